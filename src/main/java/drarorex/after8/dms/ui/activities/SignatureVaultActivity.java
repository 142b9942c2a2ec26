/*
 * Lists the signed-in user's stored signatures and lets them add a new one from the camera or
 * gallery. onCreate prepares the image chooser and two service connections, and immediately runs
 * the select that loads the list. A new image goes from gallery or camera to CropActivity; the
 * cropped file comes back through onActivityResult, which encodes it as Base64 PNG and runs the
 * insert. On a successful insert, AsyncCompleted re-runs the select so the list refreshes. The
 * camera, gallery and chooser fields are shared between the button handler and onActivityResult.
 */
package drarorex.after8.dms.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.Button;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import drarorex.after8.dms.AppDataDMS;
import drarorex.after8.dms.R;
import drarorex.after8.dms.datamodel.masters.UserSignaturesDataModel;
import drarorex.after8.dms.ui.adapters.SignatureVaultAdapter;

import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.ArrayListExtensions;
import fenreno.extensions.BitmapExtensions;
import fenreno.extensions.UriExtensions;
import fenreno.generic.ui.activities.CropActivity;
import fenreno.inbuiltapps.Camera;
import fenreno.inbuiltapps.Gallery;
import fenreno.ui.IInformationDialogClickListener;
import fenreno.ui.dialogs.FileChooserDialog;
import fenreno.ui.pages.DynamicPortraitActivity;

public class SignatureVaultActivity extends DynamicPortraitActivity implements IAsyncResult {

    RecyclerView _oRecyclerView;
    RecyclerView.Adapter _oAdapter;
    /**
     * Filled by FromXML on each select reply and shown through SignatureVaultAdapter.
     */
    ArrayList<UserSignaturesDataModel> _oALUserSignaturesDataModel;

    KSoap2AsmxWebServiceConnection _oSelectFewFromUserSignaturesWhereUserID;
    KSoap2AsmxWebServiceConnection _oInsertUserSignatures;
    Button _oBtnNewSignature;
    /**
     * Replaced on every button click. onActivityResult reads the capture URI from whichever
     * instance is current, so it must be the one the shown chooser was built with.
     */
    private Camera _oCameraAddSignature;
    private Gallery _oGalleryAddSignature;
    private FileChooserDialog _oFileChooserDialogAddSignature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signature_vault_activity);
        _oRecyclerView = (RecyclerView) findViewById(R.id.SignatureVaultActivity_RecyclerView);
        _oBtnNewSignature = (Button) findViewById(R.id.SignatureVaultActivity_BtnNewSignature);
        // use a linear layout manager
        _oRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        _oRecyclerView.setHasFixedSize(true);
        _oALUserSignaturesDataModel = new ArrayList<>();

        // These first instances serve the permission check on the first click; the click handler
        // then builds fresh ones.
        _oCameraAddSignature = new Camera(this, "IMG");
        _oGalleryAddSignature = new Gallery(this);
        _oFileChooserDialogAddSignature = new FileChooserDialog(this, "Select Signature Image", _oCameraAddSignature, _oGalleryAddSignature, null);

        _oInsertUserSignatures = new KSoap2AsmxWebServiceConnection(AppDataDMS.GetAppConfigDMS().GetDMSDataServiceURL(), "InsertUserSignatures");
        _oInsertUserSignatures.AddIAsyncResult(this);
        _oInsertUserSignatures.SetIBusyIndicator(this);
        _oInsertUserSignatures.SetBusyIndicatorMessage("Saving Signatures");

        _oSelectFewFromUserSignaturesWhereUserID = new KSoap2AsmxWebServiceConnection(AppDataDMS.GetAppConfigDMS().GetDMSDataServiceURL(), "SelectFewFromUserSignaturesWhereUserID");
        _oSelectFewFromUserSignaturesWhereUserID.AddIAsyncResult(this);
        _oSelectFewFromUserSignaturesWhereUserID.SetIBusyIndicator(this);
        _oSelectFewFromUserSignaturesWhereUserID.SetBusyIndicatorMessage("Getting Signatures");
        // The select carries only session and user parameters, set once here, so re-executing it
        // after an insert needs no parameter changes.
        _oSelectFewFromUserSignaturesWhereUserID.AddSessionAutoIDParameter();
        _oSelectFewFromUserSignaturesWhereUserID.AddUserIDParameter();
        _oSelectFewFromUserSignaturesWhereUserID.Execute();

        _oBtnNewSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chooser opens only when its permission check passes; otherwise the click
                // does nothing here.
                if (_oFileChooserDialogAddSignature.IsPermissionGranted()) {
                    _oCameraAddSignature = new Camera(SignatureVaultActivity.this, "IMG");
                    _oGalleryAddSignature = new Gallery(SignatureVaultActivity.this);
                    _oFileChooserDialogAddSignature = new FileChooserDialog(SignatureVaultActivity.this, "Select Signature Image", _oCameraAddSignature, _oGalleryAddSignature, null);
                    _oFileChooserDialogAddSignature.show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from any of the three request codes are ignored.
        if (resultCode == RESULT_OK) {
            // REQUEST_GALLERY is the gallery pick, REQUEST_CAMERA the camera capture and REQUEST_CROP
            // the return from CropActivity; a picked image must bring a data URI.
            if (requestCode == Gallery.REQUEST_GALLERY && data != null && data.getData() != null) {
                try {
                    Intent oIntent = new Intent(this, CropActivity.class);
                    // The picked URI is turned into a file path and compressed, and that path is
                    // passed to CropActivity as "FilePath". Any exception, not only a missing crop
                    // activity, ends in the error tip.
                    oIntent.putExtra("FilePath", BitmapExtensions.CompressImage(UriExtensions.GetRealPathFromUri(this, data.getData())));
                    startActivityForResult(oIntent, CropActivity.REQUEST_CROP);
                } catch (Exception anfe) {
                    ShowErrorToolTip(anfe.getMessage() + "\nSorry your device does not support for crop action", null);
                }
            } else if (requestCode == Camera.REQUEST_CAMERA) {
                try {
                    // crop the captured photo before uploading it
                    Intent oIntent = new Intent(this, CropActivity.class);
                    oIntent.putExtra("FilePath", BitmapExtensions.CompressImage(_oCameraAddSignature.GetCapturePhotoUri().getPath()));
                    //start the activity - we handle returning in onActivityResult
                    startActivityForResult(oIntent, CropActivity.REQUEST_CROP);
                } catch (ActivityNotFoundException aNFE) {
                    ShowErrorToolTip(aNFE.getMessage() + "\nSorry your device does not support for crop action", null);
                }
            } else if (requestCode == CropActivity.REQUEST_CROP) {
                // CropActivity's result is read from the "CropImagePath" extra, and an empty path
                // ends the flow without any message.
                String sCropImagePath = data.getStringExtra("CropImagePath");
                if (!sCropImagePath.isEmpty()) {
                    Bitmap oBitmap;
                    BitmapFactory.Options oBitmapFactoryOption = new BitmapFactory.Options();
                    // decodeFile returns null when the file cannot be decoded, which leads to the
                    // "Null Image" tip below.
                    oBitmap = BitmapFactory.decodeFile(sCropImagePath, oBitmapFactoryOption);
                    if (oBitmap != null) {
                        String sBitmapString = getStringFromBitmap(oBitmap);
                        // The insert connection is reused for every new signature, so old
                        // parameters are cleared before the new Base64 string is added.
                        _oInsertUserSignatures.ClearParameter();
                        _oInsertUserSignatures.AddParameter("SignatureBase64", sBitmapString);
                        _oInsertUserSignatures.AddSessionAutoIDParameter();
                        _oInsertUserSignatures.AddUserIDParameter();
                        _oInsertUserSignatures.Execute();
                    } else {
                        ShowErrorToolTip("Null Image", null);

                    }
                }
            }
        }
    }

    @Override
    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
        // Replies are routed by comparing the sender with the two stored connections.
        if (oSender.equals(_oSelectFewFromUserSignaturesWhereUserID)) {
            if (oReturnResult.GetIsError()) {
                // A failed load is queued for retry, and the activity is disabled behind the error
                // dialog.
                _oALRetryAsyncDataProvider.add(_oSelectFewFromUserSignaturesWhereUserID);
                ShowErrorDialogAndDisableActivity("Data not received", true, false);
            } else {
                String sReturnMessage = ArrayListExtensions.FromXML(_oALUserSignaturesDataModel, UserSignaturesDataModel.class, oReturnResult.GetResult(), false);
                if (sReturnMessage.equals("Successfull")) {
                    // specify an adapter
                    _oAdapter = new SignatureVaultAdapter(this, _oALUserSignaturesDataModel);
                    _oRecyclerView.setAdapter(_oAdapter);
                    // Scrolls the list to its last row after binding.
                    _oRecyclerView.scrollToPosition(_oALUserSignaturesDataModel.size() - 1);
                    _oAdapter.notifyDataSetChanged();
                } else {
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oInsertUserSignatures)) {
            if (oReturnResult.GetIsError()) {
                 // The failed insert is queued for retry, and OK on the dialog also re-executes it
                 // directly with the same Base64 parameter still set.
                 _oALRetryAsyncDataProvider.add(_oInsertUserSignatures);
                ShowInformationDialog("Error", "Signature cant be save, want to retry", new IInformationDialogClickListener() {
                    @Override
                    public void OnOkClick() {
                        _oInsertUserSignatures.Execute();
                    }
                });
            } else {
                // Unlike the select, the insert reply is compared as a plain string rather than
                // parsed as XML. Success triggers a fresh select so the new signature appears.
                if (oReturnResult.GetResult().equals("Successfull")) {
                    ShowInformationToolTip("New Signature inserted successfully", null);
                    _oSelectFewFromUserSignaturesWhereUserID.Execute();
                } else {
                    ShowErrorToolTip(oReturnResult.GetResult(), null);
                }
            }
        }
    }

    private String getStringFromBitmap(Bitmap bitmapPicture) {
        /*
        * Converts the bitmap to a Base64 encoded PNG string.
        * */
        final int COMPRESSION_QUALITY = 100;
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value for this format and the image is
        // kept pixel for pixel.
        bitmapPicture.compress(Bitmap.CompressFormat.PNG, COMPRESSION_QUALITY,
                byteArrayBitmapStream);
        byte[] b = byteArrayBitmapStream.toByteArray();
        // With Base64.DEFAULT the encoded text is wrapped with line breaks instead of being one
        // continuous line.
        return Base64.encodeToString(b, Base64.DEFAULT);
    }
}
