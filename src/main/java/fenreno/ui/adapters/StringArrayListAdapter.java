/*
 * Shows a list of strings as centered text rows and remembers the last one clicked. A click stores
 * the row's text and refreshes the list, and on redraw rows equal to it are drawn in bold.
 */
package fenreno.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class StringArrayListAdapter extends BaseAdapter
{
	protected ArrayList<String> _oALString;
	protected Context _oContext;
	protected String _sSelectedText;

	public StringArrayListAdapter(Context oContext, ArrayList<String> oALString) {
		// Keeps the caller's list itself, so changes made to it show up after
		// notifyDataSetChanged.
		this._oALString = oALString;
		this._oContext = oContext;
        this._sSelectedText = "";
	}

	public String GetSelectedText() {
		return this._sSelectedText;
	}

	@Override
	public int getCount() {
		return this._oALString.size();
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		TextView oTv = new TextView(this._oContext);
		oTv.setPadding(20, 20, 20, 20);
		oTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		oTv.setGravity(Gravity.CENTER);
		// setting text
        String sText = this._oALString.get(position);
		oTv.setText(sText);
        // The match is exact and case-sensitive; every row with the same text as the selection is
        // drawn in bold.
        if(sText.equals(this._sSelectedText))
            oTv.setTypeface(Typeface.DEFAULT_BOLD);

		oTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				_sSelectedText = ((TextView)view).getText().toString();
				notifyDataSetChanged();
			}
		});

		return oTv;
	}
}
