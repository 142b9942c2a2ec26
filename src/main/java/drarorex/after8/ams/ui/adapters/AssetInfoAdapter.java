/*
 * Binds a NameValueTable to a RecyclerView through the base NameValueTableAdapter, and supplies
 * only the row view. Each row is inflated from the asset_info_control layout and wrapped in an
 * AssetInfoRecylerViewHolder.
 */
package drarorex.after8.ams.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import drarorex.after8.ams.R;
import drarorex.after8.ams.ui.holders.AssetInfoRecylerViewHolder;

import fenreno.collections.NameValueTable;
import fenreno.ui.adapters.NameValueTableAdapter;

public class AssetInfoAdapter
        extends NameValueTableAdapter {

    public AssetInfoAdapter(Context context, NameValueTable nameValueTable) {
        super(context, nameValueTable);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public AssetInfoRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View oView = LayoutInflater.from(_oContext).inflate(R.layout.asset_info_control, parent, false);
        // Inflating with attachToRoot false leaves attaching the row to the RecyclerView itself.
        // The holder receives this adapter, the layout id and the inflated view.
        return new AssetInfoRecylerViewHolder(this, R.layout.asset_info_control, oView);
    }

}
