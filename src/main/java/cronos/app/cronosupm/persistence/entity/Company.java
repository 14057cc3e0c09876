/*
 * Holds one customer contact as a Room row, filled and read through its getter and setter pairs,
 * and gives the label a spinner shows through toString.
 */
package cronos.app.cronosupm.persistence.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A customer company contact; one row per contact user (UserId is the key).
 */
@Entity
public class Company {
    /**
     * Not the key, so several contact rows may carry the same CompanyId.
     */
    private int CompanyId;
    /**
     * Not generated, so UserId must be set before insert, and two rows can never share one UserId.
     */
    @PrimaryKey
    private int UserId;
    private String CompanyUserName;
    private String CompanyName;
    private String CompanySpinnerName;
    private String CompanyAddress;

    public Company() {
    }

    public int getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(int CompanyId) {
        this.CompanyId = CompanyId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getCompanyUserName() {
        return CompanyUserName;
    }

    public void setCompanyUserName(String CompanyUserName) {
        this.CompanyUserName = CompanyUserName;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getCompanySpinnerName() {
        return CompanySpinnerName;
    }

    public void setCompanySpinnerName(String CompanySpinnerName) {
        this.CompanySpinnerName = CompanySpinnerName;
    }

    public String getCompanyAddress() {
        return CompanyAddress;
    }

    public void setCompanyAddress(String CompanyAddress) {
        this.CompanyAddress = CompanyAddress;
    }

    // Shown by the customer spinner.
    @Override
    public String toString() {
        // Falls back to CompanyName only on null; an empty spinner name is still returned as is,
        // and if both names are null the label is null.
        return CompanySpinnerName != null ? CompanySpinnerName : CompanyName;
    }
}
