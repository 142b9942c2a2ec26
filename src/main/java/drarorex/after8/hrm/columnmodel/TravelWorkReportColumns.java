/*
 * Holds the string keys of a travel work report entry, with each value equal to its field name.
 */
package drarorex.after8.hrm.columnmodel;

public class TravelWorkReportColumns {

	public static final String TravelID = "TravelID";
	public static final String WorkReportID = "WorkReportID";
	public static final String WorkType = "WorkType";
	public static final String WorkDate = "WorkDate";
	public static final String WorkDetail = "WorkDetail";
	/**
	 * ReviewOn, ReviewEmployeeID and ReviewRemark follow the pattern of the Approval keys in
	 * TravelApprovalColumns, but they are different strings.
	 */
	public static final String ReviewOn = "ReviewOn";
	public static final String ReviewEmployeeID = "ReviewEmployeeID";
	public static final String ReviewRemark = "ReviewRemark";
	public static final String OfflineID = "OfflineID";
	public static final String TransTime = "TransTime";
	/**
	 * SyncOn matches TravelExpenseColumns text exactly.
	 */
	public static final String SyncOn = "SyncOn";
}
