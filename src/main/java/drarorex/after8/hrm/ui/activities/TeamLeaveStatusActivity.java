/*
 * Resolves a date range from the intent and builds the list of every day in it, then starts one
 * asynchronous web service call for the leave data of that range. AsyncCompleted fills the leave
 * list from the reply's XML and only then attaches the adapter, which pairs the day list with the
 * leave list. onCreate must therefore run first, since the day list it builds is read when the
 * reply arrives. A failed call is queued for retry and the screen disabled, while a reply that
 * cannot be read shows an error and queues nothing.
 */
package drarorex.after8.hrm.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.R;
import drarorex.after8.hrm.datamodel.transactions.LeaveRequestDaysAndSummaryDataModel;
import drarorex.after8.hrm.ui.adapters.TeamLeaveCalendarAdapter;

import fenreno.AppDataBase;
import fenreno.DateTime;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.ArrayListExtensions;
import fenreno.extensions.StringExtensions;
import fenreno.objectfactory.ArrayListFactory;
import fenreno.ui.pages.DynamicPortraitActivity;

/**
 * Team calendar: one row per day from "FromDate" to "ToDate" ("dd-MMM-yyyy"), listing the leave
 * of the signed-in officer's team on that day. Without the extras it shows the current month.
 */
public class TeamLeaveStatusActivity extends DynamicPortraitActivity implements IAsyncResult {

    /**
     * Kept as a field so AsyncCompleted can recognise its own reply by comparing the sender, and
     * so it can be queued again for retry.
     */
    KSoap2AsmxWebServiceConnection _oSelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar;
    /**
     * Empty until the reply arrives; FromXML fills it in AsyncCompleted.
     */
    ArrayList<LeaveRequestDaysAndSummaryDataModel> _oALLeaveRequestDaysAndSummaryDataModel;
    ArrayList<String> _oALForDates;

    private RecyclerView _oRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.team_leave_status_activity);

        _oRecyclerView = findViewById(R.id.TeamLeaveStatusActivity_RecyclerView);
        _oRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        String sFromDate = getIntent().getStringExtra("FromDate");
        String sToDate = getIntent().getStringExtra("ToDate");

        // Both extras must be usable: if either one is blank or the null word, both are replaced,
        // so a lone FromDate is dropped.
        if (StringExtensions.IsNullWhiteSpaceOrNullWord(sFromDate) || StringExtensions.IsNullWhiteSpaceOrNullWord(sToDate)) {
            // The defaults go through the same "dd-MMM-yyyy" parse below as the extras, so
            // ToDateString must yield text in that form.
            sFromDate = DateTime.ToDateString(AppDataBase.CurrentBase().GetDateTimeInfo().GetNowMonthStartDate().getTime());
            sToDate = DateTime.ToDateString(AppDataBase.CurrentBase().GetDateTimeInfo().GetNowMonthEndDate().getTime());
        }

        // The adapter matches leave days against these dates in "dd-MM-yyyy" form.
        _oALForDates = ArrayListFactory.CreateDateList(DateTime.Parse(sFromDate, "dd-MMM-yyyy").ToCalendar(), DateTime.Parse(sToDate, "dd-MMM-yyyy").ToCalendar(), "dd-MM-yyyy");
        // Created before the call so FromXML has a list to fill.
        _oALLeaveRequestDaysAndSummaryDataModel = new ArrayList<>();

        _oSelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar");
        // Routes completion to AsyncCompleted and lets the connection show and hide this
        // activity's busy indicator while it runs.
        _oSelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar.AddIAsyncResult(this);
        _oSelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar.SetIBusyIndicator(this);
        _oSelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar.SetBusyIndicatorMessage("Getting Team Calendar Data");
        // The signed-in employee's ID is sent as the reporting employee.
        _oSelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar.AddParameter("ReportingEmployeeID", AppDataHRM.Current().GetEmployeeDataModel().GetEmployeeID());
        // The range goes to the service as text in the received form, not in the "dd-MM-yyyy" form
        // of the day list.
        _oSelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar.AddParameter("LeaveDateFrom", sFromDate);
        _oSelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar.AddParameter("LeaveDateTo", sToDate);
        _oSelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar.AddSessionAutoIDParameter();
        _oSelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar.AddUserIDParameter();
        // Returns before the reply; the result is handled in AsyncCompleted.
        _oSelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar.Execute();
    }

    @Override
    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
        // Only replies from this connection are handled; any other sender is ignored.
        if (oSender.equals(_oSelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar)) {
            if (oReturnResult.GetIsError()) {
                // Queued on the inherited retry list before the dialog opens, so a retry re-runs
                // the same call with the same parameters.
                _oALRetryAsyncDataProvider.add(_oSelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
            } else {
                // FromXML reports its outcome as text, and the check below accepts only
                // "Successfull", in any case.
                String sResult = ArrayListExtensions.FromXML(_oALLeaveRequestDaysAndSummaryDataModel, LeaveRequestDaysAndSummaryDataModel.class, oReturnResult.GetResult(), false);

                if (sResult.equalsIgnoreCase("Successfull")) {
                    // Every day gets a row, so days without leave show empty.
                    _oRecyclerView.setAdapter(new TeamLeaveCalendarAdapter(this, _oALLeaveRequestDaysAndSummaryDataModel, _oALForDates));
                } else {
                    // Unlike the call-failure path, nothing is queued for retry here, and the
                    // first flag passed is false instead of true.
                    ShowErrorDialogAndDisableActivity("Unable to get team calendar", false, false);
                }
            }
        }
    }
}
