package drarorex.after8.hrm.ui.activities;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.realm.Realm;
import java.util.ArrayList;

import drarorex.after8.core.RealmInstancesCore;
import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.datamodel.masters.TravelApproval;
import drarorex.after8.hrm.realm.ListValueTable;
import drarorex.after8.hrm.ui.controls.TravelAllowanceEntry;
import drarorex.after8.hrm.ui.controls.TravelConveyanceExpenseEntry;
import drarorex.after8.hrm.ui.controls.TravelExpenseEntry;
import drarorex.after8.hrm.ui.controls.TravelHotelExpenseEntry;
import fenreno.DateTime;
import fenreno.data.IAsyncResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.ui.IQuestionDialogClickListener;
import fenreno.ui.ToolTipBox;

/**
 * Screen that builds a travel plan from a list of day-wise expense entry views and sends it for
 * approval through the HRM data web service.
 */
public class TravelPlanCreationActivity extends TravelEntriesHolderActivity implements View.OnClickListener, IAsyncResult {
    private KSoap2AsmxWebServiceConnection _oSelectAllFromTravelApprovalWhereTravelID, _oInsertTravelApproval;
    private ArrayList<TravelApproval> _oALTravelApprovals;

    private TextView _oTVTravelStartTime, _oTVTravelEndTime;
    private LinearLayout _oLayoutDayWiseExpenseList;

    /**
     * Pushes the travel start and end times shown on screen into every expense entry, so each
     * entry knows the allowed date range. Call it again whenever either time changes.
     */
    private void setNewDataBound() {

        DateTime oDTTravelStartDateTime = ParseDTStringTo24HrsFormat(_oTVTravelStartTime.getText().toString());
        DateTime oDTTravelEndDateTime = ParseDTStringTo24HrsFormat(_oTVTravelEndTime.getText().toString());

        // Each child takes only the first branch it matches. TravelConveyanceExpenseEntry is used
        // as a TravelExpenseEntry further down, so the more specific types must be tested before
        // TravelExpenseEntry.
        for (int i = 0; i < _oLayoutDayWiseExpenseList.getChildCount(); i++) {
            if (_oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelAllowanceEntry) {
                ((TravelAllowanceEntry) _oLayoutDayWiseExpenseList.getChildAt(i)).SetTravelDateBound(oDTTravelStartDateTime, oDTTravelEndDateTime);
            } else if (_oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelConveyanceExpenseEntry) {
                ((TravelConveyanceExpenseEntry) _oLayoutDayWiseExpenseList.getChildAt(i)).SetTravelDateBound(oDTTravelStartDateTime, oDTTravelEndDateTime);
            } else if (_oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelHotelExpenseEntry) {
                ((TravelHotelExpenseEntry) _oLayoutDayWiseExpenseList.getChildAt(i)).SetTravelDateBound(oDTTravelStartDateTime, oDTTravelEndDateTime);
            } else if (_oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelExpenseEntry) {
                ((TravelExpenseEntry) _oLayoutDayWiseExpenseList.getChildAt(i)).SetTravelDateBound(oDTTravelStartDateTime, oDTTravelEndDateTime);
            }
        }
    }

    /**
     * Writes one ListValueTable row per value, all with the same Name. Everything is inside one
     * Realm transaction, so either all rows are stored or none are. An empty list writes nothing.
     */
    private void insertListValueInRealm(final ArrayList<String> oALListValue, final String sSelectValueForType) {

        RealmInstancesCore.GetHRMInstance().GetRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                for (String sValue : oALListValue) {

                    ListValueTable oListValueTable = new ListValueTable();
                    oListValueTable.SetName(sSelectValueForType);
                    oListValueTable.SetValue(sValue);
                    realm.copyToRealm(oListValueTable);
                }
            }
        });
    }

    /**
     * Validates the expense dates first and only then asks for confirmation. Any date error stops
     * the request before the dialog is shown.
     */
    private void onSendForApprovalClick() {

        String sRetMsg = validateAllExpensesDate();

        // An empty string means every date passed. Any text is a list of problems, each starting
        // with a newline.
        if (!sRetMsg.equals("")) {
            ToolTipBox.ShowWarningToolTip(sRetMsg, null);
            return;
        }

        ShowQuestionDialog("Confirmation",
                "Confirm Send For Next Approval?",
                new IQuestionDialogClickListener() {
                    @Override
                    public void OnYesClick() {

                        //Validate Approval Data
                        if (GetMenuID().equals("313") == true) {

                            // For this menu the approval history must already be loaded. An empty
                            // list is treated as missing data, not as "no approvals yet".
                            if (_oALTravelApprovals.size() == 0) {
                                ToolTipBox.ShowErrorToolTip("Approval Data Not Recieved\nClose And Start Again", null);
                                return;
                            }

                            ArrayList<TravelApproval> oALPendingApproval = new ArrayList<>();
                            for (TravelApproval oTravelApprovalRow : _oALTravelApprovals) {

                                // A single Pending row blocks a new request, so only one approval
                                // can be open at a time.
                                if (oTravelApprovalRow.GetApprovalStatus().equals("Pending")) {
                                    oALPendingApproval.add(oTravelApprovalRow);
                                }
                            }

                            if (oALPendingApproval.size() > 0) {
                                ToolTipBox.ShowWarningToolTip("Previous Approval Pending Cannot Send For Approval", null);
                                return;
                            }
                        }

                        String sTravelID = getTravelID();
                        // Stays empty if the menu is neither 307 nor 313, and is sent that way.
                        String sApprovalMode = "";
                        // The approver is always the first reporting employee, whatever the
                        // approval mode.
                        String sApprovalEmployeeID = AppDataHRM.Current().GetEmployeeDataModel().GetReportingEmployeeID1();

                        if (GetMenuID().equals("307")) {

                            if (GetTravelApprovalRequired() == true) {
                                sApprovalMode = "Travel Approval By HOD";
                            }
                            else {
                                sApprovalMode = "Expense Approval By HOD";
                            }
                        }
                        else if (GetMenuID().equals("313")) {

                            // If an HOD has already approved the travel, the next step is expense
                            // approval. Otherwise travel approval is requested first.
                            if (GetTravelApprovalRequired() == true) {

                                ArrayList<TravelApproval> oALApprovedByHOD = new ArrayList<>();

                                for (TravelApproval oTravelApprovalRow : _oALTravelApprovals) {

                                    if (oTravelApprovalRow.GetApprovalMode().equals("Travel Approval By HOD")
                                            && oTravelApprovalRow.GetApprovalStatus().equals("Approved")) {
                                        oALApprovedByHOD.add(oTravelApprovalRow);
                                    }
                                }

                                if (oALApprovedByHOD.size() > 0) {
                                    sApprovalMode = "Expense Approval By HOD";
                                } else {
                                    sApprovalMode = "Travel Approval By HOD";
                                }
                            } else {
                                sApprovalMode = "Expense Approval By HOD";
                            }
                        }

                        _oInsertTravelApproval = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "InsertTravelApproval");
                        _oInsertTravelApproval.AddParameter("TravelID", sTravelID);
                        _oInsertTravelApproval.AddParameter("ApprovalMode", sApprovalMode);
                        _oInsertTravelApproval.AddParameter("ApprovalEmployeeID", sApprovalEmployeeID);
                        _oInsertTravelApproval.AddSessionAutoIDParameter();
                        _oInsertTravelApproval.AddUserIDParameter();
                        // The insert is sent as soon as it is built. The history query is only
                        // prepared here, with the same TravelID.
                        _oInsertTravelApproval.Execute();

                        _oSelectAllFromTravelApprovalWhereTravelID = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromTravelApprovalWhereTravelID");
                        _oSelectAllFromTravelApprovalWhereTravelID.AddParameter("TravelID", sTravelID);
                        _oSelectAllFromTravelApprovalWhereTravelID.AddSessionAutoIDParameter();
                        _oSelectAllFromTravelApprovalWhereTravelID.AddUserIDParameter();
                    }

                    @Override
                    public void OnNoClick() {

                    }
                });
    }

    /**
     * Checks every entry's dates against the travel period and returns all problems joined
     * together. It returns an empty string when there are none.
     */
    private String validateAllExpensesDate(){

        String sRetMsg = "";

        DateTime oDTTravelStartDateTime = ParseDTStringTo24HrsFormat(_oTVTravelStartTime.getText().toString());
        DateTime oDTTravelEndDateTime = ParseDTStringTo24HrsFormat(_oTVTravelEndTime.getText().toString());

        // Formatting and re-parsing with a date-only pattern drops the time of day, so only
        // calendar days are compared. For example, a start of 10-Jan-2024 18:00 becomes
        // 10-Jan-2024 00:00, and an expense at 08:00 that day still passes.
        oDTTravelStartDateTime = DateTime.Parse(oDTTravelStartDateTime.Format("dd-MMM-yyyy"), "dd-MMM-yyyy");
        oDTTravelEndDateTime = DateTime.Parse(oDTTravelEndDateTime.Format("dd-MMM-yyyy"), "dd-MMM-yyyy");

        //Allowance
        int i = 0;
        for (i = 0; i < _oLayoutDayWiseExpenseList.getChildCount(); i++) {

            if (_oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelAllowanceEntry) {

                TravelAllowanceEntry oTravelAllowanceEntry = ((TravelAllowanceEntry) _oLayoutDayWiseExpenseList.getChildAt(i));
                DateTime oDTExpenseDate = DateTime.Parse(oTravelAllowanceEntry.GetAllowanceEndDate().Format("dd-MMM-yyyy"), "dd-MMM-yyyy");

                // The range is inclusive on both ends. A date passes when start <= date <= end,
                // counted in whole days.
                if (((oDTExpenseDate.equals(oDTTravelStartDateTime) || (oDTExpenseDate.after(oDTTravelStartDateTime)))
                        && (oDTExpenseDate.equals(oDTTravelEndDateTime) || (oDTExpenseDate.before(oDTTravelEndDateTime)))) == false) {

                    sRetMsg += "\nAllowance End Date Is "
                            + oTravelAllowanceEntry.GetAllowanceEndDate().Format("dd-MM-yy HH:mm:ss")
                            + ", ID: " + oTravelAllowanceEntry.GetAllowanceID();
                }

                // oDTExpenseDate now holds the allowance start day. The hotel overlap check below
                // uses only this day, not the end day.
                oDTExpenseDate = DateTime.Parse(oTravelAllowanceEntry.GetAllowanceStartDate().Format("dd-MMM-yyyy"), "dd-MMM-yyyy");

                if (((oDTExpenseDate.equals(oDTTravelStartDateTime) || (oDTExpenseDate.after(oDTTravelStartDateTime)))
                        && (oDTExpenseDate.equals(oDTTravelEndDateTime) || (oDTExpenseDate.before(oDTTravelEndDateTime)))) == false) {

                    sRetMsg += "\nAllowance Start Date Is "
                            + oTravelAllowanceEntry.GetAllowanceStartDate()
                            + ", ID: " + oTravelAllowanceEntry.GetAllowanceID();
                }

                //Check if Daily Allowance taken, and hotel booked for same duration, it should not be allowed
                if (oTravelAllowanceEntry.GetAllowanceType().equals("Daily Allowance")
                        || oTravelAllowanceEntry.GetAllowanceType().equals("Guest House Allowance")) {

                    for (int iCount = 0; iCount < _oLayoutDayWiseExpenseList.getChildCount(); iCount++) {

                        if (_oLayoutDayWiseExpenseList.getChildAt(iCount) instanceof TravelHotelExpenseEntry) {

                            TravelHotelExpenseEntry oTravelHotelExpenseEntry = ((TravelHotelExpenseEntry) _oLayoutDayWiseExpenseList.getChildAt(iCount));
                            DateTime oDTCheckIn = DateTime.Parse(oTravelHotelExpenseEntry.GetCheckInDate().Format("dd-MMM-yy"), "dd-MMM-yy");
                            DateTime oDTCheckOut = DateTime.Parse(oTravelHotelExpenseEntry.GetCheckOutDate().Format("dd-MMM-yy"), "dd-MMM-yy");

                            // Check-in and check-out days both count as hotel days. An allowance
                            // starting on the check-out day is also reported.
                            if ((oDTExpenseDate.equals(oDTCheckIn) || (oDTExpenseDate.after(oDTCheckIn)))
                                    && ((oDTExpenseDate.equals(oDTCheckOut) || (oDTExpenseDate.before(oDTCheckOut)))) == true) {

                                sRetMsg += "\nAllowances Not Applicable When Hotel Is Book Within Same Date Of Allowance Date, ID: "
                                        + oTravelHotelExpenseEntry.GetExpenseID();
                            }
                        }
                    }
                }
            }
        }

        //Hotel
        for (i = 0; i < _oLayoutDayWiseExpenseList.getChildCount(); i++) {

            if (_oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelHotelExpenseEntry) {

                TravelHotelExpenseEntry oTravelHotelExpenseEntry = ((TravelHotelExpenseEntry) _oLayoutDayWiseExpenseList.getChildAt(i));
                // Both check-in and check-out must fall inside the travel period, each checked on
                // its own. A stay that is reversed but still inside the period is not reported
                // here.
                DateTime oDTExpenseDate = DateTime.Parse(oTravelHotelExpenseEntry.GetCheckInDate().Format("dd-MMM-yyyy"), "dd-MMM-yyyy");

                if (((oDTExpenseDate.equals(oDTTravelStartDateTime) || (oDTExpenseDate.after(oDTTravelStartDateTime)))
                        && (oDTExpenseDate.equals(oDTTravelEndDateTime) || (oDTExpenseDate.before(oDTTravelEndDateTime)))) == false) {

                    sRetMsg += "\nHotel Check In Date Is "
                            + oTravelHotelExpenseEntry.GetCheckInDate().Format("dd-MM-yy HH:mm:ss")
                            + ", ID: " + oTravelHotelExpenseEntry.GetExpenseID();
                }

                oDTExpenseDate = DateTime.Parse(oTravelHotelExpenseEntry.GetCheckOutDate().Format("dd-MMM-yyyy"), "dd-MMM-yyyy");

                if (((oDTExpenseDate.equals(oDTTravelStartDateTime) || (oDTExpenseDate.after(oDTTravelStartDateTime)))
                        && (oDTExpenseDate.equals(oDTTravelEndDateTime) || (oDTExpenseDate.before(oDTTravelEndDateTime)))) == false) {

                    sRetMsg += "\nHotel Check Out Date Is "
                            + oTravelHotelExpenseEntry.GetCheckOutDate().Format("dd-MM-yy HH:mm:ss")
                            + ", ID: " + oTravelHotelExpenseEntry.GetExpenseID();
                }
            }
        }

        //Miscellaneous
        for (i = 0; i < _oLayoutDayWiseExpenseList.getChildCount(); i++) {

            if (_oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelExpenseEntry) {

                TravelExpenseEntry oTravelExpenseEntry = ((TravelExpenseEntry) _oLayoutDayWiseExpenseList.getChildAt(i));
                // Miscellaneous entries have one date only, so this is the whole check for them.
                DateTime oDTExpenseDate = DateTime.Parse(oTravelExpenseEntry.GetExpenseOn().Format("dd-MMM-yy"), "dd-MMM-yy");

                if (((oDTExpenseDate.equals(oDTTravelStartDateTime) || (oDTExpenseDate.after(oDTTravelStartDateTime)))
                        && (oDTExpenseDate.equals(oDTTravelEndDateTime) || (oDTExpenseDate.before(oDTTravelEndDateTime)))) == false) {

                    sRetMsg += "\nMiscellaneous Expense Date Is "
                            + oTravelExpenseEntry.GetExpenseOn().Format("dd-MM-yy HH:mm:ss")
                            + ", ID: " + oTravelExpenseEntry.GetExpenseID();
                }
            }
        }

        //conveyance
        for (i = 0; i < _oLayoutDayWiseExpenseList.getChildCount(); i++) {

            if (_oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelConveyanceExpenseEntry) {

                // Conveyance entries use the TravelExpenseEntry getters, so they are checked by
                // their GetExpenseOn date, the same way as miscellaneous expenses.
                TravelExpenseEntry oTravelConveyanceExpenseEntry = ((TravelConveyanceExpenseEntry) _oLayoutDayWiseExpenseList.getChildAt(i));
                DateTime oDTExpenseDate = DateTime.Parse(oTravelConveyanceExpenseEntry.GetExpenseOn().Format("dd-MMM-yy"), "dd-MMM-yy");

                if (((oDTExpenseDate.equals(oDTTravelStartDateTime) || (oDTExpenseDate.after(oDTTravelStartDateTime)))
                        && (oDTExpenseDate.equals(oDTTravelEndDateTime) || (oDTExpenseDate.before(oDTTravelEndDateTime)))) == false) {

                    sRetMsg += "\nConveyance Travel Date Is "
                            + oTravelConveyanceExpenseEntry.GetExpenseOn().Format("dd-MM-yy HH:mm:ss")
                            + ", ID: " + oTravelConveyanceExpenseEntry.GetExpenseID();
                }
            }
        }

        // The message lists allowance, hotel, miscellaneous and conveyance problems in that order,
        // whatever order the entries appear on screen.
        return sRetMsg;
    }
}
