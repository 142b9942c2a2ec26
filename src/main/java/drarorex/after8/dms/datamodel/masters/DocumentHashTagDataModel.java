/*
 * Holds one hashtag placed on a document, narrowed to an attachment and a page number, with the
 * tagging user and time. IDocumentHashTag exposes only the getters, so code typed to the interface
 * reads tags but cannot change them.
 */
package drarorex.after8.dms.datamodel.masters;

import fenreno.DateTime;
import fenreno.xml.XMLDataModel;

public class DocumentHashTagDataModel extends XMLDataModel implements IDocumentHashTag
{
	private String AttachmentAutoID;
	private String DocumentAutoID;
	/**
	 * PageNo is a primitive int, so a page that was never set reads as 0 rather than null, unlike
	 * the String and DateTime fields.
	 */
	private int PageNo;
	private String HashTag;
	private String TagUserID;
	private DateTime TagOn;

	public DocumentHashTagDataModel() 
	{
		// Same inherited flag as the other XMLDataModel beans in this package.
		this.AllowPartialFilling = true;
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
	public String GetAttachmentAutoID()
	{
		return AttachmentAutoID;
	}

	public void SetAttachmentAutoID(String attachmentAutoID_)
	{
		AttachmentAutoID = attachmentAutoID_;
	}
	
	@Override 
	public int GetPageNo()
	{
		return PageNo;
	}
	public void SetPageNo(int pageNo) 
	{
		this.PageNo = pageNo;
	}

	@Override
	public String GetHashTag()
	{
		return HashTag;
	}

	public void SetHashTag(String hashTag_)
	{
		HashTag = hashTag_;
	}
	
	@Override
	public String GetTagUserID()
	{
		return TagUserID;
	}

	public void SetTagUserID(String tagUserID_)
	{
		TagUserID = tagUserID_;
	}

	@Override
	public DateTime GetTagOn()
	{
		return TagOn;
	}

	public void SetTagOn(DateTime tagOn_)
	{
		TagOn = tagOn_;
	}
}
