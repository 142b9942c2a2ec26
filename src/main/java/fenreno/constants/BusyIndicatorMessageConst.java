/*
 * Defines busy messages; the first three each hold an embedded newline, so they display as two
 * lines.
 */
package fenreno.constants;

public class BusyIndicatorMessageConst {
    /**
     * These fields are not final, so an assignment anywhere changes the value every reader sees.
     */
    public static String Loading = "Loading\nPlease wait...";
    public static String Saving = "Saving\nPlease wait...";
    public static String Refreshing = "Refreshing\nPlease wait...";
    public static String BackgroundLoading = "BackgroundLoading";

}
