/*
 * Hands Firebase messages to the app's messaging service and checks the notifications it posts. It
 * also checks the token the app stores on the server, and where a tapped notification leads, both
 * while home is alive and before anyone has signed in. Login, started-intent lookup and database
 * queries come from HomeJobsTest's static helpers. Notifications reads Robolectric's shadow
 * NotificationManager. Deliver waits until at least one notification exists, so each test takes
 * the first one, at index 0.
 */
package drarorex.after8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import drarorex.after8.core.activities.NotificationRedirectActivity;
import drarorex.after8.hrm.ui.activities.LeaveRequestStatusActivity;
import drarorex.after8.notification.FCMMessageReceiverService;
import drarorex.after8.notification.FCMTokenService;
import drarorex.after8.ui.activities.HomeActivity;
import drarorex.after8.ui.activities.SplashScreenActivity;
import fenreno.io.SharedPreferences;

/**
 * Push notifications: a message posts a notification (A15), the token is stored on the server (A16), a tapped
 * notification opens its page (A17).
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationJobsTest extends StandInServerTest {
    /**
     * The same address adds the phone's account and picks the token row from the server's table.
     */
    static final String EmailID = "anita.rao@contosolock.example";

    @Before
    public void addUsersEmailAccountToPhone() {
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(EmailID, "com.google"));
    }

    static ShadowNotificationManager Notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** FCM hands a message to the app's messaging service. */
    static void Deliver(Intent oMessage) throws Exception {
        // The message fields travel as Intent extras, and startCommand with flags 0 and start ID 1
        // hands that intent to the service as a start request would.
        Robolectric.buildService(FCMMessageReceiverService.class, oMessage).create().startCommand(0, 1);
        // The wait ends as soon as any notification exists, so Deliver only detects a new
        // notification while none was posted before.
        AppDriver.Await(() -> Notifications().size() > 0);
    }

    @Test
    public void tokenRegisteredMessagePostsANotificationWithItsTitleAndText() throws Exception {
        // Signs in first, so the app has a user session when the message arrives.
        HomeJobsTest.Home();

        Deliver(new Intent().putExtra("moduleName", "After8").putExtra("notificationFor", "FCMTokenRegistered")
                .putExtra("notification.title", "After8").putExtra("notification.body", "This phone now gets notifications"));

        Notification oNotification = Notifications().getAllNotifications().get(0);
        assertEquals("After8", oNotification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("This phone now gets notifications", oNotification.extras.getString(Notification.EXTRA_TEXT));
        // The service also stamps when the last notification was received.
        assertFalse(SharedPreferences.Default().GetString("FCMLastNotificationReceivedOn").isEmpty());
    }

    static String StoredToken() {
        // Token and user name are joined into one value, so a single query checks both; null while
        // no row exists.
        return HomeJobsTest.Query("SELECT CONCAT(t.Token, '/', u.UserName) FROM FCMToken t JOIN [User] u ON u.UserID = t.UserID"
                + " WHERE t.EmailID = '" + EmailID + "' AND t.Platform = 'Phone'");
    }

    @Test
    public void tokenIsStoredOnTheServerAfterLoginAndAgainOnRefresh() throws Exception {
        HomeJobsTest.Home();
        String sToken = FirebaseInstanceId.getInstance().getToken();
        // The token is sent after login in the background, so the test polls for the row.
        AppDriver.Await(() -> StoredToken() != null);
        assertEquals(sToken + "/admin", StoredToken());

        // a refreshed token is kept on the phone and sent again
        String sUpdatedOn = HomeJobsTest.Query("SELECT UpdatedOn FROM FCMToken");
        // The saved token is removed so that only the service run below can save it again.
        SharedPreferences.Default().RemoveIfExist("FCMToken");
        // A 20 ms pause lets the new UpdatedOn differ from the recorded one.
        Thread.sleep(20);
        Robolectric.buildService(FCMTokenService.class).create().startCommand(0, 1);
        // The service saves the token on the phone before returning, and sends it to the server
        // afterwards.
        assertEquals(sToken, SharedPreferences.Default().GetString("FCMToken"));
        AppDriver.Await(() -> !sUpdatedOn.equals(HomeJobsTest.Query("SELECT UpdatedOn FROM FCMToken")));
    }

    /** An HRM leave status message, whose notification a tap leads through NotificationRedirectActivity. */
    static Intent TapOnLeaveStatusNotification() throws Exception {
        Deliver(new Intent().putExtra("moduleName", "HRM").putExtra("notificationFor", "LeaveRequestToRequester")
                .putExtra("referenceID", "17").putExtra("referenceName", "LeaveRequest")
                .putExtra("title", "Leave Request").putExtra("message", "Your leave request is approved"));
        // The notification's content PendingIntent holds the intent a tap would start, so the test
        // reads it without tapping.
        return shadowOf(Notifications().getAllNotifications().get(0).contentIntent).getSavedIntent();
    }

    @Test
    public void tappedNotificationOpensItsPageWhileHomeIsAlive() throws Exception {
        HomeJobsTest.Home();

        Intent oTap = TapOnLeaveStatusNotification();
        assertEquals(NotificationRedirectActivity.class.getName(), oTap.getComponent().getClassName());
        Activity oRedirect = Robolectric.buildActivity(NotificationRedirectActivity.class, oTap).setup().get();

        // With home alive, the redirect page goes straight to the leave status page and keeps the
        // reference ID for it.
        assertEquals(LeaveRequestStatusActivity.class.getName(), HomeJobsTest.Started(oRedirect).getComponent().getClassName());
        assertEquals("17", SharedPreferences.Default().GetString("NotificationClickReferenceID"));
    }

    @Test
    public void tappedNotificationWithoutHomeOpensItsPageOnceHomeHasLoadedTheMenus() throws Exception {
        Intent oTap = TapOnLeaveStatusNotification();
        Activity oRedirect = Robolectric.buildActivity(NotificationRedirectActivity.class, oTap).setup().get();
        // Without home, the redirect starts the splash screen instead, so the app opens from the
        // beginning.
        assertEquals(SplashScreenActivity.class.getName(), HomeJobsTest.Started(oRedirect).getComponent().getClassName());

        // the app starts and the user logs in
        HomeActivity oHome = HomeJobsTest.Home();
        // Once home has loaded the menus, it opens the pending page as its next start.
        assertEquals(LeaveRequestStatusActivity.class.getName(), HomeJobsTest.NextPage(oHome).getComponent().getClassName());
        // The stored redirect target is removed once used, so a later home does not open the page
        // again.
        assertFalse(SharedPreferences.Default().Contains("RedirectActivityClassName"));
    }
}
