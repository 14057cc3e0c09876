/*
 * Start screen that waits for an NFC card and hands its ID to LoginPadActivity. onCreate clears
 * the saved PIN, shows the app version, opens wireless settings if NFC is off, turns on reader
 * mode and starts DatabaseSync.getUsersThread on the app database. A card can arrive through
 * onTagDiscovered in reader mode or through onNewIntent with ACTION_TAG_DISCOVERED. Both turn an
 * ID of at most 8 bytes into a long, start LoginPadActivity with it under TAG_ID, turn reader mode
 * off and finish. attemptLogin and getUserAsync look up the user by the static lUserTagId on new
 * threads and raise toasts through mToastHandler on the main looper.
 */
package cronos.app.cronosupm;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cronos.app.cronosupm.persistence.CronosDatabase;
import cronos.app.cronosupm.persistence.DatabaseSync;
import cronos.app.cronosupm.persistence.entity.users;
import cronos.app.cronosupm.rest.CronosEndpoint;
import cronos.app.cronosupm.util.NfcComm;
import cronos.app.cronosupm.util.NfcData;

public class LoginActivity extends AppCompatActivity implements NfcAdapter.ReaderCallback {

    final String TAG = "LoginActivity";
    /**
     * Preference key for the PIN; onCreate writes null under it and didLogIn treats any non-null
     * value as a finished login.
     */
    public static final String USER_PIN = "USER_PIN";
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mPreferencesEditor;
    /**
     * Static, so every instance shares it; onTagDiscovered sets it and the DAO lookups in
     * attemptLogin and getUserAsync read it. It stays 0 until a card is read this way.
     */
    public static long lUserTagId = 0; //read from the nfc card
    /**
     * Upper bound on PIN digits; getUserAsync replaces it with the length of the found user's
     * stored PIN.
     */
    public static int USER_PIN_MAX_CHAR = 4;
    private CronosDatabase mDB;
    /**
     * Built in onCreate on the main looper so background threads can show toasts by sending it
     * messages.
     */
    private Handler mToastHandler;

    CronosEndpoint apiService;

    NfcComm nfcComm;
    PendingIntent pendingIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Clear any stored login pin
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        mPreferencesEditor = mSharedPreferences.edit();
        mPreferencesEditor.putString(USER_PIN, null);
        // apply writes in the background; the same editor is kept and reused by
        // saveUserPinToSharedPrefs.
        mPreferencesEditor.apply();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Find the Version textview and set version text
        TextView login_version_number = findViewById(R.id.login_version_number);
        // If the package name is not found, only a stack trace is printed and the version view
        // keeps its layout text.
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            String version = pInfo.versionName;
            login_version_number.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        nfcComm = NfcComm.createInstance(this);
        // With NFC off, the wireless settings screen opens over this one, but onCreate still goes
        // on to set up reader mode.
        if (!nfcComm.isEnabled()) {
            Toast.makeText(this, getString(R.string.nfc_not_enabled), Toast.LENGTH_LONG).show();
            startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //Defining the Pending Intent
        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), PendingIntent.FLAG_IMMUTABLE);

        if (nfcComm != null) {
            // Passing this activity as the callback sends each read card to onTagDiscovered.
            nfcComm.enableReaderMode(this,this);
        }

         // The database the tag lookups in attemptLogin and getUserAsync use.
         mDB = CronosDatabase.getAppDatabase(this);

        //for toast on the login screen
        mToastHandler = new Handler(Looper.getMainLooper()) {
            // Only what == 1 is handled: obj must be a String and is shown as a long toast; other
            // codes are ignored.
            @Override public void handleMessage(final Message message) {
                switch (message.what) {
                    case 1:
                        final Toast toast = Toast.makeText(getApplicationContext(), (String)message.obj, Toast.LENGTH_LONG);
                        toast.show();
                        break;
                }
            }
        };

        DatabaseSync.getUsersThread(CronosDatabase.getAppDatabase(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent == null) {
            return;
        }

        // If this is an NfcAdapter intent, handle it.
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            // EXTRA_ID holds the card's raw ID bytes; intents with any other action pass through
            // untouched.
            byte[] id = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);

            // At most 8 bytes, the size of a long, are accepted for NfcData.toLong; a null or
            // longer ID gets the tag-failed toast.
            if (id != null && id.length <= 8) {
                try {

                    //Showing the pin pad screen for the scanned NFC code
                    Intent i = new Intent(getBaseContext(), LoginPadActivity.class);
                    Bundle b = new Bundle();
                    long lid = NfcData.toLong(id);
                    b.putLong(LoginPadActivity.TAG_ID, lid); //Your id
                    i.putExtras(b); //Put your id to your next Intent

                    startActivity(i);
                    // Unlike onTagDiscovered, this path does not store the ID in lUserTagId; the
                    // pad screen reads it from the TAG_ID extra.
                    nfcComm.disableReaderMode(this);
                    finish();

                }catch(Exception e) {

                    // Any exception while converting the ID or starting the pad shows a short
                    // tag-failed toast and this screen stays open.
                    final Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.prompt_tagfailed), Toast.LENGTH_SHORT);
                    toast.show();

                }
            }else{

                final Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.prompt_tagfailed), Toast.LENGTH_SHORT);
                toast.show();

            }
        }

    }
    /**
     * True once any PIN string is stored under USER_PIN; the null written in onCreate makes it
     * false.
     */
    private boolean didLogIn() {
        return mSharedPreferences.getString(USER_PIN, null) == null ? false : true;
    }

    /**
     * loginResponse only goes to the log; userPinIn is the value didLogIn later checks.
     */
    private void saveUserPinToSharedPrefs(String loginResponse, String userPinIn) {
        Log.e(TAG, "Login Response: " + loginResponse);
        mPreferencesEditor.putString(USER_PIN, userPinIn);
        mPreferencesEditor.apply();
    }

    /**
     * Stops dispatch and reader mode while the screen is not in front; onResume turns reader mode
     * back on.
     */
    @Override
    public void onPause() {

        nfcComm.disableDispatch(this);
        super.onPause();
        if(nfcComm != null){
            nfcComm.disableReaderMode(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (nfcComm != null) {
            // Re-arms reader mode each time the screen returns, undoing onPause.
            nfcComm.enableReaderMode(this,this);
        }
    }
    /**
     * Written and read only inside the background lookups of attemptLogin and getUserAsync.
     */
    private users CurrentUser = null;
    /**
     * Becomes true only when a non-empty PIN equals the stored one, and attemptLogin needs it
     * before opening AppActivity.
     */
    private boolean mPinAccepted = false;
    //This happens when a NFc chip is read by the app.
    @Override
    public void onTagDiscovered(Tag tag) {

        byte[] id = tag.getId();
        Log.e(TAG, "onTagDiscovered !!!!!!");
        // Same 8-byte limit as onNewIntent; longer or null IDs get the tag-failed toast.
        if (id != null && id.length <= 8) {
            try {
                long lid = NfcData.toLong(id);
                Log.e(TAG, "onTagDiscovered !!!!!!" + lid);

                // Kept in the static field so the lookups by lUserTagId in this class use the
                // scanned card.
                lUserTagId = lid;

                //Showing the pin pad screen for the scanned NFC code
                Intent i = new Intent(getBaseContext(), LoginPadActivity.class);
                Bundle b = new Bundle();
                b.putLong(LoginPadActivity.TAG_ID, lid); //Your id
                i.putExtras(b); //Put your id to your next Intent

                startActivity(i);
                // Reader mode is switched off before finish so no more cards reach this closing
                // screen.
                nfcComm.disableReaderMode(this);
                finish();

            } catch (Exception ex) {
                // Failures here are only logged, with no toast, unlike onNewIntent.
                Log.e(TAG, "onTagDiscovered ex:" + ex);
            }
        } else {

            // Reader mode calls this on a thread of its own: a toast is made on the main thread.
            runOnUiThread(() -> Toast.makeText(getApplicationContext(), getString(R.string.prompt_tagfailed), Toast.LENGTH_SHORT).show());

        }

    }
    /**
     * Checks userPinIn against the stored PIN of the user with tag lUserTagId on a new thread,
     * keeping the DAO call off the main thread; toasts go through mToastHandler because a plain
     * thread cannot show them.
     */
    private void attemptLogin(final String userPinIn) {

        Runnable runnable = () -> {

            Log.e(TAG, "attemptLogin findByTagId: " + lUserTagId);

            users user = mDB.userDao().findByTagId(lUserTagId);
            Log.e(TAG, "USER:::: " + user);
            Log.e(TAG, "USER pin in:::: " + (userPinIn == null ? null : "****"));
            // No user for this tag: toast prompt_no_user and open LoginActivity again to scan
            // another card.
            if (user == null) {

                mPinAccepted = false;

                Message completeMessage = mToastHandler.obtainMessage(1, getString(R.string.prompt_no_user));
                completeMessage.sendToTarget();
                Intent i = new Intent(getBaseContext(), LoginActivity.class);
                startActivity(i);

            }
            else if (userPinIn == null || !userPinIn.equals(user.getPincode())) {

                // Null or wrong PIN: same as no user but with the invalid-password message;
                // neither failure path finishes this activity.
                mPinAccepted = false;
                mDB = CronosDatabase.getAppDatabase(this);
                Message completeMessage = mToastHandler.obtainMessage(1, getString(R.string.prompt_invalid_password));
                completeMessage.sendToTarget();
                Intent i = new Intent(getBaseContext(), LoginActivity.class);
                startActivity(i);

            } else {

                // Looks the user up again by the same tag to fill CurrentUser and the global user
                // name.
                CurrentUser = mDB.userDao().findByTagId(lUserTagId);

                if(CurrentUser != null){

                    GlobalSettings.setUserName(CurrentUser.name);

                }

                Intent i = new Intent(getBaseContext(), AppActivity.class);
                Bundle b = new Bundle();
                b.putInt(AppActivity.TAG_USERID, user.id); //Your id
                i.putExtras(b); //Put your id to your next Intent

                // Here userPinIn is non-null and equals the stored PIN, so e.g. input "1234"
                // against stored "1234" sets mPinAccepted true.
                if (!userPinIn.isEmpty()) {
                    if (userPinIn.equals(user.getPincode())) {
                        mPinAccepted = true;
                    }
                }

                // do a silent login
                saveUserPinToSharedPrefs("SUCCESS", userPinIn);
                // AppActivity opens only if the PIN was accepted and the save above reads back
                // non-null; finish runs either way.
                if (mPinAccepted == true && didLogIn()) {
                    startActivity(i);
                }
                finish();
            }
        };
        new Thread(runnable).start();
    }

    /**
     * Fills CurrentUser on a new thread and, when found, sets USER_PIN_MAX_CHAR to the stored
     * PIN's length, e.g. a 6-digit PIN raises the limit from 4 to 6. The try only covers starting
     * the thread; exceptions inside the lambda are not caught here.
     */
    private void getUserAsync(){

        try{
            Runnable runnable = () -> {

                    Log.e(TAG, "getUserAsync findByTagId: " + lUserTagId);
                    CurrentUser = mDB.userDao().findByTagId(lUserTagId);
                    Log.e(TAG, "getUserAsync CurrentUser: " + CurrentUser);
                    if(CurrentUser != null){
                        USER_PIN_MAX_CHAR = CurrentUser.getPincode().length();
                        Log.e(TAG, "CurrentUser.name " + CurrentUser.name);
                        GlobalSettings.setUserName(CurrentUser.name);
                    }

            };
            new Thread(runnable).start();

        }catch (Exception e) {
            Log.e(TAG, "getUserAsync ERROR: " + e);
        }
    }
}
