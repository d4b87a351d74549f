// Stand-in for the Baidu route search's RoutePlanSearch: answers the straight line between the two points.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class RoutePlanSearch {
    /** Riding speed used for the duration, in metres per second (15 km/h). */
    private static final double RIDING_SPEED = 15 / 3.6;
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /** Reports one route line (or none when an end is missing) to the listener on the main thread. */
    public boolean bikingSearch(BikingRoutePlanOption option) {
        List<BikingRouteLine> lines = new ArrayList<>();
        if (option.from != null && option.to != null && option.from.getLocation() != null && option.to.getLocation() != null) {
            double metres = distance(option.from.getLocation(), option.to.getLocation());
            lines.add(new BikingRouteLine((int) Math.round(metres), (int) Math.round(metres / RIDING_SPEED),
                    Collections.singletonList(new BikingStep(Arrays.asList(option.from.getLocation(), option.to.getLocation())))));
        }
        final BikingRouteResult result = new BikingRouteResult(lines);
        final OnGetRoutePlanResultListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onGetBikingRouteResult(result));
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }

    /** Great-circle distance in metres. */
    private static double distance(LatLng a, LatLng b) {
        double p1 = Math.toRadians(a.latitude), p2 = Math.toRadians(b.latitude);
        double dp = p2 - p1, dl = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
