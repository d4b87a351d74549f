/*
 * Draws one riding route as a polyline, with optional start and end icons, and keeps every overlay
 * it added so that clearing touches only its own shapes. setData stores the route and redraws it.
 * addToMap removes the previous drawing first, so repeated calls do not stack lines. Subclasses
 * supply icons by overriding the two marker methods.
 */
package com.lorsaro.flyingtrip.utils.map;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteLine;
import com.baidu.mapapi.search.route.BikingStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 骑行路线图层：setData 给出路线即画在地图上（路线折线，及起终点图标），setData(null) / removeFromMap 移除
 */
public class BikingRouteOverlay {

    protected BaiduMap baiduMap;
    /**
     * Only overlays this object added; removeFromMap removes exactly these.
     */
    private final List<Overlay> overlays = new ArrayList<>();
    private BikingRouteLine data;

    public BikingRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(BikingRouteLine line) {
        data = line;
        addToMap();
    }

    public BikingRouteLine getData() {
        return data;
    }

    /**
     * 起点图标，返回 null 时不画
     */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /**
     * 终点图标，返回 null 时不画
     */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    public void addToMap() {
        removeFromMap();
        // A null route or a route without steps leaves the map cleared of this overlay.
        if (data == null || data.getAllStep() == null) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        for (BikingStep step : data.getAllStep()) {
            // Waypoints are joined in step order; a step returning null waypoints makes addAll
            // throw NullPointerException.
            points.addAll(step.getWayPoints());
        }
        // A line needs at least two points, so shorter routes draw nothing.
        if (points.size() < 2) {
            return;
        }
        overlays.add(baiduMap.addOverlay(new PolylineOptions().width(10).color(Color.parseColor("#FD5B0E")).points(points)));
        if (getStartMarker() != null) {
            // The start icon sits on the first joined waypoint and the end icon on the last.
            overlays.add(baiduMap.addOverlay(new MarkerOptions().position(points.get(0)).icon(getStartMarker())));
        }
        if (getTerminalMarker() != null) {
            overlays.add(baiduMap.addOverlay(new MarkerOptions().position(points.get(points.size() - 1)).icon(getTerminalMarker())));
        }
    }

    public void removeFromMap() {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        // Clearing makes a second removeFromMap call do nothing.
        overlays.clear();
    }
}
