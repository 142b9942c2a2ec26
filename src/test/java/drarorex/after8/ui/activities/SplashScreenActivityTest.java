/*
 * Runs the app from its launcher to the login page with AppDriver.LaunchToLogin and checks what
 * that start leaves behind: the configuration loaded from the server, online mode, and the FTP
 * upload service started. The second test launches once to load the configuration, then points the
 * generic service URL at a port with no server and discards the in-memory configuration. A second
 * launch is then expected to end on login with the same HRM URL as before.
 */
package drarorex.after8.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import drarorex.after8.AppConfig;
import drarorex.after8.AppDriver;
import drarorex.after8.StandInServerTest;
import drarorex.after8.services.FTPUploadService;

import fenreno.AppDataBase;
import fenreno.generic.ui.activities.credential.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest extends StandInServerTest {
    @Test
    public void launcherLoadsConfigurationThenOpensLogin() throws Exception {
        Activity oLogin = AppDriver.LaunchToLogin();

        assertTrue(oLogin instanceof LoginActivity);
        // the server's configuration points the modules at this machine
        assertTrue(AppConfig.Current().GetHRMDataServiceURL().startsWith("http://127.0.0.1:"));
        // Offline mode stays off in this test, where the server answered during the launch.
        assertFalse(AppDataBase.CurrentBase().GetIsOfflineMode());
        // the app's start also starts the FTP upload queue
        assertEquals(FTPUploadService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void withoutServerTheCachedConfigurationIsUsedOffline() throws Exception {
        AppDriver.LaunchToLogin();
        String sHRMDataServiceURL = AppConfig.Current().GetHRMDataServiceURL();

        // Nothing listens on loopback port 1, so the configuration request of the next launch
        // fails.
        AppDataBase.CurrentBase().SetGenericDataServiceURL("http://127.0.0.1:1/DeviceWebService.asmx");
        // A new AppConfig replaces the current one, so the URL the first launch left in memory
        // cannot satisfy the check below.
        AppConfig.SetCurrentInstance(new AppConfig());
        Activity oLogin = AppDriver.LaunchToLogin();

        assertTrue(oLogin instanceof LoginActivity);
        // The URL recorded before the server was cut off must come back unchanged.
        assertEquals(sHRMDataServiceURL, AppConfig.Current().GetHRMDataServiceURL());
    }
}
