/*
 * Connects HomePopularActivity to its layout. It finds the title, RecyclerView and
 * SmartRefreshLayout by id, casts each to its type, and sets a debounced click on the back button
 * that calls onViewClicked. unbind clears all three fields and the listener, and the activity's
 * null checks on smartRefreshLayout then skip the refresh calls.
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

public class HomePopularActivity_ViewBinding implements Unbinder {
  private HomePopularActivity target;

  /**
   * Holds the back button so unbind can remove its listener.
   */
  private View view7f0802f0;

  @UiThread
  public HomePopularActivity_ViewBinding(HomePopularActivity target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePopularActivity_ViewBinding(final HomePopularActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.toolber_color_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_home_popular_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_home_popular_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.toolber_color_back, "method 'onViewClicked'");
    view7f0802f0 = view;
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
    HomePopularActivity target = this.target;
    // A second unbind throws, since target is cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    view7f0802f0.setOnClickListener(null);
    view7f0802f0 = null;
  }
}
