/*
 * Connects UserInfoAddressAddActivity to its layout. The constructor looks up each view by
 * resource id and stores the ones the activity keeps as fields. It points taps on the three label
 * texts, the save text on the right of the toolbar, the toolbar back view and the address row at
 * the activity's onViewClicked, which tells them apart by the view passed in. Every view that gets
 * a listener is also held in one of the view7f... fields, so unbind can remove those listeners
 * later. The constructor must run after the activity's content view is set, and unbind may run
 * once per instance, since a second call throws.
 */
package com.lorsaro.flyingtrip.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaro.flyingtrip.R;
import com.suke.widget.SwitchButton;

public class UserInfoAddressAddActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is set in the constructor and nulled by unbind, and that null is what
     * lets unbind detect a repeated call.
     */
    private UserInfoAddressAddActivity target;

    /**
     * Each of these fields holds one clicked view so that unbind can detach its listener. The back
     * view and the address row are kept nowhere else, because the activity has no field for them.
     */
    private View view7f090094;
    private View view7f090352;
    private View view7f090351;
    private View view7f090092;
    private View view7f0900b8;
    private View view7f0901ff;

    @UiThread
    public UserInfoAddressAddActivity_ViewBinding(UserInfoAddressAddActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity window rather than inside a single container.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoAddressAddActivity_ViewBinding(final UserInfoAddressAddActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id
        // is missing from the layout or the view has another type. A layout change therefore fails
        // here at bind time rather than as a later null pointer in the activity.
        target.name = Utils.findRequiredViewAsType(source, R.id.activity_userinfo_address_add_name, "field 'name'", EditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.activity_userinfo_address_add_phone, "field 'phone'", EditText.class);
        target.addressText = Utils.findRequiredViewAsType(source, R.id.activity_userinfo_address_add_addressText, "field 'addressText'", TextView.class);
        target.addressTextView = Utils.findRequiredViewAsType(source, R.id.activity_userinfo_address_add_addressTextView, "field 'addressTextView'", EditText.class);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.activity_userinfo_address_add_switchButton, "field 'switchButton'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.activity_userinfo_address_add_labelText1, "field 'labelText1' and method 'onViewClicked'");
        target.labelText1 = Utils.castView(view, R.id.activity_userinfo_address_add_labelText1, "field 'labelText1'", TextView.class);
        view7f090094 = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap reaches onViewClicked
        // once. Every listener in this constructor forwards the tapped view unchanged, and the
        // activity switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_userinfo_address_add_labelText2, "field 'labelText2' and method 'onViewClicked'");
        target.labelText2 = Utils.castView(view, R.id.activity_userinfo_address_add_labelText2, "field 'labelText2'", TextView.class);
        view7f090351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_userinfo_address_add_labelText3, "field 'labelText3' and method 'onViewClicked'");
        target.labelText3 = Utils.castView(view, R.id.activity_userinfo_address_add_labelText3, "field 'labelText3'", TextView.class);
        view7f090352 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolberTitle = Utils.findRequiredViewAsType(source, R.id.toolber_color_title, "field 'toolberTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolber_color_right, "field 'activityUserinfoAddressAddSave' and method 'onViewClicked'");
        target.activityUserinfoAddressAddSave = Utils.castView(view, R.id.toolber_color_right, "field 'activityUserinfoAddressAddSave'", TextView.class);
        view7f0901ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The toolbar back view and the address row below are not exposed as fields; only their
        // clicks are wired, and the view7f... field is their sole reference here.
        view = Utils.findRequiredView(source, R.id.toolber_color_back, "method 'onViewClicked'");
        view7f0900b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_userinfo_address_add_address, "method 'onViewClicked'");
        view7f090092 = view;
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
        UserInfoAddressAddActivity target = this.target;
        // Calling unbind a second time fails fast here, because the first call already nulled
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.phone = null;
        target.addressText = null;
        target.addressTextView = null;
        target.switchButton = null;
        target.labelText1 = null;
        target.labelText2 = null;
        target.labelText3 = null;
        target.toolberTitle = null;
        target.activityUserinfoAddressAddSave = null;

        // Setting each listener to null drops the anonymous classes, which captured the activity
        // through the final target parameter, so the view no longer holds the activity.
        view7f090094.setOnClickListener(null);
        view7f090094 = null;
        view7f090351.setOnClickListener(null);
        view7f090351 = null;
        view7f090352.setOnClickListener(null);
        view7f090352 = null;
        view7f0901ff.setOnClickListener(null);
        view7f0901ff = null;
        view7f0900b8.setOnClickListener(null);
        view7f0900b8 = null;
        view7f090092.setOnClickListener(null);
        view7f090092 = null;
    }
}
