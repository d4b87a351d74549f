/*
 * Carries one user's profile and account state as twenty-four String fields, each with a get/set
 * pair. The class implements Serializable, so a whole instance can be written and read back with
 * Java object serialization. An instance comes either from the no-argument constructor followed by
 * setters, or from the fifteen-argument constructor, which covers only the fields from
 * bindingBattery through userIdNum. Gender, binding counts, the car rental fields, sign state and
 * due time must always be set separately. No value is parsed or validated, so counts, deposits and
 * times remain plain strings.
 */
package com.lorsaro.flyingtrip.javabean;

import java.io.Serializable;

/**
 * 获取用户信息
 * <p>
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing
 * or retyping a field changes it, and copies serialized before the change then fail to
 * deserialize with InvalidClassException. Every non-transient field is written, token and
 * userIdNum included.
 */
public class UserInfoBean implements Serializable {

    private String bindingBattery;          //绑定电瓶车信息
    private String userPhone;               //  用户手机号
    private String userNickname;            //  用户昵称
    /**
     * This count is text, like the other deposit and binding counts. Integer.parseInt on a blank
     * or non-numeric value throws NumberFormatException, so readers must handle that case.
     */
    private String userDepositNum;          //电动车押金数量
    private String userName;                //  用户真实姓名
    private String userId;                  //  用户id
    private String userArea;                //  用户所在区域
    private String userHeadUrl;             //  用户头像
    private String bindingElectricBicycle;  //绑定电动车信息
    /**
     * toString also prints this value in full, so logging the object writes it out.
     */
    private String token;                   //  用户标示  用户登录 验证
    private String userChannel;             //  用户渠道
    private String userState;
    private String userRent;                //  租赁电动车状态
    private String userDeposit;             //  用户押金
    private String userIdNum;               //  用户身份证号
    private String userGender;              //  用户性别
    /**
     * Not assigned by the fifteen-argument constructor; like every field declared after userIdNum,
     * it stays null until its setter is called.
     */
    private String userBindingNum;          // 已绑定数量
    private String userBindingNumEd;        //待绑定数量
    private String userCarRent;             //买车---用户租车车辆状态
    private String userCarDeposit;          //买车---用户租车押金状态
    private String userCarDepositNum;       //买车---用户租车押金数量
    private String userCarDueTime;          //买车---用户租车到期时间
    private String userSignState;          //用户租车签约状态
    /**
     * This is the one field that toString does not print, and the fifteen-argument constructor
     * leaves it unset, so only setUserDueTime assigns it.
     */
    private String userDueTime;             //  用户到期时间

    public String getUserSignState() {
        return userSignState;
    }

    public void setUserSignState(String userSignState) {
        this.userSignState = userSignState;
    }

    public String getUserCarRent() {
        return userCarRent;
    }

    public void setUserCarRent(String userCarRent) {
        this.userCarRent = userCarRent;
    }

    public String getUserCarDeposit() {
        return userCarDeposit;
    }

    public void setUserCarDeposit(String userCarDeposit) {
        this.userCarDeposit = userCarDeposit;
    }

    public String getUserCarDepositNum() {
        return userCarDepositNum;
    }

    public void setUserCarDepositNum(String userCarDepositNum) {
        this.userCarDepositNum = userCarDepositNum;
    }

    public String getUserCarDueTime() {
        return userCarDueTime;
    }

    public void setUserCarDueTime(String userCarDueTime) {
        this.userCarDueTime = userCarDueTime;
    }

    public String getUserBindingNum() {
        return userBindingNum;
    }

    public void setUserBindingNum(String userBindingNum) {
        this.userBindingNum = userBindingNum;
    }

    public String getUserBindingNumEd() {
        return userBindingNumEd;
    }

    public void setUserBindingNumEd(String userBindingNumEd) {
        this.userBindingNumEd = userBindingNumEd;
    }

    public String getUserGender() {
        return userGender;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public String getBindingBattery() {
        return bindingBattery;
    }

    public void setBindingBattery(String bindingBattery) {
        this.bindingBattery = bindingBattery;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserDepositNum() {
        return userDepositNum;
    }

    public void setUserDepositNum(String userDepositNum) {
        this.userDepositNum = userDepositNum;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserArea() {
        return userArea;
    }

    public void setUserArea(String userArea) {
        this.userArea = userArea;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public String getBindingElectricBicycle() {
        return bindingElectricBicycle;
    }

    public void setBindingElectricBicycle(String bindingElectricBicycle) {
        this.bindingElectricBicycle = bindingElectricBicycle;
    }

    public String getToken() {
        return token;
    }

    /**
     * Overwrites the stored value outright. A copy serialized before this call still carries the
     * earlier token.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getUserChannel() {
        return userChannel;
    }

    public void setUserChannel(String userChannel) {
        this.userChannel = userChannel;
    }

    public String getUserState() {
        return userState;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }

    public String getUserRent() {
        return userRent;
    }

    public void setUserRent(String userRent) {
        this.userRent = userRent;
    }

    public String getUserDeposit() {
        return userDeposit;
    }

    public void setUserDeposit(String userDeposit) {
        this.userDeposit = userDeposit;
    }

    public String getUserIdNum() {
        return userIdNum;
    }

    public void setUserIdNum(String userIdNum) {
        this.userIdNum = userIdNum;
    }

    public String getUserDueTime() {
        return userDueTime;
    }

    public void setUserDueTime(String userDueTime) {
        this.userDueTime = userDueTime;
    }

    /**
     * Starts with all twenty-four fields null. Java deserialization does not run this constructor,
     * because only the constructor of the nearest non-serializable superclass runs, here Object's;
     * fields are restored from the stream instead.
     */
    public UserInfoBean() {
    }

    @Override
    public String toString() {
        // Prints twenty-three fields, from bindingBattery to userSignState, each as name='value';
        // userDueTime is not among them. The token, phone number and id number appear verbatim, so
        // any log line built from this string contains them.
        return "UserInfoBean{" +
                "bindingBattery='" + bindingBattery + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", userNickname='" + userNickname + '\'' +
                ", userDepositNum='" + userDepositNum + '\'' +
                ", userName='" + userName + '\'' +
                ", userId='" + userId + '\'' +
                ", userArea='" + userArea + '\'' +
                ", userHeadUrl='" + userHeadUrl + '\'' +
                ", bindingElectricBicycle='" + bindingElectricBicycle + '\'' +
                ", token='" + token + '\'' +
                ", userChannel='" + userChannel + '\'' +
                ", userState='" + userState + '\'' +
                ", userRent='" + userRent + '\'' +
                ", userDeposit='" + userDeposit + '\'' +
                ", userIdNum='" + userIdNum + '\'' +
                ", userGender='" + userGender + '\'' +
                ", userBindingNum='" + userBindingNum + '\'' +
                ", userBindingNumEd='" + userBindingNumEd + '\'' +
                ", userCarRent='" + userCarRent + '\'' +
                ", userCarDeposit='" + userCarDeposit + '\'' +
                ", userCarDepositNum='" + userCarDepositNum + '\'' +
                ", userCarDueTime='" + userCarDueTime + '\'' +
                ", userSignState='" + userSignState + '\'' +
                '}';
    }

    /**
     * Assigns the first fifteen declared fields in declaration order, while userGender and the
     * eight fields after it stay null. For example, getUserSignState() returns null on a freshly
     * built instance until setUserSignState runs. All arguments are String, so swapping two of
     * them, such as userName and userNickname, compiles and stores each in the other's place.
     */
    public UserInfoBean(String bindingBattery, String userPhone, String userNickname, String userDepositNum, String userName, String userId, String userArea, String userHeadUrl, String bindingElectricBicycle, String token, String userChannel, String userState, String userRent, String userDeposit, String userIdNum) {
        this.bindingBattery = bindingBattery;
        this.userPhone = userPhone;
        this.userNickname = userNickname;
        this.userDepositNum = userDepositNum;
        this.userName = userName;
        this.userId = userId;
        this.userArea = userArea;
        this.userHeadUrl = userHeadUrl;
        this.bindingElectricBicycle = bindingElectricBicycle;
        this.token = token;
        this.userChannel = userChannel;
        this.userState = userState;
        this.userRent = userRent;
        this.userDeposit = userDeposit;
        this.userIdNum = userIdNum;
    }
}
