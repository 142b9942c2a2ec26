// Stand-in for Google Maps: a move of the map's camera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public class CameraUpdate
{
    final CameraPosition _oCameraPosition;

    CameraUpdate(CameraPosition oCameraPosition)
    {
        _oCameraPosition = oCameraPosition;
    }
}
