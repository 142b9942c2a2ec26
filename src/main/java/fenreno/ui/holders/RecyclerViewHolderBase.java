/*
 * Shared base for list row holders. It keeps the row number, position flags and layout resource
 * id, offers typed view lookups within the row, and forwards tooltips and dialogs to the current
 * activity. Each lookup returns null, and each setter returns false, when the id is missing or the
 * view has another type, so callers check results instead of catching cast errors. Every dialog
 * method fetches the current activity from AppDataBase and does nothing when there is none. The
 * error dialogs cannot be cancelled, and their OK button finishes the activity, finishes the
 * task's affine activities, or disables the UI.
 */
package fenreno.ui.holders;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.EnumSet;

import fenreno.AppDataBase;
import fenreno.extensions.StringExtensions;
import fenreno.ui.IInformationDialogClickListener;
import fenreno.ui.IQuestionDialogClickListener;
import fenreno.ui.ItemPosition;
import fenreno.ui.pages.DynamicActivityBase;

public abstract class RecyclerViewHolderBase extends RecyclerView.ViewHolder {
    //region Config

    protected int _iRowNo;
    /**
     * Position flags and row number are set by subclass binding methods, not by the constructor,
     * so they are null and 0 until the first bind.
     */
    protected EnumSet<ItemPosition> _oESItemPosition;
    protected int _iResourceID;

    public int GetRowNo() {
        return _iRowNo;
    }

    public EnumSet<ItemPosition> GetItemPosition() {
        return _oESItemPosition;
    }

    public RecyclerViewHolderBase(int iResourceID, View itemView) {
        super(itemView);
        _iResourceID = iResourceID;
    }

    public void SetOnLongClickPropertyBoxDialogListener(View.OnLongClickListener oOnLongClickListener) {

    }

    //endregion

    //region Helper Functions

    /**
     * Find Text View Then Set Text Function
     */
    protected boolean findTextViewAndSetText(int iResourceID, String sText) {
        // Searches only inside this row's itemView, so an id repeated across rows resolves to this
        // row's own view.
        View oView = this.itemView.findViewById(iResourceID);

        boolean bResult;

        // EditText and Button extend TextView, so they also pass this check and get their text
        // set.
        if (oView != null && oView instanceof TextView) {
            TextView oTextView = (TextView) oView;
            oTextView.setText(sText);

            bResult = true;
        } else {
            // False means the id was not found in this row or names a view that is not a TextView.
            bResult = false;
        }

        return bResult;
    }

    /**
     * Find Text View Then Set Text and Gone If Empty
     */
    protected boolean findTextViewAndSetTextAndGoneIsEmpty(int iResourceID, String sText) {
        View oView = this.itemView.findViewById(iResourceID);

        boolean bResult;

        if (oView != null && oView instanceof TextView) {
            TextView oTextView = (TextView) oView;
            oTextView.setText(sText);

            // Visibility is set in both branches because holders are reused for other rows. A view
            // hidden for one empty value must be shown again when the next bound row has text.
            if (StringExtensions.IsNullWhiteSpaceOrNullWord(sText))
                oTextView.setVisibility(View.GONE);
            else
                oTextView.setVisibility(View.VISIBLE);

            bResult = true;
        } else {
            bResult = false;
        }

        return bResult;
    }

    /**
     * Find Edit Text Then Set Text Function
     */
    protected boolean findEditTextAndSetText(int iResourceID, String sText) {
        View oView = this.itemView.findViewById(iResourceID);

        boolean bResult;

        // Unlike the TextView variant, a plain TextView fails this check and false is returned.
        if (oView != null && oView instanceof EditText) {
            EditText oEditText = (EditText) oView;
            oEditText.setText(sText);

            bResult = true;
        } else {
            bResult = false;
        }

        return bResult;
    }

    /**
     * Returns null on a missing id or wrong type; EditText and Button views come back too, since
     * they are TextViews.
     */
    protected TextView getTextViewById(int iResourceID) {
        View oView = this.itemView.findViewById(iResourceID);

        if (oView != null && oView instanceof TextView)
            oView = (TextView) oView;
        else
            oView = null;

        return (TextView) oView;
    }

    protected EditText getEditTextById(int iResourceID) {
        View oView = this.itemView.findViewById(iResourceID);

        if (oView != null && oView instanceof EditText)
            oView = (EditText) oView;
        else
            oView = null;

        return (EditText) oView;
    }

    /**
     * Untyped lookup, which returns null when the id is not in this row.
     */
    protected View getViewById(int iResourceID) {
        return this.itemView.findViewById(iResourceID);
    }

    /**
     * ImageButton extends ImageView, so image buttons are returned here as well.
     */
    protected ImageView getImageViewById(int iResourceID) {
        View oView = this.itemView.findViewById(iResourceID);

        if (oView != null && oView instanceof ImageView)
            oView = (ImageView) oView;
        else
            oView = null;

        return (ImageView) oView;
    }

    protected ImageButton getImageButtonById(int iResourceID) {
        View oView = this.itemView.findViewById(iResourceID);

        if (oView != null && oView instanceof ImageButton)
            oView = (ImageButton) oView;
        else
            oView = null;

        return (ImageButton) oView;
    }

    /**
     * CompoundButton subclasses such as CheckBox extend Button and also match.
     */
    protected Button getButtonById(int iResourceID) {
        View oView = this.itemView.findViewById(iResourceID);

        if (oView != null && oView instanceof Button)
            oView = (Button) oView;
        else
            oView = null;

        return (Button) oView;
    }

    protected LinearLayout getLinearLayoutById(int iResourceID) {
        View oView = this.itemView.findViewById(iResourceID);

        if (oView != null && oView instanceof LinearLayout)
            oView = (LinearLayout) oView;
        else
            oView = null;

        return (LinearLayout) oView;
    }

    protected CardView getCardViewById(int iResourceID) {
        View oView = this.itemView.findViewById(iResourceID);

        if (oView != null && oView instanceof CardView)
            oView = (CardView) oView;
        else
            oView = null;

        return (CardView) oView;
    }

    //endregion

    //region Dialog

    private DynamicActivityBase getDynamicActivityBase() {
        // The current activity context must be a DynamicActivityBase or null. Null passes the cast
        // and turns every dialog method below into a no-op, while any other type throws
        // ClassCastException.
        return (DynamicActivityBase) AppDataBase.CurrentBase().GetCurrentActivityContext();
    }

    public void ShowDeveloperToolTip(final String sMessage, final IInformationDialogClickListener oInformationDialogOnClickListener) {
        // Developer messages reuse the error tooltip style and are dropped entirely outside
        // developer mode.
        if (AppDataBase.CurrentBase().GetIsDeveloperMode())
            ShowErrorToolTip(sMessage, oInformationDialogOnClickListener);
    }

    public void ShowWarningToolTip(String sMessage, IInformationDialogClickListener oInformationDialogOnClickListener) {
        DynamicActivityBase oDynamicActivityBase = getDynamicActivityBase();

        if (oDynamicActivityBase != null)
            oDynamicActivityBase.ShowWarningToolTip(sMessage, oInformationDialogOnClickListener);
    }

    public void ShowErrorToolTip(String sMessage, IInformationDialogClickListener oInformationDialogOnClickListener) {
        DynamicActivityBase oDynamicActivityBase = getDynamicActivityBase();

        if (oDynamicActivityBase != null)
            oDynamicActivityBase.ShowErrorToolTip(sMessage, oInformationDialogOnClickListener);
    }

    public void ShowInformationToolTip(String sMessage, IInformationDialogClickListener oInformationDialogOnClickListener) {
        DynamicActivityBase oDynamicActivityBase = getDynamicActivityBase();

        if (oDynamicActivityBase != null)
            oDynamicActivityBase.ShowInformationToolTip(sMessage, oInformationDialogOnClickListener);
    }

    /**
     * The listener is handed to the activity unchanged; if no activity is current, the question is
     * never shown and the listener is never called.
     */
    public void ShowQuestionDialog(String sTitle, String sMessage, IQuestionDialogClickListener oQuestionDialogOnClickListener) {
        DynamicActivityBase oDynamicActivityBase = getDynamicActivityBase();

        if (oDynamicActivityBase != null)
            oDynamicActivityBase.ShowQuestionDialog(sTitle, sMessage, oQuestionDialogOnClickListener);
    }

    public void ShowInformationDialog(String sTitle, String sMessage, IInformationDialogClickListener oInformationDialogOnClickListener) {
        DynamicActivityBase oDynamicActivityBase = getDynamicActivityBase();

        if (oDynamicActivityBase != null)
            oDynamicActivityBase.ShowInformationDialog(sTitle, sMessage, oInformationDialogOnClickListener);
    }

    public void ShowErrorDialogAndFinishActivity(String sMessage) {
        // Captured as final so the click listener finishes the same activity that showed the
        // dialog.
        final DynamicActivityBase oDynamicActivityBase = getDynamicActivityBase();

        // With setCancelable(false), back presses and outside taps cannot close the dialog, so OK
        // is the only way out and the activity finishes once it is answered.
        if (oDynamicActivityBase != null)
            new android.app.AlertDialog.Builder(oDynamicActivityBase)
                    .setTitle("Error")
                    .setMessage(sMessage)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            oDynamicActivityBase.finish();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .show();
    }

    public void ShowErrorDialogAndDisableActivity(String sMessage, final boolean bRetryVisible, final boolean bTakeMeOffline) {
        final DynamicActivityBase oDynamicActivityBase = getDynamicActivityBase();

        if (oDynamicActivityBase != null)
            new android.app.AlertDialog.Builder(oDynamicActivityBase)
                    .setTitle("Error")
                    .setMessage(sMessage)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // DisableUI looks up the current activity again at click time rather
                            // than using the captured one.
                            DisableUI(bRetryVisible, bTakeMeOffline);
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .show();
    }

    public void ShowErrorDialogAndCloseApp(String sMessage) {
        final DynamicActivityBase oDynamicActivityBase = getDynamicActivityBase();

        if (oDynamicActivityBase != null)
            new android.app.AlertDialog.Builder(oDynamicActivityBase)
                    .setTitle("Error")
                    .setMessage(sMessage)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // finishAffinity finishes this activity and every activity below it in
                            // the task with the same affinity, not just the current screen.
                            oDynamicActivityBase.finishAffinity();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .show();
    }

    /**
     * The dialog cannot be cancelled; Yes closes the activity stack and No only dismisses it.
     */
    public void ShowQuestionDialogAndCloseAppIfYesClick(String sMessage) {
        final DynamicActivityBase oDynamicActivityBase = getDynamicActivityBase();

        if (oDynamicActivityBase != null)
            new android.app.AlertDialog.Builder(oDynamicActivityBase)
                    .setTitle("Question")
                    .setMessage(sMessage)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            oDynamicActivityBase.finishAffinity();
                        }
                    })
                    .setNegativeButton(android.R.string.no, null)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
    }

    protected void DisableUI(boolean bRetryVisible, boolean bTakeMeOffline) {
        DynamicActivityBase oDynamicActivityBase = getDynamicActivityBase();

        if (oDynamicActivityBase != null) {
            // Touch input is blocked only when both flags are false. For example, (true, false)
            // leaves the window touchable and just shows the message, while (false, false) sets
            // FLAG_NOT_TOUCHABLE first; the message gets both flags in every case.
            if (!bRetryVisible && !bTakeMeOffline)
                oDynamicActivityBase.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            oDynamicActivityBase.ShowSemiTransparentMessage(bRetryVisible, bTakeMeOffline);
        }
    }

    protected void EnableUI() {
        DynamicActivityBase oDynamicActivityBase = getDynamicActivityBase();

        if (oDynamicActivityBase != null) {
            // Clears the touch block unconditionally, which has no effect when DisableUI never set
            // it, and hides the message in either case.
            oDynamicActivityBase.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            oDynamicActivityBase.HideSemiTransparentMessage();
        }
    }

    //endregion
}
