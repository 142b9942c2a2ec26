/*
 * Keeps leave ledger entries in the HRM Realm, each with credit and debit days, a balance and
 * remarks, and loads them from XML. InsertUpdateRowsFromXML parses the XML into name/value rows,
 * then queues an asynchronous Realm transaction. That transaction builds a fresh object per row,
 * fills it through FillRow and upserts it by EntryID. The FillXML message is returned straight
 * away, whatever the later outcome of the write.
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

// PK - No. EntryID

public class LeaveLedgerDataTable extends RealmObject {

    /**
     * Entries are matched on EntryID only, so resending an entry with the same ID overwrites it
     * instead of adding a second ledger line.
     */
    @PrimaryKey
    private String EntryID;
    private String EntryDate;
    private String LeaveType;
    private double CreditDays;
    private double DebitDays;
    /**
     * Balance is stored as sent with each entry; nothing here recomputes it from CreditDays and
     * DebitDays.
     */
    private double Balance;
    private String StandardRemark;
    private String OptionalRemark;
    private String ApprovalRemark;

    public String GetEntryID() {
        return EntryID;
    }

    public void SetEntryID(String entryID) {
        EntryID = entryID;
    }

    public String GetEntryDate() {
        return EntryDate;
    }

    public void SetEntryDate(String entryDate) {
        EntryDate = entryDate;
    }

    public String GetLeaveType() {
        return LeaveType;
    }

    public void SetLeaveType(String leaveType) {
        LeaveType = leaveType;
    }

    public double GetCreditDays() {
        return CreditDays;
    }

    public void SetCreditDays(double creditDays) {
        CreditDays = creditDays;
    }

    public double GetDebitDays() {
        return DebitDays;
    }

    public void SetDebitDays(double debitDays) {
        DebitDays = debitDays;
    }

    public double GetBalance() {
        return Balance;
    }

    public void SetBalance(double balance) {
        Balance = balance;
    }

    public String GetStandardRemark() {
        return StandardRemark;
    }

    public void SetStandardRemark(String standardRemark) {
        StandardRemark = standardRemark;
    }

    public String GetOptionalRemark() {
        return OptionalRemark;
    }

    public void SetOptionalRemark(String optionalRemark) {
        OptionalRemark = optionalRemark;
    }

    public String GetApprovalRemark() {
        return ApprovalRemark;
    }

    public void SetApprovalRemark(String approvalRemark) {
        ApprovalRemark = approvalRemark;
    }


    /**
     * The write happens after this returns, because executeTransactionAsync runs it on a
     * background thread. The caller can't rely on the rows being present yet, and with no callback
     * passed, a failure inside the transaction is not reported back here.
     */
    public static String InsertUpdateRowsFromXML(String sXML) {
        NameValueTable oNameValueTable = new NameValueTable();
        String sRetMsg = oNameValueTable.FillXML(sXML, null);
        if (oNameValueTable.size() > 0) {
            // Get a Realm instance for this thread
            final Realm realm = RealmInstancesCore.GetHRMInstance().GetRealm();

            realm.executeTransactionAsync(new Realm.Transaction() {
                public void execute(Realm realm) {
                    for (NameValueRow oNVR : oNameValueTable) {
                        // A fresh object for each row keeps values from one ledger entry out of
                        // the next; fields missing from the row stay null or 0.0.
                        LeaveLedgerDataTable oLeaveLedgerDataTable = new LeaveLedgerDataTable();
                        LeaveLedgerDataTable.FillRow(oLeaveLedgerDataTable, oNVR);
                        // The whole object is copied, so updating an existing EntryID clears any
                        // field the new row leaves out, such as an OptionalRemark sent earlier.
                        realm.copyToRealmOrUpdate(oLeaveLedgerDataTable); // update existing row or create another
                    }
                }
            });
        }
        return sRetMsg;

    }

    public static void FillRow(LeaveLedgerDataTable oLeaveLedgerDataTable, NameValueRow oNVR) {


        for (NameValueEntry oNVE : oNVR) {
            switch (oNVE.GetName()) {

                case "EntryID":
                    oLeaveLedgerDataTable.SetEntryID(oNVE.GetValue());
                    break;
                case "EntryDate":
                    oLeaveLedgerDataTable.SetEntryDate(oNVE.GetValue());
                    break;
                case "LeaveType":
                    oLeaveLedgerDataTable.SetLeaveType(oNVE.GetValue());
                    break;
                case "CreditDays":
                    oLeaveLedgerDataTable.SetCreditDays(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "DebitDays":
                    oLeaveLedgerDataTable.SetDebitDays(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "Balance":
                    oLeaveLedgerDataTable.SetBalance(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "StandardRemark":
                    oLeaveLedgerDataTable.SetStandardRemark(oNVE.GetValue());
                    break;
                case "OptionalRemark":
                    oLeaveLedgerDataTable.SetOptionalRemark(oNVE.GetValue());
                    break;
                case "ApprovalRemark":
                    oLeaveLedgerDataTable.SetApprovalRemark(oNVE.GetValue());
                    break;

            }
        }
    }
}
