/*
 * Binds each row of a RealmResults to a holder. It tags the row with ItemPosition values worked
 * out from its index and the current result size, then hands the holder the row, its 1-based
 * number and the tags.
 */
package fenreno.ui.realm.adapters;

import android.content.Context;
import android.widget.Toast;

import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.EnumSet;

import fenreno.ui.ItemPosition;
import fenreno.ui.realm.holders.RealmDataModelRecyclerViewHolder;

/**
 * Binds the rows of a RealmResults to holders; a subclass creates the holders.
 */
public abstract class RealmDataModelResultListAdapter<E extends RealmObject> extends RealmAdapterBase
{
	protected Context _oContext;
	/**
	 * Read on every call, so the count, GetDataModel and the tags all follow its current size.
	 */
	protected RealmResults<E> _oRealmResults;

	public RealmDataModelResultListAdapter(Context oContext, RealmResults<E> oRealmResults)
	{
		this._oContext = oContext;
		this._oRealmResults = oRealmResults;
	}

	@Override
	public E GetDataModel(int iIndex)
	{
		return (iIndex >= 0 && iIndex < this._oRealmResults.size()) ? this._oRealmResults.get(iIndex) : null;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onBindViewHolder(RealmDataModelRecyclerViewHolder oHolder, int position)
	{
		try
		{
			final E oDataModel = this._oRealmResults.get(position);
			EnumSet<ItemPosition> _oESItemPosition = EnumSet.noneOf(ItemPosition.class);

			if (position == 0)
				_oESItemPosition.add(ItemPosition.First);
			else if (position == 1)
				_oESItemPosition.add(ItemPosition.Second);
			else if (position == 2)
				_oESItemPosition.add(ItemPosition.Third);

			// Integer halving is compared with the 1-based number: with 7 rows 7/2 = 3, so index 2
			// is Middle; with 1 row 1/2 = 0, and no row is.
			if (this._oRealmResults.size() / 2 == position + 1)
				_oESItemPosition.add(ItemPosition.Middle);

			// SecondLast is tested first: with 1 row index 0 gets Last; with 2 rows index 0 is
			// SecondLast and index 1 is Last.
			if (this._oRealmResults.size() - 2 == position)
				_oESItemPosition.add(ItemPosition.SecondLast);
			else if (this._oRealmResults.size() - 1 == position)
				_oESItemPosition.add(ItemPosition.Last);

			// With 7 rows, indexes 0–1 are BeforeMiddle, index 2 is neither and indexes 3–6 are
			// AfterMiddle, so a row can be First and BeforeMiddle at once.
			if (position + 1 < this._oRealmResults.size() / 2)
				_oESItemPosition.add(ItemPosition.BeforeMiddle);
			else if (position + 1 > this._oRealmResults.size() / 2)
				_oESItemPosition.add(ItemPosition.AfterMiddle);

			// The holder gets a 1-based row number and fills its own controls.
			oHolder.SetDataModel(position + 1, _oESItemPosition, oDataModel);
			oHolder.SetDataModelToControls();
		}
		catch (Exception oException)
		{
			// A failed bind only shows a toast and is not rethrown.
			Toast.makeText(this._oContext, oException.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public int getItemCount()
	{
		return this._oRealmResults.size();
	}
}
