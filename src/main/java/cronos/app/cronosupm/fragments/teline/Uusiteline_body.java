/*
 * Provides a form for creating or editing a scaffold record and commits it by writing to an NFC
 * tag. onCreateView starts a background thread that reads companies, scaffold types, site
 * locations, sites and the current scaffold from the local database, then posts each result to
 * AppActivity.UiMessage. The Update methods and setScaffoldData then fill the spinners and fields.
 * Saving first validates the form, then swaps it for an NFC prompt; SaveScaffold later builds a
 * ScaffoldNew from the form, writes command data to the tag with retries, stores the row and
 * starts a sync. Deleting goes through the same NFC path with DELETESCAFFOLD set, except that a
 * scaffold whose RFID contains "no-id" is handled by DeleteOfflineScaff without a tag. GPS fixes
 * and an optional camera photo supply the stored coordinates and image.
 */
package cronos.app.cronosupm.fragments.teline;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.nfc.Tag;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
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
 * The fragment is its own listener for GPS fixes, touches on the form body, bottom-navigation
 * items, view clicks and the buttons of both confirmation dialogs, so all of these callbacks share
 * the fields below.
 */
public class Uusiteline_body extends Fragment implements LocationListener, View.OnTouchListener, BottomNavigationView.OnNavigationItemSelectedListener, View.OnClickListener, DialogInterface.OnClickListener {
    //region GLOBAL

    final String TAG = "Uusiteline_body";
    private OnFragmentInteractionListener mListener;
    /**
     * Id of the scaffold to edit, read from the arguments and passed to getScaffold; when no
     * scaffold is loaded, cur_scaffold is null and the form works in new-scaffold mode.
     */
    private int scaff_id;
    /**
     * Location name that UpdateSiteLocationsList preselects in sSijainti; if no entry matches,
     * position 0 is selected.
     */
    private String loc_name;
    /**
     * Initial site id from the arguments; the background loader copies it into selected_site
     * before the site list is posted.
     */
    private int site_id;
    private static final String ARG_SCAFFID = "scaff_id";
    private static final String ARG_SITEID = "site_id";
    private static final String ARG_LOC = "location_name";
    Button bPoistaTeline;
    LocationManager lm;
    /**
     * Absolute path of the temp file given to the camera as EXTRA_OUTPUT; createImageFile sets it
     * and addImage decodes the photo from it, so it must still hold the same path when the photo
     * is processed.
     */
    private String mCurrentPhotoPath;
    /**
     * Base64 JPEG of the rotated, downscaled photo, or null when no photo was taken or the photo
     * was removed; only a non-null value replaces the image in the saved record and is logged
     * through addLogImage.
     */
    private String sUploadImage;
    /**
     * Request code passed with the fine-location permission request in onCreate.
     */
    final int LOCATION_PERMISSION_REQUEST_CODE = 2001;
    /**
     * Both confirmation dialogs send their button presses to onClick(DialogInterface, int), which
     * tells them apart by checking isShowing.
     */
    private AlertDialog cancelConfirmdialog;
    private AlertDialog deleteConfirmdialog;
    /**
     * Shows an existing scaffold's ordering date with time of day in setScaffoldData; a new form
     * is prefilled with a date-only format instead.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
    private BottomNavigationView mBottomNav;
    /**
     * Item views of the bottom menu, looked up at the end of onCreateView; the delete confirmation
     * hides them by visibility rather than by removing menu items.
     */
    BottomNavigationItemView bm_action_pic;
    BottomNavigationItemView bm_action_save;
    RelativeLayout body;
    ImageView iPhoto;
    TextView tPoistaKuva;
    EditText ePystytys;
    Spinner sSijainti;
    TextView sSijaintiOtsikko;
    Spinner sSite;
    Spinner sTilaaja;
    TextView sTilaajaOtsikko;
    EditText eLaitepaikka;
    CheckBox cOne;

    CheckBox cTwo;

    EditText eYhteyshenkilo;
    private List<SiteLocations> all_locations;


    EditText eRakentaja;

    EditText eTelineInfo;


    EditText eTyolupa;

    EditText eKehote;
    private CronosDatabase mDB;

    //endregion
    private AppActivity activity;
    /**
     * Multi-selection spinner for scaffold types; its selection is saved as one string through
     * getSelectedItemsAsString, and setScaffoldData splits that string on ", " to restore it.
     */
    MultiSelectionSpinner sTyyppi;
    /**
     * Exactly one of these two views is visible in every transition shown here: the form, or the
     * prompt that waits for an NFC tag.
     */
    private ScrollView newscaffoldView;
    private LinearLayout nfcActionView;
    /**
     * Loaded on the background thread in onCreateView; null means a new scaffold, and a non-null
     * value supplies the ordering date, old id and image when saving.
     */
    private Scaffold cur_scaffold;
    private String supervisor;
    /**
     * Built by SaveScaffold or DeleteOfflineScaff on the UI thread and then read and stored by the
     * worker thread that each of them starts.
     */
    private ScaffoldNew newscaff;
    private String userRole;
    /**
     * Set to true only after a delete is confirmed for a scaffold with a real RFID, and reset to
     * false by Save. When true, CheckInputs skips validation, and SaveScaffold puts the device
     * into storage mode and runs the delete sync instead of the save sync.
     */
    private boolean DELETESCAFFOLD = false;
    /**
     * Starts true and is not changed in this class; it gates the delete sync in SaveScaffold.
     */
    private boolean removeScaffoldFromDB = true;
    private View rootView;
    SharedPreferences sp;

    public Uusiteline_body() {
        // Required empty public constructor
    }

    /**
     * Stores the ids in an arguments Bundle so they survive fragment recreation; onCreate reads
     * them back, so newInstance(3, 17, "A") gives site_id 3, scaff_id 17 and loc_name "A".
     */
    public static Uusiteline_body newInstance(int siteId, int scaffid, String locname) {
        Uusiteline_body fragment = new Uusiteline_body();
        Bundle args = new Bundle();
        args.putInt(ARG_SITEID, siteId);
        args.putInt(ARG_SCAFFID, scaffid);
        args.putString(ARG_LOC, locname);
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
        // The cast assumes the host is an AppActivity; any other host throws ClassCastException
        // here.
        activity = ((AppActivity) getActivity());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage(R.string.uusiteline_saveconfirm)
                .setTitle(R.string.uusiteline_saveconfirm_title);
        // The builder is replaced here, so only the cancel and delete dialogs are created.
        builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.uusiteline_cancelconfirm)
                .setTitle(R.string.uusiteline_saveconfirm_title);
        // The same listener handles both buttons; onClick tells positive and negative apart by the
        // id it receives.
        builder.setPositiveButton(R.string.uusiteline_cancelconfirm_ok, this);
        builder.setNegativeButton(R.string.uusiteline_cancelconfirm_cancel, this);
        this.cancelConfirmdialog = builder.create();
        AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity());
        builder2.setMessage(R.string.uusiteline_delete_confirm)
                .setTitle(R.string.uusiteline_saveconfirm_title);
        builder2.setPositiveButton(R.string.uusiteline_cancelconfirm_ok, this);
        builder2.setNegativeButton(R.string.uusiteline_cancelconfirm_cancel, this);
        this.deleteConfirmdialog = builder2.create();
        // Returning here leaves lm null and no location updates registered.
        if (getContext() != null) {
            lm = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        } else {
            android.util.Log.e(TAG, "getContext() was null");
            return;
        }
        // Permission is asked for only fine location, though either fine or coarse is enough to
        // continue. The result of getLastKnownLocation is not used; the coordinates come from the
        // updates this fragment is registered for.
        try {
            // The coarse check lets either permission pass; without either, nothing is registered
            // during this onCreate.
            if (!(ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
            } else {
                lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                // A minimum time and distance of 0 ask for every GPS fix; each fix overwrites
                // latitude and longitude in onLocationChanged, and the callbacks arrive on the
                // main thread's looper because registration happens here.
                lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
            }
        } catch (Exception e) {
            // Any failure, such as a SecurityException from the location calls, is only logged;
            // the form still works, and the coordinates stay 0.0 until a fix arrives.
            android.util.Log.e(TAG, "lm.request e:" + e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_uusiteline_body, container, false);
        this.rootView = rootView;
        this.nfcActionView = rootView.findViewById(R.id.nfcaction_uusiteline);
        this.newscaffoldView = rootView.findViewById(R.id.newscaffoldview);
        this.mBottomNav = this.rootView.findViewById(R.id.uusiteline_bottom_navigation);
        this.mBottomNav.setOnNavigationItemSelectedListener(this);
        ePystytys = rootView.findViewById(R.id.id_edit_teline_pystytys);
        // Prefills the date field with today's date, such as 05.03.2024 style dd.MM.yyyy; for an
        // existing scaffold setScaffoldData overwrites it.
        SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");
        ePystytys.setText(formatter.format(new Date()));
        sSijainti = rootView.findViewById(R.id.id_spinner_teline_sijainti);
        sSijaintiOtsikko = rootView.findViewById(R.id.id_text_teline_sijainti);
        sSite = rootView.findViewById(R.id.id_spinner_teline_sijaintiMain);
        // The site listener is attached before any adapter exists; UpdateScaffoldSiteList attaches
        // it again after setting the adapter.
        sSite.setOnItemSelectedListener(this.OnItemSelectedListenerSite);
        sTilaaja = rootView.findViewById(R.id.id_spin_teline_tilaaja);
        sTilaajaOtsikko = rootView.findViewById(R.id.id_text_tyomaa_tilaaja);
        eLaitepaikka = rootView.findViewById(R.id.id_edit_laitepaikka);
        eYhteyshenkilo = rootView.findViewById(R.id.id_edit_teline_yhteyshenkilo);
        eKehote = rootView.findViewById(R.id.id_edit_teline_kehote);
        eTelineInfo = rootView.findViewById(R.id.id_edit_teline_muistio);
        eTyolupa = rootView.findViewById(R.id.id_edit_tyolupa);
        eRakentaja = rootView.findViewById(R.id.id_edit_rakentaja);
        iPhoto = this.rootView.findViewById(R.id.id_uusiteline_kuva);
        tPoistaKuva = this.rootView.findViewById(R.id.id_text_poista_kuva);
        this.tPoistaKuva.setOnClickListener(this);
        body = this.rootView.findViewById(R.id.uusiteline_body);
        this.body.setOnTouchListener(this);
        mDB = CronosDatabase.getAppDatabase(activity);
        sTyyppi = rootView.findViewById(R.id.id_spinner_teline_tyyppi);
        this.sTyyppi.performClick(this);
        bPoistaTeline = rootView.findViewById(R.id.id_uusiteline_button_poista_teline);
        // The delete button is looked up with a null check and stays hidden until the background
        // thread decides the user may delete.
        if (bPoistaTeline != null) {
            bPoistaTeline.setOnClickListener(this);
        }
        // The database reads run off the UI thread, and the results go back through
        // activity.UiMessage with message codes that AppActivity sends on to the Update methods
        // here.
        new Thread(
                () -> {
                    if (activity != null) {
                        // selected_site is set before the sites list is posted, so
                        // UpdateScaffoldSiteList can find the site to preselect.
                        selected_site = site_id;
                        List<Company> rows = mDB.companyDao().getAll();
                        List<ScaffoldType> list = mDB.scaffoldTypeDao().getAll();
                        List<SiteLocations> locations = mDB.siteLocationsDao().getAll();
                        List<Site> sites = mDB.siteDao().getAllNoLive();
                        // Messages are posted in this order: customers, types, locations, sites,
                        // then the scaffold itself after the lookup lists.
                        activity.UiMessage(AppActivity.UIMESSAGE_NEWSCAFFOLD_CUSTOMERS, rows);
                        activity.UiMessage(AppActivity.UIMESSAGE_NEWSCAFFOLD_SCAFFTYPES, list);
                        activity.UiMessage(AppActivity.UIMESSAGE_NEWSCAFFOLD_SITELOCATIONSASLIST, locations);
                        activity.UiMessage(AppActivity.UIMESSAGE_NEWSCAFFOLD_SITES, sites);
                        // Can be null, which the role check below and the later save paths treat
                        // as a new scaffold.
                        cur_scaffold = mDB.scaffoldDao().getScaffold(scaff_id);
                        activity.UiMessage(AppActivity.UIMESSAGE_NEWSCAFFOLD_SCAFFOLD, cur_scaffold);
                        // Read through the activity: getContext() is null if the fragment has
                        // detached before this thread gets here.
                        sp = this.activity.getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
                        userRole = sp.getString("user_role", "");
                        // The delete button is shown only for an existing scaffold, to roles whose
                        // role string contains the TELINETYOJOHTAJA value.
                        if (cur_scaffold != null && userRole.contains("" + params.TELINETYOJOHTAJA)) {
                            // View changes must happen on the UI thread, so the visibility change
                            // is posted there from this worker.
                            this.activity.runOnUiThread(() -> {
                                bPoistaTeline.setVisibility(View.VISIBLE);
                            });
                        }

                    }
                    android.util.Log.e(TAG, "uusiteline_body: user_role: " + userRole);
                }
        ).start();
        // The picture item is found through the navigation view and the save item through the root
        // view; both give the menu-item views that the delete path hides.
        this.bm_action_pic = this.mBottomNav.findViewById(R.id.bm_action_pic);
        this.bm_action_save = this.rootView.findViewById(R.id.bm_action_save);
        return this.rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The title is set on every start, so it is restored after returning from the camera.
        activity.setToolbarTitle(getString(R.string.uusiteline_uusiteline));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // Stops GPS callbacks once the fragment is detached, so onLocationChanged no longer runs
        // for it.
        lm.removeUpdates(this);
    }

    /**
     * While the NFC prompt is shown, only the remaining item (cancel) stays in the menu. The size
     * check removes items only when all three are present, for example going from 3 items to 1.
     */
    private void HideMenuButtons() {
        android.util.Log.e(TAG, "HideMenuButtons " + mBottomNav.getMenu().size());
        if (mBottomNav.getMenu().size() >= 3) {
            mBottomNav.getMenu().removeItem(R.id.bm_action_pic);
            mBottomNav.getMenu().removeItem(R.id.bm_action_save);
        }
    }

    /**
     * The size check stops repeated calls from adding duplicates: with only the cancel item
     * present, size is 1, so both items are re-added with order 0.
     */
    private void AddMenuBack() {
        android.util.Log.e(TAG, "AddMenuBack " + mBottomNav.getMenu().size());

        if (mBottomNav.getMenu().size() < 3) {
            mBottomNav.getMenu().add(Menu.NONE, R.id.bm_action_pic, 0, getString(R.string.uusiteline_bottom_navigation_kuva)).setIcon(R.drawable.ic_action_camera);
            mBottomNav.getMenu().add(Menu.NONE, R.id.bm_action_save, 0, getString(R.string.uusiteline_bottom_navigation_save)).setIcon(R.drawable.ic_action_save);
        }
    }

    /**
     * Returns false only when the prompt-number field is empty, so that item is not shown as
     * selected; every other path returns true.
     */
    public boolean onNavigationItemSelected(MenuItem item) {

        if (item != null) {
            if (item.getItemId() == R.id.bm_action_save) {
                android.util.Log.e(TAG, "R.id.bm_action_save");
                // Resets delete mode so that an earlier delete confirmation cannot turn this save
                // into a storage-mode write, and so that CheckInputs validates again.
                DELETESCAFFOLD = false;
                // The prompt-number field is required before the other checks run; the error shows
                // on the field and focus moves to it.
                if (this.eKehote.getText().toString().trim().isEmpty()) {
                    this.eKehote.setError("This field is required");
                    this.eKehote.requestFocus();
                    return false;
                } else if (CheckInputs()) {
                    this.activity.hideKeyboard();
                    // The form is swapped for the NFC prompt until a tag is scanned.
                    this.newscaffoldView.setVisibility(View.GONE);
                    this.nfcActionView.setVisibility(View.VISIBLE);
                    HideMenuButtons();
                }
            } else if (item.getItemId() == R.id.bm_action_pic) {
                takePicture();
            } else if (item.getItemId() == R.id.bm_action_cancel) {
                // Cancel while the NFC prompt is showing goes back to the form without a dialog;
                // cancel from the form asks for confirmation before leaving.
                if (newscaffoldView.getVisibility() == View.GONE) {
                    newscaffoldView.setVisibility(View.VISIBLE);
                    nfcActionView.setVisibility(View.GONE);
                    activity.hideKeyboard();
                    AddMenuBack();
                } else {
                    showConfirmCancelAlert();
                }
            }
            android.util.Log.e(TAG, "--- bm_action_pic:" + bm_action_pic.getVisibility() + " bm_action_save:" + bm_action_save.getVisibility());
        }
        return true;
    }

    /**
     * Does nothing when no camera app can handle the intent. If the temp file cannot be created, a
     * toast is shown and the camera is not launched.
     */
    private void takePicture() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                this.activity.UiMessage(AppActivity.UIMESSAGE_TOAST_SHORT, getString(R.string.kuva_tallennus_nok));
            }
            if (photoFile != null) {

                // The FileProvider authority is the package name plus ".provider", which must
                // match the provider declared in the manifest or getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".provider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Launched through the activity, so the result arrives at the activity under
                // ACTIVITYRESULT_TAKE_PICTURE_NEWSCAFF, not at this fragment.
                activity.startActivityForResult(takePictureIntent, AppActivity.ACTIVITYRESULT_TAKE_PICTURE_NEWSCAFF);
            }
        }
    }

    ///Kuvakäsittelyä
    public void addImage(Intent data) {
        // The photo is read from mCurrentPhotoPath rather than from the Intent, because the camera
        // wrote it to the EXTRA_OUTPUT file.
        try {
            Bitmap bitmap;
            Resources res = this.getResources();
            // decodeFile returns null when the file is missing or not an image, and the bitmap
            // null check below then skips all image work.
            bitmap = BitmapFactory.decodeFile(mCurrentPhotoPath);
            if (this.iPhoto != null || bitmap != null) {
                // try to update photo
                int orientation = ExifInterface.ORIENTATION_UNDEFINED;
                // If EXIF cannot be read, the orientation stays UNDEFINED and the rotation stays
                // 0.
                ExifInterface exif = null;
                try {
                    exif = new ExifInterface(mCurrentPhotoPath);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (exif != null) {
                    orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                }
                int rotationangle = 0;

                // Turns the EXIF tag into degrees for RotateBitmap; for example,
                // ORIENTATION_ROTATE_90 gives 90, and NORMAL or any other value gives 0.
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    rotationangle = 90;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    rotationangle = 180;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    rotationangle = 270;
                }
                this.iPhoto = this.rootView.findViewById(R.id.id_uusiteline_kuva);
                if (this.iPhoto != null) {

                    // The view width is passed as a dip value and converted with the display
                    // density; for example, a width of 300 at density 2.0 gives 600.
                    float desiredWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.iPhoto.getWidth(), res.getDisplayMetrics());
                    if (bitmap != null) {
                        Bitmap bmp = Util.scaleDownBitmapWidth(bitmap, desiredWidth, true);
                        // The upload copy is made separately from the preview: scaled by
                        // scaleDownBitmap with 920, rotated, then compressed as JPEG at quality
                        // 50.
                        Bitmap UploadBmp = Util.RotateBitmap(Util.scaleDownBitmap(bitmap, 920, true), rotationangle);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        UploadBmp.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                        // Base64.DEFAULT wraps the output with line breaks; this string is what is
                        // stored as the scaffold image.
                        this.sUploadImage = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                        stream.close();
                        // The preview is rotated by the same angle, so it matches the uploaded
                        // image.
                        this.iPhoto.setImageBitmap(Util.RotateBitmap(bmp, rotationangle));
                        this.iPhoto.setVisibility(View.VISIBLE);
                        this.tPoistaKuva.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (
                FileNotFoundException ex) {

        } catch (IOException e) {
        }

    }

    /**
     * Creates a uniquely named temp file such as JPEG_<yyyyMMdd_HHmmss>_<random>.jpg in the
     * external cache directory, and records its path for addImage; it must run before the camera
     * is launched.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = this.activity.getExternalCacheDir();
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        this.mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * On positive, the cancel dialog leaves the screen. The delete dialog either deletes an
     * offline ("no-id") scaffold at once, or switches to delete mode and shows the NFC prompt so
     * the delete is committed by scanning the tag.
     */
    public void onClick(DialogInterface dialog, int id) {
        // Both dialogs use this one handler and are told apart by which one is showing.
        if (id == DialogInterface.BUTTON_NEGATIVE) {
            if (cancelConfirmdialog.isShowing()) {
                cancelConfirmdialog.cancel();
            }
            if (this.deleteConfirmdialog.isShowing()) {
                this.deleteConfirmdialog.cancel();
            }
        } else if (id == DialogInterface.BUTTON_POSITIVE) {
            if (cancelConfirmdialog.isShowing()) {
                cancelConfirmdialog.cancel();
                getActivity().onBackPressed();
            }
            if (this.deleteConfirmdialog.isShowing()) {
                android.util.Log.e(TAG, "deleteConfirmdialog DELETE");
                // The delete button is made visible only when cur_scaffold is non-null, so this
                // dereference follows that check.
                if (cur_scaffold.getScaffoldRFID().contains("no-id")) {
                    android.util.Log.e(TAG, "showConfirmDeleteAlert, no-id ");
                    DeleteOfflineScaff();
                } else {
                    this.DELETESCAFFOLD = true;
                    this.activity.hideKeyboard();
                    this.newscaffoldView.setVisibility(View.GONE);
                    this.nfcActionView.setVisibility(View.VISIBLE);
                    // Unlike HideMenuButtons, this hides the item views but leaves them in the
                    // menu.
                    this.bm_action_pic.setVisibility(View.GONE);
                    this.bm_action_save.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Builds a ScaffoldNew from the form the way SaveScaffold does, but with an empty RFID and
     * without any NFC write. It stores the row on a worker thread, runs the delete sync and
     * navigates back. Any exception while reading the form, such as no selected company, shows a
     * long error toast.
     */
    private void DeleteOfflineScaff() {
        android.util.Log.e(TAG, "DeleteOfflineScaff ");
        try {
            this.newscaff = new ScaffoldNew();
            Company comp = (Company) sTilaaja.getSelectedItem();
            newscaff.setCompanyUserId(comp.getUserId());
            newscaff.setCompanyId(comp.getCompanyId());
            newscaff.setScaffoldLocation(sSijainti.getSelectedItem().toString());

            this.newscaff.setSiteId(selected_site);
            android.util.Log.e(TAG, "setSiteId " + selected_site);
            this.newscaff.setScaffoldType(this.sTyyppi.getSelectedItemsAsString());
            if (this.cur_scaffold == null) {
                // Seconds since the epoch, narrowed to int for the ordering-date field.
                long new_date = new Date().getTime() / 1000;
                this.newscaff.setScaffoldOrderingDate((int) new_date);
            } else {
                this.newscaff.setScaffoldOrderingDate(cur_scaffold.getScaffoldOrderingDate());
                this.newscaff.setOldId(cur_scaffold.getScaffoldId());
                this.newscaff.setScaffoldImage(this.cur_scaffold.getScaffoldImage());
            }
            this.newscaff.setDeviceLocation(eLaitepaikka.getText().toString());
            newscaff.setCompanyContact(eYhteyshenkilo.getText().toString());
            newscaff.setScaffoldPromptNumber(eKehote.getText().toString());
            this.newscaff.setScaffoldInspectionDate(this.newscaff.getScaffoldInspectionDate());
            // Expiration is the ordering date plus the inspection interval; for example, 1000 plus
            // 600 gives 1600.
            this.newscaff.setScaffoldExpirationDate(this.newscaff.getScaffoldOrderingDate()
                    + GlobalSettings.getDeviceInspectionInterval());
            this.newscaff.setSiteId(selected_site);
            android.util.Log.e(TAG, "");
            this.newscaff.setScaffoldWeightClass(-1);
            this.newscaff.setScaffoldRFID("");
            this.newscaff.setScaffoldErectorId(CronosDatabase.getUserId());
            this.newscaff.setScaffoldInspectorUserId(CronosDatabase.getUserId());

            this.newscaff.setScaffoldInfo(this.eTelineInfo.getText().toString());
            android.util.Log.e(TAG, "setScaffoldInfo -- " + this.eTelineInfo.getText().toString());

            this.newscaff.setScaffoldWorkPermit(this.eTyolupa.getText().toString());
            this.newscaff.setScaffoldBuilder(this.eRakentaja.getText().toString());

            // Stored as "latitude,longitude"; before the first GPS fix both are 0.0, giving
            // "0.0,0.0".
            this.newscaff.setScaffoldCoords(latitude + "," + longitude);
            if (this.sUploadImage != null) {

                this.newscaff.setScaffoldImage(this.sUploadImage);
            }
            new Thread(
                    () -> {
                        boolean success = false;
                        // The database writes and the sync run on this worker thread, not on the
                        // UI thread.
                        mDB.scaffoldNewDao().insertScaffold(this.newscaff);
                        android.util.Log.e(TAG, "-- comm.writeData(tag, nfcData)");
                        if (this.sUploadImage != null) {
                            CronosDatabase.addLogImage(this.newscaff.getScaffoldRFID(), this.sUploadImage);
                        }
                        success = true;
                        android.util.Log.e(TAG, " if (success) " + success + "");
                        if (success) {
                            android.util.Log.e(TAG, "siirto_uusi - DELETESCAFFOLD: " + this.DELETESCAFFOLD);
                            android.util.Log.e(TAG, "Laite varastomodeen");
                            this.activity.UiMessage(AppActivity.UIMESSAGE_TOAST_SHORT, this.activity.getString(R.string.siirto_poistook));
                            DatabaseSync.deleteScaffoldThread(this.mDB);
                            this.activity.goBackAsync();
                            if (this.cur_scaffold != null) {
                                // The local Scaffold row is overwritten with the values of the new
                                // record and stored again.
                                this.cur_scaffold.copyFrom(this.newscaff);
                                mDB.scaffoldDao().insert(this.cur_scaffold);
                            }
                            this.activity.goBackAsync();
                        } else {
                            this.mDB.scaffoldNewDao().delete(this.newscaff);
                            if (this.activity != null) {
                                this.activity.UiMessage(AppActivity.UIMESSAGE_TOAST_SHORT, getString(R.string.siirto_nok));

                            }
                        }
                    }
            ).start();
        } catch (Exception ex) {
            ex.printStackTrace();
            activity.UiMessage(AppActivity.UIMESSAGE_TOAST_LONG, getString(R.string.error_msg));
        }
    }

    /**
     * Fills the form from an existing scaffold; any exception is logged, and the fields after the
     * failing one keep their previous contents.
     */
    public void setScaffoldData(Scaffold scaff) {
        if (scaff != null) {
            try {
                // The stored date is in seconds; multiplying by 1000L in long avoids int overflow,
                // since for example 1,700,000,000 × 1000 does not fit in an int.
                Date eDate = new Date(scaff.getScaffoldOrderingDate() * 1000L);
                ePystytys.setText(sdf.format(eDate));
                eLaitepaikka.setText(scaff.getDeviceLocation());
                eYhteyshenkilo.setText(scaff.getCompanyContact());
                eKehote.setText(scaff.getScaffoldPromptNumber());
                // Each lookup helper returns 0 when nothing matches, so an unknown company, site
                // or location selects the first entry.
                sTilaaja.setSelection(getTilaajaPosition(scaff.getCompanyUserId()));
                android.util.Log.e(TAG, "setSelection :: " + scaff.getSiteId());
                sSite.setSelection(getSitePositionById(scaff.getSiteId()));
                android.util.Log.e(TAG, "setSelection loc:: " + scaff.getScaffoldLocation());
                sSijainti.setSelection(getSijaintiPosition(scaff.getScaffoldLocation()));
                // For example, "A, B" gives the names {"A", "B"} for the multi-selection spinner.
                String[] split = scaff.getScaffoldType().split(", ");
                this.sTyyppi.setSelection(split);
                eTelineInfo.setText(scaff.getScaffoldInfo());
                eTyolupa.setText(scaff.getScaffoldWorkPermit());
                eRakentaja.setText(scaff.getScaffoldBuilder());
                android.util.Log.e(TAG, "scaff.getScaffoldBuilder() " + scaff.getScaffoldBuilder());
            } catch (Exception ex) {
                android.util.Log.e(TAG, "Error! " + ex);
                ex.printStackTrace();
            }
        }
    }

    /**
     * Linear scan by company user id over the adapter items; returns 0 when the spinner is null or
     * no item matches.
     */
    private int getTilaajaPosition(int id) {
        if (this.sTilaaja == null) {
            return 0;
        }
        for (int i = 0; i < this.sTilaaja.getCount(); i++) {
            if (((Company) this.sTilaaja.getItemAtPosition(i)).getUserId() == id) {
                return i;
            }
        }
        return 0;
    }

    private int getTyyppiPosition(int id) {
        if (this.sTyyppi == null) {
            return 0;
        }
        for (int i = 0; i < this.sTyyppi.getCount(); i++) {
            if (((ScaffoldType) this.sTyyppi.getItemAtPosition(i)).getTypeId() == id) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Compares location names with equals; a null or unmatched name returns 0.
     */
    private int getSijaintiPosition(String locationname) {
        if (this.sSijainti == null) {
            return 0;
        }
        for (int i = 0; i < this.sSijainti.getCount(); i++) {
            if (((SiteLocations) this.sSijainti.getItemAtPosition(i)).getLocationName().equals(locationname)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns the first site whose name equals sitename, or 0 when none does.
     */
    private int getSitePosition(String sitename) {
        if (this.sSite == null) {
            return 0;
        }
        for (int i = 0; i < this.sSite.getCount(); i++) {
            if (((Site) this.sSite.getItemAtPosition(i)).getSiteName().equals(sitename)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Same scan as getSitePosition, but by site id.
     */
    private int getSitePositionById(int siteid) {
        if (this.sSite == null) {
            return 0;
        }
        for (int i = 0; i < this.sSite.getCount(); i++) {
            if (((Site) this.sSite.getItemAtPosition(i)).getSiteId() == siteid) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Maps a weight class to a position and back: 1500 or 0 gives 0, 2500 gives 1, up to 5500
     * giving 4. The values 1 to 4 give 2500 to 5500, so 3 returns 4500. Any other value returns
     * -1.
     */
    private int getPainoluokkaPosition(int luokka) {
        android.util.Log.e(TAG, "getPainoluokkaPosition(" + luokka + ")");
        if (luokka == 1500 || luokka == 0) {
            return 0;
        }
        if (luokka == 2500) {
            return 1;
        }
        if (luokka == 3500) {
            return 2;
        }
        if (luokka == 4500) {
            return 3;
        }
        if (luokka == 5500) {
            return 4;
        }
        if (luokka == 0) {
            return 1500;
        }
        if (luokka == 1) {
            return 2500;
        }
        if (luokka == 2) {
            return 3500;
        }
        if (luokka == 3) {
            return 4500;
        }
        if (luokka == 4) {
            return 5500;
        }
        return -1;
    }

    /**
     * String.matches tests the whole string against a regex, so "50kg/m2" gives 1 but "50 kg/m2"
     * gives -1.
     */
    private int getSnowLoadPosition(String str) {
        if (str.matches("25kg/m2")) {
            return 0;
        }
        if (str.matches("50kg/m2")) {
            return 1;
        }
        if (str.matches("75kg/m2")) {
            return 2;
        }
        return -1;
    }

    /**
     * The instructions text must match the whole string, used as a regex, while the plan text only
     * needs to appear somewhere; the instructions test runs first, and no match returns -1.
     */
    private int getAsennustapaPosition(String str) {
        String plan = getString(R.string.according_to_plan);
        String instructions = getString(R.string.according_to_intructions);
        if (str.matches(instructions)) {
            return 0;
        }
        if (str.contains(plan)) {
            return 1;
        }
        return -1;
    }

    /**
     * A null list leaves the current adapter unchanged; the items are the Company objects
     * themselves, so getSelectedItem returns a Company when saving.
     */
    public void UpdateCustomerList(List<Company> rows) {
        if (rows != null) {
            // The list items are shown using their toString.
            ArrayAdapter<Company> dataAdapter = new ArrayAdapter<>(this.activity, android.R.layout.simple_spinner_dropdown_item, rows);
            this.sTilaaja.setAdapter(dataAdapter);
        }
    }

    /**
     * Id of the site currently chosen; set by the loader thread and by the site listener, used to
     * filter locations, and stored in ScaffoldNew.
     */
    int selected_site = 0;

    /**
     * Finds the name of the site with id selected_site and then selects by that name; with
     * duplicate ids the last match's name is used, and no match selects position 0.
     */
    public void UpdateScaffoldSiteList(List<Site> rows) {
        String sitename = "";
        if (rows != null) {
            ArrayAdapter<Site> dataAdapter = new ArrayAdapter<>(this.activity, android.R.layout.simple_spinner_dropdown_item, rows);
            this.sSite.setAdapter(dataAdapter);
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i).getSiteId() == selected_site) {
                    sitename = rows.get(i).getSiteName();
                }
            }
            this.sSite.setOnItemSelectedListener(this.OnItemSelectedListenerSite);
            this.sSite.setSelection(getSitePosition(sitename));
        }
    }

    /**
     * Each site change updates selected_site and re-filters the cached locations; before the
     * locations arrive, all_locations is null and UpdateSiteLocationsList only stores that null.
     */
    AdapterView.OnItemSelectedListener OnItemSelectedListenerSite = new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            Site selected = (Site) sSite.getItemAtPosition(position);
            selected_site = selected.getSiteId();
            UpdateSiteLocationsList(all_locations);
        }

        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    /**
     * Returns a new list of the entries whose LocationId equals the site id, leaving the input
     * unchanged; for example, ids 3, 3 and 5 with site 3 give two entries.
     */
    private List<SiteLocations> suodatalista(int selectedsite, List<SiteLocations> suodatettulista) {
        List<SiteLocations> templist = new ArrayList<>();
        for (int i = 0; i < suodatettulista.size(); i++) {
            if (suodatettulista.get(i).LocationId == selectedsite) {
                templist.add(suodatettulista.get(i));
            }
        }
        return templist;
    }

    /**
     * Only the type names go to the spinner. A new scaffold gets index 0 preselected, while an
     * existing one is selected by setScaffoldData; an empty or null list leaves the spinner
     * unchanged.
     */
    public void UpdateScaffoldTypeList(List<ScaffoldType> rows) {
        if (rows != null) {
            List<String> data = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                data.add(i, rows.get(i).getTypeName());
                android.util.Log.e(TAG, i + ")" + rows.get(i).getTypeName());
            }
            if (this.sTyyppi != null && data.size() > 0) {
                this.sTyyppi.setItems(data);
                if (this.cur_scaffold == null) {
                    this.sTyyppi.setSelection(0);
                }
            }
        }
    }

    /**
     * The full list is cached first so that later site changes can re-filter it without another
     * database read.
     */
    public void UpdateSiteLocationsList(List<SiteLocations> rows) {
        all_locations = rows;
        if (rows != null) {
            List<SiteLocations> filtered_locations = suodatalista(selected_site, rows);
            ArrayAdapter<SiteLocations> dataAdapter = new ArrayAdapter<>(this.activity, android.R.layout.simple_spinner_dropdown_item, filtered_locations);
            this.sSijainti.setAdapter(dataAdapter);
            // Reselects loc_name after every refill, so a site change still selects that name if
            // the new filtered list contains it, otherwise position 0.
            this.sSijainti.setSelection(getSijaintiPosition(loc_name));
        }
    }

    public void onClick(View v) {
        if (v != null) {
            // Removing the photo only drops the newly taken image; when editing, the save still
            // carries the image copied from cur_scaffold.
            if (v.getId() == R.id.id_text_poista_kuva && this.iPhoto != null) {
                this.iPhoto.setImageResource(0);
                this.tPoistaKuva.setVisibility(View.GONE);
                this.sUploadImage = null;
            }
            if (v.getId() == R.id.id_uusiteline_button_poista_teline) {
                showConfirmDeleteAlert();
            }
        }
    }

    /**
     * Latitude and longitude stay 0.0 until the first fix arrives.
     */
    double longitude;
    double latitude;

    public void onLocationChanged(Location location) {
        longitude = location.getLongitude();
        latitude = location.getLatitude();
    }

    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    public void onProviderEnabled(String provider) {
    }

    public void onProviderDisabled(String provider) {
    }


    /**
     * Returns false, so the touch is not consumed and the views underneath still receive it.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if (v == this.body) {
            this.activity.hideKeyboard();
        }
        return false;
    }


    /**
     * Called with a scanned tag. An existing scaffold with a real RFID accepts only the tag whose
     * hex id equals that RFID; a new or "no-id" scaffold accepts any tag, and the tag id becomes
     * its RFID. The write, store and sync run on a worker thread.
     */
    public void SaveScaffold(final Tag tag, final NfcComm comm, final NfcData nfcData) {
        boolean RFIDOK = true;
        if (this.cur_scaffold != null && !this.cur_scaffold.getScaffoldRFID().contains("no-id")) {
            String rfid = Util.bytesToHex(tag.getId());
            RFIDOK = rfid.equals(this.cur_scaffold.getScaffoldRFID());
        }
        if (RFIDOK) {
            try {
                this.newscaff = new ScaffoldNew();
                // Validation runs again at scan time; in delete mode it passes. On failure nothing
                // is written, and only the field errors are shown.
                if (CheckInputs()) {
                    Company comp = (Company) sTilaaja.getSelectedItem();
                    newscaff.setCompanyUserId(comp.getUserId());
                    newscaff.setCompanyId(comp.getCompanyId());
                    newscaff.setScaffoldLocation(sSijainti.getSelectedItem().toString());

                    this.newscaff.setSiteId(selected_site);
                    android.util.Log.e(TAG, "setSiteId " + selected_site);
                    this.newscaff.setScaffoldType(this.sTyyppi.getSelectedItemsAsString());
                    if (this.cur_scaffold == null) {
                        long new_date = new Date().getTime() / 1000;
                        this.newscaff.setScaffoldOrderingDate((int) new_date);
                    } else {
                        this.newscaff.setScaffoldOrderingDate(cur_scaffold.getScaffoldOrderingDate());
                        this.newscaff.setOldId(cur_scaffold.getScaffoldId());
                        this.newscaff.setScaffoldImage(this.cur_scaffold.getScaffoldImage());
                    }
                    this.newscaff.setDeviceLocation(eLaitepaikka.getText().toString());
                    newscaff.setCompanyContact(eYhteyshenkilo.getText().toString());
                    newscaff.setScaffoldPromptNumber(eKehote.getText().toString());
                    this.newscaff.setScaffoldInspectionDate(this.newscaff.getScaffoldInspectionDate());
                    this.newscaff.setScaffoldExpirationDate(this.newscaff.getScaffoldOrderingDate()
                            + GlobalSettings.getDeviceInspectionInterval());
                    // The stored site is the one chosen in the site spinner, the one its location
                    // list was filtered by.
                    this.newscaff.setSiteId(selected_site);
                    this.newscaff.setScaffoldWeightClass(-1);
                    // The hex tag id becomes the stored RFID, which replaces a "no-id" value on
                    // the saved record.
                    this.newscaff.setScaffoldRFID(Util.bytesToHex(tag.getId()));

                    this.newscaff.setScaffoldErectorId(CronosDatabase.getUserId());
                    this.newscaff.setScaffoldInspectorUserId(CronosDatabase.getUserId());
                    this.newscaff.setScaffoldInfo(this.eTelineInfo.getText().toString());
                    android.util.Log.e(TAG, "setScaffoldInfo -- " + this.eTelineInfo.getText().toString());

                    this.newscaff.setScaffoldWorkPermit(this.eTyolupa.getText().toString());
                    this.newscaff.setScaffoldBuilder(this.eRakentaja.getText().toString());

                    this.newscaff.setScaffoldCoords(latitude + "," + longitude);
                    if (this.sUploadImage != null) {

                        this.newscaff.setScaffoldImage(this.sUploadImage);
                    }
                    new Thread(
                            new Runnable() {
                                public void run() {
                                    boolean success = false;
                                    // With a null comm or nfcData the worker does nothing, not
                                    // even show a toast.
                                    if (comm != null && nfcData != null) {
                                        // Up to five write attempts with a 400 ms pause between
                                        // failures; the row is inserted once, after a write the
                                        // device took.
                                        for (int i = 0; i < 5; i++) {
                                            try {
                                                // The command fields are set on the shared nfcData
                                                // before each attempt; forceToInspectionMode later
                                                // changes cmd on the same object.
                                                nfcData.device_id = 666;
                                                nfcData.uid_user = CronosDatabase.getUserId();
                                                nfcData.cmd = NfcData.CMD_DATA;
                                                nfcData.weight_class = -1;
                                                nfcData.sec_set = GlobalSettings.getDeviceInspectionInterval();
                                                if (comm.writeData(tag, nfcData)) {
                                                    android.util.Log.e(TAG, "-- comm.writeData(tag, nfcData)");
                                                    if (Uusiteline_body.this.sUploadImage != null) {
                                                        CronosDatabase.addLogImage(newscaff.getScaffoldRFID(), Uusiteline_body.this.sUploadImage);
                                                    }
                                                    mDB.scaffoldNewDao().insertScaffold(newscaff);
                                                    success = true;
                                                    break;
                                                }
                                                // A failed write sleeps 400 ms, including after the
                                                // fifth attempt, so five failures add about 2 s
                                                // before the failure toast.
                                                success = false;
                                                Thread.sleep(400);
                                            } catch (InterruptedException e) {
                                            }
                                        }
                                        if (success) {
                                            // Delete mode puts the device into storage mode (a
                                            // failure is only logged), runs the delete sync and
                                            // navigates back; save mode shows the success toast
                                            // and runs the save sync.
                                            if (Uusiteline_body.this.DELETESCAFFOLD) {
                                                if (comm.writeDeviceToStorageMode(tag)) {
                                                    android.util.Log.e(TAG, "Laite varastomodeen");
                                                } else {
                                                    android.util.Log.e(TAG, "Erroria pukkaa kun laittaa laitetta varastomdeen");
                                                }
                                                Uusiteline_body.this.activity.UiMessage(AppActivity.UIMESSAGE_TOAST_SHORT, Uusiteline_body.this.activity.getString(R.string.siirto_poistook));
                                                if (Uusiteline_body.this.removeScaffoldFromDB) {
                                                    DatabaseSync.deleteScaffoldThread(Uusiteline_body.this.mDB);
                                                }
                                                Uusiteline_body.this.activity.goBackAsync();
                                            } else {
                                                try {
                                                    if (Uusiteline_body.this.activity != null) {
                                                        Uusiteline_body.this.activity.UiMessage(AppActivity.UIMESSAGE_TOAST_SHORT, getString(R.string.siirto_uusiok));
                                                    }
                                                } catch (Exception error) {
                                                    android.util.Log.e(TAG, "error::: " + error + "");
                                                }
                                                DatabaseSync.saveScaffoldThread(Uusiteline_body.this.mDB);
                                            }
                                            // When editing, the local Scaffold row is updated from
                                            // the new record, so the list shows the new values.
                                            if (Uusiteline_body.this.cur_scaffold != null) {
                                                Uusiteline_body.this.cur_scaffold.copyFrom(newscaff);
                                                Uusiteline_body.this.mDB.scaffoldDao().insert(Uusiteline_body.this.cur_scaffold);
                                            }
                                            Uusiteline_body.this.activity.goBackAsync();
                                        } else {
                                            Uusiteline_body.this.mDB.scaffoldNewDao().delete(Uusiteline_body.this.newscaff);
                                            if (Uusiteline_body.this.activity != null) {
                                                Uusiteline_body.this.activity.UiMessage(AppActivity.UIMESSAGE_TOAST_SHORT, Uusiteline_body.this.activity.getString(R.string.siirto_nok));
                                            }
                                        }
                                        // Runs after success and after failure alike whenever the
                                        // mode is not delete.
                                        if (!Uusiteline_body.this.DELETESCAFFOLD) {
                                            Uusiteline_body.this.forceToInspectionMode(tag, comm, nfcData);
                                        }
                                    }
                                }
                            }
                    ).start();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                this.activity.UiMessage(AppActivity.UIMESSAGE_TOAST_LONG, getString(R.string.error_msg));
            }
        } else if (this.activity != null) {
            this.activity.UiMessage(AppActivity.UIMESSAGE_TOAST_LONG, getString(R.string.siirto_invalid_id));
        }
    }

    /**
     * Makes one attempt to write the inspection command, reusing the caller's nfcData; on failure
     * it sleeps 500 ms and returns without retrying. It runs on the caller's thread, which is the
     * SaveScaffold worker.
     */
    public void forceToInspectionMode(final Tag tag, final NfcComm comm, final NfcData nfcData) {
        try {
            nfcData.device_id = 666;
            nfcData.uid_user = CronosDatabase.getUserId();
            nfcData.cmd = NfcData.CMD_INSPECTION;
            nfcData.sec_set = GlobalSettings.getDeviceInspectionInterval();
            if (comm.writeData(tag, nfcData)) {
                android.util.Log.e(TAG, "Pakotettaan laite tarkastusmodeen");
            } else {
                Thread.sleep(500);
            }
        } catch (InterruptedException ex) {
            android.util.Log.e(TAG, "ERROR: " + ex);
        }
    }

    /**
     * Checks location, then customer, then scaffold type, and marks only the first one missing. A
     * negative getSelectedItemId means nothing is selected, because array adapters use the
     * position as the item id.
     */
    private boolean CheckInputs() {
        TextView errorText;
        if (this.DELETESCAFFOLD) {
            return true;
        }
        if (sSijainti.getSelectedItemId() < 0) {
            android.util.Log.e(TAG, "sSijainti.getSelectedItemId()<0");
            // The message is written into the spinner's selected view, or into its heading label
            // when no view is selected, replacing the text shown there.
            errorText = (TextView) this.sSijainti.getSelectedView();
            if (errorText == null) {
                errorText = this.sSijaintiOtsikko;
            }
            errorText.setError("");
            errorText.setTextColor(Color.RED);
            errorText.setText("Valitse sijainti");
            sSijainti.requestFocus();
            return false;
        } else if (sTilaaja.getSelectedItemId() < 0) {
            errorText = (TextView) this.sTilaaja.getSelectedView();
            if (errorText == null) {
                errorText = this.sTilaajaOtsikko;
            }
            errorText.setError("");
            errorText.setTextColor(Color.RED);
            errorText.setText("Valitse tilaaja");
            sTilaaja.requestFocus();
            return false;
        } else if (this.sTyyppi.getSelectedIndicies().size() <= 0 || this.sTyyppi.getSelectedIndicies().isEmpty()) {
            errorText = (TextView) this.sTyyppi.getSelectedView();
            errorText.setError("");
            errorText.setTextColor(Color.RED);
            errorText.setText("Valitse tyyppi");
            this.activity.UiMessage(AppActivity.UIMESSAGE_TOAST_SHORT, "Teline tyyppi puuttuu");
            return false;
        } else {
            android.util.Log.e(TAG, "sSijainti.getSelectedItemId()>0 " + sSijainti.getSelectedItemId());
            return true;
        }
    }

    /**
     * Returns true for "12" and false for "1.5" or null, since parseInt throws
     * NumberFormatException for both.
     */
    private boolean isInteger(String numb) {
        try {
            Integer.parseInt(numb);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Both bounds are exclusive, so with min 0 and max 10, "5" gives true and "10" gives false;
     * any parse failure returns false.
     */
    private boolean FloatBetween(String numb, float min, float max) {
        try {
            float number = Float.parseFloat(numb);
            if (number > min && number < max) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    private void showConfirmCancelAlert() {
        this.cancelConfirmdialog.show();
    }

    private void showConfirmDeleteAlert() {
        this.deleteConfirmdialog.show();
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Supplies the TELINETYOJOHTAJA value that the role check in onCreateView looks for inside the
     * role string; as a field initializer it is set before the constructor runs.
     */
    Params params = new Params();

}
