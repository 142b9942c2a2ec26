/*
 * Shows warning, error, information and developer messages either as a modal information dialog or
 * as a toast. Which one is chosen by per-kind confirmation flags from the app config. All four
 * methods share one static toast: a new toast cancels the one still showing, so messages never
 * stack. On the dialog path the listener runs when OK is pressed. On the toast path it runs right
 * after show, without waiting for the toast to disappear.
 */
package fenreno.ui;

import android.widget.Toast;

import fenreno.AppConfigBaseBase;
import fenreno.AppDataBase;

public class ToolTipBox 
{
	/**
	 * Last toast shown by any method, kept so the next message can cancel it.
	 */
	private static Toast _oToast;
	
	public static void ShowWarningToolTip(String sMessage, IInformationDialogClickListener oIInformationDialogClickListener)
	{
		if(AppConfigBaseBase.CurrentBaseBase().GetWarningMessageConfirmation())
		{
			InformationDialog oInformationDialog = new InformationDialog();
			oInformationDialog.Show("Warning", sMessage, oIInformationDialogClickListener);
		}
		else
		{
			if(_oToast != null) _oToast.cancel();
			
			// A toast works with the application context, while the dialog path needs the current
			// activity context.
			_oToast = Toast.makeText(AppDataBase.CurrentBase().GetApplicationContext(), sMessage, Toast.LENGTH_LONG);
			// The configured timeout replaces the constant passed to makeText before show, so that
			// constant has no effect.
			_oToast.setDuration(AppConfigBaseBase.CurrentBaseBase().GetWarningMessageTimeout());	
			_oToast.show();
			
			if(oIInformationDialogClickListener != null) oIInformationDialogClickListener.OnOkClick();
		}
	}
	
	public static void ShowErrorToolTip(String sMessage, IInformationDialogClickListener oIInformationDialogClickListener)
	{
		if(AppConfigBaseBase.CurrentBaseBase().GetErrorMessageConfirmation())
		{
			InformationDialog oInformationDialog = new InformationDialog();
			oInformationDialog.Show("Error", sMessage, oIInformationDialogClickListener);
		}
		else
		{
			if(_oToast != null) _oToast.cancel();
			
			_oToast  = Toast.makeText(AppDataBase.CurrentBase().GetApplicationContext(), sMessage, Toast.LENGTH_LONG);
			_oToast.setDuration(AppConfigBaseBase.CurrentBaseBase().GetErrorMessageTimeout());				
			_oToast.show();
			
			if(oIInformationDialogClickListener != null) oIInformationDialogClickListener.OnOkClick();
		}
	}
	
	public static void ShowInformationToolTip(String sMessage, IInformationDialogClickListener oIInformationDialogClickListener)
	{
		if(AppConfigBaseBase.CurrentBaseBase().GetInformationMessageConfirmation())
		{
			InformationDialog oInformationDialog = new InformationDialog();
			oInformationDialog.Show("Information", sMessage, oIInformationDialogClickListener);
		}
		else
		{
			if(_oToast != null) _oToast.cancel();
			
			_oToast  = Toast.makeText(AppDataBase.CurrentBase().GetApplicationContext(), sMessage, Toast.LENGTH_SHORT);
			_oToast.setDuration(AppConfigBaseBase.CurrentBaseBase().GetInformationMessageTimeout());
			_oToast.show();
			
			if(oIInformationDialogClickListener != null) oIInformationDialogClickListener.OnOkClick();
		}
	}

	public static void ShowDeveloperToolTip(String sMessage, IInformationDialogClickListener oIInformationDialogClickListener) 
	{
		// With developer mode off, nothing is shown and the listener is not called.
		if(AppDataBase.CurrentBase().GetIsDeveloperMode())
		{
			// Reuses the information confirmation flag and timeout rather than separate developer
			// settings.
			if(AppConfigBaseBase.CurrentBaseBase().GetInformationMessageConfirmation())
			{
				InformationDialog oInformationDialog = new InformationDialog();
				oInformationDialog.Show("Information", sMessage, oIInformationDialogClickListener);
			}
			else
			{
				if(_oToast != null) _oToast.cancel();
				
				_oToast  = Toast.makeText(AppDataBase.CurrentBase().GetApplicationContext(), sMessage, Toast.LENGTH_SHORT);
				_oToast.setDuration(AppConfigBaseBase.CurrentBaseBase().GetInformationMessageTimeout());
				_oToast.show();
				
				if(oIInformationDialogClickListener != null) oIInformationDialogClickListener.OnOkClick();
			}
		}
	}
}
