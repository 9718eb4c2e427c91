package com.brarerio.android.znet.widget.map;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * Coordinates shared by the two map engines: AMap's LatLng and MapBox's LatLng carry the same
 * latitude and longitude, so transfer only copies them.
 */
public final class MapUtils {

    /**
     * Within this much, in degrees (about 0.1 m), two positions count as the same.
     */
    private static final double EPSILON = 1e-6;

    private MapUtils() {
    }

    public static com.mapbox.mapboxsdk.geometry.LatLng transferLatLng(LatLng latLng) {
        return new com.mapbox.mapboxsdk.geometry.LatLng(latLng.latitude, latLng.longitude);
    }

    public static LatLng transferLatLng(com.mapbox.mapboxsdk.geometry.LatLng latLng) {
        return new LatLng(latLng.getLatitude(), latLng.getLongitude());
    }

    public static List<LatLng> transferLatLngs(List<com.mapbox.mapboxsdk.geometry.LatLng> latLngs) {
        List<LatLng> result = new ArrayList<>();
        for (com.mapbox.mapboxsdk.geometry.LatLng latLng : latLngs) {
            result.add(transferLatLng(latLng));
        }
        return result;
    }

    public static com.mapbox.mapboxsdk.geometry.LatLngBounds transferBounds(LatLngBounds bounds) {
        return new com.mapbox.mapboxsdk.geometry.LatLngBounds.Builder()
                .include(transferLatLng(bounds.southwest))
                .include(transferLatLng(bounds.northeast))
                .build();
    }

    /**
     * Whether the point lies outside the box round mainland China (longitude 72.004 to 137.8347,
     * latitude 0.8293 to 55.8271), where map coordinates need no conversion from GPS.
     */
    public static boolean isForeignLatLng(double latitude, double longitude) {
        return longitude < 72.004 || longitude > 137.8347 || latitude < 0.8293 || latitude > 55.8271;
    }

    public static boolean isForeignLatLng(LatLng latLng) {
        return isForeignLatLng(latLng.latitude, latLng.longitude);
    }

    public static boolean almostEqual(LatLng a, LatLng b) {
        return Math.abs(a.latitude - b.latitude) < EPSILON && Math.abs(a.longitude - b.longitude) < EPSILON;
    }

    /**
     * A GPS position as a LatLng, rounded to 6 decimal places (about 0.1 m), the precision GPS
     * gives.
     */
    public static LatLng formatGpsLatLng(double latitude, double longitude) {
        return new LatLng(Math.round(latitude * 1e6) / 1e6, Math.round(longitude * 1e6) / 1e6);
    }
}
