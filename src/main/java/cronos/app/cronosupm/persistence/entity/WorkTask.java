/*
 * Room entity for a work task recorded on the device. It holds a scaffold RFID text, free text for
 * the info, location and employee names, an integer work type, integer start and stop moments, and
 * the user id. The same object is the body posted by CronosEndpoint.saveWorkTask, which answers
 * with the server's new row id.
 */
package cronos.app.cronosupm.persistence.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A work task queued locally until DatabaseSync has sent it; ScaffoldId is the task's own key.
 */
@Entity
public class WorkTask {
    @PrimaryKey(autoGenerate = true)
    private int ScaffoldId;
    private String ScaffoldRFID;
    private String WorkTaskInfo;
    private String WorkTaskLocation;
    private String WorkTaskEmployeeNames;
    private int WorkTaskWorkType;
    /**
     * Start and stop are two separate ints, and nothing here checks that stop is not before start.
     */
    private int WorkTaskStartMoment;
    private int WorkTaskStopMoment;
    private int WorkTaskUserId;

    public WorkTask() {
    }

    public int getScaffoldId() {
        return ScaffoldId;
    }

    public void setScaffoldId(int ScaffoldId) {
        this.ScaffoldId = ScaffoldId;
    }

    public String getScaffoldRFID() {
        return ScaffoldRFID;
    }

    public void setScaffoldRFID(String ScaffoldRFID) {
        this.ScaffoldRFID = ScaffoldRFID;
    }

    public String getWorkTaskInfo() {
        return WorkTaskInfo;
    }

    public void setWorkTaskInfo(String WorkTaskInfo) {
        this.WorkTaskInfo = WorkTaskInfo;
    }

    public String getWorkTaskLocation() {
        return WorkTaskLocation;
    }

    public void setWorkTaskLocation(String WorkTaskLocation) {
        this.WorkTaskLocation = WorkTaskLocation;
    }

    public String getWorkTaskEmployeeNames() {
        return WorkTaskEmployeeNames;
    }

    public void setWorkTaskEmployeeNames(String WorkTaskEmployeeNames) {
        this.WorkTaskEmployeeNames = WorkTaskEmployeeNames;
    }

    public int getWorkTaskWorkType() {
        return WorkTaskWorkType;
    }

    public void setWorkTaskWorkType(int WorkTaskWorkType) {
        this.WorkTaskWorkType = WorkTaskWorkType;
    }

    public int getWorkTaskStartMoment() {
        return WorkTaskStartMoment;
    }

    public void setWorkTaskStartMoment(int WorkTaskStartMoment) {
        this.WorkTaskStartMoment = WorkTaskStartMoment;
    }

    public int getWorkTaskStopMoment() {
        return WorkTaskStopMoment;
    }

    public void setWorkTaskStopMoment(int WorkTaskStopMoment) {
        this.WorkTaskStopMoment = WorkTaskStopMoment;
    }

    public int getWorkTaskUserId() {
        return WorkTaskUserId;
    }

    public void setWorkTaskUserId(int WorkTaskUserId) {
        this.WorkTaskUserId = WorkTaskUserId;
    }
}
