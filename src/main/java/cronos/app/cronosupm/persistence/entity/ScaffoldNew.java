/*
 * Holds one pending scaffold change as a Room queue row, with Scaffold's editable fields plus
 * OldId and a generated key of its own. Scaffold.copyFrom reads it field by field to update the
 * local scaffold ahead of the server, and the queue key never reaches that row. ScaffoldImage
 * exists only on the Java object, so it has to be set on the instance actually being sent, after
 * any loading from the table.
 */
package cronos.app.cronosupm.persistence.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A new, edited or removed scaffold queued locally until DatabaseSync has sent it. OldId is the
 * edited scaffold's server id, 0 for a new one. ScaffoldImage is not stored: it carries the Base64
 * photo to the server and is filled from the in-memory image cache just before sending.
 */
@Entity
public class ScaffoldNew {
    /**
     * With autoGenerate, Room treats 0 as unset on insert and assigns a new key; with rows 1 and 2
     * stored, inserting 0 gives 3, and a deleted key is never handed out again.
     */
    @PrimaryKey(autoGenerate = true)
    private int ScaffoldId;
    private String ScaffoldRFID;
    private int SiteId;
    private String ScaffoldInfo;
    private String ScaffoldLocation;
    private String DeviceLocation;
    /**
     * Placed earlier than on Scaffold; column order differs between the two tables, but copyFrom
     * matches fields by name, so order has no effect there.
     */
    private int ScaffoldWeightClass;
    private int CompanyUserId;
    private int CompanyId;
    private String CompanyContact;
    private String ScaffoldPromptNumber;
    private int ScaffoldOrderingDate;
    private int ScaffoldExpirationDate;
    /**
     * Text, as on Scaffold, so the copy needs no conversion.
     */
    private String ScaffoldComissioningDate;
    private int ScaffoldInspectionDate;
    private int ScaffoldInspectorUserId;
    private float ScaffoldLength;
    private float ScaffoldWidth;
    private float ScaffoldHeight;
    /**
     * Stored as given, like the shelter volume; it is not derived from length, width and height
     * here.
     */
    private float ScaffoldVolume;
    private int ScaffoldErectorId;
    /**
     * A long while Scaffold.ScaffoldId is an int, so using it as a scaffold id needs a narrowing
     * cast, which stays exact only up to 2147483647.
     */
    private long OldId;
    // -1 means no pending request; the request codes are in Params.
    private int ScaffoldRequest = -1;
    private String ScaffoldCoords;
    private String ScaffoldType;
    private String ScaffoldInstallationMethod;
    private String ScaffoldInstallationMethodName;
    private String ScaffoldMultiplier;
    private int ScaffoldPricing;
    private float ScaffoldLiveLoad;
    private String ScaffoldUseOfThe;
    private String ScaffoldBuilder;
    private int WeatherShelter;
    private String WeatherShelterInstallationMethod;
    private String WeatherShelterInstallationMethodName;
    private float WeatherShelterLength;
    private float WeatherShelterWidth;
    private float WeatherShelterProtectedVolume;
    private String WeatherShelterMaxLoad;
    private String ScaffoldWorkPermit;
    /**
     * No column: Room neither writes nor reads this field, so saving a queue row drops the image
     * and loading one leaves it null.
     */
    @Ignore
    private String ScaffoldImage;

    /**
     * Room builds rows through this constructor; a fresh instance has ScaffoldId 0, the value
     * autoGenerate replaces on insert, and ScaffoldRequest -1.
     */
    public ScaffoldNew() {
    }

    public int getScaffoldId() {
        return ScaffoldId;
    }

    /**
     * Setting a nonzero id before insert makes Room store that id instead of generating one.
     */
    public void setScaffoldId(int ScaffoldId) {
        this.ScaffoldId = ScaffoldId;
    }

    public String getScaffoldRFID() {
        return ScaffoldRFID;
    }

    public void setScaffoldRFID(String ScaffoldRFID) {
        this.ScaffoldRFID = ScaffoldRFID;
    }

    public int getSiteId() {
        return SiteId;
    }

    public void setSiteId(int SiteId) {
        this.SiteId = SiteId;
    }

    public String getScaffoldInfo() {
        return ScaffoldInfo;
    }

    public void setScaffoldInfo(String ScaffoldInfo) {
        this.ScaffoldInfo = ScaffoldInfo;
    }

    public String getScaffoldLocation() {
        return ScaffoldLocation;
    }

    public void setScaffoldLocation(String ScaffoldLocation) {
        this.ScaffoldLocation = ScaffoldLocation;
    }

    public String getDeviceLocation() {
        return DeviceLocation;
    }

    public void setDeviceLocation(String DeviceLocation) {
        this.DeviceLocation = DeviceLocation;
    }

    public int getScaffoldWeightClass() {
        return ScaffoldWeightClass;
    }

    public void setScaffoldWeightClass(int ScaffoldWeightClass) {
        this.ScaffoldWeightClass = ScaffoldWeightClass;
    }

    public int getCompanyUserId() {
        return CompanyUserId;
    }

    public void setCompanyUserId(int CompanyUserId) {
        this.CompanyUserId = CompanyUserId;
    }

    public int getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(int CompanyId) {
        this.CompanyId = CompanyId;
    }

    public String getCompanyContact() {
        return CompanyContact;
    }

    public void setCompanyContact(String CompanyContact) {
        this.CompanyContact = CompanyContact;
    }

    public String getScaffoldPromptNumber() {
        return ScaffoldPromptNumber;
    }

    public void setScaffoldPromptNumber(String ScaffoldPromptNumber) {
        this.ScaffoldPromptNumber = ScaffoldPromptNumber;
    }

    public int getScaffoldOrderingDate() {
        return ScaffoldOrderingDate;
    }

    public void setScaffoldOrderingDate(int ScaffoldOrderingDate) {
        this.ScaffoldOrderingDate = ScaffoldOrderingDate;
    }

    public int getScaffoldExpirationDate() {
        return ScaffoldExpirationDate;
    }

    public void setScaffoldExpirationDate(int ScaffoldExpirationDate) {
        this.ScaffoldExpirationDate = ScaffoldExpirationDate;
    }

    public String getScaffoldComissioningDate() {
        return ScaffoldComissioningDate;
    }

    public void setScaffoldComissioningDate(String ScaffoldComissioningDate) {
        this.ScaffoldComissioningDate = ScaffoldComissioningDate;
    }

    public int getScaffoldInspectionDate() {
        return ScaffoldInspectionDate;
    }

    public void setScaffoldInspectionDate(int ScaffoldInspectionDate) {
        this.ScaffoldInspectionDate = ScaffoldInspectionDate;
    }

    public int getScaffoldInspectorUserId() {
        return ScaffoldInspectorUserId;
    }

    public void setScaffoldInspectorUserId(int ScaffoldInspectorUserId) {
        this.ScaffoldInspectorUserId = ScaffoldInspectorUserId;
    }

    public float getScaffoldLength() {
        return ScaffoldLength;
    }

    public void setScaffoldLength(float ScaffoldLength) {
        this.ScaffoldLength = ScaffoldLength;
    }

    public float getScaffoldWidth() {
        return ScaffoldWidth;
    }

    public void setScaffoldWidth(float ScaffoldWidth) {
        this.ScaffoldWidth = ScaffoldWidth;
    }

    public float getScaffoldHeight() {
        return ScaffoldHeight;
    }

    public void setScaffoldHeight(float ScaffoldHeight) {
        this.ScaffoldHeight = ScaffoldHeight;
    }

    public float getScaffoldVolume() {
        return ScaffoldVolume;
    }

    public void setScaffoldVolume(float ScaffoldVolume) {
        this.ScaffoldVolume = ScaffoldVolume;
    }

    public int getScaffoldErectorId() {
        return ScaffoldErectorId;
    }

    public void setScaffoldErectorId(int ScaffoldErectorId) {
        this.ScaffoldErectorId = ScaffoldErectorId;
    }

    public long getOldId() {
        return OldId;
    }

    /**
     * 0 marks a new scaffold and any other value names the scaffold being edited; the value is
     * stored as given.
     */
    public void setOldId(long OldId) {
        this.OldId = OldId;
    }

    /**
     * Scaffold.copyFrom reads this, so a queued request code shows on the local scaffold before
     * the server answers.
     */
    public int getScaffoldRequest() {
        return ScaffoldRequest;
    }

    public void setScaffoldRequest(int ScaffoldRequest) {
        this.ScaffoldRequest = ScaffoldRequest;
    }

    public String getScaffoldCoords() {
        return ScaffoldCoords;
    }

    public void setScaffoldCoords(String ScaffoldCoords) {
        this.ScaffoldCoords = ScaffoldCoords;
    }

    public String getScaffoldType() {
        return ScaffoldType;
    }

    public void setScaffoldType(String ScaffoldType) {
        this.ScaffoldType = ScaffoldType;
    }

    public String getScaffoldInstallationMethod() {
        return ScaffoldInstallationMethod;
    }

    public void setScaffoldInstallationMethod(String ScaffoldInstallationMethod) {
        this.ScaffoldInstallationMethod = ScaffoldInstallationMethod;
    }

    public String getScaffoldInstallationMethodName() {
        return ScaffoldInstallationMethodName;
    }

    public void setScaffoldInstallationMethodName(String ScaffoldInstallationMethodName) {
        this.ScaffoldInstallationMethodName = ScaffoldInstallationMethodName;
    }

    public String getScaffoldMultiplier() {
        return ScaffoldMultiplier;
    }

    public void setScaffoldMultiplier(String ScaffoldMultiplier) {
        this.ScaffoldMultiplier = ScaffoldMultiplier;
    }

    public int getScaffoldPricing() {
        return ScaffoldPricing;
    }

    public void setScaffoldPricing(int ScaffoldPricing) {
        this.ScaffoldPricing = ScaffoldPricing;
    }

    public float getScaffoldLiveLoad() {
        return ScaffoldLiveLoad;
    }

    public void setScaffoldLiveLoad(float ScaffoldLiveLoad) {
        this.ScaffoldLiveLoad = ScaffoldLiveLoad;
    }

    public String getScaffoldUseOfThe() {
        return ScaffoldUseOfThe;
    }

    public void setScaffoldUseOfThe(String ScaffoldUseOfThe) {
        this.ScaffoldUseOfThe = ScaffoldUseOfThe;
    }

    public String getScaffoldBuilder() {
        return ScaffoldBuilder;
    }

    public void setScaffoldBuilder(String ScaffoldBuilder) {
        this.ScaffoldBuilder = ScaffoldBuilder;
    }

    public int getWeatherShelter() {
        return WeatherShelter;
    }

    public void setWeatherShelter(int WeatherShelter) {
        this.WeatherShelter = WeatherShelter;
    }

    public String getWeatherShelterInstallationMethod() {
        return WeatherShelterInstallationMethod;
    }

    public void setWeatherShelterInstallationMethod(String WeatherShelterInstallationMethod) {
        this.WeatherShelterInstallationMethod = WeatherShelterInstallationMethod;
    }

    public String getWeatherShelterInstallationMethodName() {
        return WeatherShelterInstallationMethodName;
    }

    public void setWeatherShelterInstallationMethodName(String WeatherShelterInstallationMethodName) {
        this.WeatherShelterInstallationMethodName = WeatherShelterInstallationMethodName;
    }

    public float getWeatherShelterLength() {
        return WeatherShelterLength;
    }

    public void setWeatherShelterLength(float WeatherShelterLength) {
        this.WeatherShelterLength = WeatherShelterLength;
    }

    public float getWeatherShelterWidth() {
        return WeatherShelterWidth;
    }

    public void setWeatherShelterWidth(float WeatherShelterWidth) {
        this.WeatherShelterWidth = WeatherShelterWidth;
    }

    public float getWeatherShelterProtectedVolume() {
        return WeatherShelterProtectedVolume;
    }

    public void setWeatherShelterProtectedVolume(float WeatherShelterProtectedVolume) {
        this.WeatherShelterProtectedVolume = WeatherShelterProtectedVolume;
    }

    public String getWeatherShelterMaxLoad() {
        return WeatherShelterMaxLoad;
    }

    public void setWeatherShelterMaxLoad(String WeatherShelterMaxLoad) {
        this.WeatherShelterMaxLoad = WeatherShelterMaxLoad;
    }

    public String getScaffoldWorkPermit() {
        return ScaffoldWorkPermit;
    }

    public void setScaffoldWorkPermit(String ScaffoldWorkPermit) {
        this.ScaffoldWorkPermit = ScaffoldWorkPermit;
    }

    /**
     * Returns null on an instance loaded from the table until setScaffoldImage has been called on
     * it; copyFrom reads the same value.
     */
    public String getScaffoldImage() {
        return ScaffoldImage;
    }

    /**
     * Kept only in memory on this instance; it is gone once the object is dropped, even if the row
     * was saved after the call.
     */
    public void setScaffoldImage(String ScaffoldImage) {
        this.ScaffoldImage = ScaffoldImage;
    }
}
