/*
 * Binds the GeneralAllowancesPolicyTable model to a Realm table of 17 columns keyed by the integer
 * GeneralAllowancesPolicyID, so that a managed instance reads and writes its fields in a table row
 * instead of in Java fields. Schema setup goes through createRealmObjectSchema, initTable and
 * validateTable; validateTable checks an existing file and returns the column-index cache that
 * every accessor uses. A proxy gets its realm, row and column info from BaseRealm.objectContext,
 * which callers fill just before construction and clear in a finally block. Static helpers then
 * move data in and out: JSON parsing, copying or updating unmanaged objects into the Realm, bulk
 * native inserts and detached copies, each keyed first by the primary key.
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

import drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so that each realmGet$ and realmSet$ accessor goes to a table row instead
 * of a Java field. The columnInfo and proxyState fields are filled once per instance by
 * injectObjectContext and then shared by every accessor, so every accessor relies on that
 * injection having run first.
 */
public class GeneralAllowancesPolicyTableRealmProxy extends GeneralAllowancesPolicyTable
        implements RealmObjectProxy, GeneralAllowancesPolicyTableRealmProxyInterface {

    /**
     * Caches the native column index of each of the 17 fields so accessors don't look a column up
     * by name on every call. validateTable builds one instance per table it checks, and proxies
     * receive it through the object context.
     */
    static final class GeneralAllowancesPolicyTableColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * Each field holds the column index for the model field of the same name. They are set in
         * the constructor and replaced all together by copyColumnInfoFrom, so a new field needs an
         * assignment in both places and a matching entry in the indices map.
         */
        public long GeneralAllowancesPolicyIDIndex;
        public long GeneralAllowancesPolicyNameIndex;
        public long DesignationIDIndex;
        public long CompanyIDIndex;
        public long VisitLocationClassIndex;
        public long ConveyanceClassesIndex;
        public long LocalConveyanceMaxKMIndex;
        public long LocalConveyanceTypesIndex;
        public long LocalConveyanceAllowanceIndex;
        public long LodgingAllowanceIndex;
        public long DearnessAllowanceIndex;
        public long IncidentAllowanceIndex;
        public long DailyAllowanceIndex;
        public long NoDeviationExpenseTypesIndex;
        public long StartDateIndex;
        public long EndDateIndex;
        public long CurrencyIndex;

        /**
         * Resolves each column by name in the given table through getValidColumnIndex, passing the
         * Realm path and class name along with it. Each index is also stored in a name-to-index
         * map, sized for exactly the 17 entries it receives.
         */
        GeneralAllowancesPolicyTableColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(17);
            this.GeneralAllowancesPolicyIDIndex = getValidColumnIndex(path, table, "GeneralAllowancesPolicyTable", "GeneralAllowancesPolicyID");
            indicesMap.put("GeneralAllowancesPolicyID", this.GeneralAllowancesPolicyIDIndex);
            this.GeneralAllowancesPolicyNameIndex = getValidColumnIndex(path, table, "GeneralAllowancesPolicyTable", "GeneralAllowancesPolicyName");
            indicesMap.put("GeneralAllowancesPolicyName", this.GeneralAllowancesPolicyNameIndex);
            this.DesignationIDIndex = getValidColumnIndex(path, table, "GeneralAllowancesPolicyTable", "DesignationID");
            indicesMap.put("DesignationID", this.DesignationIDIndex);
            this.CompanyIDIndex = getValidColumnIndex(path, table, "GeneralAllowancesPolicyTable", "CompanyID");
            indicesMap.put("CompanyID", this.CompanyIDIndex);
            this.VisitLocationClassIndex = getValidColumnIndex(path, table, "GeneralAllowancesPolicyTable", "VisitLocationClass");
            indicesMap.put("VisitLocationClass", this.VisitLocationClassIndex);
            this.ConveyanceClassesIndex = getValidColumnIndex(path, table, "GeneralAllowancesPolicyTable", "ConveyanceClasses");
            indicesMap.put("ConveyanceClasses", this.ConveyanceClassesIndex);
            this.LocalConveyanceMaxKMIndex = getValidColumnIndex(path, table, "GeneralAllowancesPolicyTable", "LocalConveyanceMaxKM");
            indicesMap.put("LocalConveyanceMaxKM", this.LocalConveyanceMaxKMIndex);
            this.LocalConveyanceTypesIndex = getValidColumnIndex(path, table, "GeneralAllowancesPolicyTable", "LocalConveyanceTypes");
            indicesMap.put("LocalConveyanceTypes", this.LocalConveyanceTypesIndex);
            this.LocalConveyanceAllowanceIndex = getValidColumnIndex(path, table, "GeneralAllowancesPolicyTable", "LocalConveyanceAllowance");
            indicesMap.put("LocalConveyanceAllowance", this.LocalConveyanceAllowanceIndex);
            this.LodgingAllowanceIndex = getValidColumnIndex(path, table, "GeneralAllowancesPolicyTable", "LodgingAllowance");
            indicesMap.put("LodgingAllowance", this.LodgingAllowanceIndex);
            this.DearnessAllowanceIndex = getValidColumnIndex(path, table, "GeneralAllowancesPolicyTable", "DearnessAllowance");
            indicesMap.put("DearnessAllowance", this.DearnessAllowanceIndex);
            this.IncidentAllowanceIndex = getValidColumnIndex(path, table, "GeneralAllowancesPolicyTable", "IncidentAllowance");
            indicesMap.put("IncidentAllowance", this.IncidentAllowanceIndex);
            this.DailyAllowanceIndex = getValidColumnIndex(path, table, "GeneralAllowancesPolicyTable", "DailyAllowance");
            indicesMap.put("DailyAllowance", this.DailyAllowanceIndex);
            this.NoDeviationExpenseTypesIndex = getValidColumnIndex(path, table, "GeneralAllowancesPolicyTable", "NoDeviationExpenseTypes");
            indicesMap.put("NoDeviationExpenseTypes", this.NoDeviationExpenseTypesIndex);
            this.StartDateIndex = getValidColumnIndex(path, table, "GeneralAllowancesPolicyTable", "StartDate");
            indicesMap.put("StartDate", this.StartDateIndex);
            this.EndDateIndex = getValidColumnIndex(path, table, "GeneralAllowancesPolicyTable", "EndDate");
            indicesMap.put("EndDate", this.EndDateIndex);
            this.CurrencyIndex = getValidColumnIndex(path, table, "GeneralAllowancesPolicyTable", "Currency");
            indicesMap.put("Currency", this.CurrencyIndex);

            // The map is handed to the base class only after all 17 lookups have run, so if a
            // lookup throws, no partial map is stored.
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast assumes other was built for this same model class; passing the ColumnInfo
            // of another model throws ClassCastException before any index is copied.
            final GeneralAllowancesPolicyTableColumnInfo otherInfo = (GeneralAllowancesPolicyTableColumnInfo) other;
            this.GeneralAllowancesPolicyIDIndex = otherInfo.GeneralAllowancesPolicyIDIndex;
            this.GeneralAllowancesPolicyNameIndex = otherInfo.GeneralAllowancesPolicyNameIndex;
            this.DesignationIDIndex = otherInfo.DesignationIDIndex;
            this.CompanyIDIndex = otherInfo.CompanyIDIndex;
            this.VisitLocationClassIndex = otherInfo.VisitLocationClassIndex;
            this.ConveyanceClassesIndex = otherInfo.ConveyanceClassesIndex;
            this.LocalConveyanceMaxKMIndex = otherInfo.LocalConveyanceMaxKMIndex;
            this.LocalConveyanceTypesIndex = otherInfo.LocalConveyanceTypesIndex;
            this.LocalConveyanceAllowanceIndex = otherInfo.LocalConveyanceAllowanceIndex;
            this.LodgingAllowanceIndex = otherInfo.LodgingAllowanceIndex;
            this.DearnessAllowanceIndex = otherInfo.DearnessAllowanceIndex;
            this.IncidentAllowanceIndex = otherInfo.IncidentAllowanceIndex;
            this.DailyAllowanceIndex = otherInfo.DailyAllowanceIndex;
            this.NoDeviationExpenseTypesIndex = otherInfo.NoDeviationExpenseTypesIndex;
            this.StartDateIndex = otherInfo.StartDateIndex;
            this.EndDateIndex = otherInfo.EndDateIndex;
            this.CurrencyIndex = otherInfo.CurrencyIndex;

            // The indices map is taken over from other, so name lookups agree with the 17 index
            // fields just copied.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final GeneralAllowancesPolicyTableColumnInfo clone() {
            // Delegates to ColumnInfo.clone and narrows the return type, so callers get this class
            // back without a cast.
            return (GeneralAllowancesPolicyTableColumnInfo) super.clone();
        }

    }
    /**
     * Column indices for this proxy's table, taken from the object context during injection; every
     * getter and setter reads its column position from here.
     */
    private GeneralAllowancesPolicyTableColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags of this instance. It stays null until
     * injectObjectContext runs, which is why every accessor tests it before use.
     */
    private ProxyState<GeneralAllowancesPolicyTable> proxyState;
    /**
     * Field names in the same order in which initTable adds the columns. The static block wraps
     * them as unmodifiable so getFieldNames can hand out this one shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("GeneralAllowancesPolicyID");
        fieldNames.add("GeneralAllowancesPolicyName");
        fieldNames.add("DesignationID");
        fieldNames.add("CompanyID");
        fieldNames.add("VisitLocationClass");
        fieldNames.add("ConveyanceClasses");
        fieldNames.add("LocalConveyanceMaxKM");
        fieldNames.add("LocalConveyanceTypes");
        fieldNames.add("LocalConveyanceAllowance");
        fieldNames.add("LodgingAllowance");
        fieldNames.add("DearnessAllowance");
        fieldNames.add("IncidentAllowance");
        fieldNames.add("DailyAllowance");
        fieldNames.add("NoDeviationExpenseTypes");
        fieldNames.add("StartDate");
        fieldNames.add("EndDate");
        fieldNames.add("Currency");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * A superclass constructor runs before this body and can already call an overridden accessor,
     * which then injects the context early; the null test keeps that state instead of replacing
     * it. Marking construction finished switches every setter from its default-value path to
     * normal row writes and makes the primary key setter throw from then on.
     */
    GeneralAllowancesPolicyTableRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread's current object context into a new ProxyState. A caller must fill the
     * context with objectContext.set before constructing the proxy, as
     * createOrUpdateUsingJsonObject and copyOrUpdate do; otherwise the realm, row and column info
     * read here are whatever the context holds at that moment.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (GeneralAllowancesPolicyTableColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<GeneralAllowancesPolicyTable>(GeneralAllowancesPolicyTable.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters called during construction write their values
        // to the row or drop them; excludeFields is stored along with the rest of the context.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key from the bound row after checking that the owning Realm is still
     * valid. The INTEGER column holds 64-bit values and the cast to int keeps only the low 32
     * bits, so a stored 4294967297 would come back as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$GeneralAllowancesPolicyID() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.GeneralAllowancesPolicyIDIndex);
    }

    /**
     * The key identifies the row, so it can only be set while the proxy is being built. Any later
     * call, even one passing the current value, runs the validity check and then throws
     * RealmException.
     */
    @Override
    public void realmSet$GeneralAllowancesPolicyID(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // In the creation paths shown here the row already has its key, from createObjectInternal
        // or from the row found by key, so returning leaves that key untouched.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field is ignored.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'GeneralAllowancesPolicyID' cannot be changed after object was created.");
    }

    /**
     * GeneralAllowancesPolicyName is an optional STRING column, so this getter returns null when
     * the row stores null; toString prints the text null in that case.
     */
    @Override
    public String realmGet$GeneralAllowancesPolicyName() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.GeneralAllowancesPolicyNameIndex);
    }

    /**
     * Has two write paths. While the proxy is under construction it writes through the Table with
     * the row index, and only if acceptDefaultValue is set. Afterwards it checks the Realm and
     * writes through the Row. In both paths null is stored as a real null, which the nullable
     * column allows.
     */
    @Override
    public void realmSet$GeneralAllowancesPolicyName(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, values assigned during construction, such as field
            // initialisers running through the setter, are dropped and the row keeps the content
            // it was created with.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.GeneralAllowancesPolicyNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.GeneralAllowancesPolicyNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.GeneralAllowancesPolicyNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.GeneralAllowancesPolicyNameIndex, value);
    }

    /**
     * DesignationID is a required INTEGER column, so the read never yields null; the long is
     * narrowed to int the same way as the primary key.
     */
    @Override
    public int realmGet$DesignationID() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.DesignationIDIndex);
    }

    /**
     * The parameter is a primitive int, so there is no null branch; it is widened to long for
     * setLong, and every int value fits the column unchanged.
     */
    @Override
    public void realmSet$DesignationID(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.DesignationIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.DesignationIDIndex, value);
    }

    /**
     * CompanyID follows the DesignationID layout: a required INTEGER column read as a long and
     * narrowed to int after the validity check.
     */
    @Override
    public int realmGet$CompanyID() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.CompanyIDIndex);
    }

    /**
     * Writes CompanyID through the Table during construction when defaults are accepted, and
     * through the Row afterwards; as with every int setter here, there is no null case.
     */
    @Override
    public void realmSet$CompanyID(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.CompanyIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.CompanyIDIndex, value);
    }

    /**
     * VisitLocationClass is an optional STRING column, returned exactly as stored, null included.
     */
    @Override
    public String realmGet$VisitLocationClass() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VisitLocationClassIndex);
    }

    /**
     * Uses the same two paths as the name setter: a null during construction goes to Table.setNull
     * with the row index, and after construction to Row.setNull once the Realm is validated.
     */
    @Override
    public void realmSet$VisitLocationClass(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VisitLocationClassIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.VisitLocationClassIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VisitLocationClassIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VisitLocationClassIndex, value);
    }

    /**
     * Reads ConveyanceClasses as stored text; nothing is parsed here, so any structure inside the
     * string is up to callers.
     */
    @Override
    public String realmGet$ConveyanceClasses() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ConveyanceClassesIndex);
    }

    /**
     * Writes ConveyanceClasses. When acceptDefaultValue is false, a value set during construction
     * is ignored and the row keeps its initial content; after construction every call writes.
     */
    @Override
    public void realmSet$ConveyanceClasses(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ConveyanceClassesIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ConveyanceClassesIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ConveyanceClassesIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ConveyanceClassesIndex, value);
    }

    /**
     * LocalConveyanceMaxKM is a required INTEGER column; the stored long is narrowed to int on the
     * way out.
     */
    @Override
    public int realmGet$LocalConveyanceMaxKM() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.LocalConveyanceMaxKMIndex);
    }

    /**
     * Stores the int widened to long with no range check, so zero and negative values are written
     * as given.
     */
    @Override
    public void realmSet$LocalConveyanceMaxKM(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.LocalConveyanceMaxKMIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.LocalConveyanceMaxKMIndex, value);
    }

    /**
     * Optional STRING column, returned as stored, null included; the cast on the result is a
     * no-op.
     */
    @Override
    public String realmGet$LocalConveyanceTypes() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LocalConveyanceTypesIndex);
    }

    /**
     * Writes LocalConveyanceTypes. After construction the Realm is validated before either setNull
     * or setString runs, so nothing is written to a Realm that fails the check.
     */
    @Override
    public void realmSet$LocalConveyanceTypes(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LocalConveyanceTypesIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.LocalConveyanceTypesIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LocalConveyanceTypesIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.LocalConveyanceTypesIndex, value);
    }

    /**
     * LocalConveyanceAllowance is a required DOUBLE column read with getDouble; the cast to double
     * changes nothing.
     */
    @Override
    public double realmGet$LocalConveyanceAllowance() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.LocalConveyanceAllowanceIndex);
    }

    /**
     * Writes the double as given, with no rounding or range check, so an amount like 12.75 is
     * stored exactly as the double holds it.
     */
    @Override
    public void realmSet$LocalConveyanceAllowance(double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.LocalConveyanceAllowanceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.LocalConveyanceAllowanceIndex, value);
    }

    /**
     * Required DOUBLE column, so the value is never null; it is read straight from the row after
     * the validity check.
     */
    @Override
    public double realmGet$LodgingAllowance() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.LodgingAllowanceIndex);
    }

    /**
     * Follows the same construction and post-construction paths as the other double setters, aimed
     * at the LodgingAllowance column.
     */
    @Override
    public void realmSet$LodgingAllowance(double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.LodgingAllowanceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.LodgingAllowanceIndex, value);
    }

    /**
     * Reads DearnessAllowance from its required DOUBLE column once the owning Realm has passed
     * checkIfValid.
     */
    @Override
    public double realmGet$DearnessAllowance() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.DearnessAllowanceIndex);
    }

    /**
     * Writes DearnessAllowance: during construction through Table.setDouble with the row index,
     * otherwise through Row.setDouble after the validity check.
     */
    @Override
    public void realmSet$DearnessAllowance(double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.DearnessAllowanceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.DearnessAllowanceIndex, value);
    }

    /**
     * IncidentAllowance is a required DOUBLE column, so the getter always returns a number, never
     * null.
     */
    @Override
    public double realmGet$IncidentAllowance() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.IncidentAllowanceIndex);
    }

    /**
     * Writes IncidentAllowance; a call made during construction with acceptDefaultValue false
     * returns without touching the row.
     */
    @Override
    public void realmSet$IncidentAllowance(double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.IncidentAllowanceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.IncidentAllowanceIndex, value);
    }

    /**
     * DailyAllowance is read from its required DOUBLE column, the last of the five amount columns.
     */
    @Override
    public double realmGet$DailyAllowance() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.DailyAllowanceIndex);
    }

    /**
     * Writes DailyAllowance along the same two paths as the other amount setters; there is no null
     * handling because the parameter is a primitive.
     */
    @Override
    public void realmSet$DailyAllowance(double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.DailyAllowanceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.DailyAllowanceIndex, value);
    }

    /**
     * NoDeviationExpenseTypes is an optional STRING column; null is returned when the row stores
     * null.
     */
    @Override
    public String realmGet$NoDeviationExpenseTypes() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.NoDeviationExpenseTypesIndex);
    }

    /**
     * Writes NoDeviationExpenseTypes. A null value clears the column through setNull instead of
     * storing empty text.
     */
    @Override
    public void realmSet$NoDeviationExpenseTypes(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.NoDeviationExpenseTypesIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.NoDeviationExpenseTypesIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.NoDeviationExpenseTypesIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.NoDeviationExpenseTypesIndex, value);
    }

    /**
     * StartDate is kept in a nullable STRING column, not a date column, so the getter returns the
     * stored text with no format check.
     */
    @Override
    public String realmGet$StartDate() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.StartDateIndex);
    }

    /**
     * Any text, including a malformed date, is accepted and stored; parsing or comparing dates is
     * left to callers.
     */
    @Override
    public void realmSet$StartDate(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.StartDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.StartDateIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StartDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.StartDateIndex, value);
    }

    /**
     * EndDate is also a nullable STRING column returned as stored, with no check that it comes
     * after StartDate.
     */
    @Override
    public String realmGet$EndDate() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.EndDateIndex);
    }

    /**
     * Writes EndDate with the same null and construction rules as StartDate; no relation between
     * the two dates is enforced here.
     */
    @Override
    public void realmSet$EndDate(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.EndDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.EndDateIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.EndDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.EndDateIndex, value);
    }

    /**
     * Currency is an optional STRING column, the last of the 17, returned as stored.
     */
    @Override
    public String realmGet$Currency() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CurrencyIndex);
    }

    /**
     * Writes Currency. After construction the Realm check runs first, then null goes to setNull
     * and any other value to setString.
     */
    @Override
    public void realmSet$Currency(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CurrencyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.CurrencyIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CurrencyIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CurrencyIndex, value);
    }

    /**
     * Declares the 17 properties only when the schema lacks this class; if the class already
     * exists, its entry is returned unchanged and none of its properties are compared with the
     * ones listed here. Only the key is PRIMARY_KEY and INDEXED. Every int and double property is
     * REQUIRED and every String property is optional, matching the nullability that initTable sets
     * and validateTable checks.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("GeneralAllowancesPolicyTable")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("GeneralAllowancesPolicyTable");
            realmObjectSchema.add(new Property("GeneralAllowancesPolicyID", RealmFieldType.INTEGER, Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("GeneralAllowancesPolicyName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("DesignationID", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("CompanyID", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("VisitLocationClass", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("ConveyanceClasses", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("LocalConveyanceMaxKM", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("LocalConveyanceTypes", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("LocalConveyanceAllowance", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("LodgingAllowance", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("DearnessAllowance", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("IncidentAllowance", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("DailyAllowance", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("NoDeviationExpenseTypes", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("StartDate", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("EndDate", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("Currency", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            return realmObjectSchema;
        }
        return realmSchema.get("GeneralAllowancesPolicyTable");
    }

    @SuppressWarnings("cast")
    public static Table initTable(SharedRealm sharedRealm) {
        // Creates the table and its columns only when the table is missing. The addColumn order
        // fixes the column positions, 0 for GeneralAllowancesPolicyID up to 16 for Currency, the
        // same order as FIELD_NAMES. An existing table is returned as it is, and checking its
        // layout is left to validateTable.
        if (!sharedRealm.hasTable("class_GeneralAllowancesPolicyTable")) {
            Table table = sharedRealm.getTable("class_GeneralAllowancesPolicyTable");
            table.addColumn(RealmFieldType.INTEGER, "GeneralAllowancesPolicyID", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "GeneralAllowancesPolicyName", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "DesignationID", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "CompanyID", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "VisitLocationClass", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "ConveyanceClasses", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "LocalConveyanceMaxKM", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "LocalConveyanceTypes", Table.NULLABLE);
            table.addColumn(RealmFieldType.DOUBLE, "LocalConveyanceAllowance", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DOUBLE, "LodgingAllowance", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DOUBLE, "DearnessAllowance", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DOUBLE, "IncidentAllowance", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DOUBLE, "DailyAllowance", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "NoDeviationExpenseTypes", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "StartDate", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "EndDate", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "Currency", Table.NULLABLE);
            // The key column gets its search index and is then made the primary key; validateTable
            // later requires both, so a table built without either step would fail validation.
            table.addSearchIndex(table.getColumnIndex("GeneralAllowancesPolicyID"));
            table.setPrimaryKey("GeneralAllowancesPolicyID");
            return table;
        }
        return sharedRealm.getTable("class_GeneralAllowancesPolicyTable");
    }

    /**
     * Checks an existing file against this class and returns the column-index cache that proxies
     * use. The checks run in a fixed order: the table itself, the column count, the primary key,
     * then each field's presence, type and nullability. The first mismatch throws, so a file with
     * several problems reports only the first one met.
     */
    public static GeneralAllowancesPolicyTableColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_GeneralAllowancesPolicyTable")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'GeneralAllowancesPolicyTable' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_GeneralAllowancesPolicyTable");
        final long columnCount = table.getColumnCount();
        // Exactly 17 columns passes. 16 throws at once. 18 passes with a debug log when
        // allowExtraColumns is true and throws when it is false.
        if (columnCount != 17) {
            if (columnCount < 17) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 17 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 17 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 17 but was " + columnCount);
            }
        }
        // The name-to-type map covers every column, extras included, so the field checks below
        // find each column by name wherever it sits.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The cache is built before the key checks because the primary key comparison needs the
        // resolved index of GeneralAllowancesPolicyID.
        final GeneralAllowancesPolicyTableColumnInfo columnInfo = new GeneralAllowancesPolicyTableColumnInfo(sharedRealm.getPath(), table);

        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'GeneralAllowancesPolicyID' in existing Realm file. @PrimaryKey was added.");
        } else {
            // The primary key must sit on the GeneralAllowancesPolicyID column itself; if another
            // column holds it, the message names that column.
            if (table.getPrimaryKey() != columnInfo.GeneralAllowancesPolicyIDIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field GeneralAllowancesPolicyID");
            }
        }

        if (!columnTypes.containsKey("GeneralAllowancesPolicyID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'GeneralAllowancesPolicyID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("GeneralAllowancesPolicyID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'GeneralAllowancesPolicyID' in existing Realm file.");
        }
        // A nullable key column passes only while it holds no null. A null value throws
        // IllegalStateException, not a migration exception, since the message asks for that object
        // to be removed before migration.
        if (table.isColumnNullable(columnInfo.GeneralAllowancesPolicyIDIndex) && table.findFirstNull(columnInfo.GeneralAllowancesPolicyIDIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'GeneralAllowancesPolicyID'. Either maintain the same type for primary key field 'GeneralAllowancesPolicyID', or remove the object with null value before migration.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("GeneralAllowancesPolicyID"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'GeneralAllowancesPolicyID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("GeneralAllowancesPolicyName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'GeneralAllowancesPolicyName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("GeneralAllowancesPolicyName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'GeneralAllowancesPolicyName' in existing Realm file.");
        }
        // Every String field must be nullable; a column that forbids null is rejected with a
        // message pointing at @Required.
        if (!table.isColumnNullable(columnInfo.GeneralAllowancesPolicyNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'GeneralAllowancesPolicyName' is required. Either set @Required to field 'GeneralAllowancesPolicyName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("DesignationID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'DesignationID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("DesignationID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'DesignationID' in existing Realm file.");
        }
        // Every int and double field must be non-nullable, because its primitive model field
        // cannot hold null; a nullable column is rejected here.
        if (table.isColumnNullable(columnInfo.DesignationIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'DesignationID' does support null values in the existing Realm file. Use corresponding boxed type for field 'DesignationID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("CompanyID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'CompanyID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("CompanyID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'CompanyID' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.CompanyIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'CompanyID' does support null values in the existing Realm file. Use corresponding boxed type for field 'CompanyID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("VisitLocationClass")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'VisitLocationClass' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("VisitLocationClass") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'VisitLocationClass' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.VisitLocationClassIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'VisitLocationClass' is required. Either set @Required to field 'VisitLocationClass' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("ConveyanceClasses")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ConveyanceClasses' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ConveyanceClasses") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'ConveyanceClasses' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ConveyanceClassesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ConveyanceClasses' is required. Either set @Required to field 'ConveyanceClasses' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("LocalConveyanceMaxKM")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'LocalConveyanceMaxKM' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("LocalConveyanceMaxKM") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'LocalConveyanceMaxKM' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.LocalConveyanceMaxKMIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'LocalConveyanceMaxKM' does support null values in the existing Realm file. Use corresponding boxed type for field 'LocalConveyanceMaxKM' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("LocalConveyanceTypes")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'LocalConveyanceTypes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("LocalConveyanceTypes") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'LocalConveyanceTypes' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.LocalConveyanceTypesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'LocalConveyanceTypes' is required. Either set @Required to field 'LocalConveyanceTypes' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("LocalConveyanceAllowance")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'LocalConveyanceAllowance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("LocalConveyanceAllowance") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'LocalConveyanceAllowance' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.LocalConveyanceAllowanceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'LocalConveyanceAllowance' does support null values in the existing Realm file. Use corresponding boxed type for field 'LocalConveyanceAllowance' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("LodgingAllowance")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'LodgingAllowance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("LodgingAllowance") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'LodgingAllowance' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.LodgingAllowanceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'LodgingAllowance' does support null values in the existing Realm file. Use corresponding boxed type for field 'LodgingAllowance' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("DearnessAllowance")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'DearnessAllowance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("DearnessAllowance") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'DearnessAllowance' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.DearnessAllowanceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'DearnessAllowance' does support null values in the existing Realm file. Use corresponding boxed type for field 'DearnessAllowance' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("IncidentAllowance")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'IncidentAllowance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("IncidentAllowance") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'IncidentAllowance' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.IncidentAllowanceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'IncidentAllowance' does support null values in the existing Realm file. Use corresponding boxed type for field 'IncidentAllowance' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("DailyAllowance")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'DailyAllowance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("DailyAllowance") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'DailyAllowance' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.DailyAllowanceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'DailyAllowance' does support null values in the existing Realm file. Use corresponding boxed type for field 'DailyAllowance' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("NoDeviationExpenseTypes")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'NoDeviationExpenseTypes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("NoDeviationExpenseTypes") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'NoDeviationExpenseTypes' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.NoDeviationExpenseTypesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'NoDeviationExpenseTypes' is required. Either set @Required to field 'NoDeviationExpenseTypes' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("StartDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'StartDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("StartDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'StartDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.StartDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'StartDate' is required. Either set @Required to field 'StartDate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("EndDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'EndDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("EndDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'EndDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.EndDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'EndDate' is required. Either set @Required to field 'EndDate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("Currency")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'Currency' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Currency") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'Currency' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.CurrencyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'Currency' is required. Either set @Required to field 'Currency' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only after every one of the 17 checks has passed, so each index in the returned
        // cache points at a column of the expected type and nullability.
        return columnInfo;
    }

    /**
     * The internal table name is the class name with a class_ prefix, the same string that
     * initTable and validateTable pass to SharedRealm.
     */
    public static String getTableName() {
        return "class_GeneralAllowancesPolicyTable";
    }

    /**
     * Returns the shared unmodifiable list; a caller that tries to change it gets
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates or, when update is true, overwrites an object in the Realm from a JSONObject. With
     * update set it first looks for a row with the JSON key; if there is none, or update is false,
     * it creates a new row with that key. It then applies only the keys present in the JSON, so
     * absent keys leave an updated row as it was and a new row at its initial values. Example:
     * {"GeneralAllowancesPolicyID":7,"Currency":null} with a stored row 7 clears Currency and
     * keeps every other field.
     */
    @SuppressWarnings("cast")
    public static GeneralAllowancesPolicyTable createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list means no field is left out when a new object is created.
        final List<String> excludeFields = Collections.emptyList();
        GeneralAllowancesPolicyTable obj = null;
        if (update) {
            Table table = realm.getTable(GeneralAllowancesPolicyTable.class);
            final long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // isNull is true both for a JSON null and for a missing key, so either case skips the
            // lookup and reaches the creation branch below, where a missing key then throws.
            if (!json.isNull("GeneralAllowancesPolicyID")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("GeneralAllowancesPolicyID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context holds the found row just long enough for the proxy constructor
                    // to copy it, and finally clears it so no stale row reaches the next proxy
                    // built on this thread. acceptDefaultValue false keeps construction-time
                    // defaults from overwriting the stored row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(GeneralAllowancesPolicyTable.class), false, Collections.<String> emptyList());
                    obj = new io.realm.GeneralAllowancesPolicyTableRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // has() separates a missing key, which throws here, from an explicit null, which takes
            // the branch below.
            if (!json.has("GeneralAllowancesPolicyID")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'GeneralAllowancesPolicyID'.");
            }
            if (json.isNull("GeneralAllowancesPolicyID")) {
                obj = (io.realm.GeneralAllowancesPolicyTableRealmProxy) realm.createObjectInternal(GeneralAllowancesPolicyTable.class, null, true, excludeFields);
            } else {
                obj = (io.realm.GeneralAllowancesPolicyTableRealmProxy) realm.createObjectInternal(GeneralAllowancesPolicyTable.class, json.getInt("GeneralAllowancesPolicyID"), true, excludeFields);
            }
        }

        // String fields accept an explicit JSON null and store null; the cast after getString is a
        // no-op.
        if (json.has("GeneralAllowancesPolicyName")) {
            if (json.isNull("GeneralAllowancesPolicyName")) {
                ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$GeneralAllowancesPolicyName(null);
            } else {
                ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$GeneralAllowancesPolicyName((String) json.getString("GeneralAllowancesPolicyName"));
            }
        }
        // Numeric fields reject an explicit null with IllegalArgumentException, and a value that
        // can't be read as a number makes getInt throw JSONException. Fields already applied above
        // are not undone by this method.
        if (json.has("DesignationID")) {
            if (json.isNull("DesignationID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'DesignationID' to null.");
            } else {
                ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$DesignationID((int) json.getInt("DesignationID"));
            }
        }
        if (json.has("CompanyID")) {
            if (json.isNull("CompanyID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'CompanyID' to null.");
            } else {
                ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$CompanyID((int) json.getInt("CompanyID"));
            }
        }
        if (json.has("VisitLocationClass")) {
            if (json.isNull("VisitLocationClass")) {
                ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$VisitLocationClass(null);
            } else {
                ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$VisitLocationClass((String) json.getString("VisitLocationClass"));
            }
        }
        if (json.has("ConveyanceClasses")) {
            if (json.isNull("ConveyanceClasses")) {
                ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$ConveyanceClasses(null);
            } else {
                ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$ConveyanceClasses((String) json.getString("ConveyanceClasses"));
            }
        }
        if (json.has("LocalConveyanceMaxKM")) {
            if (json.isNull("LocalConveyanceMaxKM")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'LocalConveyanceMaxKM' to null.");
            } else {
                ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$LocalConveyanceMaxKM((int) json.getInt("LocalConveyanceMaxKM"));
            }
        }
        if (json.has("LocalConveyanceTypes")) {
            if (json.isNull("LocalConveyanceTypes")) {
                ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$LocalConveyanceTypes(null);
            } else {
                ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$LocalConveyanceTypes((String) json.getString("LocalConveyanceTypes"));
            }
        }
        // Amounts are read with getDouble, so a whole number such as 250 in the JSON is stored as
        // 250.0.
        if (json.has("LocalConveyanceAllowance")) {
            if (json.isNull("LocalConveyanceAllowance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'LocalConveyanceAllowance' to null.");
            } else {
                ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$LocalConveyanceAllowance((double) json.getDouble("LocalConveyanceAllowance"));
            }
        }
        if (json.has("LodgingAllowance")) {
            if (json.isNull("LodgingAllowance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'LodgingAllowance' to null.");
            } else {
                ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$LodgingAllowance((double) json.getDouble("LodgingAllowance"));
            }
        }
        if (json.has("DearnessAllowance")) {
            if (json.isNull("DearnessAllowance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'DearnessAllowance' to null.");
            } else {
                ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$DearnessAllowance((double) json.getDouble("DearnessAllowance"));
            }
        }
        if (json.has("IncidentAllowance")) {
            if (json.isNull("IncidentAllowance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'IncidentAllowance' to null.");
            } else {
                ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$IncidentAllowance((double) json.getDouble("IncidentAllowance"));
            }
        }
        if (json.has("DailyAllowance")) {
            if (json.isNull("DailyAllowance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'DailyAllowance' to null.");
            } else {
                ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$DailyAllowance((double) json.getDouble("DailyAllowance"));
            }
        }
        if (json.has("NoDeviationExpenseTypes")) {
            if (json.isNull("NoDeviationExpenseTypes")) {
                ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$NoDeviationExpenseTypes(null);
            } else {
                ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$NoDeviationExpenseTypes((String) json.getString("NoDeviationExpenseTypes"));
            }
        }
        if (json.has("StartDate")) {
            if (json.isNull("StartDate")) {
                ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$StartDate(null);
            } else {
                ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$StartDate((String) json.getString("StartDate"));
            }
        }
        if (json.has("EndDate")) {
            if (json.isNull("EndDate")) {
                ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$EndDate(null);
            } else {
                ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$EndDate((String) json.getString("EndDate"));
            }
        }
        if (json.has("Currency")) {
            if (json.isNull("Currency")) {
                ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$Currency(null);
            } else {
                ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$Currency((String) json.getString("Currency"));
            }
        }
        // Returns the managed proxy whether it was found by key or newly created.
        return obj;
    }

    /**
     * Builds an unmanaged object from a streaming JsonReader and only then copies it in with
     * copyToRealm, so no row exists until the whole JSON object has been read. The key is
     * required: a null key throws at once and a missing one throws after the object is closed.
     * Names this class does not know are skipped, so extra JSON properties are tolerated.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static GeneralAllowancesPolicyTable createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Records whether the key was seen, because an unmanaged int field gives no other way to
        // tell a missing key from one set to 0.
        boolean jsonHasPrimaryKey = false;
        GeneralAllowancesPolicyTable obj = new GeneralAllowancesPolicyTable();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("GeneralAllowancesPolicyID")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token before the throw, so the reader has moved
                    // past this value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'GeneralAllowancesPolicyID' to null.");
                } else {
                    ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$GeneralAllowancesPolicyID((int) reader.nextInt());
                    // Set only after the key has been read as an int, so a key whose value is not
                    // a number never marks the key as present.
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("GeneralAllowancesPolicyName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$GeneralAllowancesPolicyName(null);
                } else {
                    ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$GeneralAllowancesPolicyName((String) reader.nextString());
                }
            } else if (name.equals("DesignationID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'DesignationID' to null.");
                } else {
                    ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$DesignationID((int) reader.nextInt());
                }
            } else if (name.equals("CompanyID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'CompanyID' to null.");
                } else {
                    ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$CompanyID((int) reader.nextInt());
                }
            } else if (name.equals("VisitLocationClass")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$VisitLocationClass(null);
                } else {
                    ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$VisitLocationClass((String) reader.nextString());
                }
            } else if (name.equals("ConveyanceClasses")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$ConveyanceClasses(null);
                } else {
                    ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$ConveyanceClasses((String) reader.nextString());
                }
            } else if (name.equals("LocalConveyanceMaxKM")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'LocalConveyanceMaxKM' to null.");
                } else {
                    ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$LocalConveyanceMaxKM((int) reader.nextInt());
                }
            } else if (name.equals("LocalConveyanceTypes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$LocalConveyanceTypes(null);
                } else {
                    ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$LocalConveyanceTypes((String) reader.nextString());
                }
            } else if (name.equals("LocalConveyanceAllowance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'LocalConveyanceAllowance' to null.");
                } else {
                    ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$LocalConveyanceAllowance((double) reader.nextDouble());
                }
            } else if (name.equals("LodgingAllowance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'LodgingAllowance' to null.");
                } else {
                    ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$LodgingAllowance((double) reader.nextDouble());
                }
            } else if (name.equals("DearnessAllowance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'DearnessAllowance' to null.");
                } else {
                    ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$DearnessAllowance((double) reader.nextDouble());
                }
            } else if (name.equals("IncidentAllowance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'IncidentAllowance' to null.");
                } else {
                    ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$IncidentAllowance((double) reader.nextDouble());
                }
            } else if (name.equals("DailyAllowance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'DailyAllowance' to null.");
                } else {
                    ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$DailyAllowance((double) reader.nextDouble());
                }
            } else if (name.equals("NoDeviationExpenseTypes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$NoDeviationExpenseTypes(null);
                } else {
                    ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$NoDeviationExpenseTypes((String) reader.nextString());
                }
            } else if (name.equals("StartDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$StartDate(null);
                } else {
                    ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$StartDate((String) reader.nextString());
                }
            } else if (name.equals("EndDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$EndDate(null);
                } else {
                    ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$EndDate((String) reader.nextString());
                }
            } else if (name.equals("Currency")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$Currency(null);
                } else {
                    ((GeneralAllowancesPolicyTableRealmProxyInterface) obj).realmSet$Currency((String) reader.nextString());
                }
            } else {
                // The value of an unknown name is skipped, nested objects or arrays included, so
                // the loop lands on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the whole object is consumed even when the key turns out to
        // be missing.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'GeneralAllowancesPolicyID'.");
        }
        // copyToRealm turns the unmanaged object into a managed row; what happens when the key
        // already exists is up to that call.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object in this Realm for object, by reusing, updating or copying. An
     * object managed by another thread's Realm throws; one managed by a Realm with the same path
     * is returned unchanged; one already handled in this operation comes back from cache. With
     * update set and a row found by key, that row is wrapped in a proxy and overwritten by update;
     * otherwise copy creates a new row.
     */
    public static GeneralAllowancesPolicyTable copyOrUpdate(Realm realm, GeneralAllowancesPolicyTable object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The thread check applies only to managed objects; an unmanaged model object passes
        // straight on to the copy logic.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The path comparison means an object managed by any Realm instance on the same file
        // counts as already inside this one.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is shared by the whole copy operation, so a source object met twice maps to
        // one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        GeneralAllowancesPolicyTable realmObject = null;
        if (cachedRealmObject != null) {
            return (GeneralAllowancesPolicyTable) cachedRealmObject;
        } else {
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(GeneralAllowancesPolicyTable.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = table.findFirstLong(pkColumnIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$GeneralAllowancesPolicyID());
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The proxy is cached before update runs, so another reference to the same
                        // source object in this operation resolves to this row.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(GeneralAllowancesPolicyTable.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.GeneralAllowancesPolicyTableRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No row has this key, so the object is copied as new even though update was
                    // requested.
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
     * Creates a new row keyed by the object's key, then copies the other 16 fields through the
     * proxy setters, which now run after construction and so write through the Row. The source
     * goes into cache as soon as the row exists and before its fields are copied, so a repeat
     * lookup during the copy finds this row instead of creating a second one with the same key.
     */
    public static GeneralAllowancesPolicyTable copy(Realm realm, GeneralAllowancesPolicyTable newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GeneralAllowancesPolicyTable) cachedRealmObject;
        } else {
            // acceptDefaultValue false keeps construction-time defaults out of the row, since the
            // values from newObject are written explicitly right after.
            GeneralAllowancesPolicyTable realmObject = realm.createObjectInternal(GeneralAllowancesPolicyTable.class, ((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$GeneralAllowancesPolicyID(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmSet$GeneralAllowancesPolicyName(((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$GeneralAllowancesPolicyName());
            ((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmSet$DesignationID(((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$DesignationID());
            ((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmSet$CompanyID(((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$CompanyID());
            ((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmSet$VisitLocationClass(((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$VisitLocationClass());
            ((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmSet$ConveyanceClasses(((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$ConveyanceClasses());
            ((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmSet$LocalConveyanceMaxKM(((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$LocalConveyanceMaxKM());
            ((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmSet$LocalConveyanceTypes(((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$LocalConveyanceTypes());
            ((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmSet$LocalConveyanceAllowance(((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$LocalConveyanceAllowance());
            ((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmSet$LodgingAllowance(((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$LodgingAllowance());
            ((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmSet$DearnessAllowance(((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$DearnessAllowance());
            ((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmSet$IncidentAllowance(((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$IncidentAllowance());
            ((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmSet$DailyAllowance(((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$DailyAllowance());
            ((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmSet$NoDeviationExpenseTypes(((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$NoDeviationExpenseTypes());
            ((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmSet$StartDate(((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$StartDate());
            ((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmSet$EndDate(((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$EndDate());
            ((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmSet$Currency(((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$Currency());
            return realmObject;
        }
    }

    /**
     * Writes one object through native Table calls without building a proxy, and returns its row
     * index. An object already managed at the same Realm path is not written again; its own row
     * index is returned. A key that already has a row throws through
     * throwDuplicatePrimaryKeyException, so insert never overwrites; insertOrUpdate is the variant
     * that does.
     */
    public static long insert(Realm realm, GeneralAllowancesPolicyTable object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(GeneralAllowancesPolicyTable.class);
        long tableNativePtr = table.getNativeTablePointer();
        GeneralAllowancesPolicyTableColumnInfo columnInfo = (GeneralAllowancesPolicyTableColumnInfo) realm.schema.getColumnInfo(GeneralAllowancesPolicyTable.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$GeneralAllowancesPolicyID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$GeneralAllowancesPolicyID());
        }
        if (rowIndex == Table.NO_MATCH) {
            // addEmptyRowWithPrimaryKey creates the row already holding the key, so the key column
            // is not written again below.
            rowIndex = table.addEmptyRowWithPrimaryKey(((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$GeneralAllowancesPolicyID(), false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached against the source object before its fields are written, so
        // batch callers can tell which objects are already stored.
        cache.put(object, rowIndex);
        String realmGet$GeneralAllowancesPolicyName = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$GeneralAllowancesPolicyName();
        // A null String is skipped instead of written, so that column keeps the value the new row
        // was created with; insertOrUpdate writes an explicit null instead.
        if (realmGet$GeneralAllowancesPolicyName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GeneralAllowancesPolicyNameIndex, rowIndex, realmGet$GeneralAllowancesPolicyName, false);
        }
        // Int and double fields are written unconditionally, since primitive values are never
        // null.
        Table.nativeSetLong(tableNativePtr, columnInfo.DesignationIDIndex, rowIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$DesignationID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.CompanyIDIndex, rowIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$CompanyID(), false);
        String realmGet$VisitLocationClass = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$VisitLocationClass();
        if (realmGet$VisitLocationClass != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitLocationClassIndex, rowIndex, realmGet$VisitLocationClass, false);
        }
        String realmGet$ConveyanceClasses = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$ConveyanceClasses();
        if (realmGet$ConveyanceClasses != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ConveyanceClassesIndex, rowIndex, realmGet$ConveyanceClasses, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.LocalConveyanceMaxKMIndex, rowIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$LocalConveyanceMaxKM(), false);
        String realmGet$LocalConveyanceTypes = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$LocalConveyanceTypes();
        if (realmGet$LocalConveyanceTypes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LocalConveyanceTypesIndex, rowIndex, realmGet$LocalConveyanceTypes, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.LocalConveyanceAllowanceIndex, rowIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$LocalConveyanceAllowance(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.LodgingAllowanceIndex, rowIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$LodgingAllowance(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.DearnessAllowanceIndex, rowIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$DearnessAllowance(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.IncidentAllowanceIndex, rowIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$IncidentAllowance(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.DailyAllowanceIndex, rowIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$DailyAllowance(), false);
        String realmGet$NoDeviationExpenseTypes = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$NoDeviationExpenseTypes();
        if (realmGet$NoDeviationExpenseTypes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NoDeviationExpenseTypesIndex, rowIndex, realmGet$NoDeviationExpenseTypes, false);
        }
        String realmGet$StartDate = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$StartDate();
        if (realmGet$StartDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StartDateIndex, rowIndex, realmGet$StartDate, false);
        }
        String realmGet$EndDate = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$EndDate();
        if (realmGet$EndDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EndDateIndex, rowIndex, realmGet$EndDate, false);
        }
        String realmGet$Currency = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$Currency();
        if (realmGet$Currency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CurrencyIndex, rowIndex, realmGet$Currency, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer, column info and key column are fetched once
     * and reused for every object. Objects already in cache are skipped, so an object listed twice
     * is written once, and objects already managed at this path are only recorded with their row
     * index. A duplicate key still throws and stops the batch, with the objects before it already
     * written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(GeneralAllowancesPolicyTable.class);
        long tableNativePtr = table.getNativeTablePointer();
        GeneralAllowancesPolicyTableColumnInfo columnInfo = (GeneralAllowancesPolicyTableColumnInfo) realm.schema.getColumnInfo(GeneralAllowancesPolicyTable.class);
        long pkColumnIndex = table.getPrimaryKey();
        GeneralAllowancesPolicyTable object = null;
        while (objects.hasNext()) {
            object = (GeneralAllowancesPolicyTable) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object from the same file is not rewritten; its existing row index is
            // recorded so later cache checks skip it.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$GeneralAllowancesPolicyID();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$GeneralAllowancesPolicyID());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = table.addEmptyRowWithPrimaryKey(((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$GeneralAllowancesPolicyID(), false);
            } else {
                // Throws on an existing key, the one difference from the batch insertOrUpdate
                // loop.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$GeneralAllowancesPolicyName = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$GeneralAllowancesPolicyName();
            if (realmGet$GeneralAllowancesPolicyName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.GeneralAllowancesPolicyNameIndex, rowIndex, realmGet$GeneralAllowancesPolicyName, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.DesignationIDIndex, rowIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$DesignationID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.CompanyIDIndex, rowIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$CompanyID(), false);
            String realmGet$VisitLocationClass = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$VisitLocationClass();
            if (realmGet$VisitLocationClass != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.VisitLocationClassIndex, rowIndex, realmGet$VisitLocationClass, false);
            }
            String realmGet$ConveyanceClasses = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$ConveyanceClasses();
            if (realmGet$ConveyanceClasses != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ConveyanceClassesIndex, rowIndex, realmGet$ConveyanceClasses, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.LocalConveyanceMaxKMIndex, rowIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$LocalConveyanceMaxKM(), false);
            String realmGet$LocalConveyanceTypes = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$LocalConveyanceTypes();
            if (realmGet$LocalConveyanceTypes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LocalConveyanceTypesIndex, rowIndex, realmGet$LocalConveyanceTypes, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.LocalConveyanceAllowanceIndex, rowIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$LocalConveyanceAllowance(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.LodgingAllowanceIndex, rowIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$LodgingAllowance(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.DearnessAllowanceIndex, rowIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$DearnessAllowance(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.IncidentAllowanceIndex, rowIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$IncidentAllowance(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.DailyAllowanceIndex, rowIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$DailyAllowance(), false);
            String realmGet$NoDeviationExpenseTypes = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$NoDeviationExpenseTypes();
            if (realmGet$NoDeviationExpenseTypes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.NoDeviationExpenseTypesIndex, rowIndex, realmGet$NoDeviationExpenseTypes, false);
            }
            String realmGet$StartDate = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$StartDate();
            if (realmGet$StartDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.StartDateIndex, rowIndex, realmGet$StartDate, false);
            }
            String realmGet$EndDate = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$EndDate();
            if (realmGet$EndDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.EndDateIndex, rowIndex, realmGet$EndDate, false);
            }
            String realmGet$Currency = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$Currency();
            if (realmGet$Currency != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CurrencyIndex, rowIndex, realmGet$Currency, false);
            }
        }
    }

    /**
     * Like insert, but a key that already has a row reuses that row instead of throwing, and every
     * field is then written over it. Null Strings get an explicit setNull, so an update clears old
     * text instead of leaving it: a stored Currency of EUR with a null Currency in the object ends
     * as null.
     */
    public static long insertOrUpdate(Realm realm, GeneralAllowancesPolicyTable object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(GeneralAllowancesPolicyTable.class);
        long tableNativePtr = table.getNativeTablePointer();
        GeneralAllowancesPolicyTableColumnInfo columnInfo = (GeneralAllowancesPolicyTableColumnInfo) realm.schema.getColumnInfo(GeneralAllowancesPolicyTable.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$GeneralAllowancesPolicyID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$GeneralAllowancesPolicyID());
        }
        // A new row is added only when no row holds the key; otherwise rowIndex already points at
        // the row to overwrite.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$GeneralAllowancesPolicyID(), false);
        }
        cache.put(object, rowIndex);
        String realmGet$GeneralAllowancesPolicyName = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$GeneralAllowancesPolicyName();
        if (realmGet$GeneralAllowancesPolicyName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GeneralAllowancesPolicyNameIndex, rowIndex, realmGet$GeneralAllowancesPolicyName, false);
        } else {
            // Writing null here is what lets an update clear a name that the stored row had.
            Table.nativeSetNull(tableNativePtr, columnInfo.GeneralAllowancesPolicyNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.DesignationIDIndex, rowIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$DesignationID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.CompanyIDIndex, rowIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$CompanyID(), false);
        String realmGet$VisitLocationClass = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$VisitLocationClass();
        if (realmGet$VisitLocationClass != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitLocationClassIndex, rowIndex, realmGet$VisitLocationClass, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VisitLocationClassIndex, rowIndex, false);
        }
        String realmGet$ConveyanceClasses = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$ConveyanceClasses();
        if (realmGet$ConveyanceClasses != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ConveyanceClassesIndex, rowIndex, realmGet$ConveyanceClasses, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ConveyanceClassesIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.LocalConveyanceMaxKMIndex, rowIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$LocalConveyanceMaxKM(), false);
        String realmGet$LocalConveyanceTypes = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$LocalConveyanceTypes();
        if (realmGet$LocalConveyanceTypes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LocalConveyanceTypesIndex, rowIndex, realmGet$LocalConveyanceTypes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LocalConveyanceTypesIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.LocalConveyanceAllowanceIndex, rowIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$LocalConveyanceAllowance(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.LodgingAllowanceIndex, rowIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$LodgingAllowance(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.DearnessAllowanceIndex, rowIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$DearnessAllowance(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.IncidentAllowanceIndex, rowIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$IncidentAllowance(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.DailyAllowanceIndex, rowIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$DailyAllowance(), false);
        String realmGet$NoDeviationExpenseTypes = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$NoDeviationExpenseTypes();
        if (realmGet$NoDeviationExpenseTypes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NoDeviationExpenseTypesIndex, rowIndex, realmGet$NoDeviationExpenseTypes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.NoDeviationExpenseTypesIndex, rowIndex, false);
        }
        String realmGet$StartDate = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$StartDate();
        if (realmGet$StartDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StartDateIndex, rowIndex, realmGet$StartDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StartDateIndex, rowIndex, false);
        }
        String realmGet$EndDate = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$EndDate();
        if (realmGet$EndDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EndDateIndex, rowIndex, realmGet$EndDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.EndDateIndex, rowIndex, false);
        }
        String realmGet$Currency = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$Currency();
        if (realmGet$Currency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CurrencyIndex, rowIndex, realmGet$Currency, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CurrencyIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same one-time setup as the batch insert. Cached
     * objects are skipped and managed objects at this path are recorded by row index. Each
     * remaining object either overwrites the row holding its key or gets a new row, and its null
     * Strings are written as nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(GeneralAllowancesPolicyTable.class);
        long tableNativePtr = table.getNativeTablePointer();
        GeneralAllowancesPolicyTableColumnInfo columnInfo = (GeneralAllowancesPolicyTableColumnInfo) realm.schema.getColumnInfo(GeneralAllowancesPolicyTable.class);
        long pkColumnIndex = table.getPrimaryKey();
        GeneralAllowancesPolicyTable object = null;
        while (objects.hasNext()) {
            object = (GeneralAllowancesPolicyTable) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$GeneralAllowancesPolicyID();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$GeneralAllowancesPolicyID());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = table.addEmptyRowWithPrimaryKey(((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$GeneralAllowancesPolicyID(), false);
            }
            cache.put(object, rowIndex);
            String realmGet$GeneralAllowancesPolicyName = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$GeneralAllowancesPolicyName();
            if (realmGet$GeneralAllowancesPolicyName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.GeneralAllowancesPolicyNameIndex, rowIndex, realmGet$GeneralAllowancesPolicyName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.GeneralAllowancesPolicyNameIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.DesignationIDIndex, rowIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$DesignationID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.CompanyIDIndex, rowIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$CompanyID(), false);
            String realmGet$VisitLocationClass = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$VisitLocationClass();
            if (realmGet$VisitLocationClass != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.VisitLocationClassIndex, rowIndex, realmGet$VisitLocationClass, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.VisitLocationClassIndex, rowIndex, false);
            }
            String realmGet$ConveyanceClasses = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$ConveyanceClasses();
            if (realmGet$ConveyanceClasses != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ConveyanceClassesIndex, rowIndex, realmGet$ConveyanceClasses, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ConveyanceClassesIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.LocalConveyanceMaxKMIndex, rowIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$LocalConveyanceMaxKM(), false);
            String realmGet$LocalConveyanceTypes = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$LocalConveyanceTypes();
            if (realmGet$LocalConveyanceTypes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LocalConveyanceTypesIndex, rowIndex, realmGet$LocalConveyanceTypes, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.LocalConveyanceTypesIndex, rowIndex, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.LocalConveyanceAllowanceIndex, rowIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$LocalConveyanceAllowance(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.LodgingAllowanceIndex, rowIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$LodgingAllowance(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.DearnessAllowanceIndex, rowIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$DearnessAllowance(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.IncidentAllowanceIndex, rowIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$IncidentAllowance(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.DailyAllowanceIndex, rowIndex, ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$DailyAllowance(), false);
            String realmGet$NoDeviationExpenseTypes = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$NoDeviationExpenseTypes();
            if (realmGet$NoDeviationExpenseTypes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.NoDeviationExpenseTypesIndex, rowIndex, realmGet$NoDeviationExpenseTypes, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.NoDeviationExpenseTypesIndex, rowIndex, false);
            }
            String realmGet$StartDate = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$StartDate();
            if (realmGet$StartDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.StartDateIndex, rowIndex, realmGet$StartDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.StartDateIndex, rowIndex, false);
            }
            String realmGet$EndDate = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$EndDate();
            if (realmGet$EndDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.EndDateIndex, rowIndex, realmGet$EndDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.EndDateIndex, rowIndex, false);
            }
            String realmGet$Currency = ((GeneralAllowancesPolicyTableRealmProxyInterface) object).realmGet$Currency();
            if (realmGet$Currency != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CurrencyIndex, rowIndex, realmGet$Currency, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.CurrencyIndex, rowIndex, false);
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed object, limited by depth and memoised in cache. It
     * returns null beyond maxDepth or for a null input. With maxDepth 1, a call at depth 0 copies
     * the fields and a call at depth 2 returns null. A copy cached at depth 2 is returned as is
     * when met again at depth 2 or deeper; met at depth 1, its minDepth drops to 1 and its fields
     * are filled again.
     */
    public static GeneralAllowancesPolicyTable createDetachedCopy(GeneralAllowancesPolicyTable realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        GeneralAllowancesPolicyTable unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (GeneralAllowancesPolicyTable)cachedObject.object;
            } else {
                unmanagedObject = (GeneralAllowancesPolicyTable)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new GeneralAllowancesPolicyTable();
            // The copy is cached before its fields are filled, so a path that leads back to this
            // object returns the same copy instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((GeneralAllowancesPolicyTableRealmProxyInterface) unmanagedObject).realmSet$GeneralAllowancesPolicyID(((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmGet$GeneralAllowancesPolicyID());
        ((GeneralAllowancesPolicyTableRealmProxyInterface) unmanagedObject).realmSet$GeneralAllowancesPolicyName(((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmGet$GeneralAllowancesPolicyName());
        ((GeneralAllowancesPolicyTableRealmProxyInterface) unmanagedObject).realmSet$DesignationID(((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmGet$DesignationID());
        ((GeneralAllowancesPolicyTableRealmProxyInterface) unmanagedObject).realmSet$CompanyID(((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmGet$CompanyID());
        ((GeneralAllowancesPolicyTableRealmProxyInterface) unmanagedObject).realmSet$VisitLocationClass(((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmGet$VisitLocationClass());
        ((GeneralAllowancesPolicyTableRealmProxyInterface) unmanagedObject).realmSet$ConveyanceClasses(((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmGet$ConveyanceClasses());
        ((GeneralAllowancesPolicyTableRealmProxyInterface) unmanagedObject).realmSet$LocalConveyanceMaxKM(((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmGet$LocalConveyanceMaxKM());
        ((GeneralAllowancesPolicyTableRealmProxyInterface) unmanagedObject).realmSet$LocalConveyanceTypes(((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmGet$LocalConveyanceTypes());
        ((GeneralAllowancesPolicyTableRealmProxyInterface) unmanagedObject).realmSet$LocalConveyanceAllowance(((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmGet$LocalConveyanceAllowance());
        ((GeneralAllowancesPolicyTableRealmProxyInterface) unmanagedObject).realmSet$LodgingAllowance(((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmGet$LodgingAllowance());
        ((GeneralAllowancesPolicyTableRealmProxyInterface) unmanagedObject).realmSet$DearnessAllowance(((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmGet$DearnessAllowance());
        ((GeneralAllowancesPolicyTableRealmProxyInterface) unmanagedObject).realmSet$IncidentAllowance(((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmGet$IncidentAllowance());
        ((GeneralAllowancesPolicyTableRealmProxyInterface) unmanagedObject).realmSet$DailyAllowance(((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmGet$DailyAllowance());
        ((GeneralAllowancesPolicyTableRealmProxyInterface) unmanagedObject).realmSet$NoDeviationExpenseTypes(((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmGet$NoDeviationExpenseTypes());
        ((GeneralAllowancesPolicyTableRealmProxyInterface) unmanagedObject).realmSet$StartDate(((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmGet$StartDate());
        ((GeneralAllowancesPolicyTableRealmProxyInterface) unmanagedObject).realmSet$EndDate(((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmGet$EndDate());
        ((GeneralAllowancesPolicyTableRealmProxyInterface) unmanagedObject).realmSet$Currency(((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmGet$Currency());
        // The detached copy includes the key, unlike update, because an unmanaged object's key
        // setter has no row to protect.
        return unmanagedObject;
    }

    /**
     * Overwrites every field except the key on realmObject with the values of newObject, and
     * returns realmObject. The key is left out because it is what matched the row, and its setter
     * throws once construction is finished. The setters run on a finished proxy, so each value
     * goes through the Row after a validity check, and null Strings become nulls in the row.
     */
    static GeneralAllowancesPolicyTable update(Realm realm, GeneralAllowancesPolicyTable realmObject, GeneralAllowancesPolicyTable newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmSet$GeneralAllowancesPolicyName(((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$GeneralAllowancesPolicyName());
        ((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmSet$DesignationID(((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$DesignationID());
        ((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmSet$CompanyID(((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$CompanyID());
        ((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmSet$VisitLocationClass(((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$VisitLocationClass());
        ((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmSet$ConveyanceClasses(((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$ConveyanceClasses());
        ((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmSet$LocalConveyanceMaxKM(((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$LocalConveyanceMaxKM());
        ((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmSet$LocalConveyanceTypes(((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$LocalConveyanceTypes());
        ((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmSet$LocalConveyanceAllowance(((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$LocalConveyanceAllowance());
        ((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmSet$LodgingAllowance(((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$LodgingAllowance());
        ((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmSet$DearnessAllowance(((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$DearnessAllowance());
        ((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmSet$IncidentAllowance(((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$IncidentAllowance());
        ((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmSet$DailyAllowance(((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$DailyAllowance());
        ((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmSet$NoDeviationExpenseTypes(((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$NoDeviationExpenseTypes());
        ((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmSet$StartDate(((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$StartDate());
        ((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmSet$EndDate(((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$EndDate());
        ((GeneralAllowancesPolicyTableRealmProxyInterface) realmObject).realmSet$Currency(((GeneralAllowancesPolicyTableRealmProxyInterface) newObject).realmGet$Currency());
        return realmObject;
    }

    /**
     * Lists the fields in column order as {name:value} groups, for example
     * GeneralAllowancesPolicyTable =
     * [{GeneralAllowancesPolicyID:12},{GeneralAllowancesPolicyName:null},...]. An invalid object
     * returns the fixed text before any accessor runs, so no getter reads a row that failed the
     * check.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GeneralAllowancesPolicyTable = [");
        stringBuilder.append("{GeneralAllowancesPolicyID:");
        stringBuilder.append(realmGet$GeneralAllowancesPolicyID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{GeneralAllowancesPolicyName:");
        // Each String getter runs twice, once for the null test and once for the value, and each
        // run repeats the validity check.
        stringBuilder.append(realmGet$GeneralAllowancesPolicyName() != null ? realmGet$GeneralAllowancesPolicyName() : "null");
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
        stringBuilder.append("{VisitLocationClass:");
        stringBuilder.append(realmGet$VisitLocationClass() != null ? realmGet$VisitLocationClass() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ConveyanceClasses:");
        stringBuilder.append(realmGet$ConveyanceClasses() != null ? realmGet$ConveyanceClasses() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LocalConveyanceMaxKM:");
        stringBuilder.append(realmGet$LocalConveyanceMaxKM());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LocalConveyanceTypes:");
        stringBuilder.append(realmGet$LocalConveyanceTypes() != null ? realmGet$LocalConveyanceTypes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LocalConveyanceAllowance:");
        stringBuilder.append(realmGet$LocalConveyanceAllowance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LodgingAllowance:");
        stringBuilder.append(realmGet$LodgingAllowance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DearnessAllowance:");
        stringBuilder.append(realmGet$DearnessAllowance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IncidentAllowance:");
        stringBuilder.append(realmGet$IncidentAllowance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DailyAllowance:");
        stringBuilder.append(realmGet$DailyAllowance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{NoDeviationExpenseTypes:");
        stringBuilder.append(realmGet$NoDeviationExpenseTypes() != null ? realmGet$NoDeviationExpenseTypes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StartDate:");
        stringBuilder.append(realmGet$StartDate() != null ? realmGet$StartDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{EndDate:");
        stringBuilder.append(realmGet$EndDate() != null ? realmGet$EndDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Currency:");
        stringBuilder.append(realmGet$Currency() != null ? realmGet$Currency() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state without the lazy injection the accessors perform; the constructor has
     * already injected it, so every proxy built through that constructor has it set.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its field values: Realm path, table name and row index,
     * combined with the usual 17 and 31 multipliers. The row index is folded to 32 bits by XOR of
     * its two halves, so for index 5 the last term adds 5. Two proxies on the same row hash alike,
     * which keeps hashCode consistent with equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two objects are equal when both are proxies of exactly this class bound to the same Realm
     * path, table and row index; field contents play no part. getClass is used instead of
     * instanceof, so an unmanaged GeneralAllowancesPolicyTable never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GeneralAllowancesPolicyTableRealmProxy aGeneralAllowancesPolicyTable = (GeneralAllowancesPolicyTableRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aGeneralAllowancesPolicyTable.proxyState.getRealm$realm().getPath();
        // Two null paths count as equal, the same rule the table names follow below.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aGeneralAllowancesPolicyTable.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // The row index is compared last; it is the only part that tells apart two rows of the
        // same table in the same file.
        if (proxyState.getRow$realm().getIndex() != aGeneralAllowancesPolicyTable.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
