package cronos.app.cronosupm.persistence.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A photo of a queued inspection log. ImageLocation is the key of the photo in the in-memory
 * image cache; ImageData is not stored and carries the Base64 photo to the server.
 */
@Entity
public class ScaffoldNewLogImage {
    @PrimaryKey(autoGenerate = true)
    private long LogImageId;
    /**
     * Links the photo to its queued log; one log can have many photo rows.
     */
    private long ScaffoldLogId;
    private int ImageNumber;
    private String ImageLocation;
    @Ignore
    private String ImageData;

    public ScaffoldNewLogImage() {
    }

    public long getLogImageId() {
        return LogImageId;
    }

    public void setLogImageId(long LogImageId) {
        this.LogImageId = LogImageId;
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

    public String getImageData() {
        return ImageData;
    }

    public void setImageData(String ImageData) {
        this.ImageData = ImageData;
    }
}
