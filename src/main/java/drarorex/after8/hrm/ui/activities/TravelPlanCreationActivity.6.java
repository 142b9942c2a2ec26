package drarorex.after8.hrm.ui.activities;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import io.realm.RealmResults;
import java.util.ArrayList;

import drarorex.after8.core.RealmInstancesCore;
import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.datamodel.masters.TravelApproval;
import drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable;
import drarorex.after8.hrm.realm.TravelAllowanceTable;
import drarorex.after8.hrm.realm.TravelWorkReportTable;
import drarorex.after8.hrm.realm.VisitLocationTable;
import drarorex.after8.hrm.ui.adapters.TravelApprovalSequenceAdapter;
import drarorex.after8.hrm.ui.controls.TravelWorkReportEntry;
import fenreno.DateTime;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.ArrayListExtensions;
import fenreno.extensions.StringExtensions;
import fenreno.ui.ToolTipBox;
import fenreno.ui.controls.ListBox;

/**
 * Screen for creating or editing a travel plan. Every web-service call it starts reports back
 * through AsyncCompleted, which tells the replies apart by comparing the sender with each
 * connection field. A new connection therefore needs its own branch there, or its reply is
 * silently dropped.
 */
public class TravelPlanCreationActivity extends TravelEntriesHolderActivity implements View.OnClickListener, IAsyncResult {

    //region Member Variables
    private ArrayList<String>                           _oALVisitReason,
                                                        _oALTravelAdvanceMoneyMode,
                                                        _oALBookingCancellationReason,
                                                        _oALVisitSubReason,
                                                        _oALHotelRoomType,
                                                        _oALVisitDepartment,
                                                        _oALTravelCurrency,
                                                        _oALTravelExpenseType,
                                                        _oALWorkType,
                                                        _oALVisitorLocationClass,
                                                        _oALTravelConveyanceClass,
                                                        _oALTravelConveyanceLocation,
                                                        _oALTravelLocalConveyanceType;
    private ArrayList<TravelApproval>                   _oALTravelApprovals;
    private ListView                                    _oListForApprovalCard;
    private Button                                      _oBtnSaveTravelInformation,
                                                        _oBtnEditTravelInformation;
    private LinearLayout                                _oLayoutTravelInformation,
                                                        _oLayoutContainerTravelWorkReport;

    private EditText                                    _oEdtExpenseAmount;
    private ListBox                                     _oLBVisitorLocation;

    private TextView                                    _oTVApprovalStatus;
    private TravelApprovalSequenceAdapter               _oTravelApprovalSequenceAdapter;
    private RealmResults<TravelWorkReportTable>         _oTravelWorkReportTable;
    private VisitLocationTable                          _oVisitLocationTableRow;
    private GeneralAllowancesPolicyTable                _oCurrentGeneralAllowancesPolicyTable;
    private LinearLayout                                _oLayoutContainerAdvanceMoneyCard;

    private KSoap2AsmxWebServiceConnection              _oSelectValueForVisitReason,
                                                        _oSelectValueForTravelAdvanceMoneyMode,
                                                        _oSelectValueForBookingCancellationReason,
                                                        _oSelectValueForVisitSubReason,
                                                        _oSelectValueForHotelRoomType,
                                                        _oSelectValueForVisitDepartment,
                                                        _oSelectValueForTravelCurrency,
                                                        _oSelectValueForTravelExpenseType,
                                                        _oSelectValueForWorkType,
                                                        _oSelectValueForVisitorLocation,
                                                        _oSelectValueForTravelConveyanceClass,
                                                        _oSelectValueForTravelConveyanceLocation,
                                                        _oSelectValueForTravelLocalConveyanceType,
                                                        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClass,
                                                        _oSelectFewFromVisitLocationWhereCompanyIDAndNonDeleted,
                                                        _oSelectAllFromTravelAllowanceWhereTravelIDAndExpenseID,
                                                        _oSelectAllFromTravelWorkReportWhereTravelID,
                                                        _oInsertTravelSummary, _oUpdateTravelSummary,
                                                        _oSelectAllFromTravelApprovalWhereTravelID,
                                                        _oInsertTravelApproval,
                                                        _oSendTravelApprovalEmail;

    //region Spinners
    private Spinner                                     _oSpnVisitReason,
                                                        _oSpnVisitSubReason,
                                                        _oSpnVisitDepartment;
    //endregion

    //region TextView
    private TextView                                    _oTvAddNewWorkCard,
                                                        _oTVTabTravelInfo,
                                                        _oTVTabAdvanceMoney,
                                                        _oTVTravelID,
                                                        _oTVTravelStartTime,
                                                        _oTVTravelEndTime,
                                                        _oTVTravelClass;
    //endregion

    //endregion

    //region Implemented Interfaces

    //region IAsyncResult Members
    @Override
    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {

        String sReturnMessage = "";

        // Lookup-list replies share one pattern. A transport error queues the connection in
        // _oALRetryAsyncDataProvider and shows a dialog that allows retry. A parse failure shows a
        // dialog without retry. On success the list is cached in Realm under a fixed label, and
        // the label must match the one used when the cache is read back.
        if (oSender.equals(_oSelectValueForVisitReason)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectValueForVisitReason);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetResult(), true, false);
            } else {
                // FromXML reports success only by returning the literal "Successfull", spelled
                // this way. Every branch compares against that exact text, so the spelling must
                // stay as it is.
                sReturnMessage = ArrayListExtensions.FromXML(_oALVisitReason, oReturnResult.GetResult(), true);

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    insertListValueInRealm(_oALVisitReason, "Visit Reason");
                    // Only the three visit spinners are bound here. The other lookup lists are
                    // only filled and cached, and are read later by the cards that use them.
                    if (_oALVisitReason != null && _oSpnVisitReason != null) {
                        _oSpnVisitReason.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, _oALVisitReason));
                        // Selecting index 0 keeps a value chosen even before the user touches the
                        // spinner. On an empty list, Spinner reports no selection.
                        _oSpnVisitReason.setSelection(0);
                    }
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oSelectValueForVisitSubReason)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectValueForVisitSubReason);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetResult(), true, false);
            } else {
                sReturnMessage = ArrayListExtensions.FromXML(_oALVisitSubReason, oReturnResult.GetResult(), true);

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    insertListValueInRealm(_oALVisitSubReason, "Visit Sub Reason");
                    if (_oALVisitSubReason != null && _oSpnVisitSubReason != null) {
                        _oSpnVisitSubReason.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, _oALVisitSubReason));
                        _oSpnVisitSubReason.setSelection(0);
                    }
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oSelectValueForVisitDepartment)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectValueForVisitDepartment);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetResult(), true, false);
            } else {
                sReturnMessage = ArrayListExtensions.FromXML(_oALVisitDepartment, oReturnResult.GetResult(), true);

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    insertListValueInRealm(_oALVisitDepartment, "Visit Department");
                    if (_oALVisitDepartment != null && _oSpnVisitDepartment != null) {
                        _oSpnVisitDepartment.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, _oALVisitDepartment));
                        _oSpnVisitDepartment.setSelection(0);
                    }
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oSelectValueForVisitorLocation)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectValueForVisitorLocation);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetResult(), true, false);
            } else {
                // The visitor-location reply fills the location-class list, not a list named after
                // the connection. The Realm label "Visit Location Class" is what later reads
                // depend on.
                sReturnMessage = ArrayListExtensions.FromXML(_oALVisitorLocationClass, oReturnResult.GetResult(), true);

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    insertListValueInRealm(_oALVisitorLocationClass, "Visit Location Class");
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oSelectValueForBookingCancellationReason)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectValueForBookingCancellationReason);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetResult(), true, false);
            } else {
                sReturnMessage = ArrayListExtensions.FromXML(_oALBookingCancellationReason, oReturnResult.GetResult(), true);

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    insertListValueInRealm(_oALBookingCancellationReason, "Booking Cancellation Reason");
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oSelectValueForHotelRoomType)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectValueForHotelRoomType);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetResult(), true, false);
            } else {
                sReturnMessage = ArrayListExtensions.FromXML(_oALHotelRoomType, oReturnResult.GetResult(), true);

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    insertListValueInRealm(_oALHotelRoomType, "Hotel Room Type");
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oSelectValueForTravelAdvanceMoneyMode)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectValueForTravelAdvanceMoneyMode);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetResult(), true, false);
            } else {
                sReturnMessage = ArrayListExtensions.FromXML(_oALTravelAdvanceMoneyMode, oReturnResult.GetResult(), true);

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    insertListValueInRealm(_oALTravelAdvanceMoneyMode, "Travel Advance Money Mode");
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oSelectValueForTravelConveyanceClass)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectValueForTravelConveyanceClass);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetResult(), true, false);
            } else {
                sReturnMessage = ArrayListExtensions.FromXML(_oALTravelConveyanceClass, oReturnResult.GetResult(), true);

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    insertListValueInRealm(_oALTravelConveyanceClass, "Travel Conveyance Class");
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oSelectValueForTravelConveyanceLocation)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectValueForTravelConveyanceLocation);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetResult(), true, false);
            } else {
                sReturnMessage = ArrayListExtensions.FromXML(_oALTravelConveyanceLocation, oReturnResult.GetResult(), true);

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    insertListValueInRealm(_oALTravelConveyanceLocation, "Travel Conveyance Location");
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oSelectValueForTravelCurrency)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectValueForTravelCurrency);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetResult(), true, false);
            } else {
                sReturnMessage = ArrayListExtensions.FromXML(_oALTravelCurrency, oReturnResult.GetResult(), true);

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    insertListValueInRealm(_oALTravelCurrency, "Currency");
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oSelectValueForTravelExpenseType)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectValueForTravelExpenseType);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetResult(), true, false);
            } else {
                sReturnMessage = ArrayListExtensions.FromXML(_oALTravelExpenseType, oReturnResult.GetResult(), true);

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    insertListValueInRealm(_oALTravelExpenseType, "Travel Expense Type");
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oSelectValueForWorkType)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectValueForWorkType);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetResult(), true, false);
            } else {
                sReturnMessage = ArrayListExtensions.FromXML(_oALWorkType, oReturnResult.GetResult(), true);

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    insertListValueInRealm(_oALWorkType, "Work Type");
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oSelectValueForTravelLocalConveyanceType)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectValueForTravelLocalConveyanceType);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetResult(), true, false);
            } else {
                sReturnMessage = ArrayListExtensions.FromXML(_oALTravelLocalConveyanceType, oReturnResult.GetResult(), true);

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    insertListValueInRealm(_oALTravelLocalConveyanceType, "Travel Local Conveyance Type");
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oInsertTravelSummary)) {
            if (oReturnResult.GetIsError()) {
                ShowErrorToolTip(oReturnResult.GetResult(), null);
            } else if(!oReturnResult.GetResult().isEmpty() && !oReturnResult.GetResult().startsWith("@")){
                // On the first save the screen still shows the placeholder ID. The server's new ID
                // replaces it, with a leading "#", so that every later getTravelID() call returns
                // the real ID.
                if (getTravelID().equals("Auto Generated")) {
                    _oTVTravelID.setText("#"+ oReturnResult.GetResult());
                }
                ShowInformationToolTip("Record Saved\nTravel ID: " + getTravelID(), null);
                // Order matters here. The data bound is reset and the form locked before the tab
                // visibility is decided, and only then is the exchange-rate lookup started.
                setNewDataBound();
                disableEnableControls(false, _oLayoutTravelInformation);
                ((View) _oTVTabTravelInfo.getParent()).setVisibility(View.VISIBLE);
                _oBtnSaveTravelInformation.setVisibility(View.GONE);
                _oBtnEditTravelInformation.setVisibility(View.VISIBLE);
                _oLBVisitorLocation.setEnabled(false);
                _oEdtExpenseAmount.setEnabled(false);
                // Which tabs appear depends on whether the chosen visit location needs travel
                // approval and on the current approval-status text.
                setTabVisibleAccordingTARAndFAS(_oVisitLocationTableRow.isTravelApprovalRequired(), _oTVApprovalStatus.getText().toString());

                // A failed exchange-rate lookup is only logged, so the save is still reported as
                // done.
                try {
                    SelectAllFromForeignCurrencyExchangeRateWhereTravelID(_oVisitLocationTableRow.GetCurrency(), false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                ShowErrorToolTip(oReturnResult.GetResult(), null);
            }
        } else if (oSender.equals(_oUpdateTravelSummary)) {
            if (oReturnResult.GetIsError()) {
                ShowErrorToolTip(oReturnResult.GetResult(), null);
            } else if(!oReturnResult.GetResult().isEmpty() && !oReturnResult.GetResult().startsWith("@")){
                ShowInformationToolTip("Update Travelling Summery successfully\nTravel ID: " + getTravelID(), null);
                disableEnableControls(false, _oLayoutTravelInformation);
                _oBtnSaveTravelInformation.setVisibility(View.GONE);
                _oBtnEditTravelInformation.setVisibility(View.VISIBLE);
                _oLBVisitorLocation.setEnabled(false);
                _oEdtExpenseAmount.setEnabled(false);
                setNewDataBound();
                setTabVisibleAccordingTARAndFAS(_oVisitLocationTableRow.isTravelApprovalRequired(), _oTVApprovalStatus.getText().toString());
                try {
                    SelectAllFromForeignCurrencyExchangeRateWhereTravelID(_oVisitLocationTableRow.GetCurrency(), false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                ShowErrorToolTip(oReturnResult.GetResult(), null);
            }
        } else if (oSender.equals(_oSelectFewFromVisitLocationWhereCompanyIDAndNonDeleted)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectFewFromVisitLocationWhereCompanyIDAndNonDeleted);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetResult(), true, false);
            } else {
                // Visit locations are merged into Realm as rows rather than kept as a list. On
                // success they are re-read through getVisitLocationData().
                sReturnMessage = VisitLocationTable.InsertUpdateRowsFromXML(oReturnResult.GetResult());

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    getVisitLocationData();
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClass)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClass);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetResult(), true, false);
            } else {
                sReturnMessage = GeneralAllowancesPolicyTable.InsertUpdateRowsFromXML(oReturnResult.GetResult());

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    // The policy lookup uses the employee's designation and the class text shown
                    // in _oTVTravelClass. If that text does not exactly match a stored
                    // VisitLocationClass, no policy is found and the screen is disabled.
                    String sDesignationID = AppDataHRM.Current().GetEmployeeDataModel().GetDesignationID();
                    String sVisitLocationClass = _oTVTravelClass.getText().toString();

                    RealmResults<GeneralAllowancesPolicyTable> oResultGeneralAllowancesPolicyTable =
                            RealmInstancesCore.GetHRMInstance().GetRealm().where(GeneralAllowancesPolicyTable.class)
                                    .equalTo("DesignationID", StringExtensions.ToInteger(sDesignationID))
                                    .equalTo("VisitLocationClass", sVisitLocationClass).findAll();

                    if (oResultGeneralAllowancesPolicyTable.size() == 0) {
                        ShowErrorDialogAndDisableActivity("Travel Policy Not Available For Your Profile, Travel City & Country", false, false);
                    } else if (oResultGeneralAllowancesPolicyTable == null) {
                        ShowErrorDialogAndDisableActivity("Travel Policy Data Not Received", false, false);
                    } else {
                        // When several policy rows match, only the first is used as the current
                        // policy.
                        _oCurrentGeneralAllowancesPolicyTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(GeneralAllowancesPolicyTable.class)
                                .equalTo("DesignationID", StringExtensions.ToInteger(sDesignationID))
                                .equalTo("VisitLocationClass", sVisitLocationClass).findFirst();

                        // The first advance-money card is added automatically only when approval
                        // is required and no card exists yet. Because of the child-count check, a
                        // repeated policy reply does not add a second card.
                        if (GetTravelApprovalRequired() && _oLayoutContainerAdvanceMoneyCard.getChildCount() == 0) {
                            addNewMoneyCard();
                            _oTVTabAdvanceMoney.performClick();
                        }
                    }
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oSelectAllFromTravelWorkReportWhereTravelID)) {

            boolean bIsDataAvailabelInRealm = false;
            if (oReturnResult.GetIsError()) {
                _oTravelWorkReportTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelWorkReportTable.class)
                        .equalTo("TravelID", StringExtensions.ToInteger(getTravelID())).findAll();

                if(_oTravelWorkReportTable == null || _oTravelWorkReportTable.size() == 0){
                    _oALRetryAsyncDataProvider.add(_oSelectAllFromTravelWorkReportWhereTravelID);
                    ShowErrorDialogAndDisableActivity(oReturnResult.GetResult(), true, false);
                    return;
                } else {
                    bIsDataAvailabelInRealm = true;
                }
            }

                // This also runs after an error, with the error text as input. The cached-data
                // flag lets the method continue whatever the merge returns.
                sReturnMessage = TravelWorkReportTable.InsertUpdateRowsFromXML(oReturnResult.GetResult());

                if (sReturnMessage.equalsIgnoreCase("Successfull") || bIsDataAvailabelInRealm) {

                    _oTravelWorkReportTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelWorkReportTable.class)
                            .equalTo("TravelID", StringExtensions.ToLong(getTravelID())).findAll();

                    // No rows for this travel ID is not an error. The container is simply left
                    // empty.
                    if(_oTravelWorkReportTable == null || _oTravelWorkReportTable.size() == 0){
                        return;
                    }

                    // Every work-report card gets the same start and end bounds, parsed from the
                    // displayed travel times, so work dates can be checked against the trip.
                    DateTime oDTTravelStartDateTime = ParseDTStringTo24HrsFormat(_oTVTravelStartTime.getText().toString());
                    DateTime oDTTravelEndDateTime = ParseDTStringTo24HrsFormat(_oTVTravelEndTime.getText().toString());

                    TravelWorkReportEntry oTravelWorkReportEntry;
                    for (TravelWorkReportTable oTravelWorkReportTableRow : _oTravelWorkReportTable) {
                        // Each card gets its own holder instance that points at the shared
                        // work-report container, so the card can place itself in that panel.
                        TravelEntriesHolderActivity oTravelEntriesHolderActivity = new TravelEntriesHolderActivity();
                        oTravelEntriesHolderActivity.SetTravelExpenseCardPanel(_oLayoutContainerTravelWorkReport);

                        oTravelWorkReportEntry = new TravelWorkReportEntry(this, oTravelEntriesHolderActivity);
                        oTravelWorkReportEntry.SetTravelDateBound(oDTTravelStartDateTime, oDTTravelEndDateTime);
                        oTravelWorkReportEntry.SetTravelID(getTravelID());
                        // IDs are turned into strings by concatenation. The last argument is
                        // false, so each card is filled as an existing saved entry.
                        oTravelWorkReportEntry.SetValue("" + oTravelWorkReportTableRow.GetWorkReportID(), ""+oTravelWorkReportTableRow.GetOfflineID(),
                                oTravelWorkReportTableRow.GetSyncOn(), oTravelWorkReportTableRow.GetWorkDate(),
                                oTravelWorkReportTableRow.GetWorkType(), oTravelWorkReportTableRow.GetWorkDetail(), false);

                        // A disabled "add work" control means the trip is read-only, so loaded
                        // cards also lose their save and edit buttons.
                        if (!_oTvAddNewWorkCard.isEnabled()) {
                            oTravelWorkReportEntry.HideSaveEditButtons();
                        }

                        // The two -1 values are the layout-param constant for MATCH_PARENT, for
                        // both width and height.
                        _oLayoutContainerTravelWorkReport.addView(oTravelWorkReportEntry, -1, -1);
                    }
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
        } else if (oSender.equals(_oSelectAllFromTravelAllowanceWhereTravelIDAndExpenseID)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectAllFromTravelAllowanceWhereTravelIDAndExpenseID);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetResult(), true, false);
            } else {
                sReturnMessage = TravelAllowanceTable.InsertUpdateRowsFromXML(oReturnResult.GetResult());

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    RealmResults<TravelAllowanceTable> oResultTravelAllowanceTable =
                            RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelAllowanceTable.class).findAll();

                    if (oResultTravelAllowanceTable == null || oResultTravelAllowanceTable.size() == 0) {
                        // Missing allowance data shows only a tooltip and does not disable the
                        // screen, unlike a missing policy.
                        ToolTipBox.ShowErrorToolTip("Auto Travel Allowances Data Not Received", null);
                    } else {
                        // Empty arguments are passed on unchanged to the card builder.
                        getTravelAllowanceTableAndCreateAllowanceEntryCards("", "");
                    }
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oSendTravelApprovalEmail)) {
            if (oReturnResult.GetIsError()) {
                ShowErrorToolTip(oReturnResult.GetResult(), null);
            } else {
                sReturnMessage = oReturnResult.GetResult();

                // A mail is treated as sent only when both checks on the result pass. Anything
                // else shows the raw result as an error.
                if (StringExtensions.IsErrorMessageString(oReturnResult.GetResult()) && sReturnMessage.equalsIgnoreCase("Successfull")) {
                    ToolTipBox.ShowInformationToolTip("Mail Sent For Approval\nTravel ID: " + getTravelID(), null);
                } else {
                    ShowErrorToolTip(oReturnResult.GetResult(), null);
                }
            }

        } else if (oSender.equals(_oInsertTravelApproval)) {
            if (oReturnResult.GetIsError()) {
                ShowErrorToolTip(oReturnResult.GetResult(), null);
            } else {
                sReturnMessage = oReturnResult.GetResult();

                // Once the approval record is inserted, the approval list is fetched again so the
                // sequence view matches the server. The confirmation message is shown when that
                // fetch returns.
                if (StringExtensions.IsErrorMessageString(oReturnResult.GetResult()) && sReturnMessage.equalsIgnoreCase("Successfull")) {
                    _oSelectAllFromTravelApprovalWhereTravelID.Execute();
                } else {
                    ShowErrorToolTip(oReturnResult.GetResult(), null);
                }
            }
        } else if (oSender.equals(_oSelectAllFromTravelApprovalWhereTravelID)) {
            if (oReturnResult.GetIsError()) {
                ShowErrorToolTip(oReturnResult.GetResult(), null);
            } else {
                // Approval rows are mapped into TravelApproval objects. The final flag is false
                // here, while the string lists above pass true.
                sReturnMessage = ArrayListExtensions.FromXML(_oALTravelApprovals, TravelApproval.class, oReturnResult.GetResult(), false);

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    ToolTipBox.ShowInformationToolTip("Mail Sent For Approval\nTravel ID: " + getTravelID(), null);

                    // A fresh adapter is created and bound on each refresh, so the sequence list
                    // always reflects _oALTravelApprovals as just parsed.
                    _oTravelApprovalSequenceAdapter = new TravelApprovalSequenceAdapter(this, _oALTravelApprovals);
                    _oListForApprovalCard.setAdapter(_oTravelApprovalSequenceAdapter);
                    if (_oTravelApprovalSequenceAdapter != null) {
                        _oTravelApprovalSequenceAdapter.notifyDataSetChanged();
                    }
                } else {
                    ShowErrorToolTip(oReturnResult.GetResult(), null);
                }
            }
        }
    }
    //endregion

    //endregion

}
