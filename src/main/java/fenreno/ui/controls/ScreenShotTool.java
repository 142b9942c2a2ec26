package fenreno.ui.controls;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Draws the activity's whole window into a bitmap and writes it as a PNG file.
 */
public class ScreenShotTool {

    /**
     * Throws when the window has no size yet or the file cannot be written.
     */
    public static void takeScreenshot(Activity oActivity, File oFile) throws IOException {
        View oRootView = oActivity.getWindow().getDecorView().getRootView();
        // createBitmap throws while the window has no size yet (width or height 0). ARGB_8888
        // keeps full colour and alpha.
        Bitmap oBitmap = Bitmap.createBitmap(oRootView.getWidth(), oRootView.getHeight(), Bitmap.Config.ARGB_8888);
        oRootView.draw(new Canvas(oBitmap));

        FileOutputStream oFileOutputStream = new FileOutputStream(oFile);
        try {
            // PNG is lossless, so the quality value 100 has no effect.
            oBitmap.compress(Bitmap.CompressFormat.PNG, 100, oFileOutputStream);
            oFileOutputStream.flush();
        } finally {
            // The stream is closed and the bitmap freed even when compress throws.
            oFileOutputStream.close();
            oBitmap.recycle();
        }
    }
}
