/*
 * Connects UserLogInPolicyActivity's title field and back click to views under a root view, and
 * undoes both in unbind. Each lookup is required, so a layout lacking one of these ids throws an
 * exception when binding.
 */
package com.lorsaro.flyingtrip.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaro.flyingtrip.R;

public class UserLogInPolicyActivity_ViewBinding implements Unbinder {
  private UserLogInPolicyActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View view7f0802f0;

  @UiThread
  public UserLogInPolicyActivity_ViewBinding(UserLogInPolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLogInPolicyActivity_ViewBinding(final UserLogInPolicyActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.toolber_color_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolber_color_back, "method 'onViewClicked'");
    view7f0802f0 = view;
    // The debouncing listener ignores taps that arrive before it re-enables, so a rapid double tap
    // calls finish once.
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
    UserLogInPolicyActivity target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    view7f0802f0.setOnClickListener(null);
    view7f0802f0 = null;
  }
}
