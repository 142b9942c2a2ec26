/*
 * Binds a list of XMLDataModel items to RecyclerView holders. For each position it builds
 * ItemPosition flags with the same rules as the table adapter, gives the holder its 1-based row
 * number, the flags and the model, and then asks the holder to copy the model into its views. A
 * long click shows the model's properties in a PropertyBoxDilaog, and failures during a bind
 * appear as a short toast. A per-row detail-expanded flag array is kept the same way as in the
 * table adapter.
 */
package fenreno.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.EnumSet;

import fenreno.ui.ItemPosition;
import fenreno.ui.dialogs.PropertyBoxDilaog;
import fenreno.ui.holders.XMLDataModelRecyclerViewHolder;
import fenreno.xml.XMLDataModel;

public class XMLDataModelArrayListAdapter<E extends XMLDataModel> extends RecyclerView.Adapter<XMLDataModelRecyclerViewHolder>
{
	protected Context _oContext;
	protected ArrayList<E> _oArrayList;
	protected int _iLayoutResourceID;
	protected PropertyBoxDilaog _oPropertyBoxDilaog;

	/**
	 * Null until PrepareDetailDataExpandedArray runs, and while it is null the getter returns
	 * false and the setters do nothing; its length is fixed at the list size at that moment.
	 */
	protected boolean _bDetailDataExpandedArray[];
	public boolean GetDetailDataExpanded(int iIndex) {
		return (this._bDetailDataExpandedArray != null) ? this._bDetailDataExpandedArray[iIndex] : false;
	}

	public void SetDetailDataExpanded(int iIndex, boolean bDetailDataExpanded)
	{
		if(this._bDetailDataExpandedArray != null)
			this._bDetailDataExpandedArray[iIndex] = bDetailDataExpanded;
	}

	public void SetAllDetailDataExpanded(boolean bDetailDataExpanded) {
		if(this._bDetailDataExpandedArray != null) {
			for (int iCounter = 0; iCounter < _bDetailDataExpandedArray.length; iCounter++) {
				this._bDetailDataExpandedArray[iCounter] = bDetailDataExpanded;
			}
		}
	}

	/**
	 * Starts every row expanded; call it again after the list size changes.
	 */
	public void PrepareDetailDataExpandedArray() {
		this._bDetailDataExpandedArray = new boolean[this._oArrayList.size()];
		this.SetAllDetailDataExpanded(true);
	}

	public XMLDataModelArrayListAdapter(Context oContext, int iLayoutResourceID, ArrayList<E> oArrayList)
	{
		// Pass context and data to the custom adapter
		this._oContext = oContext;
		this._iLayoutResourceID = iLayoutResourceID;
		this._oArrayList = oArrayList;
		this._oPropertyBoxDilaog = new PropertyBoxDilaog(oContext);
	}

	/**
	 * Leaves _iLayoutResourceID at 0.
	 */
	public XMLDataModelArrayListAdapter(Context oContext, ArrayList<E> oArrayList)
	{
		// Pass context and data to the custom adapter
		this._oContext = oContext;
		this._oArrayList = oArrayList;
		this._oPropertyBoxDilaog = new PropertyBoxDilaog(oContext);
	}

	@Override
	public XMLDataModelRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return null;
	}

	@Override
	public void onBindViewHolder(XMLDataModelRecyclerViewHolder oHolder, int position)
	{
		try
		{
			final E oXMLDataModel = this._oArrayList.get(position);
			// For size 5 (half is 2): position 0 gets First and BeforeMiddle, position 1 gets
			// Second and Middle, position 2 gets Third and AfterMiddle, position 3 gets SecondLast
			// and AfterMiddle, and position 4 gets Last and AfterMiddle.
			EnumSet<ItemPosition> _oESItemPosition = EnumSet.noneOf(ItemPosition.class);

			if (position == 0)
				_oESItemPosition.add(ItemPosition.First);
			else if (position == 1)
				_oESItemPosition.add(ItemPosition.Second);
			else if (position == 2)
				_oESItemPosition.add(ItemPosition.Third);

			if (this._oArrayList.size() / 2 == position + 1)
				_oESItemPosition.add(ItemPosition.Middle);

			if (this._oArrayList.size() - 2 == position)
				_oESItemPosition.add(ItemPosition.SecondLast);
			else if (this._oArrayList.size() - 1 == position)
				_oESItemPosition.add(ItemPosition.Last);

			if (position + 1 < this._oArrayList.size() / 2)
				_oESItemPosition.add(ItemPosition.BeforeMiddle);
			else if (position + 1 > this._oArrayList.size() / 2)
				_oESItemPosition.add(ItemPosition.AfterMiddle);

			// The model is handed over first, and only then is the holder asked to fill its
			// controls.
			oHolder.SetDataModel(position + 1, _oESItemPosition, oXMLDataModel);
			oHolder.SetDataModelToControls();

			oHolder.SetOnLongClickPropertyBoxDialogListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View oView)
				{
					// Properties are read when the long click happens, not when the row is bound.
					_oPropertyBoxDilaog.Show(oXMLDataModel.GetProperties());

					return false;
				}
			});
		}
		catch (Exception oException)
		{
			// The exception message is shown, and any step after the one that failed is skipped
			// for this row.
			Toast.makeText(this._oContext, oException.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	protected void onCustomBindViewHolder(XMLDataModelRecyclerViewHolder oHolder, String sColumnName, String sColumnValue) {}

	@Override
	public int getItemCount()
	{
		return this._oArrayList.size();
	}
}
