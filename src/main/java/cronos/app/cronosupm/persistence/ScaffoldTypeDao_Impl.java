/*
 * Carries out the ScaffoldType operations against a RoomDatabase. The constructor builds the
 * adapters and a shared DELETE statement once, and later calls reuse them. Each write runs inside
 * a transaction that commits only if the statement completes, so an exception leaves the table
 * unchanged. Each read takes a pooled query, binds any argument and copies cursor rows into new
 * ScaffoldType objects, then closes the cursor and releases the query in a finally block.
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

import cronos.app.cronosupm.persistence.entity.ScaffoldType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ScaffoldTypeDao_Impl implements ScaffoldTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScaffoldType> __insertionAdapterOfScaffoldType;

  private final EntityDeletionOrUpdateAdapter<ScaffoldType> __deletionAdapterOfScaffoldType;

  /**
   * Compiled DELETE reused across deleteAll calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ScaffoldTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScaffoldType = new EntityInsertionAdapter<ScaffoldType>(__db) {
      @Override
      public String createQuery() {
        // TypeId is bound as given, with no nullif, so the caller supplies the key and a duplicate
        // TypeId aborts the insert.
        return "INSERT OR ABORT INTO `ScaffoldType` (`TypeId`,`TypeName`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaffoldType value) {
        stmt.bindLong(1, value.getTypeId());
        if (value.getTypeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTypeName());
        }
      }
    };
    this.__deletionAdapterOfScaffoldType = new EntityDeletionOrUpdateAdapter<ScaffoldType>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ScaffoldType` WHERE `TypeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaffoldType value) {
        // Deletion matches on TypeId only.
        stmt.bindLong(1, value.getTypeId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ScaffoldType";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<ScaffoldType> types) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction. If the second of three types hits an existing
      // TypeId, the exception skips setTransactionSuccessful and the first is rolled back too,
      // leaving none stored.
      __insertionAdapterOfScaffoldType.insert(types);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ScaffoldType type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfScaffoldType.handle(type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and handed back in the finally block after it
    // ends, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; an already empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ScaffoldType> getAll() {
    final String _sql = "SELECT * FROM ScaffoldType";
    // Zero argument slots because this query binds nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeId");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeName");
      // Sized from the row count; an empty table yields an empty list rather than null.
      final List<ScaffoldType> _result = new ArrayList<ScaffoldType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScaffoldType _item;
        _item = new ScaffoldType();
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        final String _tmpTypeName;
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _tmpTypeName = null;
        } else {
          _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        }
        _item.setTypeName(_tmpTypeName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ScaffoldType findByName(final String name) {
    final String _sql = "SELECT * FROM ScaffoldType WHERE TypeName LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, and LIKE NULL is never true, so the method then returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeId");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeName");
      final ScaffoldType _result;
      // Only the first matching row is read, in no set order when several names match the pattern.
      if(_cursor.moveToFirst()) {
        _result = new ScaffoldType();
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _result.setTypeId(_tmpTypeId);
        final String _tmpTypeName;
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _tmpTypeName = null;
        } else {
          _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        }
        _result.setTypeName(_tmpTypeName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query returns to the pool, whether the read succeeds or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ScaffoldType getTypeId(final String cid) {
    final String _sql = "SELECT * FROM ScaffoldType WHERE TypeId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // cid is bound as text; a null cid compares TypeId = NULL, which matches nothing and yields
    // null.
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeId");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeName");
      final ScaffoldType _result;
      if(_cursor.moveToFirst()) {
        _result = new ScaffoldType();
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _result.setTypeId(_tmpTypeId);
        final String _tmpTypeName;
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _tmpTypeName = null;
        } else {
          _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        }
        _result.setTypeName(_tmpTypeName);
      } else {
        // No row with this id gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because only int and String columns are mapped.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
