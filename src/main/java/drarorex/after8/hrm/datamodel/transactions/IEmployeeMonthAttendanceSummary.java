/*
 * Read-only view of one employee's monthly attendance totals; the day counts are doubles to allow
 * fractional days, while the month length is a whole int.
 */
package drarorex.after8.hrm.datamodel.transactions;

import fenreno.DateTime;

public interface IEmployeeMonthAttendanceSummary 
{
	DateTime GetAttendanceMonth();
	String GetEmployeeID();
	double GetCasualDays();
	double GetEarnedDays();
	double GetSickDays();
	double GetChildBirthDays();
	double GetWithoutPayDays();
	double GetHolidays();
	double GetWeeklyOffDays();
	double GetOutDutyDays();
	double GetCompensatoryOffDays();
	double GetAbsentDays();
	double GetPresentDays();
	double GetAdjustedPresentDays();
	int GetDaysInMonth();
	String GetMonthRemark();
	DateTime GetCreatedOn();
	String GetSMSTransNo();
	
}
