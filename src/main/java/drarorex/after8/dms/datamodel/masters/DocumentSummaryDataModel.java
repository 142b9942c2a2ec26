/*
 * Carries the header data of one document as a mutable bean: identity, classification, value,
 * approval state, creator and timestamps. Every field has a plain setter and getter. All getters
 * except GetHashTagCSV implement IDocumentSummary, so the hashtag string is reachable only through
 * this class. Because the class is Serializable, every non-transient field, including the DateTime
 * ones, must itself be serializable for Java object serialization to succeed.
 */
package drarorex.after8.dms.datamodel.masters;

import java.io.Serializable;

import fenreno.DateTime;
import fenreno.xml.XMLDataModel;

public class DocumentSummaryDataModel extends XMLDataModel implements IDocumentSummary, Serializable
{
	private String DocumentAutoID;	
	private DateTime DocumentDate;	
	private String DocumentType;	
	private String DocumentRevisionNo;	
	private String DocumentCategory;	
	private String DocumentSubCategory; 
	private String DocumentDescription;
	private String DocumentSeverity;	
	private String DocumentAction;
	/**
	 * DocumentValue is a String rather than a number, so comparing it with numeric limits such as
	 * the double bounds in IDocumentApprovalUsers needs a conversion by the caller.
	 */
	private String DocumentValue;
	/**
	 * AttachmentCount is a stored value set by whoever fills the model and is not computed from
	 * any attachment list; it defaults to 0.
	 */
	private int AttachmentCount;	
	private String CreationUserID;  
	private String NextApprovalUserID;
	private DateTime CreationOn;     
	/**
	 * Like every object field here, BlockedOn starts as null; only the int AttachmentCount has a
	 * non-null default.
	 */
	private DateTime BlockedOn;      
	private String SMSTransNoCreation;
	private String SMSTransNoBlock;
	private String FinalApprovalStatus;
	private String CreationUserName;
	/**
	 * HashTagCSV is a single String; this class neither splits nor joins it, so its layout is up
	 * to whoever sets it.
	 */
	private String HashTagCSV;

	public DocumentSummaryDataModel() 
	{
		this.AllowPartialFilling = true;
	}

	public void SetDocumentAutoID(String documentID) 
	{
		this.DocumentAutoID = documentID;
	}
	
	@Override
	public String GetDocumentAutoID() 
	{
		return this.DocumentAutoID;
	}

	public void SetDocumentDate(DateTime documentDate) 
	{
		this.DocumentDate = documentDate;
	}
	
	@Override
	public DateTime GetDocumentDate() 
	{
		return this.DocumentDate;
	}

	public void SetDocumentType(String documentType) 
	{
		this.DocumentType = documentType;
	}
	
	@Override
	public String GetDocumentType() 
	{
		return this.DocumentType;
	}

	public void SetDocumentRevisionNo(String documentRevisionNumber) 
	{
		this.DocumentRevisionNo = documentRevisionNumber;
	}
	
	@Override
	public String GetDocumentRevisionNo() 
	{
		return this.DocumentRevisionNo;
	}

	public void SetDocumentCategory(String documentCategory) 
	{
		this.DocumentCategory = documentCategory;
	}
	
	@Override
	public String GetDocumentCategory() 
	{
		return this.DocumentCategory;
	}

	public void SetDocumentSubCategory(String documentSubCategory) 
	{
		this.DocumentSubCategory = documentSubCategory;
	}
	
	@Override
	public String GetDocumentSubCategory() 
	{
		return this.DocumentSubCategory;
	}

	public void SetDocumentDescription(String documentDescription) 
	{
		this.DocumentDescription = documentDescription;
	}
	
	@Override
	public String GetDocumentDescription() 
	{
		return this.DocumentDescription;
	}

	public void SetDocumentSeverity(String documentSeverity) 
	{
		this.DocumentSeverity = documentSeverity;
	}
	
	@Override
	public String GetDocumentSeverity() 
	{
		return this.DocumentSeverity;
	}

	public void SetDocumentAction(String documentAction) 
	{
		this.DocumentAction = documentAction;
	}
	
	@Override
	public String GetDocumentAction() 
	{
		return this.DocumentAction;
	}

	public void SetAttachmentCount(int attachmentCount) 
	{
		this.AttachmentCount = attachmentCount;
	}
	
	@Override
	public int GetAttachmentCount() 
	{
		return this.AttachmentCount;
	}

	public void SetCreationUserID(String creationUserID) 
	{
		this.CreationUserID = creationUserID;
	}
	
	@Override
	public String GetCreationUserID() 
	{
		return this.CreationUserID;
	}

	/**
	 * NextApprovalUserID is only stored here; nothing in this class advances it as approvals
	 * happen, so the filler must set it.
	 */
	public void SetNextApprovalUserID(String nextApprovalUserID) 
	{
		this.NextApprovalUserID = nextApprovalUserID;
	}
	
	@Override
	public String GetNextApprovalUserID() 
	{
		return this.NextApprovalUserID;
	}

	public void SetCreationOn(DateTime creationOn) 
	{
		this.CreationOn = creationOn;
	}
	
	@Override
	public DateTime GetCreationOn() 
	{
		return this.CreationOn;
	}

	public void SetBlockedOn(DateTime blockedOn) 
	{
		this.BlockedOn = blockedOn;
	}
	
	@Override
	public DateTime GetBlockedOn() 
	{
		return this.BlockedOn;
	}

	public void SetSMSTransNoCreation(String sMSTransNoCreation) 
	{
		this.SMSTransNoCreation = sMSTransNoCreation;
	}
	
	@Override
	public String GetSMSTransNoCreation() 
	{
		return this.SMSTransNoCreation;
	}

	public void SetSMSTransNoBlock(String sMSTransNoBlock) 
	{
		this.SMSTransNoBlock = sMSTransNoBlock;
	}
	
	@Override
	public String GetSMSTransNoBlock() 
	{
		return this.SMSTransNoBlock;
	}

	public void SetFinalApprovalStatus(String finalApprovalStatus) 
	{
		this.FinalApprovalStatus = finalApprovalStatus;
	}
	
	@Override
	public String GetFinalApprovalStatus() 
	{
		return this.FinalApprovalStatus;
	}

	public void SetCreationUserName(String creationUserName) 
	{
		this.CreationUserName = creationUserName;
	}
	
	@Override
	public String GetCreationUserName() 
	{
		return this.CreationUserName;
	}

	public void SetDocumentValue(String documentValue)
	{
		this.DocumentValue = documentValue;		
	}
	@Override
	public String GetDocumentValue()
	{
		return this.DocumentValue;		
	}
	
	public void SetHashTagCSV(String hashTagCSV)
	{
		this.HashTagCSV = hashTagCSV;		
	}
	public String GetHashTagCSV()
	{
		return this.HashTagCSV;		
	}
}
