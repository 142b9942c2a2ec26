// Stand-in for Google Maps: where the map looks (its centre) and how near (zoom level).
package com.google.android.gms.maps.model;

public class CameraPosition
{
    public final LatLng target;
    public final float zoom;

    CameraPosition(LatLng oTarget, float fZoom)
    {
        target = oTarget;
        zoom = fZoom;
    }

    public static class Builder
    {
        private LatLng _oTarget = new LatLng(0, 0);
        private float _fZoom;

        public Builder target(LatLng oTarget)
        {
            _oTarget = oTarget;
            return this;
        }

        public Builder zoom(float fZoom)
        {
            _fZoom = fZoom;
            return this;
        }

        public CameraPosition build()
        {
            return new CameraPosition(_oTarget, _fZoom);
        }
    }
}
