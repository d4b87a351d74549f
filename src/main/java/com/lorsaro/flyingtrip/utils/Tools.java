/*
 * Static helpers that screens call directly for toasts, the title bar, input checks, images, the
 * keyboard, logout, dialing, durations, Baidu location and app checks. Helpers with no Context
 * argument need BcUtils.context to be set first. The only state is lastClickTime, which every
 * caller of isFastClick shares, so one throttle covers all buttons in the app.
 */
package com.lorsaro.flyingtrip.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lorsaro.flyingtrip.R;

import java.util.Collection;

/**
 * 常用工具，没有传入上下文的方法使用 BcUtils.context（应用上下文）
 */
public class Tools {

    /**
     * Starts at 0, so the first isFastClick call returns true.
     */
    private static long lastClickTime;

    public static void toast(String msg) {
        Toast.makeText(BcUtils.context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 初始化标题栏：标题文字，返回和关闭按钮结束页面
     */
    public static void title_info(final Activity activity, String title) {
        TextView titleBtn = activity.findViewById(R.id.cd_title_btn);
        // Each title-bar view is looked up and null-checked, so layouts that lack some of them
        // still work.
        if (titleBtn != null) {
            titleBtn.setText(title);
        }
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        };
        // The back image and the close button both finish the page.
        for (int id : new int[]{R.id.cd_title_img, R.id.cd_close}) {
            View view = activity.findViewById(id);
            if (view != null) {
                view.setOnClickListener(back);
            }
        }
    }

    /**
     * 标题栏带步骤文字，如 "第一步"
     */
    public static void title_info(Activity activity, String title, String step) {
        title_info(activity, title);
        TextView titleBu = activity.findViewById(R.id.cd_title_bu);
        if (titleBu != null) {
            titleBu.setText(step);
        }
    }

    public static boolean isPhoneNumber(String phone) {
        // Eleven digits, starting with 1 and then 3–9: "13800000001" passes, "12800000001" fails.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 不为空时返回 true：字符串非空串，集合非空，其它对象非 null
     */
    public static boolean isNotEmpty(Object object) {
        // "" and an empty list give false, Integer 0 gives true, and null falls through both
        // instanceof checks to false.
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() > 0;
        }
        if (object instanceof Collection) {
            return !((Collection<?>) object).isEmpty();
        }
        return object != null;
    }

    public static void loadImg(String url, ImageView imageView) {
        // The application context ties the load to no Activity's lifecycle.
        Glide.with(BcUtils.context).load(url).into(imageView);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Context context, Activity activity) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // When no view has focus, there is no window token and nothing is hidden.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 登录失效：清除本地保存的用户数据（用户已同意的协议保留）
     */
    public static void closeLogIN(Activity activity) {
        // The agreement value is read before deleteAll wipes the store and written back after it,
        // so the user need not agree again.
        String agreed = BcUtils.getAgreementAgreed();
        BcUtils.deleteAll();
        BcUtils.setAgreementAgreed(agreed);
    }

    public static String getUser() {
        // Gson serializes whatever getUserInfo returns; null gives the text "null".
        return new Gson().toJson(BcUtils.getUserInfo());
    }

    /**
     * 防止连续点击，距上次有效点击 1 秒以上才返回 true
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // For clicks at 0, 500 and 1200 ms, the first returns true, the second false without
        // moving lastClickTime, and the third true, because 1200 − 0 ≥ 1000.
        if (time - lastClickTime < 1000) {
            return false;
        }
        lastClickTime = time;
        return true;
    }

    /**
     * 打开拨号界面
     */
    public static void callPhone(Activity activity, String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum)));
    }

    /**
     * 秒数转为 "X小时Y分钟"
     */
    public static String getDuration(int seconds) {
        // 3725 s gives hour 1 and minute 125/60 = 2, so "1小时2分钟"; 59 s gives "0分钟" because
        // leftover seconds are dropped.
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        return hour > 0 ? hour + "小时" + minute + "分钟" : minute + "分钟";
    }

    /**
     * 开始一次百度定位，client 为空时新建
     */
    public static void initMapLocation(LocationClient client, BDAbstractLocationListener listener) {
        if (client == null) {
            // The new client is stored only in this parameter; the caller's own variable stays
            // null.
            client = new LocationClient(BcUtils.context);
        }
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        // bd09ll asks for Baidu latitude/longitude coordinates; a scan span of 0 asks for a single
        // fix instead of repeated updates.
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        client.registerLocationListener(listener);
        client.setLocOption(option);
        client.start();
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isAliPayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package it cannot see. On Android
            // 11 and later, the package must also be visible to this app, or it reads as not
            // installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
