/*
 * Shows the current employee's pending leave requests that await their approval, loaded from the
 * HRM SOAP data service into a RecyclerView. onCreate builds one KSoap2 connection, registers the
 * activity as its result listener and busy indicator, adds the parameters and executes it.
 * onRefresh, run by a swipe or by onRestart, clears and re-adds the same parameters before
 * executing that connection again. AsyncCompleted parses the XML reply into the shared list and
 * either binds a new adapter or shows the empty message. GetLiveTileDataAsync uses a separate
 * connection to build a tile counter and description from the same list field.
 */
package drarorex.after8.hrm.ui.activities;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import drarorex.after8.core.constants.ColorConst;
import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.R;
import drarorex.after8.hrm.datamodel.masters.EmployeeDataModel;
import drarorex.after8.hrm.datamodel.transactions.LeaveRequestSummaryDataModel;
import drarorex.after8.hrm.ui.adapters.LeaveApprovalSummaryAdapter;

import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.ArrayListExtensions;
import fenreno.generic.datamodel.LiveTileDataModel;
import fenreno.ui.pages.DynamicPortraitActivity;

public class LeaveApprovalSummaryActivity extends DynamicPortraitActivity implements IAsyncResult, SwipeRefreshLayout.OnRefreshListener
{
    /**
     * Current employee read from AppDataHRM in onCreate; its ID is sent as ApprovalEmployeeID on
     * every load and refresh.
     */
    EmployeeDataModel _oEmployeeDataModel;
    /**
     * One connection reused for the first load and every refresh; AsyncCompleted compares the
     * sender against this object to recognise its reply.
     */
    KSoap2AsmxWebServiceConnection _oSelectAllFromLeaveRequestSummaryApprovalAndMasterWhereApprovalEmployeeIDAndApprovalIsPending;
    SwipeRefreshLayout _oSwipeRefreshLayout;
    TextView _oTVMessage;

    private RecyclerView _oRecyclerView;
    private RecyclerView.Adapter _oRecyclerViewAdapter;
    private RecyclerView.LayoutManager _oRecyclerViewLayoutManager;
    /**
     * Filled by ArrayListExtensions.FromXML, and read by both the screen's adapter and the live
     * tile callback.
     */
    private ArrayList<LeaveRequestSummaryDataModel> _oALLeaveRequestSummaryDataModel;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_approval_summary_layout);

        _oRecyclerView = findViewById(R.id.LeaveApproval_RecyclerView);

        _oTVMessage = findViewById(R.id.LeaveApprovalSummary_Tv_Msg);
        _oALLeaveRequestSummaryDataModel = new ArrayList<>();

        _oSwipeRefreshLayout = findViewById(R.id.LeaveApproval_SwipeRefreshLayout);
        _oSwipeRefreshLayout.setOnRefreshListener(this);

        // A fixed size lets RecyclerView skip resizing itself when the adapter contents change.
        _oRecyclerView.setHasFixedSize(true);
        _oRecyclerViewLayoutManager = new LinearLayoutManager(this);
        _oRecyclerView.setLayoutManager(_oRecyclerViewLayoutManager);

        _oEmployeeDataModel = AppDataHRM.Current().GetEmployeeDataModel();
        // Built after the employee model is read, because the parameters below need the employee
        // ID.
        _oSelectAllFromLeaveRequestSummaryApprovalAndMasterWhereApprovalEmployeeIDAndApprovalIsPending = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromLeaveRequestSummaryApprovalAndMasterWhereApprovalEmployeeIDAndApprovalIsPending");
        _oSelectAllFromLeaveRequestSummaryApprovalAndMasterWhereApprovalEmployeeIDAndApprovalIsPending.AddIAsyncResult(this);
        _oSelectAllFromLeaveRequestSummaryApprovalAndMasterWhereApprovalEmployeeIDAndApprovalIsPending.SetIBusyIndicator(this);
        _oSelectAllFromLeaveRequestSummaryApprovalAndMasterWhereApprovalEmployeeIDAndApprovalIsPending.SetBusyIndicatorMessage("Getting Leave Request Data");
        // Approver ID, session auto ID and user ID form the full parameter set; onRefresh must add
        // the same three.
        _oSelectAllFromLeaveRequestSummaryApprovalAndMasterWhereApprovalEmployeeIDAndApprovalIsPending.AddParameter("ApprovalEmployeeID", _oEmployeeDataModel.GetEmployeeID());
        _oSelectAllFromLeaveRequestSummaryApprovalAndMasterWhereApprovalEmployeeIDAndApprovalIsPending.AddSessionAutoIDParameter();
        _oSelectAllFromLeaveRequestSummaryApprovalAndMasterWhereApprovalEmployeeIDAndApprovalIsPending.AddUserIDParameter();
        _oSelectAllFromLeaveRequestSummaryApprovalAndMasterWhereApprovalEmployeeIDAndApprovalIsPending.Execute();
        // The spinner stays on until a successful reply; only the non-error branch of
        // AsyncCompleted turns it off.
        _oSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // Reloads the list each time the activity comes back from the stopped state.
        onRefresh();
    }

    @Override
    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult)
    {
        // Replies from any other sender are ignored.
        if (oSender.equals(_oSelectAllFromLeaveRequestSummaryApprovalAndMasterWhereApprovalEmployeeIDAndApprovalIsPending))
        {
            if (oReturnResult.GetIsError())
            {
                // The failed connection is queued in the base class's retry list before the error
                // dialog is shown.
                _oALRetryAsyncDataProvider.add(_oSelectAllFromLeaveRequestSummaryApprovalAndMasterWhereApprovalEmployeeIDAndApprovalIsPending);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
            }
            else
            {
                if(_oSwipeRefreshLayout.isRefreshing())
                {
                    _oSwipeRefreshLayout.setRefreshing(false);
                }

                // FromXML returns a status string; only "Successfull", compared ignoring case,
                // counts as success.
                String sResult = ArrayListExtensions.FromXML(_oALLeaveRequestSummaryDataModel, LeaveRequestSummaryDataModel.class, oReturnResult.GetResult(), false);
                if (sResult.equalsIgnoreCase("Successfull"))
                {
                    if(_oALLeaveRequestSummaryDataModel.size() > 0)
                    {
                        _oTVMessage.setVisibility(View.GONE);

                        // A new adapter is built on every successful load rather than updating the
                        // existing one.
                        _oRecyclerViewAdapter = new LeaveApprovalSummaryAdapter(_oALLeaveRequestSummaryDataModel, getApplicationContext());
                        _oRecyclerView.setAdapter(_oRecyclerViewAdapter);
                        _oRecyclerViewAdapter.notifyDataSetChanged();
                    }
                    else
                    {
                        // With zero rows, the message is shown and the adapter removed, so rows
                        // from an earlier load disappear.
                        _oTVMessage.setVisibility(View.VISIBLE);
                        _oRecyclerView.setAdapter(null);
                    }
                }
                else
                {
                    ShowErrorDialogAndDisableActivity("Unable to get pending leave request", false, false);
                }
            }
        }
    }

    @Override
    public void onRefresh()
    {
        _oSwipeRefreshLayout.setRefreshing(true);
        // Parameters from the previous call are cleared first, so each execute sends the three
        // parameters once.
        _oSelectAllFromLeaveRequestSummaryApprovalAndMasterWhereApprovalEmployeeIDAndApprovalIsPending.ClearParameter();
        _oSelectAllFromLeaveRequestSummaryApprovalAndMasterWhereApprovalEmployeeIDAndApprovalIsPending.AddParameter("ApprovalEmployeeID", _oEmployeeDataModel.GetEmployeeID());
        _oSelectAllFromLeaveRequestSummaryApprovalAndMasterWhereApprovalEmployeeIDAndApprovalIsPending.AddSessionAutoIDParameter();
        _oSelectAllFromLeaveRequestSummaryApprovalAndMasterWhereApprovalEmployeeIDAndApprovalIsPending.AddUserIDParameter();
        _oSelectAllFromLeaveRequestSummaryApprovalAndMasterWhereApprovalEmployeeIDAndApprovalIsPending.Execute();
    }


    @Override
    public void GetLiveTileDataAsync()
    {
        // The list is only assigned in onCreate, so it is null here when onCreate has not run on
        // this instance.
        if (_oALLeaveRequestSummaryDataModel == null)
            _oALLeaveRequestSummaryDataModel = new ArrayList<>();

        // Without an employee model no request is sent and the tile callback never fires.
        if (AppDataHRM.Current().GetEmployeeDataModel() != null)
        {
            KSoap2AsmxWebServiceConnection oKSoap2AsmxWebServiceConnection = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromLeaveRequestSummaryApprovalAndMasterWhereApprovalEmployeeIDAndApprovalIsPending");
            oKSoap2AsmxWebServiceConnection.AddIAsyncResult(new IAsyncResult()
            {
                @Override
                public void AsyncCompleted(Object oSender, ReturnResult oReturnResult)
                {
                    // The status string and the error flag are not checked here; the counter is
                    // simply the list size after parsing.
                    ArrayListExtensions.FromXML(_oALLeaveRequestSummaryDataModel, LeaveRequestSummaryDataModel.class, oReturnResult.GetResult(), false);
                    LiveTileDataModel oLiveTileDataModel = new LiveTileDataModel();
                    // The counter is the list size as text, so 7 requests give "7".
                    oLiveTileDataModel.SetCounter("" + _oALLeaveRequestSummaryDataModel.size());

                    int iCounter = 0;
                    String sDescription = "";

                    // Tile description lists at most four requesting employees
                    for (LeaveRequestSummaryDataModel oLeaveRequestSummaryDataModel : _oALLeaveRequestSummaryDataModel)
                    {
                        // Each name is followed by a comma, so two requests from A and B give
                        // "A,B," with a trailing comma.
                        sDescription += oLeaveRequestSummaryDataModel.GetRequestEmployeeName() + ",";
                        iCounter++;
                        // The loop stops after the fourth name, so 7 requests give counter "7" but
                        // only four names.
                        if (iCounter >= 4)
                            break;
                    }
                    oLiveTileDataModel.SetDescription(sDescription);
                    // Passes the tile data to the base class's stored callback; `this` here is the
                    // anonymous IAsyncResult, not the activity.
                    _oIAsyncCallbackLiveTileData.AsyncCallback(this, oLiveTileDataModel);
                }
            });

            oKSoap2AsmxWebServiceConnection.AddParameter("ApprovalEmployeeID", AppDataHRM.Current().GetEmployeeDataModel().GetEmployeeID());
            oKSoap2AsmxWebServiceConnection.AddSessionAutoIDParameter();
            oKSoap2AsmxWebServiceConnection.AddUserIDParameter();
            oKSoap2AsmxWebServiceConnection.Execute();
        }
    }

    @Override
    public int GetLiveTileBackcolor()
    {
        return ColorConst.Blue1E90FF;
    }
}
