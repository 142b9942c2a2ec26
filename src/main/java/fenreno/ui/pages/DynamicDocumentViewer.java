/*
 * Shows the files of a remote FTP directory as swipeable web pages in an overlay laid over the
 * activity, and lets the user upload a new file into that directory. ShowDocumentViewer stores the
 * connection settings and starts the GetListOfFiles background task; AsyncWork fills _oALFileName
 * through FTPClient, and AfterAsyncComplete builds the overlay and a CustomPagerAdapter with one
 * page per file name, plus a trailing add page when _bIsUserAddDocument is set. Page details and
 * passwords come from _oALAttachmentDataModel entries matched to file names as name + "." +
 * extension. Selecting a page copies its attachment password to the clipboard, and onStop and
 * onDestroy blank it again. The add page opens a chooser whose result returns through
 * onActivityResult into AttachmentSavingDialog, which uploads the chosen file.
 */
package fenreno.ui.pages;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import fenreno.DateTime;
import fenreno.datamodel.AttachmentDataModel;
import fenreno.extensions.BitmapExtensions;
import fenreno.extensions.StringExtensions;
import fenreno.extensions.UriExtensions;
import fenreno.inbuiltapps.Camera;
import fenreno.inbuiltapps.FileManager;
import fenreno.inbuiltapps.Gallery;
import fenreno.net.AsyncFTPListener;
import fenreno.net.FTPClient;
import fenreno.ui.ToolTipBox;
import fenreno.ui.controls.PopUpTextView;
import fenreno.ui.dialogs.FileChooserDialog;

/**
 * The protected drawable ids, _bIsUserAddDocument and _oALAttachmentDataModel are read only when
 * the overlay and pages are built after the file list arrives, so they must hold their final
 * values by then.
 */
public class DynamicDocumentViewer extends DynamicActivityBase {
    /**
     * Token passed to StartAsync and matched again in GetBackgroundTaskBusyIndicatorMessage,
     * AsyncWork and AfterAsyncComplete to select the file-list branch.
     */
    public class BackgroundTaskTokenNames {
        public static final String GetListOfFiles = "GetListOfFiles";
    }

    /**
     * Value stored in _sActivityResultCaller when the add image is clicked; onActivityResult
     * handles a result itself only when this value is set, and hands any other result to the base
     * class.
     */
    private class ActivityResultCallerNameBase {
        public static final String AddDocument = "AddDocument";
    }

    /**
     * Drawable resource ids for the page and header icons; each use checks for zero first, so a
     * zero id leaves that icon empty, and for the add page it also shows an error tooltip.
     */
    protected int _iResourceIdForRefreshDrawable, _iResourceIdForCommentDrawable, _iResourceIdForAddNewDrawable, _iResourceIdForCancelDrawable;
    /**
     * Created in generateAndDisplayDynamicViewerLayout, so it stays null until a file list has
     * loaded successfully; onRestart checks for that null.
     */
    private ViewPager _oViewPagerDocumentViewer;
    /**
     * The chooser and its three sources are created in the CustomPagerAdapter constructor only
     * when _bIsUserAddDocument is true; the camera branch of onActivityResult reads the camera's
     * capture uri.
     */
    private FileChooserDialog _oFileChooserDialogAddDocument;
    private FileManager _oFileManagerAddDocument;
    private Camera _oCameraAddDocument;
    private Gallery _oGalleryAddDocument;
    /**
     * Names the feature that started an activity for a result, checked in onActivityResult.
     */
    protected String _sActivityResultCaller;
    /**
     * When true the pager gets a trailing add page, and the overlay is built even when the
     * directory lists no files.
     */
    protected boolean _bIsUserAddDocument;
    /**
     * Filled by GetFTPFileList in the background task; page position i shows file i, and the add
     * page sits at position size(), one past the last file.
     */
    private ArrayList<String> _oALFileName;
    /**
     * Root of the overlay; the cancel icon and the back button only set it to GONE, so its pages
     * and loaded web content stay in memory.
     */
    private LinearLayout _oLinearLayoutTopMost;
    /**
     * Header text that onPageSelected sets to the current attachment name, or to empty when the
     * page has no model.
     */
    private TextView _oTvAttachmentName;
    /**
     * Connection settings stored by ShowDocumentViewer and reused by the upload dialog and by the
     * HTTP authentication handler; _sAttachmentFileName holds the last name typed in the dialog.
     */
    private String _sFTPHostAddress, _sHTTPURLAddress, _sFTPUserName, _sFTPPassword, _sFTPDirectory, _sAttachmentFileName;
    private int _iFTPPort;
    /**
     * Attachment details matched to file names case-sensitively by name + "." + extension; while
     * it stays empty, pages show no details, comment icon or blocked banner, and the clipboard is
     * left untouched on page changes.
     */
    protected ArrayList<AttachmentDataModel> _oALAttachmentDataModel = new ArrayList<AttachmentDataModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Records the connection settings and starts the list fetch; the outcome arrives in
     * AfterAsyncComplete, and an exception from StartAsync is shown as an error dialog with its
     * message.
     */
    public void ShowDocumentViewer(String sFTPHostAddress, int iFTPPort, String sFTPUserName, String sFTPPassword, String sFTPDirectory, String sHTTPURLAddress) {
        // A new list for each call, which AsyncWork hands to GetFTPFileList and the pager reads
        // once the task completes.
        _oALFileName = new ArrayList<String>();
        _sFTPHostAddress = sFTPHostAddress;
        _sHTTPURLAddress = sHTTPURLAddress;
        _sFTPUserName = sFTPUserName;
        _sFTPPassword = sFTPPassword;
        _iFTPPort = iFTPPort;
        _sFTPDirectory = sFTPDirectory;
        try {
            StartAsync(BackgroundTaskTokenNames.GetListOfFiles);
        } catch (Exception e) {
            ShowErrorDialogAndDisableActivity(e.getMessage(), false, false);
        }
    }

    /**
     * Builds a vertical overlay of header, pager and spacer with weights 0.8, 8.4 and 0.8, which
     * sum to 10; on a 1000 px tall overlay (ignoring padding and margins) that gives 80 px, 840 px
     * and 80 px. It must run before the adapter is set, because it creates
     * _oViewPagerDocumentViewer.
     */
    private void generateAndDisplayDynamicViewerLayout() {
        // The overlay is added to the window's root view, so it covers whatever layout the
        // activity already shows.
        ViewGroup oRootLayout = (ViewGroup) findViewById(android.R.id.content).getRootView();
        _oLinearLayoutTopMost = new LinearLayout(this);
        _oLinearLayoutTopMost.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        _oLinearLayoutTopMost.setOrientation(LinearLayout.VERTICAL);
        _oLinearLayoutTopMost.setPadding(1, 10, 1, 10);
        _oLinearLayoutTopMost.setBackgroundColor(Color.parseColor("#CC000000"));
        LinearLayout oLinearLayoutHeader = new LinearLayout(this);
        oLinearLayoutHeader.setPadding(4, 10, 10, 4);
        // Height 0 with a weight lets the weights alone share the overlay's height.
        oLinearLayoutHeader.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.8f));
        oLinearLayoutHeader.setOrientation(LinearLayout.HORIZONTAL);

        ImageView oImageView = new ImageView(this);
        // The cancel icon and the name share the header width 1.5 to 8.5, so the icon gets 15
        // percent of it.
        oImageView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.5f));
        oImageView.setPadding(18, 10, 1, 1);
        try {
            if (_iResourceIdForCancelDrawable != 0)
                oImageView.setImageDrawable(getResources().getDrawable(_iResourceIdForCancelDrawable));
        } catch (Exception e) {
            e.printStackTrace();
        }

        oImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding keeps every page and its WebView alive, and the clipboard keeps the
                // current password until onStop or onDestroy blanks it.
                _oLinearLayoutTopMost.setVisibility(View.GONE);
            }
        });

        _oTvAttachmentName = new TextView(this);
        _oTvAttachmentName.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 8.5f));
        _oTvAttachmentName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        _oTvAttachmentName.setMaxLines(1);
        _oTvAttachmentName.setEllipsize(TextUtils.TruncateAt.END);
        _oTvAttachmentName.setPadding(20, 2, 10, 2);
        _oTvAttachmentName.setGravity(Gravity.CENTER_VERTICAL);
        _oTvAttachmentName.setTextColor(Color.parseColor("#FFFFFF"));

        oLinearLayoutHeader.addView(oImageView);
        oLinearLayoutHeader.addView(_oTvAttachmentName);

        _oLinearLayoutTopMost.addView(oLinearLayoutHeader);

        _oViewPagerDocumentViewer = new ViewPager(this);
        LinearLayout.LayoutParams oLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 8.4f);
        oLayoutParam.setMargins(1, 1, 1, 5);
        _oViewPagerDocumentViewer.setLayoutParams(oLayoutParam);
        // Horizontal padding of 40 with clipToPadding off lets the neighbouring pages show at both
        // edges, and the page margin of 10 keeps them apart.
        _oViewPagerDocumentViewer.setClipToPadding(false);
        _oViewPagerDocumentViewer.setPadding(40, 1, 40, 1);
        _oViewPagerDocumentViewer.setPageMargin(10);

        // The first page's model password goes to the clipboard before any page is selected,
        // because onPageSelected does not fire for the first page; a blank password, or a first
        // page without a model, clears the clipboard instead.
        if (_oALAttachmentDataModel != null && _oALAttachmentDataModel.size() != 0) {
            AttachmentDataModel oFirstAttachmentDataModel = getAttachmentDataModelForPage(0);
            if (oFirstAttachmentDataModel != null && StringExtensions.NotIsNullWhiteSpaceOrNullWord(oFirstAttachmentDataModel.GetAttachmentPassword()))
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Password", oFirstAttachmentDataModel.GetAttachmentPassword()));
            else
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Password", ""));
        }
        // onPageSelected keeps the header name and the clipboard in step with the page the user
        // swipes to.
        _oViewPagerDocumentViewer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                try {
                    // With an empty model list neither the header nor the clipboard changes when
                    // pages are swiped.
                    if (_oALAttachmentDataModel != null && _oALAttachmentDataModel.size() != 0) {
                        // Positions follow the file list, so the model is looked up by the file
                        // name at position i; the add page and unmatched files have no model.
                        AttachmentDataModel oAttachmentDataModel = getAttachmentDataModelForPage(i);
                        // The add page and any file without a matching model get an empty header
                        // and an empty clipboard entry, so a previous page's password is not left
                        // behind.
                        if (oAttachmentDataModel == null) {
                            _oTvAttachmentName.setText("");
                            ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Password", ""));
                        } else {
                            _oTvAttachmentName.setText(oAttachmentDataModel.GetAttachmentName());
                            if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(oAttachmentDataModel.GetAttachmentPassword()))
                                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Password", oAttachmentDataModel.GetAttachmentPassword()));
                            else
                                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Password", ""));
                        }
                    }
                } catch (Exception e) {
                    // An exception here is shown as an information tooltip instead of escaping
                    // from the pager callback.
                    ToolTipBox.ShowInformationToolTip(e.getMessage(), null);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        _oLinearLayoutTopMost.addView(_oViewPagerDocumentViewer);

        View oView = new View(this);
        // The bottom spacer takes the last 0.8 of the weight, leaving a gap under the pager.
        oView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0.8f));

        _oLinearLayoutTopMost.addView(oView);
        // Added last, so the overlay draws above the activity's existing content.
        oRootLayout.addView(_oLinearLayoutTopMost);
    }

    /**
     * Returns the model whose name + "." + extension equals the file name at iPosition; for
     * example, file "invoice.pdf" matches a model with name "invoice" and extension "pdf". The
     * loop does not stop at a match, so with duplicates the last one wins, and no match returns
     * null.
     */
    private AttachmentDataModel getAttachmentDataModelForPage(int iPosition) {
        AttachmentDataModel oResult = null;
        // Covers a list that has not been created yet and every position outside the files,
        // including the add page at index size().
        if (_oALFileName == null || iPosition < 0 || iPosition >= _oALFileName.size())
            return null;
        for (AttachmentDataModel oModel : _oALAttachmentDataModel)
            if (_oALFileName.get(iPosition).equals(oModel.GetAttachmentName() + "." + oModel.GetAttachmentExtension()))
                oResult = oModel;
        return oResult;
    }

    /**
     * Android calls onRestart only after onStop, which has blanked the clipboard, so this puts the
     * current page's password back; without a model the clipboard stays blank.
     */
    protected void onRestart() {
        super.onRestart();
        try {
            // The model is looked up by the current page's file name; the add page has none.
            AttachmentDataModel oAttachmentDataModel = _oViewPagerDocumentViewer != null && _oALAttachmentDataModel != null ? getAttachmentDataModelForPage(_oViewPagerDocumentViewer.getCurrentItem()) : null;
            if (oAttachmentDataModel != null) {
                if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(oAttachmentDataModel.GetAttachmentPassword()))
                    ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Password", oAttachmentDataModel.GetAttachmentPassword()));
                else
                    ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Password", ""));
            }
        } catch (Exception e) {
            ShowDeveloperToolTip(e.getMessage(), null);
        }
    }

    /**
     * Blanks the clipboard entry so an attachment password does not outlive the viewer.
     */
    protected void onDestroy() {
        super.onDestroy();
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Password", ""));
    }

    /**
     * Blanks the clipboard whenever the activity stops being visible; onRestart restores it when
     * the user comes back.
     */
    protected void onStop() {
        super.onStop();
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Password", ""));
    }

    //region Event
    @Override
    public String GetBackgroundTaskBusyIndicatorMessage(String sBackgroundTaskTokenName) {
        // Only the file-list task has a busy message; any other token gets an empty string.
        if (sBackgroundTaskTokenName == BackgroundTaskTokenNames.GetListOfFiles)
            return "Preparing Document List, Please Wait";
        else
            return "";
    }

    @Override
    public String AsyncWork(String sBackgroundTaskTokenName, String[] sAyncWorkParameters) {
        // The directory is wrapped in slashes, so "docs" becomes "/docs/"; the returned string is
        // the status that AfterAsyncComplete compares against "Successfull".
        if (sBackgroundTaskTokenName == BackgroundTaskTokenNames.GetListOfFiles)
            return FTPClient.GetFTPFileList(_sFTPHostAddress, _iFTPPort, _sFTPUserName, _sFTPPassword, "/" + _sFTPDirectory + "/", _oALFileName);
        else
            return null;
    }

    @Override
    public void BeforeAsyncStart(String sBackgroundTaskTokenName) {

    }

    @Override
    public void AfterAsyncComplete(String sBackgroundTaskTokenName, String sAsyncWorkReturnMessage) {
        // Any status other than "Successfull" is shown to the user as the error text, and no
        // overlay is built.
        if (sBackgroundTaskTokenName == BackgroundTaskTokenNames.GetListOfFiles) {
            if (sAsyncWorkReturnMessage.equals("Successfull")) {
                // The overlay is built only when there is something to page through, either at
                // least one file or the add page; otherwise only a warning appears.
                if (_bIsUserAddDocument || _oALFileName.size() > 0) {
                    // The layout must exist before the adapter is set, since it creates the pager
                    // the adapter attaches to.
                    generateAndDisplayDynamicViewerLayout();
                    // The adapter builds every page in its constructor, so each file's WebView
                    // starts loading here, before the user swipes to it.
                    CustomPagerAdapter _oPagerAdapter = new CustomPagerAdapter(this, _oALFileName);
                    _oViewPagerDocumentViewer.setAdapter(_oPagerAdapter);
                    _oPagerAdapter.notifyDataSetChanged();
                } else
                    ShowWarningToolTip("Attachemnt Not Found", null);
            } else
                ShowErrorToolTip(sAsyncWorkReturnMessage, null);
        }
    }

    /**
     * The first back press only hides a visible overlay; once it is hidden, the next press goes to
     * the base behaviour.
     */
    public void onBackPressed() {
        if (_oLinearLayoutTopMost != null && _oLinearLayoutTopMost.getVisibility() == View.VISIBLE)
            _oLinearLayoutTopMost.setVisibility(View.GONE);
        else
            super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results started from the add page are handled here; all others go to the base
        // class.
        if (ActivityResultCallerNameBase.AddDocument.equals(_sActivityResultCaller)) {
            if (resultCode == RESULT_OK) {
                // REQUEST_GALLERY returns a content uri in the intent and REQUEST_CAMERA is a camera
                // capture; REQUEST_FILE_MANAGER also reads data.getData() but without a null check.
                if (requestCode == Gallery.REQUEST_GALLERY && data != null && data.getData() != null) {
                    // The gallery's content uri is turned into a file path, which the saving
                    // dialog uploads.
                    AttachmentSavingDialog oAttachmentSavingDialog = new AttachmentSavingDialog(this, UriExtensions.GetRealPathFromUri(this, data.getData()));
                    oAttachmentSavingDialog.show();
                } else if (requestCode == Camera.REQUEST_CAMERA) {
                    // Photo taken with the camera is read from its capture uri
                    getContentResolver().notifyChange(_oCameraAddDocument.GetCapturePhotoUri(), null);
                    // The camera result carries no data, so the path comes from the capture uri
                    // the Camera object supplied.
                    AttachmentSavingDialog oAttachmentSavingDialog = new AttachmentSavingDialog(this, UriExtensions.GetRealPathFromUri(this, _oCameraAddDocument.GetCapturePhotoUri()));
                    oAttachmentSavingDialog.show();
                } else if (requestCode == FileManager.REQUEST_FILE_MANAGER) {
                    AttachmentSavingDialog oAttachmentSavingDialog = new AttachmentSavingDialog(this, UriExtensions.GetRealPathFromUri(this, data.getData()));
                    oAttachmentSavingDialog.show();
                }
            }
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }
    //endregion

    //region Inner Class
    public class AttachmentSavingDialog extends AppCompatDialog {
        /**
         * Context used to build the dialog's views in onCreate.
         */
        Context _oContext;
        CheckBox _oCheckBoxCompress;
        /**
         * Path of the file to upload; it is replaced by BitmapExtensions.CompressImage's result
         * when compression is ticked.
         */
        String _sLocalFilePath;

        /**
         * Only stores its arguments; the views are built in onCreate when the dialog is shown.
         */
        public AttachmentSavingDialog(Context context, String sLocalFilePath) {
            super(context);
            _oContext = context;
            _sLocalFilePath = sLocalFilePath;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setTitle("Save File Name As");
            setCancelable(true);

            LinearLayout oLinearLayout = new LinearLayout(_oContext);
            final LinearLayout.LayoutParams oLinearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            oLinearLayoutParams.setMargins(2, 2, 2, 2);
            oLinearLayout.setLayoutParams(oLinearLayoutParams);
            oLinearLayout.setOrientation(LinearLayout.VERTICAL);

            final LinearLayout.LayoutParams oLinearLayoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            oLinearLayoutParams1.setMargins(0, 2, 0, 2);
            TextView oTVRemark = new TextView(_oContext);
            oTVRemark.setLayoutParams(oLinearLayoutParams1);
            oTVRemark.setText("  File Name Without Extension");
            oLinearLayout.addView(oTVRemark);
            final EditText oEdtFileName = new EditText(_oContext);
            oEdtFileName.setLayoutParams(oLinearLayoutParams1);
            oEdtFileName.setMaxLines(1);
            oLinearLayout.addView(oEdtFileName);
            // The compress option appears only when the path ends with "png", case-sensitively, so
            // "photo.PNG" gets no checkbox.
            if (this._sLocalFilePath.endsWith("png")) {
                _oCheckBoxCompress = new CheckBox(_oContext);
                _oCheckBoxCompress.setLayoutParams(oLinearLayoutParams1);
                _oCheckBoxCompress.setText("Compress Image");
                oLinearLayout.addView(_oCheckBoxCompress);
            }
            Button oBtnSave = new Button(_oContext);
            oBtnSave.setLayoutParams(oLinearLayoutParams1);
            oBtnSave.setText("Save");
            oLinearLayout.addView(oBtnSave);
            oBtnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A blank or whitespace-only name makes Save do nothing, and the dialog stays
                    // open.
                    if (StringExtensions.NotIsNullOrWhiteSpace(oEdtFileName.getText().toString())) {
                        // The checkbox is null for files that are not png, so the null check keeps
                        // them uncompressed.
                        if (_oCheckBoxCompress != null && _oCheckBoxCompress.isChecked())
                            _sLocalFilePath = BitmapExtensions.CompressImage(_sLocalFilePath);
                        _sAttachmentFileName = oEdtFileName.getText().toString();

                        AttachmentDataModel oAttachmentDataModel = new AttachmentDataModel();
                        oAttachmentDataModel.SetFTPHostAddress(_sFTPHostAddress);
                        oAttachmentDataModel.SetFTPUsername(_sFTPUserName);
                        oAttachmentDataModel.SetFTPPassword(_sFTPPassword);
                        oAttachmentDataModel.SetFTPPort(_iFTPPort);
                        oAttachmentDataModel.SetFTPDirectory(_sFTPDirectory);
                        oAttachmentDataModel.SetLocalFilePath(_sLocalFilePath);
                        // The file name is taken after the last "/" and the extension after its
                        // first ".": "/sdcard/a/report.v2.pdf" gives "report.v2.pdf" and extension
                        // "v2.pdf"; a name without a dot gives the whole name as extension, since
                        // indexOf returns -1.
                        String sFileName = oAttachmentDataModel.GetLocalFilePath().substring(oAttachmentDataModel.GetLocalFilePath().lastIndexOf("/") + 1);
                        oAttachmentDataModel.SetAttachmentExtension(sFileName.substring(sFileName.indexOf(".") + 1));
                        // The typed text becomes the attachment name, with no extension.
                        oAttachmentDataModel.SetAttachmentName(_sAttachmentFileName);
                        // The busy indicator is shown before the upload starts and hidden with the
                        // same message in OnCompleted, on success and on failure alike.
                        SetBusyIndicatorMessage("Uploading File");
                        ShowBusyIndicator();
                        // The model carries every setting the upload needs; the listener reports
                        // the outcome.
                        FTPClient oFTPClient = new FTPClient(oAttachmentDataModel, new AsyncFTPListener() {
                            @Override
                            public void OnCompleted(boolean bIsSucessfull, String sErrorMessage, String sFailedFileName) {
                                if (bIsSucessfull)
                                    ShowInformationToolTip("File Uploaded Successfully, Close And Restart To View", null);
                                else
                                    ShowErrorToolTip(sErrorMessage, null);
                                HideBusyIndicator("Uploading File");
                            }
                        });
                        oFTPClient.UploadAsync();
                        // The dialog closes as soon as the upload starts, without waiting for
                        // OnCompleted.
                        dismiss();
                    }
                }
            });

            TextView oTVRemark1 = new TextView(_oContext);
            oTVRemark1.setLayoutParams(oLinearLayoutParams1);
            // Hint shown under the Save button.
            oTVRemark1.setText("  For Thumb Nail File Name Is 'default'");
            oLinearLayout.addView(oTVRemark1);
            setContentView(oLinearLayout);
        }
    }

    /**
     * Hook that the comment icon calls with its page's attachment model; it does nothing here.
     */
    protected void OnAttachmentCommentClick(AttachmentDataModel oAttachmentDataModel) {

    }

    /**
     * Builds every page view in its constructor and keeps them in oALParentContentLayout;
     * instantiateItem and destroyItem only attach and detach those stored views, so a WebView
     * keeps its loaded content after it is swiped away.
     */
    public class CustomPagerAdapter extends PagerAdapter {
        /**
         * Entry i is the page for file i, and the add page, when present, is appended last.
         */
        private ArrayList<RelativeLayout> oALParentContentLayout;

        /**
         * View.generateViewId, used for the refresh icon, needs API 17.
         */
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        public CustomPagerAdapter(Context oContext, ArrayList<String> oALFileName) {
            oALParentContentLayout = new ArrayList<RelativeLayout>();
            AttachmentDataModel oAttachmentDataModel = null;
            // Each file gets its model by the same name + "." + extension match as
            // getAttachmentDataModelForPage, with the last match winning.
            for (String sFileName : oALFileName) {
                oAttachmentDataModel = null;
                if (_oALAttachmentDataModel != null) {
                    for (AttachmentDataModel oIterateAttachmentDataModel : _oALAttachmentDataModel) {
                        if (sFileName.equals(oIterateAttachmentDataModel.GetAttachmentName() + "." + oIterateAttachmentDataModel.GetAttachmentExtension()))
                            oAttachmentDataModel = oIterateAttachmentDataModel;
                    }
                }
                RelativeLayout oRelativeLayout = new RelativeLayout(oContext);
                oRelativeLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                oRelativeLayout.setPadding(4, 4, 4, 4);

                CardView oCardView = new CardView(oContext);
                // FrameLayout parameters, because CardView is a FrameLayout.
                oCardView.setLayoutParams(new android.widget.FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
                oCardView.setRadius(22f);

                WebView oWebView = new WebView(oContext);
                oWebView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                oWebView.setClipToPadding(true);
                oWebView.getSettings().setDisplayZoomControls(false);
                oWebView.getSettings().setBuiltInZoomControls(true);
                oWebView.getSettings().setAppCacheEnabled(true);
                oWebView.getSettings().setSupportZoom(true);
                oWebView.getSettings().setUseWideViewPort(true);
                oWebView.getSettings().setLoadWithOverviewMode(true);
                oWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                oWebView.getSettings().setJavaScriptEnabled(true);
                oWebView.getSettings().setAllowFileAccess(true);
                // The client answers HTTP authentication with the FTP credentials and replaces
                // failed page loads with an error message.
                oWebView.setWebViewClient(new CustomWebViewClient());
                oWebView.getSettings().setLoadsImagesAutomatically(true);
                oWebView.getSettings().setAllowContentAccess(true);
                setWebViewSetting(oWebView);

                // Office and PDF documents are shown through the Google Docs viewer
                if (StringExtensions.EndsWithIgnoreCase(sFileName, ".pdf") || StringExtensions.EndsWithIgnoreCase(sFileName, ".doc") || StringExtensions.EndsWithIgnoreCase(sFileName, ".docx")) {
                    oWebView.setPadding(0, 0, 0, 0);
                    oWebView.setBackgroundColor(Color.parseColor("#000000"));
                    // The file address is the HTTP address, the directory and the file name joined
                    // by "/", so base "B", directory "docs" and file "a.pdf" give "B/docs/a.pdf",
                    // which is passed as the viewer's url parameter.
                    oWebView.loadUrl("https://docs.google.com/viewer?embedded=true&url=" + _sHTTPURLAddress + "/" + _sFTPDirectory + "/" + sFileName);
                } else {
                    oWebView.setPadding(6, 6, 6, 6);
                    // Other file types are loaded straight from their HTTP address.
                    oWebView.loadUrl(_sHTTPURLAddress + "/" + _sFTPDirectory + "/" + sFileName);
                }
                ShowDeveloperToolTip(oWebView.getUrl(), null);
                // The tag is what the refresh icon reloads, and loading the error page does not
                // change it.
                oWebView.setTag(oWebView.getUrl());


                //Refresh Button Starts
                RelativeLayout oRLChildOfCardView = new RelativeLayout(oContext);
                // The WebView is added first, so it is child 0; the refresh handler relies on that
                // index.
                oRLChildOfCardView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                oRLChildOfCardView.addView(oWebView);

                LinearLayout oLinearLayout = new LinearLayout(oContext);
                RelativeLayout.LayoutParams oLayoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                oLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // The bar is aligned to the bottom of the card and, at alpha 0.7, lies over the
                // WebView.
                oLinearLayout.setLayoutParams(oLayoutParam);
                oLinearLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                oLinearLayout.setAlpha(0.7f);
                oLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                oRLChildOfCardView.addView(oLinearLayout);

                // Details appear only for a matched model, taking weight 7 against the 1.5 of each
                // icon.
                if (oAttachmentDataModel != null) {
                    LinearLayout oLayoutRemarkAndAttachment = new LinearLayout(oContext);
                    oLayoutRemarkAndAttachment.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 7f));
                    oLayoutRemarkAndAttachment.setOrientation(LinearLayout.VERTICAL);

                    TextView oTvAttachOn = new TextView(oContext);
                    oTvAttachOn.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    oTvAttachOn.setMaxLines(1);
                    oTvAttachOn.setPadding(10, 0, 10, 0);
                    oTvAttachOn.setEllipsize(TextUtils.TruncateAt.END);
                    oTvAttachOn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    oTvAttachOn.setTextColor(Color.BLACK);
                    oTvAttachOn.setText("Attached On: " + oAttachmentDataModel.GetAttachmentOn().Format("dd-MMM-yyyy HH:mm:ss"));
                    oLayoutRemarkAndAttachment.addView(oTvAttachOn);

                    // The remark is shown in a PopUpTextView on a single ellipsized line.
                    TextView oTvAttachmentRemark = new PopUpTextView(oContext);
                    oTvAttachmentRemark.setTextColor(Color.BLACK);
                    oTvAttachmentRemark.setMaxLines(1);
                    oTvAttachmentRemark.setEllipsize(TextUtils.TruncateAt.END);
                    oTvAttachmentRemark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    oTvAttachmentRemark.setPadding(10, 2, 10, 2);
                    oTvAttachmentRemark.setText(oAttachmentDataModel.GetAttachmentRemark());
                    oLayoutRemarkAndAttachment.addView(oTvAttachmentRemark);

                    oLinearLayout.addView(oLayoutRemarkAndAttachment);
                }

                ImageView oImageViewRefresh = new ImageView(oContext);
                oImageViewRefresh.setId(View.generateViewId());
                oImageViewRefresh.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.5f));
                try {
                    if (_iResourceIdForRefreshDrawable != 0) {
                        oImageViewRefresh.setImageDrawable(oContext.getResources().getDrawable(_iResourceIdForRefreshDrawable));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                oImageViewRefresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The icon's parent is the bottom bar and that bar's parent is
                        // oRLChildOfCardView, whose child 0 is the WebView; changing that nesting
                        // or the child order breaks the refresh.
                        ViewGroup oLayoutParentWebView = (ViewGroup) ((ViewGroup) v.getParent()).getParent();
                        WebView oWebView = (WebView) oLayoutParentWebView.getChildAt(0);
                        oWebView.loadUrl(oWebView.getTag() + "");
                    }
                });
                oLinearLayout.addView(oImageViewRefresh);
                //Refresh Button Ends
                if (oAttachmentDataModel != null) {
                    //Comment Button Starts
                    ImageView oImageViewComment = new ImageView(oContext);
                    // The model rides in the tag, so the click hands the hook this page's own
                    // model.
                    oImageViewComment.setTag(oAttachmentDataModel);
                    oImageViewComment.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.5f));
                    try {
                        if (_iResourceIdForCommentDrawable != 0) {
                            oImageViewComment.setImageDrawable(oContext.getResources().getDrawable(_iResourceIdForCommentDrawable));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    oImageViewComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OnAttachmentCommentClick((AttachmentDataModel) v.getTag());
                        }
                    });
                    oLinearLayout.addView(oImageViewComment);
                    //Comment Button Ends

                    if (oAttachmentDataModel.GetBlockedOn() != DateTime.Empty && oAttachmentDataModel.GetBlockedOn() != null) {
                        TextView oTvBlockOn = new TextView(oContext);
                        RelativeLayout.LayoutParams oLayoutParamForTvBlock = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        oLayoutParamForTvBlock.setMargins(20, 0, 20, 0);
                        oLayoutParamForTvBlock.addRule(RelativeLayout.CENTER_VERTICAL);
                        oTvBlockOn.setLayoutParams(oLayoutParamForTvBlock);
                        oTvBlockOn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        oTvBlockOn.setGravity(Gravity.CENTER);
                        oTvBlockOn.setMaxLines(1);
                        oTvBlockOn.setEllipsize(TextUtils.TruncateAt.END);
                        oTvBlockOn.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        oTvBlockOn.setAlpha(0.7f);
                        oTvBlockOn.setTextColor(Color.RED);
                        oTvBlockOn.setPadding(16, 8, 16, 8);
                        oTvBlockOn.setText("Blocked On\n" + oAttachmentDataModel.GetBlockedOn().Format("dd-MMM-yyyy HH:mm:ss"));
                        oRLChildOfCardView.addView(oTvBlockOn);
                    }
                }
                oCardView.addView(oRLChildOfCardView);
                oRelativeLayout.addView(oCardView);
                oALParentContentLayout.add(oRelativeLayout);
            }
            // The add page goes after every file page, at position oALFileName.size(); the chooser
            // objects are built here because onActivityResult later reads the camera's capture
            // uri.
            if (_bIsUserAddDocument) {
                _oCameraAddDocument = new Camera(DynamicDocumentViewer.this, "IMG");
                _oGalleryAddDocument = new Gallery(DynamicDocumentViewer.this);
                _oFileManagerAddDocument = new FileManager(DynamicDocumentViewer.this, "pdf");
                _oFileChooserDialogAddDocument = new FileChooserDialog(DynamicDocumentViewer.this, "Select Document", _oCameraAddDocument, _oGalleryAddDocument, _oFileManagerAddDocument);

                RelativeLayout oRelativeLayoutForAddNew = new RelativeLayout(oContext);
                oRelativeLayoutForAddNew.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                oRelativeLayoutForAddNew.setGravity(Gravity.CENTER);
                ImageView oIVAdd = new ImageView(oContext);
                try {
                    if (_iResourceIdForAddNewDrawable != 0) {
                        oIVAdd.setImageResource(_iResourceIdForAddNewDrawable);
                    } else {
                        // With a zero id the add page is still added, but with no image and an
                        // error tooltip.
                        ShowErrorToolTip("No resource for AddNewButton, Resource ID is zero", null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ShowErrorToolTip("Exception while loading resource for AddNewButton : " + e.getMessage(), null);
                }

                oIVAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without the permission the click does nothing further here.
                        if (_oFileChooserDialogAddDocument.IsPermissionGranted()) {
                            // Set before the chooser shows, so the result it triggers takes the
                            // AddDocument branch of onActivityResult.
                            _sActivityResultCaller = ActivityResultCallerNameBase.AddDocument;
                            _oFileChooserDialogAddDocument.show();
                        }
                    }
                });
                oRelativeLayoutForAddNew.addView(oIVAdd);
                oALParentContentLayout.add(oRelativeLayoutForAddNew);
            }
        }


        private void setWebViewSetting(WebView oWebView) {
            // setOffscreenPreRaster exists from API 23, the first level above LOLLIPOP_MR1.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                oWebView.getSettings().setOffscreenPreRaster(true);
            }
        }

        private class CustomWebViewClient extends WebViewClient {
            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                // Credentials are offered only to the document hosts; any other host asking for
                // authentication gets the default handling.
                if (isDocumentHost(host))
                    handler.proceed(_sFTPUserName, _sFTPPassword);
                else
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }

            private boolean isDocumentHost(String sHost) {
                if (sHost == null)
                    return false;
                // The host is parsed from the HTTP address; a null address leaves it null, and
                // equalsIgnoreCase then returns false for that comparison.
                String sHTTPHost = _sHTTPURLAddress == null ? null : Uri.parse(_sHTTPURLAddress).getHost();
                return sHost.equalsIgnoreCase(sHTTPHost) || sHost.equalsIgnoreCase(_sFTPHostAddress);
            }

            @Override
            public void onReceivedError(final WebView oWebView, WebResourceRequest request, WebResourceError error) {
                // Only a failed page, not a failed subresource, replaces the whole page with the
                // error text; the tag keeps the real address for the refresh button.
                if (!request.isForMainFrame())
                    return;
                // Form data, cache and history are cleared before the error text is loaded in
                // place of the page.
                oWebView.clearFormData();
                oWebView.clearCache(true);
                oWebView.clearHistory();
                String html = "<html><body><center><b><h1>Connection Problem</br>Refresh Page</h1></b></center></body> </html>";
                oWebView.loadData(html, "text/html", "UTF-8");
            }
        }

        @Override
        public int getItemPosition(Object object) {
            int index = oALParentContentLayout.indexOf(object);
            if (index == -1)
                return POSITION_NONE;
            else
                return index;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // No view is created here; the stored page is reattached to the container.
            View v = oALParentContentLayout.get(position);
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is detached but stays in the list, ready for instantiateItem to attach it
            // again.
            container.removeView(oALParentContentLayout.get(position));
        }

        @Override
        public int getCount() {
            return oALParentContentLayout.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its own view, as instantiateItem returns it.
            return view == object;
        }

        /**
         * Each page takes the pager's full width; the pager's padding is what lets neighbours
         * show.
         */
        public float getPageWidth(int position) {
            return 1;
        }
    }
    //endregion
}
