// Stand-in for ksoap2: posts a SOAP 1.1 envelope with its SOAPAction over HTTP and reads the reply into the envelope.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class HttpTransportSE
{
    /** Kept for callers; this stand-in keeps no request or reply dumps. */
    public boolean debug;

    private final String _sURL;
    private final int _iTimeout;
    private String _sXmlVersionTag = "";

    public HttpTransportSE(String sURL, int iTimeout)
    {
        _sURL = sURL;
        _iTimeout = iTimeout;
    }

    /** Text written before the envelope, in place of an XML declaration. */
    public void setXmlVersionTag(String sXmlVersionTag)
    {
        _sXmlVersionTag = sXmlVersionTag;
    }

    /**
     * A reply with status 500 carries a SOAP Fault, which is thrown as a SoapFault; any other
     * status but 200 is an IOException.
     */
    public void call(String sSoapAction, SoapSerializationEnvelope oEnvelope) throws IOException
    {
        byte[] oRequest = oEnvelope.WriteRequest(_sXmlVersionTag);

        HttpURLConnection oConnection = (HttpURLConnection) new URL(_sURL).openConnection();
        try
        {
            oConnection.setConnectTimeout(_iTimeout);
            oConnection.setReadTimeout(_iTimeout);
            oConnection.setRequestMethod("POST");
            oConnection.setDoOutput(true);
            oConnection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            oConnection.setRequestProperty("SOAPAction", "\"" + sSoapAction + "\"");
            oConnection.setFixedLengthStreamingMode(oRequest.length);
            try (OutputStream oOutputStream = oConnection.getOutputStream())
            {
                oOutputStream.write(oRequest);
            }

            int iStatus = oConnection.getResponseCode();
            if (iStatus == HttpURLConnection.HTTP_OK)
            {
                try (InputStream oInputStream = oConnection.getInputStream())
                {
                    oEnvelope.ParseReply(oInputStream);
                }
                return;
            }

            try (InputStream oErrorStream = oConnection.getErrorStream())
            {
                if (oErrorStream != null)
                    oEnvelope.ParseReply(oErrorStream);
            }
            catch (SoapFault e)
            {
                throw e;
            }
            catch (IOException e)
            {
                // Not a SOAP reply; the status says what went wrong
            }
            throw new IOException("HTTP request failed, HTTP status: " + iStatus);
        }
        finally
        {
            oConnection.disconnect();
        }
    }
}
