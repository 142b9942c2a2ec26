/*
 * Web service method names for AMS asset lookups, each string identical to its field name. The
 * four variants share one query and differ only in the filter: barcode number, item description,
 * employee ID or position ID. The parameter name each filter takes is defined in the matching
 * class in the webserviceparameters package.
 */
package drarorex.after8.ams.constants;

public class WebServiceMethodNameConst {
    public static final String SelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereBarcodeNo
            = "SelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereBarcodeNo";
    public static final String SelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereItemDescription
            = "SelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereItemDescription";
    public static final String SelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereEmployeeID
            = "SelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereEmployeeID";
    public static final String SelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWherePositionID
            = "SelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWherePositionID";
}
