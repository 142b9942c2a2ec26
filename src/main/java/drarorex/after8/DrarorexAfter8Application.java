/*
 * Sets up process-wide state once, when the app process starts. attachBaseContext installs
 * MultiDex before onCreate runs. onCreate then creates the AppData and AppConfig singletons, fills
 * in product and profile text, maps page roles to activity classes, sets the data service URL and
 * hands the application context to shared code. It goes on to clear temp files, record the version
 * name, create the HRM, DMS and AMS module singletons and start the FTP upload service. All of
 * onCreate's steps share one try block, so the first failure skips every later step. onTerminate
 * shuts down the speech library that onCreate initialises.
 */
package drarorex.after8;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;
import android.widget.Toast;

import drarorex.after8.ams.AppDataAMS;
import drarorex.after8.core.RealmInstancesCore;
import drarorex.after8.dms.AppDataDMS;
import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.RealmInstanceHRM;
import drarorex.after8.services.FTPUploadService;
import drarorex.after8.ui.activities.AboutAppActivity;
import drarorex.after8.ui.activities.AboutCompanyActivity;
import drarorex.after8.ui.activities.HomeActivity;
import drarorex.after8.ui.activities.SplashScreenActivity;

import net.gotev.speech.Speech;

import fenreno.AppDataBase;
import fenreno.generic.ui.activities.credential.LoginActivity;
import fenreno.io.File;
import fenreno.io.SharedPreferences;

public class DrarorexAfter8Application extends MultiDexApplication {

    public DrarorexAfter8Application() {
        super();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Runs before onCreate, so classes in secondary dex files can be loaded by the time setup
        // starts.
        MultiDex.install(this);
    }

    public void onCreate() {
        super.onCreate();

        Log.v("MindaAfter8Application", "DrarorexAfter8Application OnCreate() ------------------------------------------->");

        // A failure here does not stop the app from starting; it only cuts setup short at the
        // failing step.
        try {
            Speech.init(this, getPackageName());

            AppData.IsRunTime = true;
            // Both singletons are installed before any Current() call below, since every later
            // step reads them through Current().
            AppData.SetCurrentInstance(new AppData());
            AppConfig.SetCurrentInstance(new AppConfig());

            AppDataBase.CurrentBase().SetOTPSendMode("DataBase");
            AppConfig.Current().SetWebServiceTimeout(60 * 1000); // 60 sec


            // Fixed product and profile text stored on the shared AppData instance; changing it
            // here changes it for the whole process.
            AppData.Current().GetProductDetail().SetCodeName("Contoso");
            AppData.Current().GetProductDetail().SetProductName("After8");
            AppData.Current().GetProductDetail().SetProductDescription("Product Tracking System is a software application facilitating real-time tracking from the production to warehousing and shipping. Tracking solution combines the benefits of more expensive custom systems with the convenience and reliability of off-the-shelf software. Product tracking is designed to integrate with Terms ERP systems throughout the plant, ensuring your operation stays on-time and on-target from production to customer delivery.\r\n\r\nService & Provided By\r\nAcme Services\r\n\r\nBarcoding & SAP Integration By\r\nNice Label\r\n\r\nA Product Of\r\nExample Software House");
            AppData.Current().GetProfileDetail().SetProfileName("Contoso Lock Works");
            AppData.Current().GetProfileDetail().SetAddress("Sample Town, Sample City");
            AppData.Current().GetProfileDetail().SetProfileNameShort("Contoso Lock");
            AppData.Current().GetProfileDetail().SetProfileInformation("The Contoso Lock Works enjoys market leadership in security systems for the automotive industry.Headquartered at Sample City, Contoso Lock Works is 50:50 joint venture between Fabrikam Group, Tailspin Group and Woodgrove Systems, Germany.");

            AppData.Current().GetProductDetail().SetServiceBy("Service And Provided By Example Software House");
            AppData.Current().GetProductDetail().SetBarcodingBy("Barcoding & ERP Integration By Nice Label");
            AppData.Current().GetProductDetail().SetErrorMailID("after8_errors@mail.example");

            // Maps each generic page role (about app, about company, splash, login, home) to a
            // concrete activity class of this app.
            AppData.Current().GetGenericPages().SetAboutAppPageClass(AboutAppActivity.class);
            AppData.Current().GetGenericPages().SetAboutCompanyPageClass(AboutCompanyActivity.class);
            AppData.Current().GetGenericPages().SetSplashScreenClass(SplashScreenActivity.class);
            AppData.Current().GetGenericPages().SetLoginPageClass(LoginActivity.class);
            AppData.Current().GetGenericPages().SetHomePageClass(HomeActivity.class);

            // The system property "after8.service.url" points the app at another server (e.g. the stand-in on this machine)
            AppData.Current().SetGenericDataServiceURL(System.getProperty("after8.service.url", "http://203.0.113.10:9750/DeviceWebService.asmx"));
            // Must be stored before the module singletons are created below, because the AMS
            // constructor reads it back through AppDataBase to open its preferences.
            AppDataBase.CurrentBase().SetApplicationContext(getApplicationContext());

            SharedPreferences.SetGlobalSharedPreferences(getApplicationContext());

            RealmInstancesCore.SetCurrentInstance(new RealmInstancesCore(this).SetHRMInstance(new RealmInstanceHRM()));

            // Assigned before DeleteTempFiles runs on the next step.
            File.AppDirectory = this.getFilesDir();

            AppData.Current().DeleteTempFiles();

            // Flag 0 asks for no extra package data; a NameNotFoundException here falls into the
            // catch below and skips the remaining steps.
            PackageInfo oPackageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0); // Version Name
            AppData.Current().GetProductDetail().SetApplicationAutoVersion(oPackageInfo.versionName);

            // Created last, after the application context and shared preferences are in place.
            AppDataHRM.SetCurrentInstance(new AppDataHRM());
            AppDataDMS.SetCurrentInstance(new AppDataDMS());
            AppDataAMS.SetCurrentInstance(new AppDataAMS());

            // Uploads the queued FTP attachments; its receiver restarts it whenever it stops
            startService(new Intent(this, FTPUploadService.class));

        } catch (Exception oException) {
            // Concatenating with "" turns a null message into the text "null", so the log line and
            // toast always get a string.
            Log.v("MindaAfter8Application", "From Constructor Exception + \n   Exception - " + oException.getMessage());
            Toast.makeText(this, "" + oException.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        Log.v("MindaAfter8Application", "DrarorexAfter8Application onTerminate() ========================================>");

        // Releases the Speech instance set up by Speech.init in onCreate.
        Speech.getInstance().shutdown();
    }
}
