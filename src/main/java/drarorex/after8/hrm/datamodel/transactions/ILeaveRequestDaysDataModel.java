/*
 * Read-only view of one day within a leave request, with a half-day marker and a from–to time
 * range held as TimeSpan values.
 */
package drarorex.after8.hrm.datamodel.transactions;

import fenreno.DateTime;
import fenreno.TimeSpan;

public interface ILeaveRequestDaysDataModel
{
	public String GetLeaveRequestAutoID();
	public DateTime GetLeaveDate();
	public String GetLeaveDay();
	public String GetLeaveType();
	public String GetHalfDay();
	public TimeSpan GetTimeFrom();
	public TimeSpan GetTimeTo();
}
