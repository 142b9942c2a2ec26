/*
 * Single parameter key, DocumentAutoID, for SelectAllFromAttachmentCommentWhereDocumentAutoID.
 */
package drarorex.after8.dms.constants.webserviceparameters;

public class SelectAllFromAttachmentCommentWhereDocumentAutoIDConst
{
    public final static String DocumentAutoID = "DocumentAutoID";
}
