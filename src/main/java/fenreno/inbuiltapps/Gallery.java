package fenreno.inbuiltapps;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Helps Open <b>Gallery</b> & Pick An Image
 *
 * @remarks Contains methods like
 * {@link Activity#startActivityForResult(Intent, int)}; the picked image's Uri comes back in the
 * result Intent's getData()
 */
public class Gallery
{
    /**
     * Request Key For Opening Gallery
     */
    public static final int REQUEST_GALLERY = 1;

    private Activity _oActivity;

    /**
     * Creates Gallery Object
     *
     * @param oActivity  Context Object
     */
    public Gallery(Activity oActivity)
    {
        _oActivity = oActivity;
    }

    /**
     * Opens Gallery
     */
    public void OpenGallery()
    {
        // ACTION_PICK on the external images store, narrowed to image types, so the chooser only
        // offers apps that can pick an image.
        Intent oGalleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        oGalleryIntent.setType("image/*");

        // The answer reaches this activity's onActivityResult with REQUEST_GALLERY as the request
        // code.
        _oActivity.startActivityForResult(Intent.createChooser(oGalleryIntent, "Select Image"), REQUEST_GALLERY);
    }
}
