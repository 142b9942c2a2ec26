/*
 * Lets the user search documents by free text and lists the matches. onCreate builds one
 * web-service connection and registers this activity as both its result listener and its busy
 * indicator. Pressing the keyboard's search action refills that connection's parameters and
 * executes it. AsyncCompleted then parses the XML reply into the shared summary list and binds it
 * to the RecyclerView.
 */
package drarorex.after8.dms.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import drarorex.after8.dms.AppDataDMS;
import drarorex.after8.dms.R;
import drarorex.after8.dms.datamodel.masters.DocumentSummaryDataModel;
import drarorex.after8.dms.ui.adapters.DocumentSearcherAdapter;

import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.ArrayListExtensions;
import fenreno.ui.pages.DynamicActivityBase;

public class DocumentFinderActivity extends DynamicActivityBase implements IAsyncResult {

    /**
     * Filled by ArrayListExtensions.FromXML in AsyncCompleted and handed to the adapter; the same
     * list instance is used for every search.
     */
    ArrayList<DocumentSummaryDataModel> _oALDocumentSummaryDataModel;
    /**
     * Created once in onCreate and reused for every search, which is why each search clears its
     * parameters before adding new ones.
     */
    KSoap2AsmxWebServiceConnection _oSelectAllFromDocumentSummaryAndHashTagWhereSearchText;
    RecyclerView.Adapter _oRecyclerViewAdapter;

    RecyclerView _oRecyclerView;
    EditText _oEdtSearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.document_finder_activity);

        _oRecyclerView = (RecyclerView) findViewById(R.id.DocumentHistoryRecyclerView);
        _oEdtSearch = (EditText) findViewById(R.id.DocumentHistory_EdtSearch);

        // Layout Manager
        _oRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Declares that the item count does not change the RecyclerView's own size, so it can skip
        // re-measuring when the data changes.
        _oRecyclerView.setHasFixedSize(true);

        // Create arraylist
        _oALDocumentSummaryDataModel = new ArrayList<DocumentSummaryDataModel>();

        _oSelectAllFromDocumentSummaryAndHashTagWhereSearchText = new KSoap2AsmxWebServiceConnection(AppDataDMS.GetAppConfigDMS().GetDMSDataServiceURL(), "SelectAllFromDocumentSummaryAndHashTagWhereSearchText");
        // Because this activity is registered here, the service reply arrives in AsyncCompleted
        // below.
        _oSelectAllFromDocumentSummaryAndHashTagWhereSearchText.AddIAsyncResult(this);
        _oSelectAllFromDocumentSummaryAndHashTagWhereSearchText.SetIBusyIndicator(this);
        _oSelectAllFromDocumentSummaryAndHashTagWhereSearchText.SetBusyIndicatorMessage("Getting documents for search text wait a moment");

        _oEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action starts a query, and text that is blank after
                // trimming sends nothing. The untrimmed text is what goes to the service.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!_oEdtSearch.getText().toString().trim().isEmpty()) {
                        // Clearing first keeps parameters from an earlier search from carrying
                        // over into this call on the reused connection.
                        _oSelectAllFromDocumentSummaryAndHashTagWhereSearchText.ClearParameter();
                        _oSelectAllFromDocumentSummaryAndHashTagWhereSearchText.AddParameter("SearchText", _oEdtSearch.getText().toString());
                        _oSelectAllFromDocumentSummaryAndHashTagWhereSearchText.AddSessionAutoIDParameter();
                        _oSelectAllFromDocumentSummaryAndHashTagWhereSearchText.AddUserIDParameter();
                        _oSelectAllFromDocumentSummaryAndHashTagWhereSearchText.Execute();
                    }

                    return true;
                }
                return true;
            }
        });
    }

    @Override
    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {

        // On a service error, the message is shown and the method returns without touching the
        // list or the adapter.
        if (oReturnResult.GetIsError()) {
            ShowErrorToolTip("Error on searching documents " + oReturnResult.GetMessage(), null);
            return;
        }

        // FromXML reports its outcome as a string, and only the exact value "Successfull" (spelled
        // as compared here) counts as a good parse; any other text is shown as an error.
        String sReturnResult = ArrayListExtensions.FromXML(_oALDocumentSummaryDataModel, DocumentSummaryDataModel.class, oReturnResult.GetResult(), false);
        if (sReturnResult.equals("Successfull")) {

            // A successful parse with zero rows sets no new adapter and only shows an information
            // tip.
            if (_oALDocumentSummaryDataModel.size() > 0) {
                // Specify an adapter
                _oRecyclerViewAdapter = new DocumentSearcherAdapter(this, _oALDocumentSummaryDataModel);
                _oRecyclerView.setAdapter(_oRecyclerViewAdapter);
                _oRecyclerViewAdapter.notifyDataSetChanged();
            } else {
                ShowInformationToolTip("No Document found with your search", null);
            }
        } else {
            ShowErrorToolTip("Error on processing data " + sReturnResult, null);
        }


    }

}
