/*
 * Binds the registration screen's views into fields of a UserZCActivity and attaches a debounced
 * listener that forwards btnRes clicks to onClick; unbind reverses this once. The two eye image
 * views are bound without listeners, because the activity sets its own listeners on them in
 * editInit.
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

public class UserZCActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private UserZCActivity target;

  private View btnResView;

  @UiThread
  public UserZCActivity_ViewBinding(UserZCActivity target) {
    // Searches from the window's decor view, so the layout must already be set, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserZCActivity_ViewBinding(final UserZCActivity target, View source) {
    this.target = target;

    target.cdTitleBtn = Utils.findRequiredViewAsType(source, R.id.cd_title_btn, "field 'cdTitleBtn'", TextView.class);
    target.cdTitleBu = Utils.findRequiredViewAsType(source, R.id.cd_title_bu, "field 'cdTitleBu'", TextView.class);
    target.editYzm = Utils.findRequiredViewAsType(source, R.id.edit_yzm, "field 'editYzm'", EditText.class);
    target.tvInputTip = Utils.findRequiredViewAsType(source, R.id.tv_input_tip, "field 'tvInputTip'", TextView.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    target.editPwdok = Utils.findRequiredViewAsType(source, R.id.edit_pwdok, "field 'editPwdok'", EditText.class);
    View view;
    // A single lookup feeds both the btnRes field and its click listener; if the id is absent, the
    // thrown error carries this description.
    view = Utils.findRequiredView(source, R.id.btn_res, "field 'btnRes' and method 'onClick'");
    target.btnRes = Utils.castView(view, R.id.btn_res, "field 'btnRes'", Button.class);
    btnResView = view;
    // The debouncing base class ignores repeated clicks that arrive before it re-enables itself,
    // so a fast double tap reaches onClick once.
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
    UserZCActivity target = this.target;
    // Calling unbind a second time ends here, because target was nulled the first time.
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

    // The listener is removed through the saved view, since the activity's btnRes field was just
    // set to null.
    btnResView.setOnClickListener(null);
    btnResView = null;
  }
}
