/*
 * Turns track records into KML files in the app's external "kml" folder with dom4j and parses such
 * files back into a KmlFileInfo. createKml builds the document in memory, writes it under
 * getDictionaryPath() and passes the file to the bean. parseKmlFile reads the text, walks the
 * element tree through collect and reports to a callback. Times are written and read with one
 * pattern in UTC, so a round trip keeps whole seconds. Helpers convert GPS coordinates for AMap
 * and delete files from the folder.
 */
package com.brarerio.android.znet.ftutil.kml_file;

import android.text.TextUtils;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.common.android.applib.components.util.Debug;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.database.entity.KmlFileListLiveData;
import com.brarerio.android.znet.database.entity.TrackRecord;
import com.brarerio.android.znet.ftutil.kml_file.browser.KmlFileInfo;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 轨迹kml文件的生成、解析和删除
 * <p>
 * A record is written as a KML 2.2 document: a TimeSpan from the first to the last point, the
 * duration in ms as ExtendedData, a Point placemark for each named point (起点, 终点) and one
 * LineString placemark through all points. A placemark's description is the city of its point.
 */
public class KmlUtil {
    private static final String TAG = "KmlUtil";
    private static final String KML_NS = "http://www.opengis.net/kml/2.2";
    /**
     * Used with a UTC zone on both sides; any milliseconds of a record time are lost when written.
     */
    private static final String TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    public interface KmlParseCallback {
        void onParseResult(KmlFileInfo kmlFileInfo);

        void onParseFailed(String msg);
    }

    /**
     * Folder of the kml files, ending with a separator so a file name can be appended.
     */
    public static String getDictionaryPath() {
        // App-specific external storage, created on first use.
        File dir = MyApplication.getContext().getExternalFilesDir("kml");
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // The trailing separator lets callers append a bare file name.
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Writes the records to getDictionaryPath()/name.kml and fills the bean's file fields from the
     * new file.
     *
     * @param duration 记录时长(ms)，0为未知
     */
    public static KmlFileListLiveData.KmlFileBean createKml(KmlFileListLiveData.KmlFileBean bean, String name,
                                                            List<TrackRecord> records, long duration) throws IOException {
        SimpleDateFormat format = new SimpleDateFormat(TIME_PATTERN, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));

        Document document = DocumentHelper.createDocument();
        Element kml = document.addElement("kml", KML_NS);
        Element doc = kml.addElement("Document", KML_NS);
        doc.addElement("name", KML_NS).setText(name);
        // TimeSpan uses the first and last record as begin and end, so records are expected in
        // time order; a first time of 0 or less writes no TimeSpan.
        if (!records.isEmpty() && records.get(0).time > 0) {
            Element timeSpan = doc.addElement("TimeSpan", KML_NS);
            timeSpan.addElement("begin", KML_NS).setText(format.format(new Date(records.get(0).time)));
            timeSpan.addElement("end", KML_NS).setText(format.format(new Date(records.get(records.size() - 1).time)));
        }
        // Duration is always written, so 0 reaches the file as "0".
        Element data = doc.addElement("ExtendedData", KML_NS).addElement("Data", KML_NS);
        data.addAttribute("name", "duration");
        data.addElement("value", KML_NS).setText(String.valueOf(duration));

        // Every record adds a point to the line, whether or not it is named.
        StringBuilder line = new StringBuilder();
        for (TrackRecord record : records) {
            // Named records also get their own Point placemark, added before the line. So three
            // records whose first and last are named give two Point placemarks and then one
            // LineString.
            if (!TextUtils.isEmpty(record.name)) {
                Element point = addPlacemark(doc, record.name, record.city);
                point.addElement("Point", KML_NS).addElement("coordinates", KML_NS).setText(coordinate(record));
            }
            if (line.length() > 0) {
                line.append(' ');
            }
            line.append(coordinate(record));
        }
        // The line is only empty when there are no records; the path placemark takes the document
        // name and the city of the last record.
        if (line.length() > 0) {
            String city = records.get(records.size() - 1).city;
            Element path = addPlacemark(doc, name, city);
            path.addElement("LineString", KML_NS).addElement("coordinates", KML_NS).setText(line.toString());
        }

        // ".kml" is added only when missing, and an existing file with that name is overwritten.
        File file = new File(getDictionaryPath() + (name.endsWith(".kml") ? name : name + ".kml"));
        try (OutputStream out = new FileOutputStream(file)) {
            XMLWriter writer = new XMLWriter(out, OutputFormat.createPrettyPrint());
            writer.write(document);
            writer.flush();
        }
        Debug.log(TAG, "生成kml文件：" + file.getAbsolutePath() + "，共" + records.size() + "个点");
        bean.addFile(file);
        return bean;
    }

    private static Element addPlacemark(Element doc, String name, String city) {
        Element placemark = doc.addElement("Placemark", KML_NS);
        placemark.addElement("name", KML_NS).setText(name);
        if (!TextUtils.isEmpty(city)) {
            placemark.addElement("description", KML_NS).setText(city);
        }
        return placemark;
    }

    private static String coordinate(TrackRecord record) {
        // KML order is longitude, then latitude, then altitude.
        return record.lng + "," + record.lat + "," + record.altitude;
    }

    public static String readtext(File file) throws IOException {
        // The file is always decoded as UTF-8.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Placemarks with a Point or LineString become beans in document order; TimeSpan gives the
     * start and end dates and ExtendedData "duration" the duration.
     */
    public static KmlFileInfo parseXmlWithDom4j(String text) throws DocumentException, ParseException {
        SimpleDateFormat format = new SimpleDateFormat(TIME_PATTERN, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        List<KmlFileInfo.KmlFileElementBean> beans = new ArrayList<>();
        List<Date> dates = new ArrayList<>();
        // A one-element array lets the recursive collect hand back the duration.
        String[] duration = {null};
        collect(DocumentHelper.parseText(text).getRootElement(), beans, dates, duration, format);
        return new KmlFileInfo(beans, duration[0], dates);
    }

    private static void collect(Element element, List<KmlFileInfo.KmlFileElementBean> beans, List<Date> dates,
                                String[] duration, SimpleDateFormat format) throws ParseException {
        // Placemark, TimeSpan and Data are handled and not descended into; every other element is
        // searched recursively, which is how Document and ExtendedData are reached.
        for (Element child : element.elements()) {
            switch (child.getName()) {
                case "Placemark":
                    // A placemark yields one bean for each direct Point or LineString child, all
                    // with the same name and description; geometries nested deeper are not read.
                    for (Element geometry : child.elements()) {
                        if ("Point".equals(geometry.getName()) || "LineString".equals(geometry.getName())) {
                            KmlFileInfo.KmlFileElementBean bean = new KmlFileInfo.KmlFileElementBean();
                            bean.name = childText(child, "name");
                            bean.description = childText(child, "description");
                            bean.type = geometry.getName();
                            bean.points = parseCoordinates(childText(geometry, "coordinates"));
                            beans.add(bean);
                        }
                    }
                    break;
                case "TimeSpan":
                    String begin = childText(child, "begin");
                    String end = childText(child, "end");
                    // Each TimeSpan with both ends adds two dates, so several TimeSpans give begin
                    // and end pairs in document order.
                    if (begin != null && end != null) {
                        dates.add(format.parse(begin));
                        dates.add(format.parse(end));
                    }
                    break;
                case "Data":
                    if ("duration".equals(child.attributeValue("name"))) {
                        // If several duration Data elements exist, the last one found wins.
                        duration[0] = childText(child, "value");
                    }
                    break;
                default:
                    collect(child, beans, dates, duration, format);
                    break;
            }
        }
    }

    /**
     * Returns the trimmed text of the first direct child with that name, or null when there is
     * none.
     */
    private static String childText(Element parent, String name) {
        for (Element child : parent.elements()) {
            if (name.equals(child.getName())) {
                return child.getTextTrim();
            }
        }
        return null;
    }

    /**
     * "lng,lat[,alt]" tuples separated by white space.
     */
    private static List<LatLng> parseCoordinates(String text) {
        List<LatLng> points = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return points;
        }
        // For "116.4,39.9,50 116.5,39.8" this gives LatLng(39.9, 116.4) and LatLng(39.8, 116.5):
        // latitude comes second in KML, and altitude is dropped. Tuples with fewer than two values
        // are skipped, and a non-numeric value throws.
        for (String tuple : text.trim().split("\\s+")) {
            String[] values = tuple.split(",");
            if (values.length >= 2) {
                points.add(new LatLng(Double.parseDouble(values[1]), Double.parseDouble(values[0])));
            }
        }
        return points;
    }

    public static void parseKmlFile(String filePath, KmlParseCallback callback) {
        KmlFileInfo kmlFileInfo;
        // Any read or parse error goes to onParseFailed; onParseResult is called outside the try,
        // so an exception from the callback is not reported as a parse failure.
        try {
            kmlFileInfo = parseXmlWithDom4j(readtext(new File(filePath)));
        } catch (Exception e) {
            Debug.log(TAG, "解析kml文件失败：" + e.getMessage());
            callback.onParseFailed(e.getMessage());
            return;
        }
        callback.onParseResult(kmlFileInfo);
    }

    /**
     * @param millis 毫秒时间戳字符串
     */
    public static Date getDate(String millis) {
        // A text that is not a whole number makes parseLong throw NumberFormatException.
        return new Date(Long.parseLong(millis));
    }

    /**
     * GPS(WGS84)坐标转为高德坐标
     */
    public static LatLng convert(LatLng latLng) {
        // Each call builds a fresh converter, and the source type has to be set before convert().
        CoordinateConverter converter = new CoordinateConverter(MyApplication.getContext());
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(latLng);
        return converter.convert();
    }

    /**
     * 按文件名删除kml目录下的文件
     */
    public static void delete(String name) {
        // The name is taken relative to the kml folder and must include its extension, since
        // nothing is appended here as createKml does.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        deleteFile(getDictionaryPath() + name);
    }

    public static void deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        // Only a successful delete is logged; a missing file or a failed delete passes silently.
        if (file.exists() && file.delete()) {
            Debug.log(TAG, "删除文件：" + filePath);
        }
    }
}
