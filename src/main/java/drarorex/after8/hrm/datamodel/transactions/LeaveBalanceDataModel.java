/*
 * Holds an employee's leave balance for one leave type, the days already applied, and a separate
 * locally applied count that ILeaveBalanceDataModel does not expose.
 */
package drarorex.after8.hrm.datamodel.transactions;

import fenreno.xml.XMLDataModel;

public class LeaveBalanceDataModel extends XMLDataModel implements ILeaveBalanceDataModel
{
	private String EmployeeID;
	private String LeaveType;
	private double Balance;
	private double Applied;
	private double LocalApplied;
	
	// Constructor of the class
	public LeaveBalanceDataModel()
	{
		AllowPartialFilling = true;
	}
	
	@Override
	public String GetEmployeeID() {
		return EmployeeID;
	}
	public void SetEmployeeID(String sEmployeeID) {
		this.EmployeeID = sEmployeeID;
	}
	@Override
	public String GetLeaveType() {
		return LeaveType;
	}
	public void SetLeaveType(String sLeaveType) {
		this.LeaveType = sLeaveType;
	}
	@Override
	public double GetBalance() {
		return Balance;
	}
	public void SetBalance(double dBalance) {
		this.Balance = dBalance;
	}
	
	@Override
	public double GetApplied() {
		return Applied;
	}

	public void SetApplied(double dApplied) {
		this.Applied = dApplied;
	}
	
	public double GetLocalApplied() {
		return LocalApplied;
	}
	public void SetLocalApplied(double dLocalApplied) {
		this.LocalApplied = dLocalApplied;
	}
	
	// Balance left after both applied and locally applied days
	public double GetNetBalance() 
	{
		// Both applied counts are subtracted from the balance: with Balance 10, Applied 3 and
		// LocalApplied 1.5 the result is 10 - 4.5 = 5.5, and a negative result is returned
		// unchanged.
		return this.Balance - (this.Applied + LocalApplied);
	}
}
