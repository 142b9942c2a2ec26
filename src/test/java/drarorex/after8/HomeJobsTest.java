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
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import drarorex.after8.hrm.services.CheckInIntentService;
import drarorex.after8.hrm.ui.activities.LeaveBalanceActivity;
import drarorex.after8.ui.activities.HomeActivity;
import fenreno.generic.constants.LocalStorageFileURLConst;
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
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
                .addAccount(new Account("anita.rao@contosolock.example", "com.google"));
    }

    /** Launcher → login as admin → home with its drawer rows. */
    static HomeActivity Home() throws Exception {
        Activity oLogin = AppDriver.LogIn("admin", "Admin@123");
        AppDriver.Await(() -> shadowOf(oLogin).peekNextStartedActivity() != null);
        return AwaitMenus(AppDriver.Follow(oLogin));
    }

    static HomeActivity AwaitMenus(HomeActivity oHome) throws Exception {
        AppDriver.Await(() -> AppDriver.Texts(oHome.findViewById(R.id.HomeLayout_LinearLayoutUserMenus)).contains(" Leave Balance"));
        return oHome;
    }

    /** The drawer row of a menu. */
    static View Row(Activity oHome, String sMenuName) {
        for (View oView : AppDriver.All(oHome.findViewById(R.id.HomeLayout_LinearLayoutUserMenus)))
            if (oView instanceof TextView && (" " + sMenuName).contentEquals(((TextView) oView).getText()))
                return oView;
        throw new AssertionError("no drawer row " + sMenuName);
    }

    /** The first value the stand-in's database answers to sSql. */
    static String Query(String sSql) throws Exception {
        Field oField = standin.asmx.AsmxStandInServer.class.getDeclaredField("_oConnection");
        oField.setAccessible(true);
        try (ResultSet oResultSet = ((Connection) oField.get(_oServer)).createStatement().executeQuery(sSql)) {
            return oResultSet.next() ? oResultSet.getString(1) : null;
        }
    }

    @Test
    public void drawerRowLogsTheVisitThenOpensItsLandingPage() throws Exception {
        HomeActivity oHome = Home();

        Row(oHome, "Leave Balance").performClick();
        AppDriver.Await(() -> shadowOf(oHome).peekNextStartedActivity() != null);
        Intent oIntent = shadowOf(oHome).getNextStartedActivity();
        assertEquals(LeaveBalanceActivity.class.getName(), oIntent.getComponent().getClassName());
        assertEquals("302", oIntent.getStringExtra("MenuID"));
        assertEquals("Leave Balance", oIntent.getStringExtra("MenuName"));
        // the visit is logged for the user's session
        assertEquals("admin", Query("SELECT u.UserName FROM UserActivityLog a JOIN [User] u ON u.UserID = a.UserID"
                + " JOIN UserSessionLog s ON s.SessionAutoID = a.SessionAutoID AND s.UserID = a.UserID WHERE a.MenuID = 302"));

        // a DataGridFragmentActivityBase^… landing page opens the grid page with its menu
        Row(oHome, "Sales Report").performClick();
        AppDriver.Await(() -> shadowOf(oHome).peekNextStartedActivity() != null);
        DataGridFragmentActivityBase oGrid = AppDriver.Follow(oHome);
        assertEquals("Sales Report", oGrid.GetMenuName());
    }

    @Test
    public void serviceMenuRowIsScheduledEvery900Seconds() throws Exception {
        HomeActivity oHome = Home();

        ShadowAlarmManager oAlarmManager = shadowOf((AlarmManager) oHome.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm oAlarm = oAlarmManager.getNextScheduledAlarm();
        assertEquals(900 * 1000L, oAlarm.getIntervalMs());
        assertTrue(shadowOf(oAlarm.operation).isService());
        assertEquals(CheckInIntentService.class.getName(), shadowOf(oAlarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(320, shadowOf(oAlarm.operation).getRequestCode());
    }

    /** Long-press on a view, then the item of its context menu. */
    static void LongPressAndPick(View oView, String sItem) {
        oView.performLongClick();
        AlertDialog oMenu = ShadowAlertDialog.getLatestAlertDialog();
        for (int i = 0; i < oMenu.getListView().getAdapter().getCount(); i++)
            if (sItem.contentEquals(((MenuItem) oMenu.getListView().getAdapter().getItem(i)).getTitle()))
                shadowOf(oMenu).clickOnItem(i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View Tile(HomeActivity oHome, String sMenuName) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        for (View oView : AppDriver.All(oHome.findViewById(R.id.HomeLayout_ViewPager)))
            if (oView instanceof LiveTileBase && AppDriver.Texts(oView).contains(sMenuName))
                return oView;
        return null;
    }

    @Test
    public void pinnedMenuStaysOnQuickAccessAndTaskBarOfANewHomeUntilUnpinned() throws Exception {
        HomeActivity oHome = Home();

        LongPressAndPick(Row(oHome, "Leave Approval"), "Pin To Quick Access");
        LongPressAndPick(Row(oHome, "Leave Approval"), "Pin To Task Bar");
        assertTrue(Tile(oHome, "Leave Approval") != null);
        assertEquals("303\n", fenreno.io.File.ReadAllText(LocalStorageFileURLConst.QuickAccessMenuFileURL));
        assertEquals("303\n", fenreno.io.File.ReadAllText(LocalStorageFileURLConst.TaskBarMenuFileURL));

        // a new home screen reads both files
        HomeActivity oNewHome = AwaitMenus(Robolectric.buildActivity(HomeActivity.class).setup().visible().get());
        AppDriver.Await(() -> Tile(oNewHome, "Leave Approval") != null);
        Menu oTaskBar = ((BottomNavigationView) oNewHome.findViewById(R.id.HomeLayout_BottomNavigationView)).getMenu();
        assertEquals("Leave Approval", oTaskBar.getItem(0).getTitle().toString());

        // long-press the tile and confirm: it is unpinned
        Tile(oNewHome, "Leave Approval").performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, Tile(oNewHome, "Leave Approval"));
        assertFalse(new java.io.File(LocalStorageFileURLConst.QuickAccessMenuFileURL).exists());
    }
}
