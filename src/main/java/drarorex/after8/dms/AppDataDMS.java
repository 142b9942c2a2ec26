/*
 * Keeps module state for the DMS module. The constructor opens a SharedPreferences store named
 * "DMS" with the application context of AppDataBase.CurrentBase(), so that base must be ready
 * first. One instance is shared through a static field that stays null until SetCurrentInstance
 * stores it, so Current() depends on that call coming first. Notifications arrive through
 * OnNotificationReceived, which parses a non-blank attribute string as JSON and swallows any
 * failure.
 */
package drarorex.after8.dms;

import android.content.Context;

import org.json.JSONObject;

import fenreno.AppConfigBaseBase;
import fenreno.AppDataBase;
import fenreno.extensions.StringExtensions;
import fenreno.io.SharedPreferences;
import fenreno.notification.INotificationReceiver;
import fenreno.ui.pages.DynamicActivityBase;

public class AppDataDMS implements INotificationReceiver
{
    public static final String ModuleName = "DMS";

    private static AppDataDMS _oAppDataDMS;

    private SharedPreferences _oSharedPreferences;

    public SharedPreferences GetSharedPreferences() {
        return _oSharedPreferences;
    }

    /**
     * Casts the current app config, so a config that does not implement IAppConfigDMS throws
     * ClassCastException here.
     */
    public static IAppConfigDMS GetAppConfigDMS() {
        return (IAppConfigDMS) AppConfigBaseBase.GetCurrentInstance();
    }

    public AppDataDMS()
    {
        this._oSharedPreferences = new SharedPreferences(ModuleName, AppDataBase.CurrentBase().GetApplicationContext());
    }

    public static AppDataDMS Current() {
        return _oAppDataDMS;
    }

    public static void SetCurrentInstance(AppDataDMS oAppDataDMS) {
        _oAppDataDMS = oAppDataDMS;
    }

    public void SetDMSProperties(DynamicActivityBase oDynamicActivityBase)
    {
    }

    /**
     * Gives null for a null object, or when getString throws, such as on a missing key.
     */
    private String getStringFromJSON(JSONObject oJSONObject, String sKeyName)
    {
        String sValue = null;

        try
        {
            if (oJSONObject != null)
            {
                sValue = oJSONObject.getString(sKeyName);
            }
        }
        catch (Exception ex)
        {
        }

        return sValue;
    }

    @Override
    public void OnNotificationReceived(Context oContext, String sModuleName, String sReferenceID, String sReferenceName, String sNotificationFor, String sTitle, String sMessage, String sAttributes)
    {
        try
        {
            if (StringExtensions.NotIsNullOrWhiteSpace(sAttributes))
            {
                // Attributes are parsed but not used further
                JSONObject oJSONObject = new JSONObject(sAttributes);

            }
        }
        catch (Exception ex)
        {
        }
    }
}
