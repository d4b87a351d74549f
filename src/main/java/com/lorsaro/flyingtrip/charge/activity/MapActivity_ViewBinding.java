/*
 * Wires MapActivity's layout to its fields and routes clicks on the right title, back, charge and
 * ordering views to onViewClicked, each through a debouncing listener. unbind reverses this once,
 * dropping the field references and listeners.
 */
package com.lorsaro.flyingtrip.charge.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.lorsaro.flyingtrip.R;

public class MapActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private MapActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View rightView;
    private View backView;
    private View chargeView;
    private View orderingView;

    @UiThread
    public MapActivity_ViewBinding(MapActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapActivity_ViewBinding(final MapActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout or the view has a different type.
        target.title = Utils.findRequiredViewAsType(source, R.id.toolber_color_title, "field 'title'", TextView.class);
        // The right view is both assigned to a field and given the click listener, so it is looked
        // up untyped once and cast.
        view = Utils.findRequiredView(source, R.id.toolber_color_right, "field 'right' and method 'onViewClicked'");
        target.right = Utils.castView(view, R.id.toolber_color_right, "field 'right'", TextView.class);
        rightView = view;
        // DebouncingOnClickListener filters repeated clicks that arrive in quick succession before
        // calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
        target.rlOrdering = Utils.findRequiredViewAsType(source, R.id.rl_ordering, "field 'rlOrdering'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.toolber_color_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_charge, "method 'onViewClicked'");
        chargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ordering, "method 'onViewClicked'");
        orderingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MapActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.right = null;
        target.mMapView = null;
        target.rlOrdering = null;

        // Removing the listeners stops the views from keeping a reference to the activity after
        // unbinding.
        rightView.setOnClickListener(null);
        rightView = null;
        backView.setOnClickListener(null);
        backView = null;
        chargeView.setOnClickListener(null);
        chargeView = null;
        orderingView.setOnClickListener(null);
        orderingView = null;
    }
}
