/*
 * Stores employee records in a Realm database and loads them from XML. InsertUpdateRowsFromXML
 * parses the XML into name/value rows and, if any rows were found, schedules one background
 * transaction. That transaction builds a new unmanaged object for each row, fills it through
 * FillRow, and upserts it by EmployeeID. The parse message goes back to the caller right away,
 * before the write commits. The Get/Set pairs only read and write the matching fields.
 */
package drarorex.after8.hrm.realm;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import drarorex.after8.core.RealmInstancesCore;

import fenreno.DateTime;
import fenreno.collections.NameValueEntry;
import fenreno.collections.NameValueRow;
import fenreno.collections.NameValueTable;
import fenreno.extensions.StringExtensions;

/**
 * Realm model class. Each stored object is one employee, and EmployeeID is its unique key.
 */
public class EmployeeDataTable extends RealmObject
{
    /**
     * Realm needs a public no-argument constructor on RealmObject subclasses so it can create
     * instances itself. The transaction below also uses it to make a blank, unmanaged row.
     */
    public EmployeeDataTable() {
    }
    // <editor-fold defaultstate="collapsed" desc="Get & Set methods">
    public int GetEmployeeID() 
    { 
        return EmployeeID; 
    }
    /**
     * On the unmanaged objects built during import, the value set here decides which stored row
     * copyToRealmOrUpdate replaces.
     */
    public void SetEmployeeID(int EmployeeID)
    {
        this.EmployeeID = EmployeeID;
    }
    public String GetEmployeeCode()
    {
        return EmployeeCode;
    }
    public void SetEmployeeCode(String EmployeeCode)
    {
        this.EmployeeCode = EmployeeCode;
    }    
    public String GetFirstName()
    {
        return FirstName;
    }

    public void SetFirstName(String FirstName)
    {
        this.FirstName = FirstName;
    }
    public String GetLastName()
    {
        return LastName;
    }

    public void SetLastName(String LastName)
    {
        this.LastName = LastName;
    }
    public String GetFathersName()
    {
        return FathersName;
    }

    public void SetFathersName(String FathersName)
    {
        this.FathersName = FathersName;
    }
    public String GetEmployeeName()
    {
        return EmployeeName;
    }

    public void SetEmployeeName(String EmployeeName)
    {
        this.EmployeeName = EmployeeName;
    }
    public String GetGender()
    {
        return Gender;
    }

    public void SetGender(String Gender)
    {
        this.Gender = Gender;
    }
    public String GetPAN()
    {
        return PAN;
    }

    public void SetPAN(String PAN)
    {
        this.PAN = PAN;
    }
    public String GetAadharCardNo()
    {
        return AadharCardNo;
    }

    public void SetAadharCardNo(String AadharCardNo)
    {
        this.AadharCardNo = AadharCardNo;
    }
    public String GetBankAccountNo()
    {
        return BankAccountNo;
    }

    public void SetBankAccountNo(String BankAccountNo)
    {
        this.BankAccountNo = BankAccountNo;
    }
    public boolean GetIsReportingOfficer()
    {
        return IsReportingOfficer;
    }

    public void SetIsReportingOfficer(boolean IsReportingOfficer)
    {
        this.IsReportingOfficer = IsReportingOfficer;
    }
    /**
     * Returns null if the imported row had no Birthday entry, because the field is an object
     * reference.
     */
    public Date GetBirthday()
    {
        return Birthday;
    }

    public void SetBirthday(Date Birthday)
    {
        this.Birthday = Birthday;
    }
    public Date GetAnniversary()
    {
        return Anniversary;
    }

    public void SetAnniversary(Date Anniversary)
    {
        this.Anniversary = Anniversary;
    }
    public Date GetDateOfJoining()
    {
        return DateOfJoining;
    }

    public void SetDateOfJoining(Date DateOfJoining)
    {
        this.DateOfJoining = DateOfJoining;
    }
    public String GetReportingEmployeeName1()
    {
        return ReportingEmployeeName1;
    }

    public void SetReportingEmployeeName1(String ReportingEmployeeName1)
    {
        this.ReportingEmployeeName1 = ReportingEmployeeName1;
    }
    public String GetReportingEmployeeName2()
    {
        return ReportingEmployeeName2;
    }

    public void SetReportingEmployeeName2(String ReportingEmployeeName2)
    {
        this.ReportingEmployeeName2 = ReportingEmployeeName2;
    }
    public String GetReportingEmployeeID1()
    {
        return ReportingEmployeeID1;
    }

    public void SetReportingEmployeeID1(String ReportingEmployeeID1)
    {
        this.ReportingEmployeeID1 = ReportingEmployeeID1;
    }
    public String GetReportingEmployeeID2()
    {
        return ReportingEmployeeID2;
    }

    public void SetReportingEmployeeID2(String ReportingEmployeeID2)
    {
        this.ReportingEmployeeID2 = ReportingEmployeeID2;
    }
    public String GetMobileNo()
    {
        return MobileNo;
    }

    public void SetMobileNo(String MobileNo)
    {
        this.MobileNo = MobileNo;
    }
    public String GetEmailID()
    {
        return EmailID;
    }

    public void SetEmailID(String EmailID)
    {
        this.EmailID = EmailID;
    }
    public String GetDepartmentName()
    {
        return DepartmentName;
    }

    public void SetDepartmentName(String DepartmentName)
    {
        this.DepartmentName = DepartmentName;
    }
    public String GetEmployeeType()
    {
        return EmployeeType;
    }

    public void SetEmployeeType(String EmployeeType)
    {
        this.EmployeeType = EmployeeType;
    }
    public String GetDesignationName()
    {
        return DesignationName;
    }

    public void SetDesignationName(String DesignationName)
    {
        this.DesignationName = DesignationName;
    }
    public String GetMachineEnrollNo()
    {
        return MachineEnrollNo;
    }

    public void SetMachineEnrollNo(String MachineEnrollNo)
    {
        this.MachineEnrollNo = MachineEnrollNo;
    }
    public String GetPositionNo()
    {
        return PositionNo;
    }

    public void SetPositionNo(String PositionNo)
    {
        this.PositionNo = PositionNo;
    }
    public String GetGrade()
    {
        return Grade;
    }

    public void SetGrade(String Grade)
    {
        this.Grade = Grade;
    }
    public boolean GetVariableShift()
    {
        return VariableShift;
    }

    public void SetVariableShift(boolean VariableShift)
    {
        this.VariableShift = VariableShift;
    }
    public boolean GetDeleted()
    {
        return Deleted;
    }

    public void SetDeleted(boolean Deleted)
    {
        this.Deleted = Deleted;
    }
    public String GetWorkingShiftID()
    {
        return WorkingShiftID;
    }

    public void SetWorkingShiftID(String WorkingShiftID)
    {
        this.WorkingShiftID = WorkingShiftID;
    }
    public String GetWorkingShiftName()
    {
        return WorkingShiftName;
    }

    public void SetWorkingShiftName(String WorkingShiftName)
    {
        this.WorkingShiftName = WorkingShiftName;
    }
    /**
     * The four coordinate fields are primitives, so a row with no matching entry stores 0.0 rather
     * than null.
     */
    public double GetLatitudeStart()
    {
        return LatitudeStart;
    }

    public void SetLatitudeStart(double LatitudeStart)
    {
        this.LatitudeStart = LatitudeStart;
    }
    public double GetLatitudeEnd()
    {
        return LatitudeEnd;
    }

    public void SetLatitudeEnd(double LatitudeEnd)
    {
        this.LatitudeEnd = LatitudeEnd;
    }
    public double GetLongitudeStart()
    {
        return LongitudeStart;
    }

    public void SetLongitudeStart(double LongitudeStart)
    {
        this.LongitudeStart = LongitudeStart;
    }
    public double GetLongitudeEnd()
    {
        return LongitudeEnd;
    }

    public void SetLongitudeEnd(double LongitudeEnd)
    {
        this.LongitudeEnd = LongitudeEnd;
    }
  
    // </editor-fold>
    
    // Parses the XML rows and writes them asynchronously; returns the parse message.
        public static String InsertUpdateRowsFromXML(String sXML) {
        // Declared final because the anonymous Transaction below captures it and reads it on the
        // background thread after this method has returned.
        final NameValueTable oNameValueTable = new NameValueTable();
        // The message from FillXML is the method's only output. It is returned unchanged whether
        // or not any rows are written.
        String sRetMsg = oNameValueTable.FillXML(sXML, null);

        // With zero parsed rows, no transaction is scheduled and only the message is returned.
        if (oNameValueTable.size() > 0) {
            // executeTransactionAsync runs execute on a background thread with its own Realm
            // instance. No success or error callback is passed, so the caller cannot observe when
            // the write finishes or whether it failed.
            RealmInstancesCore.GetHRMInstance().GetRealm().executeTransactionAsync(new Realm.Transaction() 
            {
                @Override
                public void execute(Realm realm) 
                {
                    // All rows go into one transaction, so they are committed together.
                    for (NameValueRow oNVR : oNameValueTable) 
                    {
                        // A fresh object for each row starts with nulls, zeros and false. Any
                        // field the row does not mention keeps that default and overwrites the
                        // stored value. For example, a row carrying only EmployeeID 7 and
                        // FirstName leaves employee 7 with a null LastName after the update.
                        EmployeeDataTable oEmployeeDataTable = new EmployeeDataTable();
                        EmployeeDataTable.FillRow(oEmployeeDataTable, oNVR);
                        // Inserts the object when no stored row has this EmployeeID, and otherwise
                        // replaces that row. If two XML rows share one EmployeeID, the later row
                        // wins because the rows are processed in order.
                        realm.copyToRealmOrUpdate(oEmployeeDataTable);
                    }
                }
            });
        }
        // Returned as soon as the transaction is queued, so the rows may not be readable from
        // Realm yet.
        return sRetMsg;
    }       
        
    /**
     * Copies each name/value entry onto the matching setter; entries whose name has no case, such
     * as ESINo, are ignored, so those fields stay at their defaults
     * after an insert or update.
     */
    private static void FillRow(EmployeeDataTable oEmployeeDataTable ,NameValueRow oNVR) 
    {
        // Entries are applied in row order. If one name appears twice in a row, the last value
        // overwrites the earlier one.
        for (NameValueEntry oNVE : oNVR) 
        {
            // A switch on a String matches names exactly and is case-sensitive, so "employeeid"
            // falls through to no case. A null name makes the switch throw NullPointerException.
            switch (oNVE.GetName()) 
            {
                // A row with no EmployeeID entry leaves the key at 0, so it upserts onto the
                // record stored under ID 0.
                case "EmployeeID":
                    oEmployeeDataTable.SetEmployeeID(StringExtensions.ToInteger(oNVE.GetValue()));
                break;
                case "EmployeeCode":
                    oEmployeeDataTable.SetEmployeeCode(oNVE.GetValue());
                break;
                case "FirstName":
                    oEmployeeDataTable.SetFirstName(oNVE.GetValue());
                break;
                case "LastName":
                    oEmployeeDataTable.SetLastName(oNVE.GetValue());
                break;
                case "FathersName":
                    oEmployeeDataTable.SetFathersName(oNVE.GetValue());
                break;
                case "EmployeeName":
                    oEmployeeDataTable.SetEmployeeName(oNVE.GetValue());
                break;
                case "Gender":
                    oEmployeeDataTable.SetGender(oNVE.GetValue());
                break;
                case "PAN":
                    oEmployeeDataTable.SetPAN(oNVE.GetValue());
                break;
                case "AadharCardNo":
                    oEmployeeDataTable.SetAadharCardNo(oNVE.GetValue());
                break;
                case "BankAccountNo":
                    oEmployeeDataTable.SetBankAccountNo(oNVE.GetValue());
                break;
                // Boolean entries go through StringExtensions.ToBoolean; the same conversion is
                // used for VariableShift and Deleted.
                case "IsReportingOfficer":
                    oEmployeeDataTable.SetIsReportingOfficer(StringExtensions.ToBoolean(oNVE.GetValue()));
                break;
                // Each date entry is parsed with DateTime.Parse, turned into a Calendar and then a
                // java.util.Date. The Anniversary and DateOfJoining cases use the same chain.
                case "Birthday":
                    oEmployeeDataTable.SetBirthday(DateTime.Parse(oNVE.GetValue()).ToCalendar().getTime());
                break;
                case "Anniversary":
                    oEmployeeDataTable.SetAnniversary(DateTime.Parse(oNVE.GetValue()).ToCalendar().getTime());
                break;
                case "DateOfJoining":
                    oEmployeeDataTable.SetDateOfJoining(DateTime.Parse(oNVE.GetValue()).ToCalendar().getTime());
                break;
                case "ReportingEmployeeName1":
                    oEmployeeDataTable.SetReportingEmployeeName1(oNVE.GetValue());
                break;
                case "ReportingEmployeeName2":
                    oEmployeeDataTable.SetReportingEmployeeName2(oNVE.GetValue());
                break;
                // Reporting officer IDs are kept as raw strings and are not converted like
                // EmployeeID.
                case "ReportingEmployeeID1":
                    oEmployeeDataTable.SetReportingEmployeeID1(oNVE.GetValue());
                break;
                case "ReportingEmployeeID2":
                    oEmployeeDataTable.SetReportingEmployeeID2(oNVE.GetValue());
                break;
                case "MobileNo":
                    oEmployeeDataTable.SetMobileNo(oNVE.GetValue());
                break;
                case "EmailID":
                    oEmployeeDataTable.SetEmailID(oNVE.GetValue());
                break;
                case "DepartmentName":
                    oEmployeeDataTable.SetDepartmentName(oNVE.GetValue());
                break;
                case "EmployeeType":
                    oEmployeeDataTable.SetEmployeeType(oNVE.GetValue());
                break;
                case "DesignationName":
                    oEmployeeDataTable.SetDesignationName(oNVE.GetValue());
                break;
                case "MachineEnrollNo":
                    oEmployeeDataTable.SetMachineEnrollNo(oNVE.GetValue());
                break;
                case "PositionNo":
                    oEmployeeDataTable.SetPositionNo(oNVE.GetValue());
                break;
                case "Grade":
                    oEmployeeDataTable.SetGrade(oNVE.GetValue());
                break;
                case "VariableShift":
                    oEmployeeDataTable.SetVariableShift(StringExtensions.ToBoolean(oNVE.GetValue()));
                break;
                // Deleted is stored as an ordinary column, so a row that comes in with Deleted
                // true is still upserted like any other row.
                case "Deleted":
                    oEmployeeDataTable.SetDeleted(StringExtensions.ToBoolean(oNVE.GetValue()));
                break;
                case "WorkingShiftID":
                    oEmployeeDataTable.SetWorkingShiftID(oNVE.GetValue());
                break;
                case "WorkingShiftName":
                    oEmployeeDataTable.SetWorkingShiftName(oNVE.GetValue());
                break;
                case "LatitudeStart":
                    oEmployeeDataTable.SetLatitudeStart(StringExtensions.ToDouble(oNVE.GetValue()));
                break;
                case "LatitudeEnd":
                    oEmployeeDataTable.SetLatitudeEnd(StringExtensions.ToDouble(oNVE.GetValue()));
                break;
                case "LongitudeStart":
                    oEmployeeDataTable.SetLongitudeStart(StringExtensions.ToDouble(oNVE.GetValue()));
                break;
                case "LongitudeEnd":
                    oEmployeeDataTable.SetLongitudeEnd(StringExtensions.ToDouble(oNVE.GetValue()));
                break;
            }
        }
    }
    
    /**
     * Key used by copyToRealmOrUpdate. Realm keeps it unique across all stored EmployeeDataTable
     * objects.
     */
    @PrimaryKey
    private int EmployeeID;
    private String EmployeeCode;
    private String FirstName;                                 
    private String LastName;
    private String FathersName;
    private String EmployeeName;
    private String Gender;
    private String PAN;
    private String AadharCardNo;                    
    private String BankAccountNo;
    /**
     * Primitive fields such as this one cannot hold null, so a missing entry is stored as false.
     */
    private boolean IsReportingOfficer;
    /**
     * Date fields are nullable columns and stay null when their entry is absent.
     */
    private Date Birthday;
    private Date Anniversary;
    private Date DateOfJoining;
    private String ReportingEmployeeName1;
    private String ReportingEmployeeName2;
    private String ReportingEmployeeID1;
    private String ReportingEmployeeID2;
    private String MobileNo;
    private String EmailID;
    private String DepartmentName;
    private String EmployeeType;
    private String DesignationName;
    private String MachineEnrollNo;
    private String PositionNo;
    private String Grade;
    /**
     * FillRow never assigns this field, so every upsert through InsertUpdateRowsFromXML writes
     * null into this column.
     */
    private String ESINo;
    /**
     * Like the other booleans, this field defaults to false when the row lacks an entry for it.
     */
    private boolean VariableShift;
    private boolean Deleted;
    private String WorkingShiftID;
    private String WorkingShiftName;
    private double LatitudeStart;
    private double LatitudeEnd;
    private double LongitudeStart;
    private double LongitudeEnd;    
}
