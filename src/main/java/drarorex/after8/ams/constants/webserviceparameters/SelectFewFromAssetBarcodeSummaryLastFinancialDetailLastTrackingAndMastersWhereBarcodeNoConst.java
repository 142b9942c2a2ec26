/*
 * Parameter name passed with the barcode-number lookup method.
 */
package drarorex.after8.ams.constants.webserviceparameters;

public class SelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereBarcodeNoConst {
    public static final String BarcodeNo = "BarcodeNo";
}
