// Stand-in for ftp4j (on commons-net): thrown when a directory listing could not be parsed.
package it.sauronsoftware.ftp4j;

public class FTPListParseException extends Exception
{
    public FTPListParseException()
    {
    }
}
