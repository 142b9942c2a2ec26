/*
 * Read-only view of one employee's day entry within a monthly attendance detail.
 */
package drarorex.after8.hrm.datamodel.transactions;

import fenreno.DateTime;

public interface IEmployeeMonthAttendanceDetailDataModel 
{
	String GetEmployeeID();
	String GetDayDetail();
	double GetDayTotal();
	DateTime GetAttendanceDate();
	
}
