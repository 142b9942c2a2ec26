// Stand-in for ftp4j (on commons-net): thrown when the data connection of a transfer fails.
package it.sauronsoftware.ftp4j;

public class FTPDataTransferException extends Exception
{
    public FTPDataTransferException(Throwable oCause)
    {
        super(oCause.getMessage(), oCause);
    }
}
