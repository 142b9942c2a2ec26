/*
 * Fragment that looks up assets by item description. onCreateView wires the description box and
 * builds the web service connection. Pressing search or done on the keyboard with non-blank text
 * sends the trimmed description, along with session and user parameters. The reply arrives in
 * AsyncCompleted, which loads the result XML into the shared NameValueTable and shows its rows
 * through a new AssetInfoAdapter, or shows an error tooltip. The connection is created in the same
 * onCreateView call that installs the key listener, so it exists before any keyboard action can
 * use it.
 */
package drarorex.after8.ams.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import drarorex.after8.ams.AppDataAMS;
import drarorex.after8.ams.R;
import drarorex.after8.ams.ui.adapters.AssetInfoAdapter;

import fenreno.collections.NameValueTable;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.ui.IBusyIndicator;
import fenreno.ui.pages.DynamicFragmentBase;

public class AssetFinderFragment
        extends DynamicFragmentBase
        implements IAsyncResult {

    View _oRootView;

    EditText _oEdtItemDescription;
    RecyclerView _oRecyclerView;
    android.support.v7.widget.RecyclerView.LayoutManager _oLayoutManager;
    android.support.v7.widget.RecyclerView.Adapter _oRecyclerViewAdapter;

    /**
     * Reused across searches: each successful reply is loaded into this same table by FillXML and
     * then handed to a new adapter.
     */
    NameValueTable _oNameValueTable;

    /**
     * Connection for the item-description query. It reports back to this fragment through
     * AsyncCompleted and drives the activity's busy indicator while it runs.
     */
    KSoap2AsmxWebServiceConnection _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereItemDescription;


    @Override
    public View onCreateView(LayoutInflater oLayoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        _oRootView = oLayoutInflater.inflate(R.layout.asset_finder_fragment, viewGroup, false);

        _oEdtItemDescription = (EditText) _oRootView.findViewById(R.id.AssetFinderFragment_EdtItemDescription);
        _oRecyclerView = (RecyclerView) _oRootView.findViewById(R.id.AssetFinderFragment_RecyclerView);
        // A LinearLayoutManager lays the asset rows out as a single scrolling list.
        _oLayoutManager = new LinearLayoutManager(getActivity());
        _oRecyclerView.setLayoutManager(_oLayoutManager);

        _oEdtItemDescription.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean bHandled = false;
                // Both the search and done actions start the query. Either one is reported as
                // handled even when the text is blank, so the keyboard action is consumed without
                // sending a request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    String sItemDescription = _oEdtItemDescription.getText().toString().trim();
                    if (!sItemDescription.isEmpty()) {
                        // Call Web Service
                        _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereItemDescription.ClearParameter();
                        _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereItemDescription.AddSessionAutoIDParameter();
                        _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereItemDescription.AddUserIDParameter();
                        _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereItemDescription.AddParameter("ItemDescription", sItemDescription);
                        _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereItemDescription.Execute();
                    }
                    bHandled = true;
                }
                return bHandled;
            }
        });

        _oNameValueTable = new NameValueTable();

        _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereItemDescription = new KSoap2AsmxWebServiceConnection(AppDataAMS.GetAppConfigAMS().GetAMSDataServiceURL(), "SelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereItemDescription");
        _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereItemDescription.SetBusyIndicatorMessage("Getting Asset Information");
        _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereItemDescription.AddIAsyncResult(this);
        // The hosting activity must implement IBusyIndicator, or this cast throws a
        // ClassCastException.
        _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereItemDescription.SetIBusyIndicator((IBusyIndicator) getActivity());

        return _oRootView;
    }

    @Override
    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
        // Only replies from this fragment's own connection are handled; results from any other
        // sender are ignored.
        if (oSender.equals(_oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereItemDescription)) {
            if (oReturnResult.GetIsError()) {
                ShowErrorToolTip("Assets By Item Description Not Received", null);
                return;
            } else {
                // FillXML parses the result into the table and returns a status message. Any
                // message other than the success text is shown to the user as the error.
                String sReturnMessage = _oNameValueTable.FillXML(oReturnResult.GetResult(), null);
                if (sReturnMessage == "Successfull") {
                    // A new adapter is built for every successful reply instead of updating the
                    // previous one, and it wraps the refilled table.
                    _oRecyclerViewAdapter = new AssetInfoAdapter(getActivity(), _oNameValueTable);
                    _oRecyclerView.setAdapter(_oRecyclerViewAdapter);
                    _oRecyclerViewAdapter.notifyDataSetChanged();
                } else {
                    ShowErrorToolTip(sReturnMessage, null);
                }
            }
        }
    }
}
