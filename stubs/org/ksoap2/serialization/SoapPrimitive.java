// Stand-in for ksoap2: a leaf value of a SOAP reply; toString() is its text.
package org.ksoap2.serialization;

public class SoapPrimitive
{
    private final String _sValue;

    /**
     * Package-private and without a namespace or name, unlike ksoap2's public three-argument
     * constructor.
     */
    SoapPrimitive(String sValue)
    {
        _sValue = sValue;
    }

    @Override
    public String toString()
    {
        return _sValue;
    }
}
