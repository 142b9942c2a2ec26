/*
 * Fixed display titles for four menu items, one constant per item, in spaced wording.
 */
package fenreno.ui.constants;

public class MenuItemTitleConst {
    public static final String AboutCompany = "About Company";
    public static final String AboutApp = "About App";
    public static final String LogOut = "Log Out";
    public static final String Quit = "Quit";
}
