/*
 * Binds the SMS step's six views into fields of a UserZC_sms_Activity and clears them in unbind.
 * No click listeners are attached here, because the activity wires btnRes itself.
 */
package com.lorsaro.flyingtrip.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsaro.flyingtrip.R;

public class UserZC_sms_Activity_ViewBinding implements Unbinder {
  private UserZC_sms_Activity target;

  @UiThread
  public UserZC_sms_Activity_ViewBinding(UserZC_sms_Activity target) {
    // Searches from the decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserZC_sms_Activity_ViewBinding(UserZC_sms_Activity target, View source) {
    this.target = target;

    target.cdTitleImg = Utils.findRequiredViewAsType(source, R.id.cd_title_img, "field 'cdTitleImg'", ImageView.class);
    target.cdClose = Utils.findRequiredViewAsType(source, R.id.cd_close, "field 'cdClose'", TextView.class);
    target.cdTitleBtn = Utils.findRequiredViewAsType(source, R.id.cd_title_btn, "field 'cdTitleBtn'", TextView.class);
    target.cdTitleBu = Utils.findRequiredViewAsType(source, R.id.cd_title_bu, "field 'cdTitleBu'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // btnRes is cast to TextView, so the layout's view must be a TextView or a subclass, otherwise
    // the lookup throws.
    target.btnRes = Utils.findRequiredViewAsType(source, R.id.btn_res, "field 'btnRes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserZC_sms_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
    this.target = null;

    target.cdTitleImg = null;
    target.cdClose = null;
    target.cdTitleBtn = null;
    target.cdTitleBu = null;
    target.editPhone = null;
    target.btnRes = null;
  }
}
