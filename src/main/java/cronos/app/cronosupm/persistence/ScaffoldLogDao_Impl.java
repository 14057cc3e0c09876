/*
 * Stores and reads ScaffoldLog rows in SQLite through Room. An insertion adapter binds each
 * entity's fifteen fields to a prepared INSERT statement, and a shared DELETE statement clears the
 * table. Two queries turn cursor rows back into ScaffoldLog objects by looking up columns by name.
 * Writes run inside a transaction begun and ended on the RoomDatabase held in __db. Reads take a
 * pooled RoomSQLiteQuery and release it together with the cursor in a finally block. Each method
 * implemented from ScaffoldLogDao first asserts that it is not called inside a suspending
 * transaction.
 */
package cronos.app.cronosupm.persistence;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cronos.app.cronosupm.persistence.entity.ScaffoldLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScaffoldLogDao_Impl implements ScaffoldLogDao {
  // Database that runs every statement and transaction here; it is supplied once by the
  // constructor.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both insert methods, so the INSERT text from
  // createQuery is not rebuilt per call.
  private final EntityInsertionAdapter<ScaffoldLog> __insertionAdapterOfScaffoldLog;

  // One DELETE statement shared across deleteAll calls; each call must acquire it and release it
  // again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ScaffoldLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScaffoldLog = new EntityInsertionAdapter<ScaffoldLog>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a conflicting row throw instead of being replaced or skipped. Inside
        // insertAll this exception skips setTransactionSuccessful, so the whole batch rolls back.
        return "INSERT OR ABORT INTO `ScaffoldLog` (`LogId`,`ScaffoldId`,`UserId`,`InspectionResult`,`InspectionRepaired`,`InspectionResultShelter`,`InspectionRepairedShelter`,`SiteSupervisor`,`CreationDate`,`ScaffoldInspectorUserId`,`ScaffoldWeightClass`,`ScaffoldType`,`ImageNumber`,`ImageLocation`,`InspectionDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaffoldLog value) {
        // Parameter indices 1 to 15 follow the column list in createQuery. Reordering one without
        // the other would write values into the wrong columns.
        stmt.bindLong(1, value.getLogId());
        stmt.bindLong(2, value.getScaffoldId());
        stmt.bindLong(3, value.getUserId());
        stmt.bindLong(4, value.getInspectionResult());
        stmt.bindLong(5, value.getInspectionRepaired());
        stmt.bindLong(6, value.getInspectionResultShelter());
        stmt.bindLong(7, value.getInspectionRepairedShelter());
        // Nullable string fields get an explicit SQL NULL instead of passing null to bindString;
        // the same pattern repeats for columns 9, 12 and 14.
        if (value.getSiteSupervisor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSiteSupervisor());
        }
        if (value.getCreationDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreationDate());
        }
        stmt.bindLong(10, value.getScaffoldInspectorUserId());
        stmt.bindLong(11, value.getScaffoldWeightClass());
        if (value.getScaffoldType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getScaffoldType());
        }
        stmt.bindLong(13, value.getImageNumber());
        if (value.getImageLocation() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImageLocation());
        }
        stmt.bindLong(15, value.getInspectionDate());
      }
    };
    // Only the query text is defined here; the statement is prepared from it when deleteAll first
    // acquires it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ScaffoldLog";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<ScaffoldLog> logs) {
    // Room check that fails if this blocking call is made while a suspending transaction is
    // active.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the batch all-or-nothing: endTransaction commits only if
    // setTransactionSuccessful was reached, otherwise it rolls back every row inserted so far.
    __db.beginTransaction();
    try {
      // An empty list inserts nothing and commits an empty transaction.
      __insertionAdapterOfScaffoldLog.insert(logs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ScaffoldLog log) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single row is still wrapped in a transaction, so a conflict rolls it back the same way
      // as in insertAll.
      __insertionAdapterOfScaffoldLog.insert(log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins. It is released in the
    // finally block after endTransaction, so it goes back to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table; the count of deleted rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ScaffoldLog> getScaffoldAll(final int scaffid) {
    // Newest logs come first by LogId. For example, logs 3, 7 and 5 of one scaffold come back as
    // 7, 5, 3.
    final String _sql = "SELECT * FROM ScaffoldLog WHERE ScaffoldId = ? ORDER BY LogId DESC";
    // The query is pooled and sized for one bind argument, which the next lines fill with scaffid.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, scaffid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, because SELECT * fixes no
      // order. A missing column throws here, before any row is read.
      final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "LogId");
      final int _cursorIndexOfScaffoldId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfInspectionResult = CursorUtil.getColumnIndexOrThrow(_cursor, "InspectionResult");
      final int _cursorIndexOfInspectionRepaired = CursorUtil.getColumnIndexOrThrow(_cursor, "InspectionRepaired");
      final int _cursorIndexOfInspectionResultShelter = CursorUtil.getColumnIndexOrThrow(_cursor, "InspectionResultShelter");
      final int _cursorIndexOfInspectionRepairedShelter = CursorUtil.getColumnIndexOrThrow(_cursor, "InspectionRepairedShelter");
      final int _cursorIndexOfSiteSupervisor = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteSupervisor");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreationDate");
      final int _cursorIndexOfScaffoldInspectorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldInspectorUserId");
      final int _cursorIndexOfScaffoldWeightClass = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldWeightClass");
      final int _cursorIndexOfScaffoldType = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldType");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageNumber");
      final int _cursorIndexOfImageLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageLocation");
      final int _cursorIndexOfInspectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "InspectionDate");
      // The list is pre-sized to the row count. When no log matches, it stays empty, so the result
      // is never null.
      final List<ScaffoldLog> _result = new ArrayList<ScaffoldLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScaffoldLog _item;
        _item = new ScaffoldLog();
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
        // String columns are checked with isNull so that SQL NULL becomes Java null. Int columns
        // are read with getInt without such a check.
        final String _tmpSiteSupervisor;
        if (_cursor.isNull(_cursorIndexOfSiteSupervisor)) {
          _tmpSiteSupervisor = null;
        } else {
          _tmpSiteSupervisor = _cursor.getString(_cursorIndexOfSiteSupervisor);
        }
        _item.setSiteSupervisor(_tmpSiteSupervisor);
        final String _tmpCreationDate;
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmpCreationDate = null;
        } else {
          _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        }
        _item.setCreationDate(_tmpCreationDate);
        final int _tmpScaffoldInspectorUserId;
        _tmpScaffoldInspectorUserId = _cursor.getInt(_cursorIndexOfScaffoldInspectorUserId);
        _item.setScaffoldInspectorUserId(_tmpScaffoldInspectorUserId);
        final int _tmpScaffoldWeightClass;
        _tmpScaffoldWeightClass = _cursor.getInt(_cursorIndexOfScaffoldWeightClass);
        _item.setScaffoldWeightClass(_tmpScaffoldWeightClass);
        final String _tmpScaffoldType;
        if (_cursor.isNull(_cursorIndexOfScaffoldType)) {
          _tmpScaffoldType = null;
        } else {
          _tmpScaffoldType = _cursor.getString(_cursorIndexOfScaffoldType);
        }
        _item.setScaffoldType(_tmpScaffoldType);
        final int _tmpImageNumber;
        _tmpImageNumber = _cursor.getInt(_cursorIndexOfImageNumber);
        _item.setImageNumber(_tmpImageNumber);
        final String _tmpImageLocation;
        if (_cursor.isNull(_cursorIndexOfImageLocation)) {
          _tmpImageLocation = null;
        } else {
          _tmpImageLocation = _cursor.getString(_cursorIndexOfImageLocation);
        }
        _item.setImageLocation(_tmpImageLocation);
        final int _tmpInspectionDate;
        _tmpInspectionDate = _cursor.getInt(_cursorIndexOfInspectionDate);
        _item.setInspectionDate(_tmpInspectionDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally returns both resources even
      // if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ScaffoldLog getLogId(final int cid) {
    // LIMIT 1 stops SQLite after the first match on LogId.
    final String _sql = "SELECT * FROM ScaffoldLog WHERE LogId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cid);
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
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreationDate");
      final int _cursorIndexOfScaffoldInspectorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldInspectorUserId");
      final int _cursorIndexOfScaffoldWeightClass = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldWeightClass");
      final int _cursorIndexOfScaffoldType = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldType");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageNumber");
      final int _cursorIndexOfImageLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageLocation");
      final int _cursorIndexOfInspectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "InspectionDate");
      final ScaffoldLog _result;
      // Only the first row is mapped. With no match, for example for the id of a log removed by
      // deleteAll, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new ScaffoldLog();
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
        final String _tmpCreationDate;
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmpCreationDate = null;
        } else {
          _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        }
        _result.setCreationDate(_tmpCreationDate);
        final int _tmpScaffoldInspectorUserId;
        _tmpScaffoldInspectorUserId = _cursor.getInt(_cursorIndexOfScaffoldInspectorUserId);
        _result.setScaffoldInspectorUserId(_tmpScaffoldInspectorUserId);
        final int _tmpScaffoldWeightClass;
        _tmpScaffoldWeightClass = _cursor.getInt(_cursorIndexOfScaffoldWeightClass);
        _result.setScaffoldWeightClass(_tmpScaffoldWeightClass);
        final String _tmpScaffoldType;
        if (_cursor.isNull(_cursorIndexOfScaffoldType)) {
          _tmpScaffoldType = null;
        } else {
          _tmpScaffoldType = _cursor.getString(_cursorIndexOfScaffoldType);
        }
        _result.setScaffoldType(_tmpScaffoldType);
        final int _tmpImageNumber;
        _tmpImageNumber = _cursor.getInt(_cursorIndexOfImageNumber);
        _result.setImageNumber(_tmpImageNumber);
        final String _tmpImageLocation;
        if (_cursor.isNull(_cursorIndexOfImageLocation)) {
          _tmpImageLocation = null;
        } else {
          _tmpImageLocation = _cursor.getString(_cursorIndexOfImageLocation);
        }
        _result.setImageLocation(_tmpImageLocation);
        final int _tmpInspectionDate;
        _tmpInspectionDate = _cursor.getInt(_cursorIndexOfInspectionDate);
        _result.setInspectionDate(_tmpInspectionDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor is closed, on every path, including when the
      // method returns null.
      _statement.release();
    }
  }

  // Returns an empty list because every column is bound and read with the built-in long, int and
  // string calls, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
