/*
 * Read-only view of an attendance month's settings: its dates, day counts, failed-punch cap, leave
 * and working minute thresholds, and a minimum level as text; AttendanceMonthDataModel implements
 * it.
 */
package drarorex.after8.hrm.datamodel.masters;

import fenreno.DateTime;

public interface IAttendanceMonthDataModel {
    String GetMonthID();

    DateTime GetAttendanceMonth();

    DateTime GetAttendanceStartDate();

    DateTime GetAttendanceEndDate();

    int GetDaysInMonth();

    int GetWeeklyOffDays();

    int GetMaximumFailedToPunchAllowed();

    int GetLeaveFullDayMinutes();

    int GetLeaveHalfDayMinutes();

    int GetWorkingFullDayMinutes();

    int GetWorkingHalfDayMinutes();

    String GetOneThumbAllowedEmployeeMinLevel();

}
