package cronos.app.cronosupm.persistence.entity;

/**
 * An image fetched from the server, JSON {"Data": "<Base64 of the image file>"}.
 */
public class ImgData {
    /**
     * Named exactly as the JSON key. There is no setter, so only parsing fills it.
     */
    private String Data;

    public String getData() {
        return Data;
    }
}
