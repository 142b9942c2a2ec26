// Stand-in for ftp4j: an FTP client handing on to commons-net's FTPClient (passive mode); negative replies raise FTPException.
package it.sauronsoftware.ftp4j;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.net.MalformedServerReplyException;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPReply;

public class FTPClient
{
    public static final int TYPE_BINARY = 2;

    private final org.apache.commons.net.ftp.FTPClient _oClient = new org.apache.commons.net.ftp.FTPClient();
    private int _iType;
    private boolean _bIsAuthenticated;

    private interface Command
    {
        boolean Run() throws IOException;
    }

    /**
     * Runs one command on the connection; a reply that can't be read raises
     * FTPIllegalReplyException, a negative one FTPException.
     */
    private void Send(Command oCommand) throws IOException, FTPIllegalReplyException, FTPException
    {
        if (!_oClient.isConnected())
            throw new IllegalStateException("Client not connected");
        boolean bIsPositive;
        try
        {
            bIsPositive = oCommand.Run();
        }
        catch (MalformedServerReplyException e)
        {
            throw new FTPIllegalReplyException();
        }
        if (!bIsPositive)
            throw new FTPException(_oClient.getReplyCode(), _oClient.getReplyString().trim());
    }

    /**
     * Nothing is returned here, unlike ftp4j, whose connect returns the server's welcome message
     * lines.
     */
    public void connect(String sHost, int iPort) throws IOException, FTPIllegalReplyException, FTPException
    {
        if (_oClient.isConnected())
            throw new IllegalStateException("Client already connected");
        try
        {
            _oClient.connect(sHost, iPort);
        }
        catch (MalformedServerReplyException e)
        {
            _oClient.disconnect();
            throw new FTPIllegalReplyException();
        }
        if (!FTPReply.isPositiveCompletion(_oClient.getReplyCode()))
        {
            FTPException oFTPException = new FTPException(_oClient.getReplyCode(), _oClient.getReplyString().trim());
            _oClient.disconnect();
            throw oFTPException;
        }
        _oClient.enterLocalPassiveMode();
    }

    public void login(String sUserName, String sPassword) throws IOException, FTPIllegalReplyException, FTPException
    {
        Send(() -> _oClient.login(sUserName, sPassword));
        _bIsAuthenticated = true;
    }

    /** Type of the next transfers: TYPE_BINARY, else text. */
    public void setType(int iType)
    {
        _iType = iType;
    }

    public void changeDirectory(String sPath) throws IOException, FTPIllegalReplyException, FTPException
    {
        Send(() -> _oClient.changeWorkingDirectory(sPath));
    }

    public void createDirectory(String sName) throws IOException, FTPIllegalReplyException, FTPException
    {
        Send(() -> _oClient.makeDirectory(sName));
    }

    public void deleteFile(String sName) throws IOException, FTPIllegalReplyException, FTPException
    {
        Send(() -> _oClient.deleteFile(sName));
    }

    /** A file renamed to its own name stays as it is (Apache FtpServer would refuse the RNTO onto an existing file). */
    public void rename(String sOldName, String sNewName) throws IOException, FTPIllegalReplyException, FTPException
    {
        if (!sOldName.equals(sNewName))
            Send(() -> _oClient.rename(sOldName, sNewName));
    }

    /**
     * Stores the file under its own name in the current directory. The listener hears each chunk
     * sent, then completed() once the server confirms the transfer, or failed().
     */
    public void upload(File oFile, FTPDataTransferListener oListener) throws IOException, FTPIllegalReplyException, FTPException, FTPDataTransferException, FTPAbortedException
    {
        if (!oFile.isFile())
            throw new FileNotFoundException(oFile.getAbsolutePath());

        final OutputStream[] oDataStream = new OutputStream[1];
        // A type other than TYPE_BINARY, including the default when setType was never called,
        // sends text here, unlike ftp4j, whose default automatic type chooses by the file's
        // extension.
        Send(() -> _oClient.setFileType(_iType == TYPE_BINARY ? FTP.BINARY_FILE_TYPE : FTP.ASCII_FILE_TYPE));
        try
        {
            Send(() -> (oDataStream[0] = _oClient.storeFileStream(oFile.getName())) != null);
        }
        catch (FTPException e)
        {
            if (oListener != null)
                oListener.failed();
            throw e;
        }

        if (oListener != null)
            oListener.started();
        // No upload can be aborted here, so aborted() is never called and FTPAbortedException is
        // never thrown, unlike ftp4j, where abortCurrentDataTransfer stops a running transfer.
        try (InputStream oInputStream = new FileInputStream(oFile); OutputStream oOutputStream = oDataStream[0])
        {
            byte[] oBuffer = new byte[8192];
            int iLength;
            while ((iLength = oInputStream.read(oBuffer)) != -1)
            {
                oOutputStream.write(oBuffer, 0, iLength);
                if (oListener != null)
                    oListener.transferred(iLength);
            }
        }
        catch (IOException e)
        {
            if (oListener != null)
                oListener.failed();
            throw new FTPDataTransferException(e);
        }

        try
        {
            Send(_oClient::completePendingCommand);
        }
        catch (FTPException e)
        {
            if (oListener != null)
                oListener.failed();
            throw e;
        }
        if (oListener != null)
            oListener.completed();
    }

    /** Names in the current directory (NLST). */
    public String[] listNames() throws IOException, FTPIllegalReplyException, FTPException, FTPDataTransferException, FTPAbortedException, FTPListParseException
    {
        final String[][] sNames = new String[1][];
        Send(() -> (sNames[0] = _oClient.listNames()) != null);
        return sNames[0];
    }

    public boolean isConnected()
    {
        return _oClient.isConnected();
    }

    public boolean isAuthenticated()
    {
        return _bIsAuthenticated && _oClient.isConnected();
    }

    public void disconnect(boolean bSendQuitCommand) throws IOException, FTPIllegalReplyException, FTPException
    {
        if (!_oClient.isConnected())
            throw new IllegalStateException("Client not connected");
        try
        {
            if (bSendQuitCommand)
                Send(_oClient::logout);
        }
        finally
        {
            _bIsAuthenticated = false;
            _oClient.disconnect();
        }
    }
}
