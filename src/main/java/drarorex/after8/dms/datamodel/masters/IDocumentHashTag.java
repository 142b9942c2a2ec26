/*
 * Read-only view of a hashtag on a document attachment page; DocumentHashTagDataModel implements
 * it.
 */
package drarorex.after8.dms.datamodel.masters;

import fenreno.DateTime;

public interface IDocumentHashTag 
{
	String GetDocumentAutoID();
	String GetAttachmentAutoID();
	int GetPageNo();
	String GetHashTag();
	String GetTagUserID();	
	DateTime GetTagOn();
}
