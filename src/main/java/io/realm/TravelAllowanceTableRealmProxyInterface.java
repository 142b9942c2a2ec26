/*
 * Declares Realm getter and setter pairs for one travel allowance entry, which is linked to other
 * records by TravelID and ExpenseID.
 */
package io.realm;

public interface TravelAllowanceTableRealmProxyInterface {
    /**
     * AllowanceID, OfflineID, TravelID and ExpenseID use boxed Long. Unlike the int, double and
     * boolean fields, they can hold null, and unboxing a null into a long throws
     * NullPointerException.
     */
    public Long realmGet$AllowanceID();
    public String realmGet$AllowanceType();
    public String realmGet$AllowanceStartOn();
    public String realmGet$AllowanceEndOn();
    public int realmGet$AllowanceHours();
    public double realmGet$AllowanceAmount();
    public String realmGet$FinanceApprovedOn();
    public double realmGet$FinanceApprovedAmount();
    public String realmGet$FinanceApprovedRemark();
    public boolean realmGet$Deleted();
    public Long realmGet$OfflineID();
    public String realmGet$SyncOn();
    public String realmGet$TransTime();
    public String realmGet$AllowanceDetail();
    /**
     * TravelID and ExpenseID are Long, the same type the expense records declare for their own
     * TravelID and ExpenseID, so values pass between them without conversion.
     */
    public Long realmGet$TravelID();
    public Long realmGet$ExpenseID();
    public void realmSet$AllowanceID(Long value);
    public void realmSet$AllowanceType(String value);
    public void realmSet$AllowanceStartOn(String value);
    public void realmSet$AllowanceEndOn(String value);
    public void realmSet$AllowanceHours(int value);
    public void realmSet$AllowanceAmount(double value);
    public void realmSet$FinanceApprovedOn(String value);
    public void realmSet$FinanceApprovedAmount(double value);
    public void realmSet$FinanceApprovedRemark(String value);
    public void realmSet$Deleted(boolean value);
    public void realmSet$OfflineID(Long value);
    public void realmSet$SyncOn(String value);
    public void realmSet$TransTime(String value);
    public void realmSet$AllowanceDetail(String value);
    public void realmSet$TravelID(Long value);
    public void realmSet$ExpenseID(Long value);
}
