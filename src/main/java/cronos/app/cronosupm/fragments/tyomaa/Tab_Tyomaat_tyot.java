/*
 * Shows every WorkTask from the database DAO in a RecyclerView and opens a task's detail fragment
 * when its row is tapped. onCreate builds one TyoTaskAdapter around the field list tyoList and
 * subscribes workListObserver to the DAO's getAll LiveData, with this fragment as lifecycle owner.
 * Each emitted list reaches setWorkTasks, which refills tyoList in place and calls
 * notifyDataSetChanged. onCreateView attaches that same adapter to the inflated RecyclerView and
 * pushes whatever value the LiveData already holds. Because the adapter and the fragment share one
 * list object, a row position is also an index into tyoList.
 */
package cronos.app.cronosupm.fragments.tyomaa;

import android.content.Context;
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
import cronos.app.cronosupm.R;
import cronos.app.cronosupm.fragments.RecyclerItemClickListener;
import cronos.app.cronosupm.fragments.teline.Tyo_body;
import cronos.app.cronosupm.persistence.CronosDatabase;
import cronos.app.cronosupm.persistence.entity.WorkTask;

import java.util.ArrayList;
import java.util.List;

public class Tab_Tyomaat_tyot extends Fragment implements TyoTaskAdapter.OnItemClicked{
    public OnFragmentInteractionListener mListener;

    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * The adapter is given this exact list object, so the list must be changed in place with clear
     * and addAll, not replaced; a new list would leave the adapter showing the old contents.
     */
    private List<WorkTask> tyoList = new ArrayList<>();

    private AppActivity activity;

    private CronosDatabase mDB;
    LiveData<List<WorkTask>> worktasks;

    final String TAG = "Tab_Tyomaat_tyot";


    public Tab_Tyomaat_tyot() {
    }

    public static Tab_Tyomaat_tyot newInstance(String param1, String param2) {
        Tab_Tyomaat_tyot fragment = new Tab_Tyomaat_tyot();
        return fragment;
    }

    //valvoo LiveData-olion worktasks datan muutoksia
    private final Observer<List<WorkTask>> workListObserver = new Observer<List<WorkTask>>() {
        //kutsutaan kun LiveData muuttuu
        @Override
        public void onChanged(final List<WorkTask> wt) {
            // Runs on each LiveData emission, including the value already held when the observer
            // becomes active.
            setWorkTasks(wt);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = ((AppActivity)getActivity());

        mDB = CronosDatabase.getAppDatabase(activity);
        // Built here rather than in onCreateView, so the adapter and the list it wraps outlive a
        // destroyed and recreated view.
        mAdapter = new TyoTaskAdapter(tyoList);
        Log.e(TAG, "");
        // With the fragment as owner, updates arrive only while it is at least started, and the
        // observer is dropped on destroy; setWorkTasks touches only the list and the adapter, so
        // an update that arrives with no view present does no view work.
        mDB.worktaskDao().getAll().observe(this, workListObserver);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tyomaat_tyot, container, false);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView = rootView.findViewById(R.id.my_recycler_tyomaat_tyot);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        // Taps are caught by this touch listener, which passes the adapter position to
        // ItemClicked; the onItemClick override below is not on this path.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.e(TAG, "1 item click?: "+position);
                ItemClicked(position);
            }
        }));

        Log.e(TAG, "1 UPDATE VIEW??? ");

        if(mDB == null){
            mDB = CronosDatabase.getAppDatabase(activity);
        }
        LiveData<List<WorkTask>> worktasks = mDB.worktaskDao().getAll();

        Log.e(TAG, "2 UPDATE VIEW??? "+worktasks);
        // getValue returns null while the LiveData holds no value yet; setWorkTasks handles null
        // by reading the DAO again, and otherwise it leaves the list as it was.
        setWorkTasks(worktasks.getValue());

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
            // The host activity must implement OnFragmentInteractionListener; any other host fails
            // at once on attach.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onItemClick(int position) {

    }
    /**
     * Looks up the task by position in the shared list, wraps it in a Tyo_body fragment and asks
     * AppActivity to show it, tagged with the fragment's simple class name. The position is valid
     * only while tyoList matches what the adapter last drew, so every change to the list has to be
     * followed by a notify.
     */
    public void ItemClicked(int position){
        AppActivity act = (AppActivity)getActivity();
        Fragment frag = Tyo_body.newInstance(tyoList.get(position));
        act.setBodyFragment(frag,frag.getClass().getSimpleName());
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Copies a DAO result into tyoList and refreshes the adapter. A null argument is replaced by
     * the current value of a fresh getAll LiveData. A non-null result replaces the list contents,
     * while a null one leaves the previous contents in place.
     */
    private void setWorkTasks(List<WorkTask> ListFromDao){

        if(mDB==null){
            Log.e(TAG, "mDB == null");
            mDB = CronosDatabase.getAppDatabase(activity);
        }
        Log.e(TAG, "1 setWorkTasks "+ListFromDao);

        if(tyoList == null){
            Log.e(TAG, "tyoList == null");
            tyoList = new ArrayList<>();
        }

        Log.e(TAG, "2 setWorkTasks "+ListFromDao);
        if(ListFromDao==null){
            Log.e(TAG, "1 tasks == null");
            ListFromDao = mDB.worktaskDao().getAll().getValue();
        }


        Log.e(TAG, "2 tasks "+ListFromDao);
        if(ListFromDao!=null){
            tyoList.clear();
            tyoList.addAll(ListFromDao);
        }

        // If the list is still empty after the copy, the DAO's current value is read once more and
        // added only when it is non-null.
        if (tyoList.isEmpty()){
            Log.e(TAG, "tyoList.isEmpty() add:" +ListFromDao);
            ListFromDao = mDB.worktaskDao().getAll().getValue();
            if(ListFromDao!=null) {
                tyoList.addAll(ListFromDao);
            }
            Log.e(TAG, "tyoList.isEmpty() add:" +ListFromDao);
        }else {
            try {
                if(mDB==null){
                    mDB = CronosDatabase.getAppDatabase(activity);
                }
                tyoList.addAll(mDB.worktaskDao().getAll().getValue());
            } catch (Exception e) {
                Log.e(TAG, "tyoList.addAll error: "+e);
            }
        }

        Log.e(TAG, "setWorkTasks "+ListFromDao);
        //päivitetään RecyclerView
        mAdapter.notifyDataSetChanged();

    }
}
