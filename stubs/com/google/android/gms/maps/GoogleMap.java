// Stand-in for Google Maps: keeps the markers and camera it is given and redraws its fragment's view.
package com.google.android.gms.maps;

import java.util.ArrayList;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap
{
    public static final int MAP_TYPE_HYBRID = 4;

    private final UiSettings _oUiSettings = new UiSettings();
    final ArrayList<MarkerOptions> _oALMarker = new ArrayList<>();
    CameraPosition _oCameraPosition = new CameraPosition.Builder().build();
    int _iMapType = 1;
    View _oView;

    GoogleMap()
    {
    }

    public UiSettings getUiSettings()
    {
        return _oUiSettings;
    }

    public void setMapType(int iMapType)
    {
        _iMapType = iMapType;
        Redraw();
    }

    public void clear()
    {
        _oALMarker.clear();
        Redraw();
    }

    /** Moves at once. */
    public void animateCamera(CameraUpdate oCameraUpdate)
    {
        _oCameraPosition = oCameraUpdate._oCameraPosition;
        Redraw();
    }

    /**
     * Returns nothing, where the real map returns the added Marker.
     */
    public void addMarker(MarkerOptions oMarkerOptions)
    {
        _oALMarker.add(oMarkerOptions);
        Redraw();
    }

    private void Redraw()
    {
        if (_oView != null)
            _oView.postInvalidate();
    }
}
