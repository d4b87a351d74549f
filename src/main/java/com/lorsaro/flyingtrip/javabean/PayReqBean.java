/*
 * Gson model of the data returned when a WeChat payment is placed. It holds the seven request
 * values as strings, read only through getters.
 */
package com.lorsaro.flyingtrip.javabean;

/**
 * 微信支付下单返回的 data
 */
public class PayReqBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * Named packageValue because package is a Java keyword. Without a serialized-name annotation,
     * Gson reads the JSON key packageValue, not package.
     */
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
