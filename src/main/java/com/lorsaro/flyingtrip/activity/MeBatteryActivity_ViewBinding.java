/*
 * Connects a MeBatteryActivity to its layout. It fills title, right, recyclerView and no, and
 * sends clicks on the right label and on the back button to onViewClicked, which switches on the
 * view id. The clickable views are kept so unbind can detach their listeners; unbind works once
 * and throws on a second call.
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

public class MeBatteryActivity_ViewBinding implements Unbinder {
  private MeBatteryActivity target;

  private View backView;

  private View rightView;

  @UiThread
  public MeBatteryActivity_ViewBinding(MeBatteryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeBatteryActivity_ViewBinding(final MeBatteryActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.toolber_color_title, "field 'title'", TextView.class);
    // The right label is both a field and a click target, so it is looked up once and then cast;
    // castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.toolber_color_right, "field 'right' and method 'onViewClicked'");
    target.right = Utils.castView(view, R.id.toolber_color_right, "field 'right'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_me_battery_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.activity_me_battery_no, "field 'no'", TextView.class);
    // The back button has no field in the activity; it is kept only in backView so unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.toolber_color_back, "method 'onViewClicked'");
    backView = view;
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
    MeBatteryActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.recyclerView = null;
    target.no = null;

    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
