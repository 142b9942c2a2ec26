package drarorex.after8.hrm.datamodel.transactions;

import java.io.Serializable;

import fenreno.xml.XMLDataModel;

/**
 * One approval step for a leave request. Serializable so it can be passed between components, and
 * partial filling lets XML rows missing some fields still load.
 */
public class LeaveRequestApprovalDataModel extends XMLDataModel implements Serializable,ILeaveRequestApprovalDataModel
{
	/**
	 * Stored as a string rather than a number.
	 */
	private String LeaveRequestAutoID;	
	/**
	 * Name and ID default to null, unlike the fields below.
	 */
	private String ApprovalEmployeeName;
	private String ApprovalEmployeeID;
	private String ApprovalRemark;
	/**
	 * Status, date and both SMS transaction numbers start as empty strings, so reading them before
	 * loading gives "" rather than null.
	 */
	private String ApprovalStatus = "";
	private String ApprovalOn = "";
	private String SMSTransNoEmployee = "";
	private String SMSTransNoOfficer = "";
	
	// Constructor of the class
	public LeaveRequestApprovalDataModel()
	{
		// Lets XML rows that omit some approval fields still load; unset fields keep their
		// defaults.
		AllowPartialFilling = true;
	}

	@Override
	public String GetLeaveRequestAutoID() {
		return LeaveRequestAutoID;
	}
	/**
	 * @param leaveRequestAutoID the leaveRequestAutoID to set
	 */
	public void SetLeaveRequestAutoID(String leaveRequestAutoID) {
		LeaveRequestAutoID = leaveRequestAutoID;
	}
	@Override
	public String GetApprovalEmployeeName() {
		return ApprovalEmployeeName;
	}
	/**
	 * @param approvalEmployeeName the ApprovalEmployeeName to set
	 */
	public void SetApprovalEmployeeName(String approvalEmployeeName) {
		ApprovalEmployeeName = approvalEmployeeName;
	}
	@Override
	public String GetApprovalEmployeeID() {
		return ApprovalEmployeeID;
	}
	/**
	 * @param sApprovalEmployeeID the ApprovalEmployeeID to set
	 */
	public void SetApprovalEmployeeID(String sApprovalEmployeeID) {
		this.ApprovalEmployeeID = sApprovalEmployeeID;
	}
	@Override
	public String GetApprovalRemark() {
		return ApprovalRemark;
	}
	/**
	 * @param sApprovalRemark the ApprovalRemark to set
	 */
	public void SetApprovalRemark(String sApprovalRemark) {
		this.ApprovalRemark = sApprovalRemark;
	}
	@Override
	public String GetApprovalStatus() {
		return ApprovalStatus;
	}
	/**
	 * @param approvalStatus the approvalStatus to set
	 */
	public void SetApprovalStatus(String approvalStatus) {
		// Any string is accepted; no status value is checked here.
		ApprovalStatus = approvalStatus;
	}
	/**
	 * @return the ApprovalOn
	 */
	@Override
	public String GetApprovalOn() {
		return ApprovalOn;
	}
	/**
	 * @param sApprovalOn the ApprovalOn to set
	 */
	public void SetApprovalOn(String sApprovalOn) {
		// The approval time is stored as text, unparsed, so any format from the source is kept.
		this.ApprovalOn = sApprovalOn;
	}
	/**
	 * @return the SMSTransNoEmployee
	 */
	@Override
	public String GetSMSTransNoEmployee() {
		return SMSTransNoEmployee;
	}
	/**
	 * @param sSMSTransNoEmployee the SMSTransNoEmployee to set
	 */
	public void SetSMSTransNoEmployee(String sSMSTransNoEmployee) {
		SMSTransNoEmployee = sSMSTransNoEmployee;
	}
	/**
	 * @return the SMSTransNoOfficer
	 */
	@Override
	public String GetSMSTransNoOfficer() {
		return SMSTransNoOfficer;
	}
	/**
	 * @param sSMSTransNoOfficer the SMSTransNoOfficer to set
	 */
	public void SetSMSTransNoOfficer(String sSMSTransNoOfficer) {
		SMSTransNoOfficer = sSMSTransNoOfficer;
	}
}
