/*
 * Binds one row of the asset table to a list item: it loads the asset's default image over HTTP
 * with Picasso, fills five text fields from named columns, and on a long press of the image opens
 * the document viewer over FTP. The image URL and the FTP path both come from the BarcodeNo column
 * through BarcodeExtensions, so both point into the same folder under the configured document
 * directory.
 */
package drarorex.after8.ams.ui.holders;

import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import drarorex.after8.ams.AppDataAMS;
import drarorex.after8.ams.R;
import drarorex.after8.ams.extensions.BarcodeExtensions;

import fenreno.AppDataBase;
import fenreno.ui.adapters.NameValueTableAdapter;
import fenreno.ui.holders.NameValueRowRecyclerViewHolder;
import fenreno.ui.pages.DynamicDocumentViewer;

public class AssetInfoRecylerViewHolder extends NameValueRowRecyclerViewHolder {
    public AssetInfoRecylerViewHolder(NameValueTableAdapter oNameValueTableAdapter, int iResourceID, View itemView) {
        super(oNameValueTableAdapter, iResourceID, itemView);
    }

    @Override
    public boolean SetValuesToControls() {
        ImageView oIvIcon = getImageViewById(R.id.PositionInfoControl_IvIcon);

        String sBarcodeNoFolderName = BarcodeExtensions.GetFolderNameFromBarcode(_oNameValueRow.GetValue("BarcodeNo"));
        // A final copy is needed so the anonymous long-click listener can capture it.
        final String sDocumentName = sBarcodeNoFolderName;

        // The URL is HTTP base + "/" + document directory + "/" + folder + "/default.png", and the
        // same drawable is shown while loading and when the load fails.
        Picasso.with(AppDataBase.CurrentBase().GetCurrentActivityContext())
                .load(AppDataAMS.GetAppConfigAMS().GetHTTPAMSURLAddress() + "/" + AppDataAMS.GetAppConfigAMS().GetFTPAMSDocumentDirectory() + "/" + sBarcodeNoFolderName + "/" + "default.png")
                .placeholder(AppDataBase.CurrentBase().GetCurrentActivityContext().getResources().getDrawable(drarorex.after8.core.R.drawable.photo_default_black_24dp))
                .error(AppDataBase.CurrentBase().GetCurrentActivityContext().getResources().getDrawable(drarorex.after8.core.R.drawable.photo_default_black_24dp))
                .into(oIvIcon);

        // Holders are reused, so each bind replaces the listener set for the previous row, since a
        // view keeps only one long-click listener.
        oIvIcon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ((DynamicDocumentViewer) AppDataBase.CurrentBase().GetCurrentActivityContext()).ShowDocumentViewer(
                        AppDataAMS.GetAppConfigAMS().GetFTPAMSHostAddress(), AppDataAMS.GetAppConfigAMS().GetFTPAMSPort(),
                        AppDataAMS.GetAppConfigAMS().GetFTPAMSUsername(), AppDataAMS.GetAppConfigAMS().GetFTPAMSPassword(),
                        AppDataAMS.GetAppConfigAMS().GetFTPAMSDocumentDirectory() + "/" + sDocumentName, AppDataAMS.GetAppConfigAMS().GetHTTPAMSURLAddress()
                );

                // Returning false leaves the long press unconsumed, so default long-press handling
                // still runs.
                return false;
            }
        });

        findTextViewAndSetText(R.id.PositionInfoControl_TvBarcodeNo, _oNameValueRow.GetValue("BarcodeNo"));
        findTextViewAndSetText(R.id.PositionInfoControl_TvPackQty, _oNameValueRow.GetValue("PackQty"));
        findTextViewAndSetText(R.id.PositionInfoControl_TvItemDescription, _oNameValueRow.GetValue("ItemDescription"));
        findTextViewAndSetText(R.id.PositionInfoControl_TvDate, _oNameValueRow.GetValue("Date"));
        findTextViewAndSetText(R.id.PositionInfoControl_TvValue, _oNameValueRow.GetValue("Value"));

        return true;
    }

    @Override
    public void SetOnLongClickPropertyBoxDialogListener(View.OnLongClickListener oOnLongClickListener)
    {
        // The property-box listener goes on the second column layout only, not on the image or the
        // whole row.
        getLinearLayoutById(R.id.PositionInfoControl_Column2).setOnLongClickListener(oOnLongClickListener);
    }
}
