/*
 * Extends the basic expense card with deviation data: a description, an approved deviation amount,
 * a total and an approval flag, plus the current allowance policy row. The amount and approval
 * setters are protected, so only the card classes can change them, while the description can be
 * set publicly.
 */
package drarorex.after8.hrm.ui.controls;

import android.content.Context;

import drarorex.after8.hrm.realm.GeneralAllowancesPolicyTable;

public class TravelExpenseAndDeviationCardBase extends TravelExpenseCardBase
{
    private String _sDeviationDescription;
    private double _dDeviationApprovalAmount;
    private double _dTotalAmount;
    /**
     * The flag starts false and both amounts start at zero until a subclass sets them.
     */
    private boolean _bIsDeviationApproved;

    /**
     * This policy row is for subclasses; nothing in this class sets it, so it stays null until
     * they do.
     */
    protected GeneralAllowancesPolicyTable _oCurrentGeneralAllowancesPolicy;

    public TravelExpenseAndDeviationCardBase(Context context)
    {
        super(context);
    }

    public boolean GetIsDeviationApproved()
    {
        return _bIsDeviationApproved;
    }
    protected void SetIsDeviationApproved(boolean bIsDeviationApproved) {
        _bIsDeviationApproved = bIsDeviationApproved;
    }

    /**
     * The base answer is always false; only an override can report a finance-disapproved part.
     */
    public boolean IsDeviationContainsFinanceDisapprovedAmount()
    {
        return false;
    }

    public double GetTotalAmount()
    {
        return _dTotalAmount;
    }
    protected void SetTotalAmount(double dTotalAmount) {
        _dTotalAmount = dTotalAmount;
    }

    public double GetDeviationApprovalAmount() {
        return _dDeviationApprovalAmount;
    }
    protected void SetDeviationApprovalAmount(double dDeviationApprovalAmount) {
        _dDeviationApprovalAmount = dDeviationApprovalAmount;
    }

    public String GetDeviationDescription()  {
        return  _sDeviationDescription;
    }
    public void SetDeviationDescription(String sDeviationDescription)
    {
        _sDeviationDescription = sDeviationDescription;
    }

    /**
     * At this level the method does nothing and leaves the deviation fields unchanged.
     */
    public void ApproveCompleteDeviationAmount()
    {
    }
}
