/*
 * Lists the scaffolds at one location that are due for inspection, and opens a scaffold's detail
 * view when its row is tapped. newInstance stores the location name and supervisor as arguments,
 * and onCreate reads them back and builds the adapter over telineList. onCreateView then queries
 * the database with that location name and a cutoff one day past the global due timestamp. The
 * query's LiveData feeds setScaffolds, which refills telineList in place so the adapter, holding
 * the same list object, sees each update. The host must implement OnFragmentInteractionListener
 * and, for row clicks, be an AppActivity.
 */
package cronos.app.cronosupm.fragments.teline;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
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
import cronos.app.cronosupm.persistence.CronosDatabase;
import cronos.app.cronosupm.persistence.entity.Scaffold;

import java.util.ArrayList;
import java.util.List;

public class Tab_Telineet_due extends Fragment {
    private int UserRole;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    public OnFragmentInteractionListener mListener;

    // the fragment initialization parameters
    public static final String TAG_SITEID= "site_id";
    public static final String TAG_LOCNAME= "location_name";
    public static final String TAG_SUPERVISOR= "supervisor";

    /**
     * Shared with TelineAdapter, which keeps this exact object; it must only be changed in place,
     * never reassigned, or the adapter would keep showing the old list.
     */
    private List<Scaffold> telineList = new ArrayList<Scaffold> () ;
    private int SiteId = 0;
    private String LocationName = "";
    private String SiteSupervisor = "";
    private CronosDatabase mDB;

    /**
     * Kept as one field so each observe call registers the same observer, whose onChanged refills
     * the list through setScaffolds.
     */
    private final Observer<List<Scaffold>> scaffoldListObserver = new Observer<List<Scaffold>>() {
        @Override
        public void onChanged(final List<Scaffold> scaffolds) {
            setScaffolds(scaffolds);
        }
    };

    /**
     * param1 is the location name and param2 the site supervisor; SiteId stays 0.
     */
    public static Tab_Telineet_due newInstance(String param1, String param2, int userrole) {
        Tab_Telineet_due fragment = new Tab_Telineet_due();
        Bundle args = new Bundle();
        args.putString(TAG_LOCNAME, param1);
        args.putString(TAG_SUPERVISOR, param2);
        // UserRole goes onto the instance field, not into the arguments bundle, so onCreate does
        // not read it back.
        fragment.UserRole = userrole;
        fragment.setArguments(args);
        return fragment;
    }

    /*!
     Fragment constructor
     */
    public Tab_Telineet_due() {
        // Required empty public constructor
    }

    /*!
     Method for generating fragment
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created here, before any view exists, so onCreateView can attach it and
        // setScaffolds can notify it.
        mAdapter = new TelineAdapter(telineList);

        mDB = CronosDatabase.getAppDatabase(getActivity());

        Bundle bundle = getArguments();
        if (bundle != null)
        {
            this.SiteId = bundle.getInt(TAG_SITEID);
            this.LocationName = bundle.getString(TAG_LOCNAME);
            this.SiteSupervisor = bundle.getString(TAG_SUPERVISOR);
        }
    }

    /*!
     Method that triggers when fragment view is created
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_tyomaat_due, container, false);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView = rootView.findViewById(R.id.my_recycler_tyomaat_due);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter); 

        mRecyclerView.addOnItemTouchListener( new RecyclerItemClickListener(getContext(),
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                ItemClicked(position);
                            }
                        })
        );

        long dueDate = GlobalSettings.getInspectionDueTimeStamp();
        long three_days = 86400 * 3;
        long dueDate3days = dueDate + three_days;
        long one_day = 86400;
        // One day is added as 86400; for a due timestamp of 1000000 this gives a cutoff of
        // 1086400, which is what the query below receives.
        long dueDate1days = dueDate + one_day;

        // The DAO is given the location name, not SiteId, plus the cutoff.
        LiveData<List<Scaffold>> scaffolds = mDB.scaffoldDao().getSiteScaffoldsDue(this.LocationName, dueDate1days);
        if (scaffolds != null) {
            // getValue may still be null before the query has delivered; setScaffolds then just
            // leaves the list empty.
            setScaffolds(scaffolds.getValue());
            // Observing with the view as owner ties updates to the view lifecycle, so a recreated
            // view does not add to the earlier registrations.
            scaffolds.observe(getViewLifecycleOwner(), scaffoldListObserver);
        }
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
            // Fails at attach time, so a host without the callback is caught before any
            // interaction is attempted.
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

    /*!
     On Item Clicked call back method.
     */
    public void ItemClicked(int position){
        // Positions at or past the list size are ignored, so a tap on a stale row opens nothing.
        if (position < telineList.size()) {
            // The cast requires the host to be an AppActivity; the detail fragment is swapped in
            // under its class's simple name.
            AppActivity act = (AppActivity) getActivity();
            Fragment frag = Teline_body.newInstance(this.telineList.get(position).getScaffoldId(), this.telineList.get(position).getSiteId(), this.telineList.get(position).getScaffoldLocation(), this.telineList.get(position).getScaffoldRFID());
            String fragmentName = frag.getClass().getSimpleName();
            act.setBodyFragment(frag,fragmentName);
        }
    }

    private void setScaffolds(List<Scaffold> scaffolds) {
        // Clearing first means a null or empty result leaves an empty list, and
        // notifyDataSetChanged then redraws the rows from it.
        this.telineList.clear();
        if(scaffolds!=null)
            this.telineList.addAll(scaffolds);
        mAdapter.notifyDataSetChanged();
    }
}
