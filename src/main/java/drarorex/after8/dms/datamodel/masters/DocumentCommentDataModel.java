/*
 * Holds one comment on a document as a mutable bean: its identifier, the owning document's
 * identifier, the author, the time and the text. IDocumentComment exposes only the getters, so
 * code that holds the interface cannot change a comment.
 */
package drarorex.after8.dms.datamodel.masters;

import fenreno.DateTime;
import fenreno.xml.XMLDataModel;

public class DocumentCommentDataModel extends XMLDataModel implements IDocumentComment
{
	private String Comment;
	private String CommentAutoID;
	private DateTime CommentOn;
	private String CommentUserID;
	private String DocumentAutoID;

	public DocumentCommentDataModel()
	{
		// Sets the flag inherited from XMLDataModel to true on every new instance; the base class,
		// not this one, decides what partial filling means.
		this.AllowPartialFilling = true;
	}

	@Override
	public String GetCommentAutoID()
	{
		return CommentAutoID;
	}

	public void SetCommentAutoID(String commentAutoID_)
	{
		CommentAutoID = commentAutoID_;
	}

	
	@Override
	public String GetDocumentAutoID()
	{
		return DocumentAutoID;
	}

	public void SetDocumentAutoID(String documentAutoID_)
	{
		DocumentAutoID = documentAutoID_;
	}

	@Override
	public String GetCommentUserID()
	{
		return CommentUserID;
	}

	public void SetCommentUserID(String commentUserID_)
	{
		CommentUserID = commentUserID_;
	}

	@Override
	public DateTime GetCommentOn()
	{
		return CommentOn;
	}

	public void SetCommentOn(DateTime commentOn_)
	{
		CommentOn = commentOn_;
	}
	
	@Override
	public String GetComment()
	{
		return Comment;
	}

	public void SetComment(String comment_)
	{
		Comment = comment_;
	}

}
