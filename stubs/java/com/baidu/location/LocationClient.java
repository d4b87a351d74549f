// Stand-in for the Baidu location SDK's LocationClient: reports Android's last known location.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports only Android's last known fix with a Geocoder city, once per start() or
 * requestLocation() call, and ignores the option given to setLocOption, whereas Baidu's client
 * applies it, including scan interval and coordinate type.
 */
public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        requestLocation();
    }

    public void stop() {
        started = false;
    }

    /** After start(), reports the last known fix (GPS, else network) on the main thread; none known, nothing. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            BDLocation fix = started ? lastKnown() : null;
            if (fix != null) {
                for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                    l.onReceiveLocation(fix);
                }
            }
        });
        return 0;
    }

    private BDLocation lastKnown() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location loc = null;
        try {
            loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (loc == null) {
                loc = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // no permission or no such provider: no fix
        }
        if (loc == null) {
            return null;
        }
        BDLocation fix = new BDLocation();
        fix.latitude = loc.getLatitude();
        fix.longitude = loc.getLongitude();
        fix.radius = loc.getAccuracy();
        fix.direction = loc.getBearing();
        try {
            if (Geocoder.isPresent()) {
                List<Address> found = new Geocoder(context).getFromLocation(fix.latitude, fix.longitude, 1);
                if (found != null && !found.isEmpty()) {
                    fix.city = found.get(0).getLocality();
                }
            }
        } catch (Exception e) {
            // no address service: the fix goes without a city
        }
        return fix;
    }
}
