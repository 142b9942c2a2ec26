/*
 * Read-only view of one approval step on a document: its sequence, approver, status, remark and
 * time, plus action, transaction numbers and creator details.
 */
package drarorex.after8.dms.datamodel.masters;

import fenreno.DateTime;

public interface IDocumentApproval 
{
	String GetDocumentAutoID();
	String GetApprovalSequence();
	String GetApprovalUserID();
	String GetApprovalStatus();
	String GetApprovalRemark();
	DateTime GetApprovalOn();
	String GetApprovalUserName();
	String GetDocumentAction();	
	String GetSMSTransNoCreation();
	String GetSMSTransNoApproval();
	DateTime GetCreationOn();
	String GetCreationUserID();
	String GetCreationUserName();
}
