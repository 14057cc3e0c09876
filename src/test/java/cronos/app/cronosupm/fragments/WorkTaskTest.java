/*
 * Tests the work-task flow of the sites screen's third tab against Room and the stub server. A new
 * task is built through openNewTask, addWorker and saveAndTouch: its location is typed, worker
 * cards are touched one at a time, and the task is stored only after save and a tag write both
 * succeed. An unknown card opens a popup, found by waitForPopup, whose typed-in worker is sent to
 * the server, also when the server comes back after being stopped. Existing tasks are inserted
 * into Room off the main thread, opened from the tab, then marked done, which sends and deletes
 * them, or cancelled, which only deletes them.
 */
package cronos.app.cronosupm.fragments;

import static cronos.app.cronosupm.TestUtil.offMain;
import static cronos.app.cronosupm.TestUtil.valueOf;
import static cronos.app.cronosupm.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cronos.app.cronosupm.AppActivity;
import cronos.app.cronosupm.AppTestBase;
import cronos.app.cronosupm.R;
import cronos.app.cronosupm.persistence.DatabaseSync;
import cronos.app.cronosupm.persistence.entity.WorkTask;
import cronos.app.cronosupm.stubs.CronosServerStub;
import cronos.app.cronosupm.stubs.ShadowNfcDevice;

/** Work tasks: the sites screen's task tab, a new task with its workers, done and cancel. */
public class WorkTaskTest extends AppTestBase {

    /**
     * Card ids passed to touchTag; MATTI logs in with pin 1234 in every test here.
     */
    static final byte[] MATTI = {0x12, 0x34, 0x56, 0x78};
    static final byte[] JUSSI = {0x0a, 0x1b, 0x2c, 0x3d};           // worker "0a1b2c3d" on the server
    static final byte[] STRANGER = {0x01, 0x02, 0x03, 0x04};        // a card the server does not know

    @Test
    public void newTaskWithWorkerCardIsStoredAndListedOnTheTasksTab() throws Exception {
        AppActivity activity = loggedIn(MATTI, "1234");
        // The logged-in user's sites screen has three tabs, and the third one holds the tasks.
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());
        openNewTask(activity, "C-rappu");
        addWorker(activity, JUSSI);
        waitFor("worker added", 10, () -> ShadowToast.showedToast(activity.getString(R.string.lisatty_tekija)));
        // shownWorkers ends every name with a semicolon, so a single worker reads as the name
        // followed by one semicolon.
        waitFor("worker in the form's list", 10, () -> shownWorkers(activity).equals("Jussi Laine;"));
        // Save waits for a tag; touching device 1 completes the write, and only then is the task
        // stored.
        saveAndTouch(activity, device(1));

        List<WorkTask> tasks = waitForTask();
        assertEquals("C-rappu", tasks.get(0).getWorkTaskLocation());
        assertEquals("Jussi Laine", tasks.get(0).getWorkTaskEmployeeNames());
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
        run(300);
        RecyclerView list = activity.findViewById(R.id.my_recycler_tyomaat_tyot);
        // One task in Room gives exactly one row on the tasks tab, so the first child is that
        // task.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("C-rappu", ((TextView) list.getChildAt(0).findViewById(R.id.tasklocation)).getText().toString());
    }

    @Test
    public void unknownWorkerCardIsTypedInAndSentToTheServer() throws Exception {
        AppActivity activity = loggedIn(MATTI, "1234");
        openNewTask(activity, "Katto");
        addWorker(activity, STRANGER);
        // The unknown card opens a popup window rather than a dialog; its id field is filled with
        // the card's bytes written as hex.
        View popup = waitForPopup();
        assertEquals("01020304", ((TextView) popup.findViewById(R.id.id_edit_tyontekija_id)).getText().toString());
        typeInVille(popup);
        popup.findViewById(R.id.lisaa_tyontekija_tallenna).performClick();
        addWorker(activity, JUSSI);
        // Workers are listed in the order their cards were touched.
        waitFor("both workers in the form's list", 10, () -> shownWorkers(activity).equals("Ville Uusi;Jussi Laine;"));
        ListView workers = activity.findViewById(R.id.listview_tekijat);
        // Child 1 is the second worker added; deleting it leaves only the typed-in worker.
        workers.getChildAt(1).findViewById(R.id.delete_btn).performClick();
        waitFor("worker removed", 10, () -> shownWorkers(activity).equals("Ville Uusi;"));
        saveAndTouch(activity, device(1));

        assertEquals("Ville Uusi", waitForTask().get(0).getWorkTaskEmployeeNames());
        // The server starts with one worker, so a size of two means the typed-in worker arrived,
        // at index 1.
        waitFor("worker on the server", 10, () -> server.workers().size() == 2);
        assertEquals("Ville Uusi", server.workers().get(1).getAsJsonObject().get("userName").getAsString());
    }

    @Test
    public void workerTypedInWhileOfflineReachesTheServerLater() throws Exception {
        AppActivity activity = loggedIn(MATTI, "1234");
        openNewTask(activity, "Katto");
        addWorker(activity, STRANGER);
        View popup = waitForPopup();
        typeInVille(popup);
        // The port is kept so the stub can restart at the address the app already uses.
        int port = serverPort();
        // Stopping the server before the popup is saved makes the first upload of the worker fail.
        server.stop();
        popup.findViewById(R.id.lisaa_tyontekija_tallenna).performClick();
        run(2000);

        // A new stub on the same port; the longer 15 second wait gives the app time to send the
        // worker again.
        server = CronosServerStub.start(port);
        waitFor("worker on the server", 15, () -> server.workers().size() == 2);
        assertEquals("Ville Uusi", server.workers().get(1).getAsJsonObject().get("userName").getAsString());
    }

    @Test
    public void workerTheServerHoldsWithoutPhoneOrEmailIsTypedInAsNew() throws Exception {
        // The server already holds this card id, but only with a name; the app must still treat
        // the card as unknown and open the popup.
        postToServer("workers", "{\"userId\":\"01020304\",\"userName\":\"Ville Uusi\"}");
        AppActivity activity = loggedIn(MATTI, "1234");
        openNewTask(activity, "Katto");
        addWorker(activity, STRANGER);
        assertEquals("01020304", ((TextView) waitForPopup().findViewById(R.id.id_edit_tyontekija_id)).getText().toString());
    }

    @Test
    public void refusedTagWriteStoresNoTask() throws Exception {
        AppActivity activity = loggedIn(MATTI, "1234");
        openNewTask(activity, "C-rappu");
        addWorker(activity, JUSSI);
        waitFor("worker added", 10, () -> ShadowToast.showedToast(activity.getString(R.string.lisatty_tekija)));
        // Writes to device 1 fail from here on, so the save cannot complete.
        ShadowNfcDevice.refuseWrites(device(1));
        saveAndTouch(activity, device(1));

        waitFor("write failed", 10, () -> ShadowToast.showedToast(activity.getString(R.string.siirto_nok)));
        // A failed tag write leaves Room without a task.
        assertEquals(0, tasks().size());
    }

    @Test
    public void cancelOnTheSavePromptClosesItAndTheNextTagSavesNothing() throws Exception {
        AppActivity activity = loggedIn(MATTI, "1234");
        openNewTask(activity, "C-rappu");
        addWorker(activity, JUSSI);
        waitFor("worker added", 10, () -> ShadowToast.showedToast(activity.getString(R.string.lisatty_tekija)));
        run(300);
        // Save shows the tag prompt; cancel on the add-worker bar must close it.
        activity.findViewById(R.id.uusityo_bottom_navigation).findViewById(R.id.bm_action_save).performClick();
        activity.findViewById(R.id.uusityo_bottom_navigation_add_worker).findViewById(R.id.bm_action_cancel).performClick();
        run(300);

        // The last NFC step is hidden and the form's own bar is back, so the prompt has closed.
        assertEquals(View.GONE, activity.findViewById(R.id.nfcaction_uusityo_last).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.uusityo_bottom_navigation).getVisibility());
        // A tag touched after cancelling must not complete the abandoned save.
        touchTag(device(1));
        run(1500);
        assertEquals(0, tasks().size());
    }

    @Test
    public void cancelAndDoneConfirmedBeforeTheTaskIsShownStillAct() throws Exception {
        // Both tasks are inserted off the main thread, since Room refuses queries on the main
        // thread by default.
        for (String location : new String[] {"B-rappu", "C-rappu"}) {
            WorkTask task = new WorkTask();
            task.setWorkTaskLocation(location);
            task.setWorkTaskEmployeeNames("Jussi Laine");
            offMain(() -> { db.worktaskDao().insert(task); return null; });
        }
        AppActivity activity = loggedIn(MATTI, "1234");
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
        run(500);
        // Cancel is confirmed on row 0, which holds B-rappu, before its details have reached the
        // form.
        confirmAtOnce(activity, R.id.bm_action_cancel_work);
        waitFor("B-rappu removed", 10, () -> tasks().size() == 1 && "C-rappu".equals(tasks().get(0).getWorkTaskLocation()));
        // The list must shrink to the remaining task before that row is opened for done.
        run(500);
        waitFor("C-rappu listed", 10, () -> ((RecyclerView) activity.findViewById(R.id.my_recycler_tyomaat_tyot)).getAdapter().getItemCount() == 1);
        confirmAtOnce(activity, R.id.bm_action_done);

        // Done must still send the second task, even though it was confirmed before the task's
        // data reached the form.
        waitFor("task sent", 10, () -> server.workTasks().size() == 1);
        assertEquals("C-rappu", server.workTasks().get(0).getAsJsonObject().get("WorkTaskLocation").getAsString());
        waitFor("task removed", 10, () -> tasks().isEmpty());
    }

    /**
     * Opens the first task of the tasks tab and confirms the action before the task's row has
     * reached the screen: no other thread can post to the main looper meanwhile.
     */
    private static void confirmAtOnce(AppActivity activity, int action) {
        // Holding the queue's monitor blocks enqueue calls from other threads; the main thread
        // owns the monitor, so its own posts and idle still go through.
        synchronized (Looper.getMainLooper().getQueue()) {
            tapRow(activity.findViewById(R.id.my_recycler_tyomaat_tyot), 0);
            // The empty location field proves that the task's data had not reached the form when
            // the action was confirmed.
            assertEquals("", ((TextView) activity.findViewById(R.id.id_edit_tyo_sijainti)).getText().toString());
            activity.findViewById(R.id.tyomaa_bottom_navigation).findViewById(action).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // idle runs the confirmation's main-thread work while other threads are still held
            // back.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void doneSendsTheTaskToTheServerAndRemovesIt() throws Exception {
        AppActivity activity = openTask();
        activity.findViewById(R.id.tyomaa_bottom_navigation).findViewById(R.id.bm_action_done).performClick();
        confirm();

        waitFor("task sent", 10, () -> server.workTasks().size() == 1);
        JsonObject sent = server.workTasks().get(0).getAsJsonObject();
        assertEquals("B-rappu", sent.get("WorkTaskLocation").getAsString());
        // The task goes out with the logged-in user's id on the server, which is 1.
        assertEquals(1, sent.get("WorkTaskUserId").getAsInt());
        waitFor("task removed", 10, () -> tasks().isEmpty());
    }

    @Test
    public void doneWhileOfflineKeepsTheTaskUntilTheServerTakesIt() throws Exception {
        AppActivity activity = openTask();
        int port = serverPort();
        server.stop();
        activity.findViewById(R.id.tyomaa_bottom_navigation).findViewById(R.id.bm_action_done).performClick();
        confirm();
        // With the server down, done must keep the task; three seconds of running give the send
        // time to fail.
        run(3000);
        assertEquals(1, tasks().size());

        server = CronosServerStub.start(port);
        waitFor("task sent", 15, () -> server.workTasks().size() == 1);
        waitFor("task removed", 10, () -> tasks().isEmpty());
        // No thread with the save-work class's name may be left running once the task has been
        // sent and removed.
        waitFor("its save thread ended", 10, () -> threadsIn(DatabaseSync.class.getName() + "$dbSaveWork") == 0);
    }

    @Test
    public void cancelRemovesTheTaskWithoutSendingIt() throws Exception {
        AppActivity activity = openTask();
        activity.findViewById(R.id.tyomaa_bottom_navigation).findViewById(R.id.bm_action_cancel_work).performClick();
        confirm();

        waitFor("task removed", 10, () -> tasks().isEmpty());
        // Cancel deletes the task in Room and sends nothing to the server.
        assertEquals(0, server.workTasks().size());
        waitFor("its delete thread ended", 10, () -> threadsIn(DatabaseSync.class.getName() + "$dbDeleteWork") == 0);
    }

    /** A task in Room, opened by tapping its row on the tasks tab. */
    private AppActivity openTask() throws Exception {
        WorkTask task = new WorkTask();
        task.setWorkTaskLocation("B-rappu");
        task.setWorkTaskEmployeeNames("Jussi Laine");
        // Inserted before login, so the tasks tab already lists it when it first opens.
        offMain(() -> { db.worktaskDao().insert(task); return null; });
        AppActivity activity = loggedIn(MATTI, "1234");
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
        run(500);
        tapRow(activity.findViewById(R.id.my_recycler_tyomaat_tyot), 0);
        run(500);
        // The task counts as open only once its location has reached the form.
        waitFor("task shown", 10, () -> "B-rappu".equals(((TextView) activity.findViewById(R.id.id_edit_tyo_sijainti)).getText().toString()));
        return activity;
    }

    private static void confirm() throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The short run lets the dialog's action reach the app before the caller starts waiting.
        run(300);
    }

    private static void openNewTask(AppActivity activity, String location) throws Exception {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
        run(300);
        // New work sits on the secondary bar that is shown with the tasks tab.
        activity.findViewById(R.id.tyomaat_bottom_navigation_secondary).findViewById(R.id.bm_action_new_work).performClick();
        run(500);
        ((EditText) activity.findViewById(R.id.id_edit_tyo_sijainti)).setText(location);
    }

    private void addWorker(AppActivity activity, byte[] card) throws Exception {
        // The add-worker button makes the form wait for a card, which touchTag then supplies.
        activity.findViewById(R.id.button_add_tekija).performClick();
        touchTag(card);
        run(300);
    }

    private static String shownWorkers(AppActivity activity) {
        ListView list = activity.findViewById(R.id.listview_tekijat);
        StringBuilder names = new StringBuilder();
        // Only the ListView's laid-out children are read; the forms in these tests hold at most
        // two workers.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.list_item_string)).getText()).append(';');
        }
        return names.toString();
    }

    private void saveAndTouch(AppActivity activity, byte[] tag) throws Exception {
        // The short run before save lets the last worker settle into the form.
        run(300);
        activity.findViewById(R.id.uusityo_bottom_navigation).findViewById(R.id.bm_action_save).performClick();
        touchTag(tag);
        run(300);
    }

    private List<WorkTask> tasks() throws Exception {
        // valueOf observes the DAO's LiveData and returns its first value, so each call reads Room
        // again.
        return valueOf(db.worktaskDao().getAll());
    }

    private List<WorkTask> waitForTask() throws Exception {
        waitFor("task in Room", 10, () -> tasks().size() == 1);
        return tasks();
    }

    private static void typeInVille(View popup) {
        ((EditText) popup.findViewById(R.id.id_edit_tyontekijan_nimi)).setText("Ville Uusi");
        ((EditText) popup.findViewById(R.id.id_edit_tyontekijan_sposti)).setText("ville@example.com");
        ((EditText) popup.findViewById(R.id.id_edit_tyontekijan_puhelin)).setText("+358401110099");
        ((EditText) popup.findViewById(R.id.id_edit_tyontekijan_firma)).setText("Telinepalvelu Virtanen");
    }

    private static View waitForPopup() throws Exception {
        View[] box = new View[1];
        waitFor("worker popup", 10, () -> {
            WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
            // A popup is a window of its own, so every window root is searched for the worker-name
            // field instead of the activity.
            for (String name : wm.getViewRootNames()) {
                View root = wm.getRootView(name);
                // If several roots hold the field, the last one found wins.
                if (root.findViewById(R.id.id_edit_tyontekijan_nimi) != null) box[0] = root;
            }
            return box[0] != null;
        });
        return box[0];
    }
}
