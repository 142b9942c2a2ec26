/*
 * Drives an Android screen where an employee builds and submits one leave request. onCreate starts
 * several SOAP calls: leave policies, working shifts for variable-shift staff, reporting officers,
 * and the leave type and request type lists. AsyncCompleted routes each reply by comparing the
 * sender with the stored connection, and a successful leave type reply starts the leave balance
 * fetch. Picking a leave type looks up its policy and balance and decides which input rows are
 * visible. Picking a start date fetches company off days for the next 30 days, and that reply runs
 * generateLeaveRequestDaysList, which expands the day count into per-day rows with types, times
 * and fallback types. Save validates the form and sends the rows as XML with approver IDs; when
 * the policy needs a genuinity document, it then stores FTP upload details under the returned
 * request ID.
 */
package drarorex.after8.hrm.ui.activities;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import it.sephiroth.android.library.widget.HListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.Queue;

import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.R;
import drarorex.after8.hrm.constants.color.ColorConst;
import drarorex.after8.hrm.constants.color.LeaveColorConst;
import drarorex.after8.hrm.datamodel.masters.EmployeeDataModel;
import drarorex.after8.hrm.datamodel.masters.LeavePolicySummaryDataModel;
import drarorex.after8.hrm.datamodel.masters.WorkingShiftDataModel;
import drarorex.after8.hrm.datamodel.reports.OffTypeAndOffDayDataModel;
import drarorex.after8.hrm.datamodel.transactions.LeaveBalanceDataModel;
import drarorex.after8.hrm.datamodel.transactions.LeaveRequestDaysDataModel;
import drarorex.after8.hrm.ui.adapters.LeaveDaysAdapter;
import drarorex.after8.hrm.ui.controls.LeaveDayBox;

import fenreno.AppDataBase;
import fenreno.DateTime;
import fenreno.TimeSpan;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.datamodel.AttachmentDataModel;
import fenreno.extensions.ArrayListExtensions;
import fenreno.extensions.StringExtensions;
import fenreno.generic.ui.activities.DocumentAttachmentActivity;
import fenreno.io.SharedPreferences;
import fenreno.objectfactory.XMLFactory;
import fenreno.ui.pages.DynamicPortraitActivity;

/**
 * Implements IAsyncResult so every web service connection reports back through AsyncCompleted. It
 * also implements OnClickListener, so the plus, minus, save and cancel buttons and the date and
 * time edit boxes all share onClick, which tells them apart by view ID.
 */
public class LeaveRequestActivity extends DynamicPortraitActivity implements IAsyncResult, android.view.View.OnClickListener
{
  /**
   * The leave-from box is filled by the date picker and is not typed into, and its text watcher
   * drives regeneration. The leave-days box only displays _dLeaveDays. The remark box is sent as
   * RequestRemark.
   */
  EditText _oEdtLeaveFrom, _oEdtLeaveDays, _oEdtLeaveRemark;

  /**
   * Time pickers fill these boxes with unpadded "hour:minute" text, and the code treats an empty
   * box as meaning no time has been chosen yet.
   */
  EditText _oEdtTimeFrom, _oEdtTimeTo;
  /**
   * Shown for half-day choices, where the selected radio button decides whether the first
   * generated day is the first half or the second half.
   */
  RadioGroup _oRGFirstHalfSecondHalf;
  RadioButton _oRdbFirstHalf, _oRdbSecondHalf;
  CheckBox _oChkHalfDay;
  /**
   * Plus and minus change _dLeaveDays in policy-sized steps, and each change rebuilds the day
   * rows.
   */
  Button _oBtnSave, _oBtnCancel, _oBtnMinus, _oBtnPlus;
  LinearLayout _oLinearLayoutGenuinityDocument;
  /**
   * These rows' visibility acts as state: generateLeaveRequestDaysList reads whether the time,
   * checkbox or radio row is visible to decide how the first day is split. A visibility change is
   * therefore a behaviour change, not only a layout change.
   */
  LinearLayout _oLayoutTotalDays, _oLayoutFromToTime, _oLayoutCheckbox, _oLayoutRadioGroup, _oLayoutWorkingShift;
  /**
   * For the leave type, request type and both approval officer spinners, position 0 is a
   * placeholder, and validation and the listeners treat it as nothing chosen.
   */
  Spinner _oSpnLeaveType, _oSpnRequestType, _oSpnApprovalOfficer1, _oSpnApprovalOfficer2, _oSpnShiftNames;
  TextView _oTVDocumentStatus, _oTvLeaveBalance;
  ImageView _oImgViewAttachment;

  /**
   * Filled from the JSON list stored in default preferences under "AttachmentDataModelList", and
   * stays null until that key has been read once.
   */
  ArrayList<AttachmentDataModel> _oALAttachmentDataModel;

  /**
   * Leave balances for the employee. During generation each day's deduction is added to
   * LocalApplied and GetNetBalance is then checked against zero, so LocalApplied works as a
   * scratch tally that clearLocalApplied resets.
   */
  ArrayList<LeaveBalanceDataModel> _oALLeaveBalanceDataModel;
  /**
   * The rows of the request being built. The same list instance is handed to _oCAForLeaveDays, so
   * clearing or filling it and then re-setting the adapter refreshes the horizontal list.
   */
  ArrayList<LeaveRequestDaysDataModel> _oALLeaveRequestDaysDataModel;
  /**
   * Spinner position p in either approval spinner maps to index p - 1 here, because the names list
   * starts with a "Select" entry.
   */
  ArrayList<EmployeeDataModel> _oALReportingOfficersDataModel;
  ArrayList<LeavePolicySummaryDataModel> _oALLeavePolicySummaryDataModel;
  ArrayList<WorkingShiftDataModel> _oALWorkingShiftDataModel;
  ArrayList<LeaveDayBox> _oALLeaveDayBox;
  ArrayList<OffTypeAndOffDayDataModel> _oALOffTypeAndOffDayDataModel;
  /**
   * Filled from the service replies, and each one backs a spinner directly, so a spinner position
   * indexes the same list. Save relies on this when it reads the request type by position.
   */
  ArrayList<String> _oALRequestType, _oALLeaveType, _oALApprovalOfficerNames;

  /**
   * Horizontal list that shows the generated day rows; its adapter is detached while rows are
   * rebuilt and reattached on success.
   */
  HListView _oHLVLeaveDays;

  /**
   * Each connection is kept in a field so AsyncCompleted can identify a reply by comparing the
   * sender with these objects.
   */
  KSoap2AsmxWebServiceConnection _oSelectAllFromLeaveBalanceWhereEmployeeID;
  KSoap2AsmxWebServiceConnection _oSelectFewFromEmployeeWhereIsReportingOfficerIsTrue;
  KSoap2AsmxWebServiceConnection _oSelectValueForLeaveType;
  KSoap2AsmxWebServiceConnection _oSelectValueForRequestType;
  KSoap2AsmxWebServiceConnection _oInsertLeaveRequestSummaryDaysAndApproval1;
  /**
   * Policy summaries for the employee; the reply only fills _oALLeavePolicySummaryDataModel, which
   * leave type selection and generation search later.
   */
  KSoap2AsmxWebServiceConnection __oSelectAllFromLeaveRequestPolicySummaryWhereLeavePolicyForIsEmployeeAndPolicyIsRunning;
  KSoap2AsmxWebServiceConnection _oSelectAllFromWorkingShiftWhereNonDeleted;
  /**
   * Created once in onCreate; the date picker clears and refills its parameters for each chosen
   * start date before running it again.
   */
  KSoap2AsmxWebServiceConnection _oSelectFewFromCompanyOffDaysWhereCompanyIDAndCompanyOffDateBetween;

  /**
   * The chosen start date. It is null after ClearControls, and generateLeaveRequestDaysList clones
   * it so stepping through days leaves it unchanged.
   */
  Calendar _oCalLeaveFrom;
  /**
   * The times picked in the from and to pickers, reset to TimeSpan.Empty by ClearControls.
   */
  TimeSpan _oTSLeaveTimeFrom, _oTSLeaveTimeTo;
  /**
   * The requested day count, changed only by plus and minus. Zero means nothing has been chosen
   * yet, which makes the text watcher press plus to start at the policy minimum.
   */
  Double _dLeaveDays;

  /**
   * The selected policy is matched on leave type, ignoring case. The weekly-off policy is the last
   * summary whose type is "Weekly Off", found during the same scan.
   */
  LeavePolicySummaryDataModel _oLeavePolicySummaryDataModelSelected, _oLeavePolicySummaryDataModelWeeklyOff;

  /**
   * Its minimum and maximum dates are reset on each valid leave type selection, which is why the
   * date box only opens it after a type is chosen.
   */
  DatePickerDialog _oDPFromDate;
  /**
   * Parsed from the "RequestDate" intent extra in "dd-MMM-yyyy" form; it stays null when parsing
   * throws, and the picker then opens at today.
   */
  DateTime _oDateTimeFromIntent;

  /**
   * Built by CheckValidation; an empty string means every check passed.
   */
  String _sValidationMessage = "";

  LeaveDaysAdapter _oCAForLeaveDays;
  /**
   * _bSuppressEvents is set while the code itself changes controls, so the listeners skip
   * regeneration. The pending flag sends Save to the upload step instead of a new insert, and
   * ClearControls resets it.
   */
  boolean _bSuppressEvents, _bGenunityDocumentUploadPending;

  /**
   * Set from the insert reply when a genuinity document is needed, and used to name the FTP
   * directory, the files and the preference key.
   */
  String _sSelectedLeaveType, _sLeaveRequestAutoID = "";

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.leave_request_layout);

    // The form is built only when the employee has both an in time and an out time, because every
    // generated day takes its times from these. Otherwise the activity shows an error and
    // finishes.
    if (AppDataHRM.Current().GetEmployeeDataModel().GetInTime() != TimeSpan.Empty && AppDataHRM.Current().GetEmployeeDataModel().GetOutTime() != TimeSpan.Empty)
    {
      try
      {
        // A missing or malformed date only prints the stack trace, so the screen still opens with
        // today's date in the picker.
        _oDateTimeFromIntent = DateTime.Parse(getIntent().getStringExtra("RequestDate"), "dd-MMM-yyyy");
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }
    _oSpnLeaveType = (Spinner) findViewById(R.id.LR_SpnLeaveType);
    _oSpnRequestType = (Spinner) findViewById(R.id.LR_SpnStdRemark);
    _oSpnApprovalOfficer1 = (Spinner) findViewById(R.id.LR_SpnApprovalOfficer1);
    _oSpnApprovalOfficer2 = (Spinner) findViewById(R.id.LR_SpnApprovalOfficer2);
    _oSpnShiftNames = (Spinner) findViewById(R.id.LR_SpnShift);
    _oRGFirstHalfSecondHalf = (RadioGroup) findViewById(R.id.LR_RadioGroup);
    _oLayoutCheckbox = (LinearLayout) findViewById(R.id.LR_Layout_Checkbox);
    _oLayoutRadioGroup = (LinearLayout) findViewById(R.id.LR_Layout_RadioGroup);
    _oLayoutTotalDays = (LinearLayout) findViewById(R.id.LR_Layout_TotalDays);
    _oLayoutFromToTime = (LinearLayout) findViewById(R.id.LR_Layout_Time);
    _oLayoutWorkingShift = (LinearLayout) findViewById(R.id.LR_ShiftLayout);

    // Only the total-days row starts visible; leave type selection and plus or minus reveal the
    // others when the policy needs them.
    _oLayoutFromToTime.setVisibility(View.GONE);
    _oLayoutCheckbox.setVisibility(View.GONE);
    _oLayoutRadioGroup.setVisibility(View.GONE);
    _oLayoutWorkingShift.setVisibility(View.GONE);

    _oEdtLeaveDays = (EditText) findViewById(R.id.LR_EdtLeaveDay);
    _oEdtTimeFrom = (EditText) findViewById(R.id.LR_Edt_FromTime);
    _oEdtTimeTo = (EditText) findViewById(R.id.LR_Edt_ToTime);
    _oRdbFirstHalf = (RadioButton) findViewById(R.id.LR_RadioBtn_FirstHalf);
    _oRdbSecondHalf = (RadioButton) findViewById(R.id.LR_RadioBtn_SecondHalf);
    _oBtnMinus = (Button) findViewById(R.id.LR_BtnMinus);
    _oBtnPlus = (Button) findViewById(R.id.LR_BtnPlus);

    _oBtnMinus.setOnClickListener(this);
    _oBtnPlus.setOnClickListener(this);

    _oEdtTimeFrom.setOnClickListener(this);
    _oEdtTimeTo.setOnClickListener(this);

    _oEdtLeaveFrom = (EditText) findViewById(R.id.LR_EdtLeaveFrom);
    _oEdtLeaveRemark = (EditText) findViewById(R.id.LR_EdtOptionalRemark);
    _oChkHalfDay = (CheckBox) findViewById(R.id.LR_ChkBoxHalfDay);
    _oBtnSave = (Button) findViewById(R.id.LR_BtnSave);
    _oBtnCancel = (Button) findViewById(R.id.LR_BtnCancel);
    _oHLVLeaveDays = (HListView) findViewById(R.id.LR_HListView);
    _oLinearLayoutGenuinityDocument = (LinearLayout) findViewById(R.id.LR_Row6);
    _oTVDocumentStatus = (TextView) findViewById(R.id.LR_TVDocumentAttched);
    _oImgViewAttachment = (ImageView) findViewById(R.id.LR_ImgViewAttach);
    _oTvLeaveBalance = (TextView) findViewById(R.id.LR_TvLeaveBalance);

    // Picks up an attachment list already present in preferences, so the status label is correct
    // when the screen opens.
    setGenuinityDocumentStatus();

    // The lists are created before any connection runs because the asynchronous replies fill them,
    // and the adapter below keeps a reference to the day list.
    _oALLeaveBalanceDataModel = new ArrayList<LeaveBalanceDataModel>();
    _oALLeaveRequestDaysDataModel = new ArrayList<LeaveRequestDaysDataModel>();
    _oALReportingOfficersDataModel = new ArrayList<EmployeeDataModel>();
    _oALLeavePolicySummaryDataModel = new ArrayList<LeavePolicySummaryDataModel>();
    _oALWorkingShiftDataModel = new ArrayList<WorkingShiftDataModel>();
    _oALLeaveDayBox = new ArrayList<LeaveDayBox>();
    _oALOffTypeAndOffDayDataModel = new ArrayList<OffTypeAndOffDayDataModel>();
    _oALRequestType = new ArrayList<String>();
    _oALLeaveType = new ArrayList<String>();
    _oALApprovalOfficerNames = new ArrayList<String>();


    _oBtnSave.setOnClickListener(this);
    _oBtnCancel.setOnClickListener(this);

    _oEdtLeaveFrom.setOnClickListener(this);

    // The adapter holds _oALLeaveRequestDaysDataModel itself, so later edits to that list show
    // once the adapter is set on the list view again.
    _oCAForLeaveDays = new LeaveDaysAdapter(_oALLeaveRequestDaysDataModel, this);


    // Policies are requested first, but the replies can arrive in any order; only selecting a
    // leave type depends on this list being filled.
    __oSelectAllFromLeaveRequestPolicySummaryWhereLeavePolicyForIsEmployeeAndPolicyIsRunning = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromLeaveRequestPolicySummaryWhereLeavePolicyForIsEmployeeAndPolicyIsRunning");
    __oSelectAllFromLeaveRequestPolicySummaryWhereLeavePolicyForIsEmployeeAndPolicyIsRunning.AddIAsyncResult(this);
    __oSelectAllFromLeaveRequestPolicySummaryWhereLeavePolicyForIsEmployeeAndPolicyIsRunning.SetIBusyIndicator(this);
    __oSelectAllFromLeaveRequestPolicySummaryWhereLeavePolicyForIsEmployeeAndPolicyIsRunning.SetBusyIndicatorMessage("Getting Configuration Data");
    __oSelectAllFromLeaveRequestPolicySummaryWhereLeavePolicyForIsEmployeeAndPolicyIsRunning.AddSessionAutoIDParameter();
    __oSelectAllFromLeaveRequestPolicySummaryWhereLeavePolicyForIsEmployeeAndPolicyIsRunning.AddUserIDParameter();
    __oSelectAllFromLeaveRequestPolicySummaryWhereLeavePolicyForIsEmployeeAndPolicyIsRunning.Execute();

    // Shift data is fetched only for variable-shift employees, and the shift spinner then decides
    // which in and out times the generated days use.
    if (AppDataHRM.Current().GetEmployeeDataModel().GetVariableShift())
    {
      _oLayoutWorkingShift.setVisibility(View.VISIBLE);
      // A duration of 0 is Toast.LENGTH_SHORT.
      Toast.makeText(this, "Variable Shift", 0).show();
      _oSelectAllFromWorkingShiftWhereNonDeleted = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromWorkingShiftWhereNonDeleted");
      _oSelectAllFromWorkingShiftWhereNonDeleted.AddIAsyncResult(this);
      _oSelectAllFromWorkingShiftWhereNonDeleted.SetIBusyIndicator(this);
      _oSelectAllFromWorkingShiftWhereNonDeleted.SetBusyIndicatorMessage("Getting Working Shift Data");
      _oSelectAllFromWorkingShiftWhereNonDeleted.AddSessionAutoIDParameter();
      _oSelectAllFromWorkingShiftWhereNonDeleted.AddUserIDParameter();
      _oSelectAllFromWorkingShiftWhereNonDeleted.Execute();
    }
    // The reply fills both approval spinners and preselects the employee's first reporting officer
    // in the first one.
    _oSelectFewFromEmployeeWhereIsReportingOfficerIsTrue = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectFewFromEmployeeWhereIsReportingOfficerIsTrue");
    _oSelectFewFromEmployeeWhereIsReportingOfficerIsTrue.AddIAsyncResult(this);
    _oSelectFewFromEmployeeWhereIsReportingOfficerIsTrue.SetIBusyIndicator(this);
    _oSelectFewFromEmployeeWhereIsReportingOfficerIsTrue.SetBusyIndicatorMessage("Getting Reporting Officers");
    _oSelectFewFromEmployeeWhereIsReportingOfficerIsTrue.AddSessionAutoIDParameter();
    _oSelectFewFromEmployeeWhereIsReportingOfficerIsTrue.AddUserIDParameter();
    _oSelectFewFromEmployeeWhereIsReportingOfficerIsTrue.Execute();

    // Leave types and request types come from the same service method and differ only in the
    // ValueFor parameter, so AsyncCompleted can tell them apart only by the connection object.
    _oSelectValueForLeaveType = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectValueFromListValueWhereValueForAndNonDeleted");
    _oSelectValueForLeaveType.AddIAsyncResult(this);
    _oSelectValueForLeaveType.SetIBusyIndicator(this);
    _oSelectValueForLeaveType.SetBusyIndicatorMessage("Getting Value For Leave Type");
    _oSelectValueForLeaveType.AddParameter("ValueFor", "Leave Type");
    _oSelectValueForLeaveType.AddUserIDParameter();
    _oSelectValueForLeaveType.Execute();

    _oSelectValueForRequestType = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectValueFromListValueWhereValueForAndNonDeleted");
    _oSelectValueForRequestType.AddIAsyncResult(this);
    _oSelectValueForRequestType.SetIBusyIndicator(this);
    _oSelectValueForRequestType.SetBusyIndicatorMessage("Getting Value For Leave Request Type");
    _oSelectValueForRequestType.AddParameter("ValueFor", "Leave Request Type");
    _oSelectValueForRequestType.AddUserIDParameter();
    _oSelectValueForRequestType.Execute();

    // Prepared without request parameters; Save clears and adds them each time so that a retry
    // does not send stale values.
    _oInsertLeaveRequestSummaryDaysAndApproval1 = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "InsertLeaveRequestSummaryDaysAndApproval");
    _oInsertLeaveRequestSummaryDaysAndApproval1.AddIAsyncResult(this);
    _oInsertLeaveRequestSummaryDaysAndApproval1.SetIBusyIndicator(this);
    _oInsertLeaveRequestSummaryDaysAndApproval1.SetBusyIndicatorMessage("Saving Leave Information");

    // Prepared here without parameters because the date range depends on the start date chosen in
    // the picker.
    _oSelectFewFromCompanyOffDaysWhereCompanyIDAndCompanyOffDateBetween = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectFewFromCompanyOffDaysWhereCompanyIDAndCompanyOffDateBetween");
    _oSelectFewFromCompanyOffDaysWhereCompanyIDAndCompanyOffDateBetween.AddIAsyncResult(this);
    _oSelectFewFromCompanyOffDaysWhereCompanyIDAndCompanyOffDateBetween.SetIBusyIndicator(this);
    _oSelectFewFromCompanyOffDaysWhereCompanyIDAndCompanyOffDateBetween.SetBusyIndicatorMessage("Getting Off Day Data");



    // The picker opens on the intent's date when one parsed, otherwise on the current date, with
    // the month in the zero-based form Calendar uses.
    int _iDPYear, _iDPMonth, _iDPDay;
    if (_oDateTimeFromIntent != null && _oDateTimeFromIntent != DateTime.Empty)
    {
      _iDPYear = _oDateTimeFromIntent.ToCalendar().get(Calendar.YEAR);
      _iDPMonth = _oDateTimeFromIntent.ToCalendar().get(Calendar.MONTH);
      _iDPDay = _oDateTimeFromIntent.ToCalendar().get(Calendar.DATE);
    }
    else
    {
      _iDPYear = AppDataBase.CurrentBase().GetDateTimeInfo().GetNowYear();
      _iDPMonth = AppDataBase.CurrentBase().GetDateTimeInfo().GetNowMonthForCalendar();
      _iDPDay = AppDataBase.CurrentBase().GetDateTimeInfo().GetNowDay();
    }

    // Choosing a date stores it, clears the old rows and off days, and asks for off days in the
    // following 30 days.
    _oDPFromDate = new DatePickerDialog(LeaveRequestActivity.this,
      AlertDialog.THEME_HOLO_DARK, new DatePickerDialog.OnDateSetListener()
    {

      @Override
      public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
      {
        // Rows from the previous date are cleared at once so stale days never sit beside the new
        // start date while the off-day reply is pending.
        _oCalLeaveFrom = DateTime.SetAndGetNewCalendar(year, monthOfYear, dayOfMonth);
        clearLeaveRequestDaysCalendarAndNotifyLayout();

        // Off days are cleared before the new query. Setting the date text below fires the text
        // watcher, which can regenerate with an empty off-day list, and the off-day reply then
        // regenerates again with the real data.
        _oALOffTypeAndOffDayDataModel.clear();
        _oSelectFewFromCompanyOffDaysWhereCompanyIDAndCompanyOffDateBetween.ClearParameter();
        _oSelectFewFromCompanyOffDaysWhereCompanyIDAndCompanyOffDateBetween.AddParameter("CompanyOffDateFrom", DateTime.Format("dd-MMM-yyyy", _oCalLeaveFrom));
        // The range is cloned from the start date so the 30-day addition does not move
        // _oCalLeaveFrom.
        Calendar oCalToDate = (Calendar) _oCalLeaveFrom.clone();
        // Off days are fetched for 30 days after the leave from date
        oCalToDate.add(Calendar.DATE, 30);
        _oSelectFewFromCompanyOffDaysWhereCompanyIDAndCompanyOffDateBetween.AddParameter("CompanyOffDateTo", DateTime.Format("dd-MMM-yyyy", oCalToDate));
        _oSelectFewFromCompanyOffDaysWhereCompanyIDAndCompanyOffDateBetween.AddParameter("CompanyID", "" + AppDataHRM.Current().GetEmployeeDataModel().GetCompanyID());
        _oSelectFewFromCompanyOffDaysWhereCompanyIDAndCompanyOffDateBetween.AddSessionAutoIDParameter();
        _oSelectFewFromCompanyOffDaysWhereCompanyIDAndCompanyOffDateBetween.AddUserIDParameter();
        _oSelectFewFromCompanyOffDaysWhereCompanyIDAndCompanyOffDateBetween.Execute();
        // Setting this text fires the text watcher, which either regenerates or presses plus to
        // set the first day count.
        _oEdtLeaveFrom.setText(DateTime.Format("dd-MMM-yyyy", _oCalLeaveFrom));
        // The checkbox marks only the first day as a half day, so its label names that date.
        _oChkHalfDay.setText("Half Day " + DateTime.Format("dd-MMM", _oCalLeaveFrom));
      }
    }, _iDPYear, _iDPMonth, _iDPDay);





    // Changing the shift changes the in and out times used for every row, so the rows are rebuilt.
    _oSpnShiftNames.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
    {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
      {
        generateLeaveRequestDaysList();
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent)
      {
      }

    });



    // Placeholder position 0 clears the form and the selected type. Any other position resets the
    // form, shows the balance with the type's colour, finds the policy and applies its rules.
    // ClearControls(false) is used so the spinner is not reset from inside its own listener.
    _oSpnLeaveType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
    {
      public void onItemSelected(AdapterView<?> parent, View view,int position, long id)
      {
        if (!_bSuppressEvents)
          if (position == 0)
          {
            ClearControls(false);
            _sSelectedLeaveType = "";
          }
          else
          {
            ClearControls(false);
            _sSelectedLeaveType = _oALLeaveType.get(position);
            _oLinearLayoutGenuinityDocument.setVisibility(View.GONE);
            LeaveBalanceDataModel oLeaveBalanceDataModel = getLeaveBalanceModel(_sSelectedLeaveType);
            _oTvLeaveBalance.setBackgroundColor(LeaveColorConst.GetColor(_sSelectedLeaveType));
            if (oLeaveBalanceDataModel != null)
              _oTvLeaveBalance.setText("Net Balance: " + oLeaveBalanceDataModel.GetNetBalance());
            else
              _oTvLeaveBalance.setText("Net Balance: " + 0);

            _oLeavePolicySummaryDataModelSelected = null;
            for (LeavePolicySummaryDataModel oModel : _oALLeavePolicySummaryDataModel)
            {
              // The policy is matched ignoring case here, while getLeavePolicySummaryDataModel
              // later matches exactly.
              if (_sSelectedLeaveType.equalsIgnoreCase(oModel.GetLeaveType()))
                _oLeavePolicySummaryDataModelSelected = oModel;

              if (oModel.GetLeaveType().equalsIgnoreCase("Weekly Off"))
                _oLeavePolicySummaryDataModelWeeklyOff = oModel;
            }

            if (_oLeavePolicySummaryDataModelSelected == null)
              ShowErrorDialogAndDisableActivity("Leave Policy not specified for selected Leave Type", false, false);
            else
            {
              // A type with an ApplyIfLeaveBalanceZero list may be chosen only while every listed
              // type has a net balance of zero or less. Listed types with no balance record do not
              // block it. For example, with "A,B", A at 0 and B at 2, the type is refused with
              // "Balance available in A, B".
              boolean bApplyIfAllLeaveBalanceZero = true;
              if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(_oLeavePolicySummaryDataModelSelected.GetApplyIfLeaveBalanceZeroCSV()))
              {
                String sLeaveType;

                for (String sLeaveTypeIfZero : _oLeavePolicySummaryDataModelSelected.GetApplyIfLeaveBalanceZeroCSV().split(","))
                {
                  sLeaveType = sLeaveTypeIfZero.trim();
                  if (!sLeaveType.equals(""))
                    for (LeaveBalanceDataModel oModel : _oALLeaveBalanceDataModel)
                      if (sLeaveType.equalsIgnoreCase(oModel.GetLeaveType()))
                      {
                        // Only the first balance record with a matching type is checked for each
                        // listed type.
                        if (oModel.GetNetBalance() > 0)
                          bApplyIfAllLeaveBalanceZero = false;
                        break;
                      }
                  // One listed type with a positive balance is enough to refuse, so the scan stops
                  // there.
                  if (!bApplyIfAllLeaveBalanceZero)
                    break;
                }
              }

              // A refused type returns the spinner to the placeholder and explains which types
              // still hold a balance.
              if (!bApplyIfAllLeaveBalanceZero)
              {
                _oSpnLeaveType.setSelection(0);
                ShowInformationDialog("", "Leave type cannot be selected, Balance available in " + _oLeavePolicySummaryDataModelSelected.GetApplyIfLeaveBalanceZeroCSV().replace(",", ", "), null);
              }
              else if (_oLeavePolicySummaryDataModelSelected.GetMinLeaveDaysInRequest() == 0 && _oLeavePolicySummaryDataModelSelected.GetMinLeaveMinutesInRequest() == 0 && _oLeavePolicySummaryDataModelSelected.GetLeaveIncrementDays() == 0)
              {
                // A policy with no minimum days, no minimum minutes and no increment cannot
                // produce any day count, so the type is refused.
                _oSpnLeaveType.setSelection(0);
                ShowWarningToolTip("Leave type configuration not set properly contact HR Head", null);
              }
              else
              {
                if (_oLeavePolicySummaryDataModelSelected.GetTimeRequired())
                {
                  _oLayoutFromToTime.setVisibility(View.VISIBLE);
                }
                else
                {
                  _oLayoutFromToTime.setVisibility(View.GONE);
                }

                // An entitled leave type needs a balance record with a net balance above zero
                // before it can be selected at all.
                if (_oLeavePolicySummaryDataModelSelected.GetEntitleLeave() && (oLeaveBalanceDataModel == null || oLeaveBalanceDataModel.GetNetBalance() <= 0))
                {
                  _oSpnLeaveType.setSelection(0);
                  if (oLeaveBalanceDataModel == null)
                    ShowInformationDialog("Information", "Leave Type Cannot Be Selected, " + _sSelectedLeaveType + " Balance is " + 0, null);
                  else
                    ShowInformationDialog("Information", "Leave Type Cannot Be Selected, " + oLeaveBalanceDataModel.GetLeaveType() + " Balance is " + oLeaveBalanceDataModel.GetNetBalance(), null);
                }
                else
                {
                  // With no minimum days and no increment, the request is a single partial day:
                  // the day count and checkbox rows are hidden and the first-half or second-half
                  // choice is shown. getToTimeForFirstHalf and getFromTimeForSecondHalf then size
                  // the part from the minimum minutes.
                  if (_oLeavePolicySummaryDataModelSelected.GetMinLeaveDaysInRequest() == 0 && _oLeavePolicySummaryDataModelSelected.GetLeaveIncrementDays() == 0)
                  {
                    _oLayoutTotalDays.setVisibility(View.GONE);
                    _oLayoutCheckbox.setVisibility(View.GONE);
                    _oLayoutRadioGroup.setVisibility(View.VISIBLE);
                  }
                  // The picker range is relative to today. It runs from the start of the day
                  // LeaveRequestBeforeDay days back to LeaveRequestAfterDay days ahead.
                  _oDPFromDate.getDatePicker().setMinDate(DateTime.Parse(DateTime.ToDateString(DateTime.AddAndGetNewDate(Calendar.DATE, -_oLeavePolicySummaryDataModelSelected.GetLeaveRequestBeforeDay())), "dd-MMM-yyyy").getTime());
                  _oDPFromDate.getDatePicker().setMaxDate(DateTime.AddAndGetNewMilliseconds(Calendar.DATE, _oLeavePolicySummaryDataModelSelected.GetLeaveRequestAfterDay()));
                }
              }
            }
          }
      }

      public void onNothingSelected(AdapterView<?> adapterView)
      {
        return;
      }

    });



    _oEdtLeaveFrom.addTextChangedListener(new TextWatcher()
    {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
                                    int after)
      {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count)
      {
        if (!_bSuppressEvents)
        {
          // If the day count already meets the policy minimum, the rows are rebuilt. Otherwise
          // plus is pressed, which sets the count to the minimum and rebuilds. For example, after
          // a reset the count is 0, so with a minimum of 1 plus sets 1. With a minimum of 0 the
          // first branch regenerates straight away.
          if (!_oEdtLeaveFrom.getText().toString().isEmpty() && _dLeaveDays >= _oLeavePolicySummaryDataModelSelected.GetMinLeaveDaysInRequest() && _oSpnLeaveType.getSelectedItemPosition() > 0)
            generateLeaveRequestDaysList();
          else if (!_oEdtLeaveFrom.getText().toString().isEmpty() && _oSpnLeaveType.getSelectedItemPosition() > 0)
            _oBtnPlus.performClick();
        }
      }

      @Override
      public void afterTextChanged(Editable edt_LeaveFrom)
      {
      }
    });

    _oChkHalfDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
    {
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
      {
        // The half-day checkbox triggers regeneration only for policies whose minimum and
        // increment are both 0.5; for other policies a toggle takes effect at the next
        // regeneration.
        if (!_bSuppressEvents && _oLeavePolicySummaryDataModelSelected.GetMinLeaveDaysInRequest() == 0.5 && _oLeavePolicySummaryDataModelSelected.GetLeaveIncrementDays() == 0.5)
          if (!_oEdtLeaveFrom.getText().toString().isEmpty() && _dLeaveDays >= _oLeavePolicySummaryDataModelSelected.GetMinLeaveDaysInRequest())
            generateLeaveRequestDaysList();
      }
    });

    _oRGFirstHalfSecondHalf.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
    {
      public void onCheckedChanged(RadioGroup group, int checkedId)
      {
        // Switching halves changes the first day's times and deduction, so the rows are rebuilt
        // once a type and a date are set.
        if (_oSpnLeaveType.getSelectedItemPosition() > 0 && !_oEdtLeaveFrom.getText().toString().isEmpty() && !_bSuppressEvents)
          generateLeaveRequestDaysList();
      }
    });

    _oImgViewAttachment.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        // Opens the attachment screen with its icons; when the user comes back, onRestart re-reads
        // the stored attachment list.
        Intent iDocumentAttachActivity = new Intent(LeaveRequestActivity.this, DocumentAttachmentActivity.class);
        iDocumentAttachActivity.putExtra("AttachmentResID", R.drawable.plus_black_48dp);
        iDocumentAttachActivity.putExtra("PdfResID", R.drawable.pdf_gray_96dp);
        startActivity(iDocumentAttachActivity);
      }
    });
    }
    else
      ShowErrorDialogAndFinishActivity("Shift Detail Not Available Contact To Your IT Officer");
  }

  /**
   * Runs when the user returns from the attachment screen, so the document status reflects what
   * was just attached.
   */
  @Override
  protected void onRestart()
  {
    super.onRestart();
    setGenuinityDocumentStatus();
  }

  /**
   * Loads the attachment list stored as JSON through a Gson TypeToken and shows the attached label
   * when it holds any entries. It never clears the label, and a parse failure only shows a
   * tooltip.
   */
  private void setGenuinityDocumentStatus()
  {
    if (SharedPreferences.Default().Contains("AttachmentDataModelList"))
    {
      try
      {
        String sData = SharedPreferences.Default().GetString("AttachmentDataModelList");

        Type listType = new TypeToken<ArrayList<AttachmentDataModel>>()
        {
        }.getType();
        _oALAttachmentDataModel = new Gson().fromJson(sData, listType);
        if (_oALAttachmentDataModel.size() > 0)
          _oTVDocumentStatus.setText("Genuinity Document Attached");
      }
      catch (Exception oException)
      {
        ShowErrorToolTip(oException.getMessage(), null);
      }
    }
  }

  /**
   * Empties the day rows and detaches the adapter so the horizontal list shows nothing until a
   * generation succeeds.
   */
  private void clearLeaveRequestDaysCalendarAndNotifyLayout()
  {
    _oALLeaveRequestDaysDataModel.clear();
    _oHLVLeaveDays.setAdapter(null);
  }

  private TimeSpan getToTimeForFirstHalf(TimeSpan oTimeFrom, TimeSpan oTimeTo)
  {
    TimeSpan oTSReturn = TimeSpan.Empty;
    try
    {
      // Minute-based policies end the first half the policy's minimum minutes after the start, for
      // example 09:00 with 120 minutes gives 11:00. Other policies split the shift at its
      // midpoint, for example 09:00 to 17:00 gives 13:00. Any exception yields TimeSpan.Empty and
      // a tooltip.
      if (_oLeavePolicySummaryDataModelSelected.GetMinLeaveDaysInRequest() == 0 && _oLeavePolicySummaryDataModelSelected.GetLeaveIncrementDays() == 0)
        oTSReturn = new TimeSpan(oTimeFrom.GetTimeInMilliseconds() + (_oLeavePolicySummaryDataModelSelected.GetMinLeaveMinutesInRequest() * 60 * 1000));
      else
        oTSReturn = new TimeSpan(oTimeFrom.GetTimeInMilliseconds() + ((oTimeTo.GetTimeInMilliseconds() - oTimeFrom.GetTimeInMilliseconds()) / 2));
    }
    catch (Exception oException)
    {
      ShowErrorToolTip(oException.getMessage(), null);
      oTSReturn = TimeSpan.Empty;
    }
    return oTSReturn;
  }

  private TimeSpan getFromTimeForSecondHalf(TimeSpan oTimeFrom, TimeSpan oTimeTo)
  {
    TimeSpan oTSReturn = TimeSpan.Empty;
    try
    {
      // The mirror of getToTimeForFirstHalf. Minute-based policies start the second half the
      // minimum minutes before the end, for example 17:00 with 120 minutes gives 15:00. Other
      // policies start it at the midpoint, for example 09:00 to 17:00 gives 13:00.
      if (_oLeavePolicySummaryDataModelSelected.GetMinLeaveDaysInRequest() == 0 && _oLeavePolicySummaryDataModelSelected.GetLeaveIncrementDays() == 0)
        oTSReturn = new TimeSpan(oTimeTo.GetTimeInMilliseconds() - (_oLeavePolicySummaryDataModelSelected.GetMinLeaveMinutesInRequest() * 60 * 1000));
      else
        oTSReturn = new TimeSpan(oTimeTo.GetTimeInMilliseconds() - ((oTimeTo.GetTimeInMilliseconds() - oTimeFrom.GetTimeInMilliseconds()) / 2));
    }
    catch (Exception oException)
    {
      ShowErrorToolTip(oException.getMessage(), null);
      oTSReturn = TimeSpan.Empty;
    }
    return oTSReturn;
  }


  /**
   * Returns the first balance whose type equals sLeaveType exactly, including case, or null when
   * there is none.
   */
  private LeaveBalanceDataModel getLeaveBalanceModel(String sLeaveType)
  {
    LeaveBalanceDataModel oLeaveBalanceDataModelSelected = null;
    for (LeaveBalanceDataModel oLeaveBalanceDataModel : _oALLeaveBalanceDataModel)
    {
      if (oLeaveBalanceDataModel.GetLeaveType().equals(sLeaveType))
      {
        oLeaveBalanceDataModelSelected = oLeaveBalanceDataModel;
        break;
      }
    }
    return oLeaveBalanceDataModelSelected;
  }

  /**
   * Returns the first policy whose type equals sLeaveType exactly, or null. Generation uses it for
   * the requested type, for "Holiday" and "Weekly Off", and for fallback types.
   */
  private LeavePolicySummaryDataModel getLeavePolicySummaryDataModel(String sLeaveType)
  {
    LeavePolicySummaryDataModel oLeavePolicySummaryDataModelSelected = null;
    for (LeavePolicySummaryDataModel oLeavePolicySummaryDataModel : _oALLeavePolicySummaryDataModel)
      if (oLeavePolicySummaryDataModel.GetLeaveType().equals(sLeaveType))
      {
        oLeavePolicySummaryDataModelSelected = oLeavePolicySummaryDataModel;
        break;
      }
    return oLeavePolicySummaryDataModelSelected;
  }

  /**
   * Resets every balance's scratch tally so a new generation measures deductions against the
   * stored balances alone.
   */
  private void clearLocalApplied()
  {
    for (LeaveBalanceDataModel oLeaveBalanceDataModel : _oALLeaveBalanceDataModel)
      oLeaveBalanceDataModel.SetLocalApplied(0.0);
  }

  /**
   * Rebuilds the day rows from the start date, the day count and the visible mode rows. It checks
   * each day against the allowed weekdays, off days and balances, and switches to joined leave
   * types when a balance runs out. It returns false and shows a message when a rule fails, and
   * true after reattaching the adapter.
   */
  private boolean generateLeaveRequestDaysList()
  {
    String sDayOfTheWeek;
    boolean bIsWeeklyOff = false, bIsHoliday = false;
    try
    {
      // With no start date only a warning is shown; execution then continues to the adapter and
      // the method returns true.
      if (!_oEdtLeaveFrom.getText().toString().isEmpty())
      {
        String sDayLeaveType;
        // Days are stepped on a clone so the chosen start date stays unchanged.
        Calendar oCalLeaveFrom = (Calendar) _oCalLeaveFrom.clone();
        Double dDayLeaveDeduction;
        // These locals start as the selected values but can switch to a fallback type partway
        // through, which makes later days use that fallback; the fields keep the selection.
        Double dLocalLeaveDays = _dLeaveDays;
        String sLocalLeaveType = _sSelectedLeaveType;
        LeavePolicySummaryDataModel oLocalLeavePolicySummaryDataModel = _oLeavePolicySummaryDataModelSelected;
        LeaveRequestDaysDataModel oModel;
        dDayLeaveDeduction = 0.0;
        // The JoinLeaveTypeCSV entries become a queue of fallback types in the order listed,
        // trimmed and with blanks skipped. For example "A, ,B" gives A then B.
        Queue<String> oQueueApplyIfLeaveBalanceZero = new LinkedList<String>();

        if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(oLocalLeavePolicySummaryDataModel.GetJoinLeaveTypeCSV()))
          for (String sLeaveTypeIfZero : oLocalLeavePolicySummaryDataModel.GetJoinLeaveTypeCSV().split(","))
          {
            sLeaveTypeIfZero = sLeaveTypeIfZero.trim();
            if (!sLeaveTypeIfZero.equals(""))
              oQueueApplyIfLeaveBalanceZero.add(sLeaveTypeIfZero);
          }

        // Previous rows are dropped and the list view detached before rebuilding, so a failed run
        // leaves no partial list on screen.
        _oALLeaveRequestDaysDataModel.clear();
        _oHLVLeaveDays.setAdapter(null);

        // Each day uses the employee's in and out times, unless a variable-shift employee's
        // selected shift name matches a loaded shift, ignoring case.
        TimeSpan oTSInTime = AppDataHRM.Current().GetEmployeeDataModel().GetInTime();
        TimeSpan oTSOutTime = AppDataHRM.Current().GetEmployeeDataModel().GetOutTime();

        if (AppDataHRM.Current().GetEmployeeDataModel().GetVariableShift())
        {
          for (WorkingShiftDataModel oShiftModel : _oALWorkingShiftDataModel)
          {
            if (oShiftModel.GetWorkingShiftName().equalsIgnoreCase(_oSpnShiftNames.getSelectedItem().toString()))
            {
              oTSInTime = oShiftModel.GetInTime();
              oTSOutTime = oShiftModel.GetOutTime();
              break;
            }
          }
        }



        // "EEEE" gives the full weekday name, which is then searched for inside LeaveWeekDayCSV
        // with contains.
        sDayOfTheWeek = DateTime.Format("EEEE", oCalLeaveFrom);

        oModel = new LeaveRequestDaysDataModel();
        oModel.SetLeaveDate(DateTime.Create(oCalLeaveFrom));
        oModel.SetLeaveDay(sDayOfTheWeek);

        // A start date on a disallowed weekday clears the date box, which fires the text watcher
        // with empty text and so does nothing more, and aborts.
        if (!oLocalLeavePolicySummaryDataModel.GetLeaveWeekDayCSV().contains(sDayOfTheWeek))
        {
          _oEdtLeaveFrom.setText("");
          ShowInformationToolTip("Leave must be taken on " + oLocalLeavePolicySummaryDataModel.GetLeaveWeekDayCSV().replace(",", "\n"), null);
          return false;
        }

        // isOffDate returns an empty string for ordinary days, so any other value means the start
        // date falls on a company off day.
        String sOffType = isOffDate(DateTime.Format("dd-MMM-yyyy", oCalLeaveFrom));

        if (sOffType != "")
        {
          _oEdtLeaveFrom.setText("");
          ShowInformationToolTip("Leave Start Date Is " + sOffType + ", Select Next Day", null);
          return false;
        }

        // Tallies are cleared only after the start-date checks pass, just before the first
        // deduction is recorded.
        clearLocalApplied();

        sDayLeaveType = sLocalLeaveType;
        // The first day's shape follows the visible row. The time row uses the picked times and
        // deducts 1, the checkbox deducts 0.5 for the second half when checked and 1 otherwise,
        // and the radio row deducts 0.5 for the chosen half. If none of these rows is visible, the
        // deduction stays 0.0 and no times are set.
        if (_oLayoutFromToTime.getVisibility() == View.VISIBLE)
        {
          if (_oEdtTimeFrom.getText().toString().isEmpty() || _oEdtTimeTo.getText().toString().isEmpty())
          {
            ShowInformationToolTip("Select time from and time to", null);
            return false;
          }
          // For a one-day timed request the row ends at the picked to time. For longer requests
          // the first row runs to the shift end, and the last row receives the picked to time
          // after the loop.
          oModel.SetTimeFrom(_oTSLeaveTimeFrom);

          if (_dLeaveDays == 1)
            oModel.SetTimeTo(_oTSLeaveTimeTo);
          else
            oModel.SetTimeTo(oTSOutTime);

          oModel.SetHalfDay("None");
          dDayLeaveDeduction = 1.0;
        }
        else if (_oLayoutCheckbox.getVisibility() == View.VISIBLE)
        {
          // A checked half-day box means the first day starts at the midpoint, or after the
          // minimum minutes, and runs to the shift end.
          if (_oChkHalfDay.isChecked())
          {
            oModel.SetHalfDay("SecondHalf");
            oModel.SetTimeFrom(getFromTimeForSecondHalf(oTSInTime, oTSOutTime));
            oModel.SetTimeTo(oTSOutTime);
            dDayLeaveDeduction = 0.5;
          }
          else
          {
            oModel.SetHalfDay("None");
            oModel.SetTimeFrom(oTSInTime);
            oModel.SetTimeTo(oTSOutTime);
            dDayLeaveDeduction = 1.0;

          }
        }
        else if (_oLayoutRadioGroup.getVisibility() == View.VISIBLE)
        {
          // With the radio row, the first half runs from shift start to getToTimeForFirstHalf and
          // the second half from getFromTimeForSecondHalf to shift end.
          if (_oRdbFirstHalf.isChecked())
          {
            oModel.SetHalfDay("FirstHalf");
            oModel.SetTimeFrom(oTSInTime);
            oModel.SetTimeTo(getToTimeForFirstHalf(oTSInTime, oTSOutTime));
          }
          else if (_oRdbSecondHalf.isChecked())
          {
            oModel.SetHalfDay("SecondHalf");
            oModel.SetTimeFrom(getFromTimeForSecondHalf(oTSInTime, oTSOutTime));
            oModel.SetTimeTo(oTSOutTime);
          }
          else
          {
            ShowInformationToolTip("Select first half or second half", null);
            return false;
          }
          // Both halves count as half a day against the balance.
          dDayLeaveDeduction = 0.5;
        }

        // For entitled types the first day is charged to the selected type, with no fallback: a
        // missing or exhausted balance aborts straight away.
        if (oLocalLeavePolicySummaryDataModel.GetEntitleLeave())
        {
          LeaveBalanceDataModel oLeaveBalanceDataModel = getLeaveBalanceModel(sDayLeaveType);
          if (oLeaveBalanceDataModel == null)
          {
            ShowInformationDialog("Information", "Leave balance not available for " + sDayLeaveType + ", Contact HR Head", null);
            return false;
          }
          else
          {
            // The deduction is added to the running tally before the check, so net balance below
            // zero here means this request would overdraw the type.
            oLeaveBalanceDataModel.SetLocalApplied(oLeaveBalanceDataModel.GetLocalApplied() + dDayLeaveDeduction);
            if (oLeaveBalanceDataModel.GetNetBalance() < 0)
            {
              ShowInformationToolTip("Insufficient leave balance", null);
              return false;
            }
          }
        }

        // The rest of the request is laid out after the first day. For example, 2.5 days with the
        // box unchecked leaves 1.5, then a full day leaves 0.5, then a first-half day leaves 0.
        dLocalLeaveDays = dLocalLeaveDays - dDayLeaveDeduction;
        oModel.SetLeaveType(sDayLeaveType);

        _oALLeaveRequestDaysDataModel.add(oModel);

        // Each pass adds the next calendar day until the remaining days reach zero or less.
        while (dLocalLeaveDays > 0)
        {
          oModel = new LeaveRequestDaysDataModel();
          oCalLeaveFrom.add(Calendar.DATE, 1);
          oModel.SetLeaveDate(DateTime.Create(oCalLeaveFrom));

          sDayOfTheWeek = DateTime.Format("EEEE", oCalLeaveFrom);

          // Every day in the span, off days included, must be an allowed weekday, because this
          // check runs before the off-day lookup; one disallowed day clears all rows.
          if (!oLocalLeavePolicySummaryDataModel.GetLeaveWeekDayCSV().contains(sDayOfTheWeek))
          {
            clearLeaveRequestDaysCalendarAndNotifyLayout();
            ShowInformationToolTip("Leave must be taken on " + oLocalLeavePolicySummaryDataModel.GetLeaveWeekDayCSV().replace(",", "\n"), null);
            return false;
          }

          oModel.SetLeaveDay(sDayOfTheWeek);

          // Exactly half a day remaining makes the last row the first half of the day.
          if (dLocalLeaveDays == 0.5)
          {
            dDayLeaveDeduction = 0.5;
            oModel.SetHalfDay("FirstHalf");
            oModel.SetTimeFrom(oTSInTime);
            oModel.SetTimeTo(getToTimeForFirstHalf(oTSInTime, oTSOutTime));
          }
          else
          {
            dDayLeaveDeduction = 1.0;
            oModel.SetHalfDay("None");
            oModel.SetTimeFrom(oTSInTime);
            oModel.SetTimeTo(oTSOutTime);
          }

          // Off days are known only for the 30 days after the start date that were fetched, so
          // later dates count as ordinary days.
          sOffType = isOffDate(DateTime.Format("dd-MMM-yyyy", oCalLeaveFrom));

          if (sOffType.equals("Weekly Off"))
          {
            bIsWeeklyOff = true;
          }
          else
          {
            if (sOffType.equals("Holiday"))
              bIsHoliday = true;
            else
            {
              bIsHoliday = false;
              bIsWeeklyOff = false;
            }
          }

          // An off day is laid out as a full shift, even when it falls where a half day would
          // otherwise go.
          if (bIsHoliday || bIsWeeklyOff)
          {
            oModel.SetHalfDay("None");
            oModel.SetTimeFrom(oTSInTime);
            oModel.SetTimeTo(oTSOutTime);
          }

          // When both flags are set, the configured holiday and weekly-off priority string becomes
          // the type. A single off kind stays as "Weekly Off" or "Holiday" unless the policy
          // includes it as leave, in which case it takes the current leave type.
          if (bIsWeeklyOff && bIsHoliday)
            sDayLeaveType = AppDataHRM.GetAppConfigHRM().GetHolidayWeeklyOffPriority();
          else if (bIsWeeklyOff)
            if (oLocalLeavePolicySummaryDataModel.GetIncludeWeeklyOffAsLeave())
              sDayLeaveType = sLocalLeaveType;
            else
              sDayLeaveType = "Weekly Off";
          else if (bIsHoliday)
            if (oLocalLeavePolicySummaryDataModel.GetIncludeHolidayAsLeave())
              sDayLeaveType = sLocalLeaveType;
            else
              sDayLeaveType = "Holiday";
          else
            sDayLeaveType = sLocalLeaveType;

          // Every day's type, including "Holiday" and "Weekly Off", needs its own policy record,
          // or the whole generation aborts.
          LeavePolicySummaryDataModel oTempLeavePolicySummaryDataModel = getLeavePolicySummaryDataModel(sDayLeaveType);
          if (oTempLeavePolicySummaryDataModel == null)
          {
            clearLeaveRequestDaysCalendarAndNotifyLayout();
            ShowInformationDialog("Error", "Leave policy not available for " + sDayLeaveType + ", Contact HR Head", null);
            return false;
          }

          // Only entitled types are charged against a balance; non-entitled types such as plain
          // off days are added without a balance check.
          if (oTempLeavePolicySummaryDataModel.GetEntitleLeave())
          {
            LeaveBalanceDataModel oLeaveBalanceDataModel = getLeaveBalanceModel(sDayLeaveType);
            if (oLeaveBalanceDataModel == null)
            {
              clearLeaveRequestDaysCalendarAndNotifyLayout();
              ShowInformationDialog("Error", "Leave balance not available for " + sDayLeaveType + ", Contact HR Head", null);
              return false;
            }
            else
            {
              // Charging first and then checking means a negative net balance triggers the search
              // for a joined fallback type.
              oLeaveBalanceDataModel.SetLocalApplied(oLeaveBalanceDataModel.GetLocalApplied() + dDayLeaveDeduction);
              if (oLeaveBalanceDataModel.GetNetBalance() < 0)
              {
                // Balance exhausted: fall back to the joined leave types in order
                boolean bIsBalanceAvailable = false;
                // The queue head is tried in turn. A type with no policy aborts the generation,
                // and a non-entitled type is accepted without charging. A type with no balance
                // record, or one that goes negative, is dropped. A type with room is accepted and
                // stays at the head, so it is tried first for the following days.
                while (oQueueApplyIfLeaveBalanceZero.size() > 0)
                {
                  // The fallback also becomes sLocalLeaveType, so later ordinary days are typed
                  // with it directly. For example, type A with balance 1 and join list B over 3
                  // days gives A, B, B.
                  sDayLeaveType = oQueueApplyIfLeaveBalanceZero.peek();
                  sLocalLeaveType = sDayLeaveType;
                  oLocalLeavePolicySummaryDataModel = getLeavePolicySummaryDataModel(sDayLeaveType);
                  if (oLocalLeavePolicySummaryDataModel == null)
                  {
                    clearLeaveRequestDaysCalendarAndNotifyLayout();
                    ShowInformationDialog("Error", "Leave policy not available for " + sDayLeaveType + ", Contact HR Head", null);
                    return false;
                  }
                  // A non-entitled fallback needs no balance, so it is accepted as soon as it is
                  // reached.
                  if (!oLocalLeavePolicySummaryDataModel.GetEntitleLeave())
                  {
                    bIsBalanceAvailable = true;
                    break;
                  }
                  oLeaveBalanceDataModel = getLeaveBalanceModel(sDayLeaveType);
                  // A fallback without a balance record is skipped, not treated as an error.
                  if (oLeaveBalanceDataModel == null)
                    oQueueApplyIfLeaveBalanceZero.poll();
                  else
                  {
                    // The deduction is charged to the fallback before the check, as for the main
                    // type.
                    oLeaveBalanceDataModel.SetLocalApplied(oLeaveBalanceDataModel.GetLocalApplied() + dDayLeaveDeduction);
                    if (!(oLeaveBalanceDataModel.GetNetBalance() < 0))
                    {
                      bIsBalanceAvailable = true;
                      break;
                    }
                    else
                      oQueueApplyIfLeaveBalanceZero.poll();
                  }
                }
                // An empty queue with no accepted type means no listed type can cover this day, so
                // all rows are cleared.
                if (!bIsBalanceAvailable)
                {
                  clearLeaveRequestDaysCalendarAndNotifyLayout();
                  ShowInformationToolTip("Insufficient leave balance", null);
                  return false;
                }
              }
            }
          }
          // Days typed "Holiday" or "Weekly Off" do not use up requested days, so the span
          // stretches past them. Off days counted as leave do use up days.
          if (!(sDayLeaveType.equals("Holiday") || sDayLeaveType.equals("Weekly Off")))
            dLocalLeaveDays = dLocalLeaveDays - dDayLeaveDeduction;
          oModel.SetLeaveType(sDayLeaveType);
          _oALLeaveRequestDaysDataModel.add(oModel);
        }
        // oModel is the last row here, so a multi-day timed request ends at the picked to time.
        if (_oLayoutFromToTime.getVisibility() == View.VISIBLE && _dLeaveDays > 1)
          oModel.SetTimeTo(_oTSLeaveTimeTo);
      }
      else
      {
        ShowWarningToolTip("Select leave from date", null);
      }
    }
    catch (Exception oException)
    {
      // Any exception, such as a null start date or policy, clears the rows and reports the
      // message instead of leaving a partial list.
      clearLeaveRequestDaysCalendarAndNotifyLayout();
      ShowErrorToolTip(oException.getMessage(), null);
      return false;
    }
    // Reattaching the adapter shows the rows that were built into the shared list.
    _oHLVLeaveDays.setAdapter(_oCAForLeaveDays);
    return true;
  }

  /**
   * Compares each off day's date, formatted as "dd-MMM-yyyy", with sDate and returns the first
   * match's off type. It returns an empty string when nothing matches or the off-day list has not
   * arrived yet.
   */
  private String isOffDate(String sDate)
  {
    String sCompanyOffType = "";
    for (OffTypeAndOffDayDataModel oModel : _oALOffTypeAndOffDayDataModel)
    {
      if (oModel.GetCompanyOffDate().Format("dd-MMM-yyyy").equals(sDate))
      {
        sCompanyOffType = oModel.GetCompanyOffType();
        break;
      }
    }

    return sCompanyOffType;
  }

  private String isValidToTime(TimeSpan oTSFromTime, TimeSpan oTSToTime)
  {
    String sResult = "";
    try
    {
      // A to time earlier than the from time is rejected; equal times pass this check and give 0
      // minutes below.
      if (oTSFromTime.GetTimeInMilliseconds() > oTSToTime.GetTimeInMilliseconds())
        sResult = "To Time must Be Greater Than From Time";
      else
      {
        // Milliseconds are converted to whole minutes. For example, 10:00 to 10:45 gives 45, which
        // fails a 60-minute minimum.
        int iLeaveMinutes = (int) ((oTSToTime.GetTimeInMilliseconds() - oTSFromTime.GetTimeInMilliseconds()) / 1000 / 60);
        // An empty result means the range is valid; the caller shows any other text as the reason.
        if (iLeaveMinutes < _oLeavePolicySummaryDataModelSelected.GetMinLeaveMinutesInRequest())
          sResult = "Selected Time Must Be Greater Than " + _oLeavePolicySummaryDataModelSelected.GetMinLeaveMinutesInRequest() + " " + "Minutes";
      }
    }
    catch (Exception oException)
    {
      sResult = oException.getMessage();
      ShowErrorToolTip(oException.getMessage(), null);
    }
    return sResult;
  }

  public void CheckValidation()
  {
    try
    {
      // The message is rebuilt from empty on each call, and every check after the first starts
      // with a line break.
      _sValidationMessage = "";
      // The document check is in the same else-if chain, so it runs only after a leave type is
      // chosen. It reads the status label text set by setGenuinityDocumentStatus.
      if (_oSpnLeaveType.getSelectedItemPosition() == 0)
        _sValidationMessage = _sValidationMessage.concat("Select Leave Type");

      else if (_oLinearLayoutGenuinityDocument.getVisibility() == View.VISIBLE && _oTVDocumentStatus.getText().toString().equals(""))
        _sValidationMessage = _sValidationMessage.concat("\nAttach Medical Document");


      // Timed requests need both the from and to boxes filled.
      if (_oLayoutFromToTime.getVisibility() == View.VISIBLE)
        if (_oEdtTimeFrom.getText().toString().isEmpty() || _oEdtTimeTo.getText().toString().isEmpty())
          _sValidationMessage = _sValidationMessage.concat("\nSelect From Time And Time");

      if (_oEdtLeaveFrom.getText().toString().isEmpty())
        _sValidationMessage = _sValidationMessage.concat("\nSelect Leave Date From");

      // A count of 0 passes this check; the empty-rows check below catches a request with no days.
      if (_dLeaveDays < 0)
        _sValidationMessage = _sValidationMessage.concat("\nSelect Leave Days");

      // Rows must exist, since Save reads the first and last rows for the request's start and end
      // times.
      if (_oALLeaveRequestDaysDataModel.size() == 0)
        _sValidationMessage = _sValidationMessage.concat("\nLeave Days not generated");

      if (_oSpnRequestType.getSelectedItemPosition() == 0)
        _sValidationMessage = _sValidationMessage.concat("\nSelect Standard Remark");

      if (_oSpnApprovalOfficer1.getSelectedItemPosition() == 0)
        _sValidationMessage = _sValidationMessage.concat("\nSelect Reporting Officer");

    }
    catch (Exception oException)
    {
      // An exception replaces the message with its own text, so Save shows that text instead of
      // inserting.
      _sValidationMessage = oException.getMessage();
      ShowErrorToolTip(oException.getMessage(), null);
    }
  }

  public void ClearControls(boolean bClearLeaveType)
  {
    // Events are suppressed while fields are reset, so clearing the date, checkbox and radio group
    // does not start regeneration half way through.
    _bSuppressEvents = true;

    // Only Cancel clears the leave type. Selection calls this with false because it runs inside
    // the leave type listener.
    if (bClearLeaveType)
    {
      _oSpnLeaveType.setSelection(0);
      _oTvLeaveBalance.setText("Net Balance: " + 0);
      _oTvLeaveBalance.setBackgroundColor(ColorConst.White);
    }
    // The count returns to 0, so the next date pick makes the text watcher press plus and start
    // from the policy minimum.
    _dLeaveDays = 0.0;
    _oCalLeaveFrom = null;
    _oTSLeaveTimeFrom = TimeSpan.Empty;
    _oTSLeaveTimeTo = TimeSpan.Empty;
    clearLocalApplied();

    _oEdtLeaveFrom.setText("");
    _oEdtLeaveDays.setText("");
    _oEdtTimeFrom.setText("");
    _oEdtTimeTo.setText("");

    _oEdtLeaveRemark.setText("");
    _oTVDocumentStatus.setText("");

    // The half choices are reset so a new selection starts with neither half chosen.
    _oRGFirstHalfSecondHalf.clearCheck();
    _oChkHalfDay.setChecked(false);

    _oSpnRequestType.setSelection(0);


    // The visibility goes back to the starting state: only the total-days row is shown until plus
    // or a policy reveals the others.
    _oLayoutTotalDays.setVisibility(View.VISIBLE);
    _oLayoutFromToTime.setVisibility(View.GONE);
    _oLayoutCheckbox.setVisibility(View.GONE);
    _oLayoutRadioGroup.setVisibility(View.GONE);
    _oLinearLayoutGenuinityDocument.setVisibility(View.GONE);


    // The off-day list and the approval officer choices are kept; only the generated rows are
    // cleared.
    _oALLeaveRequestDaysDataModel.clear();
    _oHLVLeaveDays.setAdapter(null);

    // Events are re-enabled only after every control has been reset.
    _bGenunityDocumentUploadPending = false;
    _bSuppressEvents = false;
  }

  @Override
  public void onClick(View oView)
  {
    // Dispatches by view ID: the two step buttons, save, cancel, the date box and the two time
    // boxes.
    int iButtonID = oView.getId();
    if (iButtonID == R.id.LR_BtnMinus)
    {
      // Minus needs a chosen type and a non-zero count.
      if (_oSpnLeaveType.getSelectedItemPosition() != 0 && _dLeaveDays != 0)
      {
        if (_dLeaveDays > 0)
        {
          // The count never drops below the policy minimum, and at the minimum the method returns
          // without regenerating. For example, with a minimum of 1 and an increment of 0.5, 2
          // becomes 1.5, then 1, then stops.
          if (_dLeaveDays <= _oLeavePolicySummaryDataModelSelected.GetMinLeaveDaysInRequest())
            return;

          _dLeaveDays -= _oLeavePolicySummaryDataModelSelected.GetLeaveIncrementDays();
          _oEdtLeaveDays.setText("" + _dLeaveDays);
          // When the count falls to 1, the to time is cleared. A to time picked for a longer span
          // skipped isValidToTime, so it must be picked again.
          if (_oLayoutFromToTime.getVisibility() == View.VISIBLE && _dLeaveDays == 1)
            _oEdtTimeTo.setText("");

          // The document row appears once the count reaches the policy's document threshold, and
          // hides again below it.
          if (_oLeavePolicySummaryDataModelSelected.GetLeaveGenuinityDocumentAttachment() && _dLeaveDays >= _oLeavePolicySummaryDataModelSelected.GetLeaveGenuinityDocumentAfterDay())
            _oLinearLayoutGenuinityDocument.setVisibility(View.VISIBLE);
          else
            _oLinearLayoutGenuinityDocument.setVisibility(View.GONE);

          // Timed policies use the time row only, so both half-day controls are hidden.
          if (_oLeavePolicySummaryDataModelSelected.GetTimeRequired())
          {
            _oLayoutCheckbox.setVisibility(View.GONE);
            _oLayoutRadioGroup.setVisibility(View.GONE);
          }
          else if (_dLeaveDays == 0.5)
          {
            // Exactly half a day shows the radio row with the second half preselected. Events are
            // not suppressed here, so setChecked can already trigger the radio listener's
            // regeneration.
            _oLayoutRadioGroup.setVisibility(View.VISIBLE);
            _oRGFirstHalfSecondHalf.clearCheck();
            _oRdbSecondHalf.setChecked(true);
            _oLayoutCheckbox.setVisibility(View.GONE);
          }
          else
          {
            _oLayoutCheckbox.setVisibility(View.VISIBLE);
            _oLayoutRadioGroup.setVisibility(View.GONE);

          }
        }
        // Rebuilds the rows for the new count, and for the changed half-day controls when they
        // changed.
        generateLeaveRequestDaysList();
      }
    }
    else if (iButtonID == R.id.LR_BtnPlus)
    {
      // Plus needs a chosen type and a start date. A maximum of 0 means no limit. Otherwise plus
      // stops when the count equals the maximum, for example 2.5 then 3 with a maximum of 3.
      if (_oSpnLeaveType.getSelectedItemPosition() != 0 && !_oEdtLeaveFrom.getText().toString().isEmpty())
        if (_oLeavePolicySummaryDataModelSelected.GetMaxLeaveDaysInContinuation() != 0 && _dLeaveDays == _oLeavePolicySummaryDataModelSelected.GetMaxLeaveDaysInContinuation())
          ShowInformationToolTip("Requested Leave Days are more than Max Leave Days In Continuation", null);
        else
        {
          // The first press jumps to the policy minimum and later presses add the increment. For
          // example, with both at 0.5 the count goes 0.5, 1.0, 1.5.
          if (_dLeaveDays == 0)
          {
            _dLeaveDays += _oLeavePolicySummaryDataModelSelected.GetMinLeaveDaysInRequest();
            _oEdtLeaveDays.setText(String.valueOf(_dLeaveDays));
          }
          else
          {
            _dLeaveDays += _oLeavePolicySummaryDataModelSelected.GetLeaveIncrementDays();
            _oEdtLeaveDays.setText(String.valueOf(_dLeaveDays));
          }

          // Timed policies show neither the checkbox nor the radio row, so generation falls
          // through to the time row.
          if (_oLeavePolicySummaryDataModelSelected.GetTimeRequired())
          {
            _oLayoutCheckbox.setVisibility(View.GONE);
            _oLayoutRadioGroup.setVisibility(View.GONE);
          }
          else
          {
            // Events are suppressed while the controls change so that regeneration runs only once,
            // at the end.
            _bSuppressEvents = true;
            if (_dLeaveDays == 0.5)
            {
              _oRGFirstHalfSecondHalf.clearCheck();
              _oRdbSecondHalf.setChecked(true);
              _oLayoutCheckbox.setVisibility(View.GONE);
              _oLayoutRadioGroup.setVisibility(View.VISIBLE);
            }
            else
            {
              _oLayoutCheckbox.setVisibility(View.VISIBLE);
              _oLayoutRadioGroup.setVisibility(View.GONE);
            }
            _bSuppressEvents = false;
          }

          // The document row follows the same threshold rule as in minus.
          if (_oLeavePolicySummaryDataModelSelected.GetLeaveGenuinityDocumentAttachment() && _dLeaveDays >= _oLeavePolicySummaryDataModelSelected.GetLeaveGenuinityDocumentAfterDay())
            _oLinearLayoutGenuinityDocument.setVisibility(View.VISIBLE);
          else
            _oLinearLayoutGenuinityDocument.setVisibility(View.GONE);

          generateLeaveRequestDaysList();
        }
    }
    else if (iButtonID == R.id.LR_BtnSave)
    {
      // When an upload is pending, Save retries the document step instead of inserting the request
      // again.
      if (_bGenunityDocumentUploadPending)
        uploadGenuinityDocument();
      else
      {
        try
        {
          // Validation fills _sValidationMessage, and any text in it blocks the insert.
          CheckValidation();
          if (!_sValidationMessage.isEmpty())
          {
            ShowInformationDialog("Error", _sValidationMessage, null);
          }
          else
          {
            // Sent as RowsAffecting: the number of day rows plus 2, plus 1 when a second approver
            // is chosen. For example, 3 rows and two approvers give 6.
            int iRowsAffecting = _oALLeaveRequestDaysDataModel.size() + 2;



            String sReportingOfficerIDCSV = "";

            // CheckValidation already requires the first approver, so this branch runs on every
            // save that reaches here.
            if (_oSpnApprovalOfficer1.getSelectedItemPosition() > 0)
            {
              // The spinner position is shifted by one because of the "Select" entry at the front
              // of the names list.
              String sApprovalEmployeeID = _oALReportingOfficersDataModel.get(_oSpnApprovalOfficer1.getSelectedItemPosition() - 1).GetEmployeeID();
              if (AppDataHRM.Current().GetEmployeeDataModel().GetEmployeeID().equals(sApprovalEmployeeID))
              {
                ShowInformationDialog("Information", "Leave Requester cant be Approval Officer", null);
                return;
              }
              sReportingOfficerIDCSV = sApprovalEmployeeID;
            }

            if (_oSpnApprovalOfficer2.getSelectedItemPosition() > 0)
            {
              String sApprovalEmployeeID = _oALReportingOfficersDataModel.get(_oSpnApprovalOfficer2.getSelectedItemPosition() - 1).GetEmployeeID();
              if (AppDataHRM.Current().GetEmployeeDataModel().GetEmployeeID().equals(sApprovalEmployeeID))
              {
                ShowInformationDialog("Information", "Leave Requester cant be Approval Officer", null);
                return;
              }
              // The same officer in both spinners is refused; IDs are compared ignoring case.
              if (sReportingOfficerIDCSV.equalsIgnoreCase(sApprovalEmployeeID))
              {
                ShowInformationDialog("Information", "Both reporting officer can not be same", null);
                return;
              }
              // The approver IDs are joined with a comma, for example "first,second".
              sReportingOfficerIDCSV = sReportingOfficerIDCSV + "," + sApprovalEmployeeID;
              iRowsAffecting = iRowsAffecting + 1;
            }

            // Parameters are cleared first so a repeated save does not carry the previous
            // request's values.
            _oInsertLeaveRequestSummaryDaysAndApproval1.ClearParameter();
            // The start is the date text plus the first row's from time, and the end is the last
            // row's date plus its to time. Both are built by string concatenation of the TimeSpan.
            _oInsertLeaveRequestSummaryDaysAndApproval1.AddParameter("RequestFromDateTime", _oEdtLeaveFrom.getText().toString() + " " + _oALLeaveRequestDaysDataModel.get(0).GetTimeFrom());
            LeaveRequestDaysDataModel oLeaveRequestDaysDataModelLast = _oALLeaveRequestDaysDataModel.get(_oALLeaveRequestDaysDataModel.size() - 1);
            _oInsertLeaveRequestSummaryDaysAndApproval1.AddParameter("RequestToDateTime", oLeaveRequestDaysDataModelLast.GetLeaveDate().ToDateString() + " " + oLeaveRequestDaysDataModelLast.GetTimeTo());


            _oInsertLeaveRequestSummaryDaysAndApproval1.AddParameter("LeaveDays", "" + _dLeaveDays);
            _oInsertLeaveRequestSummaryDaysAndApproval1.AddParameter("LeaveType", _sSelectedLeaveType);
            _oInsertLeaveRequestSummaryDaysAndApproval1.AddParameter("RequestEmployeeID", AppDataHRM.Current().GetEmployeeDataModel().GetEmployeeID());
            // The request type is read by spinner position from the list that backs that spinner.
            _oInsertLeaveRequestSummaryDaysAndApproval1.AddParameter("RequestType", _oALRequestType.get(_oSpnRequestType.getSelectedItemPosition()));
            _oInsertLeaveRequestSummaryDaysAndApproval1.AddParameter("RequestRemark", _oEdtLeaveRemark.getText().toString());
            _oInsertLeaveRequestSummaryDaysAndApproval1.AddParameter("ApprovalEmployeeIDCSV", sReportingOfficerIDCSV);
            // Every day row, including off days and fallback-type days, is sent as XML built by
            // XMLFactory.
            _oInsertLeaveRequestSummaryDaysAndApproval1.AddParameter("LeaveRequestDaysXML", XMLFactory.CreateXML(_oALLeaveRequestDaysDataModel));
            _oInsertLeaveRequestSummaryDaysAndApproval1.AddParameter("RowsAffecting", "" + iRowsAffecting);
            _oInsertLeaveRequestSummaryDaysAndApproval1.AddSessionAutoIDParameter();
            _oInsertLeaveRequestSummaryDaysAndApproval1.AddUserIDParameter();
            _oInsertLeaveRequestSummaryDaysAndApproval1.Execute();
          }
        }
        catch (Exception oException)
        {
          ShowErrorToolTip(oException.getMessage(), null);
        }
      }
    }
    else if (iButtonID == R.id.LR_BtnCancel)
    {
      // Cancel resets the whole form, including the leave type and the balance display.
      ClearControls(true);
    }
    else if (iButtonID == R.id.LR_EdtLeaveFrom)
    {
      try
      {
        // Hides the soft keyboard, since the date comes from the picker and not from typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The picker opens only after a type is chosen, because selection sets its minimum and
        // maximum dates.
        if (_oSpnLeaveType.getSelectedItemPosition() > 0)
          _oDPFromDate.show();
        else
          ShowInformationDialog("Information", "Select Leave Type First", null);
      }
      catch (Exception oException)
      {
        ShowErrorToolTip(oException.getMessage(), null);
      }
    }
    else if (iButtonID == R.id.LR_Edt_FromTime)
    {
      // The 24-hour picker opens at the employee's in time.
      TimePickerDialog timePickerDialog = new TimePickerDialog(this, AlertDialog.THEME_HOLO_DARK, new TimePickerDialog.OnTimeSetListener()
      {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute)
        {
          _oTSLeaveTimeFrom = new TimeSpan(hourOfDay, minute, 0);
          // The text is not zero-padded, so 9:05 shows as "9:5"; only its emptiness matters
          // elsewhere.
          _oEdtTimeFrom.setText(hourOfDay + ":" + minute);

          generateLeaveRequestDaysList();
        }
      }, AppDataHRM.Current().GetEmployeeDataModel().GetInTime().GetHour(), AppDataHRM.Current().GetEmployeeDataModel().GetInTime().GetMinute(), true);
      timePickerDialog.show();
    }
    else if (iButtonID == R.id.LR_Edt_ToTime)
    {
      // The picker opens at the employee's out time. Rows are cleared before validation, so an
      // invalid pick leaves the list empty.
      TimePickerDialog timePickerDialog = new TimePickerDialog(this, AlertDialog.THEME_HOLO_DARK, new TimePickerDialog.OnTimeSetListener()
      {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute)
        {
          clearLeaveRequestDaysCalendarAndNotifyLayout();

          // A to time cannot be set before a from time.
          if (_oEdtTimeFrom.getText().toString() == null || _oEdtTimeFrom.getText().toString().isEmpty())
            ShowInformationToolTip("Select From Time First", null);
          else
          {
            _oTSLeaveTimeTo = new TimeSpan(hourOfDay, minute, 0);
            String sMessage = "";
            // The range is validated only for requests of at most one day. Longer requests end on
            // a later date, so their to time may be earlier than the from time.
            if (_dLeaveDays <= 1)
              sMessage = isValidToTime(_oTSLeaveTimeFrom, _oTSLeaveTimeTo);
            if (sMessage.isEmpty())
            {
              _oEdtTimeTo.setText(hourOfDay + ":" + minute);
              generateLeaveRequestDaysList();
            }
            else
            {
              ShowInformationDialog("Information", sMessage, null);
              // An invalid time is removed so generation and validation see that no to time is
              // chosen.
              _oEdtTimeTo.setText("");
            }
          }
        }
      }, AppDataHRM.Current().GetEmployeeDataModel().GetOutTime().GetHour(), AppDataHRM.Current().GetEmployeeDataModel().GetOutTime().GetMinute(), true);
      timePickerDialog.show();
    }
  }

  /**
   * Routes each reply by comparing the sender with the stored connections. Most failures disable
   * the activity through an error dialog, but insert failures only show a tooltip so the user can
   * try again.
   */
  @Override
  public void AsyncCompleted(Object oSender, ReturnResult oReturnResult)
  {
    String sReturnMessage;

    // The officer list is loaded into both approval spinners.
    if (oSender.equals(_oSelectFewFromEmployeeWhereIsReportingOfficerIsTrue))
    {
      if (oReturnResult.GetIsError())
        ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), false, false);
      else
      {
        // A return value of "Successfull" from FromXML means the XML was parsed into the list.
        sReturnMessage = ArrayListExtensions.FromXML(_oALReportingOfficersDataModel, EmployeeDataModel.class, oReturnResult.GetResult(), false);
        if (sReturnMessage.equalsIgnoreCase("Successfull"))
        {
          // The employee's first reporting officer is preselected in the first approval spinner.
          // If no loaded officer matches, position 0, "Select", stays chosen.
          String sReportingOfficerID = AppDataHRM.Current().GetEmployeeDataModel().GetReportingEmployeeID1();
          _oALApprovalOfficerNames.add("Select");
          int iOfficerPosition=0;
          for (EmployeeDataModel oModel : _oALReportingOfficersDataModel)
          {
            // The position is read before the name is added, so it equals that name's index. For
            // example, after "Select" and A, a match on B gives 2.
            if (oModel.GetEmployeeID().equals(sReportingOfficerID))
              iOfficerPosition=_oALApprovalOfficerNames.size();
            _oALApprovalOfficerNames.add(oModel.GetEmployeeName());
          }
          ArrayAdapter oArrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, _oALApprovalOfficerNames);
          oArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
          _oSpnApprovalOfficer1.setAdapter(oArrayAdapter);
          _oSpnApprovalOfficer1.setSelection(iOfficerPosition);
          
          // The second spinner shares the adapter but keeps the placeholder until the user picks
          // an officer.
          _oSpnApprovalOfficer2.setAdapter(oArrayAdapter);
        }
        else
          ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
      }
    }
    else if (oSender.equals(_oSelectValueForLeaveType))
    {
      if (oReturnResult.GetIsError())
        ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), false, false);
      else
      {
        // The leave type list is parsed from the reply and backs the leave type spinner.
        sReturnMessage = ArrayListExtensions.FromXML(_oALLeaveType, oReturnResult.GetResult(), true);
        if (sReturnMessage.equalsIgnoreCase("Successfull"))
        {
          // "Child Birth" is removed from the list for employees whose gender is "M".
          if (AppDataHRM.Current().GetEmployeeDataModel().GetGender().equalsIgnoreCase("M"))
            _oALLeaveType.remove("Child Birth");

          // Setting the adapter is done under suppression, so the initial selection does not run
          // the leave type rules.
          _bSuppressEvents = true;
          _oSpnLeaveType.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, _oALLeaveType));
          _bSuppressEvents = false;
          // Balances are requested only once the leave types have loaded. This connection is
          // created here, so it is null until this reply succeeds, and the insert reply and the
          // upload step reuse it afterwards.
          _oSelectAllFromLeaveBalanceWhereEmployeeID = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromLeaveBalanceWhereEmployeeID");
          _oSelectAllFromLeaveBalanceWhereEmployeeID.AddIAsyncResult(this);
          _oSelectAllFromLeaveBalanceWhereEmployeeID.SetIBusyIndicator(this);
          _oSelectAllFromLeaveBalanceWhereEmployeeID.SetBusyIndicatorMessage("Getting Data For Leave Balance");
          _oSelectAllFromLeaveBalanceWhereEmployeeID.AddParameter("EmployeeID", AppDataHRM.Current().GetEmployeeDataModel().GetEmployeeID());
          _oSelectAllFromLeaveBalanceWhereEmployeeID.AddSessionAutoIDParameter();
          _oSelectAllFromLeaveBalanceWhereEmployeeID.AddUserIDParameter();
          _oSelectAllFromLeaveBalanceWhereEmployeeID.Execute();
        }
        else
          ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
      }
    }
    else if (oSender.equals(_oSelectValueForRequestType))
    {
      if (oReturnResult.GetIsError())
        ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), false, false);
      else
      {
        // Request types populate the standard remark spinner, whose placeholder position
        // validation checks.
        sReturnMessage = ArrayListExtensions.FromXML(_oALRequestType, oReturnResult.GetResult(), true);
        if (sReturnMessage.equalsIgnoreCase("Successfull"))
          _oSpnRequestType.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, _oALRequestType));
        else
          ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
      }
    }
    else if (oSender.equals(_oSelectAllFromWorkingShiftWhereNonDeleted))
    {
      if (oReturnResult.GetIsError())
      {
        ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), false, false);
      }
      else
      {
        // Shift names fill the shift spinner in service order, and generation matches the selected
        // name back to its shift.
        sReturnMessage = ArrayListExtensions.FromXML(_oALWorkingShiftDataModel, WorkingShiftDataModel.class, oReturnResult.GetResult(), false);
        if (sReturnMessage.equalsIgnoreCase("Successfull"))
        {
          ArrayList<String> oALWorkingShift = new ArrayList<String>();
          for (WorkingShiftDataModel oModel : _oALWorkingShiftDataModel)
            oALWorkingShift.add(oModel.GetWorkingShiftName());
          _oSpnShiftNames.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, oALWorkingShift));
        }
        else
          ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
      }
    }
    else if (oSender.equals(__oSelectAllFromLeaveRequestPolicySummaryWhereLeavePolicyForIsEmployeeAndPolicyIsRunning))
    {
      if (oReturnResult.GetIsError())
        ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), false, false);
      else
      {
        // Policies are only stored here; they are used when a leave type is selected.
        sReturnMessage = ArrayListExtensions.FromXML(_oALLeavePolicySummaryDataModel, LeavePolicySummaryDataModel.class, oReturnResult.GetResult(), false);
        if (!sReturnMessage.equalsIgnoreCase("Successfull"))
          ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);

      }
    }
    else if (oSender.equals(_oInsertLeaveRequestSummaryDaysAndApproval1))
    {
      // A service error leaves the form filled so the user can save again.
      if (oReturnResult.GetIsError())
      {
        ShowErrorToolTip(oReturnResult.GetMessage(), null);
      }
      else if (oReturnResult.GetResult().startsWith("@"))
        ShowErrorToolTip(oReturnResult.GetResult(), null);
      else
      {
        // Results starting with "@" were shown as errors above; any other result is the new
        // request's ID.
        boolean bGenuinityDocumentAttachment = _oLeavePolicySummaryDataModelSelected.GetLeaveGenuinityDocumentAttachment();
        // When the count reached the document threshold, the request ID is kept and the attachment
        // details are queued under it.
        if (bGenuinityDocumentAttachment && _dLeaveDays >= _oLeavePolicySummaryDataModelSelected.GetLeaveGenuinityDocumentAfterDay())
        {
          _sLeaveRequestAutoID = oReturnResult.GetResult();
          uploadGenuinityDocument();
        }
        else
        {
          // Balances are fetched again so the next request checks against the updated figures.
          _oSelectAllFromLeaveBalanceWhereEmployeeID.Execute();
          ClearControls(true);
          ShowInformationDialog("Information", "Request Submitted \nRequest ID " + oReturnResult.GetResult(), null);

        }
      }
    }
    else if (oSender.equals(_oSelectAllFromLeaveBalanceWhereEmployeeID))
    {
      if (oReturnResult.GetIsError())
        ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), false, false);
      else
      {
        // The parsed balances are what leave type selection and generation check against.
        sReturnMessage = ArrayListExtensions.FromXML(_oALLeaveBalanceDataModel, LeaveBalanceDataModel.class, oReturnResult.GetResult(), false);

        if (!sReturnMessage.equalsIgnoreCase("Successfull"))
          ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);
      }
    }
    else if (oSender.equals(_oSelectFewFromCompanyOffDaysWhereCompanyIDAndCompanyOffDateBetween))
    {
      if (oReturnResult.GetIsError())
        ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), false, false);
      else
      {
        // On success the rows are rebuilt, this time with the date range's holidays and weekly
        // offs applied.
        sReturnMessage = ArrayListExtensions.FromXML(_oALOffTypeAndOffDayDataModel, OffTypeAndOffDayDataModel.class, oReturnResult.GetResult(), false);

        if (!sReturnMessage.equalsIgnoreCase("Successfull"))
          ShowErrorDialogAndDisableActivity(sReturnMessage, false, false);

        else
          generateLeaveRequestDaysList();
      }
    }
  }

  /**
   * Builds one FTP descriptor per attached local file under the request ID and stores the list as
   * JSON in the FTP preferences; no transfer happens in this method. It then drops the pending
   * attachment list, refreshes balances and resets the form. With no attachments it only shows a
   * tooltip and leaves the form as it is.
   */
  private void uploadGenuinityDocument()
  {
    // The attachment list must hold at least one entry before any descriptors are stored.
    if (_oALAttachmentDataModel.size() > 0)
    {
      // New descriptors are built instead of reusing the loaded entries, each carrying the server
      // settings from the app config.
      ArrayList<AttachmentDataModel> oALAttachmentDataModel = new ArrayList<AttachmentDataModel>();

      for (AttachmentDataModel oModel : _oALAttachmentDataModel)
      {
        AttachmentDataModel oAttachmentDataModel = new AttachmentDataModel();
        // The host, port, credentials and directory come from the app config for each file.
        oAttachmentDataModel.SetFTPHostAddress(AppDataHRM.GetAppConfigHRM().GetFTPHRMHostAddress());
        oAttachmentDataModel.SetFTPPort(AppDataHRM.GetAppConfigHRM().GetFTPHRMPort());
        oAttachmentDataModel.SetFTPUsername(AppDataHRM.GetAppConfigHRM().GetFTPHRMUsername());
        oAttachmentDataModel.SetFTPPassword(AppDataHRM.GetAppConfigHRM().GetFTPHRMPassword());
        // Each request gets its own directory, named by appending "/" and the request ID to the
        // configured leave document directory.
        oAttachmentDataModel.SetFTPDirectory(AppDataHRM.GetAppConfigHRM().GetFTPHRMLeaveGenuinityDocumentDirectory() + "/" + _sLeaveRequestAutoID);
        oAttachmentDataModel.SetLocalFilePath(oModel.GetLocalFilePath());
        // The name is the request ID, "_", the file's index and a literal "1". For example, the
        // second file of request 57 is named "57_11".
        oAttachmentDataModel.SetAttachmentName(_sLeaveRequestAutoID+"_"+ _oALAttachmentDataModel.indexOf(oModel)+"1");
        // The extension is everything after the last dot in the path. Example: "scan.pdf" gives
        // "pdf".
        oAttachmentDataModel.SetAttachmentExtension(oModel.GetLocalFilePath().substring(oModel.GetLocalFilePath().lastIndexOf(".") + 1));
        oALAttachmentDataModel.add(oAttachmentDataModel);
      }
      // The descriptors are stored under "LeaveRequestID:" plus the request ID, for example
      // "LeaveRequestID:57".
      SharedPreferences.FTP().PutString("LeaveRequestID:" + _sLeaveRequestAutoID, new Gson().toJson(oALAttachmentDataModel));
      // Removing the pending list means the next request starts with no attachment.
      SharedPreferences.Default().RemoveIfExist("AttachmentDataModelList");
      // As after a plain insert, balances are refreshed and the form is reset before the request
      // ID is shown.
      _oSelectAllFromLeaveBalanceWhereEmployeeID.Execute();
      ClearControls(true);
      ShowInformationDialog("Information", "Request Submitted \nRequest ID " + _sLeaveRequestAutoID, null);
    }
    else
      ShowInformationToolTip("No Genuinity Document Selected", null);
  }
}
