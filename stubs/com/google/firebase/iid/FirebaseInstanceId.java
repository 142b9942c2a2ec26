// Stand-in for Firebase Instance ID: the token this app instance is reached by; one random token per process.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId
{
    private static final FirebaseInstanceId _oInstance = new FirebaseInstanceId();

    private final String _sToken = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance()
    {
        return _oInstance;
    }

    public String getToken()
    {
        // Never null here, unlike Firebase, whose token can still be pending.
        return _sToken;
    }
}
