/*
 * Fills a list of travel approval steps, one card per TravelApproval. Each card shows the step
 * number, mode, officer, a status coloured by its value, the remark, and the approval and email
 * timestamps reformatted to 24-hour time. An underlined resend link hands the step's approval
 * number back to the hosting TravelPlanCreationActivity. Item views are reused through
 * convertView, but every call looks the child views up again and rebinds all fields and the click
 * listener.
 */
package drarorex.after8.hrm.ui.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import drarorex.after8.hrm.R;
import drarorex.after8.hrm.constants.color.ColorConst;
import drarorex.after8.hrm.datamodel.masters.TravelApproval;
import drarorex.after8.hrm.ui.activities.TravelPlanCreationActivity;

import fenreno.DateTime;
import fenreno.extensions.StringExtensions;

public class TravelApprovalSequenceAdapter extends BaseAdapter {

    /**
     * Must be a TravelPlanCreationActivity, because the resend click casts it to that type and
     * would throw ClassCastException otherwise.
     */
    Context _oContext;
    ArrayList<TravelApproval> _oALTravelApproval;

    public TravelApprovalSequenceAdapter(Context oContext, ArrayList<TravelApproval> oALTravelApproval)
    {
        _oALTravelApproval = oALTravelApproval;
        _oContext = oContext;
    }

    @Override
    public int getCount() {
        return _oALTravelApproval.size();
    }

    @Override
    public Object getItem(int position) {
        return _oALTravelApproval.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A view is inflated only when no recycled view is offered. Otherwise the old card is
        // overwritten field by field below.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_approval_sequence_card, parent, false);
        }

        TextView oTvApprovalNo = (TextView) convertView.findViewById(R.id.TravelApprovalSequenceCard_TvApprovalNo);
        TextView oTvApprovalMode = (TextView) convertView.findViewById(R.id.TravelApprovalSequenceCard_TvApprovalMode);
        TextView oTvOfficerName = (TextView) convertView.findViewById(R.id.TravelApprovalSequenceCard_TvOfficerName);
        TextView oTvStatus = (TextView) convertView.findViewById(R.id.TravelApprovalSequenceCard_TvStatus);
        TextView oTvRemark = (TextView) convertView.findViewById(R.id.TravelApprovalSequenceCard_TvRemark);
        TextView oTvApprovalOn = (TextView) convertView.findViewById(R.id.TravelApprovalSequenceCard_TvApprovalOn);
        TextView oTvEmailOn = (TextView) convertView.findViewById(R.id.TravelApprovalSequenceCard_TvEmailOn);
        TextView oTvResendEmail = (TextView) convertView.findViewById(R.id.TravelApprovalSequenceCard_TvResendEmail);

        // ORing the flag in is harmless when a recycled view already carries it.
        oTvResendEmail.setPaintFlags(oTvResendEmail.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        TravelApproval oTravelApproval = _oALTravelApproval.get(position);

        // This final copy is what the anonymous click listener captures. Concatenating with ""
        // turns a null approval number into the text "null".
        final String sApprovalNo= "" + oTravelApproval.GetApprovalNo();

        // The "" + prefix converts each value to a String, so null getters display as the word
        // "null" rather than throwing.
        oTvApprovalNo.setText("" + oTravelApproval.GetApprovalNo());
        oTvApprovalMode.setText("" + oTravelApproval.GetApprovalMode());
        oTvOfficerName.setText("" + oTravelApproval.GetApprovalOfficerName());
        oTvStatus.setText("" + oTravelApproval.GetApprovalStatus());

        // Only the colour decision uses this normalised status. The text shown above is the raw
        // value.
        String sApprovalStatus = StringExtensions.ConvertToEmptyIfNullOrNullWord("" + oTravelApproval.GetApprovalStatus());

        // Comparisons ignore case. "Approved" is green, "Pending" is blue, and "Rejected" and
        // "Blocked" share red. Any other value sets no colour here.
        if (sApprovalStatus.equalsIgnoreCase("Approved"))
        {
            oTvStatus.setTextColor(ColorConst.Green);
        }

        if (sApprovalStatus.equalsIgnoreCase("Pending"))
        {
            oTvStatus.setTextColor(ColorConst.Blue);
        }

        if (sApprovalStatus.equalsIgnoreCase("Rejected"))
        {
            oTvStatus.setTextColor(ColorConst.RedFFCC0000);
        }

        if (sApprovalStatus.equalsIgnoreCase("Blocked"))
        {
            oTvStatus.setTextColor(ColorConst.RedFFCC0000);
        }

        oTvRemark.setText(StringExtensions.ConvertToEmptyIfNullOrNullWord("" + oTravelApproval.GetApprovalRemark()));

        String sApprovalOn = StringExtensions.ConvertToEmptyIfNullOrNullWord("" + oTravelApproval.GetApprovalOn());
        String sEmailOn = StringExtensions.ConvertToEmptyIfNullOrNullWord("" + oTravelApproval.GetEmailOn());

        // Input must be 12-hour with AM/PM, "dd-MMM-yyyy hh:mm:ss a". Output drops the seconds and
        // uses 24-hour time, so 02:30:00 PM becomes 14:30.
        oTvApprovalOn.setText(DateTime.Parse(sApprovalOn, "dd-MMM-yyyy hh:mm:ss a").Format("dd-MMM-yyyy HH:mm"));
        oTvEmailOn.setText(DateTime.Parse(sEmailOn, "dd-MMM-yyyy hh:mm:ss a").Format("dd-MMM-yyyy HH:mm"));



        // A new listener replaces the previous one on each bind, so a recycled card always resends
        // for its current item.
        oTvResendEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TravelPlanCreationActivity)_oContext).sendEmailAgainClicked(sApprovalNo);
            }
        });


        return convertView;
    }
}
