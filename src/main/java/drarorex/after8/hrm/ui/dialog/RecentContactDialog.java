/*
 * Shows recent contacts from a NameValueRow as bullet lines in an untitled dialog that cannot be
 * cancelled, and passes the tapped entry back to the activity that opened it. The constructor
 * stores the row and the context. onCreate builds one display string per entry and binds the
 * strings with an ArrayAdapter. The click handler relies on list position i matching
 * _oNameValueRow.get(i). A tap hands that entry to AddPersonFromRecentCallLog and closes the
 * dialog; the close icon only closes it.
 */
package drarorex.after8.hrm.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import drarorex.after8.hrm.R;
import drarorex.after8.hrm.ui.activities.VisitorAppointmentCreationActivity;

import fenreno.collections.NameValueEntry;
import fenreno.collections.NameValueRow;

public class RecentContactDialog extends Dialog {

    private ListView _oLVRecentCalls;
    private NameValueRow _oNameValueRow;
    private Context _oContext;

    /**
     * The context must be a VisitorAppointmentCreationActivity, because the item click handler
     * casts it to that type.
     */
    public RecentContactDialog(Context context, NameValueRow oNameValueRow) {
        super(context);
        this._oNameValueRow = oNameValueRow;
        this._oContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recent_call_list_dialog);
        // Back presses and touches outside the dialog do nothing, so the only ways out are the
        // close icon or picking an entry.
        setCancelable(false);

        findViewById(R.id.RecentCallListDialog_IvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        _oLVRecentCalls = (ListView) findViewById(R.id.RecentCallListDialog_RecentCallList);

        // Prepare list to display
        ArrayList<String> oListOfNumber = new ArrayList<>();
        String sToDisplay;
        for (NameValueEntry oNameValueEntry : _oNameValueRow) {
            // An entry with an empty name is labelled as unsaved, so name "" with value "12345"
            // displays as "• Unsaved 12345".
            if (!oNameValueEntry.GetName().isEmpty()) {
                sToDisplay = "\u2022 " + oNameValueEntry.GetName() + " " + oNameValueEntry.GetValue();
            } else {
                sToDisplay = "\u2022 Unsaved " + oNameValueEntry.GetValue();
            }
            oListOfNumber.add(sToDisplay);
        }

        _oLVRecentCalls.setAdapter(new ArrayAdapter<String>(_oContext, R.layout.recent_call_list_row, oListOfNumber));
        // The position indexes straight back into _oNameValueRow, so the adapter list must stay in
        // the row's order with one string per entry.
        _oLVRecentCalls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((VisitorAppointmentCreationActivity) _oContext).AddPersonFromRecentCallLog(_oNameValueRow.get(position));
                dismiss();
            }
        });
    }
}
