/*
 * Lets the user scan a position barcode with the camera scanner and lists the assets the data
 * service returns for that position. onCreateView must run first: it wires the scanner, the list,
 * the collapsible scanner block and a single web service connection, and registers this fragment
 * as the async listener of both the scanner and the connection. A good scan reaches
 * ScanningCompleted, which fills the call's parameters and executes it. The reply arrives in
 * AsyncCompleted, which parses it into the shared NameValueTable and binds a new adapter over it.
 */
package drarorex.after8.ams.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import drarorex.after8.ams.AppDataAMS;
import drarorex.after8.ams.R;
import drarorex.after8.ams.ui.adapters.AssetInfoAdapter;

import fenreno.collections.NameValueTable;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.StringExtensions;
import fenreno.ui.IBusyIndicator;
import fenreno.ui.controls.Block;
import fenreno.ui.controls.symbology.IScannerResult;
import fenreno.ui.controls.symbology.Symbol;
import fenreno.ui.controls.symbology.scanners.ZBarSymbologyCameraScanner;
import fenreno.ui.pages.DynamicFragmentBase;

public class PositionAssetsFragment extends DynamicFragmentBase implements IAsyncResult, IScannerResult {
    View _oRootView;

    Block _oBlockScanner;
    ZBarSymbologyCameraScanner _oZBarSymbologyCameraScanner;
    EditText _oEdtBarcodeNo;

    RecyclerView _oRecyclerView;
    RecyclerView.LayoutManager _oLayoutManager;
    RecyclerView.Adapter _oRecyclerViewAdapter;

    /**
     * Shared by both callbacks: filled by FillXML from each service reply and then handed to the
     * adapter.
     */
    NameValueTable _oNameValueTable;

    /**
     * Created once in onCreateView and reused for every scan; its parameters are cleared before
     * each call.
     */
    KSoap2AsmxWebServiceConnection _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWherePositionID;

    public PositionAssetsFragment() { }

    @Override
    public View onCreateView(LayoutInflater oLayoutInflater, ViewGroup oViewGroup, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        _oRootView = oLayoutInflater.inflate(R.layout.position_assets_fragment, oViewGroup, false);

        _oZBarSymbologyCameraScanner = (ZBarSymbologyCameraScanner) _oRootView.findViewById(R.id.PositionAssetsFragment_Scanner);
        // 64 is the scanner mode used for position barcodes
        _oZBarSymbologyCameraScanner.SetModes(new int[]{64});
        _oZBarSymbologyCameraScanner.SetBarcodeCounterVisibility(View.GONE);
        _oZBarSymbologyCameraScanner.AddIAsyncResult(this);

        _oEdtBarcodeNo = (EditText) _oRootView.findViewById(R.id.PositionAssetsFragment_EdtBarcodeNo);

        _oRecyclerView = (RecyclerView) _oRootView.findViewById(R.id.PositionAssetsFragment_RecyclerView);
        // LinearLayoutManager lays the asset rows out as a vertical list by default.
        _oLayoutManager = new LinearLayoutManager(getActivity());
        _oRecyclerView.setLayoutManager(_oLayoutManager);

        _oBlockScanner = (Block) _oRootView.findViewById(R.id.PositionAssetsFragment_BlockScanner);
        // The block collapses and expands the scanner view, and the title is the same in both
        // states.
        _oBlockScanner.SetExpanderView(_oZBarSymbologyCameraScanner);
        _oBlockScanner.SetExpandTitle("Scan Position Barcode");
        _oBlockScanner.SetCollapseTitle("Scan Position Barcode");

        _oNameValueTable = new NameValueTable();

        _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWherePositionID = new KSoap2AsmxWebServiceConnection(
                AppDataAMS.GetAppConfigAMS().GetAMSDataServiceURL(),
                "SelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWherePositionID"
        );
        _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWherePositionID.SetBusyIndicatorMessage("Getting Position Information");
        _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWherePositionID.AddIAsyncResult(this);
        // The cast requires the host activity to implement IBusyIndicator, otherwise view creation
        // fails with a ClassCastException.
        _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWherePositionID.SetIBusyIndicator((IBusyIndicator) getActivity());

        return _oRootView;
    }

    @Override
    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
        // Only replies from the position connection are handled, and any other sender is ignored.
        if (oSender.equals(_oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWherePositionID)) {
            // On a failed call the previous list stays on screen and only a tooltip is shown.
            if (oReturnResult.GetIsError())
                ShowErrorToolTip("Position Assets Not Received", null);
            else {
                // FillXML returns a status message, and only the exact string "Successfull" counts
                // as success; any other text is shown to the user as the error.
                String sReturnMessage = _oNameValueTable.FillXML(oReturnResult.GetResult(), null);

                if ("Successfull".equals(sReturnMessage)) {
                    // A new adapter is built over the same table on each successful reply.
                    _oRecyclerViewAdapter = new AssetInfoAdapter(getActivity(), _oNameValueTable);
                    _oRecyclerView.setAdapter(_oRecyclerViewAdapter);
                    _oRecyclerViewAdapter.notifyDataSetChanged();
                } else ShowErrorToolTip(sReturnMessage, null);
            }
        }
    }

    @Override
    public void ScanningCompleted(Object oSender, Symbol oSymbol) {
        // The field is cleared first so a stale barcode never stays visible, even when this scan
        // is dropped below.
        _oEdtBarcodeNo.setText("");

        // While the busy indicator is showing a request is in flight, so further scans are ignored
        // and only one call runs at a time.
        if (!IsBusyIndicatorShown()) {
            String sValue = oSymbol.GetValue();

            if (StringExtensions.NotIsNullOrWhiteSpace(sValue)) {
                _oEdtBarcodeNo.setText(sValue);

                // The scanner is folded away once a usable value has been read.
                _oBlockScanner.CollapseView();

                // Clearing first keeps parameters from the previous scan from being sent again;
                // session, user and position are then added in that order.
                _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWherePositionID.ClearParameter();
                _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWherePositionID.AddSessionAutoIDParameter();
                _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWherePositionID.AddUserIDParameter();
                // The first character of the scanned value is dropped, so "X1234" sends "1234" and
                // a one-character value sends an empty PositionID.
                _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWherePositionID.AddParameter("PositionID", sValue.substring(1));
                _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWherePositionID.Execute();
            } else ShowErrorToolTip("@Empty Barcode\n" + sValue, null);
        }
    }
}
