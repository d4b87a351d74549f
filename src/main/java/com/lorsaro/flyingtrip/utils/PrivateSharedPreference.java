/*
 * Wraps the private preferences file "flyingtrip". Each getInstance call makes a new wrapper, but
 * Android hands back the same SharedPreferences object for the same name, so all wrappers see the
 * same data. Writes use commit(), which blocks until the write finishes and returns whether it
 * succeeded.
 */
package com.lorsaro.flyingtrip.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 私有 SharedPreferences 存储，BcUtils 的全部数据都存于此
 */
public class PrivateSharedPreference {

    private final SharedPreferences sp;

    private PrivateSharedPreference(Context context) {
        // The application context keeps the wrapper from holding on to an Activity.
        sp = context.getApplicationContext().getSharedPreferences("flyingtrip", Context.MODE_PRIVATE);
    }

    public static PrivateSharedPreference getInstance(Context context) {
        return new PrivateSharedPreference(context);
    }

    public Boolean putString(String key, String value) {
        return sp.edit().putString(key, value).commit();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public Boolean remove(String key) {
        return sp.edit().remove(key).commit();
    }

    public Boolean cleanData() {
        return sp.edit().clear().commit();
    }
}
