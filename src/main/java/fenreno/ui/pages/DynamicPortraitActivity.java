/*
 * Activity locked to portrait: after the base onCreate it requests portrait, and on each
 * configuration change it requests the already requested orientation again, keeping the lock set
 * in onCreate.
 */
package fenreno.ui.pages;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

public class DynamicPortraitActivity extends DynamicActivityBase
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        setRequestedOrientation(getRequestedOrientation());
    }
}
