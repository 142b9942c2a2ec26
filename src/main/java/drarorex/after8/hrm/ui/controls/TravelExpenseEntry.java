/*
 * Shows one travel-expense record as an expandable Android card: a summary dashboard of coloured
 * amount boxes, plus general and amount/approval sections for editing. Typing in the basic, tax or
 * other amount, or a change of exchange rate, expense date or currency, runs
 * basicTaxOtherAmountAndExchangeRateTextChange, which derives the maximum allowance, the total and
 * the deviation amount. Further watchers copy those results into the dashboard boxes. SetValue
 * loads a stored record with _bSupressEvents raised so that none of those recomputations run, then
 * disableControls picks the mode from the editor role. Saving writes a TravelExpenseTable row to
 * Realm under a time-based offline ID, and the static UploadDataToServer later sends that row to
 * the server as an insert or an update, depending on whether it already has a server ExpenseID.
 */
package drarorex.after8.hrm.ui.controls;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import drarorex.after8.core.RealmInstancesCore;
import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.R;
import drarorex.after8.hrm.TravellingHolder;
import drarorex.after8.hrm.constants.TravelExpenseAmountConst;
import drarorex.after8.hrm.constants.TravelExpenseEntryEditor;
import drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable;
import drarorex.after8.hrm.realm.ListValueTable;
import drarorex.after8.hrm.realm.TravelAllowanceTable;
import drarorex.after8.hrm.realm.TravelConveyanceExpenseTable;
import drarorex.after8.hrm.realm.TravelExpenseTable;
import drarorex.after8.hrm.realm.TravelHotelExpenseTable;
import drarorex.after8.hrm.ui.activities.TravelEntriesHolderActivity;
import drarorex.after8.hrm.ui.activities.TravelPlanCreationActivity;

import fenreno.DateTime;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.DoubleExtensions;
import fenreno.extensions.StringExtensions;
import fenreno.generic.ui.activities.HomeActivityBase;
import fenreno.inbuiltapps.Camera;
import fenreno.inbuiltapps.Gallery;
import fenreno.ui.IBusyIndicator;
import fenreno.ui.IQuestionDialogClickListener;
import fenreno.ui.ToolTipBox;
import fenreno.ui.dialogs.FileChooserDialog;
import fenreno.ui.pages.DynamicActivityBase;

/**
 * Fields and helpers such as _bSupressEvents, _eTravelExpenseEntryEditor, GetTotalAmount,
 * GetExpenseID and financialValidationRequired are not declared in this class and come from the
 * base card; the code here reads and writes them as shared state.
 */
public class TravelExpenseEntry extends TravelExpenseAndDeviationCardBase {
    /**
     * Keys that name the two voice questions. The same strings are registered in
     * SetVRProgressView, compared against VoiceQuestions.GetCurrentQue() in the text watchers and
     * matched in AddVRStripBelow and FillValueFromVoiceCommands, so all of these places must use
     * identical text.
     */
    private class ExpenseFieldsConst {
        final static String Description = "Description";
        final static String BasicAmount = "Basic Amount";
    }

    /**
     * Sample answers passed as the third argument of each AddQuestion call, paired with the field
     * key of the same name.
     */
    private class ExpenseModelAnswerConst {
        public static final String Description = "Parking Charges";
        public static final String BasicAmount = "250";
    }

    /**
     * Approval panels; initControls hides both right after lookup.
     */
    protected LinearLayout _oLayoutFinanceApproval,_oLayoutDeviationApproval;
    /**
     * The dashboard is shown as the alternative to the two entry sections: the edit, header and
     * disableControls handlers show one side and hide the other.
     */
    protected LinearLayout _oLayoutDashboard;
    protected LinearLayout _oLayoutGeneralEntrySection;
    protected LinearLayout _oLayoutExpenseAndApprovalSection;
    /**
     * Checked with instanceof against TravelPlanCreationActivity and HomeActivityBase to decide
     * which activity API opens dialogs, shows attachments and scrolls.
     */
    private Context _oContext;
    /**
     * Root view inflated from travel_expense_entry_card by the full constructor. The
     * single-argument constructor never sets it.
     */
    private View _oView;

    /**
     * The date dialog opens the time dialog when a date is chosen, and both write into one shared
     * Calendar; see initializeDateTimePickerDialog.
     */
    protected DatePickerDialog _oDatePickerDialog;
    protected TimePickerDialog _oTimePickerDialog;

    /**
     * Stored in TravelPlanCreationActivity._sActivityResult just before the file chooser opens.
     */
    public static final String AddExpensePhoto = "AddExpensePhoto";

    /**
     * Camera, gallery and chooser are created together by initAttachmentsObject, and only for the
     * two supported context types.
     */
    protected Camera _oCameraAddUserPhoto;
    protected Gallery _oGalleryAddUserPhoto;
    protected FileChooserDialog _oFileChooserDialogAddUserPhoto;

    /**
     * Header icons; their visibility pattern is the card's mode and is set by disableControls, the
     * edit click and a successful save.
     */
    protected ImageView _oIvAttachFile;
    protected ImageView _oIvShowAttachment;
    protected ImageView _oIvSave;
    protected ImageView _oIvEdit;
    protected ImageView _oIvDelete;
    protected TextView _oTvHeaderExpenseID;
    protected TextView _oTvHeaderExpenseDate;
    /**
     * Currency picker. Its list is replaced by the constructor's currency list, and a selection
     * change recomputes the exchange rate.
     */
    protected Spinner _oSpnCurrency;
    protected TextView _oTvBoxExpenseType;
    protected TextView _oTvBoxBookingBy;
    protected TextView _oTvBoxCanceled;
    protected TextView _oTvBoxFinalAmount;
    protected TextView _oTvBoxRejectedAmount;
    protected TextView _oTvStripExpenseType;

    /**
     * Entry controls. The three amount EditTexts and the exchange rate feed the total; the
     * finance-approved amount, the deviation-approved amount and the checkbox feed the final and
     * rejected boxes.
     */
    protected TextView _oTvExpenseDate;
    protected TextView _oTvTotalAmount;
    protected TextView _oTvMaxAllowance;
    protected EditText _oEdtBasicAmount;
    protected EditText _oEdtTaxAmount;
    protected EditText _oEdtOtherAmount;
    /**
     * A TextView, yet it carries a text watcher, so setting its text from code (for example in
     * onCurrencySelectionChanged) recomputes the total.
     */
    protected TextView _oTvExchangeRate;
    protected TextView _oTvDeviationApproval;
    protected TextView _oTvDeviationCalculation;
    /**
     * Voice input can also fill this field through FillValueFromVoiceCommands.
     */
    protected EditText _oEdtExpenseDetail;
    protected EditText _oEdtFinanceApproveAmount;
    protected TextView _oTvDeviationApprovedAmount;
    protected EditText _oEdtFinanceRemark;
    protected Spinner _oSpnPaidBy;
    protected Spinner _oSpnCancelReason;
    /**
     * When checked, the finance-disapproved part of the expense is handled as deviation;
     * onFinanceApprovedAmountValueChanged and deviationApprovedAmountTextChange branch on it.
     */
    protected CheckBox _oChkBoxDisapproveInDeviation;
    /**
     * setAdaptersToSpinners first fills this from Realm, then the full constructor replaces it
     * with its own currency list. SetValue looks currencies up in whichever list is held last.
     */
    protected ArrayList<String> _oALTravelCurrency;

    /**
     * Currency label; its visibility is the state flag read by the "More/Less" link.
     */
    private TextView _oTvLblCurrency, _oTvLblExchangeRate;

    protected TextView _oTVStripFinanceApproval,_oTVStripDeviationApproval;
    protected TextView _oTvLblDevOnExpenseType;

    /**
     * Dashboard boxes; the watchers in setCommonHeaderClickListener copy the matching entry fields
     * into them.
     */
    protected TextView _oTvBoxExpenseAmount;
    protected TextView _oTvBoxMaximumAmount;
    protected TextView _oTvBoxDeviationAmount;
    protected TextView _oTvMaximumAllowanceAtActual;
    /**
     * Filled from the Realm list named "Booking Cancellation Reason". SetValue treats its first
     * entry as "not canceled" and calls get(0) on it, so that lookup needs at least one entry.
     */
    protected ArrayList<String> _oALBookingCancellationReason;
    protected TextView _oTvBoxFinanceAmount;
    /**
     * Toggles the currency and exchange-rate rows between shown and hidden.
     */
    protected TextView _oTVLinkMore;

    //region VR
    protected ImageView _oIVDrawerToggle;
    /**
     * Found by id in initControls, but addFreshVRStrip replaces the reference with a newly built
     * LinearLayout. From then on every VR method works on the new strip.
     */
    protected LinearLayout _oLayoutVRStrip;
    /**
     * Recreated by every SetVRProgressView call, so the question position restarts whenever the
     * strip is rebuilt.
     */
    protected VoiceQuestions _oQVoiceQuestions;
    protected ImageView _oIVStripMike;
    protected ImageView _oIVStripMikeOff;
    //endregion

    private String sOfflineID;

    /**
     * Holds the string form of a long offline ID. expenseEntrySaveClick sets it from
     * System.currentTimeMillis() and SetValue sets it from stored data; it keys local Realm
     * deletes and offline attachment names.
     */
    protected void SetOfflineID(String SOfflineID)
    {
        sOfflineID = SOfflineID;
    }

    public String GetOfflineID()
    {
        return sOfflineID;
    }


    /**
     * Returns the checkbox state itself, so it reflects the latest toggle even before the card is
     * saved.
     */
    @Override
    public boolean IsDeviationContainsFinanceDisapprovedAmount()
    {
        return _oChkBoxDisapproveInDeviation.isChecked();
    }

    /**
     * Only keeps the context; no layout is inflated and initControls does not run, so every view
     * field stays null on this path.
     */
    public TravelExpenseEntry(Context context) {
        super(context);
        _oContext = context;
    }

    /**
     * Creates the photo tools for the two supported activity types. For any other context the
     * camera, gallery and chooser fields stay null.
     */
    protected void initAttachmentsObject() {
        //region Add User Photo
        if (_oContext instanceof TravelPlanCreationActivity) {
            // The "IMG" string goes into the Camera constructor unchanged.
            _oCameraAddUserPhoto = new Camera((TravelPlanCreationActivity) _oContext, "IMG");
            _oGalleryAddUserPhoto = new Gallery((TravelPlanCreationActivity) _oContext);

            // Registers this card's camera in a static slot on TravelPlanCreationActivity.
            // onInsertAttachmentClick registers it again when its chooser opens, so the card that
            // opened a chooser last owns the slot.
            TravelPlanCreationActivity.SetCameraAddUserPhoto(_oCameraAddUserPhoto);

            _oFileChooserDialogAddUserPhoto = new FileChooserDialog(
                    _oContext,
                    "Select Photo",
                    _oCameraAddUserPhoto,
                    _oGalleryAddUserPhoto,
                    null);

        } else if (_oContext instanceof HomeActivityBase) {
            // Same setup for a HomeActivityBase host. The camera is still stored in
            // TravelPlanCreationActivity's static slot.
            _oCameraAddUserPhoto = new Camera((HomeActivityBase) _oContext, "IMG");
            _oGalleryAddUserPhoto = new Gallery((HomeActivityBase) _oContext);

            TravelPlanCreationActivity.SetCameraAddUserPhoto(_oCameraAddUserPhoto);

            _oFileChooserDialogAddUserPhoto = new FileChooserDialog(
                    (HomeActivityBase) _oContext,
                    "Select Photo",
                    _oCameraAddUserPhoto,
                    _oGalleryAddUserPhoto,
                    null);
        }

        //endregion Add User Photo
    }

    /**
     * One watcher shared by tax, other amount and exchange rate. afterChangingExpenseDetails also
     * calls its onTextChanged directly to force a recompute.
     */
    private TextWatcher _oTextWatcher;

    /**
     * Needs _oView already inflated and added to this card. Order: find views, hide the approval
     * panels, build the pickers, colour the boxes, create the attachment tools, attach listeners,
     * build the voice strip, and finally attach the header and dashboard listeners.
     */
    private void initControls() {
        // The first lookups go through _oView; later ones call this card's own findViewById. Both
        // reach the same views because _oView was added as a child before this method runs.
        _oLayoutDashboard = (LinearLayout)_oView.findViewById(R.id.TravelExpenseEntryCard_LayoutDashboard);
        _oLayoutGeneralEntrySection = (LinearLayout) _oView.findViewById(R.id.TravelExpenseEntryCard_LayoutGeneralSection);
        _oLayoutExpenseAndApprovalSection = (LinearLayout) _oView.findViewById(R.id.TravelExpenseEntryCard_LayoutExpenseAndApprovalSection);

        _oIvAttachFile = (ImageView) _oView.findViewById(R.id.TravelExpenseEntryCard_IvAddAttachment);
        _oIvShowAttachment = (ImageView) _oView.findViewById(R.id.TravelExpenseEntryCard_IvAttachment);
        _oIvSave = (ImageView) _oView.findViewById(R.id.TravelExpenseEntryCard_IvSave);
        _oIvEdit = (ImageView) _oView.findViewById(R.id.TravelExpenseEntryCard_IvEdit);
        _oIvDelete = (ImageView) _oView.findViewById(R.id.TravelExpenseEntryCard_IvDelete);

        _oTvHeaderExpenseID = (TextView) _oView.findViewById(R.id.TravelExpenseEntryCard_TvHeaderExpenseID);
        _oTvHeaderExpenseDate = (TextView) _oView.findViewById(R.id.TravelExpenseEntryCard_TvHeaderExpenseDate);

        _oTvBoxExpenseType = (TextView) _oView.findViewById(R.id.TravelExpenseEntryCard_TvBoxExpenseType);
        _oTvBoxBookingBy = (TextView) _oView.findViewById(R.id.TravelExpenseEntryCard_TvBoxBookingBy);
        _oTvBoxCanceled = (TextView) _oView.findViewById(R.id.TravelExpenseEntryCard_TvBoxCanceled);
        _oTvBoxExpenseAmount = (TextView) _oView.findViewById(R.id.TravelExpenseEntryCard_TvBoxExpenseAmount);
        _oTvBoxMaximumAmount = (TextView) _oView.findViewById(R.id.TravelExpenseEntryCard_TvBoxMaximumAmount);
        _oTvBoxFinanceAmount = (TextView) _oView.findViewById(R.id.TravelExpenseEntryCard_TvBoxFinanceAmount);
        _oTvBoxDeviationAmount = (TextView) _oView.findViewById(R.id.TravelExpenseEntryCard_TvBoxDeviationAmount);
        _oTvBoxFinalAmount = (TextView) _oView.findViewById(R.id.TravelExpenseEntryCard_TvBoxFinalAmount);
        _oTvBoxRejectedAmount = (TextView) _oView.findViewById(R.id.TravelExpenseEntryCard_TvBoxRejectedAmount);

        _oTvStripExpenseType = (TextView) _oView.findViewById(R.id.TravelExpenseEntryCard_TvStripExpenseType);
        _oTvExpenseDate = (TextView) _oView.findViewById(R.id.TravelExpenseEntryCard_TvExpenseDate);
        _oTvTotalAmount = (TextView) _oView.findViewById(R.id.TravelExpenseEntryCard_TvTotalAmount);
        _oTvMaxAllowance = (TextView) _oView.findViewById(R.id.TravelExpenseEntryCard_TvMaxAllowance);
        _oTvDeviationApproval = (TextView) _oView.findViewById(R.id.TravelExpenseEntryCard_TvDeviationApproval);
        _oTvDeviationCalculation = (TextView) _oView.findViewById(R.id.TravelExpenseEntryCard_TvDeviationCalculation);

        _oSpnCancelReason = (Spinner) _oView.findViewById(R.id.TravelExpenseEntryCard_SpnCancelReason);
        _oSpnCurrency = (Spinner) _oView.findViewById(R.id.TravelExpenseEntryCard_SpnCurrency);
        _oSpnPaidBy = (Spinner) _oView.findViewById(R.id.TravelExpenseEntryCard_SpnPaidBy);

        _oEdtExpenseDetail = (EditText) _oView.findViewById(R.id.TravelExpenseEntryCard_EdtExpenseDetail);
        _oEdtBasicAmount = (EditText) _oView.findViewById(R.id.TravelExpenseEntryCard_EdtBasicAmount);
        _oEdtTaxAmount = (EditText) _oView.findViewById(R.id.TravelExpenseEntryCard_EdtTaxAmount);
        _oTvExchangeRate = (TextView) _oView.findViewById(R.id.TravelExpenseEntryCard_TvExchangeRate);
        _oEdtOtherAmount = (EditText) _oView.findViewById(R.id.TravelExpenseEntryCard_EdtOtherAmount);
        _oEdtFinanceApproveAmount = (EditText) _oView.findViewById(R.id.TravelExpenseEntryCard_EdtFinanceApprovedAmount);
        _oEdtFinanceRemark = (EditText) _oView.findViewById(R.id.TravelExpenseEntryCard_EdtFinanceRemark);
        _oTvDeviationApprovedAmount = (TextView) _oView.findViewById(R.id.TravelExpenseEntryCard_TvDeviationApprovedAmount);
        _oChkBoxDisapproveInDeviation = (CheckBox) _oView.findViewById(R.id.TravelExpenseEntryCard_ChkBoxDisapproveInDeviation);
        // Plain findViewById searches this card's descendants, which include the inflated _oView.
        _oTVStripFinanceApproval = (TextView) findViewById(R.id.TravelExpenseEntryCard_TVStripFinanceApproval);
        _oTVStripDeviationApproval = (TextView) findViewById(R.id.TravelExpenseEntryCard_TVStripDeviationApproval);
        _oTvLblDevOnExpenseType = (TextView) findViewById(R.id.TravelExpenseEntryCard_TvLblDevOnExpenseType);

        _oTvLblExchangeRate = (TextView) findViewById(R.id.TravelExpenseEntryCard_TvLblExchangeRate);
        _oTvLblCurrency = (TextView) findViewById(R.id.TravelExpenseEntryCard_TvLblCurrency);
        _oTvMaximumAllowanceAtActual = (TextView) findViewById(R.id.TravelExpenseEntryCard_TvMaximumAllowanceAtActual);
        _oTVLinkMore = (TextView) findViewById(R.id.TravelExpenseEntryCard_TVLinkMore);

        _oLayoutDeviationApproval = (LinearLayout) findViewById(R.id.TravelExpenseEntryCard_LayoutDeviationApproval);
        _oLayoutFinanceApproval = (LinearLayout) findViewById(R.id.TravelExpenseEntryCard_LayoutFinanceApproval);
        // Both approval panels start hidden. No method in this class shows them again.
        _oLayoutDeviationApproval.setVisibility(View.GONE);
        _oLayoutFinanceApproval.setVisibility(View.GONE);

        //region VR
        _oIVDrawerToggle = (ImageView) findViewById(R.id.TravelExpenseEntryCard_IVDrawerToggle);
        // Overwritten by addFreshVRStrip further down; the layout's own strip stays in place and
        // is no longer referenced.
        _oLayoutVRStrip = (LinearLayout)findViewById(R.id.TravelExpenseEntryCard_LayoutVRStrip);
        //endregion

        initializeDateTimePickerDialog();

        // Runs before any data loads. It casts each box's parent background to GradientDrawable,
        // so those backgrounds must be of that type.
        setColorToDashboardElement();

        // Must come before setCommonHeaderClickListener, whose attach handler uses the chooser
        // created here.
        initAttachmentsObject();

        // A tap first moves the pickers to the date already shown (through the base card's
        // UpdateDatePickerDateTo), so an edit starts from the current value rather than from
        // today.
        _oTvExpenseDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateDatePickerDateTo(_oTvExpenseDate.getText().toString(), _oDatePickerDialog, _oTimePickerDialog);
                _oDatePickerDialog.show();
            }
        });


        // Recomputes on every keystroke. The recompute itself returns early while _bSupressEvents
        // is set.
        _oTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                basicTaxOtherAmountAndExchangeRateTextChange();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        // Saving does anything only for the Employee editor; see expenseEntrySaveClick.
        _oIvSave.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expenseEntrySaveClick();
            }
        });

        // Toggling the checkbox redistributes the amounts between finance, deviation, final and
        // rejected.
        _oChkBoxDisapproveInDeviation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onFinanceApprovedAmountValueChanged();
            }
        });


        // Fires on any text change, including changes made by code such as
        // ApproveCompleteDeviationAmount.
        _oTvDeviationApprovedAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                deviationApprovedAmountTextChange();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The basic amount gets its own watcher below, because it also has to advance the voice
        // strip.
        _oEdtTaxAmount.addTextChangedListener(_oTextWatcher);
        _oEdtOtherAmount.addTextChangedListener(_oTextWatcher);
        _oTvExchangeRate.addTextChangedListener(_oTextWatcher);

        // Recomputes like the shared watcher. After the text changes, it also resets the voice
        // strip once the basic-amount question has been answered.
        _oEdtBasicAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                    basicTaxOtherAmountAndExchangeRateTextChange();
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only while the basic-amount question is current and the strip is visible. The
                // strip is then removed and rebuilt: the new strip starts hidden and its questions
                // start again from the description.
                if (_oQVoiceQuestions.GetCurrentQue().equals(ExpenseFieldsConst.BasicAmount) && _oLayoutVRStrip.getVisibility() == View.VISIBLE) {
                    RemoveVRStrip();
                    addFreshVRStrip();
                }
            }
        });

        // Mirrors "Company" or "Employee" into the dashboard's booking box.
        _oSpnPaidBy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                _oTvBoxBookingBy.setText(_oSpnPaidBy.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Must run before the two mike listeners below, because it is what looks up _oIVStripMike
        // and _oIVStripMikeOff. It also creates _oQVoiceQuestions, which the text watchers read.
        addFreshVRStrip();

        // The mike and mike-off icons swap visibility, so only one shows at a time, and the
        // visible one tells which action a tap performs.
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

        // After a description has been typed or dictated, the strip moves below the basic amount
        // and the next question comes up.
        _oEdtExpenseDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Moves only when the description question is current and the strip is visible, so
                // typing with the strip hidden changes nothing.
                if (_oQVoiceQuestions.GetCurrentQue().equals(ExpenseFieldsConst.Description) && _oLayoutVRStrip.getVisibility() == View.VISIBLE) {
                    AddVRStripBelow(ExpenseFieldsConst.BasicAmount, true);
                }
            }
        });

        // Runs last, so the dashboard watchers and header actions are attached after all views and
        // the voice strip exist.
        setCommonHeaderClickListener();
    }

    /**
     * Called only from the checkbox listener. It writes the deviation amount, the final box and
     * the rejected box from the total T, the finance-approved amount F and the requested deviation
     * D.
     */
    private void onFinanceApprovedAmountValueChanged() {
        if (!_bSupressEvents) {
            // Checked case: the deviation is F − (T − D), floored at zero, plus the finance cut T
            // − F. With T=1000, D=300 and F=800: 800 − 700 = 100, plus 200 gives 300.
            if (_oChkBoxDisapproveInDeviation.isChecked()) {
                double dFinanceAmountRejectInDeviation = GetFinanceApprovedAmount() - (GetTotalAmount() - GetDeviationApprovalAmount());
                if (dFinanceAmountRejectInDeviation < 0)
                    dFinanceAmountRejectInDeviation = 0;

                // The whole finance cut is added to the deviation, so a smaller F gives a larger
                // deviation amount.
                dFinanceAmountRejectInDeviation += (GetTotalAmount() - GetFinanceApprovedAmount());
                // This text change also updates the dashboard deviation box through its watcher in
                // setCommonHeaderClickListener.
                _oTvDeviationApproval.setText("" + dFinanceAmountRejectInDeviation);

                // A final amount is shown only when nothing is left in deviation; otherwise the
                // final box holds "0" until deviation approval. With T=1000, D=0 and F=1000 the
                // deviation is 0 and the final amount is 1000.0.
                if (dFinanceAmountRejectInDeviation == 0)
                    _oTvBoxFinalAmount.setText("" + GetFinanceApprovedAmount());
                else
                    _oTvBoxFinalAmount.setText("0");

                // Maximum allowance as shown on screen, compared with AtActual so that at-actual
                // expenses report a policy excess of 0.
                double dMaxAllowance = StringExtensions.ToDouble(_oTvMaxAllowance.getText().toString());

                //only set policy amount if expense is not at actual
                String sPolicyCalcText = "";
                // The tag holds the calculation text stored on the record (set in SetValue) and
                // becomes the prefix of the new text.
                if (_oTvDeviationCalculation.getTag() != null)
                    sPolicyCalcText = (String) _oTvDeviationCalculation.getTag();

                // Produces "<stored> Policy: <F − max or 0> , Finance: <T − F>". The Finance part
                // appears only in the checked case.
                _oTvDeviationCalculation.setText(sPolicyCalcText + " " +
                        "Policy: " + (dMaxAllowance == TravelExpenseAmountConst.AtActual ?
                        0 : GetFinanceApprovedAmount() - dMaxAllowance) + " , " +
                        "" +
                        "Finance: " + (GetTotalAmount() - GetFinanceApprovedAmount()));
            } else {
                // Unchecked case: the same policy text, without the Finance part.
                double dMaxAllowance = StringExtensions.ToDouble(_oTvMaxAllowance.getText().toString());

                //only set policy amount if expense is not at actual
                String sPolicyCalcText = "";
                if (_oTvDeviationCalculation.getTag() != null)
                    sPolicyCalcText = (String) _oTvDeviationCalculation.getTag();

                _oTvDeviationCalculation.setText(sPolicyCalcText + " " +
                        "Policy: " + (dMaxAllowance == TravelExpenseAmountConst.AtActual ?
                        0 : GetFinanceApprovedAmount() - dMaxAllowance));

                // Starts from the requested deviation D.
                double dFinalDeviationApprovalAmount = GetDeviationApprovalAmount();

                // The finance cut comes off the deviation. With T=1000, D=300 and F=800: 300 − 200
                // = 100.
                dFinalDeviationApprovalAmount -= (GetTotalAmount() - GetFinanceApprovedAmount());

                // Floored at zero: with D=100 and a finance cut of 200 the deviation becomes 0,
                // and the final amount is F.
                if (dFinalDeviationApprovalAmount < 0)
                    dFinalDeviationApprovalAmount = 0;

                _oTvDeviationApproval.setText("" + dFinalDeviationApprovalAmount);

                // As in the checked case, the final box holds F only when the deviation is zero.
                if (dFinalDeviationApprovalAmount == 0) {
                    _oTvBoxFinalAmount.setText("" + GetFinanceApprovedAmount());
                } else {
                    _oTvBoxFinalAmount.setText("0");
                }
            }

            // The check is against the exact text "0". The final box holds "0" only when deviation
            // remains; otherwise it holds F formatted as a double (e.g. "800.0"), so the rejected
            // box then gets T − F.
            if (!_oTvBoxFinalAmount.getText().toString().equals("0")) {
                _oTvBoxRejectedAmount.setText("" + (GetTotalAmount() - GetFinanceApprovedAmount()));
            } else {
                _oTvBoxRejectedAmount.setText("0");
            }
        }
    }


    /**
     * Wires the dashboard mirrors, the voice-drawer toggle, the More/Less link, edit, delete,
     * header tap and the attachment icons. Runs once, from initControls.
     */
    protected void setCommonHeaderClickListener() {
        // The finance box starts at "0"; only SetValue fills it with a real amount.
        _oTvBoxFinanceAmount.setText("0");

        // Copies the total text into the dashboard box. This watcher ignores _bSupressEvents, so
        // it also fires while SetValue loads data.
        _oTvTotalAmount.addTextChangedListener( new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                _oTvBoxExpenseAmount.setText(_oTvTotalAmount.getText().toString());
            }
        });


        // Copies the maximum-allowance text into the dashboard box, also during SetValue.
        _oTvMaxAllowance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                _oTvBoxMaximumAmount.setText(_oTvMaxAllowance.getText().toString());
            }
        });

        // Copies the deviation-approval text into the dashboard box; every method that sets
        // _oTvDeviationApproval updates the box through this watcher.
        _oTvDeviationApproval.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                _oTvBoxDeviationAmount.setText(_oTvDeviationApproval.getText().toString());
            }
        });

        // Toggles the voice strip and flips the arrow icon between down (strip shown) and up
        // (strip hidden).
        _oIVDrawerToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tests only for GONE. INVISIBLE counts as shown, so the next tap hides the strip.
                if(_oLayoutVRStrip.getVisibility() == View.GONE)
                {
                    _oIVDrawerToggle.setImageResource(drarorex.after8.core.R.drawable.navigation_down_black_24dp);
                    _oLayoutVRStrip.setVisibility(View.VISIBLE);
                }
                else
                {
                    _oIVDrawerToggle.setImageResource(drarorex.after8.core.R.drawable.navigation_up_black_24dp);
                    _oLayoutVRStrip.setVisibility(View.GONE);
                }
            }
        });

        // Uses the currency label's visibility as the state. A label hidden by the constructor is
        // INVISIBLE rather than VISIBLE, so the first tap shows the currency rows and sets the
        // link to "Less".
        _oTVLinkMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(_oTvLblCurrency.getVisibility() == View.VISIBLE)
                {
                    _oSpnCurrency.setVisibility(View.GONE);
                    _oTvExchangeRate.setVisibility(View.GONE);
                    _oTvLblExchangeRate.setVisibility(View.GONE);
                    _oTvLblCurrency.setVisibility(View.GONE);
                    _oTVLinkMore.setText("More");
                }
                else
                {
                    _oSpnCurrency.setVisibility(View.VISIBLE);
                    _oTvExchangeRate.setVisibility(View.VISIBLE);
                    _oTvLblExchangeRate.setVisibility(View.VISIBLE);
                    _oTvLblCurrency.setVisibility(View.VISIBLE);
                    _oTVLinkMore.setText("Less");
                }
            }
        });

        // Switches a saved card into edit mode: save replaces edit, the dashboard hides, and both
        // sections open with their controls enabled.
        _oIvEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                _oIvEdit.setVisibility(View.GONE);
                _oIvSave.setVisibility(View.VISIBLE);
                _oLayoutDashboard.setVisibility(View.GONE);
                _oLayoutGeneralEntrySection.setVisibility(View.VISIBLE);
                _oLayoutExpenseAndApprovalSection.setVisibility(View.VISIBLE);
                // Enables only the general section recursively. The approval grid keeps the state
                // set by setApprovalsGridEnable.
                disableEnableControls(true, _oLayoutGeneralEntrySection);
                // Passes true: the cancel reason becomes enabled when financial validation is
                // required and disabled otherwise.
                disableSpecifiControlsOnEdit(true);
            }
        });

        // Deletion needs a yes in the confirmation dialog. The host context is cast to
        // DynamicActivityBase to show it, so that cast must succeed.
        _oIvDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DynamicActivityBase) _oContext).ShowQuestionDialog("Confirmation", "Confirm Expense Deletion?", new IQuestionDialogClickListener() {
                    @Override
                    public void OnYesClick() {
                        // A blank or zero ExpenseID means the record exists only on the device, so
                        // it is removed locally by OfflineID without calling the server.
                        if (StringExtensions.IsNullOrWhiteSpace(GetExpenseID()) || StringExtensions.ToLong(GetExpenseID()) == 0) {
                            try {
                                // The runtime subclass of this card picks the Realm table.
                                // Conveyance and hotel cards are tested before the general expense
                                // table fallback.
                                if(TravelExpenseEntry.this instanceof TravelConveyanceExpenseEntry) {
                                    // The match uses the numeric form of the stored offline ID
                                    // string.
                                    TravelConveyanceExpenseTable oRow = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelConveyanceExpenseTable.class).equalTo("OfflineID", StringExtensions.ToLong(GetOfflineID())).findFirst();
                                    if (oRow != null) {
                                        removeRowFromRealm(oRow);
                                    }
                                }
                                else if(TravelExpenseEntry.this instanceof TravelHotelExpenseEntry) {
                                    TravelHotelExpenseTable oRow = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelHotelExpenseTable.class).equalTo("OfflineID", StringExtensions.ToLong(GetOfflineID())).findFirst();
                                    if (oRow != null) {
                                        removeRowFromRealm(oRow);
                                    }
                                }
                                else {
                                    TravelExpenseTable oRow = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelExpenseTable.class).equalTo("OfflineID", StringExtensions.ToLong(GetOfflineID())).findFirst();
                                    if (oRow != null) {
                                        removeRowFromRealm(oRow);
                                    }
                                }
                                ((LinearLayout) getParent()).removeView(TravelExpenseEntry.this);
                            } catch (Exception e) {
                                // A failed lookup, delete or view removal is printed and otherwise
                                // ignored; the card may then stay on screen.
                                e.printStackTrace();
                            }
                        }
                        else {
                            // A record known to the server is first blocked through the
                            // BlockTravelExpense SOAP method, with the expense ID plus session and
                            // user parameters.
                            final KSoap2AsmxWebServiceConnection oBlockTravelExpense = new KSoap2AsmxWebServiceConnection(
                                    AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(),
                                    "BlockTravelExpense");
                            oBlockTravelExpense.AddParameter("ExpenseID", GetExpenseID());
                            oBlockTravelExpense.AddSessionAutoIDParameter();
                            oBlockTravelExpense.AddUserIDParameter();
                            oBlockTravelExpense.AddIAsyncResult(new IAsyncResult() {
                                @Override
                                public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                                    // On a transport or service error only a tooltip appears, and
                                    // the local row and card are kept.
                                    if (oReturnResult.GetIsError()) {
                                        ToolTipBox.ShowErrorToolTip("Error at BlockTravelExpense " + oReturnResult.GetMessage(), null);
                                    } else {
                                        // The success text is compared ignoring case. Any other
                                        // result is shown as an error and nothing local changes.
                                        if (oReturnResult.GetResult().equalsIgnoreCase("Successfull")) {
                                            ToolTipBox.ShowInformationToolTip("Record Blocked", null);
                                            try {
                                                // Local removal then goes by ExpenseID, again in the
                                                // table chosen by the runtime subclass, and the card
                                                // is then removed from its parent.
                                                if(TravelExpenseEntry.this instanceof TravelConveyanceExpenseEntry) {
                                                    TravelConveyanceExpenseTable oRow = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelConveyanceExpenseTable.class).equalTo("ExpenseID", StringExtensions.ToLong(GetExpenseID())).findFirst();
                                                    if (oRow != null) {
                                                        removeRowFromRealm(oRow);
                                                    }
                                                }
                                                else if(TravelExpenseEntry.this instanceof TravelHotelExpenseEntry) {
                                                    TravelHotelExpenseTable oRow = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelHotelExpenseTable.class).equalTo("ExpenseID", StringExtensions.ToLong(GetExpenseID())).findFirst();
                                                    if (oRow != null) {
                                                        removeRowFromRealm(oRow);
                                                    }
                                                }
                                                else {
                                                    TravelExpenseTable oRow = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelExpenseTable.class).equalTo("ExpenseID", StringExtensions.ToLong(GetExpenseID())).findFirst();
                                                    if (oRow != null) {
                                                        removeRowFromRealm(oRow);
                                                    }
                                                }
                                                ((LinearLayout) getParent()).removeView(TravelExpenseEntry.this);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else
                                            ToolTipBox.ShowErrorToolTip(oReturnResult.GetResult(), null);
                                    }
                                }
                            });
                            // Asynchronous. The result callback runs after this handler has
                            // returned.
                            oBlockTravelExpense.Execute();
                        }
                    }

                    @Override
                    public void OnNoClick() {

                    }
                });
            }
        });

        // A header tap has three outcomes: with the dashboard hidden it is shown; otherwise, if
        // the edit icon is visible, edit mode opens; otherwise the entry sections open without
        // enabling controls.
        _oTvHeaderExpenseID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(_oLayoutDashboard.getVisibility() == View.GONE) {
                    _oLayoutDashboard.setVisibility(View.VISIBLE);
                    _oLayoutGeneralEntrySection.setVisibility(View.GONE);
                    _oLayoutExpenseAndApprovalSection.setVisibility(View.GONE);
                }
                else if(_oIvEdit.getVisibility() == View.VISIBLE)
                {
                    // Reuses the edit handler, so a header tap on a saved, editable card behaves
                    // the same as tapping the edit icon.
                    _oIvEdit.performClick();
                }
                else {
                    _oLayoutDashboard.setVisibility(View.GONE);
                    _oLayoutGeneralEntrySection.setVisibility(View.VISIBLE);
                    _oLayoutExpenseAndApprovalSection.setVisibility(View.VISIBLE);
                }
            }
        });

        _oIvAttachFile.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInsertAttachmentClick();
            }
        });

        // Viewing requires a server ExpenseID. Attachments are looked up under
        // "TravelID_ExpenseID", the name UploadDataToServer renames offline files to.
        _oIvShowAttachment.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringExtensions.ToLong(GetExpenseID()) == 0) {
                    // Without either ID the card was never saved; with only an offline ID the
                    // attachment is still stored under its offline name.
                    if (StringExtensions.ToLong(GetOfflineID()) == 0)
                        ToolTipBox.ShowErrorToolTip("Save Expense Card First", null);
                    else
                        ToolTipBox.ShowErrorToolTip("Sync Attachment First", null);
                } else {
                    if (_oContext instanceof TravelPlanCreationActivity) {
                        ((TravelPlanCreationActivity) _oContext).ShowAttachment(GetTravelID() + "_" + GetExpenseID());
                    } else if (_oContext instanceof HomeActivityBase) {
                        TravellingHolder.ShowAttachment(GetTravelID() + "_" + GetExpenseID(), _oContext);
                    }
                }
            }
        });
    }

    /**
     * Sets the cancel reason to bEnable when financial validation is required and to its inverse
     * otherwise. Passing true enables it only in the first case, and passing false does the
     * reverse.
     */
    protected void disableSpecifiControlsOnEdit(boolean bEnable)
    {
        if (financialValidationRequired())
            _oSpnCancelReason.setEnabled(bEnable);
        else
            _oSpnCancelReason.setEnabled(!bEnable);
    }

    /**
     * Both dialogs start at the current time and share one Calendar captured by both listeners, so
     * the date set first and the time set second end up in one value.
     */
    protected void initializeDateTimePickerDialog() {
        final Calendar oCalendar = Calendar.getInstance();

        // TimePickerDialog.THEME_HOLO_DARK is an inherited AlertDialog theme constant, which is
        // why the date dialog can use it too.
        _oDatePickerDialog = new DatePickerDialog(_oContext, TimePickerDialog.THEME_HOLO_DARK, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Only year, month and day change here; the hour and minute keep their earlier
                // values until the time dialog sets them.
                oCalendar.set(Calendar.YEAR, year);
                oCalendar.set(Calendar.MONTH, monthOfYear);
                oCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // Choosing a date always leads on to choosing a time, and the result is applied
                // only after the time is set.
                _oTimePickerDialog.show();
            }
        }, oCalendar.get(Calendar.YEAR), oCalendar.get(Calendar.MONTH), oCalendar.get(Calendar.DAY_OF_MONTH));

        // The final true selects 24-hour input, which matches the dialog title set below.
        _oTimePickerDialog = new TimePickerDialog(_oContext, TimePickerDialog.THEME_HOLO_DARK, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                oCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                oCalendar.set(Calendar.MINUTE, minute);

                // Only a confirmed time reaches the card; a date without a time changes nothing on
                // screen.
                afterChangingDateTime(oCalendar);
            }
        }, oCalendar.get(Calendar.HOUR_OF_DAY), oCalendar.get(Calendar.MINUTE), true);

        // Not cancelable, so once the date dialog leads here the time has to be confirmed.
        _oTimePickerDialog.setCancelable(false);
        _oTimePickerDialog.setTitle("Select Time (24 Hrs. Clock)");
    }

    /**
     * Shared by the time picker and SetExpenseDate. The screen uses a 12-hour format with AM/PM;
     * on save, ParseDTStringTo24HrsFormat converts it back.
     */
    protected void afterChangingDateTime(Calendar oCalendar) {
        _oTvExpenseDate.setText(DateTime.Format("dd-MMM-yyyy hh:mm a", oCalendar));

        // The header copy is what GetExpenseOn parses, so both texts must stay equal.
        _oTvHeaderExpenseDate.setText(_oTvExpenseDate.getText().toString());

        // While SetValue loads data the date is only displayed; outside loading, a new date can
        // change the allowance and deviation, so they are recomputed.
        if (!_bSupressEvents) {
            basicTaxOtherAmountAndExchangeRateTextChange();
        }
    }

    /**
     * Recurses only into LinearLayout children. Any other ViewGroup child is enabled or disabled
     * itself, but its own children are left as they are.
     */
    protected void disableEnableControls(boolean status, ViewGroup oLayout) {
        for (int i = 0; i < oLayout.getChildCount(); i++) {
            View oChildView = oLayout.getChildAt(i);
            oChildView.setEnabled(status);
            if (oChildView instanceof LinearLayout) {
                disableEnableControls(status, (ViewGroup) oChildView);
            }
        }
    }

    public double GetFinalAmount() {
        return StringExtensions.ToDouble(_oTvBoxFinalAmount.getText().toString());
    }

    public double GetRejectedAmount() {
        return StringExtensions.ToDouble(_oTvBoxRejectedAmount.getText().toString());
    }

    /**
     * Read repeatedly in the approval calculations; each call parses the field's text again.
     */
    public double GetFinanceApprovedAmount() {
        return StringExtensions.ToDouble(_oEdtFinanceApproveAmount.getText().toString());
    }

    public double GetDeviationApprovedAmount() {
        return StringExtensions.ToDouble(_oTvDeviationApprovedAmount.getText().toString());
    }

    /**
     * True only when the first paid-by entry, "Company", is selected; setAdaptersToSpinners
     * selects "Employee" by default.
     */
    public boolean GetBookByCompany() {
        return _oSpnPaidBy.getSelectedItem().toString().equals("Company");
    }

    public String GetExpenseType() {
        return _oTvBoxExpenseType.getText().toString();
    }

    /**
     * Parses the header date, not the entry field; an empty header gives DateTime.Empty.
     */
    @Override
    public DateTime GetExpenseOn() {
        return !_oTvHeaderExpenseDate.getText().toString().isEmpty() ?
                TravelPlanCreationActivity.ParseDTStringTo24HrsFormat(_oTvHeaderExpenseDate.getText().toString()) : DateTime.Empty;
    }

    /**
     * Unconverted sum of the three amounts; the exchange rate is not applied here, unlike the
     * total.
     */
    @Override
    public double GetBasicTaxAndOtherAmountTotal() {
        return StringExtensions.ToDouble(_oEdtBasicAmount.getText().toString()) +
                StringExtensions.ToDouble(_oEdtTaxAmount.getText().toString()) +
                StringExtensions.ToDouble(_oEdtOtherAmount.getText().toString());
    }


    /**
     * The order matters. The layout must be inflated and added before initControls; the editor
     * role and policy must be set before any recompute; and setAdaptersToSpinners must come before
     * the currency list is replaced.
     */
    public TravelExpenseEntry(Context oContext, TravelEntriesHolderActivity oTravelEntriesHolderActivity, GeneralAllowancesPolicyTable oGeneralAllowancesPolicyTable, String sCurrency, boolean bChangeCurrency, ArrayList<String> oALTravelCurrency) {
        super(oContext);

        _oContext = oContext;
        // Inflated without a parent, then added with match-parent sizes on the next line.
        _oView = LayoutInflater.from(oContext).inflate(R.layout.travel_expense_entry_card, null, false);
        addView(_oView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        initControls();

        // New cards always start in the Employee role; SetValue may change it later.
        _eTravelExpenseEntryEditor = TravelExpenseEntryEditor.Employee;
        _oTravelEntriesHolderActivity = oTravelEntriesHolderActivity;
        // Must be set before onCurrencySelectionChanged below, whose recompute can read the
        // allowance policy.
        _oCurrentGeneralAllowancesPolicy = oGeneralAllowancesPolicyTable;

        setAdaptersToSpinners();

        setApprovalsGridEnable(false);
        _oLayoutDashboard.setVisibility(View.GONE);
        // Replaces the currency list setAdaptersToSpinners just loaded from Realm. SetValue later
        // looks currencies up in this list.
        _oALTravelCurrency = oALTravelCurrency;

        // Rate 1 as the default. The exchange-rate watcher fires, but with no expense date yet the
        // recompute leaves the total unset.
        _oTvExchangeRate.setText("1");

        _oSpnCurrency.setAdapter(new ArrayAdapter(_oContext, android.R.layout.simple_dropdown_item_1line, oALTravelCurrency));
        // Selects the second entry of the supplied list by default.
        _oSpnCurrency.setSelection(1);

        // INVISIBLE keeps the rows' space in the layout. No selection listener is attached, so the
        // rate stays 1 unless set by code.
        if (!bChangeCurrency) {
            _oSpnCurrency.setVisibility(View.INVISIBLE);
            _oTvExchangeRate.setVisibility(View.INVISIBLE);

            _oTvLblExchangeRate.setVisibility(View.INVISIBLE);
            _oTvLblCurrency.setVisibility(View.INVISIBLE);
        } else {
            // Attached after the adapter and default selection are in place.
            _oSpnCurrency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    onCurrencySelectionChanged();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // Computes the rate for the default currency at once instead of waiting for a user
            // selection.
            onCurrencySelectionChanged();
        }

        _oIvSave.setVisibility(View.VISIBLE);
        _oIvEdit.setVisibility(View.GONE);

        // Resets the entry and box texts; the mirroring watchers copy these zeros into the
        // dashboard boxes.
        _oTvTotalAmount.setText("0");
        _oTvLblDevOnExpenseType.setVisibility(View.GONE);
        _oTvDeviationApproval.setText("0");
        _oTvBoxFinalAmount.setText("0");
        _oTvMaxAllowance.setText("0");
        _oTvTotalAmount.setText("0");
        _oTvDeviationApproval.setText("0");

        // When no financial validation applies, the amounts, currency, exchange rate and cancel
        // reason cannot be typed into.
        if(!financialValidationRequired()){
            _oSpnCancelReason.setEnabled(false);
            _oEdtBasicAmount.setEnabled(false);
            _oEdtTaxAmount.setEnabled(false);
            _oEdtOtherAmount.setEnabled(false);
            _oTvExchangeRate.setEnabled(false);
            _oSpnCurrency.setEnabled(false);
        }
    }


    /**
     * Sets the exchange rate to 1 when the chosen currency equals the app's own currency;
     * otherwise the holder activity supplies a rate for the date from
     * getExpenseOnForCurrencyConversion.
     */
    protected void onCurrencySelectionChanged() {
        String sNewCurrency = _oSpnCurrency.getSelectedItem().toString();

        if (sNewCurrency.equals(AppDataHRM.Current().GetCurrency()))
            _oTvExchangeRate.setText("1");
        else {
            // Setting this text already fires _oTextWatcher, so the total is recomputed once here
            // and again by the explicit call below.
            _oTvExchangeRate.setText("" +
                    _oTravelEntriesHolderActivity.GetExchangeRateFromForeignCurrencyExchangeRate(getExpenseOnForCurrencyConversion(), sNewCurrency));
        }

        basicTaxOtherAmountAndExchangeRateTextChange();
    }

    /**
     * Fills the paid-by and cancel-reason spinners. It also builds a currency list from Realm,
     * which the full constructor then replaces.
     */
    protected void setAdaptersToSpinners() {

        //Set paid by spinner
        ArrayList<String> oALPaidBy = new ArrayList<>();
        // Index 0 is "Company" and index 1 is "Employee". GetBookByCompany and SetValue's
        // selection (true → 0) depend on this order.
        oALPaidBy.add("Company");
        oALPaidBy.add("Employee");
        _oSpnPaidBy.setAdapter(new ArrayAdapter(_oContext, android.R.layout.simple_dropdown_item_1line, oALPaidBy));
        _oSpnPaidBy.setSelection(1);

        //Selected Currency and Booking Cancellation Reason
        _oALBookingCancellationReason = new ArrayList<>();
        _oALTravelCurrency = new ArrayList<>();

        // Loaded from the shared ListValueTable rows by their Name; rows come in Realm result
        // order.
        RealmResults<ListValueTable> oRealmResult = (RealmResults<ListValueTable>) RealmInstancesCore.GetHRMInstance().GetRealm().where(ListValueTable.class)
                .equalTo("Name", "Booking Cancellation Reason").findAll();

        for (ListValueTable oListValueTableRow : oRealmResult) {
            _oALBookingCancellationReason.add(oListValueTableRow.GetValue());
        }

        RealmResults<ListValueTable> oListValueResults = (RealmResults<ListValueTable>) RealmInstancesCore.GetHRMInstance().GetRealm().where(ListValueTable.class)
                .equalTo("Name", "Currency").findAll();

        for (ListValueTable oListValueTableRow : oListValueResults) {
            _oALTravelCurrency.add(oListValueTableRow.GetValue());
        }

        // The currency list built above is never bound to a spinner here.
        _oSpnCancelReason.setAdapter(new ArrayAdapter(_oContext, android.R.layout.simple_dropdown_item_1line, _oALBookingCancellationReason));
    }

    /**
     * One flag for every approval-side control; approver roles enable them in disableControls.
     */
    protected void setApprovalsGridEnable(boolean setValue) {
        _oEdtFinanceApproveAmount.setEnabled(setValue);
        _oChkBoxDisapproveInDeviation.setEnabled(setValue);
        _oEdtFinanceRemark.setEnabled(setValue);
        _oTvDeviationApproval.setEnabled(setValue);
        _oTvDeviationApprovedAmount.setEnabled(setValue);
        _oTvDeviationCalculation.setEnabled(setValue);
    }

    /**
     * Only the Employee role saves here. It validates, rebuilds the whole record into a new
     * TravelExpenseTable, writes it to Realm and then switches the card to the saved dashboard
     * state.
     */
    private void expenseEntrySaveClick() {
        // Validation messages are collected with newlines, so the warning tooltip lists every
        // problem at once.
        String sRetMsg = "";

        if (_eTravelExpenseEntryEditor == TravelExpenseEntryEditor.Employee) {

            if (StringExtensions.IsNullWhiteSpaceOrNullWord(_oTvExpenseDate.getText().toString()))
                sRetMsg += "Select expense date" + "\n";
            else {
                // Needs SetTravelDateBound to have been called first, since the travel bounds are
                // compared below.
                DateTime oDTExpenseDate = TravelPlanCreationActivity.ParseDTStringTo24HrsFormat(_oTvExpenseDate.getText().toString());

                // Both bounds are inclusive: an expense at exactly the travel end time passes, one
                // a minute later fails, and the same holds at the start.
                if (!(oDTExpenseDate.ToCalendar().equals(_oDTTravelStartDateTime.ToCalendar()) || oDTExpenseDate.ToCalendar().after(_oDTTravelStartDateTime.ToCalendar()))
                        || !(oDTExpenseDate.ToCalendar().equals(_oDTTravelEndDateTime.ToCalendar()) || oDTExpenseDate.ToCalendar().before(_oDTTravelEndDateTime.ToCalendar()))) {

                    sRetMsg += "Expense Date " + _oTvExpenseDate.getText().toString() + " Must Be Between Travel Start And End Time" + "\n";
                }
            }

            if (StringExtensions.IsNullWhiteSpaceOrNullWord(_oEdtExpenseDetail.getText().toString()))
                sRetMsg += "Enter expense detail" + "\n";

            // Adds messages when the finance-approved or deviation-approved amount exceeds its
            // maximum.
            sRetMsg += CheckFinanceAndDeviationApprovedAmountWithinMaximum();

            // Currency, exchange rate and a positive basic amount are required only under
            // financial validation, matching the inputs the constructor leaves enabled.
            if (financialValidationRequired()) {
                if (_oSpnCurrency.getSelectedItemPosition() < 0)
                    sRetMsg += "Select currency" + "\n";

                if (StringExtensions.ToDouble(_oTvExchangeRate.getText().toString()) <= 0)
                    sRetMsg += "Enter exchange rate" + "\n";

                if (StringExtensions.ToDouble(_oEdtBasicAmount.getText().toString()) <= 0)
                    sRetMsg += "Enter basic amount" + "\n";
            }

            // Any message blocks the save entirely; nothing is written to Realm.
            if (!sRetMsg.isEmpty()) {
                ToolTipBox.ShowWarningToolTip(sRetMsg, null);
            } else {
                // The stored date uses a 24-hour "dd-MMM-yyyy HH:mm" format, unlike the 12-hour
                // screen text.
                String sExpenseOn = TravelPlanCreationActivity.ParseDTStringTo24HrsFormat(_oTvExpenseDate.getText().toString())
                        .Format("dd-MMM-yyyy HH:mm");
                String sExpenseType = _oTvStripExpenseType.getText().toString();
                String sExpenseDetail = _oEdtExpenseDetail.getText().toString();
                String sBasicAmount = _oEdtBasicAmount.getText().toString();
                String sOtherAmount = _oEdtOtherAmount.getText().toString();
                String sTaxAmount = _oEdtTaxAmount.getText().toString();
                String sTotalAmount = _oTvTotalAmount.getText().toString();
                String sMaximumAllowance = _oTvMaxAllowance.getText().toString();
                String sDeviationApprovalAmount = _oTvDeviationApproval.getText().toString();
                String sDeviationCalculation = _oTvDeviationCalculation.getText().toString();
                String sExchangeRate = _oTvExchangeRate.getText().toString();
                String sCurrency = _oSpnCurrency.getSelectedItem().toString();
                // getSelectedItem().toString() needs a selected cancellation reason, so the reason
                // list must not be empty.
                String sCancellationReason = _oSpnCancelReason.getSelectedItem().toString();
                String sBookedByCompany = GetBookByCompany() ? "1" : "0";
                // Stored as the text "null"; insertDataInRealm and SetValue test SyncOn with the
                // null-word helpers to decide "queued" versus "synced".
                String sSyncOn = "null";

                TravelExpenseTable oTravelExpenseTable = new TravelExpenseTable();
                Long lExpenseID;

                // A blank ExpenseID means a new card: it gets an offline ID from the current time
                // in milliseconds, and ExpenseID 0 marks it as not yet on the server.
                if (StringExtensions.IsNullWhiteSpaceOrNullWord(GetExpenseID())) {
                    Long lOfflineID = System.currentTimeMillis();
                    oTravelExpenseTable.SetOfflineID(lOfflineID);

                    lExpenseID = StringExtensions.ToLong("0");
                    SetOfflineID(lOfflineID + "");
                } else {
                    // Editing a server record deletes its local row by ExpenseID, then inserts a
                    // fresh row that keeps the ExpenseID under a new offline ID.
                    lExpenseID = StringExtensions.ToLong(GetExpenseID());
                    final TravelExpenseTable oRow = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelExpenseTable.class).equalTo("ExpenseID", StringExtensions.ToLong(GetExpenseID())).findFirst();
                    RealmInstancesCore.GetHRMInstance().GetRealm().executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            oRow.deleteFromRealm();
                        }
                    });

                    // The new offline ID also replaces this card's own, so later local deletes use
                    // the new value.
                    Long lOfflineID = System.currentTimeMillis();
                    SetOfflineID(lOfflineID + "");
                    oTravelExpenseTable.SetOfflineID(lOfflineID);
                }

                // Every field is copied from the screen text, so the stored record is whatever is
                // displayed at save time.
                oTravelExpenseTable.SetTravelID(StringExtensions.ToLong(GetTravelID()));
                oTravelExpenseTable.SetExpenseID(lExpenseID);
                oTravelExpenseTable.SetSyncOn(sSyncOn);
                oTravelExpenseTable.SetExpenseOn(sExpenseOn);
                oTravelExpenseTable.SetExpenseType(sExpenseType);
                oTravelExpenseTable.SetExpenseDetail(sExpenseDetail);
                oTravelExpenseTable.SetBasicAmount(StringExtensions.ToDouble(sBasicAmount));
                oTravelExpenseTable.SetOtherAmount(StringExtensions.ToDouble(sOtherAmount));
                oTravelExpenseTable.SetTaxAmount(StringExtensions.ToDouble(sTaxAmount));
                oTravelExpenseTable.SetMaximumAllowance(StringExtensions.ToDouble(sMaximumAllowance));
                oTravelExpenseTable.SetDeviationApprovalAmount(StringExtensions.ToDouble(sDeviationApprovalAmount));
                oTravelExpenseTable.SetDeviationCalculation(sDeviationCalculation);
                oTravelExpenseTable.SetDeviationDescription(GetDeviationDescription());
                oTravelExpenseTable.SetExchangeRate(StringExtensions.ToDouble(sExchangeRate));
                oTravelExpenseTable.SetCurrency(sCurrency);
                oTravelExpenseTable.SetCancellationReason(sCancellationReason);
                oTravelExpenseTable.SetBookedByCompany(StringExtensions.ToBoolean(sBookedByCompany));
                oTravelExpenseTable.SetTotalAmount(StringExtensions.ToDouble(sTotalAmount));

                // Upserted through copyToRealmOrUpdate, which also shows the "Record Queued"
                // tooltip.
                insertDataInRealm(oTravelExpenseTable);

                // With the general section open, the header tap collapses the card back to the
                // dashboard.
                if(_oLayoutGeneralEntrySection.getVisibility() == View.VISIBLE)
                {
                    _oTvHeaderExpenseID.performClick();
                }
                // Edit and the header stay disabled until the record syncs; SetValue re-enables
                // them when SyncOn holds a value.
                _oIvEdit.setEnabled(false);
                _oTvHeaderExpenseID.setEnabled(false);
                _oIvSave.setVisibility(View.GONE);
                _oIvEdit.setVisibility(View.VISIBLE);

                //Ask for attachment
                if (oTravelExpenseTable.GetExpenseID() == 0) {
                    // Only new records are offered a photo; an edited server record keeps its
                    // existing attachment.
                    AskForAttachmentAfterSave();
                }
            }
        }
    }

    /**
     * Derives the final and rejected amounts from the deviation-approved amount A, the requested
     * deviation D, the total T and the finance amount F.
     */
    private void deviationApprovedAmountTextChange() {
        if (!_bSupressEvents) {
            double dDeviatedAmount = 0;

            // When A equals D, the base is T (checkbox checked) or F (unchecked), with no
            // adjustment.
            if (GetDeviationApprovalAmount() == GetDeviationApprovedAmount()) {
                if (_oChkBoxDisapproveInDeviation.isChecked())
                    dDeviatedAmount = GetTotalAmount();
                else
                    dDeviatedAmount = GetFinanceApprovedAmount();
            } else {
                // Otherwise the shortfall A − D is added to the base. With T=1000, F=700, D=300
                // and A=200, unchecked: 700 − 100 = 600, so final 600 and rejected 400; checked:
                // 900 and 100.
                if (_oChkBoxDisapproveInDeviation.isChecked())
                    dDeviatedAmount = GetTotalAmount() + (GetDeviationApprovedAmount() - GetDeviationApprovalAmount());
                else
                    dDeviatedAmount = GetFinanceApprovedAmount() + (GetDeviationApprovedAmount() - GetDeviationApprovalAmount());
            }

            // The final amount never exceeds the total. Anything above it is capped, and then
            // nothing counts as rejected.
            if (dDeviatedAmount > GetTotalAmount()) {
                _oTvBoxFinalAmount.setText("" + GetTotalAmount());
                _oTvBoxRejectedAmount.setText("0");
            } else {
                _oTvBoxFinalAmount.setText("" + dDeviatedAmount);
                _oTvBoxRejectedAmount.setText("" + (GetTotalAmount() - dDeviatedAmount));
            }
        }
    }

    /**
     * Ignored while SetValue is loading; SetValue sets these texts itself.
     */
    public void SetExpenseType(String sExpenseType) {
        if (!_bSupressEvents) {
            _oTvStripExpenseType.setText(sExpenseType);
            _oTvBoxExpenseType.setText(sExpenseType);
            SetCardType(sExpenseType);
            // For the listed types the cancellation-reason row (the spinner's parent layout) is
            // hidden. Other types leave its visibility unchanged, so a later type change does not
            // bring it back.
            switch (sExpenseType) {

                case "Water":
                case "Food":
                case "Liqueur":
                case "Entertainment":
                case "Phone":
                case "Colleague Expense":
                case "Parking Charges":
                case "Personal Insurance":
                case "Visa Charges":
                case "Personal Luggage":
                case "Material Insurance":
                case "Material Luggage":
                case "Out Of Pocket":
                    LinearLayout oLayout = (LinearLayout) _oSpnCancelReason.getParent();
                    oLayout.setVisibility(View.GONE);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Approves the full requested deviation, which runs deviationApprovedAmountTextChange, then
     * triggers the save handler; that handler only saves in the Employee role.
     */
    @Override
    public void ApproveCompleteDeviationAmount() {
        _oTvDeviationApprovedAmount.setText("" + GetDeviationApprovalAmount());
        _oIvSave.performClick();
    }

    /**
     * Clears the deviation description for Food expenses covered by a hotel stay or a zero-amount
     * journey allowance, and for types in the policy's no-deviation list, then forces a recompute.
     */
    private void afterChangingExpenseDetails() {
        // Does nothing until an expense date is shown, since every check here depends on that
        // date.
        if (StringExtensions.NotIsNullOrWhiteSpace(_oTvExpenseDate.getText().toString())) {
            if (GetExpenseType().equals("Food")) {
                // Compares the dearness allowance after converting it to a string; a value printed
                // as exactly "0.01" skips the lookups and goes to the else branch.
                if (!("" + _oCurrentGeneralAllowancesPolicy.GetDearnessAllowance()).equals("0.01")) {

                    // Hotel stays are read for the whole travel; the first stay whose date range
                    // contains the expense date clears the description.
                    RealmResults<TravelHotelExpenseTable> oRRTravelHotelExpenseTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelHotelExpenseTable.class)
                            .equalTo("TravelID", StringExtensions.ToLong(GetTravelID())).findAll();

                    for (TravelHotelExpenseTable oRow : oRRTravelHotelExpenseTable) {
                        if (IsStayDate(TravelPlanCreationActivity.ParseDTStringTo24HrsFormat(_oTvExpenseDate.getText().toString()), oRow.GetCheckInDate(), oRow.GetCheckOutDate())) {
                            SetDeviationDescription("");
                            _oTvLblDevOnExpenseType.setVisibility(View.GONE);
                            break;
                        }
                    }

                    // The journey check runs only if no hotel stay matched, because a match hides
                    // this label.
                    if (_oTvLblDevOnExpenseType.getVisibility() != View.GONE) {
                        RealmResults<TravelAllowanceTable> oRRTravelAllowanceTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelAllowanceTable.class).equalTo("TravelID", StringExtensions.ToLong(GetTravelID())).findAll();

                        for (TravelAllowanceTable oRow : oRRTravelAllowanceTable) {
                            // Only a "Journey Allowance" row with amount 0 whose time range
                            // contains the expense date counts.
                            if (oRow.GetAllowanceType().equals("Journey Allowance") && oRow.GetAllowanceAmount() == 0 && IsInJourney(_oTvExpenseDate.getText().toString(), oRow.GetAllowanceStartOn(), oRow.GetAllowanceEndOn())) {
                                SetDeviationDescription("");
                                _oTvLblDevOnExpenseType.setVisibility(View.GONE);
                                break;
                            }
                        }
                    }
                } else {
                    SetDeviationDescription("");
                    _oTvLblDevOnExpenseType.setVisibility(View.GONE);
                }
            } else {
                // Splits the comma list without trimming and compares ignoring case, so " Taxi"
                // with a leading space would not match "Taxi".
                for (String sItem: _oCurrentGeneralAllowancesPolicy.GetNoDeviationExpenseTypes().split(",")) {
                    if (sItem.equalsIgnoreCase(GetExpenseType())) {
                        SetDeviationDescription("");
                        _oTvLblDevOnExpenseType.setVisibility(View.GONE);
                    }
                }
            }

            // Calls the shared watcher directly to recompute; the recompute starts by setting the
            // default description again.
            _oTextWatcher.onTextChanged("", 0, 0, 0);
        }
    }

    /**
     * The main recompute: it sets the deviation description and maximum allowance for the expense
     * type, computes the total, then the deviation amount. It does nothing while _bSupressEvents
     * is set.
     */
    private void basicTaxOtherAmountAndExchangeRateTextChange() {
        if (!_bSupressEvents) {
            // Every expense counts as a deviation by default; the type-specific branches below
            // clear this when the policy covers it.
            SetDeviationDescription("Deviation On Expense Type " + GetExpenseType());
            _oTvLblDevOnExpenseType.setVisibility(View.VISIBLE);

            // The maximum starts at 0 and only the branches below raise it; a type matching no
            // branch keeps 0.
            _oTvMaxAllowance.setText("0");
            _oTvMaximumAllowanceAtActual.setVisibility(View.GONE);
            _oTvMaxAllowance.setVisibility(View.VISIBLE);

            // Without an expense date only the defaults above apply, and the total is not
            // recomputed.
            if (!_oTvExpenseDate.getText().toString().isEmpty()) {
                // Out Of Pocket never deviates by type. Its maximum is the policy's daily
                // allowance multiplied by the rate from the policy currency on the expense date.
                if (GetExpenseType().equals("Out Of Pocket")) {
                    SetDeviationDescription("");
                    _oTvLblDevOnExpenseType.setVisibility(View.GONE);

                    // ToIntegerFormatedNumber formats the converted maximum before it is shown as
                    // text.
                    _oTvMaxAllowance.setText("" +
                            DoubleExtensions.ToIntegerFormatedNumber(_oCurrentGeneralAllowancesPolicy.GetDailyAllowance()
                                            * _oTravelEntriesHolderActivity.GetExchangeRateFromForeignCurrencyExchangeRate(getExpenseOnForCurrencyConversion(), _oCurrentGeneralAllowancesPolicy.GetCurrency()),
                                    true));

                    // When the daily allowance equals AtActual the at-actual label replaces the
                    // numeric maximum.
                    if (_oCurrentGeneralAllowancesPolicy.GetDailyAllowance() == TravelExpenseAmountConst.AtActual) {
                        _oTvMaximumAllowanceAtActual.setVisibility(View.VISIBLE);
                        _oTvMaxAllowance.setVisibility(View.GONE);
                    } else {
                        _oTvMaximumAllowanceAtActual.setVisibility(View.GONE);
                        _oTvMaxAllowance.setVisibility(View.VISIBLE);
                    }

                } else if (GetExpenseType().equals("Food")) {
                    // Food with an at-actual dearness allowance never deviates and shows the
                    // at-actual label.
                    if (_oCurrentGeneralAllowancesPolicy.GetDearnessAllowance() == TravelExpenseAmountConst.AtActual) {
                        SetDeviationDescription("");
                        _oTvLblDevOnExpenseType.setVisibility(View.GONE);

                        _oTvMaxAllowance.setText("" +
                                DoubleExtensions.ToIntegerFormatedNumber(_oCurrentGeneralAllowancesPolicy.GetDearnessAllowance()
                                                * _oTravelEntriesHolderActivity.GetExchangeRateFromForeignCurrencyExchangeRate(getExpenseOnForCurrencyConversion(), _oCurrentGeneralAllowancesPolicy.GetCurrency()),
                                        true));
                        _oTvMaximumAllowanceAtActual.setVisibility(View.VISIBLE);
                        _oTvMaxAllowance.setVisibility(View.GONE);
                    } else {
                        // Otherwise Food is covered only when a hotel stay or a zero-amount
                        // journey allowance contains the expense date.
                        RealmResults<TravelHotelExpenseTable> oRRTravelHotelExpenseTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelHotelExpenseTable.class)
                                .equalTo("TravelID", StringExtensions.ToLong(GetTravelID())).findAll();

                        for (TravelHotelExpenseTable oRow : oRRTravelHotelExpenseTable) {
                            // The first hotel stay covering the date wins; see IsStayDate for the
                            // day-only comparison.
                            if (IsStayDate(TravelPlanCreationActivity.ParseDTStringTo24HrsFormat(_oTvExpenseDate.getText().toString()), oRow.GetCheckInDate(), oRow.GetCheckOutDate())) {
                                SetDeviationDescription("");
                                _oTvLblDevOnExpenseType.setVisibility(View.GONE);
                                // With no dearness allowance configured, the maximum is the hotel
                                // row's remaining per-day allowance.
                                if (_oCurrentGeneralAllowancesPolicy.GetDearnessAllowance() == 0) {
                                    // GetAvailableAllowance returns 0 for a stay with no days or
                                    // with its own deviation, so that maximum becomes 0.
                                    _oTvMaxAllowance.setText("" + GetAvailableAllowance(oRow));
                                } else {
                                    // Otherwise the maximum is the dearness allowance converted at
                                    // the policy currency's rate.
                                    _oTvMaxAllowance.setText("" +
                                            DoubleExtensions.ToIntegerFormatedNumber(_oCurrentGeneralAllowancesPolicy.GetDearnessAllowance()
                                                            * _oTravelEntriesHolderActivity.GetExchangeRateFromForeignCurrencyExchangeRate(getExpenseOnForCurrencyConversion(), _oCurrentGeneralAllowancesPolicy.GetCurrency()),
                                                    true));
                                }
                                break;
                            }
                        }

                        // Journey allowances are checked only if no hotel stay cleared the label.
                        if (_oTvLblDevOnExpenseType.getVisibility() != View.GONE) {
                            RealmResults<TravelAllowanceTable> oRRTravelAllowanceTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelAllowanceTable.class)
                                    .equalTo("TravelID", StringExtensions.ToLong(GetTravelID())).findAll();

                            for (TravelAllowanceTable oRow : oRRTravelAllowanceTable) {
                                // A matching journey row also sets the maximum to the converted
                                // dearness allowance.
                                if (oRow.GetAllowanceType().equals("Journey Allowance") && oRow.GetAllowanceAmount() == 0 && IsInJourney(_oTvExpenseDate.getText().toString(), oRow.GetAllowanceStartOn(), oRow.GetAllowanceEndOn())) {
                                    SetDeviationDescription("");
                                    _oTvLblDevOnExpenseType.setVisibility(View.GONE);
                                    _oTvMaxAllowance.setText("" +
                                            DoubleExtensions.ToIntegerFormatedNumber(_oCurrentGeneralAllowancesPolicy.GetDearnessAllowance()
                                                            * _oTravelEntriesHolderActivity.GetExchangeRateFromForeignCurrencyExchangeRate(getExpenseOnForCurrencyConversion(), _oCurrentGeneralAllowancesPolicy.GetCurrency()),
                                                    true));

                                    break;
                                }
                            }
                        }
                    }
                } else if(Arrays.asList(_oCurrentGeneralAllowancesPolicy.GetNoDeviationExpenseTypes().split(",")).contains(GetExpenseType())) {
                    // Types in the policy's no-deviation list are at actual: no description and no
                    // numeric limit. This list check is case-sensitive, unlike the one in
                    // afterChangingExpenseDetails.
                    SetDeviationDescription("");
                    _oTvLblDevOnExpenseType.setVisibility(View.GONE);

                    _oTvMaxAllowance.setText("" + TravelExpenseAmountConst.AtActual);
                    _oTvMaximumAllowanceAtActual.setVisibility(View.VISIBLE);
                    _oTvMaxAllowance.setVisibility(View.GONE);
                }

                // Total = (basic + tax + other) × exchange rate. For example, 100 + 18 + 2 at rate
                // 1.5 gives 180.
                SetTotalAmount((StringExtensions.ToDouble(_oEdtBasicAmount.getText().toString())
                        + StringExtensions.ToDouble(_oEdtTaxAmount.getText().toString())
                        + StringExtensions.ToDouble(_oEdtOtherAmount.getText().toString()))
                        * StringExtensions.ToDouble(_oTvExchangeRate.getText().toString()));

                // This text change also updates the dashboard expense box through its watcher.
                _oTvTotalAmount.setText("" + GetTotalAmount());

                // The deviation amount and calculation text restart from zero on every recompute.
                SetDeviationApprovalAmount(0);
                _oTvDeviationCalculation.setText("");

                // if expense is deviated on any criteria then full value of it goes to deviation
                if (StringExtensions.NotIsNullOrWhiteSpace(GetDeviationDescription())) {
                    // While any deviation description remains, the entire total goes to deviation.
                    SetDeviationApprovalAmount(GetTotalAmount());
                } else if (GetExpenseType().equalsIgnoreCase("Food") || GetExpenseType().equalsIgnoreCase("Out Of Pocket") ) {
                    //Check if same day same type expense has been created and deviation applied then fill that amount.
                    double dMaximumAllowance = StringExtensions.ToDouble(_oTvMaxAllowance.getText().toString());
                    // The day's sum starts with this card's own total; other saved rows of the
                    // same type on the same date are added below.
                    double dDayExpenseSum = GetTotalAmount();

                    // Only TravelExpenseTable rows of this travel are counted; conveyance and
                    // hotel tables are not.
                    RealmResults<TravelExpenseTable> oRRTravelExpenseEntry = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelExpenseTable.class).equalTo("TravelID", StringExtensions.ToLong(GetTravelID())).findAll();

                    for (TravelExpenseTable oRow : oRRTravelExpenseEntry) {
                        // The entry being edited is excluded by comparing offline IDs as strings.
                        // Only the date parts are compared. The current card's own total is the
                        // starting value of the sum.
                        if (!(oRow.GetOfflineID() + "").equals(GetOfflineID() + "") && DateTime.Parse(oRow.GetExpenseOn(), "dd-MMM-yyyy").ToCalendar().equals(DateTime.Parse(GetExpenseOn().Format("dd-MMM-yyyy"), "dd-MMM-yyyy").ToCalendar()) && oRow.GetExpenseType().equals(GetExpenseType())) {
                            // Worked case: maximum 500, an earlier same-day Food row of 300 and
                            // this card at 400 give a sum of 700.
                            dDayExpenseSum = dDayExpenseSum + oRow.GetTotalAmount();
                        }
                    }

                    // Strictly greater: a sum equal to the maximum leaves the deviation at 0.
                    if (dDayExpenseSum > dMaximumAllowance) {
                        // Replaces the empty calculation text with the day's sum, which is then
                        // saved as the deviation calculation.
                        _oTvDeviationCalculation.setText("Day Expense " + dDayExpenseSum);
                        // In the worked case 700 − 500 = 200, below this card's 400, so the
                        // deviation is 200.
                        SetDeviationApprovalAmount(dDayExpenseSum - dMaximumAllowance);

                        // Capped at this card's total: with an earlier row of 900 instead, 1300 −
                        // 500 = 800 is cut to 400.
                        if (GetDeviationApprovalAmount() > GetTotalAmount())
                            SetDeviationApprovalAmount(GetTotalAmount());
                    }
                }
                // A negative deviation is floored at zero before display.
                if (GetDeviationApprovalAmount() < 0)
                    SetDeviationApprovalAmount(0);

                // The displayed value is what expenseEntrySaveClick stores as
                // DeviationApprovalAmount.
                _oTvDeviationApproval.setText("" + GetDeviationApprovalAmount());
            }
        }

    }

    /**
     * Opens the photo chooser only when the chooser reports permission; otherwise the tap does
     * nothing.
     */
    void onInsertAttachmentClick() {
        if (_oFileChooserDialogAddUserPhoto.IsPermissionGranted() == true) {
            // Tells the host activity which request the returned photo belongs to.
            TravelPlanCreationActivity._sActivityResult = AddExpensePhoto;

            // Without a server ExpenseID the card needs at least an offline ID, which is set only
            // by saving.
            if (StringExtensions.ToLong(GetExpenseID()) == 0) {
                if (StringExtensions.ToLong(GetOfflineID()) == 0) {
                    ToolTipBox.ShowErrorToolTip("Save Expense Card First", null);
                    return;
                } else {
                    // Offline photos are named "Offline_TravelID_OfflineID"; UploadDataToServer
                    // renames them to "TravelID_ExpenseID" once the server assigns an ID.
                    TravelPlanCreationActivity._sFileNameToStoreOnSDCard = "Offline" + "_" + GetTravelID() + "_" + GetOfflineID();
                }
            } else {
                // Synced records use the same name that the show-attachment handler opens.
                TravelPlanCreationActivity._sFileNameToStoreOnSDCard = GetTravelID() + "_" + GetExpenseID();
            }

            _oFileChooserDialogAddUserPhoto.show();

            // Registers this card's camera again after the chooser opens, so the shared camera
            // slot belongs to the card in use.
            TravelPlanCreationActivity.SetCameraAddUserPhoto(_oCameraAddUserPhoto);
        }
    }

    /**
     * Applies the mode from the editor role. View is read-only with no actions; Employee shows the
     * saved dashboard with edit and delete; any other role opens the amount and approval section
     * for approval with save visible.
     */
    protected void disableControls() {
        // View disables only the direct children of both sections, with no recursion into nested
        // layouts.
        if (_eTravelExpenseEntryEditor == TravelExpenseEntryEditor.View) {
            _oIvSave.setVisibility(View.GONE);
            _oIvEdit.setVisibility(View.GONE);
            _oIvDelete.setVisibility(View.GONE);
            _oIvAttachFile.setVisibility(View.GONE);

            _oLayoutDashboard.setVisibility(View.VISIBLE);
            _oLayoutGeneralEntrySection.setVisibility(View.GONE);
            _oLayoutExpenseAndApprovalSection.setVisibility(View.GONE);

            for (int iCount = 0; iCount < _oLayoutExpenseAndApprovalSection.getChildCount(); iCount++) {
                View child = _oLayoutExpenseAndApprovalSection.getChildAt(iCount);
                child.setEnabled(false);
            }

            for (int iCount = 0; iCount < _oLayoutGeneralEntrySection.getChildCount(); iCount++) {
                View child = _oLayoutGeneralEntrySection.getChildAt(iCount);
                child.setEnabled(false);
            }

        } else if (_eTravelExpenseEntryEditor == TravelExpenseEntryEditor.Employee) {
            // A saved Employee card: edit and delete are visible, everything is collapsed into the
            // dashboard, and the inputs and approval grid are locked.
            _oIvSave.setVisibility(View.GONE);
            _oIvEdit.setVisibility(View.VISIBLE);
            _oIvDelete.setVisibility(View.VISIBLE);

            _oLayoutDashboard.setVisibility(View.VISIBLE);
            _oLayoutGeneralEntrySection.setVisibility(View.GONE);
            _oLayoutExpenseAndApprovalSection.setVisibility(View.GONE);

            // Locked recursively, so the edit click must re-enable the general section before
            // changes can be made.
            disableEnableControls(false, _oLayoutGeneralEntrySection);
            setApprovalsGridEnable(false);
        } else {
            // Approver roles keep save visible, open the amount and approval section and enable
            // the approval grid. The dashboard and the general section keep their current
            // visibility.
            _oIvSave.setVisibility(View.VISIBLE);
            _oIvEdit.setVisibility(View.GONE);
            _oIvDelete.setVisibility(View.GONE);
            _oIvAttachFile.setVisibility(View.GONE);

            // The general section stays hidden or shown as before; only its direct children are
            // enabled below.
            _oLayoutExpenseAndApprovalSection.setVisibility(View.VISIBLE);

            for (int iCount = 0; iCount < _oLayoutGeneralEntrySection.getChildCount(); iCount++) {
                View child = _oLayoutGeneralEntrySection.getChildAt(iCount);
                child.setEnabled(true);
            }

            // Approvers get the finance and deviation controls.
            setApprovalsGridEnable(true);
        }
    }

    /**
     * Locks date and description only; all other controls keep their state.
     */
    protected void disableSpecificControls() {
        _oTvExpenseDate.setEnabled(false);
        _oEdtExpenseDetail.setEnabled(false);
    }

    /**
     * Loads a stored record into the card. Events stay suppressed throughout, so no recompute
     * overwrites the stored amounts; the mode is applied at the end.
     */
    public void SetValue(String sExpensesID, String sOfflineId, String syncOn, String sExpenseDetail, DateTime oDTExpenseOn, String sExpenseType, double dBasicAmount, double dTaxAmount,
                         double dOtherAmount, String sCurrency, double dExchangeRate, double dTotalAmount,
                         double dFinanceApprovedAmount,
                         String sFinanceApprovedRemark, String sFinanceApprovedOn,
                         boolean bAddNAAInDeviation,
                         String sDeviationDescription, String sDeviationCalculation, double dDeviationApprovalAmount,
                         double dDeviationApprovedAmount,
                         String sDeviationApprovedOn,
                         double dFinalAmount, double dMaximumAllowance, String sCancellationReason, boolean bBookedByCompany,
                         TravelExpenseEntryEditor eTravelExpenseEntryEditor) {
        // Raised first so the watchers, date and checkbox handlers that test it do nothing while
        // the fields fill.
        _bSupressEvents = true;
        _eTravelExpenseEntryEditor = eTravelExpenseEntryEditor;
        // The description watcher does not test the flag, so it may still move the voice strip if
        // that strip is visible.
        _oEdtExpenseDetail.setText(sExpenseDetail);

        // Shown in the 12-hour format that afterChangingDateTime uses.
        _oTvExpenseDate.setText(DateTime.Format("dd-MMM-yyyy hh:mm a", oDTExpenseOn.ToCalendar()));
        _oTvHeaderExpenseDate.setText(_oTvExpenseDate.getText().toString());

        _oTvStripExpenseType.setText(sExpenseType);
        _oTvBoxExpenseType.setText(sExpenseType);
        SetCardType(sExpenseType);

        // A currency missing from the list gives index −1.
        _oSpnCurrency.setSelection(_oALTravelCurrency.indexOf(sCurrency));
        // Amounts are written as plain double text such as "100.0"; suppression stops the amount
        // watchers from recomputing.
        _oEdtBasicAmount.setText("" + dBasicAmount);
        _oEdtTaxAmount.setText("" + dTaxAmount);
        _oEdtOtherAmount.setText("" + dOtherAmount);
        _oTvExchangeRate.setText("" + dExchangeRate);
        // The stored total is applied directly, not recomputed from the amounts and rate.
        SetTotalAmount(dTotalAmount);
        // The total watcher copies this formatted text into the expense box, which is overwritten
        // further down with the final amount.
        _oTvTotalAmount.setText(DoubleExtensions.To2DecimalFormatedNumber(dTotalAmount, true, true));

        // An empty reason selects the first entry; any other reason missing from the list gives
        // index −1.
        _oSpnCancelReason.setSelection(sCancellationReason.isEmpty() ? 0 : _oALBookingCancellationReason.indexOf(sCancellationReason));
        // true selects index 0 ("Company"), false index 1 ("Employee").
        _oSpnPaidBy.setSelection(bBookedByCompany ? 0 : 1);
        _oTvDeviationCalculation.setText(sDeviationCalculation);
        // Kept as the tag so onFinanceApprovedAmountValueChanged can prefix it to the policy text
        // it builds.
        _oTvDeviationCalculation.setTag(sDeviationCalculation);
        SetDeviationDescription(sDeviationDescription);
        if (!sDeviationDescription.isEmpty()) {
            _oTvLblDevOnExpenseType.setVisibility(View.VISIBLE);
        }
        // The stored deviation amount is used as-is; no recompute runs here.
        SetDeviationApprovalAmount(dDeviationApprovalAmount);

        _oTvDeviationApproval.setText("" + dDeviationApprovalAmount);

        // Set here and again below with the same formatted value.
        _oTvBoxFinalAmount.setText(DoubleExtensions.To2DecimalFormatedNumber(dFinalAmount, true, true));
        // Shown even for at-actual values; the block below decides which label is visible.
        _oTvMaxAllowance.setText("" + dMaximumAllowance);

        // Uses at-or-above AtActual to choose the at-actual label.
        if (dMaximumAllowance >= TravelExpenseAmountConst.AtActual) {
            _oTvMaximumAllowanceAtActual.setVisibility(VISIBLE);
            _oTvMaxAllowance.setVisibility(View.GONE);
        } else {
            _oTvMaximumAllowanceAtActual.setVisibility(GONE);
            _oTvMaxAllowance.setVisibility(View.VISIBLE);
        }

        // These set the approval fields; their listeners return early because events are still
        // suppressed.
        _oEdtFinanceApproveAmount.setText("" + dFinanceApprovedAmount);
        _oEdtFinanceRemark.setText(sFinanceApprovedRemark);
        _oTvDeviationApprovedAmount.setText("" + dDeviationApprovedAmount);
        // setChecked fires the checkbox listener, whose handler also returns while suppressed.
        _oChkBoxDisapproveInDeviation.setChecked(bAddNAAInDeviation);

        // A finance approval date marks the expense approved. The rejected box then depends on the
        // deviation state; without finance approval the rejected box holds "0".
        if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(sFinanceApprovedOn)) {
            SetIsExpenseApproved(true);

            // With deviation also approved, rejected = total − final. With total 1000 and final
            // 850, 150 is rejected.
            if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(sDeviationApprovedOn)) {
                SetIsDeviationApproved(true);
                _oTvBoxRejectedAmount.setText(DoubleExtensions.To2DecimalFormatedNumber(GetTotalAmount() - dFinalAmount, true, true));
            } else if (GetDeviationApprovalAmount() == 0) {
                // With no deviation requested, rejected = total − finance-approved amount.
                _oTvBoxRejectedAmount.setText(DoubleExtensions.To2DecimalFormatedNumber(GetTotalAmount() - dFinanceApprovedAmount, true, true));
            } else {
                // A pending deviation shows nothing as rejected yet.
                _oTvBoxRejectedAmount.setText("0");
            }
        } else {
            _oTvBoxRejectedAmount.setText("0");
        }

        //Set approvals title strips
        _oTVStripFinanceApproval.setText("Finance Approval " + StringExtensions.ConvertToEmptyIfNullOrNullWord(sFinanceApprovedOn));
        // Each strip title shows its approval date, or nothing when the date is null, empty or the
        // null word.
        _oTVStripDeviationApproval.setText("Deviation Approval " + StringExtensions.ConvertToEmptyIfNullOrNullWord(sDeviationApprovedOn));

        // The expense box shows the final amount, replacing the total that the watcher copied in
        // earlier.
        _oTvBoxExpenseAmount.setText("" + DoubleExtensions.To2DecimalFormatedNumber(dFinalAmount, true, true));
        _oTvBoxFinanceAmount.setText(DoubleExtensions.To2DecimalFormatedNumber(dFinanceApprovedAmount, true, true));
        _oTvBoxDeviationAmount.setText(DoubleExtensions.To2DecimalFormatedNumber(dDeviationApprovalAmount, true, true));
        // The remaining boxes are overwritten with 2-decimal formatted values, replacing the raw
        // copies the mirroring watchers made.
        _oTvBoxFinalAmount.setText(DoubleExtensions.To2DecimalFormatedNumber(dFinalAmount, true, true));
        _oTvBoxMaximumAmount.setText(DoubleExtensions.To2DecimalFormatedNumber(dMaximumAllowance, true, true));

        // An empty reason or the first reason in the list means "No"; any other reason means
        // "Yes".
        if (sCancellationReason.equals(_oALBookingCancellationReason.get(0)) || sCancellationReason.isEmpty()) {
            _oTvBoxCanceled.setText("No");
        } else
            _oTvBoxCanceled.setText("Yes");

        // Reads the spinner set above, because the paid-by listener may not have run yet.
        _oTvBoxBookingBy.setText(_oSpnPaidBy.getSelectedItem().toString());

        // The offline ID is restored before the ExpenseID, so local deletes and offline attachment
        // names work for queued records.
        SetOfflineID(sOfflineId);
        // A server ID is shown in the header; zero or unparseable text shows "Queued" and stores
        // "0".
        if (StringExtensions.ToLong(sExpensesID) != 0) {
            SetExpenseID(sExpensesID);
            _oTvHeaderExpenseID.setText(sExpensesID);
        } else {
            SetExpenseID("0");
            _oTvHeaderExpenseID.setText("Queued");
        }

        // Unsynced records cannot be edited, matching the state expenseEntrySaveClick leaves after
        // a save.
        if (StringExtensions.IsNullWhiteSpaceOrNullWord(syncOn)) {
            _oIvEdit.setEnabled(false);
            _oTvHeaderExpenseID.setEnabled(false);
        } else {
            _oIvEdit.setEnabled(true);
            _oTvHeaderExpenseID.setEnabled(true);
        }

        // Applies the mode for the role just set; it must come before suppression ends so no
        // handler recomputes in between.
        disableControls();
        // Lowered last; from here on user edits recompute normally.
        _bSupressEvents = false;
    }

    /**
     * Must be called before saving, because the save validation compares against both values.
     */
    public void SetTravelDateBound(DateTime oDTTravelStartDateTime, DateTime oDTTravelEndDateTime) {
        _oDTTravelStartDateTime = oDTTravelStartDateTime;
        _oDTTravelEndDateTime = oDTTravelEndDateTime;
    }

    /**
     * Recolours the existing GradientDrawable background of each box's parent; a parent with any
     * other background makes the cast throw.
     */
    protected void setColorToDashboardElement() {
        // setColor changes the drawable object the parent uses, so any other view sharing that
        // same drawable changes colour too.
        GradientDrawable oGradientDrawable = (GradientDrawable) ((LinearLayout) _oTvBoxExpenseType.getParent()).getBackground();
        oGradientDrawable.setColor(Color.parseColor("#032A6B"));

        GradientDrawable oGradientDrawable1 = (GradientDrawable) ((LinearLayout) _oTvBoxBookingBy.getParent()).getBackground();
        oGradientDrawable1.setColor(Color.parseColor("#FFAB00"));

        GradientDrawable oGradientDrawable2 = (GradientDrawable) ((LinearLayout) _oTvBoxCanceled.getParent()).getBackground();
        oGradientDrawable2.setColor(Color.parseColor("#E91E63"));

        GradientDrawable oGradientDrawable3 = (GradientDrawable) ((LinearLayout) _oTvBoxExpenseAmount.getParent()).getBackground();
        oGradientDrawable3.setColor(Color.parseColor("#FF5722"));

        GradientDrawable oGradientDrawable4 = (GradientDrawable) ((LinearLayout) _oTvBoxMaximumAmount.getParent()).getBackground();
        oGradientDrawable4.setColor(Color.parseColor("#4CAF50"));

        GradientDrawable oGradientDrawable5 = (GradientDrawable) ((LinearLayout) _oTvBoxFinanceAmount.getParent()).getBackground();
        oGradientDrawable5.setColor(Color.parseColor("#FFAB00"));

        GradientDrawable oGradientDrawable6 = (GradientDrawable) ((LinearLayout) _oTvBoxDeviationAmount.getParent()).getBackground();
        oGradientDrawable6.setColor(Color.parseColor("#E91E63"));

        GradientDrawable oGradientDrawable7 = (GradientDrawable) ((LinearLayout) _oTvBoxFinalAmount.getParent()).getBackground();
        oGradientDrawable7.setColor(Color.parseColor("#032A6B"));

        GradientDrawable oGradientDrawable8 = (GradientDrawable) ((LinearLayout) _oTvBoxRejectedAmount.getParent()).getBackground();
        oGradientDrawable8.setColor(Color.parseColor("#708090"));

    }

    /**
     * Sends a stored row to the server. Both SOAP requests are built, but only one runs: insert
     * when ExpenseID is 0, update otherwise.
     */
    public static void UploadDataToServer(final TravelExpenseTable oTravelExpenseTable, final IBusyIndicator oActivity) {
        // Every field becomes a string; doubles are concatenated with "", giving texts such as
        // "250.0".
        final String sTravelID = String.valueOf(oTravelExpenseTable.GetTravelID());
        final String sExpenseOn = oTravelExpenseTable.GetExpenseOn();
        final String sExpenseType = oTravelExpenseTable.GetExpenseType();
        final String sExpenseDetail = oTravelExpenseTable.GetExpenseDetail();
        final String sBasicAmount = oTravelExpenseTable.GetBasicAmount() + "";
        final String sOtherAmount = oTravelExpenseTable.GetOtherAmount() + "";
        final String sTaxAmount = oTravelExpenseTable.GetTaxAmount() + "";
        final String sMaximumAllowance = oTravelExpenseTable.GetMaximumAllowance() + "";
        final String sDeviationApprovalAmount = oTravelExpenseTable.GetDeviationApprovalAmount() + "";
        final String sDeviationCalculation = oTravelExpenseTable.GetDeviationCalculation();
        final String sExchangeRate = oTravelExpenseTable.GetExchangeRate() + "";
        final String sCurrency = oTravelExpenseTable.GetCurrency();
        final String sCancellationReason = oTravelExpenseTable.GetCancellationReason();
        // Sent as "true" or "false", while the screen uses "Company" or "Employee".
        final String sBookedByCompany = String.valueOf(oTravelExpenseTable.isBookedByCompany());
        final String sOfflineID = oTravelExpenseTable.GetOfflineID() + "";
        final String sExpenseID = oTravelExpenseTable.GetExpenseID() + "";
        final String sDeviationDescription = oTravelExpenseTable.GetDeviationDescription();

        // The insert sends no ExpenseID, because the server assigns one.
        final KSoap2AsmxWebServiceConnection oInsertTravelExpense = new KSoap2AsmxWebServiceConnection(
                AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(),
                "InsertTravelExpense");
        oInsertTravelExpense.AddParameter("TravelID", sTravelID + "");
        oInsertTravelExpense.AddParameter("OfflineID", sOfflineID + "");
        oInsertTravelExpense.AddParameter("ExpenseOn", sExpenseOn);
        oInsertTravelExpense.AddParameter("ExpenseType", sExpenseType);
        oInsertTravelExpense.AddParameter("ExpenseDetail", sExpenseDetail);
        oInsertTravelExpense.AddParameter("BasicAmount", sBasicAmount);
        oInsertTravelExpense.AddParameter("OtherAmount", sOtherAmount);
        oInsertTravelExpense.AddParameter("TaxAmount", sTaxAmount);
        oInsertTravelExpense.AddParameter("MaximumAllowance", sMaximumAllowance);
        oInsertTravelExpense.AddParameter("DeviationDescription", sDeviationDescription);
        oInsertTravelExpense.AddParameter("DeviationCalculation", sDeviationCalculation);
        oInsertTravelExpense.AddParameter("DeviationApprovalAmount", sDeviationApprovalAmount);
        oInsertTravelExpense.AddParameter("Currency", sCurrency);
        oInsertTravelExpense.AddParameter("ExchangeRate", sExchangeRate);
        oInsertTravelExpense.AddParameter("CancellationReason", sCancellationReason);
        oInsertTravelExpense.AddParameter("BookedByCompany", sBookedByCompany);

        // Both requests show their own busy message on the given indicator.
        oInsertTravelExpense.SetBusyIndicatorMessage("Inserting Travel Expense");
        oInsertTravelExpense.SetIBusyIndicator(oActivity);
        oInsertTravelExpense.AddSessionAutoIDParameter();
        oInsertTravelExpense.AddUserIDParameter();

        // The update also carries the ExpenseID so the server can match the record.
        final KSoap2AsmxWebServiceConnection oUpdateTravelExpense = new KSoap2AsmxWebServiceConnection(
                AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(),
                "UpdateTravelExpense");
        oUpdateTravelExpense.AddParameter("TravelID", sTravelID);
        oUpdateTravelExpense.AddParameter("OfflineID", sOfflineID);
        oUpdateTravelExpense.AddParameter("ExpenseID", sExpenseID);
        oUpdateTravelExpense.AddParameter("ExpenseOn", sExpenseOn);
        oUpdateTravelExpense.AddParameter("ExpenseType", sExpenseType);
        oUpdateTravelExpense.AddParameter("ExpenseDetail", sExpenseDetail);
        oUpdateTravelExpense.AddParameter("BasicAmount", sBasicAmount);
        oUpdateTravelExpense.AddParameter("OtherAmount", sOtherAmount);
        oUpdateTravelExpense.AddParameter("TaxAmount", sTaxAmount);
        oUpdateTravelExpense.AddParameter("MaximumAllowance", sMaximumAllowance);
        oUpdateTravelExpense.AddParameter("DeviationDescription", sDeviationDescription);
        oUpdateTravelExpense.AddParameter("DeviationCalculation", sDeviationCalculation);
        oUpdateTravelExpense.AddParameter("DeviationApprovalAmount", sDeviationApprovalAmount);
        oUpdateTravelExpense.AddParameter("Currency", sCurrency);
        oUpdateTravelExpense.AddParameter("ExchangeRate", sExchangeRate);
        oUpdateTravelExpense.AddParameter("CancellationReason", sCancellationReason);
        oUpdateTravelExpense.AddParameter("BookedByCompany", sBookedByCompany);

        oUpdateTravelExpense.SetBusyIndicatorMessage("Updating Travel Expense");
        oUpdateTravelExpense.SetIBusyIndicator(oActivity);
        oUpdateTravelExpense.AddSessionAutoIDParameter();
        oUpdateTravelExpense.AddUserIDParameter();

        // A zero ExpenseID marks a record never accepted by the server.
        if (oTravelExpenseTable.GetExpenseID() == 0) {
            oInsertTravelExpense.AddIAsyncResult(new IAsyncResult() {
                @Override
                public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                    // Errors only show a tooltip; the row stays with SyncOn unset, so it still
                    // counts as queued.
                    if (oReturnResult.GetIsError())
                        ToolTipBox.ShowErrorToolTip("Error at InsertTravelExpense " + oReturnResult.GetMessage(), null);
                    else {
                        // Any non-error result text is taken as the new server ExpenseID.
                        if (!StringExtensions.IsErrorMessageString(oReturnResult.GetResult())) {
                            final String sExpenseID = oReturnResult.GetResult();
                            // The row's fields are changed inside a Realm transaction and then
                            // upserted again.
                            RealmInstancesCore.GetHRMInstance().GetRealm().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    oTravelExpenseTable.SetExpenseID(StringExtensions.ToLong(sExpenseID));
                                    // SyncOn uses a short "dd-MM-yy HH:mm:ss" format that differs
                                    // from ExpenseOn; a non-empty SyncOn marks the row synced.
                                    oTravelExpenseTable.SetSyncOn(DateTime.Create(Calendar.getInstance()).Format("dd-MM-yy HH:mm:ss"));
                                }
                            });

                            // Upserts the row and shows "Record Updated" because SyncOn is now
                            // set.
                            TravelExpenseEntry.insertDataInRealm(oTravelExpenseTable);

                            // Renames the offline photo to the synced name, matching the names
                            // built in onInsertAttachmentClick.
                            String sOldName = "Offline" + "_" + oTravelExpenseTable.GetTravelID() + "_" + oTravelExpenseTable.GetOfflineID();
                            String sNewName = oTravelExpenseTable.GetTravelID() + "_" + oTravelExpenseTable.GetExpenseID();
                            TravelPlanCreationActivity.RenameImageAfterGettingExpenseID(sOldName, sNewName);

                            ToolTipBox.ShowInformationToolTip("Travel Expense Inserted " + oTravelExpenseTable.GetExpenseID(), null);

                            // Only a TravelPlanCreationActivity host refreshes after sync; other
                            // indicators only receive the busy message.
                            if(oActivity instanceof TravelPlanCreationActivity) {
                                oActivity.ShowBusyIndicator();
                                ((TravelPlanCreationActivity) oActivity).updateUIAfterSyncCompleted();
                            }
                        } else
                            ToolTipBox.ShowErrorToolTip(oReturnResult.GetResult(), null);
                    }
                }
            });
            oInsertTravelExpense.Execute();
        } else {
            // The update succeeds only on the exact text "Successfull", compared case-sensitively
            // here, unlike the block call in the delete handler.
            oUpdateTravelExpense.AddIAsyncResult(new IAsyncResult() {
                @Override
                public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                    if (oReturnResult.GetIsError())
                        ToolTipBox.ShowErrorToolTip("Error at UpdateTravelExpense " + oReturnResult.GetMessage(), null);
                    else {
                        // Any other result text appears as an error tooltip and leaves SyncOn
                        // unchanged.
                        if (oReturnResult.GetResult().equals("Successfull")) {

                            // Only SyncOn changes; the ExpenseID stays as it was.
                            RealmInstancesCore.GetHRMInstance().GetRealm().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    oTravelExpenseTable.SetSyncOn(DateTime.Create(Calendar.getInstance()).Format("dd-MM-yy HH:mm:ss"));
                                }
                            });
                            TravelExpenseEntry.insertDataInRealm(oTravelExpenseTable);

                            ToolTipBox.ShowInformationToolTip("Travel Expense Updated\nExpense ID: " + oTravelExpenseTable.GetExpenseID(), null);

                            if(oActivity instanceof TravelPlanCreationActivity) {
                                oActivity.ShowBusyIndicator();
                                ((TravelPlanCreationActivity) oActivity).updateUIAfterSyncCompleted();
                            }
                        } else
                            ToolTipBox.ShowErrorToolTip(oReturnResult.GetResult(), null);
                    }
                }
            });
            oUpdateTravelExpense.Execute();
        }
    }

    /**
     * Upserts the row with copyToRealmOrUpdate inside a synchronous transaction. Realm requires
     * the class to define a primary key for this call.
     */
    public static void insertDataInRealm(final TravelExpenseTable oTravelExpenseTable) {
        RealmInstancesCore.GetHRMInstance().GetRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(oTravelExpenseTable);

                // "Queued" when SyncOn is empty, null or the null word, otherwise "Updated"; the
                // tooltip is shown from inside the transaction.
                String sMessage = "Record Queued ";
                if (!StringExtensions.IsNullWhiteSpaceOrNullWord(oTravelExpenseTable.GetSyncOn()))
                    sMessage = "Record Updated ";

                ToolTipBox.ShowInformationToolTip(sMessage + "\nExpense Amount: " + oTravelExpenseTable.GetTotalAmount() + "\n" + "\nDeviation Amount: " + oTravelExpenseTable.GetDeviationApprovalAmount(), null);
            }
        });
    }

    /**
     * Deletes inside a transaction; an object that is not a RealmObject is ignored.
     */
    final void removeRowFromRealm(final Object oRow) {
        if (oRow instanceof RealmObject) {
            RealmInstancesCore.GetHRMInstance().GetRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ((RealmObject)oRow).deleteFromRealm();
                }
            });
        }
    }

    /**
     * True when the stay date falls between check-in and check-out, inclusive, comparing days
     * only. An expense late on the check-out day still counts, because the times are dropped.
     */
    public boolean IsStayDate(DateTime oDTStay, String sCheckInDate, String sCheckOutDate) {
        // Both bounds are parsed in the 24-hour format the tables store.
        DateTime oDTCheckInDate = DateTime.Parse(sCheckInDate, "dd-MMM-yyyy HH:mm");
        DateTime oDTCheckOutDate = DateTime.Parse(sCheckOutDate, "dd-MMM-yyyy HH:mm");

        // Formatting to "dd-MMM-yyyy" and parsing back sets the time to midnight, so only the day
        // is compared.
        oDTCheckInDate = DateTime.Parse(oDTCheckInDate.Format("dd-MMM-yyyy"), "dd-MMM-yyyy");
        oDTCheckOutDate = DateTime.Parse(oDTCheckOutDate.Format("dd-MMM-yyyy"), "dd-MMM-yyyy");

        DateTime time = DateTime.Parse(oDTStay.Format("dd-MMM-yyyy"), "dd-MMM-yyyy");

        // Empty check-in or check-out text never counts as a stay.
        if (!sCheckInDate.isEmpty() && !sCheckOutDate.isEmpty() &&
                (time.ToCalendar().equals(oDTCheckInDate.ToCalendar())
                        || time.ToCalendar().after(oDTCheckInDate.ToCalendar()))
                && (time.ToCalendar().equals(oDTCheckOutDate.ToCalendar())
                || time.ToCalendar().before(oDTCheckOutDate.ToCalendar()))) {
            return true;
        }

        return false;
    }

    /**
     * Unlike IsStayDate, full timestamps are compared, so the time of day matters at both ends of
     * the journey.
     */
    public boolean IsInJourney(String sJourneyDate, String sStartDate, String sEndDate) {

        // The journey date arrives as the 12-hour screen text and is converted first.
        DateTime oDTJourney = TravelPlanCreationActivity.ParseDTStringTo24HrsFormat(sJourneyDate);

        DateTime oDTAllowanceStartDate = DateTime.Parse(sStartDate, "dd-MMM-yyyy HH:mm");
        DateTime oDTAllowanceEndDate = DateTime.Parse(sEndDate, "dd-MMM-yyyy HH:mm");

        // Inclusive at both ends; empty start or end text never matches.
        if (!sStartDate.isEmpty() && !sEndDate.isEmpty() &&
                (oDTJourney.equals(oDTAllowanceStartDate) || oDTJourney.after(oDTAllowanceStartDate)) &&
                (oDTJourney.equals(oDTAllowanceEndDate) || oDTJourney.before(oDTAllowanceEndDate)))
            return true;

        return false;
    }

    /**
     * Returns the problems as text for the save warning; an empty string means both approved
     * amounts are within range.
     */
    protected String CheckFinanceAndDeviationApprovedAmountWithinMaximum() {
        String sRetMsg = "";

        // Reads the displayed total and requested deviation, so the limits follow the last
        // recompute.
        double dExpenseAmount = StringExtensions.ToDouble(_oTvTotalAmount.getText().toString());
        double dDeviation = StringExtensions.ToDouble(_oTvDeviationApproval.getText().toString());
        double dFinanceApproval = GetFinanceApprovedAmount();
        double dDeviationApproval = StringExtensions.ToDouble(_oTvDeviationApprovedAmount.getText().toString());

        // Finance may approve at most the expense total.
        if (dFinanceApproval > dExpenseAmount)
            sRetMsg += "Finance Approved Amount Maximum value is " + "\n" + dExpenseAmount;

        // Deviation may be approved up to the requested deviation amount.
        if (dDeviationApproval > dDeviation)
            sRetMsg += "Deviation Approved Amount" + "Maximum value is " + "\n" + dDeviation;

        return sRetMsg;
    }

    /**
     * Goes through afterChangingDateTime, so the date is displayed and, when events are not
     * suppressed, the amounts are recomputed.
     */
    public void SetExpenseDate(DateTime oDT) {
        afterChangingDateTime(oDT.ToCalendar());
    }

    /**
     * Offers a photo after the first save; "yes" runs the same handler as the attach icon.
     */
    public void AskForAttachmentAfterSave() {
        if (_oContext instanceof TravelPlanCreationActivity)
            ((TravelPlanCreationActivity) _oContext).ShowQuestionDialog("Add Attachment", "Want to take a snap?", new IQuestionDialogClickListener() {
                @Override
                public void OnYesClick() {
                    _oIvAttachFile.performClick();
                }

                @Override
                public void OnNoClick() {

                }
            });
        else if (_oContext instanceof HomeActivityBase)
            ((HomeActivityBase) _oContext).ShowQuestionDialog("Add Attachment", "Want to take a snap?", new IQuestionDialogClickListener() {
                @Override
                public void OnYesClick() {
                    _oIvAttachFile.performClick();
                }

                @Override
                public void OnNoClick() {

                }
            });
    }

    /**
     * Falls back to the travel start time when the expense date formats to empty text.
     */
    protected DateTime getExpenseOnForCurrencyConversion() {
        return !(GetExpenseOn().Format("dd-MMM-yyyy HH:mm").isEmpty()) ?
                GetExpenseOn() : //get from entry expense
                _oDTTravelStartDateTime; //get from travel date
    }

    /**
     * Remaining hotel allowance per stay day. With maximum 3000, total 2400 and 3 days: (3000 −
     * 2400) / 3 = 200.
     */
    public double GetAvailableAllowance(TravelHotelExpenseTable oRow) {
        // A stay with no days, or one carrying its own deviation, leaves no allowance and returns
        // 0.
        if (oRow.GetStayDays() > 0 && oRow.GetDeviationApprovalAmount()==0)
            return (oRow.GetMaximumAllowance() - oRow.GetTotalAmount()) / oRow.GetStayDays();
        else
            return 0;
    }

    //region VR
    public void SetVRProgressView() {
        // Replaces the strip's content with a fresh VoiceQuestions view and registers description
        // at position 0 and basic amount at position 1.
        _oQVoiceQuestions = new VoiceQuestions(_oContext,this);

        // Clears the strip first so repeated calls do not stack question views.
        _oLayoutVRStrip.removeAllViews();
        _oLayoutVRStrip.addView(_oQVoiceQuestions);
        _oQVoiceQuestions.AddQuestion(0,ExpenseFieldsConst.Description,ExpenseModelAnswerConst.Description);
        _oQVoiceQuestions.AddQuestion(1,ExpenseFieldsConst.BasicAmount,ExpenseModelAnswerConst.BasicAmount);
    }

    /**
     * Writes a recognised voice result into the field named by sType and returns whether a value
     * was taken.
     */
    public boolean FillValueFromVoiceCommands(String sResult, String sType)
    {
        boolean bFilled = false;

        // An empty result fills nothing and returns false.
        if(!sResult.isEmpty()) {
            // The description key is matched case-sensitively, the basic-amount key ignoring case.
            if (StringExtensions.ConvertToEmptyIfNullOrNullWord(sType).equals(ExpenseFieldsConst.Description)) {
                _oEdtExpenseDetail.setText(sResult);
                bFilled = true;
            }
            else if (StringExtensions.ConvertToEmptyIfNullOrNullWord(sType).equalsIgnoreCase(ExpenseFieldsConst.BasicAmount)) {
                // Numeric speech such as "250" is stored as "250.0".
                _oEdtBasicAmount.setText(StringExtensions.ToDouble(sResult) + "");

                // A non-zero number counts as filled and resets the strip for the next entry.
                if(StringExtensions.ToDouble(sResult) != 0)
                {
                    RemoveVRStrip();
                    addFreshVRStrip();
                    bFilled = true;
                }
                else {
                    // Otherwise spoken digits are turned into numbers: "four two" becomes "42" and
                    // the amount 42.0.
                    String sConverted = ConvertWordToNumber(sResult);
                    _oEdtBasicAmount.setText(StringExtensions.ToDouble(sConverted) + "");
                    // Any recognised digit word, even "zero", counts as filled; text with no digit
                    // words leaves bFilled false.
                    if(!sConverted.isEmpty())
                    {
                        RemoveVRStrip();
                        addFreshVRStrip();
                        bFilled = true;
                    }
                }
            }
        }

        return bFilled;
    }

    /**
     * Moves the voice strip under the named field and scrolls to it; with bSwitchQue the question
     * list advances first.
     */
    protected void AddVRStripBelow(String sField, boolean bSwitchQue)
    {
        if(!sField.isEmpty())
        {
            if(bSwitchQue) {
                _oQVoiceQuestions.onRightToLeftSwipe();
            }

            // The strip must leave its current parent before it is added elsewhere, because
            // Android rejects adding a view that already has a parent.
            RemoveVRStrip();
            if(StringExtensions.ConvertToEmptyIfNullOrNullWord(sField).equalsIgnoreCase(ExpenseFieldsConst.Description))
            {
                // Child index 4 of the general section places it after the description block.
                _oLayoutGeneralEntrySection.addView(_oLayoutVRStrip,4);
            }
            else if(StringExtensions.ConvertToEmptyIfNullOrNullWord(sField).equalsIgnoreCase(ExpenseFieldsConst.BasicAmount))
            {
                // Child index 2 of the amount section places it after the basic amount.
                _oLayoutExpenseAndApprovalSection.addView(_oLayoutVRStrip,2);
            }

            // Scrolls using the strip's new position.
            ScrollToNextView(_oLayoutVRStrip);
        }
    }

    /**
     * Maps each space-separated word from zero to nine, ignoring case, to its digit and joins
     * them. Other words are skipped: "seven hundred" gives "7".
     */
    protected String ConvertWordToNumber(String sInput)
    {
        int[] oArrayIntBasicNumbers = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
        String[] oArrayStrBasicNumber = {"Zero", "One", "Two", "Three", "Four",
                "Five", "Six", "Seven", "Eight", "Nine"};

        String[] oIn = sInput.split(" ");
        String sOut = "";
        int iIndex, i;

        // The inner loop stops at the first matching word, so each input word adds at most one
        // digit.
        for (iIndex = 0; iIndex < oIn.length; iIndex++)
            for (i = 0; i < oArrayStrBasicNumber.length; i++)
                if (oIn[iIndex].equalsIgnoreCase(oArrayStrBasicNumber[i])) {
                    sOut += oArrayIntBasicNumbers[i];
                    break;
                }

        return sOut;
    }

    /**
     * Detaches the strip from whichever parent holds it. If it has none, the cast or call fails
     * and the exception is printed.
     */
    protected void RemoveVRStrip()
    {
        try {
            ((LinearLayout)_oLayoutVRStrip.getParent()).removeView(_oLayoutVRStrip);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Scrolls the host so the view's bottom edge, its top within its parent plus its height, comes
     * into sight.
     */
    protected void ScrollToNextView(View oNextView) {
        if (oNextView != null) {
            int iYAxis = (int) oNextView.getY() + oNextView.getHeight();
            // TravelPlanCreationActivity scrolls its expense list; a HomeActivityBase scrolls the
            // ScrollView around its pop-up layout. Any failure is swallowed.
            try {
                if (_oContext instanceof TravelPlanCreationActivity) {
                    ((TravelPlanCreationActivity) _oContext).ScrollExpenseList(iYAxis);
                } else if (_oContext instanceof HomeActivityBase) {
                    ((ScrollView) ((HomeActivityBase) _oContext).GetPopUpLayout().getParent()).scrollTo(0, iYAxis);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Builds a new, hidden 80-pixel strip, inserts it as child 2 of the general section and fills
     * it with voice questions. It does not remove the old strip; callers run RemoveVRStrip first.
     */
    public void addFreshVRStrip()
    {
        _oLayoutVRStrip = new LinearLayout(_oContext);
        // Looks up the mike icons here; initControls relies on this before it attaches their click
        // listeners.
        _oIVStripMike = (ImageView) findViewById(R.id.TravelExpenseEntryCard_IVStripMike);
        _oIVStripMikeOff = (ImageView) findViewById(R.id.TravelExpenseEntryCard_IVStripMikeOff);

        // LayoutParams sizes are raw pixels, so the 80 height and 5 margins do not scale with
        // screen density.
        LinearLayout.LayoutParams oLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 80);
        oLP.setMargins(5, 5, 5, 5);

        _oLayoutVRStrip.setLayoutParams(oLP);
        _oLayoutVRStrip.setOrientation(LinearLayout.VERTICAL);
        // Starts hidden; the mike or drawer toggle shows it.
        _oLayoutVRStrip.setVisibility(View.GONE);

        _oLayoutGeneralEntrySection.addView(_oLayoutVRStrip, 2);
        // Creates a fresh VoiceQuestions, so the question position starts again at the
        // description.
        SetVRProgressView();
    }
    //endregion
}
