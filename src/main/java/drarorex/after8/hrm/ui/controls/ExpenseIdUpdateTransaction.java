/*
 * Runs as a Realm transaction that writes a new expense ID and a sync timestamp onto the table
 * object held by the given TravelExpenseEntry$23 instance.
 */
package drarorex.after8.hrm.ui.controls;

import io.realm.Realm;

import java.util.Calendar;

import fenreno.DateTime;
import fenreno.extensions.StringExtensions;

class ExpenseIdUpdateTransaction implements Realm.Transaction {
    final TravelExpenseEntry$23 expenseSync;
    final String expenseId;

    ExpenseIdUpdateTransaction(TravelExpenseEntry$23 expenseSync, String sExpenseID) {
        this.expenseSync = expenseSync;
        expenseId = sExpenseID;
    }

    @Override
    public void execute(Realm realm) {
        // The ID arrives as text and is stored as a long.
        expenseSync.val$oTravelExpenseTable.SetExpenseID(StringExtensions.ToLong(expenseId));
        // The sync time is the device's current local time, written as two-digit day, month and
        // year followed by 24-hour time.
        expenseSync.val$oTravelExpenseTable.SetSyncOn(DateTime.Create(Calendar.getInstance()).Format("dd-MM-yy HH:mm:ss"));
    }
}
