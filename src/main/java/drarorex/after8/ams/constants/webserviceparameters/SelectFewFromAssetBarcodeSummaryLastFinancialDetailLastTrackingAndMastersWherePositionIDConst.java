/*
 * Parameter name passed with the position-ID lookup method.
 */
package drarorex.after8.ams.constants.webserviceparameters;

public class SelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWherePositionIDConst {
    public static final String PositionID = "PositionID";
}
