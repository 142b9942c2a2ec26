// Stand-in for ftp4j (on commons-net): thrown when a data transfer was aborted.
package it.sauronsoftware.ftp4j;

public class FTPAbortedException extends Exception
{
    public FTPAbortedException()
    {
    }
}
