package drarorex.after8.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import fenreno.AppDataBase;
import fenreno.io.SharedPreferences;

/**
 * Opened by the home-screen widget: goes to the voice command page with the widget's "Query",
 * or, when the app is not running yet, starts it from its launcher and lets home redirect there.
 */
public class WidgetRedirectActivity extends AppCompatActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // A home activity means the app is already running and signed in past its launcher.
        if (AppDataBase.CurrentBase() != null && AppDataBase.CurrentBase().GetHomeActivity() != null)
        {
            Intent oIntent = new Intent(this, VoiceCommandActivity.class);
            oIntent.putExtra("Query", getIntent().getStringExtra("Query"));
            startActivity(oIntent);
        }
        else
        {
            // Only the page name is saved for the redirect. The widget's "Query" is not passed on
            // this path.
            SharedPreferences.Default().PutString("RedirectActivityClassName", VoiceCommandActivity.class.getName());
            startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
        }
        // This page finishes on both paths, so it never stays in the back stack.
        finish();
    }
}
