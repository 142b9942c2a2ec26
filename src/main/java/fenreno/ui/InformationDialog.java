/*
 * Shows an information alert on the current activity context. The alert has one OK button, cannot
 * be dismissed by back or outside taps, and reports OK to an optional listener.
 */
package fenreno.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import fenreno.AppDataBase;

public class InformationDialog
{
	/**
	 * Read when OK is pressed, not when Show runs, so a second Show on the same instance also
	 * redirects the first dialog's OK.
	 */
	IInformationDialogClickListener _oListener;
	
	public void Show(String sTitle, String sMessage, final IInformationDialogClickListener oIInformationDialogClickListener)
	{
		_oListener = oIInformationDialogClickListener;
		
		new AlertDialog.Builder( AppDataBase.CurrentBase().GetCurrentActivityContext())
		.setTitle(sTitle)
	    .setMessage(sMessage)
	    .setCancelable(false)
	    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

	        public void onClick(DialogInterface dialog, int which) {

	        	if(_oListener != null)
				{
					_oListener.OnOkClick();
				}
	        }

	       })

	    .setIcon(android.R.drawable.ic_dialog_info)
	    .show();
	}
}
