/*
 * Looks up an employee's leave for a single day through a SOAP web service and lists it in a
 * dialog. onCreate sets the layout and builds the service call with the employee ID and a from-to
 * range taken from the one leave date. It then registers the dialog as the callback and runs the
 * call. AsyncCompleted parses the reply into the shared list. A non-empty list is bound to the
 * ListView through the inner adapter and clears _bProceedToLeaveRequest, while an empty list keeps
 * the flag true and closes the dialog. The adapter reads its rows straight from that list.
 */
package drarorex.after8.hrm.ui.controls;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import drarorex.after8.core.constants.ColorConst;
import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.R;
import drarorex.after8.hrm.datamodel.transactions.LeaveRequestDaysAndSummaryDataModel;

import fenreno.DateTime;
import fenreno.TimeSpan;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.ArrayListExtensions;
import fenreno.extensions.StringExtensions;

public class DayLeaveDialog extends Dialog implements IAsyncResult
{

    /**
     * Public result of the lookup. It is true until a successful reply with at least one leave row
     * sets it false. It is left unchanged when the call reports an error or the reply's status is
     * not Successfull.
     */
    public boolean _bProceedToLeaveRequest = true;

    String _sEmployeeID = "";
    DateTime _oLeaveDate;
    Context _oContext;
    KSoap2AsmxWebServiceConnection _oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween;

    /**
     * Created empty in onCreate before the call runs, passed to ArrayListExtensions.FromXML in
     * AsyncCompleted, and read by the adapter on every getView.
     */
    ArrayList<LeaveRequestDaysAndSummaryDataModel> _oALLeaveRequestDaysAndSummaryDataModel;
    ListView _oListView;
    CustomAdapter _oCustomAdapter;

    public DayLeaveDialog(Context context, String sEmpID, DateTime oLeaveDate)
    {
        super(context);
        _oContext = context;
        _sEmployeeID = sEmpID;
        // If clone throws, the message is shown as a toast and _oLeaveDate is not assigned.
        try
        {
            _oLeaveDate = (DateTime) oLeaveDate.clone();
        }
        catch (Exception ex)
        {
            Toast.makeText(_oContext, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_detail_dialog);

        _oALLeaveRequestDaysAndSummaryDataModel = new ArrayList<>();

        // The connection object is kept in a field so that AsyncCompleted can recognise its own
        // reply by comparing it with the sender.
        _oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween");
        _oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween.AddIAsyncResult(this);
        _oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween.SetBusyIndicatorMessage("Getting Data");
        _oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween.AddParameter("RequestEmployeeID", _sEmployeeID);
        // Both bounds come from the same day formatted as dd-MMM-yyyy, passed through
        // DatePlusTime24Start for the start and DatePlusTime24End for the end.
        _oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween.AddParameter("LeaveDateFrom", StringExtensions.DatePlusTime24Start(_oLeaveDate.Format("dd-MMM-yyyy")));
        _oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween.AddParameter("LeaveDateTo", StringExtensions.DatePlusTime24End(_oLeaveDate.Format("dd-MMM-yyyy")));
        _oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween.AddSessionAutoIDParameter();
        _oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween.AddUserIDParameter();
        _oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween.Execute();

        _oListView = findViewById(R.id.LeaveDetailDialog_ListView);
    }

    @Override
    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult)
    {
        if (oSender.equals(_oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween))
        {
            // On error a toast is shown, and the dialog stays open with no adapter set and the
            // flag unchanged.
            if (oReturnResult.GetIsError())
            {
                Toast.makeText(_oContext, "Unable To Receive Data for Day Leave", Toast.LENGTH_SHORT).show();
            }
            else
            {
                // FromXML is given the list and the reply and returns a status string. Only a
                // status equal to Successfull, ignoring case, goes on; any other status does
                // nothing more.
                String xml = ArrayListExtensions.FromXML(_oALLeaveRequestDaysAndSummaryDataModel, LeaveRequestDaysAndSummaryDataModel.class, oReturnResult.GetResult(), false);

                if (xml.equalsIgnoreCase("Successfull"))
                {
                    // No leave on this day: close the dialog and let the leave request go on
                    if (_oALLeaveRequestDaysAndSummaryDataModel.size() > 0 )
                    {
                        _oCustomAdapter = new CustomAdapter();
                        _oListView.setAdapter(_oCustomAdapter);
                        _bProceedToLeaveRequest = false;
                    }
                    else
                    {
                        _bProceedToLeaveRequest = true;
                        this.dismiss();
                    }
                }
            }
        }
    }

    /**
     * getItem and getItemId return fixed values. Rows are taken by position from the outer list,
     * so getCount and getView both work from that same list.
     */
    public class CustomAdapter extends BaseAdapter
    {
        TextView _oTvLeaveType;
        TextView _oTvLeaveRequestDateTime;
        TextView _oTvFromToTime;
        TextView _oTvHalf;
        LinearLayout _oLayout;

        @Override
        public int getCount()
        {
            return _oALLeaveRequestDaysAndSummaryDataModel.size();
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {

            View oView = convertView;


            // A row view is inflated only when no recycled view is given. Because views are
            // reused, the from-to and half-day fields are always overwritten, with empty text when
            // there is no value.
            if (oView == null)
            {
                LayoutInflater oInflater = LayoutInflater.from(getContext());
                oView  = oInflater.inflate(R.layout.leave_detail_control, null);
            }

            _oTvLeaveType = oView.findViewById(R.id.LeaveDetailControl_Tv_LeaveType);
            _oTvLeaveRequestDateTime = oView.findViewById(R.id.LeaveDetailControl_Tv_DateTime);
            _oTvFromToTime = oView.findViewById(R.id.LeaveDetailControl_Tv_FromToTime);
            _oTvHalf = oView.findViewById(R.id.LeaveDetailControl_Tv_Half);
            _oLayout = oView.findViewById(R.id.LeaveDetailControl_MainLayout);
            
            // The background colour follows the final status, compared without case: Rejected is
            // orange, Pending yellow and Approved green. A null or any other status sets no
            // colour.
            if (_oALLeaveRequestDaysAndSummaryDataModel.get(position).GetFinalApprovalStatus() != null)
            {
                if (_oALLeaveRequestDaysAndSummaryDataModel.get(position).GetFinalApprovalStatus().equalsIgnoreCase("Rejected"))
                {
                    _oLayout.setBackgroundColor(ColorConst.OrangeFF5252);
                }
                else if (_oALLeaveRequestDaysAndSummaryDataModel.get(position).GetFinalApprovalStatus().equalsIgnoreCase("Pending"))
                {
                    _oLayout.setBackgroundColor(ColorConst.YellowFFC107);
                } else if (_oALLeaveRequestDaysAndSummaryDataModel.get(position).GetFinalApprovalStatus().equalsIgnoreCase("Approved"))
                {
                    _oLayout.setBackgroundColor(ColorConst.Green4CAF50);
                }
            }

            _oTvLeaveType.setText(_oALLeaveRequestDaysAndSummaryDataModel.get(position).GetLeaveType());

            try
            {
                // The last three characters of the requested-on text are dropped, so "10:30:45"
                // would show as "10:30". Text shorter than three characters, or null, throws, and
                // the catch shows the message as a toast.
                _oTvLeaveRequestDateTime.setText(_oALLeaveRequestDaysAndSummaryDataModel.get(position).GetRequestedOn().substring(0, _oALLeaveRequestDaysAndSummaryDataModel.get(position).GetRequestedOn().length() - 3));
            }
            catch (Exception ex)
            {
                Toast.makeText(_oContext, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }

            // The time range appears as "HH:mm To HH:mm" only when both times are non-null and
            // neither one's string form equals TimeSpan.Empty.
            if (_oALLeaveRequestDaysAndSummaryDataModel.get(position).GetTimeFrom() != null && !_oALLeaveRequestDaysAndSummaryDataModel.get(position).GetTimeFrom().toString().equals(TimeSpan.Empty) && _oALLeaveRequestDaysAndSummaryDataModel.get(position).GetTimeTo() != null && !_oALLeaveRequestDaysAndSummaryDataModel.get(position).GetTimeTo().toString().equals(TimeSpan.Empty))
            {
                _oTvFromToTime.setText(_oALLeaveRequestDaysAndSummaryDataModel.get(position).GetTimeFrom().Format("HH:mm", true) + " To " + _oALLeaveRequestDaysAndSummaryDataModel.get(position).GetTimeTo().Format("HH:mm", true));
            }
            else
            {
                _oTvFromToTime.setText("");
            }
            // A half-day value of None, in any case, shows nothing; any other value, such as
            // FirstHalf, is shown as given.
            if (_oALLeaveRequestDaysAndSummaryDataModel.get(position).GetHalfDay().equalsIgnoreCase("None"))
            {
                _oTvHalf.setText("");
            }
            else
            {
                _oTvHalf.setText(_oALLeaveRequestDaysAndSummaryDataModel.get(position).GetHalfDay());
            }


            return oView;
        }
    }
}
