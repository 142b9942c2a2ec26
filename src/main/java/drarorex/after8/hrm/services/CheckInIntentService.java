/*
 * Runs an automatic daily check-in on the IntentService worker thread. Each handled intent checks
 * permissions and whether today's check-in is already stored, then loads login, endpoint and
 * geofence values from the "Default" preferences and connects a Google API client. Once connected,
 * it requests high-accuracy location updates. The first fix stops the updates; if the fix is
 * recent and inside the stored latitude/longitude box, today's attendance is queried on the LAN
 * service, falling back to WAN. When the server has no in-time, a thumb log is inserted and a
 * notification with a Check Out action is posted; otherwise the server's in-time date is stored.
 * Fields carry state between these callbacks, and each step appends a trace line to a per-day text
 * file.
 */
package drarorex.after8.hrm.services;

import android.Manifest;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import drarorex.after8.core.R;
import drarorex.after8.hrm.datamodel.transactions.EmployeeAttendanceDataModel;

import fenreno.DateTime;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.ArrayListExtensions;
import fenreno.extensions.StringExtensions;
import fenreno.io.SharedPreferences;

public class CheckInIntentService extends IntentService implements com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks,
        com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener,
        com.google.android.gms.location.LocationListener {
    /**
     * Login and endpoint values copied from the "Default" preferences in onHandleIntent. The
     * location and web-service callbacks read them later, so they must be filled before the client
     * connects.
     */
    String _sUserID, _sSessionAutoID, _sHRMDataServiceURLLAN,
            _sHRMDataServiceURLWAN, _sEmployeeID, _sMachineEnrollNo;
    /**
     * The current fix, reset to -1.0 at the start of each run, plus the bounds of the geofence
     * box. The range test is inclusive on both axes (start <= value <= end), so a box whose start
     * is above its end never matches.
     */
    double _dLongitude, _dLatitude, _dLatitudeStart, _dLatitudeEnd, _dLongitudeStart, _dLongitudeEnd;
    /**
     * Built lazily and reused while non-null. It is set back to null when a fix falls outside the
     * box, which lets the next intent build a fresh client.
     */
    GoogleApiClient _oGoogleApiClient;

    /**
     * The name is passed to IntentService, which uses it for its worker thread.
     */
    public CheckInIntentService() {
        super("CheckInIntentService");
    }

    /**
     * Appends the message plus a timestamp line to a text file at the external storage root. The
     * name is "AutoCheckIn_" followed by day and abbreviated month, so one file collects every
     * entry of that calendar day. Any exception is printed and swallowed, so tracing never aborts
     * the caller.
     */
    public void writeToFile(String sMessage) {
        try {
            String sDateTime = new SimpleDateFormat("dd_MMM_HH_mm_ss").format(Calendar.getInstance().getTime());
            sMessage += " \n *** Time: " + sDateTime + "*** \n\n";

            // Text File Path - External Storage Root
            File oFileOut = new File(Environment.getExternalStorageDirectory(), "AutoCheckIn" + "_" + new SimpleDateFormat("dd_MMM").format(Calendar.getInstance().getTime()) + ".txt");

            // The stream below is opened in append mode, so earlier entries written on the same
            // day are kept.
            if (!oFileOut.exists())
                oFileOut.createNewFile();

            FileOutputStream oFileOutputStream = new FileOutputStream(oFileOut, true);
            OutputStreamWriter oOutputStreamWriter = new OutputStreamWriter(oFileOutputStream);
            oOutputStreamWriter.append(sMessage);
            oOutputStreamWriter.flush();
        } catch (Exception oException) {
            oException.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.v("CheckInIntentSrevice", "From CheckInIntentSrevice - from onCreate()");
        writeToFile("\nonCreate()");
    }

    /**
     * Each precondition that fails ends the intent quietly after a log line. A missing permission,
     * an already-stored check-in for today, or missing login details all stop it here. Only when
     * every check passes does it start the asynchronous location flow that continues in
     * onConnected.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            Log.v("CheckInIntentSrevice", "onHandleIntent");
            writeToFile("\nonHandleIntent");

            // Checking Permission
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
                Log.v("CheckInIntentSrevice", "Permission Not Granted");
                return;
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CHANGE_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
                Log.v("CheckInIntentSrevice", "Permission Not Granted");
                return;
            }

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Log.v("CheckInIntentSrevice", "Permission Not Granted");
                return;
            }

            // The -1.0 sentinel means a stale coordinate from an earlier run is never sent; only
            // an accepted fix in onLocationChanged overwrites it.
            _dLongitude = -1.0;
            _dLatitude = -1.0;

            // Is it time to check in
            SharedPreferences oSharedPreferencesDefault = new SharedPreferences("Default", getApplicationContext());
            String sTodayDate = DateTime.Create(Calendar.getInstance().getTime()).ToDateString();
            // LastCheckInDate is written in dd-MMM-yyyy form by the thumb-log callback, or from
            // the server's in-time by the attendance callbacks.
            String sStoredDate = oSharedPreferencesDefault.GetString("LastCheckInDate");

            // Check whether or not it's time to check in
            if (DateTime.Parse(sStoredDate, "dd-MMM-yyyy").equals(DateTime.Parse(sTodayDate, "dd-MMM-yyyy"))) {
                Log.v("CheckInIntentSrevice", "Store Date and Today's Date are same - sStoredDate: " + sStoredDate + " sTodayDate: " + sTodayDate);
                writeToFile("\nSame Date - sStoredDate: " + sStoredDate + " sTodayDate: " + sTodayDate);
                return;
            } else if (!DateTime.Parse(sStoredDate, "dd-MMM-yyyy").before(DateTime.Parse(sTodayDate, "dd-MMM-yyyy"))) {
                Log.v("CheckInIntentSrevice", "Stored Date is not before date of Today's Date");
                writeToFile("\nStored Date is not before date of Today's Date");
                return;
            }

            // Fill From Default
            _sUserID = oSharedPreferencesDefault.GetString("UserID");
            _sSessionAutoID = oSharedPreferencesDefault.GetString("SessionAutoID");
            _sHRMDataServiceURLLAN = oSharedPreferencesDefault.GetString("HRMDataServiceURLLAN");
            _sHRMDataServiceURLWAN = oSharedPreferencesDefault.GetString("HRMDataServiceURLWAN");
            _sEmployeeID = oSharedPreferencesDefault.GetString("EmployeeID");
            _sMachineEnrollNo = oSharedPreferencesDefault.GetString("MachineEnrollNo");
            // The geofence bounds are stored as strings and converted here. They define the
            // inclusive box tested in onLocationChanged.
            _dLatitudeStart = StringExtensions.ToDouble(oSharedPreferencesDefault.GetString("LatitudeStart"));
            _dLatitudeEnd = StringExtensions.ToDouble(oSharedPreferencesDefault.GetString("LatitudeEnd"));
            _dLongitudeStart = StringExtensions.ToDouble(oSharedPreferencesDefault.GetString("LongitudeStart"));
            _dLongitudeEnd = StringExtensions.ToDouble(oSharedPreferencesDefault.GetString("LongitudeEnd"));

            // Employee, user and session are all required, but only one of the two URLs is. For
            // example, an empty LAN URL with a WAN URL set still passes this check.
            if (_sEmployeeID.isEmpty() || _sUserID.isEmpty()
                    || _sSessionAutoID.isEmpty()
                    ||
                    (_sHRMDataServiceURLLAN.isEmpty() && _sHRMDataServiceURLWAN.isEmpty())) {
                Log.v("CheckInIntentSrevice", "App Must Login One Time To Save Default Login Details");
                writeToFile("\nApp Must Login One Time To Save Default Login Details");
                return;
            }

            Log.v("CheckInIntentSrevice", "Before Building GoogleApiClient");

            // Checking GPS And Google Play Services
            if (isGPSEnabled()
                    && isGooglePlayServiceEnabled()
                    ) {
                // The guard keeps a second client from being built while this instance still holds
                // one. connect() returns at once, and onConnected or onConnectionFailed continues
                // the flow.
                if (_oGoogleApiClient == null) {
                    buildGoogleApiClient();
                    _oGoogleApiClient.connect();
                    Log.v("CheckInIntentSrevice", "Building GoogleApiClient");
                }

                Log.v("CheckInIntentSrevice", "After Building GoogleApiClient");
            }
        } catch (Exception oException) {
            Log.v("CheckInIntentSrevice", "Error Occured: " + oException.getMessage());
            writeToFile("\n\t\tException Occured: " + oException.getMessage());
            oException.printStackTrace();
            stopSelf();
        }
    }

    // Store The Check In
    private void executeLANAttendanceService(String sEmployeeID, String sStartDate, String sEndDate,
                                             String sLongitude, String sLatitude, String sMachineEnrollNo,
                                             String sSessionAutoID, String sUserID) {

        // Queries attendance records for the employee in the given date range at the LAN URL.
        // onLocationChanged passes today's date as both ends, so only today's records are
        // returned. The callback below decides between inserting a check-in, recording the
        // server's date, or retrying on WAN.
        KSoap2AsmxWebServiceConnection oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween =
                new KSoap2AsmxWebServiceConnection(_sHRMDataServiceURLLAN,
                        "SelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween");

        oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween.AddIAsyncResult(new IAsyncResult() {
            @Override
            public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                // A response without error or exception is parsed from XML into the list. An empty
                // list, or a first record whose in-time is DateTime.Empty, means no check-in
                // exists yet, so a thumb log is inserted through the LAN URL. Otherwise the first
                // record's in-time date is stored, so later runs today stop at the date check.
                // Only the first record is examined.
                if (!oReturnResult.GetIsError() && !oReturnResult.GetIsException()) {
                    Log.v("CheckInIntentSrevice", "Attendance Service : Server Respond\n" + oReturnResult.GetResult());
                    writeToFile("\nLAN Attendance Server Respond\n\t\t" + oReturnResult.GetResult());

                    //To Take InTime, OutTime & Remark
                    ArrayList<EmployeeAttendanceDataModel> oALEmployeeAttendanceDataModel = new ArrayList<>();
                    String sResult = ArrayListExtensions.FromXML(
                            oALEmployeeAttendanceDataModel, EmployeeAttendanceDataModel.class,
                            oReturnResult.GetResult(), false);
                    // The parse result is compared case-insensitively with "Successfull" as
                    // spelled. Any other result string counts as a parse failure and sends the
                    // same query to the WAN URL.
                    if (sResult.equalsIgnoreCase("Successfull")) {
                        if (oALEmployeeAttendanceDataModel.size() == 0 ||
                                oALEmployeeAttendanceDataModel.get(0).GetInTime().equals(DateTime.Empty)) {

                            //if user is doing first checkin of the day and there is no data stored on server
                            //then send checkin data to server and save todays checkin datetime in device
                            executeInsertThumbLogDataService(_sHRMDataServiceURLLAN, sLongitude, sLatitude, sMachineEnrollNo, sSessionAutoID, sUserID);
                        } else {
                            //Stored last checkin=in server's data datetime in device prefrence
                            //if user is doing first checkin of the day and there is data stored on server
                            //then dont send checkin data to server and save today checkin datetime in device
                            SharedPreferences oSharedPreferencesDefault = new SharedPreferences("Default", getApplicationContext());
                            oSharedPreferencesDefault.PutString("LastCheckInDate", oALEmployeeAttendanceDataModel.get(0).GetInTime().ToDateString());
                        }
                    }
                    else
                    {
                        // The WAN retry receives the same arguments, so its date range and
                        // coordinates match this attempt.
                        executeWANAttendanceService(sEmployeeID, sStartDate, sEndDate,
                                sLongitude, sLatitude, sMachineEnrollNo, sSessionAutoID, sUserID);
                    }
                } else {
                    Log.v("CheckInIntentSrevice", "Attendance Service : Server Respond Error Or Exception\n" + oReturnResult.GetMessage());
                    writeToFile("\nServer Error Or Exception \t\t" + oReturnResult.GetMessage());
                    // An error or exception from the LAN server also falls back to the WAN
                    // service.
                    executeWANAttendanceService(sEmployeeID, sStartDate, sEndDate,
                            sLongitude, sLatitude, sMachineEnrollNo, sSessionAutoID, sUserID);
                }
            }
        });
        // The parameters and the callback must all be added before Execute; the response is
        // delivered through the callback registered above.
        oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween.AddParameter("EmployeeID", sEmployeeID);
        oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween.AddParameter("AttendanceDateFrom", sStartDate);
        oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween.AddParameter("AttendanceDateTo", sEndDate);
        oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween.AddParameter("SessionAutoID", sSessionAutoID);
        oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween.AddParameter("UserID", sUserID);
        oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween.Execute();
    }


    // Store The Check In
    private void executeWANAttendanceService(String sEmployeeID, String sStartDate, String sEndDate,
                                             String sLongitude, String sLatitude, String sMachineEnrollNo,
                                             String sSessionAutoID, String sUserID) {

        // Same query and decision logic as the LAN variant, but against the WAN URL, and it is the
        // final attempt. A parse failure or server error is only logged, and LastCheckInDate stays
        // unchanged, so the next run tries again.
        KSoap2AsmxWebServiceConnection oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween =
                new KSoap2AsmxWebServiceConnection(_sHRMDataServiceURLWAN,
                        "SelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween");

        oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween.AddIAsyncResult(new IAsyncResult() {
            @Override
            public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                if (!oReturnResult.GetIsError() && !oReturnResult.GetIsException()) {
                    Log.v("CheckInIntentSrevice", "Attendance Service : Server Respond\n" + oReturnResult.GetResult());
                    writeToFile("\nWAN Attendance Server Respond\t\t" + oReturnResult.GetResult());

                    //To Take InTime, OutTime & Remark
                    ArrayList<EmployeeAttendanceDataModel> oALEmployeeAttendanceDataModel = new ArrayList<>();
                    String sResult = ArrayListExtensions.FromXML(
                            oALEmployeeAttendanceDataModel, EmployeeAttendanceDataModel.class,
                            oReturnResult.GetResult(), false);
                    // Here the thumb log is inserted through the WAN URL, because this endpoint
                    // answered.
                    if (sResult.equalsIgnoreCase("Successfull")) {
                        if (oALEmployeeAttendanceDataModel.size() == 0 ||
                                oALEmployeeAttendanceDataModel.get(0).GetInTime().equals(DateTime.Empty)) {

                            //if user is doing first checkin of the day and there is no data stored on server
                            //then send checkin data to server and save todays checkin datetime in device
                            executeInsertThumbLogDataService(_sHRMDataServiceURLWAN, sLongitude, sLatitude, sMachineEnrollNo, sSessionAutoID, sUserID);
                        } else {
                            //Stored last checkin=in server's data datetime in device prefrence
                            //if user is doing first checkin of the day and there is data stored on server
                            //then dont send checkin data to server and save today checkin datetime in device
                            SharedPreferences oSharedPreferencesDefault = new SharedPreferences("Default", getApplicationContext());
                            oSharedPreferencesDefault.PutString("LastCheckInDate", oALEmployeeAttendanceDataModel.get(0).GetInTime().ToDateString());
                        }
                    }
                } else {
                    Log.v("CheckInIntentSrevice", "Attendance Service : Server Respond Error Or Exception\n" + oReturnResult.GetMessage());
                    writeToFile("\nServer Error Or Exception\t\t" + oReturnResult.GetMessage());
                }
            }
        });
        oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween.AddParameter("EmployeeID", sEmployeeID);
        oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween.AddParameter("AttendanceDateFrom", sStartDate);
        oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween.AddParameter("AttendanceDateTo", sEndDate);
        oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween.AddParameter("SessionAutoID", sSessionAutoID);
        oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween.AddParameter("UserID", sUserID);
        oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween.Execute();
    }

    /**
     * Sends the check-in coordinates, enroll number, session and user to InsertEmployeeThumbLog at
     * the given URL. The employee ID is not among the parameters.
     */
    private void executeInsertThumbLogDataService(String sHRMDataServiceURL,
                                                  String sLongitude, String sLatitude, String sMachineEnrollNo,
                                                  String sSessionAutoID, String sUserID) {
        KSoap2AsmxWebServiceConnection oInsertEmployeeThumbLog =
                new KSoap2AsmxWebServiceConnection(sHRMDataServiceURL, "InsertEmployeeThumbLog");
        oInsertEmployeeThumbLog.AddIAsyncResult(new IAsyncResult() {
            @Override
            public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                if (!oReturnResult.GetIsError() && !oReturnResult.GetIsException()) {
                    Log.v("CheckInIntentSrevice", "Insert Thumb Log: Server Respond\n" + oReturnResult.GetResult());
                    writeToFile("\nThumb Log: Server Respond\t\t" + oReturnResult.GetResult());

                    // Only an exact, case-sensitive "Successfull" result stores the date and shows
                    // the notification; any other result string is neither logged as a failure nor
                    // retried.
                    if (oReturnResult.GetResult().equals("Successfull")) {
                        // One Calendar snapshot feeds both the stored date and the notification
                        // time, so the two always agree.
                        Calendar oCalendar = Calendar.getInstance();

                        //Save The Check In Date
                        SharedPreferences oSharedPreferencesDefault = new SharedPreferences("Default", getApplicationContext());
                        // The dd-MMM-yyyy format matches the pattern that onHandleIntent parses,
                        // which makes later runs today stop at the same-date check.
                        oSharedPreferencesDefault.PutString(
                                "LastCheckInDate", new SimpleDateFormat("dd-MMM-yyyy").format(oCalendar.getTime()));

                        // Check Out Action Button
                        Intent oCheckOutIntent = new Intent(getApplicationContext(), CheckOutIntentService.class);
                        // The request code comes from the current milliseconds cast to int, so
                        // each check-in gets its own PendingIntent. Tapping the action starts
                        // CheckOutIntentService.
                        PendingIntent oPendingIntentCheckOut = PendingIntent.getService(getApplicationContext(), (int) System.currentTimeMillis(),
                                oCheckOutIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                        //Notification Object
                        NotificationManager oNotificationManager = (NotificationManager)
                                getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

                        // Build The Check In Notification
                        NotificationCompat.Builder oNotificationBuilder = new NotificationCompat.Builder(getApplicationContext());
                        oNotificationBuilder.setContentTitle("Check In Successfully")
                                .setContentInfo("Check In :" + new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss").format(oCalendar.getTime()))
                                .setSmallIcon(R.drawable.menu_icon_employeeattendanceactivity)
                                .setColor(Color.parseColor("#FF669900"))
                                .setContentText("Auto Check In Carried Out")
                                .setPriority(Notification.PRIORITY_DEFAULT)
                                .setOngoing(false)
                                .setAutoCancel(true)
                                .addAction(R.drawable.menu_icon_thumbpunchingactivity, "Check Out", oPendingIntentCheckOut)
                                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                        // The notification id is fixed at Integer.MAX_VALUE, so a later check-in
                        // notification replaces this one instead of stacking.
                        oNotificationManager.notify(Integer.MAX_VALUE, oNotificationBuilder.build());
                    }
                } else {
                    Log.v("CheckInIntentSrevice", "Insert Thumb Log: Server Respond Error Or Exception\n" + oReturnResult.GetMessage());
                    writeToFile("\nThumb Log: Server Respond Error Or Exception\t\t" + oReturnResult.GetMessage());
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
     * Disconnects a client that is still connected when the service ends. Any exception here is
     * ignored so that super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        try {
            if (_oGoogleApiClient != null && _oGoogleApiClient.isConnected())
                _oGoogleApiClient.disconnect();
        } catch (Exception oException) {
            oException.getMessage();
        }

        super.onDestroy();
    }

    /**
     * This is the step that follows connect() in onHandleIntent: location updates can only be
     * requested on a connected client.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.v("CheckInIntentSrevice", "onConnected 100");
        // Request location updates
        requestLocationUpdate();
        Log.v("CheckInIntentSrevice", "Requested For Location Update");
    }

    /**
     * A suspended connection ends the service without reconnecting; the next trigger repeats the
     * whole check.
     */
    @Override
    public void onConnectionSuspended(int i) {
        stopSelf();
    }

    /**
     * LOCATION CALLBACK EVENTS
     *
     * @param connectionResult Google Api Client Handling
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // A failed connection also ends the service with no retry.
        Log.v("CheckInIntentSrevice", "onConnectionFailed : " + connectionResult.getErrorMessage());
        stopSelf();
    }

    /**
     * Updates are removed on the first callback, so each request leads to at most one evaluated
     * fix.
     */
    @Override
    public void onLocationChanged(Location oLocation) {
        boolean bLocationFound = false;
        removeLocationUpdates();

        Log.v("CheckInIntentSrevice", "onLocationChanged");

        // The fix age is computed in whole minutes by truncating division: (now − fix time in ms)
        // / 1000 / 60. For example, 450,000 ms gives 450 s and then 7 minutes, which is accepted;
        // 480,000 ms gives 8 minutes, which is rejected. A fix time later than now gives a
        // negative age and is also accepted.
        if (oLocation != null) {
            // Validate If Updated Time within 7 Minutes Period
            long lDateTimeDifference = (Calendar.getInstance().getTime().getTime() - oLocation.getTime()) / 1000;
            long lTimeDifference = lDateTimeDifference / 60;
            if (lTimeDifference <= 7) {
                Log.v("CheckInIntentSrevice", "onLocationChanged Location is within 7 Minutes");
                _dLatitude = oLocation.getLatitude();
                _dLongitude = oLocation.getLongitude();
                bLocationFound = true;

                // Disconnect Only If Location Is Found
                try {
                    if (_oGoogleApiClient != null && _oGoogleApiClient.isConnected())
                        _oGoogleApiClient.disconnect();
                } catch (Exception oException) {
                    oException.printStackTrace();
                }
            }

            // When the fix was too old, the logged coordinates are still the -1.0 sentinels.
            Log.v("CheckInIntentSrevice", "onLocationChanged Location Latitude " + _dLatitude + " " +
                    _dLongitude + " Time " + oLocation.getTime());
            writeToFile("\nonLocationChanged Latitude " + _dLatitude + " Longitude " + _dLongitude + " Time " + oLocation.getTime());
        }

        // There are three outcomes: no accepted fix, which is only logged; a fix inside the box,
        // which starts the LAN query; or a fix outside the box, which drops the client.
        if (!bLocationFound) {
            Log.v("CheckInIntentSrevice", "Unable To Get Location From GooglePlayService");
            writeToFile("\nUnable To Get Location From GooglePlayService");
        }
        // Validate Whether Location Lies In Range
        else if (_dLatitude >= _dLatitudeStart && _dLatitude <= _dLatitudeEnd &&
                _dLongitude >= _dLongitudeStart && _dLongitude <= _dLongitudeEnd) {
            // Today's date is used for both range ends. The doubles are turned into strings by
            // concatenation, giving their default Java text form.
            String sTodayDate = DateTime.Create(Calendar.getInstance().getTime()).ToDateString();
            executeLANAttendanceService(_sEmployeeID, sTodayDate, sTodayDate, _dLongitude + "",
                    _dLatitude + "", _sMachineEnrollNo, _sSessionAutoID, _sUserID);
            Log.v("CheckInIntentSrevice", "onLocationChanged Sending Check In Data To Server");
            writeToFile("\nSending Check In Data To Server");
        } else {
            Log.v("CheckInIntentSrevice", "onLocationChanged Location Latitude & Longitude Is Not In Range");

            try {
                if (_oGoogleApiClient != null) {
                    if (_oGoogleApiClient.isConnected())
                        _oGoogleApiClient.disconnect();

                    // Nulling the reference lets the guard in onHandleIntent build a new client on
                    // the next intent.
                    _oGoogleApiClient = null;
                }
            } catch (Exception oException) {
                oException.printStackTrace();
            }
        }
    }

    /**
     * BUILD LOCATION SETTINGS
     */
    protected synchronized void buildGoogleApiClient() {
        // Registers this service for connection and failure callbacks and adds the
        // LocationServices API. connect() must still be called before it is usable.
        _oGoogleApiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
    }

    /**
     * Requests high-accuracy fixes every 3 s, accepting them as often as every 1 s. The request is
     * only sent when fine or coarse location is granted; onHandleIntent already required fine
     * location.
     */
    private void requestLocationUpdate() {
        LocationRequest oLocationRequest = LocationRequest.create();
        oLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        oLocationRequest.setInterval(3 * 1000);
        oLocationRequest.setFastestInterval(1 * 1000);

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(_oGoogleApiClient, oLocationRequest, this);
        }
    }

    private void removeLocationUpdates() {
        // Unregisters this listener from the fused provider on the same client that the request
        // used.
        LocationServices.FusedLocationApi.removeLocationUpdates(_oGoogleApiClient, this);
    }

    /**
     * CHECK IF GPS PROVIDER IS ENABLED
     */
    private boolean isGPSEnabled() {
        // Only the GPS provider is checked, so a device with network-only location enabled skips
        // the check-in.
        LocationManager oLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return oLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * CHECK IF DEVICE HAS GOOGLE PLAYSERVICES INSTALLED
     *
     * @return boolean
     */
    private boolean isGooglePlayServiceEnabled() {
        // Any status other than SUCCESS, such as an update being required, counts as unavailable.
        GoogleApiAvailability oGoogleApiAvailability = GoogleApiAvailability.getInstance();
        int iResult = oGoogleApiAvailability.isGooglePlayServicesAvailable(this);
        return iResult == ConnectionResult.SUCCESS;
    }
}
