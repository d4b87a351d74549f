// Stand-in for the Baidu route search's BikingRouteLine: a route's length, riding time and steps.
package com.baidu.mapapi.search.route;

import java.util.List;

public final class BikingRouteLine {
    private final int distance;
    private final int duration;
    private final List<BikingStep> steps;

    BikingRouteLine(int distance, int duration, List<BikingStep> steps) {
        this.distance = distance;
        this.duration = duration;
        this.steps = steps;
    }

    public List<BikingStep> getAllStep() {
        return steps;
    }

    /** Metres. */
    public int getDistance() {
        return distance;
    }

    /** Seconds. */
    public int getDuration() {
        return duration;
    }
}
