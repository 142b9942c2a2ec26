/*
 * Builds a non-cancellable Yes/No AlertDialog on the activity AppDataBase reports as current. The
 * button handlers read the _oListener field when clicked, not the parameter, so calling Show again
 * before an earlier dialog is answered sends that dialog's answer to the newer listener.
 */
package fenreno.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import fenreno.AppDataBase;

/**
 * Shows a modal Yes/No dialog on the current activity and reports the answer to the listener.
 */
public class QuestionDialog
{
	IQuestionDialogClickListener _oListener;

	public void Show(String sTitle, String sMessage, final IQuestionDialogClickListener oIQuestionDialogClickListener)
	{
		_oListener = oIQuestionDialogClickListener;

		// With setCancelable(false), back and outside taps do not close the dialog, so it closes
		// only through Yes or No.
		new AlertDialog.Builder( AppDataBase.CurrentBase().GetCurrentActivityContext())
		.setTitle(sTitle)
	    .setMessage(sMessage)
	    .setCancelable(false)
	    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

	        public void onClick(DialogInterface dialog, int which) {
	        	if(_oListener != null)
					_oListener.OnYesClick();
	        }
	       })
	    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

	        public void onClick(DialogInterface dialog, int which) {
	        	if(_oListener != null)
					_oListener.OnNoClick();
	        }
	       })
	    .setIcon(android.R.drawable.ic_dialog_alert)
	    .show();
	}
}
