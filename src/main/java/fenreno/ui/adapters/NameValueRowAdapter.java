/*
 * Shows each entry of a NameValueRow as a centered text row that displays the entry's name, and
 * tracks one selected value. A click reads the entry's value from the view's tag, stores it and
 * refreshes the list, and on redraw the row whose value equals it is drawn in bold.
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

import fenreno.collections.NameValueEntry;
import fenreno.collections.NameValueRow;

public class NameValueRowAdapter extends BaseAdapter
{
	protected NameValueRow _oNameValueRow;
	protected Context _oContext;
	protected String _sSelectedValue;

	public NameValueRowAdapter(Context oContext, NameValueRow oNameValueRow) {
		this._oNameValueRow = oNameValueRow;
		this._oContext = oContext;
        // Starts with no selection.
        this._sSelectedValue = "";
	}

	public String GetSelectedValue() {
		return this._sSelectedValue;
	}

	@Override
	public int getCount() {
		return this._oNameValueRow.size();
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
		// A new TextView is made on every call, so the bold typeface never carries over from
		// another row.
		TextView oTv = new TextView(this._oContext);
		oTv.setPadding(20, 20, 20, 20);
		oTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		oTv.setGravity(Gravity.CENTER);
		// setting text
		NameValueEntry oNVE = this._oNameValueRow.get(position);

		oTv.setText(oNVE.GetName());
		// The value is carried in the tag so the click handler can read it without knowing the
		// position.
		oTv.setTag(oNVE.GetValue());
		if(oNVE.GetValue().equals(this._sSelectedValue))
            oTv.setTypeface(Typeface.DEFAULT_BOLD);

        oTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _sSelectedValue = ((TextView)view).getTag().toString();
                notifyDataSetChanged();
            }
        });

		return oTv;
	}
}
