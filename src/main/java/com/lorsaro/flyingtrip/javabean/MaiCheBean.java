/*
 * Holds ten String fields named for a bicycle (id, code, name, price, used type, address, surplus,
 * picture URL, depreciation, description), with a get/set pair for each and a toString that prints
 * them all. An instance is either filled at once through the ten-argument constructor, or created
 * empty and filled through setters. Values pass through unchanged, and nothing turns the price,
 * surplus or depreciation into numbers or checks their format.
 */
package com.lorsaro.flyingtrip.javabean;

public class MaiCheBean {
    private String bicycleId;
    private String bicycleCode;
    private String bicycleName;
    /**
     * The price is kept as text, so a value such as "1,200" or "" is accepted here, and whoever
     * does arithmetic with it must parse it and deal with failures.
     */
    private String bicyclePrice;
    private String usedType;
    private String bicycleExtractAddress;
    private String bicycleSurplus;
    private String bicyclePictureUrl;
    private String bicycleDepreciation;
    private String bicycleDescribe;

    /**
     * Leaves every field null. Until a setter runs, each getter returns null and toString prints
     * entries such as bicycleName='null'.
     */
    public MaiCheBean() {
    }

    @Override
    public String toString() {
        // Prints the ten fields in declaration order, which is also the parameter order of the
        // ten-argument constructor.
        return "MaiCheBean{" +
                "bicycleId='" + bicycleId + '\'' +
                ", bicycleCode='" + bicycleCode + '\'' +
                ", bicycleName='" + bicycleName + '\'' +
                ", bicyclePrice='" + bicyclePrice + '\'' +
                ", usedType='" + usedType + '\'' +
                ", bicycleExtractAddress='" + bicycleExtractAddress + '\'' +
                ", bicycleSurplus='" + bicycleSurplus + '\'' +
                ", bicyclePictureUrl='" + bicyclePictureUrl + '\'' +
                ", bicycleDepreciation='" + bicycleDepreciation + '\'' +
                ", bicycleDescribe='" + bicycleDescribe + '\'' +
                '}';
    }

    public String getBicycleId() {
        return bicycleId;
    }

    public void setBicycleId(String bicycleId) {
        this.bicycleId = bicycleId;
    }

    public String getBicycleCode() {
        return bicycleCode;
    }

    public void setBicycleCode(String bicycleCode) {
        this.bicycleCode = bicycleCode;
    }

    public String getBicycleName() {
        return bicycleName;
    }

    public void setBicycleName(String bicycleName) {
        this.bicycleName = bicycleName;
    }

    public String getBicyclePrice() {
        return bicyclePrice;
    }

    public void setBicyclePrice(String bicyclePrice) {
        this.bicyclePrice = bicyclePrice;
    }

    public String getUsedType() {
        return usedType;
    }

    public void setUsedType(String usedType) {
        this.usedType = usedType;
    }

    public String getBicycleExtractAddress() {
        return bicycleExtractAddress;
    }

    public void setBicycleExtractAddress(String bicycleExtractAddress) {
        this.bicycleExtractAddress = bicycleExtractAddress;
    }

    public String getBicycleSurplus() {
        return bicycleSurplus;
    }

    public void setBicycleSurplus(String bicycleSurplus) {
        this.bicycleSurplus = bicycleSurplus;
    }

    public String getBicyclePictureUrl() {
        return bicyclePictureUrl;
    }

    public void setBicyclePictureUrl(String bicyclePictureUrl) {
        this.bicyclePictureUrl = bicyclePictureUrl;
    }

    public String getBicycleDepreciation() {
        return bicycleDepreciation;
    }

    public void setBicycleDepreciation(String bicycleDepreciation) {
        this.bicycleDepreciation = bicycleDepreciation;
    }

    public String getBicycleDescribe() {
        return bicycleDescribe;
    }

    public void setBicycleDescribe(String bicycleDescribe) {
        this.bicycleDescribe = bicycleDescribe;
    }

    /**
     * The parameters follow field declaration order. Because all of them are String, swapped
     * arguments such as bicycleId and bicycleCode compile, and each value goes unnoticed into the
     * other's field.
     */
    public MaiCheBean(String bicycleId, String bicycleCode, String bicycleName, String bicyclePrice, String usedType, String bicycleExtractAddress, String bicycleSurplus, String bicyclePictureUrl, String bicycleDepreciation, String bicycleDescribe) {
        this.bicycleId = bicycleId;
        this.bicycleCode = bicycleCode;
        this.bicycleName = bicycleName;
        this.bicyclePrice = bicyclePrice;
        this.usedType = usedType;
        this.bicycleExtractAddress = bicycleExtractAddress;
        this.bicycleSurplus = bicycleSurplus;
        this.bicyclePictureUrl = bicyclePictureUrl;
        this.bicycleDepreciation = bicycleDepreciation;
        this.bicycleDescribe = bicycleDescribe;
    }
}
