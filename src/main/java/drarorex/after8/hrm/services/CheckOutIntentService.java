/*
 * Performs an automatic attendance check-out: it checks location permission and saved login
 * details, gets a fresh device location, and, if that location lies inside a stored
 * latitude/longitude box, posts it to a SOAP web service. onHandleIntent checks the preconditions
 * and connects a Google Play services client. onConnected asks for fused location updates, and
 * onLocationChanged checks the fix and calls executeLANDataService, which falls back to
 * executeWANDataService on an error or an unsuccessful reply. Every outcome is shown through
 * createNotification, and most outcomes end with stopSelf. The service URL fields are filled in
 * onHandleIntent and read later by both web-service methods, so that method must run first.
 */
package drarorex.after8.hrm.services;

import android.Manifest;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import drarorex.after8.core.R;

import fenreno.DateTime;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.StringExtensions;
import fenreno.io.SharedPreferences;

public class CheckOutIntentService extends IntentService implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    /**
     * Built lazily in onHandleIntent; the null check there stops a second client being built and
     * connected on the same instance.
     */
    GoogleApiClient _oGoogleApiClient;

    /**
     * Set to -1 before each attempt and replaced only by a location fix that is recent enough.
     */
    double _dLatitude, _dLongitude;

    /**
     * Read from preferences in onHandleIntent and used as the endpoints of the two web-service
     * calls; the LAN address is always tried first.
     */
    String _sHRMDataServiceURLLAN, _sHRMDataServiceURLWAN;

    public CheckOutIntentService() {
        // IntentService uses this name for its worker thread.
        super("CheckOutService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent i_oIntent) {
        try {
            // The check fails only when both permissions are missing; either fine or coarse access
            // is enough to continue.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Failure notifications use ID 2147483646 (Integer.MAX_VALUE - 1), so a newer
                // failure replaces an older one, while success and information messages use
                // Integer.MAX_VALUE.
                createNotification("Check Out Failed", "Location Access Permission Not Granted, Allow It From Setting", "", 2147483646, "#DD2C00");

                stopSelf();
            } else {
                _dLongitude = -1;
                _dLatitude = -1;

                SharedPreferences oSharedPreferences = new SharedPreferences("Default", getApplicationContext());

                String sUserID = oSharedPreferences.GetString("UserID");
                String sSessionAutoID = oSharedPreferences.GetString("SessionAutoID");
                _sHRMDataServiceURLLAN = oSharedPreferences.GetString("HRMDataServiceURLLAN");
                _sHRMDataServiceURLWAN = oSharedPreferences.GetString("HRMDataServiceURLWAN");
                String sEmployeeID = oSharedPreferences.GetString("EmployeeID");
                String sLastCheckInDate = oSharedPreferences.GetString("LastCheckInDate");

                // The date check is an exact string match, so the stored LastCheckInDate must be
                // in the same text form that ToDateString produces.
                String sTodayDate = DateTime.Create(Calendar.getInstance().getTime()).ToDateString();

                if (!sLastCheckInDate.equals(sTodayDate)) {
                    Log.v("CheckOutIntentService", "LastCheckInDate And Current Date are not equals");
                    createNotification("Information", "Your Last Check In Date And Now Date are not Equal, Cant Proceed For Check Out", "Date Not Equal", Integer.MAX_VALUE, "#FFC107");

                    stopSelf();
                } else if (sEmployeeID.isEmpty() || sUserID.isEmpty() || sSessionAutoID.isEmpty() || (_sHRMDataServiceURLLAN.isEmpty() && _sHRMDataServiceURLWAN.isEmpty())) {
                    Log.v("CheckOutIntentService", "App Must Login One Time To Save Default Login Details");
                    createNotification("Check Out Failed", "App Must Login One Time To Save Default Login Details", "", 2147483646, "#DD2C00");

                    stopSelf();
                } else {

                    // connect() returns at once; the result arrives later in onConnected or
                    // onConnectionFailed.
                    if (_oGoogleApiClient == null) {
                        buildGoogleApiClient();
                        _oGoogleApiClient.connect();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in the checks above is shown with its message and ends the service.
            createNotification("Check Out Failed", "Exception Occured\n" + e.getMessage(), "", 2147483646, "#DD2C00");

            stopSelf();
        }
    }

    /**
     * Registers the completion callback, adds the five parameters as strings, then runs the call.
     * An error, an exception or any result other than exactly "Successfull" resends the same five
     * values through executeWANDataService. For example, a LAN reply of "Failed" leads to a second
     * attempt on the WAN URL.
     */
    private void executeLANDataService(String sLongitude, String sLatitude, String sMachineEnrollNo, String sSessionAutoID, String sUserID) {
        KSoap2AsmxWebServiceConnection oInsertEmployeeThumbLog = new KSoap2AsmxWebServiceConnection(_sHRMDataServiceURLLAN, "InsertEmployeeThumbLog");
        oInsertEmployeeThumbLog.AddIAsyncResult(new IAsyncResult() {
            @Override
            public void AsyncCompleted(Object sender, ReturnResult e) {
                if (e.GetIsError() || e.GetIsException()) {
                    executeWANDataService(sLongitude, sLatitude, sMachineEnrollNo, sSessionAutoID, sUserID);

                } else {
                    if (e.GetResult().equals("Successfull")) {
                        Calendar oCalendar = Calendar.getInstance();
                        // The time pattern gives the day, short month name, four-digit year and
                        // 24-hour time of the moment the reply is handled.
                        createNotification("Check Out Successfully", "Check Out :" + new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss").format(oCalendar.getTime()), "Auto Check Out Carried Out", Integer.MAX_VALUE, "#4CAF50");

                        stopSelf();
                    } else {
                        executeWANDataService(sLongitude, sLatitude, sMachineEnrollNo, sSessionAutoID, sUserID);
                    }
                }
            }
        });
        oInsertEmployeeThumbLog.AddParameter("Longitude", sLongitude);
        oInsertEmployeeThumbLog.AddParameter("Latitude", sLatitude);
        oInsertEmployeeThumbLog.AddParameter("MachineEnrollNo", sMachineEnrollNo);
        oInsertEmployeeThumbLog.AddParameter("SessionAutoID", sSessionAutoID);
        oInsertEmployeeThumbLog.AddParameter("UserID", sUserID);
        oInsertEmployeeThumbLog.Execute();
    }

    /**
     * Last attempt in the chain: failures here are only reported, with no further fallback.
     */
    private void executeWANDataService(String sLongitude, String sLatitude, String sMachineEnrollNo, String sSessionAutoID, String sUserID) {
        KSoap2AsmxWebServiceConnection oInsertEmployeeThumbLog = new KSoap2AsmxWebServiceConnection(_sHRMDataServiceURLWAN, "InsertEmployeeThumbLog");
        oInsertEmployeeThumbLog.AddIAsyncResult(new IAsyncResult() {
            @Override
            public void AsyncCompleted(Object sender, ReturnResult e) {
                if (e.GetIsError() || e.GetIsException()) {
                    // Shows the connection's own message, while the branch below shows the
                    // service's result text.
                    createNotification("Check Out Failed", "Service Exception Occured\n" + e.GetMessage(), "", 2147483646, "#DD2C00");
                } else {
                    if (e.GetResult().equals("Successfull")) {
                        Calendar oCalendar = Calendar.getInstance();
                        createNotification("Check Out Successfully", "Check Out :" + new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss").format(oCalendar.getTime()), "Auto Check Out Carried Out", Integer.MAX_VALUE, "#4CAF50");

                        stopSelf();
                    } else {
                        createNotification("Check Out Failed", "Service Error Occured\n" + e.GetResult(), "", 2147483646, "#DD2C00");
                    }
                }
            }
        });
        oInsertEmployeeThumbLog.AddParameter("Longitude", sLongitude);
        oInsertEmployeeThumbLog.AddParameter("Latitude", sLatitude);
        oInsertEmployeeThumbLog.AddParameter("MachineEnrollNo", sMachineEnrollNo);
        oInsertEmployeeThumbLog.AddParameter("SessionAutoID", sSessionAutoID);
        oInsertEmployeeThumbLog.AddParameter("UserID", sUserID);
        oInsertEmployeeThumbLog.Execute();
    }

    /**
     * Builds an auto-cancelling, non-ongoing notification with the default notification sound. The
     * long message goes into the content-info slot and the short text into the content text.
     * sHexColor must be a string that Color.parseColor accepts, such as "#DD2C00", or that call
     * throws.
     */
    private void createNotification(String sContentTitle, String sContentInfo, String sContentText, int iNotificationID, String sHexColor) {
        NotificationManager oNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder oNotificationBuilder = new NotificationCompat.Builder(getApplicationContext());
        oNotificationBuilder.setContentTitle(sContentTitle)
                .setSmallIcon(R.drawable.menu_icon_employeeattendanceactivity)
                .setColor(Color.parseColor(sHexColor))
                .setContentInfo(sContentInfo)
                .setContentText(sContentText)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setOngoing(false)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        // Posting with an ID that is already showing replaces that notification instead of adding
        // another one.
        oNotificationManager.notify(iNotificationID, oNotificationBuilder.build());
    }

    @Override
    public void onLocationChanged(Location oLocation) {
        // Only the first fix is used: updates are removed and the client let go before anything
        // else, so later callbacks do not send a second check-out.
        removeLocationUpdates();
        _oGoogleApiClient.disconnect();

        Boolean bLocationFound = false;

        SharedPreferences oSharedPreferences = new SharedPreferences("Default", getApplicationContext());

        String sUserID = oSharedPreferences.GetString("UserID");
        String sSessionAutoID = oSharedPreferences.GetString("SessionAutoID");
        String sMachineEnrollNo = oSharedPreferences.GetString("MachineEnrollNo");
        // The allowed area is four bounds stored as strings and converted to doubles here.
        double dLatitudeStart = StringExtensions.ToDouble(oSharedPreferences.GetString("LatitudeStart"));
        double dLatitudeEnd = StringExtensions.ToDouble(oSharedPreferences.GetString("LatitudeEnd"));
        double dLongitudeStart = StringExtensions.ToDouble(oSharedPreferences.GetString("LongitudeStart"));
        double dLongitudeEnd = StringExtensions.ToDouble(oSharedPreferences.GetString("LongitudeEnd"));
        if (oLocation != null) {
            // Age of the fix in whole minutes, using integer division. A fix 479 seconds old gives
            // 479000 / 1000 / 60 = 7 and is accepted, while one 480 seconds old gives 8 and is
            // rejected.
            long iLatestLocationTimeDiff = (Calendar.getInstance().getTime().getTime() - oLocation.getTime()) / 1000 / 60;
            if (iLatestLocationTimeDiff <= 7) {
                _dLatitude = oLocation.getLatitude();
                _dLongitude = oLocation.getLongitude();
                bLocationFound = true;
            }

            // Logs even when the fix was too old, in which case the -1 markers are printed.
            Log.v("CheckOutIntentService", "Location Latitude " + _dLatitude + " " + _dLongitude + " Time " + oLocation.getTime());
        }

        // A null location and a stale fix lead to the same "Location Service Not Enabled" message.
        if (!bLocationFound) {
            createNotification("Check Out Failed", "Location Service Not Enabled", "", 2147483646, "#DD2C00");

            stopSelf();
        } else {
            // The bounds are inclusive and assume Start <= End for each axis. For example, with
            // latitude bounds 10.0 to 10.5, a latitude of 10.2 passes and 10.6 fails.
            if (_dLatitude >= dLatitudeStart && _dLatitude <= dLatitudeEnd && _dLongitude >= dLongitudeStart && _dLongitude <= dLongitudeEnd) {
                // String concatenation turns each double into text the way Double.toString does;
                // longitude is passed before latitude.
                executeLANDataService("" + _dLongitude, "" + _dLatitude, sMachineEnrollNo, sSessionAutoID, sUserID);
            } else {
                createNotification("Check Out Failed", "GPS Location Not In Range, Try Again", "", 2147483646, "#DD2C00");

                stopSelf();
            }
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Both the GPS provider and a usable Google Play services install are required.
        if (isGPSEnabled() && isGooglePlayServiceEnabled()) {
            requestLocationUpdate();
        } else {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // A Service has no activity task, so FLAG_ACTIVITY_NEW_TASK is needed to start the
            // settings screen from here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

            createNotification("Check Out Failed", "Location Service Not Enabled", "", 2147483646, "#DD2C00");

            stopSelf();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Any failure to connect is reported, without details from connectionResult.
        createNotification("Check Out Failed", "Google Play Service Connection Failed", "", 2147483646, "#DD2C00");

        stopSelf();
    }

    /**
     * Registers this service for connection callbacks, connection failures and location updates,
     * with only the LocationServices API.
     */
    protected synchronized void buildGoogleApiClient() {
        _oGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    /**
     * Asks for high-accuracy fixes every 3 s (at most every 1 s). onLocationChanged removes the
     * request after the first fix, so only one fix is ever used.
     */
    private void requestLocationUpdate() {
        LocationRequest oLocationRequest = LocationRequest.create();
        oLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        oLocationRequest.setInterval(3 * 1000);
        oLocationRequest.setFastestInterval(1 * 1000);

        // If neither permission is granted, nothing is requested and no location callback follows.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(_oGoogleApiClient, oLocationRequest, this);
        }
    }

    /**
     * Must run while _oGoogleApiClient is still connected, which is why onLocationChanged calls it
     * before disconnect.
     */
    private void removeLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(_oGoogleApiClient, this);
    }

    /**
     * Only the GPS provider counts; a device with just network location turned on fails this
     * check.
     */
    private boolean isGPSEnabled() {
        LocationManager oLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return oLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private boolean isGooglePlayServiceEnabled() {
        GoogleApiAvailability oGoogleApiAvailability = GoogleApiAvailability.getInstance();
        // Any status other than SUCCESS, such as a missing or outdated install, counts as
        // unavailable.
        int iResult = oGoogleApiAvailability.isGooglePlayServicesAvailable(this);
        return iResult == ConnectionResult.SUCCESS;
    }
}
