/*
 * Looks up the map, title, drawer, info and button views of a MyServiceActivity layout by resource
 * id and stores them in the activity's fields. It also gives six buttons debounced click listeners
 * that forward to the activity's onClick methods. Each required lookup throws if its id is absent,
 * so the activity's content view must already be set when the constructor runs. unbind nulls the
 * activity's fields and detaches every listener, and a second call to unbind throws.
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

import com.baidu.mapapi.map.MapView;
import com.lorsaro.flyingtrip.R;

public class MyServiceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, and its null check uses that to
   * detect a repeated call.
   */
  private MyServiceActivity target;

  /**
   * Kept apart from target.btnDingwei so unbind can still reach the view to remove its listener
   * after the activity's field is nulled.
   */
  private View viewDingwei;

  private View viewMy;

  private View viewShuaxin;

  private View viewShaoma;

  private View viewKefu;

  private View viewZuche;

  @UiThread
  public MyServiceActivity_ViewBinding(MyServiceActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyServiceActivity_ViewBinding(final MyServiceActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.cdTitleImg = Utils.findRequiredViewAsType(source, R.id.cd_title_img, "field 'cdTitleImg'", ImageView.class);
    target.cdClose = Utils.findRequiredViewAsType(source, R.id.cd_close, "field 'cdClose'", TextView.class);
    target.cdTitleBtn = Utils.findRequiredViewAsType(source, R.id.cd_title_btn, "field 'cdTitleBtn'", TextView.class);
    target.drawerlayoutMainLayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout_main_layout, "field 'drawerlayoutMainLayout'", LinearLayout.class);
    // The description string names the field and both onClick methods; it only feeds the error
    // message if the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_dingwei, "field 'btnDingwei', method 'onClick', and method 'onClick'");
    target.btnDingwei = Utils.castView(view, R.id.btn_dingwei, "field 'btnDingwei'", LinearLayout.class);
    viewDingwei = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both onClick overloads run for this button: first the one taking the clicked view, then
        // the no-argument one.
        target.onClick(p0);
        target.onClick();
      }
    });
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.flStationInfo = Utils.findRequiredViewAsType(source, R.id.fl_station_info, "field 'flStationInfo'", LinearLayout.class);
    target.linCity = Utils.findRequiredViewAsType(source, R.id.lin_city, "field 'linCity'", LinearLayout.class);
    target.cehualin = Utils.findRequiredViewAsType(source, R.id.cehualin, "field 'cehualin'", LinearLayout.class);
    // Only a listener is bound for this button; the activity has no field for it, so viewMy is the
    // sole reference used by unbind.
    view = Utils.findRequiredView(source, R.id.btn_my, "method 'onClick'");
    viewMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shuaxin, "method 'onClick'");
    viewShuaxin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shaoma, "method 'onClick'");
    viewShaoma = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kefu, "method 'onClick'");
    viewKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zuche, "method 'onClick'");
    viewZuche = view;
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
    MyServiceActivity target = this.target;
    // The first unbind nulls target, so a second call stops here instead of dereferencing cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.cdTitleImg = null;
    target.cdClose = null;
    target.cdTitleBtn = null;
    target.drawerlayoutMainLayout = null;
    target.btnDingwei = null;
    target.txtName = null;
    target.txtPhone = null;
    target.flStationInfo = null;
    target.linCity = null;
    target.cehualin = null;

    // The anonymous listeners capture the final target parameter, so detaching them drops the
    // buttons' hold on the activity.
    viewDingwei.setOnClickListener(null);
    viewDingwei = null;
    viewMy.setOnClickListener(null);
    viewMy = null;
    viewShuaxin.setOnClickListener(null);
    viewShuaxin = null;
    viewShaoma.setOnClickListener(null);
    viewShaoma = null;
    viewKefu.setOnClickListener(null);
    viewKefu = null;
    viewZuche.setOnClickListener(null);
    viewZuche = null;
  }
}
