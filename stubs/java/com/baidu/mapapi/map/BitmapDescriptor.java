// Stand-in for the Baidu map SDK's BitmapDescriptor: a marker icon, kept as the view it was made from.
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptor {
    final View view;

    BitmapDescriptor(View view) {
        this.view = view;
    }
}
