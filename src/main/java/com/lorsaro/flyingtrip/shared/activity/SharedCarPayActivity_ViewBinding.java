/*
 * Connects SharedCarPayActivity's fields to the views with matching ids. Both the toolbar back
 * arrow and the pay button send their clicks to the same onViewClicked(View), which switches on
 * the view id. unbind() clears the six fields and both listeners, and throws if it is called a
 * second time.
 */
package com.lorsaro.flyingtrip.shared.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaro.flyingtrip.R;

public class SharedCarPayActivity_ViewBinding implements Unbinder {
  private SharedCarPayActivity target;

  /**
   * backView and payView are kept only so unbind() can take their listeners off.
   */
  private View backView;

  private View payView;

  @UiThread
  public SharedCarPayActivity_ViewBinding(SharedCarPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharedCarPayActivity_ViewBinding(final SharedCarPayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolber_color_back, "field 'back' and method 'onViewClicked'");
    // The back arrow is both a field and a click target, so it is found once, then cast and
    // checked against ImageView.
    target.back = Utils.castView(view, R.id.toolber_color_back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the switch in onViewClicked can tell the back arrow and
        // the pay button apart.
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.toolber_color_title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.activity_sharedcar_pay_time, "field 'time'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.activity_sharedcar_pay_distance, "field 'distance'", TextView.class);
    target.speed = Utils.findRequiredViewAsType(source, R.id.activity_sharedcar_pay_speed, "field 'speed'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.activity_sharedcar_pay_money, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_sharedcar_pay_btn, "method 'onViewClicked'");
    payView = view;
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
    SharedCarPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.time = null;
    target.distance = null;
    target.speed = null;
    target.money = null;

    // Both listeners hold the activity, so both are removed before the references are dropped.
    backView.setOnClickListener(null);
    backView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
