/*
 * Holds the map and two marker hooks that return null by default; subclasses override the hooks to
 * supply start and end icons.
 */
package com.lorsaro.flyingtrip.utils.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;

/**
 * 驾车路线图层：子类可改起点、终点图标（返回 null 时不画）
 */
public class DrivingRouteOverlay {

    protected BaiduMap baiduMap;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }
}
