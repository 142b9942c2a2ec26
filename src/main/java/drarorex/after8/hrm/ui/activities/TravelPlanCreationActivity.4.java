package drarorex.after8.hrm.ui.activities;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import java.util.ArrayList;
import java.util.Calendar;
import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.R;
import drarorex.after8.hrm.constants.color.ColorConst;
import drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable;
import drarorex.after8.hrm.ui.controls.TravelAllowanceEntry;
import drarorex.after8.hrm.ui.controls.TravelExpenseCardBase;
import drarorex.after8.hrm.ui.controls.TravelExpenseEntry;
import drarorex.after8.hrm.ui.dialog.TravelExpenseTypeDialog;
import fenreno.DateTime;
import fenreno.data.IAsyncResult;
import fenreno.extensions.StringExtensions;
import fenreno.ui.ToolTipBox;
import fenreno.ui.controls.ListBox;

public class TravelPlanCreationActivity extends TravelEntriesHolderActivity implements View.OnClickListener, IAsyncResult
{
    private Button _oBtnEditTravelInformation;
    private Button _oBtnSaveTravelInformation;
    private Calendar _oCalendar;
    private GeneralAllowancesPolicyTable _oCurrentGeneralAllowancesPolicyTable;
    private DatePickerDialog _oDatePickerDialog;
    private EditText _oEdtExpenseAmount;
    private Handler _oHandler;
    private ListBox _oLBVisitorLocation;
    private LinearLayout _oLayoutAdvanceMoney;
    private LinearLayout _oLayoutApproval;
    private LinearLayout _oLayoutDayWiseExpenseList;
    private LinearLayout _oLayoutExpenditureSummary;
    private LinearLayout _oLayoutExpenseDetail;
    private LinearLayout _oLayoutFilters;
    private LinearLayout.LayoutParams _oLayoutParams;
    private LinearLayout _oLayoutSaveEditButton;
    private LinearLayout _oLayoutTravelInformation;
    private LinearLayout _oLayoutWorkReport;
    private Spinner _oSpnFilterDate;
    private Spinner _oSpnFilterExpenseID;
    private Spinner _oSpnFilterType;
    private TextView _oTVCurrency;
    private TextView _oTVTabAdvanceMoney;
    private TextView _oTVTabApproval;
    private TextView _oTVTabExpenditureDetail;
    private TextView _oTVTabExpenditureSummary;
    private TextView _oTVTabTravelInfo;
    private TextView _oTVTabWorkReport;
    private TextView _oTVTravelEndTime;
    private TextView _oTVTravelStartTime;
    private TimePickerDialog _oTimePicker;
    private TextView _oTvAddNewExpenditureDetail;
    private TextView _oTvAddNewMoney;
    private TextView _oTvAddNewWorkCard;
    private TextView _oTvRearrangeCardsDateWise;
    private TextView _oTvSendForApproval;


    // Shows a date picker followed by a 24 hour time picker; the chosen calendar is kept as the view's tag
    private void showDateTimePicker(final TextView oTVDateTime)
    {
        // _oCalendar is shared by both date fields, so it is reset here and then replaced by the
        // view's own saved calendar when one exists.
        _oCalendar = Calendar.getInstance();
        if (oTVDateTime.getTag() != null)
            if (oTVDateTime.getTag() instanceof Calendar)
            {
                // Starting from the saved calendar reopens the pickers on the value chosen last
                // time for this field.
                _oCalendar = (Calendar) oTVDateTime.getTag();
            }
        _oDatePickerDialog = new DatePickerDialog(TravelPlanCreationActivity.this, AlertDialog.THEME_HOLO_DARK,
                new DatePickerDialog.OnDateSetListener()
                {
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth)
                    {
                        _oCalendar.set(Calendar.YEAR, year);
                        _oCalendar.set(Calendar.MONTH, monthOfYear);
                        _oCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        oTVDateTime.setText(DateTime.Format("dd-MMM-yyyy", _oCalendar));
                        // Only a view that has never held a full pick starts the time picker at
                        // midnight; once tagged, the earlier hour and minute are offered again.
                        if (oTVDateTime.getTag() == null)
                        {
                            _oCalendar.set(Calendar.HOUR_OF_DAY, 0);
                            _oCalendar.set(Calendar.MINUTE, 0);
                        }
                        // The date is shown with a " 00:00" placeholder so the time listener can
                        // swap it for the picked time and parse one "dd-MMM-yyyy HH:mm" string; if
                        // the format above changes, the replace no longer matches and the parse
                        // gets the wrong text.
                        oTVDateTime.append(" 00:00");
                        int hour = _oCalendar.get(Calendar.HOUR_OF_DAY);
                        int minute = _oCalendar.get(Calendar.MINUTE);
                        _oTimePicker = new TimePickerDialog(TravelPlanCreationActivity.this, AlertDialog.THEME_HOLO_DARK, new TimePickerDialog.OnTimeSetListener()
                        {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute)
                            {
                                String sTime = "";
                                // Pads the hour to two digits so the text matches "HH"; for
                                // example 7 becomes "07".
                                if (("" + hourOfDay).length() == 1)
                                {
                                    sTime = sTime.concat("0" + hourOfDay);
                                } else
                                {
                                    sTime = sTime.concat("" + hourOfDay);
                                }

                                // Pads the minute the same way, so 5 becomes ":05" and 9:05 reads
                                // "09:05".
                                if (("" + minute).length() == 1)
                                {
                                    sTime = sTime.concat(":0" + minute);
                                } else
                                {
                                    sTime = sTime.concat(":" + minute);
                                }
                                // The shown text is rebuilt in 12 hour form, for example
                                // "05-Mar-2020 14:30" becomes "05-Mar-2020 02:30 PM", while the
                                // tag keeps the 24 hour calendar.
                                String sSelectedDateTime = DateTime.Parse(oTVDateTime.getText().toString().replace(" 00:00", " " + sTime), "dd-MMM-yyyy HH:mm").Format("dd-MMM-yyyy hh:mm a");
                                oTVDateTime.setText(sSelectedDateTime);

                                _oCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                _oCalendar.set(Calendar.MINUTE, minute);
                                // A clone is stored so that later picks on this or another view,
                                // which reuse the shared _oCalendar, cannot change the value
                                // already saved on this view.
                                oTVDateTime.setTag(_oCalendar.clone());

                            }


                        }, hour, minute, true);
                        // The picker is opened in 24 hour mode, matching this title.
                        _oTimePicker.setTitle("Select Time (24 Hrs. Clock)");
                        _oTimePicker.show();


                    }
                }, _oCalendar.get(Calendar.YEAR), _oCalendar.get(Calendar.MONTH),
                _oCalendar.get(Calendar.DAY_OF_MONTH));

        _oDatePickerDialog.show();


    }


    /**
     * Adds a blank expense card at the top of the day-wise list for the chosen type; a travel ID
     * must exist and every earlier expense card must already have an offline ID.
     */
    private void addNewExpenseCard(String sExpenseType) {
        if (!StringExtensions.IsNullWhiteSpaceOrNullWord(getTravelID())) {

            // Only one unsaved expense card is allowed at a time; a card with no offline ID blocks
            // adding another and the method returns without change.
            for (int i = 0; i < _oLayoutDayWiseExpenseList.getChildCount(); i++) {

                if (_oLayoutDayWiseExpenseList.getChildCount() > 0)
                    if (_oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelExpenseEntry) {
                        TravelExpenseEntry oTravelExpenseEntry = (TravelExpenseEntry) _oLayoutDayWiseExpenseList.getChildAt(i);
                        if (StringExtensions.IsNullWhiteSpaceOrNullWord(oTravelExpenseEntry.GetOfflineID())) {
                            ToolTipBox.ShowWarningToolTip("Save Previously Added New Travel Expenses Entry Screen", null);
                            return;
                        }
                    }
            }

            // Start and end are read back from the displayed text, so the new card's date range
            // follows whatever the two time fields show.
            DateTime oDTTravelStartDateTime = TravelPlanCreationActivity.ParseDTStringTo24HrsFormat(_oTVTravelStartTime.getText().toString());
            DateTime oDTTravelEndDateTime = TravelPlanCreationActivity.ParseDTStringTo24HrsFormat(_oTVTravelEndTime.getText().toString());


            // a separate holder that only carries the card panel and approval state to the new card
            TravelEntriesHolderActivity oTravelEntriesHolderActivity = new TravelEntriesHolderActivity();
            oTravelEntriesHolderActivity.SetTravelExpenseCardPanel(_oLayoutDayWiseExpenseList);
            oTravelEntriesHolderActivity.SetTravelApprovalRequired(this.GetTravelApprovalRequired());
            oTravelEntriesHolderActivity.SetFinalApprovalStatus(this.GetFinalApprovalStatus());


            // The card is flagged as foreign currency whenever the displayed currency differs from
            // the app's default currency.
            TravelExpenseEntry oTravelExpenseEntry = new TravelExpenseEntry(TravelPlanCreationActivity.this,
                    oTravelEntriesHolderActivity, _oCurrentGeneralAllowancesPolicyTable, _oTVCurrency.getText().toString(), !_oTVCurrency.getText().toString().equals(AppDataHRM.Current().GetCurrency()), GetCurrencyListFromForeignCurrencyExchangeRate());
            oTravelExpenseEntry.SetTravelDateBound(oDTTravelStartDateTime, oDTTravelEndDateTime);

            oTravelExpenseEntry.SetTravelID(this.getTravelID());
            oTravelExpenseEntry.SetExpenseType(sExpenseType);


            oTravelExpenseEntry.setLayoutParams(_oLayoutParams);
            // Index 0 puts the newest card first in the list.
            _oLayoutDayWiseExpenseList.addView(oTravelExpenseEntry, 0);


        } else {


            // Without a travel ID there is no plan to attach expenses to, so only a warning is
            // shown.
            ToolTipBox.ShowWarningToolTip("Save Travel Plan First", null);

        }
    }

    @Override
    public void onClick(View v)
    {
        // Controls are matched by view ID, so each handled view needs its own distinct ID.
        if (v.getId() == _oBtnSaveTravelInformation.getId())
        {

            saveTravelInformation();

        } else if (v.getId() == _oBtnEditTravelInformation.getId())
        {
            editTravelInformation();

            // after editing travel information, the visitor and location entries stay locked
            if (_oLBVisitorLocation.getChildCount() > 1) {
                _oLBVisitorLocation.getChildAt(0).setEnabled(false);
                _oLBVisitorLocation.getChildAt(1).setEnabled(false);
            }


        } else if (v.getId() == _oTVTravelStartTime.getId())
        {
            showDateTimePicker(_oTVTravelStartTime);
        } else if (v.getId() == _oTVTravelEndTime.getId())
        {
            showDateTimePicker(_oTVTravelEndTime);
        } else if (v.getId() == _oTVTabTravelInfo.getId())
        {

            // Brings the tab strip near the chosen tab into view, using a neighbouring tab as the
            // focused child.
            _oTVTabExpenditureSummary.getParent().requestChildFocus(_oTVTabTravelInfo, _oTVTabAdvanceMoney);
            // The underline and the tab's layout are shown after a short delay, while the other
            // tabs are reset and their layouts hidden at once.
            _oHandler.postDelayed(new Runnable()
            {
                @Override
                public void run() {
                    // The Travel Info tab is the only one that also shows the save and edit
                    // buttons.
                    _oTVTabTravelInfo.setBackground(getResources().getDrawable(R.drawable.bottom_line));
                    _oLayoutTravelInformation.setVisibility(LinearLayout.VISIBLE);
                    _oLayoutSaveEditButton.setVisibility(LinearLayout.VISIBLE);
                }
            }, 100);
            _oTVTabAdvanceMoney.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabExpenditureDetail.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabExpenditureSummary.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabApproval.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabWorkReport.setBackgroundColor(ColorConst.ColorPrimary);


            _oLayoutAdvanceMoney.setVisibility(LinearLayout.GONE);
            _oLayoutWorkReport.setVisibility(LinearLayout.GONE);
            _oLayoutApproval.setVisibility(LinearLayout.GONE);
            _oLayoutExpenditureSummary.setVisibility(LinearLayout.GONE);
            _oLayoutExpenseDetail.setVisibility(LinearLayout.GONE);

        } else if (v.getId() == _oTVTabAdvanceMoney.getId()) {

            _oTVTabExpenditureSummary.getParent().requestChildFocus(_oTVTabAdvanceMoney, _oTVTabExpenditureDetail);

            _oHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    _oTVTabAdvanceMoney.setBackground(getResources().getDrawable(R.drawable.bottom_line));
                    _oLayoutAdvanceMoney.setVisibility(LinearLayout.VISIBLE);
                }
            }, 100);
            _oTVTabTravelInfo.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabExpenditureDetail.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabExpenditureSummary.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabApproval.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabWorkReport.setBackgroundColor(ColorConst.ColorPrimary);


            _oLayoutTravelInformation.setVisibility(LinearLayout.GONE);
            _oLayoutSaveEditButton.setVisibility(LinearLayout.GONE);
            _oLayoutWorkReport.setVisibility(LinearLayout.GONE);
            _oLayoutApproval.setVisibility(LinearLayout.GONE);
            _oLayoutExpenditureSummary.setVisibility(LinearLayout.GONE);
            _oLayoutExpenseDetail.setVisibility(LinearLayout.GONE);

        } else if (v.getId() == _oTVTabExpenditureDetail.getId()) {

            _oTVTabExpenditureSummary.getParent().requestChildFocus(_oTVTabExpenditureDetail, _oTVTabExpenditureSummary);

            _oHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    _oTVTabExpenditureDetail.setBackground(getResources().getDrawable(R.drawable.bottom_line));
                    _oLayoutExpenseDetail.setVisibility(LinearLayout.VISIBLE);
                }
            }, 75);
            _oTVTabTravelInfo.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabAdvanceMoney.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabExpenditureSummary.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabApproval.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabWorkReport.setBackgroundColor(ColorConst.ColorPrimary);


            _oLayoutTravelInformation.setVisibility(LinearLayout.GONE);
            _oLayoutSaveEditButton.setVisibility(LinearLayout.GONE);
            _oLayoutWorkReport.setVisibility(LinearLayout.GONE);
            _oLayoutApproval.setVisibility(LinearLayout.GONE);
            _oLayoutExpenditureSummary.setVisibility(LinearLayout.GONE);
            _oLayoutAdvanceMoney.setVisibility(LinearLayout.GONE);

        } else if (v.getId() == _oTVTabExpenditureSummary.getId()) {

            _oTVTabExpenditureSummary.getParent().requestChildFocus(_oTVTabExpenditureSummary, _oTVTabWorkReport);
            _oHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    _oTVTabExpenditureSummary.setBackground(getResources().getDrawable(R.drawable.bottom_line));
                    _oLayoutExpenditureSummary.setVisibility(LinearLayout.VISIBLE);
                }
            }, 100);
            _oTVTabTravelInfo.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabAdvanceMoney.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabExpenditureDetail.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabApproval.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabWorkReport.setBackgroundColor(ColorConst.ColorPrimary);


            _oLayoutTravelInformation.setVisibility(LinearLayout.GONE);
            _oLayoutSaveEditButton.setVisibility(LinearLayout.GONE);
            _oLayoutWorkReport.setVisibility(LinearLayout.GONE);
            _oLayoutApproval.setVisibility(LinearLayout.GONE);
            _oLayoutExpenseDetail.setVisibility(LinearLayout.GONE);
            _oLayoutAdvanceMoney.setVisibility(LinearLayout.GONE);

        } else if (v.getId() == _oTVTabWorkReport.getId())
        {

            _oTVTabExpenditureSummary.getParent().requestChildFocus(_oTVTabWorkReport, _oTVTabApproval);
            // This tab is shown on the next message loop pass with no delay, unlike the other
            // tabs.
            _oHandler.post(new Runnable() {
                @Override
                public void run() {
                    _oTVTabWorkReport.setBackground(getResources().getDrawable(R.drawable.bottom_line));
                    _oLayoutWorkReport.setVisibility(LinearLayout.VISIBLE);
                }
            });
            _oTVTabTravelInfo.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabAdvanceMoney.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabExpenditureSummary.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabExpenditureDetail.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabApproval.setBackgroundColor(ColorConst.ColorPrimary);

            //hide all the other layouts after the above textview colors have been re assigned
            _oLayoutTravelInformation.setVisibility(LinearLayout.GONE);
            _oLayoutSaveEditButton.setVisibility(LinearLayout.GONE);
            _oLayoutExpenditureSummary.setVisibility(LinearLayout.GONE);
            _oLayoutApproval.setVisibility(LinearLayout.GONE);
            _oLayoutExpenseDetail.setVisibility(LinearLayout.GONE);
            _oLayoutAdvanceMoney.setVisibility(LinearLayout.GONE);

        } else if (v.getId() == _oTVTabApproval.getId()) {

            // The Approval tab makes no focus request, so the strip is not scrolled for it.
            _oHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    _oTVTabApproval.setBackground(getResources().getDrawable(R.drawable.bottom_line));
                    _oLayoutApproval.setVisibility(LinearLayout.VISIBLE);
                }
            }, 100);

            _oTVTabTravelInfo.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabAdvanceMoney.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabExpenditureSummary.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabExpenditureDetail.setBackgroundColor(ColorConst.ColorPrimary);
            _oTVTabWorkReport.setBackgroundColor(ColorConst.ColorPrimary);


            _oLayoutTravelInformation.setVisibility(LinearLayout.GONE);
            _oLayoutSaveEditButton.setVisibility(LinearLayout.GONE);
            _oLayoutExpenditureSummary.setVisibility(LinearLayout.GONE);
            _oLayoutWorkReport.setVisibility(LinearLayout.GONE);
            _oLayoutExpenseDetail.setVisibility(LinearLayout.GONE);
            _oLayoutAdvanceMoney.setVisibility(LinearLayout.GONE);

        } else if (v.getId() == _oTvSendForApproval.getId())
        {

            onSendForApprovalClick();

        }  else if (v.getId() == _oTvAddNewMoney.getId())
        {
            addNewMoneyCard();

        } else if (v.getId() == _oTvAddNewWorkCard.getId()) {
            addNewWorkCard();

        } else if (v.getId() == _oTvRearrangeCardsDateWise.getId())
        {
            // fill the filter spinners from the cards currently shown

            ArrayList<String> oALExpenseType = new ArrayList<>();
            ArrayList<String> oALDates = new ArrayList<>();
            ArrayList<String> oALExpenseID = new ArrayList<>();

            // "Select" is kept at position 0 in every filter list as the no-filter choice.
            oALDates.add(0, "Select");
            oALExpenseID.add(0, "Select");
            oALExpenseType.add(0, "Select");

            // "All Cards" and "Deviation Cards" always follow "Select" in the type list, ahead of
            // the card types found.
            oALExpenseType.add("All Cards");
            oALExpenseType.add("Deviation Cards");
            for (int i = 0; i < _oLayoutDayWiseExpenseList.getChildCount(); i++)
            {
                if (_oLayoutDayWiseExpenseList.getChildAt(i) instanceof TravelExpenseCardBase)
                {
                    TravelExpenseCardBase oTravelExpenseCardBase = (TravelExpenseCardBase) _oLayoutDayWiseExpenseList.getChildAt(i);



                    // Each card type is added once; null, empty or null-word types are left out.
                    if(!oALExpenseType.contains(oTravelExpenseCardBase.GetCardType())) {
                        String sCardType = StringExtensions.ConvertToEmptyIfNullOrNullWord(oTravelExpenseCardBase.GetCardType());
                        if (!sCardType.isEmpty())
                            oALExpenseType.add(oTravelExpenseCardBase.GetCardType());
                    }

                    String sExpDate = "";
                    // Expense cards give their expense date and ID; allowance cards give their
                    // start date; other card kinds give no date.
                    if (oTravelExpenseCardBase instanceof TravelExpenseEntry) {
                        sExpDate = oTravelExpenseCardBase.GetExpenseOn().Format("dd-MMM-yyyy");

                        if (!StringExtensions.ConvertToEmptyIfNullOrNullWord(oTravelExpenseCardBase.GetExpenseID()).isEmpty())
                            oALExpenseID.add(oTravelExpenseCardBase.GetExpenseID());
                    }
                    else if (oTravelExpenseCardBase instanceof TravelAllowanceEntry) {
                        sExpDate = ((TravelAllowanceEntry) oTravelExpenseCardBase).GetAllowanceStartDate().Format("dd-MMM-yyyy");
                    }
                    sExpDate = StringExtensions.ConvertToEmptyIfNullOrNullWord(sExpDate);
                    // Dates are added once each, in the order the cards appear.
                    if(!sExpDate.isEmpty())
                    if(!oALDates.contains(sExpDate)) {
                        oALDates.add(sExpDate);
                    }
                }
            }

            _oSpnFilterType.setAdapter(new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, oALExpenseType));
            _oSpnFilterDate.setAdapter(new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, oALDates));
            _oSpnFilterExpenseID.setAdapter(new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, oALExpenseID));

            _oHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    _oLayoutFilters.setVisibility(LinearLayout.VISIBLE);
                    _oLayoutFilters.setAnimation(AnimationUtils.loadAnimation(TravelPlanCreationActivity.this, drarorex.after8.core.R.anim.push_down_out));
                    // Adding new expense cards is disabled while the filter panel is shown.
                    _oTvAddNewExpenditureDetail.setEnabled(false);

                }
            }, 75);


        } else if (v.getId() == _oTvAddNewExpenditureDetail.getId())
        {
            TravelExpenseTypeDialog oDialog = new TravelExpenseTypeDialog(this);
            oDialog.show();
            // The type dialog cannot be dismissed by back or outside touches, so the user has to
            // make a choice in it.
            oDialog.setCancelable(false);
        }
    }

    /**
     * Puts the travel information back in edit mode, swapping the edit button for save.
     */
    private void editTravelInformation()
    {
        _oBtnEditTravelInformation.setVisibility(Button.GONE);
        _oBtnSaveTravelInformation.setVisibility(Button.VISIBLE);
        // The visitor list and expense amount are turned off after the whole layout is enabled, so
        // they stay read-only.
        disableEnableControls(true, _oLayoutTravelInformation);
        _oLBVisitorLocation.setEnabled(false);
        _oEdtExpenseAmount.setEnabled(false);

        // Expenditure detail and work report tabs are hidden while the travel information is being
        // edited.
        _oTVTabExpenditureDetail.setVisibility(TextView.GONE);
        _oTVTabWorkReport.setVisibility(TextView.GONE);
    }
}
