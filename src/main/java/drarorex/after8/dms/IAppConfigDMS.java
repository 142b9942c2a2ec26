/*
 * Connection settings read through AppDataDMS.GetAppConfigDMS: HTTP and data-service URLs, plus
 * FTP host, directory, port and login.
 */
package drarorex.after8.dms;

public interface IAppConfigDMS
{
    public String GetHTTPDMSURLAddress();

    public String GetDMSDataServiceURL();

    public String GetFTPDMSHostAddress();

    public String GetFTPDMSDocumentDirectory();

    public int GetFTPDMSPort();

    public String GetFTPDMSUsername();

    public String GetFTPDMSPassword();
}
