// Stand-in for Firebase Instance ID: a service that, when started, calls onTokenRefresh once, then stops.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service
{
    public void onTokenRefresh()
    {
    }

    @Override
    public int onStartCommand(Intent oIntent, int iFlags, int iStartId)
    {
        // Runs on every start here, not only when the token changes as in Firebase.
        onTokenRefresh();
        stopSelf(iStartId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent oIntent)
    {
        return null;
    }
}
