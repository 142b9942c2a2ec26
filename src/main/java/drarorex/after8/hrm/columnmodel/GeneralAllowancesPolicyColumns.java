/*
 * Holds the string keys of a general allowances policy, with each constant equal to its own
 * identifier. The keys cover the policy's ID and name, a StartDate/EndDate pair, company and
 * currency, several allowance amounts, and the classes and types the policy names.
 */
package drarorex.after8.hrm.columnmodel;

public class GeneralAllowancesPolicyColumns {

	public static final String GeneralAllowancesPolicyID = "GeneralAllowancesPolicyID";
	public static final String GeneralAllowancesPolicyName = "GeneralAllowancesPolicyName";
	/**
	 * StartDate, EndDate and CompanyID have the same text in OwnVehicleAllowancesPolicyColumns, so
	 * the two classes give equal keys for them.
	 */
	public static final String StartDate = "StartDate";
	public static final String EndDate = "EndDate";
	public static final String CompanyID = "CompanyID";
	public static final String Currency = "Currency";
	public static final String LodgingAllowance = "LodgingAllowance";
	public static final String DailyAllowance = "DailyAllowance";
	public static final String IncidentAllowance = "IncidentAllowance";
	public static final String VisitLocationClass = "VisitLocationClass";
	public static final String ConveyanceClasses = "ConveyanceClasses";
	public static final String LocalConveyanceAllowance = "LocalConveyanceAllowance";
	public static final String LocalConveyanceMaxKM = "LocalConveyanceMaxKM";
	public static final String DearnessAllowance = "DearnessAllowance";
	public static final String LocalConveyanceTypes = "LocalConveyanceTypes";
	/**
	 * DesignationID appears with the same text in OwnVehicleAllowancesPolicyColumns and
	 * TravelSummaryColumns.
	 */
	public static final String DesignationID = "DesignationID";
	public static final String NoDeviationExpenseTypes = "NoDeviationExpenseTypes";
}
