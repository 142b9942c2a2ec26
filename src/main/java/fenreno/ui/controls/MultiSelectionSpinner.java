/*
 * Shows a Spinner whose single visible entry is a text summary of several checked items, which are
 * picked in a checkbox dialog that opens on tap. setItems fills the item array and sizes two
 * parallel boolean arrays. One is the live selection, which the dialog edits through onClick. The
 * other is a snapshot that Submit refreshes and Cancel copies back. The selection setters write
 * both arrays and then rebuild the summary, and setItems must run before any of them or the
 * dialog, since the arrays stay null until then.
 */
package fenreno.ui.controls;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/*

<fenreno.ui.controls.MultiSelectionSpinner
    android:id="@+id/mss1"
    android:layout_width="0dp"
    android:layout_weight="1"
    android:layout_height="wrap_content" />

MultiSelectionSpinner oMultiSelectionSpinner = findViewById(R.id.mss1);
String sCSV = "Principal, Teacher, Subject Teacher, Spouse, Co-Ed, DB Admin, Manager";
oMultiSelectionSpinner.setItems(sCSV);

*/

public class MultiSelectionSpinner extends Spinner implements
        DialogInterface.OnMultiChoiceClickListener {

	/**
	 * True while the items are only the "Empty" placeholder; the getters and summary builders then
	 * report nothing selected.
	 */
	boolean _bEmptyList;
    String[] _sArrayOfItems = null;
    boolean[] _bArrayOfSelections = null;
    /**
     * Selection as it was last submitted or set in code; Cancel copies it back over the live
     * array.
     */
    boolean[] _bArrayOfSelectionsAtStart = null;
    /**
     * Text captured when the dialog opens and put back into the adapter on Cancel.
     */
    String _sItemsAtStart = null;
    /**
     * Holds one string, the summary, so the spinner shows exactly that text.
     */
    ArrayAdapter<String> _oArrayAdapter;

    public MultiSelectionSpinner(Context context) {
        super(context);

        _oArrayAdapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item);
        // Calls super.setAdapter directly because this class's own setAdapter override throws.
        super.setAdapter(_oArrayAdapter);
    }

    public MultiSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);

        _oArrayAdapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item);
        super.setAdapter(_oArrayAdapter);
    }

    /**
     * Called by the dialog for each checkbox toggle. It records the new state in the live array
     * and redraws the summary at once, so the spinner text follows the checkboxes while the dialog
     * is open. A null array, or a which at or past the array length, throws.
     */
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        if (_bArrayOfSelections != null && which < _bArrayOfSelections.length) {
        	_bArrayOfSelections[which] = isChecked;

        	_oArrayAdapter.clear();
        	_oArrayAdapter.add(buildSelectedItemString());
        } else {
            throw new IllegalArgumentException("Argument 'which' is out of bounds.");
        }
    }

    /**
     * Replaces the Spinner's dropdown with a multi-choice dialog over the live array. The current
     * text is captured before showing so that Cancel can restore it, and returning true marks the
     * click as handled.
     */
    public boolean performClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Please select");
        builder.setMultiChoiceItems(_sArrayOfItems, _bArrayOfSelections, this);
        _sItemsAtStart = getSelectedItemsAsString();
        builder.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Submit makes the edited selection the new baseline for later cancels.
                System.arraycopy(_bArrayOfSelections, 0, _bArrayOfSelectionsAtStart, 0, _bArrayOfSelections.length);

                // The listener is optional; it is only notified when one was set.
                if (listener != null) {
                    listener.selectedIndices(getSelectedIndices());
                    listener.selectedStrings(getSelectedStrings());
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Restore the text and selections from before the dialog was opened
            	_oArrayAdapter.clear();
            	_oArrayAdapter.add(_sItemsAtStart);
            	// Undoes every toggle made in this dialog, since onClick wrote each one straight
            	// into the live array.
            	System.arraycopy(_bArrayOfSelectionsAtStart, 0, _bArrayOfSelections, 0, _bArrayOfSelectionsAtStart.length);
            }
        });
        builder.show();
        return true;
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        // An outside adapter would replace the one-entry summary adapter that the selection
        // methods rewrite.
        throw new RuntimeException
        ("setAdapter is not supported by MultiSelectSpinner.");
    }

    public void setItems(String[] items) {

        // An empty array becomes the one-item placeholder, so the arrays always have at least one
        // slot and index 0 below is valid.
        if (items.length <= 0) {
            items = new String[]{"Empty"};
            _bEmptyList = true;
        } else
            _bEmptyList = false;

    	_sArrayOfItems = items;
        _bArrayOfSelections = new boolean[_sArrayOfItems.length];
        _bArrayOfSelectionsAtStart = new boolean[_sArrayOfItems.length];

        _oArrayAdapter.clear();
        _oArrayAdapter.add(_sArrayOfItems[0]);
        Arrays.fill(_bArrayOfSelections, false);

        // The first item starts checked in both arrays, matching the text set above: for ["A","B"]
        // the spinner shows "A" and getSelectedStrings returns ["A"].
        _bArrayOfSelections[0] = true;
        _bArrayOfSelectionsAtStart[0] = true;
    }

    public void setItems(String sItemsCSV) {

        if (sItemsCSV == null || sItemsCSV.trim().length() == 0) {
            setItems(new String[]{"Empty"});
            // The inner call sees a one-element array and sets the flag to false, so it has to be
            // set to true again after that call returns.
            _bEmptyList = true;
            return;
        }

        // Splitting keeps spaces around commas: "Principal, Teacher" gives the items "Principal"
        // and " Teacher", and string matches in setSelection must use that same spacing.
        setItems(sItemsCSV.split(","));
        _bEmptyList = false;
    }

    public void setItems(List<String> items) {

        if (items.size() <= 0) {
            items.add("Empty");
            _bEmptyList = true;
        } else
            _bEmptyList = false;

    	// Same steps as the array overload, reading the items from the list.
    	_sArrayOfItems = items.toArray(new String[items.size()]);
        _bArrayOfSelections = new boolean[_sArrayOfItems.length];
        _bArrayOfSelectionsAtStart = new boolean[_sArrayOfItems.length];

        _oArrayAdapter.clear();
        _oArrayAdapter.add(_sArrayOfItems[0]);
        Arrays.fill(_bArrayOfSelections, false);
        // Like the array overload, the Cancel snapshot also starts with the first item checked.
        _bArrayOfSelections[0] = true;
        _bArrayOfSelectionsAtStart[0] = true;
    }

    public void setSelection(String sSelectedItemCSV) {
    	// Splits on bare commas, so it accepts the output of getSelectedItemsAsString: "A,C"
    	// selects the items "A" and "C".
    	setSelection(sSelectedItemCSV.split(","));
    }

    /**
     * Clears every selection, then checks each item equal to a given string. A string that matches
     * no item is ignored, and a name that appears twice among the items is checked at both
     * positions. Both arrays are written, so a later Cancel keeps this selection.
     */
    public void setSelection(String[] selection) {
        for (int i = 0; i < _bArrayOfSelections.length; i++) {
        	_bArrayOfSelections[i] = false;
        	_bArrayOfSelectionsAtStart[i] = false;
        }

        for (String cell : selection) {
            for (int j = 0; j < _sArrayOfItems.length; ++j) {
                if (_sArrayOfItems[j].equals(cell)) {
                	_bArrayOfSelections[j] = true;
                    _bArrayOfSelectionsAtStart[j] = true;
                }
            }
        }

    	_oArrayAdapter.clear();
    	_oArrayAdapter.add(buildSelectedItemString());
    }

    /**
     * Same matching as the array overload, with the names taken from a list.
     */
    public void setSelection(List<String> selection) {
        for (int i = 0; i < _bArrayOfSelections.length; i++) {
        	_bArrayOfSelections[i] = false;
            _bArrayOfSelectionsAtStart[i] = false;
        }

        for (String sel : selection) {
            for (int j = 0; j < _sArrayOfItems.length; ++j) {
                if (_sArrayOfItems[j].equals(sel)) {
                	_bArrayOfSelections[j] = true;
                    _bArrayOfSelectionsAtStart[j] = true;
                }
            }
        }

    	_oArrayAdapter.clear();
    	_oArrayAdapter.add(buildSelectedItemString());
    }

    /**
     * Selects only the given index. An out-of-range index throws after both arrays have been
     * cleared and before the summary is rebuilt.
     */
    public void setSelection(int index) {
        for (int i = 0; i < _bArrayOfSelections.length; i++) {
        	_bArrayOfSelections[i] = false;
            _bArrayOfSelectionsAtStart[i] = false;
        }
        if (index >= 0 && index < _bArrayOfSelections.length) {
        	_bArrayOfSelections[index] = true;
            _bArrayOfSelectionsAtStart[index] = true;
        } else {
            throw new IllegalArgumentException("Index " + index + " is out of bounds.");
        }

    	_oArrayAdapter.clear();
    	_oArrayAdapter.add(buildSelectedItemString());
    }

    /**
     * Adds to the current selection without clearing the others. An out-of-range index is ignored,
     * but the summary is still rebuilt.
     */
    public void addSelection(int index) {
    	if(index >= 0 && index < _bArrayOfSelections.length) {
            _bArrayOfSelections[index] = true;
            _bArrayOfSelectionsAtStart[index] = true;
        }

    	_oArrayAdapter.clear();
    	_oArrayAdapter.add(buildSelectedItemString());
    }

    /**
     * Clears everything, then checks each index in turn. An invalid index throws with the earlier
     * indices already checked and the summary not rebuilt.
     */
    public void setSelection(int[] selectedIndices) {
        for (int i = 0; i < _bArrayOfSelections.length; i++) {
        	_bArrayOfSelections[i] = false;
            _bArrayOfSelectionsAtStart[i] = false;
        }
        for (int index : selectedIndices) {
            if (index >= 0 && index < _bArrayOfSelections.length) {
            	_bArrayOfSelections[index] = true;
                _bArrayOfSelectionsAtStart[index] = true;
            } else {
                throw new IllegalArgumentException("Index " + index + " is out of bounds.");
            }
        }

    	_oArrayAdapter.clear();
    	_oArrayAdapter.add(buildSelectedItemString());
    }

    /**
     * Returns the checked item names in item order. The list is empty for the placeholder or
     * before setItems.
     */
    public List<String> getSelectedStrings() {
        List<String> selection = new LinkedList<String>();
        if(!_bEmptyList) {
            if (_sArrayOfItems != null && _bArrayOfSelections != null) {
                for (int i = 0; i < _sArrayOfItems.length; ++i) {
                    if (_bArrayOfSelections[i]) {
                        selection.add(_sArrayOfItems[i]);
                    }
                }
            }
        }
        return selection;
    }

    /**
     * Same scan as getSelectedStrings but returns positions: checks [true,false,true] give [0, 2].
     */
    public List<Integer> getSelectedIndices() {
        List<Integer> selection = new LinkedList<Integer>();
        if(!_bEmptyList) {
            if (_sArrayOfItems != null && _bArrayOfSelections != null) {
                for (int i = 0; i < _sArrayOfItems.length; ++i) {
                    if (_bArrayOfSelections[i]) {
                        selection.add(i);
                    }
                }
            }
        }
        return selection;
    }

    /**
     * Builds the spinner text with ", " between names: checks [true,false,true] over ["A","B","C"]
     * give "A, C". foundOne puts a separator only between names. Both arrays are read without null
     * checks, so this must run after setItems.
     */
    private String buildSelectedItemString() {
        StringBuilder sb = new StringBuilder();
        boolean foundOne = false;

        if(_bEmptyList)
            return "";

        for (int i = 0; i < _sArrayOfItems.length; ++i) {
            if (_bArrayOfSelections[i]) {
                if (foundOne) {
                    sb.append(", ");
                }
                foundOne = true;
                sb.append(_sArrayOfItems[i]);
            }
        }
        return sb.toString();
    }

    /**
     * Joins the names with a bare comma ("A,C"), the form that setSelection(String) splits back
     * into names.
     */
    public String getSelectedItemsAsString() {
        StringBuilder sb = new StringBuilder();
        boolean foundOne = false;

        if(_bEmptyList)
            return "";

        if (_sArrayOfItems != null) {
            for (int i = 0; i < _sArrayOfItems.length; ++i) {
                if (_bArrayOfSelections[i]) {
                    if (foundOne) {
                        sb.append(",");
                    }
                    foundOne = true;
                    sb.append(_sArrayOfItems[i]);
                }
            }
        } else {
            sb.append("");
        }

        return sb.toString();
    }

    /**
     * Returns the checked names as an array. If building it throws, the result is a one-element
     * array holding null.
     */
    public String[] getSelectedItemsAsStringArray() {

        String[] sSelectedItemsArray;
        try
        {
            List<String> oList = getSelectedStrings();
            sSelectedItemsArray = new String[oList.size()];
            sSelectedItemsArray = oList.toArray(sSelectedItemsArray);
        }
        catch(Exception oException)
        {
            oException.printStackTrace();
            sSelectedItemsArray = new String[1];
        }

        return sSelectedItemsArray;
    }

    /**
     * Optional callback set through setListener and invoked only from the dialog's Submit button.
     */
    private OnMultipleItemsSelectedListener listener;

    // Notified with the selection when the dialog is submitted.
    public interface OnMultipleItemsSelectedListener
    {
        void selectedStrings(List<String> selectedItems);
        void selectedIndices(List<Integer> selectedIndices);
    }


    /**
     * Replaces any earlier listener; null stops the notifications.
     */
    public void setListener(OnMultipleItemsSelectedListener listener) {
        this.listener = listener;
    }
}
