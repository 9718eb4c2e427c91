/*
 * Streams a GPX file with an XML pull parser and rebuilds Track, TrackSegment and TrackPoint
 * objects from it. readData tracks the open segment, its point list and the open point as it meets
 * start and end tags. readExtensions then consumes a whole extensions element and hands its
 * children to the point or the segment. Tag names are compared as plain strings, which matches the
 * unprefixed elements GpxWriter writes. Times are parsed with the writer's pattern after any
 * fraction of a second has been dropped.
 */
package com.brarerio.android.znet.ftutil.gpx.util;

import android.util.Xml;

import com.brarerio.android.znet.ftutil.gpx.model.Track;
import com.brarerio.android.znet.ftutil.gpx.model.TrackPoint;
import com.brarerio.android.znet.ftutil.gpx.model.TrackSegment;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads a GPX 1.1 file into one Track holding the segments of all its trk elements. Times ending in
 * "Z" are read as UTC; extension elements are kept as name and text.
 */
public class GpxReader {
    private final String filePath;

    public GpxReader(String filePath) {
        this.filePath = filePath;
    }

    public Track readData() throws IOException, XmlPullParserException, ParseException {
        // Uses the same pattern as GpxWriter, so files written there read back to the second.
        SimpleDateFormat format = new SimpleDateFormat(GpxWriter.TIME_PATTERN, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Track track = new Track();
        try (InputStream in = new FileInputStream(filePath)) {
            XmlPullParser parser = Xml.newPullParser();
            // A null encoding lets the parser work it out from the document.
            parser.setInput(in, null);
            TrackSegment segment = null;
            TrackPoint point = null;
            List<TrackPoint> points = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if ("trkseg".equals(name)) {
                        segment = new TrackSegment();
                        // Each segment gets a fresh point list, so segments never share points.
                        points = new ArrayList<>();
                    } else if ("trkpt".equals(name) && segment != null) {
                        point = new TrackPoint();
                        // A missing or non-numeric lat or lon makes parseDouble throw, which ends
                        // the whole read.
                        point.setLatitude(Double.parseDouble(parser.getAttributeValue(null, "lat")));
                        point.setLongitude(Double.parseDouble(parser.getAttributeValue(null, "lon")));
                    } else if ("ele".equals(name) && point != null) {
                        // nextText leaves the parser on the closing ele tag, so the loop's next()
                        // moves past it.
                        point.setElevation(Double.valueOf(parser.nextText().trim()));
                    } else if ("time".equals(name) && point != null) {
                        point.setTime(parseTime(format, parser.nextText().trim()));
                    } else if ("extensions".equals(name) && segment != null) {
                        // An extensions element outside any trkseg is ignored; inside a trkpt it
                        // belongs to the point.
                        readExtensions(parser, segment, point);
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    String name = parser.getName();
                    if ("trkpt".equals(name) && point != null) {
                        points.add(point);
                        point = null;
                    } else if ("trkseg".equals(name) && segment != null) {
                        // The segment takes the list that was filled while it was open.
                        segment.setPoints(points);
                        track.addTrackSegment(segment);
                        segment = null;
                    }
                }
                event = parser.next();
            }
        }
        return track;
    }

    /**
     * Inside a trkpt the extensions belong to the point, otherwise to the segment.
     */
    private void readExtensions(XmlPullParser parser, TrackSegment segment, TrackPoint point)
            throws IOException, XmlPullParserException {
        HashMap<String, Object> values = new HashMap<>();
        // Depth of the extensions element itself; the loop ends at the end tag at this same depth.
        int depth = parser.getDepth();
        int event = parser.next();
        while (!(event == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            if (event == XmlPullParser.START_TAG) {
                String key = parser.getName();
                // Each child must hold only text, since nextText throws on nested elements.
                String text = parser.nextText();
                if (point != null) {
                    // Point extensions are gathered first and set as a whole, while segment ones
                    // go in one by one; with a repeated name, the later value wins either way.
                    values.put(key, text);
                } else {
                    segment.addExtension(key, text);
                }
            }
            event = parser.next();
        }
        if (point != null) {
            // This replaces any extensions the point already had.
            point.setExtensions(values);
        }
    }

    private Date parseTime(SimpleDateFormat format, String text) throws ParseException {
        // Fractions of a second, when present, are dropped.
        int dot = text.indexOf('.');
        // A text like ...T10:20:30.450Z becomes ...T10:20:30Z, which fits the pattern; without a
        // trailing Z the text is left as it is.
        if (dot > 0 && text.endsWith("Z")) {
            text = text.substring(0, dot) + "Z";
        }
        return format.parse(text);
    }
}
