package drarorex.after8.hrm.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable;
import drarorex.after8.hrm.realm.VisitLocationTable;
import drarorex.after8.hrm.ui.controls.TravelAdvanceMoneyEntry;
import drarorex.after8.hrm.ui.controls.TravelAllowanceEntry;
import drarorex.after8.hrm.ui.controls.TravelConveyanceExpenseEntry;
import drarorex.after8.hrm.ui.controls.TravelHotelExpenseEntry;
import drarorex.after8.hrm.ui.controls.TravelWorkReportEntry;
import fenreno.DateTime;
import fenreno.data.IAsyncResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.StringExtensions;
import fenreno.ui.ToolTipBox;

public class TravelPlanCreationActivity extends TravelEntriesHolderActivity implements View.OnClickListener, IAsyncResult
{
    private KSoap2AsmxWebServiceConnection _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClass;

    private KSoap2AsmxWebServiceConnection _oSelectAllFromTravelWorkReportWhereTravelID;
    private KSoap2AsmxWebServiceConnection _oSendTravelApprovalEmail;

    private LinearLayout.LayoutParams _oLayoutParams;

    private LinearLayout _oLayoutContainerAdvanceMoneyCard;
    private LinearLayout _oLayoutContainerTravelWorkReport;
    private LinearLayout _oLayoutDayWiseExpenseList;

    private TextView _oTVCurrency;
    private TextView _oTVTravelStartTime;
    private TextView _oTVTravelEndTime;
    private TextView _oTVTravelClass;
    private TextView _oTVApprovalStatus;

    private GeneralAllowancesPolicyTable _oCurrentGeneralAllowancesPolicyTable;
    private VisitLocationTable _oVisitLocationTableRow;

  
    /**
     * Adds an advance money card for the saved travel plan. Only one unsaved advance money card
     * may exist at a time. The currency choices are the exchange-rate currencies plus the plan
     * currency and the policy currency. _oCurrentGeneralAllowancesPolicyTable must already be
     * loaded by getGeneralTravelPolicy, or GetCurrency fails.
     */
    private void addNewMoneyCard()
    {
        if (StringExtensions.IsNullWhiteSpaceOrNullWord(getTravelID()))
        {
            ToolTipBox.ShowWarningToolTip("Save Travel Plan First", null);
        }
        else
        {
            // A card whose advance money ID is still blank has not been saved yet. Opening a
            // second card is refused so that at most one unsaved card exists at a time.
            for (int i = 0; i < _oLayoutContainerAdvanceMoneyCard.getChildCount(); i++)
            {
                if (_oLayoutContainerAdvanceMoneyCard.getChildCount() > 0
                        && _oLayoutContainerAdvanceMoneyCard.getChildAt(i) instanceof TravelAdvanceMoneyEntry)
                {
                    TravelAdvanceMoneyEntry oTravelAdvanceMoneyEntry = (TravelAdvanceMoneyEntry) _oLayoutContainerAdvanceMoneyCard.getChildAt(i);

                    if (StringExtensions.IsNullWhiteSpaceOrNullWord(oTravelAdvanceMoneyEntry.GetAdvanceMoneyID()))
                    {
                    	ToolTipBox.ShowWarningToolTip("Save Previously Added New Advance Money Entry Screen", null);
                        return;
                    }
                }
            }

            TravelAdvanceMoneyEntry oTravelAdvanceMoneyEntry = new TravelAdvanceMoneyEntry(this);

            ArrayList<String> oALCurrency = GetCurrencyListFromForeignCurrencyExchangeRate();

            // The plan currency and the policy currency may be missing from the exchange-rate
            // list. Each is appended only when absent, so the list holds no duplicates. For
            // example, if the list is [USD, EUR], the plan currency is INR and the policy currency
            // is USD, the result is [USD, EUR, INR].
            if (!oALCurrency.contains(_oTVCurrency.getText().toString()))
            {
                oALCurrency.add(_oTVCurrency.getText().toString());
            }

            String sPolicyCurrency = _oCurrentGeneralAllowancesPolicyTable.GetCurrency();

            if (!oALCurrency.contains(sPolicyCurrency))
            {
                oALCurrency.add(sPolicyCurrency);
            }

            // The plan currency is passed as the preselected value, so it must be in the list
            // built above.
            oTravelAdvanceMoneyEntry.SetProperty(oALCurrency, _oTVCurrency.getText().toString());

            oTravelAdvanceMoneyEntry.SetTravelID(getTravelID());
            oTravelAdvanceMoneyEntry.setLayoutParams(_oLayoutParams);
            _oLayoutContainerAdvanceMoneyCard.addView(oTravelAdvanceMoneyEntry);
            oTravelAdvanceMoneyEntry.requestFocus();
        }
    }

    /**
     * Adds a work report card. The travel ID must be non-blank and not the "Auto Generated"
     * placeholder. Any earlier work card must already be saved.
     */
    private void addNewWorkCard()
    {
        if (StringExtensions.IsNullWhiteSpaceOrNullWord(getTravelID()))
        {
        	ToolTipBox.ShowWarningToolTip("Validation Warning \n Travel ID Invalid ", null);
        }
        else if (getTravelID().equals("Auto Generated"))
        {
        	ToolTipBox.ShowWarningToolTip("Validation Warning \nTravel ID Not Generated Yet ", null);
        }
        else
        {
            for (int i = 0; i < _oLayoutContainerTravelWorkReport.getChildCount(); i++)
            {
                if (_oLayoutContainerTravelWorkReport.getChildCount() > 0
                        && _oLayoutContainerTravelWorkReport.getChildAt(i) instanceof TravelWorkReportEntry)
                {
                    TravelWorkReportEntry oTravelWorkReportEntry = (TravelWorkReportEntry) _oLayoutContainerTravelWorkReport.getChildAt(i);

                    if (StringExtensions.IsNullWhiteSpaceOrNullWord(oTravelWorkReportEntry.GetOfflineID()))
                    {
                    	ToolTipBox.ShowWarningToolTip("Save Previously Added Work Entry Screen", null);
                        return;
                    }
                }
            }

            // When approval is required, new work can be added only after travel approval. The
            // allowed statuses are HOD or MD travel approval, or one of the expense rejections,
            // which reopen the plan for more work. Any other status, including an empty one, is
            // refused. These strings must match the approval status text exactly.
            if (GetTravelApprovalRequired() &&
                    !_oTVApprovalStatus.getText().toString().equals("Travel HOD Approved") &&
                    !_oTVApprovalStatus.getText().toString().equals("Travel MD Approved") &&
                    !_oTVApprovalStatus.getText().toString().equals("Expense HOD Rejected") &&
                    !_oTVApprovalStatus.getText().toString().equals("Expense F&A Rejected") &&
                    !_oTVApprovalStatus.getText().toString().equals("Expense MD Rejected"))
            {
            	ToolTipBox.ShowWarningToolTip("Add New Work Only After Travel Approval", null);
            }
            else
            {
                String sTravelID = getTravelID();
                DateTime oDTTravelStartDateTime = ParseDTStringTo24HrsFormat(_oTVTravelStartTime.getText().toString());
                DateTime oDTTravelEndDateTime = ParseDTStringTo24HrsFormat(_oTVTravelEndTime.getText().toString());

                // A separate holder instance carries the target panel. Through it, the new card
                // can reach the container it lives in.
                TravelEntriesHolderActivity oTravelEntriesHolderActivity = new TravelEntriesHolderActivity();

                oTravelEntriesHolderActivity.SetTravelExpenseCardPanel(_oLayoutContainerTravelWorkReport);

                TravelWorkReportEntry oTravelWorkReportEntry = new TravelWorkReportEntry(this, oTravelEntriesHolderActivity);
                // The card's dates are limited to the travel start and end times shown on screen.
                oTravelWorkReportEntry.SetTravelDateBound(oDTTravelStartDateTime, oDTTravelEndDateTime);

                oTravelWorkReportEntry.SetTravelID(sTravelID);
                oTravelWorkReportEntry.setLayoutParams(_oLayoutParams);
                _oLayoutContainerTravelWorkReport.addView(oTravelWorkReportEntry);
            }
        }
    }

    /**
     * Requests the allowance policy for this employee's designation and company and the chosen
     * visit location class. The reply arrives through the IAsyncResult callback on this activity.
     * Cards that read _oCurrentGeneralAllowancesPolicyTable need that reply first.
     */
    private void getGeneralTravelPolicy()
    {
        String sDesignationID = AppDataHRM.Current().GetEmployeeDataModel().GetDesignationID();
        String sVisitLocationClass = _oTVTravelClass.getText().toString();
        // The company ID is turned into a string with + "" because service parameters are passed
        // as text.
        String sCompanyID = AppDataHRM.Current().GetEmployeeDataModel().GetCompanyID() + "";

        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClass =
        		new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(),
                "SelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClass");

        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClass.AddIAsyncResult(this);
        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClass.SetBusyIndicatorMessage("Getting General policy Data");
        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClass.SetIBusyIndicator(this);

        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClass.AddParameter("DesignationID", sDesignationID);
        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClass.AddParameter("CompanyID", sCompanyID);
        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClass.AddParameter("VisitLocationClass", sVisitLocationClass);

        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClass.AddSessionAutoIDParameter();
        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClass.AddUserIDParameter();

        _oSelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClass.Execute();
    }    

    /**
     * Routes an expense type label to the matching card builder. Labels not listed here are
     * ignored and add nothing. The labels must match the caller's text exactly.
     */
    public void OnExpenseTypeClicked(final String sExpenseType)
    {
        switch (sExpenseType)
        {
            case "Hotel":
                addNewHotelCard();
                break;

            case "Daily Allowance":
            case "Guest House Allowance":
            case "Journey Allowance":
            	addNewAllowanceCard(sExpenseType);
                break;

            case "Food":
            case "Water":
            case "Liqueur":
            case "Entertainment":
            case "Material Luggage":
            case "Material Insurance":
            case "Personal Luggage":
            case "Personal Insurance":
            case "Out Of Pocket":
            case "Colleague Expense":
            case "Phone":
            case "Visa Charges":
            case "Parking Charges":
            case "Other":
            	addNewExpenseCard(sExpenseType);
                break;

            case "Flight":
            case "Train":
            case "Train With Meals":
            case "Travel":
            case "Taxi":
            case "Local Conveyance":
            case "Own Car":
            case "Own Motorcycle":
                addNewConveyanceCard(sExpenseType);
                break;
        }
    }

    /**
     * Adds a conveyance card for the given mode. Only one unsaved conveyance card is allowed in
     * the day-wise list at a time.
     */
    private void addNewConveyanceCard(final String sConveyanceMode)
    {
        if (StringExtensions.IsNullWhiteSpaceOrNullWord(getTravelID()))
        {
        	ToolTipBox.ShowWarningToolTip("Save Travel Plan First", null);
        }
        else
        {
            // Only conveyance cards are checked here. An unsaved hotel or allowance card in the
            // same list does not block a new conveyance card.
            for (int i = 0; i < _oLayoutDayWiseExpenseList.getChildCount(); i++)
            {
                if (_oLayoutDayWiseExpenseList.getChildCount() > 0
                        && _oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelConveyanceExpenseEntry)
                {
                    TravelConveyanceExpenseEntry oTravelConveyanceExpenseEntry = (TravelConveyanceExpenseEntry) _oLayoutDayWiseExpenseList.getChildAt(i);

                    if (StringExtensions.IsNullWhiteSpaceOrNullWord(oTravelConveyanceExpenseEntry.GetOfflineID()))
                    {
                    	ToolTipBox.ShowWarningToolTip("Save Previously Added New Travel Conveyance Entry Screen", null);
                        return;
                    }
                }
            }
            DateTime oDTTravelStartDateTime = ParseDTStringTo24HrsFormat(_oTVTravelStartTime.getText().toString());
            DateTime oDTTravelEndDateTime = ParseDTStringTo24HrsFormat(_oTVTravelEndTime.getText().toString());

            TravelEntriesHolderActivity oTravelEntriesHolderActivity = new TravelEntriesHolderActivity();
            oTravelEntriesHolderActivity.SetTravelExpenseCardPanel(_oLayoutDayWiseExpenseList);
            // The holder copies the approval flags, so the card sees the plan's approval state as
            // it stood when the card was created.
            oTravelEntriesHolderActivity.SetTravelApprovalRequired(GetTravelApprovalRequired());
            oTravelEntriesHolderActivity.SetFinalApprovalStatus(GetFinalApprovalStatus());

            // _oVisitLocationTableRow must be set before this point. The state is taken from it
            // without a null check.
            String sState = _oVisitLocationTableRow.GetState();

            TravelConveyanceExpenseEntry oTravelConveyanceExpenseEntry = new TravelConveyanceExpenseEntry(this,
                    oTravelEntriesHolderActivity,
                    _oCurrentGeneralAllowancesPolicyTable,
                    sState,
                    _oTVCurrency.getText().toString(),
                    !_oTVCurrency.getText().toString().equals(AppDataHRM.Current().GetCurrency()),
                    GetCurrencyListFromForeignCurrencyExchangeRate());

            oTravelConveyanceExpenseEntry.SetTravelDateBound(oDTTravelStartDateTime, oDTTravelEndDateTime);
            oTravelConveyanceExpenseEntry.SetTravelID(getTravelID());
            oTravelConveyanceExpenseEntry.SetConveyanceMode(sConveyanceMode);
            oTravelConveyanceExpenseEntry.setLayoutParams(_oLayoutParams);
            // Inserting at index 0 puts the newest card at the top. The unsaved check scans every
            // child, so position does not affect it.
            _oLayoutDayWiseExpenseList.addView(oTravelConveyanceExpenseEntry, 0);
        }
    }

    /**
     * Adds an allowance card of the given type. Only one unsaved allowance card is allowed at a
     * time. The card is bounded by the travel dates.
     */
    private void addNewAllowanceCard(final String sAllowanceType)
    {
        if (StringExtensions.IsNullWhiteSpaceOrNullWord(getTravelID()))
        {
        	ToolTipBox.ShowWarningToolTip("Save Travel Plan First", null);
        }
        else
        {
            for (int i = 0; i < _oLayoutDayWiseExpenseList.getChildCount(); i++)
            {
                if (_oLayoutDayWiseExpenseList.getChildCount() > 0
                        && _oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelAllowanceEntry)
                {
                    TravelAllowanceEntry oTravelAllowanceEntry = (TravelAllowanceEntry) _oLayoutDayWiseExpenseList.getChildAt(i);

                    if (StringExtensions.IsNullWhiteSpaceOrNullWord(oTravelAllowanceEntry.GetOfflineID()))
                    {
                    	ToolTipBox.ShowWarningToolTip("Save Previously Added New Travel Allowance Entry Screen", null);
                        return;
                    }
                }
            }

            DateTime oDTTravelStartDateTime = ParseDTStringTo24HrsFormat(_oTVTravelStartTime.getText().toString());
            DateTime oDTTravelEndDateTime = ParseDTStringTo24HrsFormat(_oTVTravelEndTime.getText().toString());

            TravelEntriesHolderActivity oTravelEntriesHolderActivity = new TravelEntriesHolderActivity();
            oTravelEntriesHolderActivity.SetTravelExpenseCardPanel(_oLayoutDayWiseExpenseList);
            oTravelEntriesHolderActivity.SetTravelApprovalRequired(GetTravelApprovalRequired());
            oTravelEntriesHolderActivity.SetFinalApprovalStatus(GetFinalApprovalStatus());

            TravelAllowanceEntry oTravelAllowanceEntry = new TravelAllowanceEntry(this,
                    oTravelEntriesHolderActivity,
                    _oCurrentGeneralAllowancesPolicyTable);

            oTravelAllowanceEntry.SetTravelDateBound(oDTTravelStartDateTime, oDTTravelEndDateTime);

            oTravelAllowanceEntry.SetTravelID(getTravelID());
            oTravelAllowanceEntry.SetAllowanceType(sAllowanceType);
            oTravelAllowanceEntry.setLayoutParams(_oLayoutParams);
            _oLayoutDayWiseExpenseList.addView(oTravelAllowanceEntry, 0);
        }
    }

    /**
     * Adds a hotel expense card with the plan currency and the exchange-rate currency list. Only
     * one unsaved hotel card is allowed at a time.
     */
    private void addNewHotelCard()
    {
        if (StringExtensions.IsNullWhiteSpaceOrNullWord(getTravelID()))
        {
        	ToolTipBox.ShowWarningToolTip("Save Travel Plan First", null);
        }
        else
        {
            for (int i = 0; i < _oLayoutDayWiseExpenseList.getChildCount(); i++)
            {
                if (_oLayoutDayWiseExpenseList.getChildCount() > 0
                        && _oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelHotelExpenseEntry)
                {
                    TravelHotelExpenseEntry oTravelHotelExpenseEntry = (TravelHotelExpenseEntry) _oLayoutDayWiseExpenseList.getChildAt(i);

                    if (StringExtensions.IsNullWhiteSpaceOrNullWord(oTravelHotelExpenseEntry.GetOfflineID()))
                    {
                    	ToolTipBox.ShowWarningToolTip("Save Previously Added New Travel Hotel Expenses Entry Screen", null);
                        return;
                    }
                }
            }

            DateTime oDTTravelStartDateTime = ParseDTStringTo24HrsFormat(_oTVTravelStartTime.getText().toString());
            DateTime oDTTravelEndDateTime = ParseDTStringTo24HrsFormat(_oTVTravelEndTime.getText().toString());

            TravelEntriesHolderActivity oTravelEntriesHolderActivity = new TravelEntriesHolderActivity();
            oTravelEntriesHolderActivity.SetTravelExpenseCardPanel(_oLayoutDayWiseExpenseList);
            oTravelEntriesHolderActivity.SetTravelApprovalRequired(GetTravelApprovalRequired());
            oTravelEntriesHolderActivity.SetFinalApprovalStatus(GetFinalApprovalStatus());

            TravelHotelExpenseEntry oTravelHotelExpenseEntry = new TravelHotelExpenseEntry(this, oTravelEntriesHolderActivity,
                    _oCurrentGeneralAllowancesPolicyTable,
                    _oTVCurrency.getText().toString(),
                    !_oTVCurrency.getText().toString().equals(AppDataHRM.Current().GetCurrency()),
                    GetCurrencyListFromForeignCurrencyExchangeRate());

            oTravelHotelExpenseEntry.SetTravelDateBound(oDTTravelStartDateTime, oDTTravelEndDateTime);

            oTravelHotelExpenseEntry.SetTravelID(getTravelID());
            oTravelHotelExpenseEntry.setLayoutParams(_oLayoutParams);
            _oLayoutDayWiseExpenseList.addView(oTravelHotelExpenseEntry, 0);
        }
    } 

 
    /**
     * Asks the service to resend the approval email for one approval step. A placeholder ID stops
     * the request before anything is sent.
     */
    public void sendEmailAgainClicked(String sApprovalNo)
    {
        // Concatenating with "" turns a null approval number into the text "null" instead of
        // throwing an exception.
        String approvalNo = "" + sApprovalNo;

        String sTravelID = getTravelID();

        if (sTravelID.equals("Auto Generated"))
        {
        	ShowWarningToolTip("Validation Warning\nTravel ID Not Generated Yet", null);
        }
        else
        {
            _oSendTravelApprovalEmail = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(),
                    "SendTravelApprovalEmail");
            _oSendTravelApprovalEmail.AddParameter("TravelID", sTravelID);
            _oSendTravelApprovalEmail.AddParameter("ApprovalNo", approvalNo);

            _oSendTravelApprovalEmail.SetBusyIndicatorMessage("Sending Travel Approval Email");
            _oSendTravelApprovalEmail.SetIBusyIndicator(this);

            _oSendTravelApprovalEmail.AddSessionAutoIDParameter();
            _oSendTravelApprovalEmail.AddUserIDParameter();

            _oSendTravelApprovalEmail.Execute();
        }
    }

    /**
     * Reloads the work report cards for this travel ID from the service. The reply arrives through
     * the IAsyncResult callback.
     */
    private void getTravelWorkReport()
    {
        String sTravelID = getTravelID();
        // The existing cards are removed before the ID check, so the panel ends up empty even when
        // the ID is invalid and nothing is fetched.
        _oLayoutContainerTravelWorkReport.removeAllViews();

        if (StringExtensions.IsNullWhiteSpaceOrNullWord(sTravelID))
        {
        	ToolTipBox.ShowWarningToolTip("Travel ID Invalid", null);
        }
        else
        {
            _oSelectAllFromTravelWorkReportWhereTravelID = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(),
                    "SelectAllFromTravelWorkReportWhereTravelID");

            _oSelectAllFromTravelWorkReportWhereTravelID.SetBusyIndicatorMessage("Getting Travel Work Report Data");
            _oSelectAllFromTravelWorkReportWhereTravelID.SetIBusyIndicator(this);
            _oSelectAllFromTravelWorkReportWhereTravelID.AddIAsyncResult(this);

            _oSelectAllFromTravelWorkReportWhereTravelID.AddParameter("TravelID", sTravelID);

            _oSelectAllFromTravelWorkReportWhereTravelID.AddSessionAutoIDParameter();
            _oSelectAllFromTravelWorkReportWhereTravelID.AddUserIDParameter();

            _oSelectAllFromTravelWorkReportWhereTravelID.Execute();
        }
    }   
}
