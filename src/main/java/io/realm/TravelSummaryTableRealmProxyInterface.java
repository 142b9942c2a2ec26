/*
 * Declares the accessors for one stored travel summary record; each property has a realmGet$
 * reader and a realmSet$ writer of the same type. The record covers travel identifiers, employee
 * and organisation IDs, visit details, start and end times, and the expense, approval and payment
 * amounts with their currency and final status.
 */
package io.realm;

public interface TravelSummaryTableRealmProxyInterface {
    /**
     * OfflineID and TravelID are boxed Long and can be null, whereas the int, double and boolean
     * properties always carry a value.
     */
    public Long realmGet$OfflineID();
    public void realmSet$OfflineID(Long value);
    public Long realmGet$TravelID();
    public void realmSet$TravelID(Long value);
    public String realmGet$TravelNo();
    public void realmSet$TravelNo(String value);
    public int realmGet$EmployeeID();
    public void realmSet$EmployeeID(int value);
    public int realmGet$CompanyID();
    public void realmSet$CompanyID(int value);
    public int realmGet$DepartmentID();
    public void realmSet$DepartmentID(int value);
    public int realmGet$DesignationID();
    public void realmSet$DesignationID(int value);
    public String realmGet$InputSource();
    public void realmSet$InputSource(String value);
    public String realmGet$VisitLocationClass();
    public void realmSet$VisitLocationClass(String value);
    public int realmGet$VisitLocationID();
    public void realmSet$VisitLocationID(int value);
    public String realmGet$VisitDepartment();
    public void realmSet$VisitDepartment(String value);
    public String realmGet$VisitReason();
    public void realmSet$VisitReason(String value);
    public String realmGet$VisitSubReason();
    public void realmSet$VisitSubReason(String value);
    public String realmGet$Purpose();
    public void realmSet$Purpose(String value);
    /**
     * Start and end date-times are held as String, so any parsing or comparison happens outside
     * these accessors.
     */
    public String realmGet$TravelStartDateTime();
    public void realmSet$TravelStartDateTime(String value);
    public String realmGet$TravelEndDateTime();
    public void realmSet$TravelEndDateTime(String value);
    /**
     * Amounts are typed double, and Currency is a separate String property.
     */
    public double realmGet$EstimateExpenseAmount();
    public void realmSet$EstimateExpenseAmount(double value);
    public double realmGet$ActualExpenseAmount();
    public void realmSet$ActualExpenseAmount(double value);
    public boolean realmGet$BudgetedAmount();
    public void realmSet$BudgetedAmount(boolean value);
    public double realmGet$DeviationApprovalAmount();
    public void realmSet$DeviationApprovalAmount(double value);
    public double realmGet$DeviationApprovedAmount();
    public void realmSet$DeviationApprovedAmount(double value);
    public double realmGet$FinanceApprovedAmount();
    public void realmSet$FinanceApprovedAmount(double value);
    public String realmGet$Currency();
    public void realmSet$Currency(String value);
    public double realmGet$PaidByCompany();
    public void realmSet$PaidByCompany(double value);
    public double realmGet$PaidByEmployee();
    public void realmSet$PaidByEmployee(double value);
    public double realmGet$FinalAmount();
    public void realmSet$FinalAmount(double value);
    public String realmGet$FinalApprovalStatus();
    public void realmSet$FinalApprovalStatus(String value);
    /**
     * TransTime is also kept as text, not as a date type.
     */
    public String realmGet$TransTime();
    public void realmSet$TransTime(String value);
}
