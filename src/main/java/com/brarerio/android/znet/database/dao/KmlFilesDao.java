/*
 * Declares the Room queries for the kml table of recorded tracks, scoped per user by uid. Most
 * reads skip rows with isDeleted set and rows still being recorded (isTracking), so delete(String)
 * hides a row rather than removing it. Finished rows are told apart by a non-null fileSize. City
 * summaries come back as LiveData, which Room refreshes when the table changes.
 */
package com.brarerio.android.znet.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.brarerio.android.znet.database.entity.KmlFileListLiveData;
import com.brarerio.android.znet.database.entity.KmlFileListLiveData.KmlFileBean;

import java.util.List;

@Dao
public interface KmlFilesDao {
    /**
     * Counts rows sharing a localid, the same key that delete(String) uses to flag rows as
     * deleted.
     */
    @Query("select  count (*)  from kml  where localid == :localid")
    Long getKmlByTrackIdCount(String localid);

    @Query("select  *  from kml  where id == :id")
    KmlFileListLiveData.KmlFileBean getKmlById(String id);

    @Query("select  *  from kml  where recordId == :recordId")
    KmlFileListLiveData.KmlFileBean getKmlByRemoteId(String recordId);

    /**
     * Unread means readflg differs from '01'. A NULL readflg makes the comparison NULL, so rows
     * with no flag are not counted either.
     */
    @Query("select  count (*)  from kml  where fileSize notnull and readflg != '01' and kml.isTracking !=1 and not kml.isDeleted and uid = :uid  ")
    Long getUnreadCount(String uid);

    @Insert
    Long[] insertAll(KmlFileListLiveData.KmlFileBean... kml);

    @Update
    void update(KmlFileListLiveData.KmlFileBean kml);


    @Query("select  count (*)  from kml  where fileSize notnull and uid= :uid and not isDeleted ")
    long getAllCount(String uid);

    /**
     * The keyword goes straight into LIKE, so the caller supplies any wildcards: "%park%" matches
     * a name or backup containing park, while a bare word matches only exactly. Rows sort by
     * createTime ascending, then by name descending.
     */
    @Query("select * from kml where (name  like :keyword or backup like :keyword) and  fileSize not null and uid= :uid and isDeleted= 0 order by createTime , name DESC ")
    List<KmlFileBean> query(String keyword, String uid);

    /**
     * A null or empty time disables the date filter. Otherwise time must equal the first ten
     * characters of createTime, so it has to use the same leading text format as the stored value.
     */
    @Query("select * from kml where (ifnull(:time,'')='' or :time=substr(createTime,1,10)) and (name  like :keyword or backup like :keyword) and  fileSize not null and uid= :uid and isDeleted= 0  order by createTime , name DESC ")
    List<KmlFileBean> query(String time, String keyword, String uid);

    @Insert
    Long insert(KmlFileBean kml);

    @Query("select * from kml where id =:id")
    KmlFileBean query(long id);

    /**
     * Keeps finished, undeleted rows that are not being tracked, newest first, with the same
     * optional date filter.
     */
    @Query("select * from kml   where   ( ifnull(:time,'')='' or :time=substr(createTime,1,10) ) and not isDeleted and fileSize not null and not isTracking and uid=:uid order by createTime DESC, name DESC ")
    List<KmlFileBean> getAll(String time, String uid);

    /**
     * Drops the fileSize and isTracking tests, so a record still in progress is listed too.
     */
    @Query("select * from kml   where   ( ifnull(:time,'')='' or :time=substr(createTime,1,10) ) and not isDeleted  and uid=:uid order by createTime DESC, name DESC ")
    List<KmlFileBean> getAllWithTracking(String time, String uid);

    /**
     * Only fileSize and uid are tested, so deleted rows are returned as well.
     */
    @Query("select * from kml where fileSize notnull and uid=:uid order by createTime DESC, name DESC")
    List<KmlFileBean> getAll(String uid);

    /**
     * Removes the row by primary key, unlike delete(String), which only flags it.
     */
    @Delete
    int delete(KmlFileBean kmlFileBean);

    /**
     * Soft delete: sets isDeleted and clears isTracking on every row with this localid, then
     * returns the number of rows changed.
     */
    @Query("update kml set isDeleted = 1 , isTracking = 0  where localid = :localid")
    int delete(String localid);

    /**
     * Pending upload means the row has a filePath, is not uploaded, is finished and is not
     * deleted.
     */
    @Query("select * from kml where not isUploaded and filePath not null and not isTracking and not isDeleted  and uid= :uid order by createTime DESC, name DESC")
    List<KmlFileBean> getUnuploadRecords(String uid);

    /**
     * Clears isTracking on every other row of the user, leaving trackId as the single in-progress
     * record.
     */
    @Query("update kml set isTracking = 0 where uid=:uid and isTracking =1 and id !=:trackId")
    void ensureOnlyOneGoingRecord(String uid, long trackId);

    /**
     * Hard-deletes the user's in-progress rows instead of flagging them.
     */
    @Query("delete from kml where uid=:uid and isTracking ")
    void deleteIsGoingRecord(String uid);

    @Query("select  count (*)  from kml   where not isUploaded and filePath not null and not isTracking and not isDeleted and uid= :uid ")
    long getUnUploadCount(String uid);

    @Query("select  count (*)  from kml  where fileSize notnull and readflg != '01' and kml.isTracking !=1 and not kml.isDeleted and uid = :uid and not isUploaded  ")
    Long getNotUploadedUnreadCount(String uid);

    /**
     * Returns one row per city, with a NULL city grouped under ''. Count is the group's row count,
     * time its latest createTime. Country comes from the row holding that maximum, per SQLite's
     * rule for bare columns beside max().
     */
    @Query("select IFNULL(city,'') as cities ,IFNULL(country,'') as country,COUNT(IFNULL(city,'')) as count ,max(createTime) as time from kml where uid = :uid and kml.isTracking !=1 and kml.isDeleted !=1 GROUP BY cities  order by  cities DESC")
    LiveData<List<RecordCitiesBean>> getRecordCities(String uid);

    /**
     * A null startTime skips the window. Otherwise createTime is compared as text between both
     * bounds, inclusive. A null city matches nothing, since city = NULL is never true.
     */
    @Query("select * from kml where city =:city and uid =:uid and kml.isTracking !=1 and kml.isDeleted !=1 and (:startTime is null or createTime between  :startTime and :endTime) order by createTime DESC")
    List<KmlFileBean> getTrackRecordsByCity(String city, String uid, String startTime, String endTime);

    /**
     * 获取正在记录的kml
     *
     * @param uid
     * @return
     */
    @Query("select  k.* from kml k left join track_record t   where (k.isTracking =1 or (k.fileSize is null and k.url is null)) and not k.isDeleted and k.id=t.recordId and uid = :uid order by k.id  DESC  limit 1")
    List<KmlFileBean> getIsTrackingRecord(String uid);

    /**
     * Gives the city's earliest createTime as text. The LiveData holds null when no row matches.
     */
    @Query("select createTime from kml where city=:city and uid=:uid and kml.isTracking !=1 and kml.isDeleted !=1 order by createTime limit 1")
    LiveData<String> getRecMinCreateTimeByCity(String city, String uid);

    /**
     * Runs the same city grouping, then filters the grouped names. A null keyword keeps every
     * city; otherwise keyword is a LIKE pattern with caller-supplied wildcards.
     */
    @Query("select * from (select  IFNULL(city,'') as cities ,IFNULL(country,'') as country,COUNT(IFNULL(city,'')) as count ,max(createTime) as time from kml where uid = :uid and kml.isTracking !=1 and kml.isDeleted !=1 group by cities order by  cities DESC)where (:keyword isnull or cities like :keyword )")
    LiveData<List<RecordCitiesBean>> getRecordCities(String uid, String keyword);


}
