/*
 * Holds one vehicle record of strings plus a list of banner images. Most getters and setters use
 * snake_case names over camelCase fields, so getBicycle_name reads bicycleName and
 * setBicycle_use_days writes bicycleUseDays, while a few use field-style names. The 22-argument
 * constructor sets the first 22 fields. The battery, binding, site and image fields start null and
 * are filled only through setters. IMGBean adapts one picture URL to the XBanner banner type so
 * each image entry can serve as a banner item.
 */
package com.lorsaro.flyingtrip.javabean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.List;

/**
 * Every field is a String, including prices, rent, days and battery, so any arithmetic needs
 * parsing first. For example, a bicyclePrice of "12.5" must pass through Double.parseDouble.
 */
public class CarBean {

    private String bicycle_time;
    private String bicycleName;
    private String specs_id;
    private String bicycleSurplus;
    private String factory_name;
    private String bicycleDescribe;
    private String bicycle_state;
    private String sell_phone;
    private String bicyclePictureUrl;
    private String bicycleUseDays;
    /**
     * Two deposit fields exist side by side. bicycle_deposit is read by getBicycle_deposit and
     * bicycleDeposit by getBicycleDeposit, and the constructor fills them from separate arguments,
     * so they can differ.
     */
    private String bicycle_deposit;
    private String binding_flg;
    private String ecu_code;
    private String usedType;
    private String bicycleExtractAddress;
    private String bicycleId;
    private String city_id;
    private String bicyclePrice;
    private String bicycleRent;
    private String bicycleDeposit;
    private String bicycleCode;
    private String bicycleRefundFlg;
    private String bicycleBattery;
    /**
     * The fields from here down are outside the constructor and toString, so they are null on a
     * new object until their setters run.
     */
    private String bindingElectricBicycle;
    private String sitePhone;
    private String siteLongitude;
    private String siteLatitude;
    /**
     * Image list for the banner. getIMG returns this list itself, and it is null until setIMG is
     * called.
     */
    private List<IMGBean> IMG;


    /**
     * Accessors for the six non-constructor fields come first and use plain camelCase names.
     */
    public String getBindingElectricBicycle() {
        return bindingElectricBicycle;
    }

    public void setBindingElectricBicycle(String bindingElectricBicycle) {
        this.bindingElectricBicycle = bindingElectricBicycle;
    }

    public String getSitePhone() {
        return sitePhone;
    }

    public void setSitePhone(String sitePhone) {
        this.sitePhone = sitePhone;
    }

    public String getSiteLongitude() {
        return siteLongitude;
    }

    public void setSiteLongitude(String siteLongitude) {
        this.siteLongitude = siteLongitude;
    }

    public String getSiteLatitude() {
        return siteLatitude;
    }

    public void setSiteLatitude(String siteLatitude) {
        this.siteLatitude = siteLatitude;
    }

    public String getBicycleBattery() {
        return bicycleBattery;
    }

    public void setBicycleBattery(String bicycleBattery) {
        this.bicycleBattery = bicycleBattery;
    }

    public List<IMGBean> getIMG() {
        return IMG;
    }

    public void setIMG(List<IMGBean> IMG) {
        this.IMG = IMG;
    }

    /**
     * Prints the 22 constructor-set fields in declaration order. bicycleBattery,
     * bindingElectricBicycle, sitePhone, the site coordinates and IMG do not appear, so a logged
     * copy of this string won't show them.
     */
    @Override
    public String toString() {
        return "CarBean{" +
                "bicycle_time='" + bicycle_time + '\'' +
                ", bicycleName='" + bicycleName + '\'' +
                ", specs_id='" + specs_id + '\'' +
                ", bicycleSurplus='" + bicycleSurplus + '\'' +
                ", factory_name='" + factory_name + '\'' +
                ", bicycleDescribe='" + bicycleDescribe + '\'' +
                ", bicycle_state='" + bicycle_state + '\'' +
                ", sell_phone='" + sell_phone + '\'' +
                ", bicyclePictureUrl='" + bicyclePictureUrl + '\'' +
                ", bicycleUseDays='" + bicycleUseDays + '\'' +
                ", bicycle_deposit='" + bicycle_deposit + '\'' +
                ", binding_flg='" + binding_flg + '\'' +
                ", ecu_code='" + ecu_code + '\'' +
                ", usedType='" + usedType + '\'' +
                ", bicycleExtractAddress='" + bicycleExtractAddress + '\'' +
                ", bicycleId='" + bicycleId + '\'' +
                ", city_id='" + city_id + '\'' +
                ", bicyclePrice='" + bicyclePrice + '\'' +
                ", bicycleRent='" + bicycleRent + '\'' +
                ", bicycleDeposit='" + bicycleDeposit + '\'' +
                ", bicycleCode='" + bicycleCode + '\'' +
                ", bicycleRefundFlg='" + bicycleRefundFlg + '\'' +
                '}';
    }

    /**
     * From here on most accessors use snake_case names; for example, getBicycle_code returns
     * bicycleCode. getBicycle_time and getSpecs_id differ only in that their fields already carry
     * the same snake_case name.
     */
    public String getBicycle_refund_flg() {
        return bicycleRefundFlg;
    }

    public void setBicycle_refund_flg(String bicycle_refundFlg) {
        this.bicycleRefundFlg = bicycle_refundFlg;
    }

    public String getBicycle_code() {
        return bicycleCode;
    }

    public void setBicycle_code(String bicycle_code) {
        this.bicycleCode = bicycle_code;
    }

    public String getBicycle_time() {
        return bicycle_time;
    }

    public void setBicycle_time(String bicycle_time) {
        this.bicycle_time = bicycle_time;
    }

    public String getBicycle_name() {
        return bicycleName;
    }

    public void setBicycle_name(String bicycle_name) {
        this.bicycleName = bicycle_name;
    }

    public String getSpecs_id() {
        return specs_id;
    }

    public void setSpecs_id(String specs_id) {
        this.specs_id = specs_id;
    }

    public String getBicycle_surplus() {
        return bicycleSurplus;
    }

    public void setBicycle_surplus(String bicycle_surplus) {
        this.bicycleSurplus = bicycle_surplus;
    }

    public String getFactory_name() {
        return factory_name;
    }

    public void setFactory_name(String factory_name) {
        this.factory_name = factory_name;
    }

    public String getBicycle_describe() {
        return bicycleDescribe;
    }

    public void setBicycle_describe(String bicycle_describe) {
        this.bicycleDescribe = bicycle_describe;
    }

    public String getBicycle_state() {
        return bicycle_state;
    }

    public void setBicycle_state(String bicycle_state) {
        this.bicycle_state = bicycle_state;
    }

    public String getSell_phone() {
        return sell_phone;
    }

    public void setSell_phone(String sell_phone) {
        this.sell_phone = sell_phone;
    }

    public String getBicyclePictureUrl() {
        return bicyclePictureUrl;
    }

    public void setBicyclePictureUrl(String bicyclePictureUrl) {
        this.bicyclePictureUrl = bicyclePictureUrl;
    }

    public String getBicycle_use_days() {
        return bicycleUseDays;
    }

    public void setBicycle_use_days(String bicycle_use_days) {
        this.bicycleUseDays = bicycle_use_days;
    }

    /**
     * Reads bicycle_deposit, not bicycleDeposit; getBicycleDeposit reaches the other deposit
     * field.
     */
    public String getBicycle_deposit() {
        return bicycle_deposit;
    }

    public void setBicycle_deposit(String bicycle_deposit) {
        this.bicycle_deposit = bicycle_deposit;
    }

    public String getBinding_flg() {
        return binding_flg;
    }

    public void setBinding_flg(String binding_flg) {
        this.binding_flg = binding_flg;
    }

    public String getEcu_code() {
        return ecu_code;
    }

    public void setEcu_code(String ecu_code) {
        this.ecu_code = ecu_code;
    }

    public String getUsed_type() {
        return usedType;
    }

    public void setUsed_type(String used_type) {
        this.usedType = used_type;
    }

    public String getBicycle_extract_address() {
        return bicycleExtractAddress;
    }

    public void setBicycle_extract_address(String bicycle_extract_address) {
        this.bicycleExtractAddress = bicycle_extract_address;
    }

    public String getBicycle_id() {
        return bicycleId;
    }

    public void setBicycle_id(String bicycle_id) {
        this.bicycleId = bicycle_id;
    }

    /**
     * city_id and specs_id keep snake_case field names, so their accessors match the field names
     * exactly.
     */
    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getBicycle_price() {
        return bicyclePrice;
    }

    public void setBicycle_price(String bicycle_price) {
        this.bicyclePrice = bicycle_price;
    }

    public String getBicycle_rent() {
        return bicycleRent;
    }

    public void setBicycle_rent(String bicycle_rent) {
        this.bicycleRent = bicycle_rent;
    }

    /**
     * Among the constructor-set fields, this pair and getBicyclePictureUrl are the only accessors
     * that keep the field's camelCase name.
     */
    public String getBicycleDeposit() {
        return bicycleDeposit;
    }

    public void setBicycleDeposit(String bicycleDeposit) {
        this.bicycleDeposit = bicycleDeposit;
    }

    /**
     * The only constructor, so every CarBean needs all 22 values in this order. Argument n goes to
     * the nth declared field; for example, the 11th lands in bicycle_deposit and the 20th in the
     * separate bicycleDeposit.
     */
    public CarBean(String bicycle_time, String bicycle_name, String specs_id, String bicycle_surplus, String factory_name, String bicycle_describe, String bicycle_state, String sell_phone, String bicyclePictureUrl, String bicycle_use_days, String bicycle_deposit, String binding_flg, String ecu_code, String used_type, String bicycle_extract_address, String bicycle_id, String city_id, String bicycle_price, String bicycle_rent, String bicycleDeposit, String bicycle_code, String bicycle_refund_flg) {
        this.bicycle_time = bicycle_time;
        this.bicycleName = bicycle_name;
        this.specs_id = specs_id;
        this.bicycleSurplus = bicycle_surplus;
        this.factory_name = factory_name;
        this.bicycleDescribe = bicycle_describe;
        this.bicycle_state = bicycle_state;
        this.sell_phone = sell_phone;
        this.bicyclePictureUrl = bicyclePictureUrl;
        this.bicycleUseDays = bicycle_use_days;
        // Fills bicycle_deposit from the 11th argument, while bicycleDeposit is filled later from
        // the 20th.
        this.bicycle_deposit = bicycle_deposit;
        this.binding_flg = binding_flg;
        this.ecu_code = ecu_code;
        this.usedType = used_type;
        this.bicycleExtractAddress = bicycle_extract_address;
        this.bicycleId = bicycle_id;
        this.city_id = city_id;
        this.bicyclePrice = bicycle_price;
        this.bicycleRent = bicycle_rent;
        this.bicycleDeposit = bicycleDeposit;
        this.bicycleCode = bicycle_code;
        this.bicycleRefundFlg = bicycle_refund_flg;
    }

    /**
     * 需要自己实现接口，返回图片 url 即可
     */
    public static class IMGBean extends SimpleBannerInfo {
        /**
         * Separate from the outer bicyclePictureUrl, so setting one does not change the other.
         */
        private String bicyclePictureUrl;

        public String getBicyclePictureUrl() {
            return bicyclePictureUrl;
        }

        public void setBicyclePictureUrl(String bicyclePictureUrl) {
            this.bicyclePictureUrl = bicyclePictureUrl;
        }

        /**
         * Returns the stored URL string as the banner's image source. It is null if
         * setBicyclePictureUrl was never called.
         */
        @Override
        public Object getXBannerUrl() {
            return bicyclePictureUrl;
        }
    }
}
