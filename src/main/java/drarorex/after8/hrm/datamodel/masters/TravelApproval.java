/*
 * Holds one approval step for a travel entry as fields with Get/Set pairs, built on XMLDataModel.
 * Unlike the models that set AllowPartialFilling in their constructor, it declares no constructor,
 * so that flag is left at whatever XMLDataModel sets.
 */
package drarorex.after8.hrm.datamodel.masters;

import fenreno.xml.XMLDataModel;

public class TravelApproval extends XMLDataModel
{
    private String TravelID;

    /**
     * ApprovalNo is an int that defaults to 0, so an instance whose number was never set cannot be
     * told apart from one set to 0.
     */
    private int ApprovalNo;

    private String ApprovalMode;

    /**
     * This field is also an int defaulting to 0, while ApprovalOfficerName is a separate string,
     * and setting one does not fill the other.
     */
    private int ApprovalEmployeeID;

    private String ApprovalOfficerName;

    private String ApprovalRemark;

    private String ApprovalStatus;

    /**
     * ApprovalOn and EmailOn are plain strings; no date parsing, and no ordering between them, is
     * done here.
     */
    private String ApprovalOn;

    private String EmailOn;

    public String GetApprovalOfficerName()
    {
        return ApprovalOfficerName;
    }

    public void SetApprovalOfficerName(String ApprovalOfficerName)
    {
        this.ApprovalOfficerName = ApprovalOfficerName;
    }

    public String GetTravelID()
    {
        return TravelID;
    }

    public void SetTravelID(String TravelID)
    {
        this.TravelID = TravelID;
    }

    public int GetApprovalNo()
    {
        return ApprovalNo;
    }

    public void SetApprovalNo(int ApprovalNo)
    {
        this.ApprovalNo = ApprovalNo;
    }

    public String GetApprovalMode()
    {
        return ApprovalMode;
    }

    public void SetApprovalMode(String ApprovalMode)
    {
        this.ApprovalMode = ApprovalMode;
    }

    public int GetApprovalEmployeeID()
    {
        return this.ApprovalEmployeeID;
    }

    public void SetApprovalEmployeeID(int ApprovalEmployeeID)
    {
        this.ApprovalEmployeeID = ApprovalEmployeeID;
    }

    public String GetApprovalRemark()
    {
        return this.ApprovalRemark;
    }

    public void SetApprovalRemark(String ApprovalRemark)
    {
        this.ApprovalRemark = ApprovalRemark;
    }

    public String GetApprovalStatus()
    {
        return ApprovalStatus;
    }

    public void SetApprovalStatus(String ApprovalStatus)
    {
        this.ApprovalStatus = ApprovalStatus;
    }

    public String GetApprovalOn()
    {
        return ApprovalOn;
    }

    public void SetApprovalOn(String ApprovalOn)
    {
        this.ApprovalOn = ApprovalOn;
    }

    public String GetEmailOn()
    {
        return EmailOn;
    }

    public void SetEmailOn(String EmailOn)
    {
        this.EmailOn = EmailOn;
    }

}
