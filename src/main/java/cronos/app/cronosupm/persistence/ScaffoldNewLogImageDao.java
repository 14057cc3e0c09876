/*
 * Declares the Room operations on ScaffoldNewLogImage rows: single and batch insert, delete of one
 * image, and lookup by owning log id.
 */
package cronos.app.cronosupm.persistence;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import cronos.app.cronosupm.persistence.entity.ScaffoldNewLogImage;

import java.util.List;

@Dao
public interface ScaffoldNewLogImageDao {

    @Insert
    long insertImage(ScaffoldNewLogImage img);

    @Insert
    void insertAll(List<ScaffoldNewLogImage> scaffoldimages);

    @Delete
    void delete(ScaffoldNewLogImage img);

    /**
     * Returns null when no image refers to logid.
     */
    @Query("SELECT * FROM ScaffoldNewLogImage WHERE ScaffoldLogId = :logid LIMIT 1")
    ScaffoldNewLogImage getOne(long logid);
}
