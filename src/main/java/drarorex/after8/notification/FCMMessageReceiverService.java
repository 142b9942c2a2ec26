/*
 * Receives Firebase Cloud Messaging messages, pulls out the title, body and routing fields, and
 * after a one-second delay hands them to the app-data object of the module named in "moduleName".
 * After dispatch, the receive time is stored in shared preferences under
 * "FCMLastNotificationReceivedOn". A message whose module name matches none of the four known
 * values is not dispatched, but it still records the time.
 */
package drarorex.after8.notification;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import drarorex.after8.AppData;
import drarorex.after8.ams.AppDataAMS;
import drarorex.after8.dms.AppDataDMS;
import drarorex.after8.hrm.AppDataHRM;

import fenreno.DateTime;
import fenreno.io.SharedPreferences;

public class FCMMessageReceiverService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage oRemoteMessage) {
        try {
            if (oRemoteMessage != null) {
                String sTitle = "";
                // The title and body come from the notification payload when there is one,
                // otherwise from the data keys "title" and "message".
                if (oRemoteMessage.getNotification() != null)
                    sTitle = oRemoteMessage.getNotification().getTitle();
                else
                    sTitle = oRemoteMessage.getData().get("title");

                String sBody = "";
                if (oRemoteMessage.getNotification() != null)
                    sBody = oRemoteMessage.getNotification().getBody();
                else
                    sBody = oRemoteMessage.getData().get("message");

                // A missing data key gives null, and the null is passed on to the module handler
                // unchanged.
                final String sReferenceID = oRemoteMessage.getData().get("referenceID");
                final String sReferenceName = oRemoteMessage.getData().get("referenceName");
                final String sNotificationFor = oRemoteMessage.getData().get("notificationFor");
                final String sModuleName = oRemoteMessage.getData().get("moduleName");
                final String sAttributes = oRemoteMessage.getData().get("attributes");

                // Final copies are needed because the anonymous TimerTask can only capture
                // effectively final locals, and sTitle and sBody are reassigned above.
                final String sNotificationTitle = sTitle;
                final String sMessage = sBody;

                // A new Timer is created per message. run() executes on the timer's own thread
                // about one second after this method returns, so the surrounding try/catch does
                // not cover it.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The constant is compared first, so a null module name falls through
                        // every branch without throwing.
                        if ("After8".equals(sModuleName)) {
                            AppData.Current().OnNotificationReceived(FCMMessageReceiverService.this, sModuleName, sReferenceID, sReferenceName, sNotificationFor, sNotificationTitle, sMessage, sAttributes);
                        } else if ("HRM".equals(sModuleName)) {
                            AppDataHRM.Current().OnNotificationReceived(FCMMessageReceiverService.this, sModuleName, sReferenceID, sReferenceName, sNotificationFor, sNotificationTitle, sMessage, sAttributes);
                        } else if ("DMS".equals(sModuleName)) {
                            AppDataDMS.Current().OnNotificationReceived(FCMMessageReceiverService.this, sModuleName, sReferenceID, sReferenceName, sNotificationFor, sNotificationTitle, sMessage, sAttributes);
                        } else if ("AMS".equals(sModuleName)) {
                            AppDataAMS.Current().OnNotificationReceived(FCMMessageReceiverService.this, sModuleName, sReferenceID, sReferenceName, sNotificationFor, sNotificationTitle, sMessage, sAttributes);
                        }

                        // The global preferences are initialized from the application context when
                        // no default exists yet, so the PutString below has a target.
                        if (SharedPreferences.Default() == null)
                            SharedPreferences.SetGlobalSharedPreferences(getApplicationContext());
                        SharedPreferences.Default().PutString("FCMLastNotificationReceivedOn", DateTime.Format("dd-MMM-yyyy HH:mm:ss", Calendar.getInstance()));
                        Log.v("DrarorexAfter8", "From onMessageReceived()");
                    }
                }, 1000);
            }

        } catch (Exception ex) {
            Log.v("DrarorexAfter8", "From onMessageReceived() Exception Catch: " + ex.getMessage());
            ex.printStackTrace();
        }


    }
}
