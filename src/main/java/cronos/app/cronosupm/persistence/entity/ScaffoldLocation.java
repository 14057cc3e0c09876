/*
 * Keeps the scaffold counts of one location on a site as a Room row, read and written through
 * getter and setter pairs; the counts are stored as given and never computed here.
 */
package cronos.app.cronosupm.persistence.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A location of a site with its scaffold counts.
 */
@Entity
public class ScaffoldLocation {
    /**
     * The key is id, not the location name or SiteId, so the same name can appear in several rows,
     * for example under two sites.
     */
    @PrimaryKey
    private int id;
    private String ScaffoldLocation;
    private int SiteId;
    private int ScaffoldsTotal;
    /**
     * Nothing here keeps ScaffoldsExpired, FailedSum or ScaffoldsRequestsTotal at or below
     * ScaffoldsTotal; each count is whatever was set.
     */
    private int ScaffoldsExpired;
    private int FailedSum;
    private int ScaffoldsRequestsTotal;

    public ScaffoldLocation() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getScaffoldLocation() {
        return ScaffoldLocation;
    }

    public void setScaffoldLocation(String ScaffoldLocation) {
        this.ScaffoldLocation = ScaffoldLocation;
    }

    public int getSiteId() {
        return SiteId;
    }

    public void setSiteId(int SiteId) {
        this.SiteId = SiteId;
    }

    public int getScaffoldsTotal() {
        return ScaffoldsTotal;
    }

    public void setScaffoldsTotal(int ScaffoldsTotal) {
        this.ScaffoldsTotal = ScaffoldsTotal;
    }

    public int getScaffoldsExpired() {
        return ScaffoldsExpired;
    }

    public void setScaffoldsExpired(int ScaffoldsExpired) {
        this.ScaffoldsExpired = ScaffoldsExpired;
    }

    public int getFailedSum() {
        return FailedSum;
    }

    public void setFailedSum(int FailedSum) {
        this.FailedSum = FailedSum;
    }

    public int getScaffoldsRequestsTotal() {
        return ScaffoldsRequestsTotal;
    }

    public void setScaffoldsRequestsTotal(int ScaffoldsRequestsTotal) {
        this.ScaffoldsRequestsTotal = ScaffoldsRequestsTotal;
    }
}
