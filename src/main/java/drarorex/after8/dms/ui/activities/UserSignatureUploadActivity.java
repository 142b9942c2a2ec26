/*
 * Lets an operator look up a user by login name, list that user's stored signatures, and upload a
 * new signature image for them. A search click calls the user lookup service. Its result fills
 * _oUserDataModel, starts the signature list request and enables the New Signature button. A
 * camera or gallery image then goes through CropActivity. The cropped file is PNG-encoded,
 * Base64-encoded and sent with the UserID to the insert service, and the list is reloaded
 * afterwards. All three service calls report back through AsyncCompleted, and the searched user's
 * UserID is the state every later call depends on.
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
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import drarorex.after8.dms.AppDataDMS;
import drarorex.after8.dms.R;
import drarorex.after8.dms.datamodel.masters.UserSignaturesDataModel;
import drarorex.after8.dms.ui.adapters.SignatureVaultAdapter;

import fenreno.AppDataBase;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.ArrayListExtensions;
import fenreno.extensions.BitmapExtensions;
import fenreno.extensions.StringExtensions;
import fenreno.extensions.UriExtensions;
import fenreno.generic.datamodel.UserDataModel;
import fenreno.generic.ui.activities.CropActivity;
import fenreno.inbuiltapps.Camera;
import fenreno.inbuiltapps.Gallery;
import fenreno.ui.dialogs.FileChooserDialog;
import fenreno.ui.pages.DynamicPortraitActivity;

/**
 * Registers itself as the IAsyncResult and busy indicator of all three connections, so every
 * service reply arrives in AsyncCompleted and is told apart by its sender.
 */
public class UserSignatureUploadActivity extends DynamicPortraitActivity implements IAsyncResult {
    EditText _oEdtLoginName, _oEdtUserName;
    Button _oBtnSearchSignature, _oBtnNewSignature;
    RecyclerView _oRecyclerView;
    RecyclerView.Adapter _oAdapter;
    /**
     * Filled from the signature query's XML by ArrayListExtensions.FromXML and handed to
     * SignatureVaultAdapter for display.
     */
    ArrayList<UserSignaturesDataModel> _oALUserSignaturesDataModel;
    /**
     * Holds the user found by the last successful search; its UserID is sent with both the
     * signature query and the insert.
     */
    UserDataModel _oUserDataModel;
    /**
     * Kept as a field because the camera branch of onActivityResult reads GetCapturePhotoUri from
     * this exact instance.
     */
    private Camera _oCameraAddSignature;
    private Gallery _oGalleryAddSignature;
    private FileChooserDialog _oFileChooserDialogAddSignature;
    /**
     * Each connection is created once in onCreate, and its parameters are set before Execute; the
     * signature query is later re-executed with the parameters it already holds.
     */
    KSoap2AsmxWebServiceConnection _oSelectAllFromUserWhereName, _oInsertUserSignatures, _oSelectFewFromUserSignaturesWhereUserID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_signature_upload_activity);

        _oEdtLoginName = (EditText) findViewById(R.id.UserSignatureUploadActivity_EdtLoginName);
        _oEdtUserName = (EditText) findViewById(R.id.UserSignatureUploadActivity_EdtUserName);
        _oBtnSearchSignature = (Button) findViewById(R.id.UserSignatureUploadActivity_BtnSearchSignature);
        _oRecyclerView = (RecyclerView) findViewById(R.id.UserSignatureUploadActivity_RecyclerView);
        _oBtnNewSignature = (Button) findViewById(R.id.UserSignatureUploadActivity_BtnNewSignature);
        // Stays disabled until a search succeeds, because an insert needs the found user's UserID.
        _oBtnNewSignature.setEnabled(false);
        _oRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        _oRecyclerView.setHasFixedSize(true);
        _oALUserSignaturesDataModel = new ArrayList<UserSignaturesDataModel>();

        _oCameraAddSignature = new Camera(this, "IMG");
        _oGalleryAddSignature = new Gallery(this);
        _oFileChooserDialogAddSignature = new FileChooserDialog(this, "Select Signature Image", _oCameraAddSignature, _oGalleryAddSignature,
                null);
        _oUserDataModel = new UserDataModel();

        // The user lookup goes to the generic data service URL, while the two signature calls
        // below use the DMS data service URL.
        _oSelectAllFromUserWhereName = new KSoap2AsmxWebServiceConnection(AppDataBase.CurrentBase().GetGenericDataServiceURL(), "SelectAllFromUserWhereName");
        _oSelectAllFromUserWhereName.SetIBusyIndicator(this);
        _oSelectAllFromUserWhereName.AddIAsyncResult(this);
        _oSelectAllFromUserWhereName.SetBusyIndicatorMessage("Getting User Information\nJust a moment...");

        _oInsertUserSignatures = new KSoap2AsmxWebServiceConnection(AppDataDMS.GetAppConfigDMS().GetDMSDataServiceURL(), "InsertUserSignatures");
        _oInsertUserSignatures.AddIAsyncResult(this);
        _oInsertUserSignatures.SetIBusyIndicator(this);
        _oInsertUserSignatures.SetBusyIndicatorMessage("Saving Signatures");

        _oSelectFewFromUserSignaturesWhereUserID = new KSoap2AsmxWebServiceConnection(AppDataDMS.GetAppConfigDMS().GetDMSDataServiceURL(), "SelectFewFromUserSignaturesWhereUserID");
        _oSelectFewFromUserSignaturesWhereUserID.AddIAsyncResult(this);
        _oSelectFewFromUserSignaturesWhereUserID.SetIBusyIndicator(this);
        _oSelectFewFromUserSignaturesWhereUserID.SetBusyIndicatorMessage("Getting Signatures");


        _oBtnSearchSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected; a login name of spaces is still sent to the
                // service.
                if (!_oEdtLoginName.getText().toString().isEmpty()) {
                    // Clearing first stops a repeated search from piling up a second UserName
                    // parameter.
                    _oSelectAllFromUserWhereName.ClearParameter();
                    _oSelectAllFromUserWhereName.AddParameter("UserName", _oEdtLoginName.getText().toString());
                    _oSelectAllFromUserWhereName.Execute();
                } else {
                    ShowErrorToolTip("Enter UserID", null);
                }
            }
        });

        _oBtnNewSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When IsPermissionGranted is false, nothing further happens in this handler.
                if (_oFileChooserDialogAddSignature.IsPermissionGranted()) {
                    // Fresh Camera, Gallery and dialog instances are made on every click, and the
                    // field is overwritten. The camera result therefore reads the capture URI of
                    // the instance used in the latest chooser.
                    _oCameraAddSignature = new Camera(UserSignatureUploadActivity.this, "IMG");
                    _oGalleryAddSignature = new Gallery(UserSignatureUploadActivity.this);
                    _oFileChooserDialogAddSignature = new FileChooserDialog(UserSignatureUploadActivity.this, "Select Signature Image", _oCameraAddSignature, _oGalleryAddSignature, null);
                    _oFileChooserDialogAddSignature.show();
                }
            }
        });
    }

    //region OnActivityResult
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results fall through and are ignored for all three request codes.
        if (resultCode == RESULT_OK) {
            // REQUEST_GALLERY: image picked from gallery, REQUEST_CAMERA: photo taken with camera,
            // REQUEST_CROP: cropped image returned
            if (requestCode == Gallery.REQUEST_GALLERY && null != data) {
                // A gallery result without a content URI is dropped without any message.
                if (data.getData() != null) {
                    try {
                        Intent oIntent = new Intent(UserSignatureUploadActivity.this, CropActivity.class);
                        // The picked URI is resolved to a file path and passed through
                        // BitmapExtensions.CompressImage. The resulting path goes to CropActivity
                        // under the "FilePath" extra.
                        oIntent.putExtra("FilePath", BitmapExtensions.CompressImage(UriExtensions.GetRealPathFromUri(this, data.getData())));
                        // The crop result comes back under request code REQUEST_CROP, which is handled
                        // further down.
                        startActivityForResult(oIntent, CropActivity.REQUEST_CROP);
                    } catch (Exception e) {
                        // Any exception from path resolution, compression or the launch is caught
                        // here and shown as a tooltip.
                        ShowErrorToolTip(e.getMessage() + "\nSorry your device does not support for crop action", null);
                    }
                }
            } else if (requestCode == Camera.REQUEST_CAMERA) {
                try {
                    Intent oIntent = new Intent(UserSignatureUploadActivity.this, CropActivity.class);
                    // The photo location comes from the stored capture URI, not from the result
                    // intent, so this branch does not read data.
                    oIntent.putExtra("FilePath", BitmapExtensions.CompressImage(_oCameraAddSignature.GetCapturePhotoUri().getPath()));
                    startActivityForResult(oIntent, CropActivity.REQUEST_CROP);
                } catch (ActivityNotFoundException aNFE) {
                    // Unlike the gallery branch, only ActivityNotFoundException is caught here.
                    ShowErrorToolTip(aNFE.getMessage() + "\nSorry your device does not support for crop action", null);
                }
            } else if (requestCode == CropActivity.REQUEST_CROP) {
                // CropActivity returns the cropped file path under "CropImagePath"; an empty path
                // skips the upload.
                String sCropImagePath = data.getStringExtra("CropImagePath");
                if (!sCropImagePath.isEmpty()) {
                    BitmapFactory.Options oBitmapFactoryOption = new BitmapFactory.Options();
                    // decodeFile returns null when the file is missing or cannot be decoded, and
                    // that case is handled by the else branch.
                    Bitmap oBitmap = BitmapFactory.decodeFile(sCropImagePath, oBitmapFactoryOption);

                    if (oBitmap != null) {
                        String sBitmapString = getStringFromBitmap(oBitmap);
                        _oInsertUserSignatures.ClearParameter();
                        _oInsertUserSignatures.AddParameter("SignatureBase64", sBitmapString);
                        // Parameters are added in this order: SignatureBase64, the session auto
                        // ID, then UserID.
                        _oInsertUserSignatures.AddSessionAutoIDParameter();
                        _oInsertUserSignatures.AddParameter("UserID", _oUserDataModel.GetUserID());
                        _oInsertUserSignatures.Execute();
                    } else {
                        ShowErrorToolTip("Null Image", null);
                    }
                }
            }
        }
    }
    //endregion

    @Override
    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {

        // The sender is compared with each connection field to route the reply to the right
        // handler.
        if (oSender.equals(_oSelectAllFromUserWhereName)) {
            if (oReturnResult.GetIsError()) {
                // A failed call is queued in _oALRetryAsyncDataProvider before the error dialog is
                // shown, so it can be executed again.
                _oALRetryAsyncDataProvider.add(_oSelectAllFromUserWhereName);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
            } else {
                // FillProperty reports its outcome as a status string, and "Successfull" marks a
                // parsed user.
                if (_oUserDataModel.FillProperty(oReturnResult.GetResult()) == "Successfull") {
                    // A user only counts as found when its UserID passes
                    // NotIsNullWhiteSpaceOrNullWord; otherwise the same not-found tooltip is
                    // shown.
                    if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(_oUserDataModel.GetUserID())) {

                        // These parameters stay on the connection and are reused when the list is
                        // reloaded after an insert.
                        _oSelectFewFromUserSignaturesWhereUserID.ClearParameter();
                        _oSelectFewFromUserSignaturesWhereUserID.AddSessionAutoIDParameter();
                        _oSelectFewFromUserSignaturesWhereUserID.AddParameter("UserID", _oUserDataModel.GetUserID());
                        _oSelectFewFromUserSignaturesWhereUserID.Execute();

                        _oEdtUserName.setText(_oUserDataModel.GetDisplayName());
                        // Locks the search so the UserID cannot change between listing signatures
                        // and inserting new ones.
                        _oBtnSearchSignature.setEnabled(false);
                        _oEdtLoginName.setEnabled(false);
                        _oBtnNewSignature.setEnabled(true);
                    } else {
                        ShowErrorToolTip("User Name Not Found", null);
                    }
                } else {
                    ShowErrorToolTip("User Name Not Found", null);
                }
            }
        } else if (oSender.equals(_oSelectFewFromUserSignaturesWhereUserID)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectFewFromUserSignaturesWhereUserID);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
            } else {
                // FromXML parses the reply into _oALUserSignaturesDataModel and returns a status
                // string instead of throwing.
                String sReturnMessage = ArrayListExtensions.FromXML(_oALUserSignaturesDataModel, UserSignaturesDataModel.class, oReturnResult.GetResult(), false);
                if (sReturnMessage.equals("Successfull")) {
                    if (_oALUserSignaturesDataModel.size() > 0) {
                        // A new adapter is built on each load, and the list is scrolled to its
                        // last item. For example, with 5 signatures it scrolls to position 4.
                        _oAdapter = new SignatureVaultAdapter(this, _oALUserSignaturesDataModel);
                        _oRecyclerView.setAdapter(_oAdapter);
                        _oRecyclerView.scrollToPosition(_oALUserSignaturesDataModel.size() - 1);
                        _oAdapter.notifyDataSetChanged();
                    } else {
                        ShowInformationToolTip("No Signature Available", null);
                    }
                } else {
                    // A parse failure shows a dialog, but unlike a service error the connection is
                    // not queued for retry.
                    ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
                }
            }
        } else if (oSender.equals(_oInsertUserSignatures)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oInsertUserSignatures);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
            } else {
                // The insert service replies with the text "Successfull" on success; any other
                // text is shown to the user as an error tooltip.
                if (oReturnResult.GetResult().equals("Successfull")) {
                    ShowInformationToolTip("New Signature inserted successfully", null);
                    // Runs again without ClearParameter, so it reuses the session ID and UserID
                    // set after the search.
                    _oSelectFewFromUserSignaturesWhereUserID.Execute();
                } else {
                    ShowErrorToolTip(oReturnResult.GetResult(), null);
                }
            }
        }
    }

    /**
     * PNG is lossless, so Android ignores the quality value of 100 here. Base64.DEFAULT inserts
     * line breaks into longer output, and every 3 input bytes become 4 characters; for example,
     * 300 PNG bytes become 400 characters plus line breaks.
     */
    private String getStringFromBitmap(Bitmap oBitmap) {
        ByteArrayOutputStream oByteArrayOutputStream = new ByteArrayOutputStream();
        oBitmap.compress(Bitmap.CompressFormat.PNG, 100, oByteArrayOutputStream);
        return Base64.encodeToString(oByteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }
}
