/*
 * Declares Room access to the workername table of WorkerName rows. getWorkerName compares RFIDuser
 * exactly, while findByName uses LIKE, so % and _ act as wildcards. getAll, despite its name,
 * returns at most one row, or null when the table is empty.
 */
package cronos.app.cronosupm.persistence;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import cronos.app.cronosupm.persistence.entity.WorkerName;

/**
 * Interface for handling list of {@link WorkerName} records.
 */
@Dao
public interface WorkerDao {

    @Query("SELECT * from workername LIMIT 1")
    WorkerName getAll();

    @Query("SELECT * from workername where RFIDuser=:name")
    WorkerName getWorkerName(String name);

    @Query("SELECT * FROM workername WHERE RFIDuser LIKE :name LIMIT 1")
    WorkerName findByName(String name);

    @Insert
    void insert(WorkerName workertable);

    @Delete
    void delete(WorkerName workertable);

    @Query("DELETE FROM workername")
    void deleteAll();
}
