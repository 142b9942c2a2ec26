/*
 * Read-only view of one approval step on a leave request; the approval time comes back as a
 * String, not a DateTime.
 */
package drarorex.after8.hrm.datamodel.transactions;

public interface ILeaveRequestApprovalDataModel
{
	public String GetLeaveRequestAutoID();
	public String GetApprovalEmployeeName();
	public String GetApprovalEmployeeID();
	public String GetApprovalRemark();
	public String GetApprovalStatus();
	public String GetApprovalOn();
	public String GetSMSTransNoEmployee();
	public String GetSMSTransNoOfficer();
}
