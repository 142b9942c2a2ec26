/*
 * Holds the string keys of an own-vehicle allowances policy, with each value equal to its field
 * name.
 */
package drarorex.after8.hrm.columnmodel;

public class OwnVehicleAllowancesPolicyColumns {

	public static final String OwnVehicleAllowancesPolicyID = "OwnVehicleAllowancesPolicyID";
	public static final String OwnVehicleAllowancesPolicyName = "OwnVehicleAllowancesPolicyName";
	public static final String StartDate = "StartDate";
	public static final String EndDate = "EndDate";
	public static final String CompanyID = "CompanyID";
	public static final String State = "State";
	public static final String VehicleTypes = "VehicleTypes";
	/**
	 * AllowancePerKM is only a key spelling; this class holds and checks no rate.
	 */
	public static final String AllowancePerKM = "AllowancePerKM";
	public static final String DesignationID = "DesignationID";
}
