/*
 * Maps the TravelSummaryTable model onto one row of a Realm table: each realmGet$/realmSet$ pair
 * reads or writes a single column of the object's Row, found through an index held in columnInfo.
 * Every accessor first makes sure proxyState exists. A setter then either records a default value
 * while the object is still under construction, or validates the Realm before it touches the Row.
 * createRealmObjectSchema and initTable describe the same twenty-eight fields, the first as schema
 * properties and the second as table columns, and each returns the existing definition untouched
 * when the class is already registered. TravelID is the indexed primary key in both.
 */
package io.realm;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import drarorex.after8.hrm.realm.TravelSummaryTable;

/**
 * A class representing the Realm schema for the <i>TravelSummaryTable</i> class.
 */
@SuppressWarnings("all")
public class TravelSummaryTableRealmProxy extends TravelSummaryTable
    implements RealmObjectProxy, TravelSummaryTableRealmProxyInterface {

    /**
     * Column indices used by every accessor below; they are read straight after the proxyState
     * null check, so they must be usable once injectObjectContext has run.
     */
    private TravelSummaryTableColumnInfo columnInfo;
    /**
     * Links this object to its Realm and its Row; a null value means the context has not yet been
     * injected, and every accessor handles that before anything else.
     */
    private ProxyState<TravelSummaryTable> proxyState;

    /**
     * Returns the stored double for DeviationApprovalAmount; the cast is a no-op because getDouble
     * already yields a double.
     */
    @Override
    public double realmGet$DeviationApprovalAmount() {
        // Lazy setup: the next line dereferences proxyState, so injectObjectContext has to leave
        // it non-null.
        if (proxyState == null) {
              injectObjectContext();
            }
            // checkIfValid runs before the row read, so a Realm that can no longer be used stops
            // the access here instead of in the native Row call.
            proxyState.getRealm$realm().checkIfValid();
            return (double) proxyState.getRow$realm().getDouble(columnInfo.DeviationApprovalAmountIndex);

    }

    /**
     * Stores DeviationApprovalAmount along one of two paths, depending on whether the object is
     * still being built.
     */
    @Override
    public void realmSet$DeviationApprovalAmount(double value) {
        if (proxyState == null) {
            injectObjectContext();
        }

        // While the object is under construction, writes go straight to the Table at this row's
        // index rather than through the usual validated Row path.
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, a value assigned during construction is
            // dropped silently, so the column keeps whatever the table already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            // The trailing true argument marks this as a default-value write, a flag that the
            // plain Row setter below does not take.
            row.getTable().setDouble(columnInfo.DeviationApprovalAmountIndex, row.getIndex(), value, true);
            // Returning here skips checkIfValid and the ordinary write, so a value set during
            // construction is written only once.
            return;
        }

        // A normal write on an existing object: validate the Realm first, then overwrite the
        // column in place.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.DeviationApprovalAmountIndex, (double) value);

    }

    /**
     * Same read path as DeviationApprovalAmount, only against DeviationApprovedAmountIndex.
     */
    @Override
    public double realmGet$DeviationApprovedAmount() {
        if (proxyState == null) {
              injectObjectContext();
            }
            proxyState.getRealm$realm().checkIfValid();
            return (double) proxyState.getRow$realm().getDouble(columnInfo.DeviationApprovedAmountIndex);

    }

    /**
     * Same two-path write as the DeviationApprovalAmount setter; during construction with defaults
     * refused, the value is ignored.
     */
    @Override
    public void realmSet$DeviationApprovedAmount(double value) {
        if (proxyState == null) {
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.DeviationApprovedAmountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.DeviationApprovedAmountIndex, (double) value);

    }

    /**
     * Reads FinalAmount; the column is declared non-nullable in initTable, so a plain double is
     * always available.
     */
    @Override
    public double realmGet$FinalAmount() {
        if (proxyState == null) {
              injectObjectContext();
            }
            proxyState.getRealm$realm().checkIfValid();
            return (double) proxyState.getRow$realm().getDouble(columnInfo.FinalAmountIndex);

    }

    /**
     * Writes FinalAmount by the default-value path during construction, and otherwise by the
     * validated Row path.
     */
    @Override
    public void realmSet$FinalAmount(double value) {
        if (proxyState == null) {
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.FinalAmountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.FinalAmountIndex, (double) value);

    }

    /**
     * Reads PaidByCompany from its column index after the usual context and validity checks.
     */
    @Override
    public double realmGet$PaidByCompany() {
        if (proxyState == null) {
              injectObjectContext();
            }
            proxyState.getRealm$realm().checkIfValid();
            return (double) proxyState.getRow$realm().getDouble(columnInfo.PaidByCompanyIndex);

    }

    /**
     * Writes PaidByCompany; the construction branch and the validated branch differ only in how
     * the Row is reached.
     */
    @Override
    public void realmSet$PaidByCompany(double value) {
        if (proxyState == null) {
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.PaidByCompanyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.PaidByCompanyIndex, (double) value);

    }

    /**
     * Reads PaidByEmployee, a non-nullable double column.
     */
    @Override
    public double realmGet$PaidByEmployee() {
        if (proxyState == null) {
              injectObjectContext();
            }
            proxyState.getRealm$realm().checkIfValid();
            return (double) proxyState.getRow$realm().getDouble(columnInfo.PaidByEmployeeIndex);

    }

    /**
     * Writes PaidByEmployee the same way as the other double setters.
     */
    @Override
    public void realmSet$PaidByEmployee(double value) {
        if (proxyState == null) {
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.PaidByEmployeeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.PaidByEmployeeIndex, (double) value);

    }

    /**
     * Returns FinalApprovalStatus as stored; the column is nullable, so null comes back when no
     * value was set.
     */
    @Override
    public String realmGet$FinalApprovalStatus() {
        if (proxyState == null) {
              injectObjectContext();
            }
            proxyState.getRealm$realm().checkIfValid();
            return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FinalApprovalStatusIndex);

    }

    /**
     * String setter: unlike the double setters, it has to branch on null because the column
     * accepts null.
     */
    @Override
    public void realmSet$FinalApprovalStatus(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            // A null value is written with setNull and not passed to setString, in both the
            // construction branch and the normal branch.
            if (value == null) {
                row.getTable().setNull(columnInfo.FinalApprovalStatusIndex, row.getIndex(), true);

            } else {
                row.getTable().setString(columnInfo.FinalApprovalStatusIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // For an existing object, null clears the column; any other string replaces it. For
        // example, setting "Approved" and then null leaves the column null.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FinalApprovalStatusIndex);

        } else {
            proxyState.getRow$realm().setString(columnInfo.FinalApprovalStatusIndex, (java.lang.String) value);
        }

    }

    /**
     * Reads TransTime, a nullable string column, through the same index lookup.
     */
    @Override
    public String realmGet$TransTime() {
        if (proxyState == null) {
              injectObjectContext();
            }
            proxyState.getRealm$realm().checkIfValid();
            return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TransTimeIndex);

    }

    /**
     * Writes TransTime with the same null branching as FinalApprovalStatus.
     */
    @Override
    public void realmSet$TransTime(String value) {
        if (proxyState == null) {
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
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TransTimeIndex);

        } else {
            proxyState.getRow$realm().setString(columnInfo.TransTimeIndex, (java.lang.String) value);
        }

    }


    /**
     * Registers TravelSummaryTable in the given schema with one Property per field, or returns the
     * registered definition unchanged, so calling it again adds nothing.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        final RealmObjectSchema schema;
        // Properties are added only when the class is absent; an existing definition is never
        // changed or checked against the list below.
        if (!realmSchema.contains("TravelSummaryTable")) {
            // The third to fifth Property arguments line up with initTable. TravelID sets the
            // first two, matching its search index and primary key there, and the doubles and
            // integer IDs set the last one, matching non-nullable columns such as EmployeeID
            // (false in addColumn).
            schema = realmSchema.create("TravelSummaryTable");

            ///  TravelID
            schema.add(new Property("TravelID", RealmFieldType.INTEGER, true, true, false));
            ///  OfflineID
            schema.add(new Property("OfflineID", RealmFieldType.INTEGER, false, false, false));
            ///  InputSource
            schema.add(new Property("InputSource", RealmFieldType.STRING, false, false, false));
            ///  TravelNo
            schema.add(new Property("TravelNo", RealmFieldType.STRING, false, false, false));
            ///  TravelStartDateTime
            schema.add(new Property("TravelStartDateTime", RealmFieldType.STRING, false, false, false));
            ///  TravelEndDateTime
            schema.add(new Property("TravelEndDateTime", RealmFieldType.STRING, false, false, false));
            ///  EmployeeID
            schema.add(new Property("EmployeeID", RealmFieldType.INTEGER, false, false, true));
            ///  DepartmentID
            schema.add(new Property("DepartmentID", RealmFieldType.INTEGER, false, false, true));
            ///  DesignationID
            schema.add(new Property("DesignationID", RealmFieldType.INTEGER, false, false, true));
            ///  CompanyID
            schema.add(new Property("CompanyID", RealmFieldType.INTEGER, false, false, true));
            ///  Currency
            schema.add(new Property("Currency", RealmFieldType.STRING, false, false, false));
            ///  VisitLocationClass
            schema.add(new Property("VisitLocationClass", RealmFieldType.STRING, false, false, false));
            ///  VisitLocationID
            schema.add(new Property("VisitLocationID", RealmFieldType.INTEGER, false, false, true));
            ///  VisitDepartment
            schema.add(new Property("VisitDepartment", RealmFieldType.STRING, false, false, false));
            ///  VisitReason
            schema.add(new Property("VisitReason", RealmFieldType.STRING, false, false, false));
            ///  VisitSubReason
            schema.add(new Property("VisitSubReason", RealmFieldType.STRING, false, false, false));
            ///  Purpose
            schema.add(new Property("Purpose", RealmFieldType.STRING, false, false, false));
            ///  EstimateExpenseAmount
            schema.add(new Property("EstimateExpenseAmount", RealmFieldType.DOUBLE, false, false, true));
            ///  BudgetedAmount
            schema.add(new Property("BudgetedAmount", RealmFieldType.BOOLEAN, false, false, true));
            ///  ActualExpenseAmount
            schema.add(new Property("ActualExpenseAmount", RealmFieldType.DOUBLE, false, false, true));
            ///  FinanceApprovedAmount
            schema.add(new Property("FinanceApprovedAmount", RealmFieldType.DOUBLE, false, false, true));
            ///  DeviationApprovalAmount
            schema.add(new Property("DeviationApprovalAmount", RealmFieldType.DOUBLE, false, false, true));
            ///  DeviationApprovedAmount
            schema.add(new Property("DeviationApprovedAmount", RealmFieldType.DOUBLE, false, false, true));
            ///  FinalAmount
            schema.add(new Property("FinalAmount", RealmFieldType.DOUBLE, false, false, true));
            ///  PaidByCompany
            schema.add(new Property("PaidByCompany", RealmFieldType.DOUBLE, false, false, true));
            ///  PaidByEmployee
            schema.add(new Property("PaidByEmployee", RealmFieldType.DOUBLE, false, false, true));
            ///  FinalApprovalStatus
            schema.add(new Property("FinalApprovalStatus", RealmFieldType.STRING, false, false, false));
            ///  TransTime
            schema.add(new Property("TransTime", RealmFieldType.STRING, false, false, false));

        } else {
            // The class already exists, so the stored definition is returned as it is.
            schema = realmSchema.get("TravelSummaryTable");
        }
        return schema;
    }

    /**
     * Creates the class_TravelSummaryTable table with its columns, search index and primary key,
     * or returns the existing table without changing it.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        final Table table;
        // The table name is the class name with a class_ prefix, and this existence check stops
        // columns from being added a second time.
        if (!sharedRealm.hasTable("class_TravelSummaryTable")) {
            // getTable serves both to create the missing table here and to fetch the existing one
            // in the else branch.
            table = sharedRealm.getTable("class_TravelSummaryTable");
            // The last addColumn argument is nullability. Strings take true, while most numeric
            // columns, and BudgetedAmount, take false, which lets only the string setters write
            // null.
            table.addColumn(RealmFieldType.INTEGER, "TravelID", true);
            table.addColumn(RealmFieldType.INTEGER, "OfflineID", true);
            table.addColumn(RealmFieldType.STRING, "InputSource", true);
            table.addColumn(RealmFieldType.STRING, "TravelNo", true);
            table.addColumn(RealmFieldType.STRING, "TravelStartDateTime", true);
            table.addColumn(RealmFieldType.STRING, "TravelEndDateTime", true);
            table.addColumn(RealmFieldType.INTEGER, "EmployeeID", false);
            table.addColumn(RealmFieldType.INTEGER, "DepartmentID", false);
            table.addColumn(RealmFieldType.INTEGER, "DesignationID", false);
            table.addColumn(RealmFieldType.INTEGER, "CompanyID", false);
            table.addColumn(RealmFieldType.STRING, "Currency", true);
            table.addColumn(RealmFieldType.STRING, "VisitLocationClass", true);
            table.addColumn(RealmFieldType.INTEGER, "VisitLocationID", false);
            table.addColumn(RealmFieldType.STRING, "VisitDepartment", true);
            table.addColumn(RealmFieldType.STRING, "VisitReason", true);
            table.addColumn(RealmFieldType.STRING, "VisitSubReason", true);
            table.addColumn(RealmFieldType.STRING, "Purpose", true);
            table.addColumn(RealmFieldType.DOUBLE, "EstimateExpenseAmount", false);
            table.addColumn(RealmFieldType.BOOLEAN, "BudgetedAmount", false);
            table.addColumn(RealmFieldType.DOUBLE, "ActualExpenseAmount", false);
            table.addColumn(RealmFieldType.DOUBLE, "FinanceApprovedAmount", false);
            table.addColumn(RealmFieldType.DOUBLE, "DeviationApprovalAmount", false);
            table.addColumn(RealmFieldType.DOUBLE, "DeviationApprovedAmount", false);
            table.addColumn(RealmFieldType.DOUBLE, "FinalAmount", false);
            table.addColumn(RealmFieldType.DOUBLE, "PaidByCompany", false);
            table.addColumn(RealmFieldType.DOUBLE, "PaidByEmployee", false);
            table.addColumn(RealmFieldType.STRING, "FinalApprovalStatus", true);
            table.addColumn(RealmFieldType.STRING, "TransTime", true);
            // The search index and the primary key are set only after every column has been added,
            // because both look up TravelID, which must already exist.
            table.addSearchIndex(table.getColumnIndex("TravelID"));
            // With TravelID as primary key, rows are identified by that value; getColumnIndex on
            // the line above resolves the same column by name.
            table.setPrimaryKey("TravelID");
        } else {
            table = sharedRealm.getTable("class_TravelSummaryTable");
        }
        // Returned to the caller whichever branch ran, so the caller always receives the table
        // whether it was just built or already present.
        return table;
    }

}
