/*
 * Declares the Realm accessor contract for an employee record. Each stored field has one realmGet$
 * method and one realmSet$ method with the same name and type, and all reads and writes of the
 * record go through these calls. Getters come first and setters follow in the same field order, so
 * a missing or mistyped partner stands out when a field is added.
 */
package io.realm;

public interface EmployeeDataTableRealmProxyInterface {
    /**
     * EmployeeID is a primitive int here, but the attendance summary and leave balance records
     * declare EmployeeID as a String, so matching an employee to those rows needs a conversion
     * between the two types.
     */
    public int realmGet$EmployeeID();
    public String realmGet$EmployeeCode();
    public String realmGet$ESINo();
    public String realmGet$PositionNo();
    public String realmGet$PAN();
    public String realmGet$AadharCardNo();
    public String realmGet$BankAccountNo();
    public String realmGet$MachineEnrollNo();
    public String realmGet$FirstName();
    public String realmGet$LastName();
    public String realmGet$EmployeeName();
    public String realmGet$Gender();
    public String realmGet$FathersName();
    /**
     * These three dates are java.util.Date objects, which can be null, whereas most other records
     * in this package keep their dates as String values.
     */
    public java.util.Date realmGet$DateOfJoining();
    public java.util.Date realmGet$Birthday();
    public java.util.Date realmGet$Anniversary();
    public String realmGet$MobileNo();
    public String realmGet$EmailID();
    public String realmGet$Grade();
    public String realmGet$DesignationName();
    public String realmGet$DepartmentName();
    public String realmGet$EmployeeType();
    /**
     * WorkingShiftID is a String even though EmployeeID is an int, so the shift key and the
     * employee key have different types.
     */
    public String realmGet$WorkingShiftID();
    public String realmGet$WorkingShiftName();
    public boolean realmGet$VariableShift();
    /**
     * The four coordinates are primitive doubles, so each always holds a number and an unset value
     * cannot be detected by a null check.
     */
    public double realmGet$LongitudeStart();
    public double realmGet$LongitudeEnd();
    public double realmGet$LatitudeStart();
    public double realmGet$LatitudeEnd();
    public boolean realmGet$Deleted();
    public boolean realmGet$IsReportingOfficer();
    /**
     * The two reporting officers are held as flat String ID and name pairs with suffixes 1 and 2
     * rather than as a list, so a third officer would need four new accessors.
     */
    public String realmGet$ReportingEmployeeID1();
    public String realmGet$ReportingEmployeeName1();
    public String realmGet$ReportingEmployeeID2();
    public String realmGet$ReportingEmployeeName2();
    public void realmSet$EmployeeID(int value);
    public void realmSet$EmployeeCode(String value);
    public void realmSet$ESINo(String value);
    public void realmSet$PositionNo(String value);
    public void realmSet$PAN(String value);
    public void realmSet$AadharCardNo(String value);
    public void realmSet$BankAccountNo(String value);
    public void realmSet$MachineEnrollNo(String value);
    public void realmSet$FirstName(String value);
    public void realmSet$LastName(String value);
    public void realmSet$EmployeeName(String value);
    public void realmSet$Gender(String value);
    public void realmSet$FathersName(String value);
    public void realmSet$DateOfJoining(java.util.Date value);
    public void realmSet$Birthday(java.util.Date value);
    public void realmSet$Anniversary(java.util.Date value);
    public void realmSet$MobileNo(String value);
    public void realmSet$EmailID(String value);
    public void realmSet$Grade(String value);
    public void realmSet$DesignationName(String value);
    public void realmSet$DepartmentName(String value);
    public void realmSet$EmployeeType(String value);
    public void realmSet$WorkingShiftID(String value);
    public void realmSet$WorkingShiftName(String value);
    public void realmSet$VariableShift(boolean value);
    public void realmSet$LongitudeStart(double value);
    public void realmSet$LongitudeEnd(double value);
    public void realmSet$LatitudeStart(double value);
    public void realmSet$LatitudeEnd(double value);
    public void realmSet$Deleted(boolean value);
    public void realmSet$IsReportingOfficer(boolean value);
    public void realmSet$ReportingEmployeeID1(String value);
    public void realmSet$ReportingEmployeeName1(String value);
    public void realmSet$ReportingEmployeeID2(String value);
    public void realmSet$ReportingEmployeeName2(String value);
}
