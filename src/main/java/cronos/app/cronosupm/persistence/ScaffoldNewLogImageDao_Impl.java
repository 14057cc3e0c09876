/*
 * Implements ScaffoldNewLogImageDao against a Room database, turning each declared method into SQL
 * on the ScaffoldNewLogImage table. Two adapters made in the constructor hold the insert and the
 * key-based delete. Each write runs inside its own transaction on the shared database. The single
 * read binds the log id, maps at most one row, and releases its cursor and pooled query in a
 * finally block.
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

import cronos.app.cronosupm.persistence.entity.ScaffoldNewLogImage;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ScaffoldNewLogImageDao_Impl implements ScaffoldNewLogImageDao {
  private final RoomDatabase __db;

  /**
   * Used by both insertImage and insertAll, so the same SQL and binding apply to single and batch
   * inserts.
   */
  private final EntityInsertionAdapter<ScaffoldNewLogImage> __insertionAdapterOfScaffoldNewLogImage;

  private final EntityDeletionOrUpdateAdapter<ScaffoldNewLogImage> __deletionAdapterOfScaffoldNewLogImage;

  public ScaffoldNewLogImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScaffoldNewLogImage = new EntityInsertionAdapter<ScaffoldNewLogImage>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a LogImageId of 0 into NULL so the table can assign the key; OR ABORT
        // throws on a constraint clash.
        return "INSERT OR ABORT INTO `ScaffoldNewLogImage` (`LogImageId`,`ScaffoldLogId`,`ImageNumber`,`ImageLocation`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaffoldNewLogImage value) {
        stmt.bindLong(1, value.getLogImageId());
        stmt.bindLong(2, value.getScaffoldLogId());
        stmt.bindLong(3, value.getImageNumber());
        // ImageLocation may be null and needs bindNull; the three numeric fields are bound
        // directly.
        if (value.getImageLocation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageLocation());
        }
      }
    };
    this.__deletionAdapterOfScaffoldNewLogImage = new EntityDeletionOrUpdateAdapter<ScaffoldNewLogImage>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ScaffoldNewLogImage` WHERE `LogImageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaffoldNewLogImage value) {
        // Only LogImageId is bound, so deletion is by key alone.
        stmt.bindLong(1, value.getLogImageId());
      }
    };
  }

  @Override
  public long insertImage(final ScaffoldNewLogImage img) {
    // Throws if called inside a suspending transaction, where this blocking access is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfScaffoldNewLogImage.insertAndReturnId(img);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ScaffoldNewLogImage> scaffoldimages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts every image in the list inside the one transaction begun above. If any insert
      // throws, setTransactionSuccessful is skipped and none of the list is kept. An empty list
      // writes nothing and still commits.
      __insertionAdapterOfScaffoldNewLogImage.insert(scaffoldimages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ScaffoldNewLogImage img) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfScaffoldNewLogImage.handle(img);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ScaffoldNewLogImage getOne(final long logid) {
    final String _sql = "SELECT * FROM ScaffoldNewLogImage WHERE ScaffoldLogId = ? LIMIT 1";
    // One bind argument, filled at position 1 with logid below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, logid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLogImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "LogImageId");
      final int _cursorIndexOfScaffoldLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldLogId");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageNumber");
      final int _cursorIndexOfImageLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageLocation");
      final ScaffoldNewLogImage _result;
      // No matching row yields null; if several images belong to the log, LIMIT 1 without ORDER BY
      // leaves the choice to SQLite.
      if(_cursor.moveToFirst()) {
        _result = new ScaffoldNewLogImage();
        final long _tmpLogImageId;
        _tmpLogImageId = _cursor.getLong(_cursorIndexOfLogImageId);
        _result.setLogImageId(_tmpLogImageId);
        final long _tmpScaffoldLogId;
        _tmpScaffoldLogId = _cursor.getLong(_cursorIndexOfScaffoldLogId);
        _result.setScaffoldLogId(_tmpScaffoldLogId);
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
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so neither the cursor nor the pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed for this entity.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
