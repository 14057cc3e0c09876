/*
 * Declares Room operations on the SplashData table: bulk insert, update of one record, delete of
 * every row, and a read that returns one SplashData although its query selects all rows.
 */
package cronos.app.cronosupm.persistence;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import cronos.app.cronosupm.persistence.entity.SplashData;

import java.util.List;

/**
 * Interface for handling list of {@link SplashData} records.
 */
@Dao
public interface SplashDataDao {

    @Insert
    void insertAll(List<SplashData> splashdatas);

    @Update
    void update(SplashData splashData);

    @Query("DELETE FROM SplashData")
    void deleteAll();

    @Query("SELECT * FROM SplashData")
    SplashData getSplashData();
}
