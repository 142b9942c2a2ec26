/*
 * Two payer strings; Employee has the same text as AttendanceForConst.Employee.
 */
package drarorex.after8.hrm.constants;

public class TravelExpensePaidByConst {
    public static final String Company = "Company";
    public static final String Employee = "Employee";
}
