/*
 * Holds the request-level summary of a leave request, without any per-day detail. Each property is
 * a private field with a getter that implements ILeaveRequestSummaryDataModel and a setter that
 * stores the value unchanged. It carries the same summary fields as
 * LeaveRequestDaysAndSummaryDataModel but lacks LeaveDate, LeaveDay, HalfDay, TimeFrom and TimeTo.
 * Its constructor enables partial filling on the inherited XMLDataModel state.
 */
package drarorex.after8.hrm.datamodel.transactions;

import java.io.Serializable;

import fenreno.DateTime;
import fenreno.xml.XMLDataModel;

/**
 * Extends XMLDataModel and is Serializable, so it can be filled through the inherited XML support
 * and passed by Java serialization.
 */
public class LeaveRequestSummaryDataModel extends XMLDataModel implements ILeaveRequestSummaryDataModel, Serializable
{
    public LeaveRequestSummaryDataModel()
	{
		// The inherited flag is set at construction, so every instance has it enabled before any
		// fill.
		super.AllowPartialFilling= true;
	}

    /**
     * The leave type is the only field here that also appears in the per-day models.
     */
    private String LeaveType;

    @Override
    public String GetLeaveType()
    {
        return this.LeaveType;
    }

    public void SetLeaveType( String leaveType )
    {
        this.LeaveType = leaveType;
    }

    private String RequestEmployeeName;

    @Override
    public String GetRequestEmployeeName()
    {
        return RequestEmployeeName;
    }

    public void SetRequestEmployeeName( String sRequestEmployeeName )
    {
        RequestEmployeeName = sRequestEmployeeName;
    }

    private String FinalApprovalStatus;

    @Override
    public String GetFinalApprovalStatus()
    {
        return FinalApprovalStatus;
    }

    public void SetFinalApprovalStatus( String sFinalApprovalStatus )
    {
        FinalApprovalStatus = sFinalApprovalStatus;
    }

    private String LeaveRequestAutoID;

    @Override
    public String GetLeaveRequestAutoID()
    {
        return LeaveRequestAutoID;
    }

    public void SetLeaveRequestAutoID( String sLeaveRequestAutoID )
    {
        LeaveRequestAutoID = sLeaveRequestAutoID;
    }

    /**
     * The from and to values cover the whole request; nothing here checks their order or rejects
     * null.
     */
    private DateTime RequestFromDateTime;

    @Override
    public DateTime GetRequestFromDateTime()
    {
        return RequestFromDateTime;
    }

    public void SetRequestFromDateTime( DateTime oRequestFromDateTime )
    {
        RequestFromDateTime = oRequestFromDateTime;
    }

    private DateTime RequestToDateTime;

    @Override
    public DateTime GetRequestToDateTime()
    {
        return RequestToDateTime;
    }

    public void SetRequestToDateTime( DateTime oRequestToDateTime )
    {
        RequestToDateTime = oRequestToDateTime;
    }

    /**
     * Reads 0.0 until set, because a primitive double has no null state.
     */
    private double LeaveDays;

    @Override
    public double GetLeaveDays()
    {
        return LeaveDays;
    }

    public void SetLeaveDays( double dLeaveDays )
    {
        LeaveDays = dLeaveDays;
    }

    private String RequestEmployeeID;

    @Override
    public String GetRequestEmployeeID()
    {
        return RequestEmployeeID;
    }

    public void SetRequestEmployeeID( String sRequestEmployeeID )
    {
        RequestEmployeeID = sRequestEmployeeID;
    }

    /**
     * RequestedOn and BlockedOn are stored as text, not DateTime, and are returned exactly as
     * given.
     */
    private String RequestedOn;

    @Override
    public String GetRequestedOn()
    {
        return RequestedOn;
    }

    public void SetRequestedOn( String sRequestedOn )
    {
        RequestedOn = sRequestedOn;
    }

    private String RequestType;

    @Override
    public String GetRequestType()
    {
        return RequestType;
    }

    public void SetRequestType( String sRequestType )
    {
        RequestType = sRequestType;
    }

    private String RequestRemark;

    @Override
    public String GetRequestRemark()
    {
        return RequestRemark;
    }

    public void SetRequestRemark( String sRequestRemark )
    {
        RequestRemark = sRequestRemark;
    }

    private String BlockedOn;

    @Override
    public String GetBlockedOn()
    {
        return BlockedOn;
    }

    public void SetBlockedOn( String sBlockedOn )
    {
        BlockedOn = sBlockedOn;
    }

    /**
     * Both SMS transaction numbers are plain strings with no validation.
     */
    private String SMSTransNoRequest;

    @Override
    public String GetSMSTransNoRequest()
    {
        return SMSTransNoRequest;
    }

    public void SetSMSTransNoRequest( String sSMSTransNoRequest )
    {
        SMSTransNoRequest = sSMSTransNoRequest;
    }

    private String SMSTransNoBlock;

    @Override
    public String GetSMSTransNoBlock()
    {
        return SMSTransNoBlock;
    }

    public void SetSMSTransNoBlock( String sSMSTransNoBlock )
    {
        SMSTransNoBlock = sSMSTransNoBlock;
    }
}
