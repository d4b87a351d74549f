/*
 * Connects XincheActivity's title views, list view, image and three listing buttons to the
 * activity, and undoes that in unbind. A click on any of the three buttons goes through a
 * debouncing listener to onClick with the clicked view, and the activity switches on its id. Views
 * are found under a root, by default the window's decor view, and a missing required view fails
 * during construction.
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
import com.lorsaro.flyingtrip.widge.MyListView;

public class XincheActivity_ViewBinding implements Unbinder {
  private XincheActivity target;

  private View view7f090078;

  private View view7f090075;

  private View view7f0900c0;

  @UiThread
  public XincheActivity_ViewBinding(XincheActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XincheActivity_ViewBinding(final XincheActivity target, View source) {
    this.target = target;

    View view;
    target.cdTitleImg = Utils.findRequiredViewAsType(source, R.id.cd_title_img, "field 'cdTitleImg'", ImageView.class);
    target.cdClose = Utils.findRequiredViewAsType(source, R.id.cd_close, "field 'cdClose'", TextView.class);
    target.cdTitleBtn = Utils.findRequiredViewAsType(source, R.id.cd_title_btn, "field 'cdTitleBtn'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.bottomImgS1 = Utils.findRequiredViewAsType(source, R.id.bottom_img_s1, "field 'bottomImgS1'", ImageView.class);
    // One lookup serves both the btnXinche field and the click handler; the view is also kept in
    // view7f090078 so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_xinche, "field 'btnXinche' and method 'onClick'");
    target.btnXinche = Utils.castView(view, R.id.btn_xinche, "field 'btnXinche'", LinearLayout.class);
    view7f090078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ershou, "field 'btnErshou' and method 'onClick'");
    target.btnErshou = Utils.castView(view, R.id.btn_ershou, "field 'btnErshou'", LinearLayout.class);
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_zhulin has a click handler but no field, so it is kept only in view7f0900c0.
    view = Utils.findRequiredView(source, R.id.btn_zhulin, "method 'onClick'");
    view7f0900c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XincheActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdTitleImg = null;
    target.cdClose = null;
    target.cdTitleBtn = null;
    target.listview = null;
    target.bottomImgS1 = null;
    target.btnXinche = null;
    target.btnErshou = null;

    // Listeners are removed from the kept views so the views no longer reach the activity through
    // the anonymous listeners.
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f0900c0.setOnClickListener(null);
    view7f0900c0 = null;
  }
}
