package drarorex.after8;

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

    @AfterClass
    public static void stopServer() {
        AppDriver.StopServer(_oServer);
    }
}
