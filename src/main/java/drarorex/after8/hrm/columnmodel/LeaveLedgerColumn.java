/*
 * Holds the string keys of a leave-ledger entry, with each constant equal to its own name.
 */
package drarorex.after8.hrm.columnmodel;

public class LeaveLedgerColumn {

	public static final String EntryID = "EntryID";
	public static final String EntryDate = "EntryDate";
	/**
	 * LeaveType and Balance match the text in LeaveBalanceColumn, so constants from either class
	 * give equal strings.
	 */
	public static final String LeaveType = "LeaveType";
	public static final String CreditDays = "CreditDays";
	public static final String DebitDays = "DebitDays";
	public static final String Balance = "Balance";
	public static final String ApprovalRemark = "ApprovalRemark";
	public static final String StandardRemark = "StandardRemark";
	public static final String OptionalRemark = "OptionalRemark";
}
