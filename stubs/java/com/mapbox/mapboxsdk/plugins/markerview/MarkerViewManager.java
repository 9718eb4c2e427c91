// Stand-in for the Mapbox markerview plugin v9 (com.mapbox.mapboxsdk.plugins.markerview, not served
// here): adds each marker's View to the MapView and, after every rendered frame, places it with its
// bottom centre on the marker's LatLng.
package com.mapbox.mapboxsdk.plugins.markerview;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

public class MarkerViewManager implements MapView.OnDidFinishRenderingFrameListener {
    private final MapView mMapView;
    private final MapboxMap mMapboxMap;
    private final List<MarkerView> mMarkers = new ArrayList<>();

    public MarkerViewManager(MapView mapView, MapboxMap mapboxMap) {
        mMapView = mapView;
        mMapboxMap = mapboxMap;
        mapView.addOnDidFinishRenderingFrameListener(this);
    }

    public void addMarker(MarkerView markerView) {
        mMarkers.add(markerView);
        mMapView.addView(markerView.view);
        place(markerView);
    }

    public void onDestroy() {
        mMapView.removeOnDidFinishRenderingFrameListener(this);
        for (MarkerView marker : mMarkers) {
            mMapView.removeView(marker.view);
        }
        mMarkers.clear();
    }

    @Override
    public void onDidFinishRenderingFrame(boolean fully) {
        for (MarkerView marker : mMarkers) {
            place(marker);
        }
    }

    private void place(MarkerView marker) {
        PointF point = mMapboxMap.getProjection().toScreenLocation(marker.latLng);
        marker.view.setX(point.x - marker.view.getMeasuredWidth() / 2f);
        marker.view.setY(point.y - marker.view.getMeasuredHeight());
    }
}
