/*
 * Fills UserPWD_sms_Activity's six view fields from the decor view or a given root and routes
 * submit clicks to onClick. unbind nulls the fields and detaches the listener. Every lookup is
 * required, so a layout lacking one of these ids fails at bind time with an exception naming the
 * field.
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

public class UserPWD_sms_Activity_ViewBinding implements Unbinder {
  private UserPWD_sms_Activity target;

  private View view7f080102;

  @UiThread
  public UserPWD_sms_Activity_ViewBinding(UserPWD_sms_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPWD_sms_Activity_ViewBinding(final UserPWD_sms_Activity target, View source) {
    this.target = target;

    View view;
    target.cdTitleImg = Utils.findRequiredViewAsType(source, R.id.cd_title_img, "field 'cdTitleImg'", ImageView.class);
    target.cdClose = Utils.findRequiredViewAsType(source, R.id.cd_close, "field 'cdClose'", TextView.class);
    target.cdTitleBtn = Utils.findRequiredViewAsType(source, R.id.cd_title_btn, "field 'cdTitleBtn'", TextView.class);
    target.cdTitleBu = Utils.findRequiredViewAsType(source, R.id.cd_title_bu, "field 'cdTitleBu'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // btn_res is found as a plain View, kept for the listener, and then cast to TextView for the
    // field. The description string names both uses, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.btn_res, "field 'btnRes' and method 'onClick'");
    target.btnRes = Utils.castView(view, R.id.btn_res, "field 'btnRes'", TextView.class);
    view7f080102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPWD_sms_Activity target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdTitleImg = null;
    target.cdClose = null;
    target.cdTitleBtn = null;
    target.cdTitleBu = null;
    target.editPhone = null;
    target.btnRes = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f080102.setOnClickListener(null);
    view7f080102 = null;
  }
}
