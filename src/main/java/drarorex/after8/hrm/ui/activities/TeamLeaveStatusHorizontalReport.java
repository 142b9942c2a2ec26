/*
 * Shows a day-by-day leave table for the signed-in user's team: one column per date, one row per
 * employee, and colored cells on that employee's leave days. onCreate picks the date range, either
 * from the "FromDate"/"ToDate" intent extras (hiding the filter layout) or from the current month,
 * builds the column date list, and starts an asynchronous web service call for that range.
 * AsyncCompleted receives the reply, parses it into the shared model list and, on success, calls
 * CreateTableReport. That method builds the header row and then the employee rows from the model
 * list and the date list. Both lists are matched through the same "dd-MM-yyyy" strings, so a
 * format change in one place must be made in every place.
 */
package drarorex.after8.hrm.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;

import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.R;
import drarorex.after8.hrm.constants.color.LeaveColorConst;
import drarorex.after8.hrm.datamodel.transactions.LeaveRequestDaysAndSummaryDataModel;

import fenreno.AppConfigBase;
import fenreno.AppDataBase;
import fenreno.DateTime;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.ArrayListExtensions;
import fenreno.extensions.StringExtensions;
import fenreno.objectfactory.ArrayListFactory;
import fenreno.ui.pages.DynamicActivityBase;

/**
 * Implements IAsyncResult so the web service connection built in onCreate can report back through
 * AsyncCompleted on this activity.
 */
public class TeamLeaveStatusHorizontalReport extends DynamicActivityBase implements IAsyncResult
{
    /**
     * Table that receives the header row and every employee row built in CreateTableReport.
     */
    TableLayout _oTableLayout;
    /**
     * Row currently being built; it is reassigned for the header and for each employee row, so it
     * only refers to the row in progress.
     */
    TableRow _oTableRow;
    /**
     * Filled by ArrayListExtensions.FromXML in AsyncCompleted; CreateTableReport reads it both to
     * decide which employees get a row and to place their leave cells.
     */
    ArrayList<LeaveRequestDaysAndSummaryDataModel> _oALLeaveRequestDaysAndSummaryDataModel;
    /**
     * Column dates as "dd-MM-yyyy" strings, in column order; a leave entry's cell is found by the
     * index of its formatted date in this list.
     */
    ArrayList<String> _oALForDates;

    /**
     * Single service connection for the screen; AsyncCompleted compares the sender against this
     * field to recognise its result.
     */
    KSoap2AsmxWebServiceConnection _oSelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar;

    private Calendar _oTodayCalender;
    private Calendar _oCalenderForLabelTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Must run before setContentView so the base activity is initialised before the layout is
        // attached.
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below, or those lookups find
        // nothing.
        setContentView(R.layout.team_leave_status_horizontal_activity);

        _oTableLayout = (TableLayout) findViewById(R.id.TeamLeaveStatusHorizontalActivity_TableLayout);

        String sFromDate = null;
        String sToDate = null;

        // getStringExtra returns null for a missing extra, so an intent without dates leaves both
        // strings null and falls through to the current-month branch below.
        try
        {
            Intent intent = getIntent();
            sFromDate = intent.getStringExtra("FromDate");
            sToDate = intent.getStringExtra("ToDate");
        }
        catch (Exception ex)
        {
            // On failure both dates stay null, so the screen still loads, using the current month.
            ShowErrorToolTip(ex.getMessage(), null);
        }

        // Starts empty so FromXML has a list to fill when the service result arrives.
        _oALLeaveRequestDaysAndSummaryDataModel = new ArrayList<LeaveRequestDaysAndSummaryDataModel>();
        // Replaced in both branches below; this empty list only stands until then.
        _oALForDates = new ArrayList<String>();

        // These month bounds are used only as service parameters in the branch without
        // caller-supplied dates.
        Calendar oCalendarStartDate = AppDataBase.CurrentBase().GetDateTimeInfo().GetNowMonthStartDate();
        Calendar oCalendarEndDate = AppDataBase.CurrentBase().GetDateTimeInfo().GetNowMonthEndDate();

        /***Services********************************************************/
        _oSelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar");
        // Registers this activity to receive the result through AsyncCompleted once Execute
        // finishes.
        _oSelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar.AddIAsyncResult(this);
        // The activity shows the busy indicator with the message below while the call runs.
        _oSelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar.SetIBusyIndicator(this);
        _oSelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar.SetBusyIndicatorMessage("Getting Team Calendar Data");
        // The signed-in employee is sent as the reporting employee, so the service returns leave
        // for the people who report to them.
        _oSelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar.AddParameter("ReportingEmployeeID", AppDataHRM.Current().GetEmployeeDataModel().GetEmployeeID());

        // Only FromDate is tested; when it holds a value the caller's range is used as is and
        // sToDate is assumed to come with it.
        if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(sFromDate))
        {
            // The dates go to the service exactly as received, in "dd-MMM-yyyy" text form.
            _oSelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar.AddParameter("LeaveDateFrom", sFromDate);
            _oSelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar.AddParameter("LeaveDateTo", sToDate);

            // The caller's "dd-MMM-yyyy" text, which has a three-letter month name, is parsed and
            // re-emitted as "dd-MM-yyyy" with a two-digit month, because CreateTableReport
            // compares leave dates in that format.
            _oALForDates = ArrayListFactory.CreateDateList(DateTime.Parse(sFromDate, "dd-MMM-yyyy").ToCalendar(), DateTime.Parse(sToDate, "dd-MMM-yyyy").ToCalendar(), "dd-MM-yyyy");

            /* Remove Visibility of Filter */
            LinearLayout oLinearLayoutFilter = (LinearLayout) findViewById(R.id.TeamCalendar_FilterLayout);
            // The filter is hidden because the range was fixed by the caller and cannot be changed
            // here.
            oLinearLayoutFilter.setVisibility(View.GONE);
        }
        else
        {
            _oTodayCalender = AppDataHRM.Current().GetAttendanceMonthDataModel().GetAttendanceMonth().ToCalendar();
            _oCalenderForLabelTextView = AppDataHRM.Current().GetAttendanceMonthDataModel().GetAttendanceMonth().ToCalendar();

            // The current month's first and last days are sent as the service range.
            _oSelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar.AddParameter("LeaveDateFrom", DateTime.ToDateString(oCalendarStartDate.getTime()));
            _oSelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar.AddParameter("LeaveDateTo", DateTime.ToDateString(oCalendarEndDate.getTime()));

            // GetLiveDate is moved back to day 1 of its month, giving the first column.
            Calendar oCalendarFromDate = AppDataBase.CurrentBase().GetDateTimeInfo().GetLiveDate();
            oCalendarFromDate.set(Calendar.DAY_OF_MONTH, oCalendarFromDate.getActualMinimum(Calendar.DAY_OF_MONTH));

            // The last column is the same month's actual last day, taken from getActualMaximum, so
            // a month gives 28, 29, 30 or 31 columns.
            Calendar oCalendarToDate = AppDataBase.CurrentBase().GetDateTimeInfo().GetLiveDate();
            oCalendarToDate.set(Calendar.DAY_OF_MONTH, oCalendarFromDate.getActualMaximum(Calendar.DAY_OF_MONTH));

            // The columns cover the live date's month, while the service was asked for the current
            // month's bounds above.
            _oALForDates = ArrayListFactory.CreateDateList(oCalendarFromDate, oCalendarToDate, "dd-MM-yyyy");
        }

        // Session and user parameters are added after the range parameters, just before the call
        // starts.
        _oSelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar.AddSessionAutoIDParameter();
        _oSelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar.AddUserIDParameter();
        // The call is asynchronous: nothing in onCreate may rely on the leave data, which only
        // exists once AsyncCompleted has run.
        _oSelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar.Execute();
    }

    private String GetXML()
    {
        return "<RootElement><DocumentElement>\n" +
                "  <Data>\n" +
                "    <RequestEmployeeName>ANITA SHARMA</RequestEmployeeName>\n" +
                "    <LeaveDate>2017-01-01T00:00:00+05:30</LeaveDate>\n" +
                "    <LeaveDay>Thursday</LeaveDay>\n" +
                "    <TimeFrom>PT9H</TimeFrom>\n" +
                "    <TimeTo>PT17H30M</TimeTo>\n" +
                "    <LeaveType>Casual</LeaveType>\n" +
                "    <HalfDay>SecondHalf</HalfDay>\n" +
                "    <RequestRemark>Personal Work</RequestRemark>\n" +
                "    <FinalApprovalStatus>Approved</FinalApprovalStatus>\n" +
                "    <LeaveRequestAutoID>2330</LeaveRequestAutoID>\n" +
                "    <RequestEmployeeID>19</RequestEmployeeID>\n" +
                "  </Data>\n" +
                "  <Data>\n" +
                "    <RequestEmployeeName>ANITA SHARMA</RequestEmployeeName>\n" +
                "    <LeaveDate>2017-01-02T00:00:00+05:30</LeaveDate>\n" +
                "    <LeaveDay>Friday</LeaveDay>\n" +
                "    <TimeFrom>PT9H</TimeFrom>\n" +
                "    <TimeTo>PT17H30M</TimeTo>\n" +
                "    <LeaveType>Casual</LeaveType>\n" +
                "    <HalfDay>FirstHalf</HalfDay>\n" +
                "    <RequestRemark>Personal Work</RequestRemark>\n" +
                "    <FinalApprovalStatus>Approved</FinalApprovalStatus>\n" +
                "    <LeaveRequestAutoID>2330</LeaveRequestAutoID>\n" +
                "    <RequestEmployeeID>19</RequestEmployeeID>\n" +
                "  </Data>\n" +
                "  <Data>\n" +
                "    <RequestEmployeeName>KARAN SHARMA</RequestEmployeeName>\n" +
                "    <LeaveDate>2016-12-03T00:00:00+05:30</LeaveDate>\n" +
                "    <LeaveDay>Saturday</LeaveDay>\n" +
                "    <TimeFrom>PT9H</TimeFrom>\n" +
                "    <TimeTo>PT11H</TimeTo>\n" +
                "    <LeaveType>Short</LeaveType>\n" +
                "    <HalfDay>None</HalfDay>\n" +
                "    <RequestRemark />\n" +
                "    <FinalApprovalStatus>Approved</FinalApprovalStatus>\n" +
                "    <LeaveRequestAutoID>2916</LeaveRequestAutoID>\n" +
                "    <RequestEmployeeID>197</RequestEmployeeID>\n" +
                "  </Data>\n" +
                "  <Data>\n" +
                "    <RequestEmployeeName>VIKRAM SINGH</RequestEmployeeName>\n" +
                "    <LeaveDate>2016-12-06T00:00:00+05:30</LeaveDate>\n" +
                "    <LeaveDay>Tuesday</LeaveDay>\n" +
                "    <TimeFrom>PT9H</TimeFrom>\n" +
                "    <TimeTo>PT13H15M</TimeTo>\n" +
                "    <LeaveType>Casual</LeaveType>\n" +
                "    <HalfDay>FirstHalf</HalfDay>\n" +
                "    <RequestRemark>Wife treatment</RequestRemark>\n" +
                "    <FinalApprovalStatus>Approved</FinalApprovalStatus>\n" +
                "    <LeaveRequestAutoID>2734</LeaveRequestAutoID>\n" +
                "    <RequestEmployeeID>195</RequestEmployeeID>\n" +
                "  </Data>\n" +
                "  <Data>\n" +
                "    <RequestEmployeeName>ANITA MOHAN SHARMA</RequestEmployeeName>\n" +
                "    <LeaveDate>2016-12-09T00:00:00+05:30</LeaveDate>\n" +
                "    <LeaveDay>Friday</LeaveDay>\n" +
                "    <TimeFrom>PT13H15M</TimeFrom>\n" +
                "    <TimeTo>PT17H30M</TimeTo>\n" +
                "    <LeaveType>Casual</LeaveType>\n" +
                "    <HalfDay>SecondHalf</HalfDay>\n" +
                "    <RequestRemark />\n" +
                "    <FinalApprovalStatus>Approved</FinalApprovalStatus>\n" +
                "    <LeaveRequestAutoID>2892</LeaveRequestAutoID>\n" +
                "    <RequestEmployeeID>19</RequestEmployeeID>\n" +
                "  </Data>\n" +
                "  <Data>\n" +
                "    <RequestEmployeeName>SURESH PATIL</RequestEmployeeName>\n" +
                "    <LeaveDate>2016-12-09T00:00:00+05:30</LeaveDate>\n" +
                "    <LeaveDay>Friday</LeaveDay>\n" +
                "    <TimeFrom>PT17H</TimeFrom>\n" +
                "    <TimeTo>PT17H30M</TimeTo>\n" +
                "    <LeaveType>Out Duty</LeaveType>\n" +
                "    <HalfDay>None</HalfDay>\n" +
                "    <RequestRemark />\n" +
                "    <FinalApprovalStatus>Approved</FinalApprovalStatus>\n" +
                "    <LeaveRequestAutoID>2806</LeaveRequestAutoID>\n" +
                "    <RequestEmployeeID>198</RequestEmployeeID>\n" +
                "  </Data>\n" +
                "  <Data>\n" +
                "    <RequestEmployeeName>VIKRAM SINGH</RequestEmployeeName>\n" +
                "    <LeaveDate>2016-12-10T00:00:00+05:30</LeaveDate>\n" +
                "    <LeaveDay>Saturday</LeaveDay>\n" +
                "    <TimeFrom>PT9H</TimeFrom>\n" +
                "    <TimeTo>PT13H15M</TimeTo>\n" +
                "    <LeaveType>Casual</LeaveType>\n" +
                "    <HalfDay>FirstHalf</HalfDay>\n" +
                "    <RequestRemark>Wife treatment</RequestRemark>\n" +
                "    <FinalApprovalStatus>Approved</FinalApprovalStatus>\n" +
                "    <LeaveRequestAutoID>2786</LeaveRequestAutoID>\n" +
                "    <RequestEmployeeID>195</RequestEmployeeID>\n" +
                "  </Data>\n" +
                "  <Data>\n" +
                "    <RequestEmployeeName>SURESH PATIL</RequestEmployeeName>\n" +
                "    <LeaveDate>2016-12-10T00:00:00+05:30</LeaveDate>\n" +
                "    <LeaveDay>Saturday</LeaveDay>\n" +
                "    <TimeFrom>PT9H</TimeFrom>\n" +
                "    <TimeTo>PT12H30M</TimeTo>\n" +
                "    <LeaveType>Out Duty</LeaveType>\n" +
                "    <HalfDay>None</HalfDay>\n" +
                "    <RequestRemark />\n" +
                "    <FinalApprovalStatus>Approved</FinalApprovalStatus>\n" +
                "    <LeaveRequestAutoID>2806</LeaveRequestAutoID>\n" +
                "    <RequestEmployeeID>198</RequestEmployeeID>\n" +
                "  </Data>\n" +
                "  <Data>\n" +
                "    <RequestEmployeeName>VIKRAM SINGH</RequestEmployeeName>\n" +
                "    <LeaveDate>2016-12-12T00:00:00+05:30</LeaveDate>\n" +
                "    <LeaveDay>Monday</LeaveDay>\n" +
                "    <TimeFrom>PT15H30M</TimeFrom>\n" +
                "    <TimeTo>PT17H30M</TimeTo>\n" +
                "    <LeaveType>Short</LeaveType>\n" +
                "    <HalfDay>SecondHalf</HalfDay>\n" +
                "    <RequestRemark>Wife treatment</RequestRemark>\n" +
                "    <FinalApprovalStatus>Approved</FinalApprovalStatus>\n" +
                "    <LeaveRequestAutoID>2787</LeaveRequestAutoID>\n" +
                "    <RequestEmployeeID>195</RequestEmployeeID>\n" +
                "  </Data>\n" +
                "  <Data>\n" +
                "    <RequestEmployeeName>SURESH PATIL</RequestEmployeeName>\n" +
                "    <LeaveDate>2016-12-19T00:00:00+05:30</LeaveDate>\n" +
                "    <LeaveDay>Monday</LeaveDay>\n" +
                "    <TimeFrom>PT9H</TimeFrom>\n" +
                "    <TimeTo>PT11H</TimeTo>\n" +
                "    <LeaveType>Short</LeaveType>\n" +
                "    <HalfDay>FirstHalf</HalfDay>\n" +
                "    <RequestRemark />\n" +
                "    <FinalApprovalStatus>Approved</FinalApprovalStatus>\n" +
                "    <LeaveRequestAutoID>2912</LeaveRequestAutoID>\n" +
                "    <RequestEmployeeID>198</RequestEmployeeID>\n" +
                "  </Data>\n" +
                "  <Data>\n" +
                "    <RequestEmployeeName>KARAN SHARMA</RequestEmployeeName>\n" +
                "    <LeaveDate>2016-12-20T00:00:00+05:30</LeaveDate>\n" +
                "    <LeaveDay>Tuesday</LeaveDay>\n" +
                "    <TimeFrom>PT15H30M</TimeFrom>\n" +
                "    <TimeTo>PT17H30M</TimeTo>\n" +
                "    <LeaveType>Short</LeaveType>\n" +
                "    <HalfDay>None</HalfDay>\n" +
                "    <RequestRemark>personal</RequestRemark>\n" +
                "    <FinalApprovalStatus>Approved</FinalApprovalStatus>\n" +
                "    <LeaveRequestAutoID>3019</LeaveRequestAutoID>\n" +
                "    <RequestEmployeeID>197</RequestEmployeeID>\n" +
                "  </Data>\n" +
                "  <Data>\n" +
                "    <RequestEmployeeName>RAHUL DESAI</RequestEmployeeName>\n" +
                "    <LeaveDate>2016-12-20T00:00:00+05:30</LeaveDate>\n" +
                "    <LeaveDay>Tuesday</LeaveDay>\n" +
                "    <TimeFrom>PT9H</TimeFrom>\n" +
                "    <TimeTo>PT17H30M</TimeTo>\n" +
                "    <LeaveType>Earned</LeaveType>\n" +
                "    <HalfDay>None</HalfDay>\n" +
                "    <RequestRemark />\n" +
                "    <FinalApprovalStatus>Approved</FinalApprovalStatus>\n" +
                "    <LeaveRequestAutoID>3031</LeaveRequestAutoID>\n" +
                "    <RequestEmployeeID>102</RequestEmployeeID>\n" +
                "  </Data>\n" +
                "  <Data>\n" +
                "    <RequestEmployeeName>KARAN SHARMA</RequestEmployeeName>\n" +
                "    <LeaveDate>2016-12-21T00:00:00+05:30</LeaveDate>\n" +
                "    <LeaveDay>Wednesday</LeaveDay>\n" +
                "    <TimeFrom>PT9H</TimeFrom>\n" +
                "    <TimeTo>PT17H30M</TimeTo>\n" +
                "    <LeaveType>Sick</LeaveType>\n" +
                "    <HalfDay>None</HalfDay>\n" +
                "    <RequestRemark />\n" +
                "    <FinalApprovalStatus>Approved</FinalApprovalStatus>\n" +
                "    <LeaveRequestAutoID>2915</LeaveRequestAutoID>\n" +
                "    <RequestEmployeeID>197</RequestEmployeeID>\n" +
                "  </Data>\n" +
                "  <Data>\n" +
                "    <RequestEmployeeName>SURESH PATIL</RequestEmployeeName>\n" +
                "    <LeaveDate>2016-12-26T00:00:00+05:30</LeaveDate>\n" +
                "    <LeaveDay>Wednesday</LeaveDay>\n" +
                "    <TimeFrom>PT9H</TimeFrom>\n" +
                "    <TimeTo>PT17H30M</TimeTo>\n" +
                "    <LeaveType>Earned</LeaveType>\n" +
                "    <HalfDay>FirstHalf</HalfDay>\n" +
                "    <RequestRemark />\n" +
                "    <FinalApprovalStatus>Approved</FinalApprovalStatus>\n" +
                "    <LeaveRequestAutoID>3075</LeaveRequestAutoID>\n" +
                "    <RequestEmployeeID>198</RequestEmployeeID>\n" +
                "  </Data>\n" +
                "  <Data>\n" +
                "    <RequestEmployeeName>KARAN SHARMA</RequestEmployeeName>\n" +
                "    <LeaveDate>2016-12-22T00:00:00+05:30</LeaveDate>\n" +
                "    <LeaveDay>Thursday</LeaveDay>\n" +
                "    <TimeFrom>PT9H</TimeFrom>\n" +
                "    <TimeTo>PT17H30M</TimeTo>\n" +
                "    <LeaveType>Sick</LeaveType>\n" +
                "    <HalfDay>None</HalfDay>\n" +
                "    <RequestRemark />\n" +
                "    <FinalApprovalStatus>Approved</FinalApprovalStatus>\n" +
                "    <LeaveRequestAutoID>2915</LeaveRequestAutoID>\n" +
                "    <RequestEmployeeID>197</RequestEmployeeID>\n" +
                "  </Data>\n" +
                "  <Data>\n" +
                "    <RequestEmployeeName>KARAN SHARMA</RequestEmployeeName>\n" +
                "    <LeaveDate>2016-12-26T00:00:00+05:30</LeaveDate>\n" +
                "    <LeaveDay>Friday</LeaveDay>\n" +
                "    <TimeFrom>PT9H</TimeFrom>\n" +
                "    <TimeTo>PT17H30M</TimeTo>\n" +
                "    <LeaveType>Sick</LeaveType>\n" +
                "    <HalfDay>None</HalfDay>\n" +
                "    <RequestRemark />\n" +
                "    <FinalApprovalStatus>Approved</FinalApprovalStatus>\n" +
                "    <LeaveRequestAutoID>2915</LeaveRequestAutoID>\n" +
                "    <RequestEmployeeID>197</RequestEmployeeID>\n" +
                "  </Data>\n" +
            "<Data>\n" +
                "    <RequestEmployeeName>KARAN SHARMA</RequestEmployeeName>\n" +
                "    <LeaveDate>2016-12-27T00:00:00+05:30</LeaveDate>\n" +
                "    <LeaveDay>Friday</LeaveDay>\n" +
                "    <TimeFrom>PT9H</TimeFrom>\n" +
                "    <TimeTo>PT17H30M</TimeTo>\n" +
                "    <LeaveType>Sick</LeaveType>\n" +
                "    <HalfDay>None</HalfDay>\n" +
                "    <RequestRemark />\n" +
                "    <FinalApprovalStatus>Approved</FinalApprovalStatus>\n" +
                "    <LeaveRequestAutoID>2915</LeaveRequestAutoID>\n" +
                "    <RequestEmployeeID>197</RequestEmployeeID>\n" +
                "  </Data>\n" +
                "  <Data>\n" +
                "    <RequestEmployeeName>VIKRAM SINGH</RequestEmployeeName>\n" +
                "    <LeaveDate>2016-12-29T00:00:00+05:30</LeaveDate>\n" +
                "    <LeaveDay>Thursday</LeaveDay>\n" +
                "    <TimeFrom>PT9H</TimeFrom>\n" +
                "    <TimeTo>PT17H30M</TimeTo>\n" +
                "    <LeaveType>Casual</LeaveType>\n" +
                "    <HalfDay>None</HalfDay>\n" +
                "    <RequestRemark />\n" +
                "    <FinalApprovalStatus>Approved</FinalApprovalStatus>\n" +
                "    <LeaveRequestAutoID>2727</LeaveRequestAutoID>\n" +
                "    <RequestEmployeeID>195</RequestEmployeeID>\n" +
                "  </Data>\n" +
                "  <Data>\n" +
                "    <RequestEmployeeName>VIKRAM SINGH</RequestEmployeeName>\n" +
                "    <LeaveDate>2016-12-30T00:00:00+05:30</LeaveDate>\n" +
                "    <LeaveDay>Friday</LeaveDay>\n" +
                "    <TimeFrom>PT9H</TimeFrom>\n" +
                "    <TimeTo>PT17H30M</TimeTo>\n" +
                "    <LeaveType>Casual</LeaveType>\n" +
                "    <HalfDay>None</HalfDay>\n" +
                "    <RequestRemark />\n" +
                "    <FinalApprovalStatus>Approved</FinalApprovalStatus>\n" +
                "    <LeaveRequestAutoID>2727</LeaveRequestAutoID>\n" +
                "    <RequestEmployeeID>195</RequestEmployeeID>\n" +
                "  </Data>\n" +
                "  <Data>\n" +
                "    <RequestEmployeeName>VIKRAM SINGH</RequestEmployeeName>\n" +
                "    <LeaveDate>2016-12-31T00:00:00+05:30</LeaveDate>\n" +
                "    <LeaveDay>Saturday</LeaveDay>\n" +
                "    <TimeFrom>PT9H</TimeFrom>\n" +
                "    <TimeTo>PT17H30M</TimeTo>\n" +
                "    <LeaveType>Casual</LeaveType>\n" +
                "    <HalfDay>None</HalfDay>\n" +
                "    <RequestRemark />\n" +
                "    <FinalApprovalStatus>Approved</FinalApprovalStatus>\n" +
                "    <LeaveRequestAutoID>2727</LeaveRequestAutoID>\n" +
                "    <RequestEmployeeID>195</RequestEmployeeID>\n" +
                "  </Data>\n" +
                "</DocumentElement></RootElement>";
    }

    /**
     * Handles the finished service call, with the steps in this order: error reply, parse, status
     * check, empty check, then table build.
     */
    @Override
    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult)
    {
        // Results from any other sender are ignored.
        if (oSender.equals(_oSelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar))
        {
            if (oReturnResult.GetIsError())
            {
                // The failed connection is queued on the base activity's retry list so the same
                // call, with its parameters, can be run again.
                _oALRetryAsyncDataProvider.add(_oSelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar);
                // On an error reply the list is never parsed and no table is built.
                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
            }
            else
            {
                // FromXML fills the shared model list from the XML result and returns a status
                // text instead of throwing.
                String sResultStatus = ArrayListExtensions.FromXML(_oALLeaveRequestDaysAndSummaryDataModel, LeaveRequestDaysAndSummaryDataModel.class, oReturnResult.GetResult(), false);

                // Compared ignoring case against this exact spelling; any other status builds no
                // table and shows no further message.
                if (sResultStatus.equalsIgnoreCase("Successfull"))
                {
                    // A successful but empty reply shows a dialog instead of leaving a header with
                    // no rows.
                    if (_oALLeaveRequestDaysAndSummaryDataModel.size() == 0)
                    {
                        ShowErrorDialogAndDisableActivity("No Leave Data Received", false, false);
                    }
                    else
                    {
                        // Runs only when the list holds at least one entry.
                        CreateTableReport();
                    }
                }
            }
        }
    }

    /**
     * Builds the header row of day cells, then one row per employee. Each employee row has a photo
     * cell, a short-name cell and a blank cell per date. The blank cells are then swapped for
     * colored cells on that employee's leave dates. Any exception stops the build and shows its
     * message in a toast, and rows already added stay in the table.
     */
    private void CreateTableReport()
    {
        try
        {
            // Starts at -1 so the first employee row becomes position 0 and gets the even-row
            // color.
            int iRowPosition = -1;
            // Employee IDs that already have a row, so each employee appears once however many
            // leave days they have.
            ArrayList<String> oALCreatedEmployeeID = new ArrayList<String>();

            /*Header Row*******************************************************************/
            {
                _oTableRow = new TableRow(this);
                _oTableRow.setGravity(Gravity.CENTER_VERTICAL);
                // Header and employee rows use the same padding so their columns line up.
                _oTableRow.setPadding(1, 10, 1, 10);

                // The header's photo column holds an invisible 60 by 60 image, so it takes the
                // same width as the photos in the rows below.
                CircularImageView oCircularImageView = new CircularImageView(this);
                TableRow.LayoutParams oLayoutParamImage = new TableRow.LayoutParams(60, 60);
                oCircularImageView.setLayoutParams(oLayoutParamImage);
                oCircularImageView.setImageResource(drarorex.after8.core.R.drawable.user_dummy_circleblack_24dp);
                oCircularImageView.setVisibility(View.INVISIBLE);
                _oTableRow.addView(oCircularImageView);

                // Blank cell above the name column, padded like the name cells so the date columns
                // start in line.
                TextView oTv = new TextView(this);
                oTv.setPadding(6, 12, 6, 12);
                oTv.setText("");
                _oTableRow.addView(oTv);

                // Light grey header background, which shows through the 1-pixel cell margins set
                // below.
                _oTableRow.setBackgroundColor(Color.parseColor("#f4f3f3"));

                // One LayoutParams object is shared by every header date cell, so all of them get
                // the same 1-pixel margins.
                TableRow.LayoutParams oLayoutParam = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
                oLayoutParam.setMargins(1, 1, 1, 1);

                for (String sDate : _oALForDates)
                {
                    TextView oTv1 = new TextView(this);
                    oTv1.setLayoutParams(oLayoutParam);
                    oTv1.setPadding(20, 16, 20, 16);
                    oTv1.setGravity(Gravity.CENTER);
                    oTv1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    // Shows the day of month over the first three letters of the weekday name, so
                    // a date string starting "07-" on a Monday shows "07" above "Mon".
                    oTv1.setText(sDate.substring(0, 2) + "\n" + DateTime.Parse(sDate, "dd-MM-yyyy").Format("EEEE").substring(0, 3));
                    // Every header date cell gets the same background color.
                    oTv1.setBackgroundColor(Color.parseColor("#4DB6AC"));
                    _oTableRow.addView(oTv1);
                }

                _oTableLayout.addView(_oTableRow);
            }

            // Employee rows appear in the order of each employee's first in-range entry in the
            // service result.
            for (LeaveRequestDaysAndSummaryDataModel oModel : _oALLeaveRequestDaysAndSummaryDataModel)
            {
                // An entry starts a new row only if its date is one of the columns and its
                // employee has no row yet; an employee whose entries all fall outside the columns
                // gets no row.
                if (_oALForDates.contains(oModel.GetLeaveDate().Format("dd-MM-yyyy")) && oALCreatedEmployeeID.contains(oModel.GetRequestEmployeeID()) == false)
                {
                    // Recorded before the row is built, so later entries for the same employee are
                    // skipped by the check above.
                    oALCreatedEmployeeID.add(oModel.GetRequestEmployeeID());

                    String sRequesterID = oModel.GetRequestEmployeeID();
                    boolean bAddToTableLayout = true;

                    _oTableRow = new TableRow(this);
                    _oTableRow.setGravity(Gravity.CENTER_VERTICAL);
                    _oTableRow.setPadding(1, 10, 1, 10);
                    // Alternating colors: the first employee row is position 0 and gets "#E0F2F1",
                    // the second is position 1 and gets "#B2DFDB", and so on.
                    iRowPosition++;

                    if (iRowPosition % 2 == 1)
                    {
                        _oTableRow.setBackgroundColor(Color.parseColor("#B2DFDB"));
                    }
                    else
                    {
                        _oTableRow.setBackgroundColor(Color.parseColor("#E0F2F1"));
                    }

                    // The dummy image is shown until Picasso finishes loading the photo.
                    CircularImageView oCircularImageView = new CircularImageView(this);
                    TableRow.LayoutParams oLayoutParamImage = new TableRow.LayoutParams(60, 60);
                    oCircularImageView.setLayoutParams(oLayoutParamImage);
                    oCircularImageView.setImageResource(drarorex.after8.core.R.drawable.user_dummy_circleblack_24dp);

                    // Picasso loads the employee photo from the URL built by GetUserPhoto and
                    // falls back to the same dummy drawable while loading and on a failed load.
                    Picasso.with(this)
                            .load(AppConfigBase.CurrentBase().GetUserPhoto("" + oModel.GetRequestEmployeeID()))
                            .placeholder(drarorex.after8.core.R.drawable.user_dummy_circleblack_24dp)
                            .error(drarorex.after8.core.R.drawable.user_dummy_circleblack_24dp)
                            .into(oCircularImageView);

                    _oTableRow.addView(oCircularImageView);

                    TextView oTv1 = new TextView(this);
                    oTv1.setPadding(6, 12, 6, 12);
                    // The name column shows initials from GetShortEmployeeName, which may be an
                    // empty string.
                    oTv1.setText(GetShortEmployeeName(oModel.GetRequestEmployeeName()));
                    _oTableRow.addView(oTv1);

                    // One blank cell is added per date so that every position from 2 up to the
                    // last date column exists before leave cells replace any of them.
                    for (String sDate : _oALForDates)
                    {
                        TextView oTv = new TextView(this);
                        oTv.setPadding(20, 16, 10, 16);
                        oTv.setText("");
                        _oTableRow.addView(oTv);
                    }

                    // The whole result list is scanned again for this employee, so each of their
                    // entries with an in-range date is placed in this row.
                    for (LeaveRequestDaysAndSummaryDataModel oModel2 : _oALLeaveRequestDaysAndSummaryDataModel)
                    {
                        if (sRequesterID.equals(oModel2.GetRequestEmployeeID()))
                        {
                            TextView oTv2 = new TextView(this);

                            // A first-half leave cell gets a 36-pixel right margin, so its color
                            // covers only the left part of the day cell.
                            if (oModel2.GetHalfDay().equals("FirstHalf"))
                            {
                                TableRow.LayoutParams oLayoutParam1 = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
                                oLayoutParam1.setMargins(0, 0, 36, 0);
                                oTv2.setLayoutParams(oLayoutParam1);
                            }
                            else if (oModel2.GetHalfDay().equals("SecondHalf"))
                            {
                                TableRow.LayoutParams oLayoutParam1 = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
                                oLayoutParam1.setMargins(36, 0, 0, 0);
                                oTv2.setLayoutParams(oLayoutParam1);
                            }

                            oTv2.setPadding(6, 12, 6, 12);
                            oTv2.setText("");
                            // The cell's color depends only on the leave type, looked up through
                            // LeaveColorConst.
                            oTv2.setBackgroundColor(LeaveColorConst.GetColor(oModel2.GetLeaveType()));

                            // Gives -1 when the entry's date is not one of the columns, and that
                            // entry is then skipped.
                            int iIndex = _oALForDates.indexOf(oModel2.GetLeaveDate().Format("dd-MM-yyyy"));

                            // Date cells start after the photo and name cells
                            if (iIndex != -1)
                            {
                                // The blank cell is removed and the leave cell is inserted at the
                                // same position; if two entries share a date, the later one in the
                                // list replaces the earlier one.
                                _oTableRow.removeViewAt(iIndex + 2);
                                _oTableRow.addView(oTv2, iIndex + 2);
                            }
                        }
                    }

                    if (bAddToTableLayout)
                    {
                        // The row is attached only after all its cells are placed.
                        _oTableLayout.addView(_oTableRow);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            // Only the exception message is shown; the header and any rows added before the
            // failure remain in the table.
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns a full name into two initials, the first letter of the name and the first letter of
     * its last word, each followed by ". ". For example, "AB CD" gives "A. C. ". A single-word
     * name gives the same letter twice, so "AB" gives "A. A. ".
     */
    private String GetShortEmployeeName(String sEmployeeName)
    {
        String sReturnValue = "";

        try
        {
            // When there is no space, lastIndexOf returns -1, so both substrings start at index 0.
            // A null or empty name, or a name ending in a space, makes substring or the call fail,
            // and the catch then leaves the result empty.
            sReturnValue = sEmployeeName.substring(0, 1) + ". " + sEmployeeName.substring(sEmployeeName.lastIndexOf(" ") + 1, sEmployeeName.lastIndexOf(" ") + 2) + ". ";
        }
        catch (Exception ex)
        {
        }

        // Returns an empty string instead of throwing for any name the expression above cannot
        // handle.
        return sReturnValue;
    }
}
