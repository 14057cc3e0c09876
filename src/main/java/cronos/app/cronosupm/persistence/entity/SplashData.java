/*
 * Room entity for one set of totals: ScaffoldsTotal, ScaffoldsExpired, ScaffoldsFailed,
 * ScaffoldsDays3, ScaffoldsRequestsTotal and SitesTotal. The class only stores these counts as
 * they are set and computes none of them.
 */
package cronos.app.cronosupm.persistence.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Aggregate scaffold and site counts.
 */
@Entity
public class SplashData {
    @PrimaryKey(autoGenerate = true)
    private int SplashId;
    private int ScaffoldsTotal;
    private int ScaffoldsExpired;
    private int ScaffoldsFailed;
    private int ScaffoldsDays3;
    private int ScaffoldsRequestsTotal;
    private int SitesTotal;

    public SplashData() {
    }

    public int getSplashId() {
        return SplashId;
    }

    public void setSplashId(int SplashId) {
        this.SplashId = SplashId;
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

    public int getScaffoldsFailed() {
        return ScaffoldsFailed;
    }

    public void setScaffoldsFailed(int ScaffoldsFailed) {
        this.ScaffoldsFailed = ScaffoldsFailed;
    }

    public int getScaffoldsDays3() {
        return ScaffoldsDays3;
    }

    public void setScaffoldsDays3(int ScaffoldsDays3) {
        this.ScaffoldsDays3 = ScaffoldsDays3;
    }

    public int getScaffoldsRequestsTotal() {
        return ScaffoldsRequestsTotal;
    }

    public void setScaffoldsRequestsTotal(int ScaffoldsRequestsTotal) {
        this.ScaffoldsRequestsTotal = ScaffoldsRequestsTotal;
    }

    public int getSitesTotal() {
        return SitesTotal;
    }

    public void setSitesTotal(int SitesTotal) {
        this.SitesTotal = SitesTotal;
    }
}
