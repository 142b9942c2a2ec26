package drarorex.after8;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import drarorex.after8.ui.activities.SplashScreenActivity;

/**
 * Drives the app as a phone would under Robolectric: starts the stand-in server, points the app at
 * it, launches the manifest's launcher and follows the activities it starts.
 */
public final class AppDriver {

    public static standin.asmx.AsmxStandInServer StartServer() throws Exception {
        standin.asmx.AsmxStandInServer oServer = standin.asmx.AsmxStandInServer.Start(0);
        System.setProperty("after8.service.url", oServer.GetUrl());
        return oServer;
    }

    /** Runs the main looper until the condition holds (background web-service calls post back to it). */
    public static void Await(BooleanSupplier oCondition) throws InterruptedException {
        long lDeadline = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (oCondition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > lDeadline)
                throw new AssertionError("timed out waiting for the app");
            Thread.sleep(20);
        }
    }

    /** Starts the activity that oFrom started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T Follow(Activity oFrom) throws Exception {
        Intent oIntent = shadowOf(oFrom).getNextStartedActivity();
        Class<T> oClass = (Class<T>) Class.forName(oIntent.getComponent().getClassName());
        return Robolectric.buildActivity(oClass, oIntent).setup().visible().get();
    }

    /** Launcher → (configuration loaded) → login page. */
    public static Activity LaunchToLogin() throws Exception {
        SplashScreenActivity oSplash = Robolectric.buildActivity(SplashScreenActivity.class).setup().visible().get();
        Await(() -> oSplash.isFinishing());
        return Follow(oSplash);
    }
}
