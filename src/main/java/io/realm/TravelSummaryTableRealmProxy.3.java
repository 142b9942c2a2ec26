/*
 * Checks that the TravelSummaryTable table already in a Realm file has the exact layout this proxy
 * expects, and returns that table's column indices. validateTable first confirms the table exists
 * and has 28 columns. It then copies every column's name and type into a map and builds a
 * TravelSummaryTableColumnInfo from the same Table. Next it checks the primary key, and then
 * checks each field's presence, stored type and nullability in a fixed order. The first mismatch
 * ends validation with a RealmMigrationNeededException that carries the Realm file path. Extra
 * columns are the only deviation that can be accepted, and only when the caller passes
 * allowExtraColumns as true.
 */
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;
import java.util.HashMap;
import java.util.Map;

import drarorex.after8.hrm.realm.TravelSummaryTable;

/**
 * The proxy extends the model class and implements RealmObjectProxy plus its own proxy interface.
 * The schema check shown here is static and reads only the SharedRealm and Table passed through
 * it, never any instance state.
 */
public class TravelSummaryTableRealmProxy extends TravelSummaryTable
    implements RealmObjectProxy, TravelSummaryTableRealmProxyInterface {

    /**
     * Checks the existing TravelSummaryTable table against the expected schema and returns its column indices.
     */
    public static TravelSummaryTableColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The stored table name is the model name with a class_ prefix. If the table is absent,
        // the schema lacks the class altogether and none of the later checks can run, so this test
        // comes first.
        if (!sharedRealm.hasTable("class_TravelSummaryTable")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'TravelSummaryTable' class is missing from the schema for this Realm.");
        }
        // Every later count, name, type, key, index and nullability query goes through this one
        // Table handle.
        Table table = sharedRealm.getTable("class_TravelSummaryTable");
        // The count is read once and reused both for the size check and as the loop bound when the
        // column map is built.
        final long columnCount = table.getColumnCount();
        // Exactly 28 columns matches the 28 fields checked below. Fewer always fails, whatever the
        // flag says, while more fails unless allowExtraColumns is true. For example, 27 columns
        // throws here, and 30 columns with the flag set only logs a debug line and carries on.
        if (columnCount != 28) {
            if (columnCount < 28) {
                // This is tested before the flag is consulted, so a shortfall of columns can never
                // be excused.
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 28 but was " + columnCount);
            }
            // Extra columns are tolerated only on this branch. They still go into columnTypes
            // below, but no later check looks them up, so they pass silently.
            if (allowExtraColumns) {
                // The %1$d placeholder is filled from columnCount, so the log reads, for example,
                // expected 28 but was 30.
                RealmLog.debug("Field count is more than expected - expected 28 but was %1$d", columnCount);
            } else {
                // With the flag false, a surplus of columns is as fatal as a shortfall.
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 28 but was " + columnCount);
            }
        }
        // The map holds the name and type of every column actually in the file. Presence and type
        // checks below become one hash lookup per field instead of a search through the columns.
        // If two columns shared a name, put would keep the type of the later one.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Column positions run from 0 to columnCount - 1 as long values, matching the long-based
        // index methods on Table.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built from this same table, so the indices it holds are the file's
        // real column positions. The primary-key and nullability checks below use these indices
        // rather than resolving names again.
        final TravelSummaryTableColumnInfo columnInfo = new TravelSummaryTableColumnInfo(sharedRealm.getPath(), table);

        // The primary-key check runs before any per-field check. A table with no primary key
        // therefore fails here even if TravelID exists with the right type.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'TravelID' in existing Realm file. @PrimaryKey was added.");
        } else {
            // This compares column indices, not names. If the key sits on another column, the
            // message looks that column's name up from its index; a key on OfflineID, for
            // instance, yields from field OfflineID to field TravelID.
            if (table.getPrimaryKey() != columnInfo.TravelIDIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field TravelID");
            }
        }

        // From here, each of the 28 fields gets the same three checks in the same order. First it
        // must appear in columnTypes, then it must have the expected RealmFieldType, and last its
        // nullability must suit the Java field type. So a missing column is reported before a
        // wrong type, and a wrong type before a nullability mismatch. In all, 7 fields are
        // INTEGER, 12 STRING, 8 DOUBLE and 1 BOOLEAN.
        if (!columnTypes.containsKey("TravelID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'TravelID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // TravelID is reported as a Long and must be stored as an INTEGER column.
        if (columnTypes.get("TravelID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Long' for field 'TravelID' in existing Realm file.");
        }
        // As a boxed Long, TravelID needs a column that allows null. A non-nullable column fails
        // here even though it holds the primary key.
        if (!table.isColumnNullable(columnInfo.TravelIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'TravelID' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The index here is looked up by name rather than taken from columnInfo. Besides being the
        // primary key, TravelID must carry a search index, or validation stops.
        if (!table.hasSearchIndex(table.getColumnIndex("TravelID"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'TravelID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // OfflineID follows the same type and nullability rule as TravelID, an INTEGER column that
        // must be nullable, but it has no key or index requirement.
        if (!columnTypes.containsKey("OfflineID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'OfflineID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("OfflineID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Long' for field 'OfflineID' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.OfflineIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'OfflineID' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'OfflineID' or migrate using RealmObjectSchema.setNullable().");
        }
        // String fields such as InputSource must be STRING columns that allow null. A column the
        // file marks as required, meaning non-nullable, is rejected.
        if (!columnTypes.containsKey("InputSource")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'InputSource' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("InputSource") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'InputSource' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.InputSourceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'InputSource' is required. Either set @Required to field 'InputSource' or migrate using RealmObjectSchema.setNullable().");
        }
        // TravelNo uses the same nullable STRING pattern as InputSource.
        if (!columnTypes.containsKey("TravelNo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'TravelNo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("TravelNo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'TravelNo' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.TravelNoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'TravelNo' is required. Either set @Required to field 'TravelNo' or migrate using RealmObjectSchema.setNullable().");
        }
        // TravelStartDateTime is stored as text rather than as a date type, so its column must be
        // a nullable STRING.
        if (!columnTypes.containsKey("TravelStartDateTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'TravelStartDateTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("TravelStartDateTime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'TravelStartDateTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.TravelStartDateTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'TravelStartDateTime' is required. Either set @Required to field 'TravelStartDateTime' or migrate using RealmObjectSchema.setNullable().");
        }
        // TravelEndDateTime mirrors TravelStartDateTime: a nullable STRING column holding the
        // value as text.
        if (!columnTypes.containsKey("TravelEndDateTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'TravelEndDateTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("TravelEndDateTime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'TravelEndDateTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.TravelEndDateTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'TravelEndDateTime' is required. Either set @Required to field 'TravelEndDateTime' or migrate using RealmObjectSchema.setNullable().");
        }
        // EmployeeID starts the primitive int fields. The column is INTEGER, but the nullability
        // test is inverted, so a nullable column fails because a primitive int cannot hold null.
        if (!columnTypes.containsKey("EmployeeID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'EmployeeID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("EmployeeID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'EmployeeID' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.EmployeeIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'EmployeeID' does support null values in the existing Realm file. Use corresponding boxed type for field 'EmployeeID' or migrate using RealmObjectSchema.setNullable().");
        }
        // DepartmentID repeats the primitive int pattern: INTEGER and non-nullable.
        if (!columnTypes.containsKey("DepartmentID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'DepartmentID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("DepartmentID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'DepartmentID' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.DepartmentIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'DepartmentID' does support null values in the existing Realm file. Use corresponding boxed type for field 'DepartmentID' or migrate using RealmObjectSchema.setNullable().");
        }
        // DesignationID is another INTEGER column that must not be nullable.
        if (!columnTypes.containsKey("DesignationID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'DesignationID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("DesignationID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'DesignationID' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.DesignationIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'DesignationID' does support null values in the existing Realm file. Use corresponding boxed type for field 'DesignationID' or migrate using RealmObjectSchema.setNullable().");
        }
        // CompanyID closes this run of non-nullable INTEGER fields.
        if (!columnTypes.containsKey("CompanyID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'CompanyID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("CompanyID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'CompanyID' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.CompanyIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'CompanyID' does support null values in the existing Realm file. Use corresponding boxed type for field 'CompanyID' or migrate using RealmObjectSchema.setNullable().");
        }
        // Currency returns to the nullable STRING pattern, so its nullability test flips back to
        // requiring null support.
        if (!columnTypes.containsKey("Currency")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'Currency' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Currency") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'Currency' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.CurrencyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'Currency' is required. Either set @Required to field 'Currency' or migrate using RealmObjectSchema.setNullable().");
        }
        // VisitLocationClass is a nullable STRING, checked exactly like Currency.
        if (!columnTypes.containsKey("VisitLocationClass")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'VisitLocationClass' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("VisitLocationClass") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'VisitLocationClass' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.VisitLocationClassIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'VisitLocationClass' is required. Either set @Required to field 'VisitLocationClass' or migrate using RealmObjectSchema.setNullable().");
        }
        // VisitLocationID sits among string fields but is a primitive int, so its nullability test
        // is inverted. Copying a neighbouring string block here would reverse that test.
        if (!columnTypes.containsKey("VisitLocationID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'VisitLocationID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("VisitLocationID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'VisitLocationID' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.VisitLocationIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'VisitLocationID' does support null values in the existing Realm file. Use corresponding boxed type for field 'VisitLocationID' or migrate using RealmObjectSchema.setNullable().");
        }
        // VisitDepartment begins a run of four nullable STRING fields, followed by VisitReason,
        // VisitSubReason and Purpose.
        if (!columnTypes.containsKey("VisitDepartment")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'VisitDepartment' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("VisitDepartment") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'VisitDepartment' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.VisitDepartmentIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'VisitDepartment' is required. Either set @Required to field 'VisitDepartment' or migrate using RealmObjectSchema.setNullable().");
        }
        // VisitReason must be a STRING column that allows null.
        if (!columnTypes.containsKey("VisitReason")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'VisitReason' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("VisitReason") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'VisitReason' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.VisitReasonIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'VisitReason' is required. Either set @Required to field 'VisitReason' or migrate using RealmObjectSchema.setNullable().");
        }
        // VisitSubReason is checked the same way as VisitReason.
        if (!columnTypes.containsKey("VisitSubReason")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'VisitSubReason' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("VisitSubReason") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'VisitSubReason' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.VisitSubReasonIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'VisitSubReason' is required. Either set @Required to field 'VisitSubReason' or migrate using RealmObjectSchema.setNullable().");
        }
        // Purpose is the last field in the run of nullable STRING columns.
        if (!columnTypes.containsKey("Purpose")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'Purpose' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Purpose") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'Purpose' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.PurposeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'Purpose' is required. Either set @Required to field 'Purpose' or migrate using RealmObjectSchema.setNullable().");
        }
        // EstimateExpenseAmount starts the double-valued fields. Each must be a DOUBLE column that
        // does not allow null, matching a primitive double.
        if (!columnTypes.containsKey("EstimateExpenseAmount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'EstimateExpenseAmount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("EstimateExpenseAmount") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'EstimateExpenseAmount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.EstimateExpenseAmountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'EstimateExpenseAmount' does support null values in the existing Realm file. Use corresponding boxed type for field 'EstimateExpenseAmount' or migrate using RealmObjectSchema.setNullable().");
        }
        // BudgetedAmount is checked as a BOOLEAN column, not DOUBLE like the amount fields around
        // it. It is the only BOOLEAN field, and its column must be non-nullable to match a
        // primitive boolean.
        if (!columnTypes.containsKey("BudgetedAmount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'BudgetedAmount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("BudgetedAmount") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'BudgetedAmount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.BudgetedAmountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'BudgetedAmount' does support null values in the existing Realm file. Use corresponding boxed type for field 'BudgetedAmount' or migrate using RealmObjectSchema.setNullable().");
        }
        // ActualExpenseAmount returns to the non-nullable DOUBLE pattern.
        if (!columnTypes.containsKey("ActualExpenseAmount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ActualExpenseAmount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ActualExpenseAmount") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'ActualExpenseAmount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.ActualExpenseAmountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ActualExpenseAmount' does support null values in the existing Realm file. Use corresponding boxed type for field 'ActualExpenseAmount' or migrate using RealmObjectSchema.setNullable().");
        }
        // FinanceApprovedAmount is another non-nullable DOUBLE column.
        if (!columnTypes.containsKey("FinanceApprovedAmount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'FinanceApprovedAmount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("FinanceApprovedAmount") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'FinanceApprovedAmount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.FinanceApprovedAmountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'FinanceApprovedAmount' does support null values in the existing Realm file. Use corresponding boxed type for field 'FinanceApprovedAmount' or migrate using RealmObjectSchema.setNullable().");
        }
        // DeviationApprovalAmount and DeviationApprovedAmount are separate columns whose names
        // differ only in Approval versus Approved. Each is checked on its own as a non-nullable
        // DOUBLE.
        if (!columnTypes.containsKey("DeviationApprovalAmount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'DeviationApprovalAmount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("DeviationApprovalAmount") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'DeviationApprovalAmount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.DeviationApprovalAmountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'DeviationApprovalAmount' does support null values in the existing Realm file. Use corresponding boxed type for field 'DeviationApprovalAmount' or migrate using RealmObjectSchema.setNullable().");
        }
        // DeviationApprovedAmount follows the same DOUBLE rule as the block above.
        if (!columnTypes.containsKey("DeviationApprovedAmount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'DeviationApprovedAmount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("DeviationApprovedAmount") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'DeviationApprovedAmount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.DeviationApprovedAmountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'DeviationApprovedAmount' does support null values in the existing Realm file. Use corresponding boxed type for field 'DeviationApprovedAmount' or migrate using RealmObjectSchema.setNullable().");
        }
        // FinalAmount, PaidByCompany and PaidByEmployee finish the double fields. All three must
        // be DOUBLE columns that are not nullable.
        if (!columnTypes.containsKey("FinalAmount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'FinalAmount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("FinalAmount") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'FinalAmount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.FinalAmountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'FinalAmount' does support null values in the existing Realm file. Use corresponding boxed type for field 'FinalAmount' or migrate using RealmObjectSchema.setNullable().");
        }
        // PaidByCompany is checked like FinalAmount.
        if (!columnTypes.containsKey("PaidByCompany")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'PaidByCompany' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("PaidByCompany") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'PaidByCompany' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.PaidByCompanyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'PaidByCompany' does support null values in the existing Realm file. Use corresponding boxed type for field 'PaidByCompany' or migrate using RealmObjectSchema.setNullable().");
        }
        // PaidByEmployee is the last of the eight DOUBLE fields.
        if (!columnTypes.containsKey("PaidByEmployee")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'PaidByEmployee' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("PaidByEmployee") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'PaidByEmployee' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.PaidByEmployeeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'PaidByEmployee' does support null values in the existing Realm file. Use corresponding boxed type for field 'PaidByEmployee' or migrate using RealmObjectSchema.setNullable().");
        }
        // FinalApprovalStatus goes back to the nullable STRING pattern.
        if (!columnTypes.containsKey("FinalApprovalStatus")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'FinalApprovalStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("FinalApprovalStatus") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'FinalApprovalStatus' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.FinalApprovalStatusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'FinalApprovalStatus' is required. Either set @Required to field 'FinalApprovalStatus' or migrate using RealmObjectSchema.setNullable().");
        }
        // TransTime closes the list as a nullable STRING column, so it too holds its value as text
        // rather than as a date type.
        if (!columnTypes.containsKey("TransTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'TransTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("TransTime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'TransTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.TransTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'TransTime' is required. Either set @Required to field 'TransTime' or migrate using RealmObjectSchema.setNullable().");
        }
        // This is reached only when all 28 fields pass. The caller gets the same object whose
        // indices the checks used, so those indices are already confirmed against the file. Any
        // extra columns allowed earlier stay in the table, untouched and unchecked.
        return columnInfo;
    }
}
