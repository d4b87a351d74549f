/*
 * Links OrderInformationActivity to its layout when ButterKnife.bind is called. The constructor
 * looks up each annotated view by id, stores it in the activity field and routes both clickable
 * views to onViewClicked. unbind reverses this by nulling the fields and detaching the listeners,
 * and it may run only once.
 */
package com.lorsaro.flyingtrip.charge.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaro.flyingtrip.R;

public class OrderInformationActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private OrderInformationActivity target;

  private View backView;

  private View takeView;

  @UiThread
  public OrderInformationActivity_ViewBinding(OrderInformationActivity target) {
    // With no source given, views are looked up from the window's decor view, so setContentView
    // must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInformationActivity_ViewBinding(final OrderInformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.toolber_color_title, "field 'title'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvVolage = Utils.findRequiredViewAsType(source, R.id.tv_volage, "field 'tvVolage'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llCharge = Utils.findRequiredViewAsType(source, R.id.ll_charge, "field 'llCharge'", LinearLayout.class);
    target.tvOvertime = Utils.findRequiredViewAsType(source, R.id.tv_overtime, "field 'tvOvertime'", TextView.class);
    target.tvOvertimeMoney = Utils.findRequiredViewAsType(source, R.id.tv_overtime_money, "field 'tvOvertimeMoney'", TextView.class);
    target.llOvertime = Utils.findRequiredViewAsType(source, R.id.ll_overtime, "field 'llOvertime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toolber_color_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops a quick repeat click, so a double tap on the take button opens
    // the scanner once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_take, "method 'onViewClicked'");
    takeView = view;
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
    OrderInformationActivity target = this.target;
    // A second call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvType = null;
    target.tvVolage = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.llCharge = null;
    target.tvOvertime = null;
    target.tvOvertimeMoney = null;
    target.llOvertime = null;

    backView.setOnClickListener(null);
    backView = null;
    takeView.setOnClickListener(null);
    takeView = null;
  }
}
