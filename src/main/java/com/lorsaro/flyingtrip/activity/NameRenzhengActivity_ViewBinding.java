/*
 * Links NameRenzhengActivity to its layout. The constructor looks up twelve views by id and stores
 * them in the activity's fields. It then gives four views a debouncing listener, and each of them
 * passes the tapped view to onClick, which tells them apart by id. unbind clears the fields and
 * listeners only once; after that the target is null and another call throws
 * IllegalStateException.
 */
package com.lorsaro.flyingtrip.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaro.flyingtrip.R;

/**
 * Binds NameRenzhengActivity's fields and sends the back view, both card buttons and submit to
 * onClick(View).
 */
public class NameRenzhengActivity_ViewBinding implements Unbinder {
  private NameRenzhengActivity target;

  private View[] clickViews;

  @UiThread
  public NameRenzhengActivity_ViewBinding(NameRenzhengActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameRenzhengActivity_ViewBinding(final NameRenzhengActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.toolber_color_title, "field 'title'", TextView.class);
    target.btnOne = Utils.findRequiredViewAsType(source, R.id.btn_one, "field 'btnOne'", ImageView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", TextView.class);
    target.editSex = Utils.findRequiredViewAsType(source, R.id.edit_sex, "field 'editSex'", TextView.class);
    target.editSfzh = Utils.findRequiredViewAsType(source, R.id.edit_sfzh, "field 'editSfzh'", TextView.class);
    target.eidtCity = Utils.findRequiredViewAsType(source, R.id.eidt_city, "field 'eidtCity'", TextView.class);
    target.btnTwo = Utils.findRequiredViewAsType(source, R.id.btn_two, "field 'btnTwo'", ImageView.class);
    target.btnRes = Utils.findRequiredViewAsType(source, R.id.btn_res, "field 'btnRes'", Button.class);
    target.namell = Utils.findRequiredViewAsType(source, R.id.name_renzheng_namell, "field 'namell'", LinearLayout.class);
    target.sexll = Utils.findRequiredViewAsType(source, R.id.name_renzheng_sexll, "field 'sexll'", LinearLayout.class);
    target.sfzhll = Utils.findRequiredViewAsType(source, R.id.name_renzheng_sfzhll, "field 'sfzhll'", LinearLayout.class);
    target.cityll = Utils.findRequiredViewAsType(source, R.id.name_renzheng_cityll, "field 'cityll'", LinearLayout.class);
    // btn_one, btn_two and btn_res are both stored fields and click views.
    int[] ids = {R.id.toolber_color_back, R.id.btn_one, R.id.btn_two, R.id.btn_res};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    NameRenzhengActivity target = this.target;
    // A binding serves one unbind call; the check stops a second pass over already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.btnOne = null;
    target.editName = null;
    target.editSex = null;
    target.editSfzh = null;
    target.eidtCity = null;
    target.btnTwo = null;
    target.btnRes = null;
    target.namell = null;
    target.sexll = null;
    target.sfzhll = null;
    target.cityll = null;

    // Removing the listeners drops their reference to the activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
