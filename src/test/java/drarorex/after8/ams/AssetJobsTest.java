/*
 * Drives the asset-info page against the test server started by the base class. Each test signs in
 * as the admin user, opens the page from the home drawer, and then works one of its four tabs. Tab
 * picks a page by index. Values enter through Scan, which feeds generated QR camera frames to the
 * page's scanner, or through typed search text. Results are read back as view texts through
 * Properties, Find and the list adapters. Find and Click act on the first matching view that
 * AppDriver.All yields. The base's @After waits for started calls to settle before the next test
 * begins.
 */
package drarorex.after8.ams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import drarorex.after8.AppDriver;
import drarorex.after8.StandInServerTest;
import drarorex.after8.ams.ui.activities.AssetInfoActivity;
import drarorex.after8.ui.activities.HomeActivity;
import fenreno.ui.controls.PropertyBox;
import fenreno.ui.controls.symbology.SymbologyCameraScannerBase;

/**
 * The four tabs of "Asset Info" (B1-B5), each from login and home, scanning as the user holds "Scan" before the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetJobsTest extends StandInServerTest {
    /**
     * The asset-info activity that openAssetInfo reached; each test gets its tab pages through it.
     */
    AssetInfoActivity _oActivity;

    /**
     * Sets the device state first: a com.google account plus camera and storage permissions. It
     * then walks login, home, drawer row and asset info, waiting at each hop until an activity has
     * been started before Follow takes it.
     */
    @Before
    public void openAssetInfo() throws Exception {
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
                .addAccount(new Account("anita.rao@contosolock.example", "com.google"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity oLogin = AppDriver.LogIn("admin", "Admin@123");
        // The home activity may be started only after the login call answers, so Follow would find
        // nothing if it ran earlier.
        AppDriver.Await(() -> shadowOf(oLogin).peekNextStartedActivity() != null);
        HomeActivity oHome = AppDriver.Follow(oLogin);
        View oMenus = oHome.findViewById(drarorex.after8.R.id.HomeLayout_LinearLayoutUserMenus);
        // The menu rows appear later than the home activity. Their texts start with a space, and
        // Click compares the whole text exactly.
        AppDriver.Await(() -> AppDriver.Texts(oMenus).contains(" Asset Info"));
        // the menu rows live in the side drawer
        ((android.support.v4.widget.DrawerLayout) oHome.findViewById(drarorex.after8.R.id.HomeLayout_DrawerLayout))
                .openDrawer((View) oMenus.getParent(), false);
        // Click skips views that are not shown, so the drawer must be open before the row can be
        // tapped.
        AppDriver.Await(() -> oMenus.isShown());
        Click(oMenus, " Asset Info");
        AppDriver.Await(() -> shadowOf(oHome).peekNextStartedActivity() != null);
        _oActivity = AppDriver.Follow(oHome);
    }

    /**
     * Tab 0, asset lookup. Attachments are refused until an asset is scanned. After a scan, the
     * asset's labels and values fill the property box and its folder's files show in a pager.
     * Through the last pager page, a gallery pick is uploaded and then listed.
     */
    @Test
    public void scannedAssetShowsItsColumnsAndItsDocumentsTakeAnUpload() throws Exception {
        View oTab = Tab(0);
        Click(oTab, "Show Attachments");
        // Shown accepts the notice either as a toast or as an alert dialog message.
        assertTrue(Shown("Scan Barcode First"));

        Scan(oTab, "AST/2023/0001");
        // The property box fills only after the scan's call answers; the wait keys on one value
        // from the row.
        AppDriver.Await(() -> Properties(oTab).contains("Meera Iyer"));
        List<String> oALTexts = Properties(oTab);
        // Each expected text is also the assertion message, so a failure names the label or value
        // that is missing.
        for (String sText : new String[]{"Item Description", "Laptop Dell Latitude 5440", "Pack Qty", "Date", "10-Apr-2023",
                "Value", "65600.00", "Value On", "31-Mar-2024", "Position Name", "Sales Office", "Employee Name", "Tracked On"})
            assertTrue(sText, oALTexts.contains(sText));

        // B2: the asset's folder on the FTP server, its files shown from the HTTP address, then "+" uploads a picture
        Click(oTab, "Show Attachments");
        // The attachment viewer's pager has no id, which tells it apart from the activity's tab
        // pager. Its adapter is set once the folder listing arrives.
        AppDriver.Await(() -> Find(_oActivity, ViewPager.class, o -> o.getId() == View.NO_ID && o.getAdapter() != null) != null);
        ViewPager oPager = Find(_oActivity, ViewPager.class, o -> o.getId() == View.NO_ID);
        // Three pages: the two files checked below, plus the last page, which is used for adding a
        // file.
        assertEquals(3, oPager.getAdapter().getCount());
        // Only WebView pages have a loaded URL. The list equality below compares in order, so the
        // pages must come out in the folder's order.
        List<String> oALUrls = AppDriver.All(oPager).stream().filter(o -> o instanceof WebView)
                .map(o -> shadowOf((WebView) o).getLastLoadedUrl()).collect(Collectors.toList());
        String sFolderUrl = AppDataAMS.GetAppConfigAMS().GetHTTPAMSURLAddress() + "/AssetDocuments/AST_2023_0001/";
        assertEquals(Arrays.asList(sFolderUrl + "WarrantyCard.html", sFolderUrl + "default.png"), oALUrls);
        // Reads the first file over HTTP to show that the address really serves the document's
        // content.
        assertTrue(new String(new URL(oALUrls.get(0)).openStream().readAllBytes()).contains("Warranty Card"));

        oPager.setCurrentItem(2);
        // The last page's views are awaited before searching for its add button.
        AppDriver.Await(() -> oPager.getChildCount() > 0);
        // The add button is taken to be an ImageView inside a RelativeLayout that is a direct
        // child of the pager; every such view is clicked.
        for (View oView : AppDriver.All(oPager))
            if (oView instanceof ImageView && oView.getParent() instanceof RelativeLayout && oView.getParent().getParent() == oPager)
                oView.performClick();
        // Item 1 of the chooser dialog starts the gallery activity for a result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // Choose from Gallery
        // Seven bytes that start with the PNG marker. The check is byte for byte, so a real image
        // is not needed.
        File oPicture = File.createTempFile("IMG_", ".png");
        Files.write(oPicture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // Answers the pending gallery request with the file's URI, as a picker would; the app then
        // asks for a name.
        shadowOf(_oActivity).receiveResult(shadowOf(_oActivity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(oPicture)));
        // Every EditText in the name dialog gets the name. The uploaded file keeps the .png
        // extension, as the path checked below shows.
        Dialog oSaveAs = ShadowDialog.getLatestDialog();
        for (View oView : AppDriver.All(oSaveAs.getWindow().getDecorView()))
            if (oView instanceof EditText)
                ((EditText) oView).setText("NamePlate");
        Click(oSaveAs.getWindow().getDecorView(), "Save");
        // After the success message, the file under AppDriver._oFilesFolder must hold exactly the
        // picked bytes.
        AppDriver.Await(() -> Shown("File Uploaded Successfully, Close And Restart To View"));
        File oUploaded = new File(AppDriver._oFilesFolder, "AssetDocuments/AST_2023_0001/NamePlate.png");
        assertTrue(Arrays.equals(Files.readAllBytes(oPicture.toPath()), Files.readAllBytes(oUploaded.toPath())));
        // shown again, the folder lists it beside the other two
        Click(oTab, "Show Attachments");
        // Reopening builds a new pager, so the old one is excluded. Four pages means three files
        // plus the add page.
        AppDriver.Await(() -> Find(_oActivity, ViewPager.class, o -> o.getId() == View.NO_ID && o != oPager && o.getAdapter() != null) != null);
        assertEquals(4, Find(_oActivity, ViewPager.class, o -> o.getId() == View.NO_ID && o != oPager).getAdapter().getCount());
    }

    /**
     * Tab 1: a scanned position code lists one card per asset at that position. Waiting for
     * exactly two children ties the check to the two assets expected there.
     */
    @Test
    public void positionCodeListsItsAssetsAndACardShowsAllColumns() throws Exception {
        View oTab = Tab(1);
        Scan(oTab, "P103");
        RecyclerView oList = Find(oTab, RecyclerView.class, o -> true);
        AppDriver.Await(() -> oList.getAdapter() != null && oList.getChildCount() == 2);
        List<String> oALTexts = AppDriver.Texts(oList);
        assertTrue(oALTexts.containsAll(Arrays.asList("AST/2023/0001", "Laptop Dell Latitude 5440", "AST/2024/0003",
                "Office Chair Ergonomic", "4", "15-Jan-2024", "36000.00")));

        // A long press on the second card's second column opens a dialog whose property box holds
        // all of that asset's columns.
        oList.getChildAt(1).findViewById(R.id.PositionInfoControl_Column2).performLongClick();
        List<String> oALDetails = Properties(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(oALDetails.containsAll(Arrays.asList("Position Name", "Sales Office", "Tracked On", "15-Jan-2024")));
    }

    /**
     * Tab 2: a scanned employee code lists only the assets that employee holds, here exactly one
     * card.
     */
    @Test
    public void employeeCodeListsTheAssetsTheEmployeeHolds() throws Exception {
        View oTab = Tab(2);
        Scan(oTab, "E1004");
        RecyclerView oList = Find(oTab, RecyclerView.class, o -> true);
        AppDriver.Await(() -> oList.getAdapter() != null && oList.getChildCount() == 1);
        assertTrue(AppDriver.Texts(oList).containsAll(Arrays.asList("AST/2024/0004", "Torque Wrench 200 Nm", "2", "18500.00")));
    }

    /**
     * Tab 3: lower-case text finds the two assets whose descriptions begin with a capital, so the
     * match ignores case. Blank text must not replace those results.
     */
    @Test
    public void typedDescriptionFindsMatchingAssetsAndEmptyTextIsIgnored() throws Exception {
        View oTab = Tab(3);
        EditText oText = Find(oTab, EditText.class, o -> true);
        RecyclerView oList = Find(oTab, RecyclerView.class, o -> true);
        oText.setText("laptop");
        oText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.Await(() -> oList.getAdapter() != null && oList.getChildCount() == 2);
        assertTrue(AppDriver.Texts(oList).containsAll(Arrays.asList("Laptop Dell Latitude 5440", "Laptop Lenovo ThinkPad E14")));

        // blank text sends nothing (the server would list every asset for it)
        oText.setText("   ");
        oText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The pause gives any call started by the blank search time to answer. The list must then
        // still hold the earlier two items.
        Thread.sleep(500);
        AppDriver.Await(() -> true);
        assertEquals(2, oList.getAdapter().getItemCount());
    }

    /** Taps the tab and returns its page. */
    private View Tab(int iIndex) throws Exception {
        // The tab views sit in the TabLayout's first child, its strip. After the click, the pager
        // must reach the index before the adapter's item at that index gives the page's view.
        TabLayout oTabs = _oActivity.findViewById(R.id.ViewPagerActivity_TabLayout);
        ((ViewGroup) oTabs.getChildAt(0)).getChildAt(iIndex).performClick();
        ViewPager oPager = _oActivity.findViewById(R.id.ViewPagerActivity_ViewPager);
        AppDriver.Await(() -> oPager.getCurrentItem() == iIndex);
        android.support.v4.app.FragmentPagerAdapter oAdapter = (android.support.v4.app.FragmentPagerAdapter) oPager.getAdapter();
        return oAdapter.getItem(iIndex).getView();
    }

    /**
     * Holds "Scan" down before a QR code of sValue: the opened camera hands the scanner (its preview callback) a frame,
     * again as the scanner reopens it, until it has the confirmation count; then lets go.
     */
    private static void Scan(View oTab, String sValue) throws Exception {
        // Holding Scan opens the camera. Each round re-reads the scanner's private camera field,
        // since the scanner may reopen it between frames. Each frame is sized to that camera's
        // current preview size. The loop stops once the field is null or after five frames.
        SymbologyCameraScannerBase oScanner = Find(oTab, SymbologyCameraScannerBase.class, o -> true);
        Button oScan = Find(oScanner, Button.class, o -> "Scan".contentEquals(o.getText()));
        // The event is at (0, 0) with zero times and no meta state; only the action matters to the
        // button.
        oScan.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Field oField = SymbologyCameraScannerBase.class.getDeclaredField("_oCamera");
        oField.setAccessible(true);
        Camera oCamera;
        for (int i = 0; i < 5 && (oCamera = (Camera) oField.get(oScanner)) != null; i++) {
            Camera.Size oSize = oCamera.getParameters().getPreviewSize();
            oScanner.onPreviewFrame(Frame(sValue, oSize.width, oSize.height), oCamera);
        }
        // Releasing the button ends the hold, as a user lifting a finger would.
        oScan.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** A Y800 preview frame (NV21's grey plane first): the QR code dark on white. */
    private static byte[] Frame(String sText, int iWidth, int iHeight) throws Exception {
        // NV21 holds width×height luma bytes, then half as many chroma bytes. For example, 640×480
        // gives 307200 + 153600 = 460800. The fill makes the luma plane white.
        byte[] oFrame = new byte[iWidth * iHeight * 3 / 2];
        Arrays.fill(oFrame, (byte) 0xFF);
        // The code is a square as large as the shorter side, drawn from the top-left corner;
        // 640×480 gives a 480×480 code.
        int iSide = Math.min(iWidth, iHeight);
        BitMatrix oBitMatrix = new QRCodeWriter().encode(sText, BarcodeFormat.QR_CODE, iSide, iSide);
        for (int y = 0; y < iSide; y++)
            for (int x = 0; x < iSide; x++)
                if (oBitMatrix.get(x, y))
                    oFrame[y * iWidth + x] = 0;
        return oFrame;
    }

    /** The rows of the property box, as the user scrolls through its list. */
    private static List<String> Properties(View oRoot) {
        // Each adapter position is built through getView with no recycled view, so rows that are
        // off screen are read too. With no adapter, the list is empty.
        android.widget.ListView oList = Find(oRoot, PropertyBox.class, o -> true).GetListView();
        List<String> oALTexts = new java.util.ArrayList<>();
        for (int i = 0; oList.getAdapter() != null && i < oList.getAdapter().getCount(); i++)
            oALTexts.addAll(AppDriver.Texts(oList.getAdapter().getView(i, null, oList)));
        return oALTexts;
    }

    /**
     * Starts from an activity's decor view or from the given view. It returns the first view of
     * the class that passes the test, or null; isInstance guards the unchecked cast.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T Find(Object oWhere, Class<T> oClass, java.util.function.Predicate<T> oTest) {
        View oRoot = oWhere instanceof Activity ? ((Activity) oWhere).getWindow().getDecorView() : (View) oWhere;
        for (View oView : AppDriver.All(oRoot))
            if (oClass.isInstance(oView) && oTest.test((T) oView))
                return (T) oView;
        return null;
    }

    /**
     * Clicks the first shown TextView whose whole text equals sText. If none matches, nothing
     * happens and no error is raised, so only the later waits or asserts catch a missing control.
     */
    private static void Click(View oRoot, String sText) {
        for (View oView : AppDriver.All(oRoot))
            if (oView instanceof TextView && oView.isShown() && sText.contentEquals(((TextView) oView).getText())) {
                oView.performClick();
                return;
            }
    }

    /**
     * Counts any toast with that text, or any alert dialog ever shown with that message, whether
     * or not it is still open.
     */
    private static boolean Shown(String sMessage) {
        return ShadowToast.showedToast(sMessage) || ShadowAlertDialog.getShownDialogs().stream().anyMatch(
                o -> o instanceof AlertDialog && sMessage.equals(String.valueOf(shadowOf((AlertDialog) o).getMessage())));
    }
}
