/*
 * Holds one public string constant per employee attribute, and each constant's text is exactly its
 * own field name. Code elsewhere can use these keys instead of repeating literals, so every use
 * shares one spelling. The class has no state or behaviour beyond the constants.
 */
package drarorex.after8.hrm.columnmodel;

public class EmployeeColumn {

	/**
	 * These are compile-time constants, so Java inlines the text into every class that uses them;
	 * a changed value reaches those classes only after they are recompiled.
	 */
	public static final String EmployeeID = "EmployeeID";
	public static final String EmployeeName = "EmployeeName";
	public static final String MobileNo = "MobileNo";
	public static final String DepartmentName = "DepartmentName";
	public static final String DesignationName = "DesignationName";
	public static final String PAN = "PAN";
	/**
	 * Strings compare case-sensitively, so the trailing digit and capitals in keys like this one
	 * are part of the key.
	 */
	public static final String ReportingEmployeeID1 = "ReportingEmployeeID1";
	public static final String ReportingEmployeeName1 = "ReportingEmployeeName1";
	public static final String ReportingEmployeeID2 = "ReportingEmployeeID2";
	public static final String ReportingEmployeeName2 = "ReportingEmployeeName2";
	/**
	 * The four latitude and longitude keys have the same text as those in
	 * VisitLocationMasterColumns, so constants from either class give equal strings.
	 */
	public static final String LatitudeStart = "LatitudeStart";
	public static final String LatitudeEnd = "LatitudeEnd";
	public static final String LongitudeStart = "LongitudeStart";
	public static final String LongitudeEnd = "LongitudeEnd";
	public static final String WorkingShiftID = "WorkingShiftID";
	public static final String WorkingShiftName = "WorkingShiftName";
	public static final String VariableShift = "VariableShift";
	public static final String IsReportingOfficer = "IsReportingOfficer";
	public static final String DateOfJoining = "DateOfJoining";
	public static final String Deleted = "Deleted";
	public static final String EmployeeType = "EmployeeType";
	public static final String FirstName = "FirstName";
	public static final String LastName = "LastName";
	public static final String FathersName = "FathersName";
	public static final String Gender = "Gender";
	public static final String Birthday = "Birthday";
	public static final String Anniversary = "Anniversary";
	public static final String AadharCardNo = "AadharCardNo";
	public static final String BankAccountNo = "BankAccountNo";
	public static final String EmailID = "EmailID";
	public static final String PositionNo = "PositionNo";
	public static final String EmployeeCode = "EmployeeCode";
	public static final String MachineEnrollNo = "MachineEnrollNo";
}
