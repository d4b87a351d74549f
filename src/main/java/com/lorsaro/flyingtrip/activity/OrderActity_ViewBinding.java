/*
 * Binds the order screen's recycler view, refresh layout and title to their layout ids and routes
 * back-view clicks to the activity's onViewClicked(). unbind nulls these fields and detaches the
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

public class OrderActity_ViewBinding implements Unbinder {
  private OrderActity target;

  private View backView;

  @UiThread
  public OrderActity_ViewBinding(OrderActity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActity_ViewBinding(final OrderActity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or wrong type throws here, with the quoted field name in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_order_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_order_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolber_color_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolber_color_back, "method 'onViewClicked'");
    backView = view;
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
    // Target is cleared first so a repeat call throws. Afterwards the activity's
    // smartRefreshLayout is null, which its reply handlers check before use.
    OrderActity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.title = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
