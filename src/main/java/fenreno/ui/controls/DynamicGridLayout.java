/*
 * Grid layout that lets code holding the layout raise messages without reaching the dialog classes
 * directly. The three tool-tip methods forward to ToolTipBox's static methods. The two dialog
 * methods build a fresh QuestionDialog or InformationDialog on each call and show it with the
 * given title, message and click listener; none of these methods read or change the grid itself.
 */
package fenreno.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

import fenreno.ui.IInformationDialogClickListener;
import fenreno.ui.IQuestionDialogClickListener;
import fenreno.ui.InformationDialog;
import fenreno.ui.QuestionDialog;
import fenreno.ui.ToolTipBox;

public class DynamicGridLayout extends GridLayout {

    /**
     * The shorter constructors chain down with no attributes and default style 0.
     */
    public DynamicGridLayout(Context context) {
        this(context, null);
    }

    public DynamicGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicGridLayout(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
    }

    public void ShowWarningToolTip(String sMessage, IInformationDialogClickListener oIInformationDialogClickListener) {
        ToolTipBox.ShowWarningToolTip(sMessage, oIInformationDialogClickListener);
    }

    public void ShowErrorToolTip(String sMessage, IInformationDialogClickListener oIInformationDialogClickListener) {
        ToolTipBox.ShowErrorToolTip(sMessage, oIInformationDialogClickListener);
    }

    public void ShowInformationToolTip(String sMessage, IInformationDialogClickListener oIInformationDialogClickListener) {
        ToolTipBox.ShowInformationToolTip(sMessage, oIInformationDialogClickListener);
    }

    public void ShowQuestionDialog(String sTitle, String sMessage, IQuestionDialogClickListener oIQuestionDialogClickListener) {
        // A new dialog is created per call, so no dialog state carries over between calls.
        QuestionDialog oAlert = new QuestionDialog();
        oAlert.Show(sTitle, sMessage, oIQuestionDialogClickListener);
    }

    public void ShowInformationDialog(String sTitle, String sMessage, IInformationDialogClickListener oIInformationDialogClickListener) {
        InformationDialog oAlert = new InformationDialog();
        oAlert.Show(sTitle, sMessage, oIInformationDialogClickListener);
    }
}
