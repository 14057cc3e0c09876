/*
 * Carries out the ScaffoldNewLogTextDao operations on the ScaffoldNewLogText table through Room.
 * The constructor prepares an insert adapter, shared by insert and insertAll, and a delete adapter
 * that matches on LogTextId. Each write wraps its adapter call in a transaction that commits only
 * when setTransactionSuccessful runs before endTransaction. Both reads map cursor columns, found
 * by name, into new entities and release the cursor and pooled query in finally.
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

import cronos.app.cronosupm.persistence.entity.ScaffoldNewLogText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ScaffoldNewLogTextDao_Impl implements ScaffoldNewLogTextDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScaffoldNewLogText> __insertionAdapterOfScaffoldNewLogText;

  private final EntityDeletionOrUpdateAdapter<ScaffoldNewLogText> __deletionAdapterOfScaffoldNewLogText;

  public ScaffoldNewLogTextDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScaffoldNewLogText = new EntityInsertionAdapter<ScaffoldNewLogText>(__db) {
      @Override
      public String createQuery() {
        // A LogTextId of 0 becomes NULL through nullif so the table can pick the key; a nonzero id
        // is inserted as is, and OR ABORT throws on a constraint clash such as a duplicate key.
        return "INSERT OR ABORT INTO `ScaffoldNewLogText` (`LogTextId`,`LogId`,`QuestionNr`,`Comment`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaffoldNewLogText value) {
        // Positions 1 to 4 match the column list order: LogTextId, LogId, QuestionNr, Comment.
        stmt.bindLong(1, value.getLogTextId());
        stmt.bindLong(2, value.getLogId());
        stmt.bindLong(3, value.getQuestionNr());
        // Comment is the one nullable field and must be bound with bindNull when absent.
        if (value.getComment() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getComment());
        }
      }
    };
    this.__deletionAdapterOfScaffoldNewLogText = new EntityDeletionOrUpdateAdapter<ScaffoldNewLogText>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ScaffoldNewLogText` WHERE `LogTextId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaffoldNewLogText value) {
        // Deletion uses LogTextId only; the LogId, QuestionNr and Comment of the passed entity are
        // ignored.
        stmt.bindLong(1, value.getLogTextId());
      }
    };
  }

  @Override
  public void insert(final ScaffoldNewLogText scafflogtext) {
    // Throws if called inside a suspending transaction, where this blocking access is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike insertScaffoldLog and insertImage, no row id is returned, so a caller that needs
      // the new LogTextId must query for it.
      __insertionAdapterOfScaffoldNewLogText.insert(scafflogtext);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ScaffoldNewLogText> scafflogtext) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in within one transaction, so a failure on any element rolls back the
      // earlier ones; an empty list commits with no rows added.
      __insertionAdapterOfScaffoldNewLogText.insert(scafflogtext);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ScaffoldNewLogText scafflogtext) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfScaffoldNewLogText.handle(scafflogtext);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ScaffoldNewLogText> getAll() {
    final String _sql = "SELECT * FROM ScaffoldNewLogText";
    // No bind arguments for this query, hence 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLogTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "LogTextId");
      final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "LogId");
      final int _cursorIndexOfQuestionNr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionNr");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "Comment");
      // Pre-sized to the row count; an empty table returns an empty list.
      final List<ScaffoldNewLogText> _result = new ArrayList<ScaffoldNewLogText>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScaffoldNewLogText _item;
        _item = new ScaffoldNewLogText();
        final long _tmpLogTextId;
        _tmpLogTextId = _cursor.getLong(_cursorIndexOfLogTextId);
        _item.setLogTextId(_tmpLogTextId);
        final long _tmpLogId;
        _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
        _item.setLogId(_tmpLogId);
        final int _tmpQuestionNr;
        _tmpQuestionNr = _cursor.getInt(_cursorIndexOfQuestionNr);
        _item.setQuestionNr(_tmpQuestionNr);
        final String _tmpComment;
        // Keeps a NULL comment as null instead of reading it with getString.
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        _item.setComment(_tmpComment);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally means an exception while mapping
      // still frees both.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ScaffoldNewLogText getOne(final long logid) {
    // Several texts can share a LogId; LIMIT 1 without ORDER BY returns just one of them, chosen
    // by SQLite.
    final String _sql = "SELECT * FROM ScaffoldNewLogText WHERE LogId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // logid fills the single placeholder at position 1.
    _statement.bindLong(_argIndex, logid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLogTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "LogTextId");
      final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "LogId");
      final int _cursorIndexOfQuestionNr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionNr");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "Comment");
      final ScaffoldNewLogText _result;
      // An empty result gives null rather than throwing.
      if(_cursor.moveToFirst()) {
        _result = new ScaffoldNewLogText();
        final long _tmpLogTextId;
        _tmpLogTextId = _cursor.getLong(_cursorIndexOfLogTextId);
        _result.setLogTextId(_tmpLogTextId);
        final long _tmpLogId;
        _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
        _result.setLogId(_tmpLogId);
        final int _tmpQuestionNr;
        _tmpQuestionNr = _cursor.getInt(_cursorIndexOfQuestionNr);
        _result.setQuestionNr(_tmpQuestionNr);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        _result.setComment(_tmpComment);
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
   * Empty because this entity needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
