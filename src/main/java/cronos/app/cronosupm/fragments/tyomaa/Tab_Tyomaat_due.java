/*
 * Lists locations whose inspection falls due, across sites, using the same LocationAdapter as the
 * all-locations tab. onCreateView computes a cutoff one day past the due timestamp from
 * GlobalSettings, and LocationsUpdate queries scaffoldLocationDao with that cutoff. Its observer
 * then refills the shared list on every change. A tap opens Telineet_body for that row directly,
 * with no role lookup. LocationsUpdate needs onCreateView to have run first, or the cutoff is
 * still 0.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cronos.app.cronosupm.AppActivity;
import cronos.app.cronosupm.GlobalSettings;
import cronos.app.cronosupm.R;
import cronos.app.cronosupm.fragments.RecyclerItemClickListener;
import cronos.app.cronosupm.fragments.teline.Telineet_body;
import cronos.app.cronosupm.persistence.CronosDatabase;
import cronos.app.cronosupm.persistence.entity.ScaffoldLocation;
import cronos.app.cronosupm.persistence.entity.Site;

import java.util.ArrayList;
import java.util.List;

public class Tab_Tyomaat_due extends Fragment {
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.Adapter mAdapterLocation;
    private RecyclerView.LayoutManager mLayoutManager;

    public OnFragmentInteractionListener mListener;
    private CronosDatabase mDB;
    private AppActivity activity;

    private List<ScaffoldLocation> locaList =new ArrayList<>();

    List<Site> siteList =new ArrayList<>();

    public static Tab_Tyomaat_due newInstance(String param1, String param2) {
        Tab_Tyomaat_due fragment = new Tab_Tyomaat_due();

        return fragment;
    }



    public Tab_Tyomaat_due() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be an AppActivity.
        activity=(AppActivity) getActivity();
        mDB = CronosDatabase.getAppDatabase(activity);
        // The adapter shares locaList, which setLocations refills in place.
        mAdapterLocation = new LocationAdapter(locaList);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tyomaat_due, container, false);
        // The activity is told at view creation, before any query has run.
        activity.UiMessage(AppActivity.UIMESSAGE_UPDATE_LOCATIONS_DUE, this);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView = rootView.findViewById(R.id.my_recycler_tyomaat_due);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapterLocation);
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), (view, position) -> {
            ItemClicked(position);
        }));

        // Tab_Tyomaat_all uses this same preferences file.
        sp = getContext().getSharedPreferences("your_prefs", Context.MODE_PRIVATE);

        long dueDate = GlobalSettings.getInspectionDueTimeStamp();
        // The offsets are in seconds: 259200 is 3 × 86400. A due timestamp of 1,000,000 gives
        // 1,086,400 for one day and 1,259,200 for three days.
        long three_days = 259200;
        dueDate3days = dueDate + three_days;
        long one_day = 86400;
        dueDate1days = dueDate + one_day;
        return rootView;
    }

    /**
     * Both cutoffs are set in onCreateView and stay 0 until then.
     */
    long dueDate1days,dueDate3days;
    SharedPreferences sp;

    public void LocationsUpdate(int mSelectedSite) {
        // Each call registers a fresh due query with the fragment as owner. That query keeps
        // delivering until the fragment is destroyed.
        LiveData<List<ScaffoldLocation>> locations =mDB.scaffoldLocationDao().getAllDue(dueDate1days);
        locations.observe(this, locationListObserver);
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
        // A position past the list is ignored. The position passed on is the row's index in this
        // due list, not in any per-site list.
        if (position <locaList.size()) {
            AppActivity act= ((AppActivity) getActivity());
            String locname= locaList.get(position).getScaffoldLocation();

            Log.e("TAB DUE", "locatioota: "+ locname);
            Fragment frag= Telineet_body.newInstance( position, locaList.get(position).getSiteId(), locname);
            act.setBodyFragment(frag, (frag.getClass().getSimpleName()));
        }

    }

    private final Observer<List<Site>> siteListObserver = new Observer<List<Site>>() {
        @Override
        public void onChanged(final List<Site> sites) {
            setSites(sites);
        }
    };

    /**
     * Unlike the observers in the all-locations tab, this one stays registered, so every change to
     * the due query refills the list.
     */
    private final Observer<List<ScaffoldLocation>> locationListObserver = new Observer<List<ScaffoldLocation>>() {
        @Override
        public void onChanged(final List<ScaffoldLocation> locations) {
            setLocations(locations);
        }
    };

    private void setSites(List<Site> v_sites) {
        siteList.clear();
        if (v_sites != null) {

            activity.UiMessage(AppActivity.UIMESSAGE_UPDATE_SITES, siteList);
        }

    }

    public void setLocations(List<ScaffoldLocation> locations) {
        locaList.clear();


        // A null list empties locaList with no message and no redraw. Otherwise the activity is
        // told with UIMESSAGE_UPDATE_LOCATIONS_DUE and the rows are redrawn.
        if (locations != null) {
            locaList.addAll(locations);
            activity.UiMessage(AppActivity.UIMESSAGE_UPDATE_LOCATIONS_DUE, this);
            mAdapterLocation.notifyDataSetChanged();
        }
    }

}
