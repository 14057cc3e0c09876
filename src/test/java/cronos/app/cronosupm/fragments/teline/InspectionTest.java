/*
 * Drives the scaffold inspection screen from start to finish. The inspection method logs in,
 * touches the scaffold's tag so its page opens, taps inspect and waits until the stub server has
 * served that scaffold's logs. Tests then tick the eleven OK boxes, add a comment or a photo, and
 * save and touch a tag. With the scaffold's own tag and a write that succeeds, a log, its texts,
 * its image and the signatures reach the server and the scaffold's record changes. With another
 * scaffold's tag or a refused write, assertNothingQueuedOrSent finds nothing in Room's queue, no
 * new server log, and the inspection still open.
 */
package cronos.app.cronosupm.fragments.teline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cronos.app.cronosupm.AppActivity;
import cronos.app.cronosupm.AppTestBase;
import cronos.app.cronosupm.NfcTags;
import cronos.app.cronosupm.R;
import cronos.app.cronosupm.TestUtil;
import cronos.app.cronosupm.persistence.entity.Params;
import cronos.app.cronosupm.stubs.ShadowNfcDevice;
import cronos.app.cronosupm.util.NfcComm;
import cronos.app.cronosupm.util.NfcData;

/** Job 10: inspecting a scaffold, from the scaffold's page to the log on the server. */
public class InspectionTest extends AppTestBase {

    /**
     * Logs the stub server holds before each test: a new log lands at this index and the total
     * rises to one more.
     */
    private static final int SEED_LOGS = 4;

    @Test
    public void firstInspectionWithPhotoCommentAndSignaturesReachesServer() throws Exception {
        // Scaffold 5, opened through device 5, is inspected here for the first time.
        AppActivity activity = inspection(PEKKA, "0000", device(5), 5);
        tickAllOk(activity);
        ((EditText) view(activity, "id_edit_card2_puute")).setText("Kaide kiristetty");
        // takePhoto answers the request code the app uses for inspection pictures.
        takePhoto(activity, view(activity, "card3_checkbox_kuva"), AppActivity.ACTIVITYRESULT_TAKE_PICTURE_INSPECT);
        saveAndTouch(activity, device(5));

        // The test waits on the signature, then reads the log, its text and its image directly.
        TestUtil.waitFor("signatures sent", 20, () -> server.signatures().size() == 1);
        JsonObject log = server.logs().get(SEED_LOGS).getAsJsonObject();
        long logId = log.get("LogId").getAsLong();
        assertEquals(5, log.get("ScaffoldId").getAsInt());
        assertEquals(3, log.get("UserId").getAsInt());
        assertEquals(0x7FF, log.get("InspectionResult").getAsInt());
        JsonObject text = server.logTexts().get(3).getAsJsonObject();
        assertEquals(logId, text.get("LogId").getAsLong());
        assertEquals(2, text.get("QuestionNr").getAsInt());
        assertEquals("Kaide kiristetty", text.get("Comment").getAsString());
        // The image is stored as base64 under the log id with a suffix; after decoding, its width
        // is 40.
        byte[] jpeg = Base64.decode(server.logImage(logId + "_2"), Base64.DEFAULT);
        assertEquals(40, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
        JsonObject signature = server.signatures().get(0).getAsJsonObject();
        assertEquals(logId, signature.get("ScaffoldLogId").getAsLong());
        JsonObject scaffold = server.scaffold(5);
        // The scaffold's commissioning date must match the signature's and must not be the
        // all-zero placeholder.
        assertEquals(signature.get("ComissioningDate").getAsString(), scaffold.get("ScaffoldComissioningDate").getAsString());
        assertNotEquals("00-00-0000 00:00:00", scaffold.get("ScaffoldComissioningDate").getAsString());
        assertEquals(log.get("InspectionDate").getAsLong(), scaffold.get("ScaffoldInspectionDate").getAsLong());
        assertEquals("Voimassa", scaffold.get("InspectionResult").getAsString());
        // Room's queue of new logs is empty once everything has been sent.
        assertTrue(TestUtil.offMain(() -> db.scaffoldNewLogDao().getAll()).isEmpty());
    }

    @Test
    public void failedInspectionWithUseDenialTextFilesUseBan() throws Exception {
        AppActivity activity = loggedIn(MATTI, "1234");
        // Nothing in the app opens the inspection with a use-denial text yet: open it as the app's screens are opened.
        Fragment inspection = Teline_tarkastus.newInstance(1, 1, "Matti Virtanen", "Kaiteet irti, ei saa käyttää");
        activity.setBodyFragment(inspection, inspection.getClass().getSimpleName());
        // Nothing is ticked before saving, and the result the server holds afterwards is the
        // failed one.
        run(1500);
        saveAndTouch(activity, device(1));

        // A use-denial text becomes the KAYTTOKIELTO request on the server, with the text stored
        // as its info.
        TestUtil.waitFor("use ban on server", 20, () -> server.scaffold(1).get("ScaffoldRequest").getAsInt() == Params.KAYTTOKIELTO);
        assertEquals("Kaiteet irti, ei saa käyttää", server.scaffold(1).get("ScaffoldRequestInfo").getAsString());
        TestUtil.waitFor("log sent", 20, () -> server.logs().size() == SEED_LOGS + 1);
        assertEquals("Tarkastus hylätty", server.scaffold(1).get("InspectionResult").getAsString());
    }

    @Test
    public void passedInspectionLiftsUseBan() throws Exception {
        AppActivity activity = inspection(MATTI, "1234", device(3), 3);
        tickAllOk(activity);
        saveAndTouch(activity, device(3));

        // Passing the inspection sets the scaffold's request on the server to -1.
        TestUtil.waitFor("use ban lifted", 20, () -> server.scaffold(3).get("ScaffoldRequest").getAsInt() == -1);
        TestUtil.waitFor("log sent", 20, () -> server.logs().size() == SEED_LOGS + 1);
        assertEquals("Voimassa", server.scaffold(3).get("InspectionResult").getAsString());
    }

    @Test
    public void allOkAfterAFailedAttemptIsSavedAsPassed() throws Exception {
        AppActivity activity = inspection(MATTI, "1234", device(3), 3);
        // Device 1 is touched while scaffold 3 is being inspected, so the save is refused and the
        // form stays open for another try.
        saveAndTouch(activity, device(1));
        TestUtil.waitFor("refusal shown", 10, () -> ShadowToast.showedToast(activity.getString(R.string.siirto_invalid_id)));
        run(500);
        // Cancel closes the tag prompt so that save can be tapped again.
        activity.findViewById(R.id.bm_action_cancel).performClick();
        tickAllOk(activity);
        saveAndTouch(activity, device(3));

        TestUtil.waitFor("log sent", 20, () -> server.logs().size() == SEED_LOGS + 1);
        NfcData written = new NfcData();
        // The tag is read back to confirm the app wrote a data command to it.
        assertTrue(NfcComm.createInstance(activity).readData(NfcTags.tag(device(3)), written));
        assertEquals(NfcData.CMD_DATA, written.cmd);
        TestUtil.waitFor("use ban lifted", 20, () -> server.scaffold(3).get("ScaffoldRequest").getAsInt() == -1);
    }

    @Test
    public void tagOfAnotherScaffoldIsRefused() throws Exception {
        AppActivity activity = inspection(MATTI, "1234", device(1), 1);
        tickAllOk(activity);
        saveAndTouch(activity, device(2));

        TestUtil.waitFor("refusal shown", 10, () -> ShadowToast.showedToast(activity.getString(R.string.siirto_invalid_id)));
        assertNothingQueuedOrSent(activity);
    }

    @Test
    public void failedDeviceWriteQueuesNothing() throws Exception {
        // Writes are refused before the inspection starts, so the save's write fails.
        ShadowNfcDevice.refuseWrites(device(1));
        AppActivity activity = inspection(MATTI, "1234", device(1), 1);
        tickAllOk(activity);
        saveAndTouch(activity, device(1));

        TestUtil.waitFor("failure shown", 15, () -> ShadowToast.showedToast(activity.getString(R.string.siirto_nok)));
        assertNothingQueuedOrSent(activity);
    }

    /**
     * The run lets any queued work finish before Room, the server and the current screen are
     * checked.
     */
    private void assertNothingQueuedOrSent(AppActivity activity) throws Exception {
        run(1500);
        assertTrue(TestUtil.offMain(() -> db.scaffoldNewLogDao().getAll()).isEmpty());
        assertEquals(SEED_LOGS, server.logs().size());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.cronos_body) instanceof Teline_tarkastus);
    }

    /** Logs in, touches the scaffold's device on the sites screen and taps inspect on its page. */
    private AppActivity inspection(byte[] card, String pin, byte[] tagId, int scaffoldId) throws Exception {
        AppActivity activity = loggedIn(card, pin);
        touchTag(tagId);
        // The inspect button does not exist until the scaffold's page is shown, so it is checked
        // for null before its visibility is read.
        TestUtil.waitFor("inspect offered", 10, () -> activity.findViewById(R.id.bm_action_inspect) != null
                && activity.findViewById(R.id.bm_action_inspect).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.bm_action_inspect).performClick();
        // The stub's log entry for this scaffold's log request marks the form as ready.
        TestUtil.waitFor("logs fetched", 10, () -> server.requests().contains("GET /scaffoldlogs/" + scaffoldId + " -> 200"));
        run(500);
        return activity;
    }

    private static void tickAllOk(AppActivity activity) {
        // Cards 1 to 11 are looked up by resource name through view.
        for (int i = 1; i <= 11; i++) {
            ((CheckBox) view(activity, "card" + i + "_checkbox_ok")).setChecked(true);
        }
    }

    private void saveAndTouch(AppActivity activity, byte[] tagId) throws Exception {
        activity.findViewById(R.id.bm_action_save).performClick();
        // The short run lets the save prompt appear before the tag is touched.
        run(200);
        touchTag(tagId);
    }
}
