/*
 * Declares Room access to ScaffoldLogText rows: a batch insert that aborts on any constraint
 * conflict, a delete of every row, and a lookup of all rows whose LogId equals the given id.
 */
package cronos.app.cronosupm.persistence;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import cronos.app.cronosupm.persistence.entity.ScaffoldLogText;

import java.util.List;

@Dao
public interface ScaffoldLogTextDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(List<ScaffoldLogText> texts);

    @Query("DELETE FROM ScaffoldLogText")
    void deleteAll();

    @Query("SELECT * FROM ScaffoldLogText where LogId = :logId")
    List<ScaffoldLogText> getScaffoldTextAll(int logId);
}
