// Stand-in for Google Play services: the outcome of connecting to a service.
package com.google.android.gms.common;

public class ConnectionResult
{
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private final int _iErrorCode;
    private final String _sErrorMessage;

    public ConnectionResult(int iErrorCode, String sErrorMessage)
    {
        _iErrorCode = iErrorCode;
        _sErrorMessage = sErrorMessage;
    }

    public int getErrorCode()
    {
        return _iErrorCode;
    }

    public String getErrorMessage()
    {
        return _sErrorMessage;
    }
}
