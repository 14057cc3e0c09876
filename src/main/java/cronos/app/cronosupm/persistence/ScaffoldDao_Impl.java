/*
 * Stores and reads Scaffold objects in the SQLite table Scaffold through Room, mapping each of the
 * table's 43 columns to a getter when writing and to a setter when reading. The constructor builds
 * the write statements once, and every later call shares them. A list insert aborts on a key
 * conflict, a single insert replaces the conflicting row, a delete matches on ScaffoldId, and a
 * parameterless statement empties the table. Each write opens its own transaction on the shared
 * RoomDatabase. Three reads return LiveData that re-runs whenever the Scaffold table changes, and
 * two blocking reads return one row or null. Every read fills Scaffold objects the same way:
 * columns are found by name, and SQL NULL becomes Java null only for String fields.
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

import cronos.app.cronosupm.persistence.entity.Scaffold;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ScaffoldDao against a single RoomDatabase. All five fields are final and set once in
 * the constructor, so the object carries no per-call state of its own. Any concurrency behaviour
 * comes from the database and the statement holders, which are acquired and released within each
 * call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScaffoldDao_Impl implements ScaffoldDao {
  // The database that every adapter, shared statement and query in this class is bound to. It
  // supplies the transactions for writes, the invalidation tracker behind the LiveData reads, and
  // the connection that DBUtil.query runs against.
  private final RoomDatabase __db;

  // Insert adapter whose SQL uses INSERT OR ABORT. Only insertAll uses it, so a key clash in a
  // batch raises an error instead of overwriting an existing row.
  private final EntityInsertionAdapter<Scaffold> __insertionAdapterOfScaffold;

  // Insert adapter whose SQL uses INSERT OR REPLACE. Only insert uses it, so a clashing row is
  // removed and the new object is written in its place. The _1 suffix only tells it apart from the
  // ABORT adapter; both bind the same 43 values in the same positions.
  private final EntityInsertionAdapter<Scaffold> __insertionAdapterOfScaffold_1;

  // Deletion adapter keyed on ScaffoldId alone. Its type can also run updates, but this class
  // configures it only with a DELETE statement.
  private final EntityDeletionOrUpdateAdapter<Scaffold> __deletionAdapterOfScaffold;

  // Holder for the parameterless table-wide DELETE. deleteAll borrows the compiled statement with
  // acquire and must hand it back with release, so that a later call can use it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Connects the four statement holders to the same database. Each holder supplies its SQL through
  // createQuery and compiles it when a statement is first acquired, so later calls reuse the text
  // set up here.
  public ScaffoldDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // ABORT adapter: if the new row clashes with an existing one on a unique or primary key,
    // SQLite rejects the statement with a constraint error. That error propagates out of insertAll
    // to its caller.
    this.__insertionAdapterOfScaffold = new EntityInsertionAdapter<Scaffold>(__db) {
      @Override
      public String createQuery() {
        // The column list and the placeholders must stay in step: 43 names, 43 question marks, and
        // bind below fills them by position from 1 to 43. Adding or renaming a column means
        // editing this string, the REPLACE copy, both bind methods, and the name lookups in all
        // five readers.
        return "INSERT OR ABORT INTO `Scaffold` (`ScaffoldId`,`ScaffoldRFID`,`SiteId`,`ScaffoldInfo`,`ScaffoldLocation`,`DeviceLocation`,`CompanyUserId`,`CompanyId`,`CompanyContact`,`ScaffoldPromptNumber`,`ScaffoldOrderingDate`,`ScaffoldExpirationDate`,`ScaffoldComissioningDate`,`ScaffoldInspectionDate`,`ScaffoldInspectorUserId`,`ScaffoldWeightClass`,`ScaffoldLength`,`ScaffoldWidth`,`ScaffoldHeight`,`ScaffoldVolume`,`ScaffoldErectorId`,`ScaffoldImage`,`ScaffoldRequest`,`ScaffoldRequestInfo`,`ScaffoldCoords`,`ScaffoldType`,`ScaffoldInstallationMethod`,`ScaffoldInstallationMethodName`,`ScaffoldMultiplier`,`ScaffoldPricing`,`InspectionResult`,`daysForInspection`,`ScaffoldLiveLoad`,`ScaffoldUseOfThe`,`ScaffoldBuilder`,`WeatherShelter`,`WeatherShelterInstallationMethod`,`WeatherShelterInstallationMethodName`,`WeatherShelterLength`,`WeatherShelterWidth`,`WeatherShelterProtectedVolume`,`WeatherShelterMaxLoad`,`ScaffoldWorkPermit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one Scaffold into the compiled statement by position. Values passed to bindLong or
      // bindDouble have no null branch, so this adapter never writes NULL into those columns. Only
      // String-valued fields, each checked first, can produce SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, Scaffold value) {
        // Position 1 is ScaffoldId, the same key that the delete adapter and both by-id lookups
        // match on. The value is written exactly as the object carries it; no id is produced in
        // this method.
        stmt.bindLong(1, value.getScaffoldId());
        // ScaffoldRFID is the text that getScaffoldbyRFID matches against. The explicit branch is
        // needed because a SQLite statement's bindString rejects null. A null here is stored as
        // NULL, and that row can then never be found by the RFID lookup.
        if (value.getScaffoldRFID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScaffoldRFID());
        }
        stmt.bindLong(3, value.getSiteId());
        if (value.getScaffoldInfo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getScaffoldInfo());
        }
        // ScaffoldLocation is the column that both list queries filter on with equality. A row
        // stored with a null location fails that comparison, so it never appears in either list.
        if (value.getScaffoldLocation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getScaffoldLocation());
        }
        if (value.getDeviceLocation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceLocation());
        }
        // CompanyUserId and CompanyId are bound as 64-bit integers but read back with getInt into
        // int setters. Only values inside the int range come back unchanged.
        stmt.bindLong(7, value.getCompanyUserId());
        stmt.bindLong(8, value.getCompanyId());
        if (value.getCompanyContact() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCompanyContact());
        }
        if (value.getScaffoldPromptNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getScaffoldPromptNumber());
        }
        // The ordering and expiration dates are plain integer columns with no conversion in either
        // direction. ScaffoldComissioningDate, at position 13, is text, so ordering it would
        // follow text order rather than numeric order.
        stmt.bindLong(11, value.getScaffoldOrderingDate());
        stmt.bindLong(12, value.getScaffoldExpirationDate());
        if (value.getScaffoldComissioningDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getScaffoldComissioningDate());
        }
        // Position 14, ScaffoldInspectionDate, is the column that getSiteScaffoldsDue filters on
        // with a strict less-than against its long argument. Both list queries sort on it.
        stmt.bindLong(14, value.getScaffoldInspectionDate());
        stmt.bindLong(15, value.getScaffoldInspectorUserId());
        stmt.bindLong(16, value.getScaffoldWeightClass());
        // Length, width, height and volume go in through bindDouble and come back with getFloat
        // into float setters, so reading narrows each to float precision. For example, 2.5
        // round-trips exactly because it fits a float.
        stmt.bindDouble(17, value.getScaffoldLength());
        stmt.bindDouble(18, value.getScaffoldWidth());
        stmt.bindDouble(19, value.getScaffoldHeight());
        stmt.bindDouble(20, value.getScaffoldVolume());
        stmt.bindLong(21, value.getScaffoldErectorId());
        // The image is stored as a String column like any other text. Whatever the getter returns
        // is written verbatim, with no size check or transformation here.
        if (value.getScaffoldImage() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getScaffoldImage());
        }
        // ScaffoldRequest at position 23 is the value that getSiteScaffolds tests in its CASE. A
        // stored -1 makes that row sort by ScaffoldId instead of by its inspection date.
        stmt.bindLong(23, value.getScaffoldRequest());
        if (value.getScaffoldRequestInfo() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getScaffoldRequestInfo());
        }
        if (value.getScaffoldCoords() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getScaffoldCoords());
        }
        if (value.getScaffoldType() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getScaffoldType());
        }
        if (value.getScaffoldInstallationMethod() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getScaffoldInstallationMethod());
        }
        if (value.getScaffoldInstallationMethodName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getScaffoldInstallationMethodName());
        }
        // ScaffoldMultiplier is kept as text rather than a number. Sorting or comparing it inside
        // SQL would use text order, where "10" comes before "9".
        if (value.getScaffoldMultiplier() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getScaffoldMultiplier());
        }
        stmt.bindLong(30, value.getScaffoldPricing());
        if (value.getInspectionResult() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getInspectionResult());
        }
        stmt.bindLong(32, value.getDaysForInspection());
        // ScaffoldLiveLoad is a floating-point column, while WeatherShelterMaxLoad at position 42
        // is text. The two load values are therefore stored with different types.
        stmt.bindDouble(33, value.getScaffoldLiveLoad());
        if (value.getScaffoldUseOfThe() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getScaffoldUseOfThe());
        }
        if (value.getScaffoldBuilder() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getScaffoldBuilder());
        }
        // WeatherShelter is an integer column; whatever int the object holds is written as-is and
        // read back with getInt. No other value range is enforced here.
        stmt.bindLong(36, value.getWeatherShelter());
        if (value.getWeatherShelterInstallationMethod() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getWeatherShelterInstallationMethod());
        }
        if (value.getWeatherShelterInstallationMethodName() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getWeatherShelterInstallationMethodName());
        }
        stmt.bindDouble(39, value.getWeatherShelterLength());
        stmt.bindDouble(40, value.getWeatherShelterWidth());
        stmt.bindDouble(41, value.getWeatherShelterProtectedVolume());
        if (value.getWeatherShelterMaxLoad() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getWeatherShelterMaxLoad());
        }
        // Position 43 is the last placeholder. Binding at an index above the placeholder count is
        // rejected by SQLite, so the binds and the column list must grow together.
        if (value.getScaffoldWorkPermit() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getScaffoldWorkPermit());
        }
      }
    };
    // REPLACE adapter for single inserts. Under SQLite's REPLACE rule, a conflicting row is
    // deleted and the new one is inserted, so every column takes the new object's value and
    // nothing is merged. For example, if row 7 has a non-null ScaffoldImage and is replaced by an
    // object with id 7 and a null image, the row ends with ScaffoldImage NULL.
    this.__insertionAdapterOfScaffold_1 = new EntityInsertionAdapter<Scaffold>(__db) {
      @Override
      public String createQuery() {
        // Identical to the ABORT text except for the conflict clause. Both strings must list the
        // columns in the same order, because the two bind bodies map the same getters to the same
        // positions.
        return "INSERT OR REPLACE INTO `Scaffold` (`ScaffoldId`,`ScaffoldRFID`,`SiteId`,`ScaffoldInfo`,`ScaffoldLocation`,`DeviceLocation`,`CompanyUserId`,`CompanyId`,`CompanyContact`,`ScaffoldPromptNumber`,`ScaffoldOrderingDate`,`ScaffoldExpirationDate`,`ScaffoldComissioningDate`,`ScaffoldInspectionDate`,`ScaffoldInspectorUserId`,`ScaffoldWeightClass`,`ScaffoldLength`,`ScaffoldWidth`,`ScaffoldHeight`,`ScaffoldVolume`,`ScaffoldErectorId`,`ScaffoldImage`,`ScaffoldRequest`,`ScaffoldRequestInfo`,`ScaffoldCoords`,`ScaffoldType`,`ScaffoldInstallationMethod`,`ScaffoldInstallationMethodName`,`ScaffoldMultiplier`,`ScaffoldPricing`,`InspectionResult`,`daysForInspection`,`ScaffoldLiveLoad`,`ScaffoldUseOfThe`,`ScaffoldBuilder`,`WeatherShelter`,`WeatherShelterInstallationMethod`,`WeatherShelterInstallationMethodName`,`WeatherShelterLength`,`WeatherShelterWidth`,`WeatherShelterProtectedVolume`,`WeatherShelterMaxLoad`,`ScaffoldWorkPermit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Same positional mapping as the ABORT adapter's bind. A change made to only one copy would
      // write shifted or mismatched values through that path while the other stayed correct.
      @Override
      public void bind(SupportSQLiteStatement stmt, Scaffold value) {
        stmt.bindLong(1, value.getScaffoldId());
        if (value.getScaffoldRFID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScaffoldRFID());
        }
        stmt.bindLong(3, value.getSiteId());
        if (value.getScaffoldInfo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getScaffoldInfo());
        }
        if (value.getScaffoldLocation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getScaffoldLocation());
        }
        if (value.getDeviceLocation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceLocation());
        }
        stmt.bindLong(7, value.getCompanyUserId());
        stmt.bindLong(8, value.getCompanyId());
        if (value.getCompanyContact() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCompanyContact());
        }
        if (value.getScaffoldPromptNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getScaffoldPromptNumber());
        }
        stmt.bindLong(11, value.getScaffoldOrderingDate());
        stmt.bindLong(12, value.getScaffoldExpirationDate());
        if (value.getScaffoldComissioningDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getScaffoldComissioningDate());
        }
        stmt.bindLong(14, value.getScaffoldInspectionDate());
        stmt.bindLong(15, value.getScaffoldInspectorUserId());
        stmt.bindLong(16, value.getScaffoldWeightClass());
        stmt.bindDouble(17, value.getScaffoldLength());
        stmt.bindDouble(18, value.getScaffoldWidth());
        stmt.bindDouble(19, value.getScaffoldHeight());
        stmt.bindDouble(20, value.getScaffoldVolume());
        stmt.bindLong(21, value.getScaffoldErectorId());
        if (value.getScaffoldImage() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getScaffoldImage());
        }
        stmt.bindLong(23, value.getScaffoldRequest());
        if (value.getScaffoldRequestInfo() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getScaffoldRequestInfo());
        }
        if (value.getScaffoldCoords() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getScaffoldCoords());
        }
        if (value.getScaffoldType() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getScaffoldType());
        }
        if (value.getScaffoldInstallationMethod() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getScaffoldInstallationMethod());
        }
        if (value.getScaffoldInstallationMethodName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getScaffoldInstallationMethodName());
        }
        if (value.getScaffoldMultiplier() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getScaffoldMultiplier());
        }
        stmt.bindLong(30, value.getScaffoldPricing());
        if (value.getInspectionResult() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getInspectionResult());
        }
        stmt.bindLong(32, value.getDaysForInspection());
        stmt.bindDouble(33, value.getScaffoldLiveLoad());
        if (value.getScaffoldUseOfThe() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getScaffoldUseOfThe());
        }
        if (value.getScaffoldBuilder() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getScaffoldBuilder());
        }
        stmt.bindLong(36, value.getWeatherShelter());
        if (value.getWeatherShelterInstallationMethod() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getWeatherShelterInstallationMethod());
        }
        if (value.getWeatherShelterInstallationMethodName() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getWeatherShelterInstallationMethodName());
        }
        stmt.bindDouble(39, value.getWeatherShelterLength());
        stmt.bindDouble(40, value.getWeatherShelterWidth());
        stmt.bindDouble(41, value.getWeatherShelterProtectedVolume());
        if (value.getWeatherShelterMaxLoad() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getWeatherShelterMaxLoad());
        }
        if (value.getScaffoldWorkPermit() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getScaffoldWorkPermit());
        }
      }
    };
    // Deletion adapter that binds only the key, so the other 42 fields of the passed object play
    // no part. For example, deleting an object with ScaffoldId 12 removes stored row 12 even if
    // the object's other fields are stale or empty.
    this.__deletionAdapterOfScaffold = new EntityDeletionOrUpdateAdapter<Scaffold>(__db) {
      @Override
      public String createQuery() {
        // If no row has the given id, the statement affects zero rows and raises no error.
        return "DELETE FROM `Scaffold` WHERE `ScaffoldId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Scaffold value) {
        // The one placeholder takes ScaffoldId as a 64-bit integer, just as position 1 does in
        // both insert adapters.
        stmt.bindLong(1, value.getScaffoldId());
      }
    };
    // Unlike the entity adapters, this holder has no bind step, because its statement takes no
    // parameters.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in Scaffold is removed whatever its site, company
        // or location.
        final String _query = "DELETE FROM Scaffold";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction with ABORT semantics, so the call is all-or-nothing.
  // For example, with three objects where the third reuses a stored ScaffoldId, the first two are
  // written and the third fails. The exception then skips setTransactionSuccessful, and
  // endTransaction rolls all three back. An empty list commits an empty transaction and changes
  // nothing.
  @Override
  public void insertAll(final List<Scaffold> scaffolds) {
    // Throws if the current thread is inside a suspending Room transaction, where this blocking
    // call is not allowed. Every blocking method in this class performs the same check before
    // touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its shared statement, binds and executes it once per element in list
      // order, then releases it. All of this happens inside the open transaction.
      __insertionAdapterOfScaffold.insert(scaffolds);
      // Marks the transaction for commit. It must be the last step inside the try, so that any
      // failure above leaves the transaction unmarked.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on exception alike. It commits only if setTransactionSuccessful was
      // reached, and otherwise rolls back every statement run since beginTransaction.
      __db.endTransaction();
    }
  }

  // Writes one Scaffold with REPLACE semantics inside its own transaction. Inserting an object
  // whose key already exists overwrites that row, where insertAll would throw.
  @Override
  public void insert(final Scaffold scaffold) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This uses the REPLACE adapter, not the ABORT one. Swapping them would turn a duplicate id
      // from an overwrite into an exception.
      __insertionAdapterOfScaffold_1.insert(scaffold);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose ScaffoldId equals scaff's id, inside a transaction. An id that is not
  // stored leaves the table unchanged, and the call still succeeds.
  @Override
  public void delete(final Scaffold scaff) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id, runs the DELETE and returns the number of affected rows, 0 or 1 for a
      // key match. This method discards that count.
      __deletionAdapterOfScaffold.handle(scaff);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the Scaffold table in a transaction. Once the invalidation tracker sees the change,
  // the list queries in this class re-run and emit empty lists, and getScaffoldLive emits null.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in the finally after it
    // ends. A failure inside the transaction therefore still returns it to the holder.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which this method ignores. On an already empty table
      // it deletes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Hands the borrowed statement back to the holder after endTransaction, on every path, so
      // the next deleteAll can reuse the compiled statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Observable list of the scaffolds stored under one ScaffoldLocation. The argument is bound once
  // here, and the returned LiveData runs the Callable when it becomes active. It runs again
  // whenever the Scaffold table is invalidated, so callers see results refreshed after any write
  // in this class without calling again.
  @Override
  public LiveData<List<Scaffold>> getSiteScaffolds(final String locationName) {
    // The CASE picks one sort key per row: ScaffoldId when ScaffoldRequest is -1, otherwise
    // ScaffoldInspectionDate. All keys are then ordered together, descending. For example, rows A
    // (request -1, id 50), B (request 0, inspection 30) and C (request 2, inspection 70) come out
    // C, A, B, because 70 > 50 > 30.
    final String _sql = "SELECT * FROM Scaffold where ScaffoldLocation=? ORDER BY\n"
            + "(CASE\n"
            + "    WHEN ScaffoldRequest = -1  THEN ScaffoldId\n"
            + "    ELSE ScaffoldInspectionDate\n"
            + "END) DESC\n";
    // Takes a pooled query object with one argument slot. It stays in use for the life of the
    // LiveData and is released only from finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null locationName binds SQL NULL, and ScaffoldLocation = NULL is never true in SQL. Such a
    // call yields an empty list, not the rows whose location is NULL.
    if (locationName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationName);
    }
    // Registers the query with the invalidation tracker for the Scaffold table only; the false
    // flag runs each computation outside a transaction. Room runs the Callable on its background
    // query executor and posts the returned list to observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Scaffold"}, false, new Callable<List<Scaffold>>() {
      @Override
      public List<Scaffold> call() throws Exception {
        // Runs the bound statement against __db with no cancellation signal. The same _statement
        // runs on every recomputation, so the bound location never changes for this LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run rather than assumed, and a missing
          // column throws here before any row is read. This keeps the mapping correct even if
          // SELECT * returns columns in a different order from the insert list.
          final int _cursorIndexOfScaffoldId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldId");
          final int _cursorIndexOfScaffoldRFID = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldRFID");
          final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteId");
          final int _cursorIndexOfScaffoldInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldInfo");
          final int _cursorIndexOfScaffoldLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldLocation");
          final int _cursorIndexOfDeviceLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceLocation");
          final int _cursorIndexOfCompanyUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyUserId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyId");
          final int _cursorIndexOfCompanyContact = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyContact");
          final int _cursorIndexOfScaffoldPromptNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldPromptNumber");
          final int _cursorIndexOfScaffoldOrderingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldOrderingDate");
          final int _cursorIndexOfScaffoldExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldExpirationDate");
          final int _cursorIndexOfScaffoldComissioningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldComissioningDate");
          final int _cursorIndexOfScaffoldInspectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldInspectionDate");
          final int _cursorIndexOfScaffoldInspectorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldInspectorUserId");
          final int _cursorIndexOfScaffoldWeightClass = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldWeightClass");
          final int _cursorIndexOfScaffoldLength = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldLength");
          final int _cursorIndexOfScaffoldWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldWidth");
          final int _cursorIndexOfScaffoldHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldHeight");
          final int _cursorIndexOfScaffoldVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldVolume");
          final int _cursorIndexOfScaffoldErectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldErectorId");
          final int _cursorIndexOfScaffoldImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldImage");
          final int _cursorIndexOfScaffoldRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldRequest");
          final int _cursorIndexOfScaffoldRequestInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldRequestInfo");
          final int _cursorIndexOfScaffoldCoords = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldCoords");
          final int _cursorIndexOfScaffoldType = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldType");
          final int _cursorIndexOfScaffoldInstallationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldInstallationMethod");
          final int _cursorIndexOfScaffoldInstallationMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldInstallationMethodName");
          final int _cursorIndexOfScaffoldMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldMultiplier");
          final int _cursorIndexOfScaffoldPricing = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldPricing");
          final int _cursorIndexOfInspectionResult = CursorUtil.getColumnIndexOrThrow(_cursor, "InspectionResult");
          final int _cursorIndexOfDaysForInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "daysForInspection");
          final int _cursorIndexOfScaffoldLiveLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldLiveLoad");
          final int _cursorIndexOfScaffoldUseOfThe = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldUseOfThe");
          final int _cursorIndexOfScaffoldBuilder = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldBuilder");
          final int _cursorIndexOfWeatherShelter = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelter");
          final int _cursorIndexOfWeatherShelterInstallationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelterInstallationMethod");
          final int _cursorIndexOfWeatherShelterInstallationMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelterInstallationMethodName");
          final int _cursorIndexOfWeatherShelterLength = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelterLength");
          final int _cursorIndexOfWeatherShelterWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelterWidth");
          final int _cursorIndexOfWeatherShelterProtectedVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelterProtectedVolume");
          final int _cursorIndexOfWeatherShelterMaxLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelterMaxLoad");
          final int _cursorIndexOfScaffoldWorkPermit = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldWorkPermit");
          // Pre-sizes the list to the cursor's row count. With zero matching rows the loop never
          // runs, and an empty, non-null list is returned.
          final List<Scaffold> _result = new ArrayList<Scaffold>(_cursor.getCount());
          // Each pass builds a fresh Scaffold and copies all 43 columns into it through its
          // setters, so no object is shared between rows or between reruns.
          while(_cursor.moveToNext()) {
            final Scaffold _item;
            _item = new Scaffold();
            final int _tmpScaffoldId;
            // Integer columns are read with getInt and have no null check. On Android cursors a
            // SQL NULL read this way comes back as 0.
            _tmpScaffoldId = _cursor.getInt(_cursorIndexOfScaffoldId);
            _item.setScaffoldId(_tmpScaffoldId);
            final String _tmpScaffoldRFID;
            // String columns are checked with isNull first, so SQL NULL maps to Java null
            // explicitly. This mirrors the null branch in the insert binders and lets text fields
            // round-trip null.
            if (_cursor.isNull(_cursorIndexOfScaffoldRFID)) {
              _tmpScaffoldRFID = null;
            } else {
              _tmpScaffoldRFID = _cursor.getString(_cursorIndexOfScaffoldRFID);
            }
            _item.setScaffoldRFID(_tmpScaffoldRFID);
            final int _tmpSiteId;
            _tmpSiteId = _cursor.getInt(_cursorIndexOfSiteId);
            _item.setSiteId(_tmpSiteId);
            final String _tmpScaffoldInfo;
            if (_cursor.isNull(_cursorIndexOfScaffoldInfo)) {
              _tmpScaffoldInfo = null;
            } else {
              _tmpScaffoldInfo = _cursor.getString(_cursorIndexOfScaffoldInfo);
            }
            _item.setScaffoldInfo(_tmpScaffoldInfo);
            final String _tmpScaffoldLocation;
            if (_cursor.isNull(_cursorIndexOfScaffoldLocation)) {
              _tmpScaffoldLocation = null;
            } else {
              _tmpScaffoldLocation = _cursor.getString(_cursorIndexOfScaffoldLocation);
            }
            _item.setScaffoldLocation(_tmpScaffoldLocation);
            final String _tmpDeviceLocation;
            if (_cursor.isNull(_cursorIndexOfDeviceLocation)) {
              _tmpDeviceLocation = null;
            } else {
              _tmpDeviceLocation = _cursor.getString(_cursorIndexOfDeviceLocation);
            }
            _item.setDeviceLocation(_tmpDeviceLocation);
            final int _tmpCompanyUserId;
            _tmpCompanyUserId = _cursor.getInt(_cursorIndexOfCompanyUserId);
            _item.setCompanyUserId(_tmpCompanyUserId);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            _item.setCompanyId(_tmpCompanyId);
            final String _tmpCompanyContact;
            if (_cursor.isNull(_cursorIndexOfCompanyContact)) {
              _tmpCompanyContact = null;
            } else {
              _tmpCompanyContact = _cursor.getString(_cursorIndexOfCompanyContact);
            }
            _item.setCompanyContact(_tmpCompanyContact);
            final String _tmpScaffoldPromptNumber;
            if (_cursor.isNull(_cursorIndexOfScaffoldPromptNumber)) {
              _tmpScaffoldPromptNumber = null;
            } else {
              _tmpScaffoldPromptNumber = _cursor.getString(_cursorIndexOfScaffoldPromptNumber);
            }
            _item.setScaffoldPromptNumber(_tmpScaffoldPromptNumber);
            final int _tmpScaffoldOrderingDate;
            _tmpScaffoldOrderingDate = _cursor.getInt(_cursorIndexOfScaffoldOrderingDate);
            _item.setScaffoldOrderingDate(_tmpScaffoldOrderingDate);
            final int _tmpScaffoldExpirationDate;
            _tmpScaffoldExpirationDate = _cursor.getInt(_cursorIndexOfScaffoldExpirationDate);
            _item.setScaffoldExpirationDate(_tmpScaffoldExpirationDate);
            final String _tmpScaffoldComissioningDate;
            if (_cursor.isNull(_cursorIndexOfScaffoldComissioningDate)) {
              _tmpScaffoldComissioningDate = null;
            } else {
              _tmpScaffoldComissioningDate = _cursor.getString(_cursorIndexOfScaffoldComissioningDate);
            }
            _item.setScaffoldComissioningDate(_tmpScaffoldComissioningDate);
            final int _tmpScaffoldInspectionDate;
            _tmpScaffoldInspectionDate = _cursor.getInt(_cursorIndexOfScaffoldInspectionDate);
            _item.setScaffoldInspectionDate(_tmpScaffoldInspectionDate);
            final int _tmpScaffoldInspectorUserId;
            _tmpScaffoldInspectorUserId = _cursor.getInt(_cursorIndexOfScaffoldInspectorUserId);
            _item.setScaffoldInspectorUserId(_tmpScaffoldInspectorUserId);
            final int _tmpScaffoldWeightClass;
            _tmpScaffoldWeightClass = _cursor.getInt(_cursorIndexOfScaffoldWeightClass);
            _item.setScaffoldWeightClass(_tmpScaffoldWeightClass);
            final float _tmpScaffoldLength;
            // Float columns use getFloat with no null branch, like the integer ones, so a NULL
            // stored there reads back as 0.0.
            _tmpScaffoldLength = _cursor.getFloat(_cursorIndexOfScaffoldLength);
            _item.setScaffoldLength(_tmpScaffoldLength);
            final float _tmpScaffoldWidth;
            _tmpScaffoldWidth = _cursor.getFloat(_cursorIndexOfScaffoldWidth);
            _item.setScaffoldWidth(_tmpScaffoldWidth);
            final float _tmpScaffoldHeight;
            _tmpScaffoldHeight = _cursor.getFloat(_cursorIndexOfScaffoldHeight);
            _item.setScaffoldHeight(_tmpScaffoldHeight);
            final float _tmpScaffoldVolume;
            _tmpScaffoldVolume = _cursor.getFloat(_cursorIndexOfScaffoldVolume);
            _item.setScaffoldVolume(_tmpScaffoldVolume);
            final int _tmpScaffoldErectorId;
            _tmpScaffoldErectorId = _cursor.getInt(_cursorIndexOfScaffoldErectorId);
            _item.setScaffoldErectorId(_tmpScaffoldErectorId);
            final String _tmpScaffoldImage;
            if (_cursor.isNull(_cursorIndexOfScaffoldImage)) {
              _tmpScaffoldImage = null;
            } else {
              _tmpScaffoldImage = _cursor.getString(_cursorIndexOfScaffoldImage);
            }
            _item.setScaffoldImage(_tmpScaffoldImage);
            final int _tmpScaffoldRequest;
            // ScaffoldRequest is copied as stored, including -1, so the value that chose this
            // row's sort key remains visible to the caller.
            _tmpScaffoldRequest = _cursor.getInt(_cursorIndexOfScaffoldRequest);
            _item.setScaffoldRequest(_tmpScaffoldRequest);
            final String _tmpScaffoldRequestInfo;
            if (_cursor.isNull(_cursorIndexOfScaffoldRequestInfo)) {
              _tmpScaffoldRequestInfo = null;
            } else {
              _tmpScaffoldRequestInfo = _cursor.getString(_cursorIndexOfScaffoldRequestInfo);
            }
            _item.setScaffoldRequestInfo(_tmpScaffoldRequestInfo);
            final String _tmpScaffoldCoords;
            if (_cursor.isNull(_cursorIndexOfScaffoldCoords)) {
              _tmpScaffoldCoords = null;
            } else {
              _tmpScaffoldCoords = _cursor.getString(_cursorIndexOfScaffoldCoords);
            }
            _item.setScaffoldCoords(_tmpScaffoldCoords);
            final String _tmpScaffoldType;
            if (_cursor.isNull(_cursorIndexOfScaffoldType)) {
              _tmpScaffoldType = null;
            } else {
              _tmpScaffoldType = _cursor.getString(_cursorIndexOfScaffoldType);
            }
            _item.setScaffoldType(_tmpScaffoldType);
            final String _tmpScaffoldInstallationMethod;
            if (_cursor.isNull(_cursorIndexOfScaffoldInstallationMethod)) {
              _tmpScaffoldInstallationMethod = null;
            } else {
              _tmpScaffoldInstallationMethod = _cursor.getString(_cursorIndexOfScaffoldInstallationMethod);
            }
            _item.setScaffoldInstallationMethod(_tmpScaffoldInstallationMethod);
            final String _tmpScaffoldInstallationMethodName;
            if (_cursor.isNull(_cursorIndexOfScaffoldInstallationMethodName)) {
              _tmpScaffoldInstallationMethodName = null;
            } else {
              _tmpScaffoldInstallationMethodName = _cursor.getString(_cursorIndexOfScaffoldInstallationMethodName);
            }
            _item.setScaffoldInstallationMethodName(_tmpScaffoldInstallationMethodName);
            final String _tmpScaffoldMultiplier;
            if (_cursor.isNull(_cursorIndexOfScaffoldMultiplier)) {
              _tmpScaffoldMultiplier = null;
            } else {
              _tmpScaffoldMultiplier = _cursor.getString(_cursorIndexOfScaffoldMultiplier);
            }
            _item.setScaffoldMultiplier(_tmpScaffoldMultiplier);
            final int _tmpScaffoldPricing;
            _tmpScaffoldPricing = _cursor.getInt(_cursorIndexOfScaffoldPricing);
            _item.setScaffoldPricing(_tmpScaffoldPricing);
            final String _tmpInspectionResult;
            if (_cursor.isNull(_cursorIndexOfInspectionResult)) {
              _tmpInspectionResult = null;
            } else {
              _tmpInspectionResult = _cursor.getString(_cursorIndexOfInspectionResult);
            }
            _item.setInspectionResult(_tmpInspectionResult);
            final int _tmpDaysForInspection;
            _tmpDaysForInspection = _cursor.getInt(_cursorIndexOfDaysForInspection);
            _item.setDaysForInspection(_tmpDaysForInspection);
            final float _tmpScaffoldLiveLoad;
            _tmpScaffoldLiveLoad = _cursor.getFloat(_cursorIndexOfScaffoldLiveLoad);
            _item.setScaffoldLiveLoad(_tmpScaffoldLiveLoad);
            final String _tmpScaffoldUseOfThe;
            if (_cursor.isNull(_cursorIndexOfScaffoldUseOfThe)) {
              _tmpScaffoldUseOfThe = null;
            } else {
              _tmpScaffoldUseOfThe = _cursor.getString(_cursorIndexOfScaffoldUseOfThe);
            }
            _item.setScaffoldUseOfThe(_tmpScaffoldUseOfThe);
            final String _tmpScaffoldBuilder;
            if (_cursor.isNull(_cursorIndexOfScaffoldBuilder)) {
              _tmpScaffoldBuilder = null;
            } else {
              _tmpScaffoldBuilder = _cursor.getString(_cursorIndexOfScaffoldBuilder);
            }
            _item.setScaffoldBuilder(_tmpScaffoldBuilder);
            final int _tmpWeatherShelter;
            _tmpWeatherShelter = _cursor.getInt(_cursorIndexOfWeatherShelter);
            _item.setWeatherShelter(_tmpWeatherShelter);
            final String _tmpWeatherShelterInstallationMethod;
            if (_cursor.isNull(_cursorIndexOfWeatherShelterInstallationMethod)) {
              _tmpWeatherShelterInstallationMethod = null;
            } else {
              _tmpWeatherShelterInstallationMethod = _cursor.getString(_cursorIndexOfWeatherShelterInstallationMethod);
            }
            _item.setWeatherShelterInstallationMethod(_tmpWeatherShelterInstallationMethod);
            final String _tmpWeatherShelterInstallationMethodName;
            if (_cursor.isNull(_cursorIndexOfWeatherShelterInstallationMethodName)) {
              _tmpWeatherShelterInstallationMethodName = null;
            } else {
              _tmpWeatherShelterInstallationMethodName = _cursor.getString(_cursorIndexOfWeatherShelterInstallationMethodName);
            }
            _item.setWeatherShelterInstallationMethodName(_tmpWeatherShelterInstallationMethodName);
            final float _tmpWeatherShelterLength;
            _tmpWeatherShelterLength = _cursor.getFloat(_cursorIndexOfWeatherShelterLength);
            _item.setWeatherShelterLength(_tmpWeatherShelterLength);
            final float _tmpWeatherShelterWidth;
            _tmpWeatherShelterWidth = _cursor.getFloat(_cursorIndexOfWeatherShelterWidth);
            _item.setWeatherShelterWidth(_tmpWeatherShelterWidth);
            final float _tmpWeatherShelterProtectedVolume;
            _tmpWeatherShelterProtectedVolume = _cursor.getFloat(_cursorIndexOfWeatherShelterProtectedVolume);
            _item.setWeatherShelterProtectedVolume(_tmpWeatherShelterProtectedVolume);
            final String _tmpWeatherShelterMaxLoad;
            if (_cursor.isNull(_cursorIndexOfWeatherShelterMaxLoad)) {
              _tmpWeatherShelterMaxLoad = null;
            } else {
              _tmpWeatherShelterMaxLoad = _cursor.getString(_cursorIndexOfWeatherShelterMaxLoad);
            }
            _item.setWeatherShelterMaxLoad(_tmpWeatherShelterMaxLoad);
            final String _tmpScaffoldWorkPermit;
            if (_cursor.isNull(_cursorIndexOfScaffoldWorkPermit)) {
              _tmpScaffoldWorkPermit = null;
            } else {
              _tmpScaffoldWorkPermit = _cursor.getString(_cursorIndexOfScaffoldWorkPermit);
            }
            _item.setScaffoldWorkPermit(_tmpScaffoldWorkPermit);
            // Rows are appended in cursor order, so the list keeps the ordering from the SQL.
            _result.add(_item);
          }
          // The list is returned before the finally closes the cursor. Every value was already
          // copied into plain Scaffold objects, so the result does not depend on the cursor
          // staying open.
          return _result;
        } finally {
          // Closing must happen on every path, including a throw from getColumnIndexOrThrow, so
          // repeated reruns do not leave cursors open.
          _cursor.close();
        }
      }

      // The pooled query cannot be released after each run, because every rerun reuses it.
      // Releasing it when the Callable is finalized ties its lifetime to the observable instead.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observable list of the scaffolds at one location whose ScaffoldInspectionDate is strictly
  // below myDate, largest date first. For example, with myDate 100 and stored dates 99, 100 and
  // 40, the list is the 99 row then the 40 row; the row dated exactly 100 is left out.
  @Override
  public LiveData<List<Scaffold>> getSiteScaffoldsDue(final String locationName, final long myDate) {
    // There is no CASE here, so ScaffoldRequest does not affect the order, and rows sort only by
    // inspection date. Equal dates come back in an order the SQL does not fix.
    final String _sql = "SELECT * FROM Scaffold where ScaffoldLocation=? and ScaffoldInspectionDate < ?  ORDER BY ScaffoldInspectionDate DESC";
    // Two argument slots, filled in the order their placeholders appear in the SQL: location
    // first, cutoff date second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (locationName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationName);
    }
    // myDate is a primitive long and is always bound, so no null branch is needed. SQLite compares
    // it numerically with the stored integer dates.
    _argIndex = 2;
    _statement.bindLong(_argIndex, myDate);
    // Uses the same invalidation wiring as getSiteScaffolds, so any write to Scaffold recomputes
    // this list. The cutoff stays the value passed when the LiveData was created; using a later
    // cutoff requires calling this method again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Scaffold"}, false, new Callable<List<Scaffold>>() {
      @Override
      public List<Scaffold> call() throws Exception {
        // No cancellation signal is passed, so once a recomputation starts it runs to the end of
        // the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfScaffoldId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldId");
          final int _cursorIndexOfScaffoldRFID = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldRFID");
          final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteId");
          final int _cursorIndexOfScaffoldInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldInfo");
          final int _cursorIndexOfScaffoldLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldLocation");
          final int _cursorIndexOfDeviceLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceLocation");
          final int _cursorIndexOfCompanyUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyUserId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyId");
          final int _cursorIndexOfCompanyContact = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyContact");
          final int _cursorIndexOfScaffoldPromptNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldPromptNumber");
          final int _cursorIndexOfScaffoldOrderingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldOrderingDate");
          final int _cursorIndexOfScaffoldExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldExpirationDate");
          final int _cursorIndexOfScaffoldComissioningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldComissioningDate");
          final int _cursorIndexOfScaffoldInspectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldInspectionDate");
          final int _cursorIndexOfScaffoldInspectorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldInspectorUserId");
          final int _cursorIndexOfScaffoldWeightClass = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldWeightClass");
          final int _cursorIndexOfScaffoldLength = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldLength");
          final int _cursorIndexOfScaffoldWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldWidth");
          final int _cursorIndexOfScaffoldHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldHeight");
          final int _cursorIndexOfScaffoldVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldVolume");
          final int _cursorIndexOfScaffoldErectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldErectorId");
          final int _cursorIndexOfScaffoldImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldImage");
          final int _cursorIndexOfScaffoldRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldRequest");
          final int _cursorIndexOfScaffoldRequestInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldRequestInfo");
          final int _cursorIndexOfScaffoldCoords = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldCoords");
          final int _cursorIndexOfScaffoldType = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldType");
          final int _cursorIndexOfScaffoldInstallationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldInstallationMethod");
          final int _cursorIndexOfScaffoldInstallationMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldInstallationMethodName");
          final int _cursorIndexOfScaffoldMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldMultiplier");
          final int _cursorIndexOfScaffoldPricing = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldPricing");
          final int _cursorIndexOfInspectionResult = CursorUtil.getColumnIndexOrThrow(_cursor, "InspectionResult");
          final int _cursorIndexOfDaysForInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "daysForInspection");
          final int _cursorIndexOfScaffoldLiveLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldLiveLoad");
          final int _cursorIndexOfScaffoldUseOfThe = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldUseOfThe");
          final int _cursorIndexOfScaffoldBuilder = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldBuilder");
          final int _cursorIndexOfWeatherShelter = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelter");
          final int _cursorIndexOfWeatherShelterInstallationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelterInstallationMethod");
          final int _cursorIndexOfWeatherShelterInstallationMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelterInstallationMethodName");
          final int _cursorIndexOfWeatherShelterLength = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelterLength");
          final int _cursorIndexOfWeatherShelterWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelterWidth");
          final int _cursorIndexOfWeatherShelterProtectedVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelterProtectedVolume");
          final int _cursorIndexOfWeatherShelterMaxLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelterMaxLoad");
          final int _cursorIndexOfScaffoldWorkPermit = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldWorkPermit");
          final List<Scaffold> _result = new ArrayList<Scaffold>(_cursor.getCount());
          // Builds each object with the same column-by-column copy as getSiteScaffolds. A schema
          // change has to be applied to this copy as well, or one reader will fail or miss a
          // field.
          while(_cursor.moveToNext()) {
            final Scaffold _item;
            _item = new Scaffold();
            final int _tmpScaffoldId;
            _tmpScaffoldId = _cursor.getInt(_cursorIndexOfScaffoldId);
            _item.setScaffoldId(_tmpScaffoldId);
            final String _tmpScaffoldRFID;
            if (_cursor.isNull(_cursorIndexOfScaffoldRFID)) {
              _tmpScaffoldRFID = null;
            } else {
              _tmpScaffoldRFID = _cursor.getString(_cursorIndexOfScaffoldRFID);
            }
            _item.setScaffoldRFID(_tmpScaffoldRFID);
            final int _tmpSiteId;
            _tmpSiteId = _cursor.getInt(_cursorIndexOfSiteId);
            _item.setSiteId(_tmpSiteId);
            final String _tmpScaffoldInfo;
            if (_cursor.isNull(_cursorIndexOfScaffoldInfo)) {
              _tmpScaffoldInfo = null;
            } else {
              _tmpScaffoldInfo = _cursor.getString(_cursorIndexOfScaffoldInfo);
            }
            _item.setScaffoldInfo(_tmpScaffoldInfo);
            final String _tmpScaffoldLocation;
            if (_cursor.isNull(_cursorIndexOfScaffoldLocation)) {
              _tmpScaffoldLocation = null;
            } else {
              _tmpScaffoldLocation = _cursor.getString(_cursorIndexOfScaffoldLocation);
            }
            _item.setScaffoldLocation(_tmpScaffoldLocation);
            final String _tmpDeviceLocation;
            if (_cursor.isNull(_cursorIndexOfDeviceLocation)) {
              _tmpDeviceLocation = null;
            } else {
              _tmpDeviceLocation = _cursor.getString(_cursorIndexOfDeviceLocation);
            }
            _item.setDeviceLocation(_tmpDeviceLocation);
            final int _tmpCompanyUserId;
            _tmpCompanyUserId = _cursor.getInt(_cursorIndexOfCompanyUserId);
            _item.setCompanyUserId(_tmpCompanyUserId);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            _item.setCompanyId(_tmpCompanyId);
            final String _tmpCompanyContact;
            if (_cursor.isNull(_cursorIndexOfCompanyContact)) {
              _tmpCompanyContact = null;
            } else {
              _tmpCompanyContact = _cursor.getString(_cursorIndexOfCompanyContact);
            }
            _item.setCompanyContact(_tmpCompanyContact);
            final String _tmpScaffoldPromptNumber;
            if (_cursor.isNull(_cursorIndexOfScaffoldPromptNumber)) {
              _tmpScaffoldPromptNumber = null;
            } else {
              _tmpScaffoldPromptNumber = _cursor.getString(_cursorIndexOfScaffoldPromptNumber);
            }
            _item.setScaffoldPromptNumber(_tmpScaffoldPromptNumber);
            final int _tmpScaffoldOrderingDate;
            _tmpScaffoldOrderingDate = _cursor.getInt(_cursorIndexOfScaffoldOrderingDate);
            _item.setScaffoldOrderingDate(_tmpScaffoldOrderingDate);
            final int _tmpScaffoldExpirationDate;
            _tmpScaffoldExpirationDate = _cursor.getInt(_cursorIndexOfScaffoldExpirationDate);
            _item.setScaffoldExpirationDate(_tmpScaffoldExpirationDate);
            final String _tmpScaffoldComissioningDate;
            if (_cursor.isNull(_cursorIndexOfScaffoldComissioningDate)) {
              _tmpScaffoldComissioningDate = null;
            } else {
              _tmpScaffoldComissioningDate = _cursor.getString(_cursorIndexOfScaffoldComissioningDate);
            }
            _item.setScaffoldComissioningDate(_tmpScaffoldComissioningDate);
            final int _tmpScaffoldInspectionDate;
            // The inspection date that the WHERE clause compared against a long is read back here
            // as an int. A stored value outside the int range would not come back unchanged.
            _tmpScaffoldInspectionDate = _cursor.getInt(_cursorIndexOfScaffoldInspectionDate);
            _item.setScaffoldInspectionDate(_tmpScaffoldInspectionDate);
            final int _tmpScaffoldInspectorUserId;
            _tmpScaffoldInspectorUserId = _cursor.getInt(_cursorIndexOfScaffoldInspectorUserId);
            _item.setScaffoldInspectorUserId(_tmpScaffoldInspectorUserId);
            final int _tmpScaffoldWeightClass;
            _tmpScaffoldWeightClass = _cursor.getInt(_cursorIndexOfScaffoldWeightClass);
            _item.setScaffoldWeightClass(_tmpScaffoldWeightClass);
            final float _tmpScaffoldLength;
            _tmpScaffoldLength = _cursor.getFloat(_cursorIndexOfScaffoldLength);
            _item.setScaffoldLength(_tmpScaffoldLength);
            final float _tmpScaffoldWidth;
            _tmpScaffoldWidth = _cursor.getFloat(_cursorIndexOfScaffoldWidth);
            _item.setScaffoldWidth(_tmpScaffoldWidth);
            final float _tmpScaffoldHeight;
            _tmpScaffoldHeight = _cursor.getFloat(_cursorIndexOfScaffoldHeight);
            _item.setScaffoldHeight(_tmpScaffoldHeight);
            final float _tmpScaffoldVolume;
            _tmpScaffoldVolume = _cursor.getFloat(_cursorIndexOfScaffoldVolume);
            _item.setScaffoldVolume(_tmpScaffoldVolume);
            final int _tmpScaffoldErectorId;
            _tmpScaffoldErectorId = _cursor.getInt(_cursorIndexOfScaffoldErectorId);
            _item.setScaffoldErectorId(_tmpScaffoldErectorId);
            final String _tmpScaffoldImage;
            if (_cursor.isNull(_cursorIndexOfScaffoldImage)) {
              _tmpScaffoldImage = null;
            } else {
              _tmpScaffoldImage = _cursor.getString(_cursorIndexOfScaffoldImage);
            }
            _item.setScaffoldImage(_tmpScaffoldImage);
            final int _tmpScaffoldRequest;
            _tmpScaffoldRequest = _cursor.getInt(_cursorIndexOfScaffoldRequest);
            _item.setScaffoldRequest(_tmpScaffoldRequest);
            final String _tmpScaffoldRequestInfo;
            if (_cursor.isNull(_cursorIndexOfScaffoldRequestInfo)) {
              _tmpScaffoldRequestInfo = null;
            } else {
              _tmpScaffoldRequestInfo = _cursor.getString(_cursorIndexOfScaffoldRequestInfo);
            }
            _item.setScaffoldRequestInfo(_tmpScaffoldRequestInfo);
            final String _tmpScaffoldCoords;
            if (_cursor.isNull(_cursorIndexOfScaffoldCoords)) {
              _tmpScaffoldCoords = null;
            } else {
              _tmpScaffoldCoords = _cursor.getString(_cursorIndexOfScaffoldCoords);
            }
            _item.setScaffoldCoords(_tmpScaffoldCoords);
            final String _tmpScaffoldType;
            if (_cursor.isNull(_cursorIndexOfScaffoldType)) {
              _tmpScaffoldType = null;
            } else {
              _tmpScaffoldType = _cursor.getString(_cursorIndexOfScaffoldType);
            }
            _item.setScaffoldType(_tmpScaffoldType);
            final String _tmpScaffoldInstallationMethod;
            if (_cursor.isNull(_cursorIndexOfScaffoldInstallationMethod)) {
              _tmpScaffoldInstallationMethod = null;
            } else {
              _tmpScaffoldInstallationMethod = _cursor.getString(_cursorIndexOfScaffoldInstallationMethod);
            }
            _item.setScaffoldInstallationMethod(_tmpScaffoldInstallationMethod);
            final String _tmpScaffoldInstallationMethodName;
            if (_cursor.isNull(_cursorIndexOfScaffoldInstallationMethodName)) {
              _tmpScaffoldInstallationMethodName = null;
            } else {
              _tmpScaffoldInstallationMethodName = _cursor.getString(_cursorIndexOfScaffoldInstallationMethodName);
            }
            _item.setScaffoldInstallationMethodName(_tmpScaffoldInstallationMethodName);
            final String _tmpScaffoldMultiplier;
            if (_cursor.isNull(_cursorIndexOfScaffoldMultiplier)) {
              _tmpScaffoldMultiplier = null;
            } else {
              _tmpScaffoldMultiplier = _cursor.getString(_cursorIndexOfScaffoldMultiplier);
            }
            _item.setScaffoldMultiplier(_tmpScaffoldMultiplier);
            final int _tmpScaffoldPricing;
            _tmpScaffoldPricing = _cursor.getInt(_cursorIndexOfScaffoldPricing);
            _item.setScaffoldPricing(_tmpScaffoldPricing);
            final String _tmpInspectionResult;
            if (_cursor.isNull(_cursorIndexOfInspectionResult)) {
              _tmpInspectionResult = null;
            } else {
              _tmpInspectionResult = _cursor.getString(_cursorIndexOfInspectionResult);
            }
            _item.setInspectionResult(_tmpInspectionResult);
            final int _tmpDaysForInspection;
            _tmpDaysForInspection = _cursor.getInt(_cursorIndexOfDaysForInspection);
            _item.setDaysForInspection(_tmpDaysForInspection);
            final float _tmpScaffoldLiveLoad;
            _tmpScaffoldLiveLoad = _cursor.getFloat(_cursorIndexOfScaffoldLiveLoad);
            _item.setScaffoldLiveLoad(_tmpScaffoldLiveLoad);
            final String _tmpScaffoldUseOfThe;
            if (_cursor.isNull(_cursorIndexOfScaffoldUseOfThe)) {
              _tmpScaffoldUseOfThe = null;
            } else {
              _tmpScaffoldUseOfThe = _cursor.getString(_cursorIndexOfScaffoldUseOfThe);
            }
            _item.setScaffoldUseOfThe(_tmpScaffoldUseOfThe);
            final String _tmpScaffoldBuilder;
            if (_cursor.isNull(_cursorIndexOfScaffoldBuilder)) {
              _tmpScaffoldBuilder = null;
            } else {
              _tmpScaffoldBuilder = _cursor.getString(_cursorIndexOfScaffoldBuilder);
            }
            _item.setScaffoldBuilder(_tmpScaffoldBuilder);
            final int _tmpWeatherShelter;
            _tmpWeatherShelter = _cursor.getInt(_cursorIndexOfWeatherShelter);
            _item.setWeatherShelter(_tmpWeatherShelter);
            final String _tmpWeatherShelterInstallationMethod;
            if (_cursor.isNull(_cursorIndexOfWeatherShelterInstallationMethod)) {
              _tmpWeatherShelterInstallationMethod = null;
            } else {
              _tmpWeatherShelterInstallationMethod = _cursor.getString(_cursorIndexOfWeatherShelterInstallationMethod);
            }
            _item.setWeatherShelterInstallationMethod(_tmpWeatherShelterInstallationMethod);
            final String _tmpWeatherShelterInstallationMethodName;
            if (_cursor.isNull(_cursorIndexOfWeatherShelterInstallationMethodName)) {
              _tmpWeatherShelterInstallationMethodName = null;
            } else {
              _tmpWeatherShelterInstallationMethodName = _cursor.getString(_cursorIndexOfWeatherShelterInstallationMethodName);
            }
            _item.setWeatherShelterInstallationMethodName(_tmpWeatherShelterInstallationMethodName);
            final float _tmpWeatherShelterLength;
            _tmpWeatherShelterLength = _cursor.getFloat(_cursorIndexOfWeatherShelterLength);
            _item.setWeatherShelterLength(_tmpWeatherShelterLength);
            final float _tmpWeatherShelterWidth;
            _tmpWeatherShelterWidth = _cursor.getFloat(_cursorIndexOfWeatherShelterWidth);
            _item.setWeatherShelterWidth(_tmpWeatherShelterWidth);
            final float _tmpWeatherShelterProtectedVolume;
            _tmpWeatherShelterProtectedVolume = _cursor.getFloat(_cursorIndexOfWeatherShelterProtectedVolume);
            _item.setWeatherShelterProtectedVolume(_tmpWeatherShelterProtectedVolume);
            final String _tmpWeatherShelterMaxLoad;
            if (_cursor.isNull(_cursorIndexOfWeatherShelterMaxLoad)) {
              _tmpWeatherShelterMaxLoad = null;
            } else {
              _tmpWeatherShelterMaxLoad = _cursor.getString(_cursorIndexOfWeatherShelterMaxLoad);
            }
            _item.setWeatherShelterMaxLoad(_tmpWeatherShelterMaxLoad);
            final String _tmpScaffoldWorkPermit;
            if (_cursor.isNull(_cursorIndexOfScaffoldWorkPermit)) {
              _tmpScaffoldWorkPermit = null;
            } else {
              _tmpScaffoldWorkPermit = _cursor.getString(_cursorIndexOfScaffoldWorkPermit);
            }
            _item.setScaffoldWorkPermit(_tmpScaffoldWorkPermit);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the two-slot query when the Callable is collected, following the same lifetime
      // rule as the location-only list.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observable single Scaffold looked up by id. It emits the matching row, or null when no row has
  // that id. It emits again after any change to the Scaffold table, including writes that touch
  // only other rows.
  @Override
  public LiveData<Scaffold> getScaffoldLive(final int scaffoldid) {
    // LIMIT 1 ends the read at the first match on ScaffoldId, the same column the delete adapter
    // keys on.
    final String _sql = "SELECT * FROM Scaffold WHERE ScaffoldId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding. There is no null case, because the parameter is
    // primitive.
    _statement.bindLong(_argIndex, scaffoldid);
    // The Callable returns one Scaffold rather than a list, so observers of this LiveData must
    // accept null values.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Scaffold"}, false, new Callable<Scaffold>() {
      @Override
      public Scaffold call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfScaffoldId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldId");
          final int _cursorIndexOfScaffoldRFID = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldRFID");
          final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteId");
          final int _cursorIndexOfScaffoldInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldInfo");
          final int _cursorIndexOfScaffoldLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldLocation");
          final int _cursorIndexOfDeviceLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceLocation");
          final int _cursorIndexOfCompanyUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyUserId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyId");
          final int _cursorIndexOfCompanyContact = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyContact");
          final int _cursorIndexOfScaffoldPromptNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldPromptNumber");
          final int _cursorIndexOfScaffoldOrderingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldOrderingDate");
          final int _cursorIndexOfScaffoldExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldExpirationDate");
          final int _cursorIndexOfScaffoldComissioningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldComissioningDate");
          final int _cursorIndexOfScaffoldInspectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldInspectionDate");
          final int _cursorIndexOfScaffoldInspectorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldInspectorUserId");
          final int _cursorIndexOfScaffoldWeightClass = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldWeightClass");
          final int _cursorIndexOfScaffoldLength = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldLength");
          final int _cursorIndexOfScaffoldWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldWidth");
          final int _cursorIndexOfScaffoldHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldHeight");
          final int _cursorIndexOfScaffoldVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldVolume");
          final int _cursorIndexOfScaffoldErectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldErectorId");
          final int _cursorIndexOfScaffoldImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldImage");
          final int _cursorIndexOfScaffoldRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldRequest");
          final int _cursorIndexOfScaffoldRequestInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldRequestInfo");
          final int _cursorIndexOfScaffoldCoords = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldCoords");
          final int _cursorIndexOfScaffoldType = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldType");
          final int _cursorIndexOfScaffoldInstallationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldInstallationMethod");
          final int _cursorIndexOfScaffoldInstallationMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldInstallationMethodName");
          final int _cursorIndexOfScaffoldMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldMultiplier");
          final int _cursorIndexOfScaffoldPricing = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldPricing");
          final int _cursorIndexOfInspectionResult = CursorUtil.getColumnIndexOrThrow(_cursor, "InspectionResult");
          final int _cursorIndexOfDaysForInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "daysForInspection");
          final int _cursorIndexOfScaffoldLiveLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldLiveLoad");
          final int _cursorIndexOfScaffoldUseOfThe = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldUseOfThe");
          final int _cursorIndexOfScaffoldBuilder = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldBuilder");
          final int _cursorIndexOfWeatherShelter = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelter");
          final int _cursorIndexOfWeatherShelterInstallationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelterInstallationMethod");
          final int _cursorIndexOfWeatherShelterInstallationMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelterInstallationMethodName");
          final int _cursorIndexOfWeatherShelterLength = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelterLength");
          final int _cursorIndexOfWeatherShelterWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelterWidth");
          final int _cursorIndexOfWeatherShelterProtectedVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelterProtectedVolume");
          final int _cursorIndexOfWeatherShelterMaxLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelterMaxLoad");
          final int _cursorIndexOfScaffoldWorkPermit = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldWorkPermit");
          // _result is assigned exactly once on each branch below, which is what lets it be final.
          final Scaffold _result;
          // moveToFirst returns false on an empty cursor. That branch yields null rather than a
          // Scaffold holding default field values.
          if(_cursor.moveToFirst()) {
            _result = new Scaffold();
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
            final int _tmpSiteId;
            _tmpSiteId = _cursor.getInt(_cursorIndexOfSiteId);
            _result.setSiteId(_tmpSiteId);
            final String _tmpScaffoldInfo;
            if (_cursor.isNull(_cursorIndexOfScaffoldInfo)) {
              _tmpScaffoldInfo = null;
            } else {
              _tmpScaffoldInfo = _cursor.getString(_cursorIndexOfScaffoldInfo);
            }
            _result.setScaffoldInfo(_tmpScaffoldInfo);
            final String _tmpScaffoldLocation;
            if (_cursor.isNull(_cursorIndexOfScaffoldLocation)) {
              _tmpScaffoldLocation = null;
            } else {
              _tmpScaffoldLocation = _cursor.getString(_cursorIndexOfScaffoldLocation);
            }
            _result.setScaffoldLocation(_tmpScaffoldLocation);
            final String _tmpDeviceLocation;
            if (_cursor.isNull(_cursorIndexOfDeviceLocation)) {
              _tmpDeviceLocation = null;
            } else {
              _tmpDeviceLocation = _cursor.getString(_cursorIndexOfDeviceLocation);
            }
            _result.setDeviceLocation(_tmpDeviceLocation);
            final int _tmpCompanyUserId;
            _tmpCompanyUserId = _cursor.getInt(_cursorIndexOfCompanyUserId);
            _result.setCompanyUserId(_tmpCompanyUserId);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            _result.setCompanyId(_tmpCompanyId);
            final String _tmpCompanyContact;
            if (_cursor.isNull(_cursorIndexOfCompanyContact)) {
              _tmpCompanyContact = null;
            } else {
              _tmpCompanyContact = _cursor.getString(_cursorIndexOfCompanyContact);
            }
            _result.setCompanyContact(_tmpCompanyContact);
            final String _tmpScaffoldPromptNumber;
            if (_cursor.isNull(_cursorIndexOfScaffoldPromptNumber)) {
              _tmpScaffoldPromptNumber = null;
            } else {
              _tmpScaffoldPromptNumber = _cursor.getString(_cursorIndexOfScaffoldPromptNumber);
            }
            _result.setScaffoldPromptNumber(_tmpScaffoldPromptNumber);
            final int _tmpScaffoldOrderingDate;
            _tmpScaffoldOrderingDate = _cursor.getInt(_cursorIndexOfScaffoldOrderingDate);
            _result.setScaffoldOrderingDate(_tmpScaffoldOrderingDate);
            final int _tmpScaffoldExpirationDate;
            _tmpScaffoldExpirationDate = _cursor.getInt(_cursorIndexOfScaffoldExpirationDate);
            _result.setScaffoldExpirationDate(_tmpScaffoldExpirationDate);
            final String _tmpScaffoldComissioningDate;
            if (_cursor.isNull(_cursorIndexOfScaffoldComissioningDate)) {
              _tmpScaffoldComissioningDate = null;
            } else {
              _tmpScaffoldComissioningDate = _cursor.getString(_cursorIndexOfScaffoldComissioningDate);
            }
            _result.setScaffoldComissioningDate(_tmpScaffoldComissioningDate);
            final int _tmpScaffoldInspectionDate;
            _tmpScaffoldInspectionDate = _cursor.getInt(_cursorIndexOfScaffoldInspectionDate);
            _result.setScaffoldInspectionDate(_tmpScaffoldInspectionDate);
            final int _tmpScaffoldInspectorUserId;
            _tmpScaffoldInspectorUserId = _cursor.getInt(_cursorIndexOfScaffoldInspectorUserId);
            _result.setScaffoldInspectorUserId(_tmpScaffoldInspectorUserId);
            final int _tmpScaffoldWeightClass;
            _tmpScaffoldWeightClass = _cursor.getInt(_cursorIndexOfScaffoldWeightClass);
            _result.setScaffoldWeightClass(_tmpScaffoldWeightClass);
            final float _tmpScaffoldLength;
            _tmpScaffoldLength = _cursor.getFloat(_cursorIndexOfScaffoldLength);
            _result.setScaffoldLength(_tmpScaffoldLength);
            final float _tmpScaffoldWidth;
            _tmpScaffoldWidth = _cursor.getFloat(_cursorIndexOfScaffoldWidth);
            _result.setScaffoldWidth(_tmpScaffoldWidth);
            final float _tmpScaffoldHeight;
            _tmpScaffoldHeight = _cursor.getFloat(_cursorIndexOfScaffoldHeight);
            _result.setScaffoldHeight(_tmpScaffoldHeight);
            final float _tmpScaffoldVolume;
            _tmpScaffoldVolume = _cursor.getFloat(_cursorIndexOfScaffoldVolume);
            _result.setScaffoldVolume(_tmpScaffoldVolume);
            final int _tmpScaffoldErectorId;
            _tmpScaffoldErectorId = _cursor.getInt(_cursorIndexOfScaffoldErectorId);
            _result.setScaffoldErectorId(_tmpScaffoldErectorId);
            final String _tmpScaffoldImage;
            if (_cursor.isNull(_cursorIndexOfScaffoldImage)) {
              _tmpScaffoldImage = null;
            } else {
              _tmpScaffoldImage = _cursor.getString(_cursorIndexOfScaffoldImage);
            }
            _result.setScaffoldImage(_tmpScaffoldImage);
            final int _tmpScaffoldRequest;
            _tmpScaffoldRequest = _cursor.getInt(_cursorIndexOfScaffoldRequest);
            _result.setScaffoldRequest(_tmpScaffoldRequest);
            final String _tmpScaffoldRequestInfo;
            if (_cursor.isNull(_cursorIndexOfScaffoldRequestInfo)) {
              _tmpScaffoldRequestInfo = null;
            } else {
              _tmpScaffoldRequestInfo = _cursor.getString(_cursorIndexOfScaffoldRequestInfo);
            }
            _result.setScaffoldRequestInfo(_tmpScaffoldRequestInfo);
            final String _tmpScaffoldCoords;
            if (_cursor.isNull(_cursorIndexOfScaffoldCoords)) {
              _tmpScaffoldCoords = null;
            } else {
              _tmpScaffoldCoords = _cursor.getString(_cursorIndexOfScaffoldCoords);
            }
            _result.setScaffoldCoords(_tmpScaffoldCoords);
            final String _tmpScaffoldType;
            if (_cursor.isNull(_cursorIndexOfScaffoldType)) {
              _tmpScaffoldType = null;
            } else {
              _tmpScaffoldType = _cursor.getString(_cursorIndexOfScaffoldType);
            }
            _result.setScaffoldType(_tmpScaffoldType);
            final String _tmpScaffoldInstallationMethod;
            if (_cursor.isNull(_cursorIndexOfScaffoldInstallationMethod)) {
              _tmpScaffoldInstallationMethod = null;
            } else {
              _tmpScaffoldInstallationMethod = _cursor.getString(_cursorIndexOfScaffoldInstallationMethod);
            }
            _result.setScaffoldInstallationMethod(_tmpScaffoldInstallationMethod);
            final String _tmpScaffoldInstallationMethodName;
            if (_cursor.isNull(_cursorIndexOfScaffoldInstallationMethodName)) {
              _tmpScaffoldInstallationMethodName = null;
            } else {
              _tmpScaffoldInstallationMethodName = _cursor.getString(_cursorIndexOfScaffoldInstallationMethodName);
            }
            _result.setScaffoldInstallationMethodName(_tmpScaffoldInstallationMethodName);
            final String _tmpScaffoldMultiplier;
            if (_cursor.isNull(_cursorIndexOfScaffoldMultiplier)) {
              _tmpScaffoldMultiplier = null;
            } else {
              _tmpScaffoldMultiplier = _cursor.getString(_cursorIndexOfScaffoldMultiplier);
            }
            _result.setScaffoldMultiplier(_tmpScaffoldMultiplier);
            final int _tmpScaffoldPricing;
            _tmpScaffoldPricing = _cursor.getInt(_cursorIndexOfScaffoldPricing);
            _result.setScaffoldPricing(_tmpScaffoldPricing);
            final String _tmpInspectionResult;
            if (_cursor.isNull(_cursorIndexOfInspectionResult)) {
              _tmpInspectionResult = null;
            } else {
              _tmpInspectionResult = _cursor.getString(_cursorIndexOfInspectionResult);
            }
            _result.setInspectionResult(_tmpInspectionResult);
            final int _tmpDaysForInspection;
            _tmpDaysForInspection = _cursor.getInt(_cursorIndexOfDaysForInspection);
            _result.setDaysForInspection(_tmpDaysForInspection);
            final float _tmpScaffoldLiveLoad;
            _tmpScaffoldLiveLoad = _cursor.getFloat(_cursorIndexOfScaffoldLiveLoad);
            _result.setScaffoldLiveLoad(_tmpScaffoldLiveLoad);
            final String _tmpScaffoldUseOfThe;
            if (_cursor.isNull(_cursorIndexOfScaffoldUseOfThe)) {
              _tmpScaffoldUseOfThe = null;
            } else {
              _tmpScaffoldUseOfThe = _cursor.getString(_cursorIndexOfScaffoldUseOfThe);
            }
            _result.setScaffoldUseOfThe(_tmpScaffoldUseOfThe);
            final String _tmpScaffoldBuilder;
            if (_cursor.isNull(_cursorIndexOfScaffoldBuilder)) {
              _tmpScaffoldBuilder = null;
            } else {
              _tmpScaffoldBuilder = _cursor.getString(_cursorIndexOfScaffoldBuilder);
            }
            _result.setScaffoldBuilder(_tmpScaffoldBuilder);
            final int _tmpWeatherShelter;
            _tmpWeatherShelter = _cursor.getInt(_cursorIndexOfWeatherShelter);
            _result.setWeatherShelter(_tmpWeatherShelter);
            final String _tmpWeatherShelterInstallationMethod;
            if (_cursor.isNull(_cursorIndexOfWeatherShelterInstallationMethod)) {
              _tmpWeatherShelterInstallationMethod = null;
            } else {
              _tmpWeatherShelterInstallationMethod = _cursor.getString(_cursorIndexOfWeatherShelterInstallationMethod);
            }
            _result.setWeatherShelterInstallationMethod(_tmpWeatherShelterInstallationMethod);
            final String _tmpWeatherShelterInstallationMethodName;
            if (_cursor.isNull(_cursorIndexOfWeatherShelterInstallationMethodName)) {
              _tmpWeatherShelterInstallationMethodName = null;
            } else {
              _tmpWeatherShelterInstallationMethodName = _cursor.getString(_cursorIndexOfWeatherShelterInstallationMethodName);
            }
            _result.setWeatherShelterInstallationMethodName(_tmpWeatherShelterInstallationMethodName);
            final float _tmpWeatherShelterLength;
            _tmpWeatherShelterLength = _cursor.getFloat(_cursorIndexOfWeatherShelterLength);
            _result.setWeatherShelterLength(_tmpWeatherShelterLength);
            final float _tmpWeatherShelterWidth;
            _tmpWeatherShelterWidth = _cursor.getFloat(_cursorIndexOfWeatherShelterWidth);
            _result.setWeatherShelterWidth(_tmpWeatherShelterWidth);
            final float _tmpWeatherShelterProtectedVolume;
            _tmpWeatherShelterProtectedVolume = _cursor.getFloat(_cursorIndexOfWeatherShelterProtectedVolume);
            _result.setWeatherShelterProtectedVolume(_tmpWeatherShelterProtectedVolume);
            final String _tmpWeatherShelterMaxLoad;
            if (_cursor.isNull(_cursorIndexOfWeatherShelterMaxLoad)) {
              _tmpWeatherShelterMaxLoad = null;
            } else {
              _tmpWeatherShelterMaxLoad = _cursor.getString(_cursorIndexOfWeatherShelterMaxLoad);
            }
            _result.setWeatherShelterMaxLoad(_tmpWeatherShelterMaxLoad);
            final String _tmpScaffoldWorkPermit;
            if (_cursor.isNull(_cursorIndexOfScaffoldWorkPermit)) {
              _tmpScaffoldWorkPermit = null;
            } else {
              _tmpScaffoldWorkPermit = _cursor.getString(_cursorIndexOfScaffoldWorkPermit);
            }
            _result.setScaffoldWorkPermit(_tmpScaffoldWorkPermit);
          } else {
            // This null is what observers receive when the id is absent, for example right after
            // delete or deleteAll removes the row.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Unlike getScaffold, this query is not released in the finally above, because the LiveData
      // reruns it. It is released only once the Callable itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup by id that runs on the calling thread and returns the row or null. It reads
  // once and does not follow later changes, unlike getScaffoldLive with the same SQL.
  @Override
  public Scaffold getScaffold(final int scaffoldid) {
    final String _sql = "SELECT * FROM Scaffold WHERE ScaffoldId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, scaffoldid);
    // The same transaction guard as the writes. It runs after binding and before the cursor is
    // opened.
    __db.assertNotSuspendingTransaction();
    // Runs the query synchronously on the calling thread. Room's query path checks the calling
    // thread before the cursor is opened.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfScaffoldId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldId");
      final int _cursorIndexOfScaffoldRFID = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldRFID");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteId");
      final int _cursorIndexOfScaffoldInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldInfo");
      final int _cursorIndexOfScaffoldLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldLocation");
      final int _cursorIndexOfDeviceLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceLocation");
      final int _cursorIndexOfCompanyUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyUserId");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyId");
      final int _cursorIndexOfCompanyContact = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyContact");
      final int _cursorIndexOfScaffoldPromptNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldPromptNumber");
      final int _cursorIndexOfScaffoldOrderingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldOrderingDate");
      final int _cursorIndexOfScaffoldExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldExpirationDate");
      final int _cursorIndexOfScaffoldComissioningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldComissioningDate");
      final int _cursorIndexOfScaffoldInspectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldInspectionDate");
      final int _cursorIndexOfScaffoldInspectorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldInspectorUserId");
      final int _cursorIndexOfScaffoldWeightClass = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldWeightClass");
      final int _cursorIndexOfScaffoldLength = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldLength");
      final int _cursorIndexOfScaffoldWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldWidth");
      final int _cursorIndexOfScaffoldHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldHeight");
      final int _cursorIndexOfScaffoldVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldVolume");
      final int _cursorIndexOfScaffoldErectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldErectorId");
      final int _cursorIndexOfScaffoldImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldImage");
      final int _cursorIndexOfScaffoldRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldRequest");
      final int _cursorIndexOfScaffoldRequestInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldRequestInfo");
      final int _cursorIndexOfScaffoldCoords = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldCoords");
      final int _cursorIndexOfScaffoldType = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldType");
      final int _cursorIndexOfScaffoldInstallationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldInstallationMethod");
      final int _cursorIndexOfScaffoldInstallationMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldInstallationMethodName");
      final int _cursorIndexOfScaffoldMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldMultiplier");
      final int _cursorIndexOfScaffoldPricing = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldPricing");
      final int _cursorIndexOfInspectionResult = CursorUtil.getColumnIndexOrThrow(_cursor, "InspectionResult");
      final int _cursorIndexOfDaysForInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "daysForInspection");
      final int _cursorIndexOfScaffoldLiveLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldLiveLoad");
      final int _cursorIndexOfScaffoldUseOfThe = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldUseOfThe");
      final int _cursorIndexOfScaffoldBuilder = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldBuilder");
      final int _cursorIndexOfWeatherShelter = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelter");
      final int _cursorIndexOfWeatherShelterInstallationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelterInstallationMethod");
      final int _cursorIndexOfWeatherShelterInstallationMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelterInstallationMethodName");
      final int _cursorIndexOfWeatherShelterLength = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelterLength");
      final int _cursorIndexOfWeatherShelterWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelterWidth");
      final int _cursorIndexOfWeatherShelterProtectedVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelterProtectedVolume");
      final int _cursorIndexOfWeatherShelterMaxLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelterMaxLoad");
      final int _cursorIndexOfScaffoldWorkPermit = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldWorkPermit");
      final Scaffold _result;
      // When a row is present, it builds and fills a Scaffold with the same column copy that
      // getScaffoldLive uses.
      if(_cursor.moveToFirst()) {
        _result = new Scaffold();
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
        final int _tmpSiteId;
        _tmpSiteId = _cursor.getInt(_cursorIndexOfSiteId);
        _result.setSiteId(_tmpSiteId);
        final String _tmpScaffoldInfo;
        if (_cursor.isNull(_cursorIndexOfScaffoldInfo)) {
          _tmpScaffoldInfo = null;
        } else {
          _tmpScaffoldInfo = _cursor.getString(_cursorIndexOfScaffoldInfo);
        }
        _result.setScaffoldInfo(_tmpScaffoldInfo);
        final String _tmpScaffoldLocation;
        if (_cursor.isNull(_cursorIndexOfScaffoldLocation)) {
          _tmpScaffoldLocation = null;
        } else {
          _tmpScaffoldLocation = _cursor.getString(_cursorIndexOfScaffoldLocation);
        }
        _result.setScaffoldLocation(_tmpScaffoldLocation);
        final String _tmpDeviceLocation;
        if (_cursor.isNull(_cursorIndexOfDeviceLocation)) {
          _tmpDeviceLocation = null;
        } else {
          _tmpDeviceLocation = _cursor.getString(_cursorIndexOfDeviceLocation);
        }
        _result.setDeviceLocation(_tmpDeviceLocation);
        final int _tmpCompanyUserId;
        _tmpCompanyUserId = _cursor.getInt(_cursorIndexOfCompanyUserId);
        _result.setCompanyUserId(_tmpCompanyUserId);
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        _result.setCompanyId(_tmpCompanyId);
        final String _tmpCompanyContact;
        if (_cursor.isNull(_cursorIndexOfCompanyContact)) {
          _tmpCompanyContact = null;
        } else {
          _tmpCompanyContact = _cursor.getString(_cursorIndexOfCompanyContact);
        }
        _result.setCompanyContact(_tmpCompanyContact);
        final String _tmpScaffoldPromptNumber;
        if (_cursor.isNull(_cursorIndexOfScaffoldPromptNumber)) {
          _tmpScaffoldPromptNumber = null;
        } else {
          _tmpScaffoldPromptNumber = _cursor.getString(_cursorIndexOfScaffoldPromptNumber);
        }
        _result.setScaffoldPromptNumber(_tmpScaffoldPromptNumber);
        final int _tmpScaffoldOrderingDate;
        _tmpScaffoldOrderingDate = _cursor.getInt(_cursorIndexOfScaffoldOrderingDate);
        _result.setScaffoldOrderingDate(_tmpScaffoldOrderingDate);
        final int _tmpScaffoldExpirationDate;
        _tmpScaffoldExpirationDate = _cursor.getInt(_cursorIndexOfScaffoldExpirationDate);
        _result.setScaffoldExpirationDate(_tmpScaffoldExpirationDate);
        final String _tmpScaffoldComissioningDate;
        if (_cursor.isNull(_cursorIndexOfScaffoldComissioningDate)) {
          _tmpScaffoldComissioningDate = null;
        } else {
          _tmpScaffoldComissioningDate = _cursor.getString(_cursorIndexOfScaffoldComissioningDate);
        }
        _result.setScaffoldComissioningDate(_tmpScaffoldComissioningDate);
        final int _tmpScaffoldInspectionDate;
        _tmpScaffoldInspectionDate = _cursor.getInt(_cursorIndexOfScaffoldInspectionDate);
        _result.setScaffoldInspectionDate(_tmpScaffoldInspectionDate);
        final int _tmpScaffoldInspectorUserId;
        _tmpScaffoldInspectorUserId = _cursor.getInt(_cursorIndexOfScaffoldInspectorUserId);
        _result.setScaffoldInspectorUserId(_tmpScaffoldInspectorUserId);
        final int _tmpScaffoldWeightClass;
        _tmpScaffoldWeightClass = _cursor.getInt(_cursorIndexOfScaffoldWeightClass);
        _result.setScaffoldWeightClass(_tmpScaffoldWeightClass);
        final float _tmpScaffoldLength;
        _tmpScaffoldLength = _cursor.getFloat(_cursorIndexOfScaffoldLength);
        _result.setScaffoldLength(_tmpScaffoldLength);
        final float _tmpScaffoldWidth;
        _tmpScaffoldWidth = _cursor.getFloat(_cursorIndexOfScaffoldWidth);
        _result.setScaffoldWidth(_tmpScaffoldWidth);
        final float _tmpScaffoldHeight;
        _tmpScaffoldHeight = _cursor.getFloat(_cursorIndexOfScaffoldHeight);
        _result.setScaffoldHeight(_tmpScaffoldHeight);
        final float _tmpScaffoldVolume;
        _tmpScaffoldVolume = _cursor.getFloat(_cursorIndexOfScaffoldVolume);
        _result.setScaffoldVolume(_tmpScaffoldVolume);
        final int _tmpScaffoldErectorId;
        _tmpScaffoldErectorId = _cursor.getInt(_cursorIndexOfScaffoldErectorId);
        _result.setScaffoldErectorId(_tmpScaffoldErectorId);
        final String _tmpScaffoldImage;
        if (_cursor.isNull(_cursorIndexOfScaffoldImage)) {
          _tmpScaffoldImage = null;
        } else {
          _tmpScaffoldImage = _cursor.getString(_cursorIndexOfScaffoldImage);
        }
        _result.setScaffoldImage(_tmpScaffoldImage);
        final int _tmpScaffoldRequest;
        _tmpScaffoldRequest = _cursor.getInt(_cursorIndexOfScaffoldRequest);
        _result.setScaffoldRequest(_tmpScaffoldRequest);
        final String _tmpScaffoldRequestInfo;
        if (_cursor.isNull(_cursorIndexOfScaffoldRequestInfo)) {
          _tmpScaffoldRequestInfo = null;
        } else {
          _tmpScaffoldRequestInfo = _cursor.getString(_cursorIndexOfScaffoldRequestInfo);
        }
        _result.setScaffoldRequestInfo(_tmpScaffoldRequestInfo);
        final String _tmpScaffoldCoords;
        if (_cursor.isNull(_cursorIndexOfScaffoldCoords)) {
          _tmpScaffoldCoords = null;
        } else {
          _tmpScaffoldCoords = _cursor.getString(_cursorIndexOfScaffoldCoords);
        }
        _result.setScaffoldCoords(_tmpScaffoldCoords);
        final String _tmpScaffoldType;
        if (_cursor.isNull(_cursorIndexOfScaffoldType)) {
          _tmpScaffoldType = null;
        } else {
          _tmpScaffoldType = _cursor.getString(_cursorIndexOfScaffoldType);
        }
        _result.setScaffoldType(_tmpScaffoldType);
        final String _tmpScaffoldInstallationMethod;
        if (_cursor.isNull(_cursorIndexOfScaffoldInstallationMethod)) {
          _tmpScaffoldInstallationMethod = null;
        } else {
          _tmpScaffoldInstallationMethod = _cursor.getString(_cursorIndexOfScaffoldInstallationMethod);
        }
        _result.setScaffoldInstallationMethod(_tmpScaffoldInstallationMethod);
        final String _tmpScaffoldInstallationMethodName;
        if (_cursor.isNull(_cursorIndexOfScaffoldInstallationMethodName)) {
          _tmpScaffoldInstallationMethodName = null;
        } else {
          _tmpScaffoldInstallationMethodName = _cursor.getString(_cursorIndexOfScaffoldInstallationMethodName);
        }
        _result.setScaffoldInstallationMethodName(_tmpScaffoldInstallationMethodName);
        final String _tmpScaffoldMultiplier;
        if (_cursor.isNull(_cursorIndexOfScaffoldMultiplier)) {
          _tmpScaffoldMultiplier = null;
        } else {
          _tmpScaffoldMultiplier = _cursor.getString(_cursorIndexOfScaffoldMultiplier);
        }
        _result.setScaffoldMultiplier(_tmpScaffoldMultiplier);
        final int _tmpScaffoldPricing;
        _tmpScaffoldPricing = _cursor.getInt(_cursorIndexOfScaffoldPricing);
        _result.setScaffoldPricing(_tmpScaffoldPricing);
        final String _tmpInspectionResult;
        if (_cursor.isNull(_cursorIndexOfInspectionResult)) {
          _tmpInspectionResult = null;
        } else {
          _tmpInspectionResult = _cursor.getString(_cursorIndexOfInspectionResult);
        }
        _result.setInspectionResult(_tmpInspectionResult);
        final int _tmpDaysForInspection;
        _tmpDaysForInspection = _cursor.getInt(_cursorIndexOfDaysForInspection);
        _result.setDaysForInspection(_tmpDaysForInspection);
        final float _tmpScaffoldLiveLoad;
        _tmpScaffoldLiveLoad = _cursor.getFloat(_cursorIndexOfScaffoldLiveLoad);
        _result.setScaffoldLiveLoad(_tmpScaffoldLiveLoad);
        final String _tmpScaffoldUseOfThe;
        if (_cursor.isNull(_cursorIndexOfScaffoldUseOfThe)) {
          _tmpScaffoldUseOfThe = null;
        } else {
          _tmpScaffoldUseOfThe = _cursor.getString(_cursorIndexOfScaffoldUseOfThe);
        }
        _result.setScaffoldUseOfThe(_tmpScaffoldUseOfThe);
        final String _tmpScaffoldBuilder;
        if (_cursor.isNull(_cursorIndexOfScaffoldBuilder)) {
          _tmpScaffoldBuilder = null;
        } else {
          _tmpScaffoldBuilder = _cursor.getString(_cursorIndexOfScaffoldBuilder);
        }
        _result.setScaffoldBuilder(_tmpScaffoldBuilder);
        final int _tmpWeatherShelter;
        _tmpWeatherShelter = _cursor.getInt(_cursorIndexOfWeatherShelter);
        _result.setWeatherShelter(_tmpWeatherShelter);
        final String _tmpWeatherShelterInstallationMethod;
        if (_cursor.isNull(_cursorIndexOfWeatherShelterInstallationMethod)) {
          _tmpWeatherShelterInstallationMethod = null;
        } else {
          _tmpWeatherShelterInstallationMethod = _cursor.getString(_cursorIndexOfWeatherShelterInstallationMethod);
        }
        _result.setWeatherShelterInstallationMethod(_tmpWeatherShelterInstallationMethod);
        final String _tmpWeatherShelterInstallationMethodName;
        if (_cursor.isNull(_cursorIndexOfWeatherShelterInstallationMethodName)) {
          _tmpWeatherShelterInstallationMethodName = null;
        } else {
          _tmpWeatherShelterInstallationMethodName = _cursor.getString(_cursorIndexOfWeatherShelterInstallationMethodName);
        }
        _result.setWeatherShelterInstallationMethodName(_tmpWeatherShelterInstallationMethodName);
        final float _tmpWeatherShelterLength;
        _tmpWeatherShelterLength = _cursor.getFloat(_cursorIndexOfWeatherShelterLength);
        _result.setWeatherShelterLength(_tmpWeatherShelterLength);
        final float _tmpWeatherShelterWidth;
        _tmpWeatherShelterWidth = _cursor.getFloat(_cursorIndexOfWeatherShelterWidth);
        _result.setWeatherShelterWidth(_tmpWeatherShelterWidth);
        final float _tmpWeatherShelterProtectedVolume;
        _tmpWeatherShelterProtectedVolume = _cursor.getFloat(_cursorIndexOfWeatherShelterProtectedVolume);
        _result.setWeatherShelterProtectedVolume(_tmpWeatherShelterProtectedVolume);
        final String _tmpWeatherShelterMaxLoad;
        if (_cursor.isNull(_cursorIndexOfWeatherShelterMaxLoad)) {
          _tmpWeatherShelterMaxLoad = null;
        } else {
          _tmpWeatherShelterMaxLoad = _cursor.getString(_cursorIndexOfWeatherShelterMaxLoad);
        }
        _result.setWeatherShelterMaxLoad(_tmpWeatherShelterMaxLoad);
        final String _tmpScaffoldWorkPermit;
        if (_cursor.isNull(_cursorIndexOfScaffoldWorkPermit)) {
          _tmpScaffoldWorkPermit = null;
        } else {
          _tmpScaffoldWorkPermit = _cursor.getString(_cursorIndexOfScaffoldWorkPermit);
        }
        _result.setScaffoldWorkPermit(_tmpScaffoldWorkPermit);
      } else {
        // When no row has that id, the method returns null, so callers must check for null before
        // using the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Both happen whether mapping
      // succeeds or throws, which returns the pooled query for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking lookup on the ScaffoldRFID text column that returns the first matching row or null.
  // Like getScaffold, it reads once and does not follow later changes.
  @Override
  public Scaffold getScaffoldbyRFID(final String rfid) {
    // With no ORDER BY, LIMIT 1 leaves the choice among rows sharing one RFID to SQLite, so the
    // SQL does not define which of them is returned.
    final String _sql = "SELECT * FROM Scaffold WHERE ScaffoldRFID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null rfid binds NULL, and ScaffoldRFID = NULL matches nothing. Rows stored with a null
    // RFID are never found this way, and the result is null.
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
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteId");
      final int _cursorIndexOfScaffoldInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldInfo");
      final int _cursorIndexOfScaffoldLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldLocation");
      final int _cursorIndexOfDeviceLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceLocation");
      final int _cursorIndexOfCompanyUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyUserId");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyId");
      final int _cursorIndexOfCompanyContact = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyContact");
      final int _cursorIndexOfScaffoldPromptNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldPromptNumber");
      final int _cursorIndexOfScaffoldOrderingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldOrderingDate");
      final int _cursorIndexOfScaffoldExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldExpirationDate");
      final int _cursorIndexOfScaffoldComissioningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldComissioningDate");
      final int _cursorIndexOfScaffoldInspectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldInspectionDate");
      final int _cursorIndexOfScaffoldInspectorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldInspectorUserId");
      final int _cursorIndexOfScaffoldWeightClass = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldWeightClass");
      final int _cursorIndexOfScaffoldLength = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldLength");
      final int _cursorIndexOfScaffoldWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldWidth");
      final int _cursorIndexOfScaffoldHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldHeight");
      final int _cursorIndexOfScaffoldVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldVolume");
      final int _cursorIndexOfScaffoldErectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldErectorId");
      final int _cursorIndexOfScaffoldImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldImage");
      final int _cursorIndexOfScaffoldRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldRequest");
      final int _cursorIndexOfScaffoldRequestInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldRequestInfo");
      final int _cursorIndexOfScaffoldCoords = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldCoords");
      final int _cursorIndexOfScaffoldType = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldType");
      final int _cursorIndexOfScaffoldInstallationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldInstallationMethod");
      final int _cursorIndexOfScaffoldInstallationMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldInstallationMethodName");
      final int _cursorIndexOfScaffoldMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldMultiplier");
      final int _cursorIndexOfScaffoldPricing = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldPricing");
      final int _cursorIndexOfInspectionResult = CursorUtil.getColumnIndexOrThrow(_cursor, "InspectionResult");
      final int _cursorIndexOfDaysForInspection = CursorUtil.getColumnIndexOrThrow(_cursor, "daysForInspection");
      final int _cursorIndexOfScaffoldLiveLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldLiveLoad");
      final int _cursorIndexOfScaffoldUseOfThe = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldUseOfThe");
      final int _cursorIndexOfScaffoldBuilder = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldBuilder");
      final int _cursorIndexOfWeatherShelter = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelter");
      final int _cursorIndexOfWeatherShelterInstallationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelterInstallationMethod");
      final int _cursorIndexOfWeatherShelterInstallationMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelterInstallationMethodName");
      final int _cursorIndexOfWeatherShelterLength = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelterLength");
      final int _cursorIndexOfWeatherShelterWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelterWidth");
      final int _cursorIndexOfWeatherShelterProtectedVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelterProtectedVolume");
      final int _cursorIndexOfWeatherShelterMaxLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherShelterMaxLoad");
      final int _cursorIndexOfScaffoldWorkPermit = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldWorkPermit");
      final Scaffold _result;
      // The match uses SQLite's default BINARY collation, which is exact and case-sensitive for
      // text. An RFID that differs only in letter case or in surrounding spaces does not match.
      if(_cursor.moveToFirst()) {
        _result = new Scaffold();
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
        final int _tmpSiteId;
        _tmpSiteId = _cursor.getInt(_cursorIndexOfSiteId);
        _result.setSiteId(_tmpSiteId);
        final String _tmpScaffoldInfo;
        if (_cursor.isNull(_cursorIndexOfScaffoldInfo)) {
          _tmpScaffoldInfo = null;
        } else {
          _tmpScaffoldInfo = _cursor.getString(_cursorIndexOfScaffoldInfo);
        }
        _result.setScaffoldInfo(_tmpScaffoldInfo);
        final String _tmpScaffoldLocation;
        if (_cursor.isNull(_cursorIndexOfScaffoldLocation)) {
          _tmpScaffoldLocation = null;
        } else {
          _tmpScaffoldLocation = _cursor.getString(_cursorIndexOfScaffoldLocation);
        }
        _result.setScaffoldLocation(_tmpScaffoldLocation);
        final String _tmpDeviceLocation;
        if (_cursor.isNull(_cursorIndexOfDeviceLocation)) {
          _tmpDeviceLocation = null;
        } else {
          _tmpDeviceLocation = _cursor.getString(_cursorIndexOfDeviceLocation);
        }
        _result.setDeviceLocation(_tmpDeviceLocation);
        final int _tmpCompanyUserId;
        _tmpCompanyUserId = _cursor.getInt(_cursorIndexOfCompanyUserId);
        _result.setCompanyUserId(_tmpCompanyUserId);
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        _result.setCompanyId(_tmpCompanyId);
        final String _tmpCompanyContact;
        if (_cursor.isNull(_cursorIndexOfCompanyContact)) {
          _tmpCompanyContact = null;
        } else {
          _tmpCompanyContact = _cursor.getString(_cursorIndexOfCompanyContact);
        }
        _result.setCompanyContact(_tmpCompanyContact);
        final String _tmpScaffoldPromptNumber;
        if (_cursor.isNull(_cursorIndexOfScaffoldPromptNumber)) {
          _tmpScaffoldPromptNumber = null;
        } else {
          _tmpScaffoldPromptNumber = _cursor.getString(_cursorIndexOfScaffoldPromptNumber);
        }
        _result.setScaffoldPromptNumber(_tmpScaffoldPromptNumber);
        final int _tmpScaffoldOrderingDate;
        _tmpScaffoldOrderingDate = _cursor.getInt(_cursorIndexOfScaffoldOrderingDate);
        _result.setScaffoldOrderingDate(_tmpScaffoldOrderingDate);
        final int _tmpScaffoldExpirationDate;
        _tmpScaffoldExpirationDate = _cursor.getInt(_cursorIndexOfScaffoldExpirationDate);
        _result.setScaffoldExpirationDate(_tmpScaffoldExpirationDate);
        final String _tmpScaffoldComissioningDate;
        if (_cursor.isNull(_cursorIndexOfScaffoldComissioningDate)) {
          _tmpScaffoldComissioningDate = null;
        } else {
          _tmpScaffoldComissioningDate = _cursor.getString(_cursorIndexOfScaffoldComissioningDate);
        }
        _result.setScaffoldComissioningDate(_tmpScaffoldComissioningDate);
        final int _tmpScaffoldInspectionDate;
        _tmpScaffoldInspectionDate = _cursor.getInt(_cursorIndexOfScaffoldInspectionDate);
        _result.setScaffoldInspectionDate(_tmpScaffoldInspectionDate);
        final int _tmpScaffoldInspectorUserId;
        _tmpScaffoldInspectorUserId = _cursor.getInt(_cursorIndexOfScaffoldInspectorUserId);
        _result.setScaffoldInspectorUserId(_tmpScaffoldInspectorUserId);
        final int _tmpScaffoldWeightClass;
        _tmpScaffoldWeightClass = _cursor.getInt(_cursorIndexOfScaffoldWeightClass);
        _result.setScaffoldWeightClass(_tmpScaffoldWeightClass);
        final float _tmpScaffoldLength;
        _tmpScaffoldLength = _cursor.getFloat(_cursorIndexOfScaffoldLength);
        _result.setScaffoldLength(_tmpScaffoldLength);
        final float _tmpScaffoldWidth;
        _tmpScaffoldWidth = _cursor.getFloat(_cursorIndexOfScaffoldWidth);
        _result.setScaffoldWidth(_tmpScaffoldWidth);
        final float _tmpScaffoldHeight;
        _tmpScaffoldHeight = _cursor.getFloat(_cursorIndexOfScaffoldHeight);
        _result.setScaffoldHeight(_tmpScaffoldHeight);
        final float _tmpScaffoldVolume;
        _tmpScaffoldVolume = _cursor.getFloat(_cursorIndexOfScaffoldVolume);
        _result.setScaffoldVolume(_tmpScaffoldVolume);
        final int _tmpScaffoldErectorId;
        _tmpScaffoldErectorId = _cursor.getInt(_cursorIndexOfScaffoldErectorId);
        _result.setScaffoldErectorId(_tmpScaffoldErectorId);
        final String _tmpScaffoldImage;
        if (_cursor.isNull(_cursorIndexOfScaffoldImage)) {
          _tmpScaffoldImage = null;
        } else {
          _tmpScaffoldImage = _cursor.getString(_cursorIndexOfScaffoldImage);
        }
        _result.setScaffoldImage(_tmpScaffoldImage);
        final int _tmpScaffoldRequest;
        _tmpScaffoldRequest = _cursor.getInt(_cursorIndexOfScaffoldRequest);
        _result.setScaffoldRequest(_tmpScaffoldRequest);
        final String _tmpScaffoldRequestInfo;
        if (_cursor.isNull(_cursorIndexOfScaffoldRequestInfo)) {
          _tmpScaffoldRequestInfo = null;
        } else {
          _tmpScaffoldRequestInfo = _cursor.getString(_cursorIndexOfScaffoldRequestInfo);
        }
        _result.setScaffoldRequestInfo(_tmpScaffoldRequestInfo);
        final String _tmpScaffoldCoords;
        if (_cursor.isNull(_cursorIndexOfScaffoldCoords)) {
          _tmpScaffoldCoords = null;
        } else {
          _tmpScaffoldCoords = _cursor.getString(_cursorIndexOfScaffoldCoords);
        }
        _result.setScaffoldCoords(_tmpScaffoldCoords);
        final String _tmpScaffoldType;
        if (_cursor.isNull(_cursorIndexOfScaffoldType)) {
          _tmpScaffoldType = null;
        } else {
          _tmpScaffoldType = _cursor.getString(_cursorIndexOfScaffoldType);
        }
        _result.setScaffoldType(_tmpScaffoldType);
        final String _tmpScaffoldInstallationMethod;
        if (_cursor.isNull(_cursorIndexOfScaffoldInstallationMethod)) {
          _tmpScaffoldInstallationMethod = null;
        } else {
          _tmpScaffoldInstallationMethod = _cursor.getString(_cursorIndexOfScaffoldInstallationMethod);
        }
        _result.setScaffoldInstallationMethod(_tmpScaffoldInstallationMethod);
        final String _tmpScaffoldInstallationMethodName;
        if (_cursor.isNull(_cursorIndexOfScaffoldInstallationMethodName)) {
          _tmpScaffoldInstallationMethodName = null;
        } else {
          _tmpScaffoldInstallationMethodName = _cursor.getString(_cursorIndexOfScaffoldInstallationMethodName);
        }
        _result.setScaffoldInstallationMethodName(_tmpScaffoldInstallationMethodName);
        final String _tmpScaffoldMultiplier;
        if (_cursor.isNull(_cursorIndexOfScaffoldMultiplier)) {
          _tmpScaffoldMultiplier = null;
        } else {
          _tmpScaffoldMultiplier = _cursor.getString(_cursorIndexOfScaffoldMultiplier);
        }
        _result.setScaffoldMultiplier(_tmpScaffoldMultiplier);
        final int _tmpScaffoldPricing;
        _tmpScaffoldPricing = _cursor.getInt(_cursorIndexOfScaffoldPricing);
        _result.setScaffoldPricing(_tmpScaffoldPricing);
        final String _tmpInspectionResult;
        if (_cursor.isNull(_cursorIndexOfInspectionResult)) {
          _tmpInspectionResult = null;
        } else {
          _tmpInspectionResult = _cursor.getString(_cursorIndexOfInspectionResult);
        }
        _result.setInspectionResult(_tmpInspectionResult);
        final int _tmpDaysForInspection;
        _tmpDaysForInspection = _cursor.getInt(_cursorIndexOfDaysForInspection);
        _result.setDaysForInspection(_tmpDaysForInspection);
        final float _tmpScaffoldLiveLoad;
        _tmpScaffoldLiveLoad = _cursor.getFloat(_cursorIndexOfScaffoldLiveLoad);
        _result.setScaffoldLiveLoad(_tmpScaffoldLiveLoad);
        final String _tmpScaffoldUseOfThe;
        if (_cursor.isNull(_cursorIndexOfScaffoldUseOfThe)) {
          _tmpScaffoldUseOfThe = null;
        } else {
          _tmpScaffoldUseOfThe = _cursor.getString(_cursorIndexOfScaffoldUseOfThe);
        }
        _result.setScaffoldUseOfThe(_tmpScaffoldUseOfThe);
        final String _tmpScaffoldBuilder;
        if (_cursor.isNull(_cursorIndexOfScaffoldBuilder)) {
          _tmpScaffoldBuilder = null;
        } else {
          _tmpScaffoldBuilder = _cursor.getString(_cursorIndexOfScaffoldBuilder);
        }
        _result.setScaffoldBuilder(_tmpScaffoldBuilder);
        final int _tmpWeatherShelter;
        _tmpWeatherShelter = _cursor.getInt(_cursorIndexOfWeatherShelter);
        _result.setWeatherShelter(_tmpWeatherShelter);
        final String _tmpWeatherShelterInstallationMethod;
        if (_cursor.isNull(_cursorIndexOfWeatherShelterInstallationMethod)) {
          _tmpWeatherShelterInstallationMethod = null;
        } else {
          _tmpWeatherShelterInstallationMethod = _cursor.getString(_cursorIndexOfWeatherShelterInstallationMethod);
        }
        _result.setWeatherShelterInstallationMethod(_tmpWeatherShelterInstallationMethod);
        final String _tmpWeatherShelterInstallationMethodName;
        if (_cursor.isNull(_cursorIndexOfWeatherShelterInstallationMethodName)) {
          _tmpWeatherShelterInstallationMethodName = null;
        } else {
          _tmpWeatherShelterInstallationMethodName = _cursor.getString(_cursorIndexOfWeatherShelterInstallationMethodName);
        }
        _result.setWeatherShelterInstallationMethodName(_tmpWeatherShelterInstallationMethodName);
        final float _tmpWeatherShelterLength;
        _tmpWeatherShelterLength = _cursor.getFloat(_cursorIndexOfWeatherShelterLength);
        _result.setWeatherShelterLength(_tmpWeatherShelterLength);
        final float _tmpWeatherShelterWidth;
        _tmpWeatherShelterWidth = _cursor.getFloat(_cursorIndexOfWeatherShelterWidth);
        _result.setWeatherShelterWidth(_tmpWeatherShelterWidth);
        final float _tmpWeatherShelterProtectedVolume;
        _tmpWeatherShelterProtectedVolume = _cursor.getFloat(_cursorIndexOfWeatherShelterProtectedVolume);
        _result.setWeatherShelterProtectedVolume(_tmpWeatherShelterProtectedVolume);
        final String _tmpWeatherShelterMaxLoad;
        if (_cursor.isNull(_cursorIndexOfWeatherShelterMaxLoad)) {
          _tmpWeatherShelterMaxLoad = null;
        } else {
          _tmpWeatherShelterMaxLoad = _cursor.getString(_cursorIndexOfWeatherShelterMaxLoad);
        }
        _result.setWeatherShelterMaxLoad(_tmpWeatherShelterMaxLoad);
        final String _tmpScaffoldWorkPermit;
        if (_cursor.isNull(_cursorIndexOfScaffoldWorkPermit)) {
          _tmpScaffoldWorkPermit = null;
        } else {
          _tmpScaffoldWorkPermit = _cursor.getString(_cursorIndexOfScaffoldWorkPermit);
        }
        _result.setScaffoldWorkPermit(_tmpScaffoldWorkPermit);
      } else {
        // Null results both from an empty table and from an unknown RFID, and the return value
        // alone does not tell those cases apart.
        _result = null;
      }
      return _result;
    } finally {
      // Same cleanup order as getScaffold: close the cursor, then release the statement to the
      // pool, on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the type converter classes this DAO relies on. The list is empty because every column
  // maps directly to an int, float or String field with no conversion step.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
