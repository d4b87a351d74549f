/*
 * Connects XieyiActivity's title text view and back control to the activity, and undoes that in
 * unbind. Views are looked up under a root view, by default the window's decor view. A click on
 * the back control goes through a debouncing listener to onViewClicked.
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

public class XieyiActivity_ViewBinding implements Unbinder {
  private XieyiActivity target;

  private View view7f0901d7;

  @UiThread
  public XieyiActivity_ViewBinding(XieyiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XieyiActivity_ViewBinding(final XieyiActivity target, View source) {
    this.target = target;

    View view;
    target.toolberTitle = Utils.findRequiredViewAsType(source, R.id.toolber_color_title, "field 'toolberTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolber_color_back, "method 'onViewClicked'");
    view7f0901d7 = view;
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
    XieyiActivity target = this.target;
    // target doubles as the bound flag: it is nulled next, so a second unbind throws here instead
    // of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolberTitle = null;

    view7f0901d7.setOnClickListener(null);
    view7f0901d7 = null;
  }
}
