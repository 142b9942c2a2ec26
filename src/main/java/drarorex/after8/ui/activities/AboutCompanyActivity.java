/*
 * Shows a fixed company overview web page inside a WebView, with JavaScript turned on before the
 * page loads so its scripts can run.
 */
package drarorex.after8.ui.activities;

import android.os.Bundle;
import android.webkit.WebView;

import drarorex.after8.R;

import fenreno.ui.pages.DynamicPortraitActivity;

public class AboutCompanyActivity extends DynamicPortraitActivity
{
    WebView _oWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_company_layout);
        invalidateOptionsMenu();

        _oWebView = (WebView)findViewById(R.id.AboutCompany_Webview);
        // WebView disables JavaScript by default.
        _oWebView.getSettings().setJavaScriptEnabled(true);
        _oWebView.loadUrl("http://www.company.example/overview.aspx");
    }
}
