/*
 * Feeds a list view of pending travel plans from a name-value table, one row per plan, reading
 * fields by key such as TravelID, start and end date, location, status, amount and input source.
 * The input source decides whether the row is enabled and what its switch link offers. Clicks go
 * back to the hosting activity, which must be a TravelPlanPendingActivity or the cast in each
 * listener throws.
 */
package drarorex.after8.hrm.ui.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import drarorex.after8.hrm.R;
import drarorex.after8.hrm.ui.activities.TravelPlanPendingActivity;

import fenreno.DateTime;
import fenreno.collections.NameValueTable;
import fenreno.extensions.DoubleExtensions;
import fenreno.extensions.StringExtensions;

public class PendingTravelPlanListAdapter extends BaseAdapter {
    NameValueTable _oNameValueTable;
    Context _oContext;
    /**
     * These view fields are shared by all rows and overwritten on each getView call, so they
     * always point at the most recently bound row's views.
     */
    private TextView _oTvTravelId, _oTvMonthYear, _oTvVisitLocation, _oTvSwitchTo;
    private TextView _oTVTravelDateTime, _oTvApprovalStatus, _oTvFinalAmount;
    private FloatingActionButton _oFAB;

    public PendingTravelPlanListAdapter(Context oContext, NameValueTable oNameValueTable) {
        _oNameValueTable = oNameValueTable;
        _oContext = oContext;
    }

    /**
     * Swaps in a new table; the list redraws only after the caller notifies the adapter of the
     * change.
     */
    public void SetNameValueTable(NameValueTable oNVTable) {
        _oNameValueTable = oNVTable;
    }

    @Override
    public int getCount() {
        return _oNameValueTable.size();
    }

    @Override
    public Object getItem(int position) {
        return _oNameValueTable.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row view is reused as it is, and only a null one is inflated, so every state
        // set below must be set again or the row keeps the old row's values.
        if (convertView == null) {
            convertView = LayoutInflater.from(_oContext).inflate(R.layout.travel_pending_card, parent, false);
        }

        _oTvTravelId = (TextView) convertView.findViewById(R.id.TravelPendingCard_TvTravelID);
        _oTVTravelDateTime = (TextView) convertView.findViewById(R.id.TravelPendingCard_TvDate);
        _oTvVisitLocation = (TextView) convertView.findViewById(R.id.TravelPendingCard_TvLocation);
        _oTvApprovalStatus = (TextView) convertView.findViewById(R.id.TravelPendingCard_TvApprovalStatus);
        _oTvFinalAmount = (TextView) convertView.findViewById(R.id.TravelPendingCard_TvFinalAmount);
        _oTvSwitchTo = (TextView) convertView.findViewById(R.id.TravelPendingCard_TvSwitchTo);

        _oTvMonthYear = (TextView) convertView.findViewById(R.id.TravelPendingCard_TvMonthYear);
        _oFAB = (FloatingActionButton) convertView.findViewById(R.id.TravelPendingCard_FAB);
        // Each listener below captures these final locals, so a click uses this row's ID even
        // after the shared fields have moved on.
        final String sTravelID = "" + _oNameValueTable.get(position).GetValue("TravelID");
        _oTvTravelId.setText("#" + sTravelID);
        final DateTime oDTStartDate = DateTime.Parse(_oNameValueTable.get(position).GetValue("TravelStartDateTime"));
        final DateTime oDtEndDate = DateTime.Parse(_oNameValueTable.get(position).GetValue("TravelEndDateTime"));
        // Only the day numbers of start and end are shown, for example days 03 and 05 give
        // "03-05", and the month comes from the end date alone.
        final String sTravelDateTime = (oDTStartDate.Format("dd") + "-" + oDtEndDate.Format("dd"));
        _oTVTravelDateTime.setText(sTravelDateTime);
        // Any period in the formatted month is turned into a space.
        _oTvMonthYear.setText(oDtEndDate.Format("MMM-yyyy").replace(".", " "));
        _oTvVisitLocation.setText("" + _oNameValueTable.get(position).GetValue("VisitLocationName"));
        _oTvApprovalStatus.setText("" + _oNameValueTable.get(position).GetValue("FinalApprovalStatus"));

        // The amount is parsed from its text value and shown through the two-decimal formatter.
        final double dFinalAmount = StringExtensions.ToDouble(_oNameValueTable.get(position).GetValue("FinalAmount"));
        _oTvFinalAmount.setText("" + DoubleExtensions.To2DecimalFormatedNumber(dFinalAmount, true, true));

        _oTvTravelId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TravelPlanPendingActivity) _oContext).onPendingTravelPlanClick(sTravelID);
            }
        });
        final String sInputSource = "" + _oNameValueTable.get(position).GetValue("InputSource");
        // A one-element array lets the click listener below read a message that is chosen only
        // after the listener's captured variables are fixed.
        final String[] sSwitchingMessage = {""};
        _oTvSwitchTo.setPaintFlags(_oTvSwitchTo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Web rows disable the ID and clear both its listener and the FAB's; iPhone rows disable
        // the ID and clear only the FAB's; Android rows enable the ID and set the FAB to open the
        // plan. Any other value leaves the ID, FAB and switch text as the reused view had them,
        // with an empty message.
        if (sInputSource.equalsIgnoreCase("W")) {
            _oTvTravelId.setEnabled(false);
            _oTvTravelId.setOnClickListener(null);
            _oFAB.setOnClickListener(null);
            _oTvSwitchTo.setText("Switch To Android");
            sSwitchingMessage[0] = "Do you Want to Switch Input Source From Web To Android";
        } else if (sInputSource.equalsIgnoreCase("I")) {
            _oTvTravelId.setEnabled(false);
            _oFAB.setOnClickListener(null);
            _oTvSwitchTo.setText("Switch To Android");
            sSwitchingMessage[0] = "Do you Want to Switch Input Source From IPhone To Android";
        } else if (sInputSource.equalsIgnoreCase("A")) {
            _oTvTravelId.setEnabled(true);
            _oFAB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TravelPlanPendingActivity) _oContext).onPendingTravelPlanClick(sTravelID);
                }
            });
            _oTvSwitchTo.setText("Switch To Web");
            sSwitchingMessage[0] = "Do you Want to Switch Input Source From Android To Web";
        }
        // The switch link is always set, sending the ID, the current source and the chosen message
        // to the activity.
        _oTvSwitchTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TravelPlanPendingActivity) _oContext).SwitchInputSource(sTravelID, sInputSource, sSwitchingMessage[0]);
            }
        });

        return convertView;
    }
}
