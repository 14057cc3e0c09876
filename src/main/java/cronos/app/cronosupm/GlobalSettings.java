/*
 * Keeps the logged-in user's name in a static field shared app-wide, and turns a fixed 168-hour
 * inspection window into Unix-second cutoffs and intervals.
 */
package cronos.app.cronosupm;

import java.util.Calendar;

public class GlobalSettings {
    private static String username;
    private static int INSPECTION_DUE_HOURS = 7 * 24; // 7 days
    public static long getInspectionDueTimeStamp() {

        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.HOUR_OF_DAY, -INSPECTION_DUE_HOURS);
        return cal.getTime().getTime()/1000;

    }
    public static Calendar getCalendarFromTimestamp(long unixtime) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(unixtime*1000);
        return cal;
    }
    public static void setUserName(String name) {
        username = name;
    }
    public static String getUserName() {
        return username;
    }

    public static int getDeviceInspectionInterval() {
        // 168 hours times 3600 gives 604800 seconds, the span getInspectionDueTimeStamp subtracts
        // from now.
        return INSPECTION_DUE_HOURS*60*60;
    }
}
