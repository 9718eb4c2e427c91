/*
 * Holds one GPS track point, made of latitude, longitude, optional elevation, time and an
 * extension map, with plain getters and setters. distanceTo gives the straight-line distance in
 * metres between two points. getAMapLatLng turns the point into an AMap LatLng, converting the
 * coordinates unless MapUtils reports them as foreign.
 */
package com.brarerio.android.znet.ftutil.gpx.model;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.widget.map.MapUtils;

import java.util.Date;
import java.util.HashMap;

public class TrackPoint {
    private double latitude;
    private double longitude;
    /**
     * Boxed so that a missing elevation is null rather than 0; distanceTo treats null on either
     * side as no height difference.
     */
    private Double elevation;
    private Date time;
    private HashMap<String, Object> extensions;

    public TrackPoint() {
    }

    public TrackPoint(double lat, double lon, Double elevation, Date time,
                      HashMap<String, Object> extensions) {
        this.latitude = lat;
        this.longitude = lon;
        this.elevation = elevation;
        this.time = time;
        this.extensions = extensions;
    }

    /**
     * Haversine great-circle distance on a sphere of 6371 km, converted to metres and then
     * combined with the height difference by Pythagoras. For example, points 0.001 degrees of
     * latitude apart at the equator give about 111.2 m, and the same position with elevations 0
     * and 3 gives exactly 3 m.
     */
    public double distanceTo(TrackPoint other) {
        double dLat = Math.toRadians(other.latitude - this.latitude);
        double dLon = Math.toRadians(other.longitude - this.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(this.latitude)) * Math.cos(Math.toRadians(other.latitude))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double radius = 6371; // Radius of the earth in km
        double d = radius * c * 1000; // Distance in metres
        double z = 0.0;
        if (other.elevation != null && this.elevation != null) {
            z = other.elevation - this.elevation;
        }
        d = Math.pow(d, 2) + Math.pow(z, 2);
        return Math.sqrt(d);
    }

    public LatLng getAMapLatLng() {
        LatLng latLng = new LatLng(latitude, longitude);

        // Foreign points keep their raw coordinates; all others are converted from the GPS
        // coordinate type with AMap's CoordinateConverter, which needs the application context.
        if (MapUtils.isForeignLatLng(latLng)) {
            return latLng;
        } else {
            CoordinateConverter converter = new CoordinateConverter(MyApplication.getContext());
            converter.from(CoordinateConverter.CoordType.GPS);
            converter.coord(latLng);
            return converter.convert();
        }
    }

    public Double getElevation() {
        return elevation;
    }

    public HashMap<String, Object> getExtensions() {
        return extensions;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Date getTime() {
        return time;
    }

    public void setElevation(Double elevation) {
        this.elevation = elevation;
    }

    public void setExtensions(HashMap<String, Object> extensions) {
        this.extensions = extensions;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "TrackPoint{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", elevation=" + elevation +
                ", time=" + time +
                ", extensions=" + extensions +
                '}';
    }
}
