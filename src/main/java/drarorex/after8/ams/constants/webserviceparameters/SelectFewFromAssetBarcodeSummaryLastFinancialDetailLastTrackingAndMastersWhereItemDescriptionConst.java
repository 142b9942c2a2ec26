/*
 * Parameter name passed with the item-description lookup method.
 */
package drarorex.after8.ams.constants.webserviceparameters;

public class SelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereItemDescriptionConst {
    public static final String ItemDescription = "ItemDescription";
}
