/*
 * Lists the scaffold locations of one site, chosen by the selected_site preference or by
 * LocationsUpdate. When the location query holds no rows, the site's SiteLocations are shown
 * instead, as locations with zero counts. Both location observers remove themselves after one
 * delivery, so LocationsUpdate must register them again. A tap remembers the row and asks
 * DatabaseSync for the user's sites and roles on its site. setUserRole then stores the role and
 * opens Telineet_body for that remembered row.
 */
package cronos.app.cronosupm.fragments.tyomaa;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cronos.app.cronosupm.AppActivity;
import cronos.app.cronosupm.R;
import cronos.app.cronosupm.fragments.RecyclerItemClickListener;
import cronos.app.cronosupm.fragments.teline.Telineet_body;
import cronos.app.cronosupm.persistence.CronosDatabase;
import cronos.app.cronosupm.persistence.DatabaseSync;
import cronos.app.cronosupm.persistence.entity.ScaffoldLocation;
import cronos.app.cronosupm.persistence.entity.Site;
import cronos.app.cronosupm.persistence.entity.SiteLocations;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Tab_Tyomaat_all extends Fragment implements TyomaaAdapter.OnItemClicked {
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapterLocation;
    private RecyclerView.LayoutManager mLayoutManager;

    public OnFragmentInteractionListener mListener;
    private CronosDatabase mDB;
    private AppActivity activity;

    private LifecycleOwner lo;

    /**
     * This is the same list object the adapter holds, so setLocations fills it in place and then
     * notifies the adapter.
     */
    private List<ScaffoldLocation> locaList =new ArrayList<>();
    private SharedPreferences.Editor editor;

    private SharedPreferences sp;

    LiveData<List<ScaffoldLocation>> livelocations;

    LiveData<List<SiteLocations>> livesitelocations;

    List<Site> siteList =new ArrayList<>();

    private int siteid;
    /**
     * Set by ItemClicked and read later by setUserRole, once the role lookup has run.
     */
    private int mposition;
    private ScaffoldLocation mlocation;

    private final String TAG = "Tab_Tyomaat_all";

    //Siten arvojen observer
    private final Observer<List<Site>> siteListObserver = sites -> setSites(sites);

    //Työmaiden arvojen observer
    private Observer<List<ScaffoldLocation>> locationListObserver = new Observer<List<ScaffoldLocation>>() {
        @Override
        public void onChanged(final List<ScaffoldLocation> locations) {
            try {
                // The decision rests on the LiveData's current value, not on the argument. If that
                // value is null, the DAO is read again for the stored site. If it is still null,
                // requireNonNull throws and the catch shows the errror_ob1 toast.
                List<ScaffoldLocation> currentLocations = livelocations.getValue();
                if (currentLocations == null) {
                    int siteint = sp.getInt("selected_site", 0);
                    currentLocations = mDB.scaffoldLocationDao().getAllList(siteint).getValue();
                }

                // An empty result switches to the site's own location list; otherwise the
                // delivered rows are shown. Either way this observer then detaches, so later
                // database changes are not followed.
                if (Objects.requireNonNull(currentLocations).size() <= 0) {
                    livesitelocations.observe(lo, siteLocationListObserver);
                } else {
                    setLocations(locations);
                }
                livelocations.removeObservers(lo);
            } catch (final Exception e) {
                Log.e(TAG, "Observer onChanged size error " + e);
                activity.UiMessage(AppActivity.UIMESSAGE_TOAST_SHORT, getString(R.string.errror_ob1));
            }
        }
    };

    //Työmaiden arvojen observer
    private Observer<List<SiteLocations>> siteLocationListObserver = new Observer<List<SiteLocations>>() {
        @Override
        public void onChanged(final List<SiteLocations> siteLocations) {
            List<ScaffoldLocation> locs =new ArrayList<>();
            try {
                // With assertions disabled, a null list reaches size() and throws. The catch shows
                // a toast, and an empty list is then shown.
                assert siteLocations != null;
                for (int i=0;i<siteLocations.size();i++) {
                    // Each SiteLocations becomes a placeholder row with every count at 0, which
                    // LocationAdapter shows as "0 / 0 (0) / 0". If the loop fails midway, the rows
                    // built so far are still shown.
                    ScaffoldLocation onelocation = new ScaffoldLocation();
                    onelocation.setId(siteLocations.get(i).getId());
                    onelocation.setSiteId(siteLocations.get(i).getLocationId());
                    onelocation.setScaffoldLocation(siteLocations.get(i).getLocationName());
                    onelocation.setFailedSum(0);
                    onelocation.setScaffoldsExpired(0);
                    onelocation.setScaffoldsTotal(0);
                    onelocation.setScaffoldsRequestsTotal(0);
                    locs.add(onelocation);
                }

            }catch (final Exception e) {
                Log.e(TAG, "Observer onChanged siteLocations error " + e);
                activity.UiMessage(AppActivity.UIMESSAGE_TOAST_SHORT, getString(R.string.errror_ob2));
            }

            setLocations(locs);
            // Detaches after one delivery, the same as the primary location observer.
            livesitelocations.removeObservers(lo);
        }
    };


    public Tab_Tyomaat_all() {
        // Required empty public constructor
    }



    public static Tab_Tyomaat_all newInstance(String param1, String param2) {
        Tab_Tyomaat_all fragment = new Tab_Tyomaat_all();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The host must be an AppActivity. A failure here is only logged, which leaves
            // activity, mDB and the adapter unset.
            activity = (AppActivity) requireActivity();
            mDB = CronosDatabase.getAppDatabase(activity);
            mAdapterLocation = new LocationAdapter(locaList);
        } catch (Exception e) {
            Log.e(TAG, "Tab_Tyomaat_all newInstance error " + e);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tyomaat_all, container, false);
        // The activity is told before any data has loaded. setLocations sends the same message
        // again after each refresh.
        activity.UiMessage(AppActivity.UIMESSAGE_UPDATE_LOCATIONS, this);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView = rootView.findViewById(R.id.my_recycler_tyomaat_all);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapterLocation);
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), (view, position) -> {
            ItemClicked(position);
        }));

        // Tab_Tyomaat_due uses this same preferences file. Both selected_site and user_role are
        // stored here.
        sp = Objects.requireNonNull(getContext()).getSharedPreferences("your_prefs", Context.MODE_PRIVATE);

        LiveData<List<Site>> livesites =mDB.siteDao().getAll();
        if (livesites != null) {
            // The current value, which may be null, is shown at once; the observer then follows
            // later changes.
            setSites(livesites.getValue());
            // Observed for this view only: a recreated view observes anew.
            livesites.observe(getViewLifecycleOwner(), siteListObserver);

            // If no site has been stored, this reads as 0.
            int siteint = sp.getInt("selected_site", 0);
            livelocations =mDB.scaffoldLocationDao().getAllList(siteint);
            livesitelocations =mDB.siteLocationsDao().getAllLiveList(siteint);
            // lo is the fragment, not its view, so the location observers outlive a destroyed view
            // until they remove themselves. When livesites is null none of this runs, and
            // livelocations and lo stay null.
            lo= this;
            livelocations.observe(this, locationListObserver);
        }
        return rootView;
    }



    /**
     * Points both queries at mSelectedSite and registers the primary observer, which brings in the
     * fallback only when the site has no location rows.
     */
    public void LocationsUpdate(int mSelectedSite) {
        siteid = mSelectedSite;
        // The old site's one-shot observers go first: they remove themselves through these fields.
        livelocations.removeObservers(lo);
        livesitelocations.removeObservers(lo);
        livelocations =mDB.scaffoldLocationDao().getAllList(mSelectedSite);
        livesitelocations =mDB.siteLocationsDao().getAllLiveList(mSelectedSite);
        livelocations.observe(lo, locationListObserver);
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
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }



    public void ItemClicked(int position) {


        // A position past the list is ignored, for example a tap that lands while the list is
        // being refilled.
        if (position < locaList.size()) {
            mposition=position;
            mlocation = locaList.get(position);
            int site_id = mlocation.getSiteId();
            // This fragment is handed to the lookup, and setUserRole later reads the mlocation and
            // mposition stored just above.
            DatabaseSync.getUserSitesAndRoles(CronosDatabase.getUserId(), this, site_id);
        }



    }




    @Override
    public void onItemClick(int position) {

    }

    private void setSites(List<Site> v_sites) {
        siteList.clear();
        // A null list leaves siteList empty and sends no message. Otherwise the received list
        // itself is passed to the activity.
        if (v_sites != null) {
            siteList.addAll(v_sites);
            activity.UiMessage(AppActivity.UIMESSAGE_UPDATE_SITES, v_sites);

        }

    }


    public void setLocations(List<ScaffoldLocation> locations) {
        locaList.clear();
        // A null list empties locaList but sends no message and skips notifyDataSetChanged.
        if (locations != null) {
            locaList.addAll(locations);
            activity.UiMessage(AppActivity.UIMESSAGE_UPDATE_LOCATIONS, this);
            mAdapterLocation.notifyDataSetChanged();
        }
    }


    public void setUserRole(String userrole) {
        Log.e(TAG, "setUserRol: "+ userrole);
        // apply writes the role in the background, but a read of user_role through these
        // preferences right afterwards already sees the new value.
        editor = sp.edit();
        editor.putString("user_role", userrole);
        editor.apply();

        AppActivity act=((AppActivity) getActivity());
        // Uses the location of the last ItemClicked, which a later refresh of the list leaves as
        // it is.
        String locname= mlocation.getScaffoldLocation();

        Fragment frag = Telineet_body.newInstance(mposition, mlocation.getSiteId(), locname);
        if (act!=null) {
            act.setBodyFragment(frag, (frag.getClass().getSimpleName()));
        } else {
            Log.e(TAG, "Activity was null.");
        }


    }


}
