/*
 * Binds SharedCarHelpActivity to its layout. It finds the title text and the help RecyclerView by
 * id and stores them in the activity's fields. It then makes the toolbar back view call the
 * activity's onViewClicked through a debouncing listener. unbind clears those fields and detaches
 * the listener, and it may be called only once.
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

public class SharedCarHelpActivity_ViewBinding implements Unbinder {
  private SharedCarHelpActivity target;

  private View backClick;

  @UiThread
  public SharedCarHelpActivity_ViewBinding(SharedCarHelpActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharedCarHelpActivity_ViewBinding(final SharedCarHelpActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.toolber_color_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_sharedcar_help_recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolber_color_back, "method 'onViewClicked'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SharedCarHelpActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;

    backClick.setOnClickListener(null);
    backClick = null;
  }
}
