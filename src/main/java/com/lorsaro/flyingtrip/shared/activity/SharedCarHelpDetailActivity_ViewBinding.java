/*
 * Binds SharedCarHelpDetailActivity to its layout. It finds the title and body text views by id,
 * stores them in the activity's fields, and wires the toolbar back view to the activity's
 * onViewClicked through a debouncing listener. unbind reverses both steps.
 */
package com.lorsaro.flyingtrip.shared.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaro.flyingtrip.R;

public class SharedCarHelpDetailActivity_ViewBinding implements Unbinder {
  private SharedCarHelpDetailActivity target;

  private View backClick;

  @UiThread
  public SharedCarHelpDetailActivity_ViewBinding(SharedCarHelpDetailActivity target) {
    // Uses the window's decor view as the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharedCarHelpDetailActivity_ViewBinding(final SharedCarHelpDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.toolber_color_title, "field 'title'", TextView.class);
    // Throws if the body view is missing from the layout or is not a TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.activity_sharedcar_help_detail_textView, "field 'textView'", TextView.class);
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
    SharedCarHelpDetailActivity target = this.target;
    // target doubles as the bound flag: once it is null, a further unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.textView = null;

    // The listener is removed from the stored view, because the activity holds no field for the
    // back view.
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
