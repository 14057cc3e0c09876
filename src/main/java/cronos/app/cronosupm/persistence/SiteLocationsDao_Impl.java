/*
 * Implements SiteLocationsDao on a RoomDatabase, mapping SiteLocations objects to rows of the
 * SiteLocations table with the columns id, LocationId and LocationName. The constructor builds
 * three reusable statement helpers: an insert, a delete by id and a delete of every row. The write
 * methods run these inside a transaction that commits only if the statement finishes without
 * throwing. The one-shot reads each acquire a RoomSQLiteQuery, bind their argument, copy cursor
 * rows into new SiteLocations objects, then close the cursor and release the query in a finally
 * block. getAllLiveList instead hands its query to the invalidation tracker so that it re-runs
 * whenever the table changes.
 */
package cronos.app.cronosupm.persistence;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cronos.app.cronosupm.persistence.entity.SiteLocations;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class SiteLocationsDao_Impl implements SiteLocationsDao {
  /**
   * Database that every statement runs against; it also supplies the transaction calls and the
   * invalidation tracker used by getAllLiveList.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SiteLocations> __insertionAdapterOfSiteLocations;

  private final EntityDeletionOrUpdateAdapter<SiteLocations> __deletionAdapterOfSiteLocations;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SiteLocationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSiteLocations = new EntityInsertionAdapter<SiteLocations>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT means a row that breaks a table constraint makes the statement throw
        // instead of replacing the existing row.
        return "INSERT OR ABORT INTO `SiteLocations` (`id`,`LocationId`,`LocationName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SiteLocations value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.LocationId);
        // A null LocationName is stored as SQL NULL; the two int fields cannot be null, so they
        // are bound directly.
        if (value.LocationName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.LocationName);
        }
      }
    };
    // Only the id is bound, so an object passed to delete needs just a correct id. Its other
    // fields are ignored, and an id with no matching row deletes nothing.
    this.__deletionAdapterOfSiteLocations = new EntityDeletionOrUpdateAdapter<SiteLocations>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SiteLocations` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SiteLocations value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The statement is compiled once and handed out through acquire and release, so repeated
    // deleteAll calls reuse it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SiteLocations";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<SiteLocations> sitelocations) {
    // All items go in one transaction. If any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back the rows already written in this call; an empty list writes
    // nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSiteLocations.insert(sitelocations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SiteLocations sitelocations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this one entity and returns the number of rows removed, which
      // is discarded here.
      __deletionAdapterOfSiteLocations.handle(sitelocations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released in finally after it ends, so the
    // statement goes back to its holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<SiteLocations> getAll() {
    final String _sql = "SELECT * FROM SiteLocations";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing, so a renamed column fails here rather than reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationId");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationName");
      // Sized from the row count; an empty table yields an empty list, never null.
      final List<SiteLocations> _result = new ArrayList<SiteLocations>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SiteLocations _item;
        _item = new SiteLocations();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _item.LocationId = _cursor.getInt(_cursorIndexOfLocationId);
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _item.LocationName = null;
        } else {
          _item.LocationName = _cursor.getString(_cursorIndexOfLocationName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to RoomSQLiteQuery's pool even when mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<SiteLocations>> getAllLiveList(final int siteid) {
    // The siteid argument is matched against the LocationId column.
    final String _sql = "SELECT * FROM SiteLocations where LocationId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, siteid);
    // The LiveData runs call() when observed and again each time a write through this database
    // invalidates the SiteLocations table; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SiteLocations"}, false, new Callable<List<SiteLocations>>() {
      @Override
      public List<SiteLocations> call() throws Exception {
        // A cursor is opened and closed on every run, while the bound query stays alive for later
        // runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationId");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationName");
          final List<SiteLocations> _result = new ArrayList<SiteLocations>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SiteLocations _item;
            _item = new SiteLocations();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _item.LocationId = _cursor.getInt(_cursorIndexOfLocationId);
            if (_cursor.isNull(_cursorIndexOfLocationName)) {
              _item.LocationName = null;
            } else {
              _item.LocationName = _cursor.getString(_cursorIndexOfLocationName);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query cannot be released after one run because the LiveData may re-run it, so it goes
      // back to the pool only when this Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<SiteLocations> getAllListBySiteId(final int siteid) {
    // Same query as getAllLiveList but run once on the calling thread; a siteid that matches no
    // LocationId gives an empty list.
    final String _sql = "SELECT * FROM SiteLocations where LocationId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, siteid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationId");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationName");
      final List<SiteLocations> _result = new ArrayList<SiteLocations>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SiteLocations _item;
        _item = new SiteLocations();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _item.LocationId = _cursor.getInt(_cursorIndexOfLocationId);
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _item.LocationName = null;
        } else {
          _item.LocationName = _cursor.getString(_cursorIndexOfLocationName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SiteLocations findByName(final String name) {
    // LIKE makes % and _ in name act as wildcards, and SQLite compares ASCII letters without
    // regard to case. LIMIT 1 with moveToFirst gives the first match or null; a null name binds
    // NULL, which LIKE never matches, so the result is null.
    final String _sql = "SELECT * FROM SiteLocations WHERE LocationName LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationId");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationName");
      final SiteLocations _result;
      if(_cursor.moveToFirst()) {
        _result = new SiteLocations();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        _result.LocationId = _cursor.getInt(_cursorIndexOfLocationId);
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _result.LocationName = null;
        } else {
          _result.LocationName = _cursor.getString(_cursorIndexOfLocationName);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SiteLocations getTypeId(final String cid) {
    // cid is bound as text against LocationId; a null cid binds NULL, which equals nothing, so the
    // method returns null.
    final String _sql = "SELECT * FROM SiteLocations WHERE LocationId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationId");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationName");
      final SiteLocations _result;
      // Only the first row is mapped; an empty result gives null rather than an empty object.
      if(_cursor.moveToFirst()) {
        _result = new SiteLocations();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        _result.LocationId = _cursor.getInt(_cursorIndexOfLocationId);
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _result.LocationName = null;
        } else {
          _result.LocationName = _cursor.getString(_cursorIndexOfLocationName);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An empty list, because none of this DAO's queries need type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
