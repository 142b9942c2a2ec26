/*
 * The test saves a parking expense card on an open travel plan and attaches a gallery image,
 * cropped through CropActivity, as its voucher. It then checks that the voucher is kept in the
 * external "Travelling Vouchers" folder under an offline name built from the plan number and the
 * row's offline ID. Two syncs follow: the first clears every row whose SyncOn is "null" and
 * renames the voucher to the server's expense ID, and the second uploads it to AppDriver's files
 * folder and removes the local copy. Last, an edited row is synced with the server stopped, and a
 * finally block starts the server again. Most helpers come from the static import of
 * TravelExpenseCardJobsTest.
 */
package drarorex.after8.hrm;

import static drarorex.after8.hrm.TravelExpenseCardJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import drarorex.after8.AppDriver;
import drarorex.after8.StandInServerTest;
import drarorex.after8.hrm.realm.TravelExpenseTable;
import drarorex.after8.hrm.ui.activities.TravelPlanCreationActivity;
import fenreno.generic.ui.activities.CropActivity;

/**
 * "Sync" on a travel plan (A30): the unsynced rows go up with their vouchers, which land on the FTP server under their
 * server names; with the server down they stay on the phone and the page says so.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelExpenseSyncJobTest extends StandInServerTest {

    @Test
    public void syncSendsTheRowsAndTheirVouchersOrKeepsThemWhenTheServerIsDown() throws Exception {
        // Camera and storage permissions are granted up front, and external storage is marked
        // mounted, so the voucher steps can reach the gallery and write under
        // getExternalStorageDirectory.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // The last argument, 4, reappears as the prefix of both voucher names checked below,
        // Offline_4_ and 4_.
        TravelPlanCreationActivity oPlan = OpenPlan("meera", "meera.iyer@contosolock.example", 4);
        View oCard = AddCard(oPlan, R.id.TravelExpenseTypeDialog_TvParkingCharges);
        PickDateTime(oCard.findViewById(R.id.TravelExpenseEntryCard_TvExpenseDate), 0, 10, 0);
        Type(oCard, R.id.TravelExpenseEntryCard_EdtExpenseDetail, "Parking at the distributor");
        Type(oCard, R.id.TravelExpenseEntryCard_EdtBasicAmount, "300");
        AppDriver.Tap(oCard.findViewById(R.id.TravelExpenseEntryCard_IvSave));
        Idle();
        // "Want to take a snap?" Yes: a bill from the gallery, cropped, kept as the card's offline voucher
        Yes();
        android.app.AlertDialog oChooser = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] oRows = shadowOf(oChooser).getItems();
        // The chooser's items are matched by their text rather than by position, so the test does
        // not depend on the order of the rows.
        for (int i = 0; i < oRows.length; i++)
            if ("Choose from Gallery".contentEquals(oRows[i]))
                shadowOf(oChooser).clickOnItem(i);
        Intent oPick = shadowOf(oPlan).getNextStartedActivity();
        // The gallery result is faked: the pick intent gets RESULT_OK with a file Uri of the image
        // Bill() writes, and the plan then starts the crop intent read next.
        shadowOf(oPlan).receiveResult(oPick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(Bill())));
        Intent oCropIntent = shadowOf(oPlan).getNextStartedActivity();
        CropActivity oCrop = Robolectric.buildActivity(CropActivity.class, oCropIntent).setup().visible().get();
        // The crop page's Save button is found by walking every view under the decor view and
        // matching a TextView's text.
        for (View oView : AppDriver.All(oCrop.getWindow().getDecorView()))
            if (oView instanceof android.widget.TextView && "Save".contentEquals(((android.widget.TextView) oView).getText()))
                AppDriver.Tap(oView);
        AppDriver.Await(oCrop::isFinishing);
        // The crop's own result code and intent are handed back to the plan, as the framework
        // would do when the crop page finishes.
        shadowOf(oPlan).receiveResult(oCropIntent, shadowOf(oCrop).getResultCode(), shadowOf(oCrop).getResultIntent());
        TravelExpenseTable oRow = Realm(TravelExpenseTable.class).equalTo("SyncOn", "null").findFirst();
        File oVouchers = new File(android.os.Environment.getExternalStorageDirectory(), "Travelling Vouchers");
        assertTrue(new File(oVouchers, "Offline_4_" + oRow.GetOfflineID() + ".png").exists());

        Sync(oPlan);
        // The sync is awaited until no row is left with SyncOn "null" before the server's table is
        // read.
        AppDriver.Await(() -> Realm(TravelExpenseTable.class).equalTo("SyncOn", "null").findAll().size() == 0);
        // The server's ExpenseID is found by the detail text, and the row map is read with the
        // upper-case key EXPENSEID.
        long lExpenseID = (Long) Row("SELECT ExpenseID FROM TravelExpense WHERE ExpenseDetail = 'Parking at the distributor'").get("EXPENSEID");
        // the voucher is renamed to the server's ID and goes up on the next Sync
        AppDriver.Await(() -> new File(oVouchers, "4_" + lExpenseID + ".png").exists());
        Sync(oPlan);
        File oUploaded = new File(AppDriver._oFilesFolder, "TravellingVouchers/4_" + lExpenseID + ".png");
        // The upload is confirmed two ways: the copy under TravellingVouchers in the files folder
        // is non-empty, and the local 4_<id>.png is gone.
        AppDriver.Await(() -> oUploaded.length() > 0 && !new File(oVouchers, "4_" + lExpenseID + ".png").exists());

        // server down: the edited row stays unsynced and the page says so
        View oSynced = Card(oPlan, "Parking at the distributor");
        AppDriver.Tap(oSynced.findViewById(R.id.TravelExpenseEntryCard_IvEdit));
        Type(oSynced, R.id.TravelExpenseEntryCard_EdtBasicAmount, "350");
        AppDriver.Tap(oSynced.findViewById(R.id.TravelExpenseEntryCard_IvSave));
        // Stopping the server makes the next Sync fail, and the finally block puts a newly started
        // server in _oServer even when an assertion fails.
        AppDriver.StopServer(_oServer);
        try {
            Sync(oPlan);
            AppDriver.Await(() -> Said("Error at UpdateTravelExpense @"));
            // A count of 1 shows that the edit made the synced row unsynced again and that the
            // failed Sync left it that way.
            assertEquals(1, Realm(TravelExpenseTable.class).equalTo("SyncOn", "null").findAll().size());
        } finally {
            _oServer = AppDriver.StartServer();
        }
    }

    /** A photographed bill in the phone's storage. */
    private static File Bill() throws Exception {
        // A 60 by 40 image filled with one pale colour is enough for the crop and upload steps,
        // and the quality of 100 has no effect for the lossless PNG format.
        Bitmap oBitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        oBitmap.eraseColor(Color.rgb(240, 240, 200));
        File oFile = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "bill.png");
        // try-with-resources closes the stream before the file is returned, so the PNG is fully
        // written when the plan reads it.
        try (FileOutputStream oStream = new FileOutputStream(oFile)) {
            oBitmap.compress(Bitmap.CompressFormat.PNG, 100, oStream);
        }
        return oFile;
    }
}
