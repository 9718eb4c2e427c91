/*
 * Smooths a track of map points and then thins it. pathOptimize runs kalmanFilter over the list
 * intensity times, with each pass feeding the next, and hands the result to reduce. reduce marks
 * the points to keep through the recursive douglasPeucker, which measures each point's offset in
 * metres with distanceToLine. The two setters change the pass count and the metre threshold used
 * by later calls.
 */
package com.brarerio.android.znet.ftutil.util;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹平滑与抽稀：先用卡尔曼滤波平滑定位点（强度为滤波的遍数），再以阈值（米）做道格拉斯-普克抽稀
 */
public class PathSmoothTool {
    private int intensity = 3;
    private float threshhold = 0.3f;
    /**
     * Assumed spread of a fix in degrees (about 5 m) against that of the movement between fixes.
     */
    private static final double MEASURE_NOISE = 0.00005 * 0.00005;
    private static final double PROCESS_NOISE = 0.00002 * 0.00002;

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public void setThreshhold(float threshhold) {
        this.threshhold = threshhold;
    }

    /**
     * Fewer than three points are returned as a copy, unchanged. The first and last points are
     * always kept.
     */
    public List<LatLng> pathOptimize(List<LatLng> points) {
        if (points == null || points.size() < 3) {
            return points == null ? new ArrayList<>() : new ArrayList<>(points);
        }
        List<LatLng> smoothed = new ArrayList<>(points);
        // With intensity 0 or below, the points go to reduce unfiltered.
        for (int i = 0; i < intensity; i++) {
            smoothed = kalmanFilter(smoothed);
        }
        return reduce(smoothed);
    }

    /**
     * One pass of a scalar Kalman filter, run on latitude and longitude with one shared variance;
     * the first point is copied as is. On the first step, variance becomes 2.5e-9 + 4e-10 = 2.9e-9
     * and gain = 2.9e-9 / 5.4e-9 ≈ 0.54, so the estimate moves about halfway to the new fix.
     * Variance then drops to about 1.3e-9, which lowers later gains and steadies the path.
     */
    private List<LatLng> kalmanFilter(List<LatLng> points) {
        List<LatLng> result = new ArrayList<>(points.size());
        double lat = points.get(0).latitude;
        double lng = points.get(0).longitude;
        double variance = MEASURE_NOISE;
        result.add(points.get(0));
        for (int i = 1; i < points.size(); i++) {
            variance += PROCESS_NOISE;
            double gain = variance / (variance + MEASURE_NOISE);
            lat += gain * (points.get(i).latitude - lat);
            lng += gain * (points.get(i).longitude - lng);
            variance = (1 - gain) * variance;
            result.add(new LatLng(lat, lng));
        }
        return result;
    }

    private List<LatLng> reduce(List<LatLng> points) {
        // douglasPeucker fills in these flags; both ends are set here because the recursion only
        // marks interior points.
        boolean[] keep = new boolean[points.size()];
        keep[0] = true;
        keep[points.size() - 1] = true;
        douglasPeucker(points, 0, points.size() - 1, keep);
        List<LatLng> result = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            if (keep[i]) {
                result.add(points.get(i));
            }
        }
        return result;
    }

    /**
     * Finds the point between first and last that lies farthest from the chord joining them. If
     * that distance exceeds threshhold in metres, the point is kept and both halves are split
     * again; otherwise every point strictly between them is dropped. A range with no interior
     * point ends the recursion.
     */
    private void douglasPeucker(List<LatLng> points, int first, int last, boolean[] keep) {
        if (last - first < 2) {
            return;
        }
        double maxDistance = 0;
        int index = first;
        for (int i = first + 1; i < last; i++) {
            double distance = distanceToLine(points.get(i), points.get(first), points.get(last));
            if (distance > maxDistance) {
                maxDistance = distance;
                index = i;
            }
        }
        if (maxDistance > threshhold) {
            keep[index] = true;
            douglasPeucker(points, first, index, keep);
            douglasPeucker(points, index, last, keep);
        }
    }

    /**
     * Distance in metres from p to the segment a-b, from the triangle's area (Heron's formula).
     */
    private double distanceToLine(LatLng p, LatLng a, LatLng b) {
        double ab = AMapUtils.calculateLineDistance(a, b);
        double ap = AMapUtils.calculateLineDistance(a, p);
        double bp = AMapUtils.calculateLineDistance(b, p);
        if (ab == 0) {
            return ap;
        }
        // An obtuse angle at b means the nearest point of the segment is b itself, so the distance
        // is bp; the next check does the same for a.
        if (ap * ap > ab * ab + bp * bp) {
            return bp;
        }
        if (bp * bp > ab * ab + ap * ap) {
            return ap;
        }
        double s = (ab + ap + bp) / 2;
        // Example: ab = 6 and ap = bp = 5 give s = 8, area = sqrt(8·2·3·3) = 12, and a distance of
        // 2·12/6 = 4 m. Math.max stops rounding from producing the root of a negative number.
        double area = Math.sqrt(Math.max(0, s * (s - ab) * (s - ap) * (s - bp)));
        return 2 * area / ab;
    }
}
