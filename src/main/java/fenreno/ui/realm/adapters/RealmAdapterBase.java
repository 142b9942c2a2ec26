package fenreno.ui.realm.adapters;

import android.support.v7.widget.RecyclerView;

import fenreno.ui.realm.holders.RealmDataModelRecyclerViewHolder;

/**
 * RecyclerView adapter over Realm objects; holders reach their neighbouring rows through
 * GetDataModel.
 */
public abstract class RealmAdapterBase extends RecyclerView.Adapter<RealmDataModelRecyclerViewHolder>
{
    /**
     * Returns the row at iIndex, or null when iIndex is outside the rows (a holder asks for the
     * row before the first and after the last).
     */
    public abstract Object GetDataModel(int iIndex);
}
