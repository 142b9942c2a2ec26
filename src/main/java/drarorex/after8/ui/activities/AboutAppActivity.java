/*
 * Shows an about screen: once the layout is set, it writes the application version and the
 * profile's name and address from AppData.Current into three text views, then asks for the options
 * menu to be rebuilt; onResume and onPause only pass through to the base class.
 */
package drarorex.after8.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import drarorex.after8.AppData;
import drarorex.after8.R;

import fenreno.ui.pages.DynamicPortraitActivity;

public class AboutAppActivity extends DynamicPortraitActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_app_layout);

        ((TextView)findViewById(R.id.AboutApp_TvVersion)).setText("Version "+ AppData.Current().GetProductDetail().GetApplicationAutoVersion());

        ((TextView)findViewById(R.id.AboutApp__TvCompanyName)).setText(AppData.Current().GetProfileDetail().GetProfileName());
        ((TextView)findViewById(R.id.AboutApp_TvCity)).setText(AppData.Current().GetProfileDetail().GetAddress());
        invalidateOptionsMenu();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }
}
