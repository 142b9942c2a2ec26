/*
 * Declares a Realm library module listing the HRM model classes, including both allowance tables
 * here. Marking it library = true lets a Realm configuration take in exactly these classes as one
 * schema set.
 */
package drarorex.after8.hrm.realm;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {EmployeeDataTable.class, EmployeeMonthAttendanceSummaryDataTable.class, LeaveLedgerDataTable.class, LeaveBalanceDataTable.class,TravelAllowanceTable.class,
                        ListValueTable.class, OwnVehicleAllowancesPolicyTable.class, GeneralAllowancesPolicyTable.class, TravelConveyanceExpenseTable.class, TravelExpenseTable.class,
                        TravelHotelExpenseTable.class, TravelSummaryTable.class, TravelWorkReportTable.class, VisitLocationTable.class}, library = true)
public class RealmModuleHRM
{
}
