/*
 * Connects UserPWDActivity's nine view fields to views under a root and routes the submit button's
 * clicks to onClick; unbind reverses this. Only the submit button gets a listener here, because
 * the eye icons are wired inside the activity itself.
 */
package com.lorsaro.flyingtrip.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaro.flyingtrip.R;

public class UserPWDActivity_ViewBinding implements Unbinder {
  private UserPWDActivity target;

  /**
   * Holds the submit view so unbind can clear its listener.
   */
  private View view7f080102;

  @UiThread
  public UserPWDActivity_ViewBinding(UserPWDActivity target) {
    // The one-argument form uses the activity's decor view as root, so any id in the window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPWDActivity_ViewBinding(final UserPWDActivity target, View source) {
    this.target = target;

    View view;
    target.cdTitleBtn = Utils.findRequiredViewAsType(source, R.id.cd_title_btn, "field 'cdTitleBtn'", TextView.class);
    target.cdTitleBu = Utils.findRequiredViewAsType(source, R.id.cd_title_bu, "field 'cdTitleBu'", TextView.class);
    target.editYzm = Utils.findRequiredViewAsType(source, R.id.edit_yzm, "field 'editYzm'", EditText.class);
    target.tvInputTip = Utils.findRequiredViewAsType(source, R.id.tv_input_tip, "field 'tvInputTip'", TextView.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    target.editPwdok = Utils.findRequiredViewAsType(source, R.id.edit_pwdok, "field 'editPwdok'", EditText.class);
    // The submit view is looked up once and used both as the btnRes field and as the click source.
    // castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_res, "field 'btnRes' and method 'onClick'");
    target.btnRes = Utils.castView(view, R.id.btn_res, "field 'btnRes'", Button.class);
    view7f080102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.btnLookA = Utils.findRequiredViewAsType(source, R.id.btn_look_a, "field 'btnLookA'", ImageView.class);
    target.btnLookB = Utils.findRequiredViewAsType(source, R.id.btn_look_b, "field 'btnLookB'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPWDActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeat unbind call throws instead of
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdTitleBtn = null;
    target.cdTitleBu = null;
    target.editYzm = null;
    target.tvInputTip = null;
    target.editPwd = null;
    target.editPwdok = null;
    target.btnRes = null;
    target.btnLookA = null;
    target.btnLookB = null;

    view7f080102.setOnClickListener(null);
    view7f080102 = null;
  }
}
