/*
 * Binds each NameValueRow of a NameValueTable to a RecyclerView holder. For each position it
 * builds a set of ItemPosition flags for where the row sits (first three rows, middle, before or
 * after the middle, last two rows) and hands the row and the flags to the holder. If the holder
 * doesn't fill its own controls, reflection calls its Set<column> methods with the matching
 * values. A long click opens a PropertyBoxDilaog for the row, and an optional per-row array keeps
 * a detail-expanded flag for each row.
 */
package fenreno.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;
import java.util.EnumSet;

import fenreno.collections.NameValueEntry;
import fenreno.collections.NameValueRow;
import fenreno.collections.NameValueTable;
import fenreno.ui.ItemPosition;
import fenreno.ui.ToolTipBox;
import fenreno.ui.dialogs.PropertyBoxDilaog;
import fenreno.ui.holders.NameValueRowRecyclerViewHolder;

public class NameValueTableAdapter extends RecyclerView.Adapter<NameValueRowRecyclerViewHolder>
{
	protected Context _oContext;
	protected NameValueTable _oNameValueTable;
	protected int _iLayoutResourceID;
	protected PropertyBoxDilaog _oPropertyBoxDilaog;

	/**
	 * Null until PrepareDetailDataExpandedArray runs; while it is null the getter returns false
	 * and the setters do nothing. It is sized to the table at that moment, so rows added later lie
	 * past its end.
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
	 * Starts every row expanded; it must be called again whenever the table size changes.
	 */
	public void PrepareDetailDataExpandedArray() {
		this._bDetailDataExpandedArray = new boolean[this._oNameValueTable.size()];
		this.SetAllDetailDataExpanded(true);
	}

	public NameValueTableAdapter(Context oContext, int iLayoutResourceID, NameValueTable oNameValueTable)
	{
		// Pass context and data to the custom adapter
		this._oContext = oContext;
		this._iLayoutResourceID = iLayoutResourceID;
		this._oNameValueTable = oNameValueTable;
		this._oPropertyBoxDilaog = new PropertyBoxDilaog(oContext);
	}

	/**
	 * Leaves _iLayoutResourceID at 0.
	 */
	public NameValueTableAdapter(Context oContext, NameValueTable oNameValueTable)
	{
		// Pass context and data to the custom adapter
		this._oContext = oContext;
		this._oNameValueTable = oNameValueTable;
		this._oPropertyBoxDilaog = new PropertyBoxDilaog(oContext);
	}

	@Override
	public NameValueRowRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return null;
	}

	@Override
	public void onBindViewHolder(NameValueRowRecyclerViewHolder oHolder, int position)
	{
		try
		{
			final NameValueRow oNameValueRow = this._oNameValueTable.get(position);
			EnumSet<ItemPosition> _oESItemPosition = EnumSet.noneOf(ItemPosition.class);

			// For size 6 (half is 3): position 0 gets First and BeforeMiddle, position 2 gets
			// Third and Middle, position 4 gets SecondLast and AfterMiddle, and position 5 gets
			// Last and AfterMiddle.
			if (position == 0)
				_oESItemPosition.add(ItemPosition.First);
			else if (position == 1)
				_oESItemPosition.add(ItemPosition.Second);
			else if (position == 2)
				_oESItemPosition.add(ItemPosition.Third);

			// Compares the 1-based row number with half the size rounded down; the Middle row gets
			// neither BeforeMiddle nor AfterMiddle, and for size 1 no row is Middle.
			if (this._oNameValueTable.size() / 2 == position + 1)
				_oESItemPosition.add(ItemPosition.Middle);

			// Because of the else-if, a SecondLast row is never also Last; for size 2, position 0
			// gets both First and SecondLast.
			if (this._oNameValueTable.size() - 2 == position)
				_oESItemPosition.add(ItemPosition.SecondLast);
			else if (this._oNameValueTable.size() - 1 == position)
				_oESItemPosition.add(ItemPosition.Last);

			if (position + 1 < this._oNameValueTable.size() / 2)
				_oESItemPosition.add(ItemPosition.BeforeMiddle);
			else if (position + 1 > this._oNameValueTable.size() / 2)
				_oESItemPosition.add(ItemPosition.AfterMiddle);

			// The holder receives a 1-based row number.
			oHolder.SetNameValueRow(position + 1, _oESItemPosition, oNameValueRow);
			// When the holder doesn't fill its controls itself, call its single-argument
			// Set<ColumnName> methods with the matching column values
			if (!oHolder.SetValuesToControls()) {
				// getMethods lists public methods, including inherited ones; methods declared by
				// the base holder, ViewHolder or Object are skipped so only the subclass's setters
				// are tried.
				Method[] oMethodArray = oHolder.getClass().getMethods();
				for (Method oMethod : oMethodArray) {
					if (oMethod.getDeclaringClass() != NameValueRowRecyclerViewHolder.class && oMethod.getDeclaringClass() != RecyclerView.ViewHolder.class && oMethod.getDeclaringClass() != Object.class) {
						String sMethodName = oMethod.getName();
						if (sMethodName.startsWith("Set")) {
							Class<?>[] oClassArray = oMethod.getParameterTypes();
							if (oClassArray != null && oClassArray.length == 1) {
								// E.g. SetAmount looks up the column "Amount"; a method whose
								// parameter can't take the value makes invoke throw, which is
								// caught below and ends the bind for this row.
								String sMethodWithoutPrefix = sMethodName.substring(3);
								final NameValueEntry oNameValueEntry = oNameValueRow.FindByName(sMethodWithoutPrefix);
								if (oNameValueEntry != null) {
									oMethod.invoke(oHolder, oNameValueEntry.GetValue());
									// A subclass hook that runs once for each column bound through
									// reflection.
									this.onCustomBindViewHolder(oHolder, oNameValueEntry.GetName(), oNameValueEntry.GetValue());
								}
							}
						}
					}
				}
			}

			// The listener is set on every bind, so a recycled holder shows the row it currently
			// holds.
			oHolder.SetOnLongClickPropertyBoxDialogListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View oView)
				{
					_oPropertyBoxDilaog.Show(oNameValueRow);
					// Returning false leaves the long click unconsumed.
					return false;
				}
			});
		}
		catch (Exception oException)
		{
			// Any failure, including a reflection error, is shown as a tooltip and skips the rest
			// of this bind.
			ToolTipBox.ShowInformationToolTip(oException.getMessage(), null);
		}
	}

	protected void onCustomBindViewHolder(NameValueRowRecyclerViewHolder oHolder, String sColumnName, String sColumnValue) {}

	@Override
	public int getItemCount()
	{
		return this._oNameValueTable.size();
	}
}
