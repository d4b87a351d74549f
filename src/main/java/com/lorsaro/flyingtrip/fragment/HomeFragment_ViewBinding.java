/*
 * Binds seven HomeFragment view fields from the inflated layout and sends clicks on seventeen ids
 * to onViewClicked. unbind undoes both. The constructor looks up each id through ButterKnife's
 * required-view helpers, which fail when a view is absent. clickViews keeps the listener-bearing
 * views only so unbind can detach them. A second unbind throws.
 */
package com.lorsaro.flyingtrip.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.view.UPMarqueeView;

/**
 * Binds HomeFragment's views and sends its 17 click ids to onViewClicked(View). Written by hand in
 * the form ButterKnife generates.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Holds the views in the same order as ids, so each click listener can be detached in unbind.
   */
  private View[] clickViews;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.weatherTextView = Utils.findRequiredViewAsType(source, R.id.fragment_home_weather_textView, "field 'weatherTextView'", TextView.class);
    target.weatherIcon = Utils.findRequiredViewAsType(source, R.id.fragment_home_weather_icon, "field 'weatherIcon'", ImageView.class);
    target.upMarqueeView = Utils.findRequiredViewAsType(source, R.id.fragment_home_UPMarqueeView, "field 'upMarqueeView'", UPMarqueeView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_home_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.fragment_home_recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    // realName and icon are both stored as fields and listed among the click ids, so those two
    // views get a field and a listener.
    target.realName = Utils.findRequiredViewAsType(source, R.id.fragment_home_realName, "field 'realName'", LinearLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.fragment_home_icon, "field 'icon'", ImageView.class);
    int[] ids = {R.id.fragment_home_zxing, R.id.fragment_home_type1, R.id.fragment_home_type2, R.id.fragment_home_type3,
        R.id.fragment_home_type4, R.id.fragment_home_type5, R.id.fragment_home_type6, R.id.fragment_home_type7,
        R.id.fragment_home_type8, R.id.fragment_home_type9, R.id.fragment_home_type10, R.id.fragment_home_more1,
        R.id.fragment_home_more2, R.id.fragment_home_news, R.id.fragment_home_realName, R.id.fragment_home_icon, R.id.fragment_home_weather};
    // Sized from ids, so adding an id to the array needs no other change here.
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // The debouncing listener collapses rapid repeated taps into a single doClick call.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All seventeen ids share one handler, so onViewClicked must tell them apart by the
          // clicked view's id.
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before clearing the fields so that any later call hits the check above.
    this.target = null;

    target.weatherTextView = null;
    target.weatherIcon = null;
    target.upMarqueeView = null;
    target.recyclerView = null;
    target.recyclerView1 = null;
    target.realName = null;
    target.icon = null;

    // Removing the listeners stops these views from holding a reference to the fragment after
    // unbind.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
