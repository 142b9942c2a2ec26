/*
 * A Realm model for a travel expense summary, filled from XML. InsertUpdateRowsFromXML parses the
 * XML into a NameValueTable. It then opens one transaction on the HRM Realm, builds a new object
 * for each parsed row, fills it through FillRow and upserts it by TravelID. FillRow matches each
 * entry's name to one field and converts the text with StringExtensions for numeric and boolean
 * columns. The caller gets back the message from FillXML whether or not any rows were written.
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

/**
 * Each private field is stored as a Realm column. The public Get/Set pairs are the only way other
 * code reads or writes them.
 */
public class TravelSummaryTable extends RealmObject {
    /**
     * copyToRealmOrUpdate uses this key to choose between insert and overwrite. Two rows with the
     * same TravelID, even in one XML batch, leave only the later one stored.
     */
    @PrimaryKey
    private Long TravelID;
    /**
     * OfflineID is a boxed Long, so it stays null when a row has no OfflineID entry. The int
     * fields below fall back to 0 instead.
     */
    private Long OfflineID;
    private String InputSource;
    private String TravelNo;
    /**
     * Start and end times are kept as the raw strings from the XML. Nothing here parses or checks
     * their format.
     */
    private String TravelStartDateTime;
    private String TravelEndDateTime;
    /**
     * The int ID fields default to 0 when their entry is missing. A stored 0 can therefore mean
     * "not supplied" as well as a real value.
     */
    private int EmployeeID;
    private int DepartmentID;
    private int DesignationID;
    private int CompanyID;
    private String Currency;
    private String VisitLocationClass;
    private int VisitLocationID;
    private String VisitDepartment;
    private String VisitReason;
    private String VisitSubReason;
    private String Purpose;
    private double EstimateExpenseAmount;
    private boolean BudgetedAmount;
    private double ActualExpenseAmount;
    private double FinanceApprovedAmount;
    private double DeviationApprovalAmount;
    private double DeviationApprovedAmount;
    private double FinalAmount;
    private double PaidByCompany;
    private double PaidByEmployee;
    private String FinalApprovalStatus;
    private String TransTime;

    public Long GetTravelID() {
        return TravelID;
    }

    public void SetTravelID(Long TravelID) {
        this.TravelID = TravelID;
    }

    public Long GetOfflineID() {
        return OfflineID;
    }

    public void SetOfflineID(Long OfflineID) {
        this.OfflineID = OfflineID;
    }

    public String GetInputSource() {
        return InputSource;
    }

    public void SetInputSource(String InputSource) {
        this.InputSource = InputSource;
    }

    public String GetTravelNo() {
        return TravelNo;
    }

    public void SetTravelNo(String TravelNo) {
        this.TravelNo = TravelNo;
    }

    public String GetTravelStartDateTime() {
        return TravelStartDateTime;
    }

    public void SetTravelStartDateTime(String TravelStartDateTime) {
        this.TravelStartDateTime = TravelStartDateTime;
    }

    public String GetTravelEndDateTime() {
        return TravelEndDateTime;
    }

    public void SetTravelEndDateTime(String TravelEndDateTime) {
        this.TravelEndDateTime = TravelEndDateTime;
    }

    public int GetEmployeeID() {
        return EmployeeID;
    }

    public void SetEmployeeID(int EmployeeID) {
        this.EmployeeID = EmployeeID;
    }

    public int GetDepartmentID() {
        return DepartmentID;
    }

    public void SetDepartmentID(int DepartmentID) {
        this.DepartmentID = DepartmentID;
    }

    public int GetDesignationID() {
        return DesignationID;
    }

    public void SetDesignationID(int DesignationID) {
        this.DesignationID = DesignationID;
    }

    public int GetCompanyID() {
        return CompanyID;
    }

    public void SetCompanyID(int CompanyID) {
        this.CompanyID = CompanyID;
    }

    public String GetCurrency() {
        return Currency;
    }

    public void SetCurrency(String Currency) {
        this.Currency = Currency;
    }

    public String GetVisitLocationClass() {
        return VisitLocationClass;
    }

    public void SetVisitLocationClass(String VisitLocationClass) {
        this.VisitLocationClass = VisitLocationClass;
    }

    public int GetVisitLocationID() {
        return VisitLocationID;
    }

    public void SetVisitLocationID(int VisitLocationID) {
        this.VisitLocationID = VisitLocationID;
    }

    public String GetVisitDepartment() {
        return VisitDepartment;
    }

    public void SetVisitDepartment(String VisitDepartment) {
        this.VisitDepartment = VisitDepartment;
    }

    public String GetVisitReason() {
        return VisitReason;
    }

    public void SetVisitReason(String VisitReason) {
        this.VisitReason = VisitReason;
    }

    public String GetVisitSubReason() {
        return VisitSubReason;
    }

    public void SetVisitSubReason(String VisitSubReason) {
        this.VisitSubReason = VisitSubReason;
    }

    public String GetPurpose() {
        return Purpose;
    }

    public void SetPurpose(String Purpose) {
        this.Purpose = Purpose;
    }

    public double GetEstimateExpenseAmount() {
        return EstimateExpenseAmount;
    }

    public void SetEstimateExpenseAmount(double EstimateExpenseAmount) {
        this.EstimateExpenseAmount = EstimateExpenseAmount;
    }

    /**
     * This boolean is read through isBudgetedAmount, not a Get-prefixed getter like the rest, so
     * callers must use that exact name.
     */
    public boolean isBudgetedAmount() {
        return BudgetedAmount;
    }

    public void SetBudgetedAmount(boolean BudgetedAmount) {
        this.BudgetedAmount = BudgetedAmount;
    }

    public double GetActualExpenseAmount() {
        return ActualExpenseAmount;
    }

    public void SetActualExpenseAmount(double ActualExpenseAmount) {
        this.ActualExpenseAmount = ActualExpenseAmount;
    }

    public double GetFinanceApprovedAmount() {
        return FinanceApprovedAmount;
    }

    public void SetFinanceApprovedAmount(double FinanceApprovedAmount) {
        this.FinanceApprovedAmount = FinanceApprovedAmount;
    }

    public double GetDeviationApprovalAmount() {
        return DeviationApprovalAmount;
    }

    public void SetDeviationApprovalAmount(double DeviationApprovalAmount) {
        this.DeviationApprovalAmount = DeviationApprovalAmount;
    }

    public double GetDeviationApprovedAmount() {
        return DeviationApprovedAmount;
    }

    public void SetDeviationApprovedAmount(double DeviationApprovedAmount) {
        this.DeviationApprovedAmount = DeviationApprovedAmount;
    }

    public double GetFinalAmount() {
        return FinalAmount;
    }

    public void SetFinalAmount(double FinalAmount) {
        this.FinalAmount = FinalAmount;
    }

    public double GetPaidByCompany() {
        return PaidByCompany;
    }

    public void SetPaidByCompany(double PaidByCompany) {
        this.PaidByCompany = PaidByCompany;
    }

    public double GetPaidByEmployee() {
        return PaidByEmployee;
    }

    public void SetPaidByEmployee(double PaidByEmployee) {
        this.PaidByEmployee = PaidByEmployee;
    }

    public String GetFinalApprovalStatus() {
        return FinalApprovalStatus;
    }

    public void SetFinalApprovalStatus(String FinalApprovalStatus) {
        this.FinalApprovalStatus = FinalApprovalStatus;
    }

    public String GetTransTime() {
        return TransTime;
    }

    public void SetTransTime(String TransTime) {
        this.TransTime = TransTime;
    }

    /**
     * Returns the message from FillXML as-is. Realm is touched only when the parse produced at
     * least one row, so empty or unparseable input writes nothing.
     */
    public static String InsertUpdateRowsFromXML(final String sXML) {
        // The table must be final because the anonymous Transaction below captures it and reads it
        // inside execute.
        final NameValueTable oNameValueTable = new NameValueTable();
        // The parse result message is kept here and returned unchanged after any writes finish.
        String sRetMsg = oNameValueTable.FillXML(sXML, null);
        // This guard skips opening a transaction when FillXML yields no rows.
        if (oNameValueTable.size() > 0) {
            Realm realm = RealmInstancesCore.GetHRMInstance().GetRealm();
            // executeTransaction runs execute synchronously and commits all rows together. If any
            // row throws, the transaction is cancelled, so none of this batch's rows are saved.
            // The inner realm parameter shadows the outer variable and is the one used for writes.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for (NameValueRow oNVR : oNameValueTable) {
                        // A new unmanaged object is built for each row. Fields the row does not
                        // mention keep Java defaults (null, 0, 0.0, false), and the upsert writes
                        // those defaults over any values already stored for that TravelID. A
                        // partial row therefore clears the columns it leaves out.
                        TravelSummaryTable oTravelSummaryTable = new TravelSummaryTable();
                        FillRow(oTravelSummaryTable, oNVR);
                        // This inserts a new record, or replaces every column of the record whose
                        // TravelID matches.
                        realm.copyToRealmOrUpdate(oTravelSummaryTable);
                    }
                }
            });
        }
        return sRetMsg;
    }

    /**
     * Walks the row's entries in order and sets one field per entry whose name exactly matches a
     * case label; matching is case-sensitive. If a name repeats, the later entry wins.
     * Unrecognised names are skipped because the switch has no default. The passed object is
     * changed in place, and nothing is returned.
     */
    public static void FillRow(TravelSummaryTable oTravelSummaryTable, NameValueRow oNVR) {
        for (NameValueEntry oNVE : oNVR) {
            switch (oNVE.GetName()) {
                case "TravelID":
                    // The key is converted to Long through StringExtensions.ToLong. The stored
                    // TravelID is whatever that conversion yields for this text.
                    oTravelSummaryTable.SetTravelID(StringExtensions.ToLong(oNVE.GetValue()));
                    break;
                case "OfflineID":
                    oTravelSummaryTable.SetOfflineID(StringExtensions.ToLong(oNVE.GetValue()));
                    break;
                case "InputSource":
                    // Text columns are stored exactly as received, with no trimming or conversion.
                    oTravelSummaryTable.SetInputSource(oNVE.GetValue());
                    break;
                case "TravelNo":
                    oTravelSummaryTable.SetTravelNo(oNVE.GetValue());
                    break;
                // Case order does not matter. The end time is listed before the start time here,
                // but each entry still reaches its own setter.
                case "TravelEndDateTime":
                    oTravelSummaryTable.SetTravelEndDateTime(oNVE.GetValue());
                    break;
                case "TravelStartDateTime":
                    oTravelSummaryTable.SetTravelStartDateTime(oNVE.GetValue());
                    break;
                case "EmployeeID":
                    // Integer columns go through StringExtensions.ToInteger before being set on
                    // the primitive int fields.
                    oTravelSummaryTable.SetEmployeeID(StringExtensions.ToInteger(oNVE.GetValue()));
                    break;
                case "DepartmentID":
                    oTravelSummaryTable.SetDepartmentID(StringExtensions.ToInteger(oNVE.GetValue()));
                    break;
                case "DesignationID":
                    oTravelSummaryTable.SetDesignationID(StringExtensions.ToInteger(oNVE.GetValue()));
                    break;
                case "CompanyID":
                    oTravelSummaryTable.SetCompanyID(StringExtensions.ToInteger(oNVE.GetValue()));
                    break;
                case "Currency":
                    oTravelSummaryTable.SetCurrency(oNVE.GetValue());
                    break;
                case "VisitLocationClass":
                    oTravelSummaryTable.SetVisitLocationClass(oNVE.GetValue());
                    break;
                case "VisitLocationID":
                    oTravelSummaryTable.SetVisitLocationID(StringExtensions.ToInteger(oNVE.GetValue()));
                    break;
                case "VisitDepartment":
                    oTravelSummaryTable.SetVisitDepartment(oNVE.GetValue());
                    break;
                case "VisitReason":
                    oTravelSummaryTable.SetVisitReason(oNVE.GetValue());
                    break;
                case "VisitSubReason":
                    oTravelSummaryTable.SetVisitSubReason(oNVE.GetValue());
                    break;
                case "Purpose":
                    oTravelSummaryTable.SetPurpose(oNVE.GetValue());
                    break;
                case "EstimateExpenseAmount":
                    oTravelSummaryTable.SetEstimateExpenseAmount(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "BudgetedAmount":
                    // The flag is converted with StringExtensions.ToBoolean. When the entry is
                    // absent, the field stays false.
                    oTravelSummaryTable.SetBudgetedAmount(StringExtensions.ToBoolean(oNVE.GetValue()));
                    break;
                case "ActualExpenseAmount":
                    oTravelSummaryTable.SetActualExpenseAmount(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "FinanceApprovedAmount":
                    oTravelSummaryTable.SetFinanceApprovedAmount(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "DeviationApprovalAmount":
                    oTravelSummaryTable.SetDeviationApprovalAmount(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "DeviationApprovedAmount":
                    oTravelSummaryTable.SetDeviationApprovedAmount(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "FinalAmount":
                    oTravelSummaryTable.SetFinalAmount(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "PaidByCompany":
                    oTravelSummaryTable.SetPaidByCompany(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "PaidByEmployee":
                    oTravelSummaryTable.SetPaidByEmployee(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                // The approval status is copied as plain text. This method does not check it
                // against any fixed set of values.
                case "FinalApprovalStatus":
                    oTravelSummaryTable.SetFinalApprovalStatus(oNVE.GetValue());
                    break;
                // This is the last recognised name. Any entry after it that matches no case is
                // dropped without notice.
                case "TransTime":
                    oTravelSummaryTable.SetTransTime(oNVE.GetValue());
                    break;
            }
        }
    }
}
