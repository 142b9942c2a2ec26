/*
 * Shows one list row per date string in a RecyclerView: each row gets the day of month and a
 * three-letter weekday, then one table row for each leave record whose leave date equals that
 * date. The caller passes in both lists. The date list drives the item count and positions. The
 * leave list is scanned in full on every bind. The context goes into a static field and is used to
 * build the table rows and the error toast.
 */
package drarorex.after8.hrm.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import drarorex.after8.core.constants.ColorConst;
import drarorex.after8.hrm.R;
import drarorex.after8.hrm.datamodel.transactions.LeaveRequestDaysAndSummaryDataModel;

import fenreno.DateTime;

public class TeamLeaveCalendarAdapter extends RecyclerView.Adapter<TeamLeaveCalendarAdapter.DataObjectHolder> {

    private ArrayList<LeaveRequestDaysAndSummaryDataModel> _oALLeaveRequestDaysAndSummaryDataModel;
    private ArrayList<String> _oALDates;
    /**
     * Static, so it is shared by every instance and each constructor call overwrites it with the
     * latest context.
     */
    static Context _oContext;

    public TeamLeaveCalendarAdapter(Context oContext, ArrayList<LeaveRequestDaysAndSummaryDataModel> oLstModel, ArrayList<String> oALDates) {
        this._oALLeaveRequestDaysAndSummaryDataModel = oLstModel;
        this._oALDates = oALDates;
        _oContext = oContext;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View oView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.team_calendar_control, parent, false);

        DataObjectHolder dataObjectHolder = new DataObjectHolder(oView);

        return dataObjectHolder;

    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {

        try {

            // Rows are only ever appended to the holder's table and never cleared, so this holder
            // is kept out of the recycled pool rather than reused for another date.
            holder.setIsRecyclable(false);

            // Date strings must follow "dd-MM-yyyy". Any exception thrown anywhere in this bind is
            // caught below and only its message is shown as a toast.
            DateTime oDateTime = DateTime.Parse(_oALDates.get(position), "dd-MM-yyyy");

            holder._oTvDate.setText(oDateTime.Format("dd"));
            // Keeps the first three characters of the full weekday name, so "Monday" shows as
            // "Mon".
            holder._oTvDay.setText((oDateTime.Format("EEEE")).substring(0, 3));

            // A linear scan of the whole leave list for each bound date. Several records on the
            // same date each add their own table row, in list order.
            for (LeaveRequestDaysAndSummaryDataModel oModel : _oALLeaveRequestDaysAndSummaryDataModel) {

                // Matching relies on DateTime.equals between the record's leave date and the date
                // parsed above.
                if (oModel.GetLeaveDate().equals(oDateTime)) {

                    TableRow TR = new TableRow(_oContext);
                    TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);

                    TR.setLayoutParams(lp);
                    TR.setPadding(1, 2, 1, 2);

                    TextView TV_Name = new TextView(_oContext);
                    TextView TV_Status = new TextView(_oContext);
                    TV_Status.setTextColor(ColorConst.Pinkec407a);

                    TV_Name.setPadding(1, 2, 1, 2);
                    TV_Status.setPadding(2, 2, 0, 2);
                    TV_Status.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

                    // The first line is a bullet and the employee name. The indented second line
                    // holds the leave type and a 24-hour "HH:mm" time range. The indented third
                    // line holds the request remark.
                    TV_Name.setText("\u2022 " + oModel.GetRequestEmployeeName()
                            + "\n      " + oModel.GetLeaveType()
                            + " From " + oModel.GetTimeFrom().Format("HH:mm", false)
                            + " To " + oModel.GetTimeTo().Format("HH:mm", false)
                            + "\n      " + oModel.GetRequestRemark());
                    TR.addView(TV_Name);

                    TV_Status.setText(oModel.GetFinalApprovalStatus());
                    TR.addView(TV_Status);

                    holder._oTableLayout.addView(TR);
                }
            }

        }catch (Exception e){
            Toast.makeText(_oContext, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public int getItemCount() {
        // The count comes from the date list, not the leave list, so an empty date list shows
        // nothing even when leave records exist.
        return _oALDates.size();
    }

    /**
     * Looks up the date, day and table views once per inflated team_calendar_control layout.
     */
    public static class DataObjectHolder extends RecyclerView.ViewHolder{
        TextView _oTvDate, _oTvDay;
        TableLayout _oTableLayout;

        public DataObjectHolder(View itemView) {
            super(itemView);

            _oTvDate= (TextView) itemView.findViewById(R.id.TeamCalendar_Tv_Date);
            _oTvDay= (TextView) itemView.findViewById(R.id.TeamCalendar_Tv_Day);
            _oTableLayout = (TableLayout) itemView.findViewById(R.id.TeamCalendar_TableLayout);

        }
    }

}
