package com.brarerio.android.znet.ftutil.gpx.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One GPX track segment (trkseg): its points and the segment's own extensions, which carry the
 * record's SIM flags as the strings "true" or "false".
 */
public class TrackSegment {
    private List<TrackPoint> points = new ArrayList<>();
    private final Map<String, String> extensions = new LinkedHashMap<>();

    public List<TrackPoint> getPoints() {
        return points;
    }

    public void setPoints(List<TrackPoint> points) {
        this.points = points;
    }

    public Map<String, String> getExtensions() {
        return extensions;
    }

    public void addExtension(String key, String value) {
        extensions.put(key, value);
    }

    /**
     * null when the file carries no SIM1 flag.
     */
    public Boolean containsSIM1() {
        return getFlag("SIM1");
    }

    public Boolean containsSIM2() {
        return getFlag("SIM2");
    }

    public Boolean alwaysSingleSIM() {
        return getFlag("alwaysSingleSIM");
    }

    private Boolean getFlag(String key) {
        String value = extensions.get(key);
        return value == null ? null : Boolean.valueOf(value.trim());
    }
}
