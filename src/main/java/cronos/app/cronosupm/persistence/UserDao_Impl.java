/*
 * Reads and writes the users table through Room. Each write runs in a transaction that is marked
 * successful only after its statement has run, so an exception rolls back the whole call and then
 * propagates. The five queries map all eight columns into a fresh users object, with NULL text
 * kept as null. The single-row lookups return null when nothing matches, and getAll returns
 * LiveData instead of a list. The insert, update and delete statements are set up once in the
 * constructor and reused for every call.
 */
package cronos.app.cronosupm.persistence;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cronos.app.cronosupm.persistence.entity.users;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of UserDao against the users table. The entity's fields are public, so rows
 * are read into them directly; name and pincode are written through their getters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Database that every statement, query and transaction here runs against.
  private final RoomDatabase __db;

  // Used only by updateAll, to write a whole list in one call.
  private final EntityInsertionAdapter<users> __insertionAdapterOfusers;

  // Used by update; the row to change is found by the entity's id.
  private final EntityDeletionOrUpdateAdapter<users> __updateAdapterOfusers;

  // One DELETE statement shared across calls, taken with acquire and handed back with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfusers = new EntityInsertionAdapter<users>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes a row with the same id before inserting, so a sync overwrites users
        // it already holds.
        return "INSERT OR REPLACE INTO `users` (`id`,`name`,`username`,`phone`,`nfc_id`,`pincode`,`user_customer_id`,`user_company_id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, users value) {
        stmt.bindLong(1, value.id);
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.username == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.username);
        }
        if (value.phone == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.phone);
        }
        stmt.bindLong(5, value.nfc_id);
        if (value.getPincode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPincode());
        }
        stmt.bindLong(7, value.user_customer_id);
        stmt.bindLong(8, value.user_company_id);
      }
    };
    this.__updateAdapterOfusers = new EntityDeletionOrUpdateAdapter<users>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a uniqueness conflict deletes the other row instead of failing. id is
        // set to the same value it is matched on, so the key itself does not change.
        return "UPDATE OR REPLACE `users` SET `id` = ?,`name` = ?,`username` = ?,`phone` = ?,`nfc_id` = ?,`pincode` = ?,`user_customer_id` = ?,`user_company_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, users value) {
        stmt.bindLong(1, value.id);
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.username == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.username);
        }
        if (value.phone == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.phone);
        }
        stmt.bindLong(5, value.nfc_id);
        if (value.getPincode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPincode());
        }
        stmt.bindLong(7, value.user_customer_id);
        stmt.bindLong(8, value.user_company_id);
        // The WHERE clause matches the row by its current id.
        stmt.bindLong(9, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every user row goes.
        final String _query = "DELETE FROM users";
        return _query;
      }
    };
  }

  @Override
  public void updateAll(final List<users> users) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows whose ids are not in the list stay in the table, and an empty list commits nothing.
      // If any insert throws, the success mark below is skipped and no user from the list is kept.
      __insertionAdapterOfusers.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final users user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded, so a user whose id has no row changes nothing and
      // reports nothing.
      __updateAdapterOfusers.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Taken before the transaction and released in the finally block after it ends, so the shared
    // statement goes back even when the delete throws.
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
  public LiveData<List<users>> getAll() {
    // Same rows as getAllSize, but delivered through LiveData rather than read on the calling
    // thread.
    final String _sql = "SELECT * from users";
    // Zero arguments; the statement stays held across every re-run of the query below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs whenever the users table changes; the statement is released when the callable is
    // collected.
    return __db.getInvalidationTracker().createLiveData(new String[]{"users"}, false, new Callable<List<users>>() {
      @Override
      public List<users> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if a column is missing, so a table that lacks one fails
          // here instead of reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfNfcId = CursorUtil.getColumnIndexOrThrow(_cursor, "nfc_id");
          final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
          final int _cursorIndexOfUserCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_customer_id");
          final int _cursorIndexOfUserCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_company_id");
          // Sized to the row count so the list does not grow while filling.
          final List<users> _result = new ArrayList<users>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final users _item;
            _item = new users();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _item.username = null;
            } else {
              _item.username = _cursor.getString(_cursorIndexOfUsername);
            }
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _item.phone = null;
            } else {
              _item.phone = _cursor.getString(_cursorIndexOfPhone);
            }
            // nfc_id is read as a long, while id and the customer and company ids are read as
            // ints; none of the numeric columns is checked for NULL.
            _item.nfc_id = _cursor.getLong(_cursorIndexOfNfcId);
            if (_cursor.isNull(_cursorIndexOfPincode)) {
              _item.pincode = null;
            } else {
              _item.pincode = _cursor.getString(_cursorIndexOfPincode);
            }
            _item.user_customer_id = _cursor.getInt(_cursorIndexOfUserCustomerId);
            _item.user_company_id = _cursor.getInt(_cursorIndexOfUserCompanyId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Until this runs, the acquired statement stays out of Room's pool.
        _statement.release();
      }
    });
  }

  // Blocking query that returns the rows themselves, not a count; Room's query call rejects the
  // main thread unless the database was built to allow that.
  @Override
  public List<users> getAllSize() {
    // The table has no accessLevel column for the DAO's "where accessLevel is not 0" to test, so
    // every user is returned.
    final String _sql = "SELECT * from users";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfNfcId = CursorUtil.getColumnIndexOrThrow(_cursor, "nfc_id");
      final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
      final int _cursorIndexOfUserCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_customer_id");
      final int _cursorIndexOfUserCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_company_id");
      final List<users> _result = new ArrayList<users>(_cursor.getCount());
      // Rows are appended in cursor order, and the SELECT has no ORDER BY, so that order is
      // whatever SQLite yields.
      while(_cursor.moveToNext()) {
        final users _item;
        _item = new users();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _item.username = null;
        } else {
          _item.username = _cursor.getString(_cursorIndexOfUsername);
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _item.phone = null;
        } else {
          _item.phone = _cursor.getString(_cursorIndexOfPhone);
        }
        _item.nfc_id = _cursor.getLong(_cursorIndexOfNfcId);
        if (_cursor.isNull(_cursorIndexOfPincode)) {
          _item.pincode = null;
        } else {
          _item.pincode = _cursor.getString(_cursorIndexOfPincode);
        }
        _item.user_customer_id = _cursor.getInt(_cursorIndexOfUserCustomerId);
        _item.user_company_id = _cursor.getInt(_cursorIndexOfUserCompanyId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled statement goes back to Room only after the cursor is closed, on every path
      // including an exception.
      _statement.release();
    }
  }

  @Override
  public users getUser(final int userId) {
    // SQLite matches column names without regard to case, so ID here is the id column.
    final String _sql = "SELECT * from users where ID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is bound as a long.
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfNfcId = CursorUtil.getColumnIndexOrThrow(_cursor, "nfc_id");
      final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
      final int _cursorIndexOfUserCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_customer_id");
      final int _cursorIndexOfUserCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_company_id");
      final users _result;
      // Only the first row is read; an empty result leaves the return value null.
      if(_cursor.moveToFirst()) {
        _result = new users();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _result.username = null;
        } else {
          _result.username = _cursor.getString(_cursorIndexOfUsername);
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _result.phone = null;
        } else {
          _result.phone = _cursor.getString(_cursorIndexOfPhone);
        }
        _result.nfc_id = _cursor.getLong(_cursorIndexOfNfcId);
        if (_cursor.isNull(_cursorIndexOfPincode)) {
          _result.pincode = null;
        } else {
          _result.pincode = _cursor.getString(_cursorIndexOfPincode);
        }
        _result.user_customer_id = _cursor.getInt(_cursorIndexOfUserCustomerId);
        _result.user_company_id = _cursor.getInt(_cursorIndexOfUserCompanyId);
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
  public users findByTagId(final long cid) {
    // The argument is the id read from the user's NFC card. The table keeps it in nfc_id; id is
    // the user's own key, which LoginActivity passes on once the PIN matches.
    final String _sql = "SELECT * FROM users WHERE nfc_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With LIMIT 1 and no ORDER BY, a card id held by two rows returns whichever row SQLite
    // reaches first; a card id with no row gives null.
    _statement.bindLong(_argIndex, cid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfNfcId = CursorUtil.getColumnIndexOrThrow(_cursor, "nfc_id");
      final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
      final int _cursorIndexOfUserCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_customer_id");
      final int _cursorIndexOfUserCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_company_id");
      final users _result;
      if(_cursor.moveToFirst()) {
        _result = new users();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _result.username = null;
        } else {
          _result.username = _cursor.getString(_cursorIndexOfUsername);
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _result.phone = null;
        } else {
          _result.phone = _cursor.getString(_cursorIndexOfPhone);
        }
        _result.nfc_id = _cursor.getLong(_cursorIndexOfNfcId);
        if (_cursor.isNull(_cursorIndexOfPincode)) {
          _result.pincode = null;
        } else {
          _result.pincode = _cursor.getString(_cursorIndexOfPincode);
        }
        _result.user_customer_id = _cursor.getInt(_cursorIndexOfUserCustomerId);
        _result.user_company_id = _cursor.getInt(_cursorIndexOfUserCompanyId);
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
  public users findByName(final String name) {
    // LIKE ignores ASCII case and treats % and _ in the argument as wildcards. "a%" returns the
    // first user whose name starts with a or A, and a null argument makes the test NULL, so the
    // result is null.
    final String _sql = "SELECT * FROM users WHERE Name LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfNfcId = CursorUtil.getColumnIndexOrThrow(_cursor, "nfc_id");
      final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
      final int _cursorIndexOfUserCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_customer_id");
      final int _cursorIndexOfUserCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_company_id");
      final users _result;
      if(_cursor.moveToFirst()) {
        _result = new users();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _result.username = null;
        } else {
          _result.username = _cursor.getString(_cursorIndexOfUsername);
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _result.phone = null;
        } else {
          _result.phone = _cursor.getString(_cursorIndexOfPhone);
        }
        _result.nfc_id = _cursor.getLong(_cursorIndexOfNfcId);
        if (_cursor.isNull(_cursorIndexOfPincode)) {
          _result.pincode = null;
        } else {
          _result.pincode = _cursor.getString(_cursorIndexOfPincode);
        }
        _result.user_customer_id = _cursor.getInt(_cursorIndexOfUserCustomerId);
        _result.user_company_id = _cursor.getInt(_cursorIndexOfUserCompanyId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Tells Room that this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
