package fenreno.extensions;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class UriExtensions {

    /**
     *
     * @param oActivity given activity
     * @param oUri given uri
     * @return the file path or null
     */
    public static String GetRealPathFromUri(Activity oActivity, Uri oUri)
    {
        Cursor oCursor = oActivity.getContentResolver().query(oUri, null,null, null, null);
        String sResult;
        if (oCursor == null)
        {
            sResult = oUri.getPath();
        }
        else
        {
            // The first row's DATA column is read; an empty cursor or a missing column gives
            // null.
            try
            {
                int iIndex = oCursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                sResult = oCursor.moveToFirst() && iIndex >= 0 ? oCursor.getString(iIndex) : null;
            }
            finally
            {
                oCursor.close();
            }
        }
        return sResult;
    }
}
