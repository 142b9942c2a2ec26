/*
 * Drives the home-screen jobs after an admin login. These are drawer rows that open pages and log
 * the visit, a service row scheduled as an alarm, and pins saved to the quick-access and task-bar
 * files. They also cover typed open commands with their recent searches, options-menu items, and a
 * retry after the server comes back. The static helpers chain together: Home logs in; Started or
 * NextPage take the next started intent; Open builds that page; Row and Tile find views; and Query
 * reads the server's database directly. PushNotificationJobsTest calls several of these helpers.
 * Tests that stop the server start it again on the same port, so the app's saved server address
 * stays valid.
 */
package drarorex.after8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import drarorex.after8.hrm.services.CheckInIntentService;
import drarorex.after8.hrm.ui.activities.LeaveApprovalSummaryActivity;
import drarorex.after8.hrm.ui.activities.LeaveBalanceActivity;
import drarorex.after8.dms.ui.activities.UserSignatureUploadActivity;
import drarorex.after8.ui.activities.AboutAppActivity;
import drarorex.after8.ui.activities.AboutCompanyActivity;
import drarorex.after8.ui.activities.HomeActivity;
import drarorex.after8.ui.activities.VoiceCommandActivity;
import drarorex.after8.ui.activities.WidgetRedirectActivity;
import fenreno.AppConfigBase;
import fenreno.generic.constants.LocalStorageFileURLConst;
import fenreno.generic.ui.activities.credential.LoginActivity;
import fenreno.generic.ui.controls.LiveTileBase;
import fenreno.ui.pages.reports.DataGridFragmentActivityBase;

/**
 * Home jobs after login: a drawer row opens its landing page (A5), the service row is scheduled (A6), pins (A7),
 * "open <menu>" (A19) and the page chrome (A21).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends StandInServerTest {
    @Before
    public void addUsersEmailAccountToPhone() {
        // The same account the other login tests add before signing in as admin.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
                .addAccount(new Account("anita.rao@contosolock.example", "com.google"));
    }

    /** Launcher → login as admin → home with its drawer rows. */
    static HomeActivity Home() throws Exception {
        Activity oLogin = AppDriver.LogIn("admin", "Admin@123");
        // Each step waits on the one before it: NextPage polls until login starts home, and Open
        // builds that page. AwaitMenus then polls until the drawer rows arrive. The generic Open
        // infers HomeActivity here, so if login started any other page the cast fails.
        return AwaitMenus(Open(NextPage(oLogin)));
    }

    /** The next page oFrom started, permission requests aside; null if none. */
    static Intent Started(Activity oFrom) {
        // Started intents without a component, such as permission requests, are popped and
        // skipped. getNextStartedActivity consumes what it returns, so a second call yields the
        // next start, or null once the queue is empty.
        while (shadowOf(oFrom).peekNextStartedActivity() != null && shadowOf(oFrom).peekNextStartedActivity().getComponent() == null)
            shadowOf(oFrom).getNextStartedActivity();
        return shadowOf(oFrom).getNextStartedActivity();
    }

    static Intent NextPage(Activity oFrom) throws Exception {
        // A one-element array lets the lambda store its result, because a lambda can capture only
        // effectively final locals.
        Intent[] oIntent = new Intent[1];
        // Each poll consumes at most one real start, and the wait ends at the first one found.
        AppDriver.Await(() -> (oIntent[0] = Started(oFrom)) != null);
        return oIntent[0];
    }

    /** Starts the page as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T Open(Intent oIntent) throws Exception {
        // The class comes from the intent's component name. setup runs the page through create,
        // start and resume with that intent, as launching would. The cast is unchecked, so a
        // mismatch with the caller's type fails at the caller.
        return Robolectric.buildActivity((Class<T>) Class.forName(oIntent.getComponent().getClassName()), oIntent).setup().visible().get();
    }

    static HomeActivity AwaitMenus(HomeActivity oHome) throws Exception {
        // Drawer rows show the menu name after one leading space, which is why the texts matched
        // here and in Row begin with a space.
        AppDriver.Await(() -> AppDriver.Texts(oHome.findViewById(R.id.HomeLayout_LinearLayoutUserMenus)).contains(" Leave Balance"));
        return oHome;
    }

    /** The drawer row of a menu. */
    static View Row(Activity oHome, String sMenuName) {
        // The first matching row in the drawer is returned; if there is none, the test fails with
        // the menu name in the message.
        for (View oView : AppDriver.All(oHome.findViewById(R.id.HomeLayout_LinearLayoutUserMenus)))
            if (oView instanceof TextView && (" " + sMenuName).contentEquals(((TextView) oView).getText()))
                return oView;
        throw new AssertionError("no drawer row " + sMenuName);
    }

    /** The first value the stand-in's database answers to sSql. */
    static String Query(String sSql) {
        try {
            // The server's private JDBC connection is read by reflection, so tests can check rows
            // the app wrote through its web calls.
            Field oField = standin.asmx.AsmxStandInServer.class.getDeclaredField("_oConnection");
            oField.setAccessible(true);
            try (ResultSet oResultSet = ((Connection) oField.get(_oServer)).createStatement().executeQuery(sSql)) {
                // Only the first column of the first row is read; no row gives null, which callers
                // use to poll until a row appears.
                return oResultSet.next() ? oResultSet.getString(1) : null;
            }
        } catch (Exception ex) {
            // Checked SQL and reflection errors become unchecked, so the method can be called
            // inside Await lambdas.
            throw new IllegalStateException(ex);
        }
    }

    @Test
    public void drawerRowLogsTheVisitThenOpensItsLandingPage() throws Exception {
        HomeActivity oHome = Home();

        Row(oHome, "Leave Balance").performClick();
        Intent oIntent = NextPage(oHome);
        assertEquals(LeaveBalanceActivity.class.getName(), oIntent.getComponent().getClassName());
        // The page gets its menu's ID and name as string extras; in this data the Leave Balance
        // row carries MenuID 302.
        assertEquals("302", oIntent.getStringExtra("MenuID"));
        assertEquals("Leave Balance", oIntent.getStringExtra("MenuName"));
        // the visit is logged for the user's session
        assertEquals("admin", Query("SELECT u.UserName FROM UserActivityLog a JOIN [User] u ON u.UserID = a.UserID"
                + " JOIN UserSessionLog s ON s.SessionAutoID = a.SessionAutoID AND s.UserID = a.UserID WHERE a.MenuID = 302"));

        // a DataGridFragmentActivityBase^… landing page opens the grid page with its menu
        Row(oHome, "Sales Report").performClick();
        // Open infers the grid type from the assignment; the menu name proves the grid page
        // received the row's menu.
        DataGridFragmentActivityBase oGrid = Open(NextPage(oHome));
        assertEquals("Sales Report", oGrid.GetMenuName());
    }

    @Test
    public void offlineHomeOpensTheLandingPageDirectly() throws Exception {
        // The first home saves the menus on the phone before the server goes away.
        Home();
        // The port is kept so the server can be started again at the same address the app uses.
        int iPort = java.net.URI.create(_oServer.GetUrl()).getPort();
        _oServer.Stop();
        try {
            // a new home screen builds the drawer from the saved menus and goes offline
            HomeActivity oHome = AwaitMenus(Robolectric.buildActivity(HomeActivity.class).setup().visible().get());
            Row(oHome, "Leave Balance").performClick();
            // Started is called without waiting: offline, the click must start the page at once,
            // and a null here fails the test with a NullPointerException.
            assertEquals(LeaveBalanceActivity.class.getName(), Started(oHome).getComponent().getClassName());
        } finally {
            // The finally block starts the server again even if the offline steps fail, and puts
            // the new instance in the shared _oServer.
            _oServer = standin.asmx.AsmxStandInServer.Start(iPort, AppDriver._oFilesFolder, AppConfigBase.CurrentBase().GetFTPA8CPort());
        }
    }

    @Test
    public void serviceMenuRowIsScheduledEvery900Seconds() throws Exception {
        HomeActivity oHome = Home();

        ShadowAlarmManager oAlarmManager = shadowOf((AlarmManager) oHome.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm oAlarm = oAlarmManager.getNextScheduledAlarm();
        // The alarm repeats every 900 × 1000 = 900,000 ms, which is 900 seconds.
        assertEquals(900 * 1000L, oAlarm.getIntervalMs());
        // The alarm's PendingIntent must start a service, not an activity or a broadcast; the test
        // also expects request code 320.
        assertTrue(shadowOf(oAlarm.operation).isService());
        assertEquals(CheckInIntentService.class.getName(), shadowOf(oAlarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(320, shadowOf(oAlarm.operation).getRequestCode());
    }

    /** Long-press on a view, then the item of its context menu. */
    static void LongPressAndPick(View oView, String sItem) {
        // A long-click on a row brings up its context menu as an AlertDialog with one list item
        // per option.
        oView.performLongClick();
        AlertDialog oMenu = ShadowAlertDialog.getLatestAlertDialog();
        int iItem = -1;
        for (int i = 0; i < oMenu.getListView().getAdapter().getCount(); i++)
            if (sItem.contentEquals(((MenuItem) oMenu.getListView().getAdapter().getItem(i)).getTitle()))
                iItem = i;
        shadowOf(oMenu).clickOnItem(iItem);
        // Idling the main looper runs the work the chosen item posted before the caller checks
        // files or tiles.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View Tile(HomeActivity oHome, String sMenuName) {
        // Advances the main looper's clock by 100 ms first, so tiles rebuilt after a pin or unpin
        // are in place. Tiles are matched by the plain menu name, without the drawer's leading
        // space, and null means no tile.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        for (View oView : AppDriver.All(oHome.findViewById(R.id.HomeLayout_ViewPager)))
            if (oView instanceof LiveTileBase && AppDriver.Texts(oView).contains(sMenuName))
                return oView;
        return null;
    }

    @Test
    public void pinnedMenuStaysOnQuickAccessAndTaskBarOfANewHomeUntilUnpinned() throws Exception {
        HomeActivity oHome = Home();
        // a row without a live tile size can only go on the task bar
        Row(oHome, "Leave Request").performLongClick();
        // The only option for this row is the task-bar pin; the dialog is then dismissed so the
        // next getLatestAlertDialog returns a new dialog.
        assertEquals(1, ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getCount());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        LongPressAndPick(Row(oHome, "Leave Approval"), "Pin To Quick Access");
        LongPressAndPick(Row(oHome, "Leave Approval"), "Pin To Task Bar");
        assertTrue(Tile(oHome, "Leave Approval") != null);
        // Each pin file holds one menu ID per line, each line ending in a newline.
        assertEquals("303\n", fenreno.io.File.ReadAllText(LocalStorageFileURLConst.QuickAccessMenuFileURL));
        assertEquals("303\n", fenreno.io.File.ReadAllText(LocalStorageFileURLConst.TaskBarMenuFileURL));

        // a new home screen reads both files
        HomeActivity oNewHome = AwaitMenus(Robolectric.buildActivity(HomeActivity.class).setup().visible().get());
        // The new home reads both files, and its tiles may appear after the menus load, so the
        // test polls.
        AppDriver.Await(() -> Tile(oNewHome, "Leave Approval") != null);
        Menu oTaskBar = ((BottomNavigationView) oNewHome.findViewById(R.id.HomeLayout_BottomNavigationView)).getMenu();
        assertEquals("Leave Approval", oTaskBar.getItem(0).getTitle().toString());

        // a tap on the tile opens its page
        Tile(oNewHome, "Leave Approval").performClick();
        assertEquals(LeaveApprovalSummaryActivity.class.getName(), NextPage(oNewHome).getComponent().getClassName());

        // long-press the tile and confirm: it is unpinned
        Tile(oNewHome, "Leave Approval").performLongClick();
        // Confirming the dialog shown on a tile's long-press unpins it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, Tile(oNewHome, "Leave Approval"));
        // Removing the last quick-access pin deletes the file instead of leaving it empty.
        assertFalse(new java.io.File(LocalStorageFileURLConst.QuickAccessMenuFileURL).exists());
    }

    @Test
    public void menuWhoseIDEndsAPinnedIDIsPinnedAndUnpinnedOnItsOwn() throws Exception {
        HomeActivity oHome = Home();
        // 303 is the end of 1303, yet no duplicate of it
        LongPressAndPick(Row(oHome, "Team Leave Approval"), "Pin To Quick Access");
        LongPressAndPick(Row(oHome, "Leave Approval"), "Pin To Quick Access");
        assertTrue(Tile(oHome, "Leave Approval") != null);
        // IDs are kept in pin order, and 303 is added even though it is the tail of 1303.
        assertEquals("1303\n303\n", fenreno.io.File.ReadAllText(LocalStorageFileURLConst.QuickAccessMenuFileURL));

        // unpinned, 303 leaves 1303 pinned as it was
        Tile(oHome, "Leave Approval").performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, Tile(oHome, "Leave Approval"));
        assertTrue(Tile(oHome, "Team Leave Approval") != null);
        assertEquals("1303\n", fenreno.io.File.ReadAllText(LocalStorageFileURLConst.QuickAccessMenuFileURL));

        Tile(oHome, "Team Leave Approval").performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new java.io.File(LocalStorageFileURLConst.QuickAccessMenuFileURL).exists());
    }

    @Test
    public void typedOpenCommandFromTheWidgetOpensTheMenusPageAndIsKeptAsARecentSearch() throws Exception {
        HomeActivity oHome = Home();

        // the widget's tap while home is alive leads to the voice command page
        Activity oRedirect = Robolectric.buildActivity(WidgetRedirectActivity.class, new Intent().putExtra("Query", "")).setup().get();
        Intent oVoiceIntent = Started(oRedirect);
        // The controller is kept so this page can be destroyed later, before a new one reads the
        // recent searches.
        ActivityController<VoiceCommandActivity> oVoiceController = Robolectric.buildActivity(VoiceCommandActivity.class, oVoiceIntent).setup().visible();
        VoiceCommandActivity oVoice = oVoiceController.get();
        EditText oSearch = oVoice.findViewById(R.id.VoiceCommand_EdtSearch);

        oSearch.setText("open leave balance");
        // The search action on the keyboard runs the command; the lowercase text still finds the
        // Leave Balance menu and starts its page at once.
        oSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent oIntent = Started(oVoice);
        assertEquals(LeaveBalanceActivity.class.getName(), oIntent.getComponent().getClassName());
        assertEquals("302", oIntent.getStringExtra("MenuID"));

        oSearch.setText("open the pod bay doors");
        oSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A command the app does not recognise gets a dialog and starts no page.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Command Not Recognized"));

        // the next voice command page lists the recognised command
        oVoiceController.pause().stop().destroy();
        VoiceCommandActivity oNextVoice = Robolectric.buildActivity(VoiceCommandActivity.class).setup().visible().get();
        ListView oRecent = oNextVoice.findViewById(R.id.VoiceCommand_ListViewRecentSearch);
        // Only the recognised command is kept: one entry, although two commands were typed.
        assertEquals(1, oRecent.getAdapter().getCount());
        // The row view is built straight from the adapter, since the list may not have laid out
        // its children.
        View oRecentSearch = oRecent.getAdapter().getView(0, null, oRecent);
        assertTrue(AppDriver.Texts(oRecentSearch).contains("open leave balance"));
        // tapped, it opens the page again and says so
        oRecentSearch.findViewById(R.id.VoiceCommandRecentSearchItem_MainLayout).performClick();
        assertEquals(LeaveBalanceActivity.class.getName(), Started(oNextVoice).getComponent().getClassName());
        // The recent search opens the page again and speaks its name, as read from the last
        // TextToSpeech instance.
        assertEquals("Opening Leave Balance", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    /** Picks an item of the page's options menu. */
    static void PickOption(Activity oPage, String sTitle) {
        // The options menu is filled into a fresh RoboMenu by the page's own onCreateOptionsMenu,
        // and every item with the title is clicked.
        RoboMenu oMenu = new RoboMenu(oPage);
        oPage.onCreateOptionsMenu(oMenu);
        for (int i = 0; i < oMenu.size(); i++)
            if (sTitle.contentEquals(oMenu.getItem(i).getTitle()))
                ((RoboMenuItem) oMenu.getItem(i)).click();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void logOutReturnsToLoginWithTheSavedCredentialsDeleted() throws Exception {
        HomeActivity oHome = Home();
        // The first login saved the user name on the phone.
        assertEquals("admin", fenreno.io.SharedPreferences.Default().GetString("Username"));

        PickOption(oHome, "Log Out");
        assertTrue(oHome.isFinishing());
        Activity oLogin = Open(NextPage(oHome));
        assertEquals(LoginActivity.class, oLogin.getClass());
        // After logging out, both saved credentials read back as empty strings.
        assertEquals("", fenreno.io.SharedPreferences.Default().GetString("Username"));
        assertEquals("", fenreno.io.SharedPreferences.Default().GetString("Password"));
        // no auto-login: the fields stay empty and home is not opened
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(String.join("", AppDriver.Texts(oLogin.getWindow().getDecorView())).contains("admin"));
        // Every start the login page queued is drained, and none of them may be home.
        for (Intent oIntent; (oIntent = shadowOf(oLogin).getNextStartedActivity()) != null; )
            assertFalse(oIntent.getComponent() != null && oIntent.getComponent().getClassName().equals(HomeActivity.class.getName()));
    }

    @Test
    public void aboutPagesOpenAndQuitFinishesTheApp() throws Exception {
        HomeActivity oHome = Home();

        PickOption(oHome, "About App");
        AboutAppActivity oAboutApp = Open(NextPage(oHome));
        // The About App page shows the company name from the app's data.
        assertEquals("Contoso Lock Works", ((TextView) oAboutApp.findViewById(R.id.AboutApp__TvCompanyName)).getText().toString());

        PickOption(oHome, "About Contoso Lock");
        AboutCompanyActivity oAboutCompany = Open(NextPage(oHome));
        WebView oWebView = oAboutCompany.findViewById(R.id.AboutCompany_Webview);
        // The About page's WebView must have loaded this address.
        assertEquals("http://www.company.example/overview.aspx", shadowOf(oWebView).getLastLoadedUrl());

        PickOption(oHome, "Quit");
        // Quit finishes the home page.
        assertTrue(oHome.isFinishing());
    }

    @Test
    public void retryAfterTheServerIsBackFillsThePage() throws Exception {
        HomeActivity oHome = Home();
        int iPort = java.net.URI.create(_oServer.GetUrl()).getPort();
        // The server is stopped after home is loaded, so only the later calls fail.
        _oServer.Stop();

        // the page opens although its visit could not be logged
        Row(oHome, "User Signature Upload").performClick();
        // The row still opens its page, although its visit could not be logged.
        UserSignatureUploadActivity oPage = Open(NextPage(oHome));
        ((EditText) oPage.findViewById(drarorex.after8.dms.R.id.UserSignatureUploadActivity_EdtLoginName)).setText("ravi");
        oPage.findViewById(drarorex.after8.dms.R.id.UserSignatureUploadActivity_BtnSearchSignature).performClick();
        // the failed call leaves the page under the overlay, after its error dialog if the message asks for one
        AppDriver.Await(() -> Retry(oPage).isShown()
                || ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // If an error dialog came first, its positive button is tapped to bring up the overlay
        // beneath it.
        if (!Retry(oPage).isShown())
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Retry(oPage).isShown());

        // The server starts again on the old port, and the RETRY tap repeats the failed search.
        _oServer = standin.asmx.AsmxStandInServer.Start(iPort, AppDriver._oFilesFolder, AppConfigBase.CurrentBase().GetFTPA8CPort());
        Retry(oPage).performClick();
        EditText oUserName = oPage.findViewById(drarorex.after8.dms.R.id.UserSignatureUploadActivity_EdtUserName);
        // The user-name field filling in with the full name the server returns shows the repeated
        // call succeeded.
        AppDriver.Await(() -> "Ravi Kumar".contentEquals(oUserName.getText()));
    }

    static View Retry(Activity oPage) {
        // Returns the first view showing RETRY, or null while the overlay is absent.
        for (View oView : AppDriver.All(oPage.getWindow().getDecorView()))
            if (oView instanceof TextView && "RETRY".contentEquals(((TextView) oView).getText()))
                return oView;
        return null;
    }
}
