/*
 * Holds the string keys of a travel advance-money entry, with each constant's text equal to its
 * name.
 */
package drarorex.after8.hrm.columnmodel;

public class TravelAdvanceMoneyColumns {

	public static final String TravelID = "TravelID";
	public static final String AdvanceMoneyID = "AdvanceMoneyID";
	public static final String AdvanceMode = "AdvanceMode";
	public static final String Currency = "Currency";
	public static final String ExchangeRate = "ExchangeRate";
	/**
	 * The required amount, the approved amount and FinalAmount are three distinct keys.
	 */
	public static final String AdvanceRequiredAmount = "AdvanceRequiredAmount";
	public static final String AdvanceApprovedAmount = "AdvanceApprovedAmount";
	public static final String ApprovalOn = "ApprovalOn";
	public static final String ApprovalEmployeeID = "ApprovalEmployeeID";
	public static final String ApprovalRemark = "ApprovalRemark";
	public static final String FinalAmount = "FinalAmount";
	/**
	 * OfflineID and TransTime have the same text in the travel allowance, expense, summary and
	 * work report key classes.
	 */
	public static final String OfflineID = "OfflineID";
	public static final String TransTime = "TransTime";
}
