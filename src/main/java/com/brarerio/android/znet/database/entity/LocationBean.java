/*
 * Defines the Room entity for table record_location, one row per saved user location. Coordinates,
 * place names and time are all stored as text.
 */
package com.brarerio.android.znet.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * The unique index on id repeats the primary key's uniqueness. Row lookups by id go through it.
 */
@Entity(tableName = "record_location", indices = @Index(value = "id",unique = true))
public class LocationBean {
    /**
     * An id of 0 makes Room assign the next key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo
    public String uid;
    @ColumnInfo
    public String lat;
    @ColumnInfo
    public String lng;
    @ColumnInfo
    public String address;
    @ColumnInfo
    public String city;
    @ColumnInfo
    public String country;
    @ColumnInfo
    public String district;
    @ColumnInfo
    public String province;
    @ColumnInfo(name = "time")
    public String time;
    @ColumnInfo
    public String timeZone;
    /**
     * timeZone is left out of this text.
     */
    @Override
    public String toString() {
        return "LocationBean{" +
                "id=" + id +
                "',uid=" + uid +
                "', lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                ", address='" + address + '\'' +
                ", city='" + city + '\'' +
                ", country='" + country + '\'' +
                ", district='" + district + '\'' +
                ", province='" + province + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
