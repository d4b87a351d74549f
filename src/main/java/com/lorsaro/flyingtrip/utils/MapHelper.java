/*
 * Takes longitude first and passes the values to DistanceUtils.GetDistance, which takes latitude
 * first.
 */
package com.lorsaro.flyingtrip.utils;

public class MapHelper {

    /**
     * 两点间的球面距离（公里），参数经度在前
     */
    public static double distance(double lng1, double lat1, double lng2, double lat2) {
        return DistanceUtils.GetDistance(lat1, lng1, lat2, lng2);
    }
}
