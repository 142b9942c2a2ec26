/*
 * Selection control that pairs a ComboBox with a clear icon in one row; the box takes nine parts
 * of the width and the icon one. Choosing a suggestion stores the chosen IDNameEntry, locks the
 * box and notifies an optional IListBoxSelection listener, while the icon clears the entry and
 * unlocks the box. SetAdapter supplies both the suggestion adapter and the IDNameList that SetID
 * searches, so it must run before SetID. GetID and GetName need a stored entry, which IsSelected
 * reports.
 */
package fenreno.ui.controls;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import fenreno.collections.IDNameEntry;
import fenreno.collections.IDNameList;
import fenreno.ui.adapters.AutoSuggestionIDNameListAdapter;

public class ListBox extends LinearLayout {
    private Context _oContext;
    private ComboBox _oComboBox;
    private ImageView _oIvCancel;
    private IDNameList _oIDNameList;
    /**
     * Current selection; null means nothing is chosen, which is the state after construction and
     * after the clear icon is tapped.
     */
    private IDNameEntry _oIDNameEntry;

    /**
     * Optional; item clicks skip the callback while it is null.
     */
    private IListBoxSelection _oIListBoxSelection;

    public interface IListBoxSelection {
        void OnListBoxItemClickListener(IDNameEntry oIDNameEntry);
    }

    /**
     * Each constructor repeats the same setup, so the view is complete whichever one the framework
     * or a caller uses.
     */
    public ListBox(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        _oContext = context;
        setUpView();
    }

    public ListBox(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        _oContext = context;
        setUpView();
    }

    public ListBox(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        _oContext = context;
        setUpView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ListBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        _oContext = context;
        setUpView();
    }

    public void SetCloseButtonIcon(Drawable oDrawable) {
        if (_oIvCancel != null && oDrawable != null) {
            _oIvCancel.setImageDrawable(oDrawable);
        }
    }

    public void SetAdapter(IDNameList oIDNameList) {
        _oIDNameList = oIDNameList;
        AutoSuggestionIDNameListAdapter oAutoSuggestionAdapter = new AutoSuggestionIDNameListAdapter(_oContext, _oIDNameList);
        SetAdapter(oIDNameList, oAutoSuggestionAdapter);
    }

    public void SetAdapter(IDNameList oIDNameList, AutoSuggestionIDNameListAdapter oAutoSuggestionIDNameListAdapter) {
        // The list is kept here for SetID; the inner box only receives the adapter.
        _oIDNameList = oIDNameList;
        _oComboBox.setAdapter(oAutoSuggestionIDNameListAdapter);
    }

    private void setUpView() {
        _oComboBox = new ComboBox(_oContext);
        _oComboBox.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 9f));

        _oIvCancel = new ImageView(_oContext);
        _oIvCancel.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        addView(_oComboBox);
        addView(_oIvCancel);
        _oIvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                _oComboBox.setText("");
                _oIDNameEntry = null;
                _oComboBox.setEnabled(true);
            }
        });
        _oComboBox.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The entry comes from the tapped row's tag, not from the position. A row with any
                // tag disables the box, but only an IDNameEntry tag becomes the selection and
                // reaches the listener.
                if (view.getTag() != null) {
                    _oComboBox.setEnabled(false);
                    if (view.getTag() instanceof IDNameEntry) {
                        _oIDNameEntry = (IDNameEntry) view.getTag();
                        if (_oIListBoxSelection != null) {
                            _oIListBoxSelection.OnListBoxItemClickListener((IDNameEntry) view.getTag());
                        }
                    }
                }
            }
        });
    }

    public boolean IsSelected() {
        return _oIDNameEntry != null;
    }

    public boolean SetID(String sID) {
        // Overwrites the selection even on a miss, so an unknown ID leaves nothing selected. On a
        // hit the box shows the entry's name but, unlike a tap on a suggestion, stays enabled.
        _oIDNameEntry = _oIDNameList.FindByID(sID);
        if (_oIDNameEntry != null) {
            _oComboBox.setText(_oIDNameEntry.GetName());
            return true;
        }
        return false;
    }

    /**
     * Requires a selection, so check IsSelected first; the same holds for GetName.
     */
    public String GetID() {
        return _oIDNameEntry.GetID();
    }

    public String GetName() {
        return _oIDNameEntry.GetName();
    }

    public void SetOnListBoxItemClickListener(IListBoxSelection oIListBoxSelection) {
        _oIListBoxSelection = oIListBoxSelection;
    }
}
