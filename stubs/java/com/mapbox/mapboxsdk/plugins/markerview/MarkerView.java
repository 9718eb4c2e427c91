// Stand-in for the Mapbox markerview plugin v9 (com.mapbox.mapboxsdk.plugins.markerview, not served
// here): a View anchored at a LatLng.
package com.mapbox.mapboxsdk.plugins.markerview;

import android.view.View;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class MarkerView {
    final LatLng latLng;
    final View view;

    public MarkerView(LatLng latLng, View view) {
        this.latLng = latLng;
        this.view = view;
    }
}
