/*
 * Callback for the outcome of an asynchronous FTP delete or upload run.
 */
package fenreno.net;

public interface AsyncFTPListener
{
    void OnCompleted(boolean bIsSuccessfull, String sErrorMessage, String sCurrentFileName);
}
