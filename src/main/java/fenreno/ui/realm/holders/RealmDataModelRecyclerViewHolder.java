/*
 * Holds one Realm data model for a RecyclerView row together with the adapter it came from, so a
 * bound row can reach neighbouring models and tell the adapter when it is removed. SetDataModel
 * must be called before the neighbour lookups, because they depend on the stored row number.
 */
package fenreno.ui.realm.holders;

import android.view.View;

import io.realm.RealmObject;

import java.util.EnumSet;

import fenreno.ui.ItemPosition;
import fenreno.ui.ToolTipBox;
import fenreno.ui.holders.RecyclerViewHolderBase;
import fenreno.ui.realm.adapters.RealmAdapterBase;

public class RealmDataModelRecyclerViewHolder<E extends RealmObject> extends RecyclerViewHolderBase
{
    protected RealmAdapterBase _oRealmDataModelAdapter = null ;
    protected E _oDataModel = null;

    /**
     * Stores the row number, position flags and model for this bind; it does not refresh the
     * views, which is left to SetDataModelToControls.
     */
    public void SetDataModel(int iRowNo, EnumSet<ItemPosition> oESItemPosition, E oDataModel)
    {
        this._oESItemPosition = oESItemPosition;
        this._iRowNo = iRowNo;
        this._oDataModel = oDataModel;
    }

    public RealmDataModelRecyclerViewHolder(RealmAdapterBase oRealmAdapterBase, int iResourceID,  View itemView)
    {
        super(iResourceID, itemView);
        this._oRealmDataModelAdapter = oRealmAdapterBase;
    }

    /**
     * Reads adapter index _iRowNo - 2 (row 5 reads 3), so it gives the previous item only when
     * _iRowNo is one more than this row's adapter index.
     */
    public E GetPreviousDataModel()
    {
        return (E)this._oRealmDataModelAdapter.GetDataModel( _iRowNo - 2 );
    }

    public E GetNextDataModel()
    {
        return (E)this._oRealmDataModelAdapter.GetDataModel( _iRowNo );
    }

    // Must Override in Derived Class
    public void SetDataModelToControls()
    {
        ToolTipBox.ShowErrorToolTip("Must Override SetDataModelToControls() In Derived Class", null);
    }

    /**
     * Only notifies the adapter of the removal; the data itself is left untouched, and a row whose
     * position is -1 (not bound) is ignored.
     */
    public void Remove ()
    {
        int iPosition = getAdapterPosition();
        if (iPosition >= 0)
            this._oRealmDataModelAdapter.notifyItemRemoved(getAdapterPosition());
    }
}
