/*
 * Read-only view of one employee's daily attendance record; it has only getters, so code given
 * this type cannot change the record through it.
 */
package drarorex.after8.hrm.datamodel.transactions;

import fenreno.DateTime;
import fenreno.TimeSpan;

public interface IEmployeeAttendanceDataModel 
{
	String GetEmployeeID();
	String GetEmployeeName();
	DateTime GetAttendanceDate();
	DateTime GetInTime();
	DateTime GetOutTime();
	DateTime GetOverTimeStartOn();
	DateTime GetOverTimeEndOn();
	TimeSpan GetOverTimeHours();
	TimeSpan GetOfficeHours();
	String GetAttendanceRemark();
	String GetLateInRemark();
	String GetEntitleLeaveType();
	TimeSpan GetEntitleLeaveHours();
	TimeSpan GetOutDutyLeaveHours();
	TimeSpan GetTotalHours();
	TimeSpan GetWithoutPayLeaveHours();
	TimeSpan GetShortLeaveHours();
	/**
	 * The only primitive here: the late-in delay in whole minutes, while the other durations are
	 * TimeSpan values.
	 */
	int GetLateInDelayedMinutes();
	String GetWorkingShiftID();
}
