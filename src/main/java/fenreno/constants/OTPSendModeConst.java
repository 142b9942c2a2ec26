/*
 * Defines two send-mode names as shared string constants.
 */
package fenreno.constants;

public class OTPSendModeConst {
    public static final String DataBase = "DataBase";
    public static final String WebService = "WebService";
}
