/*
 * Gson model with five string fields whose names match snake_case JSON keys. It is read only
 * through getters and has no setters.
 */
package com.lorsaro.flyingtrip.javabean;

/**
 * 微信支付参数
 */
public class WeixinBean {
    private String appid;
    private String mch_id;
    private String prepay_id;
    private String nonce_str;
    private String api_key;

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getApi_key() {
        return api_key;
    }
}
