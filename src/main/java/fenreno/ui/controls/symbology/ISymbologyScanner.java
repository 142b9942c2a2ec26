/*
 * Contract for a barcode scanner that checks zbar Images and yields a Symbol.
 */
package fenreno.ui.controls.symbology;

import net.sourceforge.zbar.Image;

public interface ISymbologyScanner
{
	public void InitializeScanner();
	
	public void StartScanning();
	
	/**
	 * The flag chooses whether the preview also stops.
	 */
	public void StopScanning(boolean blnStopPreview);
	
	public int[] GetModes();
	
	public void SetModes(int[] Modes);
	
	public boolean VerifyScannedImage(Image barcode);
	
	public boolean IsScannerReady();

	public Symbol GetScannedSymbol();
}
