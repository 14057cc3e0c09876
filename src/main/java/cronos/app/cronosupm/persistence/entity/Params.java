package cronos.app.cronosupm.persistence.entity;

/**
 * Codes shared with the server. Callers read them through an instance.
 */
public class Params {
    // User roles on a site. Each is one digit, because a user's roles arrive as a string of one
    // digit per role.
    public static final int CUSTOMER = 1;
    /**
     * Values must match the server's codes and stay single digits to fit the role string.
     */
    public static final int TARKASTAJA = 2;
    public static final int TELINETYOJOHTAJA = 3;

    // Scaffold requests (Scaffold.ScaffoldRequest); -1 means no request.
    public static final int MUOKKAUS = 1;
    /**
     * Stored in ScaffoldRequest. None may be -1, which means no request.
     */
    public static final int PURKU = 2;
    public static final int KAYTTOKIELTO = 3;
    public static final int KUITTAA_HUOLTO = 4;
    public static final int TARKASTUS_EIVOIMASSA = 5;
    public static final int TARKASTUS_HYLATTY = 6;
}
