/*
 * Binds MainActivity's fields to views found by id under a root view, and routes clicks on six of
 * those views to MainActivity.onViewClicked. Construction does all the lookups and listener wiring
 * at once, and unbind() undoes them. The binding keeps the target and the clickable views between
 * the two calls, so unbind() can null the fields and detach the listeners. unbind() may run only
 * once per binding.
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

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null here is how unbind() detects a second call.
   */
  private MainActivity target;

  /**
   * The clickable views are kept only so unbind() can remove their listeners; the more view is
   * also exposed as a field on the target.
   */
  private View moreView;

  private View linearLayout1View;

  private View linearLayout2View;

  private View linearLayout3View;

  private View linearLayout4View;

  private View toHereView;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set, or
   * the required lookups below fail.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType looks up the id under source and casts it to the given class;
    // the quoted text only names the field in the error raised when the view is missing.
    target.name = Utils.findRequiredViewAsType(source, R.id.fl_station_info_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.fl_station_info_time, "field 'time'", TextView.class);
    target.battery = Utils.findRequiredViewAsType(source, R.id.fl_station_info_battery, "field 'battery'", TextView.class);
    target.Infodistance = Utils.findRequiredViewAsType(source, R.id.fl_station_info_distance, "field 'Infodistance'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.fl_station_info_address, "field 'address'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.fl_station_info_phone, "field 'phone'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.fl_station_info_imageView, "field 'imageView'", ImageView.class);
    target.batteryll = Utils.findRequiredViewAsType(source, R.id.fl_station_info_batteryll, "field 'batteryll'", LinearLayout.class);
    target.business = Utils.findRequiredViewAsType(source, R.id.fl_station_info_business, "field 'business'", TextView.class);
    // The more view is both a field and a click target, so it is fetched once as a plain View and
    // cast separately, letting the same instance get the listener.
    view = Utils.findRequiredView(source, R.id.index_more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.index_more, "field 'more'", TextView.class);
    moreView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same target method, so MainActivity must tell the sources
        // apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.btnMy = Utils.findRequiredViewAsType(source, R.id.btn_my, "field 'btnMy'", ImageView.class);
    target.btnMessage = Utils.findRequiredViewAsType(source, R.id.btn_message, "field 'btnMessage'", ImageView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.btnShiming = Utils.findRequiredViewAsType(source, R.id.btn_shiming, "field 'btnShiming'", LinearLayout.class);
    target.drawerlayoutMainLayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout_main_layout, "field 'drawerlayoutMainLayout'", LinearLayout.class);
    target.btnShuaxin = Utils.findRequiredViewAsType(source, R.id.btn_shuaxin, "field 'btnShuaxin'", LinearLayout.class);
    target.btnDingwei = Utils.findRequiredViewAsType(source, R.id.btn_dingwei, "field 'btnDingwei'", LinearLayout.class);
    target.btnShaoma = Utils.findRequiredViewAsType(source, R.id.btn_shaoma, "field 'btnShaoma'", LinearLayout.class);
    target.btnXiangling = Utils.findRequiredViewAsType(source, R.id.btn_xiangling, "field 'btnXiangling'", LinearLayout.class);
    target.btnKefu = Utils.findRequiredViewAsType(source, R.id.btn_kefu, "field 'btnKefu'", LinearLayout.class);
    target.btnZuche = Utils.findRequiredViewAsType(source, R.id.btn_zuche, "field 'btnZuche'", ImageView.class);
    target.cehualin = Utils.findRequiredViewAsType(source, R.id.cehualin, "field 'cehualin'", LinearLayout.class);
    target.linCity = Utils.findRequiredViewAsType(source, R.id.lin_city, "field 'linCity'", LinearLayout.class);
    target.btnCity = Utils.findRequiredViewAsType(source, R.id.btn_city, "field 'btnCity'", LinearLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.btnXiangqing = Utils.findRequiredViewAsType(source, R.id.btn_xiangqing, "field 'btnXiangqing'", TextView.class);
    target.flStationInfo = Utils.findRequiredViewAsType(source, R.id.fl_station_info, "field 'flStationInfo'", LinearLayout.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.btnJiahao = Utils.findRequiredViewAsType(source, R.id.btn_jiahao, "field 'btnJiahao'", ImageView.class);
    // The four index_linearLayout views get click listeners but no target field; only this binding
    // holds them.
    view = Utils.findRequiredView(source, R.id.index_linearLayout1, "method 'onViewClicked'");
    linearLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_linearLayout2, "method 'onViewClicked'");
    linearLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_linearLayout3, "method 'onViewClicked'");
    linearLayout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_linearLayout4, "method 'onViewClicked'");
    linearLayout4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_station_info_toHere, "method 'onViewClicked'");
    toHereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every lookup is required and throws when absent, so the list always has all four text views,
    // in order 1 to 4; index i matches index_linearLayout(i+1).
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.index_linearLayout1_textView, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.index_linearLayout2_textView, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.index_linearLayout3_textView, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.index_linearLayout4_textView, "field 'textViews'", TextView.class));
    // The same order rule applies here: views.get(0) belongs to index_linearLayout1 and
    // views.get(3) to index_linearLayout4.
    target.views = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.index_linearLayout1_view, "field 'views'"), 
        Utils.findRequiredView(source, R.id.index_linearLayout2_view, "field 'views'"), 
        Utils.findRequiredView(source, R.id.index_linearLayout3_view, "field 'views'"), 
        Utils.findRequiredView(source, R.id.index_linearLayout4_view, "field 'views'"));
  }

  /**
   * Subclasses overriding unbind() must call this version, or the fields and listeners stay
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind() throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding is marked released before any field is touched.
    this.target = null;

    // After this the target's view fields read as null, so target code running after unbind() must
    // check for null.
    target.name = null;
    target.time = null;
    target.battery = null;
    target.Infodistance = null;
    target.address = null;
    target.phone = null;
    target.imageView = null;
    target.batteryll = null;
    target.business = null;
    target.more = null;
    target.btnMy = null;
    target.btnMessage = null;
    target.mMapView = null;
    target.btnShiming = null;
    target.drawerlayoutMainLayout = null;
    target.btnShuaxin = null;
    target.btnDingwei = null;
    target.btnShaoma = null;
    target.btnXiangling = null;
    target.btnKefu = null;
    target.btnZuche = null;
    target.cehualin = null;
    target.linCity = null;
    target.btnCity = null;
    target.txtName = null;
    target.btnXiangqing = null;
    target.flStationInfo = null;
    target.txtCity = null;
    target.btnJiahao = null;
    target.textViews = null;
    target.views = null;

    // The anonymous listeners capture the final target; removing them stops the views from keeping
    // the activity reachable.
    moreView.setOnClickListener(null);
    moreView = null;
    linearLayout1View.setOnClickListener(null);
    linearLayout1View = null;
    linearLayout2View.setOnClickListener(null);
    linearLayout2View = null;
    linearLayout3View.setOnClickListener(null);
    linearLayout3View = null;
    linearLayout4View.setOnClickListener(null);
    linearLayout4View = null;
    toHereView.setOnClickListener(null);
    toHereView = null;
  }
}
