// Stand-in for the Baidu map SDK's MapViewLayoutParams: a view placed on the map at a point.
package com.baidu.mapapi.map;

import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;

/**
 * Position and yOffset are kept but not used, since this stub's MapView lays children out as a
 * plain FrameLayout rather than at the map point.
 */
public final class MapViewLayoutParams extends ViewGroup.LayoutParams {
    public enum ELayoutMode { mapMode }

    public final LatLng position;
    public final int yOffset;

    MapViewLayoutParams(Builder b) {
        super(b.width, b.height);
        position = b.position;
        yOffset = b.yOffset;
    }

    public static final class Builder {
        private LatLng position;
        private int width = WRAP_CONTENT;
        private int height = WRAP_CONTENT;
        private int yOffset;

        public Builder layoutMode(ELayoutMode mode) {
            return this;
        }

        public Builder position(LatLng position) {
            this.position = position;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder yOffset(int yOffset) {
            this.yOffset = yOffset;
            return this;
        }

        public MapViewLayoutParams build() {
            return new MapViewLayoutParams(this);
        }
    }
}
