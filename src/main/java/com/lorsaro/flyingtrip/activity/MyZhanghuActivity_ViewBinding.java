/*
 * Binds MyZhanghuActivity's views and click handling in ButterKnife's style. The constructor looks
 * up each view in the source hierarchy and assigns it to the activity's field. It also wires the
 * three clickable views to the activity's onClick through debouncing listeners. unbind reverses
 * this by clearing the fields and listeners, and it may be called only once.
 */
package com.lorsaro.flyingtrip.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaro.flyingtrip.R;

public class MyZhanghuActivity_ViewBinding implements Unbinder {
  private MyZhanghuActivity target;

  /**
   * These views are kept so that unbind can detach their click listeners.
   */
  private View btnYajinView;
  private View btnZujinView;
  private View toolbarBackView;

  @UiThread
  public MyZhanghuActivity_ViewBinding(MyZhanghuActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyZhanghuActivity_ViewBinding(final MyZhanghuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // has another type, so a layout mismatch surfaces at bind time.
    target.mycard = Utils.findRequiredViewAsType(source, R.id.mycard, "field 'mycard'", TextView.class);
    target.txtYajin = Utils.findRequiredViewAsType(source, R.id.txt_yajin, "field 'txtYajin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_yajin, "field 'btnYajin' and method 'onClick'");
    target.btnYajin = Utils.castView(view, R.id.btn_yajin, "field 'btnYajin'", Button.class);
    btnYajinView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mycarda = Utils.findRequiredViewAsType(source, R.id.mycarda, "field 'mycarda'", TextView.class);
    target.txtZhujin = Utils.findRequiredViewAsType(source, R.id.txt_zhujin, "field 'txtZhujin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_zujin, "field 'btnZujin' and method 'onClick'");
    target.btnZujin = Utils.castView(view, R.id.btn_zujin, "field 'btnZujin'", Button.class);
    btnZujinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.toolber_color_title, "field 'title'", TextView.class);
    // The back view has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.toolber_color_back, "method 'onClick'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyZhanghuActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mycard = null;
    target.txtYajin = null;
    target.btnYajin = null;
    target.mycarda = null;
    target.txtZhujin = null;
    target.btnZujin = null;
    target.title = null;

    btnYajinView.setOnClickListener(null);
    btnYajinView = null;
    btnZujinView.setOnClickListener(null);
    btnZujinView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
