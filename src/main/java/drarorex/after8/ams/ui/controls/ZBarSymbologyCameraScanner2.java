/*
 * Camera scanner control that decodes images with a ZBar ImageScanner. VerifyScannedImage runs a
 * decode on one image, and GetScannedSymbol then reads the first symbol from that decode. Both
 * return a negative or empty result until InitializeScanner has built the scanner. Modes given to
 * SetModes are kept in _iArrayModes and pushed to ZBar once the scanner exists, so they can be set
 * before or after initialisation.
 */
package drarorex.after8.ams.ui.controls;

import android.content.Context;
import android.util.AttributeSet;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.SymbolSet;

import fenreno.ui.controls.symbology.Symbol;

public class ZBarSymbologyCameraScanner2 extends SymbologyCameraScannerBase2 {


    /**
     * Null until InitializeScanner runs. VerifyScannedImage, GetScannedSymbol and SetModes check
     * for null and fall back to false, an empty Symbol or storing only.
     */
    ImageScanner _oImageScanner;

    public ZBarSymbologyCameraScanner2(Context context) {
        super(context);
    }

    public ZBarSymbologyCameraScanner2(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public ZBarSymbologyCameraScanner2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void InitializeScanner() {
        // create a reader
        _oImageScanner = new ImageScanner();
        // Sets the ZBar scan density to 3 on both axes, so it samples every third pixel line in
        // each direction.
        _oImageScanner.setConfig(0, Config.X_DENSITY, 3);
        _oImageScanner.setConfig(0, Config.Y_DENSITY, 3);

        // Applies any modes stored before the scanner existed, since SetModes only stores them
        // while _oImageScanner is null.
        SetModes(_iArrayModes);
    }


    @Override
    public boolean VerifyScannedImage(Image oImage) {
        if (_oImageScanner == null)
            return false;

        // scanImage returns how many symbols it decoded, so zero means this image held nothing
        // readable.
        int iResult = _oImageScanner.scanImage(oImage);
        if (iResult == 0)
            return false;
        else
            return true;
    }

    @Override
    public Symbol GetScannedSymbol() {
        if (_oImageScanner == null)
            return new Symbol("", 0);

        SymbolSet oSymbolSet = _oImageScanner.getResults();
        if (oSymbolSet == null)
            return new Symbol("", 0);

        // Only the first symbol in the set is returned, and any others decoded from the same image
        // are ignored. An empty set falls through to the empty Symbol with type 0.
        for (net.sourceforge.zbar.Symbol sym : oSymbolSet) {
            return new Symbol(sym.getData(), sym.getType());
        }

        return new Symbol("", 0);
    }


    @Override
    public void SetModes(int[] iArrayModes) {
        // Kept before the scanner exists too; InitializeScanner applies them then.
        _iArrayModes = iArrayModes;
        if (_oImageScanner == null)
            return;

        // apply modes
        if (_iArrayModes == null)
            return;

        // Disable all symbologies, then enable only the requested ones
        _oImageScanner.setConfig(0, Config.ENABLE, 0);
        // Each entry is used as the ZBar symbol type that the ENABLE setting targets, so a
        // duplicate just enables the same type again.
        for (int iItem : _iArrayModes) {
            _oImageScanner.setConfig(iItem, Config.ENABLE, 1);
        }
    }

}
