/*
 * Two lists feed a scrolling list of leave-request cards, one card per request summary. Each card
 * shows the request's date range, leave type, day count, the requester's remark and a round letter
 * badge. Below these it adds one table row for each approval whose request ID matches that
 * summary. The approval list is read only while a card is bound. Every card is built fresh rather
 * than reused, so approval rows from one request never show up on another card.
 */
package drarorex.after8.hrm.ui.adapters;

import android.content.Context;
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

import java.util.ArrayList;

import drarorex.after8.hrm.R;
import drarorex.after8.hrm.constants.LeaveTypeSingleLetterConst;
import drarorex.after8.hrm.constants.color.ApprovalStatusColorConst;
import drarorex.after8.hrm.constants.color.LeaveColorConst;
import drarorex.after8.hrm.datamodel.transactions.LeaveRequestApprovalDataModel;
import drarorex.after8.hrm.datamodel.transactions.LeaveRequestSummaryDataModel;

import fenreno.DateTime;
import fenreno.extensions.StringExtensions;

public class LeaveHistoryAdapter extends RecyclerView.Adapter<LeaveHistoryAdapter.DataObjectHolder> {

    public Context _oContext;
    /**
     * Sets the item count and the order of cards; each position indexes straight into this list.
     */
    ArrayList<LeaveRequestSummaryDataModel> _oALLeaveRequestSummaryDataModel;
    /**
     * Scanned in full for every bound card and filtered by request ID, so its order sets the order
     * of the approval rows.
     */
    ArrayList<LeaveRequestApprovalDataModel> _oALLeaveRequestApprovalDataModel;

    public LeaveHistoryAdapter(ArrayList<LeaveRequestSummaryDataModel> oLstModelRequester, ArrayList<LeaveRequestApprovalDataModel> oLstModelApproval, Context oContext) {
        _oALLeaveRequestSummaryDataModel = oLstModelRequester;
        _oALLeaveRequestApprovalDataModel = oLstModelApproval;
        _oContext = oContext;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View oView = LayoutInflater.from(parent.getContext()).inflate(R.layout.leave_history_cardview, parent, false);

        DataObjectHolder dataObjectHolder = new DataObjectHolder(oView);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(final LeaveHistoryAdapter.DataObjectHolder holder, final int position) {
        try {
            // Approval rows are added to the table on each bind and never removed, so turning off
            // reuse stops a holder from piling up rows from earlier requests.
            holder.setIsRecyclable(false);
            LeaveRequestSummaryDataModel oLeaveRequestSummaryDataModel = _oALLeaveRequestSummaryDataModel.get(position);
            String sLeaveDescription = "";
            // Each end of the range is shown only when it differs from DateTime.Empty, so a
            // request with just a start shows a single timestamp, and with both shows "start  To
            // end" in the dd-MMM-yy HH:mm pattern.
            if (oLeaveRequestSummaryDataModel.GetRequestFromDateTime() != DateTime.Empty) {
                sLeaveDescription = oLeaveRequestSummaryDataModel.GetRequestFromDateTime().Format("dd-MMM-yy HH:mm");
            }
            if (oLeaveRequestSummaryDataModel.GetRequestToDateTime() != DateTime.Empty) {
                sLeaveDescription += "  To  " + oLeaveRequestSummaryDataModel.GetRequestToDateTime().Format("dd-MMM-yy HH:mm");
            }
            holder._oTVLeaveDescription.setText(sLeaveDescription);

            holder._oTvLeaveType.setText(oLeaveRequestSummaryDataModel.GetLeaveType());
            // A day count of zero or less leaves the field blank instead of showing a zero.
            if (oLeaveRequestSummaryDataModel.GetLeaveDays() > 0) {
                holder._oTvLeaveDays.setText(oLeaveRequestSummaryDataModel.GetLeaveDays() + " Days");
            } else {
                holder._oTvLeaveDays.setText("");
            }

            // The day count uses the same leave-type color as the round badge built below.
            holder._oTvLeaveDays.setTextColor(LeaveColorConst.GetColor(oLeaveRequestSummaryDataModel.GetLeaveType()));

            // The request type always shows, and the remark is appended after " , " only when it
            // is not null, whitespace or a null word.
            if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(oLeaveRequestSummaryDataModel.GetRequestRemark())) {
                holder._oTVRequesterRemark.setText(oLeaveRequestSummaryDataModel.GetRequestType() + " , " + oLeaveRequestSummaryDataModel.GetRequestRemark());
            } else {
                holder._oTVRequesterRemark.setText(oLeaveRequestSummaryDataModel.GetRequestType());
            }

            // The badge is a colored circle holding the leave type's single letter, taken from the
            // same color map as the day count.
            TextDrawable oTextdrawable = TextDrawable.builder().buildRound(String.valueOf(LeaveTypeSingleLetterConst.GetSingleLetter(oLeaveRequestSummaryDataModel.GetLeaveType())), LeaveColorConst.GetColor(oLeaveRequestSummaryDataModel.GetLeaveType()));
            holder._oIVLetter.setImageDrawable(oTextdrawable);

            for (LeaveRequestApprovalDataModel modelApproval : _oALLeaveRequestApprovalDataModel) {
                // The match compares IDs with equals on the summary's value, so a null request ID
                // there throws and falls into the catch below.
                if (oLeaveRequestSummaryDataModel.GetLeaveRequestAutoID().equals(modelApproval.GetLeaveRequestAutoID())) {
                    TableRow TR = new TableRow(_oContext);
                    TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                    TR.setLayoutParams(lp);
                    TR.setPadding(1, 2, 1, 2);
                    TextView TV_Status = new TextView(_oContext);
                    TextView TV_Note = new TextView(_oContext);
                    // Status text is colored by approval status, and the note is kept to one
                    // ellipsized line so that long remarks do not make the row taller.
                    TV_Status.setTextColor(ApprovalStatusColorConst.GetColor(modelApproval.GetApprovalStatus()));
                    TV_Status.setPadding(6, 2, 1, 2);
                    TV_Note.setPadding(4, 2, 1, 2);
                    TV_Note.setSingleLine();
                    TV_Note.setEllipsize(TextUtils.TruncateAt.END);
                    TV_Status.setText(modelApproval.GetApprovalStatus());
                    if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(modelApproval.GetApprovalRemark())) {
                        // The approver's name always shows after " by ", and the approval remark
                        // follows a comma only when it has content.
                        TV_Note.setText(" by " + modelApproval.GetApprovalEmployeeName() + ", " + modelApproval.GetApprovalRemark());
                    } else {
                        TV_Note.setText(" by " + modelApproval.GetApprovalEmployeeName());
                    }

                    TR.addView(TV_Status);
                    TR.addView(TV_Note);

                    holder._oTableLayout.addView(TR);
                }
            }

        } catch (Exception e) {
            // Any failure while binding stops the card part-way and shows the exception message as
            // a short toast, so the card may be left half filled.
            Toast.makeText(_oContext, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        // Only the summary list sets the count; an approval with no matching summary never
        // appears.
        return _oALLeaveRequestSummaryDataModel.size();
    }

    /**
     * Looks up the card's views once when the holder is created, so binding only sets their
     * content.
     */
    public static class DataObjectHolder extends RecyclerView.ViewHolder {
        public TextView _oTVLeaveDescription;
        public TextView _oTVRequesterRemark;
        public TableLayout _oTableLayout;
        ImageView _oIVLetter;
        TextView _oTvLeaveType;
        TextView _oTvLeaveDays;


        public DataObjectHolder(View itemView) {
            super(itemView);
            _oTVLeaveDescription = (TextView) itemView.findViewById(R.id.LeaveHistory_Card_TV_FromDate);
            _oTVRequesterRemark = (TextView) itemView.findViewById(R.id.LeaveHistory_Card_TV_RequesterRemark);
            _oTableLayout = (TableLayout) itemView.findViewById(R.id.LeaveHistory_TableLayout);
            _oIVLetter = (ImageView) itemView.findViewById(R.id.LeaveHistory_IVLetter);
            _oTvLeaveType = (TextView) itemView.findViewById(R.id.LeaveHistory_Card_TV_LeaveType);
            _oTvLeaveDays = (TextView) itemView.findViewById(R.id.LeaveHistory_Card_TV_LeaveDays);
        }
    }
}
