/*
 * Chooses LAN or WAN by matching the current Wi-Fi against the network names saved from the last
 * configuration, then asks the generic data service for the phone's configuration on that network.
 * AsyncCompleted loads the XML into AppConfig. If the call failed, it falls back to the cached
 * configuration file and switches the app to offline mode. A fresh reply is written to the cache,
 * the Wi-Fi list is saved for the next start, and the login page opens before this activity
 * finishes.
 */
package drarorex.after8.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import java.util.Arrays;

import drarorex.after8.AppConfig;
import drarorex.after8.constants.LocalStorageFileURLConst;
import drarorex.after8.constants.NetworkTypeConst;
import drarorex.after8.constants.SharedPreferencesKeyConst;

import fenreno.AppDataBase;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.StringExtensions;
import fenreno.io.File;
import fenreno.io.SharedPreferences;
import fenreno.net.WifiNetwork;
import fenreno.ui.pages.DynamicPortraitActivity;

/**
 * Launcher: loads the configuration for this platform and network into AppConfig, caching it for
 * offline starts, then opens the login page that the Application registered.
 */
public class SplashScreenActivity extends DynamicPortraitActivity implements IAsyncResult
{
    /**
     * Kept as a field so a failed call can be queued for retry.
     */
    KSoap2AsmxWebServiceConnection _oSelectConfiguration;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(new RelativeLayout(this));

        // The network is LAN while the phone is on one of the Wi-Fi networks named by the last configuration
        String sWifiNameCSV = SharedPreferences.Default().GetString(SharedPreferencesKeyConst.WifiNameCSV);
        // On a first start nothing is saved, so WAN is chosen. Each name must equal the SSID
        // exactly, so for "Office, Lab" the second entry is " Lab", with its space, and never
        // matches.
        String sNetwork = StringExtensions.NotIsNullWhiteSpaceOrNullWord(sWifiNameCSV)
                && Arrays.asList(sWifiNameCSV.split(",")).contains(WifiNetwork.GetCurrentWifiSSID(this)) ? NetworkTypeConst.LAN : NetworkTypeConst.WAN;

        _oSelectConfiguration = new KSoap2AsmxWebServiceConnection(AppDataBase.CurrentBase().GetGenericDataServiceURL(),
                "SelectNameValueFromConfigurationWhereConfigurationPlatformAndNetwork");
        _oSelectConfiguration.SetIBusyIndicator(this);
        _oSelectConfiguration.AddIAsyncResult(this);
        _oSelectConfiguration.SetBusyIndicatorMessage("Loading Configuration\nJust a moment...");
        _oSelectConfiguration.AddParameter("ConfigurationPlatform", "Phone");
        _oSelectConfiguration.AddParameter("Network", sNetwork);
        _oSelectConfiguration.Execute();
    }

    @Override
    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult)
    {
        // Read before the error check; on error it is replaced by the cached text.
        String sXML = oReturnResult.GetResult();
        if (oReturnResult.GetIsError())
        {
            sXML = File.ReadAllText(LocalStorageFileURLConst.ConfigurationDataFileURL);
            // The cache is unusable when the read reports an error or the text starts with "@",
            // the error-message mark. Only then is the call retried.
            if (File.IsError(sXML) || sXML.startsWith("@"))
            {
                _oALRetryAsyncDataProvider.add(_oSelectConfiguration);
                ShowErrorDialogAndDisableActivity("" + oReturnResult.GetMessage(), true, false);
                return;
            }
            // Offline mode is set only when the cached configuration stands in for the reply.
            AppDataBase.CurrentBase().SetIsOfflineMode(true);
        }

        // Any result other than exactly "Successfull" is shown as the error, with no retry queued.
        String sRetMsg = AppConfig.Current().FillProperty(sXML);
        if (!sRetMsg.equals("Successfull"))
        {
            ShowErrorDialogAndDisableActivity(sRetMsg, true, false);
            return;
        }
        // Only a fresh reply is written, so an offline start leaves the cache as it was.
        if (!oReturnResult.GetIsError())
            File.WriteAllText(LocalStorageFileURLConst.ConfigurationDataFileURL, sXML);
        // Saved even from the cache; the next start reads it to choose the network.
        SharedPreferences.Default().PutString(SharedPreferencesKeyConst.WifiNameCSV, AppConfig.Current().GetWifiNameCSV());

        // finish() takes the splash screen off the back stack, so Back from login does not return
        // here.
        startActivity(new Intent(this, AppDataBase.CurrentBase().GetGenericPages().GetLoginPageClass()));
        finish();
    }
}
