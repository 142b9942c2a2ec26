// Stand-in for Google Play services location: hears new location fixes.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener
{
    void onLocationChanged(Location oLocation);
}
