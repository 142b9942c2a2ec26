/*
 * Text view that, when tapped, opens a "Search" dialog with a filter box above a list of the items
 * given to setContentList. Typing in the box runs the shared text watcher, which filters the
 * adapter built for the open dialog. Tapping a row copies that item into this view's tag and its
 * toString() into the text, then closes the dialog. setContentList must be called before the first
 * tap, and it also preselects the first item.
 */
package fenreno.ui.controls;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class ListSearchView<T> extends TextView {
    Context _oContext;
    private ArrayList<T> _oLstContentList;
    ArrayAdapter<T> _oArrayAdapter;

    /**
     * Builds the whole dialog anew on every tap, including a fresh adapter stored in
     * _oArrayAdapter, so later changes to the content list show up the next time the dialog opens.
     */
    View.OnClickListener oClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LinearLayout oLinearLayout = new LinearLayout(_oContext);
            oLinearLayout.setOrientation(LinearLayout.VERTICAL);
            oLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.FILL_PARENT));

            EditText oEditText = new EditText(_oContext);
            LinearLayout.LayoutParams oLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            oEditText.setLayoutParams(oLayoutParams);
            ListView oListView = new ListView(_oContext);
            LinearLayout.LayoutParams oLayoutParamsList = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            oListView.setLayoutParams(oLayoutParamsList);

            // Declared final so the row click listener below can dismiss it. The Cancel button
            // only closes the dialog and leaves the current tag and text unchanged.
            final AlertDialog oAlertDialog = new AlertDialog.Builder(_oContext)
                    .setTitle("Search")
                    .setView(oLinearLayout)
                    .setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create();

            ArrayList<T> oLstContent = getContentList();
            // Refuses to open without a list, throwing with this message instead of showing an
            // empty dialog.
            if (oLstContent == null)
                throw new NullPointerException(
                        "The Collection list is not supplied to bind to list view you have to set list first");
            _oArrayAdapter = new ArrayAdapter<T>(_oContext, android.R.layout.simple_list_item_1, oLstContent);
            oListView.setAdapter(_oArrayAdapter);

            oEditText.addTextChangedListener(_oTextWatcher);
            oListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Reads from the adapter rather than the content list because positions follow
                    // the filtered rows. With Apple, Banana and Cherry and the filter "b",
                    // position 0 is Banana, while index 0 of the content list is Apple.
                    Object oDataModel = parent.getAdapter().getItem(position);
                    setTag(oDataModel);
                    setText(oDataModel.toString());

                    oAlertDialog.dismiss();
                }
            });
            oLinearLayout.addView(oEditText, oLayoutParams);
            oLinearLayout.addView(oListView, oLayoutParamsList);
            oAlertDialog.show();
        }
    };

    /**
     * Shared across dialogs: it filters whichever adapter the latest tap created, using
     * ArrayAdapter's filter on each item's toString().
     */
    TextWatcher _oTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            _oArrayAdapter.getFilter().filter(s);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public ListSearchView(Context oContext) {
        super(oContext);
        initializeView(oContext);
    }

    public ListSearchView(Context oContext, AttributeSet attr) {
        super(oContext, attr);
        initializeView(oContext);
    }

    public ListSearchView(Context oContext, AttributeSet attr, int iStyle) {
        super(oContext, attr, iStyle);
        initializeView(oContext);
    }

    private void initializeView(Context oContext) {
        _oContext = oContext;
        this.setOnClickListener(oClickListener);
    }

    public ArrayList<T> getContentList() {
        return _oLstContentList;
    }

    /**
     * Expects a non-null list, since isEmpty is called on it; an empty list leaves the current tag
     * and text as they are.
     */
    public void setContentList(ArrayList<T> _oLstContentList) {
        this._oLstContentList = _oLstContentList;
        // Preselect the first entry when there is one
        if (!_oLstContentList.isEmpty()) {
            setTag(_oLstContentList.get(0));
            setText(_oLstContentList.get(0).toString());
        }
    }

}
