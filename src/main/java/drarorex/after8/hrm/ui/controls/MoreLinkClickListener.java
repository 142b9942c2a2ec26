/*
 * Toggles the extra approval sections of a travel expense card, using the link's own label as the
 * state: "More" expands both sections and "Less" collapses them. It also carries the card
 * reference that ExpenseDeleteClickListener reads.
 */
package drarorex.after8.hrm.ui.controls;

import android.view.View;

class MoreLinkClickListener implements View.OnClickListener {
    final TravelExpenseEntry travelExpenseEntry;

    MoreLinkClickListener(TravelExpenseEntry travelExpenseEntry) {
        this.travelExpenseEntry = travelExpenseEntry;
    }

    @Override
    public void onClick(View v) {
        // The comparison ignores case, and a label other than More or Less leaves everything
        // unchanged.
        if (travelExpenseEntry._oTVLinkMore.getText().toString().equalsIgnoreCase("More")) {
            travelExpenseEntry._oTVLinkMore.setText("Less");
            travelExpenseEntry._oLayoutDeviationApproval.setVisibility(View.VISIBLE);
            travelExpenseEntry._oLayoutFinanceApproval.setVisibility(View.VISIBLE);
        } else if (travelExpenseEntry._oTVLinkMore.getText().toString().equalsIgnoreCase("Less")) {
            travelExpenseEntry._oTVLinkMore.setText("More");
            // GONE is used rather than INVISIBLE, so the collapsed sections take no space in the
            // card.
            travelExpenseEntry._oLayoutDeviationApproval.setVisibility(View.GONE);
            travelExpenseEntry._oLayoutFinanceApproval.setVisibility(View.GONE);
        }
    }
}
