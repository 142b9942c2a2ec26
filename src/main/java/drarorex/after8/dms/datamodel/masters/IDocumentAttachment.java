/*
 * Read-only view of one file attached to a document: name, extension, remark, who attached it and
 * when, and its block time.
 */
package drarorex.after8.dms.datamodel.masters;

import fenreno.DateTime;

public interface IDocumentAttachment 
{
	String GetDocumentAutoID();
	String GetAttachmentAutoID();
	String GetAttachmentName();
	String GetAttachmentExtension();
	String GetAttachmentRemark();
	String GetAttachmentUserID();
	DateTime GetAttachmentOn();
	DateTime GetBlockedOn();
}
