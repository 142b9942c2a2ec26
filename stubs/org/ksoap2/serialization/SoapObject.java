// Stand-in for ksoap2: a SOAP element with named properties in the order added (a request body or a complex reply).
package org.ksoap2.serialization;

import java.util.ArrayList;

public class SoapObject
{
    private final String _sNamespace;
    private final String _sName;
    final ArrayList<String> _oALPropertyName = new ArrayList<>();
    final ArrayList<Object> _oALPropertyValue = new ArrayList<>();

    public SoapObject(String sNamespace, String sName)
    {
        _sNamespace = sNamespace;
        _sName = sName;
    }

    String GetNamespace()
    {
        return _sNamespace;
    }

    String GetName()
    {
        return _sName;
    }

    public SoapObject addProperty(String sName, Object oValue)
    {
        _oALPropertyName.add(sName);
        _oALPropertyValue.add(oValue);
        return this;
    }

    /**
     * ksoap2's text form: the type name, then each property as name=value; in braces, e.g.
     * anyType{string=A; string=B; }
     */
    @Override
    public String toString()
    {
        StringBuilder oSB = new StringBuilder(_sName).append('{');
        for (int i = 0; i < _oALPropertyName.size(); i++)
            oSB.append(_oALPropertyName.get(i)).append('=').append(_oALPropertyValue.get(i)).append("; ");
        return oSB.append('}').toString();
    }
}
