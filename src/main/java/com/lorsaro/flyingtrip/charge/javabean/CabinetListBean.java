/*
 * Describes one site with thirteen string fields: address, link, coordinates, name, sync time,
 * area, contact, number, business hours, phone and type. The class only stores and returns these
 * values; no field is parsed or checked. It implements Serializable so a whole instance can travel
 * through Java serialization, for example as an Intent extra. The only constructor takes all
 * thirteen values.
 */
package com.lorsaro.flyingtrip.charge.javabean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding or
 * removing a field changes it and makes earlier serialized forms unreadable.
 */
public class CabinetListBean implements Serializable {

    private String address;
    private String siteUrl;
    /**
     * Coordinates are strings; a caller must parse them, for example with Double.parseDouble,
     * which throws on null or non-numeric text.
     */
    private String latitude;
    private String siteName;
    private String siteSyncTime;
    private String areaId;
    private String siteContacts;
    private String siteNum;
    /**
     * Opening and closing times are kept as received; comparing them needs the caller to agree on
     * their format.
     */
    private String siteBusinessStartTime;
    private String siteBusinessEndTime;
    private String sitePhone;
    private String longitude;
    private String siteType;

    /**
     * Prints all thirteen fields in declaration order, each wrapped in single quotes, for logging;
     * a null field prints as null.
     */
    @Override
    public String toString() {
        return "CityBean{" +
                "address='" + address + '\'' +
                ", siteUrl='" + siteUrl + '\'' +
                ", latitude='" + latitude + '\'' +
                ", siteName='" + siteName + '\'' +
                ", siteSyncTime='" + siteSyncTime + '\'' +
                ", areaId='" + areaId + '\'' +
                ", siteContacts='" + siteContacts + '\'' +
                ", siteNum='" + siteNum + '\'' +
                ", siteBusinessStartTime='" + siteBusinessStartTime + '\'' +
                ", siteBusinessEndTime='" + siteBusinessEndTime + '\'' +
                ", sitePhone='" + sitePhone + '\'' +
                ", longitude='" + longitude + '\'' +
                ", siteType='" + siteType + '\'' +
                '}';
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSiteSyncTime() {
        return siteSyncTime;
    }

    public void setSiteSyncTime(String siteSyncTime) {
        this.siteSyncTime = siteSyncTime;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getSiteContacts() {
        return siteContacts;
    }

    public void setSiteContacts(String siteContacts) {
        this.siteContacts = siteContacts;
    }

    public String getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(String siteNum) {
        this.siteNum = siteNum;
    }

    public String getSiteBusinessStartTime() {
        return siteBusinessStartTime;
    }

    public void setSiteBusinessStartTime(String siteBusinessStartTime) {
        this.siteBusinessStartTime = siteBusinessStartTime;
    }

    public String getSiteBusinessEndTime() {
        return siteBusinessEndTime;
    }

    public void setSiteBusinessEndTime(String siteBusinessEndTime) {
        this.siteBusinessEndTime = siteBusinessEndTime;
    }

    public String getSitePhone() {
        return sitePhone;
    }

    public void setSitePhone(String sitePhone) {
        this.sitePhone = sitePhone;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getSiteType() {
        return siteType;
    }

    public void setSiteType(String siteType) {
        this.siteType = siteType;
    }

    /**
     * Parameters follow field declaration order, with latitude third and longitude twelfth; since
     * every parameter is a String, swapping two arguments still compiles and stores the wrong
     * values silently.
     */
    public CabinetListBean(String address, String siteUrl, String latitude, String siteName, String siteSyncTime, String areaId, String siteContacts, String siteNum, String siteBusinessStartTime, String siteBusinessEndTime, String sitePhone, String longitude, String siteType) {
        this.address = address;
        this.siteUrl = siteUrl;
        this.latitude = latitude;
        this.siteName = siteName;
        this.siteSyncTime = siteSyncTime;
        this.areaId = areaId;
        this.siteContacts = siteContacts;
        this.siteNum = siteNum;
        this.siteBusinessStartTime = siteBusinessStartTime;
        this.siteBusinessEndTime = siteBusinessEndTime;
        this.sitePhone = sitePhone;
        this.longitude = longitude;
        this.siteType = siteType;
    }
}
