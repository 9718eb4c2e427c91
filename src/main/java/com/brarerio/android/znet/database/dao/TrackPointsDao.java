/*
 * Declares Room queries for track_record points, each tied to a kml record through recordId.
 */
package com.brarerio.android.znet.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.brarerio.android.znet.database.entity.TrackRecord;

import java.util.List;

@Dao
public interface TrackPointsDao {

    /**
     * Returns the points of one record by time ascending; the list is empty when none match.
     */
    @Query("select * from track_record where recordId = :id order by time ASC")
    List<TrackRecord> getTrackPointsById(long id);

    /**
     * Returns the new row ids in the same order as the arguments.
     */
    @Insert
    long[] addPoints(TrackRecord... trackRecords);

    /**
     * Matches by primary key and returns the number of rows changed, 0 when no row matches.
     */
    @Update
    int update(TrackRecord trackRecord);

    @Delete
    void delete(TrackRecord ... trackRecord);

    @Insert
    long addPoint(TrackRecord trackRecord);
}
