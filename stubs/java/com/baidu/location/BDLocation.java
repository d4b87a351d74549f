// Stand-in for the Baidu location SDK's BDLocation: one position fix with its city.
package com.baidu.location;

public class BDLocation {
    double latitude;
    double longitude;
    float radius;
    float direction;
    String city;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    /** Bearing in degrees. */
    public float getDirection() {
        return direction;
    }

    /** City name from Android's Geocoder; null when it gives none. */
    public String getCity() {
        return city;
    }
}
