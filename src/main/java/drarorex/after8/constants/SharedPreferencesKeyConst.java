/*
 * Shared preferences keys for the FCM token, its last notification time and a Wi-Fi name CSV.
 */
package drarorex.after8.constants;

public class SharedPreferencesKeyConst {
    public static final String FCMToken = "FCMToken";
    public static final String FCMLastNotificationReceivedOn = "FCMLastNotificationReceivedOn";
    public static final String WifiNameCSV = "WifiNameCSV";
}
