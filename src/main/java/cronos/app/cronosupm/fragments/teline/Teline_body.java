/*
 * Shows one scaffold's details and, depending on the role saved in shared preferences, offers
 * editing, inspection, change requests and reports. onCreate reads the scaffold and site ids from
 * the arguments, and onCreateView wires the buttons and starts observing the scaffold row. Each
 * change goes to updateViewData, which loads the related company and user rows on a worker thread
 * and hands them to setViewData on the UI thread. Those rows sit in fields shared by both threads,
 * and the imageFetched flag limits the picture request to one per view fill. setUserRole and
 * updateScaffImage are public entry points that refresh the role-dependent buttons and the picture
 * later.
 */
package cronos.app.cronosupm.fragments.teline;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import cronos.app.cronosupm.AppActivity;
import cronos.app.cronosupm.R;
import cronos.app.cronosupm.persistence.CronosDatabase;
import cronos.app.cronosupm.persistence.DatabaseSync;
import cronos.app.cronosupm.persistence.entity.Company;
import cronos.app.cronosupm.persistence.entity.Params;
import cronos.app.cronosupm.persistence.entity.Scaffold;
import cronos.app.cronosupm.persistence.entity.users;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

/**
 * Registers itself as the bottom navigation listener in onCreateView, so item clicks arrive in
 * onNavigationItemSelected.
 */
public class Teline_body extends Fragment implements BottomNavigationView.OnNavigationItemSelectedListener {

    final String TAG = "Teline_body()";

    private AppActivity activity;
    /**
     * Live query of the scaffold row for ScaffId, created anew in every onCreateView.
     */
    LiveData<Scaffold> scaff;
    private CronosDatabase mDB;
    /**
     * Instance used only to read its role and request constants.
     */
    Params params = new Params();
    private OnFragmentInteractionListener mListener;
    private View rootView;
    private BottomNavigationItemView bm_action_modify, bm_action_inspect;
    private BottomNavigationView mBottomNav;
    private LinearLayout id_offline;
    /**
     * Static, so one formatter is shared by every instance of this fragment.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
    /**
     * Last scaffold given to setViewData, possibly null, and handed to the request fragments when
     * their buttons are clicked.
     */
    private Scaffold mscaff;
    /**
     * This and the four user fields below are written by the worker thread in updateViewData and
     * read by setViewData on the UI thread.
     */
    Company comp = null;
    users compUser = null;
    users customerContact = null;
    users inspector = null;
    users pystyttaja = null;
    String scafftype;
    private int SiteId;
    private int ScaffId;
    private String LocationName;
    private String RFID;
    private String title;
    private String longlat;
    private float flat;
    private float flongi;
    private String userRole;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private Button bm_action_huolto_pyynto_button;
    private Button bm_action_huolto_pyynto_button_poista;
    /**
     * Erector's name, set only when the erector row was found, and passed on to the inspection
     * fragment.
     */
    private String pystyttajaString;
    /**
     * True once the picture was requested for the current data; navigating away resets it, so a
     * rebuilt view asks for the picture again.
     */
    private boolean imageFetched = false;
    private Button avaa_raportit;

    private static final String ARG_SITEID = "site_id";
    private static final String ARG_SCAFFID = "scaffold_id";
    private static final String ARG_LOC= "location_name";
    private static final String ARG_USERROLE= "user_role";
    private static final String ARG_RFID= "scaff_rfid";

    Button nayta_kartta;

    public Teline_body() {
        // Required empty public constructor
    }

    /*
        Rakentaja, laittaa argumentin bundlen sisään.
     */
    public static Teline_body newInstance(int scaffid, int siteid, String locationname, String scaffrfid) {
        Teline_body fragment = new Teline_body();
        Bundle args = new Bundle();
        args.putInt(ARG_SITEID, siteid);
        args.putInt(ARG_SCAFFID, scaffid);
        args.putString(ARG_LOC, locationname);
        args.putString(ARG_RFID, scaffrfid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the ids stay 0 and LocationName and RFID stay null.
        if(getArguments() != null) {
            SiteId = getArguments().getInt(ARG_SITEID);
            ScaffId = getArguments().getInt(ARG_SCAFFID);
            LocationName = getArguments().getString(ARG_LOC);
            RFID = getArguments().getString(ARG_RFID);
        }

        // The host must be an AppActivity, or the cast throws; onAttach has already run, so
        // getActivity is set here.
        activity = (AppActivity) getActivity();
        mDB = CronosDatabase.getAppDatabase(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_teline_body, container, false);

        mBottomNav = rootView.findViewById(R.id.tyomaa_bottom_navigation);
        bm_action_modify = rootView.findViewById(R.id.bm_action_modify);
        bm_action_inspect = rootView.findViewById(R.id.bm_action_inspect);
        bm_action_huolto_pyynto_button = rootView.findViewById(R.id.bm_action_huolto_pyynto);
        bm_action_huolto_pyynto_button_poista = rootView.findViewById(R.id.bm_action_huolto_pyynto_poista);
        id_offline = rootView.findViewById(R.id.offline);

        if(mBottomNav != null) {
            mBottomNav.setOnNavigationItemSelectedListener(this);
        }

        // The LiveData observer runs scaffoldObserver on the main thread whenever the scaffold row
        // changes. Because the observer is tied to this view's lifecycle, it stops delivering
        // updates once the view is destroyed, and a rebuilt view observes anew.
        scaff = mDB.scaffoldDao().getScaffoldLive(ScaffId);
        if(scaff != null) {
            scaff.observe(getViewLifecycleOwner(), scaffoldObserver);
        }

        // requireNonNull throws if the fragment is not attached to a context at this point.
        sp = Objects.requireNonNull(getContext()).getSharedPreferences("your_prefs", Context.MODE_PRIVATE);

        userRole = sp.getString("user_role", "");
        if (userRole.equals("empty")) { // If the saved role is marked as empty
            DatabaseSync.getUserSitesAndRoles(CronosDatabase.getUserId(), this, SiteId); // Fetch the user's roles for this site
        }
        // The role string is tested with contains on the text of each constant, so one saved
        // string can enable several roles at once.
        if (userRole.contains(params.TELINETYOJOHTAJA + "")) {
            bm_action_modify.setVisibility(View.VISIBLE);
       }else{
            bm_action_modify.setVisibility(View.GONE);
        }

        if (userRole.contains(params.CUSTOMER + "")) { // If the user is a customer
            bm_action_huolto_pyynto_button.setVisibility(View.VISIBLE); // Shows the button to make requests
            bm_action_huolto_pyynto_button_poista.setVisibility(View.VISIBLE); // Shows the button to acknowledge requests
        } else { // If the user role is not customer
            bm_action_huolto_pyynto_button.setVisibility(View.GONE); // Hides the "Tee pyyntö" button
            bm_action_huolto_pyynto_button_poista.setVisibility(View.GONE); // Hides the acknowledge button
        }
        // Inspection is offered only to inspectors, and only when the scaffold passed in has a
        // real tag rather than one containing "no-id".
        if ((userRole.contains(params.TARKASTAJA + "")) && (!RFID.contains("no-id"))) {
                bm_action_inspect.setVisibility(View.VISIBLE);
        }else{
            bm_action_inspect.setVisibility(View.GONE);
        }

        bm_action_huolto_pyynto_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // mscaff is null if the button is pressed before the first scaffold row has been
                // delivered.
                Fragment frag = Muokkauspyynto_body.newInstance(mscaff, userRole);
                activity.setBodyFragment(frag, frag.getClass().getSimpleName());
            }
        });

        bm_action_huolto_pyynto_button_poista.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Fragment frag = Muokkauspyynto_kuittaus_body.newInstance(mscaff, userRole);
                activity.setBodyFragment(frag, frag.getClass().getSimpleName());
            }
        });

        avaa_raportit = rootView.findViewById(R.id.button_avaa_teline_raportit);
        avaa_raportit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Fragment frag = Teline_raportit.newInstance(ScaffId, SiteId);
                activity.setBodyFragment(frag, frag.getClass().getSimpleName());
                // Cleared so that the picture is fetched again if this view is filled anew after
                // coming back.
                imageFetched = false;
            }
        });

        // Hides the activity's site selector while a single scaffold is shown.
        if(activity != null) {
            LinearLayout siteDropdown;
            siteDropdown = activity.findViewById(R.id.activity_site_dropdown);
            siteDropdown.setVisibility(View.GONE);
        }

        return rootView;
    }

    /**
     * Forwards the uri to the host, and only when the host was stored as listener in onAttach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the listener fails at once with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        // An exact match with the customer code skips this block, so a user whose role is only
        // customer never reaches the modify page. Back is handled here for every other role string
        // and below for the customer, so each Back press calls onBackPressed once.
        if (!userRole.equals(params.CUSTOMER+"")) {
            if(menuItem.getItemId() == R.id.bm_action_back) {
                activity.onBackPressed();
            }else if(menuItem.getItemId() == R.id.bm_action_modify) {
                Fragment frag = null;
                frag = Uusiteline_body.newInstance(SiteId, ScaffId, LocationName);
                if (activity != null) {
                    activity.setBodyFragment(frag, frag.getClass().getSimpleName());
                }
                imageFetched = false;
            }
        }
        if(menuItem.getItemId() == R.id.bm_action_back) {
            if (userRole.equals(params.CUSTOMER + "")) {
                activity.onBackPressed();
            }
        }
        // Both the staff and the customer inspect items open the same inspection page, with the
        // erector name known so far.
        if ((menuItem.getItemId() == R.id.bm_action_inspect) || (menuItem.getItemId()== R.id.bm_action_inspect_customer)) {
            Fragment frag = Teline_tarkastus.newInstance(ScaffId, SiteId, pystyttajaString);
            activity.setBodyFragment(frag, frag.getClass().getSimpleName());
            imageFetched = false;
        }

        // Returning false leaves the pressed item unmarked as selected in the bottom navigation.
        return false;
    }

    /**
     * Fills the view from the scaffold and the related rows loaded in updateViewData, and runs on
     * the UI thread.
     */
    private void setViewData(Scaffold scaff, Company comp, users comporderer, users insp, users pystyttäjä) {

        mscaff = scaff;

        // mscaff is already updated when this returns, so a null scaffold also clears what the
        // request buttons pass on. A missing company or inspector leaves the previous view content
        // as it is.
        if(scaff == null || comp == null || insp == null){
            return;
        }
        if (pystyttäjä != null){
            pystyttajaString=pystyttäjä.getName();
        }

        title = scaff.getScaffoldPromptNumber();
        activity.setToolbarTitle(title);

        int req = scaff.getScaffoldRequest();
        // A request value of -1 means there is no open request, and the request card stays as the
        // layout defines it.
        if(req != -1) {
            rootView.findViewById(R.id.id_text_teline_nayta_pyynto).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.card_view_pyynto).setVisibility(View.VISIBLE);

            TextView txt;
            txt = rootView.findViewById(R.id.id_text_pyynto_info);
            if(txt != null) {
                String label;
                label = getResources().getString(R.string.huolto_req_label);
                getResources().getString(R.string.purku_req_label);
                getResources().getString(R.string.kielto_req_label);

                // The label text is written only for a modification request; for other request
                // values the info text keeps whatever it held.
                if (req == params.MUOKKAUS) {
                    txt.setText(" " + label);
                }
            }
            txt = rootView.findViewById(R.id.id_edit_pyynto);

            if(txt != null) {
                String info = scaff.getScaffoldRequestInfo();
                txt.setText(info);
            }
        }


        // The offline panel follows the RFID of the loaded row, while the inspect button below
        // follows the RFID from the arguments.
        if (scaff.getScaffoldRFID().contains("no-id")) {
            id_offline.setVisibility(View.VISIBLE);
        }else{
            id_offline.setVisibility(View.GONE);

        }

        if ((userRole.contains(params.TARKASTAJA + "")) && (!RFID.contains("no-id"))) {
            bm_action_inspect.setVisibility(View.VISIBLE);

        }else{
                bm_action_inspect.setVisibility(View.GONE);

        }



        TextView txt;

        txt = rootView.findViewById(R.id.id_edit_teline_sijainti);
        if(txt != null && scaff != null) {
            txt.setText(scaff.getScaffoldLocation());
        }

        txt = rootView.findViewById(R.id.id_edit_laitepaikka);
        if(txt != null && scaff != null) {
            txt.setText(scaff.getDeviceLocation());
        }

        // Shown as the orderer's name, a spaced dash and the company name, for example "Name -
        // Company".
        txt = rootView.findViewById(R.id.id_edit_teline_tilaaja);
        if(txt != null && comp != null && comporderer != null) {
            String tilaajannimi = comporderer.getName() + " - " + comp.getCompanyName();
            txt.setText(tilaajannimi);
        }

        txt = rootView.findViewById(R.id.id_edit_teline_tyyppi);
        // scafftype comes from the same row in updateViewData, so this check only guards against a
        // null type.
        if(txt != null && scafftype != null && scaff != null) {
            txt.setText(scaff.getScaffoldType());
        }

        txt = rootView.findViewById(R.id.id_edit_teline_muistio);
        if(txt != null && scaff != null) {
            txt.setText(scaff.getScaffoldInfo());
        }


        txt = rootView.findViewById(R.id.id_edit_teline_yhteyshenkilo);
        if(txt != null && scaff != null) {
            txt.setText(scaff.getCompanyContact());
        }

        txt = rootView.findViewById(R.id.id_edit_teline_kehote);
        if(txt != null && scaff != null) {
            txt.setText(scaff.getScaffoldPromptNumber());
        }

        txt = rootView.findViewById(R.id.id_edit_teline_kayttoonotto);
        if(txt != null && scaff != null) {
            txt.setText(scaff.getScaffoldComissioningDate());
        }

        txt = rootView.findViewById(R.id.id_edit_teline_tarkastus);
        if(txt != null && scaff != null) {
            // The stored time is in seconds; multiplying by 1000 gives the milliseconds Date
            // expects, and 0 means the scaffold was never inspected.
            long uincheckdate = scaff.getScaffoldInspectionDate();
            if(uincheckdate != 0) {
                Date eDate = new Date(uincheckdate * 1000L);
                txt.setText(sdf.format(eDate));

                txt = rootView.findViewById(R.id.id_edit_teline_tarkastaja);
                if (txt != null && insp != null) {
                    txt.setText(insp.getName());
                }
            }else{
                // With no inspection both the date field and the inspector field show the same
                // "not inspected" text.
                String notinspected = this.getString(R.string.tarkastus_ei_tarkastettu);
                txt.setText(notinspected);
                txt = rootView.findViewById(R.id.id_edit_teline_tarkastaja);
                txt.setText(notinspected);
            }
        }

        txt = rootView.findViewById(R.id.id_edit_teline_trakentaja);
        if(txt != null && scaff != null) {
            txt.setText(scaff.getScaffoldBuilder());
        }

        txt = rootView.findViewById(R.id.id_edit_tyolupa);
        if(txt != null && scaff != null) {
            txt.setText(scaff.getScaffoldWorkPermit());
        }

        // Coordinates are parsed only when the row has any; a malformed value shows a toast in
        // setLongAndLat.
        longlat = scaff.getScaffoldCoords();
        if(longlat != null) {
            setLongAndLat(longlat);
        }

        // Later LiveData updates for the same view skip the picture request because the flag is
        // set after the first fill.
        if(!imageFetched) {
            String imageloc = scaff.getScaffoldImage();
            fetchScaffImageAsync(imageloc);
        }
        imageFetched = true;
    }

    private void setLongAndLat(String longlat) {
        // Needs a comma and at least three characters, as in "1,2", before the string is split
        // into latitude and longitude.
        if(!longlat.contains(",") || longlat.length() < 3) {
            // Not containing latitude and longitude, can't set the map.
            Toast toast = Toast.makeText(getContext(), getString(R.string.telineen_gps_error)  + longlat, Toast.LENGTH_SHORT);
            toast.show();
            return;
        }

        // For "60.1,24.9" the parts give flat 60.1 and flongi 24.9; only the first two parts are
        // read.
        String[] latlongi = longlat.split(",");
        String lat = latlongi[0];
        String longi = latlongi[1];

        flat = Float.parseFloat(lat);
        flongi = Float.parseFloat(longi);
    }

    private void fetchScaffImageAsync(String imageloc) {
        // An empty or null image location triggers no fetch, and the placeholder in the layout
        // stays.
        if(imageloc != null && imageloc.length() > 0) {
            DatabaseSync.fetchScaffoldImage(this, imageloc); // Async fetch
        }
    }

    /**
     * Switches to the UI thread itself, so it can be called from any thread; a null bitmap leaves
     * the current image in place.
     */
    public void updateScaffImage(final Bitmap bmp) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageView imgv = rootView.findViewById(R.id.id_uusiteline_kuva);
                if (imgv != null) {
                    if (bmp != null) {
                        imgv.setImageBitmap(bmp);
                    }
                }
            }
        });
    }

    /**
     * LiveData calls this on the main thread, and the database work is moved off it in
     * updateViewData.
     */
    private final Observer<Scaffold> scaffoldObserver = new Observer<Scaffold>() {
        @Override
        public void onChanged(final Scaffold scaffold) {
            updateViewData(scaffold);
        }
    };

    public void updateViewData(final Scaffold scaff) {
        // Room queries run on a new thread because they would otherwise block the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(scaff != null) {
                    comp = mDB.companyDao().getCompany(scaff.getCompanyId());
                    compUser = mDB.userDao().getUser(scaff.getCompanyUserId());
                    inspector = mDB.userDao().getUser(scaff.getScaffoldInspectorUserId());
                    scafftype = scaff.getScaffoldType();
                    pystyttaja = mDB.userDao().getUser(scaff.getScaffoldErectorId());

                }
                // comp may still hold the company from an earlier delivery when the new scaffold
                // is null.
                if(comp != null) {
                    customerContact = mDB.userDao().getUser(comp.getUserId());
                }
                // Results go back to the UI thread because setViewData touches views.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The user may have left this page while the rows were loading.
                        if (isAdded()) {
                            setViewData(scaff, comp, compUser, inspector, pystyttaja);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Saves the role, re-reads it into userRole and reapplies the same button rules as
     * onCreateView, so buttons follow a role that becomes known later.
     */
    public void setUserRole(String userrole) {
        Log.e(TAG, "1 setUserRol: " + userrole);
        editor = sp.edit();
        editor.putString("user_role", userrole); //Here we set our role to the saved preferences
        // apply updates the preferences in memory at once and writes to disk in the background, so
        // the next read already sees the new role.
        editor.apply();
        userRole = sp.getString("user_role", ""); // Here we fetch the userRole from the saved preferences
        Log.e(TAG, "teline_body: user_role: " + userRole);
        if (activity != null) {
            activity.runOnUiThread(() -> {
                Log.e(TAG,"1 User role equaled  customer or tarkastaja");
                if(userRole.contains(params.CUSTOMER + "")){
                    bm_action_huolto_pyynto_button.setVisibility(View.VISIBLE);
                    bm_action_huolto_pyynto_button_poista.setVisibility(View.VISIBLE);
                }else{
                    bm_action_huolto_pyynto_button.setVisibility(View.GONE);
                    bm_action_huolto_pyynto_button_poista.setVisibility(View.GONE);
                }
                // As in onCreateView and setViewData, scaffolds marked "no-id" are not inspected
                // from here.
                if (userRole.contains(params.TARKASTAJA + "") && !RFID.contains("no-id")) {
                    Log.e(TAG,"1 User role contained tarkastaja");
                    bm_action_inspect.setVisibility(View.VISIBLE);
                }else{
                    bm_action_inspect.setVisibility(View.GONE);
                    Log.e(TAG,"1 User role DID NOT CONTAIN tarkastaja");
                }
                if (userRole.contains(params.TELINETYOJOHTAJA + "")) {
                    bm_action_modify.setVisibility(View.VISIBLE);
                } else {
                    bm_action_modify.setVisibility(View.GONE);
                }
            });
        }
        Log.e(TAG, "2 setUserRol: "+userrole);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
