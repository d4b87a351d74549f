/*
 * Binds HomeNewsActivity's title and message list into its fields and sends back-button clicks to
 * onViewClicked. The clicked view is kept in view7f0802f0 so unbind can remove its listener.
 * unbind can run only once.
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

public class HomeNewsActivity_ViewBinding implements Unbinder {
  private HomeNewsActivity target;

  private View view7f0802f0;

  @UiThread
  public HomeNewsActivity_ViewBinding(HomeNewsActivity target) {
    // Looks up the ids under the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeNewsActivity_ViewBinding(final HomeNewsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.toolber_color_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_home_news_recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A missing back view throws, and the error names onViewClicked.
    view = Utils.findRequiredView(source, R.id.toolber_color_back, "method 'onViewClicked'");
    view7f0802f0 = view;
    // Debounced: repeat clicks are ignored until the main thread re-enables the listener.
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
    HomeNewsActivity target = this.target;
    // Nulling target after reading it makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;

    // The listener is removed so the view no longer holds this binding or its activity.
    view7f0802f0.setOnClickListener(null);
    view7f0802f0 = null;
  }
}
