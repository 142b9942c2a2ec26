/*
 * Declares Realm getter and setter pairs for one own vehicle allowance policy row, scoped by
 * CompanyID, DesignationID and State and bounded by String StartDate and EndDate.
 */
package io.realm;

public interface OwnVehicleAllowancesPolicyTableRealmProxyInterface {
    public int realmGet$OwnVehicleAllowancesPolicyID();
    public int realmGet$CompanyID();
    public String realmGet$OwnVehicleAllowancesPolicyName();
    public String realmGet$StartDate();
    public String realmGet$EndDate();
    public String realmGet$State();
    public String realmGet$VehicleTypes();
    public int realmGet$DesignationID();
    /**
     * AllowancePerKM is the only amount and is a double; VehicleTypes is a single String.
     */
    public double realmGet$AllowancePerKM();
    public void realmSet$OwnVehicleAllowancesPolicyID(int value);
    public void realmSet$CompanyID(int value);
    public void realmSet$OwnVehicleAllowancesPolicyName(String value);
    public void realmSet$StartDate(String value);
    public void realmSet$EndDate(String value);
    public void realmSet$State(String value);
    public void realmSet$VehicleTypes(String value);
    public void realmSet$DesignationID(int value);
    public void realmSet$AllowancePerKM(double value);
}
