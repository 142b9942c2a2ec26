/*
 * Text field with drop-down suggestions drawn from an IDNameList through
 * AutoSuggestionIDNameListAdapter. The two convenience SetAdapter overloads build that adapter and
 * funnel into the three-argument one, which remembers the list and hands the adapter to the
 * framework. IsInList then checks the typed text against the remembered list.
 */
package fenreno.ui.controls;

import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.InputType;
import android.util.AttributeSet;

import java.util.ArrayList;

import fenreno.collections.IDNameEntry;
import fenreno.collections.IDNameList;
import fenreno.ui.adapters.AutoSuggestionIDNameListAdapter;

public class ComboBox extends AppCompatAutoCompleteTextView {

    private Context _oContext;
    private IDNameList _oIDNameList;
    private IDNameEntry _oIDNameEntry;

    public ComboBox(Context context) {
        super(context);
        init(context);
    }

    public ComboBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ComboBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context oContext) {
        _oContext = oContext;
        // Plain text input with the keyboard's own word suggestions turned off, so only the
        // adapter's drop-down offers choices.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    /**
     * Each string becomes an entry whose ID and name are both that string, so text picked from the
     * drop-down also matches as an ID.
     */
    public IDNameList PrepareIDNameList(ArrayList<String> oALItem) {
        IDNameList oIDNameList = new IDNameList();
        for (String sName : oALItem) {
            oIDNameList.add(new IDNameEntry(sName, sName));
        }
        return oIDNameList;
    }

    public void SetAdapter(ArrayList<String> oALItem) {
        _oIDNameList = PrepareIDNameList(oALItem);
        AutoSuggestionIDNameListAdapter oAutoSuggestionAdapter = new AutoSuggestionIDNameListAdapter(_oContext, _oIDNameList);
        SetAdapter(_oIDNameList, oAutoSuggestionAdapter);
    }

    public void SetAdapter(IDNameList oIDNameList) {
        _oIDNameList = oIDNameList;
        AutoSuggestionIDNameListAdapter oAutoSuggestionAdapter = new AutoSuggestionIDNameListAdapter(_oContext, _oIDNameList);
        SetAdapter(_oIDNameList, oAutoSuggestionAdapter);
    }

    public void SetAdapter(IDNameList oIDNameList, AutoSuggestionIDNameListAdapter oAutoSuggestionIDNameListAdapter) {
        _oIDNameList = oIDNameList;
        setAdapter(oAutoSuggestionIDNameListAdapter);
    }

    /**
     * Looks the current text up as an ID, not as a name; with a list made from strings, typing
     * "Red" finds the entry ("Red", "Red"). Returns false while no list has been set.
     */
    public boolean IsInList() {
        boolean bInList = false;
        if (_oIDNameList != null) {
            IDNameEntry oIDNameEntry = _oIDNameList.FindByID(getText().toString());
            if (oIDNameEntry != null) {
                bInList = true;
            }
        }

        return bInList;
    }
}
