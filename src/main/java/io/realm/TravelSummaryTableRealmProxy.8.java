/*
 * Binds the TravelSummaryTable model to a Realm table row. Each proxy carries a ProxyState, and
 * the nested column-info class looks up the index of each of the 28 named columns once, keeping
 * the results both as fields and in a name-to-index map. The static update copies every column
 * value except TravelID from one object onto another through the accessor interface, then returns
 * the target. Identity depends only on the row: equals and hashCode use the Realm file path, the
 * table name and the row index, never column values. toString reads every column through the
 * accessors to build a debug string.
 */
package io.realm;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import java.util.HashMap;
import java.util.Map;

import drarorex.after8.hrm.realm.TravelSummaryTable;

/**
 * Extends the model class and implements both the Realm proxy contract and the accessor interface,
 * so any instance can be cast to TravelSummaryTableRealmProxyInterface, as update and toString
 * expect.
 */
public class TravelSummaryTableRealmProxy extends TravelSummaryTable implements RealmObjectProxy,
        TravelSummaryTableRealmProxyInterface {
    /**
     * Per-instance link to the owning Realm and row. hashCode, equals and realmGet$proxyState all
     * dereference it, so those methods need it to be set to a state that has both a realm and a
     * row.
     */
    private ProxyState<TravelSummaryTable> proxyState;

    /**
     * Overwrites realmObject's columns with newObject's values using one getter/setter pair per
     * column, in the same order as the column info. TravelID is never read or written here, so the
     * target keeps its own TravelID. Both arguments are cast to the accessor interface, so both
     * must implement it. A null newObject throws on the first getter. Setters run one at a time,
     * so if one throws, the columns before it have already changed.
     */
    static TravelSummaryTable update(Realm realm, TravelSummaryTable realmObject, TravelSummaryTable newObject,
            Map<RealmModel, RealmObjectProxy> cache) {
        ((TravelSummaryTableRealmProxyInterface) realmObject)
                .realmSet$OfflineID(((TravelSummaryTableRealmProxyInterface) newObject).realmGet$OfflineID());
        ((TravelSummaryTableRealmProxyInterface) realmObject)
                .realmSet$InputSource(((TravelSummaryTableRealmProxyInterface) newObject).realmGet$InputSource());
        ((TravelSummaryTableRealmProxyInterface) realmObject)
                .realmSet$TravelNo(((TravelSummaryTableRealmProxyInterface) newObject).realmGet$TravelNo());
        ((TravelSummaryTableRealmProxyInterface) realmObject)
                .realmSet$TravelStartDateTime(((TravelSummaryTableRealmProxyInterface) newObject)
                .realmGet$TravelStartDateTime());
        ((TravelSummaryTableRealmProxyInterface) realmObject)
                .realmSet$TravelEndDateTime(((TravelSummaryTableRealmProxyInterface) newObject)
                .realmGet$TravelEndDateTime());
        ((TravelSummaryTableRealmProxyInterface) realmObject)
                .realmSet$EmployeeID(((TravelSummaryTableRealmProxyInterface) newObject).realmGet$EmployeeID());
        ((TravelSummaryTableRealmProxyInterface) realmObject)
                .realmSet$DepartmentID(((TravelSummaryTableRealmProxyInterface) newObject).realmGet$DepartmentID());
        ((TravelSummaryTableRealmProxyInterface) realmObject)
                .realmSet$DesignationID(((TravelSummaryTableRealmProxyInterface) newObject).realmGet$DesignationID());
        ((TravelSummaryTableRealmProxyInterface) realmObject)
                .realmSet$CompanyID(((TravelSummaryTableRealmProxyInterface) newObject).realmGet$CompanyID());
        ((TravelSummaryTableRealmProxyInterface) realmObject)
                .realmSet$Currency(((TravelSummaryTableRealmProxyInterface) newObject).realmGet$Currency());
        ((TravelSummaryTableRealmProxyInterface) realmObject)
                .realmSet$VisitLocationClass(((TravelSummaryTableRealmProxyInterface) newObject)
                .realmGet$VisitLocationClass());
        ((TravelSummaryTableRealmProxyInterface) realmObject)
                .realmSet$VisitLocationID(((TravelSummaryTableRealmProxyInterface) newObject).realmGet$VisitLocationID());
        ((TravelSummaryTableRealmProxyInterface) realmObject)
                .realmSet$VisitDepartment(((TravelSummaryTableRealmProxyInterface) newObject).realmGet$VisitDepartment());
        ((TravelSummaryTableRealmProxyInterface) realmObject)
                .realmSet$VisitReason(((TravelSummaryTableRealmProxyInterface) newObject).realmGet$VisitReason());
        ((TravelSummaryTableRealmProxyInterface) realmObject)
                .realmSet$VisitSubReason(((TravelSummaryTableRealmProxyInterface) newObject).realmGet$VisitSubReason());
        ((TravelSummaryTableRealmProxyInterface) realmObject)
                .realmSet$Purpose(((TravelSummaryTableRealmProxyInterface) newObject).realmGet$Purpose());
        ((TravelSummaryTableRealmProxyInterface) realmObject)
                .realmSet$EstimateExpenseAmount(((TravelSummaryTableRealmProxyInterface) newObject)
                .realmGet$EstimateExpenseAmount());
        ((TravelSummaryTableRealmProxyInterface) realmObject)
                .realmSet$BudgetedAmount(((TravelSummaryTableRealmProxyInterface) newObject).realmGet$BudgetedAmount());
        ((TravelSummaryTableRealmProxyInterface) realmObject)
                .realmSet$ActualExpenseAmount(((TravelSummaryTableRealmProxyInterface) newObject)
                .realmGet$ActualExpenseAmount());
        ((TravelSummaryTableRealmProxyInterface) realmObject)
                .realmSet$FinanceApprovedAmount(((TravelSummaryTableRealmProxyInterface) newObject)
                .realmGet$FinanceApprovedAmount());
        ((TravelSummaryTableRealmProxyInterface) realmObject)
                .realmSet$DeviationApprovalAmount(((TravelSummaryTableRealmProxyInterface) newObject)
                .realmGet$DeviationApprovalAmount());
        ((TravelSummaryTableRealmProxyInterface) realmObject)
                .realmSet$DeviationApprovedAmount(((TravelSummaryTableRealmProxyInterface) newObject)
                .realmGet$DeviationApprovedAmount());
        ((TravelSummaryTableRealmProxyInterface) realmObject)
                .realmSet$FinalAmount(((TravelSummaryTableRealmProxyInterface) newObject).realmGet$FinalAmount());
        ((TravelSummaryTableRealmProxyInterface) realmObject)
                .realmSet$PaidByCompany(((TravelSummaryTableRealmProxyInterface) newObject).realmGet$PaidByCompany());
        ((TravelSummaryTableRealmProxyInterface) realmObject)
                .realmSet$PaidByEmployee(((TravelSummaryTableRealmProxyInterface) newObject).realmGet$PaidByEmployee());
        ((TravelSummaryTableRealmProxyInterface) realmObject)
                .realmSet$FinalApprovalStatus(((TravelSummaryTableRealmProxyInterface) newObject)
                .realmGet$FinalApprovalStatus());
        ((TravelSummaryTableRealmProxyInterface) realmObject)
                .realmSet$TransTime(((TravelSummaryTableRealmProxyInterface) newObject).realmGet$TransTime());
        // Returns the same target instance that was passed in, now holding newObject's values; no
        // new object is created.
        return realmObject;
    }

    /**
     * Renders every column, TravelID first and TransTime last, as {Name:value} pairs separated by
     * commas inside a header and square brackets. For an object whose TravelID is 5 and OfflineID
     * is null, the text begins TravelSummaryTable = [{TravelID:5},{OfflineID:null}, and ends with
     * the TransTime pair followed by ].
     */
    @Override
    public String toString() {
        // Checked before any accessor runs, so an object that RealmObject.isValid rejects gives
        // the fixed text Invalid object and its row is never read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The header and the opening bracket are written once; every pair after it is appended in
        // a fixed column order.
        StringBuilder stringBuilder = new StringBuilder("TravelSummaryTable = [");
        stringBuilder.append("{TravelID:");
        // The Object cast makes the conditional expression's type Object, so a non-null value goes
        // through append(Object), and otherwise the literal text null is appended.
        stringBuilder.append(realmGet$TravelID() != null ? (Object) realmGet$TravelID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{OfflineID:");
        stringBuilder.append(realmGet$OfflineID() != null ? (Object) realmGet$OfflineID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{InputSource:");
        // Columns with a null check print the word null when they have no value, in the same form
        // as the key columns above.
        stringBuilder.append(realmGet$InputSource() != null ? realmGet$InputSource() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TravelNo:");
        stringBuilder.append(realmGet$TravelNo() != null ? realmGet$TravelNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TravelStartDateTime:");
        stringBuilder.append(realmGet$TravelStartDateTime() != null ? realmGet$TravelStartDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TravelEndDateTime:");
        stringBuilder.append(realmGet$TravelEndDateTime() != null ? realmGet$TravelEndDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{EmployeeID:");
        // EmployeeID and the other ID columns are appended straight from their getters with no
        // null check, using whichever append overload matches the getter's return type.
        stringBuilder.append(realmGet$EmployeeID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DepartmentID:");
        stringBuilder.append(realmGet$DepartmentID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DesignationID:");
        stringBuilder.append(realmGet$DesignationID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CompanyID:");
        stringBuilder.append(realmGet$CompanyID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Currency:");
        // Currency goes back to the null-checked form, like the other text-like columns.
        stringBuilder.append(realmGet$Currency() != null ? realmGet$Currency() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VisitLocationClass:");
        stringBuilder.append(realmGet$VisitLocationClass() != null ? realmGet$VisitLocationClass() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VisitLocationID:");
        stringBuilder.append(realmGet$VisitLocationID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VisitDepartment:");
        stringBuilder.append(realmGet$VisitDepartment() != null ? realmGet$VisitDepartment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VisitReason:");
        stringBuilder.append(realmGet$VisitReason() != null ? realmGet$VisitReason() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VisitSubReason:");
        stringBuilder.append(realmGet$VisitSubReason() != null ? realmGet$VisitSubReason() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Purpose:");
        stringBuilder.append(realmGet$Purpose() != null ? realmGet$Purpose() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{EstimateExpenseAmount:");
        // Amount columns are also appended directly, so their printed form comes from the append
        // overload for the getter's type.
        stringBuilder.append(realmGet$EstimateExpenseAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{BudgetedAmount:");
        stringBuilder.append(realmGet$BudgetedAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ActualExpenseAmount:");
        stringBuilder.append(realmGet$ActualExpenseAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FinanceApprovedAmount:");
        stringBuilder.append(realmGet$FinanceApprovedAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DeviationApprovalAmount:");
        stringBuilder.append(realmGet$DeviationApprovalAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DeviationApprovedAmount:");
        stringBuilder.append(realmGet$DeviationApprovedAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FinalAmount:");
        stringBuilder.append(realmGet$FinalAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PaidByCompany:");
        // PaidByCompany and PaidByEmployee are appended directly, like the amounts.
        stringBuilder.append(realmGet$PaidByCompany());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PaidByEmployee:");
        stringBuilder.append(realmGet$PaidByEmployee());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FinalApprovalStatus:");
        // FinalApprovalStatus and TransTime go back to the null-checked form.
        stringBuilder.append(realmGet$FinalApprovalStatus() != null ? realmGet$FinalApprovalStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TransTime:");
        stringBuilder.append(realmGet$TransTime() != null ? realmGet$TransTime() : "null");
        stringBuilder.append("}");
        // TransTime is the last pair, so no comma follows it before the closing bracket.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the stored ProxyState itself, the same object that hashCode and equals read for the
     * path, table and row.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes where the object lives, not what it holds. Two proxies for the same row of the same
     * table in the same Realm file hash alike, and changing a column value leaves the hash
     * unchanged, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        // These are the same three components that equals compares, in the same order.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();
        // Uses the 17/31 combination. Example: with a null path and a null table name, both terms
        // are 0, giving 31*17 = 527 and then 31*527 = 16337. A row index of 3 then gives 31*16337
        // + 3 = 506450.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR-ing the high 32 bits into the low ones before the int cast means indexes that differ
        // only above bit 31 still change the hash. For index 3 the high half is 0, so the term is
        // just 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Returns true only when the other object is a proxy of exactly this class bound to the same
     * Realm path, table name and row index. Column values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals this one. A
        // null argument returns false before any field is touched.
        if (o == null || getClass() != o.getClass())
            return false;

        // The class check above guarantees this cast succeeds.
        TravelSummaryTableRealmProxy aTravelSummaryTable = (TravelSummaryTableRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTravelSummaryTable.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, but a null path against a non-null
        // one does not. The table-name check below follows the same pattern.
        if (path != null ? !path.equals(otherPath) : otherPath != null)
            return false;
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTravelSummaryTable.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        // Same file and table but a different row index means a different row, so the objects are
        // not equal.
        if (proxyState.getRow$realm().getIndex() != aTravelSummaryTable.proxyState.getRow$realm().getIndex())
            return false;

        return true;
    }

    /**
     * Holds one column index per model field, looked up by column name when constructed. The
     * indexes are kept as public long fields and also in a name-keyed map given to the base class.
     */
    static final class TravelSummaryTableColumnInfo extends ColumnInfo implements Cloneable {
        /**
         * Each field stores the index that getValidColumnIndex returned for the column of the same
         * name. The fields are set in the constructor and by copyColumnInfoFrom.
         */
        public long TravelIDIndex;
        public long OfflineIDIndex;
        public long InputSourceIndex;
        public long TravelNoIndex;
        public long TravelStartDateTimeIndex;
        public long TravelEndDateTimeIndex;
        public long EmployeeIDIndex;
        public long DepartmentIDIndex;
        public long DesignationIDIndex;
        public long CompanyIDIndex;
        public long CurrencyIndex;
        public long VisitLocationClassIndex;
        public long VisitLocationIDIndex;
        public long VisitDepartmentIndex;
        public long VisitReasonIndex;
        public long VisitSubReasonIndex;
        public long PurposeIndex;
        public long EstimateExpenseAmountIndex;
        public long BudgetedAmountIndex;
        public long ActualExpenseAmountIndex;
        public long FinanceApprovedAmountIndex;
        public long DeviationApprovalAmountIndex;
        public long DeviationApprovedAmountIndex;
        public long FinalAmountIndex;
        public long PaidByCompanyIndex;
        public long PaidByEmployeeIndex;
        public long FinalApprovalStatusIndex;
        public long TransTimeIndex;

        /**
         * Resolves all 28 columns against the given table with one getValidColumnIndex call per
         * column, passing the Realm path, the table, the class name TravelSummaryTable and the
         * column name. Each result is stored in its field and in the map. The map is installed
         * only after every lookup has returned.
         */
        TravelSummaryTableColumnInfo(String path, Table table) {
            // The initial capacity of 28 equals the number of columns added below. A new column
            // needs its own field, lookup, map entry and copy line in copyColumnInfoFrom.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(28);
            // Each lookup is copied into the map right away under the same column name, so after
            // construction a column's field and its map entry hold the same index.
            TravelIDIndex = getValidColumnIndex(path, table, "TravelSummaryTable", "TravelID");
            indicesMap.put("TravelID", TravelIDIndex);
            OfflineIDIndex = getValidColumnIndex(path, table, "TravelSummaryTable", "OfflineID");
            indicesMap.put("OfflineID", OfflineIDIndex);
            InputSourceIndex = getValidColumnIndex(path, table, "TravelSummaryTable", "InputSource");
            indicesMap.put("InputSource", InputSourceIndex);
            TravelNoIndex = getValidColumnIndex(path, table, "TravelSummaryTable", "TravelNo");
            indicesMap.put("TravelNo", TravelNoIndex);
            TravelStartDateTimeIndex = getValidColumnIndex(path, table, "TravelSummaryTable", "TravelStartDateTime");
            indicesMap.put("TravelStartDateTime", TravelStartDateTimeIndex);
            TravelEndDateTimeIndex = getValidColumnIndex(path, table, "TravelSummaryTable", "TravelEndDateTime");
            indicesMap.put("TravelEndDateTime", TravelEndDateTimeIndex);
            EmployeeIDIndex = getValidColumnIndex(path, table, "TravelSummaryTable", "EmployeeID");
            indicesMap.put("EmployeeID", EmployeeIDIndex);
            DepartmentIDIndex = getValidColumnIndex(path, table, "TravelSummaryTable", "DepartmentID");
            indicesMap.put("DepartmentID", DepartmentIDIndex);
            DesignationIDIndex = getValidColumnIndex(path, table, "TravelSummaryTable", "DesignationID");
            indicesMap.put("DesignationID", DesignationIDIndex);
            CompanyIDIndex = getValidColumnIndex(path, table, "TravelSummaryTable", "CompanyID");
            indicesMap.put("CompanyID", CompanyIDIndex);
            CurrencyIndex = getValidColumnIndex(path, table, "TravelSummaryTable", "Currency");
            indicesMap.put("Currency", CurrencyIndex);
            VisitLocationClassIndex = getValidColumnIndex(path, table, "TravelSummaryTable", "VisitLocationClass");
            indicesMap.put("VisitLocationClass", VisitLocationClassIndex);
            VisitLocationIDIndex = getValidColumnIndex(path, table, "TravelSummaryTable", "VisitLocationID");
            indicesMap.put("VisitLocationID", VisitLocationIDIndex);
            VisitDepartmentIndex = getValidColumnIndex(path, table, "TravelSummaryTable", "VisitDepartment");
            indicesMap.put("VisitDepartment", VisitDepartmentIndex);
            VisitReasonIndex = getValidColumnIndex(path, table, "TravelSummaryTable", "VisitReason");
            indicesMap.put("VisitReason", VisitReasonIndex);
            VisitSubReasonIndex = getValidColumnIndex(path, table, "TravelSummaryTable", "VisitSubReason");
            indicesMap.put("VisitSubReason", VisitSubReasonIndex);
            PurposeIndex = getValidColumnIndex(path, table, "TravelSummaryTable", "Purpose");
            indicesMap.put("Purpose", PurposeIndex);
            EstimateExpenseAmountIndex = getValidColumnIndex(path, table, "TravelSummaryTable", "EstimateExpenseAmount");
            indicesMap.put("EstimateExpenseAmount", EstimateExpenseAmountIndex);
            BudgetedAmountIndex = getValidColumnIndex(path, table, "TravelSummaryTable", "BudgetedAmount");
            indicesMap.put("BudgetedAmount", BudgetedAmountIndex);
            ActualExpenseAmountIndex = getValidColumnIndex(path, table, "TravelSummaryTable", "ActualExpenseAmount");
            indicesMap.put("ActualExpenseAmount", ActualExpenseAmountIndex);
            FinanceApprovedAmountIndex = getValidColumnIndex(path, table, "TravelSummaryTable", "FinanceApprovedAmount");
            indicesMap.put("FinanceApprovedAmount", FinanceApprovedAmountIndex);
            // The two deviation columns differ only in Approval versus Approved, so each name must
            // match its own field exactly.
            DeviationApprovalAmountIndex = getValidColumnIndex(path, table, "TravelSummaryTable",
                    "DeviationApprovalAmount");
            indicesMap.put("DeviationApprovalAmount", DeviationApprovalAmountIndex);
            DeviationApprovedAmountIndex = getValidColumnIndex(path, table, "TravelSummaryTable",
                    "DeviationApprovedAmount");
            indicesMap.put("DeviationApprovedAmount", DeviationApprovedAmountIndex);
            FinalAmountIndex = getValidColumnIndex(path, table, "TravelSummaryTable", "FinalAmount");
            indicesMap.put("FinalAmount", FinalAmountIndex);
            PaidByCompanyIndex = getValidColumnIndex(path, table, "TravelSummaryTable", "PaidByCompany");
            indicesMap.put("PaidByCompany", PaidByCompanyIndex);
            PaidByEmployeeIndex = getValidColumnIndex(path, table, "TravelSummaryTable", "PaidByEmployee");
            indicesMap.put("PaidByEmployee", PaidByEmployeeIndex);
            FinalApprovalStatusIndex = getValidColumnIndex(path, table, "TravelSummaryTable", "FinalApprovalStatus");
            indicesMap.put("FinalApprovalStatus", FinalApprovalStatusIndex);
            TransTimeIndex = getValidColumnIndex(path, table, "TravelSummaryTable", "TransTime");
            indicesMap.put("TransTime", TransTimeIndex);

            // Passes the completed name-to-index map to the base class.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index field from another instance of this same class, so this object
         * then resolves each column exactly as the other does. A ColumnInfo of another class fails
         * the cast below with ClassCastException before any field changes.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast comes first, so a wrong argument type leaves every field of this object as
            // it was.
            final TravelSummaryTableColumnInfo otherInfo = (TravelSummaryTableColumnInfo) other;
            this.TravelIDIndex = otherInfo.TravelIDIndex;
            this.OfflineIDIndex = otherInfo.OfflineIDIndex;
            this.InputSourceIndex = otherInfo.InputSourceIndex;
            this.TravelNoIndex = otherInfo.TravelNoIndex;
            this.TravelStartDateTimeIndex = otherInfo.TravelStartDateTimeIndex;
            this.TravelEndDateTimeIndex = otherInfo.TravelEndDateTimeIndex;
            this.EmployeeIDIndex = otherInfo.EmployeeIDIndex;
            this.DepartmentIDIndex = otherInfo.DepartmentIDIndex;
            this.DesignationIDIndex = otherInfo.DesignationIDIndex;
            this.CompanyIDIndex = otherInfo.CompanyIDIndex;
            this.CurrencyIndex = otherInfo.CurrencyIndex;
            this.VisitLocationClassIndex = otherInfo.VisitLocationClassIndex;
            this.VisitLocationIDIndex = otherInfo.VisitLocationIDIndex;
            this.VisitDepartmentIndex = otherInfo.VisitDepartmentIndex;
            this.VisitReasonIndex = otherInfo.VisitReasonIndex;
            this.VisitSubReasonIndex = otherInfo.VisitSubReasonIndex;
            this.PurposeIndex = otherInfo.PurposeIndex;
            this.EstimateExpenseAmountIndex = otherInfo.EstimateExpenseAmountIndex;
            this.BudgetedAmountIndex = otherInfo.BudgetedAmountIndex;
            this.ActualExpenseAmountIndex = otherInfo.ActualExpenseAmountIndex;
            this.FinanceApprovedAmountIndex = otherInfo.FinanceApprovedAmountIndex;
            this.DeviationApprovalAmountIndex = otherInfo.DeviationApprovalAmountIndex;
            this.DeviationApprovedAmountIndex = otherInfo.DeviationApprovedAmountIndex;
            this.FinalAmountIndex = otherInfo.FinalAmountIndex;
            this.PaidByCompanyIndex = otherInfo.PaidByCompanyIndex;
            this.PaidByEmployeeIndex = otherInfo.PaidByEmployeeIndex;
            this.FinalApprovalStatusIndex = otherInfo.FinalApprovalStatusIndex;
            this.TransTimeIndex = otherInfo.TransTimeIndex;

            // The map comes from the other instance's getIndicesMap, so afterwards both objects
            // report the same name-to-index pairs as the fields just copied.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the base-class clone to this type, so callers get a TravelSummaryTableColumnInfo
         * without casting. Cloneable on this class allows the clone to go ahead.
         */
        @Override
        public final TravelSummaryTableColumnInfo clone() {
            return (TravelSummaryTableColumnInfo) super.clone();
        }
    }
}
