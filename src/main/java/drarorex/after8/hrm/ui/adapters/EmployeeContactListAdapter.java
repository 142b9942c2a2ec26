/*
 * Feeds Realm query results of employee records to a RecyclerView through the
 * RealmDataModelResultListAdapter base, which receives the context and results from the
 * constructor.
 */
package drarorex.after8.hrm.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import io.realm.RealmResults;

import drarorex.after8.hrm.R;
import drarorex.after8.hrm.realm.EmployeeDataTable;
import drarorex.after8.hrm.ui.holders.EmployeeContactRecyclerViewHolder;

import fenreno.ui.realm.adapters.RealmDataModelResultListAdapter;
import fenreno.ui.realm.holders.RealmDataModelRecyclerViewHolder;

public class EmployeeContactListAdapter extends RealmDataModelResultListAdapter<EmployeeDataTable> {

    public EmployeeContactListAdapter(Context oContext, RealmResults<EmployeeDataTable> oRealmResults) {
        super(oContext, oRealmResults);
    }

    @Override
    public RealmDataModelRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, since RecyclerView attaches item views
        // itself; _oContext is the base class's context, and the holder receives this adapter and
        // the layout id along with the view.
        return new EmployeeContactRecyclerViewHolder(this, R.layout.phone_book_control, LayoutInflater.from(_oContext).inflate(R.layout.phone_book_control, parent, false));
    }
}
