/*
 * Declares the settings the app configuration must supply for HRM: HTTP and FTP endpoints with
 * credentials and upload directories, the data service URL, and leave-history day windows;
 * AppDataHRM reads it by casting.
 */
package drarorex.after8.hrm;

public interface IAppConfigHRM {

    public String GetHTTPHRMURLAddress();

    public String GetFTPHRMHostAddress();

    public int GetFTPHRMPort();

    public String GetFTPHRMUsername();

    public String GetFTPHRMPassword();

    public String GetFTPHRMPolicyDocumentDirectory();

    public String GetFTPHRMVisitorPhotosDirectory();

    public String GetFTPHRMLeaveGenuinityDocumentDirectory();

    public String GetFTPTEMTravellingVouchersDirectory();

    public String GetHRMDataServiceURL();

    public int GetLeaveHistoryLoadMoreDays();

    public int GetLeaveHistoryForwardDays();


    public String GetHolidayWeeklyOffPriority();


}
