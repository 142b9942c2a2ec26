/*
 * Shows one leave request to an approving officer and sends the officer's approve or reject
 * decision to the HRM web service. The request summary comes either as a serializable intent extra
 * or, when no extra is given, is fetched by the leave request ID stored in a Realm notification
 * row. Web service connections load the request's per-day rows and the same employee's other leave
 * in that date range, and send the status update; all of them except the summary fetch report to
 * the single AsyncCompleted method, which tells them apart by sender. After a successful update
 * the matching notification is removed and, for an approval, each leave day is written to the
 * device calendar before the activity finishes.
 */
package drarorex.after8.hrm.ui.activities;

import android.Manifest;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import it.sephiroth.android.library.widget.HListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.R;
import drarorex.after8.hrm.constants.color.ColorConst;
import drarorex.after8.hrm.datamodel.transactions.LeaveRequestDaysAndSummaryDataModel;
import drarorex.after8.hrm.datamodel.transactions.LeaveRequestDaysDataModel;
import drarorex.after8.hrm.datamodel.transactions.LeaveRequestSummaryDataModel;
import drarorex.after8.hrm.ui.adapters.LeaveDaysAdapter;

import fenreno.DateTime;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.ArrayListExtensions;
import fenreno.extensions.StringExtensions;
import fenreno.inbuiltapps.Calendar;
import fenreno.io.SharedPreferences;
import fenreno.ui.IInformationDialogClickListener;
import fenreno.ui.ToolTipBox;
import fenreno.ui.pages.DynamicDocumentViewer;
import fenreno.ui.realm.RealmInstancesBaseBase;
import fenreno.ui.realm.datatable.NotificationDataTable;

/**
 * Uses members inherited from DynamicDocumentViewer (tooltips, dialogs, the retry list,
 * ShowDocumentViewer), implements IAsyncResult so the connections can report back to this
 * instance, and handles the four clickable views through OnClickListener.
 */
public class LeaveApprovalDetailActivity extends DynamicDocumentViewer implements IAsyncResult, View.OnClickListener {

    /**
     * Leave request ID sent with the days request and used to find the notification row to remove;
     * it stays null when neither the extra nor a notification row supplies one.
     */
    String _sLeaveRequestAutoID;
    /**
     * Leave rows of the same employee in the requested date range, with this request's own rows
     * left out; appended to on each successful range reply and read by position by
     * CustomAdapterForLeavesBetweenPeriod.
     */
    ArrayList<LeaveRequestDaysAndSummaryDataModel> _oALLeaveRequestDaysAndSummaryDataModel;
    /**
     * Per-day rows of this request, filled from the days reply; shown in the horizontal list and
     * used to create one calendar event per day after approval.
     */
    ArrayList<LeaveRequestDaysDataModel> _oALLeaveRequestDaysDataModel;
    /**
     * Summary of the request being decided: taken from the intent extra, or created empty and
     * filled by the summary reply in the notification path.
     */
    LeaveRequestSummaryDataModel _oLeaveRequestSummaryDataModel;

    LeaveDaysAdapter _oLeaveDaysAdapter;

    /**
     * Each connection is kept in a field so AsyncCompleted can tell which call replied by
     * comparing the sender with it.
     */
    KSoap2AsmxWebServiceConnection _oSelectAllFromLeaveRequestDaysAndEmployeeAttendanceWhereLeaveRequestAutoID;
    KSoap2AsmxWebServiceConnection _oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween;
    KSoap2AsmxWebServiceConnection _oSelectAllFromLeaveRequestSummaryWhereLeaveRequestAutoID;
    /**
     * Built once in onCreate and shared by Approve and Reject.
     */
    KSoap2AsmxWebServiceConnection _oUpdateLeaveRequestApprovalForApprovalStatus;
    /**
     * Set by Approve and cleared by Reject; a successful update reply reads it to decide whether
     * calendar events are written.
     */
    boolean _bWriteOnGoogleCalendar = false;

    /**
     * Intent extra keys read by this activity; LeaveApprovalDataModel carries a serialized
     * LeaveRequestSummaryDataModel.
     */
    public class IntentParameterConst {
        public static final String LeaveApprovalDataModel = "LeaveApprovalDataModel";
    }

    private TextView _oTvNoLeaveApproval;
    private TextView _oTvApplicantName;
    private TextView _oTvLeave;
    private TextView _oTvAttachedDocument;
    private TextView _oTvApplicantOptionalRemark;
    private EditText _oEdtOfficerOptionalRemark;
    private Button _oBtnApprove;
    private Button _oBtnReject;
    private Button _oBtnTeamCalendar;
    private HListView _oHLVForLeaveDays;
    private ListView _oListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those calls return null.
        setContentView(R.layout.leave_approval_detail_layout);

        // Icon drawables are stored in the inherited fields for the cancel, refresh and comment
        // icons.
        this._iResourceIdForCancelDrawable = R.drawable.cancel_round_white_24dp;
        this._iResourceIdForRefreshDrawable = R.drawable.refresh_black_36dp;
        this._iResourceIdForCommentDrawable = R.drawable.comment_black_36dp;

        // The keyboard stays hidden when the screen opens, even though the officer remark field is
        // on it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        _oTvNoLeaveApproval = (TextView) findViewById(R.id.LAD_Tv_LblNoLeaveApplied);
        _oTvApplicantName = (TextView) findViewById(R.id.LAD_TV_ApplicantName);
        _oTvLeave = (TextView) findViewById(R.id.LAD_TV_Leave);
        _oTvAttachedDocument = (TextView) findViewById(R.id.LAD_Tv_AttachDocument);
        _oHLVForLeaveDays = (HListView) findViewById(R.id.hListView);
        _oTvApplicantOptionalRemark = (TextView) findViewById(R.id.LAD_Tv_ApplicantOptRemark);
        _oEdtOfficerOptionalRemark = (EditText) findViewById(R.id.LAD_ET_OptRemark);
        _oBtnApprove = (Button) findViewById(R.id.LAD_Btn_Approve);
        _oBtnReject = (Button) findViewById(R.id.LAD_Btn_Reject);
        _oBtnTeamCalendar= (Button)findViewById(R.id.LAD_Btn_TeamCalendar);

        _oListView = (ListView) findViewById(R.id.LeaveApprovalListView);


        // The activity handles all four clicks itself; onClick tells them apart by view ID.
        _oTvAttachedDocument.setOnClickListener(this);
        _oBtnApprove.setOnClickListener(this);
        _oBtnReject.setOnClickListener(this);
        _oBtnTeamCalendar.setOnClickListener(this);


        // Both lists exist before any request starts, because the replies write into them and the
        // adapters read from them.
        _oALLeaveRequestDaysAndSummaryDataModel = new ArrayList<>();
        _oALLeaveRequestDaysDataModel = new ArrayList<>();

        try {
            // A missing extra gives null and leads to the notification path; an extra of another
            // type throws and is caught below.
            _oLeaveRequestSummaryDataModel = (LeaveRequestSummaryDataModel) getIntent().getSerializableExtra(IntentParameterConst.LeaveApprovalDataModel);

            if (_oLeaveRequestSummaryDataModel != null) {
                _sLeaveRequestAutoID = _oLeaveRequestSummaryDataModel.GetLeaveRequestAutoID();
                // With the summary already in hand, the header is filled and the range request is
                // sent at once.
                getLeaveApprovalDetail();
            }
            else if (SharedPreferences.Default().Contains("NotificationClickNotificationID")) {
                // Notification path: the ID is read from the default shared preferences and all
                // three click keys are removed straight away, so a later opening without an extra
                // does not reuse them.
                int iNotificationID = SharedPreferences.Default().GetInteger("NotificationClickNotificationID");
                SharedPreferences.Default().RemoveIfExist("NotificationClickNotificationID");
                SharedPreferences.Default().RemoveIfExist("NotificationClickReferenceID");
                SharedPreferences.Default().RemoveIfExist("NotificationClickReferenceName");

                // An ID of 0 counts as no notification and closes the screen.
                if (iNotificationID == 0) {
                    finish();
                    return;
                }

                // The Realm row with this NotificationID supplies the leave request ID as its
                // ReferenceID; if no row is found the ID stays unset and the check below closes
                // the screen.
                NotificationDataTable oNotificationDataTable = RealmInstancesBaseBase.GetBaseBaseRealm().where(NotificationDataTable.class).equalTo("NotificationID", iNotificationID).findFirst();
                if (oNotificationDataTable != null) {
                    this._sLeaveRequestAutoID = oNotificationDataTable.GetReferenceID();
                }

                // A null, blank or null-word ID closes the screen before any request is sent.
                if (StringExtensions.IsNullWhiteSpaceOrNullWord(_sLeaveRequestAutoID)) {
                    finish();
                    return;
                }

                // An empty model is created here and filled by the summary reply below.
                _oLeaveRequestSummaryDataModel = new LeaveRequestSummaryDataModel();

                //Get Detail of Leave Summary to Show in Approval Activity for UI
                _oSelectAllFromLeaveRequestSummaryWhereLeaveRequestAutoID = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromLeaveRequestSummaryWhereLeaveRequestAutoID");
                // This reply has its own listener instead of AsyncCompleted. On error the
                // connection is added to the inherited retry list and the disabling error dialog
                // is shown. Only a FillProperty result equal to Successfull, compared
                // case-sensitively unlike the other checks, goes on to fill the header and send
                // the range request.
                _oSelectAllFromLeaveRequestSummaryWhereLeaveRequestAutoID.AddIAsyncResult(new IAsyncResult() {
                    @Override
                    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                        if (oReturnResult.GetIsError()) {
                            _oALRetryAsyncDataProvider.add(_oSelectAllFromLeaveRequestSummaryWhereLeaveRequestAutoID);
                            ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
                        } else if (_oLeaveRequestSummaryDataModel.FillProperty(oReturnResult.GetResult()).equals("Successfull")) {
                            getLeaveApprovalDetail();
                        }
                    }
                });
                _oSelectAllFromLeaveRequestSummaryWhereLeaveRequestAutoID.SetIBusyIndicator(this);
                _oSelectAllFromLeaveRequestSummaryWhereLeaveRequestAutoID.SetBusyIndicatorMessage("Getting Leave Summary Data");
                _oSelectAllFromLeaveRequestSummaryWhereLeaveRequestAutoID.AddParameter("LeaveRequestAutoID", _sLeaveRequestAutoID);
                // The session and user ID parameters are added to every call made in this class.
                _oSelectAllFromLeaveRequestSummaryWhereLeaveRequestAutoID.AddSessionAutoIDParameter();
                _oSelectAllFromLeaveRequestSummaryWhereLeaveRequestAutoID.AddUserIDParameter();
                // The days request below is started right after this one, without waiting for the
                // summary reply.
                _oSelectAllFromLeaveRequestSummaryWhereLeaveRequestAutoID.Execute();

            }
        } catch (Exception e) {
            // A failure while reading the extra or starting the summary call shows only a tooltip,
            // and the days request below still runs.
            e.printStackTrace();
            ToolTipBox.ShowErrorToolTip(e.getMessage(), null);
        }

        //Get Detail of Leave Days
        _oSelectAllFromLeaveRequestDaysAndEmployeeAttendanceWhereLeaveRequestAutoID = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromLeaveRequestDaysAndEmployeeAttendanceWhereLeaveRequestAutoID");
        _oSelectAllFromLeaveRequestDaysAndEmployeeAttendanceWhereLeaveRequestAutoID.AddIAsyncResult(this);
        _oSelectAllFromLeaveRequestDaysAndEmployeeAttendanceWhereLeaveRequestAutoID.SetIBusyIndicator(this);
        _oSelectAllFromLeaveRequestDaysAndEmployeeAttendanceWhereLeaveRequestAutoID.SetBusyIndicatorMessage("Getting Leaves Days");
        _oSelectAllFromLeaveRequestDaysAndEmployeeAttendanceWhereLeaveRequestAutoID.AddParameter("LeaveRequestAutoID", _sLeaveRequestAutoID);
        _oSelectAllFromLeaveRequestDaysAndEmployeeAttendanceWhereLeaveRequestAutoID.AddSessionAutoIDParameter();
        _oSelectAllFromLeaveRequestDaysAndEmployeeAttendanceWhereLeaveRequestAutoID.AddUserIDParameter();
        _oSelectAllFromLeaveRequestDaysAndEmployeeAttendanceWhereLeaveRequestAutoID.Execute();

        // Only prepared here; its parameters are added when Approve or Reject is clicked.
        _oUpdateLeaveRequestApprovalForApprovalStatus = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "UpdateLeaveRequestApprovalForApprovalStatus");
        _oUpdateLeaveRequestApprovalForApprovalStatus.AddIAsyncResult(this);
        _oUpdateLeaveRequestApprovalForApprovalStatus.SetIBusyIndicator(this);
        _oUpdateLeaveRequestApprovalForApprovalStatus.SetBusyIndicatorMessage("Updating status for Leave Request");


    }

    /**
     * Fills the header from the summary model, then asks the service for the same employee's other
     * leave rows between the request's from and to dates.
     */
    private void getLeaveApprovalDetail()
    {
        if (_oLeaveRequestSummaryDataModel != null) {
            _oTvApplicantName.setText(StringExtensions.ConvertToEmptyIfNullOrNullWord(_oLeaveRequestSummaryDataModel.GetRequestEmployeeName()));
            // Example: 2 leave days of type Casual shows 2 Days Casual Leave, while 0 days shows
            // Casual Leave.
            if (_oLeaveRequestSummaryDataModel.GetLeaveDays() > 0) {
                _oTvLeave.setText(_oLeaveRequestSummaryDataModel.GetLeaveDays() + " Days " + _oLeaveRequestSummaryDataModel.GetLeaveType() + " Leave");
            }
            else {
                _oTvLeave.setText(_oLeaveRequestSummaryDataModel.GetLeaveType() + " Leave");
            }
            // A remark is appended only when its trimmed length is over 1: type T with remark OK
            // shows T , OK, while a one-letter remark shows T alone. A null remark leaves the
            // field as it is.
            if (_oLeaveRequestSummaryDataModel.GetRequestRemark() != null) {
                if (_oLeaveRequestSummaryDataModel.GetRequestRemark().trim().length() > 1) {
                    _oTvApplicantOptionalRemark.setText(_oLeaveRequestSummaryDataModel.GetRequestType() + " , " + _oLeaveRequestSummaryDataModel.GetRequestRemark());
                } else {
                    _oTvApplicantOptionalRemark.setText(_oLeaveRequestSummaryDataModel.GetRequestType());
                }
            }

            // The attached document link is made visible only for Sick leave of 3 or more days;
            // this code never hides it.
            if (_oLeaveRequestSummaryDataModel.GetLeaveType().equalsIgnoreCase("Sick") && _oLeaveRequestSummaryDataModel.GetLeaveDays() >= 3) {
                _oTvAttachedDocument.setVisibility(View.VISIBLE);
            }
        }
        try {
            _oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween");
            _oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween.AddIAsyncResult(this);
            _oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween.SetIBusyIndicator(this);
            _oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween.SetBusyIndicatorMessage("Getting Another Leave Requests Between Days");
            //Get another leave application between leave applied between Days
            _oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween.AddParameter("RequestEmployeeID", _oLeaveRequestSummaryDataModel.GetRequestEmployeeID());
            // Each bound is added only when its date is not the shared DateTime.Empty instance,
            // compared by reference. A missing bound is left out of the call. The from date goes
            // through DatePlusTime24Start and the to date through DatePlusTime24End, both in
            // dd-MMM-yyyy form.
            if(_oLeaveRequestSummaryDataModel.GetRequestFromDateTime() != fenreno.DateTime.Empty) {
                _oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween.AddParameter("LeaveDateFrom", StringExtensions.DatePlusTime24Start(_oLeaveRequestSummaryDataModel.GetRequestFromDateTime().Format("dd-MMM-yyyy")));
            }
            if(_oLeaveRequestSummaryDataModel.GetRequestToDateTime() != fenreno.DateTime.Empty) {
                _oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween.AddParameter("LeaveDateTo", StringExtensions.DatePlusTime24End(_oLeaveRequestSummaryDataModel.GetRequestToDateTime().Format("dd-MMM-yyyy")));
            }
            _oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween.AddSessionAutoIDParameter();
            _oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween.AddUserIDParameter();
            _oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween.Execute();

        } catch (Exception e) {
            // Any failure while building or starting this request shows an information tooltip,
            // not an error dialog.
            ShowInformationToolTip(e.getMessage(), null);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles replies from the days, update and range connections, chosen by comparing the sender
     * with each field. In every branch an error adds that connection to the retry list and shows
     * the disabling error dialog.
     */
    @Override
    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
        if (oSender.equals(_oSelectAllFromLeaveRequestDaysAndEmployeeAttendanceWhereLeaveRequestAutoID)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectAllFromLeaveRequestDaysAndEmployeeAttendanceWhereLeaveRequestAutoID);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
            } else {
                // FromXML fills _oALLeaveRequestDaysDataModel and returns a status text. Only
                // Successfull, in any case, binds the adapter; any other status leaves the strip
                // empty with no message.
                String sReturnMessage = ArrayListExtensions.FromXML(_oALLeaveRequestDaysDataModel, LeaveRequestDaysDataModel.class, oReturnResult.GetResult(), false);
                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    try {
                        // The adapter is given the same list that the calendar code later loops
                        // over.
                        _oLeaveDaysAdapter = new LeaveDaysAdapter(_oALLeaveRequestDaysDataModel, this);
                        _oHLVForLeaveDays.setAdapter(_oLeaveDaysAdapter);
                    }
                    catch (Exception e1) {
                        ShowErrorToolTip(e1.getMessage(),null);
                    }

                }

            }
        }

        else if (oSender.equals(_oUpdateLeaveRequestApprovalForApprovalStatus)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oUpdateLeaveRequestApprovalForApprovalStatus);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
            }
            else if (oReturnResult.GetResult().equalsIgnoreCase("Successfull")) {
                // The notification is removed before the dialog, so it is gone whether or not
                // calendar events follow.
                removeNotificationFromScreenAndDB();
                ShowInformationDialog("Information", oReturnResult.GetResult(), null);
                if (_bWriteOnGoogleCalendar) {
                    // Without WRITE_CALENDAR the permission is requested with code 123, and
                    // onRequestPermissionsResult writes the events and finishes. With the
                    // permission granted, events are inserted here directly.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_CALENDAR}, 123);

                    } else {

                        // One event per leave day; a failure on one day shows a tooltip and the
                        // loop goes on to the next day.
                        for (LeaveRequestDaysDataModel oModel : _oALLeaveRequestDaysDataModel) {

                            try {
                                // Events are inserted straight into the calendar provider's events
                                // table, not through the Calendar helper used in
                                // onRequestPermissionsResult.
                                String uriString = "content://com.android.calendar/events";
                                // SimpleDateFormat "HH" is the 0 to 23 hour field, so the
                                // 24-hour time from GetTimeFrom and GetTimeTo is read as
                                // written. DTSTART and DTEND are both taken from the
                                // same leave date, so an end time before the start time gives an
                                // event that ends before it begins.
                                long lFrom = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").parse(oModel.GetLeaveDate().Format("dd-MM-yyyy") + " " + oModel.GetTimeFrom().Format("HH:mm", true) + ":00").getTime();
                                // Both strings are parsed in the device's default time zone, the
                                // same zone stored as EVENT_TIMEZONE. Example: TimeTo 17:00 on
                                // leave date D gives D 17:00:00 as epoch milliseconds.
                                long lTo = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").parse(oModel.GetLeaveDate().Format("dd-MM-yyyy") + " " + oModel.GetTimeTo().Format("HH:mm", true) + ":00").getTime();

                                ContentValues _oEventValues = new ContentValues();
                                // The calendar ID is fixed at 1 here, whereas the other path looks
                                // the calendar up by the employee's email.
                                _oEventValues.put(CalendarContract.Events.CALENDAR_ID, 1);
                                // The title uses the applicant name as shown in the header.
                                _oEventValues.put(CalendarContract.Events.TITLE, _oTvApplicantName.getText().toString() + " On Leave");
                                _oEventValues.put(CalendarContract.Events.DESCRIPTION, oModel.GetLeaveType());
                                // ALL_DAY 0 makes a timed event bounded by DTSTART and DTEND.
                                _oEventValues.put(CalendarContract.Events.ALL_DAY, 0);
                                _oEventValues.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
                                _oEventValues.put(CalendarContract.Events.DTSTART, lFrom);
                                _oEventValues.put(CalendarContract.Events.DTEND, lTo);

                                getApplicationContext().getContentResolver().insert(Uri.parse(uriString), _oEventValues);
                                // A tooltip is shown after each inserted day, not once for the
                                // whole loop.
                                ShowInformationToolTip("Calendar Updated", null);
                            } catch (Exception e1) {
                                ShowErrorToolTip(e1.getMessage(), null);
                            }
                        }
                        // The screen closes after the loop, even if some inserts failed.
                        finish();
                    }

                } else {
                    // A successful reply with the flag cleared closes the screen right after the
                    // dialog is shown.
                    finish();
                }
            }else if (oReturnResult.GetResult().equalsIgnoreCase("@Leave Approval Already Done, Close App And Start Again")) {
                // The request was already decided; the notification is still cleared, and the
                // screen closes only when OK is pressed.
                removeNotificationFromScreenAndDB();
                ShowInformationDialog("Information", oReturnResult.GetResult(), new IInformationDialogClickListener() {
                    @Override
                    public void OnOkClick() {
                        finish();
                    }
                });
            }
            else {
                // Any other reply shows its message as an error tooltip and leaves the screen open
                // for another try.
                ShowErrorToolTip(oReturnResult.GetMessage(),null);
            }
        }
        else if (oSender.equals(_oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween)) {
            if (oReturnResult.GetIsError()) {
                _oALRetryAsyncDataProvider.add(_oSelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween);
                ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, false);
            }
            else {
                // The reply is parsed into a temporary list so this request's own rows can be
                // dropped before they reach the adapter list.
                ArrayList<LeaveRequestDaysAndSummaryDataModel> oLstTemp = new ArrayList<>();
                String sReturnMessage = ArrayListExtensions.FromXML(oLstTemp, LeaveRequestDaysAndSummaryDataModel.class, oReturnResult.GetResult(), false);
                if (sReturnMessage.equalsIgnoreCase("Successfull")) {
                    for(LeaveRequestDaysAndSummaryDataModel oModel : oLstTemp) {
                        // Example: if the range holds three rows of this request and one row of
                        // request B, only B's row is kept. The list is appended to and never
                        // cleared here.
                        if(!oModel.GetLeaveRequestAutoID().equals(_oLeaveRequestSummaryDataModel.GetLeaveRequestAutoID())) {
                            _oALLeaveRequestDaysAndSummaryDataModel.add(oModel);
                        }
                    }
                    // An empty filtered list shows the no-leave label, while a parse status other
                    // than Successfull hides it.
                    if(_oALLeaveRequestDaysAndSummaryDataModel.size() > 0) {
                        // The adapter reads the outer list directly, so it is set only once that
                        // list has rows.
                        CustomAdapterForLeavesBetweenPeriod oAdapter = new CustomAdapterForLeavesBetweenPeriod(this);
                        _oListView.setAdapter(oAdapter);
                        _oTvNoLeaveApproval.setVisibility(View.GONE);
                    }
                    else {
                        _oTvNoLeaveApproval.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    _oTvNoLeaveApproval.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Finds the notification row whose ReferenceName is LeaveRequestAutoID and whose ReferenceID
     * is this request, deletes it, and cancels the shown notification with the same ID. When no
     * row matches, nothing happens.
     */
    private void removeNotificationFromScreenAndDB() {
        NotificationDataTable oNotificationDataTable = RealmInstancesBaseBase.GetBaseBaseRealm().where(NotificationDataTable.class).equalTo("ReferenceID", this._sLeaveRequestAutoID).equalTo("ReferenceName", "LeaveRequestAutoID").findFirst();

        if (oNotificationDataTable != null) {
            // The ID is read before the delete because a Realm object can no longer be read once
            // it is deleted.
            int iNotificationID = oNotificationDataTable.GetNotificationID();
            // Realm only allows writes inside a transaction, so the delete sits between begin and
            // commit.
            RealmInstancesBaseBase.GetBaseBaseRealm().beginTransaction();
            oNotificationDataTable.deleteFromRealm();
            RealmInstancesBaseBase.GetBaseBaseRealm().commitTransaction();
            NotificationManager oNotificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            oNotificationManager.cancel(iNotificationID);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 123: {
                // An empty grantResults array, as when the request is interrupted, counts as
                // denied. Both outcomes finish the screen.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    for (LeaveRequestDaysDataModel oModel : _oALLeaveRequestDaysDataModel) {
                        // The calendar is looked up for every day by the logged-in employee's
                        // email with type LOCAL. A result of -1 or less shows an error and stops
                        // the loop, so no later days are tried.
                        long lCalendarID = Calendar.GetCalendarID(this, AppDataHRM.Current().GetEmployeeDataModel().GetEmailID(), "LOCAL");
                        if (lCalendarID <= -1) {
                            ShowErrorToolTip("Calendar Not Registered In Mobile For " + AppDataHRM.Current().GetEmployeeDataModel().GetEmailID(), null);
                            break;
                        }
                        // Start and end are the leave date's milliseconds plus each time's
                        // GetTimeInMilliseconds. Example: if that returns 32400000 for TimeFrom,
                        // the start is the leave date plus 9 hours. The helper's return text is
                        // shown for each day.
                        String sReturnMessage = Calendar.AddEvent(this, lCalendarID, _oTvApplicantName.getText().toString() + " On Leave", oModel.GetLeaveType(), oModel.GetLeaveDate().getTime() + oModel.GetTimeFrom().GetTimeInMilliseconds(), oModel.GetLeaveDate().getTime() + oModel.GetTimeTo().GetTimeInMilliseconds());
                        ShowInformationToolTip(sReturnMessage, null);
                    }
                    finish();
                } else {
                    ShowInformationToolTip("Permission Denied for write calendar, Unable to Update Calendar ", null);
                    finish();
                }
                return;
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.LAD_Tv_AttachDocument:

                // Opens the base viewer on the request's folder: the configured leave document
                // directory, a slash and the request ID, with the configured FTP and HTTP
                // settings.
                ShowDocumentViewer(
                        AppDataHRM.GetAppConfigHRM().GetFTPHRMHostAddress(),
                        AppDataHRM.GetAppConfigHRM().GetFTPHRMPort(),
                        AppDataHRM.GetAppConfigHRM().GetFTPHRMUsername(),
                        AppDataHRM.GetAppConfigHRM().GetFTPHRMPassword(),
                        AppDataHRM.GetAppConfigHRM().GetFTPHRMLeaveGenuinityDocumentDirectory() + "/" + _oLeaveRequestSummaryDataModel.GetLeaveRequestAutoID(),
                        AppDataHRM.GetAppConfigHRM().GetHTTPHRMURLAddress());
                break;

            case R.id.LAD_Btn_Approve:
                // Parameters are cleared first because the same connection serves both buttons and
                // repeated clicks.
                _oUpdateLeaveRequestApprovalForApprovalStatus.ClearParameter();
                _oUpdateLeaveRequestApprovalForApprovalStatus.AddParameter("LeaveRequestAutoID", _oLeaveRequestSummaryDataModel.GetLeaveRequestAutoID());
                _oUpdateLeaveRequestApprovalForApprovalStatus.AddParameter("ApprovalEmployeeID", AppDataHRM.Current().GetEmployeeDataModel().GetEmployeeID());
                _oUpdateLeaveRequestApprovalForApprovalStatus.AddParameter("ApprovalRemark", _oEdtOfficerOptionalRemark.getText().toString());
                // Approve and Reject send the same parameters except ApprovalStatus, which is
                // Approved or Rejected; RowsAffecting is 2 for both.
                _oUpdateLeaveRequestApprovalForApprovalStatus.AddParameter("ApprovalStatus", "Approved");
                _oUpdateLeaveRequestApprovalForApprovalStatus.AddParameter("RowsAffecting", "2");
                _oUpdateLeaveRequestApprovalForApprovalStatus.AddSessionAutoIDParameter();
                _oUpdateLeaveRequestApprovalForApprovalStatus.AddUserIDParameter();
                _oUpdateLeaveRequestApprovalForApprovalStatus.Execute();
                // The flag is set after Execute, so the write to the calendar depends on Execute
                // returning before the reply is delivered. Reject clears it, so a Reject that
                // follows an Approve on the same screen writes no calendar events.
                _bWriteOnGoogleCalendar = true;

                break;

            case R.id.LAD_Btn_Reject:
                _oUpdateLeaveRequestApprovalForApprovalStatus.ClearParameter();
                _oUpdateLeaveRequestApprovalForApprovalStatus.AddParameter("LeaveRequestAutoID", _oLeaveRequestSummaryDataModel.GetLeaveRequestAutoID());
                _oUpdateLeaveRequestApprovalForApprovalStatus.AddParameter("ApprovalEmployeeID", AppDataHRM.Current().GetEmployeeDataModel().GetEmployeeID());
                _oUpdateLeaveRequestApprovalForApprovalStatus.AddParameter("ApprovalRemark", _oEdtOfficerOptionalRemark.getText().toString());
                _oUpdateLeaveRequestApprovalForApprovalStatus.AddParameter("ApprovalStatus", "Rejected");
                _bWriteOnGoogleCalendar = false;
                _oUpdateLeaveRequestApprovalForApprovalStatus.AddParameter("RowsAffecting", "2");
                _oUpdateLeaveRequestApprovalForApprovalStatus.AddSessionAutoIDParameter();
                _oUpdateLeaveRequestApprovalForApprovalStatus.AddUserIDParameter();
                _oUpdateLeaveRequestApprovalForApprovalStatus.Execute();

                break;
            case R.id.LAD_Btn_TeamCalendar:
                Intent iTeamCal= new Intent(this,TeamLeaveStatusActivity.class);
                // Opens the team view only when both dates are not DateTime.Empty, passing each as
                // dd-MMM-yyyy text under FromDate and ToDate; otherwise an Invalid Date tooltip is
                // shown.
                if(_oLeaveRequestSummaryDataModel.GetRequestFromDateTime() != fenreno.DateTime.Empty && _oLeaveRequestSummaryDataModel.GetRequestToDateTime() != fenreno.DateTime.Empty) {
                    iTeamCal.putExtra("FromDate", _oLeaveRequestSummaryDataModel.GetRequestFromDateTime().Format("dd-MMM-yyyy"));
                    iTeamCal.putExtra("ToDate", _oLeaveRequestSummaryDataModel.GetRequestToDateTime().Format("dd-MMM-yyyy"));
                    startActivity(iTeamCal);
                }
                else
                {
                    ShowInformationToolTip("Invalid Date", null);
                }
                break;

        }
    }

    /**
     * List adapter for the employee's other leave rows in the range. As an inner class it reads
     * the enclosing activity's _oALLeaveRequestDaysAndSummaryDataModel by position, and its row
     * count is that list's size.
     */
    public class CustomAdapterForLeavesBetweenPeriod extends BaseAdapter {
        Context _oContext;
        /**
         * These fields hold only the views of the most recently bound row; each getView call
         * overwrites them.
         */
        TextView _oTvDate;
        TextView _oTvLeave;
        TextView _oTvFromTime;
        TextView _oTvToTime;
        TextView _oTvStandardRemark;
        TextView _oTvApprovalStatus;

        public CustomAdapterForLeavesBetweenPeriod(Context context) {
            _oContext = context;
        }

        @Override
        public int getCount() {
            return _oALLeaveRequestDaysAndSummaryDataModel.size();
        }

        @Override
        public Object getItem(int position) {
            // getView reads rows from the outer list by position, not through getItem.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View oView = convertView;
            // A recycled row view is reused as it is; only a null convertView inflates a new one,
            // with no parent attached.
            if (oView == null) {
                oView = LayoutInflater.from(_oContext).inflate(R.layout.leave_approval_detail_control, null);
            }

            _oTvDate = (TextView) oView.findViewById(R.id.LeaveApprovalDetailCard_Tv_Date);
            _oTvLeave = (TextView) oView.findViewById(R.id.LeaveApprovalDetailCard_Tv_LeaveType);
            _oTvFromTime = (TextView) oView.findViewById(R.id.LeaveApprovalDetailCard_Tv_TimeFrom);
            _oTvToTime = (TextView) oView.findViewById(R.id.LeaveApprovalDetailCard_Tv_TimeTo);
            _oTvStandardRemark = (TextView) oView.findViewById(R.id.LeaveApprovalDetailCard_Tv_Remark);
            _oTvApprovalStatus = (TextView) oView.findViewById(R.id.LeaveApprovalDetailCard_Tv_Status);


            // A date formatting failure shows a tooltip, and the rest of the row is still bound.
            try {
                _oTvDate.setText(_oALLeaveRequestDaysAndSummaryDataModel.get(position).GetLeaveDate().Format("dd-MMM"));
            } catch (Exception e) {
                ShowErrorToolTip(e.getMessage(), null);
            }
            _oTvLeave.setText(_oALLeaveRequestDaysAndSummaryDataModel.get(position).GetLeaveType());
            // Times here use "HH", the 0 to 23 hour field, as is also used when the calendar
            // event is built.
            _oTvFromTime.setText(_oALLeaveRequestDaysAndSummaryDataModel.get(position).GetTimeFrom().Format("HH:mm", true));
            _oTvToTime.setText(_oALLeaveRequestDaysAndSummaryDataModel.get(position).GetTimeTo().Format("HH:mm", true));
            _oTvStandardRemark.setText(_oALLeaveRequestDaysAndSummaryDataModel.get(position).GetRequestType());
            _oTvApprovalStatus.setText(_oALLeaveRequestDaysAndSummaryDataModel.get(position).GetFinalApprovalStatus());
            LinearLayout _oRootLinearLayout = (LinearLayout) oView.findViewById(R.id.LeaveApprovalDetailCard_MainLayout);

            // Rows alternate colors: odd positions get AlternateColor1, and even positions,
            // including 0, get AlternateColor2.
            _oRootLinearLayout.setBackgroundColor(position % 2 == 1 ? ColorConst.AlternateColor1 : ColorConst.AlternateColor2);


            return oView;
        }
    }

}
