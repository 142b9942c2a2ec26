/*
 * Loads one employee's attendance for the current attendance month and the month summaries for
 * that month's year. For the signed-in employee it also lets in and out times be corrected and
 * saved together. onCreate starts the day query and the year query back to back and shows
 * summaries already stored in Realm before the year query answers. AsyncCompleted routes each
 * reply by its sender. Three tabs share one screen area, and showTab keeps one of the days list,
 * the correction table and the months list visible. Corrections collect in a list handed to every
 * correction dialog and sent as XML on Save. A successful save reloads the month, which rebuilds
 * the table and empties that list.
 */
package drarorex.after8.hrm.ui.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

import drarorex.after8.core.RealmInstancesCore;
import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.R;
import drarorex.after8.hrm.datamodel.masters.AttendanceMonthDataModel;
import drarorex.after8.hrm.datamodel.transactions.EmployeeAttendanceDataModel;
import drarorex.after8.hrm.realm.EmployeeMonthAttendanceSummaryDataTable;
import drarorex.after8.hrm.ui.adapters.EmployeeAttendanceAdapter;
import drarorex.after8.hrm.ui.adapters.MonthAttendanceAdapter;
import drarorex.after8.hrm.ui.controls.AlterEmployeeAttendanceDialog;
import drarorex.after8.hrm.ui.controls.DayAttendanceDialog;

import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.ArrayListExtensions;
import fenreno.extensions.StringExtensions;
import fenreno.objectfactory.XMLFactory;
import fenreno.ui.pages.DynamicPortraitActivity;

/**
 * One employee's attendance: the days of the current attendance month, the month summaries of
 * its year and, for the signed-in employee's own attendance, in/out corrections. The employee
 * comes from the extras "EmployeeID" and "EmployeeName", else it is the signed-in employee.
 */
public class EmployeeAttendanceActivity extends DynamicPortraitActivity implements IAsyncResult, View.OnClickListener {

    /**
     * Set once in onCreate and used by every request, the Realm query and the check that hides the
     * correction tab.
     */
    String _sEmployeeID;
    AttendanceMonthDataModel _oAttendanceMonthDataModel;
    ArrayList<EmployeeAttendanceDataModel> _oALEmployeeAttendanceDataModel;
    /**
     * Shared with each correction dialog and sent on Save; it is cleared whenever the correction
     * table is rebuilt.
     */
    ArrayList<EmployeeAttendanceDataModel> _oALAlteredEmployeeAttendanceDataModel;

    /**
     * Each connection is built once in onCreate and reused; AsyncCompleted tells replies apart by
     * comparing the sender with these fields.
     */
    KSoap2AsmxWebServiceConnection _oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween;
    KSoap2AsmxWebServiceConnection _oSelectAllFromEmployeeMonthAttendanceSummaryWhereEmployeeIDAndAttendanceYear;
    KSoap2AsmxWebServiceConnection _oBulkUpdateEmployeeAttendance;

    TextView _oTvTabDays, _oTvTabAlter, _oTvTabMonths;
    RecyclerView _oRvDays, _oRvMonths;
    LinearLayout _oLayoutAlter;
    TableLayout _oTableLayoutAlter;
    Button _oBtnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_attendance_activity);

        _oTvTabDays = findViewById(R.id.EmployeeAttendanceActivity_Tv_TabDays);
        _oTvTabAlter = findViewById(R.id.EmployeeAttendanceActivity_Tv_TabAlter);
        _oTvTabMonths = findViewById(R.id.EmployeeAttendanceActivity_Tv_TabMonths);
        _oRvDays = findViewById(R.id.EmployeeAttendanceActivity_RvDays);
        _oRvMonths = findViewById(R.id.EmployeeAttendanceActivity_RvMonths);
        _oLayoutAlter = findViewById(R.id.EmployeeAttendanceActivity_LayoutAlter);
        _oTableLayoutAlter = findViewById(R.id.EmployeeAttendanceActivity_TableLayoutAlter);
        _oBtnSave = findViewById(R.id.EmployeeAttendanceActivity_Btn_Save);

        _oRvDays.setLayoutManager(new LinearLayoutManager(this));
        _oRvMonths.setLayoutManager(new LinearLayoutManager(this));

        _oTvTabDays.setOnClickListener(this);
        _oTvTabAlter.setOnClickListener(this);
        _oTvTabMonths.setOnClickListener(this);
        _oBtnSave.setOnClickListener(this);

        _sEmployeeID = getIntent().getStringExtra("EmployeeID");
        String sEmployeeName = getIntent().getStringExtra("EmployeeName");

        // An extra that is missing, blank or the word null falls back to the signed-in employee.
        if (StringExtensions.IsNullWhiteSpaceOrNullWord(_sEmployeeID))
            _sEmployeeID = AppDataHRM.Current().GetEmployeeDataModel().GetEmployeeID();

        // Without a name extra the activity keeps its default title.
        if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(sEmployeeName))
            setTitle(sEmployeeName);

        // The correction dialog offers the signed-in employee's own thumb logs, so corrections are
        // offered on one's own attendance only.
        if (!_sEmployeeID.equals(AppDataHRM.Current().GetEmployeeDataModel().GetEmployeeID()))
            _oTvTabAlter.setVisibility(View.GONE);

        // The attendance month supplies both the date range of the day query and the year of the
        // summary query.
        _oAttendanceMonthDataModel = AppDataHRM.Current().GetAttendanceMonthDataModel();
        ((TextView) findViewById(R.id.EmployeeAttendanceActivity_Tv_Month)).setText(_oAttendanceMonthDataModel.GetAttendanceMonth().Format("MMM-yyyy"));

        _oALEmployeeAttendanceDataModel = new ArrayList<>();
        _oALAlteredEmployeeAttendanceDataModel = new ArrayList<>();

        _oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween");
        _oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween.AddIAsyncResult(this);
        _oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween.SetIBusyIndicator(this);
        _oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween.SetBusyIndicatorMessage("Getting Attendance Data");
        _oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween.AddParameter("EmployeeID", _sEmployeeID);
        // The range runs from the month's start date to its end date, which the attendance month
        // defines.
        _oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween.AddParameter("AttendanceDateFrom", _oAttendanceMonthDataModel.GetAttendanceStartDate().ToDateString());
        _oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween.AddParameter("AttendanceDateTo", _oAttendanceMonthDataModel.GetAttendanceEndDate().ToDateString());
        // The day query is sent here, before the other connections are set up; its reply arrives
        // later in AsyncCompleted.
        _oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween.AddSessionAutoIDParameter();
        _oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween.AddUserIDParameter();
        _oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween.Execute();

        // Month summaries stored earlier show at once; the reply refreshes them.
        prepareMonthAttendance();

        _oSelectAllFromEmployeeMonthAttendanceSummaryWhereEmployeeIDAndAttendanceYear = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromEmployeeMonthAttendanceSummaryWhereEmployeeIDAndAttendanceYear");
        _oSelectAllFromEmployeeMonthAttendanceSummaryWhereEmployeeIDAndAttendanceYear.AddIAsyncResult(this);
        _oSelectAllFromEmployeeMonthAttendanceSummaryWhereEmployeeIDAndAttendanceYear.SetIBusyIndicator(this);
        _oSelectAllFromEmployeeMonthAttendanceSummaryWhereEmployeeIDAndAttendanceYear.SetBusyIndicatorMessage("Getting Month Attendance Data");
        _oSelectAllFromEmployeeMonthAttendanceSummaryWhereEmployeeIDAndAttendanceYear.AddParameter("EmployeeID", _sEmployeeID);
        // Only the four-digit year of the attendance month is sent, so the reply covers every
        // month of that year.
        _oSelectAllFromEmployeeMonthAttendanceSummaryWhereEmployeeIDAndAttendanceYear.AddParameter("AttendanceYear", _oAttendanceMonthDataModel.GetAttendanceMonth().Format("yyyy"));
        _oSelectAllFromEmployeeMonthAttendanceSummaryWhereEmployeeIDAndAttendanceYear.AddSessionAutoIDParameter();
        _oSelectAllFromEmployeeMonthAttendanceSummaryWhereEmployeeIDAndAttendanceYear.AddUserIDParameter();
        _oSelectAllFromEmployeeMonthAttendanceSummaryWhereEmployeeIDAndAttendanceYear.Execute();

        // No parameters are set here; Save clears and sets them on every tap.
        _oBulkUpdateEmployeeAttendance = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "BulkUpdateEmployeeAttendance");
        _oBulkUpdateEmployeeAttendance.AddIAsyncResult(this);
        _oBulkUpdateEmployeeAttendance.SetIBusyIndicator(this);
        _oBulkUpdateEmployeeAttendance.SetBusyIndicatorMessage("Saving Attendance");

        // The Days tab is shown first; the correction tab label may already be hidden above.
        showTab(_oRvDays);
    }

    /**
     * Builds a new adapter over every stored summary row for this employee, of any year, each time
     * it runs: once in onCreate and again after each stored year reply.
     */
    private void prepareMonthAttendance() {
        _oRvMonths.setAdapter(new MonthAttendanceAdapter(this, RealmInstancesCore.GetHRMInstance().GetRealm()
                .where(EmployeeMonthAttendanceSummaryDataTable.class).equalTo("EmployeeID", _sEmployeeID).findAll()));
    }

    /**
     * Matching is by reference, so passing any other view hides all three areas.
     */
    private void showTab(View oView) {
        _oRvDays.setVisibility(oView == _oRvDays ? View.VISIBLE : View.GONE);
        _oLayoutAlter.setVisibility(oView == _oLayoutAlter ? View.VISIBLE : View.GONE);
        _oRvMonths.setVisibility(oView == _oRvMonths ? View.VISIBLE : View.GONE);
    }

    /**
     * One row per day: the date opens the day's figures, the in and out cells open the
     * correction dialog, which writes the new time into cells 1 and 2 of the row.
     */
    private void prepareAlterTable() {
        // Both the rows and the pending corrections are reset together, so a reload after saving
        // starts with no stale rows or corrections.
        _oTableLayoutAlter.removeAllViews();
        _oALAlteredEmployeeAttendanceDataModel.clear();

        // The model and row are final so each row's listeners keep their own day's model and row.
        for (final EmployeeAttendanceDataModel oModel : _oALEmployeeAttendanceDataModel) {
            final TableRow oRow = new TableRow(this);
            TextView oTvDate = new TextView(this);
            TextView oTvIn = new TextView(this);
            TextView oTvOut = new TextView(this);

            // Shows the day, abbreviated month and abbreviated weekday.
            oTvDate.setText(oModel.GetAttendanceDate().Format("dd-MMM EEE"));
            // The in and out texts include the date, so an out time falling on a later day than
            // the in time shows that day.
            oTvIn.setText(oModel.GetInTime().Format("dd-MMM HH:mm"));
            oTvOut.setText(oModel.GetOutTime().Format("dd-MMM HH:mm"));
            oTvDate.setPadding(4, 8, 16, 8);
            oTvIn.setPadding(4, 8, 16, 8);
            oTvOut.setPadding(4, 8, 4, 8);

            oTvDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The day dialog is titled with the attendance date as a date string.
                    DayAttendanceDialog oDayAttendanceDialog = new DayAttendanceDialog(EmployeeAttendanceActivity.this, oModel);
                    oDayAttendanceDialog.setTitle(oModel.GetAttendanceDate().ToDateString());
                    oDayAttendanceDialog.show();
                }
            });
            oTvIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In and Out use the same dialog. The constant picks which time and cell it
                    // changes, and the dialog receives the row and the shared corrections list.
                    new AlterEmployeeAttendanceDialog(EmployeeAttendanceActivity.this, AlterEmployeeAttendanceDialog.InOutConst.In, oModel, oRow, _oALAlteredEmployeeAttendanceDataModel).show();
                }
            });
            oTvOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlterEmployeeAttendanceDialog(EmployeeAttendanceActivity.this, AlterEmployeeAttendanceDialog.InOutConst.Out, oModel, oRow, _oALAlteredEmployeeAttendanceDataModel).show();
                }
            });

            oRow.addView(oTvDate);
            oRow.addView(oTvIn);
            oRow.addView(oTvOut);
            _oTableLayoutAlter.addView(oRow);
        }
    }

    /**
     * One listener serves the three tab labels and the Save button, told apart by reference.
     */
    @Override
    public void onClick(View v) {
        if (v == _oTvTabDays) {
            showTab(_oRvDays);
        } else if (v == _oTvTabAlter) {
            showTab(_oLayoutAlter);
        } else if (v == _oTvTabMonths) {
            showTab(_oRvMonths);
        } else if (v == _oBtnSave) {
            // With nothing corrected, no request is sent.
            if (_oALAlteredEmployeeAttendanceDataModel.size() == 0) {
                ShowInformationToolTip("No Attendance Altered", null);
                return;
            }

            // Clearing first makes each Save send only the current corrections.
            _oBulkUpdateEmployeeAttendance.ClearParameter();
            _oBulkUpdateEmployeeAttendance.AddParameter("EmployeeID", _sEmployeeID);
            _oBulkUpdateEmployeeAttendance.AddParameter("AttendanceMonth", _oAttendanceMonthDataModel.GetAttendanceMonth().ToDateString());
            // Every corrected day goes into one XML string built by XMLFactory.
            _oBulkUpdateEmployeeAttendance.AddParameter("AttendanceXML", XMLFactory.CreateXML(_oALAlteredEmployeeAttendanceDataModel));
            // Two corrected days send "2".
            _oBulkUpdateEmployeeAttendance.AddParameter("RowsAffecting", "" + _oALAlteredEmployeeAttendanceDataModel.size());
            _oBulkUpdateEmployeeAttendance.AddSessionAutoIDParameter();
            _oBulkUpdateEmployeeAttendance.AddUserIDParameter();
            _oBulkUpdateEmployeeAttendance.Execute();
        }
    }

    /**
     * Each reply is routed by comparing the sender with the three connection fields.
     */
    @Override
    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
        if (oSender.equals(_oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween)) {
            if (oReturnResult.GetIsError()) {
                // The query is queued for retry with its original employee and date range, and the
                // screen is disabled behind the error dialog.
                _oALRetryAsyncDataProvider.add(_oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
            } else {
                // FromXML fills the day list from the reply and returns a status text; only
                // "Successfull", in any case, counts as parsed.
                String sResult = ArrayListExtensions.FromXML(_oALEmployeeAttendanceDataModel, EmployeeAttendanceDataModel.class, oReturnResult.GetResult(), false);

                if (sResult.equalsIgnoreCase("Successfull")) {
                    // The days list and the correction table are both built from the same parsed
                    // list.
                    _oRvDays.setAdapter(new EmployeeAttendanceAdapter(_oALEmployeeAttendanceDataModel, _sEmployeeID, this));
                    prepareAlterTable();
                } else {
                    // A reply that cannot be parsed disables the screen without queueing a retry.
                    ShowErrorDialogAndDisableActivity("Unable to get attendance", false, false);
                }
            }
        } else if (oSender.equals(_oSelectAllFromEmployeeMonthAttendanceSummaryWhereEmployeeIDAndAttendanceYear)) {
            if (oReturnResult.GetIsError()) {
                // A failed year query only shows a tooltip; the stored summaries stay on screen
                // and no retry is queued.
                ShowErrorToolTip(oReturnResult.GetMessage(), null);
            } else if (EmployeeMonthAttendanceSummaryDataTable.InsertUpdateRowsFromXML(oReturnResult.GetResult()).equalsIgnoreCase("Successfull")) {
                // The rows are stored asynchronously, so they are read again a second later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prepareMonthAttendance();
                    }
                }, 1000L);
            }
        } else if (oSender.equals(_oBulkUpdateEmployeeAttendance)) {
            if (oReturnResult.GetIsError()) {
                // The save is queued with the XML and count it was sent with, and the screen is
                // disabled.
                _oALRetryAsyncDataProvider.add(_oBulkUpdateEmployeeAttendance);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
            } else if (oReturnResult.GetResult().equalsIgnoreCase("Successfull")) {
                ShowInformationToolTip("Attendance Saved", null);
                // Reloads the month, which also clears the altered list.
                _oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween.Execute();
            } else {
                // A refusal is shown as text, and the corrections list is kept so Save can be
                // tapped again.
                ShowErrorToolTip(oReturnResult.GetResult(), null);
            }
        }
    }
}
