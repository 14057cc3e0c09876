package cronos.app.cronosupm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cronos.app.cronosupm.persistence.CronosDatabase;
import cronos.app.cronosupm.persistence.DatabaseSync;
import cronos.app.cronosupm.stubs.CronosServerStub;
import cronos.app.cronosupm.stubs.ShadowNfcDevice;

/**
 * Runs the app as Android does, against the server stand-in (fresh seed for every test) and the
 * NFC device stand-in, with NFC present and on.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static CronosServerStub server;
    protected Application app;
    protected CronosDatabase db;
    protected ActivityController<AppActivity> appController;

    @Before
    public void startApp() throws Exception {
        int port = 0;
        if (server != null) {
            port = serverPort();
            server.stop();
        }
        server = CronosServerStub.start(port);
        // This is set before any screen starts, so the app talks to this test's server.
        System.setProperty("cronos.base_url", server.baseUrl());
        // DatabaseSync keeps its sync threads in static fields: a new test starts new ones.
        for (String name : new String[] {"retrofit", "api", "saveInspectionTask", "dbSaveScaffoldTask", "dbDeleteScaffoldTask"}) {
            staticField(DatabaseSync.class, name).set(null, null);
        }
        // This is reset to false, as a sync cut off at the end of the previous test may have left
        // it set.
        staticField(DatabaseSync.class, "dbSiteSyncIsRunning").set(null, false);
        // FileProvider keeps the photo folder of the first test; every test has its own.
        ((java.util.Map<?, ?>) staticField(FileProvider.class, "sCache").get(null)).clear();
        ShadowNfcDevice.reset();
        app = RuntimeEnvironment.getApplication();
        // The app sees a device that has NFC, with the adapter switched on.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        // The old instance is dropped first, so getAppDatabase opens a new one instead of the one
        // closed in stopApp.
        CronosDatabase.destroyInstance();
        db = CronosDatabase.getAppDatabase(app);
    }

    /**
     * The app's screens and sync threads outlive a test: the screen is closed and the database
     * closed under the threads, which ends them, so nothing of one test acts in the next.
     */
    @After
    public void stopApp() {
        if (appController != null) {
            // The steps follow Android's lifecycle order: pause, then stop, then destroy.
            appController.pause().stop().destroy();
        }
        db.close();
    }

    /** The stand-in's port, so that a stopped server comes back at the same address. */
    protected static int serverPort() {
        return Integer.parseInt(server.baseUrl().replaceAll(".*:(\\d+)/$", "$1"));
    }

    private static Field staticField(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** Lets the app's threads and main looper run for the given time. */
    protected static void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // do-while idles the main looper at least once, even for 0 millis. The 20 ms sleeps give
        // the background threads time between idles.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** How many live threads are running code of the given class (named as in stack traces). */
    protected static long threadsIn(String className) {
        // Any frame of the stack counts, not just the top, so a thread waiting inside a library
        // called from the class is counted too.
        return Thread.getAllStackTraces().values().stream()
                .filter(stack -> java.util.Arrays.stream(stack).anyMatch(f -> f.getClassName().equals(className))).count();
    }

    /** A finger tap on the row at the given position of a list. */
    protected static void tapRow(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        // This is 2 pixels inside the row's top-left corner, so the tap lands on the row. A row
        // not laid out at that position gives null here.
        float x = row.getLeft() + 2, y = row.getTop() + 2;
        long t = SystemClock.uptimeMillis();
        // Down and up share one down time, with up 10 ms later, which reads as a tap and not a
        // long press.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user's card touched on the login screen (reader mode); returns what that screen starts. */
    protected Intent touchCard(byte[] card) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The card is touched only once user 1 is in Room. Room queries run off the main thread,
        // which Room requires.
        TestUtil.waitFor("users synced", 10, () -> TestUtil.offMain(() -> db.userDao().getUser(1)) != null);
        shadowOf(NfcAdapter.getDefaultAdapter(login)).dispatchTagDiscovered(NfcTags.tag(card));
        return shadowOf(login).getNextStartedActivity();
    }

    /** The PIN typed on the pad and login pressed; returns the pad once it has answered. */
    protected LoginPadActivity cardAndPin(byte[] card, String pin) throws Exception {
        LoginPadActivity pad = Robolectric.buildActivity(LoginPadActivity.class, touchCard(card)).setup().get();
        run(300);
        for (char c : pin.toCharArray()) {
            // c - '0' turns '0'..'9' into an index of DIGITS. Any other character falls outside
            // the array.
            pad.findViewById(DIGITS[c - '0']).performClick();
        }
        pad.findViewById(R.id.activity_login_access_code_login).performClick();
        TestUtil.waitFor("login answered", 10, () -> shadowOf(pad).peekNextStartedActivity() != null);
        return pad;
    }

    protected static final byte[] MATTI = {0x12, 0x34, 0x56, 0x78};
    protected static final byte[] LIISA = {(byte) 0xAA, (byte) 0xBB, (byte) 0xCC, (byte) 0xDD};
    protected static final byte[] PEKKA = {(byte) 0xDE, (byte) 0xAD, (byte) 0xBE, (byte) 0xEF};

    /** Tag id of the NFC device on the seed's scaffold 1 to 5 (RFID 04A1B2C3D4E5F6 to ...FA). */
    protected static byte[] device(int scaffoldId) {
        // The last byte runs 0xF6..0xFA for scaffolds 1..5. The cast is needed because those
        // values exceed 127.
        return new byte[] {0x04, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3, (byte) 0xD4, (byte) 0xE5, (byte) (0xF5 + scaffoldId)};
    }

    protected static final int[] DIGITS = {R.id.zero_button, R.id.one_button, R.id.two_button, R.id.three_button,
            R.id.four_button, R.id.five_button, R.id.six_button, R.id.seven_button, R.id.eight_button, R.id.nine_button};

    /** AppActivity as a good login opens it, once the first sync has filled Room. */
    protected AppActivity loggedIn(byte[] card, String pin) throws Exception {
        Intent next = shadowOf(cardAndPin(card, pin)).getNextStartedActivity();
        appController = Robolectric.buildActivity(AppActivity.class, next).setup();
        // This waits until every table the screens read has rows and scaffold 1 exists.
        TestUtil.waitFor("first sync", 15, () -> TestUtil.offMain(() -> db.scaffoldLocationDao().getAll().size() > 0
                && db.siteLocationsDao().getAll().size() > 0 && db.companyDao().getAll().size() > 0
                && db.scaffoldTypeDao().getAll().size() > 0 && db.scaffoldDao().getScaffold(1) != null));
        run(1000);
        return appController.get();
    }

    /** A tag touched while the logged-in AppActivity is in front (NFC foreground dispatch). */
    protected void touchTag(byte[] id) {
        // newIntent delivers the tag through onNewIntent, as foreground dispatch does for a
        // running activity.
        appController.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_ID, id).putExtra(NfcAdapter.EXTRA_TAG, NfcTags.tag(id)));
    }

    protected static Fragment body(AppActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.cronos_body);
    }

    /** A view whose id the app builds by name, as the inspection and report cards do. */
    protected static View view(AppActivity activity, String name) {
        // getIdentifier gives 0 for an unknown name, and findViewById then finds nothing.
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    /**
     * Taps the control that takes a photo; a camera app gets the photo file as EXTRA_OUTPUT,
     * writes a 40x30 JPEG there and returns to the app with the request code it was given.
     */
    protected void takePhoto(AppActivity activity, View control, int requestCode) throws Exception {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        // Without a resolving activity, the capture intent would have no camera to go to.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        control.performClick();
        ShadowActivity.IntentForResult started;
        // Other started activities are skipped until the capture intent. If none was started,
        // started becomes null.
        do {
            started = shadowOf(activity).getNextStartedActivityForResult();
        } while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(started.intent.getAction()));
        assertEquals(requestCode, started.requestCode);
        Uri output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(activity.getExternalCacheDir(), output.getLastPathSegment()))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // With EXTRA_OUTPUT the photo is in the file, so the result carries no data intent.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A GPS fix at the given place, delivered to the app's location listeners. */
    protected void giveLocation(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores a row on the server stand-in as another client of its REST calls would. */
    protected static void postToServer(String path, String json) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
    }
}
