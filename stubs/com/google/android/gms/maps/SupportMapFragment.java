// Stand-in for Google Maps: a fragment holding one GoogleMap; its view draws the markers (Web Mercator, around the camera's target) on a plain ground.
package com.google.android.gms.maps;

import java.util.ArrayList;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class SupportMapFragment extends Fragment
{
    private final GoogleMap _oGoogleMap = new GoogleMap();
    private final ArrayList<OnMapReadyCallback> _oALPending = new ArrayList<>();

    /** The map is handed over once the fragment has its view. */
    public void getMapAsync(OnMapReadyCallback oCallback)
    {
        if (getView() != null)
            oCallback.onMapReady(_oGoogleMap);
        else
            _oALPending.add(oCallback);
    }

    @Override
    public View onCreateView(LayoutInflater oInflater, ViewGroup oContainer, Bundle oSavedInstanceState)
    {
        _oGoogleMap._oView = new MapView(oInflater.getContext(), _oGoogleMap);
        return _oGoogleMap._oView;
    }

    @Override
    public void onViewCreated(View oView, Bundle oSavedInstanceState)
    {
        super.onViewCreated(oView, oSavedInstanceState);
        for (OnMapReadyCallback oCallback : _oALPending)
            oCallback.onMapReady(_oGoogleMap);
        _oALPending.clear();
    }

    @Override
    public void onDestroyView()
    {
        _oGoogleMap._oView = null;
        super.onDestroyView();
    }

    private static class MapView extends View
    {
        private final GoogleMap _oGoogleMap;
        private final Paint _oPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MapView(Context oContext, GoogleMap oGoogleMap)
        {
            super(oContext);
            _oGoogleMap = oGoogleMap;
        }

        /** World pixels (256 x 2^zoom across) of a point, in dp */
        private static double[] WorldPixels(LatLng oLatLng, float fZoom)
        {
            double dSize = 256 * Math.pow(2, fZoom);
            double dSinLatitude = Math.sin(Math.toRadians(oLatLng.latitude));
            return new double[]{(oLatLng.longitude + 180) / 360 * dSize,
                    (0.5 - Math.log((1 + dSinLatitude) / (1 - dSinLatitude)) / (4 * Math.PI)) * dSize};
        }

        @Override
        protected void onDraw(Canvas oCanvas)
        {
            // MAP_TYPE_HYBRID changes only the ground colour here; the real map shows satellite
            // imagery with roads for that type.
            oCanvas.drawColor(_oGoogleMap._iMapType == GoogleMap.MAP_TYPE_HYBRID ? Color.rgb(0x5d, 0x6d, 0x4e) : Color.rgb(0xe8, 0xe6, 0xdf));

            float fDensity = getResources().getDisplayMetrics().density;
            double[] dCentre = WorldPixels(_oGoogleMap._oCameraPosition.target, _oGoogleMap._oCameraPosition.zoom);
            _oPaint.setColor(Color.RED);
            for (MarkerOptions oMarker : _oGoogleMap._oALMarker)
            {
                double[] dPoint = WorldPixels(oMarker.getPosition(), _oGoogleMap._oCameraPosition.zoom);
                // Each marker is a red dot centred on its point, where the real default marker is
                // a pin anchored at its bottom tip.
                oCanvas.drawCircle((float) (getWidth() / 2f + (dPoint[0] - dCentre[0]) * fDensity),
                        (float) (getHeight() / 2f + (dPoint[1] - dCentre[1]) * fDensity), 8 * fDensity, _oPaint);
            }
        }
    }
}
