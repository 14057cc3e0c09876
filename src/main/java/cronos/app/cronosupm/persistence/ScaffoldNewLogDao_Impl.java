/*
 * Stores, removes and reads ScaffoldNewLog rows through a Room database, implementing the
 * ScaffoldNewLogDao contract. The constructor builds two reusable statement adapters, one for
 * inserts and one for deletes by LogId. Each write method wraps its adapter call in a transaction
 * on the shared database. Reads run a fixed SELECT, look up column positions by name, copy each
 * cursor row into a new entity, and free the cursor and pooled query in a finally block.
 */
package cronos.app.cronosupm.persistence;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cronos.app.cronosupm.persistence.entity.ScaffoldNewLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ScaffoldNewLogDao_Impl implements ScaffoldNewLogDao {
  /**
   * Database that every statement and transaction here runs against; it is passed in once and
   * shared by both adapters.
   */
  private final RoomDatabase __db;

  /**
   * Prepares and binds the INSERT for a ScaffoldNewLog; reused on every call to insertScaffoldLog.
   */
  private final EntityInsertionAdapter<ScaffoldNewLog> __insertionAdapterOfScaffoldNewLog;

  /**
   * Binds only LogId, so delete matches on the key alone and ignores every other field of the
   * passed entity.
   */
  private final EntityDeletionOrUpdateAdapter<ScaffoldNewLog> __deletionAdapterOfScaffoldNewLog;

  public ScaffoldNewLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScaffoldNewLog = new EntityInsertionAdapter<ScaffoldNewLog>(__db) {
      @Override
      public String createQuery() {
        // A LogId of 0 is turned into NULL by nullif, so an entity without an id lets the table
        // choose one when LogId is an integer primary key; any other value is stored as given. OR
        // ABORT makes a key or constraint clash throw instead of replacing the row.
        return "INSERT OR ABORT INTO `ScaffoldNewLog` (`LogId`,`ScaffoldId`,`UserId`,`InspectionResult`,`InspectionRepaired`,`InspectionResultShelter`,`InspectionRepairedShelter`,`SiteSupervisor`,`InspectionDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaffoldNewLog value) {
        // Placeholders are 1-based and follow the column list above, so 1 is LogId and 9 is
        // InspectionDate; reordering one side without the other writes values into the wrong
        // columns.
        stmt.bindLong(1, value.getLogId());
        stmt.bindLong(2, value.getScaffoldId());
        stmt.bindLong(3, value.getUserId());
        stmt.bindLong(4, value.getInspectionResult());
        stmt.bindLong(5, value.getInspectionRepaired());
        stmt.bindLong(6, value.getInspectionResultShelter());
        stmt.bindLong(7, value.getInspectionRepairedShelter());
        // SiteSupervisor is the only nullable column here, so it needs an explicit bindNull; the
        // other fields are primitives and are bound directly.
        if (value.getSiteSupervisor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSiteSupervisor());
        }
        stmt.bindLong(9, value.getInspectionDate());
      }
    };
    this.__deletionAdapterOfScaffoldNewLog = new EntityDeletionOrUpdateAdapter<ScaffoldNewLog>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ScaffoldNewLog` WHERE `LogId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaffoldNewLog value) {
        stmt.bindLong(1, value.getLogId());
      }
    };
  }

  @Override
  public long insertScaffoldLog(final ScaffoldNewLog scafflog) {
    // Throws if the caller is inside a suspending transaction, where this blocking access is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the SQLite row id of the new row, which for an integer primary key
      // column is the LogId the database assigned.
      final long _result = __insertionAdapterOfScaffoldNewLog.insertAndReturnId(scafflog);
      // Only after this call does endTransaction commit; if the insert throws, this line is
      // skipped and the finally block rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ScaffoldNewLog scafflog) {
    // Same transaction pattern as insertScaffoldLog: a throw from handle skips
    // setTransactionSuccessful and the delete is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row whose LogId matches; if none matches, nothing changes and no error is
      // raised.
      __deletionAdapterOfScaffoldNewLog.handle(scafflog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ScaffoldNewLog> getAll() {
    final String _sql = "SELECT * FROM ScaffoldNewLog";
    // The pooled query takes no bind arguments, hence 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as returned rather than copied into memory; null means there
    // is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, so the table's column order does not matter; a
      // missing column throws before any row is read.
      final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "LogId");
      final int _cursorIndexOfScaffoldId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfInspectionResult = CursorUtil.getColumnIndexOrThrow(_cursor, "InspectionResult");
      final int _cursorIndexOfInspectionRepaired = CursorUtil.getColumnIndexOrThrow(_cursor, "InspectionRepaired");
      final int _cursorIndexOfInspectionResultShelter = CursorUtil.getColumnIndexOrThrow(_cursor, "InspectionResultShelter");
      final int _cursorIndexOfInspectionRepairedShelter = CursorUtil.getColumnIndexOrThrow(_cursor, "InspectionRepairedShelter");
      final int _cursorIndexOfSiteSupervisor = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteSupervisor");
      final int _cursorIndexOfInspectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "InspectionDate");
      // Sized to the row count so the list does not regrow; an empty table gives an empty list,
      // never null.
      final List<ScaffoldNewLog> _result = new ArrayList<ScaffoldNewLog>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScaffoldNewLog _item;
        _item = new ScaffoldNewLog();
        final int _tmpLogId;
        _tmpLogId = _cursor.getInt(_cursorIndexOfLogId);
        _item.setLogId(_tmpLogId);
        final int _tmpScaffoldId;
        _tmpScaffoldId = _cursor.getInt(_cursorIndexOfScaffoldId);
        _item.setScaffoldId(_tmpScaffoldId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpInspectionResult;
        _tmpInspectionResult = _cursor.getInt(_cursorIndexOfInspectionResult);
        _item.setInspectionResult(_tmpInspectionResult);
        final int _tmpInspectionRepaired;
        _tmpInspectionRepaired = _cursor.getInt(_cursorIndexOfInspectionRepaired);
        _item.setInspectionRepaired(_tmpInspectionRepaired);
        final int _tmpInspectionResultShelter;
        _tmpInspectionResultShelter = _cursor.getInt(_cursorIndexOfInspectionResultShelter);
        _item.setInspectionResultShelter(_tmpInspectionResultShelter);
        final int _tmpInspectionRepairedShelter;
        _tmpInspectionRepairedShelter = _cursor.getInt(_cursorIndexOfInspectionRepairedShelter);
        _item.setInspectionRepairedShelter(_tmpInspectionRepairedShelter);
        final String _tmpSiteSupervisor;
        // A NULL SiteSupervisor is kept as null rather than being read through getString.
        if (_cursor.isNull(_cursorIndexOfSiteSupervisor)) {
          _tmpSiteSupervisor = null;
        } else {
          _tmpSiteSupervisor = _cursor.getString(_cursorIndexOfSiteSupervisor);
        }
        _item.setSiteSupervisor(_tmpSiteSupervisor);
        final int _tmpInspectionDate;
        _tmpInspectionDate = _cursor.getInt(_cursorIndexOfInspectionDate);
        _item.setInspectionDate(_tmpInspectionDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws: the cursor is closed first, then the query goes back to the
      // pool, after which _statement must not be touched.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ScaffoldNewLog getOne() {
    // LIMIT 1 with no ORDER BY, so which row comes back is not fixed by the query.
    final String _sql = "SELECT * FROM ScaffoldNewLog LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "LogId");
      final int _cursorIndexOfScaffoldId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfInspectionResult = CursorUtil.getColumnIndexOrThrow(_cursor, "InspectionResult");
      final int _cursorIndexOfInspectionRepaired = CursorUtil.getColumnIndexOrThrow(_cursor, "InspectionRepaired");
      final int _cursorIndexOfInspectionResultShelter = CursorUtil.getColumnIndexOrThrow(_cursor, "InspectionResultShelter");
      final int _cursorIndexOfInspectionRepairedShelter = CursorUtil.getColumnIndexOrThrow(_cursor, "InspectionRepairedShelter");
      final int _cursorIndexOfSiteSupervisor = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteSupervisor");
      final int _cursorIndexOfInspectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "InspectionDate");
      final ScaffoldNewLog _result;
      // moveToFirst is false on an empty table, which gives a null result instead of an exception.
      if(_cursor.moveToFirst()) {
        _result = new ScaffoldNewLog();
        final int _tmpLogId;
        _tmpLogId = _cursor.getInt(_cursorIndexOfLogId);
        _result.setLogId(_tmpLogId);
        final int _tmpScaffoldId;
        _tmpScaffoldId = _cursor.getInt(_cursorIndexOfScaffoldId);
        _result.setScaffoldId(_tmpScaffoldId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final int _tmpInspectionResult;
        _tmpInspectionResult = _cursor.getInt(_cursorIndexOfInspectionResult);
        _result.setInspectionResult(_tmpInspectionResult);
        final int _tmpInspectionRepaired;
        _tmpInspectionRepaired = _cursor.getInt(_cursorIndexOfInspectionRepaired);
        _result.setInspectionRepaired(_tmpInspectionRepaired);
        final int _tmpInspectionResultShelter;
        _tmpInspectionResultShelter = _cursor.getInt(_cursorIndexOfInspectionResultShelter);
        _result.setInspectionResultShelter(_tmpInspectionResultShelter);
        final int _tmpInspectionRepairedShelter;
        _tmpInspectionRepairedShelter = _cursor.getInt(_cursorIndexOfInspectionRepairedShelter);
        _result.setInspectionRepairedShelter(_tmpInspectionRepairedShelter);
        final String _tmpSiteSupervisor;
        if (_cursor.isNull(_cursorIndexOfSiteSupervisor)) {
          _tmpSiteSupervisor = null;
        } else {
          _tmpSiteSupervisor = _cursor.getString(_cursorIndexOfSiteSupervisor);
        }
        _result.setSiteSupervisor(_tmpSiteSupervisor);
        final int _tmpInspectionDate;
        _tmpInspectionDate = _cursor.getInt(_cursorIndexOfInspectionDate);
        _result.setInspectionDate(_tmpInspectionDate);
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
   * Nothing in this entity needs a type converter, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
