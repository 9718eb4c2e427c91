/*
 * Stores speed-test history rows in the testhistory table and reads them back, using Room. The
 * constructor builds two reusable statement adapters on the same RoomDatabase: one inserts all
 * twelve columns of a Test, and one deletes by _id. insert and delete each wrap their adapter call
 * in a transaction. listPagedHistory runs a bound SELECT and maps each cursor row back into a
 * Test. One Converters instance handles the created Date in both directions: it becomes a nullable
 * Long on write and a Date again on read.
 */
package pk.dradenor.speedtest.data.Test;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannofen.speedtestmaster.data.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TestDao_Impl implements TestDao {
  // Every statement and transaction in this class runs against this database, and both adapters
  // are built from it.
  private final RoomDatabase __db;

  // Holds the compiled INSERT and binds a Test's fields into it. The same adapter is reused for
  // every insert call.
  private final EntityInsertionAdapter<Test> __insertionAdapterOfTest;

  // Binds only the row's _id, so delete matches by key alone and ignores every other field of the
  // Test passed in.
  private final EntityDeletionOrUpdateAdapter<Test> __deletionAdapterOfTest;

  // Shared by the insert binding and the cursor mapping, so created is written and read through
  // the same Date and Long conversion.
  private final Converters __converters = new Converters();

  public TestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTest = new EntityInsertionAdapter<Test>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a duplicate _id fail with a constraint error instead of replacing
        // the existing row. nullif(?, 0) turns an id of 0 into NULL, so a new Test built with id 0
        // does not store 0 as its key.
        return "INSERT OR ABORT INTO `testhistory` (`_id`,`downloadspeed`,`uploadspeed`,`testserver`,`testserver_lat`,`testserver_lon`,`provider`,`provider_lat`,`provider_lon`,`provider_ip`,`created`,`extra`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Test value) {
        // Placeholder numbers follow the column order in createQuery. Both speeds are primitives
        // and are always bound. Each nullable field below goes through bindNull when absent
        // instead of bindString.
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getDownloadspeed());
        stmt.bindDouble(3, value.getUploadspeed());
        if (value.getTestserver() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTestserver());
        }
        if (value.getTestserver_lat() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTestserver_lat());
        }
        if (value.getTestserver_lon() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTestserver_lon());
        }
        if (value.getProvider() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProvider());
        }
        if (value.getProvider_lat() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProvider_lat());
        }
        if (value.getProvider_lon() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProvider_lon());
        }
        if (value.getProvider_ip() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProvider_ip());
        }
        // The converter's Long is what gets stored. A null Long is written as SQL NULL.
        final Long _tmp = __converters.dateToTimestamp(value.getCreated());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        if (value.getExtra() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExtra());
        }
      }
    };
    this.__deletionAdapterOfTest = new EntityDeletionOrUpdateAdapter<Test>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `testhistory` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Test value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void delete(final Test test) {
    // Room's guard against making this blocking call inside a suspending transaction. It throws
    // before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has that _id, nothing is removed and no error is raised, because the
      // affected-row count returned by handle is discarded.
      __deletionAdapterOfTest.handle(test);
      // Skipped if handle throws, so endTransaction in the finally block rolls the delete back
      // instead of committing it.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Test test) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A duplicate _id throws here, which skips setTransactionSuccessful and rolls the insert
      // back. The new row id is not returned to the caller.
      __insertionAdapterOfTest.insert(test);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Test> listPagedHistory(final int limit, final int offset) {
    // Rows come newest _id first, and offset counts the rows to skip. For example, limit 20 with
    // offset 40 returns rows 41 to 60 in that order, and an offset past the end returns an empty
    // list.
    final String _sql = "SELECT * FROM testhistory  ORDER BY _id DESC LIMIT ? OFFSET ?";
    // Takes a pooled query sized for two arguments. It must be released afterwards, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly without an in-memory copy first, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found once by name rather than once per row. A column missing from
      // the result throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfDownloadspeed = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadspeed");
      final int _cursorIndexOfUploadspeed = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadspeed");
      final int _cursorIndexOfTestserver = CursorUtil.getColumnIndexOrThrow(_cursor, "testserver");
      final int _cursorIndexOfTestserverLat = CursorUtil.getColumnIndexOrThrow(_cursor, "testserver_lat");
      final int _cursorIndexOfTestserverLon = CursorUtil.getColumnIndexOrThrow(_cursor, "testserver_lon");
      final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
      final int _cursorIndexOfProviderLat = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_lat");
      final int _cursorIndexOfProviderLon = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_lon");
      final int _cursorIndexOfProviderIp = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_ip");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      // Pre-sized to the cursor's row count, and left empty when the page has no rows.
      final List<Test> _result = new ArrayList<Test>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Test _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final double _tmpDownloadspeed;
        _tmpDownloadspeed = _cursor.getDouble(_cursorIndexOfDownloadspeed);
        final double _tmpUploadspeed;
        _tmpUploadspeed = _cursor.getDouble(_cursorIndexOfUploadspeed);
        final String _tmpTestserver;
        // Each string column is checked with isNull first, so SQL NULL becomes a Java null rather
        // than a read from an empty cell.
        if (_cursor.isNull(_cursorIndexOfTestserver)) {
          _tmpTestserver = null;
        } else {
          _tmpTestserver = _cursor.getString(_cursorIndexOfTestserver);
        }
        final String _tmpTestserver_lat;
        if (_cursor.isNull(_cursorIndexOfTestserverLat)) {
          _tmpTestserver_lat = null;
        } else {
          _tmpTestserver_lat = _cursor.getString(_cursorIndexOfTestserverLat);
        }
        final String _tmpTestserver_lon;
        if (_cursor.isNull(_cursorIndexOfTestserverLon)) {
          _tmpTestserver_lon = null;
        } else {
          _tmpTestserver_lon = _cursor.getString(_cursorIndexOfTestserverLon);
        }
        final String _tmpProvider;
        if (_cursor.isNull(_cursorIndexOfProvider)) {
          _tmpProvider = null;
        } else {
          _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
        }
        final String _tmpProvider_lat;
        if (_cursor.isNull(_cursorIndexOfProviderLat)) {
          _tmpProvider_lat = null;
        } else {
          _tmpProvider_lat = _cursor.getString(_cursorIndexOfProviderLat);
        }
        final String _tmpProvider_lon;
        if (_cursor.isNull(_cursorIndexOfProviderLon)) {
          _tmpProvider_lon = null;
        } else {
          _tmpProvider_lon = _cursor.getString(_cursorIndexOfProviderLon);
        }
        final String _tmpProvider_ip;
        if (_cursor.isNull(_cursorIndexOfProviderIp)) {
          _tmpProvider_ip = null;
        } else {
          _tmpProvider_ip = _cursor.getString(_cursorIndexOfProviderIp);
        }
        // created goes through a nullable Long so that a NULL column reaches fromTimestamp as null
        // instead of as a number.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreated);
        }
        final Date _tmpCreated;
        _tmpCreated = __converters.fromTimestamp(_tmp);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        // Values go to Test's constructor in the same order as the table columns.
        _item = new Test(_tmpId,_tmpDownloadspeed,_tmpUploadspeed,_tmpTestserver,_tmpTestserver_lat,_tmpTestserver_lon,_tmpProvider,_tmpProvider_lat,_tmpProvider_lon,_tmpProvider_ip,_tmpCreated,_tmpExtra);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether mapping succeeds or throws: the cursor is closed, then the query goes back to
      // the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty, because this DAO creates its own Converters instance and needs no converter class
  // supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
