/*
 * Binds the password screen's views to fields of a UserUpwd_Activity and wires two click handlers,
 * then undoes both in unbind. The two-argument constructor looks up each view under the given
 * root, assigns it to the activity's field and attaches a DebouncingOnClickListener that forwards
 * to onClick or onViewClicked. unbind nulls those fields and detaches the listeners, and it may
 * run only once per binding.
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

public class UserUpwd_Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private UserUpwd_Activity target;

  /**
   * Kept so unbind can remove the submit button's listener after the activity field has been
   * cleared.
   */
  private View btnResView;

  private View toolberBackView;

  @UiThread
  public UserUpwd_Activity_ViewBinding(UserUpwd_Activity target) {
    // Uses the window's decor view as the search root, so the activity must have set its content
    // view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserUpwd_Activity_ViewBinding(final UserUpwd_Activity target, View source) {
    this.target = target;

    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    target.tvInputTip = Utils.findRequiredViewAsType(source, R.id.tv_input_tip, "field 'tvInputTip'", TextView.class);
    target.editPwdok = Utils.findRequiredViewAsType(source, R.id.edit_pwdok, "field 'editPwdok'", EditText.class);
    target.editPwdqueren = Utils.findRequiredViewAsType(source, R.id.edit_pwdqueren, "field 'editPwdqueren'", EditText.class);
    View view;
    // One lookup serves both the btnRes field and the onClick listener; if the id is absent, the
    // lookup throws with this description.
    view = Utils.findRequiredView(source, R.id.btn_res, "field 'btnRes' and method 'onClick'");
    target.btnRes = Utils.castView(view, R.id.btn_res, "field 'btnRes'", Button.class);
    btnResView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.toolberTitle = Utils.findRequiredViewAsType(source, R.id.toolber_color_title, "field 'toolberTitle'", TextView.class);
    // The back view is kept only for its listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.toolber_color_back, "method 'onViewClicked'");
    toolberBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserUpwd_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.editPwd = null;
    target.tvInputTip = null;
    target.editPwdok = null;
    target.editPwdqueren = null;
    target.btnRes = null;
    target.toolberTitle = null;

    btnResView.setOnClickListener(null);
    btnResView = null;
    toolberBackView.setOnClickListener(null);
    toolberBackView = null;
  }
}
