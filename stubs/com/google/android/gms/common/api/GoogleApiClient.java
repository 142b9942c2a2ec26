// Stand-in for Google Play services: a client that connects (on the main thread, as the services answer) when the device has Android's LocationManager.
package com.google.android.gms.common.api;

import java.util.ArrayList;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient
{
    public interface ConnectionCallbacks
    {
        void onConnected(Bundle oConnectionHint);

        void onConnectionSuspended(int iCause);
    }

    public interface OnConnectionFailedListener
    {
        void onConnectionFailed(ConnectionResult oConnectionResult);
    }

    private final Context _oContext;
    private final ArrayList<ConnectionCallbacks> _oALConnectionCallbacks;
    private final ArrayList<OnConnectionFailedListener> _oALOnConnectionFailedListener;
    private boolean _bIsConnected;

    private GoogleApiClient(Builder oBuilder)
    {
        _oContext = oBuilder._oContext;
        _oALConnectionCallbacks = oBuilder._oALConnectionCallbacks;
        _oALOnConnectionFailedListener = oBuilder._oALOnConnectionFailedListener;
    }

    public Context GetContext()
    {
        return _oContext;
    }

    /**
     * Each call posts a fresh attempt and calls onConnected again, whereas the real client ignores
     * connect() while already connected or connecting.
     */
    public void connect()
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                // Only a missing LocationManager makes this fail; the real client fails instead
                // when Google Play services are absent or out of date.
                if (_oContext.getSystemService(Context.LOCATION_SERVICE) == null)
                {
                    for (OnConnectionFailedListener oListener : _oALOnConnectionFailedListener)
                        oListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING, "Location service missing"));
                    return;
                }
                _bIsConnected = true;
                for (ConnectionCallbacks oCallbacks : _oALConnectionCallbacks)
                    oCallbacks.onConnected(null);
            }
        });
    }

    public void disconnect()
    {
        _bIsConnected = false;
    }

    public boolean isConnected()
    {
        return _bIsConnected;
    }

    public static class Builder
    {
        private final Context _oContext;
        private final ArrayList<ConnectionCallbacks> _oALConnectionCallbacks = new ArrayList<>();
        private final ArrayList<OnConnectionFailedListener> _oALOnConnectionFailedListener = new ArrayList<>();

        public Builder(Context oContext)
        {
            _oContext = oContext;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks oCallbacks)
        {
            _oALConnectionCallbacks.add(oCallbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener oListener)
        {
            _oALOnConnectionFailedListener.add(oListener);
            return this;
        }

        /** Location is the only API this stand-in serves. */
        public Builder addApi(Api oApi)
        {
            return this;
        }

        public GoogleApiClient build()
        {
            return new GoogleApiClient(this);
        }
    }
}
