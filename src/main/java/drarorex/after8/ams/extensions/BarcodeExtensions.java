/*
 * Turns a barcode number into a folder name by replacing forward and back slashes with
 * underscores, e.g. A/B\C becomes A_B_C.
 */
package drarorex.after8.ams.extensions;

public class BarcodeExtensions {
   public static String GetFolderNameFromBarcode(String sBarcodeNo) {
       return sBarcodeNo.replace("/", "_").replace("\\", "_");
   }
}
