package drarorex.after8.hrm.ui.activities;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.Calendar;

import drarorex.after8.core.RealmInstancesCore;
import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.realm.ListValueTable;
import drarorex.after8.hrm.realm.VisitLocationTable;
import fenreno.data.IAsyncResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.StringExtensions;
import fenreno.ui.ToolTipBox;
import fenreno.ui.controls.ListBox;

/**
 * Screen for creating or editing a travel plan summary. Lookup lists come from the local Realm
 * copy when it has any rows, and otherwise from the HRM data service. Saving sends either an
 * insert or an update request, depending on whether the plan already has an ID.
 */
public class TravelPlanCreationActivity extends TravelEntriesHolderActivity implements View.OnClickListener, IAsyncResult {
    private KSoap2AsmxWebServiceConnection _oSelectValueForVisitReason;
    private KSoap2AsmxWebServiceConnection _oSelectValueForVisitSubReason;
    private KSoap2AsmxWebServiceConnection _oSelectValueForVisitDepartment;
    private KSoap2AsmxWebServiceConnection _oSelectValueForVisitorLocation;
    private KSoap2AsmxWebServiceConnection _oSelectValueForBookingCancellationReason;
    private KSoap2AsmxWebServiceConnection _oSelectValueForHotelRoomType;
    private KSoap2AsmxWebServiceConnection _oSelectValueForTravelExpenseType;
    private KSoap2AsmxWebServiceConnection _oSelectValueForTravelLocalConveyanceType;
    private KSoap2AsmxWebServiceConnection _oSelectValueForTravelConveyanceClass;
    private KSoap2AsmxWebServiceConnection _oSelectValueForTravelConveyanceLocation;
    private KSoap2AsmxWebServiceConnection _oSelectValueForTravelAdvanceMoneyMode;
    private KSoap2AsmxWebServiceConnection _oSelectValueForTravelCurrency;
    private KSoap2AsmxWebServiceConnection _oSelectValueForWorkType;


    private KSoap2AsmxWebServiceConnection _oUpdateTravelSummary;
    private KSoap2AsmxWebServiceConnection _oInsertTravelSummary;

    private Spinner _oSpnVisitDepartment;
    private Spinner _oSpnVisitReason;
    private Spinner _oSpnVisitSubReason;
    private ListBox _oLBVisitorLocation;
    private EditText _oEdtPurpose;
    private EditText _oEdtExpenseAmount;
    private TextView _oTVTravelStartTime;
    private TextView _oTVTravelEndTime;
    private TextView _oTVTravelClass;
    private TextView _oTVCurrency;

    private ArrayList<String> _oALVisitReason;
    private ArrayList<String> _oALVisitSubReason;
    private ArrayList<String> _oALVisitDepartment;
    private ArrayList<String> _oALVisitorLocationClass;
    private ArrayList<String> _oALTravelExpenseType;
    private ArrayList<String> _oALTravelLocalConveyanceType;
    private ArrayList<String> _oALBookingCancellationReason;
    private ArrayList<String> _oALHotelRoomType;
    private ArrayList<String> _oALTravelAdvanceMoneyMode;
    private ArrayList<String> _oALTravelConveyanceClass;
    private ArrayList<String> _oALTravelConveyanceLocation;
    private ArrayList<String> _oALTravelCurrency;
    private ArrayList<String> _oALWorkType;
    private VisitLocationTable _oVisitLocationTableRow;

    /**
     * Fills the thirteen lookup lists. It reads them all from Realm when the table is not empty.
     * Otherwise it starts one asynchronous service request per list, and each of those reports
     * back to this activity.
     */
    private void getAllListValuesAndFillArrayLists() {
        // The local table counts as ready once it holds any row at all, of any Name. If only some
        // names are cached, the missing lists stay empty and no request is made for them.
        if (RealmInstancesCore.GetHRMInstance().GetRealm().where(ListValueTable.class).findAll().size() > 0 &&
                RealmInstancesCore.GetHRMInstance().GetRealm().where(ListValueTable.class).findAll() != null) {
            // This array and AllValueForConst are parallel: entry i of one pairs with entry i of
            // the other. A list added to one array must go in at the same index in the other, or
            // values will land in the wrong list.
            ArrayList<String>[] AllArrayListToFill = new ArrayList[]{_oALVisitReason, _oALVisitSubReason, _oALVisitDepartment, _oALVisitorLocationClass, _oALTravelExpenseType, _oALTravelLocalConveyanceType, _oALBookingCancellationReason, _oALHotelRoomType, _oALTravelAdvanceMoneyMode, _oALTravelConveyanceClass, _oALTravelConveyanceLocation, _oALTravelCurrency, _oALWorkType};
            // These names must match the Name column of ListValueTable exactly. They are the same
            // strings sent as "ValueFor" in the service requests below.
            String[] AllValueForConst = new String[]{"Visit Reason", "Visit Sub Reason", "Visit Department", "Visit Location Class", "Travel Expense Type", "Travel Local Conveyance Type", "Booking Cancellation Reason", "Hotel Room Type", "Travel Advance Money Mode", "Travel Conveyance Class", "Travel Conveyance Location", "Currency", "Work Type"};

            for (int iCount = 0; iCount < AllArrayListToFill.length; iCount++) {
                // Each list is filtered separately by its Name. A name with no rows leaves its
                // list empty without an error.
                RealmResults<ListValueTable> oListValueType = RealmInstancesCore.GetHRMInstance().GetRealm().where(ListValueTable.class).
                        equalTo("Name", AllValueForConst[iCount]).findAll();
                ArrayList<String> oALToFill = AllArrayListToFill[iCount];
                // Values are appended, not replacing what is there. Calling this twice on the same
                // lists would duplicate their entries.
                for (final ListValueTable oListValueRow : oListValueType) {
                    oALToFill.add(oListValueRow.GetValue());
                }
            }
        } else {
            // Every request calls the same service method and differs only in its ValueFor
            // parameter. Each keeps its own field, so the result delivered to this activity can be
            // told apart by the connection it came from.
            _oSelectValueForVisitReason = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectValueFromListValueWhereValueForAndNonDeleted");
            _oSelectValueForVisitReason.AddIAsyncResult(this);
            _oSelectValueForVisitReason.SetIBusyIndicator(this);
            _oSelectValueForVisitReason.SetBusyIndicatorMessage("Getting Value For VisitReason");
            _oSelectValueForVisitReason.AddParameter("ValueFor", "Visit Reason");
            _oSelectValueForVisitReason.AddUserIDParameter();
            _oSelectValueForVisitReason.Execute();

            _oSelectValueForVisitSubReason = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectValueFromListValueWhereValueForAndNonDeleted");
            _oSelectValueForVisitSubReason.AddIAsyncResult(this);
            _oSelectValueForVisitSubReason.SetIBusyIndicator(this);
            _oSelectValueForVisitSubReason.SetBusyIndicatorMessage("Getting Value For Visit Sub Reason");
            _oSelectValueForVisitSubReason.AddParameter("ValueFor", "Visit Sub Reason");
            _oSelectValueForVisitSubReason.AddUserIDParameter();
            _oSelectValueForVisitSubReason.Execute();

            _oSelectValueForVisitDepartment = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectValueFromListValueWhereValueForAndNonDeleted");
            _oSelectValueForVisitDepartment.AddIAsyncResult(this);
            _oSelectValueForVisitDepartment.SetIBusyIndicator(this);
            _oSelectValueForVisitDepartment.SetBusyIndicatorMessage("Getting Value For Visit Department");
            _oSelectValueForVisitDepartment.AddParameter("ValueFor", "Visit Department");
            _oSelectValueForVisitDepartment.AddUserIDParameter();
            _oSelectValueForVisitDepartment.Execute();

            _oSelectValueForVisitorLocation = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectValueFromListValueWhereValueForAndNonDeleted");
            _oSelectValueForVisitorLocation.AddIAsyncResult(this);
            _oSelectValueForVisitorLocation.SetIBusyIndicator(this);
            _oSelectValueForVisitorLocation.SetBusyIndicatorMessage("Getting Value For VisitorLocation");
            // The field says VisitorLocation, but the list requested is "Visit Location Class".
            // This matches the fourth name in AllValueForConst.
            _oSelectValueForVisitorLocation.AddParameter("ValueFor", "Visit Location Class");
            _oSelectValueForVisitorLocation.AddUserIDParameter();
            _oSelectValueForVisitorLocation.Execute();

            _oSelectValueForBookingCancellationReason = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectValueFromListValueWhereValueForAndNonDeleted");
            _oSelectValueForBookingCancellationReason.AddIAsyncResult(this);
            _oSelectValueForBookingCancellationReason.SetIBusyIndicator(this);
            _oSelectValueForBookingCancellationReason.SetBusyIndicatorMessage("Getting Value For Booking Cancellation Reason ");
            _oSelectValueForBookingCancellationReason.AddParameter("ValueFor", "Booking Cancellation Reason");
            _oSelectValueForBookingCancellationReason.AddUserIDParameter();
            _oSelectValueForBookingCancellationReason.Execute();

            _oSelectValueForHotelRoomType = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectValueFromListValueWhereValueForAndNonDeleted");
            _oSelectValueForHotelRoomType.AddIAsyncResult(this);
            _oSelectValueForHotelRoomType.SetIBusyIndicator(this);
            _oSelectValueForHotelRoomType.SetBusyIndicatorMessage("Getting Value For Hotel Room Type");
            _oSelectValueForHotelRoomType.AddParameter("ValueFor", "Hotel Room Type");
            _oSelectValueForHotelRoomType.AddUserIDParameter();
            _oSelectValueForHotelRoomType.Execute();

            _oSelectValueForTravelExpenseType = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectValueFromListValueWhereValueForAndNonDeleted");
            _oSelectValueForTravelExpenseType.AddIAsyncResult(this);
            _oSelectValueForTravelExpenseType.SetIBusyIndicator(this);
            _oSelectValueForTravelExpenseType.SetBusyIndicatorMessage("Getting Value For Travel Expense Type");
            _oSelectValueForTravelExpenseType.AddParameter("ValueFor", "Travel Expense Type");
            _oSelectValueForTravelExpenseType.AddUserIDParameter();
            _oSelectValueForTravelExpenseType.Execute();

            _oSelectValueForTravelLocalConveyanceType = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectValueFromListValueWhereValueForAndNonDeleted");
            _oSelectValueForTravelLocalConveyanceType.AddIAsyncResult(this);
            _oSelectValueForTravelLocalConveyanceType.SetIBusyIndicator(this);
            _oSelectValueForTravelLocalConveyanceType.SetBusyIndicatorMessage("Getting Value For Travel Local Conveyance Type");
            _oSelectValueForTravelLocalConveyanceType.AddParameter("ValueFor", "Travel Local Conveyance Type");
            _oSelectValueForTravelLocalConveyanceType.AddUserIDParameter();
            _oSelectValueForTravelLocalConveyanceType.Execute();

            _oSelectValueForTravelConveyanceClass = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectValueFromListValueWhereValueForAndNonDeleted");
            _oSelectValueForTravelConveyanceClass.AddIAsyncResult(this);
            _oSelectValueForTravelConveyanceClass.SetIBusyIndicator(this);
            _oSelectValueForTravelConveyanceClass.SetBusyIndicatorMessage("Getting Value For Travel Conveyance Class");
            _oSelectValueForTravelConveyanceClass.AddParameter("ValueFor", "Travel Conveyance Class");
            _oSelectValueForTravelConveyanceClass.AddUserIDParameter();
            _oSelectValueForTravelConveyanceClass.Execute();

            _oSelectValueForTravelConveyanceLocation = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectValueFromListValueWhereValueForAndNonDeleted");
            _oSelectValueForTravelConveyanceLocation.AddIAsyncResult(this);
            _oSelectValueForTravelConveyanceLocation.SetIBusyIndicator(this);
            _oSelectValueForTravelConveyanceLocation.SetBusyIndicatorMessage("Getting Value For Travel Conveyance Location");
            _oSelectValueForTravelConveyanceLocation.AddParameter("ValueFor", "Travel Conveyance Location");
            _oSelectValueForTravelConveyanceLocation.AddUserIDParameter();
            _oSelectValueForTravelConveyanceLocation.Execute();

            _oSelectValueForTravelAdvanceMoneyMode = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectValueFromListValueWhereValueForAndNonDeleted");
            _oSelectValueForTravelAdvanceMoneyMode.AddIAsyncResult(this);
            _oSelectValueForTravelAdvanceMoneyMode.SetIBusyIndicator(this);
            _oSelectValueForTravelAdvanceMoneyMode.SetBusyIndicatorMessage("Getting Value For Travel Advance Money Mode");
            _oSelectValueForTravelAdvanceMoneyMode.AddParameter("ValueFor", "Travel Advance Money Mode");
            _oSelectValueForTravelAdvanceMoneyMode.AddUserIDParameter();
            _oSelectValueForTravelAdvanceMoneyMode.Execute();

            _oSelectValueForTravelCurrency = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectValueFromListValueWhereValueForAndNonDeleted");
            _oSelectValueForTravelCurrency.AddIAsyncResult(this);
            _oSelectValueForTravelCurrency.SetIBusyIndicator(this);
            _oSelectValueForTravelCurrency.SetBusyIndicatorMessage("Getting Value For Currency");
            // The list name here is just "Currency", without the Travel prefix the field name
            // suggests, as in the local lookup above.
            _oSelectValueForTravelCurrency.AddParameter("ValueFor", "Currency");
            _oSelectValueForTravelCurrency.AddUserIDParameter();
            _oSelectValueForTravelCurrency.Execute();

            _oSelectValueForWorkType = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectValueFromListValueWhereValueForAndNonDeleted");
            _oSelectValueForWorkType.AddIAsyncResult(this);
            _oSelectValueForWorkType.SetIBusyIndicator(this);
            _oSelectValueForWorkType.SetBusyIndicatorMessage("Getting Value For Work Type");
            _oSelectValueForWorkType.AddParameter("ValueFor", "Work Type");
            _oSelectValueForWorkType.AddUserIDParameter();
            _oSelectValueForWorkType.Execute();
        }

    }

    /**
     * Checks the form and, if every check passes, sends an insert for a new plan or an update for
     * an existing one. All problems found are joined into one message, one per line, so the user
     * sees them together.
     */
    private void saveTravelInformation() {
        // Under menu 313 a plan must already exist. An empty ID, or the "Auto Generated"
        // placeholder, means nothing has been selected yet, so saving stops here.
        if (GetMenuID().equals("313") && (StringExtensions.IsNullWhiteSpaceOrNullWord(getTravelID()) || getTravelID().equalsIgnoreCase("Auto Generated"))) {
            ToolTipBox.ShowWarningToolTip("Select Travel Plan First", null);
        } else {
            String sReturnMsg = "";
            if (_oTVTravelStartTime.getText().toString().isEmpty()) {
                sReturnMsg += "Select travel start time\n";
            }
            if (_oTVTravelEndTime.getText().toString().isEmpty()) {
                sReturnMsg += "Select travel end time\n";
            }
            if (_oTVTravelClass.getText().toString().isEmpty()) {
                sReturnMsg += "Select travel Class\n";
            }
            if (_oTVCurrency.getText().toString().isEmpty()) {
                sReturnMsg += "Select travel Currency\n";
            }
            // The order check runs only when both times have text. The Calendar values are read
            // from each view's tag, not parsed from the displayed text.
            if (!_oTVTravelStartTime.getText().toString().isEmpty() &&
                    !_oTVTravelEndTime.getText().toString().isEmpty()) {
                Calendar oStartTime = (Calendar) _oTVTravelStartTime.getTag();
                Calendar oEndTime = (Calendar) _oTVTravelEndTime.getTag();
                // The start must be strictly before the end. Later and equal times are reported
                // with separate messages.
                if (oStartTime.after(oEndTime)) {
                    sReturnMsg += "Travel Start Time Cannot Greater Than Travel End Time\n";
                }
                if (oStartTime.equals(oEndTime)) {
                    sReturnMsg += "Travel Start Time Cannot Equal To Travel End Time\n";
                }
            }


            // Expense dates are checked only when nothing has failed so far. This way they are
            // compared against a start and end that are both set and in the right order.
            if (sReturnMsg.equals("")) {
                sReturnMsg += validateAllExpensesDate();
            }


            if (!_oLBVisitorLocation.IsSelected()) {
                sReturnMsg += "Select visit Location \n";
            }

            // Position 0 is treated as "nothing chosen", so the first spinner item works as a
            // prompt. The <= also covers a spinner with no selection at all.
            if (_oSpnVisitDepartment.getSelectedItemPosition() <= 0) {
                sReturnMsg += "Select visit Department\n";
            }

            if (_oSpnVisitReason.getSelectedItemPosition() <= 0) {
                sReturnMsg += "Select visit reason\n";
            }

            if (_oEdtPurpose.getText().toString().trim().isEmpty()) {
                sReturnMsg += "Enter purpose of travel\n";
            }

            // An amount that converts to 0 is refused, so an estimated expense is required.
            if (StringExtensions.ToDouble(_oEdtExpenseAmount.getText().toString()) == 0) {
                sReturnMsg += "Enter estimated expense amount\n";
            }
            // Any message at all blocks saving. The request below is only built when every check
            // passed.
            if (!sReturnMsg.isEmpty()) {
                ShowErrorToolTip(sReturnMsg, null);
            } else {
                // The "Auto Generated" placeholder in the travel ID marks a plan not yet stored.
                // Any other ID is sent as an update. This comparison is case sensitive, unlike the
                // menu 313 check above.
                boolean bIsInsert = getTravelID().equals("Auto Generated");
                // The trimmed purpose is written back into the field, so the screen shows the same
                // text that is sent.
                _oEdtPurpose.setText(_oEdtPurpose.getText().toString().trim());
                if (bIsInsert) {
                    // The visit location ID comes from the row chosen in the location list. The
                    // list box being selected is the only thing checked before it is read.
                    int iVisitLocationID = _oVisitLocationTableRow.GetVisitLocationID();
                    _oInsertTravelSummary = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "InsertTravelSummary");
                    _oInsertTravelSummary.AddIAsyncResult(this);
                    _oInsertTravelSummary.SetIBusyIndicator(this);
                    _oInsertTravelSummary.SetBusyIndicatorMessage("Inserting Travel Summery");
                    _oInsertTravelSummary.AddParameter("EmployeeID", AppDataHRM.Current().GetEmployeeDataModel().GetEmployeeID());
                    _oInsertTravelSummary.AddParameter("DepartmentID", AppDataHRM.Current().GetEmployeeDataModel().GetDepartmentID());
                    _oInsertTravelSummary.AddParameter("DesignationID", AppDataHRM.Current().GetEmployeeDataModel().GetDesignationID());
                    _oInsertTravelSummary.AddParameter("CompanyID", AppDataHRM.Current().GetEmployeeDataModel().GetCompanyID());
                    _oInsertTravelSummary.AddParameter("Currency", _oTVCurrency.getText().toString());
                    _oInsertTravelSummary.AddParameter("VisitLocationClass", _oTVTravelClass.getText().toString());
                    // Start and end are sent as the displayed text, not as the Calendar values
                    // from the tags. The display format is what the service receives.
                    _oInsertTravelSummary.AddParameter("TravelStartDateTime", _oTVTravelStartTime.getText().toString());
                    _oInsertTravelSummary.AddParameter("TravelEndDateTime", _oTVTravelEndTime.getText().toString());
                    _oInsertTravelSummary.AddParameter("VisitLocationID", iVisitLocationID);
                    // The visit department, reason and sub reason are sent as the selected item
                    // text, not as IDs. The sub reason is not checked above, so whatever item it
                    // currently shows is sent.
                    _oInsertTravelSummary.AddParameter("VisitDepartment", _oSpnVisitDepartment.getSelectedItem().toString());
                    _oInsertTravelSummary.AddParameter("VisitReason", _oSpnVisitReason.getSelectedItem().toString());
                    _oInsertTravelSummary.AddParameter("VisitSubReason", _oSpnVisitSubReason.getSelectedItem().toString());
                    _oInsertTravelSummary.AddParameter("Purpose", _oEdtPurpose.getText().toString().trim());
                    _oInsertTravelSummary.AddParameter("EstimateExpenseAmount", _oEdtExpenseAmount.getText().toString());
                    // InputSource "A" is sent only with inserts.
                    _oInsertTravelSummary.AddParameter("InputSource", "A");
                    _oInsertTravelSummary.AddSessionAutoIDParameter();
                    _oInsertTravelSummary.AddUserIDParameter();
                    _oInsertTravelSummary.Execute();

                } else {
                    // An update sends only the times, the visit details, the purpose and the
                    // amount. It does not send currency, class, location or employee fields, so
                    // changing those on screen has no effect on an existing plan.
                    _oUpdateTravelSummary = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "UpdateTravelSummary");
                    _oUpdateTravelSummary.AddIAsyncResult(this);
                    _oUpdateTravelSummary.SetIBusyIndicator(this);
                    _oUpdateTravelSummary.SetBusyIndicatorMessage("Updating Travel Summery");
                    // The existing ID identifies which plan the service updates.
                    _oUpdateTravelSummary.AddParameter("TravelID", getTravelID());
                    _oUpdateTravelSummary.AddParameter("TravelStartDateTime", _oTVTravelStartTime.getText().toString());
                    _oUpdateTravelSummary.AddParameter("TravelEndDateTime", _oTVTravelEndTime.getText().toString());
                    _oUpdateTravelSummary.AddParameter("VisitDepartment", _oSpnVisitDepartment.getSelectedItem().toString());
                    _oUpdateTravelSummary.AddParameter("VisitReason", _oSpnVisitReason.getSelectedItem().toString());
                    _oUpdateTravelSummary.AddParameter("VisitSubReason", _oSpnVisitSubReason.getSelectedItem().toString());
                    _oUpdateTravelSummary.AddParameter("Purpose", _oEdtPurpose.getText().toString().trim());
                    _oUpdateTravelSummary.AddParameter("EstimateExpenseAmount", _oEdtExpenseAmount.getText().toString());
                    _oUpdateTravelSummary.AddSessionAutoIDParameter();
                    _oUpdateTravelSummary.AddUserIDParameter();
                    _oUpdateTravelSummary.Execute();

                }

            }
        }
    }
}
