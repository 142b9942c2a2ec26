package fenreno.extensions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;

/**
 * Image file helpers.
 */
public class BitmapExtensions {

    /**
     * Longest side, in pixels, that CompressImage keeps.
     */
    private static final int MaxImageSide = 1024;

    /**
     * Writes a smaller copy of the image to the app directory as "<millis>.png" (PNG sources) or
     * "<millis>.jpg" (others, JPEG quality 80), halving the size until the longest side is at most
     * 1024 pixels. Returns the copy's path, or the given path if the image cannot be read or
     * written.
     */
    public static String CompressImage(String sFilePath) {
        try {
            BitmapFactory.Options oOptions = new BitmapFactory.Options();
            // The first pass reads only the size, so the sample size is chosen without loading a
            // large image into memory.
            oOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(sFilePath, oOptions);
            // A file that is not a readable image reports no size.
            if (oOptions.outWidth <= 0 || oOptions.outHeight <= 0)
                return sFilePath;

            int iSampleSize = 1;
            // Integer division. A 4000 x 3000 image gives 2000, then 1000, so the sample size is 4
            // and the decoded image is about 1000 x 750.
            while (Math.max(oOptions.outWidth, oOptions.outHeight) / iSampleSize > MaxImageSide)
                iSampleSize *= 2;

            // Fresh options, so inJustDecodeBounds is false and the pixels are decoded.
            oOptions = new BitmapFactory.Options();
            oOptions.inSampleSize = iSampleSize;
            Bitmap oBitmap = BitmapFactory.decodeFile(sFilePath, oOptions);
            if (oBitmap == null)
                return sFilePath;

            boolean bIsPNG = StringExtensions.EndsWithIgnoreCase(sFilePath, ".png");
            java.io.File oCompressedFile = new java.io.File(fenreno.io.File.AppDirectory, System.currentTimeMillis() + (bIsPNG ? ".png" : ".jpg"));
            FileOutputStream oFileOutputStream = new FileOutputStream(oCompressedFile);
            try {
                // PNG is lossless, so its quality value is ignored.
                oBitmap.compress(bIsPNG ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, bIsPNG ? 100 : 80, oFileOutputStream);
                oFileOutputStream.flush();
            } finally {
                oFileOutputStream.close();
                // The bitmap is freed even if compress throws. The catch below then returns the
                // original path.
                oBitmap.recycle();
            }
            return oCompressedFile.getAbsolutePath();
        } catch (Exception oException) {
            return sFilePath;
        }
    }
}
