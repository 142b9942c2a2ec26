// Stand-in for ftp4j (on commons-net): told how an upload goes (started, bytes sent, completed, aborted or failed).
package it.sauronsoftware.ftp4j;

public interface FTPDataTransferListener
{
    void started();

    void transferred(int iLength);

    void completed();

    void aborted();

    void failed();
}
