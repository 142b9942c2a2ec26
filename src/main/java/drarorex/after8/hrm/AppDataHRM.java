/*
 * Holds the HRM module's process-wide state and turns HRM push messages into stored, displayed
 * notifications. The instance is registered through SetCurrentInstance and read through Current,
 * and its constructor needs AppDataBase.CurrentBase() to be set already. SetHRMProperties loads
 * the signed-in employee from the HRM SOAP service, falling back to a cached XML file when the
 * call fails. It then chains a second request for the attendance month using the employee's
 * company ID, so GetEmployeeDataModel and GetAttendanceMonthDataModel stay null until those
 * callbacks run. OnNotificationReceived writes or updates a NotificationDataTable row in one Realm
 * transaction and only then posts the notification.
 */
package drarorex.after8.hrm;

import android.content.Context;
import android.media.RingtoneManager;
import android.util.Log;
import android.widget.Toast;

import java.util.Calendar;

import drarorex.after8.core.RealmInstancesCore;
import drarorex.after8.core.activities.NotificationRedirectActivity;
import drarorex.after8.core.constants.AlphabetNumberIconConst;
import drarorex.after8.hrm.constants.LeaveTypeSingleLetterConst;
import drarorex.after8.hrm.constants.LocalStorageFileURLConst;
import drarorex.after8.hrm.constants.color.LeaveColorConst;
import drarorex.after8.hrm.datamodel.masters.AttendanceMonthDataModel;
import drarorex.after8.hrm.datamodel.masters.EmployeeDataModel;
import drarorex.after8.hrm.ui.activities.LeaveApprovalDetailActivity;
import drarorex.after8.hrm.ui.activities.LeaveRequestStatusActivity;
import drarorex.after8.hrm.ui.fragments.EmployeeAttendanceSearchFragment;
import drarorex.after8.hrm.ui.fragments.TeamAttendanceFragment;

import org.json.JSONObject;

import fenreno.AppConfigBaseBase;
import fenreno.AppDataBase;
import fenreno.DateTime;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.StringExtensions;
import fenreno.generic.ui.activities.HomeActivityBase;
import fenreno.io.File;
import fenreno.io.SharedPreferences;
import fenreno.notification.INotificationReceiver;
import fenreno.ui.pages.DynamicActivityBase;
import fenreno.ui.realm.RealmInstancesBaseBase;
import fenreno.ui.realm.activities.NotificationRemovalActivity;
import fenreno.ui.realm.datatable.NotificationDataTable;
import fenreno.ui.realm.objectfactory.NotificationFactory;

public class AppDataHRM implements INotificationReceiver {

    /**
     * Shared instance; Current returns null until SetCurrentInstance is called, and nothing in
     * this class assigns it itself.
     */
    private static AppDataHRM _oAppDataHRM;
    /**
     * Replaced on every employee callback before the fill result is checked, so after a failed
     * fill the getter returns the model whose fill failed.
     */
    private EmployeeDataModel _oEmployeeDataModel;

    /**
     * Assigned only in the attendance callback, which only starts after a successful employee
     * fill, so it stays null until then.
     */
    private AttendanceMonthDataModel _oAttendanceMonthDataModel;
    /**
     * Module-scoped preferences named after ModuleName, separate from the
     * SharedPreferences.Default() store that SetHRMProperties writes the employee values to.
     */
    private SharedPreferences _oSharedPreferences;
    public static final String ModuleName = "HRM";
    /**
     * Set to INR by the constructor; SetCurrency can replace it at any time.
     */
    private String Currency;


    public SharedPreferences GetSharedPreferences() {
        return _oSharedPreferences;
    }

    public EmployeeDataModel GetEmployeeDataModel() {
        return _oEmployeeDataModel;
    }


    public AttendanceMonthDataModel GetAttendanceMonthDataModel() {
        return _oAttendanceMonthDataModel;
    }


    /**
     * Throws ClassCastException if the current app configuration does not implement IAppConfigHRM;
     * each call re-reads the current instance rather than caching it.
     */
    public static IAppConfigHRM GetAppConfigHRM() {
        return (IAppConfigHRM) AppConfigBaseBase.GetCurrentInstance();
    }


    @Override
    public void OnNotificationReceived(Context oContext, String sModuleName, String sReferenceID, String sReferenceName, String sNotificationFor, String sTitle, String sMessage, String sAttributes) {
        // Stays null when sAttributes is blank or not valid JSON; getStringFromJSON then returns
        // null for every key, so the leave icon and colour below are skipped.
        JSONObject oJSONObject = null;
        try {
            if (StringExtensions.NotIsNullOrWhiteSpace(sAttributes)) {
                oJSONObject = new JSONObject(sAttributes);
            }
        } catch (Exception oException) {
        }

        try {
            // The transaction opens before the lookup because a found row is a managed Realm
            // object, and the setters below need an open write transaction to change it.
            RealmInstancesBaseBase.GetBaseBaseRealm().beginTransaction();

            // Check already Exists NotificationDataTable
            NotificationDataTable oNotificationDataTable
                    = RealmInstancesBaseBase.GetBaseBaseRealm().
                    where(NotificationDataTable.class).
                    equalTo("ReferenceName", sReferenceName).
                    findAll().
                    where().
                    equalTo("ReferenceID", sReferenceID).
                    findFirst();

            // check it is a new Notification or alrady showed?
            if (oNotificationDataTable == null) {
                // Only reached for an unseen pair of ReferenceName and ReferenceID; a repeat
                // message for the same pair reuses the stored row and keeps its NotificationID.
                oNotificationDataTable = new NotificationDataTable();
                // The ID concatenates month (zero-based), day, 12-hour hour, minute and second
                // without padding: month 2, day 5, hour 3, minute 7, second 9 give the text 25379
                // and ID 25379. The longest possible text, 1131115959, still fits in an int.
                Calendar oCalendar = Calendar.getInstance();

                // Generate a time based notification ID.
                String sNotificationID = "" + oCalendar.get(Calendar.MONTH)
                        + oCalendar.get(Calendar.DAY_OF_MONTH)
                        + oCalendar.get(Calendar.HOUR)
                        + oCalendar.get(Calendar.MINUTE)
                        + oCalendar.get(Calendar.SECOND);


                // Use the generated ID as the primary key.
                oNotificationDataTable.SetNotificationID(StringExtensions.ToInteger(sNotificationID));

                // Set the reference by which this notification is found again.
                oNotificationDataTable.SetReferenceID(sReferenceID);
                oNotificationDataTable.SetReferenceName(sReferenceName);

            }

            // Title and text are overwritten on every message, so a reused row shows the latest
            // content; the status-changed case may extend the text again below.
            oNotificationDataTable.SetContentTitle(sTitle);
            oNotificationDataTable.SetContentText(sMessage);


            // Keep updating the notification time
            oNotificationDataTable.SetUsesChronometer(true);

            // Sound of the Notification
            oNotificationDataTable.SetSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString());

            Log.v("hrm_notify", "NotificationFor : " + sNotificationFor);

            // A null sNotificationFor makes this String switch throw NullPointerException, which
            // lands in the catch below. Officer-facing cases use the Leave Approval group and
            // requester-facing ones use Leave Request, all as group summaries.
            switch (sNotificationFor) {

                // Landing page and click class are stored as fully qualified class names on the
                // row for the notification layer to use.
                case "LeaveRequestToApprovalOfficer": {

                    oNotificationDataTable.SetGroupName("Leave Approval");
                    oNotificationDataTable.SetGroupSummary(true);
                    oNotificationDataTable.SetLandingPage(LeaveApprovalDetailActivity.class.getName());
                    oNotificationDataTable.SetNotificationClickClass(NotificationRedirectActivity.class.getName());


                    String sLeaveType = this.getStringFromJSON(oJSONObject, "LeaveType");
                    // LeaveType drives both the icon background colour and a white single-letter
                    // icon; without it the row keeps its existing icon values.
                    if (sLeaveType != null) {
                        // Set LeaveColor
                        oNotificationDataTable.SetSmallIconBackcolor(LeaveColorConst.GetColor(sLeaveType));

                        // Set LeaveSingleLetter
                        oNotificationDataTable.SetSmallIcon(AlphabetNumberIconConst.GetWhiteIcon(LeaveTypeSingleLetterConst.GetSingleLetter(sLeaveType)));
                    }

                    String sRequestType = this.getStringFromJSON(oJSONObject, "RequestType");

                    String sRequestEmployeeName = this.getStringFromJSON(oJSONObject, "RequestEmployeeName");

                    // Set High Priority
                    oNotificationDataTable.SetPriority(1);
                    break;
                }
                // Unlike the other leave cases, no landing page or click class is set here, so a
                // new row has none and a reused row keeps its old ones; the only action is an Ok
                // button bound to NotificationRemovalActivity.
                case "LeaveRequestBlockedToApprovalOfficer": {

                    oNotificationDataTable.SetGroupName("Leave Approval");
                    oNotificationDataTable.SetGroupSummary(true);


                    String sLeaveType = this.getStringFromJSON(oJSONObject, "LeaveType");
                    if (sLeaveType != null) {
                        // Set LeaveColor
                        oNotificationDataTable.SetSmallIconBackcolor(LeaveColorConst.GetColor(sLeaveType));

                        // Set LeaveSingleLetter
                        oNotificationDataTable.SetSmallIcon(AlphabetNumberIconConst.GetWhiteIcon(LeaveTypeSingleLetterConst.GetSingleLetter(sLeaveType)));
                    }

                    String sRequestType = this.getStringFromJSON(oJSONObject, "RequestType");

                    String sRequestEmployeeName = this.getStringFromJSON(oJSONObject, "RequestEmployeeName");


                    // Blocked By Requester
                    oNotificationDataTable.SetLeftSummaryText("Blocked By Requester");

                    oNotificationDataTable.SetActionButton1Icon(drarorex.after8.core.R.drawable.right_tick_round_black_24dp);
                    oNotificationDataTable.SetActionButton1Caption("Ok");
                    oNotificationDataTable.SetActionButton1Class(NotificationRemovalActivity.class.getName());

                    // Set High Priority
                    oNotificationDataTable.SetPriority(1);
                    break;
                }
                // Requester-side notice with default priority 0, unlike the priority 1 used in the
                // other three cases.
                case "LeaveRequestToRequester": {

                    oNotificationDataTable.SetGroupName("Leave Request");
                    oNotificationDataTable.SetGroupSummary(true);
                    oNotificationDataTable.SetLandingPage(LeaveRequestStatusActivity.class.getName());
                    oNotificationDataTable.SetNotificationClickClass(NotificationRedirectActivity.class.getName());


                    String sLeaveType = this.getStringFromJSON(oJSONObject, "LeaveType");
                    if (sLeaveType != null) {
                        // Set LeaveColor
                        oNotificationDataTable.SetSmallIconBackcolor(LeaveColorConst.GetColor(sLeaveType));

                        // Set LeaveSingleLetter
                        oNotificationDataTable.SetSmallIcon(AlphabetNumberIconConst.GetWhiteIcon(LeaveTypeSingleLetterConst.GetSingleLetter(sLeaveType)));
                    }

                    String sRequestType = this.getStringFromJSON(oJSONObject, "RequestType");

                    // Default Priority
                    oNotificationDataTable.SetPriority(0);

                    break;
                }
                // Reads the approver's name, remark and status plus the request's final status
                // from the attributes to build a richer text and summary.
                case "LeaveRequestStatusChangedToRequester": {

                    oNotificationDataTable.SetGroupName("Leave Request");
                    oNotificationDataTable.SetGroupSummary(true);
                    oNotificationDataTable.SetLandingPage(LeaveRequestStatusActivity.class.getName());
                    oNotificationDataTable.SetNotificationClickClass(NotificationRedirectActivity.class.getName());


                    String sLeaveType = this.getStringFromJSON(oJSONObject, "LeaveType");
                    if (sLeaveType != null) {
                        // Set LeaveColor
                        oNotificationDataTable.SetSmallIconBackcolor(LeaveColorConst.GetColor(sLeaveType));

                        // Set LeaveSingleLetter
                        oNotificationDataTable.SetSmallIcon(AlphabetNumberIconConst.GetWhiteIcon(LeaveTypeSingleLetterConst.GetSingleLetter(sLeaveType)));
                    }

                    String sApprovalEmployeeName = this.getStringFromJSON(oJSONObject, "ApprovalEmployeeName");
                    String sApprovalRemark = this.getStringFromJSON(oJSONObject, "ApprovalRemark");
                    String sApprovalStatus = this.getStringFromJSON(oJSONObject, "ApprovalStatus");
                    String sFinalApprovalStatus = this.getStringFromJSON(oJSONObject, "FinalApprovalStatus");


                    // Also runs when FinalApprovalStatus is missing, and missing values print as
                    // null. Example: message Leave updated, approver A, status Approved, remark
                    // Fine give Leave updated, a newline, then A: Approved Leave Request, Remark:
                    // Fine.
                    if (!"Blocked".equals(sFinalApprovalStatus)) {
                        oNotificationDataTable.SetContentText(sMessage + "\n" + sApprovalEmployeeName + ": " + sApprovalStatus + " Leave Request, Remark: " + sApprovalRemark);
                    }

                    // Showing Final Status which also include Pending.
                    if (sFinalApprovalStatus != null) {
                        oNotificationDataTable.SetRightSummaryText(sFinalApprovalStatus);


                        // Pending and Initiated get no Ok button; every other final status,
                        // Blocked included, gets one bound to NotificationRemovalActivity.
                        if (!sFinalApprovalStatus.equals("Pending") && !sFinalApprovalStatus.equals("Initiated")) {
                            oNotificationDataTable.SetActionButton1Icon(drarorex.after8.core.R.drawable.right_tick_round_black_24dp);
                            oNotificationDataTable.SetActionButton1Caption("Ok");
                            oNotificationDataTable.SetActionButton1Class(NotificationRemovalActivity.class.getName());
                        }
                    }

                    // High Priority
                    oNotificationDataTable.SetPriority(1);
                    break;
                }
                // Unknown types only show a Toast, yet execution continues after the switch, so
                // the row is still saved and posted with just the common fields.
                default:
                    Toast.makeText(oContext, sMessage + "", Toast.LENGTH_SHORT).show();
                    break;
            }

            // Inserts a new row or overwrites the one with the same NotificationID primary key,
            // and has to run before commitTransaction.
            RealmInstancesBaseBase.GetBaseBaseRealm().copyToRealmOrUpdate(oNotificationDataTable);
            RealmInstancesBaseBase.GetBaseBaseRealm().commitTransaction();

            // Posted only after the commit, so if anything above throws, nothing is posted.
            NotificationFactory.SendNotification(oContext, oNotificationDataTable);

        } catch (Exception oException) {
            // When the failure comes before the commit, this rolls back every change since
            // beginTransaction, so neither a new row nor edits to an existing one are kept.
            RealmInstancesCore.GetBaseBaseRealm().cancelTransaction();
            oException.printStackTrace();
        }
    }

    /**
     * Returns null when there is no JSON object or when the key is missing, since getString throws
     * for a missing key and the exception is swallowed.
     */
    private String getStringFromJSON(JSONObject oJSONObject, String sKeyName) {
        if (oJSONObject != null) {
            try {
                return oJSONObject.getString(sKeyName);
            } catch (Exception exception) {
            }
        }

        return null;
    }


    public static AppDataHRM Current() {
        return _oAppDataHRM;
    }

    /**
     * Requires AppDataBase.CurrentBase() to be set already, since the preference store needs its
     * application context.
     */
    public AppDataHRM() {
        _oSharedPreferences = new SharedPreferences(ModuleName, AppDataBase.CurrentBase().GetApplicationContext());
        SetCurrency("INR");
    }


    public static void SetCurrentInstance(AppDataHRM oAppDataHRM) {
        _oAppDataHRM = oAppDataHRM;
    }


    /**
     * Both requests report progress and errors through oDynamicActivityBase; a failure with no
     * usable cache disables that activity via ShowErrorDialogAndDisableActivity.
     */
    public void SetHRMProperties(final DynamicActivityBase oDynamicActivityBase) {
        // Fill EmployeeDetails
        final KSoap2AsmxWebServiceConnection _oSelectAllFromEmployeeWhereEmployeeCode = new KSoap2AsmxWebServiceConnection(
                GetAppConfigHRM().GetHRMDataServiceURL(),
                "SelectAllFromEmployeeWhereEmployeeCode");

        _oSelectAllFromEmployeeWhereEmployeeCode.SetIBusyIndicator(oDynamicActivityBase);
        _oSelectAllFromEmployeeWhereEmployeeCode.SetBusyIndicatorMessage("Getting Employee Information\nJust a moment...");

        // The employee is looked up by the session's ERP code, so a session detail must exist
        // before this call.
        _oSelectAllFromEmployeeWhereEmployeeCode.AddParameter("EmployeeCode", AppDataBase.CurrentBase().GetSessionDetail().GetERPCode());
        _oSelectAllFromEmployeeWhereEmployeeCode.Execute();

        _oSelectAllFromEmployeeWhereEmployeeCode.AddIAsyncResult(new IAsyncResult() {

            @Override
            public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                // if there is any Error then get data from Local
                if (oReturnResult.GetIsError()) {
                    // Falls back to the last successful response cached on disk; a read error or
                    // text starting with @ counts as no cache and stops the chain here, so the
                    // attendance request never starts.
                    String sXML = File.ReadAllText(LocalStorageFileURLConst.EmployeeDataFileURL);
                    if (File.IsError(sXML) || sXML.startsWith("@")) {
                        oDynamicActivityBase.ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage() + "", false,false);
                        return;
                    }
                    oReturnResult.SetResult(sXML);
                    // Offline mode is flagged app-wide only when cached data is actually used.
                    AppDataBase.CurrentBase().SetIsOfflineMode(true);
                }

                _oEmployeeDataModel = new EmployeeDataModel();
                String sRetMsg = _oEmployeeDataModel.FillProperty(oReturnResult.GetResult());

                // Preference writes and the attendance request happen only after the employee fill
                // succeeds, because the second request needs the employee's company ID.
                if (sRetMsg.equals("Successfull") && _oEmployeeDataModel.getIsPropertyFilled()) {

                    if (_oEmployeeDataModel != null) {
                        // These values go to the default preferences so that code outside this
                        // module can read the employee's ID, enrolment number, coordinate range
                        // and the data service URL, which the check-in services read as LAN/WAN.
                        SharedPreferences.Default().PutString("EmployeeID", _oEmployeeDataModel.GetEmployeeID());
                        SharedPreferences.Default().PutString("MachineEnrollNo", _oEmployeeDataModel.GetMachineEnrollNo());
                        SharedPreferences.Default().PutString("LatitudeStart", _oEmployeeDataModel.GetLatitudeStart() + "");
                        SharedPreferences.Default().PutString("LatitudeEnd", _oEmployeeDataModel.GetLatitudeEnd() + "");
                        SharedPreferences.Default().PutString("LongitudeStart", _oEmployeeDataModel.GetLongitudeStart() + "");
                        SharedPreferences.Default().PutString("LongitudeEnd", _oEmployeeDataModel.GetLongitudeEnd() + "");
                        SharedPreferences.Default().PutString("HRMDataServiceURLLAN", GetAppConfigHRM().GetHRMDataServiceURL());
                        SharedPreferences.Default().PutString("HRMDataServiceURLWAN", GetAppConfigHRM().GetHRMDataServiceURL());

                        // Caches the response for the offline fallback above; on the offline path
                        // this rewrites the file with the text just read from it.
                        File.WriteAllText(LocalStorageFileURLConst.EmployeeDataFileURL, oReturnResult.GetResult());
                    }
                    KSoap2AsmxWebServiceConnection oSelectAllFromAttendanceMonthWhereCompanyIDAttendanceForAndAttendanceDate = new KSoap2AsmxWebServiceConnection(
                            GetAppConfigHRM().GetHRMDataServiceURL(),
                            "SelectAllFromAttendanceMonthWhereCompanyIDAttendanceForAndAttendanceDate");

                    oSelectAllFromAttendanceMonthWhereCompanyIDAttendanceForAndAttendanceDate.SetIBusyIndicator(oDynamicActivityBase);
                    oSelectAllFromAttendanceMonthWhereCompanyIDAttendanceForAndAttendanceDate.SetBusyIndicatorMessage("Getting Attendance Month\nJust a moment...");

                    oSelectAllFromAttendanceMonthWhereCompanyIDAttendanceForAndAttendanceDate.AddIAsyncResult(new IAsyncResult() {

                        @Override
                        public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                            // if there is any Error then get data from Local
                            if (oReturnResult.GetIsError()) {
                                // Same fallback as the employee call, using the attendance-month
                                // cache file instead.
                                String sXML = File.ReadAllText(LocalStorageFileURLConst.AttendanceMonthDataFileURL);
                                if (File.IsError(sXML) || sXML.startsWith("@")) {
                                    oDynamicActivityBase.ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage() + "", false,false);
                                    return;
                                }
                                oReturnResult.SetResult(sXML);
                                AppDataBase.CurrentBase().SetIsOfflineMode(true);
                            }

                            _oAttendanceMonthDataModel = new AttendanceMonthDataModel();
                            String sRetMsg = _oAttendanceMonthDataModel.FillProperty(oReturnResult.GetResult());

                            if (sRetMsg.equals("Successfull") && _oAttendanceMonthDataModel.getIsPropertyFilled()) {

                                File.WriteAllText(LocalStorageFileURLConst.AttendanceMonthDataFileURL,
                                        oReturnResult.GetResult());
                            } else {
                                // A failed attendance fill disables the activity, but the employee
                                // data, preferences and cache written earlier stay in place.
                                oDynamicActivityBase.ShowErrorDialogAndDisableActivity(sRetMsg, false,false);
                            }
                        }

                    });


                    // AttendanceDate comes from the app's live date; AttendanceFor is fixed to
                    // Employee and CompanyID comes from the freshly filled employee model.
                    oSelectAllFromAttendanceMonthWhereCompanyIDAttendanceForAndAttendanceDate.AddParameter("AttendanceDate", DateTime.ToDateString(AppDataBase.CurrentBase().GetDateTimeInfo().GetLiveDate().getTime()));
                    oSelectAllFromAttendanceMonthWhereCompanyIDAttendanceForAndAttendanceDate.AddParameter("AttendanceFor", "Employee");
                    oSelectAllFromAttendanceMonthWhereCompanyIDAttendanceForAndAttendanceDate.AddParameter("CompanyID", _oEmployeeDataModel.GetCompanyID() + "");
                    oSelectAllFromAttendanceMonthWhereCompanyIDAttendanceForAndAttendanceDate.AddSessionAutoIDParameter(); // SessionAuoiID
                    oSelectAllFromAttendanceMonthWhereCompanyIDAttendanceForAndAttendanceDate.AddUserIDParameter();
                    oSelectAllFromAttendanceMonthWhereCompanyIDAttendanceForAndAttendanceDate.Execute();

                    // Reporting officers get two extra fragments on the home activity; this runs
                    // right after the attendance request starts, without waiting for its result,
                    // and is skipped when no home activity is available.
                    if (_oEmployeeDataModel.GetIsReportingOfficer()) {
                        if (AppDataBase.CurrentBase() != null && AppDataBase.CurrentBase().GetHomeActivity() != null) {
                            ((HomeActivityBase) AppDataBase.CurrentBase().GetHomeActivity()).AddDelayedFragment(new TeamAttendanceFragment(), "Team Attendance");
                            ((HomeActivityBase) AppDataBase.CurrentBase().GetHomeActivity()).AddDelayedFragment(new EmployeeAttendanceSearchFragment(), "All Employee Attendance");
                        }
                    }

                } else {
                    // No preferences are written, no cache is saved and no attendance request is
                    // made when the employee fill fails.
                    oDynamicActivityBase.ShowErrorDialogAndDisableActivity(sRetMsg, false, false);
                }

            }
        });
    }



    public String GetCurrency() {
        return Currency;
    }

    public void SetCurrency(String sCurrency) {
        Currency = sCurrency;
    }


}
