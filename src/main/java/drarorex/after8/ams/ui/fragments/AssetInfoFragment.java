/*
 * Fragment that shows one asset's details from a scanned barcode and opens that asset's
 * attachments. A ZBar camera scanner inside a collapsible Block hands codes to ScanningCompleted.
 * That method clears the previous result, shows the barcode, collapses the scanner and sends the
 * barcode to the web service with session and user parameters. AsyncCompleted parses the reply
 * into a NameValueRow and binds it to the PropertyBox. Tapping the attachments text derives a
 * folder name from the barcode box and asks the hosting activity to open a document viewer over
 * FTP at that folder.
 */
package drarorex.after8.ams.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import drarorex.after8.ams.AppDataAMS;
import drarorex.after8.ams.R;
import drarorex.after8.ams.extensions.BarcodeExtensions;

import fenreno.collections.NameValueRow;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.StringExtensions;
import fenreno.ui.IBusyIndicator;
import fenreno.ui.controls.Block;
import fenreno.ui.controls.PropertyBox;
import fenreno.ui.controls.symbology.IScannerResult;
import fenreno.ui.controls.symbology.Symbol;
import fenreno.ui.controls.symbology.scanners.ZBarSymbologyCameraScanner;
import fenreno.ui.pages.DynamicDocumentViewer;
import fenreno.ui.pages.DynamicFragmentBase;

public class AssetInfoFragment
        extends DynamicFragmentBase
        implements IAsyncResult, IScannerResult, View.OnClickListener {

    View _oRootView;
    TextView _oTvShowAttachments;
    ZBarSymbologyCameraScanner _oZBarSymbologyCameraScanner;
    Block _oBlockScanner;
    EditText _oEdtBarcodeNo;
    PropertyBox _oPropertBox;

    KSoap2AsmxWebServiceConnection _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereBarcodeNo;


    @Override
    public View onCreateView(LayoutInflater oLayoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        _oRootView = oLayoutInflater.inflate(R.layout.asset_info_fragment, viewGroup, false);
        _oZBarSymbologyCameraScanner = (ZBarSymbologyCameraScanner) _oRootView.findViewById(R.id.AssetInfoFragment_Scanner);
        // Restricts the scanner to the single mode value 64 before it starts reporting codes.
        _oZBarSymbologyCameraScanner.SetModes(new int[]{64});
        _oZBarSymbologyCameraScanner.SetBarcodeCounterVisibility(View.GONE);
        // Registers this fragment with the scanner, which implements IScannerResult to receive
        // ScanningCompleted.
        _oZBarSymbologyCameraScanner.AddIAsyncResult(this);

        _oEdtBarcodeNo = (EditText) _oRootView.findViewById(R.id.AssetInfoFragment_EdtBarcodeNo);
        _oPropertBox = (PropertyBox) _oRootView.findViewById(R.id.AssetInfoFragment_PropertyBox);
        _oTvShowAttachments = (TextView) _oRootView.findViewById(R.id.AssetInfoFragment_TVShowAttachment);
        _oTvShowAttachments.setOnClickListener(this);

        _oBlockScanner = (Block) _oRootView.findViewById(R.id.AssetInfoFragment_BlockScanner);
        // The Block shows or hides the scanner view. Both titles are the same, so the header text
        // does not change when the Block expands or collapses.
        _oBlockScanner.SetExpanderView(_oZBarSymbologyCameraScanner);
        _oBlockScanner.SetExpandTitle("Scan Asset Barcode");
        _oBlockScanner.SetCollapseTitle("Scan Asset Barcode");

        _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereBarcodeNo = new KSoap2AsmxWebServiceConnection(AppDataAMS.GetAppConfigAMS().GetAMSDataServiceURL(), "SelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereBarcodeNo");
        _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereBarcodeNo.SetBusyIndicatorMessage("Getting Asset Information");
        _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereBarcodeNo.AddIAsyncResult(this);
        // The hosting activity must implement IBusyIndicator, or this cast throws a
        // ClassCastException.
        _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereBarcodeNo.SetIBusyIndicator((IBusyIndicator) getActivity());
        return _oRootView;
    }


    @Override
    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
        // Only replies from this fragment's barcode connection are handled; results from any other
        // sender are ignored.
        if (oSender.equals(_oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereBarcodeNo)) {
            if (oReturnResult.GetIsError()) {
                ShowErrorToolTip("Asset Info Not Received", null);
                return;
            } else {
                // A fresh row is built for each reply. If parsing fails, the PropertyBox stays
                // empty, because ScanningCompleted already cleared it.
                NameValueRow oNameValueRow = new NameValueRow();
                String sReturnMessage = oNameValueRow.FillXML(oReturnResult.GetResult());
                if (sReturnMessage == "Successfull") {
                    _oPropertBox.BindData(oNameValueRow);
                } else {
                    ShowErrorToolTip(sReturnMessage, null);
                }
            }
        }
    }

    @Override
    public void ScanningCompleted(Object oSender, Symbol oSymbol) {
        // The old barcode and details are cleared on every scan, even when the scan is then
        // ignored because a request is still running.
        _oEdtBarcodeNo.setText("");
        _oPropertBox.Clear();

        // If an Async Operation is in progress Return without any Action
        if (IsBusyIndicatorShown())
            return;

        // A blank, whitespace-only or null value is rejected with an error tooltip that appends
        // the raw value.
        String sBarcodeNo = oSymbol.GetValue();
        if (StringExtensions.NotIsNullOrWhiteSpace(sBarcodeNo)) {

            // Show Scanned BarcodeNo
            _oEdtBarcodeNo.setText(sBarcodeNo);
            // Collapse the Scanner
            _oBlockScanner.CollapseView();

            // Call Web Service
            _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereBarcodeNo.ClearParameter();
            // Parameters are cleared first so each request carries only this barcode, together
            // with the session and user IDs.
            _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereBarcodeNo.AddSessionAutoIDParameter();
            _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereBarcodeNo.AddUserIDParameter();
            _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereBarcodeNo.AddParameter("BarcodeNo", sBarcodeNo);
            _oSelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereBarcodeNo.Execute();
        } else {
            ShowErrorToolTip("@Empty Barcode\n" + sBarcodeNo, null);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.AssetInfoFragment_TVShowAttachment){
            // The folder name is derived from whatever text is in the barcode box, so an edited
            // value is used as it stands. An empty result means no usable barcode is there yet.
            String sFolderName = BarcodeExtensions.GetFolderNameFromBarcode(_oEdtBarcodeNo.getText().toString());

            if (sFolderName.isEmpty()) {
                ShowWarningToolTip("Scan Barcode First" , null);
                return;
            }
            // The hosting activity must be a DynamicDocumentViewer, or this cast fails.
            DynamicDocumentViewer oDynamicDocumentViewer = (DynamicDocumentViewer)getActivity();
            // The directory is the configured FTP document root joined to the folder name with a
            // slash. For example, a root docs and a folder A1 give docs/A1. The HTTP address is
            // passed along with the FTP connection settings.
            oDynamicDocumentViewer.ShowDocumentViewer(
                    AppDataAMS.GetAppConfigAMS().GetFTPAMSHostAddress(),
                    AppDataAMS.GetAppConfigAMS().GetFTPAMSPort(),
                            AppDataAMS.GetAppConfigAMS().GetFTPAMSUsername(),
                            AppDataAMS.GetAppConfigAMS().GetFTPAMSPassword(),
                    AppDataAMS.GetAppConfigAMS().GetFTPAMSDocumentDirectory() + "/" + sFolderName,
                    AppDataAMS.GetAppConfigAMS().GetHTTPAMSURLAddress());
        }
    }
}
