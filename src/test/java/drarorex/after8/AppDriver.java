package drarorex.after8;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.robolectric.Robolectric;

import drarorex.after8.ui.activities.SplashScreenActivity;

/**
 * Drives the app as a phone would under Robolectric: starts the FTP server and the stand-in server,
 * points the app at them, launches the manifest's launcher and follows the activities it starts.
 */
public final class AppDriver {

    /**
     * The one FTP user that StartFtpServer creates; the app's configuration must use the same name
     * and password.
     */
    public static final String FtpUsername = "after8", FtpPassword = "After8@Ftp";
    /** The folder the FTP server and the stand-in's /Files share for this run. */
    public static File _oFilesFolder;
    static FtpServer _oFtpServer;

    /** The FTP server on loopback, then the stand-in, whose configuration names the FTP server's port. */
    public static standin.asmx.AsmxStandInServer StartServer() throws Exception {
        // A fresh temporary folder for each run, so files from earlier runs are not seen.
        _oFilesFolder = Files.createTempDirectory("after8-files").toFile();
        int iFtpPort = FreePort();
        _oFtpServer = StartFtpServer(_oFilesFolder, iFtpPort);
        standin.asmx.AsmxStandInServer oServer = standin.asmx.AsmxStandInServer.Start(0, _oFilesFolder, iFtpPort);
        System.setProperty("after8.service.url", oServer.GetUrl());
        return oServer;
    }

    public static int FreePort() throws Exception {
        // Port 0 lets the system pick a free port. The socket closes on return, which frees the
        // port for the caller.
        try (ServerSocket oServerSocket = new ServerSocket(0)) {
            return oServerSocket.getLocalPort();
        }
    }

    /** Apache FtpServer on 127.0.0.1:iPort, its one user (FtpUsername) rooted in oHome with write permission. */
    public static FtpServer StartFtpServer(File oHome, int iPort) throws Exception {
        FtpServerFactory oServerFactory = new FtpServerFactory();
        ListenerFactory oListenerFactory = new ListenerFactory();
        // Listens on loopback only, so the server cannot be reached from other machines.
        oListenerFactory.setServerAddress("127.0.0.1");
        oListenerFactory.setPort(iPort);
        oServerFactory.addListener("default", oListenerFactory.createListener());
        UserManager oUserManager = new PropertiesUserManagerFactory().createUserManager();
        BaseUser oUser = new BaseUser();
        oUser.setName(FtpUsername);
        oUser.setPassword(FtpPassword);
        oUser.setHomeDirectory(oHome.getAbsolutePath());
        // Without WritePermission the user could only list and download.
        oUser.setAuthorities(Collections.singletonList(new WritePermission()));
        oUserManager.save(oUser);
        oServerFactory.setUserManager(oUserManager);
        FtpServer oFtpServer = oServerFactory.createServer();
        oFtpServer.start();
        return oFtpServer;
    }

    public static void StopServer(standin.asmx.AsmxStandInServer oServer) {
        oServer.Stop();
        // Only valid after StartServer, since _oFtpServer is null before it.
        _oFtpServer.stop();
    }

    /** Runs the main looper until the condition holds (background web-service calls post back to it). */
    public static void Await(BooleanSupplier oCondition) throws InterruptedException {
        // Gives up after 60 s. Idling the main looper runs the posted callbacks before each check.
        long lDeadline = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (oCondition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > lDeadline)
                throw new AssertionError("timed out waiting for the app");
            // The pause lets background threads finish and post to the main looper.
            Thread.sleep(20);
        }
    }

    /**
     * Starts the next activity that oFrom starts, as Android would, waiting for it; intents with no
     * component (the phone's permission requests) are passed over.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T Follow(Activity oFrom) throws Exception {
        Intent[] oIntent = new Intent[1];
        Await(() -> {
            // Drains queued intents and skips those without a component. An empty queue leaves
            // null, so the wait goes on.
            while ((oIntent[0] = shadowOf(oFrom).getNextStartedActivity()) != null && oIntent[0].getComponent() == null)
                ;
            return oIntent[0] != null;
        });
        // Builds the started class with the same intent, so its extras reach the new activity.
        Class<T> oClass = (Class<T>) Class.forName(oIntent[0].getComponent().getClassName());
        return Robolectric.buildActivity(oClass, oIntent[0]).setup().visible().get();
    }

    /** Launcher → (configuration loaded) → login page. */
    public static Activity LaunchToLogin() throws Exception {
        SplashScreenActivity oSplash = Robolectric.buildActivity(SplashScreenActivity.class).setup().visible().get();
        // The splash finishes once it has started its next activity.
        Await(() -> oSplash.isFinishing());
        return Follow(oSplash);
    }

    /** Launcher → login page → user name and password typed in → LOGIN clicked. */
    public static Activity LogIn(String sUserName, String sPassword) throws Exception {
        Activity oLogin = LaunchToLogin();
        View oRoot = oLogin.getWindow().getDecorView();
        // Fields are matched by hint, the button by caption. Every match is filled or clicked.
        for (View oView : All(oRoot)) {
            if (oView instanceof EditText && "User Name".equals(String.valueOf(((EditText) oView).getHint())))
                ((EditText) oView).setText(sUserName);
            if (oView instanceof EditText && "Password".equals(String.valueOf(((EditText) oView).getHint())))
                ((EditText) oView).setText(sPassword);
        }
        for (View oView : All(oRoot))
            if (oView instanceof Button && "LOGIN".contentEquals(((Button) oView).getText()))
                oView.performClick();
        return oLogin;
    }

    /** A user's tap: only on a view that is shown and enabled (performClick alone also works on a disabled view). */
    public static void Tap(View oView) {
        View oHidden = oView;
        // Climbs while each view is visible, so oHidden ends at the first hidden view, which is
        // named in the error.
        while (oHidden.getVisibility() == View.VISIBLE && oHidden.getParent() instanceof View)
            oHidden = (View) oHidden.getParent();
        if (!oView.isShown() || !oView.isEnabled())
            throw new AssertionError(oView + (oView.isShown() ? " is disabled" : " is not shown, as " + oHidden + " is hidden"));
        oView.performClick();
    }

    /** A menu row of home's drawer tapped; a closed drawer is first opened with the action bar's menu button. */
    public static void TapMenuRow(Activity oHome, View oRow) {
        View oDrawer = oRow;
        // Walks up to the DrawerLayout's direct child, which is the drawer. This fails if the row
        // is not inside a DrawerLayout.
        while (!(oDrawer.getParent() instanceof DrawerLayout))
            oDrawer = (View) oDrawer.getParent();
        DrawerLayout oDrawerLayout = (DrawerLayout) oDrawer.getParent();
        if (!oDrawerLayout.isDrawerOpen(oDrawer)) {
            // Acts as a press of the action bar's home button.
            oHome.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home));
            // the drawer slides open as the frames are drawn
            View oDecor = oHome.getWindow().getDecorView();
            Canvas oCanvas = new Canvas(Bitmap.createBitmap(oDecor.getWidth(), oDecor.getHeight(), Bitmap.Config.ARGB_8888));
            // At most 100 frames of 16 ms, 1.6 s of clock time. Tap below then checks that the row
            // is shown.
            for (int i = 0; i < 100 && !oDrawerLayout.isDrawerOpen(oDrawer); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
                oDecor.draw(oCanvas);
            }
        }
        Tap(oRow);
    }

    public static List<String> Texts(View oRoot) {
        List<String> oALTexts = new ArrayList<>();
        for (View oView : All(oRoot))
            if (oView instanceof TextView)
                oALTexts.add(((TextView) oView).getText().toString());
        return oALTexts;
    }

    /**
     * Depth-first with each parent before its children; the root itself is included.
     */
    public static List<View> All(View oView) {
        List<View> oALViews = new ArrayList<>();
        oALViews.add(oView);
        if (oView instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) oView).getChildCount(); i++)
                oALViews.addAll(All(((ViewGroup) oView).getChildAt(i)));
        return oALViews;
    }
}
