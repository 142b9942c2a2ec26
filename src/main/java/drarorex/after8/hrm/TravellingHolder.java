/*
 * Builds and shows, in a pop-up on the home activity, one entry card at a time for a single travel
 * plan: hotel, allowance, expense, conveyance, advance money or work report. The constructor loads
 * the plan's visit location from Realm, and the allowance policy for the employee's designation
 * and that location's class. It sets up a TravelEntriesHolderActivity with the approval data. When
 * the trip's currency differs from the app's currency, it fetches exchange rates from a web
 * service. Callers then use OnExpenseTypeClicked, AddNewMoneyCard or AddNewWorkCard, and each
 * builder hands its card the shared date bounds, travel ID, currency data and holder activity.
 * addView puts that card under a BACK link that closes the pop-up.
 */
package drarorex.after8.hrm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;

import drarorex.after8.core.RealmInstancesCore;
import drarorex.after8.hrm.datamodel.masters.TravelCurrencyExchangeRateDataModel;
import drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable;
import drarorex.after8.hrm.realm.TravelSummaryTable;
import drarorex.after8.hrm.realm.VisitLocationTable;
import drarorex.after8.hrm.ui.activities.TravelEntriesHolderActivity;
import drarorex.after8.hrm.ui.controls.TravelAdvanceMoneyEntry;
import drarorex.after8.hrm.ui.controls.TravelAllowanceEntry;
import drarorex.after8.hrm.ui.controls.TravelConveyanceExpenseEntry;
import drarorex.after8.hrm.ui.controls.TravelExpenseEntry;
import drarorex.after8.hrm.ui.controls.TravelHotelExpenseEntry;
import drarorex.after8.hrm.ui.controls.TravelWorkReportEntry;

import net.gotev.speech.ui.SpeechProgressView;

import fenreno.AppDataBase;
import fenreno.DateTime;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.ArrayListExtensions;
import fenreno.extensions.StringExtensions;
import fenreno.generic.ui.IActivityResultHandler;
import fenreno.generic.ui.activities.DocumentViewerActivity;
import fenreno.generic.ui.activities.HomeActivityBase;
import fenreno.ui.ToolTipBox;

/**
 * One instance serves one travel plan; all cards it builds share the state loaded in the
 * constructor.
 */
public class TravellingHolder
{
    private TravelSummaryTable _oTravelSummaryTable;
    private VisitLocationTable _oVisitLocationTable;
    /**
     * Allowance policy matched on both the employee's designation and the visit location's class;
     * null when no such row exists, which blocks most cards.
     */
    private GeneralAllowancesPolicyTable _oCurrentGeneralAllowancesPolicyTable;
    private IActivityResultHandler _oIActivityResultHandler;
    /**
     * Shared holder passed to every card; it carries approval flags and the exchange-rate list,
     * and turns that list into a currency list.
     */
    private TravelEntriesHolderActivity _oTravelEntriesHolderActivity;
    /**
     * Exchange rates for this trip, filled by the web reply in
     * SelectAllFromForeignCurrencyExchangeRateWhereTravelID.
     */
    private ArrayList<TravelCurrencyExchangeRateDataModel> _oALCurrencyExchangeRateDataModel;
    private DateTime _oDTTravelStartDateTime, _oDTTravelEndDateTime;
    private String _sTravelID, _sCurrency;
    private Context _oContext;
    private SpeechProgressView _oSpeechProgressView;
    private LinearLayout _oLayout;
    private TextView _oTvBack;
    /**
     * Currencies offered by hotel, expense and conveyance cards. It is set straight away for a
     * same-currency trip, or when the rate reply arrives with at least one rate.
     */
    private ArrayList<String> _oALCurrency;
    /**
     * True only when the policy, visit location and summary were all found; most card builders
     * check it first.
     */
    private boolean _bIsAllDataAvailable;


    /**
     * The order of steps matters: the holder activity is created before the exchange-rate request,
     * because the same-currency branch of that request writes into it at once.
     */
    public TravellingHolder(TravelSummaryTable oTravelSummaryTable, IActivityResultHandler oIActivityResultHandler)
    {
        _oIActivityResultHandler = oIActivityResultHandler;

        if (oTravelSummaryTable != null)
            _oTravelSummaryTable = oTravelSummaryTable;

        if (_oTravelSummaryTable != null)
        {
            // Looks up the plan's location by its VisitLocationID; findFirst yields null when no
            // row matches, and the later steps are then skipped.
            _oVisitLocationTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(VisitLocationTable.class).equalTo("VisitLocationID", _oTravelSummaryTable.GetVisitLocationID()).findFirst();
        }

        if (_oVisitLocationTable != null)
        {
            // The designation ID is kept as a string in the employee model and is converted to an
            // integer to match the policy table.
            _oCurrentGeneralAllowancesPolicyTable =
                    RealmInstancesCore.GetHRMInstance().GetRealm().where(GeneralAllowancesPolicyTable.class)
                            .equalTo("DesignationID", StringExtensions.ToInteger(AppDataHRM.Current().GetEmployeeDataModel().GetDesignationID()))
                            .equalTo("VisitLocationClass", _oVisitLocationTable.GetVisitLocationClass())
                            .findFirst();

            _oTravelEntriesHolderActivity = new TravelEntriesHolderActivity();
            _oTravelEntriesHolderActivity.SetTravelApprovalRequired(_oVisitLocationTable.isTravelApprovalRequired());
            _oTravelEntriesHolderActivity.SetFinalApprovalStatus(_oTravelSummaryTable.GetFinalApprovalStatus());

            // Passes the location currency so the request can decide whether a foreign-rate lookup
            // is needed at all.
            SelectAllFromForeignCurrencyExchangeRateWhereTravelID(_oVisitLocationTable.GetCurrency());
        }

        // Travel dates are parsed with the pattern "dd-MMM-yyyy hh:mm:ss a" they are stored in.
        // Cards use them as the bounds for the dates they accept.
        _oDTTravelStartDateTime = DateTime.Parse(_oTravelSummaryTable.GetTravelStartDateTime(), "dd-MMM-yyyy hh:mm:ss a");
        _oDTTravelEndDateTime = DateTime.Parse(_oTravelSummaryTable.GetTravelEndDateTime(), "dd-MMM-yyyy hh:mm:ss a");
        // Appending an empty string turns the numeric ID into the string form the cards and the
        // web call take.
        _sTravelID = _oTravelSummaryTable.GetTravelID() + "";
        _sCurrency = _oVisitLocationTable.GetCurrency();

        // Every view here is built on the current activity's context; addView and the BACK handler
        // later cast it to HomeActivityBase.
        _oContext = AppDataBase.CurrentBase().GetCurrentActivityContext();
        _oSpeechProgressView = new SpeechProgressView(_oContext);
        _oLayout = new LinearLayout(_oContext);
        _oLayout.setOrientation(LinearLayout.VERTICAL);

        _oTvBack = new TextView(_oContext);

        if (_oCurrentGeneralAllowancesPolicyTable != null && _oVisitLocationTable != null && _oTravelSummaryTable != null)
            _bIsAllDataAvailable = true;

        // BACK undoes what OnExpenseTypeClicked set up: it unregisters the result handler from the
        // home activity, then clears and hides the pop-up.
        _oTvBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    if (_oIActivityResultHandler != null)
                        ((HomeActivityBase) AppDataBase.CurrentBase().GetHomeActivity()).RemoveIActivityResultHandler(_oIActivityResultHandler);

                    ((HomeActivityBase) _oContext).ClearAndHidePopUpLayout();
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Registers the result handler and the "AddExpensePhoto" caller on the home activity first, so
     * a photo picked from the card is routed back. A type name matching no case still registers
     * them but builds no card.
     */
    public void OnExpenseTypeClicked(String sExpenseType)
    {
        try
        {
            ((HomeActivityBase) AppDataBase.CurrentBase().GetHomeActivity()).SetIActivityResultHandler(_oIActivityResultHandler);
            ((HomeActivityBase) AppDataBase.CurrentBase().GetHomeActivity()).SetActivityResultCaller("AddExpensePhoto");

            // Routes by display name: three allowance names, fourteen general expense names and
            // eight travel modes each share a builder, and "Hotel" has its own.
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
        catch (Exception ex)
        {
            ex.printStackTrace();
            ToolTipBox.ShowDeveloperToolTip(ex.getMessage(), null);
        }
    }

    /**
     * Builds a hotel card only when all plan data is present. The boolean argument is true when
     * the visit location's currency differs from the app's currency, for example EUR against INR.
     */
    private void addNewHotelCard()
    {
        if (_bIsAllDataAvailable)
        {
            TravelHotelExpenseEntry oTravelHotelExpenseEntry = new TravelHotelExpenseEntry(_oContext, _oTravelEntriesHolderActivity,
                    _oCurrentGeneralAllowancesPolicyTable, _sCurrency, !_sCurrency.equals(AppDataHRM.Current().GetCurrency()), _oALCurrency);

            oTravelHotelExpenseEntry.SetTravelDateBound(_oDTTravelStartDateTime, _oDTTravelEndDateTime);
            oTravelHotelExpenseEntry.SetTravelID(_sTravelID);
            // The check-in date starts at the current time; the card receives the travel dates as
            // its bounds.
            oTravelHotelExpenseEntry.SetCheckInDate(DateTime.Create(Calendar.getInstance()));

            addView(oTravelHotelExpenseEntry);
        }
    }

    /**
     * Advance money is offered only for plans whose location needs travel approval; other plans
     * get an information tip.
     */
    public void AddNewMoneyCard()
    {
        if (_bIsAllDataAvailable)
        {
            if (!_oVisitLocationTable.isTravelApprovalRequired())
            {
                ToolTipBox.ShowInformationToolTip("Plan Not Eligible For Advance Money", null);
            }
            else
            {
                // The list of currencies from exchange rates is extended with the visit-location
                // and policy currencies, each added only if missing. Example: rates give [USD],
                // location EUR, policy USD, giving [USD, EUR].
                ArrayList<String> oALCurrency = _oTravelEntriesHolderActivity.GetCurrencyListFromForeignCurrencyExchangeRate();

                // Add Visit Location Currency if not already
                if (!oALCurrency.contains(_oVisitLocationTable.GetCurrency()))
                    oALCurrency.add(_oVisitLocationTable.GetCurrency());

                // Add Policy Currency if not already
                String sPolicyCurrency = _oCurrentGeneralAllowancesPolicyTable.GetCurrency();
                if (!oALCurrency.contains(sPolicyCurrency))
                    oALCurrency.add(sPolicyCurrency);

                // The visit-location currency is passed alongside the list as the card's starting
                // choice.
                TravelAdvanceMoneyEntry oTravelAdvanceMoneyEntry = new TravelAdvanceMoneyEntry(_oContext);
                oTravelAdvanceMoneyEntry.SetProperty(oALCurrency, _oVisitLocationTable.GetCurrency());
                oTravelAdvanceMoneyEntry.SetTravelID(_sTravelID);

                addView(oTravelAdvanceMoneyEntry);
            }
        }
    }

    /**
     * Work reports need approval first when the location requires it. Only the final statuses
     * "Travel HOD Approved" and "Travel MD Approved" let the card open; any other status shows a
     * warning.
     */
    public void AddNewWorkCard()
    {
        if (_bIsAllDataAvailable)
        {
            if (_oVisitLocationTable.isTravelApprovalRequired() &&
                    !_oTravelSummaryTable.GetFinalApprovalStatus().equals("Travel HOD Approved") &&
                    !_oTravelSummaryTable.GetFinalApprovalStatus().equals("Travel MD Approved"))
            {
                ToolTipBox.ShowWarningToolTip("Add New Work Only After Travel Approval", null);
            }
            else
            {
                TravelWorkReportEntry oTravelWorkReportEntry = new TravelWorkReportEntry(_oContext, _oTravelEntriesHolderActivity);

                oTravelWorkReportEntry.SetTravelDateBound(_oDTTravelStartDateTime, _oDTTravelEndDateTime);
                oTravelWorkReportEntry.SetTravelID(_sTravelID);
                // The report date starts at the current calendar time.
                oTravelWorkReportEntry.SetWorkReportDate(Calendar.getInstance());

                addView(oTravelWorkReportEntry);
            }
        }
    }

    /**
     * Allowance cards are built with the policy table so the card can take its allowance rules
     * from it.
     */
    private void addNewAllowanceCard(String sAllowanceType)
    {
        // Unlike the other builders this does not check _bIsAllDataAvailable; it goes on unless
        // both the policy and the summary are null.
        if (!(_oCurrentGeneralAllowancesPolicyTable == null && _oTravelSummaryTable == null))
        {
            TravelAllowanceEntry oTravelAllowanceEntry = new TravelAllowanceEntry(_oContext, _oTravelEntriesHolderActivity, _oCurrentGeneralAllowancesPolicyTable);
            oTravelAllowanceEntry.SetTravelDateBound(_oDTTravelStartDateTime, _oDTTravelEndDateTime);
            oTravelAllowanceEntry.SetTravelID(_sTravelID);
            oTravelAllowanceEntry.SetAllowanceType(sAllowanceType);
            oTravelAllowanceEntry.SetAllowanceStartDate(DateTime.Create(Calendar.getInstance()));

            addView(oTravelAllowanceEntry);
        }
    }

    /**
     * Used for all fourteen general expense names; the chosen name is stored on the card as its
     * expense type.
     */
    private void addNewExpenseCard(String sExpenseType)
    {
        if (_bIsAllDataAvailable)
        {
            TravelExpenseEntry oTravelExpenseEntry = new TravelExpenseEntry(_oContext, _oTravelEntriesHolderActivity,
                    _oCurrentGeneralAllowancesPolicyTable, _sCurrency, !_sCurrency.equals(AppDataHRM.Current().GetCurrency()), _oALCurrency);

            oTravelExpenseEntry.SetTravelDateBound(_oDTTravelStartDateTime, _oDTTravelEndDateTime);
            oTravelExpenseEntry.SetTravelID(_sTravelID);
            oTravelExpenseEntry.SetExpenseType(sExpenseType);
            oTravelExpenseEntry.SetExpenseDate(DateTime.Create(Calendar.getInstance()));

            addView(oTravelExpenseEntry);
        }
    }

    /**
     * Conveyance cards also receive the visit location's state, alongside the policy and currency
     * data the other expense cards get.
     */
    private void addNewConveyanceCard(String sConveyanceMode)
    {
        if (_bIsAllDataAvailable)
        {
            String sState = _oVisitLocationTable.GetState();
            TravelConveyanceExpenseEntry oTravelConveyanceExpenseEntry = new TravelConveyanceExpenseEntry(_oContext, _oTravelEntriesHolderActivity,
                    _oCurrentGeneralAllowancesPolicyTable, sState, _sCurrency, !_sCurrency.equals(AppDataHRM.Current().GetCurrency()), _oALCurrency);

            oTravelConveyanceExpenseEntry.SetTravelDateBound(_oDTTravelStartDateTime, _oDTTravelEndDateTime);
            oTravelConveyanceExpenseEntry.SetTravelID(_sTravelID);
            oTravelConveyanceExpenseEntry.SetConveyanceMode(sConveyanceMode);
            oTravelConveyanceExpenseEntry.SetDepartureTime(DateTime.Create(Calendar.getInstance()));

            addView(oTravelConveyanceExpenseEntry);
        }
    }

    /**
     * Static so any screen can open a stored voucher image. The file name is joined onto the
     * configured HRM URL and voucher folder with ".png" appended. Example: "V12" gives
     * ".../V12.png", with document name "V12".
     */
    public static void ShowAttachment(String sFileName, Context oContext)
    {
        Intent oIntent = new Intent(oContext, DocumentViewerActivity.class);

        oIntent.putExtra("WebURL", AppDataHRM.GetAppConfigHRM().GetHTTPHRMURLAddress() + "/" + AppDataHRM.GetAppConfigHRM().GetFTPTEMTravellingVouchersDirectory() + "/" + sFileName + ".png");
        // The viewer is handed the configured HRM username and password for the web fetch; the
        // password also serves as the document password.
        oIntent.putExtra("WebUsername", AppDataHRM.GetAppConfigHRM().GetFTPHRMUsername());
        oIntent.putExtra("WebPassword", AppDataHRM.GetAppConfigHRM().GetFTPHRMPassword());
        oIntent.putExtra("DocumentPassword", AppDataHRM.GetAppConfigHRM().GetFTPHRMPassword());
        oIntent.putExtra("DocumentName", sFileName.replace(".png", ""));

        oContext.startActivity(oIntent);
    }

    /**
     * Each call replaces whatever the pop-up layout held, so only one card shows at a time, with
     * the BACK link above it.
     */
    private void addView(View oView)
    {
        // The card fills the width and wraps its height; BACK wraps both and sits at the start
        // edge with a 5-pixel margin.
        oView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout.LayoutParams oLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        oLayoutParams.gravity = Gravity.START;
        oLayoutParams.setMargins(5, 5, 5, 5);

        // Styling is reapplied on each call because the same TextView instance is reused for every
        // card.
        _oTvBack.setText("BACK");
        _oTvBack.setLayoutParams(oLayoutParams);
        _oTvBack.setPaintFlags(_oTvBack.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        _oTvBack.setTypeface(Typeface.DEFAULT_BOLD);
        _oTvBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        _oTvBack.setTextColor(Color.parseColor("#1E9BC9"));

        // Emptying the layout first keeps the indexes 0 and 1 valid for BACK and the card.
        _oLayout.removeAllViews();
        _oLayout.addView(_oTvBack, 0);
        _oLayout.addView(oView, 1);

        ((HomeActivityBase) _oContext).AddPopUpChild(_oLayout, true);
        ((HomeActivityBase) _oContext).ShowPopUpLayout();
    }

    /**
     * Loads the trip's exchange rates into the holder activity and derives _oALCurrency from them.
     * The web request is built in every case, but it is executed only when the location currency
     * differs from the app's currency.
     */
    private void SelectAllFromForeignCurrencyExchangeRateWhereTravelID(String sVisitLocationCurrency)
    {
        // The list is reset to an empty one before each request; FromXML fills it in place.
        _oALCurrencyExchangeRateDataModel = new ArrayList<>();
        // The request carries the travel ID plus session and user parameters. While it runs it
        // shows a busy message through the current activity.
        KSoap2AsmxWebServiceConnection oSelectAllFromForeignCurrencyExchangeRateWhereTravelID = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromForeignCurrencyExchangeRateWhereTravelID");
        oSelectAllFromForeignCurrencyExchangeRateWhereTravelID.AddParameter("TravelID", _oTravelSummaryTable.GetTravelID() + "");
        oSelectAllFromForeignCurrencyExchangeRateWhereTravelID.SetBusyIndicatorMessage("Getting Foreign Currency ExchangeRate");
        oSelectAllFromForeignCurrencyExchangeRateWhereTravelID.SetIBusyIndicator((HomeActivityBase) AppDataBase.CurrentBase().GetCurrentActivityContext());
        oSelectAllFromForeignCurrencyExchangeRateWhereTravelID.AddSessionAutoIDParameter();
        oSelectAllFromForeignCurrencyExchangeRateWhereTravelID.AddUserIDParameter();

        // Example: a trip priced in USD while the app uses INR triggers the request; an INR trip
        // goes to the local branch instead.
        if (!sVisitLocationCurrency.equals(AppDataHRM.Current().GetCurrency()))
        {
            oSelectAllFromForeignCurrencyExchangeRateWhereTravelID.Execute();
        }
        else
        {
            // no rates for a same-currency trip: none kept from a plan opened before may be listed
            _oTravelEntriesHolderActivity.SetALCurrencyExchangeRateDataModel(_oALCurrencyExchangeRateDataModel);
            // Same currency-list step as the web reply's success path, run here at once on the
            // empty rate list.
            _oALCurrency = _oTravelEntriesHolderActivity.GetCurrencyListFromForeignCurrencyExchangeRate();

            // Add Visit Location Currency if not already
            if (!_oALCurrency.contains(sVisitLocationCurrency))
                _oALCurrency.add(sVisitLocationCurrency);
        }

        // Handles the web reply: an error shows a tip; otherwise the XML is parsed into the rate
        // list, and the holder and currency list are updated only when at least one rate came
        // back.
        oSelectAllFromForeignCurrencyExchangeRateWhereTravelID.AddIAsyncResult(new IAsyncResult()
        {
            @Override
            public void AsyncCompleted(Object oSender, ReturnResult oReturnResult)
            {
                if (oReturnResult.GetIsError())
                {
                    ToolTipBox.ShowErrorToolTip("Error at SelectAllFromForeignCurrencyExchangeRateWhereTravelID" + oReturnResult.GetResult(), null);
                }
                else
                {
                    // FromXML fills the existing list and returns a message string, which is
                    // checked for an error before the list is used.
                    String sReturnMessage = ArrayListExtensions.FromXML(_oALCurrencyExchangeRateDataModel, TravelCurrencyExchangeRateDataModel.class, oReturnResult.GetResult(), false);

                    if (!StringExtensions.IsErrorMessageString(sReturnMessage))
                    {
                        // A null list shows an error; an empty list shows a warning that no rate
                        // covers the travel dates; in both cases the holder and _oALCurrency are
                        // left unchanged.
                        if (_oALCurrencyExchangeRateDataModel == null)
                        {
                            ToolTipBox.ShowErrorToolTip("Currency Exchange Rate Not Received", null);
                        }
                        else if (_oALCurrencyExchangeRateDataModel.size() == 0)
                        {
                            ToolTipBox.ShowWarningToolTip("Currency Exchange Rate Not Available Between Travel Dates", null);
                        }
                        else
                        {
                            // Only a non-empty rate list reaches the holder, and then the currency
                            // list is rebuilt with the visit-location currency added if it is
                            // missing.
                            _oTravelEntriesHolderActivity.SetALCurrencyExchangeRateDataModel(_oALCurrencyExchangeRateDataModel);

                            _oALCurrency = _oTravelEntriesHolderActivity.GetCurrencyListFromForeignCurrencyExchangeRate();
                            // Add Visit Location Currency if not already
                            if (!_oALCurrency.contains(sVisitLocationCurrency))
                                _oALCurrency.add(sVisitLocationCurrency);
                        }
                    }
                }
            }
        });
    }
}
