/*
 * Callback interface that receives the decoded Symbol when scanning completes.
 */
package fenreno.ui.controls.symbology;

public interface IScannerResult
{
	public void ScanningCompleted(Object scannerManager, Symbol symbol);
}
