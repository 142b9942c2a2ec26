/*
 * Copies travel summary objects into rows of the matching Realm table through the native table
 * API, either as a bulk insert or as a single insert-or-update keyed on the TravelID primary key.
 * Both static methods first resolve the table, its native pointer and the schema's column indexes.
 * They then locate or create the row by primary key and write each column with a static Table
 * setter. A caller-supplied map from object to row index records where each object was placed, and
 * objects already managed by a Realm with the same path reuse their existing row instead of being
 * copied.
 */
package io.realm;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import java.util.Iterator;
import java.util.Map;

/**
 * Proxy subclass of the travel summary model that also implements the generated accessor
 * interface; the static methods below cast plain model objects to that interface to read every
 * field through realmGet$ calls.
 */
public class TravelSummaryTableRealmProxy extends drarorex.after8.hrm.realm.TravelSummaryTable
    implements RealmObjectProxy, TravelSummaryTableRealmProxyInterface {

    /**
     * Column index holder for this proxy instance; the static methods below do not read it and
     * instead fetch their own column info from realm.schema on each call.
     */
    private TravelSummaryTableColumnInfo columnInfo;

    /**
     * Adds a new row for every object from the iterator not yet in the cache, and throws if an
     * object's TravelID already exists in the table. Nullable fields are written only when
     * non-null, so a null leaves the freshly created row's column as the table created it. Rows
     * written before a failing object are not undone here.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table, its native pointer and the column info are looked up once before the loop and
        // reused for every object, because every native setter below takes the raw pointer plus a
        // column index.
        Table table = realm.getTable(drarorex.after8.hrm.realm.TravelSummaryTable.class);
        long objKey = table.getNativeTablePointer();
        TravelSummaryTableColumnInfo columnInfo = (TravelSummaryTableColumnInfo) realm.schema.getColumnInfo(drarorex.after8.hrm.realm.TravelSummaryTable.class);
        long pkColumnIndex = table.getPrimaryKey();
        // Declared outside the loop and reassigned per element; each iteration works only on the
        // current element.
        drarorex.after8.hrm.realm.TravelSummaryTable object = null;
        while (objects.hasNext()) {
            object = (drarorex.after8.hrm.realm.TravelSummaryTable) objects.next();
            // An object already present in the cache is skipped entirely, so the same instance
            // appearing twice in the iterator is written only once.
            if(!cache.containsKey(object)) {
                // A managed object counts as already stored only when its Realm is non-null and
                // has the same file path as the target Realm; unmanaged objects and objects from a
                // Realm at another path fall through and are copied as new rows.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // The existing row index is cached so later lookups for this object resolve to
                    // its current row, and continue skips all column writes.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // TravelID is a boxed Long, so a null primary key is possible and needs its own
                // lookup path.
                Long primaryKeyValue = ((TravelSummaryTableRealmProxyInterface) object).realmGet$TravelID();
                long rowIndex;
                if (primaryKeyValue == null) {
                    // With a null key the lookup searches the primary key column for a null entry;
                    // -1 means no such row exists.
                    rowIndex = Table.nativeFindFirstNull(objKey, pkColumnIndex);
                } else {
                    // A non-null key is unboxed for the integer search. Example: objects with
                    // TravelID 5 and 7 on an empty table both return -1 here and get new rows.
                    rowIndex = Table.nativeFindFirstInt(objKey, pkColumnIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$TravelID());
                }
                // A -1 result means the key is free, so a new row carrying the key is created and
                // its index becomes the target for every column write below.
                if (rowIndex == -1) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((TravelSummaryTableRealmProxyInterface) object).realmGet$TravelID(), false);
                } else {
                    // A found row means the key is taken; this branch throws, so insert never
                    // overwrites. Example: two iterator elements both with TravelID 5 create the
                    // first row and then throw on the second, after the first row's columns are
                    // already written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // The mapping is stored before the columns are filled, so the cache holds this
                // object's row index even if a later column write fails.
                cache.put(object, rowIndex);
                // OfflineID is read as a Number and stored through longValue(), so any Number
                // subtype ends up in a long column; a null skips the write.
                Number realmGet$OfflineID = ((TravelSummaryTableRealmProxyInterface) object).realmGet$OfflineID();
                if (realmGet$OfflineID != null) {
                    Table.nativeSetLong(objKey, columnInfo.OfflineIDIndex, rowIndex, realmGet$OfflineID.longValue(), false);
                }
                // Each String column follows the same pattern: read once into a local, write only
                // if non-null.
                String realmGet$InputSource = ((TravelSummaryTableRealmProxyInterface) object).realmGet$InputSource();
                if (realmGet$InputSource != null) {
                    Table.nativeSetString(objKey, columnInfo.InputSourceIndex, rowIndex, realmGet$InputSource, false);
                }
                String realmGet$TravelNo = ((TravelSummaryTableRealmProxyInterface) object).realmGet$TravelNo();
                if (realmGet$TravelNo != null) {
                    Table.nativeSetString(objKey, columnInfo.TravelNoIndex, rowIndex, realmGet$TravelNo, false);
                }
                String realmGet$TravelStartDateTime = ((TravelSummaryTableRealmProxyInterface) object).realmGet$TravelStartDateTime();
                if (realmGet$TravelStartDateTime != null) {
                    Table.nativeSetString(objKey, columnInfo.TravelStartDateTimeIndex, rowIndex, realmGet$TravelStartDateTime, false);
                }
                String realmGet$TravelEndDateTime = ((TravelSummaryTableRealmProxyInterface) object).realmGet$TravelEndDateTime();
                if (realmGet$TravelEndDateTime != null) {
                    Table.nativeSetString(objKey, columnInfo.TravelEndDateTimeIndex, rowIndex, realmGet$TravelEndDateTime, false);
                }
                // EmployeeID, DepartmentID, DesignationID and CompanyID are passed straight to the
                // long setter with no null check, so these values are always written, including
                // zero.
                Table.nativeSetLong(objKey, columnInfo.EmployeeIDIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$EmployeeID(), false);
                Table.nativeSetLong(objKey, columnInfo.DepartmentIDIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$DepartmentID(), false);
                Table.nativeSetLong(objKey, columnInfo.DesignationIDIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$DesignationID(), false);
                Table.nativeSetLong(objKey, columnInfo.CompanyIDIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$CompanyID(), false);
                String realmGet$Currency = ((TravelSummaryTableRealmProxyInterface) object).realmGet$Currency();
                if (realmGet$Currency != null) {
                    Table.nativeSetString(objKey, columnInfo.CurrencyIndex, rowIndex, realmGet$Currency, false);
                }
                String realmGet$VisitLocationClass = ((TravelSummaryTableRealmProxyInterface) object).realmGet$VisitLocationClass();
                if (realmGet$VisitLocationClass != null) {
                    Table.nativeSetString(objKey, columnInfo.VisitLocationClassIndex, rowIndex, realmGet$VisitLocationClass, false);
                }
                // VisitLocationID is written unconditionally like the other ID columns above.
                Table.nativeSetLong(objKey, columnInfo.VisitLocationIDIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$VisitLocationID(), false);
                String realmGet$VisitDepartment = ((TravelSummaryTableRealmProxyInterface) object).realmGet$VisitDepartment();
                if (realmGet$VisitDepartment != null) {
                    Table.nativeSetString(objKey, columnInfo.VisitDepartmentIndex, rowIndex, realmGet$VisitDepartment, false);
                }
                String realmGet$VisitReason = ((TravelSummaryTableRealmProxyInterface) object).realmGet$VisitReason();
                if (realmGet$VisitReason != null) {
                    Table.nativeSetString(objKey, columnInfo.VisitReasonIndex, rowIndex, realmGet$VisitReason, false);
                }
                String realmGet$VisitSubReason = ((TravelSummaryTableRealmProxyInterface) object).realmGet$VisitSubReason();
                if (realmGet$VisitSubReason != null) {
                    Table.nativeSetString(objKey, columnInfo.VisitSubReasonIndex, rowIndex, realmGet$VisitSubReason, false);
                }
                String realmGet$Purpose = ((TravelSummaryTableRealmProxyInterface) object).realmGet$Purpose();
                if (realmGet$Purpose != null) {
                    Table.nativeSetString(objKey, columnInfo.PurposeIndex, rowIndex, realmGet$Purpose, false);
                }
                // The amount columns are written as doubles without any null check, so every
                // object sets all of them, zero included.
                Table.nativeSetDouble(objKey, columnInfo.EstimateExpenseAmountIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$EstimateExpenseAmount(), false);
                // BudgetedAmount goes to a boolean column despite its name, so this setter writes
                // a true or false flag rather than an amount.
                Table.nativeSetBoolean(objKey, columnInfo.BudgetedAmountIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$BudgetedAmount(), false);
                Table.nativeSetDouble(objKey, columnInfo.ActualExpenseAmountIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$ActualExpenseAmount(), false);
                Table.nativeSetDouble(objKey, columnInfo.FinanceApprovedAmountIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$FinanceApprovedAmount(), false);
                Table.nativeSetDouble(objKey, columnInfo.DeviationApprovalAmountIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$DeviationApprovalAmount(), false);
                Table.nativeSetDouble(objKey, columnInfo.DeviationApprovedAmountIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$DeviationApprovedAmount(), false);
                Table.nativeSetDouble(objKey, columnInfo.FinalAmountIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$FinalAmount(), false);
                Table.nativeSetDouble(objKey, columnInfo.PaidByCompanyIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$PaidByCompany(), false);
                Table.nativeSetDouble(objKey, columnInfo.PaidByEmployeeIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$PaidByEmployee(), false);
                String realmGet$FinalApprovalStatus = ((TravelSummaryTableRealmProxyInterface) object).realmGet$FinalApprovalStatus();
                if (realmGet$FinalApprovalStatus != null) {
                    Table.nativeSetString(objKey, columnInfo.FinalApprovalStatusIndex, rowIndex, realmGet$FinalApprovalStatus, false);
                }
                // TransTime is the last column written; once it is done the loop moves to the next
                // object from the iterator.
                String realmGet$TransTime = ((TravelSummaryTableRealmProxyInterface) object).realmGet$TransTime();
                if (realmGet$TransTime != null) {
                    Table.nativeSetString(objKey, columnInfo.TransTimeIndex, rowIndex, realmGet$TransTime, false);
                }
            }
        }
    }

    /**
     * Writes one object and returns its row index: the existing row if TravelID is already
     * present, otherwise a newly created one. Unlike insert, every nullable column is written
     * either with its value or with an explicit null, so updating a row leaves no stale values
     * from an earlier write.
     */
    public static long insertOrUpdate(Realm realm, drarorex.after8.hrm.realm.TravelSummaryTable object, Map<RealmModel, Long> cache) {
        // Same same-path managed check as in insert, but here the existing row index is returned
        // directly, nothing is written and the cache is left unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table, native pointer, column info and primary key column are fetched on every call,
        // since this method handles a single object.
        Table table = realm.getTable(drarorex.after8.hrm.realm.TravelSummaryTable.class);
        long objKey = table.getNativeTablePointer();
        TravelSummaryTableColumnInfo columnInfo = (TravelSummaryTableColumnInfo) realm.schema.getColumnInfo(drarorex.after8.hrm.realm.TravelSummaryTable.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex;
        // The primary key getter is called again for each use rather than kept in a local; a null
        // TravelID searches for a null key entry.
        if (((TravelSummaryTableRealmProxyInterface) object).realmGet$TravelID() == null) {
            rowIndex = Table.nativeFindFirstNull(objKey, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(objKey, pkColumnIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$TravelID());
        }
        // Only a missing key creates a row; a found row index is kept and overwritten in place
        // instead of raising a duplicate key error as insert does.
        if (rowIndex == -1) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((TravelSummaryTableRealmProxyInterface) object).realmGet$TravelID(), false);
        }
        // Recorded before writing columns, so the cache reflects the target row whether it was
        // just created or already existed.
        cache.put(object, rowIndex);
            // An OfflineID of null clears the column with nativeSetNull; example: a row first
            // stored with OfflineID 3 and then updated from an object whose OfflineID is null ends
            // up with a null OfflineID.
            Number realmGet$OfflineID = ((TravelSummaryTableRealmProxyInterface) object).realmGet$OfflineID();
            if (realmGet$OfflineID != null) {
                Table.nativeSetLong(objKey, columnInfo.OfflineIDIndex, rowIndex, realmGet$OfflineID.longValue(), false);
            } else {
                Table.nativeSetNull(objKey, columnInfo.OfflineIDIndex, rowIndex, false);
            }
            // Each String column uses the same value-or-null pair, so a field set to null on the
            // object clears that column on an existing row.
            String realmGet$InputSource = ((TravelSummaryTableRealmProxyInterface) object).realmGet$InputSource();
            if (realmGet$InputSource != null) {
                Table.nativeSetString(objKey, columnInfo.InputSourceIndex, rowIndex, realmGet$InputSource, false);
            } else {
                Table.nativeSetNull(objKey, columnInfo.InputSourceIndex, rowIndex, false);
            }
            String realmGet$TravelNo = ((TravelSummaryTableRealmProxyInterface) object).realmGet$TravelNo();
            if (realmGet$TravelNo != null) {
                Table.nativeSetString(objKey, columnInfo.TravelNoIndex, rowIndex, realmGet$TravelNo, false);
            } else {
                Table.nativeSetNull(objKey, columnInfo.TravelNoIndex, rowIndex, false);
            }
            String realmGet$TravelStartDateTime = ((TravelSummaryTableRealmProxyInterface) object).realmGet$TravelStartDateTime();
            if (realmGet$TravelStartDateTime != null) {
                Table.nativeSetString(objKey, columnInfo.TravelStartDateTimeIndex, rowIndex, realmGet$TravelStartDateTime, false);
            } else {
                Table.nativeSetNull(objKey, columnInfo.TravelStartDateTimeIndex, rowIndex, false);
            }
            String realmGet$TravelEndDateTime = ((TravelSummaryTableRealmProxyInterface) object).realmGet$TravelEndDateTime();
            if (realmGet$TravelEndDateTime != null) {
                Table.nativeSetString(objKey, columnInfo.TravelEndDateTimeIndex, rowIndex, realmGet$TravelEndDateTime, false);
            } else {
                Table.nativeSetNull(objKey, columnInfo.TravelEndDateTimeIndex, rowIndex, false);
            }
            // The long ID columns have no null branch here either; their values always overwrite
            // the row's current values.
            Table.nativeSetLong(objKey, columnInfo.EmployeeIDIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$EmployeeID(), false);
            Table.nativeSetLong(objKey, columnInfo.DepartmentIDIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$DepartmentID(), false);
            Table.nativeSetLong(objKey, columnInfo.DesignationIDIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$DesignationID(), false);
            Table.nativeSetLong(objKey, columnInfo.CompanyIDIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$CompanyID(), false);
            String realmGet$Currency = ((TravelSummaryTableRealmProxyInterface) object).realmGet$Currency();
            if (realmGet$Currency != null) {
                Table.nativeSetString(objKey, columnInfo.CurrencyIndex, rowIndex, realmGet$Currency, false);
            } else {
                Table.nativeSetNull(objKey, columnInfo.CurrencyIndex, rowIndex, false);
            }
            String realmGet$VisitLocationClass = ((TravelSummaryTableRealmProxyInterface) object).realmGet$VisitLocationClass();
            if (realmGet$VisitLocationClass != null) {
                Table.nativeSetString(objKey, columnInfo.VisitLocationClassIndex, rowIndex, realmGet$VisitLocationClass, false);
            } else {
                Table.nativeSetNull(objKey, columnInfo.VisitLocationClassIndex, rowIndex, false);
            }
            // VisitLocationID is written unconditionally, matching the other ID columns.
            Table.nativeSetLong(objKey, columnInfo.VisitLocationIDIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$VisitLocationID(), false);
            String realmGet$VisitDepartment = ((TravelSummaryTableRealmProxyInterface) object).realmGet$VisitDepartment();
            if (realmGet$VisitDepartment != null) {
                Table.nativeSetString(objKey, columnInfo.VisitDepartmentIndex, rowIndex, realmGet$VisitDepartment, false);
            } else {
                Table.nativeSetNull(objKey, columnInfo.VisitDepartmentIndex, rowIndex, false);
            }
            String realmGet$VisitReason = ((TravelSummaryTableRealmProxyInterface) object).realmGet$VisitReason();
            if (realmGet$VisitReason != null) {
                Table.nativeSetString(objKey, columnInfo.VisitReasonIndex, rowIndex, realmGet$VisitReason, false);
            } else {
                Table.nativeSetNull(objKey, columnInfo.VisitReasonIndex, rowIndex, false);
            }
            String realmGet$VisitSubReason = ((TravelSummaryTableRealmProxyInterface) object).realmGet$VisitSubReason();
            if (realmGet$VisitSubReason != null) {
                Table.nativeSetString(objKey, columnInfo.VisitSubReasonIndex, rowIndex, realmGet$VisitSubReason, false);
            } else {
                Table.nativeSetNull(objKey, columnInfo.VisitSubReasonIndex, rowIndex, false);
            }
            String realmGet$Purpose = ((TravelSummaryTableRealmProxyInterface) object).realmGet$Purpose();
            if (realmGet$Purpose != null) {
                Table.nativeSetString(objKey, columnInfo.PurposeIndex, rowIndex, realmGet$Purpose, false);
            } else {
                Table.nativeSetNull(objKey, columnInfo.PurposeIndex, rowIndex, false);
            }
            // The amount columns are always overwritten, so an update sets each of them to the
            // object's current value even when that value is zero.
            Table.nativeSetDouble(objKey, columnInfo.EstimateExpenseAmountIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$EstimateExpenseAmount(), false);
            // BudgetedAmount is stored through the boolean setter, as in insert.
            Table.nativeSetBoolean(objKey, columnInfo.BudgetedAmountIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$BudgetedAmount(), false);
            Table.nativeSetDouble(objKey, columnInfo.ActualExpenseAmountIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$ActualExpenseAmount(), false);
            Table.nativeSetDouble(objKey, columnInfo.FinanceApprovedAmountIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$FinanceApprovedAmount(), false);
            Table.nativeSetDouble(objKey, columnInfo.DeviationApprovalAmountIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$DeviationApprovalAmount(), false);
            Table.nativeSetDouble(objKey, columnInfo.DeviationApprovedAmountIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$DeviationApprovedAmount(), false);
            Table.nativeSetDouble(objKey, columnInfo.FinalAmountIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$FinalAmount(), false);
            Table.nativeSetDouble(objKey, columnInfo.PaidByCompanyIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$PaidByCompany(), false);
            Table.nativeSetDouble(objKey, columnInfo.PaidByEmployeeIndex, rowIndex, ((TravelSummaryTableRealmProxyInterface) object).realmGet$PaidByEmployee(), false);
            // FinalApprovalStatus is cleared with nativeSetNull when the object holds null, like
            // the other String columns.
            String realmGet$FinalApprovalStatus = ((TravelSummaryTableRealmProxyInterface) object).realmGet$FinalApprovalStatus();
            if (realmGet$FinalApprovalStatus != null) {
                Table.nativeSetString(objKey, columnInfo.FinalApprovalStatusIndex, rowIndex, realmGet$FinalApprovalStatus, false);
            } else {
                Table.nativeSetNull(objKey, columnInfo.FinalApprovalStatusIndex, rowIndex, false);
            }
            String realmGet$TransTime = ((TravelSummaryTableRealmProxyInterface) object).realmGet$TransTime();
            if (realmGet$TransTime != null) {
                Table.nativeSetString(objKey, columnInfo.TransTimeIndex, rowIndex, realmGet$TransTime, false);
            } else {
                Table.nativeSetNull(objKey, columnInfo.TransTimeIndex, rowIndex, false);
            }
        // The returned index is the same value just put into the cache for this object.
        return rowIndex;
    }


}
