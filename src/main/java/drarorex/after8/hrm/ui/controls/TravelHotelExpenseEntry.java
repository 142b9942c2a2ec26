/*
 * Runs one hotel-expense card inside the travel expense screens: it inflates its own layout, binds
 * those views into the fields inherited from TravelExpenseEntry, and recomputes the total, maximum
 * allowance and deviation amounts when the dates, stay days, amounts or currency change. On the
 * employee path, saving validates the form and writes a TravelHotelExpenseTable row to Realm
 * through insertDataInRealm as a queued record. UploadDataToServer later sends that row to an
 * insert or an update SOAP method, depending on whether it already has a server ExpenseID, and
 * stores the result back in Realm. A deviation approver instead sends approved and final amounts
 * straight to the service. The shared _bSupressEvents flag lets SetValue fill every field without
 * triggering the recalculation listeners.
 */
package drarorex.after8.hrm.ui.controls;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import drarorex.after8.core.RealmInstancesCore;
import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.R;
import drarorex.after8.hrm.constants.TravelExpenseAmountConst;
import drarorex.after8.hrm.constants.TravelExpenseEntryEditor;
import drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable;
import drarorex.after8.hrm.realm.ListValueTable;
import drarorex.after8.hrm.realm.TravelHotelExpenseTable;
import drarorex.after8.hrm.ui.activities.TravelEntriesHolderActivity;
import drarorex.after8.hrm.ui.activities.TravelPlanCreationActivity;

import fenreno.DateTime;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.DoubleExtensions;
import fenreno.extensions.StringExtensions;
import fenreno.ui.IBusyIndicator;
import fenreno.ui.ToolTipBox;

import static fenreno.extensions.StringExtensions.ToBoolean;
import static fenreno.extensions.StringExtensions.ToDouble;
import static fenreno.extensions.StringExtensions.ToInteger;
import static fenreno.extensions.StringExtensions.ToLong;

/**
 * One card edits one hotel stay of a trip. Amount, date and approval state live partly in the
 * views' text and partly in base-class fields (total, deviation, IDs), and the listeners below
 * keep the two in step.
 */
public class TravelHotelExpenseEntry extends TravelExpenseEntry {
    //<editor-fold desc="Constants / Enum">

    private class HotelFieldsConst {

        /**
         * These labels double as voice-question keys. SetVRProgressView registers them, and the
         * text watchers, AddVRStripBelow and FillValueFromVoiceCommands compare the current
         * question or result type against them, so editing a string changes which handler matches.
         */
        public static final String Description = "Description";
        public static final String RoomType = "Room Type";
        public static final String StayDays = "Stay Days";
        public static final String BasicAmount = "Basic Amount";

    }
    /**
     * Sample answers shown next to each voice question. SetVRProgressView does not use the
     * RoomType entry; it passes the first room type loaded from Realm instead.
     */
    private class HotelModelAnswerConst {

        public static final String Description = "Hotel Taj";
        public static final String RoomType = "Delux Room AC";
        public static final String StayDays = "2";
        public static final String BasicAmount = "1000";
    }

    //                    <editor-fold desc="Temp Controls">
    private EditText _oEdtHotelDetail;
    /**
     * The date TextViews hold text in the "dd-MMM-yy hh:mm a" pattern, and
     * GetCheckInDate/GetCheckOutDate parse it back, so every writer of these views must use that
     * exact pattern.
     */
    private TextView _oTvCheckInDate;
    private TextView _oTvCheckOutDate;

    private Spinner _oSpnRoomType;
    /**
     * Filled by setAdaptersToSpinners from Realm, in query order; its indexes match spinner
     * positions, which SetValue and the voice room-type match rely on.
     */
    private ArrayList<String> _oALRoomType;
    private EditText _oEdtNoOfDays;


    /**
     * Check-out has its own date/time dialog pair, built in initCheckOutDTPickerDialog; check-in
     * uses the inherited _oDatePickerDialog/_oTimePickerDialog pair, which reports back through
     * afterChangingDateTime.
     */
    private TimePickerDialog _oTPCheckOut;
    private DatePickerDialog _oDPCheckOut;

    /**
     * Set by SetMaximumStayDays to the whole days between check-in and check-out plus one, or 0
     * when either date is empty; the save check compares the typed stay days against it.
     */
    private int iMaximumStayDays;

    private double OneDayTotalAmount;


    private TextView _oTvLblMaxAllowance;
    private TextView _oTVLblCurrency;
    private TextView _oTVLblExchangeRate;

    private DateTime CheckInDate;
    private DateTime CheckOutDate;

    /**
     * Kept so adapters and dialogs created after construction, and the voice strip, have a Context
     * to build with.
     */
    Context _oContext;
    private View _oView;
    //                    </editor-fold>

    //<editor-fold desc="Constructor / Load">
    public TravelHotelExpenseEntry(Context oContext) {
        // Only runs the base constructor: no layout is inflated and no view field is bound, so the
        // methods below need the full constructor to have run first.
        super(oContext);
    }

    /**
     * Builds a new, empty employee card. initializeControls must run before anything below touches
     * a view, because it assigns the view references, spinner adapters, pickers and voice strip
     * that the later lines read.
     */
    public TravelHotelExpenseEntry(Context oContext, TravelEntriesHolderActivity oTravelEntriesHolder, GeneralAllowancesPolicyTable oCurrentGeneralAllowancesPolicy, String sCurrency, boolean bChangeCurrency, ArrayList<String> oALCurrency) {
        super(oContext);
        _oContext = oContext;
        // Inflated without attaching to a root, then added with MATCH_PARENT sizes, so the card's
        // own addView call supplies the layout params.
        _oView = LayoutInflater.from(oContext).inflate(R.layout.travel_hotel_expense_entry_card, null, false);
        addView(_oView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The editor role starts as Employee here; SetValue can replace it, which switches
        // hotelExpenseEntrySaveClick between the employee and deviation-approver branches.
        _oTravelEntriesHolderActivity = oTravelEntriesHolder;
        _eTravelExpenseEntryEditor = TravelExpenseEntryEditor.Employee;
        _oCurrentGeneralAllowancesPolicy = oCurrentGeneralAllowancesPolicy;

        initializeControls();
        _oLayoutDashboard.setVisibility(View.GONE);
        _oALTravelCurrency = oALCurrency;

        // Starting the rate at "1" lets onAmountValueChange multiply amounts unchanged until a
        // currency lookup sets a real rate.
        _oTvExchangeRate.setText("1");

        _oSpnCurrency.setAdapter(new ArrayAdapter(_oContext, android.R.layout.simple_dropdown_item_1line, oALCurrency));
        // Position 1 is chosen because the save check treats position 0 or below as no currency
        // selected.
        _oSpnCurrency.setSelection(1);

        setApprovalsGridEnable(false);

        _oTvBoxExpenseType.setText("Hotel");

        SetExpenseType("Hotel");
        // With currency changes off, the currency and rate controls are hidden but keep their
        // values, so the rate stays "1" and no selection listener is attached.
        if (bChangeCurrency == false) {

            _oSpnCurrency.setVisibility(INVISIBLE);
            _oTVLblCurrency.setVisibility(INVISIBLE);
            _oTvExchangeRate.setVisibility(INVISIBLE);
            _oTVLblExchangeRate.setVisibility(INVISIBLE);
        } else {
            // Each currency pick refreshes the exchange rate and reruns the amount calculation
            // through onCurrencySelectionChanged.
            _oSpnCurrency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    onCurrencySelectionChanged();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Called once directly so the preselected currency's rate is applied as soon as the
            // card is built.
            onCurrencySelectionChanged();
        }

        // Limits the hotel detail to 255 characters.
        _oEdtHotelDetail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(255)});//Entred 255

        _oIvSave.setVisibility(View.VISIBLE);
        _oIvEdit.setVisibility(View.GONE);

        _oTvTotalAmount.setText("0");
        _oTvDeviationApproval.setText("0");
        _oTvBoxFinalAmount.setText("0");
        _oTvMaxAllowance.setText("0");

        // When financialValidationRequired() is false, the amount, currency and cancel-reason
        // inputs are locked; the save path skips the room type, amount, currency and rate checks
        // under the same condition.
        if (!financialValidationRequired()) {
            _oSpnCancelReason.setEnabled(false);
            _oEdtBasicAmount.setEnabled(false);
            _oEdtTaxAmount.setEnabled(false);
            _oEdtOtherAmount.setEnabled(false);
            _oSpnCurrency.setEnabled(false);
        }
        SetCardType("Hotel");
    }

    /**
     * Maps this layout's IDs onto the base-class fields, then prepares spinners, pickers,
     * attachments and the voice strip, and finally attaches listeners. Some lookups go through
     * _oView and some through the card itself; both find the same views because _oView is a child
     * of this card.
     */
    private void initializeControls() {
        _oTvHeaderExpenseID = (TextView) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_TvHeaderExpenseID);
        _oIvAttachFile = (ImageView) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_IvAddAttachment);
        _oIvShowAttachment = (ImageView) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_IvAttachment);
        _oIvSave = (ImageView) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_IvSave);
        _oIvEdit = (ImageView) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_IvEdit);
        _oIvDelete = (ImageView) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_IvDelete);

        _oTvHeaderExpenseDate = (TextView) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_TvHeaderExpenseDate);

        _oTvBoxExpenseType = (TextView) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_TvBoxExpenseType);
        _oTvBoxBookingBy = (TextView) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_TvBoxBookingBy);
        _oTvBoxCanceled = (TextView) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_TvBoxCanceled);
        _oTvBoxExpenseAmount = (TextView) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_TvBoxExpenseAmount);
        _oTvBoxMaximumAmount = (TextView) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_TvBoxMaximumAmount);
        _oTvBoxFinanceAmount = (TextView) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_TvBoxFinanceAmount);
        _oTvBoxDeviationAmount = (TextView) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_TvBoxDeviationAmount);
        _oTvBoxFinalAmount = (TextView) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_TvBoxFinalAmount);
        _oTvBoxRejectedAmount = (TextView) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_TvBoxRejectedAmount);


        //        <editor-fold desc=" _oLayoutGeneralEntrySection or NewExpenseSection">
        //            <editor-fold desc="Principle Controls">
        _oEdtHotelDetail = (EditText) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_EdtHotelDetail);
        _oSpnRoomType = (Spinner) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_SpnRoomType);
        _oTvCheckInDate = (TextView) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_TvCheckInDate);
        _oTvCheckOutDate = (TextView) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_TvCheckOutDate);
        _oEdtNoOfDays = (EditText) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_EdtNoOfDays);
        _oSpnCancelReason = (Spinner) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_SpnCancelReason);
        //            </editor-fold>

        //            <editor-fold desc="Financial Controls and Dependent Controls">
        _oEdtBasicAmount = (EditText) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_EdtBasicAmount);
        _oSpnCurrency = (Spinner) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_SpnCurrency);
        _oEdtTaxAmount = (EditText) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_EdtTaxAmount);
        _oTvExchangeRate = (TextView) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_TvExchangeRate);
        _oEdtOtherAmount = (EditText) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_EdtOtherAmount);

        _oSpnPaidBy = (Spinner) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_SpnPaidBy);
        _oTvTotalAmount = (TextView) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_TvTotalAmount);
        _oTvMaxAllowance = (TextView) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_TvMaxAllowance);
        //            </editor-fold>

        //        </editor-fold>

        //        <editor-fold desc="_oLayoutExpenseAndApprovalSection">
        _oEdtFinanceApproveAmount = (EditText) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_EdtFinanceApprove);
        _oEdtFinanceRemark = (EditText) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_EdtFinanceRemark);

        _oTvDeviationApproval = (TextView) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_TvDeviationApproval);
        _oTvDeviationApprovedAmount = (TextView) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_TvDeviationApproved);
        _oTvDeviationCalculation = (TextView) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_TvDeviationCalculation);

        _oChkBoxDisapproveInDeviation = (CheckBox) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_ChkBoxDisapproveInDeviation);
        _oLayoutDashboard = (LinearLayout) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_LayoutDashboard);
        _oTVLblExchangeRate = (TextView) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_TVLblExchangeRate);

        _oTVLblCurrency = (TextView) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_TvLblCurrency);
        _oTvLblMaxAllowance = (TextView) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_TvLblMaxAllowance);
        //        </editor-fold>

        //        <editor-fold desc="_oLayoutVRStrip">
        _oTVStripFinanceApproval = (TextView) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_TVStripFinanceApproval);
        _oTVStripDeviationApproval = (TextView) _oView.findViewById(R.id.TravelHotelExpenseEntryCard_TVStripDeviationApproval);
        //        </editor-fold>

        //        GoneLayOutCommonInitialization==============================
        _oLayoutGeneralEntrySection = (LinearLayout) findViewById(R.id.TravelHotelExpenseEntryCard_LayoutGeneralEntrySection);
        _oLayoutExpenseAndApprovalSection = (LinearLayout) findViewById(R.id.TravelHotelExpenseEntryCard_LayoutExpenseAndApprovalSection);
        _oTVLinkMore = (TextView) findViewById(R.id.TravelHotelExpenseEntryCard_TVLinkMore);
        _oLayoutDeviationApproval = (LinearLayout) findViewById(R.id.TravelHotelExpenseEntryCard_LayoutDeviationApproval);
        _oLayoutFinanceApproval = (LinearLayout) findViewById(R.id.TravelHotelExpenseEntryCard_LayoutFinanceApproval);
        // Both approval panels start hidden here.
        _oLayoutDeviationApproval.setVisibility(View.GONE);
        _oLayoutFinanceApproval.setVisibility(View.GONE);
        //            <editor-fold desc="UXExperience Vars">
        _oTvMaximumAllowanceAtActual = (TextView) findViewById(R.id.TravelHotelExpenseEntryCard_TvMaximumAllowanceAtActual);

        //            <editor-fold desc="for Header">
        _oTvStripExpenseType = (TextView) findViewById(R.id.TravelHotelExpenseEntryCard_TvStripExpenseType);
        _oIVDrawerToggle = (ImageView) findViewById(R.id.TravelHotelExpenseEntryCard_IVDrawerToggle);
        _oLayoutVRStrip = (LinearLayout) findViewById(R.id.TravelHotelExpenseEntryCard_LayoutVRStrip);
        //            </editor-fold>

        //            </editor-fold>

        setAdaptersToSpinners();
        initializeDateTimePickerDialog();
        // Creates _oDPCheckOut and _oTPCheckOut, which the check-out click listener below shows.
        initCheckOutDTPickerDialog();
        initAttachmentsObject();

        //==================Listener=====================
        _oTvCheckInDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads the current check-in value into the shared pickers so the dialog opens on
                // it instead of on its initial date.
                UpdateDatePickerDateTo(GetCheckInDate().Format("dd-MMM-yyyy hh:mm a"), _oDatePickerDialog, _oTimePickerDialog);
                _oDatePickerDialog.show();
            }
        });

        _oTvCheckOutDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as check-in but with the check-out dialog pair, seeded from the current
                // check-out text.
                UpdateDatePickerDateTo(GetCheckOutDate().Format("dd-MMM-yyyy hh:mm a"), _oDPCheckOut, _oTPCheckOut);
                _oDPCheckOut.show();
            }
        });


        // Stay days affect the maximum allowance, so each keystroke reruns the calculation; after
        // the text settles, a visible voice strip on the StayDays question moves on to
        // BasicAmount.
        _oEdtNoOfDays.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                OnStayDaysValueChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The voice chain advances one field at a time: Description to RoomType to
                // StayDays to BasicAmount. Each step happens only while the strip is visible and
                // the current question is this field, so manual edits with the strip hidden change
                // nothing.
                if (_oQVoiceQuestions.GetCurrentQue().equals(HotelFieldsConst.StayDays) && _oLayoutVRStrip.getVisibility() == VISIBLE) {
                    AddVRStripBelow(HotelFieldsConst.BasicAmount, true);

                }

            }
        });

        // The icon saves or approves, depending on the editor role, through
        // hotelExpenseEntrySaveClick.
        _oIvSave.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hotelExpenseEntrySaveClick();
            }
        });

        // Changing the approved deviation amount recomputes the final and rejected amounts in
        // onDeviationApprovedAmountValueChanged.
        _oTvDeviationApprovedAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onDeviationApprovedAmountValueChanged();
            }
        });

        // Basic, tax and other amounts each trigger the same recalculation; only basic amount also
        // takes part in the voice chain.
        _oEdtBasicAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onAmountValueChange();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // BasicAmount is the last voice question, so answering it discards the strip and
                // builds a fresh one, which returns to the top of the general section.
                if (_oQVoiceQuestions.GetCurrentQue().equals(HotelFieldsConst.BasicAmount) && _oLayoutVRStrip.getVisibility() == VISIBLE) {
                    RemoveVRStrip();
                    addFreshVRStrip();

                }
            }
        });

        _oEdtTaxAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onAmountValueChange();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        _oEdtOtherAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onAmountValueChange();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // addFreshVRStrip binds _oIVStripMike and _oIVStripMikeOff, so it must run before the two
        // listeners below are attached.
        setColorToDashboardElement();
        addFreshVRStrip();
        setCommonHeaderClickListener();


        // The two mike icons toggle the strip's visibility; the watchers above test this
        // visibility before advancing questions.
        _oIVStripMike.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                _oLayoutVRStrip.setVisibility(View.VISIBLE);

                _oIVStripMike.setVisibility(View.GONE);
                _oIVStripMikeOff.setVisibility(View.VISIBLE);
            }
        });

        _oIVStripMikeOff.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                _oLayoutVRStrip.setVisibility(View.GONE);

                _oIVStripMike.setVisibility(View.VISIBLE);
                _oIVStripMikeOff.setVisibility(View.GONE);
            }
        });
        // A room-type pick while the RoomType question is active and the strip is visible moves
        // the strip on to StayDays.
        _oSpnRoomType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (_oQVoiceQuestions.GetCurrentQue().equals(HotelFieldsConst.RoomType) && _oLayoutVRStrip.getVisibility() == VISIBLE) {
                    AddVRStripBelow(HotelFieldsConst.StayDays, true);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Hotel detail only drives the voice chain; it does not feed the amount calculation.
        _oEdtHotelDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (_oQVoiceQuestions.GetCurrentQue().equals(HotelFieldsConst.Description) && _oLayoutVRStrip.getVisibility() == VISIBLE) {
                    AddVRStripBelow(HotelFieldsConst.RoomType, true);

                }

            }
        });

    }
    //        </editor-fold>

    //<editor-fold desc="CalCulation Functions">

    @Override
    protected void afterChangingDateTime(Calendar oCalendar) {
        // Runs when the inherited check-in pickers finish. Setting check-in also copies the same
        // text into check-out, so a new check-in resets check-out, and SetMaximumStayDays then
        // yields 1 (zero difference plus one) until check-out is picked again.
        if (!_bSupressEvents) {
            _oTvCheckInDate.setText(DateTime.Format("dd-MMM-yy hh:mm a", oCalendar));

            CheckInDate = GetCheckInDate();
            if (!_oTvCheckInDate.getText().toString().isEmpty()) {
                _oTvCheckOutDate.setText(_oTvCheckInDate.getText().toString());
                // The header shows check-in with a four-digit year, while the check-in field keeps
                // the two-digit-year pattern.
                _oTvHeaderExpenseDate.setText(GetCheckInDate().Format("dd-MMM-yyyy hh:mm a"));
            }
            SetMaximumStayDays();

            onAmountValueChange();
        }
    }

    /**
     * Splits a card's total evenly over its stay days, for example 3000 over 3 days gives 1000;
     * zero or negative days return 0 instead of dividing.
     */
    public double GetOneDayTotalAmount(double dNoOfDays, double dTotalAmount) {
        if (!(dNoOfDays <= 0)) {
            return dTotalAmount / dNoOfDays;
        } else {
            return 0;
        }
    }

    @Override
    public double GetAvailableAllowance(TravelHotelExpenseTable oRow) {
        double dAvailableAllowance = 0;
        if (oRow.GetStayDays() > 0 && oRow.GetDeviationApprovalAmount() == 0) {
            dAvailableAllowance = (oRow.GetMaximumAllowance() - oRow.GetTotalAmount()) / oRow.GetStayDays();
        }
        return dAvailableAllowance;
    }

    //</editor-fold>

    public DateTime GetCheckInDate() {
        // Parses the "dd-MMM-yy hh:mm a" text, reformats it with a four-digit year and hands it to
        // ParseDTStringTo24HrsFormat; empty text gives DateTime.GetEmpty() without parsing.
        return (!_oTvCheckInDate.getText().toString().isEmpty()) ? TravelPlanCreationActivity.ParseDTStringTo24HrsFormat(DateTime.Parse(_oTvCheckInDate.getText().toString(), "dd-MMM-yy hh:mm a").Format("dd-MMM-yyyy hh:mm a")) : DateTime.GetEmpty();
    }

    public DateTime GetCheckOutDate() {
        // Same conversion as GetCheckInDate, applied to the check-out text.
        return (!_oTvCheckOutDate.getText().toString().isEmpty()) ? TravelPlanCreationActivity.ParseDTStringTo24HrsFormat(DateTime.Parse(_oTvCheckOutDate.getText().toString(), "dd-MMM-yy hh:mm a").Format("dd-MMM-yyyy hh:mm a")) : DateTime.GetEmpty();
    }

    //<editor-fold desc="For Adapters">
    @Override
    protected void setAdaptersToSpinners() {
        // Base spinners are set first, then room types are read from ListValueTable rows whose
        // Name is "Hotel Room Type" and shown in query order.
        super.setAdaptersToSpinners();

        _oALRoomType = new ArrayList<String>();
        RealmResults<ListValueTable> oRealmResult = RealmInstancesCore.GetHRMInstance().GetRealm().where(ListValueTable.class).equalTo("Name", "Hotel Room Type").findAll();
        for (ListValueTable oListValueTableRow : oRealmResult) {
            _oALRoomType.add(oListValueTableRow.GetValue());
        }
        _oSpnRoomType.setAdapter(new ArrayAdapter(_oContext, R.layout.support_simple_spinner_dropdown_item, _oALRoomType));
    }
    //</editor-fold>

    //<editor-fold desc="For Calculation">

    private void SetMaximumStayDays() {
        // Either date missing yields 0. Otherwise the millisecond difference is cut to whole days,
        // so 48 hours gives 2 days, and a stay of 3 is allowed; 47 hours gives 1 day, allowing 2.
        if (_oTvCheckInDate.getText().toString().isEmpty() || _oTvCheckOutDate.getText().toString().isEmpty()) {
            iMaximumStayDays = 0;
        } else {
            long lDiffInMillis = GetCheckOutDate().ToCalendar().getTimeInMillis() - GetCheckInDate().ToCalendar().getTimeInMillis();
            int iDays = (int) TimeUnit.DAYS.convert(lDiffInMillis, TimeUnit.MILLISECONDS);
            iMaximumStayDays = iDays + 1;
        }
    }

    /**
     * Ignored while SetValue fills the card; otherwise it reruns the amount calculation.
     */
    private void OnStayDaysValueChanged() {
        if (_bSupressEvents)
            return;

        onAmountValueChange();
    }

    /**
     * Recomputes the total, maximum allowance and deviation amount for this card. It returns
     * without changes while events are suppressed or either date is empty, so the displayed values
     * keep their previous state in those cases.
     */
    private void onAmountValueChange() {
        if (_bSupressEvents)
            return;
        if (_oTvCheckInDate.getText().toString().isEmpty() || _oTvCheckOutDate.getText().toString().isEmpty()) {
            return;
        }
        //TotalAmount
        SetTotalAmount((ToDouble(_oEdtBasicAmount.getText().toString()) + ToDouble(_oEdtTaxAmount.getText().toString()) + ToDouble(_oEdtOtherAmount.getText().toString())) * ToDouble(_oTvExchangeRate.getText().toString()));

        _oTvTotalAmount.setText(this.GetTotalAmount() + "");

        //DeviationApprovalAmount
        SetDeviationApprovalAmount(0);
        _oTvDeviationCalculation.setText("");


        DateTime oDTCheckInDate = GetCheckInDate();

        // The policy's daily lodging allowance is converted from the policy currency at the rate
        // for the expense date. The AtActual comparison uses this converted one-day value, before
        // it is multiplied by the stay days.
        double dMaximumAllowance = _oCurrentGeneralAllowancesPolicy.GetLodgingAllowance() * _oTravelEntriesHolderActivity.GetExchangeRateFromForeignCurrencyExchangeRate(getExpenseOnForCurrencyConversion(), _oCurrentGeneralAllowancesPolicy.GetCurrency());
        if (dMaximumAllowance == TravelExpenseAmountConst.AtActual) {
            _oTvMaximumAllowanceAtActual.setVisibility(VISIBLE);
            _oTvLblMaxAllowance.setVisibility(GONE);
        } else {
            _oTvMaximumAllowanceAtActual.setVisibility(GONE);
            _oTvLblMaxAllowance.setVisibility(VISIBLE);
        }
        // Scales the daily limit to the whole stay, for example 2000 per day over 3 days gives
        // 6000.
        dMaximumAllowance *= ToDouble(_oEdtNoOfDays.getText().toString());
        _oTvMaxAllowance.setText(dMaximumAllowance + "");

        //all other local expense
        double dStayDaysOtherHotelCardExpenseSum = 0;

        // Every stored hotel row for this trip is read, including this card's own saved copy,
        // which the offline-ID check below excludes.
        RealmResults<TravelHotelExpenseTable> oRRTravelHotelExpenseTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelHotelExpenseTable.class).equalTo("TravelID", ToLong(GetTravelID())).findAll();

        for (TravelHotelExpenseTable oRow : oRRTravelHotelExpenseTable) {
            // Skips the stored row with this card's offline ID, so its saved total is not counted
            // in addition to the live total added after the loop.
            if (!(oRow.GetOfflineID() + "").equals(this.GetOfflineID() + "")) {

                // Walks each day of this stay, starting at check-in and keeping its time of day,
                // and checks every other card for overlap on that day.
                for (int i = 0; i < ToDouble(_oEdtNoOfDays.getText().toString()); i++) {

                    DateTime oDT = oDTCheckInDate.AddAndGetNewDateTime(Calendar.DATE, i);

                    DateTime oDTCheckIn = DateTime.Parse(oRow.GetCheckInDate(), "dd-MMM-yyyy HH:mm");
                    DateTime oDTCheckOut = DateTime.Parse(oRow.GetCheckOutDate(), "dd-MMM-yyyy HH:mm");

                    // An existing card for the same trip adds its per-day share for day oDT only
                    // when its stored check-in is on or before oDT and its check-out is on or
                    // after oDT. Both stored dates are parsed with the "dd-MMM-yyyy HH:mm"
                    // pattern, so rows must keep that layout.
                    if ((oDTCheckIn.ToCalendar().equals(oDT.ToCalendar()) || oDTCheckIn.ToCalendar().before(oDT.ToCalendar())) && (oDTCheckOut.ToCalendar().equals(oDT.ToCalendar()) || oDTCheckOut.ToCalendar().after(oDT.ToCalendar()))) {
                        // An overlapping card adds one day's share per overlapping day: another
                        // card of 3000 over 3 days that covers two of these days adds 2000.
                        dStayDaysOtherHotelCardExpenseSum += GetOneDayTotalAmount(oRow.GetStayDays(), oRow.GetTotalAmount());
                    }
                }
            }
        }

        // This card's full total, not a per-day share, is added and compared with the allowance
        // for the whole stay. Example: allowance 6000, overlapping shares 2000 and this total 5000
        // make 7000, so the deviation becomes 1000.
        dStayDaysOtherHotelCardExpenseSum += GetTotalAmount();

        if (dStayDaysOtherHotelCardExpenseSum > dMaximumAllowance) {
            _oTvDeviationCalculation.setText("Day Hotel Expense " + dStayDaysOtherHotelCardExpenseSum);
            SetDeviationApprovalAmount(dStayDaysOtherHotelCardExpenseSum - dMaximumAllowance);
            // Caps the deviation at this card's own total: overlaps of 7000 plus this total of 500
            // against 6000 give 1500, which is cut to 500.
            if (this.GetDeviationApprovalAmount() > this.GetTotalAmount()) {
                this.SetDeviationApprovalAmount(this.GetTotalAmount());
            }
        }

        // Keeps the stored and shown deviation from going below zero.
        if (GetDeviationApprovalAmount() < 0) {
            SetDeviationApprovalAmount(0);
        }
        _oTvDeviationApproval.setText(this.GetDeviationApprovalAmount() + "");
    }
    //</editor-fold>

    //<editor-fold desc="Save / Edit Row">
    private void hotelExpenseEntrySaveClick() {
        String sRetMsg = "";

        if (this._eTravelExpenseEntryEditor.equals(TravelExpenseEntryEditor.Employee)) //Employee Side
        {
            // Messages are collected rather than returned early, so one tooltip lists every failed
            // check and nothing is stored while any message exists.
            if (StringExtensions.IsNullWhiteSpaceOrNullWord(_oTvCheckInDate.getText().toString())) {
                sRetMsg += "Select Hotel Check In Date\n";
            }
            if (StringExtensions.IsNullWhiteSpaceOrNullWord(_oTvCheckOutDate.getText().toString())) {
                sRetMsg += "Select Hotel Check Out Date\n";
            }

            if (!StringExtensions.IsNullWhiteSpaceOrNullWord(_oTvCheckInDate.getText().toString()) && !StringExtensions.IsNullWhiteSpaceOrNullWord(_oTvCheckOutDate.getText().toString())) {
                if (GetCheckOutDate().ToCalendar().before(GetCheckInDate().ToCalendar())) {
                    sRetMsg += "Check Out Date Must Be Greater Than Check In Date\n";
                }

                DateTime oDTCheckIn = GetCheckInDate();
                // Check-in must fall within the travel start and end times, with both ends
                // inclusive.
                if (!(oDTCheckIn.ToCalendar().getTime().equals(_oDTTravelStartDateTime.ToCalendar().getTime()) || oDTCheckIn.ToCalendar().getTime().after(_oDTTravelStartDateTime.ToCalendar().getTime())) || !(oDTCheckIn.ToCalendar().getTime().equals(_oDTTravelEndDateTime.ToCalendar().getTime()) || oDTCheckIn.ToCalendar().getTime().before(_oDTTravelEndDateTime.ToCalendar().getTime()))) {
                    sRetMsg += "Check In Date " + GetCheckInDate().Format("dd-MMM-yyyy HH:mm") + " Must Be Between Travel Start And End Time\n";
                }

                DateTime oDTCheckOut = GetCheckOutDate();
                if (!oDTCheckOut.ToCalendar().getTime().equals(_oDTTravelStartDateTime.ToCalendar().getTime()) && (!oDTCheckOut.ToCalendar().getTime().after(_oDTTravelStartDateTime.ToCalendar().getTime()) || !oDTCheckOut.ToCalendar().getTime().equals(_oDTTravelEndDateTime.ToCalendar().getTime())) && !oDTCheckOut.ToCalendar().getTime().before(_oDTTravelEndDateTime.ToCalendar().getTime())) {
                    sRetMsg += "Check Out Date " + GetCheckOutDate().Format("dd-MM-yy HH:mm:ss") + " Must Be Between Travel Start And End Time\n";
                }
            }


            // The maximum is recomputed from the current dates before comparing: check-in and
            // check-out 36 hours apart give 1 day, so the maximum is 2 and entering 3 fails.
            if (!_oEdtNoOfDays.getText().toString().isEmpty()) {
                SetMaximumStayDays();
                if (ToDouble(_oEdtNoOfDays.getText().toString()) > iMaximumStayDays) {
                    sRetMsg += "Stay Days Max Value is " + iMaximumStayDays;
                }
            }

            // Appends the base-class check on finance and deviation approved amounts to the same
            // message.
            sRetMsg += CheckFinanceAndDeviationApprovedAmountWithinMaximum();


            if (financialValidationRequired()) {
                // Position 0 or below counts as not chosen, so the room type at position 0 fails
                // this check like an empty selection.
                if (_oSpnRoomType.isEnabled() && _oSpnRoomType.getSelectedItemPosition() <= 0) {
                    sRetMsg += "Enter room type\n";
                }
                if (_oEdtBasicAmount.isEnabled() && ToDouble(_oEdtBasicAmount.getText().toString()) <= 0) {
                    sRetMsg += "Enter fare amount\n";
                }
                if (_oSpnCurrency.getSelectedItemPosition() <= 0) {
                    sRetMsg += "Select currency\n";
                }
                if (ToDouble(_oTvExchangeRate.getText().toString()) <= 0) {
                    sRetMsg += "Enter exchange rate\n";
                }


            }

            if (!sRetMsg.equals("")) {
                ToolTipBox.ShowWarningToolTip(sRetMsg, null);

            } else {
                // Stored dates use four-digit years and 24-hour time, the exact pattern
                // onAmountValueChange uses to parse other cards' rows.
                String sExpenseOn = GetCheckInDate().Format("dd-MMM-yyyy HH:mm");
                String sExpenseType = "Hotel";
                String sExpenseDetail = _oEdtHotelDetail.getText().toString();

                String sCheckInDate = GetCheckInDate().Format("dd-MMM-yyyy HH:mm");
                String sCheckOutDate = GetCheckOutDate().Format("dd-MMM-yyyy HH:mm");

                String sStayDays = _oEdtNoOfDays.getText().toString();

                String sRoomType = _oSpnRoomType.getSelectedItem().toString();

                String sBasicAmount = _oEdtBasicAmount.getText().toString();
                String sOtherAmount = _oEdtOtherAmount.getText().toString();
                String sTaxAmount = _oEdtTaxAmount.getText().toString();

                String sMaximumAllowance = _oTvMaxAllowance.getText().toString();
                String sDeviationApprovalAmount = _oTvDeviationApproval.getText().toString();
                String sDeviationCalculation = _oTvDeviationCalculation.getText().toString();

                String sExchangeRate = _oTvExchangeRate.getText().toString();
                String sCurrency = _oSpnCurrency.getSelectedItem().toString();

                String sCancellationReason = _oSpnCancelReason.getSelectedItem().toString();
                String sBookedByCompany;

                // Only a paid-by entry equal to "Company" stores true; SetValue maps true back to
                // position 0, so that spinner must list "Company" first to round-trip.
                if ("Company".equals(_oSpnPaidBy.getSelectedItem().toString())) {
                    sBookedByCompany = "1";
                } else {
                    sBookedByCompany = "0";
                }

                // The word "null" marks the row as not yet synced; insertDataInRealm and SetValue
                // test SyncOn with IsNullWhiteSpaceOrNullWord.
                String sSyncOn = "null";

                TravelHotelExpenseTable oTravelHotelExpenseTable = new TravelHotelExpenseTable();
                Long lExpenseID;
                // A new row gets a time-based offline ID and ExpenseID 0; UploadDataToServer later
                // picks the insert call because of that 0.
                if (StringExtensions.IsNullWhiteSpaceOrNullWord(GetExpenseID())) // no ExpenseID yet (Insert)
                {
                    Long lOfflineID = System.currentTimeMillis();
                    oTravelHotelExpenseTable.SetOfflineID(lOfflineID);

                    lExpenseID = ToLong("0");
                    SetOfflineID(lOfflineID + "");
                } else//if Update
                {
                    // For an update, the stored row with this ExpenseID is deleted first, then the
                    // rebuilt row is written with a fresh offline ID and the same ExpenseID,
                    // leaving one row for this expense.
                    lExpenseID = ToLong(GetExpenseID());

                    final TravelHotelExpenseTable oRow = RealmInstancesCore.GetHRMInstance().
                            GetRealm().where(TravelHotelExpenseTable.class).
                            equalTo("ExpenseID", ToLong(GetExpenseID())).findFirst();

                    RealmInstancesCore.GetHRMInstance()
                            .GetRealm().executeTransaction(
                            new Realm.Transaction() {
                                @Override
                                public void execute(io.realm.Realm realm) {
                                    oRow.deleteFromRealm();
                                }
                            }
                    );

                    Long lOfflineID = System.currentTimeMillis();

                    SetOfflineID(lOfflineID + "");
                    oTravelHotelExpenseTable.SetOfflineID(lOfflineID);
                }
                oTravelHotelExpenseTable.SetTravelID(ToLong(GetTravelID()));
                oTravelHotelExpenseTable.SetExpenseID(lExpenseID);
                oTravelHotelExpenseTable.SetSyncOn(sSyncOn);

                oTravelHotelExpenseTable.SetExpenseOn(sExpenseOn);
                oTravelHotelExpenseTable.SetExpenseType(sExpenseType);
                oTravelHotelExpenseTable.SetExpenseDetail(sExpenseDetail);
                oTravelHotelExpenseTable.SetCheckInDate(sCheckInDate);
                oTravelHotelExpenseTable.SetCheckOutDate(sCheckOutDate);
                oTravelHotelExpenseTable.SetRoomType(sRoomType);
                oTravelHotelExpenseTable.SetStayDays(ToInteger(sStayDays));

                oTravelHotelExpenseTable.SetBasicAmount(ToDouble(sBasicAmount));
                oTravelHotelExpenseTable.SetOtherAmount(ToDouble(sOtherAmount));
                oTravelHotelExpenseTable.SetTaxAmount(ToDouble(sTaxAmount));

                oTravelHotelExpenseTable.SetMaximumAllowance(ToDouble(sMaximumAllowance));
                oTravelHotelExpenseTable.SetDeviationApprovalAmount(ToDouble(sDeviationApprovalAmount));
                oTravelHotelExpenseTable.SetDeviationCalculation(sDeviationCalculation);
                oTravelHotelExpenseTable.SetDeviationDescription("");

                oTravelHotelExpenseTable.SetExchangeRate(ToDouble(sExchangeRate));
                oTravelHotelExpenseTable.SetCurrency(sCurrency);
                oTravelHotelExpenseTable.SetCancellationReason(sCancellationReason);
                oTravelHotelExpenseTable.SetBookedByCompany(ToBoolean(sBookedByCompany));

                // After the write, an open entry section is collapsed through the header click,
                // editing is locked and the save icon is swapped for the edit icon.
                insertDataInRealm(oTravelHotelExpenseTable);
                if (_oLayoutGeneralEntrySection.getVisibility() == View.VISIBLE) {
                    _oTvHeaderExpenseID.performClick();
                }
                _oIvEdit.setEnabled(false);
                _oTvHeaderExpenseID.setEnabled(false);
                _oIvSave.setVisibility(View.GONE);
                _oIvEdit.setVisibility(View.VISIBLE);

                // Only rows not yet on the server (ExpenseID 0) prompt for an attachment.
                if (oTravelHotelExpenseTable.GetExpenseID() == 0) {
                    AskForAttachmentAfterSave();
                }
            }

        } else if (this._eTravelExpenseEntryEditor == TravelExpenseEntryEditor.DeviationApprover) //from Deviation Approver Dashboard
        {
            // The approver branch sends the approved deviation and the final amount computed by
            // onDeviationApprovedAmountValueChanged, and makes no local Realm write; only the
            // exact result "Successfull" counts as saved.
            String sDeviationApprovedAmount = this._oTvDeviationApprovedAmount.getText().toString();
            String sFinalAmount = this._oTvBoxFinalAmount.getText().toString();

            KSoap2AsmxWebServiceConnection oUpdateTravelExpenseForDeviationApproval = new KSoap2AsmxWebServiceConnection(
                    AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(),
                    "UpdateTravelExpenseForDeviationApproval");

            oUpdateTravelExpenseForDeviationApproval.AddParameter("TravelID", GetTravelID() + "");
            oUpdateTravelExpenseForDeviationApproval.AddParameter("ExpenseID", GetExpenseID());
            oUpdateTravelExpenseForDeviationApproval.AddParameter("DeviationApprovedAmount", sDeviationApprovedAmount);
            oUpdateTravelExpenseForDeviationApproval.AddParameter("FinalAmount", sFinalAmount);
            oUpdateTravelExpenseForDeviationApproval.AddSessionAutoIDParameter();
            oUpdateTravelExpenseForDeviationApproval.AddUserIDParameter();

            oUpdateTravelExpenseForDeviationApproval.AddIAsyncResult(new IAsyncResult() {
                @Override
                public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                    if (oReturnResult.GetIsError()) {
                        ToolTipBox.ShowErrorToolTip("Error at Update Travel Expense For Deviation Approval" + oReturnResult.GetResult(), null);
                    } else if (oReturnResult.GetResult().equals("Successfull")) {
                        ToolTipBox.ShowInformationToolTip("Record Saved\nExpense ID: " + GetExpenseID() + "\nApproved Amount:: " + GetDeviationApprovedAmount(), null);

                        _oTvHeaderExpenseID.performClick();
                        SetFocusToNextCard();
                    } else {
                        ToolTipBox.ShowErrorToolTip(oReturnResult.GetResult(), null);
                    }
                }
            });
            // The request runs asynchronously; the callback above handles the outcome and moves
            // focus to the next card.
            oUpdateTravelExpenseForDeviationApproval.Execute();
        }
    }
    //</editor-fold>

    @Override
    protected void disableSpecificControls() {
        // Locks the hotel-specific inputs in addition to what the base class locks.
        _oTvCheckInDate.setEnabled(false);
        _oTvCheckOutDate.setEnabled(false);
        _oEdtNoOfDays.setEnabled(false);
        _oSpnRoomType.setEnabled(false);
        _oEdtHotelDetail.setEnabled(false);
    }

    //</editor-fold>

    //<editor-fold desc="Functions">
    public void SetValue(String sExpensesID, String sOfflineId, String SyncOn, String sHotelDetail, DateTime oDTCheckIn, DateTime oDTCheckOut, int iStayDays, String sRoomType, double dFareAmount, double dTaxAmount, double dOtherAmount, String sCurreny, double dExchangeRate, double dTotalAmount, double dFinanceApprovedAmount, String sFinanceApprovedRemark, String sFinanceApprovedOn, boolean bAddNAAInDeviation, String sDeviationDescription, String sDeviationCalculation, double dDeviationApprovalAmount, double dDeviationApprovedAmount, String sDeviationApprovedOn, double dFinalAmount, double dMaximumAllowance, String sCancellationReason, boolean bBookedByCompany, TravelExpenseEntryEditor eTravelExpenseEntryEditor) {
        // Fills the card from stored or server values. Events stay suppressed until the end, so
        // the watchers do not recompute and overwrite the loaded total or deviation amounts.
        _bSupressEvents = true;

        _eTravelExpenseEntryEditor = eTravelExpenseEntryEditor;

        this.SetExpenseID(sExpensesID);

        _oTvHeaderExpenseID.setText(sExpensesID);
        _oEdtHotelDetail.setText(StringExtensions.ConvertToEmptyIfNullOrNullWord(sHotelDetail));
        _oTvHeaderExpenseDate.setText(oDTCheckIn.Format("dd-MMM-yyyy hh:mm a"));
        _oTvCheckInDate.setText(oDTCheckIn.Format("dd-MMM-yy hh:mm a"));
        _oTvCheckOutDate.setText(oDTCheckOut.Format("dd-MMM-yy hh:mm a"));

        _oEdtNoOfDays.setText(iStayDays + "");
        // Room type and currency are selected by string match in their lists.
        _oSpnRoomType.setSelection(_oALRoomType.indexOf(sRoomType));

        _oSpnCurrency.setSelection(_oALTravelCurrency.indexOf(sCurreny));

        _oEdtBasicAmount.setText(dFareAmount + "");
        _oEdtTaxAmount.setText(dTaxAmount + "");
        _oEdtOtherAmount.setText(dOtherAmount + "");

        _oTvExchangeRate.setText(dExchangeRate + "");

        this.SetTotalAmount(dTotalAmount);
        _oTvTotalAmount.setText(DoubleExtensions.To2DecimalFormatedNumber(dTotalAmount, true, true));
        _oTvBoxExpenseAmount.setText(DoubleExtensions.To2DecimalFormatedNumber(dTotalAmount, true, true));


        // An empty reason selects position 0; otherwise the reason's index in the base
        // cancellation list is used.
        _oSpnCancelReason.setSelection(sCancellationReason.isEmpty() ? 0 : _oALBookingCancellationReason.indexOf(sCancellationReason));
        // Booked by company maps to position 0, anything else to 1; the box text then copies
        // whatever entry that position holds.
        _oSpnPaidBy.setSelection(bBookedByCompany ? 0 : 1);
        _oTvBoxBookingBy.setText(_oSpnPaidBy.getSelectedItem().toString());

        _oTvDeviationCalculation.setText(sDeviationCalculation);
        _oTvDeviationCalculation.setTag(sDeviationCalculation);
        this.SetDeviationDescription(sDeviationDescription);
        this.SetDeviationApprovalAmount(dDeviationApprovalAmount);
        _oTvDeviationApproval.setText(DoubleExtensions.To2DecimalFormatedNumber(dDeviationApprovalAmount, true, true) + "");
        _oTvBoxDeviationAmount.setText(DoubleExtensions.To2DecimalFormatedNumber(dDeviationApprovalAmount, true, true) + "");
        _oTvBoxFinalAmount.setText(DoubleExtensions.To2DecimalFormatedNumber(dFinalAmount, true, true));

        _oTvMaxAllowance.setText("" + DoubleExtensions.To2DecimalFormatedNumber(dMaximumAllowance, true, true));
        _oTvBoxMaximumAmount.setText("" + DoubleExtensions.To2DecimalFormatedNumber(dMaximumAllowance, true, true));

        // At or above AtActual, the "at actual" label replaces the numeric maximum.
        if (dMaximumAllowance >= TravelExpenseAmountConst.AtActual) {
            _oTvMaximumAllowanceAtActual.setVisibility(VISIBLE);
            _oTvMaxAllowance.setVisibility(GONE);
        } else {
            _oTvMaximumAllowanceAtActual.setVisibility(GONE);
            _oTvMaxAllowance.setVisibility(VISIBLE);
        }

        _oEdtFinanceApproveAmount.setText("" + DoubleExtensions.To2DecimalFormatedNumber(dFinanceApprovedAmount, true, true));
        _oTvBoxFinanceAmount.setText("" + DoubleExtensions.To2DecimalFormatedNumber(dFinanceApprovedAmount, true, true));


        _oEdtFinanceRemark.setText(sFinanceApprovedRemark);

        _oTvDeviationApprovedAmount.setText(DoubleExtensions.To2DecimalFormatedNumber(dDeviationApprovedAmount, true, true) + "");
        _oChkBoxDisapproveInDeviation.setChecked(bAddNAAInDeviation);

        // The rejected amount depends on approval stage. Finance and deviation both approved:
        // total minus final, so 5000 and 4200 give 800. Finance approved with no deviation: total
        // minus finance approved. Finance approved with deviation pending, or not approved at all:
        // 0.
        if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(sFinanceApprovedOn)) {
            this.SetIsExpenseApproved(true);
            if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(sDeviationApprovedOn)) {
                this.SetIsDeviationApproved(true);
                _oTvBoxRejectedAmount.setText(DoubleExtensions.To2DecimalFormatedNumber(GetTotalAmount() - dFinalAmount, true, true));
            } else if (this.GetDeviationApprovalAmount() == 0) {
                _oTvBoxRejectedAmount.setText(DoubleExtensions.To2DecimalFormatedNumber(GetTotalAmount() - dFinanceApprovedAmount, true, true));
            } else {
                _oTvBoxRejectedAmount.setText("0");
            }

        } else {
            _oTvBoxRejectedAmount.setText("0");
        }

        //========Dashboard StripLable======

        _oTVStripFinanceApproval.setText("Finance Approval " + StringExtensions.ConvertToEmptyIfNullOrNullWord(sFinanceApprovedOn));
        _oTVStripDeviationApproval.setText("Deviation Approval " + StringExtensions.ConvertToEmptyIfNullOrNullWord(sDeviationApprovedOn));

        // The first cancellation reason, or an empty one, counts as not canceled.
        if (sCancellationReason.equals(_oALBookingCancellationReason.get(0)) || sCancellationReason.isEmpty()) {
            _oTvBoxCanceled.setText("No");
        } else {
            _oTvBoxCanceled.setText("Yes");

        }


        this.SetOfflineID(sOfflineId);

        // ExpenseID 0 means the row has not reached the server yet, so the header shows "Queued".
        if (ToLong(sExpensesID) != 0) {
            this.SetExpenseID(sExpensesID);
            _oTvHeaderExpenseID.setText(sExpensesID);
        } else {
            this.SetExpenseID(0 + "");
            _oTvHeaderExpenseID.setText("Queued");
        }
        // Editing is allowed only once the row carries a sync stamp.
        if (StringExtensions.IsNullWhiteSpaceOrNullWord(SyncOn)) {
            _oIvEdit.setEnabled(false);
            _oTvHeaderExpenseID.setEnabled(false);
        } else {
            _oIvEdit.setEnabled(true);
            _oTvHeaderExpenseID.setEnabled(true);
        }


        // Controls are locked before events resume, so the locking does not trigger recalculation.
        disableControls();
        _bSupressEvents = false;


    }
    //</editor-fold>

    //<editor-fold desc="Listener Functions">
    private void onDeviationApprovedAmountValueChanged() {
        if (_bSupressEvents)
            return;
        double dFinalAmount;
        // The equality test uses the stored getters, while the adjustment below reads the approved
        // amount from the text view.
        if (GetDeviationApprovalAmount() == GetDeviationApprovedAmount()) {
            if (_oChkBoxDisapproveInDeviation.isChecked()) {     //for Not Approve In Deviation
                dFinalAmount = GetTotalAmount();
            } else {
                dFinalAmount = ToDouble(_oEdtFinanceApproveAmount.getText().toString());
            }
        } else {
            if (_oChkBoxDisapproveInDeviation.isChecked()) {     //for Not Approve In Deviation
                dFinalAmount = GetTotalAmount() + (ToDouble(_oTvDeviationApprovedAmount.getText().toString()) - GetDeviationApprovalAmount());
            } else {
                dFinalAmount = ToDouble(_oEdtFinanceApproveAmount.getText().toString()) + (ToDouble(_oTvDeviationApprovedAmount.getText().toString()) - GetDeviationApprovalAmount());
            }
        }

        // The final amount is capped at the total; the rejected amount is whatever remains: a
        // total of 5000 and a final of 3600 give 1400 rejected.
        if (dFinalAmount > GetTotalAmount()) {
            _oTvBoxFinalAmount.setText(GetTotalAmount() + "");
            _oTvBoxRejectedAmount.setText("0");
        } else {
            _oTvBoxFinalAmount.setText(dFinalAmount + "");
            _oTvBoxRejectedAmount.setText((GetTotalAmount() - dFinalAmount) + "");
        }
    }
    //</editor-fold>

    //=========================================Database Relating Code=============================

    //<editor-fold desc="UploadDataToServer">
    public static void UploadDataToServer(TravelHotelExpenseTable oTravelHotelExpenseTable, IBusyIndicator oActivity) {
        String sTravelID = oTravelHotelExpenseTable.GetTravelID() + "";
        String sExpenseOn = oTravelHotelExpenseTable.GetExpenseOn();
        String sExpenseType = oTravelHotelExpenseTable.GetExpenseType();
        String sExpenseDetail = oTravelHotelExpenseTable.GetExpenseDetail();

        String sBasicAmount = oTravelHotelExpenseTable.GetBasicAmount() + "";
        String sOtherAmount = oTravelHotelExpenseTable.GetOtherAmount() + "";
        String sTaxAmount = oTravelHotelExpenseTable.GetTaxAmount() + "";
        String sMaximumAllowance = oTravelHotelExpenseTable.GetMaximumAllowance() + "";
        String sDeviationApprovalAmount = oTravelHotelExpenseTable.GetDeviationApprovalAmount() + "";
        String sDeviationCalculation = oTravelHotelExpenseTable.GetDeviationCalculation();
        String sDeviationDescription = oTravelHotelExpenseTable.GetDeviationDescription();
        String sStayDays = oTravelHotelExpenseTable.GetStayDays() + "";
        String sCheckInDate = oTravelHotelExpenseTable.GetCheckInDate() + "";
        String sCheckOutDate = oTravelHotelExpenseTable.GetCheckOutDate() + "";
        String sRoomType = oTravelHotelExpenseTable.GetRoomType() + "";

        String sExchangeRate = oTravelHotelExpenseTable.GetExchangeRate() + "";
        String sCurrency = oTravelHotelExpenseTable.GetCurrency();

        String sCancellationReason = oTravelHotelExpenseTable.GetCancellationReason();
        String sBookedByCompany = oTravelHotelExpenseTable.isBookedByCompany() + "";

        String sOfflineID = oTravelHotelExpenseTable.GetOfflineID() + "";
        String sExpenseID = oTravelHotelExpenseTable.GetExpenseID() + "";

        KSoap2AsmxWebServiceConnection oInsertTravelHotelExpense = new KSoap2AsmxWebServiceConnection(
                AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(),
                "InsertTravelHotelExpense");

        oInsertTravelHotelExpense.AddParameter("TravelID", sTravelID);
        oInsertTravelHotelExpense.AddParameter("OfflineID", sOfflineID);
        oInsertTravelHotelExpense.AddParameter("ExpenseOn", sExpenseOn);
        oInsertTravelHotelExpense.AddParameter("ExpenseType", sExpenseType);
        oInsertTravelHotelExpense.AddParameter("ExpenseDetail", sExpenseDetail);

        oInsertTravelHotelExpense.AddParameter("BasicAmount", sBasicAmount);
        oInsertTravelHotelExpense.AddParameter("OtherAmount", sOtherAmount);
        oInsertTravelHotelExpense.AddParameter("TaxAmount", sTaxAmount);
        oInsertTravelHotelExpense.AddParameter("MaximumAllowance", sMaximumAllowance);
        oInsertTravelHotelExpense.AddParameter("DeviationDescription", sDeviationDescription);
        oInsertTravelHotelExpense.AddParameter("DeviationCalculation", sDeviationCalculation);
        oInsertTravelHotelExpense.AddParameter("DeviationApprovalAmount", sDeviationApprovalAmount);

        oInsertTravelHotelExpense.AddParameter("Currency", sCurrency);
        oInsertTravelHotelExpense.AddParameter("ExchangeRate", sExchangeRate);
        oInsertTravelHotelExpense.AddParameter("CancellationReason", sCancellationReason);
        oInsertTravelHotelExpense.AddParameter("BookedByCompany", sBookedByCompany);
        oInsertTravelHotelExpense.AddParameter("StayDays", sStayDays);


        oInsertTravelHotelExpense.AddParameter("CheckInDate", sCheckInDate);
        oInsertTravelHotelExpense.AddParameter("CheckOutDate", sCheckOutDate);
        oInsertTravelHotelExpense.AddParameter("RoomType", sRoomType);

        oInsertTravelHotelExpense.SetBusyIndicatorMessage("Inserting Travel Hotel Expense");
        oInsertTravelHotelExpense.SetIBusyIndicator(oActivity);
        oInsertTravelHotelExpense.AddSessionAutoIDParameter();
        oInsertTravelHotelExpense.AddUserIDParameter();


        KSoap2AsmxWebServiceConnection oUpdateTravelHotelExpense = new KSoap2AsmxWebServiceConnection(
                AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(),
                "UpdateTravelHotelExpense");

        oUpdateTravelHotelExpense.AddParameter("TravelID", sTravelID);
        oUpdateTravelHotelExpense.AddParameter("OfflineID", sOfflineID);
        oUpdateTravelHotelExpense.AddParameter("ExpenseID", sExpenseID);
        oUpdateTravelHotelExpense.AddParameter("ExpenseOn", sExpenseOn);
        oUpdateTravelHotelExpense.AddParameter("ExpenseType", sExpenseType);
        oUpdateTravelHotelExpense.AddParameter("ExpenseDetail", sExpenseDetail);

        oUpdateTravelHotelExpense.AddParameter("BasicAmount", sBasicAmount);
        oUpdateTravelHotelExpense.AddParameter("OtherAmount", sOtherAmount);
        oUpdateTravelHotelExpense.AddParameter("TaxAmount", sTaxAmount);
        oUpdateTravelHotelExpense.AddParameter("MaximumAllowance", sMaximumAllowance);
        oUpdateTravelHotelExpense.AddParameter("DeviationDescription", sDeviationDescription);
        oUpdateTravelHotelExpense.AddParameter("DeviationCalculation", sDeviationCalculation);
        oUpdateTravelHotelExpense.AddParameter("DeviationApprovalAmount", sDeviationApprovalAmount);

        oUpdateTravelHotelExpense.AddParameter("Currency", sCurrency);
        oUpdateTravelHotelExpense.AddParameter("ExchangeRate", sExchangeRate);
        oUpdateTravelHotelExpense.AddParameter("CancellationReason", sCancellationReason);
        oUpdateTravelHotelExpense.AddParameter("BookedByCompany", sBookedByCompany);
        oUpdateTravelHotelExpense.AddParameter("StayDays", sStayDays);

        oUpdateTravelHotelExpense.AddParameter("CheckInDate", sCheckInDate);
        oUpdateTravelHotelExpense.AddParameter("CheckOutDate", sCheckOutDate);
        oUpdateTravelHotelExpense.AddParameter("RoomType", sRoomType);

        oUpdateTravelHotelExpense.SetBusyIndicatorMessage("Updating Travel Hotel Expense");
        oUpdateTravelHotelExpense.SetIBusyIndicator(oActivity);
        oUpdateTravelHotelExpense.AddSessionAutoIDParameter();
        oUpdateTravelHotelExpense.AddUserIDParameter();

        // For the insert call, a non-error result that is not an error message is taken as the new
        // server ExpenseID.
        if (oTravelHotelExpenseTable.GetExpenseID() == 0) {
            oInsertTravelHotelExpense.AddIAsyncResult(new IAsyncResult() {
                @Override
                public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                    if (oReturnResult.GetIsError()) {
                        ToolTipBox.ShowErrorToolTip("Error at Insert Travel Hotel Expense" + oReturnResult.GetMessage(), null);
                    } else if (!StringExtensions.IsErrorMessageString(oReturnResult.GetResult())) {
                        final String sNewExpenseID = oReturnResult.GetResult();
                        RealmInstancesCore.GetHRMInstance().GetRealm().executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(io.realm.Realm realm) {
                                oTravelHotelExpenseTable.SetExpenseID(ToLong(sNewExpenseID));
                                // The sync stamp uses "dd-MM-yy HH:mm:ss", unlike the "dd-MMM-yyyy
                                // HH:mm" dates stored on the same row.
                                oTravelHotelExpenseTable.SetSyncOn(DateTime.Create(Calendar.getInstance()).Format("dd-MM-yy HH:mm:ss"));
                            }
                        });
                        // Writes the row again so Realm holds the server ID and sync stamp before
                        // attachments are renamed by that ID.
                        insertDataInRealm(oTravelHotelExpenseTable);
                        // attachments saved offline are renamed to the server-assigned expense ID
                        String sOldName = "Offline_" + oTravelHotelExpenseTable.GetTravelID() + "_" + oTravelHotelExpenseTable.GetOfflineID();
                        String sNewName = oTravelHotelExpenseTable.GetTravelID() + "_" + oTravelHotelExpenseTable.GetExpenseID();
                        TravelPlanCreationActivity.RenameImageAfterGettingExpenseID(sOldName, sNewName);
                        ToolTipBox.ShowInformationToolTip("Travel Hotel Expense Uploaded " + oTravelHotelExpenseTable.GetExpenseID(), null);
                        if (oActivity instanceof TravelPlanCreationActivity) {
                            oActivity.ShowBusyIndicator();
                            ((TravelPlanCreationActivity) oActivity).updateUIAfterSyncCompleted();
                        }
                    } else {
                        ToolTipBox.ShowErrorToolTip(oReturnResult.GetResult(), null);
                    }
                }
            });
            oInsertTravelHotelExpense.Execute();
        } else {
            // For the update call, only the exact result "Successfull" stamps the row as synced;
            // any other non-error result is shown as an error and leaves the row unchanged.
            oUpdateTravelHotelExpense.AddIAsyncResult(new IAsyncResult() {
                @Override
                public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                    if (oReturnResult.GetIsError()) {
                        ToolTipBox.ShowErrorToolTip("Error at Update Travel Hotel Expense" + oReturnResult.GetMessage(), null);
                    } else if (oReturnResult.GetResult().equals("Successfull")) {
                        RealmInstancesCore.GetHRMInstance().GetRealm().executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(io.realm.Realm realm) {
                                oTravelHotelExpenseTable.SetSyncOn(DateTime.Create(Calendar.getInstance()).Format("dd-MM-yy HH:mm:ss"));
                            }
                        });
                        insertDataInRealm(oTravelHotelExpenseTable);
                        ToolTipBox.ShowInformationToolTip("Travel Hotel Expense Updated " + oTravelHotelExpenseTable.GetExpenseID(), null);
                        if (oActivity instanceof TravelPlanCreationActivity) {
                            oActivity.ShowBusyIndicator();
                            ((TravelPlanCreationActivity) oActivity).updateUIAfterSyncCompleted();
                        }
                    } else {
                        ToolTipBox.ShowErrorToolTip(oReturnResult.GetResult(), null);
                    }
                }
            });
            oUpdateTravelHotelExpense.Execute();
        }
    }
//    </editor-fold>

    //<editor-fold desc="insertDataInRealm">

    public static void insertDataInRealm(TravelHotelExpenseTable oTravelHotelExpenseTable) {
        // Stores or overwrites the row with copyToRealmOrUpdate inside a transaction, then reports
        // it as "Record Queued", with "For Update" added when it already carries a sync stamp,
        // together with its total and deviation amounts.
        RealmInstancesCore.GetHRMInstance()
                .GetRealm().executeTransaction(
                new Realm.Transaction() {
                    @Override
                    public void execute(io.realm.Realm realm) {
                        realm.copyToRealmOrUpdate(oTravelHotelExpenseTable);
                        String sMessage = "Record Queued ";

                        if (!StringExtensions.IsNullWhiteSpaceOrNullWord(oTravelHotelExpenseTable.GetSyncOn())) {
                            sMessage += "For Update";
                        }
                        ToolTipBox.ShowInformationToolTip(sMessage + "\nExpense Amount: " + oTravelHotelExpenseTable.GetTotalAmount() + "\n\nDeviation Amount: " + oTravelHotelExpenseTable.GetDeviationApprovalAmount(), null);
                    }
                }
        );
    }
    //</editor-fold>


    //<editor-fold desc="overide Methods">

    //    <editor-fold desc="DisableEnableMethods">
    @Override
    protected void disableSpecifiControlsOnEdit(boolean bEnable) {
        // With financial validation required, the cancel reason follows bEnable; otherwise it
        // takes the opposite state.
        if (financialValidationRequired()) {
            this._oSpnCancelReason.setEnabled(bEnable);

        } else {
            this._oSpnCancelReason.setEnabled(!bEnable);

        }
    }
    //    </editor-fold>

    //</editor-fold>

    //<editor-fold desc="Calendar Functions">
    private void initCheckOutDTPickerDialog() {
        // Both check-out dialogs share this Calendar: the date listener stores the date and opens
        // the time dialog, and the time listener completes the value and writes it. It starts at
        // the current time and keeps the last pick between uses.
        Calendar oCalendar = Calendar.getInstance();
        _oDPCheckOut = new DatePickerDialog(_oContext, AlertDialog.THEME_HOLO_DARK, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                oCalendar.set(Calendar.YEAR, year);
                oCalendar.set(Calendar.MONTH, month);
                oCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                _oTPCheckOut.show();
            }
        }, oCalendar.get(Calendar.YEAR), oCalendar.get(Calendar.MONTH), oCalendar.get(Calendar.DAY_OF_MONTH));

        _oTPCheckOut = new TimePickerDialog(_oContext, AlertDialog.THEME_HOLO_DARK, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                oCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                oCalendar.set(Calendar.MINUTE, minute);

                // The Calendar is updated even while events are suppressed; only the text, maximum
                // stay days and recalculation are skipped.
                if (!_bSupressEvents) {
                    _oTvCheckOutDate.setText(DateTime.Format("dd-MMM-yy hh:mm a", oCalendar));

                    CheckOutDate = GetCheckOutDate();
                    SetMaximumStayDays();
                    onAmountValueChange();
                }
            }
        }, oCalendar.get(Calendar.HOUR_OF_DAY), oCalendar.get(Calendar.MINUTE), true);
        _oTPCheckOut.setTitle("Select Time (24 Hrs. Clock)");
        // The time dialog cannot be dismissed with back or an outside tap, so a picked date is
        // followed by a time choice.
        _oTPCheckOut.setCancelable(false);
    }
    //</editor-fold>

    //<editor-fold desc="Getter Setter">


    public void SetCheckInDate(DateTime oDT) {
        // Sets check-out to match check-in without recomputing stay days or amounts.
        _oTvCheckInDate.setText(oDT.Format("dd-MMM-yy hh:mm a"));
        _oTvCheckOutDate.setText(_oTvCheckInDate.getText().toString());
    }

    //</editor-fold>

//Helper Method
    @Override
    protected void onCurrencySelectionChanged() {



        // The app's own currency gets rate 1; any other currency is looked up for the expense
        // date. The recalculation then multiplies the amounts by the new rate.
        String sCurrency = _oSpnCurrency.getSelectedItem().toString();

        if (sCurrency.equals(AppDataHRM.Current().GetCurrency())) {

            _oTvExchangeRate.setText("1");
        } else {
            _oTvExchangeRate.setText(_oTravelEntriesHolderActivity.GetExchangeRateFromForeignCurrencyExchangeRate(getExpenseOnForCurrencyConversion(), sCurrency)+"");
        }
        onAmountValueChange();
    }



// VOICE RECOGNITION METHOD




    @Override
    public void SetVRProgressView() {
        // Replaces the strip's content with a new question view holding four questions, in the
        // order the field watchers advance through.
        _oQVoiceQuestions = new VoiceQuestions(_oContext, this);
        _oLayoutVRStrip.removeAllViews();
        _oLayoutVRStrip.addView(_oQVoiceQuestions);


        _oQVoiceQuestions.AddQuestion(0, HotelFieldsConst.Description, HotelModelAnswerConst.Description);
        _oQVoiceQuestions.AddQuestion(1, HotelFieldsConst.RoomType, _oALRoomType.get(0));
        _oQVoiceQuestions.AddQuestion(2, HotelFieldsConst.StayDays, HotelModelAnswerConst.StayDays);
        _oQVoiceQuestions.AddQuestion(3, HotelFieldsConst.BasicAmount, HotelModelAnswerConst.BasicAmount);


    }


    @Override
    public boolean FillValueFromVoiceCommands(String sResult, String sType) {

        // Returns true when the spoken text filled a field. Empty text, an unknown field type or
        // an unmatched room type returns false and leaves the field as it was.
        boolean bResult = true;
        if (sResult.isEmpty()) {

            return false;
        }
        if (StringExtensions.ConvertToEmptyIfNullOrNullWord(sType).equals(HotelFieldsConst.Description)) {
            _oEdtHotelDetail.setText(sResult);
            return true;
        }

        if (StringExtensions.ConvertToEmptyIfNullOrNullWord(sType).equals(HotelFieldsConst.RoomType)) {

            if (_oALRoomType != null) {
                for (int i = 0; i < _oALRoomType.size(); i++) {
                    // Room types match case-insensitively against the loaded list, selecting the
                    // first equal entry.
                    if (_oALRoomType.get(i).equalsIgnoreCase(sResult)) {
                        _oSpnRoomType.setSelection(i);
                        return true;
                    }
                }
            }

            bResult = false;
        }

        else if (StringExtensions.ConvertToEmptyIfNullOrNullWord(sType).equalsIgnoreCase(HotelFieldsConst.BasicAmount)) {

            // A result that parses to a non-zero number is used directly; otherwise the text goes
            // through ConvertWordToNumber, and any non-empty result is accepted. Success resets
            // the strip because this is the last question.
            _oEdtBasicAmount.setText(ToDouble(sResult) + "");
            if (ToDouble(sResult) != 0) {
                RemoveVRStrip();
                addFreshVRStrip();
                return true;
            } else {
                String sNumber = ConvertWordToNumber(sResult);
                _oEdtBasicAmount.setText(StringExtensions.ToDouble(sNumber) + "");
                if (sNumber.isEmpty() == false) {
                    RemoveVRStrip();
                    addFreshVRStrip();
                    return true;
                } else {
                    bResult = false;
                }

            }


        }

        else if (StringExtensions.ConvertToEmptyIfNullOrNullWord(sType).equalsIgnoreCase(HotelFieldsConst.StayDays)) {


            // Stay days follow the same number-first, then word-conversion approach; the text
            // watcher then moves the strip on to BasicAmount.
            _oEdtNoOfDays.setText(StringExtensions.ToInteger(sResult) + "");
            if (StringExtensions.ToInteger(sResult) != 0) {
                return true;
            } else {
                String sNumber = ConvertWordToNumber(sResult);
                _oEdtNoOfDays.setText(StringExtensions.ToInteger(sNumber) + "");
                if (sNumber.isEmpty() == false) {

                    return true;
                } else {
                    bResult = false;
                }
            }
        }

        else {
            bResult = false;
        }
        return bResult;
    }


    /**
     * Optionally advances the question, then reinserts the strip at a fixed child index chosen by
     * field, so these indexes must track the order of views in the card layout.
     */
    @Override
    public void AddVRStripBelow(String sField, boolean bSwitchQue) {

        if (!sField.isEmpty()) {
            if (bSwitchQue) {
                _oQVoiceQuestions.onRightToLeftSwipe();
            }
            RemoveVRStrip();

            if (StringExtensions.ConvertToEmptyIfNullOrNullWord(sField).equalsIgnoreCase(HotelFieldsConst.Description)) {
                _oLayoutGeneralEntrySection.addView(_oLayoutVRStrip, 2);
            } else if (StringExtensions.ConvertToEmptyIfNullOrNullWord(sField).equalsIgnoreCase(HotelFieldsConst.RoomType)) {
                _oLayoutGeneralEntrySection.addView(_oLayoutVRStrip, 3);
            } else if (StringExtensions.ConvertToEmptyIfNullOrNullWord(sField).equalsIgnoreCase(HotelFieldsConst.StayDays)) {
                _oLayoutGeneralEntrySection.addView(_oLayoutVRStrip, 5);
            } else if (StringExtensions.ConvertToEmptyIfNullOrNullWord(sField).equalsIgnoreCase(HotelFieldsConst.BasicAmount)) {
                _oLayoutExpenseAndApprovalSection.addView(_oLayoutVRStrip, 2);
            }

            ScrollToNextView(_oLayoutVRStrip);
        }
    }


    @Override
    public void addFreshVRStrip() {
        // Each call builds a new hidden strip, 80 pixels high with 5-pixel margins, inserts it at
        // index 2 of the general section and attaches a fresh question view. Callers remove the
        // previous strip first through RemoveVRStrip.
        _oLayoutVRStrip = new LinearLayout(_oContext);

        // The mike icons are re-bound here so the listeners attached in initializeControls refer
        // to the current views.
        _oIVStripMike = (ImageView) TravelHotelExpenseEntry.this.findViewById(R.id.TravelHotelExpenseEntryCard_IVStripMike);
        _oIVStripMikeOff = (ImageView) TravelHotelExpenseEntry.this.findViewById(R.id.TravelHotelExpenseEntryCard_IVStripMikeOff);

        LinearLayout.LayoutParams oLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 80);
        oLP.setMargins(5, 5, 5, 5);
        _oLayoutVRStrip.setLayoutParams(oLP);
        _oLayoutVRStrip.setOrientation(LinearLayout.VERTICAL);

        _oLayoutVRStrip.setVisibility(GONE);

        _oLayoutGeneralEntrySection.addView(_oLayoutVRStrip, 2);
        SetVRProgressView();
    }
    //</editor-fold>



}
