/*
 * Parameter key names for the InsertDocumentApproval call, each value identical to its field name.
 */
package drarorex.after8.dms.constants.webserviceparameters;

public class InsertDocumentApprovalConst {

    public final static String DocumentAutoID = "DocumentAutoID";
    public final static String ApprovalUsersXML = "ApprovalUsersXML";
    public final static String AddBefore = "AddBefore";
    public final static String RowsAffecting = "RowsAffecting";
}
