/*
 * Maps the TravelWorkReportTable model onto rows of the class_TravelWorkReportTable table in a
 * Realm file, keyed by the OfflineID primary key. Each proxy reads and writes its row through
 * realmGet$/realmSet$ accessors, which look up column positions in a
 * TravelWorkReportTableColumnInfo and reach the Realm and row through a ProxyState. Static methods
 * cover the table's lifecycle: createRealmObjectSchema and initTable define it, and validateTable
 * checks an existing file and returns the column positions. The JSON, copy, insert and
 * detached-copy methods move data between plain objects, JSON and rows. Proxies are built by
 * filling BaseRealm.objectContext with a Realm, row and column info, calling the constructor, then
 * clearing the context, because the constructor reads that context.
 */
package io.realm;

import android.annotation.TargetApi;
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

import drarorex.after8.hrm.realm.TravelWorkReportTable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so code holding a TravelWorkReportTable can be given a proxy whose
 * accessors work on a database row. The static helpers cast both plain model instances and proxies
 * to the accessor interface this class implements, so one code path reads or writes either kind.
 */
public class TravelWorkReportTableRealmProxy extends TravelWorkReportTable
        implements RealmObjectProxy, TravelWorkReportTableRealmProxyInterface {

    /**
     * Holds the column position of each of the eleven persisted fields of one table, resolved by
     * name from the file. validateTable builds it, and each proxy keeps a reference obtained in
     * injectObjectContext. Because positions are looked up by name, a file whose columns are in a
     * different order than initTable created them still maps correctly.
     */
    static final class TravelWorkReportTableColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Positions are longs because the table API addresses columns by long index; they keep the
         * values found when the instance was built or last refreshed through copyColumnInfoFrom.
         */
        public long WorkReportIDIndex;
        public long OfflineIDIndex;
        public long TravelIDIndex;
        public long WorkDateIndex;
        public long WorkTypeIndex;
        public long WorkDetailIndex;
        public long ReviewRemarkIndex;
        public long ReviewEmployeeIDIndex;
        public long ReviewOnIndex;
        public long TransTimeIndex;
        public long SyncOnIndex;

        TravelWorkReportTableColumnInfo(String path, Table table) {
            // The map gets one entry per field, keyed by the model field name, so columns can also
            // be found by name; the initial capacity 11 matches the eleven fields.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(11);
            this.WorkReportIDIndex = getValidColumnIndex(path, table, "TravelWorkReportTable", "WorkReportID");
            indicesMap.put("WorkReportID", this.WorkReportIDIndex);

            this.OfflineIDIndex = getValidColumnIndex(path, table, "TravelWorkReportTable", "OfflineID");
            indicesMap.put("OfflineID", this.OfflineIDIndex);

            this.TravelIDIndex = getValidColumnIndex(path, table, "TravelWorkReportTable", "TravelID");
            indicesMap.put("TravelID", this.TravelIDIndex);

            this.WorkDateIndex = getValidColumnIndex(path, table, "TravelWorkReportTable", "WorkDate");
            indicesMap.put("WorkDate", this.WorkDateIndex);

            this.WorkTypeIndex = getValidColumnIndex(path, table, "TravelWorkReportTable", "WorkType");
            indicesMap.put("WorkType", this.WorkTypeIndex);

            this.WorkDetailIndex = getValidColumnIndex(path, table, "TravelWorkReportTable", "WorkDetail");
            indicesMap.put("WorkDetail", this.WorkDetailIndex);

            this.ReviewRemarkIndex = getValidColumnIndex(path, table, "TravelWorkReportTable", "ReviewRemark");
            indicesMap.put("ReviewRemark", this.ReviewRemarkIndex);

            this.ReviewEmployeeIDIndex = getValidColumnIndex(path, table, "TravelWorkReportTable", "ReviewEmployeeID");
            indicesMap.put("ReviewEmployeeID", this.ReviewEmployeeIDIndex);

            this.ReviewOnIndex = getValidColumnIndex(path, table, "TravelWorkReportTable", "ReviewOn");
            indicesMap.put("ReviewOn", this.ReviewOnIndex);

            this.TransTimeIndex = getValidColumnIndex(path, table, "TravelWorkReportTable", "TransTime");
            indicesMap.put("TransTime", this.TransTimeIndex);

            this.SyncOnIndex = getValidColumnIndex(path, table, "TravelWorkReportTable", "SyncOn");
            indicesMap.put("SyncOn", this.SyncOnIndex);

            // The map is handed to the base class once it holds all eleven entries.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites this instance's positions with those of another instance, so a holder can
         * keep the same ColumnInfo object while the positions change. Passing the ColumnInfo of
         * another model class fails at the cast with ClassCastException before any field is
         * copied.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final TravelWorkReportTableColumnInfo otherInfo = (TravelWorkReportTableColumnInfo) other;
            this.WorkReportIDIndex = otherInfo.WorkReportIDIndex;
            this.OfflineIDIndex = otherInfo.OfflineIDIndex;
            this.TravelIDIndex = otherInfo.TravelIDIndex;
            this.WorkDateIndex = otherInfo.WorkDateIndex;
            this.WorkTypeIndex = otherInfo.WorkTypeIndex;
            this.WorkDetailIndex = otherInfo.WorkDetailIndex;
            this.ReviewRemarkIndex = otherInfo.ReviewRemarkIndex;
            this.ReviewEmployeeIDIndex = otherInfo.ReviewEmployeeIDIndex;
            this.ReviewOnIndex = otherInfo.ReviewOnIndex;
            this.TransTimeIndex = otherInfo.TransTimeIndex;
            this.SyncOnIndex = otherInfo.SyncOnIndex;

            // The map is taken from the other instance as well, so lookups by name agree with the
            // copied long fields.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the superclass clone to this type so callers get the concrete index fields
         * without casting; the cast holds because cloning keeps the runtime class, and
         * implementing Cloneable keeps Object.clone from refusing the copy.
         */
        @Override
        public final TravelWorkReportTableColumnInfo clone() {
            return (TravelWorkReportTableColumnInfo) super.clone();
        }

    }
    /**
     * Column positions used by every accessor. It has no initializer, so a value set by
     * injectObjectContext while the superclass constructor runs is not reset when this class's own
     * field initialization would run.
     */
    private TravelWorkReportTableColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded fields for this proxy; it stays null
     * until injectObjectContext runs, which is why the getters and setters test it first.
     */
    private ProxyState<TravelWorkReportTable> proxyState;
    /**
     * Persisted field names in schema order, wrapped unmodifiable so callers of getFieldNames
     * cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("WorkReportID");
        fieldNames.add("OfflineID");
        fieldNames.add("TravelID");
        fieldNames.add("WorkDate");
        fieldNames.add("WorkType");
        fieldNames.add("WorkDetail");
        fieldNames.add("ReviewRemark");
        fieldNames.add("ReviewEmployeeID");
        fieldNames.add("ReviewOn");
        fieldNames.add("TransTime");
        fieldNames.add("SyncOn");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private, so proxies come from code in this package that fills
     * BaseRealm.objectContext first. If no accessor ran during the superclass constructor, the
     * context is read here. Marking construction finished moves every setter from the construction
     * branch to the checked row branch, and makes realmSet$OfflineID throw.
     */
    TravelWorkReportTableRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the current object context into this proxy: the column info is cast to this model's
     * type, and a new ProxyState receives the Realm, row, default-value flag and excluded fields.
     * The caller must have filled the context already, as copyOrUpdate and
     * createOrUpdateUsingJsonObject do around their constructor calls.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TravelWorkReportTableColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TravelWorkReportTable>(TravelWorkReportTable.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the Realm is still usable before touching the row, then tests for null first
     * because getLong returns a primitive and cannot express a missing value. A stored 42 comes
     * back as Long 42, and a null cell comes back as null.
     */
    @SuppressWarnings("cast")
    public Long realmGet$WorkReportID() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if ((proxyState.getRow$realm().isNull(columnInfo.WorkReportIDIndex))) {
            return null;
        } else {
            return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.WorkReportIDIndex);
        }
    }

    /**
     * Two paths. During construction the value goes straight to the table with a trailing true
     * flag and skips checkIfValid. After construction the Realm is validated and the row's own
     * setter is used. A null value becomes setNull on both paths.
     */
    public void realmSet$WorkReportID(Long value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, construction-time writes are dropped and the
            // row keeps its current content. An example is an existing row being wrapped in
            // copyOrUpdate, where the context is filled with false.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the row is reached through its table and index instead of the
            // row setters used after construction.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.WorkReportIDIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.WorkReportIDIndex, row.getIndex(), value, true);
            }
        } else {
            // After construction the Realm is checked first, so an unusable Realm fails in
            // checkIfValid before the row is written.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.WorkReportIDIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.WorkReportIDIndex, value);
            }
        }
    }

    /**
     * Same null-first read as realmGet$WorkReportID, applied to the primary key column.
     */
    @SuppressWarnings("cast")
    public Long realmGet$OfflineID() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if ((proxyState.getRow$realm().isNull(columnInfo.OfflineIDIndex))) {
            return null;
        } else {
            return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.OfflineIDIndex);
        }
    }

    /**
     * The primary key cannot be rewritten. After construction the call validates the Realm and
     * throws RealmException. During construction it returns without writing, because the key is
     * supplied when the row is created, through createObjectInternal or addEmptyRowWithPrimaryKey.
     */
    public void realmSet$OfflineID(Long value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        // The Realm check runs before the throw, so an unusable Realm reports that problem instead
        // of the primary-key message.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'OfflineID' cannot be changed after object was created.");
        }


    }

    /**
     * Nullable Long like WorkReportID: a null cell reads as null rather than zero.
     */
    @SuppressWarnings("cast")
    public Long realmGet$TravelID() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if ((proxyState.getRow$realm().isNull(columnInfo.TravelIDIndex))) {
            return null;
        } else {
            return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.TravelIDIndex);
        }
    }

    /**
     * Mirrors realmSet$WorkReportID for the TravelID column, including the silent skip when
     * default values are not accepted during construction.
     */
    public void realmSet$TravelID(Long value) {
        if (proxyState == null) {
            // Called from base class constructor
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
     * String columns are returned as read from the row, with no separate null test, unlike the
     * Long getters.
     */
    @SuppressWarnings("cast")
    public String realmGet$WorkDate() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.WorkDateIndex);
    }

    /**
     * String setter with the same construction and post-construction paths as the Long setters:
     * null maps to setNull, anything else to setString.
     */
    public void realmSet$WorkDate(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.WorkDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.WorkDateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.WorkDateIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.WorkDateIndex, value);
            }
        }
    }

    /**
     * Reads WorkType the same way as WorkDate.
     */
    @SuppressWarnings("cast")
    public String realmGet$WorkType() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.WorkTypeIndex);
    }

    /**
     * Same two-path write as realmSet$WorkDate, aimed at WorkTypeIndex.
     */
    public void realmSet$WorkType(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.WorkTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.WorkTypeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.WorkTypeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.WorkTypeIndex, value);
            }
        }
    }

    /**
     * Reads WorkDetail the same way as the other String getters.
     */
    @SuppressWarnings("cast")
    public String realmGet$WorkDetail() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.WorkDetailIndex);
    }

    /**
     * Same two-path String write, aimed at WorkDetailIndex.
     */
    public void realmSet$WorkDetail(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.WorkDetailIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.WorkDetailIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.WorkDetailIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.WorkDetailIndex, value);
            }
        }
    }

    /**
     * Reads ReviewRemark the same way as the other String getters.
     */
    @SuppressWarnings("cast")
    public String realmGet$ReviewRemark() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ReviewRemarkIndex);
    }

    /**
     * Same two-path String write, aimed at ReviewRemarkIndex.
     */
    public void realmSet$ReviewRemark(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ReviewRemarkIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ReviewRemarkIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.ReviewRemarkIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.ReviewRemarkIndex, value);
            }
        }
    }

    /**
     * The value is stored as a long in an INTEGER column and narrowed with an int cast, which
     * keeps the low 32 bits, so a stored 4294967297 would read back as 1. The column is
     * non-nullable, so there is no null test.
     */
    @SuppressWarnings("cast")
    public int realmGet$ReviewEmployeeID() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ReviewEmployeeIDIndex);
    }

    /**
     * Takes a primitive, so there is no null branch. The int widens to long for storage, so -5 is
     * stored as -5L.
     */
    public void realmSet$ReviewEmployeeID(int value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ReviewEmployeeIDIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.ReviewEmployeeIDIndex, value);
        }
    }

    /**
     * Reads ReviewOn the same way as the other String getters.
     */
    @SuppressWarnings("cast")
    public String realmGet$ReviewOn() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ReviewOnIndex);
    }

    /**
     * Same two-path String write, aimed at ReviewOnIndex.
     */
    public void realmSet$ReviewOn(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ReviewOnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ReviewOnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.ReviewOnIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.ReviewOnIndex, value);
            }
        }
    }

    /**
     * Reads TransTime the same way as the other String getters.
     */
    @SuppressWarnings("cast")
    public String realmGet$TransTime() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TransTimeIndex);
    }

    /**
     * Same two-path String write, aimed at TransTimeIndex.
     */
    public void realmSet$TransTime(String value) {
        if (proxyState == null) {
            // Called from base class constructor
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
     * Reads SyncOn the same way as the other String getters.
     */
    @SuppressWarnings("cast")
    public String realmGet$SyncOn() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SyncOnIndex);
    }

    /**
     * Same two-path String write, aimed at SyncOnIndex.
     */
    public void realmSet$SyncOn(String value) {
        if (proxyState == null) {
            // Called from base class constructor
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
     * Returns the schema entry for TravelWorkReportTable. If the schema lacks it, the entry is
     * created with eleven properties; an existing entry is returned unchanged, and its properties
     * are not compared with these.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("TravelWorkReportTable")) {
            realmObjectSchema = realmSchema.create("TravelWorkReportTable");
            realmObjectSchema.add(new Property("WorkReportID", RealmFieldType.INTEGER, false, false, false));
            // OfflineID is the one property with both flags after the type set to true, matching
            // the primary key and search index that initTable puts on that column.
            realmObjectSchema.add(new Property("OfflineID", RealmFieldType.INTEGER, true, true, false));
            realmObjectSchema.add(new Property("TravelID", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.add(new Property("WorkDate", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("WorkType", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("WorkDetail", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("ReviewRemark", RealmFieldType.STRING, false, false, false));
            // ReviewEmployeeID is the one property whose last flag is true, matching the
            // non-nullable column that initTable creates for the primitive int field.
            realmObjectSchema.add(new Property("ReviewEmployeeID", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("ReviewOn", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("TransTime", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("SyncOn", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("TravelWorkReportTable");
    }

    /**
     * Creates the class_TravelWorkReportTable table with eleven columns when the shared Realm
     * lacks it; otherwise the existing table is returned as is. The search index and primary key
     * are set after the columns exist, because both refer to the OfflineID column by name.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_TravelWorkReportTable")) {
            Table table = sharedRealm.getTable("class_TravelWorkReportTable");
            // The third argument marks the column nullable. Every column except ReviewEmployeeID
            // is created nullable, including the OfflineID primary key.
            table.addColumn(RealmFieldType.INTEGER, "WorkReportID", true);
            table.addColumn(RealmFieldType.INTEGER, "OfflineID", true);
            table.addColumn(RealmFieldType.INTEGER, "TravelID", true);
            table.addColumn(RealmFieldType.STRING, "WorkDate", true);
            table.addColumn(RealmFieldType.STRING, "WorkType", true);
            table.addColumn(RealmFieldType.STRING, "WorkDetail", true);
            table.addColumn(RealmFieldType.STRING, "ReviewRemark", true);
            table.addColumn(RealmFieldType.INTEGER, "ReviewEmployeeID", false);
            table.addColumn(RealmFieldType.STRING, "ReviewOn", true);
            table.addColumn(RealmFieldType.STRING, "TransTime", true);
            table.addColumn(RealmFieldType.STRING, "SyncOn", true);
            // validateTable later rejects a file in which this index on OfflineID is missing.
            table.addSearchIndex(table.getColumnIndex("OfflineID"));
            table.setPrimaryKey("OfflineID");
            return table;
        }
        return sharedRealm.getTable("class_TravelWorkReportTable");
    }

    /**
     * Confirms that an existing file matches the model and returns the resolved column positions;
     * any mismatch throws RealmMigrationNeededException carrying the file path. The checks run in
     * a fixed order: table present, column count, primary key, then presence, type and nullability
     * for each field. The first failing check decides the message.
     */
    public static TravelWorkReportTableColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_TravelWorkReportTable")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'TravelWorkReportTable' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_TravelWorkReportTable");
        final long columnCount = table.getColumnCount();
        // Fewer than 11 columns fails. More than 11 is logged at debug level, and is accepted only
        // when allowExtraColumns is true. For example, 12 columns with allowExtraColumns false
        // throws, while 12 with true goes on to the per-field checks.
        if (columnCount != 11) {
            if (columnCount < 11) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 11 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 11 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 11 but was " + columnCount);
            }
        }
        // Name-to-type map of every column actually in the file, extras included, used by the
        // presence and type checks below.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column positions are resolved here, before the per-field presence checks, and are then
        // used for the primary key and nullability tests.
        final TravelWorkReportTableColumnInfo columnInfo = new TravelWorkReportTableColumnInfo(sharedRealm.getPath(), table);

        // The primary key must exist and sit on the column resolved for OfflineID. A file keyed on
        // WorkReportID, for example, fails with a message that names that column.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'OfflineID' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.OfflineIDIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field OfflineID");
            }
        }

        if (!columnTypes.containsKey("WorkReportID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'WorkReportID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("WorkReportID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Long' for field 'WorkReportID' in existing Realm file.");
        }
        // Boxed Long and String fields must map to nullable columns, so a non-nullable
        // WorkReportID column fails here.
        if (!table.isColumnNullable(columnInfo.WorkReportIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'WorkReportID' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'WorkReportID' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("OfflineID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'OfflineID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("OfflineID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Long' for field 'OfflineID' in existing Realm file.");
        }
        // The primary key column itself must be nullable, which matches initTable and the null-key
        // lookups in the update and insert paths.
        if (!table.isColumnNullable(columnInfo.OfflineIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'OfflineID' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The search index on OfflineID is required as well.
        if (!table.hasSearchIndex(table.getColumnIndex("OfflineID"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'OfflineID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("TravelID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'TravelID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("TravelID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Long' for field 'TravelID' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.TravelIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'TravelID' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'TravelID' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("WorkDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'WorkDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("WorkDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'WorkDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.WorkDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'WorkDate' is required. Either set @Required to field 'WorkDate' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("WorkType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'WorkType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("WorkType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'WorkType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.WorkTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'WorkType' is required. Either set @Required to field 'WorkType' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("WorkDetail")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'WorkDetail' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("WorkDetail") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'WorkDetail' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.WorkDetailIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'WorkDetail' is required. Either set @Required to field 'WorkDetail' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("ReviewRemark")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ReviewRemark' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ReviewRemark") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'ReviewRemark' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ReviewRemarkIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ReviewRemark' is required. Either set @Required to field 'ReviewRemark' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("ReviewEmployeeID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ReviewEmployeeID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ReviewEmployeeID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'ReviewEmployeeID' in existing Realm file.");
        }
        // The test is inverted for the primitive int field: a nullable ReviewEmployeeID column
        // fails, since its getter returns a primitive.
        if (table.isColumnNullable(columnInfo.ReviewEmployeeIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ReviewEmployeeID' does support null values in the existing Realm file. Use corresponding boxed type for field 'ReviewEmployeeID' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("ReviewOn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ReviewOn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ReviewOn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'ReviewOn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ReviewOnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ReviewOn' is required. Either set @Required to field 'ReviewOn' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("TransTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'TransTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("TransTime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'TransTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.TransTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'TransTime' is required. Either set @Required to field 'TransTime' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("SyncOn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'SyncOn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("SyncOn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'SyncOn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.SyncOnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'SyncOn' is required. Either set @Required to field 'SyncOn' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reaching this point means all eleven fields passed; the object built above is returned
        // for use as this table's column info.
        return columnInfo;
    }

    /**
     * Internal table name, the model name with a class_ prefix, the same string initTable and
     * validateTable use.
     */
    public static String getTableName() {
        return "class_TravelWorkReportTable";
    }

    /**
     * Returns the shared unmodifiable list built in the static initializer.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed object from a JSONObject. With update true, the row holding the
     * same OfflineID is found and wrapped in a proxy; otherwise, or when no row matches, a new
     * object is created with that key. Only keys present in the JSON are written, so fields whose
     * keys are absent keep the values the object already has.
     */
    @SuppressWarnings("cast")
    public static TravelWorkReportTable createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Empty list of excluded fields, passed to createObjectInternal below.
        final List<String> excludeFields = Collections.emptyList();
        TravelWorkReportTable obj = null;
        if (update) {
            Table table = realm.getTable(TravelWorkReportTable.class);
            final long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent. So with update true and no
            // OfflineID key, the lookup searches for a row whose key is null; if one exists it is
            // updated and the has check below is not reached.
            if (json.isNull("OfflineID")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("OfflineID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled just long enough to construct the proxy around the matched
                // row and is cleared in finally, so a failing constructor does not leave it set
                // for the next construction.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(TravelWorkReportTable.class), false, Collections.<String> emptyList());
                    obj = new io.realm.TravelWorkReportTableRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A new object needs the key field present. Its value may be JSON null, which creates
            // the object with a null key.
            if (!json.has("OfflineID")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'OfflineID'.");
            }
            if (json.isNull("OfflineID")) {
                obj = (io.realm.TravelWorkReportTableRealmProxy) realm.createObjectInternal(TravelWorkReportTable.class, null, true, excludeFields);
            } else {
                obj = (io.realm.TravelWorkReportTableRealmProxy) realm.createObjectInternal(TravelWorkReportTable.class, json.getLong("OfflineID"), true, excludeFields);
            }
        }
        // Each non-key field follows the same pattern: a missing key leaves the value alone, JSON
        // null writes null, and any other value is converted with getLong or getString.
        if (json.has("WorkReportID")) {
            if (json.isNull("WorkReportID")) {
                ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$WorkReportID(null);
            } else {
                ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$WorkReportID((long) json.getLong("WorkReportID"));
            }
        }
        if (json.has("TravelID")) {
            if (json.isNull("TravelID")) {
                ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$TravelID(null);
            } else {
                ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$TravelID((long) json.getLong("TravelID"));
            }
        }
        if (json.has("WorkDate")) {
            if (json.isNull("WorkDate")) {
                ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$WorkDate(null);
            } else {
                ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$WorkDate((String) json.getString("WorkDate"));
            }
        }
        if (json.has("WorkType")) {
            if (json.isNull("WorkType")) {
                ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$WorkType(null);
            } else {
                ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$WorkType((String) json.getString("WorkType"));
            }
        }
        if (json.has("WorkDetail")) {
            if (json.isNull("WorkDetail")) {
                ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$WorkDetail(null);
            } else {
                ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$WorkDetail((String) json.getString("WorkDetail"));
            }
        }
        if (json.has("ReviewRemark")) {
            if (json.isNull("ReviewRemark")) {
                ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$ReviewRemark(null);
            } else {
                ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$ReviewRemark((String) json.getString("ReviewRemark"));
            }
        }
        // ReviewEmployeeID is a primitive, so JSON null is rejected with IllegalArgumentException.
        // By then the object has already been created or matched, and the fields before it have
        // been written.
        if (json.has("ReviewEmployeeID")) {
            if (json.isNull("ReviewEmployeeID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ReviewEmployeeID' to null.");
            } else {
                ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$ReviewEmployeeID((int) json.getInt("ReviewEmployeeID"));
            }
        }
        if (json.has("ReviewOn")) {
            if (json.isNull("ReviewOn")) {
                ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$ReviewOn(null);
            } else {
                ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$ReviewOn((String) json.getString("ReviewOn"));
            }
        }
        if (json.has("TransTime")) {
            if (json.isNull("TransTime")) {
                ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$TransTime(null);
            } else {
                ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$TransTime((String) json.getString("TransTime"));
            }
        }
        if (json.has("SyncOn")) {
            if (json.isNull("SyncOn")) {
                ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$SyncOn(null);
            } else {
                ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$SyncOn((String) json.getString("SyncOn"));
            }
        }
        // With update true this may be a proxy around a row that existed before the call.
        return obj;
    }

    /**
     * Streams one JSON object into a plain TravelWorkReportTable and then hands it to copyToRealm,
     * so no row is touched until the whole object has been read. TargetApi(11) matches the API
     * level at which android.util.JsonReader became available.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static TravelWorkReportTable createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain model instance rather than a proxy, so setting OfflineID on it goes through the
        // model's own accessor and not through the proxy's primary-key guard.
        TravelWorkReportTable obj = new TravelWorkReportTable();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("WorkReportID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$WorkReportID(null);
                } else {
                    ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$WorkReportID((long) reader.nextLong());
                }
            } else if (name.equals("OfflineID")) {
                // Set as soon as the name is seen, so an explicit null OfflineID still counts as
                // present.
                jsonHasPrimaryKey = true;
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$OfflineID(null);
                } else {
                    ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$OfflineID((long) reader.nextLong());
                }
            } else if (name.equals("TravelID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$TravelID(null);
                } else {
                    ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$TravelID((long) reader.nextLong());
                }
            } else if (name.equals("WorkDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$WorkDate(null);
                } else {
                    ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$WorkDate((String) reader.nextString());
                }
            } else if (name.equals("WorkType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$WorkType(null);
                } else {
                    ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$WorkType((String) reader.nextString());
                }
            } else if (name.equals("WorkDetail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$WorkDetail(null);
                } else {
                    ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$WorkDetail((String) reader.nextString());
                }
            } else if (name.equals("ReviewRemark")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$ReviewRemark(null);
                } else {
                    ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$ReviewRemark((String) reader.nextString());
                }
            } else if (name.equals("ReviewEmployeeID")) {
                // The null token is consumed before the throw, but the exception still ends the
                // read with the reader partway through the object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ReviewEmployeeID' to null.");
                } else {
                    ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$ReviewEmployeeID((int) reader.nextInt());
                }
            } else if (name.equals("ReviewOn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$ReviewOn(null);
                } else {
                    ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$ReviewOn((String) reader.nextString());
                }
            } else if (name.equals("TransTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$TransTime(null);
                } else {
                    ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$TransTime((String) reader.nextString());
                }
            } else if (name.equals("SyncOn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$SyncOn(null);
                } else {
                    ((TravelWorkReportTableRealmProxyInterface) obj).realmSet$SyncOn((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped, along with any nested value, so extra JSON keys do
                // not fail the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check comes after the whole object is consumed: {"WorkType":"x"} is read in full
        // and then rejected.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'OfflineID'.");
        }
        // copyToRealm creates the managed row from the filled plain object and returns the managed
        // counterpart.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for the given one. The result is the object itself if a Realm at
     * the same path already manages it, or a cached result. With update true and a row already
     * holding the same OfflineID, that row is updated; otherwise a fresh copy is made. Objects
     * bound to a Realm on another thread are refused.
     */
    public static TravelWorkReportTable copyOrUpdate(Realm realm, TravelWorkReportTable object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Thread ownership is compared through threadId before the path test, so a proxy from
        // another thread is refused even when it points at the same file.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Proxies from the same path are returned as they are, with no copy and no cache entry.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts within one copy operation,
        // so an object reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TravelWorkReportTable) cachedRealmObject;
        } else {
            TravelWorkReportTable realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(TravelWorkReportTable.class);
                final long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = Table.NO_MATCH;
                // The key is read through the accessor interface, so plain model instances and
                // proxies from another Realm are handled alike; a null key searches for the row
                // whose key is null.
                Number value = ((TravelWorkReportTableRealmProxyInterface) object).realmGet$OfflineID();
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The wrapped proxy is cached before update runs, the same as copy, which
                        // also caches before writing fields.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(TravelWorkReportTable.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.TravelWorkReportTableRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No row has this key, so control falls through to copy, which creates the
                    // row.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a managed object whose primary key is the source's OfflineID, then copies the other
     * ten fields one by one through the setters. OfflineID is not set afterwards because the
     * proxy's key setter throws once construction has finished.
     */
    public static TravelWorkReportTable copy(Realm realm, TravelWorkReportTable newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TravelWorkReportTable) cachedRealmObject;
        } else {
            TravelWorkReportTable realmObject = realm.createObjectInternal(TravelWorkReportTable.class, ((TravelWorkReportTableRealmProxyInterface) newObject).realmGet$OfflineID(), false, Collections.<String>emptyList());
            // The object is cached before its fields are copied, so a repeated visit to newObject
            // during this operation returns the same row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((TravelWorkReportTableRealmProxyInterface) realmObject).realmSet$WorkReportID(((TravelWorkReportTableRealmProxyInterface) newObject).realmGet$WorkReportID());
            ((TravelWorkReportTableRealmProxyInterface) realmObject).realmSet$TravelID(((TravelWorkReportTableRealmProxyInterface) newObject).realmGet$TravelID());
            ((TravelWorkReportTableRealmProxyInterface) realmObject).realmSet$WorkDate(((TravelWorkReportTableRealmProxyInterface) newObject).realmGet$WorkDate());
            ((TravelWorkReportTableRealmProxyInterface) realmObject).realmSet$WorkType(((TravelWorkReportTableRealmProxyInterface) newObject).realmGet$WorkType());
            ((TravelWorkReportTableRealmProxyInterface) realmObject).realmSet$WorkDetail(((TravelWorkReportTableRealmProxyInterface) newObject).realmGet$WorkDetail());
            ((TravelWorkReportTableRealmProxyInterface) realmObject).realmSet$ReviewRemark(((TravelWorkReportTableRealmProxyInterface) newObject).realmGet$ReviewRemark());
            ((TravelWorkReportTableRealmProxyInterface) realmObject).realmSet$ReviewEmployeeID(((TravelWorkReportTableRealmProxyInterface) newObject).realmGet$ReviewEmployeeID());
            ((TravelWorkReportTableRealmProxyInterface) realmObject).realmSet$ReviewOn(((TravelWorkReportTableRealmProxyInterface) newObject).realmGet$ReviewOn());
            ((TravelWorkReportTableRealmProxyInterface) realmObject).realmSet$TransTime(((TravelWorkReportTableRealmProxyInterface) newObject).realmGet$TransTime());
            ((TravelWorkReportTableRealmProxyInterface) realmObject).realmSet$SyncOn(((TravelWorkReportTableRealmProxyInterface) newObject).realmGet$SyncOn());
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table through native calls, without building a proxy,
     * and returns its row index. A managed object of the same Realm path is not rewritten; its
     * current row index is returned. A duplicate OfflineID raises the duplicate-key exception
     * instead of updating the row.
     */
    public static long insert(Realm realm, TravelWorkReportTable object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TravelWorkReportTable.class);
        // The native table pointer is fetched once and reused for every native write below.
        long tableNativePtr = table.getNativeTablePointer();
        TravelWorkReportTableColumnInfo columnInfo = (TravelWorkReportTableColumnInfo) realm.schema.getColumnInfo(TravelWorkReportTable.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        // A null key is searched with nativeFindFirstNull, any other key with nativeFindFirstInt.
        Long primaryKeyValue = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$OfflineID();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TravelWorkReportTableRealmProxyInterface)object).realmGet$OfflineID());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The new row starts with its key already set, and the remaining columns are filled
            // below.
            rowIndex = table.addEmptyRowWithPrimaryKey(((TravelWorkReportTableRealmProxyInterface)object).realmGet$OfflineID(), false);
        } else {
            // An existing row with this key makes insert fail through
            // throwDuplicatePrimaryKeyException, whereas insertOrUpdate reuses the row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object is mapped to its row before the fields are written.
        cache.put(object, rowIndex);
        Number realmGet$WorkReportID = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$WorkReportID();
        // A null value is skipped instead of written, because the row was just created and none of
        // its other columns has been written yet.
        if (realmGet$WorkReportID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.WorkReportIDIndex, rowIndex, realmGet$WorkReportID.longValue(), false);
        }
        Number realmGet$TravelID = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$TravelID();
        if (realmGet$TravelID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.TravelIDIndex, rowIndex, realmGet$TravelID.longValue(), false);
        }
        String realmGet$WorkDate = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$WorkDate();
        if (realmGet$WorkDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WorkDateIndex, rowIndex, realmGet$WorkDate, false);
        }
        String realmGet$WorkType = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$WorkType();
        if (realmGet$WorkType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WorkTypeIndex, rowIndex, realmGet$WorkType, false);
        }
        String realmGet$WorkDetail = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$WorkDetail();
        if (realmGet$WorkDetail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WorkDetailIndex, rowIndex, realmGet$WorkDetail, false);
        }
        String realmGet$ReviewRemark = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$ReviewRemark();
        if (realmGet$ReviewRemark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ReviewRemarkIndex, rowIndex, realmGet$ReviewRemark, false);
        }
        // The primitive int has no null case and is written unconditionally.
        Table.nativeSetLong(tableNativePtr, columnInfo.ReviewEmployeeIDIndex, rowIndex, ((TravelWorkReportTableRealmProxyInterface)object).realmGet$ReviewEmployeeID(), false);
        String realmGet$ReviewOn = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$ReviewOn();
        if (realmGet$ReviewOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ReviewOnIndex, rowIndex, realmGet$ReviewOn, false);
        }
        String realmGet$TransTime = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$TransTime();
        if (realmGet$TransTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TransTimeIndex, rowIndex, realmGet$TransTime, false);
        }
        String realmGet$SyncOn = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$SyncOn();
        if (realmGet$SyncOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SyncOnIndex, rowIndex, realmGet$SyncOn, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, pointer, column info and primary key column are fetched
     * once, and then each object is handled as in the single-object insert. Objects already in the
     * cache are skipped, so the same object appearing twice in the iterator produces one row, not
     * a duplicate-key failure.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TravelWorkReportTable.class);
        long tableNativePtr = table.getNativeTablePointer();
        TravelWorkReportTableColumnInfo columnInfo = (TravelWorkReportTableColumnInfo) realm.schema.getColumnInfo(TravelWorkReportTable.class);
        long pkColumnIndex = table.getPrimaryKey();
        TravelWorkReportTable object = null;
        while (objects.hasNext()) {
            object = (TravelWorkReportTable) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object of the same Realm path is recorded under its current row index
                // and is not written again.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Long primaryKeyValue = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$OfflineID();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TravelWorkReportTableRealmProxyInterface)object).realmGet$OfflineID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((TravelWorkReportTableRealmProxyInterface)object).realmGet$OfflineID(), false);
                } else {
                    // A key collision throws, including a collision with a row added earlier in
                    // this loop, for example two distinct objects that both have OfflineID 7.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Number realmGet$WorkReportID = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$WorkReportID();
                if (realmGet$WorkReportID != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.WorkReportIDIndex, rowIndex, realmGet$WorkReportID.longValue(), false);
                }
                Number realmGet$TravelID = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$TravelID();
                if (realmGet$TravelID != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.TravelIDIndex, rowIndex, realmGet$TravelID.longValue(), false);
                }
                String realmGet$WorkDate = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$WorkDate();
                if (realmGet$WorkDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WorkDateIndex, rowIndex, realmGet$WorkDate, false);
                }
                String realmGet$WorkType = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$WorkType();
                if (realmGet$WorkType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WorkTypeIndex, rowIndex, realmGet$WorkType, false);
                }
                String realmGet$WorkDetail = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$WorkDetail();
                if (realmGet$WorkDetail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WorkDetailIndex, rowIndex, realmGet$WorkDetail, false);
                }
                String realmGet$ReviewRemark = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$ReviewRemark();
                if (realmGet$ReviewRemark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ReviewRemarkIndex, rowIndex, realmGet$ReviewRemark, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.ReviewEmployeeIDIndex, rowIndex, ((TravelWorkReportTableRealmProxyInterface)object).realmGet$ReviewEmployeeID(), false);
                String realmGet$ReviewOn = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$ReviewOn();
                if (realmGet$ReviewOn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ReviewOnIndex, rowIndex, realmGet$ReviewOn, false);
                }
                String realmGet$TransTime = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$TransTime();
                if (realmGet$TransTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TransTimeIndex, rowIndex, realmGet$TransTime, false);
                }
                String realmGet$SyncOn = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$SyncOn();
                if (realmGet$SyncOn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SyncOnIndex, rowIndex, realmGet$SyncOn, false);
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same OfflineID is reused and overwritten
     * instead of rejected. Every column except the key is written, and null values are written as
     * explicit nulls, so stale content in a reused row does not survive.
     */
    public static long insertOrUpdate(Realm realm, TravelWorkReportTable object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TravelWorkReportTable.class);
        long tableNativePtr = table.getNativeTablePointer();
        TravelWorkReportTableColumnInfo columnInfo = (TravelWorkReportTableColumnInfo) realm.schema.getColumnInfo(TravelWorkReportTable.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$OfflineID();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TravelWorkReportTableRealmProxyInterface)object).realmGet$OfflineID());
        }
        // A row is added only when none holds this key; a found row is taken over as it is.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((TravelWorkReportTableRealmProxyInterface)object).realmGet$OfflineID(), false);
        }
        cache.put(object, rowIndex);
        Number realmGet$WorkReportID = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$WorkReportID();
        if (realmGet$WorkReportID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.WorkReportIDIndex, rowIndex, realmGet$WorkReportID.longValue(), false);
        } else {
            // An explicit null here, unlike insert, because a reused row may already hold a value
            // in this column.
            Table.nativeSetNull(tableNativePtr, columnInfo.WorkReportIDIndex, rowIndex, false);
        }
        Number realmGet$TravelID = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$TravelID();
        if (realmGet$TravelID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.TravelIDIndex, rowIndex, realmGet$TravelID.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TravelIDIndex, rowIndex, false);
        }
        String realmGet$WorkDate = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$WorkDate();
        if (realmGet$WorkDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WorkDateIndex, rowIndex, realmGet$WorkDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.WorkDateIndex, rowIndex, false);
        }
        String realmGet$WorkType = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$WorkType();
        if (realmGet$WorkType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WorkTypeIndex, rowIndex, realmGet$WorkType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.WorkTypeIndex, rowIndex, false);
        }
        String realmGet$WorkDetail = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$WorkDetail();
        if (realmGet$WorkDetail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WorkDetailIndex, rowIndex, realmGet$WorkDetail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.WorkDetailIndex, rowIndex, false);
        }
        String realmGet$ReviewRemark = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$ReviewRemark();
        if (realmGet$ReviewRemark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ReviewRemarkIndex, rowIndex, realmGet$ReviewRemark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ReviewRemarkIndex, rowIndex, false);
        }
        // The primitive int is written unconditionally, overwriting any earlier value in a reused
        // row.
        Table.nativeSetLong(tableNativePtr, columnInfo.ReviewEmployeeIDIndex, rowIndex, ((TravelWorkReportTableRealmProxyInterface)object).realmGet$ReviewEmployeeID(), false);
        String realmGet$ReviewOn = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$ReviewOn();
        if (realmGet$ReviewOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ReviewOnIndex, rowIndex, realmGet$ReviewOn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ReviewOnIndex, rowIndex, false);
        }
        String realmGet$TransTime = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$TransTime();
        if (realmGet$TransTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TransTimeIndex, rowIndex, realmGet$TransTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TransTimeIndex, rowIndex, false);
        }
        String realmGet$SyncOn = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$SyncOn();
        if (realmGet$SyncOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SyncOnIndex, rowIndex, realmGet$SyncOn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SyncOnIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. The per-object logic matches the single-object version, and
     * repeated objects are skipped through the cache. Two distinct objects with the same OfflineID
     * both land on one row, so the later object's values are the ones kept.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TravelWorkReportTable.class);
        long tableNativePtr = table.getNativeTablePointer();
        TravelWorkReportTableColumnInfo columnInfo = (TravelWorkReportTableColumnInfo) realm.schema.getColumnInfo(TravelWorkReportTable.class);
        long pkColumnIndex = table.getPrimaryKey();
        TravelWorkReportTable object = null;
        while (objects.hasNext()) {
            object = (TravelWorkReportTable) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                if (((TravelWorkReportTableRealmProxyInterface)object).realmGet$OfflineID() == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TravelWorkReportTableRealmProxyInterface)object).realmGet$OfflineID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((TravelWorkReportTableRealmProxyInterface)object).realmGet$OfflineID(), false);
                }
                cache.put(object, rowIndex);
                Number realmGet$WorkReportID = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$WorkReportID();
                if (realmGet$WorkReportID != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.WorkReportIDIndex, rowIndex, realmGet$WorkReportID.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.WorkReportIDIndex, rowIndex, false);
                }
                Number realmGet$TravelID = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$TravelID();
                if (realmGet$TravelID != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.TravelIDIndex, rowIndex, realmGet$TravelID.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TravelIDIndex, rowIndex, false);
                }
                String realmGet$WorkDate = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$WorkDate();
                if (realmGet$WorkDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WorkDateIndex, rowIndex, realmGet$WorkDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.WorkDateIndex, rowIndex, false);
                }
                String realmGet$WorkType = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$WorkType();
                if (realmGet$WorkType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WorkTypeIndex, rowIndex, realmGet$WorkType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.WorkTypeIndex, rowIndex, false);
                }
                String realmGet$WorkDetail = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$WorkDetail();
                if (realmGet$WorkDetail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WorkDetailIndex, rowIndex, realmGet$WorkDetail, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.WorkDetailIndex, rowIndex, false);
                }
                String realmGet$ReviewRemark = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$ReviewRemark();
                if (realmGet$ReviewRemark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ReviewRemarkIndex, rowIndex, realmGet$ReviewRemark, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ReviewRemarkIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.ReviewEmployeeIDIndex, rowIndex, ((TravelWorkReportTableRealmProxyInterface)object).realmGet$ReviewEmployeeID(), false);
                String realmGet$ReviewOn = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$ReviewOn();
                if (realmGet$ReviewOn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ReviewOnIndex, rowIndex, realmGet$ReviewOn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ReviewOnIndex, rowIndex, false);
                }
                String realmGet$TransTime = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$TransTime();
                if (realmGet$TransTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TransTimeIndex, rowIndex, realmGet$TransTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TransTimeIndex, rowIndex, false);
                }
                String realmGet$SyncOn = ((TravelWorkReportTableRealmProxyInterface)object).realmGet$SyncOn();
                if (realmGet$SyncOn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SyncOnIndex, rowIndex, realmGet$SyncOn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SyncOnIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain, unmanaged copy of a managed object, reusing copies through a cache keyed by
     * the source object. A null source, or a currentDepth beyond maxDepth, gives null; for
     * example, currentDepth 2 with maxDepth 1 returns null.
     */
    public static TravelWorkReportTable createDetachedCopy(TravelWorkReportTable realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TravelWorkReportTable unmanagedObject;
        // A cached copy made at an equal or shallower depth is returned untouched. A copy first
        // made at a deeper level is refilled and its recorded depth is lowered: one cached at
        // minDepth 3 and met again at depth 1 has its fields copied again, and minDepth becomes 1.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (TravelWorkReportTable)cachedObject.object;
            }
            unmanagedObject = (TravelWorkReportTable)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // On the first visit the plain object is created and recorded with the current depth
            // before any field is copied.
            unmanagedObject = new TravelWorkReportTable();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((TravelWorkReportTableRealmProxyInterface) unmanagedObject).realmSet$WorkReportID(((TravelWorkReportTableRealmProxyInterface) realmObject).realmGet$WorkReportID());
        ((TravelWorkReportTableRealmProxyInterface) unmanagedObject).realmSet$OfflineID(((TravelWorkReportTableRealmProxyInterface) realmObject).realmGet$OfflineID());
        ((TravelWorkReportTableRealmProxyInterface) unmanagedObject).realmSet$TravelID(((TravelWorkReportTableRealmProxyInterface) realmObject).realmGet$TravelID());
        ((TravelWorkReportTableRealmProxyInterface) unmanagedObject).realmSet$WorkDate(((TravelWorkReportTableRealmProxyInterface) realmObject).realmGet$WorkDate());
        ((TravelWorkReportTableRealmProxyInterface) unmanagedObject).realmSet$WorkType(((TravelWorkReportTableRealmProxyInterface) realmObject).realmGet$WorkType());
        ((TravelWorkReportTableRealmProxyInterface) unmanagedObject).realmSet$WorkDetail(((TravelWorkReportTableRealmProxyInterface) realmObject).realmGet$WorkDetail());
        ((TravelWorkReportTableRealmProxyInterface) unmanagedObject).realmSet$ReviewRemark(((TravelWorkReportTableRealmProxyInterface) realmObject).realmGet$ReviewRemark());
        ((TravelWorkReportTableRealmProxyInterface) unmanagedObject).realmSet$ReviewEmployeeID(((TravelWorkReportTableRealmProxyInterface) realmObject).realmGet$ReviewEmployeeID());
        ((TravelWorkReportTableRealmProxyInterface) unmanagedObject).realmSet$ReviewOn(((TravelWorkReportTableRealmProxyInterface) realmObject).realmGet$ReviewOn());
        ((TravelWorkReportTableRealmProxyInterface) unmanagedObject).realmSet$TransTime(((TravelWorkReportTableRealmProxyInterface) realmObject).realmGet$TransTime());
        ((TravelWorkReportTableRealmProxyInterface) unmanagedObject).realmSet$SyncOn(((TravelWorkReportTableRealmProxyInterface) realmObject).realmGet$SyncOn());
        // The copied fields include OfflineID, because the target is a plain object and not a
        // proxy with a primary-key guard.
        return unmanagedObject;
    }

    /**
     * Overwrites the ten non-key fields of an existing managed object with the values from
     * newObject and returns the same managed object; nulls in newObject are written as nulls.
     * OfflineID is left alone, because the row was found by that value and the proxy's key setter
     * rejects changes.
     */
    static TravelWorkReportTable update(Realm realm, TravelWorkReportTable realmObject, TravelWorkReportTable newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((TravelWorkReportTableRealmProxyInterface) realmObject).realmSet$WorkReportID(((TravelWorkReportTableRealmProxyInterface) newObject).realmGet$WorkReportID());
        ((TravelWorkReportTableRealmProxyInterface) realmObject).realmSet$TravelID(((TravelWorkReportTableRealmProxyInterface) newObject).realmGet$TravelID());
        ((TravelWorkReportTableRealmProxyInterface) realmObject).realmSet$WorkDate(((TravelWorkReportTableRealmProxyInterface) newObject).realmGet$WorkDate());
        ((TravelWorkReportTableRealmProxyInterface) realmObject).realmSet$WorkType(((TravelWorkReportTableRealmProxyInterface) newObject).realmGet$WorkType());
        ((TravelWorkReportTableRealmProxyInterface) realmObject).realmSet$WorkDetail(((TravelWorkReportTableRealmProxyInterface) newObject).realmGet$WorkDetail());
        ((TravelWorkReportTableRealmProxyInterface) realmObject).realmSet$ReviewRemark(((TravelWorkReportTableRealmProxyInterface) newObject).realmGet$ReviewRemark());
        ((TravelWorkReportTableRealmProxyInterface) realmObject).realmSet$ReviewEmployeeID(((TravelWorkReportTableRealmProxyInterface) newObject).realmGet$ReviewEmployeeID());
        ((TravelWorkReportTableRealmProxyInterface) realmObject).realmSet$ReviewOn(((TravelWorkReportTableRealmProxyInterface) newObject).realmGet$ReviewOn());
        ((TravelWorkReportTableRealmProxyInterface) realmObject).realmSet$TransTime(((TravelWorkReportTableRealmProxyInterface) newObject).realmGet$TransTime());
        ((TravelWorkReportTableRealmProxyInterface) realmObject).realmSet$SyncOn(((TravelWorkReportTableRealmProxyInterface) newObject).realmGet$SyncOn());
        return realmObject;
    }

    /**
     * Produces a one-line dump such as TravelWorkReportTable =
     * [{WorkReportID:3},{OfflineID:7},...]. An object that is no longer valid yields the text
     * Invalid object instead of a read of its row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TravelWorkReportTable = [");
        stringBuilder.append("{WorkReportID:");
        // Nullable getters are called once for the test and once for the value; a null cell prints
        // as the text null.
        stringBuilder.append(realmGet$WorkReportID() != null ? realmGet$WorkReportID() : "null");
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
        stringBuilder.append("{WorkDate:");
        stringBuilder.append(realmGet$WorkDate() != null ? realmGet$WorkDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{WorkType:");
        stringBuilder.append(realmGet$WorkType() != null ? realmGet$WorkType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{WorkDetail:");
        stringBuilder.append(realmGet$WorkDetail() != null ? realmGet$WorkDetail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ReviewRemark:");
        stringBuilder.append(realmGet$ReviewRemark() != null ? realmGet$ReviewRemark() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ReviewEmployeeID:");
        // The primitive field is appended directly, since it has no null case.
        stringBuilder.append(realmGet$ReviewEmployeeID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ReviewOn:");
        stringBuilder.append(realmGet$ReviewOn() != null ? realmGet$ReviewOn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TransTime:");
        stringBuilder.append(realmGet$TransTime() != null ? realmGet$TransTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SyncOn:");
        stringBuilder.append(realmGet$SyncOn() != null ? realmGet$SyncOn() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy's state so the static helpers can reach the Realm and row of any proxy
     * through the RealmObjectProxy interface.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity rather than its field values: Realm path, table name and row
     * index, combined with the 17/31 scheme so that the result agrees with equals. Two proxies
     * created separately for the same row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XORing its two halves. Index 5 gives 5, while
        // index 4294967297 gives 4294967296 before the cast and 0 after it.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and point at the same row index of the
     * same-named table, in a Realm with the same path; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used instead of instanceof, so only proxies of exactly this class can be
        // equal to each other.
        if (o == null || getClass() != o.getClass()) return false;

        TravelWorkReportTableRealmProxy aTravelWorkReportTable = (TravelWorkReportTableRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTravelWorkReportTable.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTravelWorkReportTable.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aTravelWorkReportTable.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
