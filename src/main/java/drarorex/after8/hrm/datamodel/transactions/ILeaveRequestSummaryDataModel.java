/*
 * Read-only view of a whole leave request: its date range, type, requester, remark, final approval
 * status, day count and SMS transaction numbers. The requested and blocked times come back as
 * Strings, while the range uses DateTime.
 */
package drarorex.after8.hrm.datamodel.transactions;

import fenreno.DateTime;

public interface ILeaveRequestSummaryDataModel
{
	public String GetLeaveRequestAutoID();
	public DateTime GetRequestFromDateTime();
	public DateTime GetRequestToDateTime();
	public String GetRequestType();
	public String GetRequestEmployeeID();
	public String GetRequestEmployeeName();
	public String GetRequestRemark();
	public String GetLeaveType();
	public String GetFinalApprovalStatus();
	public String GetBlockedOn();
	public String GetRequestedOn();
	public double GetLeaveDays();
	public String GetSMSTransNoRequest();
	public String GetSMSTransNoBlock(); 
}
