/*
 * Declares realmGet$ and realmSet$ accessor pairs for a visit location record: its name,
 * abbreviation, class, postal and phone details, currency, company and flags.
 */
package io.realm;

public interface VisitLocationTableRealmProxyInterface {
    /**
     * VisitLocationID is a primitive int, unlike the boxed Long IDs of the travel records, so it
     * can never be null.
     */
    public int realmGet$VisitLocationID();
    public void realmSet$VisitLocationID(int value);
    public String realmGet$VisitLocationName();
    public void realmSet$VisitLocationName(String value);
    public String realmGet$VisitLocationAbbreviation();
    public void realmSet$VisitLocationAbbreviation(String value);
    public String realmGet$VisitLocationClass();
    public void realmSet$VisitLocationClass(String value);
    public String realmGet$Address();
    public void realmSet$Address(String value);
    public String realmGet$City();
    public void realmSet$City(String value);
    public String realmGet$State();
    public void realmSet$State(String value);
    public String realmGet$Country();
    public void realmSet$Country(String value);
    public String realmGet$Pincode();
    public void realmSet$Pincode(String value);
    public String realmGet$PhoneNo();
    public void realmSet$PhoneNo(String value);
    /**
     * TravelApprovalRequired and Deleted are primitive booleans, so each always holds true or
     * false, never null.
     */
    public boolean realmGet$TravelApprovalRequired();
    public void realmSet$TravelApprovalRequired(boolean value);
    public String realmGet$Currency();
    public void realmSet$Currency(String value);
    public boolean realmGet$Deleted();
    public void realmSet$Deleted(boolean value);
    /**
     * Latitude and longitude each come as separate start and end doubles.
     */
    public double realmGet$LatitudeStart();
    public void realmSet$LatitudeStart(double value);
    public double realmGet$LatitudeEnd();
    public void realmSet$LatitudeEnd(double value);
    public double realmGet$LongitudeStart();
    public void realmSet$LongitudeStart(double value);
    public double realmGet$LongitudeEnd();
    public void realmSet$LongitudeEnd(double value);
    public int realmGet$CompanyID();
    public void realmSet$CompanyID(int value);
}
