/*
 * Base page for the app's activities. It shows short toasts, keeps one loading dialog, opens pages
 * with or without waiting for a result, and passes Volley errors to VolleyErrorUtils. At most one
 * ProgressDialog is held: creating a new one first closes the old one.
 */
package com.lorsaro.flyingtrip.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.VolleyError;
import com.lorsaro.flyingtrip.utils.VolleyErrorUtils;

/**
 * 所有页面的基类：提示、加载框、跳转
 */
public class BaseActivity extends FragmentActivity {

    /**
     * The only dialog this page tracks; null when none has been created or after it is closed.
     */
    private ProgressDialog progressDialog;

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示加载框，cancelable 为 true 时可按返回键取消
     */
    public void createLoadingDialog(Context context, String msg, boolean cancelable) {
        // Closing first keeps a second call from leaving an earlier dialog on screen with no
        // reference to close it.
        dismisProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * 关闭加载框，没有显示时什么也不做
     */
    public void dismisProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * 跳转页面，不结束当前页面
     */
    public void startAction(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 带值跳转并等待结果，值放在 "data" 中
     */
    public void startActivityForResult_Value(Class<?> cls, String value, int requestCode) {
        Intent intent = new Intent(this, cls);
        // The target page reads the value under the key "data".
        intent.putExtra("data", value);
        startActivityForResult(intent, requestCode);
    }

    public void checkError(VolleyError error) {
        VolleyErrorUtils.checkError(error);
    }
}
