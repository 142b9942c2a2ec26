package fenreno.extensions;

import java.util.Calendar;

public class CalendarExtensions
{
    // A date on the last day of its month stays on the last day of the target month
    public static void AddMonth(Calendar calendar, int iAddMonthBy)
    {
        // Example: Jan 31 plus one month gives Feb 28 or 29, and Feb 28 of a non-leap year plus
        // one gives Mar 31, not Mar 28.
        if (calendar.get(Calendar.DAY_OF_MONTH) == calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        {
            Calendar calendarNew = (Calendar)calendar.clone();
            calendarNew.add(Calendar.MONTH, iAddMonthBy);
            // This path also resets the time to 00:00:00, though milliseconds are kept; the other
            // path keeps the time of day.
            calendar.set(calendarNew.get(Calendar.YEAR), calendarNew.get(Calendar.MONTH), calendarNew.getActualMaximum(Calendar.DAY_OF_MONTH), 0,0,0);
        }
        else
        {
            calendar.add(Calendar.MONTH, iAddMonthBy);
        }
    }
}
