/*
 * Declares Room queries for record_location points per user uid; points are inserted one at a time
 * and deleted in lists by id.
 */
package com.brarerio.android.znet.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.brarerio.android.znet.database.entity.LocationBean;

import java.util.List;

@Dao
public interface RecordLocationDao {

    /**
     * Returns one row per distinct time, oldest first; SQLite picks which row stands for duplicate
     * times.
     */
    @Query("select * from record_location where uid = :uid group by time order by time ASC")
    List<LocationBean> getAllLocations(String uid);

    @Query("select count (*)  from record_location where uid = :uid ")
    int getAllLocationsCount(String uid);

    @Insert
    void add(LocationBean latLngBean);

    @Delete
    void delete(List<LocationBean> latLngBeans);


}
