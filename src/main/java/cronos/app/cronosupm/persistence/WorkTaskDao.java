/*
 * Declares Room access to the worktable table of WorkTask rows. Two reads return LiveData that
 * re-queries after table changes; the rest run once, and single-object reads give null when no row
 * matches. getOne takes whichever row SQLite returns first, since there is no ORDER BY.
 * getWorkTaskbyRFID matches RFIDuserTag exactly and yields a single WorkTask.
 */
package cronos.app.cronosupm.persistence;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import cronos.app.cronosupm.persistence.entity.WorkTask;

import java.util.List;

/**
 * Interface for handling list of {@link WorkTask} records.
 */
@Dao
public interface WorkTaskDao {

    @Query("SELECT * from worktable")
    LiveData<List<WorkTask>> getAll();

    @Query("SELECT * from worktable where id=:id")
    LiveData<WorkTask> getWorkTaskLive(int id);

    @Query("SELECT * from worktable where id=:id")
    WorkTask getWorkTask(int id);

    @Query("SELECT * from worktable Limit 1")
    WorkTask getOne();


    @Query("SELECT * from worktable where RFIDuserTag=:rfid")
    WorkTask getWorkTaskbyRFID(String rfid);

    @Insert
    void insert(WorkTask worktable);

    @Insert
    void insertAll(List<WorkTask> worktable);

    @Delete
    void delete (WorkTask worktable);

    @Query("DELETE FROM worktable")
    void deleteAll();

}
