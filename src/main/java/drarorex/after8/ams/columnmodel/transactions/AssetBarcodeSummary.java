/*
 * Column name constant for the barcode number field of an asset barcode summary.
 */
package drarorex.after8.ams.columnmodel.transactions;

public class AssetBarcodeSummary {
    public static final String BarcodeNo = "BarcodeNo";
}
