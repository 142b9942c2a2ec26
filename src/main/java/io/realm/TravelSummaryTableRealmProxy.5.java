/*
 * Copies TravelSummaryTable objects into a Realm and inserts them as raw rows. The key is the
 * TravelID primary key. copyOrUpdate first rejects objects owned by a Realm on another thread and
 * returns objects this Realm already manages. Otherwise it either binds an existing row found by
 * TravelID and hands off to update, or calls copy to create a new managed object and set each
 * field through the proxy interface setters. insert skips object creation: it writes each field
 * straight into the native table by column index and throws on a duplicate key. Both paths share a
 * cache that maps each source object to its result, so a source seen twice within one call tree is
 * processed once.
 */
package io.realm;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import java.util.Collections;
import java.util.Map;

import drarorex.after8.hrm.realm.TravelSummaryTable;

/**
 * Extends the model and implements the proxy interfaces, so the static methods below can cast any
 * TravelSummaryTable to TravelSummaryTableRealmProxyInterface and reach its realmGet$/realmSet$
 * accessors.
 */
public class TravelSummaryTableRealmProxy extends TravelSummaryTable
    implements RealmObjectProxy, TravelSummaryTableRealmProxyInterface {

    /**
     * Per-instance column index table; the static methods below fetch their own copy from
     * realm.schema rather than reading this field.
     */
    private TravelSummaryTableColumnInfo columnInfo;

    @SuppressWarnings("cast")
    public static TravelSummaryTable copyOrUpdate(Realm realm, TravelSummaryTable object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Managed objects are bound to the thread of their Realm, so an object from another
        // thread's instance is refused before anything is read from it.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Already managed by this Realm: nothing to copy.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // The check compares file paths, so an object from another instance on the same thread
            // and file is also returned as is.
            return object;
        }
        // Thread-local context that a proxy's constructor reads to learn which Realm and row it is
        // bound to.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit means this source was already copied earlier in the same operation;
        // returning that result keeps one managed object per source.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TravelSummaryTable) cachedRealmObject;
        }

        TravelSummaryTable realmObject = null;
        // Starts as the caller's flag but drops to false when no row has the key, so update=true
        // with an unknown TravelID falls back to creating the row.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(TravelSummaryTable.class);
            long pkColumnIndex = table.getPrimaryKey();
            Number value = ((TravelSummaryTableRealmProxyInterface) object).realmGet$TravelID();
            long rowIndex = Table.NO_MATCH;
            // A null key cannot go through findFirstLong, so it is matched against a row whose
            // primary key cell is null.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$TravelID());
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The context must be set before the proxy is constructed on the next line, so
                    // that the new instance binds to the found row and its column info.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(TravelSummaryTable.class), false, Collections.<String> emptyList());
                    realmObject = new TravelSummaryTableRealmProxy();
                    // Cached before the field update runs, so a reference back to this same source
                    // during the update resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Cleared in finally so a stale row binding cannot leak into the next proxy
                    // built on this thread, even if construction throws.
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // Row exists: its fields are overwritten from the source and the bound proxy is
            // returned.
            return update(realm, realmObject, object, cache);
        } else {
            // No row matched or update was off; update is still passed through so nested copies
            // follow the same mode.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed object whose primary key is the source's TravelID, then copies every
     * other field onto it. A cache hit returns the earlier result without creating anything.
     */
    public static TravelSummaryTable copy(Realm realm, TravelSummaryTable newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TravelSummaryTable) cachedRealmObject;
        }

        // The primary key is supplied at creation time, which is why TravelID is not among the
        // setters below.
        TravelSummaryTable realmObject = realm.createObjectInternal(TravelSummaryTable.class, ((TravelSummaryTableRealmProxyInterface) newObject).realmGet$TravelID(), false, Collections.<String>emptyList());
        // Cached immediately after creation so any later lookup of the same source within this
        // operation returns this object.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        TravelSummaryTableRealmProxyInterface realmObjectSource = (TravelSummaryTableRealmProxyInterface) newObject;
        TravelSummaryTableRealmProxyInterface realmObjectCopy = (TravelSummaryTableRealmProxyInterface) realmObject;

        // Every remaining field is read from the source through the interface and written through
        // the managed object's setters, in declaration order.
        realmObjectCopy.realmSet$OfflineID(realmObjectSource.realmGet$OfflineID());
        realmObjectCopy.realmSet$InputSource(realmObjectSource.realmGet$InputSource());
        realmObjectCopy.realmSet$TravelNo(realmObjectSource.realmGet$TravelNo());
        realmObjectCopy.realmSet$TravelStartDateTime(realmObjectSource.realmGet$TravelStartDateTime());
        realmObjectCopy.realmSet$TravelEndDateTime(realmObjectSource.realmGet$TravelEndDateTime());
        realmObjectCopy.realmSet$EmployeeID(realmObjectSource.realmGet$EmployeeID());
        realmObjectCopy.realmSet$DepartmentID(realmObjectSource.realmGet$DepartmentID());
        realmObjectCopy.realmSet$DesignationID(realmObjectSource.realmGet$DesignationID());
        realmObjectCopy.realmSet$CompanyID(realmObjectSource.realmGet$CompanyID());
        realmObjectCopy.realmSet$Currency(realmObjectSource.realmGet$Currency());
        realmObjectCopy.realmSet$VisitLocationClass(realmObjectSource.realmGet$VisitLocationClass());
        realmObjectCopy.realmSet$VisitLocationID(realmObjectSource.realmGet$VisitLocationID());
        realmObjectCopy.realmSet$VisitDepartment(realmObjectSource.realmGet$VisitDepartment());
        realmObjectCopy.realmSet$VisitReason(realmObjectSource.realmGet$VisitReason());
        realmObjectCopy.realmSet$VisitSubReason(realmObjectSource.realmGet$VisitSubReason());
        realmObjectCopy.realmSet$Purpose(realmObjectSource.realmGet$Purpose());
        realmObjectCopy.realmSet$EstimateExpenseAmount(realmObjectSource.realmGet$EstimateExpenseAmount());
        realmObjectCopy.realmSet$BudgetedAmount(realmObjectSource.realmGet$BudgetedAmount());
        realmObjectCopy.realmSet$ActualExpenseAmount(realmObjectSource.realmGet$ActualExpenseAmount());
        realmObjectCopy.realmSet$FinanceApprovedAmount(realmObjectSource.realmGet$FinanceApprovedAmount());
        realmObjectCopy.realmSet$DeviationApprovalAmount(realmObjectSource.realmGet$DeviationApprovalAmount());
        realmObjectCopy.realmSet$DeviationApprovedAmount(realmObjectSource.realmGet$DeviationApprovedAmount());
        realmObjectCopy.realmSet$FinalAmount(realmObjectSource.realmGet$FinalAmount());
        realmObjectCopy.realmSet$PaidByCompany(realmObjectSource.realmGet$PaidByCompany());
        realmObjectCopy.realmSet$PaidByEmployee(realmObjectSource.realmGet$PaidByEmployee());
        realmObjectCopy.realmSet$FinalApprovalStatus(realmObjectSource.realmGet$FinalApprovalStatus());
        realmObjectCopy.realmSet$TransTime(realmObjectSource.realmGet$TransTime());
        return realmObject;
    }

    /**
     * Writes the object as a row without building a managed proxy and returns the row index. The
     * cache maps each source object to that index.
     */
    public static long insert(Realm realm, TravelSummaryTable object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Already stored in this Realm file: its current row index is returned and nothing is
            // written.
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TravelSummaryTable.class);
        // The raw table pointer lets the field writes below call the static native setters
        // directly.
        long tableNativePtr = table.getNativeTablePointer();
        TravelSummaryTableColumnInfo columnInfo = (TravelSummaryTableColumnInfo) realm.schema.getColumnInfo(TravelSummaryTable.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((TravelSummaryTableRealmProxyInterface) object).realmGet$TravelID();
        // Same null handling as copyOrUpdate: a null TravelID is looked up as a null key cell.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$TravelID());
        }
        // insert never overwrites. A missing key adds a row that carries the key; an existing one
        // throws, e.g. inserting TravelID 5 when row 5 exists fails before any field is written.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((TravelSummaryTableRealmProxyInterface) object).realmGet$TravelID(), false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded once the row exists, so callers can map this object to its row even before the
        // fields are filled.
        cache.put(object, rowIndex);
        // Reference-typed fields are written only when non-null; a null leaves the column as the
        // freshly added row holds it.
        Number realmGet$OfflineID = ((TravelSummaryTableRealmProxyInterface)object).realmGet$OfflineID();
        if (realmGet$OfflineID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.OfflineIDIndex, rowIndex, realmGet$OfflineID.longValue(), false);
        }
        String realmGet$InputSource = ((TravelSummaryTableRealmProxyInterface)object).realmGet$InputSource();
        if (realmGet$InputSource != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.InputSourceIndex, rowIndex, realmGet$InputSource, false);
        }
        String realmGet$TravelNo = ((TravelSummaryTableRealmProxyInterface)object).realmGet$TravelNo();
        if (realmGet$TravelNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TravelNoIndex, rowIndex, realmGet$TravelNo, false);
        }
        String realmGet$TravelStartDateTime = ((TravelSummaryTableRealmProxyInterface)object).realmGet$TravelStartDateTime();
        if (realmGet$TravelStartDateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TravelStartDateTimeIndex, rowIndex, realmGet$TravelStartDateTime, false);
        }
        String realmGet$TravelEndDateTime = ((TravelSummaryTableRealmProxyInterface)object).realmGet$TravelEndDateTime();
        if (realmGet$TravelEndDateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TravelEndDateTimeIndex, rowIndex, realmGet$TravelEndDateTime, false);
        }
        // These four ID columns are written unconditionally, with no null check, straight from
        // their getters.
        Table.nativeSetLong(tableNativePtr, columnInfo.EmployeeIDIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface)object).realmGet$EmployeeID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.DepartmentIDIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface)object).realmGet$DepartmentID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.DesignationIDIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface)object).realmGet$DesignationID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.CompanyIDIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface)object).realmGet$CompanyID(), false);
        String realmGet$Currency = ((TravelSummaryTableRealmProxyInterface)object).realmGet$Currency();
        if (realmGet$Currency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CurrencyIndex, rowIndex, realmGet$Currency, false);
        }
        String realmGet$VisitLocationClass = ((TravelSummaryTableRealmProxyInterface)object).realmGet$VisitLocationClass();
        if (realmGet$VisitLocationClass != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitLocationClassIndex, rowIndex, realmGet$VisitLocationClass, false);
        }
        // VisitLocationID is also written without a null check, unlike the string fields around
        // it.
        Table.nativeSetLong(tableNativePtr, columnInfo.VisitLocationIDIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface)object).realmGet$VisitLocationID(), false);
        String realmGet$VisitDepartment = ((TravelSummaryTableRealmProxyInterface)object).realmGet$VisitDepartment();
        if (realmGet$VisitDepartment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitDepartmentIndex, rowIndex, realmGet$VisitDepartment, false);
        }
        String realmGet$VisitReason = ((TravelSummaryTableRealmProxyInterface)object).realmGet$VisitReason();
        if (realmGet$VisitReason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitReasonIndex, rowIndex, realmGet$VisitReason, false);
        }
        String realmGet$VisitSubReason = ((TravelSummaryTableRealmProxyInterface)object).realmGet$VisitSubReason();
        if (realmGet$VisitSubReason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitSubReasonIndex, rowIndex, realmGet$VisitSubReason, false);
        }
        String realmGet$Purpose = ((TravelSummaryTableRealmProxyInterface)object).realmGet$Purpose();
        if (realmGet$Purpose != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PurposeIndex, rowIndex, realmGet$Purpose, false);
        }
        // Amount fields go through nativeSetDouble. BudgetedAmount, between them, is written as a
        // boolean column.
        Table.nativeSetDouble(tableNativePtr, columnInfo.EstimateExpenseAmountIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface)object).realmGet$EstimateExpenseAmount(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.BudgetedAmountIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface)object).realmGet$BudgetedAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.ActualExpenseAmountIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface)object).realmGet$ActualExpenseAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.FinanceApprovedAmountIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface)object).realmGet$FinanceApprovedAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.DeviationApprovalAmountIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface)object).realmGet$DeviationApprovalAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.DeviationApprovedAmountIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface)object).realmGet$DeviationApprovedAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.FinalAmountIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface)object).realmGet$FinalAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.PaidByCompanyIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface)object).realmGet$PaidByCompany(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.PaidByEmployeeIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface)object).realmGet$PaidByEmployee(), false);
        String realmGet$FinalApprovalStatus = ((TravelSummaryTableRealmProxyInterface)object).realmGet$FinalApprovalStatus();
        if (realmGet$FinalApprovalStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FinalApprovalStatusIndex, rowIndex, realmGet$FinalApprovalStatus, false);
        }
        // TransTime is the last field written; like the other strings it is skipped when null.
        String realmGet$TransTime = ((TravelSummaryTableRealmProxyInterface)object).realmGet$TransTime();
        if (realmGet$TransTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TransTimeIndex, rowIndex, realmGet$TransTime, false);
        }
        // The index points to the new row, since the duplicate branch above throws instead of
        // reaching here.
        return rowIndex;
    }

}
