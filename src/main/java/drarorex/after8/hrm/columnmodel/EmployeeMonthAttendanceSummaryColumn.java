/*
 * Holds the string keys for a per-employee, per-month attendance summary, with each constant's
 * value equal to its field name.
 */
package drarorex.after8.hrm.columnmodel;

public class EmployeeMonthAttendanceSummaryColumn {

	/**
	 * This has the same text as EmployeeColumn.EmployeeID, so the two constants give equal keys.
	 */
	public static final String EmployeeID = "EmployeeID";
	public static final String AttendanceMonth = "AttendanceMonth";
	public static final String DaysInMonth = "DaysInMonth";
	public static final String WeeklyOffDays = "WeeklyOffDays";
	public static final String Holidays = "Holidays";
	public static final String PresentDays = "PresentDays";
	public static final String AbsentDays = "AbsentDays";
	public static final String WithoutPayDays = "WithoutPayDays";
	public static final String OutDutyDays = "OutDutyDays";
	public static final String AdjustedPresentDays = "AdjustedPresentDays";
	public static final String MonthRemark = "MonthRemark";
	public static final String CreatedOn = "CreatedOn";
	/**
	 * The order in which the constants are declared has no effect on their values, so keys can be
	 * added or moved without changing the others.
	 */
	public static final String SickDays = "SickDays";
	public static final String EarnedDays = "EarnedDays";
	public static final String CasualDays = "CasualDays";
	public static final String CompensatoryOffDays = "CompensatoryOffDays";
	public static final String ChildBirthDays = "ChildBirthDays";
	public static final String SMSTransNo = "SMSTransNo";
}
