/*
 * Read-only view of a document summary that DocumentSummaryDataModel implements; it declares no
 * GetHashTagCSV, so code that holds only this interface cannot see the hashtag string.
 */
package drarorex.after8.dms.datamodel.masters;

import fenreno.DateTime;

public interface IDocumentSummary 
{
    String GetDocumentAutoID();
	DateTime GetDocumentDate();
	String GetDocumentType();
	String GetDocumentRevisionNo();
	String GetDocumentCategory();
	String GetDocumentSubCategory(); 
	String GetDocumentDescription();
	String GetDocumentSeverity();
	String GetDocumentAction();
	int GetAttachmentCount();
	String GetCreationUserID();
	String GetNextApprovalUserID();
	DateTime GetCreationOn();     
	DateTime GetBlockedOn();      
	String GetSMSTransNoCreation();
	String GetSMSTransNoBlock();
	String GetFinalApprovalStatus();
	String GetCreationUserName();
	/**
	 * The value comes back as a String, so callers comparing it with numeric limits must convert
	 * it first.
	 */
	String GetDocumentValue();	
}
