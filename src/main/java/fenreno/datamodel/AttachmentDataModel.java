/*
 * Holds one attachment's metadata (identifier, dates, name, password, extension, local file path,
 * remark) together with FTP connection settings, through plain getters and setters that store
 * values as given. As an IPrepareXML implementation it turns part of this state into XML
 * attributes for a row element. Only the name, extension, local path and remark are written, so
 * the identifier, both dates, the password and every FTP value stay out of that output.
 */
package fenreno.datamodel;

import android.text.TextUtils;

import fenreno.DateTime;
import fenreno.IPrepareXML;
import fenreno.xml.XMLDataModel;

public class AttachmentDataModel extends XMLDataModel implements IPrepareXML
{
    private String AttachmentID;
    private DateTime AttachmentOn;
    private DateTime BlockedOn;
    private String AttachmentName;
    /**
     * Stored and returned as given; PrepareXMLRow never writes it.
     */
    private String AttachmentPassword;
    private String AttachmentExtension;
    private String LocalFilePath;
    private String AttachmentRemark;

    /**
     * These have package access rather than private, so other classes in this package can use them
     * without the accessors; the port stays 0 until SetFTPPort is called.
     */
    String _sFTPHostAddress, _sFTPUsername, _sFTPPassword, _sFTPDirectory;
    int _iFTPPort;

    public String GetFTPHostAddress() {
        return _sFTPHostAddress;
    }

    public void SetFTPHostAddress(String sFTPHostAddress) {
        this._sFTPHostAddress = sFTPHostAddress;
    }

    public void SetFTPPort(int iFTPPort) {
        this._iFTPPort = iFTPPort;
    }

    public int GetFTPPort() {
        return _iFTPPort;
    }

    public String GetFTPUsername() {
        return _sFTPUsername;
    }

    public void SetFTPUsername(String sFTPUsername) {
        this._sFTPUsername = sFTPUsername;
    }

    public String GetFTPPassword() {
        return _sFTPPassword;
    }

    public void SetFTPPassword(String sFTPPassword) {
        this._sFTPPassword = sFTPPassword;
    }

    public String GetFTPDirectory() {
        return _sFTPDirectory;
    }

    public void SetFTPDirectory(String sFTPDirectory) {
        this._sFTPDirectory = sFTPDirectory;
    }

    public String GetAttachmentID() {
        return AttachmentID;
    }

    public void SetAttachmentID(String attachmentID) {
        AttachmentID = attachmentID;
    }

    public DateTime GetAttachmentOn() {
        return AttachmentOn;
    }

    public void SetAttachmentOn(DateTime attachmentOn) {
        AttachmentOn = attachmentOn;
    }

    public DateTime GetBlockedOn() {
        return BlockedOn;
    }

    public void SetBlockedOn(DateTime blockedOn) {
        BlockedOn = blockedOn;
    }

    public String GetAttachmentName() {
        return AttachmentName;
    }

    public void SetAttachmentName(String attachmentName) {
        AttachmentName = attachmentName;
    }

    public String GetAttachmentPassword() {
        return AttachmentPassword;
    }

    public void SetAttachmentPassword(String attachmentPassword) {
        AttachmentPassword = attachmentPassword;
    }

    public String GetAttachmentExtension() {
        return AttachmentExtension;
    }

    public void SetAttachmentExtension(String attachmentExtension) {
        AttachmentExtension = attachmentExtension;
    }

    public String GetLocalFilePath() {
        return LocalFilePath;
    }

    public void SetLocalFilePath(String localFilePath) {
        LocalFilePath = localFilePath;
    }

    public String GetAttachmentRemark() {
        return AttachmentRemark;
    }

    public void SetAttachmentRemark(String attachmentRemark) {
        AttachmentRemark = attachmentRemark;
    }

    /**
     * Appends attributes with a leading space each, for the caller to place inside an element tag.
     * Values are escaped; a null field is written as the text "null".
     */
    @Override
    public void PrepareXMLRow(StringBuilder oSB)
    {
        // The four attributes are always written in this order, each even when its field is empty.
        // For example, a name of a&b and a remark of x<y produce AttachmentName="a&amp;b" and
        // AttachmentRemark="x&lt;y" in the appended text.
        oSB.append(" AttachmentName=");oSB.append('"');oSB.append(TextUtils.htmlEncode(AttachmentName + ""));oSB.append('"');
        oSB.append(" AttachmentExtension=");oSB.append('"');oSB.append(TextUtils.htmlEncode(AttachmentExtension + ""));oSB.append('"');
        // The local path goes out under the attribute name FilePathComplete, so a reader of this
        // XML must look for that name, not LocalFilePath.
        oSB.append(" FilePathComplete=");oSB.append('"');oSB.append(TextUtils.htmlEncode(LocalFilePath + ""));oSB.append('"');
        oSB.append(" AttachmentRemark=");oSB.append('"');oSB.append(TextUtils.htmlEncode(AttachmentRemark + ""));oSB.append('"');
    }
}
