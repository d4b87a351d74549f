/*
 * Binds MeCarActivity's image, text, layout and toolbar views. Taps on both the toolbar's right
 * button and its back button go to onViewClicked(View), which tells them apart by id. unbind must
 * run once after binding to null the fields and detach both listeners.
 */
package com.lorsaro.flyingtrip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaro.flyingtrip.R;

public class MeCarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a repeated unbind be detected.
   */
  private MeCarActivity target;

  private View backView;

  private View rightView;

  @UiThread
  public MeCarActivity_ViewBinding(MeCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeCarActivity_ViewBinding(final MeCarActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.activity_me_car_imageView, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.activity_me_car_textView, "field 'textView'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.activity_me_car_linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.activity_me_car_no, "field 'no'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolber_color_title, "field 'title'", TextView.class);
    // The right button is both a bound field and a click target, so it is found once as a plain
    // View and then cast to TextView. If the view with that id is not a TextView, castView throws.
    view = Utils.findRequiredView(source, R.id.toolber_color_right, "field 'right' and method 'onViewClicked'");
    target.right = Utils.castView(view, R.id.toolber_color_right, "field 'right'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, the tapped view, gives onViewClicked the id it switches on.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolber_color_back, "method 'onViewClicked'");
    backView = view;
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
    MeCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
    target.linearLayout = null;
    target.no = null;
    target.title = null;
    target.right = null;

    // The listeners are removed so these views no longer reach the activity through the anonymous
    // listener classes.
    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
