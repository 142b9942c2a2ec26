/*
 * Runs the home screen: on create it asks a SOAP web service for the signed-in user's menu list,
 * and AsyncCompleted handles that reply. On an error reply it falls back to the XML cached from
 * the last good load and switches to offline mode. The menu rows replace all MenuDataTable rows in
 * Realm. The drawer, the task bar and the Quick Access tab are then built from that Realm result.
 * Every menu click goes through OpenActivity, which stores the target intent in _oIntentClicked;
 * when online, the intent is started only when the activity-log call completes. The profile photo
 * is picked by camera or gallery, cropped, saved as PNG under both the user ID and the employee
 * code, and uploaded by FTP; a long press deletes both copies.
 */
package fenreno.generic.ui.activities;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import fenreno.AppConfigBase;
import fenreno.AppDataBase;
import fenreno.collections.NameValueEntry;
import fenreno.collections.NameValueRow;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.datamodel.AttachmentDataModel;
import fenreno.extensions.BitmapExtensions;
import fenreno.extensions.StringExtensions;
import fenreno.extensions.UriExtensions;
import fenreno.generic.RealmInstancesBase;
import fenreno.generic.constants.LocalStorageFileURLConst;
import fenreno.generic.datamodel.MenuDataTable;
import fenreno.generic.ui.IActivityResultHandler;
import fenreno.generic.ui.activities.credential.ChangePasswordActivity;
import fenreno.generic.ui.fragments.QuickAccessFragment;
import fenreno.inbuiltapps.Camera;
import fenreno.inbuiltapps.Gallery;
import fenreno.io.File;
import fenreno.io.SharedPreferences;
import fenreno.net.AsyncFTPListener;
import fenreno.net.FTPClient;
import fenreno.ui.IQuestionDialogClickListener;
import fenreno.ui.QuestionDialog;
import fenreno.ui.ToolTipBox;
import fenreno.ui.constants.BundleKeyNameConst;
import fenreno.ui.dialogs.FileChooserDialog;
import fenreno.ui.pages.DynamicDocumentViewer;
import fenreno.ui.pages.DynamicFragmentBase;
import fenreno.ui.pages.reports.DataGridFragmentActivityBase;

/**
 * Base home activity that implements IAsyncResult for its two web-service calls and
 * View.OnClickListener for drawer menu rows. Most protected view fields are not assigned here and
 * are expected to be set before the code that uses them runs.
 */
public class HomeActivityBase extends DynamicDocumentViewer implements IAsyncResult, View.OnClickListener {
    /**
     * Container for pop-up child views inside _oScrollViewForPopUpLayout; the add, remove, clear
     * and hide methods below do nothing while either of the two is null.
     */
    protected LinearLayout _oLayoutPopUp;
    protected ScrollView _oScrollViewForPopUpLayout;
    protected DrawerLayout _oDrawerLayout;
    /**
     * String resource passed as both the open and the close description of the drawer toggle.
     */
    protected int _iAppNameResourceID;
    /**
     * Set with _sDrawerTitle from getTitle() in setUpDrawerList; shown when the drawer opens, and
     * replaced by setTitle.
     */
    private CharSequence _sTitle;
    /**
     * Shown in the action bar when the drawer closes.
     */
    private CharSequence _sDrawerTitle;
    protected ActionBarDrawerToggle _oActionBarDrawerToggle;
    /**
     * Zero means no drawable was given, so the drawer header falls back to a fixed background
     * colour.
     */
    protected int _iDrawerBackgroundDrawableID = 0;
    /**
     * Used as the Picasso placeholder and error image, and put back on the photo view after a
     * successful delete.
     */
    protected int _iProfileFaceDrawableID;
    /**
     * Icon of the always-visible "New" action bar item.
     */
    protected int _iWhatsNewDrawableID;
    /**
     * Drawer content; setUpDrawerList appends the profile header, the module headings, the menu
     * rows and the footer logo to it in that order.
     */
    protected LinearLayout _oLinearLayoutForMenu;
    /**
     * A single connection reused for every menu click; OpenActivity clears and refills its
     * parameters each time, and its completion starts _oIntentClicked.
     */
    private KSoap2AsmxWebServiceConnection _oInsertUserActivityLog;
    /**
     * Null until AsyncCompleted stores the menu rows, so GetMenuDataTable, setUpDrawerList and the
     * task bar code only work after the menu has loaded.
     */
    protected RealmResults<MenuDataTable> _oRealmResultOfMenuDataTable;
    protected TabLayout _oTabLayout;
    protected ViewPager _oViewPagerFragment;
    /**
     * Created once the menu loads; onContextItemSelected adds pinned live tiles to it.
     */
    protected QuickAccessFragment _oQuickAccessFragment;
    /**
     * Profile photo view that setUpDrawerList places in the drawer header; a click replaces the
     * photo and a long press deletes it.
     */
    protected CircularImageView _oCircularImageView;
    /**
     * Camera source for the photo chooser; onActivityResult reads its capture URI to find the
     * taken picture.
     */
    private Camera _oCameraAddUserPhoto;
    private FileChooserDialog _oFileChooserDialogAddUserPhoto;
    private Gallery _oGalleryAddUserPhoto;
    /**
     * The long-pressed menu view; its tag holds the MenuDataTable that onContextItemSelected pins.
     */
    private View _oViewMenuSelectedOnLongPress;
    /**
     * Optional; both task bar routines skip the navigation items when it is null.
     */
    protected BottomNavigationView _oBottomNavigationView;

    /**
     * Hook run in onCreate right after super.onCreate and before any field below is used;
     * _oTabLayout and _oViewPagerFragment must be assigned by then, because a null there ends in
     * the fragment catch block.
     */
    protected void setUIObjectsOnCreate() {
        // DO THE WORK HERE,
        // BEFORE ASYNC-OPERATION
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setUIObjectsOnCreate();

        // Camera and gallery are built before the chooser dialog, which receives both.
        _oCameraAddUserPhoto = new Camera(this, "IMG");
        _oGalleryAddUserPhoto = new Gallery(this);

        _oFileChooserDialogAddUserPhoto = new FileChooserDialog(this, "Select Photo", _oCameraAddUserPhoto, _oGalleryAddUserPhoto,
                null);

        // Registers this instance app-wide; onDestroy sets it back to null.
        AppDataBase.CurrentBase().SetHomeActivity(this);

        // Parameters of the menu request: the session user name and the fixed client type "Phone".
        NameValueRow oNameValueRow = new NameValueRow();
        oNameValueRow.add(new NameValueEntry("UserName", AppDataBase.CurrentBase().GetSessionDetail().GetUserName()));
        oNameValueRow.add(new NameValueEntry("MenuFor", "Phone"));

        // Logs the opened menu before its activity is started
        _oInsertUserActivityLog = new KSoap2AsmxWebServiceConnection(AppDataBase.CurrentBase().GetGenericDataServiceURL(),
                "InsertUserActivityLog");
        // The log call shows this activity's busy indicator and reports back to AsyncCompleted,
        // which tells it apart by comparing the sender with this field.
        _oInsertUserActivityLog.SetIBusyIndicator(this);
        _oInsertUserActivityLog.AddIAsyncResult(this);
        _oInsertUserActivityLog.SetBusyIndicatorMessage("Starting activity\nJust a moment...");

        // The menu request keeps no reference, so AsyncCompleted treats any sender other than the
        // log connection as the menu reply.
        new KSoap2AsmxWebServiceConnection(AppDataBase.CurrentBase().GetGenericDataServiceURL(),
                "SelectFewFromMenuWhereUserNameAndMenuForAndNonDeletedAsXML", oNameValueRow, this, this,
                "Customizing dashboard for you\nJust a moment...").Execute();

        // Created before the loop so that tabs and pages are appended in the same order and tab
        // index equals page index.
        _oViewPagerFragmentAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        try {
        /*
        .Get Preloaded Fragment
         */
            ArrayList<Fragment> oALFragments = AppDataBase.CurrentBase().GetHomeFragments();
            for (Fragment oFragment : oALFragments) {
                // Only DynamicFragmentBase instances get a tab and a page, since the tab caption
                // comes from GetTitle; other fragments are skipped.
                if (oFragment instanceof DynamicFragmentBase) {
                    _oTabLayout.addTab(_oTabLayout.newTab().setText(((DynamicFragmentBase) oFragment).GetTitle()));
                    _oViewPagerFragmentAdapter.addFragment(oFragment);
                }
            }
        /*
        .Set Adapter For View Pager
         */
            _oViewPagerFragment.setAdapter(_oViewPagerFragmentAdapter);
        /*
        .Handle Tab Click!
         */
            _oTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Tab to page sync; the page-change listener added below keeps the tab in step
                    // when the user swipes.
                    _oViewPagerFragment.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }
            });

        /*
        .Handle Swipe!
         */
            _oViewPagerFragment.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(_oTabLayout));
        } catch (Exception e) {
            // Any failure while adding fragments, such as a null tab layout, is only shown as a
            // tooltip and creation goes on.
            ShowInformationToolTip("On Fragment Addition" + e.getMessage(), null);
        }

        AppDataBase.CurrentBase().HideSoftInputKeyboard();

    }

    /**
     * Fragment Addition from Child!
     *
     * @param oDynamicFragmentBase
     * @param sTabCaption
     */
    public void AddDelayedFragment(DynamicFragmentBase oDynamicFragmentBase, String sTabCaption) {
        // Adds the tab and the page at the same next index; notifyDataSetChanged lets the pager
        // see the new count. AsyncCompleted uses this for the Quick Access tab.
        _oTabLayout.addTab(_oTabLayout.newTab().setText(sTabCaption));
        _oViewPagerFragmentAdapter.addFragment(oDynamicFragmentBase);
        _oViewPagerFragmentAdapter.notifyDataSetChanged();
    }

    private ViewPagerAdapter _oViewPagerFragmentAdapter;

    /**
     * Page adapter backed by a list; positions follow insertion order, and pages can be added but
     * not removed.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> oLstFragment = new ArrayList<Fragment>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment) {
            this.oLstFragment.add(fragment);
        }

        @Override
        public Fragment getItem(int position) {
            return this.oLstFragment.get(position);
        }

        @Override
        public int getCount() {
            return this.oLstFragment.size();
        }
    }

    /**
     * Appends oView to the pop-up container, first removing every existing child when bClearChild
     * is true; it does not change visibility, so ShowPopUpLayout is needed to display it.
     */
    public void AddPopUpChild(View oView, boolean bClearChild) {
        if (_oLayoutPopUp == null || _oScrollViewForPopUpLayout == null) {
            return;
        }
        if (bClearChild) {
            _oLayoutPopUp.removeAllViews();
        }
        _oLayoutPopUp.addView(oView);
    }

    public void RemovePopUpChild(View oView) {
        if (_oLayoutPopUp == null || _oScrollViewForPopUpLayout == null) {
            return;
        }
        _oLayoutPopUp.removeView(oView);
    }

    /**
     * Empties the pop-up container and hides its scroll view; HidePopUpLayout hides it but keeps
     * the children.
     */
    public void ClearAndHidePopUpLayout() {
        if (_oLayoutPopUp == null || _oScrollViewForPopUpLayout == null) {
            return;
        }
        _oLayoutPopUp.removeAllViews();
        _oScrollViewForPopUpLayout.setVisibility(View.GONE);
    }

    public void HidePopUpLayout() {
        if (_oLayoutPopUp == null || _oScrollViewForPopUpLayout == null) {
            return;
        }
        _oScrollViewForPopUpLayout.setVisibility(View.GONE);
    }

    /**
     * Makes the pop-up visible only when it is GONE; a view that is INVISIBLE stays as it is.
     */
    public void ShowPopUpLayout() {
        if (_oScrollViewForPopUpLayout.getVisibility() == View.GONE)
            _oScrollViewForPopUpLayout.setVisibility(View.VISIBLE);
    }

    public LinearLayout GetPopUpLayout() {
        return _oLayoutPopUp;
    }

    public RealmResults<MenuDataTable> GetMenuDataTableRealmResult() {
        return _oRealmResultOfMenuDataTable;
    }

    /**
     * Stores the title so the drawer-open callback shows it, and sets it on the framework action
     * bar.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void setTitle(CharSequence title) {
        _sTitle = title;
        getActionBar().setTitle(_sTitle);
    }

    /* Called when an item in the OptionsMenu is selected */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Activate the navigation drawer toggle
        if (_oActionBarDrawerToggle.onOptionsItemSelected(item)) {
            // True means the drawer toggle used the home button click to open or close the drawer.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class OptionMenuItemTitleConst {
        public static final String ChangePassword = "Change Password";
    }

    @Override
    protected void addCustomMenuItem(Menu oMenuActionBar) {
        // onCustomMenuItemClick tells items apart only by title, so these titles must stay equal
        // to the strings compared there.
        oMenuActionBar.add(OptionMenuItemTitleConst.ChangePassword).setOnMenuItemClickListener(this);

        MenuItem oMenuItem = oMenuActionBar.add(0, 0, 0, "New");
        oMenuItem.setIcon(getResources().getDrawable(_iWhatsNewDrawableID));
        oMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        oMenuItem.setOnMenuItemClickListener(this);
    }

    @Override
    protected void onCustomMenuItemClick(MenuItem oMenuItem) {
        // Titles are compared ignoring case.
        if (oMenuItem.getTitle().toString().equalsIgnoreCase(OptionMenuItemTitleConst.ChangePassword)) {
            startActivity(new Intent(this, ChangePasswordActivity.class));
        } else if (oMenuItem.getTitle().toString().equalsIgnoreCase("New")) {
            // Shows the "What's new" documents through the inherited document viewer, using the
            // FTP and HTTP settings from the app configuration.
            ShowDocumentViewer(AppConfigBase.CurrentBase().GetFTPA8CHostAddress(),
                    AppConfigBase.CurrentBase().GetFTPA8CPort(), AppConfigBase.CurrentBase().GetFTPA8CUsername(),
                    AppConfigBase.CurrentBase().GetFTPA8CPassword(), AppConfigBase.CurrentBase().GetFTPA8CWhatsNewDirectory(),
                    AppConfigBase.CurrentBase().GetHTTPA8CURLAddress());
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // _oActionBarDrawerToggle is created in setUpDrawerList, which runs only after the menu
        // loads.
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggles
        _oActionBarDrawerToggle.onConfigurationChanged(newConfig);

    }

    // Context menu Handling
    public class ContextMenuTitleConst {
        /**
         * Context menu titles; onContextItemSelected matches the selected item by these exact
         * strings.
         */
        public static final String PinToQuickAccess = "Pin To Quick Access";
        public static final String PinToTaskBar = "Pin To Task Bar";
    }
    /**
     * Built for the menu rows registered in setUpDrawerList, whose tag is their MenuDataTable.
     * Both items take the long-pressed view's id, and their orders 0 and 1 keep Quick Access
     * first.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        menu.setHeaderTitle("Action");

        // Stored because onContextItemSelected gets only the menu item, not the long-pressed view.
        _oViewMenuSelectedOnLongPress = v;

        MenuDataTable oMenuDataTable = (MenuDataTable) _oViewMenuSelectedOnLongPress.getTag();

        // Only menus with a live tile size can be pinned to Quick Access; the task bar option is
        // always offered.
        if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(oMenuDataTable.GetLiveTileSize()))
            menu.add(0, v.getId(), 0, ContextMenuTitleConst.PinToQuickAccess);

        menu.add(0, v.getId(), 1, ContextMenuTitleConst.PinToTaskBar);
    }

    /**
     * Rebuilds the pinned task bar items from the saved file, which holds one menu ID per line.
     * Empty lines and IDs with no row in the current menu result are skipped, and the order counts
     * only the added items. Example: the file holds "12", "", "99" and "7", and 99 is not in the
     * menu. Then 12 is added with order 1 and 7 with order 2.
     */
    private void addMenuIntoTaskBar() {

        try {
            if (_oBottomNavigationView != null) {
                //Getting Saved Value
                String sTaskBarMenuList = File.ReadAllText(LocalStorageFileURLConst.TaskBarMenuFileURL);

                if (StringExtensions.NotIsNullOrWhiteSpace(sTaskBarMenuList) && !StringExtensions.IsErrorMessageString(sTaskBarMenuList)) {
                    // The pattern splits on both "\n" and "\r\n".
                    String[] sMenuIDArray = sTaskBarMenuList.split("\\r?\\n");
                    Menu oMenu = _oBottomNavigationView.getMenu();
                    MenuItem oMenuItem;
                    int iSequence = 1;
                    for (int i = 0, s = sMenuIDArray.length; i < s; i++) {
                        String sMenuID = sMenuIDArray[i];
                        if (sMenuID.isEmpty())
                            continue;

                        final MenuDataTable oMenuDataTable = GetMenuDataTable(sMenuID);

                        if (oMenuDataTable == null)
                            continue;

                        // Every task bar item shares the navigation view's id, so clicks are
                        // routed by each item's own listener rather than by id.
                        oMenuItem = oMenu.add(0, _oBottomNavigationView.getId(), iSequence, oMenuDataTable.GetMenuName());
                        // The icon is the drawable named "menu_icon_" plus the lower-cased landing
                        // page; when no such drawable exists the exception is swallowed and the
                        // item has no icon.
                        try {
                            oMenuItem.setIcon(getResources().getDrawable(
                                    getResources().getIdentifier(
                                            "menu_icon_" + oMenuDataTable.GetLandingPage().toLowerCase(),
                                            "drawable", getPackageName())));
                        } catch (Exception ex) {
                        }

                        oMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                // Menu data is captured in the final local, so each item opens its
                                // own menu.
                                OpenActivity(oMenuDataTable);
                                return false;
                            }
                        });

                        iSequence++;
                    }
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ShowErrorToolTip(ex.getMessage(), null);
        }
    }

    /**
     * Linear search of the loaded menu rows by exact menu ID; returns null when none matches.
     */
    public MenuDataTable GetMenuDataTable(String sMenuID) {
        MenuDataTable oMenuDataTable = null;
        for (MenuDataTable oMenu : _oRealmResultOfMenuDataTable) {
            if (sMenuID.equals(oMenu.GetMenuID())) {
                oMenuDataTable = oMenu;
                break;
            }
        }
        return oMenuDataTable;
    }


    /**
     * Handles the two pin actions; early returns give false, and other paths return the superclass
     * result.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean bResult = false;

        if (item.getTitle().equals(ContextMenuTitleConst.PinToQuickAccess)) {
            MenuDataTable oMenuDataTable = (MenuDataTable) _oViewMenuSelectedOnLongPress.getTag();

            //FOR PREVENT DUPLICATE
            String sQuickAccessMenuList = File.ReadAllText(LocalStorageFileURLConst.QuickAccessMenuFileURL);
            // Each saved ID ends with "\n", and a "\n" is put in front of the list, so only whole
            // lines match. Example: for the list "12\n7\n", ID "2" is checked as "\n2\n" against
            // "\n12\n7\n" and is not found.
            if (sQuickAccessMenuList != null && ("\n" + sQuickAccessMenuList).contains("\n" + oMenuDataTable.GetMenuID() + "\n")) {
                ShowErrorToolTip("Already Added In Quick Access", null);
            } else {
                // The ID is saved first and then the live tile is added at once, so the tile shows
                // without a reload.
                File.AppendAllText(LocalStorageFileURLConst.QuickAccessMenuFileURL, oMenuDataTable.GetMenuID() + "\n");
                _oQuickAccessFragment.AddLiveTile(oMenuDataTable);
                ShowInformationToolTip(oMenuDataTable.GetMenuName() + " Added Into Quick Access", null);
            }

        } else if (item.getTitle().equals(ContextMenuTitleConst.PinToTaskBar)) {
            final MenuDataTable oMenuDataTable = (MenuDataTable) _oViewMenuSelectedOnLongPress.getTag();

            String sTaskBarMenuList = File.ReadAllText(LocalStorageFileURLConst.TaskBarMenuFileURL);
            // When the file is empty, missing or an error string, the ID is written straight away,
            // with no duplicate or limit check.
            if (StringExtensions.NotIsNullOrWhiteSpace(sTaskBarMenuList) && !StringExtensions.IsErrorMessageString(sTaskBarMenuList)) {
                String[] sMenuIDArray = sTaskBarMenuList.split("\\r?\\n");

                //FOR PREVENT DUPLICATE
                if (("\n" + sTaskBarMenuList).contains("\n" + oMenuDataTable.GetMenuID() + "\n")) {
                    ShowErrorToolTip("Already Added In Task Bar", null);
                    return bResult;
                }

                //FOR PREVENT LIMITATION EXCEED!
                else if (sMenuIDArray.length == 3) {
                    ShowInformationDialog("Constraint", "Maximum 3 Menus Pinned On Task Bar", null);

                    return bResult;
                }

                File.AppendAllText(LocalStorageFileURLConst.TaskBarMenuFileURL, oMenuDataTable.GetMenuID() + "\n");
            } else {
                File.AppendAllText(LocalStorageFileURLConst.TaskBarMenuFileURL, oMenuDataTable.GetMenuID() + "\n");
            }

            if (_oBottomNavigationView != null) {
                Menu oMenu = _oBottomNavigationView.getMenu();
                // Order 0 puts the newly pinned item ahead of the items loaded at startup, which
                // take orders from 1.
                MenuItem oMenuItem = oMenu.add(0, _oBottomNavigationView.getId(), 0, oMenuDataTable.GetMenuName());
                try {
                    oMenuItem.setIcon(getResources().getDrawable(
                            getResources().getIdentifier(
                                    "menu_icon_" + oMenuDataTable.GetLandingPage().toLowerCase(),
                                    "drawable", getPackageName())));
                } catch (Exception ex) {
                }

                oMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        OpenActivity(oMenuDataTable);
                        return false;
                    }
                });
            }
            ShowInformationToolTip(oMenuDataTable.GetMenuName() + " Added Into Task Bar", null);
        }
        // Reached after a successful or refused Quick Access pin, or a successful task bar pin;
        // the result comes from the superclass.
        bResult = super.onContextItemSelected(item);
        return bResult;
    }

    /**
     * Builds the whole drawer from _oRealmResultOfMenuDataTable and then creates the drawer
     * toggle. It is called from AsyncCompleted once the menu has been stored, so the results and
     * _oLinearLayoutForMenu must be ready. A failure while building rows is only printed, and the
     * toggle is still set up after it.
     */
    @SuppressLint("NewApi")
    void setUpDrawerList() {

        LinearLayout.LayoutParams oLayoutParamsButton = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 0.2f);
        oLayoutParamsButton.gravity = Gravity.CENTER_VERTICAL;
        // setMarginStart needs a newer API level, which the NewApi suppression covers.
        oLayoutParamsButton.setMarginStart(20);

        LinearLayout.LayoutParams oLayoutParamsRow = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        try {

            String sModuleName = "";
            int iListSize = _oRealmResultOfMenuDataTable.size();

            // Draw Top Layout With Profile Photo and User Name
            LinearLayout oLayout = new LinearLayout(this);
            // Fixed header height of 250 pixels holding the photo and the display name.
            oLayout.setLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 250));
            oLayout.setPadding(1, 18, 1, 8);
            oLayout.setOrientation(LinearLayout.VERTICAL);
            if (_iDrawerBackgroundDrawableID != 0) {
                oLayout.setBackgroundResource(_iDrawerBackgroundDrawableID);
            } else {
                oLayout.setBackgroundColor(Color.parseColor("#FF3A5B68"));
            }
            oLayout.setGravity(Gravity.CENTER_HORIZONTAL);

            _oCircularImageView
                    .setLayoutParams(new ViewGroup.LayoutParams(160, 160));
            _oCircularImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            oLayout.addView(_oCircularImageView);

            _oCircularImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chooser opens only when its permissions are granted; the caller name set
                    // first routes the result to the photo branch of onActivityResult.
                    if (_oFileChooserDialogAddUserPhoto.IsPermissionGranted()) {
                        _sActivityResultCaller = ActivityResultCallerNameBase.AddUserPhoto;
                        _oFileChooserDialogAddUserPhoto.show();
                    }

                }
            });

            _oCircularImageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    new QuestionDialog().Show("Confirmation", "Remove Profile Photo", new IQuestionDialogClickListener() {
                        @Override
                        public void OnYesClick() {
                            // The photo is deleted under both names because uploadFile stores it
                            // under both.
                            DeleteProfilePhoto(AppDataBase.CurrentBase().GetSessionDetail().GetUserID());
                            DeleteProfilePhoto(AppDataBase.CurrentBase().GetSessionDetail().GetEmployeeCode());
                        }

                        @Override
                        public void OnNoClick() {
                        }
                    });
                    return true;
                }
            });


            TextView oTV = new TextView(this);
            oTV.setLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            oTV.setTextColor(Color.parseColor("#FFFFFF"));
            oTV.setText(AppDataBase.CurrentBase().GetSessionDetail().GetDisplayName());
            oTV.setGravity(Gravity.CENTER_HORIZONTAL);

            oLayout.addView(oTV);

            _oLinearLayoutForMenu.addView(oLayout);

            //Seperater
            View oSeperatorView = new View(getApplicationContext());
            oSeperatorView.setMinimumHeight(1);
            oSeperatorView.setMinimumWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            oSeperatorView.setBackgroundColor(Color.parseColor("#FF294049"));

            _oLinearLayoutForMenu.addView(oSeperatorView);

            for (int iCount = 0; iCount < iListSize; iCount++) {
                // Module headings depend on the order of the rows in the result.
                final MenuDataTable oMenu = _oRealmResultOfMenuDataTable.get(iCount);

                if (oMenu.GetLandingPage().contains("Service$")) {
                    // Landing page format: ServiceClassName$IntervalInSeconds
                    try {
                        String[] sPageDetailArray = oMenu.GetLandingPage().split("\\$");
                        // Menu ID as request code gives each service its own PendingIntent, and
                        // FLAG_UPDATE_CURRENT reuses one when the drawer is rebuilt. The class is
                        // the assembly name, a dot, and the text before "$".
                        PendingIntent oPendingIntent = PendingIntent.getService(this, StringExtensions.ToInteger(oMenu.GetMenuID()), new Intent(this, Class.forName(oMenu.GetAssemblyName() + "." + sPageDetailArray[0])), PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager oAlarmManager = (AlarmManager) this.getSystemService(ALARM_SERVICE);
                        // The first run is now, and the period is the seconds after "$" times
                        // 1000. Example: "ServiceClassName$300" repeats about every 300000 ms,
                        // inexactly.
                        oAlarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000 * StringExtensions.ToInteger(sPageDetailArray[1]), oPendingIntent);

                    } catch (Exception e) {
                        // Any failure shows tooltips and the loop goes on. Examples: the class is
                        // not found, or there is no text after "$".
                        ToolTipBox.ShowErrorToolTip(oMenu.GetMenuName() + " Not Started", null);
                        ToolTipBox.ShowDeveloperToolTip(oMenu.GetMenuName() + " Not Started\n" + e.getMessage(), null);
                    }

                } else {

                    // A heading is added only when the module name differs, ignoring case, from
                    // the previous row's. The tracker starts empty, so the first row gets a
                    // heading unless its module name is empty.
                    if (!sModuleName.equalsIgnoreCase(oMenu.GetModuleName())) {

                        sModuleName = oMenu.GetModuleName();

                        TextView oTxtModuleName = new TextView(getApplicationContext());

                        oTxtModuleName.setText(sModuleName);
                        oTxtModuleName.setBackgroundColor(Color.parseColor("#FF294049"));
                        oTxtModuleName.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        oTxtModuleName.setPadding(23, 0, 0, 0);
                        oTxtModuleName.setTextSize(16);

                        oTxtModuleName.setTextColor(Color.parseColor("#ffffff"));

                        _oLinearLayoutForMenu.addView(oTxtModuleName);

                    }
                    //Separator
                    View oSepratorView = new View(getApplicationContext());

                    ViewGroup.LayoutParams oLayoutParamsSepratorView = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            1);
                    oSepratorView.setLayoutParams(oLayoutParamsSepratorView);
                    oSepratorView.setBackgroundColor(Color.parseColor("#BDBDBD"));

                    _oLinearLayoutForMenu.addView(oSepratorView);

                    LinearLayout oLinearLayoutRow = new LinearLayout(getApplicationContext());
                    oLinearLayoutRow.setOrientation(LinearLayout.HORIZONTAL);
                    int iPadding = 5;
                    oLinearLayoutRow.setPadding(iPadding, iPadding * 5, iPadding, iPadding * 5);

                    oLinearLayoutRow.setLayoutParams(oLayoutParamsRow);

                    String sMenuName = oMenu.GetMenuName();

                    TextView oTxtViewMenuItem = new TextView(getApplicationContext());

                    oTxtViewMenuItem
                            .setText(" " + sMenuName);
                    // The tag is set on both the text and its row because onClick reads the tag of
                    // whichever view was clicked; only the text view gets the context menu.
                    oTxtViewMenuItem.setTag(oMenu);
                    oTxtViewMenuItem.setTextSize(16);
                    oTxtViewMenuItem.setPadding(15, 0, 0, 0);
                    oTxtViewMenuItem.setTextColor(Color.parseColor("#424242"));
                    oTxtViewMenuItem.setGravity(Gravity.START);

                    oTxtViewMenuItem.setOnClickListener(this);

                    registerForContextMenu(oTxtViewMenuItem);
                    oTxtViewMenuItem.setLayoutParams(oLayoutParamsButton);

                    try {
                        oTxtViewMenuItem.setCompoundDrawablesWithIntrinsicBounds(
                                getResources().getDrawable(
                                        getResources().getIdentifier(
                                                "menu_icon_" + oMenu.GetLandingPage().toLowerCase(),
                                                "drawable", getPackageName())), null, null, null);
                    } catch (Exception ex) {
                    }

                    oLinearLayoutRow.setOnClickListener(this);
                    oLinearLayoutRow.setTag(oMenu);
                    oLinearLayoutRow.addView(oTxtViewMenuItem);

                    _oLinearLayoutForMenu.addView(oLinearLayoutRow);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both titles start as the current activity title.
        _sTitle = _sDrawerTitle = getTitle();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        _oActionBarDrawerToggle = new ActionBarDrawerToggle(this, _oDrawerLayout,
                _iAppNameResourceID, _iAppNameResourceID) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Sets the stored title and forces the options menu to be rebuilt while the drawer
                // is open.
                getSupportActionBar().setTitle(_sTitle);
                // creates call to onPrepareOptionsMenu()
                invalidateOptionsMenu();

                _oActionBarDrawerToggle.syncState();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                getSupportActionBar().setTitle(_sDrawerTitle);
                // creates call to onPrepareOptionsMenu()
                invalidateOptionsMenu();

                _oActionBarDrawerToggle.syncState();
            }
        };
        // The listener must be added so that the toggle's indicator follows the drawer state.
        _oDrawerLayout.addDrawerListener(_oActionBarDrawerToggle);

        _oActionBarDrawerToggle.syncState();

        // Runs after the header is built, since it fills _oCircularImageView, which the header
        // contains.
        setProfilePhoto();

        TextView oTvLine = new TextView(this);
        LinearLayout.LayoutParams oLayoutParamBottom = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        oLayoutParamBottom.setMargins(0, 4, 0, 12);
        oTvLine.setLayoutParams(oLayoutParamBottom);
        oTvLine.setBackgroundColor(Color.BLACK);
        _oLinearLayoutForMenu.addView(oTvLine);

        ImageView oImageViewFooter = new ImageView(this);
        LinearLayout.LayoutParams oLayoutParamBottom1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        oImageViewFooter.setLayoutParams(oLayoutParamBottom1);
        oImageViewFooter.setMaxHeight(60);
        oImageViewFooter.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // The footer logo drawable is looked up by name at runtime; a lookup failure is ignored
        // and leaves the image empty.
        try {
            oImageViewFooter
                    .setImageResource(getResources().getIdentifier("pn_logo_with_short_name", "drawable",
                            getPackageName()));
        } catch (Exception ex) {
        }

        _oLinearLayoutForMenu.addView(oImageViewFooter);

    }

    /**
     * Receives both async replies: the activity-log call, matched by sender, and the menu request,
     * which is every other sender.
     */
    @Override
    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
        /*
        .User Activity Log
         */
        if (oSender.equals(_oInsertUserActivityLog)) {
            // Starts the intent OpenActivity stored before it ran the log call; the log reply
            // itself is not read.
            startActivity(_oIntentClicked);
        }
        /*
        .MenuData
         */
        else {
            // On an error reply the menu XML cached after the last success is used instead. If no
            // usable cache exists, the activity is disabled with the service message. A cache is
            // unusable when the read is an error or the text begins with "@".
            if (oReturnResult.GetIsError()) {

                String sXML = File.ReadAllText(LocalStorageFileURLConst.MenuDataFileURL);
                if (File.IsError(sXML) || sXML.startsWith("@")) {
                    ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage() + "", false, false);

                } else {
                    oReturnResult.SetResult(sXML);
                    // Offline mode makes OpenActivity start pages directly, without the log call.
                    AppDataBase.CurrentBase().SetIsOfflineMode(true);
                }
            }

            // Delete All Previous Menu
            RealmInstancesBase.GetBaseRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Clears all rows so menus no longer returned disappear, instead of being
                    // merged with the new ones.
                    realm.where(MenuDataTable.class).findAll().deleteAllFromRealm();
                }
            });

            // Insert New Values Into Menu
            String sRetMsg = MenuDataTable.InsertUpdateRowsFromXML(oReturnResult.GetResult(), RealmInstancesBase.GetBaseRealm());
            // Only the exact success string from InsertUpdateRowsFromXML caches the XML and builds
            // the UI; anything else disables the activity.
            if (sRetMsg.equals("Successfull")) {
                // Saves this reply for the offline fallback above.
                File.WriteAllText(LocalStorageFileURLConst.MenuDataFileURL, oReturnResult.GetResult());
                _oRealmResultOfMenuDataTable = RealmInstancesBase.GetBaseRealm().where(MenuDataTable.class).findAll();

                setUpDrawerList();
                // Must follow the Realm query, because task bar items are resolved through
                // GetMenuDataTable.
                addMenuIntoTaskBar();

                // Add Quick Access Tab
                _oQuickAccessFragment = new QuickAccessFragment();
                // Quick Access is added last, after the preloaded tabs.
                AddDelayedFragment(_oQuickAccessFragment, "Quick Access");
				
                // FOR DO SOME WORK AFTER LOGIN  IS SUCCESSFULL
                AppDataBase.CurrentBase().DoWorkAfterLogin("HomeActivity", this);
				
                // A one-time redirect: the stored class name is started and then removed even when
                // starting fails, so it is not tried again.
                if (SharedPreferences.Default().Contains("RedirectActivityClassName")) {
                    try {
                        String sRedirectActivityClassName = SharedPreferences.Default().GetString("RedirectActivityClassName");
                        startActivity(new Intent(this, Class.forName(sRedirectActivityClassName)));
                    } catch (Exception ex) {
                        ShowErrorToolTip("Redirect On Page Error " + ex.getMessage(), null);
                    }
                    SharedPreferences.Default().RemoveIfExist("RedirectActivityClassName");
                }

            } else
                ShowErrorDialogAndDisableActivity("Menu data not Received\ncan't start application\n" + sRetMsg, false, false);
        }

    }

    @Override
    public void onClick(View v) {
        // Drawer rows and their text views both carry the MenuDataTable as tag.
        OpenActivity((MenuDataTable) v.getTag());
    }

    /**
     * Lets subclasses change the intent or veto it; a false result clears _oIntentClicked, so
     * nothing opens.
     */
    protected boolean onMenuClick(MenuDataTable oMenuDataTable, Intent oIntent) {
        // Overridden by subclasses; returning false cancels opening the menu
        return true;
    }

    private Intent _oIntentClicked;

    /**
     * Landing pages take two forms. "DataGridFragmentActivityBase^x", with one "^", opens the grid
     * activity with the menu ID and name; any other "^" form opens nothing. A page without "^" is
     * a class name under the assembly: assembly "a.b" and page "Orders" give "a.b.Orders". Only
     * ClassNotFoundException is caught, and it is only printed.
     */
    public void OpenActivity(MenuDataTable oMenuDataTable) {
        try {
            // Cleared first, so an intent from an earlier click can never be started by this call.
            _oIntentClicked = null;
            String sLandingPage = oMenuDataTable.GetLandingPage();
            if (sLandingPage.contains("^")) {
                String[] oSplitArray = sLandingPage.split("\\^");
                if (oSplitArray != null && oSplitArray.length == 2
                        && oSplitArray[0].equalsIgnoreCase("DataGridFragmentActivityBase")) {
                    _oIntentClicked = new Intent(this, DataGridFragmentActivityBase.class);
                    _oIntentClicked.putExtra(BundleKeyNameConst.MenuID, oMenuDataTable.GetMenuID());
                    _oIntentClicked.putExtra(BundleKeyNameConst.MenuName, oMenuDataTable.GetMenuName());
                    if (!onMenuClick(oMenuDataTable, _oIntentClicked))
                        _oIntentClicked = null;

                }
            } else {
                _oIntentClicked = new Intent(this, Class.forName(oMenuDataTable.GetAssemblyName() + "."
                        + oMenuDataTable.GetLandingPage()));
                _oIntentClicked.putExtra(BundleKeyNameConst.MenuID, oMenuDataTable.GetMenuID());
                _oIntentClicked.putExtra(BundleKeyNameConst.MenuName, oMenuDataTable.GetMenuName());
                if (!onMenuClick(oMenuDataTable, _oIntentClicked))
                    _oIntentClicked = null;
            }
			
            if (_oIntentClicked != null) {
                /*
                 * In offline mode the page opens directly; online, the activity is
                 * started once the activity log call completes
                 */
                if (AppDataBase.CurrentBase().GetIsOfflineMode())
                    startActivity(_oIntentClicked);
                else {
                    // Cleared because the same connection is reused; the user, session and menu ID
                    // are then added for this click.
                    _oInsertUserActivityLog.ClearParameter();
                    _oInsertUserActivityLog.AddUserIDParameter();
                    _oInsertUserActivityLog.AddSessionAutoIDParameter();
                    _oInsertUserActivityLog.AddParameter("MenuID", oMenuDataTable.GetMenuID());

                    _oInsertUserActivityLog.Execute();
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the last log request again; _oIntentClicked is still set, so a completed retry starts
     * the same page.
     */
    public void RetryOnClick() {
        _oInsertUserActivityLog.Execute();
    }

    /**
     * use for object that need callback from startActivityResult
     */
    private ArrayList<IActivityResultHandler> _oAlIActivityResultHandler;

    /**
     * The caller name routes results: handlers get it as their first argument, and
     * onActivityResult compares it with AddUserPhoto.
     */
    public void SetActivityResultCaller(String sActivityResultCaller) {
        _sActivityResultCaller = sActivityResultCaller;
    }

    public String GetActivityResultCaller() {
        return _sActivityResultCaller;
    }

    /**
     * Duplicates are allowed, so a handler registered twice is offered each result twice.
     */
    public void SetIActivityResultHandler(IActivityResultHandler oIActivityResultHandler) {
        if (_oAlIActivityResultHandler == null)
            _oAlIActivityResultHandler = new ArrayList<IActivityResultHandler>();

        _oAlIActivityResultHandler.add(oIActivityResultHandler);
    }

    public void RemoveIActivityResultHandler(IActivityResultHandler oIActivityResultHandler) {
        if (_oAlIActivityResultHandler != null)
            _oAlIActivityResultHandler.remove(oIActivityResultHandler);
    }

	private class ActivityResultCallerNameBase {
        public static final String AddUserPhoto = "AddUserPhoto";
    }


    /**
     * Handlers run in registration order, and the first to return true consumes the result.
     * Otherwise the AddUserPhoto caller runs the photo flow, and any other caller goes to the
     * superclass. _sActivityResultCaller must be non-null here, since equals is called on it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        /*
        * Process
        .IActivityResultHandler
         */
        if (_oAlIActivityResultHandler != null) {
            IActivityResultHandler oIActivityResultHandler;
            for (Iterator<IActivityResultHandler> it = _oAlIActivityResultHandler.iterator(); it.hasNext(); ) {
                oIActivityResultHandler = it.next();
                if (oIActivityResultHandler.OnActivityResultReceived(_sActivityResultCaller, requestCode, resultCode,
                        data))
                    return;
            }
        }
        /*
         * Process at current class>AppCompat
         */
        if (_sActivityResultCaller.equals(ActivityResultCallerNameBase.AddUserPhoto)) {
            // Cancelled or failed results of the photo flow are dropped without a message.
            if (resultCode == RESULT_OK) {

                // REQUEST_GALLERY: picked from gallery, REQUEST_CAMERA: captured by camera,
                // REQUEST_CROP: cropped image
                if (requestCode == Gallery.REQUEST_GALLERY && data != null
                        && data.getData() != null) {
                    try {
                        Intent oIntent = new Intent(this, CropActivity.class);
                        oIntent.putExtra("FilePath",
                                BitmapExtensions.CompressImage(UriExtensions.GetRealPathFromUri(this, data.getData())));
                        // Both sources are compressed and then sent to CropActivity. Its result
                        // comes back with request code REQUEST_CROP.
                        startActivityForResult(oIntent, CropActivity.REQUEST_CROP);
                    } catch (Exception e) {
                        ShowErrorToolTip(
                                e.getMessage() + "\nSorry your device does not support " + "for crop action",
                                null);
                    }
                } else if (requestCode == Camera.REQUEST_CAMERA) {
                    try {
                        Intent oIntent = new Intent(this, CropActivity.class);
                        oIntent.putExtra("FilePath", BitmapExtensions
                                .CompressImage(_oCameraAddUserPhoto.GetCapturePhotoUri().getPath()));
                        startActivityForResult(oIntent, CropActivity.REQUEST_CROP);
                    } catch (ActivityNotFoundException aNFE) {
                        ShowErrorToolTip(
                                aNFE.getMessage() + "\nSorry your device does not support " + "for crop action",
                                null);
                    }

                } else if (requestCode == CropActivity.REQUEST_CROP) {
                    // The crop activity returns the cropped file path in "CropImagePath"; an empty
                    // path leaves the photo unchanged.
                    String sCropImagePath = data.getStringExtra("CropImagePath");
                    if (!sCropImagePath.isEmpty()) {
                        BitmapFactory.Options oBitmapFactoryOption = new BitmapFactory.Options();

                        Bitmap oBitmap = BitmapFactory.decodeFile(sCropImagePath, oBitmapFactoryOption);

                        // Shown at once, before the uploads finish.
                        _oCircularImageView.setImageBitmap(oBitmap);

                        // Saved and uploaded under both the user ID and the employee code, the two
                        // names setProfilePhoto looks for.
                        uploadFile(oBitmap, AppDataBase.CurrentBase().GetSessionDetail().GetUserID());
                        uploadFile(oBitmap, AppDataBase.CurrentBase().GetSessionDetail().GetEmployeeCode());


                    }
                }

            }
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Looks for a local PNG named by the user ID, then one named by the employee code. Failing
     * both, Picasso loads the configured photo URL, with the default face drawable as placeholder
     * and error image.
     */
    private void setProfilePhoto() {

        if (File.Exist(File.AppDirectory + "/" + AppDataBase.CurrentBase().GetSessionDetail().GetUserID() + ".png")) {
            try {
                BitmapFactory.Options oBitMapFactoryOptions = new BitmapFactory.Options();
                oBitMapFactoryOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap oBitmap = BitmapFactory.decodeFile(File.AppDirectory + "/" + AppDataBase.CurrentBase().GetSessionDetail().GetUserID() + ".png", oBitMapFactoryOptions);
                _oCircularImageView.setImageBitmap(oBitmap);
            } catch (Exception ex) {
                ShowErrorToolTip(ex.getMessage(), null);
            }

        } else {

            if (File.Exist(File.AppDirectory + "/" + AppDataBase.CurrentBase().GetSessionDetail().GetEmployeeCode() + ".png")) {
                try {
                    BitmapFactory.Options oBitMapFactoryOptions = new BitmapFactory.Options();
                    oBitMapFactoryOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    Bitmap oBitmap = BitmapFactory.decodeFile(File.AppDirectory + "/" + AppDataBase.CurrentBase().GetSessionDetail().GetEmployeeCode() + ".png", oBitMapFactoryOptions);
                    _oCircularImageView.setImageBitmap(oBitmap);
                } catch (Exception ex) {
                    ShowErrorToolTip(ex.getMessage(), null);
                }

            } else {

                try {
                    Picasso.with(this).load(AppConfigBase.CurrentBase().GetLoginUserPhoto()).placeholder(_iProfileFaceDrawableID)
                            .error(_iProfileFaceDrawableID).into(_oCircularImageView);
                } catch (Exception ex) {
                    ShowErrorToolTip(ex.getMessage(), null);
                }
            }
        }


    }


    /**
     * Deletes sFileName.png from the FTP photo directory; the local copy is removed and the
     * default face shown only when the remote delete succeeds. The busy indicator is started only
     * if none is showing, so the two calls from the long-press dialog share one.
     */
    public void DeleteProfilePhoto(String sFileName) {
        if (!IsBusyIndicatorShown()) {
            SetBusyIndicatorMessage("Removing Profile Photo");
            ShowBusyIndicator();
        }

        final String filepath = File.AppDirectory + "/" + sFileName + ".png";

        AttachmentDataModel oAttachmentDataModel = new AttachmentDataModel();
        oAttachmentDataModel.SetFTPHostAddress(AppConfigBase.CurrentBase().GetFTPA8CHostAddress());
        oAttachmentDataModel.SetFTPPort(AppConfigBase.CurrentBase().GetFTPA8CPort());
        oAttachmentDataModel.SetFTPUsername(AppConfigBase.CurrentBase().GetFTPA8CUsername());
        oAttachmentDataModel.SetFTPPassword(AppConfigBase.CurrentBase().GetFTPA8CPassword());
        oAttachmentDataModel.SetFTPDirectory(AppConfigBase.CurrentBase().GetFTPA8CUserPhotosDirectory());
        oAttachmentDataModel.SetAttachmentName(sFileName);
        oAttachmentDataModel.SetAttachmentExtension("png");

        new FTPClient(oAttachmentDataModel, new AsyncFTPListener() {

            @Override
            public void OnCompleted(boolean bResult, String sError, String sFailedFile) {
                HideBusyIndicator("Removing Profile Photo");

                if (!bResult) {
                    ShowErrorToolTip(sError, null);
                } else {
                    ShowInformationToolTip("Profile Photo Removed Successfully ", null);
                    File.Delete(filepath);
                    _oCircularImageView.setImageResource(_iProfileFaceDrawableID);
                }
            }

        }).DeleteAsync();

    }

    /**
     * Writes the bitmap to the app directory as sFileName.png, then uploads it by FTP. A failed
     * write hides the indicators and returns before any upload starts.
     */
    private void uploadFile(Bitmap oBitmap, final String sFileName) {
        if (!IsBusyIndicatorShown()) {
            SetBusyIndicatorMessage("Uploading Profile Photo");
            ShowBusyIndicator();
        }
        final String sFilepath = File.AppDirectory + "/" + sFileName + ".png";

        java.io.File oFile = new java.io.File(sFilepath);

        FileOutputStream oFileOutputStream;
        try {
            oFileOutputStream = new FileOutputStream(oFile);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            oBitmap.compress(Bitmap.CompressFormat.PNG, 100, oFileOutputStream);
            oFileOutputStream.flush();
            oFileOutputStream.close();

        } catch (Exception ex) {
            HideAllBusyIndicators();
            ShowErrorToolTip(ex.getMessage(), null);
            return;
        }

        AttachmentDataModel oAttachmentDataModel = new AttachmentDataModel();
        oAttachmentDataModel.SetFTPHostAddress(AppConfigBase.CurrentBase().GetFTPA8CHostAddress());
        oAttachmentDataModel.SetFTPPort(AppConfigBase.CurrentBase().GetFTPA8CPort());
        oAttachmentDataModel.SetFTPUsername(AppConfigBase.CurrentBase().GetFTPA8CUsername());
        oAttachmentDataModel.SetFTPPassword(AppConfigBase.CurrentBase().GetFTPA8CPassword());
        oAttachmentDataModel.SetFTPDirectory(AppConfigBase.CurrentBase().GetFTPA8CUserPhotosDirectory());
        oAttachmentDataModel.SetAttachmentName(sFileName);
        oAttachmentDataModel.SetLocalFilePath(oFile.getAbsolutePath());
        // The extension is the last three characters of the file name, so "123.png" gives "png".
        oAttachmentDataModel.SetAttachmentExtension(oFile.getName().substring(oFile.getName().length() - 3));

        new FTPClient(oAttachmentDataModel, new AsyncFTPListener() {

            @Override
            public void OnCompleted(boolean bResult, String sError, String sFailedFile) {
                // Hides every indicator, so the first of the two uploads to finish also ends the
                // indicator shared with the other.
                HideAllBusyIndicators();
                if (!bResult) {
                    ShowErrorToolTip(sError, null);
                    // A failed upload deletes the local copy, so setProfilePhoto does not load it
                    // next time.
                    File.Delete(sFilepath);
                } else {
                    ShowInformationToolTip("Profile Photo Updated Successfully", null);
                }
            }

        }).UploadAsync();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the app-wide reference set in onCreate.
        AppDataBase.CurrentBase().SetHomeActivity(null);
    }


}
