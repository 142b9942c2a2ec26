/*
 * Opens the screen named in a tapped notification's extras. It first stores the notification ID,
 * reference ID and reference name in the default preferences. It then starts the landing activity
 * directly when the app base already has a home activity, or else saves the landing class name and
 * starts the app through its launcher intent. Any exception shows a short toast and closes the
 * task.
 */
package drarorex.after8.core.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.Toast;

import fenreno.AppDataBase;
import fenreno.io.SharedPreferences;

public class NotificationRedirectActivity extends AppCompatActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // An empty full-size layout is set as content so nothing is drawn while the redirect
        // happens.
        LinearLayout oLayoutMain = new LinearLayout(this);
        oLayoutMain.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(oLayoutMain);

        try
        {
            Intent oIntent = getIntent();
            // A missing NotificationID extra yields 0, and missing string extras yield null and
            // are passed on as they are.
            int iNotificationID = oIntent.getIntExtra("NotificationID", 0);
            String sReferenceID = oIntent.getStringExtra("ReferenceID");
            String sReferenceName = oIntent.getStringExtra("ReferenceName");
            String sLandingPage = oIntent.getStringExtra("LandingPage");

            SharedPreferences oSharedPreferencesDefault = new SharedPreferences("Default", getApplicationContext());
            oSharedPreferencesDefault.PutInteger("NotificationClickNotificationID", iNotificationID);
            oSharedPreferencesDefault.PutString("NotificationClickReferenceID", sReferenceID);
            oSharedPreferencesDefault.PutString("NotificationClickReferenceName", sReferenceName);

            String sPackageName = "drarorex.after8";
            if (AppDataBase.CurrentBase() != null && AppDataBase.CurrentBase().GetHomeActivity() != null)
            {
                // LandingPage must be a fully qualified class name; a null or unknown name throws
                // and ends in the catch block below.
                Intent i = new Intent(this, Class.forName(sLandingPage));
                startActivity(i);
                finish();
            } else
            {
                // App not running yet: remember the landing page and start the app from its launcher
                oSharedPreferencesDefault.PutString("RedirectActivityClassName", sLandingPage);
                Intent i = getPackageManager().getLaunchIntentForPackage(sPackageName);
                startActivity(i);
                // finishAffinity also finishes the activities beneath this one in the task that
                // share its affinity, so the launcher start replaces them.
                finishAffinity();
            }
        } catch (Exception ex)
        {
            Toast.makeText(this, "Notification To Landing Page Open Error" + ex.getMessage(), Toast.LENGTH_SHORT).show();
            finishAffinity();
        }
    }
}
