// Stand-in for ftp4j (on commons-net): thrown when the server's reply could not be read.
package it.sauronsoftware.ftp4j;

public class FTPIllegalReplyException extends Exception
{
    public FTPIllegalReplyException()
    {
    }
}
