/*
 * Room entity for a worker's contact record, keyed by a String user id. CronosEndpoint fetches it
 * with getWorkerNameById and posts it with saveNewWorkerName.
 */
package cronos.app.cronosupm.persistence.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A worker added to a work task, fetched from or sent to the server by the worker's id.
 */
@Entity
public class WorkerName {
    @PrimaryKey
    @NonNull
    private String userId;
    private String userName;
    private String userEmail;
    private String userPhone;
    private String userCompany;

    public WorkerName() {
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserCompany() {
        return userCompany;
    }

    public void setUserCompany(String userCompany) {
        this.userCompany = userCompany;
    }
}
