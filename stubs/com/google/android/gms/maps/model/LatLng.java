// Stand-in for Google Maps: a point in degrees.
package com.google.android.gms.maps.model;

public class LatLng
{
    public final double latitude;
    public final double longitude;

    public LatLng(double dLatitude, double dLongitude)
    {
        // Stored as given; the library's LatLng clamps latitude and wraps longitude.
        latitude = dLatitude;
        longitude = dLongitude;
    }
}
