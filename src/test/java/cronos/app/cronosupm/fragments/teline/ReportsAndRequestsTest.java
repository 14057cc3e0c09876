/*
 * Robolectric tests that drive a scaffold's page through its buttons and then check what the test
 * server holds or sends back. Each test logs in with a card and PIN and touches a scaffold's
 * device through scaffoldPage, then clicks bottom-navigation items. The report tests post extra
 * log rows to the server before opening the page. The request tests read the scaffold's JSON back
 * from the server. Results arrive from the app's background threads, so every check polls with
 * TestUtil.waitFor instead of asserting at once.
 */
package cronos.app.cronosupm.fragments.teline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cronos.app.cronosupm.AppActivity;
import cronos.app.cronosupm.AppTestBase;
import cronos.app.cronosupm.R;
import cronos.app.cronosupm.TestUtil;
import cronos.app.cronosupm.persistence.DatabaseSync;
import cronos.app.cronosupm.persistence.entity.Params;

/** Jobs 11 and 12: a scaffold's reports, and a customer's change request and service acknowledgement. */
public class ReportsAndRequestsTest extends AppTestBase {

    @Test
    public void reportsShowServerLogsTextsAndImage() throws Exception {
        // The test expects this log to be stored as log 5. The text row below points at LogId 5
        // and question 4, so its comment appears in the fourth card's field.
        postToServer("scaffoldlogs", "{\"ScaffoldId\":1,\"UserId\":1,\"InspectionResult\":2047,\"SiteSupervisor\":\"Matti Virtanen\"}");
        postToServer("scaffoldlogtexts", "{\"LogId\":5,\"QuestionNr\":4,\"Comment\":\"Toinen tarkastus\"}");
        AppActivity activity = scaffoldPage(MATTI, "1234", device(1));
        activity.findViewById(R.id.button_avaa_teline_raportit).performClick();
        run(300);
        // The reports open on log 5, the one just posted, and not on the seeded log 1.
        showsReport(activity, "5", "id_edit_card4_puute", "Toinen tarkastus");

        // "Next" steps to the seeded log 1, whose comment belongs to question 3.
        activity.findViewById(R.id.bm_action_next).performClick();
        showsReport(activity, "1", "id_edit_card3_puute", "Jalkalista korjattu tarkastuksessa");
        View imageButton = view(activity, "card3_checkbox_kuva");
        // The image button is polled for visibility because it appears only after the log's
        // picture is known.
        TestUtil.waitFor("image offered", 15, () -> imageButton.getVisibility() == View.VISIBLE);
        imageButton.performClick();
        // The click opens a dialog, and its image view is taken from the latest dialog Robolectric
        // recorded.
        ImageView image = ShadowDialog.getLatestDialog().findViewById(R.id.id_dialog_kuva);
        // Waiting for a BitmapDrawable means the picture has been fetched, decoded and set on the
        // view.
        TestUtil.waitFor("image from server", 10, () -> image.getDrawable() instanceof BitmapDrawable);
        assertEquals(16, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        // "Previous" must lead back to log 5, so paging works in both directions.
        activity.findViewById(R.id.bm_action_previous).performClick();
        showsReport(activity, "5", "id_edit_card4_puute", "Toinen tarkastus");
    }

    @Test
    public void reportsOfAnotherScaffoldLeaveOneLogPoller() throws Exception {
        AppActivity activity = scaffoldPage(MATTI, "1234", device(1));
        activity.findViewById(R.id.button_avaa_teline_raportit).performClick();
        run(300);
        showsReport(activity, "1", "id_edit_card3_puute", "Jalkalista korjattu tarkastuksessa");
        // Two back presses close the report and the scaffold page before scaffold 3's device is
        // touched.
        activity.onBackPressed();
        activity.onBackPressed();
        run(300);
        touchTag(device(3));
        // Scaffold 3 counts as loaded once its prompt field reads T1-003.
        TestUtil.waitFor("scaffold 3", 10, () -> body(activity) instanceof Teline_body
                && "T1-003".equals(text(activity, "id_edit_teline_kehote")));
        run(1000);
        activity.findViewById(R.id.button_avaa_teline_raportit).performClick();
        run(300);
        showsReport(activity, "2", "id_edit_card5_puute", "Kaide puuttuu toiselta tasolta");

        // The poller threads are counted by the nested class's binary name. The wait gives the
        // first scaffold's poller time to end, so exactly one must remain.
        TestUtil.waitFor("one log poller", 20, () -> threadsIn(DatabaseSync.class.getName() + "$dbScaffoldLogSync") == 1);
    }

    @Test
    public void changeRequestReachesServer() throws Exception {
        AppActivity activity = scaffoldPage(LIISA, "5678", device(1));
        activity.findViewById(R.id.bm_action_huolto_pyynto).performClick();
        run(300);
        ((EditText) activity.findViewById(R.id.id_edit_text_node)).setText("Lisää jalkalistat");
        activity.findViewById(R.id.id_button_muokkauspyynto).performClick();

        // The request is complete when the server's ScaffoldRequest becomes Params.MUOKKAUS; the
        // typed note must arrive as ScaffoldRequestInfo.
        TestUtil.waitFor("request on server", 10, () -> server.scaffold(1).get("ScaffoldRequest").getAsInt() == Params.MUOKKAUS);
        assertEquals("Lisää jalkalistat", server.scaffold(1).get("ScaffoldRequestInfo").getAsString());
    }

    @Test
    public void changeRequestLeftDuringItsSendIsStillConfirmed() throws Exception {
        AppActivity activity = scaffoldPage(LIISA, "5678", device(1));
        activity.findViewById(R.id.bm_action_huolto_pyynto).performClick();
        run(300);
        ((EditText) activity.findViewById(R.id.id_edit_text_node)).setText("Lisää jalkalistat");
        // The send's thread waits at the log line it writes after starting the send until the
        // user has pressed cancel and the screen is gone.
        CountDownLatch left = new CountDownLatch(1);
        // The original stream is kept so it can be restored, and so every intercepted line is
        // still passed on to it.
        PrintStream log = ShadowLog.stream;
        // Every Robolectric log line goes through this println on the thread that logs it. The
        // null output stream beneath means only the overridden println forwards anything.
        ShadowLog.stream = new PrintStream(OutputStream.nullOutputStream()) {
            @Override
            public void println(String line) {
                // Only the send's own log line blocks, for at most 10 seconds. Lines from other
                // threads pass straight through.
                if (line.contains(".sendScaffoldChangeRequest(")) {
                    try {
                        left.await(10, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        // The interrupt flag is set again so the send thread can still see the
                        // interruption.
                        Thread.currentThread().interrupt();
                    }
                }
                if (log != null) log.println(line);
            }
        };
        try {
            activity.findViewById(R.id.id_button_muokkauspyynto).performClick();
            // Cancel is pressed on the form's own bottom navigation while the send is held. Idling
            // the main looper then carries out the screen change.
            activity.findViewById(R.id.uusiteline_bottom_navigation).findViewById(R.id.bm_action_cancel).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // The stream is restored before the latch opens, and the finally block opens it even
            // if a click throws. Otherwise the send thread would sit blocked for up to 10 seconds.
            ShadowLog.stream = log;
            left.countDown();
        }

        // The confirmation toast must appear even though the screen that started the send is gone.
        TestUtil.waitFor("request confirmed", 10, () -> ShadowToast.showedToast(activity.getString(R.string.muokkaus_pyynto_ok)));
        TestUtil.waitFor("request on server", 10, () -> server.scaffold(1).get("ScaffoldRequest").getAsInt() == Params.MUOKKAUS);
    }

    @Test
    public void serviceAcknowledgementClearsRequest() throws Exception {
        AppActivity activity = scaffoldPage(LIISA, "5678", device(2));
        activity.findViewById(R.id.bm_action_huolto_pyynto_poista).performClick();
        run(300);
        activity.findViewById(R.id.id_button_muokkauspyynto_kuittaus).performClick();

        // After the acknowledgement the server must hold ScaffoldRequest -1 and an empty
        // ScaffoldRequestInfo.
        TestUtil.waitFor("request cleared", 10, () -> server.scaffold(2).get("ScaffoldRequest").getAsInt() == -1);
        assertEquals("", server.scaffold(2).get("ScaffoldRequestInfo").getAsString());
    }

    /** Logs in and touches the scaffold's device on the sites screen; returns once its page has its data. */
    private AppActivity scaffoldPage(byte[] card, String pin, byte[] tagId) throws Exception {
        AppActivity activity = loggedIn(card, pin);
        touchTag(tagId);
        // The view can be null before the page is attached, so it is null-checked first. Its text
        // is non-empty only once the scaffold's data are shown.
        TestUtil.waitFor("scaffold page", 10, () -> activity.findViewById(R.id.id_edit_teline_kehote) != null
                && ((TextView) activity.findViewById(R.id.id_edit_teline_kehote)).length() > 0);
        run(1000);
        return activity;
    }

    private static void showsReport(AppActivity activity, String logId, String commentField, String comment) throws Exception {
        // Both fields must match in the same poll, so a comment left over from the previous log
        // cannot pass for the new one.
        TestUtil.waitFor("report " + logId, 15, () -> logId.equals(text(activity, "id_info_card_text_tarkastusid_vastaus"))
                && comment.equals(text(activity, commentField)));
    }

    private static String text(AppActivity activity, String name) {
        // Callers pass id entry names such as id_edit_card3_puute. The text is turned into a
        // String so equals can compare it.
        return ((TextView) view(activity, name)).getText().toString();
    }
}
