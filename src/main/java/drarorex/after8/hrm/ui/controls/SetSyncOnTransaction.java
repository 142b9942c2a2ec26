/*
 * Realm transaction that stamps the expense table row held by its outer object with the current
 * local time, formatted dd-MM-yy HH:mm:ss, as its sync time.
 */
package drarorex.after8.hrm.ui.controls;

import io.realm.Realm;

import java.util.Calendar;

import fenreno.DateTime;

class SetSyncOnTransaction implements Realm.Transaction
{
    final TravelConveyanceExpenseEntry$19 outer;

    SetSyncOnTransaction(TravelConveyanceExpenseEntry$19 oOuter)
    {
        this.outer = oOuter;
    }

    @Override
    public void execute(Realm realm)
    {
        this.outer
                .oTravelConveyanceExpenseTable
                .SetSyncOn(DateTime.Create(Calendar.getInstance())
                                   .Format("dd-MM-yy HH:mm:ss"));
    }
}
