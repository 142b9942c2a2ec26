/*
 * Holds the string keys of a travel approval entry, with each constant equal to its own name.
 */
package drarorex.after8.hrm.columnmodel;

public class TravelApprovalColumns {

	public static final String TravelID = "TravelID";
	public static final String ApprovalNo = "ApprovalNo";
	public static final String ApprovalMode = "ApprovalMode";
	/**
	 * ApprovalEmployeeID, ApprovalOn and ApprovalRemark match TravelAdvanceMoneyColumns text
	 * exactly.
	 */
	public static final String ApprovalEmployeeID = "ApprovalEmployeeID";
	public static final String ApprovalOfficerName = "ApprovalOfficerName";
	public static final String ApprovalStatus = "ApprovalStatus";
	public static final String ApprovalOn = "ApprovalOn";
	public static final String ApprovalRemark = "ApprovalRemark";
	public static final String EmailOn = "EmailOn";
}
