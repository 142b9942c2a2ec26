/*
 * Web-service method names as strings, each identical to its field name, so a field can be found
 * by the exact call name. The names read as query descriptions: an action (Select, Insert,
 * Update), then the tables, then any Where filter. Parameter key names for several calls sit in
 * same-named Const classes under webserviceparameters.
 */
package drarorex.after8.dms.constants;

public class WebServiceMethodNameConst {

    /**
     * Its parameter keys are in UpdateDocumentForApprovalStatusConst.
     */
    public final static String UpdateDocumentForApprovalStatus = "UpdateDocumentForApprovalStatus";
    public final static String SelectAllFromDocumentSummaryWhereApprovalUserIDAndApprovalIsPending = "SelectAllFromDocumentSummaryWhereApprovalUserIDAndApprovalIsPending";
    public final static String SelectAllFromDocumentHashTagWhereApprovalUserIDAndApprovalIsPending = "SelectAllFromDocumentHashTagWhereApprovalUserIDAndApprovalIsPending";
    public final static String SelectAllFromDocumentAttachmentWhereDocumentAutoID = "SelectAllFromDocumentAttachmentWhereDocumentAutoID";
    /**
     * Its parameter key is in SelectAllFromAttachmentHashTagWhereDocumentAutoIDConst.
     */
    public final static String SelectAllFromAttachmentHashTagWhereDocumentAutoID = "SelectAllFromAttachmentHashTagWhereDocumentAutoID";
    /**
     * Its parameter key is in SelectAllFromAttachmentCommentWhereDocumentAutoIDConst.
     */
    public final static String SelectAllFromAttachmentCommentWhereDocumentAutoID = "SelectAllFromAttachmentCommentWhereDocumentAutoID";
    public final static String SelectAllFromDocumentApprovalWhereDocumentAutoIDAndDocumentRevisionNo = "SelectAllFromDocumentApprovalWhereDocumentAutoIDAndDocumentRevisionNo";
    public final static String SelectFewFromDocumentApprovalUsersAndUserWhereNonDeleted = "SelectFewFromDocumentApprovalUsersAndUserWhereNonDeleted";
    /**
     * Its parameter keys are in InsertDocumentSummaryAttachmentApprovalAndHashTagConst.
     */
    public final static String InsertDocumentSummaryAttachmentApprovalAndHashTag = "InsertDocumentSummaryAttachmentApprovalAndHashTag";
    public final static String InsertUserSignatures = "InsertUserSignatures";
    public final static String SelectFewFromUserSignaturesWhereUserID = "SelectFewFromUserSignaturesWhereUserID";
    public final static String SelectFewFromEmployeeWhereIsReportingOfficerIsTrue = "SelectFewFromEmployeeWhereIsReportingOfficerIsTrue";
    public final static String SelectHashTagFromDocumentHashTag = "SelectHashTagFromDocumentHashTag";
    public final static String SelectValueFromListValueWhereValueForAndNonDeleted = "SelectValueFromListValueWhereValueForAndNonDeleted";
    /**
     * Its parameter keys are in InsertDocumentApprovalConst.
     */
    public final static String InsertDocumentApproval = "InsertDocumentApproval";
    /**
     * Its parameter keys are in InsertDocumentHashTagConst.
     */
    public final static String InsertDocumentHashTag = "InsertDocumentHashTag";
    /**
     * Its parameter key is in SelectAllFromDocumentSummaryAndHashTagWhereSearchTextConst.
     */
    public final static String SelectAllFromDocumentSummaryAndHashTagWhereSearchText = "SelectAllFromDocumentSummaryAndHashTagWhereSearchText";
}
