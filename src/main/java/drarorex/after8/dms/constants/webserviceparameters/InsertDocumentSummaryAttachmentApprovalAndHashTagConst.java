/*
 * Parameter key names for InsertDocumentSummaryAttachmentApprovalAndHashTag, one call that covers
 * a document's summary fields, approvers, hash tags and attachments; each value is identical to
 * its field name.
 */
package drarorex.after8.dms.constants.webserviceparameters;

public class InsertDocumentSummaryAttachmentApprovalAndHashTagConst {

    public final static String AccountID = "AccountID";
    public final static String DocumentNo = "DocumentNo";
    public final static String DocumentDate = "DocumentDate";
    public final static String DocumentCategory = "DocumentCategory";
    public final static String DocumentSubCategory = "DocumentSubCategory";
    public final static String DocumentType = "DocumentType";
    public final static String DocumentValue = "DocumentValue";
    public final static String DocumentDescription = "DocumentDescription";
    public final static String DocumentAction = "DocumentAction";
    public final static String DocumentSeverity = "DocumentSeverity";
    public final static String DocumentDepartment = "DocumentDepartment";
    /**
     * ApprovalUsersXML matches the key in InsertDocumentApprovalConst, and HashTagCSV the one in
     * InsertDocumentHashTagConst.
     */
    public final static String ApprovalUsersXML = "ApprovalUsersXML";
    public final static String HashTagCSV = "HashTagCSV";
    public final static String AttachmentsXML = "AttachmentsXML";
    public final static String Currency = "Currency";
    public final static String AttachmentCount = "AttachmentCount";
    /**
     * RowsAffecting also appears in both single-insert key classes.
     */
    public final static String RowsAffecting = "RowsAffecting";
}
