/*
 * Fragment that sends a confirmation for one scaffold's service request. newInstance stores the
 * scaffold and user role straight on the instance, leaving the arguments bundle empty. The screen
 * has one confirm button and no text input. Pressing it stamps the scaffold with the
 * KUITTAA_HUOLTO code and a fixed info string. A worker thread then passes it to
 * DatabaseSync.sendServiceClearRequest, shows a toast and asks the activity to go back. The host
 * must be an AppActivity that implements OnFragmentInteractionListener.
 */
package cronos.app.cronosupm.fragments.teline;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import cronos.app.cronosupm.AppActivity;
import cronos.app.cronosupm.R;
import cronos.app.cronosupm.persistence.CronosDatabase;
import cronos.app.cronosupm.persistence.DatabaseSync;
import cronos.app.cronosupm.persistence.entity.Params;
import cronos.app.cronosupm.persistence.entity.Scaffold;

public class Muokkauspyynto_kuittaus_body extends Fragment implements View.OnTouchListener,
        BottomNavigationView.OnNavigationItemSelectedListener, View.OnClickListener{

    final String TAG = "Muokkauspyyntö_kuittaus_body";

    private CronosDatabase mDB;
    private Params param = new Params();
    private OnFragmentInteractionListener mListener;
    private AppActivity activity;
    /**
     * The scaffold to confirm, set by newInstance or setChangeRequestData. SendRequest changes its
     * request fields in place.
     */
    private Scaffold mScaffold;
    private String mUserRole;
    private BottomNavigationView mBottomNav;
    private View rootView;
    private EditText muokkaus_info;
    private Button muokkaus_pyynto_kuittaus;
    private CardView body;

    public Muokkauspyynto_kuittaus_body() {}

    public static Muokkauspyynto_kuittaus_body newInstance(Scaffold currentscaff, String userrole) {
        // currentscaff must be non-null, since its id is read before anything else.
        android.util.Log.e("Muokkauspyynto_kuittaus_body", "Muokkauspyynto_kuittaus_body scaff: " + currentscaff.getScaffoldId());
        Muokkauspyynto_kuittaus_body fragment = new Muokkauspyynto_kuittaus_body();
        Bundle args = new Bundle();
        fragment.mScaffold = currentscaff;
        fragment.setArguments(args);
        fragment.mUserRole = userrole;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casting here throws ClassCastException if the host activity is not an AppActivity.
        activity = (AppActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_muokkauspyynto_kuittaus_body, container, false);
        mBottomNav = rootView.findViewById(R.id.uusiteline_bottom_navigation);
        mBottomNav.setOnNavigationItemSelectedListener(this);
        // Hides the save and picture actions of the bottom bar on this screen.
        rootView.findViewById(R.id.bm_action_save).setVisibility(View.GONE);
        rootView.findViewById(R.id.bm_action_pic).setVisibility(View.GONE);

        muokkaus_pyynto_kuittaus = rootView.findViewById(R.id.id_button_muokkauspyynto_kuittaus);
        muokkaus_pyynto_kuittaus.setOnClickListener(this);
        body = rootView.findViewById(R.id.card_view_uusiteline);
        // Touching the card hides the keyboard through onTouch.
        body.setOnTouchListener(this);

        // The database is fetched with the view, so SendRequest relies on onCreateView having run.
        mDB = CronosDatabase.getAppDatabase(activity);
        return rootView;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v.equals(muokkaus_pyynto_kuittaus)) {
            android.util.Log.e(TAG, "send muokkaus_kuittaus_pyynto");
            // This button always sends KUITTAA_HUOLTO, so of the three toast branches in
            // SendRequest only the last one fires from here.
            SendRequest(param.KUITTAA_HUOLTO);
        }
    }

    /**
     * Sets the request code, and a fixed "kuittaus" info text instead of user input, on the
     * calling thread. It then starts a worker that sends the scaffold as a service clear request.
     * The worker picks a toast by code: PURKU and MUOKKAUS use string resources, and
     * KUITTAA_HUOLTO uses an inline literal. It calls goBackAsync for every code, including codes
     * that get no toast. Only exceptions thrown before t.start() reach the catch and its error
     * toast.
     */
    public void SendRequest(final int change_request)
    {
        android.util.Log.e(TAG, "SendRequest(" + change_request + ")");
        try {
            mScaffold.setScaffoldRequest(change_request);
            mScaffold.setScaffoldRequestInfo("kuittaus");
            android.util.Log.e(TAG, "mScaffold req: " + mScaffold.getScaffoldRequest());
            android.util.Log.e(TAG, "SendRequest, info: Huollon kuittaus");

            // The send runs on a separate thread instead of the calling thread. Its getString
            // calls need the fragment to still be attached when they run.
            Thread t = new Thread(() -> {
                    DatabaseSync.sendServiceClearRequest(mDB, mScaffold);
                    android.util.Log.e(TAG, ".sendScaffoldChangeRequest(" + mScaffold + ")");
                    if (change_request==param.PURKU)
                        activity.UiMessage(AppActivity.UIMESSAGE_TOAST_SHORT, getString(R.string.purku_pyynto_ok));
                    if (change_request==param.MUOKKAUS)
                        activity.UiMessage(AppActivity.UIMESSAGE_TOAST_SHORT, getString(R.string.muokkaus_pyynto_ok));
                    if (change_request==param.KUITTAA_HUOLTO)
                        activity.UiMessage(AppActivity.UIMESSAGE_TOAST_SHORT, "Huoltopyynnön kuittaus lähetetty.");
                activity.goBackAsync();
            });
            t.start();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            activity.UiMessage(AppActivity.UIMESSAGE_TOAST_LONG, getString(R.string.error_msg));
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (v.equals(muokkaus_info))
            muokkaus_info.setBackgroundColor(Color.WHITE);
        if (v.equals(body))
            activity.hideKeyboard();

        // Returning false leaves the event unconsumed, so the view's default touch handling still
        // runs.
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that lacks the listener interface fails at once with a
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
        String title = getString(R.string.tyomaa_bottom_navigation_log_request);
        // activity is only set in onCreate, hence the null check.
        if (activity != null)
            activity.setToolbarTitle(title);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        if (item.getItemId() == R.id.bm_action_cancel) {
            // Cancel triggers the activity's back handling. Returning false tells the bottom bar
            // not to show the item as selected.
            getActivity().onBackPressed();
        }
        return false;
    }

    /**
     * Replaces the scaffold that SendRequest will stamp; a null argument is ignored and the
     * current scaffold kept.
     */
    public void setChangeRequestData(Scaffold scaff)
    {
        android.util.Log.e(TAG, "set Data " + scaff);
        if (scaff!=null)
        {
            try {
                mScaffold = scaff;
            }
            catch (Exception ex) {
                android.util.Log.e(TAG, "Error! " + ex);
                ex.printStackTrace();
            }
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
