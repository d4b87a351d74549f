/*
 * Connects a MainNewActivity to its layout. The constructor looks up the frame container, the four
 * tab views and their icon and label views inside the given root view, and stores them in the
 * activity's fields. It sends every tab click to the activity's single onViewClicked. The tab
 * views are also kept here so that unbind can detach their listeners later. unbind works once; a
 * second call throws because target is already null.
 */
package com.lorsaro.flyingtrip.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaro.flyingtrip.R;

public class MainNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as released.
   */
  private MainNewActivity target;

  /**
   * Tab views are held only so unbind can remove their click listeners; the activity gets no field
   * for them.
   */
  private View tab1View;

  private View tab2View;

  private View tab3View;

  private View tab4View;

  @UiThread
  public MainNewActivity_ViewBinding(MainNewActivity target) {
    // With one argument, the window's decor view is the search root, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainNewActivity_ViewBinding(final MainNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_frameLayout, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_main_tab1, "method 'onViewClicked'");
    tab1View = view;
    // The debouncing listener drops a repeat tap that comes before the previous one has been
    // handled. All four tabs call the same onViewClicked, which must tell them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_tab2, "method 'onViewClicked'");
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_tab3, "method 'onViewClicked'");
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_tab4, "method 'onViewClicked'");
    tab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list keeps argument order, so index 0 is tab1 and index 3 is tab4. Required lookups
    // never return null, so all four views end up in it.
    target.imageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.activity_main_tab1_imageView, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_main_tab2_imageView, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_main_tab3_imageView, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_main_tab4_imageView, "field 'imageViews'", ImageView.class));
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.activity_main_tab1_textView, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_main_tab2_textView, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_main_tab3_textView, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_main_tab4_textView, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNewActivity target = this.target;
    // Guards a second unbind, since target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.frameLayout = null;
    target.imageViews = null;
    target.textViews = null;

    // Listeners are detached before the references are dropped so the views no longer call back
    // into the activity.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
    tab4View.setOnClickListener(null);
    tab4View = null;
  }
}
