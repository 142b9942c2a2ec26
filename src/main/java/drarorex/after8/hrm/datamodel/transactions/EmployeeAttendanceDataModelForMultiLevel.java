/*
 * Extends the attendance record with a reporting-officer flag and a list of child attendance
 * records held under it.
 */
package drarorex.after8.hrm.datamodel.transactions;

import java.util.ArrayList;

public class EmployeeAttendanceDataModelForMultiLevel extends EmployeeAttendanceDataModel
{
	private boolean IsReportingOfficer;
	/**
	 * Starts as null; the setter stores the caller's list reference and the getter returns that
	 * same list.
	 */
	private ArrayList<EmployeeAttendanceDataModel> oALEmployeeAttendanceDataModelChild;

	public boolean GetIsReportingOfficer() {
		return IsReportingOfficer;
	}

	public void SetIsReportingOfficer(boolean reportingOfficer) {
		IsReportingOfficer = reportingOfficer;
	}

	public ArrayList<EmployeeAttendanceDataModel> GetALEmployeeAttendanceDataModelChild() {
		return oALEmployeeAttendanceDataModelChild;
	}

	public void SetALEmployeeAttendanceDataModelChild(ArrayList<EmployeeAttendanceDataModel> ALEmployeeAttendanceDataModelChild) {
		oALEmployeeAttendanceDataModelChild = ALEmployeeAttendanceDataModelChild;
	}
}
