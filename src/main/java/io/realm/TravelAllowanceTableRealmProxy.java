/*
 * Binds the TravelAllowanceTable model to a Realm table of sixteen columns keyed by OfflineID.
 * Each proxy instance reads and writes one row through getters and setters that look up column
 * positions in a TravelAllowanceTableColumnInfo. Static helpers build the schema and table, check
 * an existing file against the expected layout, and move data in from JSON objects, JSON streams
 * or plain model instances through copy, update, insert and insertOrUpdate. A proxy takes its
 * realm, row and column info from the thread-local BaseRealm.objectContext, so callers must set
 * that context before constructing a proxy and clear it afterwards. Setters behave one way while
 * the object is under construction and another after setConstructionFinished has run.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import drarorex.after8.hrm.realm.TravelAllowanceTable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance stands for one row of class_TravelAllowanceTable. Every realmGet$ and realmSet$
 * override reads or writes that row rather than inherited model state, and equals and hashCode
 * compare by realm path, table name and row index.
 */
public class TravelAllowanceTableRealmProxy extends TravelAllowanceTable
    implements RealmObjectProxy, TravelAllowanceTableRealmProxyInterface {

    /**
     * Maps each of the sixteen field names to its column index in the table it was built from, so
     * accessors never look columns up by name on each call. It is Cloneable so clone() can take a
     * copy of the indices.
     */
    static final class TravelAllowanceTableColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Column positions in the backing table, one per model field. Every accessor and every
         * static native writer in this class indexes rows with these values, so they must match
         * the table the row belongs to.
         */
        public long AllowanceIDIndex;
        public long OfflineIDIndex;
        public long TravelIDIndex;
        public long ExpenseIDIndex;
        public long AllowanceStartOnIndex;
        public long AllowanceEndOnIndex;
        public long AllowanceHoursIndex;
        public long AllowanceTypeIndex;
        public long AllowanceDetailIndex;
        public long AllowanceAmountIndex;
        public long FinanceApprovedAmountIndex;
        public long FinanceApprovedRemarkIndex;
        public long FinanceApprovedOnIndex;
        public long TransTimeIndex;
        public long DeletedIndex;
        public long SyncOnIndex;

        /**
         * Resolves every column index by name against the given table and records the same values
         * in a name-keyed map. The realm path and the class name TravelAllowanceTable are passed
         * to getValidColumnIndex with each exact, case-sensitive field name.
         */
        TravelAllowanceTableColumnInfo(String path, Table table) {
            // Sized for the sixteen entries put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(16);
            this.AllowanceIDIndex = getValidColumnIndex(path, table, "TravelAllowanceTable", "AllowanceID");
            indicesMap.put("AllowanceID", this.AllowanceIDIndex);
            this.OfflineIDIndex = getValidColumnIndex(path, table, "TravelAllowanceTable", "OfflineID");
            indicesMap.put("OfflineID", this.OfflineIDIndex);
            this.TravelIDIndex = getValidColumnIndex(path, table, "TravelAllowanceTable", "TravelID");
            indicesMap.put("TravelID", this.TravelIDIndex);
            this.ExpenseIDIndex = getValidColumnIndex(path, table, "TravelAllowanceTable", "ExpenseID");
            indicesMap.put("ExpenseID", this.ExpenseIDIndex);
            this.AllowanceStartOnIndex = getValidColumnIndex(path, table, "TravelAllowanceTable", "AllowanceStartOn");
            indicesMap.put("AllowanceStartOn", this.AllowanceStartOnIndex);
            this.AllowanceEndOnIndex = getValidColumnIndex(path, table, "TravelAllowanceTable", "AllowanceEndOn");
            indicesMap.put("AllowanceEndOn", this.AllowanceEndOnIndex);
            this.AllowanceHoursIndex = getValidColumnIndex(path, table, "TravelAllowanceTable", "AllowanceHours");
            indicesMap.put("AllowanceHours", this.AllowanceHoursIndex);
            this.AllowanceTypeIndex = getValidColumnIndex(path, table, "TravelAllowanceTable", "AllowanceType");
            indicesMap.put("AllowanceType", this.AllowanceTypeIndex);
            this.AllowanceDetailIndex = getValidColumnIndex(path, table, "TravelAllowanceTable", "AllowanceDetail");
            indicesMap.put("AllowanceDetail", this.AllowanceDetailIndex);
            this.AllowanceAmountIndex = getValidColumnIndex(path, table, "TravelAllowanceTable", "AllowanceAmount");
            indicesMap.put("AllowanceAmount", this.AllowanceAmountIndex);
            this.FinanceApprovedAmountIndex = getValidColumnIndex(path, table, "TravelAllowanceTable", "FinanceApprovedAmount");
            indicesMap.put("FinanceApprovedAmount", this.FinanceApprovedAmountIndex);
            this.FinanceApprovedRemarkIndex = getValidColumnIndex(path, table, "TravelAllowanceTable", "FinanceApprovedRemark");
            indicesMap.put("FinanceApprovedRemark", this.FinanceApprovedRemarkIndex);
            this.FinanceApprovedOnIndex = getValidColumnIndex(path, table, "TravelAllowanceTable", "FinanceApprovedOn");
            indicesMap.put("FinanceApprovedOn", this.FinanceApprovedOnIndex);
            this.TransTimeIndex = getValidColumnIndex(path, table, "TravelAllowanceTable", "TransTime");
            indicesMap.put("TransTime", this.TransTimeIndex);
            this.DeletedIndex = getValidColumnIndex(path, table, "TravelAllowanceTable", "Deleted");
            indicesMap.put("Deleted", this.DeletedIndex);
            this.SyncOnIndex = getValidColumnIndex(path, table, "TravelAllowanceTable", "SyncOn");
            indicesMap.put("SyncOn", this.SyncOnIndex);

            // The map is installed only after all sixteen puts, so it is complete when handed
            // over.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index and the name map with those of another instance of this same
         * class. The cast fails with ClassCastException if a different ColumnInfo subclass is
         * passed.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final TravelAllowanceTableColumnInfo otherInfo = (TravelAllowanceTableColumnInfo) other;
            this.AllowanceIDIndex = otherInfo.AllowanceIDIndex;
            this.OfflineIDIndex = otherInfo.OfflineIDIndex;
            this.TravelIDIndex = otherInfo.TravelIDIndex;
            this.ExpenseIDIndex = otherInfo.ExpenseIDIndex;
            this.AllowanceStartOnIndex = otherInfo.AllowanceStartOnIndex;
            this.AllowanceEndOnIndex = otherInfo.AllowanceEndOnIndex;
            this.AllowanceHoursIndex = otherInfo.AllowanceHoursIndex;
            this.AllowanceTypeIndex = otherInfo.AllowanceTypeIndex;
            this.AllowanceDetailIndex = otherInfo.AllowanceDetailIndex;
            this.AllowanceAmountIndex = otherInfo.AllowanceAmountIndex;
            this.FinanceApprovedAmountIndex = otherInfo.FinanceApprovedAmountIndex;
            this.FinanceApprovedRemarkIndex = otherInfo.FinanceApprovedRemarkIndex;
            this.FinanceApprovedOnIndex = otherInfo.FinanceApprovedOnIndex;
            this.TransTimeIndex = otherInfo.TransTimeIndex;
            this.DeletedIndex = otherInfo.DeletedIndex;
            this.SyncOnIndex = otherInfo.SyncOnIndex;

            // The name map is taken from the other instance, so names resolve to the same indices
            // as the long fields just copied.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows ColumnInfo's clone result to this type, so callers get the typed index fields
         * without a cast of their own.
         */
        @Override
        public final TravelAllowanceTableColumnInfo clone() {
            return (TravelAllowanceTableColumnInfo) super.clone();
        }

    }
    /**
     * Column indices for this proxy's table. They are taken from the object context during
     * injectObjectContext and read by every accessor.
     */
    private TravelAllowanceTableColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields of this object. It has no
     * initializer because a value injected while the superclass constructor runs must survive;
     * Java runs an explicit field initializer after that constructor, which would overwrite the
     * injected value.
     */
    private ProxyState<TravelAllowanceTable> proxyState;
    /**
     * Field names in column order, matching the order in which initTable adds columns and the
     * order of the indices in the column info.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("AllowanceID");
        fieldNames.add("OfflineID");
        fieldNames.add("TravelID");
        fieldNames.add("ExpenseID");
        fieldNames.add("AllowanceStartOn");
        fieldNames.add("AllowanceEndOn");
        fieldNames.add("AllowanceHours");
        fieldNames.add("AllowanceType");
        fieldNames.add("AllowanceDetail");
        fieldNames.add("AllowanceAmount");
        fieldNames.add("FinanceApprovedAmount");
        fieldNames.add("FinanceApprovedRemark");
        fieldNames.add("FinanceApprovedOn");
        fieldNames.add("TransTime");
        fieldNames.add("Deleted");
        fieldNames.add("SyncOn");
        // Wrapped as unmodifiable, so the list handed out by getFieldNames cannot be changed by
        // callers; any attempt throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Expects BaseRealm.objectContext to have been set for this thread, as copyOrUpdate and
     * createOrUpdateUsingJsonObject do before calling it. No row is passed as an argument.
     */
    TravelAllowanceTableRealmProxy() {
        // If the superclass constructor already called an accessor, the context was injected then
        // and proxyState is not null, so it is not injected a second time.
        if (proxyState == null) {
            injectObjectContext();
        }
        // From here on isUnderConstruction is false in the setters. Writes then go straight to the
        // row, and the primary key setter throws instead of silently returning.
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls the realm, row, column info and options from the thread-local object context into this
     * proxy. It must run while that context is set, which is why each accessor calls it when
     * proxyState is still null.
     */
    private void injectObjectContext() {
        // The context is thread-local, so it reflects only what was set on the calling thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Cast to this proxy's column info type; a context set up for another model class would
        // fail here with ClassCastException.
        this.columnInfo = (TravelAllowanceTableColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TravelAllowanceTable>(TravelAllowanceTable.class, this);
        // The default-value flag copied here decides whether setters called during construction
        // write to the row at all. The excluded field list is stored alongside it.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns null for a null cell and otherwise boxes the stored long, so AllowanceID keeps its
     * nullability when read.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$AllowanceID() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        // Runs the realm's validity check before the row is touched; every getter in this class
        // does this first.
        proxyState.getRealm$realm().checkIfValid();
        // Checked first so that a null cell is reported as null rather than passed through
        // getLong.
        if (proxyState.getRow$realm().isNull(columnInfo.AllowanceIDIndex)) {
            return null;
        }
        // The cast to long followed by autoboxing gives the Long return value; for example, a
        // stored 42 comes back as Long 42.
        return (long) proxyState.getRow$realm().getLong(columnInfo.AllowanceIDIndex);
    }

    /**
     * Writes AllowanceID and accepts null because the column is nullable. The branch taken depends
     * on whether the proxy is still under construction.
     */
    @Override
    public void realmSet$AllowanceID(Long value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        // True only between proxy creation and setConstructionFinished, which is when the model's
        // own constructor assigns default values.
        if (proxyState.isUnderConstruction()) {
            // When the context did not accept default values, a value assigned by the model
            // constructor is dropped and the row keeps what it already had.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the row's table, using the row index and
            // a final true flag, rather than through the Row setters used after construction.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AllowanceIDIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.AllowanceIDIndex, row.getIndex(), value, true);
            }
        } else {
            // Outside construction, the realm's validity check runs before the write, as it does
            // in the getters.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.AllowanceIDIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.AllowanceIDIndex, value);
            }
        }
    }

    /**
     * OfflineID is the primary key. Like the other Long getters it maps a null cell to null, and
     * the key column is nullable, so a row may be keyed by null.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$OfflineID() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.OfflineIDIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.OfflineIDIndex);
    }

    /**
     * The primary key setter never writes. During construction the value is ignored even when
     * defaults are accepted; afterwards it always throws RealmException. The key is therefore
     * fixed only by createObjectInternal or addEmptyRowWithPrimaryKey when the row is made.
     */
    @Override
    public void realmSet$OfflineID(Long value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }
        // Primary key fields are not allowed to be changed for managed objects.
        proxyState.getRealm$realm().checkIfValid();
        // Because every call after construction ends here, copy and update leave OfflineID out of
        // their field-by-field writes.
        throw new RealmException("Primary key field 'OfflineID' cannot be changed after object was created.");
    }

    /**
     * Same null-aware read as AllowanceID, applied to the TravelID column.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$TravelID() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.TravelIDIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.TravelIDIndex);
    }

    /**
     * TravelID follows the same three cases as AllowanceID: skipped during construction without
     * default values, written via the table during construction, and written via the row
     * afterwards. In both write paths, null becomes a null cell.
     */
    @Override
    public void realmSet$TravelID(Long value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TravelIDIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.TravelIDIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.TravelIDIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.TravelIDIndex, value);
            }
        }
    }

    /**
     * ExpenseID reads like the other nullable Long columns: null stays null, and any other value
     * is boxed from the stored long.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$ExpenseID() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.ExpenseIDIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.ExpenseIDIndex);
    }

    /**
     * ExpenseID is nullable, so a null argument clears the cell instead of failing. copy and
     * update rely on this when the source value is null.
     */
    @Override
    public void realmSet$ExpenseID(Long value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ExpenseIDIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.ExpenseIDIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.ExpenseIDIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.ExpenseIDIndex, value);
            }
        }
    }

    /**
     * String getters have no isNull branch; after the validity check, the value from getString is
     * returned directly.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$AllowanceStartOn() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AllowanceStartOnIndex);
    }

    /**
     * AllowanceStartOn is a nullable string column, so null is turned into setNull rather than
     * passed to setString, both in the construction path and in the normal path.
     */
    @Override
    public void realmSet$AllowanceStartOn(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AllowanceStartOnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.AllowanceStartOnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.AllowanceStartOnIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.AllowanceStartOnIndex, value);
            }
        }
    }

    /**
     * Reads the AllowanceEndOn text column, with the validity check first and no separate null
     * test.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$AllowanceEndOn() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AllowanceEndOnIndex);
    }

    /**
     * Setter for AllowanceEndOn. A construction-time write is skipped entirely when default values
     * are not accepted, so the column then keeps the value the row was created with.
     */
    @Override
    public void realmSet$AllowanceEndOn(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AllowanceEndOnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.AllowanceEndOnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.AllowanceEndOnIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.AllowanceEndOnIndex, value);
            }
        }
    }

    /**
     * AllowanceHours sits in an integer column that is read as a long and narrowed to int. A
     * stored 2147483648 would come back as -2147483648, while any value written through the int
     * setter always fits.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$AllowanceHours() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.AllowanceHoursIndex);
    }

    /**
     * A primitive int has no null case, so both paths write the value directly, widening it to
     * long for setLong; for example, 8 is stored as 8L.
     */
    @Override
    public void realmSet$AllowanceHours(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Only the default-value check gates this write; there is no null branch as in the
            // boxed setters.
            row.getTable().setLong(columnInfo.AllowanceHoursIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.AllowanceHoursIndex, value);
        }
    }

    /**
     * AllowanceType text is read straight from its column after the validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$AllowanceType() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AllowanceTypeIndex);
    }

    /**
     * Null-aware setter for AllowanceType; both the construction path and the normal path map null
     * to a null cell.
     */
    @Override
    public void realmSet$AllowanceType(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AllowanceTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.AllowanceTypeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.AllowanceTypeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.AllowanceTypeIndex, value);
            }
        }
    }

    /**
     * Reads AllowanceDetail; like the other String getters, it does not consult isNull.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$AllowanceDetail() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AllowanceDetailIndex);
    }

    /**
     * Setter for AllowanceDetail. Outside construction, a managed proxy always runs the validity
     * check before writing.
     */
    @Override
    public void realmSet$AllowanceDetail(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AllowanceDetailIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.AllowanceDetailIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.AllowanceDetailIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.AllowanceDetailIndex, value);
            }
        }
    }

    /**
     * AllowanceAmount is a non-nullable double column, so the getter has no null case and returns
     * getDouble's value directly.
     */
    @Override
    @SuppressWarnings("cast")
    public double realmGet$AllowanceAmount() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.AllowanceAmountIndex);
    }

    /**
     * Writes AllowanceAmount without a null branch. NaN or infinite values are passed to setDouble
     * unchanged, since nothing here filters them.
     */
    @Override
    public void realmSet$AllowanceAmount(double value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.AllowanceAmountIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.AllowanceAmountIndex, value);
        }
    }

    /**
     * FinanceApprovedAmount is read like AllowanceAmount, as a plain double from a column that
     * validateTable requires to be non-nullable.
     */
    @Override
    @SuppressWarnings("cast")
    public double realmGet$FinanceApprovedAmount() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.FinanceApprovedAmountIndex);
    }

    /**
     * Setter for FinanceApprovedAmount. During construction it is written only when the context
     * accepts default values; otherwise it is ignored.
     */
    @Override
    public void realmSet$FinanceApprovedAmount(double value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.FinanceApprovedAmountIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.FinanceApprovedAmountIndex, value);
        }
    }

    /**
     * Reads the FinanceApprovedRemark text column with no conversion.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$FinanceApprovedRemark() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FinanceApprovedRemarkIndex);
    }

    /**
     * FinanceApprovedRemark accepts null, which is written as setNull on both paths.
     */
    @Override
    public void realmSet$FinanceApprovedRemark(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FinanceApprovedRemarkIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.FinanceApprovedRemarkIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.FinanceApprovedRemarkIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.FinanceApprovedRemarkIndex, value);
            }
        }
    }

    /**
     * FinanceApprovedOn is held as text, not as a date type; this getter returns the stored string
     * without parsing it.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$FinanceApprovedOn() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FinanceApprovedOnIndex);
    }

    /**
     * Stores FinanceApprovedOn as given. No format is checked, so any string is accepted.
     */
    @Override
    public void realmSet$FinanceApprovedOn(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FinanceApprovedOnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.FinanceApprovedOnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.FinanceApprovedOnIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.FinanceApprovedOnIndex, value);
            }
        }
    }

    /**
     * TransTime is another text column, read with no conversion.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$TransTime() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TransTimeIndex);
    }

    /**
     * TransTime setter: null clears the column, and other strings are stored verbatim.
     */
    @Override
    public void realmSet$TransTime(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TransTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.TransTimeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.TransTimeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.TransTimeIndex, value);
            }
        }
    }

    /**
     * Deleted is a non-nullable boolean column read straight from the row; reading it has no
     * effect on the row's existence.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$Deleted() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.DeletedIndex);
    }

    /**
     * Writes the Deleted flag. It only sets the boolean; nothing here removes the row.
     */
    @Override
    public void realmSet$Deleted(boolean value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.DeletedIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.DeletedIndex, value);
        }
    }

    /**
     * Reads SyncOn as stored text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$SyncOn() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SyncOnIndex);
    }

    /**
     * SyncOn setter, the last of the sixteen fields; it handles null the same way as the other
     * string setters.
     */
    @Override
    public void realmSet$SyncOn(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SyncOnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.SyncOnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.SyncOnIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.SyncOnIndex, value);
            }
        }
    }

    /**
     * Returns the schema entry for TravelAllowanceTable, creating it with all sixteen properties
     * only when the schema has none. An existing entry is returned untouched, without comparing
     * its properties.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        // Checks by the bare class name, without the class_ prefix used by the table-level methods
        // below.
        if (!realmSchema.contains("TravelAllowanceTable")) {
            realmObjectSchema = realmSchema.create("TravelAllowanceTable");
            // The three flags after the type line up with initTable. Only OfflineID has the first
            // two set. The last is set for exactly four fields, AllowanceHours, AllowanceAmount,
            // FinanceApprovedAmount and Deleted, the primitive fields whose columns are created
            // non-nullable.
            realmObjectSchema.add(new Property("AllowanceID", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.add(new Property("OfflineID", RealmFieldType.INTEGER, true, true, false));
            realmObjectSchema.add(new Property("TravelID", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.add(new Property("ExpenseID", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.add(new Property("AllowanceStartOn", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("AllowanceEndOn", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("AllowanceHours", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("AllowanceType", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("AllowanceDetail", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("AllowanceAmount", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("FinanceApprovedAmount", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("FinanceApprovedRemark", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("FinanceApprovedOn", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("TransTime", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("Deleted", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("SyncOn", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        // An existing entry is looked up by the same class name that create would use.
        realmObjectSchema = realmSchema.get("TravelAllowanceTable");
        return realmObjectSchema;
    }

    /**
     * Creates class_TravelAllowanceTable with its sixteen columns, search index and primary key
     * when the shared realm lacks it. Otherwise it returns the existing table without checking its
     * layout; validateTable does that.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        Table table;
        if (!sharedRealm.hasTable("class_TravelAllowanceTable")) {
            // Columns are added to the table returned here, which has none yet on this path.
            table = sharedRealm.getTable("class_TravelAllowanceTable");
            // Columns are added in the same order as FIELD_NAMES. The boolean is nullability: true
            // for the Long and String fields and false for the four primitive ones.
            table.addColumn(RealmFieldType.INTEGER, "AllowanceID", true);
            table.addColumn(RealmFieldType.INTEGER, "OfflineID", true);
            table.addColumn(RealmFieldType.INTEGER, "TravelID", true);
            table.addColumn(RealmFieldType.INTEGER, "ExpenseID", true);
            table.addColumn(RealmFieldType.STRING, "AllowanceStartOn", true);
            table.addColumn(RealmFieldType.STRING, "AllowanceEndOn", true);
            table.addColumn(RealmFieldType.INTEGER, "AllowanceHours", false);
            table.addColumn(RealmFieldType.STRING, "AllowanceType", true);
            table.addColumn(RealmFieldType.STRING, "AllowanceDetail", true);
            table.addColumn(RealmFieldType.DOUBLE, "AllowanceAmount", false);
            table.addColumn(RealmFieldType.DOUBLE, "FinanceApprovedAmount", false);
            table.addColumn(RealmFieldType.STRING, "FinanceApprovedRemark", true);
            table.addColumn(RealmFieldType.STRING, "FinanceApprovedOn", true);
            table.addColumn(RealmFieldType.STRING, "TransTime", true);
            table.addColumn(RealmFieldType.BOOLEAN, "Deleted", false);
            table.addColumn(RealmFieldType.STRING, "SyncOn", true);
            // The index on OfflineID is added before it becomes the primary key, and validateTable
            // later insists on both.
            table.addSearchIndex(table.getColumnIndex("OfflineID"));
            table.setPrimaryKey("OfflineID");
            return table;
        }
        // An existing table is returned as is, whatever columns it has.
        table = sharedRealm.getTable("class_TravelAllowanceTable");
        return table;
    }

    /**
     * Checks that an existing file holds class_TravelAllowanceTable with the expected columns,
     * types, nullability, primary key and index, throwing RealmMigrationNeededException at the
     * first mismatch. On success it returns column info built from that table.
     */
    public static TravelAllowanceTableColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // A missing table is a migration error; this method never creates anything.
        if (!sharedRealm.hasTable("class_TravelAllowanceTable")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'TravelAllowanceTable' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_TravelAllowanceTable");
        long columnCount = table.getColumnCount();
        // Column count rule: fewer than 16 always fails, and more than 16 fails unless
        // allowExtraColumns is set, in which case it is only logged. For example, 15 columns
        // throws, while 18 columns with allowExtraColumns true logs and carries on.
        if (columnCount != 16) {
            if (columnCount < 16) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 16 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 16 but was %1$d", new Object[]{Long.valueOf(columnCount)});
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 16 but was " + columnCount);
            }
        }
        // Maps each existing column name to its type, so presence and type can be checked by name
        // regardless of column position. When extra columns are allowed, unknown names simply sit
        // in the map unchecked.
        Map<String, RealmFieldType> columnTypes = new HashMap();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }
        // Indices are resolved by name from the actual table, so the proxies use the file's real
        // column positions.
        TravelAllowanceTableColumnInfo columnInfo = new TravelAllowanceTableColumnInfo(sharedRealm.getPath(), table);
        // The primary key checks come before any per-field check: the table must have a primary
        // key, and it must be the OfflineID column.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'OfflineID' in existing Realm file. @PrimaryKey was added.");
        } else if (table.getPrimaryKey() != columnInfo.OfflineIDIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field OfflineID");
        } else if (!columnTypes.containsKey("AllowanceID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'AllowanceID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("AllowanceID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Long' for field 'AllowanceID' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.AllowanceIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'AllowanceID' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'AllowanceID' or migrate using RealmObjectSchema.setNullable().");
        } else if (!columnTypes.containsKey("OfflineID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'OfflineID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("OfflineID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Long' for field 'OfflineID' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.OfflineIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'OfflineID' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        } else if (!table.hasSearchIndex(table.getColumnIndex("OfflineID"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'OfflineID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        } else if (!columnTypes.containsKey("TravelID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'TravelID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("TravelID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Long' for field 'TravelID' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.TravelIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'TravelID' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'TravelID' or migrate using RealmObjectSchema.setNullable().");
        } else if (!columnTypes.containsKey("ExpenseID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ExpenseID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("ExpenseID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Long' for field 'ExpenseID' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.ExpenseIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ExpenseID' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'ExpenseID' or migrate using RealmObjectSchema.setNullable().");
        } else if (!columnTypes.containsKey("AllowanceStartOn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'AllowanceStartOn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("AllowanceStartOn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'AllowanceStartOn' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.AllowanceStartOnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'AllowanceStartOn' is required. Either set @Required to field 'AllowanceStartOn' or migrate using RealmObjectSchema.setNullable().");
        } else if (!columnTypes.containsKey("AllowanceEndOn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'AllowanceEndOn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("AllowanceEndOn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'AllowanceEndOn' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.AllowanceEndOnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'AllowanceEndOn' is required. Either set @Required to field 'AllowanceEndOn' or migrate using RealmObjectSchema.setNullable().");
        } else if (!columnTypes.containsKey("AllowanceHours")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'AllowanceHours' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("AllowanceHours") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'AllowanceHours' in existing Realm file.");
        } else if (table.isColumnNullable(columnInfo.AllowanceHoursIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'AllowanceHours' does support null values in the existing Realm file. Use corresponding boxed type for field 'AllowanceHours' or migrate using RealmObjectSchema.setNullable().");
        } else if (!columnTypes.containsKey("AllowanceType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'AllowanceType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("AllowanceType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'AllowanceType' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.AllowanceTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'AllowanceType' is required. Either set @Required to field 'AllowanceType' or migrate using RealmObjectSchema.setNullable().");
        } else if (!columnTypes.containsKey("AllowanceDetail")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'AllowanceDetail' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("AllowanceDetail") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'AllowanceDetail' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.AllowanceDetailIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'AllowanceDetail' is required. Either set @Required to field 'AllowanceDetail' or migrate using RealmObjectSchema.setNullable().");
        } else if (!columnTypes.containsKey("AllowanceAmount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'AllowanceAmount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("AllowanceAmount") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'AllowanceAmount' in existing Realm file.");
        } else if (table.isColumnNullable(columnInfo.AllowanceAmountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'AllowanceAmount' does support null values in the existing Realm file. Use corresponding boxed type for field 'AllowanceAmount' or migrate using RealmObjectSchema.setNullable().");
        } else if (!columnTypes.containsKey("FinanceApprovedAmount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'FinanceApprovedAmount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("FinanceApprovedAmount") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'FinanceApprovedAmount' in existing Realm file.");
        } else if (table.isColumnNullable(columnInfo.FinanceApprovedAmountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'FinanceApprovedAmount' does support null values in the existing Realm file. Use corresponding boxed type for field 'FinanceApprovedAmount' or migrate using RealmObjectSchema.setNullable().");
        } else if (!columnTypes.containsKey("FinanceApprovedRemark")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'FinanceApprovedRemark' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("FinanceApprovedRemark") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'FinanceApprovedRemark' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.FinanceApprovedRemarkIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'FinanceApprovedRemark' is required. Either set @Required to field 'FinanceApprovedRemark' or migrate using RealmObjectSchema.setNullable().");
        } else if (!columnTypes.containsKey("FinanceApprovedOn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'FinanceApprovedOn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("FinanceApprovedOn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'FinanceApprovedOn' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.FinanceApprovedOnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'FinanceApprovedOn' is required. Either set @Required to field 'FinanceApprovedOn' or migrate using RealmObjectSchema.setNullable().");
        } else if (!columnTypes.containsKey("TransTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'TransTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("TransTime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'TransTime' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.TransTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'TransTime' is required. Either set @Required to field 'TransTime' or migrate using RealmObjectSchema.setNullable().");
        } else if (!columnTypes.containsKey("Deleted")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'Deleted' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("Deleted") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'Deleted' in existing Realm file.");
        } else if (table.isColumnNullable(columnInfo.DeletedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'Deleted' does support null values in the existing Realm file. Use corresponding boxed type for field 'Deleted' or migrate using RealmObjectSchema.setNullable().");
        } else if (!columnTypes.containsKey("SyncOn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'SyncOn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("SyncOn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'SyncOn' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.SyncOnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'SyncOn' is required. Either set @Required to field 'SyncOn' or migrate using RealmObjectSchema.setNullable().");
        } else {
            // Reached only when every branch above has passed; the returned info carries the
            // indices of the file as it exists.
            return columnInfo;
        }
    }

    /**
     * The internal table name, the class name with the class_ prefix. initTable and validateTable
     * use the same literal, so all three must agree.
     */
    public static String getTableName() {
        return "class_TravelAllowanceTable";
    }

    /**
     * Returns the shared unmodifiable list, not a fresh one.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed object from a JSONObject. With update set, an existing row with
     * the same OfflineID is reused; otherwise a new row keyed by OfflineID is created. Each field
     * present in the JSON is then written through the proxy setters, and absent fields are left
     * untouched.
     */
    @SuppressWarnings("cast")
    public static TravelAllowanceTable createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a new object is created here.
        final List<String> excludeFields = Collections.<String> emptyList();
        TravelAllowanceTable obj = null;
        // The lookup happens only in update mode; without it a new object is always created,
        // whatever rows already exist.
        if (update) {
            Table table = realm.getTable(TravelAllowanceTable.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key, so either
            // case searches for the row whose key is null.
            if (json.isNull("OfflineID")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("OfflineID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The thread-local context is pointed at the found row just before the proxy is
                // constructed, because the constructor reads it through injectObjectContext. The
                // default-value flag passed is false.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(TravelAllowanceTable.class), false, Collections.<String> emptyList());
                    obj = new io.realm.TravelAllowanceTableRealmProxy();
                } finally {
                    // Cleared in finally, so a failed construction does not leave this row in the
                    // context for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is off or no row matched; creating a new object needs OfflineID in
        // the JSON.
        if (obj == null) {
            if (json.has("OfflineID")) {
                // A JSON null key creates a row keyed by null. Any other value is read with
                // getLong, so a non-numeric key raises JSONException.
                if (json.isNull("OfflineID")) {
                    obj = (io.realm.TravelAllowanceTableRealmProxy) realm.createObjectInternal(TravelAllowanceTable.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.TravelAllowanceTableRealmProxy) realm.createObjectInternal(TravelAllowanceTable.class, json.getLong("OfflineID"), true, excludeFields);
                }
            } else {
                // Missing key and no row found: IllegalArgumentException is thrown and nothing is
                // created.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'OfflineID'.");
            }
        }
        // Each optional field is written only when its key is present; an explicit null clears a
        // nullable field.
        if (json.has("AllowanceID")) {
            if (json.isNull("AllowanceID")) {
                ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$AllowanceID(null);
            } else {
                ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$AllowanceID((long) json.getLong("AllowanceID"));
            }
        }
        if (json.has("TravelID")) {
            if (json.isNull("TravelID")) {
                ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$TravelID(null);
            } else {
                ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$TravelID((long) json.getLong("TravelID"));
            }
        }
        if (json.has("ExpenseID")) {
            if (json.isNull("ExpenseID")) {
                ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$ExpenseID(null);
            } else {
                ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$ExpenseID((long) json.getLong("ExpenseID"));
            }
        }
        if (json.has("AllowanceStartOn")) {
            if (json.isNull("AllowanceStartOn")) {
                ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$AllowanceStartOn(null);
            } else {
                ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$AllowanceStartOn((String) json.getString("AllowanceStartOn"));
            }
        }
        if (json.has("AllowanceEndOn")) {
            if (json.isNull("AllowanceEndOn")) {
                ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$AllowanceEndOn(null);
            } else {
                ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$AllowanceEndOn((String) json.getString("AllowanceEndOn"));
            }
        }
        // Non-nullable fields reject an explicit null with IllegalArgumentException. By then the
        // object exists, and the fields handled earlier have already been written to it.
        if (json.has("AllowanceHours")) {
            if (json.isNull("AllowanceHours")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'AllowanceHours' to null.");
            } else {
                ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$AllowanceHours((int) json.getInt("AllowanceHours"));
            }
        }
        if (json.has("AllowanceType")) {
            if (json.isNull("AllowanceType")) {
                ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$AllowanceType(null);
            } else {
                ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$AllowanceType((String) json.getString("AllowanceType"));
            }
        }
        if (json.has("AllowanceDetail")) {
            if (json.isNull("AllowanceDetail")) {
                ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$AllowanceDetail(null);
            } else {
                ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$AllowanceDetail((String) json.getString("AllowanceDetail"));
            }
        }
        // AllowanceAmount is read with getDouble; an explicit null fails the same way as for
        // AllowanceHours.
        if (json.has("AllowanceAmount")) {
            if (json.isNull("AllowanceAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'AllowanceAmount' to null.");
            } else {
                ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$AllowanceAmount((double) json.getDouble("AllowanceAmount"));
            }
        }
        if (json.has("FinanceApprovedAmount")) {
            if (json.isNull("FinanceApprovedAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'FinanceApprovedAmount' to null.");
            } else {
                ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$FinanceApprovedAmount((double) json.getDouble("FinanceApprovedAmount"));
            }
        }
        if (json.has("FinanceApprovedRemark")) {
            if (json.isNull("FinanceApprovedRemark")) {
                ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$FinanceApprovedRemark(null);
            } else {
                ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$FinanceApprovedRemark((String) json.getString("FinanceApprovedRemark"));
            }
        }
        if (json.has("FinanceApprovedOn")) {
            if (json.isNull("FinanceApprovedOn")) {
                ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$FinanceApprovedOn(null);
            } else {
                ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$FinanceApprovedOn((String) json.getString("FinanceApprovedOn"));
            }
        }
        if (json.has("TransTime")) {
            if (json.isNull("TransTime")) {
                ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$TransTime(null);
            } else {
                ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$TransTime((String) json.getString("TransTime"));
            }
        }
        // Deleted must be a JSON boolean; null is rejected like the other primitive fields.
        if (json.has("Deleted")) {
            if (json.isNull("Deleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Deleted' to null.");
            } else {
                ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$Deleted((boolean) json.getBoolean("Deleted"));
            }
        }
        if (json.has("SyncOn")) {
            if (json.isNull("SyncOn")) {
                ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$SyncOn(null);
            } else {
                ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$SyncOn((String) json.getString("SyncOn"));
            }
        }
        // Returns a managed object, either reused from the lookup or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain TravelAllowanceTable, then copies it into
     * the realm. JsonReader needs API level 11, hence the target annotation. No row lookup by key
     * happens here; the realm is touched only by the final copyToRealm.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static TravelAllowanceTable createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set once an OfflineID name is seen, even if its value is null; without it, no copy is
        // attempted.
        boolean jsonHasPrimaryKey = false;
        // A plain model instance, not a proxy, so the proxy's throwing primary key setter is not
        // involved while the fields are filled in.
        TravelAllowanceTable obj = new TravelAllowanceTable();
        // The stream must be positioned at the start of an object; names are read one by one until
        // hasNext is false.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Names are matched case-sensitively with equals, so a key spelled differently falls
            // through to the skip branch.
            if (name.equals("AllowanceID")) {
                // Peek before reading: a JSON null must be consumed with skipValue, because
                // nextLong expects a number.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$AllowanceID(null);
                } else {
                    ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$AllowanceID((long) reader.nextLong());
                }
            } else if (name.equals("OfflineID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$OfflineID(null);
                } else {
                    ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$OfflineID((long) reader.nextLong());
                }
                // Marks the key as seen whether or not its value was null.
                jsonHasPrimaryKey = true;
            } else if (name.equals("TravelID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$TravelID(null);
                } else {
                    ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$TravelID((long) reader.nextLong());
                }
            } else if (name.equals("ExpenseID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$ExpenseID(null);
                } else {
                    ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$ExpenseID((long) reader.nextLong());
                }
            } else if (name.equals("AllowanceStartOn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$AllowanceStartOn(null);
                } else {
                    ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$AllowanceStartOn((String) reader.nextString());
                }
            } else if (name.equals("AllowanceEndOn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$AllowanceEndOn(null);
                } else {
                    ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$AllowanceEndOn((String) reader.nextString());
                }
            } else if (name.equals("AllowanceHours")) {
                // AllowanceHours is read with nextInt; null is rejected because the field is a
                // primitive int.
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before throwing, but the exception still aborts the
                    // whole read and nothing is copied to the realm.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'AllowanceHours' to null.");
                } else {
                    ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$AllowanceHours((int) reader.nextInt());
                }
            } else if (name.equals("AllowanceType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$AllowanceType(null);
                } else {
                    ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$AllowanceType((String) reader.nextString());
                }
            } else if (name.equals("AllowanceDetail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$AllowanceDetail(null);
                } else {
                    ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$AllowanceDetail((String) reader.nextString());
                }
            } else if (name.equals("AllowanceAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'AllowanceAmount' to null.");
                } else {
                    ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$AllowanceAmount((double) reader.nextDouble());
                }
            } else if (name.equals("FinanceApprovedAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'FinanceApprovedAmount' to null.");
                } else {
                    ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$FinanceApprovedAmount((double) reader.nextDouble());
                }
            } else if (name.equals("FinanceApprovedRemark")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$FinanceApprovedRemark(null);
                } else {
                    ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$FinanceApprovedRemark((String) reader.nextString());
                }
            } else if (name.equals("FinanceApprovedOn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$FinanceApprovedOn(null);
                } else {
                    ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$FinanceApprovedOn((String) reader.nextString());
                }
            } else if (name.equals("TransTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$TransTime(null);
                } else {
                    ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$TransTime((String) reader.nextString());
                }
            } else if (name.equals("Deleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Deleted' to null.");
                } else {
                    ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$Deleted((boolean) reader.nextBoolean());
                }
            } else if (!name.equals("SyncOn")) {
                // Any name not matched above and not SyncOn lands here and its value is skipped,
                // so unknown keys are tolerated. Example: {"OfflineID":7,"Extra":1} reads the key,
                // skips Extra and copies the object.
                reader.skipValue();
            } else if (reader.peek() == JsonToken.NULL) {
                // SyncOn with a null value is consumed and stored as null.
                reader.skipValue();
                ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$SyncOn(null);
            } else {
                ((TravelAllowanceTableRealmProxyInterface) obj).realmSet$SyncOn((String) reader.nextString());
            }
        }
        // Consumes the closing brace once every name has been handled.
        reader.endObject();
        // Only objects that named OfflineID are copied; copyToRealm receives the filled plain
        // instance, and its result is returned.
        if (jsonHasPrimaryKey) {
            return (TravelAllowanceTable) realm.copyToRealm(obj);
        }
        // Thrown after the whole object has been read, so the stream is already past it.
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'OfflineID'.");
    }

    /**
     * Returns a managed object for the given model. It rejects objects from a Realm on another
     * thread, returns objects already in this realm unchanged, and reuses cached results.
     * Otherwise it either updates the row with the same OfflineID or copies into a new row.
     */
    public static TravelAllowanceTable copyOrUpdate(Realm realm, TravelAllowanceTable object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object managed by a Realm instance on a different thread is refused; threadId is
        // compared before the path.
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        } else if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        } else {
            // Fetched up front, but used only when a matching row is found in update mode.
            final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            // The cache maps source objects to their managed results within one operation, so an
            // object reached twice is copied only once.
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
            if (cachedRealmObject != null) {
                return (TravelAllowanceTable) cachedRealmObject;
            }
            TravelAllowanceTable realmObject = null;
            // canUpdate starts as update and is cleared when no matching row exists, which turns
            // the call into a plain copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(TravelAllowanceTable.class);
                long pkColumnIndex = table.getPrimaryKey();
                // The key is read as a Number so that both the null and the long case can be
                // handled; null searches for the row keyed by null.
                Number value = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$OfflineID();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
                }
                if (rowIndex != Table.NO_MATCH) {
                    // Set the context, build the proxy, clear the context in finally: the same
                    // order as in the JSON path, because the constructor reads the context.
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(TravelAllowanceTable.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.TravelAllowanceTableRealmProxy();
                        // Cached before the fields are updated, so further lookups of the same
                        // source return this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No existing row, so the call falls through to copy, which creates a row with
                    // this key.
                    canUpdate = false;
                }
            }
            // Taken only when a row was found; update overwrites every field except the key.
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            }
            // Creates a new row keyed by the source's OfflineID.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's OfflineID and copies the other fifteen fields
     * through the proxy setters. If the same source is already cached, that result is returned
     * instead.
     */
    public static TravelAllowanceTable copy(Realm realm, TravelAllowanceTable newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TravelAllowanceTable) cachedRealmObject;
        }
        // The key goes into createObjectInternal because the OfflineID setter would throw on the
        // new managed object. The flag passed here is false, whereas the JSON path passes true.
        TravelAllowanceTable realmObject = (TravelAllowanceTable) realm.createObjectInternal(TravelAllowanceTable.class, ((TravelAllowanceTableRealmProxyInterface) newObject).realmGet$OfflineID(), false, Collections.<String> emptyList());
        // The cache entry is added before any field is written, so a repeated source returns this
        // object.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((TravelAllowanceTableRealmProxyInterface) realmObject).realmSet$AllowanceID(((TravelAllowanceTableRealmProxyInterface) newObject).realmGet$AllowanceID());
        ((TravelAllowanceTableRealmProxyInterface) realmObject).realmSet$TravelID(((TravelAllowanceTableRealmProxyInterface) newObject).realmGet$TravelID());
        ((TravelAllowanceTableRealmProxyInterface) realmObject).realmSet$ExpenseID(((TravelAllowanceTableRealmProxyInterface) newObject).realmGet$ExpenseID());
        ((TravelAllowanceTableRealmProxyInterface) realmObject).realmSet$AllowanceStartOn(((TravelAllowanceTableRealmProxyInterface) newObject).realmGet$AllowanceStartOn());
        ((TravelAllowanceTableRealmProxyInterface) realmObject).realmSet$AllowanceEndOn(((TravelAllowanceTableRealmProxyInterface) newObject).realmGet$AllowanceEndOn());
        ((TravelAllowanceTableRealmProxyInterface) realmObject).realmSet$AllowanceHours(((TravelAllowanceTableRealmProxyInterface) newObject).realmGet$AllowanceHours());
        ((TravelAllowanceTableRealmProxyInterface) realmObject).realmSet$AllowanceType(((TravelAllowanceTableRealmProxyInterface) newObject).realmGet$AllowanceType());
        ((TravelAllowanceTableRealmProxyInterface) realmObject).realmSet$AllowanceDetail(((TravelAllowanceTableRealmProxyInterface) newObject).realmGet$AllowanceDetail());
        ((TravelAllowanceTableRealmProxyInterface) realmObject).realmSet$AllowanceAmount(((TravelAllowanceTableRealmProxyInterface) newObject).realmGet$AllowanceAmount());
        ((TravelAllowanceTableRealmProxyInterface) realmObject).realmSet$FinanceApprovedAmount(((TravelAllowanceTableRealmProxyInterface) newObject).realmGet$FinanceApprovedAmount());
        ((TravelAllowanceTableRealmProxyInterface) realmObject).realmSet$FinanceApprovedRemark(((TravelAllowanceTableRealmProxyInterface) newObject).realmGet$FinanceApprovedRemark());
        ((TravelAllowanceTableRealmProxyInterface) realmObject).realmSet$FinanceApprovedOn(((TravelAllowanceTableRealmProxyInterface) newObject).realmGet$FinanceApprovedOn());
        ((TravelAllowanceTableRealmProxyInterface) realmObject).realmSet$TransTime(((TravelAllowanceTableRealmProxyInterface) newObject).realmGet$TransTime());
        ((TravelAllowanceTableRealmProxyInterface) realmObject).realmSet$Deleted(((TravelAllowanceTableRealmProxyInterface) newObject).realmGet$Deleted());
        ((TravelAllowanceTableRealmProxyInterface) realmObject).realmSet$SyncOn(((TravelAllowanceTableRealmProxyInterface) newObject).realmGet$SyncOn());
        // The returned object is managed and already holds all the copied values.
        return realmObject;
    }

    /**
     * Writes one object straight to the table through native setters, without creating a proxy,
     * and returns its row index. A key that already exists is passed to
     * Table.throwDuplicatePrimaryKeyException rather than overwritten.
     */
    public static long insert(Realm realm, TravelAllowanceTable object, Map<RealmModel, Long> cache) {
        // Objects already managed by this realm are not rewritten; their current row index is
        // returned.
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TravelAllowanceTable.class);
        // The native table pointer lets the static native setters below write cells without Row
        // objects.
        long tableNativePtr = table.getNativeTablePointer();
        TravelAllowanceTableColumnInfo columnInfo = (TravelAllowanceTableColumnInfo) realm.schema.getColumnInfo(TravelAllowanceTable.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        // Null keys are searched with nativeFindFirstNull and other keys with nativeFindFirstInt,
        // matching the nullable key column.
        Long primaryKeyValue = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$OfflineID();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TravelAllowanceTableRealmProxyInterface) object).realmGet$OfflineID());
        }
        // No match, so a fresh row is added with the key already set; this is how the key column
        // gets its value on this path.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((TravelAllowanceTableRealmProxyInterface) object).realmGet$OfflineID(), false);
        } else {
            // A match means the key is taken; insert does not reuse rows the way insertOrUpdate
            // does.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached under the source object before the cells are filled.
        cache.put(object, Long.valueOf(rowIndex));
        // Nullable fields are written only when they are not null. On the fresh row, a null
        // field's cell is left as created, not explicitly nulled as in insertOrUpdate.
        Number realmGet$AllowanceID = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$AllowanceID();
        if (realmGet$AllowanceID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.AllowanceIDIndex, rowIndex, realmGet$AllowanceID.longValue(), false);
        }
        Number realmGet$TravelID = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$TravelID();
        if (realmGet$TravelID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.TravelIDIndex, rowIndex, realmGet$TravelID.longValue(), false);
        }
        Number realmGet$ExpenseID = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$ExpenseID();
        if (realmGet$ExpenseID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.ExpenseIDIndex, rowIndex, realmGet$ExpenseID.longValue(), false);
        }
        String realmGet$AllowanceStartOn = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$AllowanceStartOn();
        if (realmGet$AllowanceStartOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AllowanceStartOnIndex, rowIndex, realmGet$AllowanceStartOn, false);
        }
        String realmGet$AllowanceEndOn = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$AllowanceEndOn();
        if (realmGet$AllowanceEndOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AllowanceEndOnIndex, rowIndex, realmGet$AllowanceEndOn, false);
        }
        // Primitive fields are always written with no null test; every native write here passes a
        // final false flag.
        Table.nativeSetLong(tableNativePtr, columnInfo.AllowanceHoursIndex, rowIndex, ((TravelAllowanceTableRealmProxyInterface) object).realmGet$AllowanceHours(), false);
        String realmGet$AllowanceType = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$AllowanceType();
        if (realmGet$AllowanceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AllowanceTypeIndex, rowIndex, realmGet$AllowanceType, false);
        }
        String realmGet$AllowanceDetail = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$AllowanceDetail();
        if (realmGet$AllowanceDetail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AllowanceDetailIndex, rowIndex, realmGet$AllowanceDetail, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.AllowanceAmountIndex, rowIndex, ((TravelAllowanceTableRealmProxyInterface) object).realmGet$AllowanceAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.FinanceApprovedAmountIndex, rowIndex, ((TravelAllowanceTableRealmProxyInterface) object).realmGet$FinanceApprovedAmount(), false);
        String realmGet$FinanceApprovedRemark = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$FinanceApprovedRemark();
        if (realmGet$FinanceApprovedRemark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FinanceApprovedRemarkIndex, rowIndex, realmGet$FinanceApprovedRemark, false);
        }
        String realmGet$FinanceApprovedOn = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$FinanceApprovedOn();
        if (realmGet$FinanceApprovedOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FinanceApprovedOnIndex, rowIndex, realmGet$FinanceApprovedOn, false);
        }
        String realmGet$TransTime = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$TransTime();
        if (realmGet$TransTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TransTimeIndex, rowIndex, realmGet$TransTime, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.DeletedIndex, rowIndex, ((TravelAllowanceTableRealmProxyInterface) object).realmGet$Deleted(), false);
        String realmGet$SyncOn = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$SyncOn();
        if (realmGet$SyncOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SyncOnIndex, rowIndex, realmGet$SyncOn, false);
        }
        // The returned index is the row just filled.
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, pointer, column info and key index are fetched once. Then
     * each object not yet in the cache is written the same way as in the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TravelAllowanceTable.class);
        long tableNativePtr = table.getNativeTablePointer();
        TravelAllowanceTableColumnInfo columnInfo = (TravelAllowanceTableColumnInfo) realm.schema.getColumnInfo(TravelAllowanceTable.class);
        long pkColumnIndex = table.getPrimaryKey();
        while (objects.hasNext()) {
            TravelAllowanceTable object = (TravelAllowanceTable) objects.next();
            // Objects already in the cache are skipped, so a source listed twice is written only
            // once.
            if (!cache.containsKey(object)) {
                // Objects managed by this realm only record their existing row index.
                if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, Long.valueOf(((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex()));
                } else {
                    long rowIndex = Table.NO_MATCH;
                    Long primaryKeyValue = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$OfflineID();
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TravelAllowanceTableRealmProxyInterface) object).realmGet$OfflineID());
                    }
                    // Same key rule as the single insert: an unseen key gets a new row, and a seen
                    // key is reported as a duplicate, including keys inserted earlier in this same
                    // batch.
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = table.addEmptyRowWithPrimaryKey(((TravelAllowanceTableRealmProxyInterface) object).realmGet$OfflineID(), false);
                    } else {
                        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                    }
                    // Cached here, before the cells are written, as in the single-object path.
                    cache.put(object, Long.valueOf(rowIndex));
                    Number realmGet$AllowanceID = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$AllowanceID();
                    if (realmGet$AllowanceID != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.AllowanceIDIndex, rowIndex, realmGet$AllowanceID.longValue(), false);
                    }
                    Number realmGet$TravelID = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$TravelID();
                    if (realmGet$TravelID != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.TravelIDIndex, rowIndex, realmGet$TravelID.longValue(), false);
                    }
                    Number realmGet$ExpenseID = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$ExpenseID();
                    if (realmGet$ExpenseID != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.ExpenseIDIndex, rowIndex, realmGet$ExpenseID.longValue(), false);
                    }
                    String realmGet$AllowanceStartOn = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$AllowanceStartOn();
                    if (realmGet$AllowanceStartOn != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.AllowanceStartOnIndex, rowIndex, realmGet$AllowanceStartOn, false);
                    }
                    String realmGet$AllowanceEndOn = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$AllowanceEndOn();
                    if (realmGet$AllowanceEndOn != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.AllowanceEndOnIndex, rowIndex, realmGet$AllowanceEndOn, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.AllowanceHoursIndex, rowIndex, ((TravelAllowanceTableRealmProxyInterface) object).realmGet$AllowanceHours(), false);
                    String realmGet$AllowanceType = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$AllowanceType();
                    if (realmGet$AllowanceType != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.AllowanceTypeIndex, rowIndex, realmGet$AllowanceType, false);
                    }
                    String realmGet$AllowanceDetail = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$AllowanceDetail();
                    if (realmGet$AllowanceDetail != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.AllowanceDetailIndex, rowIndex, realmGet$AllowanceDetail, false);
                    }
                    Table.nativeSetDouble(tableNativePtr, columnInfo.AllowanceAmountIndex, rowIndex, ((TravelAllowanceTableRealmProxyInterface) object).realmGet$AllowanceAmount(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.FinanceApprovedAmountIndex, rowIndex, ((TravelAllowanceTableRealmProxyInterface) object).realmGet$FinanceApprovedAmount(), false);
                    String realmGet$FinanceApprovedRemark = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$FinanceApprovedRemark();
                    if (realmGet$FinanceApprovedRemark != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.FinanceApprovedRemarkIndex, rowIndex, realmGet$FinanceApprovedRemark, false);
                    }
                    String realmGet$FinanceApprovedOn = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$FinanceApprovedOn();
                    if (realmGet$FinanceApprovedOn != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.FinanceApprovedOnIndex, rowIndex, realmGet$FinanceApprovedOn, false);
                    }
                    String realmGet$TransTime = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$TransTime();
                    if (realmGet$TransTime != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.TransTimeIndex, rowIndex, realmGet$TransTime, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.DeletedIndex, rowIndex, ((TravelAllowanceTableRealmProxyInterface) object).realmGet$Deleted(), false);
                    String realmGet$SyncOn = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$SyncOn();
                    if (realmGet$SyncOn != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.SyncOnIndex, rowIndex, realmGet$SyncOn, false);
                    }
                }
            }
        }
    }

    /**
     * Upsert by OfflineID without proxies. The row with the same key is reused, or created when
     * missing, and every field including nulls is written, so all sixteen columns end up matching
     * the object.
     */
    public static long insertOrUpdate(Realm realm, TravelAllowanceTable object, Map<RealmModel, Long> cache) {
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TravelAllowanceTable.class);
        long tableNativePtr = table.getNativeTablePointer();
        TravelAllowanceTableColumnInfo columnInfo = (TravelAllowanceTableColumnInfo) realm.schema.getColumnInfo(TravelAllowanceTable.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        if (((TravelAllowanceTableRealmProxyInterface) object).realmGet$OfflineID() == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TravelAllowanceTableRealmProxyInterface) object).realmGet$OfflineID());
        }
        // Unlike insert, a found row is kept and overwritten instead of being reported as a
        // duplicate.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((TravelAllowanceTableRealmProxyInterface) object).realmGet$OfflineID(), false);
        }
        // Cached before the writes, as in insert.
        cache.put(object, Long.valueOf(rowIndex));
        Number realmGet$AllowanceID = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$AllowanceID();
        if (realmGet$AllowanceID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.AllowanceIDIndex, rowIndex, realmGet$AllowanceID.longValue(), false);
        } else {
            // Null values are written as explicit nulls because a reused row may hold an older
            // value that would otherwise survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.AllowanceIDIndex, rowIndex, false);
        }
        Number realmGet$TravelID = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$TravelID();
        if (realmGet$TravelID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.TravelIDIndex, rowIndex, realmGet$TravelID.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TravelIDIndex, rowIndex, false);
        }
        Number realmGet$ExpenseID = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$ExpenseID();
        if (realmGet$ExpenseID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.ExpenseIDIndex, rowIndex, realmGet$ExpenseID.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ExpenseIDIndex, rowIndex, false);
        }
        String realmGet$AllowanceStartOn = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$AllowanceStartOn();
        if (realmGet$AllowanceStartOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AllowanceStartOnIndex, rowIndex, realmGet$AllowanceStartOn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AllowanceStartOnIndex, rowIndex, false);
        }
        String realmGet$AllowanceEndOn = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$AllowanceEndOn();
        if (realmGet$AllowanceEndOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AllowanceEndOnIndex, rowIndex, realmGet$AllowanceEndOn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AllowanceEndOnIndex, rowIndex, false);
        }
        // Primitive fields need no null case and are overwritten unconditionally.
        Table.nativeSetLong(tableNativePtr, columnInfo.AllowanceHoursIndex, rowIndex, ((TravelAllowanceTableRealmProxyInterface) object).realmGet$AllowanceHours(), false);
        String realmGet$AllowanceType = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$AllowanceType();
        if (realmGet$AllowanceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AllowanceTypeIndex, rowIndex, realmGet$AllowanceType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AllowanceTypeIndex, rowIndex, false);
        }
        String realmGet$AllowanceDetail = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$AllowanceDetail();
        if (realmGet$AllowanceDetail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AllowanceDetailIndex, rowIndex, realmGet$AllowanceDetail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AllowanceDetailIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.AllowanceAmountIndex, rowIndex, ((TravelAllowanceTableRealmProxyInterface) object).realmGet$AllowanceAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.FinanceApprovedAmountIndex, rowIndex, ((TravelAllowanceTableRealmProxyInterface) object).realmGet$FinanceApprovedAmount(), false);
        String realmGet$FinanceApprovedRemark = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$FinanceApprovedRemark();
        if (realmGet$FinanceApprovedRemark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FinanceApprovedRemarkIndex, rowIndex, realmGet$FinanceApprovedRemark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FinanceApprovedRemarkIndex, rowIndex, false);
        }
        String realmGet$FinanceApprovedOn = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$FinanceApprovedOn();
        if (realmGet$FinanceApprovedOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FinanceApprovedOnIndex, rowIndex, realmGet$FinanceApprovedOn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FinanceApprovedOnIndex, rowIndex, false);
        }
        String realmGet$TransTime = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$TransTime();
        if (realmGet$TransTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TransTimeIndex, rowIndex, realmGet$TransTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TransTimeIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.DeletedIndex, rowIndex, ((TravelAllowanceTableRealmProxyInterface) object).realmGet$Deleted(), false);
        String realmGet$SyncOn = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$SyncOn();
        if (realmGet$SyncOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SyncOnIndex, rowIndex, realmGet$SyncOn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SyncOnIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch upsert: the same per-object steps as the single insertOrUpdate, with the table lookups
     * done once before the loop.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TravelAllowanceTable.class);
        long tableNativePtr = table.getNativeTablePointer();
        TravelAllowanceTableColumnInfo columnInfo = (TravelAllowanceTableColumnInfo) realm.schema.getColumnInfo(TravelAllowanceTable.class);
        long pkColumnIndex = table.getPrimaryKey();
        while (objects.hasNext()) {
            TravelAllowanceTable object = (TravelAllowanceTable) objects.next();
            // Cached objects are skipped, so each distinct source is written once per call.
            if (!cache.containsKey(object)) {
                if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, Long.valueOf(((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex()));
                } else {
                    long rowIndex = Table.NO_MATCH;
                    if (((TravelAllowanceTableRealmProxyInterface) object).realmGet$OfflineID() == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TravelAllowanceTableRealmProxyInterface) object).realmGet$OfflineID());
                    }
                    // A key seen earlier in the batch finds the row that the earlier object
                    // created, so the later object's values overwrite it. Example: two objects
                    // with OfflineID 7 leave one row holding the second object's fields.
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = table.addEmptyRowWithPrimaryKey(((TravelAllowanceTableRealmProxyInterface) object).realmGet$OfflineID(), false);
                    }
                    cache.put(object, Long.valueOf(rowIndex));
                    Number realmGet$AllowanceID = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$AllowanceID();
                    if (realmGet$AllowanceID != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.AllowanceIDIndex, rowIndex, realmGet$AllowanceID.longValue(), false);
                    } else {
                        // As in the single upsert, null clears a cell that may already be set.
                        Table.nativeSetNull(tableNativePtr, columnInfo.AllowanceIDIndex, rowIndex, false);
                    }
                    Number realmGet$TravelID = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$TravelID();
                    if (realmGet$TravelID != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.TravelIDIndex, rowIndex, realmGet$TravelID.longValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.TravelIDIndex, rowIndex, false);
                    }
                    Number realmGet$ExpenseID = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$ExpenseID();
                    if (realmGet$ExpenseID != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.ExpenseIDIndex, rowIndex, realmGet$ExpenseID.longValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.ExpenseIDIndex, rowIndex, false);
                    }
                    String realmGet$AllowanceStartOn = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$AllowanceStartOn();
                    if (realmGet$AllowanceStartOn != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.AllowanceStartOnIndex, rowIndex, realmGet$AllowanceStartOn, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.AllowanceStartOnIndex, rowIndex, false);
                    }
                    String realmGet$AllowanceEndOn = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$AllowanceEndOn();
                    if (realmGet$AllowanceEndOn != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.AllowanceEndOnIndex, rowIndex, realmGet$AllowanceEndOn, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.AllowanceEndOnIndex, rowIndex, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.AllowanceHoursIndex, rowIndex, ((TravelAllowanceTableRealmProxyInterface) object).realmGet$AllowanceHours(), false);
                    String realmGet$AllowanceType = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$AllowanceType();
                    if (realmGet$AllowanceType != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.AllowanceTypeIndex, rowIndex, realmGet$AllowanceType, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.AllowanceTypeIndex, rowIndex, false);
                    }
                    String realmGet$AllowanceDetail = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$AllowanceDetail();
                    if (realmGet$AllowanceDetail != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.AllowanceDetailIndex, rowIndex, realmGet$AllowanceDetail, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.AllowanceDetailIndex, rowIndex, false);
                    }
                    Table.nativeSetDouble(tableNativePtr, columnInfo.AllowanceAmountIndex, rowIndex, ((TravelAllowanceTableRealmProxyInterface) object).realmGet$AllowanceAmount(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.FinanceApprovedAmountIndex, rowIndex, ((TravelAllowanceTableRealmProxyInterface) object).realmGet$FinanceApprovedAmount(), false);
                    String realmGet$FinanceApprovedRemark = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$FinanceApprovedRemark();
                    if (realmGet$FinanceApprovedRemark != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.FinanceApprovedRemarkIndex, rowIndex, realmGet$FinanceApprovedRemark, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.FinanceApprovedRemarkIndex, rowIndex, false);
                    }
                    String realmGet$FinanceApprovedOn = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$FinanceApprovedOn();
                    if (realmGet$FinanceApprovedOn != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.FinanceApprovedOnIndex, rowIndex, realmGet$FinanceApprovedOn, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.FinanceApprovedOnIndex, rowIndex, false);
                    }
                    String realmGet$TransTime = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$TransTime();
                    if (realmGet$TransTime != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.TransTimeIndex, rowIndex, realmGet$TransTime, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.TransTimeIndex, rowIndex, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.DeletedIndex, rowIndex, ((TravelAllowanceTableRealmProxyInterface) object).realmGet$Deleted(), false);
                    String realmGet$SyncOn = ((TravelAllowanceTableRealmProxyInterface) object).realmGet$SyncOn();
                    if (realmGet$SyncOn != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.SyncOnIndex, rowIndex, realmGet$SyncOn, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.SyncOnIndex, rowIndex, false);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged TravelAllowanceTable holding the values of a managed one. The depth
     * arguments and the cache apply even though all sixteen fields are plain values with no links
     * to descend into.
     */
    public static TravelAllowanceTable createDetachedCopy(TravelAllowanceTable realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null input, the result is null; for example, currentDepth 3
        // with maxDepth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        TravelAllowanceTable unmanagedObject;
        // For each managed object, the cache records the unmanaged copy and the smallest depth it
        // was copied at.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // A copy made at this depth or a shallower one is reused as is. Example: cached
            // minDepth 1 and currentDepth 2 returns the cached copy.
            if (currentDepth >= cachedObject.minDepth) {
                return (TravelAllowanceTable) cachedObject.object;
            }
            // Reached at a shallower depth than before, for example minDepth 3 and currentDepth 1:
            // the same unmanaged object is refilled, and minDepth becomes 1.
            unmanagedObject = (TravelAllowanceTable) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // First visit: a new plain instance is created for the values.
            unmanagedObject = new TravelAllowanceTable();
            // Cached before the copy is filled. All sixteen fields, OfflineID included, are then
            // set on the unmanaged object, whose setters are not the proxy's throwing key setter.
            cache.put(realmObject, new CacheData(currentDepth, unmanagedObject));
        }
        ((TravelAllowanceTableRealmProxyInterface) unmanagedObject).realmSet$AllowanceID(((TravelAllowanceTableRealmProxyInterface) realmObject).realmGet$AllowanceID());
        ((TravelAllowanceTableRealmProxyInterface) unmanagedObject).realmSet$OfflineID(((TravelAllowanceTableRealmProxyInterface) realmObject).realmGet$OfflineID());
        ((TravelAllowanceTableRealmProxyInterface) unmanagedObject).realmSet$TravelID(((TravelAllowanceTableRealmProxyInterface) realmObject).realmGet$TravelID());
        ((TravelAllowanceTableRealmProxyInterface) unmanagedObject).realmSet$ExpenseID(((TravelAllowanceTableRealmProxyInterface) realmObject).realmGet$ExpenseID());
        ((TravelAllowanceTableRealmProxyInterface) unmanagedObject).realmSet$AllowanceStartOn(((TravelAllowanceTableRealmProxyInterface) realmObject).realmGet$AllowanceStartOn());
        ((TravelAllowanceTableRealmProxyInterface) unmanagedObject).realmSet$AllowanceEndOn(((TravelAllowanceTableRealmProxyInterface) realmObject).realmGet$AllowanceEndOn());
        ((TravelAllowanceTableRealmProxyInterface) unmanagedObject).realmSet$AllowanceHours(((TravelAllowanceTableRealmProxyInterface) realmObject).realmGet$AllowanceHours());
        ((TravelAllowanceTableRealmProxyInterface) unmanagedObject).realmSet$AllowanceType(((TravelAllowanceTableRealmProxyInterface) realmObject).realmGet$AllowanceType());
        ((TravelAllowanceTableRealmProxyInterface) unmanagedObject).realmSet$AllowanceDetail(((TravelAllowanceTableRealmProxyInterface) realmObject).realmGet$AllowanceDetail());
        ((TravelAllowanceTableRealmProxyInterface) unmanagedObject).realmSet$AllowanceAmount(((TravelAllowanceTableRealmProxyInterface) realmObject).realmGet$AllowanceAmount());
        ((TravelAllowanceTableRealmProxyInterface) unmanagedObject).realmSet$FinanceApprovedAmount(((TravelAllowanceTableRealmProxyInterface) realmObject).realmGet$FinanceApprovedAmount());
        ((TravelAllowanceTableRealmProxyInterface) unmanagedObject).realmSet$FinanceApprovedRemark(((TravelAllowanceTableRealmProxyInterface) realmObject).realmGet$FinanceApprovedRemark());
        ((TravelAllowanceTableRealmProxyInterface) unmanagedObject).realmSet$FinanceApprovedOn(((TravelAllowanceTableRealmProxyInterface) realmObject).realmGet$FinanceApprovedOn());
        ((TravelAllowanceTableRealmProxyInterface) unmanagedObject).realmSet$TransTime(((TravelAllowanceTableRealmProxyInterface) realmObject).realmGet$TransTime());
        ((TravelAllowanceTableRealmProxyInterface) unmanagedObject).realmSet$Deleted(((TravelAllowanceTableRealmProxyInterface) realmObject).realmGet$Deleted());
        ((TravelAllowanceTableRealmProxyInterface) unmanagedObject).realmSet$SyncOn(((TravelAllowanceTableRealmProxyInterface) realmObject).realmGet$SyncOn());
        // Returns the refilled or newly created copy; an early return of a cached copy skips the
        // field copy entirely.
        return unmanagedObject;
    }

    /**
     * Overwrites every field of an existing managed object with the values of newObject, except
     * OfflineID. The key already matches because copyOrUpdate found the row by it, and its setter
     * would throw.
     */
    static TravelAllowanceTable update(Realm realm, TravelAllowanceTable realmObject, TravelAllowanceTable newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((TravelAllowanceTableRealmProxyInterface) realmObject).realmSet$AllowanceID(((TravelAllowanceTableRealmProxyInterface) newObject).realmGet$AllowanceID());
        ((TravelAllowanceTableRealmProxyInterface) realmObject).realmSet$TravelID(((TravelAllowanceTableRealmProxyInterface) newObject).realmGet$TravelID());
        ((TravelAllowanceTableRealmProxyInterface) realmObject).realmSet$ExpenseID(((TravelAllowanceTableRealmProxyInterface) newObject).realmGet$ExpenseID());
        ((TravelAllowanceTableRealmProxyInterface) realmObject).realmSet$AllowanceStartOn(((TravelAllowanceTableRealmProxyInterface) newObject).realmGet$AllowanceStartOn());
        ((TravelAllowanceTableRealmProxyInterface) realmObject).realmSet$AllowanceEndOn(((TravelAllowanceTableRealmProxyInterface) newObject).realmGet$AllowanceEndOn());
        ((TravelAllowanceTableRealmProxyInterface) realmObject).realmSet$AllowanceHours(((TravelAllowanceTableRealmProxyInterface) newObject).realmGet$AllowanceHours());
        ((TravelAllowanceTableRealmProxyInterface) realmObject).realmSet$AllowanceType(((TravelAllowanceTableRealmProxyInterface) newObject).realmGet$AllowanceType());
        ((TravelAllowanceTableRealmProxyInterface) realmObject).realmSet$AllowanceDetail(((TravelAllowanceTableRealmProxyInterface) newObject).realmGet$AllowanceDetail());
        ((TravelAllowanceTableRealmProxyInterface) realmObject).realmSet$AllowanceAmount(((TravelAllowanceTableRealmProxyInterface) newObject).realmGet$AllowanceAmount());
        ((TravelAllowanceTableRealmProxyInterface) realmObject).realmSet$FinanceApprovedAmount(((TravelAllowanceTableRealmProxyInterface) newObject).realmGet$FinanceApprovedAmount());
        ((TravelAllowanceTableRealmProxyInterface) realmObject).realmSet$FinanceApprovedRemark(((TravelAllowanceTableRealmProxyInterface) newObject).realmGet$FinanceApprovedRemark());
        ((TravelAllowanceTableRealmProxyInterface) realmObject).realmSet$FinanceApprovedOn(((TravelAllowanceTableRealmProxyInterface) newObject).realmGet$FinanceApprovedOn());
        ((TravelAllowanceTableRealmProxyInterface) realmObject).realmSet$TransTime(((TravelAllowanceTableRealmProxyInterface) newObject).realmGet$TransTime());
        ((TravelAllowanceTableRealmProxyInterface) realmObject).realmSet$Deleted(((TravelAllowanceTableRealmProxyInterface) newObject).realmGet$Deleted());
        ((TravelAllowanceTableRealmProxyInterface) realmObject).realmSet$SyncOn(((TravelAllowanceTableRealmProxyInterface) newObject).realmGet$SyncOn());
        // Returns the same managed object that was passed in.
        return realmObject;
    }

    /**
     * Renders every field as a {Name:value} entry inside TravelAllowanceTable = [ ... ], joined by
     * commas; for example, TravelAllowanceTable = [{AllowanceID:null},{OfflineID:7},...]. Invalid
     * objects give a fixed string instead.
     */
    public String toString() {
        // Checked first, so the getters below are reached only for a valid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TravelAllowanceTable = [");
        stringBuilder.append("{AllowanceID:");
        // Nullable fields are read twice, once for the test and once for the value, and print the
        // word null when the value is null.
        stringBuilder.append(realmGet$AllowanceID() != null ? realmGet$AllowanceID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{OfflineID:");
        stringBuilder.append(realmGet$OfflineID() != null ? realmGet$OfflineID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TravelID:");
        stringBuilder.append(realmGet$TravelID() != null ? realmGet$TravelID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ExpenseID:");
        stringBuilder.append(realmGet$ExpenseID() != null ? realmGet$ExpenseID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AllowanceStartOn:");
        stringBuilder.append(realmGet$AllowanceStartOn() != null ? realmGet$AllowanceStartOn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AllowanceEndOn:");
        stringBuilder.append(realmGet$AllowanceEndOn() != null ? realmGet$AllowanceEndOn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AllowanceHours:");
        // Primitive fields are appended directly, so a stored 0 prints as 0 and false prints as
        // false.
        stringBuilder.append(realmGet$AllowanceHours());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AllowanceType:");
        stringBuilder.append(realmGet$AllowanceType() != null ? realmGet$AllowanceType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AllowanceDetail:");
        stringBuilder.append(realmGet$AllowanceDetail() != null ? realmGet$AllowanceDetail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AllowanceAmount:");
        stringBuilder.append(realmGet$AllowanceAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FinanceApprovedAmount:");
        stringBuilder.append(realmGet$FinanceApprovedAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FinanceApprovedRemark:");
        stringBuilder.append(realmGet$FinanceApprovedRemark() != null ? realmGet$FinanceApprovedRemark() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FinanceApprovedOn:");
        stringBuilder.append(realmGet$FinanceApprovedOn() != null ? realmGet$FinanceApprovedOn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TransTime:");
        stringBuilder.append(realmGet$TransTime() != null ? realmGet$TransTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Deleted:");
        stringBuilder.append(realmGet$Deleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SyncOn:");
        stringBuilder.append(realmGet$SyncOn() != null ? realmGet$SyncOn() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state that copyOrUpdate, insert and insertOrUpdate use to tell whether an
     * object already belongs to a given realm.
     */
    public ProxyState realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * The hash comes from the realm path, table name and row index, the same three values equals
     * compares, so equal proxies hash alike.
     */
    public int hashCode() {
        String realmName = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long rowIndex = this.proxyState.getRow$realm().getIndex();
        // Starts from 527, which is 17 times 31, then folds the 64-bit row index into 32 bits.
        // Example: with both names null and row 5, the result is 31 * (31 * 527) + 5 = 506452. Row
        // 0x100000003 folds to 2, because the high word 1 is xored into the low word.
        return (31 * ((31 * ((realmName != null ? realmName.hashCode() : 0) + 527)) + (tableName != null ? tableName.hashCode() : 0))) + ((int) ((rowIndex >>> 32) ^ rowIndex));
    }

    /**
     * Two proxies are equal when they point to the same row index of the same table in the same
     * realm file, regardless of field values.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match is required, so a plain TravelAllowanceTable is never equal to a
        // proxy, even with the same values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TravelAllowanceTableRealmProxy aTravelAllowanceTable = (TravelAllowanceTableRealmProxy) o;
        String path = this.proxyState.getRealm$realm().getPath();
        String otherPath = aTravelAllowanceTable.proxyState.getRealm$realm().getPath();
        // The path comparison handles null on either side; two null paths count as equal.
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTravelAllowanceTable.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        // The row index is compared last, after the path and the table name.
        if (this.proxyState.getRow$realm().getIndex() != aTravelAllowanceTable.proxyState.getRow$realm().getIndex()) {
            return false;
        }
        return true;
    }
}
