/*
 * Opens and manages the app's SQLite database through Room, declaring eighteen tables at schema
 * version 2. createOpenHelper builds a RoomOpenHelper whose delegate creates the tables on a fresh
 * file, drops them for a destructive migration, passes lifecycle events to registered callbacks,
 * and checks on open that every stored table still has the expected columns.
 * createInvalidationTracker lists the same eighteen tables so that observed queries hear about
 * writes, and clearAllTables empties them all in one transaction. Each DAO is built once, on its
 * first request, from this database instance and then shared by every later caller.
 */
package cronos.app.cronosupm.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database that the base class drives: it calls createOpenHelper and
 * createInvalidationTracker during setup and reads the converter and migration hooks, while app
 * code reaches the tables only through the DAO accessors further down. The eighteen table names
 * appear in four places here (create, drop, tracker, delete) plus the validation block, and all of
 * them must be kept in step when a table is added or renamed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CronosDatabase_Impl extends CronosDatabase {
  // Null until siteDao() first runs. It is volatile so that the unlocked read in the accessor sees
  // either null or a fully built object, never one that another thread is still constructing.
  private volatile SiteDao _siteDao;

  private volatile UserDao _userDao;

  private volatile ScaffoldDao _scaffoldDao;

  private volatile ScaffoldNewDao _scaffoldNewDao;

  // Filled by worktaskDao(), whose name uses a lowercase t, unlike this field's name.
  private volatile WorkTaskDao _workTaskDao;

  private volatile CompanyDao _companyDao;

  private volatile ScaffoldTypeDao _scaffoldTypeDao;

  private volatile SiteLocationsDao _siteLocationsDao;

  private volatile ScaffoldLocationDao _scaffoldLocationDao;

  private volatile WorkerDao _workerDao;

  private volatile ScaffoldNewLogDao _scaffoldNewLogDao;

  private volatile ScaffoldNewLogTextDao _scaffoldNewLogTextDao;

  private volatile ScaffoldLogDao _scaffoldLogDao;

  private volatile ScaffoldLogTextDao _scaffoldLogTextDao;

  // Filled by ScaffoldNewLogImageDao(), an accessor whose name starts with a capital letter, like
  // a type name.
  private volatile ScaffoldNewLogImageDao _scaffoldNewLogImageDao;

  // Filled by ScaffoldLogImageDao(), which also starts with a capital letter.
  private volatile ScaffoldLogImageDao _scaffoldLogImageDao;

  // Filled by ScaffoldSignatureImageDao(), the third accessor with a capitalised name.
  private volatile ScaffoldSignatureImageDao _scaffoldSignatureImageDao;

  private volatile SplashDataDao _splashDataDao;

  // Builds the low-level open helper once for this database: a RoomOpenHelper callback holds the
  // schema logic, and it is wrapped in a configuration that carries the file name and is handed to
  // the factory from the builder configuration. Nothing touches the disk here, because the file is
  // opened lazily on the first readable or writable request.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed to the Delegate is the schema version. If a stored database has a lower
    // version, Room looks for migrations, or falls back to dropAllTables when a destructive
    // fallback was configured. A schema change that keeps this number but alters the tables makes
    // the identity hash check at open fail with an exception.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs only when the database file is new. It creates every table and then stamps the master
      // table with the identity hash, so that later opens can tell whether the file matches this
      // schema.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // SiteId is a plain INTEGER key without AUTOINCREMENT, so inserted rows keep whatever id
        // the caller supplies. Every numeric column is NOT NULL while every TEXT column may be
        // null, and onValidateSchema expects exactly that nullability.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Site` (`SiteId` INTEGER NOT NULL, `SiteName` TEXT, `SiteNumber` TEXT, `SiteLocation` TEXT, `UserRole` INTEGER NOT NULL, `UnderDemolition` INTEGER NOT NULL, `UnderChange` INTEGER NOT NULL, `UnderFix` INTEGER NOT NULL, `UnderBan` INTEGER NOT NULL, `ScaffoldsTotal` INTEGER NOT NULL, `ScaffoldsExpired` INTEGER NOT NULL, `ScaffoldsFailed` INTEGER NOT NULL, `ScaffoldsDays3` INTEGER NOT NULL, PRIMARY KEY(`SiteId`))");
        // This table name is lowercase, and the drop, delete, tracker and validation steps all use
        // "users" in that exact form.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `name` TEXT, `username` TEXT, `phone` TEXT, `nfc_id` INTEGER NOT NULL, `pincode` TEXT, `user_customer_id` INTEGER NOT NULL, `user_company_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Holds 43 columns with a caller-supplied ScaffoldId key. Dates such as
        // ScaffoldOrderingDate are INTEGER, except ScaffoldComissioningDate, which is TEXT.
        // InspectionResult is TEXT here, though the log tables store a column of the same name as
        // INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Scaffold` (`ScaffoldId` INTEGER NOT NULL, `ScaffoldRFID` TEXT, `SiteId` INTEGER NOT NULL, `ScaffoldInfo` TEXT, `ScaffoldLocation` TEXT, `DeviceLocation` TEXT, `CompanyUserId` INTEGER NOT NULL, `CompanyId` INTEGER NOT NULL, `CompanyContact` TEXT, `ScaffoldPromptNumber` TEXT, `ScaffoldOrderingDate` INTEGER NOT NULL, `ScaffoldExpirationDate` INTEGER NOT NULL, `ScaffoldComissioningDate` TEXT, `ScaffoldInspectionDate` INTEGER NOT NULL, `ScaffoldInspectorUserId` INTEGER NOT NULL, `ScaffoldWeightClass` INTEGER NOT NULL, `ScaffoldLength` REAL NOT NULL, `ScaffoldWidth` REAL NOT NULL, `ScaffoldHeight` REAL NOT NULL, `ScaffoldVolume` REAL NOT NULL, `ScaffoldErectorId` INTEGER NOT NULL, `ScaffoldImage` TEXT, `ScaffoldRequest` INTEGER NOT NULL, `ScaffoldRequestInfo` TEXT, `ScaffoldCoords` TEXT, `ScaffoldType` TEXT, `ScaffoldInstallationMethod` TEXT, `ScaffoldInstallationMethodName` TEXT, `ScaffoldMultiplier` TEXT, `ScaffoldPricing` INTEGER NOT NULL, `InspectionResult` TEXT, `daysForInspection` INTEGER NOT NULL, `ScaffoldLiveLoad` REAL NOT NULL, `ScaffoldUseOfThe` TEXT, `ScaffoldBuilder` TEXT, `WeatherShelter` INTEGER NOT NULL, `WeatherShelterInstallationMethod` TEXT, `WeatherShelterInstallationMethodName` TEXT, `WeatherShelterLength` REAL NOT NULL, `WeatherShelterWidth` REAL NOT NULL, `WeatherShelterProtectedVolume` REAL NOT NULL, `WeatherShelterMaxLoad` TEXT, `ScaffoldWorkPermit` TEXT, PRIMARY KEY(`ScaffoldId`))");
        // Unlike Scaffold, the key here is AUTOINCREMENT, so SQLite assigns ids that only grow and
        // does not reuse the id of a deleted row. It adds OldId and leaves out ScaffoldImage,
        // ScaffoldRequestInfo, InspectionResult and daysForInspection: 43 - 4 + 1 = 40 columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScaffoldNew` (`ScaffoldId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ScaffoldRFID` TEXT, `SiteId` INTEGER NOT NULL, `ScaffoldInfo` TEXT, `ScaffoldLocation` TEXT, `DeviceLocation` TEXT, `ScaffoldWeightClass` INTEGER NOT NULL, `CompanyUserId` INTEGER NOT NULL, `CompanyId` INTEGER NOT NULL, `CompanyContact` TEXT, `ScaffoldPromptNumber` TEXT, `ScaffoldOrderingDate` INTEGER NOT NULL, `ScaffoldExpirationDate` INTEGER NOT NULL, `ScaffoldComissioningDate` TEXT, `ScaffoldInspectionDate` INTEGER NOT NULL, `ScaffoldInspectorUserId` INTEGER NOT NULL, `ScaffoldLength` REAL NOT NULL, `ScaffoldWidth` REAL NOT NULL, `ScaffoldHeight` REAL NOT NULL, `ScaffoldVolume` REAL NOT NULL, `ScaffoldErectorId` INTEGER NOT NULL, `OldId` INTEGER NOT NULL, `ScaffoldRequest` INTEGER NOT NULL, `ScaffoldCoords` TEXT, `ScaffoldType` TEXT, `ScaffoldInstallationMethod` TEXT, `ScaffoldInstallationMethodName` TEXT, `ScaffoldMultiplier` TEXT, `ScaffoldPricing` INTEGER NOT NULL, `ScaffoldLiveLoad` REAL NOT NULL, `ScaffoldUseOfThe` TEXT, `ScaffoldBuilder` TEXT, `WeatherShelter` INTEGER NOT NULL, `WeatherShelterInstallationMethod` TEXT, `WeatherShelterInstallationMethodName` TEXT, `WeatherShelterLength` REAL NOT NULL, `WeatherShelterWidth` REAL NOT NULL, `WeatherShelterProtectedVolume` REAL NOT NULL, `WeatherShelterMaxLoad` TEXT, `ScaffoldWorkPermit` TEXT)");
        // The AUTOINCREMENT key of this table is the column named ScaffoldId, so the value is
        // assigned by SQLite rather than copied from a scaffold. Start and stop moments are NOT
        // NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTask` (`ScaffoldId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ScaffoldRFID` TEXT, `WorkTaskInfo` TEXT, `WorkTaskLocation` TEXT, `WorkTaskEmployeeNames` TEXT, `WorkTaskWorkType` INTEGER NOT NULL, `WorkTaskStartMoment` INTEGER NOT NULL, `WorkTaskStopMoment` INTEGER NOT NULL, `WorkTaskUserId` INTEGER NOT NULL)");
        // The primary key is UserId, not CompanyId, so there is one row per user. Several rows can
        // share a CompanyId, and inserting an existing UserId conflicts with the row already
        // stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Company` (`CompanyId` INTEGER NOT NULL, `UserId` INTEGER NOT NULL, `CompanyUserName` TEXT, `CompanyName` TEXT, `CompanySpinnerName` TEXT, `CompanyAddress` TEXT, PRIMARY KEY(`UserId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScaffoldType` (`TypeId` INTEGER NOT NULL, `TypeName` TEXT, PRIMARY KEY(`TypeId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SiteLocations` (`id` INTEGER NOT NULL, `LocationId` INTEGER NOT NULL, `LocationName` TEXT, PRIMARY KEY(`id`))");
        // Carries per-location counters (totals, expired, FailedSum, requests) keyed by a
        // caller-supplied id, alongside the SiteId the location belongs to.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScaffoldLocation` (`id` INTEGER NOT NULL, `ScaffoldLocation` TEXT, `SiteId` INTEGER NOT NULL, `ScaffoldsTotal` INTEGER NOT NULL, `ScaffoldsExpired` INTEGER NOT NULL, `FailedSum` INTEGER NOT NULL, `ScaffoldsRequestsTotal` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The only table with a TEXT primary key, and that key is declared NOT NULL, so a row
        // without a userId cannot be inserted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WorkerName` (`userId` TEXT NOT NULL, `userName` TEXT, `userEmail` TEXT, `userPhone` TEXT, `userCompany` TEXT, PRIMARY KEY(`userId`))");
        // Caller-supplied LogId. Unlike ScaffoldNewLog it also stores a creation date, inspector,
        // weight class, type and a single image number and location on the log row itself.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScaffoldLog` (`LogId` INTEGER NOT NULL, `ScaffoldId` INTEGER NOT NULL, `UserId` INTEGER NOT NULL, `InspectionResult` INTEGER NOT NULL, `InspectionRepaired` INTEGER NOT NULL, `InspectionResultShelter` INTEGER NOT NULL, `InspectionRepairedShelter` INTEGER NOT NULL, `SiteSupervisor` TEXT, `CreationDate` TEXT, `ScaffoldInspectorUserId` INTEGER NOT NULL, `ScaffoldWeightClass` INTEGER NOT NULL, `ScaffoldType` TEXT, `ImageNumber` INTEGER NOT NULL, `ImageLocation` TEXT, `InspectionDate` INTEGER NOT NULL, PRIMARY KEY(`LogId`))");
        // Comment rows refer to a log through LogId and a question through QuestionNr. No foreign
        // key is declared, so SQLite does not check that the LogId exists and does not remove
        // these rows when a log is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScaffoldLogText` (`LogTextId` INTEGER NOT NULL, `LogId` INTEGER NOT NULL, `QuestionNr` INTEGER NOT NULL, `Comment` TEXT, PRIMARY KEY(`LogTextId`))");
        // AUTOINCREMENT counterpart of ScaffoldLog with 9 of its 15 columns; the creation date,
        // inspector, weight class, type and image fields are absent.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScaffoldNewLog` (`LogId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ScaffoldId` INTEGER NOT NULL, `UserId` INTEGER NOT NULL, `InspectionResult` INTEGER NOT NULL, `InspectionRepaired` INTEGER NOT NULL, `InspectionResultShelter` INTEGER NOT NULL, `InspectionRepairedShelter` INTEGER NOT NULL, `SiteSupervisor` TEXT, `InspectionDate` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScaffoldNewLogText` (`LogTextId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `LogId` INTEGER NOT NULL, `QuestionNr` INTEGER NOT NULL, `Comment` TEXT)");
        // Image rows point to a log through ScaffoldLogId with no foreign key, so consistency
        // between logs and images depends on the DAOs that write them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScaffoldNewLogImage` (`LogImageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ScaffoldLogId` INTEGER NOT NULL, `ImageNumber` INTEGER NOT NULL, `ImageLocation` TEXT)");
        // Stores two image locations and two names per row, tied to both a log id and a scaffold
        // id. ComissioningDate is TEXT, matching the spelling and type of ScaffoldComissioningDate
        // in the scaffold tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScaffoldSignatureImage` (`ImageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ScaffoldLogId` INTEGER NOT NULL, `ScaffoldId` INTEGER NOT NULL, `ImageLocationSupplier` TEXT, `ImageLocationCustomer` TEXT, `SupplierName` TEXT, `CustomerName` TEXT, `ComissioningDate` TEXT)");
        // Same shape as ScaffoldNewLogImage, but the key is ImageId and it is supplied by the
        // caller rather than assigned by SQLite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScaffoldLogImage` (`ImageId` INTEGER NOT NULL, `ScaffoldLogId` INTEGER NOT NULL, `ImageNumber` INTEGER NOT NULL, `ImageLocation` TEXT, PRIMARY KEY(`ImageId`))");
        // Counter table with an AUTOINCREMENT key. Every inserted row gets a new SplashId, so
        // repeated inserts add rows instead of replacing earlier ones.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SplashData` (`SplashId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ScaffoldsTotal` INTEGER NOT NULL, `ScaffoldsExpired` INTEGER NOT NULL, `ScaffoldsFailed` INTEGER NOT NULL, `ScaffoldsDays3` INTEGER NOT NULL, `ScaffoldsRequestsTotal` INTEGER NOT NULL, `SitesTotal` INTEGER NOT NULL)");
        // Room's bookkeeping table; it is never part of the drop, delete, tracker or validation
        // lists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row even if this runs again. The
        // quoted hash must equal the identity hash passed to RoomOpenHelper at the end of the
        // delegate, or the next open rejects the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7f6ce89a3e2dbee647540d3b6941d581')");
      }

      // Invoked by Room for a destructive migration, after which it runs createAllTables on the
      // same database. All stored rows are lost, and the callbacks are told only after every drop
      // has run.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Site`");
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `Scaffold`");
        _db.execSQL("DROP TABLE IF EXISTS `ScaffoldNew`");
        _db.execSQL("DROP TABLE IF EXISTS `WorkTask`");
        _db.execSQL("DROP TABLE IF EXISTS `Company`");
        _db.execSQL("DROP TABLE IF EXISTS `ScaffoldType`");
        _db.execSQL("DROP TABLE IF EXISTS `SiteLocations`");
        _db.execSQL("DROP TABLE IF EXISTS `ScaffoldLocation`");
        _db.execSQL("DROP TABLE IF EXISTS `WorkerName`");
        _db.execSQL("DROP TABLE IF EXISTS `ScaffoldLog`");
        _db.execSQL("DROP TABLE IF EXISTS `ScaffoldLogText`");
        _db.execSQL("DROP TABLE IF EXISTS `ScaffoldNewLog`");
        _db.execSQL("DROP TABLE IF EXISTS `ScaffoldNewLogText`");
        _db.execSQL("DROP TABLE IF EXISTS `ScaffoldNewLogImage`");
        _db.execSQL("DROP TABLE IF EXISTS `ScaffoldSignatureImage`");
        _db.execSQL("DROP TABLE IF EXISTS `ScaffoldLogImage`");
        _db.execSQL("DROP TABLE IF EXISTS `SplashData`");
        // mCallbacks comes from the base class and may be null when no callbacks were registered,
        // so each callback loop checks it before indexing.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called once, after createAllTables, on a brand-new database. Registered callbacks can use
      // it to seed rows, because the tables exist by then.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration and after the identity check.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Assigned first, so the base class sees an open database before the tracker is
        // initialised and before any callback runs.
        mDatabase = _db;
        // Sets up change tracking on this connection. Observed queries depend on it to learn which
        // of the tracked tables changed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes any full-text-search sync triggers before migrations run. None of the tables
      // created above is a full-text table, so for this schema there is normally nothing to
      // remove.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: with no full-text tables there are no sync triggers to recreate after a
      // migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Map capacity 13 equals the column count. Each Column gives the name, the declared type,
        // NOT NULL, and the primary key position, which is 1 for SiteId and 0 for every other
        // column, with no default value.
        final HashMap<String, TableInfo.Column> _columnsSite = new HashMap<String, TableInfo.Column>(13);
        _columnsSite.put("SiteId", new TableInfo.Column("SiteId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("SiteName", new TableInfo.Column("SiteName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("SiteNumber", new TableInfo.Column("SiteNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("SiteLocation", new TableInfo.Column("SiteLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("UserRole", new TableInfo.Column("UserRole", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("UnderDemolition", new TableInfo.Column("UnderDemolition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("UnderChange", new TableInfo.Column("UnderChange", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("UnderFix", new TableInfo.Column("UnderFix", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("UnderBan", new TableInfo.Column("UnderBan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("ScaffoldsTotal", new TableInfo.Column("ScaffoldsTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("ScaffoldsExpired", new TableInfo.Column("ScaffoldsExpired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("ScaffoldsFailed", new TableInfo.Column("ScaffoldsFailed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("ScaffoldsDays3", new TableInfo.Column("ScaffoldsDays3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected shape declares no foreign keys and no indices for this table; every table
        // below is built the same way.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSite = new TableInfo("Site", _columnsSite, _foreignKeysSite, _indicesSite);
        // Reads the stored table's columns, keys and indices. A missing table comes back with no
        // columns, so it never equals the expected info and validation fails at that table.
        final TableInfo _existingSite = TableInfo.read(_db, "Site");
        if (! _infoSite.equals(_existingSite)) {
          // The message names the table and the matching entity class and prints both shapes, so a
          // failed open shows which columns differ.
          return new RoomOpenHelper.ValidationResult(false, "Site(cronos.app.cronosupm.persistence.entity.Site).\n"
                  + " Expected:\n" + _infoSite + "\n"
                  + " Found:\n" + _existingSite);
        }
        // Eight columns, with id as the key. nfc_id and both company and customer ids are NOT NULL
        // integers, while pincode and phone are nullable text.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(8);
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("nfc_id", new TableInfo.Column("nfc_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("pincode", new TableInfo.Column("pincode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("user_customer_id", new TableInfo.Column("user_customer_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("user_company_id", new TableInfo.Column("user_company_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        if (! _infoUsers.equals(_existingUsers)) {
          // Reports the entity as persistence.entity.users, using the same lowercase name as the
          // table.
          return new RoomOpenHelper.ValidationResult(false, "users(cronos.app.cronosupm.persistence.entity.users).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // 43 expected columns. A stored table from an older build with a different column count,
        // type or nullability fails here unless a migration brought it into line.
        final HashMap<String, TableInfo.Column> _columnsScaffold = new HashMap<String, TableInfo.Column>(43);
        _columnsScaffold.put("ScaffoldId", new TableInfo.Column("ScaffoldId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("ScaffoldRFID", new TableInfo.Column("ScaffoldRFID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("SiteId", new TableInfo.Column("SiteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("ScaffoldInfo", new TableInfo.Column("ScaffoldInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("ScaffoldLocation", new TableInfo.Column("ScaffoldLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("DeviceLocation", new TableInfo.Column("DeviceLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("CompanyUserId", new TableInfo.Column("CompanyUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("CompanyId", new TableInfo.Column("CompanyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("CompanyContact", new TableInfo.Column("CompanyContact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("ScaffoldPromptNumber", new TableInfo.Column("ScaffoldPromptNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("ScaffoldOrderingDate", new TableInfo.Column("ScaffoldOrderingDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("ScaffoldExpirationDate", new TableInfo.Column("ScaffoldExpirationDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("ScaffoldComissioningDate", new TableInfo.Column("ScaffoldComissioningDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("ScaffoldInspectionDate", new TableInfo.Column("ScaffoldInspectionDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("ScaffoldInspectorUserId", new TableInfo.Column("ScaffoldInspectorUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("ScaffoldWeightClass", new TableInfo.Column("ScaffoldWeightClass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The REAL NOT NULL dimension columns must also be REAL NOT NULL on disk; a stored column
        // of another type or with nulls allowed does not compare equal.
        _columnsScaffold.put("ScaffoldLength", new TableInfo.Column("ScaffoldLength", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("ScaffoldWidth", new TableInfo.Column("ScaffoldWidth", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("ScaffoldHeight", new TableInfo.Column("ScaffoldHeight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("ScaffoldVolume", new TableInfo.Column("ScaffoldVolume", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("ScaffoldErectorId", new TableInfo.Column("ScaffoldErectorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("ScaffoldImage", new TableInfo.Column("ScaffoldImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("ScaffoldRequest", new TableInfo.Column("ScaffoldRequest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("ScaffoldRequestInfo", new TableInfo.Column("ScaffoldRequestInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("ScaffoldCoords", new TableInfo.Column("ScaffoldCoords", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("ScaffoldType", new TableInfo.Column("ScaffoldType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("ScaffoldInstallationMethod", new TableInfo.Column("ScaffoldInstallationMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("ScaffoldInstallationMethodName", new TableInfo.Column("ScaffoldInstallationMethodName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("ScaffoldMultiplier", new TableInfo.Column("ScaffoldMultiplier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("ScaffoldPricing", new TableInfo.Column("ScaffoldPricing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Checked as nullable TEXT in this table only; the log tables validate InspectionResult as
        // NOT NULL INTEGER.
        _columnsScaffold.put("InspectionResult", new TableInfo.Column("InspectionResult", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Column names are compared as written, so this lowercase-initial name must keep its exact
        // spelling in the create statement and here.
        _columnsScaffold.put("daysForInspection", new TableInfo.Column("daysForInspection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("ScaffoldLiveLoad", new TableInfo.Column("ScaffoldLiveLoad", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("ScaffoldUseOfThe", new TableInfo.Column("ScaffoldUseOfThe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("ScaffoldBuilder", new TableInfo.Column("ScaffoldBuilder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("WeatherShelter", new TableInfo.Column("WeatherShelter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("WeatherShelterInstallationMethod", new TableInfo.Column("WeatherShelterInstallationMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("WeatherShelterInstallationMethodName", new TableInfo.Column("WeatherShelterInstallationMethodName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("WeatherShelterLength", new TableInfo.Column("WeatherShelterLength", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("WeatherShelterWidth", new TableInfo.Column("WeatherShelterWidth", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("WeatherShelterProtectedVolume", new TableInfo.Column("WeatherShelterProtectedVolume", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("WeatherShelterMaxLoad", new TableInfo.Column("WeatherShelterMaxLoad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffold.put("ScaffoldWorkPermit", new TableInfo.Column("ScaffoldWorkPermit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScaffold = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScaffold = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScaffold = new TableInfo("Scaffold", _columnsScaffold, _foreignKeysScaffold, _indicesScaffold);
        final TableInfo _existingScaffold = TableInfo.read(_db, "Scaffold");
        if (! _infoScaffold.equals(_existingScaffold)) {
          return new RoomOpenHelper.ValidationResult(false, "Scaffold(cronos.app.cronosupm.persistence.entity.Scaffold).\n"
                  + " Expected:\n" + _infoScaffold + "\n"
                  + " Found:\n" + _existingScaffold);
        }
        // 40 columns: Scaffold's 43 minus the four it does not carry, plus OldId.
        final HashMap<String, TableInfo.Column> _columnsScaffoldNew = new HashMap<String, TableInfo.Column>(40);
        // Primary key position 1 on an AUTOINCREMENT column; the AUTOINCREMENT keyword itself is
        // not part of the column description being compared.
        _columnsScaffoldNew.put("ScaffoldId", new TableInfo.Column("ScaffoldId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("ScaffoldRFID", new TableInfo.Column("ScaffoldRFID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("SiteId", new TableInfo.Column("SiteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("ScaffoldInfo", new TableInfo.Column("ScaffoldInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("ScaffoldLocation", new TableInfo.Column("ScaffoldLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("DeviceLocation", new TableInfo.Column("DeviceLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("ScaffoldWeightClass", new TableInfo.Column("ScaffoldWeightClass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("CompanyUserId", new TableInfo.Column("CompanyUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("CompanyId", new TableInfo.Column("CompanyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("CompanyContact", new TableInfo.Column("CompanyContact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("ScaffoldPromptNumber", new TableInfo.Column("ScaffoldPromptNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("ScaffoldOrderingDate", new TableInfo.Column("ScaffoldOrderingDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("ScaffoldExpirationDate", new TableInfo.Column("ScaffoldExpirationDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("ScaffoldComissioningDate", new TableInfo.Column("ScaffoldComissioningDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("ScaffoldInspectionDate", new TableInfo.Column("ScaffoldInspectionDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("ScaffoldInspectorUserId", new TableInfo.Column("ScaffoldInspectorUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("ScaffoldLength", new TableInfo.Column("ScaffoldLength", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("ScaffoldWidth", new TableInfo.Column("ScaffoldWidth", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("ScaffoldHeight", new TableInfo.Column("ScaffoldHeight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("ScaffoldVolume", new TableInfo.Column("ScaffoldVolume", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("ScaffoldErectorId", new TableInfo.Column("ScaffoldErectorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // NOT NULL integer, so every row inserted into ScaffoldNew must carry an OldId value;
        // SQLite has no default to fall back on.
        _columnsScaffoldNew.put("OldId", new TableInfo.Column("OldId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("ScaffoldRequest", new TableInfo.Column("ScaffoldRequest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("ScaffoldCoords", new TableInfo.Column("ScaffoldCoords", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("ScaffoldType", new TableInfo.Column("ScaffoldType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("ScaffoldInstallationMethod", new TableInfo.Column("ScaffoldInstallationMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("ScaffoldInstallationMethodName", new TableInfo.Column("ScaffoldInstallationMethodName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("ScaffoldMultiplier", new TableInfo.Column("ScaffoldMultiplier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("ScaffoldPricing", new TableInfo.Column("ScaffoldPricing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("ScaffoldLiveLoad", new TableInfo.Column("ScaffoldLiveLoad", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("ScaffoldUseOfThe", new TableInfo.Column("ScaffoldUseOfThe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("ScaffoldBuilder", new TableInfo.Column("ScaffoldBuilder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("WeatherShelter", new TableInfo.Column("WeatherShelter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("WeatherShelterInstallationMethod", new TableInfo.Column("WeatherShelterInstallationMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("WeatherShelterInstallationMethodName", new TableInfo.Column("WeatherShelterInstallationMethodName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("WeatherShelterLength", new TableInfo.Column("WeatherShelterLength", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("WeatherShelterWidth", new TableInfo.Column("WeatherShelterWidth", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("WeatherShelterProtectedVolume", new TableInfo.Column("WeatherShelterProtectedVolume", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("WeatherShelterMaxLoad", new TableInfo.Column("WeatherShelterMaxLoad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNew.put("ScaffoldWorkPermit", new TableInfo.Column("ScaffoldWorkPermit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScaffoldNew = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScaffoldNew = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScaffoldNew = new TableInfo("ScaffoldNew", _columnsScaffoldNew, _foreignKeysScaffoldNew, _indicesScaffoldNew);
        final TableInfo _existingScaffoldNew = TableInfo.read(_db, "ScaffoldNew");
        if (! _infoScaffoldNew.equals(_existingScaffoldNew)) {
          return new RoomOpenHelper.ValidationResult(false, "ScaffoldNew(cronos.app.cronosupm.persistence.entity.ScaffoldNew).\n"
                  + " Expected:\n" + _infoScaffoldNew + "\n"
                  + " Found:\n" + _existingScaffoldNew);
        }
        // Nine columns. The key column is the one named ScaffoldId, at position 1.
        final HashMap<String, TableInfo.Column> _columnsWorkTask = new HashMap<String, TableInfo.Column>(9);
        _columnsWorkTask.put("ScaffoldId", new TableInfo.Column("ScaffoldId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTask.put("ScaffoldRFID", new TableInfo.Column("ScaffoldRFID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTask.put("WorkTaskInfo", new TableInfo.Column("WorkTaskInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTask.put("WorkTaskLocation", new TableInfo.Column("WorkTaskLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTask.put("WorkTaskEmployeeNames", new TableInfo.Column("WorkTaskEmployeeNames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTask.put("WorkTaskWorkType", new TableInfo.Column("WorkTaskWorkType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTask.put("WorkTaskStartMoment", new TableInfo.Column("WorkTaskStartMoment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTask.put("WorkTaskStopMoment", new TableInfo.Column("WorkTaskStopMoment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkTask.put("WorkTaskUserId", new TableInfo.Column("WorkTaskUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkTask = new TableInfo("WorkTask", _columnsWorkTask, _foreignKeysWorkTask, _indicesWorkTask);
        final TableInfo _existingWorkTask = TableInfo.read(_db, "WorkTask");
        if (! _infoWorkTask.equals(_existingWorkTask)) {
          return new RoomOpenHelper.ValidationResult(false, "WorkTask(cronos.app.cronosupm.persistence.entity.WorkTask).\n"
                  + " Expected:\n" + _infoWorkTask + "\n"
                  + " Found:\n" + _existingWorkTask);
        }
        // Six columns, listed with CompanyId first, but the key mark (position 1) sits on UserId,
        // matching PRIMARY KEY(`UserId`) in the create statement.
        final HashMap<String, TableInfo.Column> _columnsCompany = new HashMap<String, TableInfo.Column>(6);
        _columnsCompany.put("CompanyId", new TableInfo.Column("CompanyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("UserId", new TableInfo.Column("UserId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("CompanyUserName", new TableInfo.Column("CompanyUserName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("CompanyName", new TableInfo.Column("CompanyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("CompanySpinnerName", new TableInfo.Column("CompanySpinnerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("CompanyAddress", new TableInfo.Column("CompanyAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompany = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompany = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompany = new TableInfo("Company", _columnsCompany, _foreignKeysCompany, _indicesCompany);
        final TableInfo _existingCompany = TableInfo.read(_db, "Company");
        if (! _infoCompany.equals(_existingCompany)) {
          return new RoomOpenHelper.ValidationResult(false, "Company(cronos.app.cronosupm.persistence.entity.Company).\n"
                  + " Expected:\n" + _infoCompany + "\n"
                  + " Found:\n" + _existingCompany);
        }
        // Two columns: the caller-supplied TypeId key and a nullable name.
        final HashMap<String, TableInfo.Column> _columnsScaffoldType = new HashMap<String, TableInfo.Column>(2);
        _columnsScaffoldType.put("TypeId", new TableInfo.Column("TypeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldType.put("TypeName", new TableInfo.Column("TypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScaffoldType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScaffoldType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScaffoldType = new TableInfo("ScaffoldType", _columnsScaffoldType, _foreignKeysScaffoldType, _indicesScaffoldType);
        final TableInfo _existingScaffoldType = TableInfo.read(_db, "ScaffoldType");
        if (! _infoScaffoldType.equals(_existingScaffoldType)) {
          return new RoomOpenHelper.ValidationResult(false, "ScaffoldType(cronos.app.cronosupm.persistence.entity.ScaffoldType).\n"
                  + " Expected:\n" + _infoScaffoldType + "\n"
                  + " Found:\n" + _existingScaffoldType);
        }
        // The key is the column id, while LocationId is a separate NOT NULL integer with no
        // uniqueness rule, so two rows may share a LocationId.
        final HashMap<String, TableInfo.Column> _columnsSiteLocations = new HashMap<String, TableInfo.Column>(3);
        _columnsSiteLocations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiteLocations.put("LocationId", new TableInfo.Column("LocationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSiteLocations.put("LocationName", new TableInfo.Column("LocationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSiteLocations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSiteLocations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSiteLocations = new TableInfo("SiteLocations", _columnsSiteLocations, _foreignKeysSiteLocations, _indicesSiteLocations);
        final TableInfo _existingSiteLocations = TableInfo.read(_db, "SiteLocations");
        if (! _infoSiteLocations.equals(_existingSiteLocations)) {
          return new RoomOpenHelper.ValidationResult(false, "SiteLocations(cronos.app.cronosupm.persistence.entity.SiteLocations).\n"
                  + " Expected:\n" + _infoSiteLocations + "\n"
                  + " Found:\n" + _existingSiteLocations);
        }
        // Seven columns; FailedSum is named differently from the ScaffoldsFailed counters in Site
        // and SplashData.
        final HashMap<String, TableInfo.Column> _columnsScaffoldLocation = new HashMap<String, TableInfo.Column>(7);
        _columnsScaffoldLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldLocation.put("ScaffoldLocation", new TableInfo.Column("ScaffoldLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldLocation.put("SiteId", new TableInfo.Column("SiteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldLocation.put("ScaffoldsTotal", new TableInfo.Column("ScaffoldsTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldLocation.put("ScaffoldsExpired", new TableInfo.Column("ScaffoldsExpired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldLocation.put("FailedSum", new TableInfo.Column("FailedSum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldLocation.put("ScaffoldsRequestsTotal", new TableInfo.Column("ScaffoldsRequestsTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScaffoldLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScaffoldLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScaffoldLocation = new TableInfo("ScaffoldLocation", _columnsScaffoldLocation, _foreignKeysScaffoldLocation, _indicesScaffoldLocation);
        final TableInfo _existingScaffoldLocation = TableInfo.read(_db, "ScaffoldLocation");
        if (! _infoScaffoldLocation.equals(_existingScaffoldLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "ScaffoldLocation(cronos.app.cronosupm.persistence.entity.ScaffoldLocation).\n"
                  + " Expected:\n" + _infoScaffoldLocation + "\n"
                  + " Found:\n" + _existingScaffoldLocation);
        }
        final HashMap<String, TableInfo.Column> _columnsWorkerName = new HashMap<String, TableInfo.Column>(5);
        // The TEXT key is marked NOT NULL and placed at position 1, unlike the integer keys
        // elsewhere.
        _columnsWorkerName.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkerName.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkerName.put("userEmail", new TableInfo.Column("userEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkerName.put("userPhone", new TableInfo.Column("userPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkerName.put("userCompany", new TableInfo.Column("userCompany", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkerName = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkerName = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkerName = new TableInfo("WorkerName", _columnsWorkerName, _foreignKeysWorkerName, _indicesWorkerName);
        final TableInfo _existingWorkerName = TableInfo.read(_db, "WorkerName");
        if (! _infoWorkerName.equals(_existingWorkerName)) {
          return new RoomOpenHelper.ValidationResult(false, "WorkerName(cronos.app.cronosupm.persistence.entity.WorkerName).\n"
                  + " Expected:\n" + _infoWorkerName + "\n"
                  + " Found:\n" + _existingWorkerName);
        }
        // Fifteen columns; ImageNumber and ImageLocation live on the log row itself here, whereas
        // the new-log path keeps images in ScaffoldNewLogImage.
        final HashMap<String, TableInfo.Column> _columnsScaffoldLog = new HashMap<String, TableInfo.Column>(15);
        _columnsScaffoldLog.put("LogId", new TableInfo.Column("LogId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldLog.put("ScaffoldId", new TableInfo.Column("ScaffoldId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldLog.put("UserId", new TableInfo.Column("UserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // NOT NULL INTEGER in the log tables, while the Scaffold table validates a column of the
        // same name as nullable TEXT.
        _columnsScaffoldLog.put("InspectionResult", new TableInfo.Column("InspectionResult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldLog.put("InspectionRepaired", new TableInfo.Column("InspectionRepaired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldLog.put("InspectionResultShelter", new TableInfo.Column("InspectionResultShelter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldLog.put("InspectionRepairedShelter", new TableInfo.Column("InspectionRepairedShelter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldLog.put("SiteSupervisor", new TableInfo.Column("SiteSupervisor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldLog.put("CreationDate", new TableInfo.Column("CreationDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldLog.put("ScaffoldInspectorUserId", new TableInfo.Column("ScaffoldInspectorUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldLog.put("ScaffoldWeightClass", new TableInfo.Column("ScaffoldWeightClass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldLog.put("ScaffoldType", new TableInfo.Column("ScaffoldType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldLog.put("ImageNumber", new TableInfo.Column("ImageNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldLog.put("ImageLocation", new TableInfo.Column("ImageLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldLog.put("InspectionDate", new TableInfo.Column("InspectionDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScaffoldLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScaffoldLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScaffoldLog = new TableInfo("ScaffoldLog", _columnsScaffoldLog, _foreignKeysScaffoldLog, _indicesScaffoldLog);
        final TableInfo _existingScaffoldLog = TableInfo.read(_db, "ScaffoldLog");
        if (! _infoScaffoldLog.equals(_existingScaffoldLog)) {
          return new RoomOpenHelper.ValidationResult(false, "ScaffoldLog(cronos.app.cronosupm.persistence.entity.ScaffoldLog).\n"
                  + " Expected:\n" + _infoScaffoldLog + "\n"
                  + " Found:\n" + _existingScaffoldLog);
        }
        final HashMap<String, TableInfo.Column> _columnsScaffoldLogText = new HashMap<String, TableInfo.Column>(4);
        _columnsScaffoldLogText.put("LogTextId", new TableInfo.Column("LogTextId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldLogText.put("LogId", new TableInfo.Column("LogId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldLogText.put("QuestionNr", new TableInfo.Column("QuestionNr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldLogText.put("Comment", new TableInfo.Column("Comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScaffoldLogText = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScaffoldLogText = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScaffoldLogText = new TableInfo("ScaffoldLogText", _columnsScaffoldLogText, _foreignKeysScaffoldLogText, _indicesScaffoldLogText);
        final TableInfo _existingScaffoldLogText = TableInfo.read(_db, "ScaffoldLogText");
        if (! _infoScaffoldLogText.equals(_existingScaffoldLogText)) {
          return new RoomOpenHelper.ValidationResult(false, "ScaffoldLogText(cronos.app.cronosupm.persistence.entity.ScaffoldLogText).\n"
                  + " Expected:\n" + _infoScaffoldLogText + "\n"
                  + " Found:\n" + _existingScaffoldLogText);
        }
        // Nine columns: ScaffoldLog's 15 minus CreationDate, ScaffoldInspectorUserId,
        // ScaffoldWeightClass, ScaffoldType, ImageNumber and ImageLocation gives 15 - 6 = 9.
        final HashMap<String, TableInfo.Column> _columnsScaffoldNewLog = new HashMap<String, TableInfo.Column>(9);
        _columnsScaffoldNewLog.put("LogId", new TableInfo.Column("LogId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNewLog.put("ScaffoldId", new TableInfo.Column("ScaffoldId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNewLog.put("UserId", new TableInfo.Column("UserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNewLog.put("InspectionResult", new TableInfo.Column("InspectionResult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNewLog.put("InspectionRepaired", new TableInfo.Column("InspectionRepaired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNewLog.put("InspectionResultShelter", new TableInfo.Column("InspectionResultShelter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNewLog.put("InspectionRepairedShelter", new TableInfo.Column("InspectionRepairedShelter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNewLog.put("SiteSupervisor", new TableInfo.Column("SiteSupervisor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNewLog.put("InspectionDate", new TableInfo.Column("InspectionDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScaffoldNewLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScaffoldNewLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScaffoldNewLog = new TableInfo("ScaffoldNewLog", _columnsScaffoldNewLog, _foreignKeysScaffoldNewLog, _indicesScaffoldNewLog);
        final TableInfo _existingScaffoldNewLog = TableInfo.read(_db, "ScaffoldNewLog");
        if (! _infoScaffoldNewLog.equals(_existingScaffoldNewLog)) {
          return new RoomOpenHelper.ValidationResult(false, "ScaffoldNewLog(cronos.app.cronosupm.persistence.entity.ScaffoldNewLog).\n"
                  + " Expected:\n" + _infoScaffoldNewLog + "\n"
                  + " Found:\n" + _existingScaffoldNewLog);
        }
        // Same four columns as ScaffoldLogText; the two tables differ only in how the LogTextId
        // key is assigned.
        final HashMap<String, TableInfo.Column> _columnsScaffoldNewLogText = new HashMap<String, TableInfo.Column>(4);
        _columnsScaffoldNewLogText.put("LogTextId", new TableInfo.Column("LogTextId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNewLogText.put("LogId", new TableInfo.Column("LogId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNewLogText.put("QuestionNr", new TableInfo.Column("QuestionNr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNewLogText.put("Comment", new TableInfo.Column("Comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScaffoldNewLogText = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScaffoldNewLogText = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScaffoldNewLogText = new TableInfo("ScaffoldNewLogText", _columnsScaffoldNewLogText, _foreignKeysScaffoldNewLogText, _indicesScaffoldNewLogText);
        final TableInfo _existingScaffoldNewLogText = TableInfo.read(_db, "ScaffoldNewLogText");
        if (! _infoScaffoldNewLogText.equals(_existingScaffoldNewLogText)) {
          return new RoomOpenHelper.ValidationResult(false, "ScaffoldNewLogText(cronos.app.cronosupm.persistence.entity.ScaffoldNewLogText).\n"
                  + " Expected:\n" + _infoScaffoldNewLogText + "\n"
                  + " Found:\n" + _existingScaffoldNewLogText);
        }
        // Uses LogImageId as its key, whereas ScaffoldLogImage is keyed by ImageId; the other
        // three columns match.
        final HashMap<String, TableInfo.Column> _columnsScaffoldNewLogImage = new HashMap<String, TableInfo.Column>(4);
        _columnsScaffoldNewLogImage.put("LogImageId", new TableInfo.Column("LogImageId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNewLogImage.put("ScaffoldLogId", new TableInfo.Column("ScaffoldLogId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNewLogImage.put("ImageNumber", new TableInfo.Column("ImageNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldNewLogImage.put("ImageLocation", new TableInfo.Column("ImageLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScaffoldNewLogImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScaffoldNewLogImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScaffoldNewLogImage = new TableInfo("ScaffoldNewLogImage", _columnsScaffoldNewLogImage, _foreignKeysScaffoldNewLogImage, _indicesScaffoldNewLogImage);
        final TableInfo _existingScaffoldNewLogImage = TableInfo.read(_db, "ScaffoldNewLogImage");
        if (! _infoScaffoldNewLogImage.equals(_existingScaffoldNewLogImage)) {
          return new RoomOpenHelper.ValidationResult(false, "ScaffoldNewLogImage(cronos.app.cronosupm.persistence.entity.ScaffoldNewLogImage).\n"
                  + " Expected:\n" + _infoScaffoldNewLogImage + "\n"
                  + " Found:\n" + _existingScaffoldNewLogImage);
        }
        // Eight columns: the key, two NOT NULL link ids and five nullable text fields.
        final HashMap<String, TableInfo.Column> _columnsScaffoldSignatureImage = new HashMap<String, TableInfo.Column>(8);
        _columnsScaffoldSignatureImage.put("ImageId", new TableInfo.Column("ImageId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldSignatureImage.put("ScaffoldLogId", new TableInfo.Column("ScaffoldLogId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldSignatureImage.put("ScaffoldId", new TableInfo.Column("ScaffoldId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldSignatureImage.put("ImageLocationSupplier", new TableInfo.Column("ImageLocationSupplier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldSignatureImage.put("ImageLocationCustomer", new TableInfo.Column("ImageLocationCustomer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldSignatureImage.put("SupplierName", new TableInfo.Column("SupplierName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldSignatureImage.put("CustomerName", new TableInfo.Column("CustomerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldSignatureImage.put("ComissioningDate", new TableInfo.Column("ComissioningDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScaffoldSignatureImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScaffoldSignatureImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScaffoldSignatureImage = new TableInfo("ScaffoldSignatureImage", _columnsScaffoldSignatureImage, _foreignKeysScaffoldSignatureImage, _indicesScaffoldSignatureImage);
        final TableInfo _existingScaffoldSignatureImage = TableInfo.read(_db, "ScaffoldSignatureImage");
        if (! _infoScaffoldSignatureImage.equals(_existingScaffoldSignatureImage)) {
          return new RoomOpenHelper.ValidationResult(false, "ScaffoldSignatureImage(cronos.app.cronosupm.persistence.entity.ScaffoldSignatureImage).\n"
                  + " Expected:\n" + _infoScaffoldSignatureImage + "\n"
                  + " Found:\n" + _existingScaffoldSignatureImage);
        }
        // The key is caller-supplied in the create statement, but it is described the same way as
        // an AUTOINCREMENT key here, so this check cannot tell the two apart.
        final HashMap<String, TableInfo.Column> _columnsScaffoldLogImage = new HashMap<String, TableInfo.Column>(4);
        _columnsScaffoldLogImage.put("ImageId", new TableInfo.Column("ImageId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldLogImage.put("ScaffoldLogId", new TableInfo.Column("ScaffoldLogId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldLogImage.put("ImageNumber", new TableInfo.Column("ImageNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaffoldLogImage.put("ImageLocation", new TableInfo.Column("ImageLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScaffoldLogImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScaffoldLogImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScaffoldLogImage = new TableInfo("ScaffoldLogImage", _columnsScaffoldLogImage, _foreignKeysScaffoldLogImage, _indicesScaffoldLogImage);
        final TableInfo _existingScaffoldLogImage = TableInfo.read(_db, "ScaffoldLogImage");
        if (! _infoScaffoldLogImage.equals(_existingScaffoldLogImage)) {
          return new RoomOpenHelper.ValidationResult(false, "ScaffoldLogImage(cronos.app.cronosupm.persistence.entity.ScaffoldLogImage).\n"
                  + " Expected:\n" + _infoScaffoldLogImage + "\n"
                  + " Found:\n" + _existingScaffoldLogImage);
        }
        // Seven columns, all NOT NULL integers, with SplashId as the key.
        final HashMap<String, TableInfo.Column> _columnsSplashData = new HashMap<String, TableInfo.Column>(7);
        _columnsSplashData.put("SplashId", new TableInfo.Column("SplashId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplashData.put("ScaffoldsTotal", new TableInfo.Column("ScaffoldsTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplashData.put("ScaffoldsExpired", new TableInfo.Column("ScaffoldsExpired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplashData.put("ScaffoldsFailed", new TableInfo.Column("ScaffoldsFailed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplashData.put("ScaffoldsDays3", new TableInfo.Column("ScaffoldsDays3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplashData.put("ScaffoldsRequestsTotal", new TableInfo.Column("ScaffoldsRequestsTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplashData.put("SitesTotal", new TableInfo.Column("SitesTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSplashData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSplashData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSplashData = new TableInfo("SplashData", _columnsSplashData, _foreignKeysSplashData, _indicesSplashData);
        final TableInfo _existingSplashData = TableInfo.read(_db, "SplashData");
        if (! _infoSplashData.equals(_existingSplashData)) {
          return new RoomOpenHelper.ValidationResult(false, "SplashData(cronos.app.cronosupm.persistence.entity.SplashData).\n"
                  + " Expected:\n" + _infoSplashData + "\n"
                  + " Found:\n" + _existingSplashData);
        }
        // Reached only when all eighteen tables matched, so the open can go on to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7f6ce89a3e2dbee647540d3b6941d581", "21108ef1ae6c1c14c4bb1570df3ed4f4");
    // The file name comes from the builder configuration; a null name makes the helper open an
    // in-memory database that disappears when it is closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Whatever factory the builder supplied decides the concrete helper; this method returns it
    // without opening the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every table whose writes should notify observers. A table missing from this list would
  // never trigger a refresh of queries that read it, so new tables must be added here.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables, because none of the tables is a full-text table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views are declared, so no view has to be mapped to the tables it reads.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Site","users","Scaffold","ScaffoldNew","WorkTask","Company","ScaffoldType","SiteLocations","ScaffoldLocation","WorkerName","ScaffoldLog","ScaffoldLogText","ScaffoldNewLog","ScaffoldNewLogText","ScaffoldNewLogImage","ScaffoldSignatureImage","ScaffoldLogImage","SplashData");
  }

  // Deletes every row from every table but keeps the tables themselves, so the schema and identity
  // stamp stay valid. It throws if called on the main thread, unless the builder allowed
  // main-thread queries.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Uses the writable connection from the open helper, opening the database first if it is not
    // yet open.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starting the transaction through the base class, rather than on _db directly, also lets
      // the invalidation tracker sync, so observers learn of the deletes when it ends.
      super.beginTransaction();
      // The eighteen deletes run in one transaction: either all tables end up empty or, on an
      // exception, none change.
      _db.execSQL("DELETE FROM `Site`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `Scaffold`");
      _db.execSQL("DELETE FROM `ScaffoldNew`");
      _db.execSQL("DELETE FROM `WorkTask`");
      _db.execSQL("DELETE FROM `Company`");
      _db.execSQL("DELETE FROM `ScaffoldType`");
      _db.execSQL("DELETE FROM `SiteLocations`");
      _db.execSQL("DELETE FROM `ScaffoldLocation`");
      _db.execSQL("DELETE FROM `WorkerName`");
      _db.execSQL("DELETE FROM `ScaffoldLog`");
      _db.execSQL("DELETE FROM `ScaffoldLogText`");
      _db.execSQL("DELETE FROM `ScaffoldNewLog`");
      _db.execSQL("DELETE FROM `ScaffoldNewLogText`");
      _db.execSQL("DELETE FROM `ScaffoldNewLogImage`");
      _db.execSQL("DELETE FROM `ScaffoldSignatureImage`");
      _db.execSQL("DELETE FROM `ScaffoldLogImage`");
      _db.execSQL("DELETE FROM `SplashData`");
      // Without this mark, endTransaction rolls back every delete above.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction even when a delete throws; rows are removed only if the success mark
      // was set before it.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller had an enclosing
      // transaction still open after endTransaction; in that case the file is not shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs, so the base class
  // can check at setup that the builder supplied every required converter before a DAO uses one.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SiteDao.class, SiteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScaffoldDao.class, ScaffoldDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScaffoldNewDao.class, ScaffoldNewDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WorkTaskDao.class, WorkTaskDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CompanyDao.class, CompanyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScaffoldTypeDao.class, ScaffoldTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SiteLocationsDao.class, SiteLocationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScaffoldLocationDao.class, ScaffoldLocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WorkerDao.class, WorkerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScaffoldNewLogDao.class, ScaffoldNewLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScaffoldNewLogTextDao.class, ScaffoldNewLogTextDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScaffoldLogDao.class, ScaffoldLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScaffoldLogTextDao.class, ScaffoldLogTextDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScaffoldNewLogImageDao.class, ScaffoldNewLogImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScaffoldLogImageDao.class, ScaffoldLogImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScaffoldSignatureImageDao.class, ScaffoldSignatureImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SplashDataDao.class, SplashDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No automatic-migration specs are declared, so the returned set is empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations exist; moving from an older version relies on migrations added on the
  // builder, or on the destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns an empty fixed-size list, so callers cannot add entries to it.
    return Arrays.asList();
  }

  // Double-checked lazy creation: the volatile read returns an existing instance without locking;
  // otherwise the lock on this database ensures that only one SiteDao_Impl is ever built, even if
  // two threads arrive together. The second null check inside the lock catches the thread that
  // lost the race. Every accessor below follows this pattern.
  @Override
  public SiteDao siteDao() {
    if (_siteDao != null) {
      return _siteDao;
    } else {
      synchronized(this) {
        if(_siteDao == null) {
          _siteDao = new SiteDao_Impl(this);
        }
        return _siteDao;
      }
    }
  }

  // Same lazy, locked creation, sharing the lock on this database with every other accessor.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public ScaffoldDao scaffoldDao() {
    if (_scaffoldDao != null) {
      return _scaffoldDao;
    } else {
      synchronized(this) {
        if(_scaffoldDao == null) {
          _scaffoldDao = new ScaffoldDao_Impl(this);
        }
        return _scaffoldDao;
      }
    }
  }

  @Override
  public ScaffoldNewDao scaffoldNewDao() {
    if (_scaffoldNewDao != null) {
      return _scaffoldNewDao;
    } else {
      synchronized(this) {
        if(_scaffoldNewDao == null) {
          _scaffoldNewDao = new ScaffoldNewDao_Impl(this);
        }
        return _scaffoldNewDao;
      }
    }
  }

  // The accessor name uses lowercase worktask; callers of the abstract method must use this
  // spelling.
  @Override
  public WorkTaskDao worktaskDao() {
    if (_workTaskDao != null) {
      return _workTaskDao;
    } else {
      synchronized(this) {
        if(_workTaskDao == null) {
          _workTaskDao = new WorkTaskDao_Impl(this);
        }
        return _workTaskDao;
      }
    }
  }

  // Same pattern. The DAO it returns works on a table keyed by UserId, so company rows are unique
  // per user rather than per company.
  @Override
  public CompanyDao companyDao() {
    if (_companyDao != null) {
      return _companyDao;
    } else {
      synchronized(this) {
        if(_companyDao == null) {
          _companyDao = new CompanyDao_Impl(this);
        }
        return _companyDao;
      }
    }
  }

  @Override
  public ScaffoldTypeDao scaffoldTypeDao() {
    if (_scaffoldTypeDao != null) {
      return _scaffoldTypeDao;
    } else {
      synchronized(this) {
        if(_scaffoldTypeDao == null) {
          _scaffoldTypeDao = new ScaffoldTypeDao_Impl(this);
        }
        return _scaffoldTypeDao;
      }
    }
  }

  @Override
  public SiteLocationsDao siteLocationsDao() {
    if (_siteLocationsDao != null) {
      return _siteLocationsDao;
    } else {
      synchronized(this) {
        if(_siteLocationsDao == null) {
          _siteLocationsDao = new SiteLocationsDao_Impl(this);
        }
        return _siteLocationsDao;
      }
    }
  }

  @Override
  public ScaffoldLocationDao scaffoldLocationDao() {
    if (_scaffoldLocationDao != null) {
      return _scaffoldLocationDao;
    } else {
      synchronized(this) {
        if(_scaffoldLocationDao == null) {
          _scaffoldLocationDao = new ScaffoldLocationDao_Impl(this);
        }
        return _scaffoldLocationDao;
      }
    }
  }

  // Returns the DAO whose field is _workerDao; this database declares no table named Worker, only
  // WorkerName.
  @Override
  public WorkerDao workerDao() {
    if (_workerDao != null) {
      return _workerDao;
    } else {
      synchronized(this) {
        if(_workerDao == null) {
          _workerDao = new WorkerDao_Impl(this);
        }
        return _workerDao;
      }
    }
  }

  // Lazily builds the DAO for the new-log path, kept separate from scaffoldLogDao().
  @Override
  public ScaffoldNewLogDao scaffoldNewLogDao() {
    if (_scaffoldNewLogDao != null) {
      return _scaffoldNewLogDao;
    } else {
      synchronized(this) {
        if(_scaffoldNewLogDao == null) {
          _scaffoldNewLogDao = new ScaffoldNewLogDao_Impl(this);
        }
        return _scaffoldNewLogDao;
      }
    }
  }

  @Override
  public ScaffoldNewLogTextDao scaffoldNewLogTextDao() {
    if (_scaffoldNewLogTextDao != null) {
      return _scaffoldNewLogTextDao;
    } else {
      synchronized(this) {
        if(_scaffoldNewLogTextDao == null) {
          _scaffoldNewLogTextDao = new ScaffoldNewLogTextDao_Impl(this);
        }
        return _scaffoldNewLogTextDao;
      }
    }
  }

  @Override
  public ScaffoldLogDao scaffoldLogDao() {
    if (_scaffoldLogDao != null) {
      return _scaffoldLogDao;
    } else {
      synchronized(this) {
        if(_scaffoldLogDao == null) {
          _scaffoldLogDao = new ScaffoldLogDao_Impl(this);
        }
        return _scaffoldLogDao;
      }
    }
  }

  @Override
  public ScaffoldLogTextDao scaffoldLogTextDao() {
    if (_scaffoldLogTextDao != null) {
      return _scaffoldLogTextDao;
    } else {
      synchronized(this) {
        if(_scaffoldLogTextDao == null) {
          _scaffoldLogTextDao = new ScaffoldLogTextDao_Impl(this);
        }
        return _scaffoldLogTextDao;
      }
    }
  }

  // Capitalised accessor name, overriding the abstract method of the same spelling; it builds
  // ScaffoldNewLogImageDao_Impl once under the shared lock.
  @Override
  public ScaffoldNewLogImageDao ScaffoldNewLogImageDao() {
    if (_scaffoldNewLogImageDao != null) {
      return _scaffoldNewLogImageDao;
    } else {
      synchronized(this) {
        if(_scaffoldNewLogImageDao == null) {
          _scaffoldNewLogImageDao = new ScaffoldNewLogImageDao_Impl(this);
        }
        return _scaffoldNewLogImageDao;
      }
    }
  }

  // Also capitalised; it returns the single ScaffoldLogImageDao_Impl built on first call.
  @Override
  public ScaffoldLogImageDao ScaffoldLogImageDao() {
    if (_scaffoldLogImageDao != null) {
      return _scaffoldLogImageDao;
    } else {
      synchronized(this) {
        if(_scaffoldLogImageDao == null) {
          _scaffoldLogImageDao = new ScaffoldLogImageDao_Impl(this);
        }
        return _scaffoldLogImageDao;
      }
    }
  }

  // Capitalised like the two above; it builds ScaffoldSignatureImageDao_Impl once and returns the
  // same instance afterwards.
  @Override
  public ScaffoldSignatureImageDao ScaffoldSignatureImageDao() {
    if (_scaffoldSignatureImageDao != null) {
      return _scaffoldSignatureImageDao;
    } else {
      synchronized(this) {
        if(_scaffoldSignatureImageDao == null) {
          _scaffoldSignatureImageDao = new ScaffoldSignatureImageDao_Impl(this);
        }
        return _scaffoldSignatureImageDao;
      }
    }
  }

  // Last accessor, with the same double-checked pattern; every DAO built here receives this
  // database and so shares its connection and tracker.
  @Override
  public SplashDataDao splashDataDao() {
    if (_splashDataDao != null) {
      return _splashDataDao;
    } else {
      synchronized(this) {
        if(_splashDataDao == null) {
          _splashDataDao = new SplashDataDao_Impl(this);
        }
        return _splashDataDao;
      }
    }
  }
}
