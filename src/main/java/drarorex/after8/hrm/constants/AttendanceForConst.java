/*
 * Two attendance subject strings, each equal to its field name.
 */
package drarorex.after8.hrm.constants;

public class AttendanceForConst {
    public static final String Employee = "Employee";
    public static final String Labour = "Labour";
}
