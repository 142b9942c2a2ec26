/*
 * Ten leave type strings, most of them spelled as words with spaces.
 */
package drarorex.after8.hrm.constants;

public class LeaveTypeConst {
    public static final String Casual = "Casual";
    public static final String Sick = "Sick";
    public static final String Earned = "Earned";
    public static final String CompensatoryOff = "Compensatory Off";
    public static final String WithoutPay = "Without Pay";
    /**
     * Holiday and WeeklyOff have no case in LeaveTypeSingleLetterConst.GetSingleLetter, so they
     * map to a blank space. Each of the other eight gets a code.
     */
    public static final String Holiday = "Holiday";
    public static final String WeeklyOff = "Weekly Off";
    public static final String OutDuty = "Out Duty";
    public static final String ChildBirth = "Child Birth";
    public static final String Short = "Short";

}
