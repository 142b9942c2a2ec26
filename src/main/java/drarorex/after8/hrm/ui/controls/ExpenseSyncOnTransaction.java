/*
 * Runs as a Realm transaction that only refreshes the sync timestamp on the table object held by a
 * TravelExpenseEntry$24 instance, leaving its expense ID as it is.
 */
package drarorex.after8.hrm.ui.controls;

import io.realm.Realm;

import java.util.Calendar;

import fenreno.DateTime;

class ExpenseSyncOnTransaction implements Realm.Transaction {
    final TravelExpenseEntry$24 expenseSync;

    ExpenseSyncOnTransaction(TravelExpenseEntry$24 expenseSync) {
        this.expenseSync = expenseSync;
    }

    @Override
    public void execute(Realm realm) {
        // It uses the same dd-MM-yy HH:mm:ss format as ExpenseIdUpdateTransaction, so both writers
        // produce strings of the same shape.
        expenseSync.val$oTravelExpenseTable.SetSyncOn(DateTime.Create(Calendar.getInstance()).Format("dd-MM-yy HH:mm:ss"));
    }
}
