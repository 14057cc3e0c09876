/*
 * Implements the ScaffoldLocation data-access interface on a Room database. Three statement
 * helpers are built once in the constructor and handle inserts, deletes by id and a full wipe,
 * each run inside its own transaction. Reads bind their arguments, walk the cursor and copy its
 * seven columns into new ScaffoldLocation objects through setters. getAll, findByName and getId
 * query on the calling thread and release their statement at once, while getAllList and getAllDue
 * return LiveData that re-run one bound statement whenever the tables they watch change.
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

import cronos.app.cronosupm.persistence.entity.ScaffoldLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ScaffoldLocationDao_Impl implements ScaffoldLocationDao {
  /**
   * Shared by every method: it supplies the transactions, the cursors and the invalidation tracker
   * that drives the LiveData results.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by each insertAll call; its SQL uses OR ABORT, so a row whose key
   * already exists makes the insert fail instead of replacing the old row.
   */
  private final EntityInsertionAdapter<ScaffoldLocation> __insertionAdapterOfScaffoldLocation;

  /**
   * Deletes match on id alone, so the other fields of the passed entity play no part.
   */
  private final EntityDeletionOrUpdateAdapter<ScaffoldLocation> __deletionAdapterOfScaffoldLocation;

  /**
   * Statement shared by deleteAll calls; each acquire must be paired with a release so later calls
   * can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ScaffoldLocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScaffoldLocation = new EntityInsertionAdapter<ScaffoldLocation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ScaffoldLocation` (`id`,`ScaffoldLocation`,`SiteId`,`ScaffoldsTotal`,`ScaffoldsExpired`,`FailedSum`,`ScaffoldsRequestsTotal`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaffoldLocation value) {
        // Placeholder numbers 1 to 7 follow the column order in the INSERT text above; changing
        // one without the other would write values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // Only the location name can be null here; every other field is an int and is bound
        // directly as a number.
        if (value.getScaffoldLocation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScaffoldLocation());
        }
        stmt.bindLong(3, value.getSiteId());
        stmt.bindLong(4, value.getScaffoldsTotal());
        stmt.bindLong(5, value.getScaffoldsExpired());
        stmt.bindLong(6, value.getFailedSum());
        stmt.bindLong(7, value.getScaffoldsRequestsTotal());
      }
    };
    this.__deletionAdapterOfScaffoldLocation = new EntityDeletionOrUpdateAdapter<ScaffoldLocation>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ScaffoldLocation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaffoldLocation value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ScaffoldLocation";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<ScaffoldLocation> myScaffoldLocation) {
    // Refuses to run inside a suspending transaction, because this method blocks the calling
    // thread until the write completes.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction: if any insert aborts, the exception skips
      // setTransactionSuccessful and endTransaction rolls back the rows already written. Example:
      // in a list of three whose second id already exists, nothing is kept. An empty list commits
      // without changing the table.
      __insertionAdapterOfScaffoldLocation.insert(myScaffoldLocation);
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed, committing only if
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ScaffoldLocation myScaffoldLocation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds only the entity's id; an id that matches no row deletes nothing and raises no error.
      __deletionAdapterOfScaffoldLocation.handle(myScaffoldLocation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released only after it ends, in the finally block, so
    // the shared statement is handed back even when the delete throws.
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
  public List<ScaffoldLocation> getAll() {
    final String _sql = "SELECT * FROM ScaffoldLocation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the caller's thread right away, unlike the LiveData queries below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws here
      // rather than on each row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfScaffoldLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldLocation");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteId");
      final int _cursorIndexOfScaffoldsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsTotal");
      final int _cursorIndexOfScaffoldsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsExpired");
      final int _cursorIndexOfFailedSum = CursorUtil.getColumnIndexOrThrow(_cursor, "FailedSum");
      final int _cursorIndexOfScaffoldsRequestsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsRequestsTotal");
      // Sized from the row count so the list does not grow while filling; an empty table yields an
      // empty list, never null.
      final List<ScaffoldLocation> _result = new ArrayList<ScaffoldLocation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScaffoldLocation _item;
        _item = new ScaffoldLocation();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpScaffoldLocation;
        // Only the text column is checked for NULL, so a stored NULL location comes back as a null
        // field.
        if (_cursor.isNull(_cursorIndexOfScaffoldLocation)) {
          _tmpScaffoldLocation = null;
        } else {
          _tmpScaffoldLocation = _cursor.getString(_cursorIndexOfScaffoldLocation);
        }
        _item.setScaffoldLocation(_tmpScaffoldLocation);
        final int _tmpSiteId;
        _tmpSiteId = _cursor.getInt(_cursorIndexOfSiteId);
        _item.setSiteId(_tmpSiteId);
        final int _tmpScaffoldsTotal;
        _tmpScaffoldsTotal = _cursor.getInt(_cursorIndexOfScaffoldsTotal);
        _item.setScaffoldsTotal(_tmpScaffoldsTotal);
        final int _tmpScaffoldsExpired;
        _tmpScaffoldsExpired = _cursor.getInt(_cursorIndexOfScaffoldsExpired);
        _item.setScaffoldsExpired(_tmpScaffoldsExpired);
        final int _tmpFailedSum;
        _tmpFailedSum = _cursor.getInt(_cursorIndexOfFailedSum);
        _item.setFailedSum(_tmpFailedSum);
        final int _tmpScaffoldsRequestsTotal;
        _tmpScaffoldsRequestsTotal = _cursor.getInt(_cursorIndexOfScaffoldsRequestsTotal);
        _item.setScaffoldsRequestsTotal(_tmpScaffoldsRequestsTotal);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled statement even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ScaffoldLocation>> getAllList(final int siteid) {
    // Arguments are bound now, but the query itself runs only while the LiveData is observed, and
    // again after each write to the ScaffoldLocation table.
    final String _sql = "SELECT * FROM ScaffoldLocation where SiteId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, siteid);
    // Only ScaffoldLocation is watched; the false flag means the callable is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ScaffoldLocation"}, false, new Callable<List<ScaffoldLocation>>() {
      @Override
      public List<ScaffoldLocation> call() throws Exception {
        // Reuses the same bound statement on every re-run, so it must not be released in this
        // finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfScaffoldLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldLocation");
          final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteId");
          final int _cursorIndexOfScaffoldsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsTotal");
          final int _cursorIndexOfScaffoldsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsExpired");
          final int _cursorIndexOfFailedSum = CursorUtil.getColumnIndexOrThrow(_cursor, "FailedSum");
          final int _cursorIndexOfScaffoldsRequestsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsRequestsTotal");
          final List<ScaffoldLocation> _result = new ArrayList<ScaffoldLocation>(_cursor.getCount());
          // Each run builds a fresh list, so observers get a new list object on every change.
          while(_cursor.moveToNext()) {
            final ScaffoldLocation _item;
            _item = new ScaffoldLocation();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpScaffoldLocation;
            if (_cursor.isNull(_cursorIndexOfScaffoldLocation)) {
              _tmpScaffoldLocation = null;
            } else {
              _tmpScaffoldLocation = _cursor.getString(_cursorIndexOfScaffoldLocation);
            }
            _item.setScaffoldLocation(_tmpScaffoldLocation);
            final int _tmpSiteId;
            _tmpSiteId = _cursor.getInt(_cursorIndexOfSiteId);
            _item.setSiteId(_tmpSiteId);
            final int _tmpScaffoldsTotal;
            _tmpScaffoldsTotal = _cursor.getInt(_cursorIndexOfScaffoldsTotal);
            _item.setScaffoldsTotal(_tmpScaffoldsTotal);
            final int _tmpScaffoldsExpired;
            _tmpScaffoldsExpired = _cursor.getInt(_cursorIndexOfScaffoldsExpired);
            _item.setScaffoldsExpired(_tmpScaffoldsExpired);
            final int _tmpFailedSum;
            _tmpFailedSum = _cursor.getInt(_cursorIndexOfFailedSum);
            _item.setFailedSum(_tmpFailedSum);
            final int _tmpScaffoldsRequestsTotal;
            _tmpScaffoldsRequestsTotal = _cursor.getInt(_cursorIndexOfScaffoldsRequestsTotal);
            _item.setScaffoldsRequestsTotal(_tmpScaffoldsRequestsTotal);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release is left until the callable is garbage-collected, because the LiveData may re-run
        // the statement any number of times before then.
        _statement.release();
      }
    });
  }

  @Override
  public ScaffoldLocation findByName(final String name) {
    // LIKE treats % and _ in name as wildcards and, in SQLite, ignores case for ASCII letters;
    // with LIMIT 1 only the first matching row is returned when several match.
    final String _sql = "SELECT * FROM ScaffoldLocation WHERE ScaffoldLocation LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, and LIKE against NULL matches no row, so the method then returns
    // null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfScaffoldLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldLocation");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteId");
      final int _cursorIndexOfScaffoldsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsTotal");
      final int _cursorIndexOfScaffoldsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsExpired");
      final int _cursorIndexOfFailedSum = CursorUtil.getColumnIndexOrThrow(_cursor, "FailedSum");
      final int _cursorIndexOfScaffoldsRequestsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsRequestsTotal");
      final ScaffoldLocation _result;
      // moveToFirst is false on an empty result, so no match returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        _result = new ScaffoldLocation();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpScaffoldLocation;
        if (_cursor.isNull(_cursorIndexOfScaffoldLocation)) {
          _tmpScaffoldLocation = null;
        } else {
          _tmpScaffoldLocation = _cursor.getString(_cursorIndexOfScaffoldLocation);
        }
        _result.setScaffoldLocation(_tmpScaffoldLocation);
        final int _tmpSiteId;
        _tmpSiteId = _cursor.getInt(_cursorIndexOfSiteId);
        _result.setSiteId(_tmpSiteId);
        final int _tmpScaffoldsTotal;
        _tmpScaffoldsTotal = _cursor.getInt(_cursorIndexOfScaffoldsTotal);
        _result.setScaffoldsTotal(_tmpScaffoldsTotal);
        final int _tmpScaffoldsExpired;
        _tmpScaffoldsExpired = _cursor.getInt(_cursorIndexOfScaffoldsExpired);
        _result.setScaffoldsExpired(_tmpScaffoldsExpired);
        final int _tmpFailedSum;
        _tmpFailedSum = _cursor.getInt(_cursorIndexOfFailedSum);
        _result.setFailedSum(_tmpFailedSum);
        final int _tmpScaffoldsRequestsTotal;
        _tmpScaffoldsRequestsTotal = _cursor.getInt(_cursorIndexOfScaffoldsRequestsTotal);
        _result.setScaffoldsRequestsTotal(_tmpScaffoldsRequestsTotal);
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
  public ScaffoldLocation getId(final String cid) {
    final String _sql = "SELECT * FROM ScaffoldLocation WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id arrives as text and is bound as a string, while the delete adapter binds id as a
    // number; a null cid matches no row and yields null.
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfScaffoldLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldLocation");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteId");
      final int _cursorIndexOfScaffoldsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsTotal");
      final int _cursorIndexOfScaffoldsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsExpired");
      final int _cursorIndexOfFailedSum = CursorUtil.getColumnIndexOrThrow(_cursor, "FailedSum");
      final int _cursorIndexOfScaffoldsRequestsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsRequestsTotal");
      final ScaffoldLocation _result;
      if(_cursor.moveToFirst()) {
        _result = new ScaffoldLocation();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpScaffoldLocation;
        if (_cursor.isNull(_cursorIndexOfScaffoldLocation)) {
          _tmpScaffoldLocation = null;
        } else {
          _tmpScaffoldLocation = _cursor.getString(_cursorIndexOfScaffoldLocation);
        }
        _result.setScaffoldLocation(_tmpScaffoldLocation);
        final int _tmpSiteId;
        _tmpSiteId = _cursor.getInt(_cursorIndexOfSiteId);
        _result.setSiteId(_tmpSiteId);
        final int _tmpScaffoldsTotal;
        _tmpScaffoldsTotal = _cursor.getInt(_cursorIndexOfScaffoldsTotal);
        _result.setScaffoldsTotal(_tmpScaffoldsTotal);
        final int _tmpScaffoldsExpired;
        _tmpScaffoldsExpired = _cursor.getInt(_cursorIndexOfScaffoldsExpired);
        _result.setScaffoldsExpired(_tmpScaffoldsExpired);
        final int _tmpFailedSum;
        _tmpFailedSum = _cursor.getInt(_cursorIndexOfFailedSum);
        _result.setFailedSum(_tmpFailedSum);
        final int _tmpScaffoldsRequestsTotal;
        _tmpScaffoldsRequestsTotal = _cursor.getInt(_cursorIndexOfScaffoldsRequestsTotal);
        _result.setScaffoldsRequestsTotal(_tmpScaffoldsRequestsTotal);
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
  public LiveData<List<ScaffoldLocation>> getAllDue(final long myDate) {
    // Keeps locations named by at least one Scaffold whose inspection date is strictly before
    // myDate; IN only tests membership, so a location appears once however many scaffolds match.
    // Example: with myDate 1000, scaffolds at A dated 900 and 950 and one at B dated 1200 give
    // only A, and a date of exactly 1000 would not count.
    final String _sql = "SELECT * FROM `ScaffoldLocation` s WHERE s.ScaffoldLocation in (SELECT Scaffold.ScaffoldLocation from Scaffold where Scaffold.ScaffoldInspectionDate < ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, myDate);
    // Both tables are watched because the result depends on Scaffold rows too; a write to either
    // re-runs the query.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ScaffoldLocation","Scaffold"}, false, new Callable<List<ScaffoldLocation>>() {
      @Override
      public List<ScaffoldLocation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfScaffoldLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldLocation");
          final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteId");
          final int _cursorIndexOfScaffoldsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsTotal");
          final int _cursorIndexOfScaffoldsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsExpired");
          final int _cursorIndexOfFailedSum = CursorUtil.getColumnIndexOrThrow(_cursor, "FailedSum");
          final int _cursorIndexOfScaffoldsRequestsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsRequestsTotal");
          // Same column mapping as getAll, repeated for each run the LiveData triggers.
          final List<ScaffoldLocation> _result = new ArrayList<ScaffoldLocation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScaffoldLocation _item;
            _item = new ScaffoldLocation();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpScaffoldLocation;
            if (_cursor.isNull(_cursorIndexOfScaffoldLocation)) {
              _tmpScaffoldLocation = null;
            } else {
              _tmpScaffoldLocation = _cursor.getString(_cursorIndexOfScaffoldLocation);
            }
            _item.setScaffoldLocation(_tmpScaffoldLocation);
            final int _tmpSiteId;
            _tmpSiteId = _cursor.getInt(_cursorIndexOfSiteId);
            _item.setSiteId(_tmpSiteId);
            final int _tmpScaffoldsTotal;
            _tmpScaffoldsTotal = _cursor.getInt(_cursorIndexOfScaffoldsTotal);
            _item.setScaffoldsTotal(_tmpScaffoldsTotal);
            final int _tmpScaffoldsExpired;
            _tmpScaffoldsExpired = _cursor.getInt(_cursorIndexOfScaffoldsExpired);
            _item.setScaffoldsExpired(_tmpScaffoldsExpired);
            final int _tmpFailedSum;
            _tmpFailedSum = _cursor.getInt(_cursorIndexOfFailedSum);
            _item.setFailedSum(_tmpFailedSum);
            final int _tmpScaffoldsRequestsTotal;
            _tmpScaffoldsRequestsTotal = _cursor.getInt(_cursorIndexOfScaffoldsRequestsTotal);
            _item.setScaffoldsRequestsTotal(_tmpScaffoldsRequestsTotal);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Deferred for the same reason as in getAllList: the LiveData keeps re-running this
        // statement.
        _statement.release();
      }
    });
  }

  /**
   * Empty because every column maps to an int or a String, which need no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
