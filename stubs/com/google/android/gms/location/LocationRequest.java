// Stand-in for Google Play services location: how often and how precisely fixes are wanted.
package com.google.android.gms.location;

public class LocationRequest
{
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    /**
     * Defaults to 0, not the library's balanced power.
     */
    private int _iPriority;
    private long _lInterval = 3600000;

    public static LocationRequest create()
    {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int iPriority)
    {
        _iPriority = iPriority;
        return this;
    }

    public LocationRequest setInterval(long lMillis)
    {
        _lInterval = lMillis;
        return this;
    }

    /** Accepted; Android's LocationManager bounds updates by the interval alone. */
    public LocationRequest setFastestInterval(long lMillis)
    {
        return this;
    }

    int GetPriority()
    {
        return _iPriority;
    }

    long GetInterval()
    {
        return _lInterval;
    }
}
