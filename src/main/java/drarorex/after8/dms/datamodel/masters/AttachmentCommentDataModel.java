/*
 * Data holder for one comment on a document attachment: document and attachment IDs, page number,
 * commenting user, time and text. Each private field has a public setter and a getter implementing
 * IAttachmentComment, and both store and return values as given with no checks. It extends
 * XMLDataModel, like the other models in this package.
 */
package drarorex.after8.dms.datamodel.masters;

import fenreno.DateTime;
import fenreno.xml.XMLDataModel;

public class AttachmentCommentDataModel extends XMLDataModel implements IAttachmentComment
{
    /**
     * Sets the inherited AllowPartialFilling flag to true, as DocumentApprovalDataModel and
     * DocumentAttachmentDataModel also do.
     */
    public AttachmentCommentDataModel()
    {
        this.AllowPartialFilling = true;
    }

    private String CommentAutoID;

    @Override
    public String GetCommentAutoID() {
        return this.CommentAutoID;
    }

    public void SetCommentAutoID(String commentAutoID) {
        this.CommentAutoID = commentAutoID;
    }

    private String DocumentAutoID;

    @Override
    public String GetDocumentAutoID() {
        return this.DocumentAutoID;
    }

    public void SetDocumentAutoID(String documentAutoID) {
        this.DocumentAutoID = documentAutoID;
    }

    private String AttachmentAutoID;

    @Override
    public String GetAttachmentAutoID() {
        return this.AttachmentAutoID;
    }

    public void SetAttachmentAutoID(String attachmentAutoID) {
        this.AttachmentAutoID = attachmentAutoID;
    }

    /**
     * An int, so an unset page number reads as 0, while unset String and DateTime fields read as
     * null.
     */
    private int PageNo;

    @Override
    public int GetPageNo() {
        return this.PageNo;
    }

    public void SetPageNo(int pageNo) {
        this.PageNo = pageNo;
    }

    private String CommentUserID;

    @Override
    public String GetCommentUserID() {
        return this.CommentUserID;
    }

    public void SetCommentUserID(String commentUserID) {
        this.CommentUserID = commentUserID;
    }

    private DateTime CommentOn;

    @Override
    public DateTime GetCommentOn() {
        return this.CommentOn;
    }

    public void SetCommentOn(DateTime commentOn) {
        this.CommentOn = commentOn;
    }

    private String Comment;

    @Override
    public String GetComment() {
        return this.Comment;
    }

    public void SetComment(String comment) {
        this.Comment = comment;
    }

}
