// Stand-in for Firebase Cloud Messaging: one push message, its data pairs and, when it has one, its notification part (extras "notification.title" / "notification.body").
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

import android.os.Bundle;

public class RemoteMessage
{
    private static final String NOTIFICATION_PREFIX = "notification.";

    private final Map<String, String> _oMapData = new HashMap<>();
    private final Notification _oNotification;

    public RemoteMessage(Bundle oBundle)
    {
        // All extras but the notification ones become data, including keys such as from or
        // collapse_key that the real getData leaves out.
        for (String sKey : oBundle.keySet())
            if (!sKey.startsWith(NOTIFICATION_PREFIX) && oBundle.get(sKey) != null)
                _oMapData.put(sKey, String.valueOf(oBundle.get(sKey)));
        String sTitle = oBundle.getString(NOTIFICATION_PREFIX + "title");
        String sBody = oBundle.getString(NOTIFICATION_PREFIX + "body");
        _oNotification = sTitle == null && sBody == null ? null : new Notification(sTitle, sBody);
    }

    public Map<String, String> getData()
    {
        return _oMapData;
    }

    public Notification getNotification()
    {
        return _oNotification;
    }

    public static class Notification
    {
        private final String _sTitle;
        private final String _sBody;

        Notification(String sTitle, String sBody)
        {
            _sTitle = sTitle;
            _sBody = sBody;
        }

        public String getTitle()
        {
            return _sTitle;
        }

        public String getBody()
        {
            return _sBody;
        }
    }
}
