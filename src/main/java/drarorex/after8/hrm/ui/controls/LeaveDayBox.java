/*
 * Draws a box for one leave day, inflated from leave_day_box_control into the view itself. The
 * constructor stores the model before calling init. init reads the model to fill in the day, the
 * two-digit day of month, the leave type and an HH:mm - HH:mm time range. Both side strips take
 * the leave type's colour from LeaveColorConst, and Weekly Off and Holiday boxes get black text.
 * For a half day, one strip is then recoloured.
 */
package drarorex.after8.hrm.ui.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import drarorex.after8.hrm.R;
import drarorex.after8.hrm.constants.color.ColorConst;
import drarorex.after8.hrm.constants.color.LeaveColorConst;
import drarorex.after8.hrm.datamodel.transactions.LeaveRequestDaysDataModel;

public class LeaveDayBox extends RelativeLayout
{

    private Context _oContext;

    private TextView _oTvDate;
    private TextView _oTvDay;
    private TextView _oTvLeaveType;
    private TextView _oTvTime;
    private LeaveRequestDaysDataModel _oLeaveRequestDaysDataModel;
    private View _oViewLeft;
    private View _oViewRight;

    public LeaveDayBox(Context context, LeaveRequestDaysDataModel oLeaveRequestDaysDataModel)
    {
        super(context);

        // The model must be set before init, because init reads it at once.
        _oLeaveRequestDaysDataModel = oLeaveRequestDaysDataModel;
        init(context);
    }

    @SuppressLint("SetTextI18n")
    private void init(Context context)
    {
        _oContext = context;

        inflate(getContext(), R.layout.leave_day_box_control, this);

        _oViewLeft = findViewById(R.id.View_left);
        _oViewRight = findViewById(R.id.View_Right);
        _oTvDate = findViewById(R.id.LeaveDayBox_TV_Date);
        _oTvDay = findViewById(R.id.LeaveDayBox_TV_Day);
        _oTvLeaveType = findViewById(R.id.LeaveDayBox_TV_LeaveType);
        _oTvTime = findViewById(R.id.LeaveDayBox_TV_Time);

        _oTvDay.setText(_oLeaveRequestDaysDataModel.GetLeaveDay());
        // Only the day of month is shown, so the 5th appears as 05.
        _oTvDate.setText(_oLeaveRequestDaysDataModel.GetLeaveDate().Format( "dd"));
        _oTvLeaveType.setText(_oLeaveRequestDaysDataModel.GetLeaveType());
        _oTvTime.setText(_oLeaveRequestDaysDataModel.GetTimeFrom().Format("HH:mm", true) + " - " + _oLeaveRequestDaysDataModel.GetTimeTo().Format("HH:mm", true));
        // Both strips start in the leave type's colour. The half-day step below runs after this,
        // so its Working colour is not overwritten.
        _oViewLeft.setBackgroundColor(LeaveColorConst.GetColor(_oLeaveRequestDaysDataModel.GetLeaveType()));
        _oViewRight.setBackgroundColor(LeaveColorConst.GetColor(_oLeaveRequestDaysDataModel.GetLeaveType()));

        // Leave types are compared ignoring case, so Weekly Off and weekly off both get black
        // text; no text colour is set for other types.
        if (_oLeaveRequestDaysDataModel.GetLeaveType().equalsIgnoreCase("Weekly Off"))
        {
            _oTvLeaveType.setTextColor(ColorConst.Black);
            _oTvDay.setTextColor(ColorConst.Black);
            _oTvDate.setTextColor(ColorConst.Black);
            _oTvTime.setTextColor(ColorConst.Black);
        }
        else if (_oLeaveRequestDaysDataModel.GetLeaveType().equalsIgnoreCase("Holiday"))
        {
            _oTvLeaveType.setTextColor(ColorConst.Black);
            _oTvDay.setTextColor(ColorConst.Black);
            _oTvDate.setTextColor(ColorConst.Black);
            _oTvTime.setTextColor(ColorConst.Black);
        }

        // Half-day values are compared case-sensitively. FirstHalf turns the right strip Working
        // and SecondHalf turns the left one; None or any other value leaves both strips in the
        // leave colour.
        String sHalfDay = _oLeaveRequestDaysDataModel.GetHalfDay();

        // A half day shows the working colour on the half that is not on leave
        if (sHalfDay.equals("FirstHalf"))
        {
            _oViewRight.setBackgroundColor(ColorConst.Working);
        }
        else if (sHalfDay.equals("SecondHalf"))
        {
            _oViewLeft.setBackgroundColor(ColorConst.Working);
        }
        else if (sHalfDay.equals("None"))
        {
        }
    }
}
