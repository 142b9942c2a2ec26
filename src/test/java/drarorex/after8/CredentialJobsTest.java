/*
 * Drives the two password jobs through the real screens under Robolectric, against the server
 * StandInServerTest runs. One test changes the admin password from the home menu; another resets a
 * second user's password from the login page by OTP. Each test then proves the new password by
 * reaching home with it, or by checking what the phone saved. AppDriver launches pages, logs in,
 * waits and follows started activities. Type and Click act only on views that are shown, matched
 * by hint or text, and Shown checks the message of any shown AlertDialog.
 */
package drarorex.after8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import drarorex.after8.ui.activities.HomeActivity;
import fenreno.generic.ui.dialogs.OTPDialog;
import fenreno.io.SharedPreferences;

/**
 * Change password from home (A3) and forgot password by OTP from login (A2), each proven by signing in with the new one.
 */
@RunWith(RobolectricTestRunner.class)
public class CredentialJobsTest extends StandInServerTest {
    /**
     * Robolectric gives each test a fresh application, so both accounts are added again before
     * every test.
     */
    @Before
    public void addUsersEmailAccountsToPhone() {
        // each test changes its own user's password: admin's at home, ravi's by OTP
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
                .addAccount(new Account("anita.rao@contosolock.example", "com.google"));
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
                .addAccount(new Account("ravi.kumar@contosolock.example", "com.google"));
    }

    @Test
    public void changedPasswordIsSavedAndSignsInAtTheNextStart() throws Exception {
        Activity oLogin = AppDriver.LogIn("admin", "Admin@123");
        // Login answers only after a server round trip, so the test polls until the login page has
        // queued a started activity before following it.
        AppDriver.Await(() -> shadowOf(oLogin).peekNextStartedActivity() != null);
        HomeActivity oHome = AppDriver.Follow(oLogin);
        // The fake menu item carries only its title and goes straight to the home's click handler,
        // so that handler must pick the Change Password page by title.
        oHome.onMenuItemClick(new RoboMenuItem().setTitle("Change Password"));

        View oScreen = AppDriver.Follow(oHome).getWindow().getDecorView();
        ChangePassword(oScreen, "Admin@123", "Nova@456");
        AppDriver.Await(() -> Shown("Password Changed"));
        // The new password is also kept in the default preferences, which the automatic sign-in of
        // the next launch reads.
        assertEquals("Nova@456", SharedPreferences.Default().GetString("Password"));

        // the next start signs in by itself with the saved password, which the server must now hold
        AssertReachesHome(AppDriver.LaunchToLogin());
    }

    @Test
    public void afterAPasswordChangeTheUserMayDeclineToCloseTheApp() throws Exception {
        Activity oLogin = AppDriver.LogIn("admin", "Admin@123");
        AppDriver.Await(() -> shadowOf(oLogin).peekNextStartedActivity() != null);
        HomeActivity oHome = AppDriver.Follow(oLogin);
        oHome.onMenuItemClick(new RoboMenuItem().setTitle("Change Password"));

        Activity oPage = AppDriver.Follow(oHome);
        View oScreen = oPage.getWindow().getDecorView();
        ChangePassword(oScreen, "Admin@123", "Nova@456");
        // The test waits for the question whether to close the app; the negative button below is
        // the user's answer of no.
        AppDriver.Await(() -> Shown("Are You Sure You Want To Close Application"));

        AppDriver.Tap(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        // Declining must leave both the Change Password page and home running.
        assertFalse(oPage.isFinishing());
        assertFalse(oHome.isFinishing());

        // the app still open, the user changes it back
        oHome.onMenuItemClick(new RoboMenuItem().setTitle("Change Password"));
        View oAgain = AppDriver.Follow(oHome).getWindow().getDecorView();
        ChangePassword(oAgain, "Nova@456", "Admin@123");
        // No dialog is awaited here: the saved password turning back to the old value shows that
        // the second change was accepted.
        AppDriver.Await(() -> "Admin@123".equals(SharedPreferences.Default().GetString("Password")));
    }

    @Test
    public void oneOtpVerifiedLetsTheUserSetANewPassword() throws Exception {
        Activity oLogin = AppDriver.LaunchToLogin();
        Click(oLogin.getWindow().getDecorView(), "Forget Password");
        View oScreen = AppDriver.Follow(oLogin).getWindow().getDecorView();
        Type(oScreen, "User Name", "ravi");
        Click(oScreen, "Validate And Get OTP");
        // The OTP dialog appears only after the server has checked the user name, so both its type
        // and its showing state are polled.
        AppDriver.Await(() -> ShadowDialog.getLatestDialog() instanceof OTPDialog && ShadowDialog.getLatestDialog().isShowing());

        // the OTP goes out by SMS; the test reads the one the dialog made
        Dialog oOTPDialog = ShadowDialog.getLatestDialog();
        // The code is read by reflection from the dialog's private field, because the test has no
        // way to receive the SMS.
        Field oField = OTPDialog.class.getDeclaredField("_sOTP");
        oField.setAccessible(true);
        // The whole OTP goes into every EditText the dialog holds.
        for (View oView : AppDriver.All(oOTPDialog.getWindow().getDecorView()))
            if (oView instanceof EditText)
                ((EditText) oView).setText((String) oField.get(oOTPDialog));
        Click(oOTPDialog.getWindow().getDecorView(), "Verify");
        // ShadowLog keeps the app's Log calls; exactly one OTP-tagged entry may start with
        // INSERT_OTP, so a second insert fails the test.
        assertEquals(1, ShadowLog.getLogsForTag("OTP").stream().filter(o -> o.msg.startsWith("INSERT_OTP")).count());

        Type(oScreen, "New Password", "Nova@456");
        Type(oScreen, "Confirm Password", "Nova@456");
        Click(oScreen, "Reset Password");
        AppDriver.Await(() -> Shown("Successfull"));

        // The second user must now reach home with the new password.
        AssertReachesHome(AppDriver.LogIn("ravi", "Nova@456"));
    }

    private static void AssertReachesHome(Activity oLogin) throws Exception {
        assertEquals(HomeActivity.class, AppDriver.Follow(oLogin).getClass());
    }

    // a user reaches only the views on screen
    /** The Change Password page's fields filled, and Reset Password tapped. */
    private static void ChangePassword(View oScreen, String sCurrent, String sNew) {
        Type(oScreen, "Current Password", sCurrent);
        Type(oScreen, "New Password", sNew);
        Type(oScreen, "Confirm Password", sNew);
        Click(oScreen, "Reset Password");
    }

    /**
     * Sets every shown EditText whose hint equals sHint, and a missing hint becomes "null" through
     * String.valueOf; if no view matches, nothing happens, so a mistyped hint only shows up in a
     * later assertion.
     */
    private static void Type(View oRoot, String sHint, String sText) {
        for (View oView : AppDriver.All(oRoot))
            if (oView instanceof EditText && oView.isShown() && sHint.equals(String.valueOf(((EditText) oView).getHint())))
                ((EditText) oView).setText(sText);
    }

    /**
     * Clicks every shown TextView whose text equals sText, buttons included because Button extends
     * TextView; views hidden under another page are skipped.
     */
    private static void Click(View oRoot, String sText) {
        for (View oView : AppDriver.All(oRoot))
            if (oView instanceof TextView && oView.isShown() && sText.contentEquals(((TextView) oView).getText()))
                oView.performClick();
    }

    /**
     * Searches every dialog shown so far, not only the latest, so a message that was already
     * dismissed still counts.
     */
    private static boolean Shown(String sMessage) {
        return ShadowAlertDialog.getShownDialogs().stream().anyMatch(
                o -> o instanceof AlertDialog && sMessage.equals(String.valueOf(shadowOf((AlertDialog) o).getMessage())));
    }
}
