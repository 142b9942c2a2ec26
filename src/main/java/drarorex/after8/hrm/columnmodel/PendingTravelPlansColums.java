/*
 * Lists seven string keys for a pending travel plan row, with each value equal to its field name.
 */
package drarorex.after8.hrm.columnmodel;

public class PendingTravelPlansColums {

	/**
	 * Every key except VisitLocationName matches TravelSummaryColumns exactly, and
	 * VisitLocationName matches VisitLocationMasterColumns.
	 */
	public static final String TravelID = "TravelID";
	public static final String TravelStartDateTime = "TravelStartDateTime";
	public static final String TravelEndDateTime = "TravelEndDateTime";
	public static final String VisitLocationName = "VisitLocationName";
	public static final String FinalApprovalStatus = "FinalApprovalStatus";
	public static final String FinalAmount = "FinalAmount";
	public static final String InputSource = "InputSource";
}
