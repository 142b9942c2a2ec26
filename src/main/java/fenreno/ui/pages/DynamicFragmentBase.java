/*
 * Fragment base that forwards title, busy-indicator, tooltip and dialog requests to its host
 * activity when that host is a DynamicActivityBase, and does nothing when it is not or when the
 * fragment is detached. GetDynamicActivityBase is the shared lookup: every forwarding method calls
 * it, or repeats the same instanceof test, and skips its work on null, so callers never need their
 * own host check. The three error dialogs are built here rather than in the host. Each ends in a
 * different action on OK: finishing the host, disabling its UI through DisableUI, or finishing the
 * whole affinity. DisableUI and EnableUI are a pair that set and clear the window's not-touchable
 * flag and the host's overlay message.
 */
package fenreno.ui.pages;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

import fenreno.AppDataBase;
import fenreno.ui.IInformationDialogClickListener;
import fenreno.ui.IQuestionDialogClickListener;

public class DynamicFragmentBase extends Fragment
{
    /**
     * Plain holder for the title text; it stays null until SetTitle is called, as subclasses such
     * as DataGridFilterFragment do from their constructor.
     */
    private String _sTitle;
    public String GetTitle()
    {
        return _sTitle;
    }
    public void SetTitle(String sTitle)
    {
        _sTitle = sTitle;
    }

    /**
     * Returns the host cast to DynamicActivityBase, or null when getActivity() is null (instanceof
     * is false for null) or the host is some other FragmentActivity.
     */
    public DynamicActivityBase GetDynamicActivityBase()
    {
        FragmentActivity oFragmentActivity=getActivity();
        if(oFragmentActivity instanceof DynamicActivityBase)
            oFragmentActivity= (DynamicActivityBase)oFragmentActivity;
        else
            oFragmentActivity=null;

        return (DynamicActivityBase)oFragmentActivity;
    }
    public void SetBusyIndicatorMessage(String sMessage)
    {
        Activity oActivity=getActivity();
        if(oActivity!=null && oActivity instanceof DynamicActivityBase)
        {
            ((DynamicActivityBase)oActivity).SetBusyIndicatorMessage(sMessage);
        }
    }
    /**
     * Reports false rather than failing when there is no suitable host, so a detached fragment
     * always reads as not busy.
     */
    public boolean IsBusyIndicatorShown()
    {
        Activity oActivity=getActivity();
        if(oActivity!=null && oActivity instanceof DynamicActivityBase)
        {
            return ((DynamicActivityBase)oActivity).IsBusyIndicatorShown();
        }
        return false;
    }
    /**
     * Shown only when AppDataBase reports developer mode, and then styled as an error tooltip;
     * outside developer mode the message and listener are dropped, so the listener is never
     * called.
     */
    public void ShowDeveloperToolTip(String sMessage, IInformationDialogClickListener oInformationDialogOnClickListener)
    {
        if(AppDataBase.CurrentBase().GetIsDeveloperMode())
        {
            ShowErrorToolTip(sMessage,oInformationDialogOnClickListener);
        }
    }
    /**
     * The warning, error and information tooltips and the two dialog forwarders below follow one
     * pattern: the listener is passed through unchanged, and nothing happens without a
     * DynamicActivityBase host.
     */
    public void ShowWarningToolTip(String sMessage, IInformationDialogClickListener oInformationDialogOnClickListener)
    {
        DynamicActivityBase oDynamicActivityBase=GetDynamicActivityBase();
        if(oDynamicActivityBase!=null)
        {
            oDynamicActivityBase.ShowWarningToolTip(sMessage,oInformationDialogOnClickListener);
        }
    }
    public void ShowErrorToolTip(String sMessage, IInformationDialogClickListener oInformationDialogOnClickListener)
    {
        DynamicActivityBase oDynamicActivityBase=GetDynamicActivityBase();
        if(oDynamicActivityBase!=null)
        {
            oDynamicActivityBase.ShowErrorToolTip(sMessage,oInformationDialogOnClickListener);
        }
    }
    public void ShowInformationToolTip(String sMessage, IInformationDialogClickListener oInformationDialogOnClickListener)
    {
        DynamicActivityBase oDynamicActivityBase=GetDynamicActivityBase();
        if(oDynamicActivityBase!=null)
        {
            oDynamicActivityBase.ShowInformationToolTip(sMessage,oInformationDialogOnClickListener);
        }
    }
    public void ShowQuestionDialog(String sTitle, String sMessage, IQuestionDialogClickListener oQuestionDialogOnClickListener)
    {
        DynamicActivityBase oDynamicActivityBase=GetDynamicActivityBase();
        if(oDynamicActivityBase!=null)
        {
            oDynamicActivityBase.ShowQuestionDialog(sTitle,sMessage,oQuestionDialogOnClickListener);
        }
    }
    public void ShowInformationDialog(String sTitle, String sMessage, IInformationDialogClickListener oInformationDialogOnClickListener)
    {
        DynamicActivityBase oDynamicActivityBase=GetDynamicActivityBase();
        if(oDynamicActivityBase!=null)
        {
            oDynamicActivityBase.ShowInformationDialog(sTitle,sMessage,oInformationDialogOnClickListener);
        }
    }
    /**
     * The dialog is built on the host itself, and setCancelable(false) means back or an outside
     * tap cannot dismiss it, so OK is the only way out and the host is finished afterwards.
     */
    public void ShowErrorDialogAndFinishActivity(String sMessage)
    {
        DynamicActivityBase oDynamicActivityBase=GetDynamicActivityBase();
        if(oDynamicActivityBase!=null)
        {
            new AlertDialog.Builder(oDynamicActivityBase)
                    .setTitle("Error")
                    .setMessage(sMessage)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // Dismissing before finish keeps the dialog window from staying
                            // attached to an activity that is finishing.
                            dialog.dismiss();
                            oDynamicActivityBase.finish();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_info).show();
        }
    }

    /**
     * Same non-cancellable OK-only dialog, but OK hands both flags to DisableUI, so the host stays
     * open with its UI blocked or showing the retry or offline options.
     */
    public void ShowErrorDialogAndDisableActivity(String sMessage,boolean bRetryVisible, boolean bTakeMeOffline)
    {
        DynamicActivityBase oDynamicActivityBase=GetDynamicActivityBase();
        if(oDynamicActivityBase!=null)
        {
            new AlertDialog.Builder(oDynamicActivityBase)
                    .setTitle("Error")
                    .setMessage(sMessage)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                            // DisableUI is protected, so a subclass that overrides it changes what
                            // this OK button does.
                            DisableUI(bRetryVisible,bTakeMeOffline);
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_info).show();
        }
    }

    /**
     * OK calls finishAffinity, which finishes the host and the activities below it in the task
     * that share its affinity, not just the host as ShowErrorDialogAndFinishActivity does.
     */
    public void ShowErrorDialogAndCloseApp(String sMessage)
    {
        DynamicActivityBase oDynamicActivityBase=GetDynamicActivityBase();
        if(oDynamicActivityBase!=null)
        {
            new AlertDialog.Builder(oDynamicActivityBase)
                    .setTitle("Error")
                    .setMessage(sMessage)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                            oDynamicActivityBase.finishAffinity();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_info).show();
        }
    }

    /**
     * The dialog is not cancellable; Yes closes the app and No only dismisses the dialog.
     */
    public void ShowQuestionDialogAndCloseAppIfYesClick(String sMessage)
    {
        DynamicActivityBase oDynamicActivityBase=GetDynamicActivityBase();
        if(oDynamicActivityBase!=null)
        {
            new AlertDialog.Builder(oDynamicActivityBase)
                    .setTitle("Question")
                    .setMessage(sMessage)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                            oDynamicActivityBase.finishAffinity();
                        }
                    })
                    .setNegativeButton(android.R.string.no, null)
                    .setIcon(android.R.drawable.ic_dialog_alert).show();
        }
    }

    // Blocks touch input on the activity window and shows the overlay message
    protected void DisableUI(boolean bRetryVisible, boolean bTakeMeOffline)
    {
        DynamicActivityBase oDynamicActivityBase=GetDynamicActivityBase();
        if(oDynamicActivityBase!=null)
        {
            // The touch block is applied only when neither option is requested. For example,
            // (false,false) blocks all touches and shows the overlay, while (true,false) skips the
            // flag, leaving the window touchable while the overlay is shown.
            if(!bRetryVisible && !bTakeMeOffline)
                oDynamicActivityBase.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            oDynamicActivityBase.ShowSemiTransparentMessage(bRetryVisible,bTakeMeOffline);
        }
    }

    /**
     * Undoes DisableUI in every case: clearing FLAG_NOT_TOUCHABLE has no effect when it was never
     * set, as after DisableUI(true,false), and the overlay is hidden as well.
     */
    protected void EnableUI()
    {
        DynamicActivityBase oDynamicActivityBase=GetDynamicActivityBase();
        if(oDynamicActivityBase!=null)
        {
            oDynamicActivityBase.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            oDynamicActivityBase.HideSemiTransparentMessage();
        }
    }
}
