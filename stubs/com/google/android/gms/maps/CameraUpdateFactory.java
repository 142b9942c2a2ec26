// Stand-in for Google Maps: makes camera moves.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public class CameraUpdateFactory
{
    public static CameraUpdate newCameraPosition(CameraPosition oCameraPosition)
    {
        return new CameraUpdate(oCameraPosition);
    }
}
