package drarorex.after8;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Base of the tests that run the app against the web-service stand-in and its FTP server: the server starts before
 * Robolectric creates the Application, which reads its URL.
 */
public abstract class StandInServerTest {
    protected static standin.asmx.AsmxStandInServer _oServer;

    @BeforeClass
    public static void startServer() throws Exception {
        _oServer = AppDriver.StartServer();
    }

    /** The web-service calls a test started answer within that test, not on the next test's app. */
    @After
    public void finishStartedCalls() throws Exception {
        ThreadPoolExecutor oExecutor = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        AppDriver.Await(() -> oExecutor.getActiveCount() == 0 && oExecutor.getQueue().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.StopServer(_oServer);
    }
}
