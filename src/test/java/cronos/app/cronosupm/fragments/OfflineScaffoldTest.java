/*
 * Drives the new-scaffold form opened from the sites screen's main bar and checks what reaches the
 * stub server. Each test logs in, opens the form through openForm, types a device location, taps
 * save and then polls the server through sentWith, which picks the saved scaffold out by that
 * typed text. The first test also grants fine location and feeds a position, so the coordinates
 * can be checked. The second switches the site spinner first, to show that the location list and
 * the sent site follow that choice.
 */
package cronos.app.cronosupm.fragments;

import static cronos.app.cronosupm.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import cronos.app.cronosupm.AppActivity;
import cronos.app.cronosupm.AppTestBase;
import cronos.app.cronosupm.R;

/** Offline scaffold: opened from the sites screen's main bar, saved without a tag, sent by DatabaseSync. */
public class OfflineScaffoldTest extends AppTestBase {

    @Test
    public void offlineScaffoldFromTheSitesScreenReachesTheServer() throws Exception {
        // Granted before the form opens, so the form can read the position fed by giveLocation
        // below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppActivity activity = loggedIn(new byte[] {0x12, 0x34, 0x56, 0x78}, "1234");
        openForm(activity);
        giveLocation(60.25, 24.5);
        ((EditText) activity.findViewById(R.id.id_edit_laitepaikka)).setText("Pohjoispääty");
        activity.findViewById(R.id.uusiteline_bottom_navigation).findViewById(R.id.bm_action_save).performClick();

        JsonObject sent = sentWith("Pohjoispääty");
        // No tag was touched, so the scaffold goes out with the no-id text as its tag; site 1 and
        // its first location are what the form started on.
        assertEquals("no-id", sent.get("ScaffoldRFID").getAsString());
        assertEquals(1, sent.get("SiteId").getAsInt());
        assertEquals("A-rappu", sent.get("ScaffoldLocation").getAsString());
        // The coordinates are latitude and longitude joined by a comma, as they were given to
        // giveLocation.
        assertEquals("60.25,24.5", sent.get("ScaffoldCoords").getAsString());
    }

    @Test
    public void offlineScaffoldOnAnotherSiteIsSavedUnderThatSite() throws Exception {
        AppActivity activity = loggedIn(new byte[] {0x12, 0x34, 0x56, 0x78}, "1234");
        openForm(activity);
        ((Spinner) activity.findViewById(R.id.id_spinner_teline_sijaintiMain)).setSelection(1);
        // The location spinner refills after the site changes, so the app is run before it is
        // read.
        run(500);
        assertEquals("Laituri", ((Spinner) activity.findViewById(R.id.id_spinner_teline_sijainti)).getSelectedItem().toString());
        ((EditText) activity.findViewById(R.id.id_edit_laitepaikka)).setText("Laiturin pää");
        activity.findViewById(R.id.uusiteline_bottom_navigation).findViewById(R.id.bm_action_save).performClick();

        JsonObject sent = sentWith("Laiturin pää");
        assertEquals("Laituri", sent.get("ScaffoldLocation").getAsString());
        assertEquals(2, sent.get("SiteId").getAsInt());
    }

    private static void openForm(AppActivity activity) throws Exception {
        activity.findViewById(R.id.tyomaat_bottom_navigation).findViewById(R.id.bm_action_new).performClick();
        run(500);
        // The spinners fill after the form opens, so the test waits until both have items before
        // it types or saves.
        waitFor("form filled", 10, () -> ((Spinner) activity.findViewById(R.id.id_spinner_teline_sijainti)).getCount() > 0
                && ((Spinner) activity.findViewById(R.id.id_spin_teline_tilaaja)).getCount() > 0);
    }

    /** The scaffold the server holds with the given device location, once it has arrived. */
    private static JsonObject sentWith(String deviceLocation) throws Exception {
        JsonObject[] sent = new JsonObject[1];
        waitFor("scaffold on the server", 15, () -> {
            for (JsonElement e : server.scaffolds()) {
                // Matching on the typed text keeps other scaffolds the server holds from being
                // picked; if several match, the last one wins.
                if (deviceLocation.equals(e.getAsJsonObject().get("DeviceLocation").getAsString())) sent[0] = e.getAsJsonObject();
            }
            return sent[0] != null;
        });
        return sent[0];
    }
}
