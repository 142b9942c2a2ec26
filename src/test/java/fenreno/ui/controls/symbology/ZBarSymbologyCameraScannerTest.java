package fenreno.ui.controls.symbology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import fenreno.ui.controls.symbology.scanners.ZBarSymbologyCameraScanner;

/**
 * The asset scanner (QR mode, as the AMS screens set it) started as the Scan button starts it, then
 * handed a camera preview frame that shows a QR code.
 */
@RunWith(RobolectricTestRunner.class)
// ZBar's native iconv library is loaded by the scanner; the sandbox makes that load a no-op (the
// stand-in decodes in Java)
@Config(instrumentedPackages = "fenreno.ui.controls.symbology")
public class ZBarSymbologyCameraScannerTest {
    private static final int WIDTH = 320, HEIGHT = 240;

    Symbol _oScanned;

    /** An NV21 preview frame: the grey plane with the code on white, then the colour plane. */
    private static byte[] PreviewFrame(String sText) throws Exception {
        byte[] oFrame = new byte[WIDTH * HEIGHT * 3 / 2];
        Arrays.fill(oFrame, (byte) 0xFF);
        Arrays.fill(oFrame, WIDTH * HEIGHT, oFrame.length, (byte) 0x80);
        if (sText != null) {
            BitMatrix oBitMatrix = new QRCodeWriter().encode(sText, BarcodeFormat.QR_CODE, 200, 200);
            for (int y = 0; y < 200; y++)
                for (int x = 0; x < 200; x++)
                    if (oBitMatrix.get(x, y))
                        oFrame[(y + 20) * WIDTH + x + 60] = 0;
        }
        return oFrame;
    }

    private SymbologyCameraScannerBase StartedScanner() {
        Activity oActivity = Robolectric.buildActivity(Activity.class).setup().get();
        SymbologyCameraScannerBase oScanner = new ZBarSymbologyCameraScanner(oActivity);
        oActivity.setContentView(oScanner);
        oScanner.AddIAsyncResult((oSender, oSymbol) -> _oScanned = oSymbol);
        // the asset pages set QR mode before Scan starts the camera
        oScanner.SetModes(new int[]{64});
        oScanner.StartScanning();

        Camera.Parameters oParameters = oScanner._oCamera.getParameters();
        oParameters.setPreviewSize(WIDTH, HEIGHT);
        oScanner._oCamera.setParameters(oParameters);
        return oScanner;
    }

    @Test
    public void qrCodeInThePreviewReachesTheListener() throws Exception {
        SymbologyCameraScannerBase oScanner = StartedScanner();

        oScanner.onPreviewFrame(PreviewFrame("AST-000042"), oScanner._oCamera);

        assertEquals("AST-000042", _oScanned.GetValue());
        assertEquals(net.sourceforge.zbar.Symbol.QRCODE, _oScanned.GetType());
        // the camera was freed before the listener was told
        assertNull(oScanner._oCamera);
    }

    @Test
    public void frameWithoutACodeKeepsScanning() throws Exception {
        SymbologyCameraScannerBase oScanner = StartedScanner();

        oScanner.onPreviewFrame(PreviewFrame(null), oScanner._oCamera);

        assertNull(_oScanned);
        assertEquals(true, oScanner.IsScannerReady());
    }

    @Test
    public void barcodeOfAnotherSymbologyIsNotTaken() throws Exception {
        SymbologyCameraScannerBase oScanner = StartedScanner();
        byte[] oFrame = PreviewFrame(null);
        BitMatrix oBitMatrix = new Code128Writer().encode("AST-000042", BarcodeFormat.CODE_128, 240, 80);
        for (int y = 0; y < 80; y++)
            for (int x = 0; x < 240; x++)
                if (oBitMatrix.get(x, y))
                    oFrame[(y + 80) * WIDTH + x + 40] = 0;

        oScanner.onPreviewFrame(oFrame, oScanner._oCamera);

        assertNull(_oScanned);
    }
}
