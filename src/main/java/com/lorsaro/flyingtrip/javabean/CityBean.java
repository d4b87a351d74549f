/*
 * Holds one site as seventeen String fields and implements Serializable, so a whole record can be
 * written into a Bundle or Intent extra and read back as one object. The only constructor takes
 * all seventeen values, and getters and setters do no checks or conversion. Business hours are
 * held three ways, as a combined time and as separate start and end times, and nothing keeps them
 * consistent.
 */
package com.lorsaro.flyingtrip.javabean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a field changes it, and data serialized before the change then fails to read.
 */
public class CityBean implements Serializable {
    /**
     * Battery counts and coordinates are strings. A count such as "5" or a latitude such as "30.5"
     * needs parsing before use, and null or non-numeric text makes the parse throw.
     */
    private String siteFullBattery48;
    private String siteUnfullBattery60;
    private String siteUrl;
    private String siteNum;
    private String siteLatitude;
    private String siteName;
    private String siteFullBattery60;
    private String siteUnfullBattery48;
    private String siteSyncTime;
    private String siteAddr;
    private String siteLongitude;
    private String siteType;
    /**
     * The five fields from siteBusinessTime to siteBusinessStartTime are left out of toString.
     */
    private String siteBusinessTime;
    /**
     * sitePhone and siteContacts are set only by the constructor or their setters, and nothing
     * checks their format.
     */
    private String sitePhone;
    private String siteContacts;
    private String siteBusinessEndTime;
    private String siteBusinessStartTime;

    /**
     * Prints the first twelve fields in declaration order, so the contact, phone and business-hour
     * fields never show up in this text.
     */
    @Override
    public String toString() {
        return "CityBean{" +
                "siteFullBattery48='" + siteFullBattery48 + '\'' +
                ", siteUnfullBattery60='" + siteUnfullBattery60 + '\'' +
                ", siteUrl='" + siteUrl + '\'' +
                ", siteNum='" + siteNum + '\'' +
                ", siteLatitude='" + siteLatitude + '\'' +
                ", siteName='" + siteName + '\'' +
                ", siteFullBattery60='" + siteFullBattery60 + '\'' +
                ", siteUnfullBattery48='" + siteUnfullBattery48 + '\'' +
                ", siteSyncTime='" + siteSyncTime + '\'' +
                ", siteAddr='" + siteAddr + '\'' +
                ", siteLongitude='" + siteLongitude + '\'' +
                ", siteType='" + siteType + '\'' +
                '}';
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

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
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

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSiteFullBattery60() {
        return siteFullBattery60;
    }

    public void setSiteFullBattery60(String siteFullBattery60) {
        this.siteFullBattery60 = siteFullBattery60;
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

    /**
     * Combined business time, stored apart from the start and end times; setting it does not
     * update them.
     */
    public String getSiteBusinessTime() {
        return siteBusinessTime;
    }

    public void setSiteBusinessTime(String siteBusinessTime) {
        this.siteBusinessTime = siteBusinessTime;
    }

    public String getSitePhone() {
        return sitePhone;
    }

    public void setSitePhone(String sitePhone) {
        this.sitePhone = sitePhone;
    }

    public String getSiteContacts() {
        return siteContacts;
    }

    public void setSiteContacts(String siteContacts) {
        this.siteContacts = siteContacts;
    }

    /**
     * The only constructor. Arguments map one to one onto the seventeen fields in declaration
     * order, so swapping two same-typed arguments compiles but stores values in the wrong fields.
     */
    public CityBean(String siteFullBattery48, String siteUnfullBattery60, String siteUrl, String siteNum, String siteLatitude, String siteName, String siteFullBattery60, String siteUnfullBattery48, String siteSyncTime, String siteAddr, String siteLongitude, String siteType, String siteBusinessTime, String sitePhone, String siteContacts, String siteBusinessEndTime, String siteBusinessStartTime) {
        this.siteFullBattery48 = siteFullBattery48;
        this.siteUnfullBattery60 = siteUnfullBattery60;
        this.siteUrl = siteUrl;
        this.siteNum = siteNum;
        this.siteLatitude = siteLatitude;
        this.siteName = siteName;
        this.siteFullBattery60 = siteFullBattery60;
        this.siteUnfullBattery48 = siteUnfullBattery48;
        this.siteSyncTime = siteSyncTime;
        this.siteAddr = siteAddr;
        this.siteLongitude = siteLongitude;
        this.siteType = siteType;
        this.siteBusinessTime = siteBusinessTime;
        this.sitePhone = sitePhone;
        this.siteContacts = siteContacts;
        // End and start arrive as the last two arguments, end before start, which is the reverse
        // of reading order.
        this.siteBusinessEndTime = siteBusinessEndTime;
        this.siteBusinessStartTime = siteBusinessStartTime;
    }

    /**
     * The start and end accessors sit after the constructor but behave like every other pair, as
     * plain reads and writes of one field.
     */
    public String getSiteBusinessEndTime() {
        return siteBusinessEndTime;
    }

    public void setSiteBusinessEndTime(String siteBusinessEndTime) {
        this.siteBusinessEndTime = siteBusinessEndTime;
    }

    public String getSiteBusinessStartTime() {
        return siteBusinessStartTime;
    }

    public void setSiteBusinessStartTime(String siteBusinessStartTime) {
        this.siteBusinessStartTime = siteBusinessStartTime;
    }
}
