/*
 * When Firebase issues a new instance ID token, stores it in shared preferences under "FCMToken"
 * and then asks AppData to send the token to the server.
 */
package drarorex.after8.notification;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import drarorex.after8.AppData;

import fenreno.io.SharedPreferences;

public class FCMTokenService extends FirebaseInstanceIdService{
    @Override
    public void onTokenRefresh() {
        SharedPreferences.Default().PutString("FCMToken", FirebaseInstanceId.getInstance().getToken());
        AppData.Current().SendFirebaseCloudMessagingTokenToServer();
        Log.v("DrarorexAfter8","From onTokenRefresh()");

    }
}
