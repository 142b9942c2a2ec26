/*
 * Fragment that lists the assets held by the employee whose barcode is scanned. Scanned codes
 * arrive in ScanningCompleted, which shows the barcode and collapses the scanner Block. It then
 * queries the web service, sending the barcode without its first character as EmployeeID.
 * AsyncCompleted fills the shared NameValueTable from the reply and shows it in the RecyclerView
 * through a new AssetInfoAdapter, and errors appear as tooltips. Scans that arrive while the busy
 * indicator is showing are dropped, so only one request runs at a time.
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

public class EmployeeAssetsFragment
        extends DynamicFragmentBase
        implements IAsyncResult, IScannerResult {

    View _oRootView;
    ZBarSymbologyCameraScanner _oZBarSymbologyCameraScanner;
    Block _oBlockScanner;
    EditText _oEdtBarcodeNo;
    RecyclerView _oRecyclerView;
    android.support.v7.widget.RecyclerView.LayoutManager _oLayoutManager;
    android.support.v7.widget.RecyclerView.Adapter _oRecyclerViewAdapter;

    /**
     * Reused for every reply: FillXML loads each result into this same table before a new adapter
     * wraps it.
     */
    NameValueTable _oNameValueTable;

    KSoap2AsmxWebServiceConnection _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereEmployeeID;


    @Override
    public View onCreateView(LayoutInflater oLayoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        _oRootView = oLayoutInflater.inflate(R.layout.employee_assets_fragment, viewGroup, false);
        _oZBarSymbologyCameraScanner = (ZBarSymbologyCameraScanner) _oRootView.findViewById(R.id.EmployeeAssetsFragment_Scanner);
        // Restricts the scanner to the single mode value 64 before it starts reporting codes.
        _oZBarSymbologyCameraScanner.SetModes(new int[]{64});
        _oZBarSymbologyCameraScanner.SetBarcodeCounterVisibility(View.GONE);
        _oZBarSymbologyCameraScanner.AddIAsyncResult(this);

        _oEdtBarcodeNo = (EditText) _oRootView.findViewById(R.id.EmployeeAssetsFragment_EdtBarcodeNo);
        _oRecyclerView = (RecyclerView) _oRootView.findViewById(R.id.EmployeeAssetsFragment_RecyclerView);
        // A LinearLayoutManager lays the asset rows out as a single scrolling list.
        _oLayoutManager = new LinearLayoutManager(getActivity());
        _oRecyclerView.setLayoutManager(_oLayoutManager);

        _oBlockScanner = (Block) _oRootView.findViewById(R.id.EmployeeAssetsFragment_BlockScanner);
        _oBlockScanner.SetExpanderView(_oZBarSymbologyCameraScanner);
        // Both titles are the same, so the header text does not change when the scanner Block
        // expands or collapses.
        _oBlockScanner.SetExpandTitle("Scan Employee Barcode");
        _oBlockScanner.SetCollapseTitle("Scan Employee Barcode");

        _oNameValueTable = new NameValueTable();

        _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereEmployeeID = new KSoap2AsmxWebServiceConnection(AppDataAMS.GetAppConfigAMS().GetAMSDataServiceURL(), "SelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereEmployeeID");
        _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereEmployeeID.SetBusyIndicatorMessage("Getting Employee Asset Information");
        _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereEmployeeID.AddIAsyncResult(this);
        // The hosting activity must implement IBusyIndicator, or this cast throws a
        // ClassCastException.
        _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereEmployeeID.SetIBusyIndicator((IBusyIndicator) getActivity());
        return _oRootView;
    }

    @Override
    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
        // Only replies from this fragment's employee connection are handled; results from any
        // other sender are ignored.
        if (oSender.equals(_oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereEmployeeID)) {
            if (oReturnResult.GetIsError()) {
                ShowErrorToolTip("Employee Assets Not Received", null);
                return;
            } else {
                // FillXML parses the result into the table and returns a status message. Any
                // message other than the success text is shown to the user as the error.
                String sReturnMessage = _oNameValueTable.FillXML(oReturnResult.GetResult(), null);
                if (sReturnMessage == "Successfull") {
                    // A new adapter is built for every successful reply, replacing the previous
                    // employee's list in the RecyclerView.
                    _oRecyclerViewAdapter = new AssetInfoAdapter(getActivity(), _oNameValueTable);
                    _oRecyclerView.setAdapter(_oRecyclerViewAdapter);
                    _oRecyclerViewAdapter.notifyDataSetChanged();
                } else {
                    ShowErrorToolTip(sReturnMessage, null);
                }
            }
        }
    }

    @Override
    public void ScanningCompleted(Object oSender, Symbol oSymbol) {
        // Only the barcode box is cleared here. The previous employee's asset list stays visible
        // until a new successful reply replaces it.
        _oEdtBarcodeNo.setText("");

        // If an Async Operation is in progress Return without any Action
        if (IsBusyIndicatorShown())
            return;

        String sBarcodeNo = oSymbol.GetValue();
        if (StringExtensions.NotIsNullOrWhiteSpace(sBarcodeNo)) {

            // Show Scanned BarcodeNo
            _oEdtBarcodeNo.setText(sBarcodeNo);
            // Collapse the Scanner
            _oBlockScanner.CollapseView();

            // Call Web Service; the first character of the barcode is a prefix, not part of the employee ID
            _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereEmployeeID.ClearParameter();
            _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereEmployeeID.AddSessionAutoIDParameter();
            _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereEmployeeID.AddUserIDParameter();
            // Drops the first character of the scanned value, so for example a scan of X1234 sends
            // EmployeeID 1234.
            _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereEmployeeID.AddParameter("EmployeeID", sBarcodeNo.substring(1));
            _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereEmployeeID.Execute();
        } else {
            ShowErrorToolTip("@Empty Barcode\n" + sBarcodeNo, null);
        }
    }
}
