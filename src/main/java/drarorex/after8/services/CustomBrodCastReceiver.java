/*
 * Starts FTPUploadService whenever any broadcast this receiver is registered for arrives, ignoring
 * the intent's action and extras.
 */
package drarorex.after8.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CustomBrodCastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context,FTPUploadService.class));
    }
}
