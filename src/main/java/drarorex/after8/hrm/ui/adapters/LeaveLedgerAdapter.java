/*
 * Fills one colored card per leave-ledger entry in a scrolling list, in the order of the list
 * passed in. Each card shows the entry date and a three-letter weekday, the leave type, credit and
 * debit days, the running balance and the remarks. The card background takes the leave type's
 * color.
 */
package drarorex.after8.hrm.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import drarorex.after8.hrm.R;
import drarorex.after8.hrm.constants.color.LeaveColorConst;
import drarorex.after8.hrm.datamodel.reports.LeaveLedgerDataModel;

import fenreno.extensions.StringExtensions;

public class LeaveLedgerAdapter extends RecyclerView.Adapter<LeaveLedgerAdapter.DataObjectHolder> {
    private ArrayList<LeaveLedgerDataModel> _oALLeaveLedgerDataModel;
    private Context _oContext;

    public LeaveLedgerAdapter(ArrayList<LeaveLedgerDataModel> oALLeaveLedgerDataModel, Context oContext) {
        _oALLeaveLedgerDataModel = oALLeaveLedgerDataModel;
        _oContext = oContext;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View oView = LayoutInflater.from(parent.getContext()).inflate(R.layout.leave_ledger_cardview, parent, false);
        DataObjectHolder oDataObjectHolder = new DataObjectHolder(oView);
        return oDataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        LeaveLedgerDataModel oLeaveLedgerDataModel = _oALLeaveLedgerDataModel.get(position);
        // The date shows only day and short month, for example "05-Mar".
        holder.oTvDate.setText(oLeaveLedgerDataModel.GetEntryDate().Format("dd-MMM"));
        // The full weekday name is cut to its first three characters, so a name shorter than three
        // characters would throw here.
        holder.oTvDay.setText(oLeaveLedgerDataModel.GetEntryDate().Format("EEEE").substring(0, 3));
        holder.oTvLeaveType.setText(oLeaveLedgerDataModel.GetLeaveType());

        // Zero credit or debit days show as blank rather than "0", so each row shows only the side
        // that moved.
        if (oLeaveLedgerDataModel.GetCreditDays() != 0)
            holder.oTvCreditDay.setText("" + oLeaveLedgerDataModel.GetCreditDays());
        else
            holder.oTvCreditDay.setText("");


        if (oLeaveLedgerDataModel.GetDebitDays() != 0)
            holder.oTvDebitDay.setText("" + oLeaveLedgerDataModel.GetDebitDays());
        else
            holder.oTvDebitDay.setText("");

        // The balance is always shown, even when it is zero.
        holder.oTvBalance.setText("" + oLeaveLedgerDataModel.GetBalance());

        // The standard remark always shows, and the optional remark is joined after " ," only when
        // it has content.
        if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(oLeaveLedgerDataModel.GetOptionalRemark())) {
            holder.oTvRemark.setText(oLeaveLedgerDataModel.GetStandardRemark() + " ," + oLeaveLedgerDataModel.GetOptionalRemark());
        } else
            holder.oTvRemark.setText(oLeaveLedgerDataModel.GetStandardRemark());

        // The approval-remark view is removed from the layout when the remark is empty, so it
        // takes no space on the card.
        if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(oLeaveLedgerDataModel.GetApprovalRemark())) {
            holder.oTvApprovalRemark.setVisibility(View.VISIBLE);
            holder.oTvApprovalRemark.setText(oLeaveLedgerDataModel.GetApprovalRemark());
        } else {
            holder.oTvApprovalRemark.setVisibility(View.GONE);
        }
        // Each card background uses the leave type's color, so entries of the same type share a
        // color.
        holder.oMainLayout.setBackgroundColor(LeaveColorConst.GetColor(oLeaveLedgerDataModel.GetLeaveType()));
    }

    @Override
    public int getItemCount() {
        return _oALLeaveLedgerDataModel.size();
    }

    public static class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView oTvDate;
        private TextView oTvDay;
        private TextView oTvLeaveType;
        private TextView oTvCreditDay;
        private TextView oTvDebitDay;
        private TextView oTvBalance;
        private TextView oTvRemark;
        private TextView oTvApprovalRemark;
        private LinearLayout oMainLayout;

        public DataObjectHolder(View itemView) {
            super(itemView);
            oTvDate = itemView.findViewById(R.id.LeaveLedger_TvDate);
            oTvDay = itemView.findViewById(R.id.LeaveLedger_TvDay);
            oTvLeaveType = itemView.findViewById(R.id.LeaveLedger_TvLeaveType);
            oTvCreditDay = itemView.findViewById(R.id.LeaveLedger_TvCreditDay);
            oTvDebitDay = itemView.findViewById(R.id.LeaveLedger_TvDebitDay);
            oTvBalance = itemView.findViewById(R.id.LeaveLedger_TvBalance);
            oTvRemark = itemView.findViewById(R.id.LeaveLedger_TvRemark);
            oTvApprovalRemark = itemView.findViewById(R.id.LeaveLedger_TvApprovalRemark);
            oMainLayout = itemView.findViewById(R.id.LeaveLedger_MainLayout);
        }
    }
}
