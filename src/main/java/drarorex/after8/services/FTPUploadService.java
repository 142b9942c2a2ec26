/*
 * Runs a background upload loop. A java.util.Timer started in onCreate fires every five seconds,
 * takes one entry from the private "FTP" shared preferences, parses its string value as a JSON
 * list of AttachmentDataModel, and hands the list to FTPClient.Upload. One notification slot first
 * shows the upload as ongoing, then is replaced by a success or failure message labelled with the
 * entry's key. The entry is deleted from the preferences when its list is empty or the upload
 * reports success; otherwise it stays stored. onCreate must set the preferences, type token and
 * notification manager before the first run, and onDestroy stops the timer and sends a custom
 * broadcast.
 */
package drarorex.after8.services;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import drarorex.after8.R;
import drarorex.after8.core.constants.ColorConst;

import fenreno.datamodel.AttachmentDataModel;
import fenreno.net.FTPClient;

public class FTPUploadService extends Service
{
    Timer _oTimer;
    ArrayList<AttachmentDataModel> _oALAttachmentDataModel;
    NotificationCompat.Builder _oNotificationBuilder;
    NotificationManager _oNotificationManager;
    /**
     * Generic type for ArrayList<AttachmentDataModel>, built from a TypeToken in onCreate because
     * Gson cannot learn the element type from the erased class.
     */
    Type _oType;
    /**
     * Entry chosen by the current run, shared with the notification code, which shows its key as
     * the sub text.
     */
    Map.Entry<String, ?> _oMapEntry;
    /**
     * Default notification sound, played only by the all-uploaded notification.
     */
    Uri _oRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    SharedPreferences _oSharedPreferences;
    /**
     * Each service instance gets its own task, because a TimerTask can be scheduled only once.
     */
    TimerTask oTimerTask = new TimerTask()
    {
        @Override
        public void run()
        {
            Log.v("FTPUploadService","Running 1");

            try
            {
                Map<String, ?> oMapList = _oSharedPreferences.getAll();

                // Only the first pending entry is processed on each run
                Iterator oIterator = oMapList.entrySet().iterator();
                if (oIterator.hasNext())
                    _oMapEntry = (Map.Entry)oIterator.next();
                else
                    _oMapEntry = null;

                // A null entry means the preferences are empty, and the run does nothing.
                if (_oMapEntry != null)
                {
                    // The stored value is read through toString and parsed as a JSON array;
                    // malformed JSON throws, is caught below, and leaves the entry in place.
                    _oALAttachmentDataModel = new Gson().fromJson(_oMapEntry.getValue().toString(), _oType);
                    int iTotalDocuments = _oALAttachmentDataModel.size();
                    // Both notifications use this fixed ID, so the result notification replaces
                    // the ongoing one instead of adding a second.
                    int iNotificationID = 2000000000;
                    // An empty list has nothing to upload, so its entry is simply deleted.
                    if (iTotalDocuments == 0)
                    {
                        SharedPreferences.Editor oEditor = _oSharedPreferences.edit();
                        oEditor.remove(_oMapEntry.getKey());
                        oEditor.commit();
                    }
                    else
                    {
                        FTPClient oFTPClient = new FTPClient(_oALAttachmentDataModel);
                        oFTPClient.Upload();

                        /******** Notification Code Started ***************************************************************************/
                        _oNotificationBuilder = new NotificationCompat.Builder(FTPUploadService.this.getApplicationContext());
                        _oNotificationBuilder.setContentTitle("Acme Document Uploading")
                                .setContentText("Uploading " + iTotalDocuments + " Document(s)")
                                .setSubText("For " + _oMapEntry.getKey())
                                .setSmallIcon(R.drawable.document_description_gray_48dp)
                                .setColor(ColorConst.Green26A69A);
                        // An ongoing notification cannot be swiped away until the result
                        // notification clears the flag.
                        _oNotificationBuilder.setOngoing(true);
                        _oNotificationManager.notify(iNotificationID, _oNotificationBuilder.build());
                        /******** Notification Code Completed ***************************************************************************/

                        int iUploadedDocuments = oFTPClient.GetCurrentArrayIndex() + (oFTPClient.GetIsSuccessfull() ? 1 : 0);
                        // iUploadedDocuments, computed just above, is the index reached plus one
                        // on success. With 3 documents, success at index 2 gives 3, the total;
                        // failure at index 1 gives 1, so the failure text reports 2.
                        if (oFTPClient.GetIsSuccessfull())
                        {
                            SharedPreferences.Editor oEditor = _oSharedPreferences.edit();
                            oEditor.remove(_oMapEntry.getKey());
                            oEditor.commit();
                        }
                        else
                        {
                            // Drops the first iCurrentIndex items from the in-memory list; an
                            // index of 0 removes nothing, and the stored preference value is left
                            // as it was.
                            int iCurrentIndex = oFTPClient.GetCurrentArrayIndex();
                            if (iCurrentIndex > 0)
                            {
                                while (iCurrentIndex != 0)
                                {
                                    _oALAttachmentDataModel.remove(0);
                                    iCurrentIndex--;
                                }
                            }
                        }

                        /******** Notification Code Started ***************************************************************************/
                        if (iUploadedDocuments == iTotalDocuments)
                        {
                            _oNotificationBuilder.setContentTitle("Acme Document Uploading")
                                    .setContentText(iUploadedDocuments+" Document Uploaded Successfully")
                                    .setSubText("For "+_oMapEntry.getKey())
                                    .setSmallIcon(R.drawable.document_description_gray_48dp)
                                    .setColor(ColorConst.Green26A69A)
                                    .setOngoing(false)
                                    .setAutoCancel(true)
                                    .setSound(_oRingtoneUri)
                                    .setVibrate(new long[] {1000, 1000});
                            // Auto-cancel lets a tap dismiss it; the vibrate pattern waits 1000
                            // ms, then vibrates for 1000 ms.
                            _oNotificationManager.notify(iNotificationID, _oNotificationBuilder.build());
                        }
                        else
                        {
                            // The failure sub text adds the client's error message after a line
                            // break, and no sound or vibration is set.
                            _oNotificationBuilder.setContentTitle("Acme Document Uploading")
                                    .setContentText((iTotalDocuments-iUploadedDocuments)+" Document(s) Failed To Upload")
                                    .setSubText("For "+_oMapEntry.getKey()+"\n"+oFTPClient.GetErrorMessage())
                                    .setSmallIcon(R.drawable.document_description_gray_48dp)
                                    .setColor(ColorConst.Green26A69A)
                                    .setOngoing(false)
                                    .setAutoCancel(true);
                            _oNotificationManager.notify(iNotificationID, _oNotificationBuilder.build());
                        }
                        /******** Notification Code Completed ***************************************************************************/
                    }
                }
            }
            catch (Exception oException)
            {
                // Catching here keeps the Timer thread alive, since an exception escaping run
                // would end that thread and every later run.
                oException.printStackTrace();
            }
        }
    };

    /**
     * Returning null makes the service start-only, so clients cannot bind to it.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        _oTimer = new Timer();
        _oNotificationManager = (NotificationManager)getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        _oType = new TypeToken<ArrayList<AttachmentDataModel>>(){}.getType();
        _oSharedPreferences = getSharedPreferences("FTP", 0);

        // The first run comes after 5 s, and later runs follow with a 5 s fixed delay; runs never
        // overlap because a Timer uses one thread.
        _oTimer.schedule(oTimerTask, 5000, 5000);

        Log.v("FTPUploadService","onCreate");
    }

    /**
     * Keeps the base Service's default start mode, because the timer drives all the work, not the
     * intent.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy()
    {
        try
        {
            // Timer.cancel discards scheduled runs but lets a run already in progress finish.
            _oTimer.cancel();

            oTimerTask.cancel();
        }
        catch (Exception oException)
        {
            oException.printStackTrace();
        }

        Log.v("FTPUploadService","onDestroy");

        // Sends an implicit broadcast with this custom action each time the service is destroyed.
        Intent _oIntent = new Intent("Drarorex.After8.CustomAction");
        sendBroadcast(_oIntent);
    }

}
