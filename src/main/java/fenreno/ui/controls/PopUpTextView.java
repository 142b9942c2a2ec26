/*
 * Displays text that, on a long press, opens a "Details" dialog showing the whole text with each
 * ", " turned into a line break. Each constructor stores the context used to build the dialog and
 * attaches the same long-press listener.
 */
package fenreno.ui.controls;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class PopUpTextView extends AppCompatTextView {

    Context _oContext;

    public PopUpTextView(Context oContext) {
        super(oContext);
        this._oContext = oContext;
        setOnLongClickListener(_oOnClickListener);
    }

    public PopUpTextView(Context oContext, AttributeSet oAttributeSet) {
        super(oContext, oAttributeSet);
        this._oContext = oContext;
        setOnLongClickListener(_oOnClickListener);
    }

    public PopUpTextView(Context oContext, AttributeSet oAttributeSet, int iStyle) {
        super(oContext, oAttributeSet, iStyle);
        this._oContext = oContext;
        setOnLongClickListener(_oOnClickListener);
    }

    /**
     * Instance field initializers run before each constructor body, so this listener already
     * exists when the constructors register it.
     */
    View.OnLongClickListener _oOnClickListener =
            new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View oView)
                {
                    TextView oSelectedTextView = (TextView)oView;

                    // "A, B" becomes "A" and "B" on separate lines, which matches the summary
                    // format MultiSelectionSpinner displays.
                    String sText = oSelectedTextView.getText().toString().replace(", ", "\n");

                    AlertDialog oAlertDialog = new AlertDialog.Builder(_oContext)
                            .setTitle("Details")
                            .setMessage(sText)

                            .setPositiveButton("Ok", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface oDialog, int which)
                                {
                                    oDialog.dismiss();
                                }
                            })
                            .create();

                    oAlertDialog.show();
                    // Returning false leaves the long click unconsumed by this listener.
                    return false;
                }
            };
}
