/*
 * Binds a list of daily attendance records to a RecyclerView, one inflated attendance_log_control
 * layout per day. onCreateViewHolder inflates the row and DataObjectHolder caches its views.
 * onBindViewHolder fills in the date, day and in/out times, appends a TableRow for each extra
 * figure that has a value, and flags a late arrival. A long press on a row opens DayLeaveDialog
 * for that date; if the dialog is dismissed with its proceed flag set, the user is asked to
 * confirm before LeaveRequestActivity starts with the date as the RequestDate extra. The list,
 * context and employee ID given to the constructor are shared by every row and every listener.
 */
package drarorex.after8.hrm.ui.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import drarorex.after8.hrm.R;
import drarorex.after8.hrm.constants.color.ColorConst;
import drarorex.after8.hrm.constants.color.LeaveColorConst;
import drarorex.after8.hrm.datamodel.transactions.EmployeeAttendanceDataModel;
import drarorex.after8.hrm.ui.activities.LeaveRequestActivity;
import drarorex.after8.hrm.ui.controls.DayLeaveDialog;

import fenreno.TimeSpan;
import fenreno.extensions.StringExtensions;

public class EmployeeAttendanceAdapter extends RecyclerView.Adapter<EmployeeAttendanceAdapter.DataObjectHolder> {
    /**
     * This is the caller's own list, not a copy. Positions index straight into it, and the item
     * count is its size at call time.
     */
    private ArrayList<EmployeeAttendanceDataModel> _oALEmployeeAttendanceDataModel;
    /**
     * Builds the dynamic TableRows and TextViews, both dialogs and the activity intent. The
     * long-press handler gives up at once when this is null.
     */
    public Context _oContext;
    /**
     * Passed to DayLeaveDialog unchanged, together with the record's date. It stays empty until
     * the constructor sets it.
     */
    private String _sEmployeeID = "";

    /**
     * Holds the views of one row, found once by id so that binding does not search the layout
     * again.
     */
    public static class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView _oTVDate;
        private TextView _oTVDay;
        private TextView _oTvInTime;
        private TextView _oTVOutTime;
        private TextView _oTvInTimeValue;
        private TextView _oTvOutTimeValue;
        private TextView _oTvLateInHalfDay;
        private LinearLayout _oRootLinearLayout;
        private TableLayout _oTableLayout;

        public DataObjectHolder(View itemView) {
            super(itemView);

            _oTVDate = (TextView) itemView.findViewById(R.id.Attend_Log_Date);
            _oTVDay = (TextView) itemView.findViewById(R.id.Attend_Log_Day);
            _oTvInTime = (TextView) itemView.findViewById(R.id.Attend_Log_Tv_InTime);
            _oTVOutTime = (TextView) itemView.findViewById(R.id.Attend_Log_Tv_OutTime);
            _oTvInTimeValue = (TextView) itemView.findViewById(R.id.Attend_Log_Tv_InTimeValue);
            _oTvOutTimeValue = (TextView) itemView.findViewById(R.id.Attend_Log_Tv_OutTimeValue);
            _oTvLateInHalfDay = (TextView) itemView.findViewById(R.id.Attend_Log_Tv_LateInHalfDay);
            _oRootLinearLayout = (LinearLayout) itemView.findViewById(R.id.Attend_Log_MainLayout);
            _oTableLayout = (TableLayout) itemView.findViewById(R.id.Attend_Log_TableLayout);
        }

    }

    public EmployeeAttendanceAdapter(ArrayList<EmployeeAttendanceDataModel> oLstModel, String sEmpID, Context oContext) {
        _oALEmployeeAttendanceDataModel = oLstModel;
        _oContext = oContext;
        _sEmployeeID = sEmpID;
    }

    @Override
    public EmployeeAttendanceAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the item view to the parent
        // itself. The parent is still passed so the layout's parameters are applied.
        View oView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.attendance_log_control, parent, false);
        EmployeeAttendanceAdapter.DataObjectHolder dataObjectHolder = new EmployeeAttendanceAdapter.DataObjectHolder(oView);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
        try {
            // Rows are appended to the table on every bind, so the holder must not be reused
            holder.setIsRecyclable(false);

            // A position outside the list throws here, and the outer catch ends this bind.
            EmployeeAttendanceDataModel oEmployeeAttendanceDataModel = _oALEmployeeAttendanceDataModel.get(position);
            // Only the day of the month is shown, for example "07". The day name is cut to its
            // first three characters, so a name shorter than three throws and the rest of this
            // bind is skipped.
            holder._oTVDate.setText(oEmployeeAttendanceDataModel.GetAttendanceDate().Format("dd"));
            holder._oTVDay.setText(oEmployeeAttendanceDataModel.GetAttendanceDay().substring(0, 3));
            holder._oTvInTime.setText("In:");
            holder._oTvInTimeValue.setText(oEmployeeAttendanceDataModel.GetInTime().Format("HH:mm"));
            holder._oTVOutTime.setText("Out:");
            holder._oTvOutTimeValue.setText(oEmployeeAttendanceDataModel.GetOutTime().Format("HH:mm"));


            // Each optional figure below gets its own single-cell TableRow, appended in this fixed
            // order. A row is added only when the value is not TimeSpan.Empty.
            if (oEmployeeAttendanceDataModel.GetOfficeHours() != TimeSpan.Empty) {
                TableRow oRow = new TableRow(_oContext);
                TextView oTv = new TextView(_oContext);
                oTv.setText("Office Hrs: " + oEmployeeAttendanceDataModel.GetOfficeHours().Format("HH:mm", true));
                oTv.setTextColor(ColorConst.TextColor);
                oRow.addView(oTv);
                holder._oTableLayout.addView(oRow);
            }
            if (oEmployeeAttendanceDataModel.GetShortLeaveHours() != TimeSpan.Empty) {
                TableRow oRow = new TableRow(_oContext);
                TextView oTv = new TextView(_oContext);
                oTv.setText("Short Hrs: " + oEmployeeAttendanceDataModel.GetShortLeaveHours().Format("HH:mm", true));
                oRow.addView(oTv);
                // The colour is looked up in LeaveColorConst by the fixed leave name, while office
                // hours use the general text colour.
                oTv.setTextColor(LeaveColorConst.GetColor("Short"));


                holder._oTableLayout.addView(oRow);
            }
            if (oEmployeeAttendanceDataModel.GetOutDutyLeaveHours() != TimeSpan.Empty) {
                TableRow oRow = new TableRow(_oContext);
                TextView oTv = new TextView(_oContext);
                oTv.setText("Out Duty Hrs: " + oEmployeeAttendanceDataModel.GetOutDutyLeaveHours().Format("HH:mm", true));
                oRow.addView(oTv);
                oTv.setTextColor(LeaveColorConst.GetColor("Out Duty"));


                holder._oTableLayout.addView(oRow);
            }
            if (oEmployeeAttendanceDataModel.GetWithoutPayLeaveHours() != TimeSpan.Empty) {
                TableRow oRow = new TableRow(_oContext);
                TextView oTv = new TextView(_oContext);
                oTv.setText("Without Pay Hrs: " + oEmployeeAttendanceDataModel.GetWithoutPayLeaveHours().Format("HH:mm", true));
                oRow.addView(oTv);
                oTv.setTextColor(LeaveColorConst.GetColor("Without Pay"));

                holder._oTableLayout.addView(oRow);
            }
            if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(oEmployeeAttendanceDataModel.GetEntitleLeaveType())) {
                TableRow oRow = new TableRow(_oContext);
                TextView oTv = new TextView(_oContext);
                // Leave type names longer than ten characters are cut to ten for the label, so a
                // twelve-character name shows its first ten characters, then ": " and the hours.
                // The colour lookup below still uses the full name.
                if (oEmployeeAttendanceDataModel.GetEntitleLeaveType().length() <= 10)
                    oTv.setText(oEmployeeAttendanceDataModel.GetEntitleLeaveType() + ": " + oEmployeeAttendanceDataModel.GetEntitleLeaveHours().Format("HH:mm", true));
                else
                    oTv.setText(oEmployeeAttendanceDataModel.GetEntitleLeaveType().substring(0, 10) + ": " + oEmployeeAttendanceDataModel.GetEntitleLeaveHours().Format("HH:mm", true));

                oTv.setTextColor(LeaveColorConst.GetColor(oEmployeeAttendanceDataModel.GetEntitleLeaveType()));

                oRow.addView(oTv);
                holder._oTableLayout.addView(oRow);
            }
            // The total row is added only when the table already has more than one child at this
            // point and the total is not empty. That count includes whatever the inflated layout
            // holds plus the rows added above.
            if (holder._oTableLayout.getChildCount() > 1 &&
                    oEmployeeAttendanceDataModel.GetTotalHours() != TimeSpan.Empty) {
                TableRow oRow = new TableRow(_oContext);
                TextView oTv = new TextView(_oContext);
                oTv.setText("Total Hrs: " + oEmployeeAttendanceDataModel.GetTotalHours().Format("HH:mm", true));
                oRow.addView(oTv);
                holder._oTableLayout.addView(oRow);
            }
            // The remark row is skipped when the remark is null, blank or fails the null-word
            // check.
            if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(oEmployeeAttendanceDataModel.GetAttendanceRemark())) {
                TableRow oRow = new TableRow(_oContext);
                TextView oTv = new TextView(_oContext);
                oTv.setText("Remark: " + oEmployeeAttendanceDataModel.GetAttendanceRemark());
                oRow.addView(oTv);
                holder._oTableLayout.addView(oRow);
            }
            // This is an exact double comparison. Only a day total of exactly 0.5 adds the two
            // rows ("Day Total: 0.5", then the day detail text); any other total adds neither.
            if (oEmployeeAttendanceDataModel.GetDayTotal() == 0.5) {
                TableRow oRow = new TableRow(_oContext);
                TextView oTv = new TextView(_oContext);
                oTv.setText("Day Total: " + oEmployeeAttendanceDataModel.GetDayTotal());
                oRow.addView(oTv);
                holder._oTableLayout.addView(oRow);

                oRow = new TableRow(_oContext);
                oTv = new TextView(_oContext);
                oTv.setText("Day Detail: " + oEmployeeAttendanceDataModel.GetDayDetail());
                oRow.addView(oTv);
                holder._oTableLayout.addView(oRow);
            }
            // A late-in remark turns the in-time value red and bold. The remark text itself is red
            // only when it equals "Half Day Deducted" exactly, and black otherwise.
            if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(oEmployeeAttendanceDataModel.GetLateInRemark())) {
                holder._oTvLateInHalfDay.setText(oEmployeeAttendanceDataModel.GetLateInRemark());

                holder._oTvInTimeValue.setTextColor(ColorConst.Red);
                holder._oTvInTimeValue.setTypeface(null, Typeface.BOLD);

                if (oEmployeeAttendanceDataModel.GetLateInRemark().equals("Half Day Deducted")) {
                    holder._oTvLateInHalfDay.setTextColor(ColorConst.Red);
                } else {
                    holder._oTvLateInHalfDay.setTextColor(ColorConst.Black);
                }
            } else {
                // With no remark, the late-in text is set to an empty string and the in-time
                // colouring is left as it is.
                holder._oTvLateInHalfDay.setText("");
            }


            // Rows alternate colours by position: even positions such as 0 get AlternateColor2,
            // and odd positions such as 1 get AlternateColor1.
            holder._oRootLinearLayout.setBackgroundColor(position % 2 == 1
                    ? ColorConst.AlternateColor1
                    : ColorConst.AlternateColor2);

            // The handler captures this bind's position and reads the record from the list again
            // when the row is pressed, so it uses whatever the list holds at that index at that
            // moment.
            holder._oRootLinearLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    if (_oContext == null) {
                        return false;
                    }

                    try {
                        EmployeeAttendanceDataModel oEmployeeAttendanceDataModel = _oALEmployeeAttendanceDataModel.get(position);

                        // Weekly offs and holidays do not open the leave dialog; a null leave type
                        // is treated as a normal day.
                        if ("Weekly Off".equals(oEmployeeAttendanceDataModel.GetEntitleLeaveType())
                                || "Holiday".equals(oEmployeeAttendanceDataModel.GetEntitleLeaveType())) {
                            return false;
                        }

                        // The dialog is shown before its dismiss listener is set. When it closes,
                        // the listener reads the dialog's _bProceedToLeaveRequest flag to decide
                        // whether to ask for confirmation.
                        final DayLeaveDialog oDayLeaveDialog = new DayLeaveDialog(_oContext, _sEmployeeID, oEmployeeAttendanceDataModel.GetAttendanceDate());
                        oDayLeaveDialog.setTitle("Leave Details");
                        oDayLeaveDialog.show();

                        oDayLeaveDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                if (oDayLeaveDialog._bProceedToLeaveRequest) {
                                    // Yes starts LeaveRequestActivity, with the record's date as a
                                    // date string in the RequestDate extra. No only dismisses this
                                    // prompt, and no request is started.
                                    new AlertDialog.Builder(_oContext)
                                            .setMessage("Are you sure you want to apply leave request?")
                                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {

                                                    Intent oIntent = new Intent(_oContext, LeaveRequestActivity.class);
                                                    // The record is fetched by the captured position a
                                                    // third time, at the moment Yes is tapped.
                                                    oIntent.putExtra("RequestDate", _oALEmployeeAttendanceDataModel.get(position).GetAttendanceDate().ToDateString());
                                                    _oContext.startActivity(oIntent);
                                                }
                                            })
                                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .setIcon(android.R.drawable.ic_dialog_alert)
                                            .show();
                                }
                            }
                        });

                    } catch (Exception e) {
                        // Any failure while reading the record or building and showing the dialog
                        // appears as a short toast with the exception message instead of being
                        // thrown out of the listener.
                        Toast.makeText(_oContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // Every path returns false, so the long press is never reported as consumed.
                    return false;

                }
            });
        } catch (Exception e) {
            // Any exception during binding is only printed. The row keeps whatever was set before
            // the failure, and the long-press listener may not be attached.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Reads the size of the caller's list each time it is asked, so the count always follows
        // that list.
        return _oALEmployeeAttendanceDataModel.size();
    }
}
