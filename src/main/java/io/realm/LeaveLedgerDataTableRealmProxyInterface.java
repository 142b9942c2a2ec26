/*
 * Declares Realm getter and setter pairs for one leave ledger entry, identified by a String
 * EntryID and dated by a String EntryDate.
 */
package io.realm;

public interface LeaveLedgerDataTableRealmProxyInterface {
    public String realmGet$EntryID();
    public String realmGet$EntryDate();
    public String realmGet$LeaveType();
    /**
     * CreditDays, DebitDays and Balance are stored independently; these accessors do not compute
     * Balance from the credits and debits.
     */
    public double realmGet$CreditDays();
    public double realmGet$DebitDays();
    public double realmGet$Balance();
    public String realmGet$StandardRemark();
    public String realmGet$OptionalRemark();
    public String realmGet$ApprovalRemark();
    public void realmSet$EntryID(String value);
    public void realmSet$EntryDate(String value);
    public void realmSet$LeaveType(String value);
    public void realmSet$CreditDays(double value);
    public void realmSet$DebitDays(double value);
    public void realmSet$Balance(double value);
    public void realmSet$StandardRemark(String value);
    public void realmSet$OptionalRemark(String value);
    public void realmSet$ApprovalRemark(String value);
}
