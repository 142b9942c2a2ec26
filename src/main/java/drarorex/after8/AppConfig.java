/*
 * Holds the runtime settings for three modules, HRM, DMS and AMS, as plain fields, each with a
 * matching getter and setter. The getters fulfil the IAppConfigHRM, IAppConfigDMS and
 * IAppConfigAMS contracts, so code that sees only one interface reads just that module's settings
 * while one object carries all three. The setters do no checking or conversion: what is stored is
 * what is later returned. A value never set reads as 0 for int fields and null for String fields.
 * Current() hands out whatever instance the base class reports as current, so callers share that
 * settings object.
 */
package drarorex.after8;

import drarorex.after8.ams.IAppConfigAMS;
import drarorex.after8.dms.IAppConfigDMS;
import drarorex.after8.hrm.IAppConfigHRM;

import fenreno.AppConfigBase;

/**
 * GetCurrentInstance and the AllowPartialFilling flag are inherited from AppConfigBase; everything
 * declared below is one field per setting plus its getter and setter.
 */
public class AppConfig extends AppConfigBase implements IAppConfigHRM, IAppConfigDMS, IAppConfigAMS {

    /**
     * Casts the base class's current instance to AppConfig; an instance of another type makes the
     * cast throw ClassCastException, and a null current instance comes back as null.
     */
    public static AppConfig Current() {
        return ((AppConfig) GetCurrentInstance());
    }

    public AppConfig() {

        super();
        // Assigned after super() returns, so true replaces whatever the base constructor put in
        // this inherited field.
        super.AllowPartialFilling = true;
    }

//region HRM IAppConfigHRM-------------------------

    @Override
    public int GetLeaveHistoryForwardDays() {

        return _iLeaveHistoryForwardDays;
    }

    /**
     * Stays 0 until SetLeaveHistoryForwardDays is called; negative values are stored as given.
     */
    private int _iLeaveHistoryForwardDays;

    public void SetLeaveHistoryForwardDays(int _iLeaveHistoryForwardDays) {

        this._iLeaveHistoryForwardDays = _iLeaveHistoryForwardDays;
    }

    @Override
    public int GetLeaveHistoryLoadMoreDays() {

        return _iLeaveHistoryLoadMoreDays;
    }

    private int _iLeaveHistoryLoadMoreDays;

    /**
     * Plain assignment, so the next GetLeaveHistoryLoadMoreDays returns exactly this int.
     */
    public void SetLeaveHistoryLoadMoreDays(int _iLeaveHistoryLoadMoreDays) {

        this._iLeaveHistoryLoadMoreDays = _iLeaveHistoryLoadMoreDays;
    }

    @Override
    public String GetHolidayWeeklyOffPriority() {

        return _sHolidayWeeklyOffPriority;
    }

    /**
     * Returned untouched by GetHolidayWeeklyOffPriority and null until set, so callers of that
     * getter must handle null.
     */
    private String _sHolidayWeeklyOffPriority;

    public void SetHolidayWeeklyOffPriority(String _sHolidayWeeklyOffPriority) {

        this._sHolidayWeeklyOffPriority = _sHolidayWeeklyOffPriority;
    }

    @Override
    public String GetFTPHRMHostAddress() {

        return _sFTPHRMHostAddress;
    }

    /**
     * Package-private, unlike the private fields above, so other classes in drarorex.after8 can
     * read or write it without going through the setter.
     */
    String _sFTPHRMHostAddress;

    public void SetFTPHRMHostAddress(String _sFTPHRMHostAddress) {

        this._sFTPHRMHostAddress = _sFTPHRMHostAddress;
    }

    /**
     * Returns the stored CSV text whole; no splitting into separate names happens here.
     */
    public String GetWifiNameCSV() {

        return _sWifiNameCSV;
    }

    String _sWifiNameCSV;

    public void SetWifiNameCSV(String _sWifiNameCSV) {

        this._sWifiNameCSV = _sWifiNameCSV;
    }

    @Override
    public String GetHTTPHRMURLAddress() {

        return _sHTTPHRMURLAddress;
    }

    String _sHTTPHRMURLAddress;

    public void SetHTTPHRMURLAddress(String _sHTTPHRMURLAddress) {

        this._sHTTPHRMURLAddress = _sHTTPHRMURLAddress;
    }

    /**
     * Stores the HRM port as given; before any call GetFTPHRMPort returns 0.
     */
    public void SetFTPHRMPort(int _iFTPHRMPort) {

        this._iFTPHRMPort = _iFTPHRMPort;
    }

    @Override
    public int GetFTPHRMPort() {

        return _iFTPHRMPort;
    }

    int _iFTPHRMPort;

    @Override
    public String GetFTPHRMUsername() {

        return _sFTPHRMUsername;
    }

    String _sFTPHRMUsername;

    public void SetFTPHRMUsername(String _sFTPHRMUsername) {

        this._sFTPHRMUsername = _sFTPHRMUsername;
    }

    @Override
    public String GetFTPHRMPassword() {

        return _sFTPHRMPassword;
    }

    /**
     * Kept exactly as passed to SetFTPHRMPassword and handed back unchanged by the getter.
     */
    String _sFTPHRMPassword;

    public void SetFTPHRMPassword(String _sFTPHRMPassword) {

        this._sFTPHRMPassword = _sFTPHRMPassword;
    }

    @Override
    public String GetFTPHRMLeaveGenuinityDocumentDirectory() {

        return _sFTPHRMLeaveGenuinityDocumentDirectory;
    }

    String _sFTPHRMLeaveGenuinityDocumentDirectory;

    public void SetFTPHRMLeaveGenuinityDocumentDirectory(String _sFTPHRMLeaveGenuinityDocumentDirectory) {

        this._sFTPHRMLeaveGenuinityDocumentDirectory = _sFTPHRMLeaveGenuinityDocumentDirectory;
    }

    @Override
    public String GetFTPTEMTravellingVouchersDirectory() {

        return _sFTPTEMTravellingVouchersDirectory;
    }

    String _sFTPTEMTravellingVouchersDirectory;

    public void SetFTPTEMTravellingVouchersDirectory(String _sFTPTEMTravellingVouchersDirectory) {

        this._sFTPTEMTravellingVouchersDirectory = _sFTPTEMTravellingVouchersDirectory;
    }

    @Override
    public String GetHRMDataServiceURL() {

        return _sHRMDataServiceURL;
    }

    /**
     * Private, so from outside this class it can change only through SetHRMDataServiceURL.
     */
    private String _sHRMDataServiceURL;

    public void SetHRMDataServiceURL(String _sHRMDataServiceURL) {

        this._sHRMDataServiceURL = _sHRMDataServiceURL;
    }

    @Override
    public String GetFTPHRMPolicyDocumentDirectory() {

        return _sFTPHRMPolicyDocumentDirectory;
    }

    private String _sFTPHRMPolicyDocumentDirectory;

    public void SetFTPHRMPolicyDocumentDirectory(String _sFTPHRMPolicyDocumentDirectory) {

        this._sFTPHRMPolicyDocumentDirectory = _sFTPHRMPolicyDocumentDirectory;
    }

    @Override
    public String GetFTPHRMVisitorPhotosDirectory() {

        return _sFTPHRMVisitorPhotosDirectory;
    }

    private String _sFTPHRMVisitorPhotosDirectory;

    public void SetFTPHRMVisitorPhotosDirectory(String _sFTPHRMVisitorPhotosDirectory) {

        this._sFTPHRMVisitorPhotosDirectory = _sFTPHRMVisitorPhotosDirectory;
    }

//endregion  -------------------------

//region DMS IAppConfigDMS-------------------------
    @Override
    public String GetFTPDMSHostAddress() {

        return _sFTPDMSHostAddress;
    }

    /**
     * The DMS block has its own fields, separate from the HRM ones, so changing an HRM value never
     * affects the matching DMS value.
     */
    String _sFTPDMSHostAddress;

    public void SetFTPDMSHostAddress(String _sFTPDMSHostAddress) {

        this._sFTPDMSHostAddress = _sFTPDMSHostAddress;
    }
    @Override
    public String GetHTTPDMSURLAddress() {

        return _sHTTPDMSURLAddress;
    }

    String _sHTTPDMSURLAddress;

    public void SetHTTPDMSURLAddress(String _sHTTPDMSURLAddress) {

        this._sHTTPDMSURLAddress = _sHTTPDMSURLAddress;
    }

    @Override
    public String GetFTPDMSDocumentDirectory() {

        return _sFTPDMSDocumentDirectory;
    }

    String _sFTPDMSDocumentDirectory;

    public void SetFTPDMSDocumentDirectory(String _sFTPDMSDocumentDirectory) {

        this._sFTPDMSDocumentDirectory = _sFTPDMSDocumentDirectory;
    }

    /**
     * Like SetFTPHRMPort, accepts any int; a DMS port set to 0 looks the same as one never set.
     */
    public void SetFTPDMSPort(int _iFTPDMSPort) {

        this._iFTPDMSPort = _iFTPDMSPort;
    }

    @Override
    public int GetFTPDMSPort() {

        return _iFTPDMSPort;
    }

    int _iFTPDMSPort;

    @Override
    public String GetFTPDMSUsername() {

        return _sFTPDMSUsername;
    }

    String _sFTPDMSUsername;

    public void SetFTPDMSUsername(String _sFTPDMSUsername) {

        this._sFTPDMSUsername = _sFTPDMSUsername;
    }

    @Override
    public String GetFTPDMSPassword() {

        return _sFTPDMSPassword;
    }

    String _sFTPDMSPassword;

    public void SetFTPDMSPassword(String _sFTPDMSPassword) {

        this._sFTPDMSPassword = _sFTPDMSPassword;
    }

    @Override
    public String GetDMSDataServiceURL() {

        return _sDMSDataServiceURL;
    }

    /**
     * Private backing field for GetDMSDataServiceURL; null until SetDMSDataServiceURL runs.
     */
    private String _sDMSDataServiceURL;

    public void SetDMSDataServiceURL(String _sDMSDataServiceURL) {

        this._sDMSDataServiceURL = _sDMSDataServiceURL;
    }
//endregion  -------------------------


//region AMS IAppConfigAMS-------------------------
    @Override
    public String GetFTPAMSHostAddress() {

        return _sFTPAMSHostAddress;
    }

    /**
     * The AMS block holds a third, separate copy of the same kind of settings; each AMS getter
     * reads only its own AMS field.
     */
    String _sFTPAMSHostAddress;

    public void SetFTPAMSHostAddress(String _sFTPAMSHostAddress) {

        this._sFTPAMSHostAddress = _sFTPAMSHostAddress;
    }
    @Override
    public String GetHTTPAMSURLAddress() {

        return _sHTTPAMSURLAddress;
    }

    String _sHTTPAMSURLAddress;

    public void SetHTTPAMSURLAddress(String _sHTTPAMSURLAddress) {

        this._sHTTPAMSURLAddress = _sHTTPAMSURLAddress;
    }

    @Override
    public String GetFTPAMSDocumentDirectory() {

        return _sFTPAMSDocumentDirectory;
    }

    String _sFTPAMSDocumentDirectory;

    public void SetFTPAMSDocumentDirectory(String _sFTPAMSDocumentDirectory) {

        this._sFTPAMSDocumentDirectory = _sFTPAMSDocumentDirectory;
    }

    public void SetFTPAMSPort(int _iFTPAMSPort) {

        this._iFTPAMSPort = _iFTPAMSPort;
    }

    @Override
    public int GetFTPAMSPort() {

        return _iFTPAMSPort;
    }

    int _iFTPAMSPort;

    @Override
    public String GetFTPAMSUsername() {

        return _sFTPAMSUsername;
    }

    String _sFTPAMSUsername;

    public void SetFTPAMSUsername(String _sFTPAMSUsername) {

        this._sFTPAMSUsername = _sFTPAMSUsername;
    }

    @Override
    public String GetFTPAMSPassword() {

        return _sFTPAMSPassword;
    }

    String _sFTPAMSPassword;

    public void SetFTPAMSPassword(String _sFTPAMSPassword) {

        this._sFTPAMSPassword = _sFTPAMSPassword;
    }

    @Override
    public String GetAMSDataServiceURL() {

        return _sAMSDataServiceURL;
    }

    /**
     * Private, so outside this class it is reached only through SetAMSDataServiceURL and
     * GetAMSDataServiceURL.
     */
    private String _sAMSDataServiceURL;

    public void SetAMSDataServiceURL(String _sAMSDataServiceURL) {

        this._sAMSDataServiceURL = _sAMSDataServiceURL;
    }
//endregion  -------------------------
}
