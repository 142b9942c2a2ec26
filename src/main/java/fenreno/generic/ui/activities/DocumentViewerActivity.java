/*
 * Shows a remote document or image full-screen in a WebView built in code, driven by intent extras
 * for the URL, HTTP credentials, title and document password. Files ending in ".png" or ".jpg"
 * load directly, and any other URL is wrapped in the Google Drive embedded viewer. A spinner
 * dialog is shown at creation. A custom WebViewClient dismisses it when a page finishes or an
 * error arrives, and answers HTTP auth challenges with the supplied credentials. The document
 * password goes on the clipboard under the label "Password" in onCreate and onRestart, and onStop
 * and onDestroy replace it with an empty clip.
 */
package fenreno.generic.ui.activities;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import fenreno.extensions.StringExtensions;
import fenreno.ui.pages.DynamicPortraitActivity;

public class DocumentViewerActivity extends DynamicPortraitActivity {


    //region Constant
    public class IntentParameterConst {
        /**
         * These are the keys for the extras read in onCreate. WebURL is required because endsWith
         * is called on it without a null check, while the other keys may be absent.
         */
        public static final String WebURL = "WebURL";
        public static final String WebUsername = "WebUsername";
        public static final String WebPassword = "WebPassword";
        public static final String DocumentName = "DocumentName";
        public static final String DocumentPassword = "DocumentPassword";
    }
    //endregion Constant

    //region Members
    private ProgressDialog _oProgressDialog;
    private WebView _oWebView;
    /**
     * This is a field rather than a local so that onRestart can put the password back on the
     * clipboard.
     */
    String _sDocumentPassword;
    //endregion Members

    //region Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout oLinearLayout = new LinearLayout(getApplicationContext());
        ViewGroup.LayoutParams oLayoutParameter = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        oLinearLayout.setLayoutParams(oLayoutParameter);

        // Creating Progressbar and showing in the Screen 
        _oProgressDialog = new ProgressDialog(this);
        _oProgressDialog.setMessage("Loading Document");
        _oProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog is shown before any load starts, and only the WebViewClient installed below
        // dismisses it.
        _oProgressDialog.show();

        _oWebView = new WebView(getApplicationContext());
        _oWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        _oWebView.getSettings().setAllowFileAccess(true);
        _oWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        _oWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        _oWebView.getSettings().setDomStorageEnabled(true);
        _oWebView.getSettings().setBuiltInZoomControls(true);
        // These settings are applied before the first loadUrl call, so they take effect for the
        // first page.
        _oWebView.getSettings().setJavaScriptEnabled(true);
        _oWebView.getSettings().setAppCacheEnabled(true);
        // Passing true also clears disk-cached files, so each time the activity is created the
        // document is fetched again.
        _oWebView.clearCache(true);
        _oWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        oLinearLayout.addView(_oWebView);
        setContentView(oLinearLayout);

        Intent oIntent = getIntent();
        final String sWebURL = oIntent.getStringExtra(IntentParameterConst.WebURL);
        final String sWebUsername = oIntent.getStringExtra(IntentParameterConst.WebUsername);
        final String sWebPassword = oIntent.getStringExtra(IntentParameterConst.WebPassword);
        String sDocumentName = oIntent.getStringExtra(IntentParameterConst.DocumentName);
        _sDocumentPassword = oIntent.getStringExtra(IntentParameterConst.DocumentPassword);

        //region User Note
        // For Password Protected PDF Start
        if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(_sDocumentPassword)) {
            ClipboardManager oClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData oClipData = ClipData.newPlainText("Password", _sDocumentPassword);
            oClipboard.setPrimaryClip(oClipData);
        } else {
            (((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE))).setPrimaryClip(ClipData.newPlainText("Password", ""));
        }
        //endregion User Note


        if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(sDocumentName)) {
            // The title is set only for a non-blank name; otherwise the action bar keeps its
            // default title.
            getSupportActionBar().setTitle(sDocumentName);
        }

        //region Authorization
        {
            // This local class captures sWebUsername and sWebPassword, which is why those locals
            // are final.
            class WebViewClientCustom extends WebViewClient {
                @Override
                public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                    // The credentials are used only when both are non-blank. Otherwise the base
                    // class handles the challenge, and by default it cancels the request.
                    if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(sWebUsername) && StringExtensions.NotIsNullWhiteSpaceOrNullWord(sWebPassword)) {
                        handler.proceed(sWebUsername, sWebPassword);
                    } else {
                        super.onReceivedHttpAuthRequest(view, handler, host, realm);
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The isShowing check matters because the finish and error callbacks can both
                    // fire, and more than once, for a single load.
                    if (_oProgressDialog.isShowing()) {
                        _oProgressDialog.dismiss();
                    }
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    // This overload also reports failed subresources, so one failing image or
                    // script can hide the spinner before the page finishes.
                    super.onReceivedError(view, request, error);
                    if (_oProgressDialog.isShowing()) {
                        _oProgressDialog.dismiss();
                    }
                }
            }

            _oWebView.setWebViewClient(new WebViewClientCustom());
        }
        //endregion Authorization


        if (sWebURL.endsWith(".png") || sWebURL.endsWith(".jpg")) {
            _oWebView.loadUrl(sWebURL);
        } else {
            _oWebView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(sWebURL));
        }

        ShowDeveloperToolTip(sWebURL, null);
    }

    @Override
    protected void onRestart() {

        // Put the document password back on the clipboard
        super.onRestart();

        // onRestart follows a stop, and onStop has cleared the clipboard, so the password is
        // restored when the user returns.
        if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(_sDocumentPassword)) {
            (((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE))).setPrimaryClip(ClipData.newPlainText("Password", _sDocumentPassword));
        } else {
            (((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE))).setPrimaryClip(ClipData.newPlainText("Password", ""));
        }
    }

    // On Stop Clean Clipboard
    @Override
    protected void onStop() {
        // The password is cleared by setting a new empty clip labeled "Password", not by removing
        // the clip.
        super.onStop();
        (((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE))).setPrimaryClip(ClipData.newPlainText("Password", ""));
    }

    // On Destroy Clean Clipboard
    @Override
    protected void onDestroy() {
        super.onDestroy();
        (((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE))).setPrimaryClip(ClipData.newPlainText("Password", ""));
    }
    //endregion Methods
}
