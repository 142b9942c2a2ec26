/*
 * Read-only view of a working shift: ID, name, in and out times, late-arrival thresholds and a
 * deleted flag; EmployeeDataModel implements it.
 */
package drarorex.after8.hrm.datamodel.masters;

import fenreno.TimeSpan;

public interface IWorkingShiftDataModel {
    String GetWorkingShiftID();

    String GetWorkingShiftName();

    TimeSpan GetInTime();

    TimeSpan GetOutTime();

    TimeSpan GetLateInAlertOn();

    int GetLateInMaxAlert();

    TimeSpan GetLateInHalfDayOn();

    boolean GetDeleted();
}
