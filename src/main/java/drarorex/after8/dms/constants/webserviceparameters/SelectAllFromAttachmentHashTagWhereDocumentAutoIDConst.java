/*
 * Single parameter key, DocumentAutoID, for SelectAllFromAttachmentHashTagWhereDocumentAutoID.
 */
package drarorex.after8.dms.constants.webserviceparameters;

public class SelectAllFromAttachmentHashTagWhereDocumentAutoIDConst
{
    public final static String DocumentAutoID = "DocumentAutoID";
}
