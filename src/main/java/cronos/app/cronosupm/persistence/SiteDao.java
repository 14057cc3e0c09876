/*
 * Declares the database operations on Site rows. Reads come either as LiveData that updates when
 * the table changes, or as plain lists and single entities read once.
 */
package cronos.app.cronosupm.persistence;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import cronos.app.cronosupm.persistence.entity.Site;

import java.util.List;

@Dao
public interface SiteDao {
    @Query("SELECT * FROM Site")
    LiveData<List<Site>> getAll();

    @Query("SELECT * FROM Site")
    List<Site> getAllNoLive();

    /**
     * Strict less-than: with dueDate 1000, a site due at 999 is included but one due at 1000 is
     * not.
     */
    @Query("SELECT * FROM Site WHERE due_date < :dueDate")
    LiveData<List<Site>> getSitesDue(long dueDate);

    /**
     * Yields null when no site has this id.
     */
    @Query("SELECT * FROM Site WHERE SiteId = :id LIMIT 1")
    Site getSite(int id);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertSite(Site site);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(List<Site> sites);

    @Update
    void update(Site site);

    @Delete
    void delete(Site site);

    @Query("DELETE FROM Site")
    void deleteAll();

    @Update
    void updateAll(List<Site> sites);
}
