/*
 * Holds one leave request's summary fields and its per-day fields in a single object, so it can be
 * passed wherever either the day view or the summary view is expected. Every property is a private
 * field with a plain getter and setter that store and return the value unchanged, with no checks
 * or conversions. No method depends on another, so setters may be called in any order. It inherits
 * from XMLDataModel, and the constructor turns partial filling on.
 */
package drarorex.after8.hrm.datamodel.transactions;

import java.io.Serializable;

import fenreno.DateTime;
import fenreno.TimeSpan;
import fenreno.xml.XMLDataModel;

/**
 * One instance serves both ILeaveRequestDaysDataModel and ILeaveRequestSummaryDataModel; a getter
 * both interfaces declare, such as GetLeaveType, reads the same single field.
 */
public class LeaveRequestDaysAndSummaryDataModel extends XMLDataModel implements ILeaveRequestDaysDataModel,
                                                                                  ILeaveRequestSummaryDataModel,
                                                                                  Serializable
{
    public LeaveRequestDaysAndSummaryDataModel()
    {
        // The inherited flag is set in the constructor, so it is already true before any caller
        // can fill the object.
        super.AllowPartialFilling = true;
    }

    /**
     * This one field backs the leave type for both the day view and the summary view.
     */
    private String   LeaveType;

    @Override
    public String GetLeaveType()
    {
        return LeaveType;
    }

    public void SetLeaveType( String leaveType )
    {
        LeaveType = leaveType;
    }

    /**
     * TimeFrom and TimeTo are stored independently; nothing checks that one precedes the other,
     * and null is accepted.
     */
    private TimeSpan TimeFrom;

    @Override
    public TimeSpan GetTimeFrom()
    {
        return TimeFrom;
    }

    public void SetTimeFrom( TimeSpan timeFrom )
    {
        TimeFrom = timeFrom;
    }

    private TimeSpan TimeTo;

    @Override
    public TimeSpan GetTimeTo()
    {
        return TimeTo;
    }

    public void SetTimeTo( TimeSpan timeTo )
    {
        TimeTo = timeTo;
    }

    private String HalfDay;

    @Override
    public String GetHalfDay()
    {
        return HalfDay;
    }

    public void SetHalfDay( String halfDay )
    {
        HalfDay = halfDay;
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

    /**
     * This is the date of a single leave day, kept apart from the RequestFromDateTime and
     * RequestToDateTime pair that spans the whole request.
     */
    private DateTime LeaveDate;

    @Override
    public DateTime GetLeaveDate()
    {
        return LeaveDate;
    }

    public void SetLeaveDate( DateTime oLeaveDate )
    {
        LeaveDate = oLeaveDate;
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
     * As a primitive double this reads 0.0 until set, while the reference fields read null;
     * fractional amounts such as 1.5 are kept exactly as given.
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
     * RequestedOn and BlockedOn are plain strings rather than DateTime, so no parsing or date
     * validation happens here.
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
     * Both SMS transaction numbers are kept as text without any format check.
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

    /**
     * The day label is a string held separately from LeaveDate, so the two are not kept in step by
     * this class.
     */
    private String LeaveDay;

    @Override
    public String GetLeaveDay()
    {
        return LeaveDay;
    }

    public void SetLeaveDay( String sLeaveDay )
    {
        LeaveDay = sLeaveDay;
    }
}
