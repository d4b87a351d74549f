/*
 * Connects the option screen's layout to its activity: it finds each view by id, stores the typed
 * views in the activity's fields and attaches click listeners, and unbind undoes both. Ten views
 * get listeners. Each calls the activity's onClick(View) with the clicked view, except the toolbar
 * back view, which calls onViewClicked(). The binding keeps its own references to the clicked
 * views so unbind can detach listeners from views the activity holds no field for.
 */
package com.lorsaro.flyingtrip.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaro.flyingtrip.R;

public class OptionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. Unbind uses null here to mark the bindings as cleared, so a second
   * unbind throws.
   */
  private OptionActivity target;

  /**
   * Each ...ClickView field keeps the view a listener was attached to, so unbind can detach it.
   * Upmima, policy and back have no matching activity field.
   */
  private View btnAClickView;

  private View btnBClickView;

  private View btnCClickView;

  private View btnDClickView;

  private View btnEClickView;

  private View btnFClickView;

  private View btnCloseClickView;

  private View upmimaClickView;

  private View policyClickView;

  private View backClickView;

  @UiThread
  public OptionActivity_ViewBinding(OptionActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptionActivity_ViewBinding(final OptionActivity target, View source) {
    this.target = target;

    View view;
    // btn_a to btn_f and btn_close follow one pattern: store the cast view on the activity, keep
    // the raw view for unbind, then route clicks to onClick with the view so it can tell them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.btn_a, "field 'btnA' and method 'onClick'");
    target.btnA = Utils.castView(view, R.id.btn_a, "field 'btnA'", LinearLayout.class);
    btnAClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_b, "field 'btnB' and method 'onClick'");
    target.btnB = Utils.castView(view, R.id.btn_b, "field 'btnB'", LinearLayout.class);
    btnBClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_c, "field 'btnC' and method 'onClick'");
    target.btnC = Utils.castView(view, R.id.btn_c, "field 'btnC'", LinearLayout.class);
    btnCClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_d, "field 'btnD' and method 'onClick'");
    target.btnD = Utils.castView(view, R.id.btn_d, "field 'btnD'", LinearLayout.class);
    btnDClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_e, "field 'btnE' and method 'onClick'");
    target.btnE = Utils.castView(view, R.id.btn_e, "field 'btnE'", LinearLayout.class);
    btnEClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_f, "field 'btnF' and method 'onClick'");
    target.btnF = Utils.castView(view, R.id.btn_f, "field 'btnF'", LinearLayout.class);
    btnFClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    btnCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener, so unbind only nulls it.
    target.toolberTitle = Utils.findRequiredViewAsType(source, R.id.toolber_color_title, "field 'toolberTitle'", TextView.class);
    // Only a click source; the activity has no field for this view or for btn_policy.
    view = Utils.findRequiredView(source, R.id.btn_upmima, "method 'onClick'");
    upmimaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_policy, "method 'onClick'");
    policyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Routed to the no-argument onViewClicked, so the view is not passed on.
    view = Utils.findRequiredView(source, R.id.toolber_color_back, "method 'onViewClicked'");
    backClickView = view;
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
    // Target is cleared before anything else, so a repeat call fails fast. Then every field and
    // all ten listeners are released.
    OptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnA = null;
    target.btnB = null;
    target.btnC = null;
    target.btnD = null;
    target.btnE = null;
    target.btnF = null;
    target.btnClose = null;
    target.toolberTitle = null;

    btnAClickView.setOnClickListener(null);
    btnAClickView = null;
    btnBClickView.setOnClickListener(null);
    btnBClickView = null;
    btnCClickView.setOnClickListener(null);
    btnCClickView = null;
    btnDClickView.setOnClickListener(null);
    btnDClickView = null;
    btnEClickView.setOnClickListener(null);
    btnEClickView = null;
    btnFClickView.setOnClickListener(null);
    btnFClickView = null;
    btnCloseClickView.setOnClickListener(null);
    btnCloseClickView = null;
    upmimaClickView.setOnClickListener(null);
    upmimaClickView = null;
    policyClickView.setOnClickListener(null);
    policyClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
