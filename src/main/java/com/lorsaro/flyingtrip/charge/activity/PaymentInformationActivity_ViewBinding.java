/*
 * Connects PaymentInformationActivity's title and four detail labels and routes the back and pay
 * buttons to onViewClicked. Lookup happens once in the constructor, and unbind undoes it and may
 * run only once. A missing id or wrong view type fails at bind time, not later.
 */
package com.lorsaro.flyingtrip.charge.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaro.flyingtrip.R;

public class PaymentInformationActivity_ViewBinding implements Unbinder {
  private PaymentInformationActivity target;

  private View backView;

  private View payView;

  @UiThread
  public PaymentInformationActivity_ViewBinding(PaymentInformationActivity target) {
    // The decor view is the lookup root, so setContentView must come before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentInformationActivity_ViewBinding(final PaymentInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.toolber_color_title, "field 'title'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvVolage = Utils.findRequiredViewAsType(source, R.id.tv_volage, "field 'tvVolage'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolber_color_back, "method 'onViewClicked'");
    backView = view;
    // Both buttons share onViewClicked, which tells them apart by view id; the debouncing listener
    // filters quick repeat taps such as a double tap on pay.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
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
    PaymentInformationActivity target = this.target;
    // Throws on a second call, since the fields have already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvType = null;
    target.tvVolage = null;
    target.tvTime = null;
    target.tvMoney = null;

    backView.setOnClickListener(null);
    backView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
