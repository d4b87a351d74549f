/*
 * Connects SharedCarActivity to its layout. The constructor looks up the title, the right-hand
 * toolbar text, the map view, the icon and the unlock and end panels by id, and stores them in the
 * activity's fields. It then attaches a debouncing click listener to six views, and each listener
 * forwards the clicked view to the activity's onViewClicked. The views that carry a listener are
 * kept here so unbind can detach them. Build the binding on the UI thread after the content view
 * is set; unbind may run only once, and it nulls the activity's fields and removes every listener
 * it added.
 */
package com.lorsaro.flyingtrip.shared.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.lorsaro.flyingtrip.R;

public class SharedCarActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SharedCarActivity target;

  /**
   * Each of the six click fields holds a view that received a listener, kept only so unbind can
   * remove that listener again.
   */
  private View rightClick;

  private View unlockClick;

  private View endClick;

  private View backClick;

  private View helpClick;

  private View refreshClick;

  @UiThread
  public SharedCarActivity_ViewBinding(SharedCarActivity target) {
    // Searches from the window's decor view, so every id must be present in the activity's whole
    // view tree once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharedCarActivity_ViewBinding(final SharedCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.toolber_color_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolber_color_right, "field 'right' and method 'onViewClicked'");
    target.right = Utils.castView(view, R.id.toolber_color_right, "field 'right'", TextView.class);
    rightClick = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled. All six listeners call the same onViewClicked, and the clicked view they pass is
    // the only thing that differs between them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.activity_sharedcar_mapView, "field 'mapView'", MapView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.activity_sharedcar_icon, "field 'icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_sharedcar_unlock, "field 'unlock' and method 'onViewClicked'");
    target.unlock = Utils.castView(view, R.id.activity_sharedcar_unlock, "field 'unlock'", LinearLayout.class);
    unlockClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_sharedcar_end, "field 'end' and method 'onViewClicked'");
    target.end = Utils.castView(view, R.id.activity_sharedcar_end, "field 'end'", LinearLayout.class);
    endClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back, help and refresh have no field on the activity; they are looked up only to receive a
    // listener.
    view = Utils.findRequiredView(source, R.id.toolber_color_back, "method 'onViewClicked'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_sharedcar_help, "method 'onViewClicked'");
    helpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_sharedcar_refresh, "method 'onViewClicked'");
    refreshClick = view;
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
    SharedCarActivity target = this.target;
    // A second call finds target already null and fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.mapView = null;
    target.icon = null;
    target.unlock = null;
    target.end = null;

    // Listeners are removed from the stored views themselves, since the activity's fields were
    // just cleared and no longer reach them.
    rightClick.setOnClickListener(null);
    rightClick = null;
    unlockClick.setOnClickListener(null);
    unlockClick = null;
    endClick.setOnClickListener(null);
    endClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    helpClick.setOnClickListener(null);
    helpClick = null;
    refreshClick.setOnClickListener(null);
    refreshClick = null;
  }
}
