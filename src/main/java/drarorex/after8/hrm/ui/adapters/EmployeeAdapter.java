/*
 * Supplies employee cards for a list view, each showing the employee's name, an appointment time
 * and a photo loaded by employee code. Touches are sent back to the hosting activity: tapping the
 * time asks it to change that employee's visit time, and long-pressing the photo asks it to remove
 * the employee. The context passed in is cast to VisitorAppointmentCreationActivity for both
 * calls, so it must be that activity.
 */
package drarorex.after8.hrm.ui.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import drarorex.after8.hrm.R;
import drarorex.after8.hrm.datamodel.masters.EmployeeDataModelAppointment;
import drarorex.after8.hrm.ui.activities.VisitorAppointmentCreationActivity;

import fenreno.AppConfigBase;
import fenreno.extensions.StringExtensions;

public class EmployeeAdapter extends BaseAdapter
{
    /**
     * Backing list; its size is the row count, and positions index into it directly.
     */
    ArrayList<EmployeeDataModelAppointment> _oALEmployeeDataModel;
    Context _oContext;

    public  EmployeeAdapter(ArrayList<EmployeeDataModelAppointment> oALEmployeeDataModel, Context oContext)
    {
        _oALEmployeeDataModel = oALEmployeeDataModel;
        _oContext = oContext;
    }

    @Override
    public int getCount()
    {
        return _oALEmployeeDataModel.size();
    }

    @Override
    public Object getItem(int i)
    {
        return null;
    }

    @Override
    public long getItemId(int i)
    {
        // Row IDs are the positions themselves.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent)
    {
        // A new card is inflated on every call; the view passed in for reuse is not used.
        View oView = LayoutInflater.from(parent.getContext()).inflate(R.layout.employe_card_layout, parent, false);

        TextView oTVEmployeeName = (TextView) oView.findViewById(R.id.EmployeeCardLayout_TVEmployeeName);
        TextView oTVAppointmentTime = (TextView) oView.findViewById(R.id.EmployeeCardLayout_TVAppointmentTime);
        CircularImageView oIvEmployeePhoto = (CircularImageView) oView.findViewById(R.id.EmployeeCardLayout_IVEmployeeImage);

        try
        {
            EmployeeDataModelAppointment oEmployeeDataModelAppointment = _oALEmployeeDataModel.get(position);


            oTVEmployeeName.setText(oEmployeeDataModelAppointment.GetEmployeeName());
            // A missing, blank or null-word visit time is shown as 09:00.
            if(StringExtensions.IsNullWhiteSpaceOrNullWord(oEmployeeDataModelAppointment.GetVisitTime()))
            {
                oTVAppointmentTime.setText("09:00");
            }
            else
            {
                oTVAppointmentTime.setText(oEmployeeDataModelAppointment.GetVisitTime());
            }
            oTVAppointmentTime.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

            // Loads the photo from the address the current app config builds from the employee
            // code; if loading fails, the dummy user icon is shown.
            Picasso.with(_oContext).load(AppConfigBase.CurrentBase().GetUserPhoto("" + oEmployeeDataModelAppointment.GetEmployeeCode())).error(R.drawable.user_dummy_circle_black_36dp).into(oIvEmployeePhoto);

            // Both listeners look up the employee by the position captured here when they fire;
            // returning true from the long click consumes the press, so no normal click follows
            // it.
            oIvEmployeePhoto.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View v) {
                    ((VisitorAppointmentCreationActivity)_oContext).RemoveEmployee(_oALEmployeeDataModel.get(position));
                    return true;
                }
            });

            oTVAppointmentTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((VisitorAppointmentCreationActivity)_oContext).OnVisitTimeChanged(_oALEmployeeDataModel.get(position));
                }
            });

        }
        catch (Exception ex)
        {
            // Failures while filling the card are only logged, and the partly filled view is still
            // returned.
            ex.printStackTrace();
        }
        return oView;
    }
}
