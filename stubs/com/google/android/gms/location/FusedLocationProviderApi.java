// Stand-in for Google Play services location: hands on to Android's LocationManager (GPS for high accuracy, else the network provider).
package com.google.android.gms.location;

import java.util.HashMap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public class FusedLocationProviderApi
{
    private final HashMap<LocationListener, android.location.LocationListener> _oHMListener = new HashMap<>();

    FusedLocationProviderApi()
    {
    }

    private static LocationManager Manager(GoogleApiClient oGoogleApiClient)
    {
        return (LocationManager) oGoogleApiClient.GetContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last known fix of any provider, or null. */
    @SuppressLint("MissingPermission")
    public Location getLastLocation(GoogleApiClient oGoogleApiClient)
    {
        LocationManager oLocationManager = Manager(oGoogleApiClient);
        Location oLatest = null;
        for (String sProvider : oLocationManager.getAllProviders())
        {
            Location oLocation = oLocationManager.getLastKnownLocation(sProvider);
            if (oLocation != null && (oLatest == null || oLocation.getTime() > oLatest.getTime()))
                oLatest = oLocation;
        }
        return oLatest;
    }

    /** Fixes arrive on the main thread. */
    @SuppressLint("MissingPermission")
    public void requestLocationUpdates(GoogleApiClient oGoogleApiClient, LocationRequest oLocationRequest, final LocationListener oListener)
    {
        // Unlike the real API, which throws while the client is not connected, this works on any
        // client.
        removeLocationUpdates(oGoogleApiClient, oListener);
        android.location.LocationListener oAndroidListener = oListener::onLocationChanged;
        _oHMListener.put(oListener, oAndroidListener);
        // Any priority but PRIORITY_HIGH_ACCURACY picks the network provider; the real fused
        // provider combines sources rather than choosing one.
        String sProvider = oLocationRequest.GetPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        Manager(oGoogleApiClient).requestLocationUpdates(sProvider, oLocationRequest.GetInterval(), 0f, oAndroidListener, Looper.getMainLooper());
    }

    public void removeLocationUpdates(GoogleApiClient oGoogleApiClient, LocationListener oListener)
    {
        android.location.LocationListener oAndroidListener = _oHMListener.remove(oListener);
        if (oAndroidListener != null)
            Manager(oGoogleApiClient).removeUpdates(oAndroidListener);
    }
}
