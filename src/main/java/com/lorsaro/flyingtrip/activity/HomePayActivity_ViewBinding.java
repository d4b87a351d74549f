/*
 * Connects HomePayActivity to its layout. The constructor finds the RecyclerView and the title by
 * id, casting each to its type, and sets a debounced click on the back button that calls
 * onViewClicked. unbind clears these fields and the listener.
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

public class HomePayActivity_ViewBinding implements Unbinder {
  private HomePayActivity target;

  /**
   * Holds the back button so unbind can remove its listener.
   */
  private View view7f0802f0;

  @UiThread
  public HomePayActivity_ViewBinding(HomePayActivity target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePayActivity_ViewBinding(final HomePayActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_home_pay_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolber_color_title, "field 'title'", TextView.class);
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
    HomePayActivity target = this.target;
    // A second unbind throws, since target is cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title = null;

    view7f0802f0.setOnClickListener(null);
    view7f0802f0 = null;
  }
}
