/*
 * Static helpers that read the device's current Wi-Fi SSID, wlan0 MAC address, Wi-Fi IPv4 address
 * and first non-loopback IPv6 address. Each one returns an empty string instead of throwing when a
 * lookup fails, so callers must treat "" as unknown.
 */
package fenreno.net;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.text.format.Formatter;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class WifiNetwork
{
    public static String GetCurrentWifiSSID(Context oContext)
    {
        try
        {
            WifiManager oWifiManager = (WifiManager) oContext.getSystemService(Context.WIFI_SERVICE);
            WifiInfo oWifiInfo = oWifiManager.getConnectionInfo();
            // Android wraps an SSID that decodes as UTF-8 in double quotes, so every quote
            // character is removed; a null info or an empty SSID gives "".
            return (oWifiInfo == null || TextUtils.isEmpty(oWifiInfo.getSSID())) ? "" : oWifiInfo.getSSID().replace("\"", "");
        }
        catch (Exception ex)
        {
            return "";
        }
    }

    /**
     * Only the interface named wlan0 is checked; if it is absent or reports no hardware address,
     * the result is "".
     */
    public static String GetMacAddress()
    {
        try
        {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface nif : all)
            {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits and a colon, negative bytes
                    // included: {0x0A, 0xFF} gives "0A:FF:", the trailing colon is dropped below,
                    // and lowercasing yields "0a:ff".
                    res1.append(String.format("%02X:", b));
                }

                // The length check keeps an empty address from calling deleteCharAt(-1).
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString().toLowerCase();
            }

        }
        catch (Exception e)
        {
        }
        return "";
    }

    public static String GetIP4Address(Context oContext)
    {
        String sIP4Address = "";
        try
        {
            WifiManager oWifiManager = (WifiManager) oContext.getSystemService(Context.WIFI_SERVICE);
            // WifiInfo packs the address into an int, which Formatter.formatIpAddress turns into
            // dotted form.
            int ipAddress = oWifiManager.getConnectionInfo().getIpAddress();
            sIP4Address = Formatter.formatIpAddress(ipAddress);
        }
        catch (Exception ex)
        {
        }

        return sIP4Address;
    }

    /**
     * Returns the first non-loopback IPv6 address across all interfaces, in the order the system
     * enumerates them, so it may belong to an interface other than Wi-Fi.
     */
    public static String GetIP6Address()
    {
        try
        {
            String host = "";

            //Loop through all the network interface devices
            for (Enumeration<NetworkInterface> oEnumerationNetworkInterface = NetworkInterface.getNetworkInterfaces(); oEnumerationNetworkInterface.hasMoreElements(); )
            {
                NetworkInterface oNetworkInterface = oEnumerationNetworkInterface.nextElement();

                //Loop through all the ip addresses of the network interface devices
                for (Enumeration<InetAddress> oEnumerationInetAddress = oNetworkInterface.getInetAddresses(); oEnumerationInetAddress.hasMoreElements(); )
                {
                    InetAddress oInetAddress = oEnumerationInetAddress.nextElement();

                    if (!oInetAddress.isLoopbackAddress() && oInetAddress instanceof Inet6Address) // Filter out loopback and non-IPv6 addresses
                    {
                        host = oInetAddress.getHostAddress().toString();

                        // Strip the zone suffix after '%'
                        if(host.contains("%"))
                            host = host.substring(0, host.indexOf("%"));

                        return host;
                    }
                }
            }
            return "";
        }
        catch (Exception ex)
        {
            return "";
        }
    }
}
