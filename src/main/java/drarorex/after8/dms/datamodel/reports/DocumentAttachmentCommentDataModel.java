package drarorex.after8.dms.datamodel.reports;

import fenreno.DateTime;
import fenreno.xml.XMLDataModel;

/**
 * One comment on a document's attachment with the commenting user's name, filled from service XML.
 */
public class DocumentAttachmentCommentDataModel extends XMLDataModel
{
    /**
     * Partial filling leaves any missing field at its default: 0 for AttachmentAutoID, null for
     * the others.
     */
    public DocumentAttachmentCommentDataModel()
    {
        // Lets a comment row that lacks some of these fields still fill this object.
        this.AllowPartialFilling = true;
    }

    private int AttachmentAutoID;

    public int GetAttachmentAutoID() {
        return this.AttachmentAutoID;
    }

    public void SetAttachmentAutoID(int attachmentAutoID) {
        this.AttachmentAutoID = attachmentAutoID;
    }

    /**
     * May stay null. AttachmentCommentDialog passes it to a TextView, and a TextView shows null as
     * empty.
     */
    private String CommentUserName;

    public String GetCommentUserName() {
        return this.CommentUserName;
    }

    public void SetCommentUserName(String commentUserName) {
        this.CommentUserName = commentUserName;
    }

    private String Comment;

    public String GetComment() {
        return this.Comment;
    }

    public void SetComment(String comment) {
        this.Comment = comment;
    }

    /**
     * Stays null when the row has no date. AttachmentCommentDialog then shows an empty date.
     */
    private DateTime CommentOn;

    public DateTime GetCommentOn() {
        return this.CommentOn;
    }

    public void SetCommentOn(DateTime commentOn) {
        this.CommentOn = commentOn;
    }

}
