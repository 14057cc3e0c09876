/*
 * Keeps a local database in step with a REST server by running each sync job as a Runnable on its
 * own new thread. The static entry methods build the Retrofit client on first use and then start a
 * worker. Pull workers fetch a list, replace the matching table inside one transaction, sleep and
 * repeat while isRunning holds. Push workers read queued rows, send them and delete them once the
 * server accepts them. The workers share the static isRunning, isOnline and forceScaffUpdate flags
 * and the dbScaffoldLogTask reference, and some pass results straight back to UI screen objects.
 */
package cronos.app.cronosupm.persistence;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import cronos.app.cronosupm.fragments.teline.ImageDialog;
import cronos.app.cronosupm.fragments.teline.Teline_body;
import cronos.app.cronosupm.fragments.teline.Teline_raportit;
import cronos.app.cronosupm.fragments.teline.Teline_tarkastus;
import cronos.app.cronosupm.fragments.teline.Uusityo_body;
import cronos.app.cronosupm.fragments.tyomaa.Tab_Tyomaat_all;
import cronos.app.cronosupm.persistence.entity.Company;
import cronos.app.cronosupm.persistence.entity.ImgData;
import cronos.app.cronosupm.persistence.entity.NewRowId;
import cronos.app.cronosupm.persistence.entity.Scaffold;
import cronos.app.cronosupm.persistence.entity.ScaffoldLocation;
import cronos.app.cronosupm.persistence.entity.ScaffoldLog;
import cronos.app.cronosupm.persistence.entity.ScaffoldLogImage;
import cronos.app.cronosupm.persistence.entity.ScaffoldLogText;
import cronos.app.cronosupm.persistence.entity.ScaffoldNew;
import cronos.app.cronosupm.persistence.entity.ScaffoldNewLog;
import cronos.app.cronosupm.persistence.entity.ScaffoldNewLogImage;
import cronos.app.cronosupm.persistence.entity.ScaffoldNewLogText;
import cronos.app.cronosupm.persistence.entity.ScaffoldSignatureImage;
import cronos.app.cronosupm.persistence.entity.ScaffoldType;
import cronos.app.cronosupm.persistence.entity.Site;
import cronos.app.cronosupm.persistence.entity.SiteLocations;
import cronos.app.cronosupm.persistence.entity.WorkTask;
import cronos.app.cronosupm.persistence.entity.WorkerName;
import cronos.app.cronosupm.persistence.entity.users;
import cronos.app.cronosupm.rest.CronosEndpoint;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DatabaseSync {
    /**
     * Log tag used by every Log call here, including those in the nested worker classes.
     */
    private final static String TAG = DatabaseSync.class.getName();
    // The system property cronos.base_url points the app at another server (the stand-in in stubs/).
    private static String BASE_URL = System.getProperty("cronos.base_url", "http://api.example");

    // Keep a reference to retrofit instance if it's needed later
    private static Retrofit retrofit;
    /**
     * Endpoint proxy built by initInstance. Each worker that talks to the server gets it through
     * its constructor, so a worker keeps the proxy that existed when it was created.
     */
    private static CronosEndpoint api;
    /**
     * Used only to configure the converter. With the format set in initInstance, JSON dates are
     * read and written as the date, a literal 'T', the time to the second, and then a numeric zone
     * offset.
     */
    private static Gson gson;

    /**
     * Loop guard for every worker that loops. initInstance is the only place in this class that
     * assigns it, and it sets it to true, so a worker loops only once a client has been built.
     */
    private static boolean isRunning = false;
    /**
     * Changed only by dbUserSync. It becomes true after a user fetch succeeds with a body, and
     * false when that loop catches an I/O error or an interrupt.
     */
    private static boolean isOnline = false;

    /**
     * Poll intervals in milliseconds. 10 * 1000 gives a ten second wait between fetches.
     */
    private static final int UserSyncIntervalMs = 10 * 1000;
    private static final int SiteSyncIntervalMs = 10 * 1000;
    private static final int ScaffoldSyncIntervalMs = 10 * 1000;
    /**
     * Wait between passes of dbSaveScaffold, so a queued scaffold is picked up within about one
     * second.
     */
    private static final int SaveScaffoldSyncIntervalMs = 1 * 1000;
    /**
     * 1 * 10 * 1000 = 10000 ms. The company, scaffold type, site location and scaffold location
     * pollers use it, and it is part of the dbWorkerNameSync back-off.
     */
    private static final int CompanySyncIntervalMs = 1 * 10 * 1000;

    /**
     * Wake-up request for dbScaffoldSync. That poller clears it before each wait and checks it
     * once a second during the wait.
     */
    private static boolean forceScaffUpdate = false;
    /**
     * Called by the save, delete, change and service-clear workers so that server-side changes
     * reach the local scaffold table sooner than the usual interval.
     */
    public static void forceScaffoldUpdate() { forceScaffUpdate = true; }

    // Thread initializations
    private static dbSaveInspection saveInspectionTask;
    /**
     * A single long-lived save worker. The first saveScaffoldThread call creates it, and every
     * later call only wakes it through enableSave.
     */
    private static dbSaveScaffold dbSaveScaffoldTask;
    private static dbDeleteScaffold dbDeleteScaffoldTask;
    /**
     * Replaced on every sendScaffoldChangeRequest call, so it holds only the most recent request
     * thread. Earlier threads keep running until they finish.
     */
    private static dbScaffoldChangeRequest dbScaffoldChangeTask;
    private static dbScaffoldServiceClearRequest dbScaffoldServiceClearTask;
    private static dbSaveWork dbSaveWorkTask;
    private static dbDeleteWork dbDeleteWorkTask;

    /**
     * Builds the Gson instance, the Retrofit client and the endpoint proxy, then sets isRunning.
     * Calling it again builds a new proxy, but workers that are already running keep the proxy
     * they were given.
     */
    public static void initInstance() {
        // So we can store data in POJO directly.
        gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        api = retrofit.create(CronosEndpoint.class);
        isRunning = true;
    }

    public static void Destroy() {
    }

    /**
     * Starts a new user poller on each call. Nothing here tracks earlier pollers, so each call
     * adds another loop.
     */
    public static void getUsersThread(final CronosDatabase db) {
        if (DatabaseSync.retrofit == null) initInstance();
        Runnable task = new dbUserSync(db, api);
        new Thread(task).start();
    }

    /**
     * Set to true when the first long-lived site poller starts. Nothing in this class sets it
     * back, so every later getSitesThread call takes the one-shot path.
     */
    private static boolean dbSiteSyncIsRunning = false;
    /**
     * On the first call, starts dbSiteSync, which polls for this UserId for as long as isRunning
     * holds. Later calls run dbSiteSyncRefresh once with their own UserId, while the long-lived
     * poller keeps the id from the first call. For example, calls for user 7 and then user 9 leave
     * a poller fetching user 7 every ten seconds, plus a single fetch for user 9.
     */
    public static void getSitesThread(final CronosDatabase db, int UserId ) {

        if (DatabaseSync.retrofit == null) initInstance();
        Runnable task = new dbSiteSync(db, api, UserId );
        if (dbSiteSyncIsRunning == false){
            dbSiteSyncIsRunning = true;
            new Thread(task).start();
        }else{
            Runnable temptask = new dbSiteSyncRefresh(db, api, UserId );
            new Thread(temptask).start();
        }
    }

    /**
     * Starts a worker that fetches this user's roles for SiteId and passes a role code to the
     * given list screen.
     */
    public static void getUserSitesAndRoles(int UserID, Tab_Tyomaat_all myTab_Tyomaat_all, int SiteId) {
        if (DatabaseSync.retrofit == null) initInstance();
        Runnable task = new dbUserSitesAndRoles(api, UserID, myTab_Tyomaat_all, SiteId );
        new Thread(task).start();
    }
    /**
     * Same as the overload above, but the role code goes to the scaffold body screen.
     */
    public static void getUserSitesAndRoles(int UserID, Teline_body myTeline_body, int SiteId){
        if (DatabaseSync.retrofit == null) initInstance();
        Runnable task = new dbUserSitesAndRoles(api, UserID, myTeline_body, SiteId);
        new Thread(task).start();
    }


    /**
     * Starts another scaffold poller on each call. Its wait can be cut short through
     * forceScaffoldUpdate.
     */
    public static void getScaffoldsThread(final CronosDatabase db, int userId ) {
        if (DatabaseSync.retrofit == null) initInstance();
        Runnable task = new dbScaffoldSync(db, api, userId );
        new Thread(task).start();
    }

    // The scaffold whose logs are polled: a new poller replaces the one before it.
    private static volatile dbScaffoldLogSync dbScaffoldLogTask;

    /**
     * Assigning the field before starting the thread retires the previous poller. Each poller
     * loops only while dbScaffoldLogTask still refers to it. For example, after a call for
     * scaffold 3 and then one for scaffold 5, the scaffold 3 poller skips its write at the next
     * check and stops when its current wait ends.
     */
    public static void getScaffoldLogsThread(final CronosDatabase db, int scaffId, Teline_raportit rapsat, Teline_tarkastus mTeline_tarkastus) {
        if (DatabaseSync.retrofit == null) initInstance();
        dbScaffoldLogTask = new dbScaffoldLogSync(db, api, scaffId, rapsat, mTeline_tarkastus);
        new Thread(dbScaffoldLogTask).start();
    }

    /**
     * Starts a worker that fetches the texts for one log and keeps retrying until they are stored.
     */
    public static void getScaffoldLogTextThread(final CronosDatabase db, int logId, Teline_raportit rapsat) {
        if (DatabaseSync.retrofit == null) initInstance();
        Runnable task = new dbScaffoldLogTextSync(db, api, logId, rapsat);
        new Thread(task).start();
    }

    /**
     * Starts a worker that fetches the images for one log and keeps retrying until they are
     * stored.
     */
    public static void getScaffoldLogImageThread(final CronosDatabase db, int logId, Teline_raportit rapsat) {
        if (DatabaseSync.retrofit == null) initInstance();
        Runnable task = new dbScaffoldLogImageSync(db, api, logId, rapsat);
        new Thread(task).start();
    }

    /**
     * Starts a company poller that repeats every CompanySyncIntervalMs.
     */
    public static void getCompaniesThread(final CronosDatabase db, int userId ) {
        if (DatabaseSync.retrofit == null) initInstance();
        Runnable task = new dbCompanySync(db, api, userId );
        new Thread(task).start();
    }

    /**
     * userId is stored by the worker, but the scaffold type request is sent without it.
     */
    public static void getScaffoldTypesThread(final CronosDatabase db, int userId ) {
        if (DatabaseSync.retrofit == null) initInstance();
        Runnable task = new dbScaffTypeSync(db, api, userId );
        new Thread(task).start();
    }
    /**
     * The site location request is also sent without the user id.
     */
    public static void getSiteLocationsThread(final CronosDatabase db, int userId ) {
        if (DatabaseSync.retrofit == null) initInstance();
        Runnable task = new dbSiteLocationsSync(db, api, userId );
        new Thread(task).start();
    }
    /**
     * The scaffold location request is also sent without the user id.
     */
    public static void getScaffoldLocationsThread(final CronosDatabase db, int userId ) {
        if (DatabaseSync.retrofit == null) initInstance();
        Runnable task = new dbScaffLocationSync(db, api, userId );
        new Thread(task).start();
    }

    /**
     * Unlike the other ids here, the worker id is a String and is passed unchanged to
     * getWorkerNameById.
     */
    public static void getWorkerByIdThread(final CronosDatabase db, String userId, Uusityo_body my_utb ) {
        if (DatabaseSync.retrofit == null) initInstance();
        Runnable task = new dbWorkerNameSync(db, api, userId, my_utb );
        new Thread(task).start();
    }

    // Saves the new worker name
    public static void saveNewWorkerThread(final CronosDatabase db, WorkerName mywn) {
        // The started thread sends mywn once a second until the server accepts it.
        if (DatabaseSync.retrofit == null) initInstance();
        Runnable task = new dbSaveNewWorkerName(db, api, mywn);
        new Thread(task).start();
    }

    /**
     * Creates the inspection uploader once, then wakes it. dbSaveInspection starts asleep, so this
     * enableSave call is what makes the first pass run. Callers are expected to call this after
     * queuing a new log.
     */
    public static void saveInspectionThread(final CronosDatabase db) {
        if (DatabaseSync.retrofit == null) initInstance();

        if (saveInspectionTask == null) {
            saveInspectionTask = new dbSaveInspection(db, api);
            new Thread(saveInspectionTask).start();
        }
        saveInspectionTask.enableSave();

    }
    /**
     * Same lazy-singleton pattern as saveInspectionThread. dbSaveScaffold starts awake, so it
     * drains the queue even before enableSave runs.
     */
    public static void saveScaffoldThread(final CronosDatabase db) {
        if (DatabaseSync.retrofit == null) initInstance();
        if (dbSaveScaffoldTask == null) {
            dbSaveScaffoldTask = new dbSaveScaffold(db, api);
            new Thread(dbSaveScaffoldTask).start();
        }

        dbSaveScaffoldTask.enableSave();
    }

    /**
     * Lazily creates one delete worker and wakes it. dbDeleteScaffold starts awake.
     */
    public static void deleteScaffoldThread(final CronosDatabase db) {
        if (DatabaseSync.retrofit == null) initInstance();
        if (dbDeleteScaffoldTask == null) {
            dbDeleteScaffoldTask = new dbDeleteScaffold(db, api);
            new Thread(dbDeleteScaffoldTask).start();
        }

        dbDeleteScaffoldTask.enableSave();
    }

    /**
     * Starts a new request thread for every call. The worker's sleep flag already starts false, so
     * enableSave leaves it unchanged.
     */
    public static void sendScaffoldChangeRequest(final CronosDatabase db, Scaffold scaff)
    {
        if (DatabaseSync.retrofit == null) initInstance();
        dbScaffoldChangeTask = new dbScaffoldChangeRequest(db, api, scaff);
        new Thread(dbScaffoldChangeTask).start();

        dbScaffoldChangeTask.enableSave();
    }

    /**
     * Same pattern as sendScaffoldChangeRequest, but it posts a service-clear request for scaff.
     */
    public static void sendServiceClearRequest(final CronosDatabase db, Scaffold scaff)
    {
        if (DatabaseSync.retrofit == null) initInstance();
        dbScaffoldServiceClearTask = new dbScaffoldServiceClearRequest(db, api, scaff);
        new Thread(dbScaffoldServiceClearTask).start();

        dbScaffoldServiceClearTask.enableSave();
    }

    /**
     * Starts a thread that stamps the work task with a stop time and the user id, then sends it
     * until the server accepts it.
     */
    public static void saveWorkTaskThread(final CronosDatabase db, int WorkTaskId) {
        Log.e(TAG, "SAVE WORK TASK THREAD  -- retrofit:" + DatabaseSync.retrofit);
        if (DatabaseSync.retrofit == null) initInstance();
        dbSaveWorkTask = new dbSaveWork(db, api, WorkTaskId);
        new Thread(dbSaveWorkTask).start();
        dbSaveWorkTask.enableSave();
    }


    /**
     * Works only on the local database, so it does not build the Retrofit client.
     */
    public static void deleteWorkTaskThread(final CronosDatabase db, int WorkTaskId) {
        dbDeleteWorkTask = new dbDeleteWork(db, WorkTaskId);
        new Thread(dbDeleteWorkTask).start();

        dbDeleteWorkTask.enableDelete();
    }

    /**
     * Checks api rather than retrofit. initInstance sets both together, so either check builds the
     * client when it is missing.
     */
    public static void fetchScaffoldImage(Teline_body caller, String ImgFile) {
        if (DatabaseSync.api == null) initInstance();

        Runnable dbFetchScaffoldImageTask = new dbFetchScaffoldImage(caller, api, ImgFile);
        new Thread(dbFetchScaffoldImageTask).start();
    }

    /**
     * Same as fetchScaffoldImage, but it uses the log image endpoint and passes the result to a
     * dialog.
     */
    public static void fetchScaffoldImageWithDialog(ImageDialog caller, String ImgFile) {
        if (DatabaseSync.api == null) initInstance();

        Runnable dbFetchImageViewImgTask = new dbFetchImageViewImg(caller, api, ImgFile);
        new Thread(dbFetchImageViewImgTask).start();
    }



    /**
     * Reflects only the outcome of the most recent user poll, as described at the field.
     */
    public static boolean isOnline(){
        return isOnline;
    }

    /**
     * User poller. It replaces the whole user table with the server list about every ten seconds
     * and keeps isOnline up to date.
     */
    private static class dbUserSync implements Runnable {
        private final CronosDatabase mDb;
        private final CronosEndpoint apiService;

        dbUserSync(CronosDatabase db, CronosEndpoint api) {
            apiService = api;
            mDb = db;
        }
            @Override
            public void run() {
                while (isRunning) {
                    try {
                        Log.e(TAG, "dbUserSync");
                        Call<List<users>> userscall = apiService.getUsers();
                        Log.e(TAG, "userscall ");
                        Response<List<users>> responseusers = userscall.execute();
                        Log.e(TAG, "responseusers " + responseusers.message());
                        final List<users> users = responseusers.body();

                        // A successful response with no body leaves the table and isOnline
                        // unchanged until the next pass.
                        if(responseusers.isSuccessful() && users != null ) {
                            Log.e(TAG, "responseusers.isSuccessful()");
                            // Deleting and re-inserting in one transaction commits the swap as a
                            // single step.
                            mDb.runInTransaction(() -> {
                                    mDb.userDao().deleteAll();
                                    mDb.userDao().updateAll(users);
                            });
                            isOnline=true;
                        }
                        Thread.sleep(UserSyncIntervalMs);
                    } catch (IOException | InterruptedException ie) {
                        Log.e(TAG, "responseusers.IOException | InterruptedException() " + ie);
                        try {
                            isOnline=false;
                            Thread.sleep(5 * 1000);
                        } catch (InterruptedException ie2) {
                            Log.e(TAG, "responseusers.InterruptedException() " + ie2);
                        }
                    }
                }
            }

    }
    /**
     * Long-lived site poller. It runs for the UserId given when it was created, for as long as
     * isRunning holds.
     */
    private static class dbSiteSync implements Runnable {
        private final CronosDatabase mDb;
        private final CronosEndpoint apiService;
        private int UserId = 0;

        dbSiteSync(CronosDatabase db, CronosEndpoint api, int userId ) {
            apiService = api;
            mDb = db;
            UserId = userId;
        }
        @Override
        public void run() {
            while (isRunning) {
                try {
                    Call<List<Site>> sitescall = apiService.getSites(this.UserId);
                    Response<List<Site>> responsesites = sitescall.execute();
                    final List<Site> newsites = responsesites.body();

                    if(responsesites.isSuccessful()) {
                        mDb.runInTransaction(() -> {
                            mDb.siteDao().deleteAll();
                            mDb.siteDao().insertAll(newsites);
                        });
                    }
                    // A successful pass waits 10 s before the next fetch.
                    Thread.sleep(SiteSyncIntervalMs);
                } catch (IOException | InterruptedException e) {
                    try {
                        // After a failure the wait is 5 * 1000 + 10000 = 15000 ms.
                        Thread.sleep(5 * 1000 + SiteSyncIntervalMs);
                    } catch (InterruptedException ie2) {
                    }
                }
            }
        }
    }

    /**
     * Fetches the roles for one user at one site and builds a role code from them. The code holds
     * the first letter after '=' in each entry, joined in response order. It hands the code to
     * whichever screen was given, then ends after the first successful response.
     */
    private static class dbUserSitesAndRoles implements Runnable {

        /**
         * Exactly one of TyoMaatAll and mTeline is set, depending on the constructor used. The
         * other stays null.
         */
        Tab_Tyomaat_all TyoMaatAll;
        private int UserId = 0;
        private int SiteId = 0;

        Teline_body mTeline;

        private final CronosEndpoint apiService;

        dbUserSitesAndRoles(CronosEndpoint api, int userId, Tab_Tyomaat_all myTab_Tyomaat_all, int siteid) {
            apiService = api;
            UserId = userId;
            TyoMaatAll = myTab_Tyomaat_all;
            SiteId = siteid;
        }

        dbUserSitesAndRoles(CronosEndpoint api, int userId, Teline_body myTeline, int siteid) {
            apiService = api;
            UserId = userId;
            mTeline = myTeline;
            SiteId = siteid;
        }

        @Override
        public void run() {
            while (isRunning) {
                try {
                    // Because the list is raw, Gson turns JSON objects into maps, and the toString
                    // of those maps is read below. For example, entries printing as {role=Admin}
                    // and {role=Worker} split at '=' into "Admin}" and "Worker}", which gives the
                    // code "AW".
                    Call<List> rolecall = apiService.getUserSitesAndRoles(UserId, SiteId);
                    Response<List> responseroles = rolecall.execute();
                    final List newroles = responseroles.body();
                    String userrole_code = "";

                    if(responseroles.isSuccessful()) {
                        if ( newroles != null) {
                            for (int i = 0; i < newroles.size(); i++) {
                                Log.e(TAG, i + ": " + newroles.get(i));

                                // Take the first character after '=' of each role entry
                                String roleEntry = newroles.get(i).toString();
                                // Each entry needs at least one '=' with a character after it. If
                                // that is missing, the index or the substring throws an unchecked
                                // exception that nothing here catches, and the thread ends.
                                String[] roleEntryParts = roleEntry.split("=");
                                String secondSubString = roleEntryParts[1];
                                secondSubString = secondSubString.substring(0,1);

                                // userrole_code starts out as "", so the first entry is assigned
                                // and each later entry is appended.
                                if(userrole_code == null || userrole_code == ""){
                                    userrole_code = secondSubString;
                                }else{
                                    userrole_code += secondSubString;
                                }
                            }

                            // You can only update if either Teline_body or Tab_Tyomaat_all is set
                            try {
                                // The body screen is checked first. Because only one screen field
                                // is set, this decides which setUserRole gets called.
                                if (mTeline != null) {
                                    mTeline.setUserRole(userrole_code);
                                    Log.e(TAG, "mTeline.setUserRole: " + userrole_code);
                                } else if(TyoMaatAll != null) {
                                    TyoMaatAll.setUserRole(userrole_code);
                                    Log.e(TAG, "TyoMaatAll.setUserRole: " + userrole_code);
                                }
                            }catch(NumberFormatException ex){
                                Log.e(TAG, "ex: " + ex);
                            }
                        }
                    } else {
                        // An error status sends the request again straight away, with no wait,
                        // until a successful response arrives.
                        continue;
                    }
                } catch (IOException e) {
                    try {
                        // An I/O failure waits 5 s plus SiteSyncIntervalMs, which is 15 s, before
                        // trying again.
                        Thread.sleep(5 * 1000 + SiteSyncIntervalMs);
                    } catch (InterruptedException ex) {
                        Log.e(TAG, "ex:" + ex);
                    }
                    continue;
                }
                // Roles fetched once, stop polling
                break;
            }
        }
    }

    /**
     * Fetches the sites once for one user. It is used once the long-lived site poller already
     * exists.
     */
    private static class dbSiteSyncRefresh implements Runnable {
        private final CronosDatabase mDb;
        private final CronosEndpoint apiService;
        private int UserId = 0;
        private boolean oneTime = true;

        dbSiteSyncRefresh(CronosDatabase db, CronosEndpoint api, int userId ) {
            apiService = api;
            mDb = db;
            UserId = userId;
        }
        @Override
        public void run() {
            // oneTime becomes false after any response, successful or not. An IOException leaves
            // it true, so the loop tries again immediately.
            while (oneTime) {
                try {
                    Call<List<Site>> sitescall = apiService.getSites(this.UserId);
                    Response<List<Site>> responsesites = sitescall.execute();
                    final List<Site> newsites = responsesites.body();

                    if(responsesites.isSuccessful()) {
                        mDb.runInTransaction(() -> {
                            mDb.siteDao().deleteAll();
                            mDb.siteDao().insertAll(newsites);
                        });
                    }
                    oneTime = false;
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Scaffold poller. It replaces the scaffold table about every twelve seconds, or sooner when
     * forceScaffoldUpdate is called.
     */
    private static class dbScaffoldSync implements Runnable {
        private final CronosDatabase mDb;
        private final CronosEndpoint apiService;
        private int UserId = 0;

        dbScaffoldSync( CronosDatabase db, CronosEndpoint api, int userId) {
            apiService = api;
            mDb = db;
            UserId = userId;
        }
        @Override
        public void run() {
            while (isRunning) {
                try {
                    Call<List<Scaffold>> scaffoldcall = apiService.getScaffolds(UserId);
                    Response<List<Scaffold>> responsescaffolds = scaffoldcall.execute();
                    final List<Scaffold> newscaffolds = responsescaffolds.body();

                    if(responsescaffolds.isSuccessful()) {
                        mDb.runInTransaction(new Runnable() {
                            @Override
                            public void run() {
                                mDb.scaffoldDao().deleteAll();
                                mDb.scaffoldDao().insertAll(newscaffolds);
                            }
                        });
                    }
                    // Sleep with break
                    forceScaffUpdate = false;
                    // The wait is up to ten one-second steps. If the flag is set during the third
                    // step, the loop exits after that step and the fixed 2000 ms follows, so the
                    // next fetch starts about 5 s after this one instead of about 12 s. A request
                    // that arrives while the fetch is still running is cleared by the reset before
                    // this loop, so it does not shorten this wait.
                    for (int curSleep = ScaffoldSyncIntervalMs; !forceScaffUpdate && curSleep > 0; curSleep -= 1000) {
                        Thread.sleep(1000);
                    }
                    Thread.sleep(1 * 2000);
                } catch (IOException | InterruptedException e) {
                    Log.e(TAG, "Failed to fetch sites:" + e.getStackTrace());
                    try {
                        // After a failure the poller waits 15 s, and any forced update during that
                        // time is not checked.
                        Thread.sleep(5 * 1000 + ScaffoldSyncIntervalMs);
                    } catch (InterruptedException ie2) {
                    }
                }
            }
        }
    }

    /**
     * Polls the logs of a single scaffold for as long as this instance is the one held in
     * dbScaffoldLogTask. It pushes the refreshed list to the reports screen and notifies the
     * inspection screen after each successful fetch.
     */
    private static class dbScaffoldLogSync implements Runnable {
        private final CronosDatabase mDb;
        private final CronosEndpoint apiService;
        private int ScaffId = 0;
        private Teline_raportit raportit;
        private Teline_tarkastus tarkastus;

        dbScaffoldLogSync(CronosDatabase db, CronosEndpoint api, int scaffid, Teline_raportit rapsat, Teline_tarkastus inspec ) {
            apiService = api;
            mDb = db;
            ScaffId =scaffid;
            raportit =rapsat;
            tarkastus =inspec;
        }
        @Override
        public void run() {
            // A retired poller still finishes the wait it is in before it sees that the reference
            // has changed, and then it exits.
            while (isRunning && dbScaffoldLogTask == this) {
                try {
                    Call<List<ScaffoldLog>> scaffoldcall = apiService.getScaffoldLogs(ScaffId);
                    Response<List<ScaffoldLog>> responsescaffoldlogs = scaffoldcall.execute();
                    final List<ScaffoldLog> newscaffoldlogs = responsescaffoldlogs.body();

                    // The check is repeated after the request, so a poller retired while its call
                    // was in flight does not overwrite the log table with the old scaffold's logs.
                    if(responsescaffoldlogs.isSuccessful() && dbScaffoldLogTask == this) {
                        mDb.runInTransaction(() -> {
                            // deleteAll clears every scaffold's logs, so the table holds only the
                            // scaffold currently being polled.
                            mDb.scaffoldLogDao().deleteAll();
                            mDb.scaffoldLogDao().insertAll(newscaffoldlogs);
                            if(raportit != null){
                                // Reads back from the table inside the same transaction, so the
                                // screen gets the rows that were just inserted for ScaffId. Either
                                // screen may be null.
                                raportit.setLogContent(mDb.scaffoldLogDao().getScaffoldAll(ScaffId));
                            }
                            if (tarkastus != null){
                                tarkastus.setFirstTimeBool();
                            }
                        });
                    }
                    // Sleep in one second steps
                    for (int curSleep = ScaffoldSyncIntervalMs; curSleep > 0; curSleep -= 1000) {
                        // Ten one-second sleeps followed by 2000 ms put about 12 s between
                        // fetches. Nothing shortens this wait.
                        Thread.sleep(1000);
                    }
                    Thread.sleep(1 * 2000);
                } catch (IOException | InterruptedException e) {
                    Log.e(TAG, "dbScaffoldLogs fail::" + e.getStackTrace());
                    try {
                        // After a failure the wait is 5 s plus 10 s before the next attempt.
                        Thread.sleep(5 * 1000 + ScaffoldSyncIntervalMs);
                    } catch (InterruptedException ie2) {
                    }
                }
            }
        }
    }

    /**
     * Fetches the texts for one log until a successful response is stored, then stops. The reports
     * screen is told to reload them after each store.
     */
    private static class dbScaffoldLogTextSync implements Runnable {
        private final CronosDatabase mDb;
        private final CronosEndpoint apiService;
        private int LogId = 0;
        private Teline_raportit raportit;
        private int oldLogId;

        dbScaffoldLogTextSync(CronosDatabase db, CronosEndpoint api, int logid, Teline_raportit rapsat) {
            apiService = api;
            mDb = db;
            LogId =logid;
            // rapsat must not be null, because it is called without a check after each successful
            // fetch.
            raportit =rapsat;
        }
        @Override
        public void run() {
            // oldLogId starts at 0, so a worker created with logId 0 fails this condition straight
            // away and fetches nothing.
            while (isRunning && oldLogId != LogId) {
                try {
                    Call<List<ScaffoldLogText>> scaffoldcall = apiService.getScaffoldLogText(LogId);
                    Response<List<ScaffoldLogText>> responsescaffoldlogs = scaffoldcall.execute();
                    final List<ScaffoldLogText> newscaffoldlogs = responsescaffoldlogs.body();

                    if(responsescaffoldlogs.isSuccessful()) {
                        mDb.runInTransaction(() -> {
                            // Clears the texts of every log, so the table holds the texts of the
                            // most recently fetched log only.
                            mDb.scaffoldLogTextDao().deleteAll();
                            mDb.scaffoldLogTextDao().insertAll(newscaffoldlogs);
                            // Setting oldLogId inside the transaction ties the loop's exit
                            // condition to the commit.
                            oldLogId = LogId;
                        });
                        // After the commit: the screen reads the texts on a thread of its own.
                        raportit.UpdateLogTextsThread(LogId);
                    }
                    // Sleep in one second steps
                    for (int curSleep = ScaffoldSyncIntervalMs; curSleep > 0; curSleep -= 1000) {
                        // Even after a successful store, the thread finishes about 12 s of waiting
                        // before the loop condition lets it end.
                        Thread.sleep(1000);
                    }
                    Thread.sleep(1 * 2000);
                } catch (IOException | InterruptedException e) {
                    try {
                        Thread.sleep(5 * 1000 + ScaffoldSyncIntervalMs);
                    } catch (InterruptedException ie2) {
                    }
                }
            }
        }
    }

    /**
     * Image counterpart of dbScaffoldLogTextSync. It uses the same exit rule on oldLogId and the
     * same timing.
     */
    private static class dbScaffoldLogImageSync implements Runnable {
        private final CronosDatabase mDb;
        private final CronosEndpoint apiService;
        private int LogId = 0;
        private Teline_raportit raportit;
        private int oldLogId;

        dbScaffoldLogImageSync(CronosDatabase db, CronosEndpoint api, int logid, Teline_raportit rapsat) {
            apiService = api;
            mDb = db;
            LogId =logid;
            raportit =rapsat;
        }
        @Override
        public void run() {
            while (isRunning && oldLogId != LogId) {
                try {
                    Call<List<ScaffoldLogImage>>imagecall = apiService.getScaffoldLogImage(LogId);
                    Response<List<ScaffoldLogImage>> responseimage = imagecall.execute();
                    final List<ScaffoldLogImage> newimages = responseimage.body();

                    if(responseimage.isSuccessful()) {
                        mDb.runInTransaction(() -> {
                            mDb.ScaffoldLogImageDao().deleteAll();
                            // deleteAll leaves only this log's images in the table.
                            mDb.ScaffoldLogImageDao().insertAll(newimages);
                            oldLogId = LogId;
                        });
                        // Called without a null check, so the reports screen must be given.
                        raportit.UpdateLogImagesThread(LogId);
                    }
                    else{
                        // An error status is only logged. The worker tries again after the usual
                        // wait of about 12 s.
                        Log.e(TAG, "responseimage not success: " + responseimage.message());
                    }
                    // Sleep in one second steps
                    for (int curSleep = ScaffoldSyncIntervalMs; curSleep > 0; curSleep -= 1000) {
                        Thread.sleep(1000);
                    }
                    Thread.sleep(1 * 2000);
                } catch (IOException | InterruptedException e) {
                    Log.e(TAG, "dbScaffoldLogText fail:" + e.getStackTrace());
                    try {
                        Thread.sleep(5 * 1000 + ScaffoldSyncIntervalMs);
                    } catch (InterruptedException ie2) {
                    }
                }
            }
        }
    }

    /**
     * Company poller. It replaces the company table every CompanySyncIntervalMs.
     */
    private static class dbCompanySync implements Runnable {
        private final CronosDatabase mDb;
        private final CronosEndpoint apiService;
        private int UserId = 0;

        dbCompanySync( CronosDatabase db, CronosEndpoint api, int userId) {
            apiService = api;
            mDb = db;
            UserId = userId;
        }
        @Override
        public void run() {
            while (isRunning) {
                try {
                    Call<List<Company>> companycall = apiService.getCompanies(UserId);
                    Response<List<Company>> responsecompanies = companycall.execute();
                    final List<Company> newcompanies = responsecompanies.body();

                    if(responsecompanies.isSuccessful()) {
                        mDb.runInTransaction(new Runnable() {
                            @Override
                            public void run() {
                                mDb.companyDao().deleteAll();
                                mDb.companyDao().insertAll(newcompanies);
                            }
                        });
                    }
                    // After a failure the catch below waits 5 s plus 10 s.
                    Thread.sleep(CompanySyncIntervalMs);
                } catch (IOException | InterruptedException e) {
                    Log.e(TAG, "Failed to fetch companies:" + e.getStackTrace());
                    try {
                        Thread.sleep(5 * 1000 + CompanySyncIntervalMs);
                    } catch (InterruptedException ie2) {
                    }
                }
            }
        }
    }


    /**
     * Scaffold type poller. It uses the company interval for both its normal wait and its
     * back-off.
     */
    private static class dbScaffTypeSync implements Runnable {
        private final CronosDatabase mDb;
        private final CronosEndpoint apiService;
        private int UserId = 0;

        dbScaffTypeSync( CronosDatabase db, CronosEndpoint api, int userId) {
            apiService = api;
            mDb = db;
            UserId = userId;
        }
        @Override
        public void run() {
            while (isRunning) {
                try {
                    Call<List<ScaffoldType>> typecall = apiService.getScaffoldTypes();
                    Response<List<ScaffoldType>> responsetypes = typecall.execute();
                    final List<ScaffoldType> newtypes = responsetypes.body();

                    if(responsetypes.isSuccessful()) {
                        mDb.runInTransaction(new Runnable() {
                            @Override
                            public void run() {
                                mDb.scaffoldTypeDao().deleteAll();
                                mDb.scaffoldTypeDao().insertAll(newtypes);
                            }
                        });
                    }
                    Thread.sleep(CompanySyncIntervalMs);
                } catch (IOException | InterruptedException e) {
                    Log.e(TAG, "Failed to fetch dbScaffTypeSync:" + e.getStackTrace());
                    try {
                        Thread.sleep(5 * 1000 + CompanySyncIntervalMs);
                    } catch (InterruptedException ie2) {
                    }
                }
            }
        }
    }

    /**
     * Site location poller. It has the same timing as the company poller.
     */
    private static class dbSiteLocationsSync implements Runnable {
        private final CronosDatabase mDb;
        private final CronosEndpoint apiService;
        private int UserId = 0;

        dbSiteLocationsSync( CronosDatabase db, CronosEndpoint api, int userId) {
            apiService = api;
            mDb = db;
            UserId = userId;
        }
        @Override
        public void run() {
            while (isRunning) {
                try {
                    Call<List<SiteLocations>> sitelocationscall = apiService.getSiteLocations();
                    Response<List<SiteLocations>> responsesitelocatins = sitelocationscall.execute();
                    final List<SiteLocations> newsitelocations = responsesitelocatins.body();

                    if(responsesitelocatins.isSuccessful()) {
                        mDb.runInTransaction(new Runnable() {
                            @Override
                            public void run() {
                                mDb.siteLocationsDao().deleteAll();
                                mDb.siteLocationsDao().insertAll(newsitelocations);
                            }
                        });
                    }
                    Thread.sleep(CompanySyncIntervalMs);
                } catch (IOException | InterruptedException e) {
                    Log.e(TAG, "Failed to fetch dbSiteLocationsSync:" + e.getStackTrace());
                    try {
                        Thread.sleep(5 * 1000 + CompanySyncIntervalMs);
                    } catch (InterruptedException ie2) {
                    }
                }
            }
        }
    }

    /**
     * Scaffold location poller. It has the same timing as the company poller.
     */
    private static class dbScaffLocationSync implements Runnable {
        private final CronosDatabase mDb;
        private final CronosEndpoint apiService;
        private int UserId = 0;

        dbScaffLocationSync( CronosDatabase db, CronosEndpoint api, int userId) {
            apiService = api;
            mDb = db;
            UserId = userId;
        }
        @Override
        public void run() {
            while (isRunning) {
                try {
                    Call<List<ScaffoldLocation>> locationcall = apiService.getScaffoldLocations();
                    Response<List<ScaffoldLocation>> responselocations = locationcall.execute();
                    final List<ScaffoldLocation> newlocations = responselocations.body();

                    if(responselocations.isSuccessful()) {
                        mDb.runInTransaction(() -> {
                                mDb.scaffoldLocationDao().deleteAll();
                                mDb.scaffoldLocationDao().insertAll(newlocations);
                        });
                    }
                    Thread.sleep(CompanySyncIntervalMs);
                } catch (IOException | InterruptedException ie) {
                    Log.e(TAG, "Failed to fetch dbScaffLOCSync:" + ie.getStackTrace());
                    try {
                        Thread.sleep(5 * 1000 + CompanySyncIntervalMs);
                    } catch (InterruptedException ie2) {
                        Log.e(TAG, "dbScaffLOCSync ex:" + ie2);
                    }
                }
            }
        }
    }

    /**
     * Looks up one worker by id, parks the result in the worker table, reads it back and passes it
     * to the new-work screen. If the name, company, email or phone is empty, it asks the screen to
     * create a new worker instead. Any server response ends the thread. An I/O failure retries
     * after 15 s.
     */
    private static class dbWorkerNameSync implements Runnable {
        private final CronosDatabase mDb;
        private final CronosEndpoint apiService;
        private String workerid;
        private Uusityo_body thisutb;
        dbWorkerNameSync( CronosDatabase db, CronosEndpoint api, String userId, Uusityo_body my_utb) {
            apiService = api;
            mDb = db;
            workerid = userId;
            thisutb = my_utb;
        }

        @Override
        public void run() {
            while (isRunning) {
                try {
                    Log.e(TAG, "try.. " + workerid);
                    final Call<WorkerName> workercall = apiService.getWorkerNameById(workerid);
                    Log.e(TAG, "try.. call: " + workercall);
                    Log.e(TAG, "try.. id: " + workerid);
                    // An error status skips the block below and reaches the break, so the thread
                    // ends without any callback to the screen.
                    final Response<WorkerName> responseworker = workercall.execute();
                    final WorkerName newworker = responseworker.body();
                    Log.e(TAG, "Tähän varmaan vois laittaa katotaan jos ei mee läpi niin luodaan uus");
                    if(responseworker.isSuccessful()) {
                        mDb.runInTransaction(() -> {
                            mDb.workerDao().deleteAll();
                            mDb.workerDao().insert(newworker);
                            // getAll returns a single row here. Each field is read with its own
                            // query against the one row inserted just above.
                            String id = mDb.workerDao().getAll().getUserId();
                            String name = mDb.workerDao().getAll().getUserName();
                            String comp = mDb.workerDao().getAll().getUserCompany();
                            String email = mDb.workerDao().getAll().getUserEmail();
                            String phone = mDb.workerDao().getAll().getUserPhone();
                            if(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(comp) && !TextUtils.isEmpty(email) && !TextUtils.isEmpty(name)){
                                // The screen is called from this background thread while the
                                // transaction is open.
                                thisutb.setWorker( id, name, phone, email, comp );
                            }else{
                                Log.e(TAG, "something was null, make new worker");
                                thisutb.createNewWorker(id, thisutb.getView());
                            }
                            // Deletes the parked row again, so the worker table is left without it
                            // once the callback has run.
                            mDb.workerDao().delete(newworker);
                        });
                    }

                } catch (IOException e) {
                    Log.e(TAG, "Failed:" + e);
                    try {
                        Thread.sleep(5 * 1000 + CompanySyncIntervalMs);
                    } catch (InterruptedException ie2) { }
                    continue;
                }
                break;
            }
        }
    }

    /**
     * Sends one new worker to the server, trying once a second until the call succeeds. It then
     * deletes the local copy and ends.
     */
    private static class dbSaveNewWorkerName implements Runnable {
        private final CronosDatabase mDb;
        private final CronosEndpoint apiService;
        private boolean sleep = false;
        WorkerName newworker;

        dbSaveNewWorkerName(CronosDatabase db, CronosEndpoint api, WorkerName wn) {
            Log.e(TAG,"dbSaveNewWorkerName");
            apiService = api;
            mDb = db;
            newworker = wn;
        }

        /**
         * sleep starts false, so the worker sends without needing this call.
         */
        public void enableSave() {
            sleep = false;
        }

        @Override
        public void run() {
            while (isRunning) {
                try {
                    // An I/O failure is logged inside, and the loop waits one second before
                    // sending again.
                    if (!sleep) {
                        Call<NewRowId> call = apiService.saveNewWorkerName(newworker);
                        try {
                            Response<NewRowId> resp = call.execute();
                            // The worker is sent again until the server takes it; then this
                            // thread ends.
                            if(resp.isSuccessful()) {
                                // no new row id needed
                                Log.e(TAG, ".delete temp: " + newworker.getUserName());
                                mDb.workerDao().delete(newworker);

                                sleep=true;
                                return;
                            }
                        } catch (IOException ie) {
                            Log.e(TAG, "Exception "+ie);
                        }
                    }
                    Thread.sleep(1000);
                } catch (InterruptedException ie){
                    Log.e(TAG, "Failed to save new worker!:" + ie.getMessage());
                    try {
                        Thread.sleep(5 * 1000);
                    } catch (InterruptedException ie2) {
                        Log.e(TAG, "Thread.sleep e:" + ie2);
                    }
                }
            }
        }

        public boolean isSleeping(){
            return sleep;
        }

    }

    /**
     * Long-lived uploader for queued inspection logs. Each pass sends one log. When the server
     * returns a new id, the pass sends that log's texts, its images and then its signature pair
     * under that id. It deletes local rows and image files as the server accepts them, and goes to
     * sleep once the log queue is empty.
     */
    private static class dbSaveInspection implements Runnable {
        private final CronosDatabase mDb;
        private final CronosEndpoint apiService;
        private int UserId = 0;
        /**
         * Starts asleep, so nothing is sent until saveInspectionThread calls enableSave.
         */
        private volatile boolean sleep = true;

        dbSaveInspection(CronosDatabase db, CronosEndpoint api) {
            apiService = api;
            mDb = db;
            UserId = CronosDatabase.getUserId();
        }

        /**
         * Synchronized on the same object as the block that decides to sleep. This keeps a wake-up
         * from landing between that block's queue check and its assignment.
         */
        public synchronized void enableSave(){
            sleep = false;
        }

        @Override
        public void run() {
            while (isRunning) {
                try {
                    if(!sleep) {
                        ScaffoldNewLog newLog = mDb.scaffoldNewLogDao().getOne();

                        // 0 means the server has not returned an id. The child loops below then
                        // end after their first read, and the log stays queued for the next pass.
                        long serverLogId = 0;
                        if(newLog != null) {
                            Call<NewRowId> call = apiService.saveScaffoldLog(newLog);
                            Response<NewRowId> resp = call.execute();
                            // The log row is deleted as soon as the server accepts it, before any
                            // of its texts, images or signature are sent.
                            if(resp.isSuccessful() && resp.body() != null) {
                                mDb.scaffoldNewLogDao().delete(newLog);
                                serverLogId = resp.body().getNewId();
                            }

                            // Failure counter shared by the text loop and the image loop. It is
                            // reset between them.
                            short retries = 0;
                            ScaffoldNewLogText logText;
                            do {
                                // Children are looked up by the local log id and then sent with
                                // serverLogId, which replaces the local id.
                                logText = mDb.scaffoldNewLogTextDao().getOne(newLog.getLogId());
                                try {
                                    if(logText != null && serverLogId != 0) {
                                        logText.setLogId(serverLogId);
                                        Call<NewRowId> call1 = apiService.saveScaffoldLogText(logText);
                                        Response<NewRowId> resp1 = call1.execute();
                                        if(resp1.isSuccessful()) {
                                            mDb.scaffoldNewLogTextDao().delete(logText);
                                        } else {
                                            retries += 1;
                                        }
                                    }
                                    // A short pause between sends. An interrupt here, or during
                                    // the 2000 ms pause in the catch, escapes to the outer catch
                                    // and ends this log's upload for the current pass.
                                    Thread.sleep(500);
                                } catch(IOException | InterruptedException ie) {
                                    Log.e(TAG, "failed to save Log texts" + ie.getStackTrace());
                                    Thread.sleep(2000);
                                    retries += 1;
                                }
                                // After 10 failures the current text is dropped locally so that
                                // the loop can move on to the next one. For example, ten rejected
                                // sends at 500 ms each drop a text after about 5 s.
                                if(retries >= 10) {
                                    mDb.scaffoldNewLogTextDao().delete(logText);
                                    retries = 0;
                                }
                            } while(logText != null && serverLogId != 0);

                            retries = 0;
                            ScaffoldNewLogImage logImage;
                            do{
                                logImage = mDb.ScaffoldNewLogImageDao().getOne(newLog.getLogId());
                                try {
                                    if(logImage != null && serverLogId != 0) {
                                        // Haetaan tietokannasta bitmapin path ja haetaan sen kautta kuva
                                        // Tallennetaan tietokantaan imageData, ja tämän jälkeen poistetaan kuva tiedostosta jos se onnistuu
                                        logImage.setScaffoldLogId(serverLogId);
                                        // Loads the image bytes from the file at the stored
                                        // location just before sending. This keeps the queued row
                                        // small until upload.
                                        logImage.setImageData(CronosDatabase.getLogImage(logImage.getImageLocation()));
                                        Call<NewRowId> call1 = apiService.saveScaffoldLogImage(logImage);
                                        Response<NewRowId> resp1 = call1.execute();
                                        if (resp1.isSuccessful()) {
                                            mDb.ScaffoldNewLogImageDao().delete(logImage);
                                            // The local file is removed only after the server has
                                            // accepted the image.
                                            CronosDatabase.removeLogImage(logImage.getImageLocation());
                                        } else {
                                            retries += 1;
                                        }
                                    }
                                    Thread.sleep(500);
                                } catch (IOException | InterruptedException ie) {
                                    Log.e(TAG, "failed to save Log images");
                                    ie.printStackTrace();
                                    Thread.sleep(2000);

                                    retries += 1;
                                }
                                // After 10 failures both the image row and its file are discarded.
                                if(retries >= 10){
                                    mDb.ScaffoldNewLogImageDao().delete(logImage);
                                    CronosDatabase.removeLogImage(logImage.getImageLocation());
                                    retries = 0;
                                }
                            }while(logImage != null && serverLogId != 0);

                            // One signature row is read per log, and a single send is attempted. A
                            // failed send leaves the row and both image files in place.
                            ScaffoldSignatureImage signatureImage = mDb.ScaffoldSignatureImageDao().getOne(newLog.getLogId());
                                try {
                                    if(signatureImage != null && serverLogId != 0) {
                                        signatureImage.setScaffoldLogId(serverLogId);
                                        // The customer and supplier images are both loaded from
                                        // their stored file locations and sent in one request.
                                        signatureImage.setImageDataCustomer(CronosDatabase.getSignatureImage(signatureImage.getImageLocationCustomer()));
                                        signatureImage.setImageDataSupplier(CronosDatabase.getSignatureImage(signatureImage.getImageLocationSupplier()));
                                        Call<NewRowId> call1 = apiService.saveScaffoldSignatureImage(signatureImage);
                                        Response<NewRowId> resp1 = call1.execute();
                                        if (resp1.isSuccessful()) {
                                            mDb.ScaffoldSignatureImageDao().delete(signatureImage);
                                            CronosDatabase.removeSignatureImage(signatureImage.getImageLocationCustomer());
                                            CronosDatabase.removeSignatureImage(signatureImage.getImageLocationSupplier());
                                        }
                                    }
                                    Thread.sleep(500);
                                } catch (IOException | InterruptedException ie) {
                                    Log.e(TAG, "failed to send signature");
                                    ie.printStackTrace();
                                    Thread.sleep(2000);

                            }
                        }
                        else {
                            // A log queued after the read above keeps the thread awake.
                            synchronized (this) { sleep = mDb.scaffoldNewLogDao().getOne() == null; }
                        }
                    }
                    // One second between passes while there is work queued.
                    Thread.sleep(1000);
                } catch (IOException | InterruptedException ie){
                    // Reached when the log request itself fails, or when an interrupt escapes the
                    // inner waits. The pass is then retried after a 5 s pause.
                    Log.e(TAG, "Failed to save inspection:" + ie.getMessage());
                    Log.e(TAG, "Failed to save inspection ie:" + ie);
                    try {
                        Thread.sleep(5 * 1000);
                    } catch (InterruptedException ie2) {
                    }
                }
            }
        }

    }

    /**
     * Long-lived sender for queued scaffolds. It sends one scaffold per second and deletes each
     * one once the server returns a non-negative id. When the queue is empty it forces a scaffold
     * refresh and sleeps until enableSave.
     */
    private static class dbSaveScaffold implements Runnable {
        private final CronosDatabase mDb;
        private final CronosEndpoint apiService;
        private int UserId = 0;
        /**
         * Starts false, so the queue is drained from the first pass.
         */
        private volatile boolean thissleep = false;

        dbSaveScaffold(CronosDatabase db, CronosEndpoint api) {
            apiService = api;
            mDb = db;
            UserId = CronosDatabase.getUserId();
        }

        public synchronized void enableSave(){
            thissleep = false;
        }

        @Override
        public void run() {
            while (isRunning) {
                try {
                    if(!thissleep) {
                        ScaffoldNew scaffnew = mDb.scaffoldNewDao().getOne();
                        if(scaffnew != null) {
                            // The scaffold image file is looked up by the scaffold's RFID value
                            // and attached before sending.
                            scaffnew.setScaffoldImage(CronosDatabase.getLogImage(scaffnew.getScaffoldRFID()));
                            Call<NewRowId> call = null;
                            // A positive old id sends an update of an existing server scaffold.
                            // Zero or a negative value creates a new one.
                            if(scaffnew.getOldId() > 0) {
                                call = apiService.saveOldScaffold(scaffnew);
                            } else {
                                call = apiService.saveNewScaffold(scaffnew);
                            }
                            Response<NewRowId> resp = call.execute();
                            // A negative id in the body, or a missing body, keeps the row, so it
                            // is sent again on the next pass one second later.
                            if(resp.isSuccessful() && resp.body() != null && resp.body().getNewId() >= 0) {
                                mDb.scaffoldNewDao().delete(scaffnew);
                                CronosDatabase.removeLogImage(scaffnew.getScaffoldRFID());
                            }
                        } else {
                            // An empty queue means everything has been accepted, so the scaffold
                            // poller is woken to fetch the server's copy.
                            forceScaffoldUpdate();
                            // A scaffold queued after the read above keeps the thread awake.
                            synchronized (this) { thissleep = mDb.scaffoldNewDao().getOne() == null; }
                        }
                    }
                    Thread.sleep(SaveScaffoldSyncIntervalMs);
                } catch (IOException | InterruptedException ie){
                    Log.e(TAG, "Failed to save new scaffold:" + ie.getMessage());
                    try {
                        Thread.sleep(5 * 1000);
                    } catch (InterruptedException ie2) {
                    }
                }
            }
        }
        public boolean isSleeping(){
            return thissleep;
        }

    }

    /**
     * Sends the rows of the scaffoldNewDao queue, the same queue dbSaveScaffold reads, to the
     * remove endpoint. It deletes each row and its image file once the server returns a
     * non-negative id.
     */
    private static class dbDeleteScaffold implements Runnable {
        private final CronosDatabase mDb;
        private final CronosEndpoint apiService;
        private volatile boolean sleep = false;

        dbDeleteScaffold(CronosDatabase db, CronosEndpoint api) {
            apiService = api;
            mDb = db;

            Log.d(TAG, "dbDeleteScaffold ");
        }

        public synchronized void enableSave(){
            sleep = false;
        }

        @Override
        public void run() {
            while (isRunning) {
                try {
                    if(!sleep) {
                        // Takes one queued row per pass, about a second apart.
                        ScaffoldNew scaffnew = mDb.scaffoldNewDao().getOne();
                        if(scaffnew != null) {
                            scaffnew.setScaffoldImage(CronosDatabase.getLogImage(scaffnew.getScaffoldRFID()));
                            Call<NewRowId> call = apiService.removeScaffold(scaffnew);
                            Response<NewRowId> resp = call.execute();
                            if(resp.isSuccessful() && resp.body() != null && resp.body().getNewId() >= 0) {
                                mDb.scaffoldNewDao().delete(scaffnew);
                                CronosDatabase.removeLogImage(scaffnew.getScaffoldRFID());
                            }
                        } else {
                            // With the queue empty, the scaffold poller is woken so removals show
                            // up locally.
                            forceScaffoldUpdate();
                            // A scaffold queued after the read above keeps the thread awake.
                            synchronized (this) { sleep = mDb.scaffoldNewDao().getOne() == null; }
                        }
                    }
                    Thread.sleep(1000);
                } catch (IOException | InterruptedException ie){
                    Log.e(TAG, "Failed to delete scaffold:" + ie.getMessage());
                    try {
                        Thread.sleep(5 * 1000);
                    } catch (InterruptedException ie2) {
                    }
                }
            }
        }

        public boolean isSleeping(){
            return sleep;
        }
    }

    /**
     * Sends one change request for a scaffold, once a second until the server answers successfully
     * with a body. It then forces a scaffold refresh and ends.
     */
    private static class dbScaffoldChangeRequest implements Runnable {

        private final CronosDatabase mDb;
        private final CronosEndpoint apiService;
        Scaffold scaffold;
        private boolean sleep = false;

        dbScaffoldChangeRequest(CronosDatabase db, CronosEndpoint api, Scaffold scaff) {
            apiService = api;
            mDb = db;
            scaffold = scaff;
        }

        public void enableSave(){
            sleep = false;
        }

        @Override
        public void run() {

            while (isRunning) {
                try {
                    if(!sleep) {
                        Call<NewRowId> call = apiService.requestChangeScaffold(scaffold);
                        Response<NewRowId> resp = call.execute();

                        if(resp.isSuccessful() && resp.body() != null) {

                            forceScaffoldUpdate();
                            return;
                        }
                    }
                    Thread.sleep(1000);
                } catch (IOException | InterruptedException ie){

                    try {
                        Thread.sleep(5 * 1000);
                    } catch (InterruptedException ie2) {
                        // An interrupt during the 5 s back-off ends the thread without sending the
                        // request.
                        break;
                    }
                }
            }
        }

        public boolean isSleeping(){
            return sleep;
        }

    }
    /**
     * Sends one service-clear request, using the same retry, refresh and exit rules as
     * dbScaffoldChangeRequest.
     */
    private static class dbScaffoldServiceClearRequest implements Runnable {

        private final CronosDatabase mDb;
        private final CronosEndpoint apiService;
        Scaffold scaffold;
        private boolean sleep = false;

        dbScaffoldServiceClearRequest(CronosDatabase db, CronosEndpoint api, Scaffold scaff) {
            apiService = api;
            mDb = db;
            scaffold = scaff;
        }

        public void enableSave(){
            sleep = false;
        }

        @Override
        public void run() {

            while (isRunning) {
                try {
                    if(!sleep) {
                        Log.e(TAG, "CALL ENDPOINT TO CLEAR SERVICE!");
                        Call<NewRowId> call = apiService.requestServiceClearScaffold(scaffold);
                        Log.e(TAG, "call: requestServiceClearScaffold(scaff:" + scaffold + ")");
                        Response<NewRowId> resp = call.execute();

                        if(resp.isSuccessful() && resp.body() != null) {

                            forceScaffoldUpdate();
                            return;
                        }
                    }
                    Thread.sleep(1000);
                } catch (IOException | InterruptedException ie){
                    Log.e(TAG, "Failed to dbScaffoldServiceClearRequest scaffold:" + ie.getMessage());
                    try {
                        Thread.sleep(5 * 1000);
                    } catch (InterruptedException ie2) {
                        Log.e(TAG, "dbScaffoldServiceClearRequest InterruptedException:" + ie2);
                        // As in the change request, an interrupt during the back-off ends the
                        // thread.
                        break;
                    }
                }
            }
        }

        public boolean isSleeping(){
            return sleep;
        }

    }

    /**
     * Uploads one local work task. On each attempt it stamps the stop time in whole seconds and
     * the current user id, then sends the task. When the server accepts it, the local row is
     * deleted and the thread ends.
     */
    private static class dbSaveWork implements Runnable {
        private final CronosDatabase mDb;
        private final CronosEndpoint apiService;
        private int UserId = 0;
        final int savethisId ;
        private boolean sleep = false;

        dbSaveWork(CronosDatabase db, CronosEndpoint api,int id) {
            Log.e(TAG, "dbSaveWork ");
            apiService = api;
            mDb = db;
            // The user id is read once, when the worker is created.
            UserId = CronosDatabase.getUserId();
            Log.d(TAG, "UserId "+ UserId);
            savethisId = id;
        }

        public void enableSave(){
            sleep = false;
        }

        @Override
        public void run() {
            while (isRunning) {

                Log.d(TAG, "dbSaveWork isRunning .....");
                try {
                    if(!sleep) {
                        // The task must exist locally. A null result makes the setters throw an
                        // unchecked exception that ends the thread.
                        WorkTask worknew = mDb.worktaskDao().getWorkTask(savethisId);
                        Log.e(TAG, "savethisId " + savethisId);

                        long date = new Date().getTime();
                        // Converts milliseconds to seconds. For example, 123456789 ms becomes
                        // 123456, and the int cast then keeps that value.
                        long new_date = date / 1000L;
                        worknew.setWorkTaskStopMoment((int) new_date);
                        worknew.setWorkTaskUserId(UserId);

                        Call<NewRowId> call = apiService.saveWorkTask(worknew);
                        try {
                            Response<NewRowId> resp = call.execute();
                            // The task is kept and sent again until the server takes it; then
                            // this thread ends.
                            if (resp.isSuccessful()) {
                                mDb.worktaskDao().delete(worknew);
                                sleep=true;
                                return;
                            }
                        } catch (IOException ie) {}
                    }
                    Thread.sleep(1000);
                } catch (InterruptedException ie) {
                    try {
                        Thread.sleep(5 * 1000);
                    } catch (InterruptedException ie2) { }
                }
            }
        }
        public boolean isSleeping(){
            return sleep;
        }
    }

    /**
     * Deletes one work task from the local database only. It ends after one pass whether or not
     * the task was found.
     */
    private static class dbDeleteWork implements Runnable {
        private final CronosDatabase mDb;
        final int deletableId;
        private boolean sleep = false;

        dbDeleteWork(CronosDatabase db, int id) {
            mDb = db;
            deletableId = id;
        }

        public void enableDelete(){
            sleep = false;
        }

        @Override
        public void run() {
            while (isRunning) {
                try {
                    if(!sleep) {
                        WorkTask worktodelete = mDb.worktaskDao().getWorkTask(deletableId);
                        if(worktodelete != null){
                            mDb.worktaskDao().delete(worktodelete);
                        }
                        sleep=true;
                        return;
                    }
                    Thread.sleep(1000);
                } catch (Exception ie){
                }
            }
        }
    }

    /**
     * Fetches one scaffold image, decodes its Base64 data into a bitmap and hands it to the body
     * screen from this background thread. It makes one attempt and ignores I/O errors.
     */
    private static class dbFetchScaffoldImage implements Runnable {
        private final CronosEndpoint apiService;
        private String ImgFile;
        private Teline_body telineview;

        dbFetchScaffoldImage(Teline_body caller, CronosEndpoint api, String filename) {
            apiService = api;
            ImgFile = filename;
            telineview = caller;
        }
        @Override
        public void run() {
            try {
                    Call<ImgData> call = apiService.getScaffoldImage(ImgFile);
                    Response<ImgData> resp = call.execute();
                    if (resp.isSuccessful() && resp.body() != null) {
                        // Dekoodataan kuva
                        byte[] bmpBytes = Base64.decode(resp.body().getData(), Base64.DEFAULT);
                        // BitmapFactory returns null when the bytes are not a decodable image, so
                        // the screen can receive null.
                        Bitmap img = BitmapFactory.decodeByteArray(bmpBytes, 0, bmpBytes.length);
                        telineview.updateScaffImage(img);
                    }
            } catch (IOException ie){
            }
        }
    }

    /**
     * Same as dbFetchScaffoldImage but for log images shown in a dialog. Here any exception is
     * caught, including a Base64 decoding error.
     */
    private static class dbFetchImageViewImg implements Runnable {
        private final CronosEndpoint apiService;
        private String ImgFile;
        private ImageDialog imageview;

        dbFetchImageViewImg(ImageDialog caller, CronosEndpoint api, String filename) {
            apiService = api;
            ImgFile = filename;
            imageview = caller;
        }
        @Override
        public void run() {
            try {
                Call<ImgData> call = apiService.getLogImage(ImgFile);
                Response<ImgData> resp = call.execute();
                if (resp.isSuccessful() && resp.body() != null) {
                    // Dekoodataan kuva
                    byte[] bmpBytes = Base64.decode(resp.body().getData(), Base64.DEFAULT);
                    // As above, an undecodable image reaches the dialog as null.
                    Bitmap img = BitmapFactory.decodeByteArray(bmpBytes, 0, bmpBytes.length);
                    imageview.updateDialogImage(img);
                }
            } catch (Exception ie){
            }
        }
    }

}
