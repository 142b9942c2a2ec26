/*
 * Shows leave requests awaiting approval as cards in a RecyclerView, one card per element of the
 * supplied list. Each bind fills the applicant name, date range, leave type, day count, remark and
 * a round letter icon coloured by leave type. It then sets a card click that opens
 * LeaveApprovalDetailActivity with that request passed as a serializable extra. Exceptions during
 * binding or launching are shown as a short toast with their message.
 */
package drarorex.after8.hrm.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amulyakhare.textdrawable.TextDrawable;

import java.io.Serializable;
import java.util.ArrayList;

import drarorex.after8.hrm.R;
import drarorex.after8.hrm.constants.LeaveTypeSingleLetterConst;
import drarorex.after8.hrm.constants.color.LeaveColorConst;
import drarorex.after8.hrm.datamodel.transactions.LeaveRequestSummaryDataModel;
import drarorex.after8.hrm.ui.activities.LeaveApprovalDetailActivity;

import fenreno.DateTime;

public class LeaveApprovalSummaryAdapter extends RecyclerView.Adapter<LeaveApprovalSummaryAdapter.DataObjectHolder> {

    private ArrayList<LeaveRequestSummaryDataModel> _oALLeaveRequestSummaryDataModel;
    /**
     * Used for toasts and to start the detail activity; it need not be an Activity, which is why
     * the intent gets the new-task flag.
     */
    public Context _oContext;

    /**
     * Looks up each card's views once when the holder is created, so binds only set content.
     */
    public static class DataObjectHolder extends RecyclerView.ViewHolder {
        public TextView _oTVApplicantName, _oTVFromDate, _oTVRemark, _oTvLeaveType, _oTvLeaveDays;
        public LinearLayout _oLayoutMain;
        public CardView _oCardView;
        ImageView _oIVLetter;
        public DataObjectHolder(View itemView) {
            super(itemView);
            _oTVApplicantName = (TextView) itemView.findViewById(R.id.LeaveApproval_Card_TV_Name);
            _oTVFromDate = (TextView) itemView.findViewById(R.id.LeaveApproval_Card_TV_FromDate);
            _oTVRemark = (TextView) itemView.findViewById(R.id.LeaveApproval_Card_TV_Remark);
            _oCardView = (CardView) itemView.findViewById(R.id.LeaveApprovalCardView);
            _oTvLeaveType = (TextView) itemView.findViewById(R.id.LeaveApproval_Card_TV_LeaveType);
            _oTvLeaveDays = (TextView) itemView.findViewById(R.id.LeaveApproval_Card_TV_LeaveDays);
            _oIVLetter = (ImageView) itemView.findViewById(R.id.LeaveApproval_Card__IVLetter);
        }
    }

    public LeaveApprovalSummaryAdapter(ArrayList<LeaveRequestSummaryDataModel> oLstModel, Context oContext) {
        _oALLeaveRequestSummaryDataModel = oLstModel;
        _oContext = oContext;
    }

    /**
     * Inflated with the parent for layout params but not attached, since RecyclerView attaches
     * item views itself.
     */
    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View oView = LayoutInflater.from(parent.getContext()).inflate(R.layout.leave_request_cardview, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(oView);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {

        // An exception anywhere in the bind stops it at that step, leaving the card partly filled,
        // and its message is shown as a toast.
        try {
            LeaveRequestSummaryDataModel oModelHolder = _oALLeaveRequestSummaryDataModel.get(position);
            holder._oTVApplicantName.setText(oModelHolder.GetRequestEmployeeName());

            // Dates use dd-MMM-yy HH:mm. Both present give "from To to"; an Empty to-date leaves
            // only the from-date; an Empty from-date leaves the text starting with " To ".
            String sLeaveDetail = "";

            if (oModelHolder.GetRequestFromDateTime() != DateTime.Empty) {
                sLeaveDetail = oModelHolder.GetRequestFromDateTime().Format("dd-MMM-yy HH:mm");
            }

            if (oModelHolder.GetRequestToDateTime() != DateTime.Empty) {
                sLeaveDetail += " To " + oModelHolder.GetRequestToDateTime().Format("dd-MMM-yy HH:mm");
            }

            holder._oTVFromDate.setText(sLeaveDetail);
            holder._oTvLeaveType.setText(oModelHolder.GetLeaveType());

            // Zero or negative counts leave the field blank, so only positive counts get the "
            // Days" suffix.
            if (oModelHolder.GetLeaveDays() > 0) {
                holder._oTvLeaveDays.setText(oModelHolder.GetLeaveDays() + " Days");
            } else {
                holder._oTvLeaveDays.setText("");
            }
            holder._oTvLeaveDays.setTextColor(LeaveColorConst.GetColor(oModelHolder.GetLeaveType()));

            // A null remark shows just the request type.
            if (oModelHolder.GetRequestRemark() != null) {
                // The remark is appended only when its trimmed length exceeds 4. " ok " trims to 2
                // and shows the request type alone; a longer remark shows as "type, remark", using
                // the untrimmed text.
                if (oModelHolder.GetRequestRemark().trim().length() > 4) {
                    holder._oTVRemark.setText(oModelHolder.GetRequestType() + ", " + oModelHolder.GetRequestRemark());
                } else {
                    holder._oTVRemark.setText(oModelHolder.GetRequestType());
                }
            } else {
                holder._oTVRemark.setText(oModelHolder.GetRequestType());
            }

            // The letter and the fill colour are both looked up from the leave type name.
            holder._oIVLetter.setImageDrawable(TextDrawable.builder().buildRound(String.valueOf(LeaveTypeSingleLetterConst.GetSingleLetter(oModelHolder.GetLeaveType())), LeaveColorConst.GetColor(oModelHolder.GetLeaveType())));


            // A new listener is set on every bind, replacing the one left from the view's previous
            // item; it captures the position this bind received.
            holder._oCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent i = new Intent(_oContext, LeaveApprovalDetailActivity.class);
                        // Starting an activity from a Context that is not an Activity requires a
                        // new task, and _oContext may be any Context.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The model is cast to Serializable; if it is not one, the
                        // ClassCastException is caught below and shown as a toast.
                        i.putExtra("LeaveApprovalDataModel", (Serializable) _oALLeaveRequestSummaryDataModel.get(position));
                        _oContext.startActivity(i);
                    } catch (Exception e) {
                        Toast.makeText(_oContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } catch (Exception e) {
            Toast.makeText(_oContext, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        return _oALLeaveRequestSummaryDataModel.size();
    }

}
