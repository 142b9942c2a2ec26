/*
 * One approver's entry on a document: who approves, the status and remark, the timestamps, the
 * sequence and the creator's details. Setters and getters store and return values unchanged, and
 * the getters implement IDocumentApproval. Serializable lets instances be passed as serialized
 * objects. PrepareXMLRow, from IPrepareXML, appends the fields as XML attributes to a caller's
 * StringBuilder. It writes only the attribute list, with no element name or brackets, so the
 * caller supplies the surrounding tag and can join many rows.
 */
package drarorex.after8.dms.datamodel.masters;

import android.text.TextUtils;

import java.io.Serializable;

import fenreno.DateTime;
import fenreno.IPrepareXML;
import fenreno.xml.XMLDataModel;

public class DocumentApprovalDataModel extends XMLDataModel implements Serializable, IDocumentApproval, IPrepareXML
{
    /**
     * Turns on the inherited AllowPartialFilling flag.
     */
    public DocumentApprovalDataModel()
    {
        this.AllowPartialFilling = true;
    }

    private String DocumentAutoID;

    public void SetDocumentAutoID(String DocumentId)
    {
        this.DocumentAutoID = DocumentId;
    }

    @Override
    public String GetDocumentAutoID()
    {
        return this.DocumentAutoID;
    }

    private String ApprovalUserID;

    public void SetApprovalUserID(String approvalUserID)
    {
        this.ApprovalUserID = approvalUserID;
    }

    @Override
    public String GetApprovalUserID()
    {
        return this.ApprovalUserID;
    }

    private String ApprovalRemark;

    public void SetApprovalRemark(String approvalRemark)
    {
        this.ApprovalRemark = approvalRemark;
    }

    @Override
    public String GetApprovalRemark()
    {
        return this.ApprovalRemark;
    }

    /**
     * Read through its getter, and the only field PrepareXMLRow leaves out of the XML.
     */
    private String CreationUserName;

    public void SetCreationUserName(String creationUserName)
    {
        this.CreationUserName = creationUserName;
    }

    @Override
    public String GetCreationUserName()
    {
        return this.CreationUserName;
    }

    private String ApprovalStatus;

    public void SetApprovalStatus(String approvalStatus)
    {
        this.ApprovalStatus = approvalStatus;
    }

    @Override
    public String GetApprovalStatus()
    {
        return this.ApprovalStatus;
    }

    /**
     * ApprovalOn and CreationOn stay null until set; PrepareXMLRow writes an empty attribute for
     * null or for DateTime.Empty.
     */
    private DateTime ApprovalOn;

    public void SetApprovalOn(DateTime approvalOn)
    {
        this.ApprovalOn = approvalOn;
    }

    @Override
    public DateTime GetApprovalOn()
    {
        return this.ApprovalOn;
    }

    private String SMSTransNoApproval;

    public void SetSMSTransNoApproval(String sMSTransNoApproval)
    {
        this.SMSTransNoApproval = sMSTransNoApproval;
    }

    @Override
    public String GetSMSTransNoApproval()
    {
        return this.SMSTransNoApproval;
    }

    private String SMSTransNoCreation;

    public void SetSMSTransNoCreation(String sMSTransNoCreation)
    {
        this.SMSTransNoCreation = sMSTransNoCreation;
    }

    @Override
    public String GetSMSTransNoCreation()
    {
        return this.SMSTransNoCreation;
    }

    /**
     * Held as text, not a number, so it is written to XML exactly as set.
     */
    private String ApprovalSequence;

    public void SetApprovalSequence(String approvalSequence)
    {
        this.ApprovalSequence = approvalSequence;
    }

    @Override
    public String GetApprovalSequence()
    {
        return this.ApprovalSequence;
    }

    private String CreationUserID;

    public void SetCreationUserID(String creationUserID) {
        this.CreationUserID = creationUserID;
    }

    @Override
    public String GetCreationUserID() {
        return this.CreationUserID;
    }

    private DateTime CreationOn;

    public void SetCreationOn(DateTime creationOn) {
        this.CreationOn = creationOn;
    }

    @Override
    public DateTime GetCreationOn() {
        return this.CreationOn;
    }

    private String DocumentAction;

    public void SetDocumentAction(String documentAction) {
        this.DocumentAction = documentAction;
    }

    @Override
    public String GetDocumentAction() {
        return this.DocumentAction;
    }

    private String ApprovalUserName;

    public void SetApprovalUserName(String approvalUserName)
    {
        this.ApprovalUserName = approvalUserName;
    }

    @Override
    public String GetApprovalUserName()
    {
        return this.ApprovalUserName;
    }

    /**
     * Appends twelve attributes in fixed order, each with a leading space and double quotes.
     * Example: with DocumentAutoID "7", ApprovalRemark "a & b", ApprovalStatus "Pending" and all
     * else unset, the output starts DocumentAutoID="7" ApprovalUserID="" ApprovalRemark="a &amp;
     * b" ApprovalStatus="Pending" ApprovalOn="", and every later attribute is empty. Nothing in
     * the builder is cleared first, so the caller controls separators and wrapping.
     */
    @Override
    public void PrepareXMLRow(StringBuilder oSB)
    {
        // Strings go through AttributeValue: escaped, and empty when unset.
        oSB.append(" DocumentAutoID=");
        oSB.append('"');
        oSB.append(AttributeValue(this.DocumentAutoID));
        oSB.append('"');

        oSB.append(" ApprovalUserID=");
        oSB.append('"');
        oSB.append(AttributeValue(this.ApprovalUserID));
        oSB.append('"');

        oSB.append(" ApprovalRemark=");
        oSB.append('"');
        oSB.append(AttributeValue(this.ApprovalRemark));
        oSB.append('"');

        oSB.append(" ApprovalStatus=");
        oSB.append('"');
        oSB.append(AttributeValue(this.ApprovalStatus));
        oSB.append('"');

        oSB.append(" ApprovalOn=");
        oSB.append('"');
        // Writes ToDateString only for a non-null value that is not the DateTime.Empty instance
        // itself; otherwise the quotes stay empty, as in ApprovalOn="".
        if (ApprovalOn!=null && this.ApprovalOn != DateTime.Empty)
            oSB.append(this.ApprovalOn.ToDateString());
        oSB.append('"');

        oSB.append(" SMSTransNoApproval=");
        oSB.append('"');
        oSB.append(AttributeValue(this.SMSTransNoApproval));
        oSB.append('"');

        oSB.append(" SMSTransNoCreation=");
        oSB.append('"');
        oSB.append(AttributeValue(this.SMSTransNoCreation));
        oSB.append('"');

        oSB.append(" ApprovalSequence=");
        oSB.append('"');
        oSB.append(AttributeValue(this.ApprovalSequence));
        oSB.append('"');

        oSB.append(" CreationUserID=");
        oSB.append('"');
        oSB.append(AttributeValue(this.CreationUserID));
        oSB.append('"');

        oSB.append(" CreationOn=");
        oSB.append('"');
        // Same rule as ApprovalOn: null or DateTime.Empty gives CreationOn="".
        if (this.CreationOn != null && this.CreationOn != DateTime.Empty)
            oSB.append(this.CreationOn.ToDateString());
        oSB.append('"');

        oSB.append(" DocumentAction=");
        oSB.append('"');
        oSB.append(AttributeValue(this.DocumentAction));
        oSB.append('"');

        oSB.append(" ApprovalUserName=");
        oSB.append('"');
        oSB.append(AttributeValue(this.ApprovalUserName));
        oSB.append('"');
    }

    /**
     * A string field as attribute text: escaped, and empty when the field was never set.
     */
    private static String AttributeValue(String sValue)
    {
        // htmlEncode replaces &, <, >, double quotes and single quotes with entities, so a remark
        // a<b "c" becomes a&lt;b &quot;c&quot; and cannot close the surrounding quoted attribute
        // early; a single quote becomes &#39;.
        return sValue == null ? "" : TextUtils.htmlEncode(sValue);
    }





}
