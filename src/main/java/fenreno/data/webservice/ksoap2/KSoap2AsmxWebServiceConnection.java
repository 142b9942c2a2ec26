/*
 * Calls one operation of a SOAP 1.1 web service through ksoap2 and returns the outcome as a
 * ReturnResult instead of throwing. The inherited invoke hook passes the parameter entries to
 * webInvoke, which builds the request from the base class's URL and method name, sends it, and
 * turns the reply into text. Failures come back with the error flag set: a bad parameter name or a
 * null reply without the exception flag, and any thrown exception with it, plus a message and
 * stack trace.
 */
package fenreno.data.webservice.ksoap2;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import fenreno.AppConfigBase;
import fenreno.collections.NameValueEntry;
import fenreno.collections.NameValueRow;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.AsyncWebServiceConnection;
import fenreno.extensions.ExceptionExtensions;
import fenreno.ui.IBusyIndicator;

public class KSoap2AsmxWebServiceConnection extends AsyncWebServiceConnection
{
    public KSoap2AsmxWebServiceConnection()
    {

    }

    public KSoap2AsmxWebServiceConnection(String sWebServiceURL)
    {
        super(sWebServiceURL);
    }

    public KSoap2AsmxWebServiceConnection(String sWebServiceURL, String sWebMethodName)
    {
        super(sWebServiceURL, sWebMethodName);
    }

    public KSoap2AsmxWebServiceConnection(String sWebServiceURL, String sWebMethodName, NameValueRow oNameValueRowParameters, IAsyncResult oListener, IBusyIndicator oIBusyIndicator, String sBusyIndicatorMessage)
    {
        super(sWebServiceURL, sWebMethodName, oNameValueRowParameters, oListener, oIBusyIndicator, sBusyIndicatorMessage);
    }

    /**
     * Overrides the base class hook; all request work is done in webInvoke.
     */
    @Override
    protected ReturnResult invoke(NameValueEntry[] oNameValueEntryArray)
    {
        return webInvoke(oNameValueEntryArray);
    }

    private ReturnResult webInvoke(NameValueEntry[] oNameValueEntryArray)
    {
        ReturnResult oReturnResult = new ReturnResult();
        // Tracks the last step reached, reported in the exception message
        int iErrorCode = 100;
        try
        {
            // HttpTransportSE takes the timeout in milliseconds, so 60000 is one minute when no
            // current AppConfigBase exists; otherwise the configured value is used.
            HttpTransportSE oAndroidHttpTransport = new HttpTransportSE(getWebServiceURL(), AppConfigBase.CurrentBase() == null ? 60000 : AppConfigBase.CurrentBase().GetWebServiceTimeout());
            oAndroidHttpTransport.debug = true;
            oAndroidHttpTransport.setXmlVersionTag("<!--?xml version=\"1.0\" encoding= \"UTF-8\" ?-->");

            iErrorCode = 200;
            // The fixed namespace string names the operation element, and the same string plus the
            // method name forms the SOAPAction at the call below, so both must match the service.
            SoapObject oSoapObject = new SoapObject("http://tempuri.org/", getWebMethodName());
            if (oNameValueEntryArray != null)
            {
                for (NameValueEntry oNameValue : oNameValueEntryArray)
                {
                    // A name with a space stops the call before any request is sent; the result is
                    // an error without the exception flag, and entries added so far are dropped
                    // with the request object.
                    if (oNameValue.GetName().contains(" "))
                    {
                        oReturnResult.SetIsError(true);
                        oReturnResult.SetIsException(false);
                        oReturnResult.SetMessage("Parameter Name " + oNameValue.GetName() + ", Contains Space");
                        return oReturnResult;
                    }

                    oSoapObject.addProperty(oNameValue.GetName(), oNameValue.GetValue());

                    // Set after each added parameter, so with no parameters a failure while
                    // building the envelope still reports 200.
                    iErrorCode = 300;
                }
            }

            SoapSerializationEnvelope oSoapSerializationEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
            // dotNet makes ksoap2 shape the body the way ASMX services read it; implicitTypes
            // leaves out xsi:type attributes, and turning adornments off drops id and root
            // attributes.
            oSoapSerializationEnvelope.dotNet = true;
            oSoapSerializationEnvelope.implicitTypes = true;
            oSoapSerializationEnvelope.setAddAdornments(false);

            iErrorCode = 400;
            oSoapSerializationEnvelope.setOutputSoapObject(oSoapObject);

            iErrorCode = 500;
            oAndroidHttpTransport.call("http://tempuri.org/" + getWebMethodName(), oSoapSerializationEnvelope);

            iErrorCode = 600;
            Object oResult = oSoapSerializationEnvelope.getResponse();

            iErrorCode = 700;

            // Complex and primitive replies are both flattened with toString, so callers always
            // get text; a complex reply arrives in ksoap2's printed form, not as XML.
            if (oResult instanceof SoapObject)
            {
                iErrorCode = 800;
                SoapObject oSoapObjectResult = (SoapObject)oResult;

                iErrorCode = 900;
                oReturnResult.SetResult(oSoapObjectResult.toString());
            }
            else if (oResult instanceof SoapPrimitive)
            {
                iErrorCode = 1000;
                SoapPrimitive oSoapPrimitiveResult = (SoapPrimitive)oResult;

                iErrorCode = 1100;
                oReturnResult.SetResult(oSoapPrimitiveResult.toString());
            }
            else if (oResult == null)
            {
                iErrorCode = 1200;
                oReturnResult.SetMessage("Null Responce From Web Server");
                oReturnResult.SetIsError(true);
            }
            else
            {
                iErrorCode = 1300;
                oReturnResult.SetResult("" + oResult);

            }

        }
        catch (Exception e)
        {
            oReturnResult.SetIsError(true);
            oReturnResult.SetIsException(true);
            // Checks run in order and the first match wins: a null message or the text null, then
            // ENETUNREACH (case-sensitive), then two phrases compared in upper case, so a message
            // containing failed to connect to gives @No Internet Connection.
            if (e.getMessage() == null || e.getMessage().equals("null") == true)
            {
                oReturnResult.SetMessage("@Network Unreachable");
            }
            else if (e.getMessage() != null && e.getMessage().contains("ENETUNREACH"))
            {
                oReturnResult.SetMessage("@Network Unreachable");
            }
            else if (e.getMessage() != null && e.getMessage().toUpperCase().contains("FAILED TO CONNECT TO"))
            {
                oReturnResult.SetMessage("@No Internet Connection");
            }
            else if (e.getMessage() != null && e.getMessage().toUpperCase().contains("NO ADDRESS ASSOCIATED WITH HOSTNAME"))
            {
                oReturnResult.SetMessage("@No Internet Connection");
            }
            else
            {
                // Other exceptions keep their detail: if a method named GetItems fails inside the
                // call, the message has @Exception Occured, At GetItems, EC: 500 and the exception
                // text on separate lines.
                oReturnResult.SetMessage("@Exception Occured\nAt " + getWebMethodName() + "\nEC: " + iErrorCode + "\nEM: " + e.getMessage());
            }
            oReturnResult.SetStackTrace(ExceptionExtensions.StackTrace(e));
        }

        return oReturnResult;
    }
}
