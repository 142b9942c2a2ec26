/*
 * Builds new string lists on each call. The lists are an inclusive run of years in either
 * direction, a day-by-day run of dates formatted through DateTime.Format, or the twelve
 * three-letter month names in calendar or April-first fiscal order.
 */
package fenreno.objectfactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import fenreno.DateTime;

public class ArrayListFactory {

    /**
     * Both ends are included and the order follows the arguments: 2020,2022 gives
     * "2020","2021","2022", while 2022,2020 gives the same values in reverse. Equal years fall to
     * the else branch and yield one entry.
     */
    public static ArrayList<String> CreateYearNoList(int iStartYear, int iEndYear) {

        ArrayList<String> oLst = new ArrayList<>();

        if (iStartYear < iEndYear) {
            for (int iYear = iStartYear; iYear <= iEndYear; iYear++) {
                oLst.add("" + iYear);
            }
        } else {
            for (int iYear = iStartYear; iYear >= iEndYear; iYear--) {
                oLst.add("" + iYear);
            }
        }
        return oLst;
    }

    public static ArrayList<String> CreateDateList(Calendar oCalendarStartDate, Calendar oCalendarEndDate, String sDateFormat) {
        ArrayList<String> oLst = new ArrayList<>();

        // Works on a clone so the loop below does not move the caller's start Calendar.
        Calendar oCalendarStartDateClone = (Calendar) oCalendarStartDate.clone();
        Date oDate = oCalendarStartDateClone.getTime();

        // before() compares full instants, so with a start of Jan 1 and an end of Jan 3 at the
        // same time of day, the loop adds Jan 1 and Jan 2 and stops on Jan 3.
        while (oCalendarStartDateClone.before(oCalendarEndDate)) {
            oLst.add(DateTime.Format(sDateFormat, oDate));
            oCalendarStartDateClone.add(Calendar.DATE, 1);
            oDate = oCalendarStartDateClone.getTime();
        }

        // Adds the day the loop stopped on, so Jan 3 is included in that example; a start that is
        // not before the end yields only the start date.
        oLst.add(DateTime.Format(sDateFormat, oDate));

        return oLst;
    }

    public static ArrayList<String> CreateCalendarMonthNameList() {
        ArrayList<String> oLst = new ArrayList<>();
        oLst.add("Jan");
        oLst.add("Feb");
        oLst.add("Mar");
        oLst.add("Apr");
        oLst.add("May");
        oLst.add("Jun");
        oLst.add("Jul");
        oLst.add("Aug");
        oLst.add("Sep");
        oLst.add("Oct");
        oLst.add("Nov");
        oLst.add("Dec");
        return oLst;
    }

    /**
     * The fiscal order runs from April through March.
     */
    public static ArrayList<String> CreateFiscalMonthNameList() {
        ArrayList<String> oLst = new ArrayList<>();
        oLst.add("Apr");
        oLst.add("May");
        oLst.add("Jun");
        oLst.add("Jul");
        oLst.add("Aug");
        oLst.add("Sep");
        oLst.add("Oct");
        oLst.add("Nov");
        oLst.add("Dec");
        oLst.add("Jan");
        oLst.add("Feb");
        oLst.add("Mar");
        return oLst;
    }
}
