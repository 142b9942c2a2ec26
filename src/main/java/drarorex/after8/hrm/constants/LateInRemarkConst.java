/*
 * Holds one remark string, "Half Day Deducted", with spaces in the value.
 */
package drarorex.after8.hrm.constants;

public class LateInRemarkConst {
    public static final String HalfDayDeducted = "Half Day Deducted";
}
