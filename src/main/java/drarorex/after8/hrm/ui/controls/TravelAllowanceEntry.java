/*
 * A card view for one travel allowance. It lets an employee pick start and end times, works out
 * hours and an amount from the current allowance policy, checks the times against the travel
 * bounds, and saves the row to a local Realm table with no sync time so it waits for upload. The
 * static UploadDataToServer later sends a waiting row to the SOAP service, as an insert when it
 * has no server ID and as an update otherwise. SetValue fills the card from stored data with
 * events suppressed, then sets which sections show and which controls are editable for the editor
 * mode. SetTravelDateBound must be called before a save, because the save checks read those
 * bounds.
 */
package drarorex.after8.hrm.ui.controls;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import io.realm.Realm;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import drarorex.after8.core.RealmInstancesCore;
import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.R;
import drarorex.after8.hrm.constants.TravelExpenseEntryEditor;
import drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable;
import drarorex.after8.hrm.realm.TravelAllowanceTable;
import drarorex.after8.hrm.ui.activities.TravelEntriesHolderActivity;
import drarorex.after8.hrm.ui.activities.TravelPlanCreationActivity;

import fenreno.DateTime;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.DoubleExtensions;
import fenreno.extensions.StringExtensions;
import fenreno.ui.IBusyIndicator;
import fenreno.ui.IQuestionDialogClickListener;
import fenreno.ui.ToolTipBox;
import fenreno.ui.pages.DynamicActivityBase;

public class TravelAllowanceEntry extends TravelExpenseCardBase {

    /**
     * The "Box" views belong to the dashboard summary and repeat values from the detail section.
     * The strip type view is the one that GetAllowanceType and the amount rules read.
     */
    private TextView _oTvStripAllowanceType, _oTvBoxFinalAmount, _oTvHours, _oTvStripFinanceApproval,
            _oTvBoxFinanceAmount, _oTvAllowanceStartDate, _oTvAllowanceEndDate, _oTvAllowanceAmount, _oTvBoxAllowanceAmount, _oTvBoxAllowanceType, _oTvHeaderAllowanceDate, _oTvBoxRejectedAmount, _oTvHeaderAllowanceID;

    private EditText _oEdtAllowanceDetail, _oEdtFinanceApprove, _oEdtFinanceRemark;

    private LinearLayout _oLayoutDashboard, _oLayoutApproval, _oLayoutExpense;

    private ImageView _oIvSave, _oIvEdit, _oIvDelete;

    private DatePickerDialog _oDatePickerDialog, _oDatePickerDialogEndDate;

    private TimePickerDialog _oTimePickerDialog, _oTimePickerDialogEndDate;

    /**
     * Local key of the saved Realm row as a string. On save it is set from the new row's offline
     * ID.
     */
    private String sOfflineID;
    /**
     * Server ID of the allowance. Empty, a null word or "0" means the record has not reached the
     * server, and both delete and save branch on this.
     */
    private String _sAllowanceID;

    public void SetOfflineID(String sOfflineID) {
        this.sOfflineID = sOfflineID;
    }

    public String GetOfflineID() {
        return sOfflineID;
    }

    public String GetAllowanceID() {
        return _sAllowanceID;
    }

    private void SetAllowanceID(String sAllowanceID) {
        this._sAllowanceID = sAllowanceID;
    }

    /**
     * Set only by SetValue from stored data. Save uses it as the ceiling for the finance approved
     * amount, and SetValue uses it to hide zero-amount journey allowances.
     */
    private double _dAllowanceAmount;

    public double GetAllowanceAmount() {
        return _dAllowanceAmount;
    }

    private void SetAllowanceAmount(double allowanceAmount) {
        this._dAllowanceAmount = allowanceAmount;
    }

    /**
     * Reads back the text SetValue wrote into the dashboard box, so it is the stored amount less
     * the approved amount once an approval date exists, and 0 otherwise.
     */
    public double GetRejectedAmount() {
        return StringExtensions.ToDouble(_oTvBoxRejectedAmount.getText().toString());
    }

    /**
     * Parses the finance field text, which SetValue writes with a leading space before the number.
     */
    public double GetFinanceApprovedAmount() {
        return StringExtensions.ToDouble(_oEdtFinanceApprove.getText().toString());
    }

    public String GetAllowanceType() {
        return _oTvStripAllowanceType.getText().toString();
    }

    /**
     * The field holds a two-digit-year, 12-hour text. It is parsed, rewritten with a four-digit
     * year and passed to TravelPlanCreationActivity.ParseDTStringTo24HrsFormat. An empty field
     * gives DateTime.GetEmpty() instead of a parse.
     */
    public DateTime GetAllowanceStartDate() {
        return (!_oTvAllowanceStartDate.getText().toString().isEmpty()) ? TravelPlanCreationActivity.ParseDTStringTo24HrsFormat(DateTime.Parse(_oTvAllowanceStartDate.getText().toString(), "dd-MMM-yy hh:mm a").Format("dd-MMM-yyyy hh:mm a")) : DateTime.GetEmpty();
    }

    public DateTime GetAllowanceEndDate() {
        return (!_oTvAllowanceEndDate.getText().toString().isEmpty()) ? TravelPlanCreationActivity.ParseDTStringTo24HrsFormat(DateTime.Parse(_oTvAllowanceEndDate.getText().toString(), "dd-MMM-yy hh:mm a").Format("dd-MMM-yyyy hh:mm a")) : DateTime.GetEmpty();
    }

    /**
     * The card is dated by its allowance start, so any code that orders or groups cards by expense
     * time uses that start.
     */
    @Override
    public DateTime GetExpenseOn() {
        return GetAllowanceStartDate();
    }

    private Context _oContext;
    private View _oView;
    /**
     * Source of the incident and daily allowance rates used by afterChangingAllowanceDetails. It
     * is set only by the three-argument constructor.
     */
    private GeneralAllowancesPolicyTable _oCurrentGeneralAllowancesPolicy;

    /**
     * Tells whether a journey time falls inside this allowance. If either date field is empty the
     * answer is false, whatever the time.
     */
    public boolean IsInJourney(DateTime oDTJourney) {

        if (_oTvAllowanceStartDate.getText().toString().isEmpty() || _oTvAllowanceEndDate.getText().toString().isEmpty()) {
            return false;
        }
        // Both ends are inclusive. A journey time equal to the start, or equal to the end, counts
        // as inside.
        if (oDTJourney.ToCalendar().equals(GetAllowanceStartDate().ToCalendar()) || oDTJourney.ToCalendar().after(GetAllowanceStartDate().ToCalendar())) {
            if ((oDTJourney.ToCalendar().equals(GetAllowanceEndDate().ToCalendar())) || oDTJourney.ToCalendar().before(GetAllowanceEndDate().ToCalendar())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calls only the base constructor. It inflates no layout and looks up no views; the
     * three-argument constructor is the one that builds a usable card.
     */
    public TravelAllowanceEntry(Context context) {
        super(context);
    }

    public TravelAllowanceEntry(Context oContext, TravelEntriesHolderActivity oTravelEntriesHolder, GeneralAllowancesPolicyTable oCurrentGeneralAllowancesPolicy) {
        super(oContext);
        // The context has to be stored before initializeControls, because the date and time
        // dialogs made there are built from _oContext.
        this._oContext = oContext;
        _oView = LayoutInflater.from(oContext).inflate(R.layout.travel_allowance_entry_card, null, false);
        // -1 is MATCH_PARENT, so the inflated card fills this view in both directions.
        this.addView(_oView, -1, -1);

        initializeControls();
        this._oTravelEntriesHolderActivity = oTravelEntriesHolder;
        this._eTravelExpenseEntryEditor = TravelExpenseEntryEditor.Employee;
        this._oCurrentGeneralAllowancesPolicy = oCurrentGeneralAllowancesPolicy;

        // A new card opens in entry mode: details and approval are shown, the dashboard is hidden
        // and Save is offered in place of Edit.
        _oLayoutDashboard.setVisibility(GONE);
        _oLayoutExpense.setVisibility(VISIBLE);
        _oLayoutApproval.setVisibility(VISIBLE);

        // Finance fields are for viewing here. The employee cannot type an approved amount or
        // remark.
        _oEdtFinanceApprove.setEnabled(false);
        _oEdtFinanceRemark.setEnabled(false);

        // Limits the allowance detail text to 255 characters as it is typed.
        _oEdtAllowanceDetail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(255)});
        _oIvSave.setVisibility(VISIBLE);
        _oIvEdit.setVisibility(GONE);
        // A new card has no expense ID until one is given through SetValue.
        SetExpenseID(null);
    }

    /**
     * Finds every view in the inflated layout, then builds the pickers, colours the dashboard and
     * wires the click handlers. It must run after inflation and after _oContext is set.
     */
    private void initializeControls() {
        _oTvHeaderAllowanceID = findViewById(R.id.TravelAllowanceEntryCard_TvHeaderAllowanceID);
        _oIvSave = findViewById(R.id.TravelAllowanceEntryCard_IvSave);
        _oIvDelete = findViewById(R.id.TravelAllowanceEntryCard_IvDelete);
        _oTvHeaderAllowanceDate = findViewById(R.id.TravelAllowanceEntryCard_TvHeaderAllowanceDate);
        _oTvBoxAllowanceType = findViewById(R.id.TravelAllowanceEntryCard_TvBoxAllowanceType);
        _oTvBoxAllowanceAmount = findViewById(R.id.TravelAllowanceEntryCard_TvBoxAllowanceAmount);
        _oTvBoxFinanceAmount = findViewById(R.id.TravelAllowanceEntryCard_TvBoxFinanceAmount);

        // Starts the finance box at "0" so the dashboard shows a number before SetValue runs.
        _oTvBoxFinanceAmount.setText("0");
        _oTvBoxFinalAmount = findViewById(R.id.TravelAllowanceEntryCard_TvBoxFinalAmount);

        _oTvBoxRejectedAmount = findViewById(R.id.TravelAllowanceEntryCard_TvBoxRejectedAmount);
        _oTvStripAllowanceType = findViewById(R.id.TravelAllowanceEntryCard_TvStripAllowanceType);
        _oEdtAllowanceDetail = findViewById(R.id.TravelAllowanceEntryCard_EdtAllowanceDetail);
        _oTvAllowanceStartDate = findViewById(R.id.TravelAllowanceEntryCard_TvAllowanceStartDate);
        _oTvAllowanceEndDate = findViewById(R.id.TravelAllowanceEntryCard_TvAllowanceEndDate);
        _oTvHours = findViewById(R.id.TravelAllowanceEntryCard_TvHours);
        _oTvAllowanceAmount = findViewById(R.id.TravelAllowanceEntryCard_TvAllowanceAmount);
        _oEdtFinanceApprove = findViewById(R.id.TravelAllowanceEntryCard_EdtFinanceApprove);
        _oEdtFinanceRemark = findViewById(R.id.TravelAllowanceEntryCard_EdtFinanceRemark);
        _oLayoutDashboard = findViewById(R.id.TravelAllowanceEntryCard_LayoutDashboard);
        _oLayoutApproval = findViewById(R.id.TravelAllowanceEntryCard_LayoutApproval);
        _oLayoutExpense = findViewById(R.id.TravelAllowanceEntryCard_LayoutExpense);
        _oIvEdit = findViewById(R.id.TravelAllowanceEntryCard_IvEdit);
        _oTvStripFinanceApproval = findViewById(R.id.TravelAllowanceEntryCard_TvStripFinanceApproval);
        // The pickers are created here, before the date fields get the click handlers that show
        // them.
        this.initialiseDateTimePicker();
        setColorToDashboardElement();

        _oIvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                travelAllowanceEntrySaveClick();
            }
        });
        // The header ID toggles the card. It expands the dashboard into entry mode, defers to Edit
        // when Edit is showing, and otherwise collapses back to the dashboard.
        _oTvHeaderAllowanceID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (_oLayoutDashboard.getVisibility() == VISIBLE) {
                    _oLayoutDashboard.setVisibility(GONE);
                    _oLayoutExpense.setVisibility(VISIBLE);
                    _oLayoutApproval.setVisibility(VISIBLE);

                    _oIvSave.setVisibility(VISIBLE);
                    _oIvEdit.setVisibility(GONE);

                    _oEdtFinanceApprove.setEnabled(false);
                    _oEdtFinanceRemark.setEnabled(false);

                } else if (_oIvEdit.getVisibility() == VISIBLE) {
                    // Lets a header tap follow the same path as tapping Edit, including the rule
                    // that keeps journey allowances read-only.
                    _oIvEdit.performClick();

                } else {
                    // This case is reached when Save is showing, so tapping the header folds the
                    // entry form back into the dashboard.
                    _oLayoutDashboard.setVisibility(VISIBLE);
                    _oLayoutExpense.setVisibility(GONE);
                    _oLayoutApproval.setVisibility(GONE);
                }
            }
        });

        // Delete asks for confirmation first. A record known to the server is blocked there before
        // the local copy goes; a record not yet synced is removed locally at once.
        _oIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DynamicActivityBase) _oContext).ShowQuestionDialog("Confirmation", "Confirm Expense Deletion?", new IQuestionDialogClickListener() {
                    @Override
                    public void OnYesClick() {

                        // A non-blank, non-zero ID means the server has the record. The local row
                        // and the card are kept until the server confirms the block.
                        if (!StringExtensions.IsNullOrWhiteSpace(GetAllowanceID()) && StringExtensions.ToLong(GetAllowanceID()) != 0) {
                            final KSoap2AsmxWebServiceConnection oBlockTravelAllowance = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "BlockTravelAllowance");
                            oBlockTravelAllowance.AddParameter("AllowanceID", GetAllowanceID());
                            oBlockTravelAllowance.AddSessionAutoIDParameter();
                            oBlockTravelAllowance.AddUserIDParameter();
                            oBlockTravelAllowance.AddIAsyncResult(new IAsyncResult() {
                                @Override
                                public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                                    // An error result shows a message and leaves the record in
                                    // place.
                                    if (oReturnResult.GetIsError()) {
                                        ToolTipBox.ShowErrorToolTip("Error at Block Travel Allowance " + oReturnResult.GetMessage(), null);
                                    } else if (oReturnResult.GetResult().equalsIgnoreCase("Successfull")) {
                                        ToolTipBox.ShowInformationToolTip("Record Blocked", null);
                                        try {
                                            // Looks the row up again by the numeric server ID,
                                            // inside the callback, so the row deleted is the one
                                            // that matches when the reply arrives.
                                            final TravelAllowanceTable oRow = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelAllowanceTable.class).equalTo("AllowanceID", StringExtensions.ToLong(GetAllowanceID())).findFirst();
                                            RealmInstancesCore.GetHRMInstance().GetRealm().executeTransaction(new Realm.Transaction() {
                                                @Override
                                                public void execute(Realm realm) {
                                                    oRow.deleteFromRealm();
                                                }
                                            });
                                            // Focus moves to the next card before this card leaves
                                            // its parent. The removal cast means the card must sit
                                            // directly inside a LinearLayout.
                                            SetFocusToNextCard();
                                            ((LinearLayout) TravelAllowanceEntry.this.getParent()).removeView(TravelAllowanceEntry.this);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else
                                        ToolTipBox.ShowErrorToolTip(oReturnResult.GetResult(), null);
                                }
                            });
                            oBlockTravelAllowance.Execute();

                        } else {
                            // The record has no server ID, so there is nothing to block remotely.
                            // It is removed from Realm and from the screen right away.
                            try {

                                // Focus moves before the lookup so it has left this card even if
                                // the lookup throws.
                                SetFocusToNextCard();
                                final TravelAllowanceTable oRow = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelAllowanceTable.class).equalTo("AllowanceID", StringExtensions.ToLong(GetAllowanceID())).findFirst();

                                // A card that was never saved has no row, so the delete
                                // transaction runs only when a row is found.
                                if (oRow != null) {
                                    RealmInstancesCore.GetHRMInstance().GetRealm().executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            oRow.deleteFromRealm();
                                        }
                                    });
                                }
                                ((LinearLayout) TravelAllowanceEntry.this.getParent()).removeView(TravelAllowanceEntry.this);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void OnNoClick() {
                    }
                });


            }
        });

        // Edit reopens the entry form with Save showing. Journey allowances come back visible but
        // stay disabled, because only other types re-enable the expense controls.
        _oIvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _oIvSave.setVisibility(VISIBLE);
                _oIvEdit.setVisibility(GONE);

                _oLayoutExpense.setVisibility(VISIBLE);
                _oLayoutApproval.setVisibility(VISIBLE);
                _oLayoutDashboard.setVisibility(GONE);
                // Journey Allowance rows are not edited by hand on this card, so their fields stay
                // as disableControls left them.
                if (!GetAllowanceType().equals("Journey Allowance")) {
                    disableEnableControls(true, _oLayoutExpense);
                }
            }
        });

        // The dialogs are preset from the current field text, or from now when the field is empty,
        // before they are shown.
        _oTvAllowanceStartDate.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                UpdateDatePickerDateTo(_oTvAllowanceStartDate.getText().toString(), _oDatePickerDialog, _oTimePickerDialog);
                _oDatePickerDialog.show();
            }
        });

        // The end date uses its own dialog pair and its own calendar, so picking an end never
        // changes the start fields.
        _oTvAllowanceEndDate.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                UpdateDatePickerDateTo(_oTvAllowanceEndDate.getText().toString(), _oDatePickerDialogEndDate, _oTimePickerDialogEndDate);
                _oDatePickerDialogEndDate.show();
            }
        });
    }

    /**
     * A new start also becomes the end and the header date, which resets the range to zero length.
     * Hours and amount are then recomputed.
     */
    private void onAllowanceStartDateValueChanged() {
        if (!_oTvAllowanceStartDate.getText().toString().isEmpty()) {
            _oTvAllowanceEndDate.setText(_oTvAllowanceStartDate.getText().toString());
            _oTvHeaderAllowanceDate.setText(_oTvAllowanceStartDate.getText().toString());
        }
        // Called even when the start is empty, so hours fall back to "0" and the amount is cleared
        // to match.
        this.onAllowanceEndDateValueChanged();
    }

    /**
     * Recomputes hours and then the amount. It does nothing while SetValue is filling the card, so
     * stored hours and amounts are not overwritten.
     */
    private void onAllowanceEndDateValueChanged() {
        if (!_bSupressEvents) {
            if (!_oTvAllowanceStartDate.getText().toString().isEmpty() && !_oTvAllowanceEndDate.getText().toString().isEmpty()) {
                // Whole hours between end and start. TimeUnit conversion drops any remainder, so a
                // 90-minute gap gives 1.
                long lDiffInMillis = GetAllowanceEndDate().ToCalendar().getTimeInMillis() - GetAllowanceStartDate().ToCalendar().getTimeInMillis();
                int iHours = (int) TimeUnit.HOURS.convert(lDiffInMillis, TimeUnit.MILLISECONDS);
                // Adds 24 to the gap. When start and end are equal, as after picking a start, this
                // gives 24; start 09:00 and end 09:00 the next day give 24 + 24 = 48.
                _oTvHours.setText("" + (iHours + 24));
            } else
                _oTvHours.setText("0");
            afterChangingAllowanceDetails();
        }
    }

    /**
     * Sets both type labels and recomputes the amount. While SetValue runs the whole call is
     * skipped, labels included.
     */
    public void SetAllowanceType(String sAllowanceType) {
        if (!_bSupressEvents) {
            _oTvStripAllowanceType.setText(sAllowanceType);
            _oTvBoxAllowanceType.setText(sAllowanceType);
            afterChangingAllowanceDetails();
        }
    }

    /**
     * Amount is the policy rate multiplied by hours divided by 24. Guest House Allowance uses the
     * incident rate and Daily Allowance uses the daily rate; any other type gives 0.
     */
    private void afterChangingAllowanceDetails() {
        // For example, a daily rate of 500 with 48 hours gives 500 × (48 / 24) = 1000.
        if (_oTvStripAllowanceType.getText().toString().equals("Guest House Allowance"))
            _oTvAllowanceAmount.setText(DoubleExtensions.ToIntegerFormatedNumber(_oCurrentGeneralAllowancesPolicy.GetIncidentAllowance() * (StringExtensions.ToInteger(_oTvHours.getText().toString()) / 24), true));
        else if (_oTvStripAllowanceType.getText().toString().equals("Daily Allowance"))
            _oTvAllowanceAmount.setText(DoubleExtensions.ToIntegerFormatedNumber(_oCurrentGeneralAllowancesPolicy.GetDailyAllowance() * (StringExtensions.ToInteger(_oTvHours.getText().toString()) / 24), true));
        else
            _oTvAllowanceAmount.setText("0");

        // The dashboard amount box mirrors the detail amount, so both views show the same value.
        _oTvBoxAllowanceAmount.setText(_oTvAllowanceAmount.getText().toString());
    }

    /**
     * Save runs only in Employee mode. It gathers every validation message first and shows them
     * together, and it writes to Realm only when no message was added.
     */
    private void travelAllowanceEntrySaveClick() {
        String sRetMsg = "";
        if (_eTravelExpenseEntryEditor.equals(TravelExpenseEntryEditor.Employee)) {
            if (!_oTvAllowanceStartDate.getText().toString().isEmpty() && !_oTvAllowanceEndDate.getText().toString().isEmpty()) {

                // An end before the start gives a message. An equal start and end is accepted.
                if (GetAllowanceEndDate().ToCalendar().before(GetAllowanceStartDate().ToCalendar()))
                    sRetMsg += "Allowance End Date Must Be Greater Than Allowance Start Date\n";

                DateTime oDTCheckIn = GetAllowanceStartDate();

                // The start must lie within the travel bounds, both ends inclusive, so
                // SetTravelDateBound has to have run.
                if (!(oDTCheckIn.ToCalendar().equals(_oDTTravelStartDateTime.ToCalendar()) || oDTCheckIn.ToCalendar().after(_oDTTravelStartDateTime.ToCalendar())) || !(oDTCheckIn.ToCalendar().equals(_oDTTravelEndDateTime.ToCalendar()) || oDTCheckIn.ToCalendar().before(_oDTTravelEndDateTime.ToCalendar())))
                    sRetMsg += "Allowance Start Date " + _oTvAllowanceStartDate.getText().toString() + " Must Be Between Travel Start And End Time\n";

                DateTime oDTCheckOut = GetAllowanceEndDate();

                // The end gets the same inclusive check against the travel bounds as the start.
                if (!(oDTCheckOut.ToCalendar().equals(_oDTTravelStartDateTime.ToCalendar()) || oDTCheckOut.ToCalendar().after(_oDTTravelStartDateTime.ToCalendar())) || !(oDTCheckOut.ToCalendar().equals(_oDTTravelEndDateTime.ToCalendar()) || oDTCheckOut.ToCalendar().before(_oDTTravelEndDateTime.ToCalendar())))
                    sRetMsg += "Allowance End Date " + _oTvAllowanceEndDate.getText().toString() + " Must Be Between Travel Start And End Time\n";

            } else
                sRetMsg += "Select allowance start & end date\n";

            double dFinanceApprovedAmount = StringExtensions.ToDouble(_oEdtFinanceApprove.getText().toString());
            // The finance approved amount may not be larger than the stored allowance amount from
            // SetValue. On a new card that stored amount is 0.
            if (dFinanceApprovedAmount > GetAllowanceAmount())
                sRetMsg += "Finance Approved Amount Maximum value is" + GetAllowanceAmount();

            if (_oEdtAllowanceDetail.getText().toString().isEmpty())
                sRetMsg += "Enter allowance detail\n";

            // Any message blocks the save and shows as one warning. With none, the row is built
            // and stored.
            if (!sRetMsg.equals(""))
                ToolTipBox.ShowWarningToolTip(sRetMsg, null);

            else {
                // Times are stored as text with a four-digit year and a 24-hour clock, the form
                // that UploadDataToServer sends on.
                String sAllowanceStartOn = GetAllowanceStartDate().Format("dd-MMM-yyyy HH:mm");
                String sAllowanceEndOn = GetAllowanceEndDate().Format("dd-MMM-yyyy HH:mm");
                String sAllowanceDetail = _oEdtAllowanceDetail.getText().toString().trim();
                String sAllowanceHours = _oTvHours.getText().toString();
                String sAllowanceType = _oTvStripAllowanceType.getText().toString();
                String sAllowanceAmount = _oTvAllowanceAmount.getText().toString();
                // The word "null", not a time, marks the row as not yet synced. insertDataInRealm
                // and SetValue both treat that word as empty.
                String sSyncOn = "null";

                final TravelAllowanceTable oTravelAllowanceTable = new TravelAllowanceTable();
                Long lAllowanceID;

                // A card without a server ID gets a new offline ID from the current time in
                // milliseconds, and AllowanceID 0, which later makes the upload an insert.
                if (StringExtensions.IsNullWhiteSpaceOrNullWord(GetAllowanceID())) {
                    Long lOfflineID = System.currentTimeMillis();
                    oTravelAllowanceTable.SetOfflineID(lOfflineID);
                    lAllowanceID = StringExtensions.ToLong("0");
                } else {
                    lAllowanceID = StringExtensions.ToLong(GetAllowanceID());
                    // A card that already has a server ID has its old row deleted and a new one
                    // built with a fresh offline ID. Its non-zero AllowanceID later makes the
                    // upload an update.
                    final TravelAllowanceTable oRow = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelAllowanceTable.class).equalTo("AllowanceID", StringExtensions.ToLong(GetAllowanceID())).findFirst();
                    RealmInstancesCore.GetHRMInstance().GetRealm().executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            oRow.deleteFromRealm();
                        }
                    });
                    oTravelAllowanceTable.SetOfflineID(System.currentTimeMillis());
                }
                // The travel ID text is parsed to a number for the row.
                oTravelAllowanceTable.SetTravelID(StringExtensions.ToLong(GetTravelID()));
                oTravelAllowanceTable.SetAllowanceID(lAllowanceID);
                oTravelAllowanceTable.SetSyncOn(sSyncOn);
                oTravelAllowanceTable.SetAllowanceStartOn(sAllowanceStartOn);
                oTravelAllowanceTable.SetAllowanceEndOn(sAllowanceEndOn);
                oTravelAllowanceTable.SetAllowanceDetail(sAllowanceDetail);
                // Hours and amount are parsed back from the text shown on the card, so the row
                // stores what the user last saw.
                oTravelAllowanceTable.SetAllowanceHours(StringExtensions.ToInteger(sAllowanceHours));
                oTravelAllowanceTable.SetAllowanceType(sAllowanceType);
                oTravelAllowanceTable.SetAllowanceAmount(StringExtensions.ToDouble(sAllowanceAmount));
                // Stores the new offline ID on the card, so later code can find the row it just
                // saved.
                SetOfflineID(StringExtensions.ConvertToEmptyIfNullOrNullWord("" + oTravelAllowanceTable.GetOfflineID()));

                // The row is written before the card switches to the dashboard.
                insertDataInRealm(oTravelAllowanceTable);
                _oIvSave.setVisibility(GONE);
                _oIvEdit.setVisibility(VISIBLE);
                // Edit and the header toggle stay disabled after a save until SetValue loads the
                // row again with a sync time.
                _oIvEdit.setEnabled(false);
                _oTvHeaderAllowanceID.setEnabled(false);
                _oLayoutDashboard.setVisibility(VISIBLE);
                _oLayoutExpense.setVisibility(GONE);
                _oLayoutApproval.setVisibility(GONE);
            }
        }
    }

    /**
     * Sets controls for the editor mode. View mode shows only the dashboard, with no Save or
     * Delete. Employee mode shows the dashboard with Edit and Delete, and disables the form
     * controls.
     */
    private void disableControls() {
        if (_eTravelExpenseEntryEditor == TravelExpenseEntryEditor.View) {

            _oIvSave.setVisibility(GONE);
            _oIvDelete.setVisibility(GONE);
            _oLayoutDashboard.setVisibility(VISIBLE);
            _oLayoutExpense.setVisibility(GONE);
            _oLayoutApproval.setVisibility(GONE);

            int i;
            // In View mode, children of the expense section are disabled, while children of the
            // approval section are hidden.
            for (i = 0; i < _oLayoutExpense.getChildCount(); i++) {
                _oLayoutExpense.getChildAt(i).setEnabled(false);
                _oLayoutExpense.setVisibility(GONE);
            }

            for (i = 0; i < _oLayoutApproval.getChildCount(); i++) {
                _oLayoutApproval.getChildAt(i).setVisibility(GONE);
                _oLayoutApproval.setVisibility(GONE);

            }
        } else if (_eTravelExpenseEntryEditor == TravelExpenseEntryEditor.Employee) {
            // Employee mode keeps Delete and Edit so the employee can change or remove the record.
            // Whether Edit responds is set by SetValue from the sync time.
            _oIvSave.setVisibility(GONE);
            _oIvEdit.setVisibility(VISIBLE);
            _oIvDelete.setVisibility(VISIBLE);
            _oLayoutDashboard.setVisibility(VISIBLE);

            _oLayoutExpense.setVisibility(GONE);
            _oLayoutApproval.setVisibility(GONE);
            // The recursive disable also reaches nested LinearLayouts, but views tagged "label"
            // end up enabled.
            disableEnableControls(false, _oLayoutExpense);

            for (int i = 0; i < _oLayoutApproval.getChildCount(); i++) {
                _oLayoutApproval.getChildAt(i).setEnabled(false);
            }
            disableEnableControls(false, _oLayoutApproval);
        }
    }

    /**
     * Loads a stored allowance into the card without firing the recalculation handlers, then
     * applies the editor mode rules. An empty expense ID is stored as null.
     */
    public void SetValue(String sAllowanceID, String sOfflineId, String SyncOn, String sExpensesID,
                         String sAllowanceDetail, DateTime oDTAllowanceStartDate, DateTime
                                 oDTAllowanceEndDate, int iAllowanceHours, String sAllowanceType, double dAllowanceAmount,
                         double dFinanceApprovedAmount, String sFinanceApprovedRemark, String sFinanceApprovedOn,
                         TravelExpenseEntryEditor eTravelExpenseEntryEditor) {
        // Suppressing events stops SetAllowanceType and onAllowanceEndDateValueChanged from
        // recomputing hours and amount from the policy. The stored values are used as given.
        _bSupressEvents = true;
        this._eTravelExpenseEntryEditor = eTravelExpenseEntryEditor;
        SetExpenseID(sExpensesID.isEmpty() ? null : sExpensesID);
        SetOfflineID(sOfflineId);
        // A non-zero server ID is shown in the header. A zero ID is marked "Queued" to show that
        // the row waits for upload.
        if (StringExtensions.ToLong(sAllowanceID) != 0) {
            this.SetAllowanceID(sAllowanceID);
            _oTvHeaderAllowanceID.setText(sAllowanceID);

        } else {
            SetAllowanceID("0");
            _oTvHeaderAllowanceID.setText("Queued");

        }
        _oTvBoxAllowanceType.setText(sAllowanceType);
        this._sAllowanceID = sAllowanceID;
        _oTvHeaderAllowanceID.setText(sAllowanceID);
        _oEdtAllowanceDetail.setText(sAllowanceDetail);
        _oTvAllowanceStartDate.setText(oDTAllowanceStartDate.Format("dd-MMM-yy hh:mm a"));
        _oTvAllowanceEndDate.setText(oDTAllowanceEndDate.Format("dd-MMM-yy hh:mm a"));
        _oTvHeaderAllowanceDate.setText(oDTAllowanceStartDate.Format("dd-MMM-yyyy hh:mm a"));
        _oTvHours.setText("" + iAllowanceHours);
        _oTvStripAllowanceType.setText(sAllowanceType);
        this.SetAllowanceAmount(dAllowanceAmount);
        _oTvAllowanceAmount.setText(DoubleExtensions.To2DecimalFormatedNumber(dAllowanceAmount, true, true));
        _oTvBoxAllowanceAmount.setText(DoubleExtensions.To2DecimalFormatedNumber(dAllowanceAmount, true, true));
        // The finance field text starts with a space; GetFinanceApprovedAmount parses this text
        // back.
        _oEdtFinanceApprove.setText(" " + dFinanceApprovedAmount);
        _oEdtFinanceRemark.setText(sFinanceApprovedRemark);
        // Rejected amount is worked out only once an approval date exists. For example, 1500
        // allowed and 1200 approved give 300; without an approval date it shows 0.
        if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(sFinanceApprovedOn)) {
            SetIsExpenseApproved(true);
            _oTvBoxRejectedAmount.setText("" + DoubleExtensions.To2DecimalFormatedNumber(GetAllowanceAmount() - dFinanceApprovedAmount, true, true));
        } else
            _oTvBoxRejectedAmount.setText("0");

        // Adds " :" and the approval date to the existing text of the approval strip.
        if (!StringExtensions.ConvertToEmptyIfNullOrNullWord(sFinanceApprovedOn).isEmpty())
            _oTvStripFinanceApproval.append(" :" + sFinanceApprovedOn);
        _oTvBoxFinanceAmount.setText(DoubleExtensions.To2DecimalFormatedNumber(dFinanceApprovedAmount, true, true));
        // A row with no sync time has not reached the server, so Edit and the header toggle are
        // disabled. A synced row can be reopened.
        if (StringExtensions.IsNullWhiteSpaceOrNullWord(SyncOn)) {
            _oIvEdit.setEnabled(false);
            _oTvHeaderAllowanceID.setEnabled(false);
        } else {
            _oIvEdit.setEnabled(true);
            _oTvHeaderAllowanceID.setEnabled(true);
        }
        // Mode rules are applied after the values so they override the visibility that the
        // constructor set.
        disableControls();
        // A journey allowance with a zero stored amount is hidden completely.
        if (GetAllowanceType().equals("Journey Allowance") && GetAllowanceAmount() == 0) {
            setVisibility(GONE);
        }
        // Events are turned back on at the end, so later picker changes and type changes recompute
        // as usual.
        _bSupressEvents = false;
    }

    /**
     * Travel bounds that save uses to check that both allowance times lie within the trip.
     */
    public void SetTravelDateBound(DateTime oDTTravelStartDateTime, DateTime oDTTravelEndDateTime) {
        this._oDTTravelStartDateTime = oDTTravelStartDateTime;
        this._oDTTravelEndDateTime = oDTTravelEndDateTime;
    }

    /**
     * Builds the start and end dialog pairs. Each date dialog shows its time dialog, and each pair
     * shares one calendar, so the chosen date is still there when the time is set.
     */
    private void initialiseDateTimePicker() {
        // Shared by the start date and start time listeners. The date listener fills year, month
        // and day; the time listener adds hour and minute.
        final Calendar oCalendar = Calendar.getInstance();
        this._oDatePickerDialog = new DatePickerDialog(_oContext, DatePickerDialog.THEME_HOLO_DARK,
                new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        oCalendar.set(Calendar.YEAR, year);
                        oCalendar.set(Calendar.MONTH, month);
                        oCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        _oTvAllowanceStartDate.setText(DateTime.Format("dd-MMM-yy", oCalendar));
                        _oTvHeaderAllowanceDate.setText(DateTime.Format("dd-MMM-yy hh:mm a", oCalendar));
                        // The start field holds only a date at this point. The time dialog
                        // completes it before any recalculation runs.
                        _oTimePickerDialog.show();
                    }
                }, oCalendar.get(Calendar.YEAR), oCalendar.get(Calendar.MONTH),
                oCalendar.get(Calendar.DAY_OF_MONTH));

        // The final true sets the dialog to a 24-hour clock, while the field text is written in
        // 12-hour form.
        this._oTimePickerDialog = new TimePickerDialog(_oContext, TimePickerDialog.THEME_HOLO_DARK,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        oCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        oCalendar.set(Calendar.MINUTE, minute);
                        _oTvAllowanceStartDate.setText(DateTime.Format("dd-MMM-yy hh:mm a", oCalendar));
                        // Only the time step triggers the cascade, which copies the start to the
                        // end and recomputes hours and amount.
                        onAllowanceStartDateValueChanged();
                    }
                }, oCalendar.get(Calendar.HOUR_OF_DAY), oCalendar.get(Calendar.MINUTE), true);
        // The time dialog cannot be dismissed by cancelling, so a picked date is always followed
        // by a time.
        _oTimePickerDialog.setCancelable(false);
        _oTimePickerDialog.setTitle("Select Time (24 Hrs. Clock)");

        // A separate calendar for the end pair, so choosing an end never changes the start
        // calendar.
        final Calendar oCalendarEndDate = Calendar.getInstance();
        this._oDatePickerDialogEndDate = new DatePickerDialog(_oContext, DatePickerDialog.THEME_HOLO_DARK,
                new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        oCalendarEndDate.set(Calendar.YEAR, year);
                        oCalendarEndDate.set(Calendar.MONTH, month);
                        oCalendarEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        _oTvAllowanceEndDate.setText(DateTime.Format("dd-MMM-yy", oCalendarEndDate));
                        _oTimePickerDialogEndDate.show();
                    }
                }, oCalendarEndDate.get(Calendar.YEAR), oCalendar.get(Calendar.MONTH),
                oCalendar.get(Calendar.DAY_OF_MONTH));

        this._oTimePickerDialogEndDate = new TimePickerDialog(_oContext, TimePickerDialog.THEME_HOLO_DARK,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        oCalendarEndDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        oCalendarEndDate.set(Calendar.MINUTE, minute);
                        _oTvAllowanceEndDate.setText(DateTime.Format("dd-MMM-yy hh:mm a", oCalendarEndDate));
                        // Setting the end time recomputes hours and amount and leaves the start
                        // unchanged.
                        onAllowanceEndDateValueChanged();
                    }
                }, oCalendarEndDate.get(Calendar.HOUR_OF_DAY), oCalendar.get(Calendar.MINUTE), true);
        _oTimePickerDialogEndDate.setCancelable(false);
        _oTimePickerDialogEndDate.setTitle("Select Time (24 Hrs. Clock)");
    }

    /**
     * Gives fixed background colours to the parent layout of each dashboard box. The casts require
     * each box's parent to be a LinearLayout whose background is a GradientDrawable.
     */
    protected void setColorToDashboardElement() {
        GradientDrawable oGradientDrawable = (GradientDrawable) ((LinearLayout) _oTvBoxAllowanceType.getParent())
                .getBackground();
        oGradientDrawable.setColor(Color.parseColor("#032A6B"));

        oGradientDrawable = (GradientDrawable) ((LinearLayout) _oTvBoxAllowanceAmount.getParent()).getBackground();
        oGradientDrawable.setColor(Color.parseColor("#FF5722"));

        oGradientDrawable = (GradientDrawable) ((LinearLayout) _oTvBoxFinanceAmount.getParent()).getBackground();
        oGradientDrawable.setColor(Color.parseColor("#FFAB00"));

        oGradientDrawable = (GradientDrawable) ((LinearLayout) _oTvBoxFinalAmount.getParent()).getBackground();
        oGradientDrawable.setColor(Color.parseColor("#032A6B"));

        oGradientDrawable = (GradientDrawable) ((LinearLayout) _oTvBoxRejectedAmount.getParent()).getBackground();
        oGradientDrawable.setColor(Color.parseColor("#708090"));
    }

    /**
     * Sends one stored row to the SOAP service. A zero AllowanceID runs InsertTravelAllowance and
     * a non-zero one runs UpdateTravelAllowance. On success the sync time is set, the row is
     * written back, and a TravelPlanCreationActivity caller is asked to refresh.
     */
    public static void UploadDataToServer(final TravelAllowanceTable oTravelAllowanceTable, final IBusyIndicator oActivity) {
        final String sTravelID = String.valueOf(oTravelAllowanceTable.GetTravelID());
        final String sAllowanceID = String.valueOf(oTravelAllowanceTable.GetAllowanceID());
        final String sAllowanceStartOn = oTravelAllowanceTable.GetAllowanceStartOn();
        final String sAllowanceEndOn = oTravelAllowanceTable.GetAllowanceEndOn();
        final String sAllowanceDetail = oTravelAllowanceTable.GetAllowanceDetail();
        final String sAllowanceHours = "" + oTravelAllowanceTable.GetAllowanceHours();
        final String sAllowanceType = oTravelAllowanceTable.GetAllowanceType();
        final String sOfflineID = String.valueOf(oTravelAllowanceTable.GetOfflineID());
        // A missing expense ID is sent as an empty string, not as a null word.
        String sExpenseID = String.valueOf(oTravelAllowanceTable.GetExpenseID());

        if (StringExtensions.IsNullWhiteSpaceOrNullWord(sExpenseID)) {
            sExpenseID = "";
        }
        final String sAllowanceAmount = "" + oTravelAllowanceTable.GetAllowanceAmount();

        // Both requests are built with the same fields, but only one is executed. Insert sends
        // ExpenseID, while update sends AllowanceID in its place.
        final KSoap2AsmxWebServiceConnection oInsertTravelAllowance = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "InsertTravelAllowance");
        oInsertTravelAllowance.AddParameter("TravelID", sTravelID);
        oInsertTravelAllowance.AddParameter("OfflineID", sOfflineID);
        oInsertTravelAllowance.AddParameter("ExpenseID", sExpenseID);
        oInsertTravelAllowance.AddParameter("AllowanceStartOn", sAllowanceStartOn);
        oInsertTravelAllowance.AddParameter("AllowanceEndOn", sAllowanceEndOn);
        oInsertTravelAllowance.AddParameter("AllowanceDetail", sAllowanceDetail);
        oInsertTravelAllowance.AddParameter("AllowanceHours", sAllowanceHours);
        oInsertTravelAllowance.AddParameter("AllowanceType", sAllowanceType);
        oInsertTravelAllowance.AddParameter("AllowanceAmount", sAllowanceAmount);
        oInsertTravelAllowance.SetIBusyIndicator(oActivity);
        oInsertTravelAllowance.SetBusyIndicatorMessage("Inserting Travel Allowance");
        oInsertTravelAllowance.AddSessionAutoIDParameter();
        oInsertTravelAllowance.AddUserIDParameter();

        final KSoap2AsmxWebServiceConnection oUpdateTravelAllowance = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "UpdateTravelAllowance");
        oUpdateTravelAllowance.AddParameter("TravelID", sTravelID);
        oUpdateTravelAllowance.AddParameter("OfflineID", sOfflineID);
        oUpdateTravelAllowance.AddParameter("AllowanceID", sAllowanceID);
        oUpdateTravelAllowance.AddParameter("AllowanceStartOn", sAllowanceStartOn);
        oUpdateTravelAllowance.AddParameter("AllowanceEndOn", sAllowanceEndOn);
        oUpdateTravelAllowance.AddParameter("AllowanceDetail", sAllowanceDetail);
        oUpdateTravelAllowance.AddParameter("AllowanceHours", sAllowanceHours);
        oUpdateTravelAllowance.AddParameter("AllowanceType", sAllowanceType);
        oUpdateTravelAllowance.AddParameter("AllowanceAmount", sAllowanceAmount);
        oUpdateTravelAllowance.SetBusyIndicatorMessage("Updating Travel Allowance");
        oUpdateTravelAllowance.SetIBusyIndicator(oActivity);
        oUpdateTravelAllowance.AddSessionAutoIDParameter();
        oUpdateTravelAllowance.AddUserIDParameter();

        // Insert Operation
        if (oTravelAllowanceTable.GetAllowanceID() == 0) {
            // On insert success, a result that is not an error string is the new server ID. It is
            // stored on the row together with the sync time.
            oInsertTravelAllowance.AddIAsyncResult(new IAsyncResult() {
                @Override
                public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                    if (oReturnResult.GetIsError()) {
                        ToolTipBox.ShowErrorToolTip("Error at Insert Travel Allowance " + oReturnResult.GetMessage(),
                                null);
                    } else if (!StringExtensions.IsErrorMessageString(oReturnResult.GetResult())) {
                        final String sAllowanceID = oReturnResult.GetResult();
                        // The setters run inside a transaction, which Realm requires when the row
                        // is a managed object.
                        RealmInstancesCore.GetHRMInstance().GetRealm().executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                oTravelAllowanceTable.SetAllowanceID(StringExtensions.ToLong(sAllowanceID));
                                // The sync time is stored as day-month-two-digit-year text with
                                // seconds. A non-empty value is what marks the row as synced to
                                // insertDataInRealm and SetValue.
                                oTravelAllowanceTable.SetSyncOn(DateTime.Create(Calendar.getInstance()).Format("dd-MM-yy HH:mm:ss"));
                            }
                        });

                        insertDataInRealm(oTravelAllowanceTable);
                        // Only a TravelPlanCreationActivity is refreshed. Its busy indicator is
                        // shown before updateUIAfterSyncCompleted runs.
                        if (oActivity instanceof TravelPlanCreationActivity) {
                            oActivity.ShowBusyIndicator();
                            ((TravelPlanCreationActivity) oActivity).updateUIAfterSyncCompleted();
                        }

                    } else {
                        ToolTipBox.ShowErrorToolTip(oReturnResult.GetResult(), null);
                    }
                }
            });

            oInsertTravelAllowance.Execute();

        }
        // Update Operation
        else {
            // Update success needs the exact text "Successfull", compared case-sensitively, while
            // the block reply in delete is compared ignoring case.
            oUpdateTravelAllowance.AddIAsyncResult(new IAsyncResult() {
                @Override
                public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                    if (oReturnResult.GetIsError()) {
                        ToolTipBox.ShowErrorToolTip("Error at Update Travel Allowance " + oReturnResult.GetMessage(),
                                null);
                    } else if (oReturnResult.GetResult().equals("Successfull")) {

                        // Only the sync time changes on update, because the server already has the
                        // allowance ID.
                        RealmInstancesCore.GetHRMInstance().GetRealm().executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                oTravelAllowanceTable.SetSyncOn(DateTime.Create(Calendar.getInstance()).Format("dd-MM-yy HH:mm:ss"));
                            }
                        });

                        insertDataInRealm(oTravelAllowanceTable);
                        if (oActivity instanceof TravelPlanCreationActivity) {
                            oActivity.ShowBusyIndicator();
                            ((TravelPlanCreationActivity) oActivity).updateUIAfterSyncCompleted();
                        }

                    } else {
                        ToolTipBox.ShowErrorToolTip(oReturnResult.GetResult(), null);
                    }
                }
            });

            oUpdateTravelAllowance.Execute();

        }
    }

    /**
     * Inserts or replaces the row by its primary key and shows a notice. The notice says "Record
     * Queued" when there is no sync time and "Record Updated" when there is one.
     */
    private static void insertDataInRealm(final TravelAllowanceTable oTravelAllowanceTable) {
        RealmInstancesCore.GetHRMInstance().GetRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // copyToRealmOrUpdate replaces a stored row with the same key, so saving the same
                // row again does not add a duplicate.
                realm.copyToRealmOrUpdate(oTravelAllowanceTable);
                String sMessage = "Record Queued";
                if (!StringExtensions.IsNullWhiteSpaceOrNullWord(oTravelAllowanceTable.GetSyncOn()))
                    sMessage = "Record Updated";

                ToolTipBox.ShowInformationToolTip(sMessage + "Allowance ID: " + oTravelAllowanceTable.GetAllowanceID(), null);
            }
        });

    }

    /**
     * Presets a date and time dialog pair from field text in two-digit-year 12-hour form. Empty
     * text presets them to now.
     */
    @Override
    protected void UpdateDatePickerDateTo(String sDate, DatePickerDialog oDP, TimePickerDialog oTP) {
        if (!sDate.isEmpty()) {
            DateTime oDT = DateTime.Parse(sDate, "dd-MMM-yy hh:mm a");

            // Text that parses to the empty DateTime leaves both dialogs as they were.
            if (!oDT.equals(DateTime.GetEmpty())) {
                Calendar oCalendar = oDT.ToCalendar();
                oDP.updateDate(oCalendar.get(Calendar.YEAR), oCalendar.get(Calendar.MONTH), oCalendar.get(Calendar.DAY_OF_MONTH));
                oTP.updateTime(oCalendar.get(Calendar.HOUR_OF_DAY), oCalendar.get(Calendar.MINUTE));
            }

        } else {
            Calendar oCalendar = Calendar.getInstance();
            oDP.updateDate(oCalendar.get(Calendar.YEAR), oCalendar.get(Calendar.MONTH), oCalendar.get(Calendar.DAY_OF_MONTH));
            oTP.updateTime(oCalendar.get(Calendar.HOUR_OF_DAY), oCalendar.get(Calendar.MINUTE));
        }
    }

    /**
     * Sets the start from outside the card and runs the same cascade as the picker: the end and
     * header copy the start, and hours and amount are recomputed unless events are suppressed.
     */
    public void SetAllowanceStartDate(DateTime oDT) {
        _oTvAllowanceStartDate.setText(oDT.Format("dd-MMM-yy hh:mm a"));
        this.onAllowanceStartDateValueChanged();
    }

    /**
     * Enables or disables every child of the layout, going down only into LinearLayout children.
     * Views tagged "label", in any case, are set back to enabled afterwards.
     */
    private void disableEnableControls(boolean bEnable, ViewGroup oLayout) {
        for (int i = 0; i < oLayout.getChildCount(); i++) {
            View oChildView = oLayout.getChildAt(i);

            oChildView.setEnabled(bEnable);
            if (oChildView instanceof LinearLayout) {
                disableEnableControls(bEnable, (ViewGroup) oChildView);
            }
            // A label stays enabled even when its section is disabled, so disabling leaves the
            // tagged views enabled and changes the rest.
            if (oChildView.getTag() != null && oChildView.getTag() instanceof String && ((String) oChildView.getTag()).equalsIgnoreCase("label")) {
                oChildView.setEnabled(true);
            }

        }

    }
}
