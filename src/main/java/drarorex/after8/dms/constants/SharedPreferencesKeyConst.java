/*
 * Declares no fields or methods; it is an empty class.
 */
package drarorex.after8.dms.constants;

public class SharedPreferencesKeyConst {
}
