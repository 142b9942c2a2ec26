/*
 * Shows one employee's attendance for a day in a plain dialog whose views are all built in code,
 * with no layout resource. The constructor only keeps the model. onCreate reads the model's
 * getters and adds a single-cell table row for each value that is present, in a fixed order: in
 * and out times, then the hours, the remark and the day total. An empty value leaves its row out,
 * so the dialog can show anything from no rows to all of them.
 */
package drarorex.after8.hrm.ui.controls;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import drarorex.after8.hrm.datamodel.transactions.EmployeeAttendanceDataModel;

import fenreno.DateTime;
import fenreno.TimeSpan;

public class DayAttendanceDialog extends Dialog
{
    /**
     * Context used to build every view in onCreate; it is the same context passed to the Dialog
     * super constructor.
     */
    Context _oContext;

    /**
     * Source of every value shown. The reference is kept, so the rows show the model's state when
     * onCreate runs, not when the dialog was constructed.
     */
    EmployeeAttendanceDataModel _oEmployeeAttendanceDataModel;

    public DayAttendanceDialog(Context context, EmployeeAttendanceDataModel oEmployeeAttendanceDataModel)
    {
        super(context);

        _oEmployeeAttendanceDataModel = oEmployeeAttendanceDataModel;
        _oContext = context;
    }

    /**
     * The lint warning about concatenated text in setText is suppressed because each row's text
     * joins a fixed caption with a value.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        LinearLayout oLayout = new LinearLayout(_oContext);
        oLayout.setOrientation(LinearLayout.VERTICAL);

        TableLayout oTableLayout = new TableLayout(_oContext);
        // Padding is in pixels: 16 on the left and 4 on the top, right and bottom, which indents
        // the bullet rows.
        oTableLayout.setPadding(16, 4,4,  4);

        TableRow oRow;
        TextView oTv;

        // The In and Out rows need a value that is neither null nor DateTime.Empty. Only these two
        // rows are forced to a single line; the hour, type and remark rows may wrap.
        if (_oEmployeeAttendanceDataModel.GetInTime() != null && _oEmployeeAttendanceDataModel.GetInTime() != DateTime.Empty)
        {
            oRow = new TableRow(_oContext);
            oTv = new TextView(_oContext);
            oTv.setSingleLine();
            oTv.setText("●  In : " + _oEmployeeAttendanceDataModel.GetInTime());
            oRow.addView(oTv);
            oTableLayout.addView(oRow);
        }
        if (_oEmployeeAttendanceDataModel.GetOutTime() != null && _oEmployeeAttendanceDataModel.GetOutTime() != DateTime.Empty)
        {
            oRow = new TableRow(_oContext);
            oTv = new TextView(_oContext);
            oTv.setSingleLine();
            oTv.setText("●  Out : " + _oEmployeeAttendanceDataModel.GetOutTime());
            oRow.addView(oTv);
            oTableLayout.addView(oRow);
        }
        // The hour rows test only against TimeSpan.Empty, with no null check, and append the
        // value's string form after the caption.
        if (_oEmployeeAttendanceDataModel.GetOfficeHours() != TimeSpan.Empty)
        {
            oRow = new TableRow(_oContext);
            oTv = new TextView(_oContext);
            oTv.setText("●  Office Hrs : " + _oEmployeeAttendanceDataModel.GetOfficeHours());
            oRow.addView(oTv);
            oTableLayout.addView(oRow);
        }
        if (_oEmployeeAttendanceDataModel.GetShortLeaveHours() != TimeSpan.Empty)
        {
            oRow = new TableRow(_oContext);
            oTv = new TextView(_oContext);
            oTv.setText("●  Short Leave Hrs : " + _oEmployeeAttendanceDataModel.GetShortLeaveHours());
            oRow.addView(oTv);
            oTableLayout.addView(oRow);
        }
        if (_oEmployeeAttendanceDataModel.GetOutDutyLeaveHours() != TimeSpan.Empty)
        {
            oRow = new TableRow(_oContext);
            oTv = new TextView(_oContext);
            oTv.setText("●  Out Duty Leave Hrs : " + _oEmployeeAttendanceDataModel.GetOutDutyLeaveHours());
            oRow.addView(oTv);
            oTableLayout.addView(oRow);
        }
        if (_oEmployeeAttendanceDataModel.GetWithoutPayLeaveHours() != TimeSpan.Empty)
        {
            oRow = new TableRow(_oContext);
            oTv = new TextView(_oContext);
            oTv.setText("●  Without Pay Leave Hrs : " + _oEmployeeAttendanceDataModel.GetWithoutPayLeaveHours());
            oRow.addView(oTv);
            oTableLayout.addView(oRow);
        }
        // The entitle type row uses the truncated type name itself in place of a caption, followed
        // by the entitle hours.
        if (!_oEmployeeAttendanceDataModel.GetEntitleLeaveType().isEmpty())
        {
            oRow = new TableRow(_oContext);
            oTv = new TextView(_oContext);
            // The row shows at most the first 10 characters of the type, so "CompensatoryOff"
            // becomes "Compensato". Types of 10 characters or fewer show in full.
            if (!_oEmployeeAttendanceDataModel.GetEntitleLeaveType().isEmpty())
            {
                oTv.setText("●  " + _oEmployeeAttendanceDataModel.GetEntitleLeaveType().substring(0, Math.min(10, _oEmployeeAttendanceDataModel.GetEntitleLeaveType().length())) + ": " + _oEmployeeAttendanceDataModel.GetEntitleLeaveHours());
                oRow.addView(oTv);
                oTableLayout.addView(oRow);
            }
        }
        // The entitle hours can therefore appear twice: once after the type name and once on
        // this labelled row.
        if (_oEmployeeAttendanceDataModel.GetEntitleLeaveHours() != TimeSpan.Empty)
        {
            oRow = new TableRow(_oContext);
            oTv = new TextView(_oContext);
            oTv.setText("●  Entitle Leave Hrs : " + _oEmployeeAttendanceDataModel.GetEntitleLeaveHours());
            oRow.addView(oTv);
            oTableLayout.addView(oRow);
        }
        if (_oEmployeeAttendanceDataModel.GetTotalHours() != TimeSpan.Empty)
        {
            oRow = new TableRow(_oContext);
            oTv = new TextView(_oContext);
            oTv.setText("●  Total Hrs : " + _oEmployeeAttendanceDataModel.GetTotalHours());
            oRow.addView(oTv);
            oTableLayout.addView(oRow);
        }
        if (!_oEmployeeAttendanceDataModel.GetAttendanceRemark().isEmpty())
        {
            oRow = new TableRow(_oContext);
            oTv = new TextView(_oContext);
            oTv.setText("●  Remark : " + _oEmployeeAttendanceDataModel.GetAttendanceRemark());
            oRow.addView(oTv);
            oTableLayout.addView(oRow);
        }
        // Day total and day detail are shown together, and only when the day total is neither 0
        // nor 1; for 0 or 1 both rows are left out.
        if (_oEmployeeAttendanceDataModel.GetDayTotal() != 0 && _oEmployeeAttendanceDataModel.GetDayTotal() != 1)
        {
            oRow = new TableRow(_oContext);
            oTv = new TextView(_oContext);
            oTv.setText("●  Day Total : " + _oEmployeeAttendanceDataModel.GetDayTotal());
            oRow.addView(oTv);
            oTableLayout.addView(oRow);

            oRow = new TableRow(_oContext);
            oTv = new TextView(_oContext);
            oTv.setText("●  Day Detail : " + _oEmployeeAttendanceDataModel.GetDayDetail());
            oRow.addView(oTv);
            oTableLayout.addView(oRow);
        }

        // All rows are added before the table is attached and the layout is set as the dialog's
        // content.
        oLayout.addView(oTableLayout);

        setContentView(oLayout);
    }
}
