/*
 * Holds one employee's attendance for one date: in and out punches, the overtime window and hours,
 * several kinds of leave hours, late-in minutes, remarks, the working shift and a day total.
 * Values arrive through the public setters and are read back through two interfaces, one for the
 * daily view and one for the monthly detail view, so a caller sees only the getters of the
 * interface it holds. PrepareXMLRow, its IPrepareXML method, appends a few of the fields as
 * attributes to a StringBuilder supplied by the caller.
 */
package drarorex.after8.hrm.datamodel.transactions;

import fenreno.DateTime;
import fenreno.IPrepareXML;
import fenreno.TimeSpan;
import fenreno.xml.XMLDataModel;

/**
 * Both attendance interfaces declare GetEmployeeID and GetAttendanceDate, and one method here
 * serves each of them, so changing either signature affects both views.
 */
public class EmployeeAttendanceDataModel extends XMLDataModel  implements IEmployeeAttendanceDataModel,IEmployeeMonthAttendanceDetailDataModel,IPrepareXML
{
	private String EmployeeID;
	private String EmployeeName;
	private DateTime AttendanceDate;
	private DateTime InTime;
	private DateTime OutTime;
	private DateTime OverTimeStartOn;
	private DateTime OverTimeEndOn;
	private TimeSpan OverTimeHours;
	private TimeSpan OutDutyLeaveHours;
	private TimeSpan TotalHours; 
	private TimeSpan WithoutPayLeaveHours;
	private TimeSpan ShortLeaveHours;
	/**
	 * Whole minutes as an int that starts at 0, so an unset value looks the same as an arrival
	 * with no delay.
	 */
	private int LateInDelayedMinutes;
	private TimeSpan OfficeHours;
	
	/**
	 * These strings and DayDetail below start as empty strings, so their getters return "" rather
	 * than null until a setter replaces them; the other reference fields have no initialiser and
	 * start as null.
	 */
	private String AttendanceRemark = "";
	private String LateInRemark = "";
	private String EntitleLeaveType = "";
	private TimeSpan EntitleLeaveHours;
	private String WorkingShiftID;
	private String DayDetail = "";
	private double DayTotal;
	private String AttendanceDay;
	
	
	// Constructor of the class
	public EmployeeAttendanceDataModel()
	{
		// Runs for every instance, subclass included, so each model starts with the inherited
		// AllowPartialFilling flag set to true.
		AllowPartialFilling = true;
	}
	
	@Override
	public String GetEmployeeID()
	{
		return EmployeeID;
	}
	public void SetEmployeeID(String employeeID)
	{
		EmployeeID = employeeID;
	}
	
	@Override
	public String GetEmployeeName()
	{
		return EmployeeName;
	}
	public void SetEmployeeName(String sEmployeeName)
	{
		EmployeeName = sEmployeeName;
	}
	
	@Override
	public DateTime GetAttendanceDate()
	{
		return AttendanceDate;
	}
	public void SetAttendanceDate(DateTime oAttendanceDate)
	{
		AttendanceDate = oAttendanceDate;
	}
	
	@Override
	public DateTime GetInTime()
	{
		return InTime;
	}
	public void SetInTime(DateTime oInTime)
	{
		InTime = oInTime;
	}
	
	@Override
	public DateTime GetOutTime()
	{
		return OutTime;
	}
	public void SetOutTime(DateTime oOutTime)
	{
		OutTime = oOutTime;
	}
	
	@Override
	public DateTime GetOverTimeStartOn()
	{
		return OverTimeStartOn;
	}
	public void SetOverTimeStartOn(DateTime oOverTimeStartOn)
	{
		OverTimeStartOn = oOverTimeStartOn;
	}
	
	@Override
	public DateTime GetOverTimeEndOn()
	{
		return OverTimeEndOn;
	}
	public void SetOverTimeEndOn(DateTime oOverTimeEndOn)
	{
		OverTimeEndOn = oOverTimeEndOn;
	}
	
	@Override
	public TimeSpan GetOverTimeHours()
	{
		return OverTimeHours;
	}
	public void SetOverTimeHours(TimeSpan oOverTimeHours)
	{
		OverTimeHours = oOverTimeHours;
	}
	
	@Override
	public TimeSpan GetOfficeHours()
	{
		return OfficeHours;
	}
	public void SetOfficeHours(TimeSpan oOfficeHours)
	{
		OfficeHours = oOfficeHours;
	}
	
	@Override
	public String GetAttendanceRemark()
	{
		return AttendanceRemark;
	}
	public void SetAttendanceRemark(String sAttendanceRemark)
	{
		this.AttendanceRemark = sAttendanceRemark;
	}
	
	@Override
	public String GetLateInRemark()
	{
		return LateInRemark;
	}
	public void SetLateInRemark(String sLateInRemark)
	{
		this.LateInRemark = sLateInRemark;
	}
	
	@Override
	public String GetEntitleLeaveType()
	{
		return EntitleLeaveType;
	}
	public void SetEntitleLeaveType(String sEntitleLeaveType)
	{
		this.EntitleLeaveType = sEntitleLeaveType;
	}
	
	@Override
	public TimeSpan GetEntitleLeaveHours()
	{
		return EntitleLeaveHours;
	}
	public void SetEntitleLeaveHours(TimeSpan oEntitleLeaveHours)
	{
		this.EntitleLeaveHours = oEntitleLeaveHours;
	}
	
	@Override
	public TimeSpan GetOutDutyLeaveHours()
	{
		return OutDutyLeaveHours;
	}
	public void SetOutDutyLeaveHours(TimeSpan oOutDutyLeaveHours)
	{
		this.OutDutyLeaveHours = oOutDutyLeaveHours;
	}
	
	@Override
	public TimeSpan GetTotalHours()
	{
		return TotalHours;
	}
	public void SetTotalHours(TimeSpan oTotalHours)
	{
		this.TotalHours = oTotalHours;
	}
	
	@Override
	public TimeSpan GetWithoutPayLeaveHours()
	{
		return WithoutPayLeaveHours;
	}
	public void SetWithoutPayLeaveHours(TimeSpan oWithoutPayLeaveHours)
	{
		this.WithoutPayLeaveHours = oWithoutPayLeaveHours;
	}
	
	@Override
	public TimeSpan GetShortLeaveHours()
	{
		return ShortLeaveHours;
	}
	public void SetShortLeaveHours(TimeSpan oShortLeaveHours)
	{
		this.ShortLeaveHours = oShortLeaveHours;
	}
	
	@Override
	public int GetLateInDelayedMinutes() {
		return LateInDelayedMinutes;
	}
	public void SetLateInDelayedMinutes(int iLateInDelayedMinutes) {
		this.LateInDelayedMinutes = iLateInDelayedMinutes;
	}
	
	@Override
	public String GetWorkingShiftID()
	{
		return WorkingShiftID;
	}
	public void SetWorkingShiftID(String sWorkingShiftID)
	{
		this.WorkingShiftID = sWorkingShiftID;
	}
	
	@Override
	public double GetDayTotal() {
		return DayTotal;
	}
	public void SetDayTotal(double dDayTotal) {
		this.DayTotal = dDayTotal;
	}
	@Override
	public String GetDayDetail() {
		return DayDetail;
	}
	public void SetDayDetail(String sDayDetail) {
		this.DayDetail = sDayDetail;
	}
	/**
	 * No implemented interface declares this getter, so code that holds the object through one of
	 * them can only read it after a cast to the class.
	 */
	public String GetAttendanceDay() {
		return AttendanceDay;
	}
	public void SetAttendanceDay(String sAttendanceDay) {
		this.AttendanceDay = sAttendanceDay;
	}
	// Writes only the updatable attributes: date, in time and out time
	@Override
	public void PrepareXMLRow(StringBuilder oSB) 
	{
		// AttendanceDate is dereferenced without a null check, so it must be set before this runs
		// or a NullPointerException is thrown. Each attribute starts with a space so the text can
		// follow an element name; with a date and an in time set and a null out time, the builder
		// gains AttendanceDate and then InTime, and nothing for OutTime.
		oSB.append(" AttendanceDate=");
		oSB.append('"');
		// The date goes through ToDateString while the two times below use toString, so their
		// formats can differ.
		oSB.append(AttendanceDate.ToDateString());
		oSB.append('"');
		
		// Compared by reference against the shared empty instance, so an in time of DateTime.Empty
		// is left out of the XML entirely; a null in time is also left out, any other object is written.
		if(InTime != null && InTime != DateTime.Empty)
		{
			oSB.append(" InTime=");
			oSB.append('"');
			oSB.append(InTime.toString());
			oSB.append('"');
		}
		
		if(OutTime != null && OutTime != DateTime.Empty)
		{
			oSB.append(" OutTime=");
			oSB.append('"');
			oSB.append(OutTime.toString());
			oSB.append('"');
		}
	}
}
