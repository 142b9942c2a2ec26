/*
 * Declares Realm getter and setter pairs for one employee's leave balance per LeaveType, with
 * Applied and Balance stored as doubles so fractional values fit.
 */
package io.realm;

public interface LeaveBalanceDataTableRealmProxyInterface {
    public String realmGet$EmployeeID();
    public String realmGet$LeaveType();
    public double realmGet$Applied();
    public double realmGet$Balance();
    public void realmSet$EmployeeID(String value);
    public void realmSet$LeaveType(String value);
    public void realmSet$Applied(double value);
    public void realmSet$Balance(double value);
}
