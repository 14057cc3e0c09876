/*
 * Runs a scaffold inspection: a checklist of 11 cards, each with OK, repaired and photo checkboxes
 * and a defect text field, whose result is written to the scaffold's NFC tag and then stored in
 * the local database. Checking a photo box starts the camera, and addImage turns the captured file
 * into a preview and a base64 JPEG kept in a slot shared through mCurrentPhotoIndex,
 * mCurrentPhotoPath and imagebase64Bytes. The save item switches to the NFC view, first recording
 * a commissioning date when FirstTime is set. While that view is showing, saveInspection builds
 * bitmasks, texts and images, inserts a log row, then reads, checks and writes the tag on a
 * background thread. On success it stores the log details and sends scaffold change requests; on
 * failure it deletes the row again.
 */
package cronos.app.cronosupm.fragments.teline;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.nfc.Tag;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import cronos.app.cronosupm.AppActivity;
import cronos.app.cronosupm.GlobalSettings;
import cronos.app.cronosupm.R;
import cronos.app.cronosupm.persistence.CronosDatabase;
import cronos.app.cronosupm.persistence.DatabaseSync;
import cronos.app.cronosupm.persistence.entity.Params;
import cronos.app.cronosupm.persistence.entity.Scaffold;
import cronos.app.cronosupm.persistence.entity.ScaffoldLog;
import cronos.app.cronosupm.persistence.entity.ScaffoldNewLog;
import cronos.app.cronosupm.persistence.entity.ScaffoldNewLogImage;
import cronos.app.cronosupm.persistence.entity.ScaffoldNewLogText;
import cronos.app.cronosupm.persistence.entity.ScaffoldSignatureImage;
import cronos.app.cronosupm.util.NfcComm;
import cronos.app.cronosupm.util.NfcData;
import cronos.app.cronosupm.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Used to inspect scaffold and it's state
 * Creates checkboxes for different checks
 * Creates menu to return fragment to scaffold or write data to NFC
 * Generate/update data for sql
 * @see androidx.fragment.app.Fragment
 * @see android.widget.CompoundButton.OnCheckedChangeListener
 * @see com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener
 * @see CheckBox
 * @see NfcData
 * @see NfcComm
 * @see BottomNavigationView
 *
 */
public class Teline_tarkastus extends Fragment implements BottomNavigationView.OnNavigationItemSelectedListener, CompoundButton.OnCheckedChangeListener
{
    /**
     * Bundle keys under which both newInstance variants store the arguments that onCreate reads
     * back.
     */
    private static final String ARG_SITEID = "tyomaa_id";
    private static final String ARG_SCAFFID = "scaffold_id";
    private static final String ARG_WEIGHTCLASS = "scaffold_weight_class";
    private static final String ARG_TELINETYONJOHTAJA = "site_supervisor";
    private static final String ARG_USEDENIED_INFO = "kayttokieltoinfo";

    /**
     * Read from the arguments; saveInspection writes it into the log as the site supervisor.
     */
    private String pystyttaja;
    private int SiteId;
    private int ScaffId;
    /**
     * Both factories store -1 here, so saveInspection casts it to the byte 0xFF for the tag.
     */
    private int weightclass;
    /**
     * Stays null unless a non-empty string was passed; it is sent as a use-denial change request
     * only after a successful write of a failed inspection.
     */
    private String useDeniedInfo;
    private View rootView;
    private CronosDatabase mDB;

    private AppActivity activity;

    /**
     * Only one of the checklist and the NFC action view is visible at a time; saveInspection does
     * nothing while the checklist is visible.
     */
    private ScrollView checklistView;
    private LinearLayout nfcActionView;
    private BottomNavigationView mBottomNav;
    private final String TAG = "Teline_tarkastus";
    /**
     * Set when saveInspection starts a transfer and cleared at the end of its worker thread, so
     * tag events that arrive during a transfer are ignored.
     */
    private boolean NFCActive = false;
    /**
     * Path of the latest temp file from createImageFile; addImage decodes the photo from this
     * path.
     */
    private String mCurrentPhotoPath;
    private OnFragmentInteractionListener mListener;    //base fragment communication, do not remove
    /**
     * One card per bit: card i sets bit i, so the result masks use bits 0 to 10.
     */
    private static final int INSPECTION_QUESTION_COUNT = 11;
    private CheckBox CameraCheckBox = null;
    /**
     * -1 means no photo is pending; 0 to 10 are the main cards, and 100 and up are boxes whose
     * text contains saa_, offset by 100.
     */
    private int mCurrentPhotoIndex = -1;
    /**
     * 111 slots cover main indices 0 to 10 and saa_ indices 100 to 110; a slot holds a base64 JPEG
     * or null.
     */
    private String[] imagebase64Bytes = new String[111];

    /**
     * Refilled on each save attempt and bound to the new log id once the tag write succeeds.
     */
    private ArrayList<ScaffoldNewLogText> logTexts;
    private ArrayList<ScaffoldNewLogImage> logImages;
    /**
     * A single log object is reused; saveInspection overwrites its fields and id on every attempt.
     */
    private ScaffoldNewLog scaffLog;
    private ScaffoldSignatureImage logSignatures;
    /**
     * True only when the scaffold has no ScaffoldLog rows; it decides whether saving records a
     * commissioning date and inserts signatures.
     */
    boolean FirstTime = false;

    /**
     * Whether the latest save attempt found a card not ticked OK; each attempt sets it anew.
     */
    private boolean inspectionFailed = false;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; arguments
     * travel in the Bundle instead.
     */
    public Teline_tarkastus() {    }

    /**
     *
     * @param scaffid - scaffold id.
     * @param siteid - site id.
     * @param sitesupervisor - made by who site was constructed.
     * @return Teline_tarkastus - new fragment instance with the given arguments.
     */
    public static Teline_tarkastus newInstance( int scaffid, int siteid, String sitesupervisor ) {
        Teline_tarkastus fragment = new Teline_tarkastus();
        Bundle args = new Bundle();
        args.putInt(ARG_SITEID, siteid);
        args.putInt(ARG_SCAFFID, scaffid);
        // Neither factory takes a weight class, so this is fixed at -1.
        args.putInt(ARG_WEIGHTCLASS, -1);
        args.putString(ARG_TELINETYONJOHTAJA, sitesupervisor);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     *
     * @param scaffid - scaffold id.
     * @param siteid - site id.
     * @param sitesupervisor - made by whom.
     * @param kayttokieltoinfo - use denial info, sent as change request when the inspection fails
     * @return Teline_tarkastus - new fragment instance with the given arguments.
     */
    public static Teline_tarkastus newInstance( int scaffid, int siteid, String sitesupervisor, String kayttokieltoinfo ) {
        Teline_tarkastus fragment = new Teline_tarkastus();
        Bundle args = new Bundle();
        args.putInt(ARG_SITEID, siteid);
        args.putInt(ARG_SCAFFID, scaffid);
        args.putInt(ARG_WEIGHTCLASS, -1);
        args.putString(ARG_TELINETYONJOHTAJA, sitesupervisor);
        // onCreate keeps this only if it is non-null and non-empty, so an empty string behaves
        // like the three-argument factory.
        args.putString(ARG_USEDENIED_INFO, kayttokieltoinfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // Without arguments the ids stay 0 and the strings stay null.
        if ( getArguments() != null )
        {
            SiteId = getArguments().getInt(ARG_SITEID);
            ScaffId = getArguments().getInt(ARG_SCAFFID);
            weightclass = getArguments().getInt(ARG_WEIGHTCLASS);
            pystyttaja = getArguments().getString(ARG_TELINETYONJOHTAJA);
            if (getArguments().getString(ARG_USEDENIED_INFO) != null && !getArguments().getString(ARG_USEDENIED_INFO).equals("")) {
                useDeniedInfo = getArguments().getString(ARG_USEDENIED_INFO);
            }

        }

        // The host must be an AppActivity; the cast fails otherwise, and activity is used for UI
        // messages, navigation and camera requests.
        activity = (AppActivity) getActivity();
        // A fresh log object and fresh lists are created for each fragment instance, and the
        // signature object stays empty until SendcomissioningdateToWeb replaces it.
        logTexts = new ArrayList<>();
        logImages = new ArrayList<>();
        scaffLog = new ScaffoldNewLog();
        logSignatures = new ScaffoldSignatureImage();
        // This database handle is also used from the background thread in saveInspection.
        mDB = CronosDatabase.getAppDatabase(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_teline_tarkastus, container, false);
        mBottomNav = rootView.findViewById(R.id.tarkastus_bottom_navigation );
        nfcActionView = rootView.findViewById(R.id.nfcaction1);
        checklistView = rootView.findViewById(R.id.checkListView);
        // This fragment handles cancel and both save items itself.
        if( mBottomNav != null ) mBottomNav.setOnNavigationItemSelectedListener(this);
        // Passes this fragment to DatabaseSync along with the scaffold id; FirstTime stays false
        // unless setFirstTimeBool runs.
        DatabaseSync.getScaffoldLogsThread(mDB,ScaffId,null,this);
        // Both branches show the regular save item and hide the first-time one.
        if (FirstTime) {
            rootView.findViewById(R.id.bm_action_save).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.bm_action_save_firsttime).setVisibility(View.GONE);
        }else
        {
            rootView.findViewById(R.id.bm_action_save).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.bm_action_save_firsttime).setVisibility(View.GONE);
        }

        return rootView;
    }

    /**
     * Sets custom listener to checkbox.
     */
    public void addListeners()
    {
        Resources res = getResources();
        String pack = getContext().getPackageName();
        for(int i = 0; i < INSPECTION_QUESTION_COUNT; i++)
        {
            // For i = 0 the id name is card1_checkbox_kuva, so the tag is one less than the card
            // number in the name.
            int id = res.getIdentifier("card" + (i + 1) + "_checkbox_kuva", "id", pack);
            CheckBox box = rootView.findViewById(id);
            // getIdentifier returns 0 for an unknown name and findViewById then gives null, so
            // missing cards are skipped.
            if( box != null )
            {
                box.setOnCheckedChangeListener(this);
                // onCheckedChanged reads this tag back as the photo slot index.
                box.setTag(i);
            }
        }
    }

    /**
     * Forwards the Uri to the host listener, if one is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener, otherwise attaching throws.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Title is the scaffold label followed by the id; listeners are attached here, after the
        // view exists, and again each time the fragment starts.
        activity.setToolbarTitle(getString(R.string.teline_telineen_teline) + " " + ScaffId);
        addListeners();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item != null) {
            if ( item.getItemId() == R.id.bm_action_cancel) {
                // Cancel in the NFC view returns to the checklist and restores the save item;
                // cancel on the checklist leaves the fragment.
                if (checklistView.getVisibility() == View.GONE) {
                    checklistView.setVisibility(View.VISIBLE);
                    nfcActionView.setVisibility(View.GONE);
                    activity.runOnUiThread(() -> {
                        if (FirstTime) {
                            rootView.findViewById(R.id.bm_action_save).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.bm_action_save_firsttime).setVisibility(View.GONE);
                        } else {
                            rootView.findViewById(R.id.bm_action_save).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.bm_action_save_firsttime).setVisibility(View.GONE);
                        }
                    });

                } else {
                    getActivity().onBackPressed();
                }
            } else if (item.getItemId() == R.id.bm_action_save || item.getItemId() == R.id.bm_action_save_firsttime) {
                setFirstTime();
                activity.hideKeyboard();

            }
        }
            // Returning false leaves the tapped item unselected in the bottom bar.
            return false;
    }

    /**
     * Hides both save items, so cancel is the remaining action; saveInspection proceeds only while
     * this view is showing.
     */
    private void ShowNFCActionView() {
        if(activity != null) {
        activity.runOnUiThread(() -> {
            checklistView.setVisibility(View.GONE);
            nfcActionView.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.bm_action_save).setVisibility(View.GONE);
            rootView.findViewById(R.id.bm_action_save_firsttime).setVisibility(View.GONE);
        });
        }
    }


    /**
     * Runs a blocking DAO query on the caller's thread; zero rows for ScaffId gives FirstTime =
     * true, one or more gives false.
     */
    public void setFirstTimeBool()
    {
        List<ScaffoldLog> slList;

        slList
                = mDB.scaffoldLogDao().getScaffoldAll(ScaffId);

        if (slList.size()>0) {
            FirstTime = false;
        }else
        {
            FirstTime = true;
        }
    }

    /**
     * Both branches end by showing the NFC view; the first-time branch also prepares the
     * commissioning record.
     */
    private void setFirstTime()
    {
        if (FirstTime)
        {
            SendcomissioningdateToWeb();
        }
        else
        {
            ShowNFCActionView();
        }
    }
    /**
     * Stores the commissioning date for the first inspection and shows the NFC action view
     *
     */
    public void SendcomissioningdateToWeb()
    {
        // Replaces the signature object made in onCreate; only the scaffold id and commissioning
        // date are set here.
        final ScaffoldSignatureImage ssimg = new ScaffoldSignatureImage();
        ssimg.setScaffoldId(ScaffId);
        // Day-month-year with 24-hour time, taken from the device clock.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String comissioningdate = sdf.format(new Date());
        ssimg.setComissioningDate(comissioningdate);

        logSignatures = ssimg;

        ShowNFCActionView();
    }

    /**
     * createTempFile adds a random part between the JPEG_timestamp_ prefix and .jpg, so two photos
     * in the same second get different names.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = activity.getExternalCacheDir();

        File image = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );

        // addImage later reads the photo from this path, not from the camera result intent.
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Remove unwanted picture from preview if you can change your mind before all ready saved
     */
    private void removePicture()
    {
        // Works on the slot chosen by the last checkbox change; -1 or out-of-range values do
        // nothing.
        if(mCurrentPhotoIndex >= 0 && mCurrentPhotoIndex < imagebase64Bytes.length)
        {
            Resources res = getResources();
            String pack = getContext().getPackageName();
            int id;
            // Index 2 gives id_img_card3_preview; index 102 switches to
            // saa_id_img_card103_preview.
            id = res.getIdentifier("id_img_card" + (mCurrentPhotoIndex + 1) + "_preview", "id", pack);
            if (mCurrentPhotoIndex >= 100) {
                id = res.getIdentifier("saa_id_img_card" + (mCurrentPhotoIndex + 1) + "_preview", "id", pack);
            }
            ImageView preview = rootView.findViewById(id);
            if (preview != null) {
                preview.setImageResource(0);
            }

            id = res.getIdentifier("card" + (mCurrentPhotoIndex + 1) + "_checkbox_kuva", "id", pack);
            if (mCurrentPhotoIndex >= 100) {
                id = res.getIdentifier("saa_card" + (mCurrentPhotoIndex + 1) + "_checkbox_kuva", "id", pack);
            }
            CheckBox box = rootView.findViewById(id);
            if( box != null )
            {
                // The listener is removed while unchecking so this change does not call
                // onCheckedChanged and removePicture again.
                box.setOnCheckedChangeListener(null);
                box.setChecked(false);
                box.setOnCheckedChangeListener(this);
            }

            // Clearing the slot keeps saveInspection from uploading it, and resetting the index
            // makes a later addImage do nothing.
            imagebase64Bytes[mCurrentPhotoIndex] = null;
            mCurrentPhotoIndex = -1;
        }
    }

 private void takePicture() {
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing happens when no app handles the capture intent.
        if (cameraIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // On failure photoFile stays null and the camera is not started.
                activity.UiMessage(AppActivity.UIMESSAGE_TOAST_SHORT,getString(R.string.kuva_tallennus_nok));
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority is the package name plus .provider and must match a FileProvider
                // declared for the app; the camera writes into this file.
                Uri photoURI = FileProvider.getUriForFile(activity,
                        activity.getPackageName()+ ".provider",
                        photoFile);
                Log.d("CameraCapture", "URI for file: " + photoURI.toString());
                cameraIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, photoURI);
                Log.d("CameraCapture", "Starting camera intent...");
                // The result goes to the activity, not this fragment, under
                // ACTIVITYRESULT_TAKE_PICTURE_INSPECT.
                activity.startActivityForResult(cameraIntent, AppActivity.ACTIVITYRESULT_TAKE_PICTURE_INSPECT);
            } else {
                // The file could not be created, so no photo can be captured
                Log.e("CameraCapture", "photoFile is null. Unable to capture photo.");
            }
        }
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b)
    {
        if( compoundButton != null ) {
            CameraCheckBox = (CheckBox) compoundButton;
            // The tag from addListeners becomes the photo slot; a box whose text contains saa_ is
            // offset, so tag 2 gives slot 102.
            mCurrentPhotoIndex = (int) CameraCheckBox.getTag();

        if(CameraCheckBox.toString().contains("saa_")){ //Check is true only if id contains "saa" if it does then add 100 so we can adjust arrays accordingly
            mCurrentPhotoIndex = (int) CameraCheckBox.getTag() + 100;

        }
        if(compoundButton.isChecked())
            {
                // Checking starts the camera and then moves focus to the card's defect text.
                takePicture();
                int id;
                Resources res = getResources();
                String pack = getContext().getPackageName();
                if (mCurrentPhotoIndex >= 100) {
                    // Slot 102 gives 102 - 99 = 3, so saa_id_edit_card3_puute; slot 2 below gives
                    // id_edit_card3_puute.
                    id = res.getIdentifier("saa_id_edit_card" + ((mCurrentPhotoIndex-99) + "_puute"), "id", pack);

                } else {
                    id = res.getIdentifier("id_edit_card" + ((mCurrentPhotoIndex + 1) + "_puute"), "id", pack);
                }
                EditText defectText = rootView.findViewById(id);
                defectText.requestFocus();

            }
            else
            {
                // Unchecking discards the preview and the stored photo for this slot.
                removePicture();
            }
        }
    }


    public void addImage(Intent data)
    {
        try {
            // The range 0 to 110 matches the 111 slots of imagebase64Bytes.
            if(mCurrentPhotoIndex >= 0 && mCurrentPhotoIndex < 111)
            {
                Resources res = getResources();
                String pack = getContext().getPackageName();
                int id;
                id = res.getIdentifier("id_img_card" + (mCurrentPhotoIndex + 1) + "_preview", "id", pack);
                if (mCurrentPhotoIndex >= 100) {
                    id = res.getIdentifier("saa_id_img_card" + (mCurrentPhotoIndex + 1) + "_preview", "id", pack);
                }
                ImageView preview = rootView.findViewById(id);
                // decodeFile returns null when the file holds no image, for example when the
                // camera wrote nothing into the temp file, which leads to the else branch.
                Bitmap bitmap = BitmapFactory.decodeFile(mCurrentPhotoPath);
                if(preview != null && bitmap != null )
                {
                    ExifInterface exif = null;
                    try {
                        exif = new ExifInterface(mCurrentPhotoPath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    int orientation = exif.getAttributeInt( ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    int angle = 0;
                    // EXIF orientation is mapped to degrees; any other value, including flipped
                    // ones, leaves angle 0.
                    if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                        angle = 90;
                    }
                    if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                        angle = 180;
                    }
                    if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                        angle = 270;
                    }

                    //first resize for memory cleanup and then rotate when needed
                    float px = TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, preview.getHeight(), res.getDisplayMetrics() );
                    // The preview copy is scaled first and then rotated, and the scaled copy is
                    // recycled after the rotated one is set.
                    Bitmap bmp = Util.scaleDownBitmap(bitmap, px, true);
                    preview.setImageBitmap(Util.RotateBitmap(bmp, angle));
                    preview.setVisibility(View.VISIBLE);
                    bmp.recycle();

                    // The upload copy is scaled from the full decoded bitmap with 920 as the size
                    // argument, rotated, compressed to JPEG at quality 50 and base64-encoded into
                    // the slot.
                    Bitmap uploadBmp = Util.RotateBitmap(Util.scaleDownBitmap(bitmap, 920, true), angle);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    uploadBmp.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                    imagebase64Bytes[mCurrentPhotoIndex]= Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                    stream.close();
                    bitmap.recycle();
                    uploadBmp.recycle();

                }
                else
                {
                    // When the photo cannot be shown, the box is unchecked without firing the
                    // listener, so the box and the empty slot agree.
                    id = res.getIdentifier("card" + (mCurrentPhotoIndex + 1) + "_checkbox_kuva", "id", pack);
                    if (mCurrentPhotoIndex >= 100) {
                        id = res.getIdentifier("saa_card" + (mCurrentPhotoIndex + 1) + "_checkbox_kuva", "id", pack);
                    }
                    CheckBox box = rootView.findViewById(id);
                    if( box != null )
                    {
                        box.setOnCheckedChangeListener(null);
                        box.setChecked(false);
                        box.setOnCheckedChangeListener(this);
                    }
                }
            }
        } catch (FileNotFoundException e) {
        } catch (IOException e1) {
        }
    }

    /**
     * Saves inspection data to nfc, if data transfering succeeds then save to sql
     * Creates and send scaffold change requests
     *
     * @param comm - NFC communication
     * @param nfcData - NFC data, holds all data to transfer
     * @param tag - nfc tag, used for current operation
     */
    public void saveInspection( final Tag tag, final NfcComm comm, final NfcData nfcData )
    {
        // Runs only while the NFC view is showing and no transfer is active; repeated tag events
        // are dropped.
        if( checklistView.getVisibility() != View.VISIBLE && !NFCActive )
        {
            NFCActive = true;
            // Lists are cleared so a retried save does not repeat texts or images.
            logTexts.clear();
            logImages.clear();

            scaffLog.setScaffoldId(ScaffId);
            // Inspection date is seconds since the epoch, cast to int.
            long new_date = (new Date().getTime() / 1000);
            scaffLog.setInspectionDate((int)new_date);

            CheckBox box;
            EditText text;
            Resources res = getResources();
            String pack = getContext().getPackageName();
            int id;
            int checkOk = 0;
            int fixOk = 0;
            boolean checkfail = false;
            // Cards 1 and 3 ticked OK give checkOk = (1 << 0) | (1 << 2) = 5; any card not ticked,
            // or missing, marks the inspection as failed.
            for( int i = 0; i < INSPECTION_QUESTION_COUNT; i++ )
            {
                id = res.getIdentifier("card" + (i + 1) + "_checkbox_ok", "id", pack);
                box = rootView.findViewById(id);
                if( box != null && box.isChecked() )
                {
                    checkOk |= ( 1 << i );
                }
                else
                {
                    checkfail = true;
                }

                // The repaired mask uses the same bit layout and has no effect on the pass or fail
                // decision.
                id = res.getIdentifier("card" + (i + 1) + "_checkbox_korjattu", "id", pack);
                box = rootView.findViewById(id);
                if( box != null && box.isChecked() )
                {
                    fixOk |= ( 1 << i );
                }

                // Images come from slots 0 to 10 only, and their number is the zero-based index,
                // while texts below use the one-based card number.
                id = res.getIdentifier("card" + (i + 1) + "_checkbox_kuva", "id", pack);
                box = rootView.findViewById(id);
                if( box != null && box.isChecked() )
                {
                    // Slots of 10 characters or fewer are not uploaded.
                    if( imagebase64Bytes[i]!= null && imagebase64Bytes[i].length() > 10 )
                    {
                        ScaffoldNewLogImage simg = new ScaffoldNewLogImage();
                        simg.setImageNumber(i);
                        simg.setImageData(imagebase64Bytes[i]);
                        logImages.add(simg);
                    }


                }

                id = res.getIdentifier("id_edit_card" + (i + 1) + "_puute", "id", pack);
                text = rootView.findViewById(id);
                // Empty defect fields add no text row.
                if( text != null && text.getText().length() > 0 )
                {
                    ScaffoldNewLogText stext = new ScaffoldNewLogText();
                    stext.setComment(text.getText().toString());
                    stext.setQuestionNr(i + 1);
                    logTexts.add(stext);
                }
            }

            scaffLog.setUserId(CronosDatabase.getUserId());
            scaffLog.setSiteSupervisor(pystyttaja);
            scaffLog.setInspectionResult(checkOk);
            scaffLog.setInspectionRepaired(fixOk);
            // Shelter fields get fixed values, with bits 0 to 9 set in the result, whatever the
            // checklist shows.
            scaffLog.setInspectionResultShelter(0x3FF);
            scaffLog.setInspectionRepairedShelter(0);

            inspectionFailed = checkfail;
            // A final copy for the lambda; the thread also reads the field when choosing change
            // requests.
            final boolean checkFailed = inspectionFailed;


            // Database and NFC calls block, so they run off the UI thread; NFCActive is cleared at
            // the end of this thread whatever the outcome.
            new Thread(() -> {
                boolean success = false;
                boolean readok = false;

                Scaffold scaff = mDB.scaffoldDao().getScaffold(ScaffId);
                // When the scaffold row, comm or nfcData is missing, nothing is inserted and no
                // message is shown.
                if (comm != null && nfcData != null && scaff != null) {

                    // The log row is inserted before the NFC exchange so that its generated id can
                    // be used. The log keeps that id, so if the write fails, the row is deleted again.
                    long scaffLogId = mDB.scaffoldNewLogDao().insertScaffoldLog(scaffLog);
                    scaffLog.setLogId((int) scaffLogId);

                    // Up to five attempts; a failed read costs 500 plus 400 ms, so five failed
                    // reads take about 4.5 s. After a good read, later attempts skip reading, wait
                    // 500 ms and retry the write.
                    for (int attempt = 0; attempt < 5; attempt++) {
                        try {
                            if (!readok && comm.readData(tag, nfcData)) {
                                String rfid = Util.bytesToHex(tag.getId());
                                // A tag whose id is not this scaffold's RFID stops the loop at
                                // once, without retrying.
                                if(rfid.equals(scaff.getScaffoldRFID())) {
                                    Log.e(TAG, " --> " + rfid.equals(scaff.getScaffoldRFID()));
                                    nfcData.uid_user = CronosDatabase.getUserId();
                                    // command 5 when the check failed, otherwise 3
                                    nfcData.cmd = checkFailed ? NfcData.CMD_INSPECTION : NfcData.CMD_DATA;
                                    nfcData.weight_class = (byte) weightclass;
                                    // The device inspection interval from GlobalSettings is
                                    // written into the tag data.
                                    nfcData.sec_set = GlobalSettings.getDeviceInspectionInterval();
                                    readok = true;
                                }
                                else
                                {
                                    break;
                                }
                            } else {
                                Thread.sleep(500);
                            }
                            if (readok) {
                                if (comm.writeData(tag, nfcData)) {
                                    Log.e(TAG, "write --> " );
                                    success = true;
                                    // After a good write the scaffold update is forced and the
                                    // loop ends.
                                    DatabaseSync.forceScaffoldUpdate();
                                    break;
                                }
                                else
                                {
                                    success = false;
                                }
                            }

                            Thread.sleep(400);
                        } catch (InterruptedException ex) {
                            Log.e(TAG, "(ex)success --> " + success);
                            Log.e(TAG, "InterruptedException ::: " + ex.toString());
                        }
                    }

                    if (success) {

                        String result = activity.getString(R.string.siirto_ok);
                        activity.UiMessage(AppActivity.UIMESSAGE_TOAST_LONG, result);

                        for (ScaffoldNewLogText txt : logTexts)
                            txt.setLogId(scaffLogId);
                        // Image locations are log id and image number, so log 42 image 3 becomes
                        // 42_3, and the base64 data is stored under that key.
                        for (ScaffoldNewLogImage img : logImages) {
                            img.setScaffoldLogId(scaffLogId);
                            img.setImageLocation(scaffLogId + "_" + img.getImageNumber());

                            CronosDatabase.addLogImage(img.getImageLocation(), img.getImageData());
                        }

                        // Signatures are stored only for a first inspection, under the keys
                        // signature and signature2.
                        if (logSignatures != null) {
                            if (FirstTime == true) {
                                logSignatures.setScaffoldLogId(scaffLogId);
                                logSignatures.setImageLocationSupplier("signature");
                                CronosDatabase.addSignatureImage(logSignatures.getImageLocationSupplier(), logSignatures.getImageDataSupplier());
                                logSignatures.setImageLocationCustomer("signature2");
                                CronosDatabase.addSignatureImage(logSignatures.getImageLocationCustomer(), logSignatures.getImageDataCustomer());
                            }
                        }

                        mDB.scaffoldNewLogTextDao().insertAll(logTexts);
                        mDB.ScaffoldNewLogImageDao().insertAll(logImages);
                        if (FirstTime)
                            mDB.ScaffoldSignatureImageDao().insertAll(logSignatures);
                        // The fragment leaves before the upload sync and change requests run.
                        activity.goBackAsync();

                        DatabaseSync.saveInspectionThread(mDB); //save any passed data

                        /**
                         * Create scaffold requests based on pass or fail.
                         */
                        Params param = new Params();
                        // A failed inspection with denial info sets the use-denial request and
                        // sends it to the server.
                        if (useDeniedInfo != null && inspectionFailed == true && !useDeniedInfo.isEmpty())
                        {
                            scaff.setScaffoldRequest(param.KAYTTOKIELTO);
                            scaff.setScaffoldRequestInfo(useDeniedInfo);
                            DatabaseSync.sendScaffoldChangeRequest(mDB,scaff);
                            activity.goBackAsync();
                        }
                        // A passing inspection clears an existing use-denial request by setting it
                        // to -1 with empty info; other requests are left unchanged.
                        if (inspectionFailed == false)
                        {
                            if (scaff.getScaffoldRequest() == param.KAYTTOKIELTO)
                            {
                                scaff.setScaffoldRequestInfo("");
                                scaff.setScaffoldRequest(-1);
                                DatabaseSync.sendScaffoldChangeRequest(mDB,scaff);
                            }
                            else
                            {
                                Log.e(TAG,"3-9-2018 Scaffold requ ei ollut k\u00e4ytt\u00f6kiellolla, ei tehd\u00e4 requestiin muutoksia... ");
                            }


                        }
                    } else {
                        // The row inserted before the exchange is removed, so a failed transfer
                        // leaves no log behind.
                        mDB.scaffoldNewLogDao().delete(scaffLog);
                        // A tag other than this scaffold's gets the invalid-id message, a failed
                        // transfer to its own tag the failure message.
                        if(!Util.bytesToHex(tag.getId()).equals(scaff.getScaffoldRFID()))
                        {
                            activity.UiMessage(AppActivity.UIMESSAGE_TOAST_SHORT,activity.getString(R.string.siirto_invalid_id));
                        }
                        else
                        {
                            activity.UiMessage(AppActivity.UIMESSAGE_TOAST_SHORT,activity.getString(R.string.siirto_nok));
                        }

                    }
                }
                NFCActive = false;
            }).start();
            }
    }

    /**
     * Implemented by the hosting activity for fragment interaction.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the Uri passed to onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);

    }
}
