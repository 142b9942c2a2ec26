package fenreno;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import fenreno.constants.DateBoundConst;
import fenreno.extensions.StringExtensions;

public class DateTimeInfo {
    //Holds the Calendar Object to Point the Live Clock
    private Calendar _oLiveClock = Calendar.getInstance();

    //Holds the Calendar Object to Point the Live Date
    private Calendar _oLiveDate;

    //Holds Whether To Close the Application When Shift Ends
    private boolean _bCloseApplicationOnShiftEnds;

    public boolean GetCloseApplicationOnShiftEnds() {
        return _bCloseApplicationOnShiftEnds;
    }

    public void SetCloseApplicationOnShiftEnds(boolean bCloseApplicationOnShiftEnds) {
        this._bCloseApplicationOnShiftEnds = bCloseApplicationOnShiftEnds;
    }

    //Holds the Date for Current Shift
    private String _sShiftDate;

    public String GetShiftDate() {
        return _sShiftDate;
    }

    public void SetShiftDate(String sShiftDate) {
        this._sShiftDate = sShiftDate;
    }

    //Holds the Shift Name
    private String _sShiftName;

    public String GetShiftName() {
        return _sShiftName;
    }

    public void SetShiftName(String sShiftName) {
        this._sShiftName = sShiftName;
    }

    //Holds the Time for the Shift End
    private String _sShiftEndsOn;

    public String GetShiftEndsOn() {
        return _sShiftEndsOn;
    }

    public void SetShiftEndsOn(String sShiftEndsOn) {
        this._sShiftEndsOn = sShiftEndsOn;
    }

    //Holds the Status to Check Whether the Shift is Ended or Not
    private boolean _bIsShiftEnded;

    public boolean GetIsShiftEnded() {
        return _bIsShiftEnded;
    }

    //Holds the yesterday Date String
    private String _sYesterdayDate;

    public String GetYesterdayDate() {
        return _sYesterdayDate;
    }

    //Holds the Todays Date String
    private String _sTodaysDate;

    public String GetTodaysDate() {
        return _sTodaysDate;
    }

    //Holds the Current Month Date String
    private String _sCurrentMonthStartDate;

    public String GetCurrentMonthStartDate() {
        return _sCurrentMonthStartDate;
    }

    /// <summary>
    /// Holds the Clone Copy of Live Clock
    /// </summary>
    public Calendar GetLiveClock() {
        // Before SetLiveClock starts the timer, and after Dispose, these getters fall back to the
        // device clock rather than the stored calendar.
        return _oLiveClockTimer == null ? Calendar.getInstance() : (Calendar) this._oLiveClock.clone();
    }

    /// <summary>
    /// Holds the Clone Copy of Live Date
    /// </summary>
    public Calendar GetLiveDate() {
        return _oLiveClockTimer == null ? Calendar.getInstance() : (Calendar) this._oLiveDate.clone();
    }

    /// <summary>
    /// Holds the Clone Copy of Current Month Start Date
    /// </summary>
    public Calendar GetNowMonthStartDate() {
        // The year and month come from the last setDateProperties call, not from the calendar that
        // was just obtained.
        Calendar oCalendar = _oLiveClockTimer == null ? Calendar.getInstance() : (Calendar) this._oLiveClock.clone();
        oCalendar.set(_iNowYear, _iNowMonthForCalendar, 1, 0, 0, 0);
        return oCalendar;
    }

    /// <summary>
    /// Holds the Clone Copy of Current Month End Date
    /// </summary>
    public Calendar GetNowMonthEndDate() {
        Calendar oCalendar = _oLiveClockTimer == null ? Calendar.getInstance() : (Calendar) this._oLiveClock.clone();
        // The actual maximum is taken from the calendar's month before it is moved, so it can
        // differ from the days in _iNowMonthForCalendar when the two months differ.
        oCalendar.set(_iNowYear, _iNowMonthForCalendar, oCalendar.getActualMaximum(Calendar.DATE), 0, 0, 0);
        return oCalendar;
    }

    //Holds the current year
    private int _iNowYear;

    public int GetNowYear() {
        return _iNowYear;
    }

    //Holds the current month
    private int _iNowMonth;

    public int GetNowMonth() {
        return _iNowMonth;
    }

    //Holds the Current Month for Calendar
    private int _iNowMonthForCalendar;

    public int GetNowMonthForCalendar() {
        return _iNowMonthForCalendar;
    }

    //Holds the current day
    private int _iNowDay;

    public int GetNowDay() {
        return this._iNowDay;
    }

    public String GetNowDateTime() {
        // While the timer is active this formats the live calendar itself, not a copy.
        return DateTime.Format("dd-MMM-yyyy HH:mm:ss", _oLiveClockTimer == null ? Calendar.getInstance() : this._oLiveClock);
    }

    public String GetNowDateTimeForFileName() {
        return DateTime.Format("ddMMMyyHHmmss", _oLiveClockTimer == null ? Calendar.getInstance() : this._oLiveClock);
    }

    /// <summary>
    /// Displays the Current Time
    /// </summary>
    public String GetNowTime() {
        return DateTime.Format("HH:mm:ss", _oLiveClockTimer == null ? Calendar.getInstance() : this._oLiveClock);
    }

    /// <summary>
    /// Displays the Current Time in File Format
    /// </summary>
    public String GetNowTimeForFileName() {
        return DateTime.Format("HHmmss", _oLiveClockTimer == null ? Calendar.getInstance() : this._oLiveClock);
    }

    //Holds the financial year start date
    private String _sFiscalStartDate;

    public String GetFiscalStartDate() {
        return _sFiscalStartDate;
    }

    //Holds the financial year end date
    private String _sFiscalEndDate;

    public String GetFiscalEndDate() {
        return _sFiscalEndDate;
    }

    //Holds the date before 7 days of today's date
    private String _sSevenDaysBeforeDate;

    public String GetSevenDaysBeforeDate() {
        return _sSevenDaysBeforeDate;
    }

    //Holds the Fiscal End Date time
    private Date _oFiscalEndDateTime;

    public Date GetFiscalEndDateTime() {
        return _oFiscalEndDateTime;
    }

    //Holds the Fiscal Start Date time
    private Date _oFiscalStartDateTime;

    public Date GetFiscalStartDateTime() {
        return _oFiscalStartDateTime;
    }

    //Holds Today's date with end time
    private Calendar _oTodaysDateWithEndTime;

    public Calendar GetTodaysDateWithEndTime() {
        return _oTodaysDateWithEndTime;
    }

    //Holds Today's date with start time
    private Calendar _oTodaysDateWithStartTime;

    public Calendar GetTodaysDateWithStartTime() {
        return _oTodaysDateWithStartTime;
    }

    //Holds the last activity on time
    private Date _oLastActivityOn;

    public Date GetLastActivityOn() {
        return _oLastActivityOn;
    }

    public void SetLastActivityOn(Date oLastActivityOn) {
        this._oLastActivityOn = oLastActivityOn;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="DateTimeInfo"/> class.
    /// </summary>
    public DateTimeInfo() {
        setDateProperties();
    }

    /// <summary>
    /// Sets the date properties.
    /// </summary>
    private void setDateProperties() {
        try {
            //Assigned the LiveClock to LiveDate
            _oLiveDate = this._oLiveClock;

            //Year in four digits
            _iNowYear = _oLiveDate.get(Calendar.YEAR);
            _iNowMonthForCalendar = _oLiveDate.get(Calendar.MONTH);
            _iNowMonth = _iNowMonthForCalendar + 1;
            // Day
            _iNowDay = _oLiveDate.get(Calendar.DATE);

            _sTodaysDate = DateTime.Format("dd-MMM-yyyy", this._oLiveClock);
            Calendar oYesterdayDate = (Calendar) this._oLiveClock.clone();
            // On 1 April, the first day of the fiscal year, "yesterday" stays on today so it does
            // not fall into the previous fiscal year.
            if (_iNowMonth == 4 && _iNowDay == 1)
                _sYesterdayDate = _sTodaysDate;
            else {
                //subtract one day to point yesterday date
                oYesterdayDate.add(Calendar.DATE, -1);
                _sYesterdayDate = DateTime.Format("dd-MMM-yyyy", oYesterdayDate);
            }

            _sCurrentMonthStartDate = "01-" + DateTime.Format("MMM-yyyy", this._oLiveClock);

            //Fiscal start year
            if (this._iNowMonth >= 1 && this._iNowMonth <= 3) {
                // The fiscal year runs April to March. For example, February 2024 gives a start of
                // April 2023 and an end of March 2024, while May 2024 gives April 2024 to March
                // 2025.
                _sFiscalStartDate = DateBoundConst.OneHyphenAprHyphen + (this._iNowYear - 1);
            } else {
                _sFiscalStartDate = DateBoundConst.OneHyphenAprHyphen + this._iNowYear;
            }

            //Fiscal end year
            if (this._iNowMonth >= 1 && this._iNowMonth <= 3) {
                _sFiscalEndDate = DateBoundConst.ThirtyFirstHyphenMarHyphen + (this._iNowYear);
            } else {
                _sFiscalEndDate = DateBoundConst.ThirtyFirstHyphenMarHyphen + (this._iNowYear + 1);
            }

            //get seven days before date
            if (this._iNowMonth == 4 && _iNowDay >= 1 && this._iNowDay <= 7)
                _sSevenDaysBeforeDate = "01-" + DateTime.Format("MMM-yyyy", this._oLiveClock);
            else {
                Calendar oDateTime = (Calendar) this._oLiveClock.clone();
                //subtract seven days
                oDateTime.add(Calendar.DATE, -7);
                _sSevenDaysBeforeDate = DateTime.Format("dd-MMM-yyyy", oDateTime.getTime());
            }

            _oTodaysDateWithStartTime = (Calendar) this._oLiveClock.clone();
            // Month minus one converts back to Calendar's zero-based month. Milliseconds are
            // inherited from the clock clone.
            _oTodaysDateWithStartTime.set(_iNowYear, _iNowMonth - 1, _iNowDay, 0, 0, 0);

            _oTodaysDateWithEndTime = (Calendar) this._oLiveClock.clone();
            _oTodaysDateWithEndTime.set(_iNowYear, _iNowMonth - 1, _iNowDay, 23, 59, 59);

            SimpleDateFormat oSimpleDateFormatddMMMyyyyHHmmss = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.UK);
            // The fiscal boundary strings are parsed back to dates with the UK locale so month
            // abbreviations like "Apr" match.
            _oFiscalStartDateTime = oSimpleDateFormatddMMMyyyyHHmmss.parse(_sFiscalStartDate + " 00:00:00");
            _oFiscalEndDateTime = oSimpleDateFormatddMMMyyyyHHmmss.parse(_sFiscalEndDate + " 23:59:59");
        } catch (Exception ignore) {
        }
    }

    private Timer _oLiveClockTimer;

    /**
     * Sets the live clock.
     *
     * @param oCalendar Calendar object representing system date and time
     * @return Status
     */
    public boolean SetLiveClock(Calendar oCalendar) throws Exception {
        try {
            // The caller's calendar is kept by reference, so later changes made by either side
            // affect the other.
            this._oLiveClock = oCalendar;
            setDateProperties();
            // The old timer is cancelled before a new one is created, so at most one clock task is
            // ever scheduled.
            this.Dispose();
            //delay of one second before the MoveClock task runs
            int iStartUpTime = 1000;
            //Schedules a new MoveClock task after the start up delay
            _oLiveClockTimer = new Timer();
            // This schedule form runs the task after one second and then repeats it every second.
            _oLiveClockTimer.schedule(new MoveClock(), iStartUpTime, iStartUpTime);
            return true;
        } catch (Exception ex) {
            throw new Exception("Exception Occured In Set Live Clock" + "\n" + ex.getMessage());
        }
    }

    public void Dispose() {
        if (this._oLiveClockTimer != null) {
            //Disposes the Clock Timer
            _oLiveClockTimer.cancel();
            //Initializing the Clock Timer object to null
            _oLiveClockTimer = null;
        }
    }

    /// <summary>
    /// Timer task that updates the live clock and checks for the shift end
    /// </summary>
    @SuppressLint("SimpleDateFormat")
    class MoveClock extends TimerTask {
        public void run() {
            try {
                //Advances the clock by one second
                _oLiveClock.add(Calendar.SECOND, 1);
                //If close the application on shift ends property is true and a shift end time is set
                if (_bCloseApplicationOnShiftEnds && StringExtensions.NotIsNullOrWhiteSpace(_sShiftEndsOn)) {
                    SimpleDateFormat oSimpleDateFormatddMMMyyyyhhmmssa = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a");
                    // The shift end text must match "dd-MMM-yyyy hh:mm:ss a" in the default
                    // locale; otherwise the exception is swallowed and the shift never ends.
                    Date oShiftEndTime = oSimpleDateFormatddMMMyyyyhhmmssa.parse(_sShiftEndsOn);
                    //compare Current time with Shift End Time
                    if (!oShiftEndTime.after(_oLiveClock.getTime())) {
                        //set the is shift ended to true
                        _bIsShiftEnded = true;
                        // Stops the timer after the shift ends, so the getters revert to the
                        // device clock.
                        Dispose();
                    }
                }
            } catch (Exception ignore) {
            }
        }
    }
}
