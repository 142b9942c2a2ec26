// Stand-in for ZBar: scans a grey frame for every enabled symbology with ZXing core's readers.
package net.sourceforge.zbar;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

public class ImageScanner
{
    /** ZBar symbology ids and the ZXing formats that read them. */
    private static final Map<Integer, BarcodeFormat> FORMATS = new LinkedHashMap<>();
    static
    {
        FORMATS.put(8, BarcodeFormat.EAN_8);
        FORMATS.put(9, BarcodeFormat.UPC_E);
        FORMATS.put(12, BarcodeFormat.UPC_A);
        FORMATS.put(13, BarcodeFormat.EAN_13);
        FORMATS.put(25, BarcodeFormat.ITF);
        FORMATS.put(34, BarcodeFormat.RSS_14);
        FORMATS.put(35, BarcodeFormat.RSS_EXPANDED);
        FORMATS.put(38, BarcodeFormat.CODABAR);
        FORMATS.put(39, BarcodeFormat.CODE_39);
        FORMATS.put(57, BarcodeFormat.PDF_417);
        FORMATS.put(Symbol.QRCODE, BarcodeFormat.QR_CODE);
        FORMATS.put(93, BarcodeFormat.CODE_93);
        FORMATS.put(128, BarcodeFormat.CODE_128);
    }

    private final Set<Integer> _oEnabled = new HashSet<>(FORMATS.keySet());
    private SymbolSet _oResults = new SymbolSet();

    /**
     * Symbology 0 means every one. ENABLE turns a symbology on (1) or off (0); the densities are
     * accepted, ZXing choosing its own sampling.
     */
    public void setConfig(int iSymbology, int iConfig, int iValue)
    {
        if (iConfig != Config.ENABLE)
            return;
        Set<Integer> oSymbologies = iSymbology == 0 ? FORMATS.keySet() : Set.of(iSymbology);
        if (iValue != 0)
            _oEnabled.addAll(oSymbologies);
        else
            _oEnabled.removeAll(oSymbologies);
    }

    /** Returns how many codes the frame holds; getResults() then gives them. */
    public int scanImage(Image oImage)
    {
        _oResults = new SymbolSet();

        ArrayList<BarcodeFormat> oALFormat = new ArrayList<>();
        for (Integer iSymbology : _oEnabled)
            if (FORMATS.containsKey(iSymbology))
                oALFormat.add(FORMATS.get(iSymbology));
        if (oALFormat.isEmpty() || oImage.GetData() == null)
            return 0;

        Map<DecodeHintType, Object> oHints = new EnumMap<>(DecodeHintType.class);
        oHints.put(DecodeHintType.POSSIBLE_FORMATS, oALFormat);
        oHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);

        BinaryBitmap oBitmap = new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                oImage.GetData(), oImage.GetWidth(), oImage.GetHeight(), 0, 0, oImage.GetWidth(), oImage.GetHeight(), false)));
        try
        {
            for (Result oResult : new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(oBitmap, oHints))
                for (Map.Entry<Integer, BarcodeFormat> oFormat : FORMATS.entrySet())
                    if (oFormat.getValue() == oResult.getBarcodeFormat())
                        _oResults.Add(new Symbol(oResult.getText(), oFormat.getKey()));
        }
        catch (ReaderException e)
        {
            // Nothing readable in this frame
        }
        return _oResults.size();
    }

    public SymbolSet getResults()
    {
        return _oResults;
    }
}
