/*
 * Maps Site objects to and from the Site table through Room, with every write run inside its own
 * database transaction on the shared RoomDatabase. The constructor prepares one reusable statement
 * holder per write kind: insert, delete by SiteId, update with abort, update with replace, and
 * delete all. The write methods wrap one adapter or statement call between beginTransaction and
 * endTransaction, so a failure leaves the table unchanged. Reads either run at once and return a
 * list or a single Site, or return LiveData that reruns the query when the Site table, or for due
 * sites also the Scaffold table, changes. Each read turns cursor rows into Site objects by looking
 * up column indexes by name.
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

import cronos.app.cronosupm.persistence.entity.Site;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class SiteDao_Impl implements SiteDao {
  /**
   * Database that owns the connection, transactions and invalidation tracker. Every adapter and
   * query below runs against it.
   */
  private final RoomDatabase db;

  /**
   * Holds the INSERT OR ABORT statement and binds one Site's thirteen columns to it. It is shared
   * by insertSite and insertAll.
   */
  private final EntityInsertionAdapter<Site> insertionAdapterOfSite;

  /**
   * Deletes the row whose SiteId matches the given Site. Only the key is bound, so the other
   * fields of the passed object do not matter.
   */
  private final EntityDeletionOrUpdateAdapter<Site> deletionAdapterOfSite;

  /**
   * Rewrites every column of the row matching SiteId. It uses OR ABORT, so a constraint clash
   * fails the statement instead of changing other rows.
   */
  private final EntityDeletionOrUpdateAdapter<Site> updateAdapterOfSite;

  /**
   * Same column update as updateAdapterOfSite, but with OR REPLACE. If the new values clash with
   * another row under a uniqueness constraint, SQLite removes that row instead of failing.
   */
  private final EntityDeletionOrUpdateAdapter<Site> updateOrReplaceAdapterOfSite;

  /**
   * Reusable statement that empties the Site table. It must be acquired before use and released
   * afterwards.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Only stores the query text and bind rules. Room prepares each statement when it is first
   * acquired, so building this object runs no SQL.
   */
  public SiteDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfSite = new EntityInsertionAdapter<Site>(db) {
      @Override
      public String createQuery() {
        // The column list order sets the placeholder numbers used in bind below. Adding or
        // reordering a column means changing both together.
        return "INSERT OR ABORT INTO `Site` (`SiteId`,`SiteName`,`SiteNumber`,`SiteLocation`,`UserRole`,`UnderDemolition`,`UnderChange`,`UnderFix`,`UnderBan`,`ScaffoldsTotal`,`ScaffoldsExpired`,`ScaffoldsFailed`,`ScaffoldsDays3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Site value) {
        // Placeholders are 1-based and follow the column list. For example, SiteName goes to 2 and
        // ScaffoldsDays3 goes to 13.
        stmt.bindLong(1, value.getSiteId());
        // bindString does not accept null, so each nullable text column is bound as SQL NULL
        // instead.
        if (value.getSiteName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSiteName());
        }
        if (value.getSiteNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSiteNumber());
        }
        if (value.getSiteLocation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSiteLocation());
        }
        // These getters return int values, so they are widened to long and bound without a null
        // check.
        stmt.bindLong(5, value.getUserRole());
        stmt.bindLong(6, value.getUnderDemolition());
        stmt.bindLong(7, value.getUnderChange());
        stmt.bindLong(8, value.getUnderFix());
        stmt.bindLong(9, value.getUnderBan());
        stmt.bindLong(10, value.getScaffoldsTotal());
        stmt.bindLong(11, value.getScaffoldsExpired());
        stmt.bindLong(12, value.getScaffoldsFailed());
        stmt.bindLong(13, value.getScaffoldsDays3());
      }
    };
    this.deletionAdapterOfSite = new EntityDeletionOrUpdateAdapter<Site>(db) {
      @Override
      public String createQuery() {
        // Matching is by SiteId alone. A Site whose id is not in the table deletes nothing and
        // raises no error.
        return "DELETE FROM `Site` WHERE `SiteId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Site value) {
        stmt.bindLong(1, value.getSiteId());
      }
    };
    this.updateAdapterOfSite = new EntityDeletionOrUpdateAdapter<Site>(db) {
      @Override
      public String createQuery() {
        // There are fourteen placeholders in all. Thirteen set the columns and the last one
        // selects the row by its current SiteId.
        return "UPDATE OR ABORT `Site` SET `SiteId` = ?,`SiteName` = ?,`SiteNumber` = ?,`SiteLocation` = ?,`UserRole` = ?,`UnderDemolition` = ?,`UnderChange` = ?,`UnderFix` = ?,`UnderBan` = ?,`ScaffoldsTotal` = ?,`ScaffoldsExpired` = ?,`ScaffoldsFailed` = ?,`ScaffoldsDays3` = ? WHERE `SiteId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Site value) {
        // SiteId is bound both as the new value (1) and as the WHERE key (14). The key column is
        // therefore written back with its own value and never moves the row.
        stmt.bindLong(1, value.getSiteId());
        if (value.getSiteName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSiteName());
        }
        if (value.getSiteNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSiteNumber());
        }
        if (value.getSiteLocation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSiteLocation());
        }
        stmt.bindLong(5, value.getUserRole());
        stmt.bindLong(6, value.getUnderDemolition());
        stmt.bindLong(7, value.getUnderChange());
        stmt.bindLong(8, value.getUnderFix());
        stmt.bindLong(9, value.getUnderBan());
        stmt.bindLong(10, value.getScaffoldsTotal());
        stmt.bindLong(11, value.getScaffoldsExpired());
        stmt.bindLong(12, value.getScaffoldsFailed());
        stmt.bindLong(13, value.getScaffoldsDays3());
        // This WHERE value must match placeholder 1. If it differed, the update would target
        // another row, or none.
        stmt.bindLong(14, value.getSiteId());
      }
    };
    this.updateOrReplaceAdapterOfSite = new EntityDeletionOrUpdateAdapter<Site>(db) {
      @Override
      public String createQuery() {
        // Differs from the update above only in its conflict rule. Bind order and placeholder
        // count are the same.
        return "UPDATE OR REPLACE `Site` SET `SiteId` = ?,`SiteName` = ?,`SiteNumber` = ?,`SiteLocation` = ?,`UserRole` = ?,`UnderDemolition` = ?,`UnderChange` = ?,`UnderFix` = ?,`UnderBan` = ?,`ScaffoldsTotal` = ?,`ScaffoldsExpired` = ?,`ScaffoldsFailed` = ?,`ScaffoldsDays3` = ? WHERE `SiteId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Site value) {
        stmt.bindLong(1, value.getSiteId());
        if (value.getSiteName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSiteName());
        }
        if (value.getSiteNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSiteNumber());
        }
        if (value.getSiteLocation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSiteLocation());
        }
        stmt.bindLong(5, value.getUserRole());
        stmt.bindLong(6, value.getUnderDemolition());
        stmt.bindLong(7, value.getUnderChange());
        stmt.bindLong(8, value.getUnderFix());
        stmt.bindLong(9, value.getUnderBan());
        stmt.bindLong(10, value.getScaffoldsTotal());
        stmt.bindLong(11, value.getScaffoldsExpired());
        stmt.bindLong(12, value.getScaffoldsFailed());
        stmt.bindLong(13, value.getScaffoldsDays3());
        // The key used to find the row to update or replace.
        stmt.bindLong(14, value.getSiteId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause and no placeholders, so it removes every Site row at once.
        final String _query = "DELETE FROM Site";
        return _query;
      }
    };
  }

  /**
   * Inserts one Site inside a transaction. A conflict such as a duplicate unique key makes the
   * insert throw, and the transaction then rolls back.
   */
  @Override
  public void insertSite(final Site site) {
    // Throws if called from inside a suspending (coroutine) transaction, where this blocking call
    // would not be on the right connection.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfSite.insert(site);
      // Marks the work for commit. It runs only when the insert returned normally, so an exception
      // skips it and endTransaction rolls back.
      db.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on the flag set above. It sits in finally so the
      // transaction is always closed, even on error.
      db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, all or nothing. For example, with three sites where
   * the second one conflicts, the first insert is rolled back too and the table ends as it was.
   */
  @Override
  public void insertAll(final List<Site> sites) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Reuses the single prepared statement for each element in list order, rebinding it per
      // Site.
      insertionAdapterOfSite.insert(sites);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Deletes the row keyed by this Site's SiteId inside a transaction. The affected row count is
   * not returned to the caller.
   */
  @Override
  public void delete(final Site site) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deletionAdapterOfSite.handle(site);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Updates the row with this Site's SiteId using OR ABORT. If no row has that id, nothing changes
   * and no error is raised.
   */
  @Override
  public void update(final Site site) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      updateAdapterOfSite.handle(site);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Updates each listed Site in one transaction with OR REPLACE. An exception on any element
   * undoes the updates already made for earlier ones.
   */
  @Override
  public void updateAll(final List<Site> sites) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Runs the update once per element. Sites whose ids have no row are skipped silently.
      updateOrReplaceAdapterOfSite.handleMultiple(sites);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Removes all Site rows in one transaction. It does not touch the Scaffold table that
   * getSitesDue reads.
   */
  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts. Releasing it in finally returns it for reuse even if
    // the delete throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Released only after endTransaction, so the statement is not handed to another caller while
      // this transaction is still open.
      deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Returns LiveData that reruns the full-table query whenever the Site table is invalidated.
   * Observers therefore always see the current rows without calling again.
   */
  @Override
  public LiveData<List<Site>> getAll() {
    final String _sql = "SELECT * FROM Site";
    // Zero bind arguments. The query object is acquired once here and reused by every rerun of the
    // callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The first argument lists the tables to watch. The false flag runs each refresh outside a
    // transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"Site"}, false, new Callable<List<Site>>() {
      @Override
      public List<Site> call() throws Exception {
        // Runs on each refresh and returns a fresh cursor. The cursor is closed after every run,
        // while the query object stays alive.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Indexes are looked up by name, so the order of columns returned by SELECT * does not
          // matter. A missing column throws instead of reading the wrong data.
          final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteId");
          final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteName");
          final int _cursorIndexOfSiteNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteNumber");
          final int _cursorIndexOfSiteLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteLocation");
          final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "UserRole");
          final int _cursorIndexOfUnderDemolition = CursorUtil.getColumnIndexOrThrow(_cursor, "UnderDemolition");
          final int _cursorIndexOfUnderChange = CursorUtil.getColumnIndexOrThrow(_cursor, "UnderChange");
          final int _cursorIndexOfUnderFix = CursorUtil.getColumnIndexOrThrow(_cursor, "UnderFix");
          final int _cursorIndexOfUnderBan = CursorUtil.getColumnIndexOrThrow(_cursor, "UnderBan");
          final int _cursorIndexOfScaffoldsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsTotal");
          final int _cursorIndexOfScaffoldsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsExpired");
          final int _cursorIndexOfScaffoldsFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsFailed");
          final int _cursorIndexOfScaffoldsDays3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsDays3");
          // Sized from the row count. An empty table gives an empty list, not null.
          final List<Site> _result = new ArrayList<Site>(_cursor.getCount());
          // Builds one new Site per row. The objects are not shared between refreshes.
          while (_cursor.moveToNext()) {
            final Site _item;
            _item = new Site();
            final int _tmpSiteId;
            _tmpSiteId = _cursor.getInt(_cursorIndexOfSiteId);
            _item.setSiteId(_tmpSiteId);
            final String _tmpSiteName;
            // A NULL text column becomes a null field, matching how the bind code writes null
            // strings.
            if (_cursor.isNull(_cursorIndexOfSiteName)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
            }
            _item.setSiteName(_tmpSiteName);
            final String _tmpSiteNumber;
            if (_cursor.isNull(_cursorIndexOfSiteNumber)) {
              _tmpSiteNumber = null;
            } else {
              _tmpSiteNumber = _cursor.getString(_cursorIndexOfSiteNumber);
            }
            _item.setSiteNumber(_tmpSiteNumber);
            final String _tmpSiteLocation;
            if (_cursor.isNull(_cursorIndexOfSiteLocation)) {
              _tmpSiteLocation = null;
            } else {
              _tmpSiteLocation = _cursor.getString(_cursorIndexOfSiteLocation);
            }
            _item.setSiteLocation(_tmpSiteLocation);
            final int _tmpUserRole;
            _tmpUserRole = _cursor.getInt(_cursorIndexOfUserRole);
            _item.setUserRole(_tmpUserRole);
            final int _tmpUnderDemolition;
            _tmpUnderDemolition = _cursor.getInt(_cursorIndexOfUnderDemolition);
            _item.setUnderDemolition(_tmpUnderDemolition);
            final int _tmpUnderChange;
            _tmpUnderChange = _cursor.getInt(_cursorIndexOfUnderChange);
            _item.setUnderChange(_tmpUnderChange);
            final int _tmpUnderFix;
            _tmpUnderFix = _cursor.getInt(_cursorIndexOfUnderFix);
            _item.setUnderFix(_tmpUnderFix);
            final int _tmpUnderBan;
            _tmpUnderBan = _cursor.getInt(_cursorIndexOfUnderBan);
            _item.setUnderBan(_tmpUnderBan);
            final int _tmpScaffoldsTotal;
            _tmpScaffoldsTotal = _cursor.getInt(_cursorIndexOfScaffoldsTotal);
            _item.setScaffoldsTotal(_tmpScaffoldsTotal);
            final int _tmpScaffoldsExpired;
            _tmpScaffoldsExpired = _cursor.getInt(_cursorIndexOfScaffoldsExpired);
            _item.setScaffoldsExpired(_tmpScaffoldsExpired);
            final int _tmpScaffoldsFailed;
            _tmpScaffoldsFailed = _cursor.getInt(_cursorIndexOfScaffoldsFailed);
            _item.setScaffoldsFailed(_tmpScaffoldsFailed);
            final int _tmpScaffoldsDays3;
            _tmpScaffoldsDays3 = _cursor.getInt(_cursorIndexOfScaffoldsDays3);
            _item.setScaffoldsDays3(_tmpScaffoldsDays3);
            _result.add(_item);
          }
          // Each run hands back a new list, which LiveData then delivers to its observers.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object outlives single runs, so it is released only when this callable is
        // garbage collected.
        _statement.release();
      }
    });
  }

  /**
   * Reads every Site row at once on the calling thread and returns a plain list. It does not
   * observe later changes.
   */
  @Override
  public List<Site> getAllNoLive() {
    final String _sql = "SELECT * FROM Site";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read, so it cannot be called inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    // The false flag means the cursor is not copied first. It is read directly and closed below.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteId");
      final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteName");
      final int _cursorIndexOfSiteNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteNumber");
      final int _cursorIndexOfSiteLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteLocation");
      final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "UserRole");
      final int _cursorIndexOfUnderDemolition = CursorUtil.getColumnIndexOrThrow(_cursor, "UnderDemolition");
      final int _cursorIndexOfUnderChange = CursorUtil.getColumnIndexOrThrow(_cursor, "UnderChange");
      final int _cursorIndexOfUnderFix = CursorUtil.getColumnIndexOrThrow(_cursor, "UnderFix");
      final int _cursorIndexOfUnderBan = CursorUtil.getColumnIndexOrThrow(_cursor, "UnderBan");
      final int _cursorIndexOfScaffoldsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsTotal");
      final int _cursorIndexOfScaffoldsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsExpired");
      final int _cursorIndexOfScaffoldsFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsFailed");
      final int _cursorIndexOfScaffoldsDays3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsDays3");
      // An empty table yields an empty list rather than null.
      final List<Site> _result = new ArrayList<Site>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Site _item;
        _item = new Site();
        final int _tmpSiteId;
        _tmpSiteId = _cursor.getInt(_cursorIndexOfSiteId);
        _item.setSiteId(_tmpSiteId);
        final String _tmpSiteName;
        if (_cursor.isNull(_cursorIndexOfSiteName)) {
          _tmpSiteName = null;
        } else {
          _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
        }
        _item.setSiteName(_tmpSiteName);
        final String _tmpSiteNumber;
        if (_cursor.isNull(_cursorIndexOfSiteNumber)) {
          _tmpSiteNumber = null;
        } else {
          _tmpSiteNumber = _cursor.getString(_cursorIndexOfSiteNumber);
        }
        _item.setSiteNumber(_tmpSiteNumber);
        final String _tmpSiteLocation;
        if (_cursor.isNull(_cursorIndexOfSiteLocation)) {
          _tmpSiteLocation = null;
        } else {
          _tmpSiteLocation = _cursor.getString(_cursorIndexOfSiteLocation);
        }
        _item.setSiteLocation(_tmpSiteLocation);
        final int _tmpUserRole;
        _tmpUserRole = _cursor.getInt(_cursorIndexOfUserRole);
        _item.setUserRole(_tmpUserRole);
        final int _tmpUnderDemolition;
        _tmpUnderDemolition = _cursor.getInt(_cursorIndexOfUnderDemolition);
        _item.setUnderDemolition(_tmpUnderDemolition);
        final int _tmpUnderChange;
        _tmpUnderChange = _cursor.getInt(_cursorIndexOfUnderChange);
        _item.setUnderChange(_tmpUnderChange);
        final int _tmpUnderFix;
        _tmpUnderFix = _cursor.getInt(_cursorIndexOfUnderFix);
        _item.setUnderFix(_tmpUnderFix);
        final int _tmpUnderBan;
        _tmpUnderBan = _cursor.getInt(_cursorIndexOfUnderBan);
        _item.setUnderBan(_tmpUnderBan);
        final int _tmpScaffoldsTotal;
        _tmpScaffoldsTotal = _cursor.getInt(_cursorIndexOfScaffoldsTotal);
        _item.setScaffoldsTotal(_tmpScaffoldsTotal);
        final int _tmpScaffoldsExpired;
        _tmpScaffoldsExpired = _cursor.getInt(_cursorIndexOfScaffoldsExpired);
        _item.setScaffoldsExpired(_tmpScaffoldsExpired);
        final int _tmpScaffoldsFailed;
        _tmpScaffoldsFailed = _cursor.getInt(_cursorIndexOfScaffoldsFailed);
        _item.setScaffoldsFailed(_tmpScaffoldsFailed);
        final int _tmpScaffoldsDays3;
        _tmpScaffoldsDays3 = _cursor.getInt(_cursorIndexOfScaffoldsDays3);
        _item.setScaffoldsDays3(_tmpScaffoldsDays3);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData reads, this query is used once, so it is returned to the pool right
      // after the cursor is closed.
      _statement.release();
    }
  }

  /**
   * Looks up one Site by id and returns null when no row has that id. For example, getSite(7) on a
   * table without SiteId 7 returns null.
   */
  @Override
  public Site getSite(final int siteid) {
    // LIMIT 1 stops after the first match. Only one Site is ever built, even if several rows
    // shared the id.
    final String _sql = "SELECT * FROM Site WHERE SiteId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Fills placeholder 1. The int id is widened to long for binding.
    _statement.bindLong(_argIndex, siteid);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteId");
      final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteName");
      final int _cursorIndexOfSiteNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteNumber");
      final int _cursorIndexOfSiteLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteLocation");
      final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "UserRole");
      final int _cursorIndexOfUnderDemolition = CursorUtil.getColumnIndexOrThrow(_cursor, "UnderDemolition");
      final int _cursorIndexOfUnderChange = CursorUtil.getColumnIndexOrThrow(_cursor, "UnderChange");
      final int _cursorIndexOfUnderFix = CursorUtil.getColumnIndexOrThrow(_cursor, "UnderFix");
      final int _cursorIndexOfUnderBan = CursorUtil.getColumnIndexOrThrow(_cursor, "UnderBan");
      final int _cursorIndexOfScaffoldsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsTotal");
      final int _cursorIndexOfScaffoldsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsExpired");
      final int _cursorIndexOfScaffoldsFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsFailed");
      final int _cursorIndexOfScaffoldsDays3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsDays3");
      final Site _result;
      // moveToFirst is false when the query matched no row, which leads to the null branch below.
      if(_cursor.moveToFirst()) {
        _result = new Site();
        final int _tmpSiteId;
        _tmpSiteId = _cursor.getInt(_cursorIndexOfSiteId);
        _result.setSiteId(_tmpSiteId);
        final String _tmpSiteName;
        if (_cursor.isNull(_cursorIndexOfSiteName)) {
          _tmpSiteName = null;
        } else {
          _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
        }
        _result.setSiteName(_tmpSiteName);
        final String _tmpSiteNumber;
        if (_cursor.isNull(_cursorIndexOfSiteNumber)) {
          _tmpSiteNumber = null;
        } else {
          _tmpSiteNumber = _cursor.getString(_cursorIndexOfSiteNumber);
        }
        _result.setSiteNumber(_tmpSiteNumber);
        final String _tmpSiteLocation;
        if (_cursor.isNull(_cursorIndexOfSiteLocation)) {
          _tmpSiteLocation = null;
        } else {
          _tmpSiteLocation = _cursor.getString(_cursorIndexOfSiteLocation);
        }
        _result.setSiteLocation(_tmpSiteLocation);
        final int _tmpUserRole;
        _tmpUserRole = _cursor.getInt(_cursorIndexOfUserRole);
        _result.setUserRole(_tmpUserRole);
        final int _tmpUnderDemolition;
        _tmpUnderDemolition = _cursor.getInt(_cursorIndexOfUnderDemolition);
        _result.setUnderDemolition(_tmpUnderDemolition);
        final int _tmpUnderChange;
        _tmpUnderChange = _cursor.getInt(_cursorIndexOfUnderChange);
        _result.setUnderChange(_tmpUnderChange);
        final int _tmpUnderFix;
        _tmpUnderFix = _cursor.getInt(_cursorIndexOfUnderFix);
        _result.setUnderFix(_tmpUnderFix);
        final int _tmpUnderBan;
        _tmpUnderBan = _cursor.getInt(_cursorIndexOfUnderBan);
        _result.setUnderBan(_tmpUnderBan);
        final int _tmpScaffoldsTotal;
        _tmpScaffoldsTotal = _cursor.getInt(_cursorIndexOfScaffoldsTotal);
        _result.setScaffoldsTotal(_tmpScaffoldsTotal);
        final int _tmpScaffoldsExpired;
        _tmpScaffoldsExpired = _cursor.getInt(_cursorIndexOfScaffoldsExpired);
        _result.setScaffoldsExpired(_tmpScaffoldsExpired);
        final int _tmpScaffoldsFailed;
        _tmpScaffoldsFailed = _cursor.getInt(_cursorIndexOfScaffoldsFailed);
        _result.setScaffoldsFailed(_tmpScaffoldsFailed);
        final int _tmpScaffoldsDays3;
        _tmpScaffoldsDays3 = _cursor.getInt(_cursorIndexOfScaffoldsDays3);
        _result.setScaffoldsDays3(_tmpScaffoldsDays3);
      } else {
        // The caller must handle null for an unknown id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData listing each Site that has at least one Scaffold whose ScaffoldInspectionDate
   * is before myDate. It reruns when either table changes.
   */
  @Override
  public LiveData<List<Site>> getSitesDue(final long myDate) {
    // The comparison is strict. A scaffold dated exactly myDate does not count. IN is a membership
    // test, so a site with three overdue scaffolds still appears once.
    final String _sql = "SELECT * FROM `Site` s WHERE s.SiteId in (SELECT Scaffold.SiteId from Scaffold where Scaffold.ScaffoldInspectionDate < ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // myDate is compared directly with the stored column value, so it must use the same units as
    // ScaffoldInspectionDate.
    _statement.bindLong(_argIndex, myDate);
    // Both tables are watched. Adding or editing a Scaffold row reruns the query even though only
    // Site rows are returned.
    return db.getInvalidationTracker().createLiveData(new String[]{"Site","Scaffold"}, false, new Callable<List<Site>>() {
      @Override
      public List<Site> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteId");
          final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteName");
          final int _cursorIndexOfSiteNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteNumber");
          final int _cursorIndexOfSiteLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteLocation");
          final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "UserRole");
          final int _cursorIndexOfUnderDemolition = CursorUtil.getColumnIndexOrThrow(_cursor, "UnderDemolition");
          final int _cursorIndexOfUnderChange = CursorUtil.getColumnIndexOrThrow(_cursor, "UnderChange");
          final int _cursorIndexOfUnderFix = CursorUtil.getColumnIndexOrThrow(_cursor, "UnderFix");
          final int _cursorIndexOfUnderBan = CursorUtil.getColumnIndexOrThrow(_cursor, "UnderBan");
          final int _cursorIndexOfScaffoldsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsTotal");
          final int _cursorIndexOfScaffoldsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsExpired");
          final int _cursorIndexOfScaffoldsFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsFailed");
          final int _cursorIndexOfScaffoldsDays3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ScaffoldsDays3");
          // No matching scaffolds gives an empty list. Site rows are built the same way as in
          // getAll.
          final List<Site> _result = new ArrayList<Site>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Site _item;
            _item = new Site();
            final int _tmpSiteId;
            _tmpSiteId = _cursor.getInt(_cursorIndexOfSiteId);
            _item.setSiteId(_tmpSiteId);
            final String _tmpSiteName;
            if (_cursor.isNull(_cursorIndexOfSiteName)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
            }
            _item.setSiteName(_tmpSiteName);
            final String _tmpSiteNumber;
            if (_cursor.isNull(_cursorIndexOfSiteNumber)) {
              _tmpSiteNumber = null;
            } else {
              _tmpSiteNumber = _cursor.getString(_cursorIndexOfSiteNumber);
            }
            _item.setSiteNumber(_tmpSiteNumber);
            final String _tmpSiteLocation;
            if (_cursor.isNull(_cursorIndexOfSiteLocation)) {
              _tmpSiteLocation = null;
            } else {
              _tmpSiteLocation = _cursor.getString(_cursorIndexOfSiteLocation);
            }
            _item.setSiteLocation(_tmpSiteLocation);
            final int _tmpUserRole;
            _tmpUserRole = _cursor.getInt(_cursorIndexOfUserRole);
            _item.setUserRole(_tmpUserRole);
            final int _tmpUnderDemolition;
            _tmpUnderDemolition = _cursor.getInt(_cursorIndexOfUnderDemolition);
            _item.setUnderDemolition(_tmpUnderDemolition);
            final int _tmpUnderChange;
            _tmpUnderChange = _cursor.getInt(_cursorIndexOfUnderChange);
            _item.setUnderChange(_tmpUnderChange);
            final int _tmpUnderFix;
            _tmpUnderFix = _cursor.getInt(_cursorIndexOfUnderFix);
            _item.setUnderFix(_tmpUnderFix);
            final int _tmpUnderBan;
            _tmpUnderBan = _cursor.getInt(_cursorIndexOfUnderBan);
            _item.setUnderBan(_tmpUnderBan);
            final int _tmpScaffoldsTotal;
            _tmpScaffoldsTotal = _cursor.getInt(_cursorIndexOfScaffoldsTotal);
            _item.setScaffoldsTotal(_tmpScaffoldsTotal);
            final int _tmpScaffoldsExpired;
            _tmpScaffoldsExpired = _cursor.getInt(_cursorIndexOfScaffoldsExpired);
            _item.setScaffoldsExpired(_tmpScaffoldsExpired);
            final int _tmpScaffoldsFailed;
            _tmpScaffoldsFailed = _cursor.getInt(_cursorIndexOfScaffoldsFailed);
            _item.setScaffoldsFailed(_tmpScaffoldsFailed);
            final int _tmpScaffoldsDays3;
            _tmpScaffoldsDays3 = _cursor.getInt(_cursorIndexOfScaffoldsDays3);
            _item.setScaffoldsDays3(_tmpScaffoldsDays3);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query with the bound date once the callable is collected. Each call
        // to getSitesDue acquires its own query.
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every Site column maps to a plain int or String, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
