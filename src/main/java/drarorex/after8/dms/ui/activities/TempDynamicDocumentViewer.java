/*
 * Shows the files of an FTP directory as swipeable web pages in a full-screen overlay, with
 * details and passwords taken from known attachment records. ShowDocumentViewer stores the
 * connection settings and starts a background task. AsyncWork fills _oALFileName from the FTP
 * listing, and AfterAsyncComplete builds the overlay and a CustomPagerAdapter that loads each file
 * over HTTP in a WebView. File names are paired with _oALAttachmentDataModel entries by
 * "name.extension". The page listener and lifecycle hooks keep the shown attachment's password on
 * the clipboard, and an optional last page starts a chooser whose result reaches
 * AttachmentSavingDialog for an FTP upload.
 */
package drarorex.after8.dms.ui.activities;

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
import android.widget.FrameLayout;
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
import fenreno.ui.pages.DynamicActivityBase;

/**
 * The pager and overlay fields stay null until a listing finishes successfully with something to
 * show.
 */
public class TempDynamicDocumentViewer extends DynamicActivityBase
{
	private class ActivityResultCallerNameBase
	{
		/**
		 * Value stored in _sActivityResultCaller by the add page's click, so that onActivityResult
		 * knows a chooser result belongs to this viewer.
		 */
		public static final String AddDocument = "AddDocument";
	}

	public class BackgroundTaskTokenNames
	{
		/**
		 * Token passed to StartAsync and checked by GetBackgroundTaskBusyIndicatorMessage,
		 * AsyncWork and AfterAsyncComplete to pick the listing task.
		 */
		public static final String GetListOfFiles = "GetListOfFiles";
	}

	/**
	 * A page is matched to an entry when its file name equals GetAttachmentName() + "." +
	 * GetAttachmentExtension(), e.g. "invoice.pdf" matches name "invoice" and extension "pdf".
	 * Pages with no match get no date, remark, comment icon, password or blocked banner.
	 */
	protected ArrayList<AttachmentDataModel> _oALAttachmentDataModel = new ArrayList<>();

	private LinearLayout _oLinearLayoutTopMost;
	private ViewPager _oViewPagerDocumentViewer;
	private TextView _oTvAttachmentName;
	private String _sFTPHostAddress;
	private String _sHTTPURLAddress;
	private String _sFTPUserName;
	private String _sFTPPassword;
	private String _sFTPDirectory;
	private int _iFTPPort;
	private Camera _oCameraAddDocument;
	private Gallery _oGalleryAddDocument;
	private FileManager _oFileManagerAddDocument;
	/**
	 * File names from the FTP listing; page i of the pager shows name i, and a page at an index
	 * equal to its size is the add page.
	 */
	private ArrayList<String> _oALFileName;
	/**
	 * Icon resource ids; for cancel, refresh and comment a value of 0 leaves the image unset.
	 */
	protected int _iResourceIdForAddNewDrawable;
	protected int _iResourceIdForCommentDrawable;
	protected int _iResourceIdForCancelDrawable;
	protected int _iResourceIdForRefreshDrawable;
	/**
	 * When true, the pager gets an extra last page for uploading, and the viewer opens even if the
	 * listing is empty.
	 */
	protected boolean _bIsUserAddDocument;
	private FileChooserDialog _oFileChooserDialogAddDocument;
	protected String _sActivityResultCaller;
	/**
	 * Name typed in AttachmentSavingDialog, used as the uploaded attachment's name.
	 */
	private String _sAttachmentFileName;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	/**
	 * Each call makes a fresh empty _oALFileName, the list that AsyncWork passes to GetFTPFileList
	 * and that AfterAsyncComplete and the adapter then read. An exception thrown while starting
	 * the task goes to ShowErrorDialogAndDisableActivity with both flags false.
	 */
	public void ShowDocumentViewer(String sFTPHostAddress, int iFTPPort, String sFTPUserName, String sFTPPassword, String sFTPDirectory, String sHTTPURLAddress)
	{
		this._oALFileName = new ArrayList<>();
		this._sFTPHostAddress = sFTPHostAddress;
		this._sHTTPURLAddress = sHTTPURLAddress;
		this._sFTPUserName = sFTPUserName;
		this._sFTPPassword = sFTPPassword;
		this._iFTPPort = iFTPPort;
		this._sFTPDirectory = sFTPDirectory;
		try
		{
			StartAsync(BackgroundTaskTokenNames.GetListOfFiles);
		}
		catch (Exception ex)
		{
			ShowErrorDialogAndDisableActivity(ex.getMessage(), false, false);
		}
	}

	/**
	 * Builds a header with a close icon and the attachment name, then the pager, then a bottom
	 * spacer. The vertical weights are 0.8, 8.4 and 0.8, so the pager takes 84% of the height.
	 * Each call builds and adds a new overlay and points the fields at it.
	 */
	private void generateAndDisplayDynamicViewerLayout()
	{
		// The root of the window hierarchy, so the overlay sits over everything the activity
		// already shows.
		ViewGroup oRootLayout = (ViewGroup)this.findViewById(android.R.id.content).getRootView();

		this._oLinearLayoutTopMost = new LinearLayout(this);
		_oLinearLayoutTopMost.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		this._oLinearLayoutTopMost.setOrientation(LinearLayout.VERTICAL);
		this._oLinearLayoutTopMost.setPadding(1, 10, 1, 10);
		this._oLinearLayoutTopMost.setBackgroundColor(Color.parseColor("#CC000000"));

		LinearLayout oLinearLayoutHeader = new LinearLayout(this);
		oLinearLayoutHeader.setPadding(4, 10, 10, 4);
		oLinearLayoutHeader.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.8f));
		oLinearLayoutHeader.setOrientation(LinearLayout.HORIZONTAL);

		ImageView oImageView = new ImageView(this);
		// The header splits its width 1.5 to 8.5, giving the close icon 15% and the name 85%.
		oImageView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.5f));
		oImageView.setPadding(18, 10, 1, 1);

		try
		{
			if (this._iResourceIdForCancelDrawable != 0)
			{
				oImageView.setImageDrawable(this.getResources().getDrawable(this._iResourceIdForCancelDrawable));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// Closing only hides the overlay; it stays attached, and onBackPressed checks its
		// visibility.
		oImageView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				_oLinearLayoutTopMost.setVisibility(View.GONE);
			}
		});

		this._oTvAttachmentName = new TextView(this);
		this._oTvAttachmentName.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 8.5f));
		this._oTvAttachmentName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		this._oTvAttachmentName.setMaxLines(1);
		this._oTvAttachmentName.setEllipsize(TextUtils.TruncateAt.END);
		this._oTvAttachmentName.setPadding(20, 2, 10, 2);
		this._oTvAttachmentName.setGravity(Gravity.CENTER_VERTICAL);
		this._oTvAttachmentName.setTextColor(Color.parseColor("#FFFFFF"));
		oLinearLayoutHeader.addView(oImageView);
		oLinearLayoutHeader.addView(this._oTvAttachmentName);
		this._oLinearLayoutTopMost.addView(oLinearLayoutHeader);

		this._oViewPagerDocumentViewer = new ViewPager(this);
		this._oViewPagerDocumentViewer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 8.4f));
		LinearLayout.LayoutParams oLayoutParam = (LinearLayout.LayoutParams)this._oViewPagerDocumentViewer.getLayoutParams();
		oLayoutParam.setMargins(1, 1, 1, 5);
		this._oViewPagerDocumentViewer.setLayoutParams(oLayoutParam);
		// With clip-to-padding off, the 40-pixel side padding lets the edges of neighbouring pages
		// show beside the current one.
		this._oViewPagerDocumentViewer.setClipToPadding(false);
		this._oViewPagerDocumentViewer.setPadding(40, 1, 40, 1);
		this._oViewPagerDocumentViewer.setPageMargin(10);

		// Copy the first attachment's password to the clipboard so it can be pasted into the viewer
		if (this._oALAttachmentDataModel != null)
		{
			// Only the list's first entry is used here, before any page is selected. A blank or
			// null-word password puts an empty clip instead, replacing whatever was on the
			// clipboard.
			if (this._oALAttachmentDataModel.size() != 0)
			{
				if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(this._oALAttachmentDataModel.get(0).GetAttachmentPassword()))
				{
					((ClipboardManager)this.getSystemService(this.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Password", this._oALAttachmentDataModel.get(0).GetAttachmentPassword()));
				}
				else
				{
					((ClipboardManager)this.getSystemService(this.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Password", ""));
				}
			}
		}

		this._oViewPagerDocumentViewer.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{
			}

			@Override
			public void onPageSelected(int position)
			{
				try
				{
					if (_oALAttachmentDataModel != null)
					{
						if (position < _oALFileName.size())
						{
							AttachmentDataModel oAttachmentDataModel = null;

							// There is no break, so if several entries produce the same
							// "name.extension" the last one wins.
							for (AttachmentDataModel oIterateAttachmentDataModel : _oALAttachmentDataModel)
							{
								if (_oALFileName.get(position).equals(oIterateAttachmentDataModel.GetAttachmentName() + "." + oIterateAttachmentDataModel.GetAttachmentExtension()))
								{
									oAttachmentDataModel = oIterateAttachmentDataModel;
								}
							}

							// A page without a matching attachment leaves both the header and the
							// clipboard unchanged.
							if (oAttachmentDataModel != null)
							{
								_oTvAttachmentName.setText(oAttachmentDataModel.GetAttachmentName());

								if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(oAttachmentDataModel.GetAttachmentPassword()))
								{
									((ClipboardManager)TempDynamicDocumentViewer.this.getSystemService(TempDynamicDocumentViewer.this.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Password", oAttachmentDataModel.GetAttachmentPassword()));
								}
								else
								{
									((ClipboardManager)TempDynamicDocumentViewer.this.getSystemService(TempDynamicDocumentViewer.this.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Password", ""));
								}
							}
						}
					}
				}
				catch (Exception e)
				{
					// Errors here go to a tool tip instead of stopping the pager.
					ToolTipBox.ShowInformationToolTip(e.getMessage(), null);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state)
			{
			}
		});

		this._oLinearLayoutTopMost.addView(this._oViewPagerDocumentViewer);

		View oView = new View(this);
		// The spacer keeps 8% of the height empty under the pager.
		oView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0, 0.8f));
		this._oLinearLayoutTopMost.addView(oView);

		oRootLayout.addView(this._oLinearLayoutTopMost);
	}
	
	@Override
	protected void onDestroy()
	{
		// Clears the clipboard with an empty text labelled "Password", so the last shown password
		// does not remain after the activity ends.
		super.onDestroy();
		((ClipboardManager)this.getSystemService(this.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Password", ""));

	}

	@Override
	protected void onStop()
	{
		// The password leaves the clipboard while the page is out of sight; onRestart puts the
		// shown attachment's password back.
		super.onStop();
		((ClipboardManager)this.getSystemService(this.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Password", ""));
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		// Reads the current page after onStop emptied the clipboard. That page's password is
		// restored only when the page matches an attachment with a non-blank password; otherwise
		// the clipboard stays empty.
		int iPosition = this._oViewPagerDocumentViewer.getCurrentItem();
		// The size check skips the add page, whose index equals the number of file names.
		if (this._oALAttachmentDataModel != null && this._oALFileName != null && iPosition < this._oALFileName.size())
		{
			for (AttachmentDataModel oAttachmentDataModel : this._oALAttachmentDataModel)
			{
				if (this._oALFileName.get(iPosition).equals(oAttachmentDataModel.GetAttachmentName() + "." + oAttachmentDataModel.GetAttachmentExtension())
						&& StringExtensions.NotIsNullWhiteSpaceOrNullWord(oAttachmentDataModel.GetAttachmentPassword()))
				{
					((ClipboardManager)this.getSystemService(this.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Password", oAttachmentDataModel.GetAttachmentPassword()));
				}
			}
		}
	}

	@Override
	public String GetBackgroundTaskBusyIndicatorMessage(String sBackgroundTaskTokenName)
	{
		String sBusyMessage = "";

		if (sBackgroundTaskTokenName == BackgroundTaskTokenNames.GetListOfFiles)
		{
			sBusyMessage = "Preparing Document List, Please Wait";
		}

		return sBusyMessage;
	}

	@Override
	public String AsyncWork(String sBackgroundTaskTokenName, String[] sAyncWorkParameters)
	{
		String sResult = null;

		if (sBackgroundTaskTokenName == BackgroundTaskTokenNames.GetListOfFiles)
		{
			sResult = FTPClient.GetFTPFileList(this._sFTPHostAddress, this._iFTPPort, this._sFTPUserName, this._sFTPPassword, "/" + this._sFTPDirectory + "/", this._oALFileName);
		}

		return sResult;
	}

	@Override
	public void BeforeAsyncStart(String sBackgroundTaskTokenName)
	{

	}

	@Override
	public void AfterAsyncComplete(String sBackgroundTaskTokenName, String sAsyncWorkReturnMessage)
	{
		if (sBackgroundTaskTokenName == BackgroundTaskTokenNames.GetListOfFiles)
		{
			// Only the exact text "Successfull" counts as success; any other message is shown in
			// an error tool tip and no viewer is built.
			if (sAsyncWorkReturnMessage.equals("Successfull"))
			{
				// An empty listing gives a warning unless adding is enabled, in which case the
				// viewer opens with only the add page.
				if (!this._bIsUserAddDocument && this._oALFileName.size() <= 0)
				{
					ShowWarningToolTip("Attachemnt Not Found", null);
				}
				else
				{
					// The layout must exist before the adapter is set, because the pager field is
					// created inside it.
					this.generateAndDisplayDynamicViewerLayout();
					CustomPagerAdapter _oPagerAdapter = new CustomPagerAdapter(this, _oALFileName);

					this._oViewPagerDocumentViewer.setAdapter(_oPagerAdapter);
					_oPagerAdapter.notifyDataSetChanged();
				}
			}
			else
			{
				ShowErrorToolTip(sAsyncWorkReturnMessage, null);
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		// Back first hides a visible overlay; the normal back handling runs only when the overlay
		// is already hidden or was never built.
		if (this._oLinearLayoutTopMost != null)
		{
			if (this._oLinearLayoutTopMost.getVisibility() == View.VISIBLE)
			{
				this._oLinearLayoutTopMost.setVisibility(View.GONE);
			}
			else
			{
				super.onBackPressed();
			}
		}
		else
		{
			super.onBackPressed();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Results are handled here only after the add page set the caller to AddDocument, and only
		// when the result is RESULT_OK. Each accepted source opens AttachmentSavingDialog with a
		// resolved local path, and other callers go to the base class.
		if (this._sActivityResultCaller.equals(ActivityResultCallerNameBase.AddDocument))
		{
			if (resultCode == RESULT_OK)
			{
				// Gallery results need an Intent with a data Uri; without one nothing happens.
				if (requestCode == Gallery.REQUEST_GALLERY && data != null && data.getData() != null)
				{
					new AttachmentSavingDialog(this, UriExtensions.GetRealPathFromUri(this, data.getData())).show();
				}
				else if (requestCode == Camera.REQUEST_CAMERA)
				{
					// The camera's result Intent is not used; the photo Uri comes from the Camera
					// object, and the content resolver is told it changed before its path is
					// resolved.
					this.getContentResolver().notifyChange(this._oCameraAddDocument.GetCapturePhotoUri(), null);
					new AttachmentSavingDialog(this, UriExtensions.GetRealPathFromUri(this, this._oCameraAddDocument.GetCapturePhotoUri())).show();
				}
				else if (requestCode == FileManager.REQUEST_FILE_MANAGER)
				{
					new AttachmentSavingDialog(this, UriExtensions.GetRealPathFromUri(this, data.getData())).show();
				}
			}
		}
		else
		{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Asks for the name under which a chosen local file is uploaded, optionally compresses it, and
	 * starts an FTP upload with the viewer's connection settings.
	 */
	public class AttachmentSavingDialog extends AppCompatDialog
	{
		Context _oContext;
		String _sLocalFilePath;
		CheckBox _oCheckBoxCompress;

		/**
		 * sLocalFilePath is the path resolved in onActivityResult; it is replaced by the
		 * compressed file's path when compression is chosen on save.
		 */
		public AttachmentSavingDialog(Context context, String sLocalFilePath)
		{
			super(context);
			_oContext = context;
			_sLocalFilePath = sLocalFilePath;
		}

		@Override
		protected void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			this.setTitle("Save File Name As");
			this.setCancelable(true);
			LinearLayout oLinearLayout = new LinearLayout(_oContext);
			LinearLayout.LayoutParams oLinearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			oLinearLayoutParams.setMargins(2, 2, 2, 2);
			oLinearLayout.setLayoutParams(oLinearLayoutParams);
			oLinearLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams oLinearLayoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			oLinearLayoutParams1.setMargins(0, 2, 0, 2);
			TextView oTVRemark = new TextView(_oContext);
			oTVRemark.setLayoutParams(oLinearLayoutParams1);
			oTVRemark.setText("  File Name Without Extension");
			oLinearLayout.addView(oTVRemark);

			final EditText oEdtFileName = new EditText(_oContext);
			oEdtFileName.setLayoutParams(oLinearLayoutParams1);
			oEdtFileName.setMaxLines(1);

			oLinearLayout.addView(oEdtFileName);

			// The compress option appears only for paths ending in lower-case "png". For other
			// files _oCheckBoxCompress stays null and no compression happens.
			if (this._sLocalFilePath.endsWith("png"))
			{
				this._oCheckBoxCompress = new CheckBox(_oContext);
				this._oCheckBoxCompress.setLayoutParams(oLinearLayoutParams1);
				this._oCheckBoxCompress.setText("Compress Image");
				oLinearLayout.addView(this._oCheckBoxCompress);
			}

			Button oBtnSave = new Button(_oContext);
			oBtnSave.setLayoutParams(oLinearLayoutParams1);
			oBtnSave.setText("Save");
			oLinearLayout.addView(oBtnSave);

			oBtnSave.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// A blank or whitespace name does nothing and keeps the dialog open.
					if (StringExtensions.NotIsNullOrWhiteSpace(oEdtFileName.getText().toString()))
					{
						if (_oCheckBoxCompress != null)
						{
							if (_oCheckBoxCompress.isChecked())
							{
								// The upload then uses the path returned by CompressImage instead
								// of the original.
								_sLocalFilePath = BitmapExtensions.CompressImage(_sLocalFilePath);
							}
						}

						_sAttachmentFileName = oEdtFileName.getText().toString();

						AttachmentDataModel oAttachmentDataModel = new AttachmentDataModel();
						oAttachmentDataModel.SetFTPHostAddress(_sFTPHostAddress);
						oAttachmentDataModel.SetFTPUsername(_sFTPUserName);
						oAttachmentDataModel.SetFTPPassword(_sFTPPassword);
						oAttachmentDataModel.SetFTPPort(_iFTPPort);
						oAttachmentDataModel.SetFTPDirectory(_sFTPDirectory);

						oAttachmentDataModel.SetLocalFilePath(_sLocalFilePath);

						// The extension is everything after the first dot of the file's own name:
						// "/storage/IMG_1.png" gives "IMG_1.png" and then "png", while "a.b.jpg"
						// gives "b.jpg". The typed name replaces the local name.
						String sFileName = oAttachmentDataModel.GetLocalFilePath().substring(oAttachmentDataModel.GetLocalFilePath().lastIndexOf("/") + 1);
						oAttachmentDataModel.SetAttachmentExtension(sFileName.substring(sFileName.indexOf(".") + 1));
						oAttachmentDataModel.SetAttachmentName(_sAttachmentFileName);

						// The busy indicator stays up until OnCompleted hides it under the same
						// message.
						SetBusyIndicatorMessage("Uploading File");
						ShowBusyIndicator();

						new FTPClient(oAttachmentDataModel, new AsyncFTPListener()
						{
							@Override
							public void OnCompleted(boolean bIsSucessfull, String sErrorMessage, String sFailedFileName)
							{
								if (bIsSucessfull)
								{
									// The new file is not added to the open pager; the listing has
									// to run again to show it.
									ShowInformationToolTip("File Uploaded Successfully, Close And Restart To View", null);
								}
								else
								{
									ShowErrorToolTip(sErrorMessage, null);
								}

								HideBusyIndicator("Uploading File");
							}
						}).UploadAsync();
						// The dialog is dismissed as soon as the upload starts; the result arrives
						// later through the listener's tool tips.
						dismiss();
					}
				}
			});

			TextView oTVRemark1 = new TextView(_oContext);
			oTVRemark1.setLayoutParams(oLinearLayoutParams1);
			oTVRemark1.setText("  For Thumb Nail File Name Is 'default'");
			oLinearLayout.addView(oTVRemark1);

			this.setContentView(oLinearLayout);
		}
	}

	/**
	 * Builds every page up front in the constructor, one per file name in listing order plus an
	 * optional add page at the end. It hands out those same layouts whenever the pager asks, and
	 * nothing is recycled.
	 */
	public class CustomPagerAdapter extends PagerAdapter
	{
		private ArrayList<RelativeLayout> oALParentContentLayout = new ArrayList<>();

		@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
		public CustomPagerAdapter(Context oContext, ArrayList<String> oALFileName)
		{
			// Each page is a rounded card holding a WebView, a translucent bar at its bottom with
			// details and buttons, and a blocked banner when the attachment has a block date.
			for (String sFileName : oALFileName)
			{
				AttachmentDataModel oAttachmentDataModel = null;

				if (_oALAttachmentDataModel != null)
				{
					// The last match wins, as in onPageSelected.
					for (AttachmentDataModel oIterateAttachmentDataModel : _oALAttachmentDataModel)
					{
						if (sFileName.equals(oIterateAttachmentDataModel.GetAttachmentName() + "." + oIterateAttachmentDataModel.GetAttachmentExtension()))
						{
							oAttachmentDataModel = oIterateAttachmentDataModel;
						}
					}
				}

				final RelativeLayout oRelativeLayout = new RelativeLayout(oContext);
				oRelativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
				oRelativeLayout.setPadding(4, 4, 4, 4);

				CardView oCardView = new CardView(oContext);
				oCardView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				oCardView.setRadius(22.0f);

				WebView oWebView = new WebView(oContext);
				oWebView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
				oWebView.setClipToPadding(true);

				oWebView.getSettings().setDisplayZoomControls(false);
				// Pinch zoom is on while the on-screen zoom buttons stay hidden.
				oWebView.getSettings().setBuiltInZoomControls(true);
				oWebView.getSettings().setAppCacheEnabled(true);
				oWebView.getSettings().setSupportZoom(true);
				oWebView.getSettings().setUseWideViewPort(true);
				oWebView.getSettings().setLoadWithOverviewMode(true);
				oWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
				oWebView.getSettings().setJavaScriptEnabled(true);
				oWebView.getSettings().setAllowFileAccess(true);
				oWebView.setWebViewClient(new CustomWebViewClient());
				oWebView.getSettings().setLoadsImagesAutomatically(true);
				oWebView.getSettings().setAllowContentAccess(true);

				setWebViewSetting(oWebView);

				// Office and PDF documents are rendered through the embedded Google Docs viewer
				if (StringExtensions.EndsWithIgnoreCase(sFileName, ".pdf") || StringExtensions.EndsWithIgnoreCase(sFileName, ".doc") || StringExtensions.EndsWithIgnoreCase(sFileName, ".docx"))
				{
					// The extension test ignores case, so "REPORT.PDF" also uses the viewer. Other
					// types, such as images, load straight from the HTTP address + "/" + directory
					// + "/" + file name.
					oWebView.setPadding(0, 0, 0, 0);
					oWebView.setBackgroundColor(Color.parseColor("#000000"));
					oWebView.loadUrl("https://docs.google.com/viewer?embedded=true&url=" + _sHTTPURLAddress + "/" + _sFTPDirectory + "/" + sFileName);
				}
				else
				{
					oWebView.setPadding(6, 6, 6, 6);

					oWebView.loadUrl(_sHTTPURLAddress + "/" + _sFTPDirectory + "/" + sFileName);
				}

				TempDynamicDocumentViewer.this.ShowDeveloperToolTip(oWebView.getUrl(), null);

				// The tag keeps the URL read right after loading, so the refresh button can load
				// it again after an error page has replaced the content.
				oWebView.setTag(oWebView.getUrl());

				RelativeLayout oRLChildOfCardView = new RelativeLayout(oContext);
				oRLChildOfCardView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
				oRLChildOfCardView.addView(oWebView);

				LinearLayout oLinearLayout = new LinearLayout(oContext);
				RelativeLayout.LayoutParams oLayoutParam = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// The bar is pinned to the bottom of the card over the WebView and drawn at 70%
				// opacity.
				oLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

				oLinearLayout.setLayoutParams(oLayoutParam);
				oLinearLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
				oLinearLayout.setAlpha(0.7f);
				oLinearLayout.setOrientation(LinearLayout.HORIZONTAL);

				oRLChildOfCardView.addView(oLinearLayout);

				// CardView Contents

				if (oAttachmentDataModel != null)
				{
					LinearLayout oLayoutRemarkAndAttachment = new LinearLayout(oContext);
					// Weights of 7, 1.5 and 1.5 give the details 70% and each icon 15% of the
					// bar's width; without a matching attachment only the refresh icon is added.
					oLayoutRemarkAndAttachment.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 7));
					oLayoutRemarkAndAttachment.setOrientation(LinearLayout.VERTICAL);

					TextView oTvAttachOn = new TextView(oContext);
					oTvAttachOn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
					oTvAttachOn.setMaxLines(1);
					oTvAttachOn.setPadding(10, 0, 10, 0);
					oTvAttachOn.setEllipsize(TextUtils.TruncateAt.END);
					oTvAttachOn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
					oTvAttachOn.setTextColor(Color.BLACK);
					oTvAttachOn.setText("Attached On: " + oAttachmentDataModel.GetAttachmentOn().Format("dd-MMM-yyyy HH:mm:ss"));

					oLayoutRemarkAndAttachment.addView(oTvAttachOn);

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
				// generateViewId needs API 17, matching the constructor's JELLY_BEAN_MR1 target.
				oImageViewRefresh.setId(ImageView.generateViewId());
				oImageViewRefresh.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.5f));

				try
				{
					if (_iResourceIdForRefreshDrawable != 0)
					{
						oImageViewRefresh.setImageDrawable(oContext.getResources().getDrawable(_iResourceIdForRefreshDrawable));
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}

				oImageViewRefresh.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// The WebView is the first child of the layout holding this button bar
						WebView oWebView = (WebView)((ViewGroup)((ViewGroup)v.getParent()).getParent()).getChildAt(0);
						oWebView.loadUrl(oWebView.getTag() + "");
					}
				});

				oLinearLayout.addView(oImageViewRefresh);

				if (oAttachmentDataModel != null)
				{
					ImageView oImageViewComment = new ImageView(oContext);
					// The model is kept in the tag, so the click hands the right attachment to
					// OnAttachmentCommentClick.
					oImageViewComment.setTag(oAttachmentDataModel);
					oImageViewComment.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.5f));

					try
					{
						if (_iResourceIdForCommentDrawable != 0)
						{
							oImageViewComment.setImageDrawable(oContext.getResources().getDrawable(_iResourceIdForCommentDrawable));
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}

					oImageViewComment.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							OnAttachmentCommentClick((AttachmentDataModel)v.getTag());
						}
					});

					oLinearLayout.addView(oImageViewComment);

					// The banner appears only for a non-null block date that is not the
					// DateTime.Empty instance, and it is centered vertically over the WebView.
					if (oAttachmentDataModel.GetBlockedOn() != DateTime.Empty && oAttachmentDataModel.GetBlockedOn() != null)
					{
						TextView oTvBlockOn = new TextView(oContext);
						RelativeLayout.LayoutParams oLayoutParamForTvBlock = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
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

			// The camera, gallery and file-manager helpers and the chooser are created only here,
			// so they exist only when adding is enabled; onActivityResult reads the camera object
			// later.
			if (_bIsUserAddDocument)
			{
				TempDynamicDocumentViewer.this._oCameraAddDocument = new Camera(TempDynamicDocumentViewer.this, "IMG");
				TempDynamicDocumentViewer.this._oGalleryAddDocument = new Gallery(TempDynamicDocumentViewer.this);
				TempDynamicDocumentViewer.this._oFileManagerAddDocument = new FileManager(TempDynamicDocumentViewer.this, "pdf");
				TempDynamicDocumentViewer.this._oFileChooserDialogAddDocument = new FileChooserDialog(TempDynamicDocumentViewer.this, "Select Document", _oCameraAddDocument, _oGalleryAddDocument, _oFileManagerAddDocument);

				RelativeLayout oRelativeLayoutForAddNew = new RelativeLayout(oContext);
				oRelativeLayoutForAddNew.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
				oRelativeLayoutForAddNew.setGravity(Gravity.CENTER);

				ImageView oIVAdd = new ImageView(oContext);
				// Unlike the other icons, this resource id is set without a zero check.
				oIVAdd.setImageResource(_iResourceIdForAddNewDrawable);

				oIVAdd.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						// The chooser opens only when IsPermissionGranted returns true. The caller
						// is marked first so that the coming result reaches the AddDocument
						// branch.
						if (TempDynamicDocumentViewer.this._oFileChooserDialogAddDocument.IsPermissionGranted())
						{
							TempDynamicDocumentViewer.this._sActivityResultCaller = ActivityResultCallerNameBase.AddDocument;
							TempDynamicDocumentViewer.this._oFileChooserDialogAddDocument.show();
						}
					}
				});

				oRelativeLayoutForAddNew.addView(oIVAdd);
				oALParentContentLayout.add(oRelativeLayoutForAddNew);
			}
		}

		/**
		 * No action here; it receives the model stored on a comment icon's tag.
		 */
		protected void OnAttachmentCommentClick(AttachmentDataModel oAttachmentDataModel)
		{

		}

		@TargetApi(Build.VERSION_CODES.M)
		private void setWebViewSetting(WebView oWebView)
		{
			// Runs only on API 23 and later, where setOffscreenPreRaster exists.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
			{
				oWebView.getSettings().setOffscreenPreRaster(true);
			}
		}

		private class CustomWebViewClient extends WebViewClient
		{
			@Override
			public void onReceivedHttpAuthRequest(WebView view, final HttpAuthHandler handler, String host, String realm)
			{
				// The FTP user name and password answer the challenge only when the challenging
				// host equals, ignoring case, the host parsed from the HTTP address. A null
				// address, a null host or any other host gets the default handling.
				String sDocumentHost = _sHTTPURLAddress != null ? Uri.parse(_sHTTPURLAddress).getHost() : null;

				if (host != null && sDocumentHost != null && host.equalsIgnoreCase(sDocumentHost))
				{
					handler.proceed(_sFTPUserName, _sFTPPassword);
				}
				else
				{
					super.onReceivedHttpAuthRequest(view, handler, host, realm);
				}
			}

			@TargetApi(Build.VERSION_CODES.LOLLIPOP)
			@Override
			public void onReceivedError(WebView oWebView, WebResourceRequest request, WebResourceError error)
			{
				// Failures of resources inside a page are ignored; only main-frame failures
				// replace the page.
				if (!request.isForMainFrame())
				{
					return;
				}

				// Clears form data, cache and history, then shows a fixed message; the refresh
				// icon reloads the tagged URL.
				oWebView.clearFormData();
				oWebView.clearCache(true);
				oWebView.clearHistory();
				oWebView.loadData("<html><body><center><b><h1>Connection Problem</br>Refresh Page</h1></b></center></body> </html>", "text/html", "UTF-8");
			}
		}

		@Override
		public int getItemPosition(Object object)
		{
			// The page list never changes after construction, so a known page keeps its index and
			// notifyDataSetChanged does not drop it. An unknown object reports POSITION_NONE.
			int index = this.oALParentContentLayout.indexOf(object);

			if (index == -1)
				return POSITION_NONE;
			else
				return index;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position)
		{
			// The prebuilt page is attached and also used as the key, which isViewFromObject
			// checks by identity.
			RelativeLayout v = oALParentContentLayout.get(position);
			container.addView(v);
			return v;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			// Only detaches the view; the layout stays in the list with its WebView state for the
			// next instantiateItem.
			container.removeView(oALParentContentLayout.get(position));
		}

		@Override
		public int getCount()
		{
			return this.oALParentContentLayout.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object)
		{
			return view == object;
		}

		@Override
		public float getPageWidth(int position)
		{
			// Each page fills the pager's width inside its padding.
			return 1f;
		}
	}
}
