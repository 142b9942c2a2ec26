/*
 * Maps the EmployeeMonthAttendanceSummaryDataTable model onto a Realm table of eighteen columns
 * whose primary key is the string AttendanceMonth. Static methods build or check the table and
 * schema (createRealmObjectSchema, initTable, validateTable) and produce the column-index cache
 * that every proxy instance uses to read and write its row through ProxyState. Data enters the
 * table from JSON (a JSONObject or a streaming JsonReader), through copy or update of unmanaged
 * objects, or through bulk native inserts, and createDetachedCopy copies it back out. A proxy gets
 * its Realm, row and column info from a thread-local object context, which callers must set before
 * constructing the proxy and clear afterwards.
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
import io.realm.internal.android.JsonUtils;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import drarorex.after8.hrm.realm.EmployeeMonthAttendanceSummaryDataTable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A managed subclass of the model. Each realmGet$ and realmSet$ override works on the backing Row
 * held in proxyState, not on the model's own state. Every accessor first makes sure proxyState
 * exists and then checks that the Realm is still usable before it touches the row.
 */
public class EmployeeMonthAttendanceSummaryDataTableRealmProxy extends EmployeeMonthAttendanceSummaryDataTable
    implements RealmObjectProxy, EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface {

    /**
     * Caches the table column index of every model field, found by column name, so that accessors
     * and native setters can address cells by number. validateTable builds one instance for each
     * checked table, and injectObjectContext receives one through the object context.
     */
    static final class EmployeeMonthAttendanceSummaryDataTableColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Index of the primary key column. validateTable compares it with table.getPrimaryKey() to
         * find out whether the key now sits on another column.
         */
        public long AttendanceMonthIndex;
        /**
         * Index of a nullable string column; EmployeeID has no key or search-index role, unlike
         * AttendanceMonth.
         */
        public long EmployeeIDIndex;
        /**
         * First of twelve double columns, CasualDays through AdjustedPresentDays, all of which
         * validateTable requires to be non-nullable.
         */
        public long CasualDaysIndex;
        public long EarnedDaysIndex;
        public long SickDaysIndex;
        public long ChildBirthDaysIndex;
        public long WithoutPayDaysIndex;
        public long HolidaysIndex;
        public long WeeklyOffDaysIndex;
        public long OutDutyDaysIndex;
        public long CompensatoryOffDaysIndex;
        public long AbsentDaysIndex;
        public long PresentDaysIndex;
        public long AdjustedPresentDaysIndex;
        /**
         * Index of the only INTEGER column; its accessors narrow the stored long to an int.
         */
        public long DaysInMonthIndex;
        /**
         * Index of a nullable string column, handled like EmployeeID and SMSTransNo on every write
         * path.
         */
        public long MonthRemarkIndex;
        /**
         * Index of the only DATE column; native inserts write it as epoch milliseconds from
         * Date.getTime().
         */
        public long CreatedOnIndex;
        /**
         * Index of the last of the four nullable string columns.
         */
        public long SMSTransNoIndex;

        /**
         * Looks up each field's column index by name with getValidColumnIndex, so the indices do
         * not depend on the order of the columns in the table. It also records each name-to-index
         * pair so that the base class can answer lookups by field name.
         */
        EmployeeMonthAttendanceSummaryDataTableColumnInfo(String path, Table table) {
            // The capacity of 18 rounds up to a 32-slot table whose 0.75 load-factor threshold is
            // 24, so all eighteen entries fit without a rehash.
            Map<String, Long> indicesMap = new HashMap<String, Long>(18);
            this.AttendanceMonthIndex = getValidColumnIndex(path, table, "EmployeeMonthAttendanceSummaryDataTable", "AttendanceMonth");
            indicesMap.put("AttendanceMonth", this.AttendanceMonthIndex);
            this.EmployeeIDIndex = getValidColumnIndex(path, table, "EmployeeMonthAttendanceSummaryDataTable", "EmployeeID");
            indicesMap.put("EmployeeID", this.EmployeeIDIndex);
            this.CasualDaysIndex = getValidColumnIndex(path, table, "EmployeeMonthAttendanceSummaryDataTable", "CasualDays");
            indicesMap.put("CasualDays", this.CasualDaysIndex);
            this.EarnedDaysIndex = getValidColumnIndex(path, table, "EmployeeMonthAttendanceSummaryDataTable", "EarnedDays");
            indicesMap.put("EarnedDays", this.EarnedDaysIndex);
            this.SickDaysIndex = getValidColumnIndex(path, table, "EmployeeMonthAttendanceSummaryDataTable", "SickDays");
            indicesMap.put("SickDays", this.SickDaysIndex);
            this.ChildBirthDaysIndex = getValidColumnIndex(path, table, "EmployeeMonthAttendanceSummaryDataTable", "ChildBirthDays");
            indicesMap.put("ChildBirthDays", this.ChildBirthDaysIndex);
            this.WithoutPayDaysIndex = getValidColumnIndex(path, table, "EmployeeMonthAttendanceSummaryDataTable", "WithoutPayDays");
            indicesMap.put("WithoutPayDays", this.WithoutPayDaysIndex);
            this.HolidaysIndex = getValidColumnIndex(path, table, "EmployeeMonthAttendanceSummaryDataTable", "Holidays");
            indicesMap.put("Holidays", this.HolidaysIndex);
            this.WeeklyOffDaysIndex = getValidColumnIndex(path, table, "EmployeeMonthAttendanceSummaryDataTable", "WeeklyOffDays");
            indicesMap.put("WeeklyOffDays", this.WeeklyOffDaysIndex);
            this.OutDutyDaysIndex = getValidColumnIndex(path, table, "EmployeeMonthAttendanceSummaryDataTable", "OutDutyDays");
            indicesMap.put("OutDutyDays", this.OutDutyDaysIndex);
            this.CompensatoryOffDaysIndex = getValidColumnIndex(path, table, "EmployeeMonthAttendanceSummaryDataTable", "CompensatoryOffDays");
            indicesMap.put("CompensatoryOffDays", this.CompensatoryOffDaysIndex);
            this.AbsentDaysIndex = getValidColumnIndex(path, table, "EmployeeMonthAttendanceSummaryDataTable", "AbsentDays");
            indicesMap.put("AbsentDays", this.AbsentDaysIndex);
            this.PresentDaysIndex = getValidColumnIndex(path, table, "EmployeeMonthAttendanceSummaryDataTable", "PresentDays");
            indicesMap.put("PresentDays", this.PresentDaysIndex);
            this.AdjustedPresentDaysIndex = getValidColumnIndex(path, table, "EmployeeMonthAttendanceSummaryDataTable", "AdjustedPresentDays");
            indicesMap.put("AdjustedPresentDays", this.AdjustedPresentDaysIndex);
            this.DaysInMonthIndex = getValidColumnIndex(path, table, "EmployeeMonthAttendanceSummaryDataTable", "DaysInMonth");
            indicesMap.put("DaysInMonth", this.DaysInMonthIndex);
            this.MonthRemarkIndex = getValidColumnIndex(path, table, "EmployeeMonthAttendanceSummaryDataTable", "MonthRemark");
            indicesMap.put("MonthRemark", this.MonthRemarkIndex);
            this.CreatedOnIndex = getValidColumnIndex(path, table, "EmployeeMonthAttendanceSummaryDataTable", "CreatedOn");
            indicesMap.put("CreatedOn", this.CreatedOnIndex);
            this.SMSTransNoIndex = getValidColumnIndex(path, table, "EmployeeMonthAttendanceSummaryDataTable", "SMSTransNo");
            indicesMap.put("SMSTransNo", this.SMSTransNoIndex);

            // The map is handed to the base class only after every index has been resolved, so
            // name lookups never see a partly filled map.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every cached index and the name map with those of another instance, so code
         * that holds a reference to this object sees the new indices. The argument must be this
         * exact type, or the cast throws ClassCastException before any field changes.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final EmployeeMonthAttendanceSummaryDataTableColumnInfo otherInfo = (EmployeeMonthAttendanceSummaryDataTableColumnInfo) other;
            this.AttendanceMonthIndex = otherInfo.AttendanceMonthIndex;
            this.EmployeeIDIndex = otherInfo.EmployeeIDIndex;
            this.CasualDaysIndex = otherInfo.CasualDaysIndex;
            this.EarnedDaysIndex = otherInfo.EarnedDaysIndex;
            this.SickDaysIndex = otherInfo.SickDaysIndex;
            this.ChildBirthDaysIndex = otherInfo.ChildBirthDaysIndex;
            this.WithoutPayDaysIndex = otherInfo.WithoutPayDaysIndex;
            this.HolidaysIndex = otherInfo.HolidaysIndex;
            this.WeeklyOffDaysIndex = otherInfo.WeeklyOffDaysIndex;
            this.OutDutyDaysIndex = otherInfo.OutDutyDaysIndex;
            this.CompensatoryOffDaysIndex = otherInfo.CompensatoryOffDaysIndex;
            this.AbsentDaysIndex = otherInfo.AbsentDaysIndex;
            this.PresentDaysIndex = otherInfo.PresentDaysIndex;
            this.AdjustedPresentDaysIndex = otherInfo.AdjustedPresentDaysIndex;
            this.DaysInMonthIndex = otherInfo.DaysInMonthIndex;
            this.MonthRemarkIndex = otherInfo.MonthRemarkIndex;
            this.CreatedOnIndex = otherInfo.CreatedOnIndex;
            this.SMSTransNoIndex = otherInfo.SMSTransNoIndex;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the return type of the base clone to this subclass, so callers get the typed
         * index fields without a cast.
         */
        @Override
        public final EmployeeMonthAttendanceSummaryDataTableColumnInfo clone() {
            return (EmployeeMonthAttendanceSummaryDataTableColumnInfo) super.clone();
        }

    }
    /**
     * Set only by injectObjectContext from the thread-local context, and null before that call.
     */
    private EmployeeMonthAttendanceSummaryDataTableColumnInfo columnInfo;
    /**
     * Holds the Realm, the Row, the accept-default flag and the excluded fields for this proxy. It
     * starts null and is filled lazily, because an accessor may run before the constructor body
     * does.
     */
    private ProxyState<EmployeeMonthAttendanceSummaryDataTable> proxyState;
    /**
     * Field names in the order in which initTable adds the columns, returned by getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("AttendanceMonth");
        fieldNames.add("EmployeeID");
        fieldNames.add("CasualDays");
        fieldNames.add("EarnedDays");
        fieldNames.add("SickDays");
        fieldNames.add("ChildBirthDays");
        fieldNames.add("WithoutPayDays");
        fieldNames.add("Holidays");
        fieldNames.add("WeeklyOffDays");
        fieldNames.add("OutDutyDays");
        fieldNames.add("CompensatoryOffDays");
        fieldNames.add("AbsentDays");
        fieldNames.add("PresentDays");
        fieldNames.add("AdjustedPresentDays");
        fieldNames.add("DaysInMonth");
        fieldNames.add("MonthRemark");
        fieldNames.add("CreatedOn");
        fieldNames.add("SMSTransNo");
        // The list is wrapped as unmodifiable, so callers of getFieldNames cannot change the
        // shared static list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The Realm, row and column info arrive through BaseRealm.objectContext, not through
     * parameters. A caller must therefore set that context on the same thread immediately before
     * new and clear it afterwards, as createOrUpdateUsingJsonObject and copyOrUpdate do in
     * try/finally.
     */
    EmployeeMonthAttendanceSummaryDataTableRealmProxy() {
        // Skips injection when an accessor has already set up proxyState. Java runs the superclass
        // constructor before this body and sends any overridden accessor calls it makes to this
        // class, where each accessor injects on demand.
        if (proxyState == null) {
            injectObjectContext();
        }
        // Ends the construction phase. From here on, setters write through the Row setters after a
        // validity check, and the primary key setter throws instead of quietly returning.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the current thread's object context into a new ProxyState. BaseRealm.objectContext is
     * read per thread, so only a context set on the thread that constructs the proxy is seen here.
     */
    @SuppressWarnings("cast")
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast relies on the context holding this model's column info; both callers shown pass
        // realm.schema.getColumnInfo for this model class.
        this.columnInfo = (EmployeeMonthAttendanceSummaryDataTableColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<EmployeeMonthAttendanceSummaryDataTable>(EmployeeMonthAttendanceSummaryDataTable.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called during construction write to the row. It is
        // false when an existing row is wrapped, as in copyOrUpdate and the update branch of
        // createOrUpdateUsingJsonObject, so stored values are not overwritten.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the key string from the row after the validity check. The column was added as nullable
     * by initTable and must be nullable per validateTable, so null can come back.
     */
    @SuppressWarnings("cast")
    public String realmGet$AttendanceMonth() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // The Realm is checked before the row is read, so an unusable Realm is reported here and
        // not as a failure while reading the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AttendanceMonthIndex);
    }

    /**
     * Primary key setter. During construction it drops the value, because the key is fixed when
     * the row is created by createObjectInternal or addEmptyRowWithPrimaryKey. After construction
     * every call throws, either from checkIfValid or from the RealmException below.
     */
    public void realmSet$AttendanceMonth(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Validity is checked first, so on an unusable Realm that error takes precedence over the
        // key-change exception.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'AttendanceMonth' cannot be changed after object was created.");
    }

    /**
     * Returns the stored EmployeeID string, or null when the cell is null, after the same lazy
     * injection and validity check as every other getter.
     */
    @SuppressWarnings("cast")
    public String realmGet$EmployeeID() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.EmployeeIDIndex);
    }

    /**
     * EmployeeID setter with two write paths that follow one rule: a null value goes to setNull
     * and any other value goes to setString. The construction path writes through the row's table,
     * and the normal path writes through the Row after checkIfValid.
     */
    public void realmSet$EmployeeID(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // While under construction, the value is written only if the context allowed default
        // values. Otherwise the call is ignored, so wrapping an existing row keeps its stored
        // EmployeeID.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction, writes go through the row's table with explicit column and row
            // indices and a trailing true flag, unlike the Row setters used once construction has
            // ended.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.EmployeeIDIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.EmployeeIDIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Once construction is over, the Realm is checked before every write, just as before every
        // read.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.EmployeeIDIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.EmployeeIDIndex, value);
        }
    }

    /**
     * Reads a non-nullable double column, so there is no null branch; the value comes back exactly
     * as stored, zero included.
     */
    @SuppressWarnings("cast")
    public double realmGet$CasualDays() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.CasualDaysIndex);
    }

    /**
     * Primitive double setter, so there is no null case. Under construction it writes only when
     * default values are accepted; afterwards it checks validity and writes through the Row.
     */
    public void realmSet$CasualDays(double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.CasualDaysIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.CasualDaysIndex, value);
    }

    /**
     * EarnedDays getter; the column is non-nullable, so a row that was never assigned still yields
     * a double and never null.
     */
    @SuppressWarnings("cast")
    public double realmGet$EarnedDays() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.EarnedDaysIndex);
    }

    /**
     * Same two-phase pattern as CasualDays. JSON input that names EarnedDays with a null value is
     * rejected before it reaches this setter.
     */
    public void realmSet$EarnedDays(double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.EarnedDaysIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.EarnedDaysIndex, value);
    }

    /**
     * SickDays getter: a plain double read from the row at the cached SickDaysIndex.
     */
    @SuppressWarnings("cast")
    public double realmGet$SickDays() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.SickDaysIndex);
    }

    /**
     * SickDays setter; during construction with defaults refused, the value is dropped and the row
     * keeps its current cell.
     */
    public void realmSet$SickDays(double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.SickDaysIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.SickDaysIndex, value);
    }

    /**
     * ChildBirthDays getter; validateTable demands a non-nullable DOUBLE column, so getDouble
     * always has a value to return.
     */
    @SuppressWarnings("cast")
    public double realmGet$ChildBirthDays() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.ChildBirthDaysIndex);
    }

    /**
     * ChildBirthDays setter, following the same construction and validity rules as the other
     * double setters.
     */
    public void realmSet$ChildBirthDays(double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.ChildBirthDaysIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.ChildBirthDaysIndex, value);
    }

    /**
     * WithoutPayDays getter, reading the double at the index resolved by name in the column info.
     */
    @SuppressWarnings("cast")
    public double realmGet$WithoutPayDays() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.WithoutPayDaysIndex);
    }

    /**
     * WithoutPayDays setter; update and copy call it to mirror the source value, and a zero is
     * written like any other value.
     */
    public void realmSet$WithoutPayDays(double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.WithoutPayDaysIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.WithoutPayDaysIndex, value);
    }

    /**
     * Holidays getter: a non-nullable double read after lazy injection and the validity check.
     */
    @SuppressWarnings("cast")
    public double realmGet$Holidays() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.HolidaysIndex);
    }

    /**
     * Holidays setter; during construction the write goes through the table with the row's own
     * index.
     */
    public void realmSet$Holidays(double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.HolidaysIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.HolidaysIndex, value);
    }

    /**
     * WeeklyOffDays getter, reading a double cell that can never be null.
     */
    @SuppressWarnings("cast")
    public double realmGet$WeeklyOffDays() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.WeeklyOffDaysIndex);
    }

    /**
     * WeeklyOffDays setter with the same default-value gate during construction as its neighbours.
     */
    public void realmSet$WeeklyOffDays(double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.WeeklyOffDaysIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.WeeklyOffDaysIndex, value);
    }

    /**
     * OutDutyDays getter; the value is read straight from the row and is not cached in the proxy.
     */
    @SuppressWarnings("cast")
    public double realmGet$OutDutyDays() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.OutDutyDaysIndex);
    }

    /**
     * OutDutyDays setter; after construction, every call first checks that the Realm is still
     * valid.
     */
    public void realmSet$OutDutyDays(double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.OutDutyDaysIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.OutDutyDaysIndex, value);
    }

    /**
     * CompensatoryOffDays getter, reading a non-nullable double column.
     */
    @SuppressWarnings("cast")
    public double realmGet$CompensatoryOffDays() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.CompensatoryOffDaysIndex);
    }

    /**
     * CompensatoryOffDays setter; a null in JSON input is rejected earlier, since this setter
     * takes a primitive.
     */
    public void realmSet$CompensatoryOffDays(double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.CompensatoryOffDaysIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.CompensatoryOffDaysIndex, value);
    }

    /**
     * AbsentDays getter; each call reads the row again, so it reflects the latest committed value
     * visible to this Realm.
     */
    @SuppressWarnings("cast")
    public double realmGet$AbsentDays() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.AbsentDaysIndex);
    }

    /**
     * AbsentDays setter following the shared two-phase pattern.
     */
    public void realmSet$AbsentDays(double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.AbsentDaysIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.AbsentDaysIndex, value);
    }

    /**
     * PresentDays getter, reading the double at PresentDaysIndex.
     */
    @SuppressWarnings("cast")
    public double realmGet$PresentDays() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.PresentDaysIndex);
    }

    /**
     * PresentDays setter; insert and insertOrUpdate bypass it and write the same column with
     * nativeSetDouble.
     */
    public void realmSet$PresentDays(double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.PresentDaysIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.PresentDaysIndex, value);
    }

    /**
     * AdjustedPresentDays getter, the last of the twelve double columns.
     */
    @SuppressWarnings("cast")
    public double realmGet$AdjustedPresentDays() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.AdjustedPresentDaysIndex);
    }

    /**
     * AdjustedPresentDays setter, gated like the other doubles during construction.
     */
    public void realmSet$AdjustedPresentDays(double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.AdjustedPresentDaysIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.AdjustedPresentDaysIndex, value);
    }

    /**
     * DaysInMonth is an INTEGER column, read with getLong and narrowed to int. A stored value
     * outside the int range would lose its high bits in the cast; for example 4294967326 (2^32 +
     * 30) reads back as 30.
     */
    @SuppressWarnings("cast")
    public int realmGet$DaysInMonth() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.DaysInMonthIndex);
    }

    /**
     * The int widens to a long for setLong, so every int value is stored exactly. The construction
     * path is gated by the accept-default flag as for the doubles.
     */
    public void realmSet$DaysInMonth(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.DaysInMonthIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.DaysInMonthIndex, value);
    }

    /**
     * MonthRemark getter; the column is nullable, so null is a normal result.
     */
    @SuppressWarnings("cast")
    public String realmGet$MonthRemark() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.MonthRemarkIndex);
    }

    /**
     * MonthRemark setter: null goes to setNull and text to setString, in both the construction
     * path and the normal path.
     */
    public void realmSet$MonthRemark(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MonthRemarkIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.MonthRemarkIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MonthRemarkIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.MonthRemarkIndex, value);
        }
    }

    /**
     * CreatedOn getter; it tests isNull first and returns null for an empty cell instead of
     * reading a date from it.
     */
    @SuppressWarnings("cast")
    public Date realmGet$CreatedOn() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().isNull(columnInfo.CreatedOnIndex) ? null : (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.CreatedOnIndex);
    }

    /**
     * CreatedOn setter: null clears the cell with setNull, and any Date is stored with setDate.
     */
    public void realmSet$CreatedOn(Date value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CreatedOnIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.CreatedOnIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CreatedOnIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.CreatedOnIndex, value);
        }
    }

    /**
     * SMSTransNo getter, returning the nullable string stored in the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$SMSTransNo() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SMSTransNoIndex);
    }

    /**
     * SMSTransNo setter, with the same null handling as EmployeeID and MonthRemark.
     */
    public void realmSet$SMSTransNo(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SMSTransNoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.SMSTransNoIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SMSTransNoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.SMSTransNoIndex, value);
        }
    }

    /**
     * Returns the existing object schema unchanged when the name is already registered, so a
     * schema built earlier is never altered here. Otherwise it creates the schema and adds all
     * eighteen properties in column order.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("EmployeeMonthAttendanceSummaryDataTable")) {
            realmObjectSchema = realmSchema.create("EmployeeMonthAttendanceSummaryDataTable");
            // Only AttendanceMonth passes true for the two middle flags, which matches the primary
            // key and search index that initTable sets. The last flag is true for the twelve
            // doubles and DaysInMonth and false for the four strings and the date, which are
            // exactly the columns initTable makes nullable.
            realmObjectSchema.add(new Property("AttendanceMonth", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.add(new Property("EmployeeID", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("CasualDays", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("EarnedDays", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("SickDays", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("ChildBirthDays", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("WithoutPayDays", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("Holidays", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("WeeklyOffDays", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("OutDutyDays", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("CompensatoryOffDays", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("AbsentDays", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("PresentDays", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("AdjustedPresentDays", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("DaysInMonth", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("MonthRemark", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("CreatedOn", RealmFieldType.DATE, false, false, false));
            realmObjectSchema.add(new Property("SMSTransNo", RealmFieldType.STRING, false, false, false));
        } else {
            realmObjectSchema = realmSchema.get("EmployeeMonthAttendanceSummaryDataTable");
        }
        return realmObjectSchema;
    }

    /**
     * Creates the table and all its columns only when it is missing. An existing table is returned
     * as is, without any column check, because validateTable is where those checks happen.
     */
    @SuppressWarnings("cast")
    public static Table initTable(SharedRealm sharedRealm) {
        Table table;
        if (!sharedRealm.hasTable("class_EmployeeMonthAttendanceSummaryDataTable")) {
            table = sharedRealm.getTable("class_EmployeeMonthAttendanceSummaryDataTable");
            // The third argument gives nullability: true for the four string columns and the date,
            // false for the doubles and the int. validateTable later requires exactly this
            // pattern.
            table.addColumn(RealmFieldType.STRING, "AttendanceMonth", true);
            table.addColumn(RealmFieldType.STRING, "EmployeeID", true);
            table.addColumn(RealmFieldType.DOUBLE, "CasualDays", false);
            table.addColumn(RealmFieldType.DOUBLE, "EarnedDays", false);
            table.addColumn(RealmFieldType.DOUBLE, "SickDays", false);
            table.addColumn(RealmFieldType.DOUBLE, "ChildBirthDays", false);
            table.addColumn(RealmFieldType.DOUBLE, "WithoutPayDays", false);
            table.addColumn(RealmFieldType.DOUBLE, "Holidays", false);
            table.addColumn(RealmFieldType.DOUBLE, "WeeklyOffDays", false);
            table.addColumn(RealmFieldType.DOUBLE, "OutDutyDays", false);
            table.addColumn(RealmFieldType.DOUBLE, "CompensatoryOffDays", false);
            table.addColumn(RealmFieldType.DOUBLE, "AbsentDays", false);
            table.addColumn(RealmFieldType.DOUBLE, "PresentDays", false);
            table.addColumn(RealmFieldType.DOUBLE, "AdjustedPresentDays", false);
            table.addColumn(RealmFieldType.INTEGER, "DaysInMonth", false);
            table.addColumn(RealmFieldType.STRING, "MonthRemark", true);
            table.addColumn(RealmFieldType.DATE, "CreatedOn", true);
            table.addColumn(RealmFieldType.STRING, "SMSTransNo", true);
            // The key column gets a search index and is then made the primary key. validateTable
            // rejects a table that lacks either one.
            table.addSearchIndex(table.getColumnIndex("AttendanceMonth"));
            table.setPrimaryKey("AttendanceMonth");
        } else {
            table = sharedRealm.getTable("class_EmployeeMonthAttendanceSummaryDataTable");
        }
        return table;
    }

    /**
     * Checks an existing table against the model and returns a new column-index cache. At the
     * first mismatch it throws RealmMigrationNeededException with the Realm path. The checks run
     * in this order: missing table, wrong column count, missing or moved primary key, then for
     * each field a missing column, wrong type and wrong nullability, and for the key alone a
     * missing search index.
     */
    public static EmployeeMonthAttendanceSummaryDataTableColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_EmployeeMonthAttendanceSummaryDataTable")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'EmployeeMonthAttendanceSummaryDataTable' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_EmployeeMonthAttendanceSummaryDataTable");
        final long columnCount = table.getColumnCount();
        // Example: 17 columns throws at once. With 19 columns it throws unless allowExtraColumns
        // is true, in which case it only logs a debug line and validation goes on with all 19
        // columns in the type map.
        if (columnCount != 18) {
            if (columnCount < 18) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 18 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 18 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 18 but was " + columnCount);
            }
        }
        // Maps every column name to its type, so each field below is found by name and not by
        // position. Extra columns allowed above just sit unused in the map.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the primary key and nullability tests need the
        // resolved indices. It is returned only if every check below passes.
        final EmployeeMonthAttendanceSummaryDataTableColumnInfo columnInfo = new EmployeeMonthAttendanceSummaryDataTableColumnInfo(sharedRealm.getPath(), table);

        // A table with no primary key, or with its key on any column other than AttendanceMonth,
        // needs a migration. The second message names the column that currently holds the key.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'AttendanceMonth' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.AttendanceMonthIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field AttendanceMonth");
            }
        }

        // Each field goes through the same checks in a fixed order: the column is present, it has
        // the expected type, and its nullability matches the accessors.
        if (!columnTypes.containsKey("AttendanceMonth")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'AttendanceMonth' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("AttendanceMonth") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'AttendanceMonth' in existing Realm file.");
        }
        // The key column must be nullable, matching initTable, which added it with true.
        if (!table.isColumnNullable(columnInfo.AttendanceMonthIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'AttendanceMonth' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // Only the key column is also required to carry a search index.
        if (!table.hasSearchIndex(table.getColumnIndex("AttendanceMonth"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'AttendanceMonth' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("EmployeeID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'EmployeeID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("EmployeeID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'EmployeeID' in existing Realm file.");
        }
        // EmployeeID must be nullable because its accessors read and write null.
        if (!table.isColumnNullable(columnInfo.EmployeeIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'EmployeeID' is required. Either set @Required to field 'EmployeeID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("CasualDays")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'CasualDays' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("CasualDays") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'CasualDays' in existing Realm file.");
        }
        // For the double fields the test is reversed: a nullable column fails, because the
        // accessors use primitive double, which cannot carry null.
        if (table.isColumnNullable(columnInfo.CasualDaysIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'CasualDays' does support null values in the existing Realm file. Use corresponding boxed type for field 'CasualDays' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("EarnedDays")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'EarnedDays' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("EarnedDays") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'EarnedDays' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.EarnedDaysIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'EarnedDays' does support null values in the existing Realm file. Use corresponding boxed type for field 'EarnedDays' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("SickDays")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'SickDays' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("SickDays") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'SickDays' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.SickDaysIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'SickDays' does support null values in the existing Realm file. Use corresponding boxed type for field 'SickDays' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("ChildBirthDays")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ChildBirthDays' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ChildBirthDays") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'ChildBirthDays' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.ChildBirthDaysIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ChildBirthDays' does support null values in the existing Realm file. Use corresponding boxed type for field 'ChildBirthDays' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("WithoutPayDays")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'WithoutPayDays' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("WithoutPayDays") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'WithoutPayDays' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.WithoutPayDaysIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'WithoutPayDays' does support null values in the existing Realm file. Use corresponding boxed type for field 'WithoutPayDays' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("Holidays")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'Holidays' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Holidays") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'Holidays' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.HolidaysIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'Holidays' does support null values in the existing Realm file. Use corresponding boxed type for field 'Holidays' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("WeeklyOffDays")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'WeeklyOffDays' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("WeeklyOffDays") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'WeeklyOffDays' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.WeeklyOffDaysIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'WeeklyOffDays' does support null values in the existing Realm file. Use corresponding boxed type for field 'WeeklyOffDays' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("OutDutyDays")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'OutDutyDays' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("OutDutyDays") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'OutDutyDays' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.OutDutyDaysIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'OutDutyDays' does support null values in the existing Realm file. Use corresponding boxed type for field 'OutDutyDays' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("CompensatoryOffDays")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'CompensatoryOffDays' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("CompensatoryOffDays") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'CompensatoryOffDays' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.CompensatoryOffDaysIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'CompensatoryOffDays' does support null values in the existing Realm file. Use corresponding boxed type for field 'CompensatoryOffDays' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("AbsentDays")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'AbsentDays' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("AbsentDays") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'AbsentDays' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.AbsentDaysIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'AbsentDays' does support null values in the existing Realm file. Use corresponding boxed type for field 'AbsentDays' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("PresentDays")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'PresentDays' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("PresentDays") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'PresentDays' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.PresentDaysIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'PresentDays' does support null values in the existing Realm file. Use corresponding boxed type for field 'PresentDays' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("AdjustedPresentDays")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'AdjustedPresentDays' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("AdjustedPresentDays") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'AdjustedPresentDays' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.AdjustedPresentDaysIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'AdjustedPresentDays' does support null values in the existing Realm file. Use corresponding boxed type for field 'AdjustedPresentDays' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("DaysInMonth")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'DaysInMonth' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // DaysInMonth is the only field checked against INTEGER; its non-nullability test follows
        // right after.
        if (columnTypes.get("DaysInMonth") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'DaysInMonth' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.DaysInMonthIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'DaysInMonth' does support null values in the existing Realm file. Use corresponding boxed type for field 'DaysInMonth' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("MonthRemark")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'MonthRemark' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("MonthRemark") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'MonthRemark' in existing Realm file.");
        }
        // MonthRemark, like the other string fields apart from the key's extra index check, must
        // be a nullable STRING column.
        if (!table.isColumnNullable(columnInfo.MonthRemarkIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'MonthRemark' is required. Either set @Required to field 'MonthRemark' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("CreatedOn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'CreatedOn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // CreatedOn is the only field checked against DATE, and it must be nullable because its
        // getter can return null.
        if (columnTypes.get("CreatedOn") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'CreatedOn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.CreatedOnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'CreatedOn' is required. Either set @Required to field 'CreatedOn' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("SMSTransNo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'SMSTransNo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("SMSTransNo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'SMSTransNo' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.SMSTransNoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'SMSTransNo' is required. Either set @Required to field 'SMSTransNo' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every check has passed; the returned cache holds indices resolved by
        // name from this table.
        return columnInfo;
    }

    /**
     * Internal table name: the model name with the class_ prefix, the same string that initTable
     * and validateTable look up.
     */
    public static String getTableName() {
        return "class_EmployeeMonthAttendanceSummaryDataTable";
    }

    /**
     * Returns the shared unmodifiable list built in the static block, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Applies a JSONObject to a managed object. With update true it first looks for the row whose
     * key equals the JSON AttendanceMonth and wraps it. When update is false or no row matches, it
     * creates a new object with that key. It then writes only the fields that the JSON names and
     * leaves the rest as they were.
     */
    @SuppressWarnings("cast")
    public static EmployeeMonthAttendanceSummaryDataTable createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded from default-value handling when a new object is created here.
        final List<String> excludeFields = Collections.<String> emptyList();
        EmployeeMonthAttendanceSummaryDataTable obj = null;
        if (update) {
            Table table = realm.getTable(EmployeeMonthAttendanceSummaryDataTable.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json isNull is true both for an explicit null and for a missing name. So a JSON
            // object with no key at all looks up the row whose key is null and, if one exists,
            // updates that row instead of failing.
            if (json.isNull("AttendanceMonth")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("AttendanceMonth"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy gets its Realm, row and column info through the thread-local context.
                // The false flag keeps construction-time setters from writing to the existing row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(EmployeeMonthAttendanceSummaryDataTable.class), false, Collections.<String> emptyList());
                    obj = new io.realm.EmployeeMonthAttendanceSummaryDataTableRealmProxy();
                } finally {
                    // Cleared in finally, so a failing constructor does not leave this row in the
                    // context for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row with the key exists.
        if (obj == null) {
            // Only a key that is absent from the JSON is rejected here. An explicit null key
            // creates an object whose key is null.
            if (!json.has("AttendanceMonth")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'AttendanceMonth'.");
            }
            if (json.isNull("AttendanceMonth")) {
                // The true flag lets setters called during construction write their values, unlike
                // the wrapping of an existing row above.
                obj = (io.realm.EmployeeMonthAttendanceSummaryDataTableRealmProxy) realm.createObjectInternal(EmployeeMonthAttendanceSummaryDataTable.class, null, true, excludeFields);
            } else {
                obj = (io.realm.EmployeeMonthAttendanceSummaryDataTableRealmProxy) realm.createObjectInternal(EmployeeMonthAttendanceSummaryDataTable.class, json.getString("AttendanceMonth"), true, excludeFields);
            }
        }
        // Each field is touched only when its name appears in the JSON. For the nullable
        // EmployeeID, MonthRemark, CreatedOn and SMSTransNo, an explicit null is written as null.
        if (json.has("EmployeeID")) {
            if (json.isNull("EmployeeID")) {
                ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$EmployeeID(null);
            } else {
                ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$EmployeeID((String) json.getString("EmployeeID"));
            }
        }
        // For primitive fields, an explicit JSON null throws IllegalArgumentException. By then the
        // object has already been found or created above, and the fields handled earlier in this
        // method have already been written to it.
        if (json.has("CasualDays")) {
            if (json.isNull("CasualDays")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'CasualDays' to null.");
            } else {
                ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$CasualDays((double) json.getDouble("CasualDays"));
            }
        }
        // Same rule as CasualDays: absent leaves EarnedDays unchanged, null throws, and any other
        // value goes through getDouble.
        if (json.has("EarnedDays")) {
            if (json.isNull("EarnedDays")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'EarnedDays' to null.");
            } else {
                ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$EarnedDays((double) json.getDouble("EarnedDays"));
            }
        }
        // SickDays follows the primitive rule; getDouble reads the JSON value as a double.
        if (json.has("SickDays")) {
            if (json.isNull("SickDays")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'SickDays' to null.");
            } else {
                ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$SickDays((double) json.getDouble("SickDays"));
            }
        }
        // ChildBirthDays follows the same presence and null rules as the other doubles.
        if (json.has("ChildBirthDays")) {
            if (json.isNull("ChildBirthDays")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ChildBirthDays' to null.");
            } else {
                ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$ChildBirthDays((double) json.getDouble("ChildBirthDays"));
            }
        }
        // WithoutPayDays: a present non-null value is read with getDouble and set through the
        // proxy setter.
        if (json.has("WithoutPayDays")) {
            if (json.isNull("WithoutPayDays")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'WithoutPayDays' to null.");
            } else {
                ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$WithoutPayDays((double) json.getDouble("WithoutPayDays"));
            }
        }
        // Holidays: an explicit null stops the method here, so fields after it in this order are
        // not applied.
        if (json.has("Holidays")) {
            if (json.isNull("Holidays")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Holidays' to null.");
            } else {
                ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$Holidays((double) json.getDouble("Holidays"));
            }
        }
        // WeeklyOffDays follows the primitive double rule.
        if (json.has("WeeklyOffDays")) {
            if (json.isNull("WeeklyOffDays")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'WeeklyOffDays' to null.");
            } else {
                ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$WeeklyOffDays((double) json.getDouble("WeeklyOffDays"));
            }
        }
        // OutDutyDays follows the primitive double rule.
        if (json.has("OutDutyDays")) {
            if (json.isNull("OutDutyDays")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'OutDutyDays' to null.");
            } else {
                ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$OutDutyDays((double) json.getDouble("OutDutyDays"));
            }
        }
        // CompensatoryOffDays follows the primitive double rule.
        if (json.has("CompensatoryOffDays")) {
            if (json.isNull("CompensatoryOffDays")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'CompensatoryOffDays' to null.");
            } else {
                ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$CompensatoryOffDays((double) json.getDouble("CompensatoryOffDays"));
            }
        }
        // AbsentDays follows the primitive double rule.
        if (json.has("AbsentDays")) {
            if (json.isNull("AbsentDays")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'AbsentDays' to null.");
            } else {
                ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$AbsentDays((double) json.getDouble("AbsentDays"));
            }
        }
        // PresentDays follows the primitive double rule.
        if (json.has("PresentDays")) {
            if (json.isNull("PresentDays")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'PresentDays' to null.");
            } else {
                ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$PresentDays((double) json.getDouble("PresentDays"));
            }
        }
        // AdjustedPresentDays is the last double field applied from the JSON.
        if (json.has("AdjustedPresentDays")) {
            if (json.isNull("AdjustedPresentDays")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'AdjustedPresentDays' to null.");
            } else {
                ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$AdjustedPresentDays((double) json.getDouble("AdjustedPresentDays"));
            }
        }
        // DaysInMonth is read with getInt and passed to the int setter; an explicit null throws
        // like the doubles.
        if (json.has("DaysInMonth")) {
            if (json.isNull("DaysInMonth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'DaysInMonth' to null.");
            } else {
                ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$DaysInMonth((int) json.getInt("DaysInMonth"));
            }
        }
        if (json.has("MonthRemark")) {
            if (json.isNull("MonthRemark")) {
                ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$MonthRemark(null);
            } else {
                ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$MonthRemark((String) json.getString("MonthRemark"));
            }
        }
        // CreatedOn accepts null, a string or a number. Null clears the field.
        if (json.has("CreatedOn")) {
            if (json.isNull("CreatedOn")) {
                ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$CreatedOn(null);
            } else {
                // A string value is parsed by JsonUtils.stringToDate. Any other value is read with
                // getLong as epoch milliseconds, so 1000 gives a Date one second after the epoch.
                Object timestamp = json.get("CreatedOn");
                if (timestamp instanceof String) {
                    ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$CreatedOn(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$CreatedOn(new Date(json.getLong("CreatedOn")));
                }
            }
        }
        if (json.has("SMSTransNo")) {
            if (json.isNull("SMSTransNo")) {
                ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$SMSTransNo(null);
            } else {
                ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$SMSTransNo((String) json.getString("SMSTransNo"));
            }
        }
        // The result is always a managed proxy, either wrapping an existing row or newly created.
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged model instance and then copies it into the
     * Realm with copyToRealm. Unlike the JSONObject path, it never looks up or updates an existing
     * row by key. It is targeted at API 11, the level at which android.util.JsonReader appeared.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static EmployeeMonthAttendanceSummaryDataTable createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance, not a proxy, so nothing touches the Realm until copyToRealm at
        // the end.
        EmployeeMonthAttendanceSummaryDataTable obj = new EmployeeMonthAttendanceSummaryDataTable();
        // Records whether the key name appeared at all, even with a null value; the check happens
        // only after the whole object has been read.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            // Dispatches on each property name in the order it appears in the stream, so a later
            // duplicate name overwrites an earlier value.
            String name = reader.nextName();
            if (name.equals("AttendanceMonth")) {
                // peek does not consume the token, so a JSON null must be skipped explicitly
                // before the reader can move on to the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$AttendanceMonth(null);
                } else {
                    ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$AttendanceMonth((String) reader.nextString());
                }
                // Set for both the null and the string branch, so an explicit null key passes the
                // final check.
                jsonHasPrimaryKey = true;
            } else if (name.equals("EmployeeID")) {
                // EmployeeID is nullable: a null token is skipped and stored as null, and anything
                // else is read with nextString.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$EmployeeID(null);
                } else {
                    ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$EmployeeID((String) reader.nextString());
                }
            } else if (name.equals("CasualDays")) {
                // A null on a primitive field is consumed and then rejected. The parse stops, and
                // copyToRealm is never reached, so nothing is written to the Realm.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'CasualDays' to null.");
                } else {
                    ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$CasualDays((double) reader.nextDouble());
                }
            } else if (name.equals("EarnedDays")) {
                // EarnedDays: the same null rejection, otherwise nextDouble.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'EarnedDays' to null.");
                } else {
                    ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$EarnedDays((double) reader.nextDouble());
                }
            } else if (name.equals("SickDays")) {
                // SickDays: the same null rejection, otherwise nextDouble.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'SickDays' to null.");
                } else {
                    ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$SickDays((double) reader.nextDouble());
                }
            } else if (name.equals("ChildBirthDays")) {
                // ChildBirthDays: the same null rejection, otherwise nextDouble.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ChildBirthDays' to null.");
                } else {
                    ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$ChildBirthDays((double) reader.nextDouble());
                }
            } else if (name.equals("WithoutPayDays")) {
                // WithoutPayDays: the same null rejection, otherwise nextDouble.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'WithoutPayDays' to null.");
                } else {
                    ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$WithoutPayDays((double) reader.nextDouble());
                }
            } else if (name.equals("Holidays")) {
                // Holidays: the same null rejection, otherwise nextDouble.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Holidays' to null.");
                } else {
                    ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$Holidays((double) reader.nextDouble());
                }
            } else if (name.equals("WeeklyOffDays")) {
                // WeeklyOffDays: the same null rejection, otherwise nextDouble.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'WeeklyOffDays' to null.");
                } else {
                    ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$WeeklyOffDays((double) reader.nextDouble());
                }
            } else if (name.equals("OutDutyDays")) {
                // OutDutyDays: the same null rejection, otherwise nextDouble.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'OutDutyDays' to null.");
                } else {
                    ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$OutDutyDays((double) reader.nextDouble());
                }
            } else if (name.equals("CompensatoryOffDays")) {
                // CompensatoryOffDays: the same null rejection, otherwise nextDouble.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'CompensatoryOffDays' to null.");
                } else {
                    ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$CompensatoryOffDays((double) reader.nextDouble());
                }
            } else if (name.equals("AbsentDays")) {
                // AbsentDays: the same null rejection, otherwise nextDouble.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'AbsentDays' to null.");
                } else {
                    ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$AbsentDays((double) reader.nextDouble());
                }
            } else if (name.equals("PresentDays")) {
                // PresentDays: the same null rejection, otherwise nextDouble.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'PresentDays' to null.");
                } else {
                    ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$PresentDays((double) reader.nextDouble());
                }
            } else if (name.equals("AdjustedPresentDays")) {
                // AdjustedPresentDays: the same null rejection, otherwise nextDouble.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'AdjustedPresentDays' to null.");
                } else {
                    ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$AdjustedPresentDays((double) reader.nextDouble());
                }
            } else if (name.equals("DaysInMonth")) {
                // DaysInMonth is read with nextInt, which throws NumberFormatException for a
                // number such as 30.5 that is not exactly an int.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'DaysInMonth' to null.");
                } else {
                    ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$DaysInMonth((int) reader.nextInt());
                }
            } else if (name.equals("MonthRemark")) {
                // MonthRemark takes null or a string, like EmployeeID.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$MonthRemark(null);
                } else {
                    ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$MonthRemark((String) reader.nextString());
                }
            } else if (name.equals("CreatedOn")) {
                // CreatedOn: a null token clears the field, a NUMBER token is read as epoch
                // milliseconds, and any other token is parsed from text by JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$CreatedOn(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Only values above -1 are applied. For -1 or any other negative number the
                    // setter is not called, so CreatedOn keeps whatever the new instance held.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$CreatedOn(new Date(timestamp));
                    }
                } else {
                    ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$CreatedOn(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("SMSTransNo")) {
                // SMSTransNo takes null or a string, like the other nullable text fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$SMSTransNo(null);
                } else {
                    ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) obj).realmSet$SMSTransNo((String) reader.nextString());
                }
            } else {
                // An unknown name is skipped together with its whole value, whether that value is
                // a scalar, an array or a nested object.
                reader.skipValue();
            }
        }
        // The object must be closed before the key check, so the reader ends up past this object
        // even when the key is missing.
        reader.endObject();
        // Example: {"EmployeeID":"E1"} parses fully and then throws here. {"AttendanceMonth":null}
        // passes and is copied with a null key.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'AttendanceMonth'.");
        }
        // copyToRealm returns the managed copy, which replaces the unmanaged instance as the
        // result.
        obj = realm.copyToRealm(obj);
        return obj;
    }

    /**
     * Turns a source object into a managed one in this Realm. When update is true and a row with
     * the same key exists, it updates that row; otherwise it creates a new row through copy. The
     * cache maps each source object to its result for the duration of one call.
     */
    public static EmployeeMonthAttendanceSummaryDataTable copyOrUpdate(Realm realm, EmployeeMonthAttendanceSummaryDataTable object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object managed by a Realm on another thread is refused before anything else happens.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm with this path is returned untouched; no copy and
        // no update take place.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already handled in this call returns its earlier result, so it is never
        // copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EmployeeMonthAttendanceSummaryDataTable) cachedRealmObject;
        } else {
            EmployeeMonthAttendanceSummaryDataTable realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(EmployeeMonthAttendanceSummaryDataTable.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = Table.NO_MATCH;
                // The key comes from the source object. A null key searches for the row whose key
                // is null.
                String value = ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$AttendanceMonth();
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // Wraps the found row the same way createOrUpdateUsingJsonObject does,
                        // with default writes turned off so the row's values survive construction.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(EmployeeMonthAttendanceSummaryDataTable.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.EmployeeMonthAttendanceSummaryDataTableRealmProxy();
                        // Cached before update runs, so a repeat of the same source object within
                        // this call gets this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Cleared in finally so that the context is empty again even if
                        // construction throws.
                        objectContext.clear();
                    }
                } else {
                    // No row has this key, so the flow falls through to copy, which creates one.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                // update copies every non-key field from the source onto the wrapped row and
                // returns the same proxy.
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a row keyed by the source's AttendanceMonth with default writes off, then copies the
     * seventeen other fields through the proxy setters. The cache is checked first, so a repeated
     * source object yields its earlier copy.
     */
    public static EmployeeMonthAttendanceSummaryDataTable copy(Realm realm, EmployeeMonthAttendanceSummaryDataTable newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EmployeeMonthAttendanceSummaryDataTable) cachedRealmObject;
        } else {
            EmployeeMonthAttendanceSummaryDataTable realmObject = realm.createObjectInternal(EmployeeMonthAttendanceSummaryDataTable.class, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$AttendanceMonth(), false, Collections.<String>emptyList());
            // Registered in the cache before the fields are filled, so a lookup of the same source
            // during this call finds the new object.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$EmployeeID(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$EmployeeID());
            ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$CasualDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$CasualDays());
            ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$EarnedDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$EarnedDays());
            ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$SickDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$SickDays());
            ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$ChildBirthDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$ChildBirthDays());
            ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$WithoutPayDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$WithoutPayDays());
            ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$Holidays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$Holidays());
            ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$WeeklyOffDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$WeeklyOffDays());
            ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$OutDutyDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$OutDutyDays());
            ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$CompensatoryOffDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$CompensatoryOffDays());
            ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$AbsentDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$AbsentDays());
            ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$PresentDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$PresentDays());
            ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$AdjustedPresentDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$AdjustedPresentDays());
            ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$DaysInMonth(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$DaysInMonth());
            ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$MonthRemark(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$MonthRemark());
            ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$CreatedOn(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$CreatedOn());
            ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$SMSTransNo(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$SMSTransNo());
            // Returns the managed proxy, whose key was fixed at creation and not set through the
            // key setter.
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table with native setters and returns its row index,
     * without building a proxy. A key that already exists in the table fails through
     * throwDuplicatePrimaryKeyException.
     */
    public static long insert(Realm realm, EmployeeMonthAttendanceSummaryDataTable object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm with the same path writes nothing; only its current
        // row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(EmployeeMonthAttendanceSummaryDataTable.class);
        // The native pointer lets the static native setters write cells without Row objects.
        long tableNativePtr = table.getNativeTablePointer();
        EmployeeMonthAttendanceSummaryDataTableColumnInfo columnInfo = (EmployeeMonthAttendanceSummaryDataTableColumnInfo) realm.schema.getColumnInfo(EmployeeMonthAttendanceSummaryDataTable.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$AttendanceMonth();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Example: key "X" absent, so a new empty row is added carrying "X". Key "X" present, so
        // the duplicate-key exception is thrown and no field is written.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Maps the source object to its row index so that the caller can resolve it later without
        // another search.
        cache.put(object, rowIndex);
        // Nullable fields are written only when non-null. A null leaves the cell of the new row as
        // addEmptyRowWithPrimaryKey created it.
        String realmGet$EmployeeID = ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$EmployeeID();
        if (realmGet$EmployeeID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EmployeeIDIndex, rowIndex, realmGet$EmployeeID, false);
        }
        // Primitive fields are always written, since they cannot be null. Every native setter here
        // receives a trailing false flag.
        Table.nativeSetDouble(tableNativePtr, columnInfo.CasualDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$CasualDays(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.EarnedDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$EarnedDays(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.SickDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$SickDays(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.ChildBirthDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$ChildBirthDays(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.WithoutPayDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$WithoutPayDays(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.HolidaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$Holidays(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.WeeklyOffDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$WeeklyOffDays(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.OutDutyDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$OutDutyDays(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.CompensatoryOffDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$CompensatoryOffDays(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.AbsentDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$AbsentDays(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.PresentDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$PresentDays(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.AdjustedPresentDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$AdjustedPresentDays(), false);
        // The int from the getter widens to long for nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo.DaysInMonthIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$DaysInMonth(), false);
        String realmGet$MonthRemark = ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$MonthRemark();
        if (realmGet$MonthRemark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MonthRemarkIndex, rowIndex, realmGet$MonthRemark, false);
        }
        Date realmGet$CreatedOn = ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$CreatedOn();
        if (realmGet$CreatedOn != null) {
            // The date is stored as its getTime() value, the milliseconds since the epoch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreatedOnIndex, rowIndex, realmGet$CreatedOn.getTime(), false);
        }
        String realmGet$SMSTransNo = ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$SMSTransNo();
        if (realmGet$SMSTransNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SMSTransNoIndex, rowIndex, realmGet$SMSTransNo, false);
        }
        // Returns the index of the row just added, the same value that was put in the cache.
        return rowIndex;
    }

    /**
     * Bulk form of insert. It resolves the table, native pointer, column info and key column once,
     * then applies to each object the same same-Realm shortcut, duplicate-key failure and field
     * writes.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(EmployeeMonthAttendanceSummaryDataTable.class);
        long tableNativePtr = table.getNativeTablePointer();
        EmployeeMonthAttendanceSummaryDataTableColumnInfo columnInfo = (EmployeeMonthAttendanceSummaryDataTableColumnInfo) realm.schema.getColumnInfo(EmployeeMonthAttendanceSummaryDataTable.class);
        long pkColumnIndex = table.getPrimaryKey();
        EmployeeMonthAttendanceSummaryDataTable object = null;
        while (objects.hasNext()) {
            object = (EmployeeMonthAttendanceSummaryDataTable) objects.next();
            // Objects already in the cache are skipped, so an element repeated in the iterator is
            // written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects of this Realm are recorded in the cache with their existing
                    // row index, and nothing is written for them.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex = Table.NO_MATCH;
                    String primaryKeyValue = ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$AttendanceMonth();
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    }
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                    } else {
                        // A key that matches a row added earlier in this same loop also counts as
                        // a duplicate, so two distinct objects with one key fail on the second.
                        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    String realmGet$EmployeeID = ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$EmployeeID();
                    if (realmGet$EmployeeID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.EmployeeIDIndex, rowIndex, realmGet$EmployeeID, false);
                    }
                    Table.nativeSetDouble(tableNativePtr, columnInfo.CasualDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$CasualDays(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.EarnedDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$EarnedDays(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.SickDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$SickDays(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.ChildBirthDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$ChildBirthDays(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.WithoutPayDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$WithoutPayDays(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.HolidaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$Holidays(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.WeeklyOffDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$WeeklyOffDays(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.OutDutyDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$OutDutyDays(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.CompensatoryOffDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$CompensatoryOffDays(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.AbsentDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$AbsentDays(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.PresentDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$PresentDays(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.AdjustedPresentDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$AdjustedPresentDays(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.DaysInMonthIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$DaysInMonth(), false);
                    String realmGet$MonthRemark = ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$MonthRemark();
                    if (realmGet$MonthRemark != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.MonthRemarkIndex, rowIndex, realmGet$MonthRemark, false);
                    }
                    Date realmGet$CreatedOn = ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$CreatedOn();
                    if (realmGet$CreatedOn != null) {
                        Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreatedOnIndex, rowIndex, realmGet$CreatedOn.getTime(), false);
                    }
                    String realmGet$SMSTransNo = ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$SMSTransNo();
                    if (realmGet$SMSTransNo != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.SMSTransNoIndex, rowIndex, realmGet$SMSTransNo, false);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but a matching key reuses the existing row instead of throwing, and every
     * nullable field is written, with null turned into setNull.
     */
    public static long insertOrUpdate(Realm realm, EmployeeMonthAttendanceSummaryDataTable object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(EmployeeMonthAttendanceSummaryDataTable.class);
        long tableNativePtr = table.getNativeTablePointer();
        EmployeeMonthAttendanceSummaryDataTableColumnInfo columnInfo = (EmployeeMonthAttendanceSummaryDataTableColumnInfo) realm.schema.getColumnInfo(EmployeeMonthAttendanceSummaryDataTable.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$AttendanceMonth();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Example: key present at row 4, so rowIndex stays 4 and every field below overwrites that
        // row. Key absent, so a new row is added.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        String realmGet$EmployeeID = ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$EmployeeID();
        if (realmGet$EmployeeID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EmployeeIDIndex, rowIndex, realmGet$EmployeeID, false);
        } else {
            // An explicit null is written because the row may be an existing one, whose old
            // EmployeeID would otherwise remain.
            Table.nativeSetNull(tableNativePtr, columnInfo.EmployeeIDIndex, rowIndex, false);
        }
        // Primitive fields are written unconditionally, replacing any previous values in a reused
        // row.
        Table.nativeSetDouble(tableNativePtr, columnInfo.CasualDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$CasualDays(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.EarnedDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$EarnedDays(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.SickDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$SickDays(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.ChildBirthDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$ChildBirthDays(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.WithoutPayDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$WithoutPayDays(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.HolidaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$Holidays(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.WeeklyOffDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$WeeklyOffDays(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.OutDutyDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$OutDutyDays(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.CompensatoryOffDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$CompensatoryOffDays(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.AbsentDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$AbsentDays(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.PresentDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$PresentDays(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.AdjustedPresentDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$AdjustedPresentDays(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.DaysInMonthIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$DaysInMonth(), false);
        String realmGet$MonthRemark = ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$MonthRemark();
        if (realmGet$MonthRemark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MonthRemarkIndex, rowIndex, realmGet$MonthRemark, false);
        } else {
            // Clears an old MonthRemark in a reused row when the source holds null.
            Table.nativeSetNull(tableNativePtr, columnInfo.MonthRemarkIndex, rowIndex, false);
        }
        Date realmGet$CreatedOn = ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$CreatedOn();
        if (realmGet$CreatedOn != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreatedOnIndex, rowIndex, realmGet$CreatedOn.getTime(), false);
        } else {
            // Clears an old CreatedOn in a reused row when the source holds null.
            Table.nativeSetNull(tableNativePtr, columnInfo.CreatedOnIndex, rowIndex, false);
        }
        String realmGet$SMSTransNo = ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$SMSTransNo();
        if (realmGet$SMSTransNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SMSTransNoIndex, rowIndex, realmGet$SMSTransNo, false);
        } else {
            // Clears an old SMSTransNo in a reused row when the source holds null.
            Table.nativeSetNull(tableNativePtr, columnInfo.SMSTransNoIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Two distinct objects with the same key both write to one row,
     * and the later object's values win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(EmployeeMonthAttendanceSummaryDataTable.class);
        long tableNativePtr = table.getNativeTablePointer();
        EmployeeMonthAttendanceSummaryDataTableColumnInfo columnInfo = (EmployeeMonthAttendanceSummaryDataTableColumnInfo) realm.schema.getColumnInfo(EmployeeMonthAttendanceSummaryDataTable.class);
        long pkColumnIndex = table.getPrimaryKey();
        EmployeeMonthAttendanceSummaryDataTable object = null;
        while (objects.hasNext()) {
            object = (EmployeeMonthAttendanceSummaryDataTable) objects.next();
            // Cache membership stops an object repeated in the iterator from being written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex = Table.NO_MATCH;
                    String primaryKeyValue = ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$AttendanceMonth();
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    }
                    if (rowIndex == Table.NO_MATCH) {
                        // A missing key adds a row, and later elements with that key find and
                        // reuse this row.
                        rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                    }
                    cache.put(object, rowIndex);
                    String realmGet$EmployeeID = ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$EmployeeID();
                    if (realmGet$EmployeeID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.EmployeeIDIndex, rowIndex, realmGet$EmployeeID, false);
                    } else {
                        // As in the single-object form, null is written explicitly so a reused row
                        // loses its old value.
                        Table.nativeSetNull(tableNativePtr, columnInfo.EmployeeIDIndex, rowIndex, false);
                    }
                    Table.nativeSetDouble(tableNativePtr, columnInfo.CasualDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$CasualDays(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.EarnedDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$EarnedDays(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.SickDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$SickDays(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.ChildBirthDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$ChildBirthDays(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.WithoutPayDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$WithoutPayDays(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.HolidaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$Holidays(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.WeeklyOffDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$WeeklyOffDays(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.OutDutyDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$OutDutyDays(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.CompensatoryOffDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$CompensatoryOffDays(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.AbsentDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$AbsentDays(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.PresentDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$PresentDays(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.AdjustedPresentDaysIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$AdjustedPresentDays(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.DaysInMonthIndex, rowIndex, ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$DaysInMonth(), false);
                    String realmGet$MonthRemark = ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$MonthRemark();
                    if (realmGet$MonthRemark != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.MonthRemarkIndex, rowIndex, realmGet$MonthRemark, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.MonthRemarkIndex, rowIndex, false);
                    }
                    Date realmGet$CreatedOn = ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$CreatedOn();
                    if (realmGet$CreatedOn != null) {
                        Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreatedOnIndex, rowIndex, realmGet$CreatedOn.getTime(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.CreatedOnIndex, rowIndex, false);
                    }
                    String realmGet$SMSTransNo = ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) object).realmGet$SMSTransNo();
                    if (realmGet$SMSTransNo != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.SMSTransNoIndex, rowIndex, realmGet$SMSTransNo, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.SMSTransNoIndex, rowIndex, false);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, reusing copies already made within this call.
     * It returns null for a null input or once currentDepth exceeds maxDepth; for example, with
     * maxDepth 0 a call at depth 0 copies and a call at depth 1 returns null.
     */
    public static EmployeeMonthAttendanceSummaryDataTable createDetachedCopy(EmployeeMonthAttendanceSummaryDataTable realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        EmployeeMonthAttendanceSummaryDataTable unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: cached at minDepth 1 and reached again at depth 2, so the existing copy
                // is returned as it is.
                return (EmployeeMonthAttendanceSummaryDataTable)cachedObject.object;
            } else {
                // Example: cached at minDepth 1 and reached at depth 0, so the same instance is
                // refilled and its recorded minDepth drops to 0.
                unmanagedObject = (EmployeeMonthAttendanceSummaryDataTable)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new unmanaged instance is cached together with the depth at which it was first
            // made.
            unmanagedObject = new EmployeeMonthAttendanceSummaryDataTable();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) unmanagedObject).realmSet$AttendanceMonth(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmGet$AttendanceMonth());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) unmanagedObject).realmSet$EmployeeID(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmGet$EmployeeID());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) unmanagedObject).realmSet$CasualDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmGet$CasualDays());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) unmanagedObject).realmSet$EarnedDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmGet$EarnedDays());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) unmanagedObject).realmSet$SickDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmGet$SickDays());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) unmanagedObject).realmSet$ChildBirthDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmGet$ChildBirthDays());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) unmanagedObject).realmSet$WithoutPayDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmGet$WithoutPayDays());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) unmanagedObject).realmSet$Holidays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmGet$Holidays());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) unmanagedObject).realmSet$WeeklyOffDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmGet$WeeklyOffDays());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) unmanagedObject).realmSet$OutDutyDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmGet$OutDutyDays());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) unmanagedObject).realmSet$CompensatoryOffDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmGet$CompensatoryOffDays());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) unmanagedObject).realmSet$AbsentDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmGet$AbsentDays());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) unmanagedObject).realmSet$PresentDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmGet$PresentDays());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) unmanagedObject).realmSet$AdjustedPresentDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmGet$AdjustedPresentDays());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) unmanagedObject).realmSet$DaysInMonth(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmGet$DaysInMonth());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) unmanagedObject).realmSet$MonthRemark(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmGet$MonthRemark());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) unmanagedObject).realmSet$CreatedOn(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmGet$CreatedOn());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) unmanagedObject).realmSet$SMSTransNo(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmGet$SMSTransNo());
        // All eighteen fields, key included, have been copied at this point, both for a new
        // instance and for a cached one refilled at a lower depth.
        return unmanagedObject;
    }

    /**
     * Copies every field except the key from newObject onto the managed realmObject through the
     * proxy setters. The key is left out because its setter throws once construction has ended,
     * and the row found by key already holds it.
     */
    static EmployeeMonthAttendanceSummaryDataTable update(Realm realm, EmployeeMonthAttendanceSummaryDataTable realmObject, EmployeeMonthAttendanceSummaryDataTable newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$EmployeeID(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$EmployeeID());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$CasualDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$CasualDays());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$EarnedDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$EarnedDays());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$SickDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$SickDays());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$ChildBirthDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$ChildBirthDays());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$WithoutPayDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$WithoutPayDays());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$Holidays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$Holidays());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$WeeklyOffDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$WeeklyOffDays());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$OutDutyDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$OutDutyDays());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$CompensatoryOffDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$CompensatoryOffDays());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$AbsentDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$AbsentDays());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$PresentDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$PresentDays());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$AdjustedPresentDays(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$AdjustedPresentDays());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$DaysInMonth(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$DaysInMonth());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$MonthRemark(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$MonthRemark());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$CreatedOn(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$CreatedOn());
        ((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) realmObject).realmSet$SMSTransNo(((EmployeeMonthAttendanceSummaryDataTableRealmProxyInterface) newObject).realmGet$SMSTransNo());
        // Returns the same managed instance that was passed in, now holding the new values.
        return realmObject;
    }

    /**
     * Returns the text "Invalid object" for an invalid object. Otherwise it lists every field as
     * {Name:value} joined by commas inside the model name and brackets, such as
     * EmployeeMonthAttendanceSummaryDataTable = [{AttendanceMonth:null},{EmployeeID:E1},...].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EmployeeMonthAttendanceSummaryDataTable = [");
        stringBuilder.append("{AttendanceMonth:");
        // Nullable fields print the word null. Their getter runs twice, once to test the value and
        // once to append it, so the row is read twice.
        stringBuilder.append(realmGet$AttendanceMonth() != null ? realmGet$AttendanceMonth() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{EmployeeID:");
        stringBuilder.append(realmGet$EmployeeID() != null ? realmGet$EmployeeID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CasualDays:");
        // Doubles are appended through StringBuilder's double formatting, so a value of 2 prints
        // as 2.0.
        stringBuilder.append(realmGet$CasualDays());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{EarnedDays:");
        stringBuilder.append(realmGet$EarnedDays());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SickDays:");
        stringBuilder.append(realmGet$SickDays());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ChildBirthDays:");
        stringBuilder.append(realmGet$ChildBirthDays());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{WithoutPayDays:");
        stringBuilder.append(realmGet$WithoutPayDays());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Holidays:");
        stringBuilder.append(realmGet$Holidays());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{WeeklyOffDays:");
        stringBuilder.append(realmGet$WeeklyOffDays());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{OutDutyDays:");
        stringBuilder.append(realmGet$OutDutyDays());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CompensatoryOffDays:");
        stringBuilder.append(realmGet$CompensatoryOffDays());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AbsentDays:");
        stringBuilder.append(realmGet$AbsentDays());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PresentDays:");
        stringBuilder.append(realmGet$PresentDays());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AdjustedPresentDays:");
        stringBuilder.append(realmGet$AdjustedPresentDays());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DaysInMonth:");
        stringBuilder.append(realmGet$DaysInMonth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MonthRemark:");
        stringBuilder.append(realmGet$MonthRemark() != null ? realmGet$MonthRemark() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CreatedOn:");
        // CreatedOn is appended through Date's own toString, in the default time zone.
        stringBuilder.append(realmGet$CreatedOn() != null ? realmGet$CreatedOn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SMSTransNo:");
        stringBuilder.append(realmGet$SMSTransNo() != null ? realmGet$SMSTransNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the per-instance state used by the static helpers to find this proxy's Realm and
     * row.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, the table name and the row index, the same three values that equals
     * compares, so equal proxies have equal hashes. Field values play no part, so the hash
     * survives field updates.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits; for example an index of 2^32 + 3 gives (2^32 + 3) ^
        // 1 = 2^32 + 2, which the int cast turns into 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of the same class and point at the same row index of the
     * same table in a Realm with the same path. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class test means an unmanaged model instance never equals a proxy, even if it
        // has the same key.
        if (o == null || getClass() != o.getClass()) return false;

        EmployeeMonthAttendanceSummaryDataTableRealmProxy aEmployeeMonthAttendanceSummaryDataTable = (EmployeeMonthAttendanceSummaryDataTableRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aEmployeeMonthAttendanceSummaryDataTable.proxyState.getRealm$realm().getPath();
        // A null path on this side matches only a null path on the other side; the table name
        // check below follows the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEmployeeMonthAttendanceSummaryDataTable.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aEmployeeMonthAttendanceSummaryDataTable.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
