// Stand-in for Google Play services: names a service API a GoogleApiClient is built with.
package com.google.android.gms.common.api;

public final class Api
{
    private final String _sName;

    public Api(String sName)
    {
        _sName = sName;
    }

    @Override
    public String toString()
    {
        return _sName;
    }
}
