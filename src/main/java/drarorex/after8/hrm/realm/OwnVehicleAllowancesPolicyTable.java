/*
 * Holds one own-vehicle allowance policy as a Realm record and loads such records from XML.
 * InsertUpdateRowsFromXML parses the XML into a NameValueTable. Then, inside one write transaction
 * on the HRM Realm, it builds a fresh object for each row, lets FillRow copy the named values onto
 * it, and upserts it by OwnVehicleAllowancesPolicyID. The public Get/Set accessors go through the
 * realmGet$/realmSet$ methods, which Realm's generated proxy overrides, so a stored object reads
 * and writes the database rather than these fields.
 */
package drarorex.after8.hrm.realm;

import io.realm.OwnVehicleAllowancesPolicyTableRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import drarorex.after8.core.RealmInstancesCore;

import fenreno.collections.NameValueEntry;
import fenreno.collections.NameValueRow;
import fenreno.collections.NameValueTable;
import fenreno.extensions.StringExtensions;

public class OwnVehicleAllowancesPolicyTable extends RealmObject
        implements OwnVehicleAllowancesPolicyTableRealmProxyInterface
{
    /**
     * Primary key: copyToRealmOrUpdate replaces any stored policy with the same value. A row with
     * no ID entry keeps the int default 0 and so replaces whatever policy is stored under 0.
     */
    @PrimaryKey private int OwnVehicleAllowancesPolicyID;
    public int GetOwnVehicleAllowancesPolicyID() { return realmGet$OwnVehicleAllowancesPolicyID(); }
    public void SetOwnVehicleAllowancesPolicyID(int ownVehicleAllowancesPolicyID) { realmSet$OwnVehicleAllowancesPolicyID(ownVehicleAllowancesPolicyID); }

    private String OwnVehicleAllowancesPolicyName;
    public String GetOwnVehicleAllowancesPolicyName() { return realmGet$OwnVehicleAllowancesPolicyName(); }
    public void SetOwnVehicleAllowancesPolicyName(String ownVehicleAllowancesPolicyName) { realmSet$OwnVehicleAllowancesPolicyName(ownVehicleAllowancesPolicyName); }

    private int DesignationID;
    public int GetDesignationID() { return realmGet$DesignationID(); }
    public void SetDesignationID(int designationID) { realmSet$DesignationID(designationID); }

    private int CompanyID;
    public int GetCompanyID() { return realmGet$CompanyID(); }
    public void SetCompanyID(int companyID) { realmSet$CompanyID(companyID); }

    private String VehicleTypes;
    public String GetVehicleTypes() { return realmGet$VehicleTypes(); }
    public void SetVehicleTypes(String vehicleTypes) { realmSet$VehicleTypes(vehicleTypes); }

    private String State;
    public String GetState() { return realmGet$State(); }
    public void SetState(String state) { realmSet$State(state); }

    private double AllowancePerKM;
    public double GetAllowancePerKM() { return realmGet$AllowancePerKM(); }
    public void SetAllowancePerKM(double allowancePerKM) { realmSet$AllowancePerKM(allowancePerKM); }

    /**
     * StartDate and EndDate are stored as the raw text received, without the parse-and-reformat
     * step that TravelAllowanceTable applies to its dates.
     */
    private String StartDate;
    public String GetStartDate() { return realmGet$StartDate(); }
    public void SetStartDate(String startDate) { realmSet$StartDate(startDate); }

    private String EndDate;
    public String GetEndDate() { return realmGet$EndDate(); }
    public void SetEndDate(String endDate) { realmSet$EndDate(endDate); }


    /**
     * Returns the message from FillXML unchanged, whether or not any rows were written. When the
     * XML yields zero rows, no transaction is opened at all.
     */
    public static String InsertUpdateRowsFromXML(String sXML)
    {
        final NameValueTable oNameValueTable = new NameValueTable();

        String sRetMsg = oNameValueTable.FillXML(sXML, null);
        if (oNameValueTable.size() > 0)
        {
            // executeTransaction commits when execute returns normally and cancels on an
            // exception, so a failure on any row leaves none of the batch stored.
            RealmInstancesCore.GetHRMInstance().GetRealm().executeTransaction(new Realm.Transaction()
            {
                @Override
                public void execute(Realm realm)
                {
                    for (NameValueRow oNVR : oNameValueTable)
                    {
                        // A new unmanaged object for each row; copyToRealmOrUpdate copies it into
                        // the Realm, so nothing from an earlier row carries over.
                        OwnVehicleAllowancesPolicyTable oOwnVehicleAllowancesPolicyTable = new OwnVehicleAllowancesPolicyTable();
                        OwnVehicleAllowancesPolicyTable.FillRow(oOwnVehicleAllowancesPolicyTable, oNVR);
                        // Upsert by primary key: a stored policy 7 named X plus an incoming row
                        // with ID 7 named Y leaves one policy 7 named Y. Fields absent from the
                        // incoming row are written as 0 or null, not kept from the stored row.
                        realm.copyToRealmOrUpdate(oOwnVehicleAllowancesPolicyTable);
                    }
                }
            });
        }
        return sRetMsg;
    }


    /**
     * Matches entry names exactly and case-sensitively. Names with no case are ignored, fields
     * without an entry keep their defaults, and a repeated name ends with its last value because
     * entries are applied in order.
     */
    private static void FillRow(OwnVehicleAllowancesPolicyTable oOwnVehicleAllowancesPolicyTable, NameValueRow oNVR)
    {
        for (NameValueEntry oNVE : oNVR)
        {
            switch (oNVE.GetName())
            {
                case "OwnVehicleAllowancesPolicyID":
                    oOwnVehicleAllowancesPolicyTable.SetOwnVehicleAllowancesPolicyID(StringExtensions.ToInteger(oNVE.GetValue()));
                    break;
                case "OwnVehicleAllowancesPolicyName":
                    oOwnVehicleAllowancesPolicyTable.SetOwnVehicleAllowancesPolicyName(oNVE.GetValue());
                    break;
                case "DesignationID":
                    oOwnVehicleAllowancesPolicyTable.SetDesignationID(StringExtensions.ToInteger(oNVE.GetValue()));
                    break;
                case "CompanyID":
                    oOwnVehicleAllowancesPolicyTable.SetCompanyID(StringExtensions.ToInteger(oNVE.GetValue()));
                    break;
                case "VehicleTypes":
                    oOwnVehicleAllowancesPolicyTable.SetVehicleTypes(oNVE.GetValue());
                    break;
                case "State":
                    oOwnVehicleAllowancesPolicyTable.SetState(oNVE.GetValue());
                    break;
                case "AllowancePerKM":
                    oOwnVehicleAllowancesPolicyTable.SetAllowancePerKM(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "StartDate":
                    oOwnVehicleAllowancesPolicyTable.SetStartDate(oNVE.GetValue());
                    break;
                case "EndDate":
                    oOwnVehicleAllowancesPolicyTable.SetEndDate(oNVE.GetValue());
                    break;
            }

        }
    }


    @Override public double realmGet$AllowancePerKM() { return AllowancePerKM; }
    @Override public int realmGet$CompanyID() { return CompanyID; }
    @Override public int realmGet$DesignationID() { return DesignationID; }
    @Override public String realmGet$EndDate() { return EndDate; }
    @Override public int realmGet$OwnVehicleAllowancesPolicyID() { return OwnVehicleAllowancesPolicyID; }
    @Override public String realmGet$OwnVehicleAllowancesPolicyName() { return OwnVehicleAllowancesPolicyName; }
    @Override public String realmGet$StartDate() { return StartDate; }
    @Override public String realmGet$State() { return State; }
    @Override public String realmGet$VehicleTypes() { return VehicleTypes; }

    @Override public void realmSet$AllowancePerKM(double allowancePerKM) { AllowancePerKM = allowancePerKM; }
    @Override public void realmSet$CompanyID(int companyID) { CompanyID = companyID; }
    @Override public void realmSet$DesignationID(int designationID) { DesignationID = designationID; }
    @Override public void realmSet$EndDate(String endDate) { EndDate = endDate; }
    @Override public void realmSet$OwnVehicleAllowancesPolicyID(int ownVehicleAllowancesPolicyID) { OwnVehicleAllowancesPolicyID = ownVehicleAllowancesPolicyID; }
    @Override public void realmSet$OwnVehicleAllowancesPolicyName(String ownVehicleAllowancesPolicyName) { OwnVehicleAllowancesPolicyName = ownVehicleAllowancesPolicyName; }
    @Override public void realmSet$StartDate(String startDate) { StartDate = startDate; }
    @Override public void realmSet$State(String state) { State = state; }
    @Override public void realmSet$VehicleTypes(String vehicleTypes) { VehicleTypes = vehicleTypes; }
}
