/*
 * Checks the sites screen and the screens below it against the stub server's seeded data. It
 * covers a site's location list with its counts, a location's all and due scaffold lists, a
 * scaffold's details with the buttons each role gets, and opening a scaffold by touching its tag.
 * Tests reach deeper screens either through openLocation, which taps the first location row, or
 * through touchTag. Rows are read through rowView, which asserts that the row's view holder
 * exists, so row checks come only after a wait on the adapter count or through waitForFirstRow.
 */
package cronos.app.cronosupm.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cronos.app.cronosupm.AppActivity;
import cronos.app.cronosupm.AppTestBase;
import cronos.app.cronosupm.R;
import cronos.app.cronosupm.TestUtil;
import cronos.app.cronosupm.fragments.teline.Teline_body;
import cronos.app.cronosupm.fragments.teline.Telineet_body;
import cronos.app.cronosupm.fragments.tyomaa.Tyomaat_body;

/** Jobs 3 to 6: sites and locations, a location's scaffolds, a scaffold's details, a scaffold opened by its tag. */
public class SitesTest extends AppTestBase {

    @Test
    public void sitesScreenShowsTheUsersSitesAndTheirLocationCounts() throws Exception {
        AppActivity activity = loggedIn(MATTI, "1234");
        assertTrue(body(activity) instanceof Tyomaat_body);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(app.getString(R.string.tab_kaikki), tabs.getTabAt(0).getText());
        assertEquals(app.getString(R.string.tab_eraantyvat), tabs.getTabAt(1).getText());

        RecyclerView locations = activity.findViewById(R.id.my_recycler_tyomaat_all);
        TestUtil.waitFor("site 1 locations", 10, () -> locations.getAdapter().getItemCount() == 2);
        assertEquals("A-rappu", rowText(locations, 0, R.id.locationname));
        assertEquals("2 / ", rowText(locations, 0, R.id.scaffoldamount));
        // Running the app past the next sync shows that fetching again neither duplicates nor
        // drops the two rows.
        run(15000);
        assertEquals("rows after the next sync", 2, locations.getAdapter().getItemCount());

        Spinner sites = activity.findViewById(R.id.activity_app_spinner_worksites);
        assertEquals(2, sites.getCount());
        // Choosing the second site swaps the content of the same list, so the wait is on the first
        // row's name rather than on a count.
        sites.setSelection(1);
        TestUtil.waitFor("site 2 locations", 10, () -> "Laituri".equals(rowText(locations, 0, R.id.locationname)));
    }

    @Test
    public void locationListsItsScaffoldsAndTheDueOnes() throws Exception {
        AppActivity activity = openLocation();
        assertTrue(body(activity) instanceof Telineet_body);
        assertEquals("A-rappu", ((TextView) activity.findViewById(R.id.app_bar_title_sec)).getText().toString());
        RecyclerView all = activity.findViewById(R.id.my_recycler_tyomaat_all);
        RecyclerView due = activity.findViewById(R.id.my_recycler_tyomaat_due);
        // The location holds two scaffolds, one of them due; the due list's only row shows that
        // scaffold's device location.
        TestUtil.waitFor("scaffolds", 10, () -> all.getAdapter().getItemCount() == 2 && due.getAdapter().getItemCount() == 1);
        assertEquals("Alatasolla, oikea tolppa", rowText(due, 0, R.id.scaffnumber));
    }

    @Test
    public void scaffoldRowsFollowAnInspectionMadeMeanwhile() throws Exception {
        AppActivity activity = openLocation();
        RecyclerView all = activity.findViewById(R.id.my_recycler_tyomaat_all);
        waitForFirstRow("scaffolds", all, () -> all.getAdapter().getItemCount() == 2);
        // Row 0 is scaffold 2, overdue (red) and passed at its last inspection (no result line).
        assertEquals(Color.RED, ((TextView) rowView(all, 0, R.id.daysleft)).getCurrentTextColor());
        assertEquals(View.GONE, rowView(all, 0, R.id.tarkastuksentila).getVisibility());

        // Another inspector fails scaffold 2 now: after the next sync it has 7 days left and a failed result.
        postToServer("scaffoldlogs", "{\"ScaffoldId\":2,\"UserId\":1,\"InspectionResult\":2031,\"SiteSupervisor\":\"Matti Virtanen\"}");
        String failed = app.getString(R.string.request_hylatty);
        // waitForFirstRow is used here because the row is laid out again after the sync, and
        // rowText would fail its holder check on a row that is not yet bound.
        waitForFirstRow("scaffold 2 synced", all, () -> failed.equals(rowText(all, 0, R.id.tarkastuksentila)));
        assertEquals(View.VISIBLE, rowView(all, 0, R.id.tarkastuksentila).getVisibility());
        TextView daysLeft = (TextView) rowView(all, 0, R.id.daysleft);
        // After the failed inspection the days-left text is no longer red; it takes the same
        // colour as the inspection date.
        assertEquals("days left colour of " + daysLeft.getText(),
                ((TextView) rowView(all, 0, R.id.scaffinspectdate)).getCurrentTextColor(), daysLeft.getCurrentTextColor());
    }

    @Test
    public void scaffoldDetailsShowItsDataImageAndTheButtonsOfTheRoles() throws Exception {
        AppActivity activity = openLocation();
        RecyclerView all = activity.findViewById(R.id.my_recycler_tyomaat_all);
        TestUtil.waitFor("scaffolds", 10, () -> all.getAdapter().getItemCount() == 2);
        // Row 0 is the scaffold whose device location and request are checked below.
        tapRow(all, 0);
        TestUtil.waitFor("details", 10, () -> body(activity) instanceof Teline_body
                && "Alatasolla, oikea tolppa".equals(text(activity, R.id.id_edit_laitepaikka)));
        assertEquals("Lisää kaide 2. tasolle", text(activity, R.id.id_edit_pyynto));
        ImageView image = activity.findViewById(R.id.id_uusiteline_kuva);
        // The image comes from the server after the details, so it is awaited on its own.
        TestUtil.waitFor("image from the server", 10, () -> image.getDrawable() instanceof BitmapDrawable);
        // Matti is foreman and inspector on site 1: modify and inspect, no customer requests.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bm_action_modify).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bm_action_inspect).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bm_action_huolto_pyynto).getVisibility());
    }

    @Test
    public void customerSeesTheRequestButtonsOnly() throws Exception {
        AppActivity activity = loggedIn(LIISA, "5678");
        // The customer reaches the scaffold by touching its tag rather than through the lists.
        touchTag(device(2));
        TestUtil.waitFor("details", 10, () -> body(activity) instanceof Teline_body);
        // The page sets up its bottom bar after the details arrive, so the app is run before any
        // visibility is read.
        run(1000);
        assertEquals(View.GONE, activity.findViewById(R.id.bm_action_modify).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bm_action_inspect).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bm_action_huolto_pyynto).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bm_action_huolto_pyynto_poista).getVisibility());
    }

    @Test
    public void scaffoldDeviceTouchedOnTheSitesScreenOpensThatScaffoldAndAnUnknownOneIsReported() throws Exception {
        AppActivity activity = loggedIn(MATTI, "1234");
        // A tag id the server does not hold must leave the sites screen in place and show a toast
        // that starts with Tag not found.
        touchTag(new byte[] {0x04, 0x01, 0x02, 0x03});
        // String.valueOf turns a missing toast into the text null, so startsWith does not throw
        // before the first toast appears.
        TestUtil.waitFor("unknown tag reported", 10, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Tag not found"));
        assertTrue(body(activity) instanceof Tyomaat_body);

        touchTag(device(2));
        TestUtil.waitFor("scaffold opened", 10, () -> body(activity) instanceof Teline_body
                && "T1-002".equals(text(activity, R.id.id_edit_teline_kehote)));
    }

    @Test
    public void sitesScreenRestoredFromSavedStateStillOpensAScaffoldByItsTagAndGoesBack() throws Exception {
        loggedIn(MATTI, "1234");
        // Recreating makes the activity restore from saved state; the new instance is taken from
        // the controller because the earlier reference is no longer the shown activity.
        appController.recreate();
        AppActivity activity = appController.get();
        run(500);
        assertTrue(body(activity) instanceof Tyomaat_body);

        touchTag(device(2));
        TestUtil.waitFor("scaffold opened", 10, () -> body(activity) instanceof Teline_body
                && "T1-002".equals(text(activity, R.id.id_edit_teline_kehote)));
        // Back from the scaffold must return to the restored sites screen.
        activity.onBackPressed();
        run(300);
        assertTrue(body(activity) instanceof Tyomaat_body);
    }

    /**
     * Logs in, waits for site 1's two locations and taps the first, returning once the scaffolds
     * screen is the body.
     */
    private AppActivity openLocation() throws Exception {
        AppActivity activity = loggedIn(MATTI, "1234");
        RecyclerView locations = activity.findViewById(R.id.my_recycler_tyomaat_all);
        TestUtil.waitFor("locations", 10, () -> locations.getAdapter().getItemCount() == 2);
        tapRow(locations, 0);
        TestUtil.waitFor("scaffolds screen", 10, () -> body(activity) instanceof Telineet_body);
        // The extra run lets the new screen start loading before callers wait on its lists.
        run(500);
        return activity;
    }

    private static String text(AppActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the app until the list has laid out its first row and the condition holds, checked between looper runs. */
    private static void waitForFirstRow(String what, RecyclerView list, Callable<Boolean> condition) throws Exception {
        // Unlike TestUtil.waitFor, this loop drives the app through run with a fixed 30 second
        // limit; the holder check comes first, so the condition can read row 0 without failing
        // rowView's null check.
        long end = System.currentTimeMillis() + 30000;
        while (list.findViewHolderForAdapterPosition(0) == null || !condition.call()) {
            // The assertion fails the test once the deadline has passed; otherwise the app runs
            // for another 50 ms and both checks repeat.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            run(50);
        }
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) rowView(list, position, id)).getText().toString();
    }

    private static View rowView(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Rows not laid out have no holder; the assertion turns that into a plain test failure
        // rather than a NullPointerException.
        assertNotNull(holder);
        return holder.itemView.findViewById(id);
    }
}
