/*
 * Shows the attendance of the signed-in employee's team for one date as an expandable list,
 * fetched from an ASMX web service through one shared connection. onCreateView sends the first
 * request for today. A click on a reporting officer's group asks for that officer's team, and
 * picking a date in the dialog asks again for the top level. AsyncCompleted receives every reply
 * and uses the state of the parent list to decide whether a reply holds top-level rows or the
 * children of the clicked group, while two counters drop replies asked for an earlier date.
 */
package drarorex.after8.hrm.ui.fragments;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;

import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.R;
import drarorex.after8.hrm.datamodel.masters.EmployeeDataModel;
import drarorex.after8.hrm.datamodel.transactions.EmployeeAttendanceDataModel;
import drarorex.after8.hrm.datamodel.transactions.EmployeeAttendanceDataModelForMultiLevel;
import drarorex.after8.hrm.ui.activities.EmployeeAttendanceActivity;
import drarorex.after8.hrm.ui.adapters.EmployeeAttendanceExpandableAdapter;

import fenreno.DateTime;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.ArrayListExtensions;
import fenreno.ui.pages.DynamicFragmentBase;

/**
 * Registered as the IAsyncResult listener of its own connection, so every reply comes back through
 * AsyncCompleted.
 */
public class TeamAttendanceFragment extends DynamicFragmentBase implements
		IAsyncResult {
	ExpandableListView _oExpandableListView;

	/**
	 * Top-level rows. Its emptiness is the signal AsyncCompleted relies on: empty means the next
	 * reply fills it, non-empty means the next reply holds children for the group at
	 * _iGroupPosition.
	 */
	ArrayList<EmployeeAttendanceDataModelForMultiLevel> _oALEmployeeAttendanceDataModelForMultiLevelForParent;

	/**
	 * Replaced with a fresh list for each child reply, so a group keeps its own list after the
	 * list is attached to it.
	 */
	ArrayList<EmployeeAttendanceDataModel> _oALEmployeeAttendanceDataModelForChild;

	/**
	 * Null until the first non-empty top-level reply; a new adapter is built around the parent
	 * list on each such reply.
	 */
	EmployeeAttendanceExpandableAdapter _oAdapter;

	View _oView;
	/**
	 * Holds the date picked in the dialog; reset to the current time each time the date field is
	 * clicked.
	 */
	Calendar oCalendar;
	DatePickerDialog _oDatePicker;
	/**
	 * Group that the next child reply will fill; only one position is kept, the one clicked most
	 * recently.
	 */
	int _iGroupPosition = 0;
	// Requests sent and not yet answered, and how many of them were sent before the last date
	// change; replies come back in the order the requests were sent.
	int _iPendingReplies = 0;
	int _iStaleReplies = 0;

	/**
	 * One connection serves the first load, group expansion and date changes, so its parameters
	 * are cleared and rebuilt before every Execute.
	 */
	KSoap2AsmxWebServiceConnection _oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance;
	EditText _oTeamAttendanceLogEdtDate;

	EmployeeDataModel oEmpDataModel;
	TextView _oTVMessage;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		_oView = inflater.inflate(R.layout.fragment_team_attendance_log,
				container, false);

		_oExpandableListView = (ExpandableListView) _oView
				.findViewById(R.id.lvExp);

		_oTVMessage = (TextView) _oView
				.findViewById(R.id.FragmentTeamAttendanceLog_TVMessage);

		_oALEmployeeAttendanceDataModelForMultiLevelForParent = new ArrayList<EmployeeAttendanceDataModelForMultiLevel>();

		_oTeamAttendanceLogEdtDate = (EditText) _oView
				.findViewById(R.id.TeamAttendanceLog_Edt_Date);

		_oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance = new KSoap2AsmxWebServiceConnection(
				AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(),
				"SelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance");

		_oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance
				.AddIAsyncResult(this);

		_oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance
				.SetIBusyIndicator(null);
		_oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance
				.SetBusyIndicatorMessage("Getting Data For Attendance Log");

		// Get Employee Details
		oEmpDataModel = AppDataHRM.Current().GetEmployeeDataModel();

		// FETCHING DATE CALANDER
		oCalendar = Calendar.getInstance();

		// Get Current Date
		Calendar cal = Calendar.getInstance();
		// The same string is shown in the field and sent as AttendanceDate, so later requests that
		// read the field send the same format.
		String sTodayDate = DateTime.ToDateString(cal.getTime());
		_oTeamAttendanceLogEdtDate.setText(sTodayDate);

		// Get Attendance Log for Current Date
		_oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance
				.ClearParameter();
		_oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance
				.AddParameter("ReportingEmployeeID",
						oEmpDataModel.GetEmployeeID());
		_oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance
				.AddParameter("AttendanceDate", sTodayDate);
		_oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance
				.AddSessionAutoIDParameter();
		_oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance
				.AddUserIDParameter();
		// Counted before Execute, so the reply, handled in AsyncCompleted, always finds a matching
		// pending request.
		_iPendingReplies++;
		_oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance
				.Execute();

		_oExpandableListView
				.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
					@Override
					public boolean onItemLongClick(AdapterView<?> parent,
							View view, int position, long pos_id) {

						// The item is taken as a child row, or else cast to the multi-level group
						// type; either way the employee's ID and name are passed to
						// EmployeeAttendanceActivity.
						Object oObject = parent.getAdapter().getItem(position);
						EmployeeAttendanceDataModel oEmployeeAttendanceDataModel = null;
						if (oObject instanceof EmployeeAttendanceDataModel) {
							oEmployeeAttendanceDataModel = (EmployeeAttendanceDataModel) oObject;
						} else {
							oEmployeeAttendanceDataModel = (EmployeeAttendanceDataModelForMultiLevel) oObject;
						}

						startActivity(new Intent(getActivity(),
								EmployeeAttendanceActivity.class)
								.putExtra(
										"EmployeeID",
										oEmployeeAttendanceDataModel
												.GetEmployeeID()).putExtra(
										"EmployeeName",
										oEmployeeAttendanceDataModel
												.GetEmployeeName()));

						// Returning false leaves the long click unconsumed.
						return false;
					}
				});

		_oExpandableListView
				.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
					@Override
					public boolean onGroupClick(ExpandableListView parent,
							View view, int groupPosition, long id) {

						// An expanded group is collapsed without fetching anything.
						if (parent.isGroupExpanded(groupPosition) == true) {
							parent.collapseGroup(groupPosition);
							return false;
						}

						// Load the team of a reporting officer as the group's children
						if (_oALEmployeeAttendanceDataModelForMultiLevelForParent
								.get(groupPosition).GetIsReportingOfficer()) {
							// Expansion is not done here: the click is consumed by returning true,
							// and AsyncCompleted expands the group once the team arrives. The date
							// is read from the field, so the children match the date on screen. A
							// click on a group that is not a reporting officer does nothing.
							_iGroupPosition = groupPosition;

							_oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance
									.ClearParameter();
							_oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance
									.AddParameter(
											"ReportingEmployeeID",
											_oALEmployeeAttendanceDataModelForMultiLevelForParent
													.get(groupPosition)
													.GetEmployeeID());
							_oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance
									.AddParameter("AttendanceDate",
											_oTeamAttendanceLogEdtDate
													.getText().toString());
							_oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance
									.AddSessionAutoIDParameter();
							_oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance
									.AddUserIDParameter();
							_iPendingReplies++;
							_oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance
									.Execute();
						}
						return true;
					}
				});

		DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				oCalendar.set(Calendar.YEAR, year);
				oCalendar.set(Calendar.MONTH, monthOfYear);
				oCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

				SetSelectedDate();
			}

		};

		_oTeamAttendanceLogEdtDate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starting from the current time means the dialog always opens on today rather
				// than on the last picked date.
				oCalendar = Calendar.getInstance();
				_oDatePicker = new DatePickerDialog(getActivity(), date,
						oCalendar.get(Calendar.YEAR),
						oCalendar.get(Calendar.MONTH),
						oCalendar.get(Calendar.DAY_OF_MONTH));

				// Dates after the present moment cannot be picked.
				_oDatePicker.getDatePicker().setMaxDate(
						System.currentTimeMillis());

				_oDatePicker.show();
			}
		});

		return _oView;
	}

	// Reload the attendance log for the date picked in the dialog
	private void SetSelectedDate() {
		// Sends the top-level request for the signed-in employee on the new date, then empties the
		// parent list so that its reply is taken as top level.
		_oTeamAttendanceLogEdtDate.setText(DateTime.ToDateString(oCalendar
				.getTime()));

		if (_oTeamAttendanceLogEdtDate.getText().toString() != null) {

			_oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance
					.ClearParameter();

			_oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance
					.AddParameter("ReportingEmployeeID",
							oEmpDataModel.GetEmployeeID());

			_oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance
					.AddParameter("AttendanceDate", _oTeamAttendanceLogEdtDate
							.getText().toString());

			_oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance
					.AddSessionAutoIDParameter();
			_oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance
					.AddUserIDParameter();

			// Every request still in flight is marked stale. Example: two unanswered group clicks
			// give pending 2. A date change sets stale to 2 and pending to 3, so the first two
			// replies are dropped and the third is shown.
			_iStaleReplies = _iPendingReplies;
			_iPendingReplies++;
			_oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance
					.Execute();

			// The parent list must be empty by the time the result arrives, otherwise the
			// top-level reply would be attached as children of the last clicked group. The adapter
			// is told at once, so the list does not draw the old groups from the emptied list.
			_oALEmployeeAttendanceDataModelForMultiLevelForParent.clear();
			if (_oAdapter != null)
				_oAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * Only replies from the shared connection are handled; anything from another sender is
	 * ignored.
	 */
	@Override
	public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
		// An empty parent list means this result is the top level; otherwise it holds the children of the clicked group
		if (oSender
				.equals(_oSelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance)) {
			// Counted down for every reply, stale or failed ones included, so the counter stays in
			// step with the requests sent.
			_iPendingReplies--;
			// Replies to requests sent before the last date change belong to the old date.
			if (_iStaleReplies > 0) {
				_iStaleReplies--;
				return;
			}

			// Errors are reported only for current replies and leave the list as it was.
			if (oReturnResult.GetIsError() == true) {
				ShowInformationDialog("Error", oReturnResult.GetMessage(), null);
				return;
			}

			if (_oALEmployeeAttendanceDataModelForMultiLevelForParent.size() == 0) {

				// FromXML fills the given list and reports success with the string "Successfull";
				// on any other result nothing on screen changes.
				if (ArrayListExtensions.FromXML(
						_oALEmployeeAttendanceDataModelForMultiLevelForParent,
						EmployeeAttendanceDataModelForMultiLevel.class,
						oReturnResult.GetResult(), false).equalsIgnoreCase(
						"Successfull")) {
					// An empty result keeps the parent list empty, so the next reply is still
					// treated as top level. The message is shown, and any existing adapter stays
					// bound to that empty list.
					if (_oALEmployeeAttendanceDataModelForMultiLevelForParent
							.size() == 0) {
						_oTVMessage.setVisibility(View.VISIBLE);
						_oTVMessage.setText("No Attendance Log For Current Date");
						return;
					} else {
						_oTVMessage.setVisibility(View.GONE);
					}

					// A new adapter is created for each non-empty top-level load.
					_oAdapter = new EmployeeAttendanceExpandableAdapter(
							getActivity(),
							_oALEmployeeAttendanceDataModelForMultiLevelForParent);

					_oExpandableListView.setAdapter(_oAdapter);
					_oAdapter.notifyDataSetChanged();
				}
			} else {
				_oALEmployeeAttendanceDataModelForChild = new ArrayList<EmployeeAttendanceDataModel>();

				if (ArrayListExtensions.FromXML(
						_oALEmployeeAttendanceDataModelForChild,
						EmployeeAttendanceDataModel.class,
						oReturnResult.GetResult(), false).equalsIgnoreCase(
						"Successfull")) {
					// An empty team leaves the group collapsed and without children.
					if (_oALEmployeeAttendanceDataModelForChild.size() == 0) {
						return;
					}

					// Attaches the team to the most recently clicked group, then expands it; this
					// is the expansion the group click listener held back.
					_oALEmployeeAttendanceDataModelForMultiLevelForParent.get(
							_iGroupPosition)
							.SetALEmployeeAttendanceDataModelChild(
									_oALEmployeeAttendanceDataModelForChild);
					_oAdapter.notifyDataSetChanged();

					_oExpandableListView.expandGroup(_iGroupPosition);
				}

			}
		}
	}
}
