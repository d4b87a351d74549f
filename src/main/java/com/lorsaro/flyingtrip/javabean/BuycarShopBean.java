/*
 * Holds a response made of a code, a message and a list of site records, with every value kept as
 * a String. Getters and setters do no checks or conversion, so callers must parse numbers and
 * coordinates themselves.
 */
package com.lorsaro.flyingtrip.javabean;

import java.util.List;

public class BuycarShopBean {

    /**
     * code and msg are strings, so any check against a status value has to be a string comparison,
     * not a numeric one.
     */
    private String code;
    private String msg;
    /**
     * Stays null until setData is called. getData returns this same list object, so changes made
     * through it show up here.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One site record. Twelve of its fields share names with CityBean, and areaId is found only
     * here. Only the implicit no-argument constructor exists, so every field starts null.
     */
    public static class DataBean {

        private String areaId;
        private String siteAddr;
        /**
         * The four battery counts, suffixed 48 and 60, are strings. For example, a value of "3"
         * must go through Integer.parseInt before it can be added to another count.
         */
        private String siteFullBattery48;
        private String siteFullBattery60;
        /**
         * Latitude and longitude are strings too, so numeric use needs Double.parseDouble on each,
         * and a null or non-numeric value makes that call throw.
         */
        private String siteLatitude;
        private String siteLongitude;
        private String siteName;
        private String siteNum;
        private String siteSyncTime;
        private String siteType;
        private String siteUnfullBattery48;
        private String siteUnfullBattery60;
        private String siteUrl;

        /**
         * The accessors are in a different order from the fields, and each pair just reads or
         * writes its own field.
         */
        public String getSiteUrl() {
            return siteUrl;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public String getSiteUnfullBattery48() {
            return siteUnfullBattery48;
        }

        public void setSiteUnfullBattery48(String siteUnfullBattery48) {
            this.siteUnfullBattery48 = siteUnfullBattery48;
        }

        public String getSiteSyncTime() {
            return siteSyncTime;
        }

        public void setSiteSyncTime(String siteSyncTime) {
            this.siteSyncTime = siteSyncTime;
        }

        public String getSiteAddr() {
            return siteAddr;
        }

        public void setSiteAddr(String siteAddr) {
            this.siteAddr = siteAddr;
        }

        public String getSiteFullBattery48() {
            return siteFullBattery48;
        }

        public void setSiteFullBattery48(String siteFullBattery48) {
            this.siteFullBattery48 = siteFullBattery48;
        }

        public String getSiteUnfullBattery60() {
            return siteUnfullBattery60;
        }

        public void setSiteUnfullBattery60(String siteUnfullBattery60) {
            this.siteUnfullBattery60 = siteUnfullBattery60;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getSiteNum() {
            return siteNum;
        }

        public void setSiteNum(String siteNum) {
            this.siteNum = siteNum;
        }

        public String getSiteLatitude() {
            return siteLatitude;
        }

        public void setSiteLatitude(String siteLatitude) {
            this.siteLatitude = siteLatitude;
        }

        public String getSiteFullBattery60() {
            return siteFullBattery60;
        }

        public void setSiteFullBattery60(String siteFullBattery60) {
            this.siteFullBattery60 = siteFullBattery60;
        }

        public String getSiteLongitude() {
            return siteLongitude;
        }

        public void setSiteLongitude(String siteLongitude) {
            this.siteLongitude = siteLongitude;
        }

        public String getSiteType() {
            return siteType;
        }

        public void setSiteType(String siteType) {
            this.siteType = siteType;
        }
    }
}
