/*
 * Links the agreement screen's toolbar title field and back-click handler to the layout ids, and
 * clears both again in unbind.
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

public class OptionUserProtocolActivity_ViewBinding implements Unbinder {
  private OptionUserProtocolActivity target;

  private View backClickView;

  @UiThread
  public OptionUserProtocolActivity_ViewBinding(OptionUserProtocolActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptionUserProtocolActivity_ViewBinding(final OptionUserProtocolActivity target, View source) {
    this.target = target;

    View view;
    target.toolberTitle = Utils.findRequiredViewAsType(source, R.id.toolber_color_title, "field 'toolberTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolber_color_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second call, since target is cleared first. The back view's listener is removed
    // so it no longer calls into this activity.
    OptionUserProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolberTitle = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
