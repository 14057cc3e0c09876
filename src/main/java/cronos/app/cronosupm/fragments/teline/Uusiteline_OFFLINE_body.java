/*
 * Provides a form for creating, or editing, a scaffold record while offline and saving it to the
 * local database. onCreateView starts a worker thread that loads companies, scaffold types, site
 * locations, sites and the scaffold to edit, and hands each to the activity through UiMessage. The
 * Update*List methods then fill the spinners. Choosing a site refilters the location spinner. A
 * GPS listener keeps the latest coordinates. Saving validates the form, builds a ScaffoldNew from
 * the fields and stored state, inserts it on a worker thread, starts a database sync and navigates
 * back.
 */
package cronos.app.cronosupm.fragments.teline;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import cronos.app.cronosupm.AppActivity;
import cronos.app.cronosupm.GlobalSettings;
import cronos.app.cronosupm.R;
import cronos.app.cronosupm.persistence.CronosDatabase;
import cronos.app.cronosupm.persistence.DatabaseSync;
import cronos.app.cronosupm.persistence.entity.Company;
import cronos.app.cronosupm.persistence.entity.Params;
import cronos.app.cronosupm.persistence.entity.Scaffold;
import cronos.app.cronosupm.persistence.entity.ScaffoldNew;
import cronos.app.cronosupm.persistence.entity.ScaffoldType;
import cronos.app.cronosupm.persistence.entity.Site;
import cronos.app.cronosupm.persistence.entity.SiteLocations;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One instance is the listener for location updates, body touches, bottom navigation, view clicks
 * and dialog buttons, so each callback tells its sources apart by view id or button constant.
 */
public class Uusiteline_OFFLINE_body extends Fragment
        implements LocationListener, View.OnTouchListener, BottomNavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, DialogInterface.OnClickListener {

    // the fragment initialization parameters, e.g. ARG_SITEID
    private static final String ARG_SITEID = "site_id";
    private static final String ARG_SCAFFID = "scaff_id";
    private static final String ARG_LOC = "location_name";
    final String TAG = "Uusioffline_teline";
    final int LOCATION_PERMISSION_REQUEST_CODE = 2001;
    private int site_id;
    private int scaff_id;
    /**
     * Site id that drives both the location filter and the saved record's site. It starts as
     * site_id and is replaced whenever the site spinner selection changes.
     */
    int selected_site = 0;
    private String loc_name;
    /**
     * Image value attached on save. Tapping the remove-photo text sets it to null, and in edit
     * mode the saved record then keeps cur_scaffold's existing image.
     */
    private String sUploadImage;
    Spinner sSite;
    Spinner sTilaaja;
    Spinner sSijainti;
    TextView sSijaintiOtsikko;
    TextView sTilaajaOtsikko;
    MultiSelectionSpinner sTyyppi;
    Button bPoistaTeline;
    EditText ePystytys;
    EditText eLaitepaikka;
    EditText eYhteyshenkilo;
    EditText eKehote;
    EditText eTelineInfo;
    EditText eTyolupa;
    EditText eRakentaja;
    CheckBox cOne;
    CheckBox cTwo;
    ImageView iPhoto;
    TextView tPoistaKuva;
    RelativeLayout body;
    BottomNavigationItemView bm_action_save;
    private String supervisor;
    LocationManager lm;
    SharedPreferences sp;
    private String userRole;
    Params params = new Params();
    boolean isThereSaaSuoja = false;
    private OnFragmentInteractionListener mListener;
    private BottomNavigationView mBottomNav;
    private CronosDatabase mDB;
    private AppActivity activity;
    /**
     * Loaded from scaff_id on the worker thread. Null means a new scaffold is being created, and
     * non-null means an existing one is being edited.
     */
    private Scaffold cur_scaffold;
    private ScaffoldNew newscaff;
    /**
     * Unfiltered location list, kept so a site change can refilter without querying the database
     * again.
     */
    private List<SiteLocations> all_locations;
    private ScrollView newscaffoldView;
    private View rootView;
    private static SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
    private String mCurrentPhotoPath;
    private AlertDialog cancelConfirmdialog;
    BottomNavigationItemView bm_action_pic;

    public Uusiteline_OFFLINE_body() {
        // Required empty public constructor
    }

    /**
     * Only the site and scaffold ids are put in the arguments. ARG_LOC is never set here, so
     * loc_name reads as null and the location spinner falls back to position 0.
     */
    public static Uusiteline_OFFLINE_body newInstance(int siteId, int scaffid) {
        Uusiteline_OFFLINE_body fragment = new Uusiteline_OFFLINE_body();
        Bundle args = new Bundle();
        args.putInt(ARG_SITEID, siteId);
        args.putInt(ARG_SCAFFID, scaffid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            site_id = getArguments().getInt(ARG_SITEID);
            scaff_id = getArguments().getInt(ARG_SCAFFID);
            loc_name = getArguments().getString(ARG_LOC);
        }
        activity = (AppActivity) getActivity();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.uusiteline_saveconfirm)
                .setTitle(R.string.uusiteline_saveconfirm_title);

        // Only this second builder is turned into a dialog. The fragment itself handles both
        // buttons through onClick(DialogInterface, int).
        builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.uusiteline_cancelconfirm)
                .setTitle(R.string.uusiteline_saveconfirm_title);
        builder.setPositiveButton(R.string.uusiteline_cancelconfirm_ok, this);
        builder.setNegativeButton(R.string.uusiteline_cancelconfirm_cancel, this);

        cancelConfirmdialog = builder.create();

        if (getContext() != null) {
            lm = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
            try {
                // Updates start only if at least one of fine or coarse location is already
                // granted. Otherwise permission is requested and onCreate returns without
                // listening, so latitude and longitude stay 0.0 and a saved record gets "0.0,0.0".
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
                    return;
                } else {
                    lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    // A minimum time and distance of 0 deliver every GPS fix to onLocationChanged.
                    lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
                }
            } catch (Exception e) {
                Log.e(TAG, "lm.request e:" + e);
            }
        } else {
            Log.e(TAG, "getContext() was null");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_uusiteline_body, container, false);
        newscaffoldView = rootView.findViewById(R.id.newscaffoldview);

        mBottomNav = rootView.findViewById(R.id.uusiteline_bottom_navigation);
        if (mBottomNav != null) {
            mBottomNav.setOnNavigationItemSelectedListener(this);
        }

        // The erection-date field defaults to today as dd.MM.yyyy.
        SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");
        ePystytys = rootView.findViewById(R.id.id_edit_teline_pystytys);
        ePystytys.setText(formatter.format(new Date()));
        sSijainti = rootView.findViewById(R.id.id_spinner_teline_sijainti);
        sSijaintiOtsikko = rootView.findViewById(R.id.id_text_teline_sijainti);
        sSite = rootView.findViewById(R.id.id_spinner_teline_sijaintiMain);
        sTilaaja = rootView.findViewById(R.id.id_spin_teline_tilaaja);
        sTilaajaOtsikko = rootView.findViewById(R.id.id_text_tyomaa_tilaaja);
        eLaitepaikka = rootView.findViewById(R.id.id_edit_laitepaikka);
        eYhteyshenkilo = rootView.findViewById(R.id.id_edit_teline_yhteyshenkilo);
        eKehote = rootView.findViewById(R.id.id_edit_teline_kehote);
        eTelineInfo = rootView.findViewById(R.id.id_edit_teline_muistio);
        eTyolupa = rootView.findViewById(R.id.id_edit_tyolupa);
        eRakentaja = rootView.findViewById(R.id.id_edit_rakentaja);
        iPhoto = rootView.findViewById(R.id.id_uusiteline_kuva);
        tPoistaKuva = rootView.findViewById(R.id.id_text_poista_kuva);
        tPoistaKuva.setOnClickListener(this);
        body = rootView.findViewById(R.id.uusiteline_body);
        body.setOnTouchListener(this);
        mDB = CronosDatabase.getAppDatabase(activity);
        sTyyppi = rootView.findViewById(R.id.id_spinner_teline_tyyppi);
        sTyyppi.performClick(this);

        bPoistaTeline = rootView.findViewById(R.id.id_uusiteline_button_poista_teline);
        if (bPoistaTeline != null) {
            bPoistaTeline.setVisibility(View.GONE);
        }

        // Database reads run off the main thread, and their results reach the spinners only
        // through activity.UiMessage. The spinners are filled after the lists arrive, not when
        // onCreateView returns.
        new Thread(new Runnable() {
            public void run() {
                if (activity != null) {

                    // The filter site is seeded from the argument before the locations message is
                    // sent, so the first location filter uses the requested site.
                    selected_site = site_id;
                    List<Company> companies = mDB.companyDao().getAll();
                    List<ScaffoldType> types = mDB.scaffoldTypeDao().getAll();
                    List<SiteLocations> sitelocations = mDB.siteLocationsDao().getAll();
                    List<Site> sites = mDB.siteDao().getAllNoLive();
                    // Each list is passed to the activity with its message code. The
                    // Update*List methods in this class fill the spinners from these lists.
                    activity.UiMessage(AppActivity.UIMESSAGE_OFFLINE_NEWSCAFFOLD_CUSTOMERS, companies);
                    activity.UiMessage(AppActivity.UIMESSAGE_OFFLINE_NEWSCAFFOLD_SCAFFTYPES, types);
                    activity.UiMessage(AppActivity.UIMESSAGE_OFFLINE_SITELOCATIONSASLIST, sitelocations);
                    activity.UiMessage(AppActivity.UIMESSAGE_OFFLINE_NEWSCAFFOLD_SITES, sites);
                    // scaff_id comes from the arguments and is 0 when none were given. The result
                    // may be null, and later code branches on that.
                    cur_scaffold = mDB.scaffoldDao().getScaffold(scaff_id);
                    activity.UiMessage(AppActivity.UIMESSAGE_OFFLINE_NEWSCAFFOLD_SCAFFOLD, cur_scaffold);
                    // The user role is read from private preferences and only logged in this
                    // class.
                    sp = activity.getSharedPreferences("your_prefs", Activity.MODE_PRIVATE);
                    userRole = sp.getString("user_role", "");
                    Log.e(TAG,"offline_teline user_role: "+userRole);
                }
            }
        }).start();

        bm_action_pic = rootView.findViewById(R.id.bm_action_pic);
        // The photo action is hidden, so this form offers no way to take a picture.
        bm_action_pic.setVisibility(View.GONE);
        bm_action_save = rootView.findViewById(R.id.bm_action_save);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.setToolbarTitle(getString(R.string.uusiteline_uusiteline_offline));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // Location updates are tied to this fragment as listener and are removed when it detaches.
        lm.removeUpdates(this);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Save runs only when CheckInputs passes. It then hides the form and the save button so
        // the user sees the save in progress and cannot save again.
        if (item != null) {
            if (item.getItemId() == R.id.bm_action_save) {
                Log.e(TAG, "onNavigationItemSelected bm_action_save");
                if (CheckInputs()) {
                    activity.hideKeyboard();
                    newscaffoldView.setVisibility(View.GONE);
                    bm_action_save.setVisibility(View.GONE);
                    SaveOfflineScaffold();
                }
            } else if (item.getItemId() == R.id.bm_action_cancel) {
                // After a save has hidden the form, cancel shows it again instead of asking for
                // confirmation. Otherwise it opens the leave-without-saving dialog.
                if (newscaffoldView.getVisibility() == View.GONE) {
                    newscaffoldView.setVisibility(View.VISIBLE);
                    activity.hideKeyboard();
                    bm_action_save.setVisibility(View.VISIBLE);
                } else {
                    showConfirmCancelAlert();
                }
            }
        }
        // Returning true marks the tapped item as selected for any item, including unknown ones.
        return true;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Both buttons act only while the dialog is showing. Negative just closes it. Positive
        // closes it and navigates back, discarding the form.
        if(i == DialogInterface.BUTTON_NEGATIVE) {
            if(cancelConfirmdialog.isShowing()){
                cancelConfirmdialog.cancel();
            }
        }
        if(i == DialogInterface.BUTTON_POSITIVE) {
            if(cancelConfirmdialog.isShowing()){
                cancelConfirmdialog.cancel();
                getActivity().onBackPressed();
            }
        }
    }

    public void setOfflineScaffoldData() {
        try {

            Log.e(TAG,"setOfflineScaffoldData.. nothing..");
        } catch (Exception ex) {
            Log.e(TAG, "Error! "  +ex);
            ex.printStackTrace();
        }
    }

    /**
     * Returns the first position whose location name equals the argument, or 0 when nothing
     * matches or the spinner is null. For example, a null loc_name matches nothing and selects
     * position 0.
     */
    private int getSijaintiPosition(String locationname) {
        if (sSijainti != null) {
            for (int i = 0; i < sSijainti.getCount(); i++) {
                SiteLocations loc = (SiteLocations) sSijainti.getItemAtPosition(i);
                if (loc.getLocationName().equals(locationname)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Same fallback as getSijaintiPosition: no match, or a null spinner, gives position 0.
     */
    private int getSitePosition(String sitename) {
        if (sSite != null) {
            for (int i = 0; i < sSite.getCount(); i++) {
                Site site = (Site) sSite.getItemAtPosition(i);
                if (site.getSiteName().equals(sitename)) {
                    return i;
                }
            }
        }
        return 0;
    }

    public void UpdateCustomerList(@NonNull List<Company> companies) {
        if (companies != null) {
            // ArrayAdapter shows each Company by its toString. The selected item is read back as a
            // Company in SaveOfflineScaffold.
            ArrayAdapter<Company> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, companies);
            sTilaaja.setAdapter(adapter);
        }
    }

    public void UpdateScaffoldSiteList(List<Site> sites) {
        if (sites != null) {
            String sitename = "";
            ArrayAdapter<Site> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, sites);
            sSite.setAdapter(adapter);

            // Finds the name of the site whose id equals selected_site. If several match, the last
            // one wins. If none match, sitename stays empty and the spinner selects position 0
            // unless a site has an empty name.
            for (int i = 0; i < sites.size(); i++) {
                if (sites.get(i).getSiteId() == selected_site) {
                    sitename = sites.get(i).getSiteName();
                }
            }
            sSite.setSelection(getSitePosition(sitename));
        }
        // The listener is attached even when sites is null, so later selections still refilter the
        // locations.
        sSite.setOnItemSelectedListener(OnItemSelectedListenerSite);
    }

    // Keeps only the locations whose LocationId matches the selected site
    private List<SiteLocations> suodatalista(int selectedsite, @NonNull List<SiteLocations> suodatettulista) {
        // A new list is built, so the caller's list is untouched. It is empty when no location
        // matches, and the spinner then has no selection, which CheckInputs rejects.
        List<SiteLocations> templist = new ArrayList<SiteLocations>();
        for (int i = 0; i < suodatettulista.size(); i++) {
            if (suodatettulista.get(i).LocationId == selectedsite)
                templist.add(suodatettulista.get(i));
        }
        return templist;
    }

    public void UpdateSiteLocationsList(List<SiteLocations> sitelocations) {
        // Stored before the null check, so a null list clears the cached locations without
        // changing the spinner.
        all_locations = sitelocations;
        if (sitelocations != null) {
            List<SiteLocations> filtered_locations = suodatalista(selected_site, sitelocations);
            ArrayAdapter<SiteLocations> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, filtered_locations);
            sSijainti.setAdapter(adapter);
            // Selection is by loc_name among the filtered locations only. A name belonging to
            // another site falls back to position 0.
            sSijainti.setSelection(getSijaintiPosition(loc_name));
        }
    }

    public void UpdateScaffoldTypeList(List<ScaffoldType> types) {
        List<String> list;
        if (types != null) {
            list = new ArrayList<>();
            for (int i = 0; i < types.size(); i++) {
                // Only type names reach the multi-select spinner. SaveOfflineScaffold later stores
                // the selection as one string from getSelectedItemsAsString.
                list.add(i, types.get(i).getTypeName());
                Log.e(TAG,i+")"+types.get(i).getTypeName());
            }
            if (sTyyppi != null && list.size()>0) {
                sTyyppi.setItems(list);
                // Only a new scaffold gets the first type preselected. In edit mode the spinner is
                // left as setItems leaves it.
                if(cur_scaffold == null) {
                    sTyyppi.setSelection(0);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) return;
        // Clears the preview, hides the remove text and drops sUploadImage. In edit mode the save
        // then keeps the image already on cur_scaffold.
        if (view.getId() == R.id.id_text_poista_kuva) {
            if(iPhoto != null) {
                iPhoto.setImageResource(0);
                tPoistaKuva.setVisibility(View.GONE);
                sUploadImage = null;
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only the latest fix is kept. These fields are read once, when the record is built.
        longitude = location.getLongitude();
        latitude = location.getLatitude();
    }

    /**
     * Default 0.0 until the first fix arrives.
     */
    double longitude;
    double latitude;

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
    }

    @Override
    public void onProviderEnabled(String s) {
    }

    @Override
    public void onProviderDisabled(String s) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Tapping the form background dismisses the keyboard. Returning false lets the touch
        // continue to other handlers.
        if (view == body) {
            activity.hideKeyboard();
        }
        return false;
    }

    public void SaveOfflineScaffold() {
        boolean RFIDOK = true;
        if (RFIDOK) {
            try {
                newscaff = new ScaffoldNew();
                // The form is validated again here because this public method does not rely on its
                // caller having checked.
                if (CheckInputs()) {
                    Log.e(TAG,"CheckInputs() "+ CheckInputs());
                    Company comp = (Company) sTilaaja.getSelectedItem();
                    newscaff.setCompanyUserId(comp.getUserId());
                    newscaff.setCompanyId(comp.getCompanyId());
                    // The location is stored as the selected item's display text, not as an id.
                    newscaff.setScaffoldLocation(sSijainti.getSelectedItem().toString());
                    newscaff.setSiteId(selected_site);
                    newscaff.setScaffoldType(sTyyppi.getSelectedItemsAsString());
                    if(cur_scaffold == null){
                        // Milliseconds are converted to whole seconds to fit the int field. For
                        // example, 1,234,567,890,123 ms becomes 1,234,567,890 s.
                        long new_date = (new Date()).getTime()/1000;
                        newscaff.setScaffoldOrderingDate((int)new_date);
                    } else {
                        // Editing keeps the original ordering date and image, and records the
                        // edited scaffold's id as the old id.
                        newscaff.setScaffoldOrderingDate(cur_scaffold.getScaffoldOrderingDate());
                        newscaff.setOldId(cur_scaffold.getScaffoldId());
                        newscaff.setScaffoldImage(cur_scaffold.getScaffoldImage());
                    }
                    newscaff.setDeviceLocation(eLaitepaikka.getText().toString());
                    newscaff.setCompanyContact(eYhteyshenkilo.getText().toString());
                    newscaff.setScaffoldPromptNumber(eKehote.getText().toString());
                    newscaff.setScaffoldInspectionDate(newscaff.getScaffoldInspectionDate());
                    // The expiry is the ordering date in seconds plus
                    // GlobalSettings.getDeviceInspectionInterval(). For example, an ordering value
                    // of 1,000,000 plus an interval of 604,800 gives 1,604,800.
                    newscaff.setScaffoldExpirationDate(newscaff.getScaffoldOrderingDate() + GlobalSettings.getDeviceInspectionInterval());
                    // The saved record carries the site chosen in the site spinner, the one its
                    // location list was filtered by.
                    newscaff.setSiteId(selected_site);
                    newscaff.setScaffoldWeightClass(-1);
                    // Offline records get a fixed RFID text and weight class -1. The image log
                    // below is keyed by that same RFID text.
                    newscaff.setScaffoldRFID("no-id");
                    // The current user is recorded as both erector and inspector.
                    newscaff.setScaffoldErectorId(CronosDatabase.getUserId());
                    newscaff.setScaffoldInspectorUserId(CronosDatabase.getUserId());
                    newscaff.setScaffoldInfo(eTelineInfo.getText().toString());
                    newscaff.setScaffoldWorkPermit(eTyolupa.getText().toString());
                    newscaff.setScaffoldBuilder(eRakentaja.getText().toString());
                    // Stored as "latitude,longitude", e.g. "60.17,24.94". It is "0.0,0.0" when no
                    // fix has arrived.
                    newscaff.setScaffoldCoords(this.latitude+","+this.longitude);
                    if(sUploadImage!=null) newscaff.setScaffoldImage(sUploadImage);

                    // Database writes and the sync run on a worker thread. The UI is reached only
                    // through activity.UiMessage and goBackAsync.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            boolean success = false;
                            for (int i=0;i<5;i++) {
                                // The loop body breaks after its first pass, so success is true as
                                // soon as the insert and the optional image log return.
                                mDB.scaffoldNewDao().insertScaffold(newscaff);
                                Log.e(TAG, "-- comm.writeData(tag, nfcData)");
                                if (sUploadImage != null)
                                    mDB.addLogImage(newscaff.getScaffoldRFID(), sUploadImage);
                                success = true;
                                break;
                            }
                            Log.e(TAG, " if (success) "+success);
                            if (success) {
                                try {
                                    if (activity != null) {
                                        // getString throws IllegalStateException if the fragment
                                        // has detached by this point. The try keeps that from
                                        // stopping the sync and navigation that follow.
                                        activity.UiMessage(AppActivity.UIMESSAGE_TOAST_SHORT, getString(R.string.siirto_uusiok));
                                    }
                                } catch (Exception error){
                                    Log.e(TAG,"error::: "+error);
                                }
                                Log.e(TAG, " DatabaseSync.saveScaffoldThread(mDB) ");
                                // The sync is started only after the new record is in the
                                // scaffoldNew table, so the sync can read it from the database.
                                DatabaseSync.saveScaffoldThread(mDB);
                                if(cur_scaffold!= null) {
                                    // In edit mode the edited values are copied into the loaded
                                    // scaffold and written back, so the local scaffold table
                                    // reflects the change right away.
                                    cur_scaffold.copyFrom(newscaff);
                                    mDB.scaffoldDao().insert(cur_scaffold);
                                }
                                // Unlike the toast, this call does not check activity for null. It
                                // relies on activity having been set in onCreate.
                                activity.goBackAsync();
                            } else {
                                mDB.scaffoldNewDao().delete(newscaff);
                                if (activity != null) {
                                    activity.UiMessage(AppActivity.UIMESSAGE_TOAST_SHORT, getString(R.string.siirto_nok));
                                }
                            }
                        }
                    }).start();
                }
            } catch (Exception ex) {
                // Any exception while reading the form, such as a missing selected company, ends
                // here. The user gets a long error toast and no record is written.
                ex.printStackTrace();
                activity.UiMessage(AppActivity.UIMESSAGE_TOAST_LONG, getString(R.string.error_msg));
            }
        } else {
            if (activity != null) {
                activity.UiMessage(AppActivity.UIMESSAGE_TOAST_LONG, getString(R.string.siirto_invalid_id));
            }
        }
    }

    /**
     * Checks run in order location, customer, type, and the first failure returns false. A failed
     * spinner's selected view, or its heading when nothing is shown, is marked with an error icon,
     * turned red and given the prompt text.
     */
    private boolean CheckInputs() {
        Log.e(TAG,"CheckInputs() ");
        // getSelectedItemId is negative when the spinner has no selection, for example when the
        // filtered location list is empty.
        if (sSijainti.getSelectedItemId() < 0) {
            TextView errorText = (TextView) sSijainti.getSelectedView();
            if (errorText == null) errorText = sSijaintiOtsikko;
            errorText.setError("");
            errorText.setTextColor(Color.RED);
            errorText.setText("Valitse sijainti");
            sSijainti.requestFocus();
            return false;
        } else if (sTilaaja.getSelectedItemId() < 0) {
            TextView errorText = (TextView) sTilaaja.getSelectedView();
            if (errorText == null) errorText = sTilaajaOtsikko;
            errorText.setError("");
            errorText.setTextColor(Color.RED);
            errorText.setText("Valitse tilaaja");
            sTilaaja.requestFocus();
            return false;
        } else if (sTyyppi.getSelectedIndicies().size() <= 0 || sTyyppi.getSelectedIndicies().isEmpty()) {
            TextView errorText = (TextView) sTyyppi.getSelectedView();
            errorText.setError("");
            errorText.setTextColor(Color.RED);
            errorText.setText("Valitse tyyppi");
            activity.UiMessage(AppActivity.UIMESSAGE_TOAST_SHORT, "Teline tyyppi puuttuu");
            return false;
        }
        return true;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * A site change updates selected_site and refilters the cached locations. If all_locations has
     * not arrived yet, the location spinner is left unchanged.
     */
    AdapterView.OnItemSelectedListener OnItemSelectedListenerSite = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View selectedItemView, int position,
                                   long id) {
            Site site = (Site) sSite.getItemAtPosition(position);
            selected_site = site.getSiteId();
            UpdateSiteLocationsList(all_locations);
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * The dialog is built once in onCreate and shown again on each cancel.
     */
    private void showConfirmCancelAlert() {
        cancelConfirmdialog.show();
    }
}
