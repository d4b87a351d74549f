/*
 * Binds the battery record screen's views into MeBatteryRecordActivity fields and sends taps on
 * the toolbar back button to its no-argument onViewClicked. The constructor looks up each view by
 * id under the given root. unbind must then be called once to null those fields and remove the
 * listener.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeBatteryRecordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value marks the bindings as already cleared.
   */
  private MeBatteryRecordActivity target;

  private View backView;

  @UiThread
  public MeBatteryRecordActivity_ViewBinding(MeBatteryRecordActivity target) {
    // With no root given, lookups run against the window's decor view, so setContentView must
    // already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeBatteryRecordActivity_ViewBinding(final MeBatteryRecordActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.toolber_color_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_me_battery_record_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_me_battery_record_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.activity_me_battery_record_no, "field 'no'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolber_color_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops further taps until the main thread has re-enabled clicks, so a
    // quick double tap does not run onViewClicked twice.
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
    MeBatteryRecordActivity target = this.target;
    // A second unbind call fails here instead of writing nulls into an activity it no longer
    // tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.no = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
