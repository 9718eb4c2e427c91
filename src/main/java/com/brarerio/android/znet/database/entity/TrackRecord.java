/*
 * Defines one stored track point as a Room row in table track_record: position, timestamp, name,
 * description, altitude, speed, accuracy, direction, city and cellular data serialized to JSON.
 * Each row belongs through recordId to a parent KmlFileBean row. Room builds rows through the
 * no-argument constructor, because the other two are marked @Ignore. So latLng is filled only when
 * code creates a point through one of those two constructors, and is null on rows read back from
 * the database.
 */
package com.brarerio.android.znet.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.amap.api.maps.model.LatLng;
import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.brarerio.android.znet.bean.KeyValueBean;

import java.util.List;

/**
 * The index on recordId serves the foreign key. Deleting a parent row deletes all its points, and
 * changing a parent id rewrites recordId in its points.
 */
@Entity(tableName = "track_record",
        indices = {@Index(value = "recordId")},
        foreignKeys = {@ForeignKey(entity = KmlFileListLiveData.KmlFileBean.class, parentColumns = "id", childColumns = "recordId",
                onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE)})
public class TrackRecord {

    private static final String TAG = "TrackRecord";

    // With autoGenerate, an id of 0 on insert lets Room assign the next key.
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo
    public long recordId;

    @ColumnInfo
    public double lng;
    @ColumnInfo
    public double lat;
    @ColumnInfo
    public long time;//时间戳
    @ColumnInfo
    public String name;
    @ColumnInfo
    public String describe;
    @ColumnInfo
    public double altitude;//海拔

    @ColumnInfo
    public float speed;//速度
    @ColumnInfo
    public double accuracy; //地理位置精确度
    @ColumnInfo
    public double direction; //方向信息
    @ColumnInfo
    public String city; //所在地市
    // Not a column, so it is never persisted. Rows loaded by Room leave it null, and code reading
    // it must fall back to lat and lng.
    @Ignore
    public LatLng latLng;

    // Gson output of the list passed to setCellularInfo. It stays null if that method was never
    // called with a non-null list.
    @ColumnInfo
    public String cellularJson;

    public TrackRecord() {
    }

    public void setCellularInfo(List<KeyValueBean> beans) {
        // A null list leaves any earlier JSON unchanged rather than clearing it. An empty list
        // produces "[]".
        if (beans == null) {
            return;
        }
        Gson gson = new Gson();
        cellularJson = gson.toJson(beans);
        Debug.log(TAG, cellularJson);
    }

    @Override
    public String toString() {
        // Only position, time, name and describe appear. Ids, altitude, speed, accuracy,
        // direction, city and cellular data are left out.
        return "TrackRecord{" +
                "lng=" + lng +
                ", lat=" + lat +
                ", time=" + time +
                ", name='" + name + '\'' +
                ", describe='" + describe + '\'' +
                '}';
    }


    @Ignore
    public TrackRecord(long recordId, double lng, double lat, long time, String name, String describe, double altitude, float speed, double accuracy, double direction, String city) {
        this.recordId = recordId;
        this.lng = lng;
        this.lat = lat;
        this.time = time;
        this.name = name;
        this.describe = describe;
        this.altitude = altitude;
        this.speed = speed;
        this.accuracy = accuracy;
        this.direction = direction;
        // LatLng takes latitude first, so the order is the reverse of this constructor's lng, lat
        // parameters.
        this.latLng = new LatLng(lat, lng);
        this.city = city;
    }


    // Leaves recordId at 0, accuracy and direction at 0 and city null. recordId must be set to an
    // existing parent id before insert for the foreign key to hold.
    @Ignore
    public TrackRecord(double lng, double lat, long time, String name, String describe, double altitude, float speed) {
        this.lng = lng;
        this.lat = lat;
        this.time = time;
        this.name = name;
        this.describe = describe;
        this.altitude = altitude;
        this.speed = speed;
        this.latLng = new LatLng(lat, lng);
    }


}
