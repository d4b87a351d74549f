/*
 * Connects MyCarActivity's annotated fields and click handler to views found under a source view,
 * and undoes that on unbind. The constructor assigns the three title views directly. For the two
 * buttons it also keeps the found View so unbind can remove its listener later. Each button's
 * listener calls target.onClick, so the activity's switch on the view id decides what a click
 * does.
 */
package com.lorsaro.flyingtrip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaro.flyingtrip.R;

public class MyCarActivity_ViewBinding implements Unbinder {
  private MyCarActivity target;

  private View btnZhuceView;
  private View btnMaicheView;

  @UiThread
  public MyCarActivity_ViewBinding(MyCarActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCarActivity_ViewBinding(final MyCarActivity target, View source) {
    this.target = target;

    View view;
    target.cdTitleImg = Utils.findRequiredViewAsType(source, R.id.cd_title_img, "field 'cdTitleImg'", ImageView.class);
    target.cdClose = Utils.findRequiredViewAsType(source, R.id.cd_close, "field 'cdClose'", TextView.class);
    target.cdTitleBtn = Utils.findRequiredViewAsType(source, R.id.cd_title_btn, "field 'cdTitleBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_zhuce, "field 'btnZhuce' and method 'onClick'");
    target.btnZhuce = Utils.castView(view, R.id.btn_zhuce, "field 'btnZhuce'", TextView.class);
    btnZhuceView = view;
    // The debouncing listener ignores a repeated click that arrives before the first one has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_maiche, "field 'btnMaiche' and method 'onClick'");
    target.btnMaiche = Utils.castView(view, R.id.btn_maiche, "field 'btnMaiche'", TextView.class);
    btnMaicheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCarActivity target = this.target;
    // target is set to null right after this check, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdTitleImg = null;
    target.cdClose = null;
    target.cdTitleBtn = null;
    target.btnZhuce = null;
    target.btnMaiche = null;

    // Clearing the listeners stops these views from holding references to the anonymous listeners
    // and, through them, to the activity.
    btnZhuceView.setOnClickListener(null);
    btnZhuceView = null;
    btnMaicheView.setOnClickListener(null);
    btnMaicheView = null;
  }
}
