// Stand-in for ZBar (decoding handed on to ZXing core): one decoded code, its text and its ZBar symbology id.
package net.sourceforge.zbar;

public class Symbol
{
    public static final int QRCODE = 64;

    private final String _sData;
    private final int _iType;

    Symbol(String sData, int iType)
    {
        _sData = sData;
        _iType = iType;
    }

    public String getData()
    {
        return _sData;
    }

    public int getType()
    {
        return _iType;
    }
}
