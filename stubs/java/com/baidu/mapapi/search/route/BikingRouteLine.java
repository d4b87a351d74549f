// Stand-in for the Baidu route search's BikingRouteLine: a route's length and riding time.
package com.baidu.mapapi.search.route;

public final class BikingRouteLine {
    private final int distance;
    private final int duration;

    BikingRouteLine(int distance, int duration) {
        this.distance = distance;
        this.duration = duration;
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
