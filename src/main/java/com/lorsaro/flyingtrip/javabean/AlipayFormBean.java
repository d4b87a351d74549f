/*
 * Gson reads only the currency_type key. Any other keys are ignored.
 */
package com.lorsaro.flyingtrip.javabean;

/**
 * 支付宝下单返回的 data，currency_type 为订单字符串
 */
public class AlipayFormBean {
    private String currency_type;

    public String getCurrency_type() {
        return currency_type;
    }
}
