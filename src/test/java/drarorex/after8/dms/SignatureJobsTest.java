package drarorex.after8.dms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import drarorex.after8.AppDriver;
import drarorex.after8.StandInServerTest;
import drarorex.after8.dms.ui.activities.SignatureVaultActivity;
import drarorex.after8.dms.ui.activities.UserSignatureUploadActivity;

/**
 * My signatures and another user's: the list from the server, and a new one from a gallery picture, cropped and saved.
 */
@RunWith(RobolectricTestRunner.class)
public class SignatureJobsTest extends StandInServerTest {
    /**
     * Runs before each test and grants camera and external storage permissions on the shadow
     * application, so every test starts with them already held.
     */
    @Before
    public void grantCameraAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void myNewSignatureFromTheGalleryIsSavedAndListed() throws Exception {
        SignatureVaultActivity oVault = DmsDriver.OpenMenuRow("Signature Vault");
        RecyclerView oList = oVault.findViewById(R.id.SignatureVaultActivity_RecyclerView);
        // The adapter is only set once the server's list arrives; a single row is the one stored
        // signature, whose time the next line checks.
        AppDriver.Await(() -> oList.getAdapter() != null && oList.getChildCount() == 1);
        assertTrue(AppDriver.Texts(oList).contains("01-Nov-26 09:00:00"));

        AddSignatureFromGallery(oVault, R.id.SignatureVaultActivity_BtnNewSignature);
        DmsDriver.Answer("New Signature inserted successfully");
        // Waits on the adapter's item count rather than visible children: two means the saved
        // signature was read back beside the existing one.
        AppDriver.Await(() -> oList.getAdapter().getItemCount() == 2);
    }

    @Test
    public void anotherUsersSignatureIsAddedByLoginName() throws Exception {
        UserSignatureUploadActivity oUpload = DmsDriver.OpenMenuRow("User Signature Upload");
        EditText oLoginName = oUpload.findViewById(R.id.UserSignatureUploadActivity_EdtLoginName);
        RecyclerView oList = oUpload.findViewById(R.id.UserSignatureUploadActivity_RecyclerView);

        // An unknown login name is tried first and must be refused with the app's dialog, which
        // the test answers by its message.
        oLoginName.setText("nobody");
        oUpload.findViewById(R.id.UserSignatureUploadActivity_BtnSearchSignature).performClick();
        DmsDriver.Answer("User Name Not Found");

        // Ravi has none yet
        oLoginName.setText("ravi");
        oUpload.findViewById(R.id.UserSignatureUploadActivity_BtnSearchSignature).performClick();
        DmsDriver.Answer("No Signature Available");
        // Finding the user fills the user name field and disables the login name field, and both
        // are checked before the upload starts.
        assertEquals("Ravi Kumar", ((EditText) oUpload.findViewById(R.id.UserSignatureUploadActivity_EdtUserName)).getText().toString());
        assertTrue(!oLoginName.isEnabled());

        AddSignatureFromGallery(oUpload, R.id.UserSignatureUploadActivity_BtnNewSignature);
        DmsDriver.Answer("New Signature inserted successfully");
        // One item, because the user had none before: the list now holds only the new signature.
        AppDriver.Await(() -> oList.getAdapter() != null && oList.getAdapter().getItemCount() == 1);
    }

    /** New signature → Choose from Gallery → a picture the test wrote → the crop page's Save → back to the page. */
    private static void AddSignatureFromGallery(Activity oPage, int iNewSignatureButton) throws Exception {
        oPage.findViewById(iNewSignatureButton).performClick();
        AlertDialog oChooser = ShadowAlertDialog.getLatestAlertDialog();
        // Picks the dialog item by its text, so the test does not depend on where the chooser puts
        // it.
        shadowOf(oChooser).clickOnItem(Arrays.asList(shadowOf(oChooser).getItems()).indexOf("Choose from Gallery"));
        // Taken rather than peeked, so the crop request started later is next in the queue; the
        // same intent object is needed to route the gallery result back.
        Intent oGalleryIntent = shadowOf(oPage).getNextStartedActivityForResult().intent;

        File oPicture = new File(oPage.getCacheDir(), "signature.png");
        // A 60 by 30 white bitmap stored as lossless PNG gives the gallery result a real image
        // file to decode.
        Bitmap oBitmap = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        oBitmap.eraseColor(Color.WHITE);
        try (FileOutputStream oStream = new FileOutputStream(oPicture)) {
            oBitmap.compress(Bitmap.CompressFormat.PNG, 100, oStream);
        }
        // Delivers the picture's file URI as the gallery result, as the platform would when the
        // user picks it.
        shadowOf(oPage).receiveResult(oGalleryIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(oPicture)));

        // Peeked, not taken, so the request stays queued when AppDriver.Follow opens the crop page
        // next; the intent is kept to address the crop result.
        Intent oCropIntent = shadowOf(oPage).peekNextStartedActivityForResult().intent;
        Activity oCrop = AppDriver.Follow(oPage);
        DmsDriver.Click(oCrop.getWindow().getDecorView(), "Save");
        // The crop page's result intent is read only once the page is finishing, so it holds what
        // Save set.
        AppDriver.Await(oCrop::isFinishing);
        shadowOf(oPage).receiveResult(oCropIntent, Activity.RESULT_OK, shadowOf(oCrop).getResultIntent());
    }
}
