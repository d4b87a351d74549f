/*
 * Maps a Volley error to a message and shows it as a short toast through the app context. The
 * checks run top to bottom and the first match wins. Anything not listed, including a plain
 * VolleyError or null (instanceof is false for null), gets the generic message.
 */
package com.lorsaro.flyingtrip.utils;

import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * 按 Volley 错误类型提示用户
 */
public class VolleyErrorUtils {

    public static void checkError(VolleyError error) {
        String msg;
        if (error instanceof TimeoutError) {
            msg = "网络请求超时，请稍后重试";
        } else if (error instanceof NoConnectionError) {
            msg = "网络连接失败，请检查网络";
        } else if (error instanceof AuthFailureError) {
            msg = "身份验证失败";
        } else if (error instanceof ServerError) {
            msg = "服务器错误，请稍后重试";
        } else if (error instanceof ParseError) {
            msg = "数据解析错误";
        } else {
            msg = "网络错误，请稍后重试";
        }
        Toast.makeText(BcUtils.context, msg, Toast.LENGTH_SHORT).show();
    }
}
