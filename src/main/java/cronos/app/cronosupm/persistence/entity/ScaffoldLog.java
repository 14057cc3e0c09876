/*
 * Stores one inspection log of a scaffold as a Room row, filled through getter and setter pairs.
 * ScaffoldId holds the scaffold's id, and ScaffoldLogText rows carry a LogId field of the same
 * name as this key. None of the entities declares a foreign key, so Room neither checks these ids
 * nor deletes linked rows when a log goes.
 */
package cronos.app.cronosupm.persistence.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An inspection log of a scaffold as synced from the server.
 */
@Entity
public class ScaffoldLog {
    /**
     * Not generated: the log arrives with its LogId set, and no two logs share it.
     */
    @PrimaryKey
    private int LogId;
    private int ScaffoldId;
    private int UserId;
    /**
     * Result and repair values are ints, kept separately for the scaffold and its shelter, and
     * stored as given with no range check.
     */
    private int InspectionResult;
    private int InspectionRepaired;
    private int InspectionResultShelter;
    private int InspectionRepairedShelter;
    private String SiteSupervisor;
    /**
     * Kept as text, while InspectionDate is an int, so only InspectionDate compares as a number.
     */
    private String CreationDate;
    private int ScaffoldInspectorUserId;
    private int ScaffoldWeightClass;
    private String ScaffoldType;
    /**
     * Holds one image number and location on the log itself, while ScaffoldLogImage rows can hold
     * more images, each with its own pair.
     */
    private int ImageNumber;
    private String ImageLocation;
    private int InspectionDate;

    /**
     * Room builds rows through this no-arg constructor and fills them with the setters.
     */
    public ScaffoldLog() {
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

    public String getCreationDate() {
        return CreationDate;
    }

    public void setCreationDate(String CreationDate) {
        this.CreationDate = CreationDate;
    }

    public int getScaffoldInspectorUserId() {
        return ScaffoldInspectorUserId;
    }

    public void setScaffoldInspectorUserId(int ScaffoldInspectorUserId) {
        this.ScaffoldInspectorUserId = ScaffoldInspectorUserId;
    }

    public int getScaffoldWeightClass() {
        return ScaffoldWeightClass;
    }

    public void setScaffoldWeightClass(int ScaffoldWeightClass) {
        this.ScaffoldWeightClass = ScaffoldWeightClass;
    }

    public String getScaffoldType() {
        return ScaffoldType;
    }

    public void setScaffoldType(String ScaffoldType) {
        this.ScaffoldType = ScaffoldType;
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

    public int getInspectionDate() {
        return InspectionDate;
    }

    public void setInspectionDate(int InspectionDate) {
        this.InspectionDate = InspectionDate;
    }
}
