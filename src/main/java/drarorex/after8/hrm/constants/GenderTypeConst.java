/*
 * Two one-letter gender codes, each equal to its field name.
 */
package drarorex.after8.hrm.constants;

public class GenderTypeConst {
    public static final String M = "M";
    public static final String F = "F";
}
