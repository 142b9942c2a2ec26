/*
 * Shows a list of strings as checkboxes that can be ticked in any number, with a text filter that
 * hides rows that don't match. Each string is wrapped in a MultiSelectionListDataModel that holds
 * its selected and filtered flags. FilterList records the model indexes to hide, getCount
 * subtracts them, and getView turns a visible position back into a model index by skipping the
 * hidden ones. A tick first goes through onCheckedChanging, which can veto it; otherwise the model
 * is updated and onCheckedChangeCompleted reports the new selection. The selection can also be
 * read or written as a comma-separated string.
 */
package fenreno.ui.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

import fenreno.extensions.StringExtensions;

public class MultiselectionStringArrayListAdapter extends BaseAdapter
{
	/**
	 * Backing rows in insertion order; _oALHiddenPositions stores indexes into this list.
	 */
	protected ArrayList<MultiSelectionListDataModel> _oALMultiSelectionListDataModel;
	/**
	 * Model indexes hidden by the last FilterList, emptied by ClearFilter.
	 */
	protected ArrayList<Integer> _oALHiddenPositions;
	protected Context _oContext;
	/**
	 * When true, FilterList never hides a selected row, so ticked items stay visible whatever the
	 * search text.
	 */
	private boolean _bAlwaysShowSelectedItem;

	public MultiselectionStringArrayListAdapter(Context oContext, ArrayList<String> oALItems, boolean bAlwaysShowSelectedItem) {
		this._oALMultiSelectionListDataModel = new ArrayList<MultiSelectionListDataModel>();
		this._oALHiddenPositions = new ArrayList<Integer>();

		for (String sItem : oALItems) {
			this._oALMultiSelectionListDataModel.add(new MultiSelectionListDataModel(sItem, false));
		}

		this._oContext = oContext;
		this._bAlwaysShowSelectedItem = bAlwaysShowSelectedItem;
	}

	public MultiselectionStringArrayListAdapter(Context oContext, boolean bAlwaysShowSelectedItem) {
		this._oALMultiSelectionListDataModel = new ArrayList<>();
		this._oALHiddenPositions = new ArrayList<>();
		this._oContext = oContext;
		this._bAlwaysShowSelectedItem = bAlwaysShowSelectedItem;
	}

	/**
	 * Doesn't call notifyDataSetChanged, so the caller must refresh; the new row starts as
	 * matching and stays visible until the next FilterList.
	 */
	public void AddItem(String sItem, boolean bIsSelected) {
		this._oALMultiSelectionListDataModel.add(new MultiSelectionListDataModel(sItem, bIsSelected));
	}

	/**
	 * Rebuilds the hidden list from scratch with a case-insensitive substring match; e.g. rows
	 * "Apple", "Banana", "Cherry" searched for "an" hide indexes 0 and 2, so getCount becomes 1.
	 */
	public void FilterList(String sSearchText) {
		this._oALHiddenPositions.clear();

		// Selected rows are skipped entirely here, so they keep their old filtered flag and never
		// enter the hidden list.
		if (this._bAlwaysShowSelectedItem) {
			for (MultiSelectionListDataModel oModel : this._oALMultiSelectionListDataModel) {
				if (!oModel.GetIsSelected()) {
					oModel.SetIsFiltered(StringExtensions.ContainsIgnoreCase(oModel.GetItem(), sSearchText));
					// The model class doesn't override equals, so indexOf finds this exact object
					// and yields its own index even when several rows share the same text.
					if (!oModel.GetIsFiltered())
						this._oALHiddenPositions.add(this._oALMultiSelectionListDataModel.indexOf(oModel));
				}
			}
		}
		else {
			for (MultiSelectionListDataModel oModel : this._oALMultiSelectionListDataModel) {
				oModel.SetIsFiltered(StringExtensions.ContainsIgnoreCase(oModel.GetItem(), sSearchText));
				if (!oModel.GetIsFiltered())
					this._oALHiddenPositions.add(this._oALMultiSelectionListDataModel.indexOf(oModel));
			}
		}

		this.notifyDataSetChanged();
	}

	/**
	 * Marks every row as matching and unhides all of them.
	 */
	public void ClearFilter() {
		for (MultiSelectionListDataModel model : this._oALMultiSelectionListDataModel) {
			model.SetIsFiltered(true);
		}

		this._oALHiddenPositions.clear();

		this.notifyDataSetChanged();
	}

	public List<String> GetSelectedItemList() {
		ArrayList<String> oALSelectedItem = new ArrayList<String>();

		for (MultiSelectionListDataModel oModel : this._oALMultiSelectionListDataModel) {
			if (oModel.GetIsSelected())
				oALSelectedItem.add(oModel.GetItem());
		}

		return oALSelectedItem;
	}

	public String[] GetSelectedItemArray() {
		ArrayList<String> oALSelectedItem = new ArrayList<String>();
		for (MultiSelectionListDataModel oModel : this._oALMultiSelectionListDataModel) {
			if (oModel.GetIsSelected())
				oALSelectedItem.add(oModel.GetItem());
		}

		String[] sSelectedItemsArray = new String[oALSelectedItem.size()];
		return oALSelectedItem.toArray(sSelectedItemsArray);
	}

	/**
	 * Entries are compared case-insensitively and without trimming, so " b" doesn't match "b";
	 * rows not named become unselected, unknown names are ignored, and no refresh is triggered.
	 */
	public void SetSelectedItemCSV(String sItemCSV) {
		String[] sArray = sItemCSV.split(",");

		for (MultiSelectionListDataModel oModel : this._oALMultiSelectionListDataModel) {
			oModel.SetIsSelected(false);

			for (String sItem : sArray) {
				if (oModel.GetItem().equalsIgnoreCase(sItem)) {
					oModel.SetIsSelected(true);
					break;
				}
			}
		}
	}

	/**
	 * Joins the selected items in list order with a comma only between them; e.g. selected "A" and
	 * "C" give "A,C", and no selection gives an empty string.
	 */
	public String GetSelectedItemCSV() {
		StringBuilder oStringBuilder = new StringBuilder();

		boolean bFoundOne = false;
		for (MultiSelectionListDataModel oModel : this._oALMultiSelectionListDataModel) {
			if (oModel.GetIsSelected()) {
				if (bFoundOne)
					oStringBuilder.append(",");

				bFoundOne = true;

				oStringBuilder.append(oModel.GetItem());
			}
		}

		return oStringBuilder.toString();
	}

	/**
	 * Only the first row whose text matches ignoring case is changed; later duplicates keep their
	 * state.
	 */
	public void RemoveSelectedItem(String sItem) {
		for (MultiSelectionListDataModel oModel : this._oALMultiSelectionListDataModel) {
			if (oModel.GetItem().equalsIgnoreCase(sItem)) {
				oModel.SetIsSelected(false);
				break;
			}
		}

		notifyDataSetChanged();
	}

	public void AddSelectedItem(String sItem) {
		for (MultiSelectionListDataModel oModel : this._oALMultiSelectionListDataModel) {
			if (oModel.GetItem().equalsIgnoreCase(sItem)) {
				oModel.SetIsSelected(true);
				break;
			}
		}

		notifyDataSetChanged();
	}

	public void ClearSelected() {
		for (MultiSelectionListDataModel model : this._oALMultiSelectionListDataModel) {
			model.SetIsSelected(false);
		}

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Visible row count; e.g. 5 rows with 2 hidden give 3.
		return this._oALMultiSelectionListDataModel.size() - this._oALHiddenPositions.size();
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	/**
	 * Builds a new CheckBox on every call without reusing the recycled view; the listener finds
	 * the row again by the box's text, not by position.
	 */
	protected CheckBox prepareCheckBox(int position) {
		CheckBox oChk = new CheckBox(this._oContext);
		oChk.setPadding(20, 20, 20, 20);
		oChk.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		// setting text
		MultiSelectionListDataModel oMultiSelectionListDataModel = this
				._oALMultiSelectionListDataModel.get(position);

		oChk.setText(oMultiSelectionListDataModel.GetItem());
		oChk.setChecked((oMultiSelectionListDataModel.GetIsSelected()));
		oChk.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton oChk, boolean bChecked) {
				// setChecked in the revert branch fires this listener again; the flag makes that
				// nested call do nothing.
				if (!_bSuppressEvents) {
					String sCurrentText = oChk.getText().toString();
					// The list passed here is the selection before this change is applied.
					if(onCheckedChanging(GetSelectedItemList(), sCurrentText, bChecked)) {
						if (bChecked)
							AddSelectedItem(sCurrentText);
						else
							RemoveSelectedItem(sCurrentText);
						// This list already includes the change just made.
						onCheckedChangeCompleted(GetSelectedItemList());
					} else {
						// Revert the change without re-entering this listener
						_bSuppressEvents = true;
						((CheckBox) oChk).setChecked(!bChecked);
						_bSuppressEvents = false;
					}
				}
			}
		});

		return oChk;
	}

	/**
	 * True only while a vetoed tick is being reverted.
	 */
	private boolean _bSuppressEvents;
	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		int iModelIndex = -1;
		// Counts the model indexes that aren't hidden until the count reaches the requested
		// position; e.g. with hidden [0,2], position 0 skips index 0 and returns 1.
		for (int iVisible = -1; iVisible < position; ) {
			iModelIndex++;
			if (!this._oALHiddenPositions.contains(iModelIndex))
				iVisible++;
		}
		return prepareCheckBox(iModelIndex);
	}

	/**
	 * Hook for subclasses; returning false vetoes the tick, and the box is switched back.
	 */
	protected boolean onCheckedChanging(List<String> oALSelected, String sCurrentText, boolean bChecked) {
		return true;
	}

	/**
	 * Hook run after the model has been updated; it does nothing by default.
	 */
	protected void onCheckedChangeCompleted(List<String> oALSelected) {}

	public class MultiSelectionListDataModel {
		private String Item;
		private boolean IsSelected;
		private boolean IsFiltered;

		public MultiSelectionListDataModel(String sItem, boolean bIsSelected) {
			this.Item = sItem;
			this.IsSelected = bIsSelected;
			// New rows start as matching the filter.
			this.IsFiltered = true;
		}

		public String GetItem() {
			return this.Item;
		}

		public void SetItem(String item) {
			this.Item = item;
		}

		public boolean GetIsSelected() {
			return this.IsSelected;
		}

		public void SetIsSelected(boolean selected) {
			this.IsSelected = selected;
		}

		public boolean GetIsFiltered() {
			return this.IsFiltered;
		}

		public void SetIsFiltered(boolean filtered) {
			this.IsFiltered = filtered;
		}
	}
}
