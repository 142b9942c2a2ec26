/*
 * Web service method names as strings, each equal to its field name. They cover the password
 * update, the configuration lookup, user and menu selection, session and activity logging, and
 * sending and storing OTPs.
 */
package fenreno.generic.constants;

public class GenericWebServiceMethodNameConst {

    public static final String UpdateUserPasswordWhereID = "UpdateUserPasswordWhereID";

    public static final String SelectNameValueFromConfigurationWhereConfigurationPlatformAndNetwork = "SelectNameValueFromConfigurationWhereConfigurationPlatformAndNetwork";
    public static final String SelectAllFromUserWhereName = "SelectAllFromUserWhereName";
    public static final String SelectFewFromMenuWhereUserNameAndMenuForAndNonDeletedAsXML = "SelectFewFromMenuWhereUserNameAndMenuForAndNonDeletedAsXML";
    public static final String InsertUserSessionLog = "InsertUserSessionLog";
    public static final String InsertUserActivityLog = "InsertUserActivityLog";
    public static final String SendOTP = "SendOTP";
    public static final String InsertOTP = "InsertOTP";

}
