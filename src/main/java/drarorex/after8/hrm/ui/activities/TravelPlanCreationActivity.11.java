package drarorex.after8.hrm.ui.activities;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import drarorex.after8.core.RealmInstancesCore;
import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable;
import drarorex.after8.hrm.realm.TravelAllowanceTable;
import drarorex.after8.hrm.realm.TravelConveyanceExpenseTable;
import drarorex.after8.hrm.realm.TravelExpenseTable;
import drarorex.after8.hrm.realm.TravelHotelExpenseTable;
import drarorex.after8.hrm.realm.TravelSummaryTable;
import drarorex.after8.hrm.realm.VisitLocationTable;
import drarorex.after8.hrm.ui.controls.TravelExpenseEntry;
import fenreno.DateTime;
import fenreno.data.IAsyncResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.datamodel.AttachmentDataModel;
import fenreno.extensions.BitmapExtensions;
import fenreno.extensions.StringExtensions;
import fenreno.extensions.UriExtensions;
import fenreno.generic.datamodel.MenuDataTable;
import fenreno.generic.ui.activities.CropActivity;
import fenreno.generic.ui.activities.DocumentViewerActivity;
import fenreno.inbuiltapps.Camera;
import fenreno.net.AsyncFTPListener;
import fenreno.net.FTPClient;
import fenreno.ui.IQuestionDialogClickListener;

public class TravelPlanCreationActivity extends TravelEntriesHolderActivity implements View.OnClickListener, IAsyncResult
{
    private TextView _oTVTabWorkReport, _oTVTabAdvanceMoney, _oTVTabExpenditureDetail, _oTVTabExpenditureSummary, _oTVTabApproval;
    private TextView _oTVTravelID;
    ArrayList<String> _oALCurrency;
    private TextView _oTVCurrency;
    private TextView _oTVApprovalStatus;
    public static String _sActivityResult;
    private LinearLayout _oLayoutDayWiseExpenseList;
    private LinearLayout.LayoutParams _oLayoutParams;
    //Realm
    private RealmResults<TravelAllowanceTable> _oTravelAllowanceTable;
    private RealmResults<TravelExpenseTable> _oTravelExpenseTable;
    private RealmResults<TravelHotelExpenseTable> _oTravelHotelExpenseTable;
    private RealmResults<TravelConveyanceExpenseTable> _oTravelConveyanceExpenseTable;
    private VisitLocationTable _oVisitLocationTableRow;
    private TravelSummaryTable _oTravelSummaryTable = null;
    private GeneralAllowancesPolicyTable _oCurrentGeneralAllowancesPolicyTable;

    private void uploadFileOverFTP(File oFile)
    {
        // The busy message is set only when no indicator is showing, so an indicator that is
        // already shown keeps its own text.
        if (IsBusyIndicatorShown() == false)
        {
            SetBusyIndicatorMessage("Uploading Travelling Document");
            ShowBusyIndicator();
        }

        // This path points to the local copy in "Travelling Vouchers". It is deleted only after a
        // successful upload, so a failed upload leaves the file for another try.
        final String sFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Travelling Vouchers/" + oFile.getName();

        AttachmentDataModel oAttachmentDataModel = new AttachmentDataModel();
        oAttachmentDataModel.SetFTPHostAddress(AppDataHRM.GetAppConfigHRM().GetFTPHRMHostAddress());
        oAttachmentDataModel.SetFTPPort(AppDataHRM.GetAppConfigHRM().GetFTPHRMPort());
        oAttachmentDataModel.SetFTPUsername(AppDataHRM.GetAppConfigHRM().GetFTPHRMUsername());
        oAttachmentDataModel.SetFTPPassword(AppDataHRM.GetAppConfigHRM().GetFTPHRMPassword());

        oAttachmentDataModel.SetFTPDirectory(AppDataHRM.GetAppConfigHRM().GetFTPTEMTravellingVouchersDirectory());
        // The attachment name drops ".png", for example "V12.png" becomes "V12". ShowAttachment
        // adds ".png" back when it builds the URL.
        oAttachmentDataModel.SetAttachmentName(oFile.getName().replace(".png", ""));
        oAttachmentDataModel.SetLocalFilePath(oFile.getAbsolutePath());
        // The extension is taken as the last three characters, for example "V12.png" gives "png".
        // Longer extensions would be cut short.
        oAttachmentDataModel.SetAttachmentExtension(oFile.getName().substring(oFile.getName().length() - 3));

        new FTPClient(oAttachmentDataModel, new AsyncFTPListener()
        {
            @Override
            public void OnCompleted(boolean bResult, String sError, String sFailedFile)
            {
                // The indicator is hidden before either outcome is shown, so it never stays up
                // after the callback.
                HideAllBusyIndicators();
                if (bResult == false)
                {
                    ShowErrorToolTip(sError, null);
                    return;
                }
                else
                {
                    ShowInformationToolTip("Uploading Travelling Document Successfull " + oFile.getName(), null);
                    fenreno.io.File.Delete(sFilePath);
                }
            }
        }).

                UploadAsync();
    }

    /**
     * Connections added here are kept in the retry list for another attempt.
     */
    public void addInALRetryAsyncDataProvider(KSoap2AsmxWebServiceConnection oKSoap2AsmxWebServiceConnection)
    {
        _oALRetryAsyncDataProvider.add(oKSoap2AsmxWebServiceConnection);
    }

    //using to click photo and choose photo by user
    //crop action also for both captured and selected from gallery

    private static Camera _oCameraAddUserPhoto;
    public static String _sFileNameToStoreOnSDCard;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        // This activity handles a result only when the static flag is "AddExpensePhoto"; any other
        // value passes the result to the parent class unchanged.
        if (_sActivityResult.equals("AddExpensePhoto"))
        {
            if (resultCode == RESULT_OK)
            {
                // Request code 1 is an image picked from the gallery. Its content Uri is resolved
                // to a file path and compressed before cropping.
                if (requestCode == 1 && data != null && data.getData() != null)
                {
                    try
                    {
                        Intent oIntent = new Intent(this, CropActivity.class);
                        oIntent.putExtra("FilePath", BitmapExtensions.CompressImage(UriExtensions.GetRealPathFromUri(this, data.getData())));
                        // Both the gallery and camera paths go through CropActivity, and they
                        // share the same code 2892. The branch below then handles the cropped
                        // image the same way whatever its source.
                        startActivityForResult(oIntent, 2892);
                    }
                    catch (Exception e)
                    {
                        ShowErrorToolTip(e.getMessage() + "\nSorry your device does not support for crop action", null);
                    }
                }
                else if (requestCode == 0)
                {
                    try
                    {
                        Intent oIntent = new Intent(this, CropActivity.class);
                        oIntent.putExtra("FilePath", BitmapExtensions.CompressImage(_oCameraAddUserPhoto.GetCapturePhotoUri().getPath()));
                        startActivityForResult(oIntent, 2892);
                    }
                    catch (ActivityNotFoundException aNFE)
                    {
                        String errorMessage = aNFE.getMessage() + "\nSorry your device does not support for crop action";
                        ShowErrorToolTip(errorMessage, null);
                    }
                }
                else if (requestCode == 2892)
                {
                    String sCropImagePath = data.getStringExtra("CropImagePath");

                    if (sCropImagePath.isEmpty() == false)
                    {
                        BitmapFactory.Options oBitmapFactoryOption = new BitmapFactory.Options();
                        Bitmap oBitmap = BitmapFactory.decodeFile(sCropImagePath, oBitmapFactoryOption);

                        saveBitmapToSdCard(oBitmap);
                    }
                }
            }
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void saveBitmapToSdCard(Bitmap oBitmap)
    {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            //1.Storage/Path of the sub files or directories.
            File oDirectory = Environment.getExternalStorageDirectory();
            String sSDCardPath = oDirectory.getAbsolutePath();
            //2. create the directory in to be stored
            File oDir = createNewDirectory(sSDCardPath + "/" + "Travelling Vouchers");
            // createNewDirectory returns null when the folder cannot be made, and then nothing is
            // written.
            if (oDir != null)
            {
                // The saved name is the static _sFileNameToStoreOnSDCard plus ".png". That field
                // must be set before the photo flow starts, or every voucher gets the same name.
                String sImageFileName = drarorex.after8.hrm.ui.activities.TravelPlanCreationActivity._sFileNameToStoreOnSDCard + ".png";
                final File oImageFile = new File(oDir, sImageFileName);
                // An existing file is replaced only after the user agrees. Choosing No keeps the
                // old file and drops the new bitmap.
                if (oImageFile.exists())//check existence of the file
                {
                    ShowQuestionDialog("Attachment Already Present", "Do you want to overwrite it?", new IQuestionDialogClickListener()
                    {
                        @Override
                        public void OnYesClick()
                        {
                            oImageFile.delete();
                            FileOutputStream oFOS;
                            try
                            {
                                oFOS = new FileOutputStream(oImageFile);
                                // PNG is lossless, so the quality value 90 has no effect on the
                                // output.
                                oBitmap.compress(Bitmap.CompressFormat.PNG, 90, oFOS);
                                oFOS.flush();
                                oFOS.close();
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void OnNoClick()
                        {

                        }
                    });
                }
                else
                {
                    FileOutputStream oFOS;
                    try
                    {
                        oFOS = new FileOutputStream(oImageFile);
                        oBitmap.compress(Bitmap.CompressFormat.PNG, 90, oFOS);
                        oFOS.flush();
                        oFOS.close();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
        else
        {
            ShowDeveloperToolTip("MEDIA NOT MOUNTED", null);
        }
    }

    /**
     * Returns the directory, or null if it could not be created. mkdir makes only the last folder
     * in the path, so the parent must already exist.
     */
    private File createNewDirectory(String sPath)
    {
        File dir = new File(sPath);
        try
        {
            if (dir.exists() == false)
            {
                boolean result = dir.mkdir();
                if (result == false)
                {
                    ShowDeveloperToolTip("Directory is not created", null);
                    dir = null;
                }
            }
            else if (dir.isDirectory() == false)
            {
                boolean result = dir.mkdir();
                if (result == false)
                {
                    ShowDeveloperToolTip("Directory is not created", null);
                    dir = null;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ShowDeveloperToolTip("Directory is not created\n" + e.getMessage(), null);
            dir = null;
        }
        return dir;
    }

    // To show travelling attachment by name
    public void ShowAttachment(String sFileName)
    {
        Intent oIntent = new Intent(this, DocumentViewerActivity.class);
        oIntent.putExtra("WebURL", AppDataHRM.GetAppConfigHRM().GetHTTPHRMURLAddress() + "/" + AppDataHRM.GetAppConfigHRM().GetFTPTEMTravellingVouchersDirectory() + "/" + sFileName + ".png");
        oIntent.putExtra("WebUsername", AppDataHRM.GetAppConfigHRM().GetFTPHRMUsername());
        oIntent.putExtra("WebPassword", AppDataHRM.GetAppConfigHRM().GetFTPHRMPassword());
        oIntent.putExtra("DocumentPassword", AppDataHRM.GetAppConfigHRM().GetFTPHRMPassword());
        oIntent.putExtra("DocumentName", sFileName.replace(".png", ""));
        startActivity(oIntent);
    }

    @Override
    public void GetLiveTileDataAsync()
    {
        super.GetLiveTileDataAsync();
    }

    @Override
    public View GetCustomLiveTile(Context oHolderContext, Object oMenuDataTable)
    {
        // The live tile is built with this activity and the menu row, which must be a
        // MenuDataTable.
        return new TravellingExpenseLiveTile(oHolderContext, this, (MenuDataTable) oMenuDataTable);
    }

    private void setTabVisibleAccordingTARAndFAS(boolean bTAR, String sFinalApprovalStatus)
    {
        //to show and hide the tabs according the TAR and Final Approval Status
        _oTVTabExpenditureDetail.setVisibility(View.VISIBLE);
        // With approval required and status "Proceed Pending", the expenditure tab acts as the
        // booking step.
        if (bTAR == true && sFinalApprovalStatus.equals("Proceed Pending"))
        {
            _oTVTabExpenditureDetail.setText("Booking");
        }
        else
        {
            _oTVTabExpenditureDetail.setText("Expenditure Detail");
        }

        if (bTAR == true)
        {
            _oTVTabAdvanceMoney.setVisibility(View.VISIBLE);
        }

        // Summary and work report are shown when travel needs no approval, or once the MD or HOD
        // has approved it.
        if (bTAR == false || (sFinalApprovalStatus.equals("Travel MD Approved") || sFinalApprovalStatus.equals("Travel HOD Approved")))
        {
            //Show When
            //1. When sent with approval and approved by MD or HOD
            //2. When sent without approval
            _oTVTabExpenditureSummary.setVisibility(View.VISIBLE);
            _oTVTabWorkReport.setVisibility(View.VISIBLE);
        }

        // The Approval tab appears only once a real travel ID exists.
        if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(getTravelID()))
        {
            _oTVTabApproval.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The displayed ID carries a one-character prefix that is removed here, for example "T1045"
     * gives "1045". The text "Auto Generated" and empty text are returned as they are.
     */
    private String getTravelID()
    {
        String sText = _oTVTravelID.getText().toString();
        if (sText != null && sText.length() > 0 && sText.equalsIgnoreCase("Auto Generated") == false)
        {
            sText = sText.substring(1);
        }
        return sText;
    }

    /**
     * Converts 12-hour text to a 24-hour DateTime, for example "... 02:30 PM" becomes "... 14:30".
     * The input must match "dd-MMM-yyyy hh:mm a".
     */
    public static DateTime ParseDTStringTo24HrsFormat(String sDate)
    {
        String sConvDate = DateTime.Parse(sDate, "dd-MMM-yyyy hh:mm a").Format("dd-MMM-yyyy HH:mm");
        return DateTime.Parse(sConvDate, "dd-MMM-yyyy HH:mm");
    }

    @Override
    public void onBackPressed()
    {
        // Going back needs a confirmation; choosing No keeps the activity open.
        ShowQuestionDialog("Exit", "Do You Want To Go Back", new IQuestionDialogClickListener()
        {
            @Override
            public void OnYesClick()
            {
                TravelPlanCreationActivity.super.onBackPressed();
            }

            @Override
            public void OnNoClick()
            {

            }
        });
    }

    //update UI
    public void updateUIAfterSyncCompleted()
    {
        // Runs only for a saved travel ID, and never for the "Auto Generated" placeholder.
        if (StringExtensions.IsNullWhiteSpaceOrNullWord(getTravelID()) == false && getTravelID().equalsIgnoreCase("Auto Generated") == false)
        {
            // These queries look for rows still waiting to sync. SyncOn is matched against the
            // text "null", not against a null value.
            _oTravelAllowanceTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelAllowanceTable.class)
                    .equalTo("TravelID", StringExtensions.ToLong(getTravelID())).equalTo("SyncOn", "null").findAll();

            _oTravelExpenseTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelExpenseTable.class)
                    .equalTo("TravelID", StringExtensions.ToLong(getTravelID())).equalTo("SyncOn", "null").findAll();

            _oTravelHotelExpenseTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelHotelExpenseTable.class)
                    .equalTo("TravelID", StringExtensions.ToLong(getTravelID())).equalTo("SyncOn", "null").findAll();

            _oTravelConveyanceExpenseTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelConveyanceExpenseTable.class)
                    .equalTo("TravelID", StringExtensions.ToLong(getTravelID())).equalTo("SyncOn", "null").findAll();

            // The card list is rebuilt from every row for this travel only when no row is still
            // unsynced, so pending local rows are never redrawn over.
            if (_oTravelAllowanceTable.size() == 0 && _oTravelExpenseTable.size() == 0 && _oTravelHotelExpenseTable.size() == 0 && _oTravelConveyanceExpenseTable.size() == 0)
            {
                _oLayoutDayWiseExpenseList.removeAllViews();
                _oTravelAllowanceTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelAllowanceTable.class)
                        .equalTo("TravelID", StringExtensions.ToLong(getTravelID())).findAll();

                _oTravelExpenseTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelExpenseTable.class)
                        .equalTo("TravelID", StringExtensions.ToLong(getTravelID())).findAll();

                _oTravelHotelExpenseTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelHotelExpenseTable.class)
                        .equalTo("TravelID", StringExtensions.ToLong(getTravelID())).findAll();

                _oTravelConveyanceExpenseTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelConveyanceExpenseTable.class)
                        .equalTo("TravelID", StringExtensions.ToLong(getTravelID())).findAll();

                // A separate holder carries the card panel and the approval settings that each
                // card builder reads.
                TravelEntriesHolderActivity oTravelEntriesHolderActivity = new TravelEntriesHolderActivity();
                oTravelEntriesHolderActivity.SetTravelExpenseCardPanel(_oLayoutDayWiseExpenseList);
                oTravelEntriesHolderActivity.SetTravelApprovalRequired(_oVisitLocationTableRow.isTravelApprovalRequired());
                oTravelEntriesHolderActivity.SetFinalApprovalStatus(_oTVApprovalStatus.getText().toString());

                // Summary times are stored with seconds and AM/PM, which is a different format
                // from the expense rows.
                DateTime oDTTravelStartDateTime = DateTime.Parse(_oTravelSummaryTable.GetTravelStartDateTime(), "dd-MMM-yyyy hh:mm:ss a");
                DateTime oDTTravelEndDateTime = DateTime.Parse(_oTravelSummaryTable.GetTravelEndDateTime(), "dd-MMM-yyyy hh:mm:ss a");

                // The builders run in this order: expense, hotel, conveyance, allowance. Cards are
                // appended to the panel in that order.
                createExpenseCard(oTravelEntriesHolderActivity, oDTTravelStartDateTime, oDTTravelEndDateTime, true);
                createHotelCard(oTravelEntriesHolderActivity, oDTTravelStartDateTime, oDTTravelEndDateTime, true);
                createConveyanceCard(oTravelEntriesHolderActivity, oDTTravelStartDateTime, oDTTravelEndDateTime, _oVisitLocationTableRow.GetState(), true);
                createAllowanceCard(oTravelEntriesHolderActivity, oDTTravelStartDateTime, oDTTravelEndDateTime, true);

                HideAllBusyIndicators();
            }
        }
        else
        {
            HideAllBusyIndicators();
        }
    }
    /**
     * Adds one TravelExpenseEntry per expense row to the day-wise list. It does nothing when there
     * are no rows.
     */
    private void createExpenseCard(final TravelEntriesHolderActivity oTravelEntriesHolderActivity, final DateTime oDTTravelStartDateTime, final DateTime oDTTravelEndDateTime, boolean bIsDataFromRealm)
    {
        //Expense
        if (_oTravelExpenseTable != null && _oTravelExpenseTable.size() != 0)
        {
            // Expense dates are parsed with "dd-MMM-yyyy HH:mm" whether or not the data came from
            // Realm.
            String sParsingFormat = "dd-MMM-yyyy HH:mm";
            if (bIsDataFromRealm)
            {
                sParsingFormat = "dd-MMM-yyyy HH:mm";
            }

            for (TravelExpenseTable oTravelExpenseTableRow : _oTravelExpenseTable)
            {
                //expenditure
                TravelExpenseEntry oTravelExpenseEntry = new TravelExpenseEntry(TravelPlanCreationActivity.this, oTravelEntriesHolderActivity, _oCurrentGeneralAllowancesPolicyTable, _oTVCurrency.getText().toString(), (!_oTVCurrency.getText().toString().equals(AppDataHRM.Current().GetCurrency())), _oALCurrency);
                oTravelExpenseEntry.SetTravelDateBound(oDTTravelStartDateTime, oDTTravelEndDateTime);
                oTravelExpenseEntry.SetTravelID(getTravelID());
                // The ID, offline ID and SyncOn values are turned into text with + "". A missing
                // value becomes the word "null", which is the same marker the sync queries match.
                oTravelExpenseEntry.SetValue(oTravelExpenseTableRow.GetExpenseID() + "", oTravelExpenseTableRow.GetOfflineID() + "", oTravelExpenseTableRow.GetSyncOn() + "", oTravelExpenseTableRow.GetExpenseDetail(),
                        DateTime.Parse(oTravelExpenseTableRow.GetExpenseOn(), sParsingFormat), oTravelExpenseTableRow.GetExpenseType(), oTravelExpenseTableRow.GetBasicAmount(),
                        oTravelExpenseTableRow.GetTaxAmount(), oTravelExpenseTableRow.GetOtherAmount(), oTravelExpenseTableRow.GetCurrency(), oTravelExpenseTableRow.GetExchangeRate(),
                        oTravelExpenseTableRow.GetTotalAmount(), oTravelExpenseTableRow.GetFinanceApprovedAmount(), oTravelExpenseTableRow.GetFinanceApprovedRemark(),
                        StringExtensions.ConvertToEmptyIfNullOrNullWord(oTravelExpenseTableRow.GetFinanceApprovedOn()).equals("") ? null : DateTime.Parse(oTravelExpenseTableRow.GetFinanceApprovedOn(), "dd-MM-yy HH:mm").Format("dd-MM-yy HH:mm:ss"),
                        oTravelExpenseTableRow.isAddNAAInDeviation(), StringExtensions.ConvertToEmptyIfNullOrNullWord(oTravelExpenseTableRow.GetDeviationDescription()),
                        StringExtensions.ConvertToEmptyIfNullOrNullWord(oTravelExpenseTableRow.GetDeviationCalculation()), oTravelExpenseTableRow.GetDeviationApprovalAmount(),
                        oTravelExpenseTableRow.GetDeviationApprovedAmount(), StringExtensions.ConvertToEmptyIfNullOrNullWord(oTravelExpenseTableRow.GetDeviationApprovedOn()).equals("") ? null : DateTime.Parse(oTravelExpenseTableRow.GetDeviationApprovedOn(), "dd-MM-yy HH:mm").Format("dd-MM-yy HH:mm:ss"),
                        oTravelExpenseTableRow.GetFinalAmount(), oTravelExpenseTableRow.GetMaximumAllowance(), oTravelExpenseTableRow.GetCancellationReason(), oTravelExpenseTableRow.isBookedByCompany(), _eTravelExpenseEntryEditor);
                oTravelExpenseEntry.setLayoutParams(_oLayoutParams);
                _oLayoutDayWiseExpenseList.addView(oTravelExpenseEntry);
            }
        }
    }

}
