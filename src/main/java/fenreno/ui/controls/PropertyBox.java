/*
 * Shows name–value pairs as a two-column table: a green header row labelled Property and Value
 * sits above a ListView that fills the remaining height. Every constructor calls initializeView,
 * which builds both views once. BindData takes a NameValueRow, either directly or from an
 * XMLDataModel's properties, and clears the list first. It then attaches a ListViewAdapter only
 * when the row has entries, so an empty row leaves the list blank. The adapter reads the row
 * directly and builds each row view from an entry's name and value.
 */
package fenreno.ui.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import fenreno.collections.NameValueEntry;
import fenreno.collections.NameValueRow;
import fenreno.extensions.StringExtensions;
import fenreno.xml.XMLDataModel;

public class PropertyBox extends LinearLayout {

    /**
     * Created once in initializeView and reused across bindings; only its adapter changes.
     */
    private ListView _oListView;
    private Context _oContext;

    public PropertyBox(Context oContext) {
        super(oContext);
        initializeView(oContext);
    }

    public PropertyBox(Context oContext, AttributeSet oAttributeSet) {
        super(oContext, oAttributeSet);
        initializeView(oContext);
    }

    public PropertyBox(Context oContext, AttributeSet oAttributeSet, int iStyle) {
        super(oContext, oAttributeSet, iStyle);
        initializeView(oContext);
    }

    private void initializeView(Context oContext) {

        // Vertical orientation puts the header above the list.
        this.setOrientation(VERTICAL);
        this.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        _oContext = oContext;

        LinearLayout oHeaderLayout;
        oHeaderLayout = new LinearLayout(_oContext);
        oHeaderLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        oHeaderLayout.setOrientation(HORIZONTAL);
        oHeaderLayout.setPadding(10, 5, 10, 5);
        oHeaderLayout.setBackgroundColor(Color.parseColor("#3cbe31"));

        TextView oPropertyTextView = new TextView(_oContext);
        oPropertyTextView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        oPropertyTextView.setText("Property");
        oPropertyTextView.setGravity(Gravity.START);
        oPropertyTextView.setTextColor(Color.parseColor("#ffffff"));

        TextView oValueTextView = new TextView(_oContext);
        oValueTextView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        oValueTextView.setText("Value");
        oValueTextView.setGravity(Gravity.START);
        oValueTextView.setTextColor(Color.parseColor("#ffffff"));

        // Both header labels carry weight 1, so they share the header width evenly.
        oHeaderLayout.addView(oPropertyTextView);
        oHeaderLayout.addView(oValueTextView);

        _oListView = new ListView(_oContext);

        ColorDrawable oColorDrawable = new ColorDrawable(Color.parseColor("#484c54"));
        _oListView.setDivider(oColorDrawable);
        _oListView.setDividerHeight(1);
        // Zero height with weight 1 gives the list all the space left under the header inside this
        // layout.
        _oListView.setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0, 1f));

        addView(oHeaderLayout);
        addView(_oListView);
    }

    public ListView GetListView()
    {
        return _oListView;
    }

    public void BindData(XMLDataModel oXMLDataModel)
    {
        // Clearing first means a row with no entries leaves no old rows behind.
        Clear();

        NameValueRow oNameValueRow = oXMLDataModel.GetProperties();
        if(oNameValueRow.size() > 0)
        {
            ListAdapter oAdapter = new ListViewAdapter(_oContext, oNameValueRow);
            _oListView.setAdapter(oAdapter);
        }
    }

    /**
     * A null adapter removes all displayed rows.
     */
    public void Clear()
    {
        _oListView.setAdapter(null);
    }

    public void BindData(NameValueRow oNameValueRow)
    {
        Clear();

        if(oNameValueRow.size() > 0) {
            ListAdapter oAdapter = new ListViewAdapter(_oContext, oNameValueRow);
            _oListView.setAdapter(oAdapter);
        }
    }

    /**
     * Serves entries from the bound NameValueRow rather than from ArrayAdapter's own storage. The
     * super call gets no list, and getCount and getItem are overridden to read the row instead.
     * The 0 resource is never used, since getView builds every row itself.
     */
    public class ListViewAdapter extends ArrayAdapter<NameValueEntry> {

        Context _oContext;
        NameValueRow _oNameValueRow;

        ListViewAdapter (Context oContext, NameValueRow oNameValueRow) {
            super (oContext, 0);
            _oContext= oContext;
            _oNameValueRow = oNameValueRow;
        }

        @Override
        public int getCount() {
            return _oNameValueRow.size();
        }

        /**
         * Gives access to the row this adapter was built with.
         */
        public NameValueRow GetList() {
            return _oNameValueRow;
        }

        @Override
        public NameValueEntry getItem(int position) {
            return _oNameValueRow.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        /**
         * Builds a fresh row view on each call and ignores convertView, so nothing from a recycled
         * view carries over.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final NameValueEntry oNameValueEntry = _oNameValueRow.get(position);

            LinearLayout oLinearLayout = new LinearLayout(_oContext);
            oLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            oLinearLayout.setOrientation(HORIZONTAL);
            oLinearLayout.setPadding(10, 10, 10, 10);

            TextView oPropertyTextView = new TextView(_oContext);
            // Zero widths with weights 4 and 6 split the row 40/60. For a 1000px row with 10px
            // padding on each side, the 980px left gives 392px to the name and 588px to the value.
            oPropertyTextView.setLayoutParams(new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 4));
            oPropertyTextView.setText(StringExtensions.StuffSpaceBetweenWord(oNameValueEntry.GetName()));
            oPropertyTextView.setPadding(0, 0, 3, 0);


            TextView oValueTextView = new TextView(_oContext);
            oValueTextView.setLayoutParams(new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 6));
            oValueTextView.setText(oNameValueEntry.GetValue());
            oValueTextView.setPadding(0, 0, 3, 0);

            oLinearLayout.addView(oPropertyTextView);
            oLinearLayout.addView(oValueTextView);

            return oLinearLayout;
        }
    }
}
