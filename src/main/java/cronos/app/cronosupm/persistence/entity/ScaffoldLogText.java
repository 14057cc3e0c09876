/*
 * Holds one comment on a checklist question of an inspection log as a Room row, read and written
 * through getter and setter pairs.
 */
package cronos.app.cronosupm.persistence.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A comment of an inspection log for one checklist question, as synced from the server.
 */
@Entity
public class ScaffoldLogText {
    /**
     * Keyed by LogTextId, not by LogId with QuestionNr, so nothing here stops two comments for the
     * same question of one log.
     */
    @PrimaryKey
    private int LogTextId;
    private int LogId;
    private int QuestionNr;
    private String Comment;

    public ScaffoldLogText() {
    }

    public int getLogTextId() {
        return LogTextId;
    }

    public void setLogTextId(int LogTextId) {
        this.LogTextId = LogTextId;
    }

    public int getLogId() {
        return LogId;
    }

    public void setLogId(int LogId) {
        this.LogId = LogId;
    }

    public int getQuestionNr() {
        return QuestionNr;
    }

    public void setQuestionNr(int QuestionNr) {
        this.QuestionNr = QuestionNr;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String Comment) {
        this.Comment = Comment;
    }
}
