package cronos.app.cronosupm.persistence.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A named location that can be chosen for a scaffold.
 */
@Entity
public class SiteLocations {
    /**
     * The table key is id; LocationId is a plain field, so two rows may carry the same LocationId.
     */
    @PrimaryKey
    private int id;
    /**
     * Public and without setters, so Room writes these fields directly.
     */
    public int LocationId;
    public String LocationName;

    public SiteLocations() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLocationId() {
        return LocationId;
    }

    public String getLocationName() {
        return LocationName;
    }

    // Shown by the location spinner, whose selected text is stored as the scaffold's location.
    @Override
    public String toString() {
        return LocationName;
    }
}
