/*
 * Endpoints of the device web service, one for LAN and one for WAN.
 */
package drarorex.after8.constants;

public class DataServiceURLConst {
    public static final String LANURL = "http://10.128.0.85:8090/DeviceWebService.asmx";
    public static final String WANURL = "http://203.0.113.10:9750/DeviceWebService.asmx";

}
