/*
 * Implements RecordLocationDao against a RoomDatabase. The constructor builds an insertion adapter
 * and a deletion adapter, each holding its SQL and its LocationBean-to-parameter binding. add and
 * delete run these adapters inside a transaction. The two queries acquire a pooled statement, bind
 * uid and map the cursor rows. They close the cursor and release the statement in finally.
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

import com.brarerio.android.znet.database.entity.LocationBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordLocationDao_Impl implements RecordLocationDao {
  /**
   * Shared by both adapters and both queries; each adapter is created with this same database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocationBean> __insertionAdapterOfLocationBean;

  private final EntityDeletionOrUpdateAdapter<LocationBean> __deletionAdapterOfLocationBean;

  public RecordLocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationBean = new EntityInsertionAdapter<LocationBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new rowid. A new bean with
        // id 0 therefore gets a fresh key, while a nonzero id is stored as given. OR ABORT fails
        // the insert on a key conflict.
        return "INSERT OR ABORT INTO `record_location` (`id`,`lat`,`lng`,`address`,`city`,`country`,`district`,`province`,`time`,`uid`,`timeZone`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationBean value) {
        // The id is bound as a long and is never null; a value of 0 becomes NULL inside the SQL.
        stmt.bindLong(1, value.id);
        // Placeholders 2 to 11 follow the column order of the INSERT text. Each String field is
        // bound as NULL or as text, so reordering columns means renumbering these indices.
        if (value.lat == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.lat);
        }
        if (value.lng == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.lng);
        }
        if (value.address == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.address);
        }
        if (value.city == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.city);
        }
        if (value.country == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.country);
        }
        if (value.district == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.district);
        }
        if (value.province == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.province);
        }
        if (value.time == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.time);
        }
        if (value.uid == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.uid);
        }
        if (value.timeZone == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.timeZone);
        }
      }
    };
    this.__deletionAdapterOfLocationBean = new EntityDeletionOrUpdateAdapter<LocationBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `record_location` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationBean value) {
        // Only the id is bound, so rows match by primary key and other fields are ignored.
        stmt.bindLong(1, value.id);
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every mapped field is read as an int or a String.
    return Collections.emptyList();
  }

  @Override
  public void add(final LocationBean latLngBean) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationBean.insert(latLngBean);
      // Reached only if the insert did not throw. endTransaction then commits; on an exception it
      // rolls back instead.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<LocationBean> latLngBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each bean by id in one transaction, so either all rows go or none do. The count of
      // deleted rows is discarded.
      __deletionAdapterOfLocationBean.handleMultiple(latLngBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LocationBean> getAllLocations(final String uid) {
    final String _sql = "select * from record_location where uid = ? group by time order by time ASC";
    // Takes a statement with one argument from Room's pool; it must be released in finally to go
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid is bound as NULL. Since uid = NULL is never true, the result is then an empty
    // list.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name and throw if a column is absent from the
      // result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      // Sized to the row count so the list does not grow while filling.
      final List<LocationBean> _result = new ArrayList<LocationBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationBean _item;
        _item = new LocationBean();
        // The id is read as an int even though the insert binds it as a long.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // Each nullable column is copied as Java null or as its string value.
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _item.lat = null;
        } else {
          _item.lat = _cursor.getString(_cursorIndexOfLat);
        }
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _item.lng = null;
        } else {
          _item.lng = _cursor.getString(_cursorIndexOfLng);
        }
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _item.address = null;
        } else {
          _item.address = _cursor.getString(_cursorIndexOfAddress);
        }
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _item.city = null;
        } else {
          _item.city = _cursor.getString(_cursorIndexOfCity);
        }
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _item.country = null;
        } else {
          _item.country = _cursor.getString(_cursorIndexOfCountry);
        }
        if (_cursor.isNull(_cursorIndexOfDistrict)) {
          _item.district = null;
        } else {
          _item.district = _cursor.getString(_cursorIndexOfDistrict);
        }
        if (_cursor.isNull(_cursorIndexOfProvince)) {
          _item.province = null;
        } else {
          _item.province = _cursor.getString(_cursorIndexOfProvince);
        }
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _item.time = null;
        } else {
          _item.time = _cursor.getString(_cursorIndexOfTime);
        }
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _item.uid = null;
        } else {
          _item.uid = _cursor.getString(_cursorIndexOfUid);
        }
        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
          _item.timeZone = null;
        } else {
          _item.timeZone = _cursor.getString(_cursorIndexOfTimeZone);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor never leaks and the statement returns to the
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getAllLocationsCount(final String uid) {
    final String _sql = "select count (*)  from record_location where uid = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A count query yields one row. The fallback to 0 only covers a cursor with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
