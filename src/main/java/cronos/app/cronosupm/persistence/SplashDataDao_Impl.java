/*
 * Implements SplashDataDao on a RoomDatabase, mapping the seven int fields of SplashData to the
 * SplashData table keyed by SplashId. The constructor prepares three statements: an insert, an
 * update by SplashId and a delete of every row. insertAll, update and deleteAll each run theirs
 * inside a transaction that commits only if the statement completes. getSplashData selects every
 * row but maps only the first, so callers see one record, or null when the table is empty.
 */
package cronos.app.cronosupm.persistence;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cronos.app.cronosupm.persistence.entity.SplashData;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SplashDataDao_Impl implements SplashDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SplashData> __insertionAdapterOfSplashData;

  private final EntityDeletionOrUpdateAdapter<SplashData> __updateAdapterOfSplashData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SplashDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSplashData = new EntityInsertionAdapter<SplashData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a SplashId of 0 into NULL, so an object whose id was never set gets
        // its key from the table's key rule instead of being stored as 0. Any other id is inserted
        // as given, and a constraint conflict aborts the statement with an exception.
        return "INSERT OR ABORT INTO `SplashData` (`SplashId`,`ScaffoldsTotal`,`ScaffoldsExpired`,`ScaffoldsFailed`,`ScaffoldsDays3`,`ScaffoldsRequestsTotal`,`SitesTotal`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SplashData value) {
        stmt.bindLong(1, value.getSplashId());
        stmt.bindLong(2, value.getScaffoldsTotal());
        stmt.bindLong(3, value.getScaffoldsExpired());
        stmt.bindLong(4, value.getScaffoldsFailed());
        stmt.bindLong(5, value.getScaffoldsDays3());
        stmt.bindLong(6, value.getScaffoldsRequestsTotal());
        stmt.bindLong(7, value.getSitesTotal());
      }
    };
    this.__updateAdapterOfSplashData = new EntityDeletionOrUpdateAdapter<SplashData>(__db) {
      @Override
      public String createQuery() {
        // The new SplashId is written from the same value used in the WHERE clause (bound at 1 and
        // 8), so the key never changes. A SplashId that matches no row updates nothing and raises
        // no error.
        return "UPDATE OR ABORT `SplashData` SET `SplashId` = ?,`ScaffoldsTotal` = ?,`ScaffoldsExpired` = ?,`ScaffoldsFailed` = ?,`ScaffoldsDays3` = ?,`ScaffoldsRequestsTotal` = ?,`SitesTotal` = ? WHERE `SplashId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SplashData value) {
        stmt.bindLong(1, value.getSplashId());
        stmt.bindLong(2, value.getScaffoldsTotal());
        stmt.bindLong(3, value.getScaffoldsExpired());
        stmt.bindLong(4, value.getScaffoldsFailed());
        stmt.bindLong(5, value.getScaffoldsDays3());
        stmt.bindLong(6, value.getScaffoldsRequestsTotal());
        stmt.bindLong(7, value.getSitesTotal());
        stmt.bindLong(8, value.getSplashId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SplashData";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<SplashData> splashdatas) {
    // All records go in one transaction. An exception from any insert skips
    // setTransactionSuccessful, and endTransaction then rolls back the records already inserted.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSplashData.insert(splashdatas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SplashData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of rows changed, which is discarded, so callers cannot tell
      // whether any row matched.
      __updateAdapterOfSplashData.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is returned even when the delete throws.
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
  public SplashData getSplashData() {
    // With no LIMIT the query reads every row, but only the first one is mapped below.
    final String _sql = "SELECT * FROM SplashData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name before any row is read; a missing column throws instead of
      // yielding wrong values.
      final int _cursorIndexOfSplashId = CursorUtil.getColumnIndexOrThrow(_cursor, "SplashId");
      final int _cursorIndexOfScaffoldsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsTotal");
      final int _cursorIndexOfScaffoldsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsExpired");
      final int _cursorIndexOfScaffoldsFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsFailed");
      final int _cursorIndexOfScaffoldsDays3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsDays3");
      final int _cursorIndexOfScaffoldsRequestsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsRequestsTotal");
      final int _cursorIndexOfSitesTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "SitesTotal");
      final SplashData _result;
      // An empty table gives null, so callers must check the result before using it.
      if(_cursor.moveToFirst()) {
        _result = new SplashData();
        final int _tmpSplashId;
        _tmpSplashId = _cursor.getInt(_cursorIndexOfSplashId);
        _result.setSplashId(_tmpSplashId);
        final int _tmpScaffoldsTotal;
        _tmpScaffoldsTotal = _cursor.getInt(_cursorIndexOfScaffoldsTotal);
        _result.setScaffoldsTotal(_tmpScaffoldsTotal);
        final int _tmpScaffoldsExpired;
        _tmpScaffoldsExpired = _cursor.getInt(_cursorIndexOfScaffoldsExpired);
        _result.setScaffoldsExpired(_tmpScaffoldsExpired);
        final int _tmpScaffoldsFailed;
        _tmpScaffoldsFailed = _cursor.getInt(_cursorIndexOfScaffoldsFailed);
        _result.setScaffoldsFailed(_tmpScaffoldsFailed);
        final int _tmpScaffoldsDays3;
        _tmpScaffoldsDays3 = _cursor.getInt(_cursorIndexOfScaffoldsDays3);
        _result.setScaffoldsDays3(_tmpScaffoldsDays3);
        final int _tmpScaffoldsRequestsTotal;
        _tmpScaffoldsRequestsTotal = _cursor.getInt(_cursorIndexOfScaffoldsRequestsTotal);
        _result.setScaffoldsRequestsTotal(_tmpScaffoldsRequestsTotal);
        final int _tmpSitesTotal;
        _tmpSitesTotal = _cursor.getInt(_cursorIndexOfSitesTotal);
        _result.setSitesTotal(_tmpSitesTotal);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if mapping throws, closing the cursor and returning the query object to its
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because every mapped field is an int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
