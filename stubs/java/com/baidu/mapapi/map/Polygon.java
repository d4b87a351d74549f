// Stand-in for the Baidu map SDK's Polygon overlay (an area such as a fence).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polygon extends Overlay {
    private final List<LatLng> points;
    final Stroke stroke;
    final int fillColor;

    Polygon(List<LatLng> points, Stroke stroke, int fillColor) {
        this.points = points;
        this.stroke = stroke;
        this.fillColor = fillColor;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
