/*
 * Shows one work task, looked up by its scaffold id, and lets the user go back, mark the task done
 * or cancel it, each after a confirmation dialog. The task is read as LiveData from the database
 * and observed for the view's lifetime; each change is stored in thisWorktask and displayed
 * through updateViewData and setViewData. Both dialogs are built in onCreate with this fragment as
 * their click listener. onClick tells them apart by which one is showing, then passes the scaffold
 * id to DatabaseSync to delete or save the task, and returns to the previous screen.
 */
package cronos.app.cronosupm.fragments.teline;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import cronos.app.cronosupm.AppActivity;
import cronos.app.cronosupm.R;
import cronos.app.cronosupm.persistence.CronosDatabase;
import cronos.app.cronosupm.persistence.DatabaseSync;
import cronos.app.cronosupm.persistence.entity.Params;
import cronos.app.cronosupm.persistence.entity.WorkTask;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Tyo_body extends Fragment implements BottomNavigationView.OnNavigationItemSelectedListener,
        DialogInterface.OnClickListener{

    private final String TAG = "TYO_BODY";
    String dialog_type;
    // the fragment initialization parameters
    private static final String ARG_SCAFFID = "scaffold_id";
    /**
     * The scaffold id serves as the work task key: it selects the observed row, and it is what the
     * delete and save calls receive.
     */
    private int ScaffId;
    private OnFragmentInteractionListener mListener;
    private View rootView;
    private BottomNavigationView mBottomNav;

    // DB
    private CronosDatabase mDB;

    private AppActivity activity;
    private String work_type;
    AlertDialog.Builder builder;
    AlertDialog.Builder done_builder;
    private AlertDialog cancelConfirmdialog;
    private AlertDialog doneConfirmdialog;
    Params params = new Params();
    WorkTask thisWorktask;
    Adapter thisWorkAdapater;

    /**
     * Static and shared by all instances. It is used only from setViewData, which runs on the UI
     * thread; this matters because a SimpleDateFormat must not be used by several threads at once.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");


    /**
     * Only the scaffold id is packed, so the fragment reads the task itself rather than keeping
     * the passed object across re-creation.
     */
    public static Tyo_body newInstance(WorkTask worktask) {
        Tyo_body fragment = new Tyo_body();
        Bundle args = new Bundle();
        args.putInt(ARG_SCAFFID, worktask.getScaffoldId());
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, ScaffId stays 0 and the observed query uses 0.
        if (getArguments() != null) {
            ScaffId = getArguments().getInt(ARG_SCAFFID);
        }
        // requireActivity throws if the fragment is not attached, so the dialog builders below get
        // a non-null context.
        activity = (AppActivity) requireActivity();
        mDB = CronosDatabase.getAppDatabase(activity);

        //Pop up windows
        done_builder = new AlertDialog.Builder(getActivity());
        done_builder.setMessage(R.string.uusityo_saveconfirm_alert_label)
                .setTitle(R.string.uusityo_saveconfirm_title);
        done_builder.setPositiveButton(R.string.uusityo_cancelconfirm_ok, this);
        done_builder.setNegativeButton(R.string.uusityo_cancelconfirm_cancel, this);
        doneConfirmdialog = done_builder.create();

        builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.uusityo_cancelconfirm_alert_label)
                .setTitle(R.string.uusityo_saveconfirm_title);
        builder.setPositiveButton(R.string.uusityo_cancelconfirm_ok, this);
        builder.setNegativeButton(R.string.uusityo_cancelconfirm_cancel, this);
        cancelConfirmdialog = builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tyo_body, container, false);
        //
        mBottomNav = rootView.findViewById(R.id.tyomaa_bottom_navigation);
        if (mBottomNav != null)
            mBottomNav.setOnNavigationItemSelectedListener(this);

        //Observes worktask data..
        workt =  mDB.worktaskDao().getWorkTaskLive(ScaffId);
        if(workt != null)
        workt.observe(getViewLifecycleOwner(),worktaskObserver);

        return rootView;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each item is checked separately; returning false keeps the tapped item from being shown
        // as selected.
        if (item != null) {
            if (item.getItemId() == R.id.bm_action_back) {
                getActivity().onBackPressed();
            }
            // dialog_type is recorded here, but onClick only logs it and decides by which dialog
            // is showing.
            if (item.getItemId() == R.id.bm_action_done) {
                dialog_type = "bm_action_done";
                showConfirmDoneAlert();
            }
            //cancel work in progress
            if (item.getItemId() == R.id.bm_action_cancel_work) {
                dialog_type = "bm_action_cancel_work";
                showConfirmCancelAlert();
            }
        }
        return false;
    }

    private void showConfirmCancelAlert() {
        Log.e(TAG, "showConfirmCancelAlert()");
        cancelConfirmdialog.show();
    }

    private void showConfirmDoneAlert() {
        Log.e(TAG, "showConfirmDoneAlert()");
        doneConfirmdialog.show();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (dialogInterface.equals(R.id.bm_action_cancel_work))
            Log.e(TAG, "it is CANCEL");
        if (dialogInterface.equals(R.id.bm_action_done))
            Log.e(TAG, "it is DONE");

        Log.e(TAG, "dialog_Type: " + dialog_type );

        // Negative closes whichever dialog is showing and makes no database change.
        if (i == DialogInterface.BUTTON_NEGATIVE) {
            if (cancelConfirmdialog.isShowing())
                cancelConfirmdialog.cancel();
            if (doneConfirmdialog.isShowing())
                doneConfirmdialog.cancel();
        } else if (i == DialogInterface.BUTTON_POSITIVE) {
            // Which dialog is still showing at the moment of the click decides whether the task is
            // deleted or saved.
            if (cancelConfirmdialog.isShowing()) { //peruuta
                Log.e(TAG, "it is CANCEL");
                // ScaffId is the task's key, known before the observer has delivered the row.
                DatabaseSync.deleteWorkTaskThread(mDB,ScaffId);
            }

            if (doneConfirmdialog.isShowing())  {
                    Log.e(TAG, "it is DONE");
                DatabaseSync.saveWorkTaskThread(mDB,ScaffId);
            }
            cancelConfirmdialog.cancel();
            //Lets just go back to work ..
            getActivity().onBackPressed();
        }

    }

    /**
     * Fills in the location, info and start time; fields that are absent from the layout are
     * skipped.
     */
    private void setViewData(WorkTask workt) {
        if (workt == null)
            return;

        //sijainti
        TextView tv = rootView.findViewById(R.id.id_edit_tyo_sijainti);
        if (tv != null) {
            tv.setText(workt.getWorkTaskLocation());
        }
        //muistio
        tv = rootView.findViewById(R.id.id_edit_tyo_muistio);
        if (tv != null) {
            tv.setText(workt.getWorkTaskInfo());
        }
        //Start moment
        tv = rootView.findViewById(R.id.id_edit_tyo_aloitus);
        if (tv != null) {
            String start_date_readable;
            if (workt != null) {
                // The start moment is stored in seconds and scaled to milliseconds. The long
                // literal keeps the product in 64 bits, so 1,700,000,000 becomes 1,700,000,000,000
                // ms without overflowing int.
                Date eDate = new Date(workt.getWorkTaskStartMoment() * 1000L);
                start_date_readable = sdf.format(eDate);
                tv.setText(start_date_readable);
            }
        }
    }

    LiveData<WorkTask> workt = null;

    /**
     * A null row still overwrites thisWorktask but leaves the displayed fields unchanged.
     */
    private final Observer<WorkTask> worktaskObserver = new Observer<WorkTask>() {
        @Override
        public void onChanged(final WorkTask worktask) {

                        if (worktask != null)
                            Log.e(TAG,"DATA HAS CHANGED ON THIS, work type: "+worktask.getWorkTaskWorkType());

                        if (worktask != null)
                            updateViewData(worktask);

                        thisWorktask = worktask;

        }
    };

    /**
     * Starts a new thread only to post straight back to the UI thread, so the view update runs
     * after the current observer call returns; nothing happens if activity is null.
     */
    public void updateViewData(final WorkTask workt) {

        Log.e(TAG,"updateViewData");
        new Thread(() -> {
                // do UI stuff here
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setViewData(workt);
                        }//run
                    }); //runOnUiThread
                } //if activity
        }).start();
    }

    /**
     * Interface for the communication between this and activity
     */
    public interface OnFragmentInteractionListener {
        /**
         * Implemented by the hosting activity, as onAttach requires; onButtonPressed forwards to
         * it while attached.
         */
        void onFragmentInteraction(Uri uri);
    }
}
