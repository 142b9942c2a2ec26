/*
 * Drives the app's file features end to end under Robolectric: setting and removing a profile
 * photo, the crop page, the web document viewers, the attachment page, the queued FTP upload
 * service and screenshots. Each test starts either from login or from an activity built directly.
 * It then acts through views, dialogs and shadowed activity results. Finally it checks both the
 * app's UI and the files the server writes under AppDriver._oFilesFolder. The helpers are shared
 * across tests: Picture makes the input image, Choose answers the chooser dialog and the picker it
 * launches, and Find and ClickText locate views by type or text anywhere in a window.
 */
package drarorex.after8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MotionEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.isseiaoki.simplecropview.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.time.Duration;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.pkmmte.view.CircularImageView;

import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.TravellingHolder;
import drarorex.after8.services.FTPUploadService;
import drarorex.after8.ui.activities.HomeActivity;
import fenreno.AppConfigBase;
import fenreno.ScreenShotTaker;
import fenreno.datamodel.AttachmentDataModel;
import fenreno.generic.ui.activities.CropActivity;
import fenreno.generic.ui.activities.DocumentAttachmentActivity;
import fenreno.generic.ui.activities.DocumentViewerActivity;
import fenreno.io.SharedPreferences;
import fenreno.ui.pages.DynamicDocumentViewer;

/**
 * The file jobs from the app's start: profile photo, crop, document viewers, attachments, the upload queue and
 * screenshots, against the FTP server and the stand-in's /Files.
 */
@RunWith(RobolectricTestRunner.class)
public class FileJobsTest extends StandInServerTest {
    /**
     * The Robolectric application of the running test, set in preparePhone before each test and
     * used for storage, system services and shadows.
     */
    Application _oApplication;

    /**
     * Runs before each test: adds a Google account to the shadow AccountManager and grants camera
     * and storage permissions, so the pages under test see a device account and do not stop at a
     * permission request.
     */
    @Before
    public void preparePhone() {
        _oApplication = RuntimeEnvironment.getApplication();
        shadowOf(AccountManager.get(_oApplication)).addAccount(new Account("anita.rao@contosolock.example", "com.google"));
        shadowOf(_oApplication).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Logs in as the administrator, waits until the login page starts its next activity, and
     * returns that started activity as the home page.
     */
    static HomeActivity Home() throws Exception {
        Activity oLogin = AppDriver.LogIn("admin", "Admin@123");
        AppDriver.Await(() -> shadowOf(oLogin).peekNextStartedActivity() != null);
        return AppDriver.Follow(oLogin);
    }

    /** A picture in the phone's storage, 60 x 40, of one colour. */
    File Picture(String sName) throws Exception {
        // A 60 x 40 ARGB bitmap in one colour; the crop and attachment tests derive their expected
        // sizes from these numbers, e.g. a quarter turn gives 40 x 60.
        Bitmap oBitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        oBitmap.eraseColor(Color.rgb(100, 20, 20));
        File oFile = new File(_oApplication.getExternalCacheDir(), sName);
        // Written as lossless PNG into the external cache so a picker can hand it back as a file
        // Uri; try-with-resources closes the stream before the file is returned.
        try (FileOutputStream oStream = new FileOutputStream(oFile)) {
            oBitmap.compress(Bitmap.CompressFormat.PNG, 100, oStream);
        }
        return oFile;
    }

    /**
     * Searches from the decor view, so views in every part of the window count.
     */
    static <T extends View> T Find(Activity oActivity, Class<T> oClass, int iIndex) {
        return Find(oActivity.getWindow().getDecorView(), oClass, iIndex);
    }

    static <T extends View> T Find(View oRoot, Class<T> oClass) {
        return Find(oRoot, oClass, 0);
    }

    /**
     * Returns the iIndex-th view (zero-based) of type oClass in AppDriver.All's order; the counter
     * only advances on matches because && short-circuits, so index 1 means the second matching
     * view, not the second view overall. Fewer than iIndex + 1 matches fail the test with an
     * AssertionError.
     */
    static <T extends View> T Find(View oRoot, Class<T> oClass, int iIndex) {
        int i = 0;
        for (View oView : AppDriver.All(oRoot))
            if (oClass.isInstance(oView) && i++ == iIndex)
                return oClass.cast(oView);
        throw new AssertionError("no " + oClass.getSimpleName() + " #" + iIndex);
    }

    /**
     * Sends one synthetic touch with down and event time 0 and no meta state; a drag needs DOWN,
     * MOVE and UP sent in that order.
     */
    static void Touch(View oView, int iAction, float fX, float fY) {
        oView.dispatchTouchEvent(MotionEvent.obtain(0, 0, iAction, fX, fY, 0));
    }

    static void ClickText(Activity oActivity, String sText) {
        ClickText(oActivity.getWindow().getDecorView(), sText);
    }

    /**
     * Clicks the first TextView whose text equals sText exactly; buttons extend TextView, so they
     * match too, and no match fails the test.
     */
    static void ClickText(View oRoot, String sText) {
        for (View oView : AppDriver.All(oRoot))
            if (oView instanceof TextView && sText.contentEquals(((TextView) oView).getText())) {
                oView.performClick();
                return;
            }
        throw new AssertionError("no " + sText);
    }

    /** The chooser dialog that is showing: picks the row, and answers the app it opens with the file. */
    static void Choose(Activity oActivity, String sRow, File oFile) {
        // Reads the items of the latest alert dialog and clicks each row whose text equals sRow;
        // the loop does not stop at the first match.
        AlertDialog oDialog = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] oItems = shadowOf(oDialog).getItems();
        for (int i = 0; i < oItems.length; i++)
            if (sRow.contentEquals(oItems[i]))
                shadowOf(oDialog).clickOnItem(i);
        // The row's click is expected to have started a picker; that intent is answered with
        // RESULT_OK and the file's Uri, as a gallery or file manager would answer.
        Intent oPick = shadowOf(oActivity).getNextStartedActivity();
        shadowOf(oActivity).receiveResult(oPick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(oFile)));
    }

    @Test
    public void profilePhotoFromGalleryIsCroppedUploadedUnderBothNamesAndRemoved() throws Exception {
        // Starts from home as the administrator, who has no photo on the server yet.
        HomeActivity oHome = Home();
        CircularImageView oPhoto = Find(oHome, CircularImageView.class, 0);
        // the server has no photo yet: the face placeholder gives way to the face error image
        Drawable oPlaceholder = oPhoto.getDrawable();
        // Polls while advancing the main looper's clock 200 ms a round, so the delayed image load
        // runs; the drawable's identity changes once the load has failed over to the error image.
        AppDriver.Await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return oPhoto.getDrawable() != oPlaceholder;
        });
        // Clicking the photo opens the chooser; Choose takes the gallery row and hands back a
        // fresh 60 x 40 picture.
        oPhoto.performClick();
        Choose(oHome, "Choose from Gallery", Picture("face.png"));

        // the picked picture goes to the crop page, whose saved PNG comes back to home
        Intent oCropIntent = shadowOf(oHome).getNextStartedActivity();
        // The crop page is built from the intent home started and saved untouched; its result code
        // and intent are then fed back to home as the activity's result.
        CropActivity oCrop = Robolectric.buildActivity(CropActivity.class, oCropIntent).setup().visible().get();
        ClickText(oCrop, "Save");
        AppDriver.Await(oCrop::isFinishing);
        shadowOf(oHome).receiveResult(oCropIntent, shadowOf(oCrop).getResultCode(), shadowOf(oCrop).getResultIntent());

        // The upload must land under both the user-ID name and the employee-code name before the
        // local copy and the shown drawable are checked.
        File oByUserID = new File(AppDriver._oFilesFolder, "UserPhotos/1.png");
        File oByEmployeeCode = new File(AppDriver._oFilesFolder, "UserPhotos/E1001.png");
        AppDriver.Await(() -> oByUserID.exists() && oByEmployeeCode.exists());
        assertTrue(oByEmployeeCode.length() > 0);
        assertTrue(new File(fenreno.io.File.AppDirectory, "1.png").exists());
        // The shown bitmap keeps the picture's full 60-pixel width, so the default crop frame kept
        // the whole picture.
        assertEquals(60, ((BitmapDrawable) oPhoto.getDrawable()).getBitmap().getWidth());
        // the slider untouched, the photo keeps its colour
        assertEquals(Color.rgb(100, 20, 20), ((BitmapDrawable) oPhoto.getDrawable()).getBitmap().getPixel(30, 20));

        // long-press → "Remove Profile Photo" → Yes deletes both names there and here
        oPhoto.performLongClick();
        // The long press must raise a confirmation whose message is checked before its positive
        // button is pressed.
        AlertDialog oQuestion = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Remove Profile Photo", shadowOf(oQuestion).getMessage().toString());
        oQuestion.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Removal is awaited first on the server for both names, then locally for the
        // employee-code copy.
        AppDriver.Await(() -> !oByUserID.exists() && !oByEmployeeCode.exists());
        AppDriver.Await(() -> !new File(fenreno.io.File.AppDirectory, "E1001.png").exists());
    }

    @Test
    public void cropPageRotatesBrightensAndSavesAPngOrCancelsWithAnEmptyPath() throws Exception {
        // Opens the crop page directly with the picture's path in the FilePath extra, skipping
        // home and the chooser.
        Intent oIntent = new Intent(_oApplication, CropActivity.class).putExtra("FilePath", Picture("bill.png").getPath());
        CropActivity oCrop = Robolectric.buildActivity(CropActivity.class, oIntent).setup().visible().get();
        CropImageView oFrame = Find(oCrop, CropImageView.class, 0);
        // turn it, brighten it, drag the frame's bottom-right corner to the middle, save
        Find(oCrop, ImageView.class, 1).performClick();
        // Progress 70 on the first SeekBar brightens the picture; only the saved size is asserted
        // afterwards.
        Find(oCrop, SeekBar.class, 0).setProgress(70);
        // After the turn the picture is 40 x 60; mapping its bounds through the view's image
        // matrix and adding the padding gives its corners in view coordinates, where the touches
        // are dispatched.
        RectF oOnScreen = new RectF(0, 0, 40, 60);
        oFrame.getImageMatrix().mapRect(oOnScreen);
        oOnScreen.offset(oFrame.getPaddingLeft(), oFrame.getPaddingTop());
        // Dragging the bottom-right handle to the centre halves each side: 40 / 2 = 20 wide and 60
        // / 2 = 30 high, which the saved PNG must match.
        Touch(oFrame, MotionEvent.ACTION_DOWN, oOnScreen.right, oOnScreen.bottom);
        Touch(oFrame, MotionEvent.ACTION_MOVE, oOnScreen.centerX(), oOnScreen.centerY());
        Touch(oFrame, MotionEvent.ACTION_UP, oOnScreen.centerX(), oOnScreen.centerY());
        ClickText(oCrop, "Save");
        AppDriver.Await(oCrop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(oCrop).getResultCode());
        // The crop page reports the saved file through the CropImagePath extra.
        String sPath = shadowOf(oCrop).getResultIntent().getStringExtra("CropImagePath");
        assertTrue(sPath.endsWith(".png"));
        Bitmap oSaved = BitmapFactory.decodeFile(sPath);
        assertEquals(20, oSaved.getWidth());
        assertEquals(30, oSaved.getHeight());

        // A second page over the same intent is cancelled; it must still finish with a result
        // intent whose CropImagePath is empty.
        CropActivity oCancelled = Robolectric.buildActivity(CropActivity.class, oIntent).setup().visible().get();
        ClickText(oCancelled, "Cancel");
        assertTrue(oCancelled.isFinishing());
        assertEquals("", shadowOf(oCancelled).getResultIntent().getStringExtra("CropImagePath"));
    }

    @Test
    public void whatsNewListsTheFtpFolderAndShowsEachFileFromTheWebFolder() throws Exception {
        HomeActivity oHome = Home();
        // A RoboMenu lets the test fill home's options menu and click the item titled New without
        // a real action bar.
        Menu oMenu = new RoboMenu(oHome);
        oHome.onCreateOptionsMenu(oMenu);
        for (int i = 0; i < oMenu.size(); i++)
            if ("New".contentEquals(oMenu.getItem(i).getTitle()))
                oHome.onMenuItemClick(oMenu.getItem(i));
        // Waits until a document viewer pager is laid over home's window.
        AppDriver.Await(() -> DocumentPager(oHome) != null);

        // One page for the one file in the WhatsNew folder; its WebView loads that file from the
        // configured HTTP address.
        assertEquals(1, DocumentPager(oHome).getAdapter().getCount());
        String sUrl = shadowOf(Find(DocumentPager(oHome), WebView.class)).getLastLoadedUrl();
        assertEquals(AppConfigBase.CurrentBase().GetHTTPA8CURLAddress() + "/WhatsNew/ReleaseNotes.html", sUrl);
        // The URL is also fetched directly, to prove the server serves the file with the expected
        // text.
        try (java.io.InputStream oStream = new URL(sUrl).openStream()) {
            assertTrue(new String(oStream.readAllBytes(), "UTF-8").contains("What's new"));
        }
    }

    /** The newest document viewer laid over the page, or null. */
    static ViewPager DocumentPager(Activity oPage) {
        // Keeps the last ViewPager in AppDriver.All's order whose adapter is the viewer's pager
        // adapter; it returns null when there is none, so it can serve as a wait condition.
        ViewPager oPager = null;
        for (View oView : AppDriver.All(oPage.getWindow().getDecorView()))
            if (oView instanceof ViewPager && ((ViewPager) oView).getAdapter() instanceof DynamicDocumentViewer.CustomPagerAdapter)
                oPager = (ViewPager) oView;
        return oPager;
    }

    @Test
    public void documentViewerLoadsAnImageDirectlyAnswersAuthAndClearsThePasswordOnStop() throws Exception {
        HomeActivity oHome = Home();
        // Waits for the HRM config, since the voucher URL is built from its HTTP address.
        AppDriver.Await(() -> AppDataHRM.GetAppConfigHRM() != null);
        // Showing voucher V7 starts the viewer activity; that intent is built as a controller so
        // the test can later pause and stop the page.
        TravellingHolder.ShowAttachment("V7", oHome);
        Intent oIntent = shadowOf(oHome).getNextStartedActivity();
        ActivityController<DocumentViewerActivity> oController = Robolectric.buildActivity(DocumentViewerActivity.class, oIntent).setup();
        WebView oWebView = Find(oController.get(), WebView.class, 0);
        assertEquals(AppDataHRM.GetAppConfigHRM().GetHTTPHRMURLAddress() + "/TravellingVouchers/V7.png",
                shadowOf(oWebView).getLastLoadedUrl());

        // Holds the user name and password the page's WebViewClient passes to the auth handler's
        // proceed.
        String[] sAnswer = new String[2];
        shadowOf(oWebView).getWebViewClient().onReceivedHttpAuthRequest(oWebView, new HttpAuthHandler() {
            @Override
            public void proceed(String sUser, String sPassword) {
                sAnswer[0] = sUser;
                sAnswer[1] = sPassword;
            }
        }, "127.0.0.1", "Files");
        assertEquals("after8", sAnswer[0]);
        assertEquals("After8@Ftp", sAnswer[1]);

        // The page also places the password on the clipboard; stopping the activity must overwrite
        // it with an empty text.
        ClipboardManager oClipboard = (ClipboardManager) _oApplication.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("After8@Ftp", oClipboard.getPrimaryClip().getItemAt(0).getText().toString());
        oController.pause().stop();
        assertEquals("", oClipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void attachmentsAreAddedNamedRotatedRemovedSavedAndComeBack() throws Exception {
        // The extras give the page its add and PDF icons and ask for the remark field.
        Intent oIntent = new Intent(_oApplication, DocumentAttachmentActivity.class)
                .putExtra("AttachmentResID", drarorex.after8.hrm.R.drawable.plus_black_48dp)
                .putExtra("PdfResID", drarorex.after8.hrm.R.drawable.pdf_gray_96dp)
                .putExtra("ShowRemarkView", "ShowRemarkView");
        DocumentAttachmentActivity oPage = Robolectric.buildActivity(DocumentAttachmentActivity.class, oIntent).setup().visible().get();
        File oPdf = new File(_oApplication.getExternalCacheDir(), "fare.pdf");
        // A minimal file with a PDF header is enough for the file-manager pick.
        Files.write(oPdf.toPath(), "%PDF-1.4".getBytes());

        // The floating button opens the chooser each time; the name field then defaults to the
        // picked file's name without its extension, here ticket.
        Find(oPage, FloatingActionButton.class, 0).performClick();
        Choose(oPage, "Choose from Gallery", Picture("ticket.png"));
        assertEquals("ticket", Find(oPage, EditText.class, 0).getText().toString());
        Find(oPage, EditText.class, 1).setText("Rail");
        ClickText(oPage, "Add");
        Find(oPage, FloatingActionButton.class, 0).performClick();
        Choose(oPage, "Choose from File Manager", oPdf);
        ClickText(oPage, "Add");

        // The thumbnails are the children of the horizontal scroller's first child, one per added
        // attachment.
        LinearLayout oThumbnails = (LinearLayout) Find(oPage, HorizontalScrollView.class, 0).getChildAt(0);
        assertEquals(2, oThumbnails.getChildCount());
        // tap the first → Change its name; rotate it; remove the PDF
        oThumbnails.getChildAt(0).performClick();
        // Tapping the first thumbnail puts its name back in the first field for renaming.
        Find(oPage, EditText.class, 0).setText("Train Ticket");
        ClickText(oPage, "Change");
        // Context items are chosen by title through onContextItemSelected, after the long press
        // has marked the thumbnail.
        oThumbnails.getChildAt(0).performLongClick();
        oPage.onContextItemSelected(new RoboMenuItem().setTitle("Rotate"));
        // Rotate turns the 60 x 40 picture, so the thumbnail's bitmap becomes 40 wide.
        assertEquals(40, ((BitmapDrawable) ((ImageView) oThumbnails.getChildAt(0)).getDrawable()).getBitmap().getWidth());
        oThumbnails.getChildAt(1).performLongClick();
        oPage.onContextItemSelected(new RoboMenuItem().setTitle("Remove"));
        ClickText(oPage, "SAVE");
        assertTrue(oPage.isFinishing());

        // The saved list is JSON in the default preferences under AttachmentDataModelList; the
        // removed PDF's name must be gone from it.
        String sSaved = SharedPreferences.Default().GetString("AttachmentDataModelList");
        assertTrue(sSaved.contains("Train Ticket") && sSaved.contains("Rail") && !sSaved.contains("fare"));
        // A new page over the same intent reloads the saved list and shows only the attachment
        // that was kept.
        DocumentAttachmentActivity oAgain = Robolectric.buildActivity(DocumentAttachmentActivity.class, oIntent).setup().get();
        assertEquals(1, ((LinearLayout) Find(oAgain, HorizontalScrollView.class, 0).getChildAt(0)).getChildCount());
    }

    @Test
    public void uploadQueueSendsALeaveDocumentOrKeepsItWhenTheServerIsDown() throws Exception {
        // Launching to login starts the upload service; the test builds and creates the service
        // itself so it runs under Robolectric.
        AppDriver.LaunchToLogin();
        Intent oStarted = shadowOf(_oApplication).getNextStartedService();
        assertEquals(FTPUploadService.class.getName(), oStarted.getComponent().getClassName());
        ServiceController<FTPUploadService> oService = Robolectric.buildService(FTPUploadService.class, oStarted).create();
        NotificationManager oNotifications = (NotificationManager) _oApplication.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            // Queues a leave document for the configured FTP port; the service must upload it to
            // LeaveDocuments/57 and empty the queue entry.
            QueueLeaveDocument("LeaveRequestID:57", AppDataHRM.GetAppConfigHRM().GetFTPHRMPort());
            File oUploaded = new File(AppDriver._oFilesFolder, "LeaveDocuments/57/57_01.png");
            AppDriver.Await(() -> oUploaded.exists() && SharedPreferences.FTP().GetString("LeaveRequestID:57").isEmpty());
            AppDriver.Await(() -> "1 Document Uploaded Successfully".equals(NotificationText(oNotifications)));

            // AppDriver.FreePort gives a port where the upload fails; the failure notice appears
            // and the queued entry stays non-empty.
            QueueLeaveDocument("LeaveRequestID:58", AppDriver.FreePort());
            AppDriver.Await(() -> "1 Document(s) Failed To Upload".equals(NotificationText(oNotifications)));
            assertFalse(SharedPreferences.FTP().GetString("LeaveRequestID:58").isEmpty());
        } finally {
            // Destroyed in finally, so the service stops even when an await fails.
            oService.destroy();
        }
    }

    /**
     * Writes a one-item JSON list of AttachmentDataModel into the FTP preferences under sKey,
     * where the upload service reads its queue. substring(15) drops the 15-character
     * LeaveRequestID: prefix, so LeaveRequestID:57 gives directory LeaveDocuments/57 and
     * attachment name 57_01.
     */
    void QueueLeaveDocument(String sKey, int iPort) throws Exception {
        AttachmentDataModel oModel = new AttachmentDataModel();
        oModel.SetFTPHostAddress(AppDataHRM.GetAppConfigHRM().GetFTPHRMHostAddress());
        oModel.SetFTPPort(iPort);
        oModel.SetFTPUsername(AppDataHRM.GetAppConfigHRM().GetFTPHRMUsername());
        oModel.SetFTPPassword(AppDataHRM.GetAppConfigHRM().GetFTPHRMPassword());
        oModel.SetFTPDirectory("LeaveDocuments/" + sKey.substring(15));
        oModel.SetLocalFilePath(Picture("scan.png").getPath());
        oModel.SetAttachmentName(sKey.substring(15) + "_01");
        oModel.SetAttachmentExtension("png");
        ArrayList<AttachmentDataModel> oALModels = new ArrayList<>();
        oALModels.add(oModel);
        SharedPreferences.FTP().PutString(sKey, new Gson().toJson(oALModels));
    }

    /**
     * Text of the notification posted under the upload service's ID; null while none is posted, so
     * it can be polled.
     */
    static String NotificationText(NotificationManager oNotifications) {
        Notification oNotification = shadowOf(oNotifications).getNotification(2000000000);
        return oNotification == null ? null : String.valueOf(oNotification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void screenshotOfThePageIsSavedAsPngAndPutOnTheFtpServer() throws Exception {
        HomeActivity oHome = Home();
        // The page's screenshot is saved in the app directory as <name>.png and must be as wide as
        // the decor view.
        String sPath = ScreenShotTaker.SaveScreenShotOnFile(oHome, "HomeShot");
        assertEquals(fenreno.io.File.AppDirectory + "/HomeShot.png", sPath);
        assertEquals(oHome.getWindow().getDecorView().getWidth(), BitmapFactory.decodeFile(sPath).getWidth());

        // The async FTP variant returns true once started; with true as its last argument, the
        // local PNG is removed after the upload, which the await checks.
        assertTrue(ScreenShotTaker.SaveScreenShotOnFTPAsync(oHome, "HomeShot2", true));
        File oLocal = new File(fenreno.io.File.AppDirectory, "HomeShot2.png");
        AppDriver.Await(() -> new File(AppDriver._oFilesFolder, "ScreenShots/HomeShot2.png").exists() && !oLocal.exists());
    }
}
