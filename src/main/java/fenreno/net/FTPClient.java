/*
 * Runs FTP delete and upload jobs over a list of attachment models, each carrying its own host,
 * port, credentials, remote directory and naming, using one ftp4j client per run that reconnects
 * for every attachment. Delete and Upload are synchronous and record their outcome in shared
 * fields (success flag, error text, current file name and list index), which the getters expose.
 * The Async variants run the same method on an AsyncTask background thread and hand those fields
 * to the listener when it finishes. A static helper separately lists the file names in a remote
 * directory and reports its status as a string.
 */
package fenreno.net;

import android.os.AsyncTask;

import it.sauronsoftware.ftp4j.FTPAbortedException;
import it.sauronsoftware.ftp4j.FTPDataTransferException;
import it.sauronsoftware.ftp4j.FTPDataTransferListener;
import it.sauronsoftware.ftp4j.FTPException;
import it.sauronsoftware.ftp4j.FTPIllegalReplyException;
import it.sauronsoftware.ftp4j.FTPListParseException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import fenreno.datamodel.AttachmentDataModel;

public class FTPClient
{
    /**
     * True unless the last Delete or Upload run recorded an error; each run resets it to true at
     * its start.
     */
    boolean _bIsSuccessfull;
    /**
     * Error text of the last failure; each run resets it to an empty string, so empty means no
     * error was recorded.
     */
    String _sErrorMessage;
    /**
     * In Delete this holds the remote name (attachment name, dot, extension); in Upload it holds
     * the local file path.
     */
    String _sCurrentFileName;
    /**
     * Zero-based position in the attachment list of the item being processed; starts at -1 and
     * stays there when the list is empty.
     */
    int _iCurrentIndex;
    /**
     * Used only by the Async variants, from onPostExecute; when null, completion is not reported.
     */
    AsyncFTPListener _oAsyncFTPListener;

    public boolean GetIsSuccessfull()
    {
        return _bIsSuccessfull;
    }

    public String GetErrorMessage()
    {
        return _sErrorMessage;
    }

    public String GetCurrentFileName()
    {
        return _sCurrentFileName;
    }

    public int GetCurrentArrayIndex()
    {
        return _iCurrentIndex;
    }

    ArrayList<AttachmentDataModel> _oALAttachmentDataModel;

    /**
     * Wraps the single attachment in a new one-element list so both run methods can always iterate
     * a list.
     */
    public FTPClient(AttachmentDataModel oAttachmentDataModel)
    {
        _oALAttachmentDataModel = new  ArrayList<AttachmentDataModel> ();
        _oALAttachmentDataModel.add(oAttachmentDataModel);
    }

    /**
     * Keeps the caller's list object itself, so changes the caller makes to it before a run are
     * seen by that run.
     */
    public FTPClient(ArrayList<AttachmentDataModel> oALAttachmentDataModel)
    {
        _oALAttachmentDataModel = oALAttachmentDataModel;
    }

    public FTPClient(AttachmentDataModel oAttachmentDataModel, AsyncFTPListener oAsyncFTPListener)
    {
        this(oAttachmentDataModel);
        SetAsyncFTPListener(oAsyncFTPListener);
    }

    public FTPClient(ArrayList<AttachmentDataModel> oALAttachmentDataModel, AsyncFTPListener oAsyncFTPListener)
    {
        this(oALAttachmentDataModel);
        SetAsyncFTPListener(oAsyncFTPListener);
    }

    // Setters

    public void SetAsyncFTPListener(AsyncFTPListener oFTPListener)
    {
        _oAsyncFTPListener = oFTPListener;
    }

    /**
     * Deletes each attachment's remote file in list order, with a fresh connect, login and change
     * into its directory for every item. The first exception ends the whole run and is recorded in
     * the error fields; items after it are not attempted.
     */
    public void Delete()
    {
        _sErrorMessage = "";
        _bIsSuccessfull = true;
        _iCurrentIndex = -1;

        it.sauronsoftware.ftp4j.FTPClient oFTPClient;
        oFTPClient = new it.sauronsoftware.ftp4j.FTPClient();

        try
        {
            for (AttachmentDataModel oAttachmentDataModel : _oALAttachmentDataModel)
            {
                _iCurrentIndex++;
                _sCurrentFileName = oAttachmentDataModel.GetAttachmentName() + "." + oAttachmentDataModel.GetAttachmentExtension();

                oFTPClient.connect(oAttachmentDataModel.GetFTPHostAddress(),oAttachmentDataModel.GetFTPPort());
                oFTPClient.login(oAttachmentDataModel.GetFTPUsername(), oAttachmentDataModel.GetFTPPassword());
                oFTPClient.setType(it.sauronsoftware.ftp4j.FTPClient.TYPE_BINARY);
                oFTPClient.changeDirectory(oAttachmentDataModel.GetFTPDirectory());
                // The remote name is name + "." + extension, e.g. name "report" and extension
                // "pdf" give "report.pdf".
                oFTPClient.deleteFile(_sCurrentFileName);

                // Disconnecting after each item lets the same client instance connect again for
                // the next attachment; a failure here is ignored.
                try {oFTPClient.disconnect(true);} catch (Exception e) {}
            }
        }
        catch (Exception e)
        {
            _sErrorMessage = e.getMessage();
            _bIsSuccessfull = false;
            return;
        }
    }

    /**
     * Runs Delete on an AsyncTask background thread; onPostExecute then passes the recorded
     * outcome to the listener on the main thread. Returns at once, before the deletion finishes.
     */
    public void DeleteAsync()
    {
        class FTPDelete extends AsyncTask<String, String, String>
        {
            @Override
            protected String doInBackground(String... params)
            {
                Delete();
                return null;
            }

            protected void onPreExecute()
            {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(String s)
            {
                super.onPostExecute(s);

                if (_oAsyncFTPListener != null)
                    _oAsyncFTPListener.OnCompleted(_bIsSuccessfull, _sErrorMessage, _sCurrentFileName);
            }
        }

        new FTPDelete().execute();
    }

     /**
      * Uploads each attachment's local file into its remote directory, creating missing directory
      * levels, then renames it there to name.extension. A failure while connecting, logging in,
      * creating a directory or transferring ends the run; a failure reported only through the
      * transfer listener is picked up by the check at the top of the next pass.
      */
     public void Upload()
    {
        _sErrorMessage = "";
        _bIsSuccessfull = true;
        _iCurrentIndex = -1;

        it.sauronsoftware.ftp4j.FTPClient oFTPClient;
        oFTPClient = new it.sauronsoftware.ftp4j.FTPClient();

        try
        {
            AttachmentLoop:
            for (AttachmentDataModel oAttachmentDataModel : _oALAttachmentDataModel)
            {
                _iCurrentIndex++;
                _sCurrentFileName = oAttachmentDataModel.GetLocalFilePath();

                // Stops before connecting again when a listener callback from the previous upload
                // marked the run as failed.
                if(!_bIsSuccessfull)
                    break;

                // The client is still connected from the previous item, because the only other
                // disconnect comes after the loop; closing it first lets connect be called again
                // on the same instance.
                try {if(oFTPClient.isConnected())oFTPClient.disconnect(true);} catch (Exception e) {}

                oFTPClient.connect(oAttachmentDataModel.GetFTPHostAddress(), oAttachmentDataModel.GetFTPPort());
                oFTPClient.login(oAttachmentDataModel.GetFTPUsername(), oAttachmentDataModel.GetFTPPassword());
                oFTPClient.setType(it.sauronsoftware.ftp4j.FTPClient.TYPE_BINARY);

                // The path is walked one segment at a time, relative to the login directory:
                // "docs/img" splits into ["docs", "img"], and each is entered or created in turn.
                String[] sDirectories = oAttachmentDataModel.GetFTPDirectory().split("/");

                // Walk into each directory level, creating the ones that don't exist yet
                for(String sDirectory : sDirectories)
                {
                    try
                    {
                        oFTPClient.changeDirectory(sDirectory);
                    }
                    catch (Exception e)
                    {
                        try
                        {
                            oFTPClient.createDirectory(sDirectory);
                            oFTPClient.changeDirectory(sDirectory);
                        }
                        catch (Exception iex)
                        {
                            _sErrorMessage = iex.getMessage();
                            _bIsSuccessfull = false;
                            // A directory that can neither be entered nor created abandons every
                            // remaining attachment; control then reaches the final disconnect
                            // below rather than the outer catch.
                            break AttachmentLoop;
                        }
                    }
                }

                final File oFile = new File(oAttachmentDataModel.GetLocalFilePath());

                // The upload stores the file under its local name; the completed callback then
                // renames it to name.extension, e.g. name "report" and extension "pdf" give
                // "report.pdf".
                oFTPClient.upload(oFile, new FTPDataTransferListener()
                {
                    @Override
                    public void started() {}

                    @Override
                    public void transferred(int i) {}

                    @Override
                    public void completed()
                    {
                        try
                        {
                            oFTPClient.rename(oFile.getName(), oAttachmentDataModel.GetAttachmentName() + "." + oAttachmentDataModel.GetAttachmentExtension());
                        }
                        catch (Exception e)
                        {
                            // An exception cannot leave the callback, so the rename failure is
                            // signalled only through the shared fields.
                            _bIsSuccessfull = false;
                            _sErrorMessage = "FTP File Rename Failed";
                            return;
                        }
                    }

                    @Override
                    public void aborted()
                    {
                        // Marks the run failed; the loop notices it on its next pass.
                        _bIsSuccessfull = false;
                        _sErrorMessage = "FTP Reply Aborted";
                        return;
                    }

                    @Override
                    public void failed()
                    {
                        // Marks the run failed; the loop notices it on its next pass.
                        _bIsSuccessfull = false;
                        _sErrorMessage = "FTP Reply Failed";
                        return;
                    }
                });
            }
        }
        catch (Exception e)
        {
            // Any exception that escapes the loop ends the run, recording its message.
            _sErrorMessage = e.getMessage();
            _bIsSuccessfull = false;
            return;
        }

        // Reached when the loop finishes or a directory failure breaks out of it; closes the
        // connection left open by the last item.
        try {oFTPClient.disconnect(true);} catch(Exception e) {}
    }

    /**
     * Runs Upload on an AsyncTask background thread; onPostExecute passes the recorded outcome to
     * the listener on the main thread. Returns before the upload finishes.
     */
    public void UploadAsync()
    {
        class FTPUploader extends AsyncTask<String, String, String> {

            @Override
            protected String doInBackground(String... params) {

                Upload();

                return null;
            }

            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);

                if (_oAsyncFTPListener != null)
                    _oAsyncFTPListener.OnCompleted(_bIsSuccessfull, _sErrorMessage, _sCurrentFileName);
            }
        }

        new FTPUploader().execute();
    }

    /**
     * Connects, logs in, walks into sDirectory segment by segment without creating anything, and
     * fills oALFileName with the names listed there. Returns "Successfull" on success; otherwise
     * it returns "Error On Listing File - Dir Not Found" for a missing segment or a message
     * starting with "@" and the failure kind, each followed by the exception message. oALFileName
     * is cleared and refilled only after the listing succeeds, so on failure it keeps its previous
     * contents.
     */
    public static String GetFTPFileList(String sHostAddress, int iPort, String sUserName, String sPassword, String sDirectory, ArrayList<String> oALFileName)
    {
        it.sauronsoftware.ftp4j.FTPClient oFTPClient = null;
        oFTPClient = new it.sauronsoftware.ftp4j.FTPClient();

        try
        {
            oFTPClient.connect(sHostAddress, iPort);
            oFTPClient.login(sUserName, sPassword);
        }
        catch(IOException e){                return "@FTP IO Exception\n" + e.getMessage();}
        catch(FTPIllegalReplyException e){   return "@FTP Illegal Reply Exception\n" + e.getMessage();      }
        catch(FTPException e){               return "@FTP Exception\n" + e.getMessage();          }
        catch(Exception e){                  return "@FTP Exception\n" + e.getMessage();          }
        finally
        {
            // This finally block also runs after a successful login; the authentication check
            // keeps that connection open for the listing below and closes only a connection whose
            // login failed.
            try {if(oFTPClient.isConnected() && !oFTPClient.isAuthenticated())oFTPClient.disconnect(true);} catch(Exception e) {}
        }


        String[] oFTPFileArray;

        try
        {
            String[] sDirectoriesArray = sDirectory.split("/");

            for(String sFilesNames : sDirectoriesArray)
            {
                try
                {
                    // Any segment that cannot be entered returns at once; unlike Upload, missing
                    // directories are not created.
                    oFTPClient.changeDirectory(sFilesNames);
                }
                catch (Exception e)
                {
                    return "Error On Listing File - Dir Not Found" + e.getMessage();
                }
            }

            oFTPFileArray = oFTPClient.listNames();

            oALFileName.clear();

            for (String oFTPFile : oFTPFileArray)
                oALFileName.add(oFTPFile);

            return "Successfull";
        }
        catch(IOException e){return "@FTP IOException\n" + e.getMessage();}
        catch(FTPIllegalReplyException e){return "@FTP Illegal Reply Exception\n" + e.getMessage();}
        catch(FTPException e){return "@FTP Exception\n" + e.getMessage();}
        catch(FTPDataTransferException e){return "@FTP Data Transfer Exception\n" + e.getMessage();}
        catch(FTPAbortedException e){return "@FTP Aborted Exception" + e.getMessage();}
        catch(FTPListParseException e){return "@FTP List Parse Exception\n" + e.getMessage();}
        catch(Exception e){return "@FTP Exception\n" + e.getMessage();}
        finally
        {
            // Closes the connection on every exit from the listing part, including the early
            // return inside the directory loop.
            try {oFTPClient.disconnect(true);} catch(Exception e) {}
        }
    }
}
