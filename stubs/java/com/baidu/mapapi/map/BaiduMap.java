// Stand-in for the Baidu map SDK's BaiduMap: keeps overlays, map status and listeners, and calls them.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    /** Reason given to onMapStatusChangeStart for a change the app asked for. */
    static final int REASON_DEVELOPER_ANIMATION = 3;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12);
    private MyLocationData locationData;
    private boolean loaded;
    private OnMapLoadedCallback loadedCallback;
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerListener;
    private OnMapClickListener clickListener;

    /** Called by MapView once it is attached to a window. */
    void loaded() {
        if (!loaded) {
            loaded = true;
            postLoaded();
        }
    }

    private void postLoaded() {
        final OnMapLoadedCallback cb = loadedCallback;
        if (cb != null) {
            main.post(cb::onMapLoaded);
        }
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded) {
            postLoaded();
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setTrafficEnabled(boolean enabled) {
    }

    public void setBuildingsEnabled(boolean enabled) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    /** Adds the overlay the options describe; null options add nothing and give null. */
    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = options.create();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        for (Overlay o : overlays) {
            o.map = null;
        }
        overlays.clear();
    }

    /** The overlays on the map, in drawing order (also a test hook). */
    public List<Overlay> getOverlays() {
        return overlays;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        change(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        change(update);
    }

    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        change(update);
    }

    /** Sets the new status at once and reports start and finish to the listener on the main thread. */
    private void change(MapStatusUpdate update) {
        final MapStatus from = status;
        LatLng target = update.status.target != null ? update.status.target : from.target;
        float zoom = Float.isNaN(update.status.zoom) ? from.zoom : Math.max(4, Math.min(21, update.status.zoom));
        final MapStatus to = status = new MapStatus(target, zoom);
        main.post(() -> {
            OnMapStatusChangeListener l = statusListener;
            if (l != null) {
                l.onMapStatusChangeStart(from);
                l.onMapStatusChangeStart(from, REASON_DEVELOPER_ANIMATION);
                l.onMapStatusChange(to);
                l.onMapStatusChangeFinish(to);
            }
        });
    }

    /** Test hook: a tap on a marker, as the map reports it; returns the listener's answer. */
    public boolean performMarkerClick(Marker marker) {
        return markerListener != null && markerListener.onMarkerClick(marker);
    }

    /** Test hook: a tap on the map at a point that holds no marker. */
    public void performMapClick(LatLng point) {
        if (clickListener != null) {
            clickListener.onMapClick(point);
        }
    }
}
