/*
 * Connects UserInfoActivity to its layout. The constructor finds each required view by id, casts
 * it and assigns it to the activity's field, and wires debounced click listeners that forward to
 * onClick or to onViewClicked. It keeps its own reference to each clickable view so that unbind
 * can detach those listeners and clear every field. It has to be created after the layout is set,
 * because a view that can't be found makes the lookup fail.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind sees null and throws.
   */
  private UserInfoActivity target;

  /**
   * One reference per view that gets a listener, kept only so unbind can remove that listener.
   */
  private View viewTouxiang;
  private View viewNicheng;
  private View viewXingming;
  private View viewShenfenzheng;
  private View viewXingbie;
  private View viewShouhuodizhi;
  private View viewRes;
  private View viewBack;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_touxiang, "field 'btnTouxiang' and method 'onClick'");
    target.btnTouxiang = Utils.castView(view, R.id.btn_touxiang, "field 'btnTouxiang'", LinearLayout.class);
    viewTouxiang = view;
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nicheng, "field 'btnNicheng' and method 'onClick'");
    target.btnNicheng = Utils.castView(view, R.id.btn_nicheng, "field 'btnNicheng'", LinearLayout.class);
    viewNicheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xingming, "field 'btnXingming' and method 'onClick'");
    target.btnXingming = Utils.castView(view, R.id.btn_xingming, "field 'btnXingming'", LinearLayout.class);
    viewXingming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shenfenzheng, "field 'btnShenfenzheng' and method 'onClick'");
    target.btnShenfenzheng = Utils.castView(view, R.id.btn_shenfenzheng, "field 'btnShenfenzheng'", LinearLayout.class);
    viewShenfenzheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xingbie, "field 'btnXingbie' and method 'onClick'");
    target.btnXingbie = Utils.castView(view, R.id.btn_xingbie, "field 'btnXingbie'", LinearLayout.class);
    viewXingbie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shouhuodizhi, "field 'btnShouhuodizhi' and method 'onClick'");
    target.btnShouhuodizhi = Utils.castView(view, R.id.btn_shouhuodizhi, "field 'btnShouhuodizhi'", LinearLayout.class);
    viewShouhuodizhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_res, "field 'btnRes' and method 'onClick'");
    target.btnRes = Utils.castView(view, R.id.btn_res, "field 'btnRes'", Button.class);
    viewRes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step and are not kept in a local
    // field.
    target.imgTouxiang = Utils.findRequiredViewAsType(source, R.id.img_touxiang, "field 'imgTouxiang'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtNicheng = Utils.findRequiredViewAsType(source, R.id.txt_nicheng, "field 'txtNicheng'", TextView.class);
    target.txtXingming = Utils.findRequiredViewAsType(source, R.id.txt_xingming, "field 'txtXingming'", TextView.class);
    target.txtShenfenzheng = Utils.findRequiredViewAsType(source, R.id.txt_shenfenzheng, "field 'txtShenfenzheng'", TextView.class);
    target.txtXingbie = Utils.findRequiredViewAsType(source, R.id.txt_xingbie, "field 'txtXingbie'", TextView.class);
    target.txtDizhi = Utils.findRequiredViewAsType(source, R.id.txt_dizhi, "field 'txtDizhi'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolber_color_title, "field 'title'", TextView.class);
    // The back view binds only a method and has no activity field; viewBack exists just so unbind
    // can clear its listener.
    view = Utils.findRequiredView(source, R.id.toolber_color_back, "method 'onViewClicked'");
    viewBack = view;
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
    UserInfoActivity target = this.target;
    // Guards against running unbind twice on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views after unbind; touching them
    // afterwards gives null.
    target.btnTouxiang = null;
    target.btnNicheng = null;
    target.btnXingming = null;
    target.btnShenfenzheng = null;
    target.btnXingbie = null;
    target.btnShouhuodizhi = null;
    target.btnRes = null;
    target.imgTouxiang = null;
    target.txtName = null;
    target.txtNicheng = null;
    target.txtXingming = null;
    target.txtShenfenzheng = null;
    target.txtXingbie = null;
    target.txtDizhi = null;
    target.title = null;

    // Removing each listener breaks the link from the view to the target through the anonymous
    // listener classes.
    viewTouxiang.setOnClickListener(null);
    viewTouxiang = null;
    viewNicheng.setOnClickListener(null);
    viewNicheng = null;
    viewXingming.setOnClickListener(null);
    viewXingming = null;
    viewShenfenzheng.setOnClickListener(null);
    viewShenfenzheng = null;
    viewXingbie.setOnClickListener(null);
    viewXingbie = null;
    viewShouhuodizhi.setOnClickListener(null);
    viewShouhuodizhi = null;
    viewRes.setOnClickListener(null);
    viewRes = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
