/*
 * Parameter name passed with the employee-ID lookup method.
 */
package drarorex.after8.ams.constants.webserviceparameters;

public class SelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereEmployeeIDConst {
    public static final String EmployeeID = "EmployeeID";
}
