/*
 * Declares Realm getter and setter pairs for one employee's monthly attendance totals, keyed by an
 * AttendanceMonth String and an EmployeeID String, with getters listed before setters in the same
 * order.
 */
package io.realm;

public interface EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface {
    public String realmGet$AttendanceMonth();
    public String realmGet$EmployeeID();
    /**
     * DaysInMonth is an int while every day count below is a double, so fractional counts such as
     * 0.5 can be stored. Nothing in these accessors checks that the counts add up to DaysInMonth.
     */
    public int realmGet$DaysInMonth();
    public double realmGet$PresentDays();
    public double realmGet$AbsentDays();
    public double realmGet$WeeklyOffDays();
    public double realmGet$Holidays();
    public double realmGet$CasualDays();
    public double realmGet$SickDays();
    public double realmGet$EarnedDays();
    public double realmGet$OutDutyDays();
    public double realmGet$CompensatoryOffDays();
    public double realmGet$WithoutPayDays();
    public double realmGet$ChildBirthDays();
    public double realmGet$AdjustedPresentDays();
    /**
     * CreatedOn is the only field typed as java.util.Date in this record; AttendanceMonth is kept
     * as a String.
     */
    public java.util.Date realmGet$CreatedOn();
    public String realmGet$MonthRemark();
    public String realmGet$SMSTransNo();
    public void realmSet$AttendanceMonth(String value);
    public void realmSet$EmployeeID(String value);
    public void realmSet$DaysInMonth(int value);
    public void realmSet$PresentDays(double value);
    public void realmSet$AbsentDays(double value);
    public void realmSet$WeeklyOffDays(double value);
    public void realmSet$Holidays(double value);
    public void realmSet$CasualDays(double value);
    public void realmSet$SickDays(double value);
    public void realmSet$EarnedDays(double value);
    public void realmSet$OutDutyDays(double value);
    public void realmSet$CompensatoryOffDays(double value);
    public void realmSet$WithoutPayDays(double value);
    public void realmSet$ChildBirthDays(double value);
    public void realmSet$AdjustedPresentDays(double value);
    public void realmSet$CreatedOn(java.util.Date value);
    public void realmSet$MonthRemark(String value);
    public void realmSet$SMSTransNo(String value);
}
