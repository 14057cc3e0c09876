/*
 * Declares data access for ScaffoldLogImage rows: lookup by log id or uid, batch and single
 * insert, and single or full delete.
 */
package cronos.app.cronosupm.persistence;

import cronos.app.cronosupm.persistence.entity.ScaffoldLogImage;

import java.util.List;

public interface ScaffoldLogImageDao {
    List<ScaffoldLogImage> getAll(int scaffold_log_id);

    ScaffoldLogImage getOne(long uid);

    void insertAll(List<ScaffoldLogImage> log_images);

    long insertImage(ScaffoldLogImage log_image);

    void delete(ScaffoldLogImage image);

    void deleteAll();
}
