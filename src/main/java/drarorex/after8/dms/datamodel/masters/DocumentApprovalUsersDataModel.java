/*
 * Data holder for one approver assignment: document type and action, the approver's ID, name and
 * sequence, a minimum and maximum document value, and record fields for user, session, time and a
 * deleted flag. Setters and getters store and return values unchanged. Unlike the other models
 * here it has no constructor, so the inherited AllowPartialFilling flag keeps its default.
 */
package drarorex.after8.dms.datamodel.masters;

import fenreno.DateTime;
import fenreno.xml.XMLDataModel;

public class DocumentApprovalUsersDataModel extends XMLDataModel implements IDocumentApprovalUsers
{
    private String DocumentType;

    @Override
    public String GetDocumentType() {
        return this.DocumentType;
    }

    public void SetDocumentType(String documentType) {
        this.DocumentType = documentType;
    }

    @Override
    public String GetDocumentAction() {
        return this.DocumentAction;
    }
    private String DocumentAction;

    public void SetDocumentAction(String documentAction) {
        this.DocumentAction = documentAction;
    }

    private String ApprovalUserName;
    public String GetApprovalUserName() {
        return this.ApprovalUserName;
    }

    public void SetApprovalUserName(String approvalUserName) {
        this.ApprovalUserName = approvalUserName;
    }


    private String ApprovalUserID;

    @Override
    public String GetApprovalUserID() {
        return this.ApprovalUserID;
    }

    public void SetApprovalUserID(String approvalUserID) {
        this.ApprovalUserID = approvalUserID;
    }

    /**
     * Text, as in DocumentApprovalDataModel, so if sorted as strings "10" comes before "9".
     */
    private String ApprovalSequence;

    @Override
    public String GetApprovalSequence() {
        return this.ApprovalSequence;
    }

    public void SetApprovalSequence(String approvalSequence) {
        this.ApprovalSequence = approvalSequence;
    }
    /**
     * Doubles default to 0.0 when unset; the class stores MinDocumentValue and MaxDocumentValue as
     * given and never compares them.
     */
    private double MinDocumentValue;

    @Override
    public double GetMinDocumentValue() {
        return this.MinDocumentValue;
    }
    public void SetMinDocumentValue(double minDocumentValue) {
        this.MinDocumentValue = minDocumentValue;
    }
    private double MaxDocumentValue;

    @Override
    public double GetMaxDocumentValue() {
        return this.MaxDocumentValue;
    }

    public void SetMaxDocumentValue(double maxDocumentValue) {
        this.MaxDocumentValue = maxDocumentValue;
    }

    private String UserID;

    @Override
    public String GetUserID() {
        return this.UserID;
    }

    public void SetUserID(String userID) {
        this.UserID = userID;
    }

    private String SessionAutoID;

    @Override
    public String GetSessionAutoID() {
        return this.SessionAutoID;
    }

    public void SetSessionAutoID(String sessionAutoID) {
        this.SessionAutoID = sessionAutoID;
    }

    private DateTime TransDateTime;

    @Override
    public DateTime GetTransDateTime() {
        return this.TransDateTime;
    }

    public void SetTransDateTime(DateTime transDateTime) {
        this.TransDateTime = transDateTime;
    }

    /**
     * A primitive boolean, so an unset record reads as not deleted (false).
     */
    private boolean Deleted;

    @Override
    public boolean GetDeleted() {
        return this.Deleted;
    }

    public void SetDeleted(boolean deleted) {
        this.Deleted = deleted;
    }
}
