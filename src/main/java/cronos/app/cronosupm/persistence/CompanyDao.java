/*
 * Declares the queries on the Company table: a batch insert that aborts on a conflicting row,
 * single and full deletes, a full listing, and single-row lookups by spinner name or id.
 */
package cronos.app.cronosupm.persistence;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import cronos.app.cronosupm.persistence.entity.Company;

import java.util.List;

@Dao
public interface CompanyDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(List<Company> companies);
    @Delete
    void delete(Company company);
    @Query("DELETE FROM Company")
    void deleteAll();
    @Query("SELECT * FROM Company")
    List<Company> getAll();
    /**
     * LIKE lets callers pass wildcards such as %, and LIMIT 1 returns only the first matching row,
     * or null when none match.
     */
    @Query("SELECT * FROM Company WHERE CompanySpinnerName LIKE :name LIMIT 1")
    Company findByName(String name);
    @Query("SELECT * FROM Company WHERE CompanyId = :cid LIMIT 1")
    Company getCompany(int cid);

}
