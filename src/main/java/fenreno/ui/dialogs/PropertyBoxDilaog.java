/*
 * Shows one NameValueRow in a PropertyBox inside a cancellable dialog. Show stores the row before
 * calling show(), so the first show, which runs onCreate, binds that stored row while building the
 * layout. Later calls rebind the existing box directly.
 */
package fenreno.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.widget.LinearLayout;

import fenreno.collections.NameValueRow;
import fenreno.ui.controls.PropertyBox;

public class PropertyBoxDilaog extends AppCompatDialog {
    NameValueRow _oNameValueRow;
    PropertyBox _oPropertyBox;
    Context _oContext;

    public PropertyBoxDilaog(Context context) {
        super(context);
        _oContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("Detail Properties");
        setCancelable(true);

        LinearLayout oLayoutMain = new LinearLayout(_oContext);
        oLayoutMain.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        oLayoutMain.setOrientation(LinearLayout.VERTICAL);

        _oPropertyBox = new PropertyBox(_oContext);
        _oPropertyBox.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Binds whatever row Show stored, which is null if the dialog is shown without going
        // through Show.
        _oPropertyBox.BindData(_oNameValueRow);
        _oPropertyBox.setPadding(10, 10, 10, 10);

        oLayoutMain.addView(_oPropertyBox);

        setContentView(oLayoutMain);
    }

    public void Show(NameValueRow oNameValueRow) {
        _oNameValueRow = oNameValueRow;

        // The box exists only after onCreate, so before the first show this step is skipped and
        // onCreate does the binding instead.
        if (_oPropertyBox != null)
            _oPropertyBox.BindData(_oNameValueRow);

        show();
    }
}
