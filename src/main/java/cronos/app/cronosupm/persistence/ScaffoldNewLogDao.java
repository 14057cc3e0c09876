/*
 * Declares Room access to ScaffoldNewLog rows: listing them all, reading one with LIMIT 1 and no
 * ordering, inserting with abort on conflict and returning the rowid, and deleting a row matched
 * by its primary key.
 */
package cronos.app.cronosupm.persistence;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import cronos.app.cronosupm.persistence.entity.ScaffoldNewLog;

import java.util.List;

@Dao
public interface ScaffoldNewLogDao {
    @Query("SELECT * FROM ScaffoldNewLog")
    List<ScaffoldNewLog> getAll();

    @Query("SELECT * FROM ScaffoldNewLog LIMIT 1")
    ScaffoldNewLog getOne();

    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insertScaffoldLog(ScaffoldNewLog scaffoldLog);

    @Delete
    void delete(ScaffoldNewLog log);

}
