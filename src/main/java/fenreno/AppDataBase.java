/*
 * Android-side shared application state built on AppDataBaseBase. It keeps the home activity, the
 * current activity context and the application context as set by callers, plus generic pages, a
 * theme ID, an OTP send mode and a list of home fragments without duplicates. The screen-size
 * helpers and two of the keyboard helpers read the current activity context, so
 * SetCurrentActivityContext must be called before they give useful results. The constructor
 * records device details from android.os.Build into GetDeviceInfo().
 */
package fenreno;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;

public class AppDataBase extends AppDataBaseBase {

    private Object _oHomeActivity;

    public Object GetHomeActivity() {
        return _oHomeActivity;
    }

    public void SetHomeActivity(Object oHomeActivity) {
        _oHomeActivity = oHomeActivity;
    }
   
            
    private Context _oContext;

    /**
     * The screen and keyboard helpers below read this context; the size helpers return 0 while it
     * is null.
     */
    public Context GetCurrentActivityContext() {
        return _oContext;
    }

    public void SetCurrentActivityContext(Context oContext) {
        _oContext = oContext;
    }

    private Context _oApplicationContext;

    public Context GetApplicationContext() {
        return _oApplicationContext;
    }

    public void SetApplicationContext(Context oContext) {
        _oApplicationContext = oContext;
    }
    
    protected ArrayMap<String, String> _oScreenShotTakenActivities = new ArrayMap<String, String>();

    private GenericPages _oGenericPages = new GenericPages();

    public GenericPages GetGenericPages() {
        return _oGenericPages;
    }

    private int _iThemeIDActionButton;

    public int GetThemeIDActionButton() {
        return _iThemeIDActionButton;
    }

    public void SetThemeIDActionButton(int iThemeIDActionButton) {
        _iThemeIDActionButton = iThemeIDActionButton;
    }

    public int GetPercentWidthInPixel(float fPercent) {
        int iPixels = 0;
        Context oContext = GetCurrentActivityContext();
        if (oContext == null) {
            iPixels = 0;
        } else {
            int iWidthInPixels = oContext.getResources().getDisplayMetrics().widthPixels;
            // The math is done in float and then truncated: a width of 1080 at 33.3 percent gives
            // 359.64, returned as 359.
            iPixels = (int) (iWidthInPixels * fPercent / 100);
        }
        return iPixels;
    }

    public int GetPercentHeightInPixel(float fPercent) {
        int iPixels = 0;
        Context oContext = GetCurrentActivityContext();
        if (oContext == null) {
            iPixels = 0;
        } else {
            int iHeightInPixels = oContext.getResources().getDisplayMetrics().heightPixels;
            iPixels = (int) (iHeightInPixels * fPercent / 100);
        }
        return iPixels;
    }

    public int GetWidthInPixel() {
        return GetCurrentActivityContext() == null ? 0
                : GetCurrentActivityContext().getResources().getDisplayMetrics().widthPixels;
    }

    public int GetHeightInPixel() {
        return GetCurrentActivityContext() == null ? 0
                : GetCurrentActivityContext().getResources().getDisplayMetrics().heightPixels;
    }
    
    
    /**
     * Does nothing in this class, and the delay argument is ignored.
     */
    public void UploadPhoneScreenShotRandomly(int iDelayInSecond)
    {
    	
    }
    
    private String _sOTPSendMode = "DataBase";
    public String GetOTPSendMode()
    {
    	return _sOTPSendMode;
    }
    public void SetOTPSendMode(String sOTPSendMode)
    {
    	_sOTPSendMode = sOTPSendMode;
    }
    
    private  ArrayList<Fragment> _oHomeFragments = new  ArrayList<Fragment>();
    public  ArrayList<Fragment> GetHomeFragments() { return _oHomeFragments; }
	public void AddHomeFragments(Fragment oFragmentObject)
	{
		// contains uses equals, so adding the same fragment twice keeps a single entry, in
		// insertion order.
		if (_oHomeFragments.contains(oFragmentObject) == false)
		{
			_oHomeFragments.add(oFragmentObject);	
		}		
	}
    
    /**
     * Unlike AppConfigBase.CurrentBase there is no catch here, so a shared instance of another
     * type throws ClassCastException.
     */
    static public AppDataBase CurrentBase() {
        AppDataBase oAppDataBase = null;
        Object oCurrentInstance = GetCurrentInstance();
        if (oCurrentInstance == null) {
            oAppDataBase = null;
        } else {
            oAppDataBase = (AppDataBase) oCurrentInstance;
        }
        return oAppDataBase;
    }

    @SuppressWarnings("deprecation")
    public AppDataBase() {
        GetDeviceInfo().SetMachineManufacturer(Build.MANUFACTURER);
        GetDeviceInfo().SetMachineModelNo(Build.BRAND + " " + Build.MODEL);
        GetDeviceInfo().SetMachineSerialNo(Build.SERIAL);
        GetDeviceInfo().SetMachineType("Smart Phone");
        GetDeviceInfo().SetOSName("Android");
        GetDeviceInfo().SetOSServicePack(Build.ID);
        // From API 21 on, the architecture is set to 32 Bit whenever the device lists any 32-bit
        // ABI, and to 64 Bit only when it lists none; below API 21 it is left unset.
        if (Build.VERSION.SDK_INT >= 21) {
            if (Build.SUPPORTED_32_BIT_ABIS != null
                    && Build.SUPPORTED_32_BIT_ABIS.length > 0) {
                GetDeviceInfo().SetOSArchitecture("32 Bit");
            } else {
                GetDeviceInfo().SetOSArchitecture("64 Bit");
            }
        }
        GetDeviceInfo().SetOSVersion(Build.VERSION.RELEASE);
        // The SDK level is stored as text in the CLR version slot, so 28 becomes "28".
        GetDeviceInfo().SetCLRVersion("" + Build.VERSION.SDK_INT);

        if (Build.VERSION.SDK_INT >= 14) {
            GetDeviceInfo().SetBaseBoardID(Build.getRadioVersion());
        }

        if (Build.VERSION.SDK_INT >= 21) {
            if (Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0) {
                // The first entry of SUPPORTED_ABIS is the device's preferred ABI.
                GetDeviceInfo().SetProcessorID(Build.SUPPORTED_ABIS[0]);
            }
        }

        GetDeviceInfo().SetMachineID(Build.HARDWARE);
    }
    
    /**
     * Does nothing in this class, and neither does DoWorkAfterReboot below; both are public and
     * non-final, so a subclass can supply the work.
     */
    public void DoWorkAfterLogin(String sCallerName, Object oActivity) {
    }

    public void DoWorkAfterReboot(String sCallerName, Object oActivity) {
    }
    
    /**
     * Uses the focused view of the current context, which must be an Activity that has focus;
     * otherwise the failure is swallowed and the keyboard stays as it is.
     */
    public void HideSoftInputKeyboard()
    {
        try {
            InputMethodManager oInputMethodManager = (InputMethodManager) GetCurrentActivityContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            oInputMethodManager.hideSoftInputFromWindow(((Activity) GetCurrentActivityContext()).getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ex) {

        }
    }

    /**
     * Hides the keyboard using the given view's window token, but still needs a stored current
     * context to get the input service.
     */
    public void HideSoftInputKeyboard(View oView) {
        try {
            InputMethodManager oInputMethodManager = (InputMethodManager) GetCurrentActivityContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            oInputMethodManager.hideSoftInputFromWindow(oView.getWindowToken(), 0);
        } catch (Exception ex) {

        }
    }

    /**
     * Takes the activity explicitly, so it works even when no current context has been stored.
     */
    public void HideSoftInputKeyboard(Activity oActivity, View oView) {
        try {
            InputMethodManager oInputMethodManager = (InputMethodManager) oActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            oInputMethodManager.hideSoftInputFromWindow(oView.getWindowToken(), 0);
        } catch (Exception ex) {

        }
    }


    
}
