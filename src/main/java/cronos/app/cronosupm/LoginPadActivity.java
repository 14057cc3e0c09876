/*
 * PIN pad shown after a card scan: it reads the tag ID from the TAG_ID extra into the static
 * lUserTagId, then looks up that user on a background thread to set the allowed PIN length and the
 * global user name. Digit buttons append to the code field up to USER_PIN_MAX_CHAR, delete drops
 * the last character, and login passes the text to attemptLogin. attemptLogin compares it with the
 * stored PIN off the main thread; a match saves the PIN in shared preferences and opens
 * AppActivity, a miss shows a toast through mToastHandler and returns to LoginActivity.
 */
package cronos.app.cronosupm;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cronos.app.cronosupm.persistence.CronosDatabase;
import cronos.app.cronosupm.persistence.entity.users;

public class LoginPadActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    private static final String TAG = "LoginPadActivity";
    /**
     * Same key string as LoginActivity.USER_PIN in the same default preferences, so both screens
     * clear and read one entry.
     */
    public static final String USER_PIN = "USER_PIN";
    /**
     * Extra key under which LoginActivity passes the scanned tag ID as a long.
     */
    public static final String TAG_ID = "TAG_ID";

    private Animation mAnimSlideIn;
    private Animation mAnimSlideOut;
    private OvershootInterpolator mAnimationSlideInterpolator = new OvershootInterpolator(1.0f);

    private boolean mDeleteIsShowing = false;
    private boolean mPinAccepted = false;
    /**
     * Separate from LoginActivity's field of the same name; starts at 4 and getUserAsync resets
     * it. Being static, the last value carries over to later instances.
     */
    public static int USER_PIN_MAX_CHAR = 4;
    /**
     * Static; set from the extra in onCreate, otherwise it keeps its previous value.
     */
    public static long lUserTagId = 0; //read from the nfccard

    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mPreferencesEditor;
    private CronosDatabase mDB;
    private users CurrentUser = null;
    private Handler mToastHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_pad);
        // Every digit button plus delete and login go to onClick, which tells them apart by view
        // ID.
        for (int id : new int[]{R.id.zero_button, R.id.one_button, R.id.two_button, R.id.three_button, R.id.four_button,
                R.id.five_button, R.id.six_button, R.id.seven_button, R.id.eight_button, R.id.nine_button,
                R.id.activity_login_access_code_delete, R.id.activity_login_access_code_login}) {
            findViewById(id).setOnClickListener(this);
        }

        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        mPreferencesEditor = mSharedPreferences.edit();
        // Clears any saved PIN so didLogIn stays false until attemptLogin saves a new one.
        mPreferencesEditor.putString(USER_PIN, null);
        mPreferencesEditor.apply();

        //get passed in tagId
        Bundle b = getIntent().getExtras();
        // Without extras lUserTagId keeps its old value; with extras but no TAG_ID key, getLong
        // gives 0.
        if(b != null)
            lUserTagId = b.getLong(TAG_ID);

        //getCurrentUser
        mDB = CronosDatabase.getAppDatabase(this);
        // Must follow the mDB assignment, since the lookup thread reads mDB.
        getUserAsync();


        //for toast on the login screen
        mToastHandler = new Handler(Looper.getMainLooper()) {
            @Override public void handleMessage(final Message message) {
                switch (message.what) {
                    case 1:
                        final Toast toast = Toast.makeText(getApplicationContext(), (String)message.obj, Toast.LENGTH_LONG);
                        toast.show();
                        break;
                }
            }
        };
    }

    //get the user from db to know the pin code length
    private void getUserAsync(){

        try{
            // If the stored PIN has 6 digits, the pad then accepts up to 6; the try covers only
            // thread creation, not DAO errors inside.
            Runnable runnable = () -> {

                CurrentUser = mDB.userDao().findByTagId(lUserTagId);
                if(CurrentUser != null){
                    USER_PIN_MAX_CHAR = CurrentUser.getPincode().length();
                    GlobalSettings.setUserName(CurrentUser.name);
                }
            };
            new Thread(runnable).start();

        }catch (Exception e) {
            Log.e(TAG, "getUserAsync ERROR: " + e);
        }
    }
    /**
     * Runs the PIN check on a new thread; on success it finishes this screen, on failure it leaves
     * it open and starts LoginActivity.
     */
    private void attemptLogin(final String userPinIn) {

        Runnable runnable = () -> {

            users user = mDB.userDao().findByTagId(lUserTagId);
            if (user == null) {

                mPinAccepted = false;

                Message completeMessage = mToastHandler.obtainMessage(1, getString(R.string.prompt_no_user));
                completeMessage.sendToTarget();
                Intent i = new Intent(getBaseContext(), LoginActivity.class);
                startActivity(i);

            }
            else if (userPinIn == null || !userPinIn.equals(user.getPincode())) {

                // Null or wrong PIN gets the invalid-password toast and a fresh LoginActivity to
                // rescan.
                mPinAccepted = false;
                mDB = CronosDatabase.getAppDatabase(this);
                Message completeMessage = mToastHandler.obtainMessage(1, getString(R.string.prompt_invalid_password));
                completeMessage.sendToTarget();
                Intent i = new Intent(getBaseContext(), LoginActivity.class);
                startActivity(i);

            } else {

                Intent i = new Intent(getBaseContext(), AppActivity.class);
                Bundle b = new Bundle();
                b.putInt(AppActivity.TAG_USERID, user.id); //Your id
                i.putExtras(b); //Put your id to your next Intent

                // userPinIn already equals the stored PIN here, so mPinAccepted turns true for any
                // non-empty match, e.g. "1234" against "1234".
                if (!userPinIn.isEmpty()) {
                    if (userPinIn.equals(user.getPincode())) {
                        mPinAccepted = true;
                    }
                }

                // do a silent login
                saveUserPinToSharedPrefs("SUCCESS", userPinIn);
                // AppActivity starts only after acceptance and a non-null read-back of the saved
                // PIN; finish runs in both cases.
                if (mPinAccepted == true && didLogIn()) {
                    startActivity(i);
                }
                finish();
            }
        };
        new Thread(runnable).start();
    }
    /**
     * loginResponse only goes to the log; the PIN is what didLogIn checks.
     */
    private void saveUserPinToSharedPrefs(String loginResponse, String userPinIn) {
        Log.e(TAG, "Login Response: " + loginResponse);
        mPreferencesEditor.putString(USER_PIN, userPinIn);
        mPreferencesEditor.apply();
    }
    private boolean didLogIn() {
        return mSharedPreferences.getString(USER_PIN, null) == null ? false : true;
    }

    private void closeActivity() {
    }

    ///////////////////////////////////////////////////////////////////////////
    // Utility
    /////////////////////////////////////////////////////////////////////////
    private void crossFade(int animTimeIn, TextView textViewIn, String valueStringIn) {
        // Sets the text, starts fully transparent and fades to opaque over animTimeIn
        // milliseconds; the null listener drops any listener left on this view's animator.
        textViewIn.setText(valueStringIn);
        textViewIn.setAlpha(0f);
        textViewIn.setVisibility(View.VISIBLE);
        textViewIn.animate()
                .alpha(1f)
                .setDuration(animTimeIn)
                .setListener(null);
    }
    private static boolean isEditTextEmpty(EditText etText) {
        // Trimming makes a field of only spaces count as empty.
        return etText.getText().toString().trim().length() == 0;
    }

    //////////////////////////////////////////////////////////////////////////
    // Event Handlers
    //////////////////////////////////////////////////////////////////////////

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves touch events to the views' normal handling.
        return false;
    }
    @Override
    public void onClick(View v) {
        EditText code = findViewById(R.id.activity_login_access_code_value);
        // Length is read once, before the clicked button is identified.
        int length = code.getText().length();
        if (v.getId() == R.id.activity_login_access_code_delete) {
            if (length > 0) {
                // Removes the last character; an empty field is left as is.
                code.getText().delete(length - 1, length);
            }
        } else if (v.getId() == R.id.activity_login_access_code_login) {
            // An empty field shows a toast instead of trying to log in.
            if (isEditTextEmpty(code)) {
                Toast.makeText(this, getString(R.string.activity_login_no_pin), Toast.LENGTH_SHORT).show();
            } else {
                attemptLogin(code.getText().toString());
            }
        } else if (length < USER_PIN_MAX_CHAR) {
            code.append(((TextView) v).getText());
        }
    }
}
