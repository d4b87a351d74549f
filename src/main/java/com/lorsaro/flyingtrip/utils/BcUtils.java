/*
 * Stores and reads back the user's details and app flags as strings in private shared preferences,
 * each under its own fixed key. bcLoad must run once before any other method, since every method
 * goes through the static ps field it fills. Setters pass the save result to logSaved, getters
 * fall back to an empty string when a key is missing, and user info travels as a JSON string made
 * with Gson.
 */
package com.lorsaro.flyingtrip.utils;

import android.content.Context;
import android.util.Log;

import com.lorsaro.flyingtrip.javabean.UserInfoBean;
import com.google.gson.Gson;

/**
 * 使用持久化方便存储，创建时需传入上下文，一般项目运行后调用
 * 如果没有使用，则不能进行后续操作
 */
public class BcUtils {

    /**
     * Shared by every method and null until bcLoad runs.
     */
    public static PrivateSharedPreference ps;
    public static Context context;

    /**
     * 初始化
     */
    public static void bcLoad(Context context) {
        BcUtils.context = context;
        ps = PrivateSharedPreference.getInstance(BcUtils.context);
        Log.i("load", "初始化");
    }

    /**
     * 用户信息
     */
    public static void setUserInfo(UserInfoBean userInfoBean) {
        Gson gson = new Gson();
        // The whole UserInfoBean is written as one JSON string under "userinfo"; getUserInfo
        // parses it back into a new object.
        logSaved(ps.putString("userinfo", gson.toJson(userInfoBean)));
    }

    public static UserInfoBean getUserInfo(){
        Gson gson = new Gson();
        return gson.fromJson(ps.getString("userinfo", ""),UserInfoBean.class);
    }
    /**
     * 城市电池数量
     */
    public static void setCityBatteryMax(String string) {
        logSaved(ps.putString("CityBatteryMax", string));
    }

    public static String getCityBatteryMax() {
        return ps.getString("CityBatteryMax", "");
    }

    /**
     * 用户id
     */
    public static void setUid(String string) {
        logSaved(ps.putString("uid", string));
    }

    public static String getUid() {
        return ps.getString("uid", "");
    }

    /**
     * 用户手机号
     */
    public static void setPhone(String string) {
        logSaved(ps.putString("phone", string));
    }

    public static String getPhone() {
        return ps.getString("phone", "");
    }

    /**
     * 用户实名认证状态
     */
    public static void setSignState(String string) {
        logSaved(ps.putString("userSignState", string));
    }

    public static String getSignState() {
        return ps.getString("userSignState", "");
    }

    /**
     * 用户token
     */
    public static void setToken(String string) {
        logSaved(ps.putString("token", string));
    }

    public static String getToken() {
        return ps.getString("token", "");
    }

    /**
     * 用户是否有绑定车辆
     */
    public static void setbindingElectricBicycle(String string) {
        logSaved(ps.putString("bindingElectricBicycle", string));
    }

    public static String getbindingElectricBicycle() {
        return ps.getString("bindingElectricBicycle", "");
    }

    /**
     * 用户是否租车
     */
    public static void setuserRent(String string) {
        logSaved(ps.putString("userRent", string));
    }

    public static String getuserRent() {
        return ps.getString("userRent", "");
    }

    /**
     * 用户押金状态
     */
    public static void setuserDeposit(String string) {
        logSaved(ps.putString("userDeposit", string));
    }

    public static String getuserDeposit() {
        return ps.getString("userDeposit", "");
    }

    /**
     * 用户是否同意协议
     */
    public static void setAgreementAgreed(String string) {
        logSaved(ps.putString("AgreementAgreed", string));
    }

    public static String getAgreementAgreed() {
        return ps.getString("AgreementAgreed", "");
    }


    /**
     * 判断是否添加成功
     */
    public static void logSaved(Boolean saved) {
        // Only logs the outcome; the caller is not told whether the save failed.
        if (saved) {
            Log.i("tag", "成功");
        } else {
            Log.i("tag", "失败");
        }
    }

    /**
     * 清除全部数据
     */
    public static void deleteAll() {
        // Clears every key at once; ps stays set, so bcLoad is not needed again, but the string
        // getters return their empty default afterward. System.gc is only a request to the
        // runtime.
        ps.cleanData();
        System.gc();
    }

    /**
     * 按键删除数据
     */
    public static void deleteId(String key) {
        // Removes a single entry; the key must match one used by a setter, such as "uid" or
        // "token".
        ps.remove(key);
    }



}
