/*
 * Parameter key names for InsertDocumentHashTag, each value identical to its field name.
 */
package drarorex.after8.dms.constants.webserviceparameters;

public class InsertDocumentHashTagConst {


    public final static String DocumentAutoID = "DocumentAutoID";
    public final static String HashTagCSV = "HashTagCSV";
    public final static String RowsAffecting = "RowsAffecting";
}
