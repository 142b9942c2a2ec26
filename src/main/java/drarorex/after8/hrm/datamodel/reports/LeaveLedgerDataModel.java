package drarorex.after8.hrm.datamodel.reports;

import fenreno.DateTime;
import fenreno.xml.XMLDataModel;

/**
 * Row of a leave ledger report; partial filling is enabled so rows whose source lacks some of
 * these fields still load.
 */
public class LeaveLedgerDataModel extends XMLDataModel
{
    private DateTime EntryDate;
	private String LeaveType;
	private double CreditDays;
	private double DebitDays;
	/**
	 * Stored as given alongside credit and debit days; this class never recomputes it from them.
	 */
	private double Balance;
	private String StandardRemark;
	private String OptionalRemark;
	private String ApprovalRemark;
	
	// Constructor of the class
	public LeaveLedgerDataModel()
	{
		// Lets XML rows that omit some of these fields still fill the model instead of being
		// rejected.
		AllowPartialFilling = true;
	}
	/**
	 * @return the entryDate
	 */
	public DateTime GetEntryDate() {
		return EntryDate;
	}
	/**
	 * @param entryDate the entryDate to set
	 */
	public void SetEntryDate(DateTime entryDate) {
		EntryDate = entryDate;
	}
	/**
	 * @return the leaveType
	 */
	public String GetLeaveType() {
		return LeaveType;
	}
	/**
	 * @param leaveType the leaveType to set
	 */
	public void SetLeaveType(String leaveType) {
		LeaveType = leaveType;
	}
	/**
	 * @return the creditDays
	 */
	public double GetCreditDays() {
		return CreditDays;
	}
	/**
	 * @param creditDays the creditDays to set
	 */
	public void SetCreditDays(double creditDays) {
		CreditDays = creditDays;
	}
	/**
	 * @return the debitDays
	 */
	public double GetDebitDays() {
		return DebitDays;
	}
	/**
	 * @param debitDays the debitDays to set
	 */
	public void SetDebitDays(double debitDays) {
		DebitDays = debitDays;
	}
	/**
	 * @return the balance
	 */
	public double GetBalance() {
		return Balance;
	}
	/**
	 * @param balance the balance to set
	 */
	public void SetBalance(double balance) {
		Balance = balance;
	}
	/**
	 * @return the standardRemark
	 */
	public String GetStandardRemark() {
		return StandardRemark;
	}
	/**
	 * @param standardRemark the standardRemark to set
	 */
	public void SetStandardRemark(String standardRemark) {
		StandardRemark = standardRemark;
	}
	/**
	 * @return the optionalRemark
	 */
	public String GetOptionalRemark() {
		return OptionalRemark;
	}
	/**
	 * @param optionalRemark the optionalRemark to set
	 */
	public void SetOptionalRemark(String optionalRemark) {
		OptionalRemark = optionalRemark;
	}
	/**
	 * @return the approvalRemark
	 */
	public String GetApprovalRemark() {
		return ApprovalRemark;
	}
	/**
	 * @param approvalRemark the approvalRemark to set
	 */
	public void SetApprovalRemark(String approvalRemark) {
		ApprovalRemark = approvalRemark;
	}

}
