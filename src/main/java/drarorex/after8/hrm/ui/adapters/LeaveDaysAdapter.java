package drarorex.after8.hrm.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import drarorex.after8.hrm.datamodel.transactions.LeaveRequestDaysDataModel;
import drarorex.after8.hrm.ui.controls.LeaveDayBox;

/**
 * The day strip of a leave request: one LeaveDayBox per leave day, over the caller's list.
 */
public class LeaveDaysAdapter extends BaseAdapter {
    private ArrayList<LeaveRequestDaysDataModel> _oALLeaveRequestDaysDataModel;
    private Context _oContext;

    /**
     * The list is held, not copied, so the caller's changes show after notifyDataSetChanged.
     */
    public LeaveDaysAdapter(ArrayList<LeaveRequestDaysDataModel> oALLeaveRequestDaysDataModel, Context oContext) {
        _oALLeaveRequestDaysDataModel = oALLeaveRequestDaysDataModel;
        _oContext = oContext;
    }

    @Override
    public int getCount() {
        return _oALLeaveRequestDaysDataModel.size();
    }

    @Override
    public Object getItem(int position) {
        return _oALLeaveRequestDaysDataModel.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the ID, so IDs do not follow items when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each box is built for its own day, so a recycled view is not reused.
        return new LeaveDayBox(_oContext, _oALLeaveRequestDaysDataModel.get(position));
    }
}
