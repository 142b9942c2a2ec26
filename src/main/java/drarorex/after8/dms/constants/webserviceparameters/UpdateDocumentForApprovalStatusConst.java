/*
 * Parameter key names for UpdateDocumentForApprovalStatus, each identical to its field name: the
 * document, the approver by ID and by name, and the status and remark.
 */
package drarorex.after8.dms.constants.webserviceparameters;

public class UpdateDocumentForApprovalStatusConst {

    public final static String DocumentAutoID = "DocumentAutoID";
    public final static String ApprovalUserID = "ApprovalUserID";
    public final static String ApprovalStatus = "ApprovalStatus";
    public final static String ApprovalRemark = "ApprovalRemark";
    public final static String ApprovalUserName = "ApprovalUserName";

}
