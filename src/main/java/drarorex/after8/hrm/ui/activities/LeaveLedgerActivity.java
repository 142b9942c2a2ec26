/*
 * Requests the signed-in employee's leave ledger for the current year as soon as the screen is
 * created. The reply is shown as a list or, when it holds no entries, as a message instead. The
 * connection is built and run once in onCreate. AsyncCompleted parses the XML reply into the list
 * in memory, copies the same XML into Realm and then picks the list or the message. A transport
 * error queues the connection for retry and disables the screen.
 */
package drarorex.after8.hrm.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.R;
import drarorex.after8.hrm.datamodel.reports.LeaveLedgerDataModel;
import drarorex.after8.hrm.realm.LeaveLedgerDataTable;
import drarorex.after8.hrm.ui.adapters.LeaveLedgerAdapter;

import fenreno.AppDataBase;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.ArrayListExtensions;
import fenreno.ui.pages.DynamicPortraitActivity;

/**
 * Lists the signed-in employee's leave ledger entries of the current year, one card per entry.
 */
public class LeaveLedgerActivity extends DynamicPortraitActivity implements IAsyncResult {

    /**
     * Built and run once in onCreate; AsyncCompleted matches replies to it by comparing senders.
     */
    KSoap2AsmxWebServiceConnection _oSelectAllFromLeaveLedgerWhereEmployeeIDAndLeaveYear;
    /**
     * Shown only when a parsed reply holds no entries.
     */
    TextView _oTVMessage;

    private RecyclerView _oRecyclerView;
    /**
     * Filled by FromXML and handed as is to the adapter.
     */
    private ArrayList<LeaveLedgerDataModel> _oALLeaveLedgerDataModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_ledger_activity);

        _oRecyclerView = findViewById(R.id.LeaveLedgerActivity_RecyclerView);
        _oTVMessage = findViewById(R.id.LeaveLedgerActivity_Tv_Msg);

        _oRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        _oALLeaveLedgerDataModel = new ArrayList<>();

        _oSelectAllFromLeaveLedgerWhereEmployeeIDAndLeaveYear = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromLeaveLedgerWhereEmployeeIDAndLeaveYear");
        _oSelectAllFromLeaveLedgerWhereEmployeeIDAndLeaveYear.AddIAsyncResult(this);
        _oSelectAllFromLeaveLedgerWhereEmployeeIDAndLeaveYear.SetIBusyIndicator(this);
        _oSelectAllFromLeaveLedgerWhereEmployeeIDAndLeaveYear.SetBusyIndicatorMessage("Getting Data For Leave Ledger");
        // The employee always comes from the signed-in session, so this screen never shows another
        // employee's ledger.
        _oSelectAllFromLeaveLedgerWhereEmployeeIDAndLeaveYear.AddParameter("EmployeeID", AppDataHRM.Current().GetEmployeeDataModel().GetEmployeeID());
        // The current year comes from the app's date info and is sent as a string.
        _oSelectAllFromLeaveLedgerWhereEmployeeIDAndLeaveYear.AddParameter("LeaveYear", "" + AppDataBase.CurrentBase().GetDateTimeInfo().GetNowYear());
        _oSelectAllFromLeaveLedgerWhereEmployeeIDAndLeaveYear.AddSessionAutoIDParameter();
        _oSelectAllFromLeaveLedgerWhereEmployeeIDAndLeaveYear.AddUserIDParameter();
        _oSelectAllFromLeaveLedgerWhereEmployeeIDAndLeaveYear.Execute();
    }

    @Override
    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
        if (oSender.equals(_oSelectAllFromLeaveLedgerWhereEmployeeIDAndLeaveYear)) {
            if (oReturnResult.GetIsError()) {
                // The connection keeps its employee and year parameters, so a retry asks for the
                // same ledger.
                _oALRetryAsyncDataProvider.add(_oSelectAllFromLeaveLedgerWhereEmployeeIDAndLeaveYear);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, true);
            } else {
                // FromXML fills the list and returns a status text; only "Successfull", in any
                // case, counts as parsed.
                String sResult = ArrayListExtensions.FromXML(_oALLeaveLedgerDataModel, LeaveLedgerDataModel.class, oReturnResult.GetResult(), false);

                if (sResult.equalsIgnoreCase("Successfull")) {
                    // The entries are also kept in Realm by EntryID.
                    LeaveLedgerDataTable.InsertUpdateRowsFromXML(oReturnResult.GetResult());

                    // What is shown depends only on the parsed list, not on the Realm write above.
                    if (_oALLeaveLedgerDataModel.size() > 0) {
                        _oTVMessage.setVisibility(View.GONE);
                        _oRecyclerView.setAdapter(new LeaveLedgerAdapter(_oALLeaveLedgerDataModel, this));
                    } else {
                        _oTVMessage.setVisibility(View.VISIBLE);
                        // Removing the adapter leaves no earlier rows under the message.
                        _oRecyclerView.setAdapter(null);
                    }
                } else {
                    // A reply that cannot be parsed disables the screen; no retry is queued
                    // because the call itself succeeded.
                    ShowErrorDialogAndDisableActivity("Unable to Display Leave Ledger \n Restart Page", false, false);
                }
            }
        }
    }
}
