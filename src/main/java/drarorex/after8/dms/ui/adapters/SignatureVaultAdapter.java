/*
 * Lists a user's stored signatures in a RecyclerView, one signature_vault_cardview per entry
 * showing the signature image and its creation time. Each signature is held as a Base64 string,
 * and onBindViewHolder decodes it to a Bitmap through getBitmapFromString on every bind.
 */
package drarorex.after8.dms.ui.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import drarorex.after8.dms.R;
import drarorex.after8.dms.datamodel.masters.UserSignaturesDataModel;

import fenreno.ui.ToolTipBox;

public class SignatureVaultAdapter extends RecyclerView.Adapter<SignatureVaultAdapter.Viewholder>
{
    Context _oContext;
    ArrayList<UserSignaturesDataModel> _oAlUserSignaturesDataModel;

    public SignatureVaultAdapter(Context oContext, ArrayList<UserSignaturesDataModel> oALUserSignaturesDataModel)
    {
        _oContext = oContext;
        _oAlUserSignaturesDataModel = oALUserSignaturesDataModel;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflates with the adapter's own context rather than the parent's, attaching to the
        // parent only for layout parameters.
        View oView = LayoutInflater.from(_oContext).inflate(R.layout.signature_vault_cardview, parent, false);
        Viewholder oViewholder = new Viewholder(oView);
        return oViewholder;
    }

    @Override
    public void onBindViewHolder(Viewholder holder, int position)
    {
        Bitmap oBitmap = getBitmapFromString(_oAlUserSignaturesDataModel.get(position).GetSignatureBase64());
        // The image is assigned only when decoding produced a bitmap; on failure the setter is
        // skipped.
        if (oBitmap != null)
        {
            holder.oIvSignature.setImageBitmap(oBitmap);
        }
        // Creation time prints as two-digit day, short month name, two-digit year and 24-hour time
        // with seconds.
        holder.oTVCreatedOn.setText(_oAlUserSignaturesDataModel.get(position).GetCreatedOn().Format("dd-MMM-yy HH:mm:ss"));
    }

    @Override
    public int getItemCount()
    {
        return _oAlUserSignaturesDataModel.size();
    }

    public static class Viewholder extends RecyclerView.ViewHolder
    {
        ImageView oIvSignature;
        TextView oTVCreatedOn;

        public Viewholder(View itemView)
        {
            super(itemView);
            oIvSignature = (ImageView) itemView.findViewById(R.id.SignatureVaultCardView_IvSignature);
            oTVCreatedOn = (TextView) itemView.findViewById(R.id.SignatureVaultCardView_TvCreatedOn);
        }
    }

    /**
     * Base64.decode with DEFAULT flags throws IllegalArgumentException on malformed input, and
     * decodeByteArray returns null for bytes it cannot read as an image. Both cases end with null
     * returned.
     */
    private Bitmap getBitmapFromString(String sEncodedBitmap)
    {
        Bitmap bitmap;
        try
        {
            byte[] oByteEncoded = Base64.decode(sEncodedBitmap, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(oByteEncoded, 0, oByteEncoded.length);
            if (bitmap == null)
            {
                bitmap = null;
            }
        } catch (Exception ex)
        {
            // The exception message goes to a developer tooltip instead of being thrown, so a bad
            // entry does not stop the rest of the list from binding.
            ToolTipBox.ShowDeveloperToolTip(ex.getMessage(), null);
            bitmap = null;
        }
        return bitmap;
    }
}
