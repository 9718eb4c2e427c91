/*
 * Stores and reads GPS track points in the Room table track_record, mapping each TrackRecord field
 * to one of thirteen columns. The constructor builds three reusable statement adapters (insert,
 * delete by id, update by id) over the shared RoomDatabase. Every write method wraps its adapter
 * call in begin, mark successful, end, so a thrown SQLite error rolls the whole batch back. The
 * single read method returns all points of one recording, ordered by time.
 */
package com.brarerio.android.znet.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarerio.android.znet.database.entity.TrackRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrackPointsDao_Impl implements TrackPointsDao {
    /**
     * Shared database handle; the adapters and the query path all run against it, so every
     * operation here sees the same transaction state.
     */
    private final RoomDatabase __db;

    /**
     * Reusable INSERT statement. It is compiled once and rebound per entity, so addPoint and
     * addPoints avoid re-parsing SQL.
     */
    private final EntityInsertionAdapter<TrackRecord> __insertionAdapterOfTrackRecord;

    /**
     * Reusable DELETE statement keyed only on the primary key. Other fields of the passed record
     * are ignored.
     */
    private final EntityDeletionOrUpdateAdapter<TrackRecord> __deletionAdapterOfTrackRecord;

    /**
     * Reusable UPDATE statement that rewrites every column of the row whose id matches.
     */
    private final EntityDeletionOrUpdateAdapter<TrackRecord> __updateAdapterOfTrackRecord;

    public TrackPointsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTrackRecord = new EntityInsertionAdapter<TrackRecord>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, which makes SQLite assign a fresh
                // rowid. A new TrackRecord with id 0 gets the next key, while id 42 is stored as
                // 42. OR ABORT makes a duplicate key throw instead of silently replacing the row.
                return "INSERT OR ABORT INTO `track_record` (`id`,`recordId`,`lng`,`lat`,`time`,`name`,`describe`,`altitude`,`accuracy`,`speed`,`direction`,`city`,`cellularJson`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TrackRecord value) {
                // Bind positions 1 to 13 must follow the column order in the INSERT text exactly.
                // Reordering one without the other writes values into the wrong columns.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.recordId);
                stmt.bindDouble(3, value.lng);
                stmt.bindDouble(4, value.lat);
                stmt.bindLong(5, value.time);
                // String columns are nullable, so a null field is bound as SQL NULL rather than
                // passed to bindString.
                if (value.name == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.name);
                }
                if (value.describe == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.describe);
                }
                stmt.bindDouble(8, value.altitude);
                stmt.bindDouble(9, value.accuracy);
                stmt.bindDouble(10, value.speed);
                stmt.bindDouble(11, value.direction);
                if (value.city == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.city);
                }
                if (value.cellularJson == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.cellularJson);
                }
            }
        };
        this.__deletionAdapterOfTrackRecord = new EntityDeletionOrUpdateAdapter<TrackRecord>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `track_record` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TrackRecord value) {
                // Only the key is bound, so a record with an id that has no row deletes nothing
                // and raises no error.
                stmt.bindLong(1, value.id);
            }
        };
        this.__updateAdapterOfTrackRecord = new EntityDeletionOrUpdateAdapter<TrackRecord>(__db) {
            @Override
            public String createQuery() {
                // The id appears both in SET and in WHERE. The same value fills positions 1 and
                // 14, so the key is rewritten to itself.
                return "UPDATE OR ABORT `track_record` SET `id` = ?,`recordId` = ?,`lng` = ?,`lat` = ?,`time` = ?,`name` = ?,`describe` = ?,`altitude` = ?,`accuracy` = ?,`speed` = ?,`direction` = ?,`city` = ?,`cellularJson` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TrackRecord value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.recordId);
                stmt.bindDouble(3, value.lng);
                stmt.bindDouble(4, value.lat);
                stmt.bindLong(5, value.time);
                if (value.name == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.name);
                }
                if (value.describe == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.describe);
                }
                stmt.bindDouble(8, value.altitude);
                stmt.bindDouble(9, value.accuracy);
                stmt.bindDouble(10, value.speed);
                stmt.bindDouble(11, value.direction);
                if (value.city == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.city);
                }
                if (value.cellularJson == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.cellularJson);
                }
                // Position 14 feeds the WHERE clause. Without it the statement would lack its last
                // argument.
                stmt.bindLong(14, value.id);
            }
        };
    }

    /**
     * No type converters are needed because every TrackRecord field maps directly to a SQLite
     * long, double or text value.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long addPoint(TrackRecord record) {
        // Rejects the call when the current thread is inside a suspending Room transaction, where
        // blocking calls like this one are not allowed.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the new row id. Because of nullif, this is the generated key when record.id
            // was 0.
            long _result = this.__insertionAdapterOfTrackRecord.insertAndReturnId(record);
            // If insertion throws, this line is skipped, and endTransaction in the finally block
            // rolls the insert back.
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public long[] addPoints(TrackRecord... records) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All records go in one transaction, so one failing row aborts the batch and none is
            // kept. The result array gives one row id per input, in input order.
            long[] _result = this.__insertionAdapterOfTrackRecord.insertAndReturnIdsArray(records);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(TrackRecord... trackPoints) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Deletes each record by id inside one transaction. An empty argument list runs no
            // statements and just commits.
            this.__deletionAdapterOfTrackRecord.handleMultiple(trackPoints);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<TrackRecord> getTrackPointsById(long id) {
        // Filters on recordId, the recording a point belongs to, not on the row id. Ascending time
        // gives points in the order they were recorded.
        final String _sql = "select * from track_record where recordId = ? order by time ASC";
        // Takes a pooled query object sized for one bind argument. It must be returned with
        // release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.__db.assertNotSuspendingTransaction();
        // No cancellation signal is passed, so the query runs to completion on the calling thread.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are looked up once by name, before the row loop. A missing column
            // throws here rather than yielding wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
            final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
            final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
            final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
            final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfCellularJson = CursorUtil.getColumnIndexOrThrow(_cursor, "cellularJson");
            // Presizes the list to the row count. With no matching rows, the loop never runs and
            // an empty list is returned, not null.
            final List<TrackRecord> _result = new ArrayList<TrackRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TrackRecord _item = new TrackRecord();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.recordId = _cursor.getLong(_cursorIndexOfRecordId);
                _item.lng = _cursor.getDouble(_cursorIndexOfLng);
                _item.lat = _cursor.getDouble(_cursorIndexOfLat);
                _item.time = _cursor.getLong(_cursorIndexOfTime);
                // isNull is checked first so that SQL NULL text stays a Java null rather than
                // being read as a string.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item.name = null;
                } else {
                    _item.name = _cursor.getString(_cursorIndexOfName);
                }
                if (_cursor.isNull(_cursorIndexOfDescribe)) {
                    _item.describe = null;
                } else {
                    _item.describe = _cursor.getString(_cursorIndexOfDescribe);
                }
                _item.altitude = _cursor.getDouble(_cursorIndexOfAltitude);
                _item.accuracy = _cursor.getDouble(_cursorIndexOfAccuracy);
                _item.speed = _cursor.getFloat(_cursorIndexOfSpeed);
                _item.direction = _cursor.getDouble(_cursorIndexOfDirection);
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _item.city = null;
                } else {
                    _item.city = _cursor.getString(_cursorIndexOfCity);
                }
                if (_cursor.isNull(_cursorIndexOfCellularJson)) {
                    _item.cellularJson = null;
                } else {
                    _item.cellularJson = _cursor.getString(_cursorIndexOfCellularJson);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled statement happen even when mapping a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int update(TrackRecord record) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            int _total = 0;
            // handle returns the number of rows changed: 1 when a row with record.id exists, 0
            // when none does.
            _total += this.__updateAdapterOfTrackRecord.handle(record);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }
}
