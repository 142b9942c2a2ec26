/*
 * Declares Realm getter and setter pairs for one hotel expense. Its fields match the general
 * travel expense fields, with four stay fields inserted after TransTime: check-in and check-out
 * dates, room type and number of days. It declares no parent interface, so the shared fields are
 * duplicated here and a change to them must be made in each expense kind.
 */
package io.realm;

public interface TravelHotelExpenseTableRealmProxyInterface {
    /**
     * ExpenseID, OfflineID and TravelID are boxed Long and can be null, while every amount is a
     * primitive double.
     */
    public Long realmGet$ExpenseID();
    public String realmGet$ExpenseOn();
    public String realmGet$ExpenseType();
    /**
     * The four amount parts are separate doubles, and TotalAmount is stored rather than computed
     * here.
     */
    public double realmGet$BasicAmount();
    public double realmGet$TaxAmount();
    public double realmGet$OtherAmount();
    public double realmGet$TotalAmount();
    public boolean realmGet$BookedByCompany();
    public double realmGet$MaximumAllowance();
    public double realmGet$DeviationApprovedAmount();
    public String realmGet$DeviationApprovedOn();
    public double realmGet$FinanceApprovedAmount();
    public String realmGet$FinanceApprovedOn();
    public String realmGet$FinanceApprovedRemark();
    public boolean realmGet$Deleted();
    public Long realmGet$OfflineID();
    public String realmGet$SyncOn();
    public String realmGet$TransTime();
    /**
     * CheckInDate and CheckOutDate are Strings while StayDays is an int. Nothing in these
     * accessors derives StayDays from the two dates, so StayDays changes only when it is set
     * directly.
     */
    public String realmGet$CheckInDate();
    public String realmGet$CheckOutDate();
    public String realmGet$RoomType();
    public int realmGet$StayDays();
    /**
     * DeviationApprovalAmount is separate from DeviationApprovedAmount declared above; each has
     * its own getter and setter.
     */
    public double realmGet$DeviationApprovalAmount();
    public String realmGet$DeviationCalculation();
    public double realmGet$FinalAmount();
    public String realmGet$Currency();
    public double realmGet$ExchangeRate();
    public String realmGet$DeviationDescription();
    public boolean realmGet$HadDetail();
    public String realmGet$ExpenseDetail();
    public Long realmGet$TravelID();
    public String realmGet$CancellationReason();
    /**
     * AddNAAInDeviation is a primitive boolean, so it always reads true or false and never null.
     */
    public boolean realmGet$AddNAAInDeviation();
    public void realmSet$ExpenseID(Long value);
    public void realmSet$ExpenseOn(String value);
    public void realmSet$ExpenseType(String value);
    public void realmSet$BasicAmount(double value);
    public void realmSet$TaxAmount(double value);
    public void realmSet$OtherAmount(double value);
    public void realmSet$TotalAmount(double value);
    public void realmSet$BookedByCompany(boolean value);
    public void realmSet$MaximumAllowance(double value);
    public void realmSet$DeviationApprovedAmount(double value);
    public void realmSet$DeviationApprovedOn(String value);
    public void realmSet$FinanceApprovedAmount(double value);
    public void realmSet$FinanceApprovedOn(String value);
    public void realmSet$FinanceApprovedRemark(String value);
    public void realmSet$Deleted(boolean value);
    public void realmSet$OfflineID(Long value);
    public void realmSet$SyncOn(String value);
    public void realmSet$TransTime(String value);
    public void realmSet$CheckInDate(String value);
    public void realmSet$CheckOutDate(String value);
    public void realmSet$RoomType(String value);
    public void realmSet$StayDays(int value);
    public void realmSet$DeviationApprovalAmount(double value);
    public void realmSet$DeviationCalculation(String value);
    public void realmSet$FinalAmount(double value);
    public void realmSet$Currency(String value);
    public void realmSet$ExchangeRate(double value);
    public void realmSet$DeviationDescription(String value);
    public void realmSet$HadDetail(boolean value);
    public void realmSet$ExpenseDetail(String value);
    public void realmSet$TravelID(Long value);
    public void realmSet$CancellationReason(String value);
    public void realmSet$AddNAAInDeviation(boolean value);
}
