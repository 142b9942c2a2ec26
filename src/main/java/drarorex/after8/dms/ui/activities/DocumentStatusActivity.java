/*
 * Shows the documents waiting for the signed-in user's approval, each with its hash tags. onCreate
 * sends two independent service calls, one for document summaries and one for their hash tags,
 * both with the session user's ID. AsyncCompleted tells the replies apart by sender. The summary
 * reply only fills a list. The hash-tag reply joins tags onto those summaries by DocumentAutoID
 * and then binds the adapter. Any failed call is queued in the inherited
 * _oALRetryAsyncDataProvider and reported through an error dialog.
 */
package drarorex.after8.dms.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import drarorex.after8.dms.AppDataDMS;
import drarorex.after8.dms.R;
import drarorex.after8.dms.datamodel.masters.DocumentHashTagDataModel;
import drarorex.after8.dms.datamodel.masters.DocumentSummaryDataModel;
import drarorex.after8.dms.ui.adapters.DocumentApprovalSummaryAdapter;

import fenreno.AppDataBase;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.ArrayListExtensions;
import fenreno.ui.pages.DynamicActivityBase;

public class DocumentStatusActivity extends DynamicActivityBase implements IAsyncResult {
    /**
     * Read once from the session in onCreate and sent as ApprovalUserID to both calls.
     */
    String _sUserID;
    RecyclerView _oRecyclerView;
    RecyclerView.LayoutManager _oRecyclerViewLayoutManager;
    RecyclerView.Adapter _oRecyclerViewAdapter;

    /**
     * Filled by the summary reply and later given comma-separated tag strings by the hash-tag
     * reply, so both handlers share it.
     */
    ArrayList<DocumentSummaryDataModel> _oALDocumentSummaryDataModel;
    ArrayList<DocumentHashTagDataModel> _oALDocumentHashTagDataModel;
    /**
     * Each connection object also serves as the key that AsyncCompleted compares against the
     * sender to pick a handler.
     */
    KSoap2AsmxWebServiceConnection _oSelectAllFromDocumentSummaryWhereApprovalUserIDAndApprovalIsPending;
    KSoap2AsmxWebServiceConnection _oSelectAllFromDocumentHashTagWhereApprovalUserIDAndApprovalIsPending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.document_status_activity);

        _oRecyclerView = (RecyclerView) findViewById(R.id.DocumentStatusActivity_RecyclerView);

        // use a linear layout manager
        _oRecyclerViewLayoutManager = new LinearLayoutManager(this);
        _oRecyclerView.setLayoutManager(_oRecyclerViewLayoutManager);
        _oRecyclerView.setHasFixedSize(true);

        // Creating ArrayList
        _oALDocumentHashTagDataModel = new ArrayList<DocumentHashTagDataModel>();
        _oALDocumentSummaryDataModel = new ArrayList<DocumentSummaryDataModel>();

        _sUserID = AppDataBase.CurrentBase().GetSessionDetail().GetUserID();

        _oSelectAllFromDocumentSummaryWhereApprovalUserIDAndApprovalIsPending = new KSoap2AsmxWebServiceConnection(AppDataDMS.GetAppConfigDMS().GetDMSDataServiceURL(), "SelectAllFromDocumentSummaryWhereApprovalUserIDAndApprovalIsPending");
        _oSelectAllFromDocumentSummaryWhereApprovalUserIDAndApprovalIsPending.AddIAsyncResult(this);
        _oSelectAllFromDocumentSummaryWhereApprovalUserIDAndApprovalIsPending.SetIBusyIndicator(this);
        _oSelectAllFromDocumentSummaryWhereApprovalUserIDAndApprovalIsPending.SetBusyIndicatorMessage("Getting Documents");
        _oSelectAllFromDocumentSummaryWhereApprovalUserIDAndApprovalIsPending.AddParameter("ApprovalUserID", _sUserID);
        _oSelectAllFromDocumentSummaryWhereApprovalUserIDAndApprovalIsPending.AddSessionAutoIDParameter();
        _oSelectAllFromDocumentSummaryWhereApprovalUserIDAndApprovalIsPending.AddUserIDParameter();
        // Both calls are executed back to back, and nothing in this class fixes the order in which
        // their replies come back.
        _oSelectAllFromDocumentSummaryWhereApprovalUserIDAndApprovalIsPending.Execute();

        _oSelectAllFromDocumentHashTagWhereApprovalUserIDAndApprovalIsPending = new KSoap2AsmxWebServiceConnection(AppDataDMS.GetAppConfigDMS().GetDMSDataServiceURL(), "SelectAllFromDocumentHashTagWhereApprovalUserIDAndApprovalIsPending");
        _oSelectAllFromDocumentHashTagWhereApprovalUserIDAndApprovalIsPending.AddIAsyncResult(this);
        _oSelectAllFromDocumentHashTagWhereApprovalUserIDAndApprovalIsPending.SetIBusyIndicator(this);
        _oSelectAllFromDocumentHashTagWhereApprovalUserIDAndApprovalIsPending.SetBusyIndicatorMessage("Getting Documents Hash Tags");
        _oSelectAllFromDocumentHashTagWhereApprovalUserIDAndApprovalIsPending.AddParameter("ApprovalUserID", _sUserID);
        _oSelectAllFromDocumentHashTagWhereApprovalUserIDAndApprovalIsPending.AddSessionAutoIDParameter();
        _oSelectAllFromDocumentHashTagWhereApprovalUserIDAndApprovalIsPending.AddUserIDParameter();
        // Its parameters are added without a prior ClearParameter, which works because this
        // connection is freshly created just above.
        _oSelectAllFromDocumentHashTagWhereApprovalUserIDAndApprovalIsPending.Execute();
    }

    @Override
    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {

        // The sender is matched with equals against the two stored connections; a sender that
        // matches neither is ignored.
        if (oSender.equals(_oSelectAllFromDocumentSummaryWhereApprovalUserIDAndApprovalIsPending)) {
            if (oReturnResult.GetIsError()) {
                // The failing connection is queued in the base class's retry list before the error
                // dialog is shown.
                _oALRetryAsyncDataProvider.add(_oSelectAllFromDocumentSummaryWhereApprovalUserIDAndApprovalIsPending);

                ShowErrorDialogAndDisableActivity("Error " + oReturnResult.GetMessage(), true, false);
            } else {
                // A successful summary parse only fills the list; the adapter is set in the
                // hash-tag branch.
                String sReturnMessage = ArrayListExtensions.FromXML(_oALDocumentSummaryDataModel, DocumentSummaryDataModel.class, oReturnResult.GetResult(), false);
                if (!sReturnMessage.equals("Successfull")) {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oSelectAllFromDocumentHashTagWhereApprovalUserIDAndApprovalIsPending)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectAllFromDocumentHashTagWhereApprovalUserIDAndApprovalIsPending);
                ShowErrorDialogAndDisableActivity("Error " + oReturnResult.GetMessage(), true, false);
            } else {
                String sReturnMessage = ArrayListExtensions.FromXML(_oALDocumentHashTagDataModel, DocumentHashTagDataModel.class, oReturnResult.GetResult(), false);
                if (sReturnMessage.equals("Successfull")) {
                    String sHashTagCSV = "";
                    // If the summary reply has not yet arrived, or holds no document, no merge
                    // happens and no adapter is set, so the screen stays empty.
                    if (_oALDocumentSummaryDataModel.size() > 0) {
                        // Nested scan: for each summary, every tag with the same DocumentAutoID is
                        // appended followed by a comma. For example, tags "urgent" and "hr" on one
                        // document give "urgent,hr,", and a document with no tags gets "". The
                        // cost is summaries × tags comparisons.
                        for (DocumentSummaryDataModel oSummaryModel : _oALDocumentSummaryDataModel) {
                            for (DocumentHashTagDataModel oHashTagModel : _oALDocumentHashTagDataModel) {
                                if (oSummaryModel.GetDocumentAutoID().equals(oHashTagModel.GetDocumentAutoID())) {
                                    sHashTagCSV += oHashTagModel.GetHashTag() + ",";
                                }
                            }
                            oSummaryModel.SetHashTagCSV(sHashTagCSV);
                            // Reset after each summary so its tags do not leak into the next
                            // summary's string.
                            sHashTagCSV = "";
                        }

                        // specify an adapter
                        _oRecyclerViewAdapter = new DocumentApprovalSummaryAdapter(this, _oALDocumentSummaryDataModel);
                        _oRecyclerView.setAdapter(_oRecyclerViewAdapter);
                        _oRecyclerViewAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A parse failure in the hash-tag reply disables the activity even if the
                    // summaries loaded.
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        }
    }
}
