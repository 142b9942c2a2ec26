/*
 * Eleven attendance day-count labels, each one the field name split into separate words.
 */
package drarorex.after8.hrm.constants;

public class AttendanceDaysConst {
    public static final String PresentDays = "Present Days";
    public static final String AbsentDays = "Absent Days";
    /**
     * The leave-based labels add " Days" to a LeaveTypeConst value, so "Sick" becomes "Sick Days".
     * This one is instead the plural "Holidays".
     */
    public static final String Holidays = "Holidays";
    public static final String SickDays = "Sick Days";
    public static final String CasualDays = "Casual Days";
    public static final String EarnedDays = "Earned Days";
    public static final String ChildBirthDays = "Child Birth Days";
    public static final String CompensatoryOffDays = "Compensatory Off Days";
    public static final String WithoutPayDays = "Without Pay Days";
    public static final String WeeklyOffDays = "Weekly Off Days";
    public static final String OutDutyDays = "Out Duty Days";
}
