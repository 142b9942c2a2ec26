/*
 * Adapter for an auto-complete field that suggests IDNameEntry items whose names start with the
 * typed text, ignoring case. The full list passed in stays in _oIDNameListAllData. Filter runs
 * performFiltering off the UI thread to build a matching list. publishResults then copies that
 * list on the UI thread into _oIDNameList, which getCount, getItem and getView read. Until the
 * first result is published the adapter shows nothing.
 */
package fenreno.ui.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

import fenreno.collections.IDNameEntry;
import fenreno.collections.IDNameList;

public class AutoSuggestionIDNameListAdapter extends ArrayAdapter<IDNameEntry>
{	
	protected Context _oContext;
	protected IDNameList _oIDNameList;
	protected IDNameList _oIDNameListAllData;
	protected IDNameList _oIDNameListAllDataForSuggestion;
	
	public AutoSuggestionIDNameListAdapter(Context oContext, IDNameList oIDNameList)
	{
		super(oContext, 0, oIDNameList);
		
		_oContext = oContext;
		_oIDNameList = new IDNameList();
		_oIDNameListAllData = oIDNameList;
		_oIDNameListAllDataForSuggestion = new IDNameList(); 
	}
	
	@Override
	public int getCount()
	{
		return _oIDNameList.size();
	}
 
	@Override
	public IDNameEntry getItem(int iPosition)
	{
	    return _oIDNameList.get(iPosition);
	}
 
	@Override
	public long getItemId(int iPosition)
	{
	    // The position is returned as the id, so ids change whenever the filtered list changes.
	    return iPosition;
	}
 
	@Override
	public View getView(int iPosition, View oConvertView, ViewGroup oParent)
	{
		// Makes a new row view on each call and ignores oConvertView. The tag keeps the entry so
		// it can be read back from the chosen view.
		TextView oTvItem = new TextView(_oContext);
		try
		{			
			oTvItem.setPadding(12, 8, 12, 8);
			oTvItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
			IDNameEntry oIDNameEntry = this.getItem(iPosition);
			oTvItem.setText(oIDNameEntry.GetName());
			oTvItem.setTag(oIDNameEntry);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return oTvItem;
	}
 
    public Filter getFilter()
    {
        Filter oFilter = new Filter()
        {
            @Override
            public String convertResultToString(Object resultValue)
            {
        	    // Text written into the input field when a suggestion is picked.
        	    return ((IDNameEntry)resultValue).GetName();
            }
 
            @Override
            protected FilterResults performFiltering(CharSequence constraint)
            {
                FilterResults oFilterResults;
                if(constraint != null)
                {
                	// A new list is made on every call, so the result handed to publishResults is
                	// never changed by a later filter pass.
                	_oIDNameListAllDataForSuggestion = new IDNameList();
                	for(IDNameEntry oIDNameEntry: _oIDNameListAllData)
                	{                		
                		// Example: typing "Ma" keeps "mark" and "MAX" but not "Emma", since the
                		// match is a case-insensitive prefix.
                		if(oIDNameEntry.GetName().toLowerCase().startsWith(constraint.toString().toLowerCase()))
                		{
                			_oIDNameListAllDataForSuggestion.add(oIDNameEntry);
                		}
                	}
                	
                	oFilterResults = new FilterResults();
                    oFilterResults.values = _oIDNameListAllDataForSuggestion;
                    oFilterResults.count = _oIDNameListAllDataForSuggestion.size();
                
                } 
                else
                {
                	// A null constraint yields results with count 0 and no values, which
                	// publishResults turns into the full list.
                	oFilterResults = new FilterResults();
                }
                
                return oFilterResults;
            }
 
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results)
            {
            	// Cleared first, so a non-null constraint with no matches leaves the list empty
            	// rather than showing stale suggestions.
            	_oIDNameList.clear();
                if(results != null && results.count > 0)
                {
                	List<?> result = (List<?>) results.values;
                	Object oObject;
                	for (Iterator<?> iterator = result.iterator(); iterator.hasNext();)
                	{
                		oObject = (Object) iterator.next();
                		// Items in the results that are not IDNameEntry are skipped.
                		if(oObject instanceof IDNameEntry)
                		{
                			_oIDNameList.add((IDNameEntry)oObject);
                		}
                	}
                }
                else if(constraint == null)
                {
                	_oIDNameList.addAll(_oIDNameListAllData);
                }
                
                notifyDataSetChanged();
            }
        };
        
        return oFilter;
    }
 
}
