/*
 * Implements ScaffoldLogImageDao on a Room database. It maps ScaffoldLogImage objects to rows of
 * the ScaffoldLogImage table, which has four columns: ImageId, ScaffoldLogId, ImageNumber and
 * ImageLocation. The constructor prepares an insert adapter, a delete-by-ImageId adapter and a
 * shared DELETE-all statement, all tied to the database kept in __db. Each write runs inside its
 * own transaction, which commits only when the statement returns without throwing. Each read binds
 * the log id, runs a SELECT * and copies every column back through the entity's setters, then
 * closes the cursor and releases the query.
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

import cronos.app.cronosupm.persistence.entity.ScaffoldLogImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScaffoldLogImageDao_Impl implements ScaffoldLogImageDao {
  // Every adapter and statement below is tied to this database, and every transaction in this
  // class is opened and closed on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScaffoldLogImage> __insertionAdapterOfScaffoldLogImage;

  private final EntityDeletionOrUpdateAdapter<ScaffoldLogImage> __deletionAdapterOfScaffoldLogImage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ScaffoldLogImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScaffoldLogImage = new EntityInsertionAdapter<ScaffoldLogImage>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception instead of
        // replacing or skipping the row.
        return "INSERT OR ABORT INTO `ScaffoldLogImage` (`ImageId`,`ScaffoldLogId`,`ImageNumber`,`ImageLocation`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaffoldLogImage value) {
        // Values are bound by position in the query's column list, so this order must match it: 1
        // ImageId, 2 ScaffoldLogId, 3 ImageNumber, 4 ImageLocation.
        stmt.bindLong(1, value.getImageId());
        stmt.bindLong(2, value.getScaffoldLogId());
        stmt.bindLong(3, value.getImageNumber());
        // A null ImageLocation is stored as SQL NULL rather than being passed to bindString.
        if (value.getImageLocation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageLocation());
        }
      }
    };
    this.__deletionAdapterOfScaffoldLogImage = new EntityDeletionOrUpdateAdapter<ScaffoldLogImage>(__db) {
      @Override
      public String createQuery() {
        // Matches on ImageId alone, so the other fields of the passed object do not affect which
        // row is removed.
        return "DELETE FROM `ScaffoldLogImage` WHERE `ImageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaffoldLogImage value) {
        stmt.bindLong(1, value.getImageId());
      }
    };
    // Kept as a shared statement so the compiled DELETE can be reused across deleteAll calls; it
    // removes every row in the table, for every log.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ScaffoldLogImage";
        return _query;
      }
    };
  }

  @Override
  public long insertImage(final ScaffoldLogImage img) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the new row; if the insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back.
      final long _result = __insertionAdapterOfScaffoldLogImage.insertAndReturnId(img);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ScaffoldLogImage> scaffoldimages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction, so if the third of five rows fails, none of the five stay
      // stored.
      __insertionAdapterOfScaffoldLogImage.insert(scaffoldimages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ScaffoldLogImage img) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this ImageId, nothing is deleted and no error is raised; the count of
      // affected rows is discarded.
      __deletionAdapterOfScaffoldLogImage.handle(img);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction, so
    // it goes back for reuse even when the delete throws.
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
  public ScaffoldLogImage getOne(final long logid) {
    // Without ORDER BY, SQLite does not define which of several images for the same log comes
    // back.
    final String _sql = "SELECT * FROM ScaffoldLogImage WHERE ScaffoldLogId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, logid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, and a missing column throws before any row is
      // read.
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageId");
      final int _cursorIndexOfScaffoldLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldLogId");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageNumber");
      final int _cursorIndexOfImageLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageLocation");
      final ScaffoldLogImage _result;
      // An empty result yields null rather than an exception, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new ScaffoldLogImage();
        final long _tmpImageId;
        _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
        _result.setImageId(_tmpImageId);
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
      // Runs whether mapping succeeds or throws; release returns the query object to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScaffoldLogImage> getAll(final int logid) {
    // The log id arrives as an int here, unlike the long taken by getOne, and is widened to long
    // when bound.
    final String _sql = "SELECT * FROM ScaffoldLogImage WHERE ScaffoldLogId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, logid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageId");
      final int _cursorIndexOfScaffoldLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldLogId");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageNumber");
      final int _cursorIndexOfImageLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageLocation");
      // Presized from getCount; no matching rows give an empty list, never null.
      final List<ScaffoldLogImage> _result = new ArrayList<ScaffoldLogImage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScaffoldLogImage _item;
        _item = new ScaffoldLogImage();
        final long _tmpImageId;
        _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
        _item.setImageId(_tmpImageId);
        final long _tmpScaffoldLogId;
        _tmpScaffoldLogId = _cursor.getLong(_cursorIndexOfScaffoldLogId);
        _item.setScaffoldLogId(_tmpScaffoldLogId);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps to long, int or String, none of which needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
