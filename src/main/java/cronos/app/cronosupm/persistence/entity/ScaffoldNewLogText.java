package cronos.app.cronosupm.persistence.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A comment of a queued inspection log; LogId is the local log's id until the server's id
 * replaces it just before sending.
 */
@Entity
public class ScaffoldNewLogText {
    @PrimaryKey(autoGenerate = true)
    private long LogTextId;
    /**
     * Rewritten to the server's log id before sending, so after that it no longer matches
     * ScaffoldNewLog.LogId and cannot find the local log. It is a long, though
     * ScaffoldNewLog.LogId is an int.
     */
    private long LogId;
    private int QuestionNr;
    private String Comment;

    public ScaffoldNewLogText() {
    }

    public long getLogTextId() {
        return LogTextId;
    }

    public void setLogTextId(long LogTextId) {
        this.LogTextId = LogTextId;
    }

    public long getLogId() {
        return LogId;
    }

    public void setLogId(long LogId) {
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
