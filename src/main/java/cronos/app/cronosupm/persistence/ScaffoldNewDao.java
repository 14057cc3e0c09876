/*
 * Declares Room access to ScaffoldNew rows: reading one unordered row, inserting with abort on
 * conflict and returning the new rowid, and deleting by primary key.
 */
package cronos.app.cronosupm.persistence;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import cronos.app.cronosupm.persistence.entity.ScaffoldNew;

@Dao
public interface ScaffoldNewDao {
    @Query("SELECT * FROM ScaffoldNew LIMIT 1")
    ScaffoldNew getOne();

    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insertScaffold(ScaffoldNew scaffold);

    @Delete
    void delete(ScaffoldNew scaffold);
}
