/*
 * Builds and drives one conveyance expense card within a travel claim. It inflates the card layout
 * and binds its widgets to fields shared with the TravelExpenseEntry base class. It then
 * recalculates the total, the maximum allowance and the deviation amount whenever an amount,
 * distance, currency, class or cancellation reason changes. SetConveyanceMode reshapes the visible
 * fields for the chosen mode, loads class lists from local Realm list values and fetches the
 * own-vehicle allowance policy from the HRM web service. Saving validates the inputs and either
 * stores a TravelConveyanceExpenseTable row locally for the employee or posts approved amounts for
 * a deviation approver; the static UploadDataToServer later sends a stored row to the server. The
 * _bSupressEvents flag shared with the base class keeps the listeners from recalculating while
 * values are written by code.
 */
package drarorex.after8.hrm.ui.controls;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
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
import java.util.Arrays;
import java.util.Calendar;

import drarorex.after8.core.RealmInstancesCore;
import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.R;
import drarorex.after8.hrm.constants.TravelExpenseAmountConst;
import drarorex.after8.hrm.constants.TravelExpenseEntryEditor;
import drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable;
import drarorex.after8.hrm.realm.ListValueTable;
import drarorex.after8.hrm.realm.OwnVehicleAllowancesPolicyTable;
import drarorex.after8.hrm.realm.TravelConveyanceExpenseTable;
import drarorex.after8.hrm.ui.activities.TravelEntriesHolderActivity;
import drarorex.after8.hrm.ui.activities.TravelPlanCreationActivity;

import fenreno.DateTime;
import fenreno.collections.IDNameEntry;
import fenreno.collections.IDNameList;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.DoubleExtensions;
import fenreno.extensions.StringExtensions;
import fenreno.generic.ui.activities.HomeActivityBase;
import fenreno.ui.IBusyIndicator;
import fenreno.ui.ToolTipBox;
import fenreno.ui.controls.ListBox;

/**
 * A card view for a single conveyance expense. Widgets and amounts whose names are not declared
 * here, such as _oEdtBasicAmount, _oSpnCurrency and _oLayoutVRStrip, are base-class fields that
 * initializeControls assigns from this card's layout. Their getters and setters, such as
 * GetTotalAmount and SetDeviationDescription, are also base-class members.
 */
public class TravelConveyanceExpenseEntry extends TravelExpenseEntry {
    private TextView _oTvRatePerKM;
    private TextView _oTvDepartureTime;
    private TextView _oTvArrivalTime;
    private EditText _oEdtTicketNumber;
    private TextView _oTvLblExchangeRate;
    private TextView _oTvLblDistanceInKM;
    private TextView _oTvLblRatePerKM;
    private TextView _oTvLblTravelClass;
    private TextView _oTvLblCancelReason;
    private TextView _oTvLblTicketNumber;

    private Spinner _oSpnTravelClass;
    private EditText _oEdtDistanceInKM;
    private EditText _oEdtTravelDetail;
    private TextView _oTvLblCurrency;
    /**
     * Either the local conveyance types or the classes for the current public mode, with "Select"
     * kept at index 0. It is the backing list of the class spinner's adapter, so spinner positions
     * and list indexes match. SetValue and FillValueFromVoiceCommands rely on this to find
     * positions by text.
     */
    private ArrayList<String> _oAlTravelClassOrLocalConveyanceType;
    /**
     * Location names read once from the "Travel Conveyance Location" list values. They feed both
     * location list boxes and the case-insensitive matching of spoken locations.
     */
    private ArrayList<String> _oALTravelConveyanceLocation;
    Context _oContext;
    private ListBox _oLBLocationFrom;
    private ListBox _oLBLocationTo;
    /**
     * State passed in by the creator. It is sent as the "State" parameter of the policy request
     * and used again to filter the stored policy rows.
     */
    private String _sState;
    private View _oView;
    /**
     * The departure time and date dialogs are separate from the base arrival dialogs. Both are
     * created by initDepartureDTPickerDialog and share one Calendar.
     */
    TimePickerDialog _oTPDeparture;
    DatePickerDialog _oDPDeparture;
    /**
     * Microphone on/off icons. They are looked up in addFreshVRStrip, which must run before their
     * click listeners are attached.
     */
    private ImageView _oIVStripMike;
    private ImageView _oIVStripMikeOff;
    /**
     * First stored policy row that matches the designation, company, vehicle type and state. It is
     * only assigned when the query returns at least one row.
     */
    OwnVehicleAllowancesPolicyTable _oOwnVehicleAllowancesPolicyTable;

    /**
     * Parses the 12-hour text shown on the card back into a DateTime through
     * TravelPlanCreationActivity.ParseDTStringTo24HrsFormat. An empty field yields
     * DateTime.GetEmpty(), so the save path checks for empty text before comparing times.
     */
    protected DateTime GetDepartureDateTime() {
        return !_oTvDepartureTime.getText().toString().isEmpty() ? TravelPlanCreationActivity.ParseDTStringTo24HrsFormat(_oTvDepartureTime.getText().toString()) : DateTime.GetEmpty();
    }

    /**
     * Same parsing as the departure getter, applied to the arrival text that afterChangingDateTime
     * and onDepartureTimeValueChanged write.
     */
    protected DateTime GetArrivalDateTime() {
        return !_oTvArrivalTime.getText().toString().isEmpty() ? TravelPlanCreationActivity.ParseDTStringTo24HrsFormat(_oTvArrivalTime.getText().toString()) : DateTime.GetEmpty();
    }

    /**
     * The mode is read back from the strip label. It therefore equals whatever SetConveyanceMode
     * or SetValue last wrote there, and all comparisons against "Own Car", "Own Motorcycle" and
     * "Local Conveyance" in this class depend on that text.
     */
    public String GetConveyanceMode() {
        return _oTvStripExpenseType.getText().toString();
    }

    /**
     * Only calls the superclass. No layout is inflated and no widget field is bound, so the card's
     * other methods need the full constructor.
     */
    public TravelConveyanceExpenseEntry(Context context) {
        super(context);
    }

    /**
     * Full constructor for a new employee entry. The layout is inflated and added before
     * initializeControls runs, because findViewById only searches views already attached to this
     * card. The currency list and the change-currency flag decide whether the currency widgets are
     * shown and wired.
     */
    public TravelConveyanceExpenseEntry(Context oContext, TravelEntriesHolderActivity oTravelEntriesHolder, GeneralAllowancesPolicyTable oCurrentGeneralAllowancesPolicy, String sState, String sCurrency, boolean bChangeCurrency, ArrayList<String> oALCurrency) {
        super(oContext);
        _oContext = oContext;
        _oView = LayoutInflater.from(oContext).inflate(R.layout.travel_conveyance_expense_entry_card, null, false);
        // Both -1 arguments are ViewGroup.LayoutParams.MATCH_PARENT, so the inflated card fills
        // this container in width and height.
        addView(_oView, -1, -1);

        _oTravelEntriesHolderActivity = oTravelEntriesHolder;
        // Marks the card as edited by an employee. TravelConveyanceExpenseEntrySaveClick then
        // takes the local-save path instead of the deviation-approval post.
        _eTravelExpenseEntryEditor = TravelExpenseEntryEditor.Employee;
        _oCurrentGeneralAllowancesPolicy = oCurrentGeneralAllowancesPolicy;
        _sState = sState;
        initializeControls();
        setAdaptersToSpinners();
        _oLayoutDashboard.setVisibility(View.GONE);
        setApprovalsGridEnable(false);
        // Stored after the controls are bound. SetValue later looks up a saved currency's position
        // in this same list, so the list order must match the spinner adapter built on the next
        // lines.
        _oALTravelCurrency = oALCurrency;
        // Starts the rate at 1, so a total computed before any currency lookup equals the plain
        // sum of the amounts. When currency changes are not allowed, the constructor leaves the
        // rate at 1.
        _oTvExchangeRate.setText("1");
        _oSpnCurrency.setAdapter(new ArrayAdapter(_oContext, android.R.layout.simple_dropdown_item_1line, oALCurrency));

        _oSpnCurrency.setSelection(1);              /*Because by default 0 no currency is selected thats is why we have to select 1 that is first currency item.*/
        // Without currency changes, the four currency and rate widgets are hidden but keep their
        // layout space, and no selection listener is attached.
        if (!bChangeCurrency) {
            _oSpnCurrency.setVisibility(View.INVISIBLE);
            _oTvLblCurrency.setVisibility(View.INVISIBLE);
            _oTvExchangeRate.setVisibility(View.INVISIBLE);
            _oTvLblExchangeRate.setVisibility(View.INVISIBLE);
        } else {
            _oSpnCurrency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    onCurrencySelectionChanged();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // Called once directly so the rate for the currency preselected at index 1 is loaded
            // at construction, rather than depending on when the spinner delivers its first
            // selection callback.
            onCurrencySelectionChanged();
        }

        // A class change recomputes the maximum allowance and deviation. If the voice strip is on
        // the travel class question, it then moves the strip on to the distance question.
        // AddVRStripBelow skips to the from location when the distance field is hidden.
        _oSpnTravelClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onConveyanceClassSelectionChanged();
                /**if cursor on travel class and voice recognizer stripe is visible then move the strip to distance in KM*/
                if (_oQVoiceQuestions.GetCurrentQue().equals(ConveyanceFieldsConst.TravelClass)) {
                    if (_oLayoutVRStrip.getVisibility() == View.VISIBLE) {
                        AddVRStripBelow(ConveyanceFieldsConst.DistanceInKM, true);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Resets the displayed total, deviation and maximum to zero after the adapters and
        // currency have been set up. The deviation label starts hidden until a rule sets a
        // deviation description.
        _oTvTotalAmount.setText("0");
        _oTvLblDevOnExpenseType.setVisibility(View.GONE);
        _oTvDeviationApproval.setText("" + 0);
        _oTvBoxFinalAmount.setText("" + 0);
        _oTvMaxAllowance.setText("" + 0);

        // When the base class reports that financial validation is not required, the cancellation
        // reason, amounts, currency and ticket number are locked. The save path also skips their
        // checks in that case.
        if (!financialValidationRequired()) {
            _oSpnCancelReason.setEnabled(false);
            _oEdtBasicAmount.setEnabled(false);
            _oEdtTaxAmount.setEnabled(false);
            _oEdtOtherAmount.setEnabled(false);
            _oSpnCurrency.setEnabled(false);
            _oEdtTicketNumber.setEnabled(false);
        }
    }

    /**
     * Binds every widget of the card, fills the location boxes, creates the departure dialogs and
     * attaches all listeners. The voice strip is built near the end. addFreshVRStrip must run
     * before the microphone listeners are set, because it is what assigns _oIVStripMike and
     * _oIVStripMikeOff.
     */
    private void initializeControls() {
        _oTvHeaderExpenseID = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TvHeaderExpenseID);

        _oIvAttachFile = (ImageView) findViewById(R.id.TravelConveyanceExpenseEntryCard_IvAddAttachment);
        _oIvShowAttachment = (ImageView) findViewById(R.id.TravelConveyanceExpenseEntryCard_IvAttachment);
        _oIvSave = (ImageView) findViewById(R.id.TravelConveyanceExpenseEntryCard_IvSave);
        _oIvDelete = (ImageView) findViewById(R.id.TravelConveyanceExpenseEntryCard_IvDelete);
        _oTvHeaderExpenseDate = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TvHeaderExpenseDate);
        _oTvBoxExpenseType = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TvBoxExpenseType);
        _oTvBoxBookingBy = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TvBoxBookingBy);
        _oTvBoxCanceled = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TvBoxCanceled);
        _oTvBoxExpenseAmount = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TvBoxExpenseAmount);
        _oTvBoxMaximumAmount = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TvBoxMaximumAmount);
        _oTvBoxFinanceAmount = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TvBoxFinanceAmount);
        _oTvBoxDeviationAmount = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TvBoxDeviationAmount);
        _oTvBoxFinalAmount = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TvBoxFinalAmount);
        _oTvBoxRejectedAmount = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TvBoxRejectedAmount);
        _oTvStripExpenseType = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TvStripExpenseType);
        _oSpnTravelClass = (Spinner) findViewById(R.id.TravelConveyanceExpenseEntryCard_SpnTravelClass);
        _oTvLblDevOnExpenseType = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TvLblDevOnExpenseType);
        _oEdtTravelDetail = (EditText) findViewById(R.id.TravelConveyanceExpenseEntryCard_EdtTravelDetail);
        _oEdtDistanceInKM = (EditText) findViewById(R.id.TravelConveyanceExpenseEntryCard_EdtDistanceInKM);
        _oTvRatePerKM = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TvRatePerKM);
        _oTvDepartureTime = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TvDepartureTime);
        _oTvArrivalTime = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TvArrivalTime);
        _oEdtTicketNumber = (EditText) findViewById(R.id.TravelConveyanceExpenseEntryCard_EdtTicketNumber);
        _oSpnCancelReason = (Spinner) findViewById(R.id.TravelConveyanceExpenseEntryCard_SpnCancelReason);
        _oEdtBasicAmount = (EditText) findViewById(R.id.TravelConveyanceExpenseEntryCard_EdtBasicAmount);
        _oSpnCurrency = (Spinner) findViewById(R.id.TravelConveyanceExpenseEntryCard_SpnCurrency);
        _oEdtTaxAmount = (EditText) findViewById(R.id.TravelConveyanceExpenseEntryCard_EdtTaxAmount);
        _oTvExchangeRate = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TvExchangeRate);
        _oEdtOtherAmount = (EditText) findViewById(R.id.TravelConveyanceExpenseEntryCard_EdtOtherAmount);
        _oSpnPaidBy = (Spinner) findViewById(R.id.TravelConveyanceExpenseEntryCard_SpnPaidBy);
        _oTvTotalAmount = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TvTotalAmount);
        _oTvMaxAllowance = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TvMaxAllowance);
        _oEdtFinanceApproveAmount = (EditText) findViewById(R.id.TravelConveyanceExpenseEntryCard_EdtFinanceApprove);
        _oEdtFinanceRemark = (EditText) findViewById(R.id.TravelConveyanceExpenseEntryCard_EdtFinanceRemark);
        _oTvDeviationApproval = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TvDeviationApproval);
        _oTvDeviationApprovedAmount = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TvDeviationApproved);
        _oTvDeviationCalculation = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TvDeviationCalculation);
        _oTvLblExchangeRate = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TvLblExchangeRate);
        _oTvLblRatePerKM = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TvLblRatePerKM);
        _oTvLblDistanceInKM = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TvLblDistanceInKM);
        _oTvLblTravelClass = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TvLblTravelClass);
        _oTvLblTicketNumber = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TvLblTicketNumber);
        _oLayoutDashboard = (LinearLayout) findViewById(R.id.TravelConveyanceExpenseEntryCard_LayoutDashboard);
        _oChkBoxDisapproveInDeviation = (CheckBox) findViewById(R.id.TravelConveyanceExpenseEntryCard_ChkBoxDisapproveInDeviation);
        _oTVStripFinanceApproval = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TVStripFinanceApproval);
        _oTVStripDeviationApproval = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TVStripDeviationApproval);
        _oLayoutGeneralEntrySection = (LinearLayout) findViewById(R.id.TravelConveyanceExpenseEntryCard_LayoutGeneralEntrySection);
        _oLayoutExpenseAndApprovalSection = (LinearLayout) findViewById(R.id.TravelConveyanceExpenseEntryCard_LayoutExpenseAndApprovalSection);
        _oTvLblCancelReason = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TvLblCancelReason);
        _oTVLinkMore = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TVLinkMore);
        _oLayoutDeviationApproval = (LinearLayout) findViewById(R.id.TravelConveyanceExpenseEntryCard_LayoutDeviationApproval);
        _oLayoutFinanceApproval = (LinearLayout) findViewById(R.id.TravelConveyanceExpenseEntryCard_LayoutFinanceApproval);
        // Both approval sections start hidden. This method does not show them again.
        _oLayoutDeviationApproval.setVisibility(View.GONE);
        _oLayoutFinanceApproval.setVisibility(View.GONE);
        _oIvEdit = (ImageView) findViewById(R.id.TravelConveyanceExpenseEntryCard_IvEdit);
        _oTvLblCurrency = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TvLblCurrency);
        _oTvMaximumAllowanceAtActual = (TextView) findViewById(R.id.TravelConveyanceExpenseEntryCard_TvMaximumAllowanceAtActual);
        _oLBLocationTo = (ListBox) findViewById(R.id.TravelConveyanceExpenseEntryCard_LBToLocation) ;
        _oLBLocationFrom = (ListBox) findViewById(R.id.TravelConveyanceExpenseEntryCard_LBFromLocation);
        // One drawable instance serves as the close icon of both list boxes.
        Drawable oDrawable = getResources().getDrawable(R.drawable.cancel_round_black_24dp);
        _oLBLocationTo.SetCloseButtonIcon(oDrawable);
        _oLBLocationFrom.SetCloseButtonIcon(oDrawable);
        
        _oIVDrawerToggle = (ImageView) findViewById(R.id.TravelConveyanceExpenseEntryCard_IVDrawerToggle);
        _oLayoutVRStrip = (LinearLayout) findViewById(R.id.TravelConveyanceExpenseEntryCard_LayoutVRStrip);

        setColorToDashboardElement();

        initAttachmentsObject();
        _oALTravelConveyanceLocation = new ArrayList<String>();
        // Reads every list-value row named "Travel Conveyance Location" in Realm result order. If
        // no such row exists, both location boxes start empty and no location can pass validation.
        RealmResults<ListValueTable> oRealmResult = RealmInstancesCore.GetHRMInstance().GetRealm().where(ListValueTable.class)
                .equalTo("Name", "Travel Conveyance Location").findAll();
        for (ListValueTable oListValueTableRow : oRealmResult) {
            _oALTravelConveyanceLocation.add(oListValueTableRow.GetValue());
        }

        // Each entry uses the location name as both ID and name. This is why SetValue and the
        // voice handler can select a location by its name with SetID, and why the save check can
        // detect equal from and to locations by comparing IDs.
        IDNameList oIDNameList = new IDNameList();
        for (String sConveyanceLocation : _oALTravelConveyanceLocation) {
            oIDNameList.add(new IDNameEntry(sConveyanceLocation, sConveyanceLocation));
        }
        _oLBLocationFrom.SetAdapter(oIDNameList);
        _oLBLocationTo.SetAdapter(oIDNameList);

        // initializeDateTimePickerDialog prepares the base arrival dialogs that report back
        // through afterChangingDateTime. The departure pair is created separately right after it.
        initializeDateTimePickerDialog();

        initDepartureDTPickerDialog();

        // Caps the free-text travel detail at 255 characters as it is typed.
        _oEdtTravelDetail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(255)});

        // A new card starts in save mode. The edit icon only appears after a successful local
        // save.
        _oIvSave.setVisibility(View.VISIBLE);
        _oIvEdit.setVisibility(View.GONE);
        _oTvTotalAmount.setText("0");
        _oTvLblDevOnExpenseType.setVisibility(View.GONE);
        _oTvDeviationApproval.setText("" + 0);
        _oTvBoxFinalAmount.setText("" + 0);
        _oTvMaxAllowance.setText("" + 0);

        if (!financialValidationRequired()) {
            _oSpnCancelReason.setEnabled(false);
            _oEdtTicketNumber.setEnabled(false);
            _oEdtBasicAmount.setEnabled(false);
            _oEdtTaxAmount.setEnabled(false);
            _oEdtOtherAmount.setEnabled(false);
            _oSpnCurrency.setEnabled(false);
        }

        _oIvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TravelConveyanceExpenseEntrySaveClick();
            }
        });

        // Seeds the base arrival dialogs from the text currently shown and then opens the date
        // dialog. The chosen value comes back through afterChangingDateTime.
        _oTvArrivalTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateDatePickerDateTo(_oTvArrivalTime.getText().toString(), _oDatePickerDialog, _oTimePickerDialog);
                _oDatePickerDialog.show();
            }
        });

        // Seeds the departure dialogs from the current text and opens the date dialog. Its
        // onDateSet then opens the time dialog, so both parts are chosen in sequence.
        _oTvDepartureTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateDatePickerDateTo(_oTvDepartureTime.getText().toString(), _oDPDeparture, _oTPDeparture);
                _oDPDeparture.show();
            }
        });


        // Maps the spinner position straight into _oALBookingCancellationReason, so the
        // cancellation spinner's adapter must list the reasons in that same order.
        _oSpnCancelReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onCancellationReasonSelectionChanged(_oALBookingCancellationReason.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Position 0 is shown as "Company" and any other position as "Employee". This matches
        // SetValue, which selects 0 for company bookings, and the save path, which checks the
        // selected text against "Company".
        _oSpnPaidBy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String sBookBy;
                if (position == 0) {
                    sBookBy = "Company";
                } else {
                    sBookBy = "Employee";
                }
                _oTvBoxBookingBy.setText(sBookBy);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Any text change to the approved deviation amount, including one written by SetValue or
        // ApproveCompleteDeviationAmount, recomputes the final amount unless events are
        // suppressed.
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

        // A distance change updates the per-km maximum or the local km deviation and then the
        // totals.
        _oEdtDistanceInKM.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onDistanceInKMValueChanged();
            }
        });

        // After the totals are updated, an answered basic amount question finishes the voice
        // sequence. The strip is then removed and rebuilt fresh, so the questions start over from
        // the beginning.
        _oEdtBasicAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onAmountValueChanged();
                if (_oQVoiceQuestions.GetCurrentQue().equals(ConveyanceFieldsConst.BasicAmount)) {
                    if (_oLayoutVRStrip.getVisibility() == View.VISIBLE) {
                        RemoveVRStrip();
                        addFreshVRStrip();
                    }
                }
            }
        });

        // Tax and other amounts only affect the total and deviation. They do not move the voice
        // strip.
        _oEdtTaxAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onAmountValueChanged();
            }
        });

        _oEdtOtherAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onAmountValueChanged();
            }
        });

        // The header click behaviour comes from the base class. The save path later triggers it
        // with performClick.
        setCommonHeaderClickListener();
        // Creates the voice strip and its question list. It also looks up the microphone icons
        // used by the two listeners below, so it has to come first.
        addFreshVRStrip();

        // Turning the microphone on shows the strip and swaps the icons. The off icon reverses
        // both steps without changing the current question.
        _oIVStripMike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _oLayoutVRStrip.setVisibility(View.VISIBLE);
                _oIVStripMike.setVisibility(View.GONE);
                _oIVStripMikeOff.setVisibility(View.VISIBLE);
            }
        });

        _oIVStripMikeOff.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                _oLayoutVRStrip.setVisibility(View.GONE);
                _oIVStripMike.setVisibility(View.VISIBLE);
                _oIVStripMikeOff.setVisibility(View.GONE);
            }
        });

        // Picking a from location while the strip is on that question advances the strip to the
        // to-location question.
        _oLBLocationFrom.SetOnListBoxItemClickListener(new ListBox.IListBoxSelection() {
            @Override
            public void OnListBoxItemClickListener(IDNameEntry oIDNameEntry) {
                if(_oQVoiceQuestions.GetCurrentQue().equals(ConveyanceFieldsConst.FromLocation)){
                    if(_oLayoutVRStrip.getVisibility() == View.VISIBLE){
                        AddVRStripBelow(ConveyanceFieldsConst.ToLocation, true);
                    }
                }
            }
        });

        // Picking a to location while the strip is on that question advances the strip to the
        // basic amount question, which comes last in every sequence.
        _oLBLocationTo.SetOnListBoxItemClickListener(new ListBox.IListBoxSelection() {
            @Override
            public void OnListBoxItemClickListener(IDNameEntry oIDNameEntry) {
                if(_oQVoiceQuestions.GetCurrentQue().equals(ConveyanceFieldsConst.ToLocation)){
                    if(_oLayoutVRStrip.getVisibility() == View.VISIBLE){
                        AddVRStripBelow(ConveyanceFieldsConst.BasicAmount, true);
                    }
                }
            }
        });

        // Typing a description while the strip is on a question named "Description" advances it to
        // the from-location question.
        _oEdtTravelDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(_oQVoiceQuestions.GetCurrentQue().equals(ConveyanceFieldsConst.Description)){
                    if(_oLayoutVRStrip.getVisibility() == View.VISIBLE){
                        AddVRStripBelow(ConveyanceFieldsConst.FromLocation, true);
                    }
                }
            }
        });

    }

    /**
     * Callback from the base arrival dialogs. It writes the arrival in the 12-hour "dd-MMM-yyyy
     * hh:mm a" format, which GetArrivalDateTime parses back. Nothing is written while events are
     * suppressed.
     */
    @Override
    protected void afterChangingDateTime(Calendar oCalendar) {
        if (!_bSupressEvents) {
            _oTvArrivalTime.setText(DateTime.Format("dd-MMM-yyyy hh:mm a", oCalendar));
        }
    }

    /**
     * A new departure is copied into both the arrival field and the header date, so the arrival
     * defaults to the departure until the user changes it. The totals are recomputed even when the
     * departure text is empty.
     */
    private void onDepartureTimeValueChanged() {
        if (!_oTvDepartureTime.getText().toString().isEmpty()) {
            _oTvArrivalTime.setText(_oTvDepartureTime.getText().toString());
            _oTvHeaderExpenseDate.setText(_oTvDepartureTime.getText());
        }

        onAmountValueChanged();

    }

    /**
     * "Conveyance Delay" clears the deviation only if it is the cancellation deviation. Any other
     * reason sets the cancellation deviation, but only when no deviation description exists yet,
     * so an earlier class, mode or km deviation is kept. HideDeviationStrip can then hide the
     * label again while the class spinner still shows "Select".
     */
    private void onCancellationReasonSelectionChanged(final String sSelectedValue) {
        if (!_bSupressEvents) {
            if (sSelectedValue.equals("Conveyance Delay")) {
                if (GetDeviationDescription().equals("Deviation On Conveyance Cancellation")) {
                    _oTvLblDevOnExpenseType.setVisibility(View.GONE);
                    SetDeviationDescription("");
                }
            } else {
                if (!GetDeviationDescription().equals("")) {
                } else {
                    SetDeviationDescription("Deviation On Conveyance Cancellation");
                    _oTvLblDevOnExpenseType.setVisibility(View.VISIBLE);
                    HideDeviationStrip();
                }
            }

            // Any reason other than "Select" marks the summary box as canceled. Only SetValue
            // writes "No" into this box.
            if (!sSelectedValue.equalsIgnoreCase("Select")) {
                _oTvBoxCanceled.setText("Yes");
            }

            onAmountValueChanged();
        }
    }

    /**
     * Derives the final amount from the finance-approved amount or the total, adjusted by how far
     * the approved deviation differs from the requested deviation. For example, with total 1000,
     * requested deviation 300, finance approval 700 and approved deviation 200 while unchecked,
     * the final amount is 700 + (200 - 300) = 600. With the box checked it is 1000 - 100 = 900.
     * When the approved deviation equals the requested one, the final amount is simply 700, or
     * 1000 when checked.
     */
    private void onDeviationApprovedAmountValueChanged() {
        if (!_bSupressEvents) {
            double dFinalAmount;

            if (GetDeviationApprovalAmount() == GetDeviationApprovedAmount()) {
                if (_oChkBoxDisapproveInDeviation.isChecked()) {
                    dFinalAmount = GetTotalAmount();
                } else {
                    dFinalAmount = StringExtensions.ToDouble(_oEdtFinanceApproveAmount.getText().toString());
                }
            } else {
                if (_oChkBoxDisapproveInDeviation.isChecked()) {
                    dFinalAmount = GetTotalAmount() + (StringExtensions.ToDouble(_oTvDeviationApprovedAmount.getText().toString()) - GetDeviationApprovalAmount());
                } else {
                    dFinalAmount = StringExtensions.ToDouble(_oEdtFinanceApproveAmount.getText().toString()) + (StringExtensions.ToDouble(_oTvDeviationApprovedAmount.getText().toString()) - GetDeviationApprovalAmount());
                }
            }

            // The final amount is capped at the total. For example, total 1000 with a computed
            // 1100 displays 1000.
            if(dFinalAmount > GetTotalAmount()) {
                _oTvBoxFinalAmount.setText("" + GetTotalAmount());
            } else {
                _oTvBoxFinalAmount.setText("" + dFinalAmount);
            }
        }
    }

    /**
     * Reshapes the card for a mode while events are suppressed, so the spinner selections made
     * here do not trigger recalculations. The flag is set to false on exit whatever its earlier
     * value, so a caller that needs suppression must set it after this call, as SetValue does.
     */
    private void disableOrCollapsedControlsByConveyanceMode(String sConveyanceMode) {
        _bSupressEvents = true;
        // Own vehicles hide class, ticket and cancellation, clear any deviation and lock paid-by
        // at position 1, which the paid-by listener shows as "Employee". The rate and distance
        // fields stay visible for the per-km allowance.
        if (sConveyanceMode.equals("Own Car") || sConveyanceMode.equals("Own Motorcycle")) {
            SetDeviationDescription("");
            _oTvLblDevOnExpenseType.setVisibility(View.GONE);
            _oSpnTravelClass.setVisibility(View.GONE);
            _oSpnTravelClass.setEnabled(false);
            _oTvLblTravelClass.setVisibility(View.GONE);
            _oEdtTicketNumber.setVisibility(View.GONE);
            _oTvLblTicketNumber.setVisibility(View.GONE);
            _oEdtTicketNumber.setText("");
            _oSpnCancelReason.setVisibility(View.GONE);
            _oTvLblCancelReason.setVisibility(View.GONE);
            _oSpnPaidBy.setEnabled(false);
            _oSpnPaidBy.setSelection(1);
        } else if (sConveyanceMode.equals("Local Conveyance")) {
            _oTvLblRatePerKM.setVisibility(View.INVISIBLE);
            _oTvRatePerKM.setVisibility(View.INVISIBLE);
            _oTvRatePerKM.setText("" + 0);
            _oEdtTicketNumber.setVisibility(View.GONE);
            _oTvLblTicketNumber.setVisibility(View.GONE);
            _oEdtTicketNumber.setText("");

            _oAlTravelClassOrLocalConveyanceType = new ArrayList<String>();
            RealmResults<ListValueTable> oRealmResult = RealmInstancesCore.GetHRMInstance().GetRealm().where(ListValueTable.class)
                    .equalTo("Name", "Travel Local Conveyance Type").findAll();
            for (ListValueTable oListValueTableRow : oRealmResult) {
                _oAlTravelClassOrLocalConveyanceType.add(oListValueTableRow.GetValue());
            }
            // "Select" is put at the head of the list if it is missing. Position 0 is then a
            // placeholder that the save check rejects while the spinner is enabled.
            if (!_oAlTravelClassOrLocalConveyanceType.contains("Select")) {
                _oAlTravelClassOrLocalConveyanceType.add(0, "Select");
            }
            _oSpnCancelReason.setVisibility(View.GONE);
            _oTvLblCancelReason.setVisibility(View.GONE);
            _oSpnPaidBy.setSelection(1);
            _oSpnTravelClass.setAdapter(new ArrayAdapter(_oContext, R.layout.support_simple_spinner_dropdown_item, _oAlTravelClassOrLocalConveyanceType));
            _oSpnTravelClass.setSelection(0);
            _oSpnTravelClass.setEnabled(true);
        } else {
            _oSpnPaidBy.setSelection(0);
            _oTvLblRatePerKM.setVisibility(View.GONE);
            _oTvRatePerKM.setVisibility(View.GONE);
            _oTvRatePerKM.setText("" + 0);
            _oTvLblDistanceInKM.setVisibility(View.GONE);
            _oEdtDistanceInKM.setVisibility(View.GONE);
            _oEdtDistanceInKM.setText("" + 0);

            _oEdtTicketNumber.setVisibility(View.VISIBLE);
            _oTvLblTicketNumber.setVisibility(View.VISIBLE);
            _oAlTravelClassOrLocalConveyanceType = new ArrayList<String>();
            RealmResults<ListValueTable> oRealmResult = RealmInstancesCore.GetHRMInstance().GetRealm().where(ListValueTable.class)
                    .equalTo("Name", "Travel Conveyance Class").beginsWith("Value", sConveyanceMode).findAll();
            for (ListValueTable oListValueTableRow : oRealmResult) {
                _oAlTravelClassOrLocalConveyanceType.add(oListValueTableRow.GetValue());
            }
            if (!_oAlTravelClassOrLocalConveyanceType.contains("Select")) {
                _oAlTravelClassOrLocalConveyanceType.add(0, "Select");
            }
            _oSpnTravelClass.setAdapter(new ArrayAdapter(_oContext, R.layout.support_simple_spinner_dropdown_item, _oAlTravelClassOrLocalConveyanceType));
            _oSpnTravelClass.setSelection(0);
            _oSpnTravelClass.setEnabled(true);
        }


        _bSupressEvents = false;
    }

    /**
     * Applies a mode picked for this card and does nothing while events are suppressed. After
     * reshaping the fields, it asks the HRM service for the own-vehicle allowance policy that
     * matches the employee's designation and company, the card's state and this mode. The request
     * is sent for every mode, and its reply sets the per-km rate or a mode deviation.
     */
    public void SetConveyanceMode(final String sConveyanceMode) {
        if (!_bSupressEvents) {
            _oTvStripExpenseType.setText(sConveyanceMode);
            _oTvBoxExpenseType.setText(sConveyanceMode);
            SetCardType(sConveyanceMode);
            disableOrCollapsedControlsByConveyanceMode(sConveyanceMode);
            String sDesignationID = AppDataHRM.Current().GetEmployeeDataModel().GetDesignationID();
            String sCompanyID = AppDataHRM.Current().GetEmployeeDataModel().GetCompanyID() + "";
            String sVehicleTypes = sConveyanceMode;
            String sState = _sState;

            KSoap2AsmxWebServiceConnection oSelectAllFromOwnVehicleAllowancesPolicy = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(),
                    "SelectAllFromOwnVehicleAllowancesPolicyWhereDesignationIDCompanyIDVehicleTypesAndState");
            // The busy message is built from the table name with spaces stuffed between its words.
            oSelectAllFromOwnVehicleAllowancesPolicy.SetBusyIndicatorMessage("Getting " + StringExtensions.StuffSpaceBetweenWord("OwnVehicleAllowancesPolicy"));

            oSelectAllFromOwnVehicleAllowancesPolicy.AddParameter("CompanyID", sCompanyID);
            oSelectAllFromOwnVehicleAllowancesPolicy.AddParameter("DesignationID", sDesignationID);
            oSelectAllFromOwnVehicleAllowancesPolicy.AddParameter("State", sState);
            oSelectAllFromOwnVehicleAllowancesPolicy.AddParameter("VehicleTypes", sVehicleTypes);

            // Session and user parameters are added after the query parameters, in the same way as
            // the other requests in this class.
            oSelectAllFromOwnVehicleAllowancesPolicy.AddSessionAutoIDParameter();
            oSelectAllFromOwnVehicleAllowancesPolicy.AddUserIDParameter();

            oSelectAllFromOwnVehicleAllowancesPolicy.AddIAsyncResult(new IAsyncResult() {

                @Override
                public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                    // On a service error inside TravelPlanCreationActivity, the request is queued
                    // for retry before the activity shows the error and is disabled. A
                    // HomeActivityBase only shows the error, and the policy step stops without
                    // touching the card.
                    if (oReturnResult.GetIsError()) {
                        if (_oContext instanceof TravelPlanCreationActivity) {
                            ((TravelPlanCreationActivity) _oContext).addInALRetryAsyncDataProvider(oSelectAllFromOwnVehicleAllowancesPolicy);
                            ((TravelPlanCreationActivity) _oContext).ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
                        } else if (_oContext instanceof HomeActivityBase) {
                            ((HomeActivityBase) _oContext).ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), false, false);
                        }

                        return;
                    }

                    // The XML reply is merged into the local policy table first, so the query
                    // below reads the fresh rows. The result must read "Successfull" with this
                    // spelling, ignoring case.
                    String sReturnMessage = OwnVehicleAllowancesPolicyTable.InsertUpdateRowsFromXML(oReturnResult.GetResult());
                    if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                        // VehicleTypes is compared with the mode plus a trailing comma. A stored
                        // row therefore only matches when its whole value is exactly that mode
                        // followed by one comma.
                        RealmResults<OwnVehicleAllowancesPolicyTable> RROwnVehicleAllowancesPolicyTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(OwnVehicleAllowancesPolicyTable.class)
                                .equalTo("DesignationID", StringExtensions.ToInteger(sDesignationID))
                                .equalTo("CompanyID", StringExtensions.ToInteger(sCompanyID))
                                .equalTo("VehicleTypes", sVehicleTypes + ",")
                                .equalTo("State", sState).findAll();

                        if (RROwnVehicleAllowancesPolicyTable == null) {
                            if (_oContext instanceof TravelPlanCreationActivity) {
                                ((TravelPlanCreationActivity) _oContext).ShowErrorDialogAndDisableActivity("Travel Policy Data Not Received", false, false);
                            } else if (_oContext instanceof HomeActivityBase) {
                                ((HomeActivityBase) _oContext).ShowErrorDialogAndDisableActivity("Travel Policy Data Not Received", false, false);
                            }
                            return;
                        } else {
                            // No matching policy makes the whole mode a deviation and sets the
                            // maximum to 0. onAmountValueChanged then counts the entire total as
                            // deviation.
                            if (RROwnVehicleAllowancesPolicyTable.size() == 0) {
                                SetDeviationDescription("Deviation On Conveyance Mode " + sConveyanceMode);
                                _oTvLblDevOnExpenseType.setVisibility(View.VISIBLE);
                                HideDeviationStrip();
                                _oTvMaxAllowance.setText("" + 0);
                            } else {
                                // Uses the first matching row. A positive rate sets the maximum to
                                // distance × rate, formatted as an integer. For example, 25 km at
                                // a rate of 8 gives 200, while a rate of 0 or less sets both rate
                                // and maximum to 0.
                                _oOwnVehicleAllowancesPolicyTable = RROwnVehicleAllowancesPolicyTable.first();

                                double dAllowancePerKM = _oOwnVehicleAllowancesPolicyTable.GetAllowancePerKM();
                                if (dAllowancePerKM > 0) {
                                    _oTvRatePerKM.setText(dAllowancePerKM + "");
                                    _oTvMaxAllowance.setText(DoubleExtensions.ToIntegerFormatedNumber((StringExtensions.ToDouble(_oEdtDistanceInKM.getText().toString()) * dAllowancePerKM), true));
                                } else {
                                    _oTvRatePerKM.setText("0");
                                    _oTvMaxAllowance.setText("0");
                                }
                            }
                            // Recalculates once the policy outcome is on screen, so the deviation
                            // reflects the new maximum or the mode deviation.
                            onAmountValueChanged();
                        }
                    } else {
                        if (_oContext instanceof TravelPlanCreationActivity) {
                            ((TravelPlanCreationActivity) _oContext).ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                        } else if (_oContext instanceof HomeActivityBase) {
                            ((HomeActivityBase) _oContext).ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                        }
                    }
                }
            });
            oSelectAllFromOwnVehicleAllowancesPolicy.Execute();
        }
    }

    /**
     * Recomputes the maximum allowance for the selected class or type. The selected text is read
     * before the suppression check, so the spinner must already have a selection. Membership is
     * tested against the policy's comma-separated list by exact text, so a piece with extra spaces
     * does not match.
     */
    private void onConveyanceClassSelectionChanged() {
        final String sSelectedValue = _oSpnTravelClass.getSelectedItem().toString();
        if (!_bSupressEvents) {
            // For own vehicles the per-km maximum from the policy reply stays as is. Only the
            // numeric view is shown, and the totals are not recomputed here.
            if (GetConveyanceMode().equals("Own Car") || GetConveyanceMode().equals("Own Motorcycle")) {
                _oTvMaximumAllowanceAtActual.setVisibility(View.GONE);
                _oTvMaxAllowance.setVisibility(View.VISIBLE);
            } else if (GetConveyanceMode().equals("Local Conveyance")) {
                // For a permitted local type the maximum is the policy's local allowance
                // multiplied by the rate between the policy currency and the expense currency on
                // the expense date. For example, an allowance of 500 at rate 1 gives 500. A type
                // outside the policy clears the maximum and records a class deviation.
                if (Arrays.asList(_oCurrentGeneralAllowancesPolicy.GetLocalConveyanceTypes().toString().split(",")).contains(sSelectedValue)) {
                    SetDeviationDescription("");
                    _oTvLblDevOnExpenseType.setVisibility(View.GONE);
                    double dMaximumAllowance = _oCurrentGeneralAllowancesPolicy.GetLocalConveyanceAllowance() * _oTravelEntriesHolderActivity.GetExchangeRateFromForeignCurrencyExchangeRate(getExpenseOnForCurrencyConversion(), _oCurrentGeneralAllowancesPolicy.GetCurrency());

                    _oTvMaxAllowance.setText("" + dMaximumAllowance);

                    // An allowance equal to TravelExpenseAmountConst.AtActual shows the at-actual
                    // label instead of a number.
                    if (dMaximumAllowance == TravelExpenseAmountConst.AtActual) {
                        _oTvMaximumAllowanceAtActual.setVisibility(View.VISIBLE);
                        _oTvMaxAllowance.setVisibility(View.GONE);
                    } else {
                        _oTvMaximumAllowanceAtActual.setVisibility(View.GONE);
                        _oTvMaxAllowance.setVisibility(View.VISIBLE);
                    }
                } else {
                    SetDeviationDescription("Deviation On Conveyance Class " + sSelectedValue);
                    _oTvLblDevOnExpenseType.setVisibility(View.VISIBLE);
                    HideDeviationStrip();
                    _oTvMaxAllowance.setText("" + 0);
                    _oTvMaximumAllowanceAtActual.setVisibility(View.GONE);
                    _oTvMaxAllowance.setVisibility(View.VISIBLE);
                }

                onAmountValueChanged();
            } else {
                // For public modes a permitted class has no fixed limit. The maximum text is set
                // to the at-actual value and the summary maximum box is hidden. A class outside
                // the policy becomes a class deviation with maximum 0, and the box is shown again.
                if (Arrays.asList(_oCurrentGeneralAllowancesPolicy.GetConveyanceClasses().toString().split(",")).contains(sSelectedValue)) {
                    SetDeviationDescription("");
                    _oTvLblDevOnExpenseType.setVisibility(View.GONE);
                    HideDeviationStrip();
                    _oTvMaxAllowance.setText("" + TravelExpenseAmountConst.AtActual);
                    _oTvMaximumAllowanceAtActual.setVisibility(View.VISIBLE);
                    _oTvMaxAllowance.setVisibility(View.GONE);
                    _oTvBoxMaximumAmount.setVisibility(View.GONE);
                } else {
                    SetDeviationDescription("Deviation On Conveyance Class " + sSelectedValue);
                    _oTvLblDevOnExpenseType.setVisibility(View.VISIBLE);
                    _oTvMaxAllowance.setText("" + 0);
                    _oTvMaximumAllowanceAtActual.setVisibility(View.GONE);
                    _oTvMaxAllowance.setVisibility(View.VISIBLE);
                    _oTvBoxMaximumAmount.setVisibility(View.VISIBLE);
                    HideDeviationStrip();
                }

                onAmountValueChanged();
            }
        }
    }

    /**
     * For own vehicles the maximum follows distance × rate per km. For example, a rate of 8.0 and
     * distance 25 give 200. For local conveyance a distance strictly above the policy's local
     * maximum km adds a km deviation only when no other deviation exists. For example, with a 30
     * km limit, 35 sets the deviation and 30 clears it. Clearing only removes a deviation that is
     * the km one.
     */
    private void onDistanceInKMValueChanged() {
        if (!_bSupressEvents) {
            if (GetConveyanceMode().equals("Own Car") || GetConveyanceMode().equals("Own Motorcycle")) {
                _oTvMaxAllowance.setText(DoubleExtensions.ToIntegerFormatedNumber((StringExtensions.ToDouble(_oTvRatePerKM.getText().toString()) * StringExtensions.ToDouble(_oEdtDistanceInKM.getText().toString())), true));
            } else if (GetConveyanceMode().equals("Local Conveyance")) {
                if (StringExtensions.ToDouble(_oEdtDistanceInKM.getText().toString()) > _oCurrentGeneralAllowancesPolicy.GetLocalConveyanceMaxKM()) {
                    if (GetDeviationDescription().equals("")) {

                        SetDeviationDescription("Deviation On Local Conveyance KM");
                        _oTvLblDevOnExpenseType.setVisibility(View.VISIBLE);
                        HideDeviationStrip();
                    }
                } else {
                    if (GetDeviationDescription().equals("Deviation On Local Conveyance KM")) {
                        SetDeviationDescription("");
                        _oTvLblDevOnExpenseType.setVisibility(View.GONE);
                    }
                }
            }

            // Runs for every mode, including public ones where distance is hidden and held at 0.
            onAmountValueChanged();
        }

    }

    /**
     * Total = (basic + tax + other) × exchange rate. For example, 400 + 50 + 50 at rate 1.5 gives
     * 750. When any deviation description is set, the whole total is the deviation. Otherwise only
     * the excess over the maximum counts, so a maximum of 600 gives 150. The result is never left
     * below zero, and nothing is computed while events are suppressed.
     */
    private void onAmountValueChanged() {
        if (!_bSupressEvents) {

            SetTotalAmount(
                    (StringExtensions.ToDouble(_oEdtBasicAmount.getText().toString())
                            + StringExtensions.ToDouble(_oEdtTaxAmount.getText().toString())
                            + StringExtensions.ToDouble(_oEdtOtherAmount.getText().toString()))
                            * StringExtensions.ToDouble(_oTvExchangeRate.getText().toString()));

            _oTvTotalAmount.setText("" + GetTotalAmount());

            SetDeviationApprovalAmount(0d);

            // Any non-empty deviation description, whatever its reason, turns the full total into
            // the amount needing deviation approval.
            if (!StringExtensions.ConvertToEmptyIfNullOrNullWord(GetDeviationDescription()).equals("")) {
                SetDeviationApprovalAmount(GetTotalAmount());
            } else {
                double dMaximumAllowance = StringExtensions.ToDouble(_oTvMaxAllowance.getText().toString());
                if (GetTotalAmount() > dMaximumAllowance) {
                    SetDeviationApprovalAmount(GetTotalAmount() - dMaximumAllowance);
                }
            }

            if (GetDeviationApprovalAmount() < 0) {
                SetDeviationApprovalAmount(0d);
            }

            _oTvDeviationApproval.setText("" + GetDeviationApprovalAmount());
        }
    }

    /**
     * Approves the full requested deviation by writing it into the approved-amount field. This
     * fires the watcher that recomputes the final amount. The save click then runs the branch for
     * the card's current editor role.
     */
    @Override
    public void ApproveCompleteDeviationAmount() {

        _oTvDeviationApprovedAmount.setText("" + GetDeviationApprovalAmount());
        _oIvSave.performClick();
    }

    /**
     * Validates and saves the card. For an employee, every failed check appends one line to a
     * single message. The row is only built and stored locally when that message stays empty. For
     * a deviation approver, only the approved deviation and final amount are posted to the server,
     * using the values shown on the card.
     */
    private void TravelConveyanceExpenseEntrySaveClick() {
        String sRetMsg = "";
        if (_eTravelExpenseEntryEditor == TravelExpenseEntryEditor.Employee) {
            // A class is only required while the spinner is enabled. Own vehicle modes disable it,
            // so they skip this check.
            if (_oSpnTravelClass.isEnabled() && _oSpnTravelClass.getSelectedItemPosition() == 0) {
                sRetMsg += "Select Travel Class" + "\n";
            }

            if (!_oLBLocationFrom.IsSelected()) {
                sRetMsg += "Select From Location" + "\n";
            }

            if (!_oLBLocationTo.IsSelected()) {
                sRetMsg += "Select To Location" + "\n";
            }

            // IDs are the location names, so the same place chosen twice is rejected.
            if (_oLBLocationFrom.IsSelected() && _oLBLocationTo.IsSelected()) {
                if (_oLBLocationTo.GetID().toString().equals(_oLBLocationFrom.GetID().toString())) {
                    sRetMsg += "From And To Location Cannot Be Same" + "\n";
                }
            }

            if (_oTvDepartureTime.getText().toString().isEmpty()) {
                sRetMsg += "Select Departure Time" + "\n";
            }

            if (_oTvArrivalTime.getText().toString().isEmpty()) {
                sRetMsg += "Select Arrival Time" + "\n";
            }

            // The time checks run only when both times are filled. An arrival earlier than
            // departure is always an error, while an equal arrival is only rejected for non-local
            // modes.
            if (!(_oTvDepartureTime.getText().toString().isEmpty() || _oTvArrivalTime.getText().toString().isEmpty())) {
                if (GetArrivalDateTime().ToCalendar().before(GetDepartureDateTime().ToCalendar())) {
                    sRetMsg += "Arrival Time Must Be Greater Than Departure Time" + "\n";
                }

                // Non-local modes need both times within the travel start and end, inclusive at
                // both ends, which come from the base class. For example, with travel from 10
                // March 09:00 to 12 March 18:00, an arrival at 12 March 18:00 passes and 18:01
                // fails.
                if (!GetConveyanceMode().equals("Local Conveyance")) {
                    DateTime oDTArrivalTime = GetArrivalDateTime();
                    if (!(oDTArrivalTime.ToCalendar().getTime().equals(_oDTTravelStartDateTime.ToCalendar().getTime())
                            || oDTArrivalTime.ToCalendar().getTime().after(_oDTTravelStartDateTime.ToCalendar().getTime()))
                            || !(oDTArrivalTime.ToCalendar().getTime().equals(_oDTTravelEndDateTime.ToCalendar().getTime())
                            || oDTArrivalTime.ToCalendar().getTime().before(_oDTTravelEndDateTime.ToCalendar().getTime()))) {
                        sRetMsg += "Arrival Time " + oDTArrivalTime.Format("dd-MMM-yyyy HH:mm") + " Must Be Between Travel Start And End Time" + "\n";
                    }

                    DateTime oDTDepartureTime = GetDepartureDateTime();
                    if (!(oDTDepartureTime.ToCalendar().getTime().equals(_oDTTravelStartDateTime.ToCalendar().getTime())
                            || oDTDepartureTime.ToCalendar().getTime().after(_oDTTravelStartDateTime.ToCalendar().getTime()))
                            || !(oDTDepartureTime.ToCalendar().getTime().equals(_oDTTravelEndDateTime.ToCalendar().getTime())
                            || oDTDepartureTime.ToCalendar().getTime().before(_oDTTravelEndDateTime.ToCalendar().getTime()))) {
                        sRetMsg += "Departure Time " + oDTDepartureTime.Format("dd-MM-yy HH:mm:ss") + " Must Be Between Travel Start And End Time" + "\n";
                    }

                    if (GetArrivalDateTime().ToCalendar().equals(GetDepartureDateTime().ToCalendar())) {
                        sRetMsg += "Arrival Time Cannot Equal To Departure Time" + "\n";
                    }
                } else {
                    DateTime oDTArrivalTime = GetArrivalDateTime();
                    if (!(oDTArrivalTime.ToCalendar().getTime().equals(_oDTTravelStartDateTime.ToCalendar().getTime())
                            || oDTArrivalTime.ToCalendar().getTime().after(_oDTTravelStartDateTime.ToCalendar().getTime()))
                            || !(oDTArrivalTime.ToCalendar().getTime().equals(_oDTTravelEndDateTime.ToCalendar().getTime())
                            || oDTArrivalTime.ToCalendar().getTime().before(_oDTTravelEndDateTime.ToCalendar().getTime()))) {

                        DateTime oDTArrivalTime_Date = DateTime.Parse(oDTArrivalTime.Format("dd-MMM-yyyy"), "dd-MMM-yyyy");
                        DateTime oDTTravelStartDateTime_Date = DateTime.Parse(_oDTTravelStartDateTime.Format("dd-MMM-yyyy"), "dd-MMM-yyyy");
                        DateTime oDTTravelEndDateTime_Date = DateTime.Parse(_oDTTravelEndDateTime.Format("dd-MMM-yyyy"), "dd-MMM-yyyy");

                        if (!(oDTArrivalTime_Date.equals(oDTTravelStartDateTime_Date) || oDTArrivalTime_Date.after(oDTTravelStartDateTime_Date))
                                || !(oDTArrivalTime_Date.equals(oDTTravelEndDateTime_Date) || oDTArrivalTime_Date.before(oDTTravelEndDateTime_Date))) {
                            sRetMsg += "Arrival Time " + oDTArrivalTime.Format("dd-MMM-yyyy HH:mm") + " Must Be Between Travel Start And End Time" + "\n";
                        } else {
                            Calendar oCal = oDTArrivalTime.ToCalendar();
                            oCal.set(Calendar.HOUR_OF_DAY, _oDTTravelStartDateTime.ToCalendar().get(Calendar.HOUR_OF_DAY));
                            oCal.set(Calendar.MINUTE, _oDTTravelStartDateTime.ToCalendar().get(Calendar.MINUTE));
                            oCal.set(Calendar.SECOND, _oDTTravelStartDateTime.ToCalendar().get(Calendar.SECOND));

                            _oTvArrivalTime.setText(DateTime.Create(oCal).Format("dd-MMM-yyyy hh:mm a"));
                            ToolTipBox.ShowWarningToolTip("Arrival Time Revised To" + _oTvArrivalTime.getText().toString(), null);
                        }
                    }

                    // The departure check below builds its date from the departure value. When it
                    // revises the departure, it copies the time of the nearer travel bound.
                    DateTime oDTDepartureTime = GetDepartureDateTime();
                    if (!(oDTDepartureTime.ToCalendar().getTime().equals(_oDTTravelStartDateTime.ToCalendar().getTime())
                            || oDTDepartureTime.ToCalendar().getTime().after(_oDTTravelStartDateTime.ToCalendar().getTime()))
                            || !(oDTDepartureTime.ToCalendar().getTime().equals(_oDTTravelEndDateTime.ToCalendar().getTime())
                            || oDTDepartureTime.ToCalendar().getTime().before(_oDTTravelEndDateTime.ToCalendar().getTime()))) {

                        DateTime oDTDepartureTime_Date = DateTime.Parse(oDTDepartureTime.Format("dd-MMM-yyyy"), "dd-MMM-yyyy");
                        DateTime oDTTravelStartDateTime_Date = DateTime.Parse(_oDTTravelStartDateTime.Format("dd-MMM-yyyy"), "dd-MMM-yyyy");
                        DateTime oDTTravelEndDateTime_Date = DateTime.Parse(_oDTTravelEndDateTime.Format("dd-MMM-yyyy"), "dd-MMM-yyyy");

                        if (!(oDTDepartureTime_Date.equals(oDTTravelStartDateTime_Date) || oDTDepartureTime_Date.after(oDTTravelStartDateTime_Date))
                                || !(oDTDepartureTime_Date.equals(oDTTravelEndDateTime_Date) || oDTDepartureTime_Date.before(oDTTravelEndDateTime_Date))) {

                            sRetMsg += "Departure Date " + oDTDepartureTime.Format("dd-MM-yy HH:mm:ss") + " Must Be Between Travel Start And End Time" + "\n";
                        } else {
                            Calendar oCal = oDTDepartureTime.ToCalendar();
                            // For example, with travel ending 12 March 18:00, a departure of 12
                            // March 20:00 is not before the start, so the end bound applies and
                            // the departure becomes 12 March 06:00 PM.
                            DateTime oDTBound = oDTDepartureTime.ToCalendar().getTime().before(_oDTTravelStartDateTime.ToCalendar().getTime()) ? _oDTTravelStartDateTime : _oDTTravelEndDateTime;
                            oCal.set(Calendar.HOUR_OF_DAY, oDTBound.ToCalendar().get(Calendar.HOUR_OF_DAY));
                            oCal.set(Calendar.MINUTE, oDTBound.ToCalendar().get(Calendar.MINUTE));
                            oCal.set(Calendar.SECOND, oDTBound.ToCalendar().get(Calendar.SECOND));

                            _oTvDepartureTime.setText(DateTime.Create(oCal).Format("dd-MMM-yyyy hh:mm a"));
                            ToolTipBox.ShowWarningToolTip("Departure Time Revised To" + _oTvDepartureTime.getText().toString(), null);
                        }
                    }
                }
            }

            // The base class check on finance and deviation approved amounts is appended to the
            // same message.
            sRetMsg += CheckFinanceAndDeviationApprovedAmountWithinMaximum();

            // The financial fields are only required when financial validation applies. The ticket
            // number is required only where the mode shows it, and the distance only when it is
            // visible. The fare and exchange rate must be above zero, and the currency position
            // must be above 0.
            if (financialValidationRequired()) {
                if (_oTvLblTicketNumber.getVisibility() == View.VISIBLE && _oEdtTicketNumber.getVisibility() == View.VISIBLE) {
                    if (_oEdtTicketNumber.getText().toString().trim().equals("")) {
                        sRetMsg += "Enter ticket no" + "\n";
                    }
                }

                if (_oEdtDistanceInKM.getVisibility() == View.VISIBLE) {
                    if (StringExtensions.ToDouble(_oEdtDistanceInKM.getText().toString()) <= 0) {
                        sRetMsg += "Enter distance in KM" + "\n";
                    }
                }

                if (StringExtensions.ToDouble(_oEdtBasicAmount.getText().toString()) <= 0) {
                    sRetMsg += "Enter fare amount" + "\n";
                }

                if (_oSpnCurrency.getSelectedItemPosition() <= 0) {
                    sRetMsg += "Select currency" + "\n";
                }

                if (StringExtensions.ToDouble(_oTvExchangeRate.getText().toString()) <= 0) {
                    sRetMsg += "Enter exchange rate" + "\n";
                }
            }

            if (!sRetMsg.isEmpty()) {
                ToolTipBox.ShowWarningToolTip(sRetMsg, null);
            } else {
                // Expense date and both times are stored in 24-hour "dd-MMM-yyyy HH:mm" text,
                // parsed from the 12-hour text shown on the card.
                String sExpenseOn = TravelPlanCreationActivity.ParseDTStringTo24HrsFormat(_oTvDepartureTime.getText().toString()).Format("dd-MMM-yyyy HH:mm");

                String sExpenseDetail = _oEdtTravelDetail.getText().toString();
                String sConveyanceMode = _oTvStripExpenseType.getText().toString();
                String sConveyanceClass = "";
                // A class is only recorded while the spinner is visible. Own vehicle modes hide
                // it, so they store an empty class.
                if (_oSpnTravelClass.getVisibility() == View.VISIBLE) {
                    sConveyanceClass = _oSpnTravelClass.getSelectedItem().toString();
                }

                String sFromLocation = _oLBLocationFrom.GetName();
                String sDepartureTime = TravelPlanCreationActivity.ParseDTStringTo24HrsFormat(_oTvDepartureTime.getText().toString()).Format("dd-MMM-yyyy HH:mm");
                String sToLocation = _oLBLocationTo.GetName();
                String sArrivalTime = TravelPlanCreationActivity.ParseDTStringTo24HrsFormat(_oTvArrivalTime.getText().toString()).Format("dd-MMM-yyyy HH:mm");
                String sTicketNo = _oEdtTicketNumber.getText().toString();
                String sDistanceInKM = _oEdtDistanceInKM.getText().toString();
                String sBasicAmount = _oEdtBasicAmount.getText().toString();
                String sOtherAmount = _oEdtOtherAmount.getText().toString();
                String sTaxAmount = _oEdtTaxAmount.getText().toString();
                String sMaximumAllowance = _oTvMaxAllowance.getText().toString();
                String sDeviationApprovalAmount = _oTvDeviationApproval.getText().toString();
                String sDeviationCalculation = _oTvDeviationCalculation.getText().toString();
                String sDeviationDescription = _oTvLblDevOnExpenseType.getText().toString();
                String sExchangeRate = _oTvExchangeRate.getText().toString();
                String sCurrency = _oSpnCurrency.getSelectedItem().toString();
                String sCancellationReason = _oSpnCancelReason.getSelectedItem().toString();
                String sBookedByCompany;
                // Paid-by is stored as a flag: "1" for the text "Company", "0" otherwise,
                // converted with ToBoolean.
                if (_oSpnPaidBy.getSelectedItem().toString().equals("Company")) {
                    /*1 for Company*/
                    sBookedByCompany = "1";
                } else {
                    sBookedByCompany = "0";
                }

                // The literal "null" is stored as the sync time. It remains there until
                // UploadDataToServer writes a real time stamp after the server accepts the row.
                final String sSyncOn = "null";
                final TravelConveyanceExpenseTable oTravelConveyanceExpenseTable = new TravelConveyanceExpenseTable();

                Long lExpenseID;
                // A card with no expense ID is new. It gets a millisecond offline ID and ExpenseID
                // 0, which later makes UploadDataToServer use the insert call and makes this
                // method offer an attachment.
                if (StringExtensions.IsNullWhiteSpaceOrNullWord(GetExpenseID())) {
                    final Long lOfflineID = System.currentTimeMillis();
                    oTravelConveyanceExpenseTable.SetOfflineID(lOfflineID);
                    lExpenseID = StringExtensions.ToLong("0");
                    SetOfflineID(lOfflineID + "");

                } else {
                    lExpenseID = StringExtensions.ToLong(GetExpenseID());
                    // An already synced expense first deletes its stored row by ExpenseID. It is
                    // then stored again under a fresh offline ID while keeping its server
                    // ExpenseID, so the upload takes the update call.
                    RealmInstancesCore.GetHRMInstance().GetRealm().executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            TravelConveyanceExpenseTable oRow = realm.where(TravelConveyanceExpenseTable.class)
                                    .equalTo("ExpenseID", StringExtensions.ToLong(GetExpenseID()))
                                    .findFirst();
                            oRow.deleteFromRealm();
                        }
                    });

                    final Long lOfflineID = System.currentTimeMillis();
                    oTravelConveyanceExpenseTable.SetOfflineID(lOfflineID);
                    SetOfflineID(lOfflineID + "");
                }

                oTravelConveyanceExpenseTable.SetTravelID(StringExtensions.ToLong(GetTravelID()));
                oTravelConveyanceExpenseTable.SetExpenseID(lExpenseID);
                oTravelConveyanceExpenseTable.SetSyncOn(sSyncOn);

                oTravelConveyanceExpenseTable.SetExpenseOn(sExpenseOn);
                oTravelConveyanceExpenseTable.SetExpenseType("Conveyance");
                oTravelConveyanceExpenseTable.SetExpenseDetail(sExpenseDetail);
                oTravelConveyanceExpenseTable.SetConveyanceMode(sConveyanceMode);
                oTravelConveyanceExpenseTable.SetConveyanceClass(sConveyanceClass);
                oTravelConveyanceExpenseTable.SetFromLocation(sFromLocation);
                oTravelConveyanceExpenseTable.SetDepartureTime(sDepartureTime);
                oTravelConveyanceExpenseTable.SetToLocation(sToLocation);
                oTravelConveyanceExpenseTable.SetArrivalTime(sArrivalTime);
                oTravelConveyanceExpenseTable.SetTicketNo(sTicketNo);
                oTravelConveyanceExpenseTable.SetDistanceInKM(StringExtensions.ToDouble(sDistanceInKM));
                oTravelConveyanceExpenseTable.SetBasicAmount(StringExtensions.ToDouble(sBasicAmount));
                oTravelConveyanceExpenseTable.SetOtherAmount(StringExtensions.ToDouble(sOtherAmount));
                oTravelConveyanceExpenseTable.SetTaxAmount(StringExtensions.ToDouble(sTaxAmount));
                oTravelConveyanceExpenseTable.SetMaximumAllowance(StringExtensions.ToDouble(sMaximumAllowance));
                oTravelConveyanceExpenseTable.SetDeviationApprovalAmount(StringExtensions.ToDouble(sDeviationApprovalAmount));
                oTravelConveyanceExpenseTable.SetDeviationCalculation(sDeviationCalculation);
                oTravelConveyanceExpenseTable.SetDeviationDescription(sDeviationDescription);
                oTravelConveyanceExpenseTable.SetExchangeRate(StringExtensions.ToDouble(sExchangeRate));
                oTravelConveyanceExpenseTable.SetCurrency(sCurrency);
                oTravelConveyanceExpenseTable.SetCancellationReason(sCancellationReason);
                oTravelConveyanceExpenseTable.SetBookedByCompany(StringExtensions.ToBoolean(sBookedByCompany));

                // Writes the row and shows the queued or updated tooltip.
                insertDataInRealm(oTravelConveyanceExpenseTable);
                
                // If the entry section is open, the header click listener from the base class is
                // run.
                if(_oLayoutGeneralEntrySection.getVisibility() == View.VISIBLE){
                	_oTvHeaderExpenseID.performClick();
                }
                
            	// After a local save the card stays read-only with the edit icon shown but
            	// disabled. SetValue enables editing again only once the row has a sync time.
            	_oIvEdit.setEnabled(false);
            	_oTvHeaderExpenseID.setEnabled(false);
            	_oIvSave.setVisibility(View.GONE);
            	_oIvEdit.setVisibility(View.VISIBLE);
                
                // Only a newly queued expense, one with ExpenseID 0, prompts for an attachment.
                if(oTravelConveyanceExpenseTable.GetExpenseID() == 0){
                	AskForAttachmentAfterSave();
                }
            }

        } else if (_eTravelExpenseEntryEditor.equals(TravelExpenseEntryEditor.DeviationApprover)) {
            String sDeviationApprovedAmount = _oTvDeviationApprovedAmount.getText().toString();
            String sFinalAmount = _oTvBoxFinalAmount.getText().toString();

            KSoap2AsmxWebServiceConnection oUpdateTravelExpenseForDeviationApproval = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(),"UpdateTravelExpenseForDeviationApproval");
            oUpdateTravelExpenseForDeviationApproval.AddParameter("TravelID", GetTravelID());
            oUpdateTravelExpenseForDeviationApproval.AddParameter("ExpenseID", GetExpenseID());
            oUpdateTravelExpenseForDeviationApproval.AddParameter("DeviationApprovedAmount", sDeviationApprovedAmount);
            oUpdateTravelExpenseForDeviationApproval.AddParameter("FinalAmount", sFinalAmount);
            oUpdateTravelExpenseForDeviationApproval.AddSessionAutoIDParameter();
            oUpdateTravelExpenseForDeviationApproval.AddUserIDParameter();

            oUpdateTravelExpenseForDeviationApproval.AddIAsyncResult(new IAsyncResult() {
                @Override
                public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                    if (oReturnResult.GetIsError()) {
                        ToolTipBox.ShowErrorToolTip("Error at " + "Update Travel Expense For Deviation Approval" + oReturnResult.GetResult(), null);
                    } else {
                        if (oReturnResult.GetResult().equals("Successfull")) {
                            ToolTipBox.ShowInformationToolTip("Record Saved" +
                                    "\nExpense ID: " + GetExpenseID() +
                                    "\nApproved Amount: " + GetDeviationApprovedAmount(), null);

                            _oTvHeaderExpenseID.performClick();
                            SetFocusToNextCard();
                        } else {
                            ToolTipBox.ShowErrorToolTip(oReturnResult.GetResult(), null);
                        }
                    }
                }
            });
            oUpdateTravelExpenseForDeviationApproval.Execute();
        }

    }

    /**
     * Locks the trip description fields: class, locations, times, detail, distance and ticket.
     */
    @Override
    protected void disableSpecificControls() {
        _oSpnTravelClass.setEnabled(false);
        _oLBLocationFrom.setEnabled(false);
        _oTvDepartureTime.setEnabled(false);
        _oLBLocationTo.setEnabled(false);
        _oTvArrivalTime.setEnabled(false);
        _oEdtTravelDetail.setEnabled(false);
        _oEdtDistanceInKM.setEnabled(false);
        _oEdtTicketNumber.setEnabled(false);
    }

    /**
     * Fills the card from stored values. The mode is applied first because
     * disableOrCollapsedControlsByConveyanceMode rebuilds the class list and sets the suppression
     * flag to false on exit. Events are suppressed only after that, so none of the writes below
     * trigger recalculations. The flag is released at the end.
     */
    public void SetValue(String sExpensesID, String sOfflineId, String SyncOn, String sConveyanceDetail, String sConveyanceMode, String sConveyanceClass, String sTicketNo, double dDistanceInKM, String sFromLocation, String sToLocation, @Nullable DateTime oDTArrivalTime, @Nullable DateTime oDTDepartureTime, double dFareAmount, double dTaxAmount, double dOtherAmount, String sCurrency, double dExchangeRate, double dTotalAmount, double dFinanceApprovedAmount, String sFinanceApprovedRemark, String sFinanceApprovedOn, boolean bAddNAAInDeviation, String sDeviationDescription, String sDeviationCalculation, double dDeviationApprovalAmount, double dDeviationApprovedAmount, String sDeviationApprovedOn, double dFinalAmount, double dMaximumAllowance, String sCancellationReason, boolean bBookedByCompany, TravelExpenseEntryEditor eTravelExpenseEntryEditor) {

        disableOrCollapsedControlsByConveyanceMode(sConveyanceMode);
        _bSupressEvents = true;

        _eTravelExpenseEntryEditor = eTravelExpenseEntryEditor;

        SetCardType(sConveyanceMode);
        SetOfflineID(sOfflineId);

        // ExpenseID 0 marks a row not yet on the server. The header then shows "Queued" instead of
        // an ID.
        if (StringExtensions.ToLong(sExpensesID)!=0) {
            SetExpenseID(sExpensesID);
            _oTvHeaderExpenseID.setText(sExpensesID);
        } else {
            SetExpenseID("0");
            _oTvHeaderExpenseID.setText("Queued");
        }

        _oSpnCurrency.setSelection(_oALTravelCurrency.indexOf(sCurrency));

        _oEdtTravelDetail.setText(sConveyanceDetail);
        // A stored deviation shows its label. HideDeviationStrip hides it again while the class
        // spinner shows "Select".
        if (!sDeviationDescription.equals("")) {
            _oTvLblDevOnExpenseType.setVisibility(View.VISIBLE);
            HideDeviationStrip();
        }

        _oTvStripExpenseType.setText(sConveyanceMode);
        _oTvBoxExpenseType.setText(sConveyanceMode);

        // The class is only restored when the spinner is enabled, which the mode step leaves false
        // for own vehicles. The position is looked up by text in the list built for this mode.
        if(_oSpnTravelClass.isEnabled()){
            _oSpnTravelClass.setSelection(_oAlTravelClassOrLocalConveyanceType.indexOf(sConveyanceClass));
        }
        
        // The locations are selected by name, which is also their ID. The first child view of each
        // box is disabled.
        _oLBLocationFrom.SetID(sFromLocation);
        _oLBLocationTo.SetID(sToLocation);
        
        _oLBLocationFrom.getChildAt(0).setEnabled(false);
        _oLBLocationTo.getChildAt(0).setEnabled(false);

        _oTvArrivalTime.setText(oDTArrivalTime.Format("dd-MMM-yyyy hh:mm a"));
        _oTvDepartureTime.setText(oDTDepartureTime.Format("dd-MMM-yyyy hh:mm a"));

        _oTvHeaderExpenseDate.setText(oDTDepartureTime.Format("dd-MMM-yyyy hh:mm a"));
        _oEdtTicketNumber.setText(sTicketNo);
        // The distance is shown as an integer by truncation. For example, 12.7 km appears as "12".
        _oEdtDistanceInKM.setText("" + (int) dDistanceInKM);
        _oEdtBasicAmount.setText("" + DoubleExtensions.To2DecimalFormatedNumber(dFareAmount, true, true));
        _oEdtTaxAmount.setText("" + DoubleExtensions.To2DecimalFormatedNumber(dTaxAmount, true, true));
        _oEdtOtherAmount.setText("" + DoubleExtensions.To2DecimalFormatedNumber(dOtherAmount, true, true));

        _oTvExchangeRate.setText("" + DoubleExtensions.To2DecimalFormatedNumber(dExchangeRate, true, true));

        SetTotalAmount(dTotalAmount);

        _oTvTotalAmount.setText(DoubleExtensions.To2DecimalFormatedNumber(dTotalAmount, true, true));


        // An empty reason selects the first cancellation entry. Otherwise the reason's index in
        // _oALBookingCancellationReason is used.
        _oSpnCancelReason.setSelection(sCancellationReason.isEmpty() ? 0 : _oALBookingCancellationReason.indexOf(sCancellationReason));
        // Company bookings select position 0 and others position 1, which matches the paid-by
        // listener's mapping.
        _oSpnPaidBy.setSelection(bBookedByCompany ? 0 : 1);
        _oTvBoxBookingBy.setText(_oSpnPaidBy.getSelectedItem().toString());


        _oTvDeviationCalculation.setText(sDeviationCalculation);
        // The calculation text is also kept as the view's tag.
        _oTvDeviationCalculation.setTag(sDeviationCalculation);

        SetDeviationDescription(sDeviationDescription);
        SetDeviationApprovalAmount(dDeviationApprovalAmount);

        _oTvDeviationApproval.setText("" + dDeviationApprovalAmount);
        _oTvBoxFinalAmount.setText(DoubleExtensions.To2DecimalFormatedNumber(dFinalAmount, true, true));

        _oTvMaxAllowance.setText("" + DoubleExtensions.To2DecimalFormatedNumber(dMaximumAllowance, true, true));
        _oTvBoxMaximumAmount.setText("" + dMaximumAllowance);

        // A maximum at or above the at-actual value shows the at-actual label instead of the
        // number.
        if(dMaximumAllowance >= TravelExpenseAmountConst.AtActual) {
            _oTvMaximumAllowanceAtActual.setVisibility(View.VISIBLE);
            _oTvMaxAllowance.setVisibility(View.GONE);
        } else {
            _oTvMaximumAllowanceAtActual.setVisibility(View.GONE);
            _oTvMaxAllowance.setVisibility(View.VISIBLE);
        }

        _oEdtFinanceApproveAmount.setText("" + dFinanceApprovedAmount);
        _oEdtFinanceRemark.setText(sFinanceApprovedRemark);

        _oTvDeviationApprovedAmount.setText("" + dDeviationApprovedAmount);

        _oChkBoxDisapproveInDeviation.setChecked(bAddNAAInDeviation);

        // The rejected amount depends on the approval state. Once both finance and deviation are
        // approved, it is total minus final. With finance only and no deviation requested, it is
        // total minus the finance amount. For example, total 1000 with finance 800 gives 200. In
        // every other case it is 0.
        if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(sFinanceApprovedOn)) {
            SetIsExpenseApproved(true);

            if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(sDeviationApprovedOn)) {
                SetIsDeviationApproved(true);

                _oTvBoxRejectedAmount.setText(DoubleExtensions.To2DecimalFormatedNumber(GetTotalAmount() - dFinalAmount, true, true));
            } else {
                if (GetDeviationApprovalAmount() == 0) {
                    _oTvBoxRejectedAmount.setText(DoubleExtensions.To2DecimalFormatedNumber(GetTotalAmount() - dFinanceApprovedAmount, true, true));
                } else {
                    _oTvBoxRejectedAmount.setText("0");
                }
            }
        } else {
            _oTvBoxRejectedAmount.setText("0");
        }

        _oTVStripFinanceApproval.setText("Finance Approval " + StringExtensions.ConvertToEmptyIfNullOrNullWord(sFinanceApprovedOn));
        _oTVStripDeviationApproval.setText("Deviation Approval " + StringExtensions.ConvertToEmptyIfNullOrNullWord(sDeviationApprovedOn));

        // The card counts as not canceled when the reason is empty or equals the first
        // cancellation entry.
        if (sCancellationReason.equals(_oALBookingCancellationReason.get(0)) || sCancellationReason.isEmpty()) {
            _oTvBoxCanceled.setText("No");
        } else {
            _oTvBoxCanceled.setText("Yes");
        }

        _oTvBoxExpenseAmount.setText("" + DoubleExtensions.To2DecimalFormatedNumber(dFinalAmount, true, true));
        _oTvBoxFinanceAmount.setText(DoubleExtensions.To2DecimalFormatedNumber(dFinanceApprovedAmount, true, true));
        _oTvBoxDeviationAmount.setText(DoubleExtensions.To2DecimalFormatedNumber(dDeviationApprovalAmount, true, true));
        _oTvBoxFinalAmount.setText(DoubleExtensions.To2DecimalFormatedNumber(dFinalAmount, true, true));

        // Locks the card through the base class after all values are written.
        disableControls();

        // Editing is only allowed once the row has a sync time. A queued row stays locked until
        // UploadDataToServer has sent it.
        if (StringExtensions.IsNullWhiteSpaceOrNullWord(SyncOn)) {
        	_oIvEdit.setEnabled(false);
        	_oTvHeaderExpenseID.setEnabled(false);
        } else {
        	_oIvEdit.setEnabled(true);
        	_oTvHeaderExpenseID.setEnabled(true);
        }

        _bSupressEvents = false;

    }

    /**
     * Sends one stored row to the server. Both insert and update requests are built, but only one
     * runs: ExpenseID 0 uses the insert, which has no ExpenseID parameter, and any other ID uses
     * the update. After success the row gets a sync time and is written back to Realm. The busy
     * indicator passed in is attached to both requests.
     */
    public static void UploadDataToServer(final TravelConveyanceExpenseTable oTravelConveyanceExpenseTable, IBusyIndicator oActivity) {

    	String sTravelID =  String.valueOf(oTravelConveyanceExpenseTable.GetTravelID());
        String sExpenseOn = oTravelConveyanceExpenseTable.GetExpenseOn();
        String sExpenseType = oTravelConveyanceExpenseTable.GetExpenseType();
        String sExpenseDetail = oTravelConveyanceExpenseTable.GetExpenseDetail();
        String sConveyanceMode = oTravelConveyanceExpenseTable.GetConveyanceMode();
        String sConveyanceClass = oTravelConveyanceExpenseTable.GetConveyanceClass();
        String sFromLocation = oTravelConveyanceExpenseTable.GetFromLocation();
        String sDepartureTime = oTravelConveyanceExpenseTable.GetDepartureTime();
        String sToLocation = oTravelConveyanceExpenseTable.GetToLocation();
        String sArrivalTime = oTravelConveyanceExpenseTable.GetArrivalTime();
        String sTicketNo = oTravelConveyanceExpenseTable.GetTicketNo();
        String sDistanceInKM = oTravelConveyanceExpenseTable.GetDistanceInKM() + "";
        String sBasicAmount = oTravelConveyanceExpenseTable.GetBasicAmount() + "";
        String sOtherAmount = oTravelConveyanceExpenseTable.GetOtherAmount() + "";
        String sTaxAmount = oTravelConveyanceExpenseTable.GetTaxAmount() + "";
        String sMaximumAllowance = oTravelConveyanceExpenseTable.GetMaximumAllowance() + "";
        String sDeviationApprovalAmount = oTravelConveyanceExpenseTable.GetDeviationApprovalAmount() + "";
        String sDeviationCalculation = oTravelConveyanceExpenseTable.GetDeviationCalculation();
        String sDeviationDescription = oTravelConveyanceExpenseTable.GetDeviationDescription();
        String sExchangeRate = oTravelConveyanceExpenseTable.GetExchangeRate() + "";
        String sCurrency = oTravelConveyanceExpenseTable.GetCurrency();
        String sCancellationReason = oTravelConveyanceExpenseTable.GetCancellationReason();
        // The company flag is sent as the text "true" or "false", not as the "1"/"0" used when
        // saving.
        String sBookedByCompany = String.valueOf(oTravelConveyanceExpenseTable.isBookedByCompany());

        String sOfflineID =  oTravelConveyanceExpenseTable.GetOfflineID()  + "";
        String sExpenseID =  oTravelConveyanceExpenseTable.GetExpenseID() + "";

        KSoap2AsmxWebServiceConnection oInsertTravelConveyanceExpense = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "InsertTravelConveyanceExpense");
        oInsertTravelConveyanceExpense.AddParameter("TravelID", sTravelID);
        oInsertTravelConveyanceExpense.AddParameter("OfflineID", sOfflineID);
        oInsertTravelConveyanceExpense.AddParameter("ExpenseOn", sExpenseOn);
        oInsertTravelConveyanceExpense.AddParameter("ExpenseType", sExpenseType);
        oInsertTravelConveyanceExpense.AddParameter("ExpenseDetail", sExpenseDetail);
        oInsertTravelConveyanceExpense.AddParameter("BasicAmount", sBasicAmount);
        oInsertTravelConveyanceExpense.AddParameter("OtherAmount", sOtherAmount);
        oInsertTravelConveyanceExpense.AddParameter("TaxAmount", sTaxAmount);
        oInsertTravelConveyanceExpense.AddParameter("MaximumAllowance", sMaximumAllowance);
        oInsertTravelConveyanceExpense.AddParameter("DeviationDescription", sDeviationDescription);
        oInsertTravelConveyanceExpense.AddParameter("DeviationCalculation", sDeviationCalculation);
        oInsertTravelConveyanceExpense.AddParameter("DeviationApprovalAmount", sDeviationApprovalAmount);
        oInsertTravelConveyanceExpense.AddParameter("Currency", sCurrency);
        oInsertTravelConveyanceExpense.AddParameter("ExchangeRate", sExchangeRate);
        oInsertTravelConveyanceExpense.AddParameter("CancellationReason", sCancellationReason);
        oInsertTravelConveyanceExpense.AddParameter("BookedByCompany", sBookedByCompany);
        oInsertTravelConveyanceExpense.AddParameter("ConveyanceMode", sConveyanceMode);
        oInsertTravelConveyanceExpense.AddParameter("ConveyanceClass", sConveyanceClass);
        oInsertTravelConveyanceExpense.AddParameter("FromLocation", sFromLocation);
        oInsertTravelConveyanceExpense.AddParameter("DepartureTime", sDepartureTime);
        oInsertTravelConveyanceExpense.AddParameter("ToLocation", sToLocation);
        oInsertTravelConveyanceExpense.AddParameter("ArrivalTime", sArrivalTime);
        oInsertTravelConveyanceExpense.AddParameter("DistanceInKM", sDistanceInKM);
        oInsertTravelConveyanceExpense.AddParameter("TicketNo", sTicketNo);
        oInsertTravelConveyanceExpense.SetBusyIndicatorMessage("Inserting Travel Conveyance Expense");
        oInsertTravelConveyanceExpense.SetIBusyIndicator(oActivity);

        oInsertTravelConveyanceExpense.AddSessionAutoIDParameter();
        oInsertTravelConveyanceExpense.AddUserIDParameter();


        final KSoap2AsmxWebServiceConnection oUpdateTravelConveyanceExpense = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "UpdateTravelConveyanceExpense");
        oUpdateTravelConveyanceExpense.AddParameter("TravelID", sTravelID);
        oUpdateTravelConveyanceExpense.AddParameter("OfflineID", sOfflineID);
        oUpdateTravelConveyanceExpense.AddParameter("ExpenseID", sExpenseID);
        oUpdateTravelConveyanceExpense.AddParameter("ExpenseOn", sExpenseOn);
        oUpdateTravelConveyanceExpense.AddParameter("ExpenseType", sExpenseType);
        oUpdateTravelConveyanceExpense.AddParameter("ExpenseDetail", sExpenseDetail);
        oUpdateTravelConveyanceExpense.AddParameter("BasicAmount", sBasicAmount);
        oUpdateTravelConveyanceExpense.AddParameter("OtherAmount", sOtherAmount);
        oUpdateTravelConveyanceExpense.AddParameter("TaxAmount", sTaxAmount);
        oUpdateTravelConveyanceExpense.AddParameter("MaximumAllowance", sMaximumAllowance);
        oUpdateTravelConveyanceExpense.AddParameter("DeviationDescription", sDeviationDescription);
        oUpdateTravelConveyanceExpense.AddParameter("DeviationCalculation", sDeviationCalculation);
        oUpdateTravelConveyanceExpense.AddParameter("DeviationApprovalAmount", sDeviationApprovalAmount);
        oUpdateTravelConveyanceExpense.AddParameter("Currency", sCurrency);
        oUpdateTravelConveyanceExpense.AddParameter("ExchangeRate", sExchangeRate);
        oUpdateTravelConveyanceExpense.AddParameter("CancellationReason", sCancellationReason);
        oUpdateTravelConveyanceExpense.AddParameter("BookedByCompany", sBookedByCompany);
        oUpdateTravelConveyanceExpense.AddParameter("TicketNo", sTicketNo);
        oUpdateTravelConveyanceExpense.AddParameter("DistanceInKM", sDistanceInKM);
        oUpdateTravelConveyanceExpense.AddParameter("ArrivalTime", sArrivalTime);
        oUpdateTravelConveyanceExpense.AddParameter("ToLocation", sToLocation);
        oUpdateTravelConveyanceExpense.AddParameter("DepartureTime", sDepartureTime);
        oUpdateTravelConveyanceExpense.AddParameter("FromLocation", sFromLocation);
        oUpdateTravelConveyanceExpense.AddParameter("ConveyanceClass", sConveyanceClass);
        oUpdateTravelConveyanceExpense.AddParameter("ConveyanceMode", sConveyanceMode);
        oUpdateTravelConveyanceExpense.SetBusyIndicatorMessage("Updating Conveyance");
        oUpdateTravelConveyanceExpense.SetIBusyIndicator(oActivity);

        oUpdateTravelConveyanceExpense.AddSessionAutoIDParameter();
        oUpdateTravelConveyanceExpense.AddUserIDParameter();

        if (oTravelConveyanceExpenseTable.GetExpenseID() == 0) {
            oInsertTravelConveyanceExpense.AddIAsyncResult(new IAsyncResult() {
                @Override
                public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                    if (oReturnResult.GetIsError()) {
                        ToolTipBox.ShowErrorToolTip("Error at " + "Insert Travel Conveyance Expense" + oReturnResult.GetMessage(), null);
                    } else {
                        // A result that is not an error message string is taken as the new server
                        // expense ID. Setting it and the sync time inside a transaction lets the
                        // setters run when the row is a managed Realm object, which Realm only
                        // allows in a write transaction.
                        if (!StringExtensions.IsErrorMessageString(oReturnResult.GetResult())) {
                            final String sExpenseID = oReturnResult.GetResult();
                            RealmInstancesCore.GetHRMInstance().GetRealm().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    oTravelConveyanceExpenseTable.SetExpenseID(StringExtensions.ToLong(sExpenseID));
                                    oTravelConveyanceExpenseTable.SetSyncOn(DateTime.Create(Calendar.getInstance()).Format("dd-MM-yy HH:mm:ss"));
                                }
                            });

                            insertDataInRealm(oTravelConveyanceExpenseTable);	
                            // Attachments saved under the offline name are renamed to use the
                            // server ID. For example, travel 42 with offline ID 123 and new
                            // expense 981 turns "Offline_42_123" into "42_981".
                            String sOldName = "Offline_" + oTravelConveyanceExpenseTable.GetTravelID() + "_" + oTravelConveyanceExpenseTable.GetOfflineID();
    	                    String sNewName = oTravelConveyanceExpenseTable.GetTravelID() + "_" + oTravelConveyanceExpenseTable.GetExpenseID();
    	                    TravelPlanCreationActivity.RenameImageAfterGettingExpenseID(sOldName, sNewName);
                            
                            // Only a TravelPlanCreationActivity refreshes its UI after a sync,
                            // with its busy indicator shown first.
                            if (oActivity instanceof TravelPlanCreationActivity) {
                            	oActivity.ShowBusyIndicator();
                                ((TravelPlanCreationActivity) oActivity).updateUIAfterSyncCompleted();
                            }
                        } else {
                            ToolTipBox.ShowErrorToolTip(oReturnResult.GetResult(), null);
                        }
                    }
                }
            });
            oInsertTravelConveyanceExpense.Execute();
        } else {
            oUpdateTravelConveyanceExpense.AddIAsyncResult(new IAsyncResult() {
                @Override
                public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                    if (oReturnResult.GetIsError()) {
                        ToolTipBox.ShowErrorToolTip("Error at " + "Update Travel Hotel Expense" + oReturnResult.GetMessage(), null);
                    } else {
                        // An update only counts as done when the result reads "Successfull". The
                        // row then just gets a new sync time, since its ExpenseID is already
                        // known.
                        if (oReturnResult.GetResult().equals("Successfull")) {
                            RealmInstancesCore.GetHRMInstance().GetRealm().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    oTravelConveyanceExpenseTable.SetSyncOn(DateTime.Create(Calendar.getInstance()).Format("dd-MM-yy HH:mm:ss"));
                                }
                            });

                            insertDataInRealm(oTravelConveyanceExpenseTable);

                            if (oActivity instanceof TravelPlanCreationActivity){
                            	oActivity.ShowBusyIndicator();
                                ((TravelPlanCreationActivity) oActivity).updateUIAfterSyncCompleted();
                            }
                        } else {
                            ToolTipBox.ShowErrorToolTip(oReturnResult.GetResult(), null);
                        }
                    }
                }
            });
            oUpdateTravelConveyanceExpense.Execute();
        }

    }

    /**
     * Copies or updates the row in Realm inside one transaction. It reports "Record Queued" while
     * the row has no sync time and "Record Updated" once it has one, with the row's total and
     * deviation amounts.
     */
    public static void insertDataInRealm(final TravelConveyanceExpenseTable oTravelConveyanceExpenseTable) {
        RealmInstancesCore.GetHRMInstance().GetRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(oTravelConveyanceExpenseTable);

                String sMessage = "Record Queued ";
                if (!StringExtensions.IsNullWhiteSpaceOrNullWord(oTravelConveyanceExpenseTable.GetSyncOn())) {
                    sMessage = "Record Updated ";
                }

                ToolTipBox.ShowInformationToolTip(sMessage +
                        "\nExpense Amount: " + oTravelConveyanceExpenseTable.GetTotalAmount() +
                        "\n\nDeviation Amount: " + oTravelConveyanceExpenseTable.GetDeviationApprovalAmount(), null);

            }
        });
    }

    /**
     * When financial validation is required, the cancellation reason and ticket follow bEnable.
     * Otherwise they take the opposite state. The first child view of each location box is always
     * disabled, whatever the flag.
     */
    @Override
    protected void disableSpecifiControlsOnEdit(boolean bEnable) {
        if (financialValidationRequired()) {
            _oSpnCancelReason.setEnabled(bEnable);
            _oEdtTicketNumber.setEnabled(bEnable);
        } else {
            _oSpnCancelReason.setEnabled(!bEnable);
            _oEdtTicketNumber.setEnabled(!bEnable);
        }
        if(_oLBLocationFrom != null && _oLBLocationTo != null){
        	_oLBLocationFrom.getChildAt(0).setEnabled(false);
        	_oLBLocationTo.getChildAt(0).setEnabled(false);
        }
    }

    /**
     * Both departure dialogs share one Calendar that starts at the current time. The date dialog
     * sets year, month and day, then opens the time dialog. The time dialog sets hour and minute
     * and writes the result, unless events are suppressed. The Calendar keeps its seconds from
     * creation, and the displayed format drops them.
     */
    private void initDepartureDTPickerDialog() {
        final Calendar oCalendar = Calendar.getInstance();
        _oDPDeparture = new DatePickerDialog(_oContext, DatePickerDialog.THEME_HOLO_DARK, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                oCalendar.set(Calendar.YEAR, year);
                oCalendar.set(Calendar.MONTH, month);
                oCalendar.set(Calendar.DATE, dayOfMonth);

                _oTPDeparture.show();
            }
        }, oCalendar.get(Calendar.YEAR), oCalendar.get(Calendar.MONTH), oCalendar.get(Calendar.DAY_OF_MONTH));


        _oTPDeparture = new TimePickerDialog(_oContext, DatePickerDialog.THEME_HOLO_DARK, new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                oCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                oCalendar.set(Calendar.MINUTE, minute);

                if (!_bSupressEvents) {
                    _oTvDepartureTime.setText(DateTime.Format("dd-MMM-yyyy hh:mm a", oCalendar));
                    onDepartureTimeValueChanged();
                }
            }
        }, oCalendar.get(Calendar.HOUR_OF_DAY), oCalendar.get(Calendar.MINUTE), true);
        // The time dialog cannot be dismissed with the back key, so after a date is chosen the
        // user goes through the time step. The dialog uses a 24-hour view.
        _oTPDeparture.setCancelable(false);
        _oTPDeparture.setTitle("Select Time (24 Hrs. Clock)");
    }

    /**
     * Writes a departure given by code and propagates it to the arrival and header date. This is
     * not blocked by the suppression flag, although the total recalculation inside it is.
     */
    public void SetDepartureTime(DateTime oDT) {
        _oTvDepartureTime.setText(oDT.Format("dd-MMM-yyyy hh:mm a"));
        onDepartureTimeValueChanged();
    }

    /**
     * Hides the deviation label only while the class spinner shows "Select", so no deviation is
     * shown before a class is picked. The deviation description itself is left unchanged.
     */
    public void HideDeviationStrip(){
        if(_oSpnTravelClass != null && _oSpnTravelClass.getSelectedItem() != null){
            if(_oSpnTravelClass.getSelectedItem().toString().equalsIgnoreCase("Select")){
                _oTvLblDevOnExpenseType.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills one field from recognized speech and returns true only when a value was accepted.
     * Classes and locations match their list text ignoring case. A location is then selected by
     * passing the recognized text itself to SetID. Amount and distance first try the text as a
     * number. If that yields 0, they retry after ConvertWordToNumber, and a second 0 returns false
     * with 0 left in the field.
     */
    @Override
    public boolean FillValueFromVoiceCommands(String sResult, String sType){

        if(sResult.isEmpty())
            return false;

        if (StringExtensions.ConvertToEmptyIfNullOrNullWord(sType).equals(ConveyanceFieldsConst.TravelClass)) {
            if (!sResult.isEmpty()) {
                for (int iTravelClass = 0; iTravelClass < _oAlTravelClassOrLocalConveyanceType.size(); iTravelClass++) {
                    if (_oAlTravelClassOrLocalConveyanceType.get(iTravelClass).equalsIgnoreCase(sResult)) {
                        _oSpnTravelClass.setSelection(iTravelClass);
                        return true;
                    }
                }
            }
        }else if (StringExtensions.ConvertToEmptyIfNullOrNullWord(sType).equalsIgnoreCase(ConveyanceFieldsConst.BasicAmount)) {

            // A nonzero basic amount completes the last question, so the strip is rebuilt fresh.
            // For example, "250" becomes 250.0 and returns true.
            _oEdtBasicAmount.setText(StringExtensions.ToDouble(sResult) + "");
            if(StringExtensions.ToDouble(sResult) != 0d){
                RemoveVRStrip();
                addFreshVRStrip();
                return true;
            }

            sResult = ConvertWordToNumber(sResult);
            _oEdtBasicAmount.setText(StringExtensions.ToDouble(sResult) + "");
            if(!sResult.isEmpty() && !(StringExtensions.ToDouble(sResult) == 0d)){
                RemoveVRStrip();
                addFreshVRStrip();
                return true;
            }

        }else if (StringExtensions.ConvertToEmptyIfNullOrNullWord(sType).equalsIgnoreCase(ConveyanceFieldsConst.ToLocation)) {

            for (int iToLocation = 0; iToLocation < _oALTravelConveyanceLocation.size(); iToLocation++) {
                if (_oALTravelConveyanceLocation.get(iToLocation).equalsIgnoreCase(sResult)) {
                    _oLBLocationTo.SetID(sResult);
                    return true;
                }
            }


        }else if (StringExtensions.ConvertToEmptyIfNullOrNullWord(sType).equalsIgnoreCase(ConveyanceFieldsConst.FromLocation)) {

            for (int iFromLocation = 0; iFromLocation < _oALTravelConveyanceLocation.size(); iFromLocation++) {
                if (_oALTravelConveyanceLocation.get(iFromLocation).equalsIgnoreCase(sResult)) {
                    _oLBLocationFrom.SetID(sResult);
                    return true;
                }
            }


        }else if (StringExtensions.ConvertToEmptyIfNullOrNullWord(sType).equalsIgnoreCase(ConveyanceFieldsConst.DistanceInKM)) {

            // The distance text is written even when it parses to 0. The strip is not moved here;
            // the distance watcher recomputes the maximum and the totals.
            _oEdtDistanceInKM.setText(StringExtensions.ToDouble(sResult) + "");
            if(StringExtensions.ToDouble(sResult) != 0d){
                return true;
            }

            sResult = ConvertWordToNumber(sResult);
            _oEdtDistanceInKM.setText(StringExtensions.ToDouble(sResult) + "");
            if(!sResult.isEmpty() && !(StringExtensions.ToDouble(sResult) == 0d)){
                return true;
            }

        }

        return false;
    }

    /**
     * The home currency from AppDataHRM uses rate 1. Any other currency takes the holder
     * activity's rate for the expense date. The total and deviation are then recomputed with the
     * new rate.
     */
    @Override
    protected void onCurrencySelectionChanged() {
        String sCurrency = _oSpnCurrency.getSelectedItem().toString();

        if(sCurrency.equals(AppDataHRM.Current().GetCurrency())) {
            _oTvExchangeRate.setText("1");
        } else {
            _oTvExchangeRate.setText("" + _oTravelEntriesHolderActivity.GetExchangeRateFromForeignCurrencyExchangeRate(getExpenseOnForCurrencyConversion(), sCurrency));
        }

        onAmountValueChanged();
    }

    /**
     * Rebuilds the voice question list for the current mode. Own vehicles ask distance, from, to
     * and basic amount. Local conveyance asks class, distance, from, to and basic amount. Other
     * modes ask class, from, to and basic amount. Each question gets the next index, and the
     * second argument comes from ConveyanceModelAnswerConst.
     */
    @Override
    public void SetVRProgressView(){

        _oQVoiceQuestions = new VoiceQuestions(_oContext, this);
        _oLayoutVRStrip.removeAllViews();
        _oLayoutVRStrip.addView(_oQVoiceQuestions);

        int iIndex = 0;
        if(!GetConveyanceMode().equalsIgnoreCase("Own Car") && !GetConveyanceMode().equalsIgnoreCase("Own Motorcycle")){
            _oQVoiceQuestions.AddQuestion(iIndex++, ConveyanceFieldsConst.TravelClass, ConveyanceModelAnswerConst.TravelClass);
        }


        if(GetConveyanceMode().equalsIgnoreCase("Local Conveyance")
                || GetConveyanceMode().equalsIgnoreCase("Own Car") || GetConveyanceMode().equalsIgnoreCase("Own Motorcycle")){
            _oQVoiceQuestions.AddQuestion(iIndex++, ConveyanceFieldsConst.DistanceInKM, ConveyanceModelAnswerConst.DistanceInKM);
        }


        _oQVoiceQuestions.AddQuestion(iIndex++, ConveyanceFieldsConst.FromLocation, ConveyanceModelAnswerConst.FromLocation);


        _oQVoiceQuestions.AddQuestion(iIndex++, ConveyanceFieldsConst.ToLocation, ConveyanceModelAnswerConst.ToLocation);

        _oQVoiceQuestions.AddQuestion(iIndex++, ConveyanceFieldsConst.BasicAmount, ConveyanceModelAnswerConst.BasicAmount);


    }

    /**
     * Moves the voice strip to the row of the given field, optionally switching to the next
     * question first. The insert positions are fixed child indexes in the card's sections: class
     * at 2, distance at 5, from at 7 and to at 9 in the general section, and basic amount at 1 in
     * the expense section. They must follow any change to the layout order. For any other field
     * name the strip is only removed.
     */
    @Override
    public void AddVRStripBelow(String sField, boolean bSwitchQue){

        if(!sField.isEmpty()) {
            if(bSwitchQue)
                _oQVoiceQuestions.onRightToLeftSwipe();

            RemoveVRStrip();


            if(StringExtensions.ConvertToEmptyIfNullOrNullWord(sField).equalsIgnoreCase(ConveyanceFieldsConst.TravelClass)){
                _oLayoutGeneralEntrySection.addView(_oLayoutVRStrip,2);
            }else if(StringExtensions.ConvertToEmptyIfNullOrNullWord(sField).equalsIgnoreCase(ConveyanceFieldsConst.BasicAmount)){
                _oLayoutExpenseAndApprovalSection.addView(_oLayoutVRStrip,1); /*BasicAmount*/
            }else if(StringExtensions.ConvertToEmptyIfNullOrNullWord(sField).equalsIgnoreCase(ConveyanceFieldsConst.ToLocation)){
                _oLayoutGeneralEntrySection.addView(_oLayoutVRStrip,9); /*ToLocation*/
            }else if(StringExtensions.ConvertToEmptyIfNullOrNullWord(sField).equalsIgnoreCase(ConveyanceFieldsConst.FromLocation)){
                _oLayoutGeneralEntrySection.addView(_oLayoutVRStrip,7); /*FromLocation*/
            }
            else if(StringExtensions.ConvertToEmptyIfNullOrNullWord(sField).equalsIgnoreCase(ConveyanceFieldsConst.DistanceInKM)){
                // A hidden distance field, as in public modes, skips straight to the from-location
                // question, switching the question again.
                if(_oEdtDistanceInKM.getVisibility() == View.VISIBLE)
                    _oLayoutGeneralEntrySection.addView(_oLayoutVRStrip,5); /*DistanceInKM*/
                else
                    AddVRStripBelow(ConveyanceFieldsConst.FromLocation, true);
            }

            ScrollToNextView(_oLayoutVRStrip);
        }

    }

    /**
     * Creates a new, hidden strip layout 80 pixels tall with 5-pixel margins and puts it at the
     * class position of the general section. It also looks up the microphone icons.
     * SetVRProgressView then builds a new question list inside it.
     */
    @Override
    public void addFreshVRStrip(){

        _oLayoutVRStrip = new LinearLayout(_oContext);
        _oIVStripMike = (ImageView) findViewById(R.id.TravelConveyanceExpenseEntryCard_IVStripMike);
        _oIVStripMikeOff = (ImageView) findViewById(R.id.TravelConveyanceExpenseEntryCard_IVStripMikeOff);
        LinearLayout.LayoutParams oLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 80);
        oLP.setMargins(5, 5, 5, 5);
        _oLayoutVRStrip.setLayoutParams(oLP);
        _oLayoutVRStrip.setOrientation(LinearLayout.VERTICAL);
        _oLayoutVRStrip.setVisibility(View.GONE);
        _oLayoutGeneralEntrySection.addView(_oLayoutVRStrip,2); /*TravelClass*/

        SetVRProgressView();

    }

    /**
     * Field keys used both as question names for the voice strip and for comparison with the
     * current question in the listeners.
     */
    private class ConveyanceFieldsConst{
        public static final String BasicAmount = "Basic Amount";
        public static final String TravelClass = "Travel Class";
        public static final String Description = "Description";
        public static final String FromLocation = "From Location";
        public static final String ToLocation = "To Location";
        public static final String DistanceInKM = "Distance In KM";
    }

    /**
     * Example answers passed with each question as AddQuestion's third argument, one per field key
     * of the same name.
     */
    private class ConveyanceModelAnswerConst{
        public static final String BasicAmount = "250";
        public static final String TravelClass = "Cab";
        public static final String FromLocation = "Hotel";
        public static final String ToLocation = "Visitor Place";
        public static final String DistanceInKM = "20";

    }
}
