package drarorex.after8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.widget.LinearLayout;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.ui.activities.HomeActivity;

/**
 * Launcher → login (user name and password typed in) → home screen with the server's menus.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest extends StandInServerTest {
    @Before
    public void addUsersEmailAccountToPhone() {
        // the app lets a user in only on a phone that holds the user's e-mail account
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
                .addAccount(new Account("anita.rao@contosolock.example", "com.google"));
    }

    @Test
    public void typedCredentialsOpenHomeWithTheServersMenus() throws Exception {
        Activity oLogin = AppDriver.LogIn("admin", "Admin@123");
        // Wait until login has started the next activity, which Follow then builds.
        AppDriver.Await(() -> shadowOf(oLogin).peekNextStartedActivity() != null);

        HomeActivity oHome = AppDriver.Follow(oLogin);
        LinearLayout oMenus = oHome.findViewById(R.id.HomeLayout_LinearLayoutUserMenus);
        // Menu row texts start with a space and module headers don't; once a row is there, the
        // server's menus have arrived.
        AppDriver.Await(() -> AppDriver.Texts(oMenus).contains(" Leave Request"));

        List<String> oALTexts = AppDriver.Texts(oMenus);
        assertTrue(oALTexts.contains("Anita Rao"));
        // module headers in the server's order, each followed by its rows
        assertTrue(oALTexts.indexOf("HRM") < oALTexts.indexOf(" Travel Plan"));
        assertTrue(oALTexts.indexOf(" Travel Plan") < oALTexts.indexOf("DMS"));
        assertTrue(oALTexts.indexOf("DMS") < oALTexts.indexOf(" Document Approval"));
        assertTrue(oALTexts.indexOf("AMS") < oALTexts.indexOf(" Asset Info"));
        assertTrue(oALTexts.contains(" Sales Report"));
        // the check-in service row schedules the service instead of showing a row
        assertFalse(oALTexts.contains(" Check In"));
        // home then loads the signed-in employee for HRM, by the session's ERP code
        AppDriver.Await(() -> AppDataHRM.Current().GetEmployeeDataModel() != null);
        // E1001 is the employee code the server holds for this user.
        assertEquals("E1001", AppDataHRM.Current().GetEmployeeDataModel().GetEmployeeCode());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheAppsMessage() throws Exception {
        // Only one letter's case differs from the accepted password, so this refusal shows the
        // comparison is case-sensitive.
        Activity oLogin = AppDriver.LogIn("admin", "admin@123");
        // the busy indicator is an AlertDialog too: wait for the one that answers
        AppDriver.Await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Invalid Password.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // Null means login started no activity after the refusal.
        assertNull(shadowOf(oLogin).peekNextStartedActivity());
    }
}
