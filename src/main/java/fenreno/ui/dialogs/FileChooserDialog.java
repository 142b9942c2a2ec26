/*
 * Builds a list dialog offering Take Photo, Choose from Gallery and Choose from File Manager for
 * whichever handlers are non-null, always followed by Cancel. Before adding items, the constructor
 * checks three permissions in order: camera (only when a Camera is given), then read storage, then
 * write storage. The first missing one is requested from the activity, and the builder is left
 * with no title or items. IsPermissionGranted reports whether the list was built, so a caller can
 * tell whether showing the builder is useful.
 */
package fenreno.ui.dialogs;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

import fenreno.inbuiltapps.Camera;
import fenreno.inbuiltapps.FileManager;
import fenreno.inbuiltapps.Gallery;

public class FileChooserDialog extends android.app.AlertDialog.Builder {
    /**
     * Request codes passed to requestPermissions; the activity's permission result callback
     * receives them and can tell which of the three requests was answered.
     */
    private static final int CAMERA_PERMISSION_ID = 10;
    private static final int READ_EXTERNAL_STORAGE_PERMISSION_ID = 11;
    private static final int WRITE_EXTERNAL_STORAGE_PERMISSION_ID = 12;
    /**
     * Starts true and is cleared by whichever permission branch runs, so it stays true only when
     * the item list was set up.
     */
    boolean _bIsPermissionGranted = true;

    public FileChooserDialog(Context oContext, String sTitle, final Camera oCamera, final Gallery oGallery, final FileManager oFileManager) {
        super(oContext);

        // The context must be an Activity whenever a permission is missing, because it is cast for
        // requestPermissions.
        if (oCamera != null && ContextCompat.checkSelfPermission(oContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //Ask for the permission
            ActivityCompat.requestPermissions((Activity) oContext, new String[]{android.Manifest.permission.CAMERA}, CAMERA_PERMISSION_ID);
            // Only one permission is requested per construction; a later construction checks again
            // and asks for the next one still missing.
            _bIsPermissionGranted = false;
        } else if (ContextCompat.checkSelfPermission(oContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //Ask for the permission
            ActivityCompat.requestPermissions((Activity) oContext, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_PERMISSION_ID);
            _bIsPermissionGranted = false;
        } else if (ContextCompat.checkSelfPermission(oContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //Ask for the permission
            ActivityCompat.requestPermissions((Activity) oContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_PERMISSION_ID);
            _bIsPermissionGranted = false;
        } else {
            ArrayList<String> oALLocations = new ArrayList<String>();

            // Items are added in a fixed order with Cancel last. For example, with no camera but a
            // gallery and a file manager, the list is Choose from Gallery, Choose from File
            // Manager, Cancel.
            if (oCamera != null)
                oALLocations.add(FilePickUpLocation.TakePhoto);
            if (oGallery != null)
                oALLocations.add(FilePickUpLocation.ChooseFromGallery);
            if (oFileManager != null)
                oALLocations.add(FilePickUpLocation.ChooseFromFileManager);

            oALLocations.add(FilePickUpLocation.Cancel);

            final CharSequence[] oFilePickUpLocationArray = oALLocations.toArray(new CharSequence[oALLocations.size()]);

            this.setTitle(sTitle);

            //list of items
            this.setItems(oFilePickUpLocationArray, new DialogInterface.OnClickListener() {
                // The clicked index is mapped back to its label and matched against the constants,
                // so index 0 in that example opens the gallery. Each handler is non-null here
                // because its label is only added when the handler was given.
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    //Find out which item was clicked
                    if (oFilePickUpLocationArray[item].equals(FilePickUpLocation.TakePhoto)) {
                        oCamera.CapturePhoto();
                    } else if (oFilePickUpLocationArray[item].equals(FilePickUpLocation.ChooseFromGallery)) {
                        oGallery.OpenGallery();
                    } else if (oFilePickUpLocationArray[item].equals(FilePickUpLocation.ChooseFromFileManager)) {
                        oFileManager.OpenFielManager();
                    } else if (oFilePickUpLocationArray[item].equals(FilePickUpLocation.Cancel)) {
                        //Dismissing the Dialog
                        dialog.dismiss();
                    }
                }
            });
        }
    }

    public boolean IsPermissionGranted() {
        return _bIsPermissionGranted;
    }

    public class FilePickUpLocation {
        public static final String TakePhoto = "Take Photo";
        public static final String ChooseFromGallery = "Choose from Gallery";
        public static final String ChooseFromFileManager = "Choose from File Manager";
        public static final String Cancel = "Cancel";
    }
}
