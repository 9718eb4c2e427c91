package com.brarerio.android.znet.ftutil.gpx.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One GPX track (trk): its segments in file order.
 */
public class Track {
    private final List<TrackSegment> segments = new ArrayList<>();

    public List<TrackSegment> getSegments() {
        return segments;
    }

    public void addTrackSegment(TrackSegment segment) {
        segments.add(segment);
    }
}
