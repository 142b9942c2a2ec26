package fenreno.ui.controls.symbology.scanners;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Iterator;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.SymbolSet;

import fenreno.ui.controls.symbology.Symbol;
import fenreno.ui.controls.symbology.SymbologyCameraScannerBase;

/**
 * Base scanner view backed by a ZBar ImageScanner. The chosen symbologies are kept in
 * _iArrayModes.
 */
public class ZBarSymbologyCameraScanner extends SymbologyCameraScannerBase {
    /**
     * Null until InitializeScanner runs; every method below checks for that and does nothing, or
     * returns a negative or empty result, while it is null.
     */
    ImageScanner _oImageScanner;

    public ZBarSymbologyCameraScanner(Context context) {
        super(context);
    }

    public ZBarSymbologyCameraScanner(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public ZBarSymbologyCameraScanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void InitializeScanner() {
        _oImageScanner = new ImageScanner();
        // A density of 3 makes ZBar scan every third pixel row and column, trading accuracy for
        // speed.
        _oImageScanner.setConfig(0, Config.X_DENSITY, 3);
        _oImageScanner.setConfig(0, Config.Y_DENSITY, 3);

        // Modes set before the scanner existed were only stored by SetModes, so the stored array
        // is applied now that there is a scanner.
        SetModes(_iArrayModes);// Set Modes...
    }

    /**
     * Verify Scan Image Function
     * <p>
     * (Like Virual Function in CPP)
     */
    @Override
    public boolean VerifyScannedImage(Image oImage) {
        if (_oImageScanner != null) {
            // scanImage returns the number of symbols found, so any non-zero count means at least
            // one code was decoded.
            if (0 != _oImageScanner.scanImage(oImage))
                return true;
            else
                return false;
        } else
            return false;
    }

    /**
     * Get Scanned Symbol
     * <p>
     * (Like Virual Function in CPP)
     */
    @Override
    public Symbol GetScannedSymbol() {
        if (_oImageScanner != null) {
            SymbolSet oSymbolSet = _oImageScanner.getResults();

            if (oSymbolSet != null) {
                // Only the first decoded symbol is returned; any others in the same frame are
                // ignored.
                for (Iterator<net.sourceforge.zbar.Symbol> iterator = oSymbolSet.iterator(); iterator.hasNext(); ) {
                    net.sourceforge.zbar.Symbol oSymbol = iterator.next();

                    return new Symbol(oSymbol.getData(), oSymbol.getType());
                }
            }
        }

        // When nothing was decoded, or there is no scanner, callers get an empty text with type 0
        // instead of null.
        return new Symbol("", 0);
    }

    /**
     * _iArrayModes Setter Function
     * <p>
     * (Like Virual Function in CPP)
     */
    @Override
    public void SetModes(int[] iArrayModes) {
        // Kept before the scanner exists too; InitializeScanner applies them then.
        _iArrayModes = iArrayModes;
        if (_oImageScanner != null) {
            if (_iArrayModes != null) {
                // Type 0 disables every symbology first, so only the listed modes remain active. A
                // null array leaves the current configuration untouched.
                _oImageScanner.setConfig(0, Config.ENABLE, 0);
                for (int iMode : _iArrayModes)
                    _oImageScanner.setConfig(iMode, Config.ENABLE, 1);
            }
        }
    }
}
