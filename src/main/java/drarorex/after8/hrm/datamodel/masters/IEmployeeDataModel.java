/*
 * Read-only view of an employee record: identity and personal details, department and designation
 * by ID and by name, two reporting employees, attendance settings and a working shift ID.
 * EmployeeDataModel implements it, and GetDeleted and GetWorkingShiftID are also declared in
 * IWorkingShiftDataModel.
 */
package drarorex.after8.hrm.datamodel.masters;

import fenreno.DateTime;

public interface IEmployeeDataModel
{
    String GetEmployeeID();

    String GetDesignationID();

    String GetDepartmentID();

    String GetEmployeeCode();

    String GetFirstName();

    String GetLastName();

    String GetFathersName();

    String GetEmployeeName();

    String GetGender();

    String GetPAN();

    String GetAadharCardNo();

    String GetBankAccountNo();

    boolean GetIsReportingOfficer();

    DateTime GetBirthday();

    DateTime GetAnniversary();

    DateTime GetDateOfJoining();

    String GetReportingEmployeeName1();

    String GetReportingEmployeeName2();

    String GetReportingEmployeeID1();

    String GetReportingEmployeeID2();

    String GetMobileNo();

    String GetEmailID();

    String GetDepartmentName();

    String GetEmployeeType();

    String GetDesignation();

    String GetMachineEnrollNo();

    String GetLevelNo();

    boolean GetVariableShift();
    
    boolean GetDeleted();

    String GetWorkingShiftID();
}
