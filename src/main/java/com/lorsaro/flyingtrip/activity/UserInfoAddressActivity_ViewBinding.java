/*
 * Connects UserInfoAddressActivity's annotated fields and click handler to views in its layout,
 * and undoes that on unbind. The constructor finds each required view by id under the given root
 * and stores it on the target. It then sets debounced listeners on the back and right toolbar
 * views, and both forward to onViewClicked. The two views are kept in fields so unbind can detach
 * their listeners.
 */
package com.lorsaro.flyingtrip.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaro.flyingtrip.R;

public class UserInfoAddressActivity_ViewBinding implements Unbinder {
  private UserInfoAddressActivity target;

  private View view7f0802f1;

  private View view7f0802f0;

  @UiThread
  public UserInfoAddressActivity_ViewBinding(UserInfoAddressActivity target) {
    // When no root is given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoAddressActivity_ViewBinding(final UserInfoAddressActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_userinfo_address_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolberTitle = Utils.findRequiredViewAsType(source, R.id.toolber_color_title, "field 'toolberTitle'", TextView.class);
    target.activityUserinfoAddressNo = Utils.findRequiredViewAsType(source, R.id.activity_userinfo_address_no, "field 'activityUserinfoAddressNo'", TextView.class);
    // The right toolbar view is both the right field and a click target, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.toolber_color_right, "field 'right' and method 'onViewClicked'");
    target.right = Utils.castView(view, R.id.toolber_color_right, "field 'right'", TextView.class);
    view7f0802f1 = view;
    // The debouncing listener ignores a repeat click that arrives right after the previous one, so
    // a quick double tap opens the add screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolber_color_back, "method 'onViewClicked'");
    view7f0802f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoAddressActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolberTitle = null;
    target.activityUserinfoAddressNo = null;
    target.right = null;

    // Removing the listeners drops the views' references to the target activity after unbinding.
    view7f0802f1.setOnClickListener(null);
    view7f0802f1 = null;
    view7f0802f0.setOnClickListener(null);
    view7f0802f0 = null;
  }
}
