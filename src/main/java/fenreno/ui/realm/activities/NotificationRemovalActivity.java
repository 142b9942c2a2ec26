/*
 * Does all its work in onCreate and then finishes, showing only an empty full-screen layout
 * meanwhile. It reads the id from the launching intent and deletes the matching row inside a write
 * transaction on the realm from RealmInstancesBaseBase. It then cancels the notification posted
 * under that same id.
 */
package fenreno.ui.realm.activities;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.Toast;

import io.realm.Realm;

import fenreno.ui.realm.RealmInstancesBaseBase;
import fenreno.ui.realm.datatable.NotificationDataTable;

/**
 * Target of a notification's "Ok" button: deletes the stored NotificationDataTable row with the
 * intent's NotificationID, cancels that notification and closes.
 */
public class NotificationRemovalActivity extends AppCompatActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        LinearLayout oLayoutMain = new LinearLayout(this);
        oLayoutMain.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(oLayoutMain);

        try
        {
            // A missing extra gives 0, so the lookup and the cancel then both use id 0.
            int iNotificationID = getIntent().getIntExtra("NotificationID", 0);

            Realm oRealm = RealmInstancesBaseBase.GetBaseBaseRealm();
            NotificationDataTable oNotificationDataTable = oRealm.where(NotificationDataTable.class).equalTo("NotificationID", iNotificationID).findFirst();
            // When no row matches, for example because it was already removed, the delete is
            // skipped but the notification is still cancelled.
            if (oNotificationDataTable != null)
            {
                oRealm.beginTransaction();
                oNotificationDataTable.deleteFromRealm();
                oRealm.commitTransaction();
            }

            NotificationManager oNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            oNotificationManager.cancel(iNotificationID);
        } catch (Exception ex)
        {
            // Any failure is only reported as a toast, and the activity still finishes below.
            Toast.makeText(this, "Notification Removal Error" + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // Reached on both the success and the failure path, so the activity does not stay open.
        finish();
    }
}
