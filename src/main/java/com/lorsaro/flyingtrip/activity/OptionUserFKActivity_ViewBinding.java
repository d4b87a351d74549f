/*
 * Connects the feedback activity's grid and text box to its layout. It routes clicks on the back
 * and submit views to the activity's single onViewClicked(View), which tells them apart by id.
 * unbind reverses all of this.
 */
package com.lorsaro.flyingtrip.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaro.flyingtrip.R;

public class OptionUserFKActivity_ViewBinding implements Unbinder {
  private OptionUserFKActivity target;

  private View backClickView;

  private View submitClickView;

  @UiThread
  public OptionUserFKActivity_ViewBinding(OptionUserFKActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptionUserFKActivity_ViewBinding(final OptionUserFKActivity target, View source) {
    this.target = target;

    View view;
    // Both fields are required: a missing id or wrong class throws here, before any listener is
    // attached.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_userfk_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.activity_userfk_editText, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_userfk_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_userfk_submit, "method 'onViewClicked'");
    submitClickView = view;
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
    // Target is nulled first so a second call throws. Both kept views lose their listeners, so
    // they stop calling into the activity.
    OptionUserFKActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.editText = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
