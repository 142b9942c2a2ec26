/*
 * Holds the string keys of a travel allowance entry, with each value equal to its own field name.
 */
package drarorex.after8.hrm.columnmodel;

public class TravelAllowanceColumns {

	public static final String TravelID = "TravelID";
	public static final String AllowanceID = "AllowanceID";
	public static final String AllowanceType = "AllowanceType";
	public static final String AllowanceStartOn = "AllowanceStartOn";
	public static final String AllowanceEndOn = "AllowanceEndOn";
	public static final String AllowanceHours = "AllowanceHours";
	public static final String AllowanceAmount = "AllowanceAmount";
	public static final String AllowanceDetail = "AllowanceDetail";
	/**
	 * The three FinanceApproved keys match TravelExpenseColumns text exactly, so either class
	 * gives an equal string.
	 */
	public static final String FinanceApprovedAmount = "FinanceApprovedAmount";
	public static final String FinanceApprovedRemark = "FinanceApprovedRemark";
	public static final String FinanceApprovedOn = "FinanceApprovedOn";
	public static final String ExpenseID = "ExpenseID";
	public static final String OfflineID = "OfflineID";
	public static final String TransTime = "TransTime";
	/**
	 * Deleted has the same text in EmployeeColumn, TravelExpenseColumns and
	 * VisitLocationMasterColumns.
	 */
	public static final String Deleted = "Deleted";			
}
