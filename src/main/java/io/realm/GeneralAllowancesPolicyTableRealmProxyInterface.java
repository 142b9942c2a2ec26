/*
 * Declares Realm getter and setter pairs for one general allowances policy row, scoped by
 * CompanyID and DesignationID and bounded by StartDate and EndDate.
 */
package io.realm;

public interface GeneralAllowancesPolicyTableRealmProxyInterface {
    public int realmGet$GeneralAllowancesPolicyID();
    public int realmGet$CompanyID();
    public String realmGet$GeneralAllowancesPolicyName();
    /**
     * StartDate and EndDate are plain Strings, so no date parsing or validation happens at this
     * layer.
     */
    public String realmGet$StartDate();
    public String realmGet$EndDate();
    public int realmGet$DesignationID();
    /**
     * LocalConveyanceMaxKM is an int, while the five allowance amounts that follow are doubles.
     * The only currency field in the record is the single Currency String.
     */
    public int realmGet$LocalConveyanceMaxKM();
    public double realmGet$LocalConveyanceAllowance();
    public double realmGet$DailyAllowance();
    public double realmGet$LodgingAllowance();
    public double realmGet$IncidentAllowance();
    public double realmGet$DearnessAllowance();
    public String realmGet$Currency();
    /**
     * ConveyanceClasses, LocalConveyanceTypes, NoDeviationExpenseTypes and VisitLocationClass are
     * each a single String, so any several values they hold are packed into one string.
     */
    public String realmGet$ConveyanceClasses();
    public String realmGet$LocalConveyanceTypes();
    public String realmGet$NoDeviationExpenseTypes();
    public String realmGet$VisitLocationClass();
    public void realmSet$GeneralAllowancesPolicyID(int value);
    public void realmSet$CompanyID(int value);
    public void realmSet$GeneralAllowancesPolicyName(String value);
    public void realmSet$StartDate(String value);
    public void realmSet$EndDate(String value);
    public void realmSet$DesignationID(int value);
    public void realmSet$LocalConveyanceMaxKM(int value);
    public void realmSet$LocalConveyanceAllowance(double value);
    public void realmSet$DailyAllowance(double value);
    public void realmSet$LodgingAllowance(double value);
    public void realmSet$IncidentAllowance(double value);
    public void realmSet$DearnessAllowance(double value);
    public void realmSet$Currency(String value);
    public void realmSet$ConveyanceClasses(String value);
    public void realmSet$LocalConveyanceTypes(String value);
    public void realmSet$NoDeviationExpenseTypes(String value);
    public void realmSet$VisitLocationClass(String value);
}
