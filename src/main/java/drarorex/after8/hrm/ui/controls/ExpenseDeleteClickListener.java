/*
 * Handles the Yes or No answer to a delete question for one travel expense card, which it reaches
 * through the MoreLinkClickListener it was built with. If the card's expense ID is blank or zero,
 * the card is removed at once from the local Realm store and from its parent layout. Any other ID
 * is first sent to the BlockTravelExpense web method. The same local removal then runs only when
 * the reply matches the success text, and every other reply is shown as an error tooltip. The
 * card's runtime type decides which Realm table is searched for its row.
 */
package drarorex.after8.hrm.ui.controls;

import android.widget.LinearLayout;

import drarorex.after8.core.RealmInstancesCore;
import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.realm.TravelConveyanceExpenseTable;
import drarorex.after8.hrm.realm.TravelExpenseTable;
import drarorex.after8.hrm.realm.TravelHotelExpenseTable;

import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.StringExtensions;
import fenreno.ui.IQuestionDialogClickListener;
import fenreno.ui.ToolTipBox;

class ExpenseDeleteClickListener implements IQuestionDialogClickListener {
    /**
     * Every read of the card and its view goes through this listener's travelExpenseEntry field.
     */
    final MoreLinkClickListener moreLinkClickListener;

    ExpenseDeleteClickListener(MoreLinkClickListener moreLinkClickListener) {
        this.moreLinkClickListener = moreLinkClickListener;
    }

    @Override
    public void OnYesClick() {
        //Drop the expense..
        if (StringExtensions.IsNullOrWhiteSpace(moreLinkClickListener.travelExpenseEntry.GetExpenseID()) || StringExtensions.ToLong(moreLinkClickListener.travelExpenseEntry.GetExpenseID()) == 0) {
            // This branch is local only and makes no request, so the card disappears as soon as
            // Yes is tapped. For example, an ID of "0" or "  " takes this path, while "125" goes
            // to the web call below.
            try {
                // The order of the instanceof tests picks the table: conveyance cards are checked
                // first, then hotel cards, and a card of neither type is looked up in
                // TravelExpenseTable.
                if (moreLinkClickListener.travelExpenseEntry instanceof TravelConveyanceExpenseEntry) {
                    TravelConveyanceExpenseTable oRow = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelConveyanceExpenseTable.class).equalTo("ExpenseID", StringExtensions.ToLong(moreLinkClickListener.travelExpenseEntry.GetExpenseID())).findFirst();
                    // If no row is found, the Realm step is skipped, but the view is still removed
                    // below.
                    if (oRow != null)
                        moreLinkClickListener.travelExpenseEntry.removeRowFromRealm(oRow);
                } else if (moreLinkClickListener.travelExpenseEntry instanceof TravelHotelExpenseEntry) {
                    TravelHotelExpenseTable oRow = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelHotelExpenseTable.class).equalTo("ExpenseID", StringExtensions.ToLong(moreLinkClickListener.travelExpenseEntry.GetExpenseID())).findFirst();
                    if (oRow != null)
                        moreLinkClickListener.travelExpenseEntry.removeRowFromRealm(oRow);
                } else {
                    TravelExpenseTable oRow = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelExpenseTable.class).equalTo("ExpenseID", StringExtensions.ToLong(moreLinkClickListener.travelExpenseEntry.GetExpenseID())).findFirst();
                    if (oRow != null)
                        moreLinkClickListener.travelExpenseEntry.removeRowFromRealm(oRow);
                }

                ((LinearLayout) moreLinkClickListener.travelExpenseEntry.getParent()).removeView(moreLinkClickListener.travelExpenseEntry);
            } catch (Exception e) {
                // Any failure, including a parent that is not a LinearLayout, is only logged.
                // Because the Realm removal runs first, a failed view removal can leave the card
                // on screen after its row is already gone.
                e.printStackTrace();
            }
        } else {
            // For a saved expense, the server is asked to block the record. The ID is sent as its
            // original string, and the connection adds the session and user identifiers.
            KSoap2AsmxWebServiceConnection oBlockTravelExpense = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "BlockTravelExpense");
            oBlockTravelExpense.AddParameter("ExpenseID", moreLinkClickListener.travelExpenseEntry.GetExpenseID());
            oBlockTravelExpense.AddSessionAutoIDParameter();
            oBlockTravelExpense.AddUserIDParameter();
            // The callback is attached before Execute starts the request, and the local removal
            // happens only inside this callback.
            oBlockTravelExpense.AddIAsyncResult(new IAsyncResult() {
                @Override
                public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                    // Any error is shown to the user and the entry is kept, so the delete can be
                    // tried again later.
                    if (oReturnResult.GetIsError()) {
                        // Report the failed block request
                        ToolTipBox.ShowErrorToolTip(oReturnResult.GetResult(), null);
                    } else if (oReturnResult.GetResult().equalsIgnoreCase("Successfull")) {
                        // This point is reached only when the reply text equals the success word,
                        // ignoring case. The cleanup below repeats the local-only branch step for
                        // step.
                        ToolTipBox.ShowInformationToolTip("Record Blocked", null);
                        try {
                            if (moreLinkClickListener.travelExpenseEntry instanceof TravelConveyanceExpenseEntry) {
                                TravelConveyanceExpenseTable oRow = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelConveyanceExpenseTable.class).equalTo("ExpenseID", StringExtensions.ToLong(moreLinkClickListener.travelExpenseEntry.GetExpenseID())).findFirst();
                                if (oRow != null)
                                    moreLinkClickListener.travelExpenseEntry.removeRowFromRealm(oRow);
                            } else if (moreLinkClickListener.travelExpenseEntry instanceof TravelHotelExpenseEntry) {
                                TravelHotelExpenseTable oRow = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelHotelExpenseTable.class).equalTo("ExpenseID", StringExtensions.ToLong(moreLinkClickListener.travelExpenseEntry.GetExpenseID())).findFirst();
                                if (oRow != null)
                                    moreLinkClickListener.travelExpenseEntry.removeRowFromRealm(oRow);
                            } else {
                                TravelExpenseTable oRow = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelExpenseTable.class).equalTo("ExpenseID", StringExtensions.ToLong(moreLinkClickListener.travelExpenseEntry.GetExpenseID())).findFirst();
                                if (oRow != null)
                                    moreLinkClickListener.travelExpenseEntry.removeRowFromRealm(oRow);
                            }

                            ((LinearLayout) moreLinkClickListener.travelExpenseEntry.getParent()).removeView(moreLinkClickListener.travelExpenseEntry);
                        } catch (Exception e) {
                            // As in the local branch, errors here are only logged, and the
                            // information tooltip has already been shown.
                            e.printStackTrace();
                        }
                    } else {
                        // A reply that is not flagged as an error but is not the success word is
                        // still treated as a failure, and its text is shown.
                        ToolTipBox.ShowErrorToolTip(oReturnResult.GetResult(), null);
                    }
                }
            });
            oBlockTravelExpense.Execute();
        }
    }

    /**
     * Declining leaves both the stored row and the card untouched.
     */
    @Override
    public void OnNoClick() {

    }
}
