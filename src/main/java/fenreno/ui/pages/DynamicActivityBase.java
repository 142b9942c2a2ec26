/*
 * Base activity that page classes extend. On create it reads the menu ID and name from the intent
 * extras, and each lifecycle callback stamps the shared last-activity time. It builds an overflow
 * menu whose fixed items are handled by matching their titles, and a progress dialog that counts
 * nested show and hide calls and lists one message per line. On first start it adds a full-screen
 * overlay with Retry and Take Me Offline buttons. Coloured messages go to an optional bottom
 * tool-tip bar, and background work runs through an AsyncTask that calls overridable hooks. The
 * overlay methods need onStart to have run first, and the tool-tip bar needs a
 * CreateToolTipInBottom call.
 */
package fenreno.ui.pages;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;

import fenreno.AppConfigBaseBase;
import fenreno.AppDataBase;
import fenreno.constants.BusyIndicatorMessageConst;
import fenreno.data.AsyncDataProvider;
import fenreno.datamodel.GuideViewDataModel;
import fenreno.extensions.StringExtensions;
import fenreno.objectfactory.ColorDrawableFactory;
import fenreno.objectfactory.GradientDrawableFactory;
import fenreno.ui.IAsyncCallback;
import fenreno.ui.IBusyIndicator;
import fenreno.ui.IInformationDialogClickListener;
import fenreno.ui.IQuestionDialogClickListener;
import fenreno.ui.InformationDialog;
import fenreno.ui.QuestionDialog;
import fenreno.ui.ToolTipBox;
import fenreno.ui.constants.BundleKeyNameConst;

public class DynamicActivityBase extends AppCompatActivity implements IBusyIndicator, MenuItem.OnMenuItemClickListener {
    /**
     * Created on demand by SetBusyIndicatorMessage or ShowBusyIndicator; onDestroy dismisses it
     * and sets it back to null.
     */
    private ProgressDialog _oProgressDialog;
    Menu _oMenuActionBar;
    /**
     * Messages shown in the progress dialog, joined one per line by setBusyIndicatorMessage;
     * duplicates are kept as separate entries.
     */
    ArrayList<String> _oALBusyIndicatorMessage;
    /**
     * Stays null until addSemiTransparentFullScreenTextView builds it. Its null check is what
     * keeps the overlay from being built twice, and every overlay method dereferences it without a
     * check.
     */
    LinearLayout _oLinearLayoutSemiTransParent;
    TextView _oTVSemiTransparentMessage, _oTVSemiTransparentRetry, _oTvSemiTransparentTakeMeOffline;
    /**
     * RetryClick re-executes each provider in this list once and then empties it, so providers
     * must be queued again before the next retry.
     */
    protected ArrayList<AsyncDataProvider> _oALRetryAsyncDataProvider;

    private String _sMenuID, _sMenuName;
    String _sLastScannedData;

    protected IAsyncCallback _oIAsyncCallbackLiveTileData;

    /**
     * Number of ShowBusyIndicator calls not yet matched by a hide. The dialog is shown only on the
     * 0 to 1 step and dismissed only when the count returns to 0.
     */
    int _iShowCounter = 0;

    /**
     * Created in onCreate, so AddGuideViewModel works only after that.
     */
    protected ArrayList<GuideViewDataModel> _oAlGuideViewDataModel;
    protected int _iCurrentGuideView;

    public String GetMenuID() {
        return _sMenuID;
    }

    /**
     * Replaces the value onCreate read from the intent extras.
     */
    protected void SetMenuID(String sMenuID) {
        _sMenuID = sMenuID;
    }

    public String GetMenuName() {
        return _sMenuName;
    }

    protected void SetLastScannedData(String sLastScannedData) {
        _sLastScannedData = sLastScannedData;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void AddGuideViewModel(GuideViewDataModel oGuideViewDataModel) {
        _oAlGuideViewDataModel.add(oGuideViewDataModel);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These lists are created before the try, so an exception in a later step does not leave
        // them null.
        _oALBusyIndicatorMessage = new ArrayList<>();
        // Created before the try, so a later failure in onCreate still leaves RetryClick and the
        // busy-indicator methods with lists to use.
        _oALRetryAsyncDataProvider = new ArrayList<>();

        _oAlGuideViewDataModel = new ArrayList<>();

        try {
            // Window features must be requested before any content is added; if this throws, the
            // catch skips every remaining step, including reading the menu extras.
            getWindow().requestFeature(Window.FEATURE_ACTION_BAR);

            // Violations on the calling thread, here the UI thread, are only logged, never fatal.
            enableStrictMode();

            // The error and question dialogs below are built on whatever context is registered
            // here, so this activity becomes their owner.
            AppDataBase.CurrentBase().SetCurrentActivityContext(this);
			
			// This is the framework action bar, not the support one, so it can be null, and then
			// the home-as-up setup is skipped.
			ActionBar oActionBar = getActionBar();

            if (oActionBar != null) {
                oActionBar.setHomeButtonEnabled(true);
                oActionBar.setDisplayHomeAsUpEnabled(true);
                oActionBar.setBackgroundDrawable(ColorDrawableFactory.WhiteDrawable);
            }

            getWindow().getDecorView().setBackgroundColor(Color.WHITE);

            Intent oIntent = getIntent();

            if (oIntent != null) {
                Bundle oBundle = oIntent.getExtras();

                if (oBundle != null) {
                    // Both stay null when the intent has no extras; any key missing from the
                    // bundle also yields null.
                    _sMenuID = oBundle.getString(BundleKeyNameConst.MenuID);
                    _sMenuName = oBundle.getString(BundleKeyNameConst.MenuName);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null and the other live-tile methods are defaults too; an override supplies real
     * tile content and colours.
     */
    public View GetCustomLiveTile(Context oContext, Object oMenuDataModel) {
        return null;
    }

    public void GetLiveTileDataAsync() {
    }

    public int GetLiveTileBackcolor() {
        return Color.BLUE;
    }

    public int GetLiveTileTextcolor() {
        return Color.WHITE;
    }

    public void SetLiveTileDataCallback(IAsyncCallback oIAsyncCallback) {
        _oIAsyncCallbackLiveTileData = oIAsyncCallback;
    }

    /**
     * Runs on a Retry click after the overlay is hidden. Clearing after the loop means a second
     * click does nothing until new providers are added.
     */
    protected void RetryClick() {
        for (AsyncDataProvider oAsyncDataProvider : _oALRetryAsyncDataProvider) {
            oAsyncDataProvider.Execute();
        }

        _oALRetryAsyncDataProvider.clear();
    }

    /**
     * Builds the overlay only once, when the layout field is still null; later starts reuse the
     * existing views.
     */
    private void addSemiTransparentFullScreenTextView() {
        if (_oLinearLayoutSemiTransParent == null) {
            _oTVSemiTransparentMessage = new TextView(this);
            _oTVSemiTransparentMessage.setTextSize(25);
            _oTVSemiTransparentMessage.setText("Server unavailable");
            _oTVSemiTransparentMessage.setGravity(Gravity.CENTER);
            _oTVSemiTransparentMessage.setPadding(20, 20, 20, 20);

            _oTVSemiTransparentRetry = new TextView(this);
            _oTVSemiTransparentRetry.setTextSize(25);
            _oTVSemiTransparentRetry.setText("RETRY");
            _oTVSemiTransparentRetry.setGravity(Gravity.CENTER);
            _oTVSemiTransparentRetry.setPadding(20, 20, 20, 20);
            _oTVSemiTransparentRetry.setTextColor(Color.WHITE);
            _oTVSemiTransparentRetry.setBackgroundColor(Color.parseColor("#039BE5"));
            _oTVSemiTransparentRetry.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            _oTVSemiTransparentRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only hides the overlay. The window touch flag is not cleared here, but
                    // DisableUI shows this button only when it left that flag unset.
                    _oLinearLayoutSemiTransParent.setVisibility(View.GONE);

                    RetryClick();
                }
            });


            _oTvSemiTransparentTakeMeOffline = new TextView(this);
            _oTvSemiTransparentTakeMeOffline.setTextSize(25);
            _oTvSemiTransparentTakeMeOffline.setText("TAKE ME OFFLINE");
            _oTvSemiTransparentTakeMeOffline.setGravity(Gravity.CENTER);
            _oTvSemiTransparentTakeMeOffline.setPadding(20, 20, 20, 20);
            _oTvSemiTransparentTakeMeOffline.setTextColor(Color.WHITE);
            _oTvSemiTransparentTakeMeOffline.setBackgroundColor(Color.parseColor("#4CAF50"));
            _oTvSemiTransparentTakeMeOffline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    _oLinearLayoutSemiTransParent.setVisibility(View.GONE);

                    TakeMeOffline();
                }
            });

            try {
                //To get Root view of Main windows
                ViewGroup oViewGroup = (ViewGroup) findViewById(android.R.id.content).getRootView();

                _oLinearLayoutSemiTransParent = new LinearLayout(this);
                _oLinearLayoutSemiTransParent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // ARGB colour: alpha B3 over white gives a partly see-through white cover.
                _oLinearLayoutSemiTransParent.setBackgroundColor(Color.parseColor("#B3FFFFFF"));
                _oLinearLayoutSemiTransParent.setGravity(Gravity.CENTER);
                _oLinearLayoutSemiTransParent.setOrientation(LinearLayout.VERTICAL);

                _oTVSemiTransparentMessage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                _oLinearLayoutSemiTransParent.addView(_oTVSemiTransparentMessage);

                // One params object is shared by both buttons, so a change to it affects both.
                LinearLayout.LayoutParams oLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                oLayoutParam.setMargins(24, 6, 24, 6);

                _oTVSemiTransparentRetry.setLayoutParams(oLayoutParam);
                _oTvSemiTransparentTakeMeOffline.setLayoutParams(oLayoutParam);

                _oLinearLayoutSemiTransParent.addView(_oTVSemiTransparentRetry);
                _oLinearLayoutSemiTransParent.addView(_oTvSemiTransparentTakeMeOffline);

                oViewGroup.addView(_oLinearLayoutSemiTransParent);

                // The overlay and both buttons start hidden; DisableUI and
                // ShowSemiTransparentMessage choose what to reveal.
                _oLinearLayoutSemiTransParent.setVisibility(View.GONE);

                _oTVSemiTransparentRetry.setVisibility(View.GONE);
                _oTvSemiTransparentTakeMeOffline.setVisibility(View.GONE);

                // Swallow clicks so the views underneath the overlay are not reachable
                _oLinearLayoutSemiTransParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Menu hook: returning false from this or the two methods below drops that item from the
     * overflow menu.
     */
    protected boolean addLogOutMenu() {
        return true;
    }

    protected boolean addQuitMenu() {
        return true;
    }

    protected boolean addGuideMeMenu() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu oMenu) {
        try {
            _oMenuActionBar = oMenu;

            // Subclass items go in first, before the fixed items.
            addCustomMenuItem(_oMenuActionBar);

            // Guide Me gets no click listener here, so its clicks never reach onMenuItemClick.
            if (addGuideMeMenu())
                _oMenuActionBar.add("Guide Me");
            _oMenuActionBar.add("About App").setOnMenuItemClickListener(DynamicActivityBase.this);

            // The About item is titled "About " plus the profile's short name, for example "About
            // XYZ", and is added only when that name passes the string check; onMenuItemClick
            // rebuilds the same title to recognise it.
            if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(AppDataBase.CurrentBase().GetProfileDetail().GetProfileNameShort()))
                _oMenuActionBar.add("About " + AppDataBase.CurrentBase().GetProfileDetail().GetProfileNameShort()).setOnMenuItemClickListener(DynamicActivityBase.this);
            if (addLogOutMenu())
                _oMenuActionBar.add("Log Out").setOnMenuItemClickListener(DynamicActivityBase.this);
            if (addQuitMenu())
                _oMenuActionBar.add("Quit").setOnMenuItemClickListener(DynamicActivityBase.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Force menu icons to be shown in the overflow menu
        if (oMenu.getClass().getSimpleName().equalsIgnoreCase("MenuBuilder")) {
            try {
                Field field = oMenu.getClass().getDeclaredField("mOptionalIconsVisible");
                field.setAccessible(true);
                field.setBoolean(oMenu, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Returning true lets the menu be displayed.
        return true;
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return super.onMenuOpened(featureId, menu);
    }

    protected void addCustomMenuItem(Menu oMenuActionBar) {

    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public boolean onMenuItemClick(MenuItem oMenuItem) {
        // The keyboard is hidden before every menu action, including custom ones.
        AppDataBase.CurrentBase().HideSoftInputKeyboard();

        // Items are matched by title, ignoring case. A custom item titled "quit", "log out" or the
        // like is therefore handled here and never reaches onCustomMenuItemClick.
        if (oMenuItem.getTitle().toString().equalsIgnoreCase("Quit")) {
            try {
                // Finishes this activity and the ones below it in the task that share its
                // affinity.
                finishAffinity();
            } catch (Exception ex) {
            }
        } else if (oMenuItem.getTitle().toString().equalsIgnoreCase("About App")) {
            if (AppDataBase.CurrentBase().GetGenericPages().GetAboutAppPageClass() != null) {
                Intent intent = new Intent(this, AppDataBase.CurrentBase().GetGenericPages().GetAboutAppPageClass());
                startActivity(intent);
            }
        } else if (oMenuItem.getTitle().toString().equalsIgnoreCase("About " + AppDataBase.CurrentBase().GetProfileDetail().GetProfileNameShort())) {
            if (AppDataBase.CurrentBase().GetGenericPages().GetAboutCompanyPageClass() != null) {
                Intent intent = new Intent(this, AppDataBase.CurrentBase().GetGenericPages().GetAboutCompanyPageClass());
                startActivity(intent);
            }
        } else if (oMenuItem.getTitle().toString().equalsIgnoreCase("Log Out")) {
            try {
                // This page finishes first, then the login page starts with the boolean extra
                // "LogOut" set to true.
                finish();

                Intent oIntent = new Intent(this, AppDataBase.CurrentBase().GetGenericPages().GetLoginPageClass());

                oIntent.putExtra("LogOut", true);

                startActivity(oIntent);
            } catch (Exception ex) {
            }
        } else
            onCustomMenuItemClick(oMenuItem);

        return true;
    }

    protected void onCustomMenuItemClick(MenuItem oMenuItem) {
    }

    protected void TakeMeOffline() {
    }

    public String GetClassName() {
        // Uses the runtime class, so a subclass instance returns the subclass's simple name.
        return this.getClass().getSimpleName();
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (AppDataBase.CurrentBase() != null) {
            AppDataBase.CurrentBase().GetDateTimeInfo().SetLastActivityOn(new Date());

            // Guarded by the same null check as the timestamp. If CurrentBase() is null the
            // overlay is not built, and the overlay methods would then dereference null fields.
            addSemiTransparentFullScreenTextView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (AppDataBase.CurrentBase() != null) {
            AppDataBase.CurrentBase().GetDateTimeInfo().SetLastActivityOn(new Date());

            // Registered again on resume so that dialogs use the foreground page after returning
            // from another one.
            AppDataBase.CurrentBase().SetCurrentActivityContext(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (AppDataBase.CurrentBase() != null) {
            AppDataBase.CurrentBase().GetDateTimeInfo().SetLastActivityOn(new Date());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (AppDataBase.CurrentBase() != null) {
            AppDataBase.CurrentBase().GetDateTimeInfo().SetLastActivityOn(new Date());

            // The progress dialog is dismissed and dropped on destroy, but only when CurrentBase()
            // is non-null.
            if (_oProgressDialog != null) {
                _oProgressDialog.dismiss();
                _oProgressDialog = null;
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (AppDataBase.CurrentBase() != null) {
            AppDataBase.CurrentBase().GetDateTimeInfo().SetLastActivityOn(new Date());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Clears the shared context only while it still refers to this activity, so a context
     * registered by a newer page is left in place.
     */
    protected void UnsetCurrentContext() {
        Context oContext = AppDataBase.CurrentBase().GetCurrentActivityContext();

        if (oContext != null) {
            if (oContext.equals(this)) {
                AppDataBase.CurrentBase().SetCurrentActivityContext(null);
            }
        }
    }

    protected void DisableUI(boolean bRetryVisible, boolean bTakeMeOffline) {
        // Window touches are blocked only when both buttons are hidden. The buttons need touches
        // to work. With a button shown, the overlay's own empty click listener keeps the views
        // underneath unreachable.
        if (!bRetryVisible && !bTakeMeOffline) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        // Requires the overlay built in onStart; the button settings below apply the same way as
        // in ShowSemiTransparentMessage.
        _oLinearLayoutSemiTransParent.setVisibility(View.VISIBLE);

        if (bRetryVisible)
            _oTVSemiTransparentRetry.setVisibility(View.VISIBLE);
        else
            _oTVSemiTransparentRetry.setVisibility(View.GONE);

        if (bTakeMeOffline)
            _oTvSemiTransparentTakeMeOffline.setVisibility(View.VISIBLE);
        else
            _oTvSemiTransparentTakeMeOffline.setVisibility(View.GONE);
    }

    protected void EnableUI() {
        // Clears the touch flag whether or not DisableUI set it. Button visibility is left as it
        // was, and the next DisableUI call sets it again.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        _oLinearLayoutSemiTransParent.setVisibility(View.GONE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            // Exceptions from the framework handler are printed and ignored.
            super.onConfigurationChanged(newConfig);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void enableStrictMode() {
        try {
            // detectAll checks every thread-policy violation; penaltyLog only writes them to the
            // log.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception ex) {
        }

    }

    private void setBusyIndicatorMessage() {
        // Each message is followed by a newline, so ["Loading", "Saving"] becomes
        // "Loading\nSaving\n". The dialog must already exist.
        StringBuilder oSB = new StringBuilder();

        for (String sIterateMessage : _oALBusyIndicatorMessage) {
            oSB.append(sIterateMessage);
            oSB.append('\n');
        }

        _oProgressDialog.setMessage(oSB.toString());
    }

    @Override
    public void SetBusyIndicatorMessage(String sMessage) {
        if (_oProgressDialog == null){
            // Creating the dialog here means a later ShowBusyIndicator skips its default Loading
            // line.
            _oProgressDialog = new ProgressDialog(this);
        }

        // Adds without checking for duplicates; each hide removes only the first equal entry.
        _oALBusyIndicatorMessage.add(sMessage);

        setBusyIndicatorMessage();
    }

    @Override
    public void ShowBusyIndicator() {
        if (_oProgressDialog == null) {
            _oProgressDialog = new ProgressDialog(this);

            // The default Loading message is added only when ShowBusyIndicator itself creates the
            // dialog.
            _oALBusyIndicatorMessage.add(BusyIndicatorMessageConst.Loading);

            setBusyIndicatorMessage();
        }

        _oProgressDialog.setCancelable(false);

        // Nested calls only count. Two show calls display the dialog once and leave the counter at
        // 2.
        if (_iShowCounter == 0)
            _oProgressDialog.show();

        _iShowCounter++;
    }

    @Override
    public void SetBusyIndicatorProgress(int iProgress) {
        if (_oProgressDialog != null)
            _oProgressDialog.setProgress(iProgress);
    }

    @Override
    public void HideBusyIndicator(String sMessage) {
        if (_oProgressDialog != null) {
            // Does nothing unless the dialog is on screen and the activity is not finishing, so
            // the counter does not drop in those cases.
            if (_oProgressDialog.isShowing() && !isFinishing()) {
                if (_iShowCounter > 0)
                    _iShowCounter--;

                // Example: counter 2, messages [Loading, Saving]. Hide("Saving") leaves counter 1
                // and text "Loading\n". Hide("Loading") then reaches 0, dismisses the dialog and
                // clears the list, so the remove below finds nothing.
                if (_iShowCounter == 0) {
                    _oProgressDialog.dismiss();
                    _oALBusyIndicatorMessage.clear();
                }

                _oALBusyIndicatorMessage.remove(sMessage);

                setBusyIndicatorMessage();
            }
        }
    }

    @Override
    public boolean IsBusyIndicatorShown() {
        // Reflects the counter, not whether the dialog is actually on screen.
        return _iShowCounter > 0;
    }

    public int GetBusyIndicatorCount(){
        return _iShowCounter;
    }

    public void HideAllBusyIndicators() {
        // The counter and messages are reset only when the dialog is showing; otherwise they are
        // left as they are.
        if (_oProgressDialog != null)
            if (_oProgressDialog.isShowing()) {
                _iShowCounter = 0;
                _oALBusyIndicatorMessage.clear();

                _oProgressDialog.dismiss();
            }
    }

    /**
     * Bottom tool-tip bar; stays null until a CreateToolTipInBottom overload runs, and the
     * Show*ToolTip methods fall back to ToolTipBox while it is null.
     */
    TextView _oTxtMessage;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void createToolTipInBottom() {
        _oTxtMessage = new TextView(this);
        _oTxtMessage.setMovementMethod(new ScrollingMovementMethod());
        _oTxtMessage.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        _oTxtMessage.setTextAppearance(getApplicationContext(), android.R.style.TextAppearance_Large);
        _oTxtMessage.setTextColor(Color.WHITE);
        _oTxtMessage.setBackground(GradientDrawableFactory.Green70C656DrawableBlackStroke);
        _oTxtMessage.setPadding(5, 0, 5, 0);
        _oTxtMessage.setSingleLine(true);
        _oTxtMessage.setLongClickable(true);
        _oTxtMessage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Dialog _oDlgMessage;
                AlertDialog.Builder _oBldrMessage;

                // Create a Dialog component
                _oDlgMessage = new Dialog(DynamicActivityBase.this);

                //Create a AlertDialog Builder component
                _oBldrMessage = new AlertDialog.Builder(DynamicActivityBase.this);

                // Set Dialog Title
                _oBldrMessage.setTitle("Information");

                //Set Dialog Properties
                _oDlgMessage.setCancelable(false);
                _oBldrMessage.setCancelable(false);

                TextView tv_Message = new TextView(getApplicationContext(), null, android.R.attr.textAppearanceMedium);
                // Copies the text as it is at the moment of the long press.
                tv_Message.setText(((TextView) v).getText().toString());
                tv_Message.setMovementMethod(new ScrollingMovementMethod());
                tv_Message.setPadding(5, 0, 5, 0);
                tv_Message.setTextColor(Color.BLACK);

                //Set Dialog Properties
                _oBldrMessage.setView(tv_Message);


                //Create and Set Button and Handle it's Events
                _oBldrMessage.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });


                // Create AlertDialog with Dialog Builder Component properties and show it
                _oBldrMessage.create().show();

                return true;
            }
        });
    }

    /**
     * Gravity.BOTTOM is set as the layout gravity here, with no layout weight.
     */
    public void CreateToolTipInBottom(LinearLayout _oMainLayout) {
        // Must run before the layout params are attached, because it creates the view they apply
        // to.
        createToolTipInBottom();

        // Add TextView to main Linear Layout
        LinearLayout.LayoutParams _oTxtMessageLayoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        _oTxtMessageLayoutParams.gravity = Gravity.BOTTOM;
        _oTxtMessageLayoutParams.setMargins(0, 5, 0, 5);
        _oTxtMessage.setLayoutParams(_oTxtMessageLayoutParams);
        _oMainLayout.addView(_oTxtMessage);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void CreateToolTipInBottom(GridLayout _oMainLayout) {
        // The GridLayout params are built from FrameLayout params that carry the size and the
        // bottom gravity.
        createToolTipInBottom();

        // Add TextView to main Grid Layout
        GridLayout.LayoutParams _oTxtMessageLayoutParams =
                new GridLayout.LayoutParams(new FrameLayout.LayoutParams(GridLayout.LayoutParams.MATCH_PARENT, GridLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        _oTxtMessageLayoutParams.setMargins(0, 5, 0, 5);
        _oTxtMessage.setLayoutParams(_oTxtMessageLayoutParams);
        _oMainLayout.addView(_oTxtMessage);
    }

    public void CreateToolTipInBottom(TableLayout _oMainLayout) {
        // Same steps as the LinearLayout overload, using TableLayout params.
        createToolTipInBottom();

        // Add TextView to main Table Layout
        TableLayout.LayoutParams _oTxtMessageLayoutParams =
                new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
        _oTxtMessageLayoutParams.gravity = Gravity.BOTTOM;
        _oTxtMessageLayoutParams.setMargins(0, 5, 0, 5);
        _oTxtMessage.setLayoutParams(_oTxtMessageLayoutParams);
        _oMainLayout.addView(_oTxtMessage);
    }

    public void ShowDeveloperToolTip(String sMessage, IInformationDialogClickListener oInformationDialogOnClickListener) {
        // Outside developer mode the message is dropped.
        if (AppDataBase.CurrentBase().GetIsDeveloperMode()) {
            ShowErrorToolTip(sMessage, oInformationDialogOnClickListener);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void ShowWarningToolTip(String sMessage, IInformationDialogClickListener oInformationDialogOnClickListener) {
        if (_oTxtMessage != null) {
            _oTxtMessage.setBackground(GradientDrawableFactory.BlueStandardDrawableBlackStroke);
            _oTxtMessage.setText(sMessage);
            _oTxtMessage.setScrollX(0);

            _oTxtMessage.setTextColor(Color.WHITE);

            if (AppConfigBaseBase.CurrentBaseBase().GetWarningMessageConfirmation()) {
                InformationDialog oInformationDialog = new InformationDialog();

                oInformationDialog.Show("Warning", sMessage, oInformationDialogOnClickListener);
            }
        } else {
            // With no bottom bar created, the message goes to ToolTipBox, whose handling is not
            // defined here.
            ToolTipBox.ShowWarningToolTip(sMessage, oInformationDialogOnClickListener);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void ShowErrorToolTip(String sMessage, IInformationDialogClickListener oInformationDialogOnClickListener) {
        if (_oTxtMessage != null) {
            _oTxtMessage.setBackground(GradientDrawableFactory.RedStandardDrawableBlackStroke);
            _oTxtMessage.setText(sMessage);
            _oTxtMessage.setScrollX(0);

            _oTxtMessage.setTextColor(Color.WHITE);

            if (AppConfigBaseBase.CurrentBaseBase().GetErrorMessageConfirmation()) {
                InformationDialog oInformationDialog = new InformationDialog();

                oInformationDialog.Show("Error", sMessage, oInformationDialogOnClickListener);
            }
        } else {
            ToolTipBox.ShowErrorToolTip(sMessage, oInformationDialogOnClickListener);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void ShowInformationToolTip(String sMessage, IInformationDialogClickListener oInformationDialogOnClickListener) {
        if (_oTxtMessage != null) {
            _oTxtMessage.setBackground(GradientDrawableFactory.Green70C656DrawableBlackStroke);
            _oTxtMessage.setText(sMessage);
            _oTxtMessage.setScrollX(0);

            _oTxtMessage.setTextColor(Color.WHITE);

            if (AppConfigBaseBase.CurrentBaseBase().GetInformationMessageConfirmation()) {
                InformationDialog oInformationDialog = new InformationDialog();

                oInformationDialog.Show("Information", sMessage, oInformationDialogOnClickListener);
            }
        } else {
            ToolTipBox.ShowInformationToolTip(sMessage, oInformationDialogOnClickListener);
        }
    }

    /**
     * Both dialog helpers create a new dialog object per call and pass the listener straight
     * through.
     */
    public void ShowQuestionDialog(String sTitle, String sMessage, IQuestionDialogClickListener oQuestionDialogOnClickListener) {
        QuestionDialog oQuestionDialog = new QuestionDialog();

        oQuestionDialog.Show(sTitle, sMessage, oQuestionDialogOnClickListener);
    }

    public void ShowInformationDialog(String sTitle, String sMessage, IInformationDialogClickListener oInformationDialogOnClickListener) {
        InformationDialog oInformationDialog = new InformationDialog();

        oInformationDialog.Show(sTitle, sMessage, oInformationDialogOnClickListener);
    }

    public void ShowErrorDialogAndFinishActivity(String sMessage) {
        // The dialog is built on the registered current context, which can be another page, but OK
        // always finishes this activity. It cannot be cancelled, so OK is the only way out.
        AlertDialog.Builder oBuilder = new AlertDialog.Builder(AppDataBase.CurrentBase().GetCurrentActivityContext())
                .setTitle("Error")
                .setMessage(sMessage)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        finish();
                    }
                }).setIcon(android.R.drawable.ic_dialog_info);
        oBuilder.show();
    }

    public void ShowErrorDialogAndDisableActivity(String sMessage, boolean bRetryVisible, boolean bTakeMeOffline) {
        // A message starting with "@" goes straight to the overlay with its prefix kept: "@No
        // network" is shown as "@No network". Any other message resets the overlay text to "Server
        // unavailable" and shows an alert first; the overlay appears only after OK.
        if (sMessage.startsWith("@")) {
            _oTVSemiTransparentMessage.setText(sMessage);

            DisableUI(bRetryVisible, bTakeMeOffline);
        } else {
            _oTVSemiTransparentMessage.setText("Server unavailable");

            AlertDialog.Builder oBuilder = new AlertDialog.Builder(AppDataBase.CurrentBase().GetCurrentActivityContext())
                    .setTitle("Error")
                    .setMessage(sMessage)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            DisableUI(bRetryVisible, bTakeMeOffline);
                        }
                    }).setIcon(android.R.drawable.ic_dialog_info);

            oBuilder.show();
        }
    }

    public void ShowErrorDialogAndCloseApp(String sMessage) {
        // After OK, finishAffinity finishes this activity and those below it with the same
        // affinity.
        AlertDialog.Builder oBuilder = new AlertDialog.Builder(AppDataBase.CurrentBase().GetCurrentActivityContext())
                .setTitle("Error")
                .setMessage(sMessage)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        finishAffinity();
                    }
                }).setIcon(android.R.drawable.ic_dialog_info);
        oBuilder.show();
    }

    public void ShowQuestionDialogAndCloseAppIfYesClick(String sMessage) {
        // Yes closes the task's affine activities. No has a null listener, so it only dismisses
        // the dialog.
        AlertDialog.Builder oBuilder = new AlertDialog.Builder(AppDataBase.CurrentBase().GetCurrentActivityContext())
                .setTitle("Question")
                .setMessage(sMessage)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        finishAffinity();
                    }
                }).setNegativeButton(android.R.string.no, null).setIcon(android.R.drawable.ic_dialog_alert);

        oBuilder.show();
    }

    public void ShowSemiTransparentMessage(boolean bRetryVisible, boolean bTakeMeOffline) {
        // Unlike DisableUI this never blocks window touches. The overlay's empty click handler
        // still keeps the page underneath unreachable.
        _oLinearLayoutSemiTransParent.setVisibility(View.VISIBLE);

        if (bRetryVisible)
            _oTVSemiTransparentRetry.setVisibility(View.VISIBLE);
        else
            _oTVSemiTransparentRetry.setVisibility(View.GONE);

        if (bTakeMeOffline)
            _oTvSemiTransparentTakeMeOffline.setVisibility(View.VISIBLE);
        else
            _oTvSemiTransparentTakeMeOffline.setVisibility(View.GONE);
    }

    public void HideSemiTransparentMessage() {
        // Hides only the overlay; any touch flag from DisableUI stays set until EnableUI.
        _oLinearLayoutSemiTransParent.setVisibility(View.GONE);
    }

    public String GetBackgroundTaskBusyIndicatorMessage(String sBackgroundTaskTokenName){
        // Must not return null, since both task callbacks call isEmpty on the result. An empty
        // string means the task shows no busy indicator, and the same value must come back in
        // onPreExecute and onPostExecute so the show and hide pair up.
        return "";
    }

    public String AsyncWork(String sBackgroundTaskTokenName, String[] sAyncWorkParameters){
        // Runs on the background thread; the returned string is passed unchanged to
        // AfterAsyncComplete.
        return null;
    }

    public void BeforeAsyncStart(String  sBackgroundTaskTokenName){
    }

    public void AfterAsyncComplete(String  sBackgroundTaskTokenName, String  sAsyncWorkReturnMessage){
    }

    public void StartAsync(String sBackgroundTaskTokenName, String... sAyncWorkParameters) {
        // A new Task is made for each call because an AsyncTask instance can run only once; the
        // token identifies the job to every hook.
        Task oTask = new Task(sBackgroundTaskTokenName);
        oTask.execute(sAyncWorkParameters);
    }

    /**
     * Inner, not static, class, so it calls the activity's hooks and busy-indicator methods
     * directly.
     */
    class Task extends AsyncTask<String, String, String> {
        private String _sCurrentBackgroundTaskTokenName;

        public Task(String sCurrentBackgroundTaskTokenName){
            _sCurrentBackgroundTaskTokenName = sCurrentBackgroundTaskTokenName;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            try {
                // Runs on the UI thread before the work. Any exception from the hook or the
                // indicator is printed, and the background work still runs.
                BeforeAsyncStart(_sCurrentBackgroundTaskTokenName);

                String sBusyIndicatoryMessage = GetBackgroundTaskBusyIndicatorMessage(_sCurrentBackgroundTaskTokenName);

                if (!sBusyIndicatoryMessage.isEmpty()){
                    SetBusyIndicatorMessage(sBusyIndicatoryMessage);
                    ShowBusyIndicator();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs off the UI thread, so AsyncWork must not touch views.
            return AsyncWork(_sCurrentBackgroundTaskTokenName, params);
        }

        @Override
        protected void onPostExecute(String sAsyncWorkReturnMessage) {
            super.onPostExecute(sAsyncWorkReturnMessage);

            String sBusyIndicatoryMessage = GetBackgroundTaskBusyIndicatorMessage(_sCurrentBackgroundTaskTokenName);

            // The busy indicator is hidden before AfterAsyncComplete, so that hook sees the
            // counter already lowered. Exceptions here are not caught.
            if (!sBusyIndicatoryMessage.isEmpty())
                HideBusyIndicator(sBusyIndicatoryMessage);

            AfterAsyncComplete(_sCurrentBackgroundTaskTokenName, sAsyncWorkReturnMessage);
        }
    }
}
