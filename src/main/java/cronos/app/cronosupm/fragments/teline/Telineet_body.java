/*
 * Shows a site's scaffolds in two tabs backed by a ViewPager and a bottom menu, and runs the NFC
 * flow that puts a scaffold's device into storage mode. MoveScaffoldToStorage and ResetDevice arm
 * that flow: they set the shared DELETESCAFFOLD and removeScaffoldFromDB flags, tell the activity
 * through setMOVETOSTORAGE, and swap the tabs for an NFC action view. When StorageScaffold then
 * receives a tag, it writes the storage command on a worker thread with up to five tries, and only
 * while DELETESCAFFOLD is set. CancelMovingScaffoldToStorage clears the flag and restores the
 * list, either from the back item or 3.5 s after a write attempt.
 */
package cronos.app.cronosupm.fragments.teline;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import cronos.app.cronosupm.AppActivity;
import cronos.app.cronosupm.GlobalSettings;
import cronos.app.cronosupm.R;
import cronos.app.cronosupm.persistence.CronosDatabase;
import cronos.app.cronosupm.persistence.entity.Params;
import cronos.app.cronosupm.util.NfcComm;
import cronos.app.cronosupm.util.NfcData;

/**
 * Telineet body hosts telineet fragments (two pages: one normal, current and other page with expiring telineet)
 *
 */
public class Telineet_body extends Fragment implements TabLayout.OnTabSelectedListener,
        BottomNavigationView.OnNavigationItemSelectedListener {
    // the fragment initialization parameters
    private static final String ARG_SITEID = "site_id";
    private static final String ARG_ROWNUM = "tyomaa_rownum";
    private static final String ARG_LOC = "location_name";
    private String TAG ="Telineet_body";
    private String location_name;
    private int site_id;
    private OnFragmentInteractionListener mListener;
    private TabLayout tabLayout;
    private Telineet_Pager mTelineetPager;
    private BottomNavigationView mBNav;
    private AppActivity activity;
    private String user_role;
    //NFC
    private LinearLayout nfcActionView;
    Button teline_offline_nappi;
    //storage events
    volatile boolean DELETESCAFFOLD;
    /**
     * Read by StorageScaffold only to pick the toast after a successful storage-mode write: true
     * comes from MoveScaffoldToStorage, false from ResetDevice.
     */
    boolean removeScaffoldFromDB;
    BottomNavigationItemView bm_action_new;
    BottomNavigationItemView bm_action_move_to_storage;
    BottomNavigationItemView bm_action_back;
    /**
     * Created in onCreateView on the main thread, so the postDelayed calls made from
     * StorageScaffold's worker thread run their tasks on the main thread.
     */
    Handler handler;
    //pageviewer
    ViewPager viewPager;

    Params params = new Params();

    //Shared prefs
    SharedPreferences sp;

    /**
     * Packs the arguments into a Bundle so they survive fragment re-creation; onCreate reads back
     * the site id and the location name.
     */
    public static Telineet_body newInstance(int rownum, int Siteid, String locationname) {
        Telineet_body fragment = new Telineet_body();
        Bundle args = new Bundle();
        args.putInt(ARG_ROWNUM, rownum);
        args.putInt(ARG_SITEID, Siteid);
        args.putString(ARG_LOC, locationname);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, site_id stays 0 and location_name stays null.
        if (getArguments() != null) {
            site_id = getArguments().getInt(ARG_SITEID);
            location_name = getArguments().getString(ARG_LOC);
            //user_role
            sp=getContext().getSharedPreferences("your_prefs",Context.MODE_PRIVATE);
            // The role is matched later with contains(), a substring test, so any stored role
            // string that includes the marker counts as that role.
            user_role=sp.getString("user_role","");
        }
        // Kept in a field because later callbacks, including the worker thread in StorageScaffold,
        // reach the activity through it.
        activity = (AppActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        handler = new Handler();
        View rootView = inflater.inflate(R.layout.fragment_telineet_body, container, false);
        //
        tabLayout = rootView.findViewById(R.id.tabs);
        // The two tabs map by position to the two pager pages, because onTabSelected passes the
        // tab position straight to setCurrentItem.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.tab_kaikki)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.tab_eraantyvat)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        //Views
        nfcActionView = rootView.findViewById(R.id.nfcaction_teline_varastotilaan);
        bm_action_move_to_storage = rootView.findViewById(R.id.bm_action_move_to_storage);
        bm_action_new = rootView.findViewById(R.id.bm_action_new);

        // Kept across view re-creation so the same adapter is reused; the page count comes from
        // the tabs added above, so this must run after them.
        if (mTelineetPager == null)
            mTelineetPager = new Telineet_Pager(getChildFragmentManager(), tabLayout.getTabCount(), site_id, location_name);

        viewPager = rootView.findViewById(R.id.viewpager_telineet);
        if (viewPager != null) {
            viewPager.setAdapter(mTelineetPager);
            // Swipes update the selected tab through this listener, and tab taps move the pager
            // through onTabSelected, which keeps the two in step.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        }

        tabLayout.addOnTabSelectedListener(this);

        // bottom menu
        mBNav = rootView.findViewById(R.id.telineet_bottom_navigation);
        mBNav.setOnNavigationItemSelectedListener(this);

        // The two checks are complementary. Roles without the marker lose the storage action;
        // roles with it see the action and start with the storage flow disarmed, both here and in
        // the activity.
        if(user_role.contains("" + params.TELINETYOJOHTAJA) == false) {
            bm_action_move_to_storage.setVisibility(View.GONE);
        }

        if(user_role.contains("" + params.TELINETYOJOHTAJA) == true) {
            bm_action_move_to_storage.setVisibility(View.VISIBLE);
            DELETESCAFFOLD = false;
            activity.setMOVETOSTORAGE(false);

        }

        //hide the site dropdown of the activity
        if (activity != null) {
            LinearLayout siteDropdown = activity.findViewById(R.id.activity_site_dropdown);
            siteDropdown.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching fails at once if the host does not implement the listener interface.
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
        // Concatenating with an empty string turns a null location_name into the text "null"
        // instead of passing null.
        activity.setToolbarTitle(""+getString(R.string.telineet_label));
        activity.setToolbarSecondaryTitle(""+location_name);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The position is passed through unchanged, so tab and page indexes must match.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Back depends on the NFC view. When the view is hidden, back leaves the screen; when it
        // is shown, back only cancels the armed storage flow and restores the list.
        if (menuItem.getItemId() == R.id.bm_action_back && nfcActionView.getVisibility() == View.GONE) {
            getActivity().onBackPressed();
        }
        if (menuItem.getItemId() == R.id.bm_action_back && nfcActionView.getVisibility() == View.VISIBLE) {
            CancelMovingScaffoldToStorage();
        }

        // The new-scaffold and storage items react only for roles containing the marker; for other
        // roles, taps on them do nothing.
        if(user_role.contains("" + params.TELINETYOJOHTAJA) == true) {
            if (menuItem.getItemId() == R.id.bm_action_new) {
                Fragment frag = Uusiteline_body.newInstance(site_id, -1, location_name);
                activity.setBodyFragment(frag, frag.getClass().getSimpleName());
            }

            if (menuItem.getItemId() == R.id.bm_action_move_to_storage) {
                MoveScaffoldToStorage();
            }
        }
                // Returning true for every item lets the navigation view show the tapped item as
                // selected.
                return true;
    }


    //NFC HOMMAT
    //-----------

    //Resets the device: waits for a tag and puts it to storage mode without removing it from the database
    public void ResetDevice() {
        // Arms the same NFC flow as MoveScaffoldToStorage but with removeScaffoldFromDB false, so
        // a successful write ends with the reset toast. It also hides the new-scaffold item, which
        // the move flow leaves visible.
        Log.e(TAG,"Resetoi laite");
        //siirrä laite koodia odottamaan
        DELETESCAFFOLD = true;
        removeScaffoldFromDB = false; //staffiä ei poisteta vain asetan laitteen tilaan 3
        activity.setMOVETOSTORAGE(true);
        activity.hideKeyboard();
        //change the view to NFC Action view
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                bm_action_move_to_storage.setVisibility(View.GONE);
                bm_action_new.setVisibility(View.GONE);
                if (nfcActionView != null) {
                    nfcActionView.setVisibility(View.VISIBLE);
                }
                viewPager.setVisibility(View.GONE);
                tabLayout.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Arms the next tag read for storage mode.
     */
    public void MoveScaffoldToStorage() {
        Log.e(TAG,"Telineen siirto varastotilaan");
        //siirrä laite koodia odottamaan
        DELETESCAFFOLD = true;
        removeScaffoldFromDB = true;
        activity.setMOVETOSTORAGE(true);
        activity.hideKeyboard();
        //change the view to NFC Action view
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                bm_action_move_to_storage.setVisibility(View.GONE);
                if (nfcActionView != null) {
                    nfcActionView.setVisibility(View.VISIBLE);
                }
                viewPager.setVisibility(View.GONE);
                tabLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Undoes both the move and the reset. It shows the storage button and the new item, even for
     * roles that cannot move scaffolds.
     */
    private void CancelMovingScaffoldToStorage() {
        Log.e(TAG,"Peru telineen siirto varastotilaan");

        // Clearing DELETESCAFFOLD makes a StorageScaffold thread that is still retrying skip the
        // second write after a success; its delayed return to the list is still posted.
        activity.setMOVETOSTORAGE(false);
        DELETESCAFFOLD = false;

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                bm_action_move_to_storage.setVisibility(View.VISIBLE);
                bm_action_new.setVisibility(View.VISIBLE);

                if (nfcActionView != null)
                    nfcActionView.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Does nothing unless a storage flow is armed. The tag writes run on a new thread, and UI
     * follow-ups go through runOnUiThread, the main-thread handler or the activity's UiMessage.
     */
    public void StorageScaffold(final Tag tag, final NfcComm comm, final NfcData nfcData) {
        //DELETE SCAFFOLD
        Log.e(TAG,"StorageScaffold: "+tag);
        Log.e(TAG,"DELETESCAFFOLD: "+DELETESCAFFOLD);
        if (DELETESCAFFOLD) {
            try {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean success = false;

                        // A missing comm or nfcData ends the thread without a message, leaving the
                        // NFC view showing and the flow still armed.
                        if (comm == null)
                            return;

                        if (nfcData == null)
                            return;

                        //put NFC to storage mode
                        for (int i = 0; i < 5; i++) {
                            try {
                                // The nfcData object passed in is modified in place on every try,
                                // so the caller's object holds these values afterwards.
                                nfcData.device_id = 0x0000029a;
                                nfcData.uid_user = CronosDatabase.getUserId();
                                nfcData.cmd = 3; //nfc storage mode
                                nfcData.sec_set = GlobalSettings.getDeviceInspectionInterval();
                                //writedatafuntion
                                if (comm.writeData(tag, nfcData)) {
                                    success = true;
                                    break;
                                } else {
                                    Thread.sleep(500);
                                }
                            } catch (InterruptedException ex) {
                                Log.e(TAG, "Erroria varastomodessa: " + ex);
                            } //catch
                        }

                        if (success) {
                            Log.e(TAG,"STORAGE THIS SCAFFOLD is "+DELETESCAFFOLD);
                            Log.e(TAG,"remove device also from the database: "+removeScaffoldFromDB);

                            // DELETESCAFFOLD is read again because a cancel during the retries
                            // clears it; writeDeviceToStorageMode runs only if the flow is still
                            // armed.
                            if(DELETESCAFFOLD) {
                                //tehdäänkö devicestä storagemode
                                if (comm.writeDeviceToStorageMode(tag)) {
                                    if (removeScaffoldFromDB) {
                                        Log.e(TAG, "Laite varastomodeen");
                                        // The message waits 3.5 s, the same delay as the return to
                                        // the list below. The activity gives its text, as the user
                                        // may have left this screen by then.
                                        handler.postDelayed(() -> activity.UiMessage(AppActivity.UIMESSAGE_TOAST_SHORT,activity.getString(R.string.siirto_varastook)), 3500);
                                    } else {
                                        Log.e(TAG, "Laite resetoitu");
                                        handler.postDelayed(() -> activity.UiMessage(AppActivity.UIMESSAGE_TOAST_SHORT,activity.getString(R.string.reset_ok)), 3500);
                                    }
                                } else {
                                    //print sending nfc failed
                                    Log.e(TAG, "Erroria pukkaa kun laittaa laitetta varastomdeen");
                                }
                            }
                            //Keep GUI still open for 3.5 seconds then return to main
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Posted 3.5 s after a successful first write whether or not
                                    // the second write succeeded, so the NFC view stays up for as
                                    // long as the success toast is delayed.
                                    CancelMovingScaffoldToStorage();
                                }
                            }, 3500);

                        } else {
                            // On failure the list comes back at once, and the failure toast is
                            // requested directly from the worker thread.
                            CancelMovingScaffoldToStorage();
                            activity.UiMessage(AppActivity.UIMESSAGE_TOAST_SHORT,activity.getString(R.string.siirto_nok));
                            //ei oikein voi tehdä mitään...
                        }

                    }
                }).start();

            } catch (Exception ex) {
                // This catch covers only creating and starting the thread; exceptions thrown
                // inside run() are not caught here.
                ex.printStackTrace();
                activity.UiMessage(AppActivity.UIMESSAGE_TOAST_LONG,getString(R.string.error_msg));

            }
        }
    }


    /**
     * Interface for the communication between this and activity
     */
    public interface OnFragmentInteractionListener {
        /**
         * Implemented by the hosting activity, as onAttach requires.
         */
        void onFragmentInteraction(Uri uri);
    }

}
