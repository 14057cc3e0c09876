/*
 * Room entity for one building site as returned by CronosEndpoint.getSites. It holds the site's
 * name, number and location text, an integer user role, four Under... counts and four Scaffolds...
 * counts. Its toString lets a list of Site objects serve directly as spinner items that show the
 * site name.
 */
package cronos.app.cronosupm.persistence.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A building site of the user, with its scaffold counts.
 */
@Entity
public class Site {
    @PrimaryKey
    private int SiteId;
    private String SiteName;
    private String SiteNumber;
    private String SiteLocation;
    /**
     * Each site holds a single int code here, while getUserSitesAndRoles can answer with several
     * role entries for one user and site.
     */
    private int UserRole;
    /**
     * The Under... and Scaffolds... fields are plain stored counts. Nothing in this class computes
     * them or keeps them consistent with each other or with the stored scaffolds.
     */
    private int UnderDemolition;
    private int UnderChange;
    private int UnderFix;
    private int UnderBan;
    private int ScaffoldsTotal;
    private int ScaffoldsExpired;
    private int ScaffoldsFailed;
    private int ScaffoldsDays3;

    public Site() {
    }

    public int getSiteId() {
        return SiteId;
    }

    public void setSiteId(int SiteId) {
        this.SiteId = SiteId;
    }

    public String getSiteName() {
        return SiteName;
    }

    public void setSiteName(String SiteName) {
        this.SiteName = SiteName;
    }

    public String getSiteNumber() {
        return SiteNumber;
    }

    public void setSiteNumber(String SiteNumber) {
        this.SiteNumber = SiteNumber;
    }

    public String getSiteLocation() {
        return SiteLocation;
    }

    public void setSiteLocation(String SiteLocation) {
        this.SiteLocation = SiteLocation;
    }

    public int getUserRole() {
        return UserRole;
    }

    public void setUserRole(int UserRole) {
        this.UserRole = UserRole;
    }

    public int getUnderDemolition() {
        return UnderDemolition;
    }

    public void setUnderDemolition(int UnderDemolition) {
        this.UnderDemolition = UnderDemolition;
    }

    public int getUnderChange() {
        return UnderChange;
    }

    public void setUnderChange(int UnderChange) {
        this.UnderChange = UnderChange;
    }

    public int getUnderFix() {
        return UnderFix;
    }

    public void setUnderFix(int UnderFix) {
        this.UnderFix = UnderFix;
    }

    public int getUnderBan() {
        return UnderBan;
    }

    public void setUnderBan(int UnderBan) {
        this.UnderBan = UnderBan;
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

    // Shown by the site spinner.
    @Override
    public String toString() {
        // Returns null when SiteName was never set, so a site without a name gives the spinner no
        // text to show.
        return SiteName;
    }
}
