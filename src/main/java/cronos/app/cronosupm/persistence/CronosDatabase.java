/*
 * Defines the app's Room database and hands out one shared instance; its DAO accessors give the
 * rest of the code access to its tables. It also keeps process-wide static state outside the
 * database: the current user's id and name, and two in-memory maps of image strings keyed by id.
 * That state is stored in no table and is lost when the process ends.
 */
package cronos.app.cronosupm.persistence;

import android.content.Context;
import android.util.Log;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import cronos.app.cronosupm.persistence.entity.*;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Raising version without a matching migration triggers the destructive fallback set in
 * getAppDatabase, so every table listed here is dropped and recreated empty; exportSchema false
 * means no schema file is written.
 */
@Database(entities = {users.class, Scaffold.class, WorkTask.class, Company.class, SplashData.class, Site.class, ScaffoldLog.class, ScaffoldNew.class,
        ScaffoldNewLog.class, ScaffoldLocation.class, SiteLocations.class, WorkerName.class, ScaffoldType.class, ScaffoldSignatureImage.class, ScaffoldLogText.class,
        ScaffoldLogImage.class, ScaffoldNewLogImage.class,ScaffoldNewLogText.class},
        version = 55, exportSchema = false)

public abstract class CronosDatabase extends RoomDatabase {
    // Single shared instance, built by getAppDatabase on first use.
    private static CronosDatabase INSTANCE;

    // ConcurrentHashMap allows puts and gets from several threads at once, but it rejects null
    // keys and null values.
    private static ConcurrentHashMap<String, String> logImages = new ConcurrentHashMap<>();
    private static ConcurrentHashMap<String, String> signatureimages = new ConcurrentHashMap<>();
    // Stays 0 until setUserId is called.
    private static int userId = 0;
    private static String username;


    public abstract UserDao userDao();
    public abstract ScaffoldDao scaffoldDao();
    public abstract ScaffoldLogDao scaffoldLogDao();
    public abstract ScaffoldNewDao scaffoldNewDao();
    public abstract ScaffoldNewLogDao scaffoldNewLogDao();
    public abstract WorkTaskDao worktaskDao();
    public abstract CompanyDao companyDao();
    public abstract SplashDataDao splashDataDao();
    public abstract SiteDao siteDao();
    public abstract ScaffoldLocationDao scaffoldLocationDao();
    public abstract SiteLocationsDao siteLocationsDao();
    public abstract WorkerDao workerDao();
    public abstract ScaffoldTypeDao scaffoldTypeDao();
    public abstract ScaffoldSignatureImageDao ScaffoldSignatureImageDao();
    public abstract ScaffoldLogTextDao scaffoldLogTextDao();
    public abstract ScaffoldLogImageDao ScaffoldLogImageDao();
    public abstract ScaffoldNewLogImageDao ScaffoldNewLogImageDao();
    public abstract ScaffoldNewLogTextDao scaffoldNewLogTextDao();


    // Synchronized, so two threads calling at once cannot each build a database. The application
    // context is used so the instance does not keep an activity alive.
    public static synchronized CronosDatabase getAppDatabase(Context context){
        if(INSTANCE == null){
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), CronosDatabase.class,"cronos-database")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return INSTANCE;
    }

    public static void setUserId(int uid) {userId = uid;}
    public static int getUserId() {return userId;}
    // A null id or image is ignored without notice, since ConcurrentHashMap.put would throw on
    // either.
    public static void addLogImage(String id,String image){
        if (logImages != null && id != null && image != null) logImages.put(id,image);
    }
    public static void setUserName(String username) {
        Log.e("setUserName", "Name "+username);
        CronosDatabase.username = username;
    }
    public static String getUserName() {
        Log.e("getUserName", "Name "+username);
        return username;
    }
    // id must not be null, since ConcurrentHashMap.get throws on a null key; an unknown id returns
    // null.
    public static String getLogImage(String id) {
        if (logImages != null) return logImages.get(id);
        else return null;
    }
    public static void removeLogImage(String id) {
        if (logImages != null) logImages.remove(id);
    }
    public static void addSignatureImage(String id,String image){
        if (signatureimages != null && id != null && image != null) signatureimages.put(id,image);
    }
    public static String getSignatureImage(String id) {
        if (signatureimages != null) return signatureimages.get(id);
        else return null;
    }
    public static void removeSignatureImage(String id) {
        if (signatureimages != null) signatureimages.remove(id);
    }

    // Only clears the reference; the next getAppDatabase call builds a new instance.
    public static void destroyInstance() {
        INSTANCE = null;
    }
}
