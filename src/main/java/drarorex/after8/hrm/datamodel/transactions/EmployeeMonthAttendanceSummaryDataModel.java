/*
 * Holds one employee's attendance totals for a month: day counts for each leave kind, holidays,
 * weekly offs, out-duty, compensatory offs, absent and present days, the month length, a remark, a
 * creation time and an SMS transaction number. Fields are written through the setters and read
 * through IEmployeeMonthAttendanceSummary, and this class implements each of its getters. The
 * class has no logic of its own, so whoever fills it must keep the counts consistent with each
 * other.
 */
package drarorex.after8.hrm.datamodel.transactions;

import fenreno.DateTime;
import fenreno.xml.XMLDataModel;

public class EmployeeMonthAttendanceSummaryDataModel extends XMLDataModel implements IEmployeeMonthAttendanceSummary
{
	private DateTime AttendanceMonth;
	private String EmployeeID;
	/**
	 * The day counts are doubles so that fractional days such as 0.5 can be stored; none of them
	 * has an initialiser, so each reads 0.0 until set.
	 */
	private double CasualDays;
	private double EarnedDays;
	private double SickDays;
	private double ChildBirthDays;
	private double WithoutPayDays;
	private double Holidays;
	private double WeeklyOffDays;
	private double OutDutyDays;
	private double CompensatoryOffDays;
	private double AbsentDays;
	private double PresentDays;
	/**
	 * Stored separately from PresentDays; nothing here derives one from the other.
	 */
	private double AdjustedPresentDays;
	/**
	 * An int, unlike the fractional day counts, and 0 until set.
	 */
	private int DaysInMonth;
	/**
	 * The remark, creation time and SMS transaction number have no initialiser and read as null
	 * until set, unlike the empty-string defaults in the attendance record model.
	 */
	private String MonthRemark;
	private DateTime CreatedOn;
	private String SMSTransNo;
	
	// Constructor of the class
	public EmployeeMonthAttendanceSummaryDataModel()
	{
		// Sets the inherited AllowPartialFilling flag on every new instance.
		AllowPartialFilling = true;
	}
	
	@Override
	public DateTime GetAttendanceMonth() {
		return AttendanceMonth;
	}
	public void SetAttendanceMonth(DateTime attendanceMonth) {
		AttendanceMonth = attendanceMonth;
	}
	
	@Override
	public String GetEmployeeID() {
		return EmployeeID;
	}
	public void SetEmployeeID(String employeeID) {
		EmployeeID = employeeID;
	}
	
	@Override
	public double GetCasualDays() {
		return CasualDays;
	}
	public void SetCasualDays(double casualDays) {
		CasualDays = casualDays;
	}
	
	@Override
	public double GetEarnedDays() {
		return EarnedDays;
	}
	public void SetEarnedDays(double earnedDays) {
		EarnedDays = earnedDays;
	}
	
	@Override
	public double GetSickDays() {
		return SickDays;
	}
	public void SetSickDays(double sickDays) {
		SickDays = sickDays;
	}
	
	@Override
	public double GetChildBirthDays() {
		return ChildBirthDays;
	}
	public void SetChildBirthDays(double childBirthDays) {
		ChildBirthDays = childBirthDays;
	}
	
	@Override
	public double GetWithoutPayDays() {
		return WithoutPayDays;
	}
	public void SetWithoutPayDays(double withoutPayDays) {
		WithoutPayDays = withoutPayDays;
	}
	
	@Override
	public double GetHolidays() {
		return Holidays;
	}
	public void SetHolidays(double holidays) {
		Holidays = holidays;
	}
	
	@Override
	public double GetWeeklyOffDays() {
		return WeeklyOffDays;
	}
	public void SetWeeklyOffDays(double weeklyOffDays) {
		WeeklyOffDays = weeklyOffDays;
	}
	
	@Override
	public double GetOutDutyDays() {
		return OutDutyDays;
	}
	public void SetOutDutyDays(double outDutyDays) {
		OutDutyDays = outDutyDays;
	}
	
	@Override
	public double GetCompensatoryOffDays() {
		return CompensatoryOffDays;
	}
	public void SetCompensatoryOffDays(double compensatoryOffDays) {
		CompensatoryOffDays = compensatoryOffDays;
	}
	
	@Override
	public double GetAbsentDays() {
		return AbsentDays;
	}
	public void SetAbsentDays(double absentDays) {
		AbsentDays = absentDays;
	}
		
	@Override
	public double GetPresentDays() {
		return PresentDays;
	}
	public void SetPresentDays(double presentDays) {
		PresentDays = presentDays;
	}
	
	@Override
	public double GetAdjustedPresentDays() {
		return AdjustedPresentDays;
	}
	public void SetAdjustedPresentDays(double adjustedPresentDays) {
		AdjustedPresentDays = adjustedPresentDays;
	}
	
	@Override
	public int GetDaysInMonth() {
		return DaysInMonth;
	}
	public void SetDaysInMonth(int daysInMonth) {
		DaysInMonth = daysInMonth;
	}
	
	@Override
	public String GetMonthRemark() {
		return MonthRemark;
	}
	public void SetMonthRemark(String monthRemark) {
		MonthRemark = monthRemark;
	}
	
	@Override
	public DateTime GetCreatedOn() {
		return CreatedOn;
	}
	public void SetCreatedOn(DateTime createdOn) {
		CreatedOn = createdOn;
	}
	
	@Override
	public String GetSMSTransNo() {
		return SMSTransNo;
	}
	public void SetSMSTransNo(String sMSTransNo) {
		// Stores the argument as given, with no check for null or format.
		SMSTransNo = sMSTransNo;
	}
}
