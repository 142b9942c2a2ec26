/*
 * Receives a broadcast and only writes a verbose log entry tagged "CheckIn"; no other work is
 * done.
 */
package drarorex.after8.hrm.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AlarmBroadCastReceiverForCheckIn extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v("CheckIn", "BroadcastReceiver");
    }
}
