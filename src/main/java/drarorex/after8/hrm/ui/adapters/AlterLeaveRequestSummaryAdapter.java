/*
 * Binds leave requests to cards in a RecyclerView. Each card shows the request's date range, leave
 * type, day count, request type and remark, and a round single-letter icon coloured by leave type,
 * with one table row for each approval whose request ID matches. The adapter holds two inputs: the
 * summary list, which sets the item count and positions, and one flat approval list shared by all
 * requests and matched to them by ID. Tapping a card gathers that request's approvals again and
 * opens the detail activity with both.
 */
package drarorex.after8.hrm.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.amulyakhare.textdrawable.TextDrawable;

import java.io.Serializable;
import java.util.ArrayList;

import drarorex.after8.hrm.R;
import drarorex.after8.hrm.constants.LeaveTypeSingleLetterConst;
import drarorex.after8.hrm.constants.color.ApprovalStatusColorConst;
import drarorex.after8.hrm.constants.color.LeaveColorConst;
import drarorex.after8.hrm.datamodel.transactions.LeaveRequestApprovalDataModel;
import drarorex.after8.hrm.datamodel.transactions.LeaveRequestSummaryDataModel;
import drarorex.after8.hrm.ui.activities.AlterLeaveRequestDetailActivity;

import fenreno.extensions.StringExtensions;

public class AlterLeaveRequestSummaryAdapter extends RecyclerView.Adapter<AlterLeaveRequestSummaryAdapter.DataObjectHolder>
{
    /**
     * Sets the positions and item count; each entry becomes one card.
     */
    private ArrayList<LeaveRequestSummaryDataModel> _oALLeaveRequestSummaryDataModel;
    /**
     * Holds approvals for every request in one list; an entry belongs to a request only through an
     * equal leave request auto ID, and entries with no matching request are never shown.
     */
    private ArrayList<LeaveRequestApprovalDataModel> _oALLeaveRequestApprovalDataModel;
    /**
     * Used to build the approval rows, show error toasts and start the detail activity.
     */
    private Context _oContext;

    public AlterLeaveRequestSummaryAdapter(ArrayList<LeaveRequestSummaryDataModel> oModelRequest, ArrayList<LeaveRequestApprovalDataModel> oModelApproval, Context oContext)
    {
        _oALLeaveRequestSummaryDataModel = oModelRequest;
        _oALLeaveRequestApprovalDataModel = oModelApproval;
        _oContext = oContext;
    }

    /**
     * Caches the card's child views once per inflated card so that binding does not search the
     * view tree again. The view found under the from-date ID receives the whole from-to range
     * text.
     */
    public static class DataObjectHolder extends RecyclerView.ViewHolder
    {
        public TextView _oTVLeaveDescription;
        public TextView _oTVRequesterRemark;
        TextView _oTvLeaveType;
        TextView _oTvLeaveDays;
        ImageView _oIVLetter;
        public TableLayout _oTableLayout;
        CardView _oCardView;

        public DataObjectHolder(View itemView)
        {
            super(itemView);

            _oTVLeaveDescription = (TextView) itemView.findViewById(R.id.LeaveHistory_Card_TV_FromDate);
            _oTVRequesterRemark = (TextView) itemView.findViewById(R.id.LeaveHistory_Card_TV_RequesterRemark);
            _oTvLeaveType = (TextView) itemView.findViewById(R.id.LeaveHistory_Card_TV_LeaveType);
            _oTvLeaveDays = (TextView) itemView.findViewById(R.id.LeaveHistory_Card_TV_LeaveDays);
            _oIVLetter = (ImageView) itemView.findViewById(R.id.LeaveHistory_IVLetter);
            _oTableLayout = (TableLayout) itemView.findViewById(R.id.LeaveHistory_TableLayout);
            _oCardView = (CardView) itemView.findViewById(R.id.LeaveHistoryCardView);
        }
    }

    /**
     * Inflates the card layout without attaching it to parent, since the RecyclerView adds the
     * returned holder's view itself; the view type argument is ignored, so every card uses the
     * same layout.
     */
    @Override
    public drarorex.after8.hrm.ui.adapters.AlterLeaveRequestSummaryAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int option) {
        // create a new view
        View oView = LayoutInflater.from(parent.getContext()).inflate(R.layout.leave_history_cardview, parent, false);

        DataObjectHolder oDataObjectHolder = new DataObjectHolder(oView);
        return oDataObjectHolder;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position)
    {
        // Any exception while binding is caught and its message shown in a short toast; fields set
        // before the failure keep their values.
        try
        {
            // A non-recyclable holder is not reused for another position, so approval rows
            // appended to its table stay with the request they were built for.
            holder.setIsRecyclable(false); //repeat issue

            final LeaveRequestSummaryDataModel oLeaveRequestSummaryDataModel = _oALLeaveRequestSummaryDataModel.get(position);

            // Both ends use the same day-month-year and 24-hour time pattern and are joined by To
            // with two spaces on each side.
            String sRequestDetail = oLeaveRequestSummaryDataModel.GetRequestFromDateTime().Format("dd-MMM-yy HH:mm") + "  To  " + oLeaveRequestSummaryDataModel.GetRequestToDateTime().Format("dd-MMM-yy HH:mm");
            holder._oTVLeaveDescription.setText(sRequestDetail) ;
            holder._oTvLeaveType.setText(oLeaveRequestSummaryDataModel.GetLeaveType());

            // Only a positive day count is shown, so 3 becomes 3 Days; zero or less leaves the
            // field empty.
            if(oLeaveRequestSummaryDataModel.GetLeaveDays() > 0 ) {
                holder._oTvLeaveDays.setText(oLeaveRequestSummaryDataModel.GetLeaveDays() + " Days");
            }else{
                holder._oTvLeaveDays.setText("");
            }

            // The day count and the letter icon take the same colour, looked up from the leave
            // type.
            holder._oTvLeaveDays.setTextColor(LeaveColorConst.GetColor(oLeaveRequestSummaryDataModel.GetLeaveType()));

            // A null or empty remark is left out, so the line reads the request type alone;
            // otherwise the type and remark are joined with a spaced comma.
            if(oLeaveRequestSummaryDataModel.GetRequestRemark() != null && !oLeaveRequestSummaryDataModel.GetRequestRemark().isEmpty())
            {
                holder._oTVRequesterRemark.setText(oLeaveRequestSummaryDataModel.GetRequestType() + " , " + oLeaveRequestSummaryDataModel.GetRequestRemark());
            }
            else {
                holder._oTVRequesterRemark.setText(oLeaveRequestSummaryDataModel.GetRequestType());
            }

            // single letter icon
            TextDrawable LeaveCodeDrawable = TextDrawable.builder().buildRound("" + LeaveTypeSingleLetterConst.GetSingleLetter(oLeaveRequestSummaryDataModel.GetLeaveType()), LeaveColorConst.GetColor(oLeaveRequestSummaryDataModel.GetLeaveType()));
            // The icon text is the leave type's single letter converted to a string and drawn on a
            // round background in the leave type's colour.
            holder._oIVLetter.setImageDrawable(LeaveCodeDrawable);

            // Scans the whole approval list for each bound card and appends one row per match, in
            // approval-list order; if the request's own ID is null, the equals call throws and
            // control passes to the catch below.
            for (LeaveRequestApprovalDataModel modelApproval : _oALLeaveRequestApprovalDataModel) {

                if((oLeaveRequestSummaryDataModel.GetLeaveRequestAutoID()).equals(modelApproval.GetLeaveRequestAutoID())) {

                    //table row inflation
                    TableRow TR = new TableRow(_oContext);

                    TableRow.LayoutParams lp = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TR.setLayoutParams(lp);
                    // Each row fills the table width and wraps its height; these padding values
                    // are in pixels.
                    TR.setPadding(1, 2, 1, 2);

                    //<editor-fold desc="TextView Inflations">
                    TextView TV_Status = new TextView(_oContext);
                    TextView TV_Note = new TextView(_oContext);
                    //</editor-fold>

                    //<editor-fold desc="Color according to ApprovalStatus">
                    TV_Status.setTextColor(ApprovalStatusColorConst.GetColor(modelApproval.GetApprovalStatus()));
                    //</editor-fold>

                    //<editor-fold desc="Padding TextView">
                    TV_Status.setPadding(6, 2, 1, 2);
                    TV_Note.setPadding(4, 2, 1, 2);
                    // The note is kept to one line and cut with an ellipsis at its end, so a long
                    // remark cannot make the row taller.
                    TV_Note.setSingleLine();
                    TV_Note.setEllipsize(TextUtils.TruncateAt.END);
                    //</editor-fold>

                    //<editor-fold desc="Setting Data">
                    TV_Status.setText(modelApproval.GetApprovalStatus());
                    // The remark is appended only when
                    // StringExtensions.NotIsNullWhiteSpaceOrNullWord accepts it; otherwise the
                    // note reads by and the approver's name.
                    if(StringExtensions.NotIsNullWhiteSpaceOrNullWord(modelApproval.GetApprovalRemark())) {
                        TV_Note.setText(" by " + modelApproval.GetApprovalEmployeeName() + ", "+modelApproval.GetApprovalRemark());
                    } else{
                        TV_Note.setText(" by " + modelApproval.GetApprovalEmployeeName());
                    }
                    //</editor-fold>

                    //<editor-fold desc="Adding To TableRow">
                    TR.addView(TV_Status);
                    TR.addView(TV_Note);
                    //</editor-fold>

                    //<editor-fold desc="Adding TableRow to TableLayout">
                    holder._oTableLayout.addView(TR);
                    //</editor-fold>

                }
            }

            // At click time the listener filters the approvals again using the position captured
            // at bind time, rather than reading the rows built above. It passes the summary as a
            // Serializable extra under LeaveRequestSummary and the matched ArrayList under
            // LeaveApprovalList.
            holder._oCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    ArrayList<LeaveRequestApprovalDataModel> oALModelApproval = new ArrayList<LeaveRequestApprovalDataModel>();
                    for (LeaveRequestApprovalDataModel oModel :_oALLeaveRequestApprovalDataModel)
                    {
                        if((oModel.GetLeaveRequestAutoID()).equals(_oALLeaveRequestSummaryDataModel.get(position).GetLeaveRequestAutoID())) {
                            oALModelApproval.add(oModel);
                        }
                    }

                    Intent i = new Intent(_oContext, AlterLeaveRequestDetailActivity.class);
                    i.putExtra("LeaveRequestSummary", (Serializable) _oALLeaveRequestSummaryDataModel.get(position));
                    i.putExtra("LeaveApprovalList", oALModelApproval);
                    _oContext.startActivity(i);
                }
            });
        }
        catch (Exception ex)
        {
            //Toast for Exception
            Toast.makeText(_oContext, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        // Only the summary list counts; the size of the approval list has no effect on how many
        // cards exist.
        return _oALLeaveRequestSummaryDataModel.size();
    }
}
