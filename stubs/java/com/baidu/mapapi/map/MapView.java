// Stand-in for the Baidu map SDK's MapView: a plain view group holding a BaiduMap; draws no map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows only a flat colour, and its lifecycle and control calls do nothing, whereas Baidu's view
 * renders the map.
 */
public class MapView extends FrameLayout {
    static boolean customEnabled;
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(0xFFE9E5DC);
        }
    }

    public BaiduMap getMap() {
        return map;
    }

    public static void setMapCustomEnable(boolean enable) {
        customEnabled = enable;
    }

    public void showZoomControls(boolean show) {
    }

    public void showScaleControl(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        map.loaded();
    }
}
