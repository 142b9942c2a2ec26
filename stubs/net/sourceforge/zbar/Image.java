// Stand-in for ZBar (decoding handed on to ZXing core): a camera frame; "Y800" is 8-bit grey, width x height bytes (the plane an NV21 preview frame begins with).
package net.sourceforge.zbar;

public class Image
{
    private final int _iWidth;
    private final int _iHeight;
    private byte[] _oData;

    public Image(int iWidth, int iHeight, String sFormat)
    {
        _iWidth = iWidth;
        _iHeight = iHeight;
    }

    public void setData(byte[] oData)
    {
        _oData = oData;
    }

    int GetWidth()
    {
        return _iWidth;
    }

    int GetHeight()
    {
        return _iHeight;
    }

    byte[] GetData()
    {
        return _oData;
    }
}
