/*
 * Holds one NameValueRow together with its row number and position flags for a
 * NameValueTableAdapter. SetNameValueRow only stores the values. Subclasses override
 * SetValuesToControls to push them into the views, and Remove reports the holder's removal to the
 * adapter.
 */
package fenreno.ui.holders;

import android.view.View;

import java.util.EnumSet;

import fenreno.collections.NameValueRow;
import fenreno.ui.ItemPosition;
import fenreno.ui.adapters.NameValueTableAdapter;

//View holder for a NameValueRow of a NameValueTableAdapter
public class NameValueRowRecyclerViewHolder extends RecyclerViewHolderBase {
    protected NameValueRow _oNameValueRow;
    protected NameValueTableAdapter _oNameValueTableAdapter;

    public void SetNameValueRow(int iRowNo, EnumSet<ItemPosition> oESItemPosition, NameValueRow oNameValueRow) {
        _oESItemPosition = oESItemPosition;
        _iRowNo = iRowNo;
        _oNameValueRow = oNameValueRow;
    }

    public NameValueRowRecyclerViewHolder(NameValueTableAdapter oNameValueTableAdapter, int iResourceID, View itemView) {
        super(iResourceID, itemView);
        _oNameValueTableAdapter = oNameValueTableAdapter;
    }

    /**
     * Set  Data Bind Properties To Control Function
     * <p>
     * (Like Virual Function in CPP)
     */
    public boolean SetValuesToControls() {
        // The base binds nothing and reports false; overriding classes return their own result.
        return false;
    }

    public void Remove() {
        int iPosition = getAdapterPosition();

        // getAdapterPosition returns -1 when the holder is not bound to a position, so no
        // notification is sent then; the holder only notifies and leaves the backing data
        // untouched.
        if (iPosition >= 0)
            this._oNameValueTableAdapter.notifyItemRemoved(getAdapterPosition());
    }
}
