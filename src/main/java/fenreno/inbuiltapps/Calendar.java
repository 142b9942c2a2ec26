package fenreno.inbuiltapps;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.v4.app.ActivityCompat;

import java.util.TimeZone;

/**
 * Helps Access <b>Calendar</b>
 *
 * @remarks Contains methods like
 * {@link android.support.v4.app.ActivityCompat#checkSelfPermission(Context, String)},
 * {@link android.content.ContentResolver#query(Uri, String[], String, String[], String)}
 */
public class Calendar {


    /**
     * Gets Calendar ID Having Matching Email Account Name
     *
     * @param oContext     Context Object
     * @param sAccountName Email ID
     * @param sAccountType Eg: "com.google"
     * @return Calendar ID
     */
    public static long GetCalendarID(Context oContext, String sAccountName, String sAccountType) {
        try {
            String[] projection = new String[]{CalendarContract.Calendars._ID};
            String selection = CalendarContract.Calendars.ACCOUNT_NAME + " = ? AND " + CalendarContract.Calendars.ACCOUNT_TYPE + " = ? ";
            String[] selArgs = new String[]{sAccountName, sAccountType};

            // Without READ_CALENDAR the query is never attempted and the method falls through to
            // -1.
            if (ActivityCompat.checkSelfPermission(oContext, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                Cursor oCursor = oContext.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, projection, selection, selArgs, null);

                // The cursor is not closed on either path.
                if (oCursor.moveToFirst())
                    return oCursor.getLong(0);
            }
        } catch (Exception ex) {
        }

        return -1;
    }

    /**
     * Adds event to calendar
     *
     * @param oContext       Context Object
     * @param lCalendarID    Calendar ID
     * @param sTitle         Event Title
     * @param sDescription   Event Description
     * @param lTimeFrom      Time From (In Millis)
     * @param lTimeTo        Time To (In Millis)
     * @return Message Detail
     */
    public static String AddEvent(Context oContext, long lCalendarID, String sTitle, String sDescription, long lTimeFrom, long lTimeTo) {
        String sReturnMessage;
        try {
            String sUriCalendar = "content://com.android.calendar/events";

            // Any ID of -1 or lower, such as the GetCalendarID failure value, is rejected before
            // inserting.
            if (lCalendarID > -1) {
                ContentValues oEventValues = new ContentValues();

                oEventValues.put(CalendarContract.Events.CALENDAR_ID, lCalendarID);
                oEventValues.put(CalendarContract.Events.TITLE, sTitle);
                oEventValues.put(CalendarContract.Events.DESCRIPTION, sDescription);
                oEventValues.put(CalendarContract.Events.ALL_DAY, 0);
                // The timezone is taken from the device's default zone.
                // DTSTART and DTEND are stored as given in epoch milliseconds.
                oEventValues.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
                // Event start time in milliseconds
                long startMillis = lTimeFrom;
                oEventValues.put(CalendarContract.Events.DTSTART, startMillis);

                // Event end time in milliseconds
                long endMillis = lTimeTo;
                oEventValues.put(CalendarContract.Events.DTEND, endMillis);

                // The insert result is not checked, so success is reported whenever insert returns
                // without throwing.
                oContext.getApplicationContext().getContentResolver().insert(Uri.parse(sUriCalendar), oEventValues);

                sReturnMessage = "Events Add In Calendar";
            } else
                sReturnMessage = "Calendar ID Is Not Set";
        } catch (Exception ex) {
            sReturnMessage = ex.getMessage();
        }

        return sReturnMessage;
    }
}
