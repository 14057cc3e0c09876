/*
 * Lists the scaffolds of one location and opens a detail fragment for the tapped row. onCreate
 * reads the site id and location name from the fragment arguments and builds the adapter around
 * telineList. onCreateView queries the DAO by location name, shows any value already present and
 * then observes later changes. Each change refills telineList in place and notifies the adapter it
 * was built with. Taps arrive through RecyclerItemClickListener and are resolved by position
 * against telineList.
 */
package cronos.app.cronosupm.fragments.teline;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cronos.app.cronosupm.AppActivity;
import cronos.app.cronosupm.R;
import cronos.app.cronosupm.fragments.RecyclerItemClickListener;
import cronos.app.cronosupm.fragments.tyomaa.TyomaaAdapter;
import cronos.app.cronosupm.persistence.CronosDatabase;
import cronos.app.cronosupm.persistence.entity.Scaffold;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link Tab_Telineet_all.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class Tab_Telineet_all extends Fragment  implements TyomaaAdapter.OnItemClicked {

    // Intentin data
    public static final String TAG_SITEID = "site_id";
    /**
     * Argument key for the location name that the scaffold query filters on.
     */
    public static final String TAG_LOCNAME = "loc_name";

    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    public OnFragmentInteractionListener mListener;
    private List<Scaffold> telineList = new ArrayList<>();
    private CronosDatabase mDB;
    /**
     * Stays 0 when no arguments are supplied.
     */
    private int SiteId = 0;
    /**
     * Stays empty when no arguments are supplied.
     */
    private String LocationName = "";
    private String SiteSupervisor = "";

    public Tab_Telineet_all() {
        // Required empty public constructor
    }


    /**
     * Forwards every emitted list, null included, to setScaffolds.
     */
    private final Observer<List<Scaffold>> scaffoldListObserver = new Observer<List<Scaffold>>()
    {
        @Override
        public void onChanged(@Nullable List<Scaffold> scaffolds) {
            setScaffolds(scaffolds);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built once per fragment, not per view, so a recreated view reuses it
        // along with telineList.
        mAdapter = new TelineAdapter(telineList);

        //Tietokanta
        mDB = CronosDatabase.getAppDatabase(getActivity());

        // Intent data
        if (getArguments() != null) {
            // Bundle.getInt yields 0 and getString yields null for a missing key. A bundle without
            // the location key therefore queries with null.
            SiteId = getArguments().getInt(TAG_SITEID);
            LocationName = getArguments().getString(TAG_LOCNAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tyomaat_all, container, false);
        mLayoutManager = new LinearLayoutManager(getActivity());

        // Tyomaat recycler
        mRecyclerView = rootView.findViewById(R.id.my_recycler_tyomaat_all);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        // Every tapped row position goes to ItemClicked.
        mRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        ItemClicked(position);
                    }
                })
        );

        // Get site data and Observe its changes
        LiveData<List<Scaffold>> scaffolds = mDB.scaffoldDao().getSiteScaffolds(LocationName);
        // Shows any value already loaded before observing. The observer is tied to the view's
        // lifecycle, so it ends with this view and a recreated view registers anew.
        if (scaffolds!=null) {
            setScaffolds(scaffolds.getValue());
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
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Positions at or past the current list size are ignored. For example, with 3 scaffolds,
     * position 3 does nothing. The row's scaffold id, site id, location and RFID are passed to
     * Teline_body.newInstance. If setBodyFragment throws, a short toast is shown and the error is
     * logged instead of crashing.
     */
    public void ItemClicked(int pos)
    {
        if (pos<telineList.size()) {
            AppActivity act = (AppActivity) getActivity();
            Fragment frag = Teline_body.newInstance(telineList.get(pos).getScaffoldId(), telineList.get(pos).getSiteId(),
                    telineList.get(pos).getScaffoldLocation(), telineList.get(pos).getScaffoldRFID());
            try {
                act.setBodyFragment(frag, frag.getClass().getSimpleName());
            } catch (Exception e) {
                act.UiMessage(AppActivity.UIMESSAGE_TOAST_SHORT, getString(R.string.errror_openingfragment));
                android.util.Log.e("Tab_telineet_all", "Error on opening fragment: : " + e);
            }
        }
    }

    /**
     * The adapter's click callback does nothing; taps are handled by ItemClicked through the touch
     * listener.
     */
    @Override
    public void onItemClick(int position) {

    }

    /**
     * Clears the list before copying, so a null list leaves the view empty. For example, emissions
     * of 4 and then 2 scaffolds leave 2 rows, not 6.
     */
    private void setScaffolds(List<Scaffold> scaffolds)
    {
            telineList.clear();
            if (scaffolds!=null)
                telineList.addAll(scaffolds);
            mAdapter.notifyDataSetChanged();
       }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
