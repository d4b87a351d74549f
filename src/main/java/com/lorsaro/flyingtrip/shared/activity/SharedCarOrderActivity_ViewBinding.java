/*
 * Binds SharedCarOrderActivity to its layout. It looks up the title, the trip RecyclerView, the
 * empty-state text view and the SmartRefreshLayout by id and stores them in the activity's fields.
 * It then makes the toolbar back view call onViewClicked through a debouncing listener. unbind
 * nulls those four fields and removes the listener, and it throws if it has already run.
 */
package com.lorsaro.flyingtrip.shared.activity;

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

public class SharedCarOrderActivity_ViewBinding implements Unbinder {
  private SharedCarOrderActivity target;

  private View backClick;

  @UiThread
  public SharedCarOrderActivity_ViewBinding(SharedCarOrderActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharedCarOrderActivity_ViewBinding(final SharedCarOrderActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.toolber_color_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_sharedcar_order_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.activity_sharedcar_order_no, "field 'no'", TextView.class);
    // Throws if the id is missing or the view is not a SmartRefreshLayout, so the activity can use
    // this field without a check while bound.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_sharedcar_order_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.toolber_color_back, "method 'onViewClicked'");
    backClick = view;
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
    SharedCarOrderActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.no = null;
    // After this the activity's smartRefreshLayout is null, which the network callbacks check
    // before stopping the indicators.
    target.smartRefreshLayout = null;

    backClick.setOnClickListener(null);
    backClick = null;
  }
}
