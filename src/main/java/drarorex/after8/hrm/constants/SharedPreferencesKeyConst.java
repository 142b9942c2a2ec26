/*
 * Preference key strings, each equal to its field name.
 */
package drarorex.after8.hrm.constants;

public class SharedPreferencesKeyConst {
    /**
     * The LAN and WAN service URLs sit under separate keys, so each is read and written on its
     * own.
     */
    public static final String HRMDataServiceURLLAN = "HRMDataServiceURLLAN";
    public static final String HRMDataServiceURLWAN = "HRMDataServiceURLWAN";
    public static final String EmployeeID = "EmployeeID";
    public static final String MachineEnrollNo = "MachineEnrollNo";
    /**
     * Start and end latitude and longitude use four separate keys, so both points need all four to
     * be rebuilt.
     */
    public static final String LatitudeStart = "LatitudeStart";
    public static final String LongitudeStart = "LongitudeStart";
    public static final String LatitudeEnd = "LatitudeEnd";
    public static final String LongitudeEnd = "LongitudeEnd";
    public static final String LastCheckInDate = "LastCheckInDate";


}
