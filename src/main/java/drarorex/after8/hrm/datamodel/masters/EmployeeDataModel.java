/*
 * Holds one employee record in a single object: identity and personal details, department and
 * designation by ID and by display name, two reporting-employee slots, attendance settings, a
 * working shift and four coordinate bounds. It implements both IEmployeeDataModel and
 * IWorkingShiftDataModel, so the same instance can be passed wherever either view is expected.
 * GetWorkingShiftID and GetDeleted are declared in both interfaces and each is served by one field
 * here, so the two views always report the same shift ID and deleted flag. Every member is a plain
 * field with a getter and setter that stores or returns the value unchanged.
 */
package drarorex.after8.hrm.datamodel.masters;

import java.io.Serializable;

import fenreno.DateTime;
import fenreno.TimeSpan;
import fenreno.xml.XMLDataModel;

/**
 * Serializable is declared here, so serializing an instance depends on the fenreno DateTime and
 * TimeSpan values it holds being serializable too; Java throws NotSerializableException for a
 * non-null field whose type is not.
 */
public class EmployeeDataModel extends XMLDataModel implements IEmployeeDataModel, IWorkingShiftDataModel, Serializable
{
    // Save Employee
    private String EmployeeID;
    private String DesignationID;
    private String DepartmentID;
    /**
     * CompanyID is an int reading 0 until set, unlike the String IDs around it, and GetCompanyID
     * is on neither interface, so it is reachable only through this class.
     */
    private int CompanyID;
    private String EmployeeCode;
    private String FirstName;
    private String LastName;
    private String FathersName;
    private String Gender;
    private String PAN;
    private String AadharCardNo;
    private String BankAccountNo;
    private boolean IsReportingOfficer;
    private DateTime Birthday;
    private DateTime Anniversary;
    private DateTime DateOfJoining;
    /**
     * Two reporting-employee slots, each kept as a separate name field and ID field; the four
     * setters are independent, so a caller that changes an ID must also change the matching name
     * to keep the pair consistent.
     */
    private String ReportingEmployeeName1;
    private String ReportingEmployeeName2;
    private String ReportingEmployeeID1;
    private String ReportingEmployeeID2;
    private String MobileNo;
    private String EmailID;
    /**
     * EmployeeName starts as an empty string while FirstName and LastName start null;
     * GetEmployeeName returns this stored value and never builds it from the first and last names.
     */
    private String EmployeeName = "";

    // Table
    private String DepartmentName;
    private String EmployeeType;
    private String Designation;

    //Employee Attendance
    private String MachineEnrollNo;
    /**
     * LevelNo is text, and VariableShift and Deleted are booleans that read false until set.
     */
    private String LevelNo;
    private boolean VariableShift;
    /**
     * This single flag backs GetDeleted for both IEmployeeDataModel and IWorkingShiftDataModel.
     */
    private boolean Deleted;

    //WorkingShift
    private String WorkingShiftID;
    private String WorkingShiftName;
    private TimeSpan InTime;
    private TimeSpan OutTime;
    private TimeSpan LateInAlertOn;
    private int LateInMaxAlert;
    private TimeSpan LateInHalfDayOn;
    private double LatitudeStart;
    private double LatitudeEnd;
    private double LongitudeStart;
    private double LongitudeEnd;

    public EmployeeDataModel()
    {
        super();
        // MobileNo is initialised here so GetMobileNo returns a non-null string until SetMobileNo
        // is passed null; the other String fields, except EmployeeName, start null.
        this.MobileNo = "";
        // Every instance starts with the inherited AllowPartialFilling flag set to true.
        this.AllowPartialFilling = true;
    }

    @Override
    public String GetEmployeeID()
    {
        return this.EmployeeID;
    }

    public void SetEmployeeID(String sEmployeeID)
    {
        this.EmployeeID = sEmployeeID;
    }

    @Override
    public String GetDesignationID()
    {
        return DesignationID;
    }

    public void SetDesignationID(String sDesignationID)
    {
        this.DesignationID = sDesignationID;
    }

    @Override
    public String GetDepartmentID()
    {
        return this.DepartmentID;
    }

    public void SetDepartmentID(String sDepartmentID)
    {
        this.DepartmentID = sDepartmentID;
    }

    public int GetCompanyID()
    {
        return CompanyID;
    }

    public void SetCompanyID(int iCompanyID)
    {
        this.CompanyID = iCompanyID;
    }

    @Override
    public String GetEmployeeCode()
    {
        return this.EmployeeCode;
    }

    public void SetEmployeeCode(String sEmployeeCode)
    {
        this.EmployeeCode = sEmployeeCode;
    }

    @Override
    public String GetFirstName()
    {
        return this.FirstName;
    }

    public void SetFirstName(String sFirstName)
    {
        this.FirstName = sFirstName;
    }

    @Override
    public String GetLastName()
    {
        return this.LastName;
    }

    public void SetLastName(String sLastName)
    {
        this.LastName = sLastName;
    }

    @Override
    public String GetFathersName()
    {
        return FathersName;
    }

    public void SetFathersName(String sFathersName)
    {
        this.FathersName = sFathersName;
    }

    @Override
    public String GetEmployeeName()
    {
        return EmployeeName;
    }

    public void SetEmployeeName(String sEmployeeName)
    {
        this.EmployeeName = sEmployeeName;
    }

    @Override
    public String GetGender()
    {
        return this.Gender;
    }

    public void SetGender(String sGender)
    {
        this.Gender = sGender;
    }

    @Override
    public String GetPAN() {
        return PAN;
    }

    public void SetPAN(String sPAN)
    {
        this.PAN = sPAN;
    }

    @Override
    public String GetAadharCardNo()
    {
        return AadharCardNo;
    }

    public void SetAadharCardNo(String sAadharCardNo)
    {
        this.AadharCardNo = sAadharCardNo;
    }

    @Override
    public String GetBankAccountNo()
    {
        return BankAccountNo;
    }

    public void SetBankAccountNo(String sBankAccountNo)
    {
        this.BankAccountNo = sBankAccountNo;
    }

    @Override
    public boolean GetIsReportingOfficer()
    {
        return IsReportingOfficer;
    }

    public void SetIsReportingOfficer(boolean bIsReportingOfficer)
    {
        IsReportingOfficer = bIsReportingOfficer;
    }

    @Override
    public DateTime GetBirthday()
    {
        return Birthday;
    }

    public void SetBirthday(DateTime sBirthday)
    {
        this.Birthday = sBirthday;
    }

    @Override
    public DateTime GetAnniversary()
    {
        return Anniversary;
    }

    public void SetAnniversary(DateTime sAnniversary)
    {
        this.Anniversary = sAnniversary;
    }

    @Override
    public DateTime GetDateOfJoining()
    {
        return DateOfJoining;
    }

    public void SetDateOfJoining(DateTime sDateOfJoining)
    {
        this.DateOfJoining = sDateOfJoining;
    }

    @Override
    public String GetReportingEmployeeName1()
    {
        return this.ReportingEmployeeName1;
    }

    public void SetReportingEmployeeName1(String sReportingEmployeeName1)
    {
        this.ReportingEmployeeName1 = sReportingEmployeeName1;
    }

    @Override
    public String GetReportingEmployeeName2()
    {
        return this.ReportingEmployeeName2;
    }

    public void SetReportingEmployeeName2(String sReportingEmployeeName2)
    {
        this.ReportingEmployeeName2 = sReportingEmployeeName2;
    }

    @Override
    public String GetReportingEmployeeID1()
    {
        return this.ReportingEmployeeID1;
    }

    public void SetReportingEmployeeID1(String sReportingEmployeeID1)
    {
        this.ReportingEmployeeID1 = sReportingEmployeeID1;
    }

    @Override
    public String GetReportingEmployeeID2()
    {
        return this.ReportingEmployeeID2;
    }

    public void SetReportingEmployeeID2(String sReportingEmployeeID2)
    {
        this.ReportingEmployeeID2 = sReportingEmployeeID2;
    }

    @Override
    public String GetMobileNo()
    {
        return this.MobileNo;
    }

    public void SetMobileNo(String sMobileNo)
    {
        this.MobileNo = sMobileNo;
    }

    @Override
    public String GetEmailID()
    {
        return this.EmailID;
    }

    public void SetEmailID(String sEmailID)
    {
        this.EmailID = sEmailID;
    }

    @Override
    public String GetDepartmentName()
    {
        return DepartmentName;
    }

    public void SetDepartmentName(String sDepartmentName)
    {
        this.DepartmentName = sDepartmentName;
    }

    @Override
    public String GetEmployeeType()
    {
        return EmployeeType;
    }

    public void SetEmployeeType(String sEmployeeType)
    {
        this.EmployeeType = sEmployeeType;
    }

    @Override
    public String GetDesignation()
    {
        return Designation;
    }

    public void SetDesignation(String sDesignation)
    {
        this.Designation = sDesignation;
    }

    @Override
    public String GetMachineEnrollNo()
    {
        return this.MachineEnrollNo;
    }

    public void SetMachineEnrollNo(String sMachineEnrollNo)
    {
        this.MachineEnrollNo = sMachineEnrollNo;
    }

    @Override
    public String GetLevelNo()
    {
        return this.LevelNo;
    }

    public void SetLevelNo(String sLevelNo)
    {
        this.LevelNo = sLevelNo;
    }

    @Override
    public boolean GetVariableShift()
    {
        return this.VariableShift;
    }

    public void SetVariableShift(boolean bVariableShift)
    {
        this.VariableShift = bVariableShift;
    }

    /**
     * GetDeleted is declared in both implemented interfaces, and this one method satisfies both.
     */
    @Override
    public boolean GetDeleted()
    {
        return this.Deleted;
    }

    public void SetDeleted(boolean bDeleted)
    {
        this.Deleted = bDeleted;
    }

    // WorkingShiftDataModel
    @Override
    public String GetWorkingShiftID()
    {
        // This getter satisfies GetWorkingShiftID in both IEmployeeDataModel and
        // IWorkingShiftDataModel.
        return this.WorkingShiftID;
    }

    public void SetWorkingShiftID(String sWorkingShiftID)
    {
        this.WorkingShiftID = sWorkingShiftID;
    }

    @Override
    public String GetWorkingShiftName()
    {
        return this.WorkingShiftName;
    }

    public void SetWorkingShiftName(String sWorkingShiftName)
    {
        this.WorkingShiftName = sWorkingShiftName;
    }

    @Override
    public TimeSpan GetInTime()
    {
        return this.InTime;
    }

    public void SetInTime(TimeSpan oInTime)
    {
        this.InTime = oInTime;
    }

    @Override
    public TimeSpan GetOutTime()
    {
        return this.OutTime;
    }

    public void SetOutTime(TimeSpan oOutTime)
    {
        this.OutTime = oOutTime;
    }

    @Override
    public TimeSpan GetLateInAlertOn()
    {
        return this.LateInAlertOn;
    }

    public void SetLateInAlertOn(TimeSpan oLateInAlertOn)
    {
        this.LateInAlertOn = oLateInAlertOn;
    }

    @Override
    public int GetLateInMaxAlert()
    {
        return this.LateInMaxAlert;
    }

    public void SetLateInMaxAlert(int iLateInMaxAlert)
    {
        this.LateInMaxAlert = iLateInMaxAlert;
    }

    @Override
    public TimeSpan GetLateInHalfDayOn()
    {
        return this.LateInHalfDayOn;
    }

    public void SetLateInHalfDayOn(TimeSpan oLateInHalfDayOn)
    {
        this.LateInHalfDayOn = oLateInHalfDayOn;
    }

    /**
     * These coordinate accessors sit outside both interfaces and are reachable only through the
     * concrete class.
     */
    public double GetLatitudeStart() {
        return LatitudeStart;
    }

    public void SetLatitudeStart(double latitudeStart) {
        LatitudeStart = latitudeStart;
    }

    public double GetLatitudeEnd() {
        return LatitudeEnd;
    }

    public void SetLatitudeEnd(double latitudeEnd) {
        LatitudeEnd = latitudeEnd;
    }

    public double GetLongitudeStart() {
        return LongitudeStart;
    }

    public void SetLongitudeStart(double longitudeStart) {
        LongitudeStart = longitudeStart;
    }

    public double GetLongitudeEnd() {
        return LongitudeEnd;
    }

    public void SetLongitudeEnd(double longitudeEnd) {
        LongitudeEnd = longitudeEnd;
    }
}
