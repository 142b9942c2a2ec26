/*
 * User record field names as strings, each equal to its constant name.
 */
package fenreno.generic.columnmodel.authentication;

public class UserColumns {

    public static final String UserID = "UserID";
    public static final String UserName = "UserName";

}
