// Stand-in for the Baidu map SDK's Marker: a point overlay with icon and title.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;
    private String title;

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setPerspective(boolean perspective) {
    }

    public void setFlat(boolean flat) {
    }

    /** Moves this marker to the end of the overlay list, i.e. on top of the others. */
    public void setToTop() {
        if (map != null && map.getOverlays().remove(this)) {
            map.getOverlays().add(this);
        }
    }
}
