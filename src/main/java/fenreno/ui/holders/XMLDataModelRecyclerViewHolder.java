/*
 * Binds one instance of an XMLDataModel subtype, with its row number and position flags, to a row
 * of an XMLDataModelArrayListAdapter. SetDataModel stores the values, a subclass's
 * SetDataModelToControls copies them into the views, and Remove sends the removal notice to the
 * adapter.
 */
package fenreno.ui.holders;

import android.view.View;

import java.util.EnumSet;

import fenreno.ui.ItemPosition;
import fenreno.ui.ToolTipBox;
import fenreno.ui.adapters.XMLDataModelArrayListAdapter;
import fenreno.xml.XMLDataModel;

//With DataModel Instace Array Adapter
public class XMLDataModelRecyclerViewHolder<E extends XMLDataModel> extends RecyclerViewHolderBase {
    protected E _oDataModel;
    protected XMLDataModelArrayListAdapter _oXMLDataModelArrayListAdapter;

    public void SetDataModel(int iRowNo, EnumSet<ItemPosition> oESItemPosition, E oDataModel) {
        _oESItemPosition = oESItemPosition;
        _iRowNo = iRowNo;
        _oDataModel = oDataModel;
    }

    public XMLDataModelRecyclerViewHolder(XMLDataModelArrayListAdapter oXMLDataModelArrayListAdapter, int iResourceID, View itemView) {
        super(iResourceID, itemView);
        _oXMLDataModelArrayListAdapter = oXMLDataModelArrayListAdapter;
    }

    /**
     * Set  Data Bind Properties To Control Function
     * <p>
     * (Like Virual Function in CPP)
     */
    public void SetDataModelToControls() {
        // Reached only when a subclass does not override this method; the problem then shows up as
        // an error tooltip at run time rather than as a compile error.
        ToolTipBox.ShowErrorToolTip("Must Override SetDataModelToControls() In Derived Class", null);
    }

    public void Remove() {
        int iPosition = getAdapterPosition();

        // Skipped when getAdapterPosition returns -1, meaning the holder no longer has a position
        // in the adapter.
        if (iPosition >= 0)
            this._oXMLDataModelArrayListAdapter.notifyItemRemoved(getAdapterPosition());
    }
}
