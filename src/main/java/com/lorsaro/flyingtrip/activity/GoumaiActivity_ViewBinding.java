/*
 * Binds the views of GoumaiActivity's layout into that activity's fields and clears them again on
 * unbind. A constructor looks up each view by id under a root view and assigns it to the matching
 * field. unbind releases the activity and nulls every field. Each instance can be unbound only
 * once.
 */
package com.lorsaro.flyingtrip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsaro.flyingtrip.R;

public class GoumaiActivity_ViewBinding implements Unbinder {
  private GoumaiActivity target;

  @UiThread
  public GoumaiActivity_ViewBinding(GoumaiActivity target) {
    // With no root given, the window's decor view is used, so the ids are searched across the
    // whole activity layout; the layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoumaiActivity_ViewBinding(GoumaiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under the root or the view is not of the
    // given class; the quoted field name appears in that error message.
    target.cdTitleImg = Utils.findRequiredViewAsType(source, R.id.cd_title_img, "field 'cdTitleImg'", ImageView.class);
    target.cdClose = Utils.findRequiredViewAsType(source, R.id.cd_close, "field 'cdClose'", TextView.class);
    target.cdTitleBtn = Utils.findRequiredViewAsType(source, R.id.cd_title_btn, "field 'cdTitleBtn'", TextView.class);
    target.txtZhidaojia = Utils.findRequiredViewAsType(source, R.id.txt_zhidaojia, "field 'txtZhidaojia'", TextView.class);
    target.txtShengyu = Utils.findRequiredViewAsType(source, R.id.txt_shengyu, "field 'txtShengyu'", TextView.class);
    target.txtHuodong = Utils.findRequiredViewAsType(source, R.id.txt_huodong, "field 'txtHuodong'", TextView.class);
    target.btnRes = Utils.findRequiredViewAsType(source, R.id.btn_res, "field 'btnRes'", TextView.class);
    target.imgChe = Utils.findRequiredViewAsType(source, R.id.img_che, "field 'imgChe'", ImageView.class);
    target.txtYajin = Utils.findRequiredViewAsType(source, R.id.txt_yajin, "field 'txtYajin'", TextView.class);
    target.txtZujin = Utils.findRequiredViewAsType(source, R.id.txt_zujin, "field 'txtZujin'", TextView.class);
    target.linZhuche = Utils.findRequiredViewAsType(source, R.id.lin_zhuche, "field 'linZhuche'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoumaiActivity target = this.target;
    // Reading target and then nulling it makes a second unbind fail fast instead of silently
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once bindings are released.
    target.cdTitleImg = null;
    target.cdClose = null;
    target.cdTitleBtn = null;
    target.txtZhidaojia = null;
    target.txtShengyu = null;
    target.txtHuodong = null;
    target.btnRes = null;
    target.imgChe = null;
    target.txtYajin = null;
    target.txtZujin = null;
    target.linZhuche = null;
  }
}
