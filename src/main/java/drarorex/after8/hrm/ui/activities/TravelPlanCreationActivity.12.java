package drarorex.after8.hrm.ui.activities;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import io.realm.RealmResults;
import java.util.ArrayList;

import drarorex.after8.core.RealmInstancesCore;
import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.datamodel.masters.TravelCurrencyExchangeRateDataModel;
import drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable;
import drarorex.after8.hrm.realm.TravelAllowanceTable;
import drarorex.after8.hrm.realm.TravelConveyanceExpenseTable;
import drarorex.after8.hrm.realm.TravelHotelExpenseTable;
import drarorex.after8.hrm.realm.TravelWorkReportTable;
import drarorex.after8.hrm.ui.controls.TravelAllowanceEntry;
import drarorex.after8.hrm.ui.controls.TravelConveyanceExpenseEntry;
import drarorex.after8.hrm.ui.controls.TravelExpenseAndDeviationCardBase;
import drarorex.after8.hrm.ui.controls.TravelExpenseCardBase;
import drarorex.after8.hrm.ui.controls.TravelHotelExpenseEntry;
import fenreno.DateTime;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.ArrayListExtensions;
import fenreno.extensions.StringExtensions;
import fenreno.ui.ToolTipBox;

public class TravelPlanCreationActivity extends TravelEntriesHolderActivity implements
        View.OnClickListener,
        IAsyncResult
{
    private LinearLayout _oLayoutDayWiseExpenseList;
    private LinearLayout.LayoutParams _oLayoutParams;
    private GeneralAllowancesPolicyTable _oCurrentGeneralAllowancesPolicyTable;
    private TextView _oTVCurrency;

    private RealmResults<TravelHotelExpenseTable> _oTravelHotelExpenseTable;
    private RealmResults<TravelConveyanceExpenseTable> _oTravelConveyanceExpenseTable;
    private RealmResults<TravelAllowanceTable> _oTravelAllowanceTable;
    ArrayList<String> _oALCurrency;

    //region Declaration of Async WebServices
    private KSoap2AsmxWebServiceConnection _oSelectAllFromTravelExpenseWhereTravelIDAndNotHadDetail;
    private KSoap2AsmxWebServiceConnection _oSelectAllFromTravelHotelExpenseAndTravelExpenseWhereTravelID;
    private KSoap2AsmxWebServiceConnection _oSelectAllFromTravelConveyanceExpenseAndTravelExpenseWhereTravelID;
    private KSoap2AsmxWebServiceConnection _oSelectAllFromTravelAllowanceWhereTravelID;
    private KSoap2AsmxWebServiceConnection _oSelectAllFromTravelAdvanceMoneyWhereTravelID;
    //endregion

    private void createHotelCard(TravelEntriesHolderActivity oTravelEntriesHolderActivity, DateTime oDTTravelStartDateTime, DateTime oDTTravelEndDateTime, boolean bIsDataFromRealm) {

        // With no rows, nothing is added to the list layout, and existing cards are not removed.
        if (_oTravelHotelExpenseTable == null || _oTravelHotelExpenseTable.size() == 0)
            return;

        // Dates stored in Realm use a different format than those from the web service
        String sParsingFormat = "yyyy-MM-dd HH:mm:ss";

        if (bIsDataFromRealm) {
            // Rows from Realm hold dates as "dd-MMM-yyyy HH:mm", for example "05-Mar-2024 14:30".
            // Web service rows use "yyyy-MM-dd HH:mm:ss", for example "2024-03-05 14:30:00". A
            // parse with the wrong pattern will not give the right date.
            sParsingFormat = "dd-MMM-yyyy HH:mm";
        }

        for (TravelHotelExpenseTable oTravelHotelExpenseTableRow : _oTravelHotelExpenseTable) {
            // A hotel entry is marked as foreign-currency when the displayed currency differs from
            // the app currency. Each row gets a new entry bound to the same policy and currency
            // list.
            TravelHotelExpenseEntry oTravelHotelExpenseEntry = new TravelHotelExpenseEntry(this, oTravelEntriesHolderActivity, _oCurrentGeneralAllowancesPolicyTable, _oTVCurrency.getText().toString(), !_oTVCurrency.getText().toString().equals(AppDataHRM.Current().GetCurrency()), _oALCurrency);
            oTravelHotelExpenseEntry.SetTravelDateBound(oDTTravelStartDateTime, oDTTravelEndDateTime);
            oTravelHotelExpenseEntry.SetTravelID(getTravelID());
            oTravelHotelExpenseEntry.SetValue(oTravelHotelExpenseTableRow.GetExpenseID() + "",
                    oTravelHotelExpenseTableRow.GetOfflineID() + "",
                    oTravelHotelExpenseTableRow.GetSyncOn()+"",
                    oTravelHotelExpenseTableRow.GetExpenseDetail(),
                    DateTime.Parse(oTravelHotelExpenseTableRow.GetCheckInDate(), sParsingFormat),
                    DateTime.Parse(oTravelHotelExpenseTableRow.GetCheckOutDate(), sParsingFormat),
                    oTravelHotelExpenseTableRow.GetStayDays(),
                    oTravelHotelExpenseTableRow.GetRoomType(),
                    oTravelHotelExpenseTableRow.GetBasicAmount(),
                    oTravelHotelExpenseTableRow.GetTaxAmount(),
                    oTravelHotelExpenseTableRow.GetOtherAmount(),
                    oTravelHotelExpenseTableRow.GetCurrency(),
                    oTravelHotelExpenseTableRow.GetExchangeRate(),
                    oTravelHotelExpenseTableRow.GetTotalAmount(),
                    oTravelHotelExpenseTableRow.GetFinanceApprovedAmount(),
                    oTravelHotelExpenseTableRow.GetFinanceApprovedRemark(),
                    StringExtensions.ConvertToEmptyIfNullOrNullWord(oTravelHotelExpenseTableRow.GetFinanceApprovedOn()).equals("")? null : DateTime.Parse(oTravelHotelExpenseTableRow.GetFinanceApprovedOn(), "dd-MM-yy HH:mm").Format("dd-MM-yy HH:mm:ss"),
                    oTravelHotelExpenseTableRow.isAddNAAInDeviation(),
                    oTravelHotelExpenseTableRow.GetDeviationDescription(),
                    oTravelHotelExpenseTableRow.GetDeviationCalculation(),
                    oTravelHotelExpenseTableRow.GetDeviationApprovalAmount(),
                    oTravelHotelExpenseTableRow.GetDeviationApprovedAmount(),
                    StringExtensions.ConvertToEmptyIfNullOrNullWord(oTravelHotelExpenseTableRow.GetDeviationApprovedOn()).equals("") ? null : DateTime.Parse(oTravelHotelExpenseTableRow.GetDeviationApprovedOn(), "dd-MM-yy HH:mm").Format("dd-MM-yy HH:mm:ss"),
                    oTravelHotelExpenseTableRow.GetFinalAmount(),
                    oTravelHotelExpenseTableRow.GetMaximumAllowance(),
                    oTravelHotelExpenseTableRow.GetCancellationReason(),
                    oTravelHotelExpenseTableRow.isBookedByCompany(),
                    _eTravelExpenseEntryEditor
            );

            // Every card shares one LayoutParams instance, so changing it affects all cards.
            oTravelHotelExpenseEntry.setLayoutParams(_oLayoutParams);
            _oLayoutDayWiseExpenseList.addView(oTravelHotelExpenseEntry);
        }
    }

    private void createConveyanceCard(TravelEntriesHolderActivity oTravelEntriesHolderActivity, DateTime oDTTravelStartDateTime, DateTime oDTTravelEndDateTime, String sCurrentState, boolean bIsDataFromRealm) {

        if (_oTravelConveyanceExpenseTable == null || _oTravelConveyanceExpenseTable.size() == 0)
            return;
        String sParsingFormat = "yyyy-MM-dd HH:mm:ss";

        if (bIsDataFromRealm) {
            sParsingFormat = "dd-MMM-yyyy HH:mm";
        }

        for (TravelConveyanceExpenseTable oTravelConveyanceExpenseTableRow : _oTravelConveyanceExpenseTable) {
            // Conveyance entries also receive the current state, which the hotel and allowance
            // entries do not.
            TravelConveyanceExpenseEntry oTravelConveyanceExpenseEntry = new TravelConveyanceExpenseEntry(this, oTravelEntriesHolderActivity, _oCurrentGeneralAllowancesPolicyTable, sCurrentState, _oTVCurrency.getText().toString(), !_oTVCurrency.getText().toString().equals(AppDataHRM.Current().GetCurrency()), _oALCurrency);
            oTravelConveyanceExpenseEntry.SetTravelDateBound(oDTTravelStartDateTime, oDTTravelEndDateTime);
            oTravelConveyanceExpenseEntry.SetTravelID(getTravelID());
            oTravelConveyanceExpenseEntry.SetValue(oTravelConveyanceExpenseTableRow.GetExpenseID() + "",
                    oTravelConveyanceExpenseTableRow.GetOfflineID() + "",
                    oTravelConveyanceExpenseTableRow.GetSyncOn(),
                    oTravelConveyanceExpenseTableRow.GetExpenseDetail(),
                    oTravelConveyanceExpenseTableRow.GetConveyanceMode(),
                    oTravelConveyanceExpenseTableRow.GetConveyanceClass(),
                    oTravelConveyanceExpenseTableRow.GetTicketNo(),
                    oTravelConveyanceExpenseTableRow.GetDistanceInKM(),
                    oTravelConveyanceExpenseTableRow.GetFromLocation(),
                    oTravelConveyanceExpenseTableRow.GetToLocation(),
                    DateTime.Parse(oTravelConveyanceExpenseTableRow.GetArrivalTime(), sParsingFormat),
                    DateTime.Parse(oTravelConveyanceExpenseTableRow.GetDepartureTime(), sParsingFormat),
                    oTravelConveyanceExpenseTableRow.GetBasicAmount(),
                    oTravelConveyanceExpenseTableRow.GetTaxAmount(),
                    oTravelConveyanceExpenseTableRow.GetOtherAmount(),
                    oTravelConveyanceExpenseTableRow.GetCurrency(),
                    oTravelConveyanceExpenseTableRow.GetExchangeRate(),
                    oTravelConveyanceExpenseTableRow.GetTotalAmount(),
                    oTravelConveyanceExpenseTableRow.GetFinanceApprovedAmount(),
                    oTravelConveyanceExpenseTableRow.GetFinanceApprovedRemark(),
                    StringExtensions.ConvertToEmptyIfNullOrNullWord(oTravelConveyanceExpenseTableRow.GetFinanceApprovedOn()).equals("") ? null : DateTime.Parse(oTravelConveyanceExpenseTableRow.GetFinanceApprovedOn(), "dd-MMM-yyyy hh:mm:ss a").Format("dd-MMM-yy HH:mm"),
                    oTravelConveyanceExpenseTableRow.isAddNAAInDeviation(),
                    oTravelConveyanceExpenseTableRow.GetDeviationDescription(),
                    oTravelConveyanceExpenseTableRow.GetDeviationCalculation(),
                    oTravelConveyanceExpenseTableRow.GetDeviationApprovalAmount(),
                    oTravelConveyanceExpenseTableRow.GetDeviationApprovedAmount(),
                    StringExtensions.ConvertToEmptyIfNullOrNullWord(oTravelConveyanceExpenseTableRow.GetDeviationApprovedOn()).equals("") ? null : DateTime.Parse(oTravelConveyanceExpenseTableRow.GetDeviationApprovedOn(), "dd-MMM-yyyy hh:mm:ss a").Format("dd-MMM-yy HH:mm"),
                    oTravelConveyanceExpenseTableRow.GetFinalAmount(),
                    oTravelConveyanceExpenseTableRow.GetMaximumAllowance(),
                    oTravelConveyanceExpenseTableRow.GetCancellationReason(),
                    oTravelConveyanceExpenseTableRow.isBookedByCompany(),
                    _eTravelExpenseEntryEditor
            );

            oTravelConveyanceExpenseEntry.setLayoutParams(_oLayoutParams);
            _oLayoutDayWiseExpenseList.addView(oTravelConveyanceExpenseEntry);
        }
    }

    private void createAllowanceCard(TravelEntriesHolderActivity oTravelEntriesHolderActivity, DateTime oDTTravelStartDateTime, DateTime oDTTravelEndDateTime, boolean bIsDataFromRealm) {

        if (_oTravelAllowanceTable == null || _oTravelAllowanceTable.size() == 0)
            return;

        // Allowance rows from the web service use a 12-hour pattern with an AM/PM marker, for
        // example "05-Mar-2024 02:30:00 PM". This differs from the hotel and conveyance rows.
        // Realm rows still use "dd-MMM-yyyy HH:mm".
        String sParsingFormat = "dd-MMM-yyyy hh:mm:ss a";

        if (bIsDataFromRealm) {
            sParsingFormat = "dd-MMM-yyyy HH:mm";
        }

        for (TravelAllowanceTable oTravelAllowanceTableRow : _oTravelAllowanceTable) {

            TravelAllowanceEntry oTravelAllowanceEntry = new TravelAllowanceEntry(this, oTravelEntriesHolderActivity, _oCurrentGeneralAllowancesPolicyTable);
            oTravelAllowanceEntry.SetTravelID(getTravelID());
            oTravelAllowanceEntry.SetTravelDateBound(oDTTravelStartDateTime, oDTTravelEndDateTime);
            oTravelAllowanceEntry.SetValue(oTravelAllowanceTableRow.GetAllowanceID() + "",
                    oTravelAllowanceTableRow.GetOfflineID() + "",
                    oTravelAllowanceTableRow.GetSyncOn() + "",
                    oTravelAllowanceTableRow.GetExpenseID() + "",
                    oTravelAllowanceTableRow.GetAllowanceDetail(),
                    DateTime.Parse(oTravelAllowanceTableRow.GetAllowanceStartOn(), sParsingFormat),
                    DateTime.Parse(oTravelAllowanceTableRow.GetAllowanceEndOn(), sParsingFormat),
                    oTravelAllowanceTableRow.GetAllowanceHours(),
                    oTravelAllowanceTableRow.GetAllowanceType(),
                    oTravelAllowanceTableRow.GetAllowanceAmount(),
                    oTravelAllowanceTableRow.GetFinanceApprovedAmount(),
                    oTravelAllowanceTableRow.GetFinanceApprovedRemark(),
                    StringExtensions.ConvertToEmptyIfNullOrNullWord(oTravelAllowanceTableRow.GetFinanceApprovedOn()).equals("") ? null : DateTime.Parse(oTravelAllowanceTableRow.GetFinanceApprovedOn(), "dd-MM-yy HH:mm").Format("dd-MM-yy HH:mm:ss"),
                    _eTravelExpenseEntryEditor);

            oTravelAllowanceEntry.setLayoutParams(_oLayoutParams);
            _oLayoutDayWiseExpenseList.addView(oTravelAllowanceEntry);
        }
    }

    public void UpdateWorkReportUIAfterSync() {
        // "Auto Generated" marks a travel that has no server ID yet. StringExtensions.ToLong would
        // not give a real TravelID for it, so the query is skipped.
        if (!StringExtensions.IsNullWhiteSpaceOrNullWord(getTravelID()) && !getTravelID().equalsIgnoreCase("Auto Generated")) {
            // Reload the work report only once no unsynced rows remain for this travel
            RealmResults<TravelWorkReportTable> oResult = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelWorkReportTable.class).
                    equalTo("TravelID", StringExtensions.ToLong(getTravelID())).equalTo("SyncOn", "null").findAll();

            // A row whose SyncOn holds the literal word "null" has not reached the server yet. The
            // work report is reloaded only when no such row is left for this travel. Otherwise the
            // busy indicators stay up until a later sync finishes.
            if (oResult.size() == 0) {
                getTravelWorkReport();
                HideAllBusyIndicators();
            }
        }
    }

    private void SelectAllFromForeignCurrencyExchangeRateWhereTravelID(final String sVisitLocationCurrency, final boolean bIsCalledTravelExpense) {
        // This is reset before any branch so that a same-currency trip never keeps exchange rates
        // from a previous call.
        _oALCurrencyExchangeRateDataModel = new ArrayList<>();

        final KSoap2AsmxWebServiceConnection oSelectAllFromForeignCurrencyExchangeRateWhereTravelID =
                new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromForeignCurrencyExchangeRateWhereTravelID");
        oSelectAllFromForeignCurrencyExchangeRateWhereTravelID.AddParameter("TravelID", getTravelID() + "");
        oSelectAllFromForeignCurrencyExchangeRateWhereTravelID.SetBusyIndicatorMessage("Getting Foreign Currency ExchangeRate");
        oSelectAllFromForeignCurrencyExchangeRateWhereTravelID.SetIBusyIndicator(this);
        oSelectAllFromForeignCurrencyExchangeRateWhereTravelID.AddSessionAutoIDParameter();
        oSelectAllFromForeignCurrencyExchangeRateWhereTravelID.AddUserIDParameter();

        // Each branch must load the currency list and start the follow-up calls itself. When the
        // visit currency equals the app currency, the exchange-rate call is never executed, so its
        // callback never runs and the next steps happen right here.
        if (!sVisitLocationCurrency.equals(AppDataHRM.Current().GetCurrency())) {
            oSelectAllFromForeignCurrencyExchangeRateWhereTravelID.Execute();
        }
        else {

            // The visit currency is appended when the exchange-rate list lacks it, so an entry can
            // always choose the trip's own currency. A duplicate is never added.
            _oALCurrency = GetCurrencyListFromForeignCurrencyExchangeRate();

            if(!_oALCurrency.contains(sVisitLocationCurrency)){
                _oALCurrency.add(sVisitLocationCurrency);
            }

            if (bIsCalledTravelExpense) {
                _oSelectAllFromTravelExpenseWhereTravelIDAndNotHadDetail.Execute();
                _oSelectAllFromTravelHotelExpenseAndTravelExpenseWhereTravelID.Execute();
                _oSelectAllFromTravelConveyanceExpenseAndTravelExpenseWhereTravelID.Execute();
                _oSelectAllFromTravelAllowanceWhereTravelID.Execute();
                _oSelectAllFromTravelAdvanceMoneyWhereTravelID.Execute();
            } else
                getGeneralTravelPolicy();
        }

        // The callback is attached after Execute() has already been called above. This relies on
        // the connection delivering its result later, not inside Execute(). A result delivered
        // synchronously would have no listener and the expense calls would never start.
        oSelectAllFromForeignCurrencyExchangeRateWhereTravelID.AddIAsyncResult(new IAsyncResult() {
            @Override
            public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                if (oReturnResult.GetIsError()) {
                    // The failed connection is kept for a retry instead of being rebuilt, so the
                    // same TravelID and session parameters are sent again.
                    _oALRetryAsyncDataProvider.add(oSelectAllFromForeignCurrencyExchangeRateWhereTravelID);
                    ShowErrorDialogAndDisableActivity("Error at SelectAllFromForeignCurrencyExchangeRateWhereTravelID" + oReturnResult.GetResult(), true, false);
                } else {
                    // FromXML fills _oALCurrencyExchangeRateDataModel in place. It was reset to an
                    // empty list at method entry, so rows from an earlier call are not carried
                    // over.
                    String sReturnMessage = ArrayListExtensions.FromXML(_oALCurrencyExchangeRateDataModel, TravelCurrencyExchangeRateDataModel.class, oReturnResult.GetResult(), false);

                    if (!StringExtensions.IsErrorMessageString(sReturnMessage)) {
                        if (_oALCurrencyExchangeRateDataModel == null) {
                            ToolTipBox.ShowErrorToolTip("Currency Exchange Rate Not Received", null);
                        } else if (_oALCurrencyExchangeRateDataModel.size() == 0)
                            ToolTipBox.ShowWarningToolTip("Currency Exchange Rate Not Available Between Travel Dates", null);
                        else {
                            _oALCurrency = GetCurrencyListFromForeignCurrencyExchangeRate();

                            if(!_oALCurrency.contains(sVisitLocationCurrency)){
                                _oALCurrency.add(sVisitLocationCurrency);
                            }

                            if (bIsCalledTravelExpense) {
                                _oSelectAllFromTravelExpenseWhereTravelIDAndNotHadDetail.Execute();
                                _oSelectAllFromTravelHotelExpenseAndTravelExpenseWhereTravelID.Execute();
                                _oSelectAllFromTravelConveyanceExpenseAndTravelExpenseWhereTravelID.Execute();
                                _oSelectAllFromTravelAllowanceWhereTravelID.Execute();
                                _oSelectAllFromTravelAdvanceMoneyWhereTravelID.Execute();
                            } else
                                getGeneralTravelPolicy();
                        }
                    }
                }
            }
        });
    }

    private void showCardsAccordingCardType(String sCardType) {

        // "All Cards" shows every child view, including ones that are not expense cards.
        if(sCardType.equalsIgnoreCase("All Cards")){
            for (int i=0;i<_oLayoutDayWiseExpenseList.getChildCount();i++) {
                _oLayoutDayWiseExpenseList.getChildAt(i).setVisibility(View.VISIBLE);
            }
        }
        else if(sCardType.equalsIgnoreCase("Deviation Cards")){

            for(int i=0;i<_oLayoutDayWiseExpenseList.getChildCount();i++){
                // Only deviation-capable cards are affected here. Other children keep whatever
                // visibility they had from the previous filter.
                if(_oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelExpenseAndDeviationCardBase){

                    TravelExpenseAndDeviationCardBase oTravelExpenseAndDeviationCardBase = (TravelExpenseAndDeviationCardBase) _oLayoutDayWiseExpenseList.getChildAt(i);

                    // A card counts as a deviation card only when its deviation approval amount is
                    // positive. Zero or negative hides it.
                    if(oTravelExpenseAndDeviationCardBase.GetDeviationApprovalAmount()>0)
                        oTravelExpenseAndDeviationCardBase.setVisibility(View.VISIBLE);
                    else
                        oTravelExpenseAndDeviationCardBase.setVisibility(View.GONE);
                }
            }
        }
        else{
            for (int i=0;i<_oLayoutDayWiseExpenseList.getChildCount();i++) {

                // Any other filter text is matched, ignoring case, against each card's own card
                // type. A null or "null" type never matches a non-empty filter, so that card is
                // hidden.
                if (_oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelExpenseCardBase){

                    TravelExpenseCardBase oTravelExpenseCardBase = (TravelExpenseCardBase) _oLayoutDayWiseExpenseList.getChildAt(i);

                    if (!StringExtensions.ConvertToEmptyIfNullOrNullWord(oTravelExpenseCardBase.GetCardType()).equalsIgnoreCase(sCardType)) {
                        oTravelExpenseCardBase.setVisibility(View.GONE);
                    } else {
                        oTravelExpenseCardBase.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

}
