/*
 * Holder class for AMS shared preference key constants; it declares none.
 */
package drarorex.after8.ams.constants;

public class SharedPreferencesKeyConst {
}
