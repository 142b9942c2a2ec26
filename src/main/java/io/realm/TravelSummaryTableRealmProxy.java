/*
 * Backs a TravelSummaryTable object with a row in a Realm database, so field reads and writes on
 * the object go to the stored row instead of to Java fields. The constructor and every accessor
 * first make sure a ProxyState and a column-index map have been taken from the Realm object
 * context, and all accessors then share that state for the object's lifetime. Getters check that
 * the Realm is still valid, then read the column at the index held in the column info. Setters
 * split on whether the object is still under construction: during construction they store a value
 * as a default only when the context allows it, and afterwards they validate the Realm and write
 * the row. The TravelID setter is the exception and never writes.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import drarorex.after8.hrm.realm.TravelSummaryTable;

public class TravelSummaryTableRealmProxy extends TravelSummaryTable
    implements RealmObjectProxy, TravelSummaryTableRealmProxyInterface {

    /**
     * Column positions for this object's table, taken from the object context. Every accessor
     * looks up its column index here, so this must be set before any row access. That is ensured
     * because it is assigned in injectObjectContext together with proxyState, which every accessor
     * tests first.
     */
    private TravelSummaryTableColumnInfo columnInfo;
    /**
     * Holds the Realm, the backing row, the construction flag and the default-value flag for this
     * object. It stays null until injectObjectContext runs, which is why every accessor checks it
     * before doing anything else.
     */
    private ProxyState<TravelSummaryTable> proxyState;
    /**
     * Fixed list of the 28 field names, built once when the class loads. It is wrapped in an
     * unmodifiable view, so an add or remove on it throws UnsupportedOperationException instead of
     * changing the list seen by every instance.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("TravelID");
        fieldNames.add("OfflineID");
        fieldNames.add("InputSource");
        fieldNames.add("TravelNo");
        fieldNames.add("TravelStartDateTime");
        fieldNames.add("TravelEndDateTime");
        fieldNames.add("EmployeeID");
        fieldNames.add("DepartmentID");
        fieldNames.add("DesignationID");
        fieldNames.add("CompanyID");
        fieldNames.add("Currency");
        fieldNames.add("VisitLocationClass");
        fieldNames.add("VisitLocationID");
        fieldNames.add("VisitDepartment");
        fieldNames.add("VisitReason");
        fieldNames.add("VisitSubReason");
        fieldNames.add("Purpose");
        fieldNames.add("EstimateExpenseAmount");
        fieldNames.add("BudgetedAmount");
        fieldNames.add("ActualExpenseAmount");
        fieldNames.add("FinanceApprovedAmount");
        fieldNames.add("DeviationApprovalAmount");
        fieldNames.add("DeviationApprovedAmount");
        fieldNames.add("FinalAmount");
        fieldNames.add("PaidByCompany");
        fieldNames.add("PaidByEmployee");
        fieldNames.add("FinalApprovalStatus");
        fieldNames.add("TransTime");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private, so instances are created from within io.realm. If an accessor has already
     * run, for example one called from the superclass constructor before this body, proxyState is
     * already set and the context is not injected a second time.
     */
    TravelSummaryTableRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Ends the construction phase. From here on, setters write straight to the row, and the
        // TravelID setter throws instead of silently ignoring its argument.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info and flags out of BaseRealm.objectContext, which must
     * already hold this object's context when the proxy is created. The cast assumes that the
     * context carries column info for this table, and a different kind fails with
     * ClassCastException.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TravelSummaryTableColumnInfo) context.getColumnInfo();
        // The ProxyState is created first and then filled by the four setter calls below.
        // Accessors rely on all four having run, which holds because the whole method runs before
        // any accessor continues.
        this.proxyState = new ProxyState<TravelSummaryTable>(TravelSummaryTable.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made during construction are stored in the row or
        // discarded.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$TravelID() {
        // Lazy injection lets the getter work even if it is reached before the constructor body
        // has run.
        if (proxyState == null) {
            injectObjectContext();
        }
        // The validity check runs before the row is touched, so an unusable Realm fails here
        // rather than partway through a read.
        proxyState.getRealm$realm().checkIfValid();
        // The key column is nullable. A null cell yields null, and otherwise the stored long is
        // boxed, so callers must handle null before unboxing the result.
        return (!proxyState.getRow$realm().isNull(columnInfo.TravelIDIndex) ? (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.TravelIDIndex) : null);
    }

    @Override
    public void realmSet$TravelID(Long value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // During construction the incoming key is dropped whatever the default-value flag says,
        // unlike every other setter in this class.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed for managed objects.
        proxyState.getRealm$realm().checkIfValid();
        // Reached on every call after construction, even when the argument equals the stored key.
        // Because of the validity check above, an unusable Realm raises that error before this
        // exception.
        throw new io.realm.exceptions.RealmException("Primary key field 'TravelID' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$OfflineID() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // Same null handling as the key getter with the test inverted: a null cell returns null,
        // and otherwise the long is boxed.
        return (java.lang.Long) (proxyState.getRow$realm().isNull(columnInfo.OfflineIDIndex) ? null : proxyState.getRow$realm().getLong(columnInfo.OfflineIDIndex));
    }

    @Override
    public void realmSet$OfflineID(Long value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // The value is stored only when the context accepts defaults, and the trailing true
            // marks the write as a default value. Otherwise the call is a no-op and the cell keeps
            // whatever the row already holds.
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    // A null Long becomes a null cell. The non-null branch unboxes the value into
                    // setLong.
                    row.getTable().setNull(columnInfo.OfflineIDIndex, row.getIndex(), true);
                } else {
                    row.getTable().setLong(columnInfo.OfflineIDIndex, row.getIndex(), value, true);
                }
            }
            // Returns in both branches, so a call made during construction never reaches the
            // validity check or the normal row write below.
            return;
        }

        // After construction, the Realm must be valid before the row is changed.
        proxyState.getRealm$realm().checkIfValid();
        // Null and non-null take separate row calls because setLong takes a primitive long.
        // Passing a null Long to it would throw NullPointerException on unboxing.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.OfflineIDIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.OfflineIDIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$InputSource() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // Unlike the Long getters, no isNull test comes first. Whatever getString gives for the
        // cell, including null, is returned as is.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.InputSourceIndex);
    }

    @Override
    public void realmSet$InputSource(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // Same construction-time rule as OfflineID: the string is stored as a default only
            // when the context accepts defaults, and is discarded otherwise.
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    // A null string is written as a null cell rather than passed to setString.
                    row.getTable().setNull(columnInfo.InputSourceIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.InputSourceIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction, null again maps to setNull, so clearing the field stores a null cell
        // rather than an empty string.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.InputSourceIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.InputSourceIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$TravelNo() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // Reads the string column directly; a null cell comes back to the caller unchanged.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TravelNoIndex);
    }

    @Override
    public void realmSet$TravelNo(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // Constructor-time writes are kept only as defaults when the context allows it.
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.TravelNoIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.TravelNoIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the cell, and any other value replaces it.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TravelNoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.TravelNoIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$TravelStartDateTime() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored text exactly as written; no parsing or conversion happens here.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TravelStartDateTimeIndex);
    }

    @Override
    public void realmSet$TravelStartDateTime(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // Like the other nullable string setters, this is stored during construction only when
            // defaults are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.TravelStartDateTimeIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.TravelStartDateTimeIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null becomes setNull, and a string goes through setString unchanged.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TravelStartDateTimeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.TravelStartDateTimeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$TravelEndDateTime() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // Reads the stored text as is; no conversion is applied.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TravelEndDateTimeIndex);
    }

    @Override
    public void realmSet$TravelEndDateTime(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // The same default-value rule applies during construction.
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.TravelEndDateTimeIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.TravelEndDateTimeIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The null check keeps null out of setString.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TravelEndDateTimeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.TravelEndDateTimeIndex, value);
        }
    }

    @Override
    public int realmGet$EmployeeID() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // The column is read as a long and narrowed to int. A stored value outside int range
        // wraps, for example 4294967297 (2^32 + 1) comes back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.EmployeeIDIndex);
    }

    @Override
    public void realmSet$EmployeeID(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // A primitive int cannot be null, so there is no setNull branch. The int widens to
            // long for the column write.
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.EmployeeIDIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Any int value fits the long column, so the write never loses range; only the getter's
        // narrowing can.
        proxyState.getRow$realm().setLong(columnInfo.EmployeeIDIndex, value);
    }

    @Override
    public int realmGet$DepartmentID() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // Narrowed from long to int, with the same wraparound for out-of-range stored values as
        // EmployeeID.
        return (int) proxyState.getRow$realm().getLong(columnInfo.DepartmentIDIndex);
    }

    @Override
    public void realmSet$DepartmentID(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // Stored as a default only when the context accepts defaults; no null case exists for
            // an int.
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.DepartmentIDIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Widened to long and written to the row after the validity check.
        proxyState.getRow$realm().setLong(columnInfo.DepartmentIDIndex, value);
    }

    @Override
    public int realmGet$DesignationID() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // Long column narrowed to int; values beyond int range wrap.
        return (int) proxyState.getRow$realm().getLong(columnInfo.DesignationIDIndex);
    }

    @Override
    public void realmSet$DesignationID(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // The construction-time write follows the same default-value rule as the other int
            // fields.
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.DesignationIDIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Written only after the Realm has passed the validity check.
        proxyState.getRow$realm().setLong(columnInfo.DesignationIDIndex, value);
    }

    @Override
    public int realmGet$CompanyID() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // The stored long is narrowed to int, as for the other int fields.
        return (int) proxyState.getRow$realm().getLong(columnInfo.CompanyIDIndex);
    }

    @Override
    public void realmSet$CompanyID(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // During construction this is stored only as a default, and only if the context
            // accepts defaults.
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.CompanyIDIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction the int is widened and written to the row.
        proxyState.getRow$realm().setLong(columnInfo.CompanyIDIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$Currency() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // Nullable string column; a null cell is returned as null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CurrencyIndex);
    }

    @Override
    public void realmSet$Currency(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // Constructor-time value is kept as a default only when allowed.
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.CurrencyIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.CurrencyIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the cell instead of reaching setString.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CurrencyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.CurrencyIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$VisitLocationClass() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored string, or null for a null cell, with no isNull check of its own.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VisitLocationClassIndex);
    }

    @Override
    public void realmSet$VisitLocationClass(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // The same default-value gate applies during construction.
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.VisitLocationClassIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.VisitLocationClassIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null takes the setNull path and any string takes setString.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VisitLocationClassIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.VisitLocationClassIndex, value);
        }
    }

    @Override
    public int realmGet$VisitLocationID() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // Narrows the stored long to int; out-of-range values wrap.
        return (int) proxyState.getRow$realm().getLong(columnInfo.VisitLocationIDIndex);
    }

    @Override
    public void realmSet$VisitLocationID(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // No null branch is needed for an int; this is stored during construction only when
            // defaults are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.VisitLocationIDIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After the validity check, the int is widened and written.
        proxyState.getRow$realm().setLong(columnInfo.VisitLocationIDIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$VisitDepartment() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // Nullable string read with no extra null handling.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VisitDepartmentIndex);
    }

    @Override
    public void realmSet$VisitDepartment(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // Construction-time calls write a default or are discarded, depending on the context
            // flag.
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.VisitDepartmentIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.VisitDepartmentIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null is written as a null cell, not as text.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VisitDepartmentIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.VisitDepartmentIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$VisitReason() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored string unchanged, null included.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VisitReasonIndex);
    }

    @Override
    public void realmSet$VisitReason(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // Stored during construction only when the context accepts default values.
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.VisitReasonIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.VisitReasonIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null and non-null values take separate row calls.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VisitReasonIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.VisitReasonIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$VisitSubReason() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // Reads the nullable string as is.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VisitSubReasonIndex);
    }

    @Override
    public void realmSet$VisitSubReason(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // The same construction-time default rule as the other string setters.
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.VisitSubReasonIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.VisitSubReasonIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A null argument clears the cell.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VisitSubReasonIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.VisitSubReasonIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$Purpose() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored string unchanged, or null for a null cell.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PurposeIndex);
    }

    @Override
    public void realmSet$Purpose(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // The construction-time value is stored as a default only when allowed.
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.PurposeIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.PurposeIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null maps to setNull, and a string maps to setString.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PurposeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.PurposeIndex, value);
        }
    }

    @Override
    public double realmGet$EstimateExpenseAmount() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // Double column with no null test; a primitive double return cannot carry null.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.EstimateExpenseAmountIndex);
    }

    @Override
    public void realmSet$EstimateExpenseAmount(double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // A primitive double has no null case; it is stored during construction only when
            // defaults are accepted.
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setDouble(columnInfo.EstimateExpenseAmountIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After the validity check, the double is written as given, including NaN or infinities if
        // passed.
        proxyState.getRow$realm().setDouble(columnInfo.EstimateExpenseAmountIndex, value);
    }

    @Override
    public boolean realmGet$BudgetedAmount() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // Boolean column read directly; no null case exists for a primitive boolean.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.BudgetedAmountIndex);
    }

    @Override
    public void realmSet$BudgetedAmount(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // During construction the flag is stored only as a default, and only if allowed.
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.BudgetedAmountIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction, written to the row once the Realm is valid.
        proxyState.getRow$realm().setBoolean(columnInfo.BudgetedAmountIndex, value);
    }

    @Override
    public double realmGet$ActualExpenseAmount() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // Reads the double column directly, with no conversion.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.ActualExpenseAmountIndex);
    }

    @Override
    public void realmSet$ActualExpenseAmount(double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // Construction-time value is stored as a default when the context accepts defaults,
            // and dropped otherwise.
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setDouble(columnInfo.ActualExpenseAmountIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Written to the row after the validity check.
        proxyState.getRow$realm().setDouble(columnInfo.ActualExpenseAmountIndex, value);
    }

    @Override
    public double realmGet$FinanceApprovedAmount() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored double as is.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.FinanceApprovedAmountIndex);
    }

    @Override
    public void realmSet$FinanceApprovedAmount(double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // The same default-value gate as the other double fields during construction.
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setDouble(columnInfo.FinanceApprovedAmountIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Written after validation; like every setter here, the row update is visible to later
        // getters on the same object because both use the shared row.
        proxyState.getRow$realm().setDouble(columnInfo.FinanceApprovedAmountIndex, value);
    }
}
