/*
 * Declares the database operations on SiteLocations rows; SiteId filtering comes in both a
 * LiveData form and a one-time list form.
 */
package cronos.app.cronosupm.persistence;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import cronos.app.cronosupm.persistence.entity.SiteLocations;

import java.util.List;

@Dao
public interface SiteLocationsDao {

    @Query("SELECT * FROM SiteLocations")
    List<SiteLocations> getAll();

    /**
     * The LiveData re-runs the query and emits a new list whenever the SiteLocations table
     * changes.
     */
    @Query("SELECT * FROM SiteLocations WHERE SiteId = :siteId")
    LiveData<List<SiteLocations>> getAllLiveList(int siteId);

    @Query("SELECT * FROM SiteLocations WHERE SiteId = :siteId")
    List<SiteLocations> getAllListBySiteId(int siteId);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(List<SiteLocations> locations);

    @Delete
    void delete(SiteLocations location);

    @Query("DELETE FROM SiteLocations")
    void deleteAll();

    @Query("SELECT * FROM SiteLocations WHERE LocationId = :cid LIMIT 1")
    SiteLocations getTypeId(String cid);

    /**
     * LIKE ignores ASCII case and treats % and _ in name as wildcards; LIMIT 1 returns one match,
     * or null when none match.
     */
    @Query("SELECT * FROM SiteLocations WHERE LocationName LIKE :name LIMIT 1")
    SiteLocations findByName(String name);
}
