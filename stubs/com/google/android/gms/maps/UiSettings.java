// Stand-in for Google Maps: the map's controls; the stand-in map has no gestures or buttons, so these are accepted only.
package com.google.android.gms.maps;

public class UiSettings
{
    public void setRotateGesturesEnabled(boolean bEnabled)
    {
    }

    public void setMyLocationButtonEnabled(boolean bEnabled)
    {
    }

    public void setMapToolbarEnabled(boolean bEnabled)
    {
    }
}
