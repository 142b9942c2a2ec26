/*
 * Lets an employee record a check-in or check-out by long-pressing their photo and dropping it on
 * a check-in or check-out target. A punch is sent only if the device's latest location is recent
 * and inside a stored latitude/longitude box. On creation the activity loads today's attendance to
 * fill the two labels, sets up a map and connects a fused-location client; the last known or
 * freshly requested fix is kept in _oLocationLatest. A drop calls validateLocationAndSave, which
 * sends InsertEmployeeThumbLog, and AsyncCompleted updates the matching label and the photo
 * opacity from the reply. The nested live tile repeats the same drag-and-drop flow on a tile,
 * sharing the activity's location client and latest fix, and shows the attendance that
 * GetLiveTileDataAsync fetches.
 */
package drarorex.after8.hrm.ui.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;

import drarorex.after8.core.constants.ColorConst;
import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.R;
import drarorex.after8.hrm.datamodel.transactions.EmployeeAttendanceDataModel;

import fenreno.AppConfigBase;
import fenreno.AppDataBase;
import fenreno.DateTime;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.ArrayListExtensions;
import fenreno.extensions.StringExtensions;
import fenreno.generic.datamodel.MenuDataTable;
import fenreno.generic.ui.activities.HomeActivityBase;
import fenreno.generic.ui.controls.LiveTileBase;
import fenreno.io.SharedPreferences;
import fenreno.ui.IQuestionDialogClickListener;
import fenreno.ui.ToolTipBox;
import fenreno.ui.pages.DynamicActivityBase;
import fenreno.ui.pages.DynamicPortraitActivity;

/**
 * Activity that also provides its own live tile. It receives web-service replies (IAsyncResult),
 * drag and long-click events, and the Google API client connection and location callbacks, so one
 * instance handles all of them for both the screen and the tile.
 */
public class ThumbPunchingActivity extends DynamicPortraitActivity implements IAsyncResult,
        View.OnDragListener, View.OnLongClickListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener
{
    /**
     * Set on each accepted drop, true for the check-in target and false for check-out.
     * AsyncCompleted reads it to decide which label and opacity to update when
     * InsertEmployeeThumbLog answers.
     */
    boolean _bIsCheckIn;

    /**
     * Built once in buildGoogleApiClient and stays null until checkAndBuildGoogleLocationAPI
     * passes the permission and Play services checks; requestLocationUpdate and
     * removeLocationUpdates both use it.
     */
    GoogleApiClient _oGoogleApiClient;

    /**
     * Reusable request for today's attendance. Its parameters are set once in onCreate, and
     * AsyncCompleted recognises its reply by comparing the sender with this field.
     */
    KSoap2AsmxWebServiceConnection _oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween;
    /**
     * Holds the parsed attendance rows, of which only the first is read. AsyncCompleted replaces
     * it on each reply, and GetLiveTileDataAsync clears and refills it.
     */
    ArrayList<EmployeeAttendanceDataModel> _oALEmployeeAttendanceDataModel;
    /**
     * Request reused for every punch made from the activity; validateLocationAndSave clears its
     * parameters before each Execute so no coordinates from an earlier drop remain.
     */
    KSoap2AsmxWebServiceConnection _oInsertEmployeeThumbLog;

    /**
     * Each label reads its default caption (or is empty) until a time is written; the drop handler
     * treats any other text as an already recorded punch.
     */
    TextView _oTvCheckIn, _oTvCheckOut;

    /**
     * Drag source showing the user photo; its alpha is 1 after a check-in and 0.5 after a
     * check-out.
     */
    CircularImageView _oCircularImageView;

    ImageView _oIVCheckIn, _oIvCheckOut;

    SupportMapFragment _oSupportMapFragment;
    GoogleMap _oGoogleMap;
    /**
     * Most recent fix, taken from the last known location or from the first update. Its age and
     * coordinates decide whether a punch may be sent.
     */
    Location _oLocationLatest;

    /**
     * Wires the views, starts the attendance query, sets up the map and starts the location
     * checks. The attendance reply and map readiness arrive later through callbacks, so the labels
     * and map fill in asynchronously.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.thumb_punching_activity);

        _oCircularImageView = (CircularImageView) findViewById(R.id.ThumbPunchingActivity_CircleIV);
        _oIVCheckIn = (ImageView) findViewById(R.id.ThumbPunchingActivity_IVCheckIn);
        _oIvCheckOut = (ImageView) findViewById(R.id.ThumbPunchingActivity_IVCheckOut);

        _oTvCheckIn = (TextView) findViewById(R.id.ThumbPunchingActivity_TvCheckIn);
        _oTvCheckOut = (TextView) findViewById(R.id.ThumbPunchingActivity_TvCheckOut);

        // Both targets use this activity's onDrag, which tells them apart by view id.
        _oIVCheckIn.setOnDragListener(this);
        _oIvCheckOut.setOnDragListener(this);

        /**
         * Set Google Maps in Layout
         */
        _oSupportMapFragment = (SupportMapFragment)
                getSupportFragmentManager().findFragmentById(R.id.ThumbPunchingActivity_FragmentForGoogleMaps);

        // A failure while starting the photo load only shows a tooltip; Picasso itself shows the
        // error drawable if the image cannot be loaded.
        try {
            Picasso.with(this)
                    .load(AppConfigBase.CurrentBase().GetLoginUserPhoto())
                    .placeholder(drarorex.after8.core.R.drawable.user_dummy_circle_golden_225dp)
                    .error(drarorex.after8.core.R.drawable.user_dummy_circle_golden_225dp)
                    .into(_oCircularImageView);
        } catch (Exception e) {
            ShowErrorToolTip(e.getMessage(), null);
        }

        _oALEmployeeAttendanceDataModelForAttaindanceViewRain = new ArrayList<EmployeeAttendanceDataModel>();

        //Insert Employee Thumb Log
        _oInsertEmployeeThumbLog =
                new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM()
                        .GetHRMDataServiceURL(),
                        "InsertEmployeeThumbLog");
        // Replies come back to AsyncCompleted, and the activity acts as the busy indicator while
        // the call runs.
        _oInsertEmployeeThumbLog.AddIAsyncResult(this);
        _oInsertEmployeeThumbLog.SetIBusyIndicator(this);
        _oInsertEmployeeThumbLog.SetBusyIndicatorMessage("Inserting Attendance Log ");

        //Select All From Employee Attendance
        _oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween
                = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM()
                .GetHRMDataServiceURL(),
                "SelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween");
        _oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween.AddIAsyncResult(this);
        _oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween.SetIBusyIndicator(this);
        _oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween
                .SetBusyIndicatorMessage("Getting Attendance Data");
        // From and to are both today's date, so the reply covers only today's attendance.
        _oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween.AddParameter("EmployeeID",
                AppDataHRM.Current().GetEmployeeDataModel().GetEmployeeID());
        _oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween.AddParameter("AttendanceDateFrom",
                AppDataBase.CurrentBase().GetDateTimeInfo().GetTodaysDate());
        _oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween.AddParameter("AttendanceDateTo",
                AppDataBase.CurrentBase().GetDateTimeInfo().GetTodaysDate());

        //Add Session Parameter
        _oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween.AddSessionAutoIDParameter();
        _oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween.AddUserIDParameter();

        // Sent once per creation; AsyncCompleted handles the reply and sets the labels and the
        // photo opacity.
        _oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween.Execute();

        /**
         * Set on Drag Event
         */
        _oCircularImageView.setOnLongClickListener(this);

        // setElevation exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= 21) {
            _oCircularImageView.setElevation(3);
        }

        // Registering the root view too lets drops outside the two targets reach onDrag, where
        // they match neither id and are ignored.
        _oCircularImageView.getRootView().setOnDragListener(this);

        /**
         * Google Map
         */
        _oSupportMapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                _oGoogleMap = googleMap;
                try {
                    // Rotation is locked and the map toolbar hidden; the hybrid type shows
                    // satellite imagery with roads.
                    _oGoogleMap.getUiSettings().setRotateGesturesEnabled(false);
                    _oGoogleMap.getUiSettings().setMyLocationButtonEnabled(true);
                    _oGoogleMap.getUiSettings().setMapToolbarEnabled(false);
                    _oGoogleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);

                } catch (Exception ex) {
                    ShowDeveloperToolTip("Exception On ThumbPunchingActivity, onMapReady: " + ex.getMessage(), null);
                }
            }
        });

        // Starts the permission, GPS and Play services checks that lead to the location client
        // being built and connected.
        checkAndBuildGoogleLocationAPI();
    }

    /**
     * Asks for location permission only when fine and coarse are both denied, so either one being
     * granted is enough to continue. With permission, a device with GPS off gets a dialog, and the
     * client is built and connected once if Play services reports success.
     */
    private void checkAndBuildGoogleLocationAPI()
    {
        if (ActivityCompat.checkSelfPermission(
                AppDataBase.CurrentBase().GetCurrentActivityContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                &&
                ActivityCompat.checkSelfPermission(
                        AppDataBase.CurrentBase().GetCurrentActivityContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {

            //To Get New Permission of Location
            ActivityCompat.requestPermissions(
                    ThumbPunchingActivity.this,
                    new String[]
                            {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    2017);
            // The activity closes right after issuing the permission request, so the user has to
            // open it again once access is granted.
            finish();
        } else {

            // The dialog does not stop the flow: the Play services check below still runs and may
            // connect the client while the question is shown.
            if (!isGPSEnabled()) {
                ShowQuestionDialog("GPS Required", "GPS is off, Do you want to enable it", new IQuestionDialogClickListener() {
                    @Override
                    public void OnYesClick() {
                        // Either answer closes the activity; Yes first opens the system location
                        // settings screen.
                        AppDataBase.CurrentBase().GetCurrentActivityContext().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        finish();
                    }

                    @Override
                    public void OnNoClick() {
                        finish();
                    }
                });
            }
            if (!isGooglePlayServiceEnabled()) {
                ShowErrorToolTip("Google Play Service is Disable, Enable it to update location", null);
            } else if (_oGoogleApiClient == null) {
                buildGoogleApiClient();
                _oGoogleApiClient.connect();
            }
        }
    }

    /**
     * Responsible for showing Google Maps displays in app
     *
     * @param latitude  is used for point location
     * @param longitude is used for point location
     */
    private void displayGoogleMaps(double latitude, double longitude) {
        // Called before onMapReady, this only reports an error. Otherwise it clears the map first,
        // which keeps a single marker at the newest position.
        if (null != _oGoogleMap) {
            try {
                //Clear the map to remove older markers
                _oGoogleMap.clear();

                LatLng latLng = new LatLng(latitude, longitude);

                // Zoom 18 is a close zoom around the point, and the camera animates to it rather
                // than jumping.
                CameraPosition oCameraPosition = new CameraPosition.Builder()
                        .target(latLng)
                        .zoom(18)            // Sets the zoom
                        .build();

                _oGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(oCameraPosition));

                MarkerOptions marker = new MarkerOptions()
                        .position(latLng);
                _oGoogleMap.addMarker(marker);

                ToolTipBox.ShowInformationToolTip("Displaying Location On Google Maps", null);

            } catch (Exception ex) {
                ShowDeveloperToolTip(ex.getMessage(), null);
            }
        } else {
            ToolTipBox.ShowErrorToolTip("Google Maps Is Not Initialized", null);
        }
    }

    /**
     * Called when the client connects. It takes the fused provider's last known fix and shows it
     * on the map if the map is ready. It asks for fresh updates when there is no fix or the fix is
     * more than 7 minutes old, and shows a busy indicator only in the stale case.
     */
    @Override
    public void onConnected(Bundle bundle) {
        if (ActivityCompat.checkSelfPermission(
                AppDataBase.CurrentBase().GetCurrentActivityContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                &&
                ActivityCompat.checkSelfPermission(
                        AppDataBase.CurrentBase().GetCurrentActivityContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {

            // Without either location permission nothing is requested and _oLocationLatest keeps
            // its previous value.
            return;
        } else {
            Location _oLocation =
                    LocationServices.FusedLocationApi
                            .getLastLocation(_oGoogleApiClient);
            if (_oLocation != null) {
                if (_oGoogleMap != null) {
                    displayGoogleMaps(_oLocation.getLatitude(), _oLocation.getLongitude());
                }
                //Get Date Time Difference
                long minutes
                        = (Calendar.getInstance().getTime().getTime()
                                - _oLocation.getTime()) / 1000 / 60;

                // minutes uses integer division of the millisecond gap. A gap of 479,000 ms gives
                // 7, so the fix is kept; 480,000 ms gives 8 and triggers a new request. Both
                // validateLocationAndSave methods round the same way.
                if (minutes > 7) {
                    ((DynamicActivityBase)
                            AppDataBase.CurrentBase()
                                    .GetCurrentActivityContext())
                            .SetBusyIndicatorMessage("Getting Current Location Details");
                    ((DynamicActivityBase)
                            AppDataBase.CurrentBase()
                                    .GetCurrentActivityContext())
                            .ShowBusyIndicator();

                    // The busy indicator shown above is hidden by onLocationChanged,
                    // onConnectionSuspended or onConnectionFailed.
                    requestLocationUpdate();
                }
            } else {
                requestLocationUpdate();
            }

            // A stale or null fix is stored anyway; validateLocationAndSave rejects it by age or
            // by null until onLocationChanged replaces it.
            _oLocationLatest = _oLocation;
        }
    }

    /**
     * Only closes the busy indicator if one is showing; no reconnect is attempted here.
     */
    @Override
    public void onConnectionSuspended(int i) {

        if (IsBusyIndicatorShown()) {
            ((DynamicActivityBase)
                    AppDataBase.CurrentBase().
                            GetCurrentActivityContext())
                    .HideBusyIndicator("Getting Current Location Details");
        }
    }

    /**
     * Hides any pending busy indicator and shows the connection error text.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {


        if (IsBusyIndicatorShown()) {
            ((DynamicActivityBase)
                    AppDataBase.CurrentBase().
                            GetCurrentActivityContext())
                    .HideBusyIndicator("Getting Current Location Details");
        }
        ToolTipBox.ShowErrorToolTip("Location Service Connection Failed :"
                + connectionResult.getErrorMessage(), null);
    }

    /**
     * Acts as a one-shot: updates are removed on the first fix, which is drawn on the map if it is
     * ready and becomes the fix used for punches. The busy indicator is hidden whether or not one
     * was shown.
     */
    @Override
    public void onLocationChanged(Location location) {

        //RemoveLocation Updates
        removeLocationUpdates();
        if (location != null) {
            // location object is not null
            if (_oGoogleMap != null) {
                displayGoogleMaps(location.getLatitude(), location.getLongitude());
            }
        }

        //Hide Busy indicator
        ((DynamicActivityBase)
                AppDataBase.CurrentBase().
                        GetCurrentActivityContext())
                .HideBusyIndicator("Getting Current Location Details");

        _oLocationLatest = location;
    }

    /**
     * Sends a punch only when the latest fix is at most 7 whole minutes old and inside the box set
     * by the LatitudeStart/End and LongitudeStart/End preferences, bounds included. With latitude
     * bounds 10.0 to 10.5, a fix at 10.5 passes and one at 10.51 fails. The request carries the
     * coordinates and MachineEnrollNo but no in/out flag; the side is kept only in _bIsCheckIn for
     * the reply.
     */
    private void validateLocationAndSave()
    {
        if (_oLocationLatest != null)
        {
            long minutes
                    = (Calendar.getInstance().getTime().getTime() - _oLocationLatest.getTime()) / 1000 / 60;

            if (minutes <= 7) {
                double dLatitude = _oLocationLatest.getLatitude();
                double dLongitude = _oLocationLatest.getLongitude();

                // The four bounds are stored as strings and converted on every call, so a change
                // to the preferences applies at the next drop.
                double dLatitudeStart = StringExtensions.ToDouble(SharedPreferences.Default().GetString("LatitudeStart"));
                double dLatitudeEnd = StringExtensions.ToDouble(SharedPreferences.Default().GetString("LatitudeEnd"));
                double dLongitudeStart = StringExtensions.ToDouble(SharedPreferences.Default().GetString("LongitudeStart"));
                double dLongitudeEnd = StringExtensions.ToDouble(SharedPreferences.Default().GetString("LongitudeEnd"));

                //Validate For Latitude & Longitude
                if (dLatitude >= dLatitudeStart && dLatitude <= dLatitudeEnd &&
                        dLongitude >= dLongitudeStart && dLongitude <= dLongitudeEnd)
                {
                    ShowDeveloperToolTip("Longitude:\n" + dLongitude +
                            "\nLattitude:\n" + dLatitude, null);

                    // Clearing first drops the parameters of any earlier punch on this reused
                    // connection.
                    _oInsertEmployeeThumbLog.ClearParameter();
                    _oInsertEmployeeThumbLog.AddParameter("Longitude", dLongitude);
                    _oInsertEmployeeThumbLog.AddParameter("Latitude", dLatitude);
                    _oInsertEmployeeThumbLog.AddParameter("MachineEnrollNo", AppDataHRM.Current().GetEmployeeDataModel().GetMachineEnrollNo());
                    _oInsertEmployeeThumbLog.AddSessionAutoIDParameter();
                    _oInsertEmployeeThumbLog.AddUserIDParameter();
                    _oInsertEmployeeThumbLog.Execute();

                    ShowDeveloperToolTip("Lat: " + dLatitude + "\n Long: " + dLongitude, null);

                } else {
                    ShowErrorToolTip("Location Latitude & Longitude Is Not In Range", null);

                }

            } else {
                //Required to Refresh LocationData
                ShowErrorToolTip("Location Is 7 Minutes Before, Required Latest Location", null);
            }
        } else {
            ShowErrorToolTip("Location Not Available, Please Close App & Start Again", null);
        }
    }

    /**
     * Routes replies by sender. For a punch, the result text 'Successfull' (matched with exact
     * case here) means success, and the label for the side named by _bIsCheckIn gets the current
     * live date and time. For today's attendance, the XML is parsed into
     * _oALEmployeeAttendanceDataModel and the first row fills the labels.
     */
    @Override
    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult)
    {
        if (oSender.equals(_oInsertEmployeeThumbLog))
        {
            if (oReturnResult.GetIsError()) {

                ShowErrorToolTip(oReturnResult.GetMessage(), null);

            } else if (oReturnResult.GetResult().equals("Successfull")) {

                ShowInformationToolTip("Successfully Updated Thumb Log", null);
                // Alpha 1 marks checked in and 0.5 checked out, the same convention the attendance
                // reply uses.
                if (_bIsCheckIn)
                {
                    _oCircularImageView.setAlpha(1f);
                    //Change Text Content Of Textview
                    _oTvCheckIn.setText(DateTime.Create(AppDataBase.CurrentBase().GetDateTimeInfo().GetLiveDate()).Format("dd-MMM") + " At" + DateTime.Create(AppDataBase.CurrentBase().GetDateTimeInfo().GetLiveDate()).Format("HH:mm"));
                }
                else
                {
                    _oCircularImageView.setAlpha(.5f);
                    _oTvCheckOut.setText(DateTime.Create(AppDataBase.CurrentBase().GetDateTimeInfo().GetLiveDate()).Format("dd-MMM") + " At" + DateTime.Create(AppDataBase.CurrentBase().GetDateTimeInfo().GetLiveDate()).Format("HH:mm"));
                }
            }
            else {
                ShowErrorToolTip("Error On Thumb Log Updation: "+ oReturnResult.GetResult(), null);
            }
        }
        else if (oSender.equals(_oSelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween))
        {
            if (oReturnResult.GetIsError())
            {
                ShowErrorToolTip(oReturnResult.GetMessage(), null);
            }
            else
            {
                // A fresh list per reply, so rows from an earlier reply are not kept.
                _oALEmployeeAttendanceDataModel = new ArrayList<EmployeeAttendanceDataModel>();
                String strAns = ArrayListExtensions.FromXML(
                        _oALEmployeeAttendanceDataModel, EmployeeAttendanceDataModel.class,
                        oReturnResult.GetResult(), false);
                // FromXML's answer is compared case-insensitively with 'Successfull'. Any other
                // value goes to the error tooltip, which shows the raw service result rather than
                // strAns.
                if (strAns.equalsIgnoreCase("Successfull"))
                {
                    if (_oALEmployeeAttendanceDataModel.size() != 0) {
                        // A label is updated only when its time is not the DateTime.Empty
                        // instance. The in-time block runs last, so a row with both times leaves
                        // the photo at alpha 1.
                        if (_oALEmployeeAttendanceDataModel.get(0).GetOutTime() != DateTime.Empty)
                        {
                            _oTvCheckOut.setText(_oALEmployeeAttendanceDataModel.get(0).GetAttendanceDate().Format("dd-MMM") +
                                    " At " +
                                    _oALEmployeeAttendanceDataModel.get(0).GetOutTime().Format("HH:mm"));
                            //alpha .5
                            _oCircularImageView.setAlpha(.5f);
                        }

                        if (_oALEmployeeAttendanceDataModel.get(0).GetInTime() != DateTime.Empty)
                        {
                            _oTvCheckIn.setText(_oALEmployeeAttendanceDataModel.get(0).GetAttendanceDate().Format("dd-MMM") +
                                    " At " +
                                    _oALEmployeeAttendanceDataModel.get(0).GetInTime().Format("HH:mm"));

                            //Alpha 1
                            _oCircularImageView.setAlpha(1f);
                        }
                    }
                }else
                {
                    ShowErrorToolTip(oReturnResult.GetResult(), null);

                }
            }
        }
    }



    /**
     * Builds the Google API client for the location services.
     */
    protected synchronized void buildGoogleApiClient() {
        // The callbacks go to this activity, so its onConnected, onConnectionSuspended and
        // onConnectionFailed serve both the activity and its live tile.
        _oGoogleApiClient = new GoogleApiClient.Builder(AppDataBase.CurrentBase().GetCurrentActivityContext())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    /**
     * Requests high accuracy location updates.
     */
    private void requestLocationUpdate() {

        // High accuracy with an interval of 3 s and updates accepted as often as every 1 s.
        // Because onLocationChanged removes the request after the first fix, one update is
        // normally all that is used.
        LocationRequest oLocationRequest = LocationRequest.create();
        oLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        oLocationRequest.setInterval(3000); //3Sec
        oLocationRequest.setFastestInterval(1000); //1Sec

        if (ActivityCompat.checkSelfPermission(
                AppDataBase.CurrentBase().GetCurrentActivityContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                &&
                ActivityCompat.checkSelfPermission(
                        AppDataBase.CurrentBase().GetCurrentActivityContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {

            // Skipped silently if both permissions are missing; no busy indicator is cleared here.
            return;
        }

        // The client must be connected: onConnected calls this, and the live tile calls it only
        // when isConnected() is true.
        LocationServices.FusedLocationApi.requestLocationUpdates(
                _oGoogleApiClient, oLocationRequest, ThumbPunchingActivity.this);
    }

    /**
     * Removes the location update callback.
     */
    private void removeLocationUpdates() {
        // Uses the same listener instance that requestLocationUpdate registered, so that request
        // is the one removed.
        LocationServices.FusedLocationApi.removeLocationUpdates(
                _oGoogleApiClient, this);
    }

    private boolean isGPSEnabled() {

        LocationManager locManager = (LocationManager)
                AppDataBase.CurrentBase()
                        .GetCurrentActivityContext().getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; network-based location being on does not count.
        return locManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private boolean isGooglePlayServiceEnabled() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();

        int iStatus = apiAvailability.isGooglePlayServicesAvailable(AppDataBase.CurrentBase().GetCurrentActivityContext());

        // Any status other than SUCCESS, including one that needs an update, counts as
        // unavailable.
        return iStatus == ConnectionResult.SUCCESS;
    }

    /**
     * Shared by both targets and the root view. It returns true for every event; Android needs
     * true at ACTION_DRAG_STARTED for a view to keep getting the drag's later events, ACTION_DROP
     * included.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {

        switch (dragEvent.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                if (dragEvent.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                }
                break;

            case DragEvent.ACTION_DRAG_ENDED:
                break;

            case DragEvent.ACTION_DROP:

                //Validation
                if (view.getId() == _oIVCheckIn.getId()) {

                    // A label that is empty or reads 'Check In' in any case counts as not yet
                    // punched; any other text is taken as a recorded time.
                    if (!_oTvCheckIn.getText().toString().equalsIgnoreCase("Check In") &&
                            !_oTvCheckIn.getText().toString().isEmpty()) {
                        ShowErrorToolTip("Already Check In", null);
                    } else {
                        validateLocationAndSave();
                        // This flag is what AsyncCompleted reads to choose which label to write.
                        _bIsCheckIn = true;

                        // The label is blanked even when validateLocationAndSave sent nothing. An
                        // empty label still passes the check above, so the user can drop again.
                        _oTvCheckIn.setText("");
                    }

                } else if (view.getId() == _oIvCheckOut.getId()) {
                    // Same rule for check-out, with 'check Out' compared case-insensitively.
                    if (!_oTvCheckOut.getText().toString().isEmpty()
                            && !_oTvCheckOut.getText().toString().equalsIgnoreCase("check Out")) {
                        ShowErrorToolTip("Already Check Out", null);
                    } else {
                        validateLocationAndSave();
                        _bIsCheckIn = false;

                        _oTvCheckOut.setText("");
                    }
                }

                break;
        }
        return true;
    }

    /**
     * Starts a drag of the photo with an empty plain-text clip, using the photo as both the shadow
     * and the local state. Returns false, so the long press is not reported as consumed.
     */
    @Override
    public boolean onLongClick(View view)
    {
        ClipData data = ClipData.newPlainText("", "");

        View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(_oCircularImageView);

        _oCircularImageView.startDrag(data,
                shadowBuilder,
                _oCircularImageView,
                0);
        return false;
    }

    //******** Code For LiveTile

    ArrayList<EmployeeAttendanceDataModel> _oALEmployeeAttendanceDataModelForAttaindanceViewRain;

    /**
     * Called to Get Live Attendance Value
     */
    @Override
    public void GetLiveTileDataAsync() {

        // Creates the shared list if the activity has not loaded one yet, because the callback
        // below clears and refills it.
        if (_oALEmployeeAttendanceDataModel == null) {
            _oALEmployeeAttendanceDataModel = new ArrayList<EmployeeAttendanceDataModel>();

        }
        // Nothing is requested while no employee is loaded, so the tile gets no callback in that
        // case.
        if (AppDataHRM.Current().GetEmployeeDataModel() != null) {
            // A fresh connection on every call, so overlapping refreshes each get their own
            // listener.
            KSoap2AsmxWebServiceConnection
                    oKSoap2AsmxWebServiceConnection = new KSoap2AsmxWebServiceConnection
                    (AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween");
            oKSoap2AsmxWebServiceConnection.AddIAsyncResult(new IAsyncResult() {
                @Override
                public void AsyncCompleted(Object oSender, ReturnResult
                        oReturnResult) {
                    // Cleared first, so the tile receives only this reply's rows.
                    _oALEmployeeAttendanceDataModel.clear();

                    ArrayListExtensions.FromXML
                            (_oALEmployeeAttendanceDataModel,
                                    EmployeeAttendanceDataModel.class,
                                    oReturnResult.GetResult(), false);

                    // Passes the anonymous listener as the sender and the refilled list as the
                    // value.
                    _oIAsyncCallbackLiveTileData
                            .AsyncCallback(this, _oALEmployeeAttendanceDataModel);
                }
            });
            oKSoap2AsmxWebServiceConnection
                    .AddParameter("EmployeeID",
                            AppDataHRM.Current()
                                    .GetEmployeeDataModel()
                                    .GetEmployeeID());
            // Same one-day window as the activity's own query.
            oKSoap2AsmxWebServiceConnection
                    .AddParameter("AttendanceDateFrom",
                            AppDataBase.CurrentBase().GetDateTimeInfo()
                                    .GetTodaysDate());
            oKSoap2AsmxWebServiceConnection
                    .AddParameter("AttendanceDateTo",
                            AppDataBase.CurrentBase().GetDateTimeInfo()
                                    .GetTodaysDate());
            oKSoap2AsmxWebServiceConnection.AddSessionAutoIDParameter();
            oKSoap2AsmxWebServiceConnection.AddUserIDParameter();
            oKSoap2AsmxWebServiceConnection.Execute();
        }
    }

    @Override
    public int GetLiveTileBackcolor() {
        return ColorConst.Green3CBE31;
    }



    @Override
    public View GetCustomLiveTile(Context oHolderContext, Object oMenuDataTable) {
        // The tile is built on the holder's context but bound to this activity instance, whose
        // location client and _oLocationLatest it shares.
        return new ThumbPunchingLiveTile(oHolderContext, this, (MenuDataTable) oMenuDataTable);
    }

    /**
     * Live tile with the same photo, labels and drop targets as the activity layout, but without
     * the map. Each drop listener builds a one-off InsertEmployeeThumbLog request whose reply
     * updates only the tile's views. It relies on the outer activity's location client and
     * _oLocationLatest, and receives today's attendance through AsyncCallback.
     */
    public class ThumbPunchingLiveTile extends LiveTileBase
    {
        TextView oTvCheckIn;
        TextView oTvCheckOut;

        ImageView oIvCheckIn;
        ImageView oIvCheckOut;

        CircularImageView oCircularImageView;

        Context _oContext;

        @TargetApi(23)
        public ThumbPunchingLiveTile(Context oHolderContext, DynamicActivityBase oDynamicActivityBase,
                                     MenuDataTable oMenuDataTableCurrent) {
            super(oHolderContext, oDynamicActivityBase, oMenuDataTableCurrent, 30,
                    true, true);

            try {
                _oContext = oHolderContext;

                setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT
                        , LinearLayout.LayoutParams.WRAP_CONTENT));

                setOrientation(VERTICAL);

                setPadding(10, 10, 10, 10);
                setBackgroundColor(ColorConst.WhiteF5F5F5);

                // Inflated without a parent and added as the only child, so the tile's padding and
                // background frame it.
                LinearLayout oLayoutRoot = (LinearLayout)
                        LayoutInflater.from(getContext())
                                .inflate(R.layout.quick_access_thumb_punching_control, null, false);
                addView(oLayoutRoot);

                //Get Id of All Variables
                oTvCheckIn = (TextView) oLayoutRoot.findViewById(R.id.ThumbPunchingActivity_TvCheckIn);
                oTvCheckOut = (TextView) oLayoutRoot.findViewById(R.id.ThumbPunchingActivity_TvCheckOut);
                oIvCheckIn = (ImageView) oLayoutRoot.findViewById(R.id.ThumbPunchingActivity_IVCheckIn);
                oIvCheckOut = (ImageView) oLayoutRoot.findViewById(R.id.ThumbPunchingActivity_IVCheckOut);
                oCircularImageView = (CircularImageView) oLayoutRoot.findViewById(R.id.ThumbPunchingActivity_CircleIV);

                LinearLayout oLayoutMaps = (LinearLayout) oLayoutRoot.findViewById(R.id.ThumbPunchingActivity_MapLayout);

                // The map section of the shared layout is hidden on the tile.
                oLayoutMaps.setVisibility(View.GONE);

                // Starts at the checked-out opacity until AsyncCallback or a successful check-in
                // raises it.
                oCircularImageView.setAlpha(.5f);

                /**
                 * Set on Drag Event
                 */
                oCircularImageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        ClipData data = ClipData.newPlainText("", "");

                        View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(oCircularImageView);

                        // Same drag start as the activity's onLongClick, with the tile's own photo
                        // as both the shadow and the local state.
                        oCircularImageView.startDrag(data,
                                shadowBuilder,
                                oCircularImageView,
                                0);
                        Log.v("LiveTile", "From Long Click Listener");
                        return false;
                    }
                });

                oIvCheckIn.setOnDragListener(new OnDragListener() {
                    @Override
                    public boolean onDrag(View v, DragEvent event) {

                        Log.v("LiveTile", "From Drag Listener Check In");
                        switch (event.getAction()) {
                            case DragEvent.ACTION_DRAG_STARTED:
                                if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                                }
                                break;

                            case DragEvent.ACTION_DRAG_ENDED:
                                break;

                            case DragEvent.ACTION_DROP:
                                //Validation
                                if (oTvCheckIn.getText().toString().isEmpty()
                                        || oTvCheckIn.getText().toString().equalsIgnoreCase("check In")) {

                                    // A new connection per drop, so its listener writes to this
                                    // tile's labels.
                                    KSoap2AsmxWebServiceConnection oInsertEmployeeThumbLog;

                                    //Insert Employee Thumb Log
                                    oInsertEmployeeThumbLog =
                                            new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM()
                                                    .GetHRMDataServiceURL(),
                                                    "InsertEmployeeThumbLog");
                                    // An error resets the label to 'Check In', which the drop
                                    // check treats as not yet punched. Success writes the live
                                    // date and time and sets full opacity; any other result shows
                                    // a generic service error.
                                    oInsertEmployeeThumbLog.AddIAsyncResult(new IAsyncResult() {
                                        @Override
                                        public void AsyncCompleted(Object o, ReturnResult returnResult) {
                                            if (returnResult.GetIsError()) {
                                                ToolTipBox.ShowErrorToolTip(returnResult.GetMessage(), null);
                                                oTvCheckIn.setText("Check In");

                                            } else if (returnResult.GetResult().equalsIgnoreCase("Successfull")) {
                                                oCircularImageView.setAlpha(1f);
                                                oTvCheckIn.setText(DateTime.Create(AppDataBase.CurrentBase().GetDateTimeInfo().GetLiveDate()).Format("dd-MMM")
                                                        + " At "
                                                        + DateTime.Create(AppDataBase.CurrentBase().GetDateTimeInfo().GetLiveDate()).Format("HH:mm"));
                                            } else {
                                                ToolTipBox.ShowDeveloperToolTip(returnResult.GetResult(), null);
                                                ToolTipBox.ShowErrorToolTip("Service Error", null);
                                            }
                                        }
                                    });

                                    // Unlike the activity's drop handler, this one does not blank
                                    // the label.
                                    validateLocationAndSave(oInsertEmployeeThumbLog);

                                } else {
                                    ToolTipBox.ShowErrorToolTip("Already Check In", null);
                                }
                                break;
                        }
                        return true;
                    }
                });

                // Check-out mirrors check-in; the early break skips the request when the label
                // already shows a time.
                oIvCheckOut.setOnDragListener(new OnDragListener() {
                    @Override
                    public boolean onDrag(View v, DragEvent event) {

                        Log.v("LiveTile", "From Drag Listener Check Out");
                        switch (event.getAction()) {
                            case DragEvent.ACTION_DRAG_STARTED:
                                if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                                }
                                break;

                            case DragEvent.ACTION_DRAG_ENDED:
                                break;

                            case DragEvent.ACTION_DROP:
                                //Validation
                                if (!oTvCheckOut.getText().toString().isEmpty()
                                        && !oTvCheckOut.getText().toString().equalsIgnoreCase("check Out")) {
                                    ToolTipBox.ShowErrorToolTip("Already Check Out", null);
                                    break;
                                }

                                KSoap2AsmxWebServiceConnection oInsertEmployeeThumbLog;

                                //Insert Employee Thumb Log
                                oInsertEmployeeThumbLog =
                                        new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM()
                                                .GetHRMDataServiceURL(),
                                                "InsertEmployeeThumbLog");
                                oInsertEmployeeThumbLog.AddIAsyncResult(new IAsyncResult() {
                                    @Override
                                    public void AsyncCompleted(Object o, ReturnResult returnResult) {
                                        if (returnResult.GetIsError()) {
                                            ToolTipBox.ShowErrorToolTip(returnResult.GetMessage(), null);
                                            // Resetting to 'Check Out' reopens the target for
                                            // another drop.
                                            oTvCheckOut.setText("Check Out");

                                        } else if (returnResult.GetResult().equalsIgnoreCase("Successfull")) {
                                            oCircularImageView.setAlpha(.5f);
                                            oTvCheckOut.setText(DateTime.Create(AppDataBase.CurrentBase().GetDateTimeInfo().GetLiveDate()).Format("dd-MMM")
                                                    + " At"
                                                    + DateTime.Create(AppDataBase.CurrentBase().GetDateTimeInfo().GetLiveDate()).Format("HH:mm"));
                                        } else {
                                            ToolTipBox.ShowDeveloperToolTip(returnResult.GetResult(), null);
                                            ToolTipBox.ShowErrorToolTip("Service Error", null);
                                        }
                                    }
                                });

                                validateLocationAndSave(oInsertEmployeeThumbLog);
                                break;
                        }
                        return true;
                    }
                });

                //Call for Location Update
                checkAndBuildGoogleLocationAPI();


            } catch (Exception ex) {
                // Any failure while building the tile is only logged, and the tile keeps whatever
                // was wired up before the failure.
                ex.printStackTrace();
                Log.v("LiveTile", "" + ex.getMessage());
            }
        }

        /**
         * Receives the attendance list as oValue and casts it without a check. Reloads the photo
         * and writes each time present in the first row.
         */
        @Override
        public void AsyncCallback(Object oSender, Object oValue)
        {
            ArrayList<EmployeeAttendanceDataModel>
                    oALEmployeeAttendanceDataModel = (ArrayList<EmployeeAttendanceDataModel>) oValue;

            try
            {
                Picasso.with(AppDataBase.CurrentBase().GetCurrentActivityContext())
                        .load(AppConfigBase.CurrentBase().GetLoginUserPhoto())
                        .placeholder(drarorex.after8.core.R.drawable.user_dummy_circle_golden_225dp)
                        .error(drarorex.after8.core.R.drawable.user_dummy_circle_golden_225dp)
                        .into(oCircularImageView);

                AnimationUtils.loadAnimation(getContext(), drarorex.after8.core.R.anim.slide_down_animation);


                // An empty list leaves the labels and opacity unchanged.
                if (oALEmployeeAttendanceDataModel.size() != 0) {
                    if (oALEmployeeAttendanceDataModel.get(0).GetOutTime() != DateTime.Empty) {
                        oTvCheckOut.setText(oALEmployeeAttendanceDataModel.get(0).GetAttendanceDate().Format("dd-MMM") +
                                " At " +
                                oALEmployeeAttendanceDataModel.get(0).GetOutTime().Format("HH:mm"));
                        AnimationSet rollingIn = new AnimationSet(true);
                        // The check-out text slides in from 2.5 of its own widths to the right,
                        // over 1 s.
                        Animation moving = new TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, 2.5f,
                                Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f
                        );
                        moving.setDuration(1000);

                        rollingIn.addAnimation(moving);
                        oTvCheckOut.setAnimation(rollingIn);
                    }

                    if (oALEmployeeAttendanceDataModel.get(0).GetInTime() != DateTime.Empty) {
                        oTvCheckIn.setText(oALEmployeeAttendanceDataModel.get(0).GetAttendanceDate().Format("dd-MMM") +
                                " At " +
                                oALEmployeeAttendanceDataModel.get(0).GetInTime().Format("HH:mm"));

                        AnimationSet rollingIn = new AnimationSet(true);
                        // The check-in text slides in from 2.5 of its own widths to the left, over
                        // 1 s.
                        Animation moving = new TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, -2.5f,
                                Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f
                        );
                        moving.setDuration(1000);

                        rollingIn.addAnimation(moving);
                        oTvCheckIn.setAnimation(rollingIn);

                        // Only a recorded in-time raises the opacity; an out-time alone leaves the
                        // starting 0.5.
                        oCircularImageView.setAlpha(1f);
                    }
                }

            }
            catch (Exception ex)
            {
                ToolTipBox.ShowErrorToolTip(ex.getMessage(), null);
            }
        }

        /**
         * Tile version of the activity's check. It asks for permission through the home activity
         * instead of closing, and Yes on the GPS dialog only opens settings. A client that is
         * already connected is asked for a fresh fix.
         */
        private void checkAndBuildGoogleLocationAPI()
        {
            if (ActivityCompat.checkSelfPermission(
                    AppDataBase.CurrentBase().GetCurrentActivityContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    &&
                    ActivityCompat.checkSelfPermission(
                            AppDataBase.CurrentBase().GetCurrentActivityContext(),
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {

                //To Get New Permission of Location
                ActivityCompat.requestPermissions(
                        ((HomeActivityBase)AppDataBase.CurrentBase().GetHomeActivity()),
                        new String[]
                                {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        2017);

            } else {

                // As in the activity, the GPS question does not stop the checks below.
                if (!isGPSEnabled()) {
                    ThumbPunchingActivity.this.ShowQuestionDialog("GPS Required", "GPS is off, Do you want to enable it", new IQuestionDialogClickListener() {
                        @Override
                        public void OnYesClick() {
                            AppDataBase.CurrentBase().GetCurrentActivityContext().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }

                        @Override
                        public void OnNoClick() {
                            // No closes the outer activity, not just the tile.
                            ThumbPunchingActivity.this.finish();
                        }
                    });
                }
                if (!isGooglePlayServiceEnabled()) {
                    ThumbPunchingActivity.this.ShowErrorToolTip("Google Play Service is Disable, Enable it to update location", null);
                } else if (_oGoogleApiClient == null) {
                    // The client is built and connected only once; later calls go to the else
                    // branch and ask for updates on the existing client once it is connected.
                    buildGoogleApiClient();
                    _oGoogleApiClient.connect();
                } else if (_oGoogleApiClient.isConnected()) {
                    requestLocationUpdate();
                }
            }
        }

        /**
         * Same freshness and bounds rules as the activity's validateLocationAndSave, but the
         * request goes out on the connection passed in. When the fix is missing or more than 7
         * whole minutes old, it starts getting a new location instead of failing. The drop must
         * then be repeated once onLocationChanged has stored the new fix.
         */
        private void validateLocationAndSave(KSoap2AsmxWebServiceConnection
                                                     oInsertEmployeeThumbLog)
        {
            if (_oLocationLatest != null)
            {
                long minutes
                        = (Calendar.getInstance().getTime().getTime() - _oLocationLatest.getTime()) / 1000 / 60;

                if (minutes <= 7) {
                    double dLatitude = _oLocationLatest.getLatitude();
                    double dLongitude = _oLocationLatest.getLongitude();

                    double dLatitudeStart = StringExtensions.ToDouble(SharedPreferences.Default().GetString("LatitudeStart"));
                    double dLatitudeEnd = StringExtensions.ToDouble(SharedPreferences.Default().GetString("LatitudeEnd"));
                    double dLongitudeStart = StringExtensions.ToDouble(SharedPreferences.Default().GetString("LongitudeStart"));
                    double dLongitudeEnd = StringExtensions.ToDouble(SharedPreferences.Default().GetString("LongitudeEnd"));

                    //Validate For Latitude & Longitude
                    if (dLatitude >= dLatitudeStart && dLatitude <= dLatitudeEnd &&
                            dLongitude >= dLongitudeStart && dLongitude <= dLongitudeEnd) {
                        ToolTipBox.ShowDeveloperToolTip("Longitude:\n" + dLongitude +
                                "\nLattitude:\n" + dLatitude, null);

                        // Parameters go on the caller's fresh connection, whose listener updates
                        // the tile.
                        oInsertEmployeeThumbLog.ClearParameter();
                        oInsertEmployeeThumbLog.AddParameter("Longitude", dLongitude);
                        oInsertEmployeeThumbLog.AddParameter("Latitude", dLatitude);
                        oInsertEmployeeThumbLog.AddParameter("MachineEnrollNo", AppDataHRM.Current().GetEmployeeDataModel().GetMachineEnrollNo());
                        oInsertEmployeeThumbLog.AddSessionAutoIDParameter();
                        oInsertEmployeeThumbLog.AddUserIDParameter();
                        oInsertEmployeeThumbLog.Execute();

                        ToolTipBox.ShowDeveloperToolTip("GPS Lat: " + dLatitude + "\n Long: " + dLongitude, null);

                    } else {
                        ToolTipBox.ShowErrorToolTip("Location Latitude & Longitude Is Not In Range", null);

                    }

                }
                else
                {
                    //Required to Refresh LocationData
                    ToolTipBox.ShowWarningToolTip("Current Location Is Too Old, Getting New Location", null);
                    // With a connected client this leads to requestLocationUpdate, and
                    // onLocationChanged then stores the new fix in the shared _oLocationLatest.
                    checkAndBuildGoogleLocationAPI();
                }
            }
            else
            {
                ToolTipBox.ShowWarningToolTip("Current Location Not Available, Getting New Location", null);
                // Builds and connects the client if none exists yet, so onConnected fetches a fix;
                // an existing connected client is asked for an update instead.
                checkAndBuildGoogleLocationAPI();
            }
        }
    }
}
