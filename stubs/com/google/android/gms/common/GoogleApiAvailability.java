// Stand-in for Google Play services: the services are there when the device has Android's LocationManager, which the location stand-in hands on to.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability
{
    private static final GoogleApiAvailability _oInstance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance()
    {
        return _oInstance;
    }

    public int isGooglePlayServicesAvailable(Context oContext)
    {
        return oContext.getSystemService(Context.LOCATION_SERVICE) != null ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_MISSING;
    }
}
