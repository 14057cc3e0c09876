/*
 * Shows a scaffold's inspection reports one page at a time, with a bottom navigation bar to step
 * between them. On the first view creation it asks DatabaseSync to load the scaffold's logs,
 * passing this fragment as the receiver of the result. setLogContent stores that list and shows
 * its first log. After that, count is nonzero, so a recreated view redraws the current log instead
 * of loading again. Each shown log is drawn by setViewData, which fills the header fields and
 * decodes two bit masks into the ok and repaired checkboxes of the inspection cards. Background
 * threads fill in comment texts, image buttons and the inspector name, and post their view updates
 * through runOnUiThread.
 */
package cronos.app.cronosupm.fragments.teline;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import cronos.app.cronosupm.AppActivity;
import cronos.app.cronosupm.R;
import cronos.app.cronosupm.persistence.CronosDatabase;
import cronos.app.cronosupm.persistence.DatabaseSync;
import cronos.app.cronosupm.persistence.entity.ScaffoldLog;
import cronos.app.cronosupm.persistence.entity.ScaffoldLogImage;
import cronos.app.cronosupm.persistence.entity.ScaffoldLogText;
import cronos.app.cronosupm.persistence.entity.ScaffoldType;
import cronos.app.cronosupm.persistence.entity.users;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link Teline_raportit#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Teline_raportit extends Fragment implements BottomNavigationView.OnNavigationItemSelectedListener {

    private final String TAG = "Teline_raportit()";
    private static final String ARG_SITEID = "tyomaa_id";
    private static final String ARG_SCAFFID = "scaffold_id";
    /**
     * Number of inspection cards in the layout; setViewData visits card1 through card11 by
     * resource name.
     */
    private static final int INSPECTION_QUESTION_COUNT = 11;
    private int SiteId;
    private int ScaffId;
    private int oldLogId;
    /**
     * Logs of the scaffold in display order; page N shows element N-1.
     */
    private List<ScaffoldLog> logContent;
    private ScaffoldLog scaffLog;
    private List<ScaffoldLogText> logTexts;
    private List<ScaffoldLogImage> logImages;
    private OnFragmentInteractionListener mListener;
    ScaffoldType scafftype = null;
    users inspector = null;
    users erector = null;


    private View rootView;
    private CronosDatabase mDB;
    private ScrollView checklistView;
    LinearLayout no_data;
    /**
     * Zero until setLogContent has shown the first log, then one; onCreateView and setLogContent
     * both branch on it.
     */
    private int count;
    private BottomNavigationView      mBottomNav;
    BottomNavigationItemView bm_action_next;
    BottomNavigationItemView bm_action_previous;
    private TextView  tarkastaja;
    private TextView tyonjohtaja;
    private TextView paivamaara;
    private TextView telinetyyppi;
    private TextView raporttiid;
    Resources res;
    private String raport;
    /**
     * Current page, 1-based; the previous and next handlers keep it between 1 and MaxRaportNumber.
     */
    int RaportNumber;
    /**
     * Size of logContent, zero until the list arrives.
     */
    int MaxRaportNumber;
    private AppActivity activity;
    /**
     * Day-first display format for a log's creation date.
     */
    private static SimpleDateFormat sdf =new SimpleDateFormat( "dd-MM-yyyy HH:mm:ss" );

    public Teline_raportit() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param ScaffId Scaffold id.
     * @param SiteId Site id.
     * @return A new instance of fragment Teline_raportit.
     */
    public static Teline_raportit newInstance(int ScaffId, int SiteId) {
        Log.e("raportit ","newInstance: " + ScaffId);
        // The ids go into the arguments Bundle rather than fields, so the framework restores them
        // when it recreates the fragment.
        Teline_raportit fragment = new Teline_raportit();
        Bundle args = new Bundle();
        args.putInt(ARG_SITEID, SiteId);
        args.putInt(ARG_SCAFFID, ScaffId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            SiteId = getArguments().getInt(ARG_SITEID);
            ScaffId = getArguments().getInt(ARG_SCAFFID);
        }
        // The host must be an AppActivity; later code calls its setToolbarTitle and runOnUiThread.
        activity = (AppActivity) getActivity();
        logTexts = new ArrayList<>();
        logImages = new ArrayList<>();
        // Non-null placeholder until the first log arrives; setLogContent replaces it only while
        // it is non-null.
        scaffLog = new ScaffoldLog();
        mDB = CronosDatabase.getAppDatabase(activity);
        // Cached toolbar label prefix, used by setBottomMenuButtonVisibilitys.
        raport= getString(R.string.raportti_raportti_label);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_teline_raportit, container, false);
        mBottomNav = rootView.findViewById(R.id.raportit_bottom_navigation);
        no_data = rootView.findViewById(R.id.id_no_raport_data);
        paivamaara = rootView.findViewById(R.id.id_info_card_text_paivamaara_vastaus);
        tarkastaja = rootView.findViewById(R.id.id_info_card_text_tarkastaja_vastaus);
        tyonjohtaja = rootView.findViewById(R.id.id_info_card_text_tyonjohtaja_vastaus);
        telinetyyppi = rootView.findViewById(R.id.id_info_card_text_tyyppi_vastaus);
        raporttiid = rootView.findViewById(R.id.id_info_card_text_tarkastusid_vastaus);
        checklistView = rootView.findViewById(R.id.checkListView);
        if (mBottomNav != null) {
            mBottomNav.setOnNavigationItemSelectedListener(this);
        }
        res  = getResources();
        // count only goes up after the first log has been shown. Recreating the view after that
        // skips the reload and shows the current page again below.
        if(count < 1){
            // Asks DatabaseSync to load this scaffold's logs, with this fragment as the receiver
            // of the result.
            DatabaseSync.getScaffoldLogsThread(mDB, ScaffId, this, null);            }

        // Page 1 until the first log has been shown; a recreated view keeps the page of scaffLog.
        if(count < 1)
            RaportNumber = 1;
        // Item views of the bottom bar, found by their menu ids; setBottomMenuButtonVisibilitys
        // hides and shows them.
        bm_action_next = rootView.findViewById(R.id.bm_action_next);
        bm_action_previous = rootView.findViewById(R.id.bm_action_previous);
        if(count >= 1){
            updateViewData(scaffLog);
            setBottomMenuButtonVisibilitys(RaportNumber);
        }

        return rootView;
    }

    /**
     * Takes the loaded log list and shows its first entry. A non-empty list is kept only while
     * count is still zero, and later deliveries are ignored. An empty list leads to
     * setLogDataFail, which leaves the screen.
     */
    public void setLogContent(List<ScaffoldLog> logcont){

        if (logcont.size() > 0) {
            if (count < 1){
                logContent = logcont;
                MaxRaportNumber = logContent.size();
                    if (scaffLog != null) {
                        scaffLog = logContent.get(0);
                        if (activity != null) {
                            // View and toolbar changes are posted to the UI thread, so this can be
                            // called from a worker thread. count is raised there only after the
                            // first log has drawn without an exception.
                            activity
                                    .runOnUiThread(() -> {
                                            try {
                                                // The toolbar reads the label followed by 1, a slash
                                                // and the total; for example, three logs give the
                                                // label followed by 1/3.
                                                activity.setToolbarTitle(getString(R.string.raportti_raportti_label)+1+"/"+ MaxRaportNumber);
                                                if (scaffLog != null) {
                                                    updateViewData(scaffLog);
                                                    setBottomMenuButtonVisibilitys(1);
                                                    count++;
                                                }
                                            }catch(Exception e){
                                                Log.e(TAG,"Failed: "+ e);
                                            }
                                   });
                        }
                    } else {
                        // No record found – show the no-data view
                        if (activity != null) {
                            activity.runOnUiThread(() -> no_data.setVisibility(View.VISIBLE));
                        }
                    }
                }
        }else{
            setLogDataFail();
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host has to implement OnFragmentInteractionListener; attaching to any other context
        // throws.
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
        // Refreshes the toolbar counter. Before the logs load it reads the label then 1/0, because
        // onCreateView has set RaportNumber to 1 while MaxRaportNumber is still zero.
        activity.setToolbarTitle(getString(R.string.raportti_raportti_label)+ RaportNumber +"/"+ MaxRaportNumber);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Handles cancel, previous and next; after any item, the button visibility is refreshed
        // for the current page.
        if (item != null) {
            if (item.getItemId() == R.id.bm_action_cancel) {
                // Cancel leaves through the activity's back handling.
                getActivity().onBackPressed();
            }

            if (item.getItemId() == R.id.bm_action_previous) {

                // Moves one page down, never below 1; the log for page N is logContent element
                // N-1.
                if(RaportNumber > 1){
                    RaportNumber = RaportNumber -1;
                    if (logContent != null) {
                        scaffLog = logContent.get(RaportNumber-1);
                    }
                    updateViewData(scaffLog);
                }else{
                    Log.e(TAG,"already on first page "+RaportNumber);
                }
            }

            if(item.getItemId() == R.id.bm_action_next){

                // Moves one page up, never past MaxRaportNumber; for example, on page 2 of 3 this
                // goes to page 3 and shows logContent element 2.
                if(RaportNumber < MaxRaportNumber){
                    RaportNumber = RaportNumber + 1;
                    if (logContent != null) {
                        scaffLog = logContent.get(RaportNumber-1);
                    }
                    updateViewData(scaffLog);
                }else{
                    Log.e(TAG,"already on last page "+RaportNumber);
                }
            }
            setBottomMenuButtonVisibilitys( RaportNumber);

        }
        // Returning false keeps the bottom bar from marking the tapped item as selected, so its
        // items act as actions rather than tabs.
        return false;
    }

    /**
     * Shows or hides the previous and next items for the given page and redraws the toolbar
     * counter, all on the UI thread. Page 1 hides previous, the last page hides next, and pages in
     * between show both.
     */
    private void setBottomMenuButtonVisibilitys(final int page){

        if (activity != null) {
            activity
                    .runOnUiThread(() -> {

            activity.setToolbarTitle(raport + RaportNumber +"/"+ MaxRaportNumber);

            if (page == 1) {
                bm_action_previous.setVisibility(View.INVISIBLE);
                bm_action_next.setVisibility(View.VISIBLE);

            } else if (page == MaxRaportNumber) {
                bm_action_next.setVisibility(View.INVISIBLE);
                bm_action_previous.setVisibility(View.VISIBLE);

            } else {

                bm_action_next.setVisibility(View.VISIBLE);
                bm_action_previous.setVisibility(View.VISIBLE);
            }
            // A single log overrides the branches above: page 1 would show next, so both are
            // hidden here.
            if(MaxRaportNumber ==1 ){
                bm_action_previous.setVisibility(View.INVISIBLE);
                bm_action_next.setVisibility(View.INVISIBLE);
            }
        });

        }
    }

    /**
     * Reports a load failure with a toast and closes the screen. The isAdded check inside the
     * posted block skips this if the fragment has been removed by then.
     */
    private void setLogDataFail(){

        if (activity != null) {
            activity.runOnUiThread(()-> {

                if (activity != null && isAdded()) {
                    Toast toast = Toast.makeText(activity, getString(R.string.raportit_nakyma_fail), Toast.LENGTH_SHORT);
                    toast.show();
                    activity.onBackPressed();
                }
            });
        }

    }

    /**
     * Fills the header fields and the checkbox state of every card for one log. It also clears
     * each card's image button and comment so that nothing from the previous page remains;
     * UpdateLogTextsThread and UpdateLogImagesThread show them again. A log id of 0 is treated as
     * no log and only shows the failure toast.
     */
    private void setViewData(ScaffoldLog scaffoldLog) {

        if (scaffoldLog.getLogId() != 0) {
            String logId = scaffoldLog.getLogId()+"";
            raporttiid.setText(logId);

            // The creation date is read as text in yyyy-MM-dd HH:mm:ss and shown in the day-first
            // sdf format; if parsing fails, the date field keeps its previous text.
            String formatdate = scaffoldLog.getCreationDate() + "";
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date;
            try {
                date = sf.parse(formatdate);
                paivamaara.setText(sdf.format(date));
            }catch (Exception e){
                Log.e(TAG,"date error: "+e);
            }

            checkInspectorName(scaffoldLog.getUserId());
            checkErectorName(scaffoldLog.getSiteSupervisor());
            String type = scaffoldLog.getScaffoldType() + "";
            telinetyyppi.setText(type);

            Resources res = activity.getResources();
            if (res == null) {
                return;
            }
            if (getContext() == null) {
                return;
            }

            // Card views are looked up by resource name in this package, so the layout ids must
            // follow the cardN pattern with N starting at 1.
            String pack = getContext().getPackageName();
            // Both masks hold one bit per question, with the least significant bit for question 1.
            // The binary string is reversed so that index i is question i+1; for example, 6 is
            // 110, reversed 011, which checks questions 2 and 3.
            int fixOk = scaffoldLog.getInspectionRepaired();
            String fixOkBin = Integer.toBinaryString(fixOk); //string for the field
            StringBuilder fixsb = new StringBuilder(fixOkBin);
            fixsb = fixsb.reverse();
            fixOkBin = fixsb.toString();

            int fixOkAr[] = new int[fixOkBin.length()]; //array

            // For 0 the loop is skipped; the single array slot stays 0, so no box is checked.
            if (!fixOkBin.equals("0")) {
                for (int i = 0; i < fixOkBin.length(); i++) {
                    // Subtracting 48, the character code of '0', turns each digit character into 0
                    // or 1.
                    fixOkAr[i] = fixOkBin.charAt(i) - 48;
                }
            }

            int checkOk = scaffoldLog.getInspectionResult();
            String checkOkBin = Integer.toBinaryString(checkOk);
            StringBuilder oksb = new StringBuilder(checkOkBin);
            oksb = oksb.reverse();
            checkOkBin = oksb.toString();

            int checkOkAr[] = new int[checkOkBin.length()]; //array

            if (!checkOkBin.equals("0")) {
                for (int i = 0; i < checkOkBin.length(); i++) {
                    checkOkAr[i] = checkOkBin.charAt(i) - 48;
                }
            }
            int Imagenr = scaffoldLog.getImageNumber();
            String Imagelocate = scaffoldLog.getImageLocation();

            for (int i = 0; i < INSPECTION_QUESTION_COUNT; i++) {
                int id = res.getIdentifier("card" + (i + 1) + "_checkbox_ok", "id", pack);
                CheckBox box = rootView.findViewById(id);
                // Questions beyond the mask length, that is above its highest set bit, are
                // unchecked.
                if (checkOkAr.length > 0 & checkOkAr.length > i) {
                    if (checkOkAr[i] == 1) {
                        box.setChecked(true);
                    } else {
                        box.setChecked(false);
                    }
                } else {
                    box.setChecked(false);
                }
                id = res.getIdentifier("card" + (i + 1) + "_checkbox_korjattu", "id", pack);
                box = rootView.findViewById(id);
                if (fixOkAr.length > 0 & fixOkAr.length > i) {
                    if (fixOkAr[i] == 1) {
                        box.setChecked(true);
                    } else {
                        box.setChecked(false);
                    }
                } else {
                    box.setChecked(false);
                }
                id = res.getIdentifier("card" + (i + 1) + "_checkbox_kuva", "id", pack);
                Button imagebox = rootView.findViewById(id);
                // Image buttons start hidden; UpdateLogImagesThread shows the ones whose card has
                // an image.
                imagebox.setVisibility(View.GONE);

                id = res.getIdentifier("id_edit_card" + (i + 1) + "_puute", "id", pack);
                TextView text = rootView.findViewById(id);
                // Comment text and label are cleared and hidden; UpdateLogTextsThread shows them
                // again for questions that have a comment.
                text.setText("");

                id = res.getIdentifier("id_text_card" + (i + 1) + "_puute", "id", pack);
                TextView textLabel = rootView.findViewById(id);
                textLabel.setVisibility(View.GONE);
            }
        } else {
            Toast toast = Toast.makeText(activity, getString(R.string.raportit_nakyma_fail), Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Loads the comments of one log on a new thread and writes each into the card of its question
     * number, which is 1-based like the card ids. The view changes are posted to the UI thread.
     * Returns early if the fragment has no context by the time the query ends.
     */
    public void UpdateLogTextsThread(int logid) {
        Thread textLoader = new Thread(() -> {
            // Each loader has its own list, so loaders of quick page changes share none.
            List<ScaffoldLogText> logTexts = mDB.scaffoldLogTextDao().getScaffoldTextAll(logid);
            if (getContext() == null) {
                return;
            }
            String pack = getContext().getPackageName();
            if (logTexts.size() > 0) {
                for (int i = 0; i < logTexts.size(); i++) {

                    int questnumber = logTexts.get(i).getQuestionNr();
                    int id = res.getIdentifier("id_edit_card" + questnumber + "_puute", "id", pack);

                    TextView text = rootView.findViewById(id);
                    String logtext = logTexts.get(i).getComment() + "";

                    activity.runOnUiThread(() -> {

                        if (text != null) {
                            text.setVisibility(View.VISIBLE);
                            text.setText(logtext);
                        }
                    });
                    id = res.getIdentifier("id_text_card" + questnumber + "_puute", "id", pack);
                    TextView textLabel = rootView.findViewById(id);

                    activity.runOnUiThread(() -> {
                            textLabel.setVisibility(View.VISIBLE);
                            text.setText(logtext);

                    });
                }
            }
        });
        textLoader.start();
    }

    /**
     * Loads the image records of one log on a new thread and reveals the image button of each
     * record's card. Image numbers are 0-based, so number 0 maps to card1_checkbox_kuva. Tapping
     * the button opens that record's image location.
     */
    public void UpdateLogImagesThread(int logid){

        Thread imageLoader = new Thread(() -> {

            // Each loader has its own list, so loaders of quick page changes share none.
            List<ScaffoldLogImage> logImages = mDB.ScaffoldLogImageDao().getAll(logid);

            if (getContext() == null) {
                return;
            }
            String pack = getContext().getPackageName();
            if (logImages.size() > 0) {

                for (int i = 0; i < logImages.size(); i++) {

                    int imagenumber = logImages.get(i).getImageNumber();
                    String imageurl = logImages.get(i).getImageLocation();
                    int id = res.getIdentifier("card" + (imagenumber + 1) + "_checkbox_kuva", "id", pack);
                    Button imagebox = rootView.findViewById(id);

                    activity.runOnUiThread(() -> {
                        imagebox.setVisibility(View.VISIBLE);

                    });

                    imagebox.setOnClickListener(v -> {
                        openImageView(imageurl);
                    });
                }

            }
        });
        imageLoader.start();
    }

    /**
     * Shows the image at the given location in an ImageDialog over the activity.
     */
    private void openImageView(String url){

        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        ImageDialog dialog = new ImageDialog(activity, url);
        dialog.show();
    }

    /**
     * Starts the comment and image loads for this log through DatabaseSync with this fragment,
     * then redraws the header and checkboxes on the UI thread.
     */
    public void updateViewData(ScaffoldLog scafflog){

        DatabaseSync.getScaffoldLogTextThread(mDB,scafflog.getLogId(),this);
        DatabaseSync.getScaffoldLogImageThread(mDB,scafflog.getLogId(),this);

        activity.runOnUiThread(()-> setViewData(scafflog));
    }

    /**
     * Shows the site supervisor name as stored in the log, setting the label on the UI thread.
     */
    private void checkErectorName(final String erectorname) {

        Thread erectorNameThread = new Thread(() -> {
            String name = "";
            if (erector != null) {
                name = erector.getName();
            }
            //tyopääliköstä ei vielä kysytä, näytetään annettu nimi
            name = erectorname;
            String finalName = name;

            activity.runOnUiThread(() -> {

                tyonjohtaja.setText(finalName);

            });
        });
        erectorNameThread.start();
    }

    /**
     * Looks up the inspector by user id on a new thread and shows the name, or an empty string
     * when no user matches. The found user is also kept in the inspector field.
     */
    private void checkInspectorName(final int inspectorint) {

        Thread inspectorNameLoader = new Thread(() -> {
            inspector = mDB.userDao().getUser(inspectorint);
            String name = "";
            if (inspector != null) {
                name = inspector.getName();
            }

            String finalName = name;

            if (activity != null) {
                activity
                        .runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tarkastaja.setText(finalName);
                            }
                        });
            }



        });
        inspectorNameLoader.start();
    }

    // not in use
    private void checkScaffoldType(final String scafftypestring) {

        // Looks up the type by its text and shows its toString in the type field, or an empty
        // string if none is found.
        Thread typeLoader = new Thread(() -> {
            scafftype = mDB.scaffoldTypeDao().getTypeId(scafftypestring);
            String name = "";
            if (scafftype != null) {
                name = scafftype.toString();
            }

            String finalName = name;

            if (activity != null) {
                activity
                        .runOnUiThread(() -> telinetyyppi.setText(finalName));
            }

        });
        typeLoader.start();
    }

}
