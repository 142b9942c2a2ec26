/*
 * Binds document summaries into document_approval_control cards for a RecyclerView approval queue.
 * Each bind colours the header by severity and dims cards whose next approver is not the signed-in
 * user. It also fills the type, date, description, value and category text, then rebuilds one chip
 * per hashtag. Tapping a card opens DocumentApprovalDetailActivity with that summary attached
 * under the DocumentApprovalDataModel key. The signed-in user ID is read from the session once,
 * when the adapter is constructed, and is reused for every bind after that.
 */
package drarorex.after8.dms.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import drarorex.after8.dms.R;
import drarorex.after8.dms.constants.color.ColorConst;
import drarorex.after8.dms.datamodel.masters.DocumentSummaryDataModel;
import drarorex.after8.dms.ui.activities.DocumentApprovalDetailActivity;

import fenreno.AppDataBase;
import fenreno.extensions.StringExtensions;

public class DocumentApprovalSummaryAdapter extends RecyclerView.Adapter<DocumentApprovalSummaryAdapter.ViewObjectHolder>
{
    /**
     * Overwritten on every bind, so it only ever holds the row being bound at that moment; the
     * click listener reads the list by position instead, because a later bind replaces this value.
     */
    DocumentSummaryDataModel oDocumentSummaryDataModel;
    Context _oContext;
    /**
     * Field initializer runs at construction, before the constructor body; the value is compared
     * with each row's next approver ID in onBindViewHolder.
     */
    String _sUserID = AppDataBase.CurrentBase().GetSessionDetail().GetUserID();
    ArrayList<DocumentSummaryDataModel> _oALDocumentSummaryDataModel;
    /**
     * Refers only to the most recently created chip; each chip stays alive through the hashtag
     * layout it was added to.
     */
    TextView oTVTag;

    public DocumentApprovalSummaryAdapter(Context context, ArrayList<DocumentSummaryDataModel> oALDocumentSummaryDataModel)
    {
        _oContext = context;
        _oALDocumentSummaryDataModel = oALDocumentSummaryDataModel;
    }


    @Override
    public ViewObjectHolder onCreateViewHolder(final ViewGroup parent, int viewType)
    {
        // All rows share one layout and one holder type, so viewType is not consulted.
        View oView = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_approval_control, parent, false);
        ViewObjectHolder oViewObjectHolder = new ViewObjectHolder(oView);
        return oViewObjectHolder;
    }

    @Override
    public void onBindViewHolder(ViewObjectHolder holder, final int position)
    {

        oDocumentSummaryDataModel = null;
        oDocumentSummaryDataModel = _oALDocumentSummaryDataModel.get(position);

        //Init Header
        if (oDocumentSummaryDataModel.GetDocumentSeverity().equals("Express"))
        {
            // Only the exact, case-sensitive string Express gives crimson; every other severity
            // value gets dodger blue on both the root and the header text.
            holder.oLayoutRoot.setBackgroundColor(ColorConst.Crimson);
            holder.oTvSeverityAction.setBackgroundColor(ColorConst.Crimson);

        } else
        {
            holder.oLayoutRoot.setBackgroundColor(ColorConst.DodgerBlue);
            holder.oTvSeverityAction.setBackgroundColor(ColorConst.DodgerBlue);
        }
        // Header joins action and auto ID, e.g. action Approve with ID 42 reads "Approve #42".
        holder.oTvSeverityAction.setText(oDocumentSummaryDataModel.GetDocumentAction() + " #" + oDocumentSummaryDataModel.GetDocumentAutoID());
        // Cards awaiting the signed-in user stay fully opaque; all others are drawn at half
        // opacity but keep their click listener.
        if (_sUserID.equals(oDocumentSummaryDataModel.GetNextApprovalUserID()))
        {
            holder.oLayoutRoot.setAlpha(1.0f);
        } else
        {
            holder.oLayoutRoot.setAlpha(0.5f);
        }


        holder.oTvDocumentType.setText(oDocumentSummaryDataModel.GetDocumentType());
        holder.oTvDate.setText(oDocumentSummaryDataModel.GetDocumentDate().Format("dd-MMM-yyyy"));
        holder.oTvDescription.setText(oDocumentSummaryDataModel.GetDocumentDescription());
        holder.oTvDocumentValue.setText("Value: " + StringExtensions.ToFormatedNumber(oDocumentSummaryDataModel.GetDocumentValue(), "#.####"));
        // Category and subcategory are joined with ", " and each part is added only when
        // NotIsNullWhiteSpaceOrNullWord accepts it; with only a subcategory B the text becomes ",
        // B", and with neither it is empty.
        String sCategory = "";
        if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(oDocumentSummaryDataModel.GetDocumentCategory()))
        {
            sCategory = oDocumentSummaryDataModel.GetDocumentCategory();
        }
        if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(oDocumentSummaryDataModel.GetDocumentSubCategory()))
        {
            sCategory += ", " + oDocumentSummaryDataModel.GetDocumentSubCategory();
        }
        holder.oTvCategorySubCategory.setText(sCategory);

        //Tag Code.
        String[] sTagArray = oDocumentSummaryDataModel.GetHashTagCSV().split(",");
        // Holders are recycled between rows, so the previous row's chips must be cleared first or
        // they would pile up across binds. The CSV is split on commas without trimming, so "a, b"
        // gives the pieces "a" and " b"; each piece becomes a chip only if the string check
        // accepts it.
        holder.oHashTagLayout.removeAllViews();
        for (String sTag : sTagArray)
        {
            if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(sTag))
            {
                oTVTag = new TextView(_oContext);
                // The end margin of 6 and the padding of 8 are raw pixels, while the text size 12
                // is in scaled sp, so the chip's text follows the font scale and its spacing does
                // not.
                LinearLayout.LayoutParams oLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                oLayoutParam.setMarginEnd(6);
                oTVTag.setLayoutParams(oLayoutParam);
                oTVTag.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                oTVTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                oTVTag.setBackgroundColor(ColorConst.TagBackground);
                oTVTag.setPadding(8, 8, 8, 8);
                oTVTag.setTextColor(ColorConst.Black);
                oTVTag.setMaxLines(1);
                oTVTag.setText(sTag);
                holder.oHashTagLayout.addView(oTVTag);
            }
        }

        // The listener looks up the list at click time using the position fixed at bind time.
        // Passing the model through putExtra needs DocumentSummaryDataModel to be Serializable or
        // Parcelable.
        holder.oLayoutRoot.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent oIntent = new Intent(_oContext, DocumentApprovalDetailActivity.class);
                oIntent.putExtra("DocumentApprovalDataModel", _oALDocumentSummaryDataModel.get(position));
                _oContext.startActivity(oIntent);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return _oALDocumentSummaryDataModel.size();
    }

    /**
     * Finds each child view once per inflated card, so later binds only set values on the stored
     * references.
     */
    public static class ViewObjectHolder extends RecyclerView.ViewHolder
    {
        TextView oTvDocumentType;
        TextView oTvSeverityAction;
        TextView oTvDescription;
        TextView oTvDocumentValue;
        TextView oTvCategorySubCategory;
        TextView oTvDate;
        LinearLayout oHashTagLayout;
        LinearLayout oLayoutRoot;
        LinearLayout oContentLayout;

        public ViewObjectHolder(View itemView)
        {
            super(itemView);
            oTvDocumentType = (TextView) itemView.findViewById(R.id.DocApprovalControl_TvDocumentType);
            oTvSeverityAction = (TextView) itemView.findViewById(R.id.DocApprovalControl_TvSeverityAction);
            oTvDescription = (TextView) itemView.findViewById(R.id.DocApprovalControl_TvDescription);
            oTvDocumentValue = (TextView) itemView.findViewById(R.id.DocApprovalControl_TvDocValue);
            oTvCategorySubCategory = (TextView) itemView.findViewById(R.id.DocApprovalControl_TvCategorySubCat);
            oTvDate = (TextView) itemView.findViewById(R.id.DocApprovalControl_TvDate);
            oHashTagLayout = (LinearLayout) itemView.findViewById(R.id.DocApprovalControl_LayoutForHashTag);
            oLayoutRoot = (LinearLayout) itemView.findViewById(R.id.DocApprovalControl_RootLayout);
            oContentLayout = (LinearLayout) itemView.findViewById(R.id.DocApprovalControl_ContentLayout);
        }
    }
}
