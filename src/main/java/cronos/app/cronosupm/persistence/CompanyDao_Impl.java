/*
 * Implements CompanyDao on a RoomDatabase. Writes go through insertion, deletion and shared
 * statement objects built once in the constructor, and each write runs inside a transaction. Reads
 * acquire a pooled RoomSQLiteQuery, bind its arguments, and map cursor rows into Company objects
 * by column name. Every read and write first asserts that no suspending transaction is active, and
 * every acquired cursor or statement is released in a finally block so a failure does not leak it.
 * Single-row lookups return null when nothing matches.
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

import cronos.app.cronosupm.persistence.entity.Company;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CompanyDao_Impl implements CompanyDao {
  /**
   * The database that all adapters and queries run against; it also supplies the transaction calls
   * used by the write methods.
   */
  private final RoomDatabase __db;

  /**
   * Prepares and binds the six-column insert for insertAll, one bind per Company in the batch.
   */
  private final EntityInsertionAdapter<Company> __insertionAdapterOfCompany;

  /**
   * Binds only UserId, so delete removes rows by owner rather than by CompanyId.
   */
  private final EntityDeletionOrUpdateAdapter<Company> __deletionAdapterOfCompany;

  /**
   * Pooled statement for deleteAll; it has no arguments, so it can be acquired and released
   * without rebinding.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CompanyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompany = new EntityInsertionAdapter<Company>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes the bind indexes 1 to 6 used in bind below; OR ABORT makes a
        // duplicate key fail the statement instead of replacing the row.
        return "INSERT OR ABORT INTO `Company` (`CompanyId`,`UserId`,`CompanyUserName`,`CompanyName`,`CompanySpinnerName`,`CompanyAddress`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Company value) {
        // Id columns are bound as long, so an int id such as 12 is widened to 12L with no loss.
        stmt.bindLong(1, value.getCompanyId());
        stmt.bindLong(2, value.getUserId());
        // Each text column is checked for null first, so a missing Java value is stored as SQL
        // NULL instead of being passed to bindString.
        if (value.getCompanyUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompanyUserName());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompanyName());
        }
        if (value.getCompanySpinnerName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompanySpinnerName());
        }
        if (value.getCompanyAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompanyAddress());
        }
      }
    };
    this.__deletionAdapterOfCompany = new EntityDeletionOrUpdateAdapter<Company>(__db) {
      @Override
      public String createQuery() {
        // Matches every row with the given UserId, so deleting one Company whose UserId is 7 also
        // removes every other company with UserId 7.
        return "DELETE FROM `Company` WHERE `UserId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Company value) {
        stmt.bindLong(1, value.getUserId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Company";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction. If the second of three companies hits a key
   * conflict, the abort exception skips setTransactionSuccessful, and endTransaction rolls back
   * the first insert too, leaving the table unchanged.
   */
  @Override
  public void insertAll(final List<Company> companies) {
    // Fails fast when a suspending transaction is in progress, since this method runs its own
    // blocking transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompany.insert(companies);
      // Marks success only after every row is inserted; without this call, endTransaction would
      // roll the batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Company company) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count returned by handle is discarded, so deleting a company whose UserId
      // matches no row does nothing and reports nothing.
      __deletionAdapterOfCompany.handle(company);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the pooled
    // statement is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Clears every Company row; on an empty table it simply affects zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Company> getAll() {
    final String _sql = "SELECT * FROM Company";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread and returns a cursor that must be closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once per query, so rows map correctly whatever the column
      // order, and a missing column throws before any row is read.
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfCompanyUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyUserName");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyName");
      final int _cursorIndexOfCompanySpinnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanySpinnerName");
      final int _cursorIndexOfCompanyAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyAddress");
      // Presizes the list to the row count; an empty table yields an empty list, never null.
      final List<Company> _result = new ArrayList<Company>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Company _item;
        _item = new Company();
        final int _tmpCompanyId;
        // Integer columns go straight into the setters; only the text columns below get a null
        // check.
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        _item.setCompanyId(_tmpCompanyId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpCompanyUserName;
        if (_cursor.isNull(_cursorIndexOfCompanyUserName)) {
          _tmpCompanyUserName = null;
        } else {
          _tmpCompanyUserName = _cursor.getString(_cursorIndexOfCompanyUserName);
        }
        _item.setCompanyUserName(_tmpCompanyUserName);
        final String _tmpCompanyName;
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _tmpCompanyName = null;
        } else {
          _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
        }
        _item.setCompanyName(_tmpCompanyName);
        final String _tmpCompanySpinnerName;
        if (_cursor.isNull(_cursorIndexOfCompanySpinnerName)) {
          _tmpCompanySpinnerName = null;
        } else {
          _tmpCompanySpinnerName = _cursor.getString(_cursorIndexOfCompanySpinnerName);
        }
        _item.setCompanySpinnerName(_tmpCompanySpinnerName);
        final String _tmpCompanyAddress;
        if (_cursor.isNull(_cursorIndexOfCompanyAddress)) {
          _tmpCompanyAddress = null;
        } else {
          _tmpCompanyAddress = _cursor.getString(_cursorIndexOfCompanyAddress);
        }
        _item.setCompanyAddress(_tmpCompanyAddress);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query is released back to the RoomSQLiteQuery pool even if
      // mapping throws, so neither leaks.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose spinner name matches the LIKE pattern, or null. For example,
   * "north%" matches "North Yard", since SQLite LIKE ignores ASCII case.
   */
  @Override
  public Company findByName(final String name) {
    final String _sql = "SELECT * FROM Company WHERE CompanySpinnerName LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as SQL NULL, and LIKE NULL is never true, so the lookup then returns
    // null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfCompanyUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyUserName");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyName");
      final int _cursorIndexOfCompanySpinnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanySpinnerName");
      final int _cursorIndexOfCompanyAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyAddress");
      final Company _result;
      // Only the first row is read, since LIMIT 1 already caps the result; an empty cursor makes
      // moveToFirst false, so the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new Company();
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        _result.setCompanyId(_tmpCompanyId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpCompanyUserName;
        if (_cursor.isNull(_cursorIndexOfCompanyUserName)) {
          _tmpCompanyUserName = null;
        } else {
          _tmpCompanyUserName = _cursor.getString(_cursorIndexOfCompanyUserName);
        }
        _result.setCompanyUserName(_tmpCompanyUserName);
        final String _tmpCompanyName;
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _tmpCompanyName = null;
        } else {
          _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
        }
        _result.setCompanyName(_tmpCompanyName);
        final String _tmpCompanySpinnerName;
        if (_cursor.isNull(_cursorIndexOfCompanySpinnerName)) {
          _tmpCompanySpinnerName = null;
        } else {
          _tmpCompanySpinnerName = _cursor.getString(_cursorIndexOfCompanySpinnerName);
        }
        _result.setCompanySpinnerName(_tmpCompanySpinnerName);
        final String _tmpCompanyAddress;
        if (_cursor.isNull(_cursorIndexOfCompanyAddress)) {
          _tmpCompanyAddress = null;
        } else {
          _tmpCompanyAddress = _cursor.getString(_cursorIndexOfCompanyAddress);
        }
        _result.setCompanyAddress(_tmpCompanyAddress);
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
   * Looks up one company by CompanyId and returns null when no row has that id.
   */
  @Override
  public Company getCompany(final int cid) {
    final String _sql = "SELECT * FROM Company WHERE CompanyId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder indexes start at 1; the int id is bound as a long.
    _statement.bindLong(_argIndex, cid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfCompanyUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyUserName");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyName");
      final int _cursorIndexOfCompanySpinnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanySpinnerName");
      final int _cursorIndexOfCompanyAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyAddress");
      final Company _result;
      if(_cursor.moveToFirst()) {
        _result = new Company();
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        _result.setCompanyId(_tmpCompanyId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpCompanyUserName;
        if (_cursor.isNull(_cursorIndexOfCompanyUserName)) {
          _tmpCompanyUserName = null;
        } else {
          _tmpCompanyUserName = _cursor.getString(_cursorIndexOfCompanyUserName);
        }
        _result.setCompanyUserName(_tmpCompanyUserName);
        final String _tmpCompanyName;
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _tmpCompanyName = null;
        } else {
          _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
        }
        _result.setCompanyName(_tmpCompanyName);
        final String _tmpCompanySpinnerName;
        if (_cursor.isNull(_cursorIndexOfCompanySpinnerName)) {
          _tmpCompanySpinnerName = null;
        } else {
          _tmpCompanySpinnerName = _cursor.getString(_cursorIndexOfCompanySpinnerName);
        }
        _result.setCompanySpinnerName(_tmpCompanySpinnerName);
        final String _tmpCompanyAddress;
        if (_cursor.isNull(_cursorIndexOfCompanyAddress)) {
          _tmpCompanyAddress = null;
        } else {
          _tmpCompanyAddress = _cursor.getString(_cursorIndexOfCompanyAddress);
        }
        _result.setCompanyAddress(_tmpCompanyAddress);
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
   * No type converters are needed, because every Company column maps to an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
