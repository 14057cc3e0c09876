/*
 * Declares the Scaffold table queries: inserts, deletes, one-row lookups by RFID or id, and
 * per-site lists. The LiveData variants emit again whenever the table changes.
 */
package cronos.app.cronosupm.persistence;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import cronos.app.cronosupm.persistence.entity.Scaffold;

import java.util.List;

@Dao
public interface ScaffoldDao {
    /**
     * The batch insert replaces any existing row with the same key, while insert below aborts on
     * one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Scaffold> scaffolds);
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(Scaffold scaffold);
    @Delete
    void delete(Scaffold scaffold);
    @Query("DELETE FROM Scaffold")
    void deleteAll();
    @Query("SELECT * FROM Scaffold WHERE RFID = (:RFID) LIMIT 1")
    Scaffold getScaffoldbyRFID(String RFID);
    @Query("SELECT * FROM Scaffold  WHERE  ScaffoldId = (:id) LIMIT 1")
    Scaffold getScaffold(int id);
    @Query("SELECT * FROM Scaffold  WHERE  ScaffoldId = (:id)  LIMIT 1")
    LiveData<Scaffold> getScaffoldLive(int id);
    @Query("SELECT * FROM Scaffold where SiteName LIKE (:name)")
    LiveData<List<Scaffold>> getSiteScaffolds(String name);
    /**
     * Returns a site's scaffolds whose DateCompleted is strictly earlier than dueDate, so one
     * exactly equal to dueDate is left out.
     */
    @Query("SELECT * FROM Scaffold where SiteName LIKE (:name) and DateCompleted < (:dueDate)")
    LiveData<List<Scaffold>> getSiteScaffoldsDue(String name, long dueDate);
}
