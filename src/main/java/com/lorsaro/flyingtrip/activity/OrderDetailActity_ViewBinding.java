/*
 * Looks up each view of OrderDetailActity by id in a source view and assigns it to the activity's
 * fields. It also wires the back button to onViewClicked. The constructor must run after the
 * activity's layout is set, and unbind reverses everything once.
 */
package com.lorsaro.flyingtrip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaro.flyingtrip.R;

public class OrderDetailActity_ViewBinding implements Unbinder {
  private OrderDetailActity target;

  private View backView;

  @UiThread
  public OrderDetailActity_ViewBinding(OrderDetailActity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActity_ViewBinding(final OrderDetailActity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing from the source or the view has the wrong type. The
    // quoted text names the field in the failure message.
    target.title = Utils.findRequiredViewAsType(source, R.id.toolber_color_title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_time, "field 'time'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_money, "field 'money'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_textView, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolber_color_back, "method 'onViewClicked'");
    // Kept so unbind can detach the listener.
    backView = view;
    // The debouncing listener ignores clicks that follow too closely after a handled one.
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
    OrderDetailActity target = this.target;
    // A second unbind throws, because the next line clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.icon = null;
    target.name = null;
    target.time = null;
    target.money = null;
    target.textView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
