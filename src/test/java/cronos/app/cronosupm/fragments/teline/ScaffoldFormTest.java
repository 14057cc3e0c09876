/*
 * Robolectric tests for creating, editing, deleting and storing scaffolds, where most saves finish
 * only when the scaffold's NFC device is touched. Tests reach the list through scaffoldsOfARappu
 * (login, then the first location) or an existing scaffold's form through editFormOf (touch its
 * device, then "modify"). They press bottom-navigation items with tap. Afterwards they check the
 * toast, the server's JSON, the local scaffoldNew queue and the data read back from the device.
 * waitForToast moves the main looper's clock forward step by step, so messages posted with a delay
 * fire while the app's threads run in real time.
 */
package cronos.app.cronosupm.fragments.teline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cronos.app.cronosupm.AppActivity;
import cronos.app.cronosupm.AppTestBase;
import cronos.app.cronosupm.NfcTags;
import cronos.app.cronosupm.R;
import cronos.app.cronosupm.TestUtil;
import cronos.app.cronosupm.stubs.ShadowNfcDevice;
import cronos.app.cronosupm.util.NfcComm;
import cronos.app.cronosupm.util.NfcData;

/** New, modified, deleted and stored scaffolds (Uusiteline_body, Telineet_body), foreman Matti on site 1. */
public class ScaffoldFormTest extends AppTestBase {

    /**
     * A seven-byte tag id that belongs to no existing scaffold. The server receives it as the hex
     * string 04112233445566.
     */
    private static final byte[] NEW_TAG = {0x04, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66};

    @Test
    public void newScaffoldWithPhotoAndPlaceReachesServerAndList() throws Exception {
        // Location permission is granted so the new form can read a position. giveLocation then
        // supplies 61.5 and 23.75, which reach the server joined as "61.5,23.75".
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppActivity a = scaffoldsOfARappu();
        tap(a, R.id.telineet_bottom_navigation, R.id.bm_action_new);
        run(1000);
        giveLocation(61.5, 23.75);
        // takePhoto gets the request code the activity uses for a new scaffold's picture, so the
        // result is routed to this form.
        takePhoto(a, a.findViewById(R.id.uusiteline_bottom_navigation).findViewById(R.id.bm_action_pic), AppActivity.ACTIVITYRESULT_TAKE_PICTURE_NEWSCAFF);
        type(a, R.id.id_edit_teline_kehote, "T1-099");
        type(a, R.id.id_edit_laitepaikka, "Katolla");
        tap(a, R.id.uusiteline_bottom_navigation, R.id.bm_action_save);
        // Save only arms the form. Touching the tag writes the device and queues the scaffold, and
        // the success toast follows.
        touchTag(NEW_TAG);

        waitForToast(a.getString(R.string.siirto_uusiok));
        // The new scaffold is expected under server id 6.
        TestUtil.waitFor("new scaffold on the server", 10, () -> server.scaffold(6) != null);
        JsonObject sent = server.scaffold(6);
        assertEquals("04112233445566", sent.get("ScaffoldRFID").getAsString());
        assertEquals("T1-099", sent.get("ScaffoldPromptNumber").getAsString());
        assertEquals("61.5,23.75", sent.get("ScaffoldCoords").getAsString());
        // ScaffoldImage names a file that the server must hold, which proves the photo was
        // uploaded as well.
        assertNotNull(server.scaffoldImage(sent.get("ScaffoldImage").getAsString()));
        TestUtil.waitFor("new scaffold in the list", 15, () -> listShows(a, "Katolla"));
    }

    @Test
    public void newScaffoldOnAnotherSiteIsSavedUnderThatSite() throws Exception {
        AppActivity a = scaffoldsOfARappu();
        tap(a, R.id.telineet_bottom_navigation, R.id.bm_action_new);
        run(1000);
        ((Spinner) a.findViewById(R.id.id_spinner_teline_sijaintiMain)).setSelection(1);
        run(500);
        assertEquals("Laituri", ((Spinner) a.findViewById(R.id.id_spinner_teline_sijainti)).getSelectedItem().toString());
        type(a, R.id.id_edit_teline_kehote, "T2-099");
        tap(a, R.id.uusiteline_bottom_navigation, R.id.bm_action_save);
        touchTag(NEW_TAG);

        waitForToast(a.getString(R.string.siirto_uusiok));
        TestUtil.waitFor("new scaffold on the server", 10, () -> server.scaffold(6) != null);
        assertEquals("Laituri", server.scaffold(6).get("ScaffoldLocation").getAsString());
        assertEquals(2, server.scaffold(6).get("SiteId").getAsInt());
    }

    @Test
    public void cameraLeavingNoPhotoFileKeepsTheFormOpen() throws Exception {
        AppActivity a = scaffoldsOfARappu();
        tap(a, R.id.telineet_bottom_navigation, R.id.bm_action_new);
        run(1000);
        // A camera activity entry is registered so that ACTION_IMAGE_CAPTURE resolves and the form
        // starts the capture.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        tap(a, R.id.uusiteline_bottom_navigation, R.id.bm_action_pic);
        ShadowActivity.IntentForResult started;
        // Other activities may have been started before it, so started intents are taken one by
        // one until the capture intent turns up.
        do {
            started = shadowOf(a).getNextStartedActivityForResult();
        } while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(started.intent.getAction()));
        // The camera is cancelled and its photo file is gone when the app gets the result.
        Uri output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo file is deleted by its name in the external cache dir. assertTrue proves the
        // form had created it before starting the camera.
        assertTrue(new File(a.getExternalCacheDir(), output.getLastPathSegment()).delete());
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        // After the cancelled capture the form must still be the screen's body.
        assertTrue(body(a) instanceof Uusiteline_body);
    }

    @Test
    public void newFormLeftBeforeItHasLoadedLeavesNoFailedThread() throws Exception {
        AppActivity a = scaffoldsOfARappu();
        // Android ends the app on an exception no thread catches; here the form's are recorded
        // (earlier tests' sync threads end with one when their database is closed).
        List<Throwable> crashes = Collections.synchronizedList(new ArrayList<>());
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Only exceptions with a stack frame in Uusiteline_body or one of its nested classes are
        // recorded; the prefix match also covers names with $. All other uncaught exceptions are
        // ignored.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            for (StackTraceElement frame : e.getStackTrace()) {
                if (frame.getClassName().startsWith(Uusiteline_body.class.getName())) {
                    crashes.add(e);
                    return;
                }
            }
        });
        try {
            // No other thread can post to the main looper until the user has left the form, so
            // the form's loader thread is still at work when the form is gone.
            synchronized (Looper.getMainLooper().getQueue()) {
                tap(a, R.id.telineet_bottom_navigation, R.id.bm_action_new);
                tap(a, R.id.uusiteline_bottom_navigation, R.id.bm_action_cancel);
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Once the lock is released, the loader's posts run against the form that is already
            // gone. run(1500) gives them time to fail.
            run(1500);
        } finally {
            // The previous default handler is restored even when a tap throws, so later tests keep
            // the usual handler.
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertTrue(body(a) instanceof Telineet_body);
        // Comparing with "[]" puts any recorded exception into the failure message.
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void modifiedScaffoldChangesOnServer() throws Exception {
        AppActivity a = editFormOf(device(1));
        type(a, R.id.id_edit_teline_muistio, "Kaide lisätty");
        tap(a, R.id.uusiteline_bottom_navigation, R.id.bm_action_save);
        touchTag(device(1));

        TestUtil.waitFor("edit on the server", 10, () -> server.scaffold(1).get("ScaffoldInfo").getAsString().equals("Kaide lisätty"));
        // The edit must change ScaffoldInfo while keeping the prompt number T1-001.
        assertEquals("T1-001", server.scaffold(1).get("ScaffoldPromptNumber").getAsString());
    }

    @Test
    public void modifyingRefusesTheTagOfAnotherScaffold() throws Exception {
        AppActivity a = editFormOf(device(1));
        tap(a, R.id.uusiteline_bottom_navigation, R.id.bm_action_save);
        // The tag of device 2 is touched while scaffold 1 is being edited, which the form must
        // refuse.
        touchTag(device(2));

        waitForToast(a.getString(R.string.siirto_invalid_id));
        // The pause gives any wrongly started queueing or upload time to appear before the checks
        // run.
        run(1500);
        // Nothing may be queued locally, and below, no edit may have been posted.
        assertNull(TestUtil.offMain(() -> db.scaffoldNewDao().getOne()));
        assertFalse(server.requests().toString().contains("POST /scaffolds/edit"));
    }

    @Test
    public void saveWithoutPromptNumberAsksForItAndQueuesNothing() throws Exception {
        AppActivity a = scaffoldsOfARappu();
        tap(a, R.id.telineet_bottom_navigation, R.id.bm_action_new);
        run(1000);
        // A new form must keep its delete button hidden.
        assertEquals("no delete on a new form", View.GONE, a.findViewById(R.id.id_uusiteline_button_poista_teline).getVisibility());
        tap(a, R.id.uusiteline_bottom_navigation, R.id.bm_action_save);

        // An empty prompt number sets the field's error. The NFC prompt stays hidden, so no tag
        // touch is awaited and nothing is queued.
        assertEquals("This field is required", ((EditText) a.findViewById(R.id.id_edit_teline_kehote)).getError().toString());
        assertEquals(View.GONE, a.findViewById(R.id.nfcaction_uusiteline).getVisibility());
        assertNull(TestUtil.offMain(() -> db.scaffoldNewDao().getOne()));
    }

    @Test
    public void deviceRefusingTheWriteLeavesNothingQueued() throws Exception {
        // The device now rejects writes to NEW_TAG. The save therefore fails at the tag and must
        // leave no queued row and no POST.
        ShadowNfcDevice.refuseWrites(NEW_TAG);
        AppActivity a = scaffoldsOfARappu();
        tap(a, R.id.telineet_bottom_navigation, R.id.bm_action_new);
        run(1000);
        type(a, R.id.id_edit_teline_kehote, "T1-099");
        tap(a, R.id.uusiteline_bottom_navigation, R.id.bm_action_save);
        touchTag(NEW_TAG);

        waitForToast(a.getString(R.string.siirto_nok));
        run(1500);
        assertNull(TestUtil.offMain(() -> db.scaffoldNewDao().getOne()));
        assertFalse(server.requests().toString().contains("POST /scaffolds/new"));
    }

    @Test
    public void deletedScaffoldLeavesServerAndItsDeviceGoesToStorage() throws Exception {
        AppActivity a = editFormOf(device(1));
        confirmDelete(a);
        touchTag(device(1));

        waitForToast(a.getString(R.string.siirto_poistook));
        TestUtil.waitFor("scaffold removed on the server", 10, () -> server.scaffold(1) == null);
        // Deleting rewrites the device into storage mode, which deviceData reads back from the
        // tag.
        assertEquals(NfcData.CMD_STORAGE, deviceData(a, device(1)).cmd);
    }

    @Test
    public void scaffoldWithoutDeviceIsDeletedAtOnce() throws Exception {
        // This scaffold has RFID "no-id-1". The list shows its device place with "(offline)", and
        // its delete needs no tag touch.
        postToServer("scaffolds/new", "{\"ScaffoldRFID\":\"no-id-1\",\"SiteId\":1,\"ScaffoldLocation\":\"A-rappu\","
                + "\"DeviceLocation\":\"Ilman laitetta\",\"CompanyUserId\":2,\"CompanyId\":1,"
                + "\"ScaffoldPromptNumber\":\"T1-050\",\"ScaffoldType\":\"Julkisivuteline\"}");
        AppActivity a = scaffoldsOfARappu();
        TestUtil.waitFor("offline row", 10, () -> listShows(a, "Ilman laitetta (offline)"));
        RecyclerView list = list(a);
        // The row is found by its text instead of by position, and each matching row is tapped.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("Ilman laitetta (offline)")) {
                tapRow(list, i);
            }
        }
        TestUtil.waitFor("scaffold screen", 10, () -> body(a) instanceof Teline_body);
        run(1000);
        tap(a, R.id.tyomaa_bottom_navigation, R.id.bm_action_modify);
        run(1000);
        confirmDelete(a);

        waitForToast(a.getString(R.string.siirto_poistook));
        // The scaffold without a device had server id 6, so this waits for that id to disappear.
        TestUtil.waitFor("scaffold removed on the server", 10, () -> server.scaffold(6) == null);
    }

    @Test
    public void scaffoldMovedToStorageSaysSoAndItsDeviceIsInStorageMode() throws Exception {
        AppActivity a = scaffoldsOfARappu();
        tap(a, R.id.telineet_bottom_navigation, R.id.bm_action_move_to_storage);
        touchTag(device(1));

        waitForToast(a.getString(R.string.siirto_varastook));
        // Moving to storage must both show its toast and leave the device in CMD_STORAGE.
        assertEquals(NfcData.CMD_STORAGE, deviceData(a, device(1)).cmd);
    }

    @Test
    public void leavingTheScaffoldsRightAfterAStorageMoveStillSaysSo() throws Exception {
        AppActivity a = scaffoldsOfARappu();
        tap(a, R.id.telineet_bottom_navigation, R.id.bm_action_move_to_storage);
        touchTag(device(1));
        TestUtil.waitFor("device in storage mode", 10, () -> deviceData(a, device(1)).cmd == NfcData.CMD_STORAGE);
        run(500);
        // Back is pressed right after the device has been written. The storage toast must still
        // appear after the screen is left.
        a.onBackPressed();

        waitForToast(a.getString(R.string.siirto_varastook));
    }

    /** Logged in as the foreman, on the scaffolds of site 1's first location (A-rappu). */
    private AppActivity scaffoldsOfARappu() throws Exception {
        AppActivity a = loggedIn(MATTI, "1234");
        RecyclerView locations = a.findViewById(R.id.my_recycler_tyomaat_all);
        // The first location row must be laid out before it can be tapped.
        TestUtil.waitFor("locations", 10, () -> locations.getLayoutManager().findViewByPosition(0) != null);
        tapRow(locations, 0);
        TestUtil.waitFor("scaffolds screen", 10, () -> body(a) instanceof Telineet_body);
        run(1000);
        return a;
    }

    /** The scaffold opened by touching its device on the scaffolds screen, then "modify". */
    private AppActivity editFormOf(byte[] device) throws Exception {
        AppActivity a = scaffoldsOfARappu();
        touchTag(device);
        TestUtil.waitFor("scaffold screen", 10, () -> body(a) instanceof Teline_body);
        // Touching the device opens that scaffold's page. The pause lets its data load before
        // "modify" is pressed.
        run(1500);
        tap(a, R.id.tyomaa_bottom_navigation, R.id.bm_action_modify);
        run(1000);
        return a;
    }

    private void confirmDelete(AppActivity a) {
        a.findViewById(R.id.id_uusiteline_button_poista_teline).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NfcData deviceData(AppActivity a, byte[] id) {
        NfcData data = new NfcData();
        // The device is read through the app's own NfcComm. assertTrue fails the test when the
        // read returns false.
        assertTrue(NfcComm.createInstance(a).readData(NfcTags.tag(id), data));
        return data;
    }

    private static void tap(AppActivity a, int bottomNav, int item) {
        ((BottomNavigationView) a.findViewById(bottomNav)).findViewById(item).performClick();
        // Idling afterwards runs whatever the click posted to the main thread, such as a screen
        // change.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's threads run and the main looper's clock go on (messages posted with a delay) until the toast shows. */
    private static void waitForToast(String text) throws Exception {
        // There are at most 150 rounds, each moving the looper clock 100 ms and sleeping 40 ms.
        // That adds up to 15 s of looper time and about 6 s of real time before giving up.
        for (int i = 0; i < 150 && !ShadowToast.showedToast(text); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
        }
        // The toast text is used as the failure message.
        assertTrue(text, ShadowToast.showedToast(text));
    }

    private static void type(AppActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static RecyclerView list(AppActivity a) {
        // The recycler is looked up inside the current body's view. The scaffolds screen reuses
        // the id of the locations list.
        return body(a).getView().findViewById(R.id.my_recycler_tyomaat_all);
    }

    private static boolean listShows(AppActivity a, String text) {
        // The body check comes first, so list(a) is called only while the scaffolds screen is
        // showing.
        return body(a) instanceof Telineet_body && texts(list(a)).contains(text);
    }

    private static String texts(View v) {
        // Every TextView's text is collected depth first, each followed by a newline. For example,
        // a row holding TextViews "A" and "B" yields "A\nB\n".
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "\n" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
