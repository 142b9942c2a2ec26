// Stand-in for ksoap2: the SOAP 1.1 Fault of a reply, thrown from HttpTransportSE.call.
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException
{
    public final String faultcode;
    public final String faultstring;

    public SoapFault(String sFaultCode, String sFaultString)
    {
        super(sFaultString);
        faultcode = sFaultCode;
        faultstring = sFaultString;
    }
}
