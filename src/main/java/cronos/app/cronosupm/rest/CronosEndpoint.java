/*
 * Retrofit interface to the REST server, with each method mapped to one GET or POST path. @Path
 * values go into the URL, and @Body objects are serialized by the converter the Retrofit instance
 * is built with. Reads return lists of entities or single objects, and every POST answers a
 * NewRowId. A method only builds a Call: nothing is sent until the caller executes or enqueues it,
 * and since a Call runs once, a retry needs clone().
 */
package cronos.app.cronosupm.rest;

import java.util.List;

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
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The REST server's calls, as DatabaseSync makes them. Saves answer with the new row id.
 */
public interface CronosEndpoint {

    @GET("users")
    Call<List<users>> getUsers();

    /**
     * The user id is put into the path as text, so user 12 asks for sites/12, relative to the base
     * URL the Retrofit instance was given.
     */
    @GET("sites/{userId}")
    Call<List<Site>> getSites(@Path("userId") int userId);

    // One entry per role the user holds on the site, each an object of one field: {"UserRole": code}
    @GET("roles/{userId}/{siteId}")
    Call<List> getUserSitesAndRoles(@Path("userId") int userId, @Path("siteId") int siteId);

    @GET("scaffolds/{userId}")
    Call<List<Scaffold>> getScaffolds(@Path("userId") int userId);

    /**
     * Logs, texts and images are fetched per parent id. Loading a log's texts and images therefore
     * takes one getScaffoldLogs call for the scaffold, then one text call and one image call per
     * log.
     */
    @GET("scaffoldlogs/{scaffoldId}")
    Call<List<ScaffoldLog>> getScaffoldLogs(@Path("scaffoldId") int scaffoldId);

    @GET("scaffoldlogtexts/{logId}")
    Call<List<ScaffoldLogText>> getScaffoldLogText(@Path("logId") int logId);

    @GET("scaffoldlogimages/{logId}")
    Call<List<ScaffoldLogImage>> getScaffoldLogImage(@Path("logId") int logId);

    @GET("companies/{userId}")
    Call<List<Company>> getCompanies(@Path("userId") int userId);

    @GET("scaffoldtypes")
    Call<List<ScaffoldType>> getScaffoldTypes();

    @GET("sitelocations")
    Call<List<SiteLocations>> getSiteLocations();

    @GET("scaffoldlocations")
    Call<List<ScaffoldLocation>> getScaffoldLocations();

    /**
     * workerId is a String to match WorkerName's String key, and Retrofit URL-encodes it into the
     * path segment.
     */
    @GET("workers/{workerId}")
    Call<WorkerName> getWorkerNameById(@Path("workerId") String workerId);

    @POST("workers")
    Call<NewRowId> saveNewWorkerName(@Body WorkerName worker);

    /**
     * The answer's row id is the server's log id. As ScaffoldNewLogText records, each queued
     * comment's LogId is replaced by this id before saveScaffoldLogText is called, so this save
     * has to succeed first.
     */
    @POST("scaffoldlogs")
    Call<NewRowId> saveScaffoldLog(@Body ScaffoldNewLog log);

    @POST("scaffoldlogtexts")
    Call<NewRowId> saveScaffoldLogText(@Body ScaffoldNewLogText text);

    @POST("scaffoldlogimages")
    Call<NewRowId> saveScaffoldLogImage(@Body ScaffoldNewLogImage image);

    @POST("signatureimages")
    Call<NewRowId> saveScaffoldSignatureImage(@Body ScaffoldSignatureImage image);

    @POST("scaffolds/new")
    Call<NewRowId> saveNewScaffold(@Body ScaffoldNew scaffold);

    /**
     * The new, edit and remove paths all take a ScaffoldNew, while changerequest and serviceclear
     * take a Scaffold.
     */
    @POST("scaffolds/edit")
    Call<NewRowId> saveOldScaffold(@Body ScaffoldNew scaffold);

    @POST("scaffolds/remove")
    Call<NewRowId> removeScaffold(@Body ScaffoldNew scaffold);

    @POST("scaffolds/changerequest")
    Call<NewRowId> requestChangeScaffold(@Body Scaffold scaffold);

    @POST("scaffolds/serviceclear")
    Call<NewRowId> requestServiceClearScaffold(@Body Scaffold scaffold);

    @POST("worktasks")
    Call<NewRowId> saveWorkTask(@Body WorkTask workTask);

    @GET("images/scaffold/{name}")
    Call<ImgData> getScaffoldImage(@Path("name") String name);

    @GET("images/log/{name}")
    Call<ImgData> getLogImage(@Path("name") String name);
}
