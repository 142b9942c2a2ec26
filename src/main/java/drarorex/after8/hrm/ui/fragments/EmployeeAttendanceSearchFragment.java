/*
 * Searches employees by the typed name and lists the results in an expandable list. When a
 * reporting officer's row is opened, the team's attendance is loaded into that row. onCreateView
 * builds two reusable web service connections, each reporting back to AsyncCompleted, and wires
 * the search box and list listeners. A name search reply replaces the parent list and rebuilds the
 * adapter. A team request records its group in _iGroupPosition, and the reply attaches its rows to
 * that group and expands it. Clearing the box or replacing the parent list sets _iGroupPosition to
 * -1, so a team reply that comes back late is dropped. A long press opens
 * EmployeeAttendanceActivity for the pressed row.
 */
package drarorex.after8.hrm.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.ArrayList;

import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.R;
import drarorex.after8.hrm.datamodel.masters.EmployeeDataModel;
import drarorex.after8.hrm.datamodel.transactions.EmployeeAttendanceDataModel;
import drarorex.after8.hrm.datamodel.transactions.EmployeeAttendanceDataModelForMultiLevel;
import drarorex.after8.hrm.ui.activities.EmployeeAttendanceActivity;
import drarorex.after8.hrm.ui.adapters.EmployeeAttendanceExpandableAdapter;

import fenreno.AppDataBase;
import fenreno.DateTime;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.ArrayListExtensions;
import fenreno.ui.pages.DynamicActivityBase;
import fenreno.ui.pages.DynamicFragmentBase;

/**
 * Both connections report to this one AsyncCompleted, so each reply is told apart by comparing its
 * sender with the two connection fields.
 */
public class EmployeeAttendanceSearchFragment extends DynamicFragmentBase implements IAsyncResult {
    /**
     * Created once in onCreateView and reused for every name search, so its parameters must be
     * cleared before each call.
     */
    KSoap2AsmxWebServiceConnection _oSelectAllFromEmployeeAttendanceWhereEmployeeNameLikeAndAttendanceDateIsToday;
    /**
     * Reused for every team request, one per expanded reporting-officer group.
     */
    KSoap2AsmxWebServiceConnection _oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance;

    /**
     * Target list for each name search reply. The same instance is handed to the adapter, so a
     * group position indexes straight into it.
     */
    ArrayList<EmployeeAttendanceDataModelForMultiLevel> _oALEmployeeAttendanceDataModelForMultiLevelForParent;
    /**
     * A new instance is made for each team reply, so a list already attached to one group is never
     * overwritten by a later reply.
     */
    ArrayList<EmployeeAttendanceDataModel> _oALEmployeeAttendanceDataModelForChild;

    /**
     * Stays null until the first successful name search reply, which is why onTextChanged checks
     * it before notifying.
     */
    EmployeeAttendanceExpandableAdapter _oAdapter;
    ExpandableListView _oExpandableListView;

    // Declare
    View _oView;

    EditText _oEdtSearch;
    TextView _oTVMessage;
    /**
     * Group waiting for a team reply, with -1 meaning none. It is set on a reporting-officer group
     * click and read back in AsyncCompleted.
     */
    int _iGroupPosition = 0;

    // Override Method
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Initializing The View Object
        _oView = inflater.inflate(R.layout.fragment_emp_attendance_log, container, false);

        //Bind The Controls
        _oExpandableListView = _oView.findViewById(R.id.FragmentEmpAttendance_lvExp);
        _oTVMessage = _oView.findViewById(R.id.FragmentEmpAttendance_TvMessage);
        // This prompt stays until a successful name search reply hides it or replaces its text.
        _oTVMessage.setVisibility(View.VISIBLE);
        _oTVMessage.setText("Search Employee");

        // Creating ArrayList Object
        _oALEmployeeAttendanceDataModelForMultiLevelForParent = new ArrayList<>();

        _oEdtSearch = _oView.findViewById(R.id.FragmentEmpAttendance_EdtSearch);

        // Creating The Webservice Connections
        _oSelectAllFromEmployeeAttendanceWhereEmployeeNameLikeAndAttendanceDateIsToday = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromEmployeeAttendanceWhereEmployeeNameLikeAndAttendanceDateIsToday");
        // Registering the fragment here sends this connection's replies to AsyncCompleted.
        _oSelectAllFromEmployeeAttendanceWhereEmployeeNameLikeAndAttendanceDateIsToday.AddIAsyncResult(this);
        _oSelectAllFromEmployeeAttendanceWhereEmployeeNameLikeAndAttendanceDateIsToday.SetIBusyIndicator(null);
        _oSelectAllFromEmployeeAttendanceWhereEmployeeNameLikeAndAttendanceDateIsToday.SetBusyIndicatorMessage("Getting Data For Attendance Log");

        _oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance");
        _oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance.AddIAsyncResult(this);
        _oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance.SetIBusyIndicator(null);
        _oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance.SetBusyIndicatorMessage("Getting Data For Attendance Log");

        // Creating Editor Action Listener On Edittext
        _oEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done and Search keyboard actions are reported as handled; any other
                // action is left for default handling.
                boolean isHandled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isHandled = true;
                    // Blank or whitespace-only input sends no request. The untrimmed text is what
                    // gets sent as EmployeeName.
                    if (!_oEdtSearch.getText().toString().trim().isEmpty()) {
                        // Parameters from the previous search are cleared first, so they do not
                        // pile up on the reused connection.
                        _oSelectAllFromEmployeeAttendanceWhereEmployeeNameLikeAndAttendanceDateIsToday.ClearParameter();
                        _oSelectAllFromEmployeeAttendanceWhereEmployeeNameLikeAndAttendanceDateIsToday.AddParameter("EmployeeName", _oEdtSearch.getText().toString());
                        _oSelectAllFromEmployeeAttendanceWhereEmployeeNameLikeAndAttendanceDateIsToday.AddSessionAutoIDParameter();
                        _oSelectAllFromEmployeeAttendanceWhereEmployeeNameLikeAndAttendanceDateIsToday.AddUserIDParameter();
                        _oSelectAllFromEmployeeAttendanceWhereEmployeeNameLikeAndAttendanceDateIsToday.Execute();
                    }
                }
                return isHandled;
            }
        });

        // Creating Text Watcher on Edittext
        _oEdtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            // Set The Default Message Of Empty In Edit-Text
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a fully empty box resets the list. Any other edit leaves the old results
                // until the next search is submitted.
                if (_oEdtSearch.getText().toString().isEmpty()) {
                    // Because this is the adapter's own list, clearing it and then notifying
                    // empties the view without building a new adapter.
                    _oALEmployeeAttendanceDataModelForMultiLevelForParent.clear();
                    // The emptied list has no group for a pending team reply.
                    _iGroupPosition = -1;
                    // With no adapter yet, no search has succeeded, so the prompt from
                    // onCreateView is still showing.
                    if (_oAdapter != null) {
                        _oAdapter.notifyDataSetChanged();
                        _oTVMessage.setVisibility(View.VISIBLE);
                        _oTVMessage.setText("Search Employee");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Calling OnLongClick event For ExpandableListView
        _oExpandableListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                String sEmpID, sEmpName;
                // Getting The Selected Item From The Adapter
                Object oObject = parent.getAdapter().getItem(position);

                // Team rows are EmployeeAttendanceDataModel and parent rows are
                // EmployeeAttendanceDataModelForMultiLevel. Any other item fails the cast in the
                // else branch.
                if (oObject instanceof EmployeeAttendanceDataModel) {
                    EmployeeAttendanceDataModel oEmployeeAttendanceDataModel = (EmployeeAttendanceDataModel) oObject;
                    // Storing Value For (EmployeeID & EmployeeName)
                    sEmpID = oEmployeeAttendanceDataModel.GetEmployeeID();
                    sEmpName = oEmployeeAttendanceDataModel.GetEmployeeName();
                } else {
                    EmployeeAttendanceDataModelForMultiLevel oEmployeeAttendanceDataModelForMultiLevel = (EmployeeAttendanceDataModelForMultiLevel) oObject;
                    // Storing Value For (EmployeeID & EmployeeName)
                    sEmpID = oEmployeeAttendanceDataModelForMultiLevel.GetEmployeeID();
                    sEmpName = oEmployeeAttendanceDataModelForMultiLevel.GetEmployeeName();
                }

                // In developer mode the employee record is also fetched. Its reply fills the
                // shared EmployeeDataModel, and any status other than "Successfull" shows an error
                // dialog on the home activity.
                if (AppDataBase.CurrentBase().GetIsDeveloperMode()) {
                    KSoap2AsmxWebServiceConnection _oSelectAllFromEmployeeWhereEmployeeID = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromEmployeeWhereEmployeeID");
                    _oSelectAllFromEmployeeWhereEmployeeID.SetIBusyIndicator(((DynamicActivityBase) AppDataBase.CurrentBase().GetHomeActivity()));
                    _oSelectAllFromEmployeeWhereEmployeeID.SetBusyIndicatorMessage("Getting Employee Information\nJust a moment...");
                    _oSelectAllFromEmployeeWhereEmployeeID.AddParameter("EmployeeID", sEmpID);
                    _oSelectAllFromEmployeeWhereEmployeeID.Execute();
                    _oSelectAllFromEmployeeWhereEmployeeID.AddIAsyncResult(new IAsyncResult() {
                        @Override
                        public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
                            EmployeeDataModel oEmployeeDataModel = AppDataHRM.Current().GetEmployeeDataModel();

                            String sRetMsg = oEmployeeDataModel.FillProperty(oReturnResult.GetResult());

                            // Putting the constant first keeps a null status from throwing and
                            // treats it as an error.
                            if (!"Successfull".equals(sRetMsg)) {
                                ((DynamicActivityBase) AppDataBase.CurrentBase().GetHomeActivity()).ShowErrorDialogAndDisableActivity(sRetMsg, false, false);
                            }
                        }
                    });
                }

                // Passing String Value "sEmpID,sEmpName" Into Another Activity
                startActivity(new Intent(getActivity(), EmployeeAttendanceActivity.class).putExtra("EmployeeID", sEmpID).putExtra("EmployeeName", sEmpName));
                // Returning false reports the long press as not consumed.
                return false;
            }
        });

        _oExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView oExpandableListView, View v, int groupPosition, long id) {
                // An open group is collapsed here. Any closed group goes through the branch below.
                if (oExpandableListView.isGroupExpanded(groupPosition)) {
                    oExpandableListView.collapseGroup(groupPosition);
                    return false;
                } else {
                    // Only reporting officers send a team request. A click on any other closed
                    // group is consumed below, so that group never opens.
                    if (_oALEmployeeAttendanceDataModelForMultiLevelForParent.get(groupPosition).GetIsReportingOfficer()) {
                        // The position is stored before Execute, because the team reply reaches
                        // AsyncCompleted without any group index.
                        _iGroupPosition = groupPosition;

                        _oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance.ClearParameter();
                        _oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance.AddParameter("ReportingEmployeeID", _oALEmployeeAttendanceDataModelForMultiLevelForParent.get(groupPosition).GetEmployeeID());
                        // The date sent is the live date from the base app's date-time info,
                        // formatted by DateTime.ToDateString.
                        _oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance.AddParameter("AttendanceDate", DateTime.ToDateString(AppDataBase.CurrentBase().GetDateTimeInfo().GetLiveDate().getTime()));
                        _oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance.AddSessionAutoIDParameter();
                        _oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance.AddUserIDParameter();
                        _oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance.Execute();
                    }
                }

                // Returning true stops the list from opening the group itself. A reporting
                // officer's group opens only after its team rows arrive in AsyncCompleted.
                return true;
            }
        });

        return _oView;
    }

    @Override
    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
        // Checking for "SelectAllFromEmployeeAttendanceWhereEmployeeNameLikeAndAttendanceDateIsToday"
        if (oSender.equals(_oSelectAllFromEmployeeAttendanceWhereEmployeeNameLikeAndAttendanceDateIsToday)) {
            // On an error, the dialog is shown and the current list and adapter are left as they
            // were.
            if (oReturnResult.GetIsError())
                ShowInformationDialog("Error", oReturnResult.GetMessage(), null);
            else {
                // FromXML returns a status string, and only "Successfull" is treated as success,
                // compared here without regard to case.
                String sMsg = ArrayListExtensions.FromXML(_oALEmployeeAttendanceDataModelForMultiLevelForParent, EmployeeAttendanceDataModelForMultiLevel.class, oReturnResult.GetResult(), false);
                // The parent list has been replaced, so any pending team reply no longer has a group.
                _iGroupPosition = -1;
                // Checking If sMsg is "Successfull"
                if (sMsg.equalsIgnoreCase("Successfull")) {
                    //If ArrayList<EmployeeAttendanceDataModelForMultiLevel> is Empty then Show the Message
                    if (_oALEmployeeAttendanceDataModelForMultiLevelForParent.size() == 0) {
                        // A successful reply with zero rows still rebuilds the adapter below, so
                        // the list shows empty under this message.
                        _oTVMessage.setVisibility(View.VISIBLE);
                        _oTVMessage.setText("Employee Not Found \nFor Search Criteria");
                    } else {
                        _oTVMessage.setVisibility(View.GONE);
                    }

                    // Initializing and setting The Adapter
                    _oAdapter = new EmployeeAttendanceExpandableAdapter(getActivity(), _oALEmployeeAttendanceDataModelForMultiLevelForParent);
                    _oExpandableListView.setAdapter(_oAdapter);

                    // Notify DataSetChange If any Changes
                    _oAdapter.notifyDataSetChanged();
                }
            }
        } else if (oSender.equals(_oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance)) {
            // A fresh list means the previous group's attached children stay with that group.
            _oALEmployeeAttendanceDataModelForChild = new ArrayList<>();

            // Unlike the name search branch, the reply here is parsed without first checking
            // GetIsError.
            String sMsg = ArrayListExtensions.FromXML(_oALEmployeeAttendanceDataModelForChild, EmployeeAttendanceDataModel.class, oReturnResult.GetResult(), false);

            if (sMsg.equalsIgnoreCase("Successfull")) {
                // An empty team list leaves the group collapsed. For example, clicking group 2
                // sets the index to 2, and emptying the box before the reply comes back sets it to
                // -1, so the reply is skipped.
                if (_oALEmployeeAttendanceDataModelForChild.size() != 0 && _iGroupPosition >= 0) {
                    // _iGroupPosition is the last group that asked for its team. If the search box
                    // is emptied or a new name search replaces the parent list before this reply
                    // comes back, this index is set to -1 and the reply is not attached.
                    _oALEmployeeAttendanceDataModelForMultiLevelForParent.get(_iGroupPosition).SetALEmployeeAttendanceDataModelChild(_oALEmployeeAttendanceDataModelForChild);
                    // The child list is attached before notifying, so the adapter can see the new
                    // rows when the group is expanded below.
                    _oAdapter.notifyDataSetChanged();

                    _oExpandableListView.expandGroup(_iGroupPosition);
                }
            }
        }
    }
}
