/*
 * Shows the status of one leave request, whose ID is read from shared preferences under
 * "NotificationClickReferenceID", and closes at once if that ID is blank. onCreate starts two web
 * service calls, one for the request summary and one for its individual days. Both report back to
 * AsyncCompleted, which tells them apart by comparing the sender with the stored connection
 * objects. When the summary arrives, its first row becomes the current request, the header views
 * are filled, and a third call fetches the same employee's leaves within the request period. The
 * summary list is shared: it holds the current request at index 0, takes the other leaves from the
 * third call, and backs the inner adapter's rows.
 */
package drarorex.after8.hrm.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;

import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.R;
import drarorex.after8.hrm.constants.color.ColorConst;
import drarorex.after8.hrm.datamodel.transactions.LeaveRequestDaysAndSummaryDataModel;
import drarorex.after8.hrm.datamodel.transactions.LeaveRequestDaysDataModel;
import drarorex.after8.hrm.ui.adapters.LeaveDaysAdapter;

import fenreno.DateTime;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.ArrayListExtensions;
import fenreno.extensions.StringExtensions;
import fenreno.io.SharedPreferences;

/**
 * Implements IAsyncResult so that each connection created here can call AsyncCompleted back with
 * its result.
 */
public class LeaveRequestStatusActivity extends AppCompatActivity implements IAsyncResult
{
    /**
     * These are kept as fields so AsyncCompleted can find out which call finished by testing
     * equality with the sender. The third connection is created only after the summary has
     * arrived.
     */
    KSoap2AsmxWebServiceConnection _oSelectAllFromLeaveRequestSummaryWhereLeaveRequestAutoID;
    KSoap2AsmxWebServiceConnection _oSelectAllFromLeaveRequestDaysAndEmployeeAttendanceWhereLeaveRequestAutoID;
    KSoap2AsmxWebServiceConnection _oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween;

    /**
     * The summary call fills this list first and the period call appends to it later.
     * CustomAdapterForLeavesBetweenPeriod reads it directly, so index 0 holds the current request.
     */
    ArrayList<LeaveRequestDaysAndSummaryDataModel> _oALLeaveRequestDaysAndSummaryDataModel;
    ArrayList<LeaveRequestDaysDataModel> _oALLeaveRequestDaysDataModel;

    /**
     * Set from the first summary row. getLeaveApprovalDetail reads it both for the header and for
     * the period call's parameters.
     */
    LeaveRequestDaysAndSummaryDataModel _oLeaveRequestDaysAndSummaryDataModel;

    TextView _oTvApplicantName, _oTvLeave, _oTvApplicantOptionalRemark, _oTvAttachedDocument, _oTvFinalLeaveStatus;
    TextView _oTvNoLeaveApproval;
    /**
     * Left null when the preference key is absent.
     */
    String _sLeaveRequestAutoID;
    HListView _oHListForLeaveRequestDays;
    ListView _oListViewForRequestBetweenDays;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
		
		setContentView(R.layout.leave_request_status_activity);
        
        try
        {
            _oTvApplicantName = (TextView) findViewById(R.id.LRS_TV_ApplicantName);
            _oTvLeave = (TextView) findViewById(R.id.LRS_TV_Leave);
            _oTvApplicantOptionalRemark = (TextView) findViewById(R.id.LRS_Tv_ApplicantOptRemark);
            _oTvAttachedDocument = (TextView) findViewById(R.id.LRS_Tv_AttachDocument);
            _oTvNoLeaveApproval = (TextView) findViewById(R.id.LRS_Tv_LblNoLeaveApplied);
            _oTvFinalLeaveStatus = (TextView) findViewById(R.id.LRS_Tv_FinalLeaveStatus);
            _oHListForLeaveRequestDays = (HListView) findViewById(R.id.LRS_hListView);
            _oListViewForRequestBetweenDays = (ListView) findViewById(R.id.LRS_LeaveApprovalListView);
            // Both lists are created before any call starts, because the callbacks parse into
            // them.
            _oALLeaveRequestDaysAndSummaryDataModel = new ArrayList<LeaveRequestDaysAndSummaryDataModel>();
            _oALLeaveRequestDaysDataModel = new ArrayList<LeaveRequestDaysDataModel>();

            if(SharedPreferences.Default().Contains("NotificationClickReferenceID"))
            {
                _sLeaveRequestAutoID = SharedPreferences.Default().GetString("NotificationClickReferenceID");
            }

            // Without an ID there is nothing to query, so the activity closes without starting any
            // call.
            if(StringExtensions.IsNullWhiteSpaceOrNullWord(_sLeaveRequestAutoID))
            {
                finish();
            }
            else
            {
                // The summary and days calls are started back to back, and each is handled on its
                // own in AsyncCompleted. The days list does not depend on the summary.
                _oSelectAllFromLeaveRequestSummaryWhereLeaveRequestAutoID = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromLeaveRequestSummaryWhereLeaveRequestAutoID");
                _oSelectAllFromLeaveRequestSummaryWhereLeaveRequestAutoID.AddIAsyncResult(this);
                _oSelectAllFromLeaveRequestSummaryWhereLeaveRequestAutoID.SetBusyIndicatorMessage("Getting Leave Summary Data");
                _oSelectAllFromLeaveRequestSummaryWhereLeaveRequestAutoID.AddParameter("LeaveRequestAutoID", _sLeaveRequestAutoID);
                _oSelectAllFromLeaveRequestSummaryWhereLeaveRequestAutoID.AddSessionAutoIDParameter();
                _oSelectAllFromLeaveRequestSummaryWhereLeaveRequestAutoID.AddUserIDParameter();
                _oSelectAllFromLeaveRequestSummaryWhereLeaveRequestAutoID.Execute();

                _oSelectAllFromLeaveRequestDaysAndEmployeeAttendanceWhereLeaveRequestAutoID = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromLeaveRequestDaysAndEmployeeAttendanceWhereLeaveRequestAutoID");
                _oSelectAllFromLeaveRequestDaysAndEmployeeAttendanceWhereLeaveRequestAutoID.AddIAsyncResult(this);
                _oSelectAllFromLeaveRequestDaysAndEmployeeAttendanceWhereLeaveRequestAutoID.SetBusyIndicatorMessage("Getting Leave Days");
                _oSelectAllFromLeaveRequestDaysAndEmployeeAttendanceWhereLeaveRequestAutoID.AddParameter("LeaveRequestAutoID", _sLeaveRequestAutoID);
                _oSelectAllFromLeaveRequestDaysAndEmployeeAttendanceWhereLeaveRequestAutoID.AddSessionAutoIDParameter();
                _oSelectAllFromLeaveRequestDaysAndEmployeeAttendanceWhereLeaveRequestAutoID.AddUserIDParameter();
                _oSelectAllFromLeaveRequestDaysAndEmployeeAttendanceWhereLeaveRequestAutoID.Execute();
            }
        }
        catch(Exception e)
        {
            // Any failure while looking up views or setting up calls shows its message and closes
            // the activity.
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Called from the summary callback once the current request is set. Fills the header views and
     * then starts the period call, which needs the employee ID and dates that only the summary
     * supplies.
     */
    private void getLeaveApprovalDetail()
    {
        if(_oLeaveRequestDaysAndSummaryDataModel != null)
        {
            // In the leave line below, 3 leave days of type Sick gives "3 Days Sick Leave", while
            // 0 days gives just "Sick Leave".
            _oTvApplicantName.setText(_oLeaveRequestDaysAndSummaryDataModel.GetRequestEmployeeName());

            /*
            * Show Leave request type with optional leave days requested
            * */
            if(_oLeaveRequestDaysAndSummaryDataModel.GetLeaveDays() > 0)
                _oTvLeave.setText(_oLeaveRequestDaysAndSummaryDataModel.GetLeaveDays() + " Days " + _oLeaveRequestDaysAndSummaryDataModel.GetLeaveType() + " Leave");
            else
             _oTvLeave.setText(_oLeaveRequestDaysAndSummaryDataModel.GetLeaveType() + " Leave");

            // A null remark leaves the remark view untouched. A remark of one non-blank character
            // counts as absent: " x " trims to length 1, so only the request type is shown.
            if (_oLeaveRequestDaysAndSummaryDataModel.GetRequestRemark() != null)
            {
                if (_oLeaveRequestDaysAndSummaryDataModel.GetRequestRemark().trim().length() > 1)
                    _oTvApplicantOptionalRemark.setText(_oLeaveRequestDaysAndSummaryDataModel.GetRequestType() + " , " + _oLeaveRequestDaysAndSummaryDataModel.GetRequestRemark());
                else
                    _oTvApplicantOptionalRemark.setText(_oLeaveRequestDaysAndSummaryDataModel.GetRequestType());
            }

            // The attached-document label is only ever made visible here, never hidden. That
            // happens when the type is Sick in any letter case and there are 3 or more days; 2
            // sick days leave it at its layout default.
            if (_oLeaveRequestDaysAndSummaryDataModel.GetLeaveType().equalsIgnoreCase("Sick") && _oLeaveRequestDaysAndSummaryDataModel.GetLeaveDays() >= 3)
                _oTvAttachedDocument.setVisibility(View.VISIBLE);

            _oTvFinalLeaveStatus.setText(_oLeaveRequestDaysAndSummaryDataModel.GetFinalApprovalStatus());
        }

        try
        {/**
         *Below will list other Leave taken by user between Request period of present/selected
        */
            _oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween");
            _oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween.AddIAsyncResult(this);
            _oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween.SetBusyIndicatorMessage("Getting Leaves Data During Applied Period");
            // The employee ID scopes the search. A date bound is added only when the request has
            // that date, so an empty from or to date sends no bound for that side.
            _oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween.AddParameter("RequestEmployeeID", _oLeaveRequestDaysAndSummaryDataModel.GetRequestEmployeeID());

            if(_oLeaveRequestDaysAndSummaryDataModel.GetRequestFromDateTime() != DateTime.Empty)
                _oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween.AddParameter("LeaveDateFrom", StringExtensions.DatePlusTime24Start(_oLeaveRequestDaysAndSummaryDataModel.GetRequestFromDateTime().Format("dd-MMM-yyyy")));

            if(_oLeaveRequestDaysAndSummaryDataModel.GetRequestToDateTime() != DateTime.Empty)
                _oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween.AddParameter("LeaveDateTo", StringExtensions.DatePlusTime24End(_oLeaveRequestDaysAndSummaryDataModel.GetRequestToDateTime().Format("dd-MMM-yyyy")));

            _oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween.AddSessionAutoIDParameter();
            _oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween.AddUserIDParameter();
            _oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween.Execute();
        }
        catch(Exception ex)
        {
            // A failure here only shows a toast, and the header already filled stays on screen.
            Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT ).show();
        }
    }

    @Override
    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult)
    {
        // Each branch matches the sender against one stored connection. Results with GetIsError
        // set are ignored without any message.
        if(oSender.equals(_oSelectAllFromLeaveRequestSummaryWhereLeaveRequestAutoID))
        {
            if(!oReturnResult.GetIsError())
            {
                // FromXML fills the shared list and returns a status string. Only the exact text
                // "Successfull" counts as success here, compared case-sensitively, unlike the
                // other two branches.
                String sResult = ArrayListExtensions.FromXML(_oALLeaveRequestDaysAndSummaryDataModel, LeaveRequestDaysAndSummaryDataModel.class, oReturnResult.GetResult(), false);
                {
                    if(sResult.equals("Successfull") && !_oALLeaveRequestDaysAndSummaryDataModel.isEmpty())
                    {
                        // Only the first row is used as the current request. It must be assigned
                        // before getLeaveApprovalDetail runs, because that method reads it.
                        _oLeaveRequestDaysAndSummaryDataModel = _oALLeaveRequestDaysAndSummaryDataModel.get(0);
                        getLeaveApprovalDetail();
                    }
                }
            }
        }
        else if(oSender.equals(_oSelectAllFromLeaveRequestDaysAndEmployeeAttendanceWhereLeaveRequestAutoID))
        {
            if(!oReturnResult.GetIsError())
            {
                String sResult = ArrayListExtensions.FromXML(_oALLeaveRequestDaysDataModel, LeaveRequestDaysDataModel.class, oReturnResult.GetResult(), false);
                {
                    if(sResult.equalsIgnoreCase("Successfull"))
                    {
                        try
                        {
                            // The horizontal list shows the days in the order they were loaded.
                            // Any adapter error is swallowed, which leaves the list without an
                            // adapter.
                            LeaveDaysAdapter oLeaveDaysAdapter = new LeaveDaysAdapter(_oALLeaveRequestDaysDataModel, this);
                            _oHListForLeaveRequestDays.setAdapter(oLeaveDaysAdapter);
                        }
                        catch(Exception ex){ }
                    }
                }
            }
        }
        else if(oSender.equals(_oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween))
        {
            if(!oReturnResult.GetIsError())
            {
                // Parsed into a temporary list so the current request, already at index 0 of the
                // shared list, is not added a second time.
                ArrayList<LeaveRequestDaysAndSummaryDataModel> oLstTemp = new ArrayList<>();
                {
                    if(ArrayListExtensions.FromXML(oLstTemp, LeaveRequestDaysAndSummaryDataModel.class, oReturnResult.GetResult(), false).equalsIgnoreCase("Successfull"))
                    {
                        // The current request is already in the list; add only the other ones
                        for (LeaveRequestDaysAndSummaryDataModel oModel: oLstTemp)
                        {
                            // If the period returns requests A, B and the current C, only A and B
                            // are appended, so the rows become C, A, B.
                            if(!oModel.GetLeaveRequestAutoID().equals(_oLeaveRequestDaysAndSummaryDataModel.GetLeaveRequestAutoID()))
                                _oALLeaveRequestDaysAndSummaryDataModel.add(oModel);
                        }

                        if(_oALLeaveRequestDaysAndSummaryDataModel.size() > 0)
                        {
                            // The adapter reads the shared list directly, so it is built only
                            // after appending has finished.
                            CustomAdapterForLeavesBetweenPeriod oAdapter = new CustomAdapterForLeavesBetweenPeriod(this);
                            _oListViewForRequestBetweenDays.setAdapter(oAdapter);

                            _oTvNoLeaveApproval.setVisibility(View.GONE);
                        }
                        else
                            _oTvNoLeaveApproval.setVisibility(View.VISIBLE);
                    }
                    else
                        _oTvNoLeaveApproval.setVisibility(View.GONE);
                }
            }
        }
    }

    public class CustomAdapterForLeavesBetweenPeriod extends BaseAdapter
    {
        Context _oContext;
        /**
         * These row view references are held as fields and are reassigned on every getView call.
         */
        TextView _oTvDate, _oTvLeave, _oTvFromTime, _oTvToTime, _oTvStandardRemark, _oTvApprovalStatus;

        public CustomAdapterForLeavesBetweenPeriod(Context context)
        {
            _oContext = context;
        }

        @Override
        public int getCount()
        {
            // Counts the shared list, so the current request appears as the first row alongside
            // the other leaves.
            return _oALLeaveRequestDaysAndSummaryDataModel.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View  oView = convertView;

            // A recycled row is reused when the list offers one, and a new row is inflated only
            // otherwise. The lookups below run either way because every row is refilled.
            if (oView == null)
            {
                LayoutInflater inflater = LayoutInflater.from(_oContext);
                oView = inflater.inflate(R.layout.leave_approval_detail_control, null);
            }

            _oTvDate = (TextView) oView.findViewById(R.id.LeaveApprovalDetailCard_Tv_Date);
            _oTvLeave = (TextView) oView.findViewById(R.id.LeaveApprovalDetailCard_Tv_LeaveType);
            _oTvFromTime = (TextView) oView.findViewById(R.id.LeaveApprovalDetailCard_Tv_TimeFrom);
            _oTvToTime = (TextView) oView.findViewById(R.id.LeaveApprovalDetailCard_Tv_TimeTo);
            _oTvStandardRemark = (TextView) oView.findViewById(R.id.LeaveApprovalDetailCard_Tv_Remark);
            _oTvApprovalStatus = (TextView) oView.findViewById(R.id.LeaveApprovalDetailCard_Tv_Status);

            try
            {
                // Only the date formatting is guarded. If it fails, a toast is shown and a reused
                // row keeps its previous date text.
                _oTvDate.setText(_oALLeaveRequestDaysAndSummaryDataModel.get(position).GetRequestFromDateTime().Format("dd-MMM"));
            }
            catch(Exception ex)
            {
                Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
            }

            _oTvLeave.setText(_oALLeaveRequestDaysAndSummaryDataModel.get(position).GetLeaveType());
            // Times are shown as 24-hour HH:mm, for example 14:30 rather than 2:30.
            _oTvFromTime.setText(_oALLeaveRequestDaysAndSummaryDataModel.get(position).GetTimeFrom().Format("HH:mm", true));
            _oTvToTime.setText(_oALLeaveRequestDaysAndSummaryDataModel.get(position).GetTimeTo().Format("HH:mm", true));
            _oTvStandardRemark.setText(_oALLeaveRequestDaysAndSummaryDataModel.get(position).GetRequestType());
            _oTvApprovalStatus.setText(_oALLeaveRequestDaysAndSummaryDataModel.get(position).GetFinalApprovalStatus());

            LinearLayout _oRootLinearLayout = (LinearLayout) oView.findViewById(R.id.LeaveApprovalDetailCard_MainLayout);
            // Row colors alternate by position parity: position 0 gets AlternateColor2, position 1
            // gets AlternateColor1, and so on.
            _oRootLinearLayout.setBackgroundColor((position % 2 == 1) ? ColorConst.AlternateColor1 : ColorConst.AlternateColor2);

            return oView;
        }
    }
}
