/*
 * Holds fourteen String fields named for an order, its payment, a bicycle and a user, with a
 * get/set pair for each, a single all-arguments constructor and a toString that prints every
 * field. Nothing is parsed, converted or checked: amounts, times, day counts and ids stay exactly
 * the strings that were passed in. Any formatting or numeric handling therefore happens wherever
 * these values are produced or read. An instance is built in one step through the constructor and
 * can then be read or changed one field at a time.
 */
package com.lorsaro.flyingtrip.javabean;

/**
 * Does not implement Serializable, unlike UserInfoBean, so an ObjectOutputStream refuses it with
 * NotSerializableException.
 */
public class DingdanBean {

    private String orderType;
    private String bicycleDepreciation;
    /**
     * The amount is kept as text, so it has to be parsed before any arithmetic or numeric sort;
     * compared as strings, "10" comes before "9".
     */
    private String orderMoney;
    private String orderId;
    private String sellPhone;
    /**
     * The time is stored as whatever string is given, and no format is enforced, so two records
     * may hold times in different layouts.
     */
    private String orderCreateTime;
    private String paymentWay;
    private String bicycleId;
    private String bicycleExtractAddress;
    private String userId;
    private String orderBuyDays;
    private String bicycleName;
    private String bicyclePictureUrl;
    private String orderPayTime;

    @Override
    public String toString() {
        // Lists all fourteen fields in declaration order as name='value'. A null field prints as
        // the word null inside the quotes, e.g. orderPayTime='null' when null was passed for it.
        return "DingdanBean{" +
                "orderType='" + orderType + '\'' +
                ", bicycleDepreciation='" + bicycleDepreciation + '\'' +
                ", orderMoney='" + orderMoney + '\'' +
                ", orderId='" + orderId + '\'' +
                ", sellPhone='" + sellPhone + '\'' +
                ", orderCreateTime='" + orderCreateTime + '\'' +
                ", paymentWay='" + paymentWay + '\'' +
                ", bicycleId='" + bicycleId + '\'' +
                ", bicycleExtractAddress='" + bicycleExtractAddress + '\'' +
                ", userId='" + userId + '\'' +
                ", orderBuyDays='" + orderBuyDays + '\'' +
                ", bicycleName='" + bicycleName + '\'' +
                ", bicyclePictureUrl='" + bicyclePictureUrl + '\'' +
                ", orderPayTime='" + orderPayTime + '\'' +
                '}';
    }

    public String getOrderType() {
        return orderType;
    }

    /**
     * Each setter stores the given reference with no null or format check, so later getters and
     * toString return exactly this value.
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getBicycleDepreciation() {
        return bicycleDepreciation;
    }

    public void setBicycleDepreciation(String bicycleDepreciation) {
        this.bicycleDepreciation = bicycleDepreciation;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSellPhone() {
        return sellPhone;
    }

    public void setSellPhone(String sellPhone) {
        this.sellPhone = sellPhone;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getPaymentWay() {
        return paymentWay;
    }

    public void setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
    }

    public String getBicycleId() {
        return bicycleId;
    }

    public void setBicycleId(String bicycleId) {
        this.bicycleId = bicycleId;
    }

    public String getBicycleExtractAddress() {
        return bicycleExtractAddress;
    }

    public void setBicycleExtractAddress(String bicycleExtractAddress) {
        this.bicycleExtractAddress = bicycleExtractAddress;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderBuyDays() {
        return orderBuyDays;
    }

    public void setOrderBuyDays(String orderBuyDays) {
        this.orderBuyDays = orderBuyDays;
    }

    public String getBicycleName() {
        return bicycleName;
    }

    public void setBicycleName(String bicycleName) {
        this.bicycleName = bicycleName;
    }

    public String getBicyclePictureUrl() {
        return bicyclePictureUrl;
    }

    public void setBicyclePictureUrl(String bicyclePictureUrl) {
        this.bicyclePictureUrl = bicyclePictureUrl;
    }

    public String getOrderPayTime() {
        return orderPayTime;
    }

    public void setOrderPayTime(String orderPayTime) {
        this.orderPayTime = orderPayTime;
    }

    /**
     * This is the only constructor, so every instance needs all fourteen values up front and new
     * DingdanBean() does not compile. The parameters follow field declaration order. Because every
     * parameter is a String, passing two in the wrong order still compiles, and the values land
     * silently in each other's fields; orderCreateTime and orderPayTime swapped is one example.
     */
    public DingdanBean(String orderType, String bicycleDepreciation, String orderMoney, String orderId, String sellPhone, String orderCreateTime, String paymentWay, String bicycleId, String bicycleExtractAddress, String userId, String orderBuyDays, String bicycleName, String bicyclePictureUrl, String orderPayTime) {
        this.orderType = orderType;
        this.bicycleDepreciation = bicycleDepreciation;
        this.orderMoney = orderMoney;
        this.orderId = orderId;
        this.sellPhone = sellPhone;
        this.orderCreateTime = orderCreateTime;
        this.paymentWay = paymentWay;
        this.bicycleId = bicycleId;
        this.bicycleExtractAddress = bicycleExtractAddress;
        this.userId = userId;
        this.orderBuyDays = orderBuyDays;
        this.bicycleName = bicycleName;
        this.bicyclePictureUrl = bicyclePictureUrl;
        this.orderPayTime = orderPayTime;
    }
}
