/*
 * Stores worker records in the WorkerName table through Room. Each write runs in a transaction
 * that is marked successful only after its statement has run, so an exception undoes the call and
 * propagates. The three lookups each build at most one WorkerName, copying every column through a
 * setter and keeping NULL as null, and they return null when no row matches. The two that take an
 * argument match it against userId, one exactly and one with LIKE.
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

import cronos.app.cronosupm.persistence.entity.WorkerName;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of WorkerDao against the WorkerName table, keyed by the worker's userId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkerDao_Impl implements WorkerDao {
  private final RoomDatabase __db;

  // Used by insert; OR ABORT makes a constraint violation, such as a repeated key, throw instead
  // of overwriting the stored row.
  private final EntityInsertionAdapter<WorkerName> __insertionAdapterOfWorkerName;

  // Used by delete; only the userId of the passed object is looked at.
  private final EntityDeletionOrUpdateAdapter<WorkerName> __deletionAdapterOfWorkerName;

  // DELETE of every row, shared across calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WorkerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkerName = new EntityInsertionAdapter<WorkerName>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `WorkerName` (`userId`,`userName`,`userEmail`,`userPhone`,`userCompany`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkerName value) {
        // A null userId is bound as NULL and then rejected by the NOT NULL key.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getUserEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserEmail());
        }
        if (value.getUserPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserPhone());
        }
        if (value.getUserCompany() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserCompany());
        }
      }
    };
    this.__deletionAdapterOfWorkerName = new EntityDeletionOrUpdateAdapter<WorkerName>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `WorkerName` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkerName value) {
        // A null userId binds NULL, and userId = NULL is never true in SQL, so nothing is deleted.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names ignore case, so workername here is the WorkerName table.
        final String _query = "DELETE FROM workername";
        return _query;
      }
    };
  }

  @Override
  public void insert(final WorkerName workertable) {
    // Blocks the calling thread; Room's check rejects use inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // On a constraint violation the statement aborts, setTransactionSuccessful is skipped, and
      // the exception leaves this method after the rollback.
      __insertionAdapterOfWorkerName.insert(workertable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WorkerName workertable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The deleted-row count is discarded; a worker with no matching row changes nothing.
      __deletionAdapterOfWorkerName.handle(workertable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it ends, in the finally block, so the
    // shared statement returns even when the delete throws.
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
  public WorkerName getAll() {
    final String _sql = "SELECT * from workername LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
      final int _cursorIndexOfUserPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "userPhone");
      final int _cursorIndexOfUserCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "userCompany");
      final WorkerName _result;
      if(_cursor.moveToFirst()) {
        _result = new WorkerName();
        // Each column is read into a local and passed through a setter, so values reach the object
        // only through its setters.
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _result.setUserName(_tmpUserName);
        final String _tmpUserEmail;
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        _result.setUserEmail(_tmpUserEmail);
        final String _tmpUserPhone;
        if (_cursor.isNull(_cursorIndexOfUserPhone)) {
          _tmpUserPhone = null;
        } else {
          _tmpUserPhone = _cursor.getString(_cursorIndexOfUserPhone);
        }
        _result.setUserPhone(_tmpUserPhone);
        final String _tmpUserCompany;
        if (_cursor.isNull(_cursorIndexOfUserCompany)) {
          _tmpUserCompany = null;
        } else {
          _tmpUserCompany = _cursor.getString(_cursorIndexOfUserCompany);
        }
        _result.setUserCompany(_tmpUserCompany);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released only after the cursor is closed, on every path.
      _statement.release();
    }
  }

  @Override
  public WorkerName getWorkerName(final String name) {
    // The table has no RFIDuser column; the worker's card id is kept in userId.
    final String _sql = "SELECT * from workername where userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument compares userId = NULL, which finds nothing, so the result is null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
      final int _cursorIndexOfUserPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "userPhone");
      final int _cursorIndexOfUserCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "userCompany");
      final WorkerName _result;
      if(_cursor.moveToFirst()) {
        _result = new WorkerName();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _result.setUserName(_tmpUserName);
        final String _tmpUserEmail;
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        _result.setUserEmail(_tmpUserEmail);
        final String _tmpUserPhone;
        if (_cursor.isNull(_cursorIndexOfUserPhone)) {
          _tmpUserPhone = null;
        } else {
          _tmpUserPhone = _cursor.getString(_cursorIndexOfUserPhone);
        }
        _result.setUserPhone(_tmpUserPhone);
        final String _tmpUserCompany;
        if (_cursor.isNull(_cursorIndexOfUserCompany)) {
          _tmpUserCompany = null;
        } else {
          _tmpUserCompany = _cursor.getString(_cursorIndexOfUserCompany);
        }
        _result.setUserCompany(_tmpUserCompany);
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
  public WorkerName findByName(final String name) {
    // The table has no RFIDuser column; the worker's card id is kept in userId.
    final String _sql = "SELECT * FROM workername WHERE userId LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // LIKE ignores ASCII case and lets % and _ act as wildcards: a stored userId "AB12" is found
    // by "ab12" and by "ab%". When several rows match, LIMIT 1 returns just one of them.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails at once if the table lacks one of the five columns.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
      final int _cursorIndexOfUserPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "userPhone");
      final int _cursorIndexOfUserCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "userCompany");
      final WorkerName _result;
      if(_cursor.moveToFirst()) {
        _result = new WorkerName();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _result.setUserName(_tmpUserName);
        final String _tmpUserEmail;
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        _result.setUserEmail(_tmpUserEmail);
        final String _tmpUserPhone;
        if (_cursor.isNull(_cursorIndexOfUserPhone)) {
          _tmpUserPhone = null;
        } else {
          _tmpUserPhone = _cursor.getString(_cursorIndexOfUserPhone);
        }
        _result.setUserPhone(_tmpUserPhone);
        final String _tmpUserCompany;
        if (_cursor.isNull(_cursorIndexOfUserCompany)) {
          _tmpUserCompany = null;
        } else {
          _tmpUserCompany = _cursor.getString(_cursorIndexOfUserCompany);
        }
        _result.setUserCompany(_tmpUserCompany);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed by this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
