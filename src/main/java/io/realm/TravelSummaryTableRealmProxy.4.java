/*
 * Maps JSON for a travel summary record onto a Realm object whose primary key is the long
 * 'TravelID' column. There are two entry points. The JSONObject path can find an existing row and
 * update it in place. The streaming JsonReader path always fills an unmanaged object and copies it
 * into the realm only after the whole JSON object has been read. Both paths treat the String
 * fields, OfflineID and TravelID as nullable. They treat the int, double and boolean fields as
 * non-nullable and throw IllegalArgumentException on an explicit JSON null for those. Creating
 * rows through createObjectInternal or copyToRealm follows Realm's usual rule of needing an open
 * write transaction.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import drarorex.after8.hrm.realm.TravelSummaryTable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both static methods write fields only through the realmSet$ setters of
 * TravelSummaryTableRealmProxyInterface, so the same calls work on a managed proxy or on a plain
 * model object. The stream path casts a plain TravelSummaryTable to that interface, and the
 * language only allows that cast to succeed if the model class itself implements it.
 */
public class TravelSummaryTableRealmProxy extends TravelSummaryTable
    implements RealmObjectProxy, TravelSummaryTableRealmProxyInterface {

    /**
     * getFieldNames hands out this list as-is, so every caller gets the same list object rather
     * than a copy.
     */
    private static final List<String> FIELD_NAMES;

    /**
     * The table name is fixed: the model's simple class name prefixed with 'class_'.
     */
    public static String getTableName() {
        return "class_TravelSummaryTable";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /*
     * Looks up an existing row by 'TravelID' when updating, otherwise creates a new one,
     * then copies every field present in the JSON object into it.
     */
    public static TravelSummaryTable createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field names are excluded when a new row is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        TravelSummaryTable obj = null;
        // An existing row is searched for only in update mode. With update false the code goes
        // straight to creating a row with the JSON key.
        if (update) {
            Table table = realm.getTable(TravelSummaryTable.class);
            // The search runs on the table's primary key column, and the value compared against it
            // comes from the JSON 'TravelID' key.
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex;
            // In org.json, isNull is true both for an explicit null and for a missing key. So {}
            // in update mode searches for a row with a null key. If no such row exists, the has
            // check further down then throws.
            if (json.isNull("TravelID")) {
                // findFirstNull gives the index of the first row whose key column is null, or -1
                // if there is none.
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                // getLong coerces a numeric string, so "42" looks up key 42, while "abc" throws
                // JSONException before anything is written.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("TravelID"));
            }
            // -1 means no row matched. obj then stays null and the creation branch below runs, so
            // update mode acts as insert-or-update.
            if (rowIndex != -1L) {
                // The context is filled with the realm, the found row and this class's column info
                // right before the no-argument proxy is constructed.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(TravelSummaryTable.class), false, Collections.<String> emptyList());
                    obj = new TravelSummaryTableRealmProxy();
                } finally {
                    // Clearing in finally empties the context whether or not construction
                    // succeeds, so its realm and row references do not outlive this lookup.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when the key lookup found no row.
        if (obj == null) {
            // has is true for an explicit null, so {"TravelID": null} passes this check and
            // creates a row with a null key, while {} throws here.
            if (!json.has("TravelID")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'TravelID'.");
            }
            if (json.isNull("TravelID")) {
                // The key is supplied at creation time because no later block in this method sets
                // TravelID. A JSON null passes a null key object.
                obj = (io.realm.TravelSummaryTableRealmProxy) realm.createObjectInternal(TravelSummaryTable.class, null, true, excludeFields);
            } else {
                // A non-numeric key value makes getLong throw JSONException before any row is
                // created.
                obj = (io.realm.TravelSummaryTableRealmProxy) realm.createObjectInternal(TravelSummaryTable.class, json.getLong("TravelID"), true, excludeFields);
            }
        }
        // Each field from here follows the same pattern. An absent key leaves the current value,
        // which is the existing row's value in update mode or the new row's default. An explicit
        // null clears a nullable field. Any other value is coerced by the org.json getter.
        if (json.has("OfflineID")) {
            if (json.isNull("OfflineID")) {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$OfflineID(null);
            } else {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$OfflineID((long) json.getLong("OfflineID"));
            }
        }
        // getString turns non-string values into their text, so a JSON number 5 is stored as "5".
        if (json.has("InputSource")) {
            if (json.isNull("InputSource")) {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$InputSource(null);
            } else {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$InputSource((String) json.getString("InputSource"));
            }
        }
        if (json.has("TravelNo")) {
            if (json.isNull("TravelNo")) {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$TravelNo(null);
            } else {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$TravelNo((String) json.getString("TravelNo"));
            }
        }
        // Date-time values are stored as the JSON text, with no parsing or format check.
        if (json.has("TravelStartDateTime")) {
            if (json.isNull("TravelStartDateTime")) {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$TravelStartDateTime(null);
            } else {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$TravelStartDateTime((String) json.getString("TravelStartDateTime"));
            }
        }
        if (json.has("TravelEndDateTime")) {
            if (json.isNull("TravelEndDateTime")) {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$TravelEndDateTime(null);
            } else {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$TravelEndDateTime((String) json.getString("TravelEndDateTime"));
            }
        }
        // Primitive int columns cannot hold null, so an explicit null throws. The earlier setter
        // calls in this method have already been applied to obj when the exception propagates.
        if (json.has("EmployeeID")) {
            if (json.isNull("EmployeeID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'EmployeeID' to null.");
            } else {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$EmployeeID((int) json.getInt("EmployeeID"));
            }
        }
        if (json.has("DepartmentID")) {
            if (json.isNull("DepartmentID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'DepartmentID' to null.");
            } else {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$DepartmentID((int) json.getInt("DepartmentID"));
            }
        }
        if (json.has("DesignationID")) {
            if (json.isNull("DesignationID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'DesignationID' to null.");
            } else {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$DesignationID((int) json.getInt("DesignationID"));
            }
        }
        if (json.has("CompanyID")) {
            if (json.isNull("CompanyID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'CompanyID' to null.");
            } else {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$CompanyID((int) json.getInt("CompanyID"));
            }
        }
        // Currency is stored exactly as given; no case change or code check is applied.
        if (json.has("Currency")) {
            if (json.isNull("Currency")) {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$Currency(null);
            } else {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$Currency((String) json.getString("Currency"));
            }
        }
        if (json.has("VisitLocationClass")) {
            if (json.isNull("VisitLocationClass")) {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$VisitLocationClass(null);
            } else {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$VisitLocationClass((String) json.getString("VisitLocationClass"));
            }
        }
        if (json.has("VisitLocationID")) {
            if (json.isNull("VisitLocationID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'VisitLocationID' to null.");
            } else {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$VisitLocationID((int) json.getInt("VisitLocationID"));
            }
        }
        if (json.has("VisitDepartment")) {
            if (json.isNull("VisitDepartment")) {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$VisitDepartment(null);
            } else {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$VisitDepartment((String) json.getString("VisitDepartment"));
            }
        }
        if (json.has("VisitReason")) {
            if (json.isNull("VisitReason")) {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$VisitReason(null);
            } else {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$VisitReason((String) json.getString("VisitReason"));
            }
        }
        if (json.has("VisitSubReason")) {
            if (json.isNull("VisitSubReason")) {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$VisitSubReason(null);
            } else {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$VisitSubReason((String) json.getString("VisitSubReason"));
            }
        }
        if (json.has("Purpose")) {
            if (json.isNull("Purpose")) {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$Purpose(null);
            } else {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$Purpose((String) json.getString("Purpose"));
            }
        }
        // getDouble accepts numbers or numeric strings, so "12.50" becomes 12.5.
        if (json.has("EstimateExpenseAmount")) {
            if (json.isNull("EstimateExpenseAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'EstimateExpenseAmount' to null.");
            } else {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$EstimateExpenseAmount((double) json.getDouble("EstimateExpenseAmount"));
            }
        }
        // This field is read with getBoolean. The JSON value must be true or false, or the strings
        // "true" or "false" in any case. A number such as 100 throws JSONException.
        if (json.has("BudgetedAmount")) {
            if (json.isNull("BudgetedAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'BudgetedAmount' to null.");
            } else {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$BudgetedAmount((boolean) json.getBoolean("BudgetedAmount"));
            }
        }
        if (json.has("ActualExpenseAmount")) {
            if (json.isNull("ActualExpenseAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ActualExpenseAmount' to null.");
            } else {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$ActualExpenseAmount((double) json.getDouble("ActualExpenseAmount"));
            }
        }
        if (json.has("FinanceApprovedAmount")) {
            if (json.isNull("FinanceApprovedAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'FinanceApprovedAmount' to null.");
            } else {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$FinanceApprovedAmount((double) json.getDouble("FinanceApprovedAmount"));
            }
        }
        if (json.has("DeviationApprovalAmount")) {
            if (json.isNull("DeviationApprovalAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'DeviationApprovalAmount' to null.");
            } else {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$DeviationApprovalAmount((double) json.getDouble("DeviationApprovalAmount"));
            }
        }
        if (json.has("DeviationApprovedAmount")) {
            if (json.isNull("DeviationApprovedAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'DeviationApprovedAmount' to null.");
            } else {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$DeviationApprovedAmount((double) json.getDouble("DeviationApprovedAmount"));
            }
        }
        if (json.has("FinalAmount")) {
            if (json.isNull("FinalAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'FinalAmount' to null.");
            } else {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$FinalAmount((double) json.getDouble("FinalAmount"));
            }
        }
        // The two paid-by amounts follow the same double rule; a value written as 1e3 is read as
        // 1000.0.
        if (json.has("PaidByCompany")) {
            if (json.isNull("PaidByCompany")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'PaidByCompany' to null.");
            } else {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$PaidByCompany((double) json.getDouble("PaidByCompany"));
            }
        }
        if (json.has("PaidByEmployee")) {
            if (json.isNull("PaidByEmployee")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'PaidByEmployee' to null.");
            } else {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$PaidByEmployee((double) json.getDouble("PaidByEmployee"));
            }
        }
        if (json.has("FinalApprovalStatus")) {
            if (json.isNull("FinalApprovalStatus")) {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$FinalApprovalStatus(null);
            } else {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$FinalApprovalStatus((String) json.getString("FinalApprovalStatus"));
            }
        }
        // TransTime is the last field copied. After it, obj holds every value the JSON supplied on
        // top of whatever the row had before.
        if (json.has("TransTime")) {
            if (json.isNull("TransTime")) {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$TransTime(null);
            } else {
                ((TravelSummaryTableRealmProxyInterface) obj).realmSet$TransTime((String) json.getString("TransTime"));
            }
        }
        // In both branches the result is the managed proxy, bound either to the row found by the
        // lookup or to the newly created row.
        return obj;
    }

    /*
     * Reads the fields into an unmanaged object first and copies it into the realm
     * once the whole JSON object has been consumed.
     */
    @TargetApi(11)
    public static TravelSummaryTable createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain, unmanaged model instance collects the values. Nothing touches the realm until
        // copyToRealm at the end, so a JSON error midway leaves the realm unchanged.
        TravelSummaryTable obj = new TravelSummaryTable();
        // Records whether 'TravelID' appeared at all, null included, because the check can only
        // run after the whole object has been read.
        boolean jsonHasPrimaryKey = false;
        // The reader must be positioned at the start of an object; beginObject throws otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys may come in any order. A repeated key calls its setter again, so the last
            // occurrence wins.
            String name = reader.nextName();
            if (name.equals("TravelID")) {
                // A null token must be consumed with skipValue, because nextLong or nextString
                // would throw on it. That is why each key peeks first.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$TravelID(null);
                } else {
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$TravelID((long) reader.nextLong());
                }
                // This is set for a null key too, so {"TravelID": null} passes the final check and
                // is copied in with a null key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("OfflineID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$OfflineID(null);
                } else {
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$OfflineID((long) reader.nextLong());
                }
            } else if (name.equals("InputSource")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$InputSource(null);
                } else {
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$InputSource((String) reader.nextString());
                }
            } else if (name.equals("TravelNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$TravelNo(null);
                } else {
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$TravelNo((String) reader.nextString());
                }
            } else if (name.equals("TravelStartDateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$TravelStartDateTime(null);
                } else {
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$TravelStartDateTime((String) reader.nextString());
                }
            } else if (name.equals("TravelEndDateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$TravelEndDateTime(null);
                } else {
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$TravelEndDateTime((String) reader.nextString());
                }
            } else if (name.equals("EmployeeID")) {
                // The null is consumed before throwing, but the exception still ends the read with
                // the reader inside the object. Nothing has reached the realm at this point.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'EmployeeID' to null.");
                } else {
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$EmployeeID((int) reader.nextInt());
                }
            } else if (name.equals("DepartmentID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'DepartmentID' to null.");
                } else {
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$DepartmentID((int) reader.nextInt());
                }
            } else if (name.equals("DesignationID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'DesignationID' to null.");
                } else {
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$DesignationID((int) reader.nextInt());
                }
            } else if (name.equals("CompanyID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'CompanyID' to null.");
                } else {
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$CompanyID((int) reader.nextInt());
                }
            } else if (name.equals("Currency")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$Currency(null);
                } else {
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$Currency((String) reader.nextString());
                }
            } else if (name.equals("VisitLocationClass")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$VisitLocationClass(null);
                } else {
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$VisitLocationClass((String) reader.nextString());
                }
            } else if (name.equals("VisitLocationID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'VisitLocationID' to null.");
                } else {
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$VisitLocationID((int) reader.nextInt());
                }
            } else if (name.equals("VisitDepartment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$VisitDepartment(null);
                } else {
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$VisitDepartment((String) reader.nextString());
                }
            } else if (name.equals("VisitReason")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$VisitReason(null);
                } else {
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$VisitReason((String) reader.nextString());
                }
            } else if (name.equals("VisitSubReason")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$VisitSubReason(null);
                } else {
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$VisitSubReason((String) reader.nextString());
                }
            } else if (name.equals("Purpose")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$Purpose(null);
                } else {
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$Purpose((String) reader.nextString());
                }
            } else if (name.equals("EstimateExpenseAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'EstimateExpenseAmount' to null.");
                } else {
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$EstimateExpenseAmount((double) reader.nextDouble());
                }
            } else if (name.equals("BudgetedAmount")) {
                // nextBoolean accepts only a bare true or false token. A quoted "true" throws
                // here, which is stricter than getBoolean in the JSONObject path.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'BudgetedAmount' to null.");
                } else {
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$BudgetedAmount((boolean) reader.nextBoolean());
                }
            } else if (name.equals("ActualExpenseAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ActualExpenseAmount' to null.");
                } else {
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$ActualExpenseAmount((double) reader.nextDouble());
                }
            } else if (name.equals("FinanceApprovedAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'FinanceApprovedAmount' to null.");
                } else {
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$FinanceApprovedAmount((double) reader.nextDouble());
                }
            } else if (name.equals("DeviationApprovalAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'DeviationApprovalAmount' to null.");
                } else {
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$DeviationApprovalAmount((double) reader.nextDouble());
                }
            } else if (name.equals("DeviationApprovedAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'DeviationApprovedAmount' to null.");
                } else {
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$DeviationApprovedAmount((double) reader.nextDouble());
                }
            } else if (name.equals("FinalAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'FinalAmount' to null.");
                } else {
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$FinalAmount((double) reader.nextDouble());
                }
            } else if (name.equals("PaidByCompany")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'PaidByCompany' to null.");
                } else {
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$PaidByCompany((double) reader.nextDouble());
                }
            } else if (name.equals("PaidByEmployee")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'PaidByEmployee' to null.");
                } else {
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$PaidByEmployee((double) reader.nextDouble());
                }
            } else if (name.equals("FinalApprovalStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$FinalApprovalStatus(null);
                } else {
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$FinalApprovalStatus((String) reader.nextString());
                }
            } else if (name.equals("TransTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$TransTime(null);
                } else {
                    ((TravelSummaryTableRealmProxyInterface) obj).realmSet$TransTime((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped along with their whole value, nested objects and arrays
                // included, so extra fields in the input do not fail the parse.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace, leaving the reader positioned on whatever follows,
        // such as the next element of an enclosing array.
        reader.endObject();
        // The check runs only after the object is fully read, because 'TravelID' may appear after
        // other fields.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'TravelID'.");
        }
        // This path has no update option: the object is always copied in through copyToRealm.
        // copyToRealm returns the managed copy, and that copy replaces the unmanaged instance in
        // obj.
        obj = realm.copyToRealm(obj);
        return obj;
    }

}
