/*
 * Extends java.util.Date with factory, formatting, parsing and calendar-arithmetic helpers. A
 * fixed sentinel instant, Empty, stands for no date: the parsers return it on blank or unparseable
 * input, and the instance Format and every To...String formatter return an empty string for it.
 * Arithmetic helpers work on a Calendar copy, either of this instance or of the live date held by
 * the registered AppDataBaseBase's DateTimeInfo, so they do not change the source.
 */
package fenreno;

import android.annotation.SuppressLint;
import android.text.format.DateFormat;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import fenreno.extensions.StringExtensions;

public class DateTime extends Date implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    /**
     * Built once at class load; formatters compare against it with Date.equals, which matches on
     * the millisecond instant only.
     */
    public static final DateTime Empty = GetEmpty();

    public static DateTime GetEmpty() {
        DateTime oDateTime;
        try {
            // The sentinel is parsed in the UK locale and the default time zone; if parsing fails
            // the current time is used instead, so Empty would then be the class-load instant.
            Date oDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.UK).parse("01-Jan-1900");
            oDateTime = DateTime.Create(oDate);
        } catch (Exception ex) {
            oDateTime = DateTime.Create(new Date());
        }
        return oDateTime;
    }

    public static DateTime Create(Date oDate) {
        // The inherited no-argument Date constructor stamps the current time, so a null argument
        // to either Create overload yields now rather than Empty.
        DateTime oDateTime = new DateTime();
        if (oDate != null)
            oDateTime.setTime(oDate.getTime());
        return oDateTime;
    }

    public static DateTime Create(Calendar oCalendar) {
        DateTime oDateTime = new DateTime();
        if (oCalendar != null)
            oDateTime.setTime(oCalendar.getTime().getTime());
        return oDateTime;
    }

    public Calendar ToCalendar() {
        Calendar oCalendar = Calendar.getInstance();
        oCalendar.setTimeInMillis(this.getTime());
        return oCalendar;
    }

    public DateTime AddAndGetNewDateTime(int iField, int iAmount) {
        // ToCalendar gives a fresh Calendar, so this instance is left unchanged; for example
        // iField Calendar.DATE with iAmount -7 returns a new value one week earlier, with Calendar
        // carrying the change across month and year ends.
        Calendar oCalendarClone = this.ToCalendar();
        oCalendarClone.add(iField, iAmount);
        return DateTime.Create(oCalendarClone);
    }

    @Override
    public String toString() {
        return this.ToDateTime24String();
    }

    public String Format(String sFormat) {
        if (this.equals(Empty))
            return "";
        return DateFormat.format(sFormat, this).toString();
    }

    /**
     * Unlike the instance Format, the static overloads have no Empty check and format the sentinel
     * like any other value.
     */
    public static String Format(String sFormat, Date oDate) {
        return DateFormat.format(sFormat, oDate).toString();
    }

    public static String Format(String sFormat, Calendar oCalendar) {
        return DateFormat.format(sFormat, oCalendar).toString();
    }

    @SuppressLint("SimpleDateFormat")
    public String ToDateString() {
        if (this.equals(Empty))
            return "";
        return this.Format("dd-MMM-yyyy");
    }

    public String ToTime24String() {
        if (this.equals(Empty))
            return "";
        return this.Format("HH:mm:ss");
    }

    public String ToTime12String() {
        if (this.equals(Empty))
            return "";
        return this.Format("hh:mm:ss a");
    }

    public String ToDateTime24String() {
        if (this.equals(Empty))
            return "";
        return this.Format("dd-MMM-yyyy HH:mm:ss");
    }

    public String ToDateTime12String() {
        if (this.equals(Empty))
            return "";
        return this.Format("dd-MMM-yyyy hh:mm:ss a");
    }

    @SuppressLint("SimpleDateFormat")
    public static String ToDateString(Date oDate) {
        // oDate must not be null, since equals is called on it.
        if (oDate.equals(Empty))
            return "";
        return DateTime.Format("dd-MMM-yyyy", oDate);
    }

    public static String ToTime24String(Date oDate) {
        if (oDate.equals(Empty))
            return "";
        return DateTime.Format("HH:mm:ss", oDate);
    }

    public static String ToTime12String(Date oDate) {
        if (oDate.equals(Empty))
            return "";
        return DateTime.Format("hh:mm:ss a", oDate);
    }

    public static String ToDateTime24String(Date oDate) {
        if (oDate.equals(Empty))
            return "";
        return DateTime.Format("dd-MMM-yyyy HH:mm:ss", oDate);
    }

    @SuppressLint("SimpleDateFormat")
    public static String ToDateTime12String(Date oDate) {
        if (oDate.equals(Empty))
            return "";
        return DateTime.Format("dd-MMM-yyyy hh:mm:ss a", oDate);
    }

    @SuppressLint("SimpleDateFormat")
    public static DateTime Parse(String sDate) {
        DateTime oDateTime;
        try {
            // After trimming, a T marks a date-time value: every T becomes a space and the text is
            // parsed as year-month-day hours:minutes:seconds, otherwise as year-month-day at
            // midnight. SimpleDateFormat.parse reads from the start and ignores trailing text, so
            // fractional seconds, or a time after a space with no T, are dropped. Any parse error
            // yields Empty.
            if (StringExtensions.IsNullOrWhiteSpace(sDate))
                return Empty;
            sDate = sDate.trim();
            if (sDate.contains("T")) {
                sDate = sDate.replace("T", " ");
                oDateTime = DateTime.Create(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK).parse(sDate));
            } else {
                oDateTime = DateTime.Create(new SimpleDateFormat("yyyy-MM-dd", Locale.UK).parse(sDate));
            }
        } catch (Exception ex) {
            oDateTime = Empty;
        }
        return oDateTime;
    }

    @SuppressLint("SimpleDateFormat")
    public static DateTime Parse(String sDate, String sFormat) {
        DateTime oDateTime;
        try {
            // Trimming runs before the blank check, so a null sDate throws here and is caught as
            // Empty; T is replaced with a space whatever sFormat expects.
            sDate = sDate.trim();
            sDate = sDate.replace("T", " ");
            if (StringExtensions.NotIsNullOrWhiteSpace(sDate)) {
                Date oDate = new SimpleDateFormat(sFormat, Locale.UK).parse(sDate);
                oDateTime = DateTime.Create(oDate);
            } else {
                oDateTime = Empty;
            }
        } catch (Exception ex) {
            oDateTime = Empty;
        }
        return oDateTime;
    }

    public static Calendar AddAndGetNewCalendar(int iField, int iAmount) {
        // Requires a registered AppDataBaseBase; GetLiveDate returns a copy or a fresh Calendar,
        // so adding to it does not move the shared live date.
        Calendar oCalendar = AppDataBaseBase.CurrentBaseBase().GetDateTimeInfo().GetLiveDate();
        oCalendar.add(iField, iAmount);
        return oCalendar;
    }

    public static Date AddAndGetNewDate(int iField, int iAmount) {
        return DateTime.AddAndGetNewCalendar(iField, iAmount).getTime();
    }

    public static long AddAndGetNewMilliseconds(int iField, int iAmount) {
        return DateTime.AddAndGetNewCalendar(iField, iAmount).getTime().getTime();
    }

    public static Calendar SetAddAndGetNewCalendar(long lMilliseconds, int iField, int iAmount) {
        // The live-date calendar serves only as a starting object; its instant is overwritten by
        // lMilliseconds before the field is added.
        Calendar oCalendar = AppDataBaseBase.CurrentBaseBase().GetDateTimeInfo().GetLiveDate();
        oCalendar.setTimeInMillis(lMilliseconds);
        oCalendar.add(iField, iAmount);
        return oCalendar;
    }

    public static Calendar SetAndGetNewCalendar(long lMilliseconds) {
        Calendar oCalendar = AppDataBaseBase.CurrentBaseBase().GetDateTimeInfo().GetLiveDate();
        oCalendar.setTimeInMillis(lMilliseconds);
        return oCalendar;
    }

    public static Calendar SetAndGetNewCalendar(int iYear, int iMonth, int iDay) {
        Calendar oCalendar = AppDataBaseBase.CurrentBaseBase().GetDateTimeInfo().GetLiveDate();
        // iMonth is zero-based as in Calendar, so 0 is January and 11 December; set leaves the
        // MILLISECOND field as the live date had it, so results need not fall on a whole second.
        oCalendar.set(iYear, iMonth, iDay, 0, 0, 0);
        return oCalendar;
    }

    public static Date SetAndGetNewDate(int iYear, int iMonth, int iDay) {
        return DateTime.SetAndGetNewCalendar(iYear, iMonth, iDay).getTime();
    }

    @SuppressLint("SimpleDateFormat")
    public static String SetAndGetNewDateString(int iYear, int iMonth, int iDay) {
        return DateTime.Format("dd-MMM-yyyy", DateTime.SetAndGetNewCalendar(iYear, iMonth, iDay));
    }

    public static long SetAndGetNewMilliseconds(int iYear, int iMonth, int iDay) {
        return DateTime.SetAndGetNewCalendar(iYear, iMonth, iDay).getTime().getTime();
    }
}
