/*
 * Stores one employee's monthly attendance totals as a Realm object keyed by AttendanceMonth, with
 * plain accessors for each field. InsertUpdateRowsFromXML parses an XML payload into a
 * NameValueTable of name/value rows. For each row it builds a new object through FillRow and
 * upserts it by primary key, all inside one asynchronous Realm transaction. FillRow matches each
 * entry's name to a setter, converting numeric text through StringExtensions and the creation time
 * through DateTime.Parse.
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

public class EmployeeMonthAttendanceSummaryDataTable extends RealmObject {

    /**
     * AttendanceMonth is the only primary key, so it alone decides which stored object
     * copyToRealmOrUpdate replaces; EmployeeID takes no part in that match.
     */
    @PrimaryKey
    private String AttendanceMonth;
    private String EmployeeID;
    /**
     * The day counts are doubles, so fractional values from the payload are kept rather than
     * truncated.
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
    private double AdjustedPresentDays;
    private int DaysInMonth;
    private String MonthRemark;
    private Date CreatedOn;
    private String SMSTransNo;

    public String GetAttendanceMonth() {
        return this.AttendanceMonth;
    }

    public void SetAttendanceMonth(String value) {
        this.AttendanceMonth = value;
    }

    public String GetEmployeeID() {
        return this.EmployeeID;
    }

    public void SetEmployeeID(String value) {
        this.EmployeeID = value;
    }

    public double GetCasualDays() {
        return CasualDays;
    }

    public void SetCasualDays(double value) {
        this.CasualDays = value;
    }

    public double GetEarnedDays() {
        return EarnedDays;
    }

    public void SetEarnedDays(double value) {
        this.EarnedDays = value;
    }

    public double GetSickDays() {
        return SickDays;
    }

    public void SetSickDays(double value) {
        this.SickDays = value;
    }

    public double GetChildBirthDays() {
        return ChildBirthDays;
    }

    public void SetChildBirthDays(double value) {
        this.ChildBirthDays = value;
    }

    public double GetWithoutPayDays() {
        return WithoutPayDays;
    }

    public void SetWithoutPayDays(double value) {
        this.WithoutPayDays = value;
    }

    public double GetHolidays() {
        return Holidays;
    }

    public void SetHolidays(double value) {
        this.Holidays = value;
    }

    public double GetWeeklyOffDays() {
        return WeeklyOffDays;
    }

    public void SetWeeklyOffDays(double value) {
        this.WeeklyOffDays = value;
    }

    public double GetOutDutyDays() {
        return OutDutyDays;
    }

    public void SetOutDutyDays(double value) {
        this.OutDutyDays = value;
    }

    public double GetCompensatoryOffDays() {
        return CompensatoryOffDays;
    }

    public void SetCompensatoryOffDays(double value) {
        this.CompensatoryOffDays = value;
    }

    public double GetAbsentDays() {
        return AbsentDays;
    }

    public void SetAbsentDays(double value) {
        this.AbsentDays = value;
    }

    public double GetPresentDays() {
        return PresentDays;
    }

    public void SetPresentDays(double value) {
        this.PresentDays = value;
    }

    public double GetAdjustedPresentDays() {
        return AdjustedPresentDays;
    }

    public void SetAdjustedPresentDays(double value) {
        this.AdjustedPresentDays = value;
    }

    public int GetDaysInMonth() {
        return DaysInMonth;
    }

    public void SetDaysInMonth(int value) {
        this.DaysInMonth = value;
    }

    public String GetMonthRemark() {
        return this.MonthRemark;
    }

    public void SetMonthRemark(String value) {
        this.MonthRemark = value;
    }

    public Date GetCreatedOn() {
        return this.CreatedOn;
    }

    public void SetCreatedOn(Date value) {
        this.CreatedOn = value;
    }

    public String GetSMSTransNo() {
        return this.SMSTransNo;
    }

    public void SetSMSTransNo(String value) {
        this.SMSTransNo = value;
    }

    /**
     * Returns whatever message FillXML produced as soon as the transaction is queued, so on return
     * the rows may not yet be written.
     */
    public static String InsertUpdateRowsFromXML(String sXML) {
        NameValueTable oNameValueTable = new NameValueTable();

        String sRetMsg = oNameValueTable.FillXML(sXML, null);

        // An empty table, for example from a payload with no rows, skips opening a Realm
        // transaction and only returns the parse message.
        if (oNameValueTable.size() > 0) {
            Realm mRealm = RealmInstancesCore.GetHRMInstance().GetRealm();
            // No success or error callback is passed, so the caller gets no word of whether the
            // write finished; the block runs on Realm's background thread and reads the table
            // captured from this method.
            mRealm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // All rows go through a single transaction, so they are committed together,
                    // and a thrown exception cancels the whole batch.
                    for (NameValueRow oNVR : oNameValueTable) {
                        // A fresh unmanaged object starts with 0 and null in every field, and only
                        // the entries present in the row change that.
                        EmployeeMonthAttendanceSummaryDataTable oEmployeeMonthAttendanceSummaryDataTable = new EmployeeMonthAttendanceSummaryDataTable();
                        FillRow(oEmployeeMonthAttendanceSummaryDataTable, oNVR);
                        // Upserts by AttendanceMonth, overwriting every column of a matching
                        // stored object. A field missing from the row is therefore written as 0 or
                        // null rather than kept, so a row carrying only AttendanceMonth and
                        // SickDays=2 resets PresentDays to 0.
                        realm.copyToRealmOrUpdate(oEmployeeMonthAttendanceSummaryDataTable);
                    }
                }
            });
        }

        return sRetMsg;
    }

    /**
     * Writes into the given object, and the entry order within the row does not matter. If a name
     * appears twice, the later entry wins, and names matching no case are ignored.
     */
    public static void FillRow(EmployeeMonthAttendanceSummaryDataTable oEmployeeMonthAttendanceSummaryDataTable, NameValueRow oNVR) {

        for (NameValueEntry oNVE : oNVR) {

            // The match is on exact, case-sensitive names, and a null name would make this String
            // switch throw NullPointerException.
            switch (oNVE.GetName()) {
                case "AttendanceMonth":
                    // The primary key value is copied unchanged, so any whitespace or formatting
                    // in the payload becomes part of the key.
                    oEmployeeMonthAttendanceSummaryDataTable.SetAttendanceMonth(oNVE.GetValue());
                    break;
                case "EmployeeID":
                    oEmployeeMonthAttendanceSummaryDataTable.SetEmployeeID(oNVE.GetValue());
                    break;
                case "CasualDays":
                    oEmployeeMonthAttendanceSummaryDataTable.SetCasualDays(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "EarnedDays":
                    oEmployeeMonthAttendanceSummaryDataTable.SetEarnedDays(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "SickDays":
                    oEmployeeMonthAttendanceSummaryDataTable.SetSickDays(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "ChildBirthDays":
                    oEmployeeMonthAttendanceSummaryDataTable.SetChildBirthDays(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "WithoutPayDays":
                    oEmployeeMonthAttendanceSummaryDataTable.SetWithoutPayDays(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "Holidays":
                    oEmployeeMonthAttendanceSummaryDataTable.SetHolidays(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "WeeklyOffDays":
                    oEmployeeMonthAttendanceSummaryDataTable.SetWeeklyOffDays(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "OutDutyDays":
                    oEmployeeMonthAttendanceSummaryDataTable.SetOutDutyDays(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "CompensatoryOffDays":
                    oEmployeeMonthAttendanceSummaryDataTable.SetCompensatoryOffDays(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "AbsentDays":
                    oEmployeeMonthAttendanceSummaryDataTable.SetAbsentDays(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "PresentDays":
                    oEmployeeMonthAttendanceSummaryDataTable.SetPresentDays(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "AdjustedPresentDays":
                    oEmployeeMonthAttendanceSummaryDataTable.SetAdjustedPresentDays(StringExtensions.ToDouble(oNVE.GetValue()));
                    break;
                case "DaysInMonth":
                    // ToInteger is used here because DaysInMonth is held as an int.
                    oEmployeeMonthAttendanceSummaryDataTable.SetDaysInMonth(StringExtensions.ToInteger(oNVE.GetValue()));
                    break;
                case "MonthRemark":
                    // The remark is stored as the raw text, with no conversion.
                    oEmployeeMonthAttendanceSummaryDataTable.SetMonthRemark(oNVE.GetValue());
                    break;
                case "CreatedOn":
                    // The payload's text form of the date must be one that DateTime.Parse accepts,
                    // since its result is stored directly as CreatedOn.
                    oEmployeeMonthAttendanceSummaryDataTable.SetCreatedOn(DateTime.Parse(oNVE.GetValue()));
                    break;
                case "SMSTransNo":
                    // The last recognised name; the SMSTransNo value is stored as raw text like
                    // the other string fields.
                    oEmployeeMonthAttendanceSummaryDataTable.SetSMSTransNo(oNVE.GetValue());
                    break;
            }

        }
    }

}
