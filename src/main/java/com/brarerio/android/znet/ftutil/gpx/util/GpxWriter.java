/*
 * Serializes a Track into a GPX 1.1 document with Android's XmlSerializer, which GpxReader reads
 * back. All segments go into one trk element in list order, and each trkpt carries lat and lon
 * attributes plus an optional ele, time and extensions. Segment extensions are written after the
 * segment's points. The file at filePath is overwritten, and missing parent folders are created
 * first.
 */
package com.brarerio.android.znet.ftutil.gpx.util;

import android.util.Xml;

import com.brarerio.android.znet.ftutil.gpx.model.Track;
import com.brarerio.android.znet.ftutil.gpx.model.TrackPoint;
import com.brarerio.android.znet.ftutil.gpx.model.TrackSegment;

import org.xmlpull.v1.XmlSerializer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

/**
 * Writes one track as a GPX 1.1 file. Point and segment extensions become child elements of their
 * extensions element, named by key. Point times are written as the device's wall-clock time with a
 * "Z" suffix, so callers shift the time by the zone offset first to get UTC.
 */
public class GpxWriter {
    /**
     * Also set as the default namespace, so every element is written without a prefix.
     */
    static final String NAMESPACE = "http://www.topografix.com/GPX/1/1";
    /**
     * Shared with GpxReader, which parses with the same pattern in UTC.
     */
    static final String TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    private final String filePath;

    public GpxWriter(String filePath) {
        this.filePath = filePath;
    }

    public void writeData(Track track) throws IOException {
        File file = new File(filePath);
        // Creates any missing parent folders; if that fails, the FileOutputStream below throws.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        SimpleDateFormat format = new SimpleDateFormat(TIME_PATTERN, Locale.US);
        // Opening the stream truncates an existing file.
        try (OutputStream out = new FileOutputStream(file)) {
            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(out, "UTF-8");
            serializer.startDocument("UTF-8", true);
            // This must come before the first startTag for gpx to declare the namespace as the
            // default.
            serializer.setPrefix("", NAMESPACE);
            serializer.startTag(NAMESPACE, "gpx");
            serializer.attribute(null, "version", "1.1");
            serializer.attribute(null, "creator", "com.brarerio.android.znet");
            // A single trk holds every segment; GpxReader merges the segments of all trk elements
            // anyway.
            serializer.startTag(NAMESPACE, "trk");
            for (TrackSegment segment : track.getSegments()) {
                serializer.startTag(NAMESPACE, "trkseg");
                for (TrackPoint point : segment.getPoints()) {
                    serializer.startTag(NAMESPACE, "trkpt");
                    // Double.toString switches to E notation below 0.001, so a longitude of 0.0005
                    // is written as 5.0E-4, which parseDouble reads back.
                    serializer.attribute(null, "lat", Double.toString(point.getLatitude()));
                    serializer.attribute(null, "lon", Double.toString(point.getLongitude()));
                    // ele, time and extensions are each optional but come in this order, the order
                    // of the GPX 1.1 schema's point sequence.
                    if (point.getElevation() != null) {
                        writeText(serializer, "ele", point.getElevation().toString());
                    }
                    if (point.getTime() != null) {
                        writeText(serializer, "time", format.format(point.getTime()));
                    }
                    // Point extensions may be null, while segment extensions are always a map.
                    if (point.getExtensions() != null && !point.getExtensions().isEmpty()) {
                        writeExtensions(serializer, point.getExtensions());
                    }
                    serializer.endTag(NAMESPACE, "trkpt");
                }
                // GPX 1.1 puts a segment's extensions after its points.
                if (!segment.getExtensions().isEmpty()) {
                    writeExtensions(serializer, segment.getExtensions());
                }
                serializer.endTag(NAMESPACE, "trkseg");
            }
            serializer.endTag(NAMESPACE, "trk");
            serializer.endTag(NAMESPACE, "gpx");
            serializer.endDocument();
            // Pushes buffered output to the stream before it closes.
            serializer.flush();
        }
    }

    private void writeExtensions(XmlSerializer serializer, Map<String, ?> extensions) throws IOException {
        serializer.startTag(NAMESPACE, "extensions");
        for (Map.Entry<String, ?> entry : extensions.entrySet()) {
            // A null value writes no element at all, so the key is gone once the file is read
            // back.
            if (entry.getValue() != null) {
                // Each key becomes an element name as it stands.
                writeText(serializer, entry.getKey(), entry.getValue().toString());
            }
        }
        serializer.endTag(NAMESPACE, "extensions");
    }

    private void writeText(XmlSerializer serializer, String name, String text) throws IOException {
        serializer.startTag(NAMESPACE, name);
        serializer.text(text);
        serializer.endTag(NAMESPACE, name);
    }
}
