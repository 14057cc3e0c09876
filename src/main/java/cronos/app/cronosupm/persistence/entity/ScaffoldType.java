package cronos.app.cronosupm.persistence.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A scaffold type that can be chosen for a scaffold.
 */
@Entity
public class ScaffoldType {
    /**
     * Not generated: TypeId is the server's id from getScaffoldTypes, and a second row with the
     * same id conflicts on insert.
     */
    @PrimaryKey
    private int TypeId;
    private String TypeName;

    public ScaffoldType() {
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int TypeId) {
        this.TypeId = TypeId;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    // Shown by the type spinner.
    @Override
    public String toString() {
        return TypeName;
    }
}
