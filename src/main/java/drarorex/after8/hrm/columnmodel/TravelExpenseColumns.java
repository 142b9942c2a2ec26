/*
 * Holds the string keys shared by travel expense entries, with each constant equal to its own
 * identifier. The keys cover the amounts, the deviation and finance approval fields, currency and
 * exchange rate, and sync and deletion markers. TravelConveyanceExpenseColumns and
 * TravelHotelExpenseColumns extend this class, so its constants are reachable through their names
 * as well.
 */
package drarorex.after8.hrm.columnmodel;

/**
 * Adding a constant here makes it visible through both subclasses. If a subclass declares a field
 * with the same name, that field hides this one.
 */
public class TravelExpenseColumns {

	public static final String TravelID = "TravelID";
	public static final String ExpenseID = "ExpenseID";
	public static final String ExpenseType = "ExpenseType";
	public static final String ExpenseOn = "ExpenseOn";
	public static final String ExpenseDetail = "ExpenseDetail";
	public static final String Currency = "Currency";
	public static final String ExchangeRate = "ExchangeRate";
	/**
	 * BasicAmount, TaxAmount, OtherAmount and TotalAmount are independent keys; this class
	 * computes no total from them.
	 */
	public static final String BasicAmount = "BasicAmount";
	public static final String TaxAmount = "TaxAmount";
	public static final String OtherAmount = "OtherAmount";
	public static final String TotalAmount = "TotalAmount";
	public static final String DeviationCalculation = "DeviationCalculation";
	public static final String DeviationDescription = "DeviationDescription";
	public static final String MaximumAllowance = "MaximumAllowance";
	public static final String FinalAmount = "FinalAmount";
	/**
	 * DeviationApprovalAmount and DeviationApprovedAmount differ by a single word and are distinct
	 * strings.
	 */
	public static final String DeviationApprovalAmount = "DeviationApprovalAmount";
	public static final String DeviationApprovedAmount = "DeviationApprovedAmount";
	public static final String DeviationApprovedOn = "DeviationApprovedOn";
	public static final String FinanceApprovedAmount = "FinanceApprovedAmount";
	public static final String FinanceApprovedRemark = "FinanceApprovedRemark";
	public static final String FinanceApprovedOn = "FinanceApprovedOn";
	public static final String OfflineID = "OfflineID";
	public static final String TransTime = "TransTime";
	public static final String BookedByCompany = "BookedByCompany";
	public static final String CancellationReason = "CancellationReason";
	public static final String HadDetail = "HadDetail";
	public static final String AddNAAInDeviation = "AddNAAInDeviation";
	/**
	 * SyncOn has the same text in TravelWorkReportColumns.
	 */
	public static final String SyncOn = "SyncOn";
	public static final String Deleted = "Deleted";			
}
