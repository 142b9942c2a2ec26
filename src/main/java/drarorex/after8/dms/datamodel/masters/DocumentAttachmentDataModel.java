/*
 * Data holder for one document attachment: its own ID and its document's ID, file name, extension,
 * password, remark, uploading user, and the times it was attached and blocked. Setters and getters
 * store and return values unchanged, and most getters carry @Override for IDocumentAttachment. The
 * constructor turns on the inherited AllowPartialFilling flag, as in AttachmentCommentDataModel.
 */
package drarorex.after8.dms.datamodel.masters;

import fenreno.DateTime;
import fenreno.xml.XMLDataModel;

public class DocumentAttachmentDataModel extends XMLDataModel implements IDocumentAttachment
{
    public DocumentAttachmentDataModel()
    {
        this.AllowPartialFilling = true;
    }

    private String AttachmentAutoID;

    @Override
    public String GetAttachmentAutoID() {
        return this.AttachmentAutoID;
    }

    public void SetAttachmentAutoID(String attachmentAutoID) {
        this.AttachmentAutoID = attachmentAutoID;
    }

    private String DocumentAutoID;

    @Override
    public String GetDocumentAutoID() {
        return this.DocumentAutoID;
    }

    public void SetDocumentAutoID(String documentAutoID) {
        this.DocumentAutoID = documentAutoID;
    }

    private String AttachmentName;

    @Override
    public String GetAttachmentName() {
        return this.AttachmentName;
    }

    public void SetAttachmentName(String attachmentName) {
        this.AttachmentName = attachmentName;
    }

    /**
     * Kept as a plain String and returned exactly as set; no encoding or clearing happens here.
     */
    private String AttachmentPassword;

    public String GetAttachmentPassword() {
        return this.AttachmentPassword;
    }

    public void SetAttachmentPassword(String attachmentPassword) {
        this.AttachmentPassword = attachmentPassword;
    }

    /**
     * Stored as given, with no change of case and no trimming, so comparisons against other labels
     * must match the text exactly.
     */
    private String AttachmentExtension;

    @Override
    public String GetAttachmentExtension() {
        return this.AttachmentExtension;
    }


    public void SetAttachmentExtension(String attachmentExtension) {
        this.AttachmentExtension = attachmentExtension;
    }

    private String AttachmentRemark;

    @Override
    public String GetAttachmentRemark() {
        return this.AttachmentRemark;
    }

    public void SetAttachmentRemark(String attachmentRemark) {
        this.AttachmentRemark = attachmentRemark;
    }

    private String AttachmentUserID;

    @Override
    public String GetAttachmentUserID() {
        return this.AttachmentUserID;
    }

    public void SetAttachmentUserID(String attachmentUserID) {
        this.AttachmentUserID = attachmentUserID;
    }

    private DateTime AttachmentOn;

    @Override
    public DateTime GetAttachmentOn() {
        return this.AttachmentOn;
    }

    public void SetAttachmentOn(DateTime attachmentOn) {
        this.AttachmentOn = attachmentOn;
    }

    /**
     * Null until set; nothing here links it to AttachmentOn or to any status.
     */
    private DateTime BlockedOn;

    @Override
    public DateTime GetBlockedOn() {
        return this.BlockedOn;
    }

    public void SetBlockedOn(DateTime blockedOn) {
        this.BlockedOn = blockedOn;
    }

}
