// Stand-in for ksoap2: a SOAP 1.1 envelope that writes its request body and reads the reply's body (Fault, result, or nothing).
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class SoapSerializationEnvelope
{
    public static final int VER11 = 110;

    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    /** Parameters are written in the namespace of the method element (as .NET reads them), else unqualified. */
    public boolean dotNet;
    /** No i:type attribute on the parameters. */
    public boolean implicitTypes;

    private boolean _bAddAdornments = true;
    private SoapObject _oBodyOut;
    private Object _oBodyIn;

    /**
     * The version is ignored in this stub, which always writes SOAP 1.1; ksoap2 chooses the
     * envelope namespaces from it.
     */
    public SoapSerializationEnvelope(int iVersion)
    {
    }

    public void setAddAdornments(boolean bAddAdornments)
    {
        _bAddAdornments = bAddAdornments;
    }

    public void setOutputSoapObject(SoapObject oSoapObject)
    {
        _oBodyOut = oSoapObject;
    }

    /**
     * The first child of the reply's body element (a SoapPrimitive for a text result, a SoapObject
     * for a complex one), or null when the method returned nothing.
     */
    public Object getResponse()
    {
        if (_oBodyIn instanceof SoapObject && ((SoapObject) _oBodyIn)._oALPropertyValue.size() > 0)
            return ((SoapObject) _oBodyIn)._oALPropertyValue.get(0);
        return null;
    }

    public byte[] WriteRequest(String sXmlVersionTag)
    {
        StringBuilder oSB = new StringBuilder(sXmlVersionTag == null ? "" : sXmlVersionTag);
        oSB.append("<v:Envelope xmlns:i=\"").append(XSI).append("\" xmlns:d=\"http://www.w3.org/2001/XMLSchema\"")
                .append(" xmlns:c=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:v=\"").append(ENV).append("\">")
                .append("<v:Header /><v:Body>");

        String sNamespace = Escape(_oBodyOut.GetNamespace());
        String sElement = dotNet ? _oBodyOut.GetName() : "n0:" + _oBodyOut.GetName();
        oSB.append('<').append(sElement).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"").append(sNamespace).append('"');
        if (_bAddAdornments)
            oSB.append(" i:id=\"o0\" c:root=\"1\"");
        oSB.append('>');

        for (int i = 0; i < _oBodyOut._oALPropertyName.size(); i++)
        {
            String sName = _oBodyOut._oALPropertyName.get(i);
            Object oValue = _oBodyOut._oALPropertyValue.get(i);
            oSB.append('<').append(sName);
            if (oValue == null)
            {
                oSB.append(" i:null=\"true\" />");
                continue;
            }
            if (!implicitTypes)
                oSB.append(" i:type=\"d:string\"");
            oSB.append('>').append(Escape(oValue.toString())).append("</").append(sName).append('>');
        }

        oSB.append("</").append(sElement).append("></v:Body></v:Envelope>");
        return oSB.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Reads a reply envelope; a Fault in the body is thrown as a SoapFault.
     */
    public void ParseReply(InputStream oInputStream) throws IOException
    {
        try
        {
            XmlPullParser oParser = XmlPullParserFactory.newInstance().newPullParser();
            oParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            oParser.setInput(oInputStream, null);

            int iEvent;
            while ((iEvent = oParser.next()) != XmlPullParser.END_DOCUMENT)
                if (iEvent == XmlPullParser.START_TAG && "Body".equals(oParser.getName()) && ENV.equals(oParser.getNamespace()))
                    break;
            if (iEvent == XmlPullParser.END_DOCUMENT)
                throw new IOException("No SOAP Body in the reply");

            _oBodyIn = null;
            if (oParser.nextTag() != XmlPullParser.START_TAG)
                return;

            if ("Fault".equals(oParser.getName()) && ENV.equals(oParser.getNamespace()))
            {
                Object oFault = ReadElement(oParser);
                throw new SoapFault(FaultPart(oFault, "faultcode"), FaultPart(oFault, "faultstring"));
            }
            _oBodyIn = ReadElement(oParser);
        }
        catch (XmlPullParserException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    /**
     * Reads the element the parser stands on: nil gives null, child elements a SoapObject named by
     * the element's xsi:type (anyType when it has none), else a SoapPrimitive of its text.
     */
    private static Object ReadElement(XmlPullParser oParser) throws IOException, XmlPullParserException
    {
        // An href reference is not followed in this stub; ksoap2 resolves it to the multiRef
        // element with the matching id.
        boolean bIsNil = "true".equals(oParser.getAttributeValue(XSI, "nil")) || "true".equals(oParser.getAttributeValue(XSI, "null"));
        String sType = oParser.getAttributeValue(XSI, "type");
        SoapObject oSoapObject = null;
        StringBuilder oText = new StringBuilder();

        int iEvent;
        while ((iEvent = oParser.next()) != XmlPullParser.END_TAG)
        {
            if (iEvent == XmlPullParser.START_TAG)
            {
                if (oSoapObject == null)
                    oSoapObject = new SoapObject(oParser.getNamespace(), sType == null ? "anyType" : sType.substring(sType.indexOf(':') + 1));
                String sName = oParser.getName();
                oSoapObject.addProperty(sName, ReadElement(oParser));
            }
            else if (iEvent == XmlPullParser.TEXT)
                oText.append(oParser.getText());
            else if (iEvent == XmlPullParser.END_DOCUMENT)
                throw new IOException("Unexpected end of the reply");
        }

        if (bIsNil)
            return null;
        return oSoapObject != null ? oSoapObject : new SoapPrimitive(oText.toString());
    }

    private static String FaultPart(Object oFault, String sName)
    {
        if (oFault instanceof SoapObject)
        {
            SoapObject oSoapObject = (SoapObject) oFault;
            int iIndex = oSoapObject._oALPropertyName.indexOf(sName);
            if (iIndex >= 0)
                return String.valueOf(oSoapObject._oALPropertyValue.get(iIndex));
        }
        return null;
    }

    private static String Escape(String sText)
    {
        return sText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
