/*
 * Binds a list of document summaries into document_approval_control cards for a RecyclerView,
 * filling the same fields as the approval queue adapter. Each bind colours the header by severity,
 * fills type, date, description, value and category text, and rebuilds one chip per hashtag.
 * Unlike that adapter it reads no session user and dims no cards. Tapping a card opens
 * DocumentApprovalDetailActivity with the summary under DocumentApprovalDataModel plus a
 * CallerName extra set to DocumentSearcherAdapter.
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

import fenreno.extensions.StringExtensions;

public class DocumentSearcherAdapter extends RecyclerView.Adapter<DocumentSearcherAdapter.ViewObjectHolder>
{
    /**
     * Holds the row being bound only until the next bind replaces it, which is why the click
     * listener does not use it.
     */
    DocumentSummaryDataModel oDocumentSummaryDataModel;
    Context _oContext;
    ArrayList<DocumentSummaryDataModel> _oALDocumentSummaryDataModel;
    /**
     * Only the last chip created is kept here; the chips themselves belong to the holder's hashtag
     * layout.
     */
    TextView oTVTag;
    public DocumentSearcherAdapter(Context context, ArrayList<DocumentSummaryDataModel> oALDocumentSummaryDataModel)
    {
        _oContext = context;
        _oALDocumentSummaryDataModel = oALDocumentSummaryDataModel;
    }


    @Override
    public ViewObjectHolder onCreateViewHolder(final ViewGroup parent, int viewType)
    {
        // One layout and one holder type serve every position, so viewType goes unused.
        View oView = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_approval_control,parent,false);
        ViewObjectHolder oViewObjectHolder=new ViewObjectHolder(oView);
        return oViewObjectHolder;
    }

    @Override
    public void onBindViewHolder(ViewObjectHolder holder, final int position)
    {

        oDocumentSummaryDataModel=null;
        oDocumentSummaryDataModel=_oALDocumentSummaryDataModel.get(position);

        //Init Header
        if(oDocumentSummaryDataModel.GetDocumentSeverity().equals("Express"))
        {
            // The severity comparison is exact and case-sensitive; only Express turns root and
            // header crimson, and any other value turns them dodger blue.
            holder.oLayoutRoot.setBackgroundColor(ColorConst.Crimson);
            holder.oTvSeverityAction.setBackgroundColor(ColorConst.Crimson);

        }
        else
        {
            holder.oLayoutRoot.setBackgroundColor(ColorConst.DodgerBlue);
            holder.oTvSeverityAction.setBackgroundColor(ColorConst.DodgerBlue);
        }
        // Header text is action then " #" then auto ID, e.g. Review with ID 7 shows "Review #7".
        holder.oTvSeverityAction.setText(oDocumentSummaryDataModel.GetDocumentAction() +" #"+ oDocumentSummaryDataModel.GetDocumentAutoID());

        holder.oTvDocumentType.setText(oDocumentSummaryDataModel.GetDocumentType());
        holder.oTvDate.setText(oDocumentSummaryDataModel.GetDocumentDate().Format("dd-MMM-yyyy"));
        holder.oTvDescription.setText(oDocumentSummaryDataModel.GetDocumentDescription());
        holder.oTvDocumentValue.setText("Value: "+StringExtensions.ToFormatedNumber(oDocumentSummaryDataModel.GetDocumentValue(),"#.####"));
        // Each part is kept only if NotIsNullWhiteSpaceOrNullWord accepts it and they are joined
        // with ", ", so a lone subcategory C displays as ", C" and two accepted parts A and C as
        // "A, C".
        String sCategory="";
        if(StringExtensions.NotIsNullWhiteSpaceOrNullWord(oDocumentSummaryDataModel.GetDocumentCategory()))
        {
            sCategory = oDocumentSummaryDataModel.GetDocumentCategory();
        }
        if(StringExtensions.NotIsNullWhiteSpaceOrNullWord(oDocumentSummaryDataModel.GetDocumentSubCategory()))
        {
            sCategory += ", " + oDocumentSummaryDataModel.GetDocumentSubCategory();
        }
        holder.oTvCategorySubCategory.setText(sCategory);

        //Tag Code.
        String[]  sTagArray=oDocumentSummaryDataModel.GetHashTagCSV().split(",");
        // The recycled holder still carries chips from its last row, so they are removed before
        // new ones are added. Split pieces are not trimmed, so a space after a comma stays at the
        // front of the chip text if the piece passes the check.
        holder.oHashTagLayout.removeAllViews();
        for(String sTag : sTagArray)
        {
            if(StringExtensions.NotIsNullWhiteSpaceOrNullWord(sTag))
            {
                oTVTag = new TextView(_oContext);
                // Margin 6 and padding 8 are in pixels, while size 12 is in sp, so only the text
                // scales with the user's font setting.
                LinearLayout.LayoutParams oLayoutParam=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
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

        // The click handler reads the list entry at the position captured during this bind, and
        // the model must be Serializable or Parcelable for putExtra to accept it.
        holder.oLayoutRoot.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent oIntent=new Intent(_oContext, DocumentApprovalDetailActivity.class);
                oIntent.putExtra("DocumentApprovalDataModel", _oALDocumentSummaryDataModel.get(position));
                // This extra records which adapter started the detail screen; the approval queue
                // adapter sends the same screen without it.
                oIntent.putExtra("CallerName", "DocumentSearcherAdapter");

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
     * Resolves the card's child views once at creation so that binding only assigns text, colours
     * and chips.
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
            oTvDocumentType =(TextView)itemView.findViewById(R.id.DocApprovalControl_TvDocumentType);
            oTvSeverityAction  =(TextView)itemView.findViewById(R.id.DocApprovalControl_TvSeverityAction);
            oTvDescription  =(TextView)itemView.findViewById(R.id.DocApprovalControl_TvDescription);
            oTvDocumentValue  =(TextView)itemView.findViewById(R.id.DocApprovalControl_TvDocValue);
            oTvCategorySubCategory =(TextView)itemView.findViewById(R.id.DocApprovalControl_TvCategorySubCat);
            oTvDate  =(TextView)itemView.findViewById(R.id.DocApprovalControl_TvDate);
            oHashTagLayout  =(LinearLayout)itemView.findViewById(R.id.DocApprovalControl_LayoutForHashTag);
            oLayoutRoot =(LinearLayout)itemView.findViewById(R.id.DocApprovalControl_RootLayout);
            oContentLayout=(LinearLayout)itemView.findViewById(R.id.DocApprovalControl_ContentLayout);
        }
    }
}
