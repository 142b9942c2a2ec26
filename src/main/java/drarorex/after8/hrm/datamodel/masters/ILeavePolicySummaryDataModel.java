/*
 * Read-only view of a leave policy summary: its ID, name and date range, the leave type, day and
 * minute limits, request timing, and flags, with several settings held as CSV text. It uses
 * java.util.Date where the other interfaces here use fenreno DateTime.
 */
package drarorex.after8.hrm.datamodel.masters;

import java.util.Date;

public interface ILeavePolicySummaryDataModel 
{
	String GetLeavePolicyID();
			
	String GetLeavePolicyName();	
	
	Date GetStartDate();
	
	Date GetEndDate();
	
	String GetLeaveType();
				
	double GetLeaveIncrementDays();
	
	int GetLeaveGenuinityDocumentAfterDay();
	
	boolean GetLeaveGenuinityDocumentAttachment();	
	
	boolean GetEntitleLeave();
	
	boolean GetIncludeWeeklyOffAsLeave();
	
	boolean GetIncludeHolidayAsLeave();
	
	/**
	 * These two carry an explicit public modifier, which interface methods have implicitly, so
	 * they behave like the others.
	 */
	public int GetMaxLeaveDaysInMonth();
	
	public int GetMaxLeaveDaysInContinuation();
		
	String GetLeaveWeekDayCSV();
	
	int GetLeaveRequestAfterDay();
	
	int GetLeaveRequestBeforeDay();
	
	String GetApplyIfLeaveBalanceZeroCSV();
	
	String GetJoinLeaveTypeCSV();
	
	boolean GetTimeRequired();
	
	double GetMinLeaveDaysInRequest();
	
	int GetMinLeaveMinutesInRequest();
}
