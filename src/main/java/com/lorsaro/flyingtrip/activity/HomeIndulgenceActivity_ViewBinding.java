/*
 * Binds HomeIndulgenceActivity's title, list and refresh layout into its fields and routes the
 * back button's clicks to onViewClicked. The clicked view is kept in view7f0802f0 so unbind can
 * detach its listener later. unbind works only once per instance.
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

public class HomeIndulgenceActivity_ViewBinding implements Unbinder {
  private HomeIndulgenceActivity target;

  private View view7f0802f0;

  @UiThread
  public HomeIndulgenceActivity_ViewBinding(HomeIndulgenceActivity target) {
    // Uses the decor view as the root, so the ids are looked up across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeIndulgenceActivity_ViewBinding(final HomeIndulgenceActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.toolber_color_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_home_indulgence_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_home_indulgence_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The back view is required. Its absence throws, naming onViewClicked as the method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.toolber_color_back, "method 'onViewClicked'");
    view7f0802f0 = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread re-enables it,
    // so one quick double tap calls finish only once.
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
    HomeIndulgenceActivity target = this.target;
    // Nulling target after reading it makes a second unbind throw instead of touching the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // Removing the listener breaks the view's link to this binding, which holds the activity.
    view7f0802f0.setOnClickListener(null);
    view7f0802f0 = null;
  }
}
