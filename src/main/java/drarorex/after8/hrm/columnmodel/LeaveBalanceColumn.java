/*
 * Holds four string keys for leave-balance rows, each equal to its own field name.
 */
package drarorex.after8.hrm.columnmodel;

public class LeaveBalanceColumn {

	public static final String EmployeeID = "EmployeeID";
	public static final String LeaveType = "LeaveType";
	public static final String Applied = "Applied";
	public static final String Balance = "Balance";
}
