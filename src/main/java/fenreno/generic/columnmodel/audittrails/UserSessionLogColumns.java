/*
 * Column name string for session log records, equal to its field name.
 */
package fenreno.generic.columnmodel.audittrails;

public class UserSessionLogColumns {

    public static final String SessionAutoID = "SessionAutoID";

}
