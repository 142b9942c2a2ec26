/*
 * Defines two name strings, Default and FTP, each equal to its field name.
 */
package fenreno.constants;

public class SharedPreferencesObjectNameConst {
    public static final String Default = "Default";
    public static final String FTP = "FTP";
}
