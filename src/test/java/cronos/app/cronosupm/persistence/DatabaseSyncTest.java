/*
 * Tests DatabaseSync's static thread starters against the test server. Download threads must fill
 * the Room tables, and upload threads must empty the local queues after posting them. The last two
 * tests check the activity's connection icon and its timer. The work runs on other threads, so
 * results are polled with waitFor, and database reads go through offMain.
 */
package cronos.app.cronosupm.persistence;

import static cronos.app.cronosupm.TestUtil.offMain;
import static cronos.app.cronosupm.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.google.gson.JsonElement;

import org.junit.Test;

import cronos.app.cronosupm.AppActivity;
import cronos.app.cronosupm.AppTestBase;
import cronos.app.cronosupm.R;
import cronos.app.cronosupm.persistence.entity.ScaffoldNew;
import cronos.app.cronosupm.persistence.entity.ScaffoldNewLog;
import cronos.app.cronosupm.persistence.entity.ScaffoldNewLogText;

/** Job 2: the app's own sync threads against the server stand-in, both ways, and the connection icon. */
public class DatabaseSyncTest extends AppTestBase {

    @Test
    public void serverDataLandsInRoom() throws Exception {
        // Seven download threads start together, six of them for site 1. Their finishing order is
        // not fixed, so one wait checks every table together.
        DatabaseSync.getUsersThread(db);
        DatabaseSync.getSitesThread(db, 1);
        DatabaseSync.getScaffoldsThread(db, 1);
        DatabaseSync.getCompaniesThread(db, 1);
        DatabaseSync.getScaffoldTypesThread(db, 1);
        DatabaseSync.getSiteLocationsThread(db, 1);
        DatabaseSync.getScaffoldLocationsThread(db, 1);

        waitFor("every table", 10, () -> offMain(() -> db.userDao().getAllSize().size() == 3
                && db.siteDao().getAllNoLive().size() == 2 && db.scaffoldLocationDao().getAll().size() == 4
                && db.companyDao().getAll().size() == 2 && db.scaffoldTypeDao().getAll().size() == 4
                && db.siteLocationsDao().getAll().size() == 5));
        // The server's data then show up in Room. Site 1 counts 3 scaffolds, and user 1's card is
        // 0x12345678, which is 305419896.
        assertEquals("Laituri", offMain(() -> db.scaffoldDao().getScaffoldbyRFID("04A1B2C3D4E5F9")).getScaffoldLocation());
        assertEquals(3, offMain(() -> db.siteDao().getSite(1)).getScaffoldsTotal());
        assertEquals(0x12345678L, offMain(() -> db.userDao().getUser(1)).nfc_id);
    }

    @Test
    public void queuedScaffoldAndInspectionReachTheServerAndComeBack() throws Exception {
        ScaffoldNew scaffold = new ScaffoldNew();
        scaffold.setScaffoldRFID("04CAFEBABE0001");
        scaffold.setSiteId(1);
        scaffold.setScaffoldLocation("Katto");
        ScaffoldNewLog log = new ScaffoldNewLog();
        log.setScaffoldId(1);
        log.setUserId(1);
        log.setInspectionResult(0x7FF);
        // The inspection date is taken in Unix seconds and cast to int.
        log.setInspectionDate((int) (System.currentTimeMillis() / 1000));
        // insertScaffoldLog returns the local row id. The text row stores it as LogId, which ties
        // the comment to this log.
        long localLogId = offMain(() -> {
            db.scaffoldNewDao().insertScaffold(scaffold);
            return db.scaffoldNewLogDao().insertScaffoldLog(log);
        });
        ScaffoldNewLogText text = new ScaffoldNewLogText();
        text.setLogId(localLogId);
        text.setQuestionNr(3);
        text.setComment("Kaide korjattu");
        offMain(() -> {
            db.scaffoldNewLogTextDao().insert(text);
            return null;
        });

        // Both upload threads start at once. The wait needs all three queue tables empty, meaning
        // each row was sent and then removed.
        DatabaseSync.saveScaffoldThread(db);
        DatabaseSync.saveInspectionThread(db);

        waitFor("both sent", 15, () -> offMain(() -> db.scaffoldNewDao().getOne() == null && db.scaffoldNewLogDao().getOne() == null
                && db.scaffoldNewLogTextDao().getAll().isEmpty()));
        assertTrue(contains(server.scaffolds().toString(), "04CAFEBABE0001"));
        // The last log on the server is taken to be the one just sent.
        JsonElement sent = server.logs().get(server.logs().size() - 1);
        assertEquals(1, sent.getAsJsonObject().get("ScaffoldId").getAsInt());
        assertTrue(contains(server.logTexts().toString(), "Kaide korjattu"));

        // Fetching site 1's scaffolds again must bring back the uploaded one by its RFID.
        DatabaseSync.getScaffoldsThread(db, 1);
        waitFor("new scaffold synced back", 10, () -> offMain(() -> db.scaffoldDao().getScaffoldbyRFID("04CAFEBABE0001")) != null);
    }

    @Test
    public void connectionIconShowsOnlineAndOfflineAndItsTapSyncsTheSites() throws Exception {
        AppActivity activity = loggedIn(MATTI, "1234");
        ImageView icon = activity.findViewById(R.id.conn_Stat);
        // The icon is identified by the drawable resource it was created from; green is expected
        // while the server answers.
        waitFor("online icon", 10, () -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_conn_status_green);

        // Requests for /sites/1 are counted before the tap, so only a fetch that the tap causes
        // can raise the count.
        long before = server.requests().stream().filter(r -> r.startsWith("GET /sites/1")).count();
        icon.performClick();
        waitFor("sites fetched again", 10, () -> server.requests().stream().filter(r -> r.startsWith("GET /sites/1")).count() > before);

        server.stop();
        // Once the server is stopped, the icon must turn red. The longer limit leaves time for the
        // connection check to notice.
        waitFor("offline icon", 25, () -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_conn_status_red);
    }

    @Test
    public void pausedAndResumedScreenKeepsOneConnectionTimer() throws Exception {
        loggedIn(MATTI, "1234");
        // The TimerThread count is taken after login. Three pause and resume cycles must end with
        // the same count, so timers must not pile up across resumes.
        long timers = threadsIn("java.util.TimerThread");
        for (int i = 0; i < 3; i++) {
            appController.pause().resume();
        }
        waitFor("one timer", 5, () -> threadsIn("java.util.TimerThread") == timers);
    }

    private static boolean contains(String json, String value) {
        return json.contains(value);
    }
}
