/*
 * Connects BatteryInformationActivity's annotated fields and click method to views in its layout.
 * The constructor finds each view by id, casts it to the field's type, and wires the back and
 * submit buttons to onViewClicked through debouncing listeners. unbind clears those fields and
 * listeners and can run only once.
 */
package com.lorsaro.flyingtrip.charge.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaro.flyingtrip.R;

public class BatteryInformationActivity_ViewBinding implements Unbinder {
  private BatteryInformationActivity target;

  private View backView;

  private View submitView;

  @UiThread
  public BatteryInformationActivity_ViewBinding(BatteryInformationActivity target) {
    // The one-argument form binds against the window's decor view, so setContentView has to have
    // run first, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatteryInformationActivity_ViewBinding(final BatteryInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or has the wrong type; the
    // text names the field in that error.
    target.time = Utils.findRequiredViewAsType(source, R.id.activity_time_recyclerView, "field 'time'", RecyclerView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.activity_type_recyclerView, "field 'type'", RecyclerView.class);
    target.voltage = Utils.findRequiredViewAsType(source, R.id.activity_voltage_recyclerView, "field 'voltage'", RecyclerView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.activity_money_recyclerView, "field 'money'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolber_color_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolber_color_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener suppresses a second click that arrives before the first has been
    // handled, so one fast double tap starts one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sumit, "method 'onViewClicked'");
    submitView = view;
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
    BatteryInformationActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.type = null;
    target.voltage = null;
    target.money = null;
    target.title = null;

    // Removing the listeners drops the buttons' references to this binding and, through it, to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
