/*
 * Serves as the base LinearLayout for travel expense cards, holding each card's travel ID, expense
 * ID and card type as strings. It also keeps an approval flag and a reference to the hosting
 * TravelEntriesHolderActivity. Default answers for the expense date and the amount total let
 * callers treat every card alike. Helper methods decide from the activity's approval state whether
 * financial validation applies, move focus to the next card in the parent layout, and set a date
 * picker and a time picker from a text date.
 */
package drarorex.after8.hrm.ui.controls;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.LinearLayout;

import java.util.Calendar;

import drarorex.after8.hrm.constants.TravelExpenseEntryEditor;
import drarorex.after8.hrm.ui.activities.TravelEntriesHolderActivity;

import fenreno.DateTime;
import fenreno.extensions.StringExtensions;

public class TravelExpenseCardBase extends LinearLayout {
    protected boolean _bSupressEvents;
    protected DateTime _oDTTravelStartDateTime;
    protected DateTime _oDTTravelEndDateTime;
    /**
     * The accessors below do no checks, so writing this public field directly has the same effect
     * as calling SetTravelID.
     */
    public String _sTravelID;

    public String _sExpenseID;

    public String _sCardType;

    public boolean _bIsExpenseApproved;

    /**
     * This must be set before financialValidationRequired is called, because that method reads it
     * directly.
     */
    protected TravelEntriesHolderActivity _oTravelEntriesHolderActivity;

    protected TravelExpenseEntryEditor _eTravelExpenseEntryEditor;

    public TravelExpenseCardBase(Context context) {
        super(context);
    }

    public String GetTravelID() {
        return _sTravelID;
    }

    public void SetTravelID(String sTravelID)
    {
        _sTravelID = sTravelID;
    }

    public String GetExpenseID() {
        return _sExpenseID;
    }

    protected void SetExpenseID(String sExpenseID) {
        _sExpenseID = sExpenseID;
    }

    public String GetCardType() {
        return _sCardType;
    }

    protected void SetCardType(String sCardType) {
        _sCardType = sCardType;
    }

    public boolean GetIsExpenseApproved() {
        return _bIsExpenseApproved;
    }

    protected void SetIsExpenseApproved(boolean bExpenseApproved) {
        _bIsExpenseApproved = bExpenseApproved;
    }

    /**
     * A base card has no expense date and returns DateTime.Empty.
     */
    public DateTime GetExpenseOn() {
        return DateTime.Empty;
    }

    /**
     * A base card reports a total of 0.
     */
    public double GetBasicTaxAndOtherAmountTotal()
    {
        return 0;
    }

    // Financial checks are skipped while the travel itself still awaits or failed approval
    protected boolean financialValidationRequired() {
        // Returns false only when the activity requires travel approval and the status equals one
        // of the five listed values, matched case-sensitively. For example, approval required with
        // "Travel MD Pending" gives false, while approval not required gives true whatever the
        // status.
        if (_oTravelEntriesHolderActivity.GetTravelApprovalRequired() &&
                (StringExtensions.ConvertToEmptyIfNullOrNullWord(_oTravelEntriesHolderActivity.GetFinalApprovalStatus()).equals("Proceed Pending") ||
                        StringExtensions.ConvertToEmptyIfNullOrNullWord(_oTravelEntriesHolderActivity.GetFinalApprovalStatus()).equals("Travel HOD Pending") ||
                        StringExtensions.ConvertToEmptyIfNullOrNullWord(_oTravelEntriesHolderActivity.GetFinalApprovalStatus()).equals("Travel HOD Rejected") ||
                        StringExtensions.ConvertToEmptyIfNullOrNullWord(_oTravelEntriesHolderActivity.GetFinalApprovalStatus()).equals("Travel MD Pending") ||
                        StringExtensions.ConvertToEmptyIfNullOrNullWord(_oTravelEntriesHolderActivity.GetFinalApprovalStatus()).equals("Travel MD Rejected")))
            return false;
        else
            return true;
    }

    public void SetFocusToNextCard() {
        // The card must sit directly in a LinearLayout, because the parent is cast without a
        // check.
        int iIndex = ((LinearLayout) getParent()).indexOfChild(this);

        // For example, a card at index 2 of 3 children fails the test 3 > 3, so focus stays put;
        // the last card has no next card to focus.
        if (((LinearLayout) getParent()).getChildCount() > iIndex + 1)
            ((LinearLayout) getParent()).getChildAt(iIndex + 1).requestFocus();
    }

    protected void UpdateDatePickerDateTo(String sDate, DatePickerDialog oDP, TimePickerDialog oTP) {
        // sDate must not be null, and an empty string means the current time is used.
        if (!sDate.isEmpty()) {
            // The expected pattern is two-digit day, short month name, four-digit year and 12-hour
            // time with AM or PM.
            DateTime oDT = DateTime.Parse(sDate, "dd-MMM-yyyy hh:mm a");

            // If the parsed value equals DateTime.GetEmpty(), both pickers are left as they were.
            if (!oDT.equals(DateTime.GetEmpty())) {
                Calendar oCalendar = oDT.ToCalendar();
                // Calendar.MONTH is zero-based, which is the month form that
                // DatePickerDialog.updateDate expects.
                oDP.updateDate(oCalendar.get(Calendar.YEAR), oCalendar.get(Calendar.MONTH), oCalendar.get(Calendar.DAY_OF_MONTH));
                // HOUR_OF_DAY gives 0 to 23, which matches the hour argument of
                // TimePickerDialog.updateTime.
                oTP.updateTime(oCalendar.get(Calendar.HOUR_OF_DAY), oCalendar.get(Calendar.MINUTE));
            }
        } else {
            Calendar oCalendar = Calendar.getInstance();
            oDP.updateDate(oCalendar.get(Calendar.YEAR), oCalendar.get(Calendar.MONTH), oCalendar.get(Calendar.DAY_OF_MONTH));
            oTP.updateTime(oCalendar.get(Calendar.HOUR_OF_DAY), oCalendar.get(Calendar.MINUTE));
        }
    }
}
