/*
 * Connects CarDetailActivity's annotated fields and click handler to its layout. The constructor
 * finds each view by id, assigns it to the activity, and attaches debounced click listeners to the
 * buy and back views, both of which call onViewClicked. unbind reverses this by clearing the
 * fields and the listeners, and it may run only once per binding.
 */
package com.lorsaro.flyingtrip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.lorsaro.flyingtrip.R;
import com.stx.xhb.xbanner.XBanner;

public class CarDetailActivity_ViewBinding implements Unbinder {
  private CarDetailActivity target;

  /**
   * Holds the buy view so that unbind can remove its click listener.
   */
  private View view7f080049;

  /**
   * Holds the back view so that unbind can remove its click listener.
   */
  private View view7f080047;

  @UiThread
  public CarDetailActivity_ViewBinding(CarDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity must set its content view
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarDetailActivity_ViewBinding(final CarDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.activity_car_detail_nestedScrollView, "field 'scrollView'", NestedScrollView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.activity_car_detail_titleRl, "field 'titleRl'", RelativeLayout.class);
    target.titleView = Utils.findRequiredView(source, R.id.activity_car_detail_titleView, "field 'titleView'");
    target.icon = Utils.findRequiredViewAsType(source, R.id.activity_car_detail_icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.activity_car_detail_name, "field 'name'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.activity_car_detail_money, "field 'money'", TextView.class);
    target.lave = Utils.findRequiredViewAsType(source, R.id.activity_car_detail_lave, "field 'lave'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.activity_car_detail_description, "field 'description'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.activity_car_detail_address, "field 'address'", TextView.class);
    // The buy view serves as both a field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.activity_car_detail_buy, "field 'buy' and method 'onViewClicked'");
    target.buy = Utils.castView(view, R.id.activity_car_detail_buy, "field 'buy'", TextView.class);
    view7f080049 = view;
    // The debouncing listener ignores a click that arrives too soon after an earlier one, so quick
    // repeat taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.activity_car_detail_banner, "field 'xBanner'", XBanner.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.activity_car_detail_mapView, "field 'mapView'", MapView.class);
    // The back view has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.activity_car_detail_back, "method 'onViewClicked'");
    view7f080047 = view;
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
    CarDetailActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.titleRl = null;
    target.titleView = null;
    target.icon = null;
    target.name = null;
    target.money = null;
    target.lave = null;
    target.description = null;
    target.address = null;
    target.buy = null;
    target.xBanner = null;
    target.mapView = null;

    // Removing the listeners drops their references to the activity.
    view7f080049.setOnClickListener(null);
    view7f080049 = null;
    view7f080047.setOnClickListener(null);
    view7f080047 = null;
  }
}
