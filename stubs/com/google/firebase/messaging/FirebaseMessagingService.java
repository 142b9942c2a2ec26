// Stand-in for Firebase Cloud Messaging: a service that hands each message it is started with (the intent's extras) to onMessageReceived, then stops.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service
{
    public void onMessageReceived(RemoteMessage oRemoteMessage)
    {
    }

    @Override
    public int onStartCommand(Intent oIntent, int iFlags, int iStartId)
    {
        if (oIntent != null)
            onMessageReceived(new RemoteMessage(oIntent.getExtras() == null ? new Bundle() : oIntent.getExtras()));
        stopSelf(iStartId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent oIntent)
    {
        return null;
    }
}
