/*
 * Collects a new work task (location, memo, type and worker names), writes it to an NFC tag and
 * then stores it through Room. onCreate reads the id argument and builds the cancel dialog, and
 * onCreateView wires the form and loads the task for that id on a background thread. Worker names
 * are added to the shared workers list either from a tag lookup (SaveScaffEmployeeNames,
 * setWorker) or from a popup form (createNewWorker), and each addition refreshes the list view.
 * Saving validates the form and shows the save prompt; SaveUusiTyoData then builds the WorkTask
 * and retries the tag write before inserting it. The AppActivity flags setSaveWorkers and
 * setSaveWorkTask are switched at each step so that only one NFC mode is flagged at a time.
 */
package cronos.app.cronosupm.fragments.teline;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.nfc.Tag;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import cronos.app.cronosupm.AppActivity;
import cronos.app.cronosupm.GlobalSettings;
import cronos.app.cronosupm.R;
import cronos.app.cronosupm.persistence.CronosDatabase;
import cronos.app.cronosupm.persistence.DatabaseSync;
import cronos.app.cronosupm.persistence.entity.Scaffold;
import cronos.app.cronosupm.persistence.entity.WorkTask;
import cronos.app.cronosupm.persistence.entity.WorkerName;
import cronos.app.cronosupm.util.NfcComm;
import cronos.app.cronosupm.util.NfcData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * fragment w/ main view for the Uusityo fragment.
 * Use the {@link Uusityo_body#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Uusityo_body extends Fragment implements BottomNavigationView.OnNavigationItemSelectedListener, DialogInterface.OnClickListener, AdapterView.OnItemSelectedListener, View.OnTouchListener {
    /**
     * Bundle key under which newInstance stores the id; onCreate copies it into scaff_id.
     */
    private static final String ARG_WORKTASKID = "scaff_id";
    private OnFragmentInteractionListener mListener;
    /**
     * Written from background threads, first by the lookup in onCreateView and later by
     * SaveUusiTyoData, which replaces it with a newly built task.
     */
    private @Nullable WorkTask cur_worktask;
    private ArrayList<WorkTask> currentLocalRow;
    private BottomNavigationView mBottomNav_main;
    private BottomNavigationView mBottomNav_addworker;
    /**
     * Set by getTimeNow to the same moment that is shown in ePystytys.
     */
    Date aloitus_aika;
    /**
     * Self reference assigned in onCreate so that code inside anonymous Runnables can pass this
     * fragment to DatabaseSync.
     */
    Uusityo_body utb;
    private int scaff_id;
    /**
     * Prompt shown while waiting for a worker tag; cancel and onTouch test its visibility.
     */
    private FrameLayout nfcActionView;
    /**
     * Prompt shown while waiting to save the task to a tag; the cancel branch checks it together
     * with nfcActionView.
     */
    private FrameLayout nfcActionView_last;
    private View rootView;
    TextView id_text;
    TextView ePystytys;
    EditText eSijainti;
    EditText eTyoInfo;
    /**
     * Reused holder that is created lazily and overwritten field by field on each setWorker or
     * createNewWorker call.
     */
    WorkerName setThisWorker;
    private AlertDialog cancelConfirmdialog;
    InputMethodManager imm;
    // variable where to save the inputted values
    TextView wnimi_otsikko;
    TextView wsposti_otsikko;
    TextView wpuhelin_otsikko;
    TextView wfirma_otsikko;

    EditText wnimi;
    EditText wsposti;
    EditText wpuhelin;
    EditText wfirma;
    RelativeLayout wtausta;

    /**
     * Used by setScaffoldData; it uses a different pattern from the one getTimeNow formats for the
     * initial start text.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

    /**
     * Holds the most recent popup from initiateAddNewWorker; it is dismissed by the popup buttons,
     * by save and by cancel.
     */
    private PopupWindow pw;

    // TEKIJÄLISTA
    UusityoAddworkerAdapter adapter_addworker;
    ListView lvTekijat;
    /**
     * Spinner position stored as the task's work type, so index 0 to 4 maps onto tyontyypit; it
     * stays 0 until onItemSelected runs.
     */
    int valittu_tyon_tyyppi;

    // TYÖN TYYPPI spinner
    private Spinner sTyyppi;
    ArrayAdapter<String> adapter_tyyppi;
    String[] tyontyypit;

    /**
     * The same list instance is handed to the adapter and later joined by ConvertListToString, so
     * adding to it and calling AdapterSizeChanged updates both the view and the saved names.
     */
    private ArrayList<String> workers;

    final String TAG = "Uusityo_body";

    private AppActivity activity;

    private CronosDatabase mDB;

    public Uusityo_body() {
        // Required empty public constructor
    }

    /**
     * Puts the id into the arguments rather than a field, so the value survives when the fragment
     * is recreated.
     */
    public static Uusityo_body newInstance(int scaffid) {
        Uusityo_body fragment = new Uusityo_body();
        Bundle args = new Bundle();
        args.putInt(ARG_WORKTASKID, scaffid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws if the host activity is not an AppActivity; every later call to activity
        // relies on it.
        activity = (AppActivity) getActivity();
        if (getArguments() != null) {
            scaff_id = getArguments().getInt(ARG_WORKTASKID);
        }
        // DIALOG CONFIRMATION ROW
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1
                .setMessage(R.string.uusityo_saveconfirm)
                .setTitle(R.string.uusityo_saveconfirm_title);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder
                .setMessage(R.string.uusityo_cancel_uuden_tyon_luonti)
                .setTitle(R.string.uusityo_saveconfirm_title);

        // Both buttons are routed to this fragment's onClick(DialogInterface, int), which tells
        // them apart by the button constant.
        builder.setPositiveButton(R.string.uusityo_cancelconfirm_ok, this);
        builder.setNegativeButton(R.string.uusityo_cancelconfirm_cancel, this);
        cancelConfirmdialog = builder.create();

        // Must exist before onCreateView, which passes this list to the adapter.
        this.workers = new ArrayList<>();

        utb = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // INITIATE THE LAYOUT VARIABLES
        rootView = inflater.inflate(R.layout.fragment_uusityo_body, container, false);

        nfcActionView_last = rootView.findViewById(R.id.nfcaction_uusityo_last);
        nfcActionView = rootView.findViewById(R.id.nfcaction_uusityo);
        // Touches on the worker prompt reach onTouch, where v == nfcActionView keeps the prompt
        // open.
        nfcActionView.setOnTouchListener(this);

        // SETTING BOTH BOTTOM NAVIGATION-BUTTONS TO ACTION CREATED WORKTASK DATA
        mBottomNav_main = rootView.findViewById(R.id.uusityo_bottom_navigation);
        mBottomNav_addworker = rootView.findViewById(R.id.uusityo_bottom_navigation_add_worker);
        if (mBottomNav_main != null) {
            mBottomNav_main.setOnNavigationItemSelectedListener(this);
        }
        if (mBottomNav_addworker != null) {
            mBottomNav_addworker.setOnNavigationItemSelectedListener(this);
        }

        // == NORMAL INPUT ITEMS
        // == KUVAUKSET
        imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // INITIALIZE TEXTVIEWS AND EDITVIEW
        ePystytys = rootView.findViewById(R.id.id_edit_tyo_aloitus);
        // The initial text is the current time; setScaffoldData may overwrite it later.
        ePystytys.setText(getTimeNow());
        eSijainti = rootView.findViewById(R.id.id_edit_tyo_sijainti);
        eSijainti.setOnTouchListener(this);
        eTyoInfo = rootView.findViewById(R.id.id_edit_tyo_muistio);
        eTyoInfo.setOnTouchListener(this);

        // Send a reference to a database
        mDB = CronosDatabase.getAppDatabase(this.activity);
        // The Room query runs off the main thread, and its result, which may be null, is handed to
        // the activity through UiMessage instead of touching views here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Fetch the current work task
                cur_worktask = mDB.worktaskDao().getWorkTask(scaff_id);
                Log.e(TAG, "cur_worktask: " + cur_worktask);
                activity.UiMessage(AppActivity.UIMESSAGE_NEWSCAFFOLD_SCAFFOLD, cur_worktask);
            }
        }).start();


        // TYYPPI SPINNER
        sTyyppi = rootView.findViewById(R.id.id_spinner_tyo_tyyppi);
        // The position of each entry becomes the saved work type; for example, picking "Korjaus"
        // stores 2.
        tyontyypit = new String[]{"Pystytys", "Purku", "Korjaus", "Muokkaus", "Muu"};
        adapter_tyyppi = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, tyontyypit);
        sTyyppi.setAdapter(adapter_tyyppi);
        sTyyppi.setOnItemSelectedListener(this);

        //TEKIJÄT ListView
        adapter_addworker = new UusityoAddworkerAdapter(workers, getContext(), R.layout.listitem_with_delete_button, this);
        lvTekijat = rootView.findViewById(R.id.listview_tekijat);
        lvTekijat.setAdapter(adapter_addworker);

        // The field is declared further down the class, just above onNavigationItemSelected.
        bLisaaTekija = rootView.findViewById(R.id.button_add_tekija);
        bLisaaTekija.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addNames();
            }
        });

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener, or attaching fails with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.setToolbarTitle("Uusi työ");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    Button bLisaaTekija;

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Save runs only when CheckInputs passes: it flags task-save mode, shows the save prompt
        // and swaps to the second bottom menu. Cancel either closes an open prompt or asks before
        // leaving.
        if (item != null) {
            if (item.getItemId() == R.id.bm_action_save) {
                if (CheckInputs()) { // check inputs and show action nfc prompt
                    activity.setSaveWorkTask(true);
                    activity.hideKeyboard();
                    nfcActionView_last.setVisibility(View.VISIBLE);
                    activity.hideKeyboard();

                    // CHANGE MENU
                    mBottomNav_addworker.setVisibility(View.VISIBLE);
                    mBottomNav_main.setVisibility(View.GONE);

                    if (pw != null) {
                        pw.dismiss();
                    }
                }
            } else if (item.getItemId() == R.id.bm_action_cancel) {
                Log.e(TAG, "KLIKATTU CANCEL");
                // Cancel while an NFC prompt (add worker or save) is open only closes the prompt
                // and resets both save flags; otherwise it asks before leaving the screen.
                if (nfcActionView.getVisibility() == View.VISIBLE || nfcActionView_last.getVisibility() == View.VISIBLE) {
                    activity.setSaveWorkers(false);
                    activity.setSaveWorkTask(false);
                    nfcActionView.setVisibility(View.GONE);
                    nfcActionView_last.setVisibility(View.GONE);
                    // SHOW THE FIRST MENU (WITH SAVE BUTTON ETC..)
                    mBottomNav_main.setVisibility(View.VISIBLE);
                    mBottomNav_addworker.setVisibility(View.GONE);
                    if (pw != null) {
                        pw.dismiss();
                    }
                } else {
                    showConfirmCancelAlert();
                }
            }
        }
        // Returning true marks the tapped item as handled for both menus.
        return true;
    }

    /**
     * Enters worker-add mode: the worker flag is set and the task-save flag is cleared so that
     * only one NFC mode is active, and then the worker prompt and second menu are shown.
     */
    private void addNames() {
        Log.e(TAG, "addNames() entered");
        // NOTIFY TO APPACTIVITY THAT WE ARE GOING TO SAVE MULTIPLE DATA WITH NFC
        activity.setSaveWorkers(true);
        activity.setSaveWorkTask(false);
        activity.hideKeyboard();
        // DISPLAY THE NFC PROMPT SCREEN
        nfcActionView.setVisibility(View.VISIBLE);

        // CHANGE ACTION BUTTONS
        mBottomNav_addworker.setVisibility(View.VISIBLE);
        mBottomNav_main.setVisibility(View.GONE);
    }


    // Handling DIALOG WINDOW ON ACTIONS
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The negative button only closes the dialog, and the positive button closes it and goes
        // back. The isShowing guard means a click that arrives while the dialog is hidden does
        // nothing.
        if (i == DialogInterface.BUTTON_NEGATIVE) {
            if (cancelConfirmdialog.isShowing()) {
                cancelConfirmdialog.cancel();
            }
        } else if (i == DialogInterface.BUTTON_POSITIVE) {
            if (cancelConfirmdialog.isShowing()) {
                cancelConfirmdialog.cancel();
                getActivity().onBackPressed();
            }
        }
    }

    /**
     * Builds a new WorkTask from the form and then, on a new thread, tries to write nfcData to the
     * tag. On success it inserts the task, clears task-save mode and navigates back; on failure it
     * deletes the task and shows a failure toast. If comm or nfcData is null, the thread does
     * nothing.
     */
    public void SaveUusiTyoData(final Tag tag, final NfcComm comm, final NfcData nfcData) {
        Log.e(TAG, "saveUusiTyoData()");
        nfcActionView_last.setVisibility(View.VISIBLE);
        // CHANGE MENU
        mBottomNav_addworker.setVisibility(View.VISIBLE);
        mBottomNav_main.setVisibility(View.GONE);
        try {
            cur_worktask = new WorkTask();
            cur_worktask.setWorkTaskWorkType(valittu_tyon_tyyppi);
            Log.e(TAG, "valittu_tyon_tyyppi: " + valittu_tyon_tyyppi);
            cur_worktask.setWorkTaskLocation(eSijainti.getText().toString());
            Log.e(TAG, "sijainti: " + eSijainti.getText().toString());

            // ALOITUS PVM: now!
            long new_date = new Date().getTime() / 1000;
            cur_worktask.setWorkTaskStartMoment((int) new_date);
            cur_worktask.setWorkTaskInfo(eTyoInfo.getText().toString());
            Log.e(TAG, "muistio: " + eTyoInfo.getText().toString());

            // SET WORKERS TO ONE LINE
            cur_worktask.setWorkTaskEmployeeNames(ConvertListToString(workers));
            Log.e(TAG, "tekijät: " + ConvertListToString(workers));

            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean success = false;
                    if (comm != null && nfcData != null) {
                        Log.e(TAG, "0 new Thread(new Runnable()");
                        // Up to 5 attempts, with a 500 ms sleep after each failed write, so five
                        // failures cost about 2.5 s of sleeping. An interrupted sleep is logged
                        // and the loop moves on to the next attempt.
                        for (int i = 0; i < 5; i++) {
                            try {
                                // The header fields are filled again before every attempt, and the
                                // inspection interval comes from GlobalSettings.
                                nfcData.device_id = 666;
                                nfcData.uid_user = CronosDatabase.getUserId();
                                nfcData.cmd = NfcData.CMD_DATA; // new work-task
                                nfcData.sec_set = GlobalSettings.getDeviceInspectionInterval();

                                if (comm.writeData(tag, nfcData)) {
                                    Log.e(TAG, "success: " + cur_worktask);
                                    success = true;
                                    break;
                                } else {
                                    // Failed for some reason, attempt again
                                    Thread.sleep(500);
                                }
                            } catch (InterruptedException ie) {
                                Log.e(TAG, "selkokielellä error " + ie);
                            }
                        }
                        // The database insert happens only after a confirmed tag write, so Room
                        // gets the task only when the tag accepted it.
                        if (success) { // All was good, saving data to database
                            // Inform UI about the success
                            activity.UiMessage(AppActivity.UIMESSAGE_TOAST_SHORT, activity.getString(R.string.siirto_uusiok));
                            Log.e(TAG, "LUONTI OK");
                            if (cur_worktask != null) {
                                mDB.worktaskDao().insert(cur_worktask);
                            }
                            activity.setSaveWorkTask(false);
                            activity.goBackAsync();
                        } else { // FOR SOME REASON, WRITING DATA TO THE NFC DEVICE FAILED
                            // DELETE LAST ADDED/CREATED WORKTASK FROM ROOM AS IT IS NOT CREATED IN NFC DEVICE
                            mDB.worktaskDao().delete(cur_worktask);
                            activity.UiMessage(AppActivity.UIMESSAGE_TOAST_SHORT, activity.getString(R.string.siirto_nok));
                            Log.e(TAG, "LUONTI EPÄONNISTUI");
                        }
                    }
                }
            }).start();


        } catch (Exception ex) {
            Log.e(TAG, "FAILED! " + ex);
            ex.printStackTrace();
            activity.UiMessage(AppActivity.UIMESSAGE_TOAST_LONG, getString(R.string.error_msg));
        }
    } // end of saveUusiTyoData()

    /**
     * Fills the form from a Scaffold and does nothing when it is null. The ordering date is taken
     * in seconds and multiplied by 1000 for Date, so 60 becomes 60,000 ms. The adapter is rebuilt
     * over the same workers list, and any exception is only printed.
     */
    public void setScaffoldData(Scaffold scaff) {
        if (scaff != null) {
            try {
                ePystytys.setText(sdf.format(new Date(scaff.getScaffoldOrderingDate() * 1000)));
                eSijainti.setText(scaff.getScaffoldLocation());
                eTyoInfo.setText(scaff.getScaffoldInfo());
                adapter_addworker = new UusityoAddworkerAdapter(workers, getContext(), R.layout.listitem_with_delete_button, this);
                lvTekijat.setAdapter(adapter_addworker);
                Log.e(TAG, "adapter_addworker()!!!!!");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /*
    REGISTERS TOUCHES ON THE SCREEN TO HANDLE CLOSING KEYBOARD
     */

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // to handle closing edittext when keyboard is up
        if (v == rootView.findViewById(R.id.id_edit_tyo_muistio) && event.getAction() == MotionEvent.ACTION_DOWN) {
            eTyoInfo.requestFocus();
        }

        if (v == rootView.findViewById(R.id.id_edit_tyo_sijainti) && event.getAction() == MotionEvent.ACTION_DOWN) {
            eSijainti.requestFocus();
        }

        // it is a double check because touches may be on just unfocused
        if (v != eSijainti && v != eTyoInfo) {
            eSijainti.clearFocus();
            eTyoInfo.clearFocus();
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        // SHOW FIRST MENU WITH SAVE, CANCEL
        if (v != nfcActionView) {
            nfcActionView.setVisibility(View.GONE);
            mBottomNav_addworker.setVisibility(View.GONE);
            mBottomNav_main.setVisibility(View.VISIBLE);
            if (activity.getSaveWorkers()) {
                activity.setSaveWorkers(false);
            }
        }
        return false;
    }

    /**
     * Joins with commas and no trailing separator, so ["A","B","C"] gives "A,B,C" and an empty
     * list gives "".
     */
    private String ConvertListToString(ArrayList<String> list) {
        String value = "";
        for (int i = 0; i < list.size(); i++) {
            if (i < list.size() - 1) {
                value = value + list.get(i) + ",";
            } else {
                value = value + list.get(i);
            }
        }
        return value;
    }

    /**
     * Handles a worker tag. It sets worker mode, then on the UI thread turns the tag id into hex
     * and passes it to DatabaseSync with utb, and finally closes the prompt. The outer catch
     * covers only scheduling the Runnable and clears worker mode if that fails.
     */
    public void SaveScaffEmployeeNames(final Tag tag) {
        try {
            activity.setSaveWorkers(true);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // For example, id bytes 0x0A and 0xFF become "0aff".
                    String workerId = bytesToHexString(tag.getId());
                    if (workers == null) {
                        workers = new ArrayList<String>();
                    }
                    try {
                        DatabaseSync.getWorkerByIdThread(mDB, workerId, utb);
                    }catch (Exception e){
                        Log.e(TAG, "Failed to fetch worker names:" +e);
                    }
                    nfcActionView.setVisibility(View.GONE);
                    // SHOW THE FIRST MENU (WITH SAVE BUTTON ETC..)
                    mBottomNav_main.setVisibility(View.VISIBLE);
                    mBottomNav_addworker.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "Tämä perkele tilttaa: " + e);
            activity.setSaveWorkers(false);
        }
    }

    /*
    CHECKS THAT THE REQUIRED INPUTS ARE FILLED AND AT LEAST ONE WORKER IS ADDED
     */
    private boolean CheckInputs() {
        // Checks run in order: an empty location sets an error and focuses the field; next, the
        // spinner must have a selection; last, at least one worker must be listed.
        if (eSijainti.getText().length() == 0) {
            eSijainti.setError("Syötä sijainti");
            eSijainti.requestFocus();
            return false;
        }
        // For an ArrayAdapter the item id equals the position, so this fails only when there is no
        // selection (-1).
        if (!(sTyyppi.getSelectedItemId() >= 0)) {
            TextView errorText = (TextView) sTyyppi.getSelectedView();
            errorText.setError("");
            errorText.setTextColor(Color.RED);//just to highlight that this is an error
            errorText.setText("Valitse työn tyyppi");//changes the selected item text to this
            sTyyppi.requestFocus();
            return false;
        }
        // An empty worker list returns false without marking any field.
        if (workers.size() != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Refreshes the worker list after a change. If rootView is null it falls back to getView, and
     * it notifies the adapter on the UI thread. With 2 or more workers, each call raises the
     * minimum height of the table and its first row by 70 px, so a 300 px table gets a minimum of
     * 370.
     */
    private void AdapterSizeChanged() {
        try {
            if (rootView == null) {
                Log.e(TAG, "rootview was null");
                rootView = this.getView();
            }
            // This lookup runs before the Runnable and is captured as final for use inside it.
            final View tableRow1 = rootView.findViewById(R.id.card2_tableRow1);
            int workerCount = 0;
            if (adapter_addworker != null) {
                workerCount = adapter_addworker.getCount();
                activity.runOnUiThread(adapter_addworker::notifyDataSetChanged);
            }
            if (workerCount >= 2) {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        rootView.findViewById(R.id.card2_table).setMinimumHeight(rootView.findViewById(R.id.card2_table).getHeight() + 70);
                        tableRow1.setMinimumHeight(rootView.findViewById(R.id.card2_tableRow1).getHeight() + 70);                    }
                });
            }

        } catch (Exception e) {
            Log.e(TAG, "Tämä tilttaa: " + e);
        }
    }


    /**
     * Lowers both minimum heights to the table's current height minus 95 px, for example 400
     * becomes 305. Both values are based on card2_table, and any exception is ignored.
     */
    public void AdapterSizeChangedSmaller() {
        try {
            rootView.findViewById(R.id.card2_table).setMinimumHeight(rootView.findViewById(R.id.card2_table).getHeight() - 95);
            rootView.findViewById(R.id.card2_tableRow1).setMinimumHeight(rootView.findViewById(R.id.card2_table).getHeight() - 95);
        } catch (Exception e) {
        }
    }

    private void showConfirmCancelAlert() {
        cancelConfirmdialog.show();
    }


    /*
Converts the tag id bytes to a hex string
*/
    private String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        char[] buffer = new char[2];
        for (int i = 0; i < src.length; i++) {
            buffer[0] = Character.forDigit((src[i] >>> 4) & 0x0F, 16);
            buffer[1] = Character.forDigit(src[i] & 0x0F, 16);

            System.out.println(buffer);

            stringBuilder.append(buffer);
        }
        return stringBuilder.toString();
    }

    /*
    INTERFACE AND POPUP HANDLING
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /*
    DROP DOWN LIST (TYÖN TYYPPI)
     */
    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int pos,
                               long id) {
        // Stores only the position, which SaveUusiTyoData later uses as the work type.
        valittu_tyon_tyyppi = pos;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Records the current moment in aloitus_aika and returns it formatted as day.month.year
     * hours:minutes.
     */
    private String getTimeNow() {
        Calendar cal = Calendar.getInstance();
        aloitus_aika = cal.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy HH:mm");
        String dateText = formatter.format(cal.getTime());
        Log.e(TAG, "return this date: " + dateText);
        return dateText;
    }

    /*
    Creates new worker to list and displays popup for user where to input workers information
    */
    private void initiateAddNewWorker(final View v, final String wid) {
        try {
            Log.e(TAG, "initiateAddNewWorker with id: " + wid);

            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View popupLayout = inflater.inflate(R.layout.fragment_lisaa_tyontekija,
                    (ViewGroup) rootView.findViewById(R.id.popup_lisaa_tyontekija));
            int width = v.getWidth() - 10;
            int height = v.getHeight() - 100;

            pw = new PopupWindow(popupLayout, width, height, true);

            activity.runOnUiThread(new Runnable() {
                public void run() {
                    pw.showAtLocation(v, Gravity.CENTER, 0, 0);

                    // get variables from added in-layout view
                    wtausta = popupLayout.findViewById(R.id.popup_lisaa_tyontekija);
                    wnimi = popupLayout.findViewById(R.id.id_edit_tyontekijan_nimi);
                    wnimi_otsikko = popupLayout.findViewById(R.id.id_tyontekijan_nimi);

                    wsposti = popupLayout.findViewById(R.id.id_edit_tyontekijan_sposti);
                    wsposti_otsikko = popupLayout.findViewById(R.id.id_tyontekijan_sposti);

                    wpuhelin = popupLayout.findViewById(R.id.id_edit_tyontekijan_puhelin);
                    wpuhelin_otsikko = popupLayout.findViewById(R.id.id_tyontekijan_puhelin);

                    wfirma = popupLayout.findViewById(R.id.id_edit_tyontekijan_firma);
                    wfirma_otsikko = popupLayout.findViewById(R.id.id_tyontekijan_firma);

                    id_text = popupLayout.findViewById(R.id.id_edit_tyontekija_id);

                    // handle touches
                    wtausta.setOnTouchListener(popUpTouch);
                    wnimi.setOnTouchListener(popUpTouch);
                    wsposti.setOnTouchListener(popUpTouch);
                    wpuhelin.setOnTouchListener(popUpTouch);
                    wfirma.setOnTouchListener(popUpTouch);

                    // set a id
                    id_text.setText(wid);

                    // get the buttons and handle stuff
                    Button btnCancel = popupLayout.findViewById(R.id.lisaa_tyontekija_peruuta);
                    Button btnSave = popupLayout.findViewById(R.id.lisaa_tyontekija_tallenna);

                    btnCancel.setOnClickListener(cancel_button_click_listener);
                    btnSave.setOnClickListener(save_button_click_listener);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    } // end of initiateAddNewWorker

    /**
     * On ACTION_DOWN outside the four input fields it hides the keyboard, and it returns false so
     * normal touch handling continues.
     */
    private View.OnTouchListener popUpTouch = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Log.i("TAG", "touched down");
                    if (v != wnimi && v != wfirma && v != wpuhelin && v != wsposti) {
                        // hide virtual keyboard
                        Log.e(TAG, "! wnimi/wfirma/wpuhelin/wsposti");
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    break;
            }
            return false;
        }
    };

    /**
     * Closes the popup without adding anything to workers.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.e(TAG, "cancel saving worker database");
            pw.dismiss();
        }
    };

    /**
     * After validation it builds a WorkerName from the popup, including the pre-filled id, saves
     * it through DatabaseSync, appends the name to workers, refreshes the list and closes the
     * popup. If saving throws, no name is added and the popup stays open.
     */
    private View.OnClickListener save_button_click_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.e(TAG, "popUpInputCheck: " + popUpInputCheck());
            if (popUpInputCheck()) {
                final WorkerName wn = new WorkerName();
                wn.setUserId(id_text.getText().toString());
                wn.setUserName(wnimi.getText().toString());
                wn.setUserEmail(wsposti.getText().toString());
                wn.setUserPhone(wpuhelin.getText().toString());
                wn.setUserCompany(wfirma.getText().toString());
                try {
                    Log.e(TAG, "DatabaseSync save new worker thread.");
                    DatabaseSync.saveNewWorkerThread(mDB, wn);
                    if (workers == null) {
                        workers = new ArrayList<String>();
                    }
                    activity.UiMessage(AppActivity.UIMESSAGE_TOAST_SHORT, getContext().getString(R.string.lisatty_tekija));
                    workers.add(wnimi.getText().toString());
                    AdapterSizeChanged();
                    pw.dismiss();
                } catch (Exception e) {
                    Log.e(TAG, "Failed to save new name" + e);
                }
            }
        }
    };

    /**
     * Resets all four labels to black, then marks only the first empty field red and returns
     * false. For example, with the name filled but the email and phone empty, only the email label
     * turns red.
     */
    private boolean popUpInputCheck() {
        wnimi_otsikko.setTextColor(Color.BLACK);
        wsposti_otsikko.setTextColor(Color.BLACK);
        wpuhelin_otsikko.setTextColor(Color.BLACK);
        wfirma_otsikko.setTextColor(Color.BLACK);

        String test_nimi = wnimi.getText().toString();
        String test_sposti = wsposti.getText().toString();
        String test_puhelin = wpuhelin.getText().toString();
        String test_firma = wfirma.getText().toString();

        if (test_nimi.equals("")) {
            wnimi_otsikko.setTextColor(Color.RED);
            return false;
        } else if (test_sposti.equals("")) {
            wsposti_otsikko.setTextColor(Color.RED);
            return false;
        } else if (test_puhelin.equals("")) {
            wpuhelin_otsikko.setTextColor(Color.RED);
            return false;
        } else if (test_firma.equals("")) {
            wfirma_otsikko.setTextColor(Color.RED);
            return false;
        } else {
            return true;
        }
    }

    // ADDS A WORKER SET EXTERNALLY (E.G. VIA NFC TAG) TO THE LIST IF NOT ALREADY THERE
    public void setWorker(String id, String name, String phone, String email, String comp) {

        // LOOP THROUGH EXISTING ARRAY TO CHECK IF THE INPUTTED NAME IS ALREADY ADDED
        boolean isPersonThereAlready = false;
        for (int i = 0; i < workers.size(); i++) {
            Log.e(TAG, i + ") worker: " + workers.get(i));
            if (workers.get(i).equals(name)) {
                Log.e(TAG, "name was there: " + workers.get(i));
                isPersonThereAlready = true;
                break;
            } else {
                isPersonThereAlready = false;
            }
        }
        // IF NAME IS NOT ADDED YET
        Log.e(TAG, "Työntekijä ei ollut vielä listalla. Lisätään listaan.. ");
        if (!isPersonThereAlready) {
            Log.e(TAG, "setWorker " + id);
            if (setThisWorker == null) {
                setThisWorker = new WorkerName();
            }
            setThisWorker.setUserId(id);
            setThisWorker.setUserName(name);
            setThisWorker.setUserPhone(phone);
            setThisWorker.setUserEmail(email);
            setThisWorker.setUserCompany(comp);

            if (workers == null) {
                workers = new ArrayList<String>();
            }
            Log.e(TAG, "setWorker " + setThisWorker.getUserName());


            try {
                String userName = setThisWorker.getUserName();
                workers.add(userName);
                AdapterSizeChanged();
                Log.e(TAG, "Worker added " + userName);
                activity.UiMessage(AppActivity.UIMESSAGE_TOAST_SHORT, activity.getString(R.string.lisatty_tekija));
                activity.setSaveWorkers(false);
            } catch (Exception ex) {
                Log.e(TAG, "Exception tässsä " + ex);
            }
        } else { // ALREADY LISTED;
            Log.e(TAG, "Nimi oli jo listalla.... ");

            activity.UiMessage(AppActivity.UIMESSAGE_TOAST_SHORT, activity.getString(R.string.lisatty_tekija_loytyi_jo));
            activity.setSaveWorkers(false);
        }

    }

    /**
     * Clears worker mode, stores the id in the holder and opens the popup, which uses v for its
     * size and anchor.
     */
    public void createNewWorker(String id, View v) {
        activity.setSaveWorkers(false);
        Log.e(TAG, "setWorker " + id);
        if (setThisWorker == null) {
            setThisWorker = new WorkerName();
        }
        setThisWorker.setUserId(id);


        initiateAddNewWorker(v, id);
    }

}
