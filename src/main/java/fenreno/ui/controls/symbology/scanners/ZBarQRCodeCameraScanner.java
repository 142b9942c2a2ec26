package fenreno.ui.controls.symbology.scanners;

import android.content.Context;
import android.util.AttributeSet;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Symbol;

/**
 * Scanner view that reads QR codes only and ignores any later request to change the symbologies.
 */
public class ZBarQRCodeCameraScanner extends ZBarSymbologyCameraScanner {
    public ZBarQRCodeCameraScanner(Context context) {
        super(context);
        _iArrayModes = new int[] { Symbol.QRCODE };
    }

    public ZBarQRCodeCameraScanner(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        _iArrayModes = new int[] { Symbol.QRCODE };
    }

    /**
     * attrs and defStyleAttr are not passed on; only the context reaches the base constructor.
     */
    public ZBarQRCodeCameraScanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context);

        _iArrayModes = new int[]
                {
                        Symbol.QRCODE,
                };

        // The QR mode is applied here directly because the overridden SetModes below ignores its
        // argument. If the scanner has not been created yet, nothing is configured at this point.
        if (_oImageScanner != null && _iArrayModes != null) {
            // Symbol type 0 addresses every symbology, so all are switched off before QR is
            // switched back on.
            _oImageScanner.setConfig(0, Config.ENABLE, 0);
            for (int iMode : _iArrayModes)
                _oImageScanner.setConfig(iMode, Config.ENABLE, 1);
        }
    }

    /**
     * Ignores its argument so neither the base InitializeScanner nor a caller can widen the scanner
     * beyond QR code; the fixed QR mode is applied instead.
     */
    @Override
    public void SetModes(int[] iArrayModes) {
        // Modes stay fixed to QR code
        if (_oImageScanner != null && _iArrayModes != null) {
            _oImageScanner.setConfig(0, Config.ENABLE, 0);
            for (int iMode : _iArrayModes)
                _oImageScanner.setConfig(iMode, Config.ENABLE, 1);
        }
    }
}
