/*
 * Declares Room operations for ScaffoldLog rows: two inserts, a full wipe, a single-row lookup by
 * LogId, and a list of all rows for one ScaffoldId.
 */
package cronos.app.cronosupm.persistence;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import cronos.app.cronosupm.persistence.entity.ScaffoldLog;

import java.util.List;

@Dao
public interface ScaffoldLogDao {


    /**
     * REPLACE removes any existing row with a clashing key and writes the new one, instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ScaffoldLog scaffolds);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ScaffoldLog> ScaffoldLog);

    @Query("DELETE FROM ScaffoldLog")
    void deleteAll();

    /**
     * Returns null when no row has this LogId.
     */
    @Query("SELECT * FROM ScaffoldLog WHERE LogId = :logId")
    ScaffoldLog getLogId(int logId);

    @Query("SELECT * FROM ScaffoldLog WHERE ScaffoldId = :myCardId")
    List <ScaffoldLog> getScaffoldAll(int myCardId);

}
