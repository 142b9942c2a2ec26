/*
 * Binds attendance records into a two-level expandable list: each group is one record from the
 * supplied list, and its children come from that record's own child list. Group and child rows are
 * drawn from the same team_attendance_log_control layout. Each bind first fills the name, in/out
 * times and late-in remark. It then rebuilds a table of hours rows, an optional total, a remark
 * and half-day rows from an empty table, so recycled views carry nothing over. Groups colour each
 * hours row by leave type and show an expand arrow for reporting officers, while children use
 * default colours on an alternate background.
 */
package drarorex.after8.hrm.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

import drarorex.after8.hrm.R;
import drarorex.after8.hrm.constants.color.ColorConst;
import drarorex.after8.hrm.constants.color.LeaveColorConst;
import drarorex.after8.hrm.datamodel.transactions.EmployeeAttendanceDataModel;
import drarorex.after8.hrm.datamodel.transactions.EmployeeAttendanceDataModelForMultiLevel;

import fenreno.TimeSpan;
import fenreno.extensions.StringExtensions;

public class EmployeeAttendanceExpandableAdapter extends BaseExpandableListAdapter {

    private Context _oContext;
    /**
     * Top-level records; the index in this list is the group position, and each record's
     * GetALEmployeeAttendanceDataModelChild list supplies that group's children.
     */
    private ArrayList<EmployeeAttendanceDataModelForMultiLevel> _oALEmployeeAttendanceDataModelForMultiLevelParent;

    public EmployeeAttendanceExpandableAdapter(Context context, ArrayList<EmployeeAttendanceDataModelForMultiLevel> listDataHeader) {
        this._oContext = context;
        this._oALEmployeeAttendanceDataModelForMultiLevelParent = listDataHeader;
    }

    /**
     * Returns null when the group has no child list or the element at that index is null;
     * getChildView then shows a loading caption instead of data.
     */
    @Override
    public EmployeeAttendanceDataModel getChild(int groupPositionParent, int childPosititon) {
        ArrayList<EmployeeAttendanceDataModel> oALEmployeeAttendanceDataModelChild = _oALEmployeeAttendanceDataModelForMultiLevelParent.get(groupPositionParent).GetALEmployeeAttendanceDataModelChild();
        return oALEmployeeAttendanceDataModelChild != null && oALEmployeeAttendanceDataModelChild.get(childPosititon) != null ? oALEmployeeAttendanceDataModelChild.get(childPosititon) : null;
    }

    /**
     * Child ids are the child positions within the group, not values taken from the record.
     */
    @Override
    public long getChildId(int groupPositionParent, int childPosition) {
        return childPosition;
    }

    /**
     * A null child list counts as zero children, so such a group expands to nothing and
     * getChildView is never asked for its rows.
     */
    @Override
    public int getChildrenCount(int groupPositionParent) {
        ArrayList<EmployeeAttendanceDataModel> oALEmployeeAttendanceDataModelChild = _oALEmployeeAttendanceDataModelForMultiLevelParent.get(groupPositionParent).GetALEmployeeAttendanceDataModelChild();
        return oALEmployeeAttendanceDataModelChild != null ? oALEmployeeAttendanceDataModelChild.size() : 0;
    }

    /**
     * The second parameter, despite its name, is the child index passed to getChild. A recycled
     * convertView is reused when given; otherwise the shared row layout is inflated.
     */
    @Override
    public View getChildView(int groupPositionParent, int groupPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        EmployeeAttendanceDataModel oModelChild = getChild(groupPositionParent, groupPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) _oContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.team_attendance_log_control, null);
        }

        // Views are looked up by id on every bind because no holder is kept with the row view.
        TextView oTvName = (TextView) convertView.findViewById(R.id.TeamAttendanceLog_Tv_EmpName);
        TextView oTvInTime = (TextView) convertView.findViewById(R.id.TeamAttendanceLog_Tv_InTime);
        TextView oTvOutTime = (TextView) convertView.findViewById(R.id.TeamAttendanceLog_Tv_OutTime);
        TextView oTvHalfDay = (TextView) convertView.findViewById(R.id.TeamAttendanceLog_Tv_HalfDay);
        LinearLayout oLinearLayout = (LinearLayout) convertView.findViewById(R.id.TeamAttendanceLog_MainLayout);
        TableLayout oTableLayout = (TableLayout) convertView.findViewById(R.id.TeamAttendanceLog_TableLayout);
        ImageView oImageView = (ImageView) convertView.findViewById(R.id.TeamAttendanceLog_ImgView);

        // Set on every bind, so every child row gets the alternate background; the group view
        // never sets one and keeps the layout's own.
        oLinearLayout.setBackgroundColor(ColorConst.AlternateColor2);
        if (oModelChild != null) {
            oTvName.setText(oModelChild.GetEmployeeName());
            oTvName.setBackgroundColor(drarorex.after8.core.constants.ColorConst.LightGrayC9C9C9);

            // GetInTime and GetOutTime are formatted without a null check, so the model must
            // supply both for every child.
            oTvInTime.setText("In: " + oModelChild.GetInTime().Format("HH:mm"));
            oTvOutTime.setText("Out: " + oModelChild.GetOutTime().Format("HH:mm"));

            // Cleared first so a recycled row never keeps a remark from an earlier binding. The
            // in-time style is reset to match the out-time, so the red bold style cannot carry
            // over to a row without a late remark.
            oTvHalfDay.setText("");
            oTvInTime.setTextColor(oTvOutTime.getTextColors());
            oTvInTime.setTypeface(oTvOutTime.getTypeface());
            // When StringExtensions.NotIsNullWhiteSpaceOrNullWord accepts the remark, it is shown
            // and the in-time turns red and bold; otherwise the remark stays empty and the in-time
            // keeps the style copied above.
            if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(oModelChild.GetLateInRemark())) {
                oTvHalfDay.setText(oModelChild.GetLateInRemark());
                oTvInTime.setTextColor(ColorConst.Red);
                oTvInTime.setTypeface(null, Typeface.BOLD);
                // equals is case-sensitive: only the exact text "Half Day Deducted" makes the
                // remark red, and any other accepted remark is shown in black.
                if (oModelChild.GetLateInRemark().equals("Half Day Deducted")) {
                    oTvHalfDay.setTextColor(ColorConst.Red);
                } else {
                    oTvHalfDay.setTextColor(ColorConst.Black);
                }
            }

            // The table is emptied before any row is added, so its child count below reflects only
            // the rows added in this bind.
            oTableLayout.removeAllViews();

            // Each hours row is added only when its value is not TimeSpan.Empty, in the fixed
            // order office, short, out duty, without pay, leave.
            if (oModelChild.GetOfficeHours() != TimeSpan.Empty) {
                TableRow oRow = new TableRow(_oContext);
                TextView oTv = new TextView(_oContext);
                oTv.setText("Office Hrs: " + oModelChild.GetOfficeHours().Format("HH:mm", true));
                oRow.addView(oTv);
                oTableLayout.addView(oRow);
            }

            if (oModelChild.GetShortLeaveHours() != TimeSpan.Empty) {
                TableRow oRow = new TableRow(_oContext);
                TextView oTv = new TextView(_oContext);
                oTv.setText("Short Hrs: " + oModelChild.GetShortLeaveHours().Format("HH:mm", true));
                oRow.addView(oTv);
                oTableLayout.addView(oRow);
            }

            if (oModelChild.GetOutDutyLeaveHours() != TimeSpan.Empty) {
                TableRow oRow = new TableRow(_oContext);
                TextView oTv = new TextView(_oContext);
                oTv.setText("Out Duty Hrs: " + oModelChild.GetOutDutyLeaveHours().Format("HH:mm", true));
                oRow.addView(oTv);
                oTableLayout.addView(oRow);
            }

            if (oModelChild.GetWithoutPayLeaveHours() != TimeSpan.Empty) {
                TableRow oRow = new TableRow(_oContext);
                TextView oTv = new TextView(_oContext);
                oTv.setText("WithoutPay Hrs: " + oModelChild.GetWithoutPayLeaveHours().Format("HH:mm", true));
                oRow.addView(oTv);
                oTableLayout.addView(oRow);
            }

            if (oModelChild.GetEntitleLeaveHours() != TimeSpan.Empty) {
                TableRow oRow = new TableRow(_oContext);
                TextView oTv = new TextView(_oContext);
                oTv.setText("Leave Hrs: " + oModelChild.GetEntitleLeaveHours().Format("HH:mm", true));
                oRow.addView(oTv);
                oTableLayout.addView(oRow);
            }
            // Total row only when more than one hours row is shown
            if (oTableLayout.getChildCount() > 1) {
                // Because the table was just cleared, the count equals the number of hours rows
                // added. Office plus short hours give 2, so the total is added; office hours alone
                // give 1, so it is skipped. An Empty total is never shown.
                if (oModelChild.GetTotalHours() != TimeSpan.Empty) {
                    TableRow oRow = new TableRow(_oContext);
                    TextView oTv = new TextView(_oContext);
                    oTv.setText("Total Hrs: " + oModelChild.GetTotalHours().Format("HH:mm", true));
                    oRow.addView(oTv);
                    oTableLayout.addView(oRow);
                }
            }
            // Kept to a single line so a long remark does not make the row taller.
            if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(oModelChild.GetAttendanceRemark())) {
                TableRow oRow = new TableRow(_oContext);
                TextView oTv = new TextView(_oContext);
                oTv.setSingleLine();
                oTv.setText("Remark: " + oModelChild.GetAttendanceRemark());
                oRow.addView(oTv);
                oTableLayout.addView(oRow);
            }

            // The check is an exact comparison with 0.5. Only a half-day total adds the pair of
            // rows showing the total and GetDayDetail; totals of 1.0 or 0 add neither.
            if (oModelChild.GetDayTotal() == 0.5) {
                TableRow oRow = new TableRow(_oContext);
                TextView oTv = new TextView(_oContext);
                oTv.setText("Day Total: " + oModelChild.GetDayTotal());
                oRow.addView(oTv);
                oTableLayout.addView(oRow);

                TableRow oRow1 = new TableRow(_oContext);
                TextView oTv1 = new TextView(_oContext);
                oTv1.setText("Day Detail: " + oModelChild.GetDayDetail());
                oRow1.addView(oTv1);
                oTableLayout.addView(oRow1);

            }

        } else {
            // Reached only for a null stored element; the row shows the caption and clears the
            // times, remark and table.
            oTvName.setText("Loading Team Employees Attendance");
            oTvInTime.setText("");
            oTvOutTime.setText("");
            oTvHalfDay.setText("");
            oTableLayout.removeAllViews();
        }
        return convertView;
    }

    /**
     * The group position indexes the list directly; an out-of-range position makes ArrayList throw
     * IndexOutOfBoundsException.
     */
    @Override
    public EmployeeAttendanceDataModelForMultiLevel getGroup(int groupPosition) {
        return this._oALEmployeeAttendanceDataModelForMultiLevelParent.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._oALEmployeeAttendanceDataModelForMultiLevelParent.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Follows the same reset-then-fill order as getChildView, but colours each hours row and
     * manages the expand arrow.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        EmployeeAttendanceDataModelForMultiLevel oModelGroup = getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater oLayoutInflater = (LayoutInflater) this._oContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = oLayoutInflater.inflate(R.layout.team_attendance_log_control, null);
        }

        LinearLayout oLinearLayout = (LinearLayout) convertView.findViewById(R.id.TeamAttendanceLog_MainLayout);
        TextView oTvName = (TextView) convertView.findViewById(R.id.TeamAttendanceLog_Tv_EmpName);
        TextView oTvInTime = (TextView) convertView.findViewById(R.id.TeamAttendanceLog_Tv_InTime);
        TextView oTvOutTime = (TextView) convertView.findViewById(R.id.TeamAttendanceLog_Tv_OutTime);
        TextView oTvHalfDay = (TextView) convertView.findViewById(R.id.TeamAttendanceLog_Tv_HalfDay);
        TableLayout oTableLayout = (TableLayout) convertView.findViewById(R.id.TeamAttendanceLog_TableLayout);
        ImageView oImageView = (ImageView) convertView.findViewById(R.id.TeamAttendanceLog_ImgView);

        if (oModelGroup != null) {
            oTvName.setText(oModelGroup.GetEmployeeName());
            oTvInTime.setText("In: " + oModelGroup.GetInTime().Format("HH:mm"));
            oTvOutTime.setText("Out: " + oModelGroup.GetOutTime().Format("HH:mm"));
            oTvHalfDay.setText("");
            oTvInTime.setTextColor(oTvOutTime.getTextColors());
            oTvInTime.setTypeface(oTvOutTime.getTypeface());
            if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(oModelGroup.GetLateInRemark())) {
                oTvHalfDay.setText(oModelGroup.GetLateInRemark());
                oTvInTime.setTextColor(ColorConst.Red);
                oTvInTime.setTypeface(null, Typeface.BOLD);
                if (oModelGroup.GetLateInRemark().equals("Half Day Deducted")) {
                    oTvHalfDay.setTextColor(ColorConst.Red);
                } else {
                    oTvHalfDay.setTextColor(ColorConst.Black);
                }
            }
            oTableLayout.removeAllViews();
            if (oModelGroup.GetOfficeHours() != TimeSpan.Empty) {
                TableRow oRow = new TableRow(_oContext);
                TextView oTv = new TextView(_oContext);
                oTv.setText("Office Hrs: " + oModelGroup.GetOfficeHours().Format("HH:mm", true));
                // Office hours use the general text colour; each leave row below takes its colour
                // from LeaveColorConst, looked up by leave type name.
                oTv.setTextColor(ColorConst.TextColor);
                oRow.addView(oTv);
                oTableLayout.addView(oRow);
            }

            if (oModelGroup.GetShortLeaveHours() != TimeSpan.Empty) {
                TableRow oRow = new TableRow(_oContext);
                TextView oTv = new TextView(_oContext);
                oTv.setText("Short Hrs: " + oModelGroup.GetShortLeaveHours().Format("HH:mm", true));
                oTv.setTextColor(LeaveColorConst.GetColor("Short"));
                oRow.addView(oTv);
                oTableLayout.addView(oRow);
            }

            if (oModelGroup.GetOutDutyLeaveHours() != TimeSpan.Empty) {
                TableRow oRow = new TableRow(_oContext);
                TextView oTv = new TextView(_oContext);
                oTv.setText("Out Duty Hrs: " + oModelGroup.GetOutDutyLeaveHours().Format("HH:mm", true));
                oTv.setTextColor(LeaveColorConst.GetColor("Out Duty"));
                oRow.addView(oTv);
                oTableLayout.addView(oRow);
            }

            if (oModelGroup.GetWithoutPayLeaveHours() != TimeSpan.Empty) {
                TableRow oRow = new TableRow(_oContext);
                TextView oTv = new TextView(_oContext);
                oTv.setText("WithoutPay Hrs: " + oModelGroup.GetWithoutPayLeaveHours().Format("HH:mm", true));
                oTv.setTextColor(LeaveColorConst.GetColor("Without Pay"));
                oRow.addView(oTv);
                oTableLayout.addView(oRow);
            }

            if (oModelGroup.GetEntitleLeaveHours() != TimeSpan.Empty) {
                TableRow oRow = new TableRow(_oContext);
                TextView oTv = new TextView(_oContext);
                // GetEntitleLeaveType must be non-null here. A name over 10 characters is cut to
                // its first 10, so "Casual Leave Extra" shows as "Casual Lea: " plus the hours,
                // while the colour lookup still uses the full name.
                if (oModelGroup.GetEntitleLeaveType().length() <= 10) {
                    oTv.setText(oModelGroup.GetEntitleLeaveType() + ": " + oModelGroup.GetEntitleLeaveHours().Format("HH:mm", true));
                } else {
                    oTv.setText(oModelGroup.GetEntitleLeaveType().substring(0, 10) + ": " + oModelGroup.GetEntitleLeaveHours().Format("HH:mm", true));
                }
                oTv.setTextColor(LeaveColorConst.GetColor(oModelGroup.GetEntitleLeaveType()));
                oRow.addView(oTv);
                oTableLayout.addView(oRow);
            }

            // Total row only when more than one hours row is shown
            if (oTableLayout.getChildCount() > 1) {
                // As in getChildView, the count covers only the hours rows added since
                // removeAllViews.
                if (oModelGroup.GetTotalHours() != TimeSpan.Empty) {
                    TableRow oRow = new TableRow(_oContext);
                    TextView oTv = new TextView(_oContext);
                    oTv.setText("Total Hrs: " + oModelGroup.GetTotalHours().Format("HH:mm", true));
                    oRow.addView(oTv);
                    oTableLayout.addView(oRow);
                }
            }
            if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(oModelGroup.GetAttendanceRemark())) {
                TableRow oRow = new TableRow(_oContext);
                TextView oTv = new TextView(_oContext);
                oTv.setSingleLine();
                oTv.setText("Remark: " + oModelGroup.GetAttendanceRemark());
                oRow.addView(oTv);
                oTableLayout.addView(oRow);
            }


            if (oModelGroup.GetDayTotal() == 0.5) {
                TableRow oRow = new TableRow(_oContext);
                TextView oTv = new TextView(_oContext);
                oTv.setText("Day Total: " + oModelGroup.GetDayTotal());
                oRow.addView(oTv);
                oTableLayout.addView(oRow);

                TableRow oRow1 = new TableRow(_oContext);
                TextView oTv1 = new TextView(_oContext);
                oTv1.setText("Day Detail: " + oModelGroup.GetDayDetail());
                oRow1.addView(oTv1);
                oTableLayout.addView(oRow1);

            }

        } else {
            // A null group clears all text and table rows; the arrow is then hidden by the code
            // after this branch.
            oTvName.setText("");
            oTvHalfDay.setText("");
            oTvInTime.setText("");
            oTvOutTime.setText("");
            oTableLayout.removeAllViews();
        }

        // Hidden first so a recycled view that last showed a reporting officer's group does not
        // keep its arrow.
        oImageView.setVisibility(View.INVISIBLE);
        // Only groups marked as reporting officer show the arrow: up when expanded, down when
        // collapsed.
        if (oModelGroup != null && oModelGroup.GetIsReportingOfficer()) {
            if (isExpanded) {
                // Context.getDrawable(int) exists from API 21, so below that the image is made
                // visible with whatever drawable it already holds.
                if (Build.VERSION.SDK_INT >= 21) {
                    oImageView.setImageDrawable(_oContext.getDrawable(R.drawable.navigation_up_white_24dp));
                }
                oImageView.setVisibility(View.VISIBLE);
            } else {
                if (Build.VERSION.SDK_INT >= 21) {
                    oImageView.setImageDrawable(_oContext.getDrawable(R.drawable.navigation_down_white_24dp));
                }
                oImageView.setVisibility(View.VISIBLE);
            }
        } else {
            oImageView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Ids are the positions returned by getGroupId and getChildId.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Every child row is selectable, so the list can deliver child clicks.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
