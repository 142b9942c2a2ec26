/*
 * Holds one advance-money record for a travel entry as plain fields with Get/Set pairs on top of
 * XMLDataModel. The constructor sets the inherited AllowPartialFilling flag to true for each new
 * instance. Every setter stores its value as given, and no field is derived from another here.
 */
package drarorex.after8.hrm.datamodel.masters;

import fenreno.xml.XMLDataModel;

public class TravelAdvanceMoney extends XMLDataModel
{
    private String TravelID;

    private String AdvanceMoneyID;

    /**
     * OfflineID is kept beside AdvanceMoneyID as a separate string, and the class never links or
     * compares the two.
     */
    private String OfflineID;

    private String AdvanceMode;

    private String Currency;

    /**
     * The three amounts and ExchangeRate are double and start at 0.0; nothing here checks that the
     * approved amount stays within the required amount.
     */
    private double AdvanceRequiredAmount;

    private double AdvanceApprovedAmount;

    private double ExchangeRate;

    /**
     * FinalAmount is stored on its own, and setting ExchangeRate or AdvanceApprovedAmount does not
     * recompute it. Callers that change either one must set FinalAmount again if it should match.
     */
    private double FinalAmount;

    private String ApprovalRemark;

    /**
     * This field is an int, so an unset approver reads as 0 rather than null, unlike the String
     * fields.
     */
    private int ApprovalEmployeeID;

    /**
     * The time stamps are kept as strings, with no parsing or format check in this class.
     */
    private String ApprovalOn;

    private String TransTime;


    public TravelAdvanceMoney()
    {
        this.AllowPartialFilling = true;
    }

    public String GetAdvanceMoneyID()
    {
        return AdvanceMoneyID;
    }

    public void SetAdvanceMoneyID(String AdvanceMoneyID)
    {
        this.AdvanceMoneyID = AdvanceMoneyID;
    }
    public String GetOfflineID()
    {
        return OfflineID;
    }

    public void SetOfflineID(String OfflineID)
    {
        this.OfflineID = OfflineID;
    }

    public String GetTravelID()
    {
        return TravelID;
    }

    public void SetTravelID(String TravelID)
    {
        this.TravelID = TravelID;
    }

    public String GetAdvanceMode()
    {
        return AdvanceMode;
    }

    public void SetAdvanceMode(String AdvanceMode)
    {
        this.AdvanceMode = AdvanceMode;
    }

    public String GetCurrency()
    {
        return Currency;
    }

    public void SetCurrency(String Currency)
    {
        this.Currency = Currency;
    }

    public double GetAdvanceRequiredAmount()
    {
        return AdvanceRequiredAmount;
    }

    public void SetAdvanceRequiredAmount(double AdvanceRequiredAmount)
    {
        this.AdvanceRequiredAmount = AdvanceRequiredAmount;
    }

    public double GetAdvanceApprovedAmount()
    {
        return AdvanceApprovedAmount;
    }

    public void SetAdvanceApprovedAmount(double AdvanceApprovedAmount)
    {
        this.AdvanceApprovedAmount = AdvanceApprovedAmount;
    }

    public double GetExchangeRate()
    {
        return ExchangeRate;
    }

    public void SetExchangeRate(double ExchangeRate)
    {
        this.ExchangeRate = ExchangeRate;
    }

    public double GetFinalAmount()
    {
        return this.FinalAmount;
    }

    public void SetFinalAmount(double FinalAmount)
    {
        this.FinalAmount = FinalAmount;
    }

    public String GetApprovalRemark()
    {
        return this.ApprovalRemark;
    }

    public void SetApprovalRemark(String ApprovalRemark)
    {
        this.ApprovalRemark = ApprovalRemark;
    }
    public int GetApprovalEmployeeID()
    {
        return this.ApprovalEmployeeID;
    }

    public void SetApprovalEmployeeID(int ApprovalEmployeeID)
    {
        this.ApprovalEmployeeID = ApprovalEmployeeID;
    }

    public String GetApprovalOn()
    {
        return ApprovalOn;
    }

    public void SetApprovalOn(String ApprovalOn)
    {
        this.ApprovalOn = ApprovalOn;
    }
    public String GetTransTime()
    {
        return TransTime;
    }

    public void SetTransTime(String TransTime)
    {
        this.TransTime = TransTime;
    }

}
