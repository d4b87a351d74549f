/*
 * Keeps one mutable static phone string, shared by every class that reads it.
 */
package com.lorsaro.flyingtrip.constants;

/**
 * 管理用户信息的基类
 *
 */
public class BaseUserInfo {
    public static String phone="";
}
