/*
 * Declares the database operations on ScaffoldSignatureImage rows, which
 * ScaffoldSignatureImageDao_Impl carries out.
 */
package cronos.app.cronosupm.persistence;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import cronos.app.cronosupm.persistence.entity.ScaffoldSignatureImage;

@Dao
public interface ScaffoldSignatureImageDao {
    /**
     * ABORT makes a row that breaks a key or constraint throw, rather than replace the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public abstract long insertImage(ScaffoldSignatureImage img);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    public abstract void insertAll(ScaffoldSignatureImage scaffoldsignatures);

    @Delete
    public abstract void delete(ScaffoldSignatureImage img);

    /**
     * Yields null when no row has this log id.
     */
    @Query("SELECT * FROM ScaffoldSignatureImage WHERE ScaffoldLogId = :logid LIMIT 1")
    public abstract ScaffoldSignatureImage getOne(long logid);
}
