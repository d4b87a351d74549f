/*
 * Binds MyVehicleActivity's ViewPager and horizontal strip by id and clears both fields on unbind.
 * Either lookup throws if its id is missing from the layout, and a second unbind throws.
 */
package com.lorsaro.flyingtrip.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.widge.HorizontalListView;

public class MyVehicleActivity_ViewBinding implements Unbinder {
  private MyVehicleActivity target;

  @UiThread
  public MyVehicleActivity_ViewBinding(MyVehicleActivity target) {
    // Uses the window's decor view as the root for both lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVehicleActivity_ViewBinding(MyVehicleActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", ViewPager.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lsitview, "field 'listView'", HorizontalListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVehicleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.listView = null;
  }
}
