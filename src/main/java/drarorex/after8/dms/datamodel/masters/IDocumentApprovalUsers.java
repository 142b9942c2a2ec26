/*
 * Read-only view of an approver rule: per document type, action and double value range, the
 * approving user and sequence, plus audit fields.
 */
package drarorex.after8.dms.datamodel.masters;

import fenreno.DateTime;

public interface IDocumentApprovalUsers 
{
	String GetUserID();
	String GetDocumentType();
	double GetMinDocumentValue();	
	double GetMaxDocumentValue();
	String GetDocumentAction();
	String GetApprovalSequence();
	String GetApprovalUserID();
	DateTime GetTransDateTime();
	String GetSessionAutoID();
	boolean GetDeleted();
}
