/*
 * Read-only view of a comment tied to a document, one of its attachments and a page, with author,
 * time and text.
 */
package drarorex.after8.dms.datamodel.masters;

import fenreno.DateTime;

public interface IAttachmentComment 
{
   String GetCommentAutoID();
   String GetDocumentAutoID();
   String GetAttachmentAutoID();
   int GetPageNo();
   String GetCommentUserID();
   DateTime GetCommentOn();
   String GetComment();	
}
