// Stand-in for ftp4j (on commons-net): the server's negative reply to a command, with its code.
package it.sauronsoftware.ftp4j;

public class FTPException extends Exception
{
    private final int _iCode;

    public FTPException(int iCode, String sMessage)
    {
        super(sMessage);
        _iCode = iCode;
    }

    public int getCode()
    {
        return _iCode;
    }
}
