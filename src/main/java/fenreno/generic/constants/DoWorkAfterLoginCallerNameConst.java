/*
 * Caller name strings for the two screens, each equal to its field name.
 */
package fenreno.generic.constants;

public class DoWorkAfterLoginCallerNameConst {

    public static final String LoginActivity = "LoginActivity";
    public static final String HomeActivity = "HomeActivity";

}
