/*
 * Holds one attendance month's settings as plain fields behind getters and setters: the month with
 * its start and end dates, day counts, a cap on failed punches, minute thresholds for full and
 * half days of leave and of work, and a minimum employee level. It extends XMLDataModel and
 * implements IAttendanceMonthDataModel. That interface exposes only the getters, so code holding
 * an instance through it can read values but not change them. No setter checks its value or
 * relates it to another field, so dates, day counts and minutes agree only as far as whoever fills
 * them makes them agree.
 */
package drarorex.after8.hrm.datamodel.masters;

import fenreno.DateTime;
import fenreno.xml.XMLDataModel;

public class AttendanceMonthDataModel extends XMLDataModel implements IAttendanceMonthDataModel
{
    private String MonthID;
    /**
     * The three DateTime fields stay null until their setters run, so GetAttendanceMonth,
     * GetAttendanceStartDate and GetAttendanceEndDate can return null on a fresh instance.
     */
    private DateTime AttendanceMonth;
    private DateTime AttendanceStartDate;
    private DateTime AttendanceEndDate;
    /**
     * The day counts, failed-punch cap and minute thresholds are ints that read 0 until set, and
     * no setter rejects negative values.
     */
    private int DaysInMonth;
    private int WeeklyOffDays;
    private int MaximumFailedToPunchAllowed;
    private int LeaveFullDayMinutes;
    private int LeaveHalfDayMinutes;
    private int WorkingFullDayMinutes;
    private int WorkingHalfDayMinutes;
    /**
     * Stored as text, matching the String LevelNo in EmployeeDataModel, so any comparison between
     * the two is a comparison of strings unless a caller converts them.
     */
    private String OneThumbAllowedEmployeeMinLevel;

    public AttendanceMonthDataModel()
    {
        super();
        // Every instance starts with the inherited AllowPartialFilling flag set to true, as the
        // other two data models in this package do in their constructors.
        this.AllowPartialFilling = true;
    }

    @Override
    public String GetMonthID()
    {
        return MonthID;
    }

    /**
     * The setters are not declared on IAttendanceMonthDataModel; only code holding the concrete
     * class can change these values.
     */
    public void SetMonthID(String monthID)
    {
        MonthID = monthID;
    }

    @Override
    public DateTime GetAttendanceMonth()
    {
        return AttendanceMonth;
    }

    public void SetAttendanceMonth(DateTime attendanceMonth)
    {
        AttendanceMonth = attendanceMonth;
    }

    @Override
    public DateTime GetAttendanceStartDate()
    {
        return AttendanceStartDate;
    }

    public void SetAttendanceStartDate(DateTime attendanceStartDate)
    {
        AttendanceStartDate = attendanceStartDate;
    }

    @Override
    public DateTime GetAttendanceEndDate()
    {
        return AttendanceEndDate;
    }

    public void SetAttendanceEndDate(DateTime attendanceEndDate)
    {
        AttendanceEndDate = attendanceEndDate;
    }

    @Override
    public int GetDaysInMonth()
    {
        return DaysInMonth;
    }

    public void SetDaysInMonth(int daysInMonth)
    {
        DaysInMonth = daysInMonth;
    }

    @Override
    public int GetWeeklyOffDays()
    {
        return WeeklyOffDays;
    }

    public void SetWeeklyOffDays(int weeklyOffDays)
    {
        WeeklyOffDays = weeklyOffDays;
    }

    @Override
    public int GetMaximumFailedToPunchAllowed()
    {
        return MaximumFailedToPunchAllowed;
    }

    public void SetMaximumFailedToPunchAllowed(int maximumFailedToPunchAllowed)
    {
        MaximumFailedToPunchAllowed = maximumFailedToPunchAllowed;
    }

    @Override
    public int GetLeaveFullDayMinutes()
    {
        return LeaveFullDayMinutes;
    }

    public void SetLeaveFullDayMinutes(int leaveFullDayMinutes)
    {
        LeaveFullDayMinutes = leaveFullDayMinutes;
    }

    @Override
    public int GetLeaveHalfDayMinutes()
    {
        return LeaveHalfDayMinutes;
    }

    public void SetLeaveHalfDayMinutes(int leaveHalfDayMinutes)
    {
        LeaveHalfDayMinutes = leaveHalfDayMinutes;
    }

    @Override
    public int GetWorkingFullDayMinutes()
    {
        return WorkingFullDayMinutes;
    }

    public void SetWorkingFullDayMinutes(int workingFullDayMinutes)
    {
        WorkingFullDayMinutes = workingFullDayMinutes;
    }

    @Override
    public int GetWorkingHalfDayMinutes()
    {
        return WorkingHalfDayMinutes;
    }

    public void SetWorkingHalfDayMinutes(int workingHalfDayMinutes)
    {
        WorkingHalfDayMinutes = workingHalfDayMinutes;
    }

    @Override
    public String GetOneThumbAllowedEmployeeMinLevel()
    {
        return OneThumbAllowedEmployeeMinLevel;
    }

    public void SetOneThumbAllowedEmployeeMinLevel(String oneThumbAllowedEmployeeMinLevel)
    {
        OneThumbAllowedEmployeeMinLevel = oneThumbAllowedEmployeeMinLevel;
    }
}
