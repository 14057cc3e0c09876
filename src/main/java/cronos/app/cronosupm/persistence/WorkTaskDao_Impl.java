/*
 * Stores and loads WorkTask objects as rows of the WorkTask table through Room, mapping nine
 * columns to the entity's getters and setters. The constructor builds two insert adapters, a
 * delete adapter and a delete-all statement once, and the write methods reuse them. Each write
 * runs in its own transaction on the shared database and marks it successful only after the
 * statement completes, so an exception rolls the write back. Reads acquire a pooled
 * RoomSQLiteQuery, run it through DBUtil and copy each cursor row into a new WorkTask. The two
 * LiveData reads re-run whenever the invalidation tracker reports a change to WorkTask; the other
 * reads run once on the caller's thread and return the first row or null.
 */
package cronos.app.cronosupm.persistence;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cronos.app.cronosupm.persistence.entity.WorkTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkTaskDao_Impl implements WorkTaskDao {
  // Database that every adapter, statement and query below is bound to; all transactions begin and
  // end on it.
  private final RoomDatabase __db;

  // Used only by insertAll: with OR ABORT, a row whose key already exists makes the insert throw,
  // and the whole batch is rolled back.
  private final EntityInsertionAdapter<WorkTask> __insertionAdapterOfWorkTask;

  // Used only by insert: with OR REPLACE, a row that conflicts with an existing one replaces it
  // instead of failing.
  private final EntityInsertionAdapter<WorkTask> __insertionAdapterOfWorkTask_1;

  // Used only by delete; it matches rows by ScaffoldId alone.
  private final EntityDeletionOrUpdateAdapter<WorkTask> __deletionAdapterOfWorkTask;

  // Compiled once and handed out by acquire and release, so deleteAll can reuse the statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WorkTaskDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkTask = new EntityInsertionAdapter<WorkTask>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of a ScaffoldId of 0. If the column is an INTEGER
        // PRIMARY KEY, SQLite then picks a new key, so an entity with id 0 gets a fresh one. An id
        // such as 17 is stored as given.
        return "INSERT OR ABORT INTO `WorkTask` (`ScaffoldId`,`ScaffoldRFID`,`WorkTaskInfo`,`WorkTaskLocation`,`WorkTaskEmployeeNames`,`WorkTaskWorkType`,`WorkTaskStartMoment`,`WorkTaskStopMoment`,`WorkTaskUserId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WorkTask entity) {
        // Bind indices 1 to 9 must follow the column order listed in createQuery. Index 1 feeds
        // the nullif(?, 0) placeholder.
        statement.bindLong(1, entity.getScaffoldId());
        // Each string column binds SQL NULL when its getter returns null, because bindString is
        // only called with a non-null value.
        if (entity.getScaffoldRFID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getScaffoldRFID());
        }
        if (entity.getWorkTaskInfo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getWorkTaskInfo());
        }
        if (entity.getWorkTaskLocation() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getWorkTaskLocation());
        }
        if (entity.getWorkTaskEmployeeNames() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getWorkTaskEmployeeNames());
        }
        // The numeric fields are bound with bindLong, so each int value is widened to a 64-bit
        // integer.
        statement.bindLong(6, entity.getWorkTaskWorkType());
        statement.bindLong(7, entity.getWorkTaskStartMoment());
        statement.bindLong(8, entity.getWorkTaskStopMoment());
        statement.bindLong(9, entity.getWorkTaskUserId());
      }
    };
    this.__insertionAdapterOfWorkTask_1 = new EntityInsertionAdapter<WorkTask>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same columns and nullif(?, 0) key handling as the OR ABORT adapter; only the conflict
        // rule differs.
        return "INSERT OR REPLACE INTO `WorkTask` (`ScaffoldId`,`ScaffoldRFID`,`WorkTaskInfo`,`WorkTaskLocation`,`WorkTaskEmployeeNames`,`WorkTaskWorkType`,`WorkTaskStartMoment`,`WorkTaskStopMoment`,`WorkTaskUserId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WorkTask entity) {
        // This binding is identical to the OR ABORT adapter's. A column change has to be made in
        // both adapters and in every read mapping below.
        statement.bindLong(1, entity.getScaffoldId());
        if (entity.getScaffoldRFID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getScaffoldRFID());
        }
        if (entity.getWorkTaskInfo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getWorkTaskInfo());
        }
        if (entity.getWorkTaskLocation() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getWorkTaskLocation());
        }
        if (entity.getWorkTaskEmployeeNames() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getWorkTaskEmployeeNames());
        }
        statement.bindLong(6, entity.getWorkTaskWorkType());
        statement.bindLong(7, entity.getWorkTaskStartMoment());
        statement.bindLong(8, entity.getWorkTaskStopMoment());
        statement.bindLong(9, entity.getWorkTaskUserId());
      }
    };
    this.__deletionAdapterOfWorkTask = new EntityDeletionOrUpdateAdapter<WorkTask>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // If the key matches no row, nothing is deleted and no error is raised.
        return "DELETE FROM `WorkTask` WHERE `ScaffoldId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WorkTask entity) {
        // Only the key is bound; the entity's other fields play no part in the delete.
        statement.bindLong(1, entity.getScaffoldId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM WorkTask";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<WorkTask> worktasks) {
    // Room check that throws when the call is made from inside a coroutine-suspending transaction,
    // where this blocking write is not allowed.
    __db.assertNotSuspendingTransaction();
    // One transaction around the whole list makes the batch all-or-nothing. An empty list commits
    // a transaction that changes nothing.
    __db.beginTransaction();
    try {
      // Inserts every element of the list with the same compiled OR ABORT statement.
      __insertionAdapterOfWorkTask.insert(worktasks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final WorkTask worktask) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Insert-or-replace of one entity, so calling insert again with the same ScaffoldId
      // overwrites the stored row.
      __insertionAdapterOfWorkTask_1.insert(worktask);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WorkTask wt) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this entity's key; the affected-row count it returns is
      // ignored.
      __deletionAdapterOfWorkTask.handle(wt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after
    // endTransaction, so it goes back for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is returned here but discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<WorkTask>> getAll() {
    final String _sql = "SELECT * FROM WorkTask";
    // The 0 passed to acquire means the query takes no bind arguments; the pooled query is kept
    // for the life of the LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes the WorkTask table: the callable runs when the LiveData becomes active and again
    // after each change to that table. false means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"WorkTask"}, false, new Callable<List<WorkTask>>() {
      @Override
      @Nullable
      public List<WorkTask> call() throws Exception {
        // Runs the query without copying the cursor and without a cancellation signal; the cursor
        // is closed in finally on every run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the row loop; a missing
          // column throws instead of reading the wrong index.
          final int _cursorIndexOfScaffoldId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldId");
          final int _cursorIndexOfScaffoldRFID = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldRFID");
          final int _cursorIndexOfWorkTaskInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskInfo");
          final int _cursorIndexOfWorkTaskLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskLocation");
          final int _cursorIndexOfWorkTaskEmployeeNames = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskEmployeeNames");
          final int _cursorIndexOfWorkTaskWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskWorkType");
          final int _cursorIndexOfWorkTaskStartMoment = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskStartMoment");
          final int _cursorIndexOfWorkTaskStopMoment = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskStopMoment");
          final int _cursorIndexOfWorkTaskUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskUserId");
          // The list is sized to the row count, so it does not grow while rows are added.
          final List<WorkTask> _result = new ArrayList<WorkTask>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WorkTask _item;
            _item = new WorkTask();
            final int _tmpScaffoldId;
            // Numeric columns are read with getInt and passed to int setters.
            _tmpScaffoldId = _cursor.getInt(_cursorIndexOfScaffoldId);
            _item.setScaffoldId(_tmpScaffoldId);
            final String _tmpScaffoldRFID;
            // SQL NULL is checked first so a NULL column becomes a Java null instead of being read
            // through getString.
            if (_cursor.isNull(_cursorIndexOfScaffoldRFID)) {
              _tmpScaffoldRFID = null;
            } else {
              _tmpScaffoldRFID = _cursor.getString(_cursorIndexOfScaffoldRFID);
            }
            _item.setScaffoldRFID(_tmpScaffoldRFID);
            final String _tmpWorkTaskInfo;
            if (_cursor.isNull(_cursorIndexOfWorkTaskInfo)) {
              _tmpWorkTaskInfo = null;
            } else {
              _tmpWorkTaskInfo = _cursor.getString(_cursorIndexOfWorkTaskInfo);
            }
            _item.setWorkTaskInfo(_tmpWorkTaskInfo);
            final String _tmpWorkTaskLocation;
            if (_cursor.isNull(_cursorIndexOfWorkTaskLocation)) {
              _tmpWorkTaskLocation = null;
            } else {
              _tmpWorkTaskLocation = _cursor.getString(_cursorIndexOfWorkTaskLocation);
            }
            _item.setWorkTaskLocation(_tmpWorkTaskLocation);
            final String _tmpWorkTaskEmployeeNames;
            if (_cursor.isNull(_cursorIndexOfWorkTaskEmployeeNames)) {
              _tmpWorkTaskEmployeeNames = null;
            } else {
              _tmpWorkTaskEmployeeNames = _cursor.getString(_cursorIndexOfWorkTaskEmployeeNames);
            }
            _item.setWorkTaskEmployeeNames(_tmpWorkTaskEmployeeNames);
            final int _tmpWorkTaskWorkType;
            _tmpWorkTaskWorkType = _cursor.getInt(_cursorIndexOfWorkTaskWorkType);
            _item.setWorkTaskWorkType(_tmpWorkTaskWorkType);
            final int _tmpWorkTaskStartMoment;
            _tmpWorkTaskStartMoment = _cursor.getInt(_cursorIndexOfWorkTaskStartMoment);
            _item.setWorkTaskStartMoment(_tmpWorkTaskStartMoment);
            final int _tmpWorkTaskStopMoment;
            _tmpWorkTaskStopMoment = _cursor.getInt(_cursorIndexOfWorkTaskStopMoment);
            _item.setWorkTaskStopMoment(_tmpWorkTaskStopMoment);
            final int _tmpWorkTaskUserId;
            _tmpWorkTaskUserId = _cursor.getInt(_cursorIndexOfWorkTaskUserId);
            _item.setWorkTaskUserId(_tmpWorkTaskUserId);
            _result.add(_item);
          }
          // An empty table yields an empty list, never null.
          return _result;
        } finally {
          // Only the cursor is closed here. The query object is reused on the next invalidation,
          // so it is released only when the callable is finalized.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back when the LiveData's callable is garbage-collected, because it
        // may be re-run any number of times before then.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<WorkTask> getWorkTaskLive(final int scaffoldid) {
    // ScaffoldId is the key used by the delete adapter; LIMIT 1 keeps at most one row.
    final String _sql = "SELECT * FROM WorkTask WHERE ScaffoldId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, when the LiveData is created, so every re-run looks up the same
    // scaffold.
    _statement.bindLong(_argIndex, scaffoldid);
    return __db.getInvalidationTracker().createLiveData(new String[] {"WorkTask"}, false, new Callable<WorkTask>() {
      @Override
      @Nullable
      public WorkTask call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfScaffoldId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldId");
          final int _cursorIndexOfScaffoldRFID = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldRFID");
          final int _cursorIndexOfWorkTaskInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskInfo");
          final int _cursorIndexOfWorkTaskLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskLocation");
          final int _cursorIndexOfWorkTaskEmployeeNames = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskEmployeeNames");
          final int _cursorIndexOfWorkTaskWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskWorkType");
          final int _cursorIndexOfWorkTaskStartMoment = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskStartMoment");
          final int _cursorIndexOfWorkTaskStopMoment = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskStopMoment");
          final int _cursorIndexOfWorkTaskUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskUserId");
          final WorkTask _result;
          // moveToFirst returns false when no row matches, and the LiveData then emits null. For
          // example, after delete removes id 17, an observer of getWorkTaskLive(17) receives null.
          if (_cursor.moveToFirst()) {
            _result = new WorkTask();
            final int _tmpScaffoldId;
            _tmpScaffoldId = _cursor.getInt(_cursorIndexOfScaffoldId);
            _result.setScaffoldId(_tmpScaffoldId);
            final String _tmpScaffoldRFID;
            if (_cursor.isNull(_cursorIndexOfScaffoldRFID)) {
              _tmpScaffoldRFID = null;
            } else {
              _tmpScaffoldRFID = _cursor.getString(_cursorIndexOfScaffoldRFID);
            }
            _result.setScaffoldRFID(_tmpScaffoldRFID);
            final String _tmpWorkTaskInfo;
            if (_cursor.isNull(_cursorIndexOfWorkTaskInfo)) {
              _tmpWorkTaskInfo = null;
            } else {
              _tmpWorkTaskInfo = _cursor.getString(_cursorIndexOfWorkTaskInfo);
            }
            _result.setWorkTaskInfo(_tmpWorkTaskInfo);
            final String _tmpWorkTaskLocation;
            if (_cursor.isNull(_cursorIndexOfWorkTaskLocation)) {
              _tmpWorkTaskLocation = null;
            } else {
              _tmpWorkTaskLocation = _cursor.getString(_cursorIndexOfWorkTaskLocation);
            }
            _result.setWorkTaskLocation(_tmpWorkTaskLocation);
            final String _tmpWorkTaskEmployeeNames;
            if (_cursor.isNull(_cursorIndexOfWorkTaskEmployeeNames)) {
              _tmpWorkTaskEmployeeNames = null;
            } else {
              _tmpWorkTaskEmployeeNames = _cursor.getString(_cursorIndexOfWorkTaskEmployeeNames);
            }
            _result.setWorkTaskEmployeeNames(_tmpWorkTaskEmployeeNames);
            final int _tmpWorkTaskWorkType;
            _tmpWorkTaskWorkType = _cursor.getInt(_cursorIndexOfWorkTaskWorkType);
            _result.setWorkTaskWorkType(_tmpWorkTaskWorkType);
            final int _tmpWorkTaskStartMoment;
            _tmpWorkTaskStartMoment = _cursor.getInt(_cursorIndexOfWorkTaskStartMoment);
            _result.setWorkTaskStartMoment(_tmpWorkTaskStartMoment);
            final int _tmpWorkTaskStopMoment;
            _tmpWorkTaskStopMoment = _cursor.getInt(_cursorIndexOfWorkTaskStopMoment);
            _result.setWorkTaskStopMoment(_tmpWorkTaskStopMoment);
            final int _tmpWorkTaskUserId;
            _tmpWorkTaskUserId = _cursor.getInt(_cursorIndexOfWorkTaskUserId);
            _result.setWorkTaskUserId(_tmpWorkTaskUserId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query for the same reason as in getAll: it must stay bound until the
      // LiveData's callable is gone.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public WorkTask getWorkTask(final int scaffoldid) {
    final String _sql = "SELECT * FROM WorkTask WHERE ScaffoldId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, scaffoldid);
    // Unlike the LiveData reads, this query runs at once on the caller's thread and blocks until
    // the row is read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfScaffoldId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldId");
      final int _cursorIndexOfScaffoldRFID = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldRFID");
      final int _cursorIndexOfWorkTaskInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskInfo");
      final int _cursorIndexOfWorkTaskLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskLocation");
      final int _cursorIndexOfWorkTaskEmployeeNames = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskEmployeeNames");
      final int _cursorIndexOfWorkTaskWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskWorkType");
      final int _cursorIndexOfWorkTaskStartMoment = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskStartMoment");
      final int _cursorIndexOfWorkTaskStopMoment = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskStopMoment");
      final int _cursorIndexOfWorkTaskUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskUserId");
      final WorkTask _result;
      if (_cursor.moveToFirst()) {
        _result = new WorkTask();
        final int _tmpScaffoldId;
        _tmpScaffoldId = _cursor.getInt(_cursorIndexOfScaffoldId);
        _result.setScaffoldId(_tmpScaffoldId);
        final String _tmpScaffoldRFID;
        if (_cursor.isNull(_cursorIndexOfScaffoldRFID)) {
          _tmpScaffoldRFID = null;
        } else {
          _tmpScaffoldRFID = _cursor.getString(_cursorIndexOfScaffoldRFID);
        }
        _result.setScaffoldRFID(_tmpScaffoldRFID);
        final String _tmpWorkTaskInfo;
        if (_cursor.isNull(_cursorIndexOfWorkTaskInfo)) {
          _tmpWorkTaskInfo = null;
        } else {
          _tmpWorkTaskInfo = _cursor.getString(_cursorIndexOfWorkTaskInfo);
        }
        _result.setWorkTaskInfo(_tmpWorkTaskInfo);
        final String _tmpWorkTaskLocation;
        if (_cursor.isNull(_cursorIndexOfWorkTaskLocation)) {
          _tmpWorkTaskLocation = null;
        } else {
          _tmpWorkTaskLocation = _cursor.getString(_cursorIndexOfWorkTaskLocation);
        }
        _result.setWorkTaskLocation(_tmpWorkTaskLocation);
        final String _tmpWorkTaskEmployeeNames;
        if (_cursor.isNull(_cursorIndexOfWorkTaskEmployeeNames)) {
          _tmpWorkTaskEmployeeNames = null;
        } else {
          _tmpWorkTaskEmployeeNames = _cursor.getString(_cursorIndexOfWorkTaskEmployeeNames);
        }
        _result.setWorkTaskEmployeeNames(_tmpWorkTaskEmployeeNames);
        final int _tmpWorkTaskWorkType;
        _tmpWorkTaskWorkType = _cursor.getInt(_cursorIndexOfWorkTaskWorkType);
        _result.setWorkTaskWorkType(_tmpWorkTaskWorkType);
        final int _tmpWorkTaskStartMoment;
        _tmpWorkTaskStartMoment = _cursor.getInt(_cursorIndexOfWorkTaskStartMoment);
        _result.setWorkTaskStartMoment(_tmpWorkTaskStartMoment);
        final int _tmpWorkTaskStopMoment;
        _tmpWorkTaskStopMoment = _cursor.getInt(_cursorIndexOfWorkTaskStopMoment);
        _result.setWorkTaskStopMoment(_tmpWorkTaskStopMoment);
        final int _tmpWorkTaskUserId;
        _tmpWorkTaskUserId = _cursor.getInt(_cursorIndexOfWorkTaskUserId);
        _result.setWorkTaskUserId(_tmpWorkTaskUserId);
      } else {
        _result = null;
      }
      // Returns null when no row has this ScaffoldId.
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even when the mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WorkTask getWorkTaskbyRFID(final String rfid) {
    // Only the first matching row is returned, so if several rows share an RFID, which one comes
    // back is unspecified.
    final String _sql = "SELECT * FROM WorkTask WHERE ScaffoldRFID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null rfid binds SQL NULL. Because NULL = NULL is never true in SQL, such a call finds no
    // row and returns null.
    if (rfid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rfid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfScaffoldId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldId");
      final int _cursorIndexOfScaffoldRFID = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldRFID");
      final int _cursorIndexOfWorkTaskInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskInfo");
      final int _cursorIndexOfWorkTaskLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskLocation");
      final int _cursorIndexOfWorkTaskEmployeeNames = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskEmployeeNames");
      final int _cursorIndexOfWorkTaskWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskWorkType");
      final int _cursorIndexOfWorkTaskStartMoment = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskStartMoment");
      final int _cursorIndexOfWorkTaskStopMoment = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskStopMoment");
      final int _cursorIndexOfWorkTaskUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskUserId");
      final WorkTask _result;
      if (_cursor.moveToFirst()) {
        _result = new WorkTask();
        final int _tmpScaffoldId;
        _tmpScaffoldId = _cursor.getInt(_cursorIndexOfScaffoldId);
        _result.setScaffoldId(_tmpScaffoldId);
        final String _tmpScaffoldRFID;
        if (_cursor.isNull(_cursorIndexOfScaffoldRFID)) {
          _tmpScaffoldRFID = null;
        } else {
          _tmpScaffoldRFID = _cursor.getString(_cursorIndexOfScaffoldRFID);
        }
        _result.setScaffoldRFID(_tmpScaffoldRFID);
        final String _tmpWorkTaskInfo;
        if (_cursor.isNull(_cursorIndexOfWorkTaskInfo)) {
          _tmpWorkTaskInfo = null;
        } else {
          _tmpWorkTaskInfo = _cursor.getString(_cursorIndexOfWorkTaskInfo);
        }
        _result.setWorkTaskInfo(_tmpWorkTaskInfo);
        final String _tmpWorkTaskLocation;
        if (_cursor.isNull(_cursorIndexOfWorkTaskLocation)) {
          _tmpWorkTaskLocation = null;
        } else {
          _tmpWorkTaskLocation = _cursor.getString(_cursorIndexOfWorkTaskLocation);
        }
        _result.setWorkTaskLocation(_tmpWorkTaskLocation);
        final String _tmpWorkTaskEmployeeNames;
        if (_cursor.isNull(_cursorIndexOfWorkTaskEmployeeNames)) {
          _tmpWorkTaskEmployeeNames = null;
        } else {
          _tmpWorkTaskEmployeeNames = _cursor.getString(_cursorIndexOfWorkTaskEmployeeNames);
        }
        _result.setWorkTaskEmployeeNames(_tmpWorkTaskEmployeeNames);
        final int _tmpWorkTaskWorkType;
        _tmpWorkTaskWorkType = _cursor.getInt(_cursorIndexOfWorkTaskWorkType);
        _result.setWorkTaskWorkType(_tmpWorkTaskWorkType);
        final int _tmpWorkTaskStartMoment;
        _tmpWorkTaskStartMoment = _cursor.getInt(_cursorIndexOfWorkTaskStartMoment);
        _result.setWorkTaskStartMoment(_tmpWorkTaskStartMoment);
        final int _tmpWorkTaskStopMoment;
        _tmpWorkTaskStopMoment = _cursor.getInt(_cursorIndexOfWorkTaskStopMoment);
        _result.setWorkTaskStopMoment(_tmpWorkTaskStopMoment);
        final int _tmpWorkTaskUserId;
        _tmpWorkTaskUserId = _cursor.getInt(_cursorIndexOfWorkTaskUserId);
        _result.setWorkTaskUserId(_tmpWorkTaskUserId);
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
  public WorkTask getOne() {
    // There is no WHERE or ORDER BY, so this returns any one row, or null when the table is empty.
    // It works only as a check that the table is not empty.
    final String _sql = "SELECT * FROM WorkTask LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfScaffoldId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldId");
      final int _cursorIndexOfScaffoldRFID = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldRFID");
      final int _cursorIndexOfWorkTaskInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskInfo");
      final int _cursorIndexOfWorkTaskLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskLocation");
      final int _cursorIndexOfWorkTaskEmployeeNames = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskEmployeeNames");
      final int _cursorIndexOfWorkTaskWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskWorkType");
      final int _cursorIndexOfWorkTaskStartMoment = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskStartMoment");
      final int _cursorIndexOfWorkTaskStopMoment = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskStopMoment");
      final int _cursorIndexOfWorkTaskUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkTaskUserId");
      final WorkTask _result;
      if (_cursor.moveToFirst()) {
        _result = new WorkTask();
        final int _tmpScaffoldId;
        _tmpScaffoldId = _cursor.getInt(_cursorIndexOfScaffoldId);
        _result.setScaffoldId(_tmpScaffoldId);
        final String _tmpScaffoldRFID;
        if (_cursor.isNull(_cursorIndexOfScaffoldRFID)) {
          _tmpScaffoldRFID = null;
        } else {
          _tmpScaffoldRFID = _cursor.getString(_cursorIndexOfScaffoldRFID);
        }
        _result.setScaffoldRFID(_tmpScaffoldRFID);
        final String _tmpWorkTaskInfo;
        if (_cursor.isNull(_cursorIndexOfWorkTaskInfo)) {
          _tmpWorkTaskInfo = null;
        } else {
          _tmpWorkTaskInfo = _cursor.getString(_cursorIndexOfWorkTaskInfo);
        }
        _result.setWorkTaskInfo(_tmpWorkTaskInfo);
        final String _tmpWorkTaskLocation;
        if (_cursor.isNull(_cursorIndexOfWorkTaskLocation)) {
          _tmpWorkTaskLocation = null;
        } else {
          _tmpWorkTaskLocation = _cursor.getString(_cursorIndexOfWorkTaskLocation);
        }
        _result.setWorkTaskLocation(_tmpWorkTaskLocation);
        final String _tmpWorkTaskEmployeeNames;
        if (_cursor.isNull(_cursorIndexOfWorkTaskEmployeeNames)) {
          _tmpWorkTaskEmployeeNames = null;
        } else {
          _tmpWorkTaskEmployeeNames = _cursor.getString(_cursorIndexOfWorkTaskEmployeeNames);
        }
        _result.setWorkTaskEmployeeNames(_tmpWorkTaskEmployeeNames);
        final int _tmpWorkTaskWorkType;
        _tmpWorkTaskWorkType = _cursor.getInt(_cursorIndexOfWorkTaskWorkType);
        _result.setWorkTaskWorkType(_tmpWorkTaskWorkType);
        final int _tmpWorkTaskStartMoment;
        _tmpWorkTaskStartMoment = _cursor.getInt(_cursorIndexOfWorkTaskStartMoment);
        _result.setWorkTaskStartMoment(_tmpWorkTaskStartMoment);
        final int _tmpWorkTaskStopMoment;
        _tmpWorkTaskStopMoment = _cursor.getInt(_cursorIndexOfWorkTaskStopMoment);
        _result.setWorkTaskStopMoment(_tmpWorkTaskStopMoment);
        final int _tmpWorkTaskUserId;
        _tmpWorkTaskUserId = _cursor.getInt(_cursorIndexOfWorkTaskUserId);
        _result.setWorkTaskUserId(_tmpWorkTaskUserId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to an int or a String, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
