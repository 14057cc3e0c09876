/*
 * Carries out the ScaffoldSignatureImage operations against a RoomDatabase. The constructor builds
 * an insert adapter and a delete adapter once; each holds its SQL and the rules for binding an
 * entity's fields. Each write method runs its adapter inside a transaction that is marked
 * successful only after the statement finishes, so a failure rolls the write back. getOne binds
 * the log id into a pooled query and copies the first cursor row into a new entity column by
 * column. It closes the cursor and returns the query to the pool in a finally block.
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

import cronos.app.cronosupm.persistence.entity.ScaffoldSignatureImage;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ScaffoldSignatureImageDao_Impl implements ScaffoldSignatureImageDao {
  /**
   * Database shared by both adapters and the query; every method opens its transactions and
   * cursors on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScaffoldSignatureImage> __insertionAdapterOfScaffoldSignatureImage;

  private final EntityDeletionOrUpdateAdapter<ScaffoldSignatureImage> __deletionAdapterOfScaffoldSignatureImage;

  public ScaffoldSignatureImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScaffoldSignatureImage = new EntityInsertionAdapter<ScaffoldSignatureImage>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an ImageId of 0 into NULL, so SQLite assigns the key and an entity not yet
        // saved gets a fresh id; a nonzero ImageId is stored as given and aborts if that id is
        // already taken.
        return "INSERT OR ABORT INTO `ScaffoldSignatureImage` (`ImageId`,`ScaffoldLogId`,`ScaffoldId`,`ImageLocationSupplier`,`ImageLocationCustomer`,`SupplierName`,`CustomerName`,`ComissioningDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaffoldSignatureImage value) {
        // Parameter positions 1 to 8 follow the column list in the INSERT text, so adding a column
        // means changing both in step.
        stmt.bindLong(1, value.getImageId());
        stmt.bindLong(2, value.getScaffoldLogId());
        stmt.bindLong(3, value.getScaffoldId());
        // Each nullable string is bound as SQL NULL when absent, because the statement rejects a
        // null string passed to bindString.
        if (value.getImageLocationSupplier() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageLocationSupplier());
        }
        if (value.getImageLocationCustomer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageLocationCustomer());
        }
        if (value.getSupplierName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSupplierName());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCustomerName());
        }
        if (value.getComissioningDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getComissioningDate());
        }
      }
    };
    this.__deletionAdapterOfScaffoldSignatureImage = new EntityDeletionOrUpdateAdapter<ScaffoldSignatureImage>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches only on ImageId, so the other fields of the passed entity are ignored
        // and an unknown id deletes nothing.
        return "DELETE FROM `ScaffoldSignatureImage` WHERE `ImageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaffoldSignatureImage value) {
        stmt.bindLong(1, value.getImageId());
      }
    };
  }

  @Override
  public long insertImage(final ScaffoldSignatureImage img) {
    // Throws if the thread is inside a coroutine-based Room transaction, where this blocking call
    // must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, for example the key SQLite picked when ImageId was 0.
      final long _result = __insertionAdapterOfScaffoldSignatureImage.insertAndReturnId(img);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If setTransactionSuccessful did not run, for instance after a constraint exception, ending
      // the transaction rolls the insert back.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final ScaffoldSignatureImage scaffoldsignatures) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScaffoldSignatureImage.insert(scaffoldsignatures);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ScaffoldSignatureImage img) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfScaffoldSignatureImage.handle(img);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ScaffoldSignatureImage getOne(final long logid) {
    final String _sql = "SELECT * FROM ScaffoldSignatureImage WHERE ScaffoldLogId = ? LIMIT 1";
    // Takes a statement from a shared pool, sized for one argument; it must go back through
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, logid);
    __db.assertNotSuspendingTransaction();
    // false leaves the cursor unwrapped, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name and throw if a column is absent, so a table that no
      // longer has these columns fails here.
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageId");
      final int _cursorIndexOfScaffoldLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldLogId");
      final int _cursorIndexOfScaffoldId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldId");
      final int _cursorIndexOfImageLocationSupplier = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageLocationSupplier");
      final int _cursorIndexOfImageLocationCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageLocationCustomer");
      final int _cursorIndexOfSupplierName = CursorUtil.getColumnIndexOrThrow(_cursor, "SupplierName");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerName");
      final int _cursorIndexOfComissioningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ComissioningDate");
      final ScaffoldSignatureImage _result;
      // Only the first row is read; LIMIT 1 means at most one comes back, in no set order when
      // several rows share the log id.
      if(_cursor.moveToFirst()) {
        _result = new ScaffoldSignatureImage();
        final long _tmpImageId;
        _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
        _result.setImageId(_tmpImageId);
        final long _tmpScaffoldLogId;
        _tmpScaffoldLogId = _cursor.getLong(_cursorIndexOfScaffoldLogId);
        _result.setScaffoldLogId(_tmpScaffoldLogId);
        final int _tmpScaffoldId;
        _tmpScaffoldId = _cursor.getInt(_cursorIndexOfScaffoldId);
        _result.setScaffoldId(_tmpScaffoldId);
        final String _tmpImageLocationSupplier;
        // isNull is checked first, so a NULL column becomes null without relying on how the cursor
        // converts it.
        if (_cursor.isNull(_cursorIndexOfImageLocationSupplier)) {
          _tmpImageLocationSupplier = null;
        } else {
          _tmpImageLocationSupplier = _cursor.getString(_cursorIndexOfImageLocationSupplier);
        }
        _result.setImageLocationSupplier(_tmpImageLocationSupplier);
        final String _tmpImageLocationCustomer;
        if (_cursor.isNull(_cursorIndexOfImageLocationCustomer)) {
          _tmpImageLocationCustomer = null;
        } else {
          _tmpImageLocationCustomer = _cursor.getString(_cursorIndexOfImageLocationCustomer);
        }
        _result.setImageLocationCustomer(_tmpImageLocationCustomer);
        if (_cursor.isNull(_cursorIndexOfSupplierName)) {
          _result.setSupplierName(null);
        } else {
          _result.setSupplierName(_cursor.getString(_cursorIndexOfSupplierName));
        }
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _result.setCustomerName(null);
        } else {
          _result.setCustomerName(_cursor.getString(_cursorIndexOfCustomerName));
        }
        if (_cursor.isNull(_cursorIndexOfComissioningDate)) {
          _result.setComissioningDate(null);
        } else {
          _result.setComissioningDate(_cursor.getString(_cursorIndexOfComissioningDate));
        }
      } else {
        // No matching row gives null, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on both normal return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column maps to a long, int or String, which need no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
