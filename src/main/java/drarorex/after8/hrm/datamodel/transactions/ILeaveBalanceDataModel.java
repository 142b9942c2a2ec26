/*
 * Read-only view of an employee's balance and applied days for one leave type.
 */
package drarorex.after8.hrm.datamodel.transactions;

public interface ILeaveBalanceDataModel 
{
	String GetEmployeeID();
	String GetLeaveType();
	double GetBalance();
	double GetApplied();
}
