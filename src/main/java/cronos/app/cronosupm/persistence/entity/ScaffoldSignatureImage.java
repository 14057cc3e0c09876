/*
 * Room entity for the signatures of a first inspection: the supplier's and customer's names, the
 * cache keys of both signature images, the commissioning date, and the ids of the scaffold and of
 * the log it belongs to. CronosEndpoint.saveScaffoldSignatureImage posts the same object. Room
 * never stores the two Base64 image fields, so they must be filled from the cache before the
 * object is posted.
 */
package cronos.app.cronosupm.persistence.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * The signatures of a queued first inspection. The ImageLocation fields are keys in the
 * in-memory signature cache; the ImageData fields are not stored and carry the Base64 images to
 * the server.
 */
@Entity
public class ScaffoldSignatureImage {
    /**
     * Inserting with ImageId 0 lets Room pick the id; rows read back carry the id Room gave them.
     */
    @PrimaryKey(autoGenerate = true)
    private long ImageId;
    /**
     * This is a long while ScaffoldId is an int, the same id type that ScaffoldNewLogImage uses
     * for its ScaffoldLogId.
     */
    private long ScaffoldLogId;
    private int ScaffoldId;
    private String ImageLocationSupplier;
    private String ImageLocationCustomer;
    private String SupplierName;
    private String CustomerName;
    private String ComissioningDate;
    @Ignore
    private String ImageDataCustomer;
    @Ignore
    private String ImageDataSupplier;

    public ScaffoldSignatureImage() {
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

    public int getScaffoldId() {
        return ScaffoldId;
    }

    public void setScaffoldId(int ScaffoldId) {
        this.ScaffoldId = ScaffoldId;
    }

    public String getImageLocationSupplier() {
        return ImageLocationSupplier;
    }

    public void setImageLocationSupplier(String ImageLocationSupplier) {
        this.ImageLocationSupplier = ImageLocationSupplier;
    }

    public String getImageLocationCustomer() {
        return ImageLocationCustomer;
    }

    public void setImageLocationCustomer(String ImageLocationCustomer) {
        this.ImageLocationCustomer = ImageLocationCustomer;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String SupplierName) {
        this.SupplierName = SupplierName;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public String getComissioningDate() {
        return ComissioningDate;
    }

    public void setComissioningDate(String ComissioningDate) {
        this.ComissioningDate = ComissioningDate;
    }

    public String getImageDataCustomer() {
        return ImageDataCustomer;
    }

    public void setImageDataCustomer(String ImageDataCustomer) {
        this.ImageDataCustomer = ImageDataCustomer;
    }

    public String getImageDataSupplier() {
        return ImageDataSupplier;
    }

    public void setImageDataSupplier(String ImageDataSupplier) {
        this.ImageDataSupplier = ImageDataSupplier;
    }
}
