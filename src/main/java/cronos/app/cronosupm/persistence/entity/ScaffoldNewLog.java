/*
 * Room entity for one inspection log written on the device. It holds the inspected scaffold and
 * user ids, four integer inspection results (two of them for the fields named Shelter), the site
 * supervisor's name and an integer inspection date. The same object is the body that
 * CronosEndpoint.saveScaffoldLog posts, and that call answers with the server's new row id.
 */
package cronos.app.cronosupm.persistence.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An inspection log queued locally until DatabaseSync has sent it.
 */
@Entity
public class ScaffoldNewLog {
    /**
     * Room assigns the next id when a log is inserted with LogId 0, so a new log leaves it unset.
     * This local id is not the server's id, which only comes back in the NewRowId answer of
     * saveScaffoldLog.
     */
    @PrimaryKey(autoGenerate = true)
    private int LogId;
    private int ScaffoldId;
    private int UserId;
    private int InspectionResult;
    private int InspectionRepaired;
    private int InspectionResultShelter;
    private int InspectionRepairedShelter;
    private String SiteSupervisor;
    private int InspectionDate;

    /**
     * Room needs this no-argument constructor to build each row it reads; because the fields are
     * private, Room fills them through the setters below.
     */
    public ScaffoldNewLog() {
    }

    public int getLogId() {
        return LogId;
    }

    public void setLogId(int LogId) {
        this.LogId = LogId;
    }

    public int getScaffoldId() {
        return ScaffoldId;
    }

    public void setScaffoldId(int ScaffoldId) {
        this.ScaffoldId = ScaffoldId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getInspectionResult() {
        return InspectionResult;
    }

    public void setInspectionResult(int InspectionResult) {
        this.InspectionResult = InspectionResult;
    }

    public int getInspectionRepaired() {
        return InspectionRepaired;
    }

    public void setInspectionRepaired(int InspectionRepaired) {
        this.InspectionRepaired = InspectionRepaired;
    }

    public int getInspectionResultShelter() {
        return InspectionResultShelter;
    }

    public void setInspectionResultShelter(int InspectionResultShelter) {
        this.InspectionResultShelter = InspectionResultShelter;
    }

    public int getInspectionRepairedShelter() {
        return InspectionRepairedShelter;
    }

    public void setInspectionRepairedShelter(int InspectionRepairedShelter) {
        this.InspectionRepairedShelter = InspectionRepairedShelter;
    }

    public String getSiteSupervisor() {
        return SiteSupervisor;
    }

    public void setSiteSupervisor(String SiteSupervisor) {
        this.SiteSupervisor = SiteSupervisor;
    }

    public int getInspectionDate() {
        return InspectionDate;
    }

    public void setInspectionDate(int InspectionDate) {
        this.InspectionDate = InspectionDate;
    }
}
