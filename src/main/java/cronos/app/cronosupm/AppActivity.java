/*
 * Hosts one body container whose screens are swapped by setBodyFragment, and sends data, camera
 * results and NFC tag scans to whichever screen currentFragment holds. Any thread can call
 * UiMessage, which posts a coded message to a main-looper Handler; the handler passes the payload
 * on only if currentFragment has the type that code expects. onNewIntent picks a tag action from
 * the current screen and from the saveWorkers, saveWorkTask and MOVETOSTORAGE flags that fragments
 * set through the setters. onResume checks for a stored login pin, enables NFC dispatch and starts
 * a 5-second connection-status timer, and onPause stops both. onBackPressed keeps Tyomaat_body as
 * the root screen and then reads currentFragment back from the fragment back stack.
 */
package cronos.app.cronosupm;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cronos.app.cronosupm.fragments.teline.Muokkauspyynto_body;
import cronos.app.cronosupm.fragments.teline.Muokkauspyynto_kuittaus_body;
import cronos.app.cronosupm.fragments.teline.Tab_Telineet_all;
import cronos.app.cronosupm.fragments.teline.Tab_Telineet_due;
import cronos.app.cronosupm.fragments.teline.Teline_body;
import cronos.app.cronosupm.fragments.teline.Teline_raportit;
import cronos.app.cronosupm.fragments.teline.Teline_tarkastus;
import cronos.app.cronosupm.fragments.teline.Telineet_body;
import cronos.app.cronosupm.fragments.teline.Tyo_body;
import cronos.app.cronosupm.fragments.teline.Uusiteline_OFFLINE_body;
import cronos.app.cronosupm.fragments.teline.Uusiteline_body;
import cronos.app.cronosupm.fragments.teline.Uusityo_body;
import cronos.app.cronosupm.fragments.tyomaa.Tab_Tyomaat_all;
import cronos.app.cronosupm.fragments.tyomaa.Tab_Tyomaat_due;
import cronos.app.cronosupm.fragments.tyomaa.Tab_Tyomaat_tyot;
import cronos.app.cronosupm.fragments.tyomaa.Tyomaat_body;
import cronos.app.cronosupm.persistence.CronosDatabase;
import cronos.app.cronosupm.persistence.DatabaseSync;
import cronos.app.cronosupm.persistence.entity.Scaffold;
import cronos.app.cronosupm.persistence.entity.Site;
import cronos.app.cronosupm.util.NfcComm;
import cronos.app.cronosupm.util.NfcData;
import cronos.app.cronosupm.util.Util;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the interaction listener of each hosted fragment; the only listener callback written
 * here, onFragmentInteraction(Uri), does nothing.
 */
public class AppActivity extends AppCompatActivity implements Tyomaat_body.OnFragmentInteractionListener,
        Tab_Tyomaat_all.OnFragmentInteractionListener, Tab_Tyomaat_due.OnFragmentInteractionListener,
        Tab_Tyomaat_tyot.OnFragmentInteractionListener,
        Tab_Telineet_all.OnFragmentInteractionListener, Tab_Telineet_due.OnFragmentInteractionListener,
        Teline_body.OnFragmentInteractionListener, Tyo_body.OnFragmentInteractionListener,
        Uusiteline_body.OnFragmentInteractionListener, Uusiteline_OFFLINE_body.OnFragmentInteractionListener,
        Muokkauspyynto_body.OnFragmentInteractionListener, Muokkauspyynto_kuittaus_body.OnFragmentInteractionListener,
        Uusityo_body.OnFragmentInteractionListener, Telineet_body.OnFragmentInteractionListener,
        Teline_tarkastus.OnFragmentInteractionListener, Teline_raportit.OnFragmentInteractionListener {
    //UI MESSAGE CONSTANTS
    final public static int UIMESSAGE_TOAST_LONG = 0;
    /**
     * Codes 0 and 1 carry the toast text in message.obj, which the handler casts to String, so any
     * other payload type throws there.
     */
    final public static int UIMESSAGE_TOAST_SHORT = 1;

    /**
     * In codes 2 to 9 the payload is a List or a Scaffold, depending on which case handles it;
     * each is checked against one fragment type.
     */
    final public static int UIMESSAGE_NEWSCAFFOLD_CUSTOMERS = 2;
    final public static int UIMESSAGE_NEWSCAFFOLD_SITE = 3;
    final public static int UIMESSAGE_NEWSCAFFOLD_SCAFFOLD = 4;
    final public static int UIMESSAGE_SCAFFOLD_UPDATE = 5;
    final public static int UIMESSAGE_NEWSCAFFOLD_TYO = 6;
    final public static int UIMESSAGE_NEWSCAFFOLD_SITE_TYO = 7;
    final public static int UIMESSAGE_NEWSCAFFOLD_SCAFFOLD_TYO = 8;
    final public static int UIMESSAGE_SCAFFOLD_CHANGER_REQUEST = 9;

    /**
     * Codes 13 and 15 carry a tab fragment instance rather than a list; Tyomaat_body.UpdateLocList
     * receives it.
     */
    final public static int UIMESSAGE_NEWSCAFFOLD_SCAFFTYPES = 10;
    final public static int UIMESSAGE_UPDATE_SITES = 12;
    final public static int UIMESSAGE_UPDATE_LOCATIONS = 13;
    final public static int UIMESSAGE_NEWSCAFFOLD_SITES = 14;
    final public static int UIMESSAGE_UPDATE_LOCATIONS_DUE = 15;

    /**
     * Offline codes reach Uusiteline_OFFLINE_body, but code 21 above reaches the online
     * Uusiteline_body; code 20 ignores its payload.
     */
    final public static int UIMESSAGE_OFFLINE_NEWSCAFFOLD_CUSTOMERS = 16;
    final public static int UIMESSAGE_OFFLINE_NEWSCAFFOLD_SCAFFTYPES = 17;
    final public static int UIMESSAGE_OFFLINE_NEWSCAFFOLD_SITES = 19;
    final public static int UIMESSAGE_OFFLINE_NEWSCAFFOLD_SCAFFOLD = 20;
    final public static int UIMESSAGE_NEWSCAFFOLD_SITELOCATIONSASLIST = 21;
    final public static int UIMESSAGE_OFFLINE_SITELOCATIONSASLIST = 22;
    /**
     * Handled only when Muokkauspyynto_kuittaus_body is current, through the same
     * setChangeRequestData call that code 9 makes on Muokkauspyynto_body.
     */
    final public static int UIMESSAGE_REMOVE_SERVICE_REQUEST = 23;

    /**
     * Intent extra key that onCreate reads to get the user id.
     */
    final public static String TAG_USERID = "TAG_USERID";

    /**
     * Request codes checked in onActivityResult: 1 sends the result to Teline_tarkastus and 2
     * sends it to Uusiteline_body, each only while that screen is current.
     */
    final public static int ACTIVITYRESULT_TAKE_PICTURE_INSPECT = 1;
    final public static int ACTIVITYRESULT_TAKE_PICTURE_NEWSCAFF = 2;

    /**
     * Created lazily by CreateUIMessageHandler and bound to the main looper, so handleMessage
     * always runs on the UI thread.
     */
    private Handler mUIHandler;
    /**
     * Static, so it survives new instances of the activity; onCreate overwrites it only when the
     * launching intent has extras, and Bundle.getInt gives 0 if the key is absent.
     */
    private static int iUserId = 0;
    /**
     * Created again on each onResume; onNewIntent passes it to the tag handlers, and onPause and
     * onDestroy disable dispatch through it.
     */
    NfcComm nfcComm;
    /**
     * Built in onResume only when a login pin exists, then passed to enableDispatch.
     */
    PendingIntent pendingIntent;
    private static int scaffoldId = 0;
    final String TAG = "AppActivity";
    /**
     * Timer and task are replaced by ToolbarConnTask on each resume; onPause cancels the timer,
     * which also drops its scheduled task.
     */
    TimerTask connStatusTask;
    Toolbar myToolbar;
    Timer connStatusTimer;
    /**
     * Editor for the sp preferences below; it writes "user_role" as "empty" in onCreate and in
     * openScaffoldFragment.
     */
    SharedPreferences.Editor editor;
    /**
     * Read in onBackPressed for "selected_site"; this is a separate file from the default
     * preferences that hold the login pin.
     */
    SharedPreferences sp;
    /**
     * Screen that message, result and tag routing all check; setBodyFragment sets it as soon as it
     * commits, before the asynchronous transaction has run.
     */
    private Fragment currentFragment;

    private CronosDatabase mDB;

    /**
     * Boxed flags where null means never set; the getters for the first two turn null into false,
     * while a null MOVETOSTORAGE makes onNewIntent open the scaffold screen.
     */
    private Boolean saveWorkers;
    private Boolean saveWorkTask;
    private Boolean MOVETOSTORAGE;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without extras, iUserId keeps its previous static value, which is 0 in a fresh process.
        Bundle b = getIntent().getExtras();

        if (b != null) {
            AppActivity.iUserId = b.getInt(AppActivity.TAG_USERID);
            CronosDatabase.setUserId(iUserId);
        }

        // The layout must be set before the toolbar and body container are looked up below.
        setContentView(R.layout.activity_app);
        //LOCK rotation to only Portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // GETTING APPDATABASE
        mDB = CronosDatabase.getAppDatabase(this);

        // FILLING LOCAL DATABASE LISTS
        DatabaseSync.getSitesThread(mDB, iUserId);
        // These sync calls take mDB and iUserId, so they must come after both are assigned.
        DatabaseSync.getScaffoldsThread(mDB, iUserId);
        DatabaseSync.getCompaniesThread(mDB, iUserId);
        DatabaseSync.getScaffoldTypesThread(mDB, iUserId);
        DatabaseSync.getSiteLocationsThread(mDB, iUserId);
        DatabaseSync.getScaffoldLocationsThread(mDB, iUserId);
        DatabaseSync.saveInspectionThread(mDB);
        DatabaseSync.saveScaffoldThread(mDB);

        // Built on every create, but used only when there is no saved state.
        Fragment frag = new Tyomaat_body();

        this.myToolbar = findViewById(R.id.cronos_toolbar);
        setSupportActionBar(myToolbar);
        // When the system recreates this activity from saved state, the fragment manager has
        // already restored the body and its back stack: only the current screen is looked up.
        if (savedInstanceState != null) {
            // After recreation the body is restored from the back stack; this returns null if the
            // stack is empty or no fragment matches the top entry's name.
            currentFragment = getCurrentFragment();
        } else {
            // The root Tyomaat_body also gets a back stack entry, so getCurrentFragment can find
            // it; onBackPressed never pops it.
            setBodyFragment(frag, frag.getClass().getSimpleName());
        }

        // PREFS
        sp = getSharedPreferences("your_prefs", Activity.MODE_PRIVATE);
        // Every create resets the role to "empty"; apply writes it asynchronously.
        this.editor = sp.edit();
        this.editor.putString("user_role", "empty");
        this.editor.apply();

    }

    /**
     * Setting the main title also clears the secondary title, so any secondary text must be set
     * afterwards.
     */
    public void setToolbarTitle(String title) {
        TextView toolbarText = findViewById(R.id.app_bar_title);
        TextView toolbarText2 = findViewById(R.id.app_bar_title_sec);
        if (toolbarText != null) {
            toolbarText.setText(title);
            toolbarText2.setText("");
        }
    }

    public void setToolbarSecondaryTitle(String sectitle) {
        TextView toolbarText = findViewById(R.id.app_bar_title_sec);
        if (toolbarText != null) {
            toolbarText.setText(sectitle);
        }
    }

    /**
     * Shows the user-id label, a space, then GlobalSettings.getUserName().
     */
    public void setToolbarUserId() {
        TextView toolbarText = findViewById(R.id.app_bar_user_id);
        if (toolbarText != null) {
            StringBuilder sbToolbarText = new StringBuilder();

            sbToolbarText.append(getString(R.string.appbar_user_id)).append(" ").append(GlobalSettings.getUserName());

            toolbarText.setText(sbToolbarText.toString());
        }
    }

    /**
     * The back stack entry is named with the class's simple name, and getCurrentFragment finds the
     * fragment by that name as a tag, so the lookup works only when ftag equals that simple name,
     * as both callers here pass. commit is asynchronous, so currentFragment refers to the new
     * screen before its view exists. A commit that throws, for example after state was saved, is
     * logged and leaves currentFragment unchanged.
     */
    public void setBodyFragment(Fragment frag, String ftag) {
        FrameLayout layout = findViewById(R.id.cronos_body);

        if (layout != null && frag != null) {
            try {

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

                transaction.replace(R.id.cronos_body, frag, ftag);
                transaction.addToBackStack(frag.getClass().getSimpleName());
                transaction.commit();

                this.currentFragment = frag;

            } catch (Exception e) {
                Log.e(TAG, "setBodyFragment() ERROR " + e);
            }
        }
    }

    /**
     * Creates the handler once; onResume and UiMessage both call it, and later calls change
     * nothing.
     */
    public void CreateUIMessageHandler() {
        if (mUIHandler == null) {
            mUIHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message message) {
                    Toast toast;
                    // Each case acts only if currentFragment has the expected type; otherwise the
                    // message is dropped. For example, code 2 arriving while Teline_body is shown
                    // does nothing, and codes with no case are ignored.
                    switch (message.what) {
                        case UIMESSAGE_TOAST_LONG: // 0
                            toast = Toast.makeText(getApplicationContext(), (String) message.obj, Toast.LENGTH_LONG);
                            toast.show();
                            break;
                        case UIMESSAGE_TOAST_SHORT: // 1
                            toast = Toast.makeText(getApplicationContext(), (String) message.obj, Toast.LENGTH_SHORT);
                            toast.show();
                            break;
                        case UIMESSAGE_NEWSCAFFOLD_CUSTOMERS: // 2
                            if (currentFragment instanceof Uusiteline_body) {
                                // Raw List cast; the element type is whatever the sender put in.
                                List companyList = (List) message.obj;
                                ((Uusiteline_body) currentFragment).UpdateCustomerList(companyList);
                            }
                            break;
                        case UIMESSAGE_NEWSCAFFOLD_SCAFFOLD: // 4
                            if (currentFragment instanceof Uusiteline_body) {
                                Scaffold scaffold = (Scaffold) message.obj;
                                ((Uusiteline_body) currentFragment).setScaffoldData(scaffold);
                            }
                            break;
                        case UIMESSAGE_NEWSCAFFOLD_SCAFFOLD_TYO: // 8
                            if (currentFragment instanceof Uusityo_body) {
                                Scaffold scaffold = (Scaffold) message.obj;
                                ((Uusityo_body) currentFragment).setScaffoldData(scaffold);
                            }
                            break;
                        case UIMESSAGE_SCAFFOLD_CHANGER_REQUEST: // 9
                            if (currentFragment instanceof Muokkauspyynto_body) {
                                Scaffold scaffold = (Scaffold) message.obj;
                                ((Muokkauspyynto_body) currentFragment).setChangeRequestData(scaffold);
                            }
                            break;
                        case UIMESSAGE_REMOVE_SERVICE_REQUEST: // 23
                            if (currentFragment instanceof Muokkauspyynto_kuittaus_body) {
                                Scaffold scaffold = (Scaffold) message.obj;
                                ((Muokkauspyynto_kuittaus_body) currentFragment).setChangeRequestData(scaffold);
                            }
                            break;
                        case UIMESSAGE_NEWSCAFFOLD_SCAFFTYPES: // 10
                            if (currentFragment instanceof Uusiteline_body) {
                                List scaffoldTypeList = (List) message.obj;
                                ((Uusiteline_body) currentFragment).UpdateScaffoldTypeList(scaffoldTypeList);
                            }
                            break;
                        case UIMESSAGE_UPDATE_SITES: // 12
                            if (currentFragment instanceof Tyomaat_body) {
                                List siteList = (List) message.obj;
                                ((Tyomaat_body) currentFragment).UpdateSiteList(siteList);
                            }
                            break;
                        case UIMESSAGE_UPDATE_LOCATIONS: // 13
                            if (currentFragment instanceof Tyomaat_body) {
                                // Here obj must be a Tab_Tyomaat_all instance, or the cast throws
                                // on the UI thread.
                                Tab_Tyomaat_all myFragment = (Tab_Tyomaat_all) message.obj;
                                ((Tyomaat_body) currentFragment).UpdateLocList(myFragment);
                            }
                            break;
                        case UIMESSAGE_NEWSCAFFOLD_SITES: // 14
                            if (currentFragment instanceof Uusiteline_body) {
                                List siteList = (List) message.obj;
                                ((Uusiteline_body) currentFragment).UpdateScaffoldSiteList(siteList);
                            }
                            break;
                        case UIMESSAGE_UPDATE_LOCATIONS_DUE: // 15
                            if (currentFragment instanceof Tyomaat_body) {
                                Tab_Tyomaat_due myFragment = (Tab_Tyomaat_due) message.obj;
                                ((Tyomaat_body) currentFragment).UpdateLocList(myFragment);
                            }
                            break;
                        case UIMESSAGE_OFFLINE_NEWSCAFFOLD_CUSTOMERS: // 16
                            if (currentFragment instanceof Uusiteline_OFFLINE_body) {
                                List companyList = (List) message.obj;
                                ((Uusiteline_OFFLINE_body) currentFragment).UpdateCustomerList(companyList);
                            }
                            break;
                        case UIMESSAGE_OFFLINE_NEWSCAFFOLD_SCAFFTYPES: // 17
                            if (currentFragment instanceof Uusiteline_OFFLINE_body) {
                                List scaffoldTypeList = (List) message.obj;
                                ((Uusiteline_OFFLINE_body) currentFragment).UpdateScaffoldTypeList(scaffoldTypeList);
                            }
                            break;
                        case UIMESSAGE_OFFLINE_NEWSCAFFOLD_SITES: // 19
                            if (currentFragment instanceof Uusiteline_OFFLINE_body) {
                                List siteList = (List) message.obj;
                                ((Uusiteline_OFFLINE_body) currentFragment).UpdateScaffoldSiteList(siteList);
                            }
                            break;
                        case UIMESSAGE_OFFLINE_NEWSCAFFOLD_SCAFFOLD: // 20
                            // The payload is not read, but a sender must still pass a non-null
                            // object because UiMessage drops null.
                            if (currentFragment instanceof Uusiteline_OFFLINE_body) {
                                ((Uusiteline_OFFLINE_body) currentFragment).setOfflineScaffoldData();
                            }
                            break;
                        case UIMESSAGE_NEWSCAFFOLD_SITELOCATIONSASLIST: // 21
                            if (currentFragment instanceof Uusiteline_body) {
                                List siteLocationsList = (List) message.obj;
                                ((Uusiteline_body) currentFragment).UpdateSiteLocationsList(siteLocationsList);
                            }
                            break;
                        case UIMESSAGE_OFFLINE_SITELOCATIONSASLIST: // 22
                            if (currentFragment instanceof Uusiteline_OFFLINE_body) {
                                List siteLocationsList = (List) message.obj;
                                ((Uusiteline_OFFLINE_body) currentFragment).UpdateSiteLocationsList(siteLocationsList);
                            }
                            break;

                    }
                }
            };
        }
    }

    /**
     * Can be called from any thread: obtainMessage stores what and obj, and sendToTarget queues
     * the message for the main-looper handler. A null payload is logged and nothing is sent,
     * whatever the code.
     */
    public void UiMessage(int what, Object message) {
        if (message != null) {
            if (mUIHandler == null) {
                this.CreateUIMessageHandler();
            }

            Message completeMessage = mUIHandler.obtainMessage(what, message);
            completeMessage.sendToTarget();
        } else {
            Log.e(TAG, "UiMessage msg was null");
        }
    }

    /**
     * Result data is passed on as received; resultCode is not checked here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ACTIVITYRESULT_TAKE_PICTURE_NEWSCAFF:
                if (currentFragment instanceof Uusiteline_body) {
                    ((Uusiteline_body) currentFragment).addImage(data);
                }
                break;
            case ACTIVITYRESULT_TAKE_PICTURE_INSPECT:
                if (currentFragment instanceof Teline_tarkastus) {
                    ((Teline_tarkastus) currentFragment).addImage(data);
                }
                break;

            default:

        }
    }

    /**
     * With the SINGLE_TOP PendingIntent from onResume, tag intents reach this running activity
     * here instead of starting a new one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Tag tag;

        // Only ACTION_TAG_DISCOVERED intents are handled; all others are ignored without feedback.
        if (intent != null && NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            byte[] extraID = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);
            // Each scan gets a new NfcData that the chosen handler fills through nfcComm.
            NfcData data = new NfcData();
            tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);

            // The tag id must be present and at most 8 bytes long, and a screen must be current; a
            // 7-byte id passes, a 10-byte id shows the tag-failed toast.
            if (currentFragment != null && extraID != null && extraID.length <= 8) {
                // On the list screens a scan opens the scaffold screen; on Telineet_body,
                // MOVETOSTORAGE set to true sends it to StorageScaffold instead, and false or null
                // opens the scaffold.
                if (currentFragment instanceof Telineet_body || currentFragment instanceof Tyomaat_body) {
                    if (currentFragment instanceof Telineet_body && MOVETOSTORAGE != null) {
                        if (MOVETOSTORAGE) {
                            ((Telineet_body) currentFragment).StorageScaffold(tag, nfcComm, data);
                        } else {
                            openScaffoldFragment(tag, nfcComm, data);
                        }
                    } else {
                        openScaffoldFragment(tag, nfcComm, data);
                    }
                } else if (currentFragment instanceof Teline_tarkastus) {
                    ((Teline_tarkastus) currentFragment).saveInspection(tag, nfcComm, data);
                } else if (currentFragment instanceof Uusiteline_body) {
                    ((Uusiteline_body) currentFragment).SaveScaffold(tag, nfcComm, data);
                } else if (currentFragment instanceof Uusityo_body) {
                    // saveWorkers is checked before saveWorkTask; if both are false the scan does
                    // nothing. On screens not listed here the tag is dropped without a toast.
                    if (getSaveWorkers()) {
                        ((Uusityo_body) currentFragment).SaveScaffEmployeeNames(tag);
                    } else if (getSaveWorkTask()) {
                        ((Uusityo_body) currentFragment).SaveUusiTyoData(tag, nfcComm, data);
                    }
                }
            } else {
                Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.prompt_tagfailed), Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }

    /**
     * Resets the role, then reads the tag on a new thread so the NFC read and database lookup stay
     * off the UI thread. Up to 3 attempts are made, with a 400 ms sleep after each failure,
     * including the last. Three failures mean about 1200 ms of sleep and up to three toasts.
     */
    public void openScaffoldFragment(Tag tag, NfcComm comm, NfcData nfcData) {
        this.editor.putString("user_role", "empty");
        this.editor.apply();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                int maxRetries = 3;
                for (int retry = 0; retry < maxRetries; retry++) {
                    try {
                        Log.e(TAG, retry + ") try openScaffoldFragment");
                        if (readScaffoldData(tag, comm, nfcData)) {
                            return;
                        }
                        Thread.sleep(400);
                    } catch (InterruptedException ex) {
                        Log.e(TAG, "openScaffoldFragment broken: " + ex);
                        UiMessage(AppActivity.UIMESSAGE_TOAST_SHORT, getString(R.string.error_finding_tag));
                    }
                }
            }
        });
        thread.start();
    }

    /**
     * Returns true only when the tag reads and a scaffold with the tag id's hex string exists in
     * mDB. It returns false with no toast when readData fails, and false with a toast when the
     * scaffold is missing or an exception is thrown.
     */
    private boolean readScaffoldData(Tag tag, NfcComm comm, NfcData nfcData) {
        try {
            if (comm.readData(tag, nfcData)) {
                Scaffold scaff = mDB.scaffoldDao().getScaffoldbyRFID(Util.bytesToHex(tag.getId()));
                if (scaff != null) {
                    // The new screen gets the scaffold id, site id, location and RFID from the
                    // stored record.
                    Fragment fragment = Teline_body.newInstance(scaff.getScaffoldId(), scaff.getSiteId(), scaff.getScaffoldLocation(), scaff.getScaffoldRFID());
                    // The fragment transaction is committed on the main thread.
                    runOnUiThread(() -> setBodyFragment(fragment, fragment.getClass().getSimpleName()));
                    // Toast and navigation are both posted to the UI thread, so their order on
                    // screen follows the main queue.
                    UiMessage(AppActivity.UIMESSAGE_TOAST_SHORT, "Tag found: " + Util.bytesToHex(tag.getId()));
                    return true;
                } else {
                    Log.e(TAG, "Tag not found from local database:" + Util.bytesToHex(tag.getId()));
                    UiMessage(AppActivity.UIMESSAGE_TOAST_SHORT, "Tag not found from the database: " + Util.bytesToHex(tag.getId()));
                    return false;
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "Exception while reading scaffold data: " + ex);
            UiMessage(AppActivity.UIMESSAGE_TOAST_SHORT, getString(R.string.error_finding_tag));
        }
        return false;
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    protected void onDestroy() {
        // cancel timers and tasks
        if (connStatusTimer != null) {
            // Timer.cancel may be called more than once, so a timer that onPause already cancelled
            // is fine here.
            connStatusTimer.cancel();
        }
        if (connStatusTask != null) {
            connStatusTask.cancel();
        }
        // disable nfc before closing the app
        if (nfcComm != null) {
            nfcComm.disableDispatch(this);
        }
        super.onDestroy();
    }

    /**
     * Uses the top back stack entry's name as a fragment tag, which matches only because
     * setBodyFragment uses the same string for both.
     */
    private Fragment getCurrentFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // Returns the total number of entries at the top level back stack
        int count = fm.getBackStackEntryCount();
        if (count > 0) {
            // Get the last (top) element and its tag:
            String fragmentTag = fm.getBackStackEntryAt(count - 1).getName();
            // Return the associated Fragment:
            return fm.findFragmentByTag(fragmentTag);
        } else {
            // No fragment in the back stack
            return null;
        }
    }

    @Override
    public void onBackPressed() {

        Log.e(TAG, "onBackPressed()");

        // Back does nothing on the root screen, so back navigation never finishes the activity
        // from there.
        if (currentFragment instanceof Tyomaat_body) {
            return;
        }

        super.onBackPressed();

        Spinner spinnerSites;
        int sitePos;
        // The screen shown after the pop is read back so that message and tag routing follow it.
        currentFragment = getCurrentFragment();

        if (currentFragment instanceof Tyomaat_body) {
            // The saved site id, defaulting to 0, is mapped to a spinner position so the list
            // screen shows the same site again.
            int site_id = sp.getInt("selected_site", 0);
            spinnerSites = findViewById(R.id.activity_app_spinner_worksites);
            sitePos = getSitePosition(site_id, spinnerSites);
            spinnerSites.setSelection(sitePos);
        }
    }

    /**
     * Linear search over the items, each of which must be a Site. Position 0 is returned when
     * nothing matches or the spinner is null. For ids [4, 9, 12], site 9 gives 1 and site 7 gives
     * 0.
     */
    private int getSitePosition(int siteid, Spinner spinnerSites) {
        int sitePos = 0;
        if (spinnerSites != null) {
            for (int i = 0; i < spinnerSites.getCount(); i++) {
                Site site = (Site) spinnerSites.getItemAtPosition(i);
                if (site.getSiteId() == siteid) {
                    sitePos = i;
                    break;
                }
            }
        }
        return sitePos;
    }

    @Override
    public void onPause() {
        Log.e(TAG, "onPause()");
        // CLOSING
        if (nfcComm != null) {
            // Stops foreground tag dispatch so scans are not sent here while the activity is in
            // the background.
            nfcComm.disableDispatch(this);
        }
        // The connection status timer is started again in onResume.
        if (connStatusTimer != null) {
            connStatusTimer.cancel();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Logging only; no state is released here.
        Log.e(TAG, "onStop()");
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // OPENING
        try {
            // Without a stored pin the activity is finishing, but the steps below still run with
            // the previous pendingIntent, which is null on first launch.
            if (this.didLogInAppActivity()) {
                pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass())
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
            } else {
                this.UiMessage(UIMESSAGE_TOAST_LONG, "LOGIN FAILED");
            }
            // A new instance is made on each resume; if it is null, scans are not dispatched to
            // this activity.
            nfcComm = NfcComm.createInstance(this);
            if (nfcComm != null) {
                nfcComm.enableDispatch(this, pendingIntent);
            } else {
                Log.e(TAG, "nfcComm is null onResume().");
            }
            // A fresh 5 s timer is started on each resume; onPause cancels it.
            ToolbarConnTask();
            // Any exception above skips the later steps, such as the timer and handler; UiMessage
            // can still create the handler lazily.
            CreateUIMessageHandler();
        } catch (Exception e) {
            Log.e(TAG, " onResume() error: " + e);
        }
    }

    /**
     * Lets worker threads trigger back navigation, which must run on the UI thread.
     */
    public void goBackAsync() {
        runOnUiThread(this::onBackPressed);
    }

    /**
     * Checks only that a pin is present in the default preferences, not its value; if absent, it
     * toasts, finishes the activity and returns false.
     */
    private boolean didLogInAppActivity() {
        String pin = PreferenceManager.getDefaultSharedPreferences(this).getString(LoginActivity.USER_PIN, null);
        if (pin != null) {
            Log.e(TAG, "Login didLogIn: true");
            return true;
        } else {
            this.UiMessage(UIMESSAGE_TOAST_LONG, "LOGIN ERROR");
            AppActivity.this.finish();
            return false;
        }
    }

    public void ToolbarConnTask() {
        // Runs immediately and then every 5000 ms on the Timer's thread, about 12 times a minute.
        // Each run moves to the UI thread to update the icon.
        connStatusTimer = new Timer();
        connStatusTask = new TimerTask() {
            public void run() {
                runOnUiThread(() -> {
                    ImageView conn_Stat = findViewById(R.id.conn_Stat);
                    if (conn_Stat != null) {
                        // A green icon means DatabaseSync.isOnline() is true, red means false; the
                        // icon is checked again on each tick.
                        if (DatabaseSync.isOnline()) {
                            conn_Stat.setImageResource(R.drawable.ic_conn_status_green);
                        } else {
                            conn_Stat.setImageResource(R.drawable.ic_conn_status_red);
                        }
                    }
                    try {
                        assert conn_Stat != null;
                        // The listener is set again on each tick; tapping the icon starts a new
                        // site sync for the current user.
                        conn_Stat.setOnClickListener(v -> DatabaseSync.getSitesThread(mDB, iUserId));
                    } catch (Exception e) {
                        Log.e(TAG, " conn_Stat.setOnClickListener error " + e);
                    }
                });
            }

        };
        connStatusTimer.schedule(connStatusTask, 0, 5000);
    }

    public void hideKeyboard() {
        // Check if no view has focus:
        View view = this.getCurrentFocus();
        // Does nothing when no view has focus; otherwise focus is cleared and the keyboard is
        // hidden through that view's window token.
        if (view != null) {
            view.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void setSaveWorkers(boolean b) {
        // Checked in onNewIntent before saveWorkTask, so while it is true, Uusityo_body scans save
        // employee names.
        this.saveWorkers = b;
    }

    public boolean getSaveWorkers() {
        // Turns a never-set flag into false on first read.
        if (this.saveWorkers == null) {
            this.saveWorkers = false;
        }
        return this.saveWorkers;
    }

    public void setSaveWorkTask(boolean b) {
        // Used only when saveWorkers is false; then a scan on Uusityo_body saves the work data.
        this.saveWorkTask = b;
    }

    public boolean getSaveWorkTask() {
        if (this.saveWorkTask == null) {
            this.saveWorkTask = false;
        }
        return this.saveWorkTask;
    }

    /**
     * Returns the raw value, which may be null; onNewIntent treats null like false.
     */
    public Boolean getMOVETOSTORAGE() {
        return MOVETOSTORAGE;
    }

    public void setMOVETOSTORAGE(Boolean MOVETOSTORAGE) {
        this.MOVETOSTORAGE = MOVETOSTORAGE;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Only passes the change to super; orientation is locked to portrait in onCreate.
        super.onConfigurationChanged(newConfig);

    }
}
