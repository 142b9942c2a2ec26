/*
 * The two session keys, in a class named after the SelectFewFromEmployeeWhereNonDeleted service.
 */
package drarorex.after8.hrm.constants;

public class SelectFewFromEmployeeWhereNonDeletedConst {
    public static final String UserID = "UserID";
    public static final String SessionAutoID = "SessionAutoID";

}
