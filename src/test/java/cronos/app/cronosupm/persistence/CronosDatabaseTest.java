/*
 * Room DAO tests against the app's database. Rows are inserted and read through offMain, and then
 * looked up by card number, by RFID and by site. setUp calls destroyInstance before
 * getAppDatabase, so each test gets its database after the singleton has been reset.
 */
package cronos.app.cronosupm.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static cronos.app.cronosupm.TestUtil.offMain;

import cronos.app.cronosupm.TestUtil;
import cronos.app.cronosupm.persistence.entity.Scaffold;
import cronos.app.cronosupm.persistence.entity.ScaffoldLocation;
import cronos.app.cronosupm.persistence.entity.users;

@RunWith(RobolectricTestRunner.class)
public class CronosDatabaseTest {

    private CronosDatabase db;

    @Before
    public void setUp() {
        CronosDatabase.destroyInstance();
        db = CronosDatabase.getAppDatabase(RuntimeEnvironment.getApplication());
    }

    /**
     * Only id, name, card number and PIN are filled; every other column keeps its default.
     */
    private static users user(int id, long card, String pin) {
        users u = new users();
        u.id = id;
        u.name = "Käyttäjä " + id;
        u.nfc_id = card;
        u.pincode = pin;
        return u;
    }

    @Test
    public void usersAreFoundByCardAndById() throws Exception {
        offMain(() -> {
            // 2864434397 exceeds Integer.MAX_VALUE (2147483647), so the lookup below succeeds only
            // if the long card number is stored intact.
            db.userDao().updateAll(Arrays.asList(user(1, 305419896L, "1234"), user(2, 2864434397L, "9876")));
            return null;
        });

        assertEquals(2, offMain(() -> db.userDao().findByTagId(2864434397L)).id);
        assertEquals("1234", offMain(() -> db.userDao().getUser(1)).getPincode());
        // An unknown card number yields null.
        assertNull(offMain(() -> db.userDao().findByTagId(1L)));
    }

    @Test
    public void scaffoldIsFoundByItsRfid() throws Exception {
        Scaffold a = new Scaffold();
        a.setScaffoldId(7);
        a.setScaffoldRFID("04A1B2C3D4E5F6");
        Scaffold b = new Scaffold();
        b.setScaffoldId(8);
        b.setScaffoldRFID("04FFFFFFFFFFFF");
        offMain(() -> {
            db.scaffoldDao().insertAll(Arrays.asList(a, b));
            return null;
        });

        assertEquals(7, offMain(() -> db.scaffoldDao().getScaffoldbyRFID("04A1B2C3D4E5F6")).getScaffoldId());
        // An RFID that matches no row yields null.
        assertNull(offMain(() -> db.scaffoldDao().getScaffoldbyRFID("0000")));
    }

    @Test
    public void siteListsOnlyItsOwnScaffoldLocations() throws Exception {
        offMain(() -> {
            // Three locations are inserted, two on site 1 and one on site 2.
            db.scaffoldLocationDao().insertAll(Arrays.asList(location(1, 1, "Piha"), location(2, 1, "Katto"), location(3, 2, "Kellari")));
            return null;
        });

        List<ScaffoldLocation> site1 = TestUtil.valueOf(db.scaffoldLocationDao().getAllList(1));

        // Exactly the two site-1 rows must come back, and the loop checks each one's siteId.
        assertEquals(2, site1.size());
        for (ScaffoldLocation l : site1) {
            assertEquals(1, l.getSiteId());
        }
    }

    private static ScaffoldLocation location(int id, int site, String name) {
        ScaffoldLocation l = new ScaffoldLocation();
        l.setId(id);
        l.setSiteId(site);
        l.setScaffoldLocation(name);
        return l;
    }
}
