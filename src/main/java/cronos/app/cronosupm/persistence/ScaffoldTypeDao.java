/*
 * Declares the database operations on ScaffoldType rows, which ScaffoldTypeDao_Impl carries out.
 */
package cronos.app.cronosupm.persistence;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import cronos.app.cronosupm.persistence.entity.ScaffoldType;

import java.util.List;

@Dao
public interface ScaffoldTypeDao {
    /**
     * Returns an empty list, not null, when the table has no rows.
     */
    @Query("SELECT * FROM ScaffoldType")
    List<ScaffoldType> getAll();

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(List<ScaffoldType> types);

    @Delete
    void delete(ScaffoldType type);

    @Query("DELETE FROM ScaffoldType")
    void deleteAll();

    @Query("SELECT * FROM ScaffoldType WHERE TypeId = :cid LIMIT 1")
    ScaffoldType getTypeId(String cid);

    /**
     * LIKE without wildcards matches ignoring ASCII case, so "frame" finds "Frame"; any % or _ in
     * name acts as a wildcard.
     */
    @Query("SELECT * FROM ScaffoldType WHERE TypeName LIKE :name LIMIT 1")
    ScaffoldType findByName(String name);
}
