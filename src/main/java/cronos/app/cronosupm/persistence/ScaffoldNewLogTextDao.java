/*
 * Declares the Room operations on ScaffoldNewLogText rows: insert one or many, delete one, read
 * all, and find one by LogId.
 */
package cronos.app.cronosupm.persistence;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import cronos.app.cronosupm.persistence.entity.ScaffoldNewLogText;

import java.util.List;

@Dao
public interface ScaffoldNewLogTextDao {

    @Insert
    void insert(ScaffoldNewLogText scafflogtext);

    @Insert
    void insertAll(List<ScaffoldNewLogText> scafflogtext);

    @Delete
    void delete(ScaffoldNewLogText scafflogtext);

    @Query("SELECT * FROM ScaffoldNewLogText")
    List<ScaffoldNewLogText> getAll();

    /**
     * Gives null when no text row has this LogId.
     */
    @Query("SELECT * FROM ScaffoldNewLogText WHERE LogId = :logid LIMIT 1")
    ScaffoldNewLogText getOne(long logid);
}
