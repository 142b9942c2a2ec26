/*
 * Holds one leave policy's settings as plain fields with paired Get/Set accessors. It builds on
 * XMLDataModel and also implements ILeavePolicySummaryDataModel and Serializable. Setters store
 * values as given and do not check fields against each other, so nothing here keeps StartDate
 * before EndDate or MinLeaveDaysInRequest within MaxLeaveDaysInMonth. The constructor sets the
 * inherited AllowPartialFilling flag to true on each new instance, and the class keeps no other
 * shared state.
 */
package drarorex.after8.hrm.datamodel.masters;

import java.io.Serializable;
import java.util.Date;

import fenreno.xml.XMLDataModel;

public class LeavePolicySummaryDataModel extends XMLDataModel implements ILeavePolicySummaryDataModel, Serializable
{
    private String LeavePolicyID;
    private String LeavePolicyName;
    private String LeaveType;
    /**
     * The three CSV fields are kept as single strings, and nothing in this class splits or checks
     * them, so any parsing falls to callers.
     */
    private String ApplyIfLeaveBalanceZeroCSV;
    private String LeaveWeekDayCSV;
    private String JoinLeaveTypeCSV;
    /**
     * The primitive counts and flags below default to 0 or false when never set, so an unset limit
     * reads the same as an explicit zero.
     */
    private int MaxLeaveDaysInContinuation;
    private boolean EntitleLeave;

    private int MaxLeaveDaysInMonth;
    /**
     * Day amounts that may be fractional are double, so a value such as 0.5 can be stored, while
     * int limits such as MaxLeaveDaysInMonth hold whole numbers only.
     */
    private double MinLeaveDaysInRequest;
    /**
     * This is a whole number of minutes kept apart from MinLeaveDaysInRequest, and the class does
     * not convert between the two.
     */
    private int MinLeaveMinutesInRequest;
    private double LeaveIncrementDays;
    private int LeaveRequestBeforeDay;
    private int LeaveRequestAfterDay;
    private boolean LeaveGenuinityDocumentAttachment;
    private boolean TimeRequired;
    private int LeaveGenuinityDocumentAfterDay;
    private boolean IncludeWeeklyOffAsLeave;
    private boolean IncludeHolidayAsLeave;
    /**
     * Serializable covers these Date fields because java.util.Date is itself Serializable; both
     * stay null until set.
     */
    private Date StartDate;
    private Date EndDate;

    public LeavePolicySummaryDataModel()
    {
        // The flag is set on each instance before any setter runs, and the other fields keep their
        // Java defaults until set.
        this.AllowPartialFilling = true;
    }

    public String GetApplyIfLeaveBalanceZeroCSV()
    {
        return ApplyIfLeaveBalanceZeroCSV;
    }

    public void SetApplyIfLeaveBalanceZeroCSV(String ApplyIfLeaveBalanceZeroCSV)
    {
        this.ApplyIfLeaveBalanceZeroCSV = ApplyIfLeaveBalanceZeroCSV;
    }

    public String GetJoinLeaveTypeCSV()
    {
        return JoinLeaveTypeCSV;
    }

    public void SetJoinLeaveTypeCSV(String JoinLeaveTypeCSV)
    {
        this.JoinLeaveTypeCSV = JoinLeaveTypeCSV;
    }

    public String GetLeavePolicyID()
    {
        return this.LeavePolicyID;
    }

    public void SetLeavePolicyID(String LeavePolicyID)
    {
        this.LeavePolicyID = LeavePolicyID;
    }

    public String GetLeavePolicyName()
    {
        return this.LeavePolicyName;
    }

    public void SetLeavePolicyName(String LeavePolicyName)
    {
        this.LeavePolicyName = LeavePolicyName;
    }

    public String GetLeaveType()
    {
        return this.LeaveType;
    }

    public void SetLeaveType(String LeaveType)
    {
        this.LeaveType = LeaveType;
    }

    public String GetLeaveWeekDayCSV()
    {
        return LeaveWeekDayCSV;
    }

    public void SetLeaveWeekDayCSV(String LeaveWeekDayCSV)
    {
        this.LeaveWeekDayCSV = LeaveWeekDayCSV;
    }

    /**
     * The int setter and getter pairs pass any value through unchanged, including negatives, since
     * no range is enforced.
     */
    public int GetMaxLeaveDaysInContinuation()
    {
        return MaxLeaveDaysInContinuation;
    }

    public void SetMaxLeaveDaysInContinuation(int MaxLeaveDaysInContinuation)
    {
        this.MaxLeaveDaysInContinuation = MaxLeaveDaysInContinuation;
    }

    public boolean GetEntitleLeave()
    {
        return EntitleLeave;
    }

    public void SetEntitleLeave(boolean EntitleLeave)
    {
        this.EntitleLeave = EntitleLeave;
    }

    public int GetMaxLeaveDaysInMonth()
    {
        return MaxLeaveDaysInMonth;
    }

    public void SetMaxLeaveDaysInMonth(int MaxLeaveDaysInMonth)
    {
        this.MaxLeaveDaysInMonth = MaxLeaveDaysInMonth;
    }

    public double GetMinLeaveDaysInRequest()
    {
        return MinLeaveDaysInRequest;
    }

    public void SetMinLeaveDaysInRequest(double MinLeaveDaysInRequest)
    {
        this.MinLeaveDaysInRequest = MinLeaveDaysInRequest;
    }

    public int GetMinLeaveMinutesInRequest()
    {
        return MinLeaveMinutesInRequest;
    }

    public void SetMinLeaveMinutesInRequest(int MinLeaveMinutesInRequest)
    {
        this.MinLeaveMinutesInRequest = MinLeaveMinutesInRequest;
    }

    public double GetLeaveIncrementDays()
    {
        return LeaveIncrementDays;
    }

    public void SetLeaveIncrementDays(double LeaveIncrementDays)
    {
        this.LeaveIncrementDays = LeaveIncrementDays;
    }

    public int GetLeaveRequestBeforeDay()
    {
        return LeaveRequestBeforeDay;
    }

    public void SetLeaveRequestBeforeDay(int LeaveRequestBeforeDay)
    {
        this.LeaveRequestBeforeDay = LeaveRequestBeforeDay;
    }

    public int GetLeaveRequestAfterDay()
    {
        return LeaveRequestAfterDay;
    }

    public void SetLeaveRequestAfterDay(int LeaveRequestAfterDay)
    {
        this.LeaveRequestAfterDay = LeaveRequestAfterDay;
    }

    public boolean GetLeaveGenuinityDocumentAttachment()
    {
        return LeaveGenuinityDocumentAttachment;
    }

    public void SetLeaveGenuinityDocumentAttachment(boolean LeaveGenuinityDocumentAttachment)
    {
        this.LeaveGenuinityDocumentAttachment = LeaveGenuinityDocumentAttachment;
    }

    public boolean GetTimeRequired()
    {
        return TimeRequired;
    }

    public void SetTimeRequired(boolean TimeRequired)
    {
        this.TimeRequired = TimeRequired;
    }

    public int GetLeaveGenuinityDocumentAfterDay()
    {
        return LeaveGenuinityDocumentAfterDay;
    }

    public void SetLeaveGenuinityDocumentAfterDay(int LeaveGenuinityDocumentAfterDay)
    {
        this.LeaveGenuinityDocumentAfterDay = LeaveGenuinityDocumentAfterDay;
    }

    public boolean GetIncludeWeeklyOffAsLeave()
    {
        return IncludeWeeklyOffAsLeave;
    }

    public void SetIncludeWeeklyOffAsLeave(boolean IncludeWeeklyOffAsLeave)
    {
        this.IncludeWeeklyOffAsLeave = IncludeWeeklyOffAsLeave;
    }

    public boolean GetIncludeHolidayAsLeave()
    {
        return IncludeHolidayAsLeave;
    }

    public void SetIncludeHolidayAsLeave(boolean IncludeHolidayAsLeave)
    {
        this.IncludeHolidayAsLeave = IncludeHolidayAsLeave;
    }

    /**
     * Returns the stored Date object itself, so changing the returned object also changes this
     * model's StartDate.
     */
    public Date GetStartDate()
    {
        return StartDate;
    }

    /**
     * Keeps a reference to the caller's Date rather than a copy, so later changes to that object
     * show through GetStartDate.
     */
    public void SetStartDate(Date StartDate)
    {
        this.StartDate = StartDate;
    }

    /**
     * The EndDate object is shared the same way as in GetStartDate: the stored object is returned.
     */
    public Date GetEndDate()
    {
        return EndDate;
    }

    /**
     * Stores the given reference, which may be null, and makes no comparison with StartDate.
     */
    public void SetEndDate(Date EndDate)
    {
        this.EndDate = EndDate;
    }

}
