/*
 * Read-only view of a document-level comment; DocumentCommentDataModel implements it.
 */
package drarorex.after8.dms.datamodel.masters;

import fenreno.DateTime;

public interface IDocumentComment 
{
	String GetCommentAutoID();
	String GetDocumentAutoID();
	String GetCommentUserID();
	DateTime GetCommentOn();
	String GetComment();	
}
