/*
 * Holds one image entry of an inspection log as a Room row with long ids, read and written through
 * getter and setter pairs.
 */
package cronos.app.cronosupm.persistence.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An image of an inspection log as synced from the server; ImageLocation names the image there.
 */
@Entity
public class ScaffoldLogImage {
    /**
     * A long key set from outside, not generated, so each image row needs its id before insert.
     */
    @PrimaryKey
    private long ImageId;
    /**
     * A long here, while ScaffoldLog.LogId is an int; an int id widens without loss, but a value
     * above 2147483647 would not fit back into an int.
     */
    private long ScaffoldLogId;
    private int ImageNumber;
    private String ImageLocation;

    public ScaffoldLogImage() {
    }

    public long getImageId() {
        return ImageId;
    }

    public void setImageId(long ImageId) {
        this.ImageId = ImageId;
    }

    public long getScaffoldLogId() {
        return ScaffoldLogId;
    }

    public void setScaffoldLogId(long ScaffoldLogId) {
        this.ScaffoldLogId = ScaffoldLogId;
    }

    public int getImageNumber() {
        return ImageNumber;
    }

    public void setImageNumber(int ImageNumber) {
        this.ImageNumber = ImageNumber;
    }

    public String getImageLocation() {
        return ImageLocation;
    }

    public void setImageLocation(String ImageLocation) {
        this.ImageLocation = ImageLocation;
    }
}
