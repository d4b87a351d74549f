/*
 * Links MyZhanghuPactActivity to its layout. The constructor looks up six views by id and stores
 * them in the activity's fields. It then gives five views a debouncing click listener, and each of
 * them calls onViewClicked with the tapped view. unbind undoes this only once: it clears the
 * fields and the listeners, and a second call throws.
 */
package com.lorsaro.flyingtrip.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.lorsaro.flyingtrip.R;

/**
 * Binds MyZhanghuPactActivity's fields and sends agree, cancel, complete, disagree and back to
 * onViewClicked(View).
 */
public class MyZhanghuPactActivity_ViewBinding implements Unbinder {
  private MyZhanghuPactActivity target;

  private View[] clickViews;

  @UiThread
  public MyZhanghuPactActivity_ViewBinding(MyZhanghuPactActivity target) {
    // This form binds against the activity's whole window, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyZhanghuPactActivity_ViewBinding(final MyZhanghuPactActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.toolber_color_title, "field 'title'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.activity_my_zhanghu_pact_textView, "field 'textView'", TextView.class);
    target.agree = Utils.findRequiredViewAsType(source, R.id.activity_my_zhanghu_pact_agree, "field 'agree'", TextView.class);
    target.signatureView = Utils.findRequiredViewAsType(source, R.id.activity_my_zhanghu_pact_signature, "field 'signatureView'", SignaturePad.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.activity_my_zhanghu_pact_nestedScrollView, "field 'scrollView'", NestedScrollView.class);
    target.agreell = Utils.findRequiredViewAsType(source, R.id.activity_my_zhanghu_pact_agreell, "field 'agreell'", LinearLayout.class);
    // agree is both a stored field and one of these click views.
    int[] ids = {R.id.activity_my_zhanghu_pact_agree, R.id.activity_my_zhanghu_pact_cancel, R.id.activity_my_zhanghu_pact_complete,
        R.id.activity_my_zhanghu_pact_disagree, R.id.toolber_color_back};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // DebouncingOnClickListener ignores taps that come right after one it has just handled, so a
      // quick double tap calls onViewClicked once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MyZhanghuPactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before anything is cleared, so a repeated call fails at the check
    // above.
    this.target = null;

    target.title = null;
    target.textView = null;
    target.agree = null;
    target.signatureView = null;
    target.scrollView = null;
    target.agreell = null;

    // Removing the listeners drops their reference to the activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
