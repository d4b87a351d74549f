/*
 * Connects SharedCarOrderDetailActivity's annotated fields to the views with matching ids, and
 * sends clicks on the toolbar back arrow to its onViewClicked(). Every lookup is required, so a
 * missing id or a view of the wrong type fails at once, with a message naming the field. unbind()
 * undoes the work: it clears every field and removes the click listener, and it may run only once.
 */
package com.lorsaro.flyingtrip.shared.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.lorsaro.flyingtrip.R;

public class SharedCarOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); a null here marks the bindings as already cleared.
   */
  private SharedCarOrderDetailActivity target;

  /**
   * Kept only so unbind() can take the click listener off the same view.
   */
  private View backView;

  @UiThread
  public SharedCarOrderDetailActivity_ViewBinding(SharedCarOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView() has
    // placed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharedCarOrderDetailActivity_ViewBinding(final SharedCarOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text appears only in the error thrown when the id is missing or the view has
    // another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.toolber_color_title, "field 'title'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.activity_sharedcar_order_detail_textView1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.activity_sharedcar_order_detail_textView2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.activity_sharedcar_order_detail_textView3, "field 'textView3'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.activity_sharedcar_order_detail_textView4, "field 'textView4'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.activity_sharedcar_order_detail_textView5, "field 'textView5'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.activity_sharedcar_order_detail_textView6, "field 'textView6'", TextView.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.activity_sharedcar_order_detail_textView7, "field 'textView7'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.activity_sharedcar_order_detail_textView8, "field 'textView8'", TextView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.activity_sharedcar_order_detail_textView9, "field 'textView9'", TextView.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.activity_sharedcar_order_detail_textView10, "field 'textView10'", TextView.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.activity_sharedcar_order_detail_textView11, "field 'textView11'", TextView.class);
    target.textView12 = Utils.findRequiredViewAsType(source, R.id.activity_sharedcar_order_detail_textView12, "field 'textView12'", TextView.class);
    target.textView13 = Utils.findRequiredViewAsType(source, R.id.activity_sharedcar_order_detail_textView13, "field 'textView13'", TextView.class);
    target.textView14 = Utils.findRequiredViewAsType(source, R.id.activity_sharedcar_order_detail_textView14, "field 'textView14'", TextView.class);
    target.textView15 = Utils.findRequiredViewAsType(source, R.id.activity_sharedcar_order_detail_textView15, "field 'textView15'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.activity_sharedcar_order_detail_mapView, "field 'mapView'", MapView.class);
    target.ll7 = Utils.findRequiredViewAsType(source, R.id.activity_sharedcar_order_detail_ll7, "field 'll7'", LinearLayout.class);
    target.ll8 = Utils.findRequiredViewAsType(source, R.id.activity_sharedcar_order_detail_ll8, "field 'll8'", LinearLayout.class);
    target.ll9 = Utils.findRequiredViewAsType(source, R.id.activity_sharedcar_order_detail_ll9, "field 'll9'", LinearLayout.class);
    target.ll14 = Utils.findRequiredViewAsType(source, R.id.activity_sharedcar_order_detail_ll14, "field 'll14'", LinearLayout.class);
    // The back arrow gets no field here, only a click handler, so findRequiredView is enough and
    // no cast is needed.
    view = Utils.findRequiredView(source, R.id.toolber_color_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops a second click that comes before the first has been handled,
    // so a quick double tap calls finish() once.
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
    SharedCarOrderDetailActivity target = this.target;
    // A second call throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's hold on the views, so they can be collected with the
    // layout.
    target.title = null;
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.textView4 = null;
    target.textView5 = null;
    target.textView6 = null;
    target.textView7 = null;
    target.textView8 = null;
    target.textView9 = null;
    target.textView10 = null;
    target.textView11 = null;
    target.textView12 = null;
    target.textView13 = null;
    target.textView14 = null;
    target.textView15 = null;
    target.mapView = null;
    target.ll7 = null;
    target.ll8 = null;
    target.ll9 = null;
    target.ll14 = null;

    // The listener is removed as well, because it holds the activity as its target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
