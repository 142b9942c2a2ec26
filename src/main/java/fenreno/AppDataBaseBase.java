/*
 * Holds application-wide state: one process-wide current instance kept in a static field, plus
 * per-instance date/time, device, profile, product and session objects, a data-service URL and
 * developer and offline flags. Callers register an instance through SetCurrentInstance and later
 * fetch it, typed, through CurrentBaseBase. Setting the data-service URL also decides offline mode
 * by trying to resolve the URL's host.
 */
package fenreno;

import android.os.Build;
import android.os.Debug;

import java.net.InetAddress;
import java.net.URI;

@SuppressWarnings("unused")
public class AppDataBaseBase {

    public static boolean IsRunTime = false;
    private static Object _oCurrentInstance;
    public static final boolean IsEmulator = "goldfish".equalsIgnoreCase(Build.HARDWARE);
    /**
     * Both static final flags are evaluated once when the class loads, so IsDebugMode does not
     * reflect a debugger attached afterwards; IsEmulator compares the hardware name without regard
     * to case.
     */
    public static final boolean IsDebugMode = Debug.isDebuggerConnected();
    private DateTimeInfo _oDateTimeInfo = new DateTimeInfo();
    private DeviceInfo _oDeviceInfo= new DeviceInfo();
    private ProfileDetail _oProfileDetail= new ProfileDetail();
    private ProductDetail _oProductDetail = new ProductDetail();
    private SessionDetail _oSessionDetail = new SessionDetail();
    private String _sGenericDataServiceURL;
    private boolean _bIsDeveloperMode = false;
    private boolean _bIsOfflineMode = false;

    public boolean GetIsDeveloperMode() {
        return _bIsDeveloperMode;
    }

    public void SetIsDeveloperMode(boolean bIsDeveloperMode) {
        this._bIsDeveloperMode = bIsDeveloperMode;
    }

    public boolean GetIsOfflineMode() {
        return _bIsOfflineMode;
    }

    public void SetIsOfflineMode(boolean bIsOfflineMode) {
        this._bIsOfflineMode = bIsOfflineMode;
    }

    public String GetGenericDataServiceURL() {
        return _sGenericDataServiceURL;
    }

    public void SetGenericDataServiceURL(String sGenericDataServiceURL) {
        this._sGenericDataServiceURL = sGenericDataServiceURL;
        // Offline mode follows from whether the host resolves. A URL with a scheme yields its
        // host, while a bare value such as a plain host name parses as a URI without a host, so
        // the whole string is resolved instead. Any failure, including a null or malformed URL or
        // an unresolvable name, sets offline mode to true.
        try {
            String sHost = new URI(_sGenericDataServiceURL).getHost();
            InetAddress.getByName(sHost != null ? sHost : _sGenericDataServiceURL);
            this._bIsOfflineMode = false;
        } catch (Exception e) {
            this._bIsOfflineMode = true;
        }
    }

    public static AppDataBaseBase CurrentBaseBase() {
        if (_oCurrentInstance == null) {
            return null;
        }
        // The cast throws ClassCastException if SetCurrentInstance was given an object of another
        // type.
        return (AppDataBaseBase) _oCurrentInstance;
    }

    public static Object GetCurrentInstance() {
        return _oCurrentInstance;
    }

    public static void SetCurrentInstance(Object oInstance) {
        // Evaluated before the assignment, so it reports whether an instance was already
        // registered; the first registration leaves it false and every later one sets it true.
        IsRunTime = _oCurrentInstance != null;
        _oCurrentInstance = oInstance;
    }

    public SessionDetail GetSessionDetail() {
        return _oSessionDetail;
    }

    public void SetSessionDetail(SessionDetail oSessionDetail) {
        this._oSessionDetail = oSessionDetail;
    }

    public ProfileDetail GetProfileDetail() {
        return _oProfileDetail;
    }

    public void SetProfileDetail(ProfileDetail oProfileDetail) {
        this._oProfileDetail = oProfileDetail;
    }

    public ProductDetail GetProductDetail() {
        return _oProductDetail;
    }

    public void SetProductDetail(ProductDetail oProductDetail) {
        this._oProductDetail = oProductDetail;
    }

    public DeviceInfo GetDeviceInfo() {
        return _oDeviceInfo;
    }

    public void SetDeviceInfo(DeviceInfo oDeviceInfo) {
        this._oDeviceInfo = oDeviceInfo;
    }

    public DateTimeInfo GetDateTimeInfo() {
        return this._oDateTimeInfo;
    }

    public void SetDateTimeInfo(DateTimeInfo oDateTimeInfo) {
        this._oDateTimeInfo = oDateTimeInfo;
    }

}
