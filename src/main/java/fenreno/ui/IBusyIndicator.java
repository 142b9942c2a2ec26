/*
 * Contract for showing, hiding, updating and querying a busy indicator.
 */
package fenreno.ui;

public interface IBusyIndicator
{
	void ShowBusyIndicator();
	
	void HideBusyIndicator(String sMessage);
	
	void SetBusyIndicatorProgress(int iProgressPercentage);
	
	void SetBusyIndicatorMessage(String sMessage);
	
	boolean IsBusyIndicatorShown();
}
