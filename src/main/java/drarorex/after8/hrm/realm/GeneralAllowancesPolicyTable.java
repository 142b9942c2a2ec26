/*
 * Stores general allowance policy rows in the HRM Realm database and loads them from XML.
 * InsertUpdateRowsFromXML parses the XML into a NameValueTable of name/value rows. It then opens
 * one synchronous Realm transaction, builds a fresh object for each row, lets FillRow copy each
 * recognised entry onto it, and upserts it by GeneralAllowancesPolicyID. The message from FillXML
 * is returned unchanged, whether or not any row was written.
 */
package drarorex.after8.hrm.realm;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import drarorex.after8.core.RealmInstancesCore;

import fenreno.collections.NameValueEntry;
import fenreno.collections.NameValueRow;
import fenreno.collections.NameValueTable;
import fenreno.extensions.StringExtensions;

// PK - No. GeneralAllowancesPolicyID

public class GeneralAllowancesPolicyTable extends RealmObject {
    /**
     * The policy ID is the upsert key, so copyToRealmOrUpdate replaces any stored object with the
     * same ID. A row that carries no GeneralAllowancesPolicyID entry keeps the int default 0, so
     * all such rows land on ID 0 and overwrite one another.
     */
    @PrimaryKey
    private int GeneralAllowancesPolicyID;
    private String GeneralAllowancesPolicyName;
    private int DesignationID;
    private int CompanyID;
    private String VisitLocationClass;
    /**
     * ConveyanceClasses, LocalConveyanceTypes and NoDeviationExpenseTypes are each held as one
     * string, exactly as received. Nothing in this class splits, trims or checks them.
     */
    private String ConveyanceClasses;
    private int LocalConveyanceMaxKM;
    private String LocalConveyanceTypes;
    private double LocalConveyanceAllowance;
    private double DearnessAllowance;
    private double IncidentAllowance;
    private double LodgingAllowance;
    private double DailyAllowance;
    private String NoDeviationExpenseTypes;
    /**
     * Start and end dates are kept as the raw XML text and are never parsed or compared here, so
     * their format is whatever the source sends.
     */
    private String StartDate;
    private String EndDate;
    private String Currency;

    public String GetCurrency() {
        return Currency;
    }

    public void SetCurrency(String sCurrency) {
        Currency = sCurrency;
    }

    public int GetGeneralAllowancesPolicyID() {
        return GeneralAllowancesPolicyID;
    }

    public void SetGeneralAllowancesPolicyID(int generalAllowancesPolicyID) {
        GeneralAllowancesPolicyID = generalAllowancesPolicyID;
    }

    public String GetGeneralAllowancesPolicyName() {
        return GeneralAllowancesPolicyName;
    }

    public void SetGeneralAllowancesPolicyName(String generalAllowancesPolicyName) {
        GeneralAllowancesPolicyName = generalAllowancesPolicyName;
    }

    public int GetDesignationID() {
        return DesignationID;
    }

    public void SetDesignationID(int designationID) {
        DesignationID = designationID;
    }

    public int GetCompanyID() {
        return CompanyID;
    }

    public void SetCompanyID(int companyID) {
        CompanyID = companyID;
    }

    public String GetVisitLocationClass() {
        return VisitLocationClass;
    }

    public void SetVisitLocationClass(String visitLocationClass) {
        VisitLocationClass = visitLocationClass;
    }

    public String GetConveyanceClasses() {
        return ConveyanceClasses;
    }

    public void SetConveyanceClasses(String conveyanceClasses) {
        ConveyanceClasses = conveyanceClasses;
    }

    public int GetLocalConveyanceMaxKM() {
        return LocalConveyanceMaxKM;
    }

    public void SetLocalConveyanceMaxKM(int localConveyanceMaxKM) {
        LocalConveyanceMaxKM = localConveyanceMaxKM;
    }

    public String GetLocalConveyanceTypes() {
        return LocalConveyanceTypes;
    }

    public void SetLocalConveyanceTypes(String localConveyanceTypes) {
        LocalConveyanceTypes = localConveyanceTypes;
    }

    public double GetLocalConveyanceAllowance() {
        return LocalConveyanceAllowance;
    }

    public void SetLocalConveyanceAllowance(double localConveyanceAllowance) {
        LocalConveyanceAllowance = localConveyanceAllowance;
    }

    public double GetLodgingAllowance() {
        return LodgingAllowance;
    }

    public void SetLodgingAllowance(double lodgingAllowance) {
        LodgingAllowance = lodgingAllowance;
    }

    public double GetDearnessAllowance() {
        return DearnessAllowance;
    }

    public void SetDearnessAllowance(double dearnessAllowance) {
        DearnessAllowance = dearnessAllowance;
    }

    public double GetIncidentAllowance() {
        return IncidentAllowance;
    }

    public void SetIncidentAllowance(double incidentAllowance) {
        IncidentAllowance = incidentAllowance;
    }

    public double GetDailyAllowance() {
        return DailyAllowance;
    }

    public void SetDailyAllowance(double dailyAllowance) {
        DailyAllowance = dailyAllowance;
    }

    public String GetNoDeviationExpenseTypes() {
        return NoDeviationExpenseTypes;
    }

    public void SetNoDeviationExpenseTypes(String noDeviationExpenseTypes) {
        NoDeviationExpenseTypes = noDeviationExpenseTypes;
    }

    public String GetStartDate() {
        return StartDate;
    }

    public void SetStartDate(String startDate) {
        StartDate = startDate;
    }

    public String GetEndDate() {
        return EndDate;
    }

    public void SetEndDate(String endDate) {
        EndDate = endDate;
    }

    /**
     * Returns the FillXML message for the caller to inspect. Because executeTransaction is
     * synchronous, the rows are committed before this returns. If any step inside execute throws,
     * Realm cancels the whole transaction, so none of the batch is kept and the exception
     * propagates to the caller.
     */
    public static String InsertUpdateRowsFromXML(String sXML) {
        NameValueTable oNameValueTable = new NameValueTable();
        String sRetMsg = oNameValueTable.FillXML(sXML, null);
        // An empty table skips getting the Realm and opening the transaction; only the parse
        // message is returned.
        if (oNameValueTable.size() > 0) {
            // Get a Realm instance for this thread
            Realm realm = RealmInstancesCore.GetHRMInstance().GetRealm();

            realm.executeTransaction(new Realm.Transaction() {
                // Writes go through the realm passed to execute, which is the instance holding the
                // open transaction.
                public void execute(Realm realm) {
                    for (NameValueRow oNVR : oNameValueTable) {
                        // A new unmanaged object for each row means fields missing from this row
                        // start at Java defaults (null or 0) instead of carrying over from the
                        // previous row.
                        GeneralAllowancesPolicyTable oGeneralAllowancesPolicyTable = new GeneralAllowancesPolicyTable();
                        FillRow(oGeneralAllowancesPolicyTable, oNVR);
                        // copyToRealmOrUpdate writes every field of the object, not just those
                        // named in the XML, so an update resets the fields left out. For example,
                        // a row with only GeneralAllowancesPolicyID=5 and DailyAllowance=250
                        // leaves policy 5 with that daily allowance, a null name and 0 for every
                        // other amount.
                        realm.copyToRealmOrUpdate(oGeneralAllowancesPolicyTable); // update existing row or create another
                    }
                }
            });

        }
        return sRetMsg;

    }

    private static void FillRow(GeneralAllowancesPolicyTable oGeneralAllowancesPolicyTable, NameValueRow oNVR) {
        for (NameValueEntry oNVE : oNVR) {
            switch (oNVE.GetName()) {

                case "GeneralAllowancesPolicyID":
                    oGeneralAllowancesPolicyTable.SetGeneralAllowancesPolicyID(StringExtensions.ToInteger(oNVE.GetValue()));
                    break;
                case "GeneralAllowancesPolicyName":
                    oGeneralAllowancesPolicyTable.SetGeneralAllowancesPolicyName(oNVE.GetValue());
                    break;
                case "DesignationID":
                    oGeneralAllowancesPolicyTable.SetDesignationID(StringExtensions.ToInteger(oNVE.GetValue()));
                    break;
                case "CompanyID":
                    oGeneralAllowancesPolicyTable.SetCompanyID(StringExtensions.ToInteger(oNVE.GetValue()));
                    break;
                case "VisitLocationClass":
                    oGeneralAllowancesPolicyTable.SetVisitLocationClass(oNVE.GetValue());
                    break;
                case "ConveyanceClasses":
                    oGeneralAllowancesPolicyTable.SetConveyanceClasses(oNVE.GetValue());
                    break;
                case "LocalConveyanceMaxKM":
                    oGeneralAllowancesPolicyTable.SetLocalConveyanceMaxKM(StringExtensions.ToInteger(oNVE.GetValue()));
                    break;
                case "LocalConveyanceTypes":
                    oGeneralAllowancesPolicyTable.SetLocalConveyanceTypes(oNVE.GetValue());
                    break;
                case "LocalConveyanceAllowance":
                    oGeneralAllowancesPolicyTable.SetLocalConveyanceAllowance(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "DearnessAllowance":
                    oGeneralAllowancesPolicyTable.SetDearnessAllowance(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "IncidentAllowance":
                    oGeneralAllowancesPolicyTable.SetIncidentAllowance(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "DailyAllowance":
                    oGeneralAllowancesPolicyTable.SetDailyAllowance(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "NoDeviationExpenseTypes":
                    oGeneralAllowancesPolicyTable.SetNoDeviationExpenseTypes(oNVE.GetValue());
                    break;
                case "StartDate":
                    oGeneralAllowancesPolicyTable.SetStartDate(oNVE.GetValue());
                    break;
                case "EndDate":
                    oGeneralAllowancesPolicyTable.SetEndDate(oNVE.GetValue());
                    break;
                case "LodgingAllowance":
                    oGeneralAllowancesPolicyTable.SetLodgingAllowance(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "Currency":
                    oGeneralAllowancesPolicyTable.SetCurrency(oNVE.GetValue());
                    break;
            }
        }
    }



}
