/*
 * Holds the string keys of a visit location record, with each constant equal to its own
 * identifier.
 */
package drarorex.after8.hrm.columnmodel;

public class VisitLocationMasterColumns {

	/**
	 * VisitLocationID, VisitLocationName and VisitLocationClass have the same text as their
	 * counterparts in the travel key classes.
	 */
	public static final String VisitLocationID = "VisitLocationID";
	public static final String VisitLocationName = "VisitLocationName";
	public static final String VisitLocationClass = "VisitLocationClass";
	public static final String TravelApprovalRequired = "TravelApprovalRequired";
	public static final String CompanyID = "CompanyID";
	public static final String Currency = "Currency";
	public static final String VisitLocationAbbreviation = "VisitLocationAbbreviation";
	public static final String State = "State";
	public static final String City = "City";
	public static final String Country = "Country";
	public static final String Address = "Address";
	public static final String Pincode = "Pincode";
	public static final String PhoneNo = "PhoneNo";
	/**
	 * The coordinates are declared here in the order Start, Start, End, End, unlike
	 * EmployeeColumn, but the four values match that class exactly.
	 */
	public static final String LatitudeStart = "LatitudeStart";
	public static final String LongitudeStart = "LongitudeStart";
	public static final String LatitudeEnd = "LatitudeEnd";
	public static final String LongitudeEnd = "LongitudeEnd";
	public static final String Deleted = "Deleted";
}
