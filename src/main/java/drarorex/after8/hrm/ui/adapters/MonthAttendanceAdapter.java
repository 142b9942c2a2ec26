/*
 * Shows a month's attendance summaries from a live query, using the base adapter over the query
 * results. This adapter only says how to build each card's holder.
 */
package drarorex.after8.hrm.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import io.realm.RealmResults;

import drarorex.after8.hrm.R;
import drarorex.after8.hrm.realm.EmployeeMonthAttendanceSummaryDataTable;
import drarorex.after8.hrm.ui.holders.EmployeeMonthAttendanceViewHolder;

import fenreno.ui.realm.adapters.RealmDataModelResultListAdapter;
import fenreno.ui.realm.holders.RealmDataModelRecyclerViewHolder;

public class MonthAttendanceAdapter extends RealmDataModelResultListAdapter<EmployeeMonthAttendanceSummaryDataTable> {

    public MonthAttendanceAdapter(Context oContext, RealmResults<EmployeeMonthAttendanceSummaryDataTable> oRealmResults) {
        super(oContext, oRealmResults);
    }

    @Override
    public RealmDataModelRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder gets this adapter, the layout ID and the inflated card, and is inflated with
        // the adapter's own context rather than the parent's.
        return new EmployeeMonthAttendanceViewHolder(this, R.layout.month_attendance_cardview, LayoutInflater.from(_oContext).inflate(R.layout.month_attendance_cardview, parent, false));
    }
}
