/*
 * Looks up MyDingdanActity's title image, close text, title button and list view by id and stores
 * them in its fields. It binds no click handlers, so unbind only nulls the four fields.
 */
package com.lorsaro.flyingtrip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsaro.flyingtrip.R;

public class MyDingdanActity_ViewBinding implements Unbinder {
  private MyDingdanActity target;

  @UiThread
  public MyDingdanActity_ViewBinding(MyDingdanActity target) {
    // Lookups default to the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDingdanActity_ViewBinding(MyDingdanActity target, View source) {
    this.target = target;

    target.cdTitleImg = Utils.findRequiredViewAsType(source, R.id.cd_title_img, "field 'cdTitleImg'", ImageView.class);
    target.cdClose = Utils.findRequiredViewAsType(source, R.id.cd_close, "field 'cdClose'", TextView.class);
    target.cdTitleBtn = Utils.findRequiredViewAsType(source, R.id.cd_title_btn, "field 'cdTitleBtn'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDingdanActity target = this.target;
    // Calling unbind a second time throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdTitleImg = null;
    target.cdClose = null;
    target.cdTitleBtn = null;
    target.listview = null;
  }
}
