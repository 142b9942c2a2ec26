/*
 * Runs KSoap2AsmxWebServiceConnection against a JDK HttpServer on a loopback port, which imitates
 * an ASMX endpoint by pulling the method name and UserID out of the request body with regular
 * expressions. Each test goes through Call, which builds the connection, registers a listener that
 * stores the ReturnResult in a field, executes it, then polls the main looper until the result
 * arrives. The handler runs on the server's own thread and records the SOAPAction header for the
 * tests to check after the call. startServer runs before each test and stopServer frees the port
 * after it.
 */
package fenreno.data.webservice.ksoap2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fenreno.AppDataBase;
import fenreno.data.ReturnResult;

/**
 * A web method called the way the app calls every one: SOAP 1.1 to an ASMX-style server on
 * loopback, which answers from the parameters it was sent.
 */
@RunWith(RobolectricTestRunner.class)
public class KSoap2AsmxWebServiceConnectionTest {
    /**
     * String.format puts each reply body in place of %s, giving a complete SOAP 1.1 envelope.
     */
    private static final String ENVELOPE = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>%s</soap:Body></soap:Envelope>";

    HttpServer _oServer;
    /**
     * Written on the server thread while handling the request, and read by the test only after the
     * result has come back.
     */
    String _sSoapAction;
    /**
     * Set by the listener and polled by Call; JUnit creates a new test instance for each test, so
     * it starts null every time.
     */
    ReturnResult _oReturnResult;

    /** Answers like ASMX: the method's name from the body, its UserID echoed in a row, a Fault for an unknown user. */
    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which Call reads back from getAddress.
        _oServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        _oServer.createContext("/DeviceWebService.asmx", oExchange -> {
            _sSoapAction = oExchange.getRequestHeaders().getFirst("SOAPAction");
            String sRequest = new String(oExchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Matches the first element in the tempuri.org namespace, which is the web method's
            // own element; its name decides the shape of the reply.
            Matcher oMethod = Pattern.compile("<(\\w+) xmlns=\"http://tempuri.org/\">").matcher(sRequest);
            Matcher oUserID = Pattern.compile("<UserID>([^<]*)</UserID>").matcher(sRequest);
            oMethod.find();
            String sMethod = oMethod.group(1);
            String sBody;
            int iStatus = 200;
            // A request with no UserID element gets HTTP 500 and a soap:Fault, which
            // soapFaultBecomesAnExceptionMessage relies on.
            if (!oUserID.find()) {
                iStatus = 500;
                sBody = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>Server was unable to process request. ---&gt; UserID missing</faultstring></soap:Fault>";
            } else if (sMethod.startsWith("SelectValue")) {
                sBody = "<" + sMethod + "Response xmlns=\"http://tempuri.org/\"><" + sMethod + "Result><string>Select</string><string>Casual Leave</string></" + sMethod + "Result></" + sMethod + "Response>";
            } else {
                // Other methods get their rows as escaped XML inside the Result element, so the
                // client sees a single string; for UserID 7, the result reads <UserID>7</UserID>
                // once unescaped.
                sBody = "<" + sMethod + "Response xmlns=\"http://tempuri.org/\"><" + sMethod + "Result>&lt;RootElement&gt;&lt;DocumentElement&gt;&lt;Data&gt;&lt;UserID&gt;"
                        + oUserID.group(1) + "&lt;/UserID&gt;&lt;/Data&gt;&lt;/DocumentElement&gt;&lt;/RootElement&gt;</" + sMethod + "Result></" + sMethod + "Response>";
            }
            byte[] oReply = String.format(ENVELOPE, sBody).getBytes(StandardCharsets.UTF_8);
            oExchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            // The length given is the byte count of the UTF-8 reply, which matches what is written
            // to the body.
            oExchange.sendResponseHeaders(iStatus, oReply.length);
            try (OutputStream oOutputStream = oExchange.getResponseBody()) {
                oOutputStream.write(oReply);
            }
        });
        _oServer.start();
    }

    @After
    public void stopServer() {
        _oServer.stop(0);
    }

    /**
     * A null sUserID leaves the parameter out, which makes the server answer with a Fault.
     */
    private ReturnResult Call(String sMethod, String sUserID) throws InterruptedException {
        KSoap2AsmxWebServiceConnection oConnection = new KSoap2AsmxWebServiceConnection(
                "http://127.0.0.1:" + _oServer.getAddress().getPort() + "/DeviceWebService.asmx", sMethod);
        if (sUserID != null)
            oConnection.AddParameter("UserID", sUserID);
        // The loop below idles the main looper on each pass so that a result delivered through it
        // reaches this listener.
        oConnection.AddIAsyncResult((oSender, oReturnResult) -> _oReturnResult = oReturnResult);
        oConnection.Execute();
        // Polls every 10 ms for up to 20 seconds; on timeout null is returned and the test fails
        // when it first uses the result.
        long lDeadline = System.currentTimeMillis() + 20000;
        while (_oReturnResult == null && System.currentTimeMillis() < lDeadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return _oReturnResult;
    }

    @Test
    public void stringResultIsTheXmlTextTheServerSent() throws Exception {
        ReturnResult oReturnResult = Call("SelectAllFromUserWhereUserID", "7");

        assertFalse(oReturnResult.GetMessage(), oReturnResult.GetIsError());
        // SOAP 1.1 sends the namespace and method name as the SOAPAction header, wrapped in double
        // quotes.
        assertEquals("\"http://tempuri.org/SelectAllFromUserWhereUserID\"", _sSoapAction);
        assertEquals("<RootElement><DocumentElement><Data><UserID>7</UserID></Data></DocumentElement></RootElement>", oReturnResult.GetResult());
    }

    @Test
    public void stringArrayResultComesInKsoapTextForm() throws Exception {
        ReturnResult oReturnResult = Call("SelectValueFromListValueWhereValueForAndNonDeleted", "7");

        // The array is not parsed; the result is the text ksoap2 gives when its complex object is
        // turned into a string.
        assertEquals("anyType{string=Select; string=Casual Leave; }", oReturnResult.GetResult());
    }

    @Test
    public void soapFaultBecomesAnExceptionMessage() throws Exception {
        // Developer mode is switched on before the call; the message asserted below, with method
        // name, code and fault text, is the form expected in that mode.
        AppDataBase.CurrentBase().SetIsDeveloperMode(true);

        ReturnResult oReturnResult = Call("SelectAllFromUserWhereUserID", null);

        assertTrue(oReturnResult.GetIsError());
        assertTrue(oReturnResult.GetIsException());
        // The &gt; in the faultstring comes back as >, and EC carries the HTTP status 500.
        assertEquals("@Exception Occured\nAt SelectAllFromUserWhereUserID\nEC: 500\nEM: Server was unable to process request. ---> UserID missing", oReturnResult.GetMessage());
    }
}
