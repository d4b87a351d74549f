// Stand-in for the Baidu route search's BikingRouteResult.
package com.baidu.mapapi.search.route;

import java.util.List;

public final class BikingRouteResult {
    private final List<BikingRouteLine> lines;

    BikingRouteResult(List<BikingRouteLine> lines) {
        this.lines = lines;
    }

    public List<BikingRouteLine> getRouteLines() {
        return lines;
    }
}
