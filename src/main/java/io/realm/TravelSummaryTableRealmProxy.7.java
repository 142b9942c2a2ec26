/*
 * Writes TravelSummaryTable objects into their Realm table, matching rows on the TravelID primary
 * key, and copies stored objects back into standalone instances. insertOrUpdate turns each object
 * into a row index, adding a row when no key matches, and then writes every column through the
 * static native setters on the table's native pointer. createDetachedCopy reads each value through
 * the proxy getters and sets it on a plain TravelSummaryTable. Each method takes a map from the
 * caller, so an object seen earlier in the same run reuses its recorded row or its copy.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import java.util.Iterator;
import java.util.Map;

import drarorex.after8.hrm.realm.TravelSummaryTable;

/**
 * Proxy subclass of TravelSummaryTable; only its two static helpers are shown, and neither touches
 * instance state.
 */
@SuppressWarnings("all")
public class TravelSummaryTableRealmProxy extends TravelSummaryTable
    implements RealmObjectProxy, TravelSummaryTableRealmProxyInterface {
  /**
   * Upserts every object from the iterator and records each object's row index in cache; on
   * return, cache holds an entry for every object handled, including ones only recorded and not
   * written.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    // Table handle, native pointer, column indexes and primary key column are looked up once,
    // before the loop, and reused for every object, so the schema must not change during the call.
    Table table = realm.getTable(TravelSummaryTable.class);
    long tableNativePtr = table.getNativeTablePointer();
    TravelSummaryTableColumnInfo columnInfo = (TravelSummaryTableColumnInfo) realm.schema.getColumnInfo(TravelSummaryTable.class);
    long pkColumnIndex = table.getPrimaryKey();
    TravelSummaryTable object = null;
    while (objects.hasNext()) {
      object = (TravelSummaryTable) objects.next();
      // An object already in cache is skipped entirely, so an object that appears twice in the
      // iterator is written only once, and an entry placed in cache before the call also
      // suppresses writing.
      if(!cache.containsKey(object)) {
        // An object already managed by a Realm at the same path lives in this file, so its
        // existing row index is recorded and none of its fields are rewritten; an object from a
        // different path, or an unmanaged one, falls through and is written as a new or matching
        // row.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        long rowIndex;
        // Upsert key: the TravelID value decides whether an existing row is overwritten or a new
        // one is added.
        Object primaryKeyValue = ((TravelSummaryTableRealmProxyInterface) object).realmGet$TravelID();
        if (primaryKeyValue == null) {
          // A null key is matched against a row whose key column is null, so at most one such row
          // is found and reused.
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$TravelID());
        }
        // -1 is the not-found result of the searches above; only then is a row created with this
        // key, and every later field write targets rowIndex either way.
        if (rowIndex == -1L) {
          rowIndex = table.addEmptyRowWithPrimaryKey(((TravelSummaryTableRealmProxyInterface) object).realmGet$TravelID(), false);
        }
        // The row index is cached before any column is written, so it is recorded even if a later
        // setter throws.
        cache.put(object, rowIndex);
        // Each nullable field follows the same two-way pattern: a value is written, or null is
        // written explicitly. An existing row therefore has any old value cleared rather than left
        // in place. For example, if a stored row had OfflineID 5 and the incoming object has null,
        // the column becomes null.
        Number realmGet$OfflineID = ((TravelSummaryTableRealmProxyInterface) object).realmGet$OfflineID();
        if (realmGet$OfflineID != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.OfflineIDIndex, rowIndex, realmGet$OfflineID.longValue(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.OfflineIDIndex, rowIndex, false);
        }
        // Strings are handed to nativeSetString unchanged; an empty string is written as a value,
        // not as null.
        String realmGet$InputSource = ((TravelSummaryTableRealmProxyInterface) object).realmGet$InputSource();
        if (realmGet$InputSource != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.InputSourceIndex, rowIndex, realmGet$InputSource, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.InputSourceIndex, rowIndex, false);
        }
        String realmGet$TravelNo = ((TravelSummaryTableRealmProxyInterface) object).realmGet$TravelNo();
        if (realmGet$TravelNo != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.TravelNoIndex, rowIndex, realmGet$TravelNo, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.TravelNoIndex, rowIndex, false);
        }
        String realmGet$TravelStartDateTime = ((TravelSummaryTableRealmProxyInterface) object).realmGet$TravelStartDateTime();
        if (realmGet$TravelStartDateTime != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.TravelStartDateTimeIndex, rowIndex, realmGet$TravelStartDateTime, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.TravelStartDateTimeIndex, rowIndex, false);
        }
        String realmGet$TravelEndDateTime = ((TravelSummaryTableRealmProxyInterface) object).realmGet$TravelEndDateTime();
        if (realmGet$TravelEndDateTime != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.TravelEndDateTimeIndex, rowIndex, realmGet$TravelEndDateTime, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.TravelEndDateTimeIndex, rowIndex, false);
        }
        // These four IDs are passed straight to nativeSetLong with no null branch, unlike
        // OfflineID, so each is always overwritten with the object's current value.
        Table.nativeSetLong(tableNativePtr, columnInfo.EmployeeIDIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$EmployeeID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.DepartmentIDIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$DepartmentID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.DesignationIDIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$DesignationID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.CompanyIDIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$CompanyID(), false);
        String realmGet$Currency = ((TravelSummaryTableRealmProxyInterface) object).realmGet$Currency();
        if (realmGet$Currency != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.CurrencyIndex, rowIndex, realmGet$Currency, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.CurrencyIndex, rowIndex, false);
        }
        String realmGet$VisitLocationClass = ((TravelSummaryTableRealmProxyInterface) object).realmGet$VisitLocationClass();
        if (realmGet$VisitLocationClass != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.VisitLocationClassIndex, rowIndex, realmGet$VisitLocationClass, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.VisitLocationClassIndex, rowIndex, false);
        }
        // VisitLocationID takes the same unconditional long write as the ID columns above.
        Table.nativeSetLong(tableNativePtr, columnInfo.VisitLocationIDIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$VisitLocationID(), false);
        String realmGet$VisitDepartment = ((TravelSummaryTableRealmProxyInterface) object).realmGet$VisitDepartment();
        if (realmGet$VisitDepartment != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.VisitDepartmentIndex, rowIndex, realmGet$VisitDepartment, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.VisitDepartmentIndex, rowIndex, false);
        }
        String realmGet$VisitReason = ((TravelSummaryTableRealmProxyInterface) object).realmGet$VisitReason();
        if (realmGet$VisitReason != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.VisitReasonIndex, rowIndex, realmGet$VisitReason, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.VisitReasonIndex, rowIndex, false);
        }
        String realmGet$VisitSubReason = ((TravelSummaryTableRealmProxyInterface) object).realmGet$VisitSubReason();
        if (realmGet$VisitSubReason != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.VisitSubReasonIndex, rowIndex, realmGet$VisitSubReason, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.VisitSubReasonIndex, rowIndex, false);
        }
        String realmGet$Purpose = ((TravelSummaryTableRealmProxyInterface) object).realmGet$Purpose();
        if (realmGet$Purpose != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.PurposeIndex, rowIndex, realmGet$Purpose, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.PurposeIndex, rowIndex, false);
        }
        // The amount columns are written as doubles with no null branch, so each stored value is
        // replaced by whatever the getter returns.
        Table.nativeSetDouble(tableNativePtr, columnInfo.EstimateExpenseAmountIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$EstimateExpenseAmount(), false);
        // BudgetedAmount is stored in a boolean column despite its name, and it is written
        // unconditionally like the doubles around it.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.BudgetedAmountIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$BudgetedAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.ActualExpenseAmountIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$ActualExpenseAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.FinanceApprovedAmountIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$FinanceApprovedAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.DeviationApprovalAmountIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$DeviationApprovalAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.DeviationApprovedAmountIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$DeviationApprovedAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.FinalAmountIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$FinalAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.PaidByCompanyIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$PaidByCompany(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.PaidByEmployeeIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$PaidByEmployee(), false);
        // FinalApprovalStatus and TransTime close the column list with the same string-or-null
        // pattern; a new column would need its own write here, or it stays at its default on new
        // rows and keeps its old value on updated ones.
        String realmGet$FinalApprovalStatus = ((TravelSummaryTableRealmProxyInterface) object).realmGet$FinalApprovalStatus();
        if (realmGet$FinalApprovalStatus != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.FinalApprovalStatusIndex, rowIndex, realmGet$FinalApprovalStatus, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.FinalApprovalStatusIndex, rowIndex, false);
        }
        String realmGet$TransTime = ((TravelSummaryTableRealmProxyInterface) object).realmGet$TransTime();
        if (realmGet$TransTime != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.TransTimeIndex, rowIndex, realmGet$TransTime, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.TransTimeIndex, rowIndex, false);
        }
      }
    }
  }

  /**
   * Builds an unmanaged TravelSummaryTable carrying every column value of realmObject; cache maps
   * each source object to its copy and the shallowest depth at which that copy was built.
   */
  public static TravelSummaryTable createDetachedCopy(TravelSummaryTable realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Past maxDepth, or for a null source, no copy is made and null is returned. For example, with
    // maxDepth 0, a call at currentDepth 1 returns null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // The cached entry keeps its copy object across calls, so the same source always yields the
    // same unmanaged instance within one copy run.
    CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
    TravelSummaryTable unmanagedObject;
    if (cachedObject != null) {
      // A copy made at the same depth or a shallower one is reused as it is. Example: cached with
      // minDepth 2, then reached at depth 3, returns the cached copy; reached at depth 1, it falls
      // through and is refilled.
      if (currentDepth >= cachedObject.minDepth) {
        return (TravelSummaryTable)cachedObject.object;
      }
      unmanagedObject = (TravelSummaryTable)cachedObject.object;
      // Lowering minDepth records that this copy has now been filled from the shallower depth, so
      // later visits at that depth or deeper reuse it.
      cachedObject.minDepth = currentDepth;
    } else {
      // The new copy is registered in cache before its fields are set, so a later lookup of the
      // same source within this run finds this instance.
      unmanagedObject = new TravelSummaryTable();
      cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    ((TravelSummaryTableRealmProxyInterface) unmanagedObject).realmSet$TravelID(((TravelSummaryTableRealmProxyInterface) realmObject).realmGet$TravelID());
    ((TravelSummaryTableRealmProxyInterface) unmanagedObject).realmSet$OfflineID(((TravelSummaryTableRealmProxyInterface) realmObject).realmGet$OfflineID());
    ((TravelSummaryTableRealmProxyInterface) unmanagedObject).realmSet$InputSource(((TravelSummaryTableRealmProxyInterface) realmObject).realmGet$InputSource());
    ((TravelSummaryTableRealmProxyInterface) unmanagedObject).realmSet$TravelNo(((TravelSummaryTableRealmProxyInterface) realmObject).realmGet$TravelNo());
    ((TravelSummaryTableRealmProxyInterface) unmanagedObject).realmSet$TravelStartDateTime(((TravelSummaryTableRealmProxyInterface) realmObject).realmGet$TravelStartDateTime());
    ((TravelSummaryTableRealmProxyInterface) unmanagedObject).realmSet$TravelEndDateTime(((TravelSummaryTableRealmProxyInterface) realmObject).realmGet$TravelEndDateTime());
    ((TravelSummaryTableRealmProxyInterface) unmanagedObject).realmSet$EmployeeID(((TravelSummaryTableRealmProxyInterface) realmObject).realmGet$EmployeeID());
    ((TravelSummaryTableRealmProxyInterface) unmanagedObject).realmSet$DepartmentID(((TravelSummaryTableRealmProxyInterface) realmObject).realmGet$DepartmentID());
    ((TravelSummaryTableRealmProxyInterface) unmanagedObject).realmSet$DesignationID(((TravelSummaryTableRealmProxyInterface) realmObject).realmGet$DesignationID());
    ((TravelSummaryTableRealmProxyInterface) unmanagedObject).realmSet$CompanyID(((TravelSummaryTableRealmProxyInterface) realmObject).realmGet$CompanyID());
    ((TravelSummaryTableRealmProxyInterface) unmanagedObject).realmSet$Currency(((TravelSummaryTableRealmProxyInterface) realmObject).realmGet$Currency());
    ((TravelSummaryTableRealmProxyInterface) unmanagedObject).realmSet$VisitLocationClass(((TravelSummaryTableRealmProxyInterface) realmObject).realmGet$VisitLocationClass());
    ((TravelSummaryTableRealmProxyInterface) unmanagedObject).realmSet$VisitLocationID(((TravelSummaryTableRealmProxyInterface) realmObject).realmGet$VisitLocationID());
    ((TravelSummaryTableRealmProxyInterface) unmanagedObject).realmSet$VisitDepartment(((TravelSummaryTableRealmProxyInterface) realmObject).realmGet$VisitDepartment());
    ((TravelSummaryTableRealmProxyInterface) unmanagedObject).realmSet$VisitReason(((TravelSummaryTableRealmProxyInterface) realmObject).realmGet$VisitReason());
    ((TravelSummaryTableRealmProxyInterface) unmanagedObject).realmSet$VisitSubReason(((TravelSummaryTableRealmProxyInterface) realmObject).realmGet$VisitSubReason());
    ((TravelSummaryTableRealmProxyInterface) unmanagedObject).realmSet$Purpose(((TravelSummaryTableRealmProxyInterface) realmObject).realmGet$Purpose());
    ((TravelSummaryTableRealmProxyInterface) unmanagedObject).realmSet$EstimateExpenseAmount(((TravelSummaryTableRealmProxyInterface) realmObject).realmGet$EstimateExpenseAmount());
    ((TravelSummaryTableRealmProxyInterface) unmanagedObject).realmSet$BudgetedAmount(((TravelSummaryTableRealmProxyInterface) realmObject).realmGet$BudgetedAmount());
    ((TravelSummaryTableRealmProxyInterface) unmanagedObject).realmSet$ActualExpenseAmount(((TravelSummaryTableRealmProxyInterface) realmObject).realmGet$ActualExpenseAmount());
    ((TravelSummaryTableRealmProxyInterface) unmanagedObject).realmSet$FinanceApprovedAmount(((TravelSummaryTableRealmProxyInterface) realmObject).realmGet$FinanceApprovedAmount());
    ((TravelSummaryTableRealmProxyInterface) unmanagedObject).realmSet$DeviationApprovalAmount(((TravelSummaryTableRealmProxyInterface) realmObject).realmGet$DeviationApprovalAmount());
    ((TravelSummaryTableRealmProxyInterface) unmanagedObject).realmSet$DeviationApprovedAmount(((TravelSummaryTableRealmProxyInterface) realmObject).realmGet$DeviationApprovedAmount());
    ((TravelSummaryTableRealmProxyInterface) unmanagedObject).realmSet$FinalAmount(((TravelSummaryTableRealmProxyInterface) realmObject).realmGet$FinalAmount());
    ((TravelSummaryTableRealmProxyInterface) unmanagedObject).realmSet$PaidByCompany(((TravelSummaryTableRealmProxyInterface) realmObject).realmGet$PaidByCompany());
    ((TravelSummaryTableRealmProxyInterface) unmanagedObject).realmSet$PaidByEmployee(((TravelSummaryTableRealmProxyInterface) realmObject).realmGet$PaidByEmployee());
    ((TravelSummaryTableRealmProxyInterface) unmanagedObject).realmSet$FinalApprovalStatus(((TravelSummaryTableRealmProxyInterface) realmObject).realmGet$FinalApprovalStatus());
    ((TravelSummaryTableRealmProxyInterface) unmanagedObject).realmSet$TransTime(((TravelSummaryTableRealmProxyInterface) realmObject).realmGet$TransTime());
    // The returned copy is the same instance stored in cache, and every column shown above has
    // been set from realmObject's current values.
    return unmanagedObject;
  }
}
