package drarorex.after8.hrm.ui.activities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.Calendar;

import drarorex.after8.core.RealmInstancesCore;
import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.constants.TravelExpenseEntryEditor;
import drarorex.after8.hrm.datamodel.masters.TravelAdvanceMoney;
import drarorex.after8.hrm.datamodel.masters.TravelApproval;
import drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable;
import drarorex.after8.hrm.realm.TravelAllowanceTable;
import drarorex.after8.hrm.realm.TravelConveyanceExpenseTable;
import drarorex.after8.hrm.realm.TravelExpenseTable;
import drarorex.after8.hrm.realm.TravelHotelExpenseTable;
import drarorex.after8.hrm.realm.TravelSummaryTable;
import drarorex.after8.hrm.ui.controls.TravelAllowanceEntry;
import fenreno.DateTime;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.StringExtensions;
import fenreno.ui.ToolTipBox;

/**
 * Screen that loads a travel plan's summary and allowance policy from the HRM data service, then
 * builds day-wise travel allowance cards in _oLayoutDayWiseExpenseList.
 */
public class TravelPlanCreationActivity extends TravelEntriesHolderActivity implements View.OnClickListener, IAsyncResult {

    private GeneralAllowancesPolicyTable _oGeneralAllowancesPolicy = null;
    private TravelSummaryTable _oTravelSummaryTable = null;

    private TextView _oTVTravelStartTime, _oTVTravelEndTime;

    private LinearLayout _oLayoutDayWiseExpenseList;

    private KSoap2AsmxWebServiceConnection _oSelectAllFromTravelSummaryWhereTravelID,
            _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID,
            _oSelectAllFromTravelSummaryWhereTravelIDAndEmployeeID,
            _oSelectAllFromTravelAllowanceWhereTravelIDAndExpenseID;

    private GeneralAllowancesPolicyTable _oCurrentGeneralAllowancesPolicyTable;

    private ArrayList<TravelAdvanceMoney> _oALAdvanceMoney;

    private ArrayList<TravelApproval> _oALTravelApproval;

    private RealmResults<TravelAllowanceTable> _oTravelAllowanceTable;

    private RealmResults<TravelConveyanceExpenseTable> _oTravelConveyanceExpenseTable;

    private RealmResults<TravelExpenseTable> _oTravelExpenseTable;

    private RealmResults<TravelHotelExpenseTable> _oTravelHotelExpenseTable;


    /**
     * Loads one travel plan. The summary is fetched first, and only its result starts the policy
     * request. In view-only mode the summary comes by TravelID alone; otherwise it comes by
     * TravelID and the signed-in EmployeeID.
     */
    public void fillTravelPlanData(final String sTravelID, final boolean bViewOnly) {
        // Clear everything left from an earlier plan, so a failed or partial load never shows
        // stale rows from a different TravelID.
        _oGeneralAllowancesPolicy = null;
        _oTravelSummaryTable = null;

        _oTravelExpenseTable = null;

        _oTravelHotelExpenseTable = null;

        _oTravelConveyanceExpenseTable = null;

        _oTravelAllowanceTable = null;

        _oALAdvanceMoney = new ArrayList<TravelAdvanceMoney>();

        _oALTravelApproval = new ArrayList<TravelApproval>();

        final String sEmployeeID = AppDataHRM.Current().GetEmployeeDataModel().GetEmployeeID();

        final String sDesignationID = AppDataHRM.Current().GetEmployeeDataModel().GetDesignationID();

        // The "" + turns the company ID into a String, because AddParameter takes it as text here.
        final String sCompanyID = "" + AppDataHRM.Current().GetEmployeeDataModel().GetCompanyID();

        // VisitLocationID is not added here. It comes from the travel summary, so it is appended
        // inside the summary handlers just before Execute. Running this request before a summary
        // arrives would send it without that parameter.
        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID
                = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID");
        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID.AddParameter("DesignationID", sDesignationID);
        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID.AddParameter("CompanyID", sCompanyID);
        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID.AddSessionAutoIDParameter();
        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID.AddUserIDParameter();
        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID.SetBusyIndicatorMessage("Getting General Allowances Policy Data");
        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID.SetIBusyIndicator(this);


        _oSelectAllFromTravelSummaryWhereTravelID = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromTravelSummaryWhereTravelID");
        _oSelectAllFromTravelSummaryWhereTravelID.AddParameter("TravelID", sTravelID);
        _oSelectAllFromTravelSummaryWhereTravelID.AddSessionAutoIDParameter();
        _oSelectAllFromTravelSummaryWhereTravelID.AddUserIDParameter();
        _oSelectAllFromTravelSummaryWhereTravelID.SetBusyIndicatorMessage("Getting Travel Summery Data");
        _oSelectAllFromTravelSummaryWhereTravelID.SetIBusyIndicator(this);
        _oSelectAllFromTravelSummaryWhereTravelID.AddIAsyncResult(new IAsyncResult() {
            @Override
            public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                if (oReturnResult.GetIsError()) {
                    // Queue this connection for retry before the error dialog disables the
                    // activity, so a retry can run the same request again.
                    _oALRetryAsyncDataProvider.add(_oSelectAllFromTravelSummaryWhereTravelID);
                    ShowErrorDialogAndDisableActivity("Error at Select All From Travel Summary Where TravelID And EmployeeID\n" + oReturnResult.GetResult(), true, false);
                    return;
                }

                // Rows are first written into Realm from the XML and then read back. The lookup
                // below sees only what this insert, or an earlier one, stored.
                String sResult = TravelSummaryTable.InsertUpdateRowsFromXML(oReturnResult.GetResult());
                if (sResult.equals("Successfull")) {
                    _oTravelSummaryTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelSummaryTable.class)
                            .equalTo("TravelID", sTravelID).findFirst();
                    // The service answered but no summary row matches this TravelID. Treat it like
                    // a failed request and queue a retry.
                    if (_oTravelSummaryTable == null) {
                        _oALRetryAsyncDataProvider.add(_oSelectAllFromTravelSummaryWhereTravelID);
                        ShowErrorDialogAndDisableActivity("Travel Summary Data Not Received", true, false);
                        return;
                    } else {
                        // Chain the policy request only once the summary exists, since its
                        // VisitLocationID depends on that row.
                        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID.AddParameter("VisitLocationID", _oTravelSummaryTable.GetVisitLocationID());
                        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID.Execute();
                    }
                } else {
                    ToolTipBox.ShowErrorToolTip(oReturnResult.GetResult(), null);
                }
            }
        });


        _oSelectAllFromTravelSummaryWhereTravelIDAndEmployeeID = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromTravelSummaryWhereTravelIDAndEmployeeID");
        _oSelectAllFromTravelSummaryWhereTravelIDAndEmployeeID.AddParameter("TravelID", sTravelID);
        _oSelectAllFromTravelSummaryWhereTravelIDAndEmployeeID.AddParameter("EmployeeID", sEmployeeID);
        _oSelectAllFromTravelSummaryWhereTravelIDAndEmployeeID.AddSessionAutoIDParameter();
        _oSelectAllFromTravelSummaryWhereTravelIDAndEmployeeID.AddUserIDParameter();
        _oSelectAllFromTravelSummaryWhereTravelIDAndEmployeeID.SetBusyIndicatorMessage("Gettting Travel Summery Data");
        _oSelectAllFromTravelSummaryWhereTravelIDAndEmployeeID.SetIBusyIndicator(this);
        _oSelectAllFromTravelSummaryWhereTravelIDAndEmployeeID.AddIAsyncResult(new IAsyncResult() {
            @Override
            public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                if (oReturnResult.GetIsError()) {
                    _oALRetryAsyncDataProvider.add(_oSelectAllFromTravelSummaryWhereTravelIDAndEmployeeID);
                    ShowErrorDialogAndDisableActivity("Error at Select All From Travel Summary Where TravelID And EmployeeID\n" + oReturnResult.GetResult(), true, false);
                    return;
                }

                String sResult = TravelSummaryTable.InsertUpdateRowsFromXML(oReturnResult.GetResult());
                if (sResult.equals("Successfull")) {
                    // This lookup matches TravelID as a long and EmployeeID as an int, so both
                    // string IDs are converted first. The view-only handler above passes TravelID
                    // as a String.
                    _oTravelSummaryTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelSummaryTable.class)
                            .equalTo("TravelID", StringExtensions.ToLong(sTravelID))
                            .equalTo("EmployeeID", StringExtensions.ToInteger(sEmployeeID)).findFirst();
                    if (_oTravelSummaryTable == null) {
                        _oALRetryAsyncDataProvider.add(_oSelectAllFromTravelSummaryWhereTravelIDAndEmployeeID);
                        ShowErrorDialogAndDisableActivity("Travel Summary Data Not Received", true, false);
                    } else {
                        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID.AddParameter("VisitLocationID", _oTravelSummaryTable.GetVisitLocationID());
                        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID.Execute();
                    }
                } else {
                    ToolTipBox.ShowErrorToolTip(oReturnResult.GetResult(), null);
                }
            }
        });


        // The policy result handler is attached only when editing. In view-only mode the policy
        // request still runs after the summary, but nothing here consumes its result, and
        // afterTravelSummeryRecieved is not called.
        if (bViewOnly == false) {
            _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID.AddIAsyncResult(new IAsyncResult() {
                @Override
                public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                    // The fallback Realm lookup needs _oTravelSummaryTable to be set. It always is
                    // here, because this request is executed only after the summary was found.
                    boolean bIsDataAvialableInRealm = false;
                    // On a service error, fall back to the policy already stored in Realm
                    if (oReturnResult.GetIsError()) {
                        _oGeneralAllowancesPolicy = RealmInstancesCore.GetHRMInstance().GetRealm().where(GeneralAllowancesPolicyTable.class)
                                .equalTo("DesignationID", StringExtensions.ToInteger(sDesignationID))
                                .equalTo("VisitLocationClass", _oTravelSummaryTable.GetVisitLocationClass()).findFirst();
                        if (_oGeneralAllowancesPolicy == null) {
                            _oALRetryAsyncDataProvider.add(_oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID);
                            ShowErrorDialogAndDisableActivity(oReturnResult.GetResult(), true, false);
                            return;
                        } else {
                            bIsDataAvialableInRealm = true;
                        }
                    }
                    // This runs on the error path too. When a cached policy row was found,
                    // bIsDataAvialableInRealm lets the flow continue whatever this insert returns.
                    String sResult = GeneralAllowancesPolicyTable.InsertUpdateRowsFromXML(oReturnResult.GetResult());
                    if (sResult.equalsIgnoreCase("Successfull") || bIsDataAvialableInRealm) {
                        // The policy is matched by designation and visit location class, not by
                        // the VisitLocationID sent to the service. When several rows match,
                        // findFirst keeps only the first.
                        _oGeneralAllowancesPolicy = RealmInstancesCore.GetHRMInstance().GetRealm().where(GeneralAllowancesPolicyTable.class)
                                .equalTo("DesignationID", StringExtensions.ToInteger(sDesignationID))
                                .equalTo("VisitLocationClass", _oTravelSummaryTable.GetVisitLocationClass()).findFirst();
                        if (bViewOnly == false) {
                            if (_oGeneralAllowancesPolicy == null) {
                                ToolTipBox.ShowErrorToolTip("Travel Policy Data Not Received", null);
                            } else {
                                // Keep the policy for the allowance cards. Each
                                // TravelAllowanceEntry is built with this table.
                                _oCurrentGeneralAllowancesPolicyTable = _oGeneralAllowancesPolicy;

                                afterTravelSummeryRecieved(sTravelID, bViewOnly);
                            }
                        }
                    } else {
                        _oALRetryAsyncDataProvider.add(_oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID);
                        ShowErrorDialogAndDisableActivity(oReturnResult.GetResult(), true, false);
                    }
                }
            });
        }

        if (bViewOnly) {
            _oSelectAllFromTravelSummaryWhereTravelID.Execute();
        } else {
            _oSelectAllFromTravelSummaryWhereTravelIDAndEmployeeID.Execute();
        }
    }


    /**
     * Returns true only when the end time field holds a value and that moment is already past. An
     * empty field counts as not back-dated. The text must be in "dd-MMM-yyyy HH:mm" form, or Parse
     * gets input in a different format.
     */
    private boolean isBackDatedTravelPlan() {
        boolean isBackDatedTravel = false;
        if (!_oTVTravelEndTime.getText().toString().isEmpty()) {
            Calendar oCalToday = Calendar.getInstance();
            if (oCalToday.after(DateTime
                    .Parse(_oTVTravelEndTime.getText().toString(), "dd-MMM-yyyy HH:mm").ToCalendar())) {
                isBackDatedTravel = true;
            }
        }
        return isBackDatedTravel;
    }

    @Override
    public void GetAutoTravelAllowanceDetailsForCardCreation(String sExpenseID) {

        // Only the Employee editor rebuilds allowance cards here. Other editors leave the layout
        // unchanged.
        if (_eTravelExpenseEntryEditor == TravelExpenseEntryEditor.Employee) {
            // Removing Travel Allowance Entry from layout if exist
            TravelAllowanceEntry oTravelAllowanceEntry = null;
            // Remove the existing card for this expense before rebuilding it, so the same expense
            // never shows twice. Only the first matching card is removed.
            for (int i = 0; i < _oLayoutDayWiseExpenseList.getChildCount(); i++) {
                if (_oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelAllowanceEntry) {
                    if (((TravelAllowanceEntry) _oLayoutDayWiseExpenseList.getChildAt(i)).GetExpenseID().equals(sExpenseID)) {
                        oTravelAllowanceEntry = (TravelAllowanceEntry) _oLayoutDayWiseExpenseList.getChildAt(i);
                        break;
                    }
                }
            }
            if (oTravelAllowanceEntry != null)
                _oLayoutDayWiseExpenseList.removeView(oTravelAllowanceEntry);

            String sTravelID = "" + getTravelID();

            getTravelAllowanceTableAndCreateAllowanceEntryCards(sTravelID, sExpenseID);
        }
    }

    /**
     * Builds allowance cards from Realm. If Realm holds no TravelAllowanceTable rows, it only
     * starts the service request and returns. No result handler is attached to that request here,
     * so no cards are built on this call.
     */
    private void getTravelAllowanceTableAndCreateAllowanceEntryCards(final String sTravelID, final String sExpenseID) {
        RealmResults<TravelAllowanceTable> oResultTravelAllowanceTable;
        {
            // This query has no TravelID or ExpenseID filter, so every stored allowance row
            // becomes a card, not only rows for sTravelID and sExpenseID.
            oResultTravelAllowanceTable = RealmInstancesCore.GetHRMInstance().GetRealm()
                    .where(TravelAllowanceTable.class)
                    .findAll();
            if (oResultTravelAllowanceTable == null || oResultTravelAllowanceTable.size() == 0) {
                _oSelectAllFromTravelAllowanceWhereTravelIDAndExpenseID = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromTravelAllowanceWhereTravelIDAndExpenseID");
                _oSelectAllFromTravelAllowanceWhereTravelIDAndExpenseID.AddParameter("TravelID", sTravelID);
                _oSelectAllFromTravelAllowanceWhereTravelIDAndExpenseID.AddParameter("ExpenseID", sExpenseID);
                _oSelectAllFromTravelAllowanceWhereTravelIDAndExpenseID.AddSessionAutoIDParameter();
                _oSelectAllFromTravelAllowanceWhereTravelIDAndExpenseID.AddUserIDParameter();
                _oSelectAllFromTravelAllowanceWhereTravelIDAndExpenseID.Execute();
                return;
            }
        }

        try {

            for (TravelAllowanceTable oTravelAllowanceTableRow : oResultTravelAllowanceTable) {
                DateTime oDTTravelStartDateTime = null;
                DateTime oDTTravelEndDateTime = null;

                // The travel bounds are read from the on-screen start and end fields. Each card is
                // limited to the dates shown at the time it is built.
                oDTTravelStartDateTime = ParseDTStringTo24HrsFormat(_oTVTravelStartTime.getText().toString());
                oDTTravelEndDateTime = ParseDTStringTo24HrsFormat(_oTVTravelEndTime.getText().toString());

                // Each card gets a separate holder whose card panel is this same layout, so cards
                // the holder adds or removes land in the visible list.
                TravelEntriesHolderActivity oTravelEntriesHolderActivity = new TravelEntriesHolderActivity();
                oTravelEntriesHolderActivity.SetTravelExpenseCardPanel(_oLayoutDayWiseExpenseList);

                TravelAllowanceEntry oTravelAallowanceEntry =
                        new TravelAllowanceEntry(this, oTravelEntriesHolderActivity, _oCurrentGeneralAllowancesPolicyTable);
                oTravelAallowanceEntry.SetTravelID(sTravelID);
                oTravelAallowanceEntry.SetTravelDateBound(oDTTravelStartDateTime, oDTTravelEndDateTime);
                // Allowance start and end times are stored as "dd-MM-yy HH:mm", a different
                // pattern from the on-screen "dd-MMM-yyyy HH:mm".
                oTravelAallowanceEntry.SetValue("" + oTravelAllowanceTableRow.GetAllowanceID(),
                        "" + oTravelAllowanceTableRow.GetOfflineID(), "" + oTravelAllowanceTableRow.GetSyncOn(),
                        "" + oTravelAllowanceTableRow.GetExpenseID(), oTravelAllowanceTableRow.GetAllowanceDetail(),
                        DateTime.Parse(oTravelAllowanceTableRow.GetAllowanceStartOn(), "dd-MM-yy HH:mm"),
                        DateTime.Parse(oTravelAllowanceTableRow.GetAllowanceEndOn(), "dd-MM-yy HH:mm"),
                        oTravelAllowanceTableRow.GetAllowanceHours(), oTravelAllowanceTableRow.GetAllowanceType(),
                        oTravelAllowanceTableRow.GetAllowanceAmount(), oTravelAllowanceTableRow.GetFinanceApprovedAmount(),
                        oTravelAllowanceTableRow.GetFinanceApprovedRemark(),
                        (oTravelAllowanceTableRow.GetFinanceApprovedOn().equals("")) ? null : oTravelAllowanceTableRow.GetFinanceApprovedOn(), _eTravelExpenseEntryEditor);

                // An empty FinanceApprovedOn is passed on as null, so the card treats it as not
                // yet approved.
                _oLayoutDayWiseExpenseList.addView(oTravelAallowanceEntry);
            }

            // Finally ReArranging On date of Travel Cards
            RearrangeCardsDateWise();

        } catch (Exception e) {
            // Any exception stops the loop. Cards added before it stay in the layout but are not
            // rearranged, because RearrangeCardsDateWise is skipped.
            ToolTipBox.ShowErrorToolTip("Error Occured\n" + e.getMessage(), null);
        }
    }


    /**
     * Enables or disables every child of vg. It recurses only into LinearLayout children, so
     * controls inside other ViewGroup types keep their own children's state.
     */
    private void disableEnableControls(boolean enable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            if (child instanceof LinearLayout) {
                disableEnableControls(enable, (ViewGroup) child);
            }
            // Views tagged "label" (any case) are switched back on after the change above, so
            // labels stay enabled even when enable is false.
            if (child.getTag() != null && child.getTag() instanceof String && ((String) child.getTag()).equalsIgnoreCase("label")) {
                child.setEnabled(true);
            }
        }
    }
}
