package cronos.app.cronosupm.persistence.entity;

/**
 * The server's answer to a save: the id of the row it stored, JSON {"NewId": id}.
 */
public class NewRowId {
    /**
     * Named as the JSON key. It is a long, while Scaffold.ScaffoldId is an int.
     */
    private long NewId;

    public long getNewId() {
        return NewId;
    }
}
