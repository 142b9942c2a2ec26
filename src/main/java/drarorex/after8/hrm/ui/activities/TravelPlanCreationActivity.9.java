package drarorex.after8.hrm.ui.activities;
import android.view.View;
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
import drarorex.after8.hrm.constants.TravelExpenseEntryEditor;
import drarorex.after8.hrm.datamodel.masters.TravelAdvanceMoney;
import drarorex.after8.hrm.datamodel.masters.TravelApproval;
import drarorex.after8.hrm.realm.TravelAllowanceTable;
import drarorex.after8.hrm.realm.TravelConveyanceExpenseTable;
import drarorex.after8.hrm.realm.TravelExpenseTable;
import drarorex.after8.hrm.realm.TravelHotelExpenseTable;
import drarorex.after8.hrm.realm.TravelSummaryTable;
import drarorex.after8.hrm.realm.VisitLocationTable;
import drarorex.after8.hrm.ui.adapters.TravelApprovalSequenceAdapter;
import drarorex.after8.hrm.ui.controls.TravelAdvanceMoneyEntry;
import fenreno.DateTime;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.ArrayListExtensions;
import fenreno.extensions.StringExtensions;
import fenreno.ui.ToolTipBox;
import fenreno.ui.controls.ListBox;

public class TravelPlanCreationActivity extends TravelEntriesHolderActivity
        implements View.OnClickListener, IAsyncResult {
    private TextView _oTVTravelID;
    private TravelApprovalSequenceAdapter _oTravelApprovalSequenceAdapter;
    private TravelSummaryTable _oTravelSummaryTable = null;
    private TextView _oTVTabTravelInfo;
    private LinearLayout _oLayoutContainerAdvanceMoneyCard;
    private LinearLayout _oLayoutDayWiseExpenseList;
    private TextView _oTvAddNewMoney;
    private TextView _oTvAddNewExpenditureDetail;
    private TextView _oTvAddNewWorkCard;
    private TextView _oTvSendForApproval;
    private TextView _oTVTravelStartTime;
    private TextView _oTVCurrency;
    private TextView _oTVTravelEndTime;
    private ListBox _oLBVisitorLocation;
    private TextView _oTVTravelClass;
    private RealmResults<VisitLocationTable> _oRealmResultVisitLocationTable;
    private Spinner _oSpnVisitDepartment;
    private Spinner _oSpnVisitReason;
    private Spinner _oSpnVisitSubReason;
    private ArrayList<String> _oALVisitDepartment;
    private ArrayList<String> _oALVisitReason;
    private ArrayList<String> _oALVisitSubReason;
    private VisitLocationTable _oVisitLocationTableRow;
    private RealmResults<TravelExpenseTable> _oTravelExpenseTable;
    private KSoap2AsmxWebServiceConnection _oSelectAllFromTravelExpenseWhereTravelIDAndNotHadDetail;
    private KSoap2AsmxWebServiceConnection _oSelectAllFromTravelHotelExpenseAndTravelExpenseWhereTravelID;
    private RealmResults<TravelHotelExpenseTable> _oTravelHotelExpenseTable;
    private KSoap2AsmxWebServiceConnection _oSelectAllFromTravelConveyanceExpenseAndTravelExpenseWhereTravelID;
    private RealmResults<TravelConveyanceExpenseTable> _oTravelConveyanceExpenseTable;
    private KSoap2AsmxWebServiceConnection _oSelectAllFromTravelAllowanceWhereTravelID;
    private RealmResults<TravelAllowanceTable> _oTravelAllowanceTable;
    private KSoap2AsmxWebServiceConnection _oSelectAllFromTravelAdvanceMoneyWhereTravelID;
    private ArrayList<TravelAdvanceMoney> _oALAdvanceMoney;
    ArrayList<String> _oALCurrency;
    private KSoap2AsmxWebServiceConnection _oSelectAllFromTravelApprovalWhereTravelID;
    private ArrayList<TravelApproval> _oALTravelApproval;
    private ListView _oListForApprovalCard;
    private TextView _oTVApprovalStatus;
    private EditText _oEdtPurpose;
    private EditText _oEdtExpenseAmount;
    private Button _oBtnSaveTravelInformation;
    private Button _oBtnEditTravelInformation;
    private LinearLayout _oLayoutTravelInformation;
    private LinearLayout.LayoutParams _oLayoutParams;

    /**
     * Fills the travel-plan screen from _oTravelSummaryTable, which must already be set for
     * sTravelID, and sets up the per-category loaders. Only the approval-sequence request is
     * executed here; the expense, hotel, conveyance, allowance and advance-money connections are
     * only built and parked in their fields.
     */
    private void afterTravelSummeryRecieved(String sTravelID, boolean bViewOnly) {
        _oTVTravelID.setText("#" + sTravelID);
        // findFirst returns null when no cached VisitLocationTable row matches, and the next line
        // then throws before the try block, so the visit location must already be in the HRM
        // realm.
        _oVisitLocationTableRow = RealmInstancesCore.GetHRMInstance().GetRealm().where(VisitLocationTable.class).equalTo("VisitLocationID", _oTravelSummaryTable.GetVisitLocationID()).findFirst();
        boolean bTAR = _oVisitLocationTableRow.isTravelApprovalRequired();

        String sFAS = _oTravelSummaryTable.GetFinalApprovalStatus();
        // Tab visibility depends only on the location's approval-required flag and the plan's
        // final approval status, so it is set before any data is loaded.
        setTabVisibleAccordingTARAndFAS(bTAR, sFAS);

        // A null, empty or literal "null" travel id skips the first summary refresh; the
        // unconditional refresh further down still runs.
        if (!StringExtensions.ConvertToEmptyIfNullOrNullWord(sTravelID).isEmpty()) {
            onRefreshTravelExpenseSummery();
        }
        try {

            // Stored timestamps carry seconds ("dd-MMM-yyyy hh:mm:ss a"), but the screen shows
            // minutes only. A parse failure here is caught by the outer catch and leaves the rest
            // of the screen unfilled.
            DateTime oDTTravelStartDateTime = DateTime.Parse(_oTravelSummaryTable.GetTravelStartDateTime(), "dd-MMM-yyyy hh:mm:ss a");
            DateTime oDTTravelEndDateTime = DateTime.Parse(_oTravelSummaryTable.GetTravelEndDateTime(), "dd-MMM-yyyy hh:mm:ss a");

            _oTVTravelStartTime.setText(oDTTravelStartDateTime.Format("dd-MMM-yyyy hh:mm a"));
            _oTVTravelEndTime.setText(oDTTravelEndDateTime.Format("dd-MMM-yyyy hh:mm a"));
            // The tag is parsed back from the displayed text, so the Calendar kept for date
            // pickers has seconds dropped, e.g. "05-Mar-2020 09:30:45 AM" shows and tags as 09:30.
            _oTVTravelStartTime.setTag(DateTime.Parse(_oTVTravelStartTime.getText().toString(), "dd-MMM-yyyy hh:mm a").ToCalendar());
            _oTVTravelEndTime.setTag(DateTime.Parse(_oTVTravelEndTime.getText().toString(), "dd-MMM-yyyy hh:mm a").ToCalendar());

            if (_oTravelSummaryTable != null) {
                String sVisitLocationID = "" + _oTravelSummaryTable.GetVisitLocationID();
                _oTVTravelClass.setText(_oTravelSummaryTable.GetVisitLocationClass());
                _oTVCurrency.setText(_oTravelSummaryTable.GetCurrency());
                // A one-element array lets the conveyance callback below read the state found in
                // this loop, since a plain local could not be reassigned and captured.
                String[] sCurrentState = {""};
                // Visit IDs are compared as strings so the match holds whatever numeric type the
                // two getters return. The first match wins.
                if (_oRealmResultVisitLocationTable != null && _oRealmResultVisitLocationTable.size() > 0) {
                    for (VisitLocationTable oVisitLocationTableRow : _oRealmResultVisitLocationTable) {
                        if (("" + oVisitLocationTableRow.GetVisitLocationID()).equals("" + _oTravelSummaryTable.GetVisitLocationID())) {
                            _oLBVisitorLocation.SetID("" + oVisitLocationTableRow.GetVisitLocationID());
                            sCurrentState[0] = oVisitLocationTableRow.GetState();
                            break;
                        }
                    }
                } else {
                    // With no location list cached, the list box and state are left unset here;
                    // sCurrentState[0] stays "" for the conveyance cards.
                    getVisitLocationData();
                }

                // indexOf gives -1 when the saved department, reason or sub-reason is not in the
                // spinner lists, and setSelection is then called with -1.
                _oSpnVisitDepartment.setSelection(_oALVisitDepartment.indexOf(_oTravelSummaryTable.GetVisitDepartment()));

                _oSpnVisitReason.setSelection(_oALVisitReason.indexOf(_oTravelSummaryTable.GetVisitReason()));

                _oSpnVisitSubReason.setSelection(_oALVisitSubReason.indexOf(_oTravelSummaryTable.GetVisitSubReason()));


                _oEdtPurpose.setText(_oTravelSummaryTable.GetPurpose());
                _oEdtExpenseAmount.setText("" + _oTravelSummaryTable.GetEstimateExpenseAmount());
                _oTVApprovalStatus.setText(_oTravelSummaryTable.GetFinalApprovalStatus());
                SetFinalApprovalStatus(sFAS);
                SetTravelApprovalRequired(bTAR);
                String sVisitLocationCurrency = _oVisitLocationTableRow.GetCurrency();

                SetTravelApprovalRequired(bTAR);
                SetFinalApprovalStatus(sFAS);

                // A separate holder instance, never started as an activity, carries the expense
                // panel and approval flags that the create*Card calls receive; it is captured by
                // the callbacks below.
                final TravelEntriesHolderActivity oTravelEntriesHolderActivity = new TravelEntriesHolderActivity();
                oTravelEntriesHolderActivity.SetTravelExpenseCardPanel(_oLayoutDayWiseExpenseList);
                oTravelEntriesHolderActivity.SetTravelApprovalRequired(bTAR);
                oTravelEntriesHolderActivity.SetFinalApprovalStatus(sFAS);

                // Once the plan is blocked or under/after expense approval, the entries are view-only
                if (_oTVApprovalStatus.getText().toString().equals("Blocked") || _oTVApprovalStatus.getText().toString().equals("Travel HOD Pending") || _oTVApprovalStatus.getText().toString().equals("Travel MD Pending")
                        || _oTVApprovalStatus.getText().toString().equals("Expense HOD Pending") || _oTVApprovalStatus.getText().toString().equals("Expense F&A Pending") || _oTVApprovalStatus.getText().toString().equals("Expense MD Pending")
                        || _oTVApprovalStatus.getText().toString().equals("Expense HOD Approved") || _oTVApprovalStatus.getText().toString().equals("Expense F&A Approved") || _oTVApprovalStatus.getText().toString().equals("Expense MD Approved") || _oTVApprovalStatus.getText().toString().equals("Expense MD Rejected")) {
                    // _eTravelExpenseEntryEditor is read later by the advance-money callback and
                    // by the button logic at the end of this method, so it must be set before
                    // either runs.
                    _eTravelExpenseEntryEditor = TravelExpenseEntryEditor.View;
                } else {
                    _eTravelExpenseEntryEditor = TravelExpenseEntryEditor.Employee;
                }
                // Travel information fields start read-only; the Edit button shown further down is
                // the way back into editing.
                disableEnableControls(false, _oLayoutTravelInformation);

                _oSelectAllFromTravelExpenseWhereTravelIDAndNotHadDetail = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromTravelExpenseWhereTravelIDAndNotHadDetail");
                _oSelectAllFromTravelExpenseWhereTravelIDAndNotHadDetail.AddParameter("TravelID", sTravelID);
                _oSelectAllFromTravelExpenseWhereTravelIDAndNotHadDetail.AddSessionAutoIDParameter();
                _oSelectAllFromTravelExpenseWhereTravelIDAndNotHadDetail.AddUserIDParameter();
                _oSelectAllFromTravelExpenseWhereTravelIDAndNotHadDetail.SetBusyIndicatorMessage("Getting Travel Expense Data");
                _oSelectAllFromTravelExpenseWhereTravelIDAndNotHadDetail.SetIBusyIndicator(this);
                _oSelectAllFromTravelExpenseWhereTravelIDAndNotHadDetail.AddIAsyncResult(new IAsyncResult() {
                    @Override
                    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                        // On a service error, rows already cached in the realm for this travel id
                        // are used instead. Only a null query result triggers the retry list and
                        // the blocking error dialog.
                        boolean bIsDataAvailableInRealm = false;
                        if (oReturnResult.GetIsError()) {
                            _oTravelExpenseTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelExpenseTable.class).equalTo("TravelID", StringExtensions.ToLong(sTravelID)).findAll();
                            if (_oTravelExpenseTable == null) {
                                _oALRetryAsyncDataProvider.add(_oSelectAllFromTravelExpenseWhereTravelIDAndNotHadDetail);
                                ShowErrorDialogAndDisableActivity(oReturnResult.GetResult(), true, false);
                                return;
                            } else {
                                bIsDataAvailableInRealm = true;
                            }
                        }
                        // The reply is still passed to InsertUpdateRowsFromXML after a service
                        // error; the error is ignored when realm data exists, so the cards are
                        // drawn from cache.
                        String sReturnMessage = TravelExpenseTable.InsertUpdateRowsFromXML(oReturnResult.GetResult());
                        // The success word is compared exactly as spelled, ignoring case, against
                        // what InsertUpdateRowsFromXML returns.
                        if (!sReturnMessage.equalsIgnoreCase("Successfull") && !bIsDataAvailableInRealm) {
                            _oALRetryAsyncDataProvider.add(_oSelectAllFromTravelExpenseWhereTravelIDAndNotHadDetail);
                            ShowErrorDialogAndDisableActivity(oReturnResult.GetResult(), true, false);
                        } else {
                            // The realm is queried again after the insert so the cards reflect
                            // merged server and cached rows. Empty results draw no card.
                            _oTravelExpenseTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelExpenseTable.class).equalTo("TravelID", StringExtensions.ToLong(sTravelID)).findAll();
                            if (_oTravelExpenseTable != null && _oTravelExpenseTable.size() != 0) {
                                // Expense cards are created with false as the last argument, while
                                // hotel, conveyance and allowance cards pass true.
                                createExpenseCard(oTravelEntriesHolderActivity, oDTTravelStartDateTime, oDTTravelEndDateTime, false);
                            }
                        }
                    }
                });

                _oSelectAllFromTravelHotelExpenseAndTravelExpenseWhereTravelID = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromTravelHotelExpenseAndTravelExpenseWhereTravelID");
                _oSelectAllFromTravelHotelExpenseAndTravelExpenseWhereTravelID.AddParameter("TravelID", sTravelID);
                _oSelectAllFromTravelHotelExpenseAndTravelExpenseWhereTravelID.AddSessionAutoIDParameter();
                _oSelectAllFromTravelHotelExpenseAndTravelExpenseWhereTravelID.AddUserIDParameter();
                _oSelectAllFromTravelHotelExpenseAndTravelExpenseWhereTravelID.SetBusyIndicatorMessage("Getting Travel Hotel Expense");
                _oSelectAllFromTravelHotelExpenseAndTravelExpenseWhereTravelID.SetIBusyIndicator(this);
                _oSelectAllFromTravelHotelExpenseAndTravelExpenseWhereTravelID.AddIAsyncResult(new IAsyncResult() {
                    @Override
                    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                        boolean bIsDataAvailableInRealm = false;
                        if (oReturnResult.GetIsError()) {
                            _oTravelHotelExpenseTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelHotelExpenseTable.class).equalTo("TravelID", StringExtensions.ToLong(sTravelID)).findAll();
                            if (_oTravelHotelExpenseTable == null) {
                                _oALRetryAsyncDataProvider.add(_oSelectAllFromTravelHotelExpenseAndTravelExpenseWhereTravelID);
                                ShowErrorDialogAndDisableActivity(oReturnResult.GetResult(), true, false);
                                return;
                            } else {
                                bIsDataAvailableInRealm = true;
                            }
                        }
                        String sReturnMessage = TravelHotelExpenseTable.InsertUpdateRowsFromXML(oReturnResult.GetResult());
                        if (!sReturnMessage.equalsIgnoreCase("Successfull") && !bIsDataAvailableInRealm) {
                            _oALRetryAsyncDataProvider.add(_oSelectAllFromTravelHotelExpenseAndTravelExpenseWhereTravelID);
                            ShowErrorDialogAndDisableActivity(oReturnResult.GetResult(), true, false);
                        } else {
                            _oTravelHotelExpenseTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelHotelExpenseTable.class).equalTo("TravelID", StringExtensions.ToLong(sTravelID)).findAll();
                            if (_oTravelHotelExpenseTable != null && _oTravelHotelExpenseTable.size() != 0) {
                                createHotelCard(oTravelEntriesHolderActivity, oDTTravelStartDateTime, oDTTravelEndDateTime, true);
                            }
                        }
                    }
                });

                _oSelectAllFromTravelConveyanceExpenseAndTravelExpenseWhereTravelID = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromTravelConveyanceExpenseAndTravelExpenseWhereTravelID");
                _oSelectAllFromTravelConveyanceExpenseAndTravelExpenseWhereTravelID.AddParameter("TravelID", sTravelID);
                _oSelectAllFromTravelConveyanceExpenseAndTravelExpenseWhereTravelID.AddSessionAutoIDParameter();
                _oSelectAllFromTravelConveyanceExpenseAndTravelExpenseWhereTravelID.AddUserIDParameter();
                _oSelectAllFromTravelConveyanceExpenseAndTravelExpenseWhereTravelID.SetBusyIndicatorMessage("Getting Conveyance Data");
                _oSelectAllFromTravelConveyanceExpenseAndTravelExpenseWhereTravelID.SetIBusyIndicator(this);
                _oSelectAllFromTravelConveyanceExpenseAndTravelExpenseWhereTravelID.AddIAsyncResult(new IAsyncResult() {
                    @Override
                    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                        boolean bIsDataAvailableInRealm = false;
                        if (oReturnResult.GetIsError()) {
                            _oTravelConveyanceExpenseTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelConveyanceExpenseTable.class).equalTo("TravelID", StringExtensions.ToLong(sTravelID)).findAll();
                            if (_oTravelConveyanceExpenseTable == null) {
                                _oALRetryAsyncDataProvider.add(_oSelectAllFromTravelConveyanceExpenseAndTravelExpenseWhereTravelID);
                                ShowErrorDialogAndDisableActivity(oReturnResult.GetResult(), true, false);
                                return;
                            } else {
                                bIsDataAvailableInRealm = true;
                            }
                        }
                        String sReturnMessage = TravelConveyanceExpenseTable.InsertUpdateRowsFromXML(oReturnResult.GetResult());
                        if (!sReturnMessage.equalsIgnoreCase("Successfull") && !bIsDataAvailableInRealm) {
                            _oALRetryAsyncDataProvider.add(_oSelectAllFromTravelConveyanceExpenseAndTravelExpenseWhereTravelID);
                            ShowErrorDialogAndDisableActivity(oReturnResult.GetResult(), true, false);
                        } else {
                            _oTravelConveyanceExpenseTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelConveyanceExpenseTable.class).equalTo("TravelID", StringExtensions.ToLong(sTravelID)).findAll();
                            if (_oTravelConveyanceExpenseTable != null && _oTravelConveyanceExpenseTable.size() != 0) {
                                // Conveyance cards need the visit state found by the location loop
                                // above.
                                createConveyanceCard(oTravelEntriesHolderActivity, oDTTravelStartDateTime, oDTTravelEndDateTime, sCurrentState[0], true);
                            }
                        }
                    }
                });

                _oSelectAllFromTravelAllowanceWhereTravelID = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromTravelAllowanceWhereTravelID");
                _oSelectAllFromTravelAllowanceWhereTravelID.AddParameter("TravelID", sTravelID);
                _oSelectAllFromTravelAllowanceWhereTravelID.AddSessionAutoIDParameter();
                _oSelectAllFromTravelAllowanceWhereTravelID.AddUserIDParameter();
                _oSelectAllFromTravelAllowanceWhereTravelID.SetBusyIndicatorMessage("Getting Allowance Data");
                _oSelectAllFromTravelAllowanceWhereTravelID.SetIBusyIndicator(this);
                _oSelectAllFromTravelAllowanceWhereTravelID.AddIAsyncResult(new IAsyncResult() {
                    @Override
                    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                        boolean bIsDataAvailableInRealm = false;
                        if (oReturnResult.GetIsError()) {
                            _oTravelAllowanceTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelAllowanceTable.class).equalTo("TravelID", StringExtensions.ToLong(sTravelID)).findAll();
                            if (_oTravelAllowanceTable == null) {
                                _oALRetryAsyncDataProvider.add(_oSelectAllFromTravelAllowanceWhereTravelID);
                                ShowErrorDialogAndDisableActivity(oReturnResult.GetResult(), true, false);
                                return;
                            } else {
                                bIsDataAvailableInRealm = true;
                            }
                        }
                        String sReturnMessage = TravelAllowanceTable.InsertUpdateRowsFromXML(oReturnResult.GetResult());
                        if (!sReturnMessage.equalsIgnoreCase("Successfull") && !bIsDataAvailableInRealm) {
                            _oALRetryAsyncDataProvider.add(_oSelectAllFromTravelAllowanceWhereTravelID);
                            ShowErrorDialogAndDisableActivity(oReturnResult.GetResult(), true, false);
                        } else {
                            _oTravelAllowanceTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelAllowanceTable.class).equalTo("TravelID", StringExtensions.ToLong(sTravelID)).findAll();
                            if (_oTravelAllowanceTable != null && _oTravelAllowanceTable.size() != 0) {
                                createAllowanceCard(oTravelEntriesHolderActivity, oDTTravelStartDateTime, oDTTravelEndDateTime, true);
                            }
                        }
                    }
                });

                _oSelectAllFromTravelAdvanceMoneyWhereTravelID = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromTravelAdvanceMoneyWhereTravelID");
                _oSelectAllFromTravelAdvanceMoneyWhereTravelID.AddParameter("TravelID", sTravelID);
                _oSelectAllFromTravelAdvanceMoneyWhereTravelID.AddSessionAutoIDParameter();
                _oSelectAllFromTravelAdvanceMoneyWhereTravelID.AddUserIDParameter();
                _oSelectAllFromTravelAdvanceMoneyWhereTravelID.SetBusyIndicatorMessage("Getting Travel Adavance Money Data");
                _oSelectAllFromTravelAdvanceMoneyWhereTravelID.SetIBusyIndicator(this);
                _oSelectAllFromTravelAdvanceMoneyWhereTravelID.AddIAsyncResult(new IAsyncResult() {
                    @Override
                    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                        // Unlike the realm-backed categories, advance money and approvals have no
                        // offline fallback; any service error goes to the retry list and disables
                        // the activity.
                        if (oReturnResult.GetIsError()) {
                            _oALRetryAsyncDataProvider.add(_oSelectAllFromTravelAdvanceMoneyWhereTravelID);
                            ShowErrorDialogAndDisableActivity("Error at " + StringExtensions.StuffSpaceBetweenWord("SelectAllFromTravelAdvanceMoneyWhereTravelID") + oReturnResult.GetResult(), true, false);
                        } else {
                            // The rows are parsed into the existing _oALAdvanceMoney list, so it
                            // must be non-null before this callback runs.
                            String sReturnMessage = ArrayListExtensions.FromXML(_oALAdvanceMoney, TravelAdvanceMoney.class, oReturnResult.GetResult(), false);
                            if (!StringExtensions.IsErrorMessageString(sReturnMessage)) {
                                if (_oALAdvanceMoney != null && _oALAdvanceMoney.size() != 0) {
                                    for (TravelAdvanceMoney oAdvanceMoneyRow : _oALAdvanceMoney) {
                                        String s1 = null;
                                        // An empty approval date is treated like null, so the
                                        // back-dated check below can apply to it.
                                        if (oAdvanceMoneyRow.GetApprovalOn().equals("")) {
                                            s1 = null;
                                        } else {
                                            s1 = oAdvanceMoneyRow.GetApprovalOn();
                                        }
                                        // An advance that was never approved on a back-dated plan
                                        // is shown as "Rejected" instead of with a blank approval
                                        // date.
                                        if (StringExtensions.IsNullWhiteSpaceOrNullWord(s1) && isBackDatedTravelPlan()) {
                                            s1 = "Rejected";
                                        }
                                        TravelAdvanceMoneyEntry oTravelAdvanceMoneyEntry = new TravelAdvanceMoneyEntry(TravelPlanCreationActivity.this);
                                        // sVisitLocationCurrency comes from the visit-location
                                        // row, not from the plan's own currency shown in
                                        // _oTVCurrency.
                                        oTravelAdvanceMoneyEntry.SetProperty(_oALCurrency, sVisitLocationCurrency);
                                        oTravelAdvanceMoneyEntry.SetTravelID(sTravelID);
                                        oTravelAdvanceMoneyEntry.SetValue("" + oAdvanceMoneyRow.GetAdvanceMoneyID(), oAdvanceMoneyRow.GetAdvanceRequiredAmount(),
                                                oAdvanceMoneyRow.GetAdvanceMode(), oAdvanceMoneyRow.GetCurrency(), oAdvanceMoneyRow.GetAdvanceApprovedAmount(), oAdvanceMoneyRow.GetExchangeRate(),
                                                oAdvanceMoneyRow.GetFinalAmount(), oAdvanceMoneyRow.GetApprovalRemark(), s1, _eTravelExpenseEntryEditor);
                                        oTravelAdvanceMoneyEntry.setLayoutParams(_oLayoutParams);
                                        // Cards are appended to the container, so loading twice
                                        // without clearing it would show each advance twice.
                                        _oLayoutContainerAdvanceMoneyCard.addView(oTravelAdvanceMoneyEntry);
                                    }
                                }
                            } else {
                                ToolTipBox.ShowErrorToolTip(oReturnResult.GetResult(), null);
                            }
                        }
                    }
                });

                // The exchange-rate lookup uses the visit location's currency, matching the
                // default given to each advance-money card.
                SelectAllFromForeignCurrencyExchangeRateWhereTravelID(sVisitLocationCurrency, true);

                _oSelectAllFromTravelApprovalWhereTravelID = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromTravelApprovalWhereTravelID");
                _oSelectAllFromTravelApprovalWhereTravelID.AddParameter("TravelID", sTravelID);
                _oSelectAllFromTravelApprovalWhereTravelID.AddSessionAutoIDParameter();
                _oSelectAllFromTravelApprovalWhereTravelID.AddUserIDParameter();
                _oSelectAllFromTravelApprovalWhereTravelID.SetBusyIndicatorMessage("Getting Travel Approval Data");
                _oSelectAllFromTravelApprovalWhereTravelID.SetIBusyIndicator(this);
                _oSelectAllFromTravelApprovalWhereTravelID.AddIAsyncResult(new IAsyncResult() {
                    @Override
                    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                        if (oReturnResult.GetIsError()) {
                            _oALRetryAsyncDataProvider.add(_oSelectAllFromTravelApprovalWhereTravelID);
                            ShowErrorDialogAndDisableActivity("Error at " + StringExtensions.StuffSpaceBetweenWord("SelectAllFromTravelApprovalWhereTravelID") + oReturnResult.GetResult(), true, false);
                        } else {
                            String sReturnMessage = ArrayListExtensions.FromXML(_oALTravelApproval, TravelApproval.class, oReturnResult.GetResult(), false);
                            if (!StringExtensions.IsErrorMessageString(sReturnMessage)) {
                                if (_oALTravelApproval != null && _oALTravelApproval.size() != 0) {
                                    ArrayList<TravelApproval> oALApproved = new ArrayList<>();
                                    for (TravelApproval oTravelApprovalRow : _oALTravelApproval) {
                                        if (oTravelApprovalRow.GetApprovalStatus().equals("Approved")) {
                                            oALApproved.add(oTravelApprovalRow);
                                        }
                                    }
                                    // Any single "Approved" step in the approval sequence blocks
                                    // adding new advance money; the View-mode branch below also
                                    // disables it.
                                    _oTvAddNewMoney.setEnabled(oALApproved.size() > 0 ? false : true);
                                    _oTravelApprovalSequenceAdapter = new TravelApprovalSequenceAdapter(TravelPlanCreationActivity.this, _oALTravelApproval);
                                    _oListForApprovalCard.setAdapter(_oTravelApprovalSequenceAdapter);

                                    if (_oTravelApprovalSequenceAdapter != null) {
                                        _oTravelApprovalSequenceAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                ToolTipBox.ShowErrorToolTip(oReturnResult.GetResult(), null);
                            }
                        }
                    }
                });
                // Only this request is started here; its callback fills the approval list and sets
                // the add-money control.
                _oSelectAllFromTravelApprovalWhereTravelID.Execute();
            }

            // These run right after the request starts, before any reply arrives, so they act on
            // whatever cards are present at that moment.
            SetTravelExpenseCardPanel(_oLayoutDayWiseExpenseList);
            RearrangeCardsDateWise();
            _oTVTravelID.setText("#" + sTravelID);
            onRefreshTravelExpenseSummery();
            _oLBVisitorLocation.setEnabled(false);
            _oEdtExpenseAmount.setEnabled(false);
            ((View) _oTVTabTravelInfo.getParent()).setVisibility(View.VISIBLE);

            // In View mode every add, edit and send control is turned off. In Employee mode only
            // Edit is offered, and new expenditure detail is allowed only when the location needs
            // no travel approval.
            if (_eTravelExpenseEntryEditor == TravelExpenseEntryEditor.View) {
                _oBtnSaveTravelInformation.setVisibility(View.GONE);
                _oBtnEditTravelInformation.setVisibility(View.GONE);
                _oTvSendForApproval.setEnabled(false);
                _oTvAddNewMoney.setEnabled(false);
                _oTvAddNewExpenditureDetail.setEnabled(false);
                _oTvAddNewWorkCard.setEnabled(false);
                onRefreshTravelExpenseSummery();

            } else {
                _oBtnSaveTravelInformation.setVisibility(View.GONE);
                _oBtnEditTravelInformation.setVisibility(View.VISIBLE);
                if (!GetTravelApprovalRequired()) {
                    _oTvAddNewExpenditureDetail.setEnabled(true);
                }

            }
            getTravelWorkReport();
        } catch (Exception oExp) {
            ShowErrorToolTip("Error at " + oExp.getMessage(), null);
        }
    }


}
