package drarorex.after8;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric as a phone would: the stand-in server on loopback, the
 * Application from the manifest, the launcher, then the login page it opens; saves a PNG of it.
 * Not matched by surefire's default includes: run it with `mvn test -Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends StandInServerTest {
    @Test
    public void start() throws Exception {
        Activity oActivity = AppDriver.LaunchToLogin();
        View oRoot = oActivity.getWindow().getDecorView();
        // The decor view must already be laid out. A zero width or height here makes createBitmap
        // throw.
        Bitmap oBitmap = Bitmap.createBitmap(oRoot.getWidth(), oRoot.getHeight(), Bitmap.Config.ARGB_8888);
        oRoot.draw(new Canvas(oBitmap));
        // The after8.screenshot system property overrides the path. A relative path resolves
        // against the working directory, and the parent folder must exist or the stream fails to
        // open.
        File oPng = new File(System.getProperty("after8.screenshot", "target/after8-login.png")).getAbsoluteFile();
        try (FileOutputStream oOut = new FileOutputStream(oPng)) {
            oBitmap.compress(Bitmap.CompressFormat.PNG, 100, oOut);
        }
        System.out.println("after8: server=" + _oServer.GetUrl() + " activity=" + oActivity.getClass().getName()
                + " screenshot=" + oPng + " (" + oBitmap.getWidth() + "x" + oBitmap.getHeight() + ")");
    }

    /**
     * The exit status is 0 only when every test passed, so a script can run the class outside
     * Maven.
     */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppLauncher.class).wasSuccessful() ? 0 : 1);
    }
}
