/*
 * Saves, deletes and reads ScaffoldNew rows in a Room-managed SQLite database. The constructor
 * builds two reusable statement adapters: one binds all 40 entity fields to an INSERT and one
 * binds only ScaffoldId to a DELETE. insertScaffold and delete each run their adapter inside its
 * own transaction on the shared RoomDatabase. getOne runs a one-row SELECT, maps every column back
 * onto a fresh ScaffoldNew by column name, and returns null when the table is empty. The column
 * list in the INSERT text, the bind indices and the cursor reads must all stay in step with the
 * ScaffoldNew table.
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

import cronos.app.cronosupm.persistence.entity.ScaffoldNew;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ScaffoldNewDao_Impl implements ScaffoldNewDao {
  /**
   * Shared by both adapters and every query method; each public method first asserts that it is
   * not running inside a suspending transaction before touching it.
   */
  private final RoomDatabase __db;

  /**
   * Builds and reuses the INSERT statement for insertScaffold; its OR ABORT conflict rule means a
   * constraint clash, such as a ScaffoldId that already exists, throws instead of replacing the
   * stored row.
   */
  private final EntityInsertionAdapter<ScaffoldNew> __insertionAdapterOfScaffoldNew;

  /**
   * Used here only for deletes, which match on ScaffoldId alone, so the entity's other field
   * values never affect which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<ScaffoldNew> __deletionAdapterOfScaffoldNew;

  public ScaffoldNewDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScaffoldNew = new EntityInsertionAdapter<ScaffoldNew>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a ScaffoldId of 0 into NULL, which lets SQLite choose the key when
        // the column is an INTEGER PRIMARY KEY; any other id, say 17, is stored as given. The 40
        // placeholders line up one-to-one with the 40 quoted columns, so adding a field means
        // editing this list, the bind method and getOne together.
        return "INSERT OR ABORT INTO `ScaffoldNew` (`ScaffoldId`,`ScaffoldRFID`,`SiteId`,`ScaffoldInfo`,`ScaffoldLocation`,`DeviceLocation`,`ScaffoldWeightClass`,`CompanyUserId`,`CompanyId`,`CompanyContact`,`ScaffoldPromptNumber`,`ScaffoldOrderingDate`,`ScaffoldExpirationDate`,`ScaffoldComissioningDate`,`ScaffoldInspectionDate`,`ScaffoldInspectorUserId`,`ScaffoldLength`,`ScaffoldWidth`,`ScaffoldHeight`,`ScaffoldVolume`,`ScaffoldErectorId`,`OldId`,`ScaffoldRequest`,`ScaffoldCoords`,`ScaffoldType`,`ScaffoldInstallationMethod`,`ScaffoldInstallationMethodName`,`ScaffoldMultiplier`,`ScaffoldPricing`,`ScaffoldLiveLoad`,`ScaffoldUseOfThe`,`ScaffoldBuilder`,`WeatherShelter`,`WeatherShelterInstallationMethod`,`WeatherShelterInstallationMethodName`,`WeatherShelterLength`,`WeatherShelterWidth`,`WeatherShelterProtectedVolume`,`WeatherShelterMaxLoad`,`ScaffoldWorkPermit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaffoldNew value) {
        // The raw id is bound here; the nullif in the SQL, not this code, decides whether 0
        // becomes NULL.
        stmt.bindLong(1, value.getScaffoldId());
        // Every String field gets the same null check. bindString does not accept null, so a
        // missing value is bound as SQL NULL explicitly, and getOne later restores it as Java
        // null.
        if (value.getScaffoldRFID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScaffoldRFID());
        }
        // Primitive getters such as this one can never be null, so they are bound without a check.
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
        stmt.bindLong(7, value.getScaffoldWeightClass());
        stmt.bindLong(8, value.getCompanyUserId());
        stmt.bindLong(9, value.getCompanyId());
        if (value.getCompanyContact() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCompanyContact());
        }
        if (value.getScaffoldPromptNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getScaffoldPromptNumber());
        }
        // The ordering and expiration dates are bound as integers, while the commissioning date at
        // index 14 is bound as a String. A change to one date's type therefore touches different
        // code paths here and in getOne.
        stmt.bindLong(12, value.getScaffoldOrderingDate());
        stmt.bindLong(13, value.getScaffoldExpirationDate());
        if (value.getScaffoldComissioningDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getScaffoldComissioningDate());
        }
        stmt.bindLong(15, value.getScaffoldInspectionDate());
        stmt.bindLong(16, value.getScaffoldInspectorUserId());
        // Float getters are widened to double by bindDouble. getOne reads them back with getFloat,
        // and a float that has been widened to double narrows back to the same value, so these
        // fields round-trip exactly.
        stmt.bindDouble(17, value.getScaffoldLength());
        stmt.bindDouble(18, value.getScaffoldWidth());
        stmt.bindDouble(19, value.getScaffoldHeight());
        stmt.bindDouble(20, value.getScaffoldVolume());
        stmt.bindLong(21, value.getScaffoldErectorId());
        stmt.bindLong(22, value.getOldId());
        stmt.bindLong(23, value.getScaffoldRequest());
        if (value.getScaffoldCoords() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getScaffoldCoords());
        }
        if (value.getScaffoldType() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getScaffoldType());
        }
        if (value.getScaffoldInstallationMethod() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getScaffoldInstallationMethod());
        }
        if (value.getScaffoldInstallationMethodName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getScaffoldInstallationMethodName());
        }
        if (value.getScaffoldMultiplier() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getScaffoldMultiplier());
        }
        // Pricing is bound as an integer, while the live load on the next line is a float widened
        // to double.
        stmt.bindLong(29, value.getScaffoldPricing());
        stmt.bindDouble(30, value.getScaffoldLiveLoad());
        if (value.getScaffoldUseOfThe() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getScaffoldUseOfThe());
        }
        if (value.getScaffoldBuilder() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getScaffoldBuilder());
        }
        // WeatherShelter is stored as an integer, not a boolean; SQLite has no separate boolean
        // type.
        stmt.bindLong(33, value.getWeatherShelter());
        if (value.getWeatherShelterInstallationMethod() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getWeatherShelterInstallationMethod());
        }
        if (value.getWeatherShelterInstallationMethodName() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getWeatherShelterInstallationMethodName());
        }
        // The three weather-shelter measurements are bound as doubles, but the shelter's max load
        // at index 39 is a String and takes the null-checked path.
        stmt.bindDouble(36, value.getWeatherShelterLength());
        stmt.bindDouble(37, value.getWeatherShelterWidth());
        stmt.bindDouble(38, value.getWeatherShelterProtectedVolume());
        if (value.getWeatherShelterMaxLoad() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getWeatherShelterMaxLoad());
        }
        if (value.getScaffoldWorkPermit() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getScaffoldWorkPermit());
        }
      }
    };
    // The DELETE touches at most the one row whose ScaffoldId matches; if no row matches, nothing
    // is removed and no error is raised.
    this.__deletionAdapterOfScaffoldNew = new EntityDeletionOrUpdateAdapter<ScaffoldNew>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ScaffoldNew` WHERE `ScaffoldId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaffoldNew value) {
        // Only the key is bound. An entity with ScaffoldId 0 deletes a row only if one is stored
        // with id 0; the nullif rewrite on insert does not apply here.
        stmt.bindLong(1, value.getScaffoldId());
      }
    };
  }

  @Override
  public long insertScaffold(final ScaffoldNew scaffold) {
    // The assertion fails fast when this blocking call is made from inside a suspending
    // transaction, where it could wait on itself.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfScaffoldNew.insertAndReturnId(scaffold);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // for example on an OR ABORT conflict, the finally block ends the transaction without this
      // mark and the write is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs on both the success and the failure path, so the database never stays
      // inside an open transaction after this method.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ScaffoldNew scaff) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but that count is discarded, so callers cannot
      // tell whether a row existed.
      __deletionAdapterOfScaffoldNew.handle(scaff);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ScaffoldNew getOne() {
    final String _sql = "SELECT * FROM ScaffoldNew LIMIT 1";
    // The query object is taken from a pool with zero bound arguments and must go back through
    // release in the finally block, or the pool entry leaks.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The assertion comes before the query for the same reason as in insertScaffold. The cursor
    // opened here is owned by this method and closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All column positions are resolved by name once, before any row is read.
      // getColumnIndexOrThrow throws if a column is missing, so renaming a column in the table
      // without updating these names fails here rather than reading the wrong data.
      final int _cursorIndexOfScaffoldId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldId");
      final int _cursorIndexOfScaffoldRFID = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldRFID");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteId");
      final int _cursorIndexOfScaffoldInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldInfo");
      final int _cursorIndexOfScaffoldLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldLocation");
      final int _cursorIndexOfDeviceLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceLocation");
      final int _cursorIndexOfScaffoldWeightClass = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldWeightClass");
      final int _cursorIndexOfCompanyUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyUserId");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyId");
      final int _cursorIndexOfCompanyContact = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyContact");
      final int _cursorIndexOfScaffoldPromptNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldPromptNumber");
      final int _cursorIndexOfScaffoldOrderingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldOrderingDate");
      final int _cursorIndexOfScaffoldExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldExpirationDate");
      final int _cursorIndexOfScaffoldComissioningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldComissioningDate");
      final int _cursorIndexOfScaffoldInspectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldInspectionDate");
      final int _cursorIndexOfScaffoldInspectorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldInspectorUserId");
      final int _cursorIndexOfScaffoldLength = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldLength");
      final int _cursorIndexOfScaffoldWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldWidth");
      final int _cursorIndexOfScaffoldHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldHeight");
      final int _cursorIndexOfScaffoldVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldVolume");
      final int _cursorIndexOfScaffoldErectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldErectorId");
      final int _cursorIndexOfOldId = CursorUtil.getColumnIndexOrThrow(_cursor, "OldId");
      final int _cursorIndexOfScaffoldRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldRequest");
      final int _cursorIndexOfScaffoldCoords = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldCoords");
      final int _cursorIndexOfScaffoldType = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldType");
      final int _cursorIndexOfScaffoldInstallationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldInstallationMethod");
      final int _cursorIndexOfScaffoldInstallationMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldInstallationMethodName");
      final int _cursorIndexOfScaffoldMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldMultiplier");
      final int _cursorIndexOfScaffoldPricing = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldPricing");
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
      // Declared final without a value so that both branches below must assign it exactly once: a
      // populated entity or null.
      final ScaffoldNew _result;
      // moveToFirst returns false on an empty result, which leads to the null branch instead of
      // reading from a cursor that has no rows.
      if (_cursor.moveToFirst()) {
        _result = new ScaffoldNew();
        final int _tmpScaffoldId;
        // Integer columns are read with getInt without a null check, matching the primitive int
        // setters they feed.
        _tmpScaffoldId = _cursor.getInt(_cursorIndexOfScaffoldId);
        _result.setScaffoldId(_tmpScaffoldId);
        final String _tmpScaffoldRFID;
        // String columns check isNull first, so a stored SQL NULL comes back as Java null rather
        // than as some other value from getString.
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
        final int _tmpScaffoldWeightClass;
        _tmpScaffoldWeightClass = _cursor.getInt(_cursorIndexOfScaffoldWeightClass);
        _result.setScaffoldWeightClass(_tmpScaffoldWeightClass);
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
        // Both dates are read with getInt to match the setters' int parameters, even though the
        // insert side binds them through bindLong.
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
        final float _tmpScaffoldLength;
        // The length, width, height and volume columns are read as floats, the reverse of the
        // bindDouble widening on insert.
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
        final long _tmpOldId;
        // OldId is the only column read with getLong, which keeps its full 64-bit range, unlike
        // the getInt reads around it.
        _tmpOldId = _cursor.getLong(_cursorIndexOfOldId);
        _result.setOldId(_tmpOldId);
        final int _tmpScaffoldRequest;
        _tmpScaffoldRequest = _cursor.getInt(_cursorIndexOfScaffoldRequest);
        _result.setScaffoldRequest(_tmpScaffoldRequest);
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
        // Pricing is read as an int, although the insert side binds it as a long.
        _tmpScaffoldPricing = _cursor.getInt(_cursorIndexOfScaffoldPricing);
        _result.setScaffoldPricing(_tmpScaffoldPricing);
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
        // The weather-shelter flag comes back as the same integer that was stored; it is not
        // converted to a boolean.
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
        // The shelter max load is read as text, so a stored NULL comes back as Java null, unlike
        // the float measurements just above it.
        _result.setWeatherShelterMaxLoad(_tmpWeatherShelterMaxLoad);
        final String _tmpScaffoldWorkPermit;
        if (_cursor.isNull(_cursorIndexOfScaffoldWorkPermit)) {
          _tmpScaffoldWorkPermit = null;
        } else {
          _tmpScaffoldWorkPermit = _cursor.getString(_cursorIndexOfScaffoldWorkPermit);
        }
        _result.setScaffoldWorkPermit(_tmpScaffoldWorkPermit);
      } else {
        // An empty table gives null, so every caller of getOne must check for null before using
        // the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both steps run even if a read
      // above throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every stored field is a primitive or a String, so no type
   * converters are needed to read or write this table.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
