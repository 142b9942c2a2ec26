package fenreno.inbuiltapps;

import android.app.Activity;
import android.content.Intent;

/**
 * Helps Open <b>File Manager</b>
 *
 * @remarks Contains methods like
 * {@link Activity#startActivityForResult(Intent, int)}
 */
public class FileManager
{
    /**
     * Request Key For Opening FileManager
     */
    public static final int REQUEST_FILE_MANAGER = 2;

    private Activity _oActivity;
    private String _sFielType;

    /**
     * Creates FileManager Object
     *
     * @param oActivity  Context Object
     * @param sFileType  File Type, Eg: "pdf", "*"
     */
    public FileManager(Activity oActivity, String sFileType)
    {
        _oActivity = oActivity;
        _sFielType = sFileType;
    }

    /**
     * Sets File Type, Eg: "pdf", "*"
     *
     * @param sFileType  File Type
     */
    public void SetFileType(String sFileType)
    {
        _sFielType = sFileType;
    }

    /**
     * Opens FileManager
     */
    public void OpenFielManager()
    {
        Intent oFileExplorerIntent = new Intent();
        oFileExplorerIntent.setType("application/" + _sFielType);
        oFileExplorerIntent.setAction(Intent.ACTION_GET_CONTENT);
        oFileExplorerIntent.addCategory(Intent.CATEGORY_OPENABLE);

        _oActivity.startActivityForResult(Intent.createChooser(oFileExplorerIntent,
                "Select " + _sFielType), REQUEST_FILE_MANAGER);
    }
}
