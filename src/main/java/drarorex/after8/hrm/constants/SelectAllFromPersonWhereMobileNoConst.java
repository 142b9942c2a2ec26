/*
 * Key strings matching the SelectAllFromPersonWhereMobileNo service name; each value equals its
 * field name.
 */
package drarorex.after8.hrm.constants;

public class SelectAllFromPersonWhereMobileNoConst {
    public static final String MobileNo = "MobileNo";
    public static final String UserID = "UserID";
    public static final String SessionAutoID = "SessionAutoID";
}
