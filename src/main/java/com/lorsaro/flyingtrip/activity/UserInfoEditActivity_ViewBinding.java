/*
 * Wires UserInfoEditActivity's input field, submit button and toolbar title into its fields. Taps
 * on the submit button and the toolbar back view go to onViewClicked, which picks the action by
 * the view's id. Both clicked views are also kept in view7f0900c6 and view7f0900b8, so unbind can
 * detach their listeners. unbind nulls the activity's fields and throws if it is called a second
 * time.
 */
package com.lorsaro.flyingtrip.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaro.flyingtrip.R;

public class UserInfoEditActivity_ViewBinding implements Unbinder {
    private UserInfoEditActivity target;

    private View view7f0900c6;
    private View view7f0900b8;

    @UiThread
    public UserInfoEditActivity_ViewBinding(UserInfoEditActivity target) {
        // The decor view is the search root, so the activity's content view must already be set,
        // as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoEditActivity_ViewBinding(final UserInfoEditActivity target, View source) {
        this.target = target;

        View view;
        target.editTxt = Utils.findRequiredViewAsType(source, R.id.edit_txt, "field 'editTxt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_res, "field 'btnRes' and method 'onViewClicked'");
        target.btnRes = Utils.castView(view, R.id.btn_res, "field 'btnRes'", Button.class);
        view7f0900c6 = view;
        // The debouncing listener lets rapid repeat taps on the submit button reach onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolberTitle = Utils.findRequiredViewAsType(source, R.id.toolber_color_title, "field 'toolberTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolber_color_back, "method 'onViewClicked'");
        view7f0900b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoEditActivity target = this.target;
        // Calling unbind again after the first call throws, because target was nulled then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTxt = null;
        target.btnRes = null;
        target.toolberTitle = null;

        view7f0900c6.setOnClickListener(null);
        view7f0900c6 = null;
        view7f0900b8.setOnClickListener(null);
        view7f0900b8 = null;
    }
}
