/*
 * Settings the AMS module needs from the app configuration: the data service URL, FTP server
 * details and an HTTP address.
 */
package drarorex.after8.ams;

public interface IAppConfigAMS {
    String GetAMSDataServiceURL();

    String GetFTPAMSHostAddress();

    int GetFTPAMSPort();

    String GetFTPAMSUsername();

    String GetFTPAMSPassword();

    String GetFTPAMSDocumentDirectory();

    String GetHTTPAMSURLAddress();
}
