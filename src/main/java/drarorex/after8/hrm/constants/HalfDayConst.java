/*
 * Three half-day strings; None is the literal word, not an empty value.
 */
package drarorex.after8.hrm.constants;

public class HalfDayConst {
    public static final String None = "None";
    public static final String FirstHalf = "FirstHalf";
    public static final String SecondHalf = "SecondHalf";
}
