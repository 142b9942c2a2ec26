package fenreno.inbuiltapps;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;

/**
 * Helps Open <b>Camera</b> & Capture Photo
 *
 * @remarks Contains methods like
 * {@link Activity#startActivityForResult(Intent, int)},
 * {@link java.io.File#createTempFile(String, String, java.io.File)}, Capture Photo
 */
public class Camera {

    /**
     * Points the camera intent at a file under "/.temp/" on external storage. The caller reads
     * GetCapturePhotoUri after the REQUEST_CAMERA result arrives.
     */
    private Activity _oActivity;
    private Uri _oCameraImageUri;
    private String _sFileName;

    /**
     * Request Key For Requesting Camera
     */
    public static final int REQUEST_CAMERA = 0;

    /**
     * Creates Camera Object
     *
     * @param oActivity  Context Object
     * @param sFileName File Name With Extension
     */
    public Camera(Activity oActivity, String sFileName) {
        _oActivity = oActivity;
        _sFileName = sFileName;
    }

    /**
     * Sets File Name With Extension
     *
     * @param sFileName File Name With Extension
     */
    public void SetFileName(String sFileName) {
        _sFileName = sFileName;
    }

    /**
     * Gets Capture Photo Uri
     *
     * @return Uri Object
     */
    public Uri GetCapturePhotoUri() {
        // Stays null until CapturePhoto has succeeded at least once. Each later call replaces it.
        return _oCameraImageUri;
    }

    /**
     * Opens Camera For Capturing Photo
     */
    public void CapturePhoto() {
        Intent oCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            File oSDCardDirectory = Environment.getExternalStorageDirectory();
            File oTempDirectory = new File(oSDCardDirectory.getAbsolutePath() + "/.temp/");

            if (!oTempDirectory.exists()) {
                oTempDirectory.mkdirs();
            }

            // createTempFile requires a prefix of at least three characters. It then appends a
            // random part and ".png", e.g. "img" gives "img12345.png".
            File oTempFile = File.createTempFile(_sFileName, ".png", oTempDirectory);
            // Deletes the file straight away, so only the unique name is kept and the camera app
            // creates the file itself.
            oTempFile.delete();

            _oCameraImageUri = Uri.fromFile(oTempFile);

        } catch (Exception ex) {
            // When the file cannot be prepared, the camera is never launched and the earlier URI,
            // if any, remains.
            Toast.makeText(_oActivity, ex.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        oCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, _oCameraImageUri);
        _oActivity.startActivityForResult(oCameraIntent, Camera.REQUEST_CAMERA);
    }
}
