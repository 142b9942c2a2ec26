/*
 * Spaced, display-style labels for document type, category, sub category, department, and the
 * creation and approval remarks; unlike the parameter-key classes, these values differ from their
 * field names.
 */
package drarorex.after8.dms.constants;

public class ValueForConst {

    public final static String DocumentType = "Document Type";
    public final static String DocumentCategory = "Document Category";
    public final static String DocumentSubCategory = "Document Sub Category";
    public final static String DocumentDepartment = "Document Department";
    public final static String DocumentCreationRemark = "Document Creation Remark";
    public final static String DocumentApprovalRemark = "Document Approval Remark";
}
