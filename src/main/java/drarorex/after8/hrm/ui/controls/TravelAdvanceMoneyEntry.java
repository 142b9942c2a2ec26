/*
 * Android card for one travel advance money request, where an advance mode, a currency and a
 * required amount can be edited, while the finance approved amount, exchange rate and remark are
 * only displayed. Callers run SetProperty first, which fills the mode and currency lists and wires
 * the listeners, then may run SetValue to load a saved row, which looks up positions in those
 * lists and locks fields according to the editor mode. Picking a foreign currency asks the HRM
 * SOAP service for exchange rates and sets the final amount to the approved amount times the rate.
 * The save icon validates the inputs and then sends either an insert or an update call; an insert
 * stores the ID the service returns.
 */
package drarorex.after8.hrm.ui.controls;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import io.realm.RealmResults;

import java.util.ArrayList;

import drarorex.after8.core.RealmInstancesCore;
import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.R;
import drarorex.after8.hrm.constants.TravelExpenseEntryEditor;
import drarorex.after8.hrm.datamodel.masters.TravelCurrencyExchangeRateDataModel;
import drarorex.after8.hrm.realm.ListValueTable;
import drarorex.after8.hrm.ui.activities.TravelPlanCreationActivity;

import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.ArrayListExtensions;
import fenreno.extensions.DoubleExtensions;
import fenreno.extensions.StringExtensions;
import fenreno.generic.ui.activities.HomeActivityBase;
import fenreno.ui.ToolTipBox;

public class TravelAdvanceMoneyEntry extends LinearLayout
{
    private Context _oContext;
    private View _oView;
    private TextView _oTvAdvanceMoneyID, _oTvFinalAmount, _oTvApprovalOn;

    /**
     * Sent as the TravelID parameter of the rate lookup and of both save calls; it is concatenated
     * to "", so a null value goes out as the text "null".
     */
    private String sTravelID;
    /**
     * Server ID of this advance row; a blank or null-word value marks the row as unsaved, so the
     * save click sends an insert instead of an update.
     */
    private String _sCardAdvanceMoneyID;

    private ImageView _oIvSaveEdit;

    private Spinner _oSpnAdvanceMode, _oSpnCurrency;
    private EditText _oEdtRequiredAmount, _oEdtExchangeRate, _oEdtFinanceApprove, _oEdtFinanceRemark;
    /**
     * True only while SetValue fills the controls; the currency listener ignores selection events
     * while it is set.
     */
    private boolean _bSupressEvents;
    /**
     * Null except between SetValue and the next currency selection event, which reads it and
     * clears it.
     */
    private String _sLoadedCurrency;
    private TextView _oTvLblExchangeRate, _oTvLblCurrency;

    /**
     * _oALTravelCurrency starts empty, but SetProperty replaces it with the caller's list object,
     * so any currency SetValue appends also shows up in that caller's list.
     */
    private ArrayList<String> _oALAdvanceMode, _oALTravelCurrency;
    /**
     * Replaced with a fresh list on each foreign-currency lookup and filled from the service's XML
     * in the lookup callback.
     */
    private ArrayList<TravelCurrencyExchangeRateDataModel> _oALCurrencyExchangeRateDataModel;

    /**
     * Decides which controls stay editable and whether save does anything; it is null until
     * SetProperty or SetValue runs, and the save click acts only in Employee mode.
     */
    private TravelExpenseEntryEditor _eTravelExpenseEntryEditor;

    public TravelAdvanceMoneyEntry(Context oContext)
    {
        super(oContext);
        this._oContext = oContext;

        // Inflated without a parent, then attached to this layout with full width and wrapped
        // height.
        this._oView = LayoutInflater.from(this._oContext)
                                    .inflate(R.layout.travel_advance_money_card, null, false);
        this.addView(this._oView,
                     LinearLayout.LayoutParams.MATCH_PARENT,
                     LinearLayout.LayoutParams.WRAP_CONTENT);

        // Must come after addView: initControls searches this view's children, and before the
        // inflated card is attached those lookups would not find the controls.
        this.initControls();
    }

    private void initControls()
    {
        this._oTvAdvanceMoneyID = this.findViewById(R.id.TravelAdvanceMoneyCard_TvAdvanceMoneyID);
        this._oTvFinalAmount    = this.findViewById(R.id.TravelAdvanceMoneyCard_TvFinalAmount);
        this._oTvApprovalOn     = this.findViewById(R.id.TravelAdvanceMoneyCard_TvApprovalOn);
        this._oIvSaveEdit       = this.findViewById(R.id.TravelAdvanceMoneyCard_IvSaveEdit);
        this._oSpnAdvanceMode   = this.findViewById(R.id.TravelAdvanceMoneyCard_SpnAdvanceMode);
        this._oEdtRequiredAmount = this.findViewById(R.id.TravelAdvanceMoneyCard_EdtRequiredAmount);
        this._oSpnCurrency         = this.findViewById(R.id.TravelAdvanceMoneyCard_SpnCurrency);
        this._oEdtFinanceApprove   = this.findViewById(R.id.TravelAdvanceMoneyCard_EdtFinanceApprove);
        this._oEdtExchangeRate     = this.findViewById(R.id.TravelAdvanceMoneyCard_EdtExchangeRate);
        this._oEdtFinanceRemark    = this.findViewById(R.id.TravelAdvanceMoneyCard_EdtFinanceRemark);
        this._oTvLblExchangeRate = this.findViewById(R.id.TravelAdvanceMoneyCard_TvLblExchangeRate);
        this._oTvLblCurrency     = this.findViewById(R.id.TravelAdvanceMoneyCard_TvLblCurrency);

        // Empty lists, so that indexOf, contains and add work before any data is loaded.
        this._oALAdvanceMode = new ArrayList<>();
        this._oALTravelCurrency = new ArrayList<>();
    }

    public String GetTravelID()
    {
        return this.sTravelID;
    }

    public void SetTravelID(String sTravelID)
    {
        this.sTravelID = sTravelID;
    }

    public String GetAdvanceMoneyID()
    {
        return this._sCardAdvanceMoneyID;
    }

    private void SetAdvanceMoneyID(String sAdvanceMoneyID)
    {
        this._sCardAdvanceMoneyID = sAdvanceMoneyID;
    }

    /**
     * This value, not the required amount, is what updateExchangeRate multiplies by the rate to
     * get the final amount.
     */
    public double GetFinanceApprovedAmount()
    {
        return StringExtensions.ToDouble(this._oEdtFinanceApprove.getText()
                                                                 .toString());
    }

    /**
     * Reads back the formatted final amount label instead of recomputing it from the approved
     * amount and the rate.
     */
    public double GetFinalAmount()
    {
        return StringExtensions.ToDouble(this._oTvFinalAmount.getText()
                                                             .toString());
    }

    /**
     * True only when the approval label holds text other than "Pending"; SetValue writes "Pending"
     * when it gets no approval time, so a freshly loaded unapproved row returns false.
     */
    public boolean GetIsFinanceApproved()
    {
        return ( !this._oTvApprovalOn.getText()
                                      .toString()
                                      .isEmpty() && !this._oTvApprovalOn.getText()
                                                                        .toString()
                                                                        .equals("Pending") );
    }

    /**
     * Needs a selection: on an empty spinner getSelectedItem returns null, and the toString call
     * would then throw.
     */
    public String GetCurrency()
    {
        return this._oSpnCurrency.getSelectedItem()
                                 .toString();
    }

    /**
     * Puts the card in Employee mode and disables the three finance fields so they cannot be
     * edited here.
     */
    public void SetProperty(ArrayList<String> oALCurrency,
                            String sVisitLocationCurrency)
    {
        this._eTravelExpenseEntryEditor = TravelExpenseEntryEditor.Employee;

        this._oEdtFinanceApprove.setEnabled(false);
        this._oEdtExchangeRate.setEnabled(false);
        this._oEdtFinanceRemark.setEnabled(false);

        // Advance modes are the values of the local Realm list-value rows named "Travel Advance
        // Money Mode", in query result order.
        RealmResults<ListValueTable> oRealmResult = RealmInstancesCore.GetHRMInstance()
                                                                      .GetRealm()
                                                                      .where(ListValueTable.class)
                                                                      .equalTo("Name",
                                                                               "Travel Advance Money Mode")
                                                                      .findAll();
        // Values are appended to the existing list, so calling SetProperty twice lists each mode
        // twice.
        for ( ListValueTable oListValueTableRow : oRealmResult )
        {
            this._oALAdvanceMode.add(oListValueTableRow.GetValue());
        }

        this._oSpnAdvanceMode.setAdapter(new ArrayAdapter(this._oContext,
                                                          R.layout.support_simple_spinner_dropdown_item,
                                                          this._oALAdvanceMode));
        // Keeps the caller's list object itself, not a copy.
        this._oALTravelCurrency = oALCurrency;

        this._oSpnCurrency.setAdapter(new ArrayAdapter(this._oContext,
                                                       R.layout.support_simple_spinner_dropdown_item,
                                                       this._oALTravelCurrency));
        // Preselects the visit location's currency; indexOf returns -1 when that currency is not
        // in the list.
        this._oSpnCurrency.setSelection(this._oALTravelCurrency.indexOf(sVisitLocationCurrency));

        // When the visit currency equals the app's own currency there is nothing to convert: the
        // currency and rate controls are hidden, the rate is fixed at 1, and no selection listener
        // is attached, so this card never starts a lookup.
        if ( sVisitLocationCurrency.equals(AppDataHRM.Current()
                                                     .GetCurrency()) )
        {
            this._oSpnCurrency.setVisibility(View.INVISIBLE);
            this._oTvLblCurrency.setVisibility(View.INVISIBLE);

            this._oEdtExchangeRate.setVisibility(View.INVISIBLE);
            this._oTvLblExchangeRate.setVisibility(View.INVISIBLE);

            this._oEdtExchangeRate.setText("1");
        }
        else
        {
            this._oSpnCurrency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent,
                                           View view,
                                           int position,
                                           long id)
                {
                    // SetValue raises _bSupressEvents while it calls setSelection and records the
                    // loaded currency, whose later selection event is skipped once. Without that
                    // guard, loading a saved row would start a rate lookup and overwrite the
                    // stored rate and final amount.
                    if ( TravelAdvanceMoneyEntry.this._bSupressEvents == false )
                    {
                        String sLoadedCurrency = TravelAdvanceMoneyEntry.this._sLoadedCurrency;
                        TravelAdvanceMoneyEntry.this._sLoadedCurrency = null;
                        String sSelected = TravelAdvanceMoneyEntry.this._oSpnCurrency.getSelectedItem()
                                                                                     .toString();
                        // Example: SetValue loaded "USD"; the first event arrives with "USD"
                        // selected and starts no lookup. A later pick of "EUR" finds the loaded
                        // value already cleared to null and calls updateExchangeRate.
                        if ( sLoadedCurrency == null || !sLoadedCurrency.equals(sSelected) )
                        {
                            updateExchangeRate(sSelected);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent)
                {

                }
            });
        }

        // Caps the finance remark at 50 characters.
        this._oEdtFinanceRemark.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});

        this._oIvSaveEdit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                TravelAdvanceMoneySaveClick();
            }
        });
        this._oIvSaveEdit.setVisibility(View.VISIBLE);
    }

    /**
     * The home currency gets rate 1 at once. For any other currency, the service callback writes
     * the first matching rate it finds, while the lines after the try block also write the
     * holder's value, which is still 1 unless the callback has already set it.
     */
    private void updateExchangeRate(String sSelectedValue)
    {
        this._oTvFinalAmount.setText("0");

        // Array holder so the service callback can write the rate
        final double[] dExchangeRate = {1};

        try
        {
            if ( AppDataHRM.Current()
                           .GetCurrency()
                           .equals(sSelectedValue) )
            {
                dExchangeRate[0] = 1;
            }
            else
            {
                // A new list for each lookup; FromXML fills it in the callback below.
                this._oALCurrencyExchangeRateDataModel = new ArrayList<>();

                KSoap2AsmxWebServiceConnection oSelectAllFromForeignCurrencyExchangeRateWhereTravelID =
                        new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM()
                                                                     .GetHRMDataServiceURL(),
                                                           "SelectAllFromForeignCurrencyExchangeRateWhereTravelID");
                oSelectAllFromForeignCurrencyExchangeRateWhereTravelID.AddParameter("TravelID",
                                                                                    "" + this.sTravelID);
                oSelectAllFromForeignCurrencyExchangeRateWhereTravelID.SetBusyIndicatorMessage("Getting Foreign Currency ExchangeRate");
                // A busy indicator is set only when the context is one of these two activity
                // types; otherwise the call runs without one.
                if ( this._oContext instanceof TravelPlanCreationActivity )
                {
                    oSelectAllFromForeignCurrencyExchangeRateWhereTravelID.SetIBusyIndicator(((TravelPlanCreationActivity) this._oContext));
                }
                else if ( this._oContext instanceof HomeActivityBase )
                {
                    oSelectAllFromForeignCurrencyExchangeRateWhereTravelID.SetIBusyIndicator(((HomeActivityBase) this._oContext));
                }

                oSelectAllFromForeignCurrencyExchangeRateWhereTravelID.AddSessionAutoIDParameter();
                oSelectAllFromForeignCurrencyExchangeRateWhereTravelID.AddUserIDParameter();
                oSelectAllFromForeignCurrencyExchangeRateWhereTravelID.Execute();
                oSelectAllFromForeignCurrencyExchangeRateWhereTravelID.AddIAsyncResult(new IAsyncResult()
                {
                    @Override
                    public void AsyncCompleted(Object oSender,
                                               ReturnResult oReturnResult)
                    {
                        // On a transport or service failure the raw result is shown, and the
                        // callback leaves the rate and final amount fields alone.
                        if ( oReturnResult.GetIsError() )
                        {
                            ToolTipBox.ShowErrorToolTip(
                                    "Error at SelectAllFromForeignCurrencyExchangeRateWhereTravelID" +
                                    oReturnResult.GetResult(),
                                    null);
                        }
                        else
                        {
                            // Parses the XML result into the list created above; if this returns
                            // an error message string, nothing else in the callback runs.
                            String sReturnMessage = ArrayListExtensions.FromXML(
                                    TravelAdvanceMoneyEntry.this._oALCurrencyExchangeRateDataModel,
                                    TravelCurrencyExchangeRateDataModel.class,
                                    oReturnResult.GetResult(),
                                    false);

                            if ( StringExtensions.IsErrorMessageString(sReturnMessage) == false )
                            {
                                // A null list gives an error and an empty list gives a warning
                                // that no rate covers the travel dates; neither case changes the
                                // rate or the final amount.
                                if ( TravelAdvanceMoneyEntry.this._oALCurrencyExchangeRateDataModel == null )
                                {
                                    ToolTipBox.ShowErrorToolTip("Currency Exchange Rate Not Received",
                                                                null);
                                }
                                else if ( TravelAdvanceMoneyEntry.this._oALCurrencyExchangeRateDataModel.size() ==
                                          0 )
                                {
                                    ToolTipBox.ShowWarningToolTip("Currency Exchange Rate Not" +
                                                                  " Available Between Travel Dates",
                                                                  null);
                                }
                                else
                                {
                                    if ( TravelAdvanceMoneyEntry.this._oALCurrencyExchangeRateDataModel !=
                                         null )
                                    {
                                        // Takes the first row that converts one unit of the
                                        // selected currency into the home currency (ToCurrency is
                                        // home, FromCurrency is the selected currency, FromValue
                                        // is 1) and uses its ToValue. Example: a row with 1 USD to
                                        // 83.5 home gives rate 83.5; when no row matches, the rate
                                        // stays 1.
                                        for ( TravelCurrencyExchangeRateDataModel oModel :
                                                TravelAdvanceMoneyEntry.this
                                                        ._oALCurrencyExchangeRateDataModel )
                                        {
                                            if ( oModel.GetToCurrency()
                                                       .equals(AppDataHRM.Current()
                                                                         .GetCurrency()) )
                                            {
                                                if ( oModel.GetFromCurrency()
                                                           .equals(sSelectedValue) )
                                                {
                                                    if ( oModel.GetFromValue() == 1 )
                                                    {
                                                        dExchangeRate[0] = oModel.GetToValue();
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    TravelAdvanceMoneyEntry.this._oEdtExchangeRate.setText("" + dExchangeRate[0]);
                                    // Example: approved 200 at rate 83.5 gives 16700, shown with
                                    // two decimals; with an approved amount of 0 the final amount
                                    // stays 0 whatever the rate.
                                    TravelAdvanceMoneyEntry.this._oTvFinalAmount.setText(DoubleExtensions.To2DecimalFormatedNumber(
                                            StringExtensions.ToDouble(TravelAdvanceMoneyEntry.this._oEdtFinanceApprove.getText()
                                                                                                                      .toString()) *
                                            dExchangeRate[0], true, true));
                                }
                            }
                        }

                    }
                });
            }
        }
        catch ( Exception ex )
        {
            // Any exception while building or sending the call is shown, and the method still goes
            // on to write the holder's rate below.
            ToolTipBox.ShowErrorToolTip("Error Occured" + ex.getMessage(),
                                        null);
        }

        this._oEdtExchangeRate.setText("" + dExchangeRate[0]);

        this._oTvFinalAmount.setText(DoubleExtensions.To2DecimalFormatedNumber(StringExtensions
                                                                                       .ToDouble(this._oEdtFinanceApprove.getText()
                                                                                                                         .toString()) *
                                                                               dExchangeRate[0], true, true));
    }

    /**
     * Does nothing unless the editor mode is Employee. It collects every failed check into one
     * warning text and sends a call only when that text is empty.
     */
    private void TravelAdvanceMoneySaveClick()
    {
        if ( this._eTravelExpenseEntryEditor == TravelExpenseEntryEditor.Employee )
        {
            String sRetMsg = "";

            double dRequiredAmount = StringExtensions.ToDouble(this._oEdtRequiredAmount.getText()
                                                                                       .toString());

            // When an amount is entered, both spinners must be past their first entry; position 0
            // counts as not chosen, and -1 means nothing is selected.
            if ( dRequiredAmount > 0 )
            {
                if ( this._oSpnAdvanceMode.getSelectedItemPosition() <= 0 )
                {
                    sRetMsg += "Select advance mode\n";
                }

                if ( this._oSpnCurrency.getSelectedItemPosition() <= 0 )
                {
                    sRetMsg += "Select currency\n";
                }
            }

            // The converse check: a chosen mode or currency needs a non-zero amount. With both
            // spinners set and the amount at 0, "Enter advance amount" is added twice, once for
            // each spinner.
            if ( this._oSpnAdvanceMode.getSelectedItemPosition() > 0 )
            {
                double dAdvanceRequiredAmount = StringExtensions.ToDouble(this._oEdtRequiredAmount.getText()
                                                                                                  .toString());
                if ( dAdvanceRequiredAmount == 0 )
                {
                    sRetMsg += "Enter advance amount\n";
                }
            }

            if ( this._oSpnCurrency.getSelectedItemPosition() > 0 )
            {
                double dAdvanceRequiredAmount = StringExtensions.ToDouble(this._oEdtRequiredAmount.getText()
                                                                                                  .toString());
                if ( dAdvanceRequiredAmount == 0 )
                {
                    sRetMsg += "Enter advance amount\n";
                }
            }

            double dFinanceApprovedAmount = (double) StringExtensions
                    .ToDouble(this._oEdtFinanceApprove.getText()
                                                      .toString());

            // The approved amount may not exceed the required one. Example: approved 600 against a
            // required 500 adds the maximum-value message ending in 500.0.
            if ( dFinanceApprovedAmount > (double) StringExtensions
                    .ToDouble(this._oEdtRequiredAmount.getText()
                                                      .toString()) )
            {
                sRetMsg += "Finance Approved Amount Maximum value is" +
                           StringExtensions.ToDouble(this._oEdtRequiredAmount.getText()
                                                                             .toString());
            }

            if ( sRetMsg.isEmpty() == false )
            {
                ToolTipBox.ShowWarningToolTip(sRetMsg, null);
            }
            else
            {
                // Values are read once here and sent as text, so the required amount goes out
                // exactly as typed.
                final String sAdvanceRequiredAmount = this._oEdtRequiredAmount.getText()
                                                                              .toString();

                final String sAdvanceMode = this._oSpnAdvanceMode.getSelectedItem()
                                                                 .toString();

                final String sCurrency = this._oSpnCurrency.getSelectedItem()
                                                           .toString();

                // Both the insert and the update connections are built, but only one is executed,
                // chosen by whether this row already has an ID.
                KSoap2AsmxWebServiceConnection oInsertTravelAdvanceMoney =
                        new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM()
                                                                     .GetHRMDataServiceURL(),
                                                           "InsertTravelAdvanceMoney");
                oInsertTravelAdvanceMoney.AddParameter("TravelID",
                                                       "" + this.GetTravelID());
                oInsertTravelAdvanceMoney.AddParameter("AdvanceMode",
                                                       sAdvanceMode);
                oInsertTravelAdvanceMoney.AddParameter("AdvanceRequiredAmount",
                                                       sAdvanceRequiredAmount);
                oInsertTravelAdvanceMoney.AddParameter("Currency",
                                                       sCurrency);
                oInsertTravelAdvanceMoney.AddSessionAutoIDParameter();
                oInsertTravelAdvanceMoney.AddUserIDParameter();

                KSoap2AsmxWebServiceConnection oUpdateTravelAdvanceMoney =
                        new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM()
                                                                     .GetHRMDataServiceURL(),
                                                           "UpdateTravelAdvanceMoney");
                oUpdateTravelAdvanceMoney.AddParameter("TravelID",
                                                       "" + this.GetTravelID());
                oUpdateTravelAdvanceMoney.AddParameter("AdvanceMoneyID",
                                                       "" + this.GetAdvanceMoneyID());
                oUpdateTravelAdvanceMoney.AddParameter("AdvanceMode",
                                                       sAdvanceMode);
                oUpdateTravelAdvanceMoney.AddParameter("AdvanceRequiredAmount",
                                                       sAdvanceRequiredAmount);
                oUpdateTravelAdvanceMoney.AddParameter("Currency",
                                                       sCurrency);
                oUpdateTravelAdvanceMoney.AddSessionAutoIDParameter();
                oUpdateTravelAdvanceMoney.AddUserIDParameter();

                // A null, whitespace or null-word ID means the row is unsaved, so it is inserted;
                // otherwise the existing row is updated by its AdvanceMoneyID.
                if ( StringExtensions.IsNullWhiteSpaceOrNullWord(this.GetAdvanceMoneyID()) )
                {
                    oInsertTravelAdvanceMoney.AddIAsyncResult(new IAsyncResult()
                    {
                        @Override
                        public void AsyncCompleted(Object oSender,
                                                   ReturnResult oReturnResult)
                        {
                            if ( oReturnResult.GetIsError() )
                            {
                                ToolTipBox.ShowErrorToolTip("Error at Insert Travel AdvanceMoney" +
                                                            oReturnResult.GetResult(),
                                                            null);
                            }
                            else
                            {
                                // A result that is an error message string counts as a failure
                                // even though the call itself succeeded.
                                if ( StringExtensions.IsErrorMessageString(oReturnResult.GetResult()) )
                                {
                                    ToolTipBox.ShowErrorToolTip(oReturnResult.GetResult(),
                                                                null);
                                }
                                else
                                {
                                    // On success the insert's result text is the new ID; storing
                                    // it makes the next save an update instead of another insert.
                                    if ( StringExtensions.IsNullWhiteSpaceOrNullWord(GetAdvanceMoneyID()) )
                                    {
                                        TravelAdvanceMoneyEntry.this._sCardAdvanceMoneyID =
                                                oReturnResult.GetResult();
                                        TravelAdvanceMoneyEntry.this._oTvAdvanceMoneyID.setText(oReturnResult.GetResult());

                                    }

                                    ToolTipBox.ShowInformationToolTip("Record Saved", null);
                                    disableControls();
                                    // Hidden after disableControls, which can make the icon
                                    // visible in Employee mode, so the icon always ends up hidden
                                    // after a successful save.
                                    TravelAdvanceMoneyEntry.this._oIvSaveEdit.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                    oInsertTravelAdvanceMoney.Execute();
                }
                else
                {
                    oUpdateTravelAdvanceMoney.AddIAsyncResult(new IAsyncResult()
                    {
                        @Override
                        public void AsyncCompleted(Object oSender,
                                                   ReturnResult oReturnResult)
                        {
                            if ( oReturnResult.GetIsError() )
                            {
                                ToolTipBox.ShowErrorToolTip("Error at Update Travel Advance Money" +
                                                            oReturnResult.GetResult(),
                                                            null);
                            }
                            else
                            {
                                // The update counts as successful only when the result is exactly
                                // the text "Successfull"; any other text is shown as an error.
                                if ( oReturnResult.GetResult()
                                                  .equals("Successfull") )
                                {
                                    if ( StringExtensions.IsNullWhiteSpaceOrNullWord(GetAdvanceMoneyID()) )
                                    {
                                        TravelAdvanceMoneyEntry.this._sCardAdvanceMoneyID =
                                                "AdvanceMoneyID";
                                        TravelAdvanceMoneyEntry.this._oTvAdvanceMoneyID.setText("AdvanceMoneyID");

                                    }

                                    ToolTipBox.ShowInformationToolTip("Record Saved", null);
                                    disableControls();
                                    TravelAdvanceMoneyEntry.this._oIvSaveEdit.setVisibility(View.GONE);
                                }
                                else
                                {
                                    ToolTipBox.ShowErrorToolTip(oReturnResult.GetResult(),
                                                                null);
                                }
                            }
                        }
                    });
                    oUpdateTravelAdvanceMoney.Execute();
                }
            }
        }
    }

    /**
     * In View mode every input is locked and save is hidden. In Employee mode the finance fields
     * stay locked, and mode, amount and currency are editable only while the approval label is
     * empty, with save shown only then. SetValue writes either an approval time or "Pending"
     * before calling this, so after SetValue in Employee mode those inputs are locked and save is
     * hidden. Any other mode changes nothing here.
     */
    private void disableControls()
    {
        if ( this._eTravelExpenseEntryEditor == TravelExpenseEntryEditor.View )
        {
            this._oIvSaveEdit.setVisibility(View.GONE);

            this._oSpnAdvanceMode.setEnabled(false);
            this._oEdtRequiredAmount.setEnabled(false);

            this._oSpnCurrency.setEnabled(false);

            this._oEdtFinanceApprove.setEnabled(false);
            this._oEdtExchangeRate.setEnabled(false);
            this._oEdtFinanceRemark.setEnabled(false);
        }
        else if ( this._eTravelExpenseEntryEditor == TravelExpenseEntryEditor.Employee )
        {
            this._oEdtFinanceApprove.setEnabled(false);
            this._oEdtExchangeRate.setEnabled(false);
            this._oEdtFinanceRemark.setEnabled(false);

            this._oSpnAdvanceMode.setEnabled(this._oTvApprovalOn.getText()
                                                                .toString()
                                                                .isEmpty());

            this._oEdtRequiredAmount.setEnabled(this._oTvApprovalOn.getText()
                                                                   .toString()
                                                                   .isEmpty());

            this._oSpnCurrency.setEnabled(this._oTvApprovalOn.getText()
                                                             .toString()
                                                             .isEmpty());


            boolean bGeneralInputEnable = false;

            if ( this._oSpnAdvanceMode.isEnabled() && this._oEdtRequiredAmount.isEnabled() &&
                 this._oSpnCurrency.isEnabled() )
            {
                bGeneralInputEnable = true;
            }

            if ( bGeneralInputEnable == false )
            {
                this._oIvSaveEdit.setVisibility(View.GONE);
            }
            else
            {
                this._oIvSaveEdit.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Loads a saved advance row into the card while events are suppressed, then applies the given
     * editor mode. The stored exchange rate and final amount are shown as passed in, not
     * recomputed.
     */
    public void SetValue(String sAdvanceMoneyID,
                         double dAdvanceRequiredAmount,
                         String sAdvanceMode,
                         String sCurrency,
                         double dAdvanceApprovedAmount,
                         double dExchangeRate,
                         double dFinalAmount,
                         String sApprovalRemark,
                         String sApprovalOn,
                         TravelExpenseEntryEditor eTravelExpenseEntryEditor)
    {
        this._bSupressEvents = true;
        this._eTravelExpenseEntryEditor = eTravelExpenseEntryEditor;

        this.SetAdvanceMoneyID(sAdvanceMoneyID);

        this._oTvAdvanceMoneyID.setText(sAdvanceMoneyID);

        // Doubles are shown with Java's default text, so a required amount of 500 appears as
        // "500.0".
        this._oEdtRequiredAmount.setText("" + dAdvanceRequiredAmount);

        // The position comes from the list SetProperty filled; a mode not in that list gives -1.
        this._oSpnAdvanceMode.setSelection(this._oALAdvanceMode.indexOf(sAdvanceMode));

        // A saved currency that is missing from the offered list is appended, so indexOf below
        // finds it instead of returning -1.
        if ( this._oALTravelCurrency.contains(sCurrency) == false )
        {
            this._oALTravelCurrency.add(sCurrency);
        }

        this._oSpnCurrency.setSelection(this._oALTravelCurrency.indexOf(sCurrency));
        this._sLoadedCurrency = sCurrency;

        this._oEdtFinanceApprove.setText("" + dAdvanceApprovedAmount);

        this._oEdtExchangeRate.setText("" + dExchangeRate);

        this._oTvFinalAmount.setText(
                DoubleExtensions.To2DecimalFormatedNumber(dFinalAmount, true, true));

        // A null or null-word remark shows as empty text.
        this._oEdtFinanceRemark.setText(StringExtensions.ConvertToEmptyIfNullOrNullWord(
                 sApprovalRemark));

        if ( StringExtensions.NotIsNullWhiteSpaceOrNullWord(sApprovalOn) )
        {
            this._oTvApprovalOn.setText(sApprovalOn);
        }
        else
        {
            this._oTvApprovalOn.setText("Pending");
        }

        // Must run after the approval label is set, because disableControls reads that label to
        // decide what stays editable.
        this.disableControls();

        this._bSupressEvents = false;
    }
}
