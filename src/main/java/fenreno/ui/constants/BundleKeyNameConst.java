/*
 * Static string keys for a menu ID and name; each value matches its field name.
 */
package fenreno.ui.constants;

public class BundleKeyNameConst {
    public static String MenuID = "MenuID";
    public static String MenuName = "MenuName";
}
