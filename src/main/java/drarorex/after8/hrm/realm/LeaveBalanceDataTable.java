/*
 * Caches leave balances per leave type in the HRM Realm and works out what remains after pending
 * use. InsertUpdateRowsFromXML parses the XML into name/value rows and queues an asynchronous
 * Realm transaction, which fills one object per row through FillRow and upserts it by LeaveType.
 * GetNetBalance combines the stored Balance and Applied with LocalApplied, which lives only in
 * memory.
 */
package drarorex.after8.hrm.realm;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import drarorex.after8.core.RealmInstancesCore;

import fenreno.collections.NameValueEntry;
import fenreno.collections.NameValueRow;
import fenreno.collections.NameValueTable;
import fenreno.extensions.StringExtensions;

// PK - LeaveType


public class LeaveBalanceDataTable extends RealmObject {
    private String EmployeeID;

    /**
     * LeaveType alone is the key, so the store holds one balance per leave type. A later row with
     * the same type replaces the earlier one, whatever its EmployeeID.
     */
    @PrimaryKey
    private String LeaveType;
    private double Balance;
    private double Applied;


    /**
     * Realm skips this field, so the upsert never stores it, and a value set here exists only on
     * the object it was set on.
     */
    @Ignore // Not Persisted
    private double LocalApplied;

    public String GetEmployeeID() {
        return EmployeeID;
    }

    public void SetEmployeeID(String sEmployeeID) {
        EmployeeID = sEmployeeID;
    }

    public String GetLeaveType() {
        return LeaveType;
    }

    public void SetLeaveType(String sLeaveType) {
        LeaveType = sLeaveType;
    }

    public double GetBalance() {
        return Balance;
    }

    public void SetBalance(double dBalance) {
        this.Balance = dBalance;
    }

    public double GetApplied() {
        return Applied;
    }

    public void SetApplied(double dApplied) {
        this.Applied = dApplied;
    }

    public double GetLocalApplied() {
        return LocalApplied;
    }

    public void SetLocalApplied(double dLocalApplied) {
        this.LocalApplied = dLocalApplied;
    }


    /**
     * Subtracts both stored and local applied days from the balance: Balance 12, Applied 3 and
     * LocalApplied 2 give 7. The result goes negative when more is applied than held.
     */
    public double GetNetBalance() {
        return (GetBalance() - (GetApplied() + GetLocalApplied()));
    }


    public static String InsertUpdateRowsFromXML(String sXML) {
        NameValueTable oNameValueTable = new NameValueTable();
        String sRetMsg = oNameValueTable.FillXML(sXML, null);
        if (oNameValueTable.size() > 0) {
            // Get a Realm instance for this thread
            Realm realm = RealmInstancesCore.GetHRMInstance().GetRealm();

            // executeTransactionAsync returns at once and runs the loop on a background thread. So
            // sRetMsg is returned before the rows are committed, and a read made straight after
            // may still see old data. The loop has to use the execute parameter, not the outer
            // realm.
            realm.executeTransactionAsync(new Realm.Transaction() {
                public void execute(Realm realm) {
                    for (NameValueRow oNVR : oNameValueTable) {
                        LeaveBalanceDataTable oLeaveBalanceDataTable = new LeaveBalanceDataTable();
                        LeaveBalanceDataTable.FillRow(oLeaveBalanceDataTable, oNVR);
                        realm.copyToRealmOrUpdate(oLeaveBalanceDataTable); // update existing row or create another
                    }
                }
            });
        }
        return sRetMsg;

    }

    public static void FillRow(LeaveBalanceDataTable oLeaveBalanceDataTable, NameValueRow oNVR) {


        for (NameValueEntry oNVE : oNVR) {
            switch (oNVE.GetName()) {

                case "EmployeeID":
                    oLeaveBalanceDataTable.SetEmployeeID(oNVE.GetValue());
                    break;
                case "LeaveType":
                    oLeaveBalanceDataTable.SetLeaveType(oNVE.GetValue());
                    break;
                case "Balance":
                    oLeaveBalanceDataTable.SetBalance(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "Applied":
                    oLeaveBalanceDataTable.SetApplied(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;

            }
        }
    }
}
