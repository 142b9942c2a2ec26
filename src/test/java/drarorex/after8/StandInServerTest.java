package drarorex.after8;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Base of the tests that run the app against the web-service stand-in and its FTP server: the server starts before
 * Robolectric creates the Application, which reads its URL.
 */
public abstract class StandInServerTest {
    /**
     * Shared by every test of a subclass: started once before its first test and stopped after its
     * last.
     */
    protected static standin.asmx.AsmxStandInServer _oServer;

    @BeforeClass
    public static void startServer() throws Exception {
        _oServer = AppDriver.StartServer();
    }

    /** The web-service calls a test started answer within that test, not on the next test's app. */
    @After
    public void finishStartedCalls() throws Exception {
        // The app's web-service calls run on AsyncTask's pool, which is a ThreadPoolExecutor.
        ThreadPoolExecutor oExecutor = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // an answer may start the next call: done when no call runs and nothing waits on the main looper
        AppDriver.Await(() -> oExecutor.getActiveCount() == 0 && oExecutor.getQueue().isEmpty()
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** What the server's tables hold now: the first row of the query, by upper-case column label. */
    protected static Map<String, Object> Row(String sSql) {
        try {
            // This reads the server's private connection, so renaming that field breaks every Row
            // call.
            java.lang.reflect.Field oField = standin.asmx.AsmxStandInServer.class.getDeclaredField("_oConnection");
            oField.setAccessible(true);
            // Queries run under the server object's lock, so they don't interleave with other code
            // holding it.
            synchronized (_oServer) {
                try (java.sql.ResultSet oResultSet = ((java.sql.Connection) oField.get(_oServer)).createStatement().executeQuery(sSql)) {
                    Map<String, Object> oRow = new HashMap<>();
                    // No row gives an empty map, never null.
                    if (oResultSet.next())
                        for (int i = 1; i <= oResultSet.getMetaData().getColumnCount(); i++)
                            oRow.put(oResultSet.getMetaData().getColumnLabel(i).toUpperCase(), oResultSet.getObject(i));
                    return oRow;
                }
            }
        } catch (Exception oException) {
            // A failing query fails the test instead of returning an empty row.
            throw new AssertionError(oException);
        }
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.StopServer(_oServer);
    }
}
