/*
 * Fills two 60 by 80 bitmaps with solid red and blue, passes them to PDFManager.ImageToPDFCreation
 * with a temporary folder and file name, and reads the result with the com.lowagie PdfReader.
 * NATIVE graphics mode gives the bitmaps real pixels, so eraseColor fills them.
 */
package fenreno.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.lowagie.text.pdf.PdfReader;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Pictures (e.g. scanned pages) written into one PDF, a page each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PDFManagerTest {
    @Rule
    public TemporaryFolder _oTemporaryFolder = new TemporaryFolder();

    @Test
    public void eachBitmapBecomesAnA4Page() throws Exception {
        ArrayList<Bitmap> oALBitmap = new ArrayList<>();
        for (int iColor : new int[]{Color.RED, Color.BLUE}) {
            Bitmap oBitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
            oBitmap.eraseColor(iColor);
            oALBitmap.add(oBitmap);
        }
        String sFolder = _oTemporaryFolder.getRoot().getAbsolutePath();

        assertEquals("Successfull", new PDFManager().ImageToPDFCreation(oALBitmap, sFolder, "Scan.pdf"));

        PdfReader oPdfReader = new PdfReader(sFolder + "/Scan.pdf");
        assertEquals(2, oPdfReader.getNumberOfPages());
        // 595 points is the width of an A4 page, so each small picture is placed on an A4 page,
        // not on one its own size; the tolerance of 1 allows for rounding.
        assertEquals(595f, oPdfReader.getPageSize(1).getWidth(), 1f);
        // No Temp.png may remain in the output folder after the PDF is written.
        assertFalse(new java.io.File(sFolder, "Temp.png").exists());
    }
}
