/*
 * Loads visit locations from an XML batch into the HRM Realm, one object per parsed row, keyed by
 * VisitLocationID. InsertUpdateRowsFromXML parses the XML and runs FillRow on each row to turn its
 * text values into typed fields. It then writes every object with copyToRealmOrUpdate inside one
 * transaction. Unlike the travel work report import, there is no sync check and no key fallback:
 * an incoming row always replaces the stored object with the same VisitLocationID.
 */
package drarorex.after8.hrm.realm;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.VisitLocationTableRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import drarorex.after8.core.RealmInstancesCore;

import fenreno.collections.NameValueEntry;
import fenreno.collections.NameValueRow;
import fenreno.collections.NameValueTable;
import fenreno.extensions.StringExtensions;

public class VisitLocationTable extends RealmObject implements VisitLocationTableRealmProxyInterface {

    /**
     * Primary key for copyToRealmOrUpdate. As a primitive int it is 0 for a row without
     * VisitLocationID, so all such rows in a batch land on the same object and the last one wins.
     */
    @PrimaryKey
    private int VisitLocationID;
    /**
     * Text fields such as this one are stored exactly as they appear in the row, with no trimming
     * or conversion.
     */
    private String VisitLocationName;
    private String Address;
    private String City;
    private String Country;
    private String State;
    private String Pincode;
    private String VisitLocationClass;
    /**
     * Parsed by StringExtensions.ToBoolean in FillRow; a row without this entry stores false.
     */
    private boolean TravelApprovalRequired;
    private String Currency;
    private double LongitudeStart;
    private double LongitudeEnd;
    private double LatitudeStart;
    private double LatitudeEnd;
    /**
     * Filled from the row like the other fields; nothing in this file filters or groups by it.
     */
    private int CompanyID;
    /**
     * This is only a flag: the import sets it from the row but never removes objects, so a
     * location marked deleted stays in Realm.
     */
    private boolean Deleted;
    private String VisitLocationAbbreviation;
    private String PhoneNo;

    /**
     * Public accessors delegate to the realmGet$ and realmSet$ methods instead of touching fields;
     * on the unmanaged objects built during import, these act on the plain fields.
     */
    public int GetVisitLocationID() {

        return realmGet$VisitLocationID();
    }

    public void SetVisitLocationID(int visitLocationID) {

        realmSet$VisitLocationID(visitLocationID);
    }

    public String GetVisitLocationName() {

        return realmGet$VisitLocationName();
    }

    public void SetVisitLocationName(String visitLocationName) {

        realmSet$VisitLocationName(visitLocationName);
    }

    public String GetAddress() {

        return realmGet$Address();
    }

    public void SetAddress(String address) {

        realmSet$Address(address);
    }

    public String GetCity() {

        return realmGet$City();
    }

    public void SetCity(String city) {

        realmSet$City(city);
    }

    public String GetState() {

        return realmGet$State();
    }

    public void SetState(String state) {

        realmSet$State(state);
    }

    public String GetPincode() {

        return realmGet$Pincode();
    }

    public void SetPincode(String pincode) {

        realmSet$Pincode(pincode);
    }

    public String GetCountry() {

        return realmGet$Country();
    }

    public void SetCountry(String country) {

        realmSet$Country(country);
    }

    public String GetVisitLocationClass() {

        return realmGet$VisitLocationClass();
    }

    public void SetVisitLocationClass(String visitLocationClass) {

        realmSet$VisitLocationClass(visitLocationClass);
    }

    public boolean isTravelApprovalRequired() {

        return realmGet$TravelApprovalRequired();
    }

    public void SetTravelApprovalRequired(boolean travelApprovalRequired) {

        realmSet$TravelApprovalRequired(travelApprovalRequired);
    }

    public String GetCurrency() {

        return realmGet$Currency();
    }

    public void SetCurrency(String currency) {

        realmSet$Currency(currency);
    }

    public double GetLongitudeStart() {

        return realmGet$LongitudeStart();
    }

    public void SetLongitudeStart(double longitudeStart) {

        realmSet$LongitudeStart(longitudeStart);
    }

    public double GetLongitudeEnd() {

        return realmGet$LongitudeEnd();
    }

    public void SetLongitudeEnd(double longitudeEnd) {

        realmSet$LongitudeEnd(longitudeEnd);
    }

    public double GetLatitudeStart() {

        return realmGet$LatitudeStart();
    }

    public void SetLatitudeStart(double latitudeStart) {

        realmSet$LatitudeStart(latitudeStart);
    }

    public double GetLatitudeEnd() {

        return realmGet$LatitudeEnd();
    }

    public void SetLatitudeEnd(double latitudeEnd) {

        realmSet$LatitudeEnd(latitudeEnd);
    }

    public int GetCompanyID() {

        return realmGet$CompanyID();
    }

    public void SetCompanyID(int companyID) {

        realmSet$CompanyID(companyID);
    }

    public boolean GetDeleted() {

        return realmGet$Deleted();
    }

    public void SetDeleted(boolean deleted) {

        realmSet$Deleted(deleted);
    }

    public String GetVisitLocationAbbreviation() {

        return realmGet$VisitLocationAbbreviation();
    }

    public void SetVisitLocationAbbreviation(String visitLocationAbbreviation) {

        realmSet$VisitLocationAbbreviation(visitLocationAbbreviation);
    }

    public String GetPhoneNo() {

        return realmGet$PhoneNo();
    }

    public void SetPhoneNo(String phoneNo) {

        realmSet$PhoneNo(phoneNo);
    }

    /**
     * Returns the FillXML message whether or not rows were written; with no parsed rows, no
     * transaction is opened.
     */
    public static String InsertUpdateRowsFromXML(String sXML) {

        final NameValueTable oNameValueTable = new NameValueTable();
        // Passes null as the exclusion argument, where TravelWorkReportTable passes a list naming
        // WorkDate.
        String sRetMsg = oNameValueTable.FillXML(sXML, null);

        if (oNameValueTable.size() > 0) {

            // One transaction covers the batch: an exception in any row makes executeTransaction
            // cancel every write of this call and rethrow.
            RealmInstancesCore.GetHRMInstance().GetRealm().executeTransaction(new Realm.Transaction() {

                @Override
                public void execute(Realm realm) {

                    for (NameValueRow oNVR : oNameValueTable) {

                        // A fresh unmanaged object per row, so no field carries over from the
                        // previous row.
                        VisitLocationTable oVisitLocationTable = new VisitLocationTable();
                        FillRow(oVisitLocationTable, oNVR);
                        // copyToRealmOrUpdate writes every field, so a value missing from the row
                        // replaces the stored one with its default. For example, an existing
                        // location whose row lacks Address and Deleted ends with Address null and
                        // Deleted false.
                        realm.copyToRealmOrUpdate(oVisitLocationTable);

                    }

                }

            });

        }

        return sRetMsg;

    }

    /**
     * Maps each entry to its field by exact, case-sensitive name and skips entries with other
     * names. Each name sets its own field, so entry order does not matter, except that a repeated
     * name keeps its later value. Numeric and boolean text goes through StringExtensions
     * converters, while strings are stored unchanged.
     */
    private static void FillRow(VisitLocationTable oVisitLocationTable, NameValueRow oNVR) {

        for (NameValueEntry oNVE : oNVR) {

            switch (oNVE.GetName()) {

                case "VisitLocationID":
                    // The converted ID becomes the primary key, so an ID that matches a stored
                    // location updates that location.
                    oVisitLocationTable.SetVisitLocationID(StringExtensions.ToInteger(oNVE.GetValue()));
                    break;
                case "VisitLocationName":
                    oVisitLocationTable.SetVisitLocationName(oNVE.GetValue());
                    break;
                case "Address":
                    oVisitLocationTable.SetAddress(oNVE.GetValue());
                    break;
                case "City":
                    oVisitLocationTable.SetCity(oNVE.GetValue());
                    break;
                case "Country":
                    oVisitLocationTable.SetCountry(oNVE.GetValue());
                    break;
                case "State":
                    oVisitLocationTable.SetState(oNVE.GetValue());
                    break;
                case "Pincode":
                    oVisitLocationTable.SetPincode(oNVE.GetValue());
                    break;
                case "VisitLocationClass":
                    oVisitLocationTable.SetVisitLocationClass(oNVE.GetValue());
                    break;
                case "TravelApprovalRequired":
                    oVisitLocationTable.SetTravelApprovalRequired(StringExtensions.ToBoolean(oNVE.GetValue()));
                    break;
                case "Currency":
                    oVisitLocationTable.SetCurrency(oNVE.GetValue());
                    break;
                case "VisitLocationAbbreviation":
                    oVisitLocationTable.SetVisitLocationAbbreviation(oNVE.GetValue());
                    break;
                case "PhoneNo":
                    oVisitLocationTable.SetPhoneNo(oNVE.GetValue());
                    break;
                case "LongitudeStart":
                    oVisitLocationTable.SetLongitudeStart(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "LongitudeEnd":
                    oVisitLocationTable.SetLongitudeEnd(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "LatitudeStart":
                    oVisitLocationTable.SetLatitudeStart(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "LatitudeEnd":
                    oVisitLocationTable.SetLatitudeEnd(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "CompanyID":
                    oVisitLocationTable.SetCompanyID(StringExtensions.ToInteger(oNVE.GetValue()));
                    break;
                case "Deleted":
                    oVisitLocationTable.SetDeleted(StringExtensions.ToBoolean(oNVE.GetValue()));
                    break;

            }

        }

    }

    /**
     * Field accessors of the Realm proxy interface; here they just read the fields and are reached
     * through the public Get methods.
     */
    @Override
    public String realmGet$Address() {

        return Address;
    }

    @Override
    public String realmGet$City() {

        return City;
    }

    @Override
    public int realmGet$CompanyID() {

        return CompanyID;
    }

    @Override
    public String realmGet$Country() {

        return Country;
    }

    @Override
    public String realmGet$Currency() {

        return Currency;
    }

    @Override
    public boolean realmGet$Deleted() {

        return Deleted;
    }

    @Override
    public double realmGet$LatitudeEnd() {

        return LatitudeEnd;
    }

    @Override
    public double realmGet$LatitudeStart() {

        return LatitudeStart;
    }

    @Override
    public double realmGet$LongitudeEnd() {

        return LongitudeEnd;
    }

    @Override
    public double realmGet$LongitudeStart() {

        return LongitudeStart;
    }

    @Override
    public String realmGet$PhoneNo() {

        return PhoneNo;
    }

    @Override
    public String realmGet$Pincode() {

        return Pincode;
    }

    @Override
    public String realmGet$State() {

        return State;
    }

    @Override
    public boolean realmGet$TravelApprovalRequired() {

        return TravelApprovalRequired;
    }

    @Override
    public String realmGet$VisitLocationAbbreviation() {

        return VisitLocationAbbreviation;
    }

    @Override
    public String realmGet$VisitLocationClass() {

        return VisitLocationClass;
    }

    @Override
    public int realmGet$VisitLocationID() {

        return VisitLocationID;
    }

    @Override
    public String realmGet$VisitLocationName() {

        return VisitLocationName;
    }

    /**
     * These setters assign the value as given; all parsing has already happened in FillRow.
     */
    @Override
    public void realmSet$Address(String address) {

        Address = address;
    }

    @Override
    public void realmSet$City(String city) {

        City = city;
    }

    @Override
    public void realmSet$CompanyID(int companyID) {

        CompanyID = companyID;
    }

    @Override
    public void realmSet$Country(String country) {

        Country = country;
    }

    @Override
    public void realmSet$Currency(String currency) {

        Currency = currency;
    }

    @Override
    public void realmSet$Deleted(boolean deleted) {

        Deleted = deleted;
    }

    @Override
    public void realmSet$LatitudeEnd(double latitudeEnd) {

        LatitudeEnd = latitudeEnd;
    }

    @Override
    public void realmSet$LatitudeStart(double latitudeStart) {

        LatitudeStart = latitudeStart;
    }

    @Override
    public void realmSet$LongitudeEnd(double longitudeEnd) {

        LongitudeEnd = longitudeEnd;
    }

    @Override
    public void realmSet$LongitudeStart(double longitudeStart) {

        LongitudeStart = longitudeStart;
    }

    @Override
    public void realmSet$PhoneNo(String phoneNo) {

        PhoneNo = phoneNo;
    }

    @Override
    public void realmSet$Pincode(String pincode) {

        Pincode = pincode;
    }

    @Override
    public void realmSet$State(String state) {

        State = state;
    }

    @Override
    public void realmSet$TravelApprovalRequired(boolean travelApprovalRequired) {

        TravelApprovalRequired = travelApprovalRequired;
    }

    @Override
    public void realmSet$VisitLocationAbbreviation(String visitLocationAbbreviation) {

        VisitLocationAbbreviation = visitLocationAbbreviation;
    }

    @Override
    public void realmSet$VisitLocationClass(String visitLocationClass) {

        VisitLocationClass = visitLocationClass;
    }

    /**
     * Sets the primary key field; its value on the unmanaged object decides which stored location
     * copyToRealmOrUpdate replaces.
     */
    @Override
    public void realmSet$VisitLocationID(int visitLocationID) {

        VisitLocationID = visitLocationID;
    }

    @Override
    public void realmSet$VisitLocationName(String visitLocationName) {

        VisitLocationName = visitLocationName;
    }

}
