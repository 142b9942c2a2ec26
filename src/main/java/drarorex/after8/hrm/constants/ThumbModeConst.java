/*
 * Two check mode strings, "Check In" and "Check Out", each with a space.
 */
package drarorex.after8.hrm.constants;

public class ThumbModeConst {
    public static final String CheckIn = "Check In";
    public static final String CheckOut = "Check Out";
}
