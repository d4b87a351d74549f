/*
 * Connects BuycarFragment to its inflated layout. The constructor looks up four required views by
 * id, stores them in the fragment's fields, and sends clicks on the area button to onViewClicked.
 * unbind undoes all of this and can run only once.
 */
package com.lorsaro.flyingtrip.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaro.flyingtrip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BuycarFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private BuycarFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View fragmentBuycarAreaView;

  @UiThread
  public BuycarFragment_ViewBinding(final BuycarFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type, and the message names the field.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.fragment_buycar_linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_buycar_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_buycar_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.fragment_buycar_no, "field 'no'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_buycar_area, "method 'onViewClicked'");
    fragmentBuycarAreaView = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly.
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
    BuycarFragment target = this.target;
    // A second call fails instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.no = null;

    fragmentBuycarAreaView.setOnClickListener(null);
    fragmentBuycarAreaView = null;
  }
}
