// Stand-in for the Baidu map SDK's UiSettings (the stand-in map takes no gestures).
package com.baidu.mapapi.map;

public final class UiSettings {
    public void setAllGesturesEnabled(boolean enabled) {
    }
}
