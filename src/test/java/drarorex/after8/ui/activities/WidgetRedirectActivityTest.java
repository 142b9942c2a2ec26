/*
 * Builds WidgetRedirectActivity from a tap intent carrying a Query extra and reads the next
 * activity it starts through Robolectric's shadow. Whether the app counts as running is decided by
 * AppDataBase's home activity reference, which the first test sets and the second leaves unset.
 */
package drarorex.after8.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fenreno.AppDataBase;
import fenreno.io.SharedPreferences;

/**
 * The home-screen widget's tap: to the voice command page with the query while the app runs,
 * else through the launcher, leaving the page for home to open after login.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetRedirectActivityTest {

    /**
     * Each call builds a new intent, so the two tests share no intent object.
     */
    private static Intent WidgetTap() {
        return new Intent().putExtra("Query", "open leave request");
    }

    @Test
    public void whileAppRunsOpensVoiceCommandWithQuery() {
        // A plain Object stored as the home activity is enough here for the redirect to take the
        // running-app path.
        AppDataBase.CurrentBase().SetHomeActivity(new Object());
        WidgetRedirectActivity oActivity = Robolectric.buildActivity(WidgetRedirectActivity.class, WidgetTap()).setup().get();

        Intent oStarted = shadowOf(oActivity).getNextStartedActivity();
        assertEquals(VoiceCommandActivity.class.getName(), oStarted.getComponent().getClassName());
        // The Query extra is passed on to the voice command page unchanged.
        assertEquals("open leave request", oStarted.getStringExtra("Query"));
    }

    @Test
    public void whenAppIsNotRunningStartsLauncherAndLeavesRedirect() {
        WidgetRedirectActivity oActivity = Robolectric.buildActivity(WidgetRedirectActivity.class, WidgetTap()).setup().get();

        assertEquals(SplashScreenActivity.class.getName(), shadowOf(oActivity).getNextStartedActivity().getComponent().getClassName());
        // The page to open later is kept in the default shared preferences under
        // RedirectActivityClassName as a full class name.
        assertEquals(VoiceCommandActivity.class.getName(), SharedPreferences.Default().GetString("RedirectActivityClassName"));
    }
}
