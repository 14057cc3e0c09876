/*
 * Implements ScaffoldLogTextDao on a Room database, writing ScaffoldLogText objects into the
 * ScaffoldLogText table and reading them back by LogId. The constructor builds an INSERT OR ABORT
 * adapter and a shared DELETE-all statement, both on the database held in __db. Writes run in
 * their own transaction, which commits only when no exception escapes. The read maps each result
 * row to a new entity through its setters before closing the cursor.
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

import cronos.app.cronosupm.persistence.entity.ScaffoldLogText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScaffoldLogTextDao_Impl implements ScaffoldLogTextDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScaffoldLogText> __insertionAdapterOfScaffoldLogText;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ScaffoldLogTextDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScaffoldLogText = new EntityInsertionAdapter<ScaffoldLogText>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw rather than skip or overwrite the row.
        return "INSERT OR ABORT INTO `ScaffoldLogText` (`LogTextId`,`LogId`,`QuestionNr`,`Comment`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaffoldLogText value) {
        // The binding order must follow the column list: 1 LogTextId, 2 LogId, 3 QuestionNr, 4
        // Comment; a null Comment is stored as SQL NULL.
        stmt.bindLong(1, value.getLogTextId());
        stmt.bindLong(2, value.getLogId());
        stmt.bindLong(3, value.getQuestionNr());
        if (value.getComment() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getComment());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ScaffoldLogText";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<ScaffoldLogText> texts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction; if any element fails, endTransaction runs
      // without setTransactionSuccessful and rolls back the rows already inserted from this list.
      __insertionAdapterOfScaffoldLogText.insert(texts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement is handed
    // back even if the delete throws.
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
  public List<ScaffoldLogText> getScaffoldTextAll(final int logId) {
    // With no ORDER BY, the comments come back in whatever order SQLite yields.
    final String _sql = "SELECT * FROM ScaffoldLogText where LogId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, logId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A column missing from the SELECT * result makes getColumnIndexOrThrow throw before any row
      // is mapped.
      final int _cursorIndexOfLogTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "LogTextId");
      final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "LogId");
      final int _cursorIndexOfQuestionNr = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionNr");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "Comment");
      // No match gives an empty list, never null.
      final List<ScaffoldLogText> _result = new ArrayList<ScaffoldLogText>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScaffoldLogText _item;
        _item = new ScaffoldLogText();
        final int _tmpLogTextId;
        _tmpLogTextId = _cursor.getInt(_cursorIndexOfLogTextId);
        _item.setLogTextId(_tmpLogTextId);
        final int _tmpLogId;
        _tmpLogId = _cursor.getInt(_cursorIndexOfLogId);
        _item.setLogId(_tmpLogId);
        final int _tmpQuestionNr;
        _tmpQuestionNr = _cursor.getInt(_cursorIndexOfQuestionNr);
        _item.setQuestionNr(_tmpQuestionNr);
        final String _tmpComment;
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
      // Runs on success and failure alike, closing the cursor and returning the query to Room's
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because the entity uses only int and String columns, which Room maps without converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
