/*
 * String labels used to tell the two network types apart.
 */
package drarorex.after8.constants;

public class NetworkTypeConst {

    public static final String LAN = "LAN";
    public static final String WAN = "WAN";

}
