/*
 * Binds HomeNewsDetailActivity's title and body text views into its fields and routes back-button
 * clicks to onViewClicked. The back view is kept in view7f0802f0 so unbind can detach its
 * listener. unbind works once per instance.
 */
package com.lorsaro.flyingtrip.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaro.flyingtrip.R;

public class HomeNewsDetailActivity_ViewBinding implements Unbinder {
  private HomeNewsDetailActivity target;

  private View view7f0802f0;

  @UiThread
  public HomeNewsDetailActivity_ViewBinding(HomeNewsDetailActivity target) {
    // With no root given, the ids are searched under the decor view, covering the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeNewsDetailActivity_ViewBinding(final HomeNewsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.toolber_color_title, "field 'title'", TextView.class);
    // Throws if the body text view is missing or is not a TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.activity_home_news_detail_textView, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolber_color_back, "method 'onViewClicked'");
    view7f0802f0 = view;
    // Debounced, so a rapid double tap finishes the activity only once.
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
    HomeNewsDetailActivity target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.textView = null;

    // Detaching the listener releases the view's reference to this binding and its activity.
    view7f0802f0.setOnClickListener(null);
    view7f0802f0 = null;
  }
}
