/*
 * Looks up MyWallet's title views, five tab buttons and ViewPager by id in the activity window and
 * assigns them to its fields. Each tab button gets a debounced listener that calls
 * MyWallet.onClick with the clicked view. Each tab button is also kept in a private field so that
 * unbind can detach its listener after the activity fields are nulled. A missing id throws at bind
 * time, and a second unbind call throws.
 */
package com.lorsaro.flyingtrip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaro.flyingtrip.R;

public class MyWallet_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind's null check uses it to reject a repeated call.
   */
  private MyWallet target;

  /**
   * Kept so that unbind can reach the button to remove its listener; the other view fields below
   * serve the same purpose.
   */
  private View viewYue;

  private View viewYouhuijia;

  private View viewJifen;

  private View viewYajin;

  private View viewMingxi;

  @UiThread
  public MyWallet_ViewBinding(MyWallet target) {
    // Uses the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWallet_ViewBinding(final MyWallet target, View source) {
    this.target = target;

    View view;
    target.cdTitleImg = Utils.findRequiredViewAsType(source, R.id.cd_title_img, "field 'cdTitleImg'", ImageView.class);
    target.cdClose = Utils.findRequiredViewAsType(source, R.id.cd_close, "field 'cdClose'", TextView.class);
    target.cdTitleBtn = Utils.findRequiredViewAsType(source, R.id.cd_title_btn, "field 'cdTitleBtn'", TextView.class);
    // The view is looked up once, then cast separately, so the same instance serves both the
    // btnYue field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_yue, "field 'btnYue' and method 'onClick'");
    target.btnYue = Utils.castView(view, R.id.btn_yue, "field 'btnYue'", TextView.class);
    viewYue = view;
    // The listener passes the button itself, so the switch on getId in onClick picks the page
    // index.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_youhuijia, "field 'btnYouhuijia' and method 'onClick'");
    target.btnYouhuijia = Utils.castView(view, R.id.btn_youhuijia, "field 'btnYouhuijia'", TextView.class);
    viewYouhuijia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jifen, "field 'btnJifen' and method 'onClick'");
    target.btnJifen = Utils.castView(view, R.id.btn_jifen, "field 'btnJifen'", TextView.class);
    viewJifen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yajin, "field 'btnYajin' and method 'onClick'");
    target.btnYajin = Utils.castView(view, R.id.btn_yajin, "field 'btnYajin'", TextView.class);
    viewYajin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mingxi, "field 'btnMingxi' and method 'onClick'");
    target.btnMingxi = Utils.castView(view, R.id.btn_mingxi, "field 'btnMingxi'", TextView.class);
    viewMingxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager is found after the buttons; the button listeners read target.viewPager only when a
    // click occurs, by which time this constructor has assigned it.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWallet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later call fails at the check above.
    this.target = null;

    target.cdTitleImg = null;
    target.cdClose = null;
    target.cdTitleBtn = null;
    target.btnYue = null;
    target.btnYouhuijia = null;
    target.btnJifen = null;
    target.btnYajin = null;
    target.btnMingxi = null;
    target.viewPager = null;

    // The listeners capture the final target, so removing them drops the buttons' hold on the
    // activity.
    viewYue.setOnClickListener(null);
    viewYue = null;
    viewYouhuijia.setOnClickListener(null);
    viewYouhuijia = null;
    viewJifen.setOnClickListener(null);
    viewJifen = null;
    viewYajin.setOnClickListener(null);
    viewYajin = null;
    viewMingxi.setOnClickListener(null);
    viewMingxi = null;
  }
}
