/*
 * Gives the great-circle (haversine) distance between two points on a sphere of radius 6378.137
 * km.
 */
package com.lorsaro.flyingtrip.utils;

public class DistanceUtils {

    private static final double EARTH_RADIUS = 6378.137;// 地球半径（公里）

    /**
     * 两点间的球面距离（公里），参数纬度在前
     */
    public static double GetDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = Math.sin((radLat1 - radLat2) / 2);
        double b = Math.sin(Math.toRadians(lng1 - lng2) / 2);
        // a and b are the sines of half the latitude and longitude differences. The same point
        // twice gives 0, and 1° of longitude on the equator gives 2π·6378.137/360 ≈ 111.32 km.
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a * a + Math.cos(radLat1) * Math.cos(radLat2) * b * b));
    }
}
