/*
 * Declares the ScaffoldLocation table queries: a batch insert that aborts on conflict, deletes,
 * name lookups, and per-site or recently updated lists, the latter two as LiveData.
 */
package cronos.app.cronosupm.persistence;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import cronos.app.cronosupm.persistence.entity.ScaffoldLocation;

import java.util.List;

@Dao
public interface ScaffoldLocationDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(List<ScaffoldLocation> locations);
    @Delete
    void delete(ScaffoldLocation location);
    @Query("DELETE FROM ScaffoldLocation")
    void deleteAll();
    /**
     * Exact match on locationname, unlike findByName below, which uses LIKE and so accepts
     * wildcards.
     */
    @Query("SELECT * FROM ScaffoldLocation where locationname = (:key) LIMIT 1")
    ScaffoldLocation getId(String key);
    @Query("SELECT * FROM ScaffoldLocation where siteId = (:id) order by locationname")
    LiveData<List<ScaffoldLocation>> getAllList(int id);
    /**
     * Includes rows whose last_updated equals current as well as any later ones.
     */
    @Query("Select * from ScaffoldLocation where last_updated >= (:current)")
    LiveData<List<ScaffoldLocation>> getAllDue(long current);
    @Query("SELECT * FROM ScaffoldLocation ")
    List<ScaffoldLocation> getAll();
    @Query("SELECT * FROM ScaffoldLocation WHERE locationname LIKE (:name) LIMIT 1")
    ScaffoldLocation findByName(String name);

}
