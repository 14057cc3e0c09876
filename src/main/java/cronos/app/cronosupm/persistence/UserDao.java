/*
 * Declares Room reads and writes for the users table. getAll returns LiveData that updates after
 * table changes; the other reads run once, and the single-row ones give null when nothing matches.
 * getAllSize keeps only rows whose accessLevel is not 0. updateAll inserts with REPLACE, so a row
 * with an existing key is overwritten rather than rejected.
 */
package cronos.app.cronosupm.persistence;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import cronos.app.cronosupm.persistence.entity.users;

import java.util.List;

/**
 * Interface for handling list of {@link users} records.
 */
@Dao
public interface UserDao {

    @Query("SELECT * from users")
    LiveData<List<users>> getAll();

    @Query("SELECT * from users where accessLevel is not 0")
    List<users> getAllSize();

    @Query("SELECT * from users where ID=:userId")
    users getUser(int userId);

    @Query("SELECT * FROM users WHERE ID = :cid LIMIT 1")
    users findByTagId(long cid);

    @Query("SELECT * FROM users WHERE Name LIKE :name LIMIT 1")
    users findByName(String name);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void updateAll(List<users> users);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(users user);

    @Query("DELETE FROM users")
    void deleteAll();


}
