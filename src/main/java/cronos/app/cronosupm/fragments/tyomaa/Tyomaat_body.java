/*
 * Hosts the site screen: a TabLayout with three tabs (all, due, work) kept in step with a
 * ViewPager fed by Tyomaat_Pager, two bottom navigation bars that open new-item fragments, and a
 * site spinner that lives in the activity's toolbar. onCreate reads the starting site id from the
 * arguments, and onCreateView preselects that site in the spinner. A site choice can come from the
 * user picking one, or from UpdateSiteList swapping in a new list with a different selection.
 * Either way, the chosen id is stored in selectedSiteID, saved to shared preferences under
 * selected_site and passed to the all and due tabs, which are reached only after they register
 * through the UpdateLocList overloads.
 */
package cronos.app.cronosupm.fragments.tyomaa;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import cronos.app.cronosupm.AppActivity;
import cronos.app.cronosupm.R;
import cronos.app.cronosupm.fragments.teline.Uusiteline_OFFLINE_body;
import cronos.app.cronosupm.fragments.teline.Uusityo_body;
import cronos.app.cronosupm.persistence.entity.Site;

import java.util.List;
import java.util.Objects;

/**
 * A simple {@link Fragment} subclass.
 */

public class Tyomaat_body extends Fragment implements TabLayout.OnTabSelectedListener,BottomNavigationView.OnNavigationItemSelectedListener {
    private String TAG = "TYOMAAT_BODY";
    /**
     * Bundle key read in onCreate. The creator must put the site id under this key, otherwise
     * site_id stays 0.
     */
    private static final String ARG_SITEID = "site_id";
    private AppActivity activity;
    private OnFragmentInteractionListener mListener;
    private int site_id;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private TabLayout tabLayout;
    ViewPager viewPager;
    private Tyomaat_Pager mTyomaatPager;
    private BottomNavigationView mBNav,mBNavSecondary;

    Tab_Tyomaat_all m_tab_tyomaat;
    Tab_Tyomaat_due m_tab_tyomaat_due;
    Site selectedSite;
    int selectedSiteID;
    Spinner spinnerSites;
    List<Site> mSites;
    LinearLayout siteDropdown;

    /**
     * The last spinner position that was acted on. Starting at 100 lets the first selection at any
     * other position count as a change.
     */
    long itemchangedposition = 100;


    public Tyomaat_body() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=(AppActivity)getActivity();

        if (getArguments() != null) {
            site_id = getArguments().getInt(ARG_SITEID);
            Log.e(TAG,"CREATE ARG_SITEID "+site_id);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // requireNonNull throws if the fragment is not attached to a context.
        sp = Objects.requireNonNull(getContext()).getSharedPreferences("your_prefs", Context.MODE_PRIVATE);

        View rootView = inflater.inflate(R.layout.fragment_tyomaat_body, container, false);

        tabLayout = rootView.findViewById(R.id.tabs);
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.tab_kaikki)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.tab_eraantyvat)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.tab_tyot)));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The pager adapter is built once and reused when the view is recreated. It works on the
        // child fragment manager, so the tab fragments belong to this fragment.
        if (mTyomaatPager == null) {
            mTyomaatPager = new Tyomaat_Pager(getChildFragmentManager(),tabLayout.getTabCount());
        }

        viewPager = rootView.findViewById(R.id.viewpager_tyomaat);
        viewPager.setAdapter(mTyomaatPager);
        // The page listener moves the tab indicator on a swipe, and onTabSelected moves the pager
        // on a tap, which keeps the two in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(this);

        mBNav = rootView.findViewById(R.id.tyomaat_bottom_navigation);
        // Both bars share one handler, and onTabSelected decides which bar is visible.
        mBNav.setOnNavigationItemSelectedListener(this);
        mBNavSecondary = rootView.findViewById(R.id.tyomaat_bottom_navigation_secondary);
        mBNavSecondary.setOnNavigationItemSelectedListener(this);

        //LOC list view in toolbar
        spinnerSites = activity.findViewById(R.id.activity_app_spinner_worksites);
        spinnerSites.getBackground().setColorFilter(ContextCompat.getColor(getContext(),R.color.red), PorterDuff.Mode.SRC_ATOP);
        spinnerSites.setOnItemSelectedListener(onItemSelectedListener);
        // If the spinner has no entry with this id yet, getSitePosition falls back to position 0.
        spinnerSites.setSelection(getSitePosition(site_id));

        siteDropdown = activity.findViewById(R.id.activity_site_dropdown);
        // The dropdown belongs to the activity, so it is shown here and hidden again by
        // onTabSelected for tabs other than the first.
        siteDropdown.setVisibility(View.VISIBLE);


        return rootView;
    }

    /**
     * Replaces the spinner's entries with a new site list while keeping the user's choice. The
     * selected Site is read before setAdapter, which resets the selection. If its id differs from
     * selectedSiteID, that id is adopted, saved and sent to the tabs. Example: with selectedSiteID
     * 5 and the spinner on site 7, id becomes 7, and the spinner is reselected at site 7's index
     * in the new list, or at 0 if the list lacks it. A null list changes nothing.
     */
    public void UpdateSiteList(List<Site> sites){

        Site s = null;
        s= (Site) spinnerSites.getSelectedItem();
        int id = selectedSiteID;

        if(sites != null){
            mSites = sites;
            ArrayAdapter<Site> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, mSites);
            spinnerSites.setAdapter(adapter);

            if (s!=null){
                if(s.getSiteId() != id){
                    id = s.getSiteId();
                    selectedSiteID = id;
                    setSelectedSite(id);
                    m_tab_tyomaat.LocationsUpdate(id);
                    if(m_tab_tyomaat_due!=null) {
                        m_tab_tyomaat_due.LocationsUpdate(id);
                    }
                }
            }

            spinnerSites.setSelection(getSitePosition(id));

        }
    }
    /**
     * Together with setupFirstimeDue, these flags let each UpdateLocList overload store only the
     * first non-null tab it receives; later calls are ignored.
     */
    boolean setupFirstime= true;
    boolean setupFirstimeDue=true;

    public void UpdateLocList(Tab_Tyomaat_all tab_tyomaat) {

        if (tab_tyomaat !=null && setupFirstime){
            m_tab_tyomaat = tab_tyomaat;
            setupFirstime=false;
        }

    }
    public void UpdateLocList(Tab_Tyomaat_due tab_tyomaat) {

        if (tab_tyomaat !=null && setupFirstimeDue){
            m_tab_tyomaat_due = tab_tyomaat;
            setupFirstimeDue=false;
        }

    }

    /**
     * Scans the spinner's items in order, comparing site ids. Returns the first match, or 0 when
     * there is no spinner, no items or no match.
     */
    private int getSitePosition(int siteid) {
        if (spinnerSites != null) {
            for (int i = 0; i < spinnerSites.getCount(); i++) {
                Site site = (Site)spinnerSites.getItemAtPosition(i);
                if (site.getSiteId() == siteid) {
                    return i;
                }
            }
        }
        return 0;
    }

    private AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            boolean changed = false;

            // Selecting the position that was handled last does nothing.
            if(position != itemchangedposition){
                changed = true;
            }

            if(changed){
                try {
                    selectedSite = (Site)spinnerSites.getItemAtPosition(position);
                    selectedSiteID = selectedSite.getSiteId();

                    setSelectedSite(selectedSiteID);

                    m_tab_tyomaat.LocationsUpdate(selectedSiteID);
                    if(m_tab_tyomaat_due!=null) m_tab_tyomaat_due.LocationsUpdate(selectedSiteID);

                    // The position is recorded only after every step succeeds, so a failed attempt
                    // is retried when the same position is selected again.
                    itemchangedposition = position;

                } catch (Exception e) {
                    // Any exception from these steps is logged and shown as a short toast instead
                    // of leaving the selection callback.
                    Log.e(TAG, "onItemSelected error " + e);
                    activity.UiMessage(AppActivity.UIMESSAGE_TOAST_SHORT, "Error OI1");
                }
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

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
        //Toolbar beautify
        activity.setToolbarUserId();
        activity.setToolbarTitle(this.getString(R.string.app_bar_tyomaat));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The work-task tab (2) shows the secondary bar with its new-task item.
        if (tab.getPosition() == 2){
            mBNav.setVisibility(View.GONE);
            mBNavSecondary.setVisibility(View.VISIBLE);
        } else {
            mBNav.setVisibility(View.VISIBLE);
            mBNavSecondary.setVisibility(View.GONE);
        }

        // The site dropdown stays hidden on the due and work tabs, but site updates still reach
        // the due tab when a site is picked on the first tab.
        if (tab.getPosition() == 0){
            siteDropdown.setVisibility(View.VISIBLE);

        } else{
            siteDropdown.setVisibility(View.GONE);
        }
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Fragment frag = null;
        if (item.getItemId() == R.id.bm_action_new) {
            frag = Uusiteline_OFFLINE_body.newInstance(selectedSiteID, 0);
        } else if (item.getItemId() == R.id.bm_action_new_work) {
            frag = Uusityo_body.newInstance(0);
        }
        if (frag != null) {
            activity.setBodyFragment(frag, frag.getClass().getSimpleName());
        }
        return true;
    }


    /**
     * apply() updates the in-memory preferences at once and writes them to disk in the background,
     * so this call does not block the UI thread.
     */
    private void setSelectedSite(int siteID){ //save selected site to shared preferences "selected_site"
        editor = sp.edit();
        editor.putInt("selected_site", siteID);
        editor.apply();
    }

    /**
     * Callback that the host activity must implement; onAttach rejects any other host.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
