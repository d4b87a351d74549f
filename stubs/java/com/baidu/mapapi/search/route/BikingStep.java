// Stand-in for the Baidu route search's BikingStep: one leg of a riding route, as its way points.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class BikingStep {
    private final List<LatLng> wayPoints;

    BikingStep(List<LatLng> wayPoints) {
        this.wayPoints = wayPoints;
    }

    public List<LatLng> getWayPoints() {
        return wayPoints;
    }
}
