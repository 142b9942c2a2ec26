/*
 * Captures the current screen of an activity to a PNG file in the application directory and can
 * then send that file to an FTP server in the background. SaveScreenShotOnFTPAsync relies on
 * SaveScreenShotOnFile for the local file and skips the upload when the capture failed; FTP
 * settings are read from the current AppConfigBase at the moment of the call.
 */
package fenreno;

import android.app.Activity;

import fenreno.datamodel.AttachmentDataModel;
import fenreno.io.File;
import fenreno.net.AsyncFTPListener;
import fenreno.net.FTPClient;
import fenreno.ui.controls.ScreenShotTool;

public class ScreenShotTaker
{
    public static String SaveScreenShotOnFile(Activity oActivity, String sFileName)
    {
        String sFilePath;

        try
        {
            // For a file name of shot1 this gives the app directory followed by /shot1.png.
            sFilePath = File.AppDirectory + "/" + sFileName + ".png";
            // java.io.File is written out in full because the imported fenreno.io.File has the
            // same simple name.
            java.io.File oFile = new java.io.File(sFilePath);

            ScreenShotTool.takeScreenshot(oActivity, oFile);
        }
        catch (Throwable e)
        {
            // Any failure, errors as well as exceptions, becomes a null return, which callers test
            // instead of catching.
            sFilePath = null;
        }

        return sFilePath;
    }

    public static boolean SaveScreenShotOnFTPAsync(Activity oActivity, String sFileName, final boolean bDeleteFileAfterUpload)
    {
        boolean bResult = false;

        final String sFilePath = SaveScreenShotOnFile(oActivity, sFileName);

        if (sFilePath != null)
        {
            // Upload ScreenShot to FTP
            AttachmentDataModel oAttachmentDataModel = new AttachmentDataModel();
            oAttachmentDataModel.SetAttachmentExtension("png");
            oAttachmentDataModel.SetFTPHostAddress(AppConfigBase.CurrentBase().GetFTPA8CHostAddress());
            oAttachmentDataModel.SetFTPPort(AppConfigBase.CurrentBase().GetFTPA8CPort());
            oAttachmentDataModel.SetFTPDirectory(AppConfigBase.CurrentBase().GetFTPA8CScreenShotDirectory());
            oAttachmentDataModel.SetFTPUsername(AppConfigBase.CurrentBase().GetFTPA8CUsername());
            oAttachmentDataModel.SetFTPPassword(AppConfigBase.CurrentBase().GetFTPA8CPassword());
            oAttachmentDataModel.SetLocalFilePath(sFilePath);
            oAttachmentDataModel.SetAttachmentName(sFileName);

            FTPClient oFTPClient = new FTPClient(oAttachmentDataModel, new AsyncFTPListener()
            {
                @Override
                public void OnCompleted(boolean bIsSucessfull, String sErrorMessage, String sFailedFileName)
                {
                    /*Delete Image file*/
                    if (bDeleteFileAfterUpload)
                    {
                        try
                        {
                            new java.io.File(sFilePath).delete();
                        }
                        catch (Exception e)
                        {

                        }
                    }
                }
            });

            oFTPClient.UploadAsync();

            // True only means the capture worked and the upload was started; the upload's own
            // outcome reaches only the listener.
            bResult = true;
        }

        return bResult;
    }

}
