// Stand-in for Google Maps: a marker to place on the map.
package com.google.android.gms.maps.model;

public class MarkerOptions
{
    private LatLng _oPosition;

    public MarkerOptions position(LatLng oPosition)
    {
        _oPosition = oPosition;
        return this;
    }

    public LatLng getPosition()
    {
        return _oPosition;
    }
}
