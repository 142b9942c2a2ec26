/*
 * Bundles the outcome of an operation: an error flag, a result string, a title and two message
 * strings, each set and read through its own accessors. The flag defaults to false and the strings
 * to null, and no method ties the flag to the messages, so callers must set them consistently.
 */
package fenreno;

public class ReturnResult
{
    private boolean _bErrorOccured;
    private String _sResult;
    private String _sTitle;
    private String _sReturnMessage;
    private String _sSafeReturnMessage;

    public boolean GetErrorOccured()
    {
        return _bErrorOccured;
    }

    public void SetErrorOccured(boolean bErrorOccured)
    {
        _bErrorOccured = bErrorOccured;
    }

    public String GetResult()
    {
        return _sResult;
    }

    public void SetResult(String sResult)
    {
        _sResult = sResult;
    }

    public String GetTitle()
    {
        return _sTitle;
    }

    public void SetTitle(String sTitle)
    {
        _sTitle = sTitle;
    }

    public String GetReturnMessage()
    {
        return _sReturnMessage;
    }

    public void SetReturnMessage(String sReturnMessage)
    {
        _sReturnMessage = sReturnMessage;
    }

    public String GetSafeReturnMessage()
    {
        return _sSafeReturnMessage;
    }

    public void SetSafeReturnMessage(String sSafeReturnMessage)
    {
        _sSafeReturnMessage = sSafeReturnMessage;
    }
}
