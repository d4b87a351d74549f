/*
 * Binds UserLogInActivity's phone and password fields, its text views and the weixin image into
 * the activity's fields. Taps on the login, register, forgot-password, protocol and policy views
 * are routed to its onClick, which switches on the view id. The five clicked views are kept in the
 * view7f... fields so that unbind can remove their listeners; the policy view is held only there.
 * unbind clears every bound field and throws IllegalStateException if it is called a second time.
 */
package com.lorsaro.flyingtrip.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaro.flyingtrip.R;

public class UserLogInActivity_ViewBinding implements Unbinder {
    private UserLogInActivity target;

    private View view7f0900c6;
    private View view7f0901ab;
    private View view7f0900cd;
    private View view7f0900d1;
    private View view7f090065;

    @UiThread
    public UserLogInActivity_ViewBinding(UserLogInActivity target) {
        // Searches the whole window through its decor view, so setContentView must already have
        // run, as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserLogInActivity_ViewBinding(final UserLogInActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the quoted field when the id is missing
        // or the view has another type. The layout must therefore contain every id listed here.
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
        target.yhxyTv = Utils.findRequiredViewAsType(source, R.id.yhxy_tv, "field 'yhxyTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_res, "field 'btnRes' and method 'onClick'");
        target.btnRes = Utils.castView(view, R.id.btn_res, "field 'btnRes'", TextView.class);
        view7f0900c6 = view;
        // The tap is debounced, so a quick double tap on login calls onClick, and so volleyLogin,
        // once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_zhuce, "field 'btnZhuce' and method 'onClick'");
        target.btnZhuce = Utils.castView(view, R.id.btn_zhuce, "field 'btnZhuce'", TextView.class);
        view7f0901ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_wangji, "field 'btnWangji' and method 'onClick'");
        target.btnWangji = Utils.castView(view, R.id.btn_wangji, "field 'btnWangji'", TextView.class);
        view7f0900cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The weixin image gets no listener, so unbind has nothing to clear for it beyond the
        // field.
        target.btnWeixin = Utils.findRequiredViewAsType(source, R.id.btn_weixin, "field 'btnWeixin'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_xieyi, "field 'btnXieyi' and method 'onClick'");
        target.btnXieyi = Utils.castView(view, R.id.btn_xieyi, "field 'btnXieyi'", TextView.class);
        view7f0900d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_userlogin_policy, "method 'onClick'");
        view7f090065 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserLogInActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind hit the check above instead of touching
        // the fields again.
        this.target = null;

        target.editPhone = null;
        target.editPwd = null;
        target.yhxyTv = null;
        target.btnRes = null;
        target.btnZhuce = null;
        target.btnWangji = null;
        target.btnWeixin = null;
        target.btnXieyi = null;

        // Removing each listener drops the anonymous class's hold on the activity, which it
        // captured through the final target parameter.
        view7f0900c6.setOnClickListener(null);
        view7f0900c6 = null;
        view7f0901ab.setOnClickListener(null);
        view7f0901ab = null;
        view7f0900cd.setOnClickListener(null);
        view7f0900cd = null;
        view7f0900d1.setOnClickListener(null);
        view7f0900d1 = null;
        view7f090065.setOnClickListener(null);
        view7f090065 = null;
    }
}
