/*
 * Binds CarentalFragment's four view fields to views found by id in the inflated layout, and sends
 * clicks on the area view to onViewClicked. The constructor uses the findRequired helpers, so a
 * missing id or a wrong view type fails when binding. unbind clears those fields and the click
 * listener, and a second call throws IllegalStateException.
 */
package com.lorsaro.flyingtrip.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaro.flyingtrip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarentalFragment_ViewBinding implements Unbinder {
  private CarentalFragment target;

  /**
   * Kept so unbind can remove the click listener it sets.
   */
  private View areaView;

  @UiThread
  public CarentalFragment_ViewBinding(final CarentalFragment target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.fragment_carental_linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_carental_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_carental_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.fragment_carental_no, "field 'no'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_carental_area, "method 'onViewClicked'");
    areaView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens the popup once.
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
    CarentalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null first, so a second unbind fails the check above.
    this.target = null;

    target.linearLayout = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.no = null;

    areaView.setOnClickListener(null);
    areaView = null;
  }
}
