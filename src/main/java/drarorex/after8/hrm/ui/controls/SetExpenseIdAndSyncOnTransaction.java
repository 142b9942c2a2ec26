/*
 * Realm transaction that writes two fields on the expense table row held by its outer object: the
 * expense ID parsed from the string given at construction, and the current local time as the sync
 * stamp in dd-MM-yy HH:mm:ss form, both applied inside one transaction.
 */
package drarorex.after8.hrm.ui.controls;

import io.realm.Realm;

import java.util.Calendar;

import fenreno.DateTime;
import fenreno.extensions.StringExtensions;

class SetExpenseIdAndSyncOnTransaction implements Realm.Transaction
{
    final TravelConveyanceExpenseEntry$18 outer;
    final String sExpenseID;

    SetExpenseIdAndSyncOnTransaction(TravelConveyanceExpenseEntry$18 oOuter, String sExpenseID)
    {
        this.outer = oOuter;
        this.sExpenseID = sExpenseID;
    }

    @Override
    public void execute(Realm realm)
    {
        this.outer.oTravelConveyanceExpenseTable.SetExpenseID(StringExtensions.ToLong(this.sExpenseID));
        this.outer.oTravelConveyanceExpenseTable
                  .SetSyncOn(DateTime.Create(Calendar.getInstance())
                                     .Format("dd-MM-yy HH:mm:ss"));
    }
}
