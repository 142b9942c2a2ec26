/*
 * Holds the AMS module's process-wide state: a SharedPreferences store named after the module and
 * a static current instance that SetCurrentInstance sets. It also acts as a notification receiver
 * and exposes the app configuration cast to the AMS settings interface.
 */
package drarorex.after8.ams;

import android.content.Context;

import org.json.JSONObject;

import fenreno.AppConfigBaseBase;
import fenreno.AppDataBase;
import fenreno.extensions.StringExtensions;
import fenreno.io.SharedPreferences;
import fenreno.notification.INotificationReceiver;
import fenreno.ui.pages.DynamicActivityBase;

public class AppDataAMS implements INotificationReceiver {

    public static final String ModuleName = "AMS";

    private SharedPreferences _oSharedPreferences;

    /**
     * Returns null when the object is null or getString throws, for example when the key is
     * absent.
     */
    private String getStringFromJSON(JSONObject oJSONObject_Data, String sKeyName) {
        try {
            if (oJSONObject_Data != null) {
                return oJSONObject_Data.getString(sKeyName);
            }

            return null;
        } catch (Exception oException) {
            return null;
        }
    }

    @Override
    public void OnNotificationReceived(Context oContext, String sModuleName, String sReferenceID, String sReferenceName, String sNotificationFor, String sTitle, String sMessage, String sAttributes) {
        try {
            JSONObject oJSONObject_Data = null;
            if (StringExtensions.NotIsNullOrWhiteSpace(sAttributes))
                oJSONObject_Data = new JSONObject(sAttributes);

        } catch (Exception oException) {

        }
    }

    public AppDataAMS() {
        super();

        // Needs AppDataBase's application context to be set before construction.
        _oSharedPreferences = new SharedPreferences(AppDataAMS.ModuleName, AppDataBase.CurrentBase().GetApplicationContext());
    }

    public SharedPreferences GetSharedPreferences() {
        return _oSharedPreferences;
    }

    public static IAppConfigAMS GetAppConfigAMS() {
        // Throws ClassCastException if the current config does not implement IAppConfigAMS.
        return (IAppConfigAMS) AppConfigBaseBase.GetCurrentInstance();
    }

    /**
     * Null until SetCurrentInstance is called, so Current() returns null before application
     * startup sets it.
     */
    private static AppDataAMS _oAppDataAMS;

    public static AppDataAMS Current() {
        return _oAppDataAMS;
    }

    public static void SetCurrentInstance(AppDataAMS oAppDataAMS) {
        _oAppDataAMS = oAppDataAMS;
    }

    public void SetAMSProperties(DynamicActivityBase oDynamicActivityBase) {
    }
}
