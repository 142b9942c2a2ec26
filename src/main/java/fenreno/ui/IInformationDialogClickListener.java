package fenreno.ui;

/**
 * Callback for the OK button of an information dialog or tool tip.
 */
public interface IInformationDialogClickListener
{
	/**
	 * Takes no arguments: OK is the only answer reported.
	 */
	void OnOkClick();
}
