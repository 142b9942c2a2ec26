/*
 * Check-box list adapter for picking several NameValueEntry items from a fixed list.
 * _oNameValueRowMain supplies the rows and _oNameValueRowSelected holds the picks. The selection
 * can be set and read as comma-separated values, and each check box change updates it. Subclasses
 * can veto a change in onCheckedChanging and react to it in onCheckedChangeCompleted.
 */
package fenreno.ui.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import fenreno.collections.NameValueEntry;
import fenreno.collections.NameValueRow;

public class MultiselectionNameValueRowAdapter extends BaseAdapter
{
	protected Context _oContext;
	
	protected NameValueRow _oNameValueRowMain;
	protected NameValueRow _oNameValueRowSelected;
	private boolean _bSuppressEvents;
	
	public MultiselectionNameValueRowAdapter(Context oContext, NameValueRow oNameValueRow) 
	{
		_oNameValueRowMain = oNameValueRow;
		_oContext = oContext;
		_oNameValueRowSelected = new NameValueRow();
	}
	
	public void SetSelectedValueCSV(String sValueCSV)
	{
		// Example: with main values a, b, c, the text "c,a" selects c then a, so selection order
		// follows the text. A value listed twice is added twice, and unknown values are ignored.
		String[] sArray = sValueCSV.split(",");
		
		_oNameValueRowSelected.clear();
		NameValueEntry oNVE;
		int i;
		for(String sValue : sArray)
		{
			for(i=0; i<_oNameValueRowMain.size(); ++i)
			{
				oNVE = _oNameValueRowMain.get(i);
				if(sValue.equals(oNVE.GetValue()))
				{
					_oNameValueRowSelected.add(oNVE);
				}
			}
		}
	}
	
	public NameValueRow GetSelectedList()
	{
		// Returns the live list, so changes made through it show in the check boxes at their next
		// getView.
		return _oNameValueRowSelected;
	}
	
	public String[] GetSelectedValueArray()
	{
		String[] sSelectedValuesArray = new String[_oNameValueRowSelected.size()];
		
		for(int i=0; i<_oNameValueRowSelected.size(); ++i)
		{
			sSelectedValuesArray[i] = _oNameValueRowSelected.get(i).GetValue();
		}
		
		return sSelectedValuesArray;
	}
	
	public String GetSelectedValueCSV()
	{
		StringBuilder oStringBuilder = new StringBuilder();
		
		boolean bFoundOne = false;
		for(int i=0; i<_oNameValueRowSelected.size(); ++i)
		{
			// Commas go only between items: selected a and c gives "a,c", and an empty selection
			// gives an empty string.
			if(bFoundOne) oStringBuilder.append(",");
			bFoundOne = true;
			oStringBuilder.append(_oNameValueRowSelected.get(i).GetValue());
		}
		
		return oStringBuilder.toString();
	}
	
	public void ClearSelected()
	{
		_oNameValueRowSelected.clear();
	}

	@Override
	public int getCount() 
	{
		return _oNameValueRowMain.size();
	}

	@Override
	public Object getItem(int iPosition)
	{
		// Gives null, and getItemId gives 0, so callers read the entry from the check box tag
		// instead.
		return null;
	}

	@Override
	public long getItemId(int iPosition) 
	{
		return 0;
	}
	
	protected CheckBox prepareCheckBox(int iPosition)
	{
		CheckBox oChk = new CheckBox(_oContext);
		oChk.setPadding(20, 20, 20, 20);
		oChk.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		NameValueEntry oNVE = _oNameValueRowMain.get(iPosition);
		oChk.setText(oNVE.GetName());
		oChk.setTag(oNVE);
		
		// Set before the listener is attached, so restoring the checked state neither fires
		// onCheckedChanged nor adds the entry again.
		if(_oNameValueRowSelected.contains(oNVE))
		{
			oChk.setChecked(true);
		}

		oChk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton oCompoundButton, boolean bChecked)
			{
				if(_bSuppressEvents == false)
				{
					NameValueEntry oNVE = (NameValueEntry) oCompoundButton.getTag();
					// A false result from the hook leaves the selection unchanged and leads to the
					// revert below.
					if(onCheckedChanging(_oNameValueRowSelected, oNVE, bChecked))
					{
						if(bChecked)
							_oNameValueRowSelected.add(oNVE);
						else
							_oNameValueRowSelected.remove(oNVE);
						
						onCheckedChangeCompleted(_oNameValueRowSelected);
					}
					else
					{
						// Change was rejected: revert the check state without re-entering this listener
						_bSuppressEvents = true;
						((CheckBox)oCompoundButton).setChecked(bChecked ? false : true);
						_bSuppressEvents = false;
					}
				}
			}

			
		});
		
		return oChk;
	}

	@Override
	public View getView(int iPosition, View oConvertView, ViewGroup oParent) 
	{
		// Makes a new check box on each call and ignores oConvertView, so its checked state always
		// comes from the current selection.
		return prepareCheckBox(iPosition);
	}
	
	protected boolean onCheckedChanging(NameValueRow oNameValueRowSelected, NameValueEntry oNVECurrent, boolean bChecked )
	{
		return true;
	}
	
	protected void onCheckedChangeCompleted( NameValueRow oNameValueRowSelected )
	{
	}

}
