/*
 * Declares Realm getter and setter pairs for one conveyance expense. Its fields are the general
 * travel expense fields plus eight journey fields inserted between TransTime and
 * DeviationApprovalAmount: locations, distance, ticket, times, mode and class. The interface
 * declares no parent and does not extend the general travel expense interface. A field added to
 * one expense kind therefore has to be declared again in each of the others.
 */
package io.realm;

public interface TravelConveyanceExpenseTableRealmProxyInterface {
    /**
     * ExpenseID, OfflineID and TravelID are boxed Long and may be null, while all amounts are
     * primitive doubles.
     */
    public Long realmGet$ExpenseID();
    public String realmGet$ExpenseOn();
    public String realmGet$ExpenseType();
    /**
     * BasicAmount, TaxAmount, OtherAmount and TotalAmount are stored as four separate values;
     * nothing in these accessors derives TotalAmount from the others.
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
    public String realmGet$FromLocation();
    public String realmGet$ToLocation();
    /**
     * DistanceInKM is a double, while DepartureTime and ArrivalTime are Strings with no time type
     * or check at this layer.
     */
    public double realmGet$DistanceInKM();
    public String realmGet$TicketNo();
    public String realmGet$DepartureTime();
    public String realmGet$ArrivalTime();
    public String realmGet$ConveyanceMode();
    public String realmGet$ConveyanceClass();
    /**
     * DeviationApprovalAmount is a separate field from DeviationApprovedAmount above, each with
     * its own getter and setter, so the two names must not be confused when editing.
     */
    public double realmGet$DeviationApprovalAmount();
    public String realmGet$DeviationCalculation();
    public double realmGet$FinalAmount();
    public String realmGet$Currency();
    /**
     * ExchangeRate is a double stored beside the Currency String; no conversion happens in these
     * accessors.
     */
    public double realmGet$ExchangeRate();
    public String realmGet$DeviationDescription();
    public boolean realmGet$HadDetail();
    public String realmGet$ExpenseDetail();
    public Long realmGet$TravelID();
    public String realmGet$CancellationReason();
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
    public void realmSet$FromLocation(String value);
    public void realmSet$ToLocation(String value);
    public void realmSet$DistanceInKM(double value);
    public void realmSet$TicketNo(String value);
    public void realmSet$DepartureTime(String value);
    public void realmSet$ArrivalTime(String value);
    public void realmSet$ConveyanceMode(String value);
    public void realmSet$ConveyanceClass(String value);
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
